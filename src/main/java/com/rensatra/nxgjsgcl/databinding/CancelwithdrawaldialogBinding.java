/*
 * Holds typed references to the views of the cancelwithdrawaldialog layout: a LinearLayout root,
 * two Buttons, an inner LinearLayout and a TextView. inflate builds the layout and passes its root
 * to bind, and bind can also be called on a view that is already inflated. bind finds each
 * required child by id and throws if any is absent, so every public field is non-null once an
 * instance exists.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class CancelwithdrawaldialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textConfirmation;

  @NonNull
  public final Button yesBtn;

  private CancelwithdrawaldialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout linearLayout1, @NonNull TextView textConfirmation,
      @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.linearLayout1 = linearLayout1;
    this.textConfirmation = textConfirmation;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelwithdrawaldialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelwithdrawaldialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, and attaching is done
    // separately below. attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.cancelwithdrawaldialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelwithdrawaldialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // Lookups run in field order, and only the first missing view is reported.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.textConfirmation;
      TextView textConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmation == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new CancelwithdrawaldialogBinding((LinearLayout) rootView, cancelBtn, linearLayout1,
          textConfirmation, yesBtn);
    }
    // getResourceName gives the full package:type/entry name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
