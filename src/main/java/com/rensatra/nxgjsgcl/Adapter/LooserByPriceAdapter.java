/*
 * Binds a RecyclerView list of market symbols to a row layout that shows the symbol, its price,
 * its change and a small line chart. Each row is a "scrip:market" key. onBindViewHolder looks the
 * key up in the static maps on Logs to get the live feed, the symbol details and the chart points.
 * The fields mViewHolder, list and set1 carry state for one bind. The bind must set mViewHolder
 * and list before updateGraph runs, and can colour set1 only after updateGraph has built it.
 * Tapping a row stores the symbol and market on Logs and opens SymbolDetailsActivity.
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

public class LooserByPriceAdapter extends RecyclerView.Adapter<LooserByPriceAdapter.ViewHolder> {

    /**
     * Must be an Activity, because onBindViewHolder casts it to one to read styled attributes; it
     * is also used to start the details screen.
     */
    public Context context;
    /**
     * Row keys in display order; each key is also the lookup key for Logs.allScripBean and
     * Logs.marketFeedBeanMap.
     */
    private final ArrayList<String> rows = new ArrayList<>();
    /**
     * Holder of the row currently being bound; updateGraph draws into this holder's chart.
     */
    ViewHolder mViewHolder;
    List<ListGraphBeans> list;
    /**
     * Buy-side dataset built by updateGraph and recoloured by the bind; it is null when the row
     * has no chart points.
     */
    LineDataSet set1;

    public LooserByPriceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns a colour resource id read from index 0 of the styled attributes; callers pass it to
     * ContextCompat.getColor.
     */
    private int fetchPrimaryColor() {
        TypedArray a = context.obtainStyledAttributes(R.style.nameIcon, R.styleable.watchlistnameIcon);
        int color = a.getResourceId(0, Color.BLACK);
        a.recycle();

        return color;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewTye) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.looser_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder mViewHolder, int position) {
        this.mViewHolder = mViewHolder;

        final TypedArray styledAttributes = ((Activity) context).obtainStyledAttributes(R.style.graph_bgs, R.styleable.MyStyle);
        final int positiveGraphBg = styledAttributes.getResourceId(1, Color.BLACK);
        final int negativeGraphBg = styledAttributes.getResourceId(0, Color.BLACK);
        styledAttributes.recycle();

        // The feed and details maps are keyed by the whole key, but the chart map is keyed only by
        // the part before the first ':'.
        ScripBean scripBean = Logs.allScripBean.get(rows.get(position));
        MarketFeedBean data = Logs.marketFeedBeanMap.get(rows.get(position));
        String[] split = rows.get(position).split(":");
        list = Logs.graphMap.get(split[0]);

        // Builds set1 from list, so it has to come before the colour branches below that recolour
        // set1.
        updateGraph();
        customiseChart(mViewHolder);

        mViewHolder.sector.setText("");
        if (data != null) {
            Double ChangePrice;
            // The previous close is taken as last price minus change. For example, a last price of
            // 95 with a change of -5 gives -5 / 100 * 100 = -5 percent. A zero change skips the
            // division and shows 0.
            if (data.getChange() != 0){
                ChangePrice = ((data.getChange() / (data.getLastTradePrice() -
                        data.getChange())) * 100);
            }else {
                ChangePrice = (0.00);
            }
            mViewHolder.moverScripName.setText(data.getScrip());
            mViewHolder.volume.setText(Logs.volumeFormat.format(data.getTotalTradeVolume()));
            mViewHolder.moverMarket.setText(data.getMarket());
            if(scripBean!= null){
                try {
                    mViewHolder.sector.setText(scripBean.getSectorName());
                }catch (Exception e){
                    Utilities.handleException(e);
                }
            }
            // The icon shows the first letter of the scrip; the defaulter branch below can replace
            // it with "D".
            mViewHolder.nameIcon.setText(data.getScrip().substring(0, 1));
            // A name that contains '[' marks a defaulter: only the text before '[' is shown, and
            // the icon becomes a red "D".
            if (data.getScripName().contains("[")) {
                String[] scripSplit = data.getScripName().split("\\[");
                mViewHolder.moverSymbolName.setText(scripSplit[0]);
                mViewHolder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.defaulter_selected));
                mViewHolder.nameIcon.setTextColor(ContextCompat.getColor(context, R.color.red));
                mViewHolder.nameIcon.setText("D");
            } else {
                mViewHolder.moverSymbolName.setText(data.getScripName());
                mViewHolder.nameIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.selected));
                mViewHolder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));
            }


            // Any minus sign is stripped, so the price always shows without a sign.
            mViewHolder.moverLastTradePrice.setText(Logs.priceFormat.format(data.getLastTradePrice()).replace("-", ""));
            String indexChange;
            if (data.getChange() != 0) {
                // The sign is taken from the formatted percent string. A negative change gets a
                // red cell and a red chart line; otherwise a "+" is added to both numbers and
                // green is used.
                if (Logs.priceFormat.format(ChangePrice).contains("-")) {
                    indexChange = Logs.priceFormat.format(data.getChange()) + " (" + Logs.priceFormat.format(ChangePrice) + "%)";
                    mViewHolder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_negativecell));
                    int color = ContextCompat.getColor(context, R.color.red);
                    if(set1 != null){
                    set1.setColor(color);
                    }
                } else {
                    indexChange = "+" + Logs.priceFormat.format(data.getChange()) + " (+" + Logs.priceFormat.format(ChangePrice) + "%)";
                    mViewHolder.moverLastTradePrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_positivecell));
                    int color = ContextCompat.getColor(context, R.color.green);
                    if(set1!= null){
                    set1.setColor(color);
                    }
                }
                mViewHolder.moverchange.setText(indexChange);
            } else {
                // With a zero change only the bracketed percent is shown, with no change value in
                // front of it.
                mViewHolder.moverchange.setText("(" + "0.00" + "%)");
                if(set1!= null){
                set1.setColor(ContextCompat.getColor(context, R.color.on_no_change_color));
                }
            }
        } else {
            // With no feed entry the row falls back to the key itself. The key must contain ':',
            // because index 1 of the split is read as the market.
            if(set1 != null) {
                set1.setColor(ContextCompat.getColor(context, R.color.on_no_change_color));
            }
            String rowKey = rows.get(position);
            mViewHolder.moverScripName.setText(rowKey.split("\\:", -1)[0]);
            mViewHolder.moverMarket.setText(rowKey.split("\\:", -1)[1]);
            mViewHolder.volume.setText("");
            // Math.min lets an empty scrip part give an empty icon instead of throwing.
            mViewHolder.nameIcon.setText(split[0].substring(0, Math.min(1, split[0].length())));

            if(scripBean != null){
                if(scripBean.getScripName().contains("[")){

                    String[] split1 = scripBean.getScripName().split("\\[");
                    mViewHolder.moverSymbolName.setText(split1[0]);
                    mViewHolder.nameIcon.setBackground(ContextCompat.getDrawable(context,R.drawable.defaulter_selected));
                    mViewHolder.nameIcon.setTextColor(ContextCompat.getColor(context,R.color.red));
                    mViewHolder.nameIcon.setText("D");
                } else{
                    mViewHolder.moverSymbolName.setText(scripBean.getScripName());
                    mViewHolder.nameIcon.setBackground(ContextCompat.getDrawable(context,R.drawable.selected));
                    mViewHolder.nameIcon.setTextColor(ContextCompat.getColor(context, fetchPrimaryColor()));

                }
            }

            // Price and change are shown as zeros until a feed entry exists for this key.
            mViewHolder.moverLastTradePrice.setText("0.00");
            mViewHolder.moverchange.setText("0.00" + " (" + "0.00" + "%" + ")");
        }
        // The listener reads the views' text when tapped, not the values from bind time. It writes
        // the scrip and market to the static Logs fields and also passes them as extras.
        mViewHolder.itemView.setOnClickListener(v -> {
            Intent detailsPage;
            detailsPage = new Intent(context.getApplicationContext(), SymbolDetailsActivity.class);
            Logs.scrip = mViewHolder.moverScripName.getText().toString();
            Logs.market = mViewHolder.moverMarket.getText().toString();
            detailsPage.putExtra("scrip", mViewHolder.moverScripName.getText().toString());
            detailsPage.putExtra("market", mViewHolder.moverMarket.getText().toString());
            context.startActivity(detailsPage);
        });
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }


    /**
     * Builds one chart entry per point, with the point index as x. buyVal feeds set1 and sellVal
     * feeds set2. Only set1 is put into the chart's LineData. A null list clears the chart. A
     * value that fails to parse is passed to Utilities.handleException.
     */
    private void updateGraph() {
        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> yVal1 = new ArrayList<>();
        // Resetting set1 keeps a row with no points from recolouring the dataset left over from
        // the previously bound row.
        set1 = null;

        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    yValues.add(new Entry(i, Float.parseFloat(list.get(i).buyVal)));
                    yVal1.add(new Entry(i, Float.parseFloat(list.get(i).sellVal)));
                    xValues.add(i, list.get(i).lastTradeTime);
                }
                mViewHolder.looserListChart.getAxisRight().setEnabled(true);
                mViewHolder.looserListChart.getAxisLeft().setDrawGridLines(true);

                // create a dataset and give it a type
                set1 = new LineDataSet(yValues, "Price");
                LineDataSet set2 = new LineDataSet(yVal1, "Price");

                set2.setDrawCircles(false);
                set1.setDrawValues(false);

                // create a data object with the data sets
                LineData data = new LineData(set1);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);


                mViewHolder.looserListChart.setData(data);

                // Filling down to the left axis minimum makes any fill area reach the bottom of
                // the chart, not zero.
                set2.setFillFormatter((dataSet, dataProvider) -> mViewHolder.looserListChart.getAxisLeft().getAxisMinimum());
                set1.setFillFormatter((dataSet, dataProvider) -> mViewHolder.looserListChart.getAxisLeft().getAxisMinimum());

                set1.setDrawCircles(false);
                set1.setLineWidth(1f);
                set2.setLineWidth(1f);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
            } else {
                mViewHolder.looserListChart.clear();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Turns the chart into a static sparkline with no axes, labels, legend, grid or touch. It runs
     * after updateGraph, and the invalidate at its end redraws the chart with the new data.
     */
    private void customiseChart(ViewHolder holder) {
        holder.looserListChart.getDescription().setEnabled(false);
        holder.looserListChart.setDrawGridBackground(false);
        holder.looserListChart.setDragEnabled(false);
        holder.looserListChart.getLegend().setEnabled(false);
        holder.looserListChart.setScaleEnabled(false);
        holder.looserListChart.setScaleYEnabled(false);
        holder.looserListChart.setScaleXEnabled(false);

        holder.looserListChart.setDrawGridBackground(false);
        holder.looserListChart.getXAxis().setEnabled(false);
        holder.looserListChart.getXAxis().setDrawGridLines(false);
        holder.looserListChart.getXAxis().setDrawAxisLine(false);


        holder.looserListChart.getAxisLeft().setDrawGridLines(false);
        holder.looserListChart.getAxisRight().setDrawGridLines(false);
        holder.looserListChart.getAxisRight().setDrawZeroLine(false);
        holder.looserListChart.getAxisLeft().setDrawZeroLine(false);
        holder.looserListChart.getAxisRight().setDrawLabels(false);
        holder.looserListChart.getAxisLeft().setDrawLabels(false);

        holder.looserListChart.getAxisLeft().setEnabled(false);
        holder.looserListChart.getAxisRight().setEnabled(false);
        holder.looserListChart.getAxisRight().setZeroLineColor(Color.BLACK);

        holder.looserListChart.getAxisRight().setAxisLineColor(Color.BLACK);


        holder.looserListChart.setMaxHighlightDistance(150f);
        holder.looserListChart.setTouchEnabled(false);
        holder.looserListChart.setPinchZoom(false);
        holder.looserListChart.setAnimationCacheEnabled(false);
        // An empty no-data text leaves rows without chart points blank instead of showing a
        // message.
        holder.looserListChart.setNoDataText("");

        holder.looserListChart.invalidate();
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView moverSymbolName, sector, moverLastTradePrice, moverMarket, nameIcon, volume;
        AutoResizeTextView moverScripName, moverchange;
        LineChart looserListChart;

        public ViewHolder(View itemView) {
            super(itemView);
            moverSymbolName = itemView.findViewById(R.id.loserymbolName);
            moverScripName = itemView.findViewById(R.id.losermainSymbolName);
            moverLastTradePrice = itemView.findViewById(R.id.loserlastTradePrice);
            moverchange = itemView.findViewById(R.id.loserindexChange);
            moverMarket = itemView.findViewById(R.id.losersymbolMarket);
            sector = itemView.findViewById(R.id.loosertextSector);
            nameIcon = itemView.findViewById(R.id.LooserNameicon);
            looserListChart = itemView.findViewById(R.id.looserGraphs);
            volume = itemView.findViewById(R.id.volume_txt);
        }
    }

    /**
     * Re-binds positions 0 up to portfolios.size() - 1 and passes rows as the payload. The count
     * comes from the argument, not from rows. Only the two-argument onBindViewHolder is overridden
     * here, so each notified row is fully rebound.
     */
    public synchronized void refill(ArrayList<String> portfolios) {
        try {
            for (int i = 0; i < portfolios.size(); i++) {
                notifyItemChanged(i, rows);
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    public void setListData(ArrayList<String> data) {
        // An empty group splits to a single empty key, which is no row.
        rows.clear();
        rows.addAll(data);
        // remove("") deletes only the first empty string in the list.
        rows.remove("");
        notifyDataSetChanged();
    }

    /**
     * Positions 0 and 1 get types 0 and 1, and every other position gets -1. onCreateViewHolder
     * ignores the type, so all rows inflate the same layout.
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
