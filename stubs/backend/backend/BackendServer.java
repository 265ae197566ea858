// Back-end stand-in for the tests and the README's start command (not the real brokerage server):
// the legacy REST service and the Web API on one JDK HttpServer (default http://localhost:8765),
// the quote/data streamers on a websocket port chosen at start. State lives in memory (Market).
// Paths and keys follow io.swagger.client.api.* (notes/webapi-paths.md); what the client does not
// fix yet is listed in notes/backend-assumptions.md.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final int DEFAULT_HTTP_PORT = 8765;
    /** Two-factor code, PIN-less password-reset code and secret answer of the stand-in. */
    public static final String VERIFICATION_CODE = "123456";
    static final String SECRET_ANSWER = "blue";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** False: demo registration answers INTERNAL_SERVER_ERROR (the demo is not available). */
    public boolean demoAvailable = true;
    /** Body of the mobile-application-settings answer (ApplicationConfigurator field → value). */
    public final Map<String, Object> appSettings = m("compatibleAndroidVersionCode", 1);
    /** Feedbacks received (SubmitFeedbackModel bodies), oldest first. */
    public final List<JsonElement> feedbacks = new ArrayList<>();

    /** What the stand-in holds for a user, as JSON: "tradingSettings", "subscriptions", "playerIds" or "orders" (id, account, status). */
    public String userJson(String login, String what) {
        Market.User u = market.users.get(login);
        List<Object> orders = new ArrayList<>();
        for (Market.Order o : market.orders.values())
            if (u.accounts.stream().anyMatch(a -> a.id == o.accountId)) orders.add(m("Id", o.id, "AccountId", o.accountId, "Status", o.status));
        return GSON.toJson("tradingSettings".equals(what) ? u.tradingSettings : "subscriptions".equals(what) ? u.subscriptions
                : "orders".equals(what) ? orders : u.playerIds);
    }

    private final int httpPort, wsPort;
    private final long tickMillis;
    private final Market market = new Market();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Market.User> tokens = new HashMap<>(), pendingTokens = new HashMap<>(), resetTokens = new HashMap<>();
    private final Random random = new Random();
    private Market.User recovering;
    private HttpServer http;
    private Streamer streamer;
    private ScheduledExecutorService ticker;

    /** Port 8765, a free websocket port, a price tick every second. */
    public BackendServer() {
        this(DEFAULT_HTTP_PORT, 0, 1000);
    }

    /** Port 0 = any free port; tickMillis 0 = prices move only through setPrice. */
    public BackendServer(int httpPort, int wsPort, long tickMillis) {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
        this.tickMillis = tickMillis;
        routes();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_HTTP_PORT, 0, 1000);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Back-end stand-in at " + server.getBaseUrl() + " (legacy REST and Web API), streamers at "
                + server.getStreamerUrl() + "; users demo/demo, pin/demo (PIN 1234), twofactor/demo (code " + VERIFICATION_CODE + ")");
    }

    public synchronized void start() throws IOException, InterruptedException {
        streamer = new Streamer(wsPort, market);
        market.out = streamer;
        streamer.start();
        streamer.await();
        http = HttpServer.create(new InetSocketAddress("localhost", httpPort), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-ticker");
            t.setDaemon(true);
            return t;
        });
        if (tickMillis > 0) ticker.scheduleAtFixedRate(() -> {
            try {
                market.tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, tickMillis, tickMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (http == null) return;
        ticker.shutdownNow();
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        try {
            streamer.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http = null;
    }

    /** Address of both REST services, e.g. http://localhost:8765. */
    public String getBaseUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public String getStreamerUrl() {
        return "ws://localhost:" + streamer.getPort();
    }

    /** First and last name the stand-in holds for a user, e.g. "Demo Trader". */
    public String userName(String login) {
        synchronized (market) {
            Market.User u = market.users.get(login.toLowerCase());
            return u.first + " " + u.last;
        }
    }

    /** Ends every session and Web API token, as the server does when they expire. */
    public void expireSessions() {
        synchronized (market) {
            market.sessions.clear();
            tokens.clear();
        }
    }

    /** How many streamer connections are open, rejected ones included. */
    public int openStreams() {
        return streamer.getConnections().size();
    }

    /** Moves a price at once (quotes pushed, resting orders and alerts checked). */
    public void setPrice(String symbol, double price) {
        market.setPrice(symbol, price);
    }

    /** What the stand-in holds: the top-level orders of a user's first account, oldest first ("AAPL Buy 5 Market Filled"). */
    public List<String> orders(String login) {
        synchronized (market) {
            List<String> list = new ArrayList<>();
            for (Market.Order o : market.orders.values())
                if (o.accountId == market.users.get(login).accounts.get(0).id && o.parentId == 0)
                    list.add(String.join(" ", o.sec.symbol, o.side, Market.num(o.qty), o.type, o.status));
            return list;
        }
    }

    /** Gives a user a new price alert, as a create through the Web API would. */
    public int addAlert(String login, String symbol, String field, String operator, double argument) {
        synchronized (market) {
            Market.Alert a = newAlert(market.users.get(login).id);
            a.sec = market.sec(symbol);
            a.field = field;
            a.operator = operator;
            a.argument = argument;
            return a.id;
        }
    }

    /** A user's price alerts as the Web API gives them (Id, Symbol, Field, Operator, Argument, ExpirationDate, State). */
    public List<Map<String, Object>> alerts(String login) {
        synchronized (market) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Market.Alert a : market.alerts.values())
                if (a.userId == market.users.get(login).id) list.add(Market.alert(a, false));
            return list;
        }
    }

    /**
     * Starts a strategy session for a user with the given number of open signals (10 shares each of
     * AAPL, MSFT, GOOG, TSLA in turn, newest first, bought up to 2% below the price now); pushed to
     * the user's MarketScannerSessions subscribers.
     */
    public int startStrategy(String login, String name, int signals) {
        synchronized (market) {
            Market.Strategy st = new Market.Strategy();
            st.id = market.newId();
            st.userId = market.users.get(login).id;
            st.name = name;
            st.created = System.currentTimeMillis();
            String[] symbols = {"AAPL", "MSFT", "GOOG", "TSLA"};
            for (int i = signals - 1; i >= 0; i--) {
                Market.Sec s = market.sec(symbols[i % symbols.length]);
                market.signal(st, s, 10, Market.round(s.last * (1 - 0.01 * (i % 3))), st.created - i * 60000L);
            }
            market.strategies.put(st.id, st);
            market.out.push("MarketScannerSessions", String.valueOf(st.userId), Market.strategy(st, true));
            return st.id;
        }
    }

    /** What the stand-in holds: a strategy's status and its open signals' symbols. */
    public String strategy(int id) {
        synchronized (market) {
            Market.Strategy st = market.strategies.get(id);
            StringBuilder b = new StringBuilder(st.status);
            for (Market.Signal g : st.signals) if (!g.closed) b.append(' ').append(g.sec.symbol);
            return b.toString();
        }
    }

    /** What the stand-in holds: the quantity of a user's first account's position in a symbol (0 without one). */
    public double position(String login, String symbol) {
        synchronized (market) {
            Market.Position p = market.positions.get(market.users.get(login).accounts.get(0).id + ":" + market.sec(symbol).id);
            return p == null ? 0 : p.qty;
        }
    }

    // ---- transport ----

    private static final class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            JsonElement body = parse(read(ex.getRequestBody()));
            synchronized (market) {
                int v = path.indexOf("/v1.0/");
                if (v >= 0) reply = webApi(ex, path.substring(v + 6), body);
                else if (path.endsWith("/token")) reply = token(ex.getRequestHeaders());
                else reply = legacy(ex, path, body);
            }
        } catch (HttpError e) {
            status = e.status;
            reply = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = m("Message", String.valueOf(e));
        }
        byte[] out = reply == null ? new byte[0] : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonElement parse(String text) {
        try {
            return text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    // ---- legacy REST service (A): {"ResponseCode":0,"Result":..,"Ticket":..} ----

    /** The operation is told by the last path segment (kebab-case names; see backend-assumptions.md). */
    private Object legacy(HttpExchange ex, String path, JsonElement body) {
        String op = path.substring(path.lastIndexOf('/') + 1).toLowerCase().replaceAll("[^a-z]", "");
        Market.Session s = market.sessions.get(ex.getRequestHeaders().getFirst("ticket"));
        Market.User u = s == null ? null : s.user;
        if (op.contains("service") || op.contains("address") || op.equals("init"))
            return ok("http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, path.lastIndexOf('/')));
        if (op.contains("logout")) {
            if (s != null) market.sessions.values().removeIf(x -> x == s);
            return ok("");
        }
        if (op.contains("demo")) {
            if (!demoAvailable) return m("ResponseCode", 1);
            Market.User d = market.user("demo" + market.newId(), "demo", "Demo", "Trader", false, null);
            market.account(d, 100000);
            return ok(m("Login", d.login, "Password", d.password));
        }
        if (op.contains("login") || op.contains("signin")) {
            String login = find(body, "login", "username", "user", "userid", "name");
            Market.User l = login == null ? null : market.users.get(login.toLowerCase());
            if (l == null || !l.password.equals(find(body, "password")))
                return m("ResponseCode", 3, "Result", m("Errors", list(m("Key", "Login", "Value", "Invalid user name or password"))));
            Market.Session n = market.newSession(l);
            return auth(ex, n, l.pin != null ? l.pin.isEmpty() ? 1 : 2 : l.terms != null ? 3 : l.mustSetPassword ? 4 : l.passwordExpired ? 5 : 0);
        }
        if (op.contains("agreement") && s != null) {
            u.terms = null;
            return auth(ex, s, 0);
        }
        if (op.contains("pin") && s != null) {
            String pin = find(body, "pin", "pincode", "code");
            if (op.contains("create")) u.pin = pin;
            else if (pin == null || !pin.equals(u.pin))
                return m("ResponseCode", 8, "Ticket", s.ticket, "Result", m("AuthStep", 2, "PinLength", 4));
            return auth(ex, s, 0);
        }
        if (op.contains("setpassword") && s != null) {
            u.password = find(body, "password", "newpassword");
            u.mustSetPassword = false;
            return auth(ex, s, 0);
        }
        if (op.contains("changepassword") && s != null) {
            String old = findLike(body, "old"), neu = findLike(body, "new");
            String error = !u.password.equals(old) ? "WrongOldPassword" : neu == null || neu.length() < 4 ? "InvalidPasswordLength"
                    : neu.equals(old) ? "NewPasswordEqualsOld" : null;
            if (error == null) {
                u.password = neu;
                u.passwordExpired = false;
            }
            return ok(m("Changed", error == null, "Error", error));
        }
        if (op.contains("recover")) return ok("");
        if (op.contains("userinfo") && s != null) {
            if (find(body, "firstname") != null) u.first = find(body, "firstname");
            if (find(body, "lastname") != null) u.last = find(body, "lastname");
            return ok("");
        }
        if (op.contains("audit")) return ok(null);
        if (op.contains("exchange")) return ok(list("NASDAQ", "NYSE", "ARCA"));
        if (op.contains("stopstrateg") && u != null) {
            Market.Strategy st = strategy(u, body);
            if (st == null) return m("ResponseCode", 1);
            market.stop(st, Boolean.parseBoolean(find(body, "closePositions")));
            return ok((long) st.id);
        }
        if (op.contains("signal") && u != null) {
            Market.Strategy st = strategy(u, body);
            if (st == null) return m("ResponseCode", 1);
            List<Object> all = new ArrayList<>();
            for (Market.Signal g : st.signals) all.add(0, Market.signal(st, g, false));
            int size = Integer.parseInt(find(body, "pageSize")), from = Math.min(all.size(), (Integer.parseInt(find(body, "pageNumber")) - 1) * size);
            return ok(m("Signals", all.subList(from, Math.min(all.size(), from + size)), "TotalCount", all.size()));
        }
        if (op.contains("strateg") && u != null) {
            List<Object> list = new ArrayList<>();
            for (Market.Strategy st : market.strategies.values()) if (st.userId == u.id) list.add(Market.strategy(st, false));
            return ok(list);
        }
        if (s == null) return m("ResponseCode", 3);
        throw new HttpError(404, null);
    }

    /** The user's strategy session named by the body's sessionId, or null. */
    private Market.Strategy strategy(Market.User u, JsonElement body) {
        String id = find(body, "sessionId");
        Market.Strategy st = id == null ? null : market.strategies.get(Integer.valueOf(id));
        return st != null && st.userId == u.id ? st : null;
    }

    private static Map<String, Object> ok(Object result) {
        return m("ResponseCode", 0, "Result", result);
    }

    /** Auth: SessionId, UserId, AuthStep (0 done, 1 create a PIN, 2 enter the PIN, 3 terms, 4 set a password, 5 password expired), streamer addresses (UrlInfo: URL, SessionId, Type). */
    private Map<String, Object> auth(HttpExchange ex, Market.Session s, int step) {
        String ws = getStreamerUrl();
        return m("ResponseCode", 0, "Ticket", s.ticket, "Result", m("SessionId", s.id, "UserId", s.user.id, "AuthStep", step,
                "PinLength", 4, "PersonalPhrase", "", "QuoteAddresses", list(m("URL", ws + "/quotes", "SessionId", "", "Type", "Quotes")),
                "DataAddresses", list(m("URL", ws + "/data", "SessionId", "", "Type", "Data")),
                "ExternalToken", s.ticket, "ExternalRefreshToken", s.ticket,
                "Agreement", step == 3 ? m("Id", 1, "Content", s.user.terms) : null));
    }

    // ---- Web API token (B, POST /token) ----

    private Object token(Headers h) {
        String login = h.getFirst("Username"), code = h.getFirst("VerificationCode"), auth = h.getFirst("Authorization");
        Market.User u = login == null ? null : market.users.get(login.toLowerCase());
        if (u == null || !u.password.equals(h.getFirst("Password"))) throw new HttpError(401, failed("Invalid user name or password"));
        if (u.twoFactor) {
            if (code == null) {
                String tmp = newToken();
                pendingTokens.values().removeIf(x -> x == u); // a new code replaces the one sent before
                pendingTokens.put(tmp, u);
                return m("State", "Expecting", "Step", "VerificationCode", "Token", tmp);
            }
            if (auth == null || pendingTokens.get(auth.replace("Bearer ", "")) != u || !VERIFICATION_CODE.equals(code))
                throw new HttpError(401, failed("Invalid verification code"));
            pendingTokens.remove(auth.replace("Bearer ", ""));
        }
        String t = newToken();
        tokens.put(t, u);
        return m("State", "Succeeded", "Token", t);
    }

    private static Map<String, Object> failed(String reason) {
        return m("State", "Failed", "Reason", reason);
    }

    private String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    // ---- Web API (B): /v1.0/... ----

    private interface Handler {
        Object on(Req r);
    }

    private static final class Req {
        Market.User user;
        String[] a;
        Map<String, String> q;
        JsonElement body;

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        int arg(int i) {
            return Integer.parseInt(a[i]);
        }
    }

    private static final class Route {
        String method;
        String[] parts;
        boolean anonymous;
        Handler handler;
    }

    private void on(String method, String path, Handler h) {
        route(method, path, false, h);
    }

    private void anon(String method, String path, Handler h) {
        route(method, path, true, h);
    }

    private void route(String method, String path, boolean anonymous, Handler h) {
        Route r = new Route();
        r.method = method;
        r.parts = path.split("/");
        r.anonymous = anonymous;
        r.handler = h;
        routes.add(r);
    }

    private Object webApi(HttpExchange ex, String path, JsonElement body) {
        String[] parts = path.split("/");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        for (Route route : routes) {
            if (!route.method.equals(ex.getRequestMethod()) || route.parts.length != parts.length) continue;
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (route.parts[i].equals("*")) args.add(decode(parts[i]));
                else match = route.parts[i].equals(parts[i]);
            }
            if (!match) continue;
            Req r = new Req();
            r.user = auth == null ? null : tokens.get(auth.replace("Bearer ", ""));
            if (r.user == null && !route.anonymous) throw new HttpError(401, m("Message", "Authorization has been denied"));
            r.a = args.toArray(new String[0]);
            r.q = query(ex.getRequestURI().getRawQuery());
            r.body = body;
            return route.handler.on(r);
        }
        throw new HttpError(404, m("Message", "No such resource"));
    }

    private void routes() {
        anon("GET", "applications/mobile/settings", r -> m("Settings", appSettings));
        anon("POST", "feedbacks", r -> {
            feedbacks.add(r.body);
            return null;
        });
        anon("GET", "change-password/secret-question", r -> market.users.containsKey(lower(r.q.get("user")))
                ? m("IsSucceed", true, "Model", "What is your favourite colour?", "Errors", list())
                : m("IsSucceed", false, "Errors", list("Unknown user")));
        anon("POST", "change-password/forgot", r -> {
            Market.User u = market.users.get(lower(str(r.body, "User")));
            if (u == null) return m("IsSucceed", false, "ErrorsCode", list("ErrorUserNotFound"), "Errors", list("Unknown user"));
            if (!SECRET_ANSWER.equalsIgnoreCase(str(r.body, "SecretQuestionAnswer")))
                return m("IsSucceed", false, "ErrorsCode", list("ErrorIncorrectAnswer"), "Errors", list("Please answer the secret question"));
            recovering = u;
            return m("IsSucceed", true, "ErrorsCode", list(), "Errors", list());
        });
        anon("POST", "change-password/accept-code", r -> {
            if (recovering == null || !VERIFICATION_CODE.equals(str(r.body, "Code")))
                return m("IsSucceed", false, "Errors", list("Invalid code"));
            String t = newToken();
            resetTokens.put(t, recovering);
            return m("IsSucceed", true, "Model", t, "Errors", list());
        });
        anon("POST", "change-password", r -> {
            Market.User u = resetTokens.remove(String.valueOf(str(r.body, "Token")));
            String pw = str(r.body, "Password");
            if (u == null) return m("IsSucceed", false, "Errors", list("This reset password token was already used"));
            if (pw == null || !pw.equals(str(r.body, "PasswordConfirmation"))) return m("IsSucceed", false, "Errors", list("Passwords do not match"));
            u.password = pw;
            return m("IsSucceed", true, "Errors", list());
        });
        anon("GET", "registration/schema", r -> list(unit("Credentials", "Login", "Email", "Password"),
                unit("Name", "FirstName", "LastName", "-MiddleName", "-Suffix"), unit("Address", "AddressFirst", "-AddressSecond"),
                unit("City", "CityName"), unit("Location", "Country", "State"), unit("PostalCode", "Code"),
                unit("PrimaryPhone", "PhoneNumber"), unit("SecondaryPhone", "-PhoneNumber")));
        anon("POST", "registration", r -> {
            JsonObject c = r.obj().has("Credentials") ? r.obj().getAsJsonObject("Credentials") : new JsonObject();
            String login = str(c, "Login");
            if (login == null || market.users.containsKey(login.toLowerCase())) throw new HttpError(409, m("Message", "Login is already in use"));
            JsonElement name = r.obj().get("Name");
            Market.User u = market.user(login, str(c, "Password"), str(name, "FirstName"), str(name, "LastName"), false, null);
            u.email = str(c, "Email");
            market.account(u, 10000);
            return userInfo(u);
        });
        anon("POST", "registration/activate", r -> null);

        on("GET", "users/current", r -> userInfo(r.user));
        on("GET", "users/*/accounts", r -> {
            List<Object> list = new ArrayList<>();
            for (Market.Account a : r.user.accounts)
                list.add(m("Id", a.id, "ClearingAccount", a.clearing, "ClearingFirm", Market.PROVIDER, "Alias", a.clearing, "Enabled", true));
            return list;
        });
        on("GET", "users/*/trading-settings", r -> r.user.tradingSettings);
        on("PUT", "users/*/trading-settings", r -> {
            r.user.tradingSettings = r.body;
            return null;
        });
        on("GET", "users/*/agreements/unsigned", r -> r.user.agreements);
        on("GET", "users/*/exchanges", r -> list("Auto", "NASDAQ", "NYSE", "ARCA"));
        on("GET", "formulas", r -> list(
                m("Name", "MarketValue", "Expression", "Last * Quantity * ContractSize"),
                m("Name", "PrevCloseMarketValue", "Expression", "PrevClose * Quantity * ContractSize"),
                m("Name", "PLOpen", "Expression", "(Last - AverageOpenPrice) * Quantity * ContractSize"),
                m("Name", "PLPc", "Expression", "PLOpen / abs(CostBasis) * 100"),
                m("Name", "PLDay", "Expression", "(Last - PrevClose) * Quantity * ContractSize"),
                m("Name", "Change", "Expression", "Last - PrevClose"),
                m("Name", "ChangePc", "Expression", "(Last - PrevClose) / PrevClose * 100"),
                m("Name", "TotalPL", "Expression", "PLOpen + RealizedPL")));
        on("GET", "account-management/settings", r -> list(m("Name", Market.PROVIDER, "ShowReminder", true, "Editable", true)));
        on("GET", "users/*/account-requests/pending", r -> r.user.accountRequests);
        on("GET", "accounts/*/account-requests/pending", r -> page(list(), r.q));
        on("POST", "account-requests/*/cancel", r -> {
            r.user.accountRequests.removeIf(q -> q.get("Id").equals(r.a[0]));
            return null;
        });

        on("GET", "accounts/*/info", r -> market.balance(account(r)));
        on("GET", "accounts/*/history", r -> {
            double value = (Double) market.balance(account(r)).get("netLiquidity");
            long start = OffsetDateTime.parse(r.q.get("startDate")).toInstant().toEpochMilli();
            long step = Long.parseLong(r.q.get("step")) * 86400000L, count = (OffsetDateTime.parse(r.q.get("endDate")).toInstant().toEpochMilli() - start) / step;
            List<Object> list = new ArrayList<>();
            // a point every step days from the start; the last (i = 0, at most the end) is the value now
            for (long i = count; i >= 0; i--)
                list.add(m("Date", Market.iso(start + (count - i) * step), "Value", Market.round(value * (1 + 0.01 * Math.sin(i)) / (1 + 0.002 * i))));
            return list;
        });
        on("GET", "accounts/*/positions", r -> {
            Market.Account a = account(r);
            List<Object> list = new ArrayList<>();
            for (Market.Position p : market.positions.values()) if (p.accountId == a.id && p.qty != 0) list.add(Market.position(p, false));
            return page(list, r.q);
        });
        on("GET", "accounts/*/transactions", r -> {
            List<Map<String, Object>> list = new ArrayList<>(market.transactions.get(account(r).id));
            Matcher type = Pattern.compile("Type\\s*=\\s*(\\d+)").matcher(r.q.getOrDefault("filter", ""));
            if (type.find()) list.removeIf(t -> !t.get("Type").equals(Integer.parseInt(type.group(1))));
            return page(list, r.q);
        });

        on("GET", "accounts/*/orders", r -> {
            Market.Account a = account(r);
            String filter = r.q.getOrDefault("filter", "");
            List<String> statuses = new ArrayList<>();
            Matcher in = Pattern.compile("Status in \\(([\\d,\\s]*)\\)").matcher(filter);
            if (in.find()) for (String n : in.group(1).split(",")) statuses.add(Market.STATUS_CODES[Integer.parseInt(n.trim())]);
            Matcher type = Pattern.compile("InitialType\\s*=\\s*(\\d+)").matcher(filter);
            String initialType = type.find() ? Market.SIMPLE_TYPES.get(Integer.parseInt(type.group(1))) : null;
            List<Object> list = new ArrayList<>();
            List<Market.Order> all = new ArrayList<>(market.orders.values());
            Collections.reverse(all);
            for (Market.Order o : all)
                if (o.accountId == a.id && o.parentId == 0 && (statuses.isEmpty() || statuses.contains(o.status))
                        && (initialType == null || initialType.equals(o.type))) list.add(Market.order(o, false));
            return page(list, r.q);
        });
        on("POST", "accounts/*/orders", r -> Market.order(place(account(r), r.obj()), false));
        on("GET", "accounts/*/orders/*", r -> Market.order(order(r), false));
        on("GET", "accounts/*/orders/*/details", r -> list());
        on("PUT", "accounts/*/orders/*", r -> {
            Market.Order o = order(r);
            if (!o.open()) throw new HttpError(409, m("Message", "The order can no longer be replaced"));
            modify(o, r.obj());
            market.work(o);
            return Market.order(o, false);
        });
        on("DELETE", "accounts/*/orders/*", r -> {
            Market.Order o = order(r);
            if (!o.open() && !"Stopped".equals(o.status)) throw new HttpError(409, m("Message", "The order can no longer be cancelled"));
            cancel(o, "Canceled");
            return null;
        });
        on("POST", "accounts/*/preview/orders", r -> preview(account(r), r.obj()));
        on("PUT", "accounts/*/preview/orders/*", r -> {
            Market.Order o = order(r);
            JsonObject b = r.obj();
            return market.preview(account(r), o.sec, o.side, b.has("Quantity") ? dbl(b, "Quantity") : o.qty, b.has("Price") ? dbl(b, "Price") : o.price);
        });
        on("GET", "accounts/*/verified/orders/*", r -> {
            Market.Order o = order(r);
            return market.preview(account(r), o.sec, o.side, o.qty, o.price);
        });
        on("POST", "accounts/*/orders/*/accept", r -> {
            Market.Order o = order(r);
            if (!"Stopped".equals(o.status)) throw new HttpError(409, m("Message", "Not an order idea"));
            o.status = "New";
            market.work(o);
            return null;
        });
        on("POST", "accounts/*/orders/*/reject", r -> {
            cancel(order(r), "Rejected");
            return null;
        });

        on("GET", "users/*/watchlists", r -> {
            List<Object> list = new ArrayList<>();
            for (Market.Watchlist w : market.watchlists.get(r.user.id)) list.add(Market.watchlist(w));
            return list;
        });
        on("POST", "users/*/watchlists", r -> {
            Market.Watchlist w = new Market.Watchlist();
            w.id = market.newId();
            w.name = str(r.body, "Name");
            market.watchlists.get(r.user.id).add(w);
            pushWatchlist(r.user, w, false);
            return Market.watchlist(w);
        });
        on("DELETE", "users/*/watchlists/*", r -> {
            Market.Watchlist w = watchlist(r, true);
            market.watchlists.get(r.user.id).remove(w);
            pushWatchlist(r.user, w, true);
            return null;
        });
        on("PUT", "users/*/watchlists/*", r -> {
            Market.Watchlist w = watchlist(r, true);
            w.name = r.q.get("name");
            pushWatchlist(r.user, w, false);
            return m("m_Item1", w.id, "m_Item2", w.name);
        });
        on("PUT", "users/*/watchlists/*/securities/*", r -> {
            Market.Watchlist w = watchlist(r, true);
            Market.Sec s = sec(r.a[2]);
            if (!w.secs.contains(s)) w.secs.add(s);
            pushContent(w, s, "AddedItems", "RemovedItems");
            return Market.watchlist(w);
        });
        on("DELETE", "users/*/watchlists/*/securities/*", r -> {
            Market.Watchlist w = watchlist(r, true);
            Market.Sec s = sec(r.a[2]);
            w.secs.remove(s);
            pushContent(w, s, "RemovedItems", "AddedItems");
            return Market.watchlist(w);
        });

        on("GET", "equities", r -> page(securities(r.q.get("filter"), false), r.q));
        on("GET", "options", r -> page(securities(r.q.get("filter"), true), r.q));
        on("GET", "equities/*/search", r -> {
            String mask = r.a[0].toUpperCase(), filter = r.q.getOrDefault("filter", "");
            int count = r.q.containsKey("count") ? Integer.parseInt(r.q.get("count")) : 20;
            List<Object> first = new ArrayList<>(), more = new ArrayList<>();
            for (Market.Sec s : market.secs.values()) {
                if (s.underlying != null || filter.contains("MutualFund") && !"MutualFund".equals(s.type)) continue;
                if (s.symbol.startsWith(mask)) first.add(Market.equity(s));
                else if (s.description.toUpperCase().contains(mask)) more.add(Market.equity(s));
            }
            first.addAll(more);
            return first.subList(0, Math.min(count, first.size()));
        });
        on("GET", "equities/*/options/expirations", r -> market.expirations());
        on("GET", "equities/*/options/chain", r -> {
            Market.Sec u = sec(r.a[0]);
            String filter = r.q.getOrDefault("filter", "");
            Matcher range = Pattern.compile("Range=(\\d+)").matcher(filter);
            Matcher date = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})").matcher(filter);
            LocalDate expiration = date.find() ? LocalDate.parse(date.group(1))
                    : LocalDate.parse(((String) market.expirations().get(0).get("ExpirationDate")).substring(0, 10));
            List<Object> options = new ArrayList<>();
            for (Market.Sec o : market.chain(u, expiration, range.find() ? Integer.parseInt(range.group(1)) : 0)) options.add(Market.equity(o));
            return m("Expirations", list(m("Options", options)));
        });
        on("POST", "history/chart", r -> chart(r.obj()));
        on("GET", "news/*", r -> {
            Market.Sec s = sec(r.a[0]);
            List<Object> list = new ArrayList<>();
            String[] headers = {"%s shares move as trading opens", "Analysts weigh in on %s", "What to watch for %s this week"};
            for (int i = 0; i < headers.length; i++)
                list.add(m("NewsId", s.id * 10 + i, "Header", String.format(headers[i], s.description), "Content",
                        s.description + " (" + s.symbol + ") last traded at " + s.last + ".", "Attachment", "", "Key", s.symbol,
                        "Source", "Stand-in News", "Date", System.currentTimeMillis() / 1000 - i * 3600));
            return list;
        });

        on("GET", "users/*/subscriptions", r -> r.user.subscriptions);
        on("PUT", "users/*/subscriptions", r -> {
            Map<String, Object> s = GSON.fromJson(r.body, new TypeToken<Map<String, Object>>() {}.getType());
            r.user.subscriptions.removeIf(x -> x.get("Channel").equals(s.get("Channel")) && x.get("SubscriptionType").equals(s.get("SubscriptionType")));
            r.user.subscriptions.add(s);
            return s;
        });
        on("POST", "users/*/subscriptions/uid/*", r -> {
            r.user.playerIds.add(r.a[1]);
            return null;
        });
        on("DELETE", "users/*/subscriptions/uid/*", r -> {
            r.user.playerIds.remove(r.a[1]);
            return null;
        });

        on("GET", "users/*/price-alerts", r -> {
            List<Object> list = new ArrayList<>();
            for (Market.Alert a : market.alerts.values()) if (a.userId == r.user.id) list.add(0, Market.alert(a, false));
            return page(list, r.q);
        });
        on("POST", "users/*/price-alerts", r -> {
            Market.Alert a = newAlert(r.user.id);
            editAlert(a, r.obj());
            return Market.alert(a, false);
        });
        on("GET", "users/*/price-alerts/*", r -> Market.alert(alert(r), false));
        on("PUT", "users/*/price-alerts/*", r -> {
            Market.Alert a = alert(r);
            editAlert(a, r.obj());
            return Market.alert(a, false);
        });
        on("DELETE", "users/*/price-alerts/*", r -> {
            Map<String, Object> deleted = Market.alert(market.alerts.remove(alert(r).id), true);
            deleted.put("EntityAction", "Deletion");
            if (streamer != null) streamer.push("PriceAlerts", String.valueOf(r.user.id), deleted);
            return null;
        });

        on("POST", "accounts/*/mutual-funds/*/preview", r -> {
            mutualFundAccount(r);
            Market.Sec s = sec(str(r.body, "Symbol", "SourceSymbol"));
            return m("IsSuccessful", s != null, "ErrorDescription", s == null ? "Unknown fund" : null, "ErrorDescriptionArgs", list());
        });
        on("POST", "accounts/*/mutual-funds/*", r -> m("Id", mutualFund(mutualFundAccount(r), r.a[1], r.obj()).id));
        on("DELETE", "accounts/*/mutual-funds/orders/*", r -> {
            Market.Order o = market.orders.get(r.arg(1));
            if (o != null && o.open()) cancel(o, "Canceled");
            return null;
        });
    }

    // ---- Web API helpers ----

    private static Map<String, Object> userInfo(Market.User u) {
        return m("UserId", u.id, "FirstName", u.first, "LastName", u.last, "Email", u.email, "Login", u.login);
    }

    private static Map<String, Object> unit(String name, String... fields) {
        List<Object> list = new ArrayList<>();
        for (String f : fields) list.add(m("FieldName", f.replace("-", ""), "Required", !f.startsWith("-")));
        return m("UnitName", name, "Fields", list);
    }

    private Market.Account account(Req r) {
        Market.Account a = market.account(r.arg(0));
        if (a == null || !r.user.accounts.contains(a)) throw new HttpError(404, m("Message", "No such account"));
        return a;
    }

    private Market.Account mutualFundAccount(Req r) {
        Market.Account a = market.accountByClearing(r.a[0]);
        if (a == null || !r.user.accounts.contains(a)) throw new HttpError(404, m("Message", "No such account"));
        return a;
    }

    private Market.Order order(Req r) {
        Market.Order o = market.orders.get(r.arg(1));
        if (o == null || o.accountId != account(r).id) throw new HttpError(404, m("Message", "No such order"));
        return o;
    }

    private Market.Watchlist watchlist(Req r, boolean modifiable) {
        for (Market.Watchlist w : market.watchlists.get(r.user.id))
            if (w.id == r.arg(1)) {
                if (modifiable && w.system) throw new HttpError(403, m("Message", "The watchlist cannot be changed"));
                return w;
            }
        throw new HttpError(404, m("Message", "No such watchlist"));
    }

    /** The data streamer's Watchlist push: the list made, renamed or (EntityAction) deleted. */
    private void pushWatchlist(Market.User u, Market.Watchlist w, boolean deleted) {
        if (streamer != null) streamer.push("Watchlist", String.valueOf(u.id), m("Id", w.id, "Name", w.name,
                "Type", w.system ? 1 : 0, "ReadOnly", w.system, "UserId", u.id, "EntityAction", deleted ? "Deletion" : "Update"));
    }

    /** The data streamer's WatchlistContent push: one security added or removed, as a JSON string. */
    private void pushContent(Market.Watchlist w, Market.Sec s, String changed, String unchanged) {
        if (streamer != null) streamer.push("WatchlistContent", String.valueOf(w.id), m("Key", w.id, unchanged, "null",
                changed, GSON.toJson(list(m("Id", s.id, "Symbol", s.symbol, "Name", s.symbol, "Description", s.description)))));
    }

    private Market.Alert alert(Req r) {
        Market.Alert a = market.alerts.get(r.arg(1));
        if (a == null || a.userId != r.user.id) throw new HttpError(404, m("Message", "No such alert"));
        return a;
    }

    private Market.Sec sec(String key) {
        Market.Sec s = market.sec(key);
        if (s == null) throw new HttpError(404, m("Message", "No such security"));
        return s;
    }

    /** Filter "Symbol in ('A','B')"; without one, every equity (or every known option). */
    private List<Object> securities(String filter, boolean options) {
        List<Object> list = new ArrayList<>();
        Matcher quoted = Pattern.compile("'([^']*)'").matcher(filter == null ? "" : filter);
        boolean any = false;
        while (quoted.find()) {
            any = true;
            Market.Sec s = market.secs.get(quoted.group(1).toUpperCase());
            if (s != null && (s.underlying != null) == options) list.add(Market.equity(s));
        }
        if (!any) for (Market.Sec s : market.secs.values()) if ((s.underlying != null) == options) list.add(Market.equity(s));
        return list;
    }

    private static Map<String, Object> page(List<?> all, Map<String, String> q) {
        int n = q.containsKey("pageNumber") ? Integer.parseInt(q.get("pageNumber")) : 0;
        int size = q.containsKey("pageSize") ? Integer.parseInt(q.get("pageSize")) : 100;
        int from = Math.min(all.size(), n * size), to = Math.min(all.size(), from + size);
        return m("Result", new ArrayList<>(all.subList(from, to)), "NextPageLink", to < all.size() ? "?pageNumber=" + (n + 1) : "",
                "PreviousPageLink", n > 0 ? "?pageNumber=" + (n - 1) : "", "TotalCount", all.size());
    }

    private Market.Order place(Market.Account a, JsonObject b) {
        JsonArray legs = b.has("Legs") && b.get("Legs").isJsonArray() ? b.getAsJsonArray("Legs") : new JsonArray();
        Market.Sec s = market.sec(str(b, "Symbol"));
        if (s == null && legs.size() == 0) throw new HttpError(422, m("Message", "Unknown symbol"));
        Market.Order o = market.order(a.id, s, str(b, "Side"), str(b, "Type"), dbl(b, "Quantity"), dbl(b, "Price"), dbl(b, "StopPrice"));
        modify(o, b);
        o.execInst = str(b, "ExecInst");
        for (JsonElement e : legs) {
            JsonObject l = e.getAsJsonObject();
            Market.Order leg = market.order(a.id, sec(str(l, "Symbol")), str(l, "Side"), str(l, "Type"),
                    l.has("Quantity") ? dbl(l, "Quantity") : o.qty, dbl(l, "Price"), dbl(l, "StopPrice"));
            leg.parentId = o.id;
            o.legs.add(leg);
            if (o.sec == null) o.sec = leg.sec;
        }
        market.work(o);
        return o;
    }

    private static void modify(Market.Order o, JsonObject b) {
        if (b.has("Quantity")) o.qty = dbl(b, "Quantity");
        if (b.has("Price")) o.price = dbl(b, "Price");
        if (b.has("StopPrice")) o.stop = dbl(b, "StopPrice");
        if (b.has("TrailingStopAmount")) o.trail = dbl(b, "TrailingStopAmount");   // a percentage as a fraction
        if (b.has("TrailingStopAmountType")) o.trailPercent = str(b, "TrailingStopAmountType").startsWith("PERCENTAGE");
        if (b.has("TimeInForce")) o.tif = str(b, "TimeInForce");
        if (b.has("ExtendedHours")) o.extendedHours = str(b, "ExtendedHours");
        if (b.has("Comment")) o.comment = str(b, "Comment");
        o.updated = System.currentTimeMillis();
    }

    private void cancel(Market.Order o, String status) {
        o.status = status;
        o.updated = System.currentTimeMillis();
        for (Market.Order leg : o.legs) if (leg.open()) leg.status = status;
        market.pushOrder(o);
    }

    /** A multi-leg order's preview is its legs' in one: it costs the bought legs less the sold ones, with every leg's quote. */
    private Map<String, Object> preview(Market.Account a, JsonObject b) {
        JsonArray legs = b.has("Legs") && b.get("Legs").isJsonArray() && !b.has("Symbol") ? b.getAsJsonArray("Legs") : new JsonArray();
        if (legs.size() == 0) legs.add(b);
        Map<String, Object> p = null;
        List<Object> quotes = list();
        double net = 0;
        for (JsonElement e : legs) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> leg = market.preview(a, market.sec(str(o, "Symbol")), str(o, "Side"), o.has("Quantity") ? dbl(o, "Quantity") : dbl(b, "Quantity"), dbl(o, "Price"));
            net += (legs.size() == 1 || String.valueOf(str(o, "Side")).startsWith("Buy") ? 1 : -1) * (Double) leg.get("Cost");
            quotes.addAll((List<?>) leg.get("Quotes"));
            if (p == null || !(Boolean) leg.get("IsSuccessful")) p = leg;
        }
        for (String k : new String[]{"Cost", "NetCost", "TotalCost"}) p.put(k, Market.round(net));
        p.put("Quotes", quotes);
        return p;
    }

    /** buy / sell (Quantity in shares when QuantityQualifier is Shares, else dollars), liquidate, exchange. */
    private Market.Order mutualFund(Market.Account a, String op, JsonObject b) {
        Market.Sec s = sec(str(b, op.equals("exchange") ? "SourceSymbol" : "Symbol"));
        Market.Position p = market.positions.get(a.id + ":" + s.id);
        double held = p == null ? 0 : p.qty;
        double qty = op.equals("buy") || op.equals("sell")
                ? ("Shares".equals(str(b, "QuantityQualifier")) ? dbl(b, "Quantity") : Market.shares(dbl(b, "Quantity") / s.last)) : held;
        Market.Order o = market.order(a.id, s, op.equals("buy") ? "Buy" : "Sell", "Market", qty, 0, 0);
        market.work(o);
        if (op.equals("exchange")) {
            Market.Sec target = sec(str(b, "TargetSymbol"));
            market.work(market.order(a.id, target, "Buy", "Market", Market.shares(o.qty * o.avgPrice / target.ask()), 0, 0));
        }
        return o;
    }

    /** A new alert of the user (state New, a month to run). */
    private Market.Alert newAlert(int userId) {
        Market.Alert a = new Market.Alert();
        a.id = market.newId();
        a.userId = userId;
        a.created = System.currentTimeMillis() / 1000;
        a.expiration = a.created + 30 * 86400;
        market.alerts.put(a.id, a);
        return a;
    }

    private void editAlert(Market.Alert a, JsonObject b) {
        if (b.has("SecurityId")) a.sec = sec(str(b, "SecurityId"));
        if (b.has("Field")) a.field = str(b, "Field");
        if (b.has("Operator")) a.operator = str(b, "Operator");
        if (b.has("Argument")) a.argument = dbl(b, "Argument");
        if (b.has("ExpirationDate")) a.expiration = (long) dbl(b, "ExpirationDate");
        if (b.has("State")) a.state = str(b, "State");
    }

    /** Days of a chart's Interval by ChartInterval code (0, a custom span without its dates: a day): a day, 3 days, a week, 1, 3, 6 months, the year to date (7), 1, 3 years, all (ten years). */
    private static final int[] SPAN_DAYS = {1, 1, 3, 7, 30, 91, 182, 0, 365, 1095, 3650};

    /** Bars of SecurityHistorySettings.Period over its Interval up to now, or between StartDate and EndDate (epoch s), ending at the last price. */
    private Map<String, Object> chart(JsonObject b) {
        Market.Sec s = sec(str(b.get("Security"), "Symbol"));
        JsonElement settings = b.get("SecurityHistorySettings");
        String period = String.valueOf(str(settings, "Period"));
        long bar = barSeconds(period);
        int interval = Math.min(10, (int) dbl(settings.getAsJsonObject(), "Interval"));
        long end = str(settings, "EndDate") != null ? (long) dbl(settings.getAsJsonObject(), "EndDate") : System.currentTimeMillis() / 1000;
        long start = str(settings, "StartDate") != null ? (long) dbl(settings.getAsJsonObject(), "StartDate")
                : interval == 7 ? LocalDate.ofEpochDay(end / 86400).withDayOfYear(1).toEpochDay() * 86400 : end - 86400L * SPAN_DAYS[interval];
        int n = (int) Math.max(2, Math.min(5000, (end - start) / bar));
        Random walk = new Random(s.symbol.hashCode() + bar);
        double[] close = new double[n];
        close[n - 1] = s.last;
        for (int i = n - 2; i >= 0; i--) close[i] = Market.round(close[i + 1] / (1 + (walk.nextDouble() - 0.5) * 0.02));
        List<Object> bars = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double open = i == 0 ? close[0] : close[i - 1];
            bars.add(m("Open", open, "High", Market.round(Math.max(open, close[i]) * 1.003), "Low", Market.round(Math.min(open, close[i]) * 0.997),
                    "Close", close[i], "Volume", (double) (1000 + walk.nextInt(50000)), "OpenInterest", 0.0,
                    "Time", (end / bar - (n - 1 - i)) * bar));
        }
        return m("SecurityHistory", list(bars));
    }

    /** Seconds of a bar period ("5m", "1h", "1D", "1W", ...). */
    static long barSeconds(String period) {
        return "1m".equals(period) ? 60 : "5m".equals(period) ? 300 : "15m".equals(period) ? 900 : "30m".equals(period) ? 1800
                : "1h".equals(period) ? 3600 : "1W".equals(period) ? 604800 : "1M".equals(period) ? 2592000
                : "3M".equals(period) ? 7776000 : "6M".equals(period) ? 15552000 : "1Y".equals(period) ? 31536000 : 86400;
    }

    // ---- JSON and text helpers ----

    /** A map of key/value pairs in order (Gson writes it as an object, dropping null values). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** First of the keys (any letter case) present at the top level of an object, as text. */
    static String str(JsonElement e, String... keys) {
        if (e == null || !e.isJsonObject()) return null;
        for (String k : keys)
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (en.getKey().equalsIgnoreCase(k) && en.getValue().isJsonPrimitive()) return en.getValue().getAsString();
        return null;
    }

    /** As str, but also searched in nested objects (legacy bodies whose shape the client decides). */
    static String find(JsonElement e, String... keys) {
        String v = str(e, keys);
        if (v != null || e == null || !e.isJsonObject()) return v;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
            if ((v = find(en.getValue(), keys)) != null) return v;
        return null;
    }

    /** The first value, at any depth, whose key contains part (any letter case). */
    static String findLike(JsonElement e, String part) {
        if (e == null || !e.isJsonObject()) return null;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            if (en.getKey().toLowerCase().contains(part) && en.getValue().isJsonPrimitive()) return en.getValue().getAsString();
            String v = findLike(en.getValue(), part);
            if (v != null) return v;
        }
        return null;
    }

    static double dbl(JsonObject o, String key) {
        String v = str(o, key);
        return v == null ? 0 : Double.parseDouble(v);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return q;
    }
}
