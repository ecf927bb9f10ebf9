/*
 * Inflates the activity_cash_withdrawal_request layout, or takes a root that already exists, and
 * keeps 33 of its descendant views in public final fields so callers can reach them without their
 * own id lookups. Both inflate overloads end in bind. bind looks up each id in a fixed order and
 * stops at the first one that is absent. An instance is built only after every lookup has
 * succeeded, so each field is non-null for its whole life. The binding holds references to the
 * inflated views themselves, so anything done through a field acts on those views.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCashWithdrawalRequestBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts it to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down holds the view under the root whose id matches the field's
   * name. The private constructor is reached only from bind, after that view was found, so no
   * field is null.
   */
  @NonNull
  public final ImageButton CashBtnBack;

  @NonNull
  public final RadioButton ChequeDelivery;

  @NonNull
  public final RadioButton ChequePickup;

  @NonNull
  public final RadioButton FundTransfer;

  @NonNull
  public final CheckBox OtherAccount;

  @NonNull
  public final RelativeLayout SecondparentLayout;

  @NonNull
  public final LinearLayout ThirdparentLayout;

  @NonNull
  public final AutoResizeTextView aamount;

  @NonNull
  public final TextInputEditText acc;

  @NonNull
  public final TextInputEditText bank;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextInputEditText branch;

  @NonNull
  public final TextInputEditText comments;

  @NonNull
  public final AutoCompleteTextView locationSpinner;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final TextInputEditText pin;

  @NonNull
  public final AutoResizeTextView ramount;

  @NonNull
  public final TextView requestlink;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final LinearLayout secondParentSecondLayout;

  @NonNull
  public final LinearLayout secondParentThirdLayout;

  @NonNull
  public final LinearLayout secondParentfirstLayout;

  @NonNull
  public final Button sendRequest;

  @NonNull
  public final AutoCompleteTextView spinnerAccount;

  @NonNull
  public final LinearLayout sthirdParentchildLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextInputEditText ttitle;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final TextInputEditText wamount;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   * The constructor stores the given references in parameter order and does no checks of its own.
   */
  private ActivityCashWithdrawalRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton CashBtnBack, @NonNull RadioButton ChequeDelivery,
      @NonNull RadioButton ChequePickup, @NonNull RadioButton FundTransfer,
      @NonNull CheckBox OtherAccount, @NonNull RelativeLayout SecondparentLayout,
      @NonNull LinearLayout ThirdparentLayout, @NonNull AutoResizeTextView aamount,
      @NonNull TextInputEditText acc, @NonNull TextInputEditText bank, @NonNull RelativeLayout bar,
      @NonNull TextInputEditText branch, @NonNull TextInputEditText comments,
      @NonNull AutoCompleteTextView locationSpinner, @NonNull TextInputLayout outlinedTextField,
      @NonNull TextInputEditText pin, @NonNull AutoResizeTextView ramount,
      @NonNull TextView requestlink, @NonNull LinearLayout second,
      @NonNull LinearLayout secondParentSecondLayout, @NonNull LinearLayout secondParentThirdLayout,
      @NonNull LinearLayout secondParentfirstLayout, @NonNull Button sendRequest,
      @NonNull AutoCompleteTextView spinnerAccount, @NonNull LinearLayout sthirdParentchildLayout,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView6,
      @NonNull TextInputEditText ttitle, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull TextInputEditText wamount) {
    // Each field is assigned once here and never changes, since all of them are final.
    this.rootView = rootView;
    this.CashBtnBack = CashBtnBack;
    this.ChequeDelivery = ChequeDelivery;
    this.ChequePickup = ChequePickup;
    this.FundTransfer = FundTransfer;
    this.OtherAccount = OtherAccount;
    this.SecondparentLayout = SecondparentLayout;
    this.ThirdparentLayout = ThirdparentLayout;
    this.aamount = aamount;
    this.acc = acc;
    this.bank = bank;
    this.bar = bar;
    this.branch = branch;
    this.comments = comments;
    this.locationSpinner = locationSpinner;
    this.outlinedTextField = outlinedTextField;
    this.pin = pin;
    this.ramount = ramount;
    this.requestlink = requestlink;
    this.second = second;
    this.secondParentSecondLayout = secondParentSecondLayout;
    this.secondParentThirdLayout = secondParentThirdLayout;
    this.secondParentfirstLayout = secondParentfirstLayout;
    this.sendRequest = sendRequest;
    this.spinnerAccount = spinnerAccount;
    this.sthirdParentchildLayout = sthirdParentchildLayout;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView6 = textView6;
    this.ttitle = ttitle;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.wamount = wamount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCashWithdrawalRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root
    // gets none from its layout_* attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashWithdrawalRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can generate layout params for the
    // root. Passing false keeps the inflater from attaching the root, because attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_cash_withdrawal_request, parent, false);
    // Attaching by hand makes bind always receive the layout's own root, not the parent that the
    // inflater returns when it attaches. Passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the freshly inflated layout makes bind throw. By then the root may
    // already have been added to parent, and it stays there.
    return bind(root);
  }

  /**
   * Builds the binding from a root that was inflated by any means, without inflating anything
   * itself.
   */
  @NonNull
  public static ActivityCashWithdrawalRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block works as a forward jump: each failed lookup breaks out of it to the throw
    // below. id is set before each lookup, so after a break it still holds the id that failed.
    missingId: {
      // The lookup order matters only for which id is reported when several views are missing. For
      // example, if both ChequePickup and wamount were absent, the message names ChequePickup.
      id = R.id.CashBtnBack;
      // findChildViewById searches the root's descendants, not the root itself. The assignment
      // casts the result to the declared type, so a view with this id but another class throws
      // ClassCastException rather than reaching the null check.
      ImageButton CashBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (CashBtnBack == null) {
        // Skips every later lookup, so a partly filled binding is never returned.
        break missingId;
      }

      id = R.id.ChequeDelivery;
      RadioButton ChequeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ChequeDelivery == null) {
        break missingId;
      }

      id = R.id.ChequePickup;
      RadioButton ChequePickup = ViewBindings.findChildViewById(rootView, id);
      if (ChequePickup == null) {
        break missingId;
      }

      id = R.id.FundTransfer;
      RadioButton FundTransfer = ViewBindings.findChildViewById(rootView, id);
      if (FundTransfer == null) {
        break missingId;
      }

      id = R.id.OtherAccount;
      CheckBox OtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (OtherAccount == null) {
        break missingId;
      }

      id = R.id.SecondparentLayout;
      RelativeLayout SecondparentLayout = ViewBindings.findChildViewById(rootView, id);
      if (SecondparentLayout == null) {
        break missingId;
      }

      id = R.id.ThirdparentLayout;
      LinearLayout ThirdparentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ThirdparentLayout == null) {
        break missingId;
      }

      id = R.id.aamount;
      AutoResizeTextView aamount = ViewBindings.findChildViewById(rootView, id);
      if (aamount == null) {
        break missingId;
      }

      id = R.id.acc;
      TextInputEditText acc = ViewBindings.findChildViewById(rootView, id);
      if (acc == null) {
        break missingId;
      }

      id = R.id.bank;
      TextInputEditText bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.branch;
      TextInputEditText branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.comments;
      TextInputEditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.locationSpinner;
      AutoCompleteTextView locationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinner == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputEditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.ramount;
      AutoResizeTextView ramount = ViewBindings.findChildViewById(rootView, id);
      if (ramount == null) {
        break missingId;
      }

      id = R.id.requestlink;
      TextView requestlink = ViewBindings.findChildViewById(rootView, id);
      if (requestlink == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondParentSecondLayout;
      LinearLayout secondParentSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondParentSecondLayout == null) {
        break missingId;
      }

      id = R.id.secondParentThirdLayout;
      LinearLayout secondParentThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondParentThirdLayout == null) {
        break missingId;
      }

      id = R.id.secondParentfirstLayout;
      LinearLayout secondParentfirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondParentfirstLayout == null) {
        break missingId;
      }

      id = R.id.sendRequest;
      Button sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      id = R.id.spinnerAccount;
      AutoCompleteTextView spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = R.id.sthirdParentchildLayout;
      LinearLayout sthirdParentchildLayout = ViewBindings.findChildViewById(rootView, id);
      if (sthirdParentchildLayout == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.ttitle;
      TextInputEditText ttitle = ViewBindings.findChildViewById(rootView, id);
      if (ttitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.wamount;
      TextInputEditText wamount = ViewBindings.findChildViewById(rootView, id);
      if (wamount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a LinearLayout, since nothing earlier checks that.
      return new ActivityCashWithdrawalRequestBinding((LinearLayout) rootView, CashBtnBack,
          ChequeDelivery, ChequePickup, FundTransfer, OtherAccount, SecondparentLayout,
          ThirdparentLayout, aamount, acc, bank, bar, branch, comments, locationSpinner,
          outlinedTextField, pin, ramount, requestlink, second, secondParentSecondLayout,
          secondParentThirdLayout, secondParentfirstLayout, sendRequest, spinnerAccount,
          sthirdParentchildLayout, textView11, textView12, textView6, ttitle, view2, view3, view4,
          wamount);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in id/ChequeDelivery rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view shows up to callers as NullPointerException, whether
    // they came through inflate or called bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
