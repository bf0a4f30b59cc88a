package stubserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** The calls of sewage, sampling devices, precursor checks (rqhc) and methadone (ywjc). */
final class SewageRoutes extends Routes {
    SewageRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/sewage/rwz/bg/jg/tj":
                StubServer.ok(c, institutionCounts(Store.text(c.args, "jgDm")));
                return true;
            case "/sewage/rwxf/getJgRwsl":
                StubServer.ok(c, taskCounts(c.user("yhDwdm")));
                return true;
            case "/sewage/rwxf/listJgRw":
                StubServer.ok(c, Store.page(tasks(c.user("yhDwdm"), Store.text(c.args, "rwzt")), c.args));
                return true;
            case "/sewage/rwz/bg/jg/ybbh":
                StubServer.ok(c, sampleGroups(c.user("yhDwdm")));
                return true;
            case "/sewage/rwz/bg/sc":
                // "sc" is 上传 here (a report uploaded), not 删除
                StubServer.ok(c, new JsonPrimitive(server.store.save("/sewage/rwz/bg", c.form().deepCopy())));
                return true;
            default:
                return false;
        }
    }

    private List<JsonObject> of(String kind, String field, String unit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store.records(kind)) {
            if (String.valueOf(unit).equals(Store.text(r, field))) {
                list.add(r);
            }
        }
        return list;
    }

    /** JgIndexEntity of an institution: its samples (jcjg), its reports (jgBh), its code as jgBh. */
    private JsonObject institutionCounts(String unit) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ybs", String.valueOf(of("/sewage/yb", "jcjg", unit).size()));
        answer.addProperty("bgs", String.valueOf(of("/sewage/rwz/bg", "jgBh", unit).size()));
        answer.addProperty("jgBh", unit);
        answer.addProperty("dwcsl", tasks(unit, "1").size());
        return answer;
    }

    /**
     * The sampling tasks given to the institution (back office, /sewage/rwxf) in a state: 1 still
     * to do (its last day not past), 2 overdue; with the days left (jlzxts).
     */
    private List<JsonObject> tasks(String unit, String state) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : of("/sewage/rwxf", "jgBh", unit)) {
            String end = String.valueOf(Store.text(r, "cyRqJssj"));
            if ((end.compareTo(today) < 0 ? "2" : "1").equals(state)) {
                JsonObject task = r.deepCopy();
                try {
                    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                    task.addProperty("jlzxts", Math.max(0, (day.parse(end).getTime() - day.parse(today).getTime()) / 86_400_000L));
                } catch (java.text.ParseException e) {
                    task.addProperty("jlzxts", 0);
                }
                list.add(task);
            }
        }
        return list;
    }

    /** TaskNumEntity of the institution's tasks: to do (dwcsl), overdue (yqsl). */
    private JsonObject taskCounts(String unit) {
        JsonObject answer = new JsonObject();
        answer.addProperty("dwcsl", String.valueOf(tasks(unit, "1").size()));
        answer.addProperty("yqsl", String.valueOf(tasks(unit, "2").size()));
        return answer;
    }

    /** YbbhZuEntity per task group of the samples the institution tests: {rwzBh, rwzMc, ybbhvos [{ybbh}]}. */
    private JsonArray sampleGroups(String unit) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject sample : of("/sewage/yb", "jcjg", unit)) {
            JsonObject group = groups.computeIfAbsent(String.valueOf(Store.text(sample, "rwzBh")), k -> {
                JsonObject g = new JsonObject();
                g.add("rwzBh", sample.get("rwzBh"));
                g.add("rwzMc", sample.get("rwzMc"));
                g.add("ybbhvos", new JsonArray());
                return g;
            });
            JsonObject item = new JsonObject();
            item.add("ybbh", sample.get("ybBh"));
            group.getAsJsonArray("ybbhvos").add(item);
        }
        JsonArray answer = new JsonArray();
        groups.values().forEach(answer::add);
        return answer;
    }
}
