/*
 * Shows the notification list and pops trade messages as snackbars. The list is rebuilt from the
 * shared Logs.messageMap on create, on resume, on the refresh button and once a second through a
 * self-reposting Handler runnable. Each rebuild is handed to the adapter on the UI thread.
 * Separately, a java.util.Timer drains Logs.messageList one entry per tick and shows each entry as
 * a coloured, indefinite snackbar. onPause and onStop remove the runnable and cancel the timer,
 * and onResume builds a new Timer because a cancelled one cannot be scheduled again.
 */
package com.rensatra.nxgjsgcl.Notifications;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Adapter.NotificationCustomAdapter;
import com.rensatra.nxgjsgcl.Beans.MessageBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityNotificationBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationActivity extends AppCompatActivity  {

    /**
     * Single buffer handed to the adapter; getData clears and refills this same list on every
     * refresh instead of building a new one.
     */
    private  final ArrayList<MessageBean> allData = new ArrayList<>();
    Runnable messageUpdateRunnable;
    private NotificationCustomAdapter notificationCustomAdapter;
    private Timer timerMessageDisplay = new Timer();
    Handler messageHandler = new Handler();
    /**
     * Milliseconds between list refreshes in the updateUI loop.
     */
    int messageUpdateDelay = 1000;

    private ActivityNotificationBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the layout is inflated so the views pick up the real or
        // virtual trading theme.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }else {
            ThemeUtils.onActivityCreateSetTheme(this,AppConfig.virtualTheme);
        }
        mBinding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Dark mode gets a black navigation bar, and light mode asks for dark icons on the light
        // status and navigation bars; any other mode changes neither.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
        }

        // Opening this screen counts as reading every notification, so the shared unread count and
        // badge list are reset.
        Logs.MessageCount = String.valueOf(0);
        Logs.msgbadgeList.clear();
        notificationCustomAdapter = new NotificationCustomAdapter(getApplicationContext());
        mBinding.listView.setAdapter(notificationCustomAdapter);
        getData();
        updateUI();
        // Cancels the Timer created with the field before a fresh one is scheduled; the first tick
        // runs at once, then one every AppConfig.messageDisplayMinimumTimer milliseconds.
        closeAllTimer();
        timerMessageDisplay = new Timer();
        timerMessageDisplay.scheduleAtFixedRate(new NotificationActivity.MessageDisplayTimer(), 0,
                AppConfig.messageDisplayMinimumTimer);



    }

    /**
     * Left empty so a back press routed here keeps the screen open; onClickBack is what finishes
     * it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first down event of the back key is forwarded to the empty onBackPressed, and
        // the event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            onBackPressed();

        }

        return super.onKeyDown(keyCode, event);

    }

    private void updateUI() {

        // The runnable posts its next run before doing any work, so the 1000 ms chain keeps going
        // even if getData fails; only removeCallbacks in onPause and onStop ends it.
        messageUpdateRunnable = () -> {
            messageHandler.postDelayed(messageUpdateRunnable, messageUpdateDelay);
            Utilities.println("I am updating message");
            runOnUiThread(this::getData);
        };

        messageHandler.postDelayed(messageUpdateRunnable, messageUpdateDelay);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (messageHandler != null) {
            // onPause and onStop both stop the refresh loop and the snackbar timer. onResume
            // restarts both.
            messageHandler.removeCallbacks(messageUpdateRunnable);
        }
        closeAllTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (messageHandler != null) {
            messageHandler.removeCallbacks(messageUpdateRunnable);
        }
        closeAllTimer();
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickRefresh(View view) {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logs.msgbadgeList.clear();
        Logs.MessageCount = String.valueOf(0);
        // Registers this activity as the shared global context while it is in front.
        Logs.globalContext = this;
        getData();
        updateUI();
        closeAllTimer();
        timerMessageDisplay = new Timer();
        timerMessageDisplay.scheduleAtFixedRate(new NotificationActivity.MessageDisplayTimer(), 0,
                AppConfig.messageDisplayMinimumTimer);
    }

    /**
     * The refill is posted with runOnUiThread so the adapter is always changed on the UI thread,
     * whichever thread calls in.
     */
    private void setDataToAdapter(ArrayList<MessageBean> data) {

        runOnUiThread(() -> notificationCustomAdapter.refill(data));
    }


    private void getData(){
        try {
            /* Get All Messages */
            allData.clear();
            // Collects every value of the shared map in its key-set order; a key mapped to null
            // adds a null entry.
            for(String key:Logs.messageMap.keySet()){
                allData.add(Logs.messageMap.get(key));
            }
            System.out.println("allData is: " + allData);
            setDataToAdapter(allData);
        } catch (Exception e) {
            // Any failure while reading the map goes to the shared handler, and the adapter is not
            // refilled on that pass.
            Utilities.handleException(e);
        }
    }


    /**
     * Runs on the Timer's background thread. Each tick removes the last element of
     * Logs.messageList, so queued messages are shown newest first, one per tick.
     */
    private class MessageDisplayTimer extends TimerTask {
        @Override
        public void run() {
            try {
                Thread.currentThread().setName("Message Display Timer Task");
                if(Logs.messageList.size()>0) {
                    MessageBean bean = Logs.messageList.remove(Logs.messageList.size() -1);
                    // Messages containing "Welcome" are still removed from the queue but get no
                    // snackbar.
                    if(!bean.getMessage().contains("Welcome") && !bean.getMessage().contains("Welcome")){
                        // The root view is read here on the timer thread, and only the snackbar
                        // work is posted to the UI thread.
                        RelativeLayout layout = mBinding.getRoot();
                        runOnUiThread(() -> {
                            try {
                                showSnackBar(layout,bean.getMessage(),Snackbar.LENGTH_INDEFINITE);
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

    private void closeMessageDisplayTimer() {
        try {
            Utilities.println("closeMessageDisplayTimer");
            if (timerMessageDisplay != null) {
                timerMessageDisplay.cancel();
                timerMessageDisplay.purge();
                // Set to null after cancelling so a second close call does nothing; callers must
                // build a new Timer before they schedule again.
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
     * Builds a snackbar on view and picks its colours from keywords in message. The branches are
     * checked in order and the first match wins.
     */
    public void showSnackBar(View view, String message, int length) {
        // The snackbar text is fixed here from the untouched message, so the trimming below only
        // feeds the keyword checks.
        Snackbar snackbar = Snackbar.make(view, message, length);
        // For text shaped like "[id] Order: Bought 10", split(":")[1] keeps " Bought 10", so the
        // buy colours apply; with several colons only the part between the first and second colon
        // is kept. A message whose only colon is its last character splits to one element and
        // index 1 throws, which the timer task's catch handles.
        if(message.contains("]") && message.contains(":")){
            message = message.split(":")[1];
            if(message.contains("Invalid Pin")){
                message = "Invalid PIN";
            }
        }

        // Order matters: "Buy order Rejected" reaches the Rejected branch before the Buy branch
        // and turns red, while "Sold ... Rejected" stops at Sold. Matching is case-sensitive, so
        // "cannot sell" never hits the Sell branch.
        if (message.contains("Bought")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.buy));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        } else if (message.contains("Sold")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.sell));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        } else if (message.contains("Sell")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.sell));
        }


        else if (message.contains("Rejected")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        } else if (message.contains("Buy")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.buy));
        } else if (message.contains("cannot sell")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        } else if (message.contains("Cancelled")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_dark));
        }

        else if (message.contains("Trade") || message.contains("sent")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_dark));
        }
        else if (message.contains("Insufficient Exposure")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.red));
            snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }


        else {
            // A message matching no keyword only gets the tab text colour as its background.
            snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), R.color.tabTextColor));
        }
        // The Ok action is the way to close a LENGTH_INDEFINITE snackbar, and the text wraps to at
        // most five lines.
        snackbar.setAction("Ok", v -> snackbar.dismiss()).setTextMaxLines(5).show();
    }


}
