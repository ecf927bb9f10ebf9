/*
 * Binds the profile screen layout, a FrameLayout root holding a scroll view, a parent LinearLayout
 * and an included contact-details section. bind finds the include's root by id and wraps it in its
 * own binding type, so callers reach those inner views through contactDetails. It then finds the
 * other two views and throws, naming the id, at the first one absent.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSymbolContactInfoBinding contactDetails;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSymbolContactInfoBinding contactDetails,
      @NonNull LinearLayout parentLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contactDetails = contactDetails;
    this.parentLayout = parentLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the caller's flag
    // below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contactDetails;
      View contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutSymbolContactInfoBinding.bind always gets a found
      // view. The nested binding is built before the later lookups, so it is discarded if one of
      // those fails.
      LayoutSymbolContactInfoBinding binding_contactDetails = LayoutSymbolContactInfoBinding.bind(contactDetails);

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new FragmentProfileBinding((FrameLayout) rootView, binding_contactDetails, parentLayout,
          scrollView);
    }
    // id holds the last id tried, e.g. R.id.scrollView when only that view is absent, and this
    // becomes the name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
