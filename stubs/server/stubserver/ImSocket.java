package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the IM (CIM) socket of the app's real server, spoken to by the CIM stand-in
 * client. UTF-8, one JSON object a line. The client binds with
 * {"type":"bind","account":"<userId>"} and is answered
 * {"type":"reply","key":"client_bind","code":"200","message":"bind ok"}; messages for a bound
 * account go out as {"type":"message","message":{id, action, content, sender, receiver, extra,
 * title, format, timestamp}}.
 */
final class ImSocket {
    private final ServerSocket server;
    private final Map<String, List<Socket>> bound = new ConcurrentHashMap<>();

    ImSocket() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "stubserver-im");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return server.getLocalPort();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> read(socket), "stubserver-im-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket socket) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isBlank()) {
                    continue;
                }
                JsonObject sent = JsonParser.parseString(line).getAsJsonObject();
                if ("bind".equals(Store.text(sent, "type")) && Store.text(sent, "account") != null) {
                    // a connection is bound to one account, once
                    bound.values().forEach(list -> list.remove(socket));
                    bound.computeIfAbsent(Store.text(sent, "account"), k -> new CopyOnWriteArrayList<>()).add(socket);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("type", "reply");
                    reply.addProperty("key", "client_bind");
                    reply.addProperty("code", "200");
                    reply.addProperty("message", "bind ok");
                    write(socket, reply);
                }
            }
        } catch (Exception e) {
            // the client went away or sent no JSON: drop it
        } finally {
            bound.values().forEach(list -> list.remove(socket));
        }
    }

    boolean bound(String account) {
        return !bound.getOrDefault(account, List.of()).isEmpty();
    }

    /** Sends the message to every socket bound to the account; false if none is. */
    boolean push(String account, JsonObject message) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "message");
        frame.add("message", message);
        boolean sent = false;
        for (Socket socket : bound.getOrDefault(account, List.of())) {
            sent |= write(socket, frame);
        }
        return sent;
    }

    private static boolean write(Socket socket, JsonObject json) {
        try {
            synchronized (socket) {
                OutputStream out = socket.getOutputStream();
                out.write((json + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    void stop() {
        try {
            server.close();
            for (List<Socket> list : bound.values()) {
                for (Socket s : list) {
                    s.close();
                }
            }
        } catch (IOException e) {
            // closing anyway
        }
    }
}
