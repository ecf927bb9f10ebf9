/*
 * Stand-in for the broker's server (market side): symbols, contracts, indices and their prices,
 * loaded from stubs/server/data and moved a little every few seconds by a seeded random walk.
 * Written from what the app sends and parses (see stubserver.StubServer).
 */
package stubserver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import stubserver.StubServer.DataFiles;
import stubserver.StubServer.Json;

final class Market {

    /** Minutes of price history made at start, from 09:30; then one point per STEP_MS. */
    static final int HISTORY = 120;
    static final long STEP_MS = 15000;

    static final class Sym {
        String symbol, market, name, sector;
        double prevClose, open, last, high, low, bid, ask;
        boolean shariah, etf, pmex;
        long sharesMillion, bidVol, askVol, volume, trades, lastVol;
        final List<double[]> ticks = new ArrayList<>();   // {price, volume, trades}, one per market minute
        Random rnd;

        String key() {
            return symbol + ":" + market;
        }

        double lowerLock() {
            return round2(prevClose * 0.925);
        }

        double upperCap() {
            return round2(prevClose * 1.075);
        }

        double change() {
            return round2(last - prevClose);
        }

        double changePct() {
            return prevClose == 0 ? 0 : (last - prevClose) / prevClose * 100;
        }

        double average() {
            double v = 0;
            long q = 0;
            for (double[] t : ticks) {
                v += t[0] * t[1];
                q += (long) t[1];
            }
            return q == 0 ? last : round2(v / q);
        }
    }

    static final class Index {
        String code, members;
        double prevClose;
    }

    final Map<String, Sym> byKey = new LinkedHashMap<>();
    final List<Index> indices = new ArrayList<>();
    /**
     * Status is read from the stubserver.marketStatus property (Open if unset) when the market is
     * built, and nothing in this class moves it with the trading clock.
     */
    String status = System.getProperty("stubserver.marketStatus", "Open");
    boolean moving = !"false".equalsIgnoreCase(System.getProperty("stubserver.movingPrices", "true"));
    private long lastStep = System.currentTimeMillis();

    Market(DataFiles data) {
        for (String[] f : data.rows("symbols.txt", 7)) {
            Sym s = new Sym();
            s.symbol = f[0];
            s.market = f[1];
            s.name = f[2];
            s.sector = f[3];
            s.prevClose = Double.parseDouble(f[4]);
            s.shariah = f[5].contains("S");
            s.etf = f[5].contains("E");
            s.pmex = f[5].contains("P");
            s.sharesMillion = Long.parseLong(f[6]);
            s.rnd = new Random(s.symbol.hashCode());
            s.last = s.open = s.high = s.low = s.prevClose;
            byKey.put(s.key(), s);
            for (int i = 0; i < HISTORY; i++) {
                step(s, i == 0);
            }
        }
        for (String[] f : data.rows("indices.txt", 3)) {
            Index x = new Index();
            x.code = f[0];
            x.prevClose = Double.parseDouble(f[1]);
            x.members = f[2];
            indices.add(x);
        }
    }

    /** Moves every price one step per STEP_MS of wall time since the last call (when moving). */
    synchronized void advance() {
        long now = System.currentTimeMillis();
        if (!moving) {
            lastStep = now;
            return;
        }
        // Prices move on wall time, inside or outside trading hours, and a gap of several steps is
        // caught up at once: 50 s after the last step gives three steps and carries the 5 s
        // remainder.
        while (now - lastStep >= STEP_MS) {
            lastStep += STEP_MS;
            for (Sym s : byKey.values()) {
                step(s, false);
            }
        }
    }

