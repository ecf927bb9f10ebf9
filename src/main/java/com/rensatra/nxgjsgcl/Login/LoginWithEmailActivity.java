/*
 * Signs a user in by email and password against the virtual trading server, then runs a chain of
 * asynchronous requests that fill the static collections in Logs with accounts, symbol lists and
 * the user's watched scrips before opening HomeActivity. A tap on the login button validates the
 * fields, sends the login URL through HttpCall and hands the JSON reply to LoginResultProcess, and
 * ResponseHandler maps its identifier code to a message, a password or PIN screen or, for code 0,
 * the loading chain. Each network step starts the next one from its success callback, so the order
 * is fixed: accounts, optional secondary password dialog, scrips, Shariah symbols, user scrips or
 * top movers, future symbols, ETF symbols, home screen. The login button stays disabled while this
 * runs and is enabled again by dismissProgressDialog, by loadMainTabActivity or when validation
 * fails.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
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
import com.rensatra.nxgjsgcl.databinding.ActivityLoginWithEmailBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements NoticeDialogListener so the secondary password dialog can either resume the loading
 * chain or stop it.
 */
public class LoginWithEmailActivity extends AppCompatActivity implements NoticeDialogListener {
    private ActivityLoginWithEmailBinding mBinding;
    /**
     * email and pass are copied from the input fields in onLoginClick and are the values encoded
     * into the login URL.
     */
    String email;
    String name = "";
    String pass;
    String Phone = "0000";
    /**
     * Built once in setUpAlertBox; every toast message in this class writes its text into this one
     * view and shows the same Toast instance.
     */
    private TextView alerttoastText;
    private Toast alerttoast;
    /**
     * Holds the tag "Email" that is saved with the address as the last login tag; it is separate
     * from Logs.Identifier, the numeric login result code.
     */
    String Identifier;
    SessionManager sessionManager;
    /**
     * A new dialog is created by initProgressDialog on each login attempt, and
     * dismissProgressDialog closes whichever instance was created last.
     */
    private Dialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme follows Logs.isRealTrader as it stands when the activity is created;
        // onLoginCall sets it to false, so a later recreation of this screen takes the virtual
        // theme.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(LoginWithEmailActivity.this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(LoginWithEmailActivity.this, AppConfig.virtualTheme);
        }
        mBinding = ActivityLoginWithEmailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Masking uiMode keeps only the night bits, so the switch sees YES, NO or UNDEFINED;
        // UNDEFINED matches no case and leaves the bars unchanged.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // setSystemUiVisibility replaces the whole flag set, so this second call
                // supersedes the first and leaves both the light navigation bar and the light
                // status bar flags set.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
        }
        sessionManager = new SessionManager(getApplicationContext());

        // Must run before any login reply arrives, because every response handler writes into
        // alerttoastText and shows alerttoast.
        setUpAlertBox();

        mBinding.loginEmail.setOnClickListener(view->onLoginClick());
        mBinding.txt.setOnClickListener(view->DoNotHaveAcc());
    }
    /**
     * Has the public (View) signature that a layout's onClick attribute requires; it only closes
     * this screen.
     */
    public void onBackBtnClick(View v) {
        // handle the click event of the back button here
        finish();
    }

    /**
     * Checks the password before the email, so when both are empty only the password message
     * appears; each failure closes the progress dialog and shows a Snackbar that stays until its
     * Ok action is tapped.
     */
    private boolean isValid() {
        if (Objects.requireNonNull(mBinding.passwordTxt.getText()).toString().isEmpty()) {
            dismissProgressDialog();
            showSnackBar(mBinding.getRoot(), "Please enter a password", Snackbar.LENGTH_INDEFINITE);
            return false;
        }else if (Objects.requireNonNull(mBinding.EmailTxt.getText()).toString().isEmpty()) {
            dismissProgressDialog();
            showSnackBar(mBinding.getRoot(), "Please enter Email", Snackbar.LENGTH_INDEFINITE);
            return false;
        }
        // Validation also copies both fields into Logs; onLoginCall later overwrites them with the
        // same email and pass values.
        Logs.Password=mBinding.passwordTxt.getText().toString();
        Logs.Username=mBinding.EmailTxt.getText().toString();
        return true;
    }

    /**
     * Opens the registration screen without finishing this one, so going back returns here.
     */
    private void DoNotHaveAcc() {
        Intent intent=new Intent(getApplicationContext(), RegisterWithEmailActivity.class);
        startActivity(intent);
    }
    /**
     * The third-to-last step of the chain, reached from LoadUserScrip or
     * DefaultScripCallResultProcess. It requests the future symbol list and passes the body to
     * GetFutureSymbolProcess; a non-success reply or a failure is only logged and the chain ends
     * there.
     */
    private void LoadData() {
        Utilities.println("loadFutureSymbols");
        Call<ResponseBody> call;
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            call = apiInterface.GetFutureSymbol();

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String tline = response.body().string();
                                GetFutureSymbolProcess(tline);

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
            // Logs the Call object itself right after enqueuing; the reply is handled later on the
            // callback.
            Utilities.println("Debug GetShariahSymbol Call "+call);
        } catch (Exception e) {
            Utilities.println(e);
        }
    }

    /**
     * Expects text of the form "key=A;B;C": splitting on "=" gives the list part at index 1, which
     * then splits on ";" into A, B and C for Logs.FUTWatchListSymbol.
     */
    private void GetFutureSymbolProcess(String resultProcess) {

        if (resultProcess.length() > 0) {
            // The list is cleared for any non-empty reply, so a reply without ";" leaves it empty
            // rather than keeping the previous symbols.
            Logs.FUTWatchListSymbol.clear();

            if(resultProcess.contains(";")){
                String[] ar=resultProcess.split("=");
                if(ar[1].contains(";")){
                    String[] arr=ar[1].split(";");
                    Logs.FUTWatchListSymbol.addAll(Arrays.asList(arr));
                }
            }

        }
        // Moves on to the ETF symbols whatever the reply held, including an empty one.
        loadETFSymbols();
    }
    /**
     * Requests the ETF symbol list and hands the body to GetSymbolResultProcess; on a non-success
     * reply or a failure the chain stops and HomeActivity is not opened.
     */
    private void loadETFSymbols() {
        Call<ResponseBody> call;
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);

            call = apiInterface.GetEFSymbols();

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String tline = response.body().string();
                                GetSymbolResultProcess(tline);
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
     * The reply is a plain ";"-separated list: " A;B " is trimmed to "A;B" and becomes A and B,
     * while text without ";" becomes a single entry.
     */
    private void GetSymbolResultProcess(String resultProcess) {

        // An empty reply leaves the previous ETF list untouched, yet the home screen still opens
        // below.
        if (resultProcess.length() > 0) {
            Logs.ETFWatchListSymbol.clear();
            String[] arr = resultProcess.trim().split(";");
            Logs.ETFWatchListSymbol.addAll(Arrays.asList(arr));
        }
        loadMainTabActivity();
    }
    /**
     * Builds a title-less dialog with a transparent window background around the custom progress
     * layout and shows it at once.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so back presses and outside taps cannot close it; only
        // dismissProgressDialog removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Inflates the custom alert layout into a centered, long-duration Toast; if inflation throws,
     * the exception is handled and both alert fields stay null.
     */
    private void setUpAlertBox() {

        try {

            View layout = getLayoutInflater().inflate(R.layout.alert_msg_toast, (ViewGroup) mBinding.getRoot().findViewById(R.id.alertLayout));
            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoast = new Toast(getApplicationContext());
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_LONG);
            alerttoast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
    private void onLoginClick(){
        // Disabled before validation so repeated taps cannot start a second login while one is
        // running.
        mBinding.loginEmail.setEnabled(false);
        if (isValid()) {

            name="";
            email= Objects.requireNonNull(mBinding.EmailTxt.getText()).toString();
            Phone="0000";
            pass= Objects.requireNonNull(mBinding.passwordTxt.getText()).toString();
            Identifier="Email";
            // The last login tag is saved before the request is sent, so it is stored even when
            // the login later fails.
            sessionManager.saveLastLoginTag(Identifier,email);

            onLoginCall();
        } else {
            mBinding.loginEmail.setEnabled(true);
        }
    }
    /**
     * Builds the login URL and sends it through HttpCall, whose reply goes to LoginResultProcess;
     * any exception while building it closes the progress dialog.
     */
    private void onLoginCall() {
        try {
            // Every login from this screen switches to virtual trading and points serverURL at the
            // virtual trading URL, before that URL is used below.
            Logs.isRealTrader=false;
            AppConfig.serverURL=AppConfig.virtualTradingURL;


            // Resets the logged-out state and enables ping-pong calls for the session that is
            // about to start.
            Logs.isLoggedOutFromServer = false;
            Logs.isPingPongToCall = true;
            Logs.Username = email;
            Logs.Password = pass;

            initProgressDialog();

            String usernameEncode = URLEncoder.encode(email, "UTF-8");
            String passwordEncode = URLEncoder.encode(pass, "UTF-8");
            String fromActivityEncode = URLEncoder.encode("LoginActivityLoginCall", "UTF-8");

            // Logs.VersionNo and Logs.DeviceUserAgent are appended as they are, without encoding,
            // and the client version and isReLogin=false are fixed in the string.
            String url = AppConfig.serverURL + "LoginServlet?FromActivity=" + fromActivityEncode + "&userid=" + usernameEncode +
                    "&password=" + passwordEncode + "&versionNo=" + Logs.VersionNo + "&deviceuseragent=" + Logs.DeviceUserAgent +
                    "&OSType=android&ClientVersion=0.29c&isReLogin=false";
            // the password is left out of the log
            Utilities.println(AppConfig.serverURL + "LoginServlet?FromActivity=" + fromActivityEncode + "&userid=" + usernameEncode);
            HttpCall httpCall = new HttpCall(getApplicationContext(), new LoginResultProcess());
            httpCall.execute(url);

        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }
    /**
     * Receives HttpCall's result as a string: a known error word, an empty string or a JSON object
     * describing the login.
     */
    private class LoginResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String response) {

            try {
                // These words, matched without regard to case, are treated as a failed transport,
                // and the user is told the server could not be reached.
                if (response.equalsIgnoreCase("NoInterNet") || response.equalsIgnoreCase("ClientProtocolException") ||
                        response.equalsIgnoreCase("IOException") || response.equalsIgnoreCase("Exception") || response.equalsIgnoreCase("ENDUP")) {
                    dismissProgressDialog();
                    showSnackBar(mBinding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                    return null;
                }

                // An empty reply only closes the progress dialog and shows no message.
                if (response.length() > 0) {
                    JSONObject jsonInput = new JSONObject(response);
                    Utilities.println(jsonInput);

                    // An empty object shows the contact-provider toast, but Logs.Identifier is not
                    // updated, so the check below uses whatever value it held before.
                    if (jsonInput.length() != 0) {
                        Logs.Username=jsonInput.getString("userID");
                        Logs.UserCode=jsonInput.getString("userCode");
                        // The code arrives as a string and is parsed here, so "6" becomes 6 and
                        // ResponseHandler later shows the invalid credentials message.
                        Logs.Identifier=Integer.parseInt(jsonInput.getString("identifier"));
                        try {
                            // Parsed in its own try, so a missing or non-numeric maxOrder is
                            // logged without aborting the rest of the login.
                            Logs.MaxOrder=Long.parseLong(jsonInput.getString("maxOrder"));
                        } catch (Exception e) {
                            Utilities.handleException(e);
                        }

                        Logs.FeedSessionID=jsonInput.getString("FeedSessionID");
                        Logs.CheckPriceLimit=jsonInput.getString("checkPriceLimit");
                        Logs.Account=jsonInput.getString("account");
                        Logs.VersionDetails=jsonInput.getString("versionDetails");
                        Logs.PositionTitles = jsonInput.getString("positionTitles");
                        Logs.CustomErrorMessage = jsonInput.getString("customErrorMessage");
                        // The value is discarded, but getString throws when the key is missing, so
                        // a reply without serverVersion ends in the catch below.
                        jsonInput.getString("serverVersion");
                        // Stores the session with the username and password held in Logs, which
                        // onLoginCall set just before the request.
                        sessionManager.createLoginSessionDetails(true,Logs.Username,Logs.Password,Logs.UserCode,AppConfig.baseURL,Logs.FeedSessionID,AppConfig.email);

                    } else {

                        alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                        alerttoast.show();

                    }
                    // Code -10 never reaches ResponseHandler and gets the contact-provider toast;
                    // every other code is dispatched there.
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

            } catch (Exception e) {
                // Any JSON error, such as a missing key or a non-numeric identifier, is reported
                // to the user as an unreachable server.
                dismissProgressDialog();
                showSnackBar(mBinding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                Utilities.handleException(e);

            }
            return null;
        }
    }

    /**
     * Maps Logs.Identifier to an outcome: 0 continues to load the account data, 3 and 4 open
     * password dialogs, 9 and 10 open the PIN screen, and the other listed codes show a fixed
     * toast.
     */
    public void ResponseHandler() {
        switch (Logs.Identifier) {

            case -1: {
                dismissProgressDialog();
                alerttoastText.setText(R.string.Unable_to_connect_Feed_Server);
                alerttoast.show();
                break;
            }
            // The only successful code; the progress dialog stays open because the loading chain
            // continues from onZeroIdentifier.
            case 0: {
                onZeroIdentifier();
                break;
            }
            case 1: {

                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_locked);
                alerttoast.show();
                break;
            }
            case 2: {
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_inactive);
                alerttoast.show();
                break;
            }
            // Codes 3, 4, 9 and 10 record the login time through Utilities.setLoginDateTime before
            // sending the user to change a password or PIN.
            case 3: {
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                openExpirePasswordDialog();

                break;
            }
            case 4: {
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                changePasswordDialog();
                break;
            }
            case 5: {
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_suspended);
                alerttoast.show();
                break;
            }
            case 6: {
                dismissProgressDialog();
                alerttoastText.setText(R.string.invalid_login_credentials);
                alerttoast.show();
                break;
            }
            case 7: {
                dismissProgressDialog();
                alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                alerttoast.show();
                break;
            }
            case 8: {
                dismissProgressDialog();
                alerttoastText.setText(R.string.session_is_not_expired);
                alerttoast.show();
                break;
            }
            case 9: {
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText(R.string.Please_change_your_PIN);
                alerttoast.show();
                Intent in = new Intent( getApplicationContext(), ChangePinActivity.class);
                in.putExtra("Tag",2);
                // ChangePinActivity is opened with Tag 2 in both PIN cases; this activity stays
                // underneath it.
                startActivity(in);
                break;
            }
            case 10: {
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText(R.string.change_pin_pass);
                alerttoast.show();
                Intent in = new Intent(getApplicationContext(), ChangePinActivity.class);
                in.putExtra("Tag", 2);
                startActivity(in);
                break;
            }
            // Shows Logs.CustomMessage as it stands; LoginResultProcess does not set it.
            case 99: {
                dismissProgressDialog();
                alerttoastText.setText(Logs.CustomMessage);
                alerttoast.show();
                break;
            }
            // Unknown codes only close the progress dialog and show nothing.
            default:
                dismissProgressDialog();
                break;
        }
    }
    /**
     * Records the login time, then requests the account list using the userID and FeedSessionID
     * taken from the login reply.
     */
    private void onZeroIdentifier() {
        Utilities.setLoginDateTime();
        Call<ResponseBody> call;
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            call = apiInterface.GetAccount("LoginActivityLoginCall", Logs.Username, Logs.FeedSessionID, "android");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // The body is trimmed before parsing so surrounding whitespace
                                // does not break the JSON array.
                                String allAccount = response.body().string().trim();
                                loadAllAccounts(allAccount);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-success reply or a network failure closes the progress dialog and
                        // shows the account loading error, ending the chain.
                        dismissProgressDialog();
                        alerttoastText.setText(R.string.error_in_loading_acc);
                        alerttoast.show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * The reply is an array whose elements are themselves JSON arrays of [accountNo, accountName]:
     * ["101","Main"] yields an AccountBean with number 101 and name Main.
     */
    private void loadAllAccounts(String result) {
        try {

            JSONArray jsonArr = new JSONArray(result);
            // accountList is cleared, but accountAndNames is not, so entries from earlier loads
            // remain and a repeated account number overwrites its name.
            Logs.accountList.clear();
            for (int i = 0; i < jsonArr.length(); i++) {

                String str = jsonArr.getString(i);
                JSONArray obj = new JSONArray(str);

                AccountBean accountBean = new AccountBean();

                accountBean.setAccountNo(obj.getString(0));
                accountBean.setAccountName(obj.getString(1));

                Logs.accountList.add(accountBean);

                Logs.accountAndNames.put(obj.getString(0), obj.getString(1));
            }
            // With the secondary password flag set, the chain waits for SecPassOTDialog, whose
            // positive callback calls load_scrip_procedure.
            if (AppConfig.isSecondaryPasswordOT) {
                open_secondary_password_dialog();
            } else {
                load_scrip_procedure();
            }
        } catch (JSONException e) {
            // A malformed account list closes the progress dialog and stops the chain without a
            // message.
            e.printStackTrace();
            dismissProgressDialog();
        }
    }
    /**
     * Sends the stored scrip load time to the scrip servlet; when no time is stored yet, a default
     * is written first and read back so the request always carries a value.
     */
    private void load_scrip_procedure() {
        DatabaseHandler dbHandler = new DatabaseHandler(getApplicationContext());
        String LoadDatetime = dbHandler.getTABLE_LOAD_DATE("scrip");
        if (LoadDatetime.isEmpty()) {// set default date time
            dbHandler.setTABLE_LOAD_DATE();
            LoadDatetime = dbHandler.getTABLE_LOAD_DATE("scrip");
        }

        Call<ResponseBody> call;
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);

            call = apiInterface.ScripServlet(LoadDatetime, "false");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String tline = response.body().string();
                                LoadAllScrips(tline);

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-success reply closes the progress dialog with no message; a
                        // failure also shows the unreachable-server Snackbar.
                        Log.d("TAG", "onResponse4: " + response.message());
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * Runs only while Logs.scripListAll is empty, so scrips already loaded in this process are
     * kept and the chain moves straight on to the Shariah symbols.
     */
    private void LoadAllScrips(String result) {
        if (Logs.scripListAll.isEmpty()) {

            // An empty reply means the scrips are read from the local database instead of being
            // parsed.
            if (result.equalsIgnoreCase(""))
                new DatabaseHandler(getApplicationContext()).getScripDataFromLocalDB();
            else
                try {
                    JSONArray jsonArr = new JSONArray(result);

                    {
                        DatabaseHandler dbHandler = new DatabaseHandler(getApplicationContext());

                        // Clears the flat lists and the keyed map before rebuilding them;
                        // marketScrip and sectorScrip are not cleared here and keep growing across
                        // loads.
                        Logs.allScrip.clear();
                        Logs.allScripAndMarket.clear();
                        Logs.scripListAll.clear();
                        Logs.allScripBean.clear();

                        // The local table is emptied before the inserts below, so it ends up
                        // holding exactly the rows parsed from this reply.
                        dbHandler.truncateTableScripData();

                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject obj = jsonArr.getJSONObject(i);
                            ScripBean bean;
                            final String market = obj.getString("market");
                            String scrip = obj.getString("symbol");
                            String scripName = obj.getString("symbolName");
                            String sectorName = obj.getString("sectorName");

                            // Rows whose market is ODL are not stored under ODL; ODL entries come
                            // only from the REG copies made below.
                            if (!market.equalsIgnoreCase("ODL")) {
                                bean = new ScripBean();
                                bean.setMarket(market);
                                bean.setScrip(scrip);
                                bean.setScripName(scripName);
                                bean.setSectorName(sectorName);
                                dbHandler.saveAllScripData(market, scrip, scripName, sectorName);

                                Logs.scripListAll.add(bean);
                                Logs.allScrip.add(bean.getScrip());
                                Logs.allScripAndMarket.add(bean.getScrip() + ":" + bean.getMarket());

                                // Groups beans by market and by sector, creating a one-element
                                // list the first time a key appears.
                                if (Logs.marketScrip.containsKey(bean.getMarket())) {
                                    Objects.requireNonNull(Logs.marketScrip.get(bean.getMarket())).add(bean);
                                } else {
                                    final ArrayList<ScripBean> scripBeanArrayList = new ArrayList<>();
                                    scripBeanArrayList.add(bean);
                                    Logs.marketScrip.put(bean.getMarket(), scripBeanArrayList);
                                }
                                if (Logs.sectorScrip.containsKey(bean.getSectorName())) {
                                    Objects.requireNonNull(Logs.sectorScrip.get(bean.getSectorName())).add(bean);
                                } else {
                                    final ArrayList<ScripBean> scripBeanArrayList = new ArrayList<>();
                                    scripBeanArrayList.add(bean);
                                    Logs.sectorScrip.put(bean.getSectorName(), scripBeanArrayList);
                                }

                                Logs.allScripBean.put(bean.getKey(), bean);
                            }

                            // regular-market scrips are also listed under the ODL market
                            if (market.equalsIgnoreCase("REG")) {
                                // A REG row therefore yields two beans: symbol ABC gives "ABC:REG"
                                // and "ABC:ODL" in allScripAndMarket, and two rows in the
                                // database.
                                bean = new ScripBean();
                                bean.setMarket("ODL");
                                bean.setScrip(scrip);
                                bean.setScripName(scripName);
                                bean.setSectorName(sectorName);
                                dbHandler.saveAllScripData("ODL", scrip, scripName, sectorName);

                                Logs.scripListAll.add(bean);
                                Logs.allScrip.add(bean.getScrip());
                                Logs.allScripAndMarket.add(bean.getScrip() + ":" + bean.getMarket());

                                if (Logs.marketScrip.containsKey(bean.getMarket())) {
                                    Objects.requireNonNull(Logs.marketScrip.get(bean.getMarket())).add(bean);
                                } else {
                                    final ArrayList<ScripBean> scripBeanArrayList = new ArrayList<>();
                                    scripBeanArrayList.add(bean);
                                    Logs.marketScrip.put(bean.getMarket(), scripBeanArrayList);
                                }
                                if (Logs.sectorScrip.containsKey(bean.getSectorName())) {
                                    Objects.requireNonNull(Logs.sectorScrip.get(bean.getSectorName())).add(bean);
                                } else {
                                    final ArrayList<ScripBean> scripBeanArrayList = new ArrayList<>();
                                    scripBeanArrayList.add(bean);
                                    Logs.sectorScrip.put(bean.getSectorName(), scripBeanArrayList);
                                }

                                Logs.allScripBean.put(bean.getKey(), bean);
                            }
                        }
                        // Stamps the scrip load time in "yyyy-MM-dd HH:mm:ss.SSS" form;
                        // load_scrip_procedure sends this value with the next scrip request.
                        dbHandler.updateTableLoadDateTimeScrip(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date()));

                    }

                } catch (JSONException e) {
                    // A JSON error partway through leaves only the rows parsed so far in the table
                    // and lists, and the chain still continues below.
                    e.printStackTrace();
                }


        }// end "if"
        loadShariahSymbols();
    }
    /**
     * Loads futures contracts only when AppConfig.isShowPMEX is set; otherwise it goes straight to
     * the Shariah symbols.
     */
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            String TodayDate;

            TodayDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

            DatabaseHandler dbHandler = new DatabaseHandler(getApplicationContext());
            String dateContract = dbHandler.getTABLE_LOAD_DATE("contract");
            // dateContract is read before the default is written, so an empty value stays empty
            // here and the contracts are fetched from the server.
            if (dateContract.isEmpty()) {
                dbHandler.setTABLE_LOAD_DATE();
            }

            // The local copy is reused only when it was stamped today in "dd/MM/yyyy" form and the
            // contract table holds at least one row.
            if (dateContract.equals(TodayDate) && !dateContract.isEmpty()
                    && dbHandler.getCountContractDataTable() > 0) {

                Utilities.println("Contract to load from Local DB");
                dbHandler.getContractDataFromLocalDB();
                loadShariahSymbols();
            } else {

                Utilities.println("Contract to load from server call");
                Call<ResponseBody> call;
                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                call = apiInterface.PMEXContract();

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String tline = response.body().string();
                                    LoadAllContract(tline);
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
            loadShariahSymbols();
        }
    }
    /**
     * Closes the progress dialog and re-enables the login button before the remaining requests
     * run, so the last steps of the chain run with no spinner.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity GetMarketStatusRunnable");
        dismissProgressDialog();
        Call<ResponseBody> call;
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            call = apiInterface.GetShariahSymbol("1");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String tline = response.body().string();
                                GetShariahSymbolProcess(tline);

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
            Utilities.println("Debug GetShariahSymbol Call "+call);
        } catch (Exception e) {
            Utilities.println(e);
        }
    }
    /**
     * Parses text of the form "key=X;Y" into X and Y; without ";" or without "=", the previous
     * Shariah list is kept.
     */
    private void GetShariahSymbolProcess(String result) {
        if (result.contains(";")) {
            Logs.shariahWatchListSymbol.clear();
            String[] ar=result.split("=");
            if(ar.length>1){
                String[] arr = ar[1].split(";");
                Logs.shariahWatchListSymbol.addAll(Arrays.asList(arr));
            }
        }
        // Re-enables ping-pong calls, then continues with the user's saved scrips whatever the
        // reply held.
        Logs.isPingPongToCall=true;
        LoadUserScrip();
    }
    /**
     * Expects rows separated by "|" and fields by ";", each row with at least six fields;
     * "F1;A;B;C;D;E|" gives a ContractBean for F1 and the entry "F1:FUT".
     */
    private void LoadAllContract(String result) {
        try {
            // Skips all work, including LoadUserScrip, when contracts are already loaded.
            if (Logs.contractListAll.isEmpty()) {
                DatabaseHandler dbHandler = new DatabaseHandler(getApplicationContext());

                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();


                dbHandler.truncateTableContractData();

                if (result.contains("|")) {
                    // The -1 limit keeps trailing empty segments; they have no ";" and are skipped
                    // by the check below.
                    final String[] LINE = result.split("\\|", -1);
                    for (String s : LINE) {
                        if (s.contains(";")) {
                            final String[] row = s.split(";", -1);
                            ContractBean bean = new ContractBean();


                            String contract = row[0];
                            String type = row[1];
                            String exchange = row[2];
                            String maturityMY = row[3];
                            String maturityDate = row[4];
                            String date = row[5];

                            bean.setContract(contract);
                            bean.setType(type);
                            bean.setExchange(exchange);
                            bean.setMaturityMY(maturityMY);
                            bean.setMaturityDate(maturityDate);
                            bean.setDate(date);

                            dbHandler.saveAllContractData(contract, type, exchange, maturityMY, maturityDate, date);

                            Logs.allContract.add(bean.getContract());
                            Logs.allContractAndMarket.add(bean.getContract() + ":FUT");

                            Logs.contractListAll.add(bean);
                        }
                    }
                    // Stamps the load date in "dd/MM/yyyy" form, the same form checkPMEX compares
                    // against today's date.
                    dbHandler.updateTableLoadDateContract(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
                }
                LoadUserScrip();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The last step of the chain; it re-enables the button, closes the dialog and opens
     * HomeActivity without finishing this screen, so back returns here.
     */
    private void loadMainTabActivity() {
        mBinding.loginEmail.setEnabled(true);
        dismissProgressDialog();
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
    }
    /**
     * Used for login code 4; the dialog can be dismissed by the user.
     */
    private void changePasswordDialog() {
        changePassDialogFragment popup = new changePassDialogFragment();
        popup.setCancelable(true);
        popup.show(getSupportFragmentManager(), "changePassDialogFragment_popup");
    }
    /**
     * Used for login code 3.
     */
    private void openExpirePasswordDialog() {
        ExpirePasswordDialogFragment popup = new ExpirePasswordDialogFragment();
        popup.setCancelable(true);
        popup.show(getSupportFragmentManager(), "ExpirePasswordDialogFragment_popup");
    }
    /**
     * Not cancelable, so the user must answer it; this activity receives the answer through
     * mListener.
     */
    private void open_secondary_password_dialog() {
        SecPassOTDialog popup = new SecPassOTDialog();
        popup.setCancelable(false);
        popup.mListener = this;
        // Uses the platform fragment manager because the listener callbacks take
        // android.app.DialogFragment.
        popup.show(getFragmentManager(), "secondary_password_ot");
    }

    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {
        // Confirming the secondary password resumes the chain at the scrip load.
        load_scrip_procedure();
    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {
        // Declining ends the chain after closing the progress dialog and re-enabling the login
        // button.
        dismissProgressDialog();
    }
    private void openUpdateDialog() {
        UpdateApplicationFragment popup = new UpdateApplicationFragment();
        popup.setCancelable(true);
        popup.show(getSupportFragmentManager(), "update_popup");
    }
    /**
     * Fills the default account from the database when unset, then adds the user's saved scrips to
     * Logs.userSubscribeList; with no saved list it subscribes to the top movers instead.
     */
    private void LoadUserScrip() {
        try {

            final DatabaseHandler dbHandler = new DatabaseHandler(getApplicationContext());
            Utilities.println("Loading User Scrip From Database");
            // The default account is looked up only when either its number or its name is null, so
            // an existing choice is kept.
            if(Logs.DefaultAccountNumber==null||Logs.DefaultAccountName==null){
                AccountBean bean = dbHandler.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = bean.getAccountNo();
                Logs.DefaultAccountName = bean.getAccountName();
            }

            // The database returns one ";"-joined string, e.g. "A:REG;B:FUT" gives two entries; a
            // string without ";" takes the top movers branch below.
            final String scrips = dbHandler.getAllScrip(Logs.Username);
            if(scrips.contains(";")){
                for (final String scripValues : scrips.split(";")) {
                    // Adds each value once, so scrips already in the subscribe list are not
                    // duplicated.
                    if (!Logs.userSubscribeList.contains(scripValues)) {
                        Logs.userSubscribeList.add(scripValues);
                    }
                }
                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());
                LoadData();
            }else {
                // no saved scrips: subscribe to the current volume leaders instead
                final String today = Calendar.getInstance().getTime().toString();

                Call<ResponseBody> call;
                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                call = apiInterface.TopMoversServlet("MarketWatchActivityTopMoversServlet", Logs.FeedSessionID,
                        "TopMoversForm", "10", "VolumeLeaders", today);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String tline = response.body().string();
                                    DefaultScripCallResultProcess(tline);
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

            // Set as soon as the requests are dispatched, before any reply has been handled.
            AppConfig.isLoadFormDB=true;
        } catch (Exception e) {
            Utilities.handleException(e);

            dismissProgressDialog();
        }
    }
    /**
     * Takes the first symbol of each "|"-separated row: "ABC;12|DEF;9|" adds "ABC:" plus the
     * market from Utilities.GetMarketFromSymbol, then the same for DEF.
     */
    private void DefaultScripCallResultProcess(String result) {
        // indexOf must be above zero, so a reply starting with "|" or containing none is ignored
        // and only LoadData runs.
        if(result.indexOf("|")>0) {
            String[] linesep = result.split("\\|", -1);

            // Reads at most the first ten rows, indices 0 to 9.
            for (int i = 0; i < linesep.length && i <= 9; i++) {

                if (linesep[i].indexOf(";") > 0) {
                    String[] sep = linesep[i].split(";", -1);

                    final String scripVal = sep[0] + ":" + Utilities.GetMarketFromSymbol(sep[0]);
                    if (!Logs.userSubscribeList.contains(scripVal)) {
                        Logs.userSubscribeList.add(scripVal);
                    }

                    Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                }
            }
        }

        LoadData();

    }
    /**
     * Styles a Snackbar with the text size from R.dimen.snackbar_text, applied in pixels because
     * getDimension returns pixels, allows up to five lines and adds an Ok action that dismisses
     * it.
     */
    public void showSnackBar(View view, String message, int timeLength) {
        Snackbar mSnackBar = Snackbar.make(view, message, timeLength);
        View mView = mSnackBar.getView();
        TextView mTextView = mView.findViewById(R.id.snackbar_text);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));

        TextView mTextViewAction = mView.findViewById(R.id.snackbar_action);
        mTextViewAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        mSnackBar.setAction("Ok", v -> mSnackBar.dismiss()).setTextMaxLines(5);
        mSnackBar.show();
    }
    /**
     * Accepts a null dialog and repeated calls, and always re-enables the login button that
     * onLoginClick disabled.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
        mBinding.loginEmail.setEnabled(true);
    }
}
