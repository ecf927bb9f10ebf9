/*
 * Stand-in for the broker's server: a small JDK-only HTTP server (com.sun.net.httpserver) that
 * answers every call the app makes (trading server, virtual-trading server and company-data
 * service) from state held in memory and seeded from stubs/server/data. Written only from what
 * the app sends and parses. Requests are routed by the last path segment, so any base URL prefix
 * reaches the same service; parameters are read from the query string and from a form body.
 *
 * Start: javac -d /tmp/stubserver $(find stubs/server/java -name '*.java') && java -cp /tmp/stubserver stubserver.StubServer [port] [--secondary-password]
 * In-process (tests): StubServer.startOnce() on 127.0.0.1:80.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The host the settings reply names; stubs/hosts maps it to 127.0.0.1. */
    static final String HOST = "http://tick2.brokerage.example";
    static final String HOUSE = "http://www.brokerage.example/";

    private static final String RUNNING = "stubserver.running";
    private static StubServer instance;
    private static volatile boolean secondaryPasswordCheck = Boolean.getBoolean("stubserver.secondaryPassword");

    private final HttpServer http;
    private final Path dataDir;
    private Market market;
    private Users users;
    private Trading trading;
    private Company company;
    /** The address (path and query) of each request since the last reset. */
    private final List<String> addresses = new ArrayList<>();

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        log("listening on 127.0.0.1:" + http.getAddress().getPort() + ", data " + dataDir.toAbsolutePath()
                + ", secondary-password check " + (secondaryPasswordCheck ? "on" : "off"));
    }

    /** Starts the server on 127.0.0.1:80 the first time; later calls return the same instance. */
    public static synchronized StubServer startOnce() {
        if (instance == null) {
            // A server that another class loader of this JVM started (another Robolectric sandbox)
            // gives the port up first; it leaves its stop action, a JDK type, in the system properties.
            Object other = System.getProperties().get(RUNNING);
            if (other instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) other).close();
                } catch (Exception e) {
                    log("could not stop the earlier server: " + e);
                }
            }
            StubServer s = start(80);
            System.getProperties().put(RUNNING, (AutoCloseable) s::stop);
            instance = s;
        }
        return instance;
    }

    /** Starts a server on the given port of 127.0.0.1 (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, findData());
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = 80;
        for (String a : args) {
            if (a.equals("--secondary-password")) {
                secondaryPasswordCheck = true;
            } else {
                port = Integer.parseInt(a);
            }
        }
        start(port);
    }

    /** Turns the secondary-password check at login (settings field 11) on or off. */
    public static void setSecondaryPasswordCheck(boolean on) {
        secondaryPasswordCheck = on;
    }

    /** Puts every user, account, order and price back as the data files give them. */
    public synchronized void reset() {
        DataFiles data = new DataFiles(dataDir);
        market = new Market(data);
        trading = new Trading(data, market);
        users = new Users(data, trading);
        trading.users = users;
        company = new Company(market);
        addresses.clear();
    }

    /** The addresses of the requests since the last reset, as the server's access log shows them. */
    public synchronized List<String> addressesSeen() {
        return new ArrayList<>(addresses);
    }

    /** Keeps prices still (false) so that a test knows them, or lets them move again. */
    public void setPricesMoving(boolean moving) {
        synchronized (market) {
            market.moving = moving;
        }
    }

    /** The market status word every reply carries (Open, Closed, Pre-Open ...). */
    public void setMarketStatus(String status) {
        synchronized (market) {
            market.status = status;
        }
    }

    /** The current last price of a symbol (market REG unless the symbol is only traded in another). */
    public double price(String symbol) {
        synchronized (market) {
            return market.find(symbol, "REG").last;
        }
    }

    /** What the user would receive by e-mail: the current pass code (CreatePin / SecondaryPassword). */
    public String passcodeOf(String userId) {
        synchronized (users) {
            return users.user(userId).passcode;
        }
    }

    /** What the user would receive by e-mail: the password (after ForgotPassword or an e-mail registration). */
    public String passwordOf(String userId) {
        synchronized (users) {
            return users.user(userId).password;
        }
    }

    /** What the user would receive by e-mail: the secondary password (after SecPassOTDialog's "fetch now"). */
    public String secondaryPasswordOf(String userId) {
        synchronized (users) {
            return users.user(userId).secPassword;
        }
    }

    /** The user's trading PIN as the server holds it. */
    public String pinOf(String userId) {
        synchronized (users) {
            return users.user(userId).pin;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        synchronized (StubServer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    /** The data folder: -Dstubserver.data, else stubs/server/data under the working folder or one of its parents. */
    static Path findData() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) {
            return Paths.get(prop);
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path d = p.resolve("stubs/server/data");
            if (Files.isDirectory(d)) {
                return d;
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstubserver.data");
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String reply;
        String type = "text/plain; charset=utf-8";
        try {
            Map<String, String> p = Params.parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (!body.isEmpty() && (ct == null || ct.contains("x-www-form-urlencoded"))) {
                    p.putAll(Params.parse(body));
                }
            }
            String key = ex.getRequestHeaders().getFirst("Key");
            p.put(" key", key == null ? "" : key);      // the company-data service's key header
            String path = ex.getRequestURI().getPath();
            List<String> seg = new ArrayList<>();
            for (String s : path.split("/")) {
                if (!s.isBlank()) {
                    seg.add(s.trim());
                }
            }
            synchronized (this) {     // one request at a time: the state is small and the replies quick
                addresses.add(ex.getRequestURI().toString());
                market.advance();
                trading.matchAll();
                reply = route(seg, p);
            }
            if (reply.startsWith("<html")) {
                type = "text/html; charset=utf-8";
            } else if (reply.startsWith("[") || reply.startsWith("{")) {
                type = "application/json; charset=utf-8";
            }
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (reply.length() > 160 ? reply.substring(0, 160) + "..." : reply));
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            reply = "Error";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        int status = reply.startsWith("\u0000") ? Integer.parseInt(reply.substring(1)) : 200;   // "\u0000404": an HTTP error
        if (status != 200) {
            out = new byte[0];
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One place per endpoint: the reply the app's parser for that call expects. */
    private String route(List<String> seg, Map<String, String> p) {
        String name = seg.isEmpty() ? "" : seg.get(seg.size() - 1);
        int c = seg.indexOf("Company");
        if (c >= 0 && c + 1 < seg.size()) {
            return companyData(seg.get(c + 1), c + 2 < seg.size() ? seg.get(c + 2) : "");
        }
        Users.Session s = users.session(p.get("SESSION_ID"));
        Users.User su = s == null ? null : s.user;
        switch (name) {
            // ---- settings, market lists (no session) ----
            case "CheckSettingsServlet":
                return settings(p.get("AppVersion"));
            case "ExStatsFeed":
                return p.containsKey("SESSION_ID") && s == null ? "ENDUP" : market.exStats();
            case "ScripServlet":
                return market.scripJson();
            case "PMEXContract":
                return market.pmexContracts();
            case "GetShariahSymbol":
                return "Shariah=" + market.list(x -> x.shariah && !x.pmex);
            case "GetFutureSymbols":
                return "Futures=" + market.list(x -> x.market.equals("FUT") && !x.pmex);
            case "GetETFSymbols":
                return market.list(x -> x.etf);
            case "TopMoversServlet":
                return s == null ? "ENDUP" : market.topMovers(Params.num(p.get("count"), 10));
            case "AllMoversFetcher":
                return market.allMovers(Params.num(p.get("count"), 10));
            case "MarketStatsFetcher":
                return market.marketStats();
            case "GetGraphSingleFeed":
                return "Exchange".equalsIgnoreCase(p.get("action")) ? market.graphSingle(p.get("IndexCode"), null)
                        : market.graphSingle(null, market.find(p.get("symbol"), p.get("market")));
            case "GetGraphFeedForSymbols":
                return market.graphForSymbols(p.getOrDefault("symbol", ""));
            case "GetOHLCData":
                return market.ohlc(p.getOrDefault("scrip", ""), Params.num(p.get("interval"), 1));
            case "GetCompanyInfo": {
                Market.Sym x = market.find(p.get("symbol"), p.get("market"));
                return x == null ? "" : x.symbol + "|" + x.name + "|" + x.sector + "|" + x.sharesMillion;
            }
            case "getaccesstoken":
                return p.get(" key").isEmpty() || !"password".equals(p.get("grant_type")) ? "\u0000401"
                        : "{\"access_token\":\"" + company.token + "\",\"token_type\":\"bearer\"}";
            case "AccountOpening":
                return "<html><body><h1>Open an account</h1><p>Online account opening of the stand-in broker.</p></body></html>";
            case "analytics":
                return "<html><body><h1>Capital analytics</h1><p>User " + Json.esc(p.getOrDefault("user", "")) + "</p></body></html>";

            // ---- login and session ----
            case "TickLoginServlet":
                return users.login(p.get("userid"), p.get("password"), true);
            case "LoginServlet":
                return users.login(p.get("userid"), p.get("password"), false);
            case "ReloginServlet": {
                Users.User u = users.lookup(p.get("userid"));
                return users.login(p.get("userid"), p.get("password"), u == null || u.real);
            }
            case "CreateVirtualTrader":
                return users.createVirtual(p.get("username"), p.get("email"), p.get("mobileno"), p.getOrDefault("identifier", "Email"), p.get("password"));
            case "LogOut":
                users.logout(p.get("SESSION_ID"), p.get("userid"));
                return "Logged out";
            case "pingPong":
                return s == null ? "ENDUP" : users.drain(s);
            case "ForgotPassword":
                return users.forgotPassword(p.get("UserID"), p.get("Email"));
            case "GetAccount":
                return s == null ? "ENDUP" : trading.accountList(su.id);

            // ---- feed ----
            case "MyFeedServlet":
                return s == null ? "ENDUP" : feed(s, p.getOrDefault("Type", ""), p.getOrDefault("Action", ""));
            case "singlefeed": {
                if (s == null) {
                    return "ENDUP";
                }
                String k = p.getOrDefault("symbollist", "").split("\\|")[0];
                Market.Sym x = k.isBlank() ? null : market.findKey(k);
                return x == null ? "{\"feedString\":\"\",\"capObject\":{}}" : market.singleFeed(x);
            }

            // ---- trading ----
            case "GetAccountBuyingPowers": {
                Trading.Account a = trading.account(p.get("account"), null);
                double bp = a == null ? 0 : trading.buyingPower(a);
                return Market.f2(bp) + "|" + Market.f2(bp);
            }
            case "GetHoldings":
                return trading.holdings(trading.account(p.get("account"), null), p.get("symbol"));
            case "order":
                return s == null ? "ENDUP" : trading.place(su, p);
            case "cancelorderinfo": {
                if (s == null) {
                    return "ENDUP";
                }
                Trading.Order o = trading.order(p.get("orderNo"), su.id);
                return o == null ? "Order not found" : trading.orderInfo(o);
            }
            case "cancelOrder":
                return s == null ? "ENDUP" : trading.cancelRequest(trading.order(p.get("origorderno"), su.id));
            case "LogsServletAndroid":
                return s == null ? "ENDUP" : trading.log(p.getOrDefault("logname", ""), trading.account(p.get("acc"), su.id),
                        Params.num(p.get("pageNo"), 1) * Params.num(p.get("recordSize"), 15000));
            case "exposure": {
                if (s == null) {
                    return "ENDUP";
                }
                Trading.Account a = trading.account(p.get("account"), su.id);
                return a == null ? "[]" : trading.exposure(a);
            }
            case "PortfolioDetails": {
                if (s == null) {
                    return "ENDUP";
                }
                Trading.Account a = trading.account(p.get("acc"), su.id);
                return a == null ? "$0.00;0.00;0.00;0.00;0.00;0.00" : trading.portfolio(a);
            }

            // ---- cash withdrawal ----
            case "getAccountBalance": {
                if (s == null) {
                    return "ENDUP";
                }
                Trading.Account a = trading.account(p.get("account"), su.id);
                return a == null ? "Error -- invalid/incomplete parameters" : a.no + "|" + Market.f2(trading.buyingPower(a));
            }
            case "getBranchesCityName":
                return s == null ? "ENDUP" : String.join("|", new DataFiles(dataDir).lines("cities.txt"));
            case "getFundBankName": {
                if (s == null) {
                    return "ENDUP";
                }
                Trading.Account a = trading.account(p.get("account"), su.id);
                return a == null || a.bank.isEmpty() ? "No bank account registered for this account"
                        : su.code() + ";" + a.bankAccount + ";" + a.bank + ";" + a.title + ";" + a.branch;
            }
            case "setWithdrawlRequest":
                return s == null ? "ENDUP" : trading.withdraw(su, trading.account(p.get("account"), su.id), p.get("pin"),
                        p.getOrDefault("amount", ""), p.get("desc"), p.get("deliveryType"));
            case "GetWithdrawalRequest":
                return s == null ? "ENDUP" : trading.withdrawals(su, trading.account(p.get("account"), su.id), p.get("pin"),
                        p.get("startDate"), p.get("endDate"));
            case "cancelCashWithdrawalRequest":
                return s == null ? "ENDUP" : trading.cancelWithdrawal(su, p.get("SerialNo"));

            // ---- credentials ----
            case "ChangePassword":
                return s == null ? "ENDUP" : users.changePassword(su, p.get("currentpass"), p.get("changepass"));
            case "ChangePin":
                return s == null ? "ENDUP" : users.changePin(su, p.get("password"), p.get("oldpin"), p.get("newpin"), p.get("confirmpin"));
            case "CreatePin":
                if (s == null) {
                    return "ENDUP";
                }
                return "must".equalsIgnoreCase(p.get("type")) ? users.requestPinPasscode(su, p.get("password"), p.get("mobileno"), p.get("email"))
                        : users.createPin(su, p.get("passcode"), p.get("newpin"), p.get("confirmpin"));
            case "SecondaryPassword":
                return s == null ? "ENDUP" : secondaryPassword(su, p);
            case "CapitalAnalyticsServlet": {
                Users.User u = users.lookup(p.get("userid"));
                return u == null ? "error|Unknown user" : "success|" + HOUSE + "analytics?user=" + Params.encode(u.id);
            }
            default:
                return "\u0000404";
        }
    }

    /** CheckSettingsServlet: 24 '|' fields in the order that the app's SplashActivity parser reads them. */
    private String settings(String appVersion) {
        int minVersion = Integer.getInteger("stubserver.minAppVersion", 7);
        String update = Params.num(appVersion, 0) < minVersion ? "Yes" : "No";
        return String.join("|",
                "StubServer 1.0",                                      // 0 version details
                HOST + "/tick/",                                        // 1 serverURL (real trading)
                update,                                                 // 2 update status
                "isAllowShortSellYes", "isAllowLBBuyYes", "isAllowLBSellYes", "isAllowPMEXYes",
                "isAllowFOKYes", "isAllowMITYes", "isAllowMBOMBPYes", "isAllowCapitalAnalyticsYes",
                secondaryPasswordCheck ? "isSecondaryPasswordOTYes" : "isSecondaryPasswordOTNo",   // 11
                "isShowDisclaimerYes", "isAllowInvestorLoungeYes", "isAllowDigitalAccountOpeningYes",
                HOST + "/tick/AccountOpening",                          // 15 digital account opening page
                HOST + "/virtual/",                                     // 16 virtualTradingURL
                "support@brokerage.example", "923001234567", "+92-21-111-000-111",   // 17-19 contact
                "isRDACustomerYes", "923001234568",                     // 20-21
                HOUSE,                                                  // 22 houseURL (company data)
                "1 Exchange Road, Karachi");                            // 23 address
    }

    /** MyFeedServlet: Subscribe adds to the session's lists; Recieve builds quotes and depth from current prices. */
    private String feed(Users.Session s, String type, String action) {
        synchronized (market) {
            if (type.equalsIgnoreCase("Subscribe")) {
                int bar = action.indexOf('|');
                String kind = bar < 0 ? action : action.substring(0, bar);
                String list = bar < 0 ? "" : action.substring(bar + 1);
                for (String k : list.split(";")) {
                    if (k.isBlank() || market.findKey(k) == null) {
                        continue;
                    }
                    String key = k.trim().contains(":") ? k.trim() : k.trim() + ":REG";
                    s.feed.add(key);
                    if (kind.equals("MBO-FEED")) {
                        s.mbo = key;
                    } else if (kind.equals("MBP-FEED")) {
                        s.mbp = key;
                    }
                }
                return market.status;
            }
            if (s.feed.isEmpty()) {
                return "Recievenull";
            }
            List<String> recs = new ArrayList<>();
            for (String k : s.feed) {
                recs.add(market.feedRecord(market.findKey(k), k.substring(k.indexOf(':') + 1)));
            }
            StringBuilder b = new StringBuilder("MKT-FEED*").append(String.join("||", recs)).append('%').append(market.status);
            if (s.mbo != null) {
                b.append('%').append(depthFor(market.mbo(market.findKey(s.mbo)), s.mbo));
            }
            if (s.mbp != null) {
                b.append('%').append(depthFor(market.mbp(market.findKey(s.mbp)), s.mbp));
            }
            return b.toString();
        }
    }

    /** A depth segment keyed by the market the app subscribed with (REG, ODL, FUT ...). */
    private static String depthFor(String seg, String key) {
        int star = seg.indexOf('*');
        int second = seg.indexOf(';', seg.indexOf(';', star) + 1);
        return seg.substring(0, star + 1) + key.replace(':', ';') + seg.substring(second);
    }

    /** SecondaryPassword: pass code, set, change, and the login-time check (SecPassOTDialog). */
    private String secondaryPassword(Users.User u, Map<String, String> p) {
        String from = p.getOrDefault("FromActivity", "");
        String type = p.getOrDefault("type", "");
        if (from.equals("SecPassOTDialog")) {
            String given = p.containsKey("secPassOT") ? p.get("secPassOT") : p.get("password");
            return !u.secPassword.isEmpty() && Users.same(u.secPassword, given) ? "Valid" : "Invalid";
        }
        if (from.equals("NewSecPassOTDialog")) {
            return users.sendNewSecPassword(u);
        }
        if (from.equals("GetPassCodeSecondaryPassword")) {
            return users.requestSecPasscode(u, p.get("password"), p.get("mobileNo"), p.get("email"));
        }
        if (type.equals("SetSecondaryPassword")) {
            return users.setSecPassword(u, p.get("password"), p.get("passcode"));
        }
        if (type.equals("SecondaryChangePassword")) {
            return users.changeSecPassword(u, p.get("oldPassword"), p.get("newPassword"));
        }
        return "Error";
    }

    /** api/Company/{call}/{symbol}. */
    private String companyData(String call, String symbol) {
        Market.Sym x = company.sym(Params.decode(symbol));
        if (x == null) {
            return "[]";
        }
        switch (call) {
            case "GetOverviewCurrentData":
                return company.overview(x);
            case "CompanySnapshotProfileData":
                return company.profile(x);
            case "CompanySnapshotFundamentalDataNew":
                return company.fundamentals(x);
            case "CompanySnapshotFinancialData":
                return company.accounts(x, false);
            case "CompanySnapShotGetQuarterlyData":
            case "CompanySnapshotFinancialDataQuarterly":
                return company.accounts(x, true);
            default:
                return "\u0000404";
        }
    }

    /** Request parameters from a query string or form body, decoded once (the app encodes some values twice). */
    static final class Params {

        static Map<String, String> parse(String raw) {
            Map<String, String> m = new CaseInsensitiveMap();
            if (raw == null || raw.isEmpty()) {
                return m;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                m.putIfAbsent(k, v);
            }
            return m;
        }

        /** One URL decoding; text that is not valid encoding is returned as it is. */
        static String decode(String v) {
            if (v == null) {
                return null;
            }
            try {
                return URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return v;
            }
        }

        static String encode(String v) {
            return java.net.URLEncoder.encode(v, StandardCharsets.UTF_8);
        }

        static int num(String v, int dflt) {
            try {
                return Integer.parseInt(v.trim());
            } catch (RuntimeException e) {
                return dflt;
            }
        }

        /** Parameter names are matched ignoring case (the app sends userid, userID and UserID). */
        static final class CaseInsensitiveMap extends HashMap<String, String> {
            @Override
            public String get(Object k) {
                return super.get(((String) k).toLowerCase());
            }

            @Override
            public boolean containsKey(Object k) {
                return super.containsKey(((String) k).toLowerCase());
            }

            @Override
            public String getOrDefault(Object k, String d) {
                String v = get(k);
                return v == null ? d : v;
            }

            @Override
            public String put(String k, String v) {
                return super.put(k.toLowerCase(), v);
            }

            @Override
            public String putIfAbsent(String k, String v) {
                return super.putIfAbsent(k.toLowerCase(), v);
            }

            @Override
            public void putAll(Map<? extends String, ? extends String> m) {
                m.forEach(this::put);
            }
        }
    }

    /** JSON text for the few objects the replies hold. */
    static final class Json {

        static String esc(String s) {
            StringBuilder b = new StringBuilder();
            for (char ch : s.toCharArray()) {
                if (ch == '"' || ch == '\\') {
                    b.append('\\').append(ch);
                } else if (ch < 0x20) {
                    b.append(String.format("\\u%04x", (int) ch));
                } else {
                    b.append(ch);
                }
            }
            return b.toString();
        }

        static String pair(String k, String v) {
            return "\"" + esc(k) + "\":\"" + esc(v) + "\"";
        }
    }

    /** The seed data: ';'-separated rows of the files in stubs/server/data ('#' starts a comment line). */
    static final class DataFiles {

        private final Path dir;

        DataFiles(Path dir) {
            this.dir = dir;
        }

        List<String> lines(String name) {
            try {
                List<String> out = new ArrayList<>();
                for (String l : Files.readAllLines(dir.resolve(name), StandardCharsets.UTF_8)) {
                    if (!l.isBlank() && !l.startsWith("#")) {
                        out.add(l.trim());
                    }
                }
                return out;
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + dir.resolve(name), e);
            }
        }

        List<String[]> rows(String name, int fields) {
            List<String[]> out = new ArrayList<>();
            for (String l : lines(name)) {
                String[] f = l.split(";", -1);
                if (f.length < fields) {
                    throw new IllegalStateException(name + ": " + fields + " fields expected in: " + l);
                }
                out.add(f);
            }
            return out;
        }
    }
}
