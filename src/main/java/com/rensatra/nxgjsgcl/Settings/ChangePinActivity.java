/*
 * Lets a user change their PIN. onCreate applies the theme and system-bar styling, builds two
 * custom toasts and wires the request button to onChangePinBtnClick. That handler copies the four
 * input fields into the shared string fields. validate checks them in a fixed order and writes the
 * first failure to the comment view, and only a passing check reaches changePinCall. changePinCall
 * sends the values with the static user name and session through Retrofit, and its callbacks route
 * the reply through ChangePinCallResultProcess into showMsg, which picks a toast text by matching
 * substrings. The toasts must be built before any reply arrives, because showMsg uses them without
 * null checks.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.rensatra.nxgjsgcl.databinding.ActivityChangePinBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChangePinActivity extends AppCompatActivity {
    private ActivityChangePinBinding mBinding;
    private TextView toastText;
    private Toast toast;
    private Toast alerttoast;
    private TextView alerttoastText;
    /**
     * These are filled by onChangePinBtnClick and read by validate and changePinCall. validate
     * assumes they are non-null, so it must run only after they are filled.
     */
    String UserPassword;
    String curr_PIN;
    String new_PIN;
    String c_new_PIN;
    /**
     * Holds the result of the most recent validate call.
     */
    boolean check;

    /**
     * A first back-key press (repeat count 0) calls the empty onBackPressed before the event goes
     * to the superclass; held-down repeats skip that call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The empty body makes any call to onBackPressed do nothing. The screen closes through
     * onBackBtnClick or after a successful change in showMsg.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen from Logs.isRealTrader and applied before the layout is inflated,
        // because an activity's theme must be in place before its views are created.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        mBinding = ActivityChangePinBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Masks uiMode down to its night bits. In light mode the status and navigation bars get
        // dark icons, in night mode the navigation bar turns black, and an undefined mode leaves
        // the bars as they are.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }

        // Both toasts are built here, before the button can send a request, because showMsg uses
        // them without a null check.
        setUpMsgBox();
        setUpAlertBox();
        mBinding.ChangePinRequest.setOnClickListener((View v) -> onChangePinBtnClick());

    }

    public void onChangePinBtnClick() {
        // The password and both new PINs are trimmed but the current PIN is not, so spaces typed
        // into it count toward its length.
        UserPassword = Objects.requireNonNull(mBinding.ChangePinCurrentPass.getText()).toString().trim();
        curr_PIN = Objects.requireNonNull(mBinding.ChangePinCurrentPin.getText()).toString();
        new_PIN = Objects.requireNonNull(mBinding.ChangePinNewPin.getText()).toString().trim();
        c_new_PIN = Objects.requireNonNull(mBinding.ChangePinConfirmPin.getText()).toString().trim();
        // Only a passing validation sends the request; a failure leaves its message in
        // ChangePinComment.
        check = validate();
        if (check) {
            changePinCall();
        }


    }

    /**
     * Trims before measuring, so a field holding only spaces counts as empty.
     */
    public boolean isEditTextEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    public boolean validate() {
        // Clearing first means only the message of the first failing rule is shown.
        mBinding.ChangePinComment.setText("");
        // The current password must be non-empty, pass Utilities.alphaNumeric and be 8 to 12
        // characters long. "abcd1234" (8 characters) meets the length rule; "abcd123" (7) does
        // not.
        if (isEditTextEmpty(mBinding.ChangePinCurrentPass)
                || !Utilities.alphaNumeric(UserPassword)
                || UserPassword.length() < 8
                || UserPassword.length() > 12) {
            mBinding.ChangePinComment.setText(R.string.please_enter_correct_current_pass);
            mBinding.ChangePinComment.requestFocus();
            return false;
        }else if(isEditTextEmpty(mBinding.ChangePinCurrentPass)
                || curr_PIN.length() != 4){
            mBinding.ChangePinComment.setText(R.string.please_enter_correct_old_pin);
            mBinding.ChangePinComment.requestFocus();
            return false;
        }
        else if(isEditTextEmpty(mBinding.ChangePinNewPin)
                || new_PIN.length() != 4){
            mBinding.ChangePinComment.setText(R.string.please_enter_correct_new_pin);
            mBinding.ChangePinNewPin.requestFocus();
            return false;
        }
        else if(isEditTextEmpty(mBinding.ChangePinConfirmPin)
                | (c_new_PIN.length() < 4)
                | (c_new_PIN.length() > 4)){
            mBinding.ChangePinComment.setText(R.string.please_enter_correct_confirm_pin);
            mBinding.ChangePinComment.requestFocus();
            return false;
        }

        else{
            mBinding.ChangePinComment.setText("");
            return true;
        }
    }

    /**
     * Finishes the activity; it takes a View so it can serve as a click handler.
     */
    public void onBackBtnClick(View v) {
        finish();
    }

    /**
     * Builds the neutral toast from toast_msg, short and centred vertically. Its preset
     * session-expired text is overwritten by showMsg before each show. An exception goes to
     * Utilities.handleException and may leave toast or toastText null.
     */
    private void setUpMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();

            View layout = inflater.inflate(R.layout.toast_msg,
                    findViewById(R.id.toastMsgLayout));

            toastText = layout.findViewById(R.id.MsgToastText);

            String msg = getResources().
                    getString(R.string.your_session_has_been_expired);
            toastText.setText(msg);
            toast = new Toast(ChangePinActivity.this);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Built the same way as setUpMsgBox, but from alert_msg_toast; it carries every failure
     * message.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();

            View layout = inflater.inflate(R.layout.alert_msg_toast,
                    findViewById(R.id.alertLayout));

            alerttoastText = layout.findViewById(R.id.alerttoastText);

            String msg = getResources().
                    getString(R.string.your_session_has_been_expired);
            alerttoastText.setText(msg);
            alerttoast = new Toast(ChangePinActivity.this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Tests run in order and the first substring match wins. "Pin changed successfully !" is
     * checked before the broader "success", and the "Error in changing password" text before
     * "Error in changing pin". Both success branches show the neutral toast and finish the
     * activity; every other branch uses the alert toast and stays on screen.
     */
    private void showMsg(String Msg) {

        if (Msg.contains("Invalid old PIN")) {
            alerttoastText.setText(R.string.please_enter_correct_old_pin);
            alerttoast.show();
        } else if (Msg.contains("New PIN should be different form old PIN")) {
            alerttoastText.setText("New PIN should be different form old PIN");
            alerttoast.show();
        } else if (Msg.contains("New PIN and confirm PIN should be same")) {
            alerttoastText.setText(R.string.new_pin_and_confirm_pin_should_be_same);
            alerttoast.show();
        } else if (Msg.contains("Pin changed successfully !")) {
            toastText.setText(R.string.pin_changed_successfully_);
            toast.show();
            finish();
        } else if (Msg.contains("Error in changing password. Please contact Administrator.")) {
            alerttoastText.setText(R.string.error_in_changing_pin_);
            alerttoast.show();
        } else if (Msg.contains("Invalid/Wrong Password")) {
            alerttoastText.setText(R.string.invalid_old_password_);
            alerttoast.show();
        } else if (Msg.contains("success")) {
            toastText.setText(R.string.pin_changed_successfully_);
            toast.show();
            finish();
        } else if (Msg.contains("Error in changing pin")) {
            alerttoastText.setText(R.string.error_in_changing_pin_);
            alerttoast.show();
        } else if (Msg.equalsIgnoreCase("NoInterNet")) {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        } else if (Msg.equalsIgnoreCase("ClientProtocolException") || Msg.equalsIgnoreCase("Exception") || Msg.equalsIgnoreCase("ENDUP") || Msg.equalsIgnoreCase("Error")) {
            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
        } else {

            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
        }
    }

    private void changePinCall() {
        // Reads the four fields the same way as onChangePinBtnClick, so the values sent match what
        // validate just checked unless a field changed in between.
        UserPassword = Objects.requireNonNull(mBinding.ChangePinCurrentPass.getText()).toString().trim();
        curr_PIN = Objects.requireNonNull(mBinding.ChangePinCurrentPin.getText()).toString();
        new_PIN = Objects.requireNonNull(mBinding.ChangePinNewPin.getText()).toString().trim();
        c_new_PIN = Objects.requireNonNull(Objects.requireNonNull(mBinding.ChangePinConfirmPin).getText()).toString().trim();
        try {
            // User name and session ID come from static fields on Logs, so both must be set before
            // this screen sends a request.
            String UserId = Logs.Username;
            String Session = Logs.FeedSessionID;
            Retrofit retrofit = ServerApi.getClient();
            ApiInterface apiService =
                    retrofit.create(ApiInterface.class);
            // The fixed value "ChangePIN" goes first, followed by user, password, current PIN,
            // session, new PIN and confirmation.
            Call<ResponseBody> call = apiService.ChangePin("ChangePIN", UserId, UserPassword, curr_PIN, Session,
                    new_PIN, c_new_PIN);
            // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on
            // the main thread, which lets them touch the toasts directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A successful reply with no body shows nothing to the user.
                            if (response.body() != null) {
                                // The body is read once as a string and passed on; a read error is
                                // shown as the generic "Exception" message.
                                ChangePinCallResultProcess(((response.body()).string()));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            showMsg("Exception");
                        }
                    } else {
                        // A non-2xx reply is logged, and the user sees a generic error message.
                        Log.d("TAG", "onResponse4: " + response.message());
                        showMsg("Error");
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // Network failures are logged and reported to the user with a toast.
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    showMsg("NoInterNet");
                }
            });
            Utilities.println(call);
        } catch (Exception e) {
            // A failure while building or enqueuing the call puts the exception message in the
            // comment view instead of a toast.
            mBinding.ChangePinComment.setText(e.getMessage());
        }
    }

    // Only identifiers 0, 9, 10 and 12 show the server's reply; any other means a timeout.
    private void ChangePinCallResultProcess(String ret) {
        if (Logs.Identifier == 0) {
            showMsg(ret);
        } else if (Logs.Identifier == 9) {
            showMsg(ret);
        } else if (Logs.Identifier == 10) {
            showMsg(ret);
        } else if (Logs.Identifier == 12) {
            showMsg(ret);
        } else {
            // This text matches none of showMsg's keys, so it ends in the fallback
            // service-provider message.
            String response = "Request time out. Try again later!";
            showMsg(response);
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

}
