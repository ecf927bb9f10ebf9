/*
 * Sets a secondary password from a Pass Code the user already has. onCreate applies the real or
 * virtual theme, adjusts the system bars, finds the fields, builds the two custom toasts and opens
 * the instruction dialog. createSecPass validates the Pass Code and the new password typed twice,
 * then starts ProcessRequest. That task shows a blocking progress dialog and sends the request
 * from a worker thread. It waits on a latch until Retrofit's callback has passed the reply to
 * responseHandler, which reports the outcome through toastText/toast or alerttoastText/alerttoast.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CreateSecPassActivity extends AppCompatActivity implements NoticeDialogListener {
    EditText havePassCode, havePassCodeNewPassword, havePassCodeConfirmPassword;
    TextView havePassCodeComment;
    private Button btnSubmit;
    String passCode, newPassword, confirmPassword, responseCreatePin;
    private Toast toast, alerttoast;
    private TextView toastText, alerttoastText;
    private SecPassInstructionDialogFragment mDialog;
    /**
     * The same ProgressDialog is shared by ProcessRequest's onPreExecute, which creates it, and
     * its onPostExecute, which dismisses it.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Logs.isRealTrader) {
            // Set real theme
            ThemeUtils.onActivityCreateSetTheme(CreateSecPassActivity.this, AppConfig.currentAppTheme);
        } else {
            // Set virtual theme
            ThemeUtils.onActivityCreateSetTheme(CreateSecPassActivity.this, AppConfig.virtualTheme);
        }
        // Unlike the PIN screen, this one sets a plain layout resource, so views are found by id
        // rather than through a binding.
        setContentView(R.layout.activity_create_sec_pass);
        int currentNightMode = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're using dark theme
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }
        // Runs after the switch in every mode except night mode, and adds the light status bar
        // flag to the flags already set.
        if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        setUpAlertBox();
        setUpMsgBox();
        // The instruction dialog opens on every onCreate, after the toasts are built.
        openInstructionsDialog();
    }

    /**
     * Opens SecPassPasscodeActivity, and this activity stays on the back stack.
     */
    public void noSecPassBtnClick(View view) {
        startActivity(new Intent(this, SecPassPasscodeActivity.class));
    }

    public void onBackBtnClick(View view) {
        finish();
    }

    private void initViews() {
        havePassCode = findViewById(R.id.havePassCode);
        // The password fields reuse the PIN-named ids havePassCodeNewPIN and havePassCodeConPIN
        // from the layout.
        havePassCodeNewPassword = findViewById(R.id.havePassCodeNewPIN);
        havePassCodeConfirmPassword = findViewById(R.id.havePassCodeConPIN);
        havePassCodeComment = findViewById(R.id.havePassCodeComment);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void openInstructionsDialog() {
        mDialog = new SecPassInstructionDialogFragment();
        mDialog.setCancelable(true);
        mDialog.show(getSupportFragmentManager(), "disclaimer_popup");
    }

    public boolean isEditTextEmpty(EditText editText) {
        if (editText.getText().toString().trim().length() == 0)
            return true;
        else
            return false;
    }

    /**
     * The whole input must consist of letters, "_" and digits, with at least one letter or "_"
     * and at least one digit. "abc123", "12ab" and "abc123def" match; "abcdefgh" and "12345678"
     * do not, and any other symbol fails.
     */
    public boolean alphaNumeric(String input) {
        String expression = "^(?=.*[a-zA-Z_])(?=.*\\d)[a-zA-Z_\\d]+$";

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(input);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The checks run in order, and the first failure shows its red message and stops. For example,
     * new password "abcd123" fails on length (7 < 8), while "abcd1234" with an identical confirm
     * passes and clears the comment.
     */
    public void createSecPass(View view) {
        try {
            passCode = havePassCode.getText().toString();
            newPassword = havePassCodeNewPassword.getText().toString();
            confirmPassword = havePassCodeConfirmPassword.getText().toString();

            if (isEditTextEmpty(havePassCode)) {
                havePassCodeComment.setText("Please enter passcode!");
                havePassCodeComment.setTextColor(getResources().getColor(R.color.red));
            } else if (isEditTextEmpty(havePassCodeNewPassword) || !alphaNumeric(newPassword) || newPassword.length() < 8 || newPassword.length() > 12) {
                havePassCodeComment.setText("Please enter correct new password!");
                havePassCodeComment.setTextColor(getResources().getColor(R.color.red));
            } else if (isEditTextEmpty(havePassCodeConfirmPassword) || !alphaNumeric(confirmPassword) || confirmPassword.length() < 8 || confirmPassword.length() > 12 || !confirmPassword.equals(newPassword)) {
                havePassCodeComment.setText("Please enter correct confirm password!");
                havePassCodeComment.setTextColor(getResources().getColor(R.color.red));
            } else {
                havePassCodeComment.setText("");
                // A fresh ProcessRequest is created for each tap, because an AsyncTask instance
                // can run only once.
                new ProcessRequest().execute();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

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

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
    }

    /**
     * Uses contains, which is case-sensitive, and the first matching branch wins. A body "Password
     * Changed" gives the success toast, a body containing both "Expire" and "Changed" gives the
     * expiry alert, and a body matching none shows nothing.
     */
    public void responseHandler(String response) {
        if (response.contains("Expire")) {
            alerttoastText.setText("Your Pass Code has expired! Please fetch it again.");
            alerttoast.show();
        } else if (response.contains("Pass Code Not Matched")) {
            alerttoastText.setText("Please enter correct Pass Code!");
            alerttoast.show();
        } else if (response.contains("Changed")) {
            toastText.setText("Your Password has been created!");
            toast.show();
        } else if (response.contains("Error")) {
            alerttoastText.setText("Some Error occurred in creating Password!");
            alerttoast.show();
        }
    }

    /**
     * Runs in three stages: onPreExecute on the main thread shows the dialog, doInBackground sends
     * the request and blocks on the latch, and onPostExecute back on the main thread removes the
     * dialog.
     */
    public class ProcessRequest extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Any earlier dialog reference is replaced, and the new dialog cannot be cancelled, so
            // it stays until onPostExecute dismisses it.
            if (pDialog != null) {
                pDialog = null;
            }
            pDialog = new ProgressDialog(CreateSecPassActivity.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // This renames the worker thread for the rest of its life, since AsyncTask reuses
                // pooled threads.
                Thread.currentThread().setName("Already have secondary pass code");

                String requesttime = Calendar.getInstance().getTime().toString();
                requesttime = URLEncoder.encode(requesttime, "UTF-8");
                String username = Logs.Username;
                username = URLEncoder.encode(username, "UTF-8");
                // Only the confirm password is sent. Validation has already made it equal to the
                // new password.
                String passcode = passCode;
                passcode = URLEncoder.encode(passcode, "UTF-8");
                String conpassword = confirmPassword;
                conpassword = URLEncoder.encode(conpassword, "UTF-8");
                String requestType = "SetSecondaryPassword";
                requestType = URLEncoder.encode(requestType, "UTF-8");
                String sessionId = Logs.FeedSessionID;
                sessionId = URLEncoder.encode(sessionId, "UTF-8");
                String fromActivity = "AlreadyHavePassCodeSecPass";
                fromActivity = URLEncoder.encode(fromActivity, "UTF-8");

                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                // The arguments follow ApiInterface.SetSecondaryPassword's parameter order, which
                // differs from CreatePin's, so each position must be checked against that
                // interface.
                retrofit2.Call<ResponseBody> call = apiInterface.SetSecondaryPassword(fromActivity, username, conpassword, requestType, passcode, requesttime, sessionId);
                // enqueue returns at once; doInBackground then waits on the latch, so the progress
                // dialog stays open until the reply arrives through this callback on the main
                // thread.
                final CountDownLatch latch = new CountDownLatch(1);
                call.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Counting down first releases the worker thread even if the handling
                        // below throws.
                        latch.countDown();
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String body = response.body().string();
                                    responseHandler(body);
                                    Log.d("TAG", "onResponse: " + body);
                                    Log.d("TAG", "onResponse1: " + response.message());
                                    Log.d("TAG", "onResponse2: " + response.errorBody());
                                    Log.d("TAG", "onResponse3: " + response);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                alerttoastText.setText("Some Error occurred in creating Password!");
                                alerttoast.show();
                            }
                        } else {
                            // Non-2xx replies are logged and shown as an error.
                            Log.d("TAG", "onResponse4: " + response.message());
                            alerttoastText.setText("Some Error occurred in creating Password!");
                            alerttoast.show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        latch.countDown();
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        alerttoastText.setText("Request time out. Please check your Internet Connection and Try again later!");
                        alerttoast.show();
                    }
                });
                // await has no timeout, so the worker returns only once a callback runs, or on
                // interruption, which goes to handleException. An exception before enqueue skips
                // the wait, and onPostExecute follows at once.
                latch.await();
            } catch (Exception e) {
                Utilities.handleException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // pDialog was created in this task's onPreExecute, so it is not null here.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (responseCreatePin != null && responseCreatePin.length() > 0) {
                if (!responseCreatePin.contains("ENDUP")) {
                    responseHandler(responseCreatePin);
                }
            }
        }
    }
}
