/*
 * Lets a user build and send a stock or contract order from a bottom sheet: pick an account, a
 * side and an order type, adjust volume and price, and pass a validated set of URL-encoded fields
 * to the trade server, while buying power, holdings, price caps and two ten-row market-depth grids
 * are shown beside the form. Most shared state lives in static fields of Logs, such as the
 * selected scrip and market, the account list, the feed-bean map, the message queue, the stored
 * PIN and the running order number, which this class both reads and writes. onCreateView wires the
 * views, spinners, toasts and log tabs and starts the depth loops; onViewCreated starts the
 * message timer; onResume restarts both, and onPause and onStop stop them. Replies arrive through
 * Retrofit callbacks or HttpCall result objects and write straight into the bound views, so each
 * of those paths needs the view to exist.
 */
package com.rensatra.nxgjsgcl.Order;

import static com.rensatra.nxgjsgcl.Utills.Logs.DefaultAccountNumber;
import static com.rensatra.nxgjsgcl.Utills.Logs.FeedSessionID;
import static com.rensatra.nxgjsgcl.Utills.Logs.MaxOrder;
import static com.rensatra.nxgjsgcl.Utills.Logs.PackageName;
import static com.rensatra.nxgjsgcl.Utills.Logs.UserCode;
import static com.rensatra.nxgjsgcl.Utills.Logs.Username;
import static com.rensatra.nxgjsgcl.Utills.Logs.accountList;
import static com.rensatra.nxgjsgcl.Utills.Logs.allContract;
import static com.rensatra.nxgjsgcl.Utills.Logs.allScripBean;
import static com.rensatra.nxgjsgcl.Utills.Logs.lowerLock;
import static com.rensatra.nxgjsgcl.Utills.Logs.market;
import static com.rensatra.nxgjsgcl.Utills.Logs.marketFeedBeanMap;
import static com.rensatra.nxgjsgcl.Utills.Logs.marketStatus;
import static com.rensatra.nxgjsgcl.Utills.Logs.messageList;
import static com.rensatra.nxgjsgcl.Utills.Logs.scrip;
import static com.rensatra.nxgjsgcl.Utills.Logs.upperLock;
import static com.rensatra.nxgjsgcl.Utills.Logs.volumeFormat;
import static com.rensatra.nxgjsgcl.Utills.Utilities.handleException;
import static com.rensatra.nxgjsgcl.Utills.Utilities.println;
import static com.rensatra.nxgjsgcl.Utills.Utilities.round;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.Adapter.TradeLogPagerAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ChangeStatus;
import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.Beans.MessageBean;
import com.rensatra.nxgjsgcl.Components.SharedViewModel;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.DialogListener;
import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.Logs.ActivityLogFragment;
import com.rensatra.nxgjsgcl.Logs.FragmentLifecycle;
import com.rensatra.nxgjsgcl.Logs.OutstandingLogCosolidatedFragment;
import com.rensatra.nxgjsgcl.Logs.OutstandingLogFragment;
import com.rensatra.nxgjsgcl.Logs.TradeLogConsolidatedFragment;
import com.rensatra.nxgjsgcl.Logs.TradeLogFragment;
import com.rensatra.nxgjsgcl.Notifications.NotificationActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.DecimalDigitsInputFilter;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.databinding.FragmentOrderBottomSheetBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both dialog-listener interfaces so that a positive click from either a platform
 * DialogFragment or an AndroidX DialogFragment leads to a fresh cap request through
 * singleFeedForUpperAndLowerLock; negative clicks do nothing.
 */
public class OrderBottomSheetFragment extends BottomSheetDialogFragment implements NoticeDialogListener, DialogListener {

    /**
     * View binding created in onCreateView; nearly every method reads or writes views through it,
     * so none of them may run before onCreateView has set it.
     */
    private FragmentOrderBottomSheetBinding mBinding;
    /**
     * Rebuilt on each addItemsOnSpinnerAccount call; its getPosition turns an account number into
     * an index, giving -1 when the number is not in the list.
     */
    private ArrayAdapter<String> dataAdapterAccount;
    /**
     * Single alert toast and its text view, both built by setUpAlertBox; showErrorToast and the
     * Limit price check change the text and show the same toast again.
     */
    private Toast toast;
    private TextView toastText;
    /**
     * Step for the volume buttons. The 1 here only lasts until onCreateView reads the saved
     * increment, 100 by default; the shared view model can replace it later.
     */
    private long volumeUpDown = 1;
    /**
     * Step for the main price buttons, replaced in onCreateView by a saved float preference and
     * later by the view model. A float widened to double is close to, but not exactly, its decimal
     * value: 0.01f becomes about 0.0099999998.
     */
    private double priceUpDown = 0.01;
    /**
     * Fixed step for the limit-price buttons; unlike priceUpDown it is never read from settings or
     * the view model.
     */
    private final double limitPriceUpDown = 0.01;
    /**
     * Opened in addItemsOnSpinnerAccount to read the account saved for the current user name.
     */
    private DatabaseHandler databaseHandler;
    /**
     * Feed bean for the current scrip and market, read once in onCreateView. It is null when
     * nothing has been stored under that key yet, which the Sell branch of the side listener
     * checks before copying its buy price.
     */
    private MarketFeedBean marketFeedBean;
    /**
     * Cancelled and replaced each time the message timer is restarted, so at most one
     * MessageDisplayTimer schedule is live for this fragment.
     */
    private Timer timerMessageDisplay = new Timer();
    /**
     * Mirrors the focus of the price field; while true, singleFeedProcess leaves that field alone
     * so incoming feeds do not overwrite what the user is typing.
     */
    private boolean isTxtPriceFocus = false;
    /**
     * Long, vertically centred toast and its text view, built by setUpPingPongMsgBox around the
     * messages_pingpong layout.
     */
    TextView pingPongToastText;
    Toast pingPongToast;
    /**
     * Holds the resource id last returned by fetchPrimaryColor.
     */
    int themeDefaultColor;
    /**
     * Each handler takes the Looper of the thread that constructs the fragment, so the depth
     * runnables run on that thread and touch views from it.
     */
    Handler mbpfeed = new Handler(), mbofeed = new Handler();
    /**
     * Repeat periods in milliseconds: once running, the MBP grid refreshes every 1.5 s and the MBO
     * grid every 1 s.
     */
    int mbpFeedDelay = 1500, mboFeedDelay = 1000;
    /**
     * Replaced on each MBOFeedRunnable or MBPFeedRunnable call, so removeCallbacks with these
     * fields only removes posts of the latest runnables.
     */
    Runnable mboFeedRunnable, mbpFeedRunnable;

