/*
 * Shows a list of order activity records as cards in a RecyclerView. setListData copies the
 * records in and asks for a full rebind, and onBindViewHolder then turns each record's action code
 * (QUE, CLX, PEN, REJ, TRD) and order type (SLO, SHS) into status text, labels, icons and colours.
 * Binding runs in passes that build on each other. A first pass sets the status and type text, a
 * second restyles by buy or sell side, and that second pass reads back the status text to decide
 * whether to keep a red background set earlier.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.ActivityLogsBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;

import java.util.ArrayList;

public class ActivityLogAdapter extends RecyclerView.Adapter<ActivityLogAdapter.ViewHolder> {
    /**
     * Overwritten on every bind, so it only ever refers to the most recently bound holder.
     */
    ViewHolder mViewHolder;
    /**
     * Owned by the adapter; setListData copies entries in, so later changes to the caller's list
     * are not shown until setListData is called again.
     */
    private final ArrayList<ActivityLogsBean> rows = new ArrayList<>();
    private final Context context;

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView scrip;
        public TextView market;
        public TextView orderNo;
        public TextView time;
        public TextView volume ;
        public TextView price ;
        public TextView value ;
        public CardView action_bg ;
        public TextView house ;
        public CardView type_bg ;
        public TextView fill ;
        public TextView remaining ;
        public TextView action;
        public TextView orderTypeIcon;
        public TextView type;
        public TextView trader;
        public TextView fillLabel;
        public LinearLayout rem_layout;

        public ViewHolder(View view) {
            super(view);

            this.scrip =  view.findViewById(R.id.txtScrip);
            this.market =  view.findViewById(R.id.txtMarket);
            this.orderNo =  view.findViewById(R.id.txtOrderNo);
            this.time =  view.findViewById(R.id.txtTime);
            this.volume = view.findViewById(R.id.txtVolume);
            // The price field is bound to the view with id txtBuyTotal and the value field to
            // txtBuyAverage.
            this.price =  view.findViewById(R.id.txtBuyTotal);
            this.value = view.findViewById(R.id.txtBuyAverage);
            this.action_bg =  view.findViewById(R.id.action);
            this.house = view.findViewById(R.id.txtHouseOrderNo);
            this.type_bg =  view.findViewById(R.id.buy_sell_type_bg);
            this.fill = view.findViewById(R.id.txtfill);
            this.remaining = view.findViewById(R.id.txtRemainingandTotal);
            this.action = view.findViewById(R.id.txtAction);
            this.orderTypeIcon = view.findViewById(R.id.orderTypeIcon);
            this.type = view.findViewById(R.id.buy_sell_type);
            this.trader = view.findViewById(R.id.txt_trader);
            this.fillLabel = view.findViewById(R.id.fillLabel);
            this.rem_layout = view.findViewById(R.id.rem_lay);

        }
    }


    /**
     * The context is used to resolve the colours and drawables applied during binding.
     */
    public ActivityLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // as well would add it twice.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_list_item_updated, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {

        mViewHolder = holder;
        ActivityLogsBean currentItem = rows.get(pos);
        holder.scrip.setText(currentItem.getScrip());
        holder.orderNo.setText(currentItem.getOrderNo());
        holder.time.setText(currentItem.getTime());
        // For example, a price of "150.25" is shown as "@ 150.25".
        String price = "@ " + currentItem.getPrice(); // add @
        holder.price.setText(price);
        String value = "PKR " + currentItem.value; // add PKR
        holder.value.setText(value);
        holder.house.setText(currentItem.houseOrderNo);
        holder.trader.setText(currentItem.username);
        holder.fill.setText(currentItem.getFill());

        // Non-stop-loss queued orders. For a SEL type the final text is "Offer Queued", because
        // the later setText calls replace the earlier ones.
        if (currentItem.getAction().equalsIgnoreCase("QUE") && !currentItem.getOrder_type().equalsIgnoreCase("SLO")) {
            holder.action.setText("Queued");
            holder.type.setText("Bid Queued");
            if (currentItem.type.equalsIgnoreCase("SEL")) {
                holder.type.setText("Sell");
                holder.type.setText("Offer Queued");
            }


        } else if (currentItem.getAction().equalsIgnoreCase("CLX") && !currentItem.getOrder_type().equalsIgnoreCase("SLO")) {
            if (currentItem.type.equalsIgnoreCase("SEL")) {
                holder.type.setText("Offer Cancelled");
            } else {
                holder.type.setText("Bid Cancelled");
            }
            holder.action.setText("Cancelled");
            holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red));

        } else if (currentItem.getAction().equalsIgnoreCase("PEN") && !currentItem.getOrder_type().equalsIgnoreCase("SLO")) {
            holder.action.setText("Pending");
            holder.type.setText("Bid Queued");
            if (currentItem.type.equalsIgnoreCase("SEL")) {
                holder.type.setText("Offer Queued");
            }

        } else if (currentItem.getAction().equalsIgnoreCase("REJ") && !currentItem.getOrder_type().equalsIgnoreCase("SLO")) {
            holder.action.setText("Rejected");
            holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red));
            holder.type.setText("Buy");

            if (currentItem.type.equalsIgnoreCase("SEL")) {
                holder.type.setText("Sell");
            }

        } else if (currentItem.getAction().equalsIgnoreCase("TRD") && !currentItem.getOrder_type().equalsIgnoreCase("SLO")) {
            holder.action.setText("Traded");
                String total = "PKR " + currentItem.tradedPrice; // add PKR
                holder.value.setText(total);

        } else if (currentItem.getOrder_type().equalsIgnoreCase("SLO")) {
            if (currentItem.getAction().equalsIgnoreCase("APT") && currentItem.getType().equalsIgnoreCase("BUY")) {
                holder.action.setText("Accepted");
                holder.type.setText("Stop Loss Bid Activated");

            } else if (currentItem.getAction().equalsIgnoreCase("APT") && currentItem.getType().equalsIgnoreCase("SEL")) {
                holder.action.setText("Accepted");
                holder.type.setText("Stop Loss Offer Activated");


            } else if (currentItem.getAction().equalsIgnoreCase("REJ") && currentItem.type.equalsIgnoreCase("BUY")) {
                holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red));
                holder.action.setText("Rejected");
                holder.type.setText("Stop Loss Bid Rejected");

            } else if (currentItem.getAction().equalsIgnoreCase("REJ") && currentItem.type.equalsIgnoreCase("SEL")) {
                holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red));
                holder.action.setText("Rejected");
                holder.type.setText("Stop Loss Offer Rejected");

            } else if (currentItem.getAction().equalsIgnoreCase("QUE") && currentItem.type.equalsIgnoreCase("SEL")) {
                holder.action.setText("Queued");
                holder.type.setText("Stop Loss Offer Queued");

            } else if (currentItem.getAction().equalsIgnoreCase("QUE") && currentItem.type.equalsIgnoreCase("BUY")) {
                holder.action.setText("Queued");
                holder.type.setText("Stop Loss Bid Queued");

            } else {
                holder.action.setText(currentItem.action);
                holder.type.setText(currentItem.type);
            }

        } else {
            holder.action.setText(currentItem.getAction());
            holder.type.setText(currentItem.type);
        }


        // A total of exactly "1" gets the singular "share" and any other non-empty total gets
        // "shares", so "2500" becomes the formatted number plus " shares". An empty total leaves
        // the text blank, and a non-numeric total makes parseDouble throw NumberFormatException.
        String volume = "";
        if (currentItem.getTotalVolume().equalsIgnoreCase("1") && !currentItem.getTotalVolume().isEmpty()) {
            volume = Logs.volumeFormat.format(Double.parseDouble(currentItem.getTotalVolume()))+" share";
        } else if (!currentItem.getTotalVolume().isEmpty()) {
            volume = Logs.volumeFormat.format(Double.parseDouble(currentItem.getTotalVolume()))+" shares";
        }
        holder.volume.setText(volume);
        holder.remaining.setText(currentItem.remaining);


        // Repeats the queued wording from the first pass, so the type text for a non-stop-loss
        // queued order is the same whichever pass sets it.
        if (currentItem.getAction().equalsIgnoreCase("QUE") && !currentItem.getOrder_type().equalsIgnoreCase("SLO")) {
            holder.type.setText("Bid Queued");
            if (currentItem.type.equalsIgnoreCase("SEL")) {
                holder.type.setText("Offer Queued");
            }

        }
        // Applies to trades of every order type, including stop-loss, and replaces any type text
        // set above with "Bought" or "Sold". The side test ignores case, so "BUY" matches "Buy",
        // and every other type, such as "SEL", gets the sell styling.
        if ( currentItem.getAction().equalsIgnoreCase("TRD")) {
            // recycled rows may have the fill hidden
            holder.fill.setVisibility(View.VISIBLE);
            holder.fillLabel.setVisibility(View.VISIBLE);
            if (currentItem.type.equalsIgnoreCase("Buy")) {
                holder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.b_buy));
                holder.type_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buy));
                holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buy));
                holder.type.setText("Bought");
            } else {
                holder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.s_sell));
                holder.type_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.indigo));
                holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.indigo));
                holder.type.setText("Sold");
            }
            holder.orderTypeIcon.setTextColor(ContextCompat.getColor(context, R.color.white));
        }else{
            holder.fill.setVisibility(View.GONE);
            holder.fillLabel.setVisibility(View.GONE);
            if (currentItem.type.equalsIgnoreCase("Buy")) {
                holder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.outstanding_buy_ic));
                holder.orderTypeIcon.setTextColor(ContextCompat.getColor(context, R.color.buy));
                holder.type_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buy));
                // action_bg is only repainted by side when the status is not Rejected or
                // Cancelled, so the red from the first pass stays.
                if (!holder.action.getText().toString().equalsIgnoreCase("Rejected") && !holder.action.getText().toString().equalsIgnoreCase("Cancelled"))
                    holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buy));
            } else {
                holder.orderTypeIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.outstanding_sell_ic));
                holder.orderTypeIcon.setTextColor(ContextCompat.getColor(context, R.color.indigo));
                holder.type_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.indigo));
                if (!holder.action.getText().toString().equalsIgnoreCase("Rejected") && !holder.action.getText().toString().equalsIgnoreCase("Cancelled"))
                    holder.action_bg.setCardBackgroundColor(ContextCompat.getColor(context, R.color.indigo));

            }
        }

        // The icon shows the first letter of the type, so "SEL" shows "S". An empty type makes
        // substring throw StringIndexOutOfBoundsException.
        holder.orderTypeIcon.setText(currentItem.type.substring(0, 1));
        // Short-sell orders show a fixed "Short Sell" label in place of the market name.
        if (currentItem.getOrder_type().equalsIgnoreCase("SHS")) {
            holder.market.setText("Short Sell");
        } else {
            holder.market.setText(currentItem.getMarket());
        }


    }

    /**
     * Replaces the whole contents, not appending. notifyDataSetChanged rebinds every visible row,
     * which also clears styling left over from the old data. A null list makes addAll throw.
     */
    public void setListData(ArrayList<ActivityLogsBean> list) {
        rows.clear();
        rows.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Follows the copied list, so it only changes when setListData is called.
        return rows.size();
    }
}
