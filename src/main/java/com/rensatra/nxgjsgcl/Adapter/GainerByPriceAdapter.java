/*
 * Binds a RecyclerView of market rows, each identified by a colon-separated key whose first part
 * is shown as the scrip and second as the market, with sector, volume, last price, signed change
 * and a small line chart. onBindViewHolder looks each key up in the shared maps
 * Logs.marketFeedBeanMap, Logs.allScripBean and Logs.graphMap, and falls back to the key text and
 * zero placeholders when no feed entry exists. Charting uses fields shared across calls:
 * mViewHolder and list are set for the row being bound, updateGraph builds set1 from list, and the
 * colour branches then recolour set1. Tapping a row stores its scrip and market in Logs and opens
 * SymbolDetailsActivity.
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

import androidx.annotation.NonNull;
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

public class GainerByPriceAdapter extends RecyclerView.Adapter<GainerByPriceAdapter.ViewHolder> {

    public Context context;
    /**
     * Data set of the row being bound. updateGraph resets it to null and assigns it only after
     * every point of list parses, and onBindViewHolder recolours it afterwards.
     */
    LineDataSet set1;
    /**
     * Holder passed to the latest onBindViewHolder call; updateGraph draws into its chart, so it
     * must be set before updateGraph runs.
     */
    ViewHolder mViewHolder;
    /**
     * Graph points for the row being bound, fetched from Logs.graphMap by the part of the row key
     * before the first colon; null when that map has no entry.
     */
    List<ListGraphBeans> list;
    private ArrayList<String> rows = new ArrayList<>();

    public GainerByPriceAdapter(Context context) {
        this.context = context;
    }

    public GainerByPriceAdapter(Context context, ArrayList<String> rows) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so setListData's clear and addAll
        // also change that list.
        this.rows = rows;

    }

    /**
     * Asks RecyclerView to rebind positions 0 to newSymbol.size() - 1 without changing rows; only
     * the size of newSymbol is read. The rows payload is not read, because only the two-argument
     * onBindViewHolder is overridden, so each notified row gets a full bind. An exception from a
     * notify call goes to Utilities.handleException and ends the loop.
     */
    public synchronized void refill(ArrayList<String> newSymbol) {
        try {

            int itemCount = newSymbol.size();
            for (int index = 0; index < itemCount; ++index) {
                notifyItemChanged(index, rows);
            }

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
    /**
     * Replaces the rows. An empty group splits to a single empty key, which is no row.
     */
    public void setListData(ArrayList<String> scripList) {

        rows.clear();
        rows.addAll(scripList);
        // List.remove(Object) drops only the first empty string in the list.
        rows.remove("");
        // Notifies only after the list is fully replaced, so no bind sees a half-filled list.
        notifyDataSetChanged();

    }

    private int fetchIndexColor() {
        int colorId;
        TypedArray ta = context.obtainStyledAttributes(R.style.graphaxis, R.styleable.graphaxis);
        colorId = ta.getResourceId(2, Color.BLACK);
        ta.recycle();
        return colorId;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gainer, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Set before updateGraph runs, since updateGraph reaches the holder only through this
        // field.
        mViewHolder = holder;
        // Both lookups use the full row key, while the graph lookup below uses only the part
        // before the first colon.
        MarketFeedBean marketFeedBean  = Logs.marketFeedBeanMap.get(rows.get(position));
        ScripBean scripBean = Logs.allScripBean.get(rows.get(position));
        String[] splite_key = rows.get(position).split(":");
        list = Logs.graphMap.get(splite_key[0]);
        TypedArray ta = ((Activity) this.context).obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        ta.getResourceId(1, Color.BLACK);
        ta.getResourceId(0, Color.BLACK);
        ta.recycle();
        // Runs before the colour branches below, because they recolour set1. When this row has no
        // graph list, set1 is null and nothing is recoloured.
        updateGraph();
        // Runs after updateGraph, so its settings win where they overlap: updateGraph enables the
        // right axis and left grid lines, and this call disables both axes again.
        customiseChart(holder);

        if (marketFeedBean !=null) {
            Double changePercent;
                // Percentage against the previous price, taken as last trade price minus change: a
                // price of 110 with a change of 10 gives 10 / (110 - 10) * 100 = 10.0.
                changePercent = (marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() - marketFeedBean.getChange())) * 100;

            holder.moverScripName.setText(marketFeedBean.getScrip());

            holder.moverMarket.setText(marketFeedBean.getMarket());

            holder.volume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
            // The sector text is written only when scripBean exists; otherwise the view keeps what
            // this recycled holder last showed.
            if(scripBean != null){
                try{
                holder.sector.setText(scripBean.getSectorName());
                }catch (Exception e){
                    Utilities.handleException(e);
                }
            }
            // The first character of the scrip becomes the icon letter, so an empty scrip makes
            // substring throw. The defaulter branch below replaces the letter with "D".
            holder.nameIcon.setText((marketFeedBean.getScrip()).substring(0, 1));
            // Any minus sign is stripped from the formatted price, so the price cell shows the
            // magnitude, and the direction is carried by the change text and the cell background.
            holder.moverLastTradePrice.setText((Logs.priceFormat.format(marketFeedBean.getLastTradePrice())).replace("-", ""));

            // A "[" in the scrip name marks a defaulter
            if (((marketFeedBean.getScripName()).contains("["))) {
                String scripNameWithTag = (marketFeedBean.getScripName());
                // split takes a regex, hence the escaped bracket; scripNameParts[0] is the text
                // before the first "[", so "ABC [X]" shows as "ABC ".
                String[] scripNameParts = scripNameWithTag.split("\\[");
                holder.moverSymbolName.setText(scripNameParts[0]);
                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.nameIcon.setText("D");
            } else {

                holder.moverSymbolName.setText(marketFeedBean.getScripName());
                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                // fetchPrimaryColor returns a colour resource id read from a theme style, which
                // getColor then resolves.
                holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
            }

            String data;
            // An exact zero change skips the sign logic and paints the line in the no-change
            // colour.
            if (marketFeedBean.getChange() != 0.0) {
                // The sign is taken from the formatted percentage text, not the raw number, so
                // this red branch runs whenever that text contains "-". Change and percent keep
                // their own minus signs here, while the green branch prepends "+" to both.
                if (Logs.priceFormat.format(changePercent).contains("-")) {
                    int color = ContextCompat.getColor(context, R.color.red);
                    holder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));
                    // set1 is null when the row has no graph list or a point failed to parse.
                    if (set1 != null) {
                        set1.setColor(color);
                    }
                    data = Logs.priceFormat.format(marketFeedBean.getChange()) + " (" + Logs.priceFormat.format(changePercent) + "%)";

                } else {
                    int color = ContextCompat.getColor(context, R.color.green);
                    holder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));
                    if (set1 != null) {
                        set1.setColor(color);
                    }
                    data = "+" + Logs.priceFormat.format(marketFeedBean.getChange()) + " (+" + Logs.priceFormat.format(changePercent) + "%)";
                }
                holder.moverchange.setText(data);

            } else {
                holder.moverchange.setText("(0.00%)");
                if (set1 != null)
                    set1.setColor(ContextCompat.getColor(context, R.color.on_no_change_color));
            }

        }else{

                // With no live feed, the row key itself supplies scrip and market. The -1 limit
                // keeps trailing empty parts, so "ABC:" still yields an empty market at index 1,
                // while a key with no colon has no index 1 and throws.
                String rowKey = rows.get(position);
                holder.moverScripName.setText(rowKey.split("\\:", -1)[0]);
                holder.moverMarket.setText(rowKey.split("\\:", -1)[1]);

            // Name and icon come from the static scrip data, using the same "[" rule as the feed
            // branch.
            if (scripBean != null) {
                if (scripBean.getScripName().contains("[")) {
                    String scripNameWithTag = scripBean.getScripName();
                    String[] scripNameParts = scripNameWithTag.split("\\[");
                    holder.moverSymbolName.setText(scripNameParts[0]);
                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.nameIcon.setText("D");
                } else {
                    holder.moverSymbolName.setText(scripBean.getScripName());

                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                }
            }
                // Placeholder price and change, shown until a feed entry exists for this key.
                holder.moverLastTradePrice.setText("0.00");
                holder.moverchange.setText("0.00 (0.00%)");
            }

        // The listener reads scrip and market from the holder's text views at tap time, not from
        // rows, so it opens whatever the row shows at that moment.
        holder.itemView.setOnClickListener(view -> {
            Intent i = new Intent(context.getApplicationContext(), SymbolDetailsActivity.class);


                // Published in the shared Logs fields as well as sent as intent extras below.
                Logs.scrip = holder.moverScripName.getText().toString();
                Logs.market = holder.moverMarket.getText().toString();


            i.putExtra("scrip", holder.moverScripName.getText().toString());
            i.putExtra("market", holder.moverMarket.getText().toString());
            context.startActivity(i);


        });




    }
    /**
     * Reads the first attribute of the watchlistnameIcon styleable from the nameIcon style and
     * returns it as a resource id. The TypedArray is recycled before returning because it is a
     * pooled object.
     */
    private int fetchPrimaryColor() {
        int colorId;
        TypedArray ta = context.obtainStyledAttributes(R.style.nameIcon, R.styleable.watchlistnameIcon);
        colorId = ta.getResourceId(0, Color.BLACK);
        ta.recycle();
        return colorId;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Static holder that looks up the row's views once per inflated layout, so later binds reuse
     * the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        AutoResizeTextView moverScripName, moverchange;
        TextView moverSymbolName, moverMarket, moverLastTradePrice, sector,nameIcon,volume;
        LineChart gainerLineChart;

        public ViewHolder(View view) {
            super(view);

            moverSymbolName = view.findViewById(R.id.gainersymbolName);
            moverScripName = view.findViewById(R.id.gainermainSymbolName);
            moverLastTradePrice = view.findViewById(R.id.gainerlastTradePrice);
            moverchange = view.findViewById(R.id.gainersindexChange);
            moverMarket = view.findViewById(R.id.gainersymbolMarket);
            sector = view.findViewById(R.id.gainerTextSector);
            nameIcon = view.findViewById(R.id.gainerNameIcon);
            gainerLineChart = view.findViewById(R.id.gainersgraph);
            volume = view.findViewById(R.id.volume_txt);
        }
    }

    /**
     * Reduces the chart to a bare line, with no description, legend, axes, grid, labels or touch,
     * and with an empty no-data text so rows without a graph show nothing. It runs on every bind
     * because holders are recycled between rows.
     */
    private void customiseChart(ViewHolder myViewHolder){
        myViewHolder.gainerLineChart.getDescription().setEnabled(false);
        myViewHolder.gainerLineChart.setDrawGridBackground(false);
        myViewHolder.gainerLineChart.setDragEnabled(false);
        myViewHolder.gainerLineChart.getLegend().setEnabled(false);
        myViewHolder.gainerLineChart.setScaleEnabled(false);
        myViewHolder.gainerLineChart.setScaleYEnabled(false);
        myViewHolder.gainerLineChart.setScaleXEnabled(false);
        myViewHolder.gainerLineChart.setDrawGridBackground(false);
        myViewHolder.gainerLineChart.getXAxis().setEnabled(false);
        myViewHolder.gainerLineChart.getXAxis().setDrawGridLines(false);
        myViewHolder.gainerLineChart.getXAxis().setDrawAxisLine(false);
        myViewHolder.gainerLineChart.getAxisLeft().setDrawGridLines(false);
        myViewHolder.gainerLineChart.getAxisRight().setDrawGridLines(false);
        myViewHolder.gainerLineChart.getAxisRight().setDrawZeroLine(false);
        myViewHolder.gainerLineChart.getAxisLeft().setDrawZeroLine(false);
        myViewHolder.gainerLineChart.getAxisRight().setDrawLabels(false);
        myViewHolder.gainerLineChart.getAxisLeft().setDrawLabels(false);
        myViewHolder.gainerLineChart.getAxisLeft().setEnabled(false);
        myViewHolder.gainerLineChart.getAxisRight().setEnabled(false);
        myViewHolder.gainerLineChart.getAxisRight().setZeroLineColor(Color.BLACK);
        myViewHolder.gainerLineChart.getAxisRight().setAxisLineColor(Color.BLACK);

        myViewHolder.gainerLineChart.setMaxHighlightDistance(150);
        myViewHolder.gainerLineChart.setTouchEnabled(false);
        myViewHolder.gainerLineChart.setPinchZoom(false);
        myViewHolder.gainerLineChart.setAnimationCacheEnabled(false);
        myViewHolder.gainerLineChart.setNoDataText("");
        myViewHolder.gainerLineChart.invalidate();
    }


    /**
     * Uses the list index as x and buyVal as y. A null or unparseable value throws inside the
     * loop, the catch then skips setData, and the chart stays cleared.
     */
    private void updateGraph() {
        // Reset first so that a row without graph data cannot recolour the previous row's data
        // set.
        set1 = null;
        // Clears data left on a recycled chart by an earlier row.
        mViewHolder.gainerLineChart.clear();
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> date = new ArrayList<>();
        ArrayList<Entry>yVals2 = new ArrayList<>();
        try {
            if (list != null) {

                for (int i = 0; i < list.size(); i++) {
                    yVals1.add(new Entry(i, Float.parseFloat(list.get(i).buyVal)));
                    // sellVal is parsed in the same loop, so a bad sell value also leaves the
                    // chart empty.
                    yVals2.add(new Entry(i, Float.parseFloat(list.get(i).sellVal)));
                    date.add(i, list.get(i).lastTradeTime);
                }

                mViewHolder.gainerLineChart.getAxisRight().setEnabled(true);
                mViewHolder.gainerLineChart.getAxisLeft().setDrawGridLines(true);
                // Assigned only after the whole loop succeeds, which is why the colour branches
                // can test set1 for null.
                set1 = new LineDataSet(yVals1, "Price");
                LineDataSet set2 = new LineDataSet(yVals2, "Price");
                set2.setDrawCircles(false);
                set1.setDrawValues(false);
                LineData data = new LineData(set1);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                // Styling calls after setData still apply, because the chart keeps this same set1
                // object and reads it on its next redraw.
                mViewHolder.gainerLineChart.setData(data);
                set1.setDrawCircles(false);
                set1.setLineWidth(1.0f);
                set2.setLineWidth(1.0f);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
            }

        } catch (Exception ae) {
            Utilities.handleException(ae);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get their own view types and all others share -1. onCreateViewHolder
        // ignores the type, so the only effect is that holders for these positions sit in separate
        // recycling pools.
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        return -1;
    }
}
