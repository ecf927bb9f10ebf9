/*
 * Binds the activity_create_sec_pass layout to a RelativeLayout root and twelve typed views, using
 * the same field names, types and lookup order as ActivityCreatePinBinding; only the layout
 * resource differs. inflate creates the tree from that layout and passes it to bind. bind walks
 * the ids in order and builds the binding only if every view is found; otherwise it throws with
 * the name of the first missing id. All fields are final and assigned once.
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

public final class ActivityCreateSecPassBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout and returned unchanged by getRoot.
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
   * Private, so a binding exists only after bind has found all twelve views; it stores each
   * reference as given.
   */
  private ActivityCreateSecPassBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCreateSecPassBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no container, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSecPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching is done separately through addView,
    // so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_sec_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSecPassBinding bind(@NonNull View rootView) {
    // The first view that can't be found breaks out with its id for the error message.
    int id;
    // Every step sets id before it searches, so the break carries the id of the view that could
    // not be found. For example, if only textView3 is missing, eleven lookups succeed and id ends
    // as R.id.textView3.
    missingId: {
      // The field animationView is bound to the resource id animation_view; renaming one does not
      // rename the other.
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
      // The button is stored as createPIN here too, even though this binding comes from
      // activity_create_sec_pass.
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
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only with all twelve views found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityCreateSecPassBinding((RelativeLayout) rootView, animationView, backBtn,
          bar, createPIN, havePassCode, havePassCodeComment, havePassCodeConPIN, havePassCodeHint,
          havePassCodeNewPIN, notHavePasscode, outlinedTextField, textView3);
    }
    // Reached only through a break; getResourceName expands the failing numeric id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view ends binding with a NullPointerException naming it, so no partly
    // filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
