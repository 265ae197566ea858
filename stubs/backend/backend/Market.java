// Back-end stand-in for the tests and the README's start command (not the real brokerage server):
// the in-memory state — users, accounts, securities and prices, watchlists, orders that fill,
// positions and balances that follow from fills, price alerts — and its JSON shapes.
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.BackendServer.m;

/**
 * Keeps the whole market in memory: seeded securities, users with accounts and watchlists, and
 * sample filled and resting orders. tick() or setPrice() moves prices, then priced() reprices
 * options, widens each security's high and low, works each open top-level order that can fill,
 * settles new alerts that are hit or past expiry, and scans active strategies. fill() fills an
 * order's remaining quantity at one price, then adjusts cash, the position's average and realized
 * P/L and the transaction log, and pushes updates when a Streamer is set. The static methods build
 * maps for the Web API (ISO dates) or the data streamer ("/Date(ms+0000)/").
 */
final class Market {
    static final class User {
        int id;
        String login, password, first, last, email, pin;
        /** Terms of service to accept at sign-in (auth step 3), or null. */
        String terms;
        boolean twoFactor, mustSetPassword, passwordExpired;
        /** Unsigned agreements of the Web API. */
        List<Object> agreements = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        Object tradingSettings = defaultTradingSettings();
        List<Map<String, Object>> subscriptions = new ArrayList<>();
        List<Map<String, Object>> accountRequests = new ArrayList<>();   // account-opening requests
        List<String> playerIds = new ArrayList<>();
    }

    static final class Account {
        int id;
        String clearing;
        double cash;
    }

    static final class Sec {
        int id;
        String symbol, description, exchange, currency = "USD", type;
        double last, open, prevClose, high, low;
        long volume, lastSize;   // the day's volume, the size of its last trade
        Sec underlying;        // options only
        double strike;
        String optionType, expirationType;
        LocalDate expiration;

        double contractSize() { return underlying == null ? 1 : 100; }
        double spread() { return underlying == null ? 0.01 : 0.05; }
        double bid() { return round(Math.max(0.01, last - spread())); }
        double ask() { return round(last + spread()); }
    }

    static final class Order {
        int id, accountId, parentId;
        Sec sec;
        String side, type, tif, status, comment, execInst, extendedHours;
        double qty, price, stop, filled, avgPrice, lastPrice, trail;
        boolean trailPercent;
        long created, updated;
        List<Order> legs = new ArrayList<>();
        boolean open() { return "New".equals(status) || "PartiallyFilled".equals(status); }
        boolean buy() { return side.startsWith("Buy"); }
    }

    static final class Position {
        int id, accountId;
        Sec sec;
        double qty, avg, realized;
        long created, modified;
    }

    /** A strategy (market scanner) session: its signals are the positions it opened at a price. */
    static final class Strategy {
        int id, userId;
        String name, status = "StatusActive";
        long created;   // epoch ms
        double realized;
        final List<Signal> signals = new ArrayList<>();
    }

    static final class Signal {
        int id;
        Sec sec;
        double qty, price;
        long date;   // epoch ms
        boolean closed;
    }

    static final class Alert {
        int id, userId;
        Sec sec;
        String field, operator, state = "New";
        double argument;
        long expiration, created;   // epoch seconds
    }

    static final class Watchlist {
        int id;
        String name;
        boolean system;
        List<Sec> secs = new ArrayList<>();
    }

    static final class Session {
        String id, ticket;
        User user;
    }

    static final String[] STATUS_CODES = {"New", "PartiallyFilled", "Filled", "DoneForDay", "Canceled", "Replaced",
            "PendingCancel", "Stopped", "Rejected", "Suspended", "PendingNew", "Calculated", "Expired",
            "AcceptedForBidding", "PendingReplace", "Error", "Held"};
    static final String PROVIDER = "Stand-in Clearing";
    static final double REBATE_PER_SHARE = 0.002;
    static final List<String> SIMPLE_TYPES = Arrays.asList("Market", "Limit", "Stop", "StopLimit");

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Sec> secs = new LinkedHashMap<>();          // by symbol
    final Map<Integer, Sec> secsById = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Position> positions = new LinkedHashMap<>(); // accountId:securityId
    final Map<Integer, List<Watchlist>> watchlists = new LinkedHashMap<>();
    final Map<Integer, Alert> alerts = new LinkedHashMap<>();
    final Map<Integer, Strategy> strategies = new LinkedHashMap<>();
    final Map<Integer, List<Map<String, Object>>> transactions = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();   // by ticket and by session id
    private final Random random = new Random(7);
    private int nextId = 10000, nextSec = 100, nextAccount = 1000;
    Streamer out;

