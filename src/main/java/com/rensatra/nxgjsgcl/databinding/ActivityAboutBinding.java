/*
 * Inflates the activity_about layout and holds its RelativeLayout root and seven child views in
 * typed final fields. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order and passes them to the private constructor. The first id that is not found stops the
 * lookups and raises a NullPointerException that names that id's resource name.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as a RelativeLayout because bind casts the layout root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutHeader;

  @NonNull
  public final TextView aboutHeader1;

  @NonNull
  public final TextView aboutHeader2;

  @NonNull
  public final TextView allRightsReserved;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final LinearLayout llcatlyst;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutHeader,
      @NonNull TextView aboutHeader1, @NonNull TextView aboutHeader2,
      @NonNull TextView allRightsReserved, @NonNull ImageButton backBtn,
      @NonNull RelativeLayout bar, @NonNull LinearLayout llcatlyst) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.aboutHeader1 = aboutHeader1;
    this.aboutHeader2 = aboutHeader2;
    this.allRightsReserved = allRightsReserved;
    this.backBtn = backBtn;
    this.bar = bar;
    this.llcatlyst = llcatlyst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root rather than the parent,
    // and bind always gets the root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides which id the error reports: if both aboutHeader and bar are missing,
    // only aboutHeader is named.
    missingId: {
      id = R.id.aboutHeader;
      ImageView aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.aboutHeader1;
      TextView aboutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader1 == null) {
        break missingId;
      }

      id = R.id.aboutHeader2;
      TextView aboutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader2 == null) {
        break missingId;
      }

      id = R.id.allRightsReserved;
      TextView allRightsReserved = ViewBindings.findChildViewById(rootView, id);
      if (allRightsReserved == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.llcatlyst;
      LinearLayout llcatlyst = ViewBindings.findChildViewById(rootView, id);
      if (llcatlyst == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutHeader, aboutHeader1,
          aboutHeader2, allRightsReserved, backBtn, bar, llcatlyst);
    }
    // Turns the numeric id into its resource name, in the package:id/name form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
