/*
 * Shows two ten-row order-book grids, one for the MBO feed and one for the MBP feed, by polling
 * the strings in Logs.MboFeedStaticVar and Logs.MbpFeedStaticVar on a timer and redrawing the grid
 * cells from them. onCreateView and onViewCreated create two self-reposting runnables, onResume
 * reschedules them with a short first delay, and onPause and onStop remove them from their
 * Handlers. Each tick clears its grid and splits the feed into records, levels and fields. It
 * writes each level into the row whose view ids are found by name, and sums volume and
 * price-times-volume to show each side's total volume and volume-weighted average price.
 */
package com.rensatra.nxgjsgcl.SymbolDetails;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Beans.MBOFeed;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentQuotesBinding;

import java.util.Arrays;

public class QuotesFragment extends Fragment {


    /**
     * Set in onCreateView and cleared in onDestroy; every tick reads the grid views through it.
     */
    private FragmentQuotesBinding mBinding;

    /**
     * Each Handler uses the looper of the thread that creates the fragment; the two feeds have
     * separate Handlers so each chain can be cancelled on its own.
     */
    Handler mbpFeed_Quotes = new Handler();
    Handler mboFeed_Quotes = new Handler();

    /**
     * Assigned only in MBPFeedRunnable_Quotes and MBOFeedRunnable_Quotes, so the removeCallbacks
     * and postDelayed calls in onResume, onPause and onStop depend on onCreateView and
     * onViewCreated having run first, which the fragment lifecycle ensures.
     */
    Runnable mboFeedRunnable_Quotes, mbpFeedRunnable_Quotes;
    /**
     * Repeat intervals in milliseconds: after its first tick the MBO grid refreshes every 2
     * seconds and the MBP grid every 3 seconds.
     */
    int mboFeedDelay_Quotes = 2000;
    int mbpFeedDelay_Quotes = 3000;

    /**
     * Side totals zeroed by onResume, by both runnable starters and by emptyGridForMBP; the totals
     * shown on screen come from local sums inside setMboFeed and setMbpFeed, not from these
     * fields.
     */
    double BuyTotalVolume = 0, BuyTotalPrice = 0, BuyAvgPrice = 0, SellTotalVolume = 0, SellTotalPrice = 0, SellAvgPrice = 0;














    @Override
    public void onResume() {
        super.onResume();
        // reattaching handlers
        // resetting the counts
        BuyTotalVolume    = 0;
        BuyTotalPrice     = 0;
        BuyAvgPrice       = 0;
        SellTotalVolume   = 0;
        SellTotalPrice    = 0;
        SellAvgPrice      = 0;

        // Removing before posting keeps one pending tick per Handler, because the starters already
        // queued a tick 2 or 3 seconds out and a second chain would otherwise run beside it. On
        // first display the MBP grid therefore fills after 1000 ms and the MBO grid after 1200 ms.
        mbpFeed_Quotes.removeCallbacks(mbpFeedRunnable_Quotes);
        mbpFeed_Quotes.postDelayed(mbpFeedRunnable_Quotes, 1000);

        mboFeed_Quotes.removeCallbacks(mboFeedRunnable_Quotes);
        mboFeed_Quotes.postDelayed(mboFeedRunnable_Quotes, 1200);
    }

    @Override
    public void onStop() {
        // Both onPause and onStop drop the queued ticks, so no tick touches the views while the
        // fragment is off screen; onResume starts them again.
        mbpFeed_Quotes.removeCallbacks(mbpFeedRunnable_Quotes);
        mboFeed_Quotes.removeCallbacks(mboFeedRunnable_Quotes);
        super.onStop();
    }

