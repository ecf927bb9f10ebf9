/*
 * Lets a user change their secondary password. onCreate applies the theme and bar styling, finds
 * the input views and builds two custom toasts. onChangePinBtnClick copies the three fields into
 * string fields and, when validate passes, starts a ProcessRequest task. That task shows a
 * non-cancelable progress dialog, URL-encodes the values and enqueues a Retrofit call. Its
 * callbacks dismiss the dialog and either pass the reply to responseHandler or show an error
 * toast. The string fields, dialog and toasts are shared between the UI thread and the callbacks,
 * so the toasts must exist before a request starts.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChangeSecPassActivity extends AppCompatActivity {

    /**
     * Found in initViews; validate reads their text to test for emptiness and moves focus to the
     * failing field.
     */
    private EditText currentPwd;
    private EditText newPwd;
    private EditText cNewPwd;

    /**
     * Created in onPreExecute and dismissed only through dismissProgress.
     */
    private ProgressDialog pDialog;

    /**
     * Filled by onChangePinBtnClick before validate runs, and read again by the background task
     * when it encodes the request.
     */
    private String curr_PWD;
    private String new_PWD;
    private String c_new_PWD;

    /**
     * Shows validation messages and any exception message from the background task.
     */
    private TextView display;
    private AlertDialog dialog;

    private TextView toastText;
    private Toast toast;
    private Toast alerttoast;
    private TextView alerttoastText;
/**
 * Holds the latest reply body, written in onResponse.
 */
