/*
 * Shows consolidated executed trades as RecyclerView cards. Each card shows the scrip, market,
 * average price, volume and PKR value, plus a badge reading "BOUGHT" or "SOLD". The adapter keeps
 * its own copy of the rows. refill updates them with per-range change notifications, while
 * setListData redraws everything. All binding sits in one try block, so a bad bean is reported
 * through Utilities.handleException and its row is left partly filled.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.ConsolidateLogBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;

public class ConsolidatedTradeLogAdapter extends RecyclerView.Adapter<ConsolidatedTradeLogAdapter.ViewHolder> {


    private final Context context;
    ViewHolder mViewHolder;
    /**
     * Changed only by refill and setListData, each of which clears it and copies the caller's
     * list.
     */
    private final ArrayList<ConsolidateLogBean> rows = new ArrayList<>();

    public ConsolidatedTradeLogAdapter(Context c) {
        this.context = c;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.consolidate_trade_log_list_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        mViewHolder = holder;

        try {
            ConsolidateLogBean bean = rows.get(position);

            holder.txtSymbol.setText(bean.scrip);
            holder.txtMarket.setText(bean.market);

            final String avg = "@ " + bean.average + " (Avg)";
            holder.txtAverage.setText(avg);
            // Only the exact text "1" is singular, e.g. "1 share" but "2 shares" or "1.0 shares".
            final String valueVolume = bean.totalVolume.equalsIgnoreCase("1") ? bean.totalVolume + " share" : bean.totalVolume + " shares";
            holder.txtTotalVolume.setText(valueVolume);
            final String pkrValue = "PKR " + bean.totalValue;
            holder.txtTotalValue.setText(pkrValue);

            // Any type other than "Buy", in any case, is drawn as a sale. The icon shows the
            // type's first letter over b_buy or s_sell, and its text colour is left as the layout
            // sets it. An empty type throws in substring and lands in the catch.
            if (bean.type.equalsIgnoreCase("Buy")) {
                holder.icon.setBackground(ContextCompat.getDrawable(context, R.drawable.b_buy));
                holder.icon.setText(bean.type.substring(0, 1));
                holder.type_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buy));
                holder.type.setText("BOUGHT");
            } else {
                holder.icon.setBackground(ContextCompat.getDrawable(context, R.drawable.s_sell));
                holder.icon.setText(bean.type.substring(0, 1));
                holder.type_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.indigo));
                holder.type.setText("SOLD");
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * The positions that both lists have are reported as changed; rows past the old end are
     * inserted and rows past the new end removed.
     */
    public synchronized void refill(ArrayList<ConsolidateLogBean> rows) {
        // For example, going from 4 rows to 6 sends notifyItemChanged for 0..3, then
        // notifyItemRangeInserted(4, 2). Going from 6 to 4 sends changes for 0..3 and
        // notifyItemRangeRemoved(4, 2). Equal sizes end with a removal of count 0.
        int oldSize = this.rows.size();
        this.rows.clear();
        this.rows.addAll(rows);
        try {
            for (int i = 0; i < Math.min(oldSize, this.rows.size()); i++)
                notifyItemChanged(i);
            if (this.rows.size() > oldSize)
                notifyItemRangeInserted(oldSize, this.rows.size() - oldSize);
            else
                notifyItemRangeRemoved(this.rows.size(), oldSize - this.rows.size());
        } catch (Exception ex) {
            Utilities.handleException(ex);
        }

    }

    /**
     * Clears, copies, then redraws every row in one notification.
     */
    public void setListData(ArrayList<ConsolidateLogBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Field names follow how the adapter uses them, not the layout ids; for example, txtAverage is
     * bound to txtBuyTotal and txtTotalValue to txtBuyAverage.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtMarket, txtSymbol, txtAverage, txtTotalVolume, txtTotalValue;
        public CardView type_bg;
        public TextView type, icon;

        public ViewHolder(View v) {
            super(v);
            txtMarket = v.findViewById(R.id.txtMarket);
            txtSymbol = v.findViewById(R.id.txtScrip);
            txtAverage = v.findViewById(R.id.txtBuyTotal);
            txtTotalVolume = v.findViewById(R.id.txtVolume);
            txtTotalValue = v.findViewById(R.id.txtBuyAverage);
            type_bg = v.findViewById(R.id.buy_sell_type_bg);
            type = v.findViewById(R.id.buy_sell_type);
            icon = v.findViewById(R.id.orderTypeIcon);
        }
    }


}
