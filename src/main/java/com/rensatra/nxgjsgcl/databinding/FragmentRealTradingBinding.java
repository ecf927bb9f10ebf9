/*
 * Binds the fragment_real_trading layout to typed fields. inflate turns the layout into a view
 * tree and passes its root to bind. bind looks up fifteen descendant views by resource id and
 * hands them, with the root cast to ConstraintLayout, to the private constructor. Callers get an
 * instance only through inflate or bind, so every public field is non-null once construction
 * succeeds. A missing id ends bind with a NullPointerException instead.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRealTradingBinding implements ViewBinding {
  /**
   * Holds the inflated root and stays private; getRoot, which the ViewBinding interface requires,
   * is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ForgotPassword;

  @NonNull
  public final Button LoginButton;

  @NonNull
  public final AppCompatButton OpenDigitalAccount;

  @NonNull
  public final TextInputEditText PasswordVal;

  @NonNull
  public final CheckBox RememberMe;

  @NonNull
  public final TextInputEditText UsernameVal;

  /**
   * Field names follow the view ids with each underscore dropped and the next letter raised, so
   * buttons_firstLayout becomes buttonsFirstLayout and forgetPass_layout becomes forgetPassLayout.
   * Ids without underscores, such as ForgotPassword, keep their capital first letter.
   */
  @NonNull
  public final LinearLayout buttonsFirstLayout;

  @NonNull
  public final CheckBox disclaimer;

  @NonNull
  public final RelativeLayout disclaimerText;

  @NonNull
  public final ImageView fingerPrint;

  @NonNull
  public final RelativeLayout forgetPassLayout;

  /**
   * passwordTV and usernameTV hold TextInputLayout views. They are separate from the
   * TextInputEditText fields PasswordVal and UsernameVal, and each is found by its own id.
   */
  @NonNull
  public final TextInputLayout passwordTV;

  @NonNull
  public final TextView tandctext;

  @NonNull
  public final TextInputLayout usernameTV;

  @NonNull
  public final TextView versionTV;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentRealTradingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ForgotPassword, @NonNull Button LoginButton,
      @NonNull AppCompatButton OpenDigitalAccount, @NonNull TextInputEditText PasswordVal,
      @NonNull CheckBox RememberMe, @NonNull TextInputEditText UsernameVal,
      @NonNull LinearLayout buttonsFirstLayout, @NonNull CheckBox disclaimer,
      @NonNull RelativeLayout disclaimerText, @NonNull ImageView fingerPrint,
      @NonNull RelativeLayout forgetPassLayout, @NonNull TextInputLayout passwordTV,
      @NonNull TextView tandctext, @NonNull TextInputLayout usernameTV,
      @NonNull TextView versionTV) {
    this.rootView = rootView;
    this.ForgotPassword = ForgotPassword;
    this.LoginButton = LoginButton;
    this.OpenDigitalAccount = OpenDigitalAccount;
    this.PasswordVal = PasswordVal;
    this.RememberMe = RememberMe;
    this.UsernameVal = UsernameVal;
    this.buttonsFirstLayout = buttonsFirstLayout;
    this.disclaimer = disclaimer;
    this.disclaimerText = disclaimerText;
    this.fingerPrint = fingerPrint;
    this.forgetPassLayout = forgetPassLayout;
    this.passwordTV = passwordTV;
    this.tandctext = tandctext;
    this.usernameTV = usernameTV;
    this.versionTV = versionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from. The root's layout_width
   * and layout_height take effect only once a container adds it.
   */
  @NonNull
  public static FragmentRealTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it is used only for
    // layout params, and the call returns the new root rather than the parent, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_real_trading, parent, false);
    // attachToParent set to true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen ids in field order, and each must belong to a view below rootView. The
   * first lookup that returns null breaks out of the labelled block and skips construction. The
   * code after the block turns id into its resource name, so the message names only the first
   * absent view even when later ones are absent too.
   */
  @NonNull
  public static FragmentRealTradingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // local variables in separate namespaces, so both compile.
    missingId: {
      id = R.id.ForgotPassword;
      TextView ForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPassword == null) {
        break missingId;
      }

      id = R.id.LoginButton;
      // findChildViewById is generic and takes its type from the variable, so a view with the
      // right id but another class fails here with ClassCastException rather than returning null.
      Button LoginButton = ViewBindings.findChildViewById(rootView, id);
      if (LoginButton == null) {
        break missingId;
      }

      id = R.id.OpenDigitalAccount;
      AppCompatButton OpenDigitalAccount = ViewBindings.findChildViewById(rootView, id);
      if (OpenDigitalAccount == null) {
        break missingId;
      }

      id = R.id.PasswordVal;
      TextInputEditText PasswordVal = ViewBindings.findChildViewById(rootView, id);
      if (PasswordVal == null) {
        break missingId;
      }

      id = R.id.RememberMe;
      CheckBox RememberMe = ViewBindings.findChildViewById(rootView, id);
      if (RememberMe == null) {
        break missingId;
      }

      id = R.id.UsernameVal;
      TextInputEditText UsernameVal = ViewBindings.findChildViewById(rootView, id);
      if (UsernameVal == null) {
        break missingId;
      }

      id = R.id.buttons_firstLayout;
      LinearLayout buttonsFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFirstLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      CheckBox disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      RelativeLayout disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.fingerPrint;
      ImageView fingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrint == null) {
        break missingId;
      }

      id = R.id.forgetPass_layout;
      RelativeLayout forgetPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassLayout == null) {
        break missingId;
      }

      id = R.id.password_TV;
      TextInputLayout passwordTV = ViewBindings.findChildViewById(rootView, id);
      if (passwordTV == null) {
        break missingId;
      }

      id = R.id.tandctext;
      TextView tandctext = ViewBindings.findChildViewById(rootView, id);
      if (tandctext == null) {
        break missingId;
      }

      id = R.id.username_TV;
      TextInputLayout usernameTV = ViewBindings.findChildViewById(rootView, id);
      if (usernameTV == null) {
        break missingId;
      }

      id = R.id.versionTV;
      TextView versionTV = ViewBindings.findChildViewById(rootView, id);
      if (versionTV == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, for
      // example when a view inflated from another layout is passed to bind.
      return new FragmentRealTradingBinding((ConstraintLayout) rootView, ForgotPassword, LoginButton,
          OpenDigitalAccount, PasswordVal, RememberMe, UsernameVal, buttonsFirstLayout, disclaimer,
          disclaimerText, fingerPrint, forgetPassLayout, passwordTV, tandctext, usernameTV,
          versionTV);
    }
    // Reached only after a break. NullPointerException is unchecked, so callers of bind and
    // inflate need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
