package com.rensatra.nxgjsgcl.Watches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SearchSymbol.SearchSymbolActivity;
import com.rensatra.nxgjsgcl.Utills.Logs;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The personal market watch list in the Watches tab. */
public class WatchListTest extends AppTestBase {

    @Before
    public void newProcess() {
        // A new process starts with no watch list in memory; the app keeps one in static state.
        Logs.userSubscribeList.clear();
        Logs.tempUserList.clear();
    }

    @Test
    public void addRemoveAndReorderAreKeptForTheNextLogin() throws ReflectiveOperationException {
        HomeActivity home = loginReal("demo", "demo123");
        RecyclerView list = openMarketWatch(home);
        // A first login watches the ten volume leaders, priced from the feed.
        assertEquals(10, list.getAdapter().getItemCount());
        String first = symbolAt(list, 0);
        String price = String.format("%,.2f", server.price(first));
        waitFor("the feed price of " + first, () -> price.contentEquals(textAt(list, 0, R.id.indexValue)));

        // Add a symbol through the search field.
        AutoCompleteTextView search = ((View) list.getParent().getParent()).findViewById(R.id.searchScrip);
        String added = firstNotWatched(search.getAdapter(), list);
        search.setText(added);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(added.split(":")[0] + " added to your Watchlist", latestToastText().trim());
        waitFor("the added row", () -> list.getAdapter().getItemCount() == 11);
        search.setText(added);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(added.split(":")[0] + " already exists in your watchlist", latestToastText().trim());
        // A bare symbol means its regular market, which the first row already watches.
        search.setText(first);
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(first + " already exists in your watchlist", latestToastText().trim());
        assertEquals(11, list.getAdapter().getItemCount());

        // Swipe the first row and tap its "Delete" button.
        swipeLeft(list, 0);
        tapButton(list, 0, 0, 2);
        waitFor("the removed row", () -> list.getAdapter().getItemCount() == 10 && !first.equals(symbolAt(list, 0)));

        // Drag the (new) first row below the second one.
        String second = symbolAt(list, 1);
        dragDown(list, 0);
        waitFor("the reordered rows", () -> second.equals(symbolAt(list, 0)));
        List<String> kept = visibleSymbols(list);

        // The next login (a new process) shows the list as it was left. The first process's screens go, and with
        // them the ping-pong still queued on the main thread: fired while the login is under way, it would end the new session.
        closeScreens();
        java.lang.reflect.Field pingPong = HomeActivity.class.getDeclaredField("pingPongHandler");
        pingPong.setAccessible(true);
        ((android.os.Handler) pingPong.get(home)).removeCallbacksAndMessages(null);
        Logs.userSubscribeList.clear();
        RecyclerView again = openMarketWatch(loginReal("demo", "demo123"));
        assertEquals(10, again.getAdapter().getItemCount());
        assertEquals(kept.subList(0, 3), visibleSymbols(again).subList(0, 3));
        again.scrollToPosition(9);
        waitFor("the last row", () -> added.split(":")[0].equals(symbolAt(again, 9)));
    }

    @Test
    public void noMoreThanFiftySymbols() {
        HomeActivity home = loginReal("demo", "demo123");
        RecyclerView first = openMarketWatch(home);
        AutoCompleteTextView field = ((View) first.getParent().getParent()).findViewById(R.id.searchScrip);
        while (first.getAdapter().getItemCount() < 49) {
            field.setText(firstNotWatched(field.getAdapter(), first));
            field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        }

        // With one place left, the search screen queues two symbols; the watch list takes the first.
        home.findViewById(R.id.search_scrip).performClick();
        SearchSymbolActivity symbols = waitForStart(SearchSymbolActivity.class);
        ListView found = symbols.findViewById(android.R.id.list);
        waitFor("the symbol list", () -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        for (int i = 0, queued = 0; queued < 2; i++) {
            View row = found.getAdapter().getView(i, null, found);
            if (!Logs.userSubscribeList.contains(text(row, R.id.symbol) + ":" + text(row, R.id.market))) {
                ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1).performClick();
                queued++;
            }
        }
        symbols.finish();
        ((BottomNavigationView) home.findViewById(R.id.BottomNav)).setSelectedItemId(R.id.HomeFragment);
        RecyclerView list = openMarketWatch(home);
        waitFor("the fiftieth row", () -> list.getAdapter().getItemCount() == 50);
        assertEquals("You can't add more than 50 scrips!", latestToastText().trim());

        AutoCompleteTextView search = ((View) list.getParent().getParent()).findViewById(R.id.searchScrip);
        search.setText(firstNotWatched(search.getAdapter(), list));
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("You can't add more than 50 scrips!", latestToastText().trim());
        assertEquals(50, list.getAdapter().getItemCount());
    }

    /** Opens the Watches tab from the bottom navigation and returns its market watch list. */
    public static RecyclerView openMarketWatch(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.BottomNav)).setSelectedItemId(R.id.watchesFragment);
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the market watch", () -> (list[0] = home.findViewById(R.id.MarketWatchList)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0 && textAt(list[0], 0, R.id.mainSymbolName).length() > 0);
        return list[0];
    }

    public static CharSequence textAt(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText();
    }

    public static String symbolAt(RecyclerView list, int position) {
        return textAt(list, position, R.id.mainSymbolName).toString();
    }

    private static List<String> visibleSymbols(RecyclerView list) {
        List<String> symbols = new ArrayList<>();
        for (int i = 0; list.findViewHolderForAdapterPosition(i) != null; i++) {
            symbols.add(symbolAt(list, i));
        }
        return symbols;
    }

    /** The first suggestion of the search field that the list doesn't hold yet. */
    private static String firstNotWatched(ListAdapter suggestions, RecyclerView list) {
        for (int i = 0; i < suggestions.getCount(); i++) {
            String key = suggestions.getItem(i).toString();
            if (!Logs.userSubscribeList.contains(key)) {
                return key;
            }
        }
        throw new AssertionError("no symbol left to add");
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Swipes a row from its right edge to its left edge, and lets the row settle. */
    private static void swipeLeft(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, row.getRight() - 5, y);
        for (int i = 1; i <= 10; i++) {
            touch(list, down, MotionEvent.ACTION_MOVE, row.getRight() - 5 - (row.getWidth() - 10) * i / 10f, y);
        }
        touch(list, down, MotionEvent.ACTION_UP, row.getLeft() + 5, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps button `index` of the `count` 80dp buttons that a swiped row shows at its right end. */
    private static void tapButton(RecyclerView list, int position, int index, int count) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float width = 80 * list.getResources().getDisplayMetrics().density;
        float x = row.getRight() - (count - index - 0.5f) * width;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        touch(list, down, MotionEvent.ACTION_UP, x, y);
    }

    /** Long-presses a row and drags it one and a half rows down. */
    private static void dragDown(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        for (int i = 1; i <= 10; i++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * 1.5f * i / 10);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
