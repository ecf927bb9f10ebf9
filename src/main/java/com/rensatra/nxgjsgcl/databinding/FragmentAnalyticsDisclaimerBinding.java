/*
 * Holds typed references to the views of the fragment_analytics_disclaimer layout, which is rooted
 * at a FrameLayout. Its children are two buttons, a checkbox, four text views and five
 * LinearLayout containers. Callers either inflate through one of the two overloads or call bind on
 * an existing tree. bind checks the twelve child IDs in declaration order and throws a
 * NullPointerException naming the first one that is absent, so every field of a returned binding
 * is non-null. All fields are final and set once in the private constructor, and the object
 * carries no other state.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentAnalyticsDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Keeps the exact spelling of its resource ID, R.id.LAYOUTCHECKBOX1, unlike fields whose IDs
   * contain underscores.
   */
  @NonNull
  public final LinearLayout LAYOUTCHECKBOX1;

  /**
   * Bound from R.id.btn_cancel. IDs with underscores appear here in camel case, as btn_ok does for
   * btnOk.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final TextView checkbox1text1;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView txtDisclaimer;

  @NonNull
  public final TextView txtError;

  private FragmentAnalyticsDisclaimerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LAYOUTCHECKBOX1, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull CheckBox checkbox1, @NonNull TextView checkbox1text1,
      @NonNull TextView disclaimerText, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull TextView txtDisclaimer,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.LAYOUTCHECKBOX1 = LAYOUTCHECKBOX1;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.checkbox1 = checkbox1;
    this.checkbox1text1 = checkbox1text1;
    this.disclaimerText = disclaimerText;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.txtDisclaimer = txtDisclaimer;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes have no container to resolve against until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentAnalyticsDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params, because attachToRoot is fixed at
   * false. When attachToParent is true, parent must be non-null for the addView call below.
   */
  @NonNull
  public static FragmentAnalyticsDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_analytics_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsDisclaimerBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Each null lookup breaks to the code after this block, skipping the constructor. For example,
    // if the layout has no btn_ok, id stays R.id.btn_ok and the thrown message names it.
    missingId: {
      id = R.id.LAYOUTCHECKBOX1;
      LinearLayout LAYOUTCHECKBOX1 = ViewBindings.findChildViewById(rootView, id);
      if (LAYOUTCHECKBOX1 == null) {
        break missingId;
      }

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

      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox1text1;
      TextView checkbox1text1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1text1 == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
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

      id = R.id.txtDisclaimer;
      TextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twelve lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new FragmentAnalyticsDisclaimerBinding((FrameLayout) rootView, LAYOUTCHECKBOX1,
          btnCancel, btnOk, checkbox1, checkbox1text1, disclaimerText, linearLayout, linearLayout2,
          linearLayout3, linearLayout4, txtDisclaimer, txtError);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
