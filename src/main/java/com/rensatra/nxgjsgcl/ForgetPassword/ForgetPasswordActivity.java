/*
 * Runs the forgot-password screen: it checks the entered user name and email, sends them with the
 * feed session id through a Retrofit ForgotPassword call, and shows the server's reply in one of
 * two custom toasts. onCreate sets the theme and bar colours and builds both toasts before any
 * reply can arrive, since showMsg writes into them. Request failures and unreadable replies are
 * mapped to fixed keywords, and showMsg turns each keyword or known server sentence into a
 * message. A known success reply closes the screen.
 */
package com.rensatra.nxgjsgcl.ForgetPassword;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityForgetPasswordBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.util.Objects;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends AppCompatActivity {

    /**
     * Built once in the setUp methods and reused; showMsg only swaps the text before each show.
     * toast carries ordinary and success text, alerttoast carries errors.
     */
    private Toast toast, alerttoast;
    private TextView toastText, alerttoastText;

    private ActivityForgetPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before the layout is inflated so the inflated views pick up the
        // chosen theme's attributes.
        super.onCreate(savedInstanceState);
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        mBinding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Light mode gets dark status and navigation bar icons, dark mode gets a black navigation
        // bar, and an undefined night mode leaves the window as it is.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }

        // Both toasts and their text views must exist before the first showMsg call.
        setUpAlertBox();
        setUpMsgBox();
    }

    public void onBackBtnClick(View view) {
        finish();
    }

    /**
     * Checks run in order and the first match wins, so any reply containing the lowercase text
     * null shows the no-result alert even when it also holds a success sentence.
     */
    private void showMsg(String msg) {
        if (msg.contains("null")) {
            alerttoastText.setText(R.string.no_result_from_the_server);
            alerttoast.show();
        } else if (msg.equalsIgnoreCase("NoInterNet")) {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        } else if (msg.equalsIgnoreCase("ClientProtocolException") || msg.equalsIgnoreCase("Exception") || msg.equalsIgnoreCase("ENDUP") || msg.equalsIgnoreCase("Error")) {
            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
        } else if (msg.contains("Success|Your new password has been sent to your registered email address!")) {
            toastText.setText(R.string.pass_has_been_sent);
            toast.show();
            finish();
        } else if (msg.contains("Fail|Unable to send new password on your registered email address!")) {
            alerttoastText.setText(R.string.unable_to_send_password);
            alerttoast.show();
        } else {
            // Any reply not recognised above is shown word for word as an ordinary message.
            toastText.setText(msg);
            toast.show();
        }
    }

    private void setUpMsgBox() {
        try {
            View layout = this.getLayoutInflater().inflate(R.layout.toast_msg, (ViewGroup) this.findViewById(R.id.toastMsgLayout));
            toastText = layout.findViewById(R.id.MsgToastText);
            toastText.setText(R.string.your_session_has_been_expired);
            toast = new Toast(ForgetPasswordActivity.this);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void setUpAlertBox() {

        try {
            View layout = this.getLayoutInflater().inflate(
                    R.layout.alert_msg_toast, (ViewGroup) this.findViewById(R.id.alertLayout));
            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoastText.setText(R.string.your_session_has_been_expired);
            alerttoast = new Toast(ForgetPasswordActivity.this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The empty body means a back press routed here does nothing; onBackBtnClick is the way this
     * screen closes itself.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is routed here, not auto-repeats; the event is still
        // passed on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void btnSendOnClick(View view) {
        // Fields are checked in order: user name, email, then email format, and focus moves to the
        // first field that fails.
        if (mBinding.ForgotPasswordUsername.length() <= 0) {
            mBinding.ForgotPasswordUsername.requestFocus();
            Toast.makeText(getApplicationContext(), "Please enter user user name!", Toast.LENGTH_SHORT).show();
        } else if (mBinding.ForgotPasswordEmail.length() <= 0) {
            mBinding.ForgotPasswordEmail.requestFocus();
            Toast.makeText(getApplicationContext(), "Please enter email!", Toast.LENGTH_SHORT).show();
        } else if (!isEmailValid(Objects.requireNonNull(mBinding.ForgotPasswordEmail.getText()).toString().trim())) {
            mBinding.ForgotPasswordEmail.requestFocus();
            Toast.makeText(getApplicationContext(), "Please enter valid email!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                ApiInterface mApi = ServerApi.getClient().create(ApiInterface.class);
                String iActionId = "ForgotPassword";
                // The user name is sent as typed while the email is trimmed, matching what was
                // validated.
                Call<ResponseBody> call = mApi.ForgotPassword(iActionId, Logs.FeedSessionID, Objects.requireNonNull(mBinding.ForgotPasswordUsername.getText()).toString(), mBinding.ForgotPasswordEmail.getText().toString().trim());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-2xx reply is only logged, so the user sees no message in that
                        // case.
                        if (response.isSuccessful()) {
                            try {
                                // A successful reply with no body shows nothing.
                                if (response.body() != null) {
                                    String res = response.body().string();
                                    showMsg(res);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A body that cannot be read becomes the Exception keyword, which
                                // shows the contact-your-service-provider alert.
                                showMsg("Exception");
                            }
                        } else {
                            Utilities.println("onResponse4: " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Utilities.println("onFailure: " + t.getMessage());
                        // Any transport failure becomes the Error keyword and shows the same alert
                        // as a read failure.
                        showMsg("Error");

                    }
                });
            } catch (Exception e) {
                // An exception while building or queueing the call passes its text to showMsg,
                // which usually falls through to showing that text as it is.
                showMsg(e.toString());
            }
        }
    }

    public boolean isEmailValid(String email) {
        String expression = "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        return Pattern.compile(expression, Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }
}
