/*
 * Inflates or wraps the layout_top_executives tree and keeps its LinearLayout root and three
 * TextViews as public final fields. The inflate overloads create the tree and hand it to bind.
 * bind looks up the three ids in order and either builds the binding or throws naming the first id
 * not found.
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

public final class LayoutTopExecutivesBinding implements ViewBinding {
  /**
   * The view given to bind; the three TextViews were found beneath it, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAuditor;

  @NonNull
  public final TextView txtCEO;

  @NonNull
  public final TextView txtRegistrar;

  private LayoutTopExecutivesBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAuditor,
      @NonNull TextView txtCEO, @NonNull TextView txtRegistrar) {
    this.rootView = rootView;
    this.txtAuditor = txtAuditor;
    this.txtCEO = txtCEO;
    this.txtRegistrar = txtRegistrar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopExecutivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopExecutivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to addView below; parent, if given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_top_executives, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopExecutivesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.txtAuditor;
      // With txtAuditor present and txtCEO missing, the block is left at the second check with id
      // set to R.id.txtCEO.
      TextView txtAuditor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuditor == null) {
        break missingId;
      }

      id = R.id.txtCEO;
      TextView txtCEO = ViewBindings.findChildViewById(rootView, id);
      if (txtCEO == null) {
        break missingId;
      }

      id = R.id.txtRegistrar;
      TextView txtRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new LayoutTopExecutivesBinding((LinearLayout) rootView, txtAuditor, txtCEO,
          txtRegistrar);
    }
    // Converts the id that stopped the block into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
