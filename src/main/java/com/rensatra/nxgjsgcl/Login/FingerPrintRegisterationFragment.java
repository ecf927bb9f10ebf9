/*
 * Runs a login dialog that registers the typed credentials for fingerprint login against the
 * real-trading server, then carries the new session through a chain of asynchronous loads before
 * opening HomeActivity. Each step starts the next from its own callback: login reply, accounts, an
 * optional secondary-password dialog, scrips, optional PMEX contracts, Shariah symbols, then the
 * user's subscribed scrips or a default list. State passes between steps through static fields on
 * Logs and AppConfig, plus SessionManager and the local DatabaseHandler tables. One progress
 * dialog is shown when login starts; it is dismissed on the failure paths that handle it, or just
 * before HomeActivity starts.
 */
package com.rensatra.nxgjsgcl.Login;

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
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentFingerPrintRegisterationBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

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
 * Dialog fragment that also acts as the NoticeDialogListener for the secondary-password dialog,
 * whose answers resume or stop the load chain.
 */
public class FingerPrintRegisterationFragment extends DialogFragment implements NoticeDialogListener {

    /**
     * Set in onCreateView; setUpMsgBox and setUpAlertBox search its root, so they must run after
     * it is inflated.
     */
    private FragmentFingerPrintRegisterationBinding mBinding;
    String check;
    /**
     * Text view inside the short toast; case 0 of ResponseHandler replaces its preset text before
     * showing it.
     */
    private TextView toastText;
    /**
     * Text view inside the long alert toast; each failure path sets its text just before
     * alerttoast.show().
     */
    private TextView alerttoastText;
    private Toast toast;
    /**
     * Null until initProgressDialog first runs; each call to initProgressDialog replaces it with a
     * new dialog.
     */
    private Dialog progressDialog;
    private Toast alerttoast;
    /**
     * Created in onCreateView; used to store the login session and the fingerprint credentials.
     */
    private SessionManager sessionManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title bar but keeps whatever theme the fragment already has.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets the layout's own background and shape show at the
        // edges.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    private void setUpMsgBox() {
        try {
            // The parent view is looked up in this fragment's own layout. Any exception, for
            // example from a missing view, goes to Utilities.handleException and can leave toast
            // unset.
            View view = getLayoutInflater().inflate(R.layout.toast_msg, mBinding.getRoot().findViewById(R.id.toastmsgLayout));
            toastText = view.findViewById(R.id.MsgToastText);
            // Default text only; ResponseHandler overwrites it before the toast is shown.
            toastText.setText(R.string.your_session_has_been_expired);

            toast = new Toast(getContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Builds the long-duration alert toast the same way as setUpMsgBox, but with no default text.
     */
    private void setUpAlertBox() {
        try {
            View view = getLayoutInflater().inflate(R.layout.alert_msg_toast, mBinding.getRoot().findViewById(R.id.alertLayout));
            alerttoastText = view.findViewById(R.id.alerttoastText);
            alerttoast = new Toast(requireContext());
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_LONG);
            alerttoast.setView(view);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without the container, so the root is not attached here; the DialogFragment
        // uses the returned root as the dialog's content.
        mBinding = FragmentFingerPrintRegisterationBinding.inflate(getLayoutInflater());

        sessionManager = new SessionManager(requireContext());

        // Both toasts are built before any click can happen, because every server reply path may
        // show one of them.
        setUpAlertBox();
        setUpMsgBox();

        // The OK button is the only trigger for the whole login and registration chain.
        mBinding.OKButton.setOnClickListener(v ->

                onRegisterBtnClick());

        return mBinding.getRoot();
    }

    private void onRegisterBtnClick() {

        OnLoginServletCall();
    }


    /**
     * Trims both fields and stores them in the static Logs.Username and Logs.Password, even when
     * validation then fails, because the URL builder and later steps read those fields.
     * Objects.requireNonNull throws if a field returns null text. For example, a username of "  "
     * trims to "", length 0, so the username toast is shown and false is returned.
     */
    private boolean isValid() {
        Logs.Username = Objects.requireNonNull(mBinding.UsernameVal.getText()).toString().trim();
        Logs.Password = Objects.requireNonNull(Objects.requireNonNull(mBinding.PasswordVal).getText()).toString().trim();

        // The username is checked first, so one tap shows at most one message.
        if (Logs.Username.length() <= 0) {
            Toast.makeText(requireContext(), "Please enter Username!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (Logs.Password.length() <= 0) {
            Toast.makeText(requireContext(), "Please enter password.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Creates and shows a new full-screen progress dialog each time it is called. It is not
     * cancelable, so the user cannot close it while the chain runs.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);

        // getWindow can return null, so the transparent background is only applied when a window
        // exists.
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing until initProgressDialog has run at least once.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }


    /**
     * Only proceeds when isValid passes. It switches the app into real-trading mode, shows the
     * progress dialog, then sends the login request through HttpCall; the reply arrives in
     * LoginResultProcess.onCallCompleted.
     */
    private void OnLoginServletCall() {

        if (isValid()) {

            try {

                // Session flags are reset before the request is sent, so they hold the same values
                // whatever the reply turns out to be.
                Logs.isRealTrader = true;
                Logs.isLoggedOutFromServer = false;

                Logs.isPingPongToCall = true;

                // The login URL below is built from serverURL, so it must point at the
                // real-trading address first.
                AppConfig.serverURL = AppConfig.realTradingURL;

                // Stores an empty value under the "Username" last-login tag before the new login
                // is attempted.
                sessionManager.saveLastLoginTag("Username", "");

                initProgressDialog();

                // URLEncoder turns a space into "+" and escapes reserved characters. A user id of
                // "a b" is therefore sent as "a+b", and a password holding "&" cannot cut the
                // query string short. versionNo and deviceuseragent are appended without encoding.
                String Url = AppConfig.serverURL + "TickLoginServlet?FromActivity=" +
                        URLEncoder.encode("LoginActivityLoginCall", "UTF-8") +
                        "&userid=" +
                        URLEncoder.encode(Logs.Username, "UTF-8") +
                        "&password=" +
                        URLEncoder.encode(Logs.Password, "UTF-8") +
                        "&versionNo=" +
                        Logs.VersionNo +

                        "&deviceuseragent=" +
                        Logs.DeviceUserAgent +
                        "&OSType=android&ClientVersion=0.29c&isReLogin=false";

                // The password is masked before the URL is logged
                Utilities.println(Url.replace("&password=" + URLEncoder.encode(Logs.Password, "UTF-8"), "&password=****"));

                // HttpCall receives the finished URL, and LoginResultProcess handles whatever text
                // it returns.
                new HttpCall(requireContext(), new LoginResultProcess())
                        .execute(Url);

            } catch (Exception ex) {
                // Encoding errors or a detached context end up here; the progress dialog is hidden
                // and no message is shown.
                dismissProgressDialog();
            }
        }
    }

    /**
     * Parses the login reply as a JSON object, copies its fields into Logs, AppConfig and the
     * saved session, then hands the outcome to ResponseHandler by way of Logs.Identifier.
     */
    private class LoginResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String response) {

            try {

                // An empty reply only hides the progress dialog; no message is shown.
                if (response.length() > 0) {

                    // A reply that is not a JSON object throws here, and the outer catch hides the
                    // progress dialog.
                    JSONObject jsonObject = new JSONObject(response);

                    Utilities.println(jsonObject);

                    // getString throws JSONException when a key is absent, so a missing required
                    // field abandons the rest of this reply in the outer catch. Only maxOrder has
                    // its own catch, so a bad maxOrder leaves the earlier value and parsing
                    // continues.
                    if (jsonObject.length() != 0) {

                        Logs.Username = jsonObject.getString("userID");

                        Logs.UserCode = jsonObject.getString("userCode");

                        // The identifier comes back as a string and is parsed to an int;
                        // ResponseHandler's switch is driven by this value.
                        Logs.Identifier = Integer.parseInt(jsonObject.getString("identifier"));

                        try {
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

                        // The value is not kept, but the key must still be present or the reply
                        // falls to the catch.
                        jsonObject.getString("serverVersion");

                        Logs.CustomMessage = jsonObject.getString("customMessage");

                        AppConfig.email = jsonObject.getString("Email");

                        // Persists the login, including the password typed into this dialog, and
                        // the feed session id from the reply; the GetAccount call in
                        // onZeroIdentifier also uses that feed session id.
                        sessionManager.createLoginSessionDetails(true, Logs.Username, Logs.Password, Logs.UserCode, AppConfig.baseURL, Logs.FeedSessionID, AppConfig.email);

                    } else {
                        dismissProgressDialog();
                        alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                        alerttoast.show();
                    }

                    // -10 shows the contact-provider alert; every other value is passed to
                    // ResponseHandler.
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

            } catch (Exception ex) {
                Utilities.handleException(ex);
                dismissProgressDialog();
            }
            return null;
        }
    }

    /**
     * Maps Logs.Identifier to an outcome. 0 registers the fingerprint credentials and continues
     * loading. -1, 6, 9, 10 and 99 show an alert. 3 and 4 show an alert and also close this
     * dialog. 1, 2, 5, 7 and 8 only hide the progress dialog. A value that matches no case does
     * nothing here.
     */
    public void ResponseHandler() {

        switch (Logs.Identifier) {

            case -1:
                dismissProgressDialog();
                alerttoastText.setText(R.string.Unable_to_connect_Feed_Server);
                alerttoast.show();
                break;

            case 0:

                // Saves the typed username and password for fingerprint login, with the flag set
                // to true. The progress dialog stays up because onZeroIdentifier keeps loading.
                sessionManager.saveFingerPrintsCredentials(Logs.Username, Logs.Password, true);

                toastText.setText("Successfully Registered");
                toast.show();
                // Stores the fingerprint-registration marker "OK" in the session before the
                // account load starts.
                sessionManager.saveFPR("OK");
                onZeroIdentifier();
                break;


            // entry close
            case 3:
            case 4:
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText("Please login first");
                alerttoast.show();

                // Only 3 and 4 close this registration dialog; the other failures leave it open
                // for another try.
                dismiss();
                break;

            // These identifiers share the silent branch: the progress dialog is hidden and no
            // message appears.
            case 1:
            case 2:

            case 5:
            case 7:
            case 8:
                dismissProgressDialog();
                break;
            case 6:
                dismissProgressDialog();
                alerttoastText.setText(R.string.invalid_login_credentials);
                alerttoast.show();
                break;
            case 9:
            case 10:
                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText("Please login first");
                alerttoast.show();
                break;
            case 99:
                dismissProgressDialog();
                alerttoastText.setText("Please login first");
                alerttoast.show();
                break;

        }
    }

    /**
     * Records the login time, then requests the user's accounts asynchronously; a successful body
     * goes to loadAllAccounts.
     */
    private void onZeroIdentifier() {
        Utilities.setLoginDateTime();

        try {

            // The request is keyed by the username and the FeedSessionID taken from the login
            // reply.
            ServerApi.getClient().create(ApiInterface.class).GetAccount("LoginActivityLoginCall",Logs.Username,Logs.FeedSessionID,"android").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Retrofit on Android delivers these callbacks on the main thread, so the
                    // toast and dialog can be updated directly.
                    if (response.isSuccessful()){
                        try {
                            if (response.body() != null) {
                                // The body is trimmed before being parsed as a JSON array.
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
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: "+ t.getMessage());
                    dismissProgressDialog();
                    alerttoastText.setText(R.string.error_in_loading_acc);
                    alerttoast.show();
                }
            });

        } catch (Exception ex) {
            // Exceptions thrown while building or queueing the call land here and show the
            // account-load error.
            Utilities.handleException(ex);
            alerttoastText.setText(R.string.error_in_loading_acc);
            alerttoast.show();
        }
    }

    /**
     * Expects an array whose elements are themselves arrays, or strings holding arrays, of the
     * form [accountNo, accountName]. For example, [["A1","Main"],["A2","Sub"]] adds two
     * AccountBeans and maps A1 to Main and A2 to Sub.
     */
    private void loadAllAccounts(String response) {
        try {

            JSONArray accounts = new JSONArray(response);

            // Only accountList is cleared; accountAndNames keeps earlier keys, and a repeated
            // account number overwrites its name.
            Logs.accountList.clear();
            for (int i = 0; i < accounts.length(); i++) {

                // getString returns the element as text, which the next line parses again as its
                // own array.
                final String resultAccount = accounts.getString(i);

                JSONArray acc = new JSONArray(resultAccount);

                AccountBean accBean = new AccountBean();

                accBean.setAccountNo(acc.getString(0));
                accBean.setAccountName(acc.getString(1));

                Logs.accountList.add(accBean);
                Logs.accountAndNames.put(acc.getString(0), acc.getString(1));
            }

            // When the secondary-password option is on, the chain pauses at that dialog and
            // resumes through onDialogPositiveClick; otherwise scrip loading starts at once.
            if (AppConfig.isSecondaryPasswordOT)
                open_secondary_password_dialog();
            else
                load_scrip_procedure();

        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed account list stops the chain here, hiding the progress dialog without a
            // message.
            dismissProgressDialog();
        }

    }

    /**
     * Reads the stored load time of the "scrip" table and sends it with the scrip request. If none
     * is stored yet, setTABLE_LOAD_DATE fills it first and the value is read again, so the request
     * never goes out with an empty date.
     */
    private void load_scrip_procedure() {

        DatabaseHandler db = new DatabaseHandler(getContext());
        String curDatetime = db.getTABLE_LOAD_DATE("scrip");
        if (curDatetime.isEmpty()) {
            db.setTABLE_LOAD_DATE();
            curDatetime = db.getTABLE_LOAD_DATE("scrip");
        }
        try {


            ServerApi.getClient().create(ApiInterface.class).ScripServlet(curDatetime,"false").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        try {
                            if (response.body() != null) {
                                // The whole body is passed on as text; LoadAllScrips decides
                                // whether to use it.
                                LoadAllScrips(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("TAG", "onResponse4: "+ response.message());
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: "+ t.getMessage());
                    dismissProgressDialog();
                }
            });

        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }


    /**
     * Rebuilds the scrip lists and the local scrip table only when Logs.scripListAll is empty;
     * otherwise the response is ignored. An empty response falls back to the scrips already in the
     * local database. checkPMEX runs in every case.
     */
    private void LoadAllScrips(String response) {

        boolean allScripLoadFromDB = Logs.scripListAll.isEmpty();
        if (allScripLoadFromDB) {
            if (response.equalsIgnoreCase("")) {
                new DatabaseHandler(requireContext()).getScripDataFromLocalDB();
            } else {
                try {
                    JSONArray scripsArray = new JSONArray(response);


                    DatabaseHandler db = new DatabaseHandler(requireContext());

                    // The in-memory lists and the local table are emptied before refilling so
                    // nothing is stored twice. marketScrip and sectorScrip are not cleared, so the
                    // loop adds to them.
                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();
                    db.truncateTableScripData();

                    for (int i = 0; i < scripsArray.length(); i++) {

                        // Each element needs market, symbol, symbolName and sectorName. A missing
                        // key throws into the catch below, keeping the rows already added and
                        // skipping the load-time update.
                        JSONObject jsonObject = scripsArray.getJSONObject(i);
                        String market = jsonObject.getString("market");
                        String scripSymbol = jsonObject.getString("symbol");
                        String scripName = jsonObject.getString("symbolName");
                        String sector = jsonObject.getString("sectorName");

                        // A row marked ODL by the server is not stored; ODL entries come only from
                        // the REG copies below. For example, {market:"REG", symbol:"X"} gives
                        // X:REG and X:ODL, while {market:"ODL", symbol:"Y"} gives nothing.
                        if (!market.equalsIgnoreCase("ODL")){
                            ScripBean scripBean = new ScripBean();

                            scripBean.setMarket(market);
                            scripBean.setScrip(scripSymbol);
                            scripBean.setScripName(scripName);
                            scripBean.setSectorName(sector);

                            db.saveAllScripData(market, scripSymbol, scripName, sector);

                            Logs.scripListAll.add(scripBean);

                            Logs.allScrip.add(scripBean.getScrip());
                            // Entries use the "symbol:market" form, for example "X:REG".
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());

                            // Groups scrips by market, creating each market's list the first time
                            // that market appears.
                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scrips = new ArrayList<>();
                                scrips.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), scrips);
                            }

                            // Groups scrips by sector the same way.
                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scrips = new ArrayList<>();
                                scrips.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), scrips);
                            }
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }
                        // Every REG scrip is also listed under the ODL market
                        if (market.equalsIgnoreCase("REG")){
                            ScripBean scripBean = new ScripBean();

                            scripBean.setMarket("ODL");
                            scripBean.setScrip(scripSymbol);
                            scripBean.setScripName(scripName);
                            scripBean.setSectorName(sector);

                            // The ODL copy is written to the local table as well, so a later load
                            // from the database also sees it.
                            db.saveAllScripData("ODL", scripSymbol, scripName, sector);

                            Logs.scripListAll.add(scripBean);

                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());

                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scrips = new ArrayList<>();
                                scrips.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), scrips);
                            }

                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scrips = new ArrayList<>();
                                scrips.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), scrips);
                            }
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }

                    }

                    // Records, with millisecond precision, when this refresh finished.
                    String scripDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
                    db.updateTableLoadDateTimeScrip(scripDateTime);
                } catch (JSONException jex) {
                    jex.printStackTrace();
                }
            }
        }


         // Runs whether the scrips came from the server, the local database or were already in
         // memory.
         checkPMEX();
    }
    /**
     * When PMEX is enabled, contracts are cached for one day. The local table is used only if its
     * stored load date equals today's dd/MM/yyyy string and it holds rows; otherwise contracts are
     * fetched and LoadAllContract continues the chain. With PMEX off, the chain goes straight to
     * the Shariah symbols.
     */
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            String todayDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

            DatabaseHandler db = new DatabaseHandler(requireContext());
            String _curContractDatetime = db.getTABLE_LOAD_DATE("contract");

            if (_curContractDatetime.isEmpty()) {
                // The stored date is filled here but _curContractDatetime is not read again, so an
                // empty value still leads to the server branch below.
                db.setTABLE_LOAD_DATE();
            }

            // For example, a stored date equal to today's date with a non-zero row count loads
            // from the database; a date from any earlier day goes to the server.
            if (_curContractDatetime.equals(todayDate) && !_curContractDatetime.isEmpty() && db.getCountContractDataTable() > 0) {
                Utilities.println("Contract to load from Local DB");
                db.getContractDataFromLocalDB();
                loadShariahSymbols();

            } else {
                Utilities.println("Contract to load from server call");

                ServerApi.getClient().create(ApiInterface.class).PMEXContract().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            try {
                                if (response.body() != null) {
                                    // LoadAllContract calls loadShariahSymbols itself, so the
                                    // chain continues from there.
                                    LoadAllContract(response.body().string());
                                    Log.d("TAG", "onResponse: "+ response.body().string());
                                    Log.d("TAG", "onResponse1: "+ response.message());
                                    Log.d("TAG", "onResponse2: "+ response.errorBody());
                                    Log.d("TAG", "onResponse3: "+ response);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("TAG", "onResponse4: "+ response.message());
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: "+ t.getMessage());
                        dismissProgressDialog();
                    }
                });


            }


        } else {

            loadShariahSymbols();
        }

    }

    /**
     * Requests the Shariah symbol list and passes the body to GetShariahSymbolProcess.
     */
    private void loadShariahSymbols() {
        Utilities.println("loadShariahSymbols");

        Call<ResponseBody> callTs;

        try {
            // A new progress dialog is shown only if none exists or the current one is not
            // showing, so this step always runs under one.
            if (progressDialog == null || !progressDialog.isShowing())
                initProgressDialog();

            callTs = ServerApi.getClient().create(ApiInterface.class).GetShariahSymbol("1");
            callTs.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        try {
                            if (response.body() != null) {
                                GetShariahSymbolProcess(response.body().string());
                                Log.d("TAG", "onResponse: "+ response.body().string());
                                Log.d("TAG", "onResponse1: "+ response.message());
                                Log.d("TAG", "onResponse2: "+ response.errorBody());
                                Log.d("TAG", "onResponse3: "+ response);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.d("TAG", "onResponse4: "+ response.message());
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: "+ t.getMessage());
                    dismissProgressDialog();
                }
            });


            // enqueue returns at once, so this logs the Call object before any reply has arrived.
            Utilities.println("Debug GetShariahSymbol Call " + callTs);
        } catch (Exception ex) {
            Utilities.println(ex);
        }
    }

    /**
     * Expects text of the form "key=SYM1;SYM2;". For example, "x=AAA;BBB;" splits on "=" into
     * ["x","AAA;BBB;"], then on ";" into AAA and BBB, because split drops the trailing empty
     * piece. A value with no ";", such as "x=AAA", adds nothing. An empty response leaves the old
     * list untouched.
     */
    private void GetShariahSymbolProcess(String response) {

        if (response.length() > 0) {
            Logs.shariahWatchListSymbol.clear();
            String[] split = response.split("=");

            if (split.length > 1 && split[1].contains(";")) {
                String[] Symbol = split[1].split(";");
                Logs.shariahWatchListSymbol.addAll(Arrays.asList(Symbol));
            }
        }
        // Set again before LoadUserScrip, whichever branch above ran.
        Logs.isPingPongToCall = true;

        LoadUserScrip();


    }

    /**
     * Parses contracts only when Logs.contractListAll is empty. Records are separated by "|" and
     * fields by ";". With the -1 limit, "C1;F;E;M;D;T|" gives the record "C1;F;E;M;D;T" plus an
     * empty piece, which is skipped because it has no ";". A record with fewer than six fields
     * throws into the catch, and then loadShariahSymbols is not reached.
     */
    private void LoadAllContract(String response) {

        try {
            boolean allScripLoadFromDB = Logs.contractListAll.isEmpty();
            if (allScripLoadFromDB) {
                DatabaseHandler db = new DatabaseHandler(requireContext());

                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();
                // The table is emptied before saving so that a refresh replaces the old contracts
                // rather than adding to them.
                db.truncateTableContractData();
                if (response.contains("|")) {
                    String[] contractsWithDetail = response.split("\\|", -1);

                    for (String contracts : contractsWithDetail) {
                        if (contracts.contains(";")) {
                            String[] contractDetail = contracts.split(";", -1);
                            ContractBean contractBean = new ContractBean();

                            String contract, type, exchange, maturityMY, maturityDate, date;

                            contract = contractDetail[0];
                            type = contractDetail[1];
                            exchange = contractDetail[2];
                            maturityMY = contractDetail[3];
                            maturityDate = contractDetail[4];
                            date = contractDetail[5];

                            contractBean.setContract(contract);
                            contractBean.setType(type);
                            contractBean.setExchange(exchange);
                            contractBean.setMaturityMY(maturityMY);
                            contractBean.setMaturityDate(maturityDate);
                            contractBean.setDate(date);

                            db.saveAllContractData(contract, type, exchange, maturityMY, maturityDate, date);

                            Logs.allContract.add(contractBean.getContract());

                            // Every contract is listed under the FUT market, for example "C1:FUT".
                            Logs.allContractAndMarket.add(contractBean.getContract() + ":FUT");
                            Logs.contractListAll.add(contractBean);

                        }
                    }

                    // Uses the same dd/MM/yyyy format that checkPMEX compares with today's date.
                    String Date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                    db.updateTableLoadDateContract(Date);

                }
            }

            // Called even when no parsing was needed, so the chain moves on whether or not
            // contracts were reloaded.
            loadShariahSymbols();


        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }


    /**
     * Fills the default account from the local database if it is not set yet. If the user has
     * saved scrips, it adds them to the subscribe list and opens HomeActivity. Otherwise it
     * requests a default list from the top-movers service, which DefaultScripCallResultProcess
     * handles.
     */
    private void LoadUserScrip() {
        try {
            DatabaseHandler db = new DatabaseHandler(requireContext());
            Utilities.println("Loading User Scrip From Database");
            // Only looked up when either default value is missing, so a default already chosen is
            // kept.
            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null) {

                AccountBean account = db.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = account.getAccountNo();
                Logs.DefaultAccountName = account.getAccountName();
            }

            String scripData = db.getAllScrip(Logs.Username);

            // The saved list must contain ";". A stored value of a single symbol without ";", or
            // an empty value, takes the server branch instead.
            if (scripData.contains(";")) {

                String[] resultLoop = scripData.split(";");
                for (String scripSymbol : resultLoop) {
                    // Skips duplicates, so loading twice does not subscribe a symbol twice.
                    if (!Logs.userSubscribeList.contains(scripSymbol)) {
                        Logs.userSubscribeList.add(scripSymbol);
                    }

                }

                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());

                loadMainTabActivity();
            } else {

                // The current time, in Date.toString form, is sent as the last request parameter.
                String currentDateAndTime1 = Calendar.getInstance().getTime().toString();



                // Asks for "10" entries of the "VolumeLeaders" form, tied to the current feed
                // session.
                ServerApi.getClient().create(ApiInterface.class).TopMoversServlet("MarketWatchActivityTopMoversServlet", Logs.FeedSessionID, "TopMoversForm", "10", "VolumeLeaders", currentDateAndTime1).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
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
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        dismissProgressDialog();
                    }
                });

            }

            // Set right after the branch above starts, before any asynchronous reply has arrived.
            AppConfig.isLoadFormDB = true;


        } catch (Exception ex) {
            Utilities.handleException(ex);
            dismissProgressDialog();

        }
    }


    /**
     * The reply is a "|"-separated list whose entries begin with a symbol followed by ";". indexOf
     * > 0 requires a "|" after at least one character. Each usable entry becomes "SYMBOL:MARKET",
     * with the market given by Utilities.GetMarketFromSymbol. HomeActivity opens even when nothing
     * was added.
     */
    private void DefaultScripCallResultProcess(String response) {

        if (response.indexOf("|") > 0) {
            String[] resultLoop = response.split("\\|", -1);


            // Only the first ten symbols are subscribed by default
            for (int i = 0; i < resultLoop.length; i++) {

                // The check i <= 9 keeps indices 0 to 9.
                if (i <= 9) {
                    String symbolName;
                    String[] result_loop = resultLoop[i].split(";", -1);

                    // Entries with no ";", or whose ";" is the first character, are skipped.
                    if (resultLoop[i].indexOf(";") > 0) {
                        symbolName = result_loop[0] + ":" + Utilities.GetMarketFromSymbol(result_loop[0]);

                        if (!Logs.userSubscribeList.contains(symbolName))
                            Logs.userSubscribeList.add(symbolName);

                        Logs.userSubscribeList.size();
                        Utilities.println("subscribeCall -> DefaultScripCallResultProcess");

                    }
                }
            }
        }

        loadMainTabActivity();
    }

    /**
     * Called by the secondary-password dialog on confirm; the chain resumes at scrip loading.
     */
    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {
        load_scrip_procedure();
    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {
        // On cancel the chain stops and only the progress dialog closes; this registration dialog
        // stays open.
        dismissProgressDialog();
    }

    /**
     * Hides the progress dialog before leaving; this fragment itself is not dismissed here.
     */
    private void loadMainTabActivity() {

        dismissProgressDialog();

        Intent intent = new Intent(requireContext(), HomeActivity.class);
        startActivity(intent);
    }

    private void changePasswordDialog() {

        // Cancelable change-password dialog, hosted in this fragment's child fragment manager.
        changePassDialogFragment changePasswordPopUpDialog = new changePassDialogFragment();
        changePasswordPopUpDialog.setCancelable(true);
        changePasswordPopUpDialog.show(getChildFragmentManager(), "changePassDialogFragment_popup");
    }

    private void OpenFPRDialog() {

        // Shows a new, cancelable instance of this same registration dialog as a child fragment.
        FingerPrintRegisterationFragment fpr = new FingerPrintRegisterationFragment();
        fpr.setCancelable(true);
        fpr.show(getChildFragmentManager(), "changePassDialogFragment_popup");
    }


    private void openExpirePasswordDialog() {

        // Cancelable expired-password dialog, hosted as a child fragment.
        ExpirePasswordDialogFragment expirePasswordPopUpDialog = new ExpirePasswordDialogFragment();
        expirePasswordPopUpDialog.setCancelable(true);
        expirePasswordPopUpDialog.show(getChildFragmentManager(), "ExpirePasswordDialogFragment_popup");
    }

    /**
     * Not cancelable, so the chain only resumes or stops through the listener's positive or
     * negative callback. It is shown through the activity's platform fragment manager.
     */
    private void open_secondary_password_dialog() {

        SecPassOTDialog secPassOT = new SecPassOTDialog();
        secPassOT.setCancelable(false);
        secPassOT.mListener = this;
        secPassOT.show(requireActivity().getFragmentManager(), "secondary_password_ot");
    }

    private void openUpdateDialog() {

        // Cancelable application-update dialog, hosted as a child fragment.
        UpdateApplicationFragment updatePasswordPopUpDialog = new UpdateApplicationFragment();
        updatePasswordPopUpDialog.setCancelable(true);
        updatePasswordPopUpDialog.show(getChildFragmentManager(), "update_popup");
    }
}
