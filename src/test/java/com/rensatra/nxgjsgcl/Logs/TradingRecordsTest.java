/*
 * Checks the home screen's Logs, Exposure and Portfolio tabs after a real login of demo, using
 * account 1001. Orders are placed on the server directly through order(). Tabs are opened through
 * the bottom navigation with openTab, and the pages inside a tab are found by fragment type with
 * page(). List contents are compared as text that rows gathers by scrolling each row into view.
 * Expected figures come from the server's replies, its current prices and a fixed holdings table,
 * so the screens must agree with what the server reports.
 */
package com.rensatra.nxgjsgcl.Logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Exposure.CollateralsFragment;
import com.rensatra.nxgjsgcl.Exposure.ExposureBaseFragment;
import com.rensatra.nxgjsgcl.Exposure.ExposureFragment;
import com.rensatra.nxgjsgcl.Exposure.OpenPositionsFragment;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.Portfolio.PortfolioFragment;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;

/** The Logs, Exposure and Portfolio tabs of the home screen, after a real login. */
public class TradingRecordsTest extends AppTestBase {

    @Test
    public void logsShowTheOrdersOfTheChosenAccountFilteredBySideAndScrip() {
        HomeActivity home = loginReal("demo", "demo123");
        order("BUY", "ABC", 100, "mktorder", "");   // fills at once: a trade
        order("BUY", "OGD", 200, "Limit", "110.00"); // below the ask: outstanding
        order("SEL", "LUC", 50, "Limit", "765.00");  // above the bid: outstanding
        Fragment logs = openTab(home, R.id.LogFragment, LogsBaseFragment.class);

        // Each log is a child fragment of LogsBaseFragment. Every list is waited on separately,
        // because each page loads its own reply.
        View outstanding = page(logs, OutstandingLogFragment.class);
        waitFor("outstanding orders", () -> rows(outstanding).contains("OGD") && rows(outstanding).contains("LUC"));
        assertFalse(rows(outstanding).contains("ABC"));
        View trades = page(logs, TradeLogFragment.class);
        waitFor("trade log", () -> rows(trades).contains("ABC"));
        assertFalse(rows(trades).contains("OGD"));
        View activity = page(logs, ActivityLogFragment.class);
        waitFor("activity log", () -> rows(activity).contains("ABC") && rows(activity).contains("LUC"));
        View consolidatedOutstanding = page(logs, OutstandingLogCosolidatedFragment.class);
        waitFor("consolidated outstanding log", () -> rows(consolidatedOutstanding).contains("OGD"));
        View consolidatedTrades = page(logs, TradeLogConsolidatedFragment.class);
        waitFor("consolidated trade log", () -> rows(consolidatedTrades).contains("ABC"));

        ((Spinner) outstanding.findViewById(R.id.spinnerType)).setSelection(2);     // Sell
        // With Sell picked, the buy order OGD must drop out.
        waitFor("sell orders only", () -> !rows(outstanding).contains("OGD"));
        assertTrue(rows(outstanding).contains("LUC"));
        ((Spinner) outstanding.findViewById(R.id.spinnerType)).setSelection(0);     // All
        // The scrip filter is applied with the side set back to All, so only the scrip decides
        // which of OGD and LUC remain.
        pick(outstanding.findViewById(R.id.autoCompleteScrip), "OGD");
        waitFor("scrip OGD only", () -> !rows(outstanding).contains("LUC"));
        assertTrue(rows(outstanding).contains("OGD"));

        ((TextView) outstanding.findViewById(R.id.autoCompleteScrip)).setText("");
        // The scrip field is emptied first, so the account filter alone decides. Account 1002 has
        // no orders, and the page must show its zero-record text.
        pick(outstanding.findViewById(R.id.spinnerAccount), "1002");
        waitFor("no orders in account 1002", () -> textOf(outstanding).contains("0 Record."));
    }

