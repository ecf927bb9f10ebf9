/*
 * Fills a ListView through the BaseAdapter API with the same trade log rows and the same text
 * formatting as the RecyclerView adapter. Every getView call inflates a new row, points one shared
 * holder at its views and fills them from the row at that position. refill replaces the whole list
 * and asks the list to redraw. Any exception while building a row is printed, and the row is
 * returned as far as it got.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.LogsBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;

import java.util.ArrayList;

public class TradeLogCustomBaseAdapter extends BaseAdapter {
    private final ArrayList<LogsBean> rows = new ArrayList<>();
    private final Context context;
    private LayoutInflater mInflater = null;
    /**
     * One instance serves all rows: each getView repoints its fields at the new row's views, so
     * afterwards they refer only to the last row built.
     */
    private final TradeLogView holder = new TradeLogView();

    /**
     * Without a context, the inflater comes from Logs.globalContext. The context field falls back
     * to it as well.
     */
    public TradeLogCustomBaseAdapter(Context c) {
        context = c != null ? c : Logs.globalContext;
        if (c != null)
            mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        else
            mInflater = (LayoutInflater) Logs.globalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same id can name a different row after a refill.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Starting from convertView means that if inflation throws, the recycled view, or null, is
        // returned unchanged.
        View view = convertView;
        try {
            // convertView is never reused, so each call costs a full inflation; with a null
            // parent, the layout root's own layout parameters are not applied.
            view = mInflater.inflate(R.layout.trade_log_listitem_updated, null);
            holder.scrip = view
                    .findViewById(R.id.txtScrip);
            holder.market = view.findViewById(R.id.txtMarket);
            holder.orderNo = view
                    .findViewById(R.id.txtOrderNo);
            holder.time = view.findViewById(R.id.txtTime);
            holder.volume = view
                    .findViewById(R.id.txtVolume);
            holder.price = view
                    .findViewById(R.id.txtBuyTotal);
            holder.value = view
                    .findViewById(R.id.txtBuyAverage);
            holder.action_bg = view
                    .findViewById(R.id.action);
            holder.type_bg = view
                    .findViewById(R.id.buy_sell_type_bg);
            holder.remaining = view.findViewById(R.id.txtRemainingandTotal);
            holder.action = view.findViewById(R.id.txtAction);
            holder.orderTypeIcon = view
                    .findViewById(R.id.orderTypeIcon);

            holder.type = view.findViewById(R.id.buy_sell_type);
            holder.fill = view.findViewById(R.id.txtfill);
            holder.trader = view.findViewById(R.id.txt_trader);

            // get current row
            LogsBean row = rows.get(position);

            // display row values
            holder.scrip.setText(row.scrip);
            holder.market.setText(row.market);
            holder.orderNo.setText(row.orderNo);

            holder.time.setText(row.time);

            String vol;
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
            holder.type.setText(row.type);
            holder.fill.setText(row.fill);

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


            // An empty type throws StringIndexOutOfBoundsException, which skips the icon letter,
            // its colour and the short-sell label but keeps every text set above.
            holder.orderTypeIcon.setText(row.type.substring(0, 1));
            holder.orderTypeIcon.setTextColor(ContextCompat.getColor(context, R.color.white));


            if (row.order_type.equalsIgnoreCase("SHS")) {
                holder.market.setText("Short Sell");
            } else {
                holder.market.setText(row.market);
            }

        } catch (Exception excp) {
            excp.printStackTrace();
        }

        return view;
    }

    /**
     * The caller's list is copied into this adapter's own list, and notifyDataSetChanged makes the
     * ListView call getView again for the visible positions.
     */
    synchronized public void refill(ArrayList<LogsBean> rowsUpdate) {
        // remove all current elements
        rows.clear();
        // add new elements
        rows.addAll(rowsUpdate);

        // update view
        this.notifyDataSetChanged();
    }

    /**
     * A plain group of view fields that is not stored as a view tag; getView fills it afresh for
     * each row.
     */
    public static class TradeLogView {

        public TextView scrip, market, orderNo, time, volume,
                price, value, remaining, action, orderTypeIcon, type, fill, trader;
        public CardView type_bg, action_bg;

    }

}
