/*
 * Shows a live list built from the shared Logs.shariahWatchListSymbol. On resume it subscribes
 * those symbols to the market feed over HTTP and starts a Handler that refills the adapter from
 * the shared list every 1500 ms; onPause and onStop cancel that loop. Swipe-to-refresh checks
 * connectivity, then repeats the subscribe and the refill. Subscribe replies update
 * Logs.marketStatus.
 */
package com.rensatra.nxgjsgcl.Watches;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensatra.nxgjsgcl.Adapter.ShariahWatchListAdapter;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentShariahWatchBinding;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;

public class ShariahWatchFragment extends Fragment {

    private ShariahWatchListAdapter adapter;

    /**
     * Drives the periodic refill; updateUI sets the runnable, and the delay below is in
     * milliseconds.
     */
    Handler shariahHandler = new Handler();
    Runnable shariahUpdateRunnable;
    int shariahUpdateDelay = 1500;
    private FragmentShariahWatchBinding mBinding;

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the refill loop when the fragment stops; onResume restarts it through updateUI.
        if (shariahHandler != null)
            shariahHandler.removeCallbacks(shariahUpdateRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelled here too, so no refill runs while the fragment is paused.
        if (shariahHandler != null)
            shariahHandler.removeCallbacks(shariahUpdateRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the adapter the refill loop uses already exists.
        subscribeCallShariah();
        updateUI();
    }

    private void onSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isConnected()) {
                // After 2000 ms this hides the indicator, resubscribes the symbols, restarts the
                // refill loop and refills the adapter at once.
                new Handler().postDelayed(() -> {
                    mBinding.swipeRefreshLayout.setRefreshing(false);

                    subscribeCallShariah();
                    updateUI();
                    adapter.refill(Logs.shariahWatchListSymbol);
                    Utilities.println("Refreshing User Shariah List");
                }, 2000);
            } else {
                // With no connection, the indicator is hidden at once and no request is sent.
                mBinding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(requireContext(), "You have no active internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the MyFeedServlet subscribe URL from the session ID, user name, user code and symbol
     * list, and sends it through HttpCall with SubscribeCallResultProcess as the reply handler.
     * Any exception, such as requireContext failing once detached, goes to
     * Utilities.handleException.
     */
    public void subscribeCallShariah() {
        try {

            HttpCall call = new HttpCall(requireContext(), new SubscribeCallResultProcess());
            Date date = Calendar.getInstance().getTime();

            // toString gives the bracketed list, so symbols ABC:REG and XYZ:REG make
            // "MKT-FEED|[ABC:REG, XYZ:REG]" before URL encoding.
            String action = "MKT-FEED|" + Logs.shariahWatchListSymbol.toString();
            String actionRequest = URLEncoder.encode(action, "UTF-8");
            // The current date text makes each request URL differ.
            String abc = URLEncoder.encode(date.toString(), "UTF-8");
            String SessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String fromActivity = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");

            String URL_String = AppConfig.serverURL + "MyFeedServlet?" +
                    "FromActivity=" + fromActivity + "&SESSION_ID=" + SessionID +
                    "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&Type=Subscribe" + "&Action="
                    + actionRequest + "&abc=" + abc;

            call.execute(URL_String);
            Utilities.println("Subscribe Call : Home Activity: " + "");

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Stores the first status word found in the reply into Logs.marketStatus. "Pre-Open" is tested
     * ahead of "Open" since it contains "Open". "RDY" counts as "Closed", "ENDUP" is only logged,
     * and a reply with none of the words leaves the status as it was.
     */
    private void subscribeProcess(String str) {

        if (str.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else if (str.contains("Closed")) {
            Logs.marketStatus = "Closed";
        } else if (str.contains("Pre-Open")) {
            Logs.marketStatus = "Pre-Open";
        } else if (str.contains("Open")) {
            Logs.marketStatus = "Open";
        } else if (str.contains("OHO")) {
            Logs.marketStatus = "OHO";
        } else if (str.contains("OHP")) {
            Logs.marketStatus = "OHP";
        } else if (str.contains("RDY")) {
            Logs.marketStatus = "Closed";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentShariahWatchBinding.inflate(getLayoutInflater());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpPingPongMsgBox();

        // The refresh listener uses the adapter only when a refresh fires, and by then setAdaptor
        // below has run.
        onSwipeRefresh();
        setAdaptor();
    }

    private void setAdaptor() {
        // The adapter is given the shared list once here, and the refill loop then refills it from
        // the same list.
        adapter = new ShariahWatchListAdapter(requireContext());
        adapter.setListData(Logs.shariahWatchListSymbol);

        mBinding.ShariahWatchList.setHasFixedSize(true);
        mBinding.ShariahWatchList.setDrawingCacheEnabled(false);
        mBinding.ShariahWatchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.ShariahWatchList.setAdapter(adapter);
    }

    /**
     * Requests graph points for the Shariah symbol list, in its toString form, and the market in
     * Logs.market; GraphFeedProceess receives the reply.
     */
    private void GetGraphFeed() {
        try {
            HttpCall call = new HttpCall(getContext(), new GraphFeedProceess());

            String mURL = AppConfig.serverURL
                    + "GetGraphFeedForSymbols?action=Market&identifier=BuySell&market=" + Logs.market + "&symbol="
                    + Logs.shariahWatchListSymbol;

            call.execute(mURL);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void updateUI() {
        // Cancelling first keeps a single loop even when onResume and swipe refresh both call
        // this. The runnable posts its next run before refilling, so a failing refill does not end
        // the loop.
        shariahHandler.removeCallbacks(shariahUpdateRunnable);
        shariahUpdateRunnable = () -> {
            shariahHandler.postDelayed(shariahUpdateRunnable, shariahUpdateDelay);
            Utilities.println("I am updating Shariah Watch");
            try {
                // The refill runs on the UI thread. requireActivity throws after detach, and the
                // catch passes that to handleException.
                requireActivity().runOnUiThread(() -> adapter.refill(Logs.shariahWatchListSymbol));
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        };
        shariahHandler.postDelayed(shariahUpdateRunnable, shariahUpdateDelay);
    }

    /**
     * True only when an active network exists and is both available and connected; no network or
     * an exception gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();

        } catch (Exception e) {
            Utilities.handleException(e);
        }
        return connected;
    }

    private void setUpPingPongMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.messages_pingpong, (ViewGroup) mBinding.getRoot().findViewById(R.id.alertLayout));

            TextView text = layout.findViewById(R.id.alerttoastText);
            text.setText(R.string.your_session_has_been_expired);

            Toast toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Handles the subscribe reply. The listed error words, compared ignoring case, are only
     * logged, "logout" is ignored, and anything else goes to subscribeProcess. Always returns
     * null.
     */
    private class SubscribeCallResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String subscribeResult) {

            Utilities.println("SubscribeCallResultProcess:: " + subscribeResult);

            if (subscribeResult.equalsIgnoreCase("NoInterNet")) {
                Utilities.println("SubscribeCallResultProcess NoInterNet");

            } else if (subscribeResult.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println("SubscribeCallResultProcess ClientProtocolException");

            } else if (subscribeResult.equalsIgnoreCase("IOException")) {
                Utilities.println("SubscribeCallResultProcess IOException");

            } else if (subscribeResult.equalsIgnoreCase("Exception")) {
                Utilities.println("SubscribeCallResultProcess Exception");

            } else if (subscribeResult.equalsIgnoreCase("ENDUP")) {
                Utilities.println("SubscribeCallResultProcess ENDUP");

            } else if (!subscribeResult.equalsIgnoreCase("logout")) {
                subscribeProcess(subscribeResult);
            }
            return null;
        }
    }

    private class GraphFeedProceess implements CallReturn {
        @Override
        public String onCallCompleted(String arg) {
            // Only a non-empty reply containing '|' is passed to ShariahWatchGraphFeedLoader for
            // parsing in the background.
            if ((arg.length() > 0) && (arg.contains("|"))) {
                new ShariahWatchGraphFeedLoader().execute(arg);
            }
            return null;
        }
    }

}
