/*
 * Binds the activity_symbol_details layout to typed fields: a ConstraintLayout root, twenty-two
 * child views, and a nested SymbolWatchLayoutBinding built from the view under the watch id. The
 * children include a swipe-refresh layout, a tab layout, a view pager, and several
 * AutoResizeTextView labels. inflate creates the layout and passes its root to bind, which
 * resolves twenty-three ids in order and either builds the binding or throws naming the first
 * missing id. The sdLayout field is the root itself rather than a looked-up child.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySymbolDetailsBinding implements ViewBinding {
  /**
   * The root returned by getRoot; sdLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addMarketWatch;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final CoordinatorLayout bsheetLayout;

  @NonNull
  public final ImageButton btnScripDetailsBack;

  @NonNull
  public final LinearLayout buySell;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView lstPrice;

  @NonNull
  public final LinearLayout marketAndScripLayout;

  @NonNull
  public final ImageButton notification;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final CoordinatorLayout parentLayout;

  /**
   * getRoot() and this field return one object, so a change made through either shows on both.
   */
  @NonNull
  public final ConstraintLayout sdLayout;

  @NonNull
  public final LinearLayout smallHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout symbolDetailTabLayout;

  @NonNull
  public final ViewPager symbolDetailViewPager;

  @NonNull
  public final AppCompatButton txtBadge;

  /**
   * This field and three others use the project's AutoResizeTextView class, so each of those ids
   * must hold that class or bind fails with ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView txtBuy;

  @NonNull
  public final AutoResizeTextView txtBuyVolume;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final AutoResizeTextView txtSell;

  @NonNull
  public final AutoResizeTextView txtSellVolume;

  @NonNull
  public final TextView txtSymbol;

  /**
   * A binding object rather than a view. It is built by SymbolWatchLayoutBinding.bind from the
   * view found under R.id.watch, and its views are reached through its own fields.
   */
  @NonNull
  public final SymbolWatchLayoutBinding watch;

  /**
   * Only bind calls this constructor. Every argument is stored as is, and the fields never change
   * afterwards.
   */
  private ActivitySymbolDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addMarketWatch, @NonNull ConstraintLayout bar,
      @NonNull CoordinatorLayout bsheetLayout, @NonNull ImageButton btnScripDetailsBack,
      @NonNull LinearLayout buySell, @NonNull TextView change, @NonNull TextView lstPrice,
      @NonNull LinearLayout marketAndScripLayout, @NonNull ImageButton notification,
      @NonNull ConstraintLayout notificationLayout, @NonNull CoordinatorLayout parentLayout,
      @NonNull ConstraintLayout sdLayout, @NonNull LinearLayout smallHeader,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout symbolDetailTabLayout,
      @NonNull ViewPager symbolDetailViewPager, @NonNull AppCompatButton txtBadge,
      @NonNull AutoResizeTextView txtBuy, @NonNull AutoResizeTextView txtBuyVolume,
      @NonNull TextView txtMarket, @NonNull AutoResizeTextView txtSell,
      @NonNull AutoResizeTextView txtSellVolume, @NonNull TextView txtSymbol,
      @NonNull SymbolWatchLayoutBinding watch) {
    this.rootView = rootView;
    this.addMarketWatch = addMarketWatch;
    this.bar = bar;
    this.bsheetLayout = bsheetLayout;
    this.btnScripDetailsBack = btnScripDetailsBack;
    this.buySell = buySell;
    this.change = change;
    this.lstPrice = lstPrice;
    this.marketAndScripLayout = marketAndScripLayout;
    this.notification = notification;
    this.notificationLayout = notificationLayout;
    this.parentLayout = parentLayout;
    this.sdLayout = sdLayout;
    this.smallHeader = smallHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.symbolDetailTabLayout = symbolDetailTabLayout;
    this.symbolDetailViewPager = symbolDetailViewPager;
    this.txtBadge = txtBadge;
    this.txtBuy = txtBuy;
    this.txtBuyVolume = txtBuyVolume;
    this.txtMarket = txtMarket;
    this.txtSell = txtSell;
    this.txtSellVolume = txtSellVolume;
    this.txtSymbol = txtSymbol;
    this.watch = watch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymbolDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymbolDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent, when given, only supplies layout params, and
    // attachment happens afterwards through addView, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_symbol_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymbolDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is reported below.
    int id;
    // Ids are resolved in field order, and each found view is assigned to a typed local. A wrong
    // view class under a matching id therefore throws ClassCastException instead of the
    // missing-view message.
    missingId: {
      id = R.id.addMarketWatch;
      ImageButton addMarketWatch = ViewBindings.findChildViewById(rootView, id);
      if (addMarketWatch == null) {
        break missingId;
      }

      id = R.id.bar;
      ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // Ids with underscores, such as bsheet_layout, buy_sell, lst_price, parent_layout and
      // small_header, map to camel-case fields. The error message reports the resource-id form.
      id = R.id.bsheet_layout;
      CoordinatorLayout bsheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsheetLayout == null) {
        break missingId;
      }

      id = R.id.btnScripDetailsBack;
      ImageButton btnScripDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnScripDetailsBack == null) {
        break missingId;
      }

      id = R.id.buy_sell;
      LinearLayout buySell = ViewBindings.findChildViewById(rootView, id);
      if (buySell == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.lst_price;
      TextView lstPrice = ViewBindings.findChildViewById(rootView, id);
      if (lstPrice == null) {
        break missingId;
      }

      id = R.id.marketAndScripLayout;
      LinearLayout marketAndScripLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketAndScripLayout == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      CoordinatorLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root layout itself is the sd layout.
      ConstraintLayout sdLayout = (ConstraintLayout) rootView;

      // The sdLayout cast just before this lookup does not touch id, so a later failure still
      // reports the correct id.
      id = R.id.small_header;
      LinearLayout smallHeader = ViewBindings.findChildViewById(rootView, id);
      if (smallHeader == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.symbolDetailTabLayout;
      TabLayout symbolDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (symbolDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.symbolDetailViewPager;
      ViewPager symbolDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (symbolDetailViewPager == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      AppCompatButton txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtBuy;
      AutoResizeTextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txtBuyVolume;
      AutoResizeTextView txtBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolume == null) {
        break missingId;
      }

      id = R.id.txtMarket;
      TextView txtMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtMarket == null) {
        break missingId;
      }

      id = R.id.txtSell;
      AutoResizeTextView txtSell = ViewBindings.findChildViewById(rootView, id);
      if (txtSell == null) {
        break missingId;
      }

      id = R.id.txtSellVolume;
      AutoResizeTextView txtSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolume == null) {
        break missingId;
      }

      id = R.id.txtSymbol;
      TextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
        break missingId;
      }

      id = R.id.watch;
      // Looked up as a plain View because it is handed whole to SymbolWatchLayoutBinding.bind
      // instead of being stored directly.
      View watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }
      // Anything thrown by this nested bind propagates directly and does not pass through the
      // missing-id message below.
      SymbolWatchLayoutBinding binding_watch = SymbolWatchLayoutBinding.bind(watch);

      // This root cast repeats the one made for sdLayout, so the first argument and sdLayout are
      // the same object.
      return new ActivitySymbolDetailsBinding((ConstraintLayout) rootView, addMarketWatch, bar,
          bsheetLayout, btnScripDetailsBack, buySell, change, lstPrice, marketAndScripLayout,
          notification, notificationLayout, parentLayout, sdLayout, smallHeader, swipeRefreshLayout,
          symbolDetailTabLayout, symbolDetailViewPager, txtBadge, txtBuy, txtBuyVolume, txtMarket,
          txtSell, txtSellVolume, txtSymbol, binding_watch);
    }
    // For example, if txtSellVolume is absent, every lookup before it passes and id still holds
    // R.id.txtSellVolume. The message then names it in the package:id/txtSellVolume form, and the
    // watch binding is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
