/*
 * Binds market index figures to RecyclerView rows, one row per entry of a map of IndicesBean keyed
 * by string. Position i maps to the i-th entry of the keys list, and onBindViewHolder looks the
 * bean up by that key. The figures arrive as strings. The binder strips thousands separators,
 * parses them and derives percentage changes. It colours the change green with an upward arrow, or
 * pink with a downward one, depending on whether the change text holds a minus sign. A parse
 * failure blanks the figure fields and passes the exception to Utilities.handleException.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows one row per index from a map; row order is the map's key order.
 */
public class IndicesAdapter extends RecyclerView.Adapter<IndicesAdapter.MyViewHolder> {

    /**
     * Index beans by key. This stays null when the list constructor is used, and getItemCount then
     * returns 0.
     */
    private Map<String, IndicesBean> indexList;
    private List<String> keys = new ArrayList<>();
    Context context;
    ArrayList<IndicesBean> arrList;

    /**
     * Leaves indexList null and keys empty, so an adapter built this way shows no rows.
     */
    public IndicesAdapter(Context context,ArrayList<IndicesBean> arrList){
        this.context = context;
        this.arrList = arrList;
    }
    public IndicesAdapter(Context context,Map<String, IndicesBean> indexList) {
        this.indexList = indexList;
        this.context=context;
        // Keys are copied here, and again by getItemCount when the map size changes, so position i
        // always means the i-th key of the map.
        keys.addAll(indexList.keySet());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_indices, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        try {
            // The row bean is found by key, so row order follows the keys list. A key that is no
            // longer in the map yields null, and the row is left as it was.
            IndicesBean indexBean = indexList.get(keys.get(position));

            if (indexBean != null) {
                holder.mainIndexName.setText(indexBean.getIndexName());
                holder.mainIndex.setText(indexBean.getIndex());
                holder.mainIndexName.setText(indexBean.getIndexName());
                holder.mainIndex.setText(indexBean.getIndex());
                holder.mainIndexChange.setText(indexBean.getIndexChange());
                // f gives two decimals without grouping and k adds thousands grouping, so 12345.6
                // becomes 12345.60 with f and 12,345.60 with k.
                DecimalFormat f = new DecimalFormat("##0.00");
                DecimalFormat k = new DecimalFormat("##,##0.00");
                // Percent change is change divided by index, times 100, with commas removed first.
                // A change of 12.5 on an index of 1,250.00 gives 1.0, shown as (1.00%).
                Double perChan = ((Double.parseDouble(indexBean.getIndexChange())
                        / Double.parseDouble(indexBean.getIndex().replace(",",""))) * 100);

                // Direction is read from the change text. For a change of -25 on 1,250.00 the
                // arrow points down, the change shows 25 in pink, and the percentage -2.00 loses
                // its minus to read (2.00%).
                if (indexBean.getIndexChange().contains("-")) {
                    holder.highLowArrow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.downward));
                    holder.mainIndexChange.setTextColor(context.getResources().getColor(R.color.pink));
                    holder.mainIndexChange.setText(indexBean.getIndexChange().replace("-", ""));
                    holder.mainIndexChangePercentage.setTextColor(context.getResources().getColor(R.color.pink));

                    holder.mainIndexChangePercentage.setText("(" + f.format(perChan).replace("-", "") + "%)");

                } else {
                    holder.highLowArrow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.upward));
                    holder.mainIndexChange.setTextColor(context.getResources().getColor(R.color.green));
                    holder.mainIndexChange.setText((indexBean.getIndexChange()));
                    holder.mainIndexChangePercentage.setTextColor(context.getResources().getColor(R.color.green));
                    holder.mainIndexChangePercentage.setText("(" + f.format(perChan).replace("-", "") + "%)");
                }

                holder.mainVolume.setText((indexBean.getMarketVolume()));
                holder.mainValue.setText(indexBean.getValue());
                // High and low are parsed after stripping commas, then reformatted with grouping,
                // so the source may send them with or without separators.
                holder.mainHigh.setText(k.format(Double.parseDouble(indexBean.getHigh().replace(",",""))));
                holder.mainHighChange.setText(f.format(Double.parseDouble(indexBean.getHighChange())));
                // The high percentage uses the high as its base: a high change of 10 on a high of
                // 1,000 gives (1.00%).
                Double perChanH = ((Double.parseDouble(indexBean.getHighChange())
                        / Double.parseDouble(indexBean.getHigh().replace(",",""))) * 100);

                holder.mainHighChangePercentage.setText("(" + f.format(perChanH).replace("-", "") + "%)");
                holder.mainLow.setText(k.format(Double.parseDouble(indexBean.getLow().replace(",",""))));
                // The minus is stripped before parsing, so the low change shows unsigned. The
                // percentage below parses the signed text and strips the minus after formatting.
                holder.mainLowChange.setText(f.format(Double.parseDouble(indexBean.getLowChange().replace("-", ""))));
                Double perChanL = ((Double.parseDouble(indexBean.getLowChange())
                        / Double.parseDouble(indexBean.getLow().replace(",",""))) * 100);

                holder.mainLowChangePercentage.setText("(" + f.format(perChanL).replace("-", "") + "%)");

            }

        }catch (Exception e){
            // Any non-numeric field ends binding for this row at that point. The figures are
            // blanked, so none of them keeps what an earlier bind left in it.
            holder.mainIndexChangePercentage.setText("");
            holder.mainVolume.setText("");
            holder.mainValue.setText("");
            holder.mainHigh.setText("");
            holder.mainHighChange.setText("");
            holder.mainHighChangePercentage.setText("");
            holder.mainLow.setText("");
            holder.mainLowChange.setText("");
            holder.mainLowChangePercentage.setText("");
            Utilities.handleException(e);
        }
    }

    @Override
    public int getItemCount() {
        // The size test is the only trigger for a recopy. A key swap that keeps the map size
        // leaves keys unchanged, and a key missing from the map then binds as null.
        if (indexList != null && keys.size() != indexList.size()) {
            keys.clear();
            keys.addAll(indexList.keySet());
        }
        return keys.size();
    }

    /**
     * Holds the row's views, found once per inflated layout so that rebinding does no view lookup.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public AutoResizeTextView mainIndexName,mainIndex;
        public ImageView highLowArrow;
        public TextView mainIndexChange,mainIndexChangePercentage,mainVolume,mainValue,
                mainHigh,mainHighChange,mainHighChangePercentage,mainLow,mainLowChange,mainLowChangePercentage;

        public MyViewHolder(View view) {
            super(view);

            mainIndexName = view.findViewById(R.id.mainIndexName);
            mainIndex = view.findViewById(R.id.mainIndex);
            mainIndexChange = view.findViewById(R.id.mainIndexChange);
            mainIndexChangePercentage = view.findViewById(R.id.mainIndexChangePercentage);
            mainVolume = view.findViewById(R.id.mainVolume);
            mainValue = view.findViewById(R.id.mainValue);
            mainHigh = view.findViewById(R.id.mainHigh);
            mainHighChange = view.findViewById(R.id.mainHighChange);
            mainHighChangePercentage = view.findViewById(R.id.mainHighChangePercentage);
            mainLow = view.findViewById(R.id.mainLow);
            mainLowChange = view.findViewById(R.id.mainLowChange);
            mainLowChangePercentage = view.findViewById(R.id.mainLowChangePercentage);
            highLowArrow = view.findViewById(R.id.highLowArrow);
           }
    }
}
