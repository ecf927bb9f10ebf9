/*
 * Inflates or wraps R.layout.fragment_open_positions, whose root must be a LinearLayout. It
 * exposes the root through the public linearLayout field and three descendants found by ID. Both
 * inflate overloads delegate to bind, which checks the lookups in order and only calls the private
 * constructor when all succeed. If a lookup fails, it throws with the first missing ID's resource
 * name.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.InstantAutoComplete;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOpenPositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout TextInputLayout;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final InstantAutoComplete spinnerAccount;

  private FragmentOpenPositionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout TextInputLayout, @NonNull LinearLayout linearLayout,
      @NonNull ListView listView, @NonNull InstantAutoComplete spinnerAccount) {
    this.rootView = rootView;
    this.TextInputLayout = TextInputLayout;
    this.linearLayout = linearLayout;
    this.listView = listView;
    this.spinnerAccount = spinnerAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_open_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenPositionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below, and id still names the failed view because it is
    // set just before each lookup.
    missingId: {
      id = R.id.TextInputLayout;
      TextInputLayout TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayout == null) {
        break missingId;
      }

      // The root is not matched by a child lookup, so it is cast directly. The cast comes after
      // the TextInputLayout check and before listView, so a wrong root type throws
      // ClassCastException only once TextInputLayout has been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.spinnerAccount;
      InstantAutoComplete spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      return new FragmentOpenPositionsBinding((LinearLayout) rootView, TextInputLayout, linearLayout,
          listView, spinnerAccount);
    }
    // Only reached through a break from the labelled block, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
