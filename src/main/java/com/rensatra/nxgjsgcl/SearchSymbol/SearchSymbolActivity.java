/*
 * Shows a searchable list of the scrips held in the shared Logs.scripListAll and filters it as the
 * user types. A tap on a row stores the chosen scrip and market in Logs, sends MKT, MBO and MBP
 * feed subscriptions and opens SymbolDetailsActivity. State lives in static fields of Logs and
 * AppConfig that the rest of the app shares, and this activity reads and rewrites many of them.
 * When the system restores the screen, it restarts the ping-pong timer and fires a settings
 * request plus a chain of Retrofit calls: accounts, then scrips, then contracts when PMEX is
 * shown, then shariah symbols, then the user's saved or default scrips. Each step starts the next
 * from its success callback, so a network failure or an unsuccessful HTTP response ends the chain
 * at that step.
 */
package com.rensatra.nxgjsgcl.SearchSymbol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Adapter.ScripCustomBaseAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.Logout;
import com.rensatra.nxgjsgcl.Interface.ReloginResult;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.PingPongRunnable;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivitySearchsymbolBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.BaseApi;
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
 * Both interface methods, logout and reloginResult, have empty bodies here, so a callback through
 * either changes nothing on this screen. The activity is passed as both the second and the fourth
 * PingPongRunnable argument in onRestoreInstanceState.
 */
public class SearchSymbolActivity extends AppCompatActivity implements Logout, ReloginResult {

    /**
     * A new dialog is built by each LoadData run in onPreExecute, and onPostExecute dismisses it
     * only when it is showing.
     */
    private ProgressDialog pDialog;
    /**
     * Built in LoadData.doInBackground only when Logs.scripListAll has entries. The search
     * TextWatcher filters through it and catches the exception raised while it is still null.
     */
    private ScripCustomBaseAdapter adapter;
    /**
     * Compared with "dark" and "light" in onConfigurationChanged. Objects.equals tolerates null,
     * so while it holds neither value a night-mode change does not restart the screen.
     */
    String liveNightmode;
    /**
     * View binding set in onCreate before any other use; onStart, the item clicks and LoadData all
     * reach the list and search views through it.
     */
    private ActivitySearchsymbolBinding mBinding;

    /**
     * Created with the activity on the main thread, so runnables posted to it run there;
     * onRestoreInstanceState posts the ping-pong runnable on it.
     */
    private Handler pingPongHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply theme before setContentView
        if (Logs.isRealTrader) {
            // Logs.isRealTrader chooses between the live theme and the virtual theme.
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        // Inflate layout AFTER theme is set
        mBinding = ActivitySearchsymbolBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Apply system UI changes AFTER setContentView
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // The mask keeps only the night bits of uiMode. An undefined night mode matches neither
        // case and leaves the system bars as the theme set them.
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // setSystemUiVisibility replaces the whole flag set, so this second call is the
                // one that takes effect: dark icons on both the navigation bar and the status bar
                // over a light background.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;

            case Configuration.UI_MODE_NIGHT_YES:
                // In dark mode only the navigation bar colour is set; the status bar keeps
                // whatever the theme applied.
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }

