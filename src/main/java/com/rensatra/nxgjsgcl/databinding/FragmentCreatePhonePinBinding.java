/*
 * Wraps the fragment_create_phone_pin layout and keeps direct references to its seven named child
 * views, so callers read them as fields instead of looking each one up. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds every required child by id and
 * builds the object only when all of them are present; otherwise it throws, naming the first
 * missing id. The fields are final and set once in the private constructor, so an instance can
 * only be obtained through bind or inflate.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreatePhonePinBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to FrameLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button OKButton;

  @NonNull
  public final TextInputEditText confirmPin;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound from the id password_TV, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextInputLayout passwordTV;

  @NonNull
  public final TextInputEditText pin;

  @NonNull
  public final TextView updateContent;

  private FragmentCreatePhonePinBinding(@NonNull FrameLayout rootView, @NonNull Button OKButton,
      @NonNull TextInputEditText confirmPin, @NonNull TextView label,
      @NonNull LinearLayout linearLayout, @NonNull TextInputLayout passwordTV,
      @NonNull TextInputEditText pin, @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.OKButton = OKButton;
    this.confirmPin = confirmPin;
    this.label = label;
    this.linearLayout = linearLayout;
    this.passwordTV = passwordTV;
    this.pin = pin;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePhonePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePhonePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent
    // without attaching. Attaching here would make inflate return the parent instead of the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_create_phone_pin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePhonePinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
      // reported, even if several views are absent.
      id = R.id.OKButton;
      Button OKButton = ViewBindings.findChildViewById(rootView, id);
      if (OKButton == null) {
        break missingId;
      }

      id = R.id.confirmPin;
      TextInputEditText confirmPin = ViewBindings.findChildViewById(rootView, id);
      if (confirmPin == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.password_TV;
      TextInputLayout passwordTV = ViewBindings.findChildViewById(rootView, id);
      if (passwordTV == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputEditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.updateContent;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      return new FragmentCreatePhonePinBinding((FrameLayout) rootView, OKButton, confirmPin, label,
          linearLayout, passwordTV, pin, updateContent);
    }
    // getResourceName turns the int id into its full name in package:type/entry form. For example,
    // a missing label gives a message ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
