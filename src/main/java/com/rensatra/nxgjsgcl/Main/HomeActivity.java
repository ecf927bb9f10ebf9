/*
 * Runs the main trading screen: a drawer and a bottom bar drive a NavController, and a top bar
 * shows market status, market volume and a notification badge. When Logs.Username is empty at
 * creation, credentials come back from SessionManager and a chain of Retrofit callbacks runs:
 * settings, accounts, scrips, then futures contracts and Shariah symbols as the PMEX setting and
 * the contract cache allow, then stored or top-volume scrips, after which the activity restarts
 * itself. While it is in front, two Handler loops poll the feed and index servlets through
 * HttpCall, and a Timer turns queued messages into snackbars. Results land in static Logs
 * collections and in the view model's LiveData.
 */
package com.rensatra.nxgjsgcl.Main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.rensatra.nxgjsgcl.Analytics.AnalyticsActivity;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ChangeStatus;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.Beans.MarketWatchGraphBean;
import com.rensatra.nxgjsgcl.Beans.MessageBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.CashWithdrawal.CashWithdrawalRequestActivity;
import com.rensatra.nxgjsgcl.CashWithdrawal.CashWithdrawalStatementActivity;
import com.rensatra.nxgjsgcl.Components.SmoothActionBarDrawerToggle;
import com.rensatra.nxgjsgcl.ContactUs.ContactusActivity;
import com.rensatra.nxgjsgcl.Indices.IndicesActivity;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.DialogListener;
import com.rensatra.nxgjsgcl.Interface.Logout;
import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.Interface.ReloginResult;
import com.rensatra.nxgjsgcl.LogOut.LogoutActivity;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.Notifications.NotificationActivity;
import com.rensatra.nxgjsgcl.Order.ScripChangeFragment;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SearchSymbol.SearchSymbolActivity;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Settings.SettingsActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.MessageRecieveEvent;
import com.rensatra.nxgjsgcl.Utills.MessageRecieveListner;
import com.rensatra.nxgjsgcl.Utills.PingPongRunnable;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.Watches.MarketWatchViewModel;
import com.rensatra.nxgjsgcl.databinding.ActivityHomeBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.BaseApi;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.facebook.login.LoginManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.net.URLEncoder;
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
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity passes itself to PingPongRunnable as both owner and callback target, and as a
 * MessageRecieveListner it answers every message event by sending the current subscription list to
 * the feed servlet again.
 */
@SuppressLint("LogConditional")
public class HomeActivity extends AppCompatActivity implements Logout, NoticeDialogListener, DialogListener, ReloginResult,MessageRecieveListner{
    /**
     * Holds the last value read by fetchPrimaryColor. It is a colour resource id, not a colour
     * int, so callers resolve it through ContextCompat.getColor.
     */
    int themeDefaultColor;

    /**
     * Created in onCreate, or lazily in onRestoreInstanceState; it supplies the stored login
     * details and is cleared after a successful server logout.
     */
    SessionManager sessionManager;

    /**
     * Activity-scoped view model; marketFeedProcess posts the whole shared marketFeedBeanMap into
     * its LiveData after each feed parse.
     */
    MarketWatchViewModel viewModel;

    /**
     * Stays null if the nav host fragment is not found, yet replaceFragment and the bottom-bar
     * listener dereference it.
     */
    private NavController navController;
    public ActivityHomeBinding binding;
    /**
     * Besides opening and closing animation, it lets drawer actions be deferred with runWhenIdle
     * until the drawer has finished closing, so a new screen does not start mid-animation.
     */
    private SmoothActionBarDrawerToggle mDrawerToggle;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the indices runnable and its requests start on the UI thread.
     */
    private final Handler indicesHandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks(indicesRunnable) can cancel a pending post
     * before a new one is added and two parallel poll loops are not created by repeated lifecycle
     * calls.
     */
    IndicesRunnable indicesRunnable = new IndicesRunnable();
    /**
     * Handed to PingPongRunnable together with the first delayed post in onCreate; nothing else in
     * this class posts to it.
     */
    private final Handler pingPongHandler = new Handler();
    /**
     * Same single-instance rule as indicesRunnable: every reschedule first removes the pending
     * copy by identity.
     */
    MarketFeedRunnable marketFeedRunnable = new MarketFeedRunnable();
    private final Handler marketFeedHandler = new Handler();

    /**
     * A java.util.Timer runs its tasks on its own background thread and cannot be reused after
     * cancel, which is why each resume cancels the old one and builds a new Timer.
     */
    private Timer timerMessageDisplay = new Timer();
    /**
     * Guarded by the activity's monitor: both the fire and add methods are synchronized on this
     * instance.
     */
    private final List<MessageRecieveListner> _listeners = new ArrayList<>();
    /**
     * Only set by initProgressDialog just before a self-restart; onCreate and onDestroy dismiss it
     * if present.
     */
    private Dialog progressDialog;
    /**
     * Delivers one MessageRecieveEvent to each registered listener in registration order,
     * synchronously on the caller's thread. Because it holds the same lock as addListener, the
     * list cannot change during the loop.
     */
    private synchronized void _fireMessageEvent(String message) {
        MessageRecieveEvent objectevent = new MessageRecieveEvent(this, message);
        for (MessageRecieveListner hl : _listeners) {
            hl.MessageRecieved(objectevent);
        }
    }
    /**
     * Duplicates are not checked, so a listener added twice receives every event twice.
     */
    public synchronized void addListener(MessageRecieveListner msgrecievelistner){
        _listeners.add(msgrecievelistner);
    }

