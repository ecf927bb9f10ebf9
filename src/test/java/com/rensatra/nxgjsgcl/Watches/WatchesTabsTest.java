/*
 * Opens the Watches tab through WatchListTest.openMarketWatch and checks that the lists there are
 * filled from the feed. One test reselects the open tab and expects the very same market list
 * view. It then walks the four tabs after the first and waits until each list's first row shows a
 * price equal to server.price of its symbol. The other test opens the sector tab and taps its
 * first row, which must start SymbolDetailsActivity with that symbol as the "scrip" extra.
 */
package com.rensatra.nxgjsgcl.Watches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;

import org.junit.Test;

/** The Shariah, futures, sector and ETF lists of the Watches tabs, priced from the feed. */
public class WatchesTabsTest extends AppTestBase {

    @Test
    public void eachWatchTabShowsItsSymbolsWithPrices() {
        HomeActivity home = loginReal("demo", "demo123");
        RecyclerView market = WatchListTest.openMarketWatch(home);
        // Tapping the open tab again keeps the screen as it is.
        ((BottomNavigationView) home.findViewById(R.id.BottomNav)).setSelectedItemId(R.id.watchesFragment);
        // Runs the queued main-looper work, so a fragment swap caused by the reselect would
        // already have happened before assertSame.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(market, home.findViewById(R.id.MarketWatchList));
        TabLayout tabs = home.findViewById(R.id.watch_tab_layout);
        assertEquals(5, tabs.getTabCount());
        // Each row holds a list id, the id of the symbol text and the id of the price text; the
        // ETF list reuses the sector row's ids.
        int[][] pages = {
                {R.id.ShariahWatchList, R.id.ShariahScrip, R.id.ShariahLastTradePrice},
                {R.id.FutureWatchList, R.id.futScrip, R.id.futLastTradePrice},
                {R.id.SectorWatchList, R.id.sectorScrip, R.id.sectorLastTradePrice},
                {R.id.etfWatchList, R.id.sectorScrip, R.id.sectorLastTradePrice}};
        for (int i = 0; i < pages.length; i++) {
            // Tab 0 is the market watch, which is already open, so tab i + 1 is taken.
            tabs.getTabAt(i + 1).select();
            int[] page = pages[i];
            RecyclerView list = home.findViewById(page[0]);
            waitFor(tabs.getTabAt(i + 1).getText() + " prices", () -> {
                CharSequence symbol = WatchListTest.textAt(list, 0, page[1]);
                // The price is formatted the way the row shows it, with grouping and two decimals:
                // 1234.5 gives "1,234.50" in an English locale.
                return symbol.length() > 0 && String.format("%,.2f", server.price(symbol.toString()))
                        .contentEquals(WatchListTest.textAt(list, 0, page[2]));
            });
        }
    }

    @Test
    public void tappingASectorRowOpensThatSymbol() {
        HomeActivity home = loginReal("demo", "demo123");
        WatchListTest.openMarketWatch(home);
        ((TabLayout) home.findViewById(R.id.watch_tab_layout)).getTabAt(3).select();
        RecyclerView list = home.findViewById(R.id.SectorWatchList);
        // More than one child has to be laid out, and the first symbol has to be set, before the
        // row is read.
        waitFor("the sector rows", () -> list.getChildCount() > 1 && WatchListTest.textAt(list, 0, R.id.sectorScrip).length() > 0);
        String first = WatchListTest.textAt(list, 0, R.id.sectorScrip).toString();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(first, waitForStart(SymbolDetailsActivity.class).getIntent().getStringExtra("scrip"));
    }
}
