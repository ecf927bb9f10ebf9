/*
 * Lists scrips as rows showing name, sector, volume, last price, change and a small line chart,
 * one row per key of the form scrip:market. Each bind looks the key up in shared Logs maps:
 * allScripBean for sector and name, marketFeedBeanMap for live prices, and graphMap, by the scrip
 * part alone, for chart points. The holder being bound is stored in mViewHolder before updateGraph
 * reads it. updateGraph leaves the line in set1, and the bind then colours it by the sign of the
 * change. setListData replaces the keys, refill rebinds rows in place, and a tap opens
 * SymbolDetailsActivity for the row's scrip and market.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

public class LooserByPercentAdapter extends RecyclerView.Adapter<LooserByPercentAdapter.ViewHolder> {

    /**
     * Chart points of the row currently being bound, read from Logs.graphMap.
     */
    List<ListGraphBeans> list;
    /**
     * Holder of the row currently being bound; updateGraph draws into it.
     */
    ViewHolder mViewHolder;
    /**
     * Row keys of the form scrip:market, in display order.
     */
    private final ArrayList<String> rows;
    /**
     * Price line of the most recently bound row. It is null when that row had no chart points.
     */
    LineDataSet set1;
    public Context context;

    public LooserByPercentAdapter(Context context) {
        rows = new ArrayList<>();
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.looserbypercent_listitem, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, final int position) {
        // This assignment must come before updateGraph, which draws into this field rather than
        // into the parameter.
        this.mViewHolder=mViewHolder;

        final TypedArray style = ((Activity) context).obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        style.getResourceId(1, Color.BLACK);
        style.getResourceId(0, Color.BLACK);
        style.recycle();
        // The same key indexes both maps, and either may be missing. A missing feed sends the bind
        // into the fallback branch below.
        ScripBean listItem = Logs.allScripBean.get(rows.get(position));
        MarketFeedBean marketFeedBean = Logs.marketFeedBeanMap.get(rows.get(position));
        // Graph points are keyed by scrip alone, so key ABC:REG reads the graphMap entry ABC.
        String scripCode = rows.get(position).split(":")[0];
        list = Logs.graphMap.get(scripCode);
        // customiseChart runs after updateGraph so that its settings win. updateGraph enables the
        // right axis and left grid lines, and customiseChart turns them off again before the
        // redraw.
        updateGraph();
        customiseChart(mViewHolder);
        if (marketFeedBean != null) {
            // The percent is measured against the previous price, which is last price minus
            // change. A last price of 95 with a change of -5 gives -5 / 100 * 100 = -5.
            Double perChan = marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() - marketFeedBean.getChange()) * 100;
            mViewHolder.moverScripName.setText(marketFeedBean.getScrip());
            mViewHolder.volume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
            mViewHolder.moverMarket.setText(marketFeedBean.getMarket());
            // A name containing [ shows only the text before it and marks the icon D in red, so
            // ABC Ltd [X] shows "ABC Ltd ".
            if(marketFeedBean.getScripName().contains("[")) {
                String[] SplitScrip= marketFeedBean.getScripName().split("\\[");
                mViewHolder.moverSymbolName.setText(SplitScrip[0]);
                mViewHolder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                mViewHolder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                mViewHolder.nameIcon.setText("D");
            }
            else {
                mViewHolder.moverSymbolName.setText(marketFeedBean.getScripName());
                mViewHolder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                mViewHolder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
            }
            try {
                if (listItem != null) {
                    mViewHolder.sector.setText(listItem.getSectorName());
                }
            }catch(Exception e) {
                Utilities.handleException(e);
            }
            // Names without a bracket take the first letter of the scrip code as the icon; the
            // bracketed branch has already set D.
            if (!marketFeedBean.getScripName().contains("[")) {
                mViewHolder.nameIcon.setText(marketFeedBean.getScrip().substring(0, 1));
            }

            mViewHolder.moverLastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            String indexChange;
            // A zero change skips the sign test and shows zeros with the neutral line colour.
            if (marketFeedBean.getChange() != 0) {
                int graphColor;
                // The sign is taken from the formatted percent text. A last price of 105 with a
                // change of 5 gives a percent of 5, so the row is green and reads +5 (+5%) as
                // priceFormat renders those numbers.
                if (!Logs.priceFormat.format(perChan).contains("-")) {
                    graphColor = ContextCompat.getColor(context, R.color.green);
                    mViewHolder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_positivecell));
                    indexChange = "+" + Logs.priceFormat.format(marketFeedBean.getChange()) + " (+" + Logs.priceFormat.format(perChan) + "%)";
                    // set1 is null when the row had no chart points, hence the check here and in
                    // the other branches.
                    if (set1 != null) set1.setColor(graphColor);
                } else {
                    graphColor = ContextCompat.getColor(context, R.color.red);
                    mViewHolder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_negativecell));

                    indexChange = Logs.priceFormat.format(marketFeedBean.getChange()) + " (" + Logs.priceFormat.format(perChan) + "%)";
                    if (set1 != null) set1.setColor(graphColor);
                }

                mViewHolder.moverchange.setText(indexChange);

            } else {
                mViewHolder.moverchange.setText("0.00 (0.00%)");

                if (set1 != null)
                    set1.setColor((ContextCompat.getColor(context, R.color.on_no_change_color)));
            }
        } else {
            String scripAndExc = rows.get(position);


            if (set1 != null)
                set1.setColor((ContextCompat.getColor(context, R.color.on_no_change_color)));
            // The limit of -1 keeps trailing empty parts, so ABC: splits into ABC and an empty
            // market.
            String[] scripToShow = scripAndExc.split(":", -1);
            mViewHolder.moverScripName.setText(scripToShow[0]);
            mViewHolder.moverMarket.setText(scripToShow[1]);
            if (listItem != null) {
                if(listItem.getScripName().contains("[")) {
                    String[] SplitScrip= listItem.getScripName().split("\\[");
                    mViewHolder.moverSymbolName.setText(SplitScrip[0]);
                    mViewHolder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                    mViewHolder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                    mViewHolder.nameIcon.setText("D");
                }
                else {
                    mViewHolder.moverSymbolName.setText(listItem.getScripName());
                    mViewHolder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                    mViewHolder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                }

            }

            // Without a feed, the price and change show zeros.
            mViewHolder.moverLastTradePrice.setText("0.00");
            mViewHolder.moverchange.setText("0.00 (0.00%)");

        }

        // The listener reads scrip and market back from the row's text views at tap time. It
        // stores them in Logs.scrip and Logs.market and also passes them as intent extras.
        mViewHolder.itemView.setOnClickListener((v) -> {
            Intent intent = new Intent(context.getApplicationContext(), SymbolDetailsActivity.class);

            Logs.scrip = mViewHolder.moverScripName.getText().toString();
            Logs.market = mViewHolder.moverMarket.getText().toString();
            intent.putExtra("scrip", mViewHolder.moverScripName.getText().toString());
            intent.putExtra("market", mViewHolder.moverMarket.getText().toString());
            context.startActivity(intent);

        });
    }
    /**
     * Returns the resource id held in attribute 0 of the nameIcon style, which callers resolve
     * with ContextCompat.getColor.
     */
    private int fetchPrimaryColor() {
        TypedArray typedArray = context.obtainStyledAttributes(R.style.nameIcon, R.styleable.watchlistnameIcon);
        int color = typedArray.getResourceId(0, Color.BLACK);
        typedArray.recycle();

        return color;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Requests a rebind of positions 0 to data.size() - 1 with rows as the payload, so those rows
     * re-read the Logs maps. rows itself is not changed.
     */
    public synchronized void refill(ArrayList<String> data) {
        try {
            for (int i = 0; i < data.size(); i++) {
                notifyItemChanged(i, rows);
            }

        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }

    /**
     * Replaces the rows. An empty group splits to a single empty key, which is no row.
     */
    public void setListData(ArrayList<String> data) {
        this.rows.clear();
        this.rows.addAll(data);
        // remove drops only the first empty string.
        this.rows.remove("");
        notifyDataSetChanged();

    }

    /**
     * Builds the chart from list, with the point index as x and the parsed buyVal as y; only set1
     * goes into the LineData. When there are no points, set1 becomes null and the chart is
     * cleared, so the row shows a blank chart.
     */
    private void updateGraph() {
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<String> labelsList = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();

        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // A value that fails to parse jumps to the catch before set1 or the chart is
                    // assigned, so both keep what they held before.
                    values1.add(new Entry(i, Float.parseFloat(list.get(i).buyVal)));
                    values2.add(new Entry(i, Float.parseFloat(list.get(i).sellVal)));
                    labelsList.add(i, list.get(i).lastTradeTime);
                }
                mViewHolder.looserListChart.getAxisRight().setEnabled(true);
                mViewHolder.looserListChart.getAxisLeft().setDrawGridLines(true);

                set1 = new LineDataSet(values1, "Price");
                LineDataSet set2 = new LineDataSet(values2, "Price");

                set2.setDrawCircles(false);
                set1.setDrawValues(false);
                LineData data = new LineData(set1);

                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);


                mViewHolder.looserListChart.setData(data);
                // The fill reaches down to the left axis minimum.
                set2.setFillFormatter((dataSet, dataProvider) -> mViewHolder.looserListChart.getAxisLeft().getAxisMinimum());
                set1.setFillFormatter((dataSet, dataProvider) -> mViewHolder.looserListChart.getAxisLeft().getAxisMinimum());
                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                set2.setLineWidth(1f);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
            } else {
                set1 = null;
                mViewHolder.looserListChart.clear();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }

    /**
     * Turns off touch, zoom, legend, description, axes and grid, leaving the bare line. It runs on
     * every bind because recycled holders reuse the chart.
     */
    private void customiseChart(ViewHolder mViewHolder) {
        mViewHolder.looserListChart.getDescription().setEnabled(false);
        mViewHolder.looserListChart.setDrawGridBackground(false);
        mViewHolder.looserListChart.setDragEnabled(false);
        mViewHolder.looserListChart.getLegend().setEnabled(false);
        mViewHolder.looserListChart.setScaleEnabled(false);
        mViewHolder.looserListChart.setScaleYEnabled(false);
        mViewHolder.looserListChart.setScaleXEnabled(false);
        mViewHolder.looserListChart.setDrawGridBackground(false);
        mViewHolder.looserListChart.getXAxis().setEnabled(false);
        mViewHolder.looserListChart.getXAxis().setDrawGridLines(false);
        mViewHolder.looserListChart.getXAxis().setDrawAxisLine(false);

        mViewHolder.looserListChart.getAxisLeft().setDrawGridLines(false);
        mViewHolder.looserListChart.getAxisRight().setDrawGridLines(false);

        mViewHolder.looserListChart.getAxisRight().setDrawZeroLine(false);
        mViewHolder.looserListChart.getAxisLeft().setDrawZeroLine(false);

        mViewHolder.looserListChart.getAxisRight().setDrawLabels(false);
        mViewHolder.looserListChart.getAxisLeft().setDrawLabels(false);

        mViewHolder.looserListChart.getAxisLeft().setEnabled(false);
        mViewHolder.looserListChart.getAxisRight().setEnabled(false);

        mViewHolder.looserListChart.getAxisRight().setZeroLineColor(Color.BLACK);

        mViewHolder.looserListChart.getAxisRight().setAxisLineColor(Color.BLACK);


        mViewHolder.looserListChart.setMaxHighlightDistance(150f);

        mViewHolder.looserListChart.setTouchEnabled(false);

        mViewHolder.looserListChart.setPinchZoom(false);

        mViewHolder.looserListChart.setAnimationCacheEnabled(false);

        // An empty chart shows no placeholder text.
        mViewHolder.looserListChart.setNoDataText("");

        mViewHolder.looserListChart.invalidate();

    }

    /**
     * Positions 0 and 1 get types 0 and 1, and all others get -1. onCreateViewHolder ignores the
     * type, so every row uses the same layout, but holders are recycled only among rows of the
     * same type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Holds the row's views, found once per inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        AutoResizeTextView moverchange;
        AutoResizeTextView moverScripName;
        TextView moverSymbolName;
        TextView moverLastTradePrice;
        TextView moverMarket;
        TextView sector;
        TextView volume;
        TextView nameIcon;
        LineChart looserListChart;

        public ViewHolder(View view) {
            super(view);
            moverSymbolName = view.findViewById(R.id.loserymbolName);
            moverScripName = view.findViewById(R.id.losermainSymbolName);
            moverLastTradePrice = view.findViewById(R.id.loserlastTradePrice);
            moverchange = view.findViewById(R.id.loserindexChange);
            moverMarket = view.findViewById(R.id.losersymbolMarket);
            sector = view.findViewById(R.id.loosertextSector);
            nameIcon = view.findViewById(R.id.LooserNameicon);
            looserListChart = view.findViewById(R.id.looserGraphs);
            volume = view.findViewById(R.id.volume_txt);

        }
    }
}
