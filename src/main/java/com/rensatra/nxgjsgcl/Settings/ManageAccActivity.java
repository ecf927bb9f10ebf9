/*
 * Shows the logged-in user's name and email and handles sign-out. The sign-out button first resets
 * the shared login flags in Logs and signs out of Firebase and the Facebook LoginManager. It then
 * asks the server to end the session through the Retrofit LogOut call. Both a non-null successful
 * reply and any failure clear the saved session and restart at BaseLoginActivity.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityManageAccBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageAccActivity extends AppCompatActivity {

    SessionManager sessionManager;
    private ActivityManageAccBinding mBinding;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The theme is applied before inflation so the views are created with the real or virtual
        // trader styling.
        if (Logs.isRealTrader){
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        mBinding = ActivityManageAccBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES: {
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            }
            case Configuration.UI_MODE_NIGHT_NO: {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // This call replaces the flag set with both light-bar flags together, so the call
                // before it has no lasting effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            }
        }
        // This covers UI_MODE_NIGHT_UNDEFINED as well, giving dark status bar icons in every mode
        // that is not night.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The session manager and Firebase instance must exist before the sign-out button can be
        // pressed, since logoutFromServer uses both.
        sessionManager = new SessionManager(getApplicationContext());
        mAuth = FirebaseAuth.getInstance();

        setText();

        mBinding.signout.setOnClickListener(view -> {
            logoutFromServer();
        });
    }

    public void onBackBtn(View view) {
        finish();
    }

    private void setText() {
        mBinding.userName.setText(Logs.Username);
        mBinding.email.setText(AppConfig.email);
    }

    /**
     * The local sign-outs run before the server call, so they take effect even when the request
     * fails.
     */
    private void logoutFromServer() {
        Utilities.println("Logout -> logoutFromServer");
        try {
            Logs.isLoggedOutFromServer = true;
            Logs.isPingPongToCall = false;
            Logs.isLoginWithPlugin = false;
            // isRealTrader is reset to true, so the next screen is themed for the real trader
            // rather than the virtual one.
            Logs.isRealTrader = true;
            Logs.isLogoutSecondWindow=true;
            mAuth.signOut();
            FirebaseAuth.getInstance().signOut();
            LoginManager.getInstance().logOut();

            String date = URLEncoder.encode(Calendar.getInstance().getTime().toString(), "UTF-8");
            String sessionId = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String fromActivity = URLEncoder.encode("LogoutActivity", "UTF-8");

            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            // The user name goes to Retrofit unencoded, while the date, session id and source name
            // are URL-encoded here first.
            apiInterface.LogOut(fromActivity, date, Logs.Username, sessionId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // A successful reply with a null body leaves the user on this screen, even
                        // though the providers are already signed out.
                        if (response.body() != null) {
                            sessionManager.saveLastLoginTag("null", "null");
                            sessionManager.clearUserSession();
                            Intent i = new Intent(getApplicationContext(), BaseLoginActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
                            // return to screens from the ended session.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        // The providers are signed out already, so an error reply ends the
                        // session here as a failed call does.
                        onFailure(call, new IOException(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    sessionManager.saveLastLoginTag("null", "null");
                    sessionManager.clearUserSession();
                    Intent i = new Intent(getApplicationContext(), BaseLoginActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
}
