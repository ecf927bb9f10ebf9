/*
 * Collects a four-digit PIN twice, saves it with the mobile number through SessionManager, then
 * logs that mobile number into the virtual trading server and runs a chain of network and database
 * loads that ends by opening HomeActivity. Control runs from the OK button through isValid and
 * onLoginCall to LoginResultProcess, which copies the JSON reply into static Logs fields;
 * ResponseHandler then switches on Logs.Identifier, and only code 0 continues into accounts,
 * scrips, PMEX contracts, Shariah symbols and the user's watch list. Each step calls the next from
 * its success path, so a failed step ends the chain there. The progress dialog is shown once in
 * onLoginCall and closed by failure branches, by loadShariahSymbols and by loadMainTabActivity.
 * The alert toast built in onCreateView must exist before any of these run, because validation and
 * failure branches write into alerttoastText.
 */
package com.rensatra.nxgjsgcl.Login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentCreatePhonePinBinding;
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
 * A dialog fragment that also acts as the NoticeDialogListener for the secondary password dialog,
 * so that dialog's buttons either resume the load chain or stop it.
 */
public class CreatePhonePinFragment extends DialogFragment implements NoticeDialogListener {

    /**
     * View binding created in onCreateView; the toast setup, the snackbar and the network
     * callbacks all reach views through it.
     */
    private FragmentCreatePhonePinBinding mBinding;
    /**
     * Mobile number given to the constructor; it is saved with the PIN and sent as both user id
     * and password in the login request.
     */
    private String mobile;
    /**
     * Null until the first login attempt; initProgressDialog replaces it with a new dialog on each
     * attempt.
     */
    private Dialog progressDialog;
    /**
     * Long centered toast reused for every validation and login error; callers set alerttoastText
     * first and then show it.
     */
    private Toast alerttoast;
    private TextView alerttoastText;
    /**
     * Short centered toast that setUpMsgBox fills with the session-expired message.
     */
    private Toast toast;
    private TextView toastText;
    private SessionManager sessionManager;

