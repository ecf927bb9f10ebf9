/*
 * Binds the quarterly-accounts screen layout, which has an index spinner, a radio group with
 * reported and standardized buttons, a scroll view, a top bar and three included report sections.
 * bind looks up the nine children in order. It wraps the balance-sheet, cash-flow and
 * income-statement includes in their own binding types, so callers reach their inner views through
 * nested bindings. The first missing id ends binding with a NullPointerException that names it.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentQuarterlyAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner SpinnerIndex;

  @NonNull
  public final LayoutBalanceSheetBinding balanceSheet;

  @NonNull
  public final LayoutCashFlowBinding cashFlow;

  @NonNull
  public final LayoutIncomeStatementBinding incomeStatement;

  @NonNull
  public final RadioGroup quarterlyRadioGroup;

  @NonNull
  public final RadioButton reportedBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton standardizeBtn;

  @NonNull
  public final RelativeLayout top;

  private FragmentQuarterlyAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner SpinnerIndex, @NonNull LayoutBalanceSheetBinding balanceSheet,
      @NonNull LayoutCashFlowBinding cashFlow, @NonNull LayoutIncomeStatementBinding incomeStatement,
      @NonNull RadioGroup quarterlyRadioGroup, @NonNull RadioButton reportedBtn,
      @NonNull NestedScrollView scrollView, @NonNull RadioButton standardizeBtn,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.SpinnerIndex = SpinnerIndex;
    this.balanceSheet = balanceSheet;
    this.cashFlow = cashFlow;
    this.incomeStatement = incomeStatement;
    this.quarterlyRadioGroup = quarterlyRadioGroup;
    this.reportedBtn = reportedBtn;
    this.scrollView = scrollView;
    this.standardizeBtn = standardizeBtn;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuarterlyAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuarterlyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_quarterly_accounts, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuarterlyAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the failing lookup, and the code after the block turns it into the
    // error message.
    missingId: {
      // This id starts with a capital letter like its field, unlike the other ids here, and must
      // match the layout exactly.
      id = R.id.SpinnerIndex;
      Spinner SpinnerIndex = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerIndex == null) {
        break missingId;
      }

      id = R.id.balanceSheet;
      View balanceSheet = ViewBindings.findChildViewById(rootView, id);
      if (balanceSheet == null) {
        break missingId;
      }
      // The include's root is only checked for presence here. Its contents are resolved by
      // LayoutBalanceSheetBinding.bind, and the result is kept instead of the raw View.
      LayoutBalanceSheetBinding binding_balanceSheet = LayoutBalanceSheetBinding.bind(balanceSheet);

      id = R.id.cashFlow;
      View cashFlow = ViewBindings.findChildViewById(rootView, id);
      if (cashFlow == null) {
        break missingId;
      }
      // The same pattern as the balance sheet: the cash-flow include is turned into its own
      // binding right after the null check.
      LayoutCashFlowBinding binding_cashFlow = LayoutCashFlowBinding.bind(cashFlow);

      id = R.id.incomeStatement;
      View incomeStatement = ViewBindings.findChildViewById(rootView, id);
      if (incomeStatement == null) {
        break missingId;
      }
      // The income-statement include is wrapped after the null check, so none of the three nested
      // binds sees null.
      LayoutIncomeStatementBinding binding_incomeStatement = LayoutIncomeStatementBinding.bind(incomeStatement);

      id = R.id.quarterlyRadioGroup;
      RadioGroup quarterlyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (quarterlyRadioGroup == null) {
        break missingId;
      }

      id = R.id.reportedBtn;
      RadioButton reportedBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportedBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.standardizeBtn;
      RadioButton standardizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (standardizeBtn == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentQuarterlyAccountsBinding((LinearLayout) rootView, SpinnerIndex,
          binding_balanceSheet, binding_cashFlow, binding_incomeStatement, quarterlyRadioGroup,
          reportedBtn, scrollView, standardizeBtn, top);
    }
    // Example: if the layout drops the top bar, the lookups pass through standardizeBtn, then
    // break with id = R.id.top, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
