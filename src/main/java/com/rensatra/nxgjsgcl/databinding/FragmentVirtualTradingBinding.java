/*
 * Binds the fragment_virtual_trading layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up each of the eight required child views by
 * id and stores them, with the root, in a new instance whose fields never change. Callers reach
 * the buttons, the text view and the container through the public final fields, and use getRoot as
 * the view to display. A layout that lacks any of these ids, or whose root is not a
 * ConstraintLayout, makes bind throw instead of returning a partly filled binding.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

public final class FragmentVirtualTradingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView SignUpWith;

  @NonNull
  public final AppCompatButton email;

  @NonNull
  public final AppCompatButton fblogin;

  @NonNull
  public final AppCompatButton google;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final SignInButton loginGoogle;

  @NonNull
  public final LoginButton loginfacebook;

  @NonNull
  public final AppCompatButton phone;

  /**
   * Private, so bind is the only way to get an instance; each field is assigned exactly once here.
   */
  private FragmentVirtualTradingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SignUpWith, @NonNull AppCompatButton email, @NonNull AppCompatButton fblogin,
      @NonNull AppCompatButton google, @NonNull LinearLayout line,
      @NonNull SignInButton loginGoogle, @NonNull LoginButton loginfacebook,
      @NonNull AppCompatButton phone) {
    this.rootView = rootView;
    this.SignUpWith = SignUpWith;
    this.email = email;
    this.fblogin = fblogin;
    this.google = google;
    this.line = line;
    this.loginGoogle = loginGoogle;
    this.loginfacebook = loginfacebook;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached; the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent still supplies
    // layout params, but LayoutInflater would return the parent instead of the layout root if it
    // attached, so the attach is done by addView below.
    View root = inflater.inflate(R.layout.fragment_virtual_trading, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualTradingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in a fixed order, so if both email and phone are missing, the exception
    // names email, the first one reached.
    missingId: {
      id = R.id.SignUpWith;
      TextView SignUpWith = ViewBindings.findChildViewById(rootView, id);
      if (SignUpWith == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fblogin;
      AppCompatButton fblogin = ViewBindings.findChildViewById(rootView, id);
      if (fblogin == null) {
        break missingId;
      }

      id = R.id.google;
      AppCompatButton google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loginGoogle;
      SignInButton loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.loginfacebook;
      LoginButton loginfacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginfacebook == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatButton phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentVirtualTradingBinding((ConstraintLayout) rootView, SignUpWith, email,
          fblogin, google, line, loginGoogle, loginfacebook, phone);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