    @Override
    public void onPause() {
        // Removal ends each chain, because a tick continues only by reposting itself when it runs.
        mbpFeed_Quotes.removeCallbacks(mbpFeedRunnable_Quotes);
        mboFeed_Quotes.removeCallbacks(mboFeedRunnable_Quotes);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is dropped after onPause and onStop have already removed the ticks that read
        // it.
        mBinding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid must exist before either tick chain can run; the MBO runnable is created right
        // after so its field is set before onResume reposts it.
        mBinding = FragmentQuotesBinding.inflate(getLayoutInflater());
        MBOFeedRunnable_Quotes(); // start the MBO feed
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MBP chain is created once the view exists, so both runnable fields are set by the
        // time onResume handles them.
        MBPFeedRunnable_Quotes();
        // A layout that starts hidden is shown one second later; the getView() check skips the
        // change if the view was torn down in the meantime.
        if (mBinding.parentLayout.getVisibility() == View.GONE) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Utilities.println("view check");
                if (getView() != null) {
                    mBinding.parentLayout.setVisibility(View.VISIBLE);
                }
            }, 1000);
        }
    }
    // grid cells are looked up by resource name and row index
    private void emptyGridForMBP() {
        // Rows 0 through 9 are reset on each side, with ids resolved at run time from names such
        // as MBPSV3 or mbpBF3 against Logs.PackageName.
        for (int mbp_index = 0; mbp_index <= 9; mbp_index++) {
            String sellVolume = "MBPSV" + mbp_index;
            String sellPrice = "MBPSP" + mbp_index;
            String buyVolume = "MBPBV" + mbp_index;
            String buyPrice = "MBPBP" + mbp_index;
            String sellFlag = "mbpSF" + mbp_index;
            String buyFlag = "mbpBF" + mbp_index;
            // getIdentifier returns 0 for an unknown name, so the layout must define all six ids
            // for every row from 0 to 9.
            int lSellVol = requireContext().getResources().getIdentifier(sellVolume, "id", Logs.PackageName);
            int lSellPrice = requireContext().getResources().getIdentifier(sellPrice, "id", Logs.PackageName);
            int lBuyVol = requireContext().getResources().getIdentifier(buyVolume, "id", Logs.PackageName);
            int lBuyPrice = requireContext().getResources().getIdentifier(buyPrice, "id", Logs.PackageName);
            int lBuyFlag = requireContext().getResources().getIdentifier(buyFlag, "id", Logs.PackageName);
            int lSellFlag = requireContext().getResources().getIdentifier(sellFlag, "id", Logs.PackageName);

            TextView SellVolume = mBinding.getRoot().findViewById(lSellVol);
            TextView SellPrice = mBinding.getRoot().findViewById(lSellPrice);
            TextView BuyVolume = mBinding.getRoot().findViewById(lBuyVol);
            TextView BuyPrice = mBinding.getRoot().findViewById(lBuyPrice);
            TextView BuyFlag = mBinding.getRoot().findViewById(lBuyFlag);
            TextView SellFlag = mBinding.getRoot().findViewById(lSellFlag);


            // Prices and volumes show "--" and flags go blank, so rows the next feed does not fill
            // never keep old values.
            BuyPrice.setText("--");
            BuyVolume.setText("--");
            SellVolume.setText("--");
            SellPrice.setText("--");
            BuyFlag.setText("");
            SellFlag.setText("");
        }
        // Clearing the MBP grid also zeroes the side total fields; emptyGridForMBO leaves them as
        // they are.
        BuyTotalVolume = 0;
        BuyTotalPrice = 0;
        BuyAvgPrice = 0;
        SellTotalVolume = 0;
        SellTotalPrice = 0;
        SellAvgPrice = 0;
    }

    /**
     * Same reset as emptyGridForMBP for ids built from MBOtxtSV, MBOtxtSP, MBOtxtBV, MBOtxtBP,
     * mboSF and mboBF plus the row index, but without touching the total fields.
     */
    private void emptyGridForMBO() {
        for (int mbo_index = 0; mbo_index <= 9; mbo_index++) {
            String sellVolume = "MBOtxtSV" + mbo_index;
            String sellPrice = "MBOtxtSP" + mbo_index;
            String buyVolume = "MBOtxtBV" + mbo_index;
            String buyPrice = "MBOtxtBP" + mbo_index;
            String sellFlag = "mboSF" + mbo_index;
            String buyFlag = "mboBF" + mbo_index;
            int lSellVol = getResources().getIdentifier(sellVolume, "id", Logs.PackageName);
            int lSellPrice = getResources().getIdentifier(sellPrice, "id", Logs.PackageName);
            int lBuyVol = getResources().getIdentifier(buyVolume, "id", Logs.PackageName);
            int lBuyPrice = getResources().getIdentifier(buyPrice, "id", Logs.PackageName);
            int lBuyFlag = requireContext().getResources().getIdentifier(buyFlag, "id", Logs.PackageName);
            int lSellFlag = requireContext().getResources().getIdentifier(sellFlag, "id", Logs.PackageName);

            TextView SellVolume = mBinding.getRoot().findViewById(lSellVol);
            TextView SellPrice = mBinding.getRoot().findViewById(lSellPrice);
            TextView BuyVolume = mBinding.getRoot().findViewById(lBuyVol);
            TextView BuyPrice = mBinding.getRoot().findViewById(lBuyPrice);
            TextView BuyFlag = mBinding.getRoot().findViewById(lBuyFlag);
            TextView SellFlag = mBinding.getRoot().findViewById(lSellFlag);


            BuyPrice.setText("--");
            BuyVolume.setText("--");
            SellVolume.setText("--");
            SellPrice.setText("--");
            BuyFlag.setText("");
            SellFlag.setText("");
        }
    }

    /**
     * Redraws the MBO grid from Logs.MboFeedStaticVar on every MBO tick, reading each level as
     * price,volume,flag. For example, the buy field "10,100,A$12,300,B" puts price 10, volume 100
     * and flag A in row 0 and 12, 300, B in row 1, with total volume 400 and average (10*100 +
     * 12*300) / 400 = 4600 / 400 = 11.5.
     */
    private void setMboFeed() {
        try {
            // The grid is cleared first so only levels from the current feed stay visible; the
            // total and average labels are not cleared and keep their last text when a side has no
            // levels.
            emptyGridForMBO();
            String FeedString = Logs.MboFeedStaticVar;
            // The -1 limit keeps trailing empty records, so "X;...|" gives a final empty entry,
            // which the length check below skips.
            String[] statusSplit = FeedString.split("\\|", -1);
            // The sums start at zero on each tick but are shared by every record in the feed, so
            // with several records the totals cover all of them while their rows overwrite each
            // other by index.
            double MBOTotalBuyVol = 0.0;
            double MBOTotalBuyPrice = 0.0;
            double MBOTotalSellVol = 0.0;
            double MBOTotalSellPrice = 0.0;
            for (String feed : statusSplit) {
                if (feed.trim().length() > 0) {
                    if (feed.contains(";")) {
                        // A record needs at least five ';' fields; with fewer, reading index 4
                        // throws, and the catch at the end passes the exception to
                        // Utilities.handleException, leaving the grid as far as it had been
                        // filled.
                        String[] statusSplit2 = feed.split(";", -1);// symbol;market;lastPrice;buy;sell
                        MBOFeed md = new MBOFeed();
                        md.symbol = statusSplit2[0];
                        md.market = statusSplit2[1];
                        md.buy = statusSplit2[3];
                        md.sell = statusSplit2[4];
                        md.lastPrice = statusSplit2[2];
                        //...........................................Buy.................................................................................................
                        if (!md.buy.isEmpty()) {
                            // Levels are separated by '$' and go in order to rows 0, 1, 2 and so
                            // on; the -1 limit turns a trailing '$' into an empty last level.
                            String[] buySplit = md.buy.split("\\$", -1);
                            if (!Arrays.toString(buySplit).equals("")) {
                                for (int i = 0; i < buySplit.length; i++) {
                                    String BuyVol = "MBOtxtBV" + i;
                                    String BuyPrice = "MBOtxtBP" + i;
                                    String BuyFlag = "mboBF" + i;
                                    int lBuyVol = requireContext().getResources().getIdentifier(BuyVol, "id", Logs.PackageName);
                                    int lBuyPrice = requireContext().getResources().getIdentifier(BuyPrice, "id", Logs.PackageName);
                                    int lBuyFlag = requireContext().getResources().getIdentifier(BuyFlag, "id", Logs.PackageName);
                                    TextView txtBuyVol = mBinding.getRoot().findViewById(lBuyVol);
                                    TextView txtBuyPrice = mBinding.getRoot().findViewById(lBuyPrice);
                                    TextView txtBuyFlag = mBinding.getRoot().findViewById(lBuyFlag);
                                    String Buy = buySplit[i];
                                    if (Buy != null) {
                                        // A level without a comma, such as the empty one after a
                                        // trailing '$', writes no cells but still rewrites the
                                        // total and average labels from the sums so far.
                                        if (Buy.contains(",")) {
                                            String[] buysplitVal = buySplit[i].split(",");
                                            txtBuyVol.setText(Logs.volumeFormat.format(Double.parseDouble(buysplitVal[1])));
                                            txtBuyPrice.setText(buysplitVal[0]);
                                            txtBuyFlag.setText(buysplitVal[2]);
                                            MBOTotalBuyVol += Double.parseDouble(buysplitVal[1]);
                                            // Price times volume is summed so that dividing by
                                            // total volume gives the volume-weighted average.
                                            MBOTotalBuyPrice += Double.parseDouble(buysplitVal[0]) * Double.parseDouble(buysplitVal[1]);
                                        }
                                        // The labels are rewritten after each level, so once the
                                        // loop ends they hold the totals for all levels read.
                                        double avgBuyPrice = MBOTotalBuyPrice / MBOTotalBuyVol;
                                        mBinding.layoutMbo.totalSharesBuy.setText(Logs.volumeFormat.format(MBOTotalBuyVol));
                                        mBinding.layoutMbo.avgBidBuy.setText(Logs.priceFormat.format(avgBuyPrice));
                                    }
                                }
                            } else {
                                emptyGridForMBO();
                            }
                        }
                        //...........................................Sell.................................................................................................
                        if (!md.sell.isEmpty()) {
                            // The sell side repeats the buy logic against the MBOtxtS and mboSF
                            // row ids, with its own sums.
                            String[] sellSplit = md.sell.split("\\$", -1);
                            if (!Arrays.toString(sellSplit).equals("")) {
                                for (int i = 0; i < sellSplit.length; i++) {
                                    String SellVol = "MBOtxtSV" + i;
                                    String SellPrice = "MBOtxtSP" + i;
                                    String SellFlag = "mboSF" + i;
                                    int lSellVol = requireContext().getResources().getIdentifier(SellVol, "id", Logs.PackageName);
                                    int lSellPrice = requireContext().getResources().getIdentifier(SellPrice, "id", Logs.PackageName);
                                    int lSellFlag = requireContext().getResources().getIdentifier(SellFlag, "id", Logs.PackageName);
                                    TextView txtSellVol = mBinding.getRoot().findViewById(lSellVol);
                                    TextView txtSellPrice = mBinding.getRoot().findViewById(lSellPrice);
                                    TextView txtsellFlag = mBinding.getRoot().findViewById(lSellFlag);
                                    String Sell = sellSplit[i];
                                    if (Sell != null) {
                                        if (Sell.contains(",")) {
                                            String[] sellsplitVal = sellSplit[i].split(",");
                                            txtSellVol.setText(Logs.volumeFormat.format(Double.parseDouble(sellsplitVal[1])));
                                            txtSellPrice.setText(sellsplitVal[0]);
                                            txtsellFlag.setText(sellsplitVal[2]);
                                            MBOTotalSellVol += Double.parseDouble(sellsplitVal[1]);
                                            MBOTotalSellPrice += Double.parseDouble(sellsplitVal[0]) * Double.parseDouble(sellsplitVal[1]);
                                        }
                                        double avgSellPrice = MBOTotalSellPrice / MBOTotalSellVol;
                                        mBinding.layoutMbo.totalSharesSell.setText(Logs.volumeFormat.format(MBOTotalSellVol));
                                        mBinding.layoutMbo.avgBidSell.setText(Logs.priceFormat.format(avgSellPrice));

                                    }
                                }
                            } else {
                                emptyGridForMBO();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any parse or lookup failure ends this tick here; the runnable reposted itself before
            // calling this method, so the next tick still runs.
            Utilities.handleException(ex);
        }
    }

    /**
     * Redraws the MBP grid from Logs.MbpFeedStaticVar with the same record and level splitting as
     * setMboFeed, but reads each level as flag,volume,price: "A,100,10$B,300,12" shows prices 10
     * and 12, total volume 400 and average 11.5.
     */
    private void setMbpFeed() {
        try {
            // Clearing here also zeroes the side total fields through emptyGridForMBP.
            emptyGridForMBP();
            String FeedString = Logs.MbpFeedStaticVar;

            String[] statusSplit = FeedString.split("\\|", -1);
            double MBPTotalBuyVol = 0.0;
            double MBPTotalBuyPrice = 0.0;
            double MBPTotalSellVol = 0.0;
            double MBPTotalSellPrice = 0.0;
            for (String feed : statusSplit) {
                if (feed.trim().length() > 0) {
                    if (feed.contains(";")) {
                        String[] statusSplit2 = feed.split(";", -1);// symbol;market;lastPrice;buy;sell
                        MBOFeed md = new MBOFeed();
                        md.symbol = statusSplit2[0];
                        md.market = statusSplit2[1];
                        md.buy = statusSplit2[3];
                        md.sell = statusSplit2[4];
                        md.lastPrice = statusSplit2[2];
                        //...........................................Buy.................................................................................................
                        if (!md.buy.isEmpty()) {
                            String[] buySplit = md.buy.split("\\$", -1);
                            if (!Arrays.toString(buySplit).equals("")) {
                                for (int i = 0; i < buySplit.length; i++) {
                                    String BuyVol = "MBPBV" + i;
                                    String BuyPrice = "MBPBP" + i;
                                    String BuyFlag = "mbpBF" + i;
                                    int lBuyVol = requireContext().getResources().getIdentifier(BuyVol, "id", Logs.PackageName);
                                    int lBuyPrice = requireContext().getResources().getIdentifier(BuyPrice, "id", Logs.PackageName);
                                    int lBuyFlag = requireContext().getResources().getIdentifier(BuyFlag, "id", Logs.PackageName);
                                    TextView txtBuyVol = mBinding.getRoot().findViewById(lBuyVol);
                                    TextView txtBuyPrice = mBinding.getRoot().findViewById(lBuyPrice);
                                    TextView txtBuyFlag = mBinding.getRoot().findViewById(lBuyFlag);
                                    String Buy = buySplit[i];
                                    if (Buy != null) {
                                        if (Buy.contains(",")) {
                                            String[] buysplitVal = buySplit[i].split(",");
                                            txtBuyVol.setText(Logs.volumeFormat.format(Double.parseDouble(buysplitVal[1])));
                                            // Index 2 is the price and index 0 goes to the flag
                                            // cell, the reverse of the MBO field order.
                                            txtBuyPrice.setText(buysplitVal[2]);
                                            txtBuyFlag.setText(buysplitVal[0]);
                                            MBPTotalBuyVol += Double.parseDouble(buysplitVal[1]);
                                            // The weighted sum takes field 2 as the price, so
                                            // "A,100,10" adds 10 * 100 = 1000.
                                            MBPTotalBuyPrice += (Double.parseDouble(buysplitVal[2]) * Double.parseDouble(buysplitVal[1]));
                                        }
                                        double avgBuyPrice = MBPTotalBuyPrice / MBPTotalBuyVol;
                                        mBinding.layoutMbp.totalSharesBuy.setText(Logs.volumeFormat.format(MBPTotalBuyVol));
                                        mBinding.layoutMbp.avgBidBuy.setText(Logs.priceFormat.format(avgBuyPrice));
                                    }
                                }
                            } else {
                                emptyGridForMBP();
                            }
                        }
                        //...........................................Sell.................................................................................................
                        if (!md.sell.isEmpty()) {
                            String[] sellSplit = md.sell.split("\\$", -1);
                            if (!Arrays.toString(sellSplit).equals("")) {
                                for (int i = 0; i < sellSplit.length; i++) {
                                    String SellVol = "MBPSV" + i;
                                    String SellPrice = "MBPSP" + i;
                                    String SellFlag = "mbpSF" + i;
                                    int lSellVol = requireContext().getResources().getIdentifier(SellVol, "id", Logs.PackageName);
                                    int lSellPrice = requireContext().getResources().getIdentifier(SellPrice, "id", Logs.PackageName);
                                    int lSellFlag = requireContext().getResources().getIdentifier(SellFlag, "id", Logs.PackageName);
                                    TextView txtSellVol = mBinding.getRoot().findViewById(lSellVol);
                                    TextView txtSellPrice = mBinding.getRoot().findViewById(lSellPrice);
                                    TextView txtsellFlag = mBinding.getRoot().findViewById(lSellFlag);
                                    String Sell = sellSplit[i];
                                    if (Sell != null) {
                                        if (Sell.contains(",")) {
                                            String[] sellsplitVal = sellSplit[i].split(",");
                                            txtSellVol.setText(Logs.volumeFormat.format(Double.parseDouble(sellsplitVal[1])));
                                            // Sell levels use the same flag,volume,price order as
                                            // buy levels in this feed.
                                            txtSellPrice.setText(sellsplitVal[2]);
                                            txtsellFlag.setText(sellsplitVal[0]);
                                            MBPTotalSellVol += Double.parseDouble(sellsplitVal[1]);
                                            MBPTotalSellPrice += (Double.parseDouble(sellsplitVal[2]) * Double.parseDouble(sellsplitVal[1]));
                                        }
                                        double avgSellPrice = MBPTotalSellPrice / MBPTotalSellVol;
                                        mBinding.layoutMbp.totalSharesSell.setText(Logs.volumeFormat.format(MBPTotalSellVol));
                                        mBinding.layoutMbp.avgBidSell.setText(Logs.priceFormat.format(avgSellPrice));

                                    }
                                }
                            } else {
                                emptyGridForMBP();
                            }
                        }
                    }

                }
            }
        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }

    /**
     * Builds the MBP tick and queues its first run 3 seconds out; it assigns
     * mbpFeedRunnable_Quotes, which onResume, onPause and onStop use as the key to remove.
     */
    private void MBPFeedRunnable_Quotes() {

        // resetting the counts
        BuyTotalVolume    = 0;
        BuyTotalPrice     = 0;
        BuyAvgPrice       = 0;
        SellTotalVolume   = 0;
        SellTotalPrice    = 0;
        SellAvgPrice      = 0;

        mbpFeed_Quotes.postDelayed(mbpFeedRunnable_Quotes = () -> {
            // Reposting before the work keeps a 3-second cadence measured from each tick's start,
            // and keeps the chain going even when setMbpFeed fails.
            mbpFeed_Quotes.postDelayed(mbpFeedRunnable_Quotes, mbpFeedDelay_Quotes);
            Utilities.println("MBPFeedRunnable");
            setMbpFeed();
        }, mbpFeedDelay_Quotes);
    }

    /**
     * Builds the MBO tick the same way with a 2-second period, assigning mboFeedRunnable_Quotes.
     */
    private void MBOFeedRunnable_Quotes() {

        // resetting the counts
        BuyTotalVolume    = 0;
        BuyTotalPrice     = 0;
        BuyAvgPrice       = 0;
        SellTotalVolume   = 0;
        SellTotalPrice    = 0;
        SellAvgPrice      = 0;

        mboFeed_Quotes.postDelayed(mboFeedRunnable_Quotes = () -> {
            // The lambda reposts itself through the field, which is assigned in the same
            // expression before the first run, so the field always holds this runnable when it
            // runs.
            mboFeed_Quotes.postDelayed(mboFeedRunnable_Quotes, mboFeedDelay_Quotes);
            Utilities.println("MBOFeedRunnable");
            setMboFeed();
        }, mboFeedDelay_Quotes);
    }
}
