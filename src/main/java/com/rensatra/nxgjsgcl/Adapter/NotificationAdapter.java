/*
 * Keeps a list of MessageBean entries and shows each one as a single coloured text row in a
 * RecyclerView. Callers pass a new list to refill, which copies it into the adapter's own list and
 * asks the view to rebind. RecyclerView then calls getItemCount, onCreateViewHolder and
 * onBindViewHolder to draw the rows. Each row shows the message, prefixed by its time when one is
 * present. The message type picks a pair of background and text colour resources, with a white
 * background and black text as the fallback. The ViewHolder caches the row's TextView so binding
 * never searches the layout again.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.MessageBean;
import com.rensatra.nxgjsgcl.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter that shows notification messages coloured by their type.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is created empty in the
     * constructor, and in this class its contents change only through refill.
     */
    ArrayList<MessageBean> arrList;
    /**
     * Set to the holder most recently built in onCreateViewHolder; nothing else in this class
     * reads it.
     */
    ViewHolder mViewHolder;
    /**
     * Needed to resolve colour resources with ContextCompat.getColor while binding.
     */
    private Context context;

    /**
     * Starts with an empty list, so the view shows no rows until refill is called.
     */
    public NotificationAdapter(Context context) {
        this.context = context;
        arrList = new ArrayList<>();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // create a new view
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.tickerlayout, viewGroup, false);

        // The row comes from tickerlayout, inflated against the parent without attaching it,
        // because RecyclerView adds the returned view itself; the holder then looks up txtMessage
        // once for this view.
        mViewHolder = new ViewHolder(view);

        return mViewHolder;
    }


    /**
     * Views are recycled, so each bind must set the text and both colours every time; otherwise a
     * row would keep the look of the message it showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        MessageBean messageBean = arrList.get(position);
        String messageLog;
        // Null entries show an empty row in the default colours. A non-null bean must return
        // non-null time, message and type,
        // because getTime() and getType() are called without checks.
        if (messageBean != null) {
            // With a time, the text becomes a space, the time, a dash and the message: time
            // "10:15" and message "Order filled" give " 10:15 - Order filled". An empty time shows
            // the message alone.
            if (messageBean.getTime().length() > 0) {
                messageLog = " " + messageBean.getTime() + " - " + messageBean.getMessage();
                viewHolder.message.setText(messageLog);
            } else {
                viewHolder.message.setText(messageBean.getMessage());
            }

            // The type is compared as a whole string, ignoring case, and each known type selects
            // its own background and foreground colour resources. For example, "sell" picks the
            // SELL pair, while "SELLQ" does not match SELL and reaches its own branch further
            // down. The first matching branch wins and the rest are skipped.
            if (messageBean.getType().equalsIgnoreCase("WELCOME")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.WELCOME_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.WELCOME_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("BOUGHTOE")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.BOUGHTOE_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.BOUGHTOE_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("SOLDOE")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.SOLDOE_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.SOLDOE_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("BUYCP")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.BUYCP_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.BUYCP_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("SELCP")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.SELCP_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.SELCP_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("BUYP")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.BUYP_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.BUYP_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("SELL")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.SELL_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.SELL_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("BUYC")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.BUYC_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.BUYC_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("SELC")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.SELC_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.SELC_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("BUYQ")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.BUYQ_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.BUYQ_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("SELLQ")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.SELLQ_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.SELLQ_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("EIL")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.EIL_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.EIL_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("OS")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.OS_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.OS_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("OSTM")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.OSTM_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.OSTM_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("MST")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.MST_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.MST_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("REJECTED")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.REJECTED_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.REJECTED_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("PNOR")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.PNOR_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.PNOR_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("NOR")) {
                // Only an exact NOR, in any letter case, reaches here; PNOR is a different whole
                // string and was already tested above.
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.NOR_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.NOR_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("FIL")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.FIL_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.FIL_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("CXLREJ")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.CXLREJ_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.CXLREJ_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("REJ")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.REJ_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.REJ_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("PCHG")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.PCHG_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.PCHG_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("CHG")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.CHG_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.CHG_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("PCXL")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.PCXL_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.PCXL_foreground));
            } else if (messageBean.getType().equalsIgnoreCase("CXL")) {
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.CXL_background));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.CXL_foreground));
            } else {
                // Any type not listed, including an empty one, gets a white background and black
                // text, which also resets colours left on a recycled row.
                viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        } else {
            // Clearing the text matters for the same reason: a recycled row would otherwise still
            // show its previous message.
            viewHolder.message.setText("");
            viewHolder.message.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.message.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Delegates to the base class, which returns the same type for every position, so all rows
     * share the single layout built in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Covers the list field having been set to null; the view then shows no rows instead of
        // throwing.
        if (this.arrList == null)
            return 0;
        return arrList.size();
    }

    /**
     * Replaces every entry with those of rs and triggers a full rebind. rs must not be null:
     * addAll would throw after the old entries were already cleared, leaving the list empty and
     * the view not notified. Only element references are copied, so later changes to rs itself
     * don't alter the shown list until the next refill. synchronized keeps two refill calls from
     * interleaving their clear and addAll.
     */
    public synchronized void refill(ArrayList<MessageBean> rs) {
        arrList.clear();
        arrList.addAll(rs);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's message TextView so onBindViewHolder can update it without looking it up
     * each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView message;

        public ViewHolder(View view) {
            super(view);
            // findViewById returns null when tickerlayout has no txtMessage, and binding would
            // then fail on its first setText.
            this.message = view.findViewById(R.id.txtMessage);
        }
    }
}