    Market() {
        stock("AAPL", "Apple Inc.", "NASDAQ", "CommonStock", 187.30);
        stock("MSFT", "Microsoft Corporation", "NASDAQ", "CommonStock", 402.50);
        stock("GOOG", "Alphabet Inc. Class C", "NASDAQ", "CommonStock", 141.80);
        stock("TSLA", "Tesla Inc.", "NASDAQ", "CommonStock", 238.45);
        stock("IBM", "International Business Machines", "NYSE", "CommonStock", 163.20);
        stock("SPY", "SPDR S&P 500 ETF Trust", "ARCA", "ETF", 478.30);
        stock("VFIAX", "Vanguard 500 Index Fund Admiral", "MF", "MutualFund", 440.12);
        stock("VTSAX", "Vanguard Total Stock Market Index Admiral", "MF", "MutualFund", 120.50);

        User demo = user("demo", "demo", "Demo", "Trader", false, null);
        account(demo, 100000);
        account(demo, 25000);
        user("pin", "demo", "Pin", "Trader", false, "1234");
        user("twofactor", "demo", "Secure", "Trader", true, null);
        user("newpin", "demo", "Pin", "Trader", false, "");
        User applicant = user("applicant", "demo", "New", "Applicant", false, null);
        account(applicant, 5000);
        applicant.accountRequests.add(m("Id", "6f1c2a3e-0000-4000-8000-000000000001", "Status", "New", "AccountProvider", PROVIDER));
        user("newcomer", "demo", "New", "Comer", false, null);
        user("terms", "demo", "Terms", "Trader", false, null).terms = "<p>Stand-in terms of service</p>";
        user("agreements", "demo", "Agreements", "Trader", false, null).agreements.add(BackendServer.m("Id", 1, "Name", "Customer agreement"));
        user("newpassword", "demo", "New", "Password", false, null).mustSetPassword = true;
        user("expired", "demo", "Expired", "Password", false, null).passwordExpired = true;
        account(user("noname", "demo", "", "", false, null), 10000);
        user("recover", "demo", "Recover", "Trader", false, null);

        Account a = demo.accounts.get(0);
        fill(order(a.id, secs.get("AAPL"), "Buy", "Market", 10, 0, 0), 150.00);
        fill(order(a.id, secs.get("MSFT"), "Buy", "Market", 5, 0, 0), 380.00);
        idea(order(a.id, secs.get("TSLA"), "Buy", "Limit", 5, 230, 0), "Deliveries beat estimates: buy on a dip.");
        idea(order(a.id, secs.get("MSFT"), "Sell", "Limit", 2, 450, 0), "Take profit near the highs.");
        order(a.id, secs.get("GOOG"), "Buy", "Limit", 10, 120, 0);   // resting orders
        order(a.id, secs.get("SPY"), "Sell", "Limit", 2, 600, 0);
    }

    int newId() {
        return ++nextId;
    }

    // ---- set-up ----

    private Sec stock(String symbol, String description, String exchange, String type, double price) {
        Sec s = new Sec();
        s.id = ++nextSec;
        s.symbol = symbol;
        s.description = description;
        s.exchange = exchange;
        s.type = type;
        s.last = s.open = s.prevClose = s.high = s.low = price;
        s.volume = 1000 + random.nextInt(100000);
        secs.put(symbol, s);
        secsById.put(s.id, s);
        return s;
    }

    User user(String login, String password, String first, String last, boolean twoFactor, String pin) {
        User u = new User();
        u.id = users.size() + 1;
        u.login = login;
        u.password = password;
        u.first = first;
        u.last = last;
        u.email = login + "@example.com";
        u.twoFactor = twoFactor;
        u.pin = pin;
        users.put(login.toLowerCase(), u);
        Watchlist w = new Watchlist();
        w.id = ++nextId;
        w.name = "Default";
        w.secs.addAll(Arrays.asList(secs.get("AAPL"), secs.get("MSFT"), secs.get("GOOG")));
        Watchlist popular = new Watchlist();
        popular.id = ++nextId;
        popular.name = "Popular";
        popular.system = true;
        popular.secs.addAll(Arrays.asList(secs.get("SPY"), secs.get("TSLA"), secs.get("IBM")));
        watchlists.put(u.id, new ArrayList<>(Arrays.asList(w, popular)));
        for (String type : new String[]{"OrderExecution", "PriceAlert"})
            u.subscriptions.add(m("Channel", "MobilePush", "SubscriptionType", type, "State", "Active"));
        return u;
    }