    @Test
    public void outstandingLogFilteredBySideShowsOrdersPolledLater() {
        HomeActivity home = loginReal("demo", "demo123");
        order("BUY", "OGD", 200, "Limit", "110.00"); // below the ask: outstanding
        order("SEL", "LUC", 50, "Limit", "765.00");  // above the bid: outstanding
        Fragment logs = openTab(home, R.id.LogFragment, LogsBaseFragment.class);
        View outstanding = page(logs, OutstandingLogFragment.class);
        waitFor("outstanding orders", () -> rows(outstanding).contains("OGD") && rows(outstanding).contains("LUC"));

        ((Spinner) outstanding.findViewById(R.id.spinnerType)).setSelection(2);     // Sell, no scrip typed
        waitFor("sell orders only", () -> !rows(outstanding).contains("OGD"));
        // SYS is placed after the Sell filter is on, so it can only appear through later polls
        // that keep applying the filter.
        order("SEL", "SYS", 100, "Limit", "420.00"); // a new offer while the filter is on
        waitFor("the new offer from the next polls", () -> rows(outstanding).contains("SYS"));
        assertFalse(rows(outstanding).contains("OGD"));
    }

    @Test
    public void activityLogShowsTheTradedValueOfAPriceOfAThousandOrMore() {
        HomeActivity home = loginReal("demo", "demo123");
        order("BUY", "MRL", 10, "mktorder", "");     // MRL trades above 1,000: fills at once
        double value = 0;
        // Reads account 1001's activity log straight from the server. Rows are split at | and
        // fields at ; with limit -1, so trailing empty fields stay. Field 0 is the scrip and field
        // 6 the status, TRD for a trade; fields 7 and 8 are multiplied into the traded value.
        for (String row : askServer("LogsServletAndroid?logname=activity&acc=1001&pageNo=1&userid=demo&SESSION_ID=" + Logs.FeedSessionID).split("\\|")) {
            String[] f = row.split(";", -1);
            if (f.length > 8 && f[0].equals("MRL") && f[6].equals("TRD")) {
                value = Double.parseDouble(f[8]) * Double.parseDouble(f[7]);
            }
        }
        // With ten shares, the value reaches 10,000 only at a price of 1,000 or more; 10 ×
        // 1,050.00, for example, gives 10,500.00. The row must show it in Logs.priceFormat after
        // PKR.
        assertTrue(value >= 10000);
        Fragment logs = openTab(home, R.id.LogFragment, LogsBaseFragment.class);
        View activity = page(logs, ActivityLogFragment.class);
        waitFor("the trade in the activity log", () -> rows(activity).contains("Traded"));
        assertTrue(rows(activity).contains("PKR " + Logs.priceFormat.format(value)));
    }

    @Test
    public void logsKeepTheirRowsAndLabelsAcrossRefreshes() {
        HomeActivity home = loginReal("demo", "demo123");
        order("BUY", "ABC", 100, "mktorder", "");   // bought at once
        order("SEL", "LUC", 50, "Limit", "765.00");  // an offer that stays queued
        Fragment logs = openTab(home, R.id.LogFragment, LogsBaseFragment.class);
        // The five lists, in this order: 0 outstanding, 1 trade, 2 activity, 3 and 4 consolidated.
        // All of them share the activityLogList id.
        List<RecyclerView> lists = new ArrayList<>();
        for (Class<? extends Fragment> type : List.of(OutstandingLogFragment.class, TradeLogFragment.class, ActivityLogFragment.class,
                OutstandingLogCosolidatedFragment.class, TradeLogConsolidatedFragment.class)) {
            lists.add(page(logs, type).findViewById(R.id.activityLogList));
        }
        Predicate<RecyclerView> shows = list -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        // A list counts as showing once it has an adapter with at least one row.
        waitFor("every log's rows", () -> lists.stream().allMatch(shows));

        // each poll asks for the page its rows fill (rows / 15000 rounded up, at least 1) and shows only its reply
        long polled = System.currentTimeMillis() + 3000;
        // For three seconds of wall time, the assertion inside the condition fails the test as
        // soon as any list is empty, instead of waiting for it to fill again.
        waitFor("several refreshes", () -> {
            assertTrue("a log went blank", lists.stream().allMatch(shows));
            return System.currentTimeMillis() > polled;
        });
        assertTrue(rows(lists.get(0)).contains("Offer Queued"));
        assertTrue(rows(lists.get(2)).contains("Bought") && rows(lists.get(2)).contains("Offer Queued"));
    }

