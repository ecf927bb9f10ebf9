/*
 * Gives typed access to the activity_digital_acc_opening layout: a LinearLayout root holding two
 * image buttons and a WebView. inflate creates the tree and passes it to bind. bind finds the
 * three views by id in order and throws, naming the first absent one, unless all three exist.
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

public final class ActivityDigitalAccOpeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton DigitalAccOpeningBack;

  @NonNull
  public final WebView DigitalAccountWebView;

  @NonNull
  public final ImageButton analyticsMENU;

  /**
   * Private; reached only from bind once all three lookups have succeeded.
   */
  private ActivityDigitalAccOpeningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton DigitalAccOpeningBack, @NonNull WebView DigitalAccountWebView,
      @NonNull ImageButton analyticsMENU) {
    this.rootView = rootView;
    this.DigitalAccOpeningBack = DigitalAccOpeningBack;
    this.DigitalAccountWebView = DigitalAccountWebView;
    this.analyticsMENU = analyticsMENU;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalAccOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalAccOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params; addView then
    // attaches, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_digital_acc_opening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalAccOpeningBinding bind(@NonNull View rootView) {
    // The first view that can't be found breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the failing view. For example, if
    // only the WebView is missing, the back button is found first and id ends as
    // R.id.DigitalAccountWebView.
    missingId: {
      id = R.id.DigitalAccOpeningBack;
      ImageButton DigitalAccOpeningBack = ViewBindings.findChildViewById(rootView, id);
      if (DigitalAccOpeningBack == null) {
        break missingId;
      }

      id = R.id.DigitalAccountWebView;
      WebView DigitalAccountWebView = ViewBindings.findChildViewById(rootView, id);
      if (DigitalAccountWebView == null) {
        break missingId;
      }

      id = R.id.analyticsMENU;
      ImageButton analyticsMENU = ViewBindings.findChildViewById(rootView, id);
      if (analyticsMENU == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDigitalAccOpeningBinding((LinearLayout) rootView, DigitalAccOpeningBack,
          DigitalAccountWebView, analyticsMENU);
    }
    // Reached only through a break; getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
