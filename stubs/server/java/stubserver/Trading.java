/*
 * Stand-in for the broker's server (trading side): accounts with cash and holdings, orders that
 * fill when the price allows or stay outstanding, cancels, trades, and the logs, exposure,
 * positions, collateral, portfolio and cash withdrawals computed from that state. Seeded from
 * stubs/server/data/accounts.txt and holdings.txt.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.DataFiles;
import stubserver.StubServer.Json;
import stubserver.StubServer.Params;

import static stubserver.Market.f2;

final class Trading {

    static final class Account {
        String no, title, user, bank, bankAccount, branch;
        double cash;
        final Map<String, Position> positions = new LinkedHashMap<>();   // by "SYM:MKT"
    }

    /** Shares held (negative after a short sale), their average cost, and today's realized profit. */
    static final class Position {
        String symbol, market;
        long qty;
        double avg, realized;
        long openingQty;
    }

    static final class Order {
        long house;
        String client, account, user, side, market, type, scrip, exchange, time, status = "Outstanding";
        long volume, filled;
        double price, trigger;
    }

    static final class Trade {
        Order order;
        long qty;
        double price;
        String time;
    }

    static final class Withdrawal {
        long serial;
        String account, date, mode, desc, status = "N";
        double amount;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<String[]> activity = new ArrayList<>();    // {house, time, action, fill}
    final List<Withdrawal> withdrawals = new ArrayList<>();
    private long nextHouse = 50001, nextSerial = 1, nextVirtual = 9001;
    private final Market market;
    Users users;

    Trading(DataFiles data, Market market) {
        this.market = market;
        for (String[] f : data.rows("accounts.txt", 7)) {
            Account a = new Account();
            a.user = f[0];
            a.no = f[1];
            a.title = f[2];
            a.cash = Double.parseDouble(f[3]);
            a.bank = f[4];
            a.bankAccount = f[5];
            a.branch = f[6];
            accounts.put(a.no, a);
        }
        for (String[] f : data.rows("holdings.txt", 4)) {
            Account a = accounts.get(f[0]);
            Market.Sym s = market.find(f[1], "REG");
            if (a != null && s != null) {
                Position p = position(a, s);
                p.qty = p.openingQty = Long.parseLong(f[2]);
                p.avg = Double.parseDouble(f[3]);
            }
        }
    }

    synchronized void openVirtualAccount(String user, String name) {
        Account a = new Account();
        a.user = user;
        a.no = "V" + nextVirtual++;
        a.title = name + " (virtual)";
        a.cash = 1000000;
        a.bank = a.bankAccount = a.branch = "";
        accounts.put(a.no, a);
    }

    synchronized List<String> accountNumbers(String user) {
        List<String> l = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.user.equalsIgnoreCase(user)) {
                l.add(a.no);
            }
        }
        return l;
    }

    /** The account when it belongs to the user (any user when user is null). */
    synchronized Account account(String no, String user) {
        Account a = no == null ? null : accounts.get(Params.decode(no).trim());
        return a != null && (user == null || a.user.equalsIgnoreCase(user)) ? a : null;
    }

    private Position position(Account a, Market.Sym s) {
        return a.positions.computeIfAbsent(s.key(), k -> {
            Position p = new Position();
            p.symbol = s.symbol;
            p.market = s.market;
            return p;
        });
    }

    /** GetAccount: [["acc","title"],...]. */
    synchronized String accountList(String user) {
        StringBuilder b = new StringBuilder("[");
        for (Account a : accounts.values()) {
            if (a.user.equalsIgnoreCase(user)) {
                b.append(b.length() > 1 ? "," : "").append("[\"").append(a.no).append("\",\"").append(Json.esc(a.title)).append("\"]");
            }
        }
        return b.append(']').toString();
    }

    /** Cash less the value held back by outstanding buy orders and pending withdrawals. */
    synchronized double buyingPower(Account a) {
        double bp = a.cash;
        for (Order o : orders) {
            if (o.account.equals(a.no) && o.status.equals("Outstanding") && o.side.equals("BUY")) {
                bp -= (o.volume - o.filled) * o.price;
            }
        }
        for (Withdrawal w : withdrawals) {
            if (w.account.equals(a.no) && w.status.equals("N")) {
                bp -= w.amount;
            }
        }
        return Market.round2(bp);
    }

    private long pendingSell(Account a, String key) {
        long q = 0;
        for (Order o : orders) {
            if (o.account.equals(a.no) && o.status.equals("Outstanding") && !o.side.equals("BUY") && (o.scrip + ":" + o.market).equals(key)) {
                q += o.volume - o.filled;
            }
        }
        return q;
    }

    /** GetHoldings: "shares;avgPrice|". */
    synchronized String holdings(Account a, String symbol) {
        Market.Sym s = market.find(Params.decode(symbol), "REG");
        Position p = a == null || s == null ? null : a.positions.get(s.key());
        return p == null ? "0;0.00|" : p.qty + ";" + f2(p.avg) + "|";
    }

    static String now() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    /**
     * order: checks it, keeps it, and tries to fill it; every outcome reaches the user as a
     * pingPong notice. Returns the immediate reply.
     */
    synchronized String place(Users.User u, Map<String, String> p) {
        if (!market.status.contains("Open")) {
            return "Market is closed";
        }
        Account a = account(p.get("account"), u.id);
        Market.Sym s = market.find(Params.decode(p.get("scrip")), marketOf(p.get("market")));
        String side = side(p.get("buysell"));
        long volume;
        double price, trigger;
        try {
            volume = Long.parseLong(p.get("volume").trim());
            price = p.get("price") == null || p.get("price").isBlank() ? 0 : Double.parseDouble(p.get("price").trim());
            trigger = p.get("limitprice") == null || p.get("limitprice").isBlank() ? 0 : Double.parseDouble(p.get("limitprice").trim());
        } catch (RuntimeException e) {
            return "Error -- invalid/incomplete parameters";
        }
        String type = p.getOrDefault("order", "Limit");
        String sym = s == null ? Params.decode(p.get("scrip")) : s.symbol;
        String what = (side.equals("BUY") ? "Buy " : side.equals("SHS") ? "Short Sell " : "Sell ") + volume + " " + sym + " @ "
                + (type.equalsIgnoreCase("mktorder") ? "Market" : f2(price));
        String reject = null;
        if (a == null) {
            reject = "Rejected: invalid account for " + what;
        } else if (!Users.same(u.pin, p.get("pin"))) {
            reject = "Rejected: Invalid Pin for " + what;
        } else if (s == null || volume <= 0 || side == null) {
            reject = "Rejected: invalid order " + what;
        } else if (!type.equalsIgnoreCase("mktorder") && !s.pmex && (price < s.lowerLock() || price > s.upperCap())) {
            reject = "Rejected: price outside the cap band for " + what;
        } else if (side.equals("BUY") && volume * (type.equalsIgnoreCase("mktorder") ? s.ask : price) > buyingPower(a)) {
            reject = "Rejected: Insufficient Exposure for " + what;
        } else if (side.equals("SEL")) {
            Position pos = a.positions.get(s.key());
            if ((pos == null ? 0 : pos.qty) - pendingSell(a, s.key()) < volume) {
                reject = "Rejected: not enough shares held for " + what;
            }
        }
        Order o = new Order();
        o.house = nextHouse++;
        o.client = p.getOrDefault("orderno", "");
        o.account = a == null ? Params.decode(p.get("account")) : a.no;
        o.user = u.id;
        o.side = side == null ? "BUY" : side;
        o.market = s == null ? marketOf(p.get("market")) : s.market;
        o.type = type;
        o.scrip = sym;
        o.exchange = p.getOrDefault("exchange", "KSE");
        o.volume = volume;
        o.price = type.equalsIgnoreCase("mktorder") && s != null ? (o.side.equals("BUY") ? s.ask : s.bid) : price;
        o.trigger = trigger;
        o.time = now();
        try {
            u.maxOrder = Math.max(u.maxOrder, Long.parseLong(o.client) + 1);
        } catch (NumberFormatException ignored) {
            // a client order number that is not a number leaves the next number as it is
        }
        orders.add(o);
        if (reject != null) {
            o.status = "Rejected";
            activity.add(new String[]{String.valueOf(o.house), o.time, "REJ", ""});
            users.notify(u.id, "OS", reject);
            return "Order has been sent to Trade Server.";
        }
        activity.add(new String[]{String.valueOf(o.house), o.time, "QUE", ""});
        users.notify(u.id, "OS", "Order " + o.house + " has been sent to Market");
        match(o, s);
        if (o.status.equals("Outstanding") && type.equalsIgnoreCase("FOK")) {
            cancel(o, "not filled at once");
        } else if (o.status.equals("Outstanding")) {
            users.notify(u.id, "OS", "Order " + o.house + " accepted: " + what + " is outstanding");
        }
        return "Order has been sent to Trade Server.";
    }

    private static String marketOf(String m) {
        m = m == null ? "REG" : Params.decode(m).trim();
        return m.equals("LB") || m.equals("ODL") || m.isEmpty() ? "REG" : m;
    }

    /** BUY, SEL or SHS from the app's codes or button texts. */
    static String side(String v) {
        v = v == null ? "" : Params.decode(v).trim().toUpperCase();
        if (v.equals("BUY") || v.endsWith(" BUY")) {
            return "BUY";
        }
        if (v.equals("SHS") || v.contains("SHORT")) {
            return "SHS";
        }
        if (v.equals("SEL") || v.equals("SELL") || v.endsWith(" SELL")) {
            return "SEL";
        }
        return null;
    }

    /** Fills the order when the price allows: market orders at once, limit buy at ask <= price, limit sell at bid >= price. */
    private void match(Order o, Market.Sym s) {
        if (!o.status.equals("Outstanding") || s == null) {
            return;
        }
        boolean buy = o.side.equals("BUY");
        String t = o.type.toLowerCase();
        if ((t.equals("stoploss") || t.equals("mit")) && o.trigger > 0) {
            // a stop-loss or market-if-touched order waits until the last price reaches its trigger
            boolean touched = t.equals("stoploss") == buy ? s.last >= o.trigger : s.last <= o.trigger;
            if (!touched) {
                return;
            }
        }
        double fillPrice;
        if (t.equals("mktorder")) {
            fillPrice = buy ? s.ask : s.bid;
        } else if (buy && s.ask <= o.price) {
            fillPrice = s.ask;
        } else if (!buy && s.bid >= o.price) {
            fillPrice = s.bid;
        } else {
            return;
        }
        fill(o, s, o.volume - o.filled, fillPrice);
    }

    private void fill(Order o, Market.Sym s, long qty, double price) {
        Account a = accounts.get(o.account);
        Position p = position(a, s);
        long d = o.side.equals("BUY") ? qty : -qty;
        if (p.qty == 0 || Long.signum(p.qty) == Long.signum(d)) {
            p.avg = (Math.abs(p.qty) * p.avg + qty * price) / (Math.abs(p.qty) + qty);
        } else {
            long closed = Math.min(Math.abs(p.qty), qty);
            p.realized += closed * (price - p.avg) * Long.signum(p.qty);
            if (Math.abs(d) > Math.abs(p.qty)) {
                p.avg = price;
            }
        }
        p.qty += d;
        if (p.qty == 0) {
            p.avg = 0;
        }
        a.cash = Market.round2(a.cash - d * price);
        o.filled += qty;
        o.status = o.filled >= o.volume ? "Filled" : "Outstanding";
        Trade t = new Trade();
        t.order = o;
        t.qty = qty;
        t.price = price;
        t.time = now();
        trades.add(t);
        activity.add(new String[]{String.valueOf(o.house), t.time, "TRD", String.valueOf(qty)});
        users.notify(o.user, "TS", (d > 0 ? "Bought " : "Sold ") + qty + " " + o.scrip + " @ " + f2(price) + " (order " + o.house + ")");
    }

    /** Fills the outstanding orders that the current prices allow. */
    synchronized void matchAll() {
        for (Order o : new ArrayList<>(orders)) {
            if (o.status.equals("Outstanding")) {
                match(o, market.find(o.scrip, o.market));
            }
        }
    }

    synchronized Order order(String house, String user) {
        for (Order o : orders) {
            if (String.valueOf(o.house).equals(house == null ? "" : house.trim()) && o.user.equalsIgnoreCase(user)) {
                return o;
            }
        }
        return null;
    }

    /** cancelorderinfo: side|market|orderType|scrip|volume|price|account|orderNo. */
    synchronized String orderInfo(Order o) {
        return o.side + "|" + o.market + "|" + o.type + "|" + o.scrip + "|" + (o.volume - o.filled) + "|" + f2(o.price) + "|" + o.account + "|" + o.house;
    }

    /** cancelOrder: the reply shown at once; the result comes as a notice. */
    synchronized String cancelRequest(Order o) {
        if (o == null) {
            return "Order not found.";
        }
        if (!o.status.equals("Outstanding")) {
            return "Order " + o.house + " cannot be cancelled: it is " + o.status.toLowerCase() + ".";
        }
        cancel(o, "at your request");
        return "Order cancel request has been sent.";
    }

    private void cancel(Order o, String why) {
        o.status = "Cancelled";
        activity.add(new String[]{String.valueOf(o.house), now(), "CLX", ""});
        users.notify(o.user, "OS", "Order " + o.house + " Cancelled " + why + ": " + o.scrip + " " + (o.volume - o.filled) + " @ " + f2(o.price));
    }

    /** The side as the log adapters compare it: BUY or SEL (a short sale is a sale; its order type says SHS). */
    private static String sideWord(String side) {
        return side.equals("BUY") ? "BUY" : "SEL";
    }

    private static String orderType(Order o) {
        return o.side.equals("SHS") ? "SHS" : o.type;
    }

    /** LogsServletAndroid: the named log's rows up to the page's last (pageNo x recordSize), then "^count" of them all. */
    synchronized String log(String name, Account a, int upTo) {
        List<String> rows = new ArrayList<>();
        if (a != null) {
            switch (name) {
                case "trade":
                    for (Trade t : trades) {
                        Order o = t.order;
                        if (o.account.equals(a.no)) {
                            rows.add(o.scrip + ";" + o.market + ";" + o.house + ";" + t.time + ";" + sideWord(o.side) + ";" + f2(t.price) + ";"
                                    + f2(t.qty * t.price) + ";" + t.qty + ";" + o.volume + ";" + (o.volume - o.filled) + ";" + o.user + ";" + orderType(o));
                        }
                    }
                    break;
                case "outstanding":
                    for (Order o : orders) {
                        if (o.account.equals(a.no) && o.status.equals("Outstanding")) {
                            rows.add(o.scrip + ";" + o.market + ";" + o.house + ";" + o.time + ";" + sideWord(o.side) + ";" + f2(o.price) + ";"
                                    + (o.volume - o.filled) + ";" + o.client + ";" + o.house + ";" + orderType(o) + ";" + o.status);
                        }
                    }
                    break;
                case "activity":
                    for (String[] e : activity) {
                        Order o = byHouse(e[0]);
                        if (o != null && o.account.equals(a.no)) {
                            rows.add(o.scrip + ";" + o.market + ";" + e[1] + ";" + sideWord(o.side) + ";" + o.client + ";" + o.house + ";" + e[2] + ";"
                                    + f2(o.price) + ";" + o.volume + ";" + e[3] + ";" + (o.status.equals("Outstanding") ? o.volume - o.filled : 0) + ";"
                                    + o.user + ";" + orderType(o));
                        }
                    }
                    break;
                case "consolidateTrade":
                case "consolidateOutstanding":
                    Map<String, double[]> sum = new LinkedHashMap<>();
                    boolean tr = name.equals("consolidateTrade");
                    if (tr) {
                        for (Trade t : trades) {
                            if (t.order.account.equals(a.no)) {
                                double[] v = sum.computeIfAbsent(t.order.market + ";" + t.order.scrip + ";" + sideWord(t.order.side), k -> new double[2]);
                                v[0] += t.qty;
                                v[1] += t.qty * t.price;
                            }
                        }
                    } else {
                        for (Order o : orders) {
                            if (o.account.equals(a.no) && o.status.equals("Outstanding")) {
                                double[] v = sum.computeIfAbsent(o.market + ";" + o.scrip + ";" + sideWord(o.side), k -> new double[2]);
                                v[0] += o.volume - o.filled;
                                v[1] += (o.volume - o.filled) * o.price;
                            }
                        }
                    }
                    for (Map.Entry<String, double[]> e : sum.entrySet()) {
                        double[] v = e.getValue();
                        rows.add(e.getKey() + ";" + f2(v[1] / v[0]) + ";" + (long) v[0] + ";" + f2(v[1]));
                    }
                    break;
                case "OpenPosition":
                    for (Position p : a.positions.values()) {
                        long bq = 0, sq = 0, bp = 0, sp = 0;
                        double bv = 0, sv = 0;
                        for (Trade t : trades) {
                            if (t.order.account.equals(a.no) && t.order.scrip.equals(p.symbol)) {
                                if (t.order.side.equals("BUY")) {
                                    bq += t.qty;
                                    bv += t.qty * t.price;
                                } else {
                                    sq += t.qty;
                                    sv += t.qty * t.price;
                                }
                            }
                        }
                        for (Order o : orders) {
                            if (o.account.equals(a.no) && o.scrip.equals(p.symbol) && o.status.equals("Outstanding")) {
                                if (o.side.equals("BUY")) {
                                    bp += o.volume - o.filled;
                                } else {
                                    sp += o.volume - o.filled;
                                }
                            }
                        }
                        if (bq + sq + bp + sp == 0) {
                            continue;
                        }
                        double last = market.find(p.symbol, p.market).last;
                        long net = bq - sq;
                        double avgNet = net == 0 ? 0 : net > 0 ? bv / Math.max(1, bq) : sv / Math.max(1, sq);
                        rows.add(p.symbol + ";" + net + ";" + bq + ";" + f2(bq == 0 ? 0 : bv / bq) + ";" + bp + ";" + sq + ";"
                                + f2(sq == 0 ? 0 : sv / sq) + ";" + sp + ";" + f2(last) + ";" + f2(net * last) + ";" + f2(bv - sv) + ";"
                                + f2(p.realized) + ";" + f2(net * (last - avgNet)) + ";" + p.market);
                    }
                    break;
                case "Collateral":
                    for (Position p : a.positions.values()) {
                        if (p.qty <= 0) {
                            continue;
                        }
                        long sold = 0;
                        double sv = 0;
                        for (Trade t : trades) {
                            if (t.order.account.equals(a.no) && t.order.scrip.equals(p.symbol) && !t.order.side.equals("BUY")) {
                                sold += t.qty;
                                sv += t.qty * t.price;
                            }
                        }
                        double last = market.find(p.symbol, p.market).last;
                        rows.add(p.symbol + ";" + pendingSell(a, p.symbol + ":" + p.market) + ";" + p.qty + ";" + sold + ";" + f2(p.avg) + ";"
                                + f2(sold == 0 ? 0 : sv / sold) + ";15.00;" + f2(p.qty * last * 0.85) + ";" + f2(last) + ";" + f2(p.qty * last)
                                + ";" + f2(p.realized) + ";" + f2(p.qty * (last - p.avg)));
                    }
                    break;
                default:
                    break;
            }
        }
        StringBuilder b = new StringBuilder();
        for (String r : rows.subList(0, Math.min(rows.size(), upTo))) {
            b.append(r).append('|');
        }
        return b.append('^').append(rows.size()).toString();
    }

    private Order byHouse(String house) {
        for (Order o : orders) {
            if (String.valueOf(o.house).equals(house)) {
                return o;
            }
        }
        return null;
    }

    /** exposure: groups of [titles],[values]. */
    synchronized String exposure(Account a) {
        double hv = 0, unreal = 0, real = 0, pendingBuy = 0;
        for (Position p : a.positions.values()) {
            double last = market.find(p.symbol, p.market).last;
            hv += p.qty * last;
            unreal += p.qty * (last - p.avg);
            real += p.realized;
        }
        for (Order o : orders) {
            if (o.account.equals(a.no) && o.status.equals("Outstanding") && o.side.equals("BUY")) {
                pendingBuy += (o.volume - o.filled) * o.price;
            }
        }
        return "[[[\"Cash Balance\",\"Buying Power\",\"Pending Buy Orders\"],[\"" + f2(a.cash) + "\",\"" + f2(buyingPower(a)) + "\",\"" + f2(pendingBuy)
                + "\"]],[[\"Holdings Value\",\"Net Worth\"],[\"" + f2(hv) + "\",\"" + f2(a.cash + hv)
                + "\"]],[[\"Unrealized Profit/Loss\",\"Realized Profit/Loss\"],[\"" + f2(unreal) + "\",\"" + f2(real) + "\"]]]";
    }

    /** PortfolioDetails: holding rows, then "$cash;shares;todayProfit;totalProfit;todayPct;totalPct". */
    synchronized String portfolio(Account a) {
        StringBuilder b = new StringBuilder();
        double worth = 0, today = 0, total = 0, cost = 0, prevWorth = 0;
        for (Position p : a.positions.values()) {
            if (p.qty <= 0) {
                continue;
            }
            Market.Sym s = market.find(p.symbol, p.market);
            double tp = p.qty * (s.last - s.prevClose);
            double tot = p.qty * (s.last - p.avg);
            b.append(p.symbol).append(';').append(p.qty - pendingSell(a, s.key())).append(';').append(p.qty).append(';').append(f2(p.avg)).append(';')
                    .append(f2(s.last)).append(';').append(f2(p.qty * p.avg)).append(';').append(f2(s.change())).append(';').append(f2(tp)).append(';')
                    .append(f2(tot)).append(';').append(f2(s.changePct())).append(';').append(f2(p.avg == 0 ? 0 : (s.last - p.avg) / p.avg * 100)).append('|');
            worth += p.qty * s.last;
            prevWorth += p.qty * s.prevClose;
            today += tp;
            total += tot;
            cost += p.qty * p.avg;
        }
        return b.append('$').append(f2(a.cash)).append(';').append(f2(worth)).append(';').append(f2(today)).append(';').append(f2(total))
                .append(';').append(f2(prevWorth == 0 ? 0 : today / prevWorth * 100)).append(';').append(f2(cost == 0 ? 0 : total / cost * 100)).toString();
    }

    /** setWithdrawlRequest. */
    synchronized String withdraw(Users.User u, Account a, String pin, String amount, String desc, String delivery) {
        double amt;
        try {
            amt = Double.parseDouble(amount.trim());
        } catch (RuntimeException e) {
            return "Error -- invalid/incomplete parameters";
        }
        if (a == null || amt <= 0 || delivery == null || delivery.isBlank()) {
            return "Error -- invalid/incomplete parameters";
        }
        if (!Users.same(u.pin, pin)) {
            return "Invalid Pincode";
        }
        if (amt > buyingPower(a)) {
            return "Insufficient -- Available Amount";
        }
        Withdrawal w = new Withdrawal();
        w.serial = nextSerial++;
        w.account = a.no;
        w.amount = amt;
        w.mode = Params.decode(delivery);
        w.desc = desc == null ? "" : Params.decode(desc);
        w.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        withdrawals.add(w);
        return "Success";
    }

    /** GetWithdrawalRequest: "serial;date time;requested;approved;mode;description;status|" between two dates. */
    synchronized String withdrawals(Users.User u, Account a, String pin, String start, String end) {
        if (a == null) {
            return "Error -- invalid/incomplete parameters";
        }
        if (!Users.same(u.pin, pin)) {
            return "Invalid Pincode";
        }
        String from = day(start, "0000-00-00"), to = day(end, "9999-99-99");
        StringBuilder b = new StringBuilder();
        for (Withdrawal w : withdrawals) {
            String d = w.date.substring(0, 10);
            if (w.account.equals(a.no) && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) {
                b.append(w.serial).append(';').append(w.date).append(';').append(f2(w.amount)).append(';')
                        .append(f2(w.status.equals("A") ? w.amount : 0)).append(';').append(w.mode.replace(';', ',').replace('|', '/'))
                        .append(';').append(w.desc.replace(';', ',').replace('|', '/')).append(';').append(w.status).append('|');
            }
        }
        return b.length() == 0 ? "No record found" : b.toString();
    }

    private static String day(String v, String dflt) {
        v = v == null ? "" : Params.decode(v).trim();
        try {
            return LocalDate.parse(v.length() >= 10 ? v.substring(0, 10) : v).toString();
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** cancelCashWithdrawalRequest (replies end with CRLF). */
    synchronized String cancelWithdrawal(Users.User u, String serial) {
        for (Withdrawal w : withdrawals) {
            Account a = accounts.get(w.account);
            if (String.valueOf(w.serial).equals(serial == null ? "" : serial.trim()) && a.user.equalsIgnoreCase(u.id) && w.status.equals("N")) {
                w.status = "C";
                return "Success\r\n";
            }
        }
        return "Error -- invalid/incomplete parameters\r\n";
    }
}
