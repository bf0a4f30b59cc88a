package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The calls of places, offline records, vehicles and the confirmation of persons from elsewhere (yidi). */
final class PlaceRoutes extends Routes {
    private static final String PLACES = "/sdpc/sdcs";
    private static final String TASKS = "/sdpc/rwxf";
    private static final String INSPECTIONS = "/sdpc/pcjl";

    PlaceRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/sdpc/sdcs/xzcs" -> savePlace(c);
            case "/sdpc/sdcs/list" -> places(c);
            case "/sdpc/rwxf/cxdwrw" -> unitTasks(c);
            case "/sdpc/rwxf/dpccs" -> pendingTasks(c);
            case "/sdpc/sdcs/gxfzr" -> newPersons(c);
            case "/sdpc/pcjl/xzpcjl" -> saveInspection(c);
            case "/sdpc/pcjl/cxcspcjl" -> inspections(c);
            case "/sdpc/pcjl/cxpcxq" -> inspection(c);
            case "/sdpc/pcxm/list" -> checkItems(c);
            case "/personinfo/app/djkk/kkjcQk" -> checkCounts(c);
            case "/personinfo/app/djkk/kkfyCx" -> checkpoints(c);
            case "/personinfo/app/djzl/cl/yyclGk" -> licenceCounts(c);
            case "/personinfo/app/djzl/cl/page" -> vehicles(c);
            case "/personinfo/app/ryejzt/listYdfwRy" -> remotePersons(c);
            default -> {
                return false;
            }
        }
        return true;
    }

    /** A new place (or the place it names, edited): its type id, its maker, and its persons as the place's persons with ids. */
    private void savePlace(StubServer.Call c) throws IOException {
        JsonObject place = c.form().deepCopy();
        place.add("cslxId", place.get("cslxLxId"));
        JsonObject old = server.store.find(PLACES, Store.text(place, "id"));
        if (old == null) {
            place.addProperty("cjrId", c.user("userId"));
            place.addProperty("cjsj", StubServer.now());
        }
        JsonArray persons = old != null && old.has("cssyrVOList") ? old.getAsJsonArray("cssyrVOList") : new JsonArray();
        List<String> gone = new ArrayList<>();
        if (place.has("scrIds")) {
            place.getAsJsonArray("scrIds").forEach(e -> gone.add(e.getAsString()));
        }
        place.add("cssyrVOList", persons(place.getAsJsonArray("sdcsSyrDTOList"), persons, gone));
        StubServer.ok(c, new com.google.gson.JsonPrimitive(server.store.save(PLACES, place)));
    }

    /** The persons sent, each keeping its id or given one; those of the old list that are named gone are left out. */
    private JsonArray persons(JsonArray sent, JsonArray old, List<String> gone) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent != null ? sent : new JsonArray()) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (Store.text(p, "id") == null) {
                p.addProperty("id", String.valueOf(System.nanoTime()));
            }
            if (!gone.contains(Store.text(p, "id"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** A page of the places whose name or address holds the keyword; "ckbr" (the user) keeps the places the user made. */
    private void places(StubServer.Call c) throws IOException {
        String keyword = Store.text(c.args, "keyword");
        String maker = Store.text(c.args, "ckbr");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : server.store.records(PLACES)) {
            boolean words = keyword == null || String.valueOf(Store.text(p, "csmc")).contains(keyword)
                    || String.valueOf(Store.text(p, "csdz")).contains(keyword);
            if (words && (maker == null || maker.equals(Store.text(p, "cjrId")))) {
                JsonObject shown = p.deepCopy();
                if (p.has("cssyrVOList") && !p.getAsJsonArray("cssyrVOList").isEmpty()) {
                    shown.add("fzrXm", p.getAsJsonArray("cssyrVOList").get(0).getAsJsonObject().get("syrXm"));
                }
                out.add(shown);
            }
        }
        StubServer.ok(c, Store.page(out, c.args));
    }

    /** PlaceAreaTaskEntity: the place tasks of the unit whose name holds the keywords. */
    private void unitTasks(StubServer.Call c) throws IOException {
        String words = Store.text(c.args, "keywords");
        JsonArray out = new JsonArray();
        for (JsonObject t : server.store.records(TASKS)) {
            if (words == null || String.valueOf(Store.text(t, "rwmc")).contains(words)) {
                out.add(t);
            }
        }
        StubServer.ok(c, out);
    }

    /** PlaceTaskListEntity: the tasks not yet done (overdue ones with sfyq=1), each with its place's name, address, point and type. */
    private void pendingTasks(StubServer.Call c) throws IOException {
        JsonArray out = new JsonArray();
        pending(c, "1".equals(Store.text(c.args, "sfyq"))).forEach(out::add);
        StubServer.ok(c, out);
    }

    /** The place tasks not yet done of the user's area, overdue or not. */
    List<JsonObject> pending(StubServer.Call c, boolean late) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : server.store.records(TASKS)) {
            boolean overdue = String.valueOf(Store.text(t, "rwjssj")).compareTo(StubServer.now()) < 0;
            if (!done(t) && overdue == late && String.valueOf(area(t)).startsWith(String.valueOf(c.user("yhXzqhdm")))) {
                out.add(withPlace(t));
            }
        }
        return out;
    }

    /** The area of a place task: the task's xzqhdm, else its place's csczxz. */
    String area(JsonObject task) {
        JsonObject place = server.store.find(PLACES, Store.text(task, "csId"));
        return Store.text(task, "xzqhdm") != null ? Store.text(task, "xzqhdm") : place == null ? null : Store.text(place, "csczxz");
    }

    /** Whether a place task is done: completed (wcsj), or a check of a kind (rwlx) whose place was checked in its time. */
    boolean done(JsonObject task) {
        return Store.text(task, "wcsj") != null || checkOf(task) != null;
    }

    /** The inspection that did a check task of a kind (rwlx): the newest of its place in the task's time; null if none. */
    JsonObject checkOf(JsonObject task) {
        for (JsonObject r : server.store.records(INSPECTIONS)) {
            String when = String.valueOf(Store.text(r, "pcsj"));
            if (Store.text(task, "rwlx") != null && String.valueOf(Store.text(task, "csId")).equals(Store.text(r, "csId"))
                    && when.compareTo(String.valueOf(Store.text(task, "rwkssj"))) >= 0 && when.compareTo(String.valueOf(Store.text(task, "rwjssj"))) <= 0) {
                return r;
            }
        }
        return null;
    }

    /** PlaceTaskListEntity (KhlvPlaceEntity): the task with its place's name, address, point, type and person in charge, its id as rwId. */
    JsonObject withPlace(JsonObject t) {
        JsonObject place = server.store.find(PLACES, Store.text(t, "csId"));
        JsonObject task = t.deepCopy();
        for (String f : new String[]{"csmc", "csdz", "jwd", "cslxId", "cslxLxmc", "csszqx", "ywlx", "tp"}) {
            if (place != null && place.has(f)) {
                task.add(f, place.get(f));
            }
        }
        task.addProperty("rwId", Store.text(t, "id"));
        if (place != null && place.has("cssyrVOList") && !place.getAsJsonArray("cssyrVOList").isEmpty()) {
            JsonObject first = place.getAsJsonArray("cssyrVOList").get(0).getAsJsonObject();
            task.add("fzrmc", first.get("syrXm"));
            task.add("fzrdh", first.get("syrLxdh"));
        }
        return task;
    }

    /** The task's place gets the persons sent (fzrs) in place of its own; the task is done. */
    private void newPersons(StubServer.Call c) throws IOException {
        JsonObject task = server.store.find(TASKS, Store.text(c.args, "pcrwId"));
        JsonObject place = task == null ? null : server.store.find(PLACES, Store.text(task, "csId"));
        if (place == null) {
            StubServer.fail(c, "任务不存在");
            return;
        }
        place.add("cssyrVOList", persons(c.form().getAsJsonArray("fzrs"), new JsonArray(), List.of()));
        task.addProperty("wcsj", StubServer.now());
        task.addProperty("wcrId", c.user("userId"));
        StubServer.ok(c, new com.google.gson.JsonPrimitive(Store.text(task, "id")));
    }

    /** An inspection of a place, by the user, now. */
    private void saveInspection(StubServer.Call c) throws IOException {
        JsonObject record = c.form().deepCopy();
        if (server.store.find(PLACES, Store.text(record, "csId")) == null) {
            StubServer.fail(c, "场所不存在");
            return;
        }
        record.addProperty("pcrId", c.user("userId"));
        record.addProperty("pcrXm", c.user("userName"));
        record.addProperty("pcsj", StubServer.now());
        JsonObject place = server.store.find(PLACES, Store.text(record, "csId"));
        place.addProperty("zxpcsj", StubServer.now());
        StubServer.ok(c, new com.google.gson.JsonPrimitive(server.store.save(INSPECTIONS, record)));
    }

    /** PlaceCodeListEntity page: the place's inspections, photos as one comma-joined text. */
    private void inspections(StubServer.Call c) throws IOException {
        String place = Store.text(c.args, "sdpcId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : server.store.records(INSPECTIONS)) {
            if (place == null || place.equals(Store.text(r, "csId"))) {
                out.add(shown(r));
            }
        }
        StubServer.ok(c, Store.page(out, c.args));
    }

    /** PlaceCodeInfoEntity: the inspection (pcjlVO), its place (sdpcSdcsVO), the persons met and the remark. */
    private void inspection(StubServer.Call c) throws IOException {
        JsonObject r = server.store.find(INSPECTIONS, Store.text(c.args, "jlId"));
        if (r == null) {
            StubServer.fail(c, "记录不存在");
            return;
        }
        JsonObject info = new JsonObject();
        info.add("pcjlVO", shown(r));
        info.add("sdpcSdcsVO", server.store.find(PLACES, Store.text(r, "csId")));
        info.add("cssyrVOs", r.get("sdcsSyrDTOList"));
        JsonArray items = new JsonArray(); // PcxmVOsBean: each item checked with the options chosen (pcnr)
        for (JsonElement e : r.has("list") ? r.getAsJsonArray("list") : new JsonArray()) {
            JsonObject item = new JsonObject();
            item.add("id", e.getAsJsonObject().get("pcxmId"));
            item.add("pcxm", e.getAsJsonObject().get("pcxm"));
            JsonArray chosen = new JsonArray();
            JsonArray options = e.getAsJsonObject().getAsJsonArray("pcjlPcnrDTOList");
            (options != null ? options : new JsonArray()).forEach(o -> chosen.add(o.getAsJsonObject().get("pcnr")));
            item.add("pcnr", chosen);
            items.add(item);
        }
        info.add("pcxmVOs", items);
        StubServer.ok(c, info);
    }

    /** PlaceTypeXmEntity: the back office's check items of the place type (pclxId), each with its options (pcnrVOS). */
    private void checkItems(StubServer.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonObject item : server.store.records("/sdpc/pcxm")) {
            if (String.valueOf(Store.text(c.args, "pclxId")).equals(Store.text(item, "pclxId"))) {
                out.add(item);
            }
        }
        StubServer.ok(c, out);
    }

    // ---- vehicles and drug-driving checks ----

    private static final String VEHICLES = "/personinfo/djzl/cl";

    /** TaskNumEntity of the user's area: its checkpoints (kkSl), the checks made at them (jcSl) and the positive ones (yxSl). */
    private void checkCounts(StubServer.Call c) throws IOException {
        String area = String.valueOf(c.user("yhXzqhdm"));
        long checkpoints = liveCheckpoints().stream().filter(r -> String.valueOf(Store.text(r, "kkXzqh")).startsWith(area)).count();
        List<JsonObject> checks = server.store.records("/personinfo/djjc/kkjc").stream()
                .filter(r -> String.valueOf(Store.text(r, "xzqhdm")).startsWith(area)).toList();
        JsonObject counts = new JsonObject();
        counts.addProperty("kkSl", String.valueOf(checkpoints));
        counts.addProperty("jcSl", String.valueOf(checks.size()));
        counts.addProperty("yxSl", String.valueOf(checks.stream().filter(r -> "1".equals(Store.text(r, "jg"))).count()));
        StubServer.ok(c, counts);
    }

    /** A page of KaKouListEntity: the checkpoints in the area (xzqhdm and below) whose name holds kkmc. */
    private void checkpoints(StubServer.Call c) throws IOException {
        String area = String.valueOf(Store.text(c.args, "xzqhdm") == null ? "" : Store.text(c.args, "xzqhdm"));
        String name = Store.text(c.args, "kkmc");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : liveCheckpoints()) {
            if (String.valueOf(Store.text(r, "kkXzqh")).startsWith(area) && (name == null || String.valueOf(Store.text(r, "kkMc")).contains(name))) {
                out.add(r);
            }
        }
        StubServer.ok(c, Store.page(out, c.args));
    }

    /** The checkpoints stored, less those deleted (kkxg with sfSc 1). */
    private List<JsonObject> liveCheckpoints() {
        return server.store.records("/personinfo/djkk").stream().filter(r -> !"1".equals(Store.text(r, "sfSc"))).toList();
    }

    /** TaskNumEntity of the (operating, sfYycl) vehicles: all (zs), licences ending within 30 days (jjdq), ended (ygq). */
    private void licenceCounts(StubServer.Call c) throws IOException {
        List<JsonObject> all = vehicles(Store.text(c.args, "sfYycl"), null, null, null);
        JsonObject counts = new JsonObject();
        counts.addProperty("zs", String.valueOf(all.size()));
        counts.addProperty("jjdq", String.valueOf(all.stream().filter(v -> "1".equals(Store.text(v.getAsJsonObject("yyzZt"), "code"))).count()));
        counts.addProperty("ygq", String.valueOf(all.stream().filter(v -> "2".equals(Store.text(v.getAsJsonObject("yyzZt"), "code"))).count()));
        StubServer.ok(c, counts);
    }

    /** A page of CarListEntity: by plate (cph), operating (sfYycl), licence state (yyzZt) and area (xzqhdm and below). */
    private void vehicles(StubServer.Call c) throws IOException {
        StubServer.ok(c, Store.page(vehicles(Store.text(c.args, "sfYycl"), Store.text(c.args, "yyzZt"), Store.text(c.args, "cph"),
                Store.text(c.args, "xzqhdm")), c.args));
    }

    /** The vehicles asked, each with its licence state yyzZt {code, name} as of today: 0 valid, 1 ends within 30 days, 2 ended. */
    List<JsonObject> vehicles(String operating, String state, String plate, String area) {
        String today = StubServer.now().substring(0, 10);
        String soon = java.time.LocalDate.now().plusDays(30).toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : server.store.records(VEHICLES)) {
            JsonObject v = r.deepCopy();
            String end = Store.text(r, "yyzJssj");
            String code = end == null ? null : end.compareTo(today) < 0 ? "2" : end.compareTo(soon) <= 0 ? "1" : "0";
            if (code != null) {
                JsonObject shown = new JsonObject();
                shown.addProperty("code", code);
                shown.addProperty("name", new String[]{"正常", "即将到期", "已过期"}[Integer.parseInt(code)]);
                v.add("yyzZt", shown);
            } else {
                v.remove("yyzZt");
            }
            boolean inArea = area == null;
            for (String f : new String[]{"shengQhdm", "shiQhdm", "qxQhdm", "xzQhdm"}) {
                inArea |= String.valueOf(Store.text(r, f)).startsWith(area == null ? "" : area);
            }
            if ((operating == null || operating.equals(Store.text(r, "sfYycl"))) && (state == null || state.equals(code))
                    && (plate == null || String.valueOf(Store.text(r, "cph")).contains(plate)) && inArea) {
                out.add(v);
            }
        }
        return out;
    }

    // ---- persons from elsewhere (yidi) ----

    /**
     * A page of YiDiSerSureListEntity: the persons whose remote service (ryejzt, ejztlx 11 controlled elsewhere,
     * 12 controlled here) is confirmed (saveType 1); queryType 0 those controlled here, 1 those controlled
     * elsewhere; by name (keyword). bh is the person's xyrbh, gklxStr the service's type (ydgklx).
     */
    private void remotePersons(StubServer.Call c) throws IOException {
        String type = "1".equals(Store.text(c.args, "queryType")) ? "11" : "12";
        String words = Store.text(c.args, "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject status : server.store.records("/personinfo/ryejzt")) {
            JsonElement lx = status.get("ejztlx");
            String code = lx != null && lx.isJsonObject() ? Store.text(lx.getAsJsonObject(), "code") : Store.text(status, "ejztlx");
            JsonObject person = server.store.find("/personinfo/xdryJbxx", Store.text(status, "xyrbh"));
            if (person == null || !type.equals(code) || !"1".equals(Store.text(status, "saveType"))
                    || words != null && !String.valueOf(Store.text(person, "xm")).contains(words)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("bh", person.get("xyrbh"));
            row.add("xm", person.get("xm"));
            row.add("zjhm", person.get("zjhm"));
            for (JsonElement d : server.dictionary.has("ydgklx") ? server.dictionary.getAsJsonArray("ydgklx") : new JsonArray()) {
                if (String.valueOf(Store.text(status, "ydgklx")).equals(Store.text(d.getAsJsonObject(), "dm"))) {
                    row.add("gklxStr", d.getAsJsonObject().get("mc"));
                }
            }
            out.add(row);
        }
        StubServer.ok(c, Store.page(out, c.args));
    }

    private static JsonObject shown(JsonObject r) {
        JsonObject out = r.deepCopy();
        out.addProperty("sdcsId", Store.text(r, "csId"));
        out.addProperty("tp", joined(r.getAsJsonArray("tpdz")));
        out.addProperty("sp", joined(r.getAsJsonArray("spdz")));
        return out;
    }

    private static String joined(JsonArray a) {
        List<String> out = new ArrayList<>();
        (a != null ? a : new JsonArray()).forEach(e -> out.add(e.getAsString()));
        return String.join(",", out);
    }
}
