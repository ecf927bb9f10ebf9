/*
 * Binds the quotes screen layout, a FrameLayout root holding a scroll view, a parent LinearLayout
 * and two included sections, layout_mbo and layout_mbp. bind finds each include's root, wraps it
 * in that include's binding type, then finds the remaining views. It returns a binding only when
 * all four are present, and otherwise throws with the first missing id.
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

public final class FragmentQuotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutMboBinding layoutMbo;

  @NonNull
  public final LayoutMbpBinding layoutMbp;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentQuotesBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMboBinding layoutMbo, @NonNull LayoutMbpBinding layoutMbp,
      @NonNull LinearLayout parentLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layoutMbo = layoutMbo;
    this.layoutMbp = layoutMbp;
    this.parentLayout = parentLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and with attachToRoot false the result is the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids are snake_case (layout_mbo) while the fields are camelCase (layoutMbo); lookups
      // use the id form.
      id = R.id.layout_mbo;
      View layoutMbo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMbo == null) {
        break missingId;
      }
      // Reached only when the include's root was found; LayoutMboBinding.bind then receives that
      // view and its result becomes the layoutMbo field.
      LayoutMboBinding binding_layoutMbo = LayoutMboBinding.bind(layoutMbo);

      id = R.id.layout_mbp;
      View layoutMbp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMbp == null) {
        break missingId;
      }
      LayoutMbpBinding binding_layoutMbp = LayoutMbpBinding.bind(layoutMbp);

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

      // Root must be a FrameLayout for the cast, and the two nested bindings are passed in place
      // of the raw include views.
      return new FragmentQuotesBinding((FrameLayout) rootView, binding_layoutMbo, binding_layoutMbp,
          parentLayout, scrollView);
    }
    // Example: if layout_mbp is absent, the break leaves id = R.id.layout_mbp and the message
    // names it, even though layoutMbo was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
