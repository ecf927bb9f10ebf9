/*
 * Binds the activity_create_pin layout, whose root must be a RelativeLayout, to twelve typed
 * fields: a Lottie animation view, an image button, a nested relative layout, a button, three text
 * input edit texts, four text views and one text input layout. inflate creates the tree and passes
 * it to bind. bind resolves each id in declaration order and stops at the first view it cannot
 * find. Only a complete set of views reaches the private constructor, which stores them in final
 * fields.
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

public final class ActivityCreatePinBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final Button createPIN;

  @NonNull
  public final TextInputEditText havePassCode;

  @NonNull
  public final TextView havePassCodeComment;

  @NonNull
  public final TextInputEditText havePassCodeConPIN;

  @NonNull
  public final TextView havePassCodeHint;

  @NonNull
  public final TextInputEditText havePassCodeNewPIN;

  @NonNull
  public final TextView notHavePasscode;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final TextView textView3;

  /**
   * Private, reachable only from bind once every one of the twelve lookups has returned a view.
   */
  private ActivityCreatePinBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageButton backBtn,
      @NonNull RelativeLayout bar, @NonNull Button createPIN,
      @NonNull TextInputEditText havePassCode, @NonNull TextView havePassCodeComment,
      @NonNull TextInputEditText havePassCodeConPIN, @NonNull TextView havePassCodeHint,
      @NonNull TextInputEditText havePassCodeNewPIN, @NonNull TextView notHavePasscode,
      @NonNull TextInputLayout outlinedTextField, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.bar = bar;
    this.createPIN = createPIN;
    this.havePassCode = havePassCode;
    this.havePassCodeComment = havePassCodeComment;
    this.havePassCodeConPIN = havePassCodeConPIN;
    this.havePassCodeHint = havePassCodeHint;
    this.havePassCodeNewPIN = havePassCodeNewPIN;
    this.notHavePasscode = notHavePasscode;
    this.outlinedTextField = outlinedTextField;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePinBinding bind(@NonNull View rootView) {
    // The first view that can't be found breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that
    // failed. For example, if havePassCode is missing, the first four lookups succeed and the
    // break leaves id equal to R.id.havePassCode.
    missingId: {
      // The field animationView is bound to the resource id animation_view; the layout id uses an
      // underscore where the field name does not.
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

      id = R.id.createPIN;
      Button createPIN = ViewBindings.findChildViewById(rootView, id);
      if (createPIN == null) {
        break missingId;
      }

      id = R.id.havePassCode;
      TextInputEditText havePassCode = ViewBindings.findChildViewById(rootView, id);
      if (havePassCode == null) {
        break missingId;
      }

      id = R.id.havePassCodeComment;
      TextView havePassCodeComment = ViewBindings.findChildViewById(rootView, id);
      if (havePassCodeComment == null) {
        break missingId;
      }

      id = R.id.havePassCodeConPIN;
      TextInputEditText havePassCodeConPIN = ViewBindings.findChildViewById(rootView, id);
      if (havePassCodeConPIN == null) {
        break missingId;
      }

      id = R.id.havePassCodeHint;
      TextView havePassCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (havePassCodeHint == null) {
        break missingId;
      }

      id = R.id.havePassCodeNewPIN;
      TextInputEditText havePassCodeNewPIN = ViewBindings.findChildViewById(rootView, id);
      if (havePassCodeNewPIN == null) {
        break missingId;
      }

      id = R.id.notHavePasscode;
      TextView notHavePasscode = ViewBindings.findChildViewById(rootView, id);
      if (notHavePasscode == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      // The TextInputLayout is looked up as a view of its own, independent of the three
      // TextInputEditText lookups; all of them must be present.
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityCreatePinBinding((RelativeLayout) rootView, animationView, backBtn, bar,
          createPIN, havePassCode, havePassCodeComment, havePassCodeConPIN, havePassCodeHint,
          havePassCodeNewPIN, notHavePasscode, outlinedTextField, textView3);
    }
    // Reached only through a break; getResourceName turns the missing numeric id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException naming the first missing view, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
