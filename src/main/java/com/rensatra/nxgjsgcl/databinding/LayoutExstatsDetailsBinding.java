/*
 * Exposes the single RecyclerView of the layout_exstats_details layout together with its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which fails with a
 * NullPointerException naming the list's ID if it is absent.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutExstatsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView exStatsDetailsList;

  private LayoutExstatsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView exStatsDetailsList) {
    this.rootView = rootView;
    this.exStatsDetailsList = exStatsDetailsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExstatsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExstatsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the layout's own root comes back. The
    // parent, when given, only supplies layout params, and addView below attaches the root when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_exstats_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExstatsDetailsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.exStatsDetailsList;
      // A view with this ID that is not a RecyclerView throws ClassCastException on assignment.
      RecyclerView exStatsDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (exStatsDetailsList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutExstatsDetailsBinding((ConstraintLayout) rootView, exStatsDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
