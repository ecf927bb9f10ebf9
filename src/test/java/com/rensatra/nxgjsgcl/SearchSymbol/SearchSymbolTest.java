/*
 * Drives the search screen after a real login: it types a filter and reads every row by building
 * it from the list adapter. It then queues a futures contract for the watch list with the row's
 * last child, opens the regular symbol's details and adds that symbol from there. The test ends by
 * checking that both additions sit at the end of the market watch, with the details screen's
 * addition before the queued contract.
 */
package com.rensatra.nxgjsgcl.SearchSymbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Watches.WatchListTest;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Search a symbol, open it, and add symbols to the watch list from the search screen. */
public class SearchSymbolTest extends AppTestBase {

    /**
     * The subscription lists are static fields on Logs, so they are emptied before each test to
     * keep symbols added by an earlier test out of this one.
     */
    @Before
    public void newProcess() {
        Logs.userSubscribeList.clear();
        Logs.tempUserList.clear();
    }

    @Test
    public void searchFiltersOpensSymbolAndAddsToWatchList() {
        HomeActivity home = loginReal("demo", "demo123");
        home.findViewById(R.id.search_scrip).performClick();
        SearchSymbolActivity search = waitForStart(SearchSymbolActivity.class);
        ListView list = search.findViewById(android.R.id.list);
        waitFor("the symbol list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // Typing narrows the list to the symbols and contracts that contain the text.
        ((TextView) search.findViewById(R.id.search)).setText("OGD");
        // A count below the full symbol list shows that the filter has been applied; until then
        // the adapter may still hold every symbol.
        waitFor("the filtered list", () -> list.getAdapter().getCount() < Logs.scripListAll.size());
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no view to reuse. Its key joins symbol and market, such
            // as OGD-JAN:FUT.
            View row = list.getAdapter().getView(i, null, list);
            found.add(text(row, R.id.symbol) + ":" + text(row, R.id.market));
        }
        assertTrue(found.toString(), found.contains("OGD:REG") && found.contains("OGD-JAN:FUT"));
        for (String key : found) {
            assertTrue(key, key.startsWith("OGD"));
        }

        // "+" on the contract's row queues it for the watch list.
        View contract = list.getAdapter().getView(found.indexOf("OGD-JAN:FUT"), null, list);
        ((ViewGroup) contract).getChildAt(((ViewGroup) contract).getChildCount() - 1).performClick();
        // The row's last child is the add button, and this toast confirms that the contract was
        // queued.
        assertEquals("OGD-JAN added to your Profile!", latestToastText().trim());
        ((ViewGroup) contract).getChildAt(((ViewGroup) contract).getChildCount() - 1).performClick();
        // Pressing the same button again must not add the contract a second time.
        assertEquals("OGD-JAN already exists in Profile!", latestToastText().trim());

        // Choosing a row opens the symbol's details, which can add it to the watch list too.
        int reg = found.indexOf("OGD:REG");
        list.performItemClick(list.getAdapter().getView(reg, null, list), reg, reg);
        SymbolDetailsActivity details = waitForStart(SymbolDetailsActivity.class);
        waitFor("the symbol's quote", () -> text(details.getWindow().getDecorView(), R.id.txtSymbol).equals("OGD"));
        details.findViewById(R.id.addMarketWatch).performClick();
        assertEquals("OGD added to your Profile!", latestToastText().trim());

        // Both show in the market watch.
        RecyclerView watch = WatchListTest.openMarketWatch(home);
        // Scrolls to the end so the last rows are laid out before their symbols are read. The
        // details screen's addition is expected second to last and the queued contract last.
        watch.scrollToPosition(watch.getAdapter().getItemCount() - 1);
        int last = watch.getAdapter().getItemCount() - 1;
        waitFor("the added rows", () -> "OGD".equals(WatchListTest.symbolAt(watch, last - 1))
                && "OGD-JAN".equals(WatchListTest.symbolAt(watch, last)));
    }

}
