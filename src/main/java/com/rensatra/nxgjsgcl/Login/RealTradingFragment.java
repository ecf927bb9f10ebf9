/*
 * Drives the real-trading login screen and the data loading that follows a successful login. On
 * creation it restores remembered credentials, enables the login button from the stored terms
 * flag, fetches server settings into AppConfig, and prepares fingerprint login. A login reply is
 * JSON that fills static fields in Logs; identifier 0 starts a chain of asynchronous loads:
 * accounts, an optional secondary-password dialog, scrips, PMEX contracts when enabled, Shariah
 * symbols, user scrips or top movers, future symbols, ETF symbols, and finally HomeActivity. Each
 * step is started from the previous step's callback, so the order is fixed, and most failures
 * dismiss the progress dialog and end the chain on this screen.
 */
package com.rensatra.nxgjsgcl.Login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.ForgetPassword.ForgetPasswordActivity;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Settings.ChangePasswordActivity;
import com.rensatra.nxgjsgcl.Settings.ChangePinActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentRealTradingBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.BaseApi;
import com.rensatra.nxgjsgcl.retrofit.RetrofitClient;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements NoticeDialogListener so the secondary-password dialog can call back into the login
 * chain: the positive click continues with the scrip load and the negative click only dismisses
 * the progress dialog.
 */
public class RealTradingFragment extends Fragment implements NoticeDialogListener {

    /**
     * Custom toast and its text view, built once in setUpAlertBox; almost every error path sets
     * the text and then shows this same toast.
     */
    private Toast alerttoast;
    private FragmentRealTradingBinding mBinding;
    private TextView alerttoastText;
    /**
     * Holds only the most recently created progress dialog; initProgressDialog replaces the
     * reference and dismissProgressDialog dismisses whatever it currently points to.
     */
    private Dialog progressDialog;
    /**
     * Created in onCreateView before initFingerPrintLogin reads from it; onTermsCheckClick and
     * onRememberMeClick assign a fresh instance before writing.
     */
    SessionManager sessionManager;

    //fingerprint
    private BiometricPrompt biometricPrompt;
    /**
     * Both prompt objects are rebuilt on every initFingerPrintLogin call, which runs from
     * onCreateView and again from onResume.
     */
    private BiometricPrompt.PromptInfo promptInfo;

    /**
     * Updated after each edit by the text watchers and overwritten with trimmed text by
     * isRememberMeValid; these are the values handed to saveLoginCredentials.
     */
    private String uname, uPass;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to the container; the binding
        // root is what this method returns.
        mBinding = FragmentRealTradingBinding.inflate(getLayoutInflater());

