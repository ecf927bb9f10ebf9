/*
 * Binds a list of string keys to RecyclerView rows, each showing quote figures, a small line chart
 * and a tap target that opens SymbolDetailsActivity. setListData replaces the key list, and
 * onBindViewHolder looks each key up in the shared maps in Logs: market feed, scrip data, and
 * graph points keyed by the part before the first colon. When a feed entry exists, the row shows
 * its prices, change percentage and tick colours, and updateGraph builds the chart from the graph
 * points. Otherwise the row falls back to scrip data and zero placeholders. updateGraph reads the
 * list, mViewHolder and set1 fields that onBindViewHolder sets just before calling it, so these
 * fields hold per-bind state and are overwritten on each bind.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.ChangeStatus;
import com.rensatra.nxgjsgcl.Beans.ListGraphBeans;
import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row views are filled on each bind from the Logs maps; the adapter itself keeps only the key list
 * and a few scratch fields shared between onBindViewHolder and updateGraph.
 */
public class SectorCustomAdapter extends RecyclerView.Adapter<SectorCustomAdapter.ViewHolder> {

    /**
     * Keys of the rows in display order; each is looked up in Logs.marketFeedBeanMap and
     * Logs.allScripBean, and its part before the first ':' in Logs.graphMap. Only setListData
     * changes it.
     */
    private final ArrayList<String> rows = new ArrayList<>();
    public Context context;
    /**
     * Loaded from Logs.globalContext when the class is first initialised; onBindViewHolder reloads
     * both static drawables on every bind from the graph_bgs style, and setData fills with
     * drawablePositive as it stands at call time.
     */
    public static Drawable drawablePositive = ContextCompat.getDrawable(Logs.globalContext, R.drawable.graph_green_bg);
    public static Drawable drawable_negative = ContextCompat.getDrawable(Logs.globalContext, R.drawable.graph_bg);
    /**
     * Graph points of the row being bound, set by onBindViewHolder just before updateGraph reads
     * them.
     */
    List<ListGraphBeans> list;
    /**
     * Holder of the row being bound; updateGraph draws into this one, so it has to be assigned
     * before updateGraph runs.
     */
    ViewHolder mViewHolder;
    /**
     * Buy-price data set of the current chart, or null; cleared at the start of every bind and set
     * only when updateGraph or setData builds a data set.
     */
    private LineDataSet set1;
    public SectorCustomAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used here: every position gets the same sector_watch_list_item layout,
        // even though getItemViewType gives each position its own type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sector_watch_list_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Kept for updateGraph, which takes no holder parameter.
        mViewHolder = holder;
        // A key missing from the feed map gives null here, which sends the row to the placeholder
        // branch below.
        MarketFeedBean marketFeedBean = Logs.marketFeedBeanMap.get(rows.get(position));
        ScripBean scripBean = Logs.allScripBean.get(rows.get(position));
        // Only the text before the first ':' keys the graph map; e.g. key "A:B" looks up graph
        // "A", and a key with no ':' uses the whole key.
        String keyParts[] = rows.get(position).split(":");
        list = Logs.graphMap.get(keyParts[0]);
        // graph background drawables come from the current theme's graph_bgs style
        TypedArray typedArray = ((Activity) context).obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        // Index 1 of the style's attributes is taken as the positive background and index 0 as the
        // negative one.
        int colorGreen = typedArray.getResourceId(1, Color.BLACK);
        int colorRed = typedArray.getResourceId(0, Color.BLACK);
        typedArray.recycle();


        // These overwrite static fields shared by every adapter instance, and they load through
        // Logs.globalContext rather than the adapter's context.
        drawablePositive = ContextCompat.getDrawable(Logs.globalContext, colorGreen);
        drawable_negative = ContextCompat.getDrawable(Logs.globalContext, colorRed);
        // Runs on every bind before any data is set, putting back the axis and gesture settings
        // that updateGraph may have changed for an earlier row.
        customiseChart(holder);
        // The previous row's graph and data set are dropped, so a row that gets no new graph
        // shows none and recolours none.
        holder.symbolChart.clear();
        set1 = null;
        if(marketFeedBean!=null)
        {
            // A chart is built only when the feed reports at least one trade; with zero trades the
            // cleared chart stays empty, and since setNoDataText is empty it shows nothing.
            if (marketFeedBean.getTotalTrade()>0)
            {
                updateGraph();
            }
            // Change as a percentage of the previous price, taken as last price minus change; e.g.
            // last 110 and change 10 give 10 / 100 * 100 = 10.
            Double changePer = marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() - marketFeedBean.getChange()) * 100;

