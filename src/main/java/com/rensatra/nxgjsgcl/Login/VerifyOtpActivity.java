/*
 * Verifies a phone number by SMS one-time code through Firebase phone authentication, registers
 * that number as a virtual trader on the virtual trading server, and then opens a PIN creation
 * dialog. The number comes in as the "mobile" intent extra; verification starts in onCreate, and
 * the code is either auto-retrieved or typed by the user. A second chain starts in onLoginCall: it
 * logs in to the virtual trading server, then loads accounts, scrips, contracts and watch-list
 * symbols one step at a time, each callback starting the next, and finally opens HomeActivity.
 * Results are kept in static fields of Logs and AppConfig and in DatabaseHandler tables.
 */
package com.rensatra.nxgjsgcl.Login;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Settings.ChangePinActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityVerifyOtpBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both chains share one screen. The progressDialog, the alert toast and the sign-in button are
 * shared, so any step that ends a chain dismisses the dialog and, where a retry is allowed,
 * re-enables the button.
 */
public class VerifyOtpActivity extends AppCompatActivity {
    /**
     * Custom toast built by setUpAlertBox and reused for every alert. A message is shown by
     * setting alerttoastText and then calling show, so both fields must exist before any alert
     * path runs.
     */
    private Toast alerttoast;
    private ActivityVerifyOtpBinding mBinding;
    private FirebaseAuth mAuth;
    /**
     * Local number from the "mobile" extra, without the international prefix. sendVerificationCode
     * and createVirtualTrader both prepend "+92", and onLoginCall uses the number as both user ID
     * and password.
     */
    String mobile;
    SessionManager sessionManager;
    /**
     * Null until onCodeSent stores the ID returned by Firebase. verifyVerificationCode refuses
     * typed codes while it is still null.
     */
    private String mVerificationId;
    /**
     * Holds only the most recently created dialog. Each initProgressDialog call builds a new
     * dialog and overwrites this field, so dismissProgressDialog can only close the latest one.
     */
    private Dialog progressDialog;
    private TextView alerttoastText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme must be applied before the layout is inflated, so this precedes
        // setContentView. The real-trader flag decides which of the two AppConfig themes is used.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        mBinding = ActivityVerifyOtpBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

//        Setting Navigation Bar color Acc to Theme
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Masking uiMode leaves only the night bits. An undefined night mode matches neither case
        // and keeps the window defaults.
        switch (currentNightMode) {
            // Light bars need dark icons, and these two flags request dark icons for the
            // navigation and status bars.
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;

            // In dark mode only the navigation bar color is changed, to the black color resource.
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're using dark theme
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }

        sessionManager = new SessionManager(getApplicationContext());

        // The alert toast has to exist before any Firebase callback can fire and report a rejected
        // code.
        setUpAlertBox();

        //initializing objects
        mAuth = FirebaseAuth.getInstance();

        Intent intent = getIntent();
        // This can be null if the launching Intent did not carry the extra;
        // signInWithPhoneAuthCredential checks for null before registering.
        mobile = intent.getStringExtra("mobile");

        // Verification is requested as soon as the screen is created. mCallbacks is already
        // assigned here because field initializers run before onCreate.
        sendVerificationCode(mobile);
        setUpAlertBox();