    @Test
    public void activityLogNamesTheSideOfARejectedOrder() {
        HomeActivity home = loginReal("demo", "demo123");
        order("BUY", "OGD", 200, "Limit", "1.00");    // far below the cap band: rejected
        Fragment logs = openTab(home, R.id.LogFragment, LogsBaseFragment.class);
        RecyclerView activity = page(logs, ActivityLogFragment.class).findViewById(R.id.activityLogList);
        waitFor("the rejected order", () -> rows(activity).contains("Rejected"));
        // Every Rejected row is checked on its own, with the row as the failure message, so any
        // rejected row without the Buy prefix fails.
        for (String row : rows(activity).split("\n")) {
            if (row.contains("Rejected")) {
                assertTrue(row, row.startsWith("Buy "));
            }
        }
    }

    @Test
    public void exposureShowsAccountFiguresOpenPositionsAndHoldings() {
        HomeActivity home = loginReal("demo", "demo123");
        order("BUY", "ABC", 100, "mktorder", "");
        // Field 1 of the balance reply, split at |, must appear among the account figures.
        String buyingPower = askServer("getAccountBalance?account=1001&userid=demo&SESSION_ID=" + Logs.FeedSessionID).split("\\|")[1];
        Fragment exposure = openTab(home, R.id.ExposureFragment, ExposureBaseFragment.class);

        View account = page(exposure, ExposureFragment.class).findViewById(R.id.linearMain);
        waitFor("account figures", () -> textOf(account).contains("Buying Power"));
        assertTrue(textOf(account).contains(buyingPower));
        View positions = page(exposure, OpenPositionsFragment.class).findViewById(R.id.listView);
        waitFor("open positions", () -> textOf(positions).contains("ABC"));
        // Only ABC was bought in this test, so OGD, held but not traded today, must not be an open
        // position.
        assertFalse(textOf(positions).contains("OGD"));
        View holdings = page(exposure, CollateralsFragment.class).findViewById(R.id.listView);
        waitFor("holdings", () -> textOf(holdings).contains("OGD") && textOf(holdings).contains("SYS"));
    }

    @Test
    public void openPositionsShowTheAccountPickedWhileTheLastOneIsLoading() {
        HomeActivity home = loginReal("demo", "demo123");
        order("BUY", "ABC", 100, "mktorder", "");
        Fragment exposure = openTab(home, R.id.ExposureFragment, ExposureBaseFragment.class);
        View page = page(exposure, OpenPositionsFragment.class);
        View positions = page.findViewById(R.id.listView);
        waitFor("open positions of 1001", () -> textOf(positions).contains("ABC"));

        // Two taps in a row without idling the main looper, so 1002's reply is still unapplied
        // when 1001 is picked again.
        tapAccount(page, "1002");
        tapAccount(page, "1001");   // before the reply for 1002 lands
        // Once the Retrofit client's OkHttp dispatcher has no running calls, idling applies every
        // reply. The list must then still show 1001's ABC.
        waitFor("the replies", () -> ((OkHttpClient) ServerApi.getClient().callFactory()).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textOf(positions).contains("ABC"));
    }

    @Test
    public void holdingsShowTheAccountPickedWhileTheLastOneIsLoading() {
        HomeActivity home = loginReal("demo", "demo123");
        Fragment exposure = openTab(home, R.id.ExposureFragment, ExposureBaseFragment.class);
        View page = page(exposure, CollateralsFragment.class);
        View holdings = page.findViewById(R.id.listView);
        waitFor("holdings of 1001", () -> textOf(holdings).contains("OGD"));

        tapAccount(page, "1002");   // holds HUB only
        tapAccount(page, "1001");   // before the reply for 1002 lands
        // The condition holds once either account's rows are shown; HUB would mean that 1002's
        // reply replaced the later pick.
        waitFor("holdings", () -> textOf(holdings).contains("OGD") || textOf(holdings).contains("HUB"));
        assertFalse(textOf(holdings).contains("HUB"));
    }

