/*
 * Binds layout_base_bottomsheet, whose only tracked view is the root ConstraintLayout itself, so
 * bind performs no child lookups. The root is typed as a ConstraintLayout and offered both through
 * getRoot and through a public field.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensatra.nxgjsgcl.R;

public final class LayoutBaseBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  private LayoutBaseBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_base_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBottomsheetBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard. A null root raises
    // NullPointerException with the message rootView, instead of yielding a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another view type.
    ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

    return new LayoutBaseBottomsheetBinding((ConstraintLayout) rootView, bottomSheetLayout);
  }
}
