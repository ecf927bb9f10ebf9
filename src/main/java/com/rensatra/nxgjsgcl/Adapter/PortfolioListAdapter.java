/*
 * Lists portfolio holdings, but the adapter keeps only string keys and fetches each PortfolioBean
 * from the shared static Logs.portfolioBeanMap when a row is bound. The map therefore has to hold
 * a bean under a key before that row shows data. A missing bean, or any figure that fails to parse
 * or format, leaves the row blanked by clearRow. Amounts are formatted with Logs.priceFormat and
 * Logs.volumeFormat and coloured red or green by whether their text contains "-". Each row's
 * action button opens SellOrderActivity with the share count and symbol read back from that row's
 * own TextViews.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.PortfolioBean;
import com.rensatra.nxgjsgcl.Order.SellOrderActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.util.ArrayList;

public class PortfolioListAdapter extends RecyclerView.Adapter<PortfolioListAdapter.ViewHolder> {

    /**
     * Holds map keys into Logs.portfolioBeanMap, not the holdings themselves.
     */
    private final ArrayList<String> rows;
    public Context context;
    /**
     * The holder currently being bound. clearRow writes through this field rather than through a
     * parameter.
     */
    ViewHolder mViewHolder;

        public PortfolioListAdapter(Context context) {
            this.rows = new ArrayList<>();
            this.context = context;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView Symbol;
            public TextView cash;
            public TextView Shares;
            public TextView UnitCost;
            public TextView TotalCost;
            public TextView CurrentPrice;
            public TextView PriceChange;
            public TextView TodayProfit;
            public TextView TotalProfit;
            public TextView TotalProfitPercent;
            public TextView TodayProfitPercent;
            public TextView PriceChangePercent;;
            public Button action;

            public ViewHolder(View view) {
                super(view);
                Symbol = view.findViewById(R.id.portfolio_sym);
                cash = view.findViewById(R.id.cash);
                Shares = view.findViewById(R.id.shares);
                UnitCost = view.findViewById(R.id.UnitCost);
                TotalCost = view.findViewById(R.id.TotalCost);
                CurrentPrice = view.findViewById(R.id.CurrentPrice);
               PriceChange = view.findViewById(R.id.PriceChange);
                TodayProfit =  view.findViewById(R.id.TodayProfit);
                TotalProfit = view.findViewById(R.id.TotalProfit);
                TotalProfitPercent =  view.findViewById(R.id.TotalProfitPercent);
                TodayProfitPercent =  view.findViewById(R.id.TodayProfitPercent);
               PriceChangePercent  = view.findViewById(R.id.PriceChangePercent);
                action = view.findViewById(R.id.actionButton);

            }


        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.portfolio_listitem, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder mViewHolder, final int position) {
            // This must be assigned before either clearRow call below. Otherwise clearRow would
            // blank whichever holder was bound previously.
            this.mViewHolder = mViewHolder;

            // Returns null when the key has no entry in the map yet, which takes the blanking
            // branch.
            PortfolioBean portfolioBean = Logs.portfolioBeanMap.get(rows.get(position));
            if (portfolioBean != null) {
                // Amounts arrive as strings and go through Double.parseDouble. If one is not
                // numeric, the catch is taken and every field is cleared, as for a blank row.
                try {
                    mViewHolder.Symbol.setText(portfolioBean.getSymbol() );
                    // Total cost is parsed and shown twice: here with a "PKR " prefix in cash, and
                    // again below without a prefix in TotalCost.
                    String cost = "PKR " + Logs.priceFormat.format(Double.parseDouble(portfolioBean.getTotalCost()));
                    mViewHolder.cash.setText(cost);
                    // Shares use volumeFormat rather than priceFormat, and the formatted text is
                    // what the sell button later sends.
                    mViewHolder.Shares.setText(Logs.volumeFormat.format(Double.parseDouble(portfolioBean.getShares())));
                    mViewHolder.UnitCost.setText(Logs.priceFormat.format(Double.parseDouble(portfolioBean.getUnitCost())));
                    mViewHolder.TotalCost.setText(Logs.priceFormat.format(Double.parseDouble(portfolioBean.getTotalCost())));
                    // Current price is shown exactly as stored, with no parsing or formatting.
                    mViewHolder.CurrentPrice.setText(portfolioBean.getCurrentPrice());
                     // getPriceChange is handed to format without Double.parseDouble, unlike the
                     // string amounts above.
                     mViewHolder.PriceChange.setText(Logs.priceFormat.format(portfolioBean.getPriceChange()));
                    String todayProfit = "PKR " + Logs.priceFormat.format(Double.parseDouble(portfolioBean.getTodaysProfit()));
                    // The sign is tested on the raw string after it has already parsed. For
                    // example, "-12.5" is red and "0" or "12.5" is green.
                    if (portfolioBean.getTodaysProfit().contains("-")) {
                        mViewHolder.TodayProfit.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.red));
                    } else {
                        mViewHolder.TodayProfit.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.green));
                    }
                    mViewHolder.TodayProfit.setText(todayProfit);
                    String totalProfit = "PKR " + Logs.priceFormat.format(Double.parseDouble(portfolioBean.getTotalProfit()));
                    if (portfolioBean.getTotalProfit().contains("-")) {
                        mViewHolder.TotalProfit.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.red));
                    } else {
                        mViewHolder.TotalProfit.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.green));
                    }
                    mViewHolder.TotalProfit.setText(totalProfit);
                    // The percentage colours test the formatted text, not the raw value, for the
                    // "-" sign.
                    if (Logs.priceFormat.format(portfolioBean.getChangeForTodayProfit()).contains("-")) {
                        mViewHolder.TodayProfitPercent.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.red));
                    } else {
                        mViewHolder.TodayProfitPercent.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.green));
                    }
                    // The text is the formatted percentage wrapped as "(" + value + "%)".
                    String changeForToday = "(" + Logs.priceFormat.format(portfolioBean.getChangeForTodayProfit()) + "%)";
                    mViewHolder.TodayProfitPercent.setText(changeForToday);
                    if (Logs.priceFormat.format(portfolioBean.getChangeForTotalProfit()).contains("-")) {
                        mViewHolder.TotalProfitPercent.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.red));
                    } else {
                        mViewHolder.TotalProfitPercent.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.green));
                    }
                    String changeForTotalProfit = "(" + Logs.priceFormat.format(portfolioBean.getChangeForTotalProfit()) + "%)";
                    mViewHolder.TotalProfitPercent.setText(changeForTotalProfit);
                    // PriceChangePercent takes both its colour and its text from
                    // getChangeForTodayProfit, the same source as TodayProfitPercent.
                    if (Logs.priceFormat.format(portfolioBean.getChangeForTodayProfit()).contains("-")) {
                        mViewHolder.PriceChangePercent.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.red));
                    } else {
                        mViewHolder.PriceChangePercent.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.green));
                    }
                    String priceChange = "(" + Logs.priceFormat.format(portfolioBean.getChangeForTodayProfit()) + "%)";
                    mViewHolder.PriceChangePercent.setText(priceChange);

                } catch (Exception e) {
                   Utilities.handleException(e);
                    // Some TextViews may already hold new text when an exception hits, so every
                    // text is blanked. Text colours already set in this bind are left as they are.
                    clearRow();
                }
            } else {

                try {
                    clearRow();
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            }



            // Extras are read from the views at click time. A blanked row sends empty strings, and
            // shares arrive in volumeFormat's formatted form.
            mViewHolder.action.setOnClickListener(view -> {
                Intent intent = new Intent(context, SellOrderActivity.class);
                intent.putExtra("shares",mViewHolder.Shares.getText().toString());
                intent.putExtra("scrip",mViewHolder.Symbol.getText().toString());
                context.startActivity(intent);
                });





        }

        /**
         * Blanks every figure of the row being bound.
         */
        private void clearRow() {
            mViewHolder.Symbol.setText("");
            mViewHolder.cash.setText("");
            mViewHolder.Shares.setText("");
            mViewHolder.UnitCost.setText("");
            mViewHolder.TotalCost.setText("");
            mViewHolder.CurrentPrice.setText("");
            mViewHolder.PriceChange.setText("");
            mViewHolder.TodayProfit.setText("");
            mViewHolder.TotalProfit.setText("");
            mViewHolder.TodayProfitPercent.setText("");
            mViewHolder.TotalProfitPercent.setText("");
            mViewHolder.PriceChangePercent.setText("");
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /**
         * This replaces the keys and redraws every row. Beans are looked up again on rebind, so
         * map updates appear only after this or another rebind.
         */
        public synchronized void refill(ArrayList<String> updateRows) {
             rows.clear();
            rows.addAll(updateRows);
            notifyDataSetChanged();
        }
    }
