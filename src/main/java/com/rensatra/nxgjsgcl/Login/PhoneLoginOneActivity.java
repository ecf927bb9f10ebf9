/*
 * Runs a phone-number login: the user enters a PIN, it is checked against the number and PIN
 * stored in the session, and the app then logs in to the virtual trading server using the phone
 * number as both user ID and password. The login reply fills static fields on Logs, and its
 * identifier decides whether login stops with a message, goes to a PIN change screen, or
 * continues. On success a chain of callbacks runs, each step starting the next only after its own
 * response arrives: accounts, an optional secondary-password dialog, scrips, optional contracts,
 * Shariah symbols, user scrips, future symbols and ETF symbols. The chain ends by opening
 * HomeActivity. Every step shares state through the static Logs and AppConfig fields and the
 * single progress dialog, so the steps must run in this order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.rensatra.nxgjsgcl.databinding.ActivityPhoneLoginOneBinding;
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
import java.util.HashMap;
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
 * Implements NoticeDialogListener so the secondary-password dialog can report its positive or
 * negative button back to this activity, which then resumes or stops the login chain.
 */
public class PhoneLoginOneActivity extends AppCompatActivity implements NoticeDialogListener {
    /**
     * View binding for the layout, created in onCreate before any view is used; later helpers read
     * binding.getRoot() for snackbars and toast parents.
     */
    private ActivityPhoneLoginOneBinding binding;
    /**
     * Blocking spinner shared by every step of the login chain; it stays null until onLoginCall
     * creates it, which is why dismissProgressDialog checks for null.
     */
    private Dialog progressDialog;
    private SessionManager sessionManager;
    /**
     * Registered phone number from the session; it is shown read-only and is sent as both the
     * login ID and the password.
     */
    private String mobile;
    /**
     * PIN typed by the user, read on each Next click.
     */
    private String pin;
    /**
     * PIN stored in the session for the registered number; it may be null when nothing was saved,
     * so validatePin compares with Objects.equals.
     */
    private String oldPin;
    /**
     * Text view inside the custom alert toast; every user-facing error in this activity sets this
     * text and then shows alerttoast.
     */
    private TextView alerttoastText;
    private Toast alerttoast;

    /**
     * Theme is applied before the layout is inflated so the inflated views pick up the chosen
     * theme attributes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs.isRealTrader picks between the real-trading theme and the virtual theme;
        // onLoginCall later sets this flag to false.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        binding = ActivityPhoneLoginOneBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Masks uiMode down to its night bits so the switch sees only NIGHT_NO or NIGHT_YES; the
        // undefined state matches neither case and leaves the bars unchanged.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // This second call replaces the flags from the line above, so both light
                // navigation bar and light status bar icons end up set.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            // In dark mode only the navigation bar colour is changed, to black.
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }
        // The alert toast must be built before any click handler can run, because validatePin and
        // every later error path write to alerttoastText.
        setUpAlertBox();
        setUpMsgBox();
        // Credentials come from the session under the keys phoneNumber and phonePin; if the map is
        // null, mobile and oldPin stay null and validatePin reports that no number is registered.
        sessionManager = new SessionManager(this);
        HashMap<String, String> user = sessionManager.getPhoneCredentials();
        if (user != null) {
             mobile = user.get("phoneNumber");
             oldPin = user.get("phonePin");
        }
        binding.number.setText(mobile);
        // The number field is disabled so the login always uses the stored number rather than an
        // edited one.
        binding.number.setEnabled(false);
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PIN is read fresh on every click, so each Next press validates what is
                // currently typed.
                pin = Objects.requireNonNull(binding.phonepin.getText()).toString();
                validatePin();
            }
        });

        // Switches to LoginWithPhoneActivity and finishes this screen, so Back does not return
        // here.
        binding.pintxt.setOnClickListener(view1 -> {
            startActivity(new Intent(PhoneLoginOneActivity.this,LoginWithPhoneActivity.class));
            finish();
        });
    }

    /**
     * A matching PIN starts the login at once. The null-number check follows as a separate if, and
     * the mismatch message appears only when oldPin and pin differ, so a correct PIN shows no
     * error toast.
     */
    private void validatePin() {
        if(pin.equals(oldPin)) onLoginCall();
        if(mobile==null) {
            alerttoastText.setText("Please register your phone number first");
            alerttoast.show();
        }
        else if(!Objects.equals(oldPin,pin))
        {
            alerttoastText.setText("PIN does not match with your registered number");
            alerttoast.show();
        }
    }

