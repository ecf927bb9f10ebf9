/*
 * Binds one row of the statement list, a vertical LinearLayout holding request and approval
 * amounts, dates, mode, method, status and serial views grouped in several RelativeLayout rows.
 * inflate creates the row from R.layout.statement_list_item and passes it to bind. bind resolves
 * all the required children by ID, stopping at the first one missing, and the private constructor
 * stores them in final fields. A caller such as a list adapter can then set text on the fields
 * directly each time the row is reused.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;

public final class StatementListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is also the value of itemlinearLayout, because bind takes that field
   * from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeTextView amountApproved;

  @NonNull
  public final AutoResizeTextView amountRequested;

  @NonNull
  public final TextView appAmount;

  @NonNull
  public final AutoResizeTextView dateRequested;

  @NonNull
  public final TextView homeMarketName;

  /**
   * Not a separate child: it is the root LinearLayout itself, so it shares padding, background and
   * visibility with the whole row.
   */
  @NonNull
  public final LinearLayout itemlinearLayout;

  @NonNull
  public final TextView method;

  @NonNull
  public final AutoResizeTextView mode;

  @NonNull
  public final TextView reqAmoun;

  @NonNull
  public final AutoResizeTextView reqDate;

  @NonNull
  public final TextView reqStatus;

  @NonNull
  public final RelativeLayout rw1;

  @NonNull
  public final RelativeLayout rw3;

  @NonNull
  public final RelativeLayout rw4;

  @NonNull
  public final AutoResizeTextView serial;

  @NonNull
  public final TextView statementCross;

  @NonNull
  public final AutoResizeTextView status;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found
   * non-null.
   */
  private StatementListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeTextView amountApproved, @NonNull AutoResizeTextView amountRequested,
      @NonNull TextView appAmount, @NonNull AutoResizeTextView dateRequested,
      @NonNull TextView homeMarketName, @NonNull LinearLayout itemlinearLayout,
      @NonNull TextView method, @NonNull AutoResizeTextView mode, @NonNull TextView reqAmoun,
      @NonNull AutoResizeTextView reqDate, @NonNull TextView reqStatus, @NonNull RelativeLayout rw1,
      @NonNull RelativeLayout rw3, @NonNull RelativeLayout rw4, @NonNull AutoResizeTextView serial,
      @NonNull TextView statementCross, @NonNull AutoResizeTextView status) {
    this.rootView = rootView;
    this.amountApproved = amountApproved;
    this.amountRequested = amountRequested;
    this.appAmount = appAmount;
    this.dateRequested = dateRequested;
    this.homeMarketName = homeMarketName;
    this.itemlinearLayout = itemlinearLayout;
    this.method = method;
    this.mode = mode;
    this.reqAmoun = reqAmoun;
    this.reqDate = reqDate;
    this.reqStatus = reqStatus;
    this.rw1 = rw1;
    this.rw3 = rw3;
    this.rw4 = rw4;
    this.serial = serial;
    this.statementCross = statementCross;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here returns the inflated row itself while still taking layout params from the
    // parent. When attachToParent is true the row is added by hand, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.statement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies exactly which view was
    // absent.
    int id;
    // The first null lookup exits this block, skipping the constructor call and reaching the
    // exception. Order matters: with both rw1 and status missing, the message names rw1, because
    // rw1 is checked first.
    missingId: {
      id = R.id.amountApproved;
      AutoResizeTextView amountApproved = ViewBindings.findChildViewById(rootView, id);
      if (amountApproved == null) {
        break missingId;
      }

      id = R.id.amountRequested;
      AutoResizeTextView amountRequested = ViewBindings.findChildViewById(rootView, id);
      if (amountRequested == null) {
        break missingId;
      }

      id = R.id.appAmount;
      TextView appAmount = ViewBindings.findChildViewById(rootView, id);
      if (appAmount == null) {
        break missingId;
      }

      id = R.id.dateRequested;
      AutoResizeTextView dateRequested = ViewBindings.findChildViewById(rootView, id);
      if (dateRequested == null) {
        break missingId;
      }

      id = R.id.homeMarketName;
      TextView homeMarketName = ViewBindings.findChildViewById(rootView, id);
      if (homeMarketName == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException after the first five views were found, not before.
      LinearLayout itemlinearLayout = (LinearLayout) rootView;

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.mode;
      AutoResizeTextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.reqAmoun;
      TextView reqAmoun = ViewBindings.findChildViewById(rootView, id);
      if (reqAmoun == null) {
        break missingId;
      }

      id = R.id.reqDate;
      AutoResizeTextView reqDate = ViewBindings.findChildViewById(rootView, id);
      if (reqDate == null) {
        break missingId;
      }

      id = R.id.reqStatus;
      TextView reqStatus = ViewBindings.findChildViewById(rootView, id);
      if (reqStatus == null) {
        break missingId;
      }

      id = R.id.rw1;
      // The row containers are required like the text views; a layout without rw1, rw3 or rw4
      // fails binding even though no text is set on them.
      RelativeLayout rw1 = ViewBindings.findChildViewById(rootView, id);
      if (rw1 == null) {
        break missingId;
      }

      id = R.id.rw3;
      RelativeLayout rw3 = ViewBindings.findChildViewById(rootView, id);
      if (rw3 == null) {
        break missingId;
      }

      id = R.id.rw4;
      RelativeLayout rw4 = ViewBindings.findChildViewById(rootView, id);
      if (rw4 == null) {
        break missingId;
      }

      id = R.id.serial;
      AutoResizeTextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.statementCross;
      TextView statementCross = ViewBindings.findChildViewById(rootView, id);
      if (statementCross == null) {
        break missingId;
      }

      id = R.id.status;
      AutoResizeTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new StatementListItemBinding((LinearLayout) rootView, amountApproved,
          amountRequested, appAmount, dateRequested, homeMarketName, itemlinearLayout, method,
          mode, reqAmoun, reqDate, reqStatus, rw1, rw3, rw4, serial, statementCross, status
      );
    }
    // getResourceName maps the ID to "package:id/name", so, for example, a missing reqStatus
    // yields a message ending in "id/reqStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
