/*
 * Gathers the ten required child views of the activity_get_passcode layout into public final
 * fields, with a RelativeLayout as the root. The inflate overloads create the tree and delegate to
 * bind. bind checks every id in the order the fields are listed and either returns a complete
 * binding or throws once, naming the first id it could not find. Because nothing is looked up
 * lazily, a valid instance has no missing fields.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityGetPasscodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextView getPassDisplay;

  @NonNull
  public final TextInputEditText getPassEmail;

  @NonNull
  public final TextInputEditText getPassMobileNumber;

  @NonNull
  public final TextInputEditText getPassPassword;

  @NonNull
  public final TextInputEditText getPassUsername;

  @NonNull
  public final TextView havePassCodeComment;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final TextView textView3;

  private ActivityGetPasscodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout bar,
      @NonNull TextView getPassDisplay, @NonNull TextInputEditText getPassEmail,
      @NonNull TextInputEditText getPassMobileNumber, @NonNull TextInputEditText getPassPassword,
      @NonNull TextInputEditText getPassUsername, @NonNull TextView havePassCodeComment,
      @NonNull TextInputLayout outlinedTextField, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bar = bar;
    this.getPassDisplay = getPassDisplay;
    this.getPassEmail = getPassEmail;
    this.getPassMobileNumber = getPassMobileNumber;
    this.getPassPassword = getPassPassword;
    this.getPassUsername = getPassUsername;
    this.havePassCodeComment = havePassCodeComment;
    this.outlinedTextField = outlinedTextField;
    this.textView3 = textView3;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form, which leaves the inflated root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating is split from attaching: the parent, when given, only shapes the root's layout
    // params here, and attaching happens below only if it is asked for.
    View root = inflater.inflate(R.layout.activity_get_passcode, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPasscodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The shared id variable records the current lookup, and a break skips straight to the throw
    // below. For example, if getPassEmail is missing, the fourth check breaks, the remaining six
    // are never searched, and the exception reports that id.
    missingId: {
      // The resource id is animation_view, while the field is animationView, so searching layouts
      // for the field name will not find it.
      id = R.id.animation_view;
      // The typed assignment casts the found view, so a view of another class under this id throws
      // ClassCastException here.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.getPassDisplay;
      TextView getPassDisplay = ViewBindings.findChildViewById(rootView, id);
      if (getPassDisplay == null) {
        break missingId;
      }

      id = R.id.getPassEmail;
      TextInputEditText getPassEmail = ViewBindings.findChildViewById(rootView, id);
      if (getPassEmail == null) {
        break missingId;
      }

      id = R.id.getPassMobileNumber;
      TextInputEditText getPassMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (getPassMobileNumber == null) {
        break missingId;
      }

      id = R.id.getPassPassword;
      TextInputEditText getPassPassword = ViewBindings.findChildViewById(rootView, id);
      if (getPassPassword == null) {
        break missingId;
      }

      id = R.id.getPassUsername;
      TextInputEditText getPassUsername = ViewBindings.findChildViewById(rootView, id);
      if (getPassUsername == null) {
        break missingId;
      }

      id = R.id.havePassCodeComment;
      TextView havePassCodeComment = ViewBindings.findChildViewById(rootView, id);
      if (havePassCodeComment == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Only reachable when none of the ten checks broke out, so every argument is non-null, as
      // the constructor's annotations require.
      return new ActivityGetPasscodeBinding((RelativeLayout) rootView, animationView, bar,
          getPassDisplay, getPassEmail, getPassMobileNumber, getPassPassword, getPassUsername,
          havePassCodeComment, outlinedTextField, textView3);
    }
    // Turns the id left by the failing step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
