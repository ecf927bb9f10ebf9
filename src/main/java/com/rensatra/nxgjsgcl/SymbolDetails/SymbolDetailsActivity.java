/*
 * Shows live detail data for one symbol. The symbol and market come from the static Logs.scrip and
 * Logs.market. The screen subscribes that symbol to MKT, MBO and MBP feeds and polls MyFeedServlet
 * through a Handler. Each "MKT-FEED" reply is parsed into MarketFeedBean objects in
 * Logs.marketFeedBeanMap, with change flags set against the previous bean, and setFeed then draws
 * the header, price, bid/ask and volume views from that map. When the static login state is empty,
 * a chain of Retrofit calls refills Logs and AppConfig and then restarts the activity. Polls are
 * posted in onStart and onResume, the reply handlers post the next one, and onPause, onStop and
 * onDestroy remove them.
 */
package com.rensatra.nxgjsgcl.SymbolDetails;

import static android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
import static android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
import static com.rensatra.nxgjsgcl.Utills.Logs.FeedSessionID;
import static com.rensatra.nxgjsgcl.Utills.Logs.UserCode;
import static com.rensatra.nxgjsgcl.Utills.Logs.Username;
import static com.rensatra.nxgjsgcl.Utills.Logs.marketStatus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.rensatra.nxgjsgcl.Adapter.SymbolDetailsPagerAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ChangeStatus;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.Beans.MarketWatchGraphBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Components.SharedViewModel;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.DialogListener;
import com.rensatra.nxgjsgcl.Interface.Logout;
import com.rensatra.nxgjsgcl.Interface.MessageRecieveEvent;
import com.rensatra.nxgjsgcl.Interface.MessageRecieveListner;
import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.Notifications.NotificationActivity;
import com.rensatra.nxgjsgcl.Order.OrderBottomSheetFragment;
import com.rensatra.nxgjsgcl.Order.ScripChangeFragment;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivitySymbolDetailsBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.BaseApi;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.Format;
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

/**
 * Of the listener callbacks in this class, only onDialogPositiveClick for the androidx
 * DialogFragment and MessageRecieved have bodies. The two onDialogNegativeClick overloads, the
 * android.app onDialogPositiveClick and logout are empty, so those events change nothing here.
 */