    /**
     * Shows a blocking progress dialog, then launches a fresh HomeActivity in a cleared task and
     * finishes this one, so the whole screen is rebuilt with the theme for the new day/night mode.
     * The dialog belongs to this instance and is dismissed in its onDestroy.
     */
    private void sendtoMainActivity(){
        initProgressDialog();
        Intent intent=new Intent(this,HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    String liveNightmode;
    /**
     * Records the night mode the activity was created under in liveNightmode;
     * onConfigurationChanged compares the new mode against it to decide whether a restart is
     * needed.
     */
    private void modeCheck(){
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                liveNightmode = "dark";
                // Dark mode: the navigation bar is painted black to match the dark theme.
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                liveNightmode = "light";
                // The first call replaces all system UI flags with the light navigation bar flag;
                // the second reads the flags back and ORs in the light status bar flag, so both
                // stay set. Setting the status flag alone would drop the navigation flag.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
        }
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself;
     * otherwise it is recreated. Turning dark restarts only when AppConfig.nightMode is "auto" and
     * the screen was built light; turning light restarts whenever the screen was built dark, with
     * no nightMode check. Example: built dark, system switches to light, liveNightmode is "dark",
     * so sendtoMainActivity runs.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
        {
            case Configuration.UI_MODE_NIGHT_YES:
                {
                    if (Objects.equals(AppConfig.nightMode, "auto")){
                        if (Objects.equals(liveNightmode, "light")){
                            sendtoMainActivity();
                        }
                    }
                    System.out.println("testhome::"+getParent());
                }
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                {
                   if (Objects.equals(liveNightmode, "dark")) {
                       sendtoMainActivity();
                   }
                    System.out.println("testhome::nightoff");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity
        // that owns it.
        dismissProgressDialog();
        super.onDestroy();


    }

    /**
     * Reads attribute 0 of the exposureTextColor styleable from the exposureTextcolor style and
     * returns its resource id, falling back to Color.BLACK when unset. It is used as the default
     * snackbar background. recycle releases the TypedArray, which must not be touched afterwards.
     */
    private int fetchPrimaryColor() {
        TypedArray typedArray = getApplicationContext().obtainStyledAttributes(R.style.exposureTextcolor,R.styleable.exposureTextColor );
        themeDefaultColor = typedArray.getResourceId(0, Color.BLACK);
        typedArray.recycle();
        return themeDefaultColor;
    }


    /**
     * Builds a snackbar on the given view and picks its colours by substring tests in a fixed
     * order where the first match wins. Tests are case sensitive, so "cannot sell" is not caught
     * by the "Sell" test. Example: "Buy order Rejected" matches "Rejected" before "Buy" and gets
     * the red background; "Sell order sent" matches "Sell" first, not the later "sent" test.
     */
    public void showSnackBar(View view, String msg, int length) {
        Snackbar snackbar = Snackbar.make(view, msg, length);
        View snackBarView = snackbar.getView();
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX; using SP here
        // would scale the value a second time.
        TextView tv= snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        TextView tvv= snackBarView.findViewById(com.google.android.material.R.id.snackbar_action);
        tvv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));

        // The snackbar text was already set from the untrimmed message in make, so this rewrite
        // only steers which colour branch below matches. Example: "[E1]: Invalid Pin: retry"
        // splits on ':' to " Invalid Pin", which becomes "Invalid PIN". A message whose only colon
        // is at its end has no second part, so the index throws; the display timer's catch absorbs
        // it.
        if(msg.contains("]") && msg.contains(":")){
            msg = msg.split(":")[1];
            if(msg.contains("Invalid Pin")){
            msg="Invalid PIN";
            }
        }
        if (msg.contains("Bought")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.buy));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if (msg.contains("Sold")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.sell));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if (msg.contains("Sell")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(),fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sell));
        }else if (msg.contains("Rejected")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if (msg.contains("Buy")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(),fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.buy));
        }else if (msg.contains("cannot sell")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(),fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }else if (msg.contains("Cancelled")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(),fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_dark));
        }else if (msg.contains("Trade")||msg.contains("sent")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(),fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_dark));
        }else if (msg.contains("Insufficient Exposure")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else {
            // No keyword matched: the background falls back to the theme colour resource from
            // fetchPrimaryColor, and text colours keep the snackbar defaults.
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(),fetchPrimaryColor()));

        }
        // The "Ok" action is the way to close a LENGTH_INDEFINITE snackbar from the display timer;
        // five text lines let long order or error messages wrap instead of being cut.
        snackbar.setAction("Ok", view1 -> {
            snackbar.dismiss();
        }).setTextMaxLines(5).show();
    }

    /**
     * The event content is ignored: any message event simply resends the current subscription
     * list, which in turn restarts the feed poll through subscribeProcess.
     */
    @Override
    public void MessageRecieved(MessageRecieveEvent objectevent) {
        subscribeCall(Logs.userSubscribeList);

    }

    //It closes the timer which is used for the display of the message on the snack bar.
    private void closeMessageDisplayTimer() {
        // cancel stops future runs, purge drops the cancelled tasks from the queue, and nulling
        // the field makes a second call a no-op, so the close can run from several lifecycle
        // callbacks in a row.
        try {
            Utilities.println("closeMessageDisplayTimer");
            if (timerMessageDisplay != null) {
                timerMessageDisplay.cancel();
                timerMessageDisplay.purge();
                timerMessageDisplay = null;
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    //It is used to call all the timer closing function.
    private void closeAllTimer() {

        // Only the message timer lives here; the feed and indices Handler loops are cancelled
        // separately in onPause and onStop.
        Utilities.println("Home Activity -> closeAllTimer()");
        closeMessageDisplayTimer();
    }


    /**
     * FragmentActivity calls this once fragments have resumed, after onResume, so the same restart
     * work runs twice per resume. The remove-before-post pairs clear the earlier pending post
     * first. The first indices poll waits indicesMinimumTimer; later ones wait indicesMaximumTimer
     * from indicesProcess.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        Logs.isFinished = false;
        indicesHandler.removeCallbacks(indicesRunnable);
        indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMinimumTimer);
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMinimumTimer);
        closeAllTimer();
        timerMessageDisplay = new Timer();
        // Delay 0 runs the first message check at once; later checks run every
        // messageDisplayMinimumTimer ms on the Timer's thread.
        timerMessageDisplay.scheduleAtFixedRate(new MessageDisplayTimer(), 0, AppConfig.messageDisplayMinimumTimer);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logs.isFinished = false;
        subscribeCall(Logs.userSubscribeList);
        indicesHandler.removeCallbacks(indicesRunnable);
        indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMinimumTimer);
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMinimumTimer);
        closeAllTimer();
        timerMessageDisplay = new Timer();
        timerMessageDisplay.scheduleAtFixedRate(new MessageDisplayTimer(), 0, AppConfig.messageDisplayMinimumTimer);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before the layout is inflated, or the views would be built
        // with the previous theme's attributes. Real and virtual trading use different theme
        // settings.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needs the window created by setContentView, and must run before any night-mode change
        // can reach onConfigurationChanged.
        modeCheck();
        // Fills the top bar from whatever Logs already holds, so a restarted screen shows the last
        // known status and volume before the first indices reply.
        UpdateIndex();
        viewModel = new ViewModelProvider(this).get(MarketWatchViewModel.class);


        setUpPingPongMsgBox();
        Logs.mActivity = this;
        sessionManager = new SessionManager(getApplicationContext());
        // An empty username means the static login state is missing, so it is reread from the
        // stored session and the settings chain is started. After the chain restarts the activity,
        // the username is set, so the chain is not started again and the restart does not loop.
        if (Logs.Username.isEmpty()) {
            HashMap<String, String> session = sessionManager.getLoginSessionDetails();
            AppConfig.baseURL = session.get("baseURL");
            Logs.Username    = session.get("username");
            Logs.Password    = session.get("password");
            Logs.UserCode    = session.get("user_code");
            AppConfig.email  = session.get("email");
            GetSettingsFromServer();
        }
        Logs.PackageName = getPackageName();
        // Selected before setUpBottomNav installs its listener, so this only marks the item and
        // does not navigate.
        binding.appBarHome.bottomNav.BottomNav.setSelectedItemId(R.id.HomeFragment);
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        BottomNavigationView bottomNavigationView = binding.appBarHome.bottomNav.BottomNav;

        mDrawerToggle = new SmoothActionBarDrawerToggle(
                this,
                drawer,
                null,
                R.string.Open,
                R.string.closed
        );
        drawer.addDrawerListener(mDrawerToggle);

        // Virtual trading hides cash withdrawal and logout, shows analytics and the switch to real
        // trading, and disables the profile icon; real trading shows the reverse set.
        if (!Logs.isRealTrader) {
            binding.navView.getMenu().findItem(R.id.cwr).setVisible(false);
            binding.navView.getMenu().findItem(R.id.cws).setVisible(false);
            binding.navView.getMenu().findItem(R.id.log_out).setVisible(false);
            binding.navView.getMenu().findItem(R.id.analytics).setVisible(true);
            binding.navView.getMenu().findItem(R.id.switch_to_realTrading).setVisible(true);
            binding.navView.getMenu().findItem(R.id.switch_to_virtualTrading).setVisible(false);
            binding.appBarHome.profileIcon.setEnabled(false);
            binding.appBarHome.profileIcon.setClickable(false);
            TextView textView = navigationView.getHeaderView(0).findViewById(R.id.email_drawer);
            textView.setVisibility(View.GONE);
        } else {

            binding.navView.getMenu().findItem(R.id.switch_to_realTrading).setVisible(false);
            binding.navView.getMenu().findItem(R.id.log_out).setVisible(true);
            binding.navView.getMenu().findItem(R.id.analytics).setVisible(false);
            binding.navView.getMenu().findItem(R.id.switch_to_virtualTrading).setVisible(true);
            binding.appBarHome.profileIcon.setClickable(true);
            binding.appBarHome.profileIcon.setEnabled(true);
            TextView textView = navigationView.getHeaderView(0).findViewById(R.id.email_drawer);
            textView.setVisibility(View.VISIBLE);
        }


        // If the host fragment is absent, navController stays null and the later navigation calls
        // throw.
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.nav_host_fragment_content_home);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            // Connect the navController to both the Navigation View and the Bottom Navigation View.
            NavigationUI.setupWithNavController(navigationView, navController);
            // These calls install NavigationUI's item listeners, but setUpDrawerNav and
            // setUpBottomNav later replace them with their own. What remains from NavigationUI is
            // its destination-change listener, which keeps the checked items in step with the
            // current destination.
            NavigationUI.setupWithNavController(bottomNavigationView, navController);
        }
        // Reset on every creation, including the self-restart at the end of the load chain, in
        // MM/dd/yyyy form.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Logs.firstLoginDate = dateFormat.format(Calendar.getInstance().getTime());
        // Ping-pong starts only while the server session is considered live. It is posted once
        // here after pingPongMaximumTimer; the runnable gets the Handler and this activity for its
        // own follow-up work.
        if (!Logs.isLoggedOutFromServer) {
            Logs.isPingPongToCall = true;
            pingPongHandler.postDelayed(new PingPongRunnable(
                    getApplicationContext(),
                    this,
                    pingPongHandler,
                    this), AppConfig.pingPongMaximumTimer);
        }
        Logs.globalContext = this;
        Logs.isFinished = false;
        // Same timer setup as the resume paths; closeAllTimer in onResume will cancel this one and
        // create another shortly after.
        timerMessageDisplay = new Timer();
        timerMessageDisplay.scheduleAtFixedRate(new MessageDisplayTimer(), 0, AppConfig.messageDisplayMinimumTimer);
        setTextInNavHeader();
        setUpBottomNav();
        onDrawerClick();
        onBellIconClick();
        onSearchIconClick();
        onProfileIconClick();
        setUpDrawerNav();
        // Sends the subscription list as soon as the screen is built; on a self-restart this is
        // the first subscribe with the list that LoadUserScrip or DefaultScripCallResultProcess
        // just filled.
        subscribeCall(Logs.userSubscribeList);

        if (!Logs.marketScrip.isEmpty()) {
             List<ScripBean> scripBeanList = new ArrayList<>();
        }

        // On a fresh instance progressDialog is still null, so this only matters when
        // initProgressDialog ran earlier in this same instance.
        dismissProgressDialog();

    }

    /**
     * Overriding without calling super keeps the back key from finishing this screen.
     */
    @Override
    public void onBackPressed() {
    }

    //This Method is used to logout from the server at the time of logout/Exit.
    private void logoutFromServer() {
        Utilities.println("Logout -> logoutFromServer");
        try {
            Logs.isLoggedOutFromServer = true;
            Logs.isPingPongToCall = false;
            Logs.isLoginWithPlugin = false;

            Date IPDate = Calendar.getInstance().getTime();
            // Date.toString and the session id may hold spaces or symbols, so both are URL-encoded
            // before being passed as request values.
            String IPDateVal = URLEncoder.encode(IPDate.toString(), "UTF-8");


            String sessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");

            String logoutScreen = URLEncoder.encode("LogoutActivity", "UTF-8");

            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).LogOut(

                    logoutScreen,
                    IPDateVal,
                    Logs.Username,
                    sessionID
            );

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // Clearing statics and the stored session together means the next onCreate
                    // finds an empty username and no stored credentials to reload.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Logs.setStaticVariablesEmpty();
                            sessionManager.clearUserSession();
                        }
                    } else Log.d("TAG", "onResponse4: " + response.message());
                }

                @SuppressLint("LogNotTimber")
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


    @Override
    public void logout() {

    }


//On Calling the onSaveInstanceState(Bundle outState) method the function is called in which whenever the screen 
//orientation changes, it saves the user's current state information.

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Static fields on Logs and AppConfig are lost if the process is killed; these four values
        // are saved so onRestoreInstanceState can put them back. The password is left out of the
        // bundle and reread from SessionManager instead.
        outState.putString("serverAPI", AppConfig.serverURL);
        outState.putString("username", Logs.Username);
        outState.putString("userCode", Logs.UserCode);
        outState.putString("email", AppConfig.email);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Runs after onStart and only when there is saved state. sessionManager is normally set by
        // onCreate, but it is created here if missing before the password lookup.
        super.onRestoreInstanceState(savedInstanceState);
        AppConfig.serverURL = savedInstanceState.getString("serverAPI");
        Logs.Username = savedInstanceState.getString("username");
        Logs.UserCode = savedInstanceState.getString("userCode");

        if (sessionManager == null) {
            sessionManager = new SessionManager(getApplicationContext());
        }
        Logs.Password = sessionManager.getLoginSessionDetails().get("password");
        AppConfig.email = savedInstanceState.getString("email");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Logs.firstLoginDate = dateFormat.format(Calendar.getInstance().getTime());
        // Restarts the settings chain so server URLs and feature flags held in AppConfig are
        // loaded again after the restore.
        GetSettingsFromServer();

    }

    //This method is used to get the server response
    private void GetSettingsFromServer() {
        // First step of the load chain. It uses the BaseApi client, while every later step uses
        // ServerApi, and this reply is what sets AppConfig.serverURL. onFailure is empty and a
        // non-2xx reply only logs, so either ends the chain silently.
        try {

            Call<ResponseBody> call = BaseApi.getClient().create(ApiInterface.class).
                    GetSettingsFromServer("7", "android");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call,
                                       @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // ResponseBody.string reads the whole body and can be called only
                                // once, so the text is captured before parsing.
                                String settingsReply = response.body().string();
                                getSettingsFromServerResultProcess(settingsReply);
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
                }
            });

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Builds a title-less, non-cancelable dialog with a transparent window background and shows it
     * at once; an earlier dialog held in the field is replaced without being dismissed.
     */
    private void initProgressDialog()
    {
        progressDialog = new Dialog(HomeActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if(progressDialog.getWindow()!=null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if(progressDialog!=null)
            progressDialog.dismiss();
    }



    /**
     * Parses a '|' separated settings record by position: 0 and 2 are read and not used, 1 is the
     * server URL (also the real trading URL), 3 to 14 and 20 are feature flags, and 15 to 19 and
     * 21 to 23 are URLs, contacts and the address. Splitting with limit -1 keeps trailing empty
     * fields, so "a|b|" gives three fields. A record with fewer than 24 fields throws into the
     * catch: values assigned so far stay, flags keep their old values, and onZeroIdentifier is not
     * reached.
     */
    private void getSettingsFromServerResultProcess(String sResponse) {
        try {
            // A reply without '|' is ignored and the chain stops here.
            if (sResponse.contains("|")) {
                String[] settingsFields = sResponse.split("\\|", -1);
                int itemCount = 0;
                String codes = settingsFields[itemCount];
                itemCount++;
                AppConfig.serverURL = settingsFields[itemCount];
                AppConfig.realTradingURL = AppConfig.serverURL;
                itemCount++;

                codes = settingsFields[itemCount];
                itemCount++;

                String shortSell = settingsFields[itemCount];
                itemCount++;

                String lbBuy = settingsFields[itemCount];
                itemCount++;

                String lbSell = settingsFields[itemCount];
                itemCount++;

                String pmex = settingsFields[itemCount];
                itemCount++;

                String fok = settingsFields[itemCount];
                itemCount++;

                String mit = settingsFields[itemCount];
                itemCount++;

                String mbombp = settingsFields[itemCount];
                itemCount++;

                String capitalAnalytics = settingsFields[itemCount];
                itemCount++;

                String secondaryPasswordOT = settingsFields[itemCount];
                itemCount++;

                String disclaimer = settingsFields[itemCount];
                itemCount++;

                String investorLoung = settingsFields[itemCount];
                itemCount++;

                String digitalOpening = settingsFields[itemCount];
                itemCount++;

                AppConfig.DigitalAccOpeningURL = settingsFields[itemCount];
                itemCount++;

                AppConfig.virtualTradingURL = settingsFields[itemCount];
                itemCount++;

                AppConfig.contactEmail = settingsFields[itemCount];
                itemCount++;

                AppConfig.contactWhatsapp = settingsFields[itemCount];
                itemCount++;

                AppConfig.contactLandline = settingsFields[itemCount];
                itemCount++;

                String rdaCustomer = settingsFields[itemCount];
                itemCount++;

                AppConfig.RDAWhatsapp = settingsFields[itemCount];
                itemCount++;

                AppConfig.houseURL = settingsFields[itemCount];
                itemCount++;

                AppConfig.Address = settingsFields[itemCount];

                // Flags are set only after every field has been read. Each is true only for an
                // exact, case-insensitive match of its "...Yes" token; any other text, including
                // an empty field, gives false.
                AppConfig.isAllowShortSell = shortSell.equalsIgnoreCase("isAllowShortSellYes");
                AppConfig.isAllowLBBuy = lbBuy.equalsIgnoreCase("isAllowLBBuyYes");

                AppConfig.isAllowLBSell = lbSell.equalsIgnoreCase("isAllowLBSellYes");

                AppConfig.isShowPMEX = pmex.equalsIgnoreCase("isAllowPMEXYes");

                AppConfig.isAllowFOK = fok.equalsIgnoreCase("isAllowFOKYes");

                AppConfig.isAllowMIT = mit.equalsIgnoreCase("isAllowMITYes");

                AppConfig.isAllowMboMbp = mbombp.equalsIgnoreCase("isAllowMBOMBPYes");

                AppConfig.isAllowCapitalAnalytics = capitalAnalytics.equalsIgnoreCase("isAllowCapitalAnalyticsYes");

                AppConfig.isSecondaryPasswordOT = secondaryPasswordOT.equalsIgnoreCase("isSecondaryPasswordOTYes");

                AppConfig.isShowDisclaimer = disclaimer.equalsIgnoreCase("isShowDisclaimerYes");

                AppConfig.isAllowInvestorLounge = investorLoung.equalsIgnoreCase("isAllowInvestorLoungeYes");

                AppConfig.isAllowDigitalAccountOpening = digitalOpening.equalsIgnoreCase("isAllowDigitalAccountOpeningYes");

                AppConfig.isRDACustomer = rdaCustomer.equalsIgnoreCase("isRDACustomerYes");


                // Settings are in place, so the chain moves on to loading the user's accounts.
                onZeroIdentifier();
            }

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    //Requests the user's accounts from the server.
    private void onZeroIdentifier() {
        // Stamps the login date and time before requesting accounts; the reply is trimmed before
        // parsing because loadAllAccounts tests for the ENDUP marker and parses JSON.
        Utilities.setLoginDateTime();

        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetAccount(
                    "HomeActivity",
                    Logs.Username,
                    Logs.FeedSessionID,
                    "android"
            );
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String result = response.body().string().trim();
                                loadAllAccounts(result);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else Log.d("TAG", "onResponse4: " + response.message());
                }

                @SuppressLint("LogNotTimber")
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
     * A reply holding ENDUP requests the accounts again at once, for as long as the server keeps
     * answering that way. Otherwise the reply is a JSON array whose items are arrays of [account
     * number, account name], either nested or as JSON strings, since getString returns an inner
     * array's text. Example: [["1001","Main"],["1002","Margin"]] gives two beans and maps 1001 to
     * Main and 1002 to Margin.
     */
    private void loadAllAccounts(String Data) {
        try {
            if (!Data.contains("ENDUP")) {
                JSONArray Accounts = new JSONArray(Data);
                // accountList is rebuilt from scratch, while accountAndNames is only written to,
                // so numbers from an earlier load stay in that map.
                Logs.accountList.clear();


                for (int loopCtrl = 0; loopCtrl < Accounts.length(); loopCtrl++) {
                    String account = Accounts.getString(loopCtrl);
                    JSONArray part = new JSONArray(account);
                    AccountBean accountBean = new AccountBean();
                    accountBean.setAccountNo(part.getString(0));
                    accountBean.setAccountName(part.getString(1));
                    Logs.accountList.add(accountBean);
                    Logs.accountAndNames.put(part.getString(0), part.getString(1));
                }
                load_scrip_procedure();
            } else {
                onZeroIdentifier();
            }

        } catch (JSONException e) {
            // Malformed JSON does not end the chain: the scrips are still loaded.
            e.printStackTrace();
            load_scrip_procedure();
        }
    }

    private void load_scrip_procedure() {

        // The stored scrip load date is sent to the server; if none is stored, setTABLE_LOAD_DATE
        // seeds one and it is read back, so the request never carries an empty date.
        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());

        String TABLE_LOAD_DATE = databaseHandler.getTABLE_LOAD_DATE("scrip");

        if (TABLE_LOAD_DATE.isEmpty()) {
            databaseHandler.setTABLE_LOAD_DATE();
            TABLE_LOAD_DATE = databaseHandler.getTABLE_LOAD_DATE("scrip");
        }
        try {

            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).
                    ScripServlet(TABLE_LOAD_DATE, "false");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String result = response.body().string();
                                LoadAllScrips(result);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else Log.d("TAG", "onResponse4: " + response.message());
                }

                @SuppressLint("LogNotTimber")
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
     * Runs only when no scrips are in memory; otherwise the reply is ignored and the chain moves
     * straight to checkPMEX. An empty reply loads scrips from the local database. A JSON reply
     * replaces the local table. Records whose market is ODL are skipped, and each REG record adds
     * a second ODL copy. Example: {"market":"REG","symbol":"ABC"} yields ABC:REG and ABC:ODL;
     * {"market":"FUT"} yields one bean; {"market":"ODL"} yields none.
     */
    private void LoadAllScrips(String Data) {
        if (Logs.scripListAll.isEmpty()) {

            if (Data.equalsIgnoreCase("")) {

                new DatabaseHandler(getApplicationContext()).getScripDataFromLocalDB();

            } else {

                try {

                    JSONArray Scrips = new JSONArray(Data);
                    DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();
                    // The table is emptied before the loop, so a JSON error part-way leaves it
                    // holding only the records saved so far, and the load date is not updated.
                    databaseHandler.truncateTableScripData();

                    for (int loopCtrl = 0; loopCtrl < Scrips.length(); loopCtrl++) {
                        JSONObject scripJson = Scrips.getJSONObject(loopCtrl);
                        String exchange = scripJson.getString("market");
                        String scrip = scripJson.getString("symbol");
                        String desc = scripJson.getString("symbolName");
                        String sectorName = scripJson.getString("sectorName");

                        if (!exchange.equalsIgnoreCase("ODL")) {

                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket(exchange);
                            scripBean.setScrip(scrip);
                            scripBean.setScripName(desc);

                            scripBean.setSectorName(sectorName);
                            databaseHandler.saveAllScripData(exchange, scrip, desc, sectorName);
                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());

                            // Groups beans by market and by sector, creating a list on first sight
                            // of a key, e.g. the first REG scrip creates the REG list and later
                            // ones append to it.
                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> stocks = new ArrayList<>();
                                stocks.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), stocks);
                            }
                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> stocks = new ArrayList<>();
                                stocks.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), stocks);
                            }

                            // getKey is the lookup marketFeedProcess uses; it probes this map with
                            // "scrip:market" text built from feed records.
                            Logs.allScripBean.put(scripBean.getKey(), scripBean);

                        }

                        if (exchange.equalsIgnoreCase("REG")) {

                            ScripBean scripBean = new ScripBean();
                            scripBean.setMarket("ODL");
                            scripBean.setScrip(scrip);
                            scripBean.setScripName(desc);
                            scripBean.setSectorName(sectorName);
                            databaseHandler.saveAllScripData("ODL", scrip, desc, sectorName);
                            Logs.scripListAll.add(scripBean);
                            Logs.allScrip.add(scripBean.getScrip());
                            Logs.allScripAndMarket.add(scripBean.getScrip() + ":" + scripBean.getMarket());
                            if (Logs.marketScrip.containsKey(scripBean.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(scripBean.getMarket())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> stocks = new ArrayList<>();
                                stocks.add(scripBean);
                                Logs.marketScrip.put(scripBean.getMarket(), stocks);
                            }

                            if (Logs.sectorScrip.containsKey(scripBean.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(scripBean.getSectorName())).add(scripBean);
                            } else {
                                ArrayList<ScripBean> stocks = new ArrayList<>();
                                stocks.add(scripBean);
                                Logs.sectorScrip.put(scripBean.getSectorName(), stocks);
                            }

                            Logs.allScripBean.put(scripBean.getKey(), scripBean);

                        }

                    }

                    // Stored with millisecond precision; the next load_scrip_procedure sends this
                    // value back to the server.
                    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()); //format value to be inserted into table.
                    databaseHandler.updateTableLoadDateTimeScrip(simpleDateFormat.format(new Date()));  //update the current date of table load.
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached on every path, including a JSON error, so a bad scrip reply does not stop the
        // chain.
        checkPMEX();
    }


    @SuppressLint("SimpleDateFormat")               //To check whether the PMEX is allowed for the current customer or not.
    private void checkPMEX() {
        if (AppConfig.isShowPMEX) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String todaySDate = simpleDateFormat.format(new Date());
            DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
            String TABLE_LOAD_DATE = databaseHandler.getTABLE_LOAD_DATE("contract");
            if (TABLE_LOAD_DATE.isEmpty()) {
                databaseHandler.setTABLE_LOAD_DATE();
            }
            if (TABLE_LOAD_DATE.equals(todaySDate) && (!TABLE_LOAD_DATE.isEmpty()) && databaseHandler.getCountContractDataTable() > 0) {
                Utilities.println("Contract to load from Local DB");
                databaseHandler.getContractDataFromLocalDB();
                // Local-cache path: contracts are in memory now, so the chain continues with
                // Shariah symbols. The server path below goes through LoadAllContract to
                // LoadUserScrip and does not load Shariah symbols.
                loadShariahSymbols();
            } else {
                Utilities.println("Contract to load from server call");
                Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).PMEXContract();
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String result = response.body().string();

                                    LoadAllContract(result);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else Log.d("TAG", "onResponse4: " + response.message());
                    }

                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());

                    }
                });
            }
        } else loadShariahSymbols();
    }


    /**
     * A failed or non-2xx reply only logs, so the chain stops before user scrips are loaded.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity loadShariahSymbols");
        try {

            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).
                    GetShariahSymbol("1");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String result = response.body().string();
                                GetShariahSymbolProcess(result);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else Utilities.println(response.message());
                }

                @SuppressLint("LogNotTimber")
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Utilities.println(t.getMessage());

                }
            });
            Utilities.println("Debug GetShariahSymbol Call " + call);
        } catch (Exception e) {
            Utilities.println(e);
        }
    }

    /**
     * Expects "label=SYM1;SYM2;SYM3" and stores [SYM1, SYM2, SYM3]; text after a second '=' is
     * dropped. An empty reply keeps the existing list, and a non-empty reply without '=' leaves it
     * cleared. Ping-pong is re-enabled and the chain continues in every case.
     */
    private void GetShariahSymbolProcess(String result) {
        if(result.length() > 0) {
            Logs.shariahWatchListSymbol.clear();
            String[] res = result.split("=");
            if (res.length > 1) {
                String shariah = res[1];
                String[] shariahSymbols = shariah.split(";");
                Logs.shariahWatchListSymbol.addAll(Arrays.asList(shariahSymbols));
            }
        }
        Logs.isPingPongToCall = true;
        LoadUserScrip();


    }

    @SuppressLint("SimpleDateFormat")
    private void LoadAllContract(String Data) {
        try {

            if (Logs.contractListAll.isEmpty()) {
                DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();
                databaseHandler.truncateTableContractData();


                if (Data.contains("|")) {
                    String[] split = Data.split("\\|", -1);
                    for (String res : split) {
                        if (res.contains(";")) {
                            String[] items = res.split(";", -1);
                            int itemCount = 0;
                            ContractBean contractBean = new ContractBean();
                            String contract, type, exchange;
                            String maturityMY, maturityDate, date;
                            contract = items[itemCount];
                            itemCount++;
                            type = items[itemCount];
                            itemCount++;
                            exchange = items[itemCount];
                            itemCount++;
                            maturityMY = items[itemCount];
                            itemCount++;
                            maturityDate = items[itemCount];
                            itemCount++;
                            date = items[itemCount];
                            itemCount++;
                            contractBean.setContract(contract);
                            contractBean.setType(type);
                            contractBean.setExchange(exchange);
                            contractBean.setMaturityMY(maturityMY);
                            contractBean.setMaturityDate(maturityDate);
                            contractBean.setDate(date);
                            databaseHandler.saveAllContractData(contract, type, exchange, maturityMY, maturityDate, date);
                            Logs.allContract.add(contractBean.getContract());
                            // Every contract is listed under the FUT market, the same market
                            // marketFeedProcess assigns to feed records found in allContract.
                            Logs.allContractAndMarket.add(contractBean.getContract() + ":FUT");
                            Logs.contractListAll.add(contractBean);
                        }
                    }
                    // Stored as dd/MM/yyyy, the same format checkPMEX compares against today's
                    // date, which is what lets a second load on the same day use the local cache.
                    @SuppressLint("SimpleDateFormat") final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    databaseHandler.updateTableLoadDateContract(simpleDateFormat.format(new Date()));
                }
                // Also reached for a reply without '|', in which case the tables were emptied and
                // no date was written.
                LoadUserScrip();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    //Loads the user's scrips from the database, or else the top 10 volume leaders from the server.
    private void LoadUserScrip() {
        try {
            DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
            Utilities.println("Loading User Scrip From Database");
            // The default account is filled from the database only when either part is missing, so
            // an account chosen elsewhere is kept.
            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null) {
                AccountBean accountBean = databaseHandler.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = accountBean.getAccountNo();
                Logs.DefaultAccountName = accountBean.getAccountName();
            }

            String userScrips = databaseHandler.getAllScrip(Logs.Username);
            Utilities.println("Load scrip user " + Logs.Username + "scrips are " + userScrips);
            // The stored scrips count as a list only if the text holds ';', so a single stored
            // scrip with no separator falls through to the top-movers request. Entries are added
            // once each; with "ABC:REG;XYZ:REG" and ABC already present, only XYZ:REG is added.
            if (userScrips.contains(";")) {
                String[] scripsArray = userScrips.split(";");
                for (String scrip : scripsArray) {
                    if (!Logs.userSubscribeList.contains(scrip)) {
                        Logs.userSubscribeList.add(scrip);
                    }
                }
                Utilities.println("This is the database retrieval of the scrip: " + Logs.userSubscribeList.toString());

                // Restarts the screen with animations turned off for both finish and start, so the
                // swap is not visible. The new instance finds the username set, skips the load
                // chain and subscribes with the filled list in onCreate.
                AppConfig.isLoadFormDB = true;
                Logs.isRecreate = true;
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(0, 0);
            } else {
                // Asks for the top 10 volume leaders; the current time as text is sent along as a
                // changing request value.
                Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).
                        TopMoversServlet("MarketWatchActivityTopMoversServlet"
                                , Logs.FeedSessionID
                                , "TopMoversForm"
                                , "10"
                                , "VolumeLeaders"
                                , Calendar.getInstance().getTime().toString());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String topMoversReply = response.body().string();
                                    DefaultScripCallResultProcess(topMoversReply);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else Utilities.println(response.message());
                    }

                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: " + t.getMessage());
                    }
                });
            }


        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    //This method is used to subscribe from the default top 10 scrips.
    private void DefaultScripCallResultProcess(String Result) {
        // Only the first ten '|' separated rows are examined, and rows without ';' still use up a
        // slot. Each usable row contributes its first field as the symbol, paired with the market
        // from Utilities.GetMarketFromSymbol. Example: "ABC;x|XYZ;y|" adds ABC:<market> and
        // XYZ:<market>, while the trailing empty row uses a slot and adds nothing.
        if (Result.length() > 0) {
            String[] DataRows = Result.split("\\|", -1);
            final int slotSize = 10;
            int slotCounter = 0;

            for (String DataRow : DataRows) {
                if (slotCounter <= (slotSize - 1)) {
                    String Data = DataRow;
                    if (Data.indexOf(";") > 0) {
                        String[] Values = Data.split(";", -1);
                        String Scrip = Values[0];
                        String market = Utilities.GetMarketFromSymbol(Scrip);
                        String scripNameWithMarket = Scrip + ":" + market;
                        if (!Logs.userSubscribeList.contains(scripNameWithMarket)) {
                            Logs.userSubscribeList.add(scripNameWithMarket);
                        }
                        int Total = Logs.userSubscribeList.size();
                        Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                    }
                }
                slotCounter++;
            }
        } else {
            // An empty reply restarts with the current intent and returns early; a non-empty one
            // restarts with a new explicit intent below. In both cases isRecreate is set and
            // animations are suppressed.
            Logs.isRecreate = true;
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            return;
        }
        Logs.isRecreate = true;
        finish();
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(0, 0);
    }


    private void setUpPingPongMsgBox() {
        try {
            ViewGroup viewgroup = binding.getRoot().findViewById(R.id.alertLayout);
            LayoutInflater inflater = getLayoutInflater();
            // With a non-null root, inflate attaches the layout to alertLayout and returns
            // alertLayout itself, so the text lookup searches that container. If alertLayout is
            // missing, the inflated view is returned unattached instead.
            View customLayout = inflater.inflate(R.layout.messages_pingpong, viewgroup);
            TextView text = customLayout.findViewById(R.id.alerttoastText);
            text.setText(R.string.your_session_has_been_expired);
            Toast changeDataToast = new Toast(getApplicationContext());
            changeDataToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            changeDataToast.setDuration(Toast.LENGTH_LONG);
            changeDataToast.setView(customLayout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The framework and androidx DialogFragment overloads come from the two listener interfaces;
     * all four bodies are empty.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
    }

    @Override
    public void onDialogPositiveClick(androidx.fragment.app.DialogFragment dialog) {
    }

    @Override
    public void onDialogNegativeClick(androidx.fragment.app.DialogFragment dialog) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key repeats from a held back key are ignored; only the first press reaches
        // onBackPressed, which does nothing on this screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    //It is used to click on the notification bell icon.
    public void onBellIconClick() {
        // The bell and its badge open the same screen with the same slide-in animation, so a tap
        // on the badge count behaves like a tap on the bell.
        binding.appBarHome.notification.setOnClickListener(view -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
            overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
        });

        binding.appBarHome.txtBadge.setOnClickListener(view -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
            overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
        });
    }



    private void openScripChangeDialog(){
        // Opened from the drawer's order item only after the drawer has finished closing; an empty
        // tag is used, so it cannot be looked up by tag later.
        ScripChangeFragment scripChangeFragment= new ScripChangeFragment();
        scripChangeFragment.show(getSupportFragmentManager(),"");
        scripChangeFragment.setCancelable(true);

    }

    //It is used to click on the search icon.
    public void onSearchIconClick() {
        binding.appBarHome.searchScrip.setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchSymbolActivity.class);
            startActivity(intent);
            overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
        });
    }

    //It is used to click on the profile icon.
    public void onProfileIconClick() {
        binding.appBarHome.profileIcon.setOnClickListener(view -> {
            // Opens the logout screen; the icon is disabled for virtual trading in onCreate, so
            // this runs only for real traders.
            Intent intent = new Intent(this, LogoutActivity.class);
            startActivity(intent);
        });

    }


    //It is used to click on the drawer icon.
    private void onDrawerClick() {
        binding.appBarHome.DrawerMenu.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
    }

    @SuppressLint("NonConstantResourceId")
    private void setUpDrawerNav() {
        // Replaces the listener NavigationUI installed. Home navigates at once; other items are
        // queued with runWhenIdle and run after the close animation. Returning true marks the
        // tapped item as selected in the drawer.
        binding.navView.setNavigationItemSelectedListener(item -> {

            if (item.getItemId() == R.id.home) {
                binding.appBarHome.bottomNav.BottomNav.setSelectedItemId(R.id.HomeFragment);
                replaceFragment(R.id.bottomHomeFragment);
                binding.drawerLayout.closeDrawers();

            }
            else if (item.getItemId() == R.id.order) {
                mDrawerToggle.runWhenIdle(
                        this::openScripChangeDialog);
                binding.drawerLayout.closeDrawers();
            } else if (item.getItemId() == R.id.contact_us) {
                mDrawerToggle.runWhenIdle(
                        () -> startActivity(new Intent(this, ContactusActivity.class)));
                binding.drawerLayout.closeDrawers();
            } else if (item.getItemId() == R.id.Indices) {
                mDrawerToggle.runWhenIdle(
                        () -> startActivity(new Intent(this, IndicesActivity.class)));
                binding.drawerLayout.closeDrawers();
            }
            else if (item.getItemId() == R.id.analytics) {
                mDrawerToggle.runWhenIdle(
                        () -> startActivity(new Intent(this, AnalyticsActivity.class)));
                binding.drawerLayout.closeDrawers();
            }
            else if (item.getItemId() == R.id.cwr) {
                mDrawerToggle.runWhenIdle(
                        () -> startActivity(new Intent(this, CashWithdrawalRequestActivity.class)));
                binding.drawerLayout.closeDrawers();
            } else if (item.getItemId() == R.id.cws) {
                mDrawerToggle.runWhenIdle(
                        () -> startActivity(new Intent(this, CashWithdrawalStatementActivity.class)));
                binding.drawerLayout.closeDrawers();
            } else if (item.getItemId() == R.id.settings) {
                mDrawerToggle.runWhenIdle(
                        () -> startActivity(new Intent(this, SettingsActivity.class)));
                binding.drawerLayout.closeDrawers();
            } else if (item.getItemId() == R.id.log_out) {
                mDrawerToggle.runWhenIdle(
                        () -> startActivity(new Intent(this, LogoutActivity.class)));

                binding.drawerLayout.closeDrawers();
            } else if (item.getItemId() == R.id.switch_to_realTrading) {

                mDrawerToggle.runWhenIdle(() -> {

                    // Order matters: the saved login tag is reset to the literal text "null",
                    // third-party sign-ins are ended, the server logout is sent without waiting
                    // for a reply, static flags are set for real trading, and the login screen
                    // opens in a cleared task with check set to "real".
                    sessionManager.saveLastLoginTag("null","null");
                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();
                    logoutFromServer();
                    Logs.PIN = "";
                    Logs.isLoggedOutFromServer = true;
                    Logs.isPingPongToCall = false;
                    Logs.isLoginWithPlugin = false;
                    Logs.isRealTrader = true;
                    Logs.isLogoutSecondWindow = true;
                    Intent login = new Intent(this, BaseLoginActivity.class);
                    login.putExtra("check","real");
                    login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(login);

                });
                binding.drawerLayout.closeDrawers();
            }else if (item.getItemId() == R.id.switch_to_virtualTrading) {
                // logoutFromServer runs after these assignments and sets isLoggedOutFromServer to
                // true and isLoginWithPlugin to false, so those are the values the login screen
                // sees, while isRealTrader stays false and check is "virtual".
                mDrawerToggle.runWhenIdle(() -> {

                    sessionManager.saveLastLoginTag("null","null");

                    Logs.isLoggedOutFromServer = false;
                    Logs.isPingPongToCall = false;
                    Logs.isLoginWithPlugin = true;
                    Logs.isRealTrader = false;
                    Logs.PIN = "";
                    Logs.isLogoutSecondWindow = true;

                    FirebaseAuth.getInstance().signOut();
                    LoginManager.getInstance().logOut();

                    logoutFromServer();
                    Intent login = new Intent(this, BaseLoginActivity.class);
                    login.putExtra("check", "virtual");
                    login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(login);


                });
                binding.drawerLayout.closeDrawers();
            }  else if (item.getItemId() == R.id.nav_share) {
                try {
                    // Opens the system share chooser with a plain-text recommendation; the subject
                    // line is the package name.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getPackageName());
                    String shareBody = "Let me recommend you this new stock trading app.\n\n" + "https://play.google.com/store/apps/details?id=" + "com.rensatra.nxgjsgcl";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else binding.drawerLayout.closeDrawers();

            return true;
        });

    }

    //It is used to set up the Bottom navigation in Home Activity
    @SuppressLint("NonConstantResourceId")
    private void setUpBottomNav() {
        binding.appBarHome.bottomNav.BottomNav.setSelectedItemId(R.id.HomeFragment);
        // Replaces NavigationUI's bottom-bar listener. Each item navigates only when the current
        // destination differs, then checks itself. Returning false means the bar does not check
        // items by itself, so the selection changes only when navigation happened. requireNonNull
        // throws if the controller has no current destination.
        binding.appBarHome.bottomNav.BottomNav.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.watchesFragment) {
                if (! (Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.watchesFragment)) {
                    replaceFragment(R.id.watchesFragment2);
                    item.setChecked(true);
                }
            }else if (item.getItemId() == R.id.ExposureFragment) {
                if (! (Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.exposureBaseFragment)) {
                    replaceFragment(R.id.exposureBaseFragment);
                    item.setChecked(true);
                }
            }else if (item.getItemId() == R.id.HomeFragment) {
                if (! (Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.bottomHomeFragment)) {
                    replaceFragment(R.id.bottomHomeFragment);
                    item.setChecked(true);
                }
            }else if(item.getItemId() == R.id.PortfolioFragment){
                if(! (Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.portfolioFragment)){
                    replaceFragment(R.id.portfolioFragment);
                    item.setChecked(true);
                }
            }else if(item.getItemId() == R.id.LogFragment){
                if(! (Objects.requireNonNull(navController.getCurrentDestination()).getId() == R.id.logsBaseFragment)){
                    replaceFragment(R.id.logsBaseFragment);
                    item.setChecked(true);
                }
            }
            return false;
        });
    }

    //It is used to set the Text in the navigation header
    private void setTextInNavHeader() {

        // The header is filled only when a username is known; the first character is kept in
        // UserFirstAlphabet for use elsewhere. Virtual traders see "VT" on the profile icon.
        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        TextView nameView = headerView.findViewById(R.id.usernamedrawer);
        if (!Logs.Username.isEmpty()) {
            nameView.setText(Logs.Username);
            ((TextView) headerView.findViewById(R.id.email_drawer)).setText(AppConfig.email);
            ((TextView) headerView.findViewById(R.id.version_drawer)).setText("v0.29c");
            Logs.UserFirstAlphabet = Logs.Username.substring(0, 1);

            if (Logs.isRealTrader) {

                binding.appBarHome.profileIcon.setText("v0.29c");

            } else {
                binding.appBarHome.profileIcon.setText("VT");
            }
        }

    }

    @Override
    protected void onStart() {
        // Clears the finished flag early so that a subscribe started from onRestart or onResume is
        // sent.
        super.onStart();
        Logs.isFinished = false;
    }

    @Override
    protected void onPause() {
        // Marks the screen finished so subscribeCall sends nothing, stops the message timer and
        // drops pending feed and indices polls. A request already in flight can still answer: its
        // feed result can post a new feed poll, while the indices result checks that the activity
        // is resumed before posting.
        super.onPause();
        closeAllTimer();
        Logs.isFinished = true;
        marketFeedHandler.removeCallbacks(null);
        indicesHandler.removeCallbacks(null);
        marketFeedHandler.removeCallbacksAndMessages(
                marketFeedRunnable
        );
        indicesHandler.removeCallbacksAndMessages(
                indicesRunnable
        );
        indicesHandler.removeCallbacks(indicesRunnable);
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
    }

    @Override
    protected void onStop() {
        // Repeats the onPause cleanup, so a poll posted by a late reply between pause and stop is
        // removed as well.
        super.onStop();
        Logs.isFinished = true;
        closeAllTimer();
        marketFeedHandler.removeCallbacks(null);
        indicesHandler.removeCallbacks(null);
        marketFeedHandler.removeCallbacksAndMessages(
                marketFeedRunnable
        );
        indicesHandler.removeCallbacksAndMessages(
                indicesRunnable
        );
        indicesHandler.removeCallbacks(indicesRunnable);
        marketFeedHandler.removeCallbacks(marketFeedRunnable);

    }

    @Override
    protected void onResume() {
        // Takes back the shared context after other screens, lifts the feed pause flag so
        // MarketFeedRunnable sends requests again, and resubscribes before restarting both polls.
        super.onResume();
        Logs.globalContext = this;
        AppConfig.isMarketFeedCallPause = false;
        Logs.isFinished = false;
        subscribeCall(Logs.userSubscribeList);
        indicesHandler.removeCallbacks(indicesRunnable);
        indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMinimumTimer);
        marketFeedHandler.removeCallbacks(marketFeedRunnable);
        marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMinimumTimer);
        closeAllTimer();
        timerMessageDisplay = new Timer();
        timerMessageDisplay.scheduleAtFixedRate(new MessageDisplayTimer(), 0, AppConfig.messageDisplayMinimumTimer);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * navigate pushes the destination onto the back stack each time; it does not pop back to an
     * existing copy.
     */
    private void replaceFragment(int destinationId) {
        navController.navigate(destinationId);
    }
    @Override
    public void reloginResult(String result) {
        Utilities.println("result= "+result);
    }

    /**
     * HttpCall reports failures as fixed words, compared here as whole, case-insensitive strings.
     * For the error words nothing is rescheduled, so feed polling then relies on a post that is
     * already pending. Any other reply goes to subscribeProcess, which posts the next feed poll.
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
            } else if (result.equalsIgnoreCase("logout")) {
                logout();
            } else {
                subscribeProcess(result);
            }
            return null;
        }
    }


    private class MarketFeedCallResultProcess implements CallReturn {

        /**
         * Error words retry after marketFeedMaximumTimer. A reply containing "Recievenull"
         * resubscribes, and subscribeProcess then posts the next poll. A "MKT-FEED*" reply is
         * parsed on a new thread, and marketFeedProcess reposts. Any other reply resubscribes only
         * when the list is non-empty; with an empty list nothing is posted and polling waits for a
         * lifecycle callback.
         */
        @Override
        public String onCallCompleted(String result) {
            Utilities.println("Feed:: " + result);
            try {
                if (result.equalsIgnoreCase("NoInterNet") ||
                        result.equalsIgnoreCase("ClientProtocolException") ||
                        result.equalsIgnoreCase("IOException") ||
                        result.equalsIgnoreCase("Exception") ||
                        result.equalsIgnoreCase("ENDUP")
                ) {
                    Utilities.println("MarketFeedCallResultProcess in Home Activity Some Error");
                    marketFeedHandler.removeCallbacks(marketFeedRunnable);
                    marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMaximumTimer);

                } else if (result.contains("Recievenull")) {
                    subscribeCall(Logs.userSubscribeList);
                } else if (result.contains("MKT-FEED*")) {
                    new Thread(() -> marketFeedProcess(result)).start();
                } else {
                    if (!Logs.userSubscribeList.isEmpty()) {
                        subscribeCall(Logs.userSubscribeList);
                    }
                }
            } catch (Exception e) {
                Utilities.handleException(e);
                marketFeedHandler.removeCallbacks(marketFeedRunnable);
                marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMaximumTimer);
            }
            return null;
        }
    }

    private class IndicesCallResultProcess implements CallReturn {

        /**
         * Error words retry after indicesMaximumTimer, but only while the activity is resumed, so
         * a reply that arrives after onPause does not restart polling. Other replies go to
         * indicesProcess, which does its own rescheduling.
         */
        @Override
        public String onCallCompleted(String result) {
            Utilities.println("Indices:: " + result);
            try {
                if (result.equalsIgnoreCase("NoInterNet") ||
                        result.equalsIgnoreCase("ClientProtocolException") ||
                        result.equalsIgnoreCase("IOException") ||
                        result.equalsIgnoreCase("Exception") ||
                        result.equalsIgnoreCase("ENDUP")
                ) {
                    Utilities.println("IndicesCallResultProcess in Home Activity Some Error");
                    indicesHandler.removeCallbacks(indicesRunnable);
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMaximumTimer);
                    }

                } else if (result.equalsIgnoreCase("logout")) {
                    Utilities.println("IndicesCallResultProcess in Home Activity logout");
                    logout();
                } else {
                    indicesProcess(result);
                }
            } catch (Exception e) {
                Utilities.handleException(e);
            }
            return null;
        }
    }

    //This Method is used to call Subscribe Function.
    public void subscribeCall(ArrayList<String> userSubscribeList) {
        // Nothing is sent while isFinished is set. The list text is sent as the action; for
        // [ABC:REG, XYZ:REG] that is "MKT-FEED|[ABC:REG, XYZ:REG]" before URL encoding. The
        // current time as text is added as the abc value, so each request URL differs.
        try {
            if (!Logs.isFinished) {
                HttpCall httpCall = new HttpCall(getApplicationContext(), new SubscribeCallResultProcess());

                Date currentDateTime = Calendar.getInstance().getTime();
                String Action = URLEncoder.encode("MKT-FEED|" + userSubscribeList.toString(), "UTF-8");
                String SuDate = URLEncoder.encode(currentDateTime.toString(), "UTF-8");
                String sessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                String screenName = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");
                httpCall.execute(AppConfig.serverURL + "MyFeedServlet?FromActivity="
                        + screenName
                        + "&SESSION_ID="
                        + sessionID
                        + "&userid="
                        + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8")
                        + "&usercode="
                        + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8")
                        + "&Type=Subscribe&Action="
                        + Action
                        + "&abc="
                        + SuDate);
                Utilities.println("Subscribe Call : Home Activity: ");
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void subscribeProcess(String result) {
        // Takes the first status word the reply contains, in a fixed order. "Pre-Open" is tested
        // before "Open" because it contains "Open"; RDY maps to Closed, and a reply with no known
        // word leaves the status unchanged. An ENDUP reply posts no feed poll.
        if (result.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else {
            if (result.contains("Closed")) {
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
            } else if (result.contains("PCL")) {
                Logs.marketStatus = "PCL";
            }
            marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMinimumTimer);
        }
    }


    private void indicesProcess(String result) {
        if (result.contains("ENDUP")) {
            Utilities.println("indicesProcess Logout");
        } else {

            // The reply holds '$'-separated records of the form "name^f0;f1;...". Fields are read
            // by position: 0 index name, 1 value, 4 high change, 6 low change, 10 volume, 11
            // turnover. Fields 2, 3 and 5 are passed through as text.
            String[] data = result.split("\\$");
            // Splitting by '$' yields at least one element even for text without '$', so this test
            // is true on every reply that reaches here.
            if (data.length > 0) {

                for (String datum : data) {
                    List<Double> indiceValue = new ArrayList<>();
                    String[] Values = datum.split("\\^");
                    String recordText = Arrays.toString(Values);
                    // Arrays.toString joins the '^' parts, so a record is parsed only when one of
                    // its parts holds ';'. Values[1] is expected to be the field list.
                    if (recordText.contains(";")) {
                        String[] indicesData = Values[1].split(";");

                        // Volume and turnover arrive as plain numbers and are shown in millions.
                        // Example: a volume of 12500000 gives 12.5, shown as "12.500m". Turnover
                        // goes through Utilities.round to three places and is then shown with two
                        // decimals and "m".
                        double mVolVal = Double.parseDouble(indicesData[10]) / (1000000.0);
                        double mTurnVal = Double.parseDouble(indicesData[11]) / (1000000.0);
                        String mVolume = String.valueOf(Utilities.round(mVolVal, 3));
                        String mTurnOver = String.valueOf(Utilities.round(mTurnVal, 3));

                        @SuppressLint("DefaultLocale") DecimalFormat decimalFormat = new DecimalFormat("##0.00");

                        // Changes use two decimals without grouping, and the index value uses
                        // grouping: 1.5 becomes "1.50" and 12345.6 becomes "12,345.60".
                        String highChange = decimalFormat.format(Double.parseDouble(indicesData[4]));

                        String lowChange = decimalFormat.format(Double.parseDouble(indicesData[6]));

                        DecimalFormat df = new DecimalFormat("##,##0.00");

                        DecimalFormat dft = new DecimalFormat("##,##0.000");
                        String mVolVal1 = dft.format(mVolVal) + "m";
                        String mTurnVal1 = new DecimalFormat("#,##0.00").format(Double.parseDouble(mTurnOver)) + "m";
                        String indexValue = df.format(Double.parseDouble(indicesData[1]));
                        indiceValue.add(Double.parseDouble(indicesData[1]));
                        indiceValue.add(Double.parseDouble(indicesData[4]));
                        indiceValue.add(Double.parseDouble(indicesData[6]));

                        IndicesBean indicesBean = new IndicesBean(
                                indicesData[0],
                             indexValue,
                                indicesData[2],
                                indicesData[3],
                                highChange,
                                indicesData[5],
                                lowChange,
                                mVolVal1,
                                mTurnVal1
                        );

                        String key = indicesBean.getIndexName();

                        // Keyed by index name, so each poll replaces that index's bean;
                        // UpdateIndex reads the ALLSHR entry from here.
                        Logs.indicesBeanMap.put(indicesBean.getIndexName(), indicesBean);

                        // The first sighting stores [value, high change, low change]. Later
                        // polls append only the value, so the list grows by one per poll, e.g.
                        // [100.0, 1.5, -0.8] then [100.0, 1.5, -0.8, 101.0].
                        if (!Logs.tickerIndicesBeanMap.containsKey(key)) {
                            Logs.tickerIndicesBeanMap.put(key, indiceValue);
                        } else {
                            List<Double> list = Logs.tickerIndicesBeanMap.get(key);

                            if (list != null) {
                                list.add(Double.parseDouble(indicesData[1]));
                            }
                        }

                    }

                    Utilities.println("Debug graph List Map " + Logs.tickerIndicesBeanMap.toString());
                }
            }
            // Indices polling is rescheduled only here and in the error branch of
            // IndicesCallResultProcess, and only while the activity is resumed. IndicesRunnable
            // never reposts itself.
            indicesHandler.removeCallbacks(indicesRunnable);
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMaximumTimer);
            }
            // This may run on the HttpCall result thread, so the top-bar refresh is posted to the
            // UI thread.
            runOnUiThread(this::UpdateIndex);
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void UpdateIndex() {
        @SuppressLint("DefaultLocale") int badgeCount = Logs.msgbadgeList.size();
        if (Logs.indicesBeanMap.containsKey("ALLSHR")) {
            String marketVolume = Objects.requireNonNull(Logs.indicesBeanMap.get("ALLSHR")).getMarketVolume();
            if (marketVolume != null) {
                binding.appBarHome.MarketVolumeVal.setText(marketVolume);
            }


        }

        if (badgeCount > 0) {

            if (Logs.messageList != null) {
                binding.appBarHome.txtBadge.setText(String.valueOf(badgeCount));
            }
            binding.appBarHome.txtBadge.setVisibility(View.VISIBLE);
        } else {
            binding.appBarHome.txtBadge.setVisibility(View.GONE);
        }

        //It is used to change the color of the market Status text view
        if (Logs.marketStatus.contains("Closed")) {
            binding.appBarHome.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pink));
        } else if (Logs.marketStatus.contains("Pre-Open")) {
            binding.appBarHome.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        } else if (Logs.marketStatus.contains("Open")) {
            binding.appBarHome.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        } else if (Logs.marketStatus.contains("OHO")) {
            binding.appBarHome.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        } else if (Logs.marketStatus.contains("OHP")) {
            binding.appBarHome.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        } else if (Logs.marketStatus.contains("RDY")) {
            binding.appBarHome.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pink));
        } else if (Logs.marketStatus.contains("PCL")) {
            binding.appBarHome.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.no_change_color_new));
        } else {
            binding.appBarHome.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pink));
        }

        binding.appBarHome.marketStatusTxt.setText(Logs.marketStatus);

    }
    /**
     * Synchronized so two parser threads started by back-to-back replies cannot interleave their
     * writes to marketFeedBeanMap.
     */
    synchronized private void marketFeedProcess(String Result) {         //Parses the market feed response and publishes the updated beans to the view model
        try {
            if (Result.contains("ENDUP")) {
                Utilities.println("marketFeedProcess ENDUP");
            } else {
                // Expected shape: "MKT-FEED*rec1||rec2%status". The '%' split gives the feed part
                // and the status text, the '*' split gives the records, '||' separates records and
                // ';' separates fields. A reply without '%' or '*' throws into the catch, which
                // retries after 1000 ms.
                if (Result.length() > 0 && Result.contains("MKT-FEED")) {
                    String[] feedSplit = Result.split("%");
                    if (feedSplit.length > 0) {
                        // The same first-match status rules as subscribeProcess, except that this
                        // list has no PCL test, so a PCL status text leaves the status unchanged
                        // here.
                        if (feedSplit[1].contains("Closed")) {
                            Logs.marketStatus = "Closed";

                        } else if (feedSplit[1].contains("Pre-Open")) {
                            Logs.marketStatus = "Pre-Open";
                        } else if (feedSplit[1].contains("Open")) {
                            Logs.marketStatus = "Open";
                        } else if (feedSplit[1].contains("OHO")) {
                            Logs.marketStatus = "OHO";
                        } else if (feedSplit[1].contains("OHP")) {
                            Logs.marketStatus = "OHP";
                        } else if (feedSplit[1].contains("RDY")) {
                            Logs.marketStatus = "Closed";
                        }

                        String[] FeedSplits = feedSplit[0].split("\\*");
                        String[] recFeeds = FeedSplits[1].split("\\|\\|");

                        for (String recFeed : recFeeds) {
                            String[] recFeedSplit = recFeed.split(";");

                            MarketFeedBean marketFeedBean = new MarketFeedBean();
                             MarketFeedBean marketFeedBeanPrev = new MarketFeedBean();
                            List<Long> prices = new ArrayList<>();
                            MarketWatchGraphBean marketWatchGraphBean = new MarketWatchGraphBean();
                            // Names come from the scrip table by "scrip:market"; a symbol found
                            // only among contracts is shown under market FUT with an empty name,
                            // and anything else is kept with the name "Invalid Scrip".
                            String scripKey = recFeedSplit[0] + ":" + recFeedSplit[1];
                            if (Logs.allScripBean.get(scripKey) != null) {
                                marketFeedBean.setMarket(recFeedSplit[1]);
                                marketFeedBean.setScripName(Objects.requireNonNull(Logs.allScripBean.get(scripKey)).getScripName());

                            } else if (Logs.allContract.contains(recFeedSplit[0])) {

                                marketFeedBean.setScripName("");
                                marketFeedBean.setMarket("FUT");

                            } else {

                                marketFeedBean.setMarket(recFeedSplit[1]);
                                marketFeedBean.setScripName("Invalid Scrip");
                            }

                            marketFeedBean.setScrip(recFeedSplit[0]);

                            // Fields by position: 2 buy volume, 3 buy, 4 sell, 5 sell volume, 6
                            // state, 7 direction, 8 change, 9 last trade time, 10 last price, 11
                            // flag, 12 average, 13 high, 14 low, 15 trades, 16 total volume, 17
                            // last volume, 18 close, 19 open. Each numeric field has its own try,
                            // so a bad number leaves only that field at its default.
                            try {
                                marketFeedBean.setBuyVolume(Long.parseLong(recFeedSplit[2]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            try {
                                marketFeedBean.setBuy(Double.parseDouble(recFeedSplit[3]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            try {
                                marketFeedBean.setSell(Double.parseDouble(recFeedSplit[4]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            try {
                                if (recFeedSplit[5].trim().length() > 0) {
                                    marketFeedBean.setSellVolume(Long.parseLong(recFeedSplit[5]));
                                }
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            // Text fields are not guarded: a record with too few fields throws
                            // here or further on, into the outer catch, which drops the remaining
                            // records and retries after 1000 ms.
                            marketFeedBean.setState(recFeedSplit[6]);
                            marketFeedBean.setDirection(recFeedSplit[7]);

                            try {
                                marketFeedBean.setChange(Double.parseDouble(recFeedSplit[8]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            marketFeedBean.setLastTradeTime(recFeedSplit[9]);

                            try {
                                marketFeedBean.setLastTradePrice(Double.parseDouble(recFeedSplit[10]));
                                marketWatchGraphBean.setLastTrdPrice(Double.parseDouble(recFeedSplit[10]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            marketFeedBean.setFlag(recFeedSplit[11]);


                            try {
                                marketFeedBean.setAverage(Double.parseDouble(recFeedSplit[12]));
                                marketWatchGraphBean.setAverage(Double.parseDouble(recFeedSplit[12]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            try {
                                marketFeedBean.setHigh(Double.parseDouble(recFeedSplit[13]));
                                marketWatchGraphBean.setHigh(Double.parseDouble(recFeedSplit[13]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            try {
                                marketFeedBean.setLow(Double.parseDouble(recFeedSplit[14]));
                                marketWatchGraphBean.setLow(Double.parseDouble(recFeedSplit[14]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            try {
                                marketFeedBean.setTotalTrade(Long.parseLong(recFeedSplit[15]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            try {
                                marketFeedBean.setTotalTradeVolume(Long.parseLong(recFeedSplit[16]));

                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            try {
                                marketFeedBean.setLastTradeVolume(Long.parseLong(recFeedSplit[17]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }


                            try {
                                marketFeedBean.setClosePrice(Double.parseDouble(recFeedSplit[18]));
                                marketWatchGraphBean.setClosePrice(Double.parseDouble(recFeedSplit[18]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }


                            try {
                                marketFeedBean.setOpenPrice(Double.parseDouble(recFeedSplit[19]));
                                marketWatchGraphBean.setOpenPrice(Double.parseDouble(recFeedSplit[19]));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }

                            String key = marketFeedBean.getKey();
                            // Each field is compared with the previous bean for the same key:
                            // higher gives HIGH, lower gives LOW, equal gives UNCHANGED. Example:
                            // previous buy 10.0 and new buy 10.5 set isBuyGain to HIGH.
                            if (Logs.marketFeedBeanMap.get(key) != null) {
                                marketFeedBeanPrev = Logs.marketFeedBeanMap.get(key);
                                if (marketFeedBeanPrev.getBuy() < marketFeedBean.getBuy()) {
                                    marketFeedBean.isBuyGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getBuy() > marketFeedBean.getBuy()) {
                                    marketFeedBean.isBuyGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getBuy() == marketFeedBean.getBuy()) {
                                    marketFeedBean.isBuyGain = ChangeStatus.UNCHANGED;
                                }

                                if (marketFeedBeanPrev.getSell() < marketFeedBean.getSell()) {
                                    marketFeedBean.isSellGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getSell() > marketFeedBean.getSell()) {
                                    marketFeedBean.isSellGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getSell() == marketFeedBean.getSell()) {
                                    marketFeedBean.isSellGain = ChangeStatus.UNCHANGED;
                                }

                                if (marketFeedBeanPrev.getBuyVolume() < marketFeedBean.getBuyVolume()) {
                                    marketFeedBean.isBuyVolumeGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getBuyVolume() > marketFeedBean.getBuyVolume()) {
                                    marketFeedBean.isBuyVolumeGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getBuyVolume() == marketFeedBean.getBuyVolume()) {
                                    marketFeedBean.isBuyVolumeGain = ChangeStatus.UNCHANGED;
                                }

                                if (marketFeedBeanPrev.getSellVolume() < marketFeedBean.getSellVolume()) {
                                    marketFeedBean.isSellVolumeGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getSellVolume() > marketFeedBean.getSellVolume()) {
                                    marketFeedBean.isSellVolumeGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getSellVolume() == marketFeedBean.getSellVolume()) {
                                    marketFeedBean.isSellVolumeGain = ChangeStatus.UNCHANGED;
                                }

                                if (marketFeedBeanPrev.getLastTradePrice() < marketFeedBean.getLastTradePrice()) {
                                    marketFeedBean.isLastTradePriceGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getLastTradePrice() > marketFeedBean.getLastTradePrice()) {
                                    marketFeedBean.isLastTradePriceGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getLastTradePrice() == marketFeedBean.getLastTradePrice()) {
                                    marketFeedBean.isLastTradePriceGain = ChangeStatus.UNCHANGED;
                                }


                                if (marketFeedBeanPrev.getChange() < marketFeedBean.getChange()) {
                                    marketFeedBean.isChangeGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getChange() > marketFeedBean.getChange()) {
                                    marketFeedBean.isChangeGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getChange() == marketFeedBean.getChange()) {
                                    marketFeedBean.isChangeGain = ChangeStatus.UNCHANGED;
                                }

                                if (marketFeedBeanPrev.getLastTradeVolume() < marketFeedBean.getLastTradeVolume()) {
                                    marketFeedBean.isLastTradeVolumeGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getLastTradeVolume() > marketFeedBean.getLastTradeVolume()) {
                                    marketFeedBean.isLastTradeVolumeGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getLastTradeVolume() == marketFeedBean.getLastTradeVolume()) {
                                    marketFeedBean.isLastTradeVolumeGain = ChangeStatus.UNCHANGED;
                                }


                                if (marketFeedBeanPrev.getTotalTradeVolume() < marketFeedBean.getTotalTradeVolume()) {
                                    marketFeedBean.isTotalVolumeGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getTotalTradeVolume() > marketFeedBean.getTotalTradeVolume()) {
                                    marketFeedBean.isTotalVolumeGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getTotalTradeVolume() == marketFeedBean.getTotalTradeVolume()) {
                                    marketFeedBean.isTotalVolumeGain = ChangeStatus.UNCHANGED;
                                }

                                if (marketFeedBeanPrev.getTotalTrade() < marketFeedBean.getTotalTrade()) {
                                    marketFeedBean.isTotalTradeGain = ChangeStatus.HIGH;
                                } else if (marketFeedBeanPrev.getTotalTrade() > marketFeedBean.getTotalTrade()) {
                                    marketFeedBean.isTotalTradeGain = ChangeStatus.LOW;
                                } else if (marketFeedBeanPrev.getTotalTrade() == marketFeedBean.getTotalTrade()) {
                                    marketFeedBean.isTotalTradeGain = ChangeStatus.UNCHANGED;
                                }


                            } else {
                                // First sighting of a key: only the four buy and sell flags are
                                // set to UNCHANGED; the other change flags keep the bean's
                                // defaults.
                                marketFeedBean.isBuyGain = ChangeStatus.UNCHANGED;
                                marketFeedBean.isSellGain = ChangeStatus.UNCHANGED;
                                marketFeedBean.isBuyVolumeGain = ChangeStatus.UNCHANGED;
                                marketFeedBean.isSellVolumeGain = ChangeStatus.UNCHANGED;
                            }
                            // Replacing the stored bean makes it the baseline for the next poll's
                            // comparisons.
                            Logs.marketFeedBeanMap.put(key, marketFeedBean);
                        }
                    }
                }
                // A parsed reply schedules the next poll after marketFeedMaximumTimer; an ENDUP
                // reply posts nothing, so polling waits for a lifecycle restart.
                marketFeedHandler.removeCallbacks(marketFeedRunnable);
                marketFeedHandler.postDelayed(marketFeedRunnable, AppConfig.marketFeedMaximumTimer);
            }
            // postValue is allowed from this background thread and delivers on the main thread. It
            // hands over the shared static map itself, so observers see later parses in the same
            // object.
            viewModel.mapMutableLiveData.postValue(Logs.marketFeedBeanMap);
        } catch (Exception e) {
            marketFeedHandler.removeCallbacks(marketFeedRunnable);
            marketFeedHandler.postDelayed(marketFeedRunnable,1000);
            Utilities.handleException(e);
        }
    }

    int fetchColorOnPrimary() {
        // Reads attribute 2 of the graphaxis styleable from the snackbarDarkLight style and
        // returns its resource id, with Color.BLACK as the fallback. It is the background for the
        // order-related snackbars.
        TypedArray typedArray = obtainStyledAttributes(R.style.snackbarDarkLight, R.styleable.graphaxis);
        int resourceId = typedArray.getResourceId(2, Color.BLACK);
        typedArray.recycle();
        return resourceId;
    }

    private class MarketFeedRunnable implements Runnable {

        @Override
        public void run() {
            Thread.currentThread().setName("Market Watch Task");
            Utilities.println("Home Activity Market Watch Task");
            HttpCall httpCall = new HttpCall(getApplicationContext(), new MarketFeedCallResultProcess());
            if (!AppConfig.isMarketFeedCallPause) {
                try {
                    Date currentDateTime = Calendar.getInstance().getTime();
                    String uDate = URLEncoder.encode(currentDateTime.toString(), "UTF-8");
                    String sessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                    String screenName = URLEncoder.encode("HomeActivityMarketFeed", "UTF-8");

                    Utilities.println("Home Activity MarketWatchTimer()");

                    httpCall.execute(AppConfig.serverURL + "MyFeedServlet?FromActivity="
                            + screenName
                            + "&SESSION_ID="
                            + sessionID
                            + "&userid="
                            + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8")
                            + "&usercode=" + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8")
                            + "&Type=Recieve&Action="
                            + "&abc="
                            + uDate);
                    Utilities.println("Market Feed Runnable : Home Activity: ");
                } catch (Exception e) {
                    Utilities.handleException(e);
                    marketFeedHandler.removeCallbacks(marketFeedRunnable);
                    marketFeedHandler.postDelayed(marketFeedRunnable, 1000);
                }
            } else {
                marketFeedHandler.removeCallbacks(marketFeedRunnable);
                marketFeedHandler.postDelayed(marketFeedRunnable, 5000);
            }
        }
    }

    private class IndicesRunnable implements Runnable {

        @Override
        public void run() {
            Thread.currentThread().setName("Indices Runnable");
            Utilities.println("Home Activity IndicesRunnable");
            HttpCall httpCall = new HttpCall(getApplicationContext(), new IndicesCallResultProcess());
            try {
                Calendar cal = Calendar.getInstance();
                Date currentDateTime = cal.getTime();
                String sessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                String SuDate = URLEncoder.encode(currentDateTime.toString(), "UTF-8");
                httpCall.execute(AppConfig.serverURL
                        + "ExStatsFeed?FromActivity=HomeActivityExStatsFeed&SESSION_ID="
                        + sessionID
                        + "&abc="
                        + SuDate);
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
    }

    //Shows the most recent queued message in a snackbar.
    private class MessageDisplayTimer extends TimerTask {
        @Override
        public void run() {
            try {
                Thread.currentThread().setName("Message Display Timer Task");
                if (Logs.messageList.size() > 0) {
                    MessageBean messageBean = Logs.messageList.remove((Logs.messageList.size() - 1));
                    if (!(messageBean.getMessage().contains("Welcome")||messageBean.getMessage().contains("Welcome"))) {

                        ViewGroup viewgroup = binding.getRoot();
                        runOnUiThread(() -> {
                            try {
                                showSnackBar(viewgroup, messageBean.getMessage(), Snackbar.LENGTH_INDEFINITE);
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }
                        });

                    }
                }
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
    }

}