        // Fast scroll is kept visible so the thumb can be used to jump through a long scrip list
        // even while the list is not scrolling.
        mBinding.list.setFastScrollEnabled(true);
        mBinding.list.setFastScrollAlwaysVisible(true);
    }
    /**
     * The framework calls this only for changes that the activity handles itself instead of being
     * recreated. Night mode is read back from the current resources, and a mismatch with
     * liveNightmode sends the user to HomeActivity so the theme is rebuilt there.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode turning off restarts the screen only when it was marked dark. Unlike
                // the night-on case, AppConfig.nightMode is not checked here.
                if (Objects.equals(liveNightmode, "dark")) {
                    sendtoMainActivity();
                }
                System.out.println("testhome::nightoff");
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode turning on restarts the screen only under the "auto" setting and only
                // when the screen was marked light, so a fixed light preference stays in this
                // activity.
                if(Objects.equals(AppConfig.nightMode, "auto") && Objects.equals(liveNightmode, "light")) {
                    sendtoMainActivity();
                }
                System.out.println("testhome::" +  this.getParent());


                break;
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task, so HomeActivity starts
     * as the only one, and finish() ends this instance as well.
     */
    private void sendtoMainActivity() {
        Intent i = new Intent(SearchSymbolActivity.this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }



    /**
     * Runs on every return to the foreground, not only after onCreate. LoadData reads
     * Logs.scripListAll once, so scrips that the restore chain loads after it has run appear only
     * at the next onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();

        /**
         * Search Scrip implementation.
         * Filter data list based on search
         */
        LoadData loadData = new LoadData();
        loadData.execute();

        // The clicked row view is passed on so NavigateToDetailScreen can read that row's symbol
        // and market text views.
        mBinding.list.setOnItemClickListener((parent, view, position, id) -> NavigateToDetailScreen(view));
        mBinding.search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                try {
                    // Each edit hands the whole current text to the adapter's Filter, which
                    // filters on a worker thread and publishes the result on the UI thread. While
                    // adapter is still null, the NullPointerException is caught and handed to
                    // Utilities.handleException.
                    adapter.getFilter().filter(s);
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save UI state changes to the savedState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        super.onSaveInstanceState(savedInstanceState);
        // Session values are kept in the bundle under these keys so they can be read back after
        // the process is killed. The password is not put in the bundle.
        savedInstanceState.putString("URL", AppConfig.baseURL);
        savedInstanceState.putString("userCode", Logs.UserCode);
        savedInstanceState.putString("username", Logs.Username);
        savedInstanceState.putString("FeedSessionID", Logs.FeedSessionID);
        savedInstanceState.putString("DeviceUserAgent", Logs.DeviceUserAgent);
        savedInstanceState.putString("FeedServerIP", AppConfig.FeedServerIP);
        savedInstanceState.putString("firstLoginDate", Logs.firstLoginDate);
        savedInstanceState.putInt("identifier", Logs.Identifier);
        savedInstanceState.putInt("FeedServerPort", AppConfig.FeedServerPort);
        // tcpBoolean is always saved as false, whatever the connection state is.
        savedInstanceState.putBoolean("tcpBoolean", false);
        // putStringArrayList takes an ArrayList<String>, so both Logs lists are kept as that type.
        savedInstanceState.putStringArrayList("subscriberList", Logs.userSubscribeList);
        savedInstanceState.putStringArrayList("shariahList", Logs.shariahWatchListSymbol);
        savedInstanceState.putString("CheckPriceLimit", Logs.CheckPriceLimit);
        savedInstanceState.putString("Account", Logs.Account);
        savedInstanceState.putString("versionDetails", Logs.VersionDetails);
        savedInstanceState.putString("PositionTitles", Logs.PositionTitles);
        savedInstanceState.putString("CustomErrorMessage", Logs.CustomErrorMessage);
        savedInstanceState.putString("CustomMessage", Logs.CustomMessage);
        savedInstanceState.putString("Email", AppConfig.email);
    }

    /**
     * Nothing is read back from savedInstanceState here; the static Logs and AppConfig values
     * already in memory are used as they are. Restoring restarts the ping-pong timer and sends the
     * settings request and the account-to-user-scrip chain again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Toast.makeText(getApplicationContext(), "onRestoreInstanceState" + AppConfig.baseURL + Logs.FeedSessionID, Toast.LENGTH_SHORT).show();

        // The ping-pong runnable is scheduled only while the server has not logged the user out,
        // and it runs after AppConfig.pingPongMaximumTimer milliseconds.
        if (!Logs.isLoggedOutFromServer) {
            if (pingPongHandler != null) {
                pingPongHandler.postDelayed(new PingPongRunnable(getApplicationContext(), SearchSymbolActivity.this, pingPongHandler, SearchSymbolActivity.this), AppConfig.pingPongMaximumTimer);
            } else {
                // The field starts out as a Handler, so this branch runs only if it was cleared.
                // It makes a new Handler but posts nothing on this pass.
                Log.d("cvv", "onCreate: Null point 2");
                pingPongHandler = new Handler();
            }
        }
        // Both values are set on every restore, whether or not the ping-pong runnable was posted.
        Logs.PackageName = getPackageName();
        Logs.isPingPongToCall = true;

        // This request and onZeroIdentifier are both queued without waiting. The settings reply,
        // which sets AppConfig.serverURL and the feed server, may therefore arrive before or after
        // any step of the account chain.
        GetSettingsFromServer();

        onZeroIdentifier();

        Toast.makeText(getApplicationContext(), "onRestoreInstanceState" + AppConfig.baseURL + Logs.FeedSessionID, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the BaseApi client, while the loading chain uses ServerApi. A failure, an unsuccessful
     * response or an empty body leaves every AppConfig value it would set unchanged.
     */
    private void GetSettingsFromServer() {
        Call<ResponseBody> call;
        try {
            final ApiInterface anInterface = BaseApi.getClient().create(ApiInterface.class);
            call = anInterface.GetSettingsFromServer("7", "android");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        try {
                            if (response.body() != null) {
                                // body().string() consumes the response stream, so the text is
                                // read once and handed straight on.
                                getSettingsFromServerResultProcess(response.body().string());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.d("TAG", "onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });


        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The reply is one "|"-separated record read by position. Splitting with -1 keeps trailing
     * empty fields, so the indices stay fixed. Fields 2 and 12 to 14 are not read, and field 16
     * must exist, so at least 17 fields are needed before every value below is set.
     */
    private void getSettingsFromServerResultProcess(String result) {
        try {
            if (result.contains("|")) {
                String[] str_array = result.split("\\|", -1);
                String resultPart = str_array[0];
                String URL = str_array[1];
                // serverURL is stored before the later fields are read, so a short reply still
                // changes it. For "a|b|c" serverURL becomes "b", then str_array[3] throws, the
                // exception goes to Utilities.handleException, and no flag changes.
                AppConfig.serverURL = URL;
                String isAllowShortSell = str_array[3];
                String isAllowLBBuy = str_array[4];
                String isAllowLBSell = str_array[5];
                String isShowPMEX = str_array[6];
                String isAllowFOK = str_array[7];
                String isAllowMIT = str_array[8];
                String isAllowMboMbp = str_array[9];
                String isAllowCapicalAnalytics = str_array[10];
                String isSecondaryPasswordOT = str_array[11];

                AppConfig.FeedServerIP = str_array[15];
                // A non-numeric port throws NumberFormatException after FeedServerIP has already
                // been replaced, and the flags below keep their old values.
                AppConfig.FeedServerPort = Integer.parseInt(str_array[16]);
                // Each flag is true only when its field equals its own token, ignoring case. Any
                // other text, including an empty field, makes it false.
                AppConfig.isAllowShortSell = isAllowShortSell.equalsIgnoreCase("isAllowShortSellYes");
                AppConfig.isAllowLBBuy = isAllowLBBuy.equalsIgnoreCase("isAllowLBBuyYes");
                AppConfig.isAllowLBSell = isAllowLBSell.equalsIgnoreCase("isAllowLBSellYes");
                AppConfig.isShowPMEX = isShowPMEX.equalsIgnoreCase("isAllowPMEXYes");
                AppConfig.isAllowFOK = isAllowFOK.equalsIgnoreCase("isAllowFOKYes");
                AppConfig.isAllowMIT = isAllowMIT.equalsIgnoreCase("isAllowMITYes");
                AppConfig.isAllowMboMbp = isAllowMboMbp.equalsIgnoreCase("isAllowMBOMBPYes");
                AppConfig.isAllowCapitalAnalytics = isAllowCapicalAnalytics.equalsIgnoreCase("isAllowCapitalAnalyticsYes");
                AppConfig.isSecondaryPasswordOT = isSecondaryPasswordOT.equalsIgnoreCase("isSecondaryPasswordOTYes");

            }

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Stamps the login time, then asks for the user's accounts with the current username and feed
     * session. Only a successful response with a body moves on to loadAllAccounts. A failure, an
     * unsuccessful status or an IOException while reading ends the chain, so scrips, contracts,
     * shariah symbols and user scrips are not loaded on this pass.
     */
    private void onZeroIdentifier() {
        Utilities.setLoginDateTime();
        Call<ResponseBody> callRetrofit;
        try {
            ApiInterface anInterface = ServerApi.getClient().create(ApiInterface.class);
            callRetrofit = anInterface.GetAccount(
                    "LoginActivityLoginCall",
                    Logs.Username,
                    Logs.FeedSessionID,
                    "android");
            callRetrofit.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        try {
                            if (response.body() != null) {
                                ResponseBody responseBody = response.body();
                                String result = responseBody.string().trim();
                                loadAllAccounts(result);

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
     * Expects a JSON array whose elements are account records, each holding the account number
     * then the name. Each record may be a nested array or a string that holds a JSON array, since
     * getString returns an array's JSON text. For [["101","Main"],["102","Alt"]] two AccountBeans
     * are added, and accountAndNames maps 101 to Main and 102 to Alt.
     */
    private void loadAllAccounts(String responseText) {
        try {
            JSONArray jsonArray = new JSONArray(responseText);
            // accountList is emptied first but accountAndNames is not, so names from earlier loads
            // stay and a repeated number is overwritten. Accounts parsed before a JSONException
            // are kept.
            Logs.accountList.clear();
            for (int loop = 0; loop < jsonArray.length(); loop++) {
                String accountJson = jsonArray.getString(loop);
                JSONArray accountFields = new JSONArray(accountJson);

                AccountBean account = new AccountBean();
                account.setAccountNo(accountFields.getString(0));
                account.setAccountName(accountFields.getString(1));
                Logs.accountList.add(account);

                Logs.accountAndNames.put(accountFields.getString(0), accountFields.getString(1));
            }

            // Scrip loading starts after all accounts parse. After a JSONException it starts from
            // the catch, so the chain goes on.
            load_scrip_procedure();

        } catch (JSONException e) {
            e.printStackTrace();
            load_scrip_procedure();
        }
    }

    /**
     * Sends the scrip table's saved load date to ScripServlet. When no date is stored,
     * setTABLE_LOAD_DATE seeds one and it is read again, so the request carries the seeded value.
     * A successful reply goes to LoadAllScrips; a failure or an unsuccessful status ends the chain
     * here.
     */
    private void load_scrip_procedure() {

        SimpleDateFormat timeformat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String currentDate = timeformat.format(new Date());

        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        String saved_date = db.getTABLE_LOAD_DATE("scrip");
        if (saved_date.isEmpty()) {
            db.setTABLE_LOAD_DATE();
            saved_date = db.getTABLE_LOAD_DATE("scrip");
        }

        Call<ResponseBody> callRetrofit;
        try {
            ApiInterface anInterface = ServerApi.getClient().create(ApiInterface.class);
            callRetrofit = anInterface.ScripServlet(saved_date, "false");
            callRetrofit.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        try {
                            if (response.body() != null) {
                                ResponseBody responseBody = response.body();
                                String result = responseBody.string();
                                LoadAllScrips(result);
                                Log.d("TAG", "onResponse: " + result);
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

        } catch (Exception e) {
            Utilities.handleException(e);
        }


    }

    /**
     * Scrips are rebuilt only when none are in memory. An empty reply loads the local database
     * copy instead; any other reply is parsed as the full list and replaces both the in-memory
     * lists and the database table. checkPMEX runs afterwards either way, also after a
     * JSONException.
     */
    private void LoadAllScrips(String result) {
        DatabaseHandler dbAllScrip;
        if (Logs.scripListAll.isEmpty()) {
            if (result.equalsIgnoreCase("")) {
                dbAllScrip = new DatabaseHandler(getApplicationContext());
                dbAllScrip.getScripDataFromLocalDB();
            } else {
                //Scrip file load here from web servelet..
                try {
                    JSONArray jsonArray = new JSONArray(result);

                    String market;
                    String scrip;
                    String name;
                    String sectorName;
                    dbAllScrip = new DatabaseHandler(getApplicationContext());
                    // Logs.marketScrip and Logs.sectorScrip are not cleared here, so any beans
                    // already in them stay and the new ones are appended.
                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();

                    // The table is emptied before the loop, so a JSONException partway through
                    // leaves only the rows saved so far and skips the load-time update below.
                    dbAllScrip.truncateTableScripData();

                    for (int loop = 0; loop < jsonArray.length(); loop++) {
                        // single scrip entry
                        JSONObject scripJson = jsonArray.getJSONObject(loop);

                        // getString throws JSONException when a key is missing, so every object
                        // needs market, symbol, symbolName and sectorName.
                        market = scripJson.getString("market");
                        scrip = scripJson.getString("symbol");
                        name = scripJson.getString("symbolName");
                        sectorName = scripJson.getString("sectorName");

                        // ODL entries are skipped here; they are derived from REG below
                        if (!market.equalsIgnoreCase("ODL")) {
                            // Each kept bean is saved to the table and added to the flat list, the
                            // symbol list, the "symbol:market" list, its market and sector groups,
                            // and allScripBean.
                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket(market);
                            scripBean.setScrip(scrip);
                            scripBean.setScripName(name);
                            scripBean.setSectorName(sectorName);
                            dbAllScrip.saveAllScripData(market, scrip, name,
                                    sectorName);
                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());
                            // Beans are grouped in one list per market, and that list is created
                            // with the first bean for its market. The sector groups below work the
                            // same way.
                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scripBeanArrayList = new ArrayList<>();
                                scripBeanArrayList.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), scripBeanArrayList);
                            }

                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scripBeanArrayList = new ArrayList<>();
                                scripBeanArrayList.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), scripBeanArrayList);
                            }

                            // allScripBean is keyed by ScripBean.getKey, so a later bean with the
                            // same key replaces the earlier one.
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }

                        // fetch ODL
                        if (market.equalsIgnoreCase("REG")) {
                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket("ODL");
                            scripBean.setScrip(scrip);
                            scripBean.setScripName(name);
                            scripBean.setSectorName(sectorName);
                            dbAllScrip.saveAllScripData("ODL", scrip, name,
                                    sectorName);
                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());
                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scripBeanArrayList = new ArrayList<>();
                                scripBeanArrayList.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), scripBeanArrayList);
                            }

                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scripBeanArrayList = new ArrayList<>();
                                scripBeanArrayList.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), scripBeanArrayList);
                            }

                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }
                    }
                    // The time of this load is written with milliseconds, and only when the whole
                    // array parsed.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    String formattedNewDate = simpleDateFormat.format(new Date());
                    dbAllScrip.updateTableLoadDateTimeScrip(formattedNewDate);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        checkPMEX();
    }

    /**
     * With PMEX hidden, the chain goes straight to the shariah symbols. Otherwise contracts come
     * from the local table only when its load date equals today's date in dd/MM/yyyy form and the
     * table has rows. In any other case the server is asked, and only a successful reply goes on,
     * through LoadAllContract.
     */
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            SimpleDateFormat timeformat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String currentDate = timeformat.format(new Date());

            DatabaseHandler db = new DatabaseHandler(getApplicationContext());
            String saved_date = db.getTABLE_LOAD_DATE("contract");
            // saved_date is not read again after seeding, so an empty stored date always takes the
            // server path below.
            if (saved_date.isEmpty()) {
                db.setTABLE_LOAD_DATE();
            }
            if (saved_date.equals(currentDate) && !saved_date.isEmpty() && db.getCountContractDataTable() > 0) {
                Utilities.println("Contract to load from Local DB");
                db.getContractDataFromLocalDB();
                loadShariahSymbols();
            } else {
                Utilities.println("Contract to load from server call");
                Call<ResponseBody> callRetroFit;
                ApiInterface anInterface = ServerApi.getClient().create(ApiInterface.class);
                callRetroFit = anInterface.PMEXContract();

                callRetroFit.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    ResponseBody responseBody = response.body();
                                    String result = responseBody.string();
                                    // On this path LoadAllContract calls loadShariahSymbols,
                                    // which then goes on to LoadUserScrip.
                                    LoadAllContract(result);
                                    Log.d("TAG", "onResponse: " + result);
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

                    // A failure here, like an unsuccessful status above, ends the chain, so the
                    // shariah symbols and user scrips are not loaded on this pass.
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
     * Requests the shariah symbol list with the argument "1" and hands a successful reply to
     * GetShariahSymbolProcess, which always moves on to LoadUserScrip. A failure or an
     * unsuccessful response stops the chain here, and the previous shariah list stays.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity GetMarketStatusRunnable");
        try {
            ApiInterface anInterface = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> call = anInterface.GetShariahSymbol(
                    "1"
            );


            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                ResponseBody responseBody = response.body();
                                String result = responseBody.string();
                                GetShariahSymbolProcess(result);
                                Log.d("TAG", "onResponse: " + result);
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

            // This logs the Call object itself right after it is queued, before any reply arrives.
            Utilities.println("Debug GetShariahSymbol Call " + call);
        } catch (Exception e1) {
            Utilities.println(e1);
        }
    }

    private void GetShariahSymbolProcess(String result) {
        if (result.split("=").length > 1) {
            Logs.shariahWatchListSymbol.clear();
            // The reply must contain "=" followed by text. Everything after the first "=" is split
            // on ";", so "X=AAA;BBB;" gives [AAA, BBB], because trailing empty strings are dropped.
            // Any other reply keeps the previous list.
            String[] list = result.split("=")[1].split(";");
            Logs.shariahWatchListSymbol.addAll(Arrays.asList(list));
        }
        // The flag is set and LoadUserScrip runs whether or not the list changed.
        Logs.isPingPongToCall = true;
        LoadUserScrip();
    }

    private void LoadAllContract(String result) {
        try {
            // A reply is parsed only while no contracts are in memory. If contracts are already
            // there, nothing runs after this, including loadShariahSymbols.
            if (Logs.contractListAll.isEmpty()) {
                //Contract file load here from web servelet..
                DatabaseHandler dbAllContract;
                ContractBean contractBean;
                dbAllContract = new DatabaseHandler(getApplicationContext());
                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();

                dbAllContract.truncateTableContractData();
                String[] contractData;
                String contract;
                String type;
                String exchange;
                String matMY;
                String matDate;
                String lastDate;
                // A reply with no "|" leaves the table truncated and empty, and the load date is
                // not written. The shariah symbols and user scrips still load.
                if (result.contains("|")) {
                    // Records are "|"-separated and their fields ";"-separated. Splitting with -1
                    // keeps empty pieces, and a piece without ";", such as the empty one after a
                    // final "|", is skipped. "F1;T;E;MY;MD;LD|" adds one ContractBean and adds
                    // F1:FUT to allContractAndMarket.
                    String[] contractRecords = result.split("\\|", -1);
                    for (String data : contractRecords) {
                        if (data.contains(";")) {
                            contractData = data.split(";", -1);
                            contractBean = new ContractBean();
                            // A record that has ";" but fewer than six fields throws
                            // ArrayIndexOutOfBoundsException into the outer catch. That skips
                            // loadShariahSymbols and ends the chain with the table only partly
                            // refilled.
                            contract = contractData[0];
                            type = contractData[1];
                            exchange = contractData[2];
                            matMY = contractData[3];
                            matDate = contractData[4];
                            lastDate = contractData[5];
                            contractBean.setContract(contract);
                            contractBean.setType(type);
                            contractBean.setExchange(exchange);
                            contractBean.setMaturityMY(matMY);
                            contractBean.setMaturityDate(matDate);
                            contractBean.setDate(lastDate);
                            dbAllContract.saveAllContractData(contract, type,
                                    exchange, matMY, matDate, lastDate);
                            Logs.allContract.add(contractBean.getContract());
                            Logs.allContractAndMarket.add(contractBean.getContract() + ":FUT");
                            Logs.contractListAll.add(contractBean);
                        }
                    }

                    SimpleDateFormat timeformat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String currentDate = timeformat.format(new Date());
                    // The date is written in the same dd/MM/yyyy form that checkPMEX compares with
                    // today, so a later pass on the same day can read contracts from the table.
                    dbAllContract.updateTableLoadDateContract(currentDate);
                }
                loadShariahSymbols();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }

    /**
     * Fills Logs.userSubscribeList from the user's saved scrips or, when there are none, from a
     * volume-leaders request. The default account is read from the database only when its number
     * or name is still null. A null AccountBean there raises an exception that goes to
     * Utilities.handleException, and the saved list is then not read.
     */
    private void LoadUserScrip() {
        try {
            DatabaseHandler dbAllScrip = new DatabaseHandler(getApplicationContext());
            Utilities.println("Loading User Scrip From Database");
            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null) {
                AccountBean accountBean = dbAllScrip.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = accountBean.getAccountNo();
                Logs.DefaultAccountName = accountBean.getAccountName();
            }

            String scripList = dbAllScrip.getAllScrip(Logs.Username);

            //follow this format: Scrip:Market;Scrip:Market;...
            if (scripList.contains(";")) {
                // Only a list containing ";" counts as saved scrips, so a single entry stored
                // without a trailing ";" takes the server path. "ABC:REG;XYZ:FUT;" adds ABC:REG
                // and XYZ:FUT, skipping any entry already present.
                for (String data : scripList.split(";")) {
                    if (!Logs.userSubscribeList.contains(data)) {
                        Logs.userSubscribeList.add(data);
                    }
                }

                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());
            } else {
                // no saved scrips: fetch the volume leaders as defaults
                String date = Calendar.getInstance().getTime().toString();

                ApiInterface anInterface = ServerApi.getClient().create(ApiInterface.class);
                Call<ResponseBody> call = anInterface.TopMoversServlet(
                        "MarketWatchActivityTopMoversServlet",
                        Logs.FeedSessionID,
                        "TopMoversForm",
                        "10",
                        "VolumeLeaders",
                        date
                );

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    ResponseBody responseBody = response.body();
                                    String result = responseBody.string();
                                    DefaultScripCallResultProcess(result);
                                    Log.d("TAG", "onResponse: " + result);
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
            // Set as soon as the request is queued, before its reply arrives, and also on the
            // saved-scrip path.
            AppConfig.isLoadFormDB = true;
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Takes the first field of each of rows 0 to 9 and subscribes it under the market that
     * Utilities.GetMarketFromSymbol gives. indexOf("|") > 0 needs a "|" that is not the first
     * character, so a reply starting with "|" is ignored, and a row whose ";" is at position 0 is
     * skipped. For "ABC;1;2|XYZ;3;4" the list gains ABC and XYZ with their markets, unless they
     * are already present.
     */
    private void DefaultScripCallResultProcess(String result) {
        if (result.indexOf("|") > 0) {
            String[] rows = result.split("\\|", -1);

            for (int loop = 0; loop < rows.length; loop++) {
                // Rows from index 10 on are passed over, though the loop still walks them.
                if (loop <= 9) {
                    if (rows[loop].indexOf(";") > 0) {
                        String scrip = rows[loop].split(";", -1)[0];
                        String key = scrip + ":" + Utilities.GetMarketFromSymbol(scrip);
                        if (!Logs.userSubscribeList.contains(key)) Logs.userSubscribeList.add(key);
                        if (Logs.userSubscribeList.size() > 0) {
                            Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume with the application context.
        Logs.globalContext = getApplicationContext();

    }


    //Called when a list item is clicked; opens the detail screen for that scrip
    private void NavigateToDetailScreen(View v) {

        TextView textViewSym = v.findViewById(R.id.symbol);
        TextView textViewMrk = v.findViewById(R.id.market);
        String sym = textViewSym.getText().toString().trim();
        String mrk = textViewMrk.getText().toString().trim();
        ScripBean scripBean = new ScripBean(sym, mrk);
        Utilities.println("scrip = " + sym);
        Utilities.println("Market = " + mrk);
        // The trimmed symbol and market go into Logs.scrip and Logs.market before the three
        // subscribe calls, because each call builds its Action parameter from those static fields.
        Logs.scrip = sym;
        Logs.market = mrk;
        subscribeCall();
        subscribeCallForMBO();
        subscribeCallForMBP();
        // The keyboard is hidden before SymbolDetailsActivity opens. The subscribe requests have
        // only been started at this point, not completed.
        hideKeyboard(this);

        Intent intent = new Intent(SearchSymbolActivity.this, SymbolDetailsActivity.class);
        startActivity(intent);
    }

    //Adds the selected scrip to the user's profile list
    public void addingItemToProfile(View v) {
        // The limit of 50 counts only Logs.userSubscribeList, not the pending Logs.tempUserList.
        // With 49 entries a new scrip is still accepted; with 50 the limit toast shows instead.
        if (Logs.userSubscribeList.size() < 50) {
            // The clicked view's parent must be the row that holds the symbol and market text
            // views.
            View row = (View) v.getParent();
            TextView textViewSym = row.findViewById(R.id.symbol);
            TextView textViewMrk = row.findViewById(R.id.market);
            String sym = textViewSym.getText().toString().trim();
            String mrk = textViewMrk.getText().toString().trim();
            ScripBean scripBean = new ScripBean(sym, mrk);
            Utilities.println("Market = " + mrk);
            Logs.scrip = sym;
            Logs.market = mrk;
            // A scrip counts as present when "symbol:market" is already subscribed, or when an
            // equal ScripBean, by ScripBean.equals, is pending in tempUserList. Only new scrips
            // are added, and only to tempUserList.
            if (!Logs.userSubscribeList.contains(sym + ":" + mrk) && !Logs.tempUserList.contains(scripBean)) {
                Logs.tempUserList.add(scripBean);

                LayoutInflater inflater = getLayoutInflater();
                @SuppressLint("InflateParams") View toastLayout = inflater.inflate(R.layout.toast_msg,
                        (ViewGroup) findViewById(R.id.toast_layout_root));
                TextView msg = toastLayout.findViewById(R.id.MsgToastText);
                msg.setText(sym + " added to your Profile!");


                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();

            } else {
                LayoutInflater inflater = getLayoutInflater();
                View toastLayout = inflater.inflate(R.layout.alert_msg_toast,
                        (ViewGroup) findViewById(R.id.toast_layout_root));
                TextView msg = toastLayout.findViewById(R.id.alerttoastText);
                msg.setText(sym + " already exists in Profile!");

                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastLayout);
                toast.show();

            }

        } else {
            LayoutInflater inflater = getLayoutInflater();
            View toastLayout = inflater.inflate(R.layout.alert_msg_toast,
                    (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView msg = toastLayout.findViewById(R.id.alerttoastText);
            msg.setText("You can\'t add more than 50 scrips!");

            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();

        }
    }


    /**
     * finish() is how this screen closes, since onBackPressed is overridden to do nothing.
     */
    public void onCancelClick(View v) {
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        // A first, non-repeated back press calls onBackPressed, which returns at once here;
        // super.onKeyDown still receives the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            onBackPressed();

        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Builds a GET URL for MyFeedServlet and runs it through HttpCall, with
     * SubscribeCallResultProcess as the result handler. Every parameter is URL-encoded: for scrip
     * ABC on market REG the Action is MKT-FEED|ABC:REG, sent as MKT-FEED%7CABC%3AREG.
     * AppConfig.serverURL is joined directly to the servlet name, so it has to end with its own
     * separator.
     */
    public void subscribeCall() {
        try {
            HttpCall httpCall = new HttpCall(getApplicationContext(), new SubscribeCallResultProcess());
            Date date = Calendar.getInstance().getTime();
            String action = "MKT-FEED" + "|" + Logs.scrip + ":" + Logs.market;
            String encodedAction = URLEncoder.encode(action, "UTF-8");
            String encodedAbc = URLEncoder.encode(date.toString(), "UTF-8");
            // URLEncoder.encode throws on a null session ID, and the exception goes to
            // Utilities.handleException with nothing sent. String.valueOf below turns a null
            // username or user code into the text "null" instead.
            String encodedSession = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String encodedFromActivity = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");
            String Url = AppConfig.serverURL + "MyFeedServlet" + "?FromActivity=" + encodedFromActivity
                    + "&SESSION_ID=" + encodedSession + "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode="
                    + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&Type=Subscribe" + "&Action=" + encodedAction + "&abc="
                    + encodedAbc;
            httpCall.execute(Url);
            Utilities.println("Subscribe Call : Home Activity" + ": ");
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * HttpCall reports failures as the bare tokens tested below; these are compared ignoring case
     * and only logged. Any other text is taken as a feed reply. The return value is always null.
     */
    private class SubscribeCallResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String result) {
            Utilities.println("SubscribeCallResultProcess:: " + result);
            if (result.equalsIgnoreCase("NoInterNet")) {
                Utilities.println("SubscribeCallResultProcess NoInterNet");
            } else if (result.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println("SubscribeCallResultProcess ClientProtocolException");
            } else if (result.equalsIgnoreCase("IOException")) {
                Utilities.println("SubscribeCallResultProcess IOException");
            } else if (result.equalsIgnoreCase("Exception")) {
                Utilities.println("SubscribeCallResultProcess Exception");
            } else if (result.equalsIgnoreCase("ENDUP")) {
                Utilities.println("SubscribeCallResultProcess ENDUP");
            } else {
                subscribeProcess(result);
            }
            return null;
        }
    }

    @Override
    public void logout() {
    }

    @Override
    public void reloginResult(String result) {
    }

    /**
     * Returns without calling super, so the system back action does not close this screen;
     * onCancelClick does.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * The checks run in order and the first match wins. "Pre-Open" is tested before "Open" because
     * it contains "Open": a reply with Pre-Open sets Pre-Open, and one with only Open sets Open. A
     * reply containing "Closed" wins over both, RDY also maps to Closed, and a reply matching
     * nothing leaves Logs.marketStatus as it was.
     */
    private void subscribeProcess(String result) {
        if (result.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else if (result.contains("Closed")) {
            Logs.marketStatus = "Closed";
        } else if (result.contains("Pre-Open")) {
            Logs.marketStatus = "Pre-Open";
        } else if (result.contains("Open")) {
            Logs.marketStatus = "Open";
        } else if (result.contains("OHO")) {
            Logs.marketStatus = "OHO";
        } else if (result.contains("OHP")) {
            Logs.marketStatus = "OHP";
        } else if (result.contains("RDY")) {
            Logs.marketStatus = "Closed";
        }
    }

    /**
     * Same request as subscribeCall but with an MBO-FEED action, handled by
     * SubscribeCallMBOResultProcess.
     */
    public void subscribeCallForMBO() {
        try {
            HttpCall httpCall = new HttpCall(getApplicationContext(), new SubscribeCallMBOResultProcess());
            Date date = Calendar.getInstance().getTime();
            String action = "MBO-FEED" + "|" + Logs.scrip + ":" + Logs.market;
            String encodedAction = URLEncoder.encode(action, "UTF-8");
            String encodedAbc = URLEncoder.encode(date.toString(), "UTF-8");
            String encodedSession = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String encodedFromActivity = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");
            String Url = AppConfig.serverURL + "MyFeedServlet" + "?FromActivity=" + encodedFromActivity
                    + "&SESSION_ID=" + encodedSession + "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode="
                    + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&Type=Subscribe" + "&Action=" + encodedAction + "&abc="
                    + encodedAbc;
            httpCall.execute(Url);
            Utilities.println("Subscribe Call : Home Activity" + ": ");
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Same tokens and flow as SubscribeCallResultProcess, ending in subscribeMBOProcess.
     */
    private class SubscribeCallMBOResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String result) {
            Utilities.println("SubscribeCallResultProcess:: " + result);
            if (result.equalsIgnoreCase("NoInterNet")) {
                Utilities.println("SubscribeCallResultProcess NoInterNet");
            } else if (result.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println("SubscribeCallResultProcess ClientProtocolException");
            } else if (result.equalsIgnoreCase("IOException")) {
                Utilities.println("SubscribeCallResultProcess IOException");
            } else if (result.equalsIgnoreCase("Exception")) {
                Utilities.println("SubscribeCallResultProcess Exception");
            } else if (result.equalsIgnoreCase("ENDUP")) {
                Utilities.println("SubscribeCallResultProcess ENDUP");
            } else {
                subscribeMBOProcess(result);
            }
            return null;
        }
    }

    /**
     * Same mapping as subscribeProcess, writing the same Logs.marketStatus field, so among the
     * MKT, MBO and MBP replies the one processed last sets the status.
     */
    private void subscribeMBOProcess(String result) {
        if (result.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else if (result.contains("Closed")) {
            Logs.marketStatus = "Closed";
        } else if (result.contains("Pre-Open")) {
            Logs.marketStatus = "Pre-Open";
        } else if (result.contains("Open")) {
            Logs.marketStatus = "Open";
        } else if (result.contains("OHO")) {
            Logs.marketStatus = "OHO";
        } else if (result.contains("OHP")) {
            Logs.marketStatus = "OHP";
        } else if (result.contains("RDY")) {
            Logs.marketStatus = "Closed";
        }
    }

    /**
     * Same request as subscribeCall but with an MBP-FEED action, handled by
     * SubscribeCallMBPResultProcess.
     */
    public void subscribeCallForMBP() {
        try {
            HttpCall httpCall = new HttpCall(getApplicationContext(), new SubscribeCallMBPResultProcess());
            Date date = Calendar.getInstance().getTime();
            String action = "MBP-FEED" + "|" + Logs.scrip + ":" + Logs.market;
            String encodedAction = URLEncoder.encode(action, "UTF-8");
            String encodedAbc = URLEncoder.encode(date.toString(), "UTF-8");
            String encodedSession = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String encodedFromActivity = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");
            String Url = AppConfig.serverURL + "MyFeedServlet" + "?FromActivity=" + encodedFromActivity
                    + "&SESSION_ID=" + encodedSession + "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode="
                    + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&Type=Subscribe" + "&Action=" + encodedAction + "&abc="
                    + encodedAbc;
            httpCall.execute(Url);
            Utilities.println("Subscribe Call : Home Activity" + ": ");
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Same tokens and flow as the other two handlers, ending in subscribeMBPProcess.
     */
    private class SubscribeCallMBPResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String result) {
            Utilities.println("SubscribeCallResultProcess:: " + result);
            if (result.equalsIgnoreCase("NoInterNet")) {
                Utilities.println("SubscribeCallResultProcess NoInterNet");
            } else if (result.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println("SubscribeCallResultProcess ClientProtocolException");
            } else if (result.equalsIgnoreCase("IOException")) {
                Utilities.println("SubscribeCallResultProcess IOException");
            } else if (result.equalsIgnoreCase("Exception")) {
                Utilities.println("SubscribeCallResultProcess Exception");
            } else if (result.equalsIgnoreCase("ENDUP")) {
                Utilities.println("SubscribeCallResultProcess ENDUP");
            } else {
                subscribeMBPProcess(result);
            }
            return null;
        }
    }

    /**
     * Same mapping again, also writing the shared Logs.marketStatus.
     */
    private void subscribeMBPProcess(String result) {
        if (result.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else if (result.contains("Closed")) {
            Logs.marketStatus = "Closed";
        } else if (result.contains("Pre-Open")) {
            Logs.marketStatus = "Pre-Open";
        } else if (result.contains("Open")) {
            Logs.marketStatus = "Open";
        } else if (result.contains("OHO")) {
            Logs.marketStatus = "OHO";
        } else if (result.contains("OHP")) {
            Logs.marketStatus = "OHP";
        } else if (result.contains("RDY")) {
            Logs.marketStatus = "Closed";
        }
    }

    // Hide the soft keyboard
    public static void hideKeyboard(Activity activity) {
        // Static, so it works with any Activity passed in. hideSoftInputFromWindow needs a window
        // token, and it is called with no flags.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //Class to load and generate listview from list
    @SuppressLint("StaticFieldLeak")
    private class LoadData extends AsyncTask<String, Void, Void> {
        /**
         * A new dialog replaces the old one on every run; setting the field to null first only
         * drops the previous reference.
         */
        @Override
        protected void onPreExecute() {
            // Prepare the progress dialog
            super.onPreExecute();
            if (pDialog != null) {
                pDialog = null;
            }
            pDialog = new ProgressDialog(getApplicationContext(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait!");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        @Override
        protected Void doInBackground(String... params) {
            Thread.currentThread().setName("Loading all scrip");
            // An adapter is built only when scrips are in memory. With an empty list, the current
            // adapter, possibly null, is set again.
            if (!Logs.scripListAll.isEmpty()) {
                adapter = new ScripCustomBaseAdapter(SearchSymbolActivity.this,
                        Logs.scripListAll, "Scrip");
            }


            // setAdapter touches the view, so it is posted to the UI thread, where it may run
            // before or after onPostExecute.
            runOnUiThread(()->{

                mBinding.list.setAdapter(adapter);
            });
            return null;
        }

        /**
         * The dialog is dismissed only if it is showing, so a run that never showed it ends
         * without a call to dismiss.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // dismiss the dialog after completion of loading data
            if (pDialog.isShowing())
                pDialog.dismiss();
        }
    }
}
