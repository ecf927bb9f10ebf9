/*
 * Shows a list of ETF symbols and keeps it refreshed. A Retrofit call fills the shared
 * Logs.ETFWatchListSymbol list, which the adapter is bound to. Each resume subscribes to the
 * market feed for those symbols, starts a loop that refills the adapter from the shared list every
 * 1500 ms, and requests graph data, which ETFWatchGraphFeedLoader parses into Logs.graphMap. The
 * subscribe response updates Logs.marketStatus. onPause and onStop stop the loop, and
 * pull-to-refresh reloads missing symbols, resubscribes and restarts the loop.
 */
package com.rensatra.nxgjsgcl.Watches;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensatra.nxgjsgcl.Adapter.ETFWatchAdapter;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentETFWatchBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ETFWatchFragment extends Fragment {
    private FragmentETFWatchBinding mBinding;
    private ETFWatchAdapter adapter;
    /**
     * Bound to the Looper of the thread that creates the fragment; it drives the refill loop in
     * updateUI.
     */
    Handler etfWatchHandler = new Handler();
    Runnable etfWatchUpdateRunnable;
    /**
     * Milliseconds between adapter refills.
     */
    int etfWatchUpdateDelay = 1500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentETFWatchBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadSymbols runs, because its response handler calls
        // adapter.refill.
        setAdaptor();
        loadSymbols();
        onSwipeRefresh();
    }

    private void loadSymbols() {
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> res = apiInterface.GetEFSymbols();
            res.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null)
                                GetSymbolResultProcess(response.body().string());
                        } catch (IOException e) {
                            Utilities.handleException(e);
                        }
                    } else if (getContext() != null) {
                        Toast.makeText(getContext(), "Unable to load symbols, pull down to retry", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: " + t.getMessage());
                    if (getContext() != null)
                        Toast.makeText(getContext(), "Unable to load symbols, pull down to retry", Toast.LENGTH_SHORT).show();
                }
            });
            Utilities.println(res);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Replaces the shared symbol list with the semicolon-separated response. For example, "
     * AAA;BBB;" trims to "AAA;BBB;" and splits to [AAA, BBB], because split drops trailing empty
     * strings. An empty body leaves the previous list in place.
     */
    private void GetSymbolResultProcess(String data) {
        if (data.length() > 0) {
            Logs.ETFWatchListSymbol.clear();
            String[] symbols = data.trim().split(";");
            Logs.ETFWatchListSymbol.addAll(Arrays.asList(symbols));
            adapter.refill(Logs.ETFWatchListSymbol);
        }
    }

    private void onSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    if (isConnected()) {
                        // Symbols are fetched again only when none are loaded; otherwise the
                        // existing list is reused.
                        if (Logs.ETFWatchListSymbol == null || Logs.ETFWatchListSymbol.isEmpty())
                            loadSymbols();
                        // After 2000 ms the spinner stops. The feed subscription, refill loop and
                        // adapter contents are then refreshed from whatever the shared list holds,
                        // which includes a reload started above only if it has already finished.
                        new Handler().postDelayed(() -> {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            if (Logs.ETFWatchListSymbol != null) {
                                subscribeCallETF();
                                updateUI();
                                adapter.refill(Logs.ETFWatchListSymbol);
                            }
                            Utilities.println("Refreshing User SectorSymbols List");
                        }, 2000);
                    } else {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(requireContext(), "You have no active internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * True only when an active network is reported both available and connected. Any exception,
     * such as requireActivity throwing on a detached fragment, yields false.
     */
    public boolean isConnected() {
        boolean valid = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
                valid = true;
        } catch (Exception e) {
            Utilities.handleException(e);
        }
        return valid;
    }

    public void subscribeCallETF() {
        try {
            HttpCall subCall = new HttpCall(requireContext(), new SubscribeCallResultProcess());
            Date now = Calendar.getInstance().getTime();
            // The action embeds the string form of the whole symbol list. The date parameter
            // changes on every call, so successive request URLs differ.
            String action = URLEncoder.encode("MKT-FEED|" + Logs.ETFWatchListSymbol, "UTF-8");
            String encodedDate = URLEncoder.encode(now.toString(), "UTF-8");
            String sessionId = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String fromActivity = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");
            String url = "MyFeedServlet?FromActivity=" + fromActivity + "&SESSION_ID=" + sessionId + "&userid="
                    + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&Type=Subscribe&Action=" + action + "&abc=" + encodedDate;
            subCall.execute(AppConfig.serverURL + url);
            Utilities.println("Subscribe Call : Home Activity: ");
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Transport error markers and logout replies are only logged; any other body is scanned for a
     * market status.
     */
    private class SubscribeCallResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String dataToProcess) {
            Utilities.println("SubscribeCallResultProcess:: " + dataToProcess);
            if (dataToProcess.equalsIgnoreCase("NoInterNet")) {
                Utilities.println("SubscribeCallResultProcess NoInterNet");
            } else if (dataToProcess.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println("SubscribeCallResultProcess ClientProtocolException");
            } else if (dataToProcess.equalsIgnoreCase("IOException")) {
                Utilities.println("SubscribeCallResultProcess IOException");
            } else if (dataToProcess.equalsIgnoreCase("Exception")) {
                Utilities.println("SubscribeCallResultProcess Exception");
            } else if (dataToProcess.equalsIgnoreCase("ENDUP")) {
                Utilities.println("SubscribeCallResultProcess ENDUP");
            } else if (dataToProcess.equalsIgnoreCase("logout")) {
                Utilities.println("SubscribeCallResultProcess logout");
            } else {
                subscribeProcess(dataToProcess);
            }
            return null;
        }
    }

    /**
     * The checks run in this order because the markers overlap. "Pre-Open" contains "Open", so it
     * must be tested first, and "Closed" is tested before both. "RDY" also maps to Closed. A body
     * that matches none leaves Logs.marketStatus unchanged.
     */
    private void subscribeProcess(String data) {
        if (data.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else if (data.contains("Closed")) {
            Logs.marketStatus = "Closed";
        } else if (data.contains("Pre-Open")) {
            Logs.marketStatus = "Pre-Open";
        } else if (data.contains("Open")) {
            Logs.marketStatus = "Open";
        } else if (data.contains("OHO")) {
            Logs.marketStatus = "OHO";
        } else if (data.contains("OHP")) {
            Logs.marketStatus = "OHP";
        } else if (data.contains("RDY")) {
            Logs.marketStatus = "Closed";
        }
    }

    private void setAdaptor() {
        adapter = new ETFWatchAdapter(requireContext());
        mBinding.etfWatchList.setHasFixedSize(true);
        mBinding.etfWatchList.setDrawingCacheEnabled(false);
        mBinding.etfWatchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.etfWatchList.setAdapter(adapter);
        // The adapter is given the shared Logs list, which GetSymbolResultProcess later refills in
        // place.
        adapter.setListData(Logs.ETFWatchListSymbol);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume resubscribes, restarts the refill loop that onPause or onStop stopped, and
        // requests fresh graph data.
        subscribeCallETF();
        updateUI();
        GetGraphFeed();
    }

    private void updateUI() {
        // Removing the previous runnable first stops repeated calls, from onResume and from
        // pull-to-refresh, from running several loops at once.
        etfWatchHandler.removeCallbacks(etfWatchUpdateRunnable);
        etfWatchUpdateRunnable = () -> {
            // Rescheduling before the refill keeps the loop alive even when the refill fails.
            etfWatchHandler.postDelayed(etfWatchUpdateRunnable, etfWatchUpdateDelay);
            Utilities.println("I am updating sector Watch");
            try {
                // requireActivity throws once the fragment is detached. That is caught here, and
                // the loop still continues until its callback is removed.
                requireActivity().runOnUiThread(() ->
                        adapter.refill(Logs.ETFWatchListSymbol));
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        };
        etfWatchHandler.postDelayed(etfWatchUpdateRunnable, etfWatchUpdateDelay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refill loop; only updateUI starts it again.
        if (etfWatchHandler != null)
            etfWatchHandler.removeCallbacks(etfWatchUpdateRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing a callback that is not queued does nothing, so stopping again here after
        // onPause is harmless.
        if (etfWatchHandler != null)
            etfWatchHandler.removeCallbacks(etfWatchUpdateRunnable);
    }

    /**
     * Requests graph rows for the string form of the symbol list in the market held by
     * Logs.market.
     */
    private void GetGraphFeed() {
        try {
            HttpCall graphFeedCall = new HttpCall(getContext(), new GraphFeedProceess());
            graphFeedCall.execute(AppConfig.serverURL + "GetGraphFeedForSymbols?action=Market" +
                    "&identifier=BuySell&market=" + Logs.market + "&symbol=" + Logs.ETFWatchListSymbol);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private class GraphFeedProceess implements CallReturn {
        @Override
        public String onCallCompleted(String dataToProcess) {
            // Only non-empty bodies that contain "|" are parsed. Others are dropped, including the
            // marker strings checked elsewhere in this file.
            if (dataToProcess.length() > 0) {
                if (dataToProcess.contains("|")) {
                    new ETFWatchGraphFeedLoader().execute(dataToProcess);
                }
            }
            return null;
        }
    }

}
