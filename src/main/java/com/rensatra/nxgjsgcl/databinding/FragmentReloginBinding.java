/*
 * Wraps the fragment_relogin layout, whose root is a FrameLayout, in typed references to two
 * buttons, two LinearLayouts and a TextView. inflate builds the view tree and passes its root to
 * bind. bind checks each id in turn and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentReloginBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; its type matches the cast at the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView txtDisclaimer;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentReloginBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout4, @NonNull TextView txtDisclaimer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.txtDisclaimer = txtDisclaimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root even when a parent is given, so bind gets
    // the right view. The parent then only shapes layout params, and the optional add on the next
    // line needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_relogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloginBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // Lookups run in field order. If btn_cancel and btn_ok were both absent, only btn_cancel would
    // be named in the exception.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.txtDisclaimer;
      TextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException, even if
      // every id above was found.
      return new FragmentReloginBinding((FrameLayout) rootView, btnCancel, btnOk, linearLayout,
          linearLayout4, txtDisclaimer);
    }
    // getResourceName gives the package-qualified name of the id, which is added to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