    public CreatePhonePinFragment(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Many success and failure branches end here, some before the dialog exists, so the null check
     * lets any of them call it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Builds and shows a modal spinner: no title bar, the custom progress layout, and a
     * transparent window background so only the layout is drawn.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);

        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
        }

        // Back press cannot close it; only dismissProgressDialog does, so every branch that ends
        // the chain must call that.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Inflates the message toast layout and presets its text; an inflation failure is passed to
     * Utilities.handleException and leaves toast and toastText unset.
     */
    private void setUpMsgBox() {
        try {
            View view = getLayoutInflater().inflate(R.layout.toast_msg, mBinding.getRoot().findViewById(R.id.toastmsgLayout));
            toastText = view.findViewById(R.id.MsgToastText);
            toastText.setText(R.string.your_session_has_been_expired);
            toast = new Toast(getContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }

    /**
     * Builds the alert toast with empty text; isValid and every error branch depend on
     * alerttoastText being set here, because none of them checks it for null.
     */
    private void setUpAlertBox() {
        try {
            View view = getLayoutInflater().inflate(R.layout.alert_msg_toast, mBinding.getRoot().findViewById(R.id.alertLayout));
            alerttoastText = view.findViewById(R.id.alerttoastText);
            alerttoast = new Toast(requireContext());
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_LONG);
            alerttoast.setView(view);
        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment needs its style before the dialog is created, so it is set in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container; the DialogFragment places the root view in its own
        // dialog window.
        mBinding = FragmentCreatePhonePinBinding.inflate(getLayoutInflater());
        sessionManager = new SessionManager(requireContext());
        // Both toasts look up their parent layouts in the binding root, so they must come after
        // inflation and before the click listener can fire.
        setUpAlertBox();
        setUpMsgBox();
        mBinding.OKButton.setOnClickListener(v -> onRegisterBtnClick());
        return mBinding.getRoot();
    }

    /**
     * Stores credentials only after validation passes; the confirm PIN is stored because isValid
     * has just proved it equals the PIN. The saves happen before the server replies, so they stay
     * stored even if the login later fails.
     */
    private void onRegisterBtnClick() {
        if (isValid()) {
            sessionManager.savePhoneLoginCredentials(mobile, Objects.requireNonNull(mBinding.confirmPin.getText()).toString());
            sessionManager.savePhonePin("OK");
            onLoginCall();
        }
    }

    /**
     * Switches the shared Logs and AppConfig state into virtual-trading mode with a plugin login,
     * then sends a GET login request whose reply goes to LoginResultProcess.
     */
    private void onLoginCall() {
        try {
            Logs.isRealTrader = false;
            Logs.isLoginWithPlugin = true;
            // The shared server URL now points at the virtual trading base, the same base the
            // login URL below is built on.
            AppConfig.serverURL = AppConfig.virtualTradingURL;
            Logs.isLoggedOutFromServer = false;
            Logs.isPingPongToCall = true;

            // The mobile number fills both Username and Password; Password is later written into
            // the session by createLoginSessionDetails.
            Logs.Username = mobile;
            Logs.Password = mobile;

            // Shown before the request is built, so the catch below can close it if encoding or
            // the call fails.
            initProgressDialog();
            // URL-encodes the values so characters like "+" travel as "%2B"; the UTF-8 name is
            // fixed, so the checked exception is not expected here.
            String userId = URLEncoder.encode(mobile, "UTF-8");
            String password = URLEncoder.encode(mobile, "UTF-8");
            String fromActivity = URLEncoder.encode("LoginActivityLoginCall", "UTF-8");
            // Query string for LoginServlet: caller tag, user id, password, app version, device
            // agent, OS type, a fixed client version, and isReLogin=false.
            String urlString = AppConfig.virtualTradingURL + "LoginServlet?FromActivity=" +
                    fromActivity +
                    "&userid=" + userId +
                    "&password=" + password +
                    "&versionNo=" + Logs.VersionNo +
                    "&deviceuseragent=" + Logs.DeviceUserAgent +
                    "&OSType=android&ClientVersion=0.29c&isReLogin=false";

            // HttpCall reports the response text, or one of its failure words, to
            // LoginResultProcess.onCallCompleted.
            new HttpCall(requireContext(), new LoginResultProcess()).execute(urlString);
        } catch (Exception ex) {
            Utilities.handleException(ex);
            dismissProgressDialog();
        }
    }

    /**
     * Callback for the login request; it parses the reply into Logs fields and then lets
     * ResponseHandler decide what happens next.
     */
    private class LoginResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String result) {
            try {
                // HttpCall signals failure with these words in place of JSON, matched in any
                // letter case; any of them leads to the "unable to reach server" snackbar. A null
                // result throws here and reaches the same snackbar through the catch.
                if (!result.equalsIgnoreCase("NoInterNet") && !result.equalsIgnoreCase("ClientProtocolException") && !result.equalsIgnoreCase("IOException") && !result.equalsIgnoreCase("Exception") && !result.equalsIgnoreCase("ENDUP")) {
                    // An empty body only closes the spinner, with no message.
                    if (result.length() > 0) {

                        JSONObject jsonObject = new JSONObject(result);

                        Utilities.println(jsonObject);
                        // For an empty object "{}" the alert is shown, but the Identifier check
                        // below still runs on whatever value Logs.Identifier already held.
                        if (jsonObject.length() != 0) {
                            Logs.Username = jsonObject.getString("userID");
                            Logs.UserCode = jsonObject.getString("userCode");
                            // A non-numeric identifier throws NumberFormatException, which the
                            // outer catch turns into the snackbar.
                            Logs.Identifier = Integer.parseInt(jsonObject.getString("identifier"));
                            try {
                                // A bad or missing maxOrder is only logged, and Logs.MaxOrder
                                // keeps its earlier value, so login continues.
                                Logs.MaxOrder = Long.parseLong(jsonObject.getString("maxOrder"));
                            } catch (Exception ex) {
                                Utilities.handleException(ex);
                            }
                            Logs.FeedSessionID = jsonObject.getString("FeedSessionID");
                            Logs.CheckPriceLimit = jsonObject.getString("checkPriceLimit");
                            Logs.Account = jsonObject.getString("account");
                            Logs.VersionDetails = jsonObject.getString("versionDetails");
                            Logs.PositionTitles = jsonObject.getString("positionTitles");
                            Logs.CustomErrorMessage = jsonObject.getString("customErrorMessage");
                            // The value is discarded, but getString throws JSONException when the
                            // key is absent, so a reply without serverVersion ends in the catch
                            // below.
                            jsonObject.getString("serverVersion");

                            // Persists the logged-in session using the Username from the reply and
                            // the mobile number held in Logs.Password.
                            sessionManager.createLoginSessionDetails(true, Logs.Username, Logs.Password, Logs.UserCode, AppConfig.baseURL, Logs.FeedSessionID, AppConfig.email);
                        } else {
                            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                            alerttoast.show();
                        }

                        // -10 gets the same contact-provider alert as an empty reply; every other
                        // code goes to ResponseHandler.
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
                } else {
                    dismissProgressDialog();
                    FrameLayout root = mBinding.getRoot();
                    // Indefinite length, so the snackbar stays until its Ok action is pressed.
                    showSnackBar(root, "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                }
            } catch (Exception ex) {
                dismissProgressDialog();
                FrameLayout root = mBinding.getRoot();
                showSnackBar(root, "unable to reach server", Snackbar.LENGTH_INDEFINITE);
                Utilities.handleException(ex);
            }
            // Always returns null; all results are delivered through side effects on Logs and the
            // UI.
            return null;
        }
    }

    /**
     * Shows a snackbar with enlarged text and an Ok action that dismisses it, wrapping to at most
     * five lines.
     */
    public void showSnackBar(View view, String message, int length) {
        Snackbar snackbar = Snackbar.make(view, message, length);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX; getDimension already returns pixels, so using the
        // pixel unit avoids scaling the size a second time.
        textView.setTextSize(0, getResources().getDimension(R.dimen.snackbar_text));
        TextView tvAction = snackbarView.findViewById(R.id.snackbar_action);
        tvAction.setTextSize(0, getResources().getDimension(R.dimen.snackbar_text));
        snackbar.setAction("Ok", v -> snackbar.dismiss())
                .setTextMaxLines(5)
                .show();
    }

    /**
     * Maps the login status code in Logs.Identifier to an outcome. Only 0 continues the load chain
     * and keeps the spinner up; 9 and 10 send the user to ChangePinActivity; 4 records the login
     * time and stops; 99 shows server text; every other branch, including unknown codes, closes
     * the spinner.
     */
    public void ResponseHandler() {
        switch (Logs.Identifier) {
            case -1: {
                dismissProgressDialog();
                alerttoastText.setText(R.string.Unable_to_connect_Feed_Server);
                alerttoast.show();
                break;
            }
            // The spinner stays visible here; onZeroIdentifier's chain closes it later.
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
            // Cases 9 and 10 take the same path and differ only in the message; the login time is
            // recorded before the PIN change screen opens.
            case 9: {
                dismissProgressDialog();
                Utilities.setLoginDateTime();

                alerttoastText.setText(R.string.Please_change_your_PIN);
                alerttoast.show();
                Intent chPIN = new Intent(requireContext(), ChangePinActivity.class);
                chPIN.putExtra("Tag", 2);
                startActivity(chPIN);
                break;
            }
            case 10: {
                dismissProgressDialog();
                Utilities.setLoginDateTime();

                alerttoastText.setText(R.string.change_pin_pass);
                alerttoast.show();
                Intent chPIN = new Intent(requireContext(), ChangePinActivity.class);
                chPIN.putExtra("Tag", 2);
                startActivity(chPIN);
                break;
            }

            case 99: {
                dismissProgressDialog();
                // Uses Logs.CustomMessage as given, not a string resource.
                alerttoastText.setText(Logs.CustomMessage);
                alerttoast.show();
                break;
            }
            // Records the login time and closes the spinner with no message and no navigation.
            case 4: {
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                break;
            }
            default: {
                dismissProgressDialog();
                break;
            }
        }


    }

    /**
     * Fetches the scrip master list, passing the last scrip load date as the first argument; a
     * successful body goes to LoadAllScrips, and an HTTP error or failure closes the spinner and
     * ends the chain.
     */
    private void load_scrip_procedure() {
        DatabaseHandler dbHandler = new DatabaseHandler(requireContext());

        String date = dbHandler.getTABLE_LOAD_DATE("scrip");
        // An empty date means the load-date table has not been initialised yet, so it is set up
        // and read again before the request.
        if (date.isEmpty()) {
            dbHandler.setTABLE_LOAD_DATE();
            date = dbHandler.getTABLE_LOAD_DATE("scrip");
        }
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            apiInterface.ScripServlet(date, "false").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(
                        @NonNull Call<ResponseBody> call,
                        @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // The body is read in full here; an IOException while reading
                                // closes the spinner and ends the chain.
                                LoadAllScrips(response.body().string());
                            }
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
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    dismissProgressDialog();
                }
            });
        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }

    /**
     * Rebuilds the in-memory scrip collections and the local scrip table from a JSON array, but
     * only when Logs.scripListAll is empty; an empty body loads from the local database instead.
     * checkPMEX runs afterwards in every case.
     */
    private void LoadAllScrips(String data) {
        final String oddLotMarket = "ODL";
        if (Logs.scripListAll.isEmpty()) {
            if (data.equalsIgnoreCase("")) {
                DatabaseHandler dbHandler = new DatabaseHandler(requireContext());
                dbHandler.getScripDataFromLocalDB();
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    DatabaseHandler dbHandler = new DatabaseHandler(requireContext());
                    // These collections and the scrip table are emptied before the rows are added
                    // again, so the table and these collections end up holding only the new array.
                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();
                    dbHandler.truncateTableScripData();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String market = jsonObject.getString("market");
                        String symbol = jsonObject.getString("symbol");
                        String symbolName = jsonObject.getString("symbolName");
                        String sectorName = jsonObject.getString("sectorName");
                        // Rows whose market is already ODL are skipped; ODL entries are made only
                        // from REG rows below. For example, a REG row for ABC yields ABC:REG and
                        // ABC:ODL, while an ODL row for ABC yields nothing.
                        if (!market.equalsIgnoreCase(oddLotMarket)) {
                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket(market);
                            scripBean.setScrip(symbol);
                            scripBean.setScripName(symbolName);
                            scripBean.setSectorName(sectorName);
                            dbHandler.saveAllScripData(market, symbol, symbolName, sectorName);

                            // Each kept scrip is written to five places: the list of beans, the
                            // symbol list, the "symbol:market" list, and the per-market and
                            // per-sector maps, plus the key map below.
                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());
                            // Groups by market, creating the list the first time a market is seen
                            // and appending afterwards.
                            if (Logs.marketScrip.containsKey(scripBean.getMarket()))
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            else {
                                ArrayList<ScripBean> bean = new ArrayList<>();
                                bean.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), bean);
                            }

                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName()))
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            else {
                                ArrayList<ScripBean> bean = new ArrayList<>();
                                bean.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), bean);
                            }
                            // Keyed by ScripBean.getKey, so a later row with the same key replaces
                            // the earlier bean in this map while the lists keep both.
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }
                        // Regular-market scrips are also registered under the odd-lot market
                        if (market.equalsIgnoreCase("REG")) {
                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket(oddLotMarket);
                            scripBean.setScrip(symbol);
                            scripBean.setScripName(symbolName);
                            scripBean.setSectorName(sectorName);
                            dbHandler.saveAllScripData(oddLotMarket, symbol, symbolName, sectorName);
                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());

                            if (Logs.marketScrip.containsKey(scripBean.getMarket()))
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            else {
                                ArrayList<ScripBean> bean = new ArrayList<>();
                                bean.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), bean);
                            }

                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName()))
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            else {
                                ArrayList<ScripBean> bean = new ArrayList<>();
                                bean.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), bean);
                            }
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);

                        }
                    }
                    // The load time is stored with millisecond precision only after every row has
                    // been saved.
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    String currentUpdateDateTime = sdf.format(new Date());
                    dbHandler.updateTableLoadDateTimeScrip(currentUpdateDateTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        checkPMEX();
    }

    /**
     * Closes the spinner first, so the rest of the chain runs without it, then fetches the Shariah
     * symbol list. An HTTP error or failure is only logged, so the chain stops before
     * LoadUserScrip and HomeActivity.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity GetMarketStatusRunnable");
        Call<ResponseBody> call;
        dismissProgressDialog();
        ApiInterface apiInterface;
        try {
            apiInterface = ServerApi.getClient().create(ApiInterface.class);
            call = apiInterface.GetShariahSymbol("1");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(
                        @NonNull Call<ResponseBody> call,
                        @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                GetShariahSymbolProcess(response.body().string());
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
        } catch (Exception ex) {
            Utilities.println(ex);
        }
    }

    /**
     * Expects a reply shaped like "name=A;B;C": "x=ABC;DEF" gives ABC and DEF. The list is
     * replaced only when the reply has a ';' and an '=', so a single symbol such as "x=ABC" keeps
     * the old list. Text after a second '=' is ignored. LoadUserScrip runs in either case.
     */
    private void GetShariahSymbolProcess(String result) {
        if (result.contains(";") && result.split("=").length > 1) {
            Logs.shariahWatchListSymbol.clear();
            String[] parts = result.split("=");
            String[] symbols = parts[1].split(";");
            Logs.shariahWatchListSymbol.addAll(Arrays.asList(symbols));
        }
        Logs.isPingPongToCall = true;
        LoadUserScrip();
    }

    /**
     * Parses a '|'-separated contract list whose records each hold six ';'-separated fields
     * (contract, type, exchange, maturity month-year, maturity date, date). It stores them in
     * memory and in the contract table when the in-memory list is empty, then moves on to the
     * Shariah symbols.
     */
    private void LoadAllContract(String response) {
        try {
            if (Logs.contractListAll.isEmpty()) {
                DatabaseHandler dbHandler = new DatabaseHandler(requireContext());
                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();
                dbHandler.truncateTableContractData();
                // A reply without '|' loads nothing and leaves the stored date unchanged, so the
                // next launch fetches again.
                if (response.contains("|")) {
                    // The -1 limit keeps empty pieces, such as the one after a trailing '|'; those
                    // have no ';' and are skipped.
                    String[] contractListSingle = response.split("\\|", -1);
                    for (String contractSingle : contractListSingle) {
                        if (contractSingle.contains(";")) {
                            // A record with fewer than six fields throws when it is indexed; the
                            // catch below logs it, and loadShariahSymbols is then not reached.
                            String[] contractDetails = contractSingle.split(";", -1);
                            ContractBean contractBean = new ContractBean();
                            contractBean.setContract(contractDetails[0]);
                            contractBean.setType(contractDetails[1]);
                            contractBean.setExchange(contractDetails[2]);
                            contractBean.setMaturityMY(contractDetails[3]);
                            contractBean.setMaturityDate(contractDetails[4]);
                            contractBean.setDate(contractDetails[5]);
                            dbHandler.saveAllContractData(contractDetails[0], contractDetails[1], contractDetails[2], contractDetails[3], contractDetails[4], contractDetails[5]);
                            Logs.allContract.add(contractBean.getContract());
                            // Every contract is listed under the market FUT.
                            Logs.allContractAndMarket.add(contractBean.getContract() + ":" + "FUT");
                            Logs.contractListAll.add(contractBean);
                        }

                    }
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String currentUpdateDateTime = sdf.format(new Date());
                    dbHandler.updateTableLoadDateContract(currentUpdateDateTime);
                }
            }
            loadShariahSymbols();
        } catch (Exception ex) {
            Utilities.handleException(ex);
        }

    }

    /**
     * Sets the default account from the database if either field is missing, then builds the
     * subscribe list from the user's saved scrips. A saved list opens HomeActivity at once;
     * otherwise the ten volume leaders are requested and DefaultScripCallResultProcess adds them.
     */
    private void LoadUserScrip() {
        try {
            DatabaseHandler dbHandler = new DatabaseHandler(requireContext());
            String tempScrip = "";
            String allScrip = "";
            Utilities.println("Loading User Scrip From Database");

            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null) {
                AccountBean bean = dbHandler.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = bean.getAccountNo();
                Logs.DefaultAccountName = bean.getAccountName();
            }
            allScrip = dbHandler.getAllScrip(Logs.Username);
            // Only a string containing ';' counts as a saved list, so a single entry with no
            // separator falls through to the volume leaders request.
            if (allScrip.contains(";"))
                tempScrip = allScrip;

            if (tempScrip.contains(";")) {
                String[] tempScripArray = tempScrip.split(";");
                for (String scrip : tempScripArray) {
                    // Adds each saved entry once, keeping entries already in the subscribe list.
                    if (!Logs.userSubscribeList.contains(scrip)) {
                        Logs.userSubscribeList.add(scrip);
                    }
                }
                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());
                loadMainTabActivity();

            } else {
                // No saved watch list: fall back to the top volume leaders
                final String volLeaderFormID = "VolumeLeaders";
                final String topMoversID = "TopMoversForm";
                final String marketWatchTopMoversServlet = "MarketWatchActivityTopMoversServlet";
                // Asks for ten rows; DefaultScripCallResultProcess also caps what it reads at the
                // first ten.
                final String maxCount = "10";
                String currentDate = Calendar.getInstance().getTime().toString();

                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                apiInterface.TopMoversServlet(marketWatchTopMoversServlet,
                        Logs.FeedSessionID, topMoversID, maxCount, volLeaderFormID, currentDate).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Errors and failures here are only logged; the spinner was already closed
                        // by loadShariahSymbols, and HomeActivity is not opened.
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String body = response.body().string();
                                    DefaultScripCallResultProcess(body);
                                    Log.d("TAG", "onResponse: " + body);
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

            // Set as soon as the request is queued, before any volume leaders reply arrives.
            AppConfig.isLoadFormDB = true;
        } catch (Exception ex) {
            Utilities.handleException(ex);
            dismissProgressDialog();
        }
    }

    /**
     * Adds the first field of each of the first ten '|'-separated records, as "symbol:market" with
     * the market from Utilities.GetMarketFromSymbol, to the subscribe list without duplicates. For
     * example, "ABC;1|DEF;2|" adds ABC and DEF. HomeActivity then opens even when nothing matched.
     */
    private void DefaultScripCallResultProcess(String result) {

        // indexOf > 0 needs a '|' after the first character, so a reply starting with '|' or
        // lacking one adds nothing.
        if (result.indexOf("|") > 0) {
            String[] scripList = result.split("\\|", -1);
            for (int i = 0; i < scripList.length; i++) {
                if (i <= 9) {
                    // Records that start with ';' or have no ';' are skipped, but still count
                    // toward the ten-record limit.
                    if (scripList[i].indexOf(";") > 0) {
                        String[] scripDetails = scripList[i].split(";", -1);

                        String watchScrip = scripDetails[0] + ":" + Utilities.GetMarketFromSymbol(scripDetails[0]);
                        if (!Logs.userSubscribeList.contains(watchScrip)) {
                            Logs.userSubscribeList.add(watchScrip);
                        }

                        int subscribeCount = Logs.userSubscribeList.size();
                        Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                    }
                }
            }
        }
        loadMainTabActivity();
    }

    /**
     * Closes the spinner and starts HomeActivity; this dialog itself is not dismissed here.
     */
    private void loadMainTabActivity() {
        dismissProgressDialog();
        Intent intent = new Intent(requireContext(), HomeActivity.class);
        startActivity(intent);
    }

    /**
     * When PMEX is enabled, reuses the contract table if it was loaded today and holds rows,
     * otherwise fetches contracts from the server; when disabled it goes straight to the Shariah
     * symbols.
     */
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String currentDate = simpleDateFormat.format(new Date());
            DatabaseHandler dbHandler = new DatabaseHandler(requireContext());
            String date = dbHandler.getTABLE_LOAD_DATE("contract");
            // date is not read again after this, so the first run always takes the server branch
            // below.
            if (date.isEmpty()) {
                dbHandler.setTABLE_LOAD_DATE();
            }
            if (date.equals(currentDate) && !date.isEmpty() && dbHandler.getCountContractDataTable() > 0) {
                Utilities.println("Contract to load from Local DB");
                dbHandler.getContractDataFromLocalDB();
                loadShariahSymbols();
            } else {
                Utilities.println("Contract to load from server call");
                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                apiInterface.PMEXContract().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(
                            @NonNull Call<ResponseBody> call,
                            @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String body = response.body().string();
                                    // LoadAllContract continues the chain to loadShariahSymbols;
                                    // an IOException while reading the body is only logged.
                                    LoadAllContract(body);
                                    Log.d("TAG", "onResponse: " + body);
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
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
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
     * Opens the secondary password dialog through the platform fragment manager, matching the
     * android.app.DialogFragment type in the listener methods. With mListener set to this
     * fragment, the buttons route to onDialogPositiveClick or onDialogNegativeClick, and disabling
     * cancel forces a choice.
     */
    private void open_secondary_password_dialog() {
        SecPassOTDialog otDialog = new SecPassOTDialog();
        otDialog.setCancelable(false);
        otDialog.mListener = this;
        otDialog.show(requireActivity().getFragmentManager(), "secondary_password_ot");
    }

    /**
     * Reads a JSON array whose elements are arrays of account number and name; for example
     * [["101","Main"]] adds account 101 named Main to both the list and the number-to-name map. It
     * then opens the secondary password dialog or goes straight to the scrip load.
     */
    private void loadAllAccounts(String result) {
        try {
            JSONArray jarray = new JSONArray(result);
            Logs.accountList.clear();
            for (int i = 0; i < jarray.length(); i++) {
                String account = jarray.getString(i);
                // getString turns a nested array back into its JSON text, so elements work whether
                // they arrive as arrays or as strings holding arrays.
                JSONArray jAccountArray = new JSONArray(account);
                AccountBean accountBean = new AccountBean();
                accountBean.setAccountNo(jAccountArray.getString(0));
                accountBean.setAccountName(jAccountArray.getString(1));
                Logs.accountList.add(accountBean);
                Logs.accountAndNames.put(jAccountArray.getString(0), jAccountArray.getString(1));
            }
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
     * First step after a status-0 login: records the login time and requests the user's accounts
     * with the feed session id. The trimmed body goes to loadAllAccounts, and every failure shows
     * the account loading error.
     */
    private void onZeroIdentifier() {
        Utilities.setLoginDateTime();
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            apiInterface.GetAccount("LoginActivityLoginCall", Logs.Username, Logs.FeedSessionID, "android").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                loadAllAccounts(response.body().string().trim());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                            alerttoastText.setText(R.string.error_in_loading_acc);
                            alerttoast.show();
                        }
                    } else {
                        dismissProgressDialog();
                        alerttoastText.setText(R.string.error_in_loading_acc);
                        alerttoast.show();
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
        } catch (Exception ex) {
            Utilities.handleException(ex);
            alerttoastText.setText(R.string.error_in_loading_acc);
            alerttoast.show();
        }

    }

    /**
     * Resumes the chain at the scrip load once the secondary password dialog is confirmed.
     */
    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {
        load_scrip_procedure();
    }

    /**
     * Declining ends the chain, closing only the spinner with no message.
     */
    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {
        dismissProgressDialog();
    }

    /**
     * Requires both fields to be filled, the PIN to be exactly four characters and the confirm PIN
     * to match it exactly; the match check makes the confirm PIN four characters too. For example,
     * "123" fails with the four-digit message, and "1234" against "1243" fails with the mismatch
     * message. The characters themselves are not checked here.
     */
    private boolean isValid() {

        String pin = Objects.requireNonNull(mBinding.pin.getText()).toString();
        String cPin = Objects.requireNonNull(mBinding.confirmPin.getText()).toString();

        // equalsIgnoreCase("") is true only for an empty string, so this is an emptiness check.
        if (pin.equalsIgnoreCase("") || cPin.equalsIgnoreCase("")) {
            alerttoastText.setText("Please enter a valid PIN and confirm PIN");
            alerttoast.show();
            return false;
        } else {
            if (pin.length() != 4) {
                alerttoastText.setText("Please enter a 4 digit pin");
                alerttoast.show();
                return false;
            }
            if (pin.equals(cPin)) {
                return true;
            } else {
                alerttoastText.setText("PIN and Confirm PIN must be same");
                alerttoast.show();
                return false;
            }
        }
    }
}
