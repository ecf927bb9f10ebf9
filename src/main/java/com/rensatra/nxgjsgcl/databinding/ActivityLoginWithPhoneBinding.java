/*
 * Wraps the inflated phone login layout. inflate builds the tree and passes its root to bind,
 * which finds the next button and then phoneTxt. It either returns a binding of both or throws,
 * naming the first id it could not find.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import com.rensatra.nxgjsgcl.R;

/**
 * Binds the views of activity_login_with_phone.
 * Every field is required, so bind fails rather than returning a partial binding.
 */
public final class ActivityLoginWithPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final TextInputEditText phoneTxt;

  /**
   * Only bind calls this, once both children are found.
   */
  private ActivityLoginWithPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button next,
      @NonNull TextInputEditText phoneTxt) {
    this.rootView = rootView;
    this.next = next;
    this.phoneTxt = phoneTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is attached afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // next is checked before phoneTxt, so when both are missing the error names next.
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextInputEditText phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      // A layout root other than RelativeLayout throws ClassCastException here.
      return new ActivityLoginWithPhoneBinding((RelativeLayout) rootView, next, phoneTxt);
    }
    // getResourceName returns the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
