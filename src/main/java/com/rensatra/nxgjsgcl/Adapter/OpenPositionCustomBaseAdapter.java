/*
 * Shows open-position summaries in a list, copying each OpenPositionBean's values into the
 * matching views of a layout_open_position row. getView reuses a recycled row through the
 * OpenPositionView holder kept in its tag. It finishes by colouring the settled and unsettled
 * profit/loss texts by sign. refill replaces the data and asks the list to redraw.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.OpenPositionBean;
import com.rensatra.nxgjsgcl.Exposure.OpenPositionView;
import com.rensatra.nxgjsgcl.R;

import java.util.ArrayList;

public class OpenPositionCustomBaseAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing data for getCount, getItem and getView; its contents change only in refill.
     */
    private ArrayList<OpenPositionBean> rows = new ArrayList<>();
    private LayoutInflater mInflater = null;


    public OpenPositionCustomBaseAdapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * The bean at this position and its two profit/loss strings must be non-null, since they are
     * read with contains and equalsIgnoreCase without checks.
     */
    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        // This fresh holder is filled in only when a new row is inflated; for a recycled row it is
        // replaced by the one saved in the tag.
        OpenPositionView holder = new OpenPositionView();
        // New row: find each of the fourteen child views once and save them in the holder tag for
        // later reuse.
        if (vi == null) {
            vi = mInflater.inflate(R.layout.layout_open_position, null);
            holder.scrip = vi.findViewById(R.id.txtScrip);
            holder.Market = vi.findViewById(R.id.txtMarket);
            holder.netQty = vi.findViewById(R.id.txtNetQty);
            holder.buyTotal = vi.findViewById(R.id.txtBuyTotal);
            holder.buyAverage = vi.findViewById(R.id.txtBuyAverage);
            holder.buyPending = vi.findViewById(R.id.txtBuyPending);
            holder.sellTotal = vi.findViewById(R.id.txtSellTotal);
            holder.sellAverage = vi.findViewById(R.id.txtRemainingandTotal);
            holder.sellPending = vi.findViewById(R.id.txtSellPending);
            holder.transactionAmount = vi.findViewById(R.id.txtTransactionAmount);
            holder.MTM_Price = vi.findViewById(R.id.txtMTMPrice);
            holder.MTM_Amount = vi.findViewById(R.id.txtMTMAmount);
            holder.settledProfitLoss = vi.findViewById(R.id.txtSettledProfitLoss);
            holder.unsettledProfitLoss = vi.findViewById(R.id.txtUnsettledProfitLoss);
            vi.setTag(holder);
        } else
            holder = (OpenPositionView) vi.getTag();
        OpenPositionBean openPositionBean = rows.get(position);
        holder.scrip.setText(openPositionBean.scrip);
        holder.Market.setText(openPositionBean.Market);
        holder.netQty.setText(openPositionBean.netQty);
        holder.buyTotal.setText(openPositionBean.buyTotal);
        holder.buyAverage.setText(openPositionBean.buyAverage);
        holder.buyPending.setText(openPositionBean.buyPending);
        holder.sellTotal.setText(openPositionBean.sellTotal);
        holder.sellAverage.setText(openPositionBean.sellAverage);
        holder.sellPending.setText(openPositionBean.sellPending);
        holder.transactionAmount.setText(openPositionBean.transactionAmount);
        holder.MTM_Price.setText(openPositionBean.MTM_Price);
        holder.MTM_Amount.setText(openPositionBean.MTM_Amount);

        // Any minus sign makes the value red, as with "-125.50". Only the exact text "0.00" gets
        // the no-change colour, so "0" or "0.0" show green like "87.25". The colour is set on
        // every call, so recycled rows never keep an old colour.
        if (openPositionBean.settledProfitLoss.contains("-")) {
            holder.settledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (openPositionBean.settledProfitLoss.equalsIgnoreCase("0.00")){
            holder.settledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
        } else {
            holder.settledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.green));
        }
        holder.settledProfitLoss.setText(openPositionBean.settledProfitLoss);

        // The unsettled value follows the same rule: "-3.10" is red, "0.00" gets the no-change
        // colour and everything else is green.
        if (openPositionBean.unsettledProfitLoss.contains("-")) {
            holder.unsettledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (openPositionBean.unsettledProfitLoss.equalsIgnoreCase("0.00")) {
            holder.unsettledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
        } else {
            holder.unsettledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.green));
        }
        holder.unsettledProfitLoss.setText(openPositionBean.unsettledProfitLoss);
        return vi;
    }

    /**
     * Replaces all rows with the entries of rs and notifies the list. rs must be non-null, and
     * synchronized keeps concurrent refill calls from interleaving.
     */
    public synchronized void refill(ArrayList<OpenPositionBean> rs) {
        rows.clear();
        rows.addAll(rs);
        notifyDataSetChanged();
    }
}
