/*
 * Holds the views of the activity_forget_password layout in one object, so callers look each child
 * up once. Both inflate methods build the view tree and pass its root to bind, which also works on
 * a tree inflated somewhere else. bind finds eight child views by id in a fixed order. It builds
 * the object only when all eight are present, and otherwise throws an exception that names the
 * first missing id.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView AnimationView;

  @NonNull
  public final TextView ForgotPassword;

  @NonNull
  public final TextInputEditText ForgotPasswordEmail;

  @NonNull
  public final Button ForgotPasswordSend;

  @NonNull
  public final TextInputEditText ForgotPasswordUsername;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextInputLayout outlinedTextField;

  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView AnimationView, @NonNull TextView ForgotPassword,
      @NonNull TextInputEditText ForgotPasswordEmail, @NonNull Button ForgotPasswordSend,
      @NonNull TextInputEditText ForgotPasswordUsername, @NonNull ImageButton backBtn,
      @NonNull RelativeLayout bar, @NonNull TextInputLayout outlinedTextField) {
    this.rootView = rootView;
    this.AnimationView = AnimationView;
    this.ForgotPassword = ForgotPassword;
    this.ForgotPasswordEmail = ForgotPasswordEmail;
    this.ForgotPasswordSend = ForgotPasswordSend;
    this.ForgotPasswordUsername = ForgotPasswordUsername;
    this.backBtn = backBtn;
    this.bar = bar;
    this.outlinedTextField = outlinedTextField;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply fitting layout params for the
    // root, while the flag below decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each step sets id before it searches, so when a break leaves this block, id still holds the
    // view that was not found. For example, if ForgotPasswordEmail is absent, the third lookup
    // breaks, the last five are skipped, and the message names that id.
    missingId: {
      id = R.id.AnimationView;
      // findChildViewById searches below rootView. Its generic result is cast at this assignment,
      // so a view of a different type under this id throws ClassCastException instead of giving
      // null.
      LottieAnimationView AnimationView = ViewBindings.findChildViewById(rootView, id);
      if (AnimationView == null) {
        break missingId;
      }

      id = R.id.ForgotPassword;
      TextView ForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPassword == null) {
        break missingId;
      }

      id = R.id.ForgotPasswordEmail;
      TextInputEditText ForgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.ForgotPasswordSend;
      Button ForgotPasswordSend = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPasswordSend == null) {
        break missingId;
      }

      id = R.id.ForgotPasswordUsername;
      TextInputEditText ForgotPasswordUsername = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPasswordUsername == null) {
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

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, AnimationView,
          ForgotPassword, ForgotPasswordEmail, ForgotPasswordSend, ForgotPasswordUsername, backBtn,
          bar, outlinedTextField);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