    @Test
    public void portfolioShowsHoldingsProfitAndCashSharesPie() {
        HomeActivity home = loginReal("demo", "demo123");
        Fragment portfolio = openTab(home, R.id.PortfolioFragment, PortfolioFragment.class);
        View view = portfolio.requireView();
        RecyclerView list = view.findViewById(R.id.portfolioList);
        waitFor("portfolio", () -> rows(list).contains("SYS"));

        // account 1001 of stubs/server/data/holdings.txt: quantity and average cost
        Object[][] held = {{"ABC", 1000, 140.25}, {"OGD", 2500, 110.10}, {"LUC", 200, 690.00}, {"SYS", 300, 398.40}};
        // Worth sums quantity × current price, and profit sums quantity × (price − average cost).
        // For example, ABC with 1000 shares at 150.00 against 140.25 adds 150,000.00 to worth and
        // 9,750.00 to profit.
        double worth = 0, profit = 0;
        for (Object[] h : held) {
            worth += (int) h[1] * server.price((String) h[0]);
            profit += (int) h[1] * (server.price((String) h[0]) - (double) h[2]);
            assertTrue(rows(list).contains((String) h[0]));
        }
        assertEquals("PKR " + Logs.priceFormat.format(profit), ((TextView) view.findViewById(R.id.Total_Profit)).getText().toString());
        // Today's profit is field 2 of the part after the first $ in the PortfolioDetails reply,
        // split at ;.
        String[] summary = askServer("PortfolioDetails?acc=1001&userid=demo&SESSION_ID=" + Logs.FeedSessionID).split("\\$")[1].split(";");
        assertEquals("PKR " + Logs.priceFormat.format(Double.parseDouble(summary[2])), ((TextView) view.findViewById(R.id.Today_Profit)).getText().toString());
        // Cash is a fixed 2,500,000.00.
        assertEquals("PKR 2,500,000.00", ((TextView) view.findViewById(R.id.cashWorth)).getText().toString());

        Map<String, Float> pie = new HashMap<>();
        // The pie's slices are keyed by label. The shares slice must equal the worth rounded to
        // whole units, within 0.5.
        for (PieEntry e : ((PieChart) view.findViewById(R.id.pieChart)).getData().getDataSet().getValues()) {
            pie.put(e.getLabel(), e.getValue());
        }
        assertEquals(2500000f, pie.get("cash"), 0.5f);
        assertEquals((float) Math.round(worth), pie.get("shares"), 0.5f);
    }

    /** An order of account 1001 sent straight to the server, as from another terminal. */
    private static void order(String side, String scrip, long volume, String type, String price) {
        // Each order goes to account 1001 with PIN 1234 and order number 1, under the latest
        // login's session; a market order sends an empty price.
        String reply = askServer("order?account=1001&scrip=" + scrip + "&market=REG&buysell=" + side + "&volume=" + volume
                + "&price=" + price + "&order=" + type + "&pin=1234&orderno=1&SESSION_ID=" + Logs.FeedSessionID);
        // Any other reply fails the test at once, before any screen is looked at.
        assertEquals("Order has been sent to Trade Server.", reply);
    }

    private static Fragment openTab(HomeActivity home, int item, Class<? extends Fragment> tab) {
        ((BottomNavigationView) home.findViewById(R.id.BottomNav)).setSelectedItemId(item);
        // The tab counts as open once the nav host's primary navigation fragment is of the wanted
        // type and has its view.
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_home);
        // A one-element array lets the lambda hand back the fragment it found.
        Fragment[] shown = new Fragment[1];
        waitFor("the tab to open", () -> {
            shown[0] = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return tab.isInstance(shown[0]) && shown[0].getView() != null;
        });
        return shown[0];
    }

    private static String rows(View logPage) {
        return rows((RecyclerView) logPage.findViewById(R.id.activityLogList));
    }

    /** The texts of every row of a list, scrolled into view one after the other. */
    private static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        // A list with no adapter yet counts as empty.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Only rows near the viewport have views. So each position is scrolled to, and the
            // list is measured and laid out at its current size, which creates that position's
            // view holder; a position still without a holder adds an empty line.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            text.append(row == null ? "" : textOf(row.itemView)).append('\n');
        }
        return text.toString();
    }

    /** Picks an account as a tap on its drop-down entry does, without running the main looper, so no reply lands in between. */
    private static void tapAccount(View page, String account) {
        AutoCompleteTextView field = page.findViewById(R.id.spinnerAccount);
        // Passing false to setText keeps the drop-down from filtering. The field's own item-click
        // listener is then called directly, with null views and position 0.
        field.setText(account, false);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /**
     * Returns the view of the first child fragment of the given type and fails the test if there
     * is none. The null return after fail is never reached, since fail throws, but the compiler
     * needs it.
     */
    private static View page(Fragment parent, Class<? extends Fragment> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        fail("no page " + type.getSimpleName());
        return null;
    }
}