public class SymbolDetailsActivity extends AppCompatActivity implements NoticeDialogListener, DialogListener, Logout,
        MessageRecieveListner {
    /**
     * Kept as a field so that onDialogPositiveClick can open the order sheet through performClick
     * after a symbol is chosen.
     */
    private AppCompatButton buyOrder;
    /**
     * Created in onCreate and used by onAddBtnClick to store the subscription list. The startup
     * chain methods make their own DatabaseHandler instances instead.
     */
    private DatabaseHandler databaseHandler;
    /**
     * View binding for the whole screen, and every view update goes through it. It is assigned in
     * onCreate before the delayed pager and sheet lambdas are posted, so those lambdas can rely on
     * it.
     */
    private ActivitySymbolDetailsBinding mBinding;
    /**
     * Copied from the "market" intent extra in onCreate. The feed, subscribe and draw code all key
     * on Logs.market instead.
     */
    String market;
    /**
     * Only created on the recovery path in onCreate. On any other path it stays null, which is why
     * dismissProgressDialog checks it first.
     */
    private Dialog progressDialog;
    /**
     * Copied from the "scrip" intent extra. Requests and lookups use Logs.scrip rather than this
     * field.
     */
    String scrip;
    SessionManager sessionManager;
    /**
     * Assigned after the buy and sell listeners are registered. Those listeners read it only when
     * clicked, and the one synchronous click ("From_Drawer" = "2") comes after the assignment.
     */
    private BottomSheetBehavior<View> sheetBehavior;
    /**
     * The custom toast from setUpMsgBox. onAddBtnClick swaps its text through toastText before
     * each show.
     */
    private Toast toast;
    private TextView toastText;
    /**
     * Activity-scoped SharedViewModel. singleFeedProcess pushes the lower lock and upper cap into
     * it so that other components can read them.
     */
    private SharedViewModel viewModel;
    /**
     * Set when the scrip change dialog opens, and onDialogPositiveClick reads the dialog's fields
     * only while it is true. Nothing here sets it back to false, so after the first open every
     * later positive click also takes that path.
     */
    private boolean isScripDialog = false;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it. The activity is
     * built on the main thread, so polls and the MBO/MBP re-subscribe retries all run there.
     */
    private final Handler marketFeedHandler = new Handler();
    /**
     * A single shared instance. Every post of it is preceded by
     * removeCallbacks(marketFeedRunnable), so a new schedule replaces a pending poll instead of
     * queuing a second one.
     */
    MarketFeedRunnable marketFeedRunnable = new MarketFeedRunnable();
    /**
     * Filled by addListener and guarded by that method's synchronized lock.
     */
    private final List<MessageRecieveListner> _listeners = new ArrayList<>();


    /**
     * Builds the screen in a fixed order. The theme is chosen from Logs.isRealTrader before the
     * layout is inflated. The bars are styled, the lock values are reset and the first cap request
     * and draw are started. The pager and bottom sheet follow after short delays, the login state
     * is recovered if needed, and the buttons, sheet and "From_Drawer" action are wired last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        mBinding = ActivitySymbolDetailsBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        // Masking uiMode leaves only the night bits. UI_MODE_NIGHT_UNDEFINED matches neither case,
        // so the system bars keep their defaults.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                // The first call replaces all visibility flags with the light navigation bar flag.
                // The next line ORs in the light status bar flag, so both light-bar flags end up
                // set together.
                getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // In night mode only the navigation bar colour changes to black. The light-bar
                // flags are not set in this branch.
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }

        // Both locks are reset to empty text, so setFeed shows blank cap fields until
        // singleFeedProcess stores fresh values for the current symbol.
        Logs.upperLock = "";
        Logs.lowerLock = "";
        Logs.globalContext = getApplicationContext();

        // These extras go into the instance fields only. Which symbol is requested and drawn is
        // decided by Logs.scrip and Logs.market.
        scrip = getIntent().getStringExtra("scrip");
        market = getIntent().getStringExtra("market");

        // Asks the server for the lower lock and upper cap of the symbol currently in Logs. The
        // reply arrives later, so the first setFeed below still draws the values just reset.
        singleFeedForUpperAndLowerLock();

        // Draws at once from whatever is cached in Logs.marketFeedBeanMap. The pager is built 100
        // ms later, and the bottom sheet becomes visible 150 ms after onCreate, 50 ms after the
        // pager is posted.
        setFeed();
        // The pager is filled through the support fragment manager, the same manager whose first
        // fragment the buy and sell buttons cast to the order sheet.
        new Handler().postDelayed(this::setUpViewPagerWithTabLayout, 100);

        new Handler().postDelayed(() -> mBinding.bsheetLayout.setVisibility(View.VISIBLE), 150);

        databaseHandler = new DatabaseHandler(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        // An empty Username means the static login state is gone, as after the process was
        // recreated. Credentials and the base URL are reloaded from the session, and the startup
        // chain runs in order: settings, accounts, scrips, then contracts or Shariah symbols, then
        // user scrips, and finally this activity restarts itself. The progress dialog cannot be
        // cancelled. It is dismissed when the chain reaches LoadUserScrip or
        // DefaultScripCallResultProcess, or when the settings request fails.
        if (Logs.Username.isEmpty()) {
            // Shown before any request starts. Being non-cancellable, it blocks the screen until
            // the chain reaches a step that dismisses it.
            initProgressDialog();
            // Login details are restored from the saved session. Each value is read by key, so a
            // key missing from the session map yields null in the matching static.
            HashMap<String, String> userDetails = sessionManager.getLoginSessionDetails();
            Logs.Username = userDetails.get("username");
            Logs.Password = userDetails.get("password");
            Logs.UserCode = userDetails.get("user_code");
            Logs.FeedSessionID = userDetails.get("FeedSessionID");
            AppConfig.baseURL = userDetails.get("baseURL");
            // Starts the chain. The requests are asynchronous, so onCreate carries on wiring the
            // screen while they run.
            GetSettingsFromServer();
        }

        // Built from Logs, not from the extras, in the "symbol:market" form used by every feed
        // request in this class.
        Logs.mboMbpFeedSymbol = Logs.scrip + ":" + Logs.market;

        setUpMsgBox();
        setUpAlertBox();
        // A vertical offset of 0 means the app bar is fully expanded, and then the small header is
        // hidden. Any collapse, even by one pixel, shows it.
        mBinding.watch.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                mBinding.smallHeader.setVisibility(View.INVISIBLE);
            } else {
                mBinding.smallHeader.setVisibility(View.VISIBLE);
            }
        });

        Logs.packageName = this.getPackageName();

        onBellIconClick();
        ConstraintLayout bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        buyOrder = findViewById(R.id.buyOrder);
        // In virtual mode only the button label changes. The click handler is the same for both
        // modes.
        if (!Logs.isRealTrader) {
            buyOrder.setText("Virtual Buy");
        }
        // Expands the sheet and collapses the app bar only when the sheet is not already expanded.
        // The first fragment is then told to prepare the buy side with true. This needs the first
        // fragment in the support manager to be an OrderBottomSheetFragment, since an empty list
        // or another type there would throw.
        buyOrder.setOnClickListener(view1 -> {
            if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mBinding.watch.appbar.setExpanded(false);
            }
            OrderBottomSheetFragment orderView = (OrderBottomSheetFragment) getSupportFragmentManager().getFragments().get(0);
            orderView.addItemsOnSpinnerTrade_(true);
        });
        Button sellOrder = findViewById(R.id.sellOrder);
        if (!Logs.isRealTrader) {
            sellOrder.setText("Virtual Sell");
        }
        // The same flow as the buy button but passing false. The sell label also changes in
        // virtual mode.
        sellOrder.setOnClickListener(view12 -> {
            if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mBinding.watch.appbar.setExpanded(false);
            }
            OrderBottomSheetFragment orderView = (OrderBottomSheetFragment) getSupportFragmentManager().getFragments().get(0);
            orderView.addItemsOnSpinnerTrade_(false);
        });

        // Tapping the sheet layout itself flips it between expanded and collapsed through
        // toggleBottomSheet.
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetLayout.setOnClickListener(view13 -> toggleBottomSheet());

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                ViewGroup.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CoordinatorLayout.LayoutParams marginParams = (CoordinatorLayout.LayoutParams) params;
                int margin = mBinding.symbolDetailTabLayout.getHeight() + 100;
                marginParams.setMargins(0, margin, 0, 0);

                // Keeps the app bar opposite to the sheet. Reaching STATE_EXPANDED collapses the
                // app bar, and any other new state, dragging and settling included, expands it.
                mBinding.watch.appbar.setExpanded(!(sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED));
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // ViewModelProvider scoped to this activity returns the same SharedViewModel on later
        // calls. The second lookup in singleFeedProcess therefore gets this same instance.
        viewModel = new ViewModelProvider(this).get(SharedViewModel.class);

        // The add button opens the scrip dialog or adds the shown pair, as decided by
        // isValidAddBtn.
        mBinding.addMarketWatch.setOnClickListener(view14 -> isValidAddBtn());
        // "From_Drawer" is compared case-insensitively. "1" opens the scrip change dialog and "2"
        // clicks buy at once. Any other value, or no extra, does nothing.
        if (getIntent() != null) {
            String function = getIntent().getStringExtra("From_Drawer");
            if (function != null) {
                if (function.equalsIgnoreCase("1")) {
                    openScripChangeDialog();
                }
                if (function.equalsIgnoreCase("2")) {
                    buyOrder.performClick();
                }
            }
        }
        // Registers the pull-to-refresh listener. It must come after mBinding is set, which holds
        // at this point.
        onSwipeRefresh();

    }

    /**
     * The dialog has no title and a transparent window background so that only the custom progress
     * layout shows. It cannot be cancelled by the user and closes only through
     * dismissProgressDialog.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * A no-op when the recovery path never created the dialog. Dismissing an already dismissed
     * dialog is harmless in Android.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Copies the static login and symbol state into the bundle so that onRestoreInstanceState can
     * put it back after the process is recreated. Password and baseURL are not saved; onCreate
     * reloads both from the session when Username is empty.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("username", Logs.Username);
        outState.putString("userCode", Logs.UserCode);
        outState.putString("FeedSessionID", Logs.FeedSessionID);
        outState.putString("serverAPI", AppConfig.serverURL);
        outState.putString("email", AppConfig.email);
        outState.putString("scrip", Logs.scrip);
        outState.putString("market", Logs.market);
    }

    /**
     * Android calls this after onCreate and onStart. If Username was empty, onCreate has therefore
     * already reloaded the session and started its own settings request before these bundle values
     * overwrite the statics and send another.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logs.Username = savedInstanceState.getString("username");
        Logs.UserCode = savedInstanceState.getString("userCode");
        AppConfig.email = savedInstanceState.getString("email");
        Logs.FeedSessionID = savedInstanceState.getString("FeedSessionID");
        AppConfig.serverURL = savedInstanceState.getString("serverAPI");
        Logs.scrip = savedInstanceState.getString("scrip");
        Logs.market = savedInstanceState.getString("market");
        Logs.PackageName = getPackageName();
        // Stores today's date as MM/dd/yyyy in the device's default locale, so the digits follow
        // that locale.
        Format formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Logs.firstLoginDate = formatter.format(calendar.getTime());
        // Starts the settings chain again with the restored values. Everything after it runs in
        // the Retrofit callbacks.
        GetSettingsFromServer();
    }

    /**
     * First step of the startup chain. A failed or unsuccessful call is not retried, so the chain
     * stops there. onFailure only dismisses the progress dialog.
     */
    private void GetSettingsFromServer() {
        try {
            // "7" and "android" are fixed arguments of this request. On Android, Retrofit delivers
            // enqueue callbacks on the main thread, so the chain can dismiss the dialog and finish
            // the activity without switching threads.
            BaseApi.getClient().create(ApiInterface.class).GetSettingsFromServer("7", "android").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // An HTTP error status only logs its message. The chain stops here and the
                    // progress dialog stays on screen.
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // The body is read into a string once and handed to the parser,
                                // which carries the chain on to the account request.
                                getSettingsFromServerResultProcess(response.body().string());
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
                    dismissProgressDialog();
                }
            });
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * Parses a reply of at least 24 pipe-separated fields. Splitting with limit -1 keeps trailing
     * empty fields, so a reply ending in "|" still counts them. A shorter reply throws at the
     * first missing index, for example "a|b" fails at parts[2], and the catch stops the chain. A
     * reply with no "|" is skipped and the chain stops silently.
     */
    private void getSettingsFromServerResultProcess(String result) {
        try {
            if (result.contains("|")) {
                String[] parts = result.split("\\|", -1);
                String msg = parts[0];
                AppConfig.serverURL = parts[1];
                // The real-trading URL is set to the same value as serverURL from field 1.
                AppConfig.realTradingURL = AppConfig.serverURL;

                // These locals hold the flag fields as raw tokens. They become booleans below by
                // exact, case-insensitive token comparison.
                String isAllowShortSell = parts[2];
                String isAllowShortSellYesStatus = parts[3];
                String isAllowLBBuyStatus = parts[4];
                String isAllowLBSellStatus = parts[5];
                String isAllowPMEXStatus = parts[6];

                String isAllowFOK = parts[7];
                String isAllowMIT = parts[8];
                String isAllowMBO = parts[9];
                String isAllowCapitalAnalyticsYes = parts[10];

                String isSecondaryPasswordOTStatus = parts[11];
                String isShowDisclaimerYes = parts[12];
                String isAllowInvestorLoungeYes = parts[13];
                String isAllowDigitalAccountOpening = parts[14];
                AppConfig.DigitalAccOpeningURL = parts[15];
                AppConfig.virtualTradingURL = parts[16];
                AppConfig.contactEmail = parts[17];
                AppConfig.contactWhatsapp = parts[18];
                AppConfig.contactLandline = parts[19];
                String isRDACustomerYes = parts[20];
                AppConfig.RDAWhatsapp = parts[21];
                AppConfig.houseURL = parts[22];
                AppConfig.Address = parts[23];

                // The short-sell flag is read from field 3. It is true only for the token
                // "isAllowShortSellYes" in any letter case, and any other value, empty included,
                // gives false.
                AppConfig.isAllowShortSell = isAllowShortSellYesStatus.equalsIgnoreCase("isAllowShortSellYes");

                AppConfig.isAllowLBBuy = isAllowLBBuyStatus.equalsIgnoreCase("isAllowLBBuyYes");

                AppConfig.isAllowLBSell = isAllowLBSellStatus.equalsIgnoreCase("isAllowLBSellYes");

                AppConfig.isShowPMEX = isAllowPMEXStatus.equalsIgnoreCase("isAllowPMEXYes");

                AppConfig.isAllowFOK = isAllowFOK.equalsIgnoreCase("isAllowFOKYes");

                AppConfig.isAllowMIT = isAllowMIT.equalsIgnoreCase("isAllowMITYes");

                // The token here is "isAllowMBOMBPYes", not a shorter "isAllowMBOYes", so the
                // server must send that exact text for this flag to be true.
                AppConfig.isAllowMboMbp = isAllowMBO.equalsIgnoreCase("isAllowMBOMBPYes");

                AppConfig.isAllowCapitalAnalytics = isAllowCapitalAnalyticsYes.equalsIgnoreCase("isAllowCapitalAnalyticsYes");

                AppConfig.isSecondaryPasswordOT = isSecondaryPasswordOTStatus.equalsIgnoreCase("isSecondaryPasswordOTYes");
                AppConfig.isShowDisclaimer = isShowDisclaimerYes.equalsIgnoreCase("isShowDisclaimerYes");
                AppConfig.isAllowInvestorLounge = isAllowInvestorLoungeYes.equalsIgnoreCase("isAllowInvestorLoungeYes");
                AppConfig.isAllowDigitalAccountOpening = isAllowDigitalAccountOpening.equalsIgnoreCase("isAllowDigitalAccountOpeningYes");
                AppConfig.isRDACustomer = isRDACustomerYes.equalsIgnoreCase("isRDACustomerYes");
                // Runs only after every field was read and every flag set. Any exception above
                // skips it.
                onZeroIdentifier();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Stamps the login date and time, then requests the account list with the username and feed
     * session. The trimmed reply goes to loadAllAccounts, and a failure or error status only logs,
     * ending the chain.
     */
    private void onZeroIdentifier() {
        Utilities.setLoginDateTime();
        try {
            ServerApi.getClient().create(ApiInterface.class).GetAccount(
                    "LoginActivityLoginCall", Logs.Username, Logs.FeedSessionID, "android")
                    .enqueue(new Callback<ResponseBody>() {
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
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * The reply is a JSON array of two-element records: account number first, then account name.
     * Each element's text is parsed again as its own array. For example [["A1","Main"]] adds an
     * AccountBean with number "A1" and name "Main".
     */
    private void loadAllAccounts(String response) {

        try {
            JSONArray data = new JSONArray(response);
            // Only the list is cleared. accountAndNames is only added to, so an account number
            // seen again overwrites its old name and numbers absent from this reply remain.
            Logs.accountList.clear();
            for (int i = 0; i < data.length(); i++) {

                String accountJson = data.getString(i);
                JSONArray accountFields = new JSONArray(accountJson);

                AccountBean accountBean = new AccountBean();
                accountBean.setAccountNo(accountFields.getString(0));
                accountBean.setAccountName(accountFields.getString(1));
                Logs.accountList.add(accountBean);
                Logs.accountAndNames.put(accountFields.getString(0), accountFields.getString(1));
            }

            // Reached only when the whole array parsed. A JSONException on any record skips the
            // scrip step and the chain ends.
            load_scrip_procedure();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the stored load date of the "scrip" table so the server can decide what to return. An
     * empty date is first initialised through setTABLE_LOAD_DATE and then read again, so an empty
     * value is never sent on that path.
     */
    private void load_scrip_procedure() {
        DatabaseHandler handler = new DatabaseHandler(getApplicationContext());
        String tableName = "scrip";
        String lastUpdatedDate = handler.getTABLE_LOAD_DATE(tableName);
        // If the date is still empty after setTABLE_LOAD_DATE, the empty string is sent as is.
        if (lastUpdatedDate.isEmpty()) {
            handler.setTABLE_LOAD_DATE();
            lastUpdatedDate = handler.getTABLE_LOAD_DATE(tableName);
        }

        try {
            // "false" is a fixed second argument. The reply body goes straight to LoadAllScrips.
            ServerApi.getClient().create(ApiInterface.class).ScripServlet(lastUpdatedDate, "false")
                    .enqueue(new Callback<ResponseBody>() {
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
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * Rebuilds the scrip lists only when Logs.scripListAll is empty; otherwise the reply is
     * ignored. An empty reply loads scrips from the local database. checkPMEX runs afterwards on
     * every path, including after a JSON error, so the chain continues either way.
     */
    private void LoadAllScrips(String response) {
        if (Logs.scripListAll.isEmpty()) {
            if ("".equalsIgnoreCase(response)) {
                DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                databaseHandler.getScripDataFromLocalDB();
            } else {
                try {
                    JSONArray data = new JSONArray(response);

                    DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                    // These four collections and the scrip table are wiped before the loop.
                    // Logs.marketScrip and Logs.sectorScrip are not cleared and keep being
                    // appended to.
                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();
                    databaseHandler.truncateTableScripData();

                    // Each object must have "market", "symbol", "symbolName" and "sectorName". A
                    // missing key throws JSONException, which stops the loop and skips the
                    // load-date stamp below.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);

                        String marketValue = obj.getString("market");
                        String scripValue = obj.getString("symbol");
                        String scripNameValue = obj.getString("symbolName");
                        String sectorNameValue = obj.getString("sectorName");

                        // Rows whose market is "ODL" are dropped, and every other market is stored
                        // under its own name. For example a "FUT" row becomes only ABC:FUT.
                        if (!marketValue.equalsIgnoreCase("ODL")) {
                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket(marketValue);
                            scripBean.setScrip(scripValue);
                            scripBean.setScripName(scripNameValue);
                            scripBean.setSectorName(sectorNameValue);

                            databaseHandler.saveAllScripData(marketValue, scripValue, scripNameValue, sectorNameValue);

                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());


                            // Groups scrips by market: the first scrip of a market creates its
                            // list and later ones are appended. requireNonNull only guards against
                            // a null list stored under an existing key.
                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scripList = new ArrayList<>();
                                scripList.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), scripList);
                            }

                            // The same grouping by sector name. An empty sector name is a key like
                            // any other.
                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scripList = new ArrayList<>();
                                scripList.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), scripList);
                            }
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }
                        // Each "REG" row is stored a second time under "ODL". So
                        // {"market":"REG","symbol":"ABC"} yields both ABC:REG and ABC:ODL in every
                        // list and map, plus two database rows.
                        if (marketValue.equalsIgnoreCase("REG")) {
                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket("ODL");
                            scripBean.setScrip(scripValue);
                            scripBean.setScripName(scripNameValue);
                            scripBean.setSectorName(sectorNameValue);

                            databaseHandler.saveAllScripData("ODL", scripValue, scripNameValue, sectorNameValue);

                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());

                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scripList = new ArrayList<>();
                                scripList.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), scripList);
                            }

                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> scripList = new ArrayList<>();
                                scripList.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), scripList);
                            }

                            Logs.allScripBean.put(scripBean.getKey(), scripBean);
                        }
                    }
                    // The stamp has millisecond precision in the default locale and is written
                    // only after the full loop succeeded.
                    Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    Date date = new Date();
                    databaseHandler.updateTableLoadDateTimeScrip(formatter.format(date));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        checkPMEX();
    }

    /**
     * When AppConfig.isShowPMEX is off, the chain goes straight to loadShariahSymbols. When it is
     * on, contracts are reloaded from the server if the stored contract date differs from today
     * (dd/MM/yyyy), is empty, or the contract table has no rows. Otherwise they are read from the
     * local database.
     */
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            Format formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date date = new Date();
            String todayDate = formatter.format(date);
            DatabaseHandler handler = new DatabaseHandler(getApplicationContext());
            // oldDate is captured before setTABLE_LOAD_DATE runs, so an empty stored date always
            // takes the server path on this pass.
            String oldDate = handler.getTABLE_LOAD_DATE("contract");
            if (oldDate.isEmpty()) {
                handler.setTABLE_LOAD_DATE();
            }
            // The server path calls LoadAllContract, which goes on to LoadUserScrip and does not
            // call loadShariahSymbols. Only the local-database path fetches Shariah symbols before
            // loading user scrips.
            if (!oldDate.equals(todayDate) || oldDate.isEmpty() || handler.getCountContractDataTable() <= 0) {
                Utilities.println("Contract to load from server call");
                ServerApi.getClient().create(ApiInterface.class).PMEXContract().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {

                                if (response.body() != null) {
                                    // The body is read and passed on first, and the contract
                                    // parsing and the next chain step run inside this call.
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
            } else {
                Utilities.println("Contract to load from Local DB");
                // Same-day path: contracts come from the database, then the Shariah list is
                // requested.
                handler.getContractDataFromLocalDB();
                loadShariahSymbols();
            }

        } else {
            loadShariahSymbols();
        }
    }

    /**
     * Requests the Shariah symbol list with the fixed argument "1" and hands the reply to
     * GetShariahSymbolProcess. A failure or error status only logs, and the chain stops before
     * user scrips load.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity loadShariahSymbols");
        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetShariahSymbol("1");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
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
        } catch (Exception e) {

            Utilities.println(e);
        }


    }

    /**
     * The list is the text after the first "=", split on ";". For example "x=AAA;BBB" replaces
     * Logs.shariahWatchListSymbol with [AAA, BBB]. A non-empty reply needs an "=" followed by
     * text. An empty reply keeps the old list, and LoadUserScrip still runs.
     */
    private void GetShariahSymbolProcess(String stringResult) {
        if (stringResult.length() > 0) {
            Logs.shariahWatchListSymbol.clear();
            String[] parts = stringResult.split("=");
            String[] symbols = parts[1].split(";");
            Logs.shariahWatchListSymbol.addAll(Arrays.asList(symbols));
        }
        // This flag is set whether or not the reply was empty, just before user scrips load.
        Logs.isPingPongToCall = true;
        LoadUserScrip();
    }

    /**
     * Runs only when Logs.contractListAll is empty. Otherwise nothing happens, and LoadUserScrip
     * is not called from here. Records are separated by "|" and hold six ";" fields, and pieces
     * without ";" are skipped. For example "C1;T;E;MY;MD;D|" stores one contract, with "C1:FUT"
     * added to allContractAndMarket.
     */
    private void LoadAllContract(String response) {
        try {
            if (Logs.contractListAll.isEmpty()) {
                DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();
                databaseHandler.truncateTableContractData();
                // A reply without "|" adds no contracts and leaves the load date unchanged, but
                // LoadUserScrip below still runs because it sits outside this check.
                if (response.contains("|")) {
                    String[] contracts = response.split("\\|", -1);
                    for (String s : contracts) {
                        if (s.contains(";")) {
                            // With limit -1, a record with fewer than six fields still throws at
                            // the first missing index. The outer catch then stops the loop and
                            // skips LoadUserScrip.
                            String[] data = s.split(";", -1);

                            ContractBean contractBean = new ContractBean();
                            String contractValue = data[0];
                            String typeValue = data[1];
                            String exchangeValue = data[2];
                            String maturityMYValue = data[3];
                            String maturityDateValue = data[4];
                            String dateValue = data[5];

                            contractBean.setContract(contractValue);
                            contractBean.setType(typeValue);
                            contractBean.setExchange(exchangeValue);
                            contractBean.setMaturityMY(maturityMYValue);
                            contractBean.setMaturityDate(maturityDateValue);
                            contractBean.setDate(dateValue);

                            databaseHandler.saveAllContractData(contractValue, typeValue, exchangeValue, maturityMYValue, maturityDateValue, dateValue);

                            Logs.allContract.add(contractBean.getContract());
                            // Every contract is paired with the market "FUT". That matches
                            // resultProcess and onDialogPositiveClick, which switch a symbol found
                            // in allContract to "FUT".
                            Logs.allContractAndMarket.add(contractBean.getContract() + ":" + "FUT");
                            Logs.contractListAll.add(contractBean);
                        }
                    }
                    // Stored as dd/MM/yyyy, the format checkPMEX builds for today, so the same-day
                    // check can match on the next start.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    Date date = new Date();
                    String todayDate = formatter.format(date);
                    databaseHandler.updateTableLoadDateContract(todayDate);
                }

                LoadUserScrip();
            }
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * Fills the default account from the database for this username when either part is null. The
     * user's saved scrips come from the database; if they include a ";" they are merged into
     * Logs.userSubscribeList and the activity restarts. Otherwise the top ten volume leaders are
     * fetched as defaults. isLoadFormDB is set as soon as either branch has started, without
     * waiting for the reply.
     */
    private void LoadUserScrip() {
        try {
            DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
            Utilities.println("Loading User Scrip From Database");
            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null) {

                AccountBean accountBean = databaseHandler.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = accountBean.getAccountNo();
                Logs.DefaultAccountName = accountBean.getAccountName();
            }
            String ScripList = databaseHandler.getAllScrip(Logs.Username);
            // The stored string counts as a scrip list only if it contains ";". Text with no ";"
            // takes the default-scrip request even when it is not empty.
            if (ScripList.contains(";")) {
                String[] addedScrip = ScripList.split(";");
                for (String s : addedScrip) {
                    // Entries already in the list are skipped, so repeated loads add no
                    // duplicates.
                    if (!Logs.userSubscribeList.contains(s))
                        Logs.userSubscribeList.add(s);
                }
                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());

                // Restarts the activity. The new intent carries no extras. With Username now set,
                // the new instance skips the startup chain and shows Logs.scrip and Logs.market.
                dismissProgressDialog();
                finish();
                Intent intent = new Intent(getApplicationContext(), SymbolDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Passing 0 for both animations makes the finish and restart happen without a
                // visible transition.
                overridePendingTransition(0, 0);
            } else {
                Date date = Calendar.getInstance().getTime();
                String currentDate = date.toString();

                String fromActivity = "MarketWatchActivityTopMoversServlet";
                String sessionId = Logs.FeedSessionID;
                String identifier = "TopMoversForm";
                String count = "10";
                String type = "VolumeLeaders";

                // "TopMoversForm", "10" and "VolumeLeaders" are fixed arguments, and the current
                // time string is sent with them. The reply goes to DefaultScripCallResultProcess.
                Call<ResponseBody> responseBodyCall = ServerApi.getClient().create(ApiInterface.class).TopMoversServlet(fromActivity, sessionId, identifier, count, type, currentDate);
                responseBodyCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {

                                if (response.body() != null) {
                                    DefaultScripCallResultProcess(response.body().string());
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

            AppConfig.isLoadFormDB = true;
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * Takes at most the first ten "|"-separated records, i from 0 through 9. A record counts only
     * if it has a ";" after its first character, and its first field is the symbol. The market
     * comes from Utilities.GetMarketFromSymbol. For example "AAA;x|BBB;y|" adds AAA and BBB with
     * their derived markets. A reply whose first "|" is at index 0, or that has none, adds
     * nothing.
     */
    private void DefaultScripCallResultProcess(String response) {


        if (response.indexOf("|") > 0) {
            String[] records = response.split("\\|", -1);
            for (int i = 0; i < records.length && i <= 9; i++) {
                if (records[i].indexOf(";") > 0) {
                    String[] record = records[i].split(";", -1);

                    String scrip = record[0] + ":" + Utilities.GetMarketFromSymbol(record[0]);
                    if (!Logs.userSubscribeList.contains(scrip)) {
                        Logs.userSubscribeList.add(scrip);
                    }
                    Logs.userSubscribeList.size();
                    Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                }
            }
        }

        // The dialog is dismissed and the activity restarted whatever the reply held, even when no
        // record was added.
        dismissProgressDialog();
        finish();
        Intent intent = new Intent(getApplicationContext(), SymbolDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Adds the displayed symbol:market pair to the subscription list and stores the whole list in
     * its toString form. The toast is shown only when the pair was added.
     */
    private void onAddBtnClick() {

        // Reads the symbol and market from the text views that setFeed fills, not from Logs. The
        // pair added is therefore what the screen currently shows.
        String market = mBinding.txtMarket.getText().toString();
        String symbol = mBinding.txtSymbol.getText().toString();
        // The duplicate check is an exact, case-sensitive match on the whole "symbol:market"
        // string, so "abc:REG" and "ABC:REG" count as different entries.
        if (!Logs.userSubscribeList.contains(symbol + ":" + market)) {
            Logs.userSubscribeList.add(symbol + ":" + market);
            databaseHandler.scripHandler(Logs.Username, Logs.userSubscribeList.toString());
            String msg = symbol + " added to your Profile!";
            toastText.setText(msg);
            toast.show();
            Utilities.println("MarketWatchFragment  AddUserScrip()");
        }
    }


    /**
     * The flag is set before the dialog shows, so the dialog's positive click reaches the
     * symbol-switch path in onDialogPositiveClick.
     */
    private void openScripChangeDialog() {
        isScripDialog = true;
        ScripChangeFragment fragment = new ScripChangeFragment();
        fragment.show(getSupportFragmentManager(), "");
        fragment.setCancelable(true);
    }

    /**
     * The scrip dialog opens only when both the market and the symbol text are empty. If only one
     * is empty, the add goes ahead with it, so symbol "ABC" and an empty market stores "ABC:".
     */
    private void isValidAddBtn() {
        if (mBinding.txtMarket.getText().toString().isEmpty() && mBinding.txtSymbol.getText().toString().isEmpty()) {
            openScripChangeDialog();
        } else {
            onAddBtnClick();
        }
    }

    /**
     * Builds the single custom toast used for add confirmations. The session-expired text is only
     * a default, because onAddBtnClick sets its own text before showing. If building fails, the
     * exception is handled here and toast stays null.
     */
    private void setUpMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.toast_msg, findViewById(R.id.toastmsgLayout));
            toastText = view.findViewById(R.id.MsgToastText);
            toastText.setText(R.string.your_session_has_been_expired);

            toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Builds an alert-styled toast with the session-expired text from the alert_msg_toast layout.
     * Exceptions from inflating or building it are handled here.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = this.getLayoutInflater();
            View view = inflater.inflate(R.layout.alert_msg_toast, findViewById(R.id.alertLayout));
            TextView alertToastText = view.findViewById(R.id.alerttoastText);
            alertToastText.setText(R.string.your_session_has_been_expired);

            Toast alertToast = new Toast(getApplicationContext());
            alertToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alertToast.setDuration(Toast.LENGTH_SHORT);
            alertToast.setView(view);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The bell icon and the unread badge both open NotificationActivity with the same slide-in
     * transition.
     */
    public void onBellIconClick() {
        mBinding.notification.setOnClickListener(view -> {
            Intent notification = new Intent(SymbolDetailsActivity.this, NotificationActivity.class);
            startActivity(notification);
            overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
        });
        mBinding.txtBadge.setOnClickListener(view -> {
            Intent notification = new Intent(SymbolDetailsActivity.this, NotificationActivity.class);
            startActivity(notification);
            overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
        });
    }

    /**
     * Each time the screen starts, the current symbol is subscribed to all three feeds and redrawn
     * from cache. A first poll is posted after the minimum timer, replacing any poll already
     * pending.
     */
    @Override
    protected void onStart() {
        super.onStart();
        subscribeCall();
        subscribeCallForMBO();
        subscribeCallForMBP();
        setFeed();
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMinimumTimer);
    }

    /**
     * Requests a single feed snapshot for "symbol:market|", for example "ABC:REG|", read from Logs
     * at call time. The reply goes to singleFeedProcess, which keeps only the lock and cap values
     * from it. A failure only prints the stack trace, and the current locks stay in place.
     */
    private void singleFeedForUpperAndLowerLock() {
        Utilities.println("Order Activity -> getSingleFeed()");
        try {
            Date date = Calendar.getInstance().getTime();
            String currentDate = date.toString();
            String fromActivity = "OrderActivitySingleFeed";
            String sessionId = Logs.FeedSessionID;
            String symbolList = Logs.scrip + ":" + Logs.market + "|";

            Call<ResponseBody> responseBodyCall = ServerApi.getClient().create(ApiInterface.class).singlefeed(fromActivity, sessionId, symbolList, currentDate);

            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {

                            if (response.body() != null) {
                                singleFeedProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utilities.println("onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * A reply containing "ENDUP" anywhere is logged and changes nothing. Otherwise the reply is
     * JSON with "feedString" and "capObject", where capObject is itself JSON text. An empty cap
     * object, or a contract symbol while AppConfig.isShowPMEX is on, sets both values to "0".
     * Otherwise "lowerLocked" and "upperCapped" are copied, for example
     * {"lowerLocked":"9.5","upperCapped":"10.5"} gives lowerLock "9.5".
     */
    private void singleFeedProcess(String response) {
        try {
            if (response.contains("ENDUP")) {
                Utilities.println(response);
            } else {
                JSONObject jsonObject = new JSONObject(response);

                String feedStringValue = jsonObject.getString("feedString");
                Utilities.println(feedStringValue);

                String capObjectJson = jsonObject.getString("capObject");
                JSONObject capObject = new JSONObject(capObjectJson);
                // An empty object has length 0 and prints as "{}". Either check sends it to the
                // "0" branch.
                if (capObject.length() == 0 || capObject.toString().equalsIgnoreCase("{}")) {
                    Logs.lowerLock = "0";
                    Logs.upperLock = "0";
                } else {
                    if (AppConfig.isShowPMEX && Logs.allContract.contains(Logs.scrip)) {
                        Logs.lowerLock = "0";
                        Logs.upperLock = "0";
                    } else {
                        // A missing key throws JSONException, which the catch handles. In that
                        // case both locks keep their previous values, possibly the empty text from
                        // onCreate.
                        Logs.lowerLock = capObject.getString("lowerLocked");
                        Logs.upperLock = capObject.getString("upperCapped");
                        // Only this branch updates the view model. The "0" branches change Logs
                        // alone, and the views show the new locks only on the next setFeed or
                        // resultProcess.
                        viewModel = new ViewModelProvider(this).get(SharedViewModel.class);
                        viewModel.setLowerLock(Logs.lowerLock);
                        viewModel.setUpperCap(Logs.upperLock);
                    }
                }
            }
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * A pull waits 2000 ms before acting. It then hides the spinner, re-subscribes all three
     * feeds, redraws from cache and re-requests the locks for the current symbol.
     */
    private void onSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            subscribeCall();
            subscribeCallForMBO();
            subscribeCallForMBP();
            setFeed();
            singleFeedForUpperAndLowerLock();
            Utilities.println("Refreshing User Details");
        }, 2000));

    }

    /**
     * Expands the sheet and collapses the app bar, or the reverse when the sheet is already
     * expanded. The sheet's state callback sets the app bar again once the new state is reached.
     */
    public void toggleBottomSheet() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mBinding.watch.appbar.setExpanded(false);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBinding.watch.appbar.setExpanded(true);
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {

    }

    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {

    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {

    }

    /**
     * removeCallbacksAndMessages(null) clears everything posted to this handler, including MBO/MBP
     * re-subscribe retries. The market cap text is reset so the next screen starts empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        marketFeedHandler.removeCallbacksAndMessages(null);
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        Logs.MarketCap = "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        marketFeedHandler.removeCallbacks(null);
        // Cancels a pending poll so that none is posted while paused. onResume posts a new one.
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        // Clearing the market cap means setFeed shows it blank until a new value is stored.
        Logs.MarketCap = "";

    }

    /**
     * Like onDestroy, this clears every pending post on the handler, polls and re-subscribe
     * retries alike. onStart then re-subscribes and schedules a fresh poll.
     */
    @Override
    protected void onStop() {
        super.onStop();
        marketFeedHandler.removeCallbacksAndMessages(null);
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        Logs.MarketCap = "";
    }

    @Override
    public void logout() {

    }

    /**
     * onStart has just posted a poll; removing it first means only the one posted here stays
     * pending. The locks are re-requested each time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMinimumTimer);
        singleFeedForUpperAndLowerLock();

    }

    /**
     * The body is empty, so a back press routed here does nothing. onBackClick is the method that
     * finishes the screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Synchronized so that concurrent callers add to the shared list one at a time.
     */
    public synchronized void addListener(MessageRecieveListner mmb) {
        _listeners.add(mmb);
    }

    public void onBackClick(View v) {
        finish();
    }

    /**
     * Links the tabs and pager in both directions. The offscreen limit of 6 keeps up to six pages
     * on each side of the current one alive, so those fragments keep their state while hidden.
     * Selecting a tab moves the pager to the same position.
     */
    private void setUpViewPagerWithTabLayout() {
        SymbolDetailsPagerAdapter symbolDetailsPagerAdapter = new SymbolDetailsPagerAdapter(getSupportFragmentManager());
        mBinding.symbolDetailViewPager.setAdapter(symbolDetailsPagerAdapter);
        mBinding.symbolDetailTabLayout.setupWithViewPager(mBinding.symbolDetailViewPager);
        mBinding.symbolDetailViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.symbolDetailTabLayout));
        mBinding.symbolDetailViewPager.setOffscreenPageLimit(6);
        mBinding.symbolDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mBinding.symbolDetailViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * On the first back key down (repeat count 0), the empty onBackPressed runs and the event then
     * goes on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the scrip dialog flag is set, the dialog is cast to ScripChangeFragment and its typed
     * symbol and selected market are read. A non-empty symbol becomes Logs.scrip. Its market
     * becomes "FUT" when the symbol is a known contract, otherwise the spinner value. For example
     * "XYZ" in allContract with "REG" selected gives "XYZ:FUT". An empty symbol changes nothing.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        if (isScripDialog) {
            try {
                // This first request still uses the symbol from before the change. The request
                // after the Logs update asks for the new symbol.
                singleFeedForUpperAndLowerLock();
                ScripChangeFragment fragment = (ScripChangeFragment) dialog;
                String symbol = fragment.txtScrip.getText().toString();
                String market = fragment.spinnerMarket.getSelectedItem().toString();
                if (symbol.length() > 0) {
                    Logs.scrip = symbol;
                    Logs.market = Logs.allContract.contains(symbol) ? "FUT" : market;
                    singleFeedForUpperAndLowerLock();
                    subscribeCall();
                    subscribeCallForMBO();
                    subscribeCallForMBP();
                    // The new symbol is subscribed and drawn from cache immediately. Live values
                    // arrive with the next poll.
                    setFeed();
                }
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
        // The buy click runs on every path, including when the flag is off or an exception was
        // caught. The order sheet therefore opens after each positive click.
        buyOrder.performClick();
    }

    /**
     * Any received message re-subscribes the MKT feed for the current symbol. The event's contents
     * are not read.
     */
    @Override
    public void MessageRecieved(MessageRecieveEvent mmb) {
        subscribeCall();
    }

    /**
     * One poll request per run. It does not post itself again; the next run is posted by
     * MarketFeedCallResultProcess, resultProcess or an MBO/MBP subscribe result.
     */
    private class MarketFeedRunnable implements Runnable {
        @Override
        public void run() {
            Thread.currentThread().setName("MarketFeed Runnable");
            Utilities.println("MarketFeed MarketFeedRunnable");
            try {
                // Username, UserCode and FeedSessionID are static imports, so each run reads their
                // current values from Logs. All of them and the time are URL-encoded.
                String sessionIDEncoder = URLEncoder.encode(FeedSessionID, "UTF-8");
                // The time string sent as "abc" changes on each request. "Action" is sent empty
                // for this receive call.
                String currentDateEncoder = URLEncoder.encode(Calendar.getInstance().getTime().toString(), "UTF-8");

                HttpCall httpCall = new HttpCall(getApplicationContext(), new MarketFeedCallResultProcess());
                // String.valueOf turns a null username or user code into the text "null" instead
                // of throwing. FeedSessionID is passed to URLEncoder.encode directly, so a null
                // session throws there. That exception is handled below, and no next poll is
                // posted from this run.
                httpCall.execute(AppConfig.serverURL + "MyFeedServlet?FromActivity=" + "MboActivity" + "&SESSION_ID=" + sessionIDEncoder + "&userid=" + URLEncoder.encode(String.valueOf(Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(UserCode), "UTF-8") + "&Type=Recieve" + "&Action=" + "" + "&abc=" + currentDateEncoder);
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
        }
    }

    /**
     * Sentinel error strings are only logged. Any other reply goes to subscribeProcess to update
     * the market status. Unlike the MBO and MBP handlers, this handler never posts a poll or a
     * retry.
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

    /**
     * The first match wins, in this order: ENDUP, Closed, Pre-Open, Open, OHO, OHP, RDY.
     * "Pre-Open" contains "Open", so it must be tested before "Open". A reply containing both
     * "Closed" and "Open" gives "Closed". ENDUP leaves marketStatus unchanged, and RDY or no match
     * sets "Closed".
     */
    private void subscribeProcess(String result) {
        if (result.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else if (result.contains("Closed")) {
            marketStatus = "Closed";
        } else if (result.contains("Pre-Open")) {
            marketStatus = "Pre-Open";
        } else if (result.contains("Open")) {
            marketStatus = "Open";
        } else if (result.contains("OHO")) {
            marketStatus = "OHO";
        } else if (result.contains("OHP")) {
            marketStatus = "OHP";
        } else if (result.contains("RDY")) {
            marketStatus = "Closed";
        } else {
            marketStatus = "Closed";
        }


    }

    private class SubscribeResultProcessForMBP implements CallReturn {

        @Override
        public String onCallCompleted(String result) {
            // Transport errors and ENDUP resubscribe MBP after the maximum timer, and this repeats
            // for as long as the error comes back while the screen is started. Success reschedules
            // the poll after the maximum timer while the screen is resumed, replacing any pending
            // run.
            if (result.equalsIgnoreCase("NoInterNet") || result.equalsIgnoreCase("ClientProtocolException") || result.equalsIgnoreCase("IOException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP")) {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                    marketFeedHandler.postDelayed(SymbolDetailsActivity.this::subscribeCallForMBP, AppConfig.marketFeedMaximumTimer);
                Utilities.println("SubscribeResultProcess in Mbo Activity Some Exception");
            } else if (result.equalsIgnoreCase("logout")) {
                Utilities.println("SubscribeResultProcess in Top Mover Watch Activity logout");
                // logout() in this class has an empty body, so a "logout" reply is only logged
                // here.
                logout();
            } else {
                marketFeedHandler.removeCallbacks(marketFeedRunnable);
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                    marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMaximumTimer);
            }
            return null;
        }
    }

    private class SubscribeResultProcessForMBO implements CallReturn {

        @Override
        public String onCallCompleted(String result) {
            // Transport errors and ENDUP resubscribe MBO after the maximum timer, and this repeats
            // while the error persists and the screen is started. Success reschedules the poll
            // after the minimum timer while the screen is resumed, replacing any pending run.
            if (result.equalsIgnoreCase("NoInterNet") || result.equalsIgnoreCase("ClientProtocolException") || result.equalsIgnoreCase("IOException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP")) {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                    marketFeedHandler.postDelayed(SymbolDetailsActivity.this::subscribeCallForMBO, AppConfig.marketFeedMaximumTimer);
                Utilities.println("SubscribeResultProcess in Mbo Activity Some Exception");
            } else if (result.equalsIgnoreCase("logout")) {
                Utilities.println("SubscribeResultProcess in Top Mover Watch Activity logout");
                // As in the MBP handler, the logout call has an empty body and this reply is only
                // logged.
                logout();
            } else {
                marketFeedHandler.removeCallbacks(marketFeedRunnable);
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                    marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMinimumTimer);
            }
            return null;
        }
    }

    private class MarketFeedCallResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String result) {
            try {
                // These are sentinel strings, matched ignoring case. On any of them the poll is
                // retried after the longer maximum timer while the screen is resumed.
                if (result.equalsIgnoreCase("NoInterNet") || result.equalsIgnoreCase("ClientProtocolException") || result.equalsIgnoreCase("IOException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP")) {
                    Utilities.println("MboCallResultProcess in Mbo Activity Some Error");
                    marketFeedHandler.removeCallbacks(marketFeedRunnable);
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                        marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMaximumTimer);
                } else {
                    // "Recievenull" is checked first, so a reply containing it is re-subscribed
                    // even if it also holds "MKT-FEED*". Neither re-subscribe branch posts a poll
                    // directly; the next poll comes from a successful MBO or MBP subscribe reply.
                    // Only replies holding "MKT-FEED*" reach resultProcess.
                    if (result.contains("Recievenull")) {
                        subscribeCall();
                        subscribeCallForMBP();
                        subscribeCallForMBO();
                    } else if (!result.contains("MKT-FEED*")) {
                        subscribeCall();
                        subscribeCallForMBO();
                        subscribeCallForMBP();
                    } else {
                        resultProcess(result);
                    }
                }
            } catch (Exception e) {
                Utilities.handleException(e);
            }
            return null;
        }
    }

    /**
     * Splits the reply on "%", keeping empty pieces. The last MBO-FEED piece is kept raw in
     * Logs.MboFeedStaticVar and the last MBP-FEED piece in Logs.MbpFeedStaticVar. Each MKT-FEED
     * piece is parsed into MarketFeedBean records. A reply that is empty or has no "%" only writes
     * the locks, market cap and scrip name to the views. Either way a poll is posted one second
     * later while the screen is resumed.
     */
    private void resultProcess(String result) {
        if (result.length() > 0 && result.contains("%")) {
            String[] responseSplit = result.split("%", -1);

            for (String value : responseSplit) {
                if (value.contains("MBO-FEED") || value.contains("MBP-FEED") || value.contains("MKT-FEED")) {
                    if (value.contains("MBO-FEED")) {
                        Logs.MboFeedStaticVar = value;
                    }
                    if (value.contains("MBP-FEED")) {
                        Logs.MbpFeedStaticVar = value;
                    }
                    if (value.contains("MKT-FEED")) {
                        String values[] = value.split("%");
                        if (values.length > 0) {
                            // The records are the text between the first and second "*" of the
                            // piece. For example "MKT-FEED*ABC;REG;...||DEF;REG;...*" gives two
                            // records split on "||". A piece with no "*" throws here.
                            String recordList = values[0].split("\\*")[1];
                            String records[] = recordList.split("\\|\\|");

                            for (String record : records) {
                                // Fields by index: 0 symbol, 1 market, 2 buy volume, 3 buy, 4
                                // sell, 5 sell volume, 6 state, 7 direction, 8 change, 9 last
                                // trade time, 10 last price, 11 flag, 12 average, 13 high, 14 low,
                                // 15 total trades, 16 total volume, 17 last trade volume, 18
                                // close, 19 open. Indexes 0, 1, 6, 7, 9 and 11 are read without a
                                // guard, so a record too short for them throws. That ends
                                // processing of the whole reply, skipping the redraw and the poll
                                // posted at the end.
                                String[] feedData = record.split(";");
                                MarketFeedBean marketFeedBean = new MarketFeedBean();
                                MarketFeedBean tInfo = new MarketFeedBean();
                                List<MarketWatchGraphBean> watchGraphListTemp = new ArrayList<>();
                                MarketWatchGraphBean marketWatchBeanGraph = new MarketWatchGraphBean();

                                // The name comes from allScripBean for a known "symbol:market". A
                                // symbol found in allContract instead gets an empty name and
                                // market "FUT". Any other symbol is labelled "Invalid Scrip" and
                                // keeps its market. For example "C1;XYZ" with C1 a contract
                                // becomes C1 in market FUT.
                                String scripKey = feedData[0] + ":" + feedData[1];
                                if (Logs.allScripBean.get(scripKey) != null) {
                                    marketFeedBean.setMarket(feedData[1]);
                                    marketFeedBean.setScripName(Objects.requireNonNull(Logs.allScripBean.get(scripKey)).getScripName());
                                } else if (Logs.allContract.contains(feedData[0])) {
                                    marketFeedBean.setScripName("");
                                    marketFeedBean.setMarket("FUT");
                                } else {
                                    marketFeedBean.setMarket(feedData[1]);
                                    marketFeedBean.setScripName("Invalid Scrip");
                                }

                                marketFeedBean.setScrip(feedData[0]);

                                // Each number is parsed in its own try. A bad or missing value
                                // leaves only that field at the new bean's initial value and the
                                // remaining fields still parse.
                                try {
                                    marketFeedBean.setBuyVolume(Long.parseLong(feedData[2]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setBuy(Double.parseDouble(feedData[3]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setSell(Double.parseDouble(feedData[4]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    // An empty or blank sell volume is skipped without logging,
                                    // unlike the other numeric fields.
                                    if (feedData[5].trim().length() > 0)
                                        marketFeedBean.setSellVolume(Long.parseLong(feedData[5]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                marketFeedBean.setState(feedData[6]);
                                marketFeedBean.setDirection(feedData[7]);

                                try {
                                    marketFeedBean.setChange(Double.parseDouble(feedData[8]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }
                                marketFeedBean.setLastTradeTime(feedData[9]);

                                try {
                                    marketFeedBean.setLastTradePrice(Double.parseDouble(feedData[10]));
                                    // The graph bean shares the parse with the feed bean. If the
                                    // first parse throws, neither bean gets this field.
                                    marketWatchBeanGraph.setLastTrdPrice(Double.parseDouble(feedData[10]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                marketFeedBean.setFlag(feedData[11]);

                                try {
                                    marketFeedBean.setAverage(Double.parseDouble(feedData[12]));
                                    marketWatchBeanGraph.setAverage(Double.parseDouble(feedData[12]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setHigh(Double.parseDouble(feedData[13]));
                                    marketWatchBeanGraph.setHigh(Double.parseDouble(feedData[13]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setLow(Double.parseDouble(feedData[14]));
                                    marketWatchBeanGraph.setLow(Double.parseDouble(feedData[14]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setTotalTrade(Long.parseLong(feedData[15]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setTotalTradeVolume(Long.parseLong(feedData[16]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setLastTradeVolume(Long.parseLong(feedData[17]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setClosePrice(Double.parseDouble(feedData[18]));
                                    marketWatchBeanGraph.setClosePrice(Double.parseDouble(feedData[18]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                try {
                                    marketFeedBean.setOpenPrice(Double.parseDouble(feedData[19]));
                                    marketWatchBeanGraph.setOpenPrice(Double.parseDouble(feedData[19]));
                                } catch (Exception e) {
                                    Utilities.handleException(e);
                                }

                                String key = marketFeedBean.getKey();
                                // Compares each value with the previous bean stored under the same
                                // key. For example an old buy of 10.5 and a new 10.6 gives
                                // isBuyGain HIGH, 10.4 gives LOW and 10.5 gives UNCHANGED. Nine
                                // flags are compared this way.
                                if (Logs.marketFeedBeanMap.get(key) != null) {
                                    MarketFeedBean mFeed = Logs.marketFeedBeanMap.get(key);
                                    if (mFeed.getBuy() < marketFeedBean.getBuy()) {
                                        marketFeedBean.isBuyGain = ChangeStatus.HIGH;
                                    } else {
                                        if (mFeed.getBuy() > marketFeedBean.getBuy()) {
                                            marketFeedBean.isBuyGain = ChangeStatus.LOW;
                                        } else if (mFeed.getBuy() == marketFeedBean.getBuy()) {
                                            marketFeedBean.isBuyGain = ChangeStatus.UNCHANGED;
                                        }
                                    }

                                    if (mFeed.getSell() < marketFeedBean.getSell()) {
                                        marketFeedBean.isSellGain = ChangeStatus.HIGH;
                                    } else if (mFeed.getSell() > marketFeedBean.getSell()) {
                                        marketFeedBean.isSellGain = ChangeStatus.LOW;
                                    } else if (mFeed.getSell() == marketFeedBean.getSell()) {
                                        marketFeedBean.isSellGain = ChangeStatus.UNCHANGED;
                                    }

                                    if (mFeed.getBuyVolume() < marketFeedBean.getBuyVolume()) {
                                        marketFeedBean.isBuyVolumeGain = ChangeStatus.HIGH;
                                    } else if (mFeed.getBuyVolume() > marketFeedBean.getBuyVolume()) {
                                        marketFeedBean.isBuyVolumeGain = ChangeStatus.LOW;
                                    } else if (mFeed.getBuyVolume() == marketFeedBean.getBuyVolume()) {
                                        marketFeedBean.isBuyVolumeGain = ChangeStatus.UNCHANGED;
                                    }

                                    if (mFeed.getSellVolume() < marketFeedBean.getSellVolume()) {
                                        marketFeedBean.isSellVolumeGain = ChangeStatus.HIGH;
                                    } else if (mFeed.getSellVolume() > marketFeedBean.getSellVolume()) {
                                        marketFeedBean.isSellVolumeGain = ChangeStatus.LOW;
                                    } else if (mFeed.getSellVolume() == marketFeedBean.getSellVolume()) {
                                        marketFeedBean.isSellVolumeGain = ChangeStatus.UNCHANGED;
                                    }

                                    if (mFeed.getLastTradePrice() < marketFeedBean.getLastTradePrice()) {
                                        marketFeedBean.isLastTradePriceGain = ChangeStatus.HIGH;
                                    } else if (mFeed.getLastTradePrice() > marketFeedBean.getLastTradePrice()) {
                                        marketFeedBean.isLastTradePriceGain = ChangeStatus.LOW;
                                    } else if (mFeed.getLastTradePrice() == marketFeedBean.getLastTradePrice()) {
                                        marketFeedBean.isLastTradePriceGain = ChangeStatus.UNCHANGED;
                                    }

                                    if (mFeed.getChange() < marketFeedBean.getChange()) {
                                        marketFeedBean.isChangeGain = ChangeStatus.HIGH;
                                    } else if (mFeed.getChange() > marketFeedBean.getChange()) {
                                        marketFeedBean.isChangeGain = ChangeStatus.LOW;
                                    } else if (mFeed.getChange() == marketFeedBean.getChange()) {
                                        marketFeedBean.isChangeGain = ChangeStatus.UNCHANGED;
                                    }

                                    if (mFeed.getLastTradeVolume() < marketFeedBean.getLastTradeVolume()) {
                                        marketFeedBean.isLastTradeVolumeGain = ChangeStatus.HIGH;
                                    } else if (mFeed.getLastTradeVolume() > marketFeedBean.getLastTradeVolume()) {
                                        marketFeedBean.isLastTradeVolumeGain = ChangeStatus.LOW;
                                    } else if (mFeed.getLastTradeVolume() == marketFeedBean.getLastTradeVolume()) {
                                        marketFeedBean.isLastTradeVolumeGain = ChangeStatus.UNCHANGED;
                                    }

                                    if (mFeed.getTotalTradeVolume() < marketFeedBean.getTotalTradeVolume()) {
                                        marketFeedBean.isTotalVolumeGain = ChangeStatus.HIGH;
                                    } else if (mFeed.getTotalTradeVolume() > marketFeedBean.getTotalTradeVolume()) {
                                        marketFeedBean.isTotalVolumeGain = ChangeStatus.LOW;
                                    } else if (mFeed.getTotalTradeVolume() == marketFeedBean.getTotalTradeVolume()) {
                                        marketFeedBean.isTotalVolumeGain = ChangeStatus.UNCHANGED;
                                    }

                                    if (mFeed.getTotalTrade() < marketFeedBean.getTotalTrade()) {
                                        marketFeedBean.isTotalTradeGain = ChangeStatus.HIGH;
                                    } else if (mFeed.getTotalTrade() > marketFeedBean.getTotalTrade()) {
                                        marketFeedBean.isTotalTradeGain = ChangeStatus.LOW;
                                    } else if (mFeed.getTotalTrade() == marketFeedBean.getTotalTrade()) {
                                        marketFeedBean.isTotalTradeGain = ChangeStatus.UNCHANGED;
                                    }
                                } else {
                                    // For the first record of a key, only the four buy/sell flags
                                    // are set to UNCHANGED. The other five flags keep the new
                                    // bean's initial values until a second record arrives.
                                    marketFeedBean.isBuyGain = ChangeStatus.UNCHANGED;
                                    marketFeedBean.isSellGain = ChangeStatus.UNCHANGED;
                                    marketFeedBean.isBuyVolumeGain = ChangeStatus.UNCHANGED;
                                    marketFeedBean.isSellVolumeGain = ChangeStatus.UNCHANGED;
                                }

                                {
                                    // The map always takes the new bean, so the next record is
                                    // compared with this one. The graph list is stored only the
                                    // first time a key appears, and later points are not appended
                                    // here.
                                    Logs.marketFeedBeanMap.put(key, marketFeedBean);
                                    watchGraphListTemp.add(marketWatchBeanGraph);
                                    if (!Logs.marketWatchGraphBeansMap.containsKey(key)) {
                                        Logs.marketWatchGraphBeansMap.put(key, watchGraphListTemp);
                                    }
                                }
                            }
                            // setFeed runs on the UI thread once per MKT-FEED piece, after all its
                            // records are stored.
                            runOnUiThread(this::setFeed);
                        }
                    }
                }
            }
        } else {
            // Views are written here directly, on the thread the reply handler runs on, without
            // runOnUiThread.
            ScripBean scripBean = Logs.allScripBean.get(Logs.scrip + ":" + Logs.market);
            mBinding.watch.txtUpperCap.setText(Logs.upperLock);
            mBinding.watch.txtLowerCap.setText(Logs.lowerLock);
            mBinding.watch.txtMarketCapitalisation.setText(Logs.MarketCap);
            if (scripBean != null) {
                mBinding.watch.txtSymbolName.setText(scripBean.getScripName());
            }
        }

        // After a reply is processed, polling continues at a fixed 1000 ms while the screen is
        // resumed, independent of AppConfig's minimum and maximum timers.
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
            marketFeedHandler.postDelayed(marketFeedRunnable, 1000);
    }


    /**
     * Redraws the screen from static state. The badge shows the size of Logs.msgbadgeList and
     * hides when it is empty. The current key is "Logs.scrip:Logs.market". With a cached
     * MarketFeedBean the prices, volumes and colours come from it. Without one, the symbol and
     * market from Logs are shown with dashes and zero texts. Any exception, such as substring on
     * an empty symbol, is handled at the end and the rest of the draw is skipped.
     */
    @SuppressLint("SetTextI18n")
    private void setFeed() {
        final int msgBadgeValue = Logs.msgbadgeList.size();
        try {
            Utilities.println("Updating Details Watch");
            mBinding.watch.txtMarketCapitalisation.setText(Logs.MarketCap);
            if (msgBadgeValue > 0) {
                mBinding.txtBadge.setVisibility(View.VISIBLE);
                mBinding.txtBadge.setText(String.valueOf(msgBadgeValue));
            } else {
                mBinding.txtBadge.setVisibility(View.INVISIBLE);
            }

            String key = Logs.scrip + ":" + Logs.market;
            MarketFeedBean marketFeedBean = Logs.marketFeedBeanMap.get(key);
            ScripBean scripBean = Logs.allScripBean.get(key);


            if (marketFeedBean != null) {
                if (scripBean != null) {
                    mBinding.watch.txtSectorName.setText(scripBean.getSectorName());
                    mBinding.watch.nameIcon.setText((Logs.scrip).substring(0, 1));
                }

                // The change as a percent of the price before the change: change / (last - change)
                // * 100. For example a last price of 110 with change 10 gives 10 / 100 * 100 = 10.
                // This is double arithmetic, so a last price equal to the change gives an infinite
                // result instead of throwing.
                Double changePercent = (marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() - marketFeedBean.getChange())) * 100;
                mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));
                mBinding.txtSymbol.setText(marketFeedBean.getScrip());
                mBinding.watch.txtMarketCapitalisation.setText(Logs.MarketCap);
                mBinding.txtMarket.setText(marketFeedBean.getMarket());
                mBinding.watch.txtLstTrdPrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()));
                mBinding.lstPrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()));
                mBinding.watch.txtTotalTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                mBinding.watch.txtLastTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getLastTradeVolume()));
                mBinding.watch.txtAvg.setText(Logs.priceFormat.format(marketFeedBean.getAverage()));
                mBinding.txtSell.setText(Logs.priceFormat.format(marketFeedBean.getSell()));
                mBinding.txtBuy.setText(Logs.priceFormat.format(marketFeedBean.getBuy()));
                mBinding.txtBuyVolume.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));
                mBinding.txtSellVolume.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));
                mBinding.watch.txtHigh.setText(Logs.priceFormat.format(marketFeedBean.getHigh()));
                mBinding.watch.txtLow.setText(Logs.priceFormat.format(marketFeedBean.getLow()));
                // Contracts carry an empty scrip name
                if (!marketFeedBean.getScripName().isEmpty()) {
                    mBinding.watch.nameIcon.setText((marketFeedBean.getScripName()).substring(0, 1));
                }

                mBinding.watch.txtLastTrdTime.setText(marketFeedBean.getLastTradeTime());
                mBinding.watch.txtUpperCap.setText(Logs.upperLock);
                mBinding.watch.txtLowerCap.setText(Logs.lowerLock);

                // A name containing "[" shows only the text before it. The icon changes to a red
                // "D" on the defaulter background. For example "Alpha Ltd [X]" shows "Alpha Ltd ".
                if (marketFeedBean.getScripName().contains("[")) {
                    String[] nameParts = marketFeedBean.getScripName().split("\\[");
                    mBinding.watch.txtSymbolName.setText(nameParts[0]);
                    mBinding.watch.nameIcon.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.defaulter_selected));
                    mBinding.watch.nameIcon.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                    mBinding.watch.nameIcon.setText("D");
                } else {
                    mBinding.watch.txtSymbolName.setText(marketFeedBean.getScripName());
                }

                // The sign is taken from the formatted percent text containing "-", not from the
                // raw number. A zero change skips the percent and shows the zero-percent text on
                // the no-change background with white price text.
                if (marketFeedBean.getChange() != 0) {
                    if (Logs.priceFormat.format(changePercent).contains("-")) {
                        mBinding.watch.txtLstTrdPrice.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_negativecell));
                        mBinding.lstPrice.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                        mBinding.watch.txtChange.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                        mBinding.change.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                    } else {
                        mBinding.watch.txtLstTrdPrice.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_positivecell));
                        mBinding.lstPrice.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                        mBinding.watch.txtChange.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                        mBinding.change.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                    }
                    // Joins the raw double change with the formatted percent. A change of 10.0
                    // gives text starting "10.0 (", then the formatted percent and "%)".
                    String text = marketFeedBean.getChange() + " (" + Logs.priceFormat.format(changePercent) + "%" + ")";
                    mBinding.watch.txtChange.setText(text);
                    mBinding.change.setText(text);
                } else {
                    mBinding.watch.txtLstTrdPrice.setBackgroundResource(R.drawable.bg_no_change_mw);
                    mBinding.watch.txtLstTrdPrice.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    mBinding.watch.txtChange.setText(R.string.zero_percent);
                    mBinding.change.setText(R.string.zero_percent);
                }

                // Buy uses green on bg_high for HIGH, red on bg_low for LOW, and light blue on
                // bg_no_change for anything else, including a flag that is not set.
                if (marketFeedBean.isBuyGain.equals(ChangeStatus.HIGH)) {
                    mBinding.txtBuy.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_high));
                    mBinding.txtBuy.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                } else if (marketFeedBean.isBuyGain.equals(ChangeStatus.LOW)) {
                    mBinding.txtBuy.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_low));
                    mBinding.txtBuy.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                } else {
                    mBinding.txtBuy.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_no_change));
                    mBinding.txtBuy.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_blue));
                }

                // Contract symbols are reformatted with getPriceFormat_pmex, replacing the
                // priceFormat text set earlier. The same applies to sell, low and high below.
                if (Logs.allContract.contains(marketFeedBean.getScrip())) {
                    mBinding.txtBuy.setText(Logs.getPriceFormat_pmex().format(marketFeedBean.getBuy()));
                } else {
                    mBinding.txtBuy.setText(Logs.priceFormat.format(marketFeedBean.getBuy()));
                }

                // Only the final branch sets the sell text colour. HIGH and LOW change the
                // background alone, so the text keeps whatever colour it had before.
                if (marketFeedBean.isSellGain.equals(ChangeStatus.HIGH)) {
                    mBinding.txtSell.setBackgroundResource(0);
                    mBinding.txtSell.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_high));

                } else if (marketFeedBean.isSellGain.equals(ChangeStatus.LOW)) {
                    mBinding.txtSell.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_low));
                } else {
                    mBinding.txtSell.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.indigo));
                    mBinding.txtSell.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_no_change));
                }

                if (Logs.allContract.contains(marketFeedBean.getScrip())) {
                    mBinding.txtSell.setText(Logs.getPriceFormat_pmex().format(marketFeedBean.getSell()));
                } else {
                    mBinding.txtSell.setText(Logs.priceFormat.format(marketFeedBean.getSell()));
                }

                // HIGH and LOW both use orange for buy volume, so the colour shows that the volume
                // changed but not in which direction. The unchanged colour is light blue.
                if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.HIGH)) {
                    mBinding.txtBuyVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.txtBuyVolume.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));

                } else if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.LOW)) {
                    mBinding.txtBuyVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.txtBuyVolume.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));

                } else {
                    mBinding.txtBuyVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_blue));
                    mBinding.txtBuyVolume.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));

                }

                if (marketFeedBean.isSellVolumeGain.equals(ChangeStatus.HIGH)) {
                    mBinding.txtSellVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.txtSellVolume.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));

                } else if (marketFeedBean.isSellVolumeGain.equals(ChangeStatus.LOW)) {
                    mBinding.txtSellVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.txtSellVolume.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));

                } else {
                    mBinding.txtSellVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.indigo));
                    mBinding.txtSellVolume.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));
                }


                // The same pattern for last trade volume, total volume and total trades: orange
                // for any change, volume_color otherwise.
                if (marketFeedBean.isLastTradeVolumeGain.equals(ChangeStatus.HIGH)) {
                    mBinding.watch.txtLastTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.watch.txtLastTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getLastTradeVolume()));
                } else if (marketFeedBean.isLastTradeVolumeGain.equals(ChangeStatus.LOW)) {
                    mBinding.watch.txtLastTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.watch.txtLastTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getLastTradeVolume()));
                } else {
                    mBinding.watch.txtLastTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.volume_color));
                    mBinding.watch.txtLastTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getLastTradeVolume()));
                }

                if (marketFeedBean.isTotalVolumeGain.equals(ChangeStatus.HIGH)) {
                    mBinding.watch.txtTotalTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.watch.txtTotalTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                } else if (marketFeedBean.isTotalVolumeGain.equals(ChangeStatus.LOW)) {
                    mBinding.watch.txtTotalTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.watch.txtTotalTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                } else {
                    mBinding.watch.txtTotalTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.volume_color));
                    mBinding.watch.txtTotalTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                }

                if (marketFeedBean.isTotalTradeGain.equals(ChangeStatus.HIGH)) {
                    mBinding.watch.txtTotalTrd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));

                } else if (marketFeedBean.isTotalTradeGain.equals(ChangeStatus.LOW)) {
                    mBinding.watch.txtTotalTrd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                    mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));

                } else if (marketFeedBean.isTotalTradeGain.equals(ChangeStatus.UNCHANGED)) {
                    mBinding.watch.txtTotalTrd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.volume_color));
                    mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));
                } else {
                    mBinding.watch.txtTotalTrd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.volume_color));
                    mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));
                }


                if (Logs.allContract.contains(marketFeedBean.getScrip())) {
                    mBinding.watch.txtLow.setText(Logs.getPriceFormat_pmex().format(marketFeedBean.getLow()));
                } else {
                    mBinding.watch.txtLow.setText(Logs.priceFormat.format(marketFeedBean.getLow()));
                }

                if (Logs.allContract.contains(marketFeedBean.getScrip())) {
                    mBinding.watch.txtHigh.setText(Logs.getPriceFormat_pmex().format(marketFeedBean.getHigh()));
                } else {
                    mBinding.watch.txtHigh.setText(Logs.priceFormat.format(marketFeedBean.getHigh()));
                }
            } else {
                // No cached feed for the key: the symbol and market come from Logs, and the icon
                // letter is the first character before any ":" in Logs.scrip.
                mBinding.txtSymbol.setText(Logs.scrip);
                mBinding.txtMarket.setText(Logs.market);
                mBinding.watch.nameIcon.setText(Logs.scrip.split(":", -1)[0].substring(0, 1));
                if (scripBean != null) {
                    // A name with "[" gets the trimmed name and the "D" icon but leaves the sector
                    // text unchanged. Only names without "[" set the sector.
                    if (scripBean.getScripName().contains("[")) {
                        String[] nameParts = scripBean.getScripName().split("\\[");
                        mBinding.watch.txtSymbolName.setText(nameParts[0]);
                        mBinding.watch.nameIcon.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.defaulter_selected));
                        mBinding.watch.nameIcon.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                        mBinding.watch.nameIcon.setText("D");
                    } else {
                        mBinding.watch.txtSectorName.setText(scripBean.getSectorName());
                        mBinding.watch.txtSymbolName.setText(scripBean.getScripName());
                    }
                }
                mBinding.watch.txtLstTrdPrice.setText(R.string.zero_amount);
                mBinding.watch.txtUpperCap.setText(Logs.upperLock);
                mBinding.watch.txtLowerCap.setText(Logs.lowerLock);
                mBinding.lstPrice.setText(R.string.zero_amount);
                mBinding.change.setText(R.string.zero_percent);
                mBinding.txtBuy.setText("--");
                mBinding.txtBuyVolume.setText("--");
                mBinding.txtSell.setText("--");
                mBinding.txtSellVolume.setText("--");
                mBinding.watch.txtMarketCapitalisation.setText(Logs.MarketCap);
                mBinding.watch.txtLstTrdPrice.setBackgroundResource(R.drawable.bg_no_change_mw);
                mBinding.watch.txtChange.setText(R.string.zero_percent);
                mBinding.watch.txtChange.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.no_change_color_new));
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * A Runnable form of the cached-feed draw for the current key. When no scrip bean exists,
     * sector and name are cleared to null. With a feed bean the views are drawn much as setFeed
     * does. Without one, dashes and the current locks are shown.
     */
    private class UpdateSingleFeed implements Runnable {

        @Override
        public void run() {
            try {
                Utilities.println("Updating Details Watch");
                mBinding.watch.txtMarketCapitalisation.setText(Logs.MarketCap);

                String key = Logs.scrip + ":" + Logs.market;
                MarketFeedBean marketFeedBean = Logs.marketFeedBeanMap.get(key);
                ScripBean scripBean = Logs.allScripBean.get(key);

                // The sector and name are written before the feed check, so a symbol missing from
                // allScripBean shows them empty even when a feed bean exists.
                mBinding.watch.txtSectorName.setText(scripBean != null ? scripBean.getSectorName() : null);
                mBinding.watch.txtSymbolName.setText(scripBean != null ? scripBean.getScripName() : null);

                if (marketFeedBean != null) {
                    Double changePercent = (marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() - marketFeedBean.getChange())) * 100;

                    mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));
                    mBinding.txtSymbol.setText(marketFeedBean.getScrip());
                    mBinding.watch.txtSymbolName.setText(marketFeedBean.getScripName());
                    mBinding.txtMarket.setText(marketFeedBean.getMarket());
                    mBinding.watch.txtLstTrdPrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()));
                    mBinding.lstPrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()));

                    mBinding.watch.txtTotalTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                    mBinding.watch.txtLastTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getLastTradeVolume()));
                    mBinding.watch.txtAvg.setText(Logs.priceFormat.format(marketFeedBean.getAverage()));
                    mBinding.txtSell.setText(Logs.priceFormat.format(marketFeedBean.getSell()));
                    mBinding.txtBuy.setText(Logs.priceFormat.format(marketFeedBean.getBuy()));
                    mBinding.txtBuyVolume.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));
                    mBinding.txtSellVolume.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));
                    mBinding.watch.txtHigh.setText(Logs.priceFormat.format(marketFeedBean.getHigh()));
                    mBinding.watch.txtLow.setText(Logs.priceFormat.format(marketFeedBean.getLow()));
                    // Contracts carry an empty scrip name
                    if (!marketFeedBean.getScripName().isEmpty()) {
                        mBinding.watch.nameIcon.setText((marketFeedBean.getScripName()).substring(0, 1));
                    }
                    mBinding.watch.txtLastTrdTime.setText(marketFeedBean.getLastTradeTime());
                    mBinding.watch.txtUpperCap.setText(Logs.upperLock);
                    mBinding.watch.txtLowerCap.setText(Logs.lowerLock);

                    if (marketFeedBean.getChange() != 0) {
                        if (Logs.priceFormat.format(changePercent).contains("-")) {
                            mBinding.watch.txtLstTrdPrice.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_negativecell));
                            mBinding.lstPrice.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                            mBinding.watch.txtChange.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                            mBinding.change.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                        } else {
                            mBinding.watch.txtLstTrdPrice.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_positivecell));
                            mBinding.lstPrice.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                            mBinding.watch.txtChange.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                            mBinding.change.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                        }
                        String text = marketFeedBean.getChange() + " (" + Logs.priceFormat.format(changePercent) + "%" + ")";
                        mBinding.watch.txtChange.setText(text);
                        mBinding.change.setText(text);
                    } else {
                        mBinding.watch.txtLstTrdPrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()));
                        mBinding.watch.txtLstTrdPrice.setBackgroundResource(R.drawable.bg_no_change_mw);
                        mBinding.watch.txtLstTrdPrice.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        mBinding.watch.txtChange.setText(R.string.zero_percent);
                        mBinding.change.setText(R.string.zero_percent);
                    }

                    if (marketFeedBean.isBuyGain.equals(ChangeStatus.HIGH)) {
                        mBinding.txtBuy.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_high));
                        mBinding.txtBuy.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                    } else if (marketFeedBean.isBuyGain.equals(ChangeStatus.LOW)) {
                        mBinding.txtBuy.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_low));
                        mBinding.txtBuy.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                    } else {
                        mBinding.txtBuy.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_no_change));
                        mBinding.txtBuy.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_blue));
                    }

                    if (Logs.allContract.contains(marketFeedBean.getScrip())) {
                        mBinding.txtBuy.setText(Logs.getPriceFormat_pmex().format(marketFeedBean.getBuy()));
                    } else {
                        mBinding.txtBuy.setText(Logs.priceFormat.format(marketFeedBean.getBuy()));
                    }

                    if (marketFeedBean.isSellGain.equals(ChangeStatus.HIGH)) {
                        // The bg_high background set here is cleared by setBackgroundResource(0)
                        // on the next line, so a rising sell price ends with no background.
                        mBinding.txtSell.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_high));
                        mBinding.txtSell.setBackgroundResource(0);

                    } else if (marketFeedBean.isSellGain.equals(ChangeStatus.LOW)) {
                        mBinding.txtSell.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_low));
                    } else {
                        mBinding.txtSell.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.indigo));
                        mBinding.txtSell.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_no_change));
                    }

                    if (Logs.allContract.contains(marketFeedBean.getScrip())) {
                        mBinding.txtSell.setText(Logs.getPriceFormat_pmex().format(marketFeedBean.getSell()));
                    } else {
                        mBinding.txtSell.setText(Logs.priceFormat.format(marketFeedBean.getSell()));
                    }

                    if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.HIGH)) {
                        mBinding.txtBuyVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.txtBuyVolume.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));

                    } else if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.LOW)) {
                        mBinding.txtBuyVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.txtBuyVolume.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));

                    } else {
                        mBinding.txtBuyVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_blue));
                        mBinding.txtBuyVolume.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));
                    }

                    if (marketFeedBean.isSellVolumeGain.equals(ChangeStatus.HIGH)) {
                        mBinding.txtSellVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.txtSellVolume.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));

                    } else if (marketFeedBean.isSellVolumeGain.equals(ChangeStatus.LOW)) {
                        mBinding.txtSellVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.txtSellVolume.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));

                    } else {
                        mBinding.txtSellVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.indigo));
                        mBinding.txtSellVolume.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));
                    }


                    if (marketFeedBean.isLastTradeVolumeGain.equals(ChangeStatus.HIGH)) {
                        mBinding.watch.txtLastTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.watch.txtLastTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getLastTradeVolume()));
                    } else if (marketFeedBean.isLastTradeVolumeGain.equals(ChangeStatus.LOW)) {
                        mBinding.watch.txtLastTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.watch.txtLastTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getLastTradeVolume()));
                    } else {
                        mBinding.watch.txtLastTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.volume_color));
                        mBinding.watch.txtLastTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getLastTradeVolume()));
                    }

                    if (marketFeedBean.isTotalVolumeGain.equals(ChangeStatus.HIGH)) {
                        mBinding.watch.txtTotalTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.watch.txtTotalTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                    } else if (marketFeedBean.isTotalVolumeGain.equals(ChangeStatus.LOW)) {
                        mBinding.watch.txtTotalTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.watch.txtTotalTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                    } else {
                        mBinding.watch.txtTotalTrdVolume.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.volume_color));
                        mBinding.watch.txtTotalTrdVolume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                    }

                    if (marketFeedBean.isTotalTradeGain.equals(ChangeStatus.HIGH)) {
                        mBinding.watch.txtTotalTrd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));

                    } else if (marketFeedBean.isTotalTradeGain.equals(ChangeStatus.LOW)) {
                        mBinding.watch.txtTotalTrd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
                        mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));

                    } else {
                        mBinding.watch.txtTotalTrd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.volume_color));
                        mBinding.watch.txtTotalTrd.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTrade()));
                    }


                    if (Logs.allContract.contains(marketFeedBean.getScrip())) {
                        mBinding.watch.txtLow.setText(Logs.getPriceFormat_pmex().format(marketFeedBean.getLow()));
                    } else {
                        mBinding.watch.txtLow.setText(Logs.priceFormat.format(marketFeedBean.getLow()));
                    }

                    if (Logs.allContract.contains(marketFeedBean.getScrip())) {
                        mBinding.watch.txtHigh.setText(Logs.getPriceFormat_pmex().format(marketFeedBean.getHigh()));
                    } else {
                        mBinding.watch.txtHigh.setText(Logs.priceFormat.format(marketFeedBean.getHigh()));
                    }
                } else {
                    // This fallback shows "--" for the last price and bid/ask but leaves the
                    // change and market cap views untouched.
                    mBinding.watch.txtLstTrdPrice.setBackgroundResource(R.drawable.bg_no_change_mw);
                    mBinding.watch.nameIcon.setText((Logs.scrip).substring(0, 1));
                    mBinding.txtMarket.setText(Logs.market);
                    mBinding.txtSymbol.setText(Logs.scrip);
                    mBinding.watch.txtLstTrdPrice.setText("--");
                    mBinding.watch.txtUpperCap.setText(Logs.upperLock);
                    mBinding.watch.txtLowerCap.setText(Logs.lowerLock);
                    mBinding.txtBuy.setText("--");
                    mBinding.txtBuyVolume.setText("--");
                    mBinding.txtSell.setText("--");
                    mBinding.txtBuy.setText("--");
                }
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
    }

    /**
     * Sends a Subscribe request for the current symbol's MKT feed. The Action is
     * "MKT-FEED|symbol:market"; for "ABC" in "REG", URLEncoder sends "MKT-FEED%7CABC%3AREG". The
     * reply only updates marketStatus through SubscribeCallResultProcess. Exceptions, a null
     * FeedSessionID among them, are handled and nothing is sent.
     */
    public void subscribeCall() {
        try {

            HttpCall httpCall = new HttpCall(getApplicationContext(), new SubscribeCallResultProcess());
            Date date = Calendar.getInstance().getTime();
            String action = URLEncoder.encode("MKT-FEED|" + Logs.scrip + ":" + Logs.market, "UTF-8");
            String abc = URLEncoder.encode(date.toString(), "UTF-8");
            String sessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String fromActivity = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");
            httpCall.execute(AppConfig.serverURL + "MyFeedServlet?FromActivity=" + fromActivity + "&SESSION_ID=" + sessionID + "&userid=" + URLEncoder.encode(String.valueOf(Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(UserCode), "UTF-8") + "&Type=Subscribe" + "&Action=" + action + "&abc=" + abc);
            Utilities.println("Subscribe Call : Home Activity: ");

        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * The MBO subscription sends the pair with a trailing ";", as "MBO-FEED|ABC:REG;". The
     * HttpCall is built before the try, so an exception from its constructor reaches the caller.
     * The reply handler retries on errors and posts the poll on success.
     */
    public void subscribeCallForMBO() {
        HttpCall httpCall = new HttpCall(getApplicationContext(), new SubscribeResultProcessForMBO());
        try {
            Date date = Calendar.getInstance().getTime();
            String scrip = Logs.scrip + ":" + Logs.market + ";";
            String action = URLEncoder.encode("MBO-FEED" + "|" + scrip, "UTF-8");
            String abc = URLEncoder.encode(date.toString(), "UTF-8");
            String sessionID = URLEncoder.encode(FeedSessionID, "UTF-8");
            String fromActivity = URLEncoder.encode("MboActivitySubscribe", "UTF-8");
            httpCall.execute(AppConfig.serverURL + "MyFeedServlet?FromActivity=" + fromActivity + "&SESSION_ID=" + sessionID + "&userid=" + URLEncoder.encode(String.valueOf(Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(UserCode), "UTF-8") + "&Type=Subscribe" + "&Action=" + action + "&abc=" + abc);
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * Same as the MBO call with "MBP-FEED" in the Action and the MBP reply handler. Its success
     * path posts the poll after the maximum timer instead of the minimum.
     */
    public void subscribeCallForMBP() {
        HttpCall httpCall = new HttpCall(getApplicationContext(), new SubscribeResultProcessForMBP());
        try {
            Date date = Calendar.getInstance().getTime();
            String scrip = Logs.scrip + ":" + Logs.market + ";";
            String action = URLEncoder.encode("MBP-FEED" + "|" + scrip, "UTF-8");
            String abc = URLEncoder.encode(date.toString(), "UTF-8");
            String sessionID = URLEncoder.encode(FeedSessionID, "UTF-8");
            String fromActivity = URLEncoder.encode("MboActivitySubscribe", "UTF-8");
            httpCall.execute(AppConfig.serverURL + "MyFeedServlet?FromActivity=" + fromActivity + "&SESSION_ID=" + sessionID + "&userid=" + URLEncoder.encode(String.valueOf(Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(UserCode), "UTF-8") + "&Type=Subscribe" + "&Action=" + action + "&abc=" + abc);
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * Resolves the theme's colorOnPrimary attribute, following references, and loads the colour
     * through its resource id. This needs the attribute to point to a colour resource, because a
     * raw colour value leaves resourceId at 0 and ContextCompat.getColor would then fail.
     */
    int fetchColorOnPrimary() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(com.google.android.material.R.attr.colorOnPrimary, typedValue, true);
        return ContextCompat.getColor(getApplicationContext(), typedValue.resourceId);
    }
}
