/*
 * Shows a list of future symbols in a RecyclerView and keeps it redrawn from the shared list
 * Logs.FUTWatchListSymbol. On resume it fetches the symbol list through Retrofit, sends a feed
 * subscribe request and starts a handler loop that refills the adapter every 1500 ms unless the
 * list is scrolling. A parsed symbol reply replaces the shared list and sends a graph feed
 * request. Subscribe replies set Logs.marketStatus. Pause and stop cancel the loop, and
 * swipe-to-refresh re-subscribes and restarts it after two seconds when a network is connected.
 */
package com.rensatra.nxgjsgcl.Watches;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Adapter.FutureWatchCustomAdapter;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentFutureWatchBinding;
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

public class FutureWatchFragment extends Fragment {

    private FragmentFutureWatchBinding mBinding;
    private FutureWatchCustomAdapter adapter;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * every loop tick runs there.
     */
    Handler FutWatchHandler = new Handler();
    /**
     * Holds the latest loop runnable so removeCallbacks can cancel it; it is null until updateUI
     * first runs, and removing null callbacks does nothing.
     */
    Runnable FutWatchUpdateRunnable;
    int FutWatchUpdateDelay = 1500;      //Time in miliseconds
    /**
     * Written by the scroll listener and read by each loop tick, so refills are skipped while the
     * list is dragged or settling.
     */
    private boolean isScrolling = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentFutureWatchBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The swipe listener only uses the adapter when a refresh fires, by which time setAdaptor
        // below has set it.
        onSwipeRefresh();
        setAdaptor();

        mBinding.FutureWatchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE; // false when idle, true when dragging or settling
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void setAdaptor() {
        adapter = new FutureWatchCustomAdapter(requireContext());
        // The adapter gets the shared list here, and every later refill passes that same list
        // again.
        adapter.setListData(Logs.FUTWatchListSymbol);
        mBinding.FutureWatchList.setHasFixedSize(true);
        mBinding.FutureWatchList.setDrawingCacheEnabled(false);
        mBinding.FutureWatchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.FutureWatchList.setAdapter(adapter);
    }

