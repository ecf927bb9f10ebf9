/*
 * Holds typed references to the views of the outstanding_log_listitem_updated layout, so callers
 * can read and set them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads, which pass the new root to bind, or hands an already inflated root
 * straight to bind. bind looks up fourteen child views in a fixed order and stops at the first one
 * that is absent, throwing with its resource name. If all are present, it passes them to the
 * private constructor. The root must be a ConstraintLayout for the final cast in bind to succeed.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view found in the same tree as getRoot().
 */
public final class OutstandingLogListitemUpdatedBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type, which is
   * narrower than the View the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionBg;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView cardv;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView orderTypeIcon;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtBuyTotal;

  @NonNull
  public final TextView txtHouseOrderNo;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtRemainingandTotal;

  @NonNull
  public final TextView txtScrip;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtValue;

  /**
   * Only stores references; all checking happens in bind before this runs, so bind never passes a
   * null here.
   */
  private OutstandingLogListitemUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionBg, @NonNull TextView btnCancel, @NonNull CardView cardv,
      @NonNull LinearLayout firstLayout, @NonNull TextView orderTypeIcon,
      @NonNull TextView txtAction, @NonNull TextView txtBuyTotal,
      @NonNull TextView txtHouseOrderNo, @NonNull TextView txtMarket, @NonNull TextView txtOrderNo,
      @NonNull TextView txtRemainingandTotal, @NonNull TextView txtScrip, @NonNull TextView txtTime,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.actionBg = actionBg;
    this.btnCancel = btnCancel;
    this.cardv = cardv;
    this.firstLayout = firstLayout;
    this.orderTypeIcon = orderTypeIcon;
    this.txtAction = txtAction;
    this.txtBuyTotal = txtBuyTotal;
    this.txtHouseOrderNo = txtHouseOrderNo;
    this.txtMarket = txtMarket;
    this.txtOrderNo = txtOrderNo;
    this.txtRemainingandTotal = txtRemainingandTotal;
    this.txtScrip = txtScrip;
    this.txtTime = txtTime;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root have no container to build
   * LayoutParams from; use the three-argument form when the view will sit inside a list or other
   * parent.
   */
  @NonNull
  public static OutstandingLogListitemUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstandingLogListitemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its LayoutParams are built from the XML, but attaching is always false
    // here, so the inflater returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.outstanding_log_listitem_updated, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstandingLogListitemUpdatedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block past the return and lands on the throw
    // below, with id still holding the view that was not found.
    missingId: {
      id = R.id.action_bg;
      // findChildViewById searches below rootView, and its result is cast to the declared type, so
      // a view with this id but of another class fails with ClassCastException rather than
      // reaching the throw.
      CardView actionBg = ViewBindings.findChildViewById(rootView, id);
      if (actionBg == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cardv;
      CardView cardv = ViewBindings.findChildViewById(rootView, id);
      if (cardv == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeIcon;
      TextView orderTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIcon == null) {
        break missingId;
      }

      id = R.id.txtAction;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtBuyTotal;
      TextView txtBuyTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTotal == null) {
        break missingId;
      }

      id = R.id.txtHouseOrderNo;
      TextView txtHouseOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtHouseOrderNo == null) {
        break missingId;
      }

      id = R.id.txtMarket;
      TextView txtMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtMarket == null) {
        break missingId;
      }

      id = R.id.txtOrderNo;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txtRemainingandTotal;
      TextView txtRemainingandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingandTotal == null) {
        break missingId;
      }

      id = R.id.txtScrip;
      TextView txtScrip = ViewBindings.findChildViewById(rootView, id);
      if (txtScrip == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Cast only after every lookup succeeds, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new OutstandingLogListitemUpdatedBinding((ConstraintLayout) rootView, actionBg,
          btnCancel, cardv, firstLayout, orderTypeIcon, txtAction, txtBuyTotal, txtHouseOrderNo,
          txtMarket, txtOrderNo, txtRemainingandTotal, txtScrip, txtTime, txtValue);
    }
    // Example: if txtMarket is absent, the nine lookups before it pass, id equals R.id.txtMarket
    // at the break, and the message reads "Missing required view with ID: <package>:id/txtMarket".
    // Only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
