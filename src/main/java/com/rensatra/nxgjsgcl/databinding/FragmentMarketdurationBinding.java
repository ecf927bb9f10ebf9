/*
 * Inflates or wraps R.layout.fragment_marketduration, a tree with a FrameLayout root, and looks up
 * eleven descendant views by ID, storing them in public final fields. bind checks them one at a
 * time in declaration order. If all are present it calls the private constructor; otherwise it
 * throws with the resource name of the first missing ID. The inflate overloads only produce the
 * root View and leave all checking to bind, so an instance always holds a full set of non-null
 * views.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentMarketdurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnlayoutthree;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout scaleLayout;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Filled from the ID textSize_30; the underscore in the resource name is dropped in the field
   * name, as it is for txtSize18, txtSize24 and txtSize36.
   */
  @NonNull
  public final TextView textSize30;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtSize1;

  @NonNull
  public final TextView txtSize18;

  @NonNull
  public final TextView txtSize24;

  @NonNull
  public final TextView txtSize36;

  @NonNull
  public final TextView txtyear;

  /**
   * Private, reached only from bind once all eleven lookups are non-null; argument order must
   * match the order of the field list.
   */
  private FragmentMarketdurationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnlayoutthree, @NonNull Button next,
      @NonNull LinearLayout scaleLayout, @NonNull SeekBar seekBar,
      @NonNull TextView textSize30, @NonNull TextView textTitle, @NonNull TextView txtSize1,
      @NonNull TextView txtSize18, @NonNull TextView txtSize24, @NonNull TextView txtSize36,
      @NonNull TextView txtyear) {
    this.rootView = rootView;
    this.btnlayoutthree = btnlayoutthree;
    this.next = next;
    this.scaleLayout = scaleLayout;
    this.seekBar = seekBar;
    this.textSize30 = textSize30;
    this.textTitle = textTitle;
    this.txtSize1 = txtSize1;
    this.txtSize18 = txtSize18;
    this.txtSize24 = txtSize24;
    this.txtSize36 = txtSize36;
    this.txtyear = txtyear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketdurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketdurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout root, which bind needs, and
    // not the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_marketduration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketdurationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null: if both seekBar and txtyear were
    // absent, id would still hold R.id.seekBar when the throw is reached.
    missingId: {
      id = R.id.btnlayoutthree;
      LinearLayout btnlayoutthree = ViewBindings.findChildViewById(rootView, id);
      if (btnlayoutthree == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scaleLayout;
      LinearLayout scaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The resource ID keeps its underscore, textSize_30, even though the field and local are
      // named textSize30.
      id = R.id.textSize_30;
      TextView textSize30 = ViewBindings.findChildViewById(rootView, id);
      if (textSize30 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txtSize1;
      TextView txtSize1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize1 == null) {
        break missingId;
      }

      id = R.id.txtSize_18;
      TextView txtSize18 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize18 == null) {
        break missingId;
      }

      id = R.id.txtSize_24;
      TextView txtSize24 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize24 == null) {
        break missingId;
      }

      id = R.id.txtSize_36;
      TextView txtSize36 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize36 == null) {
        break missingId;
      }

      id = R.id.txtyear;
      TextView txtyear = ViewBindings.findChildViewById(rootView, id);
      if (txtyear == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here
      // after all lookups have passed.
      return new FragmentMarketdurationBinding((FrameLayout) rootView, btnlayoutthree, next,
          scaleLayout, seekBar, textSize30, textTitle, txtSize1, txtSize18, txtSize24, txtSize36,
          txtyear);
    }
    // Converts the failing ID to its full resource name, so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
