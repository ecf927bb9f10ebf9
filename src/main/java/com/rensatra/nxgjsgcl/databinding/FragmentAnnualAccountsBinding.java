/*
 * Holds typed references to the views of the fragment_annual_accounts layout, which is rooted at a
 * LinearLayout. It exposes a Spinner, a NestedScrollView and three child views that are each
 * wrapped in a further binding class. bind looks up each wrapped child by ID and passes it to that
 * class's own bind method, so the nested objects reach their views through this one binding. A
 * missing ID produces a NullPointerException naming it, and nothing is constructed.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentAnnualAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner SpinnerIndex;

  /**
   * Holds the binding object built from the child view with ID balanceSheet, not the view itself.
   * cashFlow and incomeStatement follow the same pattern.
   */
  @NonNull
  public final LayoutBalanceSheetBinding balanceSheet;

  @NonNull
  public final LayoutCashFlowBinding cashFlow;

  @NonNull
  public final LayoutIncomeStatementBinding incomeStatement;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the only caller, and the nested bindings it receives have already been
   * built from views that were found.
   */
  private FragmentAnnualAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner SpinnerIndex, @NonNull LayoutBalanceSheetBinding balanceSheet,
      @NonNull LayoutCashFlowBinding cashFlow, @NonNull LayoutIncomeStatementBinding incomeStatement,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.SpinnerIndex = SpinnerIndex;
    this.balanceSheet = balanceSheet;
    this.cashFlow = cashFlow;
    this.incomeStatement = incomeStatement;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnualAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnualAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_annual_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnualAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.SpinnerIndex;
      Spinner SpinnerIndex = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerIndex == null) {
        break missingId;
      }

      id = R.id.balanceSheet;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens on the next line.
      View balanceSheet = ViewBindings.findChildViewById(rootView, id);
      if (balanceSheet == null) {
        break missingId;
      }
      // Runs outside the null check, so any exception thrown by the nested bind propagates
      // directly out of this method rather than reaching the missing-ID message below.
      LayoutBalanceSheetBinding binding_balanceSheet = LayoutBalanceSheetBinding.bind(balanceSheet);

      id = R.id.cashFlow;
      View cashFlow = ViewBindings.findChildViewById(rootView, id);
      if (cashFlow == null) {
        break missingId;
      }
      LayoutCashFlowBinding binding_cashFlow = LayoutCashFlowBinding.bind(cashFlow);

      id = R.id.incomeStatement;
      View incomeStatement = ViewBindings.findChildViewById(rootView, id);
      if (incomeStatement == null) {
        break missingId;
      }
      LayoutIncomeStatementBinding binding_incomeStatement = LayoutIncomeStatementBinding.bind(incomeStatement);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once every lookup and nested bind has
      // succeeded.
      return new FragmentAnnualAccountsBinding((LinearLayout) rootView, SpinnerIndex,
          binding_balanceSheet, binding_cashFlow, binding_incomeStatement, scrollView);
    }
    // Reports the first ID whose lookup returned null, by its resource name, and never an ID from
    // inside a nested binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
