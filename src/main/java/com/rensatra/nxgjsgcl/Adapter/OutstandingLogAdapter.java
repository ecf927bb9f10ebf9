/*
 * Shows a RecyclerView list of orders, one card per LogsBean, with scrip, order and house order
 * numbers, time, an "@ " price, a remaining share count and a "PKR " value. Callers copy data in
 * with refill, which sends per-index change notices, or with setListData, which resets the whole
 * list. Binding picks the label text, icon and card colour from order_type, action and type. Each
 * card's cancel button opens CancelOrderActivity with that row's order number under the
 * "OrderNumber" extra.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.LogsBean;
import com.rensatra.nxgjsgcl.Order.CancelOrderActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;

public class OutstandingLogAdapter extends RecyclerView.Adapter<OutstandingLogAdapter.ViewHolder> {

   /**
    * The adapter's own list. Both refill and setListData clear it and copy the caller's entries
    * in, so the caller's list object is never held.
    */
   private final ArrayList<LogsBean> rows = new ArrayList<>();
   /**
    * Set to the holder most recently passed to onBindViewHolder.
    */
   ViewHolder mViewHolder;
   /**
    * Used to start the cancel screen and to resolve the buy and indigo colours and the icon
    * drawables.
    */
   private final Context context;
    public OutstandingLogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Caches the view lookups from outstanding_log_listitem_updated so binding does not search the
     * tree again for each row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView scrip;
        public TextView market;
        public TextView orderNo;
        public TextView time;
        public TextView price;
        public TextView houseOrder;
        public TextView remaining;
        public TextView btnCancel;
        public TextView orderTypeIcon;
        public TextView value;
        public TextView txtType;
        public CardView action_bg;
        public CardView type_bg;

        public ViewHolder(View view) {
            super(view);
            scrip = view.findViewById(R.id.txtScrip);
            market = view.findViewById(R.id.txtMarket);
            orderNo = view.findViewById(R.id.txtOrderNo);
            time = view.findViewById(R.id.txtTime);
            price = view.findViewById(R.id.txtBuyTotal);
            remaining = view.findViewById(R.id.txtRemainingandTotal);
            btnCancel = view.findViewById(R.id.btnCancel);

            orderTypeIcon = view.findViewById(R.id.orderTypeIcon);
            value = view.findViewById(R.id.txtValue);
            txtType = view.findViewById(R.id.txtAction);
            action_bg = view.findViewById(R.id.action_bg);
            houseOrder = view.findViewById(R.id.txtHouseOrderNo);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.outstanding_log_listitem_updated, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, final int position) {
        this.mViewHolder = mViewHolder;
        // The lambda captures the bound position and reads rows at click time. The order number it
        // sends is whatever sits at that index when the button is pressed.
        mViewHolder.btnCancel.setOnClickListener(view -> {
            Intent intent = new Intent(context, CancelOrderActivity.class);
            intent.putExtra("OrderNumber", rows.get(position).orderNo);
            context.startActivity(intent);
        });
        LogsBean temp = rows.get(position);
        Utilities.println(position +"  OL view  = " + temp);
        mViewHolder.scrip.setText(temp.scrip);
        mViewHolder.orderNo.setText(temp.orderNo);
        mViewHolder.time.setText(temp.time);
        mViewHolder.houseOrder.setText(temp.house_order_no);
        String price = "@ " + temp.price;
        mViewHolder.price.setText(price);
        mViewHolder.market.setText(temp.market);
        // A short-sell order shows "Short Sell" in place of the market text set just above. The
        // market must be set first, so this check overrides it.
        if(temp.order_type.equalsIgnoreCase("SHS")){
            mViewHolder.market.setText("Short Sell");
        }

        // Stop-loss orders get one of four labels from action (APT or QUE) crossed with type (BUY
        // or SEL). Buy variants use the buy colour and sell variants use indigo.
        if(temp.order_type.equalsIgnoreCase("SLO")) {
            if(temp.action.equalsIgnoreCase("APT")&&temp.type.equalsIgnoreCase("BUY")){

                mViewHolder.orderTypeIcon.setTextColor(ContextCompat.getColor(context,R.color.buy));
                mViewHolder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context,R.drawable.outstanding_buy_ic));
                mViewHolder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context,R.color.buy));
                mViewHolder.txtType.setText("Stop Loss Bid Activated");
            }else if(temp.action.equalsIgnoreCase("APT")&&temp.type.equalsIgnoreCase("SEL")){

                mViewHolder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context,R.drawable.outstanding_sell_ic));
                mViewHolder.orderTypeIcon.setTextColor(ContextCompat.getColor(context,R.color.indigo));
                mViewHolder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context,R.color.indigo));
                mViewHolder.txtType.setText("Stop Loss Offer Activated");
            }else if(temp.action.equalsIgnoreCase("QUE")&&temp.type.equalsIgnoreCase("SEL")){

                mViewHolder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context,R.drawable.outstanding_sell_ic));
                mViewHolder.orderTypeIcon.setTextColor(ContextCompat.getColor(context,R.color.indigo));
                mViewHolder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context,R.color.indigo));
                mViewHolder.txtType.setText("Stop Loss Offer Queued");
            }else if(temp.action.equalsIgnoreCase("QUE")&&temp.type.equalsIgnoreCase("BUY")){

                mViewHolder.orderTypeIcon.setTextColor(ContextCompat.getColor(context,R.color.buy));
                mViewHolder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context,R.drawable.outstanding_buy_ic));
                mViewHolder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context,R.color.buy));
                mViewHolder.txtType.setText("Stop Loss Bid Queued");
            }
        }

        // This is a string comparison, not a numeric one. "1" becomes "1 share" and "250" becomes
        // "250 shares", while "01" also gets "shares".
        String remaining = temp.remaining;
        if (remaining.equalsIgnoreCase("1"))
            remaining = temp.remaining + " share";
        else
            remaining = temp.remaining + " shares";

        mViewHolder.remaining.setText(remaining);
        try{
            String value = "PKR "+temp.value;
            mViewHolder.value.setText(value);
        }
        catch(Exception e){
            Utilities.handleException(e);
            mViewHolder.value.setText(temp.value);
        }
        // for buy orders
        if(temp.type.equalsIgnoreCase("Buy")&&!temp.order_type.equalsIgnoreCase("SLO")){
            mViewHolder.orderTypeIcon.setTextColor(ContextCompat.getColor(context,R.color.buy));
            mViewHolder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context,R.drawable.outstanding_buy_ic));
            mViewHolder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context,R.color.buy));
            mViewHolder.txtType.setText("Bid Queued");

        }

        if(temp.type.equalsIgnoreCase("SEL")&&!temp.order_type.equalsIgnoreCase("SLO")){

            mViewHolder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context,R.drawable.outstanding_sell_ic));
            mViewHolder.orderTypeIcon.setTextColor(ContextCompat.getColor(context,R.color.indigo));
            mViewHolder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context,R.color.indigo));
            mViewHolder.txtType.setText("Offer Queued");
        }
        // The icon text is the first character of type, for example "BUY" gives "B" and "SEL"
        // gives "S". An empty type throws StringIndexOutOfBoundsException here.
        mViewHolder.orderTypeIcon.setText(temp.type.substring(0,1));


    }

    /**
     * Replaces the contents and notifies a change at each index that both lists have, passing the
     * list as payload; rows past the old end are inserted and rows past the new end removed.
     * Exceptions from the notify calls are logged and swallowed.
     */
    public synchronized void refill(ArrayList<LogsBean> entries) {
        // The old size must be read before clearing so the change can be split into changed,
        // inserted and removed ranges. For example, going from 5 rows to 3 notifies changes at
        // 0..2 and then removes 2 rows starting at 3. Going from 3 to 5 notifies changes at 0..2
        // and then inserts 2 rows at 3. Equal sizes end with a remove of count 0.
        int oldSize = rows.size();
        rows.clear();
        rows.addAll(entries);
        try {
            for (int i = 0; i < Math.min(oldSize, rows.size()); i++) {
                notifyItemChanged(i, rows);
            }
            if (rows.size() > oldSize)
                notifyItemRangeInserted(oldSize, rows.size() - oldSize);
            else
                notifyItemRangeRemoved(rows.size(), oldSize - rows.size());
        }
        catch (Exception e){
            Utilities.handleException(e);
        }
    }
    /**
     * Unlike refill, this is not synchronized and does a single full redraw instead of ranged
     * notices.
     */
    public void setListData(ArrayList<LogsBean> rows){
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
