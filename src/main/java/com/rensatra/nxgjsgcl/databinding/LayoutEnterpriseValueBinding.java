/*
 * Gives typed access to the six TextViews of the layout_enterprise_value layout, whose root is a
 * ConstraintLayout. Either inflate method builds the view tree and passes it to bind. bind finds
 * each child by ID and then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing ID. Callers then read the public final fields and
 * getRoot, which never change after construction.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutEnterpriseValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EVperShare;

  @NonNull
  public final TextView EVtoEBITDA;

  @NonNull
  public final TextView EVtoSales;

  @NonNull
  public final TextView EnterpriseValue;

  @NonNull
  public final TextView ExpEVtoSales;

  @NonNull
  public final TextView MarketCapitalization;

  /**
   * Private, so bind is the only place an instance is made, and bind passes each child only after
   * checking it is non-null.
   */
  private LayoutEnterpriseValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EVperShare, @NonNull TextView EVtoEBITDA, @NonNull TextView EVtoSales,
      @NonNull TextView EnterpriseValue, @NonNull TextView ExpEVtoSales,
      @NonNull TextView MarketCapitalization) {
    this.rootView = rootView;
    this.EVperShare = EVperShare;
    this.EVtoEBITDA = EVtoEBITDA;
    this.EVtoSales = EVtoSales;
    this.EnterpriseValue = EnterpriseValue;
    this.ExpEVtoSales = ExpEVtoSales;
    this.MarketCapitalization = MarketCapitalization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterpriseValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterpriseValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs, instead of the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_enterprise_value, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterpriseValueBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.EVperShare;
      TextView EVperShare = ViewBindings.findChildViewById(rootView, id);
      if (EVperShare == null) {
        break missingId;
      }

      id = R.id.EVtoEBITDA;
      TextView EVtoEBITDA = ViewBindings.findChildViewById(rootView, id);
      if (EVtoEBITDA == null) {
        break missingId;
      }

      id = R.id.EVtoSales;
      TextView EVtoSales = ViewBindings.findChildViewById(rootView, id);
      if (EVtoSales == null) {
        break missingId;
      }

      id = R.id.EnterpriseValue;
      TextView EnterpriseValue = ViewBindings.findChildViewById(rootView, id);
      if (EnterpriseValue == null) {
        break missingId;
      }

      id = R.id.ExpEVtoSales;
      TextView ExpEVtoSales = ViewBindings.findChildViewById(rootView, id);
      if (ExpEVtoSales == null) {
        break missingId;
      }

      id = R.id.MarketCapitalization;
      TextView MarketCapitalization = ViewBindings.findChildViewById(rootView, id);
      if (MarketCapitalization == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutEnterpriseValueBinding((ConstraintLayout) rootView, EVperShare, EVtoEBITDA,
          EVtoSales, EnterpriseValue, ExpEVtoSales, MarketCapitalization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