    private void step(Sym s, boolean first) {
        double tick = tickSize(s.last);
        double price;
        if (first) {
            price = round2(s.prevClose * (1 + (s.rnd.nextDouble() - 0.5) * 0.01));
            s.open = price;
            s.high = s.low = price;
        } else {
            double drift = (s.prevClose - s.last) * 0.02;
            price = s.last + drift + s.rnd.nextGaussian() * s.last * 0.002;
            price = Math.max(s.lowerLock(), Math.min(s.upperCap(), Math.round(price / tick) * tick));
            price = round2(price);
        }
        long vol = Math.max(100, Math.round(s.rnd.nextInt(5000) * 100 / Math.max(1.0, Math.sqrt(price)) / 100) * 100);
        s.last = price;
        s.high = Math.max(s.high, price);
        s.low = Math.min(s.low, price);
        s.volume += vol;
        s.lastVol = vol;
        long trades = 1 + s.rnd.nextInt(20);
        s.ticks.add(new double[]{price, vol, trades});
        s.trades += trades;
        s.bid = round2(price - tick);
        s.ask = round2(price + tick);
        s.bidVol = (1 + s.rnd.nextInt(50)) * 100L;
        s.askVol = (1 + s.rnd.nextInt(50)) * 100L;
    }

    static double tickSize(double price) {
        return price >= 100 ? 0.05 : 0.01;
    }

    /** The market-clock label of price point i: 09:30 plus i minutes, kept within the trading day. */
    static String clock(int i) {
        // Each price point counts as one market minute although points come every 15 s, and labels
        // stop at 16:59:00 once i passes 449, so later points share that time.
        int m = 9 * 60 + 30 + Math.min(i, 7 * 60 + 29);
        return String.format(Locale.US, "%02d:%02d:00", m / 60, m % 60);
    }

    String lastTime(Sym s) {
        return clock(s.ticks.size() - 1);
    }

    /** The symbol for a key or symbol; a market the app derives (ODL, LB, IPO ...) falls back to the symbol alone. */
    synchronized Sym find(String symbol, String market) {
        if (symbol == null) {
            return null;
        }
        Sym s = byKey.get(symbol + ":" + market);
        if (s != null) {
            return s;
        }
        for (Sym x : byKey.values()) {
            if (x.symbol.equalsIgnoreCase(symbol)) {
                return x;
            }
        }
        return null;
    }

    Sym findKey(String key) {
        String[] p = key.trim().split(":", -1);
        return find(p[0], p.length > 1 ? p[1] : "REG");
    }

    List<Sym> members(Index x) {
        List<Sym> list = new ArrayList<>();
        for (Sym s : byKey.values()) {
            if (!s.market.equals("REG") || s.etf) {
                continue;
            }
            if (x.members.equals("ALL") || (x.members.equals("SHARIAH") && s.shariah) || x.members.equals(s.sector)) {
                list.add(s);
            }
        }
        return list;
    }

    Index index(String code) {
        for (Index x : indices) {
            if (x.code.equalsIgnoreCase(code)) {
                return x;
            }
        }
        return null;
    }

    /** Index value at price point i: previous close times the mean of its members' price relatives. */
    double indexAt(Index x, int i) {
        List<Sym> m = members(x);
        double sum = 0;
        for (Sym s : m) {
            sum += s.ticks.get(Math.min(i, s.ticks.size() - 1))[0] / s.prevClose;
        }
        return m.isEmpty() ? x.prevClose : round2(x.prevClose * sum / m.size());
    }

    int points() {
        return byKey.values().iterator().next().ticks.size();
    }

    // ---- replies -------------------------------------------------------------------------

    /** ExStatsFeed: NAME^NAME;value;change;high;highChange;low;lowChange;prev;open;trades;volume;turnover$...$%STATUS */
    synchronized String exStats() {
        StringBuilder b = new StringBuilder();
        int n = points();
        for (Index x : indices) {
            double hi = 0, lo = Double.MAX_VALUE;
            for (int i = 0; i < n; i++) {
                double v = indexAt(x, i);
                hi = Math.max(hi, v);
                lo = Math.min(lo, v);
            }
            double value = indexAt(x, n - 1);
            long vol = 0, trades = 0;
            double turnover = 0;
            for (Sym s : members(x)) {
                vol += s.volume;
                trades += s.trades;
                turnover += s.volume * s.average();
            }
            b.append(x.code).append('^').append(x.code).append(';').append(f2(value)).append(';')
                    .append(f2(value - x.prevClose)).append(';').append(f2(hi)).append(';').append(f2(hi - x.prevClose)).append(';')
                    .append(f2(lo)).append(';').append(f2(lo - x.prevClose)).append(';').append(f2(x.prevClose)).append(';')
                    .append(f2(indexAt(x, 0))).append(';').append(trades).append(';').append(vol).append(';')
                    .append(f2(turnover)).append('$');
        }
        return b.append('%').append(status).toString();
    }

