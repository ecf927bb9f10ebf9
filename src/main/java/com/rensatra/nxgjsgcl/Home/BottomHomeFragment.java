/*
 * Drives a market home screen: an index bar read from the shared Logs.indicesBeanMap, a line or
 * candlestick chart for the selected index, a horizontal row of exchange statistics, and five
 * mover lists (the first reply group, gainers and losers by price, and by percent). Work is
 * scheduled on Handlers whose runnables re-post themselves, and each HTTP reply arrives in a
 * CallReturn inner class that splits a "|"- and ";"-delimited string into Logs collections before
 * adapters or charts are refreshed. The mover reply also triggers a feed subscription and a
 * per-symbol graph fetch. onResume starts the loops, onPause and onStop cancel them and set
 * AppConfig.isMarketFeedCallPause, and isGraphProcess keeps a candle reply from being handled
 * while a line reply is being parsed.
 */
package com.rensatra.nxgjsgcl.Home;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensatra.nxgjsgcl.Adapter.ExStatsListAdapter;
import com.rensatra.nxgjsgcl.Adapter.GainerByPercentAdapter;
import com.rensatra.nxgjsgcl.Adapter.GainerByPriceAdapter;
import com.rensatra.nxgjsgcl.Adapter.HomeTickerAdapter;
import com.rensatra.nxgjsgcl.Adapter.LooserByPercentAdapter;
import com.rensatra.nxgjsgcl.Adapter.LooserByPriceAdapter;
import com.rensatra.nxgjsgcl.Adapter.VolumeLeadersAdapter;
import com.rensatra.nxgjsgcl.Analytics.TechnicalAnalysisChartIndicesActivity;
import com.rensatra.nxgjsgcl.Beans.CandleStickBeans;
import com.rensatra.nxgjsgcl.Beans.ExStatsBeans;
import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.Beans.IndicesGraphBeans;
import com.rensatra.nxgjsgcl.Beans.ListGraphBeans;
import com.rensatra.nxgjsgcl.Components.IndexMarkerView;
import com.rensatra.nxgjsgcl.Components.MyMarkerView;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentBottomHomeBinding;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.robinhood.ticker.TickerUtils;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BottomHomeFragment extends Fragment {

    /**
     * Fill drawables for rising and falling data, loaded in onViewCreated and swapped onto the
     * line data sets by updateIndex and updateGraph; being static, they are shared by every
     * instance of the fragment.
     */
    public static Drawable drawablePositive;
    public static Drawable drawable_negative;
    /**
     * Points for the line chart, rebuilt by graphCallResultProcess and cleared on swipe refresh;
     * updateGraph uses each point's position as its x value, so list order is the drawing order.
     */
    private final ArrayList<IndicesGraphBeans> mIndicesGraphModalList = new ArrayList<>();
    private FragmentBottomHomeBinding mBinding;
    private HomeTickerAdapter adapter;
    private ExStatsListAdapter exStatsListAdapter;
    private VolumeLeadersAdapter volumeLeadersAdapter;
    private GainerByPriceAdapter gainerByPriceAdapter;
    private GainerByPercentAdapter gainerByPercentAdapter;
    private LooserByPriceAdapter looserByPriceAdapter;
    private LooserByPercentAdapter looserByPercentAdapter;
    /**
     * Spinner entries, filled from the non-null keys of Logs.indicesBeanMap by
     * addItemsOnSpinnerIndex; updateIndex returns early while this list is empty.
     */
    List<String> indicesList = new ArrayList<>();

    /**
     * Index bar loop: IndexUpdater stores a self-reposting lambda in IndexUpdateRunnable that
     * calls updateIndex every IndexUpdateDelay milliseconds, here 3000.
     */
    Handler IndexUpdateHandler = new Handler();
    Runnable IndexUpdateRunnable;
    int IndexUpdateDelay = 3000;
// VL
    Handler VLHandler = new Handler();
    /**
     * Assigned by UpdateVLList; each run re-posts itself every VLDelay ms and refills the volume
     * leaders adapter unless isVLScrolling is set. The four list loops below follow the same
     * pattern with their own delays, from 3000 to 6000 ms, so their refills do not all land on the
     * same tick.
     */
    Runnable VLRunnable;
    int VLDelay = 2000;

// Gainer Price
    Handler GPriceHandler = new Handler();
    Runnable GPriceRunnable;
    int GPriceDelay = 3000;
// Gainer Percent
    Handler GPercentHandler = new Handler();
    Runnable GPercentRunnable;
    int GPercentDelay = 4000;
    // Looser Price

    Handler LPriceHandler = new Handler();
    Runnable LPriceRunnable;
    int LPriceDelay = 5000;

    // Looser Percent
    Handler LPercentHandler = new Handler();
    Runnable LPercentRunnable;
    int LPercentDelay = 6000;


    /**
     * Fetches exchange statistics; GetIndicesBriefResultProcess re-posts it every 10000 ms, but
     * only while the fragment is resumed.
     */
    private final GetIndicesBrief getIndicesBriefRunnable = new GetIndicesBrief();
    private final Handler getIndicesHandler = new Handler();
    Handler CandleUpdateHandler = new Handler();
    /**
     * Candle chart reload; setData re-posts it every candleUpdateDelay (60000 ms) while the candle
     * chart is visible, and the line mode button removes it.
     */
    LoadGraphDataRunnable CandleUpdateRunnable = new LoadGraphDataRunnable();
    int candleUpdateDelay = 60000;
    /**
     * True while graphCallResultProcess parses a line reply. LoadGraphDataResultProcess checks it
     * and, when set, defers its own work by 3000 ms; graphCallResultProcess drops a reply and
     * retries in 1000 ms when it finds the flag already set.
     */
    private boolean isGraphProcess = false;
    Handler LineUpdateHandler = new Handler();
    /**
     * Line chart reload; updateGraph and graphCallResultProcess re-post it every LineUpdateDelay
     * (60000 ms), and the candlestick button removes it.
     */
    IndicesGraphFeedCallRunnable LineUpdateRunnable = new IndicesGraphFeedCallRunnable();
    int LineUpdateDelay = 60000;
    /**
     * Candle bar interval sent as the interval query parameter of GetOHLCData; the interval
     * buttons set it to "1", "5", "15", "30" or "60", and the candlestick button uses it to
     * re-highlight the matching button.
     */
    String interval = "5";
    /**
     * Polls the mover lists; MoversSymbolResultProcess re-posts it 30 seconds after each reply,
     * only while the fragment is resumed.
     */
    MoverProcessRunnable moverProcessRunnable = new MoverProcessRunnable();
    Handler moversHandler = new Handler();
    /**
     * Incremented once for each mover reply that is parsed through to the adapters.
     */
    int i=0;
    /**
     * Pause flags for the five list loops; the scroll listener sets all five together, and each
     * loop skips its refill while its own flag is true.
     */
    private boolean isVLScrolling=false;
    private boolean isGPriceScrolling=false;
    private boolean isGPercentScrolling=false;
    private boolean isLPriceScrolling=false;
    private boolean isLPercentScrolling=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through getLayoutInflater rather than the inflater argument and returns the
        // binding's root; every other method reaches its views through mBinding, so this must run
        // before any of them.
        mBinding = FragmentBottomHomeBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Sets up the screen in a fixed order: fill drawables first, then chart styling and the
     * spinner, then views, adapters and the index loop in initViewResource, and only after that
     * the ticker list, whose adapter is created here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads two drawable resource ids from the graph_bgs style: attribute index 1 is the
        // rising fill and index 0 the falling fill. Color.BLACK is only the fallback id if an
        // attribute is missing, and recycle must come after both reads.
        TypedArray typedArray = requireActivity().obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        int pos = typedArray.getResourceId(1, Color.BLACK);
        int neg = typedArray.getResourceId(0, Color.BLACK);
        typedArray.recycle();

        drawablePositive = ContextCompat.getDrawable(Logs.globalContext, pos);
        drawable_negative = ContextCompat.getDrawable(Logs.globalContext, neg);

        // An empty no-data text keeps both charts blank until their first reply arrives, instead
        // of showing the chart library's placeholder message.
        mBinding.indexHomeChart.setNoDataText("");
        mBinding.chartsView.setNoDataText("");
        addItemsOnSpinnerIndex();
        initViewResource();

        // The ticker adapter is created before initTicker, which attaches it to the horizontal
        // ticker list.
        adapter = new HomeTickerAdapter(requireContext(), Logs.indicesBeanMap);
        // This manager goes to the sideways-scrolling statistics row; initTicker builds its own,
        // since a RecyclerView layout manager can be attached to only one list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mBinding.exstats.exStatsDetailsList.setLayoutManager(linearLayoutManager);
        mBinding.exstats.exStatsDetailsList.setHasFixedSize(true);

        mBinding.nestedScroll.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Utilities.println("nested scroll scrolling");

                // A larger old offset means the content moved toward the top. Scrolling that way
                // pauses all five list refills, and any other scroll resumes them; the flags keep
                // their values until the next scroll event, so a stop after scrolling up leaves
                // the lists paused.
                if (oldScrollY > scrollY) {
                    isVLScrolling=true;
                    isGPriceScrolling=true;
                    isGPercentScrolling=true;
                    isLPriceScrolling=true;
                    isLPercentScrolling=true;
                }
                else{
                    isVLScrolling=false;
                    isGPriceScrolling=false;
                    isGPercentScrolling=false;
                    isLPriceScrolling=false;
                    isLPercentScrolling=false;
                }

                Utilities.println("Scroll" + oldScrollY);

            }
        });


        // updateIndex runs once here so the bar is filled before the first IndexUpdater tick,
        // which comes IndexUpdateDelay after initViewResource started the loop.
        initTicker();
        updateIndex();
        onChartToggle();
        onSwipeRefresh();

        // Both ticker views animate digits from the number character list and use the bahn font.
        Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.bahn);
        mBinding.indexbar.homeMarketIndex.setCharacterLists(TickerUtils.provideNumberList());
        mBinding.indexbar.homeMarketIndexChange.setCharacterLists(TickerUtils.provideNumberList());
        mBinding.indexbar.homeMarketIndex.setTypeface(typeface);
        mBinding.indexbar.homeMarketIndexChange.setTypeface(typeface);
    }

    /**
     * On a pull, checks the connection first. When connected it waits 3000 ms, then stops the
     * spinner and reloads everything: the index loop restarts, the line points are cleared before
     * both charts are fetched, and the statistics run is moved up to 20 ms. Without a connection
     * the spinner stops at once and a short toast is shown.
     */
    private void onSwipeRefresh() {

        mBinding.swipeRefreshLayout.setOnRefreshListener(

                () -> {

                    if (isConnected()) {

                        new Handler().postDelayed(() -> {
                            Utilities.println("Refreshing User Home Fragment");
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            IndexUpdater();
                            // Clearing first means the next updateGraph draws only points from the
                            // new reply, not a mix of old and new.
                            mIndicesGraphModalList.clear();
                            loadGraphData();
                            indicesGraphFeedCall();
                            // Removing before posting leaves a single pending statistics run, so
                            // the 10-second loop is not doubled by a refresh.
                            getIndicesHandler.removeCallbacks(getIndicesBriefRunnable);
                            getIndicesHandler.postDelayed(getIndicesBriefRunnable,20);

                        }, 3000);

                    }else {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(requireContext(), "You have no active internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Attaches the ticker adapter to a horizontal list; the adapter was built from
     * Logs.indicesBeanMap in onViewCreated.
     */
    private void initTicker() {

        List<IndicesBean> beans = new ArrayList<>();
        for (String m : Logs.indicesBeanMap.keySet()) {
            beans.add(Logs.indicesBeanMap.get(m));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mBinding.homeTickerList.setLayoutManager(linearLayoutManager);
        mBinding.homeTickerList.setHasFixedSize(true);
        mBinding.homeTickerList.setAdapter(adapter);

    }

    /**
     * Clears the feed pause flag and restarts the loops with staggered delays from 100 to 600 ms,
     * each removeCallbacks dropping the pending copy of a runnable before it is posted again. The
     * five Update calls then assign fresh lambdas to the list runnables and post them after their
     * own delays.
     */
    @Override
    public void onResume() {
        super.onResume();
        // AppConfig.isMarketFeedCallPause is false while this fragment is resumed and set to true
        // by onPause and onStop.
        AppConfig.isMarketFeedCallPause = false;
        IndexUpdateHandler.removeCallbacks(IndexUpdateRunnable);
        IndexUpdateHandler.postDelayed(IndexUpdateRunnable, 100);
        getIndicesHandler.removeCallbacks(getIndicesBriefRunnable);
        getIndicesHandler.postDelayed(getIndicesBriefRunnable, 300);
        moversHandler.removeCallbacks(moverProcessRunnable);
        moversHandler.postDelayed(moverProcessRunnable, 350);
        VLHandler.removeCallbacks(VLRunnable);
        VLHandler.postDelayed(VLRunnable,400);
        GPriceHandler.removeCallbacks(GPriceRunnable);
        GPriceHandler.postDelayed(GPriceRunnable,450);
        GPercentHandler.removeCallbacks(GPercentRunnable);
        GPercentHandler.postDelayed(GPercentRunnable,500);
        LPriceHandler.removeCallbacks(LPriceRunnable);
        LPriceHandler.postDelayed(LPriceRunnable,550);
        LPercentHandler.removeCallbacks(LPercentRunnable);
        LPercentHandler.postDelayed(LPercentRunnable,600);
        UpdateVLList();
        UpdateGPriceList();
        UpdateGPercentList();
        UpdateLPriceList();
        UpdateLPercentList();
    }

    /**
     * Reads attribute index 2 of the graphaxis style and returns it as a colour resource id, which
     * callers pass to ContextCompat.getColor; Color.BLACK is only the fallback given to
     * getResourceId.
     */
    private int fetchGraphTextColor() {

        TypedArray typedArray = requireActivity().obtainStyledAttributes(R.style.graphaxis, R.styleable.graphaxis);

        int color = typedArray.getResourceId(2, Color.BLACK);
        typedArray.recycle();

        return color;
    }

    /**
     * Same lookup against the disabledTextColor style; onChartToggle uses it to grey the interval
     * buttons while the line chart is shown.
     */
    private int fetchDisabledColor() {

        TypedArray typedArray = requireActivity().obtainStyledAttributes(R.style.disabledTextColor, R.styleable.graphaxis);

        int color = typedArray.getResourceId(2, Color.BLACK);
        typedArray.recycle();

        return color;
    }

    /**
     * True only when an active network exists and reports itself both available and connected. Any
     * exception, such as requireActivity throwing because the fragment is no longer attached, is
     * logged and yields false.
     */
    public boolean isConnected() {

        boolean checkInternet = false;
        try {

            ConnectivityManager cm = (ConnectivityManager)
                    requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected())
                checkInternet = true;

        }catch (Exception e)
        {
            Utilities.handleException(e);
            return false;
        }
        return checkInternet;
    }
    /**
     * Clears the pause flag and cancels the index, statistics, mover and both chart loops; the
     * five list loops are cancelled in onPause and onStop, which run before this.
     */
    @Override
    public void onDestroy() {
        AppConfig.isMarketFeedCallPause = false;
        moversHandler.removeCallbacks(moverProcessRunnable);
        moversHandler.removeCallbacks(null);
        getIndicesHandler.removeCallbacks(getIndicesBriefRunnable);
        getIndicesHandler.removeCallbacks(null);
        IndexUpdateHandler.removeCallbacks(IndexUpdateRunnable);
        IndexUpdateHandler.removeCallbacks(null);
        CandleUpdateHandler.removeCallbacks(CandleUpdateRunnable);
        LineUpdateHandler.removeCallbacks(LineUpdateRunnable);
        super.onDestroy();
    }

    /**
     * Sets AppConfig.isMarketFeedCallPause and cancels the same loops as onPause, so nothing polls
     * while the fragment is hidden; onResume restarts all of them.
     */
    @Override
    public void onStop() {
        AppConfig.isMarketFeedCallPause = true;
        moversHandler.removeCallbacks(moverProcessRunnable);
        moversHandler.removeCallbacksAndMessages(null);
        getIndicesHandler.removeCallbacks(getIndicesBriefRunnable);
        getIndicesHandler.removeCallbacksAndMessages(null);
        IndexUpdateHandler.removeCallbacks(IndexUpdateRunnable);
        IndexUpdateHandler.removeCallbacksAndMessages(null);
        CandleUpdateHandler.removeCallbacksAndMessages(CandleUpdateRunnable);
        LineUpdateHandler.removeCallbacksAndMessages(LineUpdateRunnable);
        VLHandler.removeCallbacks(null);
        VLHandler.removeCallbacks(VLRunnable);
        GPriceHandler.removeCallbacks(null);
        GPriceHandler.removeCallbacks(GPriceRunnable);
        GPercentHandler.removeCallbacks(null);
        GPercentHandler.removeCallbacks(GPercentRunnable);
        LPriceHandler.removeCallbacks(null);
        LPriceHandler.removeCallbacks(LPriceRunnable);
        LPercentHandler.removeCallbacks(null);
        LPercentHandler.removeCallbacks(LPercentRunnable);
        super.onStop();
    }

    /**
     * Runs before onStop and cancels every loop, so polling stops as soon as the fragment leaves
     * the foreground; the mover and statistics replies also stop re-posting because they check
     * isResumed.
     */
    @Override
    public void onPause() {
        AppConfig.isMarketFeedCallPause = true;
        moversHandler.removeCallbacks(moverProcessRunnable);
        moversHandler.removeCallbacksAndMessages(null);
        getIndicesHandler.removeCallbacks(getIndicesBriefRunnable);
        getIndicesHandler.removeCallbacksAndMessages(null);
        IndexUpdateHandler.removeCallbacks(IndexUpdateRunnable);
        IndexUpdateHandler.removeCallbacksAndMessages(null);
        CandleUpdateHandler.removeCallbacksAndMessages(null);
        CandleUpdateHandler.removeCallbacks(CandleUpdateRunnable);
        LineUpdateHandler.removeCallbacks(LineUpdateRunnable);
        LineUpdateHandler.removeCallbacksAndMessages(LineUpdateRunnable);
        VLHandler.removeCallbacks(null);
        VLHandler.removeCallbacks(VLRunnable);
        GPriceHandler.removeCallbacks(null);
        GPriceHandler.removeCallbacks(GPriceRunnable);
        GPercentHandler.removeCallbacks(null);
        GPercentHandler.removeCallbacks(GPercentRunnable);
        LPriceHandler.removeCallbacks(null);
        LPriceHandler.removeCallbacks(LPriceRunnable);
        LPercentHandler.removeCallbacks(null);
        LPercentHandler.removeCallbacks(LPercentRunnable);
        super.onPause();
    }

    /**
     * Requests graph points for the given mover symbols; the reply goes to GraphFeedProceess,
     * which hands it to a background parser. Both catch blocks only log, so a failed request is
     * not retried from here; the next mover reply calls this again.
     */
    private void GetGraphFeed(ArrayList<String> symbols) {

        try {
            HttpCall call = new HttpCall(getContext(), new GraphFeedProceess());
            try {
                // The symbols go in as the list's toString form, for example "ABC;XYZ;".
                String url = AppConfig.serverURL + "GetGraphFeedForSymbols?action=Market&identifier=BuySell&market=REG&symbol=" + symbols;
                call.execute(url);
            } catch (Exception e) {

                Utilities.handleException(e);

            }

        } catch (Exception e) {

            Utilities.handleException(e);

        }
    }

    /**
     * Assigns the lambda to VLRunnable inside the postDelayed call so the lambda can re-post
     * itself through that field. Re-posting before the refill keeps the period at VLDelay however
     * long the refill takes, and the loop runs until onPause or onStop removes VLRunnable.
     */
    private void UpdateVLList(){
        VLHandler.postDelayed(VLRunnable = () -> {
            VLHandler.postDelayed(VLRunnable, VLDelay);
            Utilities.println("I am updating GPriceList");
            if(!isVLScrolling){
                volumeLeadersAdapter.refill(Logs.mostActiveSubscribeList);
            }

        }, VLDelay);
    }
    /**
     * Same self-reposting pattern as UpdateVLList, for gainers by price every 3000 ms, skipped
     * while isGPriceScrolling is set.
     */
    private void UpdateGPriceList(){
        GPriceHandler.postDelayed(GPriceRunnable = () -> {
            GPriceHandler.postDelayed(GPriceRunnable, GPriceDelay);
            Utilities.println("I am updating GPriceList");
            if (!isGPriceScrolling) {
                gainerByPriceAdapter.refill(Logs.GainersSubscribeList);
            }

        }, GPriceDelay);
    }

    /**
     * Same pattern for gainers by percent every 4000 ms, skipped while isGPercentScrolling is set.
     */
    private void UpdateGPercentList(){
        GPercentHandler.postDelayed(GPercentRunnable = () -> {
            GPercentHandler.postDelayed(GPercentRunnable, GPercentDelay);
            Utilities.println("I am updating GPercentList");
            if(!isGPercentScrolling) {

                gainerByPercentAdapter.refill(Logs.GainersByPercentSubscribeList);
            }
        }, GPercentDelay);

    }
    /**
     * Same pattern for losers by price every 5000 ms, skipped while isLPriceScrolling is set.
     */
    private void UpdateLPriceList(){
        LPriceHandler.postDelayed(LPriceRunnable = () -> {
            LPriceHandler.postDelayed(LPriceRunnable, LPriceDelay);
            Utilities.println("I am updating LPercentList");
            if (!isLPriceScrolling) {
                looserByPriceAdapter.refill(Logs.LooserSubscribeList);
            }
        }, LPriceDelay);

    }
    /**
     * Same pattern for losers by percent every 6000 ms, skipped while isLPercentScrolling is set.
     */
    private void UpdateLPercentList(){
        LPercentHandler.postDelayed(LPercentRunnable = () -> {
            LPercentHandler.postDelayed(LPercentRunnable, LPercentDelay);
            Utilities.println("I am updating LPercentList");
            if (!isLPercentScrolling) {
                looserByPercentAdapter.refill(Logs.LooserByPercentageSubscribeList);
            }
        }, LPercentDelay);

    }
    /**
     * Removes the pending runnable before replacing it, so a second call, for example from swipe
     * refresh, does not leave two index loops running side by side.
     */
    private void IndexUpdater() {
        IndexUpdateHandler.removeCallbacks(IndexUpdateRunnable);
        IndexUpdateHandler.postDelayed(IndexUpdateRunnable = () -> {
            IndexUpdateHandler.postDelayed(IndexUpdateRunnable, IndexUpdateDelay);
            Utilities.println("I am updating Home Ticker");
            updateIndex();

        }, IndexUpdateDelay);
    }

    /**
     * Fills the index bar for the spinner's selection from Logs.indicesBeanMap and recolours the
     * line data sets to match the sign of the change. It does nothing when the map or the spinner
     * list is empty or the key is missing; a parse failure partway is logged and leaves the bar
     * partly updated.
     */
    private void updateIndex() {

        Utilities.println("Debug updateIndex ");
        try {

            if (!Logs.indicesBeanMap.isEmpty()) {

                if (indicesList.isEmpty()) {
                    return;
                }

                String index_name;

                // Spaces are removed to form the map key, so a spinner item "A B" looks up "AB";
                // the selection listener stores the same key in Logs.Index.
                index_name = mBinding.indexbar.spinnerIndex.getSelectedItem().toString().replace(" ", "");

                IndicesBean indicesBean = Logs.indicesBeanMap.get(index_name);

                if (Logs.indicesBeanMap.size() > 0) {

                    if (indicesBean != null) {

                        // Percent change is change / index * 100, with thousands separators
                        // removed from the index. Example: change "-50" and index "40,000" give
                        // -50 / 40000 * 100 = -0.125 before priceFormat formats it.
                        double change_percentage_double = (Double.parseDouble(indicesBean.getIndexChange()) / Double.parseDouble(indicesBean.getIndex().replace(",", ""))) * 100;

                        DecimalFormat format = new DecimalFormat("##,##0.00");
                        DecimalFormat format2 = new DecimalFormat("##0.00");

                        // The sign test is on the raw text: a minus anywhere picks the falling
                        // colour and icon, and the shown text keeps the feed's own minus.
                        if (indicesBean.getIndexChange().contains("-")) {
                            mBinding.indexbar.homeMarketIndexChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink));
                            mBinding.indexbar.indexDirection.setImageResource(R.drawable.downward);
                            String change = indicesBean.getIndexChange() + " (" + Logs.priceFormat.format(change_percentage_double) + "%)";
                            // set1 and set2 stay null until updateGraph first runs, hence the
                            // checks; recolouring here lets the chart follow a sign change between
                            // line reloads.
                            if (set2 != null) {
                                set2.setColor(ContextCompat.getColor(requireContext(), R.color.red));
                                set2.setFillDrawable(drawable_negative);
                            }
                            if (set1 != null) {
                                set1.setColor(ContextCompat.getColor(requireContext(), R.color.red));
                                set1.setFillDrawable(drawable_negative);
                            }
                            mBinding.indexbar.homeMarketIndexChange.setText(change);
                        } else {
                            // Shown as flat only when the change text is exactly "0.00" and the
                            // formatted percent is also "0.00"; a change written as "0" goes to
                            // the rising branch and gets a plus sign.
                            if(indicesBean.getIndexChange().equalsIgnoreCase("0.00") && Logs.priceFormat.format(change_percentage_double).equalsIgnoreCase("0.00")){
                                mBinding.indexbar.homeMarketIndexChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.no_change_color_new));
                                mBinding.indexbar.indexDirection.setImageResource(R.drawable.no_change_ic);
                                String change = indicesBean.getIndexChange() + " (" + Logs.priceFormat.format(change_percentage_double) + "%)";
                                mBinding.indexbar.homeMarketIndexChange.setText(change);
                            }
                           else {
                                mBinding.indexbar.homeMarketIndexChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                                mBinding.indexbar.indexDirection.setImageResource(R.drawable.upward);
                                // '+' is a char, but concatenating it with the String that follows
                                // makes the whole expression a String, so change "12.5" yields
                                // "+12.5 (+" followed by the formatted percent and "%)".
                                String change = '+' + indicesBean.getIndexChange() + " (+" + Logs.priceFormat.format(change_percentage_double) + "%)";
                                if (set2 != null) {
                                    set2.setColor(ContextCompat.getColor(requireContext(), R.color.green));
                                    set2.setFillDrawable(drawablePositive);
                                }
                                if (set1 != null) {
                                    set1.setColor(ContextCompat.getColor(requireContext(), R.color.green));
                                    set1.setFillDrawable(drawablePositive);
                                }
                                mBinding.indexbar.homeMarketIndexChange.setText(change);
                            }
                        }
                        mBinding.indexbar.homeMarketIndex.setText(indicesBean.getIndex());

                        // Looked up again through requireNonNull; the bean for this key was
                        // already found non-null above, so this reads the same entry.
                        String marketVolume = Objects.requireNonNull(Logs.indicesBeanMap.get(index_name)).getMarketVolume();
                        mBinding.indexbar.homeMarketVol.setText(marketVolume);

                        // High and low are shown with grouping and two decimals: "40,123.4" has
                        // its comma removed, parses to 40123.4 and is formatted as "40,123.40".
                        mBinding.indexbar.highindex.setText(format.format(Double.parseDouble(indicesBean.getHigh().replace(",", ""))));
                        // The high's percent is measured against the high itself and always gets a
                        // plus prefix; for high "40,100" and high change "100" it is 100 / 40100 *
                        // 100, about 0.249.
                        double high_change_double = (Double.parseDouble(indicesBean.getHighChange()) / Double.parseDouble(indicesBean.getHigh().replace(",", ""))) * 100;
                        String high_change = '+' + format2.format(Double.parseDouble(indicesBean.getHighChange())) + " (+" + Logs.priceFormat.format(high_change_double) + "%)";
                        mBinding.indexbar.highchange.setText(high_change);

                        mBinding.indexbar.lowindex.setText(format.format(Double.parseDouble(indicesBean.getLow().replace(",", ""))));
                        // No sign is added to the low change, so its text keeps whatever sign the
                        // parsed value has.
                        double low_change_double = (Double.parseDouble(indicesBean.getLowChange()) / Double.parseDouble(indicesBean.getLow().replace(",", ""))) * 100;
                        String low_change = format2.format(Double.parseDouble(indicesBean.getLowChange())) + " (" + Logs.priceFormat.format(low_change_double) + "%)";
                        mBinding.indexbar.lowchange.setText(low_change);

                    } else
                        return;
                } else {
                    mBinding.indexbar.homeMarketIndex.setText(String.valueOf(R.string.zero_amount));
                    mBinding.indexbar.homeMarketIndexChange.setText(String.valueOf(R.string.zero_amount));
                    mBinding.indexbar.homeMarketVol.setText(R.string.zero_amount);
                }
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Styles the charts, rebuilds the spinner items from the map's non-null keys and installs the
     * selection listener. The list must be filled before the ArrayAdapter wraps it, because the
     * adapter shows that same list object.
     */
    public void addItemsOnSpinnerIndex() {

        customiseChart();
        // The fragment outlives its view, so a recreated view starts the list afresh.
        indicesList.clear();
        for (String indices : Logs.indicesBeanMap.keySet()) {
            if (indices != null) {
                indicesList.add(indices);
            }
        }

        // The same item layout serves both the closed spinner and its dropdown rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(requireContext(), R.layout.my_spinner_dropdown_new, indicesList);
        dataAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_new);
        mBinding.indexbar.spinnerIndex.setAdapter(dataAdapter);
        mBinding.indexbar.spinnerIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Android normally calls this for the spinner's first selection once it lays out, and
            // that is how the bar and both charts get their first load. Logs.Index is updated
            // before the two fetches because both build their URLs from it.
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int
                    position, long id) {

                try {

                    updateIndex();
                    Logs.Index = mBinding.indexbar.spinnerIndex.getSelectedItem().toString();
                    Logs.Index = Logs.Index.replace(" ", "");
                    loadGraphData();
                    indicesGraphFeedCall();

                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Stores the context in Logs.globalContext, wires the interval buttons and the gainer and
     * loser toggles, creates and attaches the statistics and five list adapters, and starts the
     * index loop. The adapters must exist before onResume, whose Update loops call refill on them.
     */
    private void initViewResource() {

        Logs.globalContext = requireContext();

        mBinding.oneinterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFocusable acts as the mode switch: the line chart button makes every interval
                // button unfocusable, so these taps do nothing until the candlestick button turns
                // them back on. Each interval handler disables all five buttons until
                // LoadGraphDataResultProcess re-enables them, so a second tap cannot start another
                // request before the reply.
                if (mBinding.oneinterval.isFocusable()) {

                    // Highlights the one-minute button, resets the other four to the outline style
                    // with the themed text colour, and reloads the candles at interval "1".
                    mBinding.oneinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    mBinding.fiveinterval.setEnabled(false);
                    mBinding.oneinterval.setEnabled(false);
                    mBinding.fifteeninterval.setEnabled(false);
                    mBinding.thirtyinterval.setEnabled(false);
                    mBinding.hourinterval.setEnabled(false);
                    mBinding.fiveinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fiveinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.hourinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    interval = "1";
                    loadGraphData();
                }

            }
        });
        // Same steps as the one-minute handler, with the five-minute button highlighted and
        // interval "5".
        mBinding.fiveinterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mBinding.fiveinterval.isFocusable()) {

                    mBinding.oneinterval.setEnabled(false);
                    mBinding.fiveinterval.setEnabled(false);
                    mBinding.fifteeninterval.setEnabled(false);
                    mBinding.thirtyinterval.setEnabled(false);
                    mBinding.hourinterval.setEnabled(false);
                    mBinding.fiveinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.oneinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.hourinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    interval = "5";
                    loadGraphData();
                }

            }
        });
        // Same steps, with the fifteen-minute button highlighted and interval "15".
        mBinding.fifteeninterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.fifteeninterval.isFocusable()) {

                    mBinding.oneinterval.setEnabled(false);
                    mBinding.fiveinterval.setEnabled(false);
                    mBinding.fifteeninterval.setEnabled(false);
                    mBinding.thirtyinterval.setEnabled(false);
                    mBinding.hourinterval.setEnabled(false);
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    mBinding.fiveinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fiveinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.oneinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.hourinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    interval = "15";
                    loadGraphData();
                }

            }
        });
        // Same steps, with the thirty-minute button highlighted and interval "30".
        mBinding.thirtyinterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.thirtyinterval.isFocusable()) {

                    mBinding.oneinterval.setEnabled(false);
                    mBinding.thirtyinterval.setEnabled(false);
                    mBinding.fifteeninterval.setEnabled(false);
                    mBinding.fiveinterval.setEnabled(false);
                    mBinding.hourinterval.setEnabled(false);
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    mBinding.fiveinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fiveinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.oneinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.hourinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    interval = "30";
                    loadGraphData();
                }

            }
        });
        // Same steps, with the hour button highlighted and interval "60".
        mBinding.hourinterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.hourinterval.isFocusable()) {

                    mBinding.oneinterval.setEnabled(false);
                    mBinding.fiveinterval.setEnabled(false);
                    mBinding.fifteeninterval.setEnabled(false);
                    mBinding.thirtyinterval.setEnabled(false);
                    mBinding.hourinterval.setEnabled(false);
                    mBinding.hourinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    mBinding.fiveinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fiveinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.oneinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), fetchGraphTextColor()));
                    interval = "60";
                    loadGraphData();
                }

            }
        });





        // The statistics adapter goes on the horizontal list whose layout manager was set in
        // onViewCreated; GetIndicesBriefResultProcess refills it.
        exStatsListAdapter = new ExStatsListAdapter(requireContext());
        mBinding.exstats.exStatsDetailsList.setAdapter(exStatsListAdapter);

        // These five adapters are shared with the Update loops, which call refill, and with
        // MoversSymbolResultProcess, which calls setListData after each reply.
        volumeLeadersAdapter = new VolumeLeadersAdapter(getContext());
        gainerByPriceAdapter = new GainerByPriceAdapter(requireContext());
        gainerByPercentAdapter = new GainerByPercentAdapter(requireContext());
        looserByPriceAdapter = new LooserByPriceAdapter(requireContext());
        looserByPercentAdapter =  new LooserByPercentAdapter(requireContext());

        // By their use below, pos is a drawable id and neg a colour id from the
        // myVirtualTradingBtn style; together they style whichever toggle is not selected.
        TypedArray typedArray = requireActivity().obtainStyledAttributes(R.style.myVirtualTradingBtn, R.styleable.MyStyle);
        int pos = typedArray.getResourceId(1, Color.BLACK);
        int neg = typedArray.getResourceId(0, Color.BLACK);
        typedArray.recycle();

        // Each toggle pair is exclusive: the tapped one gets the filled style and white text, the
        // other gets the style read above, and only the matching list is visible. Both lists keep
        // refilling in the background whichever one is shown.
        mBinding.gainerLayout.gainerPercent.setOnClickListener(view ->{
            mBinding.gainerLayout.gainerPercent.setBackgroundResource(R.drawable.real_trading_filled_button);
            mBinding.gainerLayout.gainerPercent.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), R.color.white));
            mBinding.gainerLayout.gainerPrice.setBackground(ContextCompat.getDrawable(requireContext(),pos));
            mBinding.gainerLayout.gainerPrice.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), neg));
            mBinding.gainerLayout.GainerByPrice.setVisibility(View.GONE);
            mBinding.gainerLayout.GainerByPercent.setVisibility(View.VISIBLE);
        });
        mBinding.gainerLayout.gainerPrice.setOnClickListener(view ->{
            mBinding.gainerLayout.gainerPrice.setBackgroundResource(R.drawable.real_trading_filled_button);
            mBinding.gainerLayout.gainerPrice.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), R.color.white));
            mBinding.gainerLayout.gainerPercent.setBackground(ContextCompat.getDrawable(requireContext(),pos));
            mBinding.gainerLayout.gainerPercent.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), neg));
            mBinding.gainerLayout.GainerByPrice.setVisibility(View.VISIBLE);
            mBinding.gainerLayout.GainerByPercent.setVisibility(View.GONE);
        });
        mBinding.LoserLayout.looserByPrice.setOnClickListener(view -> {
            mBinding.LoserLayout.looserByPrice.setBackgroundResource(R.drawable.real_trading_filled_button);
            mBinding.LoserLayout.looserByPrice.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), R.color.white));
            mBinding.LoserLayout.looserByPercentage.setBackground(ContextCompat.getDrawable(requireContext(),pos));
            mBinding.LoserLayout.looserByPercentage.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), neg));
            mBinding.LoserLayout.LooserByPrice.setVisibility(View.VISIBLE);
            mBinding.LoserLayout.LooserByPercent.setVisibility(View.GONE);
        });
        mBinding.LoserLayout.looserByPercentage.setOnClickListener(view -> {
            mBinding.LoserLayout.looserByPercentage.setBackgroundResource(R.drawable.real_trading_filled_button);
            mBinding.LoserLayout.looserByPercentage.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), R.color.white));
            mBinding.LoserLayout.looserByPrice.setBackground(ContextCompat.getDrawable(requireContext(),pos));
            mBinding.LoserLayout.looserByPrice.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()), neg));
            mBinding.LoserLayout.LooserByPrice.setVisibility(View.GONE);
            mBinding.LoserLayout.LooserByPercent.setVisibility(View.VISIBLE);
        });

        // Adapters get their first data here from the Logs lists, which may still be empty until
        // the first mover reply fills them.
        setVLAdaptor();
        setGainerByPriceAdaptor();
        setGainerByPercentAdaptor();
        setLBPercentAdaptor();
        setLBPriceAdaptor();
        // Starts the index bar loop; its first tick comes IndexUpdateDelay (3000 ms) later.
        IndexUpdater();
    }

    /**
     * Binds the adapter to Logs.GainersSubscribeList and a vertical layout manager.
     * setHasFixedSize(false) is used because the row count changes with each reply, and nested
     * scrolling is off on this list so the outer NestedScrollView does the scrolling.
     */
    private void setGainerByPriceAdaptor(){

        gainerByPriceAdapter.setListData(Logs.GainersSubscribeList);
        mBinding.gainerLayout.GainerByPrice.setAdapter(gainerByPriceAdapter);

        mBinding.gainerLayout.GainerByPrice.setNestedScrollingEnabled(false);
        mBinding.gainerLayout.GainerByPrice.setHasFixedSize(false);
        mBinding.gainerLayout.GainerByPrice.setDrawingCacheEnabled(true);
        mBinding.gainerLayout.GainerByPrice.setLayoutManager(new LinearLayoutManager(requireContext()));


    }
    /**
     * Same setup for gainers by percent, bound to Logs.GainersByPercentSubscribeList.
     */
    private void setGainerByPercentAdaptor(){

        gainerByPercentAdapter.setListData(Logs.GainersByPercentSubscribeList);
        mBinding.gainerLayout.GainerByPercent.setAdapter(gainerByPercentAdapter);


        mBinding.gainerLayout.GainerByPrice.setNestedScrollingEnabled(false);
        mBinding.gainerLayout.GainerByPercent.setHasFixedSize(false);
        mBinding.gainerLayout.GainerByPercent.setDrawingCacheEnabled(true);
        mBinding.gainerLayout.GainerByPercent.setLayoutManager(new LinearLayoutManager(requireContext()));

    }
    /**
     * Same setup for the volume leaders list, bound to Logs.mostActiveSubscribeList.
     */
    private void setVLAdaptor(){

        volumeLeadersAdapter.setListData(Logs.mostActiveSubscribeList);
        mBinding.leaderLayout.volumeLeadersList.setAdapter(volumeLeadersAdapter);

        mBinding.gainerLayout.GainerByPrice.setNestedScrollingEnabled(false);
        mBinding.leaderLayout.volumeLeadersList.setHasFixedSize(false);
        mBinding.leaderLayout.volumeLeadersList.setDrawingCacheEnabled(true);
        mBinding.leaderLayout.volumeLeadersList.setLayoutManager(new LinearLayoutManager(requireContext()));

    }
    /**
     * Same setup for losers by price, bound to Logs.LooserSubscribeList.
     */
    private void setLBPriceAdaptor(){

        looserByPriceAdapter.setListData(Logs.LooserSubscribeList);
        mBinding.LoserLayout.LooserByPrice.setAdapter(looserByPriceAdapter);

        mBinding.gainerLayout.GainerByPrice.setNestedScrollingEnabled(false);
        mBinding.LoserLayout.LooserByPrice.setHasFixedSize(false);
        mBinding.LoserLayout.LooserByPrice.setDrawingCacheEnabled(true);
        mBinding.LoserLayout.LooserByPrice.setLayoutManager(new LinearLayoutManager(requireContext()));

    }

    /**
     * Same setup for losers by percent, bound to Logs.LooserByPercentageSubscribeList, with nested
     * scrolling turned off on its own list.
     */
    private void setLBPercentAdaptor(){

        looserByPercentAdapter.setListData(Logs.LooserByPercentageSubscribeList);
        mBinding.LoserLayout.LooserByPercent.setAdapter(looserByPercentAdapter);

        mBinding.LoserLayout.LooserByPercent.setNestedScrollingEnabled(false);
        mBinding.LoserLayout.LooserByPercent.setHasFixedSize(false);
        mBinding.LoserLayout.LooserByPercent.setDrawingCacheEnabled(true);
        mBinding.LoserLayout.LooserByPercent.setLayoutManager(new LinearLayoutManager(requireContext()));

    }
    /**
     * Line data sets from the last updateGraph run: set1 holds volume and set2 price. updateIndex
     * recolours both, and only set2 is passed to the chart's LineData.
     */
    LineDataSet set1, set2;
    /**
     * Turns mIndicesGraphModalList into chart entries, styles indexHomeChart and re-arms the
     * 60-second line reload while that chart is visible. An empty list changes nothing and
     * schedules nothing; a parse failure still schedules the reload, so one bad reply does not end
     * the loop.
     */
    private void updateGraph() {

        ArrayList<Entry> SecondChartEntriesVolume = new ArrayList<>();
        ArrayList<String> time_stamp = new ArrayList<>();
        ArrayList<Entry> SecondChartEntriesPrice = new ArrayList<>();

        try {
            if (mIndicesGraphModalList.size() > 0) {

                for (int i = 0; i < mIndicesGraphModalList.size(); i++) {
                    time_stamp.add(i, mIndicesGraphModalList.get(i).getTime());

                    // Volume and price are parsed as floats; a non-numeric value throws and jumps
                    // to the catch below. Example: a third point with price "40123.5" becomes
                    // Entry(2, 40123.5) in the price set.
                    SecondChartEntriesVolume.add(new Entry((float) i, Float.parseFloat(mIndicesGraphModalList.get(i).getLstTrdVolume())));
                    SecondChartEntriesPrice.add(new Entry((float) i, Float.parseFloat(mIndicesGraphModalList.get(i).getLstTrdPrice())));
                }

                mBinding.indexHomeChart.getAxisRight().setEnabled(true);

                mBinding.indexHomeChart.getAxisLeft().setDrawGridLines(false);

                set1 = new LineDataSet(SecondChartEntriesVolume, "");
                set2 = new LineDataSet(SecondChartEntriesPrice, "");

                // The colour follows the text updateIndex wrote into the change view, so the bar's
                // current sign decides it; a minus anywhere in that text picks pink for both sets.
                if (mBinding.indexbar.homeMarketIndexChange.getText().contains("-")) {
                    set1.setColor(ContextCompat.getColor(requireContext(), R.color.pink));
                    set2.setColor(ContextCompat.getColor(requireContext(), R.color.pink));
                } else {
                    set1.setColor(ContextCompat.getColor(requireContext(), R.color.gray_light));
                    set2.setColor(ContextCompat.getColor(requireContext(), R.color.green));
                }

                set2.setDrawCircles(false);
                set2.setDrawValues(false);

                LineData lineData = new LineData(set2);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mBinding.indexHomeChart.setData(lineData);
                MyMarkerView myMarkerView = new MyMarkerView(getContext(), R.layout.candle_pop_up);
                mBinding.chartsView.setMarker(myMarkerView);

                set2.setDrawFilled(true);
                // The fill runs down to the left axis minimum, so only the area under the line is
                // shaded instead of everything down to zero.
                set2.setFillFormatter((dataSet, dataProvider) -> mBinding.indexHomeChart.getAxisLeft().getAxisMinimum());

                set1.setDrawFilled(true);
                set1.setFillFormatter((dataSet, dataProvider) -> mBinding.indexHomeChart.getAxisLeft().getAxisMinimum());

                if (mBinding.indexbar.homeMarketIndexChange.getText().contains("-")) {
                    set1.setFillDrawable(drawable_negative);
                    set2.setFillDrawable(drawable_negative);
                } else {
                    set1.setFillDrawable(drawablePositive);
                    set2.setFillDrawable(drawablePositive);
                }


                set1.setLineWidth(3f);
                set2.setLineWidth(1f);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
                set2.setFillFormatter((dataSet, dataProvider) -> mBinding.indexHomeChart.getAxisLeft().getAxisMinimum());
                mBinding.indexHomeChart.setPinchZoom(true);
                mBinding.indexHomeChart.willNotDraw();
                mBinding.indexHomeChart.setDoubleTapToZoomEnabled(false);
                mBinding.indexHomeChart.setFitsSystemWindows(true);


                mBinding.indexHomeChart.getDescription().setEnabled(false);
                mBinding.indexHomeChart.getXAxis().setEnabled(false);
                mBinding.indexHomeChart.setDrawGridBackground(false);

                XAxis xClass = mBinding.indexHomeChart.getXAxis();
                XAxis xWalue = mBinding.indexHomeChart.getXAxis();
                xClass.setDrawGridLines(false);
                xClass.setDrawAxisLine(false);
                xWalue.setDrawGridLines(false);
                xWalue.setDrawAxisLine(false);

                YAxis leftAxis = mBinding.indexHomeChart.getAxisLeft();
                YAxis rightAxis = mBinding.indexHomeChart.getAxisRight();
                leftAxis.setDrawGridLines(false);
                rightAxis.setDrawGridLines(false);
                rightAxis.setDrawZeroLine(false);
                leftAxis.setDrawZeroLine(false);
                rightAxis.setDrawLabels(true);
                leftAxis.setDrawLabels(false);
                leftAxis.setEnabled(false);
                rightAxis.setEnabled(true);
                mBinding.indexHomeChart.setDoubleTapToZoomEnabled(true);
                mBinding.indexHomeChart.getAxisRight().setTextColor(ContextCompat.getColor(requireContext(), fetchGraphTextColor()));

                mBinding.indexHomeChart.getDescription().setEnabled(false);
                mBinding.indexHomeChart.getLegend().setEnabled(false);
                mBinding.indexHomeChart.invalidate();

                // The reload is armed only while the line chart is visible; the candlestick button
                // removes it when switching modes.
                if (mBinding.indexHomeChart.getVisibility()==View.VISIBLE){
                    LineUpdateHandler.removeCallbacks(LineUpdateRunnable);
                    LineUpdateHandler.postDelayed(LineUpdateRunnable, LineUpdateDelay);
                }
            }
        } catch (Exception e) {
            Utilities.handleException(e);
            LineUpdateHandler.removeCallbacks(LineUpdateRunnable);
            LineUpdateHandler.postDelayed(LineUpdateRunnable, LineUpdateDelay);
        }
    }

    /**
     * Requests the line points for Logs.Index; the reply goes to graphCallResultProcess.
     * Logs.Index is set by the spinner listener, or reset to "KSE100" when a line reply comes back
     * empty.
     */
    private void indicesGraphFeedCall() {

        HttpCall httpCall = new HttpCall(getContext(), new graphCallResultProcess());
        try {
            String url = AppConfig.serverURL + "GetGraphSingleFeed?action=Exchange&IndexCode="+Logs.Index;
            httpCall.execute(url);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Requests candle data for Logs.Index at the current interval, passing the index as both scrip
     * and market; for interval "15" the URL ends in "&interval=15". An empty index falls back to
     * "KSE100", and that default is written back to Logs.Index. The reply goes to
     * LoadGraphDataResultProcess.
     */
    private void loadGraphData() {

        try {
            if (Logs.Index.isEmpty()) {
                Logs.Index = "KSE100";
            }
            String url = AppConfig.virtualTradingURL + "GetOHLCData?&scrip=" + Logs.Index +"&market="+Logs.Index+ "&check=symbol&interval=" + interval;
            Utilities.println(url);

            HttpCall httpCall = new HttpCall(getContext(), new LoadGraphDataResultProcess());
            httpCall.execute(url);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Styles the candle chart once: no description, legend, grid, border or x axis, with labels
     * only on the right axis. It also sets the marker on the line chart. The black right axis text
     * is replaced a few lines later by the themed colour.
     */
    private void customiseChart() {
        mBinding.chartsView.setHighlightPerDragEnabled(true);
        mBinding.chartsView.setNoDataText("");
        mBinding.chartsView.getDescription().setEnabled(false);
        mBinding.chartsView.setBorderColor(ContextCompat.getColor(requireContext(), R.color.white));
        mBinding.chartsView.getXAxis().setEnabled(false);
        mBinding.chartsView.getXAxis().setDrawGridLines(false);
        mBinding.chartsView.getXAxis().setDrawAxisLine(false);
        mBinding.chartsView.setDrawBorders(false);
        IndexMarkerView mv = new IndexMarkerView(requireContext(), R.layout.marker_chart_popup);
        mBinding.indexHomeChart.setMarker(mv);

        YAxis leftAxis;
        YAxis rightAxis;

        leftAxis = mBinding.chartsView.getAxisLeft();
        rightAxis = mBinding.chartsView.getAxisRight();

        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);

        mBinding.chartsView.setDrawBorders(false);

        mBinding.chartsView.setDrawGridBackground(false);


        mBinding.chartsView.getAxisLeft().setDrawLabels(false);
        mBinding.chartsView.getAxisLeft().setEnabled(false);
        mBinding.chartsView.getLegend().setEnabled(false);

        mBinding.chartsView.requestDisallowInterceptTouchEvent(true);

        XAxis xAxis = mBinding.chartsView.getXAxis();
        xAxis.setDrawGridLines(false);

        xAxis.setDrawLabels(false);
        rightAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawLabels(false);

        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), fetchGraphTextColor()));
        mBinding.chartsView.getAxisRight().setTextColor(ContextCompat.getColor(requireContext(), fetchGraphTextColor()));

        mBinding.chartsView.getLegend().setEnabled(false);

        mBinding.chartsView.setDrawGridBackground(false);

    }

    /**
     * Draws the candles stored under Logs.Index, so a reply stored under a different code is kept
     * but not drawn. Each bean's position is its x; a bean whose numbers fail to parse is logged
     * and skipped, leaving a gap at that x. It then re-arms the 60-second candle reload only while
     * the candle chart is visible.
     */
    private void setData() {
        ArrayList<CandleEntry> CandleStickChartEntry = new ArrayList<>();
        ArrayList<String> time_stamp = new ArrayList<>();

        List<CandleStickBeans> beans = new ArrayList<>();
        if (Logs.candleStickBeansHashMap.get(Logs.Index) != null) {
            beans = Logs.candleStickBeansHashMap.get(Logs.Index);
        } else {
            beans = null;
        }

        if (beans != null) {
            for (int i = 0; i < beans.size(); i++) {

                try {
                    // CandleEntry takes x, shadow high, shadow low, open and close in that order,
                    // which is why the bean fields go in as high, low, open, close.
                    CandleStickChartEntry.add(new CandleEntry(i,
                            Float.parseFloat(beans.get(i).high),
                            Float.parseFloat(beans.get(i).low),
                            Float.parseFloat(beans.get(i).open),
                            Float.parseFloat(beans.get(i).close)));


                    time_stamp.add(i, beans.get(i).getTime());


                } catch (Exception e) {
                    Utilities.handleException(e);
                }

            }

            CandleDataSet set = new CandleDataSet(CandleStickChartEntry, "DataSet 1");

            // Falling candles are filled red and rising ones green; a candle whose open equals its
            // close uses light grey.
            set.setColor(Color.rgb(80, 80, 80));
            set.setShadowColor(getResources().getColor(R.color.gray_light));
            set.setShadowWidth(0.8f);
            set.setDecreasingColor(getResources().getColor(R.color.red));
            set.setDecreasingPaintStyle(Paint.Style.FILL);
            set.setIncreasingColor(getResources().getColor(R.color.green));
            set.setIncreasingPaintStyle(Paint.Style.FILL);
            set.setNeutralColor(Color.LTGRAY);
            set.setDrawValues(false);

            CandleData data = new CandleData(set);
            mBinding.chartsView.setData(data);
            mBinding.chartsView.invalidate();
        }
        if (mBinding.chartsView.getVisibility()==View.VISIBLE){
            CandleUpdateHandler.removeCallbacks(CandleUpdateRunnable);
            CandleUpdateHandler.postDelayed(CandleUpdateRunnable, candleUpdateDelay);
       }
       else{
            CandleUpdateHandler.removeCallbacks(CandleUpdateRunnable);

       }

    }

    /**
     * Wires the two chart mode buttons and the two floating buttons that open the analysis screen.
     * Line mode turns off every interval button and stops the candle loop before requesting line
     * data; candle mode turns them back on, stops the line loop and reloads candles at the stored
     * interval.
     */
    private void onChartToggle() {

        mBinding.graphIc.setOnClickListener(view -> {

            // Setting focusable false is what the interval handlers check, so they stay blocked
            // even after LoadGraphDataResultProcess makes the buttons enabled and clickable again.
            mBinding.oneinterval.setEnabled(false);
            mBinding.oneinterval.setClickable(false);
            mBinding.oneinterval.setFocusable(false);
            mBinding.fiveinterval.setEnabled(false);
            mBinding.fiveinterval.setClickable(false);
            mBinding.fiveinterval.setFocusable(false);
            mBinding.fifteeninterval.setEnabled(false);
            mBinding.fifteeninterval.setClickable(false);
            mBinding.fifteeninterval.setFocusable(false);
            mBinding.thirtyinterval.setEnabled(false);
            mBinding.thirtyinterval.setClickable(false);
            mBinding.thirtyinterval.setFocusable(false);
            mBinding.hourinterval.setEnabled(false);
            mBinding.hourinterval.setClickable(false);
            mBinding.hourinterval.setFocusable(false);
            CandleUpdateHandler.removeCallbacks(CandleUpdateRunnable);
            indicesGraphFeedCall();


            // The five-minute button gets the filled style here and is reset with the others
            // below, so in line mode none of the interval buttons look selected.
            mBinding.fiveinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
            mBinding.graphIc.setBackgroundResource(R.drawable.real_trading_filled_button);
            mBinding.candlestickBtn.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
            mBinding.chartsView.setVisibility(View.GONE);
            mBinding.indexHomeChart.setVisibility(View.VISIBLE);
            mBinding.candlefloatbutton.setVisibility(View.GONE);
            mBinding.Linefloatbutton.setVisibility(View.VISIBLE);
            mBinding.candleCard.setVisibility(View.GONE);
            mBinding.lineCard.setVisibility(View.VISIBLE);
            mBinding.candlestickBtn.setEnabled(true);

            mBinding.oneinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
            mBinding.fiveinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
            mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
            mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
            mBinding.hourinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));



            mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
            mBinding.fiveinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
            mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
            mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
            mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);


        });
        mBinding.candlestickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the line reload first so the hidden line chart no longer refreshes, then
                // restores enabled, focusable and clickable on all five interval buttons.
                LineUpdateHandler.removeCallbacks(LineUpdateRunnable);
                mBinding.oneinterval.setEnabled(true);
                mBinding.oneinterval.setFocusable(true);
                mBinding.fiveinterval.setEnabled(true);
                mBinding.fiveinterval.setFocusable(true);
                mBinding.fifteeninterval.setEnabled(true);
                mBinding.fifteeninterval.setFocusable(true);
                mBinding.thirtyinterval.setEnabled(true);
                mBinding.thirtyinterval.setFocusable(true);
                mBinding.hourinterval.setEnabled(true);
                mBinding.hourinterval.setFocusable(true);
                mBinding.oneinterval.setClickable(true);
                mBinding.fiveinterval.setClickable(true);
                mBinding.fifteeninterval.setClickable(true);
                mBinding.thirtyinterval.setClickable(true);
                mBinding.hourinterval.setClickable(true);
                loadGraphData();
                mBinding.candlestickBtn.setBackgroundResource(R.drawable.real_trading_filled_button);
                mBinding.graphIc.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                mBinding.indexHomeChart.setVisibility(View.GONE);
                mBinding.chartsView.setVisibility(View.VISIBLE);
                mBinding.Linefloatbutton.setVisibility(View.GONE);
                mBinding.candlefloatbutton.setVisibility(View.VISIBLE);
                mBinding.candleCard.setVisibility(View.VISIBLE);
                mBinding.lineCard.setVisibility(View.GONE);
                mBinding.oneinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchGraphTextColor()));
                mBinding.fiveinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchGraphTextColor()));
                mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(requireContext(), fetchGraphTextColor()));
                mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchGraphTextColor()));
                mBinding.hourinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchGraphTextColor()));

                // interval holds one of the five values, so exactly one of these branches matches;
                // it restores that button's highlight and requests candles for it.
                if (interval.equalsIgnoreCase("1")) {
                    mBinding.oneinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    interval = "1";
                    loadGraphData();
                }
                if (interval.equalsIgnoreCase("5")) {
                    mBinding.fiveinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    interval = "5";
                    loadGraphData();
                }
                if (interval.equalsIgnoreCase("15")) {
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    interval = "15";
                    loadGraphData();
                }
                if (interval.equalsIgnoreCase("30")) {
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    interval = "30";
                    loadGraphData();
                }
                if (interval.equalsIgnoreCase("60")) {
                    mBinding.hourinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    interval = "60";
                    loadGraphData();
                }

            }
        });
        // Both floating buttons open the same analysis screen; only the one for the current chart
        // mode is visible.
        mBinding.candlefloatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            startActivity(new Intent(requireContext(), TechnicalAnalysisChartIndicesActivity.class));
            }
        });

        mBinding.Linefloatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), TechnicalAnalysisChartIndicesActivity.class));
            }
        });
    }

    /**
     * Subscribes the feed session to the given symbols. Every parameter is URL-encoded as UTF-8;
     * Action is "MKT-FEED|" followed by the list's toString, and abc carries the current time's
     * toString, so each request URL differs. The reply goes to SubscribeCallResultProcess, and any
     * exception, including requireContext on a detached fragment, is only logged.
     */
    public void subscribeCall(ArrayList<String> allmovers) {
        try {
            HttpCall httpCall = new HttpCall(requireContext(), new SubscribeCallResultProcess());

            Date currentTime = Calendar.getInstance().getTime();

            String Action = URLEncoder.encode("MKT-FEED|" + allmovers, "UTF-8");
            String requestTime = URLEncoder.encode(currentTime.toString(), "UTF-8");
            // URLEncoder.encode throws NullPointerException on a null FeedSessionID, which the
            // catch logs, so nothing is sent; Username and UserCode pass through String.valueOf,
            // so a null there becomes the text "null".
            String SESSION_ID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String FromActivity = URLEncoder.encode("HomeActivitySubscribeFeed", "UTF-8");

            String url = AppConfig.serverURL + "MyFeedServlet?FromActivity=" + FromActivity + "&SESSION_ID=" + SESSION_ID + "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&Type=Subscribe&Action=" + Action + "&abc=" + requestTime;

            httpCall.execute(url);
            Utilities.println("Subscribe Call : Home Activity: ");
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Sets Logs.marketStatus from the first marker found in the reply. "Closed" is tested first
     * and "Pre-Open" before "Open", because "Pre-Open" contains "Open"; "RDY" also maps to Closed,
     * and a reply with none of the markers leaves the status unchanged. A reply containing "ENDUP"
     * is only logged.
     */
    private void subscribeProcess(String rt) {
        if (rt.contains("ENDUP")) {
            Utilities.println("subscribeProcess Logout");
        } else {
            if (rt.contains("Closed")) {
                Logs.marketStatus = "Closed";
            }else if (rt.contains("Pre-Open")) {
                Logs.marketStatus = "Pre-Open";
            }else if (rt.contains("Open")) {
                Logs.marketStatus = "Open";
            }else if (rt.contains("OHO")) {
                Logs.marketStatus = "OHO";
            }else if (rt.contains("OHP")) {
                Logs.marketStatus = "OHP";
            }else if (rt.contains("RDY")) {
                Logs.marketStatus = "Closed";
            }

        }
    }

    /**
     * Static, so it holds no reference to the fragment; it trims the reply and starts a new
     * MarketWatchGraphFeedLoader each time, since an AsyncTask instance can be executed only once.
     */
    private static class GraphFeedProceess implements CallReturn {
        @Override
        public String onCallCompleted(String result1) {

            String rt = result1.trim();
            MarketWatchGraphFeedLoader marketWatchGraphFeedLoader = new MarketWatchGraphFeedLoader();
            marketWatchGraphFeedLoader.execute(rt);

            return null;
        }
    }

    /**
     * Parses the symbol graph feed on a background thread into Logs.graphMap. The reply is a
     * series of entries separated by "$", each "SYMBOL>point|point|..." with three ";"-separated
     * fields per point; nothing is parsed unless the reply contains a ";".
     */
    private static class MarketWatchGraphFeedLoader extends AsyncTask<String, Void, Void> {

        public MarketWatchGraphFeedLoader() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            arg0[0] = arg0[0].trim();
            List<ListGraphBeans> beans;
            String symbol;

            String[] symboldata;
            String[] entries, symbolAndPoints;
            String[] pointFields = new String[3];

            if (arg0[0].length() > 0) {
                if (arg0[0].contains(";")) {

                    // An entry without "|" is skipped, so a symbol sent with a single point, such
                    // as "ABC>1;2;3", is never stored.
                    entries = arg0[0].split("\\$");
                    for (String s : entries) {
                        if (s.contains("|")) {
                            symbolAndPoints = s.split(">");
                            symbol = symbolAndPoints[0];

                            // Each parsed entry needs a ">" and three fields per point; otherwise
                            // the array indexing here throws.
                            symboldata = symbolAndPoints[1].split("\\|");
                            beans = new ArrayList<>();

                            for (String s1 : symboldata) {
                                pointFields = s1.split(";");
                                beans.add(new ListGraphBeans(pointFields[0], pointFields[1], pointFields[2]));
                            }
                            // A new symbol stores every point of its record. A known symbol
                            // appends only the last point, because pointFields still holds the final
                            // split. For "ABC>1;2;3|4;5;6", a known ABC gains only (4, 5, 6).
                            if (!Logs.graphMap.containsKey(symbol)) {
                                Logs.graphMap.put(symbol, beans);
                            } else {
                                List<ListGraphBeans> storedBeans;
                                storedBeans = Logs.graphMap.get(symbol);
                                if (storedBeans != null) {
                                    storedBeans.add(new ListGraphBeans(pointFields[0], pointFields[1], pointFields[2]));
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Utilities.println("Market Watch Graph Feed loaded");
        }
    }

    /**
     * Handles the candle reply: re-enables the interval buttons, replaces the stored candles and
     * redraws. The map is cleared even when the reply is then deferred or empty, so setData has
     * nothing to draw until a later reply is parsed.
     */
    private class LoadGraphDataResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String result1) {

            // Clickable and enabled come back on here but focusable is left alone, so in line mode
            // the interval handlers still ignore taps.
            mBinding.fiveinterval.setClickable(true);
            mBinding.oneinterval.setClickable(true);
            mBinding.fifteeninterval.setClickable(true);
            mBinding.thirtyinterval.setClickable(true);
            mBinding.hourinterval.setClickable(true);

            mBinding.fiveinterval.setClickable(true);
            mBinding.oneinterval.setEnabled(true);
            mBinding.fiveinterval.setEnabled(true);
            mBinding.fifteeninterval.setEnabled(true);
            mBinding.thirtyinterval.setEnabled(true);
            mBinding.hourinterval.setEnabled(true);

            String indexCode = "";
            String[] records;
            List<CandleStickBeans> beans = new ArrayList<>();
            Logs.candleStickBeansHashMap.clear();
            if (!isGraphProcess) {

                if (result1.length() > 0) {
                    result1 = result1.trim();
                    // Each record needs seven ";"-separated fields starting with the index code; a
                    // shorter record throws inside the try below and is logged and skipped, while
                    // extra fields are ignored.
                    records = result1.split("\\|");

                    // Java's split drops trailing empty strings, so every element is a record.
                    // For "A;..|B;..|", the split gives two records and both are read.
                    for (int i = 0; i < records.length; i++) {

                        String[] oneRecord;

                        oneRecord = records[i].split(";");

                        // indexCode ends as the code of the last record, whether or not that
                        // record parsed, and all parsed beans are stored under that one key.
                        indexCode = oneRecord[0];

                        try {
                            CandleStickBeans beans2 = new CandleStickBeans(oneRecord[0],
                                    oneRecord[1],
                                    oneRecord[2],
                                    oneRecord[3],
                                    oneRecord[4],
                                    oneRecord[5],
                                    oneRecord[6]);
                            beans.add(beans2);

                        } catch (Exception e) {
                            Utilities.handleException(e);
                        }
                    }

                    if (!Logs.candleStickBeansHashMap.containsKey(indexCode)) {

                        Logs.candleStickBeansHashMap.put(indexCode, beans);

                    }

                    // setData needs resources from an attached fragment, so drawing is skipped
                    // once the fragment is no longer added.
                    if (mBinding != null && isAdded()) {
                        setData();
                    }
                    isGraphProcess = false;
                } else {
                    // An empty reply draws nothing and retries after the usual candleUpdateDelay
                    // of 60 seconds.
                    CandleUpdateHandler.removeCallbacks(CandleUpdateRunnable);
                    CandleUpdateHandler.postDelayed(CandleUpdateRunnable, candleUpdateDelay);
                }
            } else {

                // A line reply is mid-parse, so this reply is dropped and the candle reload is
                // retried in 3 seconds.
                CandleUpdateHandler.removeCallbacks(CandleUpdateRunnable);
                CandleUpdateHandler.postDelayed(CandleUpdateRunnable, 3000);
            }
            return null;
        }
    }

    /**
     * Replies equal, ignoring case, to one of the listed error words are only logged; any other
     * reply is read for a market status by subscribeProcess.
     */
    private class SubscribeCallResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String result1) {
            Utilities.println("SubscribeCallResultProcess:: " + result1);

            if (result1.equalsIgnoreCase("NoInterNet")) {
                Utilities.println("SubscribeCallResultProcess NoInterNet");
            } else if (result1.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println("SubscribeCallResultProcess ClientProtocolException");
            } else if (result1.equalsIgnoreCase("IOException")) {
                Utilities.println("SubscribeCallResultProcess IOException");
            } else if (result1.equalsIgnoreCase("Exception")) {
                Utilities.println("SubscribeCallResultProcess Exception");
            } else if (result1.equalsIgnoreCase("ENDUP")) {
                Utilities.println("SubscribeCallResultProcess ENDUP");
            } else {
              BottomHomeFragment.this.subscribeProcess( result1);
            }

            return null;
        }
    }

    /**
     * Posted by the candle handler; each run issues one candle request.
     */
    private class LoadGraphDataRunnable implements Runnable {

        @Override
        public void run() {

            loadGraphData();
        }
    }

    /**
     * Handles the line reply. Error words are logged; otherwise, unless a parse is already
     * running, each "time;price;volume" record becomes a point in mIndicesGraphModalList and the
     * line chart is redrawn.
     */
    private class graphCallResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String result1) {

            if (result1.equalsIgnoreCase("NoInterNet")) {
                Utilities.println(result1.trim());
            } else if (result1.equalsIgnoreCase("ClientProtocolException")) {
                Utilities.println(result1.trim());
            } else if (result1.equalsIgnoreCase("IOException")) {
                Utilities.println(result1.trim());
            } else if (result1.contains("Exception")) {
                Utilities.println(result1.trim());
            } else if (result1.equalsIgnoreCase("ENDUP")) {
                Utilities.println(result1.trim());
            } else if (result1.equalsIgnoreCase("logout")) {
                Utilities.println(result1.trim());
            } else if (!isGraphProcess) {

                String[] records;

                // Set before parsing and cleared after; a candle reply handled meanwhile sees it
                // and defers itself.
                isGraphProcess = true;

                result1 = result1.trim();

                if (result1.length() > 0) {
                    mIndicesGraphModalList.clear();
                    List<IndicesGraphBeans> beans = new ArrayList<>();
                    IndicesGraphBeans beans2 = new IndicesGraphBeans();

                    String symbolTime, time, lstTrdPrice, lstTrdVolume;

                    // Example: "09:30;40123.5;1200|13:05;40150;900" gives two points labelled
                    // "09:30 A.M" and "1:05 P.M".
                    records = result1.split("\\|");

                    for (String record : records) {
                        String[] oneRecord;

                        oneRecord = record.split(";");

                        if (oneRecord.length >= 3) {

                            symbolTime = oneRecord[0];
                            lstTrdPrice = oneRecord[1];
                            lstTrdVolume = oneRecord[2];

                            String[] TimeArray;

                            TimeArray = symbolTime.split(":");

                            // Convert the 24-hour time to a 12-hour label
                            if (TimeArray[0].contains("08")) {
                                time = TimeArray[0] + ":" + TimeArray[1] + " A.M";
                            } else {
                                time = "";
                            }

                            // Hours are matched with contains, so an hour part such as "12" or
                            // "18" matches none of the tests and leaves the label empty from the
                            // first check.
                            if (TimeArray[0].contains("09")) {
                                time = TimeArray[0] + ":" + TimeArray[1] + " A.M";
                            } else if (TimeArray[0].contains("10")) {
                                time = TimeArray[0] + ":" + TimeArray[1] + " A.M";
                            } else if (TimeArray[0].contains("11")) {
                                time = TimeArray[0] + ":" + TimeArray[1] + " A.M";
                            } else if (TimeArray[0].contains("13")) {
                                time = "1" + ":" + TimeArray[1] + " P.M";
                            } else if (TimeArray[0].contains("14")) {
                                time = "2" + ":" + TimeArray[1] + " P.M";
                            } else if (TimeArray[0].contains("15")) {
                                time = "3" + ":" + TimeArray[1] + " P.M";
                            } else if (TimeArray[0].contains("16")) {
                                time = "4" + ":" + TimeArray[1] + " P.M";
                            } else if (TimeArray[0].contains("17")) {
                                time = "5" + ":" + TimeArray[1] + " P.M";
                            }

                            beans2.setTime(time);
                            beans2.setLstTrdPrice(lstTrdPrice);
                            beans2.setLstTrdVolume(lstTrdVolume);

                            // Duplicate checks rely on contains, so an identical time, price and
                            // volume triple is added only once.
                            if (!mIndicesGraphModalList.contains(new IndicesGraphBeans(time, lstTrdPrice, lstTrdVolume))) {
                                mIndicesGraphModalList.add(new IndicesGraphBeans(time, lstTrdPrice, lstTrdVolume));
                            }

                            if (!beans.contains(beans2)) {
                                beans.add(beans2);
                            }

                            String indexName = Logs.Index;
                            // An index already present in Logs.graphIndicesMap keeps its earlier
                            // list; only the first reply for an index is stored there.
                            if (!Logs.graphIndicesMap.containsKey(indexName)) {
                                Logs.graphIndicesMap.put(indexName, beans);
                            }
                        }
                    }

                    // When no record had three fields the list stays empty and updateGraph is
                    // skipped, so the chart keeps its previous drawing.
                    if (!mIndicesGraphModalList.isEmpty()) {
                        updateGraph();
                    }

                } else {
                    // An empty reply resets Logs.Index to the default code and asks again at once,
                    // besides re-arming the regular reload.
                    Utilities.println(result1.trim());
                    Logs.Index = "KSE100";
                    indicesGraphFeedCall();
                    LineUpdateHandler.removeCallbacks(LineUpdateRunnable);
                    LineUpdateHandler.postDelayed(LineUpdateRunnable, LineUpdateDelay);
                }
                isGraphProcess = false;
            } else {
                // Another line reply is being parsed; this one is dropped and the reload retried
                // in one second.
                LineUpdateHandler.removeCallbacks(LineUpdateRunnable);
                LineUpdateHandler.postDelayed(LineUpdateRunnable, 1000);
            }
            return null;
        }

    }

    /**
     * Posted by the line handler; each run issues one line request.
     */
    private class IndicesGraphFeedCallRunnable implements Runnable {

        @Override
        public void run() {
            indicesGraphFeedCall();
        }
    }

    /**
     * Parses the movers reply into the five Logs lists and their concatenation, subscribes to and
     * fetches graphs for every symbol, and hands the lists to the adapters. Whatever the outcome,
     * it schedules the next poll in 30 seconds, but only while the fragment is resumed, which is
     * what ends the loop after onPause.
     */
    private class MoversSymbolResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String result1) {

            try {
                if (result1.equalsIgnoreCase("NoInterNet")) {
                    Utilities.println(result1);

                } else if (result1.equalsIgnoreCase("ClientProtocolException")) {
                    Utilities.println(result1);
                } else if (result1.equalsIgnoreCase("IOException")) {
                    Utilities.println(result1);
                } else if (result1.equalsIgnoreCase("Exception")) {
                    Utilities.println(result1);
                } else if (result1.equalsIgnoreCase("ENDUP")) {
                    Utilities.println(result1);
                } else if (result1.equalsIgnoreCase("logout")) {
                    Utilities.println(result1);
                } else {
                    if (result1.trim().length() > 0) {

                        // The shared lists are cleared before indexing the groups. If fewer than five
                        // groups arrive, the exception is caught after the clear, and the later
                        // lists stay empty until the next poll.
                        Logs.mostActiveSubscribeList.clear();
                        Logs.GainersSubscribeList.clear();
                        Logs.LooserSubscribeList.clear();
                        Logs.GainersByPercentSubscribeList.clear();
                        Logs.LooserByPercentageSubscribeList.clear();
                        Logs.AllMoversSubscribeList.clear();

                        String[] moverGroups;

                        // Groups feed, in order: the volume leaders list, gainers by price, losers
                        // by price, gainers by percent and losers by percent. Example:
                        // "A;B|C|D;E|F|G" gives [A, B], [C], [D, E], [F] and [G], and
                        // AllMoversSubscribeList becomes [A, B, C, D, E, F, G].
                        moverGroups = result1.trim().split("\\|");

                        String[] most_active, most_gainers, most_loosers, most_gainers_percent, most_loosers_percent;
                        most_active = moverGroups[0].split(";");
                        Logs.mostActiveSubscribeList.addAll(Arrays.asList(most_active));
                        most_gainers = moverGroups[1].split(";");
                        Logs.GainersSubscribeList.addAll(Arrays.asList(most_gainers));
                        most_loosers = moverGroups[2].split(";");
                        Logs.LooserSubscribeList.addAll(Arrays.asList(most_loosers));
                        most_gainers_percent = moverGroups[3].split(";");
                        Logs.GainersByPercentSubscribeList.addAll(Arrays.asList(most_gainers_percent));
                        most_loosers_percent = moverGroups[4].split(";");
                        Logs.LooserByPercentageSubscribeList.addAll(Arrays.asList(most_loosers_percent));
                        // A symbol that appears in several groups appears several times in the
                        // combined list; nothing here removes duplicates.
                        Logs.AllMoversSubscribeList.addAll(Arrays.asList(most_active));
                        Logs.AllMoversSubscribeList.addAll(Arrays.asList(most_gainers));
                        Logs.AllMoversSubscribeList.addAll(Arrays.asList(most_loosers));
                        Logs.AllMoversSubscribeList.addAll(Arrays.asList(most_gainers_percent));
                        Logs.AllMoversSubscribeList.addAll(Arrays.asList(most_loosers_percent));

                        // Both requests use the combined list, so every symbol shown in any group
                        // is subscribed and has its graph fetched.
                        subscribeCall(Logs.AllMoversSubscribeList);
                        GetGraphFeed(Logs.AllMoversSubscribeList);

                        // An empty group splits to a single empty string, which each adapter
                        // drops, so an emptied or one-symbol group is shown as it is.
                        volumeLeadersAdapter.setListData(Logs.mostActiveSubscribeList);
                        gainerByPriceAdapter.setListData(Logs.GainersSubscribeList);
                        looserByPriceAdapter.setListData(Logs.LooserSubscribeList);
                        gainerByPercentAdapter.setListData(Logs.GainersByPercentSubscribeList);
                        looserByPercentAdapter.setListData(Logs.LooserByPercentageSubscribeList);
                            i++;

                    }

                }
            } catch (Exception e) {
                Utilities.handleException(e);
            }
            // Removing before posting keeps a single pending poll even if another path posted one.
            moversHandler.removeCallbacks(moverProcessRunnable);
            if (isResumed()) {
                moversHandler.postDelayed(moverProcessRunnable, 1000*30);
            }
            Utilities.println("before onPostExecute = " + Logs.AllMoversSubscribeList);

            return null;
        }
    }

    /**
     * Issues one movers request with count=10; it also renames whichever thread the handler runs
     * it on.
     */
    private class MoverProcessRunnable implements Runnable {

        @Override
        public void run() {
            Thread.currentThread().setName("Loading Top Movers");
            HttpCall httpCall = new HttpCall(getContext(), new MoversSymbolResultProcess());
            try {
                String url = AppConfig.serverURL + "AllMoversFetcher?identifier=ALL&count=10";
                httpCall.execute(url);
            } catch (Exception e) {
                Utilities.handleException(e);
            }

        }
    }

    /**
     * Parses exchange statistics and refills the horizontal statistics list. Each record is
     * "name;status;volume;trades;cash", and volume and cash are shown in millions.
     */
    private class GetIndicesBriefResultProcess implements CallReturn{


        @Override
        public String onCallCompleted(String result) {

            String rt = result.trim();

            // On an error word the next run is posted here, and the shared reschedule at the end
            // removes and re-posts it, so one run stays pending.
            if (rt.equalsIgnoreCase("ClientProtocolException") || rt.equalsIgnoreCase("Exception") || rt.equalsIgnoreCase("ENDUP") || rt.equalsIgnoreCase("Error") || rt.equalsIgnoreCase("NoInterNet")) {

                getIndicesHandler.removeCallbacks(getIndicesBriefRunnable);
                if (isResumed()) {
                    getIndicesHandler.postDelayed(getIndicesBriefRunnable,10000);
                }

            } else {
                // Only a reply containing "|" is parsed, so a single record sent without a
                // trailing separator is not shown.
                if (rt.contains("|")) {

                    ArrayList<ExStatsBeans> list = new ArrayList<>();
                    String[] record, oneRecord;
                    record = rt.split("\\|");

                    for (String s : record) {

                        oneRecord = s.split(";");

                        ExStatsBeans beans = new ExStatsBeans();
                        beans.setMarketName(oneRecord[0]);
                        beans.setStatus(oneRecord[1]);

                        // Example: volume "2500000" gives 2.5, shown as "2.500m"; cash "1,234,567"
                        // loses its commas, gives 1.234567 and is shown as "PKR " plus
                        // priceFormat's text plus "m".
                        double vol = Double.parseDouble(oneRecord[2]) / 1000000;

                        beans.setVolume(new DecimalFormat("##,##0.000").format(vol) + "m");
                        beans.setTrades(oneRecord[3]);

                        oneRecord[4] = oneRecord[4].replace(",", "");

                        double cash = Double.parseDouble(oneRecord[4]) / 1000000;

                        beans.setCash("PKR " + Logs.priceFormat.format(cash) + "m");

                        list.add(beans);
                        // Also stored in Logs.exStatsBeansHashMap under the market name, replacing
                        // any earlier entry for that market.
                        Logs.exStatsBeansHashMap.put(oneRecord[0], beans);
                    }

                    exStatsListAdapter.refill(list);

                }
            }
            getIndicesHandler.removeCallbacks(getIndicesBriefRunnable);
            if (isResumed()) {
                getIndicesHandler.postDelayed(getIndicesBriefRunnable,10000);
            }

            return null;
        }
    }

    /**
     * Issues one statistics request. requireContext throws when the fragment is detached; the
     * outer catch logs it and no request is sent, and since no reply arrives the 10-second loop
     * stops there.
     */
    private class GetIndicesBrief implements Runnable{

        @Override
        public void run() {

            try {
                HttpCall httpCall = new HttpCall(requireContext(), new GetIndicesBriefResultProcess());

                try {
                    String url = AppConfig.serverURL + "MarketStatsFetcher";
                    httpCall.execute(url);
                    Utilities.println(url);
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            } catch (Exception e) {

                Utilities.handleException(e);
            }
        }
    }

}
