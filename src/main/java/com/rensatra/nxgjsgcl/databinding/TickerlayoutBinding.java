/*
 * Binds the three TextViews of the tickerlayout resource to fields, so callers can set them
 * directly. inflate builds the tree and delegates to bind. bind finds indexName, indexVal and
 * indexchange in that order and throws on the first that is missing.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class TickerlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexName;

  @NonNull
  public final TextView indexVal;

  @NonNull
  public final TextView indexchange;

  private TickerlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView indexName,
      @NonNull TextView indexVal, @NonNull TextView indexchange) {
    this.rootView = rootView;
    this.indexName = indexName;
    this.indexVal = indexVal;
    this.indexchange = indexchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TickerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout root, then adds the root itself. A
    // null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.tickerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all three lookups succeed. A root of another type
   * with every child present therefore gives a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static TickerlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indexName;
      TextView indexName = ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }

      id = R.id.indexVal;
      TextView indexVal = ViewBindings.findChildViewById(rootView, id);
      if (indexVal == null) {
        break missingId;
      }

      id = R.id.indexchange;
      TextView indexchange = ViewBindings.findChildViewById(rootView, id);
      if (indexchange == null) {
        break missingId;
      }

      return new TickerlayoutBinding((LinearLayout) rootView, indexName, indexVal, indexchange);
    }
    // Converts the last id tried into its resource name for the exception message. For example, a
    // layout lacking indexVal reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
