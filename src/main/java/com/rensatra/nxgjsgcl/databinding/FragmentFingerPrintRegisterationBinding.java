/*
 * Wraps the fragment_finger_print_registeration layout. Under a FrameLayout root it exposes, as
 * final fields, a button, two TextInputEditText fields, two text views, a linear layout and a
 * TextInputLayout. An instance comes from inflate, which builds the tree, may add it to a parent
 * and then calls bind, or from bind called on an existing tree. bind looks up all seven children
 * in declaration order and throws a NullPointerException naming the first id not found, so a
 * returned binding never holds a null child.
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

public final class FragmentFingerPrintRegisterationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button OKButton;

  /**
   * Bound from the id PasswordVal. UsernameVal below follows the same capitalised naming.
   */
  @NonNull
  public final TextInputEditText PasswordVal;

  @NonNull
  public final TextInputEditText UsernameVal;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound from the id password_TV, not from an id spelled like the field.
   */
  @NonNull
  public final TextInputLayout passwordTV;

  @NonNull
  public final TextView updateContent;

  private FragmentFingerPrintRegisterationBinding(@NonNull FrameLayout rootView,
      @NonNull Button OKButton, @NonNull TextInputEditText PasswordVal,
      @NonNull TextInputEditText UsernameVal, @NonNull TextView label,
      @NonNull LinearLayout linearLayout, @NonNull TextInputLayout passwordTV,
      @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.OKButton = OKButton;
    this.PasswordVal = PasswordVal;
    this.UsernameVal = UsernameVal;
    this.label = label;
    this.linearLayout = linearLayout;
    this.passwordTV = passwordTV;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerPrintRegisterationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerPrintRegisterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to shape layout parameters. The tree is attached, if at all, by the addView
    // call below, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_finger_print_registeration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerPrintRegisterationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Seven lookups follow. A layout lacking both label and updateContent reports only label,
      // the earlier of the two.
      id = R.id.OKButton;
      Button OKButton = ViewBindings.findChildViewById(rootView, id);
      if (OKButton == null) {
        break missingId;
      }

      id = R.id.PasswordVal;
      TextInputEditText PasswordVal = ViewBindings.findChildViewById(rootView, id);
      if (PasswordVal == null) {
        break missingId;
      }

      id = R.id.UsernameVal;
      TextInputEditText UsernameVal = ViewBindings.findChildViewById(rootView, id);
      if (UsernameVal == null) {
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

      id = R.id.updateContent;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several arguments
      // share a type, so swapping two of them would still compile.
      return new FragmentFingerPrintRegisterationBinding((FrameLayout) rootView, OKButton,
          PasswordVal, UsernameVal, label, linearLayout, passwordTV, updateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