    Account account(User u, double cash) {
        Account a = new Account();
        a.id = ++nextAccount;
        a.clearing = "DEMO" + a.id;
        a.cash = cash;
        u.accounts.add(a);
        transactions.put(a.id, new ArrayList<>());
        return a;
    }

    static Map<String, Object> defaultTradingSettings() {
        Map<String, Object> stocks = m("Quantity", 100, "AON", false, "DurationType", "Day", "ExchangeType", "Auto", "OrderType", "Market");
        Map<String, Object> options = m("Quantity", 1, "AON", false, "DurationType", "Day", "ExchangeType", "Auto", "OrderType", "Limit", "Spreads", 1);
        Map<String, Object> forex = m("Quantity", 1000, "AON", false, "DurationType", "Day", "ExchangeType", "Auto", "OrderType", "Market");
        return m("Instruments", m("Stocks", stocks, "Options", options, "Forex", forex),
                "SkipVerifyOrder", "Show", "SkipVerifyOrderReplace", "Show", "SkipVerifyCancelOrder", "Show",
                "SkipVerifyClosingPosition", "Show", "SkipPlaceOrderStatus", "Show", "SkipOrderReplaceStatus", "Show",
                "SkipCancelOrderStatus", "Show", "SkipClosingPositionStatus", "Show",
                "MaxStocksQuantity", 100000, "MaxOptionsQuantity", 1000);
    }

    // ---- look-ups ----

    User userById(int id) {
        for (User u : users.values()) if (u.id == id) return u;
        return null;
    }

    Account account(int id) {
        for (User u : users.values())
            for (Account a : u.accounts) if (a.id == id) return a;
        return null;
    }

    Account accountByClearing(String clearing) {
        for (User u : users.values())
            for (Account a : u.accounts) if (a.clearing.equals(clearing) || String.valueOf(a.id).equals(clearing)) return a;
        return null;
    }

    /** A security by id, symbol or "Symbol|Exchange|Currency" signature. */
    Sec sec(String key) {
        if (key == null) return null;
        String k = key.trim();
        if (k.matches("\\d+")) return secsById.get(Integer.parseInt(k));
        if (k.contains("|")) k = k.substring(0, k.indexOf('|'));
        return secs.get(k.toUpperCase());
    }

    Session newSession(User u) {
        Session s = new Session();
        s.user = u;
        s.id = "s" + (++nextId);
        s.ticket = "t" + Long.toHexString(random.nextLong());
        sessions.put(s.id, s);
        sessions.put(s.ticket, s);
        return s;
    }

    // ---- options ----

