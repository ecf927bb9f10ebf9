/*
 * Lets the user change their password and then sends them back to login. The send button reads the
 * three password fields, validate checks them against Logs.Password and the format rules, and
 * changePassCall posts the change through Retrofit. The reply goes through ChangePassResultProcess
 * into showMsg, which shows a toast or, on success, a snackbar that stays until dismissed. Tapping
 * Ok on that snackbar calls logoutFromServer; a successful reply opens BaseLoginActivity and
 * clears the stored session, while an error or failure shows the snackbar again. Both custom
 * toasts must be built in onCreate before any click, because showMsg uses their fields directly.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityChangePasswordBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Objects;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    private ActivityChangePasswordBinding mBinding;
    /**
     * Custom-view toasts are built once by setUpMsgBox and setUpAlertBox and reused by showMsg;
     * they stay null if that setup throws.
     */
    private Toast toast;
    private TextView toastText;
    private Toast alerttoast;
    private TextView alerttoastText;
    private SessionManager sessionManager;


    /**
     * Captured by onChangePassBtnClick before validate runs; changePassCall and showMsg read them
     * later, so they must be set first.
     */
    private String curr_PWD;
    private String new_PWD;
    private String c_new_PWD;

    int msgType;
    //----------------------------------------------------------------------------------------//
    //*******************************************  theme color *************************************
    //----------------------------------------------------------------------------------------//

    private int fetchPrimaryColor() {
        // Reads the first attribute of the exposureTextColor styleable from the exposureTextcolor
        // style and returns its resource id, with Color.BLACK as the fallback when the attribute
        // is absent.
        TypedArray appearance = getApplicationContext().obtainStyledAttributes(R.style.exposureTextcolor, R.styleable.exposureTextColor);
        int colorRes = appearance.getResourceId(0, Color.BLACK);
        // recycle() hands the TypedArray back to the framework, so it must not be used after this
        // line.
        appearance.recycle();
        return colorRes;
    }


    //----------------------------------------------------------------------------------------//
    //*******************************************ONCreate Page Load Method *************************************
    //----------------------------------------------------------------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Real-trading mode uses the current app theme and any other mode uses the virtual theme;
        // this runs before the layout is inflated.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        mBinding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);


        // The night bits of uiMode decide the bar styling; an undefined mode leaves the bars as
        // they are.
        int nightModeFlags =
                getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                // night mode is active, we're using dark theme
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                // ORs in the current flags so the light navigation bar flag set on the line above
                // is kept alongside the light status bar flag.
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                // night mode is not active, we're using the light theme
                break;
        }

        // Used later only by logoutFromServer to clear the stored session.
        sessionManager = new SessionManager(getApplicationContext());

        // Enabled on every creation; showMsg disables it once the password change succeeds.
        mBinding.BackBtn.setEnabled(true);

        // Both toasts must exist before the listeners below can lead to showMsg.
        setUpAlertBox();
        setUpMsgBox();

        mBinding.sendBtn.setOnClickListener(view1 -> onChangePassBtnClick());
        mBinding.BackBtn.setOnClickListener(view1 -> onBackBtnClick());

    }

    //--------------------------------------------------------------------------------------------------//
    //************************************************ Back Btn Listner ********************************//
    //--------------------------------------------------------------------------------------------------//
    public void onBackBtnClick() {
        finish();
    }

    //----------------------------------------------------------------------------------------//
    //*******************************************back btn method *************************************
    //----------------------------------------------------------------------------------------//

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    //----------------------------------------------------------------------------------------//
    //*******************************************back Pressed*************************************
    //----------------------------------------------------------------------------------------//

    @Override
    public void onBackPressed() {

    }

    //----------------------------------------------------------------------------------------//
    //******************************************* set up msg box *************************************
    //----------------------------------------------------------------------------------------//
    private void setUpMsgBox() {

        try {
            LayoutInflater inflater = getLayoutInflater();

            // The root passed to inflate comes from findViewById on the activity layout; if that
            // id is not in the layout, the toast view is inflated with no parent.
            View toastView = inflater.inflate(R.layout.toast_msg, (ViewGroup) mBinding.getRoot().findViewById(R.id.toastMsgLayout));

            toastText = toastView.findViewById(R.id.MsgToastText);
            toast = new Toast(this);
            // Centred vertically with no offset and shown for LENGTH_SHORT for every message.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
        } catch (Exception e) {
            // A failure here leaves toast and toastText null, so a later showMsg that uses them
            // would throw.
            Utilities.handleException(e);
        }
    }

    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();

            // Built the same way as setUpMsgBox but with the alert layout; showMsg uses this toast
            // for server rejections and for replies it does not recognise.
            View toastView = inflater.inflate(R.layout.alert_msg_toast, (ViewGroup) mBinding.getRoot().findViewById(R.id.alertLayout));

            alerttoastText = toastView.findViewById(R.id.alerttoastText);
            alerttoast = new Toast(this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(toastView);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
    ////----------------------------------------------------------------------------------------//
    //*******************************************  on change Password Button Click *************************************
    //----------------------------------------------------------------------------------------//

    public void onChangePassBtnClick() {

        // The current password is kept as typed, while the new and confirmation values are
        // trimmed, so surrounding spaces never reach the new password; requireNonNull throws if a
        // field returns no text object.
        curr_PWD = Objects.requireNonNull(mBinding.CurrentPassword.getText()).toString();
        new_PWD = Objects.requireNonNull(mBinding.NewPassword.getText()).toString().trim();
        c_new_PWD = Objects.requireNonNull(mBinding.ConfirmPassword.getText()).toString().trim();
        // Nothing is sent unless every check passes, and validate writes the reason for any
        // failure into the Hint view.
        if (validate()) {
            changePassCall();
        }
    }

    /**
     * CALL CHANGE PASSWORD
     */
    private void changePassCall() {
        try {
            // Sends the action name, the stored username, the typed current and new passwords and
            // the feed session id; Retrofit runs the call in the background and delivers the
            // callbacks on the main thread.
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> call = apiInterface.ChangePassword("ChangePassword", Logs.Username, curr_PWD, new_PWD, Logs.FeedSessionID);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        try {
                            // A null body shows nothing; string() reads the whole body once.
                            if (response.body() != null) {
                                String jsonResponse = response.body().string();
                                ChangePassResultProcess(jsonResponse);

                            }
                        } catch (IOException e) {
                            // An unreadable body is reported with the generic service-provider
                            // message.
                            e.printStackTrace();
                            showMsg("Exception");
                        }
                    } else {
                        // A non-2xx status shows the service-provider message through the Error
                        // token.
                        Utilities.println(response.message());
                        showMsg("Error");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: " + t.getMessage());
                    // Any transport failure maps to the connectivity message.
                    showMsg("NoInterNet");
                }
            });
        } catch (Exception e) {
            // Errors raised while building or queuing the call appear as plain text in the Display
            // view instead of a toast.
            mBinding.Display.setText(e.getMessage());
        }

    }


    /**
     * CHANGE PASSWORD OBTAIN RESPONSE FROM SERVER
     */

    private void ChangePassResultProcess(String result) {
        // Only these six Logs.Identifier values pass the reply to showMsg; for any other value the
        // response is dropped without a message and the back button stays enabled.
        if (Logs.Identifier == 0 || Logs.Identifier == 3 || Logs.Identifier == 4 || Logs.Identifier == 10 || Logs.Identifier == 11 || Logs.Identifier == 12) {
            showMsg(result);
        }

    }

    //--------------------------------------------------------------------------------------------------//
    //*************************************************Validation Methods********************************* //
    //--------------------------------------------------------------------------------------------------//
    public boolean isEditTextEmpty(EditText editText) {
        // Trims before checking, so a field of only spaces counts as empty.
        return editText.getText().toString().trim().length() == 0;
    }

    /**
     * Returns true when the password fails a pattern that needs at least one letter or underscore
     * and at least one digit, using only those characters. Trade123 and trade_99 pass, abcdefgh
     * fails for lack of a digit, and Trade12! fails because of the symbol; the caller checks
     * length separately.
     */
    public boolean isNotAlphaNumeric(String password) {
        String pattern = "^(?=.*[a-zA-Z_])(?=.*\\d)[a-zA-Z_\\d]+$";
        return !Pattern.compile(pattern).matcher(password).matches();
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
     * Stops at the first failing check, in this order: current empty, current differs from
     * Logs.Password, new equals Logs.Password, new empty, confirm empty, new and confirm differ,
     * format or length. Both Logs.Password comparisons ignore case, so with Trade123 stored, a new
     * value of trade123 is rejected as the same password; if Logs.Password is null, every attempt
     * stops at the second check.
     */
    public boolean validate() {

        if (isEditTextEmpty(mBinding.CurrentPassword)) {
            mBinding.Hint.setText("Please enter current password");
            mBinding.CurrentPassword.requestFocus();
            return false;
        } else if (!curr_PWD.equalsIgnoreCase(Logs.Password)) {
            mBinding.Hint.setText("Invalid Current Password ");
            mBinding.CurrentPassword.requestFocus();
            return false;
        } else if (new_PWD.equalsIgnoreCase(Logs.Password)) {
            mBinding.Hint.setText("Same Current Password ");
            mBinding.CurrentPassword.requestFocus();
            return false;
        } else if (isEditTextEmpty(mBinding.NewPassword)) {
            mBinding.Hint.setText("Please enter valid new password");
            mBinding.NewPassword.requestFocus();
            return false;
        } else if (isEditTextEmpty(mBinding.ConfirmPassword)) {
            mBinding.Hint.setText("Please enter valid confirm new password");
            mBinding.ConfirmPassword.requestFocus();
            return false;
        } else if (!new_PWD.equals(c_new_PWD)) {
            mBinding.Hint.setText("New Password and confirm new password must be same");
            mBinding.ConfirmPassword.requestFocus();
            return false;
        } else if (isNotAlphaNumeric(new_PWD) || new_PWD.length() < 8 || new_PWD.length() > 12) {
            mBinding.Hint.setText("New Password must be 8 to 12 characters long and should be alpha numeric e.g.Trade123");
            mBinding.NewPassword.requestFocus();
            return false;
        } else if (isEditTextEmpty(mBinding.NewPassword)) {
            mBinding.Hint.setText("Please enter new Password");
            mBinding.NewPassword.requestFocus();
            return false;
        }
        // Clears any earlier hint before the request goes out.
        mBinding.Hint.setText("");
        return true;
    }


    //**show Snack Bar For Logout
    public void showSnackBar(View view, String msgLogout, int Duration) {
        // The indefinite duration keeps the bar up until Ok is tapped; the Ok action starts the
        // server logout, and up to five lines let the long text wrap.
        Snackbar snackbarFor_Logout = Snackbar.make(view, msgLogout, Duration);
        snackbarFor_Logout.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        snackbarFor_Logout.setAction("Ok", view1 -> logoutFromServer()).setTextMaxLines(5).show();
    }

    private void logoutFromServer() {
        Utilities.println("Logout -> logoutFromServer");

        try {


            // The flags are set before the request, so they hold whether the call succeeds or
            // fails.
            Logs.isLogoutSecondWindow = true;
            Logs.isLoggedOutFromServer = false;
            Logs.isPingPongToCall = false;

            // The device time, session id and activity name are URL-encoded as UTF-8, so spaces in
            // the time text become '+'; the username is passed unencoded. A null
            // Logs.FeedSessionID makes encode throw, which lands in the catch below, and nothing
            // is sent.
            String serverTime = Calendar.getInstance().getTime().toString();
            String encodedTime = URLEncoder.encode(serverTime, "UTF-8");
            String FeedSessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String ActivityName = URLEncoder.encode("LogoutActivity", "UTF-8");

            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> call = apiInterface.LogOut(ActivityName, encodedTime, Logs.Username, FeedSessionID);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String jsonResponse = response.body().string();
                                // The result is handled first, which opens the login screen, and
                                // the stored session is cleared right after.
                                LogoutCallResultProcess(jsonResponse);

                                sessionManager.clearUserSession();

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                        // On a bad status, the error toast appears and the snackbar is shown again
                        // so that Ok can retry the logout.
                        showMsg("Error");
                        showSnackBar(mBinding.getRoot(), "Password has been changed successfully, Please relogin!", Snackbar.LENGTH_INDEFINITE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    // Takes the same retry path as a bad status, after the connectivity message.
                    showMsg("NoInterNet");
                    showSnackBar(mBinding.getRoot(), "Password has been changed successfully, Please relogin!", Snackbar.LENGTH_INDEFINITE);
                }
            });

        } catch (Exception e) {
            // Encoding or call-setup errors only reach the shared handler, and no message is
            // shown.
            Utilities.handleException(e);
        }
    }

    //----------------------------------------------------------------------------------------//
    //******************************************* LOGOUT RESULT PROCESS METHOD *************************************
    //----------------------------------------------------------------------------------------//
    private void LogoutCallResultProcess(String result) {

        // The reply text is not inspected, so any successful reply that can be read leads to the
        // login screen.
        try {
            Logs.isLogoutSecondWindow = true;
            Logs.isLoggedOutFromServer = false;
            Logs.isPingPongToCall = false;

            startActivity(new Intent(ChangePasswordActivity.this, BaseLoginActivity.class));

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Exact tokens are matched first, ignoring case, then substrings of the server reply,
     * case-sensitive, and the first match wins. A reply containing "Password changed successfully"
     * takes the success branch, one containing "Invalid old password" shows the alert toast, and
     * an unmatched reply falls through to the generic alert.
     */
    private void showMsg(String msg) {
        if (msg.equalsIgnoreCase("NoInterNet")) {
            toastText.setText(getString(R.string.Please_check_your_internet_connectivity));
            toast.show();
        } else if (msg.equalsIgnoreCase(("ClientProtocolException")) || msg.equalsIgnoreCase("Exception") || msg.equalsIgnoreCase("ENDUP") || msg.equalsIgnoreCase("Error")) {
            toastText.setText(getString(R.string.Please_contact_to_your_service_provider));
            toast.show();

        } else if (msg.equalsIgnoreCase("Invalid Pincode")) {
            toastText.setText(getString(R.string.Please_enter_a_valid_pin_code));
            toast.show();
        } else if (msg.contains("Password changed successfully")) {


            // Back is disabled so that the user leaves through the snackbar's logout.
            mBinding.BackBtn.setEnabled(false);

            // Updating the in-memory password makes any further validate compare against the new
            // value.
            Logs.Password = new_PWD;
            // Every identifier branch below shows the same indefinite relogin snackbar.
            if (Logs.Identifier == 10 || Logs.Identifier == 12) {

                showSnackBar(mBinding.getRoot(),
                        "Password has been changed successfully, Please relogin!", Snackbar.LENGTH_INDEFINITE);


            } else if (Logs.Identifier == 3 || Logs.Identifier == 4 || Logs.Identifier == 11) {
                showSnackBar(mBinding.getRoot(),
                        "Password has been changed successfully, Please relogin!", Snackbar.LENGTH_INDEFINITE);

            } else {
                if (msgType == 1) {
                    showSnackBar(mBinding.getRoot(), "Password has been changed successfully, Please relogin!", Snackbar.LENGTH_INDEFINITE);
                } else {
                    showSnackBar(mBinding.getRoot(), "Password has been changed successfully, Please relogin!", Snackbar.LENGTH_INDEFINITE);

                }
            }
        } else if (msg.contains("Invalid old password")) {
            // Server rejections use the alert toast rather than the message toast.
            alerttoastText.setText(R.string.invalid_old_password);
            alerttoast.show();

        } else if (msg.contains("User not exist")) {
            alerttoastText.setText(R.string.user_doesnot_exist);
            alerttoast.show();

        } else {
            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();

        }
    }

}
