/*
 * Lets the signed-in user request a secondary-password pass code. onGetPassCodeClick checks the
 * password, email and mobile fields, stores them in fields, and starts ProcessRequest.
 * ProcessRequest sends them through Retrofit with the username, session id and typeValue while a
 * non-cancelable progress dialog covers the screen. responseHandler matches the server's
 * plain-text reply by substring and shows one of two custom toasts. If an earlier request is still
 * pending, it instead offers to resend with the type switched to "SecondaryMust". Both toasts are
 * built in onCreate and must exist before any reply arrives, because the network callbacks write
 * into them.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecPassPasscodeActivity extends AppCompatActivity {
    private ProgressDialog pDialog;
    private Toast toast;
    private TextView toastText;
    private Toast alerttoast;
    private TextView alerttoastText;
    private EditText getPassPassword;
    private EditText getPassEmail;
    private EditText getPassMobileNumber;
    private TextView getPassDisplay;
    /**
     * Values copied from the inputs at tap time. doInBackground reads these, not the EditTexts, so
     * the request sends the text exactly as typed, untrimmed, even though email validation trims
     * it.
     */
    private String email;
    private String password;
    private String mobileNumber;
    /**
     * Request type sent to the server. It becomes "SecondaryMust" when the user agrees to resend
     * in responseHandler and is not reset afterwards, so any later request from this screen
     * instance also sends that value.
     */
    private String typeValue = "GenerateSecondaryPasscode";
    private String responseCreatePin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Real and virtual sessions use different themes. The theme is applied before
        // setContentView so the inflated layout picks it up.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        setContentView(R.layout.activity_sec_pass_passcode);

        // In night mode the navigation bar is painted black. In day mode both bars get light-style
        // flags so their icons draw dark. An undefined mode changes nothing in this switch.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }

        // Adds the light status-bar flag for every mode other than night, which also covers
        // UNDEFINED. OR-ing with the current value keeps the flags already set above.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Views are bound and both toasts built here, before any tap can start a request, because
        // the submit handler and the network callbacks write into them.
        initViews();

        setUpAlertBox();
        setUpMsgBox();
    }

    public void onBackBtnClick(View v) {
        finish();
    }

    /**
     * Opens the create screen for users who already hold a pass code. This screen is not finished,
     * so it stays underneath.
     */
    public void AlreadyHaveAPasscode(View v) {
        Intent intent = new Intent(this, CreateSecPassActivity.class);
        startActivity(intent);
    }

    //setup message toast
    private void setUpMsgBox() {
        // Builds the neutral toast used for the success reply. The session-expired text is only a
        // default; responseHandler sets the real text before each show. Any failure goes to
        // Utilities.handleException.
        try {

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_msg, (ViewGroup) findViewById(R.id.toastmsgLayout));

            toastText = layout.findViewById(R.id.MsgToastText);
            toastText.setText(R.string.your_session_has_been_expired);

            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        }catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    //setup alert toast
    private void setUpAlertBox() {
        // Builds the alert-styled toast shared by server error replies, unreadable bodies and
        // network failures. As with the message toast, its text is replaced before every show.
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast, (ViewGroup) findViewById(R.id.alertLayout));

            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoastText.setText(R.string.your_session_has_been_expired);

            alerttoast = new Toast(this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The username field is only filled for display and not kept. The request takes the username
     * from Logs, so editing this field changes nothing that is sent.
     */
    private void initViews() {
        EditText getPassUsername = findViewById(R.id.getPassUsername);
        getPassPassword = findViewById(R.id.getPassPassword);
        getPassEmail = findViewById(R.id.getPassEmail);
        getPassMobileNumber = findViewById(R.id.getPassMobileNumber);
        getPassDisplay = findViewById(R.id.getPassDisplay);

        getPassUsername.setText(Logs.Username);
    }

    /**
     * True when the field holds only whitespace. For example "   " trims to length 0 and counts as
     * empty.
     */
    public boolean isEditTextEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    public boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Empty override, so a back press that reaches it leaves the screen open; onBackBtnClick is
     * the way out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onGetPassCodeClick(View view) {
        try {
            password = getPassPassword.getText().toString();
            email = getPassEmail.getText().toString();
            mobileNumber = getPassMobileNumber.getText().toString();

            // Checks run in the order password, email, mobile, and only the first failure is
            // shown, in red, in getPassDisplay. The request starts only when all three pass.
            if (isEditTextEmpty(getPassPassword)) {
                getPassDisplay.setText(R.string.please_enter_correct_password);
                getPassDisplay.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
            } else if (!isEditTextEmpty(getPassEmail) &&
                    isEmailValid(email.trim())) {
                // The mobile rule is only a length of at least 8 on the raw text, with no digit
                // check. "1234567" is rejected and "12345678" is accepted.
                if (!isEditTextEmpty(getPassMobileNumber) &&
                        mobileNumber.length() >= 8) {
                    // Clears any earlier error message before the request starts.
                    getPassDisplay.setText("");
                    new ProcessRequest().execute();
                } else {
                    getPassDisplay.setText(R.string.please_enter_correct_mobile);
                    getPassDisplay.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
                }
            } else {
                getPassDisplay.setText(R.string.please_enter_correct_email_add);
                getPassDisplay.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // A first back-key press, not an auto-repeat, is routed to the empty onBackPressed, and
        // then the default key handling still runs.
        if (keycode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keycode, event);
    }

    /**
     * One pass-code request per execute(). An AsyncTask instance can run only once, so the tap
     * handler and the resend button each create a new one.
     */
    public class ProcessRequest extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Drops the reference to any earlier dialog without dismissing it. A fresh
            // non-cancelable dialog then blocks the screen until onPostExecute.
            if (pDialog != null) {
                pDialog = null;
            }
            pDialog = new ProgressDialog(SecPassPasscodeActivity.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // enqueue returns at once; this method then waits on the latch, so onPostExecute closes
            // the progress dialog only after the server answers. The reply is handled in onResponse.
            try {
                Thread.currentThread().setName("Get Secondary Password Pass Code");

                final Date dateObj = Calendar.getInstance().getTime();
                URLEncoder.encode(dateObj.toString(), "UTF-8");
                // Each form value is URL-encoded before being handed to the API method. A null
                // username, session id or field value makes encode throw; the catch below handles
                // it and no request is sent.
                String userName = URLEncoder.encode(Logs.Username, "UTF-8");
                String pass = URLEncoder.encode(password, "UTF-8");
                String email1 = URLEncoder.encode(email, "UTF-8");
                String mob = URLEncoder.encode(mobileNumber, "UTF-8");
                String type = URLEncoder.encode(typeValue, "UTF-8");
                String session = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                String action = URLEncoder.encode("GetPassCodeSecondaryPassword", "UTF-8");

                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                // the date is sent unencoded
                Call<ResponseBody> call = apiInterface.SecPassPasscode(action, userName, pass, mob, email1, type, session, dateObj.toString());

                // One count, so whichever callback runs first releases the await below. This keeps
                // the background thread busy for the whole round trip.
                final CountDownLatch latch = new CountDownLatch(1);
                call.enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only a successful reply with a body reaches responseHandler. Other
                        // outcomes are logged and shown as an error.
                        latch.countDown();
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String responseString = response.body().string();
                                    responseHandler(responseString);
                                }

                            } catch (IOException e) {
                                // A body that cannot be read is reported with the same error toast
                                // as a non-successful reply.
                                e.printStackTrace();
                                alerttoastText.setText(R.string.Error_in_generating);
                                alerttoast.show();
                            }
                        } else {
                            Log.d("TAG", "onResponse4: " + response.message());
                            alerttoastText.setText(R.string.Error_in_generating);
                            alerttoast.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure also releases the latch so the dialog still closes.
                        // The user sees the connectivity toast instead of a server message.
                        latch.countDown();
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
                        alerttoast.show();
                    }
                });
                latch.await();

            } catch (Exception e) {
                // An exception raised before the call is queued ends up here. doInBackground still
                // returns, so onPostExecute closes the dialog even though nothing was sent.
                Utilities.handleException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A screen that was left or recreated meanwhile has no window for the dialogs.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // Dismisses only a dialog that is still on screen.
            if (pDialog.isShowing())
                pDialog.dismiss();

            if (responseCreatePin != null && responseCreatePin.length() > 0) {
                if (!responseCreatePin.contains("ENDUP")) {
                    responseHandler(responseCreatePin);
                }
            }
        }
    }

    /**
     * Picks exactly one UI reaction by substring, in the order below, so the first matching phrase
     * wins. For example, a reply containing both "Mobile is wrong" and "Error" shows the mobile
     * message. A reply that matches none of the phrases shows nothing.
     */
    public void responseHandler(String responseString) {
        // The dialog is built on every call but shown only for the pending-request case.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setMessage("").setTitle("Message")
                .setIcon(R.drawable.message);

        //Setting message manually and performing action on button click
        builder.setPositiveButton("Yes", (dialog, id) -> {
            // typeValue is set before execute() because the new task reads this field when it
            // builds the request, so the resend goes out with "SecondaryMust".
            typeValue = "SecondaryMust";
            new ProcessRequest().execute();
            dialog.dismiss();
        });
        // "No" only closes the dialog and leaves typeValue as it was.
        builder.setNegativeButton("No", (dialog, id) -> dialog.dismiss());

        // Create the Alert dialog
        AlertDialog alertDialog = builder.create();

        if (responseString.contains("Last Request Not Expire")) {
            // Show the Alert Dialog box
            alertDialog.setMessage("Your Pass Code generation request is in " +
                    "process, do you want to submit another request?");
            alertDialog.show();

        } else if (responseString.contains("ALL Correct")) {
            toastText.setText(R.string.you_will_shortly_recieve_a_passcode);
            toast.show();
        } else if (responseString.contains("Mobile is wrong")) {
            alerttoastText.setText(R.string.please_enter_correct_mobile);
            alerttoast.show();
        } else if (responseString.contains("Email is wrong")) {
            alerttoastText.setText(R.string.please_enter_correct_email_add);
            alerttoast.show();
        } else if (responseString.contains("Password is wrong")) {
            alerttoastText.setText(R.string.please_enter_correct_password);
            alerttoast.show();
        } else if (responseString.contains("Demo User")) {
            alerttoastText.setText(R.string.demo_user_cannot_recieve_pass_code);
            alerttoast.show();
        }else if (responseString.contains("Account Not Allocated")) {
            alerttoastText.setText(R.string.no_acc_allocated);
            alerttoast.show();
        }else if (responseString.contains("Error")) {
            alerttoastText.setText(R.string.Error_in_generating);
            alerttoast.show();
        }
    }
}
