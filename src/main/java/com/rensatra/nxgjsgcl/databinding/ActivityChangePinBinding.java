/*
 * Holds typed references to the twelve child views of the change-PIN layout, plus its
 * RelativeLayout root. Both inflate overloads funnel into bind, which searches the root for each
 * required ID in a fixed order. It throws on the first absent view, so a returned binding never
 * has a null field. The fields are final and public, so callers read widgets straight off the
 * binding once it exists. The binding keeps no other state and registers no listeners.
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

public final class ActivityChangePinBinding implements ViewBinding {
  /**
   * Private so callers use getRoot, which returns it as a RelativeLayout without a cast on their
   * side.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ChangePinComment;

  @NonNull
  public final TextInputEditText ChangePinConfirmPin;

  /**
   * Sits next to the three PIN inputs as a fourth TextInputEditText, with its own ID, so bind must
   * find it too for the screen to bind.
   */
  @NonNull
  public final TextInputEditText ChangePinCurrentPass;

  @NonNull
  public final TextInputEditText ChangePinCurrentPin;

  @NonNull
  public final TextInputEditText ChangePinNewPin;

  @NonNull
  public final Button ChangePinRequest;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextView hintpin;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final TextView textView3;

  /**
   * Private: the only way to obtain an instance is through bind, which guarantees that every
   * argument passed here is non-null.
   */
  private ActivityChangePinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ChangePinComment, @NonNull TextInputEditText ChangePinConfirmPin,
      @NonNull TextInputEditText ChangePinCurrentPass,
      @NonNull TextInputEditText ChangePinCurrentPin, @NonNull TextInputEditText ChangePinNewPin,
      @NonNull Button ChangePinRequest, @NonNull LottieAnimationView animationView,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull TextView hintpin,
      @NonNull TextInputLayout outlinedTextField, @NonNull TextView textView3) {
    // Plain assignments; after construction, no field is reassigned.
    this.rootView = rootView;
    this.ChangePinComment = ChangePinComment;
    this.ChangePinConfirmPin = ChangePinConfirmPin;
    this.ChangePinCurrentPass = ChangePinCurrentPass;
    this.ChangePinCurrentPin = ChangePinCurrentPin;
    this.ChangePinNewPin = ChangePinNewPin;
    this.ChangePinRequest = ChangePinRequest;
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.bar = bar;
    this.hintpin = hintpin;
    this.outlinedTextField = outlinedTextField;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that is equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, addView
    // would dereference null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a view the caller supplies to
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either assigns a local and continues, or breaks out of this block on null;
    // reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.ChangePinComment;
      // findChildViewById returns its generic type, so the assignment casts implicitly; a view of
      // a different class under this ID would fail with ClassCastException, not with the
      // missing-view error.
      TextView ChangePinComment = ViewBindings.findChildViewById(rootView, id);
      if (ChangePinComment == null) {
        break missingId;
      }

      id = R.id.ChangePinConfirmPin;
      TextInputEditText ChangePinConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (ChangePinConfirmPin == null) {
        break missingId;
      }

      id = R.id.ChangePinCurrentPass;
      TextInputEditText ChangePinCurrentPass = ViewBindings.findChildViewById(rootView, id);
      if (ChangePinCurrentPass == null) {
        break missingId;
      }

      id = R.id.ChangePinCurrentPin;
      TextInputEditText ChangePinCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (ChangePinCurrentPin == null) {
        break missingId;
      }

      id = R.id.ChangePinNewPin;
      TextInputEditText ChangePinNewPin = ViewBindings.findChildViewById(rootView, id);
      if (ChangePinNewPin == null) {
        break missingId;
      }

      id = R.id.ChangePinRequest;
      Button ChangePinRequest = ViewBindings.findChildViewById(rootView, id);
      if (ChangePinRequest == null) {
        break missingId;
      }

      // The Java field animationView comes from the layout ID animation_view; the lookup uses the
      // resource ID, not the field name.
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

      id = R.id.hintpin;
      TextView hintpin = ViewBindings.findChildViewById(rootView, id);
      if (hintpin == null) {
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

      // Casting rootView here means a non-RelativeLayout root fails only after all child lookups
      // have passed.
      return new ActivityChangePinBinding((RelativeLayout) rootView, ChangePinComment,
          ChangePinConfirmPin, ChangePinCurrentPass, ChangePinCurrentPin, ChangePinNewPin,
          ChangePinRequest, animationView, backBtn, bar, hintpin, outlinedTextField, textView3);
    }
    // id still holds the ID of the lookup that broke the block; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
