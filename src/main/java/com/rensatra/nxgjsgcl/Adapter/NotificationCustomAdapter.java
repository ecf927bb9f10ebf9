/*
 * Shows MessageBean notifications in a classic list, one message_window row per entry, through the
 * BaseAdapter callbacks getCount, getItem, getItemId and getView. getView inflates a row only when
 * no recycled view is offered; otherwise it reuses the MessageView holder stored in the view's
 * tag. The text is built from the optional time and the message. The type picks a colour pair
 * whose background goes on the whole row layout rather than on the text view alone. refill swaps
 * in a new list and notifies the list so it redraws.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.MessageBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;

/**
 * List adapter that shows notification messages coloured by their type.
 */
public class NotificationCustomAdapter extends BaseAdapter {

    /**
     * Used only to get the LayoutInflater and to resolve colour resources.
     */
    private final Context context;
    /**
     * Final, so refill changes its contents in place instead of replacing the list object.
     */
    private final ArrayList<MessageBean> rows = new ArrayList<>();
    /**
     * Looked up once in the constructor and reused for every new row.
     */
    private LayoutInflater mInflater = null;


    public NotificationCustomAdapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself; a position outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException from the list.
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after refill the same id may belong to a different
        // message.
        return position;
    }


    /**
     * There is no null check on the entry: each bean and its time, message and type must be
     * non-null, or this method throws.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        final MessageView holder;

        // No view to reuse: inflate a row, look up its two children once and keep them in a
        // MessageView attached as the view's tag.
        if (convertView == null) {
            holder = new MessageView();
            vi = mInflater.inflate(R.layout.message_window, null);
            holder.message = vi.findViewById(R.id.txtMessage);
            holder.layout = vi.findViewById(R.id.msgLayout);

            vi.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so no lookups are repeated;
            // its old text and colours are overwritten below.
            vi = convertView;
            holder = (MessageView) vi.getTag();
        }
        System.out.println("rows to print: " + rows);

        MessageBean record = rows.get(position);
        String messageLog;
        // Time "09:30" and message "Logged in" give " 09:30 - Logged in"; an empty time shows the
        // message alone.
        if (record.getTime().length() > 0) {
            messageLog = " " + record.getTime() + " - " + record.getMessage();
            holder.message.setText(messageLog);
        } else {
            holder.message.setText(record.getMessage());
        }

        // Matches the whole type string, ignoring case, against each known type in turn. The first
        // match sets the background of msgLayout and the text colour of txtMessage, so a row of
        // type "buyc" gets the BUYC pair.
        if (record.getType().equalsIgnoreCase("WELCOME")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.WELCOME_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.WELCOME_foreground));
        } else if (record.getType().equalsIgnoreCase("BOUGHTOE")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.BOUGHTOE_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.BOUGHTOE_foreground));
        } else if (record.getType().equalsIgnoreCase("SOLDOE")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.SOLDOE_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.SOLDOE_foreground));
        } else if (record.getType().equalsIgnoreCase("BUYCP")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.BUYCP_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.BUYCP_foreground));
        } else if (record.getType().equalsIgnoreCase("SELCP")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.SELCP_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.SELCP_foreground));
        } else if (record.getType().equalsIgnoreCase("BUYP")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.BUYP_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.BUYP_foreground));
        } else if (record.getType().equalsIgnoreCase("SELL")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.SELL_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.SELL_foreground));
        } else if (record.getType().equalsIgnoreCase("BUYC")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.BUYC_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.BUYC_foreground));
        } else if (record.getType().equalsIgnoreCase("SELC")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.SELC_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.SELC_foreground));
        } else if (record.getType().equalsIgnoreCase("BUYQ")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.BUYQ_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.BUYQ_foreground));
        } else if (record.getType().equalsIgnoreCase("SELLQ")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.SELLQ_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.SELLQ_foreground));
        } else if (record.getType().equalsIgnoreCase("EIL")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.EIL_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.EIL_foreground));
        } else if (record.getType().equalsIgnoreCase("OS")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.OS_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.OS_foreground));
        } else if (record.getType().equalsIgnoreCase("OSTM")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.OSTM_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.OSTM_foreground));
        } else if (record.getType().equalsIgnoreCase("MST")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.MST_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.MST_foreground));
        } else if (record.getType().equalsIgnoreCase("REJECTED")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.REJECTED_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.REJECTED_foreground));
        } else if (record.getType().equalsIgnoreCase("PNOR")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.PNOR_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.PNOR_foreground));
        } else if (record.getType().equalsIgnoreCase("NOR")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.NOR_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.NOR_foreground));
        } else if (record.getType().equalsIgnoreCase("FIL")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.FIL_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.FIL_foreground));
        } else if (record.getType().equalsIgnoreCase("CXLREJ")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.CXLREJ_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.CXLREJ_foreground));
        } else if (record.getType().equalsIgnoreCase("REJ")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.REJ_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.REJ_foreground));
        } else if (record.getType().equalsIgnoreCase("PCHG")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.PCHG_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.PCHG_foreground));
        } else if (record.getType().equalsIgnoreCase("CHG")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.CHG_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.CHG_foreground));
        } else if (record.getType().equalsIgnoreCase("PCXL")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.PCXL_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.PCXL_foreground));
        } else if (record.getType().equalsIgnoreCase("CXL")) {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.CXL_background));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.CXL_foreground));
        } else {
            // Unknown types fall back to a white background and black text, which also clears
            // colours a recycled row still holds.
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.message.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        return vi;
    }

    /**
     * Replaces the rows with the entries of rs and tells the list to redraw; synchronized keeps
     * concurrent refill calls from interleaving.
     */
    public synchronized void refill(ArrayList<MessageBean> rs) {
        // rs.toString() runs before rows is touched, so a null rs throws here and the rows already
        // shown stay as they were.
        Utilities.println("Messages= " + rs.toString());
        rows.clear();
        rows.addAll(rs);
        notifyDataSetChanged();
    }

    /**
     * Per-row cache of the message text view and its enclosing layout, stored as the row view's
     * tag.
     */
    private static class MessageView {
        public TextView message;
        public LinearLayout layout;

    }
}