    /** One MKT-FEED record of 20 ';' fields, under the market the app subscribed with. */
    String feedRecord(Sym s, String market) {
        String dir = s.last > s.prevClose ? "U" : s.last < s.prevClose ? "D" : "N";
        // The state field is always OPN and the field after the last price is always 0, whatever
        // the market status.
        return s.symbol + ";" + market + ";" + s.bidVol + ";" + f2(s.bid) + ";" + f2(s.ask) + ";" + s.askVol + ";"
                + "OPN;" + dir + ";" + f2(s.change()) + ";" + lastTime(s) + ";" + f2(s.last) + ";0;" + f2(s.average()) + ";"
                + f2(s.high) + ";" + f2(s.low) + ";" + s.trades + ";" + s.volume + ";" + s.lastVol + ";"
                + f2(s.prevClose) + ";" + f2(s.open);
    }

    /** singlefeed: feedString (14 ';' fields) with the status, and the cap band. */
    synchronized String singleFeed(Sym s) {
        String feed = s.symbol + ";" + s.bidVol + ";" + f2(s.bid) + ";" + s.askVol + ";" + f2(s.ask) + ";" + f2(s.last) + ";"
                + lastTime(s) + ";" + f2(s.prevClose) + ";" + f2(s.average()) + ";" + f2(s.high) + ";" + f2(s.low) + ";"
                + f2(s.change()) + ";" + s.volume + ";" + s.lastVol + ";MKTSTATUS" + status;
        String cap = s.pmex ? "{}" : "{\"lowerLocked\":\"" + f2(s.lowerLock()) + "\",\"upperCapped\":\"" + f2(s.upperCap()) + "\"}";
        return "{\"feedString\":\"" + feed + "\",\"capObject\":" + cap + "}";
    }

    /** Market by price: five levels a side, "n,volume,price". */
    synchronized String mbp(Sym s) {
        StringBuilder asks = new StringBuilder(), bids = new StringBuilder();
        double t = tickSize(s.last);
        for (int i = 0; i < 5; i++) {
            if (i > 0) {
                asks.append('$');
                bids.append('$');
            }
            asks.append(i + 1).append(',').append(level(s, i, 'a')).append(',').append(f2(s.ask + i * t));
            bids.append(i + 1).append(',').append(level(s, i, 'b')).append(',').append(f2(s.bid - i * t));
        }
        return "MBP-FEED*" + s.symbol + ";" + s.market + ";" + s.ticks.size() + ";" + asks + ";" + bids + "|";
    }

    /** Market by order: five orders a side, "price,volume". */
    synchronized String mbo(Sym s) {
        StringBuilder asks = new StringBuilder(), bids = new StringBuilder();
        double t = tickSize(s.last);
        for (int i = 0; i < 5; i++) {
            if (i > 0) {
                asks.append('$');
                bids.append('$');
            }
            asks.append(f2(s.ask + (i / 2) * t)).append(',').append(level(s, i, 'c'));
            bids.append(f2(s.bid - (i / 2) * t)).append(',').append(level(s, i, 'd'));
        }
        return "MBO-FEED*" + s.symbol + ";" + s.market + ";" + s.ticks.size() + ";" + asks + ";" + bids + "|";
    }

    private long level(Sym s, int i, char side) {
        if (i == 0 && side == 'a') {
            return s.askVol;
        }
        if (i == 0 && side == 'b') {
            return s.bidVol;
        }
        // Depth beyond the best bid and ask is invented: sizes of 1,000 to 9,900 come from a hash
        // of symbol, side, level and point count, and in mbo each price carries two orders (i / 2)
        // rather than a real book.
        return (Math.abs((s.symbol + side + i + s.ticks.size()).hashCode()) % 90 + 10) * 100L;
    }

