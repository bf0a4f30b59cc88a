package com.farsunset.cim.sdk.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for cim-android-sdk's com.farsunset.cim.sdk.android.CIMPushManager: a client for the IM
 * socket of the stand-in server. Protocol: UTF-8, one JSON object per line.
 * <ul>
 * <li>client to server: {"type":"bind","account":"..."} (bind)</li>
 * <li>server to client: {"type":"reply","key":...,"code":...,"message":...}, handed to the listeners'
 * onReplyReceived; {"type":"message","message":{id, action, content, sender, receiver, extra, title,
 * format, timestamp}}, broadcast to the app's package as ACTION_MESSAGE_RECEIVED, where the app's
 * CIMEventBroadcastReceiver passes it on.</li>
 * </ul>
 * The socket is read on a background thread and written on another; listeners are called on the
 * main thread.
 */
public class CIMPushManager {

    public static final String ACTION_MESSAGE_RECEIVED = "com.farsunset.cim.MESSAGE_RECEIVED";
    static final String EXTRA_MESSAGE = Message.class.getName();

    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /** The address of the last connect, used by resume. */
    private static String lastHost;
    private static int lastPort;
    /** The connection being made or up; null when there is none. */
    private static Connection connection;

    /** Connects on a background thread, unless a connection is already being made or up. */
    public static synchronized void connect(Context context, String host, int port) {
        lastHost = host;
        lastPort = port;
        if (connection == null) {
            connection = new Connection(context.getApplicationContext(), host, port);
            connection.start();
        }
    }

    /** Binds the account to this connection; the server's answer comes to onReplyReceived. */
    public static synchronized void bind(Context context, String account) {
        if (connection != null && connection.connected) {
            SentBody body = new SentBody("bind");
            body.getData().put("account", account);
            connection.send(body);
        }
    }

    /** Closes the connection. A connection closed here reports nothing more. */
    public static synchronized void destroy(Context context) {
        if (connection != null) {
            connection.destroyed = true;
            connection.close();
            connection = null;
        }
    }

    /** Connects again to the address of the last connect, when no connection is up. */
    public static synchronized void resume(Context context) {
        if (lastHost != null) {
            connect(context, lastHost, lastPort);
        }
    }

    public static synchronized boolean isConnected(Context context) {
        return connection != null && connection.connected;
    }

    /**
     * Closes a connection that ended by itself and forgets it. Returns false when destroy closed it
     * already, so that nothing more is reported.
     */
    private static synchronized boolean end(Connection ended) {
        ended.close();
        if (connection != ended) {
            return false;
        }
        connection = null;
        return true;
    }

    private static final class Connection extends Thread {

        private final Context context;
        private final String host;
        private final int port;
        private final Socket socket = new Socket();
        private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "cim-writer");
            thread.setDaemon(true);
            return thread;
        });
        private volatile Writer out;
        private volatile boolean connected;
        /** Set by destroy: callbacks still queued for the main thread are dropped. */
        private volatile boolean destroyed;

        Connection(Context context, String host, int port) {
            super("cim-reader");
            setDaemon(true);
            this.context = context;
            this.host = host;
            this.port = port;
        }

        @Override
        public void run() {
            BufferedReader in;
            try {
                socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            } catch (IOException | IllegalArgumentException e) {
                // IllegalArgumentException: no host, or a port out of range.
                if (end(this)) {
                    MAIN.post(CIMListenerManager::notifyOnConnectFailed);
                }
                return;
            }
            connected = true;
            // This client never binds by itself, so listeners are told to bind.
            MAIN.post(() -> {
                if (!destroyed) {
                    CIMListenerManager.notifyOnConnectFinished(false);
                }
            });
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    receive(line);
                }
            } catch (IOException ignored) {
                // The socket was closed, by the server or by destroy.
            }
            if (end(this)) {
                MAIN.post(CIMListenerManager::notifyOnConnectionClosed);
            }
        }

        private void receive(String line) {
            JsonObject json = JsonParser.parseString(line).getAsJsonObject();
            String type = json.has("type") ? json.get("type").getAsString() : "";
            if ("reply".equals(type)) {
                ReplyBody reply = GSON.fromJson(json, ReplyBody.class);
                MAIN.post(() -> {
                    if (!destroyed) {
                        CIMListenerManager.notifyOnReplyReceived(reply);
                    }
                });
            } else if ("message".equals(type)) {
                Message message = GSON.fromJson(json.get("message"), Message.class);
                MAIN.post(() -> {
                    if (!destroyed) {
                        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
                        intent.setPackage(context.getPackageName());
                        intent.putExtra(EXTRA_MESSAGE, message);
                        context.sendBroadcast(intent);
                    }
                });
            }
        }

        void send(SentBody body) {
            JsonObject json = new JsonObject();
            json.addProperty("type", body.getKey());
            for (Map.Entry<String, String> entry : body.getData().entrySet()) {
                json.addProperty(entry.getKey(), entry.getValue());
            }
            String line = json.toString() + "\n";
            writer.execute(() -> {
                try {
                    out.write(line);
                    out.flush();
                } catch (IOException e) {
                    // The reader sees the broken socket and reports the close.
                    return;
                }
                MAIN.post(() -> {
                    if (!destroyed) {
                        CIMListenerManager.notifyOnSendFinished(body);
                    }
                });
            });
        }

        void close() {
            connected = false;
            writer.shutdown();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
