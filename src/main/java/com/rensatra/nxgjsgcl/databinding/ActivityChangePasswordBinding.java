/*
 * Binds the change-password screen's layout to typed fields, so callers reach its eleven child
 * views without their own lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an existing root to bind. Both paths end in bind, which looks up each required
 * child by ID and builds the immutable holder. If any child is missing, bind throws at once
 * instead of returning a partly filled object. The RelativeLayout root is returned by getRoot,
 * typically for the host to install as its content.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same View object that bind received, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton BackBtn;

  /**
   * Three TextInputEditText fields are held separately; the layout IDs, not their order here,
   * decide which input each field refers to.
   */
  @NonNull
  public final TextInputEditText ConfirmPassword;

  @NonNull
  public final TextInputEditText CurrentPassword;

  @NonNull
  public final TextView Display;

  @NonNull
  public final TextView Hint;

  @NonNull
  public final TextInputEditText NewPassword;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView textView3;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton BackBtn,
      @NonNull TextInputEditText ConfirmPassword, @NonNull TextInputEditText CurrentPassword,
      @NonNull TextView Display, @NonNull TextView Hint, @NonNull TextInputEditText NewPassword,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout bar,
      @NonNull TextInputLayout outlinedTextField, @NonNull Button sendBtn,
      @NonNull TextView textView3) {
    // Stores each reference without checking it, because bind is the only caller and breaks out
    // before construction whenever a lookup returns null.
    this.rootView = rootView;
    this.BackBtn = BackBtn;
    this.ConfirmPassword = ConfirmPassword;
    this.CurrentPassword = CurrentPassword;
    this.Display = Display;
    this.Hint = Hint;
    this.NewPassword = NewPassword;
    this.animationView = animationView;
    this.bar = bar;
    this.outlinedTextField = outlinedTextField;
    this.sendBtn = sendBtn;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the layout's root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false so the inflater can build layout params from it
    // without adding the view yet.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks here, skipping the
    // return, and the code after the block reports the failure.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.BackBtn;
      ImageButton BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (BackBtn == null) {
        break missingId;
      }

      id = R.id.ConfirmPassword;
      TextInputEditText ConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmPassword == null) {
        break missingId;
      }

      id = R.id.CurrentPassword;
      TextInputEditText CurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (CurrentPassword == null) {
        break missingId;
      }

      id = R.id.Display;
      TextView Display = ViewBindings.findChildViewById(rootView, id);
      if (Display == null) {
        break missingId;
      }

      id = R.id.Hint;
      TextView Hint = ViewBindings.findChildViewById(rootView, id);
      if (Hint == null) {
        break missingId;
      }

      id = R.id.NewPassword;
      TextInputEditText NewPassword = ViewBindings.findChildViewById(rootView, id);
      if (NewPassword == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a RelativeLayout; the check
      // happens only after every child has been found.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, BackBtn,
          ConfirmPassword, CurrentPassword, Display, Hint, NewPassword, animationView, bar,
          outlinedTextField, sendBtn, textView3);
    }
    // Only the first missing ID in lookup order is reported. For example, if Hint is absent,
    // BackBtn through Display succeed, id still equals R.id.Hint, and the message names that entry
    // in package:id/Hint form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
