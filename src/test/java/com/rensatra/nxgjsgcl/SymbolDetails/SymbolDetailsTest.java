/*
 * Checks the symbol details screen reached by searching from the home screen. It covers the header
 * quote, the depth sheet for both market by price and market by order, the chart, and the company
 * tabs, which live as fragments in the screen's fragment manager. page looks those fragments up by
 * class and returns null until one is added, which lets the waits poll for a tab. openDetails
 * repeats the search-and-open steps, so the later tests start from a screen whose tabs are all
 * present. Values read from the screen are compared with what the stub server reports for the same
 * symbol.
 */
package com.rensatra.nxgjsgcl.SymbolDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SearchSymbol.SearchSymbolActivity;

import org.junit.Test;

public class SymbolDetailsTest extends AppTestBase {

    /**
     * Returns the first fragment of the given class, or null when none has been added yet.
     */
    private static Fragment page(SymbolDetailsActivity details, Class<? extends Fragment> type) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void searchOpensQuoteDepthChartAndCompanyTabs() {
        HomeActivity home = loginReal("demo", "demo123");
        home.findViewById(R.id.search_scrip).performClick();
        SearchSymbolActivity search = waitForStart(SearchSymbolActivity.class);
        ListView list = search.findViewById(android.R.id.list);
        waitFor("the symbol list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ((TextView) search.findViewById(R.id.search)).setText("ABC");
        // A one-element array lets the lambda record the matching row, since a local captured by a
        // lambda must stay effectively final. The loop stops at the first match.
        View[] row = new View[1];
        waitFor("the ABC row", () -> {
            for (int i = 0; i < list.getAdapter().getCount() && row[0] == null; i++) {
                View v = list.getAdapter().getView(i, null, list);
                if (text(v, R.id.symbol).equals("ABC") && text(v, R.id.market).equals("REG")) {
                    row[0] = v;
                }
            }
            return row[0] != null;
        });
        list.performItemClick(row[0], 0, 0);

        SymbolDetailsActivity details = waitForStart(SymbolDetailsActivity.class);
        View header = details.findViewById(R.id.sd_layout);
        // The first fragment held by the manager is read as the depth sheet.
        View sheet = details.getSupportFragmentManager().getFragments().get(0).requireView();
        double last = server.price("ABC");
        // The header must show the server's last price with two decimals, such as 152.4 as 152.40.
        // A depth row still reading -- counts as not yet filled.
        waitFor("the quote and depth", () -> text(header, R.id.lst_price).equals(String.format("%.2f", last))
                && !text(sheet, R.id.bottomsheettxtBP0).equals("--") && !text(sheet, R.id.MBOBP0).equals("--"));
        assertEquals("ABC", text(header, R.id.txtSymbol));
        assertEquals("140.97", text(sheet, R.id.lowerLock));
        assertEquals("163.83", text(sheet, R.id.upperCap));
        assertEquals(text(header, R.id.txtBuy), text(sheet, R.id.bottomsheettxtBP0));     // best bid of the market by price
        assertEquals(text(header, R.id.txtBuy), text(sheet, R.id.MBOBP0));               // and of the market by order

        waitFor("the company tabs", () -> page(details, QuarterlyAccountsFragment.class) != null);
        // The other tabs are read once the quarterly tab is present; requireView throws if any of
        // them has no view.
        View general = page(details, GeneralFragment.class).requireView();
        View profile = page(details, ProfileFragment.class).requireView();
        View fundamentals = page(details, FundamentalsFragment.class).requireView();
        View annual = page(details, AnnualAccountsFragment.class).requireView();
        View quarterly = page(details, QuarterlyAccountsFragment.class).requireView();
        waitFor("the chart and the company data", () -> ((LineChart) general.findViewById(R.id.detailSymbolChart)).getData() != null
                && !text(general, R.id.openText).isEmpty() && !text(profile, R.id.CompanyDescription).isEmpty()
                && !text(fundamentals.findViewById(R.id.activity), R.id.totalAssetTurn).isEmpty()
                && ((ViewGroup) annual.findViewById(R.id.incomeStatement).findViewById(R.id.table)).getChildCount() > 0
                && ((ViewGroup) quarterly.findViewById(R.id.incomeStatement).findViewById(R.id.table)).getChildCount() > 0);
        assertTrue(text(profile, R.id.CompanyDescription).startsWith("ABC Bank Limited"));
    }

    /** Searches the symbol from the home screen and opens its screen from the list. */
    private static SymbolDetailsActivity openDetails(String symbol) {
        HomeActivity home = loginReal("demo", "demo123");
        home.findViewById(R.id.search_scrip).performClick();
        SearchSymbolActivity search = waitForStart(SearchSymbolActivity.class);
        ListView list = search.findViewById(android.R.id.list);
        waitFor("the symbol list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ((TextView) search.findViewById(R.id.search)).setText(symbol);
        View[] row = new View[1];
        waitFor("the " + symbol + " row", () -> {
            for (int i = 0; i < list.getAdapter().getCount() && row[0] == null; i++) {
                View v = list.getAdapter().getView(i, null, list);
                if (text(v, R.id.symbol).equals(symbol) && text(v, R.id.market).equals("REG")) {
                    row[0] = v;
                }
            }
            return row[0] != null;
        });
        list.performItemClick(row[0], 0, 0);
        SymbolDetailsActivity details = waitForStart(SymbolDetailsActivity.class);
        // Returns only once the quarterly tab exists, so callers can read the tabs at once.
        waitFor("the company tabs", () -> page(details, QuarterlyAccountsFragment.class) != null);
        return details;
    }

    @Test
    public void lineChartKeepsEveryPointOfTheFeed() {
        SymbolDetailsActivity details = openDetails("ABC");
        // the feed's prices include ones like 150.05, which are prices as any other
        int points = askServer("GetGraphSingleFeed?action=Market&identifier=BuySell&market=REG&symbol=ABC").split("\\|").length;
        LineChart chart = page(details, GeneralFragment.class).requireView().findViewById(R.id.detailSymbolChart);
        waitFor("the chart", () -> chart.getData() != null);
        // The chart's first data set must hold one entry per point.
        assertEquals(points, ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryCount());
    }

    @Test
    public void fundamentalsTurnRedOnlyForTheYearWithALoss() {
        SymbolDetailsActivity details = openDetails("ABC");
        View fundamentals = page(details, FundamentalsFragment.class).requireView();
        Spinner years = fundamentals.findViewById(R.id.SpinnerIndex);
        TextView assetsGrowth = fundamentals.findViewById(R.id.growth).findViewById(R.id.assetgrowthtext);
        int red = ContextCompat.getColor(details, R.color.red);
        // The spinner is filled once the three years have arrived.
        waitFor("the years", () -> years.getAdapter() != null && years.getAdapter().getCount() == 3);
        // Index 1 is 2024, whose negative asset growth is drawn in red.
        years.setSelection(1);
        waitFor("2024: assets shrank", () -> assetsGrowth.getText().toString().equals("-9.64"));
        assertEquals(red, assetsGrowth.getCurrentTextColor());
        years.setSelection(0);
        waitFor("2025: assets grew", () -> assetsGrowth.getText().toString().equals("19.55"));
        // Index 0 is 2025, which has positive growth and a colour other than red.
        assertNotEquals(red, assetsGrowth.getCurrentTextColor());
    }
}
