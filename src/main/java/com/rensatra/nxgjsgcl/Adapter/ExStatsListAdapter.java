/*
 * Shows one row per market in an exchange statistics list, with a market label, trading status,
 * trade count, volume and cash value. refill copies the given beans into the adapter's own list
 * and redraws every row. onBindViewHolder maps market and status codes to display text and colour.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.ExStatsBeans;
import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;

public class ExStatsListAdapter extends RecyclerView.Adapter<ExStatsListAdapter.ViewHolder> {
    /**
     * Adapter-owned copy of the rows; refill replaces its contents, so later changes to the
     * caller's list do not reach it.
     */
    ArrayList<ExStatsBeans> list = new ArrayList<>();
    ViewHolder mViewHolder;
    private final Context context;
    public ExStatsListAdapter(Context context) {

        this.context=context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView MarketName, MarketStatus,Trades;
        public AutoResizeTextView Volume, Cash;
        public ViewHolder(View view) {
            super(view);
            MarketName =view.findViewById(R.id.txtMarketName);
            MarketStatus =view.findViewById(R.id.txtMarketStatus);
            Trades =view.findViewById(R.id.txtTrades);
            Volume =view.findViewById(R.id.txtVolume);
            Cash =view.findViewById(R.id.txtCash);
        }
    }

    /**
     * Synchronized, so two refills cannot interleave their clear and addAll on this list.
     */
    public synchronized void refill(ArrayList<ExStatsBeans> list1){
        list.clear();
        list.addAll(list1);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ex_stats_details_list_item,parent,false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExStatsBeans bean = list.get(position);
        if (bean != null) {

            String marketName;
            // REG and FUT map to their labels; any other code is shown as odd lot.
            if (bean.getMarketName().equalsIgnoreCase("REG")) {
                marketName = "REGULAR |";
            }else if (bean.getMarketName().equalsIgnoreCase("FUT")){
                marketName = "FUTURE |";
            }else {
                marketName = "ODD LOT |";
            }
            holder.MarketName.setText(marketName);
            // Market name and status must be non-null. Status codes are matched ignoring case:
            // Close, Closed and CLO show Closed in red, OHP shows Pre-Open in green, and any other
            // code is shown as given in green.
            if (bean.getStatus().equalsIgnoreCase("Close")) {
                holder.MarketStatus.setText("Closed");
                holder.MarketStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else if (bean.getStatus().equalsIgnoreCase("Closed")) {
                holder.MarketStatus.setText("Closed");
                holder.MarketStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else if (bean.getStatus().equalsIgnoreCase("CLO")) {
                holder.MarketStatus.setText("Closed");
                holder.MarketStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else if (bean.getStatus().equalsIgnoreCase("OHP")) {
                holder.MarketStatus.setText("Pre-Open");
                holder.MarketStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                holder.MarketStatus.setText(bean.getStatus());
                holder.MarketStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
            }

            // Trades must be a numeric string, since it is parsed to a double only to apply the
            // volume format; a non-number throws here, outside the try.
            holder.Trades.setText(Logs.volumeFormat.format(Double.parseDouble(bean.getTrades())));
            // Volume and cash are shown as given, without formatting.
            holder.Volume.setText(bean.getVolume());
            try {
                bean.getCash();
                holder.Cash.setText(bean.getCash());
            } catch (Exception e) {
                holder.Cash.setText(bean.getCash());
                Utilities.handleException(e);
            }
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
}
