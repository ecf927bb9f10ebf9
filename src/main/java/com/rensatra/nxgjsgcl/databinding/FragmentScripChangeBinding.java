/*
 * Gives typed access to the fragment_scrip_change layout: a LinearLayout root holding two buttons,
 * two nested LinearLayouts, a Spinner, two TextViews and an AutoCompleteTextView. Both inflate
 * overloads end in bind, so a freshly inflated tree and an existing one go through the same id
 * checks. Every field is final, so the references stay tied to that one view tree for the life of
 * the binding.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentScripChangeBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * A child found by its own id, not the root, even though the root is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Button okayBtn;

  @NonNull
  public final Spinner spinnerMarket;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final TextView textVolume2;

  @NonNull
  public final AutoCompleteTextView txtScripInput;

  /**
   * Reached only from bind, so every argument has already been found and checked against null.
   */
  private FragmentScripChangeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull Button okayBtn, @NonNull Spinner spinnerMarket, @NonNull TextView textVolume,
      @NonNull TextView textVolume2, @NonNull AutoCompleteTextView txtScripInput) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.okayBtn = okayBtn;
    this.spinnerMarket = spinnerMarket;
    this.textVolume = textVolume;
    this.textVolume2 = textVolume2;
    this.txtScripInput = txtScripInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScripChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScripChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of the parent. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_scrip_change, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScripChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // Order matters only for the message: cancel_btn is checked first, so a layout missing both
    // buttons reports cancel_btn.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.okay_btn;
      Button okayBtn = ViewBindings.findChildViewById(rootView, id);
      if (okayBtn == null) {
        break missingId;
      }

      id = R.id.spinnerMarket;
      // The variable's type fixes the class findChildViewById returns. A view with this id that is
      // not a Spinner fails with ClassCastException instead of triggering the missing-view path.
      Spinner spinnerMarket = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMarket == null) {
        break missingId;
      }

      id = R.id.textVolume;
      TextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.textVolume2;
      TextView textVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (textVolume2 == null) {
        break missingId;
      }

      id = R.id.txtScripInput;
      AutoCompleteTextView txtScripInput = ViewBindings.findChildViewById(rootView, id);
      if (txtScripInput == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if every id above was
      // found.
      return new FragmentScripChangeBinding((LinearLayout) rootView, cancelBtn, linearLayout,
          linearLayout2, okayBtn, spinnerMarket, textVolume, textVolume2, txtScripInput);
    }
    // Only a null lookup leads here; the resource name of the last id assigned becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
