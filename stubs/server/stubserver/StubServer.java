package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the app's real server (https://gateway.example:30443 and the hosts that
 * /certificat/getAddr hands out), which can't be had; also for the AI host https://rag.example.
 * Listens on 127.0.0.1 on a free port. Requests as the app sends them: `query` parameters and
 * bodies are hex SM2 ciphertexts (Sm2Keys), made with the login key before login (calls that carry
 * randomKey) and with the session key of the Authorization token after. Answers are plain JSON
 * {status, errorInfo, data}, status 0 on success, HTTP 401 for a missing or unknown token.
 * Accounts, areas, the dictionary and the home menus come from the data files (stubs/server/data,
 * or the folder in the system property stubserver.data); what the app saves is kept in Store.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Calls that need no login besides those that carry randomKey. */
    private static final Set<String> OPEN = Set.of("/certificat/getApiKey", "/certificat/getLoginKey",
            "/certificat/login", "/certificat/msgLogin", "/msg/sendLoginCode", "/certificat/sjjz", "/certificat/loginout");

    private final Path data = Path.of(System.getProperty("stubserver.data", "stubs/server/data"));
    private final JsonArray users = read("users.json").getAsJsonArray();
    private final JsonArray areas = read("areas.json").getAsJsonArray();
    private final JsonObject dictionary = read("dictionary.json").getAsJsonObject();
    private final JsonObject menus = read("menus.json").getAsJsonObject();
    private final JsonObject config = read("config.json").getAsJsonObject();
    private final Store store = new Store(read("kinds.json").getAsJsonObject(), dictionary);
    private final Sm2Keys loginKeys = Sm2Keys.generate();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver-http");
        t.setDaemon(true);
        return t;
    });
    private final ImSocket im;
    private final HttpServer http;
    private HttpsServer https;

    private static final class Session {
        final JsonObject user;
        final Sm2Keys keys = Sm2Keys.generate();

        Session(JsonObject user) {
            this.user = user;
        }
    }

    private StubServer() throws IOException {
        im = new ImSocket();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the HTTP server and the IM socket, each on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>", what ApiHostUtils.COMPUTER_HOST is set to for a run. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int imPort() {
        return im.port();
    }

    /** The records the app saved, by kind (see Store). */
    public Store store() {
        return store;
    }

    /** The last login code "sent" to a phone by /msg/sendLoginCode. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Also serves the same calls over HTTPS on 127.0.0.1:port (0 for a free one), for the hosts
     * that the code names as https constants (rag.example). The JVM of the app must trust
     * trustStore() and resolve those names to 127.0.0.1. Returns the port.
     */
    public int startHttps(int port) throws Exception {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(Tls.context()));
        https.createContext("/", this::handle);
        https.setExecutor(executor);
        https.start();
        return https.getAddress().getPort();
    }

    /** The trust store (PKCS12, password "stubserver") with the HTTPS listener's certificate. */
    public static Path trustStore() {
        return Tls.TRUST.toAbsolutePath();
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
        im.stop();
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        if (System.getProperty("stubserver.httpsPort") != null) {
            System.out.println("https port " + server.startHttps(Integer.parseInt(System.getProperty("stubserver.httpsPort"))));
        }
        System.out.println(server.baseUrl());
        System.out.println("IM socket 127.0.0.1:" + server.imPort());
        Thread.currentThread().join();
    }

    private JsonElement read(String name) {
        try {
            return JsonParser.parseString(Files.readString(data.resolve(name), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stub server data file missing: " + data.resolve(name).toAbsolutePath(), e);
        }
    }

    // ---- requests ----

    /** One request, with its `query` and body decrypted and gathered in args. */
    private final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final List<String> segments = new ArrayList<>();
        final JsonObject args = new JsonObject();
        final Session session;
        JsonElement body;
        final List<Map.Entry<String, byte[]>> uploads = new ArrayList<>();

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            for (String s : path.split("/")) {
                if (!s.isEmpty()) {
                    segments.add(s);
                }
            }
            String token = null;
            for (String value : ex.getRequestHeaders().getOrDefault("Authorization", List.of())) {
                token = token != null || value.isEmpty() ? token : value;
            }
            session = token == null ? null : sessions.get(token);

            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    if (name.equals("query")) {
                        String plain = decrypt(value);
                        putForm(plain != null ? plain : value, false);
                    } else {
                        args.addProperty(name, value);
                    }
                }
            }

            byte[] bytes = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/") || text.startsWith("--")) {
                parseMultipart(bytes, type);
            } else if (!text.isEmpty()) {
                String plain = Sm2Keys.isHex(text) ? decrypt(text) : null;
                putForm(plain != null ? plain : text, plain == null);
            }
        }

        private String decrypt(String hex) {
            if (!Sm2Keys.isHex(hex)) {
                return null;
            }
            String plain = session == null ? null : session.keys.decrypt(hex);
            return plain != null ? plain : loginKeys.decrypt(hex);
        }

        /** JSON (kept as body, its simple members also in args) or "k=v&k2=v2". */
        private void putForm(String text, boolean urlEncoded) {
            if (text.startsWith("{") || text.startsWith("[")) {
                body = JsonParser.parseString(text);
                if (body.isJsonObject()) {
                    body.getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                            .forEach(e -> args.add(e.getKey(), e.getValue()));
                }
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String value = pair.substring(eq + 1);
                    args.addProperty(pair.substring(0, eq), urlEncoded ? decode(value) : value);
                }
            }
        }

        private void parseMultipart(byte[] bytes, String type) {
            String boundary = type.contains("boundary=") ? type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "")
                    : new String(bytes, 2, indexOf(bytes, "\r\n".getBytes(), 0) - 2, StandardCharsets.ISO_8859_1);
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(bytes, delimiter, 0);
            while (pos >= 0 && pos + delimiter.length + 2 <= bytes.length && bytes[pos + delimiter.length] != '-') {
                int start = pos + delimiter.length + 2;
                int headerEnd = indexOf(bytes, "\r\n\r\n".getBytes(), start);
                int next = indexOf(bytes, delimiter, headerEnd + 4);
                if (headerEnd < 0 || next < 0) {
                    return;
                }
                String headers = new String(bytes, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(bytes, headerEnd + 4, next - 2);
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (fileName != null) {
                    uploads.add(Map.entry(fileName, content));
                } else if (name != null) {
                    args.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        String user(String field) {
            return session == null ? null : Store.text(session.user, field);
        }
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] bytes, byte[] part, int from) {
        for (int i = Math.max(0, from); i <= bytes.length - part.length; i++) {
            int j = 0;
            while (j < part.length && bytes[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void handle(HttpExchange ex) {
        try {
            Call c = new Call(ex);
            JsonObject logged = c.args.deepCopy();
            logged.remove("password");
            String shown = logged.toString();
            System.out.println("[stubserver] " + c.method + " " + c.path + " " + (shown.length() > 300 ? shown.substring(0, 300) + "…" : shown));
            route(c);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(ex, 500, envelope(500, String.valueOf(e), null));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private void route(Call c) throws IOException {
        if (c.path.startsWith("/files/")) {
            byte[] file = files.get(c.path);
            c.ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) {
                c.ex.getResponseBody().write(file);
            }
            return;
        }
        if (c.path.startsWith("/api/v1/chats")) {
            ragChats(c);
            return;
        }
        if (c.session == null && !c.args.has("randomKey") && !OPEN.contains(c.path)) {
            reply(c.ex, 401, envelope(401, "登录已失效，请重新登录", null));
            return;
        }
        switch (c.path) {
            case "/certificat/getApiKey":
                ok(c, config.get("amapKey"));
                break;
            case "/certificat/getLoginKey":
                ok(c, new JsonPrimitive(loginKeys.publicHex));
                break;
            case "/organize/xzqh/getXzqhTree":
            case "/organize/xzqh/getXzqhTreeV2":
                ok(c, areaChildren(Store.text(c.args, "xzqhdm"), "1".equals(Store.text(c.args, "containSelf"))));
                break;
            case "/organize/xzqh/getWholeAreaName":
                ok(c, areaPath(areas, Store.text(c.args, "xzqhdm")));
                break;
            case "/organize/xzqh/getXzqhdmByName":
                areaByName(c);
                break;
            case "/certificat/getAddr":
                addresses(c);
                break;
            case "/certificat/login":
                login(c);
                break;
            case "/msg/sendLoginCode":
                sendLoginCode(c);
                break;
            case "/certificat/msgLogin":
                msgLogin(c);
                break;
            case "/certificat/sjjz":
                ok(c, new JsonPrimitive(isNow(Store.text(c.args, "datetime"))));
                break;
            case "/certificat/loginout":
                sessions.values().removeIf(s -> s == c.session);
                ok(c, null);
                break;
            case "/certificat/app/function/getMyFunctionV2":
                ok(c, homeMenu(c.user("rysflxdm")));
                break;
            case "/certificat/app/function/getXdryZyGn":
                ok(c, personMenu());
                break;
            case "/certificat/app/function/getAppBb":
                ok(c, config.get("appVersion"));
                break;
            case "/dictionary/web/jdzd/listZdInfo":
                dictionaryCodes(c);
                break;
            case "/dictionary/web/jdzd/listZdInfoByParams":
                dictionaryByParams(c);
                break;
            case "/certificat/upload":
                upload(c);
                break;
            case "/chat/app/sendMsg":
            case "/chat/app/wisdomChat/sendMsg":
                sendChat(c);
                break;
            case "/chat/app/listHostory":
            case "/chat/app/wisdomChat/listHostory":
                chatHistory(c);
                break;
            case "/chat/app/recentContacts":
            case "/chat/app/wisdomChat/recentContacts":
                recentContacts(c);
                break;
            case "/chat/app/unReadToReadForLookChatRecord":
                markChatRead(c);
                break;
            case "/chat/app/iconUnReadCountForApp":
                unreadCounts(c);
                break;
            case "/chat/app/contacts/listWork":
                workContacts(c);
                break;
            case "/talk/web/th/ai":
                stream(c.ex, "xyrbh=" + Store.text(c.args, "xyrbh"), null);
                break;
            case "/talk/web/th/aiTalk":
                stream(c.ex, String.valueOf(Store.text(c.args, "text")), Store.text(c.args, "session_id"));
                break;
            default:
                ok(c, store.generic(c.method, c.segments, c.args, c.body));
        }
    }

    // ---- answers ----

    private static JsonObject envelope(int status, String errorInfo, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errorInfo", errorInfo);
        o.add("data", data);
        return o;
    }

    private static void ok(Call c, JsonElement data) throws IOException {
        reply(c.ex, 200, envelope(0, "成功", data));
    }

    private static void fail(Call c, String errorInfo) throws IOException {
        reply(c.ex, 200, envelope(1, errorInfo, null));
    }

    private static void reply(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- login ----

    private JsonObject userBy(String field, String value) {
        for (JsonElement u : users) {
            if (value != null && value.equals(Store.text(u.getAsJsonObject(), field))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The login answer (LoginEntity): the user's fields, the token and the session's public key. */
    private JsonObject newSession(JsonObject user) {
        Session session = new Session(user);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, session);
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        answer.remove("account");
        answer.addProperty("authorization", token);
        answer.addProperty("publicKey", session.keys.publicHex);
        return answer;
    }

    /** Account in "username" (or account/phone), password in "password" (or pwd); JSON or form. */
    private void login(Call c) throws IOException {
        String account = null;
        for (String key : new String[]{"username", "account", "phone"}) {
            account = account != null ? account : Store.text(c.args, key);
        }
        String password = Store.text(c.args, "password") != null ? Store.text(c.args, "password") : Store.text(c.args, "pwd");
        JsonObject user = userBy("account", account) != null ? userBy("account", account) : userBy("phone", account);
        if (account == null) {
            fail(c, "请输入账号");
        } else if (user == null || password == null || !password.equals(Store.text(user, "password"))) {
            fail(c, "账号或密码错误");
        } else {
            ok(c, newSession(user));
        }
    }

    private void sendLoginCode(Call c) throws IOException {
        String phone = Store.text(c.args, "phone");
        if (userBy("phone", phone) == null) {
            fail(c, "该手机号未注册");
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[stubserver] login code for " + phone + ": " + code);
        ok(c, null);
    }

    private void msgLogin(Call c) throws IOException {
        String phone = Store.text(c.args, "phone");
        String code = Store.text(c.args, "code");
        if (code == null || !code.equals(smsCodes.get(phone))) {
            fail(c, "验证码错误");
        } else {
            smsCodes.remove(phone);
            ok(c, newSession(userBy("phone", phone)));
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" within five minutes of this clock. */
    private static boolean isNow(String datetime) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(datetime).getTime();
            return Math.abs(System.currentTimeMillis() - t) <= 5 * 60 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    /** HomeMenuEntity of the role: lists of MenuEntity {id, gnbsf, gnmc}. */
    private JsonObject homeMenu(String role) {
        JsonObject roles = menus.getAsJsonObject("roles");
        JsonObject lists = roles.has(role == null ? "" : role) ? roles.getAsJsonObject(role == null ? "" : role) : roles.getAsJsonObject("");
        JsonObject names = menus.getAsJsonObject("names");
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> list : lists.entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonElement code : list.getValue().getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.add("id", code);
                item.add("gnbsf", code);
                item.add("gnmc", names.get(code.getAsString()));
                items.add(item);
            }
            answer.add(list.getKey(), items);
        }
        return answer;
    }

    /** The work menu of a person's page: MenuEntity {id, gnbsf, gnmc} of each per-person code in menus.json "person". */
    private JsonArray personMenu() {
        JsonObject names = menus.getAsJsonObject("names");
        JsonArray items = new JsonArray();
        for (JsonElement code : menus.getAsJsonArray("person")) {
            JsonObject item = new JsonObject();
            item.add("id", code);
            item.add("gnbsf", code);
            item.add("gnmc", names.get(code.getAsString()));
            items.add(item);
        }
        return items;
    }

    // ---- areas ----

    private static JsonObject areaItem(JsonObject node) {
        JsonObject item = new JsonObject();
        item.add("xzqhdm", node.get("xzqhdm"));
        item.add("xzqhmc", node.get("xzqhmc"));
        return item;
    }

    /** The nodes from the top down to the code; empty if the code is not in the tree. */
    private static JsonArray areaPath(JsonArray level, String code) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            JsonArray below = node.has("children") ? areaPath(node.getAsJsonArray("children"), code) : new JsonArray();
            if (node.get("xzqhdm").getAsString().equals(code) || below.size() > 0) {
                JsonArray path = new JsonArray();
                path.add(areaItem(node));
                path.addAll(below);
                return path;
            }
        }
        return new JsonArray();
    }

    private JsonObject areaNode(JsonArray level, String code) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("xzqhdm").getAsString().equals(code)) {
                return node;
            }
            JsonObject found = node.has("children") ? areaNode(node.getAsJsonArray("children"), code) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The areas under a code; under a code not in the tree (the pickers ask for "999999") the provinces. */
    private JsonArray areaChildren(String code, boolean withSelf) {
        JsonObject node = areaNode(areas, code);
        JsonArray answer = new JsonArray();
        if (node != null && withSelf) {
            answer.add(areaItem(node));
        }
        JsonArray children = node == null ? areas : node.has("children") ? node.getAsJsonArray("children") : new JsonArray();
        children.forEach(e -> answer.add(areaItem(e.getAsJsonObject())));
        return answer;
    }

    /** The code of the deepest area named by shengXzqh / shiXzqh / quXzqh ("北京" finds "北京市"). */
    private void areaByName(Call c) throws IOException {
        JsonArray level = areas;
        String code = null;
        for (String key : new String[]{"shengXzqh", "shiXzqh", "quXzqh"}) {
            String name = Store.text(c.args, key);
            JsonObject match = null;
            for (JsonElement e : name == null ? new JsonArray() : level) {
                match = match == null && e.getAsJsonObject().get("xzqhmc").getAsString().startsWith(name) ? e.getAsJsonObject() : match;
            }
            if (match == null) {
                break;
            }
            code = match.get("xzqhdm").getAsString();
            level = match.has("children") ? match.getAsJsonArray("children") : new JsonArray();
        }
        if (code == null) {
            fail(c, "未找到该地区");
        } else {
            ok(c, new JsonPrimitive(code));
        }
    }

    /** ChangeWorkEntity: every base address of the chosen station is this server. */
    private void addresses(Call c) throws IOException {
        if (areaNode(areas, Store.text(c.args, "areaId")) == null) {
            fail(c, "该地区暂未开通");
            return;
        }
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"baseApi", "commonBaseApi", "staticBaseApi", "faceBaseApi"}) {
            answer.addProperty(key, baseUrl());
        }
        answer.addProperty("cimApi", "127.0.0.1:" + imPort());
        ok(c, answer);
    }

    // ---- dictionary ----

    private JsonArray dictionaryItems(String code) {
        JsonArray items = new JsonArray();
        if (code != null && dictionary.has(code)) {
            for (JsonElement e : dictionary.getAsJsonArray(code)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("zddm", code);
                items.add(item);
            }
        }
        return items;
    }

    /** zddm=<code>: a page of ZiDianEntity {dm, mc, zddm} when "page" is given, else the list. */
    private void dictionaryCodes(Call c) throws IOException {
        JsonArray items = dictionaryItems(Store.text(c.args, "zddm"));
        if (!c.args.has("page")) {
            ok(c, items);
            return;
        }
        List<JsonObject> list = new ArrayList<>();
        items.forEach(e -> list.add(e.getAsJsonObject()));
        ok(c, Store.page(list, c.args));
    }

    /** {"zddmList": [codes]} gives {code: [items]}. */
    private void dictionaryByParams(Call c) throws IOException {
        JsonObject answer = new JsonObject();
        if (c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().has("zddmList")) {
            for (JsonElement code : c.body.getAsJsonObject().getAsJsonArray("zddmList")) {
                answer.add(code.getAsString(), dictionaryItems(code.getAsString()));
            }
        }
        ok(c, answer);
    }

    // ---- files ----

    /** Multipart part "file": stored and served back at savePath; answers [{savePath, originName, fileSize}]. */
    private void upload(Call c) throws IOException {
        if (c.uploads.isEmpty()) {
            fail(c, "请选择文件");
            return;
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, byte[]> file : c.uploads) {
            String name = file.getKey();
            String savePath = "/files/" + UUID.randomUUID().toString().replace("-", "")
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            files.put(savePath, file.getValue());
            JsonObject item = new JsonObject();
            item.addProperty("savePath", savePath);
            item.addProperty("originName", name);
            item.addProperty("fileSize", file.getValue().length);
            answer.add(item);
        }
        ok(c, answer);
    }

    // ---- chat ----

    /** Stores the message (MessageEntity) and pushes it to the receiver's IM socket. */
    private void sendChat(Call c) throws IOException {
        JsonObject message = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : c.args.deepCopy();
        message.addProperty("sender", c.user("userId"));
        message.add("contentType", message.get("action"));
        message.addProperty("date", now());
        message.addProperty("sfYd", "0");
        if (message.has("zlkBh")) {
            JsonObject item = new JsonObject();
            item.add("zlkBh", message.get("zlkBh"));
            item.add("zlkZsBt", message.get("zlkZsBt"));
            JsonArray recordZl = new JsonArray();
            recordZl.add(item);
            message.add("recordZl", recordZl);
        }
        String id = store.save("/chat", message);

        JsonObject extra = new JsonObject();
        extra.addProperty("sender", c.user("userId"));
        extra.add("senderName", message.get("senderName"));
        extra.add("senderImg", message.get("senderImg"));
        JsonObject push = new JsonObject();
        push.addProperty("id", id);
        push.add("action", message.get("action"));
        push.add("content", message.get("content"));
        push.addProperty("sender", c.user("userId"));
        push.add("receiver", message.get("receiver"));
        push.addProperty("extra", extra.toString());
        push.add("title", message.get("senderName"));
        push.addProperty("format", "0");
        push.addProperty("timestamp", System.currentTimeMillis());
        im.push(Store.text(message, "receiver"), push);
        ok(c, new JsonPrimitive(id));
    }

    private List<JsonObject> chatWith(String me, String other) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.records("/chat")) {
            String sender = Store.text(m, "sender");
            String receiver = Store.text(m, "receiver");
            if ((me.equals(sender) && String.valueOf(other).equals(receiver)) || (me.equals(receiver) && String.valueOf(other).equals(sender))) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** The messages between the user and otherId, oldest first, as a page. */
    private void chatHistory(Call c) throws IOException {
        ok(c, Store.page(chatWith(c.user("userId"), Store.text(c.args, "otherId")), c.args));
    }

    /** MsgListEntity per person the user has written with: last message, unread count. */
    private void recentContacts(Call c) throws IOException {
        String me = c.user("userId");
        String keywords = Store.text(c.args, "keywords");
        Map<String, JsonObject> contacts = new LinkedHashMap<>();
        for (JsonObject m : store.records("/chat")) {
            boolean mine = me.equals(Store.text(m, "sender"));
            String other = mine ? Store.text(m, "receiver") : Store.text(m, "sender");
            if (!mine && !me.equals(Store.text(m, "receiver")) || other == null) {
                continue;
            }
            JsonObject contact = contacts.get(other);
            if (contact == null) {
                JsonObject user = userBy("userId", other);
                contact = new JsonObject();
                contact.addProperty("id", other);
                contact.addProperty("userId", other);
                contact.addProperty("name", user != null ? Store.text(user, "userName") : Store.text(m, mine ? "receiverName" : "senderName"));
                contact.add("content", m.get("content"));
                contact.add("contentType", m.get("contentType"));
                contact.add("date", m.get("date"));
                contact.addProperty("unReadCount", 0);
                contacts.put(other, contact);
            }
            if (!mine && "0".equals(Store.text(m, "sfYd"))) {
                contact.addProperty("unReadCount", contact.get("unReadCount").getAsInt() + 1);
            }
        }
        JsonArray answer = new JsonArray();
        contacts.values().stream().filter(x -> keywords == null || String.valueOf(Store.text(x, "name")).contains(keywords)).forEach(answer::add);
        ok(c, answer);
    }

    private void markChatRead(Call c) throws IOException {
        String me = c.user("userId");
        String other = Store.text(c.args, "otherId");
        for (JsonObject m : store.records("/chat")) {
            if (me.equals(Store.text(m, "receiver")) && (me.equals(other) || String.valueOf(other).equals(Store.text(m, "sender")))) {
                m.addProperty("sfYd", "1");
            }
        }
        ok(c, null);
    }

    /** ReadMsgNumBean: unread chat messages to the user, unread system notices. */
    private void unreadCounts(Call c) throws IOException {
        String me = c.user("userId");
        long chats = store.records("/chat").stream().filter(m -> me.equals(Store.text(m, "receiver")) && "0".equals(Store.text(m, "sfYd"))).count();
        long notices = store.records("/personinfo/smartHelper").stream().filter(m -> !"1".equals(Store.text(m, "sfYd"))).count();
        JsonObject answer = new JsonObject();
        answer.addProperty("totalUnReadNumber", String.valueOf(chats));
        answer.addProperty("unreadSysMsgNumber", String.valueOf(notices));
        ok(c, answer);
    }

    /** ContactListEntity: the other accounts by unit {dwmc, xzqhmc, ryList}; keywords filter the name. */
    private void workContacts(Call c) throws IOException {
        String keywords = Store.text(c.args, "keywords");
        Map<String, JsonObject> units = new LinkedHashMap<>();
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            String name = Store.text(user, "userName");
            if (user.get("userId").getAsString().equals(c.user("userId")) || keywords != null && !name.contains(keywords)) {
                continue;
            }
            JsonObject unit = units.computeIfAbsent(Store.text(user, "yhssdw"), k -> {
                JsonObject u = new JsonObject();
                u.add("dwmc", user.get("yhssdw"));
                u.add("xzqhmc", user.get("xzqhmc"));
                u.add("ryList", new JsonArray());
                return u;
            });
            JsonObject person = new JsonObject();
            person.add("id", user.get("userId"));
            person.add("userId", user.get("userId"));
            person.add("xm", user.get("userName"));
            person.add("yhXm", user.get("userName"));
            person.add("rysflxmc", user.get("rysflxmc"));
            person.add("lxdh", user.get("phone"));
            unit.getAsJsonArray("ryList").add(person);
        }
        JsonArray answer = new JsonArray();
        units.values().forEach(answer::add);
        ok(c, answer);
    }

    // ---- AI ----

    /**
     * The AI host's API: GET /api/v1/chats lists the assistants of config.json as {code, data};
     * POST /api/v1/chats/{id}/sessions opens a session; POST /api/v1/chats/{id}/completions
     * {question, session_id} streams an answer that repeats the question.
     */
    private void ragChats(Call c) throws IOException {
        if (c.method.equals("GET")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.add("data", config.get("assistants"));
            reply(c.ex, 200, answer);
        } else if (c.path.endsWith("/sessions")) {
            JsonObject session = new JsonObject();
            session.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            session.addProperty("chat_id", c.segments.get(3));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.add("data", session);
            reply(c.ex, 200, answer);
        } else {
            stream(c.ex, String.valueOf(Store.text(c.args, "question")), Store.text(c.args, "session_id"));
        }
    }

    /**
     * Server-sent events as the AI clients read them: lines
     * data:{"code":0,"data":{"answer":<text so far>,"reference":{},"id":..,"session_id":..}}
     * and at the end data:{"code":0,"data":true}.
     */
    private static void stream(HttpExchange ex, String answer, String sessionId) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=UTF-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        String id = UUID.randomUUID().toString().replace("-", "");
        String session = sessionId != null ? sessionId : UUID.randomUUID().toString().replace("-", "");
        for (int end = Math.min(4, answer.length()); ; end = Math.min(end + 4, answer.length())) {
            JsonObject data = new JsonObject();
            data.addProperty("answer", answer.substring(0, end));
            data.add("reference", new JsonObject());
            data.addProperty("id", id);
            data.addProperty("session_id", session);
            JsonObject event = new JsonObject();
            event.addProperty("code", 0);
            event.addProperty("message", "");
            event.add("data", data);
            out.write(("data:" + event + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            if (end == answer.length()) {
                break;
            }
        }
        out.write("data:{\"code\":0,\"message\":\"\",\"data\":true}\n\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
