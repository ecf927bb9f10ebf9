/*
 * Shows one symbol's details: a line chart, a candlestick chart with a selectable interval, and
 * stats and fundamentals tables. onViewCreated wires the buttons, styles the candle chart and
 * starts three requests: the overview through Retrofit, and the candle rows and line feed through
 * HttpCall. Candle rows go into the static Logs.candleStickBeansHashMap before setData draws them;
 * line rows go into mSymbolGraphModalList before updateGraph draws them. Symbol and market come
 * from static Logs fields, and the interval field is shared by the interval buttons and the chart
 * toggle. The chart callbacks check mBinding, which onDestroy nulls. A failed overview fetches a
 * token and retries once.
 */
package com.rensatra.nxgjsgcl.SymbolDetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.rensatra.nxgjsgcl.Analytics.TechnicalAnalysisChartActivity;
import com.rensatra.nxgjsgcl.Beans.CandleStickBeans;
import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.Beans.SymbolGraphModal;
import com.rensatra.nxgjsgcl.Components.MyMarkerView;
import com.rensatra.nxgjsgcl.Components.SharedViewModel;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentGeneralBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.RetrofitClient;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the view binding, the line chart rows and the selected interval; the candle rows live in
 * the static Logs map rather than in the fragment.
 */
public class GeneralFragment extends Fragment {
    /**
     * Created in onCreateView and set to null in onDestroy; the chart callbacks and the delayed
     * reveal test it for null before touching views, since a reply can arrive after the fragment
     * is gone.
     */
    private FragmentGeneralBinding mBinding;
    /**
     * Rows of the most recent non-empty line feed reply, filled by GraphCallResultProcess and
     * turned into chart points by updateGraph, where each row's list index becomes its x value.
     */
    private final ArrayList<SymbolGraphModal> mSymbolGraphModalList = new ArrayList<>();
    private SharedViewModel viewModel;
    /**
     * Static, so the fills are held at class level and the last fragment to run onCreateView sets
     * them for every instance; onCreateView first loads fixed drawables here and then replaces
     * them with the ones named by the graph_bgs style.
     */
    public static Drawable drawablePositive;
    public static Drawable drawable_negative;
    /**
     * Symbol sent with the overview request, cut from Logs.scrip by getOverviewData; the candle
     * and line requests still use the full Logs.scrip.
     */
    String scrip;
    /**
     * Interval value appended to the candle request, one of "1", "5", "15", "30" or "60" as set by
     * the interval buttons; it starts at "5" and is kept while the line chart is shown, so
     * switching back to candles restores the same choice.
     */
    String interval = "5";
    /**
     * Limits the refresh-token-then-retry path to one overview retry per view; onViewCreated sets
     * it back to false before the first overview request.
     */
    private boolean overviewRetried;

    /**
     * Reads index 2 of the graphaxis attribute set from the disabledTextColor style and returns it
     * as a color resource id, which callers pass to ContextCompat.getColor; Color.BLACK is
     * returned when that attribute is missing, and the TypedArray is recycled before returning.
     */
    private int fetchDisabledColor() {
        TypedArray typedArray;
        typedArray = requireActivity().obtainStyledAttributes(R.style.disabledTextColor, R.styleable.graphaxis);
        int color = typedArray.getResourceId(2, Color.BLACK);
        typedArray.recycle();
        return color;
    }

    /**
     * Same lookup as fetchDisabledColor but from the graphaxis style, giving the enabled text
     * color used for interval labels and chart axis text.
     */
    private int fetchGraphTextColor() {
        TypedArray typedArray;
        typedArray = requireActivity().obtainStyledAttributes(R.style.graphaxis, R.styleable.graphaxis);
        int color = typedArray.getResourceId(2, Color.BLACK);
        typedArray.recycle();
        return color;
    }