    /**
     * Reads the confirmation-window setting, fills the three spinners, builds the toasts and the
     * log tabs, starts both depth loops and attaches the button and field listeners; every view
     * access goes through the binding created first.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentOrderBottomSheetBinding.inflate(getLayoutInflater());
        SessionManager sessionManager = new SessionManager(requireContext());
        // The saved value is kept in Logs.isShowConfirmationDialog; orderConfirmationDialog only
        // opens the confirmation dialog when that text contains "OK".
        Logs.isShowConfirmationDialog = sessionManager.checkSaveOrderConfirmationWindow();

        // Moves the cursor to the end of the account text whenever that field gains or loses
        // focus.
        mBinding.spinnerAccount.setOnFocusChangeListener((v, hasFocus) -> mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length()));
        // Virtual traders get a fixed four-character PIN that cannot be edited, so the PIN checks
        // in isValidInput pass for them; real traders type their own. The text set here comes
        // before the watcher below is attached, so it does not reach Logs.PIN.
        if (!Logs.isRealTrader) {
            mBinding.bplabel.setText("Virtual Trading Buying Power");
            mBinding.txtPIN.setText("1111");
            mBinding.txtPIN.setEnabled(false);
        } else {
            mBinding.bplabel.setText("Buying Power");
            mBinding.txtPIN.setText("");
            mBinding.txtPIN.setEnabled(true);
        }

        // Filling the account spinner first also sends the first buying-power, holdings and cap
        // requests for whichever account it selects.
        addItemsOnSpinnerAccount();
        addItemsOnSpinnerOrderType();
        addItemsOnSpinnerTrade_();
        // One more cap request; the requests are independent, and whichever reply arrives last
        // sets the lock labels.
        singleFeedForUpperAndLowerLock();

        // setUpAlertBox has to come before any path that can reach toast or toastText, such as
        // validation or showErrorToast.
        setUpAlertBox();
        setUpSuccessBox();
        setUpPingPongMsgBox();
        setUpTabLayoutWithViewPager();
        // Starts both depth loops; onResume builds new runnables again and reschedules them, as
        // described at MBPFeedRunnable.
        MBOFeedRunnable();
        MBPFeedRunnable();
        mBinding.onLimitPricePlus.setOnClickListener(v -> onLimitPricePlusClick());
        mBinding.onLimitPriceMinus.setOnClickListener(v -> onLimitPriceMinusClick());
        mBinding.priceminusbtn.setOnClickListener(v -> onPriceMinusClick());
        mBinding.priceplusbtn.setOnClickListener(v -> onPricePlusClick());
        mBinding.btnVolumeIncrementMinus.setOnClickListener(v -> onVolumeMinusClick());
        mBinding.btnVolumeIncrementPlus.setOnClickListener(v -> onVolumePlusClick());
        mBinding.btnVolumeSettings.setOnClickListener(v -> onBtnVolumeSettingsClick());
        mBinding.priceSettingBtn.setOnClickListener(v -> onBtnPriceSettings());
        // The trade button never sends directly: orderConfirmationDialog decides between the
        // confirmation dialog and an immediate send.
        mBinding.btnTrade.setOnClickListener(v -> orderConfirmationDialog());

        // The depth symbol is the scrip and market joined by a colon, so "ABC" and "REG" give
        // "ABC:REG"; onResume sets it again in case either static value has changed.
        Logs.mboMbpFeedSymbol = Logs.scrip + ":" + Logs.market;
        // The decimal filter is chosen on each focus change: contracts listed in allContract get
        // DecimalDigitsInputFilter(9, 4), everything else (9, 2). Until the field's first focus
        // change no filter is set.
        mBinding.txtPriceInput.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.txtPriceInput.setSelection(mBinding.txtPriceInput.getText().length());
            isTxtPriceFocus = hasFocus;
            if (Logs.allContract.contains(Logs.scrip)) {
                mBinding.txtPriceInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9, 4)});
            } else {
                mBinding.txtPriceInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9, 2)});
            }
        });

        try {
            // Reads the saved defaults from the app's private preferences file; any failure leaves
            // the fields at their starting values and is only passed to handleException.
            SharedPreferences settings = requireActivity().getSharedPreferences(Logs.STORAGE_FILE_NAME, Context.MODE_PRIVATE);
            long defValue = 500;
            // With no saved value the volume field starts at 500, formatted by volumeFormat; the
            // two reads after it set the button steps, 100 and 0.01 by default.
            long val = settings.getLong("DEFAULT_VOLUME", defValue);
            mBinding.txtVolumeIncrementInput.setText(Logs.volumeFormat.format(val));
            // get saved Volume Increment
            volumeUpDown = settings.getLong("DEFAULT_VOLUME_INCREMENT", 100);
            // get saved Price Increment
            priceUpDown = settings.getFloat("DEFAULT_PRICE_INCREMENT", 0.01f);
        } catch (Exception e) {
            handleException(e);
        }

        // The view model is scoped to the activity, so any fragment that asks the same activity
        // for SharedViewModel gets this instance and its live data. Observers tied to the view
        // lifecycle run while the view is started; the increment observers strip grouping commas
        // first, so "1,000" becomes a step of 1000.
        SharedViewModel model = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        model.getText().observe(getViewLifecycleOwner(), s -> mBinding.txtVolumeIncrementInput.setText(s));
        model.getVolIncrement().observe(getViewLifecycleOwner(), s -> volumeUpDown = Long.parseLong(String.valueOf(s).replace(",", "")));
        model.getPriceIncrement().observe(getViewLifecycleOwner(), s -> priceUpDown = Double.parseDouble(String.valueOf(s).replace(",", "")));
        model.getLowerLock().observe(getViewLifecycleOwner(), s -> mBinding.lowerLock.setText(s));
        model.getUpperCap().observe(getViewLifecycleOwner(), s -> mBinding.upperCap.setText(s));
        // Looked up under the scrip and market joined by a colon, the same key format used for the
        // depth symbol.
        marketFeedBean = Logs.marketFeedBeanMap.get(Logs.scrip + ":" + Logs.market);

        // Each edit is copied to Logs.PIN, which outlives this sheet; the check below puts it back
        // into the field for real traders when the sheet is built again. Clearing the field stores
        // an empty string.
        mBinding.txtPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logs.PIN = s.toString();
            }
        });
        // Restores a PIN typed earlier; virtual traders keep the fixed value set above.
        if (Logs.isRealTrader && Logs.PIN != null) {
            mBinding.txtPIN.setText(Logs.PIN);
        }
        return mBinding.getRoot();
    }

    /**
     * Hides the soft keyboard for the window of the focused view; when nothing has focus a new,
     * unattached View stands in, and the token passed on is then null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Resets all ten rows of the MBP depth grid to "--". Row views are found by name,
     * bottomsheettxtBP0 through bottomsheettxtSV9, via getIdentifier in Logs.PackageName; if a
     * name yields no view, its setText throws, handleException logs it and the loop goes on with
     * the next row.
     */
    private void emptyGrid() {
        for (int i = 0; i < 10; i++) {
            String mStrPrevSV = "bottomsheettxtSV" + i;
            String mStrPrevSP = "bottomsheettxtSP" + i;
            String mStrPrevBV = "bottomsheettxtBV" + i;
            String mStrPrevBP = "bottomsheettxtBP" + i;
            if (requireContext() != null) {
                try {
                    // getting resource id's
                    int resIDBV = this.getResources().getIdentifier(mStrPrevBV, "id", Logs.PackageName);
                    int resIDBP = this.getResources().getIdentifier(mStrPrevBP, "id", Logs.PackageName);
                    int resIDSV = this.getResources().getIdentifier(mStrPrevSV, "id", Logs.PackageName);
                    int resIDSP = this.getResources().getIdentifier(mStrPrevSP, "id", Logs.PackageName);
                    // getting values of textview by using resource id's
                    TextView prevSV = mBinding.getRoot().findViewById(resIDSV);
                    TextView prevSP = mBinding.getRoot().findViewById(resIDSP);
                    TextView prevBV = mBinding.getRoot().findViewById(resIDBV);
                    TextView prevBP = mBinding.getRoot().findViewById(resIDBP);
                    prevBP.setText("--");
                    prevBV.setText("--");
                    prevSV.setText("--");
                    prevSP.setText("--");
                } catch (Exception e) {
                    handleException(e);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the volume settings dialog as a child of this sheet under the tag
     * "order_volume_setting"; it can be dismissed by a tap outside or Back.
     */
    public void onBtnVolumeSettingsClick() {
        orderVolumeSettingDialogFragment askForInputDialogFragment = new orderVolumeSettingDialogFragment();
        askForInputDialogFragment.setCancelable(true);
        askForInputDialogFragment.show(getChildFragmentManager(), "order_volume_setting");
    }

    /**
     * Opens the price settings dialog as a child of this sheet under the tag
     * "order_price_setting", keeping the default cancelable setting.
     */
    public void onBtnPriceSettings() {
        OrderPriceSettingsDialogFragment settingsDialogFragment = new OrderPriceSettingsDialogFragment();
        settingsDialogFragment.show(getChildFragmentManager(), "order_price_setting");
    }

    /**
     * Shows a message as a snackbar coloured by keywords. Any non-empty message also asks for
     * fresh buying power, so order results and queued server messages refresh the exposure figures
     * each time one is shown.
     */
    public void showSnackBar(View uiView, String message, int time) {
        if (message.length() > 0) {
            getBuyingPowers();
        }
        // For a message containing ']' and ':', only the text between the first and second ':' is
        // kept, so "[ORD]: Invalid Pin" becomes " Invalid Pin" and then the fixed text
        // "Invalid PIN".
        if (message.contains("]") && message.contains(":")) {
            String[] messages = message.split(":");
            message = messages[1];
            if (message.contains("Invalid Pin")) {
                message = "Invalid PIN";
            }
        }
        // The colour branches below are tested in order and the first match wins, using
        // case-sensitive contains: "Bought" is tested before "Buy", and a message such as "Sell
        // order Cancelled" takes the Sell colours, not the Cancelled ones. Only the Sold and Sell
        // branches also refresh the holdings.
        Snackbar snackbar = Snackbar.make(uiView, message, time);
        if (message.contains("Bought")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.buy));
            snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), fetchColorOnPrimary()));
        } else if (message.contains("Sold")) {
            getHolding();
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.indigo));
            snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), fetchPrimaryColor()));
        } else if (message.contains("Sell")) {
            getHolding();
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.sell));
        } else if (message.contains("Rejected")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), fetchColorOnPrimary()));
        } else if (message.contains("Disconnected")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else if (message.contains("Buy")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.buy));
        } else if (message.contains("cannot sell")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        } else if (message.contains("Cancelled")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_dark));
        } else if (message.contains("Trade") || message.contains("sent")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), fetchColorOnText()));
        } else if (message.contains("Insufficient Exposure")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), fetchColorOnPrimary()));
        } else {
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), fetchPrimaryColor()));
        }

        // The message and action texts both take their size from R.dimen.snackbar_text;
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        TextView snackbarActionTextView = sbView.findViewById(com.google.android.material.R.id.snackbar_action);
        snackbarActionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        // The "Ok" action dismisses the bar, and up to five lines are shown so longer server
        // replies stay readable.
        snackbar.setAction("Ok", v -> snackbar.dismiss()).setTextMaxLines(5).show();
    }

    /**
     * Returns a resource id, read from index 0 of the exposureTextColor styleable applied to the
     * exposureTextcolor style, which callers hand to ContextCompat.getColor; Color.BLACK is the
     * fallback when the attribute has no resource. The result is also kept in themeDefaultColor.
     */
    private int fetchPrimaryColor() {
        TypedArray typedArray = requireActivity().obtainStyledAttributes(R.style.exposureTextcolor, R.styleable.exposureTextColor);
        themeDefaultColor = typedArray.getResourceId(0, Color.BLACK);
        typedArray.recycle();
        return themeDefaultColor;
    }

    /**
     * Brings the sheet back to a fresh state for the current scrip: reloads accounts, which
     * re-requests buying power, holdings and caps, clears both depth grids so no earlier symbol's
     * depth stays visible, then restarts the message timer and both depth loops.
     */
    @Override
    public void onResume() {
        super.onResume();
        addItemsOnSpinnerAccount();
        Logs.mboMbpFeedSymbol = Logs.scrip + ":" + Logs.market;
        singleFeedForUpperAndLowerLock();
        emptyGridForMBO();
        emptyGrid();
        MBOFeedRunnable();
        MBPFeedRunnable();
        // Cancelling before creating keeps a single message timer; the first run is immediate and
        // the period comes from AppConfig.messageDisplayMinimumTimer.
        closeMessageDisplayTimer();
        timerMessageDisplay = new Timer();
        timerMessageDisplay.scheduleAtFixedRate(new MessageDisplayTimer(), 0, AppConfig.messageDisplayMinimumTimer);
        // Removes the posts made a moment ago by the two runnable builders and queues the same
        // runnables again, the MBP one after 1 s and the MBO one after 1.2 s.
        mbpfeed.removeCallbacks(mbpFeedRunnable);
        mbpfeed.postDelayed(mbpFeedRunnable, 1000);
        mbofeed.removeCallbacks(mboFeedRunnable);
        mbofeed.postDelayed(mboFeedRunnable, 1200);
    }

    /**
     * Can be called any number of times: cancel stops future runs, purge drops cancelled tasks
     * from the queue, and nulling the field makes later calls skip straight through.
     */
    private void closeMessageDisplayTimer() {
        try {
            println("closeMessageDisplayTimer");
            if (timerMessageDisplay != null) {
                timerMessageDisplay.cancel();
                timerMessageDisplay.purge();
                timerMessageDisplay = null;
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Only the message timer is closed here; the depth loops are stopped separately through their
     * handlers.
     */
    private void closeAllTimer() {
        println("Home Activity -> closeAllTimer()");
        closeMessageDisplayTimer();
    }

    /**
     * Runs after onCreateView: starts the message timer for the first time, hooks the overflow
     * menu, shows the buying-power panel instead of shares, and asks for holdings.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout mainbody = mBinding.parentLayout;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        float screenDensity = metrics.density;
        // Cancels the timer created at field initialisation, which was never scheduled, before
        // starting a scheduled one.
        closeMessageDisplayTimer();
        timerMessageDisplay = new Timer();
        timerMessageDisplay.scheduleAtFixedRate(new MessageDisplayTimer(), 0, AppConfig.messageDisplayMinimumTimer);
        mBinding.orderPopUpMenu.setOnClickListener(v -> showPopUp());
        mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
        mBinding.sharesLayout.setVisibility(View.GONE);
        getHolding();
    }
   // Pop Up window
    private void showPopUp() {
        // Anchored on the overflow button; Price_settings opens price settings and every other
        // item opens volume settings.
        PopupMenu popUpMenu = new PopupMenu(requireContext(), mBinding.orderPopUpMenu);
        popUpMenu.getMenuInflater().inflate(R.menu.order_window_menu, popUpMenu.getMenu());
        popUpMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.Price_settings) {
                onBtnPriceSettings();
            } else {
                onBtnVolumeSettingsClick();
            }
            return true;
        });
        popUpMenu.show();
    }

    /**
     * Removes posts of the current runnables and closes the message timer; onPause, which runs
     * before onStop, has already cleared both handler queues.
     */
    @Override
    public void onStop() {
        super.onStop();
        mbpfeed.removeCallbacks(mbpFeedRunnable);
        closeAllTimer();
        mbofeed.removeCallbacks(mboFeedRunnable);
    }

    /**
     * When the saved setting contains "OK", a valid form opens a non-cancelable confirmation
     * dialog carrying the button label as "orderType" plus the volume, account and price texts as
     * typed; otherwise a valid form goes straight to onBtnTradeClick, which runs the same checks
     * once more. Any exception is only logged.
     */
    private void orderConfirmationDialog() {
        try {
            if (Logs.isShowConfirmationDialog.contains("OK")) {
                if (isValidInput()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderType", mBinding.btnTrade.getText().toString());
                    bundle.putString("volume", mBinding.txtVolumeIncrementInput.getText().toString());
                    bundle.putString("account", mBinding.spinnerAccount.getText().toString());
                    bundle.putString("price", mBinding.txtPriceInput.getText().toString());
                    OrderConfirmationDialogFragment confirmationDialog = new OrderConfirmationDialogFragment();
                    confirmationDialog.setCancelable(false);
                    confirmationDialog.setArguments(bundle);
                    confirmationDialog.show(getChildFragmentManager(), "confirmationDialogFragment_popup");
                }
            } else {
                if (isValidInput()) {
                    onBtnTradeClick();
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause stops both depth loops (with the run that onCreateView queued, whose runnable
        // onResume replaced) and the message timer. Only onResume starts them again, so the grids
        // stay frozen while the sheet is not in the foreground.
        mbofeed.removeCallbacksAndMessages(null);
        mbpfeed.removeCallbacksAndMessages(null);
        closeAllTimer();
    }

    /**
     * Builds the five log tabs. restoredOr reuses pages the child fragment manager already holds
     * after recreation, so the adapter points at the attached instances instead of new ones. Every
     * page must implement FragmentLifecycle, or the casts below throw ClassCastException.
     */
    private void setUpTabLayoutWithViewPager() {
        TradeLogPagerAdapter adapter = new TradeLogPagerAdapter(getChildFragmentManager());
        adapter.addFragment(restoredOr(new OutstandingLogFragment()), "Outstanding Log");
        adapter.addFragment(restoredOr(new TradeLogFragment()), "Trade Log");
        adapter.addFragment(restoredOr(new ActivityLogFragment()), "Activity Log");
        adapter.addFragment(restoredOr(new OutstandingLogCosolidatedFragment()), "Consolidated Outstanding Log");
        adapter.addFragment(restoredOr(new TradeLogConsolidatedFragment()), "Consolidated Trade Log");
        mBinding.OrderViewPager.setAdapter(adapter);
        mBinding.OrderTabLayout.setupWithViewPager(mBinding.OrderViewPager);
        // A limit of 6 keeps all five pages created, since no page has more than four neighbours.
        mBinding.OrderViewPager.setOffscreenPageLimit(6);
        // Pausing pages 1 to 4 right away leaves only page 0, the outstanding log, resumed until
        // the first page change.
        Fragment fragmentT = adapter.getItem(1);
        ((FragmentLifecycle) fragmentT).onPauseFragment();
        Fragment fragmentA = adapter.getItem(2);
        ((FragmentLifecycle) fragmentA).onPauseFragment();
        Fragment fragmentOCR = adapter.getItem(3);
        ((FragmentLifecycle) fragmentOCR).onPauseFragment();
        Fragment fragmentTCR = adapter.getItem(4);
        ((FragmentLifecycle) fragmentTCR).onPauseFragment();
        // This listener and the next both move the pager to the chosen tab; only this one also
        // collapses the app bar, on select and on reselect.
        mBinding.OrderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.OrderViewPager.setCurrentItem(tab.getPosition());
                mBinding.appbar.setExpanded(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mBinding.appbar.setExpanded(false);
            }
        });

        mBinding.OrderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.OrderViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // On each page change the selected page gets onResumeFragment and the other four get
        // onPauseFragment, so exactly one page is resumed at a time: selecting page 2 resumes the
        // activity log and pauses pages 0, 1, 3 and 4.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    Fragment fragment0 = adapter.getItem(0); //ONLY the Visible fragment is resumed
                    ((FragmentLifecycle) fragment0).onResumeFragment();
                    Fragment fragment1 = adapter.getItem(1);
                    ((FragmentLifecycle) fragment1).onPauseFragment();
                    Fragment fragment2 = adapter.getItem(2);
                    ((FragmentLifecycle) fragment2).onPauseFragment();
                    Fragment fragment3 = adapter.getItem(3);
                    ((FragmentLifecycle) fragment3).onPauseFragment();
                    Fragment fragment4 = adapter.getItem(4);
                    ((FragmentLifecycle) fragment4).onPauseFragment();
                } else if (i == 1) {
                    Fragment fragment1 = adapter.getItem(1); //ONLY the Visible fragment is resumed
                    ((FragmentLifecycle) fragment1).onResumeFragment();
                    Fragment fragment0 = adapter.getItem(0);
                    ((FragmentLifecycle) fragment0).onPauseFragment();
                    Fragment fragment2 = adapter.getItem(2);
                    ((FragmentLifecycle) fragment2).onPauseFragment();
                    Fragment fragment3 = adapter.getItem(3);
                    ((FragmentLifecycle) fragment3).onPauseFragment();
                    Fragment fragment4 = adapter.getItem(4);
                    ((FragmentLifecycle) fragment4).onPauseFragment();
                } else if (i == 2) {
                    Fragment fragment2 = adapter.getItem(2); //ONLY the Visible fragment is resumed
                    ((FragmentLifecycle) fragment2).onResumeFragment();
                    Fragment fragment0 = adapter.getItem(0);
                    ((FragmentLifecycle) fragment0).onPauseFragment();
                    Fragment fragment1 = adapter.getItem(1);
                    ((FragmentLifecycle) fragment1).onPauseFragment();
                    Fragment fragment3 = adapter.getItem(3);
                    ((FragmentLifecycle) fragment3).onPauseFragment();
                    Fragment fragment4 = adapter.getItem(4);
                    ((FragmentLifecycle) fragment4).onPauseFragment();
                } else if (i == 3) {
                    Fragment fragment3 = adapter.getItem(3); //ONLY the Visible fragment is resumed
                    ((FragmentLifecycle) fragment3).onResumeFragment();
                    Fragment fragment0 = adapter.getItem(0);
                    ((FragmentLifecycle) fragment0).onPauseFragment();
                    Fragment fragment1 = adapter.getItem(1);
                    ((FragmentLifecycle) fragment1).onPauseFragment();
                    Fragment fragment2 = adapter.getItem(2);
                    ((FragmentLifecycle) fragment2).onPauseFragment();
                    Fragment fragment4 = adapter.getItem(4);
                    ((FragmentLifecycle) fragment4).onPauseFragment();
                } else if (i == 4) {
                    Fragment fragment4 = adapter.getItem(4); //ONLY the Visible fragment is resumed
                    ((FragmentLifecycle) fragment4).onResumeFragment();
                    Fragment fragment0 = adapter.getItem(0);
                    ((FragmentLifecycle) fragment0).onPauseFragment();
                    Fragment fragment1 = adapter.getItem(1);
                    ((FragmentLifecycle) fragment1).onPauseFragment();
                    Fragment fragment2 = adapter.getItem(2);
                    ((FragmentLifecycle) fragment2).onPauseFragment();
                    Fragment fragment3 = adapter.getItem(3);
                    ((FragmentLifecycle) fragment3).onPauseFragment();
                } else {
                    // Any index outside 0 to 4 pauses all five pages.
                    Fragment fragment0 = adapter.getItem(0);
                    ((FragmentLifecycle) fragment0).onPauseFragment();
                    Fragment fragment1 = adapter.getItem(1);
                    ((FragmentLifecycle) fragment1).onPauseFragment();
                    Fragment fragment2 = adapter.getItem(2);
                    ((FragmentLifecycle) fragment2).onPauseFragment();
                    Fragment fragment3 = adapter.getItem(3);
                    ((FragmentLifecycle) fragment3).onPauseFragment();
                    Fragment fragment4 = adapter.getItem(4);
                    ((FragmentLifecycle) fragment4).onPauseFragment();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        // setOnPageChangeListener keeps a single listener and replaces any set before.
        mBinding.OrderViewPager.setOnPageChangeListener(pageChangeListener);
    }

    // Returns the page of the same class that the child manager already holds, else the new one.
    private Fragment restoredOr(Fragment fresh) {
        // Compares exact classes, so a held subclass does not match; when several of one class are
        // held, the first in getFragments order wins.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getClass() == fresh.getClass()) {
                return f;
            }
        }
        return fresh;
    }

    /**
     * Shows or hides a panel at once by setting VISIBLE or GONE; GONE also frees the panel's space
     * in the layout.
     */
    private void slideShow(final boolean isShow, final RelativeLayout relativeLayout) {
        if (isShow) {
            showLayout(relativeLayout);
        } else {
            hideLayout(relativeLayout);
        }
    }

    private void showLayout(final RelativeLayout relativeLayout) {
        relativeLayout.setVisibility(View.VISIBLE);
    }

    private void hideLayout(final RelativeLayout relativeLayout) {
        relativeLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the order-type list. Limit is always at position 0 and Market is always present; Stop
     * Loss needs a real trader, and FOK and MIT also need their AppConfig switch. A virtual trader
     * gets Limit, Market; a real trader with both switches on gets Limit, Stop Loss, Market, FOK,
     * MIT. The side spinner relies on Limit staying at position 0.
     */
    private void addItemsOnSpinnerOrderType() {

        List<String> orderTypes = new ArrayList<>();
        orderTypes.add("Limit");
        if (Logs.isRealTrader) {
            orderTypes.add("Stop Loss");
        }
        orderTypes.add("Market");
        if (AppConfig.isAllowFOK && Logs.isRealTrader) {
            orderTypes.add("FOK");
        }
        if (AppConfig.isAllowMIT && Logs.isRealTrader) {
            orderTypes.add("MIT");
        }
        // The same row layout serves the closed spinner and its drop-down.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(requireContext(), R.layout.order_window_spinner, orderTypes);
        dataAdapter.setDropDownViewResource(R.layout.order_window_spinner);
        mBinding.spinnerMarket.setAdapter(dataAdapter);

        // Panel rules by type, matched ignoring case: Limit and FOK show price and caps without a
        // limit price; Stop Loss and MIT show all three; Market hides all three.
        mBinding.spinnerMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                             @Override
                                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                 if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Limit")) {
                                                                     slideShow(true, mBinding.layoutPrice);
                                                                     slideShow(true, mBinding.capLayout);
                                                                     slideShow(false, mBinding.layoutLimitPrice);
                                                                 } else if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Stop Loss")) {
                                                                     slideShow(true, mBinding.layoutPrice);
                                                                     slideShow(true, mBinding.capLayout);
                                                                     slideShow(true, mBinding.layoutLimitPrice);
                                                                 } else if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Market")) {
                                                                     slideShow(false, mBinding.layoutLimitPrice);
                                                                     slideShow(false, mBinding.layoutPrice);
                                                                     slideShow(false, mBinding.capLayout);
                                                                 } else if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("FOK")) {
                                                                     slideShow(true, mBinding.layoutPrice);
                                                                     slideShow(true, mBinding.capLayout);
                                                                     slideShow(false, mBinding.layoutLimitPrice);
                                                                 } else if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("MIT")) {
                                                                     slideShow(true, mBinding.layoutPrice);
                                                                     slideShow(true, mBinding.capLayout);
                                                                     slideShow(true, mBinding.layoutLimitPrice);
                                                                 }

                                                             }

                                                             @Override
                                                             public void onNothingSelected(AdapterView<?> parent) {
                                                             }
                                                         }
        );
        // Whatever the type list holds, the form starts on the buying-power panel with the shares
        // panel hidden.
        mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
        mBinding.sharesLayout.setVisibility(View.GONE);
    }

    /**
     * Selects Buy or the sell entry from outside and sets the panels and header icon to match.
     * Sell is taken as index 2 for real traders, which is Sell in the list from
     * addItemsOnSpinnerTrade_() when LB Buy sits at index 1, and as index 1 in the two-item
     * virtual list. When the index changes, the spinner's selection listener also runs.
     */
    public void addItemsOnSpinnerTrade_(boolean isBuy) {
        if (Logs.isRealTrader) {
            if (isBuy) {
                mBinding.spinnerTrade.setSelection(0);
                mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
                mBinding.sharesLayout.setVisibility(View.GONE);
                mBinding.headerIc.setImageResource(R.drawable.exposure_ic);
            } else {
                mBinding.spinnerTrade.setSelection(2);
                mBinding.BuyingPowerLyout.setVisibility(View.GONE);
                mBinding.sharesLayout.setVisibility(View.VISIBLE);
                mBinding.headerIc.setImageResource(R.drawable.portfolio_ic);
            }
        } else {
            if (isBuy) {
                mBinding.spinnerTrade.setSelection(0);
                mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
                mBinding.sharesLayout.setVisibility(View.GONE);
                mBinding.headerIc.setImageResource(R.drawable.exposure_ic);
            } else {
                mBinding.spinnerTrade.setSelection(1);
                mBinding.BuyingPowerLyout.setVisibility(View.GONE);
                mBinding.sharesLayout.setVisibility(View.VISIBLE);
                mBinding.headerIc.setImageResource(R.drawable.portfolio_ic);
            }
        }
    }

    /**
     * Builds the side list in a fixed order: Buy, LB Buy, Sell, Short Sell, LB Sell, where the LB
     * and Short Sell entries need a real trader and their AppConfig switch; a virtual trader gets
     * Buy, Sell. Each panel and icon change made while adding is overwritten by the next, and the
     * selection listener then sets the state for the selected side.
     */
    public void addItemsOnSpinnerTrade_() {
        List<String> orderSides = new ArrayList<>();
        orderSides.add("Buy");
        mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
        mBinding.sharesLayout.setVisibility(View.GONE);
        mBinding.headerIc.setImageResource(R.drawable.exposure_ic);
        if (AppConfig.isAllowLBBuy && Logs.isRealTrader) {
            orderSides.add("LB Buy");
            mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
            mBinding.sharesLayout.setVisibility(View.GONE);
            mBinding.headerIc.setImageResource(R.drawable.exposure_ic);
        }
        orderSides.add("Sell");
        mBinding.BuyingPowerLyout.setVisibility(View.GONE);
        mBinding.sharesLayout.setVisibility(View.VISIBLE);
        mBinding.headerIc.setImageResource(R.drawable.portfolio_ic);
        if (AppConfig.isAllowShortSell && Logs.isRealTrader) {
            orderSides.add("Short Sell");
            mBinding.sharesLayout.setVisibility(View.VISIBLE);
            mBinding.BuyingPowerLyout.setVisibility(View.GONE);
            mBinding.headerIc.setImageResource(R.drawable.portfolio_ic);
        }
        if (AppConfig.isAllowLBSell && Logs.isRealTrader) {
            orderSides.add("LB Sell");
            mBinding.sharesLayout.setVisibility(View.VISIBLE);
            mBinding.BuyingPowerLyout.setVisibility(View.GONE);
            mBinding.headerIc.setImageResource(R.drawable.portfolio_ic);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(requireContext(), R.layout.order_window_spinner, orderSides);
        dataAdapter.setDropDownViewResource(R.layout.order_window_spinner);
        mBinding.spinnerTrade.setAdapter(dataAdapter);
        // Each side sets the panels, the type spinner's enabled state, and the trade button's
        // colour and text. The text matters beyond looks: onBtnTradeClick turns it into the
        // buysell field of the order.
        mBinding.spinnerTrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                            @Override
                                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                // Buy re-enables the type spinner, which the Short
                                                                // Sell and LB sides lock.
                                                                if (mBinding.spinnerTrade.getSelectedItem().toString().equalsIgnoreCase("Buy")) {
                                                                    mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
                                                                    mBinding.headerIc.setImageResource(R.drawable.exposure_ic);
                                                                    mBinding.sharesLayout.setVisibility(View.GONE);
                                                                    mBinding.spinnerMarket.setEnabled(true);
                                                                    slideShow(true, mBinding.layoutPrice);
                                                                    slideShow(false, mBinding.layoutLimitPrice);
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().contains("Market")) {
                                                                        slideShow(false, mBinding.layoutPrice);
                                                                        slideShow(false, mBinding.layoutLimitPrice);
                                                                        slideShow(false, mBinding.capLayout);
                                                                    }
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Stop Loss")) {
                                                                        slideShow(true, mBinding.layoutPrice);
                                                                        slideShow(true, mBinding.layoutLimitPrice);
                                                                        slideShow(true, mBinding.capLayout);
                                                                    }
                                                                    mBinding.btnTrade.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                                                                    mBinding.btnTrade.setText(R.string.buy);
                                                                } else if (mBinding.spinnerTrade.getSelectedItem().toString().equalsIgnoreCase("Sell")) {
                                                                    mBinding.BuyingPowerLyout.setVisibility(View.GONE);
                                                                    mBinding.sharesLayout.setVisibility(View.VISIBLE);
                                                                    mBinding.headerIc.setImageResource(R.drawable.portfolio_ic);
                                                                    mBinding.spinnerMarket.setEnabled(true);
                                                                    if (marketFeedBean != null) {
                                                                        mBinding.txtPriceInput.setText(Logs.priceFormat.format(marketFeedBean.getBuy()));
                                                                    }
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().contains("Market")) {
                                                                        slideShow(false, mBinding.layoutPrice);
                                                                        slideShow(false, mBinding.layoutLimitPrice);
                                                                        slideShow(false, mBinding.capLayout);
                                                                    }
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Stop Loss")) {
                                                                        mBinding.spinnerMarket.setEnabled(true);
                                                                        slideShow(true, mBinding.layoutPrice);
                                                                        slideShow(true, mBinding.layoutLimitPrice);
                                                                        slideShow(true, mBinding.capLayout);
                                                                    }
                                                                    mBinding.btnTrade.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red));
                                                                    mBinding.btnTrade.setText(R.string.Sell);
                                                                } else if (mBinding.spinnerTrade.getSelectedItem().toString().equalsIgnoreCase("Short Sell")) {
                                                                    mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
                                                                    mBinding.sharesLayout.setVisibility(View.GONE);
                                                                    mBinding.headerIc.setImageResource(R.drawable.exposure_ic);
                                                                    slideShow(false, mBinding.layoutLimitPrice);
                                                                    slideShow(true, mBinding.layoutPrice);
                                                                    slideShow(true, mBinding.capLayout);
                                                                    mBinding.spinnerMarket.setSelection(0);
                                                                    mBinding.spinnerMarket.setEnabled(false);
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().contains("Market")) {
                                                                        slideShow(false, mBinding.layoutPrice);
                                                                        slideShow(false, mBinding.layoutLimitPrice);
                                                                        slideShow(false, mBinding.capLayout);
                                                                    }
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Stop Loss")) {
                                                                        slideShow(true, mBinding.layoutPrice);
                                                                        slideShow(true, mBinding.layoutLimitPrice);
                                                                        slideShow(true, mBinding.capLayout);
                                                                    }
                                                                    mBinding.btnTrade.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red));
                                                                    mBinding.btnTrade.setText(R.string.short_sell);
                                                                } else if (mBinding.spinnerTrade.getSelectedItem().toString().equalsIgnoreCase("LB Buy")) {
                                                                    mBinding.headerIc.setImageResource(R.drawable.exposure_ic);
                                                                    mBinding.BuyingPowerLyout.setVisibility(View.VISIBLE);
                                                                    mBinding.sharesLayout.setVisibility(View.GONE);
                                                                    mBinding.spinnerMarket.setSelection(0);
                                                                    mBinding.spinnerMarket.setEnabled(false);
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().contains("Market")) {
                                                                        slideShow(false, mBinding.layoutPrice);
                                                                        slideShow(false, mBinding.layoutLimitPrice);
                                                                        slideShow(false, mBinding.capLayout);
                                                                    }
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Stop Loss")) {
                                                                        slideShow(true, mBinding.layoutPrice);
                                                                        slideShow(true, mBinding.layoutLimitPrice);
                                                                        slideShow(true, mBinding.capLayout);
                                                                    }
                                                                    mBinding.btnTrade.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
                                                                    mBinding.btnTrade.setText(R.string.lb_buy);
                                                                } else if (mBinding.spinnerTrade.getSelectedItem().toString().equalsIgnoreCase("LB Sell")) {
                                                                    mBinding.spinnerMarket.setSelection(0);
                                                                    mBinding.spinnerMarket.setEnabled(false);
                                                                    if (mBinding.spinnerMarket.getSelectedItem().toString().contains("Market")) {
                                                                        slideShow(false, mBinding.layoutPrice);
                                                                        slideShow(false, mBinding.layoutLimitPrice);
                                                                        slideShow(false, mBinding.capLayout);
                                                                    }
                                                                    boolean isStopLoss = mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Stop Loss");

                                                                    mBinding.btnTrade.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red));
                                                                    mBinding.btnTrade.setText(R.string.lb_sell);
                                                                }
                                                            }

                                                            @Override
                                                            public void onNothingSelected(AdapterView<?> parent) {

                                                            }
                                                        }
        );
        mBinding.headerIc.setImageResource(R.drawable.exposure_ic);
    }

    /**
     * Adds the fixed 0.01 step to the limit price after removing grouping commas, then passes the
     * sum through round(…, 2) and priceFormat; 12.34 gives 12.35 before rounding. Empty or
     * non-numeric text throws inside the try, so the field stays as it was.
     */
    public void onLimitPricePlusClick() {
        try {
            double currentPrice = Double.parseDouble(mBinding.txtLimitPriceInput.getText().toString().replaceAll(",", ""));
            double increasedPrice = currentPrice + limitPriceUpDown;
            increasedPrice = round(increasedPrice, 2);
            mBinding.txtLimitPriceInput.setText(Logs.priceFormat.format(increasedPrice));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Steps down only while the limit price is above zero, so an empty, zero or negative value is
     * left untouched.
     */
    public void onLimitPriceMinusClick() {
        try {
            double currentPrice = Double.parseDouble(mBinding.txtLimitPriceInput.getText().toString().replaceAll(",", ""));
            if (currentPrice > 0) {
                double decreasedPrice = currentPrice - limitPriceUpDown;
                decreasedPrice = round(decreasedPrice, 2);
                mBinding.txtLimitPriceInput.setText(Logs.priceFormat.format(decreasedPrice));
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Disabling the button with a grey label blocks a second send until the order reply handlers
     * enable it again.
     */
    private void disable_order_button() {
        mBinding.btnTrade.setEnabled(false);
        mBinding.btnTrade.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_light));
    }

    /**
     * Called on every order reply, error or not, so the button returns after each send.
     */
    private void enable_order_button() {
        mBinding.btnTrade.setEnabled(true);
        mBinding.btnTrade.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }

    /**
     * Platform-dialog version; a positive answer re-requests the cap feed.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        singleFeedForUpperAndLowerLock();
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {

    }

    /**
     * AndroidX version of the same callback, with the same effect.
     */
    @Override
    public void onDialogPositiveClick(androidx.fragment.app.DialogFragment dialog) {
        singleFeedForUpperAndLowerLock();
    }

    @Override
    public void onDialogNegativeClick(androidx.fragment.app.DialogFragment dialog) {

    }

    /**
     * Posts a notification on a fixed channel id that opens NotificationActivity when tapped; the
     * fixed id 0 means each new notification replaces the previous one, and the big-text style
     * shows the whole message.
     */
    private void createNotification(String Message) {
        Intent resultIntent = new Intent(requireActivity(), NotificationActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(requireActivity(), 0, resultIntent, 0);
        Notification notification = new NotificationCompat.Builder(requireActivity(), "AHLTickNxG")
                .setSmallIcon(R.drawable.house_logo)
                .setContentTitle("Tick")
                .setContentText(Message)
                .setContentIntent(resultPendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(Message)).build();
        NotificationManager notificationManager =
                (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notification);
    }

    /**
     * Fills the account field from Logs.accountList and picks a starting account in two passes:
     * first DefaultAccountNumber, then the account saved in the database for the current user
     * name, which wins when found. If neither is in the list the first account is used, and an
     * empty list leaves the text as it was. It then asks for buying power, holdings and caps for
     * the chosen account.
     */
    private void addItemsOnSpinnerAccount() {
        List<String> accounts = new ArrayList<>();
        for (AccountBean bean : accountList) {
            accounts.add(bean.getAccountNo());
        }

        dataAdapterAccount = new ArrayAdapter<>(requireContext(), R.layout.order_window_spinner, accounts);
        dataAdapterAccount.setDropDownViewResource(R.layout.order_window_spinner);
        mBinding.spinnerAccount.setAdapter(dataAdapterAccount);
        // setText with false puts the text in without filtering the drop-down, so the list does
        // not pop up by itself.
        int spinnerPosition = dataAdapterAccount.getPosition(DefaultAccountNumber);
        if (spinnerPosition == -1) {
            if (dataAdapterAccount.getCount() > 0) {
                mBinding.spinnerAccount.setText(accounts.get(0), false);
            }
        } else {
            mBinding.spinnerAccount.setText(accounts.get(spinnerPosition), false);
        }

        // Both a selection and a tap on a drop-down item refresh buying power and holdings for the
        // new account and close the keyboard.
        mBinding.spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Buying Power Processing
                // Request for Buying Power List
                getBuyingPowers();
                getHolding();
                hideKeyboard(requireActivity());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.spinnerAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getBuyingPowers();
                getHolding();
                hideKeyboard(requireActivity());
            }
        });

        databaseHandler = new DatabaseHandler(requireContext());
        String userName = Logs.Username;
        // Looks up the account the database keeps for Logs.Username; a number found in the list
        // overrides the DefaultAccountNumber choice made above.
        String defaultaccountno = databaseHandler.getAccount(userName).getAccountNo();
        int savedAccountPosition = dataAdapterAccount.getPosition(defaultaccountno);
        if (savedAccountPosition == -1) {
            if (dataAdapterAccount.getCount() > 0) {
                mBinding.spinnerAccount.setText(accounts.get(0), false);
            }
        } else {
            mBinding.spinnerAccount.setText(accounts.get(savedAccountPosition), false);
        }

        getBuyingPowers();
        getHolding();
        singleFeedForUpperAndLowerLock();
    }

    /**
     * Sends the current account text to GetAccountBuyingPowers. Retrofit on Android delivers these
     * callbacks on the main thread, where BuyingPowersResultProcess writes views; a non-success
     * code or a network failure is only logged and the figures stay as they were. An exception
     * while building the call goes to showErrorToast through its toString, which lands in the
     * "contains Exception" case.
     */
    private void getBuyingPowers() {
        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetAccountBuyingPowers(mBinding.spinnerAccount.getText().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                println(call);
                                BuyingPowersResultProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else println("onResponse4: " + response.message());
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            showErrorToast(e.toString());
        }
    }

    /**
     * Expects "ready|future", for example "-1500.5|20000": ready buying power turns red, future
     * green, and both are formatted with priceFormat. A minus sign is found by a plain '-' search.
     * A parse or index error stops the update after whatever colours were already set; a full
     * update is followed by a new cap request.
     */
    private void BuyingPowersResultProcess(String bpString) {
        if (bpString.contains("|")) {
            try {
                String[] buyingPower = bpString.trim().split("\\|");
                //Ready Buying Power
                if (buyingPower[0].contains("-")) {
                    mBinding.readyBuyingPower.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red));
                } else {
                    mBinding.readyBuyingPower.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green));
                }
                // Future Buying Power
                if (buyingPower[1].contains("-")) {
                    mBinding.FutureBuyingPower.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red));
                } else {
                    mBinding.FutureBuyingPower.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green));
                }
