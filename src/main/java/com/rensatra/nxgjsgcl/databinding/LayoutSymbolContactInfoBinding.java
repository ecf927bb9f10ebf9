/*
 * Inflates or wraps the layout_symbol_contact_info tree. It keeps its LinearLayout root, five
 * TextViews, two ToggleButtons and a nested LinearLayout as public final fields. The inflate
 * overloads build the tree and pass it to bind. bind finds the eight children by id in a fixed
 * order and either returns the binding or throws for the first one absent, so a returned binding
 * has every field set.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutSymbolContactInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps the capitalized spelling of its id, R.id.CompanyDescription.
   */
  @NonNull
  public final TextView CompanyDescription;

  @NonNull
  public final ToggleButton contactBtn;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final ToggleButton descriptionBtn;

  /**
   * R.id constants are shared across the app, so this and LayoutSolvencyBinding both look up the
   * same R.id.heading value, each within its own tree.
   */
  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtWeb;

  private LayoutSymbolContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CompanyDescription, @NonNull ToggleButton contactBtn,
      @NonNull LinearLayout contactLayout, @NonNull ToggleButton descriptionBtn,
      @NonNull TextView heading, @NonNull TextView phoneNumber, @NonNull TextView txtAddress,
      @NonNull TextView txtWeb) {
    this.rootView = rootView;
    this.CompanyDescription = CompanyDescription;
    this.contactBtn = contactBtn;
    this.contactLayout = contactLayout;
    this.descriptionBtn = descriptionBtn;
    this.heading = heading;
    this.phoneNumber = phoneNumber;
    this.txtAddress = txtAddress;
    this.txtWeb = txtWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymbolContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymbolContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, leaving any attaching to the addView call below.
    View root = inflater.inflate(R.layout.layout_symbol_contact_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymbolContactInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.CompanyDescription;
      TextView CompanyDescription = ViewBindings.findChildViewById(rootView, id);
      if (CompanyDescription == null) {
        break missingId;
      }

      id = R.id.contactBtn;
      // If contactBtn and txtWeb are both missing, the block is left here with id at
      // R.id.contactBtn, so txtWeb is never checked or reported.
      ToggleButton contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.descriptionBtn;
      ToggleButton descriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtWeb;
      TextView txtWeb = ViewBindings.findChildViewById(rootView, id);
      if (txtWeb == null) {
        break missingId;
      }

      // After all eight lookups succeed, a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new LayoutSymbolContactInfoBinding((LinearLayout) rootView, CompanyDescription,
          contactBtn, contactLayout, descriptionBtn, heading, phoneNumber, txtAddress, txtWeb);
    }
    // Full resource name of the id that stopped the block, used as the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
