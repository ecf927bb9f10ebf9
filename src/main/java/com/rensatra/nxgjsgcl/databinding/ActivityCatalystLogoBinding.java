/*
 * Inflates the activity_catalyst_logo layout, or takes a root that already exists, and binds two
 * ImageButtons and a WebView from it to public final fields. bind looks them up in order and
 * throws NullPointerException naming the first missing id, so each field of a built instance is
 * non-null.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityCatalystLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton CatalystLogoBack;

  /**
   * bind only stores this WebView reference; it loads nothing and applies no settings.
   */
  @NonNull
  public final WebView CatalystWebView;

  @NonNull
  public final ImageButton analyticsMENU;

  private ActivityCatalystLogoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton CatalystLogoBack, @NonNull WebView CatalystWebView,
      @NonNull ImageButton analyticsMENU) {
    this.rootView = rootView;
    this.CatalystLogoBack = CatalystLogoBack;
    this.CatalystWebView = CatalystWebView;
    this.analyticsMENU = analyticsMENU;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalystLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalystLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. With attachToParent true it is added to parent by hand, so
    // bind sees the layout's own root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_catalyst_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalystLogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a view is missing, control leaves this block with id still set to that view's id, for
    // example the id of analyticsMENU when only that view is absent.
    missingId: {
      id = R.id.CatalystLogoBack;
      ImageButton CatalystLogoBack = ViewBindings.findChildViewById(rootView, id);
      if (CatalystLogoBack == null) {
        break missingId;
      }

      id = R.id.CatalystWebView;
      WebView CatalystWebView = ViewBindings.findChildViewById(rootView, id);
      if (CatalystWebView == null) {
        break missingId;
      }

      id = R.id.analyticsMENU;
      ImageButton analyticsMENU = ViewBindings.findChildViewById(rootView, id);
      if (analyticsMENU == null) {
        break missingId;
      }

      return new ActivityCatalystLogoBinding((LinearLayout) rootView, CatalystLogoBack,
          CatalystWebView, analyticsMENU);
    }
    // Turns the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
