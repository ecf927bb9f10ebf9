/*
 * Binds the views of the portfolio_listitem layout, one TextView or Button field per child id, to
 * a LinearLayout root. The inflate overloads inflate the layout and always finish by calling bind.
 * bind looks up thirteen children in declaration order and either builds the object with all of
 * them or throws NullPointerException naming the first missing id. Callers then use the public
 * fields directly, and getRoot() gives the top-level view to place in a list or parent.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

/**
 * Only bind can construct this type, so a returned instance has all thirteen fields set.
 */
public final class PortfolioListitemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast requires the layout's root to be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CurrentPrice;

  @NonNull
  public final TextView PriceChange;

  @NonNull
  public final TextView PriceChangePercent;

  @NonNull
  public final TextView TodayProfit;

  @NonNull
  public final TextView TodayProfitPercent;

  @NonNull
  public final TextView TotalCost;

  @NonNull
  public final TextView TotalProfit;

  @NonNull
  public final TextView TotalProfitPercent;

  @NonNull
  public final TextView UnitCost;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView cash;

  @NonNull
  public final TextView portfolioSym;

  @NonNull
  public final TextView shares;

  /**
   * Plain assignment in the same order as bind collects the views; a new field must be added here,
   * to the parameter list and to the call in bind.
   */
  private PortfolioListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView CurrentPrice,
      @NonNull TextView PriceChange, @NonNull TextView PriceChangePercent,
      @NonNull TextView TodayProfit, @NonNull TextView TodayProfitPercent,
      @NonNull TextView TotalCost, @NonNull TextView TotalProfit,
      @NonNull TextView TotalProfitPercent, @NonNull TextView UnitCost,
      @NonNull Button actionButton, @NonNull TextView cash, @NonNull TextView portfolioSym,
      @NonNull TextView shares) {
    this.rootView = rootView;
    this.CurrentPrice = CurrentPrice;
    this.PriceChange = PriceChange;
    this.PriceChangePercent = PriceChangePercent;
    this.TodayProfit = TodayProfit;
    this.TodayProfitPercent = TodayProfitPercent;
    this.TotalCost = TotalCost;
    this.TotalProfit = TotalProfit;
    this.TotalProfitPercent = TotalProfitPercent;
    this.UnitCost = UnitCost;
    this.actionButton = actionButton;
    this.cash = cash;
    this.portfolioSym = portfolioSym;
    this.shares = shares;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; equivalent to calling the three-argument form
   * with null and false.
   */
  @NonNull
  public static PortfolioListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, never parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.portfolio_listitem, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioListitemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A missing view breaks to the code after this block; the return inside is reached only when
    // all lookups succeed.
    missingId: {
      id = R.id.CurrentPrice;
      // The generic result is cast to TextView at assignment, so a view with this id of an
      // unrelated class raises ClassCastException.
      TextView CurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (CurrentPrice == null) {
        break missingId;
      }

      id = R.id.PriceChange;
      TextView PriceChange = ViewBindings.findChildViewById(rootView, id);
      if (PriceChange == null) {
        break missingId;
      }

      id = R.id.PriceChangePercent;
      TextView PriceChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (PriceChangePercent == null) {
        break missingId;
      }

      id = R.id.TodayProfit;
      TextView TodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (TodayProfit == null) {
        break missingId;
      }

      id = R.id.TodayProfitPercent;
      TextView TodayProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (TodayProfitPercent == null) {
        break missingId;
      }

      id = R.id.TotalCost;
      TextView TotalCost = ViewBindings.findChildViewById(rootView, id);
      if (TotalCost == null) {
        break missingId;
      }

      id = R.id.TotalProfit;
      TextView TotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (TotalProfit == null) {
        break missingId;
      }

      id = R.id.TotalProfitPercent;
      TextView TotalProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (TotalProfitPercent == null) {
        break missingId;
      }

      id = R.id.UnitCost;
      TextView UnitCost = ViewBindings.findChildViewById(rootView, id);
      if (UnitCost == null) {
        break missingId;
      }

      id = R.id.actionButton;
      // Any Button subclass with this id is accepted by the cast.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      // The lookup uses the resource id portfolio_sym while the field is named portfolioSym, so a
      // missing view is reported as portfolio_sym.
      id = R.id.portfolio_sym;
      TextView portfolioSym = ViewBindings.findChildViewById(rootView, id);
      if (portfolioSym == null) {
        break missingId;
      }

      id = R.id.shares;
      TextView shares = ViewBindings.findChildViewById(rootView, id);
      if (shares == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only if the layout's root element is a LinearLayout or a
      // subclass.
      return new PortfolioListitemBinding((LinearLayout) rootView, CurrentPrice, PriceChange,
          PriceChangePercent, TodayProfit, TodayProfitPercent, TotalCost, TotalProfit,
          TotalProfitPercent, UnitCost, actionButton, cash, portfolioSym, shares);
    }
    // getResourceName returns the package:type/entry form, so a missing cash view yields "Missing
    // required view with ID: <package>:id/cash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
