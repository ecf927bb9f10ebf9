/*
 * Collects a mobile number, checks that it is at least ten characters long, strips a leading
 * prefix and passes the result to VerifyOtpActivity under the "mobile" extra. onCreate applies the
 * theme, inflates the binding, styles the system bars for night mode and wires the next button.
 * The mobileNo field links the steps: isValid fills it from the input and the click handler
 * rewrites it before sending. A toast, a progress dialog and a session manager are also prepared
 * in fields.
 */
package com.rensatra.nxgjsgcl.Login;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityLoginWithPhoneBinding;

import java.util.Objects;

public class LoginWithPhoneActivity extends AppCompatActivity {
    /**
     * Holds a resource ID read by fetchPrimaryColor, not a packed colour value.
     */
    int themeDefaultColor;
    /**
     * Written only by isValid and then shortened by the click handler, so isValid must run before
     * the prefix rules read it.
     */
    String mobileNo;

    private ActivityLoginWithPhoneBinding mBinding;
    private Toast alerttoast;
    private TextView alerttoastText;
    private Dialog progressDialog;
    private SessionManager sessionManager;

    /**
     * Reads the first attribute of the exposureTextColor styleable from the exposureTextcolor
     * style and returns its resource ID, falling back to Color.BLACK when the attribute is
     * missing. The TypedArray is recycled to return it to the system pool, so it must not be read
     * after that call.
     */
    private int fetchPrimaryColor() {
        TypedArray typedArray = getApplicationContext().obtainStyledAttributes(R.style.exposureTextcolor, R.styleable.exposureTextColor);

        themeDefaultColor = typedArray.getResourceId(0, Color.BLACK);  // first attribute of the array; black if it is not set
        typedArray.recycle();

        return themeDefaultColor;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before inflation so the inflated views pick up the chosen theme.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

 //--------------------night mode system bar handler
        mBinding = ActivityLoginWithPhoneBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Night-mode bits decide the bar styling: in light mode the second call replaces the
        // first, leaving both light flags set; in dark mode the navigation bar turns black.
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
 //----------------------------------------------------------------------------------------------------------
        sessionManager = new SessionManager(this.getApplicationContext());
        mBinding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // isValid reloads mobileNo from the field and rejects empty input, so charAt(0)
              // below always has a character to read.
              if (isValid()){
                    // The first character picks the rule and at most one rule applies, e.g.
                    // "09876543210" becomes "9876543210", "+919876543210" drops three
                    // characters to "9876543210", and a "9" drops two only when longer than ten.
                    if (String.valueOf(mobileNo.charAt(0)).contains("0")) {
                        mobileNo = mobileNo.substring(1);
                    }
                  else if (String.valueOf(mobileNo.charAt(0)).contains("+")) {
                      mobileNo = mobileNo.substring(3);
                  }
                  else if (String.valueOf(mobileNo.charAt(0)).contains("9") && mobileNo.length() > 10) {
                      mobileNo = mobileNo.substring(2);
                  }
                  // This activity stays on the back stack, so returning from OTP verification
                  // shows the number field again.
                  Intent intent = new Intent(LoginWithPhoneActivity.this, VerifyOtpActivity.class);
                  intent.putExtra("mobile", mobileNo);
                  startActivity(intent);
              }
            }
        });

        setUpAlertBox();
    }

   /**
    * Reads the field into mobileNo; requireNonNull throws if the EditText has no text object.
    * Empty input shows a toast. Input under ten characters sets a field error, takes focus and
    * shows a toast. Any other input passes with no digit check, e.g. "12345" fails and
    * "abcdefghij" passes.
    */
   private boolean isValid() {
       mobileNo = Objects.requireNonNull(mBinding.phoneTxt.getText()).toString();

       if (mobileNo.isEmpty()) {
           Toast.makeText(LoginWithPhoneActivity.this, "please enter mobile number", Toast.LENGTH_LONG).show();
           return false;
       } else if(mobileNo.length()<10){
           mBinding.phoneTxt.setError("Enter a valid mobile");
           mBinding.phoneTxt.requestFocus();
           Toast.makeText(LoginWithPhoneActivity.this, "please enter a valid mobile", Toast.LENGTH_LONG).show();
           return false;
       }
       return true;
    }

    public void onBackBtnClick(View view) {
        finish();
    }
    /**
     * Builds a title-less dialog from custom_dialog_progress with a transparent window background,
     * so only the layout draws. It cannot be cancelled by back or outside taps, so whoever shows
     * it must dismiss it.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(LoginWithPhoneActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Prepares, but does not show, a centred short toast carrying the session-expired text. With
     * the alertLayout view as root, the toast layout is attached to that view when it exists in
     * the current content, and that parent is returned; otherwise the toast layout itself is
     * returned. Any exception goes to Utilities.handleException.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast, (ViewGroup) findViewById(R.id.alertLayout));

            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoastText.setText(R.string.your_session_has_been_expired);

            alerttoast = new Toast(LoginWithPhoneActivity.this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);
        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }
}
