/*
 * Binds the listitem_indices layout, a CardView root, to twenty-two typed fields. These are the
 * root again as crdlayout, an ImageView, TextView and AutoResizeTextView fields named for high,
 * low, index, value and volume, and four RelativeLayout rows. The inflate overloads create the
 * tree and call bind, which casts the root first and then resolves twenty-one children by id in a
 * fixed order. The first id that cannot be found ends the lookups and is reported in a
 * NullPointerException. Otherwise the private constructor stores every view, and the binding keeps
 * no further state.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;

public final class ListitemIndicesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so crdlayout and getRoot() always return the same CardView.
   */
  @NonNull
  public final CardView crdlayout;

  @NonNull
  public final ImageView highLowArrow;

  /**
   * Each field's declared type must match the view class the layout uses for its id.
   * findChildViewById returns the found view typed to whatever variable receives it, so a mismatch
   * compiles and fails at runtime with ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView mainHigh;

  @NonNull
  public final AutoResizeTextView mainHighChange;

  @NonNull
  public final TextView mainHighChangePercentage;

  @NonNull
  public final TextView mainHighText;

  @NonNull
  public final AutoResizeTextView mainIndex;

  @NonNull
  public final AutoResizeTextView mainIndexChange;

  @NonNull
  public final TextView mainIndexChangePercentage;

  @NonNull
  public final AutoResizeTextView mainIndexName;

  @NonNull
  public final AutoResizeTextView mainLow;

  @NonNull
  public final AutoResizeTextView mainLowChange;

  @NonNull
  public final TextView mainLowChangePercentage;

  @NonNull
  public final TextView mainLowText;

  @NonNull
  public final TextView mainValue;

  @NonNull
  public final TextView mainValueText;

  @NonNull
  public final TextView mainVolume;

  @NonNull
  public final TextView mainVolumeText;

  /**
   * row1 through row4 are looked up last, so a layout missing a row is reported only after all the
   * text views were found.
   */
  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  /**
   * Twenty-three positional arguments, many sharing a type. The call in bind must list them in
   * exactly this order, since a swap between two TextViews still compiles.
   */
  private ListitemIndicesBinding(@NonNull CardView rootView, @NonNull CardView crdlayout,
      @NonNull ImageView highLowArrow, @NonNull AutoResizeTextView mainHigh,
      @NonNull AutoResizeTextView mainHighChange, @NonNull TextView mainHighChangePercentage,
      @NonNull TextView mainHighText, @NonNull AutoResizeTextView mainIndex,
      @NonNull AutoResizeTextView mainIndexChange, @NonNull TextView mainIndexChangePercentage,
      @NonNull AutoResizeTextView mainIndexName, @NonNull AutoResizeTextView mainLow,
      @NonNull AutoResizeTextView mainLowChange, @NonNull TextView mainLowChangePercentage,
      @NonNull TextView mainLowText, @NonNull TextView mainValue, @NonNull TextView mainValueText,
      @NonNull TextView mainVolume, @NonNull TextView mainVolumeText, @NonNull RelativeLayout row1,
      @NonNull RelativeLayout row2, @NonNull RelativeLayout row3, @NonNull RelativeLayout row4) {
    this.rootView = rootView;
    this.crdlayout = crdlayout;
    this.highLowArrow = highLowArrow;
    this.mainHigh = mainHigh;
    this.mainHighChange = mainHighChange;
    this.mainHighChangePercentage = mainHighChangePercentage;
    this.mainHighText = mainHighText;
    this.mainIndex = mainIndex;
    this.mainIndexChange = mainIndexChange;
    this.mainIndexChangePercentage = mainIndexChangePercentage;
    this.mainIndexName = mainIndexName;
    this.mainLow = mainLow;
    this.mainLowChange = mainLowChange;
    this.mainLowChangePercentage = mainLowChangePercentage;
    this.mainLowText = mainLowText;
    this.mainValue = mainValue;
    this.mainValueText = mainValueText;
    this.mainVolume = mainVolume;
    this.mainVolumeText = mainVolumeText;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and remains detached from any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the CardView root, which bind needs.
    // Attaching, if asked for, is done with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_indices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemIndicesBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once the labeled block is left by break, it names the
    // view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException at once and no id is ever checked. crdlayout is taken from the root
      // rather than searched for.
      CardView crdlayout = (CardView) rootView;
      id = R.id.highLowArrow;
      // findChildViewById looks below rootView and gives null on a miss. Each miss jumps past the
      // constructor call to the error path.
      ImageView highLowArrow = ViewBindings.findChildViewById(rootView, id);
      if (highLowArrow == null) {
        break missingId;
      }

      id = R.id.mainHigh;
      AutoResizeTextView mainHigh = ViewBindings.findChildViewById(rootView, id);
      if (mainHigh == null) {
        break missingId;
      }

      id = R.id.mainHighChange;
      AutoResizeTextView mainHighChange = ViewBindings.findChildViewById(rootView, id);
      if (mainHighChange == null) {
        break missingId;
      }

      id = R.id.mainHighChangePercentage;
      TextView mainHighChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (mainHighChangePercentage == null) {
        break missingId;
      }

      id = R.id.mainHighText;
      TextView mainHighText = ViewBindings.findChildViewById(rootView, id);
      if (mainHighText == null) {
        break missingId;
      }

      id = R.id.mainIndex;
      AutoResizeTextView mainIndex = ViewBindings.findChildViewById(rootView, id);
      if (mainIndex == null) {
        break missingId;
      }

      id = R.id.mainIndexChange;
      AutoResizeTextView mainIndexChange = ViewBindings.findChildViewById(rootView, id);
      if (mainIndexChange == null) {
        break missingId;
      }

      id = R.id.mainIndexChangePercentage;
      TextView mainIndexChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (mainIndexChangePercentage == null) {
        break missingId;
      }

      id = R.id.mainIndexName;
      AutoResizeTextView mainIndexName = ViewBindings.findChildViewById(rootView, id);
      if (mainIndexName == null) {
        break missingId;
      }

      id = R.id.mainLow;
      AutoResizeTextView mainLow = ViewBindings.findChildViewById(rootView, id);
      if (mainLow == null) {
        break missingId;
      }

      id = R.id.mainLowChange;
      AutoResizeTextView mainLowChange = ViewBindings.findChildViewById(rootView, id);
      if (mainLowChange == null) {
        break missingId;
      }

      id = R.id.mainLowChangePercentage;
      TextView mainLowChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (mainLowChangePercentage == null) {
        break missingId;
      }

      id = R.id.mainLowText;
      TextView mainLowText = ViewBindings.findChildViewById(rootView, id);
      if (mainLowText == null) {
        break missingId;
      }

      id = R.id.mainValue;
      TextView mainValue = ViewBindings.findChildViewById(rootView, id);
      if (mainValue == null) {
        break missingId;
      }

      id = R.id.mainValueText;
      TextView mainValueText = ViewBindings.findChildViewById(rootView, id);
      if (mainValueText == null) {
        break missingId;
      }

      id = R.id.mainVolume;
      TextView mainVolume = ViewBindings.findChildViewById(rootView, id);
      if (mainVolume == null) {
        break missingId;
      }

      id = R.id.mainVolumeText;
      TextView mainVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (mainVolumeText == null) {
        break missingId;
      }

      id = R.id.row1;
      RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      RelativeLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; rootView and crdlayout are the
      // same object here.
      return new ListitemIndicesBinding((CardView) rootView, crdlayout, highLowArrow, mainHigh,
          mainHighChange, mainHighChangePercentage, mainHighText, mainIndex, mainIndexChange,
          mainIndexChangePercentage, mainIndexName, mainLow, mainLowChange, mainLowChangePercentage,
          mainLowText, mainValue, mainValueText, mainVolume, mainVolumeText, row1, row2, row3,
          row4);
    }
    // Example: a layout lacking row3 passes every earlier lookup, leaves id at R.id.row3 and
    // produces a message ending in package:id/row3.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals a missing view by throwing, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