    List<Map<String, Object>> expirations() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalDate d : expirationDates())
            list.add(m("ExpirationDate", iso(d), "ExpirationType", expirationType(d)));
        return list;
    }

    private static List<LocalDate> expirationDates() {
        LocalDate friday = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(java.time.DayOfWeek.FRIDAY));
        List<LocalDate> dates = new ArrayList<>(Arrays.asList(friday, friday.plusWeeks(1)));
        for (int i = 1; i <= 3; i++)
            dates.add(friday.plusMonths(i).with(TemporalAdjusters.dayOfWeekInMonth(3, java.time.DayOfWeek.FRIDAY)));
        return dates;
    }

    private static String expirationType(LocalDate d) {
        return d.getDayOfMonth() >= 15 && d.getDayOfMonth() <= 21 ? "Regular" : "Weekly";
    }

    /** Calls and puts of one expiration, range strikes either side of the price (all when range is 0). */
    List<Sec> chain(Sec u, LocalDate expiration, int range) {
        double step = u.last > 200 ? 5 : u.last > 50 ? 2.5 : 1;
        double atm = Math.round(u.last / step) * step;
        int n = range > 0 ? range : 8;
        List<Sec> list = new ArrayList<>();
        for (int i = -n; i <= n; i++)
            for (String type : new String[]{"Call", "Put"}) list.add(option(u, expiration, atm + i * step, type));
        return list;
    }

    private Sec option(Sec u, LocalDate expiration, double strike, String type) {
        String symbol = String.format("%s %s%s%08d", u.symbol, expiration.format(DateTimeFormatter.ofPattern("yyMMdd")),
                type.substring(0, 1), Math.round(strike * 1000));
        Sec o = secs.get(symbol);
        if (o != null) return o;
        o = new Sec();
        o.id = ++nextId;
        o.symbol = symbol;
        o.description = String.format("%s %s %s %.2f", u.symbol, expiration, type, strike);
        o.exchange = "OPRA";
        o.type = "Option";
        o.underlying = u;
        o.strike = strike;
        o.optionType = type;
        o.expiration = expiration;
        o.expirationType = expirationType(expiration);
        priceOption(o);
        o.open = o.prevClose = o.high = o.low = o.last;
        secs.put(symbol, o);
        secsById.put(o.id, o);
        return o;
    }

    private void priceOption(Sec o) {
        double s = o.underlying.last;
        double intrinsic = "Call".equals(o.optionType) ? s - o.strike : o.strike - s;
        double years = Math.max(1, ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.UTC), o.expiration)) / 365.0;
        o.last = round(Math.max(0, intrinsic) + 0.2 * s * Math.sqrt(years) * 0.4 + 0.05);
    }

    // ---- orders, fills, positions ----

    Order order(int accountId, Sec sec, String side, String type, double qty, double price, double stop) {
        Order o = new Order();
        o.id = ++nextId;
        o.accountId = accountId;
        o.sec = sec;
        o.side = side == null ? "Buy" : side;
        o.type = type == null ? "Market" : type;
        o.tif = "Day";
        o.status = "New";
        o.qty = qty;
        o.price = price;
        o.stop = stop;
        o.created = o.updated = System.currentTimeMillis();
        orders.put(o.id, o);
        return o;
    }

    /** Fills whatever can fill now and tells the data streamer. */
    void work(Order o) {
        if (o.legs.isEmpty()) {
            Double px = fillPrice(o);
            if (px != null) fill(o, px);
        } else if (o.open()) {
            for (Order leg : o.legs) {
                Double px = leg.open() ? fillPrice(leg) : null;
                if (px != null) fill(leg, px);
            }
            boolean done = true;
            for (Order leg : o.legs) done &= !leg.open();
            if (done) {
                o.status = "Filled";
                o.filled = o.qty;
                o.updated = System.currentTimeMillis();
            }
        }
        pushOrder(o);
    }

    private boolean canFill(Order o) {
        if (o.legs.isEmpty()) return fillPrice(o) != null;
        for (Order leg : o.legs) if (fillPrice(leg) != null) return true;
        return false;
    }

    private Double fillPrice(Order o) {
        if (!o.open() || o.sec == null) return null;
        double px = o.buy() ? o.sec.ask() : o.sec.bid();
        double trail = o.trailPercent ? o.sec.last * o.trail : o.trail;   // a trailing stop keeps that far behind the best price
        if (o.type.startsWith("Trailing"))
            o.stop = round(o.buy() ? o.stop > 0 ? Math.min(o.stop, o.sec.last + trail) : o.sec.last + trail : Math.max(o.stop, o.sec.last - trail));
        boolean triggered = !o.type.contains("Stop") || (o.buy() ? o.sec.last >= o.stop : o.sec.last <= o.stop);
        boolean priced = !o.type.endsWith("Limit") || (o.buy() ? px <= o.price : px >= o.price);
        return triggered && priced ? px : null;
    }

    void fill(Order o, double px) {
        Account a = account(o.accountId);
        double q = o.qty - o.filled;
        double cs = o.sec.contractSize();
        o.avgPrice = round((o.avgPrice * o.filled + px * q) / o.qty);
        o.filled = o.qty;
        o.lastPrice = px;
        o.status = "Filled";
        o.updated = System.currentTimeMillis();
        a.cash = round(a.cash + (o.buy() ? -1 : 1) * q * px * cs);

        Position p = positions.get(a.id + ":" + o.sec.id);
        if (p == null) {
            p = new Position();
            p.id = ++nextId;
            p.accountId = a.id;
            p.sec = o.sec;
            p.created = o.updated;
            positions.put(a.id + ":" + o.sec.id, p);
        }
        double d = o.buy() ? q : -q;
        if (p.qty == 0 || Math.signum(p.qty) == Math.signum(d)) {
            p.avg = (p.avg * Math.abs(p.qty) + px * q) / (Math.abs(p.qty) + q);
        } else {
            double closing = Math.min(q, Math.abs(p.qty));
            p.realized = round(p.realized + closing * (px - p.avg) * Math.signum(p.qty) * cs);
            if (Math.abs(d) > Math.abs(p.qty)) p.avg = px;
        }
        p.qty = shares(p.qty + d);
        p.modified = o.updated;
        transactions.get(a.id).add(0, m("Id", ++nextId, "Type", 0, "Description",
                String.format("%s %s %s @ %.2f", o.buy() ? "Bought" : "Sold", num(q), o.sec.symbol, px),
                "Date", iso(o.updated), "Fee", m("Value", 0.0)));
        if ("Limit".equals(o.type))   // a limit order's fill earns a liquidity rebate (type 1), credited as a negative fee
            transactions.get(a.id).add(0, m("Id", ++nextId, "Type", 1, "Description",
                    String.format("Liquidity rebate: %s %s", num(q), o.sec.symbol), "Date", iso(o.updated),
                    "Fee", m("Value", round(-REBATE_PER_SHARE * q * cs))));
        if (out != null) {
            out.push("Position", String.valueOf(a.id), position(p, true));
            out.push("AccountBalance", String.valueOf(a.id), balanceUpdate(a));
        }
    }

    /** An order idea: a stopped order with its thesis, for the user to place or reject. */
    private static void idea(Order o, String thesis) {
        o.status = "Stopped";
        o.comment = thesis;
    }

    void pushOrder(Order o) {
        if (out != null) out.push("Order", String.valueOf(o.accountId), order(o, true));
    }

    Map<String, Object> preview(Account a, Sec sec, String side, double qty, double price) {
        boolean ok = sec != null && qty > 0;
        double px = sec == null ? 0 : price > 0 ? price : side != null && side.startsWith("Buy") ? sec.ask() : sec.bid();
        double cost = round(qty * px * (sec == null ? 1 : sec.contractSize()));
        String error = sec == null ? "Unknown symbol" : qty <= 0 ? "Quantity must be positive"
                : side != null && side.startsWith("Buy") && cost > a.cash * 2 ? "Insufficient buying power" : null;
        List<Object> quotes = new ArrayList<>();
        if (sec != null) quotes.add(quoteModel(sec));
        return m("IsSuccessful", ok && error == null, "ErrorDescription", error, "ErrorDescriptionArgs", new ArrayList<>(),
                "Commission", 0.0, "Commissions", new LinkedHashMap<>(), "Cost", cost, "NetCost", cost, "TotalCost", cost,
                "Quotes", quotes);
    }

    // ---- prices ----

    /** One market tick: prices drift, quotes are pushed, resting orders and alerts are checked. */
    synchronized void tick() {
        for (Sec s : new ArrayList<>(secs.values())) {
            if (s.underlying == null) {
                s.last = round(Math.max(0.01, s.last * (1 + (random.nextDouble() - 0.5) * 0.002)));
                s.volume += s.lastSize = 1 + random.nextInt(500);
            }
        }
        priced();
    }

    synchronized void setPrice(String symbol, double price) {
        secs.get(symbol).last = price;
        priced();
    }

    private void priced() {
        for (Sec s : secs.values()) {
            if (s.underlying != null) priceOption(s);
            s.high = Math.max(s.high, s.last);
            s.low = Math.min(s.low, s.last);
        }
        if (out != null) out.pricesChanged();
        for (Order o : new ArrayList<>(orders.values())) if (o.open() && o.parentId == 0 && canFill(o)) work(o);
        long now = System.currentTimeMillis() / 1000;
        for (Alert al : alerts.values()) {
            if (!"New".equals(al.state)) continue;
            double v = "Bid".equals(al.field) ? al.sec.bid() : "Ask".equals(al.field) ? al.sec.ask() : al.sec.last;
            boolean hit = "LTEQ".equals(al.operator) ? v <= al.argument : v >= al.argument;
            if (hit || al.expiration < now) {
                al.state = hit ? "Completed" : "Expired";
                if (out != null) out.push("PriceAlerts", String.valueOf(al.userId), alert(al, true));
            }
        }
        for (Strategy st : strategies.values()) if ("StatusActive".equals(st.status)) scan(st);
    }

    // ---- strategies ----

    /** The scanner's rule: a stock 2% or more above its previous close gets a signal, unless one is open for it. */
    private void scan(Strategy st) {
        for (Sec s : secs.values()) {
            if (s.underlying != null || "MutualFund".equals(s.type) || s.last < s.prevClose * 1.02) continue;
            if (st.signals.stream().anyMatch(g -> g.sec == s && !g.closed)) continue;
            Signal g = signal(st, s, 10, s.last, System.currentTimeMillis());
            if (out != null) out.push("ScannerAlert", String.valueOf(st.id), signal(st, g, true));
        }
        if (out != null) out.push("StrategyProfitLoss", String.valueOf(st.id), profitLoss(st));
    }

    Signal signal(Strategy st, Sec s, double qty, double price, long date) {
        Signal g = new Signal();
        g.id = newId();
        g.sec = s;
        g.qty = qty;
        g.price = price;
        g.date = date;
        st.signals.add(g);
        return g;
    }

    /** Stops a strategy; closing its positions realizes their P/L at the last price. */
    void stop(Strategy st, boolean closePositions) {
        st.status = "StatusStopped";
        if (closePositions)
            for (Signal g : st.signals)
                if (!g.closed) {
                    st.realized += (g.sec.last - g.price) * g.qty;
                    g.closed = true;
                }
        if (out != null) {
            out.push("MarketScannerSessions", String.valueOf(st.userId), strategy(st, true));
            out.push("StrategyProfitLoss", String.valueOf(st.id), profitLoss(st));
        }
    }

    // ---- JSON shapes ----

    static Map<String, Object> quote(Sec s) {
        return m("Key", s.id, "Symbol", s.symbol, "Last", s.last, "Bid", s.bid(), "Ask", s.ask(), "BidSize", 300.0, "AskSize", 200.0,
                "Open", s.open, "High", s.high, "Low", s.low, "Close", s.prevClose, "PreviousClose", s.prevClose,
                "Volume", (double) s.volume,
                "TotalDailyVolume", (double) s.volume, "Week52High", round(s.prevClose * 1.25), "Week52Low", round(s.prevClose * 0.75),
                "Mark", round((s.bid() + s.ask()) / 2), "LastExchange", s.exchange, "BidExchange", s.exchange, "AskExchange", s.exchange);
    }

    static Map<String, Object> quoteModel(Sec s) {
        return m("SecurityId", s.id, "Symbol", s.symbol, "Last", s.last, "Bid", s.bid(), "Ask", s.ask(), "BidSize", 300.0,
                "AskSize", 200.0, "Volume", (double) s.volume, "LastExchange", s.exchange, "BidExchange", s.exchange,
                "AskExchange", s.exchange, "Date", iso(System.currentTimeMillis()));
    }

    static Map<String, Object> equity(Sec s) {
        Map<String, Object> e = m("Id", s.id, "Symbol", s.symbol, "Description", s.description, "Precision", 2,
                "VolumePrecision", 0, "Exchange", s.exchange, "Currency", s.currency, "Type", s.type);
        if (s.underlying != null) {
            e.put("UnderlyingAssetSymbol", s.underlying.symbol);
            e.put("StrikePrice", s.strike);
            e.put("OptionType", s.optionType);
            e.put("ExpirationDate", iso(s.expiration));
            e.put("ExpirationType", s.expirationType);
        }
        return e;
    }

    static Map<String, Object> securityModel(Sec s) {
        Map<String, Object> e = m("Id", s.id, "Symbol", s.symbol, "Description", s.description, "Precision", 2,
                "VolumePrecision", 0, "StrikePrice", s.strike, "Exchange", s.exchange, "Currency", s.currency,
                "Type", s.type, "ContractSize", s.contractSize(), "ExpirationType", s.underlying == null ? "Undefined" : s.expirationType);
        if (s.underlying != null) {
            e.put("UnderlyingSecuritySymbol", s.underlying.symbol);
            e.put("OptionType", s.optionType);
            e.put("ExpirationDate", iso(s.expiration));
        }
        return e;
    }

    static Map<String, Object> watchlist(Watchlist w) {
        List<Object> list = new ArrayList<>();
        for (Sec s : w.secs) list.add(securityModel(s));
        return m("Id", w.id, "Name", w.name, "Description", "", "ReadOnly", w.system, "Type", w.system ? "System" : "User",
                "SecurityList", list);
    }

    /** OrderResource (Web API) or, for the data streamer, the flat Order push. */
    static Map<String, Object> order(Order o, boolean stream) {
        List<Object> legs = new ArrayList<>();
        for (Order leg : o.legs) legs.add(order(leg, stream));
        long expire = o.created + ("Day".equals(o.tif) ? 86400000L : 90 * 86400000L);
        Map<String, Object> r = m("Id", o.id, "ParentId", o.parentId, "SecurityId", o.sec == null ? 0 : o.sec.id,
                "AccountId", o.accountId, "Symbol", o.sec == null ? "" : o.sec.symbol, "Exchange", o.sec == null ? "" : o.sec.exchange,
                "Description", o.sec == null ? "" : o.sec.description,
                "Date", date(o.updated, stream), "TransactionDate", date(o.updated, stream), "CreateDate", date(o.created, stream),
                "ExpireDate", date(expire, stream), "Quantity", o.qty, "LeavesQuantity", o.open() ? o.qty - o.filled : 0.0,
                "ExecutedQuantity", o.filled, "Price", o.price, "StopPrice", o.stop, "LastPrice", o.lastPrice,
                "AveragePrice", o.avgPrice, "TrailingLimitAmount", 0.0, "TrailingLimitAmountType", "Absolute",
                "TrailingStopAmount", o.trailPercent && stream ? o.trail * 100 : o.trail,
                "TrailingStopAmountType", o.trailPercent ? "Persentage" : "Absolute", "InitialType", o.type, "Status", o.status,
                "ExecutionStatus", o.status, "ExecInst", o.execInst, "Comment", o.comment);
        if (stream) {
            r.put("Name", r.get("Symbol"));
            r.put("SymbolDescription", r.get("Description"));
            r.put("Currency", "USD");
            r.put("SecurityType", o.sec == null ? null : o.sec.type);
            r.put("side", o.side);
            r.put("timeInForce", o.tif);
            r.put("extendedHours", o.extendedHours);
            r.put("Legs", BackendServer.GSON.toJson(legs));
        } else {
            r.put("Type", o.type);
            r.put("Side", o.side);
            r.put("TimeInForce", o.tif);
            r.put("ExtendedHours", o.extendedHours);
            r.put("Legs", legs);
        }
        return r;
    }

    static Map<String, Object> position(Position p, boolean stream) {
        Sec s = p.sec;
        double cs = s.contractSize();
        Map<String, Object> r = m("Id", p.id, "SecurityId", s.id, "AccountId", p.accountId, "Name", s.symbol, "Symbol", s.symbol,
                "CompanyName", s.description, "AverageClosePrice", s.prevClose, "AverageOpenPrice", round(p.avg),
                "CostBasis", round(p.avg * p.qty * cs), "DailyCostBasis", round(s.prevClose * p.qty * cs), "DailyCloseProfitLoss", 0.0,
                "Quantity", p.qty, "DayQuantity", 0.0, "RealizedProfitLoss", p.realized, "StopLossPrice", 0.0,
                "TakeProfitPrice", 0.0, "ExcessChanges", 0.0, "ContractSize", cs, "SecurityType", s.type,
                "CreateDate", date(p.created, stream), "ModifyDate", date(p.modified, stream));
        if (stream) {
            r.put("Currency", s.currency);
            r.put("Exchange", s.exchange);
            r.put("SymbolDescription", s.description);
        } else {
            r.put("SecurityCurrency", s.currency);
        }
        return r;
    }

    Map<String, Object> balance(Account a) {
        double stockLong = 0, stockShort = 0, optionLong = 0, optionShort = 0, openPL = 0, closePL = 0, pending = 0;
        for (Position p : positions.values()) {
            if (p.accountId != a.id) continue;
            double value = p.qty * p.sec.last * p.sec.contractSize();
            openPL += (p.sec.last - p.avg) * p.qty * p.sec.contractSize();
            closePL += p.realized;
            if (p.sec.underlying == null) {
                if (value >= 0) stockLong += value; else stockShort += value;
            } else {
                if (value >= 0) optionLong += value; else optionShort += value;
            }
        }
        for (Order o : orders.values()) if (o.accountId == a.id && o.open() && o.parentId == 0) pending++;
        double equity = a.cash + stockLong + stockShort + optionLong + optionShort;
        Map<String, Object> b = new LinkedHashMap<>();
        Object[] kv = {"cash", a.cash, "availableCash", a.cash, "pendingCash", 0.0, "unclearedDeposit", 0.0,
                "availableToWithdraw", a.cash, "netLiquidity", equity, "stockValue", stockLong + stockShort,
                "optionValue", optionLong + optionShort, "stockLongMarketValue", stockLong, "stockShortMarketValue", stockShort,
                "optionLongMarketValue", optionLong, "optionShortMarketValue", optionShort, "equityTotal", equity,
                "dayTradeBuyingPower", a.cash * 4, "dayTradingBuyingPower", a.cash * 4, "overnightBuyingPower", a.cash * 2,
                "stockBuyingPower", a.cash * 2, "optionBuyingPower", a.cash, "maintenanceMargin", 0.0, "excess", a.cash,
                "unsettledCash", 0.0, "openPL", openPL, "closePL", closePL, "pendingOrdersCount", pending, "dayTrades", 0.0};
        for (int i = 0; i < kv.length; i += 2) b.put((String) kv[i], round((Double) kv[i + 1]));
        return b;
    }

    Map<String, Object> balanceUpdate(Account a) {
        Map<String, Object> b = balance(a);
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Object> e : b.entrySet()) items.add(m("Name", e.getKey(), "Value", e.getValue()));
        return m("AccountId", a.id, "PendingOrdersCount", ((Double) b.get("pendingOrdersCount")).intValue(), "PendingCash", 0.0,
                "CashBalance", a.cash, "Items", BackendServer.GSON.toJson(items));
    }

    /** StrategySession (legacy answer: Session {Id}) or, for the data streamer, the flat update (Id as text). */
    static Map<String, Object> strategy(Strategy st, boolean stream) {
        return m(stream ? "Id" : "Session", stream ? String.valueOf(st.id) : m("Id", st.id), "SignalName", st.name,
                "CreateDate", date(st.created, true), "Status", st.status);
    }

    static Map<String, Object> signal(Strategy st, Signal g, boolean stream) {
        Map<String, Object> r = m("Id", stream ? String.valueOf(g.id) : g.id, "SecurityId", g.sec.id, "Symbol", g.sec.symbol,
                "Date", date(g.date, true));
        if (stream) r.put("ScannerSessionId", String.valueOf(st.id));
        return r;
    }

    static Map<String, Object> profitLoss(Strategy st) {
        double open = 0;
        for (Signal g : st.signals) if (!g.closed) open += (g.sec.last - g.price) * g.qty;
        return m("RealizedProfitLoss", round(st.realized), "UnrealizedProfitLoss", round(open));
    }

    static Map<String, Object> alert(Alert a, boolean stream) {
        if (!stream)
            return m("Id", a.id, "SecurityId", a.sec.id, "Symbol", a.sec.symbol, "Field", a.field, "Operator", a.operator,
                    "Argument", a.argument, "ExpirationDate", a.expiration, "CreatedDate", a.created, "State", a.state);
        return m("Id", a.id, "UserId", a.userId, "State", Arrays.asList("New", "Expired", "Completed", "Stopped").indexOf(a.state),
                "CreatedDate", date(a.created * 1000, true), "Symbol", a.sec.symbol, "SecurityId", a.sec.id, "Field", a.field,
                "Operator", a.operator, "Argument", a.argument, "ExpirationDate", date(a.expiration * 1000, true));
    }

    // ---- value helpers ----

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Shares to three decimals (a fund's are bought by the dollar). */
    static double shares(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static String iso(long ms) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC));
    }

    static String iso(LocalDate d) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(d.atStartOfDay().atOffset(ZoneOffset.UTC));
    }

    /** Web API dates are ISO-8601; streamed entities carry "/Date(ms+0000)/". */
    static String date(long ms, boolean stream) {
        return stream ? "/Date(" + ms + "+0000)/" : iso(ms);
    }
}