    /** GetGraphSingleFeed: "HH:MM:SS;price;volume|..." for an index (action=Exchange), "HH:MM:SS;buy;sell|..." for a symbol. */
    synchronized String graphSingle(String indexCode, Sym s) {
        StringBuilder b = new StringBuilder();
        Index x = indexCode == null ? null : index(indexCode);
        if (x == null && s == null) {
            return "";
        }
        int n = points();
        for (int i = 0; i < n; i++) {
            if (x != null) {
                long vol = 0;
                for (Sym m : members(x)) {
                    vol += (long) m.ticks.get(Math.min(i, m.ticks.size() - 1))[1];
                }
                b.append(clock(i)).append(';').append(f2(indexAt(x, i))).append(';').append(vol).append('|');
            } else {
                double p = s.ticks.get(i)[0], t = tickSize(p);
                b.append(clock(i)).append(';').append(f2(p - t)).append(';').append(f2(p + t)).append('|');
            }
        }
        return b.toString();
    }

    /** GetGraphFeedForSymbols: "SYM>time;buy;sell|...$SYM2>..." for "SYM:MKT;SYM:MKT;". */
    synchronized String graphForSymbols(String list) {
        StringBuilder b = new StringBuilder();
        for (String k : list.split(";")) {
            Sym s = k.isBlank() ? null : findKey(k);
            if (s == null) {
                continue;
            }
            if (b.length() > 0) {
                b.append('$');
            }
            b.append(s.symbol).append('>');
            int from = Math.max(0, s.ticks.size() - 30);
            double t = tickSize(s.last);
            for (int i = from; i < s.ticks.size(); i++) {
                double p = s.ticks.get(i)[0];
                b.append(clock(i)).append(';').append(f2(p - t)).append(';').append(f2(p + t)).append('|');
            }
        }
        return b.toString();
    }

    /**
     * GetOHLCData: candles "scrip;HH:MM;open;high;low;close;volume|..." of the given minutes;
     * the last one is the candle still forming.
     */
    synchronized String ohlc(String scrip, int interval) {
        Index x = index(scrip);
        Sym s = x == null ? find(scrip, "REG") : null;
        if (x == null && s == null) {
            return "";
        }
        interval = Math.max(1, interval);
        int n = points();
        StringBuilder b = new StringBuilder();
        for (int start = 0; start < n; start += interval) {
            double o = 0, h = 0, l = Double.MAX_VALUE, c = 0;
            long v = 0;
            for (int i = start; i < Math.min(n, start + interval); i++) {
                double p = x != null ? indexAt(x, i) : s.ticks.get(i)[0];
                if (i == start) {
                    o = p;
                }
                h = Math.max(h, p);
                l = Math.min(l, p);
                c = p;
                v += x != null ? 0 : (long) s.ticks.get(i)[1];
            }
            b.append(scrip).append(';').append(clock(start), 0, 5).append(';').append(f2(o)).append(';').append(f2(h))
                    .append(';').append(f2(l)).append(';').append(f2(c)).append(';').append(v).append('|');
        }
        return b.toString();
    }

    List<Sym> equities() {
        List<Sym> l = new ArrayList<>();
        for (Sym s : byKey.values()) {
            if (s.market.equals("REG")) {
                l.add(s);
            }
        }
        return l;
    }

    /** AllMoversFetcher: volume leaders | gainers by price | losers by price | gainers by % | losers by %. */
    synchronized String allMovers(int count) {
        List<Sym> eq = equities();
        return group(eq, Comparator.comparingLong((Sym s) -> -s.volume), count, 0) + "|"
                + group(eq, Comparator.comparingDouble((Sym s) -> -s.change()), count, 1) + "|"
                + group(eq, Comparator.comparingDouble(Sym::change), count, -1) + "|"
                + group(eq, Comparator.comparingDouble((Sym s) -> -s.changePct()), count, 1) + "|"
                + group(eq, Comparator.comparingDouble(Sym::changePct), count, -1);
    }

    private String group(List<Sym> eq, Comparator<Sym> order, int count, int sign) {
        List<Sym> l = new ArrayList<>(eq);
        l.sort(order);
        StringBuilder b = new StringBuilder();
        int n = 0;
        for (Sym s : l) {
            if (n == count || (sign > 0 && s.change() <= 0) || (sign < 0 && s.change() >= 0)) {
                continue;
            }
            b.append(s.key()).append(';');
            n++;
        }
        return b.toString();
    }

