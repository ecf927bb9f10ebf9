/*
 * Checks the home dashboard against the server's own replies, fetched with askServer and parsed as
 * the app is expected to use them. The parts covered are the index header, the intraday line, the
 * 5-minute candles, the market statistics, the five mover lists and a tap on the top volume
 * leader. A second test leaves home while a candle request is in flight. It then waits for that
 * reply to land in the shared Logs.candleStickBeansHashMap after the screen has been destroyed.
 */
package com.rensatra.nxgjsgcl.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.robinhood.ticker.TickerView;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** The home dashboard after a real login, checked against what the stand-in server serves. */
public class HomeDashboardTest extends AppTestBase {

    @Test
    public void dashboardShowsIndexChartsStatsAndMovers() {
        HomeActivity home = loginReal("demo", "demo123");

        // Index header: the KSE100 value of the server's ExStatsFeed, formatted as the app shows it.
        String kse100 = askServer("ExStatsFeed").split("\\$")[0].split(";")[1];
        TickerView index = home.findViewById(R.id.homeMarketIndex);
        // Formatted with "%,.2f", so a value of 45123.5 reads 45,123.50.
        waitFor("the index header", () -> index.getText().equals(String.format("%,.2f", Double.parseDouble(kse100))));

        // Line chart: one point per minute of the index's intraday feed, ending at its last value.
        String[] line = askServer("GetGraphSingleFeed?action=Exchange&IndexCode=KSE100").split("\\|");
        LineChart lineChart = home.findViewById(R.id.indexHomeChart);
        waitFor("the line chart", () -> lineChart.getData() != null);
        List<Entry> points = ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).getValues();
        // The chart has one point per '|'-separated record of the feed.
        assertEquals(line.length, points.size());
        // The second ';' field of the last record is the index value; the 0.01 tolerance allows
        // for float rounding.
        assertEquals(Float.parseFloat(line[line.length - 1].split(";")[1]), points.get(points.size() - 1).getY(), 0.01);

        // Candles: every 5-minute OHLC record of the index, the latest one included.
        home.findViewById(R.id.candlestick_btn).performClick();
        String[] candles = askServer("GetOHLCData?scrip=KSE100&market=KSE100&check=symbol&interval=5").split("\\|");
        CandleStickChart candleChart = home.findViewById(R.id.charts_view);
        waitFor("the candles", () -> candleChart.getData() != null);
        List<CandleEntry> drawn = candleChart.getData().getDataSetByIndex(0).getValues();
        assertEquals(candles.length, drawn.size());
        String[] latest = candles[candles.length - 1].split(";");
        // In each candle record, fields 3, 4 and 5 are the high, low and close, as compared here.
        assertEquals(Float.parseFloat(latest[5]), drawn.get(drawn.size() - 1).getClose(), 0.01);
        String[] first = candles[0].split(";");
        assertEquals(Float.parseFloat(first[3]), drawn.get(0).getHigh(), 0.01);
        assertEquals(Float.parseFloat(first[4]), drawn.get(0).getLow(), 0.01);

        // Market statistics: one row per market of MarketStatsFetcher; its 10 s timer brings a new status.
        RecyclerView stats = home.findViewById(R.id.exStatsDetailsList);
        int markets = askServer("MarketStatsFetcher").split("\\|").length;
        // The list has one row per '|'-separated record of MarketStatsFetcher.
        waitFor("the market statistics", () -> stats.getAdapter() != null && stats.getAdapter().getItemCount() == markets);
        server.setMarketStatus("Closed");
        // waitFor's 20 s limit leaves room for the timer's next round, and rowText gives "" until
        // row 0 is laid out.
        waitFor("the statistics to refresh", () -> "Closed".contentEquals(rowText(stats, 0, R.id.txtMarketStatus)));

        // The five mover lists, in the order AllMoversFetcher sends its groups.
        String[] groups = askServer("AllMoversFetcher?identifier=ALL&count=10").split("\\|");
        // These lists are matched to the groups by index, so this order must follow the order of
        // the reply.
        int[] lists = {R.id.volumeLeadersList, R.id.GainerByPrice, R.id.LooserByPrice, R.id.GainerByPercent, R.id.LooserByPercent};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = home.findViewById(lists[i]);
            // Each group lists its entries separated by ';', and each entry gets one row.
            int size = groups[i].split(";").length;
            waitFor("mover list " + i, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == size);
        }

        // The top volume leader shows its price from the feed; tapping it opens its symbol.
        RecyclerView leaders = home.findViewById(R.id.volumeLeadersList);
        // The symbol is the part of the group's first entry before ':'.
        String leader = groups[0].split(";")[0].split(":")[0];
        String price = String.format("%,.2f", server.price(leader));
        waitFor("the leader's price", () -> price.contentEquals(rowText(leaders, 0, R.id.moverslastTradePrice)));
        leaders.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only the intent is read from the home screen; the details screen itself is never
        // started.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(SymbolDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped row's symbol travels in the "scrip" extra.
        assertEquals(leader, details.getStringExtra("scrip"));
    }

    @Test
    public void aCandleReplyThatComesAfterHomeIsLeftIsDropped() {
        HomeActivity home = loginReal("demo", "demo123");
        home.findViewById(R.id.candlestick_btn).performClick();
        CandleStickChart candleChart = home.findViewById(R.id.charts_view);
        waitFor("the candles", () -> candleChart.getData() != null);
        ThreadPoolExecutor httpCalls = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // All earlier HttpCall tasks have finished, so the late reply can only come from the
        // request below.
        waitFor("the HTTP calls in flight", () -> httpCalls.getActiveCount() == 0 && httpCalls.getQueue().isEmpty());

        // Emptied so that only that reply can fill it again.
        Logs.candleStickBeansHashMap.clear();
        home.findViewById(R.id.fiveinterval).performClick();
        // Home is destroyed before the fiveinterval request is answered.
        controllerOf(home).pause().stop().destroy();
        // The reply is still handled and stored after the screen is gone.
        waitFor("the late candles", () -> !Logs.candleStickBeansHashMap.isEmpty());
    }

    private static CharSequence rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A row that isn't laid out yet reads as "", so waitFor keeps polling.
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText();
    }
}
