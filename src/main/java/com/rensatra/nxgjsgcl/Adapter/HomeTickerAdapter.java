/*
 * Binds a RecyclerView of index ticker rows from a map of IndicesBean, showing each index's name,
 * value and change with a signed percentage, coloured red, green or neutral. Row positions come
 * from keys, a copy of the map's key set that getItemCount re-copies whenever the map size differs
 * from it. Each bind also stores the row's graph values from Logs.tickerIndicesBeanMap in
 * indicesGraphBeans and the holder in mViewHolder, which is the state updateGraph reads when
 * drawing into that holder's chart. Tapping any row opens IndicesActivity.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.Beans.TickerBean;
import com.rensatra.nxgjsgcl.Indices.IndicesActivity;
import com.rensatra.nxgjsgcl.R;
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
import java.util.Map;

public class HomeTickerAdapter extends RecyclerView.Adapter<HomeTickerAdapter.ViewHolder> {

    ArrayList<TickerBean> list;
    private List<String> keys = new ArrayList<>();
    /**
     * Graph values of the most recently bound row that had a bean. A bind whose bean is null
     * leaves the previous row's list in place, and updateGraph reads whatever is here.
     */
    private List<Double> indicesGraphBeans = new ArrayList<>();
    private LineData data;
    /**
     * Static, so a single data set reference is shared by every instance of this adapter, and each
     * updateGraph call overwrites it.
     */
    public static LineDataSet set1;
    ViewHolder mViewHolder;

    /**
     * These field initialisers run at construction and read Logs.globalContext, so it must be set
     * before any instance is created.
     */
    Drawable drawablePositive = ContextCompat.getDrawable(Logs.globalContext, R.drawable.graph_green_bg);
    Drawable drawable_negative = ContextCompat.getDrawable(Logs.globalContext,R.drawable.graph_bg);
    private Context context;

    ArrayList<IndicesBean> arrList;

    /**
     * Source map for rows; it stays null with the list constructor, and getItemCount then reports
     * zero rows.
     */
    private Map<String, IndicesBean> indexList;


    /**
     * Stores the list in arrList but leaves indexList null, so an adapter built this way shows no
     * rows.
     */
    public HomeTickerAdapter(Context context, ArrayList<IndicesBean> arrList) {
        this.context = context;
        this.arrList = arrList;

    }

    /**
     * Positions map to keys in the map's iteration order, copied here and again by getItemCount
     * whenever the map size changes.
     */
    public HomeTickerAdapter(Context context,Map<String,IndicesBean> indexList){

        this.indexList = indexList;
        this.context = context;

        for (String string : indexList.keySet()) {
            keys.add(string);
        }

    }

    @Override
    public HomeTickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tickerlayout, parent, false);
        // updateGraph draws into mViewHolder, which onBindViewHolder sets to the most recently
        // bound holder.
        mViewHolder = new HomeTickerAdapter.ViewHolder(view);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull HomeTickerAdapter.ViewHolder holder, int position) {
        try {

            // Recorded so that a later updateGraph draws into this holder's chart.
            mViewHolder = holder;
            Double change = null;
            String data;

            // keys is re-copied by getItemCount only when the map size changes. If one key is
            // replaced by another and the count stays the same, the lookup here returns null and
            // the row shows placeholders.
            IndicesBean indicesBean = indexList.get(keys.get(position));
            if(indicesBean != null) {
                // Percentage change relative to the index value
                change = Double.parseDouble(String.valueOf(indicesBean.getIndexChange())) / Double.parseDouble(indicesBean.getIndex().replace(",", "")) * 100;
                String indexName = indicesBean.getIndexName();
                // May be null when no graph data is stored under this index name; updateGraph then
                // fails on size and logs the exception.
                indicesGraphBeans = Logs.tickerIndicesBeanMap.get(indexName);
            }



            if(indicesBean != null) {
                holder.index.setText(indicesBean.getIndexName());
                holder.indexValue.setText(indicesBean.getIndex());

                // The sign is judged from the change's string form, so any change whose text
                // contains "-" is shown red with its own minus, and the other branches only need
                // to separate zero from positive.
                if (String.valueOf(indicesBean.getIndexChange()).contains("-")) {
                    holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.red));
                    data = (indicesBean.getIndexChange()) + " (" + Logs.priceFormat.format(change) + "%)";

                } else {
                    // Shows no sign and uses the neutral colour when the change value is zero and the
                    // formatted percentage contains "0.00".
                    if (Double.parseDouble(String.valueOf(indicesBean.getIndexChange())) == 0 && (Logs.priceFormat.format(change)).contains("0.00")) {
                        data = (indicesBean.getIndexChange()) + " (" + Logs.priceFormat.format(change) + "%)";
                        holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
                    } else {
                        holder.indexChange.setTextColor(ContextCompat.getColor(context, R.color.green));
                        // For a non-zero positive change, "+" is prepended to both the raw change
                        // and the formatted percentage, so a change of 12.5 reads "+12.5 (+"
                        // followed by the formatted percent and "%)".
                        data = "+" + (indicesBean.getIndexChange()) + " (" + "+" + Logs.priceFormat.format(change) + "%)";
                    }

                }
                holder.indexChange.setText(data);
            }else{
                // No bean for this key: the texts are reset so a recycled holder does not keep
                // another index's name and values.
                holder.index.setText("");
                holder.indexValue.setText(R.string.zero_amount);
                holder.indexChange.setText(R.string.zero_percent);

            }
            // Every row opens the same IndicesActivity screen with no extras, whichever index was
            // tapped.
            holder.itemView.setOnClickListener(view -> {
                Intent ticker = new Intent(context, IndicesActivity.class);
                context.startActivity(ticker);
            });

        } catch (Exception e) {
            // A failed bind shows the placeholder row instead of partial or recycled text.
            holder.index.setText("");
            holder.indexValue.setText(R.string.zero_amount);
            holder.indexChange.setText(R.string.zero_percent);
            Utilities.handleException(e);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Defers to RecyclerView's default, which gives every position the same view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The re-copy happens here because RecyclerView calls getItemCount before binding. If the
        // map grows from 3 to 4 entries, the next call sees 3 != 4 and copies all keys again in
        // the map's current iteration order, so existing rows move if that order changes.
        if (indexList != null && keys.size() != indexList.size()) {
            keys.clear();
            keys.addAll(indexList.keySet());
        }
        return indexList == null? 0 : keys.size();

    }


    /**
     * Inner class, so each holder keeps a reference to its adapter. It looks up the three text
     * views of tickerlayout once per inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public LineChart lineChart;
        public  ArrayList<Entry> values;

        public TextView index;
        public TextView indexValue;
        public TextView indexChange;

        public ViewHolder(View view) {
            super(view);

            index = view.findViewById(R.id.indexName);
            indexValue = view.findViewById(R.id.indexVal);
            indexChange = view.findViewById(R.id.indexchange);

        }
    }

    private void drawLineChart(ViewHolder mChartViewHolder) {
        setData(mChartViewHolder, 6, 3);

    }



    private void setData(ViewHolder mChartViewHolder, int count, float range) {

        ArrayList<Entry> values = new ArrayList<>();

        values.add(new Entry(1, 10));
        values.add(new Entry(2, 12));
        values.add(new Entry(3, 8));
        values.add(new Entry(4, 12));
        values.add(new Entry(5, 3));
        values.add(new Entry(6, 2));
        values.add(new Entry(7, 4));
        values.add(new Entry(8, 5));
        values.add(new Entry(9, 2));


        if (mChartViewHolder.lineChart.getData() != null &&
                mChartViewHolder.lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChartViewHolder.lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mChartViewHolder.lineChart.getData().notifyDataChanged();
            mChartViewHolder.lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);

            set1.setColor(Color.GREEN);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

         
            set1.setDrawFilled(true);

            set1.setFillDrawable(drawablePositive);

            set1.setFormLineWidth(1f);
            set1.setFormSize(12f);
            set1.setValueTextSize(9f);

            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mChartViewHolder.lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // fill drawable only supported on api level 18 and above
            if (Utils.getSDKInt() < 18) {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            mChartViewHolder.lineChart.setData(data);
        }
    }

    private void customiseChart(ViewHolder mChartViewHolder) {
        mChartViewHolder.lineChart.getDescription().setEnabled(false);
        mChartViewHolder.lineChart.setDrawGridBackground(false);
        mChartViewHolder.lineChart.setDragEnabled(false);
        mChartViewHolder.lineChart.getLegend().setEnabled(false);
        mChartViewHolder.lineChart.setScaleEnabled(false);
        mChartViewHolder.lineChart.setScaleYEnabled(false);
        mChartViewHolder.lineChart.setScaleXEnabled(false);
        mChartViewHolder.lineChart.setDrawGridBackground(false);
        mChartViewHolder.lineChart.getXAxis().setEnabled(false);
        mChartViewHolder.lineChart.getLineData().setDrawValues(false);
        mChartViewHolder.lineChart.getXAxis().setDrawGridLines(false);
        mChartViewHolder.lineChart.getXAxis().setDrawAxisLine(false);
        mChartViewHolder.lineChart.getAxisLeft().setDrawGridLines(false);
        mChartViewHolder.lineChart.getAxisRight().setDrawGridLines(false);
        mChartViewHolder.lineChart.getAxisRight().setDrawZeroLine(false);
        mChartViewHolder.lineChart.getAxisLeft().setDrawZeroLine(false);
        mChartViewHolder.lineChart.getAxisRight().setDrawLabels(false);
        mChartViewHolder.lineChart.getAxisLeft().setDrawLabels(false);
        mChartViewHolder.lineChart.getAxisLeft().setEnabled(false);
        mChartViewHolder.lineChart.getAxisRight().setEnabled(false);
        mChartViewHolder.lineChart.getAxisRight().setZeroLineColor(Color.BLACK);
        mChartViewHolder.lineChart.getAxisRight().setAxisLineColor(Color.BLACK);
        mChartViewHolder.lineChart.setMaxHighlightDistance(150);
        mChartViewHolder.lineChart.setTouchEnabled(false);
        mChartViewHolder.lineChart.setPinchZoom(false);
        mChartViewHolder.lineChart.setAnimationCacheEnabled(false);
        mChartViewHolder.lineChart.invalidate();
    }


    /**
     * Draws into the last bound holder. Null entries are skipped, but x stays the list index, so
     * gaps do not shift later points: [1.0, null, 3.0] gives x values 0 and 2. An empty list
     * leaves the chart unchanged, and a null list throws and is caught.
     */
    public void updateGraph() {
        ArrayList<Entry> yVals1 = new ArrayList<>();

        try {
            if (indicesGraphBeans.size() > 0){
                for (int i = 0; i < indicesGraphBeans.size(); i++) {

                    // String.valueOf turns a null element into the text "null", which is how null
                    // values are detected here.
                    if(!String.valueOf(indicesGraphBeans.get(i)).equals("null")){
                        yVals1.add(new Entry(i, Float.parseFloat(String.valueOf(indicesGraphBeans.get(i)))));
                    }

                }

                mViewHolder.lineChart.getAxisRight().setEnabled(true);
                mViewHolder.lineChart.getAxisLeft().setDrawGridLines(true);
                // The charted line uses the pink colour resource.
                set1 = new LineDataSet(yVals1, "Price");
                set1.setColor(ContextCompat.getColor(context, R.color.pink));
                LineDataSet set2 = new LineDataSet(yVals1, "Price");
                set2.setColor(ContextCompat.getColor(context, R.color.green));

                set2.setDrawCircles(false);
                set2.setDrawValues(false);
                set1.setDrawCircles(false);
                LineData data = new LineData(set1);
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                // Styling after setData still takes effect because the chart holds this same set1
                // object and reads it on the invalidate below.
                mViewHolder.lineChart.setData(data);
                set2.setDrawFilled(true);
                set2.setFillDrawable(drawablePositive);
                set2.setFillFormatter((dataSet, dataProvider) -> mViewHolder.lineChart.getAxisLeft().getAxisMinimum());
                set1.setDrawFilled(true);
                set1.setFillDrawable(drawablePositive);
                // The fill formatter puts the lower edge of the fill at the left axis minimum, so
                // drawablePositive fills the area under the line down to that value. The lambda
                // reads mViewHolder when the chart draws, so it uses whichever holder was bound
                // last at that time.
                set1.setFillFormatter((dataSet, dataProvider) -> mViewHolder.lineChart.getAxisLeft().getAxisMinimum());
                set1.setLineWidth(1.0f);
                set2.setLineWidth(1.0f);
                set1.setDrawValues(false);
                set2.setDrawValues(false);
                mViewHolder.lineChart.getDescription().setEnabled(false);
                // Requests a redraw so the new data and styling appear.
                mViewHolder.lineChart.invalidate();
            }

        } catch (Exception ae) {
            Utilities.handleException(ae);
        }
    }

}
