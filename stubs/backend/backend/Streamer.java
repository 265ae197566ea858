// Back-end stand-in for the tests and the README's start command (not the real brokerage server):
// the quote and data streamers (one websocket server; "/quotes" and "/data" are both handed out at
// sign-in). Protocol as TraderWebSocketManager reads it, key spelling in notes/backend-assumptions.md.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static backend.BackendServer.m;

final class Streamer extends WebSocketServer {
    private final Market market;
    private final CountDownLatch started = new CountDownLatch(1);
    private int nextSession;

    /** Subscriptions of one connection: entity type → keys. */
    private static final class Subs extends ConcurrentHashMap<String, Set<String>> {
    }

    Streamer(int port, Market market) {
        super(new InetSocketAddress("localhost", port));
        this.market = market;
        setReuseAddr(true);
    }

    void await() throws InterruptedException {
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("streamer did not start");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** URL: <address>/CreateSession.txt?User=<userId>:<sessionId>&Password=<sessionId>&HttpClientType=WebSocket */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> q = new HashMap<>();
        String d = handshake.getResourceDescriptor();
        if (d.contains("?")) for (String pair : d.substring(d.indexOf('?') + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? BackendServer.decode(kv[1]) : "");
        }
        String[] user = q.getOrDefault("User", "").split(":", 2);
        Market.Session s;
        synchronized (market) {
            s = user.length == 2 ? market.sessions.get(user[1]) : null;
        }
        boolean ok = s != null && String.valueOf(s.user.id).equals(user[0]);
        if (ok) conn.setAttachment(new Subs());
        conn.send(BackendServer.GSON.toJson(m("Cmd", "CreateSession.txt", "StatusCode", ok ? "Ok" : "Error",
                "SessionId", ok ? "ws" + (++nextSession) : null)));
    }

    /** {"Cmd":"Subscribe.txt"|"UnSubscribe.txt","SessionId":..,"EntityType":..,"Keys":"k1;k2"} */
    @Override
    public void onMessage(WebSocket conn, String text) {
        Subs subs = conn.getAttachment();
        if (subs == null) return;
        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
        String entity = BackendServer.str(o, "EntityType");
        String keys = BackendServer.str(o, "Keys");
        if (entity == null) return;
        boolean unsubscribe = text.toLowerCase().contains("unsub");
        Set<String> set = subs.computeIfAbsent(entity, e -> ConcurrentHashMap.newKeySet());
        for (String key : (keys == null ? "" : keys).split(";", -1)) {
            if (unsubscribe) {
                set.remove(key);
            } else if (set.add(key)) {
                synchronized (market) {
                    snapshot(conn, entity, key);
                }
            }
        }
    }

    /** What a new subscriber gets at once. */
    private void snapshot(WebSocket conn, String entity, String key) {
        Market.Sec s = market.sec(key);
        switch (entity) {
            case "Quote":
                if (s != null) send(conn, entity, Market.quote(s));
                break;
            case "MarketDepth":
                if (s != null) for (Map<String, Object> row : depth(key, s, "Add")) send(conn, entity, row);
                break;
            case "AccountBalance":
                Market.Account a = key.matches("\\d+") ? market.account(Integer.parseInt(key)) : null;
                if (a != null) send(conn, entity, market.balanceUpdate(a));
                break;
            case "StrategyProfitLoss":
                Market.Strategy st = key.matches("\\d+") ? market.strategies.get(Integer.parseInt(key)) : null;
                if (st != null) send(conn, entity, Market.profitLoss(st));
                break;
            case "ExchangeStatus":
                send(conn, entity, m("Exchange", "", "Status", "opened"));
                break;
            default:
                break;
        }
    }

    /** Venues of the book: one row a side each (the client keys a side's rows by exchange). */
    private static final String[] VENUES = {"NASDAQ", "NYSE", "ARCA", "BATS", "IEX"};

    /** Market-depth book: a new subscriber gets BeginRecovery and Add rows, later changes Replace them. */
    private static List<Map<String, Object>> depth(String key, Market.Sec s, String command) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (command.equals("Add")) rows.add(m("Key", key, "Command", "BeginRecovery", "Side", "Bid"));
        for (int i = 0; i < VENUES.length; i++)
            for (String side : new String[]{"Bid", "Ask"})
                rows.add(m("Key", key, "Command", command, "Side", side, "Level", i,
                        "Price", Market.round(side.equals("Bid") ? s.bid() - i * s.spread() : s.ask() + i * s.spread()),
                        "Quantity", 100.0 * (i + 1), "Exchange", VENUES[i], "MarketMaker", VENUES[i]));
        return rows;
    }

    /** Pushes fresh quotes, trades and books to their subscribers (called under the market lock). */
    void pricesChanged() {
        for (WebSocket conn : getConnections()) {
            Subs subs = conn.getAttachment();
            if (subs == null) continue;
            for (String key : subs.getOrDefault("Quote", new HashSet<>())) {
                Market.Sec s = market.sec(key);
                if (s != null) send(conn, "Quote", Market.quote(s));
            }
            for (String key : subs.getOrDefault("Trade", new HashSet<>())) {
                Market.Sec s = market.sec(key);
                if (s == null) continue;
                Map<String, Object> trade = Market.quote(s);
                trade.put("Volume", (double) s.lastSize);   // a trade's own size, not the day's volume
                send(conn, "Trade", trade);
            }
            for (String key : subs.getOrDefault("MarketDepth", new HashSet<>())) {
                Market.Sec s = market.sec(key);
                if (s != null) for (Map<String, Object> row : depth(key, s, "Replace")) send(conn, "MarketDepth", row);
            }
            for (String key : subs.getOrDefault("Candle", new HashSet<>())) {
                Market.Sec s = market.sec(key);
                if (s != null) send(conn, "Candle", candle(key, s));
            }
        }
    }

    /** Bar being built per candle key "Symbol|Exchange|Currency:period": time, open, high, low, volume at its start. */
    private final Map<String, double[]> bars = new ConcurrentHashMap<>();

    /** The current bar of the key's period (the chart's bar times), from the prices seen since it began. */
    private Map<String, Object> candle(String key, Market.Sec s) {
        long bar = BackendServer.barSeconds(key.substring(key.lastIndexOf(':') + 1));
        long time = System.currentTimeMillis() / 1000 / bar * bar;
        double[] b = bars.compute(key, (k, old) -> old == null || old[0] != time
                ? new double[]{time, s.last, s.last, s.last, s.volume} : old);
        b[2] = Math.max(b[2], s.last);
        b[3] = Math.min(b[3], s.last);
        return m("Key", key, "Open", b[1], "High", b[2], "Low", b[3], "Close", s.last,
                "Volume", s.volume - b[4], "Time", time, "IsCompleted", false);
    }

    /** Sends an entity to every connection subscribed to (entity, key). */
    void push(String entity, String key, Map<String, Object> body) {
        for (WebSocket conn : getConnections()) {
            Subs subs = conn.getAttachment();
            if (subs != null && subs.getOrDefault(entity, new HashSet<>()).contains(key)) send(conn, entity, body);
        }
    }

    private static void send(WebSocket conn, String entity, Map<String, Object> body) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("EntityType", entity);
        msg.putAll(body);
        if (conn.isOpen()) conn.send(BackendServer.GSON.toJson(msg));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) ex.printStackTrace();
    }
}
