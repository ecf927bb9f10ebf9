/*
 * Registers a virtual trader from an email address. onRegisterClick checks that the email field is
 * not empty, then createVirtualTrader URL-encodes the fields into a CreateVirtualTrader query and
 * hands it to HttpCall. The reply string reaches CreateVirtualTraderResultProcess, which shows an
 * error snackbar or, on "User Created!", hides the keyboard, confirms and opens
 * LoginWithEmailActivity. The txt view opens the same login screen directly.
 */
package com.rensatra.nxgjsgcl.Login;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityRegisterWithEmailBinding;
import com.google.android.material.snackbar.Snackbar;

import java.net.URLEncoder;
import java.util.Objects;

public class RegisterWithEmailActivity extends AppCompatActivity {
 private ActivityRegisterWithEmailBinding mBinding;
 /**
  * Set by isValid and read by onRegisterClick right after a successful check.
  */
 private String email;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // The theme is chosen by trading mode and must be set before inflation.
  if (Logs.isRealTrader) {
   ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
  }else {
   ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
  }
  mBinding = ActivityRegisterWithEmailBinding.inflate(getLayoutInflater());
  setContentView(mBinding.getRoot());

  switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
   case Configuration.UI_MODE_NIGHT_NO:
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    break;
   case Configuration.UI_MODE_NIGHT_YES:
    getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
    break;
   case Configuration.UI_MODE_NIGHT_UNDEFINED:
    break;
  }

  mBinding.txt.setOnClickListener(view -> AlreadyLogIn());
 }
 public void onBackBtnClick(View view) {
  finish();
 }
 /**
  * Passes an empty username and mobile, a fixed password and the identifier "Email". Because the
  * mobile is "" and not null, the "000000" default in createVirtualTrader does not apply here.
  */
 public void onRegisterClick(View view) {
    if (isValid()) {
     createVirtualTrader("", "<VIRTUAL_TRADER_PASSWORD>", email, "", "Email");
    }
 }

 /**
  * Checks only that the field is non-empty; any text, with or without an "@", is accepted. The
  * empty-field snackbar is indefinite and stays until its Ok action is tapped.
  */
 private boolean isValid() {
  String e = Objects.requireNonNull(mBinding.EmailTxt.getText()).toString();

  if (e.isEmpty()) {
   showSnackBar(mBinding.getRoot(), "Please enter Email", Snackbar.LENGTH_INDEFINITE);
   return false;
  } else {
   email = mBinding.EmailTxt.getText().toString();
   return true;
  }
 }
 public void hideKeyboard() {
  InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
  // hideSoftInputFromWindow only hides; it does nothing when the keyboard is already hidden.
  mgr.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
 }

 private void AlreadyLogIn() {
  Intent intent = new Intent(getApplicationContext(), LoginWithEmailActivity.class);
  startActivity(intent);
 }
 private void createVirtualTrader(String username, String password, String email, String mobileno, String identifier) {
  // These global flags are set before the request is built, whatever its outcome.
  Logs.isLoggedOutFromServer = false;
  Logs.isPingPongToCall = true;
  if (username == null) {
   username = "";
  }
  try {
   // A null email becomes "" and a null mobile becomes "000000" before encoding.
   if (email == null) {
    email = "";
   }
   if (mobileno == null) {
    mobileno = "000000";
   }

   username = URLEncoder.encode(username, "UTF-8");
   email = URLEncoder.encode(email, "UTF-8");
   mobileno = URLEncoder.encode(mobileno, "UTF-8");
   identifier = URLEncoder.encode(identifier, "UTF-8");
   password = URLEncoder.encode(password, "UTF-8");

   String serverURL = AppConfig.virtualTradingURL +
           "CreateVirtualTrader?username=" + username + "&email=" + email + "&mobileno=" + mobileno + "&identifier=" + identifier + "&password=" + password;

   // The reply string is delivered to CreateVirtualTraderResultProcess.onCallCompleted.
   HttpCall mHttpCall = new HttpCall(getApplicationContext(), new CreateVirtualTraderResultProcess());
   mHttpCall.execute(serverURL);
  }
   catch (Exception e) {
   Utilities.handleException(e);
   showSnackBar(mBinding.getRoot(), "unable to create user", Snackbar.LENGTH_INDEFINITE);
  }
 }
 /**
  * Size unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension's pixel result, so the
  * text and action use exactly the snackbar_text dimension. Text may wrap to five lines, and Ok
  * dismisses the bar.
  */
 public void showSnackBar(View view, String msg, int duration) {
  Snackbar snackbar = Snackbar.make(view, msg, duration);

  View myView = snackbar.getView();
  TextView mainTextView = myView.findViewById(R.id.snackbar_text);
  mainTextView.setTextSize(0, getResources().getDimension(R.dimen.snackbar_text));
  TextView textView = myView.findViewById(R.id.snackbar_action);
  textView.setTextSize(0, getResources().getDimension(R.dimen.snackbar_text));
  snackbar.setAction("Ok", v -> snackbar.dismiss());
  snackbar.setTextMaxLines(5);
  snackbar.show();
 }
 private void GotoNextActivity() {
  Intent intent = new Intent(getApplicationContext(), LoginWithEmailActivity.class);
  startActivity(intent);
 }

 /**
  * Compares the reply case-insensitively. The transport error tokens must match the whole
  * untrimmed string, while success needs the trimmed reply to equal "User Created!". Any other
  * reply shows nothing.
  */
 private class CreateVirtualTraderResultProcess implements CallReturn {
  @Override
  public String onCallCompleted(String result) {
   if (result.equalsIgnoreCase("NoInterNet") ||
           result.equalsIgnoreCase("ClientProtocolException") ||
           result.equalsIgnoreCase("IOException") ||
           result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP")) {
    showSnackBar(mBinding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
   } else if (result.trim().equalsIgnoreCase("User Created!")) {
    // The keyboard is hidden first, then the snackbar is shown on this activity's root just before
    // the login screen starts.
    hideKeyboard();
    showSnackBar(mBinding.getRoot(), "Account has been created, You will shortly receive an Email containing credentials", Snackbar.LENGTH_LONG);
    GotoNextActivity();
   }
   return null;
  }
 }
}
