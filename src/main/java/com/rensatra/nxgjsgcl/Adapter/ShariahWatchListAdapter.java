/*
 * Binds watch-list rows to cards that show live quote data and a small price chart, and opens the
 * symbol's detail screen on tap. Each row is a key of the form scrip:market. setListData replaces
 * the key list. onBindViewHolder looks the full key up in the shared marketFeedBeanMap and
 * allScripBean maps and the scrip part in graphMap, then fills the card from the feed, or from the
 * key and scrip data with placeholders when no feed bean exists. Binding stores the holder and
 * graph list in the fields mViewHolder and list and resets set1, so updateGraph only works when
 * called inside a bind after those are set. customiseChart restyles the chart on every bind before
 * any data is added.
 */
package com.rensatra.nxgjsgcl.Adapter;

import static com.rensatra.nxgjsgcl.Utills.Logs.allScripBean;
import static com.rensatra.nxgjsgcl.Utills.Logs.globalContext;
import static com.rensatra.nxgjsgcl.Utills.Logs.graphMap;
import static com.rensatra.nxgjsgcl.Utills.Logs.marketFeedBeanMap;
import static com.rensatra.nxgjsgcl.Utills.Logs.priceFormat;
import static com.rensatra.nxgjsgcl.Utills.Logs.volumeFormat;
import static com.rensatra.nxgjsgcl.Utills.Utilities.println;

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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShariahWatchListAdapter extends RecyclerView.Adapter<ShariahWatchListAdapter.ViewHolder> {
    /**
     * Graph points for the row being bound. onBindViewHolder sets it and updateGraph reads it, so
     * it holds the list of the last row bound.
     */
    List<ListGraphBeans> list;
    /**
     * Holder of the row being bound, set at the start of onBindViewHolder and used by updateGraph
     * to reach the chart.
     */
    ViewHolder mViewHolder;
    /**
     * Loaded from the global context when the class is first used, then replaced on each bind from
     * the theme's graph styles; setData uses the positive one as the chart fill.
     */
    public static Drawable drawablePositive = ContextCompat.getDrawable(globalContext, R.drawable.graph_green_bg);
    public static Drawable drawable_negative = ContextCompat.getDrawable(globalContext, R.drawable.graph_bg);
    /**
     * Row keys in display order, e.g. ABC:XYZ for scrip ABC on market XYZ; only setListData
     * changes them, and getItemCount reports their size.
     */
    private final ArrayList<String> rows = new ArrayList<>();
    public Context context;
    /**
     * Buy series made by updateGraph or setData; the colour branches in onBindViewHolder tint it
     * only when it is not null.
     */
    private LineDataSet set1;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to read styled
     * attributes; it is also used to start the detail activity.
     */
    public ShariahWatchListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shariah_watch_listitem, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ShariahWatchListAdapter.ViewHolder holder, int position) {

        mViewHolder = holder;

        // Both maps are keyed by the full row key; a null feed bean sends the row to the
        // placeholder branch at the end.
        MarketFeedBean mb = marketFeedBeanMap.get(rows.get(position));
        ScripBean sb = allScripBean.get(rows.get(position));
        String[] symbol = rows.get(position).split(":");
        // graphMap is keyed by the scrip part alone, e.g. ABC for the key ABC:XYZ.
        list = graphMap.get(symbol[0]);
        // Reads the theme's graph background pair: index 1 gives the green resource and index 0
        // the red one, with Color.BLACK returned as the id when an entry is not a resource.
        TypedArray ta = ((Activity) context).obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        int green_bg = ta.getResourceId(1, Color.BLACK);
        int red_bg = ta.getResourceId(0, Color.BLACK);
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        ta.recycle();
        // The drawables are loaded through globalContext, not the Activity context, and overwrite
        // the shared static fields on every bind.
        drawablePositive = ContextCompat.getDrawable(globalContext, green_bg);
        drawable_negative = ContextCompat.getDrawable(globalContext, red_bg);
        // Restyling must come first: updateGraph turns the right axis and left grid lines back on,
        // and this call turns them off again at the next bind.
        customiseChart(holder);
        // Drops the data left in this holder's chart from its last bind.
        holder.symbolChart.clear();
        // Without this reset, a data set from an earlier row would be recoloured by the branches
        // below.
        set1 = null;

        if (mb != null) {


            // The sparkline is rebuilt only when the feed reports at least one trade. Rows with no
            // trades show an empty chart.
            if (mb.getTotalTrade() > 0) {
                // Runs after list, mViewHolder and the chart style are set for this row, and
                // leaves set1 holding this row's buy series.
                updateGraph();


            }
            // Percent change against the previous price (last price minus change). For example,
            // last 105 and change 5 give 5 / 100 * 100 = 5%. If the last price equals the change,
            // the divisor is 0 and changePercent becomes Infinity or NaN; no exception is thrown.
            Double changePercent = (mb.getChange()) / (mb.getLastTradePrice() - (mb.getChange()));
            changePercent = changePercent * 100;

            holder.volume.setText(volumeFormat.format(mb.getTotalTradeVolume()));

            holder.marketName.setText(mb.getMarket());
            holder.ScripName.setText(mb.getScrip());
            holder.buy.setText(priceFormat.format(mb.getBuy()));
            holder.buy_vol.setText(volumeFormat.format(mb.getBuyVolume()));
            holder.sell.setText(priceFormat.format(mb.getSell()));
            holder.sell_vol.setText(volumeFormat.format(mb.getSellVolume()));
            // Any minus sign in the formatted text is removed, so the price shows as a magnitude,
            // e.g. -12.50 shows as 12.50.
            holder.lastTradePrice.setText(priceFormat.format(mb.getLastTradePrice()).replace("-", ""));
            if (sb != null) {
                holder.sector.setText(sb.getSectorName());

            }

            // Throws StringIndexOutOfBoundsException if the scrip is an empty string, since
            // substring(0, 1) needs one character.
            holder.nameIcon.setText(mb.getScrip().substring(0, 1));
            // A recycled icon may still have the defaulter look; the icon had the name's colour.
            holder.nameIcon.setBackground(null);
            holder.nameIcon.setTextColor(holder.SymbolName.getTextColors());
            // Only the text before the first [ is shown, e.g. ABC Ltd [X] shows ABC Ltd, and the
            // icon becomes a red D on the defaulter drawable.
            if (mb.getScripName().contains("[")) {
                String[] str = mb.getScripName().split("\\[");
                holder.SymbolName.setText(str[0]);
                holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));

                holder.nameIcon.setText("D");
            } else {
                holder.SymbolName.setText(mb.getScripName());

            }
            // A change of exactly 0.0 takes the neutral branch. Any other value is coloured by the
            // sign of changePercent.
            if (mb.getChange() != 0.0) {

                String Percentage;
                // The sign is read from changePercent's formatted text. Whatever priceFormat prints with a
                // minus takes the red path.
                if (priceFormat.format(changePercent).contains("-")) {

                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));
                    // set1 is the data set built by updateGraph for this row, or null when none
                    // was built.
                    if (set1 != null) {
                        int color = ContextCompat.getColor(context, R.color.red);
                        set1.setColor(color);
                    }
                    // Worked case: last price 100 and change -5 give a previous price of 105 and
                    // -5 / 105 * 100 = -4.76, shown as -5 (-4.76%) in priceFormat's digits; both
                    // minus signs come from the format.
                    Percentage = priceFormat.format(mb.getChange()) + " (" + priceFormat.format(changePercent) + "%)";

                } else {

                    holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));
                    if (set1 != null) {
                        int color = ContextCompat.getColor(context, R.color.green);
                        set1.setColor(color);
                    }
                    // The plus signs are added by hand, e.g. last price 22 and change 2 give 2 /
                    // 20 * 100 = 10, shown as +2 (+10%).
                    Percentage = "+" + priceFormat.format(mb.getChange()) + " (+" + priceFormat.format(changePercent) + "%)";
                }
                holder.priceChange.setText(Percentage);


            } else {
                // No change: fixed zero text, the neutral background, and the neutral line colour
                // when a chart was built.
                holder.priceChange.setText(R.string.zero_percent);
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));
                if (set1 != null) {
                    set1.setColor(ContextCompat.getColor(context, R.color.on_no_change_color));
                }
            }
            // These tick states run after the change-sign branch, so HIGH or LOW replace its
            // background, while UNCHANGED and any other state keep it and only set white text.
            // equals is called on each status field here and below, so none of them may be null.
            if (mb.isLastTradePriceGain.equals(ChangeStatus.HIGH)) {
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_high));
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lastTradePrice.setText(priceFormat.format(mb.getLastTradePrice()).replace("-", ""));

            } else if (mb.isLastTradePriceGain.equals(ChangeStatus.LOW)) {
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_low));
                holder.lastTradePrice.setText(priceFormat.format(mb.getLastTradePrice()).replace("-", ""));
            } else if (mb.isLastTradePriceGain.equals(ChangeStatus.UNCHANGED)) {
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.lastTradePrice.setText(priceFormat.format(mb.getLastTradePrice()).replace("-", ""));
            } else {
                holder.lastTradePrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.lastTradePrice.setText(priceFormat.format(mb.getLastTradePrice()).replace("-", ""));
            }
            // HIGH and LOW both give orange text; other states leave the text colour as the view
            // already had it.
            if (mb.isChangeGain.equals(ChangeStatus.HIGH)) {
                holder.priceChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (mb.isChangeGain.equals(ChangeStatus.LOW)) {
                holder.priceChange.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (mb.isChangeGain.equals(ChangeStatus.UNCHANGED)) {
            }

            // HIGH and LOW set only the background, so the text keeps its colour; UNCHANGED and
            // any other state restore indigo text and clear the background.
            if (mb.isSellGain.equals(ChangeStatus.HIGH)) {
                holder.sell.setBackgroundResource(R.drawable.bg_high);

            } else if (mb.isSellGain.equals(ChangeStatus.LOW)) {
                holder.sell.setBackgroundResource(R.drawable.bg_low);

            } else if (mb.isSellGain.equals(ChangeStatus.UNCHANGED)) {
                holder.sell.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell.setBackgroundResource(0);
            } else {
                holder.sell.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell.setBackgroundResource(0);
            }

            // Sell volume follows the same pattern as sell, with indigo as the resting text
            // colour.
            if (mb.isSellVolumeGain.equals(ChangeStatus.HIGH)) {
                holder.sell_vol.setBackgroundResource(R.drawable.bg_high);
            } else if (mb.isSellVolumeGain.equals(ChangeStatus.LOW)) {
                holder.sell_vol.setBackgroundResource(R.drawable.bg_low);
            } else if (mb.isSellVolumeGain.equals(ChangeStatus.UNCHANGED)) {
                holder.sell_vol.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell_vol.setBackgroundResource(0);
            } else {
                holder.sell_vol.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.sell_vol.setBackgroundResource(0);
            }

            // Buy follows the same pattern, with light blue as the resting text colour.
            if (mb.isBuyGain.equals(ChangeStatus.HIGH)) {
                holder.buy.setBackgroundResource(R.drawable.bg_high);

            } else if (mb.isBuyGain.equals(ChangeStatus.LOW)) {
                holder.buy.setBackgroundResource(R.drawable.bg_low);

            } else if (mb.isBuyGain.equals(ChangeStatus.UNCHANGED)) {
                holder.buy.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy.setBackgroundResource(0);
            } else {
                holder.buy.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy.setBackgroundResource(0);
            }

            // UNCHANGED only clears the background; only the last branch also sets light blue
            // text.
            if (mb.isBuyVolumeGain.equals(ChangeStatus.HIGH)) {
                holder.buy_vol.setBackgroundResource(R.drawable.bg_high);
            } else if (mb.isBuyVolumeGain.equals(ChangeStatus.LOW)) {
                holder.buy_vol.setBackgroundResource(R.drawable.bg_low);
            } else if (mb.isBuyVolumeGain.equals(ChangeStatus.UNCHANGED)) {
                holder.buy_vol.setBackgroundResource(0);
            } else {
                holder.buy_vol.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                holder.buy_vol.setBackgroundResource(0);
            }

        } else {
            // No feed yet: the market and scrip come from the key, the name from scrip data if
            // present, and every price field gets a blank or zero look.
            String symbols = rows.get(position);

            // The limit -1 keeps empty trailing parts, so ABC: gives an empty market; a key with
            // no colon throws ArrayIndexOutOfBoundsException here.
            String MarketName = symbols.split(":", -1)[1];
            String ScripName = symbols.split(":", -1)[0];

            holder.marketName.setText(MarketName);
            holder.ScripName.setText(ScripName);


            // Set to null when there is no scrip data, which clears a sector left from an earlier
            // bind.
            holder.sector.setText(sb != null ? sb.getSectorName() : null);

            // Throws on an empty scrip part, e.g. for the key :XYZ.
            holder.nameIcon.setText(ScripName.substring(0, 1));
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
            // Same [ handling as the feed branch, applied to the scrip data's name.
            if (sb != null) {
                if (sb.getScripName().contains("[")) {
                    String[] str = sb.getScripName().split("\\[");
                    holder.SymbolName.setText(str[0]);
                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));

                    holder.nameIcon.setText("D");
                } else {
                    holder.SymbolName.setText(sb.getScripName());

                }
            }
            // The chart stays as cleared above, because updateGraph is not called in this branch.
            holder.lastTradePrice.setText(R.string.zero_amount);
            holder.priceChange.setText(R.string.zero_percent);
            holder.lastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_no_change_mw));

        }
        // The names are read from the views when the click happens, so the tap sends whatever the
        // latest bind of this holder wrote.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SymbolDetailsActivity.class);

            // The same market and scrip go both into the shared static fields of Logs and into the
            // intent extras.
            Logs.market = holder.marketName.getText().toString();
            Logs.scrip = holder.ScripName.getText().toString();
            intent.putExtra("market", holder.marketName.getText().toString());
            intent.putExtra("scrip", holder.ScripName.getText().toString());
            // NEW_TASK allows startActivity to run from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Builds line data from list into mViewHolder's chart, with x values 0 to n-1 in list order,
     * e.g. three points give x 0, 1 and 2. Only set1, the buy series, goes into the chart data. A
     * null list leaves set1 null, so the colour branches skip it.
     */
    private void updateGraph() {


        ArrayList<Entry> buyEntries = new ArrayList<>();
        ArrayList<String> times = new ArrayList<>();
        ArrayList<Entry> sellEntries = new ArrayList<>();
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {

                    // A value that is not a number throws NumberFormatException. The catch below
                    // swallows it, leaving the chart empty.
                    buyEntries.add(new Entry(i, Float.parseFloat(list.get(i).buyVal)));
                    sellEntries.add(new Entry(i, Float.parseFloat(list.get(i).sellVal)));
                    times.add(i, list.get(i).lastTradeTime);


                }
                // Turns back on parts of the chart that customiseChart turned off earlier in the
                // same bind.
                mViewHolder.symbolChart.getAxisRight().setEnabled(true);
                mViewHolder.symbolChart.getAxisLeft().setDrawGridLines(true);
                // Kept in the field so onBindViewHolder can colour it after this method returns.
                set1 = new LineDataSet(buyEntries, "Price");
                LineDataSet set2 = new LineDataSet(sellEntries, "Price");

                set2.setDrawCircles(false);
                set1.setDrawValues(false);
                LineData data1 = new LineData(set1);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mViewHolder.symbolChart.setData(data1);
                // Each fill formatter makes the fill reach down to the left axis minimum.
                set2.setFillFormatter((iLineDataSet, iLineDataProvider) -> mViewHolder.symbolChart.getAxisLeft().getAxisMinimum());
                set1.setFillFormatter((iLineDataSet, iLineDataProvider) -> mViewHolder.symbolChart.getAxisLeft().getAxisMinimum());
                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                set2.setLineWidth(1f);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
            }
        } catch (Exception e) {

            // Any exception in the block ends here, not only a parse failure; set1 stays null when
            // the loop threw.
            Utilities.handleException(e);
        }


    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Draws a fixed sample series into the given holder through setData.
     */
    private void drawLineChart(ViewHolder mViewHolder) {
        setData(mViewHolder, 10, 3);
    }

    /**
     * Puts nine fixed points with x 1 to 9 into the chart. If the chart already has data, its
     * first set is refilled in place; otherwise a new filled set using drawablePositive is made
     * and set as the chart data. Either way set1 ends up as that set.
     */
    private void setData(ViewHolder holder, int count, float range) {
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

        if (holder.symbolChart.getData() != null &&
                holder.symbolChart.getData().getDataSetCount() > 0) {
            // The cast requires the chart's first set to be a LineDataSet.
            set1 = (LineDataSet) holder.symbolChart.getData().getDataSetByIndex(0);

            set1.setValues(values);

            // The set, the chart data and the chart are each told of the change, so min and max
            // are recomputed before the next draw.
            set1.notifyDataSetChanged();
            holder.symbolChart.getData().notifyDataChanged();
            holder.symbolChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);

            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setColor(ContextCompat.getColor(context, R.color.gray_light));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawFilled(true);
            set1.setFillDrawable(drawablePositive);
            set1.setFormLineWidth(1f);
            set1.setFormSize(12f);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);

            // fill drawable only supported on api level 18 and above
            if (Utils.getSDKInt() < 18) {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            holder.symbolChart.setData(data);
        }
    }

    /**
     * Makes the chart a bare sparkline with no description, legend, axes, labels, grid, touch,
     * drag or zoom, and an empty no-data text so a cleared chart shows nothing. It runs on every
     * bind because holders are reused.
     */
    private void customiseChart(ViewHolder holder) {
        holder.symbolChart.getDescription().setEnabled(false);
        holder.symbolChart.setDrawGridBackground(false);
        holder.symbolChart.setDragEnabled(false);
        Legend l = holder.symbolChart.getLegend();
        l.setEnabled(false);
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

        holder.symbolChart.getAxisRight().setAxisLineColor(0);
        holder.symbolChart.setMaxHighlightDistance(150);
        holder.symbolChart.setTouchEnabled(false);

        holder.symbolChart.setPinchZoom(false);
        holder.symbolChart.setNoDataText("");
        holder.symbolChart.setAnimationCacheEnabled(false);
        holder.symbolChart.invalidate();
    }

    /**
     * Holds the card's views, looked up once from the shariah_watch_listitem layout so binding
     * needs no further lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AutoResizeTextView ScripName;
        public TextView SymbolName = null;
        public CardView cardView;
        public TextView lastTradePrice;
        public TextView marketName;
        public TextView nameIcon;
        public ImageButton imageButton;
        private AutoResizeTextView priceChange;
        public TextView buy;
        public TextView sell_vol;
        public TextView sell;
        public TextView buy_vol;
        public LineChart symbolChart;
        public Context context;
        public ArrayList<Entry> values;
        public String Scrip;
        public String market;
        TextView volume;
        private TextView sector;
        public LineData data;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.ScripName = itemView.findViewById(R.id.ShariahScrip);
            this.SymbolName = itemView.findViewById(R.id.ShariahScripName);
            this.marketName = itemView.findViewById(R.id.ShariahMarketTxt);
            this.nameIcon = itemView.findViewById(R.id.shariahNameIcon);
            this.lastTradePrice = itemView.findViewById(R.id.ShariahLastTradePrice);
            this.priceChange = itemView.findViewById(R.id.ShariahScripPriceChange);
            this.cardView = itemView.findViewById(R.id.crdlayout);
            this.sector = itemView.findViewById(R.id.ShariahScripSector);
            this.symbolChart = itemView.findViewById(R.id.ShariahChart);
            this.buy = itemView.findViewById(R.id.txt_buy);
            this.buy_vol = itemView.findViewById(R.id.txt_buy_vol);
            this.sell = itemView.findViewById(R.id.txt_sell);
            this.sell_vol = itemView.findViewById(R.id.txt_sell_volume);
            this.volume = itemView.findViewById(R.id.volume_txt);

        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Re-binds every row from the current keys and shared maps without changing the keys; the call
     * is synchronized on the adapter.
     */
    public synchronized void refill(ArrayList<String> rows_) {
        notifyDataSetChanged();
        println("Shariah Watch");

    }

    /**
     * Replaces the keys: the old rows are reported removed, then each index from 0 to size-1 as
     * inserted.
     */
    public void setListData(ArrayList<String> newRows) {
        // The size is taken before clear so the removal covers every old row, e.g. 3 old and 2 new
        // rows give a removal of positions 0 to 2, then inserts at 0 and 1.
        int oldSize = rows.size();
        rows.clear();
        rows.addAll(newRows);
        try {
            notifyItemRangeRemoved(0, oldSize);
            for (int i = 0; i < rows.size(); i++) {
                notifyItemInserted(i);
            }
        } catch (Exception e) {
            // Notify failures go to the shared handler instead of propagating to the caller.
            Utilities.handleException(e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