    private void GetGraphFeed() {
        try {
            HttpCall call = new HttpCall(getContext(), new GraphFeedProceess());
            String[] param = {AppConfig.serverURL + "GetGraphFeedForSymbols?action=Market&identifier=BuySell&market=" + Logs.market + "&symbol=" + Logs.FUTWatchListSymbol};
            call.execute(param);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private class GraphFeedProceess implements CallReturn {

        @Override
        public String onCallCompleted(String returnValue) {

            // Only a non-empty reply containing a '|' starts the loader; any other reply is
            // dropped.
            if (returnValue.length() > 0 && returnValue.contains("|"))
                new FutWatchGraphFeedLoader().execute(returnValue);

            return null;
        }

    }

    private void updateUI() {
        // Drop any previously scheduled refresh loop so only one keeps running
        FutWatchHandler.removeCallbacks(FutWatchUpdateRunnable);

        FutWatchHandler.postDelayed(FutWatchUpdateRunnable = () -> {
            // Re-posting before doing the work keeps the loop alive even when the refill below
            // throws; the field is already assigned when the runnable first runs.
            FutWatchHandler.postDelayed(FutWatchUpdateRunnable, FutWatchUpdateDelay);
            Utilities.println("I am updating Future Watch");

            try {
                if (!isScrolling) {
                    // requireActivity throws once the fragment is detached, and that exception is
                    // caught below instead of stopping the loop.
                    requireActivity().runOnUiThread(() -> adapter.refill(Logs.FUTWatchListSymbol));
                }
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }, FutWatchUpdateDelay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops the loop while the fragment is not in front; onResume starts it
        // again.
        if (FutWatchHandler != null)
            FutWatchHandler.removeCallbacks(FutWatchUpdateRunnable); // Stop the runnable
    }

    @Override
    public void onStop() {
        super.onStop();
        if (FutWatchHandler != null)
            FutWatchHandler.removeCallbacks(FutWatchUpdateRunnable); // Stop the runnable
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this fragment's context through a static field that other code can read.
        Logs.globalContext = requireContext();
        // LoadData only queues a request, so the subscribe call and the loop start with the list
        // as it stood before the reply arrives.
        LoadData();
        subscribeCallFuture();
        updateUI();
    }

    private void LoadData() {
        Utilities.println("loadFutureSymbols");
        try {
            Call<ResponseBody> futureSymbolCall = ServerApi.getClient().create(ApiInterface.class).GetFutureSymbol();
            futureSymbolCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // A non-2xx reply is only logged and leaves the current list untouched.
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // Retrofit on Android delivers this callback on the main thread,
                                // which lets the parser refill the adapter directly.
                                GetFutureSymbolProcess(response.body().string());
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
            Utilities.println("Debug GetShariahSymbol Call " + futureSymbolCall);
        } catch (Exception ex) {
            Utilities.println(ex);
        }
    }

    /**
     * For a reply "X=A;B;C", splitting on '=' gives "A;B;C", which splits into A, B and C. The
     * list is cleared first, so a non-empty reply without ';' leaves it empty. The graph feed is
     * requested whenever the reply has a ';', even if the part after '=' has none.
     */
    private void GetFutureSymbolProcess(String response) {
        if (response.length() > 0) {
            Logs.FUTWatchListSymbol.clear();
            if (response.contains(";")) {
                String completeSymbols[] = response.split("=");

                if (completeSymbols[1].contains(";")) {
                    String symbols[] = completeSymbols[1].split(";");
                    Logs.FUTWatchListSymbol.addAll(Arrays.asList(symbols));
                    adapter.refill(Logs.FUTWatchListSymbol);
                }
                GetGraphFeed();
            }
        }
    }


///Swipe Refresh
    public boolean isConnected() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = null;
            activeNetworkInfo = connMgr.getActiveNetworkInfo();
            // Needs an active network that is both available and connected; any exception, such as
            // the fragment being detached, falls through to false.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Utilities.handleException(e);
        }
        return false;
    }

    private void onSwipeRefresh() {
        //setup refresh listener. this method is called when user swipe the refreshlayout
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isConnected()) {
                // The work waits two seconds before running, and the spinner is hidden only after
                // that delay.
                new Handler().postDelayed(() -> {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    subscribeCallFuture();

                    updateUI();
                    // Redraws at once instead of waiting for the next loop tick.
                    adapter.refill(Logs.FUTWatchListSymbol);
                    Utilities.println("Refreshing User Shariah List");
                }, 2000);
            } else {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(requireContext(), "You have no active internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void subscribeCallFuture() {
        try {
            HttpCall call = new HttpCall(requireContext(), new SubscribeCallResultProcess());
            Date d = Calendar.getInstance().getTime();
            // The action is "MKT-FEED|" followed by the string form of the whole symbol list,
            // UTF-8 URL-encoded like the other parameters.
            String actionRequest = URLEncoder.encode("MKT-FEED|" + Logs.FUTWatchListSymbol, "UTF-8");
            // abc carries the current Date.toString() text, URL-encoded.
            String abc = URLEncoder.encode(d.toString(), "UTF-8");
            String SessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String FromActivity = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");
            String postAPI = AppConfig.serverURL + "MyFeedServlet?FromActivity=" + FromActivity + "&SESSION_ID=" + SessionID + "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&Type=Subscribe&Action=" + actionRequest + "&abc=" + abc;
            String[] param = {postAPI};
            call.execute(param);
            Utilities.println("Subscribe Call : Home Activity: ");
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private class SubscribeCallResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String returnValue) {
            Utilities.println("SubscribeCallResultProcess:: " + returnValue);

            // The known error markers are matched ignoring case and only logged; any other reply
            // is parsed as a market status.
            if (returnValue.equalsIgnoreCase("NoInterNet")) {
                Utilities.println("SubscribeCallResultProcess NoInterNet");
            } else if (returnValue.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println("SubscribeCallResultProcess ClientProtocolException");
            } else if (returnValue.equalsIgnoreCase("IOException")) {
                Utilities.println("SubscribeCallResultProcess IOException");
            } else if (returnValue.equalsIgnoreCase("Exception")) {
                Utilities.println("SubscribeCallResultProcess Exception");
            } else if (returnValue.equalsIgnoreCase("ENDUP")) {
                Utilities.println("SubscribeCallResultProcess ENDUP");
            } else {
                subscribeProcess(returnValue);
            }
            return null;
        }
    }

    /**
     * Matches by substring in this order. "Pre-Open" also contains "Open", so it must be tested
     * first: "Pre-Open" sets Pre-Open, while "Market Open" sets Open. A reply holding "ENDUP"
     * anywhere only logs. "RDY" maps to Closed, and a reply with no match leaves the status
     * unchanged.
     */
    private void subscribeProcess(String response) {
        if (response.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else if (response.contains("Closed")) {
            Logs.marketStatus = "Closed";
        } else if (response.contains("Pre-Open")) {
            Logs.marketStatus = "Pre-Open";
        } else if (response.contains("Open")) {
            Logs.marketStatus = "Open";
        } else if (response.contains("OHO")) {
            Logs.marketStatus = "OHO";
        } else if (response.contains("OHP")) {
            Logs.marketStatus = "OHP";
        } else if (response.contains("RDY")) {
            Logs.marketStatus = "Closed";
        }
    }
}
