/*
 * Takes an existing passcode and a new 4-character PIN typed twice, sends them with the stored
 * user name and session to the server's CreatePin call, and turns the server's text reply into a
 * snackbar. onCreate picks the real or virtual theme from Logs.isRealTrader, inflates the binding,
 * adjusts the system bars for night mode, finds the views and wires the two click handlers. The
 * create button runs getCreatePinResponse, which validates the three fields and only then calls
 * createPinCall. Its asynchronous reply reaches showMsg, which may open HomeActivity or
 * GetPasscodeActivity. The hardware back key is swallowed.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityCreatePinBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Both NoticeDialogListener callbacks are empty, so the interface only satisfies the cast made by
 * dialogs that check their host.
 */
public class CreatePinActivity extends AppCompatActivity implements NoticeDialogListener {
    private ActivityCreatePinBinding mBinding;
    EditText havePassCode,havePassCodeNewPIN,havePassCodeConPIN;
    TextView havePassCodeComment;
    private Button create;
    private TextView notHavePass;
    /**
     * passCode, newPIN and confirmPIN are filled by getCreatePinResponse and read later by
     * createPinCall, so they always hold the values from the most recent Create tap.
     */
    String passCode,newPIN,confirmPIN,responseCreatePin;
    private Toast toast, alerttoast;
    private TextView toastText, alerttoastText;