        // The onTermsCheckClick listener set further down replaces this one, so tapping the
        // checkbox toggles the terms state; the tandctext label opens DisclaimerActivity instead.
        mBinding.disclaimer.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), DisclaimerActivity.class))
        );

        // Button starts disabled and greyed; the terms status read below sets its final state.
        mBinding.LoginButton.setEnabled(false);
        mBinding.LoginButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_light));
        //load saved credentials
        sessionManager = new SessionManager(requireContext());
        // Written on every creation of the view, regardless of what was stored before.
        sessionManager.saveOrderConfirmationWindow("OK");
        HashMap<String, String> loginCreds = sessionManager.getLoginCredentials();
        final String uName = loginCreds.get("username");
        final String uPassword = loginCreds.get("password");
        // Fields are restored only when checkUserData reports saved data; RememberMe is ticked
        // only when a username came back, while a saved password is restored on its own.
        boolean isSaved = sessionManager.checkUserData();
        // The terms flag is saved before checkTermsCheck is read below, on every creation of the
        // view.
        sessionManager.saveTerms("OK");
        if (isSaved) {
            if (uName != null) {
                mBinding.UsernameVal.setText(uName);
                mBinding.RememberMe.setChecked(true);
            }
            if (uPassword != null)
                mBinding.PasswordVal.setText(uPassword);
        }
        //load saved credentials end

        mBinding.RememberMe.setOnClickListener(v -> onRememberMeClick());

        //disclaimer
        String status = sessionManager.checkTermsCheck();
        // Any non-null status enables the login button; the checkbox itself is ticked only when
        // that status contains "OK".
        if (status != null) {
            mBinding.disclaimer.setChecked(status.contains("OK"));
            mBinding.LoginButton.setEnabled(true);
            mBinding.LoginButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            mBinding.LoginButton.setEnabled(false);
            mBinding.LoginButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_light));
        }

        mBinding.disclaimer.setOnClickListener(v -> onTermsCheckClick());

        //disclaimer end

        setUpAlertBox();
        getBaseURL();
        onLoginButton();
        onOpenAccountClick();
        onForgetPassClick();
        onFingerPrintClick();
        // Asynchronous; AppConfig.serverURL, which the login button needs, is filled only when
        // this reply arrives.
        GetSettingsFromServer();
        setTexWatcher();
        initFingerPrintLogin();
        getInvestorLoungeToken();

        // The terms label opens the disclaimer screen, since the checkbox's click listener only
        // toggles the stored terms flag.
        mBinding.tandctext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DisclaimerActivity.class));
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Keeps saved credentials in step with typing: while RememberMe is ticked, every change in
     * either field triggers onRememberMeClick, which reads both fields directly and saves them
     * again.
     */
    private void setTexWatcher() {
        mBinding.PasswordVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, typing three characters into the password with a non-empty username
                // and RememberMe ticked saves the credentials three times, once per change.
                if (mBinding.RememberMe.isChecked()) {
                    onRememberMeClick();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the untrimmed text; isRememberMeValid later replaces it with the trimmed
                // value before anything is saved.
                uPass = editable.toString();
            }
        });

        mBinding.UsernameVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mBinding.RememberMe.isChecked()) {
                    onRememberMeClick();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                uname = editable.toString();
            }
        });
    }

    /**
     * Keeps the login button's enabled state in line with the checkbox: ticking clears and
     * re-saves the "OK" terms flag and enables the button, while unticking clears the flag and
     * disables it.
     */
    private void onTermsCheckClick() {
        if (mBinding.disclaimer.isChecked()) {
            sessionManager = new SessionManager(requireContext());
            sessionManager.clearUserTermsCheck();
            sessionManager.saveTerms("OK");
            mBinding.LoginButton.setEnabled(true);
            mBinding.LoginButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            sessionManager.clearUserTermsCheck();
            mBinding.LoginButton.setEnabled(false);
            mBinding.LoginButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_light));
        }
    }

    /**
     * Ticked with both fields non-empty, the old saved user is cleared and the current trimmed
     * credentials are saved with the flag true; ticked with an empty field, nothing is written and
     * earlier saved credentials stay; unticked, the saved user is cleared.
     */
    private void onRememberMeClick() {
        if (mBinding.RememberMe.isChecked()) {
            if (isRememberMeValid()) {
                sessionManager = new SessionManager(requireContext());
                sessionManager.clearUser();
                sessionManager.saveLoginCredentials(uname, uPass, true);
            }
        } else {
            sessionManager.clearUser();
        }
    }

    /**
     * Has the side effect of copying the trimmed field text into uname and uPass; returns false
     * when either is empty after trimming, so a password of only spaces counts as empty.
     */
    private boolean isRememberMeValid() {
        uname = Objects.requireNonNull(mBinding.UsernameVal.getText()).toString().trim();
        uPass = Objects.requireNonNull(mBinding.PasswordVal.getText()).toString().trim();
        if (uname.isEmpty() || uPass.isEmpty())
            return false;
        return true;
    }

    /**
     * Creates a new titleless dialog with a transparent background on each call; it cannot be
     * cancelled by the user, so only a later dismissProgressDialog call closes it.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog != null) {
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Last network step of the login chain; a successful reply goes through GetSymbolResultProcess
     * into HomeActivity, while an unsuccessful response or a failure dismisses the dialog and
     * leaves the user on this screen.
     */
    private void loadETFSymbols() {
        try {

            final Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetEFSymbols();

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                GetSymbolResultProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            Utilities.handleException(e);
                        }
                    } else {
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: " + t.getMessage());
                    dismissProgressDialog();
                }
            });

            Utilities.println(call);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Splits the reply on semicolons into the shared ETF watch list, so "A;B;C" gives three
     * entries; an empty reply leaves the previous list as it was, and HomeActivity is opened in
     * either case.
     */
    private void GetSymbolResultProcess(String resultString) {
        if (resultString.length() > 0) {
            Logs.ETFWatchListSymbol.clear();
            String[] symbolList = resultString.trim().split(";");
            Logs.ETFWatchListSymbol.addAll(Arrays.asList(symbolList));
        }
        loadMainTabActivity();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Inflates the custom alert layout once and attaches it to a long, vertically centred Toast;
     * any exception is handed to Utilities.handleException and leaves the toast fields unset.
     */
    private void setUpAlertBox() {
        try {

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast, mBinding.getRoot().findViewById(R.id.alertLayout));
            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoast = new Toast(requireContext());
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_LONG);
            alerttoast.setView(layout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }

    /**
     * Sets fixed base and house URLs and the version label; the settings reply later overwrites
     * houseURL from its field at index 22.
     */
    private void getBaseURL() {
        AppConfig.baseURL = "http://tick2.brokerage.example/tick/";
        AppConfig.houseURL = "https://www.brokerage.example/";
        mBinding.versionTV.setText("v0.29c");
    }

    /**
     * The Logs flags and the re-login counter are reset once when the view is built, not on each
     * tap; each tap runs OnLoginServletCall.
     */
    private void onLoginButton() {
        Logs.isLoginWithPlugin = false;
        Logs.isLogoutSecondWindow = false;
        Logs.isLoggedOutFromServer = false;
        Logs.reLoginAttemptsCount = 0;
        mBinding.LoginButton.setOnClickListener(v -> OnLoginServletCall());
    }

    /**
     * Re-fetching settings and rebuilding the fingerprint prompt on each resume picks up server
     * changes and a fingerprint registration made in another screen; on first display this repeats
     * the calls already made in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetSettingsFromServer();
        initFingerPrintLogin();
    }

    private void onOpenAccountClick() {
        mBinding.OpenDigitalAccount.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), DigitalAccOpeningActivity.class))
        );
    }

    private void onForgetPassClick() {
        mBinding.ForgotPassword.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), ForgetPasswordActivity.class))
        );
    }

    /**
     * Reads the stored fingerprint credentials once here, and the success callback below captures
     * those values; a later registration takes effect only after this method runs again, as it
     * does in onResume.
     */
    private void initFingerPrintLogin() {

        //Fingerprint registeration
        HashMap<String, String> savedFPRCreds = sessionManager.getFPRCredentials();
        String userName = savedFPRCreds.get("username");
        String uPassword = savedFPRCreds.get("password");
        String fprCheck = sessionManager.checkFPRCheck();

        BiometricManager biometricManager = BiometricManager.from(requireContext());
        // Without usable hardware the icon is hidden; with no fingerprint enrolled only a short
        // toast is shown, and the listeners below are still attached; other results fall through
        // with no action.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                mBinding.fingerPrint.setVisibility(View.INVISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Toast.makeText(requireContext(), "Please register finger print first", Toast.LENGTH_SHORT).show();
                break;
        }

        Executor executor = ContextCompat.getMainExecutor(requireContext());
        // Callbacks run on the main thread through the main executor; only a successful match
        // acts, logging in with the credentials captured above, while errors and failed matches do
        // nothing beyond the base calls.
        biometricPrompt = new BiometricPrompt(requireActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                OnFPRLoginServletCall(userName, uPassword);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });


        // BiometricPrompt requires a negative button text when device-credential fallback is not
        // enabled, which is why Cancel is set.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Finger Print Login")
                .setDescription("Use your fingerprint to login ")
                .setNegativeButtonText("Cancel")
                .build();

        // A stored check of "OK", in any letter case, makes the icon open the biometric prompt; no
        // stored check makes it open the registration dialog; any other non-null value attaches no
        // new listener in this call.
        if (fprCheck != null) {
            if (fprCheck.equalsIgnoreCase("OK"))
                mBinding.fingerPrint.setOnClickListener(v -> biometricPrompt.authenticate(promptInfo));
        } else
            mBinding.fingerPrint.setOnClickListener(v -> OpenFPRDialog());
    }

    private void onFingerPrintClick() {
    }

    /**
     * Requests the settings with the fixed arguments "9" and "android"; a successful body goes to
     * getSettingsFromServerResultProcess, and an unsuccessful response does nothing beyond
     * logging.
     */
    private void GetSettingsFromServer() {

        try {

            Call<ResponseBody> call = BaseApi.getClient().create(ApiInterface.class).GetSettingsFromServer("9", "android");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                getSettingsFromServerResultProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Utilities.println("call" + call);
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    // getString needs an attached context, so the message is shown only while the
                    // fragment is added and visible, for example not after the user has moved on
                    // to another screen.
                    if (isAdded() && isVisible())
                        showMsg(getString(R.string.Please_check_your_internet_connectivity));
                }
            });

        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Writes the trimmed username and password into Logs before checking them, so Logs holds what
     * was typed even when validation fails; the username is checked first, so at most one toast is
     * shown.
     */
    private boolean isValid() {

        boolean retVal = true;
        String uName = Logs.Username = Objects.requireNonNull(mBinding.UsernameVal.getText()).toString().trim();
        String uPassword = Logs.Password = Objects.requireNonNull(Objects.requireNonNull(mBinding.PasswordVal).getText()).toString().trim();

        if (uName.length() <= 0) {
            Toast.makeText(requireContext(), "Please enter Username!", Toast.LENGTH_SHORT).show();
            retVal = false;
        } else if (uPassword.length() <= 0) {
            Toast.makeText(requireContext(), "Please enter password.", Toast.LENGTH_SHORT).show();
            retVal = false;
        }

        return retVal;
    }

    /**
     * Parses a pipe-separated settings record by position into AppConfig; at least 24 fields are
     * needed, and a shorter record throws at the first missing index, which the catch block turns
     * into a dismissed dialog while fields assigned before it stay set.
     */
    private void getSettingsFromServerResultProcess(String resultString) {

        try {
            if (resultString.contains("|")) {

                // The -1 limit keeps trailing empty fields, so "a||b|" yields four elements and
                // positions do not shift when the last fields are blank.
                String[] resultarray = resultString.split("\\|", -1);
                String versionDetails = resultarray[0];
                AppConfig.serverURL = resultarray[1];
                // The login methods reset serverURL from realTradingURL before each call, so both
                // start from this settings value.
                AppConfig.realTradingURL = AppConfig.serverURL;
                String updateStatus = resultarray[2];
                String isAllowShortSell = resultarray[3];
                String isAllowLBBuy = resultarray[4];
                String isAllowLBSell = resultarray[5];
                String isAllowPMEX = resultarray[6];
                String isAllowFOK = resultarray[7];
                String isAllowMIT = resultarray[8];
                String isAllowMBOMBP = resultarray[9];
                String isAllowCapitalAnalytics = resultarray[10];
                String isSecondaryPasswordOT = resultarray[11];
                String isShowDisclaimer = resultarray[12];
                String isAllowInvestorLounge = resultarray[13];
                String isAllowDigitalAccountOpening = resultarray[14];
                AppConfig.DigitalAccOpeningURL = resultarray[15];
                AppConfig.virtualTradingURL = resultarray[16];
                AppConfig.contactEmail = resultarray[17];
                AppConfig.contactWhatsapp = resultarray[18];
                AppConfig.contactLandline = resultarray[19];
                String isRDACustomer = resultarray[20];
                AppConfig.RDAWhatsapp = resultarray[21];
                AppConfig.houseURL = resultarray[22];
                AppConfig.Address = resultarray[23];

                // Each flag is true only for its exact "...Yes" token, ignoring case; for example
                // "isAllowShortSellNo" or an empty field gives false.
                AppConfig.isAllowShortSell = isAllowShortSell.equalsIgnoreCase("isAllowShortSellYes");
                AppConfig.isAllowLBBuy = isAllowLBBuy.equalsIgnoreCase("isAllowLBBuyYes");
                AppConfig.isAllowLBSell = isAllowLBSell.equalsIgnoreCase("isAllowLBSellYes");
                AppConfig.isShowPMEX = isAllowPMEX.equalsIgnoreCase("isAllowPMEXYes");
                AppConfig.isAllowFOK = isAllowFOK.equalsIgnoreCase("isAllowFOKYes");
                AppConfig.isAllowMIT = isAllowMIT.equalsIgnoreCase("isAllowMITYes");
                AppConfig.isAllowMboMbp = isAllowMBOMBP.equalsIgnoreCase("isAllowMBOMBPYes");
                AppConfig.isAllowCapitalAnalytics = isAllowCapitalAnalytics.equalsIgnoreCase("isAllowCapitalAnalyticsYes");
                AppConfig.isSecondaryPasswordOT = isSecondaryPasswordOT.equalsIgnoreCase("isSecondaryPasswordOTYes");
                AppConfig.isShowDisclaimer = isShowDisclaimer.equalsIgnoreCase("isShowDisclaimerYes");
                AppConfig.isAllowInvestorLounge = isAllowInvestorLounge.equalsIgnoreCase("isAllowInvestorLoungeYes");
                AppConfig.isAllowDigitalAccountOpening = isAllowDigitalAccountOpening.equalsIgnoreCase("isAllowDigitalAccountOpeningYes");
                AppConfig.isRDACustomer = isRDACustomer.equalsIgnoreCase("isRDACustomerYes");

                // "Yes" opens the update dialog, "ServerOutDated" shows a warning toast, and any
                // other value leaves the screen as it is.
                if (updateStatus.equalsIgnoreCase("Yes")) {
                    openUpdateDialog();
                } else if (updateStatus.equalsIgnoreCase("ServerOutDated")) {
                    alerttoastText.setText(R.string.server_is_outdated);
                    alerttoast.show();
                }

            } else {
                // A reply without any pipe cannot be parsed, so the user is told to contact the
                // service provider.
                alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                alerttoast.show();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Maps a result code to one of two toast messages; any string not listed, including exception
     * text from the login methods, falls through to the connectivity message.
     */
    private void showMsg(String result) {

        if (result.equalsIgnoreCase("NoInterNet")) {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        } else if (result.equalsIgnoreCase("ClientProtocolException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP") || result.equalsIgnoreCase("Error")) {
            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
        } else {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        }
    }

    /**
     * Fingerprint login with stored credentials: unlike the button path it skips isValid and the
     * empty-URL check, sets only Logs.Password locally and relies on the server reply for
     * Logs.Username, and sends the version and agent values without the NXG prefix.
     */
    private void OnFPRLoginServletCall(String UserName, String Password) {
        try {
            Logs.isRealTrader = true;
            Logs.isLoggedOutFromServer = false;
            Logs.isPingPongToCall = true;
            // Resets the URL from the settings value, so it is empty or stale if the settings
            // reply has not arrived yet.
            AppConfig.serverURL = AppConfig.realTradingURL;
            sessionManager.saveLastLoginTag("Username", "");
            Logs.Password = Password;
            initProgressDialog();
            HttpCall httpLoginCall;
            // URLEncoder uses form encoding, so a password such as "a b&c" is sent as "a+b%26c"
            // and cannot break the query string.
            String UserID = URLEncoder.encode(UserName, "UTF-8");
            String Pass = URLEncoder.encode(Password, "UTF-8");
            String fromActivity = URLEncoder.encode("LoginActivityLoginCall", "UTF-8");
            String loginCallURL = AppConfig.serverURL + "TickLoginServlet?FromActivity=" + fromActivity + "&userid=" + UserID + "&password=" + Pass + "&versionNo=" + Logs.VersionNo + "&deviceuseragent=" + Logs.DeviceUserAgent + "&OSType=android&ClientVersion=0.29c&isReLogin=false";
            // HttpCall receives the full login URL and reports the reply text to
            // LoginResultProcess.onCallCompleted.
            httpLoginCall = new HttpCall(requireContext(), new LoginResultProcess());
            httpLoginCall.execute(loginCallURL);
        } catch (Exception e) {
            showMsg(e.toString());
            dismissProgressDialog();
        }
    }

    /**
     * Runs only when isValid passes; if the server URL is still empty because the settings have
     * not loaded, it requests the settings again instead of logging in, and the user has to tap
     * once more.
     */
    private void OnLoginServletCall() {

        if (isValid()) {
            try {
                if (!AppConfig.serverURL.isEmpty()) {
                    Logs.isRealTrader = true;
                    Logs.isLoggedOutFromServer = false;
                    Logs.isPingPongToCall = true;
                    AppConfig.serverURL = AppConfig.realTradingURL;

                    sessionManager.saveLastLoginTag("Username", "");
                    initProgressDialog();
                    HttpCall httpLoginCall;
                    String UserID = URLEncoder.encode(Logs.Username, "UTF-8");
                    String Pass = URLEncoder.encode(Logs.Password, "UTF-8");
                    String fromActivity = URLEncoder.encode("LoginActivityLoginCall", "UTF-8");
                    // Unlike the fingerprint path, the version, agent, OS type and client version
                    // values are sent with an "NXG" prefix.
                    String loginCallURL = AppConfig.serverURL + "TickLoginServlet?FromActivity=" + fromActivity + "&userid=" + UserID + "&password=" + Pass + "&versionNo=" + "NXG" + Logs.VersionNo + "&deviceuseragent=" + "NXG" + Logs.DeviceUserAgent + "&OSType=NXGandroid&ClientVersion=NXG0.29c&isReLogin=false";
                    httpLoginCall = new HttpCall(requireContext(), new LoginResultProcess());
                    httpLoginCall.execute(loginCallURL);
                } else {
                    GetSettingsFromServer();
                }

            } catch (Exception e) {
                showMsg(e.toString());
                dismissProgressDialog();
            }
        }
    }

    /**
     * Receives the login reply text from HttpCall, stores the session fields in Logs and hands the
     * identifier to ResponseHandler; it returns null on every path.
     */
    private class LoginResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String resultString) {
            try {
                // These strings are treated as transport failures rather than JSON; "logout" is
                // grouped with them, and all show the connectivity message.
                if (resultString.equalsIgnoreCase("NoInterNet") || resultString.equalsIgnoreCase("ClientProtocolException") || resultString.equalsIgnoreCase("IOException") || resultString.equalsIgnoreCase("Exception") || resultString.equalsIgnoreCase("ENDUP") || resultString.equalsIgnoreCase("logout")) {
                    showMsg("Please check your internet connectivity");
                    Utilities.println(resultString);
                    dismissProgressDialog();
                } else {
                    if (resultString.length() > 0) {
                        // Any missing key makes getString throw a JSONException, which the outer
                        // catch turns into a dismissed dialog with no message.
                        JSONObject jsonObject = new JSONObject(resultString);
                        Utilities.println(jsonObject);
                        if (jsonObject.length() != 0) {
                            Logs.Username = jsonObject.getString("userID");
                            Logs.UserCode = jsonObject.getString("userCode");
                            // The identifier is sent as a string and parsed as an int, so a
                            // non-numeric value ends in the outer catch block.
                            Logs.Identifier = Integer.parseInt(jsonObject.getString("identifier"));
                            try {
                                // Has its own try block so a missing or non-numeric maxOrder is
                                // logged without stopping the login.
                                Logs.MaxOrder = Long.parseLong(jsonObject.getString("maxOrder"));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }
                            Logs.FeedSessionID = jsonObject.getString("FeedSessionID");
                            Logs.CheckPriceLimit = jsonObject.getString("checkPriceLimit");
                            Logs.Account = jsonObject.getString("account");
                            Logs.VersionDetails = jsonObject.getString("versionDetails");
                            Logs.PositionTitles = jsonObject.getString("positionTitles");
                            Logs.CustomErrorMessage = jsonObject.getString("customErrorMessage");
                            // The value is not kept, but the key must still be present because
                            // getString throws when it is absent.
                            jsonObject.getString("serverVersion");
                            Logs.CustomMessage = jsonObject.getString("customMessage");
                            AppConfig.email = jsonObject.getString("Email");
                            // Stores the session together with the fixed base URL and the Password
                            // taken from Logs.
                            sessionManager.createLoginSessionDetails(true, Logs.Username, Logs.Password, Logs.UserCode, AppConfig.baseURL, Logs.FeedSessionID, AppConfig.email);

                        } else {
                            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                            alerttoast.show();
                        }

                        // -10 is treated as a refusal and tells the user to contact the service
                        // provider; any other value is routed by ResponseHandler.
                        if (Logs.Identifier != -10) {
                            ResponseHandler();
                        } else {
                            dismissProgressDialog();
                            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                            alerttoast.show();
                        }
                    } else {
                        dismissProgressDialog();
                    }
                }
            } catch (Exception e) {
                Utilities.handleException(e);
                dismissProgressDialog();
            }
            return null;
        }
    }

    /**
     * Maps the server's identifier to an outcome: only 0 keeps the progress dialog and continues
     * loading; 3, 4, 9 and 10 record the login time and open password or PIN flows; 99 shows the
     * server's custom message; unknown codes only dismiss the dialog.
     */
    public void ResponseHandler() {
        switch (Logs.Identifier) {
            case -1:
                dismissProgressDialog();
                alerttoastText.setText(R.string.Unable_to_connect_Feed_Server);
                alerttoast.show();
                break;
            case 0:
                onZeroIdentifier();
                break;
            case 1:
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_locked);
                alerttoast.show();
                break;
            case 2:
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_inactive);
                alerttoast.show();
                break;
            case 3:
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                openExpirePasswordDialog();
                break;
            case 4:
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                changePasswordDialog();
                break;
            case 5:
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_suspended);
                alerttoast.show();
                break;

            case 6:
                dismissProgressDialog();
                alerttoastText.setText(R.string.invalid_login_credentials);
                alerttoast.show();
                break;

            case 7:
                dismissProgressDialog();
                alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                alerttoast.show();
                break;
            case 8:
                dismissProgressDialog();
                alerttoastText.setText(R.string.session_is_not_expired);
                alerttoast.show();
                break;
            case 9:
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText(R.string.Please_change_your_PIN);
                alerttoast.show();
                // Opens the PIN change screen with the extra Tag set to 2, as the password change
                // below does.
                Intent changePinIntent = new Intent(requireContext(), ChangePinActivity.class);
                changePinIntent.putExtra("Tag", 2);
                startActivity(changePinIntent);
                break;
            case 10:
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText(R.string.change_pin_pass);
                alerttoast.show();
                Intent changePassIntent = new Intent(requireContext(), ChangePasswordActivity.class);
                changePassIntent.putExtra("Tag", 2);
                startActivity(changePassIntent);
                break;
            case 99:
                dismissProgressDialog();
                alerttoastText.setText(Logs.CustomMessage);
                alerttoast.show();
                break;
            default:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Records the login time, then fetches the account list for the logged-in user and feed
     * session; a successful body goes to loadAllAccounts, while an unsuccessful response or a
     * failure dismisses the dialog and shows the account-loading error.
     */
    private void onZeroIdentifier() {
        Utilities.setLoginDateTime();

        try {
            ServerApi.getClient().create(ApiInterface.class).GetAccount("LoginActivityLoginCall", Logs.Username, Logs.FeedSessionID, "android").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                loadAllAccounts(response.body().string().trim());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        dismissProgressDialog();
                        alerttoastText.setText(R.string.error_in_loading_acc);
                        alerttoast.show();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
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
     * Stores the access_token field of the JSON reply in AppConfig.dataToken; malformed JSON or a
     * missing key is printed and leaves the previous token in place.
     */
    private void accessToken(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            AppConfig.dataToken = jsonObject.getString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Started once when the view is built, independent of the login chain; a failure is ignored
     * and a successful body goes to accessToken.
     */
    private void getInvestorLoungeToken() {
        RetrofitClient.getClient().create(ApiInterface.class).GetAccessToken("password")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    accessToken(response.body().string().trim());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    }
                });
    }


    /**
     * Expects a JSON array of two-item arrays such as [["A1","Main"]], giving account number A1
     * and name Main; accountList is cleared first, but accountAndNames is only added to, so
     * entries from earlier logins stay unless the same number overwrites them.
     */
    private void loadAllAccounts(String result) {

        try {
            JSONArray jsonArray = new JSONArray(result);
            Logs.accountList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Reading the element as a string and parsing it again accepts both nested arrays
                // and strings that contain array text.
                String accountJson = jsonArray.getString(i);
                JSONArray json = new JSONArray(accountJson);
                AccountBean bean = new AccountBean();
                bean.setAccountNo(json.getString(0));
                bean.setAccountName(json.getString(1));
                Logs.accountList.add(bean);
                Logs.accountAndNames.put(json.getString(0), json.getString(1));
            }

            // With the secondary-password setting on, the chain pauses in the dialog and resumes
            // through onDialogPositiveClick; otherwise it goes straight to the scrip load.
            if (AppConfig.isSecondaryPasswordOT) {
                open_secondary_password_dialog();
            } else {
                load_scrip_procedure();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    /**
     * Sends the last scrip load time to ScripServlet with the fixed "false" argument; when no time
     * is stored yet, a default is written with setTABLE_LOAD_DATE and read back before the
     * request.
     */
    private void load_scrip_procedure() {

        DatabaseHandler db = new DatabaseHandler(getContext());
        String lastLoadDateTime = db.getTABLE_LOAD_DATE("scrip");
        if (lastLoadDateTime.isEmpty()) {
            db.setTABLE_LOAD_DATE();
            lastLoadDateTime = db.getTABLE_LOAD_DATE("scrip");
        }

        try {
            ServerApi.getClient().create(ApiInterface.class).ScripServlet(lastLoadDateTime, "false").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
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
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    dismissProgressDialog();
                }
            });

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Rebuilds the scrip lists only when the in-memory list is empty; an empty reply loads scrips
     * from the local database instead, and any other reply replaces the scrip table and lists.
     */
    private void LoadAllScrips(String JsonString) {

        // When scrips are already in memory, for example after an earlier login in the same
        // process, the reply is ignored and the chain moves straight to checkPMEX.
        if (Logs.scripListAll.isEmpty()) {
            if (JsonString.equalsIgnoreCase("")) {
                DatabaseHandler db = new DatabaseHandler(requireContext());
                db.getScripDataFromLocalDB();
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(JsonString);
                    DatabaseHandler db = new DatabaseHandler(requireContext());
                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();

                    db.truncateTableScripData();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String market = jsonObject.getString("market");
                        String symbol = jsonObject.getString("symbol");
                        String symbolName = jsonObject.getString("symbolName");
                        String sectorName = jsonObject.getString("sectorName");

                        // ODL rows from the server are skipped; ODL entries come only from the
                        // copies made for REG rows below.
                        if (!market.equalsIgnoreCase("ODL")) {
                            ScripBean bean = new ScripBean();

                            bean.setMarket(market);
                            bean.setScrip(symbol);
                            bean.setScripName(symbolName);
                            bean.setSectorName(sectorName);

                            db.saveAllScripData(market, symbol, symbolName, sectorName);

                            Logs.scripListAll.add(bean);
                            Logs.allScrip.add(bean.getScrip());
                            Logs.allScripAndMarket.add(bean.getScrip() + ":" + bean.getMarket());
                            // marketScrip and sectorScrip are not cleared before the loop, so the
                            // lists are created on first use of a market or sector and then
                            // appended to.
                            if (Logs.marketScrip.containsKey(bean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(bean.getMarket())).add(bean);
                            } else {
                                ArrayList<ScripBean> temp = new ArrayList<>();
                                temp.add(bean);
                                Logs.marketScrip.put(bean.getMarket(), temp);
                            }
                            if (Logs.sectorScrip.containsKey(bean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(bean.getSectorName())).add(bean);
                            } else {
                                ArrayList<ScripBean> temp = new ArrayList<>();
                                temp.add(bean);
                                Logs.sectorScrip.put(bean.getSectorName(), temp);
                            }
                            Logs.allScripBean.put(bean.getKey(), bean);
                        }


                        // Each REG row also yields an ODL copy, so a REG row for symbol X produces
                        // both "X:REG" and "X:ODL" in allScripAndMarket and two saved table rows.
                        if (market.equalsIgnoreCase("REG")) {
                            ScripBean bean = new ScripBean();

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
                                ArrayList<ScripBean> temp = new ArrayList<>();
                                temp.add(bean);
                                Logs.marketScrip.put(bean.getMarket(), temp);
                            }
                            if (Logs.sectorScrip.containsKey(bean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(bean.getSectorName())).add(bean);
                            } else {
                                ArrayList<ScripBean> temp = new ArrayList<>();
                                temp.add(bean);
                                Logs.sectorScrip.put(bean.getSectorName(), temp);
                            }
                            Logs.allScripBean.put(bean.getKey(), bean);
                        }
                    }
                    // The load time is saved with millisecond precision and is sent as the
                    // starting point of the next scrip request.
                    db.updateTableLoadDateTimeScrip(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached even after a JSON error, so the chain continues with whatever scrips were added
        // before the error.
        checkPMEX();
    }

    /**
     * Runs only when PMEX is enabled; contracts come from the local database when the stored
     * contract date equals today's dd/MM/yyyy date and the table has rows, otherwise from the
     * server; both paths end in loadShariahSymbols.
     */
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            DatabaseHandler db = new DatabaseHandler(requireContext());
            String lastLoadDateTime = db.getTABLE_LOAD_DATE("contract");
            // The stored date is not read again after the default is written, so an empty date
            // always takes the server path below.
            if (lastLoadDateTime.isEmpty()) db.setTABLE_LOAD_DATE();

            if (lastLoadDateTime.equals(today) && !lastLoadDateTime.isEmpty() && db.getCountContractDataTable() > 0) {
                Utilities.println("Contract to load from Local DB");
                db.getContractDataFromLocalDB();
                loadShariahSymbols();
            } else {
                Utilities.println("Contract to load from server call");
                ServerApi.getClient().create(ApiInterface.class).PMEXContract().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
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
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        dismissProgressDialog();
                    }
                });
            }
        } else {
            loadShariahSymbols();
        }
    }

    /**
     * Dismisses any open dialog before creating a new one, so only one progress dialog is showing,
     * then requests the Shariah list with the argument "1".
     */
    private void loadShariahSymbols() {

        Utilities.println("loadShariahSymbols");

        try {
            dismissProgressDialog();
            initProgressDialog();
            final Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetShariahSymbol("1");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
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
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    dismissProgressDialog();
                }
            });

            Utilities.println("Debug GetShariahSymbol Call " + call);
        } catch (Exception e) {
            Utilities.println(e);
        }
    }

    /**
     * Expects text such as "list=A;B": the part after the first '=' is split on ';', giving A and
     * B; with no '=' the list is cleared and stays empty; the chain then continues with
     * LoadUserScrip.
     */
    private void GetShariahSymbolProcess(String response) {
        if (response.length() > 0) {
            Logs.shariahWatchListSymbol.clear();
            String[] WatchListSymbol = response.split("=");

            if (WatchListSymbol.length > 1) {
                String[] WatchListSymbol_Tokens = WatchListSymbol[1].split(";");
                Logs.shariahWatchListSymbol.addAll(Arrays.asList(WatchListSymbol_Tokens));
            }
        }

        Logs.isPingPongToCall = true;

        LoadUserScrip();

    }

    /**
     * Records are separated by '|' and fields by ';' in the fixed order contract, type, exchange,
     * maturity year-month, maturity date and date; each contract is tagged ":FUT" in
     * allContractAndMarket.
     */
    private void LoadAllContract(String responseText) {
        try {
            if (Logs.contractListAll.isEmpty()) {
                DatabaseHandler db = new DatabaseHandler(requireContext());
                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();
                // The table is emptied before the reply format is checked, so a reply without '|'
                // leaves no contracts and keeps the old load date.
                db.truncateTableContractData();

                if (responseText.contains("|")) {
                    String[] resultArray = responseText.split("\\|", -1);
                    for (String res : resultArray) {
                        // A record without ';' is skipped; a record with fewer than six fields
                        // throws, and the catch block then skips loadShariahSymbols.
                        if (res.contains(";")) {
                            String[] fields = res.split(";", -1);
                            ContractBean bean = new ContractBean();

                            String contract = fields[0];
                            String contractType = fields[1];
                            String exchange = fields[2];
                            String maturityYM = fields[3];
                            String maturityDate = fields[4];
                            String date = fields[5];

                            bean.setContract(contract);
                            bean.setType(contractType);
                            bean.setExchange(exchange);
                            bean.setMaturityMY(maturityYM);
                            bean.setMaturityDate(maturityDate);
                            bean.setDate(date);

                            db.saveAllContractData(contract, contractType, exchange, maturityYM, maturityDate, date);
                            Logs.allContract.add(bean.getContract());
                            Logs.allContractAndMarket.add(bean.getContract() + ":FUT");
                            Logs.contractListAll.add(bean);
                        }
                    }
                    // The date is stored as dd/MM/yyyy, the same format checkPMEX compares with
                    // today's date.
                    db.updateTableLoadDateContract(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
                }
            }

            loadShariahSymbols();

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * End of the login chain: closes the progress dialog and opens HomeActivity.
     */
    private void loadMainTabActivity() {
        dismissProgressDialog();
        startActivity(new Intent(requireContext(), HomeActivity.class));
    }

    /**
     * The change-password dialog is cancelable and hosted in this fragment's child fragment
     * manager.
     */
    private void changePasswordDialog() {
        changePassDialogFragment popupWindow = new changePassDialogFragment();
        popupWindow.setCancelable(true);
        popupWindow.show(getChildFragmentManager(), "changePassDialogFragment_popup");
    }

    private void OpenFPRDialog() {
        FingerPrintRegisterationFragment popupWindow = new FingerPrintRegisterationFragment();
        popupWindow.setCancelable(true);
        // Uses the same tag as the change-password dialog, so finding a fragment by that tag
        // cannot tell the two apart.
        popupWindow.show(getChildFragmentManager(), "changePassDialogFragment_popup");
    }

    private void openExpirePasswordDialog() {
        ExpirePasswordDialogFragment exPopup = new ExpirePasswordDialogFragment();
        exPopup.setCancelable(true);
        exPopup.show(getChildFragmentManager(), "ExpirePasswordDialogFragment_popup");
    }

    /**
     * Hosted in the activity's platform fragment manager and not cancelable, so the user must
     * choose; setting mListener routes the choice back to this fragment.
     */
    private void open_secondary_password_dialog() {
        SecPassOTDialog dialog = new SecPassOTDialog();
        dialog.setCancelable(false);
        dialog.mListener = this;
        dialog.show(requireActivity().getFragmentManager(), "secondary_password_ot");
    }

    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {
        // Confirming the secondary password resumes the chain at the scrip load.
        load_scrip_procedure();
    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {
        dismissProgressDialog();
    }

    private void openUpdateDialog() {
        UpdateApplicationFragment updateFragment = new UpdateApplicationFragment();
        updateFragment.setCancelable(true);
        updateFragment.show(this.getChildFragmentManager(), "update_popup");
    }


    /**
     * Requests the future-symbol list; a successful body goes to GetFutureSymbolProcess, while an
     * unsuccessful response or a failure dismisses the dialog and stops the chain.
     */
    private void LoadData() {

        Utilities.println("loadFutureSymbols");

        try {
            final Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetFutureSymbol();

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                GetFutureSymbolProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    dismissProgressDialog();
                }
            });

            Utilities.println("Debug GetShariahSymbol Call " + call);
        } catch (Exception e) {
            Utilities.println(e);
        }
    }

    /**
     * Parses text such as "FUT=A;B" into A and B; when the part after '=' has no ';', for example
     * "FUT=A;" with nothing after it, the list is cleared and left empty; loadETFSymbols is called
     * either way.
     */
    private void GetFutureSymbolProcess(String response) {
        if (response.length() > 0) {
            Logs.FUTWatchListSymbol.clear();
            if (response.contains(";")) {
                String[] WatchListSymbol = response.split("=");
                if (WatchListSymbol[1].contains(";")) {
                    String[] WatchListSymbol_Tokens = WatchListSymbol[1].split(";");
                    Logs.FUTWatchListSymbol.addAll(Arrays.asList(WatchListSymbol_Tokens));
                }
            }
        }

        loadETFSymbols();

    }

    /**
     * Fills the default account from the database when either default is unset, then uses saved
     * scrips if any, otherwise asks the server for the top ten volume leaders; both paths continue
     * with LoadData.
     */
    private void LoadUserScrip() {

        try {
            DatabaseHandler db = new DatabaseHandler(requireContext());
            Utilities.println("Loading User Scrip From Database");

            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null) {
                AccountBean bean = db.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = bean.getAccountNo();
                Logs.DefaultAccountName = bean.getAccountName();
            }

            String savedScrips = db.getAllScrip(Logs.Username);

            // A saved value is used only when it contains ';', so a single saved scrip without a
            // separator takes the top movers path; duplicates are skipped when adding to
            // userSubscribeList.
            if (savedScrips.contains(";")) {
                String[] scrips = savedScrips.split(";");

                for (String s : scrips) {
                    if (!Logs.userSubscribeList.contains(s)) {
                        Logs.userSubscribeList.add(s);
                    }
                }
                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());
                LoadData();

            } else {
                // Date.toString gives the default pattern with day name, month, time, zone and
                // year, and that text is sent as the date argument.
                String date = Calendar.getInstance().getTime().toString();
                ServerApi.getClient().create(ApiInterface.class).TopMoversServlet("MarketWatchActivityTopMoversServlet", Logs.FeedSessionID, "TopMoversForm", "10", "VolumeLeaders", date).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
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
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        dismissProgressDialog();
                    }
                });

            }
            // Set as soon as the request is queued, before any reply arrives, on both paths.
            AppConfig.isLoadFormDB = true;

        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Records are separated by '|' and only the first ten are used; the first ';' field of each is
     * the symbol, and "X" becomes "X:" plus the market from GetMarketFromSymbol; a '|' or ';' at
     * index 0 fails the indexOf check, so such a reply or record is ignored.
     */
    private void DefaultScripCallResultProcess(String resultString) {

        if (resultString.indexOf("|") > 0) {
            String[] results = resultString.split("\\|", -1);

            for (int i = 0; i < results.length; i++) {
                if (i<=9){
                    if (results[i].indexOf(";") > 0) {
                        String[] userDataArray = results[i].split(";", -1);
                        String str_scrip = userDataArray[0] + ":" + Utilities.GetMarketFromSymbol(userDataArray[0]);
                        if (!Logs.userSubscribeList.contains(str_scrip))
                            Logs.userSubscribeList.add(str_scrip);
                        Logs.userSubscribeList.size();
                        Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                    }
                }
            }
        }
        // Called whether or not any scrips were added, so the chain always moves on to the
        // future-symbol load.
        LoadData();
    }

}
