package stubserver;

import java.io.IOException;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The calls of a person's work records (urine tests, visits, leaves, sign-ins, care plans,
 * punishments, yearly reviews) that the store's generic answers get wrong: the punishments behind
 * a risk-level task (/punish/app/punish/listByZqBh); the cycle of the person's task that a urine
 * test or home visit list heads with ("extra") and puts each record in; the care plans with the
 * person's control status; a care recommendation that can't be taken up (无法关爱).
 */
final class RecordRoutes extends Routes {
    private static final String PUNISHMENTS = "/punish/punish";
    private static final String TASKS = "/rule/rwzq";
    private static final String NOTICES = "/care/pagaTj";
    private static final String REFUSED = "/care/pagaTj/wfga";
    /** The task types (rwRwlx) whose cycles a list's records are done in: urine tests 0 and 1, home visits 4. */
    static final List<String> URINE = List.of("0", "1");
    static final List<String> VISIT = List.of("4");

    RecordRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/punish/app/punish/listByZqBh":
                StubServer.ok(c, taskPunishments(server.store.find(TASKS, Store.text(c.args, "bh"))));
                return true;
            case "/check/app/jc/page":
                StubServer.ok(c, inCycles(c, URINE, "sj"));
                return true;
            case "/homevisiting/app/jf/page":
                StubServer.ok(c, inCycles(c, VISIT, "jfsj"));
                return true;
            case "/care/app/yryc/listYrycJl":
                StubServer.ok(c, plans(c));
                return true;
            case "/care/app/pagaTj/saveWfga":
                refuseCare(c);
                return true;
            default:
                return false;
        }
    }

    /**
     * The punishments of the risk-level task's person (the person of the store with the task's
     * id number zjhm, or its xyrbh), as PunishCodeBean {cjsj, cs}: the day and the measure's name.
     */
    private JsonArray taskPunishments(JsonObject task) {
        JsonArray out = new JsonArray();
        if (task == null) {
            return out;
        }
        for (JsonObject p : server.store.records(PUNISHMENTS)) {
            JsonObject person = server.store.find(Persons.KIND, Store.text(p, "xyrbh"));
            boolean ofTask = Store.text(task, "xyrbh") != null ? Store.text(task, "xyrbh").equals(Store.text(p, "xyrbh"))
                    : person != null && Store.text(task, "zjhm") != null && Store.text(task, "zjhm").equals(Store.text(person, "zjhm"));
            if (!ofTask) {
                continue;
            }
            JsonObject shown = new JsonObject();
            String day = Store.text(p, "sxrq");
            shown.addProperty("cjsj", day == null ? null : day.substring(0, Math.min(10, day.length())));
            shown.addProperty("cs", codeName("cj_cs", Store.text(p, "cs")));
            out.add(shown);
        }
        return out;
    }

    /**
     * The person's page of records (the store's page), headed by the person's cycle of the task
     * types that is going on today (ExtraBean {startTime, endTime, rwRwlxEnum}), each record with
     * the cycle its day field falls in (zqKssj, zqJssj); none where the back office set none.
     */
    private JsonElement inCycles(StubServer.Call c, List<String> types, String dayField) {
        JsonElement page = server.store.generic(c.method, c.segments, c.args, c.body).deepCopy(); // the stored records stay as saved
        JsonObject person = server.store.find(Persons.KIND, Store.text(c.args, "xyrbh"));
        if (person == null || !page.isJsonObject()) {
            return page;
        }
        JsonObject current = cycle(person, types, StubServer.now().substring(0, 10));
        if (current != null) {
            JsonObject extra = new JsonObject();
            extra.add("startTime", current.get("kssj"));
            extra.add("endTime", current.get("jssj"));
            extra.add("rwRwlxEnum", current.get("rwRwlx"));
            page.getAsJsonObject().add("extra", extra);
        }
        for (JsonElement e : page.getAsJsonObject().getAsJsonArray("records")) {
            String day = Store.text(e.getAsJsonObject(), dayField);
            JsonObject done = day == null ? null : cycle(person, types, day.substring(0, Math.min(10, day.length())));
            if (done != null) {
                e.getAsJsonObject().add("zqBh", done.get("bh"));
                e.getAsJsonObject().add("zqKssj", done.get("kssj"));
                e.getAsJsonObject().add("zqJssj", done.get("jssj"));
            }
        }
        return page;
    }

    /** The person's task (by the id number zjhm, or xyrbh) of one of the types whose cycle holds the day; null if none. */
    JsonObject cycle(JsonObject person, List<String> types, String day) {
        for (JsonObject t : server.store.records(TASKS)) {
            boolean mine = Store.text(t, "xyrbh") != null ? Store.text(t, "xyrbh").equals(Store.text(person, "xyrbh"))
                    : Store.text(t, "zjhm") != null && Store.text(t, "zjhm").equals(Store.text(person, "zjhm"));
            JsonElement type = t.get("rwRwlx");
            if (mine && type != null && type.isJsonObject() && types.contains(Store.text(type.getAsJsonObject(), "code"))
                    && String.valueOf(Store.text(t, "kssj")).compareTo(day) <= 0 && day.compareTo(String.valueOf(Store.text(t, "jssj"))) <= 0) {
                return t;
            }
        }
        return null;
    }

    /** The person's care plans (the store's page, OnePeoCeListEntity), with the help type {code, name} and the person's control status ryyjzt. */
    private JsonElement plans(StubServer.Call c) {
        JsonElement page = server.store.generic(c.method, c.segments, c.args, c.body).deepCopy(); // the stored records stay as saved
        if (!page.isJsonObject()) {
            return page;
        }
        for (JsonElement e : page.getAsJsonObject().getAsJsonArray("records")) {
            JsonObject plan = e.getAsJsonObject();
            String type = Store.text(plan, "bfLx");
            if (type != null && plan.get("bfLx").isJsonPrimitive()) {
                JsonObject named = new JsonObject();
                named.addProperty("code", type);
                named.addProperty("name", codeName("bf_lx", type));
                plan.add("bfLx", named);
            }
            JsonObject person = server.store.find(Persons.KIND, Store.text(plan, "xyrbh"));
            if (person != null && person.has("ryyjzt") && person.get("ryyjzt").isJsonObject()) {
                plan.add("ryyjzt", person.get("ryyjzt"));
            }
        }
        return page;
    }

    /**
     * 无法关爱 {bh, xyrbh, bfLx, wfgaYy, fjList}: the recommendation bh leaves the person's care
     * notice, and is kept with the reason; a notice left without recommendations leaves the notices.
     */
    private void refuseCare(StubServer.Call c) throws IOException {
        JsonObject form = c.form();
        JsonObject notice = null;
        JsonObject recommended = null;
        for (JsonObject n : server.store.records(NOTICES)) {
            for (JsonElement r : n.has("pagaTjs") ? n.getAsJsonArray("pagaTjs") : new JsonArray()) {
                if (String.valueOf(Store.text(n, "xyrbh")).equals(Store.text(form, "xyrbh"))
                        && String.valueOf(Store.text(r.getAsJsonObject(), "bh")).equals(Store.text(form, "bh"))) {
                    notice = n;
                    recommended = r.getAsJsonObject();
                }
            }
        }
        if (recommended == null) {
            StubServer.fail(c, "无此平安关爱推荐");
            return;
        }
        notice.getAsJsonArray("pagaTjs").remove(recommended);
        if (notice.getAsJsonArray("pagaTjs").isEmpty()) {
            server.store.remove(NOTICES, notice);
        }
        JsonObject refused = form.deepCopy();
        refused.remove("randomKey");
        refused.add("tj", recommended);
        refused.addProperty("wfgasj", StubServer.now());
        refused.addProperty("wfgarxm", c.user("userName"));
        StubServer.ok(c, new JsonPrimitive(server.store.save(REFUSED, refused)));
    }

    /** The dictionary's name of a code; the code itself when the dictionary has none. */
    private String codeName(String dictionary, String code) {
        JsonArray items = server.dictionary.has(dictionary) ? server.dictionary.getAsJsonArray(dictionary) : new JsonArray();
        for (JsonElement d : items) {
            if (code != null && code.equals(Store.text(d.getAsJsonObject(), "dm"))) {
                return Store.text(d.getAsJsonObject(), "mc");
            }
        }
        return code;
    }
}
