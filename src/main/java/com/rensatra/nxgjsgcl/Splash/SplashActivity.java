/*
 * Runs the startup screen: it applies the saved theme, fetches the app settings string, and then
 * opens onboarding or the login screen, or logs in again automatically with the last Facebook,
 * Google or phone identity. A successful automatic login starts a chain of asynchronous requests
 * (accounts, scrip master, Shariah symbols, the user's watch list), each callback starting the
 * next step until HomeActivity opens with the task cleared. Every result is written into static
 * state in AppConfig and Logs, which later screens read. An index statistics request runs
 * alongside on create, on resume and on each login attempt. Failures are shown through one
 * reusable custom toast or an indefinite snackbar whose Ok action sends the user to the home
 * screen.
 */
package com.rensatra.nxgjsgcl.Splash;

import static com.rensatra.nxgjsgcl.Utills.AppConfig.isLoadFormDB;
import static com.rensatra.nxgjsgcl.Utills.AppConfig.isSecondaryPasswordOT;
import static com.rensatra.nxgjsgcl.Utills.AppConfig.isShowPMEX;
import static com.rensatra.nxgjsgcl.Utills.Logs.Account;
import static com.rensatra.nxgjsgcl.Utills.Logs.CheckPriceLimit;
import static com.rensatra.nxgjsgcl.Utills.Logs.CustomErrorMessage;
import static com.rensatra.nxgjsgcl.Utills.Logs.CustomMessage;
import static com.rensatra.nxgjsgcl.Utills.Logs.DefaultAccountName;
import static com.rensatra.nxgjsgcl.Utills.Logs.DefaultAccountNumber;
import static com.rensatra.nxgjsgcl.Utills.Logs.DeviceUserAgent;
import static com.rensatra.nxgjsgcl.Utills.Logs.FeedSessionID;
import static com.rensatra.nxgjsgcl.Utills.Logs.Identifier;
import static com.rensatra.nxgjsgcl.Utills.Logs.MaxOrder;
import static com.rensatra.nxgjsgcl.Utills.Logs.Password;
import static com.rensatra.nxgjsgcl.Utills.Logs.PositionTitles;
import static com.rensatra.nxgjsgcl.Utills.Logs.UserCode;
import static com.rensatra.nxgjsgcl.Utills.Logs.Username;
import static com.rensatra.nxgjsgcl.Utills.Logs.VersionDetails;
import static com.rensatra.nxgjsgcl.Utills.Logs.VersionNo;
import static com.rensatra.nxgjsgcl.Utills.Logs.indicesBeanMap;
import static com.rensatra.nxgjsgcl.Utills.Logs.isLoggedOutFromServer;
import static com.rensatra.nxgjsgcl.Utills.Logs.isLoginWithPlugin;
import static com.rensatra.nxgjsgcl.Utills.Logs.isLogoutSecondWindow;
import static com.rensatra.nxgjsgcl.Utills.Logs.isPingPongToCall;
import static com.rensatra.nxgjsgcl.Utills.Logs.isRealTrader;
import static com.rensatra.nxgjsgcl.Utills.Logs.tickerIndicesBeanMap;
import static com.rensatra.nxgjsgcl.Utills.Logs.userSubscribeList;
import static com.rensatra.nxgjsgcl.Utills.Utilities.setLoginDateTime;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.Login.CatalystLogoActivity;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.OnBoard.OnBoardingActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Settings.ChangePinActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivitySplashBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.BaseApi;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * One toast with a custom layout, built in setUpAlertBox and reused for every alert. Its text
     * view alerttoastText is changed before each show, and both fields stay null until
     * setUpAlertBox has run.
     */
    private Toast alerttoast;
    /**
     * Holds only the most recent progress dialog. initProgressDialog replaces the reference, so a
     * dialog still on screen when another is created can no longer be dismissed through this
     * field. That is why callers dismiss first or check isAlreadyLoggedIn.
     */
    private Dialog progressDialog;
    protected Context context;
    private ActivitySplashBinding mBinding;
    private TextView alerttoastText;
    private SessionManager sessionManager;
    /**
     * Set true only when the login reply carries identifier 8 and a forced logout starts.
     * onLoginCall reads it to avoid creating a second progress dialog on the retry, and every
     * other handled response code resets it to false.
     */
    private boolean isAlreadyLoggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GetTheme has to run before the theme is applied and before the layout is inflated,
        // because it loads the saved theme ids into AppConfig and sets the night mode that the new
        // views use.
        GetTheme();
        // Real and virtual trading keep separate saved themes. isRealTrader is static state from
        // Logs, so here it holds whatever an earlier screen or login left; onLoginCall sets it
        // false later.
        if(isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }
        else{
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        mBinding.CatalystLogo.setOnClickListener(v -> startActivity(new Intent(this, CatalystLogoActivity.class)));

        // Masks the night bits of uiMode. In light mode the status bar and navigation bar icons
        // turn dark so they stay visible, and in dark mode the navigation bar is painted black.
        // UI_MODE_NIGHT_UNDEFINED leaves both bars as they are.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }
        // The order matters. The URLs go into AppConfig first, the alert toast has to exist before
        // the settings callback can show it, and sessionManager has to exist before CheckTag reads
        // the last login tag from it.
        getBaseURL();
        // Android calls onResume right after onCreate, and onResume also calls indexCall, so a
        // cold start sends two index requests. Each response adds a point to tickerIndicesBeanMap.
        indexCall();
        context = getApplicationContext();
        sessionManager = new SessionManager(getApplicationContext());
        setUpAlertBox();
        GetSettingsFromServer();
    }

    /**
     * Reads the saved theme ids and the night setting from the default shared preferences. The
     * defaults are ThemeUtils.themeSkygreen, ThemeUtils.themeSoftblue and "auto". The value "dark"
     * forces night mode on, "light" forces it off and "auto" follows the system. Any other stored
     * string leaves the current default night mode unchanged.
     */
    private void GetTheme() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        AppConfig.currentAppTheme = preferences.getInt("theme", ThemeUtils.themeSkygreen);
        AppConfig.virtualTheme = preferences.getInt("themevirtual", ThemeUtils.themeSoftblue);
        AppConfig.nightMode = preferences.getString("night", "auto");
        if (Objects.equals(AppConfig.nightMode, "dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (Objects.equals(AppConfig.nightMode, "light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (Objects.equals(AppConfig.nightMode, "auto")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * Sets the fixed tick base URL and the house URL. houseURL is overwritten later by field 22 of
     * the settings response.
     */
    private void getBaseURL() {
        AppConfig.baseURL = "http://tick2.brokerage.example/tick/";
        AppConfig.houseURL = "https://www.brokerage.example/";
    }

    /**
     * Inflates the alert_msg_toast layout into a long toast centred vertically. If inflation
     * throws, the exception only goes to Utilities.handleException and both toast fields stay
     * null.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast, mBinding.getRoot().findViewById(R.id.alertLayout));
            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoast = new Toast(getApplicationContext());
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_LONG);
            alerttoast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Route taken when no usable last-login tag exists. After 2000 ms the onboarding screen opens
     * and the splash is finished, so Back does not return to it.
     */
    private void splashScreenTimer() {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, OnBoardingActivity.class));
            finish();
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        indexCall();
    }


    /**
     * Picks the start route from the last login stored in the session. Facebook, Google and Phone
     * tags log in again automatically, passing the stored email as both user id and password. An
     * Email tag waits 2000 ms and opens the login screen, and an unknown or missing tag goes to
     * onboarding. A Facebook, Google or Phone tag whose email is null matches no inner branch, so
     * no navigation starts.
     */
    private void CheckTag() {
        String lastLoginTag;
        String lastLoginEmail;
        HashMap<String, String> userDetails = sessionManager.getLastLoginTag();
        lastLoginTag = userDetails.get("LastLoginTag");
        lastLoginEmail = userDetails.get("LastLoginEmail");
        if (lastLoginTag != null) {
            if (lastLoginTag.equalsIgnoreCase("Facebook")) {
                if (lastLoginEmail != null) {
                    onLoginCall(lastLoginEmail, lastLoginEmail);
                }
            } else if (lastLoginTag.equalsIgnoreCase("Google")) {
                if (lastLoginEmail != null) {
                    onLoginCall(lastLoginEmail, lastLoginEmail);
                }
            } else if (lastLoginTag.equalsIgnoreCase("Email")) {

                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    startActivity(new Intent(SplashActivity.this, BaseLoginActivity.class));
                    finish();
                }, 2000);
            } else if (lastLoginTag.equalsIgnoreCase("Phone")) {
                if (lastLoginEmail != null) {
                    // The phone path dismisses any progress dialog first. dismissProgressDialog
                    // ignores a null field, so this has no effect on a first run.
                    dismissProgressDialog();
                    onLoginCall(lastLoginEmail, lastLoginEmail);
                }
            } else {
                splashScreenTimer();
            }
        } else {
            splashScreenTimer();
        }
    }

    /**
     * Requests the settings string for device type "7" and OS "android" and passes the raw body to
     * getSettingsFromServerResultProcess. An HTTP error, an unreadable body or a network failure
     * shows an indefinite snackbar instead, and the splash does not move on. A successful response
     * with a null body does nothing.
     */
    private void GetSettingsFromServer() {
        try {
            String DeviceType = "7";
            String mobileOS = "android";
            Call<ResponseBody> call = BaseApi.getClient().create(ApiInterface.class).GetSettingsFromServer(DeviceType, mobileOS);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                getSettingsFromServerResultProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            showSnackBar(mBinding.getRoot(), "Something went wrong, Please try again later.", Snackbar.LENGTH_INDEFINITE);
                        }
                    } else {
                        showSnackBar(mBinding.getRoot(), "Something went wrong, Please try again later.", Snackbar.LENGTH_INDEFINITE);
                    }
                    Utilities.println("call" + call);
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    View view = mBinding.getRoot();
                    showSnackBar(view, "Something went wrong, Please try again later.", Snackbar.LENGTH_INDEFINITE);
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Parses the settings as '|' separated fields. split with limit -1 keeps trailing empty
     * fields, so every position stays fixed. The string needs at least 24 fields (indices 0 to
     * 23); with fewer, the array access throws, the catch logs it and dismisses the dialog, and no
     * navigation follows. On success the values go into AppConfig and CheckTag picks the next
     * screen.
     */
    private void getSettingsFromServerResultProcess(String result) {
        try {
            if (result.contains("|")) {
                String array[] = result.split("\\|", -1);
                // This local String shadows the statically imported Logs.Identifier, so the login
                // identifier is not changed here.
                String Identifier = array[0];
                AppConfig.serverURL = array[1];
                // Field 1 becomes both the current server URL and the real trading URL.
                // onLoginCall later switches serverURL to the virtual URL from field 16.
                AppConfig.realTradingURL = AppConfig.serverURL;
                String setting2 = array[2];
                String IsAllowShortSell = array[3];
                String IsAllowLBbuy = array[4];
                String IsAllowLBSell = array[5];
                String setting6 = array[6];
                String IsAllowFOK = array[7];
                String IsAllowMIT = array[8];
                String IsAllowMBOMBP = array[9];
                String IsAllowCapitalAnalytics = array[10];
                String IsSecondaryPasswordOT = array[11];
                String IsShowDisclaimer = array[12];
                String IsAllowInvestorLounge = array[13];
                String IsAllowDigitalAccountOpening = array[14];
                AppConfig.DigitalAccOpeningURL = array[15];
                AppConfig.virtualTradingURL = array[16];
                AppConfig.contactEmail = array[17];
                AppConfig.contactWhatsapp = array[18];
                AppConfig.contactLandline = array[19];
                String IsRDACustomer = array[20];
                AppConfig.RDAWhatsapp = array[21];
                AppConfig.houseURL = array[22];
                AppConfig.Address = array[23];
                // Each flag is true only when its field equals the matching "...Yes" token,
                // compared ignoring case. For example, field 3 set to "ISALLOWSHORTSELLYES" makes
                // isAllowShortSell true, while "isAllowShortSellNo", an empty field or any other
                // text makes it false.
                AppConfig.isAllowShortSell = IsAllowShortSell.equalsIgnoreCase("isAllowShortSellYes");
                AppConfig.isAllowLBBuy = IsAllowLBbuy.equalsIgnoreCase("isAllowLBBuyYes");
                AppConfig.isAllowLBSell = IsAllowLBSell.equalsIgnoreCase("isAllowLBSellYes");
                // Field 6 sets isShowPMEX, which checkPMEX reads to decide whether contract data
                // is loaded.
                AppConfig.isShowPMEX = setting6.equalsIgnoreCase("isAllowPMEXYes");
                AppConfig.isAllowFOK = IsAllowFOK.equalsIgnoreCase("isAllowFOKYes");
                AppConfig.isAllowMIT = IsAllowMIT.equalsIgnoreCase("isAllowMITYes");
                AppConfig.isAllowMboMbp = IsAllowMBOMBP.equalsIgnoreCase("isAllowMBOMBPYes");
                AppConfig.isAllowCapitalAnalytics = IsAllowCapitalAnalytics.equalsIgnoreCase("isAllowCapitalAnalyticsYes");
                // isSecondaryPasswordOT also gates the login chain: loadAllAccounts goes on to the
                // scrip download only when this is false.
                AppConfig.isSecondaryPasswordOT = IsSecondaryPasswordOT.equalsIgnoreCase("isSecondaryPasswordOTYes");
                AppConfig.isShowDisclaimer = IsShowDisclaimer.equalsIgnoreCase("isShowDisclaimerYes");
                AppConfig.isAllowInvestorLounge = IsAllowInvestorLounge.equalsIgnoreCase("isAllowInvestorLoungeYes");
                AppConfig.isAllowDigitalAccountOpening = IsAllowDigitalAccountOpening.equalsIgnoreCase("isAllowDigitalAccountOpeningYes");
                AppConfig.isRDACustomer = IsRDACustomer.equalsIgnoreCase("isRDACustomerYes");
                CheckTag();

            } else {
                // A body with no '|' at all shows only the contact-provider toast, and the splash
                // stays where it is.
                alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                alerttoast.show();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Creates and shows a new progress dialog that has no title, a transparent background and
     * cannot be cancelled, so Back does not close it. It stays until dismissProgressDialog is
     * called while this same reference is held.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing before the first dialog exists, because of the null check.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Maps a transport status string to an alert. "ClientProtocolException", "Exception", "ENDUP"
     * and "Error" show the contact-provider message. "NoInterNet" and any other value show the
     * connectivity message. Matching ignores case.
     */
    private void showMsg(String value) {
        if (value.equalsIgnoreCase("NoInterNet")) {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        } else if (value.equalsIgnoreCase("ClientProtocolException") || value.equalsIgnoreCase("Exception") || value.equalsIgnoreCase("ENDUP") || value.equalsIgnoreCase("Error")) {
            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
        } else {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        }
    }

    /**
     * Shows a snackbar with the given duration; the parameter takes any Snackbar length, not only
     * indefinite. The text can use up to five lines, and the "Ok" action calls closeApp.
     */
    public void showSnackBar(View view, String message, int lengthIndefinite) {
        final Snackbar snackbar = Snackbar.make(view, message, lengthIndefinite);
        snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.tabTextColor));
        snackbar.setAction("Ok", view1 -> closeApp());
        snackbar.setTextMaxLines(5);
        snackbar.show();
    }

    /**
     * Opens the launcher home screen in a new task. This activity is not finished; it only moves
     * to the background.
     */
    void closeApp() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Starts an automatic login against the virtual trading server. It switches the static session
     * flags to virtual, plugin-based login, marks the user as logged in for server pings, and
     * stores the credentials in Logs before sending them.
     */
    private void onLoginCall(String username, String password) {
        try {
            indexCall();

            isRealTrader = false;
            isLoginWithPlugin = true;

            // serverURL now holds the virtual trading URL from settings field 16, to match
            // isRealTrader having just been set false.
            AppConfig.serverURL = AppConfig.virtualTradingURL;
            isLoggedOutFromServer = false;
            isPingPongToCall = true;
            // The stored session is cleared before the new attempt. ResponseHandler writes a fresh
            // session only for identifier 0.
            sessionManager.clearUserSession();
            // On the retry after a forced logout (identifier 8), the earlier dialog was never
            // dismissed, so no second one is created. Replacing the reference would leave the
            // first dialog on screen with no way to close it.
            if(!isAlreadyLoggedIn){
                initProgressDialog();
            }

            Username = username;
            Password = password;
            // The user id and password are URL-encoded because they go into the query string; for
            // example, "a+b@x" becomes "a%2Bb%40x".
            String encodedusername = URLEncoder.encode(username, "UTF-8");
            String encodedpassword = URLEncoder.encode(password, "UTF-8");
            String encodedtag = URLEncoder.encode("LoginActivityLoginCall", "UTF-8");
            // VersionNo and DeviceUserAgent are appended as they are, without encoding.
            String url = AppConfig.virtualTradingURL + "LoginServlet?FromActivity=" + encodedtag + "&userid=" + encodedusername + "&password=" + encodedpassword + "&versionNo=" + VersionNo + "&deviceuseragent=" + DeviceUserAgent + "&OSType=android&ClientVersion=0.29c&isReLogin=false";
            Utilities.println(url);
            // HttpCall runs the request and passes the raw result to
            // LoginResultProcess.onCallCompleted, which sets Logs.Identifier and then calls
            // ResponseHandler.
            new HttpCall(getApplicationContext(), new LoginResultProcess()).execute(url);
        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Acts on the identifier code set by LoginResultProcess. Code 0 is the only one that continues
     * the startup chain. Codes 1, 2, 5, 6, 7, 99 and -1 dismiss the dialog and show a message; 3
     * and 4 record the login time and only print a marker; 9 and 10 open the PIN change screen; 8
     * forces a server logout followed by a new CheckTag. A code not listed matches no case, and
     * nothing happens.
     */
    public void ResponseHandler() {
        switch (Identifier) {
            case 0:
                isAlreadyLoggedIn = false;
                // Stores the login in the session (credentials, user code, base URL, feed session
                // id and email) before the account request starts.
                sessionManager.createLoginSessionDetails(true, Username, Password, UserCode, AppConfig.baseURL, FeedSessionID, AppConfig.email);
                onZeroIdentifier();
                break;
            case 1:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_locked);
                alerttoast.show();
                break;
            case 2:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_inactive);
                alerttoast.show();
                break;
            case 3:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                // Codes 3 and 4 only stamp the login time and print a marker; no dialog or screen
                // follows from here.
                setLoginDateTime();
                Utilities.println("openExpirePasswordDialog()");
                break;
            case 4:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                setLoginDateTime();
                Utilities.println("changePasswordDialog();");
                break;
            case 5:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_suspended);
                alerttoast.show();
                break;
            case 6:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                alerttoastText.setText("Already Registered");
                alerttoast.show();
                break;
            case 7:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                alerttoast.show();
                break;
            case 8:
               // Marks a forced logout. The flag lets the next onLoginCall reuse the progress
               // dialog that is still open, and logoutFromServer calls CheckTag on success, so the
               // login is tried again.
               isAlreadyLoggedIn = true;
                isLoggedOutFromServer = true;
                isPingPongToCall = false;
                isLogoutSecondWindow = true;
                logoutFromServer();
                break;
            case 9:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                setLoginDateTime();
                alerttoastText.setText(R.string.Please_change_your_PIN);
                alerttoast.show();
                Intent i = new Intent(getApplicationContext(), ChangePinActivity.class);
                // ChangePinActivity gets the int extra "Tag" set to 2. Codes 9 and 10 differ only
                // in the message shown before it opens.
                i.putExtra("Tag", 2);
                startActivity(i);
                break;
            case 10:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();

                setLoginDateTime();
                alerttoastText.setText(R.string.change_pin_pass);
                alerttoast.show();
                Intent i1 = new Intent(getApplicationContext(), ChangePinActivity.class);
                i1.putExtra("Tag", 2);
                startActivity(i1);
                break;
            case 99:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                // Code 99 shows the text held in Logs.CustomMessage instead of a fixed string
                // resource.
                alerttoastText.setText(CustomMessage);
                alerttoast.show();
                break;
            case -1:
                isAlreadyLoggedIn = false;
                dismissProgressDialog();
                alerttoastText.setText(R.string.Unable_to_connect_Feed_Server);
                alerttoast.show();
                break;
        }
    }

    /**
     * Next step after a successful login. It stamps the login time, then requests the user's
     * accounts with the login tag, user name, feed session id and "android". A successful body is
     * trimmed and passed to loadAllAccounts. An HTTP error status is ignored, while a network
     * failure or a thrown exception shows the account-loading error toast.
     */
    private void onZeroIdentifier() {

        setLoginDateTime();

        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetAccount("LoginActivityLoginCall", Username, FeedSessionID, "android");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                loadAllAccounts(response.body().string().trim());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    dismissProgressDialog();
                    alerttoastText.setText(R.string.error_in_loading_acc);
                    alerttoast.show();
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
            alerttoastText.setText(R.string.error_in_loading_acc);
            alerttoast.show();
        }
    }

    /**
     * Parses the account list: a JSON array whose elements are JSON arrays of [accountNo,
     * accountName]. getString on a nested array returns its JSON text, which is parsed again. For
     * example, [["101","Main"],["102","Alt"]] gives two AccountBeans and maps 101 to Main and 102
     * to Alt. The literal "ENDUP" is skipped, and no further step follows.
     */
    private void loadAllAccounts(String value) {

        if (!value.equalsIgnoreCase("ENDUP")) {
            try {
                JSONArray arr = new JSONArray(value);
                // accountList is rebuilt from scratch, while accountAndNames is only added to; a
                // repeated account number replaces its name.
                Logs.accountList.clear();
                for (int i = 0; i < arr.length(); i++) {
                    value = arr.getString(i);
                    JSONArray arr1 = new JSONArray(value);
                    AccountBean bean = new AccountBean();
                    bean.setAccountNo(arr1.getString(0));
                    bean.setAccountName(arr1.getString(1));
                    Logs.accountList.add(bean);
                    Logs.accountAndNames.put(arr1.getString(0), arr1.getString(1));
                }
                // When the settings turned on the secondary password, the chain stops once the
                // accounts are loaded, and nothing more is started from this class.
                if (!isSecondaryPasswordOT) {
                    load_scrip_procedure();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed account list only closes the dialog, and the user stays on the
                // splash.
                dismissProgressDialog();
            }

        }

    }

    /**
     * Requests the scrip master, sending the last scrip load time from the local database and
     * "false". If no load time is stored yet, setTABLE_LOAD_DATE creates one and it is read back
     * before the request. The body goes to LoadAllScrips. HTTP errors and network failures are
     * only logged, and the chain stops there.
     */
    private void load_scrip_procedure() {
        String LoadDate = "";
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        LoadDate = db.getTABLE_LOAD_DATE("scrip");
        if (LoadDate.isEmpty()) {
            db.setTABLE_LOAD_DATE();
            LoadDate = db.getTABLE_LOAD_DATE("scrip");
        }
        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).ScripServlet(LoadDate, "false");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                LoadAllScrips(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Builds the in-memory scrip lists, but only while scripListAll is still empty, so a later
     * pass in the same process keeps the first result. An empty body loads the rows from the local
     * database instead. Any other body clears the cached lists and the scrip table and rebuilds
     * them from the JSON array. In every case the chain moves on to loadShariahSymbols.
     */
    private void LoadAllScrips(String value) {
        if (Logs.scripListAll.isEmpty()) {
            if (value.equalsIgnoreCase("")) {
                DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                db.getScripDataFromLocalDB();
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(value);
                    DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();
                    // The table is emptied before the loop, so the saved rows are exactly the ones
                    // this response produces.
                    db.truncateTableScripData();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String market = obj.getString("market");
                        String symbol = obj.getString("symbol");
                        String symbolName = obj.getString("symbolName");
                        String sectorName = obj.getString("sectorName");
                        // ODL rows from the server are dropped because each REG row creates its
                        // own ODL copy below; keeping both would list the scrip twice under ODL.
                        if (market.equalsIgnoreCase("ODL")) {
                            continue;
                        }
                        ScripBean bean = new ScripBean();
                        bean.setMarket(market);
                        bean.setScrip(symbol);
                        bean.setScripName(symbolName);
                        bean.setSectorName(sectorName);
                        db.saveAllScripData(market, symbol, symbolName, sectorName);
                        Logs.scripListAll.add(bean);
                        // For a REG row with symbol "ABC", this adds "ABC" and "ABC:REG", and the
                        // copy below adds "ABC" again and "ABC:ODL". So allScrip can hold a symbol
                        // twice, while allScripAndMarket has one entry per market.
                        Logs.allScrip.add(bean.getScrip());
                        Logs.allScripAndMarket.add(bean.getScrip() + ":" + bean.getMarket());

                        // marketScrip and sectorScrip group the beans by market and by sector,
                        // creating a key's list the first time that key is seen.
                        if (Logs.marketScrip.containsKey(bean.getMarket())) {
                            Objects.requireNonNull(Logs.marketScrip.get(bean.getMarket())).add(bean);
                        } else {
                            ArrayList<ScripBean> beans = new ArrayList<>();
                            beans.add(bean);
                            Logs.marketScrip.put(bean.getMarket(), beans);
                        }

                        if (Logs.sectorScrip.containsKey(bean.getSectorName())) {
                            Objects.requireNonNull(Logs.sectorScrip.get(bean.getSectorName())).add(bean);
                        } else {
                            ArrayList<ScripBean> beans = new ArrayList<>();
                            beans.add(bean);
                            Logs.sectorScrip.put(bean.getSectorName(), beans);
                        }
                        // allScripBean is keyed by ScripBean.getKey(); a later bean with the same
                        // key replaces the earlier one.
                        Logs.allScripBean.put(bean.getKey(), bean);

                        // Every REG scrip is also listed in the ODL market
                        if (market.equalsIgnoreCase("REG")) {
                            // The ODL copy is a separate bean, so the REG and ODL entries share no
                            // object.
                            bean = new ScripBean();
                            bean.setMarket("ODL");
                            bean.setScrip(symbol);
                            bean.setScripName(symbolName);
                            bean.setSectorName(sectorName);
                            db.saveAllScripData("ODL", symbol, symbolName, sectorName);
                            Logs.scripListAll.add(bean);
                            Logs.allScrip.add(bean.getScrip());
                            Logs.allScripAndMarket.add(bean.getScrip() + ":" + bean.getMarket());

                            if (Logs.marketScrip.containsKey(bean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(bean.getMarket())).add(bean);
                            } else {
                                ArrayList<ScripBean> beans = new ArrayList<>();
                                beans.add(bean);
                                Logs.marketScrip.put(bean.getMarket(), beans);
                            }

                            if (Logs.sectorScrip.containsKey(bean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(bean.getSectorName())).add(bean);
                            } else {
                                ArrayList<ScripBean> beans = new ArrayList<>();
                                beans.add(bean);
                                Logs.sectorScrip.put(bean.getSectorName(), beans);
                            }
                            Logs.allScripBean.put(bean.getKey(), bean);
                        }
                    }

                    // Update [TABLE_LOAD_SCRIP] value
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    // The stamp uses yyyy-MM-dd HH:mm:ss.SSS and is written only after every row
                    // has been saved, so it records when the scrip table was last fully refreshed.
                    String dateNow = df.format(new Date());
                    db.updateTableLoadDateTimeScrip(dateNow);
                } catch (JSONException e) {
                    // A JSON error leaves the lists and the table filled as far as the loop got,
                    // and the chain still continues to loadShariahSymbols.
                    e.printStackTrace();
                }
            }
        }
        loadShariahSymbols();
    }

    /**
     * Loads PMEX contracts only when the settings turned PMEX on; otherwise it goes straight to
     * loadShariahSymbols. Contracts come from the local database when the stored contract date
     * equals today in dd/MM/yyyy form and the table has rows. Otherwise they come from the
     * PMEXContract request. The server path ends in LoadAllContract, which goes to LoadUserScrip
     * and so never requests Shariah symbols.
     */
    private void checkPMEX() {
        if (isShowPMEX) {
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String dateNow = df.format(new Date());
            DatabaseHandler db = new DatabaseHandler(getApplicationContext());
            String LoadDate;

            LoadDate = db.getTABLE_LOAD_DATE("contract");
            // When no contract date exists, one is created, but LoadDate stays empty in this run,
            // so the server branch is taken.
            if (LoadDate.isEmpty()) {
                db.setTABLE_LOAD_DATE();
            }

            if (LoadDate.equals(dateNow) && !LoadDate.isEmpty()) {
                int count = db.getCountContractDataTable();
                if (count > 0) {
                    Utilities.println("Contract to load from Local DB");
                    db.getContractDataFromLocalDB();
                    loadShariahSymbols();
                } else {
                    Utilities.println("Contract to load from server call");
                    // A date matching today but an empty contract table still leads to a fresh
                    // download.
                    Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).PMEXContract();
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {
                                    if (response.body() != null) {
                                        LoadAllContract(response.body().string());
                                        Log.d("TAG", "onResponse: " + response.body().string());
                                        Log.d("TAG", "onResponse1: " + response.message());
                                        Log.d("TAG", "onResponse2: " + response.errorBody());
                                        Log.d("TAG", "onResponse3: " + response);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Log.d("TAG", "onResponse4: " + response.message());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            Log.d("TAG", "onFailure: " + t.getMessage());

                        }
                    });
                }
            } else {
                Utilities.println("Contract to load from server call");
                Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).PMEXContract();
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    LoadAllContract(response.body().string());
                                    Log.d("TAG", "onResponse: " + response.body().string());
                                    Log.d("TAG", "onResponse1: " + response.message());
                                    Log.d("TAG", "onResponse2: " + response.errorBody());
                                    Log.d("TAG", "onResponse3: " + response);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("TAG", "onResponse4: " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());

                    }
                });
            }
        } else {
            loadShariahSymbols();
        }
    }

    /**
     * Replaces any open progress dialog with a new one, then requests the Shariah symbol list with
     * the argument "1" and passes the body to GetShariahSymbolProcess. An HTTP error or a network
     * failure is only logged, and the new dialog stays on screen.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity GetMarketStatusRunnable");
        dismissProgressDialog();
        try {
            initProgressDialog();
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetShariahSymbol("1");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                GetShariahSymbolProcess(response.body().string());
                                Log.d("TAG", "onResponse: " + response.body().string());
                                Log.d("TAG", "onResponse1: " + response.message());
                                Log.d("TAG", "onResponse2: " + response.errorBody());
                                Log.d("TAG", "onResponse3: " + response);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                }
            });
            Utilities.println("Debug GetShariahSymbol Call " + call);
        } catch (Exception e) {
            Utilities.println(e);
        }
    }

    /**
     * Takes the text between the first and second '=' and splits it on ';'. For "list=AAA;BBB;CCC"
     * the watch list becomes [AAA, BBB, CCC]. The list is replaced only when the body contains a
     * ';' and has text after an '='; otherwise the old list stays. In both cases the ping-pong
     * flag is set and LoadUserScrip runs.
     */
    private void GetShariahSymbolProcess(String result) {
        if (result.contains(";") && result.split("=").length > 1) {
            Logs.shariahWatchListSymbol.clear();
            String[] array = result.split("=");
            array = array[1].split(";");
            Logs.shariahWatchListSymbol.addAll(Arrays.asList(array));
        }
        isPingPongToCall = true;
        LoadUserScrip();
    }

    /**
     * Rebuilds the contracts from a '|' separated body, but only while contractListAll is empty;
     * if it is already filled, the method returns without starting LoadUserScrip. Each record that
     * contains ';' needs at least six fields: contract;type;exchange;maturityMY;maturityDate;date,
     * for example "C1;T;EX;M;D1;D2". Records without ';' are skipped. Each contract is saved to
     * the database and listed with the market suffix ":FUT".
     */
    private void LoadAllContract(String value) {
        try {
            if (Logs.contractListAll.isEmpty()) {
                DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();
                db.truncateTableContractData();
                if (value.contains("|")) {
                    String[] array = value.split("\\|", -1);
                    for (String s : array) {
                        if (s.contains(";")) {
                            String[] array1 = s.split(";", -1);
                            ContractBean bean = new ContractBean();
                            String Contract = array1[0];
                            String Type = array1[1];
                            String Exchange = array1[2];
                            String MaturityMY = array1[3];
                            String MaturityDate = array1[4];
                            String Date = array1[5];

                            bean.setContract(Contract);
                            bean.setType(Type);
                            bean.setExchange(Exchange);
                            bean.setMaturityMY(MaturityMY);
                            bean.setMaturityDate(MaturityDate);
                            bean.setDate(Date);

                            /*
                            Store data into database
                             */
                            db.saveAllContractData(Contract, Type, Exchange, MaturityMY, MaturityDate, Date);
                            Logs.allContract.add(bean.getContract());
                            Logs.allContractAndMarket.add(bean.getContract() + ":FUT");
                            Logs.contractListAll.add(bean);
                        }
                    }
                    // Update [TABLE_LOAD_CONTRACT] value
                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    // The date is stored as dd/MM/yyyy, the same form checkPMEX compares with
                    // today, so a second start on the same day reads contracts from the database.
                    String dateNow = df.format(new Date());
                    db.updateTableLoadDateContract(dateNow);
                }
                LoadUserScrip();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Opens HomeActivity with NEW_TASK and CLEAR_TASK. This removes the splash and everything else
     * from the task, so Back from the home screen does not return here. The "flag" extra is "1".
     */
    private void loadMainTabActivity() {
        dismissProgressDialog();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("flag", "1");
        startActivity(intent);
    }

    /**
     * Last data step. It fills the default account number and name from the database when either
     * is missing, then loads the scrips saved for Username. A stored string containing ';' is
     * split and merged into userSubscribeList without duplicates, and HomeActivity opens.
     * Otherwise the top movers by volume are requested as a default list.
     */
    private void LoadUserScrip() {
        try {
            final DatabaseHandler db = new DatabaseHandler(getApplicationContext());
            Utilities.println("Loading User Scrip From Database");
            if (DefaultAccountNumber == null || DefaultAccountName == null) {
                AccountBean bean = db.getAccount(Logs.Username);
                DefaultAccountNumber = bean.getAccountNo();
                DefaultAccountName = bean.getAccountName();
            }

            String allSubscribeScrip = db.getAllScrip(Username);
            // A stored value with no ';' at all, including a single entry or an empty string,
            // counts as no saved list and takes the server path.
            if (allSubscribeScrip.contains(";")) {
                String[] array = allSubscribeScrip.split(";");
                for (String s : array) {
                    if (!userSubscribeList.contains(s)) {
                        userSubscribeList.add(s);
                    }
                }
                Utilities.println(
                        "This is the database retrieval of the scrip: " + userSubscribeList.toString());
                loadMainTabActivity();
            } else {
                Date today = Calendar.getInstance().getTime();
                String param1 = "MarketWatchActivityTopMoversServlet";
                String param2 = FeedSessionID;
                String param3 = "TopMoversForm";
                String param4 = "10"; //"numberOfTopMovers"
                String param5 = "VolumeLeaders";
                String param6 = today.toString();

                Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).TopMoversServlet(param1, param2, param3, param4, param5, param6);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    DefaultScripCallResultProcess(response.body().string());
                                    Log.d("TAG", "onResponse: " + response.body().string());
                                    Log.d("TAG", "onResponse1: " + response.message());
                                    Log.d("TAG", "onResponse2: " + response.errorBody());
                                    Log.d("TAG", "onResponse3: " + response);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("TAG", "onResponse4: " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                    }
                });
            }
            // Set as soon as either branch has run, which in the server branch is before the
            // default scrips arrive.
            isLoadFormDB = true;
        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Reads at most the first ten '|' separated records (indices 0 to 9). For a record whose first
     * ';' comes after position 0, the first field is the symbol. It is tagged with the market from
     * Utilities.GetMarketFromSymbol and added to userSubscribeList if not already there. Because
     * of the indexOf > 0 tests, a body starting with '|' or a record starting with ';' is ignored.
     * HomeActivity opens with whatever was parsed, even if nothing was.
     */
    private void DefaultScripCallResultProcess(String value) {
        if (value.indexOf("|") > 0) {
            String[] array = value.split("\\|", -1);
            for (int i = 0; i < array.length; i++) {
                if (i > 9) {
                    break;
                }
                if (array[i].indexOf(";") > 0) {
                    String[] array1 = array[i].split(";", -1);
                    String scrip = array1[0];
                    scrip = scrip + ":" + Utilities.GetMarketFromSymbol(scrip);
                    if (!userSubscribeList.contains(scrip)) {
                        userSubscribeList.add(scrip);
                    }
                    int sz = userSubscribeList.size();
                    Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                }
            }
        }
        loadMainTabActivity();
    }

    /**
     * Requests exchange statistics with the tag "LoginActivityExStatsFeed" and the current date
     * text. The body is read and parsed inside runOnUiThread, so indicesProcess updates the static
     * index maps on the UI thread. Failures only print a message, and no startup step waits on
     * this request.
     */
    void indexCall() {
        try {
            Date today = Calendar.getInstance().getTime();
            String param1 = "LoginActivityExStatsFeed";

            Call<ResponseBody> call = BaseApi.getClient().create(ApiInterface.class).ExStatsFeed(param1, today.toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                runOnUiThread(() -> {
                                    try {
                                        indicesProcess(response.body().string());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utilities.println("IndicesCallResultProcess in BaseLogin Activity Some Error");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Utilities.println("IndicesCallResultProcess in BaseLogin Activity Some Error");
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Parses index rows. '$' separates indices and '^' splits each one; the second part holds ';'
     * separated values. Field 0 is the name, 1 the index value, 4 and 6 are formatted as the high
     * and low changes, and 10 and 11 are divided by one million for volume and value. A record
     * needs at least twelve such fields. A body containing "ENDUP" is ignored.
     */
    private void indicesProcess(String value) {
        if (value.contains("ENDUP")) {
            Utilities.println("indicesProcess Logout");
        } else {
            String[] indicesItems = value.split("\\$");
            if (indicesItems.length > 0) {
                for (String indicesItem : indicesItems) {
                    List<Double> list = new ArrayList<>();
                    String[] items = indicesItem.split("\\^");
                    if (Arrays.toString(items).contains(";")) {
                        String[] valueList = items[1].split(";");
                        double vol, vlu;
                        // Example: a volume field of 2500000 becomes 2.5 and is shown as "2.500m".
                        // The value field is passed through Utilities.round with 3, then formatted
                        // as "#,##0.00" with an "m" suffix.
                        vol = Double.parseDouble(valueList[10]) / 1000000;
                        vlu = Double.parseDouble(valueList[11]) / 1000000;
                        Utilities.round(vol, 3);
                        String cash = String.valueOf(Utilities.round(vlu, 3));
                        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                        // The change fields keep two decimals without grouping, so 12.5 becomes
                        // "12.50".
                        String highChange = decimalFormat.format(Double.parseDouble(valueList[4]));
                        String lowChange = decimalFormat.format(Double.parseDouble(valueList[6]));

                        DecimalFormat itemformat = new DecimalFormat("##,##0.00");
                        DecimalFormat volumeformat = new DecimalFormat("##,##0.000");
                        DecimalFormat cashformat = new DecimalFormat("#,##0.00");
                        String volume = volumeformat.format(vol) + "m";
                        cash = cashformat.format(Double.parseDouble(cash)) + "m";
                        // The index value is grouped with two decimals; in an English locale,
                        // 45123.4 becomes "45,123.40".
                        String index = itemformat.format(Double.parseDouble(valueList[1]));
                        list.add(Double.parseDouble(valueList[1]));
                        list.add(Double.parseDouble(valueList[4]));
                        list.add(Double.parseDouble(valueList[6]));
                        IndicesBean indicesBean = new IndicesBean(valueList[0], index, valueList[2], valueList[3],
                                highChange, valueList[5], lowChange, volume, cash);
                        String indexName = indicesBean.getIndexName();
                        indicesBeanMap.put(indicesBean.getIndexName(), indicesBean);

                        // The first response for an index stores [value, high change, low change].
                        // Each later response appends only the new index value, so the list grows
                        // by one per index call, for example [45123.4, 12.5, 3.0, 45130.1].
                        if (!tickerIndicesBeanMap.containsKey(indexName)) {
                            tickerIndicesBeanMap.put(indexName, list);
                        } else {
                            List<Double> tempBeanList = tickerIndicesBeanMap.get(indexName);
                            if (tempBeanList != null) {
                                tempBeanList.add(Double.parseDouble(valueList[1]));
                            }
                        }
                    }

                    Utilities.println("Debug graph List Map " + tickerIndicesBeanMap.toString());
                }
            }
        }
    }

    /**
     * Tells the server to log this user out and turns off ping-pong and plugin login. The date
     * text, the key and the activity name are URL-encoded before the call. On an HTTP success
     * CheckTag runs again, which for Facebook, Google or Phone tags starts a new onLoginCall. An
     * error status or a network failure dismisses the dialog and shows an indefinite snackbar.
     */
    private void logoutFromServer() {
        Utilities.println("Logout -> logoutFromServer");
        try {
            isLoggedOutFromServer = true;
            isPingPongToCall = false;
            isLoginWithPlugin = false;
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            String activityName = "LogoutActivity";
            String dateTime = currentDate.toString();
            String GenKey = "LOGOUT_GEN_KEY";

            dateTime = URLEncoder.encode(dateTime, "UTF-8");
            GenKey = URLEncoder.encode(GenKey, "UTF-8");
            String activityNameEn = URLEncoder.encode(activityName, "UTF-8");
            String userName = Username;

            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).LogOut(activityNameEn, dateTime, userName, GenKey);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Utilities.println(response.body());
                        }
                        CheckTag();
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                        dismissProgressDialog();
                        showSnackBar(mBinding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    dismissProgressDialog();
                    showSnackBar(mBinding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);

        }
    }

    /**
     * Callback for the HttpCall login request. It fills the login fields in Logs from the JSON
     * reply and hands control to ResponseHandler; its return value is always null.
     */
    private class LoginResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String value) {
            try {
                String result = value;
                // These fixed strings are treated as transport failures, not JSON, and each one
                // ends the attempt with an indefinite snackbar.
                if (result.equalsIgnoreCase("NoInterNet") || result.equalsIgnoreCase("ClientProtocolException") || result.equalsIgnoreCase("IOException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP")) {
                    dismissProgressDialog();
                    View view = mBinding.getRoot();
                    showSnackBar(view, "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                } else if (result.length() > 0) {
                    JSONObject jObj = new JSONObject(result);
                    Utilities.println(jObj);
                    if (jObj.length() != 0) {
                        // getString throws when a key is absent, so any missing field except
                        // maxOrder stops parsing and goes to the outer catch, which shows the
                        // "unable to reach server" snackbar. Fields read before the missing one
                        // are already stored in Logs.
                        Username = jObj.getString("userID");
                        UserCode = jObj.getString("userCode");
                        String newIdentifier = jObj.getString("identifier");
                        Identifier = Integer.parseInt(newIdentifier);
                        // maxOrder has its own try block, so a missing or non-numeric value such
                        // as "" or "1.5" is only logged, and MaxOrder keeps its earlier value.
                        try {
                            String maxOrder = jObj.getString("maxOrder");
                            MaxOrder = Long.parseLong(maxOrder);
                        } catch (Exception e) {
                            Utilities.handleException(e);
                        }
                        FeedSessionID = jObj.getString("FeedSessionID");
                        CheckPriceLimit = jObj.getString("checkPriceLimit");
                        Account = jObj.getString("account");
                        VersionDetails = jObj.getString("versionDetails");
                        PositionTitles = jObj.getString("positionTitles");
                        CustomErrorMessage = jObj.getString("customErrorMessage");
                        String serverVersion = jObj.getString("serverVersion");
                    } else {
                        alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                        alerttoast.show();
                    }
                    // An identifier of -10 shows the contact-provider toast instead of calling
                    // ResponseHandler.
                    if (Identifier != -10) {
                        ResponseHandler();
                    } else {
                        alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                        alerttoast.show();
                    }
                }
            } catch (Exception e) {
                // Any parse error, including a body that is not JSON, closes the dialog and shows
                // the same snackbar as a transport failure.
                dismissProgressDialog();
                View view = mBinding.getRoot();
                showSnackBar(view, "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                Utilities.handleException(e);
            }
            return null;
        }
    }
}
