/*
 * Wraps layout_cash, exposing two text fields, cash flow per share and cash per share, found
 * inside a ConstraintLayout root. Inflating and binding share the same final step: bind builds the
 * object only if both fields exist.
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

public final class LayoutCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names start with an uppercase letter because they match the view IDs that bind looks
   * up.
   */
  @NonNull
  public final TextView CashFlowPerShare;

  @NonNull
  public final TextView CashPerShare;

  /**
   * Private; reached only from bind once both views were found.
   */
  private LayoutCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CashFlowPerShare, @NonNull TextView CashPerShare) {
    this.rootView = rootView;
    this.CashFlowPerShare = CashFlowPerShare;
    this.CashPerShare = CashPerShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashBinding bind(@NonNull View rootView) {
    int id;
    // CashFlowPerShare is checked before CashPerShare, so when both are absent the exception names
    // CashFlowPerShare.
    missingId: {
      id = R.id.CashFlowPerShare;
      TextView CashFlowPerShare = ViewBindings.findChildViewById(rootView, id);
      if (CashFlowPerShare == null) {
        break missingId;
      }

      id = R.id.CashPerShare;
      TextView CashPerShare = ViewBindings.findChildViewById(rootView, id);
      if (CashPerShare == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutCashBinding((ConstraintLayout) rootView, CashFlowPerShare, CashPerShare);
    }
    // Converts the last tried ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