    private String typeValue = "";
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the binding is inflated, so the inflated views pick up the
        // chosen theme's attributes.
        if (Logs.isRealTrader) {
            // Set real theme
            ThemeUtils.onActivityCreateSetTheme(CreatePinActivity.this, AppConfig.currentAppTheme);
        } else {
            // Set virtual theme
            ThemeUtils.onActivityCreateSetTheme(CreatePinActivity.this, AppConfig.virtualTheme);
        }
        mBinding = ActivityCreatePinBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Masking keeps only the night bits of uiMode. UI_MODE_NIGHT_UNDEFINED matches neither
        // case, so the bars are left as the theme set them.
        int currentNightMode = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                // setSystemUiVisibility replaces the whole flag set, so both light flags are set
                // in one call.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're using dark theme
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }

         // initViews must run before the listeners below are set, because create and notHavePass
         // stay null until it has looked them up.
         initViews();
         setUpAlertBox();
         setUpMsgBox();
         create.setOnClickListener(view -> getCreatePinResponse());
         notHavePass.setOnClickListener(view -> NotHavePassCode());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first down event of a held key. onBackPressed
        // does nothing here, and super.onKeyDown still receives every key, back included.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With this override empty, the finish() in onBackBtnClick is the only way out of this screen
     * that the shown code offers.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
        return;
    }

    /**
     * The Ok action only dismisses the bar. Up to five text lines are allowed, so longer server
     * messages passed through showMsg can wrap instead of being cut.
     */
    public void showSnackBar(View v, String message, int time) {
        Snackbar snackbar = Snackbar.make(v, message, time);
        snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        }).setTextMaxLines(5).show();
    }

    /**
     * Used for the expired-passcode reply: tapping Ok starts GetPasscodeActivity, and this
     * activity stays underneath it on the back stack.
     */
    public void showExpirePasscodeSnackBar(View v, String message, int time) {
        Snackbar snackbar = Snackbar.make(v, message, time);
        snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoNextActivity();
            }
        }).setTextMaxLines(5).show();
    }

    private void GotoNextActivity() {
        Intent intent = new Intent(getApplicationContext(), GetPasscodeActivity.class);
        startActivity(intent);
    }

    private void openInstructionsDialog() {
        CreatePinMsgDialogFragment mDialog = new CreatePinMsgDialogFragment();
        mDialog.setCancelable(true);
        mDialog.show(getSupportFragmentManager(), "disclaimer_popup");
    }

    public void NotHavePassCode(){
        Intent i = new Intent(this,GetPasscodeActivity.class);
        startActivity(i);
    }

    /**
     * Builds a centred, short-duration toast from the toast_msg layout and keeps both the toast
     * and its text view in fields, with placeholder text. If inflation throws, the error goes to
     * Utilities.handleException and the fields stay null.
     */
    private void setUpMsgBox() {
        try {
            LayoutInflater inflater = this.getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_msg,
                    (ViewGroup) findViewById(R.id.toastmsgLayout));
            toastText = layout.findViewById(R.id.MsgToastText);
            toastText.setText("Your Session has been expired!");
            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Same construction as setUpMsgBox, but from the alert_msg_toast layout, filling alerttoast
     * and alerttoastText.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = this.getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast,
                    (ViewGroup) findViewById(R.id.alertLayout));
            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoastText.setText("Your Session has been expired!");
            alerttoast = new Toast(this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The checks run in order, and the first failure writes its red message into
     * havePassCodeComment and stops. For example, passcode "abc", new PIN "12345" gives "Please
     * enter new PIN!" because the length is 5, not 4. Only when every check passes is the comment
     * cleared and the request sent.
     */
    public void getCreatePinResponse(){
        try {
            passCode = havePassCode.getText().toString();
            newPIN = havePassCodeNewPIN.getText().toString();
            confirmPIN = havePassCodeConPIN.getText().toString();

            if (isEditTextEmpty(havePassCode)) {
                havePassCodeComment.setText("Please enter passcode!");
                havePassCodeComment.setTextColor(getResources().getColor(R.color.red));
            } else if (isEditTextEmpty(havePassCodeNewPIN) || (newPIN.length() != 4)) {
                havePassCodeComment.setText("Please enter new PIN!");
                havePassCodeComment.setTextColor(getResources().getColor(R.color.red));
            } else if (isEditTextEmpty(havePassCodeConPIN) || (confirmPIN.length() != 4)) {
                havePassCodeComment.setText("Please enter confirm PIN!");
                havePassCodeComment.setTextColor(getResources().getColor(R.color.red));
            } else {
                // The comparison ignores case, so "ab12" and "AB12" count as the same PIN.
                if (havePassCodeNewPIN.getText().toString().equalsIgnoreCase(havePassCodeConPIN.getText().toString())) {
                    havePassCodeComment.setText("");
                    // createPinCall reads the field copies taken at the top of this method, not
                    // the EditTexts.
                    createPinCall();
                } else {
                    havePassCodeComment.setText("New PIN and confirm new PIN must be same");
                    havePassCodeComment.setTextColor(getResources().getColor(R.color.red));
                }
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
    /**
     * Whitespace-only input counts as empty: "   " trims to length 0 and returns true.
     */
    public boolean isEditTextEmpty(EditText editText) {
        if (editText.getText().toString().trim().length() == 0)
            return true;
        else
            return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {

    }
    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {

    }

    public boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    // =====================================api response handler======================================
    private void showMsg(String value) {
        // Each branch needs the whole reply body to equal a known phrase, ignoring case. "CHANGED"
        // matches, but "PIN Changed" does not and falls to the last branch, which shows the raw
        // body text as the message.
        if (value.equalsIgnoreCase("Expire")) {
            showExpirePasscodeSnackBar(mBinding.getRoot(), "Your passcode is expired", Snackbar.LENGTH_INDEFINITE);
        } else if (value.equalsIgnoreCase("Last Request Not Expire")) {
            showSnackBar(mBinding.getRoot(), "Your Pass Code generation request is in process, do you want to submit another request?", Snackbar.LENGTH_INDEFINITE);
        } else if (value.equalsIgnoreCase("Password is wrong")) {
            showSnackBar(mBinding.getRoot(), "Please enter correct Password!", Snackbar.LENGTH_INDEFINITE);
        } else if (value.equalsIgnoreCase("Demo User")) {
            showSnackBar(mBinding.getRoot(), "Sorry, Demo User cannot receive Pass Code!", Snackbar.LENGTH_INDEFINITE);

        } else if (value.equalsIgnoreCase("Account Not Allocate")) {
            showSnackBar(mBinding.getRoot(), "Sorry, no Account Allocated!", Snackbar.LENGTH_INDEFINITE);
        } else if (value.equalsIgnoreCase("Pass Code Not Matched")) {
            showSnackBar(mBinding.getRoot(), "Pass Code Not Matched!!", Snackbar.LENGTH_INDEFINITE);
        } else if (value.equalsIgnoreCase("Changed")) {
            // The snackbar is shown on this activity while HomeActivity starts on top of it. This
            // activity is not finished, so it stays on the back stack.
            showSnackBar(mBinding.getRoot(), "PIN created Successfully!", Snackbar.LENGTH_INDEFINITE);
            Intent i = new Intent(this, HomeActivity.class);
            startActivity(i);
        } else {
            showSnackBar(mBinding.getRoot(), value, Snackbar.LENGTH_INDEFINITE);
        }
    }

    public void onBackBtnClick(View view) {
        finish();
    }

    private void initViews() {
        havePassCode = findViewById(R.id.havePassCode);
        havePassCodeNewPIN = findViewById(R.id.havePassCodeNewPIN);
        havePassCodeConPIN = findViewById(R.id.havePassCodeConPIN);
        havePassCodeComment = findViewById(R.id.havePassCodeComment);
        create = findViewById(R.id.createPIN);
        notHavePass = findViewById(R.id.notHavePasscode);
    }

    private void createPinCall() {
        try {
            // Date.toString gives the device-zone time with spaces and colons, which encoding
            // turns into "+" and "%3A".
            String requesttime = Calendar.getInstance().getTime().toString();

            requesttime = URLEncoder.encode(requesttime, "UTF-8");
            String username = Logs.Username;
            // URLEncoder.encode throws NullPointerException on null, so a null Logs.Username or
            // Logs.FeedSessionID lands in the catch below and no request is sent.
            username = URLEncoder.encode(username, "UTF-8");
            String passcode = passCode;
            passcode = URLEncoder.encode(passcode, "UTF-8");
            String newpin  = newPIN;
            newpin = URLEncoder.encode(newpin, "UTF-8");
            String conpin = confirmPIN;
            conpin = URLEncoder.encode(conpin, "UTF-8");
            String sessionId = Logs.FeedSessionID;
            sessionId = URLEncoder.encode(sessionId, "UTF-8");
            String type = "AlreadyHavePassCode";
            type = URLEncoder.encode(type, "UTF-8");

            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            // The arguments follow ApiInterface.CreatePin's parameter order: type, user, time,
            // passcode, new PIN, confirm PIN, session. Swapping any two sends the values under the
            // wrong names.
            retrofit2.Call<ResponseBody> call = apiInterface.CreatePin(type,username, requesttime,passcode,newpin,conpin,sessionId);
            // enqueue returns at once. On Android, Retrofit runs these callbacks on the main
            // thread, which lets showMsg touch views directly.
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 2xx reply with a body reaches showMsg. Other status codes and network
                    // failures are only logged, so the screen shows nothing for them.
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // string() reads the whole body in one go, and that body can be
                                // consumed only once.
                                showMsg(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
}
