/*
 * Binds the secondary_password_ot layout: a LinearLayout root holding a Button, four
 * LinearLayouts, an error TextView and an EditText input. inflate creates the tree and calls bind.
 * bind looks up the seven children in declaration order and throws NullPointerException naming the
 * first absent one. Otherwise it returns a binding whose public fields give direct access to the
 * button, the error text and the input field.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

/**
 * The private constructor is reached only from bind, so all seven public fields are set on any
 * instance callers hold.
 */
public final class SecondaryPasswordOtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the resource id btn_fetch_now, so errors name that id rather than the field name.
   */
  @NonNull
  public final Button btnFetchNow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView txtError;

  /**
   * Typed as EditText, so the view with id txtPasswordInput must be an EditText or subclass for
   * bind's cast to pass.
   */
  @NonNull
  public final EditText txtPasswordInput;

  /**
   * Arguments arrive in the same order bind finds the views; keep the two in step when adding a
   * view.
   */
  private SecondaryPasswordOtBinding(@NonNull LinearLayout rootView, @NonNull Button btnFetchNow,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView txtError, @NonNull EditText txtPasswordInput) {
    this.rootView = rootView;
    this.btnFetchNow = btnFetchNow;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.txtError = txtError;
    this.txtPasswordInput = txtPasswordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryPasswordOtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryPasswordOtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; attaching, if asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.secondary_password_ot, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryPasswordOtBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The first lookup, so a layout lacking this button fails before any other view is checked.
      id = R.id.btn_fetch_now;
      Button btnFetchNow = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchNow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtPasswordInput;
      // Last lookup; reaching the return below means all seven views were found.
      EditText txtPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout or subclass, or this cast throws ClassCastException.
      return new SecondaryPasswordOtBinding((LinearLayout) rootView, btnFetchNow, linearLayout,
          linearLayout2, linearLayout3, linearLayout4, txtError, txtPasswordInput);
    }
    // Example: if txtError is absent, the five lookups before it pass, id is R.id.txtError, and
    // the message reads "Missing required view with ID: <package>:id/txtError".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
