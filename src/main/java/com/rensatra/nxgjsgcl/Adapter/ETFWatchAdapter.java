/*
 * Shows a scrollable watch list of instrument rows, each keyed by a string that looks up a live
 * quote in Logs.marketFeedBeanMap or, if none exists, static details in Logs.allScripBean.
 * setListData installs the keys, and onBindViewHolder fills in prices, volumes, the change figure
 * and flash backgrounds. For scrips that have traded, it also draws a small line chart from
 * Logs.graphMap. Binding shares state with updateGraph through fields: mViewHolder and list must
 * be set before updateGraph runs, and set1 is reset first so that the later recolouring touches
 * only a series built for this row. Tapping a row opens SymbolDetailsActivity for the market and
 * scrip the row shows.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;

public class ETFWatchAdapter extends RecyclerView.Adapter<ETFWatchAdapter.ViewHolder> {
    /**
     * Graph points for the row being bound, looked up by scrip in Logs.graphMap on each bind that
     * has a quote, and read by updateGraph; null when the map has no entry, which leaves the chart
     * empty.
     */
    List<ListGraphBeans> list;
    /**
     * Holder currently being bound; updateGraph draws into this holder's chart, so it must be
     * assigned before updateGraph is called.
     */
    ViewHolder mViewHolder;
    /**
     * Class-wide backgrounds loaded from Logs.globalContext when the class is first initialised,
     * so that context must be set before this class is first used; each bind replaces both from
     * the graph_bgs style.
     */
    public static Drawable drawablePositive = ContextCompat.getDrawable(Logs.globalContext, R.drawable.graph_green_bg);
    public static Drawable drawable_negative = ContextCompat.getDrawable(Logs.globalContext, R.drawable.graph_bg);
    /**
     * Row keys in display order; position n binds the key at index n, which is then looked up in
     * the feed and scrip maps.
     */
    private final ArrayList<String> ETFlist = new ArrayList<>();
    /**
     * Holds the buy series built for the row being bound, or null if none was built. Binding recolours it by the
     * sign of the change only when it is non-null.
     */
    private LineDataSet set1;
    /**
     * Must be an Activity, because binding casts it to read styled attributes; it is also used to
     * start the details screen.
     */
    public Context context;


    public ETFWatchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Caches the row's views once from etf_watch_list_item so that binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView marketName, SymbolName, nameIcon, lastTradePrice;
        public AutoResizeTextView ScripName;
        private AutoResizeTextView priceChange;
        public String Scrip;
        public String market;
        public ImageButton imageButton;
        public Context context;
        public CardView cardView;
        public LineChart symbolChart;
        public LineData data;
        public ArrayList<Entry> values;
        public TextView sell, sell_vol, buy, buy_vol;
        TextView volume;

        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            ScripName = view.findViewById(R.id.sectorScrip);
            SymbolName = view.findViewById(R.id.sectorScripName);
            marketName = view.findViewById(R.id.sectorMarketTxt);
            nameIcon = view.findViewById(R.id.sectorNameIcon);
            lastTradePrice = view.findViewById(R.id.sectorLastTradePrice);
            priceChange = view.findViewById(R.id.sectorScripPriceChange);
            cardView = view.findViewById(R.id.crdlayout);
            symbolChart = view.findViewById(R.id.sectorChart);
            buy = view.findViewById(R.id.txt_buy);
            buy_vol = view.findViewById(R.id.txt_buy_vol);
            sell = view.findViewById(R.id.txt_sell);
            sell_vol = view.findViewById(R.id.txt_sell_volume);
            volume = view.findViewById(R.id.volume_txt);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.etf_watch_list_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Stored so that updateGraph, which takes no arguments, draws into this row's chart.
        mViewHolder = holder;
        // Null when no live quote exists for this key, which selects the placeholder branch below.
        MarketFeedBean mfb = Logs.marketFeedBeanMap.get(ETFlist.get(position));
        // Reads two resource ids from the graph_bgs style, index 1 as the positive background and
        // index 0 as the negative one; recycle must follow the reads so the TypedArray is
        // released.
        TypedArray ar = ((Activity) context).obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        int positiveBgId = ar.getResourceId(1, Color.BLACK);
        int negativeBgId = ar.getResourceId(0, Color.BLACK);
        ar.recycle();
        drawablePositive = ContextCompat.getDrawable(Logs.globalContext, positiveBgId);
        drawable_negative = ContextCompat.getDrawable(Logs.globalContext, negativeBgId);
        // Holders are recycled between rows, so the chart styling is reapplied on every bind. It
        // runs before updateGraph, which turns the right axis and left grid back on. The previous
        // row's graph is cleared, so a row that gets no new graph shows none.
        customiseChart(holder);
        holder.symbolChart.clear();
        if (mfb != null){
            // Graph points are keyed by the quote's scrip, not by the row key.
            list = Logs.graphMap.get(mfb.getScrip());
            // Reset before updateGraph so a series left from an earlier row is never recoloured
            // here; it stays null when no graph is built or when parsing fails inside updateGraph.
            set1 = null;
            // Only scrips with at least one trade get a chart; the others keep the cleared, empty
            // chart.
            if (mfb.getTotalTrade() > 0){
                updateGraph();
            }
            holder.volume.setText(Logs.volumeFormat.format(mfb.getTotalTradeVolume()));
            // Percentage change measured against the price before the change, which is last price
            // minus change: last 110 and change 10 give 10 / (110 - 10) * 100 = 10.
            Double Chg = ( mfb.getChange() / ( mfb.getLastTradePrice() - mfb.getChange() ) ) * 100;
            holder.marketName.setText(mfb.getMarket());
            holder.ScripName.setText(mfb.getScrip());
            holder.buy.setText(Logs.priceFormat.format(mfb.getBuy()));
            holder.buy_vol.setText(Logs.volumeFormat.format(mfb.getBuyVolume()));
            holder.sell.setText(Logs.priceFormat.format(mfb.getSell()));
            holder.sell_vol.setText(Logs.volumeFormat.format(mfb.getSellVolume()));
            // Minus signs are stripped so the price always reads unsigned; the change text and the
            // background carry the direction.
            holder.lastTradePrice.setText(Logs.priceFormat.format(mfb.getLastTradePrice()).replace("-", ""));
            // The scrip must be non-empty, or substring throws.
            holder.nameIcon.setText(mfb.getScrip().substring(0,1));

            // A scrip name containing a bracket is shown only up to its first bracket, so "ABC
            // [X]" shows "ABC ", and its icon becomes a red D on the defaulter background.
            if (mfb.getScripName().contains("[")) {
                String[] value = mfb.getScripName().split("\\[");
                holder.SymbolName.setText(value[0]);
                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.nameIcon.setText("D");
            }else {
                holder.SymbolName.setText(mfb.getScripName());
            }

            if (!mfb.getScripName().contains("[")) {
                holder.nameIcon.setText(mfb.getScrip().substring(0,1));
            }

            // A zero change shows the zero-percent text and the neutral background; otherwise the
            // sign of the formatted percentage picks the red or green style.
            if (mfb.getChange() !=  0){
                String chg;
                // The direction is read from the formatted text, so any percentage that formats
                // with a minus sign takes this branch. Recolouring set1 here changes the drawn
                // line because it is the same object held by the chart's LineData.
                if (Logs.priceFormat.format(Chg).contains("-")){
                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));
                    // This is null unless this row's graph was built.
                    if (set1 != null){
                        int color = ContextCompat.getColor(context, R.color.red);
                        set1.setColor(color);
                    }
                    chg = Logs.priceFormat.format(mfb.getChange()) + " (" + Logs.priceFormat.format(Chg) + "%)";
                }else {
                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));
                    if (set1 != null){
                        int color = ContextCompat.getColor(context, R.color.green);
                        set1.setColor(color);
                    }
                    // Positive changes get an explicit plus before both the amount and the
                    // percentage.
                    chg = "+" + Logs.priceFormat.format(mfb.getChange()) + " (+" + Logs.priceFormat.format(Chg) + "%)";
                }
                holder.priceChange.setText(chg);
            }else {
                holder.priceChange.setText(R.string.zero_percent);
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));
            }
            // A HIGH or LOW tick status replaces the change-based background set above with a
            // flash background and black text; UNCHANGED and any other status keep that background
            // and use white text.
            if (mfb.isLastTradePriceGain.equals(ChangeStatus.HIGH)){
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_high));
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lastTradePrice.setText(Logs.priceFormat.format(mfb.getLastTradePrice()).replace("-", ""));
            } else if (mfb.isLastTradePriceGain.equals(ChangeStatus.LOW)){
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_low));
                holder.lastTradePrice.setText(Logs.priceFormat.format(mfb.getLastTradePrice()).replace("-", ""));
            } else if (mfb.isLastTradePriceGain.equals(ChangeStatus.UNCHANGED)){
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.lastTradePrice.setText(Logs.priceFormat.format(mfb.getLastTradePrice()).replace("-", ""));
            } else {
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.lastTradePrice.setText(Logs.priceFormat.format(mfb.getLastTradePrice()).replace("-", ""));
            }
            // Only HIGH and LOW recolour the change text, both to orange; other statuses leave
            // whatever colour the view already had.
            if (mfb.isChangeGain.equals(ChangeStatus.HIGH)){
                holder.priceChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (mfb.isChangeGain.equals(ChangeStatus.LOW)){
                holder.priceChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (mfb.isChangeGain.equals(ChangeStatus.UNCHANGED)){
            } else {
            }

            // Sell, sell volume, buy and buy volume follow one rule: HIGH or LOW sets a flash
            // background, while UNCHANGED or any other status clears the background and resets the
            // text colour, except that an UNCHANGED buy volume only clears the background.
            if (mfb.isSellGain.equals(ChangeStatus.HIGH)){
                holder.sell.setBackgroundResource(R.drawable.bg_high);
            } else if (mfb.isSellGain.equals(ChangeStatus.LOW)){
                holder.sell.setBackgroundResource(R.drawable.bg_low);
            } else if (mfb.isSellGain.equals(ChangeStatus.UNCHANGED)){
                holder.sell.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell.setBackgroundResource(0);
            } else {
                holder.sell.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell.setBackgroundResource(0);
            }

            if (mfb.isSellVolumeGain.equals(ChangeStatus.HIGH)){
                holder.sell_vol.setBackgroundResource(R.drawable.bg_high);
            } else if (mfb.isSellVolumeGain.equals(ChangeStatus.LOW)){
                holder.sell_vol.setBackgroundResource(R.drawable.bg_low);
            } else if (mfb.isSellVolumeGain.equals(ChangeStatus.UNCHANGED)){
                holder.sell_vol.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell_vol.setBackgroundResource(0);
            } else {
                holder.sell_vol.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell_vol.setBackgroundResource(0);
            }

            if (mfb.isBuyGain.equals(ChangeStatus.HIGH)){
                holder.buy.setBackgroundResource(R.drawable.bg_high);
            } else if (mfb.isBuyGain.equals(ChangeStatus.LOW)){
                holder.buy.setBackgroundResource(R.drawable.bg_low);
            } else if (mfb.isBuyGain.equals(ChangeStatus.UNCHANGED)){
                holder.buy.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy.setBackgroundResource(0);
            } else {
                holder.buy.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy.setBackgroundResource(0);
            }

            if (mfb.isBuyVolumeGain.equals(ChangeStatus.HIGH)){
                holder.buy_vol.setBackgroundResource(R.drawable.bg_high);
            } else if (mfb.isBuyVolumeGain.equals(ChangeStatus.LOW)){
                holder.buy_vol.setBackgroundResource(R.drawable.bg_low);
            } else if (mfb.isBuyVolumeGain.equals(ChangeStatus.UNCHANGED)){
                holder.buy_vol.setBackgroundResource(0);
            } else {
                holder.buy_vol.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy_vol.setBackgroundResource(0);
            }
        }else {
            // Without a live quote, static scrip details fill the labels if present, and the
            // prices show zero placeholders.
            ScripBean bean = Logs.allScripBean.get(ETFlist.get(position));

            // A missing bean leaves market and scrip blank, and the click handler passes those
            // blank values on.
            holder.marketName.setText(bean!=null?bean.getMarket():null);
            holder.ScripName.setText(bean!=null?bean.getScrip():null);
            String name = ETFlist.get(position);
            // The icon letter is taken from the key itself, as the first character of the text
            // before the first colon, so the key must not be empty or begin with a colon.
            holder.nameIcon.setText(name.split(":", -1)[0].substring(0,1));

            if (bean != null){
                if (bean.getScripName().contains("[")) {
                    String[] value = bean.getScripName().split("\\[");
                    holder.SymbolName.setText(value[0]);
                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.nameIcon.setText("D");
                }else {
                    holder.SymbolName.setText(bean.getScripName());
                }
            }

            holder.lastTradePrice.setText(R.string.zero_amount);
            holder.priceChange.setText(R.string.zero_percent);
            holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));
        }

        // Market and scrip are read from the row's text at tap time, and are also stored in
        // Logs.market and Logs.scrip before the details screen starts.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, SymbolDetailsActivity.class);
            Logs.market = holder.marketName.getText().toString();
            Logs.scrip = holder.ScripName.getText().toString();
            intent.putExtra("market", holder.marketName.getText().toString());
            intent.putExtra("scrip", holder.ScripName.getText().toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Builds the buy series from list, one entry per point with x equal to the point's index and y
     * parsed from buyVal, and sets it as the chart data on mViewHolder. A null list builds
     * nothing. A value that does not parse as a float throws before set1 is assigned, and the
     * exception goes to Utilities.handleException, so no graph shows and no recolouring happens.
     */
    private void updateGraph() {
        ArrayList<Entry> buy_entry = new ArrayList<>();
        ArrayList<String> time = new ArrayList<>();

        ArrayList<Entry> sell_entry = new ArrayList<>();
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    buy_entry.add(new Entry(i, Float.parseFloat(list.get(i).buyVal)));
                    sell_entry.add(new Entry(i, Float.parseFloat(list.get(i).sellVal)));
                    time.add(i, list.get(i).lastTradeTime);
                }
                // Turns back on what customiseChart switched off, so the right axis and left grid
                // lines appear only when a graph is drawn.
                mViewHolder.symbolChart.getAxisRight().setEnabled(true);
                mViewHolder.symbolChart.getAxisLeft().setDrawGridLines(true);
                 set1 = new LineDataSet(buy_entry, "Price");
                LineDataSet set2 = new LineDataSet(sell_entry, "Price");
                set2.setDrawCircles(false);
                set1.setDrawValues(false);
                LineData data = new LineData(set1);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mViewHolder.symbolChart.setData(data);
                set2.setFillFormatter((dataSet, dataProvider) -> mViewHolder.symbolChart.getAxisLeft().getAxisMinimum());
                // Anchors any fill to the left axis minimum, so a fill runs down to the bottom of
                // the chart.
                set1.setFillFormatter((dataSet, dataProvider) -> mViewHolder.symbolChart.getAxisLeft().getAxisMinimum());
                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                set2.setLineWidth(1f);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
            }

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Replaces every row key with the given list: the old rows are reported removed, then one
     * insertion per new position.
     */
    public void setListData(ArrayList<String> list1) {
        // oldSize is taken before clearing so the removal notice covers every old row: with 3 old
        // keys and 2 new ones, positions 0 to 2 are removed and positions 0 and 1 are inserted.
        int oldSize = ETFlist.size();
        ETFlist.clear();
        ETFlist.addAll(list1);
        try {
            notifyItemRangeRemoved(0, oldSize);
            for (int i = 0; i < ETFlist.size(); i++) {
                notifyItemInserted(i);
            }
        }catch (Exception e){
            Utilities.handleException(e);
        }
    }

    @Override
    public int getItemCount() {

        return ETFlist.size();
    }

    /**
     * Resets the chart to a bare line with no description, legend, x axis, y axes, labels, grid,
     * touch, scaling or zoom. The empty no-data text keeps a cleared chart blank instead of
     * showing a message.
     */
    private void customiseChart(ViewHolder holder) {
        holder.symbolChart.getDescription().setEnabled(false);
        holder.symbolChart.setDrawGridBackground(false);
        holder.symbolChart.setDragEnabled(false);
        holder.symbolChart.getLegend().setEnabled(false);
        holder.symbolChart.setScaleEnabled(false);
        holder.symbolChart.setScaleYEnabled(false);
        holder.symbolChart.setScaleXEnabled(false);
        holder.symbolChart.setDrawGridBackground(false);
        holder.symbolChart.getXAxis().setEnabled(false);

        holder.symbolChart.getXAxis().setDrawGridLines(false);
        holder.symbolChart.getXAxis().setDrawAxisLine(false);
        holder.symbolChart.getAxisLeft().setDrawGridLines(false);
        holder.symbolChart.getAxisRight().setDrawGridLines(false);
        holder.symbolChart.getAxisRight().setDrawZeroLine(false);
        holder.symbolChart.getAxisLeft().setDrawZeroLine(false);

        holder.symbolChart.getAxisRight().setDrawLabels(false);
        holder.symbolChart.getAxisLeft().setDrawLabels(false);
        holder.symbolChart.getAxisLeft().setEnabled(false);
        holder.symbolChart.getAxisRight().setEnabled(false);

        holder.symbolChart.getAxisRight().setZeroLineColor(Color.BLACK);
        holder.symbolChart.getAxisRight().setAxisLineColor(Color.TRANSPARENT);
        holder.symbolChart.setMaxHighlightDistance(150);
        holder.symbolChart.setTouchEnabled(false);
        holder.symbolChart.setPinchZoom(false);
        holder.symbolChart.setAnimationCacheEnabled(false);
        holder.symbolChart.invalidate();
        holder.symbolChart.setNoDataText("");
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Rebinds every row from the current keys and the shared maps, so new feed values appear
     * without replacing the keys.
     */
    public synchronized void refill(ArrayList<String> list) {
        notifyDataSetChanged();
        Utilities.println("ETF Watch");
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each position its own holder pool, so
        // RecyclerView reuses a holder only for the same position.
        return position;
    }
}
