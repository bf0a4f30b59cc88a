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
import java.util.TreeMap;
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
            "/certificat/login", "/certificat/msgLogin", "/msg/sendLoginCode", "/certificat/sjjz", "/certificat/loginout",
            "/v3/assistant/inputtips", "/v3/place/text", "/v3/place/around", "/v3/geocode/regeo",
            "/certificat/user/rc");

    private final Path data = Path.of(System.getProperty("stubserver.data", "stubs/server/data"));
    final JsonArray users = read("users.json").getAsJsonArray();
    final JsonArray areas = read("areas.json").getAsJsonArray();
    final JsonObject dictionary = read("dictionary.json").getAsJsonObject();
    final JsonObject menus = read("menus.json").getAsJsonObject();
    final JsonObject config = read("config.json").getAsJsonObject();
    final JsonArray units = read("units.json").getAsJsonArray();
    final JsonObject publicity = read("publicity.json").getAsJsonObject();
    final Store store = new Store(read("kinds.json").getAsJsonObject(), dictionary);
    /** Per kind, the fields that hold a dictionary code (data/kinds.json "codeFields": {kind: {field: zddm}}). */
    private final JsonObject codeFields = read("kinds.json").getAsJsonObject().getAsJsonObject("codeFields");
    /** Per path, the fields whose saved list the answer gives as its JSON text (data/kinds.json "textFields"). */
    private final JsonObject textFields = read("kinds.json").getAsJsonObject().getAsJsonObject("textFields");
    final Persons persons = new Persons(store, dictionary, users);
    /** The calls of the app's modules that need more than the store's generic answers (see Routes). */
    private final List<Routes> modules = List.of(new MapRoutes(this), new UserRoutes(this), new PeopleRoutes(this),
            new ReviewRoutes(this), new TaskRoutes(this), new SewageRoutes(this), new EnterpriseRoutes(this), new CallRoutes(this), new PlaceRoutes(this),
            new OutreachRoutes(this), new PrecursorRoutes(this), new RecordRoutes(this), new ProfileRoutes(this));
    private final Sm2Keys loginKeys = Sm2Keys.generate();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();
    /** The container numbers handed out by /precursor/web/ckrq/rqbhsc. */
    private final java.util.concurrent.atomic.AtomicInteger containerNumbers = new java.util.concurrent.atomic.AtomicInteger();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver-http");
        t.setDaemon(true);
        return t;
    });
    final ImSocket im;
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
        // What only the real server's back office makes (sampling devices), by kind.
        for (Map.Entry<String, JsonElement> kind : read("records.json").getAsJsonObject().entrySet()) {
            kind.getValue().getAsJsonArray().forEach(r -> store.save(kind.getKey(), r.getAsJsonObject().deepCopy()));
        }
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

    /** Whether an IM connection is bound to the account. */
    public boolean imBound(String account) {
        return im.bound(account);
    }

    /** The records the app saved, by kind (see Store). */
    public Store store() {
        return store;
    }

    /** The settings of data/config.json, which a run may change (the back office publishes a new app version). */
    public JsonObject config() {
        return config;
    }

    /** The last code "sent" to a phone (/msg/sendLoginCode, sendForgetCode, sendRegisterCode). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Also serves the same calls over HTTPS on port (0 for a free one) of the loopback address that
     * the run's hosts file gives the hosts that the code names as https constants (rag.example; each
     * test JVM of a run has its own, see pom.xml). The JVM of the app must trust trustStore().
     * Returns the port.
     */
    public int startHttps(int port) throws Exception {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("rag.example"), port), 0);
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

    /** A data file, with the module files beside it merged in ("records-task.json" into "records.json"). */
    JsonElement read(String name) {
        String stem = name.substring(0, name.length() - ".json".length());
        try (java.util.stream.Stream<Path> beside = Files.list(data)) {
            JsonElement whole = JsonParser.parseString(Files.readString(data.resolve(name), StandardCharsets.UTF_8));
            for (Path p : beside.filter(p -> p.getFileName().toString().matches(Pattern.quote(stem) + "-[\\w-]+\\.json")).sorted().toList()) {
                merge(whole, JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)));
            }
            return whole;
        } catch (IOException e) {
            throw new IllegalStateException("stub server data file missing: " + data.resolve(name).toAbsolutePath(), e);
        }
    }

    /** Lists are joined; objects merged member by member; anything else is replaced. */
    private static void merge(JsonElement into, JsonElement more) {
        if (into.isJsonArray() && more.isJsonArray()) {
            into.getAsJsonArray().addAll(more.getAsJsonArray());
        } else if (into.isJsonObject() && more.isJsonObject()) {
            JsonObject target = into.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : more.getAsJsonObject().entrySet()) {
                JsonElement old = target.get(e.getKey());
                if (old != null && (old.isJsonArray() && e.getValue().isJsonArray() || old.isJsonObject() && e.getValue().isJsonObject())) {
                    merge(old, e.getValue());
                } else {
                    target.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    // ---- requests ----

    /** One request, with its `query` and body decrypted and gathered in args. */
    final class Call {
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

        /** The JSON object sent, or else the form fields. */
        JsonObject form() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : args;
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
            Path kept = data.resolve(c.path.substring(1)).normalize(); // or a file of the back office's, data/files/…
            byte[] file = files.get(c.path) != null ? files.get(c.path) : kept.startsWith(data.resolve("files")) && Files.isRegularFile(kept) ? Files.readAllBytes(kept) : null;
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
        for (Routes module : modules) {
            if (module.answer(c)) {
                return;
            }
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
            case "/organize/dwxx/getDwByxzqh":
                ok(c, unitsIn(Store.text(c.args, "xzqhdm"), Store.text(c.args, "dwlx"), Store.text(c.args, "keyWords")));
                break;
            case "/personinfo/web/ywwczl/fyjl/rk":
                ok(c, new JsonPrimitive(saveStock(c)));
                break;
            case "/personinfo/web/ywwczl/fyjl/bs":
                saveStock(c);
                ok(c, null); // the loss screen reads no data (XResultData<Void>)
                break;
            case "/personinfo/web/ywwczl/fyjl/rk/kc":
                ok(c, stock(Store.text(c.args, "dwdm")));
                break;
            case "/personinfo/web/ywwczl/fyjl/ywdt":
                ok(c, stockByDay(Store.text(c.args, "dwdm")));
                break;
            case "/personinfo/web/ywwczl/fyjl/jy":
                stockInit(c);
                break;
            case "/organize/saveLxr":
                saveStaff(c);
                break;
            case "/organize/cxjgry":
                staff(c);
                break;
            case "/personinfo/app/djjc/jcScXyb":
                ok(c, new JsonPrimitive(saveCheck(c)));
                break;
            case "/personinfo/app/djjc/kkjcLb":
                checks(c);
                break;
            case "/propaganda/web/xcnr/fllb":
                ok(c, publicity.get("categories"));
                break;
            case "/propaganda/app/xcnr/page":
                publicityContents(c);
                break;
            case "/propaganda/web/xcnr/dz/save":
                like(c);
                break;
            case "/sewage/app/yb/save":
                ok(c, new JsonPrimitive(saveSample(c)));
                break;
            case "/sewage/app/yb/listYb2":
                samples(c);
                break;
            case "/sewage/app/yb/saveOrUpdateJy":
            case "/sewage/app/yb/confirm":
            case "/sewage/app/yb/reject":
            case "/sewage/app/yb/saveOrUpdateJc":
                moveSamples(c);
                break;
            case "/personinfo/app/ryejzt/listYdfw":
                remoteServices(c);
                break;
            case "/personinfo/app/ryejzt/getYdfwDetail":
                remoteServiceDetail(c);
                break;
            case "/personinfo/app/ryejzt/ackYdfw":
                confirmRemoteService(c);
                break;
            case "/check/dy_mfjc/rwzx/cy":
                ok(c, new JsonPrimitive(collectHair(c)));
                break;
            case "/sewage/device/gate":
            case "/sewage/task/plan":
            case "/sewage/cysb/gjxx/cl":
                deviceCommand(c);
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
            case "/certificat/app/function/rwzxSl":
                // The task center's categories: the role's rwzxs.
                ok(c, homeMenu(c.user("rysflxdm")).get("rwzxs"));
                break;
            case "/certificat/app/function/getXdryZyGn":
                ok(c, personMenu());
                break;
            case "/personinfo/web/mdjf/jflxList":
                ok(c, config.get("mdjfTypes"));
                break;
            case "/personinfo/web/mdjf/mdjfList":
                disputes(c);
                break;
            case "/personinfo/app/wffz/getAy":
                ok(c, causes(config.getAsJsonArray("causes"), Store.text(c.args, "code")));
                break;
            case "/personinfo/app/jdxj/get":
                quarterSlots(c);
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
            case "/rule/sdpc/cszq/cxcslx":
                placeTypes(c);
                break;
            case "/personinfo/app/yj/yjNum":
                warningCounts(c);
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
            case "/personinfo/app/xdryJbxx/saveJbxx":
            case "/personinfo/app/xdryJbxx/updateJbxx":
                ok(c, new JsonPrimitive(persons.save(c.form())));
                break;
            case "/personinfo/app/xdryJbxx/queryJbxx":
                ok(c, persons.page(c.args, c.user("userId")));
                break;
            case "/personinfo/app/xdryJbxx/querySimple":
                ok(c, persons.detail(Store.text(c.args, "xyrbh")));
                break;
            case "/personinfo/xdryJbxx/findAllType":
                ok(c, persons.types());
                break;
            case "/personinfo/app/xdryJbxx/listNoXzApp":
                ok(c, persons.unclaimed(c.args));
                break;
            case "/personinfo/app/xdryJbxx/updateXzApp":
                ok(c, persons.claim(c.form()));
                break;
            case "/personinfo/app/fxdj/xg/save":
                ok(c, persons.askRiskLevel(c.form()));
                break;
            case "/personinfo/app/fxdj/xg/wsp":
                ok(c, persons.pendingRiskLevel(Store.text(c.args, "xyrbh")));
                break;
            case "/personinfo/web/fmqk/xgFmqk":
                ok(c, persons.setFuMa(c.form()));
                break;
            case "/personinfo/app/xdryJbxx/smgkzq":
                // The control cycles of a person (GkzqListEntity), kept apart from the persons.
                ok(c, Store.page(store.list("/personinfo/xdryJbxx/smgkzq", c.args), c.args));
                break;
            case "/personinfo/app/ryejzt/findAllEjzt":
                ok(c, persons.statusTypes(Store.text(c.args, "xyrbh")));
                break;
            case "/personinfo/app/ryejzt/dqztlb":
                ok(c, persons.statusPage(c.args));
                break;
            case "/personinfo/app/ryejzt/jszt":
                ok(c, persons.endStatus(c.form()));
                break;
            case "/personinfo/app/ryejzt/ryztxz":
                addStatus(c);
                break;
            case "/personinfo/app/xdryJbxx/lxzh":
                ok(c, persons.typeChanges(Store.text(c.args, "ryyjzt")));
                break;
            case "/personinfo/app/xdryJbxx/rylxzh":
                ok(c, persons.changeType(c.form()));
                break;
            case "/personinfo/app/xdryJbxx/dqlx":
                ok(c, persons.control(Store.text(c.args, "gkxxbh")));
                break;
            case "/personinfo/web/benchRyxx/tstgList":
                ok(c, persons.lostContact(c.args));
                break;
            case "/personinfo/web/benchRyxx/tstgfkdzs":
                ok(c, persons.lostContactFeedbacks(Store.text(c.args, "ejztbh")));
                break;
            case "/personinfo/web/ryejzt/tstgFk":
                ok(c, persons.addFeedback(c.form(), c.user("userName")));
                break;
            case "/personinfo/app/ryhs/ryhszb":
                ok(c, persons.verificationCounts(c.args));
                break;
            case "/personinfo/app/ryhs/zdlydp":
                ok(c, persons.drugTypes());
                break;
            case "/personinfo/app/ryhs/addOrUpdRyhsxx":
                ok(c, persons.verify(c.form()));
                break;
            case "/talk/web/th/ai":
                stream(c.ex, "xyrbh=" + Store.text(c.args, "xyrbh"), null);
                break;
            case "/talk/web/th/aiTalk":
                stream(c.ex, String.valueOf(Store.text(c.args, "text")), Store.text(c.args, "session_id"));
                break;
            case "/precursor/web/yzdqy/listYzdQyLb":
                ok(c, Store.page(enterprises(Store.text(c.args, "keywords")), c.args));
                break;
            case "/precursor/ysgl/sj/lb":
                ok(c, Store.page(driversTransports(c), c.args));
                break;
            case "/precursor/crkbb/qy/ck":
                ok(c, warehouses(c.user("yhDwdm")));
                break;
            case "/precursor/web/ckrq/findCk":
                ok(c, warehouses(Store.text(c.args, "qybh")));
                break;
            case "/precursor/web/ckrq/ckbc":
                ok(c, stock(c, "/precursor/ckrq/ck", -1));
                break;
            case "/precursor/web/ckrq/rkbc":
                ok(c, stock(c, "/precursor/ckrq/rk", 1));
                break;
            case "/precursor/web/ckrq/rqbhsc":
                ok(c, new JsonPrimitive(String.format("RQ%s%04d", new SimpleDateFormat("yyyyMMdd").format(new Date()), containerNumbers.incrementAndGet())));
                break;
            default:
                JsonElement answer = store.generic(c.method, c.segments, c.args, c.body);
                if (answer == Store.UNKNOWN) {
                    System.out.println("[stubserver] 404 no route for " + c.method + " " + c.path);
                    reply(c.ex, 404, envelope(404, "no route for " + c.path, null));
                } else {
                    System.out.println("[stubserver] generic answer for " + c.method + " " + c.path);
                    ok(c, named(c.segments, answer));
                }
        }
    }

    // ---- answers ----

    static JsonObject envelope(int status, String errorInfo, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errorInfo", errorInfo);
        o.add("data", data);
        return o;
    }

    static void ok(Call c, JsonElement data) throws IOException {
        reply(c.ex, 200, envelope(0, "成功", data));
    }

    static void fail(Call c, String errorInfo) throws IOException {
        reply(c.ex, 200, envelope(1, errorInfo, null));
    }

    static void reply(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- login ----

    JsonObject userBy(String field, String value) {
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

    /** "yyyy-MM-dd HH:mm:ss" in the server's own time zone (the one it started in) within five minutes of this clock. */
    private boolean isNow(String datetime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(zone);
            long t = format.parse(datetime).getTime();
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

    /** A new secondary status; the add screen reads {code 200, msg} besides the envelope. */
    private void addStatus(Call c) throws IOException {
        String id = persons.addStatus(c.form());
        if (id != null) {
            new TaskRoutes(this).statusAdded(c, id); // the approval it may wait for
        }
        JsonObject answer = id == null ? envelope(1, "人员不存在", null) : envelope(0, "成功", new JsonPrimitive(id));
        answer.addProperty("code", id == null ? 500 : 200);
        answer.addProperty("msg", id == null ? "人员不存在" : "新增成功");
        reply(c.ex, 200, answer);
    }

    /** The work menu of a person (MenuEntity {id, gnbsf, gnmc}): the codes of menus.json "person". */
    private JsonArray personMenu() {
        JsonArray items = new JsonArray();
        for (JsonElement code : menus.getAsJsonArray("person")) {
            JsonObject item = new JsonObject();
            item.add("id", code);
            item.add("gnbsf", code);
            item.add("gnmc", menus.getAsJsonObject("names").get(code.getAsString()));
            items.add(item);
        }
        return items;
    }

    /** The person's dispute records, their type code (jflx) given as the type {code, name} of config.json "mdjfTypes". */
    private void disputes(Call c) throws IOException {
        JsonArray answer = new JsonArray();
        for (JsonObject r : store.list("/personinfo/mdjf", c.args)) {
            JsonObject record = r.deepCopy();
            for (JsonElement type : config.getAsJsonArray("mdjfTypes")) {
                if (type.getAsJsonObject().get("code").getAsString().equals(Store.text(r, "jflx"))) {
                    record.add("jflx", type);
                }
            }
            record.add("mdzt", ReviewRoutes.mediationState(r));
            answer.add(record);
        }
        ok(c, answer);
    }

    /** CauseEntity {code, text} of the case causes (config.json "causes") under a code; the top ones without a code. */
    private static JsonArray causes(JsonArray level, String code) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            JsonArray children = node.has("children") ? node.getAsJsonArray("children") : new JsonArray();
            if (code == null) {
                JsonObject item = node.deepCopy();
                item.remove("children");
                answer.add(item);
            } else {
                answer.addAll(node.get("code").getAsString().equals(code) ? causes(children, null) : causes(children, code));
            }
        }
        return answer;
    }

    /**
     * The four quarters of the person's year (xyrbh, nian): QuarterPreAddEntity {jd, bh, approval} for the quarter
     * list and QuarterlySummaryDetailsEntity {nian, nr} for the detail; bh of the saved summary or empty. The year is
     * text, as the detail parses it.
     */
    private void quarterSlots(Call c) throws IOException {
        JsonArray answer = new JsonArray();
        for (int jd = 1; jd <= 4; jd++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("jd", jd);
            slot.addProperty("nian", Store.text(c.args, "nian"));
            slot.addProperty("bh", "");
            for (JsonObject r : store.list("/personinfo/jdxj", c.args)) {
                if (String.valueOf(Store.text(c.args, "nian")).equals(Store.text(r, "nian")) && String.valueOf(jd).equals(Store.text(r, "jd"))) {
                    slot.add("bh", r.get("bh"));
                    slot.add("approval", r.get("approval"));
                    slot.add("nr", r.get("nr"));
                }
            }
            answer.add(slot);
        }
        ok(c, answer);
    }

    // ---- precursor enterprises ----

    /** YzdQyListVO of each precursor enterprise: the units of the enterprise accounts; keywords filter the name. */
    List<JsonObject> enterprises(String keywords) {
        Map<String, JsonObject> units = new LinkedHashMap<>();
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            String name = Store.text(user, "yhssdw");
            if (String.valueOf(Store.text(user, "rysflxdm")).startsWith("yzd") && (keywords == null || name.contains(keywords))) {
                JsonObject unit = new JsonObject();
                unit.add("bh", user.get("yhDwdm"));
                unit.add("mc", user.get("yhssdw"));
                unit.add("xzqh", user.get("yhXzqhdm"));
                unit.add("xzqhdz", user.get("xzqhmc"));
                units.putIfAbsent(Store.text(user, "yhDwdm"), unit);
            }
        }
        return new ArrayList<>(units.values());
    }

    /**
     * The transports saved (/precursor/ysgl/bc) with the user among their drivers (ysr, by phone), as their rows read them
     * (TransportRecordItem): with the consignor, consignee and carrier (fhdw, shdw, ysdw), number and phone of the permit each
     * goes under (baxxbh); the consignee enterprise chosen (qymc) in place of the permit's where one was chosen, where the goods
     * went; without a permit, the user's carrier unit. And the first driver's name and phone.
     */
    private List<JsonObject> driversTransports(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.records("/precursor/ysgl")) {
            JsonArray drivers = r.has("ysr") && r.get("ysr").isJsonArray() ? r.getAsJsonArray("ysr") : new JsonArray();
            boolean mine = false;
            for (JsonElement driver : drivers) {
                mine |= driver.isJsonObject() && String.valueOf(c.user("phone")).equals(Store.text(driver.getAsJsonObject(), "ysrLxdh"));
            }
            if (mine) {
                JsonObject row = r.deepCopy();
                JsonObject permit = EnterpriseRoutes.permit(store, r);
                for (String key : permit == null ? new String[0] : new String[]{"sqdw", "zsbh", "fhdw", "shdw", "ysdw", "yslxdh"}) {
                    row.add(key, permit.get(key));
                }
                if (Store.text(r, "qymc") != null || Store.text(row, "shdw") == null) {
                    row.add("shdw", r.get("qymc"));
                }
                if (Store.text(row, "ysdw") == null) {
                    row.addProperty("ysdw", c.user("yhssdw"));
                }
                row.add("ysrXm", drivers.get(0).getAsJsonObject().get("ysrXm"));
                row.add("ysrLxdh", drivers.get(0).getAsJsonObject().get("ysrLxdh"));
                list.add(row);
            }
        }
        return list;
    }

    /**
     * A stock-out (sign -1) or stock-in (+1) of a container (rqbh: the container's bh, hpsl in its
     * unit): kept as a record of the kind, the amount taken from or added to the container's stock.
     */
    private JsonElement stock(Call c, String kind, int sign) {
        JsonObject container = store.find("/precursor/ckrq", Store.text(c.args, "rqbh"));
        if (container != null && c.args.has("hpsl")) {
            double now = container.has("dqcl") ? container.get("dqcl").getAsDouble() : 0;
            container.addProperty("dqcl", now + sign * c.args.get("hpsl").getAsDouble());
        }
        return new JsonPrimitive(store.save(kind, c.body.getAsJsonObject().deepCopy()));
    }

    /** The warehouses/labs saved for the enterprise (/precursor/web/yzdqy/saveCk) as {ckbh, ckmc}. */
    private JsonArray warehouses(String qyBh) {
        JsonArray answer = new JsonArray();
        for (JsonObject r : store.records("/precursor/yzdqy")) {
            if (String.valueOf(qyBh).equals(Store.text(r, "qyBh"))) {
                JsonObject item = new JsonObject();
                item.add("ckbh", r.get("bh"));
                item.add("ckmc", r.get("mc"));
                answer.add(item);
            }
        }
        return answer;
    }

    // ---- areas ----

    private static JsonObject areaItem(JsonObject node) {
        JsonObject item = new JsonObject();
        item.add("xzqhdm", node.get("xzqhdm"));
        item.add("xzqhmc", node.get("xzqhmc"));
        return item;
    }

    /** The nodes from the top down to the code; empty if the code is not in the tree. */
    static JsonArray areaPath(JsonArray level, String code) {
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

    // ---- sewage samples ----

    /** A sample taken (…/yb/save): numbered bh, waiting to be sent (zt 5, syZt 1). */
    private String saveSample(Call c) {
        JsonObject sample = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : new JsonObject();
        sample.addProperty("bh", store.records("/sewage/yb").size() + 1);
        sample.addProperty("zt", 5);
        sample.addProperty("syZt", 1);
        sample.addProperty("lrrXm", c.user("userName"));
        sample.addProperty("lrsj", now());
        return store.save("/sewage/yb", sample);
    }

    /** A page of the samples in a state zt (5 to send, 1 to receive, 2 testing, 3 done, 4 refused), by sample number. */
    private void samples(Call c) throws IOException {
        String zt = Store.text(c.args, "zt");
        String keywords = Store.text(c.args, "keywords");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.records("/sewage/yb")) {
            if ((zt == null || zt.equals(Store.text(r, "zt"))) && (keywords == null || String.valueOf(Store.text(r, "ybBh")).contains(keywords))) {
                list.add(r);
            }
        }
        ok(c, Store.page(list, c.args));
    }

    /**
     * The steps of a sample: sent (saveOrUpdateJy, ybBhList, zt 1), received (confirm, ybId, zt 2, syrXm and sySj),
     * refused (reject, ybId + text, zt 4, jsrxm and jssj), tested (saveOrUpdateJc, ybBh, its results xqList, zt 3).
     */
    private void moveSamples(Call c) throws IOException {
        String step = c.segments.get(c.segments.size() - 1);
        List<String> ids = new ArrayList<>();
        if (c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().has("ybBhList")) {
            c.body.getAsJsonObject().getAsJsonArray("ybBhList").forEach(e -> ids.add(e.getAsString()));
        }
        for (String key : new String[]{"ybId", "ybBh"}) {
            if (Store.text(c.args, key) != null) {
                ids.add(Store.text(c.args, key));
            }
        }
        JsonObject fields = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject() : c.args;
        for (String id : ids) {
            JsonObject sample = store.records("/sewage/yb").stream()
                    .filter(r -> id.equals(Store.text(r, "bh")) || id.equals(Store.text(r, "ybBh"))).findFirst().orElse(null);
            if (sample == null) {
                fail(c, "样本不存在");
                return;
            }
            fields.entrySet().stream().filter(e -> (e.getValue().isJsonPrimitive() || e.getKey().equals("xqList")) && !e.getKey().equals("ybBh") && !e.getKey().equals("ybId"))
                    .forEach(e -> sample.add(e.getKey(), e.getValue()));
            switch (step) {
                case "saveOrUpdateJy":
                    sample.addProperty("zt", 1);
                    sample.addProperty("syZt", 3);
                    break;
                case "confirm":
                    sample.addProperty("zt", 2);
                    sample.addProperty("syrXm", c.user("userName"));
                    sample.addProperty("sySj", now());
                    break;
                case "reject":
                    sample.addProperty("zt", 4);
                    sample.addProperty("jsrxm", c.user("userName"));
                    sample.addProperty("jssj", now());
                    sample.add("jsyy", fields.get("text"));
                    break;
                default:
                    sample.addProperty("zt", 3);
                    sample.addProperty("jcsj", now());
            }
        }
        ok(c, null);
    }

    // ---- remote services ----

    String dictionaryName(String code, String dm) {
        for (JsonElement e : dictionaryItems(code)) {
            if (String.valueOf(dm).equals(Store.text(e.getAsJsonObject(), "dm"))) {
                return Store.text(e.getAsJsonObject(), "mc");
            }
        }
        return null;
    }

    /**
     * A remote service (异地服务, a secondary status of ejztlx 11 or 12 saved by …/ryejzt/ryztxz) as
     * YiDiSerSureListEntity / YiDiSureInfoEntity: its type (ydgklx) as tlsc, its person's name, the
     * time it was entered (lrsj) as its application time sqsj, its start, its attachments (hjdqyhj) as
     * fjList; null for another record.
     */
    private JsonObject remoteService(JsonObject status) {
        // Persons keeps the type as {code, name}
        String type = status == null ? null : status.get("ejztlx") != null && status.get("ejztlx").isJsonObject()
                ? Store.text(status.getAsJsonObject("ejztlx"), "code") : Store.text(status, "ejztlx");
        if (!Set.of("11", "12").contains(String.valueOf(type))) {
            return null;
        }
        JsonObject view = status.deepCopy();
        JsonObject person = store.find("/personinfo/xdryJbxx", Store.text(status, "xyrbh"));
        view.addProperty("ejztCode", type);
        view.add("tlsc", status.get("ydgklx"));
        view.addProperty("tlscStr", dictionaryName("ydgklx", Store.text(status, "ydgklx")));
        view.addProperty("bgtjStr", dictionaryName("zxdbg_bgtj", Store.text(status, "bgtj")));
        view.add("xm", person == null ? null : person.get("xm"));
        view.add("sqsj", status.get("lrsj"));
        String kssj = Store.text(status, "ydgkkssj");
        view.addProperty("kssj", kssj == null ? null : kssj.substring(0, Math.min(10, kssj.length())));
        view.add("bghsjjzdxz", status.get("jzdXqDz"));
        view.add("fjList", status.has("hjdqyhj") ? status.get("hjdqyhj") : new JsonArray());
        return view;
    }

    /** The remote service bh, without its bh (YiDiSureInfoEntity has a number there; ours is text). */
    private void remoteServiceDetail(Call c) throws IOException {
        JsonObject view = remoteService(store.find("/personinfo/ryejzt", Store.text(c.args, "bh")));
        if (view != null) {
            view.remove("bh");
        }
        ok(c, view);
    }

    /** A page of the remote services not yet confirmed (saveType "1"). */
    private void remoteServices(Call c) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject status : store.records("/personinfo/ryejzt")) {
            JsonObject view = remoteService(status);
            if (view != null && !"1".equals(Store.text(status, "saveType"))) {
                list.add(view);
            }
        }
        ok(c, Store.page(list, c.args));
    }

    /** ackYdfw {bh, saveType (0 saved, 1 confirmed, 2 sent back), jdjg, kssj, fjList}: kept in the remote service. */
    private void confirmRemoteService(Call c) throws IOException {
        JsonObject status = store.find("/personinfo/ryejzt", Store.text(c.args, "bh"));
        if (remoteService(status) == null) {
            fail(c, "记录不存在");
            return;
        }
        status.add("saveType", c.args.get("saveType"));
        status.add("jdjg", c.args.get("jdjg"));
        status.add("ydgkkssj", c.args.get("kssj"));
        status.add("hjdqyhj", c.body.getAsJsonObject().get("fjList"));
        ok(c, null);
    }

    // ---- hair samples ----

    /**
     * A hair sample taken for a person's task (…/rwzx/cy, ryRwBh = the task's bh of
     * data/records.json): numbered bh and ybbh, the task's person, waiting to be sent (ybzt 1).
     */
    private String collectHair(Call c) {
        JsonObject sample = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : new JsonObject();
        JsonObject task = store.find("/check/dy_mfjc/rw", Store.text(sample, "ryRwBh"));
        int n = store.records("/check/dy_mfjc/yb").size() + 1;
        sample.addProperty("bh", n);
        sample.addProperty("ybbh", "MF" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", n));
        for (String key : new String[]{"rwBh", "xm", "zjhm"}) {
            sample.add(key, task == null ? null : task.get(key));
        }
        sample.addProperty("cysj", now());
        sample.addProperty("cyRmc", c.user("userName"));
        sample.add("ybzt", codeName(1, "待送样"));
        return store.save("/check/dy_mfjc/yb", sample);
    }

    // ---- sampling devices ----

    private static JsonObject codeName(Object code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", String.valueOf(code));
        o.addProperty("name", name);
        return o;
    }

    /**
     * A command to a sampling device (data/records.json, kind /sewage/cysb), kept in its detail:
     * the door opened or closed (device/gate {doorState, imeiId, label}, a kgmrzs entry), a
     * sampling planned (task/plan {rwms, list {imeiId, type, bottles, ...}}, a cyrws entry), an
     * alarm handled (cysb/gjxx/cl {id, remark}).
     */
    private void deviceCommand(Call c) throws IOException {
        JsonObject body = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
        JsonObject fields = body.has("list") && body.get("list").isJsonObject() ? body.getAsJsonObject("list") : body;
        String imei = Store.text(fields, "imeiId");
        String alarmId = c.path.endsWith("/cl") ? Store.text(body, "id") : null;
        for (JsonObject device : store.records("/sewage/cysb")) {
            for (JsonElement alarm : device.getAsJsonArray("gjxxs")) {
                if (alarmId != null && alarmId.equals(Store.text(alarm.getAsJsonObject(), "id"))) {
                    alarm.getAsJsonObject().add("state", codeName(1, "已处理"));
                    alarm.getAsJsonObject().add("remark", body.get("remark"));
                    alarm.getAsJsonObject().addProperty("clsj", now());
                    alarm.getAsJsonObject().addProperty("clrxm", c.user("userName"));
                    device.addProperty("wclgjs", device.get("wclgjs").getAsInt() - 1);
                    ok(c, null);
                    return;
                }
            }
            if (imei == null || !imei.equals(Store.text(device, "imeiId"))) {
                continue;
            }
            if (c.path.endsWith("/gate")) {
                String state = Store.text(fields, "doorState");
                JsonObject door = codeName(state, "1".equals(state) ? "开门" : "关门");
                device.getAsJsonObject("sbzt").add("doorState", door);
                JsonObject log = new JsonObject();
                log.addProperty("createTime", now());
                log.add("doorState", door);
                log.add("label", fields.get("label"));
                device.getAsJsonArray("kgmrzs").add(log);
            } else {
                JsonObject task = fields.deepCopy();
                task.addProperty("jhId", device.getAsJsonArray("cyrws").size() + 1);
                task.addProperty("cleanNum", Store.parseInt(Store.text(fields, "cleanNum"), 0));
                task.addProperty("cnt", Store.parseInt(Store.text(fields, "cnt"), 0));
                task.add("rwMs", body.get("rwms"));
                task.add("type", codeName(Store.text(fields, "type"), "2".equals(Store.text(fields, "type")) ? "间隔采样" : "定时定量"));
                task.add("pzcws", fields.get("bottles"));
                task.add("rwZt", codeName(0, "待执行"));
                task.addProperty("xfSj", now());
                task.addProperty("xfrId", c.user("userId").replaceAll("\\D", ""));
                task.addProperty("xfrXm", c.user("userName"));
                device.getAsJsonArray("cyrws").add(task);
            }
            ok(c, null);
            return;
        }
        fail(c, "设备不存在");
    }

    // ---- publicity ----

    private boolean isOf(JsonObject record, String nrbh, String user) {
        return String.valueOf(nrbh).equals(Store.text(record, "nrbh")) && (user == null || user.equals(Store.text(record, "yhbh")));
    }

    /**
     * A page of the contents of a category (data/publicity.json) as XuanjiaoNrListEntity, with
     * their reads (…/xcnr/cy/save) and likes counted (cydzsl) and whether the user likes it (sfdz).
     */
    private void publicityContents(Call c) throws IOException {
        String flbh = Store.text(c.args, "flbh");
        String me = c.user("userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : publicity.getAsJsonArray("contents")) {
            JsonObject content = e.getAsJsonObject().deepCopy();
            if (flbh != null && !flbh.equals(Store.text(content, "flbh"))) {
                continue;
            }
            String bh = Store.text(content, "bh");
            JsonObject counts = new JsonObject();
            counts.addProperty("cysl", store.records("/propaganda/xcnr/cy").stream().filter(r -> isOf(r, bh, null)).count());
            counts.addProperty("dzsl", store.records("/propaganda/xcnr/dz").stream().filter(r -> isOf(r, bh, null)).count());
            content.add("cydzsl", counts);
            content.addProperty("sfdz", store.records("/propaganda/xcnr/dz").stream().anyMatch(r -> isOf(r, bh, me)));
            list.add(content);
        }
        ok(c, Store.page(list, c.args));
    }

    /** dzzt "0" likes the content nrbh for the user, "1" takes the like back. */
    private void like(Call c) throws IOException {
        String nrbh = Store.text(c.args, "nrbh");
        String me = c.user("userId");
        store.records("/propaganda/xcnr/dz").stream().filter(r -> isOf(r, nrbh, me)).forEach(r -> store.remove("/propaganda/xcnr/dz", r));
        if ("0".equals(Store.text(c.args, "dzzt"))) {
            JsonObject record = new JsonObject();
            record.addProperty("nrbh", nrbh);
            record.add("nrlx", c.args.get("nrlx"));
            record.addProperty("yhbh", me);
            store.save("/propaganda/xcnr/dz", record);
        }
        ok(c, null);
    }

    // ---- drug-driving checks ----

    /**
     * A check at a checkpoint (…/djjc/jcScXyb): the test it names (jcBh, saved by …/djjc/jcxxXz)
     * with the checkpoint (kkBh), the vehicle (clxx) and the driver (jsyxx), as KkJcListEntity.
     */
    private String saveCheck(Call c) {
        JsonObject body = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
        JsonObject check = body.deepCopy();
        JsonObject test = store.find("/personinfo/djjc", Store.text(body, "jcBh"));
        for (String key : new String[]{"sj", "fs", "jg", "jcryxm", "dz"}) {
            if (test != null && test.has(key)) {
                check.add(key, test.get(key));
            }
        }
        JsonObject checkpoint = store.find("/personinfo/djkk", Store.text(body, "kkBh"));
        if (checkpoint != null) {
            check.add("kkMc", checkpoint.get("kkMc"));
            check.add("xzqhdm", checkpoint.get("kkXzqh"));
        }
        if (body.has("clxx") && body.get("clxx").isJsonObject()) {
            check.add("cph", body.getAsJsonObject("clxx").get("cph"));
        }
        if (body.has("jsyxx") && body.get("jsyxx").isJsonArray() && body.getAsJsonArray("jsyxx").size() > 0) {
            check.add("jsyXm", body.getAsJsonArray("jsyxx").get(0).getAsJsonObject().get("xm"));
        }
        check.addProperty("gzryxm", c.user("userName"));
        check.remove("bh");
        return store.save("/personinfo/djjc/kkjc", check);
    }

    /** A page of the checks, by checkpoint, result, area (and below) and driver's name. */
    private void checks(Call c) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.records("/personinfo/djjc/kkjc")) {
            String kkBh = Store.text(c.args, "kkBh");
            String jg = Store.text(c.args, "jg");
            String area = Store.text(c.args, "xzqhdm");
            String name = Store.text(c.args, "jsyXm");
            if ((kkBh == null || kkBh.equals(Store.text(r, "kkBh"))) && (jg == null || jg.equals(Store.text(r, "jg")))
                    && (area == null || String.valueOf(Store.text(r, "xzqhdm")).startsWith(area))
                    && (name == null || String.valueOf(Store.text(r, "jsyXm")).contains(name))) {
                list.add(r);
            }
        }
        ok(c, Store.page(list, c.args));
    }

    // ---- methadone stock ----

    /** A stock-in (…/fyjl/rk, lx -1 the first count) or a loss (…/fyjl/bs) of the user's unit: {id, sl, zp, dwdm, jdbXm, bbsj}. */
    private String saveStock(Call c) {
        JsonObject record = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : new JsonObject();
        String kind = c.path.replace("/web", "");
        record.addProperty("id", store.records(kind).size() + 1);
        record.addProperty("dwdm", c.user("yhDwdm"));
        record.addProperty("jdbXm", c.user("userName"));
        record.addProperty("bbsj", now());
        return store.save(kind, record);
    }

    private double total(String kind, String dwdm) {
        return store.records(kind).stream().filter(r -> dwdm == null || dwdm.equals(Store.text(r, "dwdm")))
                .mapToDouble(r -> Store.parseDouble(Store.text(r, "sl"))).sum();
    }

    /** InventoryStatsBean of a unit: stocked in, lost, dosed, and what is left. */
    private JsonObject stock(String dwdm) {
        double rk = total("/personinfo/ywwczl/fyjl/rk", dwdm);
        double bs = total("/personinfo/ywwczl/fyjl/bs", dwdm);
        double fyl = store.records("/personinfo/ywwczl/fyjl/fyjl").stream().filter(r -> dwdm == null || dwdm.equals(Store.text(r, "fydwdm")))
                .mapToDouble(r -> Store.parseDouble(Store.text(r, "fyl"))).sum();
        JsonObject answer = new JsonObject();
        answer.addProperty("rk", rk);
        answer.addProperty("bs", bs);
        answer.addProperty("fyl", fyl);
        answer.addProperty("kc", rk - bs - fyl);
        return answer;
    }

    /** YwzlItem per day with stock moves, newest first: stocked in, lost, dosed that day and the stock left at its end. */
    private JsonArray stockByDay(String dwdm) {
        TreeMap<String, double[]> days = new TreeMap<>();
        String[][] moves = {{"/personinfo/ywwczl/fyjl/rk", "bbsj", "sl", "dwdm"}, {"/personinfo/ywwczl/fyjl/bs", "bbsj", "sl", "dwdm"},
                {"/personinfo/ywwczl/fyjl/fyjl", "scsj", "fyl", "fydwdm"}};
        for (int m = 0; m < moves.length; m++) {
            for (JsonObject r : store.records(moves[m][0])) {
                String time = Store.text(r, moves[m][1]);
                if (time != null && (dwdm == null || dwdm.equals(Store.text(r, moves[m][3])))) {
                    days.computeIfAbsent(time.substring(0, Math.min(10, time.length())), d -> new double[3])[m] += Store.parseDouble(Store.text(r, moves[m][2]));
                }
            }
        }
        JsonArray answer = new JsonArray();
        double kc = 0;
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            kc += day.getValue()[0] - day.getValue()[1] - day.getValue()[2];
            JsonObject item = new JsonObject();
            item.addProperty("date", day.getKey());
            item.addProperty("rk", day.getValue()[0]);
            item.addProperty("bs", day.getValue()[1]);
            item.addProperty("fyl", day.getValue()[2]);
            item.addProperty("kc", kc);
            answer.add(item);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = answer.size() - 1; i >= 0; i--) {
            newestFirst.add(answer.get(i));
        }
        return newestFirst;
    }

    /** InitCheckResponse: whether the unit has counted its stock and filled in its institution info. */
    private void stockInit(Call c) throws IOException {
        String dwdm = Store.text(c.args, "dwdm");
        JsonObject answer = new JsonObject();
        answer.addProperty("kcinit", store.records("/personinfo/ywwczl/fyjl/rk").stream().anyMatch(r -> String.valueOf(dwdm).equals(Store.text(r, "dwdm"))));
        answer.addProperty("dwxxInit", store.records("/organize/dwxx").stream().anyMatch(r -> String.valueOf(dwdm).equals(Store.text(r, "dwdm"))));
        ok(c, answer);
    }

    /** GzryBean {bh (a number), lx, xm, sfzh, dh, zzzs, dwdm, dwmc}: a new member of an institution's staff, or an edit by bh. */
    private void saveStaff(Call c) throws IOException {
        JsonObject record = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : new JsonObject();
        if (!record.has("bh")) {
            record.addProperty("bh", store.records("/organize/lxr").size() + 1);
        }
        ok(c, new JsonPrimitive(store.save("/organize/lxr", record)));
    }

    /** The staff of the unit dwdm, a page of them as a plain list. */
    private void staff(Call c) throws IOException {
        String dwdm = Store.text(c.args, "dwdm");
        List<JsonObject> list = new ArrayList<>();
        store.records("/organize/lxr").stream().filter(r -> dwdm == null || dwdm.equals(Store.text(r, "dwdm"))).forEach(list::add);
        ok(c, Store.page(list, c.args).get("records"));
    }

    /** UnitEntity {dwdm, dwmc} of the units (data/units.json) in the area or below it, of the type dwlx, named with the keywords. */
    private JsonArray unitsIn(String xzqhdm, String dwlx, String keyWords) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : units) {
            JsonObject unit = e.getAsJsonObject();
            if (xzqhdm != null && !Store.text(unit, "xzqhdm").startsWith(xzqhdm)
                    || dwlx != null && !dwlx.equals(Store.text(unit, "dwlx"))
                    || keyWords != null && !Store.text(unit, "dwmc").contains(keyWords)) {
                continue;
            }
            answer.add(unit);
        }
        return answer;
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

    /**
     * The records of an answer with the codes saved in their code fields (codeFields of the kind)
     * given as {code, name} of the dictionary, as the app reads them back in lists and details,
     * and the lists of its text fields (textFields of the path) as their JSON text.
     */
    JsonElement named(List<String> segments, JsonElement answer) {
        JsonObject fields = null;
        for (int end = segments.size() - 1; end > 0 && fields == null && codeFields != null; end--) {
            String kind = Store.kindOf(segments.subList(0, end));
            fields = codeFields.has(kind) ? codeFields.getAsJsonObject(kind) : null;
        }
        String path = "/" + String.join("/", segments);
        JsonArray texts = textFields != null && textFields.has(path) ? textFields.getAsJsonArray(path) : new JsonArray();
        if (fields == null && texts.isEmpty() || answer == null) {
            return answer;
        }
        fields = fields != null ? fields : new JsonObject();
        JsonElement copy = answer.deepCopy();
        List<JsonObject> records = new ArrayList<>();
        JsonElement list = copy.isJsonObject() && copy.getAsJsonObject().has("records") ? copy.getAsJsonObject().get("records") : copy;
        if (list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> records.add(e.isJsonObject() ? e.getAsJsonObject() : new JsonObject()));
        } else if (list.isJsonObject()) {
            records.add(list.getAsJsonObject());
        }
        for (JsonObject r : records) {
            for (JsonElement field : texts) {
                if (r.has(field.getAsString()) && !r.get(field.getAsString()).isJsonPrimitive()) {
                    r.addProperty(field.getAsString(), r.get(field.getAsString()).toString());
                }
            }
            for (String field : fields.keySet()) {
                for (JsonElement item : dictionaryItems(fields.get(field).getAsString())) {
                    if (Store.text(r, field) != null && Store.text(r, field).equals(Store.text(item.getAsJsonObject(), "dm"))) {
                        JsonObject code = new JsonObject();
                        code.add("code", item.getAsJsonObject().get("dm"));
                        code.add("name", item.getAsJsonObject().get("mc"));
                        r.add(field, code);
                    }
                }
            }
        }
        return copy;
    }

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

    /** PlaceTypeEntity {cslxId, cslxLxmc} of config.json's placeTypes, of the business type ywlx (and group yjfl) asked. */
    private void placeTypes(Call c) throws IOException {
        JsonArray answer = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("placeTypes")) {
            JsonObject type = e.getAsJsonObject();
            boolean asked = true;
            for (String key : new String[]{"ywlx", "yjfl"}) {
                asked &= Store.text(c.args, key) == null || Store.text(c.args, key).equals(Store.text(type, key));
            }
            if (asked) {
                answer.add(type);
            }
        }
        ok(c, answer);
    }

    /** TaskNumEntity of the warnings (the records that yjList pages) by state czzt: 1 dcz, 2 czz, 3 ycz. */
    private void warningCounts(Call c) throws IOException {
        String[] fields = {"dcz", "czz", "ycz"};
        JsonObject answer = new JsonObject();
        for (int i = 0; i < fields.length; i++) {
            String state = String.valueOf(i + 1);
            answer.addProperty(fields[i], String.valueOf(store.list("/personinfo/yj", c.args).stream()
                    .filter(r -> state.equals(Store.text(r, "czzt"))).count()));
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
        long notices = store.records("/personinfo/smartHelper").stream().filter(m -> UserRoutes.isFor(m, c) && !"1".equals(Store.text(m, "sfYd"))).count();
        JsonObject answer = new JsonObject();
        answer.addProperty("totalUnReadNumber", String.valueOf(chats));
        answer.addProperty("unreadSysMsgNumber", String.valueOf(notices));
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