        // Manual path: the typed code is checked locally first and only then turned into a
        // credential. Auto-retrieval in onVerificationCompleted does not go through this listener.
        mBinding.buttonSignIn.setOnClickListener(view -> {
            String code = mBinding.editTextCode.getText().toString().trim();

            // Rejects empty input and anything shorter than six characters. For example, "12345"
            // fails and "123456" passes; longer input is passed on for Firebase to judge.
            if (code.isEmpty() || code.length() < 6) {
                mBinding.editTextCode.setError("Enter valid code");
                mBinding.editTextCode.requestFocus();
                return;
            }

            //verifying the code entered manually
            verifyVerificationCode(code);
        });
    }

    /**
     * Builds and shows a progress dialog with no title, a transparent background and no cancel
     * option. The user cannot close it with back or an outside tap; only dismissProgressDialog
     * removes it.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        // The window may be null, hence the check before clearing the background so that only the
        // custom layout shows.
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Inflates the alert layout and wraps it in a long, vertically centered Toast. If inflation
     * fails, the error goes to Utilities.handleException and the alert fields stay unset.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast, findViewById(R.id.alerttoastText));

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
     * Public, with a single View parameter, so the layout can wire it as an onClick handler. It
     * only closes this screen.
     */
    public void onBackBtnClick(View view) {
        finish();
    }

    /**
     * Pairs the stored verification ID with the typed code to form a credential and signs in. If
     * onCodeSent has not run yet there is no ID to pair with, so the field shows an error instead.
     */
    private void verifyVerificationCode(String code) {
        if (mVerificationId == null) {
            mBinding.editTextCode.setError("Code not sent yet");
            return;
        }
        //creating the credential
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
        mBinding.editTextCode.setText(code);
        //signing the user
        signInWithPhoneAuthCredential(credential);
    }

    //the method is sending verification code
    // the country id is concatenated
    // you can take the country id as user input as well
    private void sendVerificationCode(String mobile) {

        // Requests an SMS code for the number with the fixed "+92" prefix; for example, mobile
        // "300" becomes "+92300". The 60-second timeout limits how long auto-retrieval is
        // attempted, and binding to this activity ties the callbacks to its lifecycle.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber("+92" + mobile)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // (optional) Activity for callback binding
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        // Asynchronous: outcomes arrive only through mCallbacks, not as a return value.
        PhoneAuthProvider.verifyPhoneNumber(options);

    }

    //the callback to detect the verification status
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks
            mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        // Called when Firebase completes verification without the user typing the code. The
        // credential may carry no SMS code; in that case the field is left untouched but sign-in
        // still goes ahead with the credential.
        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            //Getting the code sent by SMS
            String code = credential.getSmsCode();
            //sometime the code is not detected automatically
            //in this case the code will be null
            //so user has to manually enter the code
            if (code != null) {
                mBinding.editTextCode.setText(code);
            }
            //signing in with the supplied credential
            signInWithPhoneAuthCredential(credential);
        }

        // Any verification failure reported by Firebase ends here. No new request is started, so a
        // fresh code needs the screen to be created again.
        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Firebase's own exception message is shown to the user as is.
            Toast.makeText(VerifyOtpActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            System.out.println("Debug phone " + e.getMessage());
        }

        // Fires once the SMS has been sent. The ID it delivers is all that verifyVerificationCode
        // needs; the resend token is not kept.
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            //storing the verification id that is sent to the user
            mVerificationId = s;
        }
    };

    /**
     * The listener is bound to this activity, so it runs on the main thread and is removed when
     * the activity stops. On success the number is registered as a virtual trader with a blank
     * username, and the number is reused as password, email and mobile.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(VerifyOtpActivity.this, task -> {
                    if (task.isSuccessful()) {
                        if (mobile != null) {
                            createVirtualTrader("", mobile, mobile, mobile, "PhoneNumber");
                        } else {
                            Utilities.println("Error in getting number");
                        }
                    } else {
                        boolean isInvalidCredentials = task.getException() instanceof FirebaseAuthInvalidCredentialsException;
                        // Every failed sign-in shows the same "Invalid OTP" text in the custom
                        // toast, whatever the cause.
                        alerttoastText.setText("Invalid OTP");
                        alerttoast.show();
                    }
                });
    }

    /**
     * Logs in to the virtual trading server with the number as both user ID and password. It first
     * switches the shared flags to virtual mode and points AppConfig.serverURL at the virtual
     * trading URL.
     */
    private void onLoginCall() {
        try {
            Logs.isRealTrader = false;
            Logs.isLoginWithPlugin = true;
            AppConfig.serverURL = AppConfig.virtualTradingURL;

            Logs.isLoggedOutFromServer = false;
            Logs.isPingPongToCall = true;
            String strUserName = mobile;
            String strPassword = mobile;
            Logs.Username = strUserName;
            Logs.Password = strPassword;
            // The dialog stays up and the button stays disabled until LoginResultProcess or
            // ResponseHandler settles the outcome. Only some outcomes re-enable the button.
            initProgressDialog();

            mBinding.buttonSignIn.setEnabled(false);
            // URL encoding stops characters such as '+' or '&' in the credentials from breaking
            // the query string. The encode call declares a checked charset exception, which is one
            // reason the block is wrapped in try.
            String userId = URLEncoder.encode(strUserName, "UTF-8");
            String password = URLEncoder.encode(strPassword, "UTF-8");
            String FromActivity = URLEncoder.encode("LoginActivityLoginCall", "UTF-8");

            String urlString = AppConfig.virtualTradingURL + "LoginServlet?FromActivity=" + FromActivity
                    + "&userid=" + userId + "&password=" + password
                    + "&versionNo=" + Logs.VersionNo + "&deviceuseragent=" + Logs.DeviceUserAgent
                    + "&OSType=android&ClientVersion=0.29c&isReLogin=false";

            // HttpCall runs the GET request and hands its result string to
            // LoginResultProcess.onCallCompleted.
            CallReturn LoginProcess;
            LoginProcess = new LoginResultProcess();
            HttpCall httpCall = new HttpCall(getApplicationContext(), LoginProcess);
            httpCall.execute(urlString);
        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Parses the login reply. Fixed sentinel strings signal transport failures; any other reply is
     * a JSON object whose fields fill the shared Logs state and the saved session before the
     * identifier code is dispatched.
     */
    private class LoginResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String result) {
            try {
                // HttpCall reports failures as these literal strings instead of throwing. They are
                // matched ignoring case, and each one stops the login with a snackbar that stays
                // until dismissed.
                if (result.equalsIgnoreCase("NoInterNet")
                        || result.equalsIgnoreCase("ClientProtocolException")
                        || result.equalsIgnoreCase("IOException")
                        || result.equalsIgnoreCase("Exception")
                        || result.equalsIgnoreCase("ENDUP")) {
                    dismissProgressDialog();

                    showSnackBar(mBinding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                    return null;
                }
                JSONObject json;

                // An empty body skips all of the handling below, so the dialog stays up and the
                // button stays disabled.
                if (result.length() > 0) {
                    json = new JSONObject(result);
                    Utilities.println(json);
                    // A missing key makes getString throw JSONException, which the outer catch
                    // turns into the "unable to reach server" snackbar.
                    if (json.length() != 0) {
                        Logs.Username = json.getString("userID");
                        Logs.UserCode = json.getString("userCode");
                        Logs.Identifier = Integer.parseInt(json.getString("identifier"));
                        // maxOrder alone is parsed inside its own try. A missing or non-numeric
                        // value is logged, Logs.MaxOrder keeps its previous value, and the login
                        // continues.
                        try {
                            Logs.MaxOrder = Long.parseLong(json.getString("maxOrder"));
                        } catch (Exception e) {
                            Utilities.handleException(e);
                        }

                        Logs.FeedSessionID = json.getString("FeedSessionID");
                        Logs.CheckPriceLimit = json.getString("checkPriceLimit");
                        Logs.Account = json.getString("account");

                        Logs.VersionDetails = json.getString("versionDetails");
                        Logs.PositionTitles = json.getString("positionTitles");
                        Logs.CustomErrorMessage = json.getString("customErrorMessage");
                        String serverVersion = json.getString("serverVersion");

                        // Saves the login details to the session. The password stored is
                        // Logs.Password as set in onLoginCall.
                        sessionManager.createLoginSessionDetails(
                                true,
                                Logs.Username,
                                Logs.Password,
                                Logs.UserCode,
                                AppConfig.baseURL,
                                Logs.FeedSessionID,
                                AppConfig.email
                        );

                    } else {
                        alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                        alerttoast.show();
                    }

                    // An identifier of -10 is treated as a refusal and shows the
                    // contact-service-provider message; any other value goes to ResponseHandler.
                    if (Logs.Identifier != -10) {
                        ResponseHandler();
                    } else {
                        alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                        alerttoast.show();
                    }
                }
            } catch (Exception e) {
                // A parse error or runtime exception in this handler ends the login the same way
                // as a transport failure.
                dismissProgressDialog();

                showSnackBar(mBinding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                Utilities.handleException(e);
            }
            return null;
        }
    }

    /**
     * Maps the server identifier to the next step. Most codes close the dialog and show a fixed
     * message; 3 and 4 open password dialogs, 9 and 10 open ChangePinActivity, and 0 continues
     * loading data. Only 6 and 8 re-enable the sign-in button, and an unlisted code does nothing,
     * leaving the dialog showing.
     */
    public void ResponseHandler() {
        switch (Logs.Identifier) {
            case 99:
                dismissProgressDialog();
                // The text comes from the shared Logs.CustomMessage, not from the JSON reply.
                alerttoastText.setText(Logs.CustomMessage);
                alerttoast.show();
                break;
            case 6:
                dismissProgressDialog();
                alerttoastText.setText(R.string.invalid_login_credentials);
                alerttoast.show();
                mBinding.buttonSignIn.setEnabled(true);

                break;
            case 7:
                dismissProgressDialog();
                alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                alerttoast.show();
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
            case 5:
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_suspended);
                alerttoast.show();

                break;
            case 3:
                dismissProgressDialog();
                // Codes 3, 4, 9 and 10 count as a login, so the login time is recorded before the
                // follow-up dialog or screen opens.
                Utilities.setLoginDateTime();
                openExpirePasswordDialog();
                break;

            case 4:
                dismissProgressDialog();
                Utilities.setLoginDateTime();

                changePasswordDialog();
                break;

            case 10:
                dismissProgressDialog();
                Utilities.setLoginDateTime();

                alerttoastText.setText(R.string.change_pin_pass);
                alerttoast.show();
                // Passes Tag 2 to ChangePinActivity as an int extra. Cases 10 and 9 differ only in
                // the message shown first.
                Intent intent = new Intent(getApplicationContext(), ChangePinActivity.class);
                intent.putExtra("Tag", 2);
                startActivity(intent);

                break;
            case 9:
                dismissProgressDialog();
                Utilities.setLoginDateTime();

                alerttoastText.setText(R.string.Please_change_your_PIN);
                alerttoast.show();
                Intent intent1 = new Intent(getApplicationContext(), ChangePinActivity.class);
                intent1.putExtra("Tag", 2);
                startActivity(intent1);
                break;
            case 8:
                dismissProgressDialog();
                alerttoastText.setText(R.string.session_is_not_expired);
                alerttoast.show();
                mBinding.buttonSignIn.setEnabled(true);

                break;
            case 0:
                // Success path: the dialog is not dismissed here. It stays up through the data
                // loading until loadShariahSymbols or loadMainTabActivity closes it.
                onZeroIdentifier();
                break;
            case -1:
                dismissProgressDialog();
                alerttoastText.setText(R.string.Unable_to_connect_Feed_Server);
                alerttoast.show();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user's accounts using the user ID and feed session from the login reply. A
     * successful body is trimmed and passed to loadAllAccounts; non-success responses and network
     * failures are only logged.
     */
    private void onZeroIdentifier() {
        Utilities.setLoginDateTime();

        try {
            Call<ResponseBody> call = ServerApi.getClient()
                    .create(ApiInterface.class)
                    .GetAccount("LoginActivityLoginCall", Logs.Username, Logs.FeedSessionID, "android");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String responseBody = response.body().string().trim();
                                loadAllAccounts(responseBody);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
            alerttoastText.setText(R.string.error_in_loading_acc);
            alerttoast.show();
        }
    }

    /**
     * Expects a JSON array of account rows. Each item is read as a string and parsed again as an
     * array, so both nested arrays and JSON-in-string items work. For example, [["101","Main"]]
     * adds account 101 named Main to accountList and to accountAndNames. A parse error is logged
     * and the dialog closed.
     */
    private void loadAllAccounts(String result) {
        JSONArray accountArray;
        try {
            accountArray = new JSONArray(result);
            // accountList is rebuilt from scratch on each call.
            Logs.accountList.clear();
            for (int i = 0; i < accountArray.length(); i++) {
                JSONArray tmpData = new JSONArray(accountArray.getString(i));
                AccountBean accountBean = new AccountBean();
                accountBean.setAccountNo(tmpData.getString(0));
                accountBean.setAccountName(tmpData.getString(1));
                Logs.accountList.add(accountBean);
                Logs.accountAndNames.put(tmpData.getString(0), tmpData.getString(1));
            }

            // When the secondary password setting is on, the chain hands over to SecPassOTDialog
            // instead of loading scrips here.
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
     * Requests scrips using the stored scrip load date. If no date is stored yet,
     * setTABLE_LOAD_DATE writes one and it is read back, so the request carries whatever date that
     * method stores.
     */
    private void load_scrip_procedure() {
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        String tble_date = db.getTABLE_LOAD_DATE("scrip");
        if (tble_date.isEmpty()) {
            db.setTABLE_LOAD_DATE();
            tble_date = db.getTABLE_LOAD_DATE("scrip");
        }

        try {
            Call<ResponseBody> call = ServerApi.getClient()
                    .create(ApiInterface.class)
                    .ScripServlet(tble_date, "false");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String responseBody = response.body().string();
                                LoadAllScrips(responseBody);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Rebuilds the in-memory scrip lists only when Logs.scripListAll is empty; otherwise parsing
     * is skipped. An empty reply loads scrips from the local database instead. Any other reply
     * clears the caches and the scrip table and refills them from the JSON array.
     */
    private void LoadAllScrips(String result) {

        String Market;
        String Scrip;
        String ScripName;
        String SectorName;
        if (Logs.scripListAll.isEmpty()) {
            if (result.equalsIgnoreCase("")) {
                DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                db.getScripDataFromLocalDB();
            } else {
                JSONArray ScripListArray = null;
                try {
                    ScripListArray = new JSONArray(result);
                    DatabaseHandler db = new DatabaseHandler(getApplicationContext());

                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();

                    // The table is truncated before inserting, so it matches this reply. If
                    // parsing fails partway through, the table keeps only the rows written so far.
                    db.truncateTableScripData();
                    for (int i = 0; i < ScripListArray.length(); i++) {
                        JSONObject jSymObjectData = ScripListArray.getJSONObject(i);
                        Market = jSymObjectData.getString("market");
                        Scrip = jSymObjectData.getString("symbol");
                        ScripName = jSymObjectData.getString("symbolName");
                        SectorName = jSymObjectData.getString("sectorName");

                        // Server rows with market ODL are dropped; ODL entries are instead derived
                        // from REG rows below.
                        if (!Market.equalsIgnoreCase("ODL")) {
                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket(Market);
                            scripBean.setScrip(Scrip);
                            scripBean.setScripName(ScripName);
                            scripBean.setSectorName(SectorName);

                            db.saveAllScripData(Market, Scrip, ScripName, SectorName);

                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());
                            // marketScrip and sectorScrip group beans by market and by sector,
                            // creating a new list the first time a key is seen.
                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> marketScripBean = new ArrayList<>();
                                marketScripBean.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), marketScripBean);
                            }
                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> sectorScripBean = new ArrayList<>();
                                sectorScripBean.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), sectorScripBean);
                            }
                            // allScripBean is keyed by ScripBean.getKey, so a later bean with the
                            // same key replaces an earlier one.
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }

                        // Each REG row yields a second bean with market ODL and the same symbol,
                        // name and sector. For example, symbol X in REG produces X:REG and X:ODL
                        // in allScripAndMarket and appears under both market keys in marketScrip.
                        if (Market.equalsIgnoreCase("REG")) {
                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket("ODL");
                            scripBean.setScrip(Scrip);
                            scripBean.setScripName(ScripName);
                            scripBean.setSectorName(SectorName);

                            db.saveAllScripData("ODL", Scrip, ScripName, SectorName);

                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());

                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> marketScripBean = new ArrayList<>();
                                marketScripBean.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), marketScripBean);
                            }

                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> sectorScripBean = new ArrayList<>();
                                sectorScripBean.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), sectorScripBean);
                            }
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }
                    }
                    // The scrip load time is stored with milliseconds in yyyy-MM-dd HH:mm:ss.SSS
                    // form, unlike the day-only form used for contracts.
                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
                    db.updateTableLoadDateTimeScrip(date);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs whether the scrips were parsed, read from the database, already cached or failed to
        // parse, so the chain continues in each case.
        checkPMEX();
    }

    /**
     * Decides where PMEX contracts come from. If the stored contract date equals today in
     * dd/MM/yyyy form and the table has rows, contracts are read from the local database;
     * otherwise they are fetched from the server. When PMEX is turned off, contracts are skipped.
     */
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            DatabaseHandler db = new DatabaseHandler(getApplicationContext());
            String tble_date = db.getTABLE_LOAD_DATE("contract");
            // setTABLE_LOAD_DATE stores a date, but the local tble_date stays empty, so a first
            // run takes the server branch below.
            if (tble_date.isEmpty()) {
                db.setTABLE_LOAD_DATE();
            }

            // The dates must match exactly; a table loaded on an earlier day fails this test and
            // contracts are fetched again. This depends on LoadAllContract storing the same
            // dd/MM/yyyy format.
            if (tble_date.equals(date) && !tble_date.isEmpty()) {
                int counter = db.getCountContractDataTable();
                if (counter > 0) {
                    Utilities.println("Contract to load from Local DB");
                    db.getContractDataFromLocalDB();
                    // Shariah symbols load next only on this local path. The server paths go
                    // through LoadAllContract, which continues with LoadUserScrip instead.
                    loadShariahSymbols();
                } else {
                    Utilities.println("Contract to load from server call");
                    Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).PMEXContract();
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {
                                    if (response.body() != null) {
                                        String responseBody = response.body().string();
                                        LoadAllContract(responseBody);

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
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.printStackTrace();
                            Log.d("TAG", "onFailure: " + t.getMessage());
                        }
                    });
                }
            } else {
                // The body is handled as in the branch above: it goes to LoadAllContract, which
                // continues with LoadUserScrip.
                Utilities.println("Contract to load from server call");
                Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).PMEXContract();
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String responseBody = response.body().string();
                                    LoadAllContract(responseBody);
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
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                    }
                });
            }
        } else {
            // With PMEX turned off, the chain goes straight to the Shariah symbols.
            loadShariahSymbols();
        }
    }


    /**
     * Closes the progress dialog before requesting the Shariah symbol list. The reply is parsed by
     * GetShariahSymbolProcess; non-success responses and failures are only logged and end the
     * chain.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity GetMarketStatusRunnable");
        dismissProgressDialog();
        try {
            Call<ResponseBody> call = ServerApi.getClient()
                    .create(ApiInterface.class)
                    .GetShariahSymbol("1");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String responseBody = response.body().string();
                                GetShariahSymbolProcess(responseBody);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * Expects a prefix, an '=' and a ';'-separated list, and splits the text between the first and
     * second '='. For example, "list=A;B;C" gives A, B and C. A reply lacking ';' or a second
     * segment keeps the previous list. The chain moves on to LoadUserScrip in either case.
     */
    private void GetShariahSymbolProcess(String result) {
        String[] arrSymbol;
        if (result.contains(";") && result.split("=").length > 1) {
            Logs.shariahWatchListSymbol.clear();
            result = result.split("=")[1];
            arrSymbol = result.split(";");
            Logs.shariahWatchListSymbol.addAll(Arrays.asList(arrSymbol));
        }
        Logs.isPingPongToCall = true;
        LoadUserScrip();
    }

    /**
     * Parses contract records separated by '|', each with six ';'-separated fields, and saves each
     * to the contract table and the shared lists before recording the load date. It runs only when
     * Logs.contractListAll is empty; otherwise nothing happens, including the call to
     * LoadUserScrip.
     */
    private void LoadAllContract(String result) {
        try {
            String Contract;
            String Type;
            String Exchange;
            String MaturityMY;
            String MaturityDate;
            String Date;
            if (Logs.contractListAll.isEmpty()) {
                DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();
                db.truncateTableContractData();

                if (result.contains("|")) {
                    // Pieces without ';', such as the empty piece after a trailing '|', are
                    // skipped by the check below.
                    String[] contractList = result.split("\\|", -1);
                    for (String contractData : contractList) {
                        if (contractData.contains(";")) {
                            // The -1 limit keeps trailing empty fields, so "C;T;E;M;D;" still has
                            // six fields, with an empty date. A record with fewer than six fields
                            // throws into the outer catch, which leaves the method before
                            // LoadUserScrip.
                            String[] Contractdata = contractData.split(";", -1);
                            ContractBean contractBean = new ContractBean();
                            Contract = Contractdata[0];
                            Type = Contractdata[1];
                            Exchange = Contractdata[2];
                            MaturityMY = Contractdata[3];
                            MaturityDate = Contractdata[4];
                            Date = Contractdata[5];
                            contractBean.setContract(Contract);
                            contractBean.setType(Type);
                            contractBean.setExchange(Exchange);
                            contractBean.setMaturityMY(MaturityMY);
                            contractBean.setMaturityDate(MaturityDate);
                            contractBean.setDate(Date);
                            db.saveAllContractData(Contract, Type, Exchange, MaturityMY, MaturityDate, Date);
                            Logs.allContract.add(contractBean.getContract());
                            // Every contract is registered under market FUT in
                            // allContractAndMarket.
                            Logs.allContractAndMarket.add(contractBean.getContract() + ":" + "FUT");
                            Logs.contractListAll.add(contractBean);
                        }
                    }
                    // Stored in dd/MM/yyyy form, the same form checkPMEX compares with today.
                    String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                    db.updateTableLoadDateContract(date);
                }
                LoadUserScrip();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Last step of the login chain: it closes the dialog, re-enables the button and opens
     * HomeActivity without finishing this activity.
     */
    private void loadMainTabActivity() {
        dismissProgressDialog();
        mBinding.buttonSignIn.setEnabled(true);
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
    }

    /**
     * Shows changePassDialogFragment as a cancelable popup; ResponseHandler uses it for identifier
     * 4.
     */
    private void changePasswordDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        changePassDialogFragment changePassDialogFragment = new changePassDialogFragment();
        changePassDialogFragment.setCancelable(true);
        changePassDialogFragment.show(fragmentManager, "changePassDialogFragment_popup");
    }

    /**
     * Shows ExpirePasswordDialogFragment as a cancelable popup; ResponseHandler uses it for
     * identifier 3.
     */
    private void openExpirePasswordDialog() {
        FragmentManager fm = getSupportFragmentManager();
        ExpirePasswordDialogFragment ExpirePasswordDialogFragment = new ExpirePasswordDialogFragment();
        ExpirePasswordDialogFragment.setCancelable(true);
        ExpirePasswordDialogFragment.show(fm, "ExpirePasswordDialogFragment_popup");
    }

    /**
     * Not cancelable, so the user has to act on it. It is shown with the platform fragment manager
     * rather than the support manager used by the other popups.
     */
    private void open_secondary_password_dialog() {
        SecPassOTDialog secPassDialog = new SecPassOTDialog();
        secPassDialog.setCancelable(false);
        secPassDialog.show(getFragmentManager(), "secondary_password_ot");
    }

    private void openUpdateDialog() {
        FragmentManager fm = getSupportFragmentManager();
        UpdateApplicationFragment updateApplicationFragment = new UpdateApplicationFragment();
        updateApplicationFragment.setCancelable(true);
        updateApplicationFragment.show(fm, "update_popup");
    }

    /**
     * Requests the futures watch-list symbols. Only a successful body reaches
     * GetFutureSymbolProcess, so an error response or network failure stops the chain before the
     * ETF step.
     */
    private void loadFutureSymbols() {
        Utilities.println("loadFutureSymbols");
        try {
            Call<ResponseBody> call = ServerApi.getClient()
                    .create(ApiInterface.class)
                    .GetFutureSymbol();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String responseBody = response.body().string();
                                GetFutureSymbolProcess(responseBody);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * A non-empty reply clears FUTWatchListSymbol first, even if it then yields no symbols. The
     * list is the text after the first '=', split on ';'. loadETFSymbols follows in each case.
     */
    private void GetFutureSymbolProcess(String result) {
        if (result.length() > 0) {
            Logs.FUTWatchListSymbol.clear();
            String[] arrSymbol;
            if (result.contains(";")) {
                result = result.split("=")[1];
                if (result.contains(";")) {
                    arrSymbol = result.split(";");
                    Logs.FUTWatchListSymbol.addAll(Arrays.asList(arrSymbol));
                }
            }
        }
        loadETFSymbols();
    }

    /**
     * Fetches the ETF symbol list. Non-success responses are ignored and failures only logged, so
     * HomeActivity opens only after a successful body.
     */
    private void loadETFSymbols() {
        try {
            Call<ResponseBody> call = ServerApi.getClient()
                    .create(ApiInterface.class)
                    .GetEFSymbols();

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String responseBody = response.body().string();
                                GetSymbolResultProcess(responseBody);
                            }
                        } catch (IOException e) {
                            Utilities.handleException(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: " + t.getMessage());
                }
            });
            Utilities.println(call);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Unlike the other symbol replies, this one has no '=' prefix; the trimmed body is split on
     * ';'. For example, "A;B;" gives A and B, because split drops trailing empty strings. An empty
     * reply keeps the old list, and loadMainTabActivity runs either way.
     */
    private void GetSymbolResultProcess(String result) {
        String[] arrSymbol;
        if (result.length() > 0) {
            Logs.ETFWatchListSymbol.clear();
            result = result.trim();
            arrSymbol = result.split(";");
            Logs.ETFWatchListSymbol.addAll(Arrays.asList(arrSymbol));
        }
        loadMainTabActivity();
    }

    /**
     * Sets the default account and fills the subscription list. Saved scrips for the user are used
     * when present; otherwise the top ten volume leaders are requested from the server. Both paths
     * continue with loadFutureSymbols.
     */
    private void LoadUserScrip() {
        try {
            DatabaseHandler db = new DatabaseHandler(getApplicationContext());
            Utilities.println("Loading User Scrip From Database");
            // The default account is read from the database only when either part is missing, so
            // an account set earlier is kept.
            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null) {
                AccountBean accountBean = db.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = accountBean.getAccountNo();
                Logs.DefaultAccountName = accountBean.getAccountName();
            }

            String scrip = db.getAllScrip(Logs.Username);
            // The saved list is ';'-separated. A value with no ';' at all counts as having no
            // saved scrips and takes the server branch.
            if (scrip.contains(";")) {
                String[] allscrip = scrip.split(";");
                for (String scripName : allscrip) {
                    // Duplicates are skipped, so the list does not grow when it already holds an
                    // entry.
                    if (!Logs.userSubscribeList.contains(scripName)) {
                        Logs.userSubscribeList.add(scripName);
                    }
                }
                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());
                loadFutureSymbols();
            } else {

                String nowDate = Calendar.getInstance().getTime().toString();
                Call<ResponseBody> call = ServerApi.getClient()
                        .create(ApiInterface.class)
                        .TopMoversServlet("MarketWatchActivityTopMoversServlet",
                                Logs.FeedSessionID,
                                "TopMoversForm", "10", "VolumeLeaders", nowDate);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String responseBody = response.body().string();
                                    DefaultScripCallResultProcess(responseBody);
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
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                    }
                });
            }

            // Set as soon as the request is queued, before any reply arrives.
            AppConfig.isLoadFormDB = true;
        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Parses the top-movers reply: rows separated by '|' whose first ';' field is a symbol. At
     * most the first ten rows are used, and each symbol is stored as SYMBOL:MARKET with the market
     * from Utilities.GetMarketFromSymbol. A reply with no '|', or with '|' at position 0, adds
     * nothing; loadFutureSymbols runs either way.
     */
    private void DefaultScripCallResultProcess(String result) {
        String[] tmpData;
        String Scrip;
        String[] ScripArray;
        if (result.indexOf("|") > 0) {
            ScripArray = result.split("\\|", -1);
            // only the first ten entries are taken
            for (int i = 0; i < ScripArray.length && i <= 9; i++) {
                // A ';' at position 0 would mean an empty symbol, so such a row is skipped.
                if (ScripArray[i].indexOf(";") > 0) {
                    tmpData = ScripArray[i].split(";", -1);
                    Scrip = tmpData[0] + ":" + Utilities.GetMarketFromSymbol(tmpData[0]);
                    if (!Logs.userSubscribeList.contains(Scrip)) {
                        Logs.userSubscribeList.add(Scrip);
                    }
                    Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                }
            }
        }
        loadFutureSymbols();
    }

    /**
     * Text and action sizes are set in pixels from the snackbar_text dimension. The Ok action
     * dismisses the bar, which the LENGTH_INDEFINITE callers rely on, since such a bar otherwise
     * stays up.
     */
    public void showSnackBar(View mainView, String message, int length) {
        Snackbar snackbar = Snackbar.make(mainView, message, length);
        View view = snackbar.getView();
        TextView tv = view.findViewById(R.id.snackbar_text);
        TextView tv_action = view.findViewById(R.id.snackbar_action);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        tv_action.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        snackbar.setAction("Ok", view1 -> snackbar.dismiss()).setTextMaxLines(5).show();
    }

    /**
     * The null check lets this run even before initProgressDialog has ever been called.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Registers the verified number on the virtual trading server through a GET query. A null
     * username or email becomes empty and a null number becomes "000000" before encoding. The
     * number is sent with the "+92" prefix, which encodes to %2B92, so "300" becomes "%2B92300".
     * The reply goes to CreateVirtualTraderResultProcess.
     */
    private void createVirtualTrader(String username, String password, String email, String mobileNo, String identifier) {
        initProgressDialog();
        Logs.isLoggedOutFromServer = false;
        Logs.isPingPongToCall = true;

        if (username == null) {
            username = "";
        }
        if (email == null) {
            email = "";
        }
        try {
            if (mobileNo == null) {
                mobileNo = "000000";
            }
            // The last login is recorded as Phone with the number before the request is sent, so
            // it is saved even if registration then fails.
            sessionManager.saveLastLoginTag("Phone", mobileNo);

            String charset = "UTF-8";
            String encodedUsername = URLEncoder.encode(username, charset);
            String encodedEmail = URLEncoder.encode(email, charset);
            String encodedMobileNo = URLEncoder.encode("+92" + mobileNo, charset);
            String encodedIdentifier = URLEncoder.encode(identifier, charset);
            String encodedPassword = URLEncoder.encode(password, charset);

            String urlString = AppConfig.virtualTradingURL + "CreateVirtualTrader?username=" + encodedUsername
                    + "&email=" + encodedEmail + "&mobileno=" + encodedMobileNo
                    + "&identifier=" + encodedIdentifier + "&password=" + encodedPassword;

            CallReturn virtualTraderResultProcess = new CreateVirtualTraderResultProcess();
            HttpCall httpCall = new HttpCall(getApplicationContext(), virtualTraderResultProcess);
            httpCall.execute(urlString);

        } catch (Exception e) {
            Utilities.handleException(e);
            showSnackBar(mBinding.getRoot(), "unable to create user", Snackbar.LENGTH_INDEFINITE);
        }

    }

    /**
     * Handles the registration reply. Transport sentinels, and any reply other than "User
     * Created!" (trimmed, any case), end with a snackbar; success opens the PIN creation dialog.
     * The progress dialog is dismissed on every path.
     */
    private class  CreateVirtualTraderResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String result) {
            if (result.equalsIgnoreCase("NoInterNet")
                    || result.equalsIgnoreCase("ClientProtocolException")
                    || result.equalsIgnoreCase("IOException")
                    || result.equalsIgnoreCase("Exception")
                    || result.equalsIgnoreCase("ENDUP")) {
                dismissProgressDialog();
                showSnackBar(mBinding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                return null;
            }
            if (result.trim().equalsIgnoreCase("User Created!")) {
                dismissProgressDialog();
                // Passes the mobile field, not the possibly defaulted mobileNo used in the
                // request.
                initPhonePin(mobile);
            } else {
                dismissProgressDialog();
                showSnackBar(mBinding.getRoot(), "unable to create user", Snackbar.LENGTH_INDEFINITE);
            }

            return null;
        }
    }

    /**
     * Shows CreatePhonePinFragment for the given number as a cancelable popup, under the same tag
     * as the change-password popup.
     */
    private void initPhonePin(String ph) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        CreatePhonePinFragment phonePinFragment = new CreatePhonePinFragment(ph);
        phonePinFragment.setCancelable(true);
        phonePinFragment.show(fragmentManager, "changePassDialogFragment_popup");
    }
}
