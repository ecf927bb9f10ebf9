/*
 * Binds the activity_settings layout, whose root is a RelativeLayout, to final typed fields for
 * seventeen child views: ten Buttons, four LinearLayouts, a RelativeLayout bar, an ImageButton and
 * a Lottie animation view. The inflate overloads create the layout and hand its root to bind. bind
 * checks each id in turn and either constructs the binding with every view filled in or throws a
 * NullPointerException naming the first id it could not find. Instances never change after
 * construction.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensatra.nxgjsgcl.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot. bind casts to this type only after every child
   * has been found, so a wrong root type shows up as a ClassCastException at the very end.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aboutBtn;

  @NonNull
  public final LinearLayout aboutLayout;

  /**
   * Typed as the Lottie library's view, so the view under animation_view must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final Button btnManageAcc;

  @NonNull
  public final Button btnSetDefaultAcc;

  @NonNull
  public final Button changeLang;

  @NonNull
  public final Button changePass;

  @NonNull
  public final Button changeSecPass;

  @NonNull
  public final Button changeTheme;

  @NonNull
  public final LinearLayout changeThemeLayout;

  @NonNull
  public final Button changepin;

  @NonNull
  public final Button createPin;

  @NonNull
  public final Button createSecPass;

  @NonNull
  public final LinearLayout headerTitle;

  @NonNull
  public final LinearLayout securityLayout;

  /**
   * Private, so bind is the only way to get an instance. Each argument is stored unchanged, and
   * the final fields stay fixed afterwards.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull Button aboutBtn,
      @NonNull LinearLayout aboutLayout, @NonNull LottieAnimationView animationView,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull Button btnManageAcc,
      @NonNull Button btnSetDefaultAcc, @NonNull Button changeLang, @NonNull Button changePass,
      @NonNull Button changeSecPass, @NonNull Button changeTheme,
      @NonNull LinearLayout changeThemeLayout, @NonNull Button changepin, @NonNull Button createPin,
      @NonNull Button createSecPass, @NonNull LinearLayout headerTitle,
      @NonNull LinearLayout securityLayout) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.aboutLayout = aboutLayout;
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.bar = bar;
    this.btnManageAcc = btnManageAcc;
    this.btnSetDefaultAcc = btnSetDefaultAcc;
    this.changeLang = changeLang;
    this.changePass = changePass;
    this.changeSecPass = changeSecPass;
    this.changeTheme = changeTheme;
    this.changeThemeLayout = changeThemeLayout;
    this.changepin = changepin;
    this.createPin = createPin;
    this.createSecPass = createSecPass;
    this.headerTitle = headerTitle;
    this.securityLayout = securityLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false no matter what. The parent, when given, only shapes the
    // root's layout params, and attaching is left to the explicit addView step.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is reported below.
    int id;
    // Ids are checked in field order, from aboutBtn to securityLayout, and a binding is returned
    // only after all seventeen lookups succeed. Each found view goes into a typed local. A view of
    // the wrong class under a matching id therefore fails with ClassCastException instead of the
    // missing-view message.
    missingId: {
      id = R.id.aboutBtn;
      Button aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      // The resource id is animation_view while the field is animationView. The error message uses
      // the resource-id form.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btnManageAcc;
      Button btnManageAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnManageAcc == null) {
        break missingId;
      }

      id = R.id.btnSetDefaultAcc;
      Button btnSetDefaultAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefaultAcc == null) {
        break missingId;
      }

      id = R.id.changeLang;
      Button changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.changePass;
      Button changePass = ViewBindings.findChildViewById(rootView, id);
      if (changePass == null) {
        break missingId;
      }

      id = R.id.changeSecPass;
      Button changeSecPass = ViewBindings.findChildViewById(rootView, id);
      if (changeSecPass == null) {
        break missingId;
      }

      id = R.id.changeTheme;
      Button changeTheme = ViewBindings.findChildViewById(rootView, id);
      if (changeTheme == null) {
        break missingId;
      }

      id = R.id.changeThemeLayout;
      LinearLayout changeThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeLayout == null) {
        break missingId;
      }

      id = R.id.changepin;
      Button changepin = ViewBindings.findChildViewById(rootView, id);
      if (changepin == null) {
        break missingId;
      }

      id = R.id.createPin;
      Button createPin = ViewBindings.findChildViewById(rootView, id);
      if (createPin == null) {
        break missingId;
      }

      id = R.id.createSecPass;
      Button createSecPass = ViewBindings.findChildViewById(rootView, id);
      if (createSecPass == null) {
        break missingId;
      }

      // Another underscore id, header_title, mapped to the camel-case field headerTitle.
      id = R.id.header_title;
      LinearLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.securityLayout;
      LinearLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      // The root cast comes last, after every child reference is resolved.
      return new ActivitySettingsBinding((RelativeLayout) rootView, aboutBtn, aboutLayout,
          animationView, backBtn, bar, btnManageAcc, btnSetDefaultAcc, changeLang, changePass,
          changeSecPass, changeTheme, changeThemeLayout, changepin, createPin, createSecPass,
          headerTitle, securityLayout);
    }
    // For example, if changeTheme is absent, every earlier lookup passes and id is left at
    // R.id.changeTheme. getResourceName then yields the package:id/changeTheme form that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
