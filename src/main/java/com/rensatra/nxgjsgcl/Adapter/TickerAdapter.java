/*
 * Shows one row per market index in a RecyclerView: the index name, its value, and its change as a
 * figure and a percentage coloured by sign. Data comes in either as a map keyed by index name or
 * as a list turned into an insertion-ordered map. A parallel key list turns each adapter position
 * into a map lookup. getItemCount rebuilds that key list when the map size changes, which keeps
 * the count and the lookups in step. Tapping any row opens IndicesActivity.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.Beans.TickerBean;
import com.rensatra.nxgjsgcl.Indices.IndicesActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TickerAdapter extends RecyclerView.Adapter<TickerAdapter.ViewHolder> {

    public static LineDataSet set1;
    private static LineDataSet set2;
    private Context context;
    private List<String> keys = new ArrayList<>();
    private Map<String, IndicesBean> indexList;
    private LineData data;
    private List<Double> indicesGraphBeans = new ArrayList<>();
    private ViewHolder viewHolder;
    ArrayList<IndicesBean> arrList;

    ArrayList<TickerBean> list;


    /**
     * The map is kept by reference, so entries the caller adds or removes later reach the rows
     * through getItemCount.
     */
    public TickerAdapter(Context context, Map<String, IndicesBean> indexList) {
        this.indexList = indexList;
        this.context = context;
        keys.addAll(indexList.keySet());

    }

    /**
     * Beans that share an index name collapse to one row: the later bean replaces the value while
     * the key keeps its first position, so a list of three with two alike yields two rows.
     */
    public TickerAdapter(Context context, ArrayList<IndicesBean> arrList) {
        this.context = context;
        this.arrList = arrList;
        this.indexList = new LinkedHashMap<>();
        for (IndicesBean bean : arrList) {
            indexList.put(bean.getIndexName(), bean);
        }
        keys.addAll(indexList.keySet());

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.watch_ticker_layout, viewGroup, false);

        viewHolder = new ViewHolder(v);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        try {


            // Position i maps to the i-th key of the map; a key with no bean yields null and gets
            // the placeholder row below.
            IndicesBean indicesBean = indexList.get(keys.get(i));

            if (indicesBean != null) {
                String indexName = indicesBean.getIndexName();
                // The chart series is read into a field shared by all rows, so it ends up holding
                // the series of the last bound index, or null when that name has no entry.
                indicesGraphBeans = Logs.tickerIndicesBeanMap.get(indexName);
            }

            if (indicesBean != null) {
                // Commas are stripped from the value before dividing. For change "-5" and value
                // "1,000": -5 / 1000 * 100 = -0.5. Unparsable text throws NumberFormatException,
                // which the catch below turns into the placeholder row.
                Double perChange = (Double.parseDouble(indicesBean.getIndexChange()) / Double.parseDouble(indicesBean.getIndex().replace(",", ""))) * 100;
                holder.index.setText(indicesBean.getIndexName());
                holder.indexValue.setText(indicesBean.getIndex());

                String change = "";
                // The sign comes from the text, so any change containing a minus goes red before
                // the zero test runs; only the positive branch adds "+" to both numbers.
                if (String.valueOf(indicesBean.getIndexChange()).contains("-")) {
                    holder.watchindexChange.setTextColor(context.getResources().getColor(R.color.red));
                    change = indicesBean.getIndexChange() + " (" + Logs.priceFormat.format(perChange) + "%)";

                } else if (Double.parseDouble(indicesBean.getIndexChange()) == 0) {

                    change = indicesBean.getIndexChange() + " (" + Logs.priceFormat.format(perChange) + "%)";
                    holder.watchindexChange.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
                } else {
                    holder.watchindexChange.setTextColor(context.getResources().getColor(R.color.green));
                    change = "+" + indicesBean.getIndexChange() + " (+" + Logs.priceFormat.format(perChange) + "%)";

                }

                holder.watchindexChange.setText(change);
            } else {
                holder.index.setText("");
                holder.indexValue.setText("0.00");
                holder.watchindexChange.setText("0.00");

            }


            // Every row opens the same screen, since the Intent carries no extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(new Intent(context, IndicesActivity.class));

                }
            });


        } catch (Exception e) {
            // A failed bind shows the placeholder row instead of partial or recycled text.
            holder.index.setText("");
            holder.indexValue.setText("0.00");
            holder.watchindexChange.setText("0.00");
            Utilities.handleException(e);
        }
    }


    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The row count comes from the key list copied in the constructor, copied again whenever the
     * map size changes.
     */
    @Override
    public int getItemCount() {
        // Only sizes are compared. Going from 3 to 4 entries rebuilds the keys, but swapping one
        // key for another keeps the old list, so that row looks up null and shows the placeholder.
        if (keys.size() != indexList.size()) {
            keys.clear();
            keys.addAll(indexList.keySet());
        }
        return keys.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ArrayList<Entry> values;
        public TextView index;
        public TextView indexValue;
        public TextView watchindexChange;

        public ViewHolder(View v) {
            super(v);

            index = v.findViewById(R.id.watchindexName);
            indexValue = v.findViewById(R.id.watchindexVal);
            watchindexChange = v.findViewById(R.id.watchindexchange);


        }
    }
}