//                Set Data
                mBinding.readyBuyingPower.setText(Logs.priceFormat.format(Double.parseDouble(buyingPower[0])));
                mBinding.FutureBuyingPower.setText(Logs.priceFormat.format(Double.parseDouble(buyingPower[1])));
                singleFeedForUpperAndLowerLock();
            } catch (Exception e) {
                handleException(e);
            }
        } else {
            // A reply without '|' clears both fields; the next order event asks again.
            mBinding.readyBuyingPower.setText("");
            mBinding.FutureBuyingPower.setText("");
        }
    }

    /**
     * Asks for holdings of the current account, user and scrip, each value URL-encoded as UTF-8; a
     * null static becomes the text "null" through String.valueOf. The reply goes to
     * getHoldingResultProcess.
     */
    private void getHolding() {
        try {
            String url = AppConfig.baseURL + "GetHoldings?account=" + URLEncoder.encode(mBinding.spinnerAccount.getText().toString(), "UTF-8")
                    + "&username=" + URLEncoder.encode(String.valueOf(Username), "UTF-8") + "&symbol=" + URLEncoder.encode(String.valueOf(scrip), "UTF-8");
            HttpCall call = new HttpCall(requireContext(), new getHoldingResultProcess());
            call.execute(url);
        } catch (Exception e) {
            showErrorToast(e.toString());
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and returns false:
     * volume and both spinners, then the price rules of the selected type, then account and PIN.
     * Market orders only face the general checks. isPmex is true for contracts while
     * AppConfig.isShowPMEX is on, and it skips every cap range test.
     */
    private boolean isValidInput() {
        boolean isPmex = AppConfig.isShowPMEX && Logs.allContract.contains(Logs.scrip);
        // Volume fails only when empty or exactly "0"; text such as "00" gets past this check.
        if (mBinding.txtVolumeIncrementInput.getText().length() <= 0 || mBinding.txtVolumeIncrementInput.getText().toString().equalsIgnoreCase("0")) {
            showSnackBar(requireView(), getString(R.string.please_enter_volume), Snackbar.LENGTH_INDEFINITE);
            return false;
        } else if (mBinding.spinnerTrade.getSelectedItem() == null) {
            showSnackBar(requireView(), getString(R.string.please_select_order_type), Snackbar.LENGTH_INDEFINITE);
            return false;
        } else if (mBinding.spinnerTrade.getSelectedItem().toString().length() <= 0) {
            showSnackBar(requireView(), getString(R.string.please_select_order_type), Snackbar.LENGTH_INDEFINITE);
            return false;
        } else if (mBinding.spinnerMarket.getSelectedItem() == null) {
            showSnackBar(requireView(), getString(R.string.please_select_order_type), Snackbar.LENGTH_INDEFINITE);
            return false;
        } else if (mBinding.spinnerMarket.getSelectedItem().toString().length() <= 0) {
            showSnackBar(requireView(), getString(R.string.please_select_order_type), Snackbar.LENGTH_INDEFINITE);
            return false;
        }

        if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Limit")) {
            // Limit treats "0", "0.0" and ".0" as zero and shows the alert toast instead of a
            // snackbar; any other spelling goes on to the range test.
            if (mBinding.txtPriceInput.getText().length() <= 0 || mBinding.txtPriceInput.getText()
                    .toString()
                    .equals("0") || mBinding.txtPriceInput.getText().toString().equals("0.0") || mBinding.txtPriceInput.getText().toString().equals(".0")) {
                toastText.setText(R.string.please_enter_price);
                toast.show();
                return false;
            } else if (!isPmex) {
                // ticker and capping check
                try {
                    // Caps come from the lock labels with commas removed. The range applies only
                    // when both are above zero: lower 95 and upper 105 reject 106. A label that
                    // does not parse, such as empty text, shows invalid_cap_values instead.
                    double lower = Double.parseDouble(mBinding.lowerLock.getText().toString().replaceAll(",", ""));
                    double upper = Double.parseDouble(mBinding.upperCap.getText().toString().replaceAll(",", ""));
                    double entEredPrice = Double.parseDouble(mBinding.txtPriceInput.getText().toString().replaceAll(",", ""));
                    if (lower > 0 && upper > 0) {
                        if (entEredPrice < lower || entEredPrice > upper) {
                            showSnackBar(requireView(), getString(R.string.price_must_be_in_range), Snackbar.LENGTH_INDEFINITE);
                            return false;
                        }
                    }
                } catch (Exception e) {
                    showSnackBar(requireView(), getString(R.string.invalid_cap_values), Snackbar.LENGTH_INDEFINITE);
                    return false;
                }
            }
        } else if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("Stop Loss")) {
            // Stop Loss needs a non-zero trigger price and limit price; when caps are active each
            // must lie inside them, the trigger price tested first.
            if (mBinding.txtPriceInput.getText().length() <= 0 || isZeroPrice(mBinding.txtPriceInput.getText().toString())) {
                showSnackBar(requireView(), getString(R.string.please_enter_price), Snackbar.LENGTH_INDEFINITE);
                return false;
            } else if (mBinding.txtLimitPriceInput.getText().length() <= 0 || isZeroPrice(mBinding.txtLimitPriceInput.getText().toString())) {
                showSnackBar(requireView(), getString(R.string.please_enter_limit_price), Snackbar.LENGTH_INDEFINITE);
                return false;
            } else if (!isPmex) {
                try {
                    double lower = Double.parseDouble(mBinding.lowerLock.getText().toString().replaceAll(",", ""));
                    double upper = Double.parseDouble(mBinding.upperCap.getText().toString().replaceAll(",", ""));
                    double entEredPrice = Double.parseDouble(mBinding.txtPriceInput.getText().toString().replaceAll(",", ""));
                    if (lower > 0 && upper > 0) {
                        if (entEredPrice < lower || entEredPrice > upper) {
                            showSnackBar(requireView(), getString(R.string.price_must_be_in_range), Snackbar.LENGTH_INDEFINITE);
                            return false;
                        }
                    }
                } catch (Exception e) {
                    showSnackBar(requireView(), getString(R.string.invalid_cap_values), Snackbar.LENGTH_INDEFINITE);
                    return false;
                }
            }

            // Second range test, on the limit price field.
            if (!isPmex) {
                try {
                    double lower = Double.parseDouble(mBinding.lowerLock.getText().toString().replaceAll(",", ""));
                    double upper = Double.parseDouble(mBinding.upperCap.getText().toString().replaceAll(",", ""));
                    double entEredPrice = Double.parseDouble(mBinding.txtLimitPriceInput.getText().toString().replaceAll(",", ""));
                    if (lower > 0 && upper > 0) {
                        if (entEredPrice < lower || entEredPrice > upper) {
                            showSnackBar(requireView(), getString(R.string.price_must_be_in_range), Snackbar.LENGTH_INDEFINITE);
                            return false;
                        }
                    }
                } catch (Exception e) {
                    showSnackBar(requireView(), getString(R.string.invalid_cap_values), Snackbar.LENGTH_INDEFINITE);
                    return false;
                }

            }
        } else if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("FOK")) {

            // FOK needs a non-zero price and only tests that price against the caps.
            if (mBinding.txtPriceInput.getText().length() <= 0 || isZeroPrice(mBinding.txtPriceInput.getText().toString())) {
                showSnackBar(requireView(), getString(R.string.please_enter_price), Snackbar.LENGTH_INDEFINITE);
                return false;
            } else if (!isPmex) {
                try {
                    double lower = Double.parseDouble(mBinding.lowerLock.getText().toString().replaceAll(",", ""));
                    double upper = Double.parseDouble(mBinding.upperCap.getText().toString().replaceAll(",", ""));
                    double entEredPrice = Double.parseDouble(mBinding.txtPriceInput.getText().toString().replaceAll(",", ""));
                    if (lower > 0 && upper > 0) {
                        if (entEredPrice < lower || entEredPrice > upper) {
                            showSnackBar(requireView(), getString(R.string.price_must_be_in_range), Snackbar.LENGTH_INDEFINITE);
                            return false;
                        }
                    }
                } catch (Exception e) {
                    showSnackBar(requireView(), getString(R.string.invalid_cap_values), Snackbar.LENGTH_INDEFINITE);
                    return false;
                }
            }
        } else if (mBinding.spinnerMarket.getSelectedItem().toString().equalsIgnoreCase("MIT")) {
            // MIT follows the same pattern as Stop Loss: a non-zero price and limit price, each
            // tested against the caps.
            if (mBinding.txtPriceInput.getText().length() <= 0 || isZeroPrice(mBinding.txtPriceInput.getText().toString())) {
                showSnackBar(requireView(), getString(R.string.price_must_be_in_range), Snackbar.LENGTH_INDEFINITE);
                return false;
            } else if (mBinding.txtLimitPriceInput.getText().length() <= 0 || isZeroPrice(mBinding.txtLimitPriceInput.getText().toString())) {
                showSnackBar(requireView(), getString(R.string.please_enter_limit_price), Snackbar.LENGTH_INDEFINITE);
                return false;
            } else if (!isPmex) {
                try {
                    double lower = Double.parseDouble(mBinding.lowerLock.getText().toString().replaceAll(",", ""));
                    double upper = Double.parseDouble(mBinding.upperCap.getText().toString().replaceAll(",", ""));
                    double entEredPrice = Double.parseDouble(mBinding.txtPriceInput.getText().toString().replaceAll(",", ""));
                    if (lower > 0 && upper > 0) {
                        if (entEredPrice < lower || entEredPrice > upper) {
                            showSnackBar(requireView(), getString(R.string.price_must_be_in_range), Snackbar.LENGTH_INDEFINITE);
                            return false;
                        }
                    }
                } catch (Exception e) {
                    showSnackBar(requireView(), getString(R.string.invalid_cap_values), Snackbar.LENGTH_INDEFINITE);
                    return false;
                }
            }
            if (!isPmex) {
                try {
                    double lower = Double.parseDouble(mBinding.lowerLock.getText().toString().replaceAll(",", ""));
                    double upper = Double.parseDouble(mBinding.upperCap.getText().toString().replaceAll(",", ""));
                    double entEredPrice = Double.parseDouble(mBinding.txtLimitPriceInput.getText().toString().replaceAll(",", ""));
                    if (lower > 0 && upper > 0) {
                        if (entEredPrice < lower || entEredPrice > upper) {
                            showSnackBar(requireView(), getString(R.string.price_must_be_in_range), Snackbar.LENGTH_INDEFINITE);
                            return false;
                        }
                    }
                } catch (Exception e) {
                    showSnackBar(requireView(), getString(R.string.invalid_cap_values), Snackbar.LENGTH_INDEFINITE);
                    return false;
                }
            }
        }
        // Account text must be non-blank after trimming, and the PIN needs at least four
        // characters: "123" fails with the four-digit message, while longer PINs are not capped
        // here.
        if (mBinding.spinnerAccount.getText().toString() == null) {
            showSnackBar(requireView(), getString(R.string.please_select_an_account), Snackbar.LENGTH_INDEFINITE);
            return false;
        } else if (mBinding.spinnerAccount.getText().toString().trim().length() <= 0) {
            showSnackBar(requireView(), getString(R.string.please_select_an_account), Snackbar.LENGTH_INDEFINITE);
            return false;
        } else if (mBinding.txtPIN.getText().length() <= 0) {
            showSnackBar(requireView(), getString(R.string.enter_valid_pin), Snackbar.LENGTH_INDEFINITE);
            return false;
        } else if (mBinding.txtPIN.getText().length() <= 3) {
            showSnackBar(requireView(), getString(R.string.pin_must_be_of_four_digits), Snackbar.LENGTH_INDEFINITE);
            return false;
        }
        return true;
    }

    /**
     * True when the price text holds only zeros, dots and grouping commas, such as "0" or "0.00".
     */
    private static boolean isZeroPrice(String price) {
        // Commas are dropped first, so "0,000.00" counts as zero while "1,000" does not; an empty
        // string also matches, which is why callers test the length before calling.
        return price.replace(",", "").matches("[0.]*");
    }

    /**
     * Builds and sends the order once the input is valid, keeping the trade button disabled until
     * a reply arrives. The side comes from the button label: Sell and LB Sell become SEL, Short
     * Sell SHS, LB Buy BUY, and any other label is sent as it stands. The type Stop Loss becomes
     * StopLoss and Market mktorder; Limit, FOK and MIT go unchanged.
     */
    public void onBtnTradeClick() {
        try {
            if (isValidInput()) {
                String url;
                disable_order_button();
                String Account, BuySell, Market, Volume, exchange;
                // The HttpCall is created here but only runs when execute is called at the end.
                HttpCall call = new HttpCall(requireContext(), new OrderCallResultProcess());
                Date date = Calendar.getInstance().getTime();
                // The current date string is sent as "abc", so each request URL differs from the
                // last.
                String currentTime = URLEncoder.encode(date.toString(), "UTF-8");
                Account = mBinding.spinnerAccount.getText().toString();
                //price
                String limitPrice;
                String orderPrice;
                // Grouping commas are removed from price and volume, so "1,250.50" is sent as
                // 1250.50; the limit price is sent as typed.
                if (mBinding.txtPriceInput.getText().toString().contains(",")) {
                    orderPrice = mBinding.txtPriceInput.getText().toString().replace(",", "");
                } else {
                    orderPrice = mBinding.txtPriceInput.getText().toString();
                }
                // Volume
                if (mBinding.txtVolumeIncrementInput.getText().toString().contains(",")) {
                    Volume = mBinding.txtVolumeIncrementInput.getText().toString().replace(",", "");
                } else {
                    Volume = mBinding.txtVolumeIncrementInput.getText().toString();
                }
                String PIN = mBinding.txtPIN.getText().toString();
                // The side is read back from the label the side spinner's listener put on the
                // button.
                BuySell = mBinding.btnTrade.getText().toString();
                Market = mBinding.spinnerMarket.getSelectedItem().toString();
                limitPrice = mBinding.txtLimitPriceInput.getText().toString();
                exchange = "KSE";

                if (BuySell.equalsIgnoreCase("SELL")) {
                    BuySell = "SEL";
                } else if (BuySell.equalsIgnoreCase("SHORT SELL")) {
                    BuySell = "SHS";
                } else if (BuySell.equalsIgnoreCase("LB BUY")) {
                    BuySell = "BUY";
                } else if (BuySell.equalsIgnoreCase("LB SELL")) {
                    BuySell = "SEL";
                }
                // Scrips listed in allContract switch the exchange field from its default to the
                // contract exchange value.
                if (allContract.contains(scrip)) {
                    exchange = "PMEX";
                }
                if (Market.equalsIgnoreCase("Stop Loss")) {
                    Market = "StopLoss";
                } else if (Market.equalsIgnoreCase("Market")) {
                    Market = "mktorder";
                }
                String FromAnyName = "OrderActivityOrderCall";
                FromAnyName = URLEncoder.encode(FromAnyName, "UTF-8");
                String encUser = URLEncoder.encode(String.valueOf(Username), "UTF-8");
                String encUserCode = URLEncoder.encode(String.valueOf(UserCode), "UTF-8");
                String encAccount = URLEncoder.encode(Account, "UTF-8");
                String encBuySell = URLEncoder.encode(BuySell, "UTF-8");
                String encMarketType = URLEncoder.encode(String.valueOf(market), "UTF-8");
                String encOrder = URLEncoder.encode(Market, "UTF-8");
                String encVolume = URLEncoder.encode(Volume, "UTF-8");
                String encScrip = URLEncoder.encode(String.valueOf(scrip), "UTF-8");
                String encPrice = URLEncoder.encode(orderPrice, "UTF-8");
                String encPin = URLEncoder.encode(PIN, "UTF-8");
                String encLimitPrice = URLEncoder.encode(limitPrice, "UTF-8");
                String encExchange = URLEncoder.encode(exchange, "UTF-8");
                String encSession = URLEncoder.encode(String.valueOf(FeedSessionID), "UTF-8");
                // LB sides send the literal market "LB" instead of Logs.market. MaxOrder++ uses
                // the current number and then raises the shared counter, so with MaxOrder at 41
                // this order carries orderno=41 and the next one 42; the number is used up even if
                // the request fails. The session id goes last as SESSION_ID.
                if (mBinding.spinnerTrade.getSelectedItem().toString().equalsIgnoreCase("LB Buy") || mBinding.spinnerTrade.getSelectedItem().toString().equalsIgnoreCase("LB Sell")) {
                    url = "userid=" + encUser + "&usercode=" + encUserCode + "&orderno=" + MaxOrder++ + "&account=" + encAccount + "&buysell=" + encBuySell + "&market=" + "LB" + "&order=" + encOrder + "&volume=" + encVolume + "&scrip=" + encScrip + "&price=" + encPrice + "&pin=" + encPin + "&limitprice=" + encLimitPrice + "&exchange=" + encExchange;
                } else {
                    url = "userid=" + encUser + "&usercode=" + encUserCode + "&orderno=" + MaxOrder++ + "&account=" + encAccount + "&buysell=" + encBuySell + "&market=" + encMarketType + "&order=" + encOrder + "&volume=" + encVolume + "&scrip=" + encScrip + "&price=" + encPrice + "&pin=" + encPin + "&limitprice=" + encLimitPrice + "&exchange=" + encExchange;
                }
                call.execute(AppConfig.serverURL + "order?FromActivity=" + FromAnyName + "&abc=" + currentTime + "&" + url + "&SESSION_ID=" + encSession);
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Turns an error token into alert-toast text. Matching runs top down: exact tokens first, then
     * any text containing "Exception", which catches toString values such as
     * "java.net.UnknownHostException: host"; "ENDUP" and everything else show the disconnection
     * text. The exact tests ignore case, the contains test does not.
     */
    private void showErrorToast(String errorToken) {
        if (errorToken.equalsIgnoreCase("NoInterNet")) {
            toastText.setText(R.string.Please_check_your_internet_connectivity);
            toast.show();
        } else if (errorToken.equalsIgnoreCase("ClientProtocolException")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            toast.show();
        } else if (errorToken.equalsIgnoreCase("IOException")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            toast.show();
        } else if (errorToken.contains("Exception")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            toast.show();
        } else if (errorToken.equalsIgnoreCase("ENDUP")) {
            toastText.setText("Disconnected From Trade Server");
            toast.show();
        } else {
            toastText.setText("Disconnected From Trade Server");
            toast.show();
        }
    }

    /**
     * Builds a short, vertically centred toast around the toast_msg layout; it is held only in a
     * local variable.
     */
    private void setUpSuccessBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_msg, mBinding.getRoot().findViewById(R.id.alertLayout));
            TextView text = layout.findViewById(R.id.MsgToastText);
            text.setText(R.string.your_session_has_been_expired);
            Toast toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Builds the long ping-pong toast and keeps it and its text view in fields.
     */
    private void setUpPingPongMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.messages_pingpong, mBinding.getRoot().findViewById(R.id.alertLayout));
            pingPongToastText = layout.findViewById(R.id.alerttoastText);
            pingPongToastText.setText(R.string.your_session_has_been_expired);
            pingPongToast = new Toast(requireContext());
            pingPongToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            pingPongToast.setDuration(Toast.LENGTH_LONG);
            pingPongToast.setView(layout);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Builds the single toast and toastText that showErrorToast and isValidInput reuse. Both of those
     * need this to have run first, otherwise they have no toast to show.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast, mBinding.getRoot().findViewById(R.id.alertLayout));
            toastText = layout.findViewById(R.id.alerttoastText);
            // The starting text is replaced before every show.
            toastText.setText(R.string.your_session_has_been_expired);
            toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Receives the order reply from HttpCall; both branches re-enable the trade button, and the
     * method returns null either way.
     */
    private class OrderCallResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String html) {

            // Error tokens are matched exactly, ignoring case, and without trimming. Only these
            // tokens go to showErrorToast; every other reply goes to orderProcess.
            if (html.equalsIgnoreCase("NoInterNet") || html.equalsIgnoreCase("ClientProtocolException") || html.equalsIgnoreCase("IOException") || html.equalsIgnoreCase("Exception") || html.equalsIgnoreCase("ENDUP")) {
                println("OrderCallResultProcess " + "in Order Activity Some Error");
                showErrorToast(html);
                enable_order_button();
            } else {
                orderProcess(html);
            }
            return null;
        }
    }

    /**
     * Trims the reply and shows one of three known results; any other reply shows nothing here.
     * "ENDUP" reaches this method only with whitespace around it, such as "ENDUP\n", since the
     * exact token is handled earlier. The button is enabled again in every case.
     */
    private void orderProcess(String html) {
        String response = html.trim();
        if (response.equalsIgnoreCase("ENDUP")) {
            showSnackBar(requireView(), "Disconnected From Trade Server", Snackbar.LENGTH_INDEFINITE);
        } else if (response.equalsIgnoreCase("Market is closed")) {
            showSnackBar(requireView(), getString(R.string.market_is_close), Snackbar.LENGTH_INDEFINITE);
        } else if (response.equalsIgnoreCase("Order has been sent to Trade Server.")) {
            showSnackBar(requireView(), getString(R.string.order_has_been_sent_to_trade_server), Snackbar.LENGTH_INDEFINITE);
        }
        enable_order_button();
    }

    /**
     * Adds the volume step. The two branches differ only in removing grouping commas;
     * Integer.parseInt caps the current volume at 2147483647 and throws on empty or decimal text,
     * which handleException logs while the field stays. "1,000" with a step of 100 becomes 1100,
     * formatted by volumeFormat.
     */
    public void onVolumePlusClick() {
        if (mBinding.txtVolumeIncrementInput.getText().toString().contains(",")) {
            try {
                int currentVolume = Integer.parseInt(mBinding.txtVolumeIncrementInput.getText().toString().replace(",", ""));
                double increasedVolume = currentVolume + volumeUpDown;
                mBinding.txtVolumeIncrementInput.setText(volumeFormat.format(increasedVolume));
            } catch (Exception e) {
                handleException(e);
            }

        } else {
            try {
                int currentVolume = Integer.parseInt(mBinding.txtVolumeIncrementInput.getText().toString());
                double increasedVolume = currentVolume + volumeUpDown;
                mBinding.txtVolumeIncrementInput.setText(volumeFormat.format(increasedVolume));
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * Subtracts the step only while the volume is above 1, so 1 and 0 stay put. A negative result
     * shows "0": 50 with a step of 100 gives -50.0, whose text contains '-'. 150 with a step of
     * 100 gives 50.
     */
    public void onVolumeMinusClick() {
        if (mBinding.txtVolumeIncrementInput.getText().toString().contains(",")) {
            try {
                int currentVolume = Integer.parseInt(mBinding.txtVolumeIncrementInput.getText().toString().replace(",", ""));
                if (currentVolume > 1) {
                    double decreasedVolume = currentVolume - volumeUpDown;
                    if (String.valueOf(decreasedVolume).contains("-")) {
                        mBinding.txtVolumeIncrementInput.setText("0");
                    } else {
                        mBinding.txtVolumeIncrementInput.setText(volumeFormat.format(decreasedVolume));
                    }
                }
            } catch (Exception e) {
                handleException(e);
            }
        } else {
            try {
                int currentVolume = Integer.parseInt(mBinding.txtVolumeIncrementInput.getText().toString());
                if (currentVolume > 1) {
                    double decreasedVolume = currentVolume - volumeUpDown;
                    if (String.valueOf(decreasedVolume).contains("-")) {
                        mBinding.txtVolumeIncrementInput.setText("0");
                    } else {
                        mBinding.txtVolumeIncrementInput.setText(volumeFormat.format(decreasedVolume));
                    }
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * Adds the price step after stripping commas, then passes the sum through round(…, 2) and
     * priceFormat; 99.99 plus 0.05 gives 100.04 before rounding. Empty text throws and leaves the
     * field unchanged.
     */
    public void onPricePlusClick() {
        try {
            double currentPrice = Double.parseDouble(mBinding.txtPriceInput.getText().toString().replaceAll(",", ""));
            double increasedPrice = currentPrice + priceUpDown;
            increasedPrice = round(increasedPrice, 2);
            mBinding.txtPriceInput.setText(Logs.priceFormat.format(increasedPrice));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Acts only above zero. A positive difference is written after rounding, a negative one writes
     * 0, and a difference of exactly zero leaves the field alone: 0.5 with a step of 0.5 stays
     * 0.5. The sign test uses the unrounded difference.
     */
    public void onPriceMinusClick() {
        try {
            double currentPrice = Double.parseDouble(mBinding.txtPriceInput.getText().toString().replaceAll(",", ""));
            if (currentPrice > 0) {
                double decreasedPrice = currentPrice - priceUpDown;
                decreasedPrice = round(decreasedPrice, 2);
                if (currentPrice - priceUpDown > 0) {
                    mBinding.txtPriceInput.setText(Logs.priceFormat.format(decreasedPrice));
                } else if (currentPrice - priceUpDown < 0) {
                    mBinding.txtPriceInput.setText(Logs.priceFormat.format(0));
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Asks for one feed line for "scrip:market|" under the tag OrderActivitySingleFeed with the
     * feed session id and the current date; a successful body goes to singleFeedProcess, a
     * non-success code is dropped and a failure only logged.
     */
    public void singleFeedForUpperAndLowerLock() {
        println("Order Activity -> getSingleFeed()");
        try {
            Date date = Calendar.getInstance().getTime();
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).singlefeed("OrderActivitySingleFeed", FeedSessionID, scrip + ":" + market + "|", date.toString());
            call.enqueue(new Callback<ResponseBody>() {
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
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    println("onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * MBO counterpart of emptyGrid: the same ten-row reset for views named MBOBP0 through MBOSV9.
     */
    private void emptyGridForMBO() {

        for (int i = 0; i < 10; i++) {
            String mStrPrevSV = "MBOSV" + i;
            String mStrPrevSP = "MBOSP" + i;
            String mStrPrevBV = "MBOBV" + i;
            String mStrPrevBP = "MBOBP" + i;
            if (requireContext() != null) {
                try {
                    // getting resource id's
                    int resIDBV = this.getResources().getIdentifier(mStrPrevBV, "id", PackageName);
                    int resIDBP = this.getResources().getIdentifier(mStrPrevBP, "id", PackageName);
                    int resIDSV = this.getResources().getIdentifier(mStrPrevSV, "id", PackageName);
                    int resIDSP = this.getResources().getIdentifier(mStrPrevSP, "id", PackageName);
                    // getting values of textview by using resource id's
                    TextView prevSV = mBinding.getRoot().findViewById(resIDSV);
                    TextView prevSP = mBinding.getRoot().findViewById(resIDSP);
                    TextView prevBV = mBinding.getRoot().findViewById(resIDBV);
                    TextView prevBP = mBinding.getRoot().findViewById(resIDBP);

                    prevBP.setText("--");
                    prevBV.setText("--");
                    prevSV.setText("--");
                    prevSP.setText("--");
                } catch (Exception e) {
                    handleException(e);
                }
            }
        }
    }

    /**
     * Parses a JSON reply with two string fields: feedString, a ';'-separated quote line, and
     * capObject, JSON text holding the caps. It updates the cap labels and statics, the market
     * status, and the feed-bean map with change flags, then may prefill the price field. A JSON
     * error ends the method through the outer catch.
     */
    private void singleFeedProcess(String feed) {
        try {
            JSONObject feedJsonObj = new JSONObject(feed);
            String feedString = feedJsonObj.getString("feedString");
            String cappingObject = feedJsonObj.getString("capObject");

            JSONObject capObject = new JSONObject(cappingObject);
            // With caps present, contracts shown under PMEX get blank labels and "0" statics, and
            // other scrips take lowerLocked and upperCapped into both. Without caps everything
            // becomes "0". A zero on either side turns off the range tests in isValidInput.
            if (capObject.length() != 0 && !capObject.toString().equalsIgnoreCase("{}")) {
                if (AppConfig.isShowPMEX && allContract.contains(scrip)) {
                    mBinding.lowerLock.setText("");
                    mBinding.upperCap.setText("");
                    lowerLock = "0";
                    upperLock = "0";
                } else {
                    lowerLock = capObject.getString("lowerLocked");
                    upperLock = capObject.getString("upperCapped");
                    mBinding.lowerLock.setText(capObject.getString("lowerLocked"));
                    mBinding.upperCap.setText(capObject.getString("upperCapped"));
                }
            } else {
                mBinding.lowerLock.setText("0");
                lowerLock = "0";
                upperLock = "0";
                mBinding.upperCap.setText("0");
            }
            // marketStatus takes the text between the first "MKTSTATUS" and the next one or the
            // end, so "...MKTSTATUSOPEN" gives "OPEN".
            if (feedString.contains("MKTSTATUS")) {
                String[] fs = feedString.split("MKTSTATUS");
                marketStatus = fs[1];
            }
            // Fields by index: 1 buy volume, 2 buy, 3 sell volume, 4 sell, 5 last trade price, 6
            // last trade time, 7 close, 8 average, 9 high, 10 low, 11 change, 12 total volume, 13
            // last trade volume; index 0 is not read. Each numeric field has its own try, so one
            // bad value leaves that field at its default while the rest still parse.
            String[] feeds = feedString.split(";");
            MarketFeedBean bean = new MarketFeedBean();
            String scripKey = scrip + ":" + market;

            // The name comes from allScripBean when the key is known; unknown contracts get an
            // empty name and market FUT, other unknown scrips the name "Invalid Scrip".
            if (allScripBean.get(scripKey) != null) {
                bean.setMarket(market);
                bean.setScripName(Objects.requireNonNull(allScripBean.get(scripKey)).getScripName());
            } else {
                if (allContract.contains(scrip)) {
                    bean.setScripName("");
                    bean.setMarket("FUT");
                } else {
                    bean.setMarket(market);
                    bean.setScripName("Invalid Scrip");
                }
            }
            bean.setScrip(scrip);

            try {
                bean.setBuyVolume(Long.parseLong(feeds[1]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setBuy(Double.parseDouble(feeds[2]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setSellVolume(Long.parseLong(feeds[3]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setSell(Double.parseDouble(feeds[4]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setLastTradePrice(Double.parseDouble(feeds[5]));
            } catch (Exception e) {
                handleException(e);
            }

            // This field has no try of its own: a line with fewer than seven fields throws here
            // and the outer catch ends the method before the bean is stored.
            bean.setLastTradeTime(feeds[6]);

            try {
                bean.setClosePrice(Double.parseDouble(feeds[7]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setAverage(Double.parseDouble(feeds[8]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setHigh(Double.parseDouble(feeds[9]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setLow(Double.parseDouble(feeds[10]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setChange(Double.parseDouble(feeds[11]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setTotalTradeVolume(Long.parseLong(feeds[12]));
            } catch (Exception e) {
                handleException(e);
            }

            try {
                bean.setLastTradeVolume(Long.parseLong(feeds[13]));
            } catch (Exception e) {
                handleException(e);
            }

            // Change flags compare buy, sell, buy volume and sell volume with the previous bean
            // under the same key: up is HIGH, down LOW, equal UNCHANGED. A bean with no
            // predecessor gets UNCHANGED on all four, and the new bean then replaces the old one.
            String key = bean.getKey();

            if (marketFeedBeanMap.get(key) != null) {
                MarketFeedBean oldBean = marketFeedBeanMap.get(key);
                if (oldBean != null) {
                    if (oldBean.getBuy() < bean.getBuy()) {
                        bean.isBuyGain = ChangeStatus.HIGH;
                    } else if (oldBean.getBuy() > bean.getBuy()) {
                        bean.isBuyGain = ChangeStatus.LOW;
                    } else if (oldBean.getBuy() == bean.getBuy()) {
                        bean.isBuyGain = ChangeStatus.UNCHANGED;
                    }
                }

                if (oldBean != null) {
                    if (oldBean.getSell() < bean.getSell()) {
                        bean.isSellGain = ChangeStatus.HIGH;
                    } else if (oldBean.getSell() > bean.getSell()) {
                        bean.isSellGain = ChangeStatus.LOW;
                    } else if (oldBean.getSell() == bean.getSell()) {
                        bean.isSellGain = ChangeStatus.UNCHANGED;
                    }
                }

                if (oldBean != null) {
                    if (oldBean.getBuyVolume() < bean.getBuyVolume()) {
                        bean.isBuyVolumeGain = ChangeStatus.HIGH;
                    } else if (oldBean.getBuyVolume() > bean.getBuyVolume()) {
                        bean.isBuyVolumeGain = ChangeStatus.LOW;
                    } else if (oldBean.getBuyVolume() == bean.getBuyVolume()) {
                        bean.isBuyVolumeGain = ChangeStatus.UNCHANGED;
                    }
                }

                if (oldBean != null) {
                    if (oldBean.getSellVolume() < bean.getSellVolume()) {
                        bean.isSellVolumeGain = ChangeStatus.HIGH;
                    } else if (oldBean.getSellVolume() > bean.getSellVolume()) {
                        bean.isSellVolumeGain = ChangeStatus.LOW;
                    } else if (oldBean.getSellVolume() == bean.getSellVolume()) {
                        bean.isSellVolumeGain = ChangeStatus.UNCHANGED;
                    }
                }
            } else {
                bean.isBuyGain = ChangeStatus.UNCHANGED;
                bean.isSellGain = ChangeStatus.UNCHANGED;
                bean.isBuyVolumeGain = ChangeStatus.UNCHANGED;
                bean.isSellVolumeGain = ChangeStatus.UNCHANGED;
            }

            marketFeedBeanMap.put(key, bean);
            // The price field is filled only when empty, "0" or "0.0" and not focused: with the
            // last trade price, or with the buy price when the last trade is 0. The cap labels are
            // set again from the statics in the same step.
            if ((mBinding.txtPriceInput.getText().toString().length() <= 0 || mBinding.txtPriceInput.getText()
                    .toString()
                    .equalsIgnoreCase("0") || mBinding.txtPriceInput.getText()
                    .toString()
                    .equalsIgnoreCase("0.0")) && !isTxtPriceFocus) {
                if (bean.getLastTradePrice() == 0) {
                    mBinding.txtPriceInput.setText(Logs.priceFormat.format(bean.getBuy()));
                } else {
                    mBinding.txtPriceInput.setText(Logs.priceFormat.format(bean.getLastTradePrice()));
                }
                mBinding.lowerLock.setText(lowerLock);
                mBinding.upperCap.setText(upperLock);
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Redraws the MBP depth grid from Logs.MbpFeedStaticVar. The grid is cleared first, so a feed
     * that does not start with "MBP-FEED*scrip;market" leaves it blank. The text is split on '*',
     * then '|', then ';'; Symbol[3] fills the SP and SV rows and Symbol[4] the BP and BV rows,
     * each as '$'-separated levels. A side with no '$' keeps its array of 50 nulls and draws
     * nothing.
     */
    private void setMbpFeed() {
        this.emptyGrid();
        String getMBPMatchString = "MBP-FEED" + "*" + scrip + ";" + market;
        String[] bidMBPFeed = new String[50];
        String[] askMBPFeed = new String[50];
        if (Logs.MbpFeedStaticVar.length() > 0) {
            // indexOf must be 0, so the match string has to sit at the very start of the feed
            // text.
            if (Logs.MbpFeedStaticVar.indexOf(getMBPMatchString) == 0) {
                String[] feed = Logs.MbpFeedStaticVar.split("\\*", -1);
                if (feed[1].contains("|")) {
                    String[] MBPFeeds = feed[1].split("\\|");
                    if (MBPFeeds[0].contains(";")) {
                        String[] Symbol = MBPFeeds[0].split(";", -1);
                        try {
                            // leading fields: market, change indicator, sequence
                            String Market = Symbol[0];
                            String changeIndicator = Symbol[1];
                            String sequence = Symbol[2];
                            if (Symbol[3].contains("$")) {
                                askMBPFeed = Symbol[3].split("\\$", -1);
                            }
                            if (Symbol[4].contains("$")) {
                                bidMBPFeed = Symbol[4].split("\\$");
                            }
                        } catch (Exception e) {
                            handleException(e);
                        }

                        // Each level is split on ',' with the volume at index 1 and the price at
                        // index 2: "1,500,12.50$2,300,12.45" gives row 0 volume 500 at 12.50 and
                        // row 1 volume 300 at 12.45. A level past row 9 finds no view, so its
                        // setText throws and is logged, and the loop moves on.
                        for (int i = 0; i < bidMBPFeed.length; i++) {
                            String mStrPrevBP = "bottomsheettxtBP" + i;
                            String mStrPrevBV = "bottomsheettxtBV" + i;

                            int resIDBP = this.getResources().getIdentifier(mStrPrevBP, "id", PackageName);
                            int resIDBV = this.getResources().getIdentifier(mStrPrevBV, "id", PackageName);

                            TextView textBP = requireView().findViewById(resIDBP);
                            TextView textBV = requireView().findViewById(resIDBV);

                            if (bidMBPFeed[i] != null && bidMBPFeed[i].contains(",")) {
                                String[] MBFeed = bidMBPFeed[i].split(",");
                                try {
                                    textBV.setText(volumeFormat.format(Double.parseDouble(MBFeed[1])));
                                } catch (Exception e) {
                                    handleException(e);
                                }
                                try {
                                    textBP.setText(MBFeed[2]);
                                } catch (Exception e) {
                                    handleException(e);
                                }
                            }
                        }

                        for (int i = 0; i < askMBPFeed.length; i++) {
                            String mStrPrevSP = "bottomsheettxtSP" + i;
                            String mStrPrevSV = "bottomsheettxtSV" + i;

                            int resIDSP = this.getResources().getIdentifier(mStrPrevSP, "id", PackageName);
                            int resIDSV = this.getResources().getIdentifier(mStrPrevSV, "id", PackageName);

                            TextView textAP = requireView().findViewById(resIDSP);
                            TextView textAV = requireView().findViewById(resIDSV);

                            if (askMBPFeed[i] != null && askMBPFeed[i].contains(",")) {
                                String[] MBFeed = askMBPFeed[i].split(",");
                                try {
                                    textAV.setText(volumeFormat.format(Double.parseDouble(MBFeed[1])));
                                } catch (Exception e) {
                                    handleException(e);
                                }
                                try {
                                    textAP.setText(MBFeed[2]);
                                } catch (Exception e) {
                                    handleException(e);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * MBO counterpart of setMbpFeed for Logs.MboFeedStaticVar and the MBO rows, with the price at
     * index 0 of each level instead of 2. Here both drawing loops share one try, so a bad number
     * or a level past row 9 ends the redraw at that point and leaves the remaining rows as "--".
     */
    private void setMboFeed() {
        emptyGridForMBO();
        String[] askMBFeed = new String[50];
        String[] bidMBFeed = new String[50];

        String getMboFeedMatchString = "MBO-FEED" + "*" + scrip + ";" + market;
        if (Logs.MboFeedStaticVar.length() > 0) {
            try {
                if (Logs.MboFeedStaticVar.indexOf(getMboFeedMatchString) == 0) {

                    String[] feed = Logs.MboFeedStaticVar.split("\\*");

                    if (feed[1].contains("|")) {
                        String[] MBPFeeds = feed[1].split("\\|");

                        if (MBPFeeds[0].contains(";")) {
                            String[] Symbol = MBPFeeds[0].split(";");
                            try {
                                // leading fields: market, change indicator, sequence
                                String Market = Symbol[0];
                                String changeIndicator = Symbol[1];
                                String sequence = Symbol[2];
                                try {
                                    if (Symbol[4].contains("$")) {
                                        bidMBFeed = Symbol[4].split("\\$");
                                    }
                                } catch (Exception e) {
                                    handleException(e);
                                }
                                try {
                                    if (Symbol[3].contains("$")) {
                                        askMBFeed = Symbol[3].split("\\$");
                                    }
                                } catch (Exception e) {
                                    handleException(e);
                                }
                            } catch (Exception e) {
                                handleException(e);
                            }
                            for (int i = 0; i < bidMBFeed.length; i++) {
                                String mStrPrevBP = "MBOBP" + i;
                                String mStrPrevBV = "MBOBV" + i;

                                int resIDBP = this.getResources().getIdentifier(mStrPrevBP, "id", PackageName);
                                int resIDBV = this.getResources().getIdentifier(mStrPrevBV, "id", PackageName);
                                TextView textBP = requireView().findViewById(resIDBP);
                                TextView textBV = requireView().findViewById(resIDBV);

                                if (bidMBFeed[i] != null && bidMBFeed[i].contains(",")) {
                                    String[] MBFeed = bidMBFeed[i].split(",");
                                    textBV.setText(volumeFormat.format(Double.parseDouble(MBFeed[1])));
                                    textBP.setText(MBFeed[0]);
                                }
                            }

                            for (int i = 0; i < askMBFeed.length; i++) {
                                String prevSP = "MBOSP" + i;
                                String moSV = "MBOSV" + i;

                                int resIDSP = this.getResources().getIdentifier(prevSP, "id", PackageName);
                                int resIDSV = this.getResources().getIdentifier(moSV, "id", PackageName);
                                TextView textSP = requireView().findViewById(resIDSP);
                                TextView textSV = requireView().findViewById(resIDSV);
                                if (askMBFeed[i] != null && askMBFeed[i].contains(",")) {
                                    String[] MBFeed = askMBFeed[i].split(",");
                                    textSP.setText(MBFeed[0]);
                                    textSV.setText(volumeFormat.format(Double.parseDouble(MBFeed[1])));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * The runnable posts its next run before drawing, so the 1.5 s period counts from the start of
     * each run. It posts whatever mbpFeedRunnable holds at that moment, which after a later call
     * is the newer runnable, not itself.
     */
    private void MBPFeedRunnable() {
        mbpFeedRunnable = () -> {
            mbpfeed.postDelayed(mbpFeedRunnable, mbpFeedDelay);
            println("MBPFeedRunnable");
            setMbpFeed();
        };
        // This first post starts the loop. onResume removes the post of its own call and posts
        // again with its own delay, so after a resume the first depth refresh comes at 1 s and then
        // repeats every 1.5 s. The post of the call in onCreateView stays queued until onPause.
        mbpfeed.postDelayed(mbpFeedRunnable, mbpFeedDelay);
    }

    /**
     * Same loop for the MBO grid with a 1 s period and the same reading of the field at run time.
     */
    private void MBOFeedRunnable() {
        mboFeedRunnable = () -> {
            mbofeed.postDelayed(mboFeedRunnable, mboFeedDelay);
            println("MBOFeedRunnable");
            setMboFeed();
        };
        mbofeed.postDelayed(mboFeedRunnable, mboFeedDelay);
    }

    /**
     * Reads a holdings reply of "shares;avgPrice" entries joined by '|', for example "1500;12.34|"
     * giving 1500 shares at 12.34, both green. Every entry writes the same two labels, so the last
     * one stays on screen. A reply with no '|' shows 0 shares at 0.00, and a bad entry ends the
     * loop at the catch.
     */
    private class getHoldingResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String msg) {

            if (msg.contains("|")) {
                try {
                    String[] holding = msg.trim().split("\\|");
                    for (int i = 0; i < holding.length; i++) {

                        String[] hlds = holding[i].split(";");
                        if (hlds[0].contains("-")) {
                            mBinding.shrHolding.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red));
                        } else {
                            mBinding.shrHolding.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green));
                        }
                        if (hlds[1].contains("-")) {
                            mBinding.avgPrice.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red));
                        } else {
                            mBinding.avgPrice.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green));
                        }
                        mBinding.shrHolding.setText(volumeFormat.format(Double.parseDouble(hlds[0])));
                        mBinding.avgPrice.setText(Logs.priceFormat.format(Double.parseDouble(hlds[1])));
                    }
                } catch (Exception e) {
                    handleException(e);
                }

            } else {
                mBinding.avgPrice.setText("0.00");
                mBinding.shrHolding.setText("0");
            }
            return null;
        }
    }

    /**
     * Runs on the Timer's own thread once per period and takes at most one message, the last in
     * messageList, while holding that list's lock. Messages containing "Welcome" are dropped;
     * others are posted to the view's UI thread, where the snackbar is built. Since the newest
     * entry goes first, a list [A, B] shows B on one tick and A on the next.
     */
    private class MessageDisplayTimer extends TimerTask {
        @Override
        public void run() {
            try {
                // Renamed on every run, so the timer thread shows under this name while it works.
                Thread.currentThread().setName("Message Display Timer Task");
                synchronized (messageList) {
                    if (messageList.size() > 0) {
                        MessageBean bean = messageList.remove(messageList.size() - 1);
                        if (!bean.getMessage().contains("Welcome") && !bean.getMessage().contains("Welcome")) {

                            // If the view is gone, requireView throws after the message was
                            // already removed; the catch logs it and that message is not shown.
                            View uiView = requireView();
                            String response = bean.getMessage();
                            uiView.post(() -> {
                                try {
                                    showSnackBar(uiView, response, Snackbar.LENGTH_INDEFINITE);
                                } catch (Exception e) {
                                    handleException(e);
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * Returns a resource id from index 2 of the graphaxis styleable applied to the
     * snackbarDarkLight style, for use with ContextCompat.getColor; Color.BLACK is the fallback.
     */
    int fetchColorOnPrimary() {
        TypedArray typedArray = requireActivity().obtainStyledAttributes(R.style.snackbarDarkLight, R.styleable.graphaxis);
        int themeDefaultColor = typedArray.getResourceId(2, Color.BLACK);
        typedArray.recycle();
        return themeDefaultColor;
    }

    /**
     * Same lookup at index 1, used as the text colour for "Trade" and "sent" messages.
     */
    int fetchColorOnText() {
        TypedArray typedArray = requireContext().obtainStyledAttributes(R.style.snackbarDarkLight, R.styleable.graphaxis);
        int themeDefaultColor = typedArray.getResourceId(1, Color.BLACK);
        typedArray.recycle();
        return themeDefaultColor;
    }
}
