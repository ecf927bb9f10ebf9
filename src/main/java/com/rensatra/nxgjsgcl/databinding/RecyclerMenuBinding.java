/*
 * Binds the recycler_menu layout, whose ConstraintLayout root doubles as the container field. The
 * inflate overloads inflate the layout and hand its root to bind. bind casts the root first, then
 * looks up deleteItem and three LinearLayouts in order. It throws NullPointerException naming the
 * first one absent, or returns a binding with every field set.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

/**
 * Instances are built only by bind, so container and getRoot() always hold the same object.
 */
public final class RecyclerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id; bind assigns it the root itself, so changes made through container also apply
   * to getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * container and rootView receive the same reference from bind.
   */
  private RecyclerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView deleteItem,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.container = container;
    this.deleteItem = deleteItem;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the check below so the returned view is the layout root,
    // not parent.
    View root = inflater.inflate(R.layout.recycler_menu, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type throws
   * ClassCastException before any child is searched.
   */
  @NonNull
  public static RecyclerMenuBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup leaves id naming that view and jumps past the return to the throw.
    missingId: {
      id = R.id.deleteItem;
      // The cast to ImageView is applied at assignment, so a view with this id of another class
      // raises ClassCastException.
      ImageView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in container.
      return new RecyclerMenuBinding((ConstraintLayout) rootView, container, deleteItem,
          linearLayout, linearLayout2, linearLayout4);
    }
    // Example: if linearLayout2 is missing, deleteItem and linearLayout pass first, and the
    // message ends in ":id/linearLayout2"; linearLayout4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