    /**
     * Puts the app into virtual-plugin mode before the request: logged-out and ping flags are
     * reset, the server URL is switched to the virtual trading URL, and the phone number becomes
     * both Logs.Username and Logs.Password. The request URL is then built and sent through
     * HttpCall, whose reply arrives in LoginResultProcess.
     */
    private void onLoginCall() {
        try {
            Logs.isRealTrader = false;
            Logs.isLoginWithPlugin = true;
            AppConfig.serverURL = AppConfig.virtualTradingURL;
            Logs.isLoggedOutFromServer = false;
            Logs.isPingPongToCall = true;
            Logs.Username = mobile;
            Logs.Password = mobile;

            // The spinner is shown before any network work and is dismissed either by the error
            // paths or near the end of the chain in loadShariahSymbols or loadMainTabActivity.
            initProgressDialog();
            // Values are URL-encoded so characters such as '+' in a phone number survive the query
            // string; the same encoded number fills both userid and password.
            String loginID = URLEncoder.encode(mobile, "UTF-8");
            String loginpw = URLEncoder.encode(mobile, "UTF-8");
            String fromActivity = URLEncoder.encode("LoginActivityLoginCall", "UTF-8");
            // Query carries the calling-activity tag, credentials, app version, device user agent,
            // OS type, a fixed client version and isReLogin=false.
            String loginURL = AppConfig.virtualTradingURL + "LoginServlet?FromActivity=" + fromActivity + "&userid=" + loginID + "&password=" + loginpw + "&versionNo=" + Logs.VersionNo + "&deviceuseragent="
                    + Logs.DeviceUserAgent + "&OSType=android&ClientVersion=0.29c&isReLogin=false";

            HttpCall httpCall = new HttpCall(getApplicationContext(), new LoginResultProcess());
            httpCall.execute(loginURL);

        } catch (Exception e) {
            // Any failure while building or starting the request is logged and the spinner is
            // removed, leaving the user back on the PIN screen.
            Utilities.handleException(e);
            System.out.println("test::" + e);
            dismissProgressDialog();
        }
    }

    /**
     * Callback for the HttpCall login request; it turns the raw reply into Logs fields and hands
     * control to ResponseHandler.
     */
    private class LoginResultProcess implements CallReturn {

