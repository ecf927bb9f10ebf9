/*
 * Inflates or wraps the R.layout.fragment_logs_common view tree and looks up seven descendant
 * views by ID, storing them in public final fields; the LinearLayout root is kept privately and
 * returned by getRoot. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. An instance therefore exists only when every lookup succeeded. Callers can
 * either inflate new views or pass bind a root that is already inflated, and the fields then stay
 * fixed for the life of the object.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.InstantAutoComplete;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLogsCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout TextInputLayout;

  @NonNull
  public final RecyclerView activityLogList;

  @NonNull
  public final AutoCompleteTextView autoCompleteScrip;

  /**
   * Found as a descendant through R.id.linearLayout, so it is a separate view from the
   * LinearLayout root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final InstantAutoComplete spinnerAccount;

  @NonNull
  public final AppCompatSpinner spinnerType;

  @NonNull
  public final AppCompatTextView txtRecordCount;

  private FragmentLogsCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout TextInputLayout, @NonNull RecyclerView activityLogList,
      @NonNull AutoCompleteTextView autoCompleteScrip, @NonNull LinearLayout linearLayout,
      @NonNull InstantAutoComplete spinnerAccount, @NonNull AppCompatSpinner spinnerType,
      @NonNull AppCompatTextView txtRecordCount) {
    this.rootView = rootView;
    this.TextInputLayout = TextInputLayout;
    this.activityLogList = activityLogList;
    this.autoCompleteScrip = autoCompleteScrip;
    this.linearLayout = linearLayout;
    this.spinnerAccount = spinnerAccount;
    this.spinnerType = spinnerType;
    this.txtRecordCount = txtRecordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new root detached and without layout
    // params taken from a parent, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the View returned is the layout
    // root itself and not the parent; a non-null parent only supplies layout params here. When
    // attachToParent is true the parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_logs_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogsCommonBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, landing on the
    // throw with id still holding the ID that failed. Lookups run in field order, so when several
    // views are missing only the first in this order is reported.
    missingId: {
      id = R.id.TextInputLayout;
      TextInputLayout TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayout == null) {
        break missingId;
      }

      id = R.id.activityLogList;
      RecyclerView activityLogList = ViewBindings.findChildViewById(rootView, id);
      if (activityLogList == null) {
        break missingId;
      }

      id = R.id.autoCompleteScrip;
      AutoCompleteTextView autoCompleteScrip = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteScrip == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.spinnerAccount;
      InstantAutoComplete spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      AppCompatSpinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.txtRecordCount;
      AppCompatTextView txtRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordCount == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentLogsCommonBinding((LinearLayout) rootView, TextInputLayout,
          activityLogList, autoCompleteScrip, linearLayout, spinnerAccount, spinnerType,
          txtRecordCount);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message names the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
