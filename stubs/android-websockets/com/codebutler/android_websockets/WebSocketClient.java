// Stand-in for codebutler android-websockets (WebSocketClient), written for this project: hands the work to OkHttp's WebSocket.
package com.codebutler.android_websockets;

import android.util.Pair;

import java.io.IOException;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Listener calls come on OkHttp's thread. Only the socket of the latest connect() reports; a socket
 * reports its end (onDisconnect or onError) once.
 */
public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);

        /** A problem that does not end the connection. */
        void logError(Exception error);
    }

    private static final int NORMAL_CLOSURE = 1000;
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static TrustManager[] trustManagers;

    private final URI uri;
    private final Listener listener;
    private final List<Pair<String, String>> extraHeaders;
    private WebSocket socket;

    public WebSocketClient(URI uri, Listener listener, List<Pair<String, String>> extraHeaders) {
        this.uri = uri;
        this.listener = listener;
        this.extraHeaders = extraHeaders;
    }

    /** Trust managers for wss:// connections made after this call (all clients). */
    public static void setTrustManagers(TrustManager[] managers) {
        trustManagers = managers;
    }

    /** Opens a new connection, dropping the previous one. */
    public synchronized void connect() {
        if (socket != null) {
            socket.cancel();
            socket = null;
        }
        Request.Builder request = new Request.Builder().url(uri.toString());
        if (extraHeaders != null) {
            for (Pair<String, String> header : extraHeaders) {
                request.addHeader(header.first, header.second);
            }
        }
        OkHttpClient client;
        try {
            client = client();
        } catch (GeneralSecurityException e) {
            listener.onError(e);
            return;
        }
        socket = client.newWebSocket(request.build(), new SocketListener());
    }

    /** Closes the connection; the listener hears onDisconnect when the close completes. */
    public synchronized void disconnect() {
        if (socket != null) {
            socket.close(NORMAL_CLOSURE, null);
        }
    }

    public synchronized void send(String message) {
        if (socket == null || !socket.send(message)) {
            listener.logError(new IOException("not connected, message not sent"));
        }
    }

    private static OkHttpClient client() throws GeneralSecurityException {
        TrustManager[] managers = trustManagers;
        if (managers == null || managers.length == 0 || !(managers[0] instanceof X509TrustManager)) {
            return BASE_CLIENT;
        }
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, managers, null);
        return BASE_CLIENT.newBuilder()
                .sslSocketFactory(context.getSocketFactory(), (X509TrustManager) managers[0])
                .build();
    }

    /** True (and forgets the socket) if it is the current one, which is then ending. */
    private synchronized boolean end(WebSocket webSocket) {
        if (webSocket != socket) {
            return false;
        }
        socket = null;
        return true;
    }

    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == socket;
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (isCurrent(webSocket)) {
                listener.onConnect();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (isCurrent(webSocket)) {
                listener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (isCurrent(webSocket)) {
                listener.onMessage(bytes.toByteArray());
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // The server closes: answer, then report once the close completes.
            webSocket.close(NORMAL_CLOSURE, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (end(webSocket)) {
                listener.onDisconnect(code, reason);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (end(webSocket)) {
                listener.onError(t instanceof Exception ? (Exception) t : new IOException(t));
            }
        }
    }
}
