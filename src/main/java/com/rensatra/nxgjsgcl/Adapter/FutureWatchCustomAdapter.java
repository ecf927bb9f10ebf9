/*
 * Turns each row key into a card that shows prices, volumes and a small line chart. setListData
 * loads the keys. For each bound row, onBindViewHolder looks the key up in the shared Logs maps
 * for feed values, scrip details and graph points, then shows either the live values or, when
 * there is no feed entry, the parts of the key with zeroed placeholders. updateGraph builds the
 * chart data from the fields list and mViewHolder, which onBindViewHolder sets just before calling
 * it, and stores the result in set1, so it only works inside a bind. refill rebinds every row so
 * that new feed values appear, and tapping a row opens SymbolDetailsActivity with that row's
 * market and scrip.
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.ChangeStatus;
import com.rensatra.nxgjsgcl.Beans.ListGraphBeans;
import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.Beans.MarketWatchGraphBean;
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

public class FutureWatchCustomAdapter extends RecyclerView.Adapter<FutureWatchCustomAdapter.ViewHolder> {
    /**
     * Row keys in display order. The whole key indexes Logs.marketFeedBeanMap and
     * Logs.allScripBean, and the part before the first ":" indexes Logs.graphMap. The adapter owns
     * this list, and setListData replaces its contents.
     */
    private final ArrayList<String> rows = new ArrayList<>();
    /**
     * Graph points for the row currently being bound. onBindViewHolder sets it and updateGraph
     * reads it, so it holds whatever the last bind stored.
     */
    List<ListGraphBeans> list;
    /**
     * Must be an Activity, because onBindViewHolder casts it to read styled attributes; it is also
     * used to start the detail screen.
     */
    public Context context;
    /**
     * Holder of the row currently being bound. updateGraph draws into this holder's chart, so it
     * has to be assigned before updateGraph runs.
     */
    ViewHolder mViewHolder;
    private List<MarketWatchGraphBean> symbolGraphModalList = new ArrayList<>();
    public FutureWatchCustomAdapter(Context context) {
        this.context = context;
    }
    /**
     * These run when the class is first loaded, so Logs.globalContext must be set before the
     * adapter is first used. Being static, the two drawables are shared by every instance and hold
     * whatever the last bind wrote.
     */
    public static Drawable drawablePositive = ContextCompat.getDrawable(Logs.globalContext,
            R.drawable.graph_green_bg);
    public static Drawable drawable_negative = ContextCompat.getDrawable(Logs.globalContext,
            R.drawable.graph_bg);
    /**
     * Dataset built by updateGraph for the row being bound, or null when none was built. The
     * colour code below changes its colour.
     */
    private LineDataSet set1;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holderView;

        // attachToRoot is false because RecyclerView attaches the item view itself. viewType is
        // not read, so every type gets the same layout.
        holderView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.future_watch_list_item, parent, false);
        return new ViewHolder(holderView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Stored first so that the updateGraph call further down draws into this holder and not
        // into the one bound before it.
        mViewHolder = holder;
        MarketFeedBean marketFeedBean = Logs.marketFeedBeanMap.get(rows.get(position));
        ScripBean scripBean = Logs.allScripBean.get(rows.get(position));
        String[] splitedData = rows.get(position).split(":");
        // Only the part of the key before the first ":" is used for the graph lookup; for a key
        // "A:B" that part is "A".
        list = Logs.graphMap.get(splitedData[0]);

        // Reads two drawable resource ids from the graph_bgs style: index 1 for the positive
        // drawable and index 0 for the negative one. ta.recycle() must follow before the
        // TypedArray is dropped.
        TypedArray ta = ((Activity) context).obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        int drawableResIdd = ta.getResourceId(1, Color.BLACK);
        int drawable_negativeId = ta.getResourceId(0, Color.BLACK);
        ta.recycle();
        drawablePositive = ContextCompat.getDrawable(Logs.globalContext,
                drawableResIdd);
        drawable_negative = ContextCompat.getDrawable(Logs.globalContext,
                drawable_negativeId);
        // Reset order matters for recycled holders. The chart settings are reapplied, the old data
        // is cleared, and set1 is nulled so that the colour code below cannot recolour the dataset
        // of a previous row.
        customiseChart(holder);
        holder.symbolChart.clear();
        set1 = null;

        if (marketFeedBean != null) {
            // A row with no trades keeps the cleared chart, which shows nothing because
            // customiseChart set the no-data text to "".
            if (marketFeedBean.getTotalTrade() > 0) {
                updateGraph();
            }
            // Percent change against the price before the change. For example, a last price of 110
            // and a change of 10 give 10 / (110 - 10) * 100 = 10.
            Double changePer = (marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() -
                    marketFeedBean.getChange()) * 100);

            holder.marketName.setText(marketFeedBean.getMarket());
            holder.ScripName.setText (marketFeedBean.getScrip());
            holder.buy.setText(Logs.priceFormat.format(marketFeedBean.getBuy()));
            holder.buy_vol.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));
            holder.sell.setText(Logs.priceFormat.format(marketFeedBean.getSell()));
            holder.sell_vol.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));
            // Removing "-" makes the price text always show without a minus sign.
            holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-",""));

            if (scripBean != null) {
                holder.sector.setText(scripBean.getSectorName());
            }

            // The icon shows the first character of the scrip, so the scrip must not be empty.
            holder.nameIcon.setText( marketFeedBean.getScrip().substring(0, 1));
            // A recycled icon may still have the defaulter look; the icon had the name's colour.
            holder.nameIcon.setBackground(null);
            holder.nameIcon.setTextColor(holder.SymbolName.getTextColors());

            // When the name contains "[", only the text before the first "[" is shown, and the
            // icon switches to a red "D" on the defaulter background. For example, "ABC [X]" shows
            // "ABC ".
            if(marketFeedBean.getScripName().contains("[")){
                String[] s = marketFeedBean.getScripName().split("\\[");
                holder.SymbolName.setText(s[0]);

                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.nameIcon.setText("D");
            }else{
                holder.SymbolName.setText(marketFeedBean.getScripName());
            }

            // A zero change goes to the gray no-change branch. Otherwise the sign of the formatted
            // percent picks red or green for the cell background and for set1's line.
            if (marketFeedBean.getChange() != 0) {
                int color;
                String priceChangeValue;
                // The sign is taken from the formatted percent text, so only a "-" in the
                // priceFormat output makes the row red.
                if (Logs.priceFormat.format(changePer).contains("-")) {
                    color = ContextCompat.getColor(context, R.color.red);
                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));
                    // Colours the dataset built in updateGraph above. When this row had no trades,
                    // set1 is null.
                    if(set1!=null) {
                        // set1 is the same object held by the chart data, so recolouring it here
                        // changes the line that is drawn.
                        set1.setColor(color);
                    }
                    priceChangeValue = "" + Logs.priceFormat.format(marketFeedBean.getChange()) + " (" + Logs.priceFormat.format(changePer) + "%)";
                } else {
                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));
                    color = ContextCompat.getColor(context, R.color.green);
                    if(set1!=null){
                        set1.setColor(color);
                    }
                    // Positive changes get an explicit "+" before both numbers, because
                    // priceFormat only writes a sign for negatives.
                    priceChangeValue = "+" + Logs.priceFormat.format(marketFeedBean.getChange()) + " (+" + Logs.priceFormat.format(changePer) + "%)";
                }
                holder.priceChange.setText(priceChangeValue);
            }else{
                // With no change, the price cell gets the neutral background and any chart line is
                // drawn in light gray.
                holder.priceChange.setText(R.string.zero_percent);
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));
                if(set1!=null){
                    set1.setColor(ContextCompat.getColor(context, R.color.gray_light));
                }
            }


            // This runs after the change block, so a HIGH or LOW flash background replaces the
            // red, green or neutral one set there. For UNCHANGED and other values that background
            // stays. The status fields must be non-null, because equals is called on them.
            if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.HIGH)) {
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_high));
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context,R.color.black));
                holder.lastTradePrice.setText(Logs.priceFormat.format((marketFeedBean.getLastTradePrice())).replace("-", ""));
            } else {
                if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.LOW)) {
                    holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));
                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_low));
                    holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
                } else if(marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.UNCHANGED)){
                    holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
                }else {
                    holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.lastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));

                }
            }



            // HIGH and LOW both turn the change text orange. Any other value leaves the text
            // colour as it already is.
            if (marketFeedBean.isChangeGain.equals(ChangeStatus.HIGH)) {
                holder.priceChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            }else
                if (marketFeedBean.isChangeGain.equals(ChangeStatus.LOW)) {
                holder.priceChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            }else
                if (marketFeedBean.isChangeGain.equals(ChangeStatus.UNCHANGED)) {
            }

            // HIGH and LOW only swap in a flash background and leave the text colour alone. Other
            // values restore the indigo text and remove the background.
            if(marketFeedBean.isSellGain.equals(ChangeStatus.HIGH)){
                holder.sell.setBackgroundResource(R.drawable.bg_high);
            }else
                if(marketFeedBean.isSellGain.equals(ChangeStatus.LOW)){
                holder.sell.setBackgroundResource(R.drawable.bg_low);
            }else if(marketFeedBean.isSellGain.equals(ChangeStatus.UNCHANGED)){
                    holder.sell.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                    holder.sell.setBackgroundResource(0);
                }else{
                    holder.sell.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                    holder.sell.setBackgroundResource(0);
                }


            // Follows the same rule as the sell price, applied to the sell volume cell.
            if(marketFeedBean.isSellVolumeGain.equals(ChangeStatus.HIGH)){
                holder.sell_vol.setBackgroundResource(R.drawable.bg_high);
            }else
                if(marketFeedBean.isSellVolumeGain.equals(ChangeStatus.LOW)){
                holder.sell_vol.setBackgroundResource(R.drawable.bg_low);
            }else if(marketFeedBean.isSellVolumeGain.equals(ChangeStatus.UNCHANGED)){
                    holder.sell_vol.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                    holder.sell_vol.setBackgroundResource(0);
                }
            else{
                    holder.sell_vol.setTextColor(ContextCompat.getColor(context,R.color.indigo));
                    holder.sell_vol.setBackgroundResource(0);
                }

            // Same rule as the sell cells, except that the resting text colour is light blue.
            if(marketFeedBean.isBuyGain.equals(ChangeStatus.HIGH)){
                holder.buy.setBackgroundResource(R.drawable.bg_high);
            }else
                if(marketFeedBean.isBuyGain.equals(ChangeStatus.LOW)){
                holder.buy.setBackgroundResource(R.drawable.bg_low);
            }else if(marketFeedBean.isBuyGain.equals(ChangeStatus.UNCHANGED)){
                    holder.buy.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                    holder.buy.setBackgroundResource(0);
                }else{
                    holder.buy.setTextColor(ContextCompat.getColor(context,R.color.light_blue));
                    holder.buy.setBackgroundResource(0);
                }


            // Buy volume
            if(marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.HIGH)){
                holder.buy_vol.setBackgroundResource(R.drawable.bg_high);
            }else
                if(marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.LOW)){
                holder.buy_vol.setBackgroundResource(R.drawable.bg_low);
            }else if(marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.UNCHANGED)){
                    // For buy volume, UNCHANGED only clears the background and keeps the current
                    // text colour, unlike the branch below it.
                    holder.buy_vol.setBackgroundResource(0);
                }else{
                    holder.buy_vol.setTextColor(ContextCompat.getColor(context,R.color.light_blue));
                    holder.buy_vol.setBackgroundResource(0);
                }



        }
        else{

            // No feed entry exists yet, so the row shows the two parts of its key. The limit -1
            // keeps trailing empty parts, so "ABC:" gives ["ABC", ""] and index 1 still exists; a
            // key with no ":" throws here.
            String marketName = rows.get(position);
            String[] splitedMarketName = marketName.split(":", -1);
            holder.marketName.setText(splitedMarketName[1]);

            holder.ScripName.setText (splitedMarketName[0]);
            // Setting null when there is no scrip bean clears any sector text left over from a
            // recycled row.
            holder.sector.setText(scripBean != null ? scripBean.getSectorName() : null);
            holder.nameIcon.setText(splitedMarketName[0].substring(0, 1));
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

            if(scripBean!=null){
                // Uses the same "[" rule as the feed branch, applied to the scrip bean's name.
                if(scripBean.getScripName().contains("[")){
                    String[] s = scripBean.getScripName().split("\\[");
                    holder.SymbolName.setText(s[0]);
                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.nameIcon.setText("D");
                }else{
                    holder.SymbolName.setText(scripBean.getScripName());
                }
            }

            // Placeholders keep the price and change cells from showing stale numbers; the chart
            // stays cleared because updateGraph is not called on this path.
            holder.lastTradePrice.setText(R.string.zero_amount);

            holder.priceChange.setText(R.string.zero_percent);
            holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));
        }

        // The texts are read from the holder when the row is tapped, not when it is bound, so the
        // tap opens whatever row the holder shows at that moment.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SymbolDetailsActivity.class);
            // Stores the selection in the shared Logs fields as well as in the intent extras, so
            // code can read it either way.
            Logs.market = holder.marketName.getText().toString();
            Logs.scrip = holder.ScripName.getText().toString();
            intent.putExtra("market", holder.marketName.getText().toString());
            intent.putExtra("scrip", holder.ScripName.getText().toString());
            // NEW_TASK allows the activity to start even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);


        });
    }

    /**
     * Builds buy and sell line sets from list, using x = 0..n-1 in list order. A value that does
     * not parse as a float, or a null value, throws NumberFormatException. That is caught and
     * logged, and the chart stays empty.
     */
    private void updateGraph() {

        // values holds the buy points and values1 the sell points; both share the x positions 0,
        // 1, 2 and so on.
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList arrayList = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<>();

        try {
            // With a null list nothing is built and set1 stays null, so the bind's colour code
            // skips the line.
            if (list != null) {

                for (int i = 0; i < list.size(); i++) {

                    float val = (float) i;
                    // For example, the third point (i = 2) with buyVal "12.5" becomes the entry
                    // (2, 12.5). A null or non-numeric value stops the loop and jumps to the
                    // catch.
                    values.add(new Entry(val, Float.parseFloat(list.get(i).buyVal)));
                    values1.add(new Entry(val, Float.parseFloat(list.get(i).sellVal)));
                    arrayList.add(i, list.get(i).lastTradeTime);
                }

                // Turns back on the right axis and left grid lines that customiseChart switched
                // off earlier in the same bind.
                mViewHolder.symbolChart.getAxisRight().setEnabled(true);
                mViewHolder.symbolChart.getAxisLeft().setDrawGridLines(true);

                set1 = new LineDataSet(values, "Price");
                LineDataSet set2 = new LineDataSet(values1, "Price");

                set2.setDrawCircles(false);
                set1.setDrawValues(false);
                // Only set1 is placed in the chart data. The styling set after setData still takes
                // effect at draw time because the chart holds the same object.
                LineData data = new LineData(set1);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                mViewHolder.symbolChart.setData(data);
                // The fill area runs down to the left axis minimum as read when drawing, so it
                // always reaches the bottom of the visible range.
                set2.setFillFormatter((dataSet, dataProvider) -> mViewHolder.symbolChart.getAxisLeft().getAxisMinimum());
                set1.setFillFormatter((dataSet, dataProvider) -> mViewHolder.symbolChart.getAxisLeft().getAxisMinimum());
                set1.setDrawCircles(false);
                set1.setLineWidth(1);
                set2.setLineWidth(1);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
            }


        } catch (Exception e) {
            // Any failure while building the chart is passed to Utilities.handleException, and the
            // bind then carries on with the text fields.
            Utilities.handleException(e);
        }
    }

    @Override
    public int getItemCount() {
        // One row for each stored key.
        return rows.size();
    }

    /**
     * Makes the chart a static sparkline. Touch, drag and zoom are off, and the legend,
     * description, axes, grid and labels are hidden. It runs on every bind, so a recycled chart is
     * returned to this baseline before updateGraph changes it.
     */
    private void customiseChart(ViewHolder mViewHolder) {

        mViewHolder.symbolChart.getDescription().setEnabled(false);
        mViewHolder.symbolChart.setDrawGridBackground(false);
        mViewHolder.symbolChart.setDragEnabled(false);
        mViewHolder.symbolChart.getLegend().setEnabled(false);
        mViewHolder.symbolChart.setScaleEnabled(false);
        mViewHolder.symbolChart.setScaleYEnabled(false);
        mViewHolder.symbolChart.setScaleXEnabled(false);
        mViewHolder.symbolChart.setDrawGridBackground(false);
        mViewHolder.symbolChart.getXAxis().setEnabled(false);
        mViewHolder.symbolChart.getXAxis().setDrawGridLines(false);
        mViewHolder.symbolChart.getXAxis().setDrawAxisLine(false);
        mViewHolder.symbolChart.getAxisLeft().setDrawGridLines(false);
        mViewHolder.symbolChart.getAxisRight().setDrawGridLines(false);
        mViewHolder.symbolChart.getAxisRight().setDrawZeroLine(false);
        mViewHolder.symbolChart.getAxisLeft().setDrawZeroLine(false);
        mViewHolder.symbolChart.getAxisRight().setDrawLabels(false);
        mViewHolder.symbolChart.getAxisLeft().setDrawLabels(false);
        mViewHolder.symbolChart.getAxisLeft().setEnabled(false);
        mViewHolder.symbolChart.getAxisRight().setEnabled(false);
        mViewHolder.symbolChart.getAxisRight().setZeroLineColor(Color.BLACK);
        mViewHolder.symbolChart.getAxisRight().setAxisLineColor(0);
        mViewHolder.symbolChart.setMaxHighlightDistance(150f);
        mViewHolder.symbolChart.setTouchEnabled(false);
        mViewHolder.symbolChart.setPinchZoom(false);
        mViewHolder.symbolChart.setAnimationCacheEnabled(false);
        // An empty no-data text keeps rows without trades blank instead of showing a message.
        mViewHolder.symbolChart.setNoDataText("");
        mViewHolder.symbolChart.invalidate();

    }


    @Override
    public long getItemId(int position) {
        // Defers to the RecyclerView default, so no stable ids are provided.
        return super.getItemId(position);
    }

    /**
     * Triggers a full rebind, so each visible row reads the latest values from the shared Logs
     * maps. Because the method is synchronized, concurrent callers run one at a time on this
     * adapter.
     */
    public synchronized void refill(ArrayList<String> rows) {

        Utilities.println("Future Watch");



        notifyDataSetChanged();

    }

    public void setListData(ArrayList<String> rows) {
        // The old size is captured before the list is cleared, because the removal notice needs
        // it.
        int oldSize = this.rows.size();
        this.rows.clear();
        // The keys are copied into the adapter's own list, so later additions or removals in the
        // caller's list do not change the rows.
        this.rows.addAll(rows);
        try {
            // Reports every old row as removed and then each new row as inserted. Going from 3
            // rows to 5 gives one removal of positions 0 to 2, then inserts at 0, 1, 2, 3 and 4. A
            // failure during notification is passed to Utilities.handleException.
            notifyItemRangeRemoved(0, oldSize);
            for (int i = 0; i < this.rows.size(); i++) {
                notifyItemInserted(i);
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Rows 0 and 1 each get their own type and every other row gets -1. RecyclerView reuses
        // holders only within a type, so the first two rows never share holders with the rest,
        // even though all types inflate the same layout.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return -1;
        }

    }
    /**
     * Keeps references to a row's views so that binding does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AutoResizeTextView ScripName;
        public TextView SymbolName;
        public TextView marketName;
        public TextView nameIcon;
        public TextView lastTradePrice;
        private AutoResizeTextView priceChange;
        public Context context;
        public CardView cardView;
        private TextView sector;
        public LineChart symbolChart;
        public String Scrip;
        public String market;
        public TextView buy;
        public TextView buy_vol;
        public TextView sell;
        public TextView sell_vol;
        public LineData data;
        public ArrayList<Entry> values;
        public ImageButton imageButton;

        public ViewHolder(View view) {
            super(view);
            // Every lookup uses an id from future_watch_list_item, and a missing id leaves its
            // field null.
            context = view.getContext();
            ScripName = view.findViewById(R.id.futScrip);
            SymbolName = view.findViewById(R.id.futScripName);
            marketName = view.findViewById(R.id.futMarketTxt);
            nameIcon = view.findViewById(R.id.futNameIcon);
            lastTradePrice = view.findViewById(R.id.futLastTradePrice);
            priceChange = view.findViewById(R.id.futScripPriceChange);
            cardView = view.findViewById(R.id.crdlayout);
            sector = view.findViewById(R.id.futScripSector);
            symbolChart = view.findViewById(R.id.futChart);
            buy = view.findViewById(R.id.txt_buy);
            buy_vol = view.findViewById(R.id.txt_buy_vol);
            sell = view.findViewById(R.id.txt_sell);
            sell_vol = view.findViewById(R.id.txt_sell_volume);

        }
    }
}
