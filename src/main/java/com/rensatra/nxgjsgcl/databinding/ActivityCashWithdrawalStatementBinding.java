/*
 * Inflates the activity_cash_withdrawal_statement layout, or takes a root that already exists, and
 * keeps 11 of its descendant views, among them a RecyclerView, in public final fields. Both
 * inflate overloads end in bind. bind looks up the ids in a fixed order and throws at the first
 * missing one, so a built instance never has a null field.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCashWithdrawalStatementBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to LinearLayout only after all eleven lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton StatementBackBtn;

  @NonNull
  public final AutoCompleteTextView accountSpinner;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextInputEditText endDate;

  @NonNull
  public final TextInputEditText holderName;

  @NonNull
  public final TextInputLayout menu;

  @NonNull
  public final TextInputEditText pintxt;

  @NonNull
  public final TextView requestlink;

  @NonNull
  public final Button sendRequest;

  @NonNull
  public final TextInputEditText startDate;

  /**
   * bind sets nothing on this list; it only stores the reference.
   */
  @NonNull
  public final RecyclerView statementList;

  /**
   * Private; bind is its only caller and passes views it has already checked.
   */
  private ActivityCashWithdrawalStatementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton StatementBackBtn, @NonNull AutoCompleteTextView accountSpinner,
      @NonNull RelativeLayout bar, @NonNull TextInputEditText endDate,
      @NonNull TextInputEditText holderName, @NonNull TextInputLayout menu,
      @NonNull TextInputEditText pintxt, @NonNull TextView requestlink, @NonNull Button sendRequest,
      @NonNull TextInputEditText startDate, @NonNull RecyclerView statementList) {
    this.rootView = rootView;
    this.StatementBackBtn = StatementBackBtn;
    this.accountSpinner = accountSpinner;
    this.bar = bar;
    this.endDate = endDate;
    this.holderName = holderName;
    this.menu = menu;
    this.pintxt = pintxt;
    this.requestlink = requestlink;
    this.sendRequest = sendRequest;
    this.startDate = startDate;
    this.statementList = statementList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashWithdrawalStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashWithdrawalStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is left to the next step, so the
    // root passed to bind is the layout's own.
    View root = inflater.inflate(R.layout.activity_cash_withdrawal_statement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null. If bind then
      // fails, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashWithdrawalStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it naming the view that was not
    // found. For example, a layout that lacks menu but has every earlier view reports menu.
    missingId: {
      id = R.id.StatementBackBtn;
      ImageButton StatementBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (StatementBackBtn == null) {
        break missingId;
      }

      id = R.id.accountSpinner;
      AutoCompleteTextView accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.holderName;
      TextInputEditText holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.menu;
      TextInputLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pintxt;
      TextInputEditText pintxt = ViewBindings.findChildViewById(rootView, id);
      if (pintxt == null) {
        break missingId;
      }

      id = R.id.requestlink;
      TextView requestlink = ViewBindings.findChildViewById(rootView, id);
      if (requestlink == null) {
        break missingId;
      }

      id = R.id.sendRequest;
      Button sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.statementList;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not at the null check.
      RecyclerView statementList = ViewBindings.findChildViewById(rootView, id);
      if (statementList == null) {
        break missingId;
      }

      // Runs only if every lookup succeeded; a root that is not a LinearLayout fails at this cast.
      return new ActivityCashWithdrawalStatementBinding((LinearLayout) rootView, StatementBackBtn,
          accountSpinner, bar, endDate, holderName, menu, pintxt, requestlink, sendRequest,
          startDate, statementList);
    }
    // Builds the message from the full resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
