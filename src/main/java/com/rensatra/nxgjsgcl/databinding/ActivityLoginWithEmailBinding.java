/*
 * Wraps the views of one inflated login layout. inflate builds the view tree and hands its root to
 * bind, which looks up the four required children by id in a fixed order. It either returns a
 * binding holding all of them or throws, naming the first id not found. The fields are final and
 * set once by the private constructor.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import com.rensatra.nxgjsgcl.R;

/**
 * Binds the views of activity_login_with_email.
 * Every field is required, so bind fails rather than returning a partial binding.
 */
public final class ActivityLoginWithEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText EmailTxt;

  @NonNull
  public final Button loginEmail;

  @NonNull
  public final TextInputEditText passwordTxt;

  @NonNull
  public final TextView txt;

  /**
   * Reached only from bind, after every child view has been found.
   */
  private ActivityLoginWithEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText EmailTxt, @NonNull Button loginEmail,
      @NonNull TextInputEditText passwordTxt, @NonNull TextView txt) {
    this.rootView = rootView;
    this.EmailTxt = EmailTxt;
    this.loginEmail = loginEmail;
    this.passwordTxt = passwordTxt;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it without
    // adding the view; attachToParent true then needs a non-null parent, as addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_login_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so on a break id holds the view that was missing; with EmailTxt
      // and loginEmail present but password_txt absent, the message names password_txt.
      id = R.id.EmailTxt;
      TextInputEditText EmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (EmailTxt == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      Button loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.password_txt;
      TextInputEditText passwordTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordTxt == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // A layout root other than RelativeLayout throws ClassCastException here.
      return new ActivityLoginWithEmailBinding((RelativeLayout) rootView, EmailTxt, loginEmail,
          passwordTxt, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