    /**
     * Only delegates to the superclass; nothing is refetched on resume, so the charts keep what
     * the last replies drew.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires the two chart-type buttons; they swap which chart, card and floating button are
     * visible, and gate the interval buttons through their focusable flag, which the interval
     * click handlers test.
     */
    private void onChartToggle() {
        mBinding.graphIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.graphIc.setBackgroundResource(R.drawable.real_trading_filled_button);
                mBinding.candlestickBtn.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                mBinding.chartsView.setVisibility(View.GONE);
                mBinding.detailSymbolChart.setVisibility(View.VISIBLE);
                mBinding.candlefloatbutton.setVisibility(View.GONE);
                mBinding.Linefloatbutton.setVisibility(View.VISIBLE);
                mBinding.candleCard.setVisibility(View.GONE);
                mBinding.lineCard.setVisibility(View.VISIBLE);
                // Clearing focusable as well as enabled matters: LoadGraphDataResultProcess later
                // sets enabled back to true, but the interval handlers act only while focusable,
                // so their clicks stay ignored in line mode even after a candle reply arrives.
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
                // The disabled color is looked up once per button; each lookup reads and recycles
                // its own TypedArray.
                mBinding.oneinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
                mBinding.fiveinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
                mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
                mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
                mBinding.hourinterval.setTextColor(ContextCompat.getColor(requireContext(), fetchDisabledColor()));
                // All five lose the filled highlight, so none appears selected while the line
                // chart is shown.
                mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                mBinding.fiveinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
            }
        });
        // Restores candle mode: shows the candle chart, turns enabled, focusable and clickable
        // back on for the five interval buttons, resets their text color, then highlights the
        // button for the kept interval and reloads its data.
        mBinding.candlestickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.candlestickBtn.setBackgroundResource(R.drawable.real_trading_filled_button);
                mBinding.graphIc.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                mBinding.detailSymbolChart.setVisibility(View.GONE);
                mBinding.chartsView.setVisibility(View.VISIBLE);
                mBinding.candlefloatbutton.setVisibility(View.VISIBLE);
                mBinding.Linefloatbutton.setVisibility(View.GONE);
                mBinding.lineCard.setVisibility(View.GONE);
                mBinding.candleCard.setVisibility(View.VISIBLE);
                mBinding.graphIc.setEnabled(true);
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
                mBinding.oneinterval.setTextColor(ContextCompat.getColor(requireContext(),
                        fetchGraphTextColor()));
                mBinding.fiveinterval.setTextColor(ContextCompat.getColor(requireContext(),
                        fetchGraphTextColor()));
                mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(requireContext(),
                        fetchGraphTextColor()));
                mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(requireContext(),
                        fetchGraphTextColor()));
                mBinding.hourinterval.setTextColor(ContextCompat.getColor(requireContext(),
                        fetchGraphTextColor()));
                // At most one of these five checks can match, since each branch writes back the
                // value it just tested; with interval "15", for example, only the fifteen button
                // is filled and loadGraphData runs once. Any other value would fill no button and
                // send no request.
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
    }

    /**
     * Builds the view and the theme-dependent chart fills; gParentLayout is made visible only by a
     * task posted 300 ms later.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentGeneralBinding.inflate(getLayoutInflater());
        // The view model is scoped to this fragment, since the fragment itself is the owner given
        // to the provider; other code gets the same instance only through the same owner.
        viewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        // These two fixed drawables are replaced a few lines below by the ones the style names,
        // before the method returns.
        drawablePositive = ContextCompat.getDrawable(requireContext(), R.drawable.graph_green_bg);
        drawable_negative = ContextCompat.getDrawable(requireContext(), R.drawable.graph_bg);
        TypedArray typedArray;
        typedArray = requireContext().obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        // In the MyStyle attribute set read from graph_bgs, index 1 holds the rising fill and
        // index 0 the falling fill; Color.BLACK is the fallback when an index is unset.
        int positiveFillRes = typedArray.getResourceId(1, Color.BLACK);
        int negativeFillRes = typedArray.getResourceId(0, Color.BLACK);
        typedArray.recycle();
        drawablePositive = ContextCompat.getDrawable(Logs.globalContext, positiveFillRes);
        drawable_negative = ContextCompat.getDrawable(Logs.globalContext, negativeFillRes);
        // An empty no-data text keeps both charts blank, instead of showing the library's default
        // message, until the first reply is drawn.
        mBinding.detailSymbolChart.setNoDataText("");
        mBinding.chartsView.setNoDataText("");
        // The no-argument Handler posts to the looper of the thread running onCreateView, the main
        // thread; the null check covers onDestroy having run before the 300 ms delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBinding != null) {
                    mBinding.gParentLayout.setVisibility(View.VISIBLE);
                }
            }
        }, 300);
        return mBinding.getRoot();
    }

    /**
     * Requests candle rows for Logs.scrip in market REG at the current interval, so interval "30"
     * ends the query with "&interval=30"; the reply goes to LoadGraphDataResultProcess, and an
     * exception while building or starting the call is passed to Utilities.handleException with no
     * request made.
     */
    private void loadGraphData() {
        String questUrl;
        try {
            questUrl = AppConfig.serverURL + "GetOHLCData?&scrip=" + Logs.scrip + "&market=REG&check=symbol&interval=" + interval;
            Utilities.println(questUrl);
            HttpCall webCall = new HttpCall(getContext(), new LoadGraphDataResultProcess());
            webCall.execute(questUrl);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Parses a candle reply of rows separated by "|" with fields separated by ";", stores the rows
     * under their scrip in the shared map and redraws the candle chart when that entry belongs to
     * Logs.scrip.
     */
    private class LoadGraphDataResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String response) {
            // Re-enables the interval buttons that a click disabled, so a new interval can be
            // picked only after the previous request has answered; this runs before parsing, even
            // for an empty reply.
            if (mBinding != null) {
                mBinding.fiveinterval.setEnabled(true);
                mBinding.oneinterval.setEnabled(true);
                mBinding.fifteeninterval.setEnabled(true);
                mBinding.thirtyinterval.setEnabled(true);
                mBinding.hourinterval.setEnabled(true);
            }
            List<CandleStickBeans> list;
            String scrip = "";
            // The shared map is emptied on every reply, so it never keeps rows from an earlier
            // interval or symbol; an empty reply leaves it empty and the chart unchanged.
            Logs.candleStickBeansHashMap.clear();
            if (response.length() > 0) {
                response = response.trim();
                // A reply without any "|" is treated as no data and stores null, so a reply
                // carrying exactly one row is not drawn.
                if (response.contains("|")) {
                    String[] splits = response.split("\\|");
                    list = new ArrayList<>();
                    for (String data : splits) {
                        // The first field names the scrip and the first seven fields are passed to
                        // CandleStickBeans in order; a row with fewer than seven fields throws
                        // inside the try and is skipped, while the other rows are still added.
                        String[] fields = data.split(";");
                        scrip = fields[0];
                        try {
                            CandleStickBeans stickBeans = new CandleStickBeans(fields[0], fields[1], fields[2],
                                    fields[3], fields[4], fields[5], fields[6]);
                            list.add(stickBeans);
                        } catch (Exception e) {
                            Utilities.handleException(e);
                        }
                    }
                } else {
                    list = null;
                }
                // The key is the first field of the last row, whether or not that row was kept.
                if (!Logs.candleStickBeansHashMap.containsKey(scrip)) {
                    Logs.candleStickBeansHashMap.put(scrip, list);
                }
                // Drawing is gated on Logs.scrip rather than on the key just stored, so a reply
                // whose scrip field differs from Logs.scrip is stored but not drawn; setData reads
                // the same Logs.scrip entry.
                if (Logs.candleStickBeansHashMap.get(Logs.scrip) != null) {
                    if (mBinding != null) {
                        setData();
                    }
                }
            }
            return null;
        }
    }

    /**
     * One-time styling of the candle chart, run from onViewCreated before any data arrives;
     * setData later changes the x axis labels and grid but keeps the marker, hidden legend and
     * disabled left axis set here.
     */
    private void customiseChart() {
        mBinding.chartsView.setHighlightPerDragEnabled(true);
        mBinding.chartsView.setDrawBorders(false);
        // This call turns off the line chart's description, not the candle chart's; the candle
        // chart's is turned off in setData.
        mBinding.detailSymbolChart.getDescription().setEnabled(false);
        mBinding.chartsView.setBorderColor(getResources().getColor(R.color.gray_light));
        mBinding.chartsView.getXAxis().setEnabled(false);
        mBinding.chartsView.setScaleXEnabled(false);
        mBinding.chartsView.getXAxis().setDrawGridLines(false);
        mBinding.chartsView.getXAxis().setDrawAxisLine(false);
        mBinding.chartsView.getXAxis().setDrawGridLines(false);
        mBinding.chartsView.getXAxis().setDrawAxisLine(false);
        mBinding.chartsView.setDrawGridBackground(false);
        mBinding.chartsView.getAxisLeft().setEnabled(false);
        mBinding.chartsView.setNoDataText("");
        MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.candle_pop_up);
        mBinding.chartsView.setMarker(markerView);
        YAxis leftAxis = mBinding.chartsView.getAxisLeft();
        YAxis rightAxis = mBinding.chartsView.getAxisRight();
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        mBinding.chartsView.setDrawBorders(false);
        mBinding.chartsView.requestDisallowInterceptTouchEvent(true);
        XAxis xAxis = mBinding.chartsView.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        rightAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawLabels(false);
        // Granularity 1 keeps x labels on whole values, which are the candle indexes.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(ContextCompat.getColor(requireContext(),
                fetchGraphTextColor()));
        Legend legend = mBinding.chartsView.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Draws the candle rows stored under Logs.scrip: the i-th row becomes the candle at x = i and
     * its time field the i-th axis label, which IndexAxisValueFormatter looks up by x. Three rows,
     * for example, give candles at x 0, 1 and 2 labelled with their three time values. Nothing is
     * drawn when the map holds null for the symbol.
     */
    private void setData() {
        List<CandleStickBeans> listCandle = Logs.candleStickBeansHashMap.get(Logs.scrip);
        ArrayList<CandleEntry> candleEntries = new ArrayList<>();
        ArrayList<String> xVale = new ArrayList<>();
        if (listCandle != null) {
            for (int i = 0; i < listCandle.size(); i++) {
                // Each price field must parse as a float; this method has no catch, so a
                // non-numeric value throws back to the caller before the chart is changed.
                candleEntries.add(new CandleEntry(i, Float.parseFloat(listCandle.get(i).high), Float.parseFloat(listCandle.get(i).low),
                        Float.parseFloat(listCandle.get(i).open), Float.parseFloat(listCandle.get(i).close)));
                xVale.add(i, listCandle.get(i).time);
            }
            XAxis xAxis = mBinding.chartsView.getXAxis();
            xAxis.setLabelRotationAngle(45f);
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(false);
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawGridLines(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The formatter maps each whole x value to the label at that index in xVale.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xVale));
            mBinding.chartsView.getAxisRight().setEnabled(true);
            mBinding.chartsView.getDescription().setEnabled(false);
            mBinding.chartsView.getAxisLeft().setDrawGridLines(true);
            // Rising candles draw filled green, falling ones filled red and those with equal open
            // and close light grey; values above the candles are hidden, and the empty label goes
            // with the legend disabled in customiseChart.
            CandleDataSet candleDataSet = new CandleDataSet(candleEntries, "");
            candleDataSet.setColor(Color.rgb(80, 80, 80));
            candleDataSet.setShadowColor(getResources().getColor(R.color.gray_light));
            candleDataSet.setShadowWidth(0.8f);
            candleDataSet.setDecreasingColor(getResources().getColor(R.color.red));
            candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
            candleDataSet.setIncreasingColor(getResources().getColor(R.color.green));
            candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
            candleDataSet.setNeutralColor(Color.LTGRAY);
            candleDataSet.setDrawValues(false);
            CandleData candleData = new CandleData(candleDataSet);
            // Setting the data replaces whatever the chart showed before; invalidate below
            // triggers the redraw.
            mBinding.chartsView.setData(candleData);
            mBinding.chartsView.getAxisRight().setTextColor(ContextCompat.getColor(requireContext(),
                    fetchGraphTextColor()));
            mBinding.chartsView.invalidate();
        }
    }

    /**
     * The binding is cleared here, in onDestroy; the chart callbacks and the delayed reveal
     * compare it with null, so a late reply skips all view work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
    }

    /**
     * Draws the line chart from mSymbolGraphModalList, with list index as x and graphTime as the
     * label. Two data sets are built, one from graphFirstPrice and one from graphLastPrice, but
     * the chart's data holds only the second, so the visible line and fill follow the last prices.
     * Color and fill follow the sign of the symbol's change in the market feed map.
     */
    private void updateGraph() {
        ArrayList<Entry> entries2 = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        // Feed map key: symbol and market joined by a colon, such as "ABC:REG" for symbol ABC in
        // market REG; with no entry, or a change of zero, the lines keep the library's default
        // color and no fill drawable is set.
        String feedScrip = (Logs.scrip + ":" + Logs.market);
        MarketFeedBean chartFeedBean = Logs.marketFeedBeanMap.get(feedScrip);
        ArrayList<String> xVal = new ArrayList<>();
        try {
            if (!mSymbolGraphModalList.isEmpty()) {
                for (int i = 0; i < mSymbolGraphModalList.size(); i++) {
                    // A price that does not parse as a float throws here, before any chart setting
                    // changes, and is caught below, so the chart keeps its previous data.
                    entries.add(new Entry(i, Float.parseFloat(mSymbolGraphModalList.get(i).graphFirstPrice)));
                    entries2.add(new Entry(i, Float.parseFloat(mSymbolGraphModalList.get(i).graphLastPrice)));
                    xVal.add(i, mSymbolGraphModalList.get(i).graphTime);
                }
                XAxis xAxis = mBinding.detailSymbolChart.getXAxis();
                xAxis.setLabelRotationAngle(45f);
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(false);
                xAxis.setCenterAxisLabels(true);
                xAxis.setDrawGridLines(true);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(xVal));
                mBinding.detailSymbolChart.getAxisRight().setEnabled(true);
                mBinding.detailSymbolChart.getAxisLeft().setDrawGridLines(true);
                LineDataSet setComp1 = new LineDataSet(entries, "Price");
                LineDataSet setComp3 = new LineDataSet(entries2, "Price");
                if (chartFeedBean != null) {
                    if (chartFeedBean.getChange() != 0) {
                        // A negative change draws pink with the falling fill, a positive one green
                        // with the rising fill, using the drawables chosen from the theme in
                        // onCreateView.
                        if (chartFeedBean.getChange() < 0) {
                            setComp1.setColor(ContextCompat.getColor(requireContext(),
                                    R.color.pink));
                            setComp1.setFillDrawable(drawable_negative);
                            setComp3.setFillDrawable(drawable_negative);
                            setComp3.setColor(ContextCompat.getColor(requireContext(),
                                    R.color.pink));
                        } else {
                            setComp1.setFillDrawable(drawablePositive);
                            setComp3.setFillDrawable(drawablePositive);
                            setComp3.setColor(ContextCompat.getColor(requireContext(),
                                    R.color.green));
                            setComp1.setColor(ContextCompat.getColor(requireContext(), R.color.green));
                        }
                    }
                }
                setComp3.setDrawCircles(false);
                setComp3.setDrawValues(false);
                // LineData keeps a reference to setComp3, so the styling applied to it after
                // setData below still shows when invalidate redraws.
                LineData lineData = new LineData(setComp3);
                setComp1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                setComp3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mBinding.detailSymbolChart.setData(lineData);
                setComp3.setDrawFilled(true);
                // The fill reaches down to the left axis minimum, so the area under the line spans
                // the chart's full visible height.
                setComp3.setFillFormatter((iLineDataSet, lineDataProvider) ->
                        mBinding.detailSymbolChart.getAxisLeft().getAxisMinimum());
                setComp1.setDrawFilled(true);
                setComp1.setFillFormatter((iLineDataSet, lineDataProvider) ->
                        mBinding.detailSymbolChart.getAxisLeft().getAxisMinimum());
                // The fill drawables are set a second time with the same choice as above; the
                // result is the same either way.
                if (chartFeedBean != null && chartFeedBean.getChange() != 0) {
                    if (chartFeedBean.getChange() < 0) {
                        setComp1.setFillDrawable(drawable_negative);
                        setComp3.setFillDrawable(drawable_negative);
                    } else {
                        setComp1.setFillDrawable(drawablePositive);
                        setComp3.setFillDrawable(drawablePositive);
                    }
                }
                setComp1.setLineWidth(3);
                setComp3.setLineWidth(1);
                setComp1.setDrawValues(false);
                setComp3.setDrawValues(false);
                MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.marker_chart_popup);
                mBinding.detailSymbolChart.setMarker(markerView);
                mBinding.detailSymbolChart.getDescription().setEnabled(false);
                // Double-tap zoom is switched on and then off; the later call wins, so double-tap
                // zoom is off.
                mBinding.detailSymbolChart.setPinchZoom(true);
                mBinding.detailSymbolChart.setDoubleTapToZoomEnabled(true);
                mBinding.detailSymbolChart.setDoubleTapToZoomEnabled(false);
                mBinding.detailSymbolChart.setFitsSystemWindows(true);
                mBinding.detailSymbolChart.getXAxis().setEnabled(false);
                mBinding.detailSymbolChart.setDrawGridBackground(false);
                mBinding.detailSymbolChart.setScaleXEnabled(false);
                // Grid lines on the x axis are switched on and then off, and the later call wins;
                // the x axis itself is disabled above, so its labels are not drawn either.
                mBinding.detailSymbolChart.getXAxis().setDrawGridLines(true);
                mBinding.detailSymbolChart.getXAxis().setDrawAxisLine(false);
                mBinding.detailSymbolChart.getXAxis().setDrawGridLines(false);
                mBinding.detailSymbolChart.getXAxis().setDrawAxisLine(false);
                mBinding.detailSymbolChart.getAxisLeft().setDrawGridLines(false);
                mBinding.detailSymbolChart.getAxisRight().setDrawGridLines(false);
                mBinding.detailSymbolChart.getAxisRight().setDrawZeroLine(false);
                mBinding.detailSymbolChart.getAxisLeft().setDrawZeroLine(false);
                // Only the right axis draws price labels; the left axis stays enabled with no
                // labels or grid, and its minimum is the floor used by the fill formatters above.
                mBinding.detailSymbolChart.getAxisRight().setDrawLabels(true);
                mBinding.detailSymbolChart.getAxisLeft().setDrawLabels(false);
                mBinding.detailSymbolChart.getAxisLeft().setEnabled(true);
                mBinding.detailSymbolChart.getAxisRight().setEnabled(true);
                mBinding.detailSymbolChart.getAxisRight().setTextColor(ContextCompat.getColor(requireContext(),
                        fetchGraphTextColor()));
                mBinding.detailSymbolChart.setNoDataText("");
                mBinding.detailSymbolChart.setTouchEnabled(true);
                Legend legend = mBinding.detailSymbolChart.getLegend();
                legend.setEnabled(false);
                mBinding.detailSymbolChart.invalidate();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Reports true only when an active network exists and is both available and connected; no
     * active network, or any exception during the check, gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
        return connected;
    }

    /**
     * Requests the line feed for Logs.market and Logs.scrip, with the reply going to
     * GraphCallResultProcess; when offline no request is made, and since this runs only from
     * onViewCreated the line chart stays empty for that view.
     */
    private void symbolGraphCall() {
        try {
            if (isConnected()) {
                String url;
                HttpCall webCall = new HttpCall(getContext(), new GraphCallResultProcess());
                try {
                    url = AppConfig.serverURL + "GetGraphSingleFeed?action=Market&identifier=BuySell&market=" + Logs.market + "&symbol=" + Logs.scrip;
                    // The URL is printed after execute is called; a failure in either is handled
                    // by the inner catch.
                    webCall.execute(url);
                    Utilities.println(url);
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Parses the line feed: rows separated by "|", fields by ";", with a time first and two prices
     * after it. Rows with fewer than three fields are skipped, and the time is turned into a
     * 12-hour label.
     */
    private class GraphCallResultProcess implements CallReturn {
        @Override
        public String onCallCompleted(String response) {
            if (response.length() > 0) {
                // Only a non-empty reply clears the list; an empty reply keeps the previous rows
                // and the chart as drawn.
                mSymbolGraphModalList.clear();
                String[] rows = response.split("\\|");
                for (String row : rows) {
                    String[] datafields = row.split(";");
                    if (datafields.length >= 3) {
                        // The time is split on ":" and only the hour and minute parts are used;
                        // when the hour matches a branch below, the field must contain a colon,
                        // since timeParts[1] is read without a length check.
                        String[] timeParts = datafields[0].split(":");
                        String time = "";
                        // Morning hours 08 to 11 keep their text, so "09:30" becomes "09:30 A.M",
                        // while afternoon hours 13 to 17 are rewritten, so "14:05" becomes "2:05
                        // P.M". Any other hour, such as 12 or 18, matches nothing and the label
                        // stays empty. The tests use contains on the hour text, not equality.
                        if (timeParts[0].contains("08")) {
                            time = timeParts[0] + ":" + timeParts[1] + " A.M";
                        }
                        if (timeParts[0].contains("09")) {
                            time = timeParts[0] + ":" + timeParts[1] + " A.M";
                        } else if (timeParts[0].contains("10")) {
                            time = timeParts[0] + ":" + timeParts[1] + " A.M";
                        } else if (timeParts[0].contains("11")) {
                            time = timeParts[0] + ":" + timeParts[1] + " A.M";
                        } else if (timeParts[0].contains("13")) {
                            time = "1:" + timeParts[1] + " P.M";
                        } else if (timeParts[0].contains("14")) {
                            time = "2:" + timeParts[1] + " P.M";
                        } else if (timeParts[0].contains("15")) {
                            time = "3:" + timeParts[1] + " P.M";
                        } else if (timeParts[0].contains("16")) {
                            time = "4:" + timeParts[1] + " P.M";
                        } else if (timeParts[0].contains("17")) {
                            time = "5:" + timeParts[1] + " P.M";
                        }
                        // A row is kept only when neither price is zero.
                        if (!isZeroPrice(datafields[1]) && !isZeroPrice(datafields[2])) {
                            // The list is cleared when each response arrives, so it holds only
                            // the rows of the latest response.
                            mSymbolGraphModalList.add(new SymbolGraphModal(time, datafields[1], datafields[2]));
                        }
                    }
                }
                // Redraws only when at least one row passed the zero-price filter and the view
                // still exists.
                if (!mSymbolGraphModalList.isEmpty()) {
                    if (mBinding != null) {
                        updateGraph();
                    }
                }
            }
            return null;
        }
    }

    /**
     * Returns true when the text parses as a number equal to zero, so "0", "0.00" and "-0" all
     * count; text that does not parse returns false, which keeps the row, and updateGraph's float
     * parse then throws and its catch skips the redraw.
     */
    private static boolean isZeroPrice(String price) {
        try {
            return Double.parseDouble(price) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Wires the collapse toggles of the stats and fundamentals sections: checked shows the table
     * with the drop_down background, unchecked hides it with drop_up.
     */
    private void setToggleBtn() {
        mBinding.stats.toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.stats.table.setVisibility(View.VISIBLE);
                    mBinding.stats.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_down));
                } else {
                    mBinding.stats.table.setVisibility(View.GONE);
                    mBinding.stats.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_up));
                }
            }
        });
        mBinding.fundamental.toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.fundamental.table.setVisibility(View.VISIBLE);
                    mBinding.fundamental.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_down));
                } else {
                    mBinding.fundamental.table.setVisibility(View.GONE);
                    mBinding.fundamental.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_up));
                }
            }
        });
    }

    /**
     * Fills the stats and fundamentals tables from the first object of a JSON array. A JSON null
     * comes back from getString as the text "null", which is shown as is; any other value is
     * parsed as a double and formatted, prices with Logs.priceFormat and counts with
     * Logs.volumeFormat. A value that is neither "null" nor a number throws NumberFormatException,
     * which is not caught here and propagates to the Retrofit callback.
     */
    private void overviewResponse(String response) {
        try {
            JSONArray data = new JSONArray(response);
            JSONObject obj = data.getJSONObject(0);
            // Nothing is written when the fragment no longer has a view, since the reply can
            // arrive after the view is gone.
            if (getView() != null) {
                // date_ and year_ending are written without the null test, so they show whatever
                // text the reply holds.
                mBinding.stats.date.setText(obj.getString("date_"));
                if (!obj.getString("open_value").equalsIgnoreCase("null")) {
                    mBinding.stats.openText.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("open_value"))));
                } else {
                    mBinding.stats.openText.setText(obj.getString("open_value"));
                }
                if (!obj.getString("close_value").equalsIgnoreCase("null")) {
                    mBinding.stats.closeText.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("close_value"))));
                } else {
                    mBinding.stats.closeText.setText(obj.getString("close_value"));
                }
                if (!obj.getString("high_value").equalsIgnoreCase("null")) {
                    mBinding.stats.highText.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("high_value"))));
                } else {
                    mBinding.stats.highText.setText(obj.getString("high_value"));
                }
                if (!obj.getString("low_value").equalsIgnoreCase("null")) {
                    mBinding.stats.lowtext.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("low_value"))));
                } else {
                    mBinding.stats.lowtext.setText(obj.getString("low_value"));
                }
                if (!obj.getString("change_value").equalsIgnoreCase("null")) {
                    String change = Logs.priceFormat.format(Double.parseDouble(obj.getString("change_value")));
                    // A minus sign in the formatted text turns it red; nothing here sets the color
                    // back for a positive value.
                    if (change.contains("-")) {
                        mBinding.stats.changeText.setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.red));
                    }
                    mBinding.stats.changeText.setText(change);
                } else {
                    mBinding.stats.changeText.setText(obj.getString("change_value"));
                }
                if (!obj.getString("percent_change_value").equalsIgnoreCase("null")) {
                    // The percent sign is added after formatting, so the minus test on the
                    // combined text still catches negative values.
                    String changePercent = Logs.priceFormat.format(Double.parseDouble(obj.getString("percent_change_value"))) + "%";
                    if (changePercent.contains("-")) {
                        mBinding.stats.changePercentText.setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.red));
                    }
                    mBinding.stats.changePercentText.setText(changePercent);
                } else {
                    mBinding.stats.changePercentText.setText(obj.getString("percent_change_value"));
                }
                if (!obj.getString("volume_value").equalsIgnoreCase("null")) {
                    mBinding.stats.volumeText.setText(Logs.volumeFormat.format(Double.parseDouble(obj.getString("volume_value"))));
                } else {
                    mBinding.stats.volumeText.setText(obj.getString("volume_value"));
                }
                if (!obj.getString("face_value").equalsIgnoreCase("null")) {
                    mBinding.stats.faceValueText.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("face_value"))));
                } else {
                    mBinding.stats.faceValueText.setText(obj.getString("face_value"));
                }
                if (!obj.getString("average_volume_30_day").equalsIgnoreCase("null")) {
                    mBinding.stats.AvgVol30Day.setText(Logs.volumeFormat.format(Double.parseDouble(obj.getString("average_volume_30_day"))));
                } else {
                    mBinding.stats.AvgVol30Day.setText(obj.getString("average_volume_30_day"));
                }
                if (!obj.getString("average_volume_1_year").equalsIgnoreCase("null")) {
                    mBinding.stats.weekavgvol52.setText(Logs.volumeFormat.format(Double.parseDouble(obj.getString("average_volume_1_year"))));
                } else {
                    mBinding.stats.weekavgvol52.setText(obj.getString("average_volume_1_year"));
                }
                if (!obj.getString("high_52_week").equalsIgnoreCase("null")) {
                    mBinding.stats.weekhigh52.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("high_52_week"))));
                } else {
                    mBinding.stats.weekhigh52.setText(obj.getString("high_52_week"));
                }
                if (!obj.getString("low_52_week").equalsIgnoreCase("null")) {
                    mBinding.stats.weeklow52.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("low_52_week"))));
                } else {
                    mBinding.stats.weeklow52.setText(obj.getString("low_52_week"));
                }
                if (!obj.getString("market_capitalization").equalsIgnoreCase("null")) {
                    // Market capitalization gets a "b" suffix and is also published to the view
                    // model and to Logs.MarketCap; when the value is "null", neither of those is
                    // updated, so they keep any earlier value.
                    String MarketCapString = Logs.priceFormat.format(Double.parseDouble(obj.getString("market_capitalization"))) + "b";
                    mBinding.stats.marketcaptext.setText(MarketCapString);
                    viewModel.setMarketCap(MarketCapString);
                    Logs.MarketCap = MarketCapString;
                } else {
                    mBinding.stats.marketcaptext.setText(obj.getString("market_capitalization"));
                }
                if (!obj.getString("beta").equalsIgnoreCase("null")) {
                    mBinding.stats.betatext.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("beta"))));
                } else {
                    mBinding.stats.betatext.setText(obj.getString("beta"));
                }
                if (!obj.getString("total_number_of_shares").equalsIgnoreCase("null")) {
                    mBinding.stats.sharesouttext.setText(Logs.volumeFormat.format(Double.parseDouble(obj.getString("total_number_of_shares"))));
                } else {
                    mBinding.stats.sharesouttext.setText(obj.getString("total_number_of_shares"));
                }
                mBinding.stats.yearendtext.setText(obj.getString("year_ending"));
                if (!obj.getString("growth_30_day").equalsIgnoreCase("null")) {
                    String thirty_growth = Logs.priceFormat.format(Double.parseDouble(obj.getString("growth_30_day"))) + "%";
                    mBinding.fundamental.performance30daytext.setText(thirty_growth);
                    if (thirty_growth.contains("-")) {
                        mBinding.fundamental.performance30daytext.setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.red));
                    }
                } else {
                    mBinding.fundamental.performance30daytext.setText(obj.getString("growth_30_day"));
                    if (mBinding.fundamental.performance30daytext.getText().toString().contains("-")) {
                        mBinding.fundamental.performance30daytext.setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.red));
                    }
                }
                if (!obj.getString("growth_90_day").equalsIgnoreCase("null")) {
                    String ninty_growth = Logs.priceFormat.format(Double.parseDouble(obj.getString("growth_90_day"))) + "%";
                    mBinding.fundamental.performance90daytext.setText(ninty_growth);
                } else {
                    mBinding.fundamental.performance90daytext.setText(obj.getString("growth_90_day"));
                    if (mBinding.fundamental.performance90daytext.getText().toString().contains("-")) {
                        mBinding.fundamental.performance90daytext.setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.red));
                    }
                }
                // For the 90, 180 and 365 day growth the minus test runs on the text already
                // shown, covering both branches; the 30 day field runs the test inside each branch
                // instead.
                if (mBinding.fundamental.performance90daytext.getText().toString().contains("-")) {
                    mBinding.fundamental.performance90daytext.setTextColor(ContextCompat.getColor(requireContext(),
                            R.color.red));
                }
                if (!obj.getString("growth_180_day").equalsIgnoreCase("null")) {
                    String growth180Day = Logs.priceFormat.format(Double.parseDouble(obj.getString("growth_180_day"))) + "%";
                    mBinding.fundamental.performance180daytext.setText(growth180Day);
                } else {
                    mBinding.fundamental.performance180daytext.setText(obj.getString("growth_180_day"));
                }
                if (mBinding.fundamental.performance180daytext.getText().toString().contains("-")) {
                    mBinding.fundamental.performance180daytext.setTextColor(ContextCompat.getColor(requireContext(),
                            R.color.red));
                }
                if (!obj.getString("growth_1_year").equalsIgnoreCase("null")) {
                    String growth1Year = Logs.priceFormat.format(Double.parseDouble(obj.getString("growth_1_year"))) + "%";
                    mBinding.fundamental.performance365daytext.setText(growth1Year);
                } else {
                    mBinding.fundamental.performance365daytext.setText(obj.getString("growth_1_year"));
                }
                if (mBinding.fundamental.performance365daytext.getText().toString().contains("-")) {
                    mBinding.fundamental.performance365daytext.setTextColor(ContextCompat.getColor(requireContext(),
                            R.color.red));
                }
                if (!obj.getString("support_1").equalsIgnoreCase("null")) {
                    mBinding.fundamental.support1text.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("support_1"))));
                } else {
                    mBinding.fundamental.support1text.setText(obj.getString("support_1"));
                }
                if (!obj.getString("resistance_1").equalsIgnoreCase("null")) {
                    mBinding.fundamental.resistance1text.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("resistance_1"))));
                } else {
                    mBinding.fundamental.resistance1text.setText(obj.getString("resistance_1"));
                }
                if (!obj.getString("moving_average_10_day").equalsIgnoreCase("null")) {
                    mBinding.fundamental.dayMovingAvg10.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("moving_average_10_day"))));
                } else {
                    mBinding.fundamental.dayMovingAvg10.setText(obj.getString("moving_average_10_day"));
                }
                if (!obj.getString("moving_average_30_day").equalsIgnoreCase("null")) {
                    mBinding.fundamental.dayMovingAvg30.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("moving_average_30_day"))));
                } else {
                    mBinding.fundamental.dayMovingAvg30.setText(obj.getString("moving_average_30_day"));
                }
                if (!obj.getString("moving_average_50_day").equalsIgnoreCase("null")) {
                    mBinding.fundamental.dayMovingAvg60.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("moving_average_50_day"))));
                } else {
                    mBinding.fundamental.dayMovingAvg60.setText(obj.getString("moving_average_50_day"));
                }
                if (!obj.getString("moving_average_200_day").equalsIgnoreCase("null")) {
                    mBinding.fundamental.dayMovingAvg200.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("moving_average_200_day"))));
                } else {
                    mBinding.fundamental.dayMovingAvg200.setText(obj.getString("moving_average_200_day"));
                }
                if (!obj.getString("support_2").equalsIgnoreCase("null")) {
                    mBinding.fundamental.support2text.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("support_2"))));
                } else {
                    mBinding.fundamental.support2text.setText(obj.getString("support_2"));
                }
                if (!obj.getString("resistance_2").equalsIgnoreCase("null")) {
                    mBinding.fundamental.resistance2text.setText(Logs.priceFormat.format(Double.parseDouble(obj.getString("resistance_2"))));
                } else {
                    mBinding.fundamental.resistance2text.setText(obj.getString("resistance_2"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("exp::" + e);
        }
    }

    /**
     * Fetches the overview for this.scrip through Retrofit. A non-success status starts a token
     * refresh that retries once, and a transport failure is ignored, leaving the tables as they
     * were.
     */
    private void getOverviewData() {
        // Only the part before the first hyphen is sent, so "ABC-XD" is sent as "ABC"; a symbol
        // without a hyphen is sent whole.
        if (Logs.scrip.contains("-")) {
            String[] scrip = Logs.scrip.split("-");
            this.scrip = scrip[0];
        } else {
            this.scrip = Logs.scrip;
        }
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.GetOverviewCurrentData(scrip);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read once and trimmed; with no body, null is passed on to
                        // overviewResponse.
                        String body = response.body() != null ? response.body().string().trim() : null;
                        overviewResponse(body);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every non-success status leads to a token fetch, whatever its code.
                    getInvestorLoungeToken();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Stores the access_token field of the reply in AppConfig.dataToken; if the reply is not JSON
     * or lacks that field, the stack trace is printed and the old token stays.
     */
    private void accessToken(String response) {
        JSONObject object;
        try {
            object = new JSONObject(response);
            AppConfig.dataToken = object.getString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new token and, after storing it, repeats the overview request once. Trace: the
     * overview fails, this stores a token, sets overviewRetried and calls getOverviewData; if that
     * fails too, a second token is fetched and stored, but with the flag already set no further
     * overview call is made. A failed or unsuccessful token request does nothing.
     */
    private void getInvestorLoungeToken() {
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.GetAccessToken("password");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string().trim();
                        accessToken(s);
                        // The flag is set before the retry, so the retry's own failure path cannot
                        // start another one.
                        if (!overviewRetried) {
                            overviewRetried = true;
                            getOverviewData();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Runs setup in this order: chart-type handlers and candle chart styling first, before any
     * data is set, then the retry flag reset and the three requests, each answered by its own
     * callback, then the floating button, interval and section listeners.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onChartToggle();
        customiseChart();
        overviewRetried = false;
        getOverviewData();
        loadGraphData();
        symbolGraphCall();
        // Both floating buttons open TechnicalAnalysisChartActivity without putting any extras on
        // the intent.
        mBinding.candlefloatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), TechnicalAnalysisChartActivity.class);
                startActivity(intent);
            }
        });

        mBinding.Linefloatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), TechnicalAnalysisChartActivity.class);
                startActivity(intent);
            }
        });
        // Each interval handler acts only while its button is focusable, which onChartToggle
        // clears in line mode. It disables all five buttons until LoadGraphDataResultProcess
        // re-enables them, fills its own button, resets the others' background and text color,
        // then stores its interval and reloads the candles.
        mBinding.oneinterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.oneinterval.isFocusable()) {
                    mBinding.oneinterval.setBackgroundResource(R.drawable.real_trading_filled_button);
                    mBinding.fiveinterval.setEnabled(false);
                    mBinding.oneinterval.setEnabled(false);
                    mBinding.fifteeninterval.setEnabled(false);
                    mBinding.thirtyinterval.setEnabled(false);
                    mBinding.hourinterval.setEnabled(false);
                    mBinding.fiveinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fiveinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.hourinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    // The interval is stored before loadGraphData, which reads the field to build
                    // the request URL.
                    interval = "1";
                    loadGraphData();
                }
            }
        });

        // Same pattern as the one-interval handler, storing "5".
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
                    mBinding.oneinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.hourinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    interval = "5";
                    loadGraphData();
                }
            }
        });

        // Same pattern, storing "15".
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
                    mBinding.fiveinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.oneinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.hourinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    interval = "15";
                    loadGraphData();
                }
            }
        });

        // Same pattern, storing "30".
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
                    mBinding.fiveinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.oneinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.hourinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.hourinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    interval = "30";
                    loadGraphData();
                }
            }
        });

        // Same pattern, storing "60", the value the request then sends.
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
                    mBinding.fiveinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.fifteeninterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.fifteeninterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.thirtyinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.thirtyinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    mBinding.oneinterval.setBackgroundResource(R.drawable.virtual_trading_transparent_button);
                    mBinding.oneinterval.setTextColor(ContextCompat.getColor(Objects.requireNonNull(requireContext()),
                            fetchGraphTextColor()));
                    interval = "60";
                    loadGraphData();
                }
            }
        });
        // Installed last; the section toggles do not depend on any reply.
        setToggleBtn();
    }
}
