/*
 * Binds the portfolio screen layout to typed fields. These cover today's and total profit texts
 * and their percentages, the cash value, the header, an account picker inside a text-input layout,
 * a pie chart and the holdings list. inflate builds the layout and hands its root to bind. bind
 * resolves all eleven children by id in declaration order and throws on the first one missing, so
 * a returned binding never holds a null view.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.InstantAutoComplete;
import com.rensatra.nxgjsgcl.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TodayProfit;

  @NonNull
  public final TextView TodayProfitPercent;

  @NonNull
  public final TextView TotalProfit;

  @NonNull
  public final TextView TotalProfitPercent;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cashWorth;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextInputLayout menu;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView portfolioList;

  @NonNull
  public final InstantAutoComplete spinnerAccount;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private FragmentPortfolioBinding(@NonNull LinearLayout rootView, @NonNull TextView TodayProfit,
      @NonNull TextView TodayProfitPercent, @NonNull TextView TotalProfit,
      @NonNull TextView TotalProfitPercent, @NonNull CardView cardView,
      @NonNull TextView cashWorth, @NonNull LinearLayout headerLayout,
      @NonNull TextInputLayout menu, @NonNull PieChart pieChart,
      @NonNull RecyclerView portfolioList, @NonNull InstantAutoComplete spinnerAccount) {
    this.rootView = rootView;
    this.TodayProfit = TodayProfit;
    this.TodayProfitPercent = TodayProfitPercent;
    this.TotalProfit = TotalProfit;
    this.TotalProfitPercent = TotalProfitPercent;
    this.cardView = cardView;
    this.cashWorth = cashWorth;
    this.headerLayout = headerLayout;
    this.menu = menu;
    this.pieChart = pieChart;
    this.portfolioList = portfolioList;
    this.spinnerAccount = spinnerAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated view; when
    // attachToParent is set, attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the error code below, and id keeps the id that failed,
    // so later lookups are skipped once one view is missing.
    missingId: {
      // Resource ids use underscores (Today_Profit) while field names drop them (TodayProfit), so
      // search the layout for the id here, not for the field name.
      id = R.id.Today_Profit;
      TextView TodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (TodayProfit == null) {
        break missingId;
      }

      id = R.id.Today_Profit_Percent;
      TextView TodayProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (TodayProfitPercent == null) {
        break missingId;
      }

      id = R.id.Total_Profit;
      TextView TotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (TotalProfit == null) {
        break missingId;
      }

      id = R.id.Total_Profit_Percent;
      TextView TotalProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (TotalProfitPercent == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cashWorth;
      TextView cashWorth = ViewBindings.findChildViewById(rootView, id);
      if (cashWorth == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      TextInputLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The declared type must match the layout's element class. A PieChart field matched against
      // another view class fails at this assignment with ClassCastException.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.portfolioList;
      RecyclerView portfolioList = ViewBindings.findChildViewById(rootView, id);
      if (portfolioList == null) {
        break missingId;
      }

      id = R.id.spinnerAccount;
      // The lookup also accepts the layout's custom InstantAutoComplete component, which has to be
      // the exact or a subclassed type declared here.
      InstantAutoComplete spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentPortfolioBinding((LinearLayout) rootView, TodayProfit, TodayProfitPercent,
          TotalProfit, TotalProfitPercent, cardView, cashWorth, headerLayout, menu, pieChart,
          portfolioList, spinnerAccount);
    }
    // Example: if the layout lacks pieChart, id is R.id.pieChart at the break, and the message
    // names it via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
