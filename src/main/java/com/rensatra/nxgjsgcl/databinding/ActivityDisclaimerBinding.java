/*
 * Gives typed access to the activity_disclaimer layout: a LinearLayout root holding two image
 * buttons and a text view. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the three ids in order and returns a binding only if each view is found.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton analyticsBack;

  @NonNull
  public final ImageButton analyticsMENU;

  @NonNull
  public final TextView tandctext;

  /**
   * Private, so callers obtain instances only through bind after every lookup has succeeded.
   */
  private ActivityDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton analyticsBack, @NonNull ImageButton analyticsMENU,
      @NonNull TextView tandctext) {
    this.rootView = rootView;
    this.analyticsBack = analyticsBack;
    this.analyticsMENU = analyticsMENU;
    this.tandctext = tandctext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachment happens through addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // The first view that can't be found breaks out with its id for the error message.
    int id;
    // A null lookup breaks out with id still holding that view's id. For example, if tandctext is
    // absent, the two buttons are found and the message names tandctext.
    missingId: {
      id = R.id.analyticsBack;
      ImageButton analyticsBack = ViewBindings.findChildViewById(rootView, id);
      if (analyticsBack == null) {
        break missingId;
      }

      id = R.id.analyticsMENU;
      ImageButton analyticsMENU = ViewBindings.findChildViewById(rootView, id);
      if (analyticsMENU == null) {
        break missingId;
      }

      id = R.id.tandctext;
      TextView tandctext = ViewBindings.findChildViewById(rootView, id);
      if (tandctext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDisclaimerBinding((LinearLayout) rootView, analyticsBack, analyticsMENU,
          tandctext);
    }
    // Reached only through a break; getResourceName turns the missing numeric id into its full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