        /**
         * HttpCall reports transport failures as fixed sentinel strings rather than exceptions, so
         * those are checked first. Any other non-empty text must be a JSON object holding userID,
         * userCode, identifier and the other keys read below. A missing key or unparsable
         * identifier throws, and the catch shows the same "unable to reach server" snackbar as a
         * transport failure.
         */
        @Override
        public String onCallCompleted(String result) {
            try {
                if (result.equalsIgnoreCase("NoInterNet") || result.equalsIgnoreCase("ClientProtocolException")
                        || result.equalsIgnoreCase("IOException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP")) {
                    dismissProgressDialog();
                    ConstraintLayout layout = binding.getRoot();
                    showSnackBar(layout, "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                    return null;
                }

                // An empty reply skips parsing and goes straight to the contact-provider message.
                if (result.length() > 0) {
                    JSONObject jsonObject = new JSONObject(result);

                    Utilities.println(jsonObject);
                    if (jsonObject.length() != 0) {
                        Logs.Username = jsonObject.getString("userID");
                        Logs.UserCode = jsonObject.getString("userCode");
                        // identifier arrives as a string and is parsed to int; it is the status
                        // code that ResponseHandler switches on.
                        Logs.Identifier = Integer.parseInt(jsonObject.getString("identifier"));

                        // maxOrder has its own try so a missing or non-numeric value is only
                        // logged and does not abort the login.
                        try {
                            Logs.MaxOrder = Long.parseLong(jsonObject.getString("maxOrder"));
                        } catch (Exception e) {
                            Utilities.handleException(e);
                        }

                        // The feed session ID is reused later as a request parameter for accounts
                        // and top movers.
                        Logs.FeedSessionID = jsonObject.getString("FeedSessionID");
                        Logs.CheckPriceLimit = jsonObject.getString("checkPriceLimit");
                        Logs.Account = jsonObject.getString("account");
                        Logs.VersionDetails = jsonObject.getString("versionDetails");
                        Logs.PositionTitles = jsonObject.getString("positionTitles");
                        Logs.CustomErrorMessage = jsonObject.getString("customErrorMessage");
                        // The value is discarded; the call only makes serverVersion a required
                        // key, since getString throws when it is absent.
                        jsonObject.getString("serverVersion");


                        // Persists the session with the just-parsed user name and code, the feed
                        // session ID, and the password set in onLoginCall (the phone number).
                        sessionManager.createLoginSessionDetails(true, Logs.Username, Logs.Password, Logs.UserCode, AppConfig.baseURL, Logs.FeedSessionID, AppConfig.email);

                    } else {
                        alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                        alerttoast.show();
                    }
                    // Identifier -10 is routed to the contact-provider message; every other value,
                    // including 0, goes through ResponseHandler.
                    if (Logs.Identifier != -10) {
                        ResponseHandler();
                    } else {
                        dismissProgressDialog();
                        alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                        alerttoast.show();
                    }
                } else {
                    dismissProgressDialog();
                    alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                    alerttoast.show();
                }
            } catch (Exception e) {
                dismissProgressDialog();
                ConstraintLayout layout = binding.getRoot();
                showSnackBar(layout, "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                Utilities.handleException(e);
            }
            return null;
        }
    }

    /**
     * Builds a snackbar with enlarged message and action text; the action is labelled "Ok" and
     * only dismisses it, which matters for the LENGTH_INDEFINITE snackbars used here.
     */
    public void showSnackBar(View view, String message, int length) {
        Snackbar snackbar = Snackbar.make(view, message, length);

        View snackBarView = snackbar.getView();
        TextView text = snackBarView.findViewById(R.id.snackbar_text);
        // getDimension already returns pixels for the current density, so the size is applied in
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));

