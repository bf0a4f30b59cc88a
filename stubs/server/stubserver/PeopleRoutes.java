package stubserver;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubserver.EnterpriseRoutes.codeName;

/** The calls of the persons and their per-person records. */
final class PeopleRoutes extends Routes {
    PeopleRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/propaganda/app/xcl/saveOrUpdate":
                // The board is kept with the names of its area's chain, as its info and edit screens show them.
                JsonArray chain = StubServer.areaPath(server.areas, Store.text(c.form(), "sqQhdm"));
                String[] levels = levels();
                for (int i = 0; i < chain.size() && i < levels.length; i++) {
                    c.form().add(levels[i] + "Qhdm", chain.get(i).getAsJsonObject().get("xzqhdm"));
                    c.form().add(levels[i] + "Qhmc", chain.get(i).getAsJsonObject().get("xzqhmc"));
                }
                // ... and who put it up, and when it was last saved (the info's 上传人 and time)
                c.form().addProperty("bjsj", StubServer.now());
                entered(c, "/propaganda/xcl", "lrrxm", "lrsj");
                return true;
            case "/propaganda/app/xcl/page":
                // The boards in the area asked (at any level of their area's chain), their type as {code, name}.
                String area = Store.text(c.form(), "xzqhdm");
                List<JsonObject> boards = new ArrayList<>();
                for (JsonObject r : server.store.records("/propaganda/xcl")) {
                    boolean in = area == null;
                    for (String level : levels()) {
                        in |= area != null && area.equals(Store.text(r, level + "Qhdm"));
                    }
                    if (in) {
                        JsonObject board = r.deepCopy();
                        board.add("lx", codeName(Store.text(r, "lx"), server.dictionaryName("xcl_lx", Store.text(r, "lx"))));
                        boards.add(board);
                    }
                }
                StubServer.ok(c, Store.page(boards, c.form()));
                return true;
            case "/rule/app/rwzq/getNextQdzq":
                // The person's sign-in cycle (ZHouQiEntity) that has not ended yet, the earliest first; none when the
                // back office set no cycle for the person.
                String today = StubServer.now().substring(0, 10);
                StubServer.ok(c, server.store.list("/rule/rwzq", c.args).stream()
                        .filter(r -> String.valueOf(Store.text(r, "zqJssj")).compareTo(today) >= 0)
                        .min(java.util.Comparator.comparing(r -> String.valueOf(Store.text(r, "zqKssj")))).orElse(null));
                return true;
            case "/personinfo/app/ryhs/ryxxhsXq":
                // A check (RyxxhsVO): what the check screen sent, with the checked person's name, ID number and phone.
                JsonObject check = server.store.find("/personinfo/ryhs", Store.text(c.args, "bh"));
                JsonObject shown = check == null ? null : check.deepCopy();
                JsonObject person = check == null ? null : server.store.find(Persons.KIND, Store.text(check, "xyrbh"));
                for (String field : new String[]{"xm", "zjhm", "lxdh", "fzrxm"}) {
                    if (person != null && !shown.has(field)) {
                        shown.add(field, person.get(field));
                    }
                }
                if (shown != null && Store.text(shown, "cyzjdm") != null) {
                    // The ID type as the detail reads it, {code, name}.
                    JsonObject type = new JsonObject();
                    type.add("code", shown.get("cyzjdm"));
                    server.dictionary.getAsJsonArray("zjlx").forEach(d -> {
                        if (Store.text(shown, "cyzjdm").equals(Store.text(d.getAsJsonObject(), "dm"))) {
                            type.add("name", d.getAsJsonObject().get("mc"));
                        }
                    });
                    shown.add("cyzjdm", type);
                }
                for (String form : new String[]{"qrburl", "kghUrl"}) {
                    // the back office's forms at the address this server serves them at, which the detail loads as is
                    if (shown != null && String.valueOf(Store.text(shown, form)).startsWith("/files/")) {
                        shown.addProperty(form, server.baseUrl() + Store.text(shown, form));
                    }
                }
                StubServer.ok(c, shown);
                return true;
            case "/talk/app/th/save":
            case "/talk/app/th/updateByBh":
                // The talk is kept with the talk cycle (zqKssj, zqJssj) that its date falls in.
                JsonObject cycle = talkCycle(Store.text(c.form(), "thsj"));
                if (cycle != null) {
                    c.form().add("zqKssj", cycle.get("startTime"));
                    c.form().add("zqJssj", cycle.get("endTime"));
                }
                StubServer.ok(c, server.store.generic(c.method, c.segments, c.args, c.body));
                return true;
            case "/talk/app/th/page":
                // The person's talks, with the cycle of today as the list's extra (ExtraBean {startTime, endTime}).
                JsonElement talks = server.store.generic(c.method, c.segments, c.args, c.body);
                if (talks.isJsonObject()) {
                    talks.getAsJsonObject().add("extra", talkCycle(StubServer.now()));
                }
                StubServer.ok(c, talks);
                return true;
            case "/assess/app/drugAssess/saveAssessV2":
                // as its list row shows who entered it (tjr) and when (lrsj)
                entered(c, "/assess/drugAssess", "tjr", "lrsj");
                return true;
            case "/personinfo/app/xys/saveOrUpdate":
                // as its list row shows who entered it (bjrxm) and when (lrsj)
                entered(c, "/personinfo/xys", "bjrxm", "lrsj");
                return true;
            case "/assess/web/jdPg/save":
                // as its list row shows who entered it (lrrxm) and when (lrsj)
                entered(c, "/assess/jdPg", "lrrxm", "lrsj");
                return true;
            case "/personinfo/app/jdhb/save":
            case "/personinfo/app/jdxj/save":
                // A quarterly report or summary is kept with who made it (gzry) and the person's responsible worker
                // (glry); a summary also with when (gxrq), by which its year's row tells it from a report.
                JsonObject reported = server.store.find(Persons.KIND, Store.text(c.form(), "xyrbh"));
                c.form().addProperty("gzry", c.user("userName"));
                c.form().add("glry", reported == null ? null : reported.get("fzrxm"));
                if (c.path.contains("jdxj")) {
                    c.form().addProperty("gxrq", StubServer.now());
                }
                StubServer.ok(c, server.store.generic(c.method, c.segments, c.args, c.body));
                return true;
            case "/personinfo/app/jdxj/list":
                StubServer.ok(c, Store.page(summaryYears(c.form()), c.form()));
                return true;
            case "/talk/app/th/mb/save":
                saveTemplate(c);
                return true;
            case "/talk/app/th/mb/list":
                StubServer.ok(c, templates());
                return true;
            case "/leave/app/qj/save":
                saveLeave(c);
                return true;
            case "/leave/app/qj/annualLeave":
                closeLeave(c);
                return true;
            case "/violation/app/wfxy/saveWfxy":
                // The violation is kept with who entered it (tjrxm), as its facts list names them, whether it is a
                // serious one (sfyzwfxy 1, with its type yzwfxylx) and not revoked (sfcx 0), as its rows and detail read.
                c.form().addProperty("tjrxm", c.user("userName"));
                c.form().addProperty("sfyzwfxy", Store.text(c.form(), "yzwfxylx") != null ? 1 : 0);
                c.form().addProperty("sfcx", 0);
                StubServer.ok(c, server.store.generic(c.method, c.segments, c.args, c.body));
                return true;
            case "/violation/app/wfxy/updateUndo":
                // The revoke {bh, cxyy, qjs}: the violation keeps its reason, the revoke's papers as cxfj (its own
                // qjs stay), and is revoked (sfcx 1).
                JsonObject undone = server.store.find(VIOLATIONS, Store.text(c.form(), "bh"));
                if (undone == null) {
                    StubServer.fail(c, "记录不存在");
                    return true;
                }
                undone.add("cxyy", c.form().get("cxyy"));
                undone.add("cxfj", c.form().get("qjs"));
                undone.addProperty("sfcx", 1);
                StubServer.ok(c, undone.get("bh"));
                return true;
            case "/violation/app/wfxy/listWfxys":
            case "/violation/app/wfxy/listYzwfxys":
                // A page of the person's agreement violations (WeiFanListEntity): the ordinary ones, or the serious
                // ones (those with their type yzwfxylx) apart.
                boolean serious = c.path.endsWith("listYzwfxys");
                List<JsonObject> violations = server.store.list(VIOLATIONS, c.form()).stream()
                        .filter(v -> (Store.text(v, "yzwfxylx") != null) == serious).toList();
                StubServer.ok(c, server.named(c.segments, Store.page(violations, c.form())));
                return true;
            case "/violation/app/wfxy/listYzwfxyss":
                StubServer.ok(c, Store.page(seriousViolationFacts(c.form()), c.form()));
                return true;
            case "/personinfo/web/ryejzt/lsztxq":
                StubServer.ok(c, residenceChange(server.store.find(Persons.STATUS_KIND, Store.text(c.form(), "ejztbh"))));
                return true;
            default:
                if (c.path.startsWith("/talk/app/th/mb/listByMbBh/")) {
                    JsonArray rows = new JsonArray();
                    server.store.records(TEMPLATES).stream().filter(r -> c.segments.get(c.segments.size() - 1).equals(Store.text(r, "mbbh")))
                            .sorted(java.util.Comparator.comparingInt(r -> Store.parseInt(Store.text(r, "sort"), 0))).forEach(rows::add);
                    StubServer.ok(c, rows);
                    return true;
                }
                if (c.path.startsWith("/leave/app/qj/getByZqBh/")) {
                    // The leave that the close-out task (type 16) was made for.
                    JsonObject task = server.store.find(TaskRoutes.TASKS, c.segments.get(c.segments.size() - 1));
                    StubServer.ok(c, task == null ? null : server.store.find(LEAVES, Store.text(task, "qjbh")));
                    return true;
                }
                return false;
        }
    }

    /**
     * The talk cycle that a day ("yyyy-MM-dd…") falls in, {startTime, endTime}: the back office's cycles are
     * config "talkCycleMonths" months each, counted from January. Null for no day.
     */
    JsonObject talkCycle(String day) {
        if (day == null || day.length() < 10) {
            return null;
        }
        String[] days = months(day.substring(0, 10), server.config.has("talkCycleMonths") ? server.config.get("talkCycleMonths").getAsInt() : 1);
        JsonObject cycle = new JsonObject();
        cycle.addProperty("startTime", days[0]);
        cycle.addProperty("endTime", days[1]);
        return cycle;
    }

    /**
     * jdxj/list: a row (QuarterlyDetailsEntity) for each year of the person's quarterly summaries, the latest
     * first, with the last change (gxrq) and who made it (gzry).
     */
    private List<JsonObject> summaryYears(JsonObject args) {
        java.util.Map<String, JsonObject> years = new java.util.LinkedHashMap<>();
        for (JsonObject r : server.store.list("/personinfo/jdxj", args)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"xyrbh", "nian", "gxrq", "gzry"}) {
                row.add(field, r.get(field));
            }
            years.putIfAbsent(Store.text(r, "nian"), row);
        }
        return new ArrayList<>(years.values());
    }

    /** The rows of the talk templates, each with its template's number mbbh. */
    private static final String TEMPLATES = "/talk/th/mb";

    /** A template: the rows sent (mbmc, thrnr, sort) stored under one new mbbh. */
    private void saveTemplate(StubServer.Call c) throws IOException {
        if (c.body == null || !c.body.isJsonArray() || c.body.getAsJsonArray().isEmpty()) {
            StubServer.fail(c, "请新增一组谈话");
            return;
        }
        String mbbh = null;
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("mbbh", mbbh);
            String id = server.store.save(TEMPLATES, row);
            if (mbbh == null) {
                mbbh = id;
                row.addProperty("mbbh", id);
            }
        }
        StubServer.ok(c, new com.google.gson.JsonPrimitive(mbbh));
    }

    /** The templates (TalkMuBanListEntity {mbbh, mbmc}), one for each mbbh. */
    private JsonArray templates() {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject row : server.store.records(TEMPLATES)) {
            if (seen.add(Store.text(row, "mbbh"))) {
                JsonObject template = new JsonObject();
                template.add("bh", row.get("mbbh"));
                template.add("mbbh", row.get("mbbh"));
                template.add("mbmc", row.get("mbmc"));
                out.add(template);
            }
        }
        return out;
    }

    // ---- leaves ----

    private static final String LEAVES = "/leave/qj";

    /**
     * A leave is kept as sent (a new one, or the one it names); a new one gets its close-out task
     * (销假, type 16) in the task center of the worker's area, for the person, over the leave's
     * period, naming the leave (qjbh).
     */
    private void saveLeave(StubServer.Call c) throws IOException {
        boolean added = server.store.find(LEAVES, Store.text(c.form(), "bh")) == null;
        JsonElement id = server.store.generic(c.method, c.segments, c.args, c.body);
        JsonObject leave = server.store.find(LEAVES, id.getAsString());
        JsonObject person = leave == null ? null : server.store.find(Persons.KIND, Store.text(leave, "xyrbh"));
        if (added && person != null) {
            JsonObject task = new JsonObject();
            task.add("rwRwlx", codeName("16", "销假"));
            task.add("rwRwzt", codeName("0", "待完成"));
            task.add("ryyjzt", person.get("ryyjzt"));
            task.add("zjhm", person.get("zjhm"));
            task.addProperty("xzqhdm", c.user("yhXzqhdm"));
            task.addProperty("fzrXm", c.user("userName"));
            task.add("kssj", leave.get("kssj"));
            task.add("jssj", leave.get("jssj"));
            task.add("qjbh", id);
            server.store.save(TaskRoutes.TASKS, task);
        }
        StubServer.ok(c, id);
    }

    /**
     * annualLeave {bh, xjZt 0 back / 1 not back, xjsj, xjwj | ejzt}: the leave keeps its close-out
     * (qjXj {qjBh, zt, wcSj}, xjsj, xjwj) and, when the person is back, its state 已销假 (zt 4);
     * its close-out task is done.
     */
    private void closeLeave(StubServer.Call c) throws IOException {
        JsonObject form = c.form();
        JsonObject leave = server.store.find(LEAVES, Store.text(form, "bh"));
        if (leave == null) {
            StubServer.fail(c, "请假记录不存在");
            return;
        }
        JsonObject close = new JsonObject();
        close.add("qjBh", leave.get("bh"));
        close.addProperty("zt", Store.parseInt(Store.text(form, "xjZt"), 0));
        close.add("wcSj", form.get("xjsj"));
        close.add("wfXjYy", form.get("wfXjYy"));
        leave.add("qjXj", close);
        leave.add("xjsj", form.get("xjsj"));
        if (form.has("xjwj")) {
            leave.add("xjwj", form.get("xjwj"));
        }
        if ("0".equals(Store.text(form, "xjZt"))) {
            leave.addProperty("zt", "4");
        }
        for (JsonObject task : server.store.records(TaskRoutes.TASKS)) {
            if (Store.text(leave, "bh").equals(Store.text(task, "qjbh"))) {
                TaskRoutes.close(task);
            }
        }
        StubServer.ok(c, leave.get("bh"));
    }

    // ---- agreements ----

    private static final String VIOLATIONS = "/violation/wfxy";

    /**
     * listYzwfxyss {xyrbh, yzwfxylx}: the facts a serious violation of the type rests on
     * (WeiFanShiEntity): the person's agreement violations in force (not revoked) of the types
     * that config "seriousViolationFacts" gives for it, with the days away (szlkzxdts) from the
     * day out to the day back (or today).
     */
    private List<JsonObject> seriousViolationFacts(JsonObject args) {
        JsonArray types = server.config.getAsJsonObject("seriousViolationFacts").getAsJsonArray(String.valueOf(Store.text(args, "yzwfxylx")));
        List<JsonObject> facts = new ArrayList<>();
        for (JsonObject v : server.store.records(VIOLATIONS)) {
            String type = Store.text(v, "wfxylx");
            if (types == null || type == null || !types.contains(new JsonPrimitive(type)) || v.has("cxyy")
                    || !String.valueOf(Store.text(args, "xyrbh")).equals(Store.text(v, "xyrbh"))) {
                continue;
            }
            JsonObject fact = new JsonObject();
            fact.add("bh", v.get("bh"));
            fact.add("wfxysj", v.get("wfxysj"));
            fact.add("tjrxm", v.get("tjrxm"));
            JsonObject named = codeName(type, null);
            server.dictionary.getAsJsonArray("wfxylx").forEach(d -> {
                if (type.equals(Store.text(d.getAsJsonObject(), "dm"))) {
                    named.add("name", d.getAsJsonObject().get("mc"));
                }
            });
            fact.add("wfxylx", named);
            String out = Store.text(v, "wgwcrq");
            if (out != null) {
                String back = Store.text(v, "qrhgrq") != null ? Store.text(v, "qrhgrq") : StubServer.now();
                fact.addProperty("szlkzxdts", ChronoUnit.DAYS.between(LocalDate.parse(out.substring(0, 10)), LocalDate.parse(back.substring(0, 10))));
            }
            facts.add(fact);
        }
        return facts;
    }

    // ---- secondary statuses ----

    /**
     * …/web/ryejzt/lsztxq of a residence change (户籍地迁移, ejztlx 12; ResidenceChangeEntity): the
     * status with its person (by xyrbh or id number zjhm), the place of execution (zxd…Qhdm) and
     * the residence (jzd…Qhdm, jzdXqDz) as the names of their areas, its start and its condition
     * (dictionary zxdbg_bgtj).
     */
    private JsonObject residenceChange(JsonObject status) {
        if (status == null) {
            return null;
        }
        JsonObject shown = status.deepCopy();
        for (JsonObject person : server.store.records(Persons.KIND)) {
            if (Store.text(status, "xyrbh") == null && Store.text(status, "zjhm") != null && Store.text(status, "zjhm").equals(Store.text(person, "zjhm"))) {
                shown.add("xyrbh", person.get("xyrbh"));
                shown.add("xm", person.get("xm"));
            }
        }
        shown.addProperty("hjdqydz", areaNames(status, "zxd"));
        shown.addProperty("jzdxqdz", areaNames(status, "jzd") + String.valueOf(Store.text(status, "jzdXqDz")));
        shown.add("kssj", status.get("hjdqykssj"));
        String bgtj = server.dictionaryName("zxdbg_bgtj", Store.text(status, "bgtj"));
        if (bgtj != null) {
            shown.addProperty("bgtjStr", bgtj);
        }
        return shown;
    }

    /** The names of the area chain of the record's deepest area code among prefix + Shen/Shi/Qx/Xz/Sq + "Qhdm". */
    private String areaNames(JsonObject record, String prefix) {
        String code = null;
        for (String level : new String[]{"Shen", "Shi", "Qx", "Xz", "Sq"}) {
            code = Store.text(record, prefix + level + "Qhdm") != null ? Store.text(record, prefix + level + "Qhdm") : code;
        }
        StringBuilder names = new StringBuilder();
        StubServer.areaPath(server.areas, code).forEach(a -> names.append(Store.text(a.getAsJsonObject(), "xzqhmc")));
        return names.toString();
    }

    /** The levels of a board's area chain, as its fields name them (shenQhdm, shiQhmc, ...). */
    private static String[] levels() {
        return new String[]{"shen", "shi", "qx", "xz", "sq"};
    }
}