private String data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen from Logs.isRealTrader before setContentView, so the layout is
        // inflated under it.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this,AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this,AppConfig.virtualTheme);
        }
        setContentView(R.layout.activity_change_sec_pass);
        // Light mode gives the status and navigation bars dark icons; night mode paints the
        // navigation bar black; an undefined mode changes nothing.
        switch (getResources().getConfiguration().uiMode& Configuration.UI_MODE_NIGHT_MASK){
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(),R.color.black));
                break;
        }
        // initViews must run before any click so validate finds the field references set, and the
        // toasts are built before a request can start.
        initViews();
        setUpAlertBox();
        setUpMsgBox();


    }

    private void initViews() {
        currentPwd = findViewById(R.id.currentpwd);
        newPwd = findViewById(R.id.newpwd);
        cNewPwd = findViewById(R.id.cnewped);
        Button btnRequest = findViewById(R.id.sendBtn);
        display = findViewById(R.id.display);
        TextView hint = findViewById(R.id.hint);
        // Fixed hint text stating the rule validate applies to the new password.
        hint.setText("New Password must contain 8 - 12 alpha numeric characters.");

    }

    public void onBackBtnClick(View v) {
        finish();
    }

    /**
     * Trims before measuring, so a field holding only spaces counts as empty.
     */
    public boolean isEditTextEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    /**
     * Matches whole strings of letters, underscores and digits with at least one letter or
     * underscore and at least one digit. "abc123", "1a2b" and "abc123def" pass. "abcdefgh" and
     * "12345678" fail.
     */
    public boolean alphaNumeric(String newPint) {
        // The lookaheads only require each kind of character somewhere, and matches() needs the
        // whole input to fit the final class. "_1" passes here, which leaves the length limits to
        // validate.
        Pattern patternLtr = Pattern.compile("^(?=.*[a-zA-Z_])(?=.*\\d)[a-zA-Z_\\d]+$");
        Matcher matchLtr = patternLtr.matcher(newPint);
        if (matchLtr.matches())
            return true;
        return false;
    }

    public boolean validate() {
        // The current password only needs 8 to 12 characters and no pattern. It is read untrimmed,
        // so surrounding spaces count toward that length.
        if (isEditTextEmpty(currentPwd) || curr_PWD.length() < 8 || curr_PWD.length() > 12) {
            display.setText("Please enter correct current password!");
            currentPwd.requestFocus();
            return false;
        } else if (isEditTextEmpty(newPwd) || !alphaNumeric(new_PWD) || new_PWD.length() < 8 || new_PWD.length() > 12) {
            display.setText("Please enter correct new password!");
            newPwd.requestFocus();
            return false;
        } else if (isEditTextEmpty(cNewPwd) || !alphaNumeric(c_new_PWD) || c_new_PWD.length() < 8 || c_new_PWD.length() > 12 || !(c_new_PWD.equals(new_PWD))) {
            display.setText("Please enter correct confirm password!");
            cNewPwd.requestFocus();
            return false;
        } else {
            display.setText("");
            return true;
        }
    }

    /**
     * The empty body makes any call to onBackPressed do nothing; onBackBtnClick finishes the
     * screen instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * A first back-key press calls the empty onBackPressed, then the event still goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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
     * Neutral toast, used only for the success reply. The preset text is replaced before each
     * show, and an exception goes to Utilities.handleException.
     */
    private void setUpMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();

            View layout = inflater.inflate(R.layout.toast_msg,
                    findViewById(R.id.toastmsgLayout));

            toastText = layout.findViewById(R.id.MsgToastText);

            String msg = "Your Session has been expired!";
            toastText.setText(msg);
            toast = new Toast(ChangeSecPassActivity.this);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Alert toast for every failure message, built the same way from alert_msg_toast.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();

            View layout = inflater.inflate(R.layout.alert_msg_toast,
                    findViewById(R.id.alertLayout));

            alerttoastText = layout.findViewById(R.id.alerttoastText);

            String msg = "Your Session has been expired!";
            alerttoastText.setText(msg);
            alerttoast = new Toast(ChangeSecPassActivity.this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Only the new password and its confirmation are trimmed. A passing validate starts a fresh
     * ProcessRequest each time, since an AsyncTask instance can be executed only once.
     */
    public void onChangePinBtnClick(View v) {
        curr_PWD = currentPwd.getText().toString();
        new_PWD = newPwd.getText().toString().trim();
        c_new_PWD = cNewPwd.getText().toString().trim();
        if (validate()) {
            ProcessRequest processRequest = new ProcessRequest();
            processRequest.execute();
        }
    }

    /**
     * Shows a blocking progress dialog, builds and enqueues the request; the reply goes to
     * responseHandler when it arrives.
     */
    private class ProcessRequest extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pDialog != null) {
                pDialog = null;
            }
            // With cancelable set to false the user cannot dismiss the dialog; it stays until a
            // callback or the error path calls dismissProgress.
            pDialog = new ProgressDialog(ChangeSecPassActivity
                    .this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please Wait!");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Names the worker thread so it can be told apart in thread dumps and logs.
            Thread.currentThread().setName("Change Secondary password");
            try {

                // Each value is URL-encoded as UTF-8 before it goes into the call. Logs.Username
                // and Logs.FeedSessionID must be set, because encoding null throws and lands in
                // the catch below.
                String user = URLEncoder.encode(Logs.Username, "UTF-8");
                String newPassword = URLEncoder.encode(new_PWD, "UTF-8");
                String oldPassword = URLEncoder.encode(curr_PWD, "UTF-8");
                String session = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                String type = URLEncoder.encode("SecondaryChangePassword", "UTF-8");
                String action = URLEncoder.encode("ChangeSecondaryPassword", "UTF-8");
                Retrofit retrofit = ServerApi.getClient();
                ApiInterface apiService =
                        retrofit.create(ApiInterface.class);
                // The argument order is action, user, old password, new password, type, session.
                Call<ResponseBody> call = apiService.SecondaryPassword(action, user, oldPassword, newPassword, type, session);
                // enqueue returns at once and the callbacks run later on the main thread, so
                // doInBackground ends before the reply arrives.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // The dialog is dismissed before any branch, so every reply, successful or
                        // not, releases it.
                        dismissProgress();
                        if (response.isSuccessful()) {
                            try {
                                // A successful reply with no body only dismisses the dialog and
                                // shows nothing.
                                if (response.body() != null) {
                                    data=(response.body()).string();
                                    responseHandler(data);
                                    Log.d("TAG", "onResponse: " + response.body().string());
                                    Log.d("TAG", "onResponse1: " + response.message());
                                    Log.d("TAG", "onResponse2: "+ response.errorBody());
                                    Log.d("TAG", "onResponse3: "+ response);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                alerttoastText.setText("Password could not be changed. Please try again later!");
                                alerttoast.show();
                            }
                        } else {
                            Log.d("TAG", "onResponse4: " + response.message());
                            alerttoastText.setText("Password could not be changed. Please try again later!");
                            alerttoast.show();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        // A failure also dismisses the dialog before showing the timeout toast.
                        dismissProgress();
                        alerttoastText.setText("Request time out. Please check your Internet Connection and Try again later!");
                        alerttoast.show();
                    }
                });

                Utilities.println(data);
            } catch (Exception e) {
                // doInBackground runs off the main thread, so the view updates are posted with
                // runOnUiThread. An encoding or call-building error ends here, closes the dialog
                // and shows its message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        display.setText(e.getMessage());
                    }
                });

            }
            return null;

        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            // The dialog stays up until the reply or failure arrives; those paths dismiss it.
        }
    }

    /**
     * Checks for null and for showing, so calls from several paths, or after the dialog is gone,
     * have no effect.
     */
    private void dismissProgress() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * The first substring match wins. Success uses the neutral toast and leaves the screen open;
     * any reply matching no key gets the timeout message.
     */
    public void responseHandler(String response) {
        if (response.contains("Password changed successfully")) {
            toastText.setText("Password Changed Successfully!");
            toast.show();
        } else if (response.contains("Invalid old password")) {
            alerttoastText.setText("Invalid Old Password!");
            alerttoast.show();
        } else if (response.contains("User not exist")) {
            alerttoastText.setText("User not Exist!");
            alerttoast.show();
        } else {
            alerttoastText.setText("Request time out. Please check your Internet Connection and Try again later!");
            alerttoast.show();
        }
    }
}
