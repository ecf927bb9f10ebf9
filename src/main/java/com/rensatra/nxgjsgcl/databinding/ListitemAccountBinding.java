/*
 * Binds the listitem_account layout, whose root is a LinearLayout, to typed fields for two
 * TextViews, an ImageView and two nested LinearLayouts. The inflate overloads create the tree and
 * delegate to bind. bind finds each child by id and fails with a NullPointerException naming the
 * first id it cannot find.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ListitemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accName;

  @NonNull
  public final TextView accNo;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  private ListitemAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView accName,
      @NonNull TextView accNo, @NonNull ImageView check, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2) {
    this.rootView = rootView;
    this.accName = accName;
    this.accNo = accNo;
    this.check = check;
    this.ll1 = ll1;
    this.ll2 = ll2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done by hand so that bind always gets the inflated
    // root itself. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.listitem_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAccountBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id, which is the missing one once the block is left by break.
    int id;
    missingId: {
      id = R.id.accName;
      TextView accName = ViewBindings.findChildViewById(rootView, id);
      if (accName == null) {
        break missingId;
      }

      id = R.id.accNo;
      TextView accNo = ViewBindings.findChildViewById(rootView, id);
      if (accNo == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast then requires the root to be a
      // LinearLayout.
      return new ListitemAccountBinding((LinearLayout) rootView, accName, accNo, check, ll1, ll2);
    }
    // Example: a layout without check leaves id at R.id.check, so the message ends in
    // package:id/check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