            holder.volume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
            holder.marketName.setText(marketFeedBean.getMarket());
            holder.ScripName.setText(marketFeedBean.getScrip());
            holder.buy.setText(Logs.priceFormat.format(marketFeedBean.getBuy()));
            holder.buy_vol.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));
            holder.sell.setText(Logs.priceFormat.format(marketFeedBean.getSell()));
            holder.sell_vol.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));
            // Every minus sign is stripped, so the last price is shown unsigned.
            holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            if (scripBean != null)
                holder.sector.setText(scripBean.getSectorName());
            // The icon shows the first character of the scrip; an empty scrip makes substring
            // throw.
            holder.nameIcon.setText(marketFeedBean.getScrip().substring(0, 1));
            // A recycled icon may still have the defaulter look; the icon had the name's colour.
            holder.nameIcon.setBackground(null);
            holder.nameIcon.setTextColor(holder.SymbolName.getTextColors());

            // A '[' in the name marks a defaulter: only the text before the first '[' is shown and
            // the icon becomes a red "D"; e.g. "ABC [X]" shows "ABC ".
            if(marketFeedBean.getScripName().contains("["))
            {
                String temp[] = marketFeedBean.getScripName().split("\\[");
                holder.SymbolName.setText(temp[0]);
                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                holder.nameIcon.setTextColor(ContextCompat.getColor(context,R.color.red));
                holder.nameIcon.setText("D");
            } else {
                holder.SymbolName.setText(marketFeedBean.getScripName());
            }
            // Negative and positive changes use the red and green cell backgrounds and chart
            // colours; a zero change uses the no-change background, a gray line and the
            // zero_percent text.
            if (marketFeedBean.getChange() != 0) {
                // The sign is read from the formatted percentage text, not from the number, so
                // whether priceFormat prints a '-' decides the branch.
                if (Logs.priceFormat.format(changePer).contains("-")) {
                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));
                    // set1 stays null unless this row's graph has been built, so only that
                    // dataset is recoloured.
                    if (set1 != null) {

                        int color = ContextCompat.getColor(context, R.color.red);
                        set1.setColor(color);

                    }
                    // The formatted negative values already carry their '-', so no prefix is added
                    // here, unlike the '+' the positive branch adds.
                    holder.priceChange.setText(Logs.priceFormat.format(marketFeedBean.getChange()) + " (" + Logs.priceFormat.format(changePer) + "%)");
                } else {
                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));

                    if (set1 != null) {

                        int color = ContextCompat.getColor(context, R.color.green);
                        set1.setColor(color);
                    }
                    holder.priceChange.setText("+" + Logs.priceFormat.format(marketFeedBean.getChange()) + " (+" + Logs.priceFormat.format(changePer) + "%)");
                }
            } else {
                holder.priceChange.setText(R.string.zero_percent);
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));
                if (set1 != null) {
                    set1.setColor(ContextCompat.getColor(context, R.color.gray_light));
                }

            }

            // The tick state overrides the background set above. HIGH uses bg_high and LOW bg_low.
            // UNCHANGED and any other state keep the change-based background and only set white
            // text.
            if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.HIGH)) {
                // HIGH and LOW switch to black text on their tick backgrounds; every branch
                // rewrites the text with the same unsigned price set earlier, so only colours
                // differ between tick states.
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_high));
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));

                holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            } else if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.LOW)) {
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_low));
                holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            } else if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.UNCHANGED)) {
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));//white
            } else {
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));//white
            }

            // HIGH and LOW both give orange change text; UNCHANGED and other states set no colour,
            // so the view keeps whatever colour it had.
            if (marketFeedBean.isChangeGain.equals(ChangeStatus.HIGH)) {
                holder.priceChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (marketFeedBean.isChangeGain.equals(ChangeStatus.LOW)) {
                holder.priceChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (marketFeedBean.isChangeGain.equals(ChangeStatus.UNCHANGED)) {
            } else {
            }

            // The four side figures follow one pattern: HIGH and LOW set the bg_high or bg_low
            // background and leave the text colour alone, while UNCHANGED and other states clear
            // the background with resource 0 and set the column's text colour.
            if (marketFeedBean.isSellGain.equals(ChangeStatus.HIGH)) {
                holder.sell.setBackgroundResource(R.drawable.bg_high);

            } else if (marketFeedBean.isSellGain.equals(ChangeStatus.LOW)) {
                holder.sell.setBackgroundResource(R.drawable.bg_low);
            } else if (marketFeedBean.isSellGain.equals(ChangeStatus.UNCHANGED)) {
                holder.sell.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell.setBackgroundResource(0);
            } else {
                holder.sell.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell.setBackgroundResource(0);
            }
            // Sell volume repeats the sell pattern with indigo text.
            if (marketFeedBean.isSellVolumeGain.equals(ChangeStatus.HIGH)) {
                holder.sell_vol.setBackgroundResource(R.drawable.bg_high);
            } else if (marketFeedBean.isSellVolumeGain.equals(ChangeStatus.LOW)) {
                holder.sell_vol.setBackgroundResource(R.drawable.bg_low);
            } else if (marketFeedBean.isSellVolumeGain.equals(ChangeStatus.UNCHANGED)) {
                holder.sell_vol.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell_vol.setBackgroundResource(0);
            } else {
                holder.sell_vol.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell_vol.setBackgroundResource(0);
            }
            // Buy uses the same pattern with light blue text.
            if (marketFeedBean.isBuyGain.equals(ChangeStatus.HIGH)) {

                holder.buy.setBackgroundResource(R.drawable.bg_high);

            } else if (marketFeedBean.isBuyGain.equals(ChangeStatus.LOW)) {
                holder.buy.setBackgroundResource(R.drawable.bg_low);
            } else if (marketFeedBean.isBuyGain.equals(ChangeStatus.UNCHANGED)) {
                holder.buy.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy.setBackgroundResource(0);
            } else {
                holder.buy.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy.setBackgroundResource(0);
            }
            // Unlike the other three, UNCHANGED here only clears the background and leaves the
            // text colour; other states also set light blue.
            if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.HIGH)) {
                holder.buy_vol.setBackgroundResource(R.drawable.bg_high);
            } else if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.LOW)) {
                holder.buy_vol.setBackgroundResource(R.drawable.bg_low);
            } else if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.UNCHANGED)) {
                holder.buy_vol.setBackgroundResource(0);
            } else {
                holder.buy_vol.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy_vol.setBackgroundResource(0);
            }

        }
        else
        {
            // With no feed entry, the row is filled from scrip data where present and from zero
            // placeholders elsewhere.
            String key = rows.get(position);
            // The -1 limit keeps empty trailing parts; only str1[0] is used, so a key starting
            // with ':' gives an empty first part and substring throws.
            String str1[] = key.split(":", -1);
            // A null text leaves the view empty, so a tap then sends an empty market.
            holder.marketName.setText(scripBean != null ? scripBean.getMarket() : null);
            // Without scrip data the whole key is shown as the scrip, and that text is what the
            // click handler later sends.
            holder.ScripName.setText(scripBean != null ? scripBean.getScrip() : rows.get(position));
            holder.sector.setText(scripBean != null ? scripBean.getSectorName() : null);
            holder.nameIcon.setText(str1[0].substring(0, 1));
            // A recycled icon may still have the defaulter look; the icon had the name's colour.
            holder.nameIcon.setBackground(null);
            holder.nameIcon.setTextColor(holder.SymbolName.getTextColors());
            // Nothing from a recycled row stays: the name, prices and volumes wait for the feed.
            holder.SymbolName.setText(null);
            holder.buy.setText("");
            holder.buy.setBackgroundResource(0);
            holder.buy_vol.setText("");
            holder.buy_vol.setBackgroundResource(0);
            holder.sell.setText("");
            holder.sell.setBackgroundResource(0);
            holder.sell_vol.setText("");
            holder.sell_vol.setBackgroundResource(0);
            holder.volume.setText("");

            // Scrip data, when present, supplies the name with the same defaulter handling as the
            // feed branch.
            if (scripBean != null) {
                if(scripBean.getScripName().contains("["))
                {
                    String temp[] = scripBean.getScripName().split("\\[");
                    holder.SymbolName.setText(temp[0]);
                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context,R.color.red));
                    holder.nameIcon.setText("D");
                } else {
                    holder.SymbolName.setText(scripBean.getScripName());
                }
            }

            // These placeholders replace any price, change and tick background left on a recycled
            // holder.
            holder.lastTradePrice.setText(R.string.zero_amount);
            holder.priceChange.setText(R.string.zero_percent);
            holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));


        }


        // The listener reads market and scrip from the row's views at click time, so it sends the
        // text last bound; it stores them in Logs.market and Logs.scrip as well as in the intent
        // extras.
        holder.itemView.setOnClickListener(view -> {

                Intent intent = new Intent(context, SymbolDetailsActivity.class);
                Logs.market=holder.marketName.getText().toString();
                Logs.scrip = holder.ScripName.getText().toString();
                intent.putExtra("market", holder.marketName.getText().toString());
                intent.putExtra("scrip", holder.ScripName.getText().toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

        });

    }

    /**
     * Builds the buy-price line from list and installs it on mViewHolder's chart, leaving set1
     * pointing at it so the caller can recolour it. A null list, or a buyVal or sellVal that
     * Float.parseFloat rejects, throws inside the try and goes to Utilities.handleException; set1
     * is assigned only after the loop, so it then stays null and the chart stays empty.
     */
    private void updateGraph() {
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<String> xAxisValues = new ArrayList<>();
        ArrayList<Entry> sellValue = new ArrayList<>();
        try {
            // An empty list builds nothing, so set1 stays null.
            if (list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {

                    // x is the list index, so points are evenly spaced whatever their trade times;
                    // e.g. three entries give x = 0, 1, 2.
                    values.add(new Entry(i, Float.parseFloat(list.get(i).buyVal)));
                    sellValue.add(new Entry(i, Float.parseFloat(list.get(i).sellVal)));

                    xAxisValues.add(i,list.get(i).lastTradeTime);
                }

                // These turn the right axis and left grid lines back on after customiseChart
                // disabled them; the next bind's customiseChart resets them.
                mViewHolder.symbolChart.getAxisRight().setEnabled(true);
                mViewHolder.symbolChart.getAxisLeft().setDrawGridLines(true);

                set1 = new LineDataSet(values, "Price");
                LineDataSet sell = new LineDataSet(sellValue, "Price");
                sell.setDrawCircles(false);
                set1.setDrawValues(false);
                // The LineData holds only set1, so the chart draws the buy series alone.
                LineData data = new LineData(set1);

                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                sell.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                // The styling lines after this still take effect, because they change the same
                // data set objects the chart now holds.
                mViewHolder.symbolChart.setData(data);

                // The fill's lower edge is placed at the left axis minimum, so a fill reaches the
                // bottom of the plotted range rather than zero.
                sell.setFillFormatter((dataSet, dataProvider) -> mViewHolder.symbolChart.getAxisLeft().getAxisMinimum());
                set1.setFillFormatter((dataSet, dataProvider) -> mViewHolder.symbolChart.getAxisLeft().getAxisMinimum());
                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                sell.setLineWidth(1f);
                set1.setDrawValues(false);
                sell.setDrawValues(false);
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    @Override
    public int getItemCount() {
        // One row per key.
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so RecyclerView reuses a
        // holder only for the position it was created for.
        return position;
    }

    /**
     * Draws the fixed sample line of setData into the given holder's chart.
     */
    private void drawLineChart(ViewHolder viewHolder) {
        int count = 10;
        float range = 3;
        setData(viewHolder, count, range);
    }

    /**
     * Puts nine fixed points at x 1 to 9 into the holder's chart. If the chart already has data,
     * its first data set is reused with new values, and the set, the data and the chart are each
     * notified; otherwise a new gray, cubic data set is created. Either way set1 ends up as that
     * data set.
     */
    private void setData(ViewHolder mChartViewHolder, int count, float range) {
        ArrayList<Entry> values = new ArrayList<>();
        values.add(new Entry(1, 10));
        values.add(new Entry(2, 12));
        values.add(new Entry(3, 8));
        values.add(new Entry(4, 12));
        values.add(new Entry(5, 3));
        values.add(new Entry(6, 2));
        values.add(new Entry(7, 9));
        values.add(new Entry(8, 5));
        values.add(new Entry(9, 11));
        if (mChartViewHolder.symbolChart.getData() != null &&
                mChartViewHolder.symbolChart.getData().getDataSetCount() > 0) {

            // The cast assumes the chart's first data set is a LineDataSet.
            set1 = (LineDataSet) mChartViewHolder.symbolChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mChartViewHolder.symbolChart.getData().notifyDataChanged();
            mChartViewHolder.symbolChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);

            set1.setDrawCircles(false);

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            set1.setColor(ContextCompat.getColor(context,R.color.gray_light));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setFillDrawable(drawablePositive);
            set1.setFormLineWidth(1f);
            set1.setFormSize(12f);

            set1.setValueTextSize(9f);
            // set the filled area

            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mChartViewHolder.symbolChart.getAxisLeft().getAxisMinimum();
                }
            });
            // Below API level 18 a plain black fill colour is set as well.
            if (Utils.getSDKInt() < 18) {
                set1.setFillColor(Color.BLACK);
            }

            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            mChartViewHolder.symbolChart.setData(data);


        }

    }


    /**
     * Makes the chart a static sparkline: no description, legend, touch, drag, scaling or zoom, no
     * axes, labels or grid lines, and an empty no-data text so a chart without data draws nothing.
     * It sets fixed values, so running it on every bind is harmless.
     */
    private void customiseChart(ViewHolder viewHolder) {
        viewHolder.symbolChart.getDescription().setEnabled(false);
        viewHolder.symbolChart.setDrawGridBackground(false);
        viewHolder.symbolChart.setDragEnabled(false);
        viewHolder.symbolChart.getLegend().setEnabled(false);
        viewHolder.symbolChart.setScaleEnabled(false);
        viewHolder.symbolChart.setScaleYEnabled(false);
        viewHolder.symbolChart.setScaleXEnabled(false);
        viewHolder.symbolChart.setDrawGridBackground(false);


        viewHolder.symbolChart.getXAxis().setEnabled(false);
        viewHolder.symbolChart.getXAxis().setDrawGridLines(false);
        viewHolder.symbolChart.getXAxis().setDrawAxisLine(false);
        viewHolder.symbolChart.getAxisLeft().setDrawGridLines(false);
        viewHolder.symbolChart.getAxisRight().setDrawGridLines(false);
        viewHolder.symbolChart.getAxisRight().setDrawZeroLine(false);
        viewHolder.symbolChart.getAxisLeft().setDrawZeroLine(false);

        viewHolder.symbolChart.getAxisRight().setDrawLabels(false);
        viewHolder.symbolChart.getAxisLeft().setDrawLabels(false);


        viewHolder.symbolChart.getAxisLeft().setEnabled(false);
        viewHolder.symbolChart.getAxisRight().setEnabled(false);
        viewHolder.symbolChart.getAxisRight().setZeroLineColor(Color.BLACK);
        viewHolder.symbolChart.getAxisRight().setAxisLineColor(Color.TRANSPARENT);
        viewHolder.symbolChart.setMaxHighlightDistance(150f);
        viewHolder.symbolChart.setTouchEnabled(false);
        viewHolder.symbolChart.setPinchZoom(false);
        viewHolder.symbolChart.setAnimationCacheEnabled(false);

        viewHolder.symbolChart.setNoDataText("");

        // refresh
        viewHolder.symbolChart.invalidate();


    }

    @Override
    public long getItemId(int position) {
        // The base adapter returns RecyclerView.NO_ID for every position.
        return super.getItemId(position);
    }

    /**
     * Redraws every row from the current keys and the Logs maps; the rows argument is not stored,
     * so new keys arrive only through setListData.
     */
    public synchronized void refill(ArrayList<String> rows) {
        notifyDataSetChanged();
        Utilities.println("Sector Watch");
    }

    /**
     * Copies the given keys into rows, so later changes to the caller's list do not reach the
     * adapter, then redraws every row.
     */
    public void setListData(ArrayList<String> data) {
        rows.clear();
        rows.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Holds the row's views, found once by id in sector_watch_list_item; onBindViewHolder and
     * updateGraph write into them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Context context;

        public CardView cardView;
        public TextView marketName;
        public AutoResizeTextView ScripName;
        private TextView sector;
        public TextView SymbolName;
        private AutoResizeTextView priceChange;
        public TextView lastTradePrice;
        public TextView nameIcon;
        public ImageButton imageButton;
        public LineChart symbolChart;
        public ArrayList<Entry> values ;
        public LineData data;
        public String market;
        public String Scrip;
        public TextView buy,buy_vol,sell,sell_vol;
        TextView volume;


        public ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.ScripName = itemView.findViewById(R.id.sectorScrip);
            this.SymbolName = itemView.findViewById(R.id.sectorScripName);
            this.marketName = itemView.findViewById(R.id.sectorMarketTxt);
            this.nameIcon = itemView.findViewById(R.id.sectorNameIcon);
            this.lastTradePrice = itemView.findViewById(R.id.sectorLastTradePrice);
            this.priceChange = itemView.findViewById(R.id.sectorScripPriceChange);
            this.cardView = itemView.findViewById(R.id.crdlayout);
            this.sector = itemView.findViewById(R.id.sectorScripSector);
            this.symbolChart = itemView.findViewById(R.id.sectorChart);
            this.buy =  itemView.findViewById(R.id.txt_buy);
            this.buy_vol =  itemView.findViewById(R.id.txt_buy_vol);
            this.sell =  itemView.findViewById(R.id.txt_sell);
            this.sell_vol =  itemView.findViewById(R.id.txt_sell_volume);
            this.volume =  itemView.findViewById(R.id.volume_txt);
        }
    }


}
