/*
 * Backs a market-watch RecyclerView whose rows are string keys of the form "<scrip>:<market>",
 * kept in display order in rows. Each bind looks the key up in Logs.marketFeedBeanMap; with a feed
 * entry it fills prices, volumes and change text, colours cells from the bean's ChangeStatus
 * flags, and draws a small line chart from Logs.graphMap. Without one it falls back to
 * Logs.allScripBean and zero placeholders. The scratch fields list, set1 and marketFeedBean are
 * overwritten on every bind, so one bind must finish before the next. Reordering through
 * onItemMove is written to Logs.userSubscribeList and saved through DatabaseHandler.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketWatchSymbolAdapter extends RecyclerView.Adapter<MarketWatchSymbolAdapter.ViewHolder> {
    public Context context;
    /**
     * Graph points for the scrip being bound, taken from Logs.graphMap in each bind that has a
     * feed entry and read by updateGraph during that same bind.
     */
    List<ListGraphBeans> list;
    /**
     * Data set that updateGraph builds in the current bind. The colour block in onBindViewHolder
     * recolours it afterwards, and it stays null when no graph was built.
     */
    LineDataSet set1;

    /**
     * Feed entry of the row being bound. It is shared across binds and reassigned at the start of
     * each one.
     */
    MarketFeedBean marketFeedBean;

    int red, green;

    /**
     * Row keys in display order. Adapter positions index this list directly, and onItemMove and
     * setListData are the methods that change it.
     */
    private ArrayList<String> rows = new ArrayList<>();
    /**
     * Used only by onItemMove to save the reordered row list under Logs.Username.
     */
    private final DatabaseHandler databaseHandler;

    public MarketWatchSymbolAdapter(Context context) {

        this.context = context;
        databaseHandler = new DatabaseHandler(context);
    }

    /**
     * Reads the resource id at index 2 of the graphaxis styleable, resolved against the graphaxis
     * style. The caller passes the result to ContextCompat.getColor. The TypedArray is recycled
     * before returning because it is a pooled framework object.
     */
    private int fetchIndexColor() {
        TypedArray ta = context.obtainStyledAttributes(R.style.graphaxis,
                R.styleable.graphaxis);
        int color = ta.getResourceId(2, Color.BLACK);

        ta.recycle();
        return color;
    }

    /**
     * Same lookup as fetchIndexColor, but reads index 0 of the watchlistnameIcon styleable under
     * the nameIcon style. The buy cells and the name icon use it as their text colour.
     */
    private int fetchPrimaryColor() {
        TypedArray ta = context.obtainStyledAttributes(R.style.nameIcon,
                R.styleable.watchlistnameIcon);
        int color = ta.getResourceId(0, Color.BLACK);

        ta.recycle();
        return color;
    }

    @NonNull
    @Override
    public MarketWatchSymbolAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. Attaching it
        // here would add it to the parent twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_watch_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MarketWatchSymbolAdapter.ViewHolder holder, final int position) {

        // A null result here selects the fallback branch further down, which shows static scrip
        // data with zeroed prices.
        marketFeedBean = Logs.marketFeedBeanMap.get(rows.get(position));
        TypedArray ta = context.obtainStyledAttributes(R.style.graph_bgs,
                R.styleable.MyStyle);
        green = ta.getResourceId(1, Color.BLACK);
        red = ta.getResourceId(0, Color.BLACK);
        ta.recycle();

        if (marketFeedBean != null) {

            list = Logs.graphMap.get(marketFeedBean.getScrip());

            //updating pricechange graph

            set1 = null;
            // set1 was reset just above, so the recolouring below never touches a data set left
            // over from an earlier row. The chart is only rebuilt when the scrip has traded.
            if (marketFeedBean.getTotalTrade() > 0L) {
                updateGraph(holder);
            } else {
                // With no trades, the chart data from the previous bind of this holder is
                // cleared.
                holder.symbolChart.clear();
            }
            // Runs after updateGraph, so its axis settings win. For example, the right axis that
            // updateGraph enables ends up disabled.
            customiseChart(holder);
            // Percentage change against the previous price, found as last price minus change. With
            // floating-point prices, a last price of 110 and a change of 10 give 10 / (110 - 10) *
            // 100 = 10.
            Double priceChangeVal = (marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() - marketFeedBean.getChange())) * 100;
            holder.volume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
            holder.indexName.setText(marketFeedBean.getMarket());
            holder.scripName.setText(marketFeedBean.getScrip());
            holder.SymbolName.setText(marketFeedBean.getScripName());
            holder.buy.setText(Logs.priceFormat.format(marketFeedBean.getBuy()));
            holder.buy_vol.setText(Logs.volumeFormat.format(marketFeedBean.getBuyVolume()));
            holder.sell.setText(Logs.priceFormat.format(marketFeedBean.getSell()));
            holder.sell_vol.setText(Logs.volumeFormat.format(marketFeedBean.getSellVolume()));
            // Stripping "-" from the formatted text shows the absolute last price.
            holder.indexValue.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            holder.txtHigh.setText(Logs.priceFormat.format(marketFeedBean.getHigh()));
            holder.txtLow.setText(Logs.priceFormat.format(marketFeedBean.getLow()));
            // The icon shows the first character of the scrip code, so the scrip must be non-empty
            // or substring throws.
            holder.nameIcon.setText(marketFeedBean.getScrip().substring(0, 1));

            // A "[" in the scrip name switches the row to the defaulter_selected icon with a red
            // "D". Only the text before the "[" is shown as the name.
            if (marketFeedBean.getScripName().contains("[")) {
                String[] temp;


                // split takes a regex, so the bracket is escaped. A name that starts with "["
                // leaves temp[0] empty.
                temp = marketFeedBean.getScripName().split("\\[");
                holder.SymbolName.setText(temp[0]);

                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));

                holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.nameIcon.setText("D");

            } else {
                holder.SymbolName.setText(marketFeedBean.getScripName());
                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));

                holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
            }

            // Zero change takes the neutral branch. Otherwise the sign is read from the formatted
            // percentage text rather than from a numeric comparison.
            if (marketFeedBean.getChange() != 0) {

                if (Logs.priceFormat.format(priceChangeVal).contains("-")) {
                    holder.indexValue.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));

                    int colorChart = ContextCompat.getColor(context, R.color.red);
                    // set1 is reset on each bind and only built in updateGraph, so this recolours
                    // only the data set built for this row.
                    if (set1 != null) {
                        set1.setColor(colorChart);
                    }
                    // The formatted change already carries its own minus sign, so none is added
                    // here.
                    holder.indexChange.setText(Logs.priceFormat.format(marketFeedBean.getChange()) + " (" + Logs.priceFormat.format(priceChangeVal) + "%)");
                    holder.indexChange.setTextColor(colorChart);

                } else {
                    int color = ContextCompat.getColor(context, R.color.green);
                    holder.indexValue.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));

                    holder.indexChange.setTextColor(color);
                    if (set1 != null) {
                        set1.setColor(color);
                    }
                    // The positive case prefixes "+" to both parts and strips any "-" from the
                    // formatted percentage text. With a change of 10 against a previous price of
                    // 100, this gives "+", the formatted 10, then " (+", the formatted 10 and
                    // "%)".
                    holder.indexChange.setText("+" + Logs.priceFormat.format(marketFeedBean.getChange()) + " (" + "+" + Logs.priceFormat.format(priceChangeVal).replace("-", "") + "%" + ")");
                }
            } else {

                int color1 = ContextCompat.getColor(context, R.color.on_no_change_color);

                holder.indexValue.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));
                if (set1 != null) {
                    set1.setColor(color1);
                }
                // Only the text is set here. Its colour is decided by the isChangeGain block
                // below.
                holder.indexChange.setText(R.string.zero_percent);

            }

            // This runs after the change block and replaces the last price background chosen
            // there. HIGH uses bg_high and LOW bg_low, both with black text, while UNCHANGED and
            // other states keep the earlier background.
            if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.HIGH)) {
                holder.indexValue.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_high));
                holder.indexValue.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.indexValue.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));

            } else if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.LOW)) {

                holder.indexValue.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.indexValue.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_low));
                holder.indexValue.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            } else if (marketFeedBean.isLastTradePriceGain.equals(ChangeStatus.UNCHANGED)) {
                // UNCHANGED and every other status give the same result: white text on the
                // background chosen by the change block.
                holder.indexValue.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.indexValue.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
            } else {


                holder.indexValue.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.indexValue.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));


            }
            // Overrides the change text colour set above. HIGH and LOW both turn it orange.
            // UNCHANGED repeats the red/green/neutral sign test, and any other status uses the
            // theme colour from fetchIndexColor.
            if (marketFeedBean.isChangeGain.equals(ChangeStatus.HIGH)) {

                holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.orange));

            } else if (marketFeedBean.isChangeGain.equals(ChangeStatus.LOW)) {

                holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (marketFeedBean.isChangeGain.equals(ChangeStatus.UNCHANGED)) {

                if (marketFeedBean.getChange() != 0) {
                    if (Logs.priceFormat.format(priceChangeVal).contains("-")) {
                        holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.red));
                    } else {
                        holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.green));
                    }

                } else {

                    holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
                }
            } else {
                holder.indexChange.setTextColor(ContextCompat.getColor(context, fetchIndexColor()));
            }

            // For the sell price and each of the three cells below, HIGH and LOW set only the
            // background, so the text keeps the colour a recycled view already had. UNCHANGED and
            // other statuses clear the background (resource 0 means none) and reset the text
            // colour.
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

            if (marketFeedBean.isBuyGain.equals(ChangeStatus.HIGH)) {
                holder.buy.setBackgroundResource(R.drawable.bg_high);
            } else if (marketFeedBean.isBuyGain.equals(ChangeStatus.LOW)) {
                holder.buy.setBackgroundResource(R.drawable.bg_low);
            } else if (marketFeedBean.isBuyGain.equals(ChangeStatus.UNCHANGED)) {
                // Buy cells take their text colour from the theme through fetchPrimaryColor, while
                // sell cells use a fixed indigo.
                holder.buy.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                holder.buy.setBackgroundResource(0);
            } else {
                holder.buy.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                holder.buy.setBackgroundResource(0);
            }

            if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.HIGH)) {
                holder.buy_vol.setBackgroundResource(R.drawable.bg_high);
            } else if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.LOW)) {
                holder.buy_vol.setBackgroundResource(R.drawable.bg_low);
            } else if (marketFeedBean.isBuyVolumeGain.equals(ChangeStatus.UNCHANGED)) {
                holder.buy_vol.setBackgroundResource(0);
                holder.buy_vol.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
            } else {
                holder.buy_vol.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                holder.buy_vol.setBackgroundResource(0);
            }
        } else {
            try {

                // Fallback for keys with no live feed entry. Static scrip details come from
                // Logs.allScripBean under the same key.
                ScripBean scripBean = Logs.allScripBean.get(rows.get(position));


                String scrip = rows.get(position);

                holder.symbolChart.invalidate();
                holder.symbolChart.notifyDataSetChanged();
                // The part after the first ":" becomes the market and the part before it the
                // scrip. A key without ":" makes index 1 throw. The catch below then handles it,
                // and the later fields keep whatever the recycled view showed before.
                holder.indexName.setText(scrip.split(":", -1)[1]);
                holder.scripName.setText(scrip.split(":", -1)[0]);

                // The icon gets the scrip's first character here. A "[" in the scrip name then
                // replaces it with "D" below.
                holder.nameIcon.setText(scrip.split(":", -1)[0].substring(0, 1));


                if (scripBean != null) {


                    if (scripBean.getScripName().contains("[")) {
                        String[] temp;


                        temp = scripBean.getScripName().split("\\[");
                        holder.SymbolName.setText(temp[0]);

                        holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));

                        holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                        holder.nameIcon.setText("D");

                    } else {


                        holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));

                        holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                        holder.SymbolName.setText(scripBean.getScripName());
                    }

                }

                // Overrides the name set inside the block above, always cutting at the first "[".
                // When no scrip bean exists, the text is set to null, which leaves the view empty.
                holder.SymbolName.setText((scripBean != null) ? (scripBean.getScripName().split("\\[")[0]) : null);

                // Each price and volume cell is blanked and its highlight background removed, so
                // nothing from a recycled row's earlier feed data remains.
                holder.volume.setText("0");
                holder.buy.setText("");
                holder.buy.setBackgroundResource(0);
                holder.buy_vol.setText("");
                holder.buy_vol.setBackgroundResource(0);
                holder.sell.setText("");
                holder.sell.setBackgroundResource(0);

                holder.sell_vol.setText("");
                holder.sell_vol.setBackgroundResource(0);
                holder.txtHigh.setText("");
                holder.txtLow.setText("");

                holder.symbolChart.notifyDataSetChanged();
                holder.symbolChart.invalidate();
                // Clearing removes any chart data left by the holder's previous row, and the empty
                // no-data text keeps the cleared chart blank.
                holder.symbolChart.clear();
                holder.symbolChart.setNoDataText("");

                holder.indexValue.setText(R.string.zero_amount);
                holder.indexValue.setBackgroundResource(R.drawable.bg_no_change_mw);
                holder.indexChange.setText(R.string.zero_percent);
                holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));


            } catch (Exception e) {
                Utilities.handleException(e);
            }

        }


        // The listener reads the scrip and market from the holder's text views at click time. It
        // therefore uses what the row is showing, not values captured during this bind.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context.getApplicationContext(), SymbolDetailsActivity.class);
            // Logs.scrip and Logs.market are also set as shared static state, alongside the intent
            // extras.
            Logs.scrip = holder.scripName.getText().toString();
            Logs.market = holder.indexName.getText().toString();
            intent.putExtra("market", holder.indexName.getText().toString());
            intent.putExtra("scrip", holder.scripName.getText().toString());
            context.startActivity(intent);
        });


    }

    /**
     * Builds chart entries from list, using the point's index as x and the parsed buyVal and
     * sellVal strings as y. The chart's LineData holds set1 (the buy values) alone. A value that
     * fails Float.parseFloat jumps to the catch before set1 is assigned, so set1 stays null and
     * the colour block skips it.
     */
    private void updateGraph(ViewHolder holder) {

        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();

        ArrayList<Entry> values2 = new ArrayList<>();

        try {

            // A null list, meaning no graph points stored for this scrip, leaves the chart with no
            // new data and set1 null.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Points are spaced one unit apart on x in list order, so x runs 0, 1, 2 ...
                    // regardless of lastTradeTime.
                    float val = i;

                    values.add(new Entry(val, Float.parseFloat(list.get(i).buyVal)));
                    values2.add(new Entry(val, Float.parseFloat(list.get(i).sellVal)));
                    xValues.add(i, list.get(i).lastTradeTime);


                }

                holder.symbolChart.getAxisRight().setEnabled(true);
                holder.symbolChart.getAxisLeft().setDrawGridLines(true);

                // Stored in the field rather than a local so that onBindViewHolder can colour it
                // by price direction after this method returns.
                set1 = new LineDataSet(values, "Price");

                LineDataSet set3 = new LineDataSet(values2, "Price");

                set3.setDrawCircles(false);
                set1.setDrawValues(false);

                LineData data = new LineData(set1);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                holder.symbolChart.setData(data);

                // The fill formatter returns the left axis minimum, so any fill drawn for the line
                // reaches the bottom of the plotted range instead of y = 0.
                set3.setFillFormatter((dataSet, dataProvider) -> {
                    return holder.symbolChart.getAxisLeft().getAxisMinimum();
                });

                set1.setFillFormatter((dataSet, dataProvider) -> {
                    return holder.symbolChart.getAxisLeft().getAxisMinimum();
                });

                set1.setDrawCircles(false);

                set1.setLineWidth(1f);
                set3.setLineWidth(1f);
                set1.setDrawValues(false);
                set3.setDrawValues(false);
            }

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Strips the chart down to a bare line: no description, legend, grid, axes, labels, touch or
     * zoom. It is applied on every bind that has a feed entry, after updateGraph, so these
     * settings override the axis changes made there.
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
        // The right axis was disabled just above, so these two colours only matter if it is
        // enabled again.
        holder.symbolChart.getAxisRight().setZeroLineColor(Color.BLACK);
        holder.symbolChart.getAxisRight().setAxisLineColor(Color.TRANSPARENT);

        holder.symbolChart.setMaxHighlightDistance(150);

        holder.symbolChart.setTouchEnabled(false);

        holder.symbolChart.setPinchZoom(false);

        holder.symbolChart.setAnimationCacheEnabled(false);

        // Empty no-data text keeps charts without trades blank instead of showing a placeholder
        // message.
        holder.symbolChart.setNoDataText("");

        holder.symbolChart.invalidate();
    }

    @Override
    public int getItemCount() {
        // One row per key in rows, whether or not that key has live feed data.
        return rows.size();
    }

    /**
     * Reads index 2 of the graphaxis styleable resolved against the snackbarDarkLight style,
     * returning the resource id, with Color.BLACK as the default.
     */
    int fetchColorOnPrimary() {
        TypedArray ta = context.obtainStyledAttributes(R.style.snackbarDarkLight,
                R.styleable.graphaxis);
        int color = ta.getResourceId(2, Color.BLACK);

        ta.recycle();
        return color;
    }

    /**
     * Replaces the rows with the contents of data and rebinds every row.
     */
    public void setListData(ArrayList<String> data) {
        this.rows.clear();
        this.rows.addAll(data);
        this.notifyDataSetChanged();


    }

    /**
     * Marks positions 0 to rowsAvail.size() - 1 as changed, with the list as payload. The payload
     * overload of onBindViewHolder is not overridden, so RecyclerView falls back to the full bind
     * above. The positions follow the size of rowsAvail, not rows.
     */
    public void refill(ArrayList<String> rowsAvail) {
        try {
            for (int i = 0; i < rowsAvail.size(); i++) {
                notifyItemChanged(i, rowsAvail);
            }

        } catch (Exception o) {

            Utilities.handleException(o);

        }
    }

    /**
     * Moves one row from fromPosition to toPosition with adjacent swaps, shifting the rows in
     * between by one. For example, [A,B,C,D] moved from 0 to 2 becomes [B,A,C,D] and then
     * [B,C,A,D]. The new order is then copied into Logs.userSubscribeList and saved in its
     * toString form, for example "[B, C, A, D]".
     */
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(rows, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(rows, i, i - 1);
            }
        }
        // Notified after the swaps so the view animates to a list that already matches rows.
        notifyItemMoved(fromPosition, toPosition);
        Logs.userSubscribeList.clear();
        Logs.userSubscribeList.addAll(rows);

        databaseHandler.scripHandler(Logs.Username, Logs.userSubscribeList.toString());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after a move an id points to whichever row now sits at that
        // position, not to a fixed row key.
        return position;
    }

    /**
     * Looks up every child view once per inflated row, so binds only write into the cached
     * references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView sell, sell_vol, buy_vol, buy, SymbolName;
        public TextView indexValue;
        public TextView scripName;
        public TextView indexName;
        private AutoResizeTextView indexChange;
        public TextView nameIcon;
        public TextView txtHigh, txtLow;
        public LineChart symbolChart;
        public ImageButton imageButton;
        public CardView cardView;
        TextView volume;
        public ArrayList<Entry> values;
        public LineData data;
        public Context context;
        public String Scrip;
        public String market;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            indexName = itemView.findViewById(R.id.symbolMarket);
            scripName = itemView.findViewById(R.id.mainSymbolName);
            SymbolName = itemView.findViewById(R.id.symbolName);
            nameIcon = itemView.findViewById(R.id.name_icon);
            indexValue = itemView.findViewById(R.id.indexValue);
            // findViewById's generic return type lets this assign straight to the
            // AutoResizeTextView field. The view with this id must be of that class, or the
            // assignment throws a ClassCastException.
            indexChange = itemView.findViewById(R.id.indexChange);
            cardView = itemView.findViewById(R.id.crdlayout);
            symbolChart = itemView.findViewById(R.id.marketwatchgraph);
            buy = itemView.findViewById(R.id.txt_buy);
            buy_vol = itemView.findViewById(R.id.txt_buy_vol);
            sell = itemView.findViewById(R.id.txt_sell);
            sell_vol = itemView.findViewById(R.id.txt_sell_volume);
            volume = itemView.findViewById(R.id.volume_txt);
            txtHigh = itemView.findViewById(R.id.txtHigh);
            txtLow = itemView.findViewById(R.id.txtLow);


        }
    }
}
