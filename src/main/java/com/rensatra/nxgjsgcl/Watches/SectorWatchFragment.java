/*
 * Shows a live list of symbols for one sector chosen from a spinner. The spinner lists the
 * non-empty keys of Logs.sectorScrip. Choosing one rebuilds the shared Logs.SectorWatchListSymbol
 * from that sector's REG-market scrips, requests graph points for them and subscribes them to the
 * market feed over HTTP. While the fragment is in the foreground, a Handler refills the adapter
 * from the shared list every 1500 ms; onPause and onStop cancel it and onResume starts it again.
 * Subscribe replies update Logs.marketStatus, and SectorWatchGraphFeedLoader parses graph replies
 * into Logs.graphMap.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensatra.nxgjsgcl.Adapter.SectorCustomAdapter;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentSectorWatchBinding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class SectorWatchFragment extends Fragment {

    private FragmentSectorWatchBinding mBinding;

    /**
     * Holds the selected sector's scrips as looked up in Logs.sectorScrip, replaced on each
     * loadSectors call.
     */
    private ArrayList<ScripBean> data;
    private SectorCustomAdapter adapter;
    private ArrayList<String> sectors;
    /**
     * Name of the sector last picked in the spinner; loadSectors uses it as the Logs.sectorScrip
     * key.
     */
    private String sector;

    /**
     * Drives the periodic refill; updateUI creates the runnable, and the delay below is in
     * milliseconds.
     */
    Handler sectorWatchHandler = new Handler();
    Runnable sectorWatchUpdateRunnable;
    int sectorWatchUpdateDelay = 1500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentSectorWatchBinding.inflate(getLayoutInflater());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        data = new ArrayList<>();

        sectors = new ArrayList<>();
        // Sectors with an empty name are left out of the spinner.
        for (String item : Logs.sectorScrip.keySet()) {
            if (item.length() > 0)
                sectors.add(item);
        }

        // Case-insensitive order, so "auto" comes before "Banks", where plain compareTo would put
        // the capital B first.
        Collections.sort(sectors, String::compareToIgnoreCase);

        // The adapter must exist before the spinner is wired, because a spinner selection runs
        // loadSectors, which writes into the adapter.
        setAdaptor();

        addItemsOnSectorSpinner();
        onSwipeRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the periodic refill while the fragment is not in the foreground; onResume restarts
        // it through updateUI.
        if (sectorWatchHandler != null)
            sectorWatchHandler.removeCallbacks(sectorWatchUpdateRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelled again in onStop; removeCallbacks with nothing pending does nothing.
        if (sectorWatchHandler != null)
            sectorWatchHandler.removeCallbacks(sectorWatchUpdateRunnable);
    }

    private void onSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isConnected())  //Internet Check
            {
                // After 2000 ms this hides the refresh indicator, resubscribes the symbols,
                // restarts the refill timer and refills the adapter at once, without waiting for
                // the next tick.
                new Handler().postDelayed(() -> {
                    mBinding.swipeRefreshLayout.setRefreshing(false);

                    if (Logs.SectorWatchListSymbol != null) {
                        subscribeCallSector();
                        updateUI();
                        adapter.refill(Logs.SectorWatchListSymbol);
                    }
                    Utilities.println("Refreshing User SectorSymbols List");
                }, 2000);
            } else {
                // Without a connection, the indicator is hidden straight away and nothing is
                // requested.
                mBinding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(requireContext(), "You have no active internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addItemsOnSectorSpinner() {
        ArrayAdapter<String> sectorsAdapter = new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item_dark, sectors);
        sectorsAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.sectorSpinner.setAdapter(sectorsAdapter);

        mBinding.sectorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sector = parent.getSelectedItem().toString();
                // The shared list is cleared first so it holds only the newly chosen sector's
                // symbols, since loadSectors only appends.
                Logs.SectorWatchListSymbol.clear();
                loadSectors();
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }


        });
    }

    /**
     * Adds each non-null scrip of the selected sector whose market is REG as "scrip:REG", so scrip
     * ABC gives "ABC:REG". A symbol already in the list is not added twice, and scrips of other
     * markets are skipped. Graph points are requested every time; the subscribe request goes out
     * only while the fragment is resumed.
     */
    private void loadSectors() {
        data = new ArrayList<>();
        data = Logs.sectorScrip.get(sector);

        ScripBean scripBean;
        String mySym;

        // A sector with no map entry adds nothing, but the graph request below still goes out with
        // the current list.
        if (null != data) {
            for (int i = 0; i < data.size(); i++) {
                scripBean = data.get(i);
                if (scripBean != null) {
                    if (scripBean.getMarket().equalsIgnoreCase("REG")) {
                        mySym = scripBean.getScrip() + ":" + scripBean.getMarket();

                        if (!Logs.SectorWatchListSymbol.contains(mySym))
                            Logs.SectorWatchListSymbol.add(mySym);

                        adapter.setListData(Logs.SectorWatchListSymbol);
                    }
                }
            }
        }
        GetGraphFeed();

        if (isResumed())
            subscribeCallSector();
    }

    /**
     * Builds the MyFeedServlet subscribe URL from the session, the user and the symbol list, and
     * sends it with HttpCall; the reply goes to SubscribeCallResultProcess. Any exception,
     * including requireContext failing once the fragment is detached, goes to
     * Utilities.handleException.
     */
    public void subscribeCallSector() {
        try {

            HttpCall call = new HttpCall(requireContext(), new SubscribeCallResultProcess());
            Date date = Calendar.getInstance().getTime();

            // The list appears in its ArrayList toString form, so two symbols give
            // "MKT-FEED|[ABC:REG, XYZ:REG]" before URL encoding.
            String action = "MKT-FEED|" + Logs.SectorWatchListSymbol;
            String actionRequest = URLEncoder.encode(action, "UTF-8");
            // The current date text is sent as abc, so each request URL differs.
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
     * Stores in Logs.marketStatus the first status word found, in this order. "Pre-Open" is tested
     * before "Open" because it contains "Open"; a "Pre-Open" reply would otherwise be stored as
     * "Open". "RDY" maps to "Closed", "ENDUP" is only logged, and a reply with none of the words
     * leaves the status unchanged.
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
    public void onResume() {
        super.onResume();

        // Reloads the current sector's symbols, resubscribes them and restarts the refill timer
        // cancelled in onPause or onStop.
        loadSectors();
        subscribeCallSector();
        updateUI();
    }

    /**
     * Creates the adapter once per view and attaches it to the RecyclerView with a vertical
     * LinearLayoutManager.
     */
    private void setAdaptor() {
        adapter = new SectorCustomAdapter(requireContext());
        mBinding.SectorWatchList.setHasFixedSize(true);
        mBinding.SectorWatchList.setDrawingCacheEnabled(false);
        mBinding.SectorWatchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.SectorWatchList.setAdapter(adapter);
    }

    /**
     * Requests graph points for the current symbol list, in its toString form, and the market in
     * Logs.market; GraphFeedProceess handles the reply.
     */
    private void GetGraphFeed() {
        try {
            HttpCall call = new HttpCall(getContext(), new GraphFeedProceess());

            String mURL = AppConfig.serverURL
                    + "GetGraphFeedForSymbols?action=Market&identifier=BuySell&market=" + Logs.market + "&symbol="
                    + Logs.SectorWatchListSymbol;

            call.execute(mURL);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void updateUI() {
        // Cancelling any posted runnable first means repeated calls, such as from onResume and
        // swipe refresh, leave a single refill loop.
        sectorWatchHandler.removeCallbacks(sectorWatchUpdateRunnable);
        // The runnable re-posts itself before doing its work, so the 1500 ms refill continues even
        // if refill throws. Only removeCallbacks, here or in onPause or onStop, ends it.
        sectorWatchUpdateRunnable = () -> {
            sectorWatchHandler.postDelayed(sectorWatchUpdateRunnable, sectorWatchUpdateDelay);
            Utilities.println("I am updating sector Watch");
            try {
                // The refill runs on the UI thread. requireActivity throws once the fragment is
                // detached, and the catch passes that to handleException.
                requireActivity().runOnUiThread(() -> adapter.refill(Logs.SectorWatchListSymbol));
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        };
        sectorWatchHandler.postDelayed(sectorWatchUpdateRunnable, sectorWatchUpdateDelay);
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; no network or any exception gives false.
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

    /**
     * Handles the subscribe reply. The listed error and session words, matched ignoring case, are
     * only logged, and any other reply goes to subscribeProcess. The return value is always null.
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
            } else if (subscribeResult.equalsIgnoreCase("logout")) {
                Utilities.println("SubscribeCallResultProcess Logout");
            } else {
                subscribeProcess(subscribeResult);
            }
            return null;
        }
    }

    private class GraphFeedProceess implements CallReturn {

        @Override
        public String onCallCompleted(String arg) {
            // Only a non-empty reply containing '|' is handed to SectorWatchGraphFeedLoader for
            // parsing off the UI thread; other replies are dropped.
            if ((arg.length() > 0) && (arg.contains("|"))) {
                new SectorWatchGraphFeedLoader().execute(arg);
            }
            return null;
        }
    }
}
