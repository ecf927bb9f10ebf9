/*
 * Holds typed references to the views of the symbol_watch_layout resource, so callers can reach
 * its text fields without repeated id lookups. A binding comes either from inflate, which creates
 * the view tree and hands it to bind, or from calling bind directly on a tree that already exists.
 * bind checks eighteen child ids in a fixed order and stops at the first one that is absent, so
 * every public field of a returned binding is non-null. The root must be an AppBarLayout, and
 * getRoot returns that same root.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SymbolWatchLayoutBinding implements ViewBinding {
  /**
   * The AppBarLayout that getRoot hands back; bind stores this same object here and in appbar.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Found through R.id.collaps_toolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsToolbar;

  @NonNull
  public final TextView nameIcon;

  @NonNull
  public final LinearLayout sector;

  @NonNull
  public final TextView txtAvg;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtHigh;

  @NonNull
  public final TextView txtLastTrdTime;

  @NonNull
  public final TextView txtLastTrdVolume;

  @NonNull
  public final TextView txtLow;

  @NonNull
  public final TextView txtLowerCap;

  /**
   * Declared as AutoResizeTextView, so the view with R.id.txtLstTrdPrice in the layout must be of
   * that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView txtLstTrdPrice;

  @NonNull
  public final TextView txtMarketCapitalisation;

  /**
   * Bound from R.id.txt_sector_name, so search the layout for that id rather than for the field
   * name.
   */
  @NonNull
  public final AutoResizeTextView txtSectorName;

  @NonNull
  public final TextView txtSymbolName;

  @NonNull
  public final TextView txtTotalTrd;

  @NonNull
  public final TextView txtTotalTrdVolume;

  @NonNull
  public final TextView txtUpperCap;

  /**
   * Bound from R.id.watch_, which has a trailing underscore.
   */
  @NonNull
  public final LinearLayout watch;

  /**
   * Private, so instances come only from bind after every view has been found; that is what lets
   * each field be marked NonNull.
   */
  private SymbolWatchLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsToolbar, @NonNull TextView nameIcon,
      @NonNull LinearLayout sector, @NonNull TextView txtAvg, @NonNull TextView txtChange,
      @NonNull TextView txtHigh, @NonNull TextView txtLastTrdTime, @NonNull TextView txtLastTrdVolume,
      @NonNull TextView txtLow, @NonNull TextView txtLowerCap,
      @NonNull AutoResizeTextView txtLstTrdPrice, @NonNull TextView txtMarketCapitalisation,
      @NonNull AutoResizeTextView txtSectorName, @NonNull TextView txtSymbolName,
      @NonNull TextView txtTotalTrd, @NonNull TextView txtTotalTrdVolume,
      @NonNull TextView txtUpperCap, @NonNull LinearLayout watch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsToolbar = collapsToolbar;
    this.nameIcon = nameIcon;
    this.sector = sector;
    this.txtAvg = txtAvg;
    this.txtChange = txtChange;
    this.txtHigh = txtHigh;
    this.txtLastTrdTime = txtLastTrdTime;
    this.txtLastTrdVolume = txtLastTrdVolume;
    this.txtLow = txtLow;
    this.txtLowerCap = txtLowerCap;
    this.txtLstTrdPrice = txtLstTrdPrice;
    this.txtMarketCapitalisation = txtMarketCapitalisation;
    this.txtSectorName = txtSectorName;
    this.txtSymbolName = txtSymbolName;
    this.txtTotalTrd = txtTotalTrd;
    this.txtTotalTrdVolume = txtTotalTrdVolume;
    this.txtUpperCap = txtUpperCap;
    this.watch = watch;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SymbolWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root's layout params are built for it.
   * Attach is always false, so the inflater returns the layout root rather than the parent. When
   * attachToParent is true the root is added with addView, and a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static SymbolWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.symbol_watch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of an existing symbol_watch_layout tree. The root is cast to
   * AppBarLayout before any lookup, so a root of another type throws a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static SymbolWatchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    AppBarLayout appbar = (AppBarLayout) rootView;

    // Holds the id currently being searched; after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported.
      // For example, with both nameIcon and txtAvg missing, the error names nameIcon.
      id = R.id.collaps_toolbar;
      CollapsingToolbarLayout collapsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsToolbar == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      TextView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.sector;
      LinearLayout sector = ViewBindings.findChildViewById(rootView, id);
      if (sector == null) {
        break missingId;
      }

      id = R.id.txtAvg;
      TextView txtAvg = ViewBindings.findChildViewById(rootView, id);
      if (txtAvg == null) {
        break missingId;
      }

      id = R.id.txtChange;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txtHigh;
      TextView txtHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh == null) {
        break missingId;
      }

      id = R.id.txtLastTrdTime;
      TextView txtLastTrdTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTrdTime == null) {
        break missingId;
      }

      id = R.id.txtLastTrdVolume;
      TextView txtLastTrdVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtLastTrdVolume == null) {
        break missingId;
      }

      id = R.id.txtLow;
      TextView txtLow = ViewBindings.findChildViewById(rootView, id);
      if (txtLow == null) {
        break missingId;
      }

      id = R.id.txtLowerCap;
      TextView txtLowerCap = ViewBindings.findChildViewById(rootView, id);
      if (txtLowerCap == null) {
        break missingId;
      }

      id = R.id.txtLstTrdPrice;
      AutoResizeTextView txtLstTrdPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLstTrdPrice == null) {
        break missingId;
      }

      id = R.id.txtMarketCapitalisation;
      TextView txtMarketCapitalisation = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketCapitalisation == null) {
        break missingId;
      }

      id = R.id.txt_sector_name;
      AutoResizeTextView txtSectorName = ViewBindings.findChildViewById(rootView, id);
      if (txtSectorName == null) {
        break missingId;
      }

      id = R.id.txtSymbolName;
      TextView txtSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbolName == null) {
        break missingId;
      }

      id = R.id.txtTotalTrd;
      TextView txtTotalTrd = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTrd == null) {
        break missingId;
      }

      id = R.id.txtTotalTrdVolume;
      TextView txtTotalTrdVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTrdVolume == null) {
        break missingId;
      }

      id = R.id.txtUpperCap;
      TextView txtUpperCap = ViewBindings.findChildViewById(rootView, id);
      if (txtUpperCap == null) {
        break missingId;
      }

      id = R.id.watch_;
      LinearLayout watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; rootView goes in twice, once as the root
      // and once through appbar.
      return new SymbolWatchLayoutBinding((AppBarLayout) rootView, appbar, collapsToolbar, nameIcon,
          sector, txtAvg, txtChange, txtHigh, txtLastTrdTime, txtLastTrdVolume, txtLow, txtLowerCap,
          txtLstTrdPrice, txtMarketCapitalisation, txtSectorName, txtSymbolName, txtTotalTrd,
          txtTotalTrdVolume, txtUpperCap, watch);
    }
    // Turns the numeric id into its resource name, so the message shows the id used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
