/*
 * Inflates the activity_base_login layout and holds its ConstraintLayout root and thirteen child
 * views in typed final fields. These include a TabLayout and a ViewPager, two TickerView widgets
 * from the com.robinhood.ticker library, a Spinner, and several text, image and button views. The
 * inflate overloads pass the inflated root to bind, which finds each child by id in a fixed order
 * and hands them all to the private constructor. The first id that is absent ends the lookups with
 * a NullPointerException carrying that id's resource name.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerView;

public final class ActivityBaseLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView HouseLogo;

  @NonNull
  public final TabLayout LoginTabLayout;

  @NonNull
  public final ViewPager LoginViewPager;

  /**
   * TickerView comes from the com.robinhood.ticker library, so the layout must declare this id
   * with that widget class for the lookup's typed result to match.
   */
  @NonNull
  public final TickerView MarketIndex;

  @NonNull
  public final TickerView MarketIndexChange;

  @NonNull
  public final TextView MarketVolume;

  @NonNull
  public final TextView MarketVolumeVal;

  @NonNull
  public final Spinner SpinnerIndex;

  @NonNull
  public final ImageView indexDirection;

  @NonNull
  public final TextView marketStatusTxt;

  @NonNull
  public final ImageButton phoneIV;

  @NonNull
  public final TextView seperator;

  @NonNull
  public final ImageButton whatsAppIV;

  private ActivityBaseLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView HouseLogo, @NonNull TabLayout LoginTabLayout,
      @NonNull ViewPager LoginViewPager, @NonNull TickerView MarketIndex,
      @NonNull TickerView MarketIndexChange, @NonNull TextView MarketVolume,
      @NonNull TextView MarketVolumeVal, @NonNull Spinner SpinnerIndex,
      @NonNull ImageView indexDirection, @NonNull TextView marketStatusTxt,
      @NonNull ImageButton phoneIV, @NonNull TextView seperator, @NonNull ImageButton whatsAppIV) {
    this.rootView = rootView;
    this.HouseLogo = HouseLogo;
    this.LoginTabLayout = LoginTabLayout;
    this.LoginViewPager = LoginViewPager;
    this.MarketIndex = MarketIndex;
    this.MarketIndexChange = MarketIndexChange;
    this.MarketVolume = MarketVolume;
    this.MarketVolumeVal = MarketVolumeVal;
    this.SpinnerIndex = SpinnerIndex;
    this.indexDirection = indexDirection;
    this.marketStatusTxt = marketStatusTxt;
    this.phoneIV = phoneIV;
    this.seperator = seperator;
    this.whatsAppIV = whatsAppIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater returns this layout's root, not the parent, and
    // bind looks up ids under it.
    View root = inflater.inflate(R.layout.activity_base_login, parent, false);
    // The caller must supply a non-null parent whenever attaching is requested, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked from HouseLogo through whatsAppIV; only the first missing one is reported,
    // so with LoginViewPager and phoneIV both absent, the message names LoginViewPager.
    missingId: {
      id = R.id.HouseLogo;
      ImageView HouseLogo = ViewBindings.findChildViewById(rootView, id);
      if (HouseLogo == null) {
        break missingId;
      }

      id = R.id.LoginTabLayout;
      TabLayout LoginTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoginTabLayout == null) {
        break missingId;
      }

      id = R.id.LoginViewPager;
      ViewPager LoginViewPager = ViewBindings.findChildViewById(rootView, id);
      if (LoginViewPager == null) {
        break missingId;
      }

      // The found view is returned under the declared TickerView type, so the layout entry for
      // this id must use that widget class.
      id = R.id.MarketIndex;
      TickerView MarketIndex = ViewBindings.findChildViewById(rootView, id);
      if (MarketIndex == null) {
        break missingId;
      }

      id = R.id.MarketIndexChange;
      TickerView MarketIndexChange = ViewBindings.findChildViewById(rootView, id);
      if (MarketIndexChange == null) {
        break missingId;
      }

      id = R.id.MarketVolume;
      TextView MarketVolume = ViewBindings.findChildViewById(rootView, id);
      if (MarketVolume == null) {
        break missingId;
      }

      id = R.id.MarketVolumeVal;
      TextView MarketVolumeVal = ViewBindings.findChildViewById(rootView, id);
      if (MarketVolumeVal == null) {
        break missingId;
      }

      id = R.id.SpinnerIndex;
      Spinner SpinnerIndex = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerIndex == null) {
        break missingId;
      }

      id = R.id.indexDirection;
      ImageView indexDirection = ViewBindings.findChildViewById(rootView, id);
      if (indexDirection == null) {
        break missingId;
      }

      id = R.id.marketStatusTxt;
      TextView marketStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (marketStatusTxt == null) {
        break missingId;
      }

      id = R.id.phoneIV;
      ImageButton phoneIV = ViewBindings.findChildViewById(rootView, id);
      if (phoneIV == null) {
        break missingId;
      }

      id = R.id.seperator;
      TextView seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.whatsAppIV;
      ImageButton whatsAppIV = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppIV == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActivityBaseLoginBinding((ConstraintLayout) rootView, HouseLogo, LoginTabLayout,
          LoginViewPager, MarketIndex, MarketIndexChange, MarketVolume, MarketVolumeVal,
          SpinnerIndex, indexDirection, marketStatusTxt, phoneIV, seperator, whatsAppIV);
    }
    // getResourceName turns the id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