    /** TopMoversServlet: rows "SYM;volume;last;change|" of the volume leaders. */
    synchronized String topMovers(int count) {
        List<Sym> l = equities();
        l.sort(Comparator.comparingLong((Sym s) -> -s.volume));
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < Math.min(count, l.size()); i++) {
            Sym s = l.get(i);
            b.append(s.symbol).append(';').append(s.volume).append(';').append(f2(s.last)).append(';').append(f2(s.change())).append('|');
        }
        return b.toString();
    }

    /**
     * MarketStatsFetcher: "market;status;volume;trades;value|" per market the app names: REG, FUT and
     * odd lot (ODL), a REG minute under a board lot of 500 shares. PMEX contracts are no part of them.
     */
    synchronized String marketStats() {
        Map<String, double[]> m = new LinkedHashMap<>();
        for (Sym s : byKey.values()) {
            if (s.pmex) {
                continue;
            }
            for (double[] t : s.ticks) {
                // Odd-lot figures are the REG minutes whose volume is under 500 shares, not
                // odd-lot trades themselves.
                double[] a = m.computeIfAbsent(s.market.equals("REG") && t[1] < 500 ? "ODL" : s.market, k -> new double[3]);
                a[0] += t[1];
                a[1] += t[2];
                a[2] += t[0] * t[1];
            }
        }
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, double[]> e : m.entrySet()) {
            b.append(e.getKey()).append(';').append(status).append(';').append((long) e.getValue()[0]).append(';')
                    .append((long) e.getValue()[1]).append(';').append(f2(e.getValue()[2])).append('|');
        }
        return b.toString();
    }

    /** ScripServlet: the JSON array of the symbols (PMEX contracts come from PMEXContract). */
    synchronized String scripJson() {
        StringBuilder b = new StringBuilder("[");
        for (Sym s : byKey.values()) {
            if (s.pmex) {
                continue;
            }
            if (b.length() > 1) {
                b.append(',');
            }
            b.append("{\"market\":\"").append(s.market).append("\",\"symbol\":\"").append(s.symbol)
                    .append("\",\"symbolName\":\"").append(Json.esc(s.name)).append("\",\"sectorName\":\"")
                    .append(Json.esc(s.sector)).append("\"}");
        }
        return b.append(']').toString();
    }

    /** The "SYM:MKT;" list of the symbols that pass the test (Shariah, futures, ETF lists). */
    synchronized String list(java.util.function.Predicate<Sym> test) {
        StringBuilder b = new StringBuilder();
        for (Sym s : byKey.values()) {
            if (test.test(s)) {
                b.append(s.key()).append(';');
            }
        }
        return b.toString();
    }

    /** PMEXContract: "contract;type;exchange;maturityMY;maturityDate;date|". */
    synchronized String pmexContracts() {
        StringBuilder b = new StringBuilder();
        String today = java.time.LocalDate.now().toString();
        for (Sym s : byKey.values()) {
            if (s.pmex) {
                // the contract name ends with its maturity: a two-letter month code and the year, e.g. -FE27
                String code = s.symbol.substring(s.symbol.indexOf('-') + 1);
                int mon = List.of("JA", "FE", "MR", "AP", "MY", "JN", "JL", "AU", "SP", "OC", "NV", "DC").indexOf(code.substring(0, 2)) + 1;
                String year = "20" + code.substring(2);
                // Every maturity date is set to the 25th of the contract month, and the trailing
                // date field is always today.
                b.append(s.symbol).append(";Future;PMEX;").append(java.time.Month.of(mon).name(), 0, 3).append(year).append(';')
                        .append(year).append(String.format(Locale.US, "-%02d-25;", mon)).append(today).append('|');
            }
        }
        return b.toString();
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private static final ThreadLocal<DecimalFormat> F2 =
            ThreadLocal.withInitial(() -> new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)));

    static String f2(double v) {
        return F2.get().format(v);
    }
}
