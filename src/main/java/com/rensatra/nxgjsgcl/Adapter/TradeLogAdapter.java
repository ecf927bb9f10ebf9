/*
 * Lists trade log entries in a RecyclerView, one LogsBean per row, showing scrip, market, order
 * number, time, volume, price, value, trader, remaining and fill. The adapter owns its row list.
 * refill swaps the rows with per-position change, insert and remove notifications, while
 * setListData swaps them and redraws everything. Binding turns raw fields into display text: a
 * share or shares suffix, "@ " and "PKR " prefixes, BOUGHT or SOLD with matching colours, and a
 * short-sell label in place of the market.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.LogsBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;

public class TradeLogAdapter extends RecyclerView.Adapter<TradeLogAdapter.ViewHolder> {
    /**
     * Callers' lists are copied into this one, so changes they make afterwards appear only after
     * the next refill or setListData.
     */
    private final ArrayList<LogsBean> rows = new ArrayList<>();
    private final Context context;
    ViewHolder mViewHolder;


    public TradeLogAdapter(Context context) {

        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trade_log_listitem_updated, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Holds only the most recently bound holder.
        mViewHolder = holder;


        // get current row
        LogsBean row = rows.get(position);

        // display row values
        holder.scrip.setText(row.scrip);
        holder.market.setText(row.market);
        holder.orderNo.setText(row.orderNo);

        holder.time.setText(row.time);

        String vol;
        // Only the exact text "1", in any case, reads as singular: "250" gives "250 shares" and
        // "1.0" gives "1.0 shares". totalVolume, type and order_type must be non-null, since their
        // methods are called with no try around this bind.
        if (row.totalVolume.equalsIgnoreCase("1")) {
            vol = row.totalVolume + " share";
        } else {
            vol = row.totalVolume + " shares";
        }


        holder.volume.setText(vol);
        String price = "@ " + row.price;
        holder.price.setText(price);
        holder.trader.setText(row.username);
        String value = "PKR " + row.value;
        holder.value.setText(value);
        holder.remaining.setText(row.remaining);
        // The raw type set here is always overwritten below with BOUGHT or SOLD.
        holder.type.setText(row.type);
        holder.fill.setText(row.fill);

        // Buy matches in any case; every other value, including an empty one, is shown as SOLD
        // with the indigo colours.
        if (row.type.equalsIgnoreCase("Buy")) {
            holder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.b_buy));
            holder.type_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buy));
            holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buy));
            holder.type.setText("BOUGHT");
        } else {
            holder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.s_sell));
            holder.type_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.indigo));
            holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.indigo));
            holder.type.setText("SOLD");
        }


        // The icon letter is the first character of the raw type; an empty type leaves it blank.
        holder.orderTypeIcon.setText(row.type.isEmpty() ? "" : row.type.substring(0, 1));
        holder.orderTypeIcon.setTextColor(ContextCompat.getColor(context, R.color.white));


        // SHS orders show "Short sell" in place of the market; other rows get the market text
        // again.
        if (row.order_type.equalsIgnoreCase("SHS")) {
            holder.market.setText("Short sell");
        } else {

            holder.market.setText(row.market);

        }

    }

    /**
     * This replaces the contents and then marks the positions that both lists have as changed,
     * with the list as payload; rows past the old end are inserted and rows past the new end
     * removed. Only the two-argument bind is overridden, so each notified row is fully rebound.
     */
    synchronized public void refill(ArrayList<LogsBean> rowsUpdate) {
        // The old size must be read before clearing, because it sizes the notifications. Old 5,
        // new 8: positions 0 to 4 changed, then 3 inserted at 5. Old 8, new 5: positions 0 to 4
        // changed, then 3 removed from 5. Equal sizes end with a removal of zero items.
        int oldSize = rows.size();
        // remove all current elements
        rows.clear();

        // add new elements
        rows.addAll(rowsUpdate);

        try {
            for (int i = 0; i < Math.min(oldSize, rows.size()); i++)
                notifyItemChanged(i, rows);
            if (rows.size() > oldSize)
                notifyItemRangeInserted(oldSize, rows.size() - oldSize);
            else
                notifyItemRangeRemoved(rows.size(), oldSize - rows.size());
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Unlike refill, this sends one whole-list notification, so RecyclerView rebinds every visible
     * row.
     */
    public void setListData(ArrayList<LogsBean> listData) {
        rows.clear();
        rows.addAll(listData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * As wired here, price is shown in txtBuyTotal and value in txtBuyAverage.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView scrip, market, orderNo, time, volume,
                price, value, remaining, action, orderTypeIcon, type, fill, trader;
        public CardView type_bg, action_bg;


        public ViewHolder(View itemView) {
            super(itemView);
            scrip = itemView.findViewById(R.id.txtScrip);
            market = itemView.findViewById(R.id.txtMarket);
            orderNo = itemView.findViewById(R.id.txtOrderNo);
            time = itemView.findViewById(R.id.txtTime);
            volume = itemView.findViewById(R.id.txtVolume);
            price = itemView.findViewById(R.id.txtBuyTotal);
            value = itemView.findViewById(R.id.txtBuyAverage);
            action_bg = itemView.findViewById(R.id.action);
            type_bg = itemView.findViewById(R.id.buy_sell_type_bg);
            remaining = itemView.findViewById(R.id.txtRemainingandTotal);
            action = itemView.findViewById(R.id.txtAction);
            orderTypeIcon = itemView.findViewById(R.id.orderTypeIcon);
            type = itemView.findViewById(R.id.buy_sell_type);
            fill = itemView.findViewById(R.id.txtfill);
            trader = itemView.findViewById(R.id.txt_trader);
        }
    }
}