        TextView txtAction = snackBarView.findViewById(com.google.android.material.R.id.snackbar_action);
        txtAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));

        // Up to five lines are allowed so longer messages are not cut to the default two.
        snackbar.setAction("Ok", view1 -> snackbar.dismiss()).setTextMaxLines(5).show();
    }

    /**
     * Maps the login identifier to the next step. Only 0 continues the data-loading chain through
     * onZeroIdentifier. 9 and 10 record the login time and open ChangePinActivity with Tag 2, 4
     * records the login time and stops, and every other value dismisses the spinner, most with a
     * matching message.
     */
    public void ResponseHandler() {

        // Each branch except 0 dismisses the progress dialog itself, because after this switch
        // nothing else will.
        switch (Logs.Identifier) {
            case -1:
                dismissProgressDialog();
                alerttoastText.setText(R.string.Unable_to_connect_Feed_Server);
                alerttoast.show();
                break;
            // Only a zero identifier keeps the spinner up and starts the account request.
            case 0:
                onZeroIdentifier();
                break;
            // Shows Logs.CustomMessage as it stands; it is not one of the fields set from the
            // login JSON above.
            case 99:
                dismissProgressDialog();
                alerttoastText.setText(Logs.CustomMessage);
                alerttoast.show();
                break;
            case 8:
                dismissProgressDialog();
                alerttoastText.setText(R.string.session_is_not_expired);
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
            // The braces give this case its own scope so the intent variable declared here does
            // not clash with the one declared in case 9 of the same switch.
            case 10: {
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText(R.string.change_pin_pass);
                alerttoast.show();
                Intent intent = new Intent(getApplicationContext(), ChangePinActivity.class);
                intent.putExtra("Tag", 2);
                startActivity(intent);
                break;
            }
            case 9:
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText(R.string.Please_change_your_PIN);
                alerttoast.show();
                Intent intent = new Intent(getApplicationContext(), ChangePinActivity.class);
                intent.putExtra("Tag", 2);
                startActivity(intent);
                break;
            // Records the login time but opens no screen, leaving the user on the PIN screen with
            // the spinner gone.
            case 4:
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                break;
            default:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Loads the scrip list from the server, sending the stored scrip load date; the response goes
     * to LoadAllScrips. When no date is stored yet, one is written and read back so a non-empty
     * value can be sent.
     */
    private void load_scrip_procedure() {
        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
        String currentDate = databaseHandler.getTABLE_LOAD_DATE("scrip");
        if (currentDate.isEmpty()) {
            databaseHandler.setTABLE_LOAD_DATE();
            currentDate = databaseHandler.getTABLE_LOAD_DATE("scrip");
        }

        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            // The second argument is passed as the literal string "false".
            Call<ResponseBody> scripCall = apiInterface.ScripServlet(currentDate, "false");

            scripCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // A non-2xx response or a network failure stops the chain here with the
                    // spinner removed; an IOException while reading the body does the same.
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null)
                                LoadAllScrips(response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    dismissProgressDialog();
                    showSnackBar(binding.getRoot(), "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                }
            });


        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }

    /**
     * Null check is needed because several error paths can run before initProgressDialog has ever
     * been called.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Each call creates a new Dialog and replaces the field, so only the most recent one can be
     * dismissed later.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable so Back or an outside tap cannot hide the spinner while the asynchronous
        // chain is still running.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void setUpMsgBox() {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.toast_msg, binding.getRoot().findViewById(R.id.toastmsgLayout));
            TextView textMsgBox = view.findViewById(R.id.MsgToastText);
            textMsgBox.setText(R.string.your_session_has_been_expired);
            Toast msgtoast = new Toast(getApplicationContext());
            msgtoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            msgtoast.setDuration(Toast.LENGTH_SHORT);
            msgtoast.setView(view);
        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }

    /**
     * Builds the custom-layout alert toast once and keeps its text view, so later messages only
     * need setText and show; it lasts LENGTH_LONG and is centred vertically.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.alert_msg_toast, binding.getRoot().findViewById(R.id.alertLayout));
            alerttoastText = view.findViewById(R.id.alerttoastText);
            alerttoast = new Toast(getApplicationContext());
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_LONG);
            alerttoast.setView(view);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Has three cases. If Logs.scripListAll already holds scrips, nothing is reloaded. An empty
     * response loads scrips from the local database. Otherwise the JSON array replaces the
     * in-memory lists and the local table. Every case continues to checkPMEX, including a
     * JSONException during parsing.
     */
    private void LoadAllScrips(String result) {
        if (!Logs.scripListAll.isEmpty()) {
            checkPMEX();
        } else if (result.equalsIgnoreCase("")) {
            DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
            databaseHandler.getScripDataFromLocalDB();
            checkPMEX();
        } else {

            // Expects a JSON array of objects, each with market, symbol, symbolName and
            // sectorName; a missing key raises JSONException, and scrips read before it stay in
            // memory and in the table.
            try {
                JSONArray allData = new JSONArray(result);
                DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                Logs.allScrip.clear();
                Logs.allScripAndMarket.clear();
                Logs.scripListAll.clear();
                Logs.allScripBean.clear();
                // The local table is emptied before the loop so it ends up matching exactly the
                // rows saved below.
                databaseHandler.truncateTableScripData();
                for (int i = 0; i < allData.length(); i++) {
                    JSONObject scripData = allData.getJSONObject(i);
                    String market = scripData.getString("market");
                    String scrip = scripData.getString("symbol");
                    String scrip_name = scripData.getString("symbolName");
                    String sector_name = scripData.getString("sectorName");
                    // Rows whose market is ODL are not stored as sent; ODL entries are instead
                    // built from REG rows in the block below.
                    if (!market.equalsIgnoreCase("ODL")) {
                        ScripBean scripBean = new ScripBean();
                        scripBean.setMarket(market);
                        scripBean.setScrip(scrip);
                        scripBean.setScripName(scrip_name);
                        scripBean.setSectorName(sector_name);
                        databaseHandler.saveAllScripData(market, scrip, scrip_name, sector_name);
                        Logs.scripListAll.add(scripBean);
                        Logs.allScrip.add(scripBean.getScrip());
                        Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());
                        if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                            Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                        } else {
                            ArrayList<ScripBean> temp = new ArrayList<>();
                            temp.add(scripBean);
                            Logs.marketScrip.put(scripBean.getMarket(), temp);
                        }
                        if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                            Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                        } else {
                            ArrayList<ScripBean> temp = new ArrayList<>();
                            temp.add(scripBean);
                            Logs.sectorScrip.put(scripBean.getSectorName(), temp);
                        }
                        Logs.allScripBean.put(scripBean.getKey(), scripBean);
                    }

                    // Each REG row is also stored a second time with market ODL. For example,
                    // symbol ABC in REG adds both "ABC:REG" and "ABC:ODL" to allScripAndMarket and
                    // appears under both market keys in marketScrip.
                    if (market.equalsIgnoreCase("REG")) {
                        ScripBean scripBean = new ScripBean();
                        scripBean.setMarket("ODL");
                        scripBean.setScrip(scrip);
                        scripBean.setScripName(scrip_name);
                        scripBean.setSectorName(sector_name);
                        databaseHandler.saveAllScripData("ODL", scrip, scrip_name, sector_name);
                        Logs.scripListAll.add(scripBean);
                        Logs.allScrip.add(scripBean.getScrip());
                        Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());
                        if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                            Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                        } else {
                            ArrayList<ScripBean> temp = new ArrayList<>();
                            temp.add(scripBean);
                            Logs.marketScrip.put(scripBean.getMarket(), temp);
                        }
                        if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                            Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                        } else {
                            ArrayList<ScripBean> temp = new ArrayList<>();
                            temp.add(scripBean);
                            Logs.sectorScrip.put(scripBean.getSectorName(), temp);
                        }
                        Logs.allScripBean.put(scripBean.getKey(), scripBean);
                    }


                }
                // The load timestamp is written only after the whole array is parsed, with
                // millisecond precision.
                databaseHandler.updateTableLoadDateTimeScrip(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            checkPMEX();
        }
    }

    /**
     * Removes the spinner first, so the remaining steps (Shariah, user scrips, futures, ETFs) run
     * in the background before HomeActivity opens. Then it requests the Shariah symbol list with
     * the argument "1" and passes the body to GetShariahSymbolProcess.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity GetMarketStatusRunnable");
        dismissProgressDialog();
        try {
            // A non-2xx response or a failure is only logged, and the chain stops without opening
            // HomeActivity.
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetShariahSymbol("1");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null)
                                GetShariahSymbolProcess(response.body().string());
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
     * Expects text shaped like name=AAA;BBB;CCC, with the list after the first '='. A response
     * lacking either ';' or '=' leaves the previous list untouched. In both cases the chain
     * continues to LoadUserScrip.
     */
    private void GetShariahSymbolProcess(String response) {
        // loads shariah/No Shariah symbol into list
        if (response.contains(";") && response.split("=").length > 1) {
            Logs.shariahWatchListSymbol.clear();
            // Taking index 1 keeps only the part between the first and second '=', so "x=AAA;BBB"
            // yields [AAA, BBB].
            String[] symbolsList = response.split("=")[1].split(";");
            Logs.shariahWatchListSymbol.addAll(Arrays.asList(symbolsList));
        }

        // The ping flag is set to true again here.
        Logs.isPingPongToCall = true;
        LoadUserScrip();
    }

    /**
     * Parses contracts only while Logs.contractListAll is empty, so a second call in the same
     * process skips straight to loadShariahSymbols. Any exception inside is caught, which also
     * skips loadShariahSymbols, and the chain stops there.
     */
    private void LoadAllContract(String result) {
        try {
            if (Logs.contractListAll.isEmpty()) {
                DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();
                databaseHandler.truncateTableContractData();
                // Records are separated by '|'. The -1 limit keeps trailing empty segments, which
                // the semicolon check below then skips.
                String[] allData = result.split("\\|", -1);
                // A response with no '|' leaves the cleared lists empty and does not update the
                // contract load date.
                if (result.contains("|")) {
                    for (String contractData : allData) {
                        if (contractData.contains(";")) {
                            // Each record must have at least six ';'-separated fields in this
                            // order: contract, type, exchange, maturity month-year, maturity date,
                            // date. For example, "C1;T;E;MY;MD;D" fills all six.
                            String[] dataList = contractData.split(";", -1);
                            ContractBean contractBean = new ContractBean();
                            String contract = dataList[0];
                            String type = dataList[1];
                            String exchangeID = dataList[2];
                            String maturityMY = dataList[3];
                            String maturityDate = dataList[4];
                            String date = dataList[5];
                            contractBean.setContract(contract);
                            contractBean.setType(type);
                            contractBean.setExchange(exchangeID);
                            contractBean.setMaturityMY(maturityMY);
                            contractBean.setMaturityDate(maturityDate);
                            contractBean.setDate(date);
                            databaseHandler.saveAllContractData(contract, type, exchangeID, maturityMY, maturityDate, date);
                            Logs.allContract.add(contractBean.getContract());
                            // Every contract is tagged with the fixed market FUT in
                            // allContractAndMarket.
                            Logs.allContractAndMarket.add(contractBean.getContract() + ":FUT");
                            Logs.contractListAll.add(contractBean);
                        }
                    }
                    // The date is saved in dd/MM/yyyy, the same pattern checkPMEX uses to decide
                    // whether today's contracts are already in the database.
                    databaseHandler.updateTableLoadDateContract(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
                }
            }
            loadShariahSymbols();
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Ensures a default account and then builds the subscription list. Scrips saved for this user
     * in the local database are used when there are any. Otherwise the ten volume leaders from the
     * server are used. Both paths continue to LoadData.
     */
    private void LoadUserScrip() {
        try {
            String getUserScrip;
            DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
            Utilities.println("Loading User Scrip From Database");
            // The default account is filled from the database only when either its number or name
            // is still null; a database miss would throw and land in the catch below.
            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null) {
                AccountBean accountBean = databaseHandler.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = accountBean.getAccountNo();
                Logs.DefaultAccountName = accountBean.getAccountName();
            }

            getUserScrip = databaseHandler.getAllScrip(Logs.Username);


            // The stored value is a ';'-separated list; without a ';' it is treated as having no
            // saved scrips and the server defaults are fetched.
            if (getUserScrip.contains(";")) {
                String[] stringSplit = getUserScrip.split(";");
                for (String s : stringSplit) {
                    // Entries already in userSubscribeList are skipped, so repeated logins in one
                    // process do not duplicate subscriptions.
                    if (!Logs.userSubscribeList.contains(s)) {
                        Logs.userSubscribeList.add(s);
                    }
                }
                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());
                LoadData();
            } else {
                String date = Calendar.getInstance().getTime().toString();
                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                // Requests the top "10" VolumeLeaders using the feed session ID from the login
                // reply; only a successful response continues the chain.
                Call<ResponseBody> topMoversCall = apiInterface.TopMoversServlet("MarketWatchActivityTopMoversServlet", Logs.FeedSessionID, "TopMoversForm", "10", "VolumeLeaders", date);

                topMoversCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null)
                                    DefaultScripCallResultProcess(response.body().string());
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
            }
            // Runs as soon as the request is started, before the top-movers response has arrived.
            AppConfig.isLoadFormDB = true;
        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }


    /**
     * Adds up to ten default scrips to the subscription list as "SYMBOL:MARKET", with the market
     * taken from Utilities.GetMarketFromSymbol, then always continues to LoadData, even if nothing
     * was added.
     */
    private void DefaultScripCallResultProcess(String result) {
        if (result.indexOf("|") > 0) {     // indicates result is valid and contains scrips
            String[] allData = result.split("\\|", -1);
            for (int i = 0; i < allData.length; i++) {
                // Only indexes 0 through 9 are considered, matching the ten rows requested.
                if (i <= 9) {
                    // indexOf greater than 0 requires a ';' that is not the first character, so
                    // empty or malformed segments are skipped.
                    if (allData[i].indexOf(";") > 0) {
                        String[] dataList = allData[i].split(";", -1);
                        String scripMarket = dataList[0] + ":" + Utilities.GetMarketFromSymbol(dataList[0]);
                        if (!Logs.userSubscribeList.contains(scripMarket))
                            Logs.userSubscribeList.add(scripMarket);

                        Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                    }
                }
            }
        }
        LoadData();
    }

    /**
     * Last step of the chain: removes any spinner and opens HomeActivity; this activity is not
     * finished, so it remains on the back stack.
     */
    private void loadMainTabActivity() {
        dismissProgressDialog();
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
    }


    /**
     * When PMEX is enabled, it compares the stored contract load date with today in dd/MM/yyyy. If
     * they match and the contract table has rows, contracts come from the local database;
     * otherwise they are fetched from the server into LoadAllContract. When PMEX is off, it goes
     * straight to loadShariahSymbols.
     */
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            String todaysDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
            String currentDate = databaseHandler.getTABLE_LOAD_DATE("contract");
            // A fresh date is written when none is stored, but currentDate is not re-read, so this
            // pass still takes the server branch.
            if (currentDate.isEmpty()) {
                databaseHandler.setTABLE_LOAD_DATE();
            }
            // The comparison is exact string equality, so a stored date in any other pattern
            // always triggers a server fetch.
            if (currentDate.equals(todaysDate) && !currentDate.isEmpty() && databaseHandler.getCountContractDataTable() > 0) {
                Utilities.println("Contract to load from Local DB");
                databaseHandler.getContractDataFromLocalDB();
                loadShariahSymbols();
            } else {
                Utilities.println("Contract to load from server call");
                // A non-2xx response or a failure dismisses the spinner and ends the chain; a
                // successful body goes to LoadAllContract, which continues to the Shariah step.
                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                Call<ResponseBody> contractCall = apiInterface.PMEXContract();
                contractCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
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
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * Shows the secondary-password dialog through the framework fragment manager and registers
     * this activity as its listener; it cannot be cancelled, so one of the two buttons must be
     * pressed to continue or stop.
     */
    private void open_secondary_password_dialog() {
        SecPassOTDialog pickDialog = new SecPassOTDialog();
        pickDialog.setCancelable(false);
        pickDialog.mListener = this;
        pickDialog.show(getFragmentManager(), "secondary_password_ot");
    }

    /**
     * Positive answer resumes the chain at the scrip load.
     */
    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {
        load_scrip_procedure();
    }

    /**
     * Negative answer only removes the spinner, leaving the user on the PIN screen.
     */
    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {
        dismissProgressDialog();
    }

    /**
     * Expects a JSON array whose items are arrays of the form [accountNo, accountName]. For
     * example, [["A1","Main"]] adds one AccountBean and maps A1 to Main in accountAndNames. When
     * AppConfig.isSecondaryPasswordOT is set, the chain waits for the secondary-password dialog;
     * otherwise it goes straight to load_scrip_procedure. A parse error removes the spinner and
     * stops.
     */
    private void loadAllAccounts(String result) {
        JSONArray accounts;
        try {
            accounts = new JSONArray(result);
            Logs.accountList.clear();
            for (int i = 0; i < accounts.length(); i++) {
                // Each item is read as a string and parsed again, so nested arrays are handled
                // whether they arrive as arrays or as JSON text.
                String data = accounts.getString(i);
                JSONArray accountsData = new JSONArray(data);
                AccountBean accountBean = new AccountBean();
                accountBean.setAccountNo(accountsData.getString(0));
                accountBean.setAccountName(accountsData.getString(1));
                Logs.accountList.add(accountBean);
                Logs.accountAndNames.put(accountsData.getString(0), accountsData.getString(1));
            }

            // asks for the secondary password when it is required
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
     * Called only for identifier 0. It records the login time and requests the user's accounts
     * with the user name and feed session ID, and the trimmed body goes to loadAllAccounts. An
     * unsuccessful response, a failure, or an exception while starting the call shows the
     * account-loading error.
     */
    private void onZeroIdentifier() {
        Utilities.setLoginDateTime();
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> responseBodyCall = apiInterface.GetAccount("LoginActivityLoginCall", Logs.Username, Logs.FeedSessionID, "android");

            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String result = response.body().string().trim();
                                loadAllAccounts(result);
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
     * Public with a single View parameter, the signature an android:onClick layout attribute
     * needs; it simply closes this screen.
     */
    public void onBackBtnClick(View view) {
        finish();
    }

    /**
     * Requests the future symbol list and passes the body to GetFutureSymbolProcess; on a non-2xx
     * response or a failure it only logs, and HomeActivity is not opened.
     */
    private void LoadData() {
        Utilities.println("loadFutureSymbols");
        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetFutureSymbol();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null)
                                GetFutureSymbolProcess(response.body().string());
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
     * A non-empty response always clears the futures list first. The list is refilled only when
     * the text after the first '=' contains a ';', so "x=F1;F2" gives [F1, F2] while "x=F1" leaves
     * the list empty. It expects an '=' to appear whenever the response contains a ';'.
     */
    private void GetFutureSymbolProcess(String response) {
        if (response.length() > 0) {
            Logs.FUTWatchListSymbol.clear();
            if (response.contains(";")) {
                String[] splitData = response.split("=");

                if (splitData[1].contains(";")) {
                    String[] symbolsList = splitData[1].split(";");
                    Logs.FUTWatchListSymbol.addAll(Arrays.asList(symbolsList));
                }
            }
        }
        // Continues to the ETF step whatever the futures response held.
        loadETFSymbols();
    }

    /**
     * Requests the ETF symbol list; only a successful response with a body reaches
     * GetSymbolResultProcess, so a failure leaves the user on this screen with no spinner.
     */
    private void loadETFSymbols() {
        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetEFSymbols();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null)
                                GetSymbolResultProcess(response.body().string());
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
     * Both branches open HomeActivity. A non-empty response replaces the ETF list with its
     * ';'-separated parts after trimming, so "E1;E2;" gives [E1, E2] because split drops trailing
     * empty strings. An empty response keeps the previous list.
     */
    private void GetSymbolResultProcess(String response) {
        if (response.length() > 0) {
            Logs.ETFWatchListSymbol.clear();
            String[] symbolList = response.trim().split(";");
            Logs.ETFWatchListSymbol.addAll(Arrays.asList(symbolList));
            loadMainTabActivity();
        } else {
            loadMainTabActivity();
        }
    }


}
