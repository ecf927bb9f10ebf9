/*
 * Gives typed access to the layout_gainers layout: a LinearLayout root with two RecyclerViews and
 * two AppCompatButtons. inflate builds the tree and passes it to bind. bind finds the four
 * children by ID and either builds the binding or throws a NullPointerException naming the first
 * one missing.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutGainersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView GainerByPercent;

  @NonNull
  public final RecyclerView GainerByPrice;

  @NonNull
  public final AppCompatButton gainerPercent;

  @NonNull
  public final AppCompatButton gainerPrice;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private LayoutGainersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView GainerByPercent, @NonNull RecyclerView GainerByPrice,
      @NonNull AppCompatButton gainerPercent, @NonNull AppCompatButton gainerPrice) {
    this.rootView = rootView;
    this.GainerByPercent = GainerByPercent;
    this.GainerByPrice = GainerByPrice;
    this.gainerPercent = gainerPercent;
    this.gainerPrice = gainerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned for bind. The parent, if given,
    // only supplies layout params until addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gainers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGainersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup's type comes from its variable, so a view with this ID that is not a
      // RecyclerView throws ClassCastException instead of being skipped.
      id = R.id.GainerByPercent;
      RecyclerView GainerByPercent = ViewBindings.findChildViewById(rootView, id);
      if (GainerByPercent == null) {
        break missingId;
      }

      id = R.id.GainerByPrice;
      RecyclerView GainerByPrice = ViewBindings.findChildViewById(rootView, id);
      if (GainerByPrice == null) {
        break missingId;
      }

      id = R.id.gainerPercent;
      // Likewise the gainerPercent view must be an AppCompatButton.
      AppCompatButton gainerPercent = ViewBindings.findChildViewById(rootView, id);
      if (gainerPercent == null) {
        break missingId;
      }

      id = R.id.gainerPrice;
      AppCompatButton gainerPrice = ViewBindings.findChildViewById(rootView, id);
      if (gainerPrice == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutGainersBinding((LinearLayout) rootView, GainerByPercent, GainerByPrice,
          gainerPercent, gainerPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
