package stubserver;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The calls of the start, the user's account and the home screen: codes sent to a phone, the
 * password set anew, registration, freezing an account (a frozen account's login is refused),
 * the staff of an area or unit, the feedback, the questionnaires and notices of the back office
 * (data/records.json "/personinfo/xxzx", lx 1 a questionnaire with its questions, lx 0 a notice)
 * and its system notices ("/personinfo/smartHelper"), each for the unit "jsdw" or for all, the
 * home's care counter, the special-risk badge, the phones' push tokens, the speech service's
 * token, the app's version with its package and the transport guides' read marks.
 */
final class UserRoutes extends Routes {
    /** The sender of the system notices, as the app names it when it marks them read (FactoryUtils.readNum). */
    private static final String SYSTEM = "-313543244729694";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The push tokens of the users' phones, one a channel (/msg/app/user/saveOrUpdateToken). */
    private static final String TOKENS = "/msg/user";

    UserRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/certificat/login":
            case "/certificat/msgLogin":
                return refuseFrozen(c);
            case "/msg/sendForgetCode":
                sendCode(c, true);
                return true;
            case "/msg/sendRegisterCode":
                sendCode(c, false);
                return true;
            case "/certificat/changePasswordApp":
                newPassword(c, "phoneNum", "yzm", "password");
                return true;
            case "/certificat/resetPwd":
                newPassword(c, "phoneNo", "phoneCode", "pwd");
                return true;
            case "/certificat/user/rc":
                StubServer.ok(c, new JsonPrimitive(randomPassword()));
                return true;
            case "/certificat/user/save":
                register(c);
                return true;
            case "/certificat/user/freeze":
                freeze(c);
                return true;
            case "/certificat/user/listNoPage":
                StubServer.ok(c, staff(c, u -> inArea(u, Store.text(c.args, "xzqhdm"))));
                return true;
            case "/certificat/xqfzrs":
                // The area's responsible persons (ZeRenRenEntity {id, yhXm}), the people lists' filter.
                StubServer.ok(c, staff(c, u -> inArea(u, Store.text(c.form(), "xzqhdm"))));
                return true;
            case "/certificat/user/listNoPageNew":
                StubServer.ok(c, Store.page(list(staff(c, u -> inArea(u, c.user("yhXzqhdm")))), c.args));
                return true;
            case "/certificat/user/listForPage":
                StubServer.ok(c, Store.page(list(staff(c, u -> inArea(u, Store.text(c.args, "xzqhdm")))), c.args));
                return true;
            case "/certificat/user/list/gzry":
                JsonArray units = c.form().has("dwdm") && c.form().get("dwdm").isJsonArray() ? c.form().getAsJsonArray("dwdm") : new JsonArray();
                StubServer.ok(c, staff(c, u -> units.contains(u.get("yhDwdm"))));
                return true;
            case "/app/appUploadOpinion.do":
                feedback(c);
                return true;
            case "/personinfo/web/xxzx/syList":
                homeNotices(c);
                return true;
            case "/personinfo/web/xxzx/syListPage":
                StubServer.ok(c, Store.page(notices(c, false), c.form()));
                return true;
            case "/personinfo/web/xxzx/batchRead":
                c.body.getAsJsonObject().getAsJsonArray("xxbhList").forEach(bh -> done(c, "/personinfo/xxzx/yd", bh.getAsString(), null));
                StubServer.ok(c, null);
                return true;
            case "/personinfo/web/xxzx/wjdcInfo":
                questionnaire(c);
                return true;
            case "/personinfo/web/xxzx/wj/wc":
                answers(c);
                return true;
            case "/personinfo/app/smartHelper/sysNotice":
                systemNotices(c);
                return true;
            case "/chat/app/unReadToReadForLookChatRecord":
                if (!SYSTEM.equals(Store.text(c.args, "otherId"))) {
                    return false;
                }
                server.store.records("/personinfo/smartHelper").stream().filter(n -> isFor(n, c)).forEach(n -> n.addProperty("sfYd", "1"));
                StubServer.ok(c, null);
                return true;
            case "/msg/app/user/saveOrUpdateToken":
                pushToken(c);
                return true;
            case "/msg/app/user/delAndroidTokenByUserIdAndUserType":
                // The push channel phoneType of the user switched off: its token is dropped.
                server.store.records(TOKENS).stream().filter(t -> sameChannel(t, c.args)).forEach(t -> server.store.remove(TOKENS, t));
                StubServer.ok(c, null);
                return true;
            case "/care/app/pagaTj/findTjrs":
                careCounts(c);
                return true;
            case "/certificat/app/function/getAppBb":
                version(c);
                return true;
            case "/personinfo/app/aliyun/sr/getToken": {
                // The speech service's sign-in (ALyYYTokenBean): there is no speech service here,
                // so the token is a plain stand-in value that says so.
                JsonObject token = new JsonObject();
                token.addProperty("token", "stand-in speech token (no speech service here)");
                StubServer.ok(c, token);
                return true;
            }
            case "/precursor/ysgl/fj/yd":
                guideRead(c);
                return true;
            case "/personinfo/web/benchRyxx/wpcrs":
                // The badge of the special-risk menu: the lost-contact persons in the check state czzt (3: unchecked).
                StubServer.ok(c, new JsonPrimitive(server.persons.lostContact(c.form()).get("total").getAsInt()));
                return true;
            default:
                return false;
        }
    }

    // ---- push tokens ----

    /** The push token of a user's channel {userId, userType, appType, phoneType, token}: one a channel, the last one sent. */
    private void pushToken(StubServer.Call c) throws IOException {
        JsonObject token = c.form().deepCopy();
        token.remove("randomKey");
        for (JsonObject old : server.store.records(TOKENS)) {
            if (sameChannel(old, token)) {
                token.add("bh", old.get("bh"));
            }
        }
        StubServer.ok(c, new JsonPrimitive(server.store.save(TOKENS, token)));
    }

    private static boolean sameChannel(JsonObject token, JsonObject channel) {
        for (String field : new String[]{"userId", "userType", "appType", "phoneType"}) {
            if (!String.valueOf(Store.text(token, field)).equals(String.valueOf(Store.text(channel, field)))) {
                return false;
            }
        }
        return true;
    }

    // ---- accounts ----

    private JsonObject user(String field, String value) {
        for (JsonElement u : server.users) {
            if (value != null && value.equals(Store.text(u.getAsJsonObject(), field))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** A frozen account (…/user/freeze) logs in no more, by password or by code; others go on to the login. */
    private boolean refuseFrozen(StubServer.Call c) throws IOException {
        String account = Store.text(c.args, c.path.endsWith("msgLogin") ? "phone" : "username");
        JsonObject user = user("account", account) != null ? user("account", account) : user("phone", account);
        if (user == null || !"1".equals(Store.text(user, "isFrozen"))) {
            return false;
        }
        StubServer.fail(c, "该账号已注销");
        return true;
    }

    /** A code "sent" to the phone (kept in smsCodes, as the phone would show it): to an account's phone, or for registering to a new one. */
    private void sendCode(StubServer.Call c, boolean ofAccount) throws IOException {
        String phone = Store.text(c.args, "phone");
        if (ofAccount && user("phone", phone) == null) {
            StubServer.fail(c, "该手机号未注册");
        } else if (!ofAccount && user("phone", phone) != null) {
            StubServer.fail(c, "该手机号已注册");
        } else {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            server.smsCodes.put(phone, code);
            System.out.println("[stubserver] code for " + phone + ": " + code);
            StubServer.ok(c, null);
        }
    }

    /** The account of the phone gets the new password when the code sent to the phone is given. */
    private void newPassword(StubServer.Call c, String phoneField, String codeField, String passwordField) throws IOException {
        String phone = Store.text(c.args, phoneField);
        JsonObject user = user("phone", phone);
        String code = Store.text(c.args, codeField);
        if (user == null) {
            StubServer.fail(c, "该手机号未注册");
        } else if (code == null || !code.equals(server.smsCodes.get(phone))) {
            StubServer.fail(c, "验证码错误");
        } else {
            server.smsCodes.remove(phone);
            user.add("password", c.args.get(passwordField));
            StubServer.ok(c, null);
        }
    }

    /**
     * 12 characters, with a capital, a small letter, a digit and one of the signs the password rule
     * asks for; none that the login's "username=…&password=…" form would split or unescape (&, %).
     */
    private static String randomPassword() {
        String[] kinds = {"ABCDEFGHJKLMNPQRSTUVWXYZ", "abcdefghijkmnpqrstuvwxyz", "23456789", "@#!*_-"};
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            String kind = kinds[i < kinds.length ? i : RANDOM.nextInt(kinds.length)];
            password.insert(RANDOM.nextInt(password.length() + 1), kind.charAt(RANDOM.nextInt(kind.length())));
        }
        return password.toString();
    }

    /** A new account (RegisterActivity): its user name is the phone, which the registration code was sent to. */
    private void register(StubServer.Call c) throws IOException {
        JsonObject form = c.form();
        String phone = Store.text(form, "yhBrdhhm");
        String code = Store.text(form, "yzm");
        if (user("phone", phone) != null || user("account", Store.text(form, "username")) != null) {
            StubServer.fail(c, "该手机号已注册");
            return;
        }
        if (code == null || !code.equals(server.smsCodes.get(phone))) {
            StubServer.fail(c, "验证码错误");
            return;
        }
        server.smsCodes.remove(phone);
        JsonObject user = new JsonObject();
        user.add("account", form.get("username"));
        user.add("password", form.get("password"));
        user.addProperty("phone", phone);
        user.addProperty("userId", 1000 + server.users.size() + 1);
        user.add("userName", form.get("yhXm"));
        user.add("rysflxdm", form.get("rysflxdm"));
        user.add("rysflxmc", form.get("rysflxmc"));
        user.add("yhDwdm", form.get("yhDwdm"));
        user.add("yhssdw", form.get("yhShdw"));
        user.add("yhXzqhdm", form.get("yhXzqhdm"));
        user.add("yhGmsfhm18", form.get("yhGmsfhm18"));
        server.users.add(user);
        StubServer.ok(c, new JsonPrimitive(Store.text(user, "userId")));
    }

    private void freeze(StubServer.Call c) throws IOException {
        JsonObject user = user("userId", Store.text(c.args, "userId"));
        if (user == null) {
            StubServer.fail(c, "用户不存在");
            return;
        }
        user.add("isFrozen", c.args.get("freeze"));
        StubServer.ok(c, new JsonPrimitive(Store.text(user, "userId")));
    }

    private static boolean inArea(JsonObject user, String area) {
        return area != null && String.valueOf(Store.text(user, "yhXzqhdm")).startsWith(area);
    }

    /**
     * The accounts (not frozen) that the test picks, as a staff list shows them (WorksEntity and
     * ZiDianEntity {id, username, yhXm, yhBrdhhm, yhDwdm, yhShdw, yhXzqhdm}); "keyword" filters the name.
     */
    private JsonArray staff(StubServer.Call c, Predicate<JsonObject> picked) {
        String keyword = Store.text(c.args, "keyword");
        JsonArray answer = new JsonArray();
        for (JsonElement e : server.users) {
            JsonObject u = e.getAsJsonObject();
            if (!picked.test(u) || "1".equals(Store.text(u, "isFrozen")) || keyword != null && !String.valueOf(Store.text(u, "userName")).contains(keyword)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", u.get("userId"));
            item.add("username", u.get("account"));
            item.add("yhXm", u.get("userName"));
            item.add("yhBrdhhm", u.get("phone"));
            item.add("yhDwdm", u.get("yhDwdm"));
            item.add("yhShdw", u.get("yhssdw"));
            item.add("yhXzqhdm", u.get("yhXzqhdm"));
            answer.add(item);
        }
        return answer;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** The text of the feedback (FeedbackActivity), with who sent it and when. */
    private void feedback(StubServer.Call c) throws IOException {
        if (Store.text(c.args, "context") == null) {
            StubServer.fail(c, "请填写内容");
            return;
        }
        JsonObject record = new JsonObject();
        record.add("context", c.args.get("context"));
        record.addProperty("yhbh", c.user("userId"));
        record.addProperty("yhxm", c.user("userName"));
        record.addProperty("tjsj", StubServer.now());
        StubServer.ok(c, new JsonPrimitive(server.store.save("/app/appUploadOpinion", record)));
    }

    // ---- questionnaires and notices ----

    /** A record for the unit "jsdw" of the back office, or for every unit when it names none. */
    static boolean isFor(JsonObject record, StubServer.Call c) {
        String unit = Store.text(record, "jsdw");
        return unit == null || unit.equals(c.user("yhDwdm"));
    }

    /** The user's mark of the kind on the record bh (read, answered); null if none. */
    private JsonObject mark(StubServer.Call c, String kind, String bh) {
        for (JsonObject r : server.store.records(kind)) {
            if (String.valueOf(bh).equals(Store.text(r, "xxbh")) && String.valueOf(c.user("userId")).equals(Store.text(r, "yhbh"))) {
                return r;
            }
        }
        return null;
    }

    private String done(StubServer.Call c, String kind, String bh, JsonObject record) {
        JsonObject mark = mark(c, kind, bh);
        if (mark != null) {
            return Store.text(mark, "bh");
        }
        JsonObject r = record != null ? record : new JsonObject();
        r.addProperty("xxbh", bh);
        r.addProperty("yhbh", c.user("userId"));
        r.addProperty("yhxm", c.user("userName"));
        r.addProperty("sj", StubServer.now());
        return server.store.save(kind, r);
    }

    /** SyVOListBean of the user's questionnaires and notices: zt 1 once the notice (lx 0) is read, or the questionnaire answered. */
    private List<JsonObject> notices(StubServer.Call c, boolean openOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store.records("/personinfo/xxzx")) {
            if (!isFor(r, c)) {
                continue;
            }
            String bh = Store.text(r, "bh");
            boolean done = mark(c, "0".equals(Store.text(r, "lx")) ? "/personinfo/xxzx/yd" : "/personinfo/xxzx/wj", bh) != null;
            if (openOnly && done) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"bh", "bt", "lrrdwmc", "lrsj", "lx", "sfjz"}) {
                item.add(key, r.get(key));
            }
            item.addProperty("zt", done ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    /** WjTzHomeBean: the questionnaires and notices the user has still to answer or read (sfHd 0 while there are any). */
    private void homeNotices(StubServer.Call c) throws IOException {
        JsonArray open = new JsonArray();
        notices(c, true).forEach(open::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("sfHd", open.isEmpty() ? 1 : 0);
        answer.add("syVOList", open);
        StubServer.ok(c, answer);
    }

    /** WenJuanBean of the questionnaire xxBh, with its questions (wjVO.tms) and wcqkbh, the number its answers go back with. */
    private void questionnaire(StubServer.Call c) throws IOException {
        JsonObject r = server.store.find("/personinfo/xxzx", Store.text(c.args, "xxBh"));
        if (r == null || !isFor(r, c)) {
            StubServer.fail(c, "问卷不存在");
            return;
        }
        JsonObject answer = r.deepCopy();
        answer.remove("jsdw");
        answer.addProperty("wcqkbh", Store.text(r, "bh"));
        JsonObject answers = mark(c, "/personinfo/xxzx/wj", Store.text(r, "bh"));
        answer.addProperty("zt", answers != null ? 1 : 0);
        StubServer.ok(c, answer);
    }

    /** The user's answers {wcqkbh, tmdas [{xh, lx, hd, xzs}]} to the questionnaire wcqkbh, one set a user. */
    private void answers(StubServer.Call c) throws IOException {
        JsonObject form = c.form();
        String bh = Store.text(form, "wcqkbh");
        if (server.store.find("/personinfo/xxzx", bh) == null) {
            StubServer.fail(c, "问卷不存在");
            return;
        }
        if (mark(c, "/personinfo/xxzx/wj", bh) != null) {
            StubServer.fail(c, "该问卷已填报");
            return;
        }
        StubServer.ok(c, new JsonPrimitive(done(c, "/personinfo/xxzx/wj", bh, form.deepCopy())));
    }

    /** A page of the user's unread system notices (SysMsgEntity {bh, time, warnMsg}). */
    private void systemNotices(StubServer.Call c) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        server.store.records("/personinfo/smartHelper").stream().filter(n -> isFor(n, c) && !"1".equals(Store.text(n, "sfYd"))).forEach(list::add);
        StubServer.ok(c, Store.page(list, c.args));
    }

    /** The user has read the transport guide fjbh to its end: its read mark {fjbh, yhbh, ydsj}, one a user, which the guide list shows. */
    private void guideRead(StubServer.Call c) throws IOException {
        String fjbh = Store.text(c.args, "fjbh");
        if (server.store.find("/precursor/ysgl/fj", fjbh) == null) {
            StubServer.fail(c, "附件不存在");
            return;
        }
        for (JsonObject read : server.store.records("/precursor/ysgl/fj/yd")) {
            if (fjbh.equals(Store.text(read, "fjbh")) && String.valueOf(c.user("userId")).equals(Store.text(read, "yhbh"))) {
                StubServer.ok(c, read.get("bh"));
                return;
            }
        }
        JsonObject read = new JsonObject();
        read.addProperty("fjbh", fjbh);
        read.addProperty("yhbh", c.user("userId"));
        read.addProperty("ydsj", StubServer.now());
        StubServer.ok(c, new JsonPrimitive(server.store.save("/precursor/ysgl/fj/yd", read)));
    }

    // ---- home ----

    /** TaskNumEntity of the home's care block: the care notices (/care/pagaTj) of the user's area, the persons the user answers for. */
    private void careCounts(StubServer.Call c) throws IOException {
        String area = String.valueOf(c.user("yhXzqhdm"));
        long notices = server.store.records("/care/pagaTj").stream().filter(r -> Store.text(r, "xzqhdm") == null
                || Store.text(r, "xzqhdm").startsWith(area)).count();
        long persons = server.store.records("/personinfo/xdryJbxx").stream().filter(p -> String.valueOf(c.user("userId")).equals(Store.text(p, "fzrbh"))).count();
        JsonObject answer = new JsonObject();
        answer.addProperty("tjrs", String.valueOf(notices));
        answer.addProperty("fzrs", String.valueOf(persons));
        StubServer.ok(c, answer);
    }

    /**
     * AppVersionEntity of config.json "appVersion"; its package "url" (a path of this server) is
     * served from files, made for the version when none was uploaded there.
     */
    private void version(StubServer.Call c) throws IOException {
        JsonObject version = server.config.getAsJsonObject("appVersion").deepCopy();
        String path = Store.text(version, "url");
        if (path != null && path.startsWith("/")) {
            server.files.putIfAbsent(path, ("jd831 " + Store.text(version, "appBbh")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            version.addProperty("url", server.baseUrl() + path);
        }
        StubServer.ok(c, version);
    }
}
