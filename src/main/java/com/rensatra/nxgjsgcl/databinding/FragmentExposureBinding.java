/*
 * Holds typed references for the fragment_exposure layout. Its LinearLayout root contains a
 * TextInputLayout, a nested LinearLayout, a ScrollView, an InstantAutoComplete and a
 * SwipeRefreshLayout. Both inflate overloads create the tree and hand its root to bind. bind finds
 * each child by id in a fixed order and builds the holder only if all five are found; otherwise it
 * reports the first absent id in a NullPointerException.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.InstantAutoComplete;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentExposureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named TextInputLayout, the same as its type. In bind, the local variable of that
   * name is declared with the type and then used as a value, and Java keeps the two meanings
   * apart.
   */
  @NonNull
  public final TextInputLayout TextInputLayout;

  /**
   * Found among the descendants of the root, so it is a different view from the root LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final InstantAutoComplete spinnerAccount;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentExposureBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout TextInputLayout, @NonNull LinearLayout linearMain,
      @NonNull ScrollView scrollView, @NonNull InstantAutoComplete spinnerAccount,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.TextInputLayout = TextInputLayout;
    this.linearMain = linearMain;
    this.scrollView = scrollView;
    this.spinnerAccount = spinnerAccount;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExposureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exposure, parent, false);
    // The root is attached only here, after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExposureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.TextInputLayout;
      TextInputLayout TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayout == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerAccount;
      InstantAutoComplete spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the rootView field's type. A tree whose root is another
      // view type fails here, after all five lookups have succeeded.
      return new FragmentExposureBinding((LinearLayout) rootView, TextInputLayout, linearMain,
          scrollView, spinnerAccount, swipeRefreshLayout);
    }
    // For a missing spinnerAccount, for example, id still holds R.id.spinnerAccount, and the
    // message ends with id/spinnerAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
