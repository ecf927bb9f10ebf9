/*
 * Binds a list of "scrip:market" key strings to cards that show a symbol's name, market, sector,
 * last price, change, volume and a small line chart. For each row, onBindViewHolder looks the key
 * up in the static maps held by Logs: marketFeedBeanMap and allScripBean by the full key, and
 * graphMap by the scrip part alone. It then calls updateGraph, which reads the fields list and
 * mViewHolder that the bind has just set, so those must be assigned before the call. The set1 it
 * builds is recoloured by the rest of the bind. Tapping a card copies its scrip and market into
 * Logs and opens SymbolDetailsActivity, while setListData and refill drive rebinding.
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
import androidx.cardview.widget.CardView;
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
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw ArrayList creation and the raw strings list in updateGraph need these suppressions.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class VolumeLeadersAdapter extends RecyclerView.Adapter<VolumeLeadersAdapter.ViewHolder> {

    // Used for resource lookups and to start activities, so it must stay valid for as long as the
    // adapter lives.
    public Context context;
    // Chart points for the row being bound, overwritten on every bind and read by updateGraph
    // during that same bind.
    List<ListGraphBeans> list;
    // Buy series of the current bind. It is null when no graph data exists or parsing failed, and
    // the colour steps check for that.
    LineDataSet set1;
    // Holder of the current bind. updateGraph and its fill formatter reach the chart through this
    // field instead of taking a parameter.
    VolumeLeadersAdapter.ViewHolder mViewHolder;
    MarketFeedBean marketFeedBean;
    // Row keys of the form "scrip:market", and the only source of the item count.
    private ArrayList<String> rows = new ArrayList();

    // Rows start empty, so nothing shows until setListData fills them.
    public VolumeLeadersAdapter(Context context) {
        this.context = context;
    }

    // Keeps the caller's list object itself, so the clear and addAll in setListData also change
    // the caller's list.
    public VolumeLeadersAdapter(Context context, ArrayList<String> rows) {
        List<ListGraphBeans> list = new ArrayList();
        this.context = context;
        this.rows = rows;
    }

    // Returns the resource id at index 2 of the graphaxis styleable as resolved from the graphaxis
    // style, with the value of Color.BLACK as the fallback.
    private int fetchIndexColor() {
        TypedArray type = context.obtainStyledAttributes(R.style.graphaxis, R.styleable.graphaxis);
        int indexColor = type.getResourceId(2, Color.BLACK);
        type.recycle();
        return indexColor;
    }

    @Override
    public VolumeLeadersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.most_active_stocks_listitem, parent, false);
        return new VolumeLeadersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VolumeLeadersAdapter.ViewHolder holder, final int position) {
        mViewHolder = holder;
        marketFeedBean = Logs.marketFeedBeanMap.get(rows.get(position));
        // For key "ABC:XYZ", graph data is read with "ABC" while the feed and scrip maps use the
        // whole key.
        String[] keyValue = rows.get(position).split(":");
        list = Logs.graphMap.get(keyValue[0]);

        ScripBean scripBean = Logs.allScripBean.get(rows.get(position));
        // Holders are recycled, so the chart is reset and cleared before new data, and set1 is
        // nulled so a previous row's series is never recoloured here.
        customiseChart(holder);
        holder.symbolChart.clear();
        set1 = null;
        // The context given to the constructor must be an Activity, because this cast runs outside
        // the try block.
        final Activity activity = (Activity) context;
        TypedArray br = context.obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        int positivebg = br.getResourceId(1, Color.BLACK);
        int negativebg = br.getResourceId(0, Color.BLACK);
        br.recycle();
        try {
            if (marketFeedBean != null) {
                // Runs before the change branches so that set1, if built, can take the red, green
                // or neutral colour below.
                updateGraph();
                // Percentage against the previous price, which is last minus change. With last 110
                // and change 10, the result is 10 / 100 * 100 = 10. If change equals last, the
                // double division gives infinity or NaN and throws nothing.
                double changePercent = marketFeedBean.getChange() / (marketFeedBean.getLastTradePrice() - marketFeedBean.getChange()) * 100;
                holder.moverScripName.setText((marketFeedBean.getScrip()));
                holder.moverMarket.setText((marketFeedBean.getMarket()));

                if (scripBean != null) {
                    try {
                        holder.sector.setText(scripBean.getSectorName());
                    } catch (Exception w) {
                        Utilities.handleException(w);
                    }
                }
                // The first letter of the scrip becomes the icon text. An empty scrip throws here,
                // and the outer catch leaves the rest of the card unbound.
                holder.nameIcon.setText(marketFeedBean.getScrip().substring(0, 1));
                // A name containing "[" is shown only up to the first bracket, so "Name [X]"
                // displays "Name ". Its icon is switched to a red "D" on the defaulter background.
                if (marketFeedBean.getScripName().contains("[")) {
                    final String symbol = marketFeedBean.getScripName();
                    String strs[] = symbol.split("\\[");
                    String displaySymbol;
                    displaySymbol = strs[0];
                    holder.moverSymbolName.setText(displaySymbol);
                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.nameIcon.setText("D");
                } else {
                    holder.moverSymbolName.setText((marketFeedBean.getScripName()));
                    holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                    holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                }
                // Any minus sign is removed so the price always reads as an absolute value.
                holder.moverLastTradePrice.setText(Logs.priceFormat.format(marketFeedBean.getLastTradePrice()).replace("-", ""));
                holder.volume.setText(Logs.volumeFormat.format(marketFeedBean.getTotalTradeVolume()));
                // Exact comparison, so only a change of exactly zero takes the neutral text and
                // colour.
                if (marketFeedBean.getChange() != 0.0) {
                    // Direction is judged from the formatted percent text containing "-", not from
                    // the numeric sign.
                    if (Logs.priceFormat.format(changePercent).contains("-")) {

                        holder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));
                        try {

                            int color = ContextCompat.getColor(context, R.color.red);
                            if (set1 != null) {
                                set1.setColor(color);
                            }
                        } catch (Exception w) {
                            Utilities.handleException(w);
                        }

                        holder.moverchange.setText((Logs.priceFormat.format(marketFeedBean.getChange()) + " (" + Logs.priceFormat.format(changePercent)) + "%)");
                    } else {

                        holder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));
                        try {

                            int color = ContextCompat.getColor(context, R.color.green);
                            if (set1 != null) {
                                set1.setColor(color);
                            }
                        } catch (Exception w) {
                            Utilities.handleException(w);
                        }
                        // The plus signs are added by hand because this branch only runs when the
                        // formatted percent carries no "-".
                        holder.moverchange.setText(("+" + Logs.priceFormat.format(marketFeedBean.getChange()) + " (+" + Logs.priceFormat.format(changePercent)) + "%)");

                    }
                } else {
                    // set1 can be null here, for example when graph data is missing, so its colour
                    // is set only when it exists.
                    holder.moverchange.setText("(0.00%)");
                    if (set1 != null) {
                        set1.setColor(ContextCompat.getColor(context, R.color.no_change_color_new));
                    }
                }
            } else {
                // Without a live feed, scrip and market come from the key itself. The split limit
                // -1 keeps a trailing empty market, so "ABC:" gives "". A key without ":" throws
                // on index 1 and is caught below.
                final String symbol = rows.get(position);
                holder.moverScripName.setText((symbol.split("\\:", -1)[0]));
                holder.moverMarket.setText((symbol.split("\\:", -1)[1]));
                if (scripBean != null) {
                    if (scripBean.getScripName().contains("[")) {
                        final String scripName = scripBean.getScripName();
                        String strs[] = scripName.split("\\[");
                        String displaySymbol;
                        displaySymbol = strs[0];
                        holder.moverSymbolName.setText(displaySymbol);
                        holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                        holder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                        holder.nameIcon.setText("D");
                    } else {
                        holder.moverSymbolName.setText((scripBean.getScripName()));
                        holder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                        holder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
                    }
                }
                // Placeholder price and change for rows that have no feed.
                holder.moverLastTradePrice.setText("0.00");
                holder.moverchange.setText("0.00 (0.00%)");
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }

        // Scrip and market are read from the holder's text at click time, so the click follows
        // whatever row the holder shows then. They are also stored in Logs before the activity
        // starts.
        holder.itemView.setOnClickListener((View v) -> {
            Intent symbolDetailsIntent = new Intent(context.getApplicationContext(), SymbolDetailsActivity.class);
            Logs.scrip = holder.moverScripName.getText().toString();
            Logs.market = holder.moverMarket.getText().toString();
            symbolDetailsIntent.putExtra("scrip", holder.moverScripName.getText().toString());
            symbolDetailsIntent.putExtra("market", holder.moverMarket.getText().toString());
            context.startActivity(symbolDetailsIntent);
        });


    }

    // Builds buy and sell point lists indexed from 0. Only set1 is placed in the chart's LineData,
    // so one line is drawn.
    private void updateGraph() {
        ArrayList<Entry> yval1 = new ArrayList<Entry>();
        ArrayList strings = new ArrayList();
        ArrayList<Entry> sellValues = new ArrayList<Entry>();
        try {

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // A value that fails to parse throws, so the whole graph for this row is
                    // skipped and set1 stays null. X is the sample index, not the trade time.
                    yval1.add(new Entry(i, Float.parseFloat(list.get(i).buyVal)));
                    sellValues.add(new Entry(i, Float.parseFloat(list.get(i).sellVal)));
                    strings.add(i, list.get(i).lastTradeTime);
                }

                // Re-enables the right axis that customiseChart disabled, but only when graph data
                // exists.
                mViewHolder.symbolChart.getAxisRight().setEnabled(true);
                mViewHolder.symbolChart.getAxisLeft().setDrawGridLines(true);

                set1 = new LineDataSet(yval1, "Price");
                LineDataSet sellSet = new LineDataSet(sellValues, "Price");
                sellSet.setDrawCircles(false);
                set1.setDrawValues(false);
                LineData data = new LineData(set1);
                // Cubic Bezier mode draws smoothed curves between samples instead of straight
                // segments.
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                sellSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                mViewHolder.symbolChart.setData(data);

                sellSet.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        // Any fill is drawn down to the current minimum of the left axis rather
                        // than to zero.
                        return mViewHolder.symbolChart.getAxisLeft().getAxisMinimum();
                    }
                });
                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                sellSet.setLineWidth(1f);
                set1.setDrawValues(false);
                sellSet.setDrawValues(false);

            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    // Returns the resource id at index 0 of the watchlistnameIcon styleable from the nameIcon
    // style, which the binds pass to ContextCompat.getColor.
    private int fetchPrimaryColor() {
        TypedArray type = context.obtainStyledAttributes(R.style.nameIcon, R.styleable.watchlistnameIcon);
        int indexColor = type.getResourceId(0, Color.BLACK);
        type.recycle();
        return indexColor;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    // Requests a rebind for positions 0 to str.size() - 1 with rows as the payload, without
    // replacing rows. onBindViewHolder has no payload overload, so each requested row gets a full
    // bind.
    public synchronized void refill(ArrayList<String> str) {
        try {

            for (int i = 0; i < str.size(); i++) {
                notifyItemChanged(i, rows);
            }

        }catch (Exception e) {
            Utilities.handleException(e);
        }
    }
    public void setListData(ArrayList<String> rows1) {
        // An empty group splits to a single empty key, which is no row.
        rows.clear();
        rows.addAll(rows1);
        // List.remove(Object) drops only the first empty string.
        rows.remove("");
        // Rebinds every visible row, since positions may have shifted.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Adds nothing to the default. Stable ids are not enabled, so items have no stable id.
        return super.getItemId(position);
    }


    // Reduces the chart to a bare sparkline with no description, legend, grid, axes or labels and
    // no touch handling. The empty no-data text leaves rows without data blank.
    private void customiseChart(VolumeLeadersAdapter.ViewHolder holder) {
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
        holder.symbolChart.getAxisRight().setAxisLineColor(0x00000000);

        // Sets a highlight distance of 150, although highlighting cannot happen once touch is
        // disabled below.
        holder.symbolChart.setMaxHighlightDistance(300f / 2);
        holder.symbolChart.setTouchEnabled(false);
        holder.symbolChart.setPinchZoom(false);

        holder.symbolChart.setAnimationCacheEnabled(false);
        holder.symbolChart.setNoDataText("");
        holder.symbolChart.invalidate();
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get view types of their own, and every other position gets -1.
        // onCreateViewHolder ignores the type, so all rows share one layout, but the holders for
        // positions 0 and 1 are pooled apart from the rest.
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        //default to have -1
        return -1;
    }


    // Looks each child view up once per inflated row and caches it for later binds.
    public static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView moverSymbolName;
        AutoResizeTextView moverScripName;
        TextView moverLastTradePrice;
        AutoResizeTextView moverchange;
        TextView moverMarket;
        TextView sector;
        TextView nameIcon;
        CardView cardView;
        LineChart symbolChart;
        TextView volume;


        public ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            moverSymbolName = itemView.findViewById(R.id.moversymbolName);
            moverScripName = itemView.findViewById(R.id.moversmainSymbolName);
            moverLastTradePrice = itemView.findViewById(R.id.moverslastTradePrice);
            moverchange = itemView.findViewById(R.id.moversindexChange);
            moverMarket = itemView.findViewById(R.id.moverssymbolMarket);
            sector = itemView.findViewById(R.id.movertextSector);
            nameIcon = itemView.findViewById(R.id.moverNameicon);
            symbolChart = itemView.findViewById(R.id.moversgraph);
            cardView = itemView.findViewById(R.id.parentLayout);
            volume = itemView.findViewById(R.id.volume_txt);

        }


    }

}
