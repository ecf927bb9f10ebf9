/*
 * Binds a list of row keys of the form scrip:market to list items. Each item shows a quote, a
 * change with its percentage and a small line chart, all read from static maps in Logs keyed by
 * the row key; the graph map is keyed by the part before the colon. Each bind stores the holder in
 * mViewHolder and the graph points in list, then updateGraph builds set1 on that holder's chart,
 * and the later colour choices recolour set1. These shared fields therefore describe only the row
 * currently being bound, and the steps must run in that order. Rows come from the constructor or
 * setListData, refill requests rebinds, and tapping a row opens SymbolDetailsActivity for its
 * scrip and market.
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
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class GainerByPercentAdapter extends RecyclerView.Adapter<GainerByPercentAdapter.ViewHolder> {


    /**
     * Holder of the row currently being bound; updateGraph draws on its chart, so it must be
     * assigned before updateGraph runs.
     */
    ViewHolder mViewHolder;
    public Context context;
    private ArrayList<String> rows = new ArrayList<>();
    /**
     * Buy-price series of the row being bound; updateGraph rebuilds or nulls it on every bind, and
     * the colour logic in onBindViewHolder recolours it.
     */
    LineDataSet set1;
    /**
     * Graph points of the row being bound, looked up by scrip in onBindViewHolder and read by
     * updateGraph.
     */
    List<ListGraphBeans> list;

    /**
     * The list is kept by reference, so setListData later clears and refills the caller's own list
     * object.
     */
    public GainerByPercentAdapter(Context context, ArrayList<String> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * With this constructor rows stays the empty initial list until setListData is called.
     */
    public GainerByPercentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated whatever viewType getItemViewType reports.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_gainer_by_percent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        mViewHolder = holder;

        // Both maps use the full row key; either lookup may be null, and marketFeedBean decides
        // which of the two branches below fills the row.
        MarketFeedBean marketFeedBean = Logs.marketFeedBeanMap.get(rows.get(position));
        ScripBean scripBean = Logs.allScripBean.get(rows.get(position));

        // tokens[0] is the scrip part of the key; a key without a colon yields the whole key.
        String[] tokens = rows.get(position).split(":");
        list = Logs.graphMap.get(tokens[0]);

        // The context must be an Activity, otherwise this cast throws; the TypedArray is recycled
        // right after its two reads.
        TypedArray graphBackgrounds = ((Activity) context).obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        final int selectedKey = graphBackgrounds.getResourceId(1, Color.BLACK);
        final int defaultKey = graphBackgrounds.getResourceId(0, Color.BLACK);
        graphBackgrounds.recycle();

        // updateGraph must run before the colour logic because it replaces set1, and before
        // customiseChart, whose settings then override the axis settings updateGraph turns on.
        updateGraph();
        customiseChart(holder);

        if (marketFeedBean != null) {
            // The change is taken relative to the previous price, ltp minus change: ltp 110 and
            // change 10 give 10 / 100 * 100 = 10%. It is only displayed when the change is
            // non-zero.
            Double _changePercent = marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() - marketFeedBean.getChange()) * 100;
            holder.moverScripName.setText(marketFeedBean.getScrip());
            holder.moverSymbolName.setText(marketFeedBean.getScripName());
            holder.moverMarket.setText(marketFeedBean.getMarket());

            if (scripBean != null){
                // Failures while reading the sector are passed to Utilities.handleException so the
                // rest of the row still binds.
                try {
                    holder.sector.setText(scripBean.getSectorName());
                }catch (Exception exception){
                    Utilities.handleException(exception);
                }
            }

            // Shows the first character of the scrip, so the scrip must be non-empty or substring
            // throws.
            holder.nameIcon.setText(marketFeedBean.getScrip().substring(0, 1));
            // The minus sign is stripped, so the price always shows without a sign.
            holder.moverLastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));

            holder.volume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));

            // A name containing "[" shows only the text before it, and the icon switches to the
            // letter D on the defaulter_selected background with red text.
            if (marketFeedBean.getScripName().contains("[")) {
                String[] scripNameShort = marketFeedBean.getScripName().split("\\[");
                holder.moverSymbolName.setText(scripNameShort[0]);

                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.nameIcon.setText("D");


            } else {
                holder.moverSymbolName.setText(marketFeedBean.getScripName());

                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
            }

            // Fallback text for a zero change, completed below as "0.00 (0.00%)".
            String stot_change = "0.00";
            if (marketFeedBean.getChange() != 0) {
                // The sign is detected on the formatted percentage: change -5 with ltp 95 gives -5
                // / 100 * 100 = -5, whose formatted text contains "-", so the row goes red.
                if (Logs.priceFormat.format(_changePercent).contains("-")) {
                    int red = ContextCompat.getColor(context, R.color.red);
                    holder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));
                    if (set1 != null) {
                        set1.setColor(red);
                    }
                    // Negative values already carry their minus from the format; the positive
                    // branch below prefixes "+" to both numbers instead.
                    stot_change = Logs.priceFormat.format(marketFeedBean.getChange()) + " (" + Logs.priceFormat.format(_changePercent) + "%)";
                } else {
                    int green = ContextCompat.getColor(context, R.color.green);
                    holder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));
                    if (set1 != null) {
                        set1.setColor(green);
                    }
                    stot_change = "+" + Logs.priceFormat.format(marketFeedBean.getChange()) + " (+" + Logs.priceFormat.format(_changePercent) + "%)";
                }
                holder.moverchange.setText(stot_change);
            } else {
                // Restores the background captured when the holder was created, so a recycled
                // holder drops the red or green cell from its previous row.
                holder.moverLastTradePrice.setBackground(holder.defaultPriceBackground);
                holder.moverchange.setText(stot_change+" (0.00%)");
                if (set1 != null) {
                    set1.setColor(ContextCompat.getColor(context, R.color.on_no_change_color));
                }
            }

            // Runs after the sign-based block, so a HIGH or LOW status replaces the red or green
            // background; UNCHANGED and any other status keep it and only set white text.
            if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.HIGH)) {
                holder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_high));
                holder.moverLastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.moverLastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            } else if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.LOW)) {
                holder.moverLastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_low));
                holder.moverLastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            } else if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.UNCHANGED)) {
                holder.moverLastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.moverLastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            } else {
                holder.moverLastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.moverLastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            }

            // HIGH and LOW both colour the change orange; UNCHANGED falls back to red, green or
            // the no-change colour by sign, and any other status uses the themed index colour.
            if (marketFeedBean.isChangeGain.equals(ChangeStatus.HIGH)) {
                holder.moverchange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (marketFeedBean.isChangeGain.equals(ChangeStatus.LOW)) {
                holder.moverchange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (marketFeedBean.isChangeGain.equals(ChangeStatus.UNCHANGED)) {

                if (marketFeedBean.getChange() != 0) {
                    if (Logs.priceFormat.format(_changePercent).contains("-")) {
                        holder.moverchange.setTextColor(ContextCompat.getColor(context, R.color.red));
                    } else {
                        holder.moverchange.setTextColor(ContextCompat.getColor(context, R.color.green));

                    }
                } else {
                    holder.moverchange.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
                }
            } else {
                // fetchIndexColor returns a resource id, which getColor resolves here.
                holder.moverchange.setTextColor(ContextCompat.getColor(context, fetchIndexColor()));
            }


        } else {
            // Without a market feed the series, if any, gets the no-change colour and the row
            // shows zero values built from the key alone.
            if (set1 != null) {
                set1.setColor(ContextCompat.getColor(context, R.color.on_no_change_color));
            }
            String _scrip = rows.get(position);
            holder.moverLastTradePrice.setBackground(holder.defaultPriceBackground);
            // split with limit -1 keeps trailing empty parts, so "ABC:" yields an empty market; a
            // key with no colon makes index 1 throw.
            holder.moverScripName.setText(_scrip.split("\\:", -1)[0]);
            holder.moverMarket.setText(_scrip.split("\\:", -1)[1]);
            if (scripBean != null) {
                if (scripBean.getScripName().contains("[")) {
                    String[] scripNameShort = scripBean.getScripName().split("\\[");
                    holder.moverSymbolName.setText(scripNameShort[0]);

                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.nameIcon.setText("D");
                } else {
                    holder.moverSymbolName.setText(scripBean.getScripName());

                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                }

            } else {
                // Every text is cleared because the holder may be recycled from a row that had
                // data.
                holder.moverSymbolName.setText("");
                holder.sector.setText("");
                holder.nameIcon.setText("");
                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
            }
            // Price and change are reset to zero text in every case of this branch.
            holder.moverLastTradePrice.setText("0.00");
            holder.moverchange.setText("0.00 (0.00%)");
        }

        // Scrip and market are read from the views at tap time, so they reflect whatever the last
        // bind of this holder wrote.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context.getApplicationContext(), SymbolDetailsActivity.class);
            // Stored in static Logs fields as well as in the intent extras.
            Logs.scrip = holder.moverScripName.getText().toString();
            Logs.market = holder.moverMarket.getText().toString();
            intent.putExtra("scrip",holder.moverScripName.getText().toString());
            intent.putExtra("market",holder.moverMarket.getText().toString());
            context.startActivity(intent);
        });

    }
    /**
     * Returns the themed resource id, not a colour int; callers pass it to ContextCompat.getColor.
     */
    private int fetchPrimaryColor() {
        TypedArray nameIcon = context.obtainStyledAttributes(R.style.nameIcon, R.styleable.watchlistnameIcon);
        int nameIconColorKey = nameIcon.getResourceId(0, Color.BLACK);
        nameIcon.recycle();
        return nameIconColorKey;
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Turns the chart into a bare sparkline with no description, legend, axes, labels, grid or
     * touch handling.
     */
    private void customiseChart(ViewHolder holder) {

        holder.gainerLineChart.getDescription().setEnabled(false);
        holder.gainerLineChart.setDrawGridBackground(false);
        holder.gainerLineChart.setDragEnabled(false);

        holder.gainerLineChart.getLegend().setEnabled(false);
        holder.gainerLineChart.setScaleEnabled(false);
        holder.gainerLineChart.setScaleYEnabled(false);
        holder.gainerLineChart.setScaleXEnabled(false);

        holder.gainerLineChart.setDrawGridBackground(false);
        holder.gainerLineChart.getXAxis().setEnabled(false);

        holder.gainerLineChart.getXAxis().setDrawGridLines(false);
        holder.gainerLineChart.getXAxis().setDrawAxisLine(false);



        holder.gainerLineChart.getAxisLeft().setDrawGridLines(false);
        holder.gainerLineChart.getAxisRight().setDrawGridLines(false);
        holder.gainerLineChart.getAxisRight().setDrawZeroLine(false);

        holder.gainerLineChart.getAxisLeft().setDrawZeroLine(false);

        holder.gainerLineChart.getAxisRight().setDrawLabels(false);
        holder.gainerLineChart.getAxisLeft().setDrawLabels(false);

        holder.gainerLineChart.getAxisLeft().setEnabled(false);
        holder.gainerLineChart.getAxisRight().setEnabled(false);

        holder.gainerLineChart.getAxisRight().setZeroLineColor(Color.BLACK);
        holder.gainerLineChart.getAxisRight().setAxisLineColor(Color.BLACK);

        holder.gainerLineChart.setMaxHighlightDistance(150f);

        holder.gainerLineChart.setTouchEnabled(false);
        holder.gainerLineChart.setPinchZoom(false);

        holder.gainerLineChart.setAnimationCacheEnabled(false);
        // An empty no-data text leaves rows without graph points blank instead of showing a
        // message.
        holder.gainerLineChart.setNoDataText("");

        holder.gainerLineChart.invalidate();

    }

    /**
     * Looks up every child view once at creation so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView
                moverSymbolName,
                moverLastTradePrice,
                moverMarket,
                nameIcon,
                sector,
                volume;

        AutoResizeTextView
                moverchange,
                moverScripName
                ;



        LineChart gainerLineChart;

        Drawable defaultPriceBackground;

        public ViewHolder(View itemView) {
            super(itemView);

            moverSymbolName = itemView.findViewById(R.id.gainersymbolName);
            moverScripName = itemView.findViewById(R.id.gainermainSymbolName);
            moverLastTradePrice = itemView.findViewById(R.id.gainerlastTradePrice);
            // Captures the layout's own price background so onBindViewHolder can restore it for
            // zero-change or missing-feed rows.
            defaultPriceBackground = moverLastTradePrice.getBackground();
            moverchange = itemView.findViewById(R.id.gainersindexChange);
            moverMarket = itemView.findViewById(R.id.gainersymbolMarket);
            sector = itemView.findViewById(R.id.gainerTextSector);
            nameIcon = itemView.findViewById(R.id.gainerNameIcon);
            gainerLineChart = itemView.findViewById(R.id.gainersgraph);

            volume = itemView.findViewById(R.id.volume_txt);
        }
    }

    /**
     * Requests a rebind of positions 0 to islist.size() - 1, passing rows as the payload.
     * onBindViewHolder ignores payloads, so each position is fully rebound.
     */
    public synchronized void refill(ArrayList<String> islist) {
        try {
            for (int i = 0; i < islist.size(); i++) {
                // Exceptions from the notify calls are passed to Utilities.handleException, which
                // stops the loop at the first failure.
                notifyItemChanged(i, rows);
            }
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * Replaces the rows. An empty group splits to a single empty key, which is no row.
     */
    public void setListData(ArrayList<String> list) {
        // remove("") drops only the first empty string, which matches the single empty key the
        // comment above describes.
        rows.clear();
        rows.addAll(list);
        rows.remove("");
        notifyDataSetChanged();
    }

    /**
     * Builds one Entry per graph point with its index as x, and attaches only set1 to the current
     * holder's chart; a null list clears the chart.
     */
    private void updateGraph() {
        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();

        // Reset first, so a row without points or with a parse failure leaves set1 null and the
        // colour logic skips it.
        set1 = null;
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // buyVal and sellVal are parsed as floats; a non-numeric value throws, and the
                    // catch below logs it.
                    yVals.add(new Entry(i, Float.parseFloat(list.get(i).buyVal)));

                    yVals2.add(new Entry(i, Float.parseFloat(list.get(i).sellVal)));
                    xVals.add(i, list.get(i).lastTradeTime);
                }

                // These axis settings are turned off again by customiseChart, which
                // onBindViewHolder calls right after this method.
                mViewHolder.gainerLineChart.getAxisRight().setEnabled(true);
                mViewHolder.gainerLineChart.getAxisLeft().setDrawGridLines(true);


                set1 = new LineDataSet(yVals, "Price");
                LineDataSet set2 = new LineDataSet(yVals2, "Price");

                set2.setDrawCircles(false);
                set1.setDrawValues(false);

                // only the buy series is plotted
                LineData data = new LineData(set1);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                mViewHolder.gainerLineChart.setData(data);

                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                set2.setLineWidth(1f);

                set1.setDrawValues(false);
                set2.setDrawValues(false);
            } else {
                // Removes the previous row's data so a recycled chart shows nothing.
                mViewHolder.gainerLineChart.clear();
            }
        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }

    /**
     * Reads the third entry of the graphaxis style as a resource id, falling back to Color.BLACK
     * when it is absent.
     */
    private int fetchIndexColor() {
        TypedArray graphAxisStyle = context.obtainStyledAttributes(R.style.graphaxis, R.styleable.graphaxis);
        int indexColorRes = graphAxisStyle.getResourceId(2, Color.BLACK);
        graphAxisStyle.recycle();
        return indexColorRes;
    }

    /**
     * Gives positions 0 and 1 their own view types and every other position -1, so RecyclerView
     * reuses holders only among positions of the same type.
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

}
