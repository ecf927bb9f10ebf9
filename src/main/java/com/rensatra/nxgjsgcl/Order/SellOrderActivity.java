/*
 * Shows a sell form for the scrip and share count passed in the Intent and sends a market sell
 * order for them over HTTP through HttpCall. The screen is set up in onCreate, which also starts a
 * single-feed request and a repeating timer. The feed callback writes Logs.lowerLock,
 * Logs.upperLock and Logs.marketStatus, and the order URL later reads the lower lock as its price
 * and the status to decide whether the sell tap is accepted. The order reply comes back through
 * OrderCallResultProcess, which sends it to showDialog or to orderProcess and then showSnackBar.
 * The timer pops queued messages from Logs.messageList into snackbars, and it is stopped in
 * onPause/onStop and restarted in onResume.
 */
package com.rensatra.nxgjsgcl.Order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.ChangeStatus;
import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.Beans.MessageBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivitySellOrderBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellOrderActivity extends AppCompatActivity {

    private ActivitySellOrderBinding binding;
    /**
     * shares comes from the Intent and may be rewritten by checkRemainder; acc and pin are read
     * from the form each time the sell button is tapped.
     */
    private String acc, pin, shares, scrip;
    private int position;
    /**
     * Holds the only running MessageDisplayTimer; closeMessageDisplayTimer sets it to null, and
     * that null is the signal onResume uses to start a new one.
     */
    private Timer timerMessageDisplay = new Timer();
    /**
     * Built once by setUpAlertBox and reused by showDialog, which only swaps the text before each
     * show.
     */
    private Toast toast;
    private TextView toastText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the binding is inflated so the inflated views resolve their
        // attributes against it; real and virtual trading use different themes.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(SellOrderActivity.this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(SellOrderActivity.this, AppConfig.virtualTheme);
        }
        binding = ActivitySellOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the night bits of uiMode are compared: light mode asks for dark status and
        // navigation bar icons, dark mode paints the navigation bar black, and an undefined mode
        // keeps the window defaults.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            default:
                break;
        }
        // The "shares" extra must be present and numeric: checkRemainder and Double.parseDouble
        // below both dereference it, so a missing extra throws during onCreate.
        Intent intent = getIntent();
        if (intent != null) {
            shares = intent.getStringExtra("shares");
            scrip = intent.getStringExtra("scrip");

        }

        // The toasts are prepared before any order can be sent, since showDialog uses toast and
        // toastText without a null check.
        setUpAlertBox();
        setUpPingPongMsgBox();
        setUpSuccessBox();
        // Runs before the volume field is filled, so the field shows the rounded share count.
        checkRemainder();

        binding.txtScrip.setText(scrip);
        binding.txtScrip.setEnabled(false);
        binding.txtVolume.setText(Logs.volumeFormat.format(Double.parseDouble(shares)));
        binding.txtAccount.setText(Logs.selectedAcc);
        binding.txtAccount.setEnabled(false);
        // In virtual mode the PIN is fixed and locked; in real mode the user must type it.
        if (!Logs.isRealTrader) {
            binding.pin.setText("1111");
            binding.pin.setEnabled(false);
        } else {
            binding.pin.setText("");
            binding.pin.setEnabled(true);

        }

        // A tap is accepted only when Logs.marketStatus is OHO, Open or Pre-Open, ignoring case,
        // and the PIN is non-empty. The button is disabled before executeOrder so a second tap
        // cannot send a duplicate order; it is enabled again by orderProcess, the error path in
        // OrderCallResultProcess, or the catch in executeOrder.
        binding.sellOrder.setOnClickListener(v -> {
            pin = Objects.requireNonNull(binding.pin.getText()).toString();
            acc = Objects.requireNonNull(binding.txtAccount.getText()).toString();
            if (Logs.marketStatus.equalsIgnoreCase("OHO") || Logs.marketStatus.equalsIgnoreCase("Open") || Logs.marketStatus.equalsIgnoreCase("Pre-Open")) {
                if (pin.length() > 0) {
                    hideKeyboard(SellOrderActivity.this);
                    disable_order_button();
                    executeOrder();
                } else {
                    binding.comments.setText("Please enter a valid PIN");
                    enable_order_button();
                }
            } else {
                binding.comments.setText("Market is closed");
                enable_order_button();
            }
        });


        // The feed request is asynchronous, so Logs.lowerLock keeps its earlier value until
        // singleFeedProcess runs; an order tapped before then carries that earlier price.
        singleFeedForUpperAndLowerLock();
        // Cancels the Timer created at field initialisation before replacing it, so only one
        // MessageDisplayTimer runs; the first tick fires immediately.
        closeAllTimer();
        timerMessageDisplay = new Timer();
        timerMessageDisplay.scheduleAtFixedRate(new MessageDisplayTimer(), 0, AppConfig.messageDisplayMinimumTimer);

    }

    /**
     * Only a comma-grouped value is changed: commas are stripped and the count is rounded down to
     * a multiple of 100. For example, "1,250" becomes "1250", the remainder is 50, and the result
     * is "1200"; "2,000" stays "2000". A value without a comma, such as "1250", is left as is. A
     * decimal value such as "1,250.5" makes Integer.parseInt throw, and nothing here catches it.
     */
    private void checkRemainder() {
        if (shares.contains(",")) {

            shares = shares.replace(",", "");
            int remainder = Integer.parseInt(shares) % 100;
            if (Integer.parseInt(shares) % 100 == 0) {
                shares = String.valueOf((shares));
            } else {
                shares = String.valueOf(Integer.parseInt(shares) - remainder);
            }
        }
    }


    /**
     * Closes the screen directly, unlike the back key, whose onBackPressed is overridden to do
     * nothing.
     */
    public void onBackBtnClick(View v) {
        finish();
    }

    /**
     * Has an empty body, so calls to it, including the one from onKeyDown, do not close the
     * activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled here and in onStop, and it is recreated in onResume.
        closeAllTimer();
    }

    /**
     * The timer is recreated only when onPause or onStop has nulled it; on the first start,
     * onCreate has already set it, so no second timer is started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (timerMessageDisplay == null) {
            timerMessageDisplay = new Timer();
            timerMessageDisplay.scheduleAtFixedRate(new MessageDisplayTimer(), 0, AppConfig.messageDisplayMinimumTimer);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A second close after onPause finds the field null and skips the cancel.
        closeAllTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Reacts only to the first back press, ignoring auto-repeats, and then still passes the
        // event to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the PIN once. Only when the market is OHO or Open, it installs a replacement click
     * listener; that listener calls executeOrder when the PIN field is non-empty, without
     * disabling the button or refreshing acc.
     */
    private void onSellButtonClick() {
        pin = Objects.requireNonNull(binding.pin.getText()).toString();
        if (Logs.marketStatus.equalsIgnoreCase("OHO") || Logs.marketStatus.equalsIgnoreCase("Open")) {
            binding.sellOrder.setOnClickListener(v -> {
                if (Logs.marketStatus.equalsIgnoreCase("OHO") || Logs.marketStatus.equalsIgnoreCase("Open") || Logs.marketStatus.equalsIgnoreCase("Pre-Open")) {
                    if (!binding.pin.getText().toString().isEmpty()) {
                        executeOrder();
                    }
                } else {
                    showSnackBar(binding.getRoot(), "Please enter a valid Pincode", Snackbar.LENGTH_INDEFINITE);
                }
            });
        } else {
            binding.comments.setText("Market is closed");
            enable_order_button();
        }
    }

    /**
     * Builds the order URL and hands it to HttpCall with OrderCallResultProcess as the reply
     * handler. The reply arrives later, so the button stays disabled until that handler runs.
     */
    private void executeOrder() {
        if (pin != null) {
            try {
                HttpCall httpPost = new HttpCall(getApplicationContext(), new OrderCallResultProcess());
                // The current time string is URL-encoded and sent as the "abc" value, so each
                // request URL differs.
                String currentDateandTime = URLEncoder.encode(Calendar.getInstance().getTime().toString(), "UTF-8");
                // Reads the volume from the displayed field, not from the shares field, with any
                // commas removed, so "1,200" is sent as 1200.
                String shares = Objects.requireNonNull(binding.txtVolume.getText()).toString().replace(",", "");
                // Logs.MaxOrder++ sends the current counter and advances the shared counter, so
                // the next order gets the next number even if this request fails. The price is
                // Logs.lowerLock, which is "0" when the feed had no cap data. Only userid and
                // usercode are URL-encoded; acc, scrip and pin are appended as typed.
                String params = "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&orderno=" + (Logs.MaxOrder++) + "&account=" + acc + "&buysell=SEL&market=REG&order=mktorder&volume=" + shares + "&scrip=" + scrip + "&price=" + Logs.lowerLock + "&pin=" + pin + "&limitprice=&exchange=KSE";
                String url = AppConfig.serverURL + "order?FromActivity=" + "" + "&abc=" + currentDateandTime + params + "&SESSION_ID=" + Logs.FeedSessionID;
                httpPost.execute(url);
            } catch (Exception e) {
                // Any failure while building or starting the request, such as an encoding error,
                // re-enables the button so the user can try again.
                Utilities.handleException(e);
                enable_order_button();
            }
        } else {
            showSnackBar(binding.getRoot(), "Please enter a valid Pincode", Snackbar.LENGTH_INDEFINITE);
        }

    }

    /**
     * Uses the focused view's window token; when nothing has focus, a new View stands in so the
     * call still has a receiver.
     */
    public static void hideKeyboard(AppCompatActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * cancel stops any future runs, purge drops the cancelled tasks from the queue, and setting
     * the field to null lets onResume know it must build a new timer.
     */
    private void closeMessageDisplayTimer() {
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

    private void closeAllTimer() {
        Utilities.println("Home Activity -> closeAllTimer()");
        closeMessageDisplayTimer();
    }

    /**
     * Paired with enable_order_button: the enabled flag and the text colour change together, so
     * the look of the button matches whether it accepts taps.
     */
    private void disable_order_button() {
        binding.sellOrder.setEnabled(false);
        binding.sellOrder.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_light));
    }

    private void enable_order_button() {
        binding.sellOrder.setEnabled(true);
        binding.sellOrder.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
    }

    /**
     * Returns the resource id at index 2 of the graphaxis attribute set, as resolved from the
     * snackbarDarkLight style; callers pass it to ContextCompat.getColor, so that attribute must
     * name a color resource. The TypedArray is recycled before returning.
     */
    int fetchColorOnPrimary() {
        TypedArray typedArray = obtainStyledAttributes(R.style.snackbarDarkLight, R.styleable.graphaxis);
        int color = typedArray.getResourceId(2, Color.BLACK);
        typedArray.recycle();
        return color;
    }
    /**
     * Same lookup as fetchColorOnPrimary, but reads index 1 of the attribute set.
     */
    int fetchColorOnText() {
        TypedArray typedArray = obtainStyledAttributes(R.style.snackbarDarkLight, R.styleable.graphaxis);
        int color = typedArray.getResourceId(1, Color.BLACK);
        typedArray.recycle();
        return color;
    }

    /**
     * Only three exact replies (trimmed, case ignored) produce a snackbar here; any other order
     * reply only re-enables the button. "ENDUP" shows a disconnect message whose "Ok" action
     * closes the screen.
     */
    private void orderProcess(String data) {
        enable_order_button();
        data = data.trim();
        if (data.equalsIgnoreCase("ENDUP")) {
            showSnackBar(binding.getRoot(), "Disconnected From Trade Server", Snackbar.LENGTH_INDEFINITE);
        } else if (data.equalsIgnoreCase("Market is closed")) {
            showSnackBar(binding.getRoot(), getString(R.string.market_is_close), Snackbar.LENGTH_INDEFINITE);
        } else if (data.equalsIgnoreCase("Order has been sent to Trade Server.")) {
            showSnackBar(binding.getRoot(), getString(R.string.order_has_been_sent_to_trade_server), Snackbar.LENGTH_INDEFINITE);
        }
        enable_order_button();

    }

    private void setUpSuccessBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            // This toast is a local and is never shown or kept. showDialog uses the alert toast
            // from setUpAlertBox.
            View layout = inflater.inflate(R.layout.toast_msg, binding.getRoot().findViewById(R.id.alertLayout));

            TextView text = layout.findViewById(R.id.MsgToastText);
            text.setText(R.string.your_session_has_been_expired);

            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Built by setUpPingPongMsgBox with a long duration and the messages_pingpong layout.
     */
    TextView pingPongToastText;

    Toast pingPongToast;

    /**
     * Same construction as setUpAlertBox but with a different layout; the session-expired text is
     * only a starting value.
     */
    private void setUpPingPongMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.messages_pingpong, binding.getRoot().findViewById(R.id.alertLayout));

            pingPongToastText = layout.findViewById(R.id.alerttoastText);
            pingPongToastText.setText(R.string.your_session_has_been_expired);

            pingPongToast = new Toast(getApplicationContext());
            pingPongToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            pingPongToast.setDuration(Toast.LENGTH_LONG);
            pingPongToast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The session-expired text is a placeholder, because showDialog sets its own text before every
     * show.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.alert_msg_toast, binding.getRoot().findViewById(R.id.alertLayout));

            toastText = layout.findViewById(R.id.alerttoastText);
            toastText.setText(R.string.your_session_has_been_expired);

            toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    public void showSnackBar(View view_layout, String msg, int showTime) {
        // Server messages holding "]" and a colon are cut down to the text between the first and
        // second colon. For example, "[7] REJ: Invalid Pin entered" becomes " Invalid Pin entered"
        // and is then shown as "Invalid PIN".
        if (msg.contains("]") && msg.contains(":")) {
            String[] txt = msg.split(":");
            msg = txt[1];
            if (msg.contains("Invalid Pin")) {
                msg = "Invalid PIN";
            }
        }
        // The text size is applied through both the app's and the Material library's snackbar_text
        // ids, and each lookup must find a view or setTextSize throws.
        Snackbar snackbar = Snackbar.make(view_layout, msg, showTime);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        TextView tv = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));

        // The branches test substrings in order and the first match wins, so a message containing
        // both "Sold" and "REJ" gets the sell colours. Branches whose "Ok" calls finish() close
        // the order screen; those that call dismiss() keep it open for another try. For example,
        // "[7] REJ: Invalid Pin entered" was reduced above to "Invalid PIN", which no longer
        // contains "REJ", so it reaches the red Invalid PIN branch, and "Ok" only dismisses the
        // bar.
        if (msg.contains("Bought")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.buy));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setAction("Ok", (view) -> {
                finish();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("Sold")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.sell));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setAction("Ok", (view) -> {
                finish();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("REJ")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sell));
            snackbar.setAction("Ok", (view) -> {
                snackbar.dismiss();
            }).setTextMaxLines(5).show();

        } else if (msg.contains("Sell")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sell));
            snackbar.setAction("Ok", (view) -> {
                finish();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("Disconnected")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setAction("Ok", (view) -> {
                finish();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("Rejected")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setAction("Ok", (view) -> {
                finish();
            }).setTextMaxLines(5).show();

        } else if (msg.contains("Buy")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.buy));
            snackbar.setAction("Ok", (view) -> {
                finish();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("cannot sell")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setAction("Ok", (view) -> {
                snackbar.dismiss();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("Cancelled")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_dark));
            snackbar.setAction("Ok", (view) -> {
                finish();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("Trade") || msg.contains("sent")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), fetchColorOnPrimary()));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), fetchColorOnText()));
            snackbar.setAction("Ok", (view) -> {
                snackbar.dismiss();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("Insufficient Exposure")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setAction("Ok", (view) -> {
                finish();
            }).setTextMaxLines(5).show();
        } else if (msg.contains("Invalid PIN")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setAction("Ok", (view) -> {
                snackbar.dismiss();
            }).setTextMaxLines(5).show();
        } else {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.tabTextColor));
            snackbar.setAction("Ok", (view) -> {
                snackbar.dismiss();

            }).setTextMaxLines(5).show();
        }
    }

    /**
     * Maps an error token to the alert toast text. Any string containing "Exception" gets the
     * contact-provider text, and every other value, ENDUP included, gets the disconnect text. It
     * needs setUpAlertBox to have succeeded, because toast and toastText are used without null
     * checks.
     */
    private void showDialog(String error) {
        if (error.equalsIgnoreCase("NoInterNet")) {
            toastText.setText(R.string.Please_check_your_internet_connectivity);
            toast.show();
        } else if (error.equalsIgnoreCase("ClientProtocolException")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            toast.show();
        } else if (error.equalsIgnoreCase("IOException")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            toast.show();
        } else if (error.contains("Exception")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            toast.show();
        } else if (error.equalsIgnoreCase("ENDUP")) {
            toastText.setText("Disconnected From Trade Server");
            toast.show();
        } else {
            toastText.setText("Disconnected From Trade Server");
            toast.show();
        }
    }

    /**
     * Runs on the Timer's background thread and shows at most one message per period. It removes
     * the last element of the shared Logs.messageList, so the most recently appended message is
     * shown first. Messages containing "Welcome" are dropped without display, and the snackbar
     * itself is posted to the UI thread.
     */
    private class MessageDisplayTimer extends TimerTask {
        public void run() {
            try {
                Thread.currentThread().setName("Message Display Timer Task");

                if (Logs.messageList.size() > 0) {
                    MessageBean objMessageBean = Logs.messageList.remove((Logs.messageList.size() - 1));

                    if (!objMessageBean.getMessage().contains("Welcome") && !objMessageBean.getMessage().contains("Welcome")) {
                        LinearLayout linearLayout = binding.getRoot();
                        runOnUiThread(() -> {
                            try {
                                showSnackBar(linearLayout, "" + objMessageBean.getMessage(), Snackbar.LENGTH_INDEFINITE);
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

    /**
     * Five error tokens, compared for equality with case ignored, go to the toast path and
     * re-enable the button; any other text, including normal server replies, goes to orderProcess.
     * Only the exact word "Exception" is matched here, while showDialog also accepts longer
     * strings that contain it.
     */
    private class OrderCallResultProcess implements CallReturn {
        public OrderCallResultProcess() {
        }

        public String onCallCompleted(String response) {
            if (response.equalsIgnoreCase("NoInterNet") || response.equalsIgnoreCase("ClientProtocolException") || response.equalsIgnoreCase("IOException") || response.equalsIgnoreCase("Exception") || response.equalsIgnoreCase("ENDUP")) {
                Utilities.println("OrderCallResultProcess in Order Activity Some Error");
                showDialog(response);
                enable_order_button();
            } else {
                orderProcess(response);
            }
            return null;
        }
    }

    //////////////////////// SINGLE FEED /////////////////////////
    public void singleFeedForUpperAndLowerLock() {
        // Requests one feed line for this scrip from the Retrofit client; the reply fills the
        // price locks and market status through singleFeedProcess.
        Utilities.println("Order Activity -> getSingleFeed()");
        try {
            Date date = Calendar.getInstance().getTime();
                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                // The feed key is the scrip with ":REG|" appended, and the date string is sent
                // along with the session id.
                Call<ResponseBody> call = apiInterface.singlefeed("OrderActivitySingleFeed",
                        Logs.FeedSessionID, scrip + ":REG|", date.toString());

                // enqueue returns at once; an unsuccessful response, an empty body or a network
                // failure leaves Logs.lowerLock, upperLock and marketStatus unchanged.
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
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Utilities.println("onFailure: " + t.getMessage());
                    }
                });

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The reply is JSON with "feedString" and "capObject", and capObject itself holds a JSON
     * string that is parsed a second time. An empty cap object, or a scrip found in
     * Logs.allContract while AppConfig.isShowPMEX is set, sets both locks to "0"; otherwise they
     * come from lowerLocked and upperCapped.
     */
    private void singleFeedProcess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String feedString = jsonObject.getString("feedString");
            String capObjectString = jsonObject.getString("capObject");
            JSONObject capObject = new JSONObject(capObjectString);

            if (capObject.length() == 0 || capObject.toString().equalsIgnoreCase("{}") ) {
                Logs.lowerLock = "0";
                Logs.upperLock = "0";
            }
            else{
                if (AppConfig.isShowPMEX && Logs.allContract.contains(scrip)) {
                    Logs.lowerLock = "0";
                    Logs.upperLock = "0";
            }
                else{
                    Logs.lowerLock = capObject.getString("lowerLocked");
                    Logs.upperLock = capObject.getString("upperCapped");
                }
            }
            // The market status is the text after the first "MKTSTATUS" up to any next occurrence;
            // for example, a feed ending in "MKTSTATUSOpen" sets "Open", which then lets the sell
            // button send orders.
            if (feedString.contains("MKTSTATUS")) {
                String[] marketStatus = feedString.split("MKTSTATUS");
                Logs.marketStatus = marketStatus[1];
            }
            // The fields are read by their position in the ";"-split feed, from index 1 (buy
            // volume) to index 13 (last trade volume), and index 0 is not read. Each numeric field
            // is parsed in its own try, so one bad value leaves that field at its default and
            // parsing continues.
            String[] parts = feedString.split(";");
            MarketFeedBean marketFeedBean = new MarketFeedBean();
            String key = scrip + ":REG";
            // The name lookup is keyed by "scrip:REG": a known scrip takes Logs.market and its
            // stored name, a contract listed in Logs.allContract is marked FUT with no name, and
            // anything else is marked REG with the name "Invalid Scrip".
            if (Logs.allScripBean.get(key) != null) {
                marketFeedBean.setMarket(Logs.market);
                marketFeedBean.setScripName(Objects.requireNonNull(Logs.allScripBean.get(key)).getScripName());
            } else if (Logs.allContract.contains(scrip)) {
                marketFeedBean.setScripName("");
                marketFeedBean.setMarket("FUT");
            } else {
                marketFeedBean.setMarket("REG");
                marketFeedBean.setScripName("Invalid Scrip");
            }
            marketFeedBean.setScrip(scrip);
            try {
                marketFeedBean.setBuyVolume(Long.parseLong(parts[1]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setBuy(Double.parseDouble(parts[2]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setSellVolume(Long.parseLong(parts[3]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setSell(Double.parseDouble(parts[4]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setLastTradePrice(Double.parseDouble(parts[5]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            // Not wrapped in its own try: a feed with fewer than seven fields throws here into the
            // outer catch, so no bean is stored.
            marketFeedBean.setLastTradeTime(parts[6]);
            try {
                marketFeedBean.setClosePrice(Double.parseDouble(parts[7]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setAverage(Double.parseDouble(parts[8]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setHigh(Double.parseDouble(parts[9]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setLow(Double.parseDouble(parts[10]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setChange(Double.parseDouble(parts[11]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setTotalTradeVolume(Long.parseLong(parts[12]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            try {
                marketFeedBean.setLastTradeVolume(Long.parseLong(parts[13]));
            } catch (Exception exception) {
                Utilities.handleException(exception);
            }
            // Compares this feed with the previous bean stored under the same key to mark buy,
            // sell, buy volume and sell volume as HIGH, LOW or UNCHANGED; for example, an old buy
            // of 10.5 and a new buy of 10.7 gives HIGH. A key seen for the first time gets
            // UNCHANGED for all four.
            String feedKey = marketFeedBean.getKey();
            if (Logs.marketFeedBeanMap.get(feedKey) != null) {
                MarketFeedBean oldMarketFeedBean = Logs.marketFeedBeanMap.get(feedKey);
                if (oldMarketFeedBean != null) {
                    if (oldMarketFeedBean.getBuy() < marketFeedBean.getBuy()) {
                        marketFeedBean.isBuyGain = ChangeStatus.HIGH;
                    } else if (oldMarketFeedBean.getBuy() > marketFeedBean.getBuy()) {
                        marketFeedBean.isBuyGain = ChangeStatus.LOW;
                    } else if (oldMarketFeedBean.getBuy() == marketFeedBean.getBuy()) {
                        marketFeedBean.isBuyGain = ChangeStatus.UNCHANGED;
                    }
                }
                if (oldMarketFeedBean != null) {
                    if (oldMarketFeedBean.getSell() < marketFeedBean.getSell()) {
                        marketFeedBean.isSellGain = ChangeStatus.HIGH;
                    } else if (oldMarketFeedBean.getSell() > marketFeedBean.getSell()) {
                        marketFeedBean.isSellGain = ChangeStatus.LOW;
                    } else if (oldMarketFeedBean.getSell() == marketFeedBean.getSell()) {
                        marketFeedBean.isSellGain = ChangeStatus.UNCHANGED;
                    }
                }
                if (oldMarketFeedBean != null) {
                    if (oldMarketFeedBean.getBuyVolume() < marketFeedBean.getBuyVolume()) {
                        marketFeedBean.isBuyVolumeGain = ChangeStatus.HIGH;
                    } else if (oldMarketFeedBean.getBuyVolume() > marketFeedBean.getBuyVolume()) {
                        marketFeedBean.isBuyVolumeGain = ChangeStatus.LOW;
                    } else if (oldMarketFeedBean.getBuyVolume() == marketFeedBean.getBuyVolume()) {
                        marketFeedBean.isBuyVolumeGain = ChangeStatus.UNCHANGED;
                    }
                }
                if (oldMarketFeedBean != null) {
                    if (oldMarketFeedBean.getSellVolume() < marketFeedBean.getSellVolume()) {
                        marketFeedBean.isSellVolumeGain = ChangeStatus.HIGH;
                    } else if (oldMarketFeedBean.getSellVolume() > marketFeedBean.getSellVolume()) {
                        marketFeedBean.isSellVolumeGain = ChangeStatus.LOW;
                    } else if (oldMarketFeedBean.getSellVolume() == marketFeedBean.getSellVolume()) {
                        marketFeedBean.isSellVolumeGain = ChangeStatus.UNCHANGED;
                    }
                }
            } else {
                marketFeedBean.isBuyGain = ChangeStatus.UNCHANGED;
                marketFeedBean.isSellGain = ChangeStatus.UNCHANGED;
                marketFeedBean.isBuyVolumeGain = ChangeStatus.UNCHANGED;
                marketFeedBean.isSellVolumeGain = ChangeStatus.UNCHANGED;
            }
            // Replaces the stored bean, so the next feed for this key is compared against this
            // one.
            Logs.marketFeedBeanMap.put(feedKey, marketFeedBean);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
}
