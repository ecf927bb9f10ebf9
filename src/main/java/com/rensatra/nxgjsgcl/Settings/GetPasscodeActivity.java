/*
 * Collects the password, email and mobile number needed to request a pass code, validates them on
 * the device, and sends them with the stored user name and session id as a GET request to the
 * server's CreatePin endpoint. onGetPassCodeClick saves the input into fields, checks it, and only
 * then calls getPasscodeCall, which reads those fields. The reply comes back through
 * GetPassCodeResultProcess to showMsg, which turns known replies into snackbars. On a success
 * reply, the snackbar's Ok button opens CreatePinActivity.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityGetPasscodeBinding;
import com.google.android.material.snackbar.Snackbar;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetPasscodeActivity extends AppCompatActivity {

    /**
     * Custom toasts and their text views, built by setUpMsgBox and setUpAlertBox during onCreate.
     */
    private Toast toast;
    private TextView toastText;
    private Toast alerttoast;
    private TextView alerttoastText;

    private ActivityGetPasscodeBinding binding;

    /**
     * These hold the last submitted input between validation in onGetPassCodeClick and URL
     * building in getPasscodeCall.
     */
    private String password;
    private String email;
    private String mobileNumber;
    private String responseCreatePin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme is picked before the binding inflates, because inflated views take their
        // styling from the activity theme at that moment.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        binding = ActivityGetPasscodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES: {
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            }
            case Configuration.UI_MODE_NIGHT_NO: {
                // The first call replaces all flags with the light navigation bar flag, and the
                // second adds the light status bar flag on top.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            }
        }
        // This also covers UI_MODE_NIGHT_UNDEFINED, which the switch does not handle, so any mode
        // that is not night gets dark status bar icons.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        setUpAlertBox();
        setUpMsgBox();
    }

    public void onGetPassCodeBtnBackClick(View view) {
        finish();
    }

    /**
     * Opens CreatePinActivity without sending a request, and this screen stays on the back stack
     * beneath it.
     */
    public void AlreadyHaveAPasscode(View view) {
        Intent i = new Intent(GetPasscodeActivity.this, CreatePinActivity.class);
        startActivity(i);
    }

    private void initViews() {
        binding.getPassUsername.setText(Logs.Username);
    }

    private void setUpMsgBox() {
        try {
            // The inflated layout gets a default text, a vertically centred position and a short
            // duration. The catch keeps a layout failure from aborting onCreate.
            View layout = getLayoutInflater().inflate(R.layout.toast_msg, (ViewGroup) findViewById(R.id.toastmsgLayout));

            toastText = layout.findViewById(R.id.MsgToastText);
            toastText.setText("Your Session has been expired!");

            toast = new Toast(GetPasscodeActivity.this);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void setUpAlertBox() {
        try {
            View layout = getLayoutInflater().inflate(R.layout.alert_msg_toast, (ViewGroup) findViewById(R.id.alertLayout));

            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoastText.setText("Your Session has been expired!");

            alerttoast = new Toast(GetPasscodeActivity.this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Checks run in a fixed order: password, then email, then mobile. The first failure writes its
     * message in red and stops, so only one error shows at a time. The request is sent only when
     * all three pass, and the old error text is cleared first.
     */
    public void onGetPassCodeClick(View view) {
        try {


            password = binding.getPassPassword.getText().toString();
            email = binding.getPassEmail.getText().toString();
            mobileNumber = binding.getPassMobileNumber.getText().toString();


            if (isEditTextEmpty(binding.getPassPassword)) {
                binding.getPassDisplay.setText("Please enter valid Password!");
                binding.getPassDisplay.setTextColor(getResources().getColor(R.color.red));

            } else if (isEditTextEmpty(binding.getPassEmail) || !isEmailValid(email.trim())) {
                binding.getPassDisplay.setText("Please enter valid Email!");
                binding.getPassDisplay.setTextColor(getResources().getColor(R.color.red));

            } else if (isEditTextEmpty(binding.getPassMobileNumber) || mobileNumber.length() < 8) {
                binding.getPassDisplay.setText("Please enter valid Mobile Number!");
                binding.getPassDisplay.setTextColor(getResources().getColor(R.color.red));

            } else {
                binding.getPassDisplay.setText("");
                getPasscodeCall();
            }

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Five strings are treated as transport status rather than server messages, and nothing is
     * shown for them. Any other reply is trimmed and passed to showMsg. The return value is always
     * null.
     */
    private class GetPassCodeResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String response) {
            if (!response.equalsIgnoreCase("NoInterNet") && !response.equalsIgnoreCase("ClientProtocolException") && !response.equalsIgnoreCase("IOException")
                    && !response.equalsIgnoreCase("Exception") && !response.equalsIgnoreCase("ENDUP")) {
                showMsg(response.trim());
            }
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Whitespace-only text counts as empty, because it is trimmed before the length is tested.
     */
    public boolean isEditTextEmpty(EditText editText) {
        if (editText.getText().toString().trim().length() == 0)
            return true;
        return false;
    }

    public boolean isEmailValid(String email) {
        String expression = "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    private int fetchPrimaryColor() {
        // Reads the first attribute of the styleable as a resource id, falling back to Color.BLACK
        // when it is absent. recycle must run after the read to return the TypedArray to the
        // framework.
        TypedArray ta = getApplicationContext().obtainStyledAttributes(R.style.exposureTextcolor, R.styleable.exposureTextColor);
        int primaryColor = ta.getResourceId(0, Color.BLACK);
        ta.recycle();
        return primaryColor;
    }

    public void showSnackBar(View v, String text, int duration) {
        // Indefinite snackbars stay until Ok is pressed. Up to five lines lets long server text
        // show in full.
        Snackbar snackbar = Snackbar.make(v, text, duration);
        snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        snackbar.setAction("Ok", view -> snackbar.dismiss()).setTextMaxLines(5).show();
    }

    public void showSuccessSnackBar(View v, String text, int duration) {
        Snackbar snackbar = Snackbar.make(v, text, duration);
        snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        // Only success replies use this variant, so the Ok action moves on to CreatePinActivity
        // instead of just closing the bar.
        snackbar.setAction("Ok", view -> GotoNextActivity()).setTextMaxLines(5).show();
    }

    private void GotoNextActivity() {
        Intent intent = new Intent(GetPasscodeActivity.this, CreatePinActivity.class);
        startActivity(intent);
    }

    /**
     * "ALL Correct Email" is matched as a substring, but the other replies must equal the whole
     * text, ignoring case. Replies not listed here are shown verbatim.
     */
    private void showMsg(String response) {
        if (response.equalsIgnoreCase("ENDUP")) {
            showSnackBar(binding.getRoot(), "Disconnected from Trade server", Snackbar.LENGTH_INDEFINITE);
        } else if (response.contains("ALL Correct Email")) {
            showSuccessSnackBar(binding.getRoot(), "You will shortly receive an Email containing Pass Code!", Snackbar.LENGTH_INDEFINITE);
        } else if (response.equalsIgnoreCase("ALL Correct Both")) {
            showSuccessSnackBar(binding.getRoot(), "Passcode sent! Please check your registered mobile number or email address.", Snackbar.LENGTH_INDEFINITE);
        } else if (response.equalsIgnoreCase("Mobile is wrong")) {
            showSnackBar(binding.getRoot(), "Invalid Mobile Number", Snackbar.LENGTH_INDEFINITE);
        } else if (response.equalsIgnoreCase("Passowd is wrong")) {
            showSnackBar(binding.getRoot(), "Invalid Password", Snackbar.LENGTH_INDEFINITE);
        } else {
            showSnackBar(binding.getRoot(), response, Snackbar.LENGTH_INDEFINITE);
        }
    }

    public void onBackBtnClick(View view) {
        finish();
    }

    private void getPasscodeCall() {
        try {
            String Dates = URLEncoder.encode(Calendar.getInstance().getTime().toString(), "UTF-8");
            String userName = URLEncoder.encode(Logs.Username, "UTF-8");
            String encodedPassword = URLEncoder.encode(password, "UTF-8");
            String encodedEmail = URLEncoder.encode(email, "UTF-8");
            String mobileNo = URLEncoder.encode(mobileNumber, "UTF-8");
            // The request type is the fixed value "must", and FromActivity names this screen to
            // the server.
            String type = URLEncoder.encode("must", "UTF-8");
            String sessionId = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String fromActivity = URLEncoder.encode("GetPassCodeActivity", "UTF-8");

            HttpCall httpCall = new HttpCall(getApplicationContext(), new GetPassCodeResultProcess());

            // Parameters are appended to AppConfig.serverURL as given, so that base must already
            // end where "CreatePin" can follow directly.
            String url = AppConfig.serverURL + "CreatePin?FromActivity=" + fromActivity + "&userName=" + userName + "&password=" + encodedPassword +
                    "&mobileno=" + mobileNo + "&email=" + encodedEmail + "&type=" + type + "&SESSION_ID=" + sessionId + "&date=" + Dates;
            httpCall.execute(url);
        } catch (Exception e) {
            Utilities.println(e);
            Utilities.handleException(e);
        }
    }
}
