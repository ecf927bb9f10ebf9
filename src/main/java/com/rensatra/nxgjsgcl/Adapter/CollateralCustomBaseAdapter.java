/*
 * Backs a ListView of collateral rows, one CollateralBean per row. refill copies the given beans
 * into the adapter's own list and redraws. For a new row, getView inflates collateral_cell, looks
 * up its TextViews once and keeps them in a CollateralView stored as the view's tag. A recycled
 * view gets its lookups back from that tag. The bean's text fields are then written, and the two
 * profit/loss cells are coloured by their text.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.CollateralBean;
import com.rensatra.nxgjsgcl.Exposure.CollateralView;
import com.rensatra.nxgjsgcl.R;

import java.util.ArrayList;

public class CollateralCustomBaseAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned by the adapter: refill copies into it, so later changes to the caller's list do not
     * show until the next refill.
     */
    private ArrayList<CollateralBean> rows = new ArrayList<>();
    private LayoutInflater mInflater = null;

    public CollateralCustomBaseAdapter(Context c) {
        context = c;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return rows.size();
    }

    public Object getItem(int i) {
        return rows.get(i);
    }

    /**
     * The position serves as the id, so an id names a different bean after each refill.
     */
    public long getItemId(int i) {
        return (long) i;
    }


    /**
     * i must be below getCount. A recycled view must have come from this method, because its tag
     * is cast to CollateralView.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        CollateralView holder = new CollateralView();
        if (view == null) {
            view = mInflater.inflate(R.layout.collateral_cell, null);
            holder.scrip = view.findViewById(R.id.txtScrip);
            holder.pendingSell = view.findViewById(R.id.txtNetQty);
            holder.totalQuantity = view.findViewById(R.id.txtBuyTotal);
            holder.soldQuantity = view.findViewById(R.id.txtBuyAverage);
            holder.avgSellRate = view.findViewById(R.id.txtRemainingandTotal);
            holder.avgBuyRate = view.findViewById(R.id.txtSellTotal);
            holder.percent = view.findViewById(R.id.txtMTMPrice);
            holder.marginizedValue = view.findViewById(R.id.txtMTMAmount);
            holder.MTM_Price = view.findViewById(R.id.txtTransactionAmount);
            holder.MTM_Amount = view.findViewById(R.id.txtMTM_Amount);
            holder.settledProfitLoss = view.findViewById(R.id.txtSettledProfitLoss);
            holder.unsettledProfitLoss = view.findViewById(R.id.txtUnsettledProfitLoss);
            view.setTag(holder);
        } else {

            holder = (CollateralView) view.getTag();
        }

        CollateralBean bean = rows.get(i);
        holder.scrip.setText(bean.scrip);
        holder.pendingSell.setText(bean.pendingSell);
        holder.totalQuantity.setText(bean.totalQuantity);
        holder.soldQuantity.setText(bean.soldQuantity);
        holder.avgSellRate.setText(bean.avgSellRate);
        holder.avgBuyRate.setText(bean.avgBuyRate);
        holder.percent.setText(bean.percent);
        holder.marginizedValue.setText(bean.marginizedValue);
        holder.MTM_Price.setText(bean.MTM_Price);
        holder.MTM_Amount.setText(bean.MTM_Amount);
        // Colour follows the text alone: any "-" gives red, exactly "0.00" gives the neutral
        // colour, and anything else gives green. For example, "-12.50" is red, "0.00" neutral, and
        // both "0" and "15.00" green. The unsettled value below uses the same rule.
        if (bean.settledProfitLoss.contains("-"))
            holder.settledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.red));
        else if (bean.settledProfitLoss.equalsIgnoreCase("0.00"))
            holder.settledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
        else
            holder.settledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.green));

        if (bean.unsettledProfitLoss.contains("-"))
            holder.unsettledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.red));
        else if (bean.unsettledProfitLoss.equalsIgnoreCase("0.00"))
            holder.unsettledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
        else
            holder.unsettledProfitLoss.setTextColor(ContextCompat.getColor(context, R.color.green));
        holder.settledProfitLoss.setText(bean.settledProfitLoss);
        holder.unsettledProfitLoss.setText(bean.unsettledProfitLoss);


        return view;
    }

    /**
     * Clears before copying, so an empty argument leaves the list with no rows. synchronized only
     * serialises refill calls with each other, since getView reads rows without taking the lock.
     */
    public synchronized void refill(ArrayList<CollateralBean> rows) {
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }
}
