/*
 * Wraps the change-security-password layout in a binding object with eleven typed child views and
 * a RelativeLayout root. Callers inflate the layout through either inflate overload, or call bind
 * on a view they already have. bind walks the required IDs in a fixed order and either returns a
 * fully populated binding or throws on the first ID it cannot find. The fields are final, so the
 * binding is a fixed snapshot of the view tree it was built from.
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

public final class ActivityChangeSecPassBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; this is the same object passed into bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bar;

  /**
   * Three TextInputEditText fields follow under the layout IDs cnewped, currentpwd and newpwd; the
   * shown code attaches no meaning to them beyond their IDs.
   */
  @NonNull
  public final TextInputEditText cnewped;

  @NonNull
  public final TextInputEditText currentpwd;

  @NonNull
  public final TextView display;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextInputEditText newpwd;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView textView3;

  private ActivityChangeSecPassBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageButton backBtn,
      @NonNull RelativeLayout bar, @NonNull TextInputEditText cnewped,
      @NonNull TextInputEditText currentpwd, @NonNull TextView display, @NonNull TextView hint,
      @NonNull TextInputEditText newpwd, @NonNull TextInputLayout outlinedTextField,
      @NonNull Button sendBtn, @NonNull TextView textView3) {
    // Each parameter is stored as is; bind does not construct the binding unless every lookup is
    // non-null.
    this.rootView = rootView;
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.bar = bar;
    this.cnewped = cnewped;
    this.currentpwd = currentpwd;
    this.display = display;
    this.hint = hint;
    this.newpwd = newpwd;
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
  public static ActivityChangeSecPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSecPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout params
    // while leaving the attachment to the code below.
    View root = inflater.inflate(R.layout.activity_change_sec_pass, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSecPassBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks this labeled block, jumping past the return to the error
    // path; there is no partial result.
    missingId: {
      // The lookup order is fixed, so the first missing ID in this sequence is the one reported,
      // even if later ones are missing too.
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

      id = R.id.cnewped;
      TextInputEditText cnewped = ViewBindings.findChildViewById(rootView, id);
      if (cnewped == null) {
        break missingId;
      }

      id = R.id.currentpwd;
      TextInputEditText currentpwd = ViewBindings.findChildViewById(rootView, id);
      if (currentpwd == null) {
        break missingId;
      }

      id = R.id.display;
      TextView display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.newpwd;
      TextInputEditText newpwd = ViewBindings.findChildViewById(rootView, id);
      if (newpwd == null) {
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

      // The root cast to RelativeLayout happens last, after every child lookup has succeeded.
      return new ActivityChangeSecPassBinding((RelativeLayout) rootView, animationView, backBtn,
          bar, cnewped, currentpwd, display, hint, newpwd, outlinedTextField, sendBtn, textView3);
    }
    // For example, if newpwd is absent, the eight lookups before it succeed, id equals
    // R.id.newpwd, and the NullPointerException message ends with the resource name for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
