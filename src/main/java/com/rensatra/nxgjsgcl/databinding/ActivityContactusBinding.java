/*
 * Holds typed references to the LinearLayout root of activity_contactus and thirteen views inside
 * it: seven image buttons, five text views and one relative layout. inflate builds the view tree
 * and hands it to bind. bind looks up each view by id in a fixed order and creates the binding
 * only when all thirteen are found. Fields are final and set once in the private constructor, so
 * each binding refers to the one tree it was bound from.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityContactusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind throws before
   * reaching the constructor if any lookup fails.
   */
  @NonNull
  public final ImageButton ContactBackButton;

  @NonNull
  public final ImageButton DialerBtn;

  @NonNull
  public final ImageButton DialerBtnForRDA;

  @NonNull
  public final TextView DialerTxt;

  @NonNull
  public final TextView DialerTxtForRDA;

  @NonNull
  public final ImageButton EmailBtn;

  @NonNull
  public final TextView EmailTxt;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final ImageButton ptclBtn;

  @NonNull
  public final TextView ptclTxt;

  @NonNull
  public final TextView txtUrl;

  @NonNull
  public final ImageButton whatsAppIV;

  @NonNull
  public final ImageButton whatsAppIVForRDA;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored exactly as given.
   */
  private ActivityContactusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ContactBackButton, @NonNull ImageButton DialerBtn,
      @NonNull ImageButton DialerBtnForRDA, @NonNull TextView DialerTxt,
      @NonNull TextView DialerTxtForRDA, @NonNull ImageButton EmailBtn,
      @NonNull TextView EmailTxt, @NonNull RelativeLayout bar, @NonNull ImageButton ptclBtn,
      @NonNull TextView ptclTxt, @NonNull TextView txtUrl, @NonNull ImageButton whatsAppIV,
      @NonNull ImageButton whatsAppIVForRDA) {
    this.rootView = rootView;
    this.ContactBackButton = ContactBackButton;
    this.DialerBtn = DialerBtn;
    this.DialerBtnForRDA = DialerBtnForRDA;
    this.DialerTxt = DialerTxt;
    this.DialerTxtForRDA = DialerTxtForRDA;
    this.EmailBtn = EmailBtn;
    this.EmailTxt = EmailTxt;
    this.bar = bar;
    this.ptclBtn = ptclBtn;
    this.ptclTxt = ptclTxt;
    this.txtUrl = txtUrl;
    this.whatsAppIV = whatsAppIV;
    this.whatsAppIVForRDA = whatsAppIVForRDA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply; attachment
    // then happens only through addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactusBinding bind(@NonNull View rootView) {
    // The first view that can't be found breaks out with its id for the error message.
    int id;
    // Each step writes its id into id before searching, so a null result breaks out with id naming
    // that view. For example, if ContactBackButton and DialerBtn are both absent, the message
    // names only ContactBackButton, because it is checked first.
    missingId: {
      id = R.id.ContactBackButton;
      // findChildViewById searches the views under the root and returns null instead of throwing
      // when the id is absent.
      ImageButton ContactBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ContactBackButton == null) {
        break missingId;
      }

      id = R.id.DialerBtn;
      ImageButton DialerBtn = ViewBindings.findChildViewById(rootView, id);
      if (DialerBtn == null) {
        break missingId;
      }

      id = R.id.DialerBtnForRDA;
      ImageButton DialerBtnForRDA = ViewBindings.findChildViewById(rootView, id);
      if (DialerBtnForRDA == null) {
        break missingId;
      }

      id = R.id.DialerTxt;
      TextView DialerTxt = ViewBindings.findChildViewById(rootView, id);
      if (DialerTxt == null) {
        break missingId;
      }

      id = R.id.DialerTxtForRDA;
      TextView DialerTxtForRDA = ViewBindings.findChildViewById(rootView, id);
      if (DialerTxtForRDA == null) {
        break missingId;
      }

      id = R.id.EmailBtn;
      ImageButton EmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (EmailBtn == null) {
        break missingId;
      }

      id = R.id.EmailTxt;
      TextView EmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (EmailTxt == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ptclBtn;
      ImageButton ptclBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptclBtn == null) {
        break missingId;
      }

      id = R.id.ptclTxt;
      TextView ptclTxt = ViewBindings.findChildViewById(rootView, id);
      if (ptclTxt == null) {
        break missingId;
      }

      // The field txtUrl is bound to the resource id txt_url; the Java name and the layout id
      // differ.
      id = R.id.txt_url;
      TextView txtUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      id = R.id.whatsAppIV;
      ImageButton whatsAppIV = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppIV == null) {
        break missingId;
      }

      id = R.id.whatsAppIVForRDA;
      ImageButton whatsAppIVForRDA = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppIVForRDA == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityContactusBinding((LinearLayout) rootView, ContactBackButton, DialerBtn,
          DialerBtnForRDA, DialerTxt, DialerTxtForRDA, EmailBtn, EmailTxt, bar, ptclBtn, ptclTxt,
          txtUrl, whatsAppIV, whatsAppIVForRDA);
    }
    // Reached only through a break; getResourceName turns the numeric id of the first missing view
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view therefore surfaces as a NullPointerException naming
    // that view, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
