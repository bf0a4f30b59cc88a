package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The calls of hair samples (collect, send, receive, results) and outreach activities and tasks (xuanjiao). */
final class OutreachRoutes extends Routes {
    /** The outreach activities, and the outreach tasks that the back office sends a unit (data/records-outreach.json). */
    private static final String ACTIVITIES = "/propaganda/xjhd";
    private static final String OUTREACH_TASKS = "/propaganda/rwzx";
    /** A result report's save path, and the list of the activity's reports it joins (by the activity's way, fs). */
    private static final java.util.Map<String, String> REPORTS = java.util.Map.of(
            "/propaganda/app/xjhd/xchd/save", "xchdList", "/propaganda/app/xjhd/cgcg/sc/save", "cgcgScList",
            "/propaganda/app/xjhd/xsxc/save", "xsxcList", "/propaganda/app/xjhd/xsxc/saveKbxx", "kbxxList");
    /** The person tasks of hair testing (data/records.json), the samples taken for them, and the campaigns they belong to. */
    private static final String TASKS = "/check/dy_mfjc/rw";
    private static final String SAMPLES = "/check/dy_mfjc/yb";
    private static final String CAMPAIGNS = "/check/dy_mfjc/zrw";

    OutreachRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/check/dy_mfjc/rwzx/lb":
                hairTasks(c);
                return true;
            case "/check/dy_mfjc/rwzx/yb/lb":
                hairSamples(c);
                return true;
            case "/check/dy_mfjc/rw/xq":
                hairCampaign(c);
                return true;
            case "/check/dy_mfjc/rwzx/sy":
                moveSamples(c, "1", "2", "待收样", "syfs", "syrbh", "syrmc", "sysj", "kddh", "kdzp", "sdzm", "bz");
                return true;
            case "/check/dy_mfjc/rwzx/sy2":
                moveSamples(c, "2", "2".equals(Store.text(c.args, "syjg")) ? "5" : "3", "2".equals(Store.text(c.args, "syjg")) ? "已拒收" : "待检测",
                        "syjg", "syybzp", "jsm", "sybz");
                return true;
            case "/check/dy_mfjc/rwzx/jcjg/sc":
            case "/check/dy_mfjc/rwzx/jcjg/xg":
                hairResults(c);
                return true;
            case "/check/dy_mfjc/rw/zq/zxrw/sy/xq":
            case "/check/dy_mfjc/rw/zq/zxrw/jcjg/xq":
                StubServer.ok(c, sampleOf(Store.text(c.args, "ryRwBh")));
                return true;
            case "/check/dy_mfjc/rw/zq/zxrw/sy2/xq":
                receipt(c);
                return true;
            case "/propaganda/app/xjhd/hdlb":
                StubServer.ok(c, categories());
                return true;
            case "/propaganda/app/xjhd/getByBh":
                activity(c);
                return true;
            case "/propaganda/app/xjhd/xchd/save":
            case "/propaganda/app/xjhd/cgcg/sc/save":
            case "/propaganda/app/xjhd/xsxc/save":
            case "/propaganda/app/xjhd/xsxc/saveKbxx":
                report(c);
                return true;
            case "/organize/dwxx/tree/v3":
                StubServer.ok(c, unitTree(c.user("yhXzqhdm")));
                return true;
            case "/organize/dwxx/getDwByxzqhBj":
                StubServer.ok(c, subUnits(Store.text(c.args, "sjdwdm")));
                return true;
            case "/propaganda/app/rwgl/rwzxLxLb":
                outreachTaskKinds(c);
                return true;
            case "/propaganda/app/rwgl/wdRwThirty":
                StubServer.ok(c, Store.page(outreachTasks(c.user("yhDwdm"), Store.text(c.args, "appRwZt")), c.args));
                return true;
            case "/propaganda/web/rwzx/rwZfQdPl":
                handOn(c);
                return true;
            default:
                return false;
        }
    }

    // ---- outreach ----

    /** The activity categories (hdlb) as CodeNameEntity. */
    private JsonArray categories() {
        JsonArray answer = new JsonArray();
        for (JsonElement d : server.dictionary.getAsJsonArray("lg_jdxj_xjhd_hdlb")) {
            JsonObject item = new JsonObject();
            item.add("code", d.getAsJsonObject().get("dm"));
            item.add("name", d.getAsJsonObject().get("mc"));
            answer.add(item);
        }
        return answer;
    }

    /**
     * An activity as the store shows it (its codes as CodeNameEntity, none where none was chosen), with its result
     * reports (newest first) in the list of their kind.
     */
    private void activity(StubServer.Call c) throws IOException {
        JsonElement shown = server.store.generic("GET", c.segments, c.args, null);
        if (shown == null || !shown.isJsonObject()) {
            StubServer.fail(c, "活动不存在");
            return;
        }
        JsonObject answer = shown.getAsJsonObject().deepCopy();
        for (String code : new String[]{"lx", "fs", "hdlb"}) {
            if (answer.has(code) && !answer.get(code).isJsonObject()) {
                answer.remove(code); // none chosen (the add form sends hdlb ""): no CodeNameEntity
            }
        }
        for (String list : REPORTS.values()) {
            JsonArray reports = new JsonArray();
            for (JsonObject r : server.store.records(ACTIVITIES + "/" + list)) {
                if (String.valueOf(Store.text(answer, "bh")).equals(Store.text(r, "xjhdBh"))) {
                    reports.add(r);
                }
            }
            answer.add(list, reports);
        }
        StubServer.ok(c, answer);
    }

    /**
     * A result report of an activity (xjhdBh): kept with who reported it and when; the activity takes the report's
     * type, content, count, place and participating units (cydwdms, shown as cydws with their names).
     */
    private void report(StubServer.Call c) throws IOException {
        JsonObject form = c.form().deepCopy();
        JsonObject activity = server.store.find(ACTIVITIES, Store.text(form, "xjhdBh"));
        if (activity == null) {
            StubServer.fail(c, "活动不存在");
            return;
        }
        form.addProperty("lrrbh", c.user("userId"));
        form.addProperty("lrrxm", c.user("userName"));
        form.addProperty("lrsj", StubServer.now());
        String bh = server.store.save(ACTIVITIES + "/" + REPORTS.get(c.path), form);
        JsonArray units = new JsonArray();
        for (JsonElement dwdm : form.has("cydwdms") ? form.getAsJsonArray("cydwdms") : new JsonArray()) {
            for (JsonElement unit : server.units) {
                if (dwdm.equals(unit.getAsJsonObject().get("dwdm"))) {
                    JsonObject dw = new JsonObject();
                    dw.add("dwdm", dwdm);
                    dw.add("dwmc", unit.getAsJsonObject().get("dwmc"));
                    units.add(dw);
                }
            }
        }
        activity.add("cydws", units);
        for (String field : new String[]{"lx", "nr", "jhcyrs", "dz", "lng", "lat"}) {
            if (form.has(field)) {
                activity.add(field, form.get(field));
            }
        }
        StubServer.ok(c, new com.google.gson.JsonPrimitive(bh));
    }

    /** The units of the area and below, by area and unit type: {xzqhs: [{xzqhdm, xzqhmc, dwlxs: [{dwlx: {code, name}, dws}]}]}. */
    private JsonObject unitTree(String area) {
        java.util.Map<String, java.util.Map<String, JsonArray>> byArea = new java.util.LinkedHashMap<>();
        for (JsonElement e : server.units) {
            JsonObject unit = e.getAsJsonObject();
            if (area != null && String.valueOf(Store.text(unit, "xzqhdm")).startsWith(area)) {
                JsonObject dw = new JsonObject();
                dw.add("dwdm", unit.get("dwdm"));
                dw.add("dwmc", unit.get("dwmc"));
                byArea.computeIfAbsent(Store.text(unit, "xzqhdm"), k -> new java.util.LinkedHashMap<>())
                        .computeIfAbsent(Store.text(unit, "dwlx"), k -> new JsonArray()).add(dw);
            }
        }
        JsonArray xzqhs = new JsonArray();
        byArea.forEach((code, types) -> {
            JsonArray path = StubServer.areaPath(server.areas, code);
            JsonObject xzqh = new JsonObject();
            xzqh.addProperty("xzqhdm", code);
            xzqh.add("xzqhmc", path.isEmpty() ? null : path.get(path.size() - 1).getAsJsonObject().get("xzqhmc"));
            JsonArray dwlxs = new JsonArray();
            types.forEach((type, dws) -> {
                JsonObject dwlx = new JsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("code", type);
                String name = server.dictionaryName("dwlx", type);
                info.addProperty("name", name != null ? name : "其他单位");
                dwlx.add("dwlx", info);
                dwlx.add("dws", dws);
                dwlxs.add(dwlx);
            });
            xzqh.add("dwlxs", dwlxs);
            xzqhs.add(xzqh);
        });
        JsonObject answer = new JsonObject();
        answer.add("xzqhs", xzqhs);
        return answer;
    }

    /** The units whose upper unit (sjdwdm) is the given one. */
    private JsonArray subUnits(String sjdwdm) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : server.units) {
            if (sjdwdm != null && sjdwdm.equals(Store.text(e.getAsJsonObject(), "sjdwdm"))) {
                answer.add(e);
            }
        }
        return answer;
    }

    /** The kinds of the unit's tasks: the outreach tasks (ywLx 1) with how many of the tab's (appRwZt) there are, and its care transfers (0). */
    private void outreachTaskKinds(StubServer.Call c) throws IOException {
        StubServer.ok(c, taskKinds(Store.text(c.args, "dwdm"), Store.text(c.args, "appRwZt")));
    }

    JsonArray taskKinds(String dwdm, String tab) {
        JsonObject kind = new JsonObject();
        kind.addProperty("ywLx", "1");
        kind.addProperty("ywMc", "宣教任务");
        kind.addProperty("ywSl", String.valueOf(outreachTasks(dwdm, tab).size()));
        // the coordination category's other kind: the unit's care transfers
        JsonObject care = new JsonObject();
        care.addProperty("ywLx", "0");
        care.addProperty("ywMc", "平安关爱协同");
        care.addProperty("ywSl", String.valueOf(new ReviewRoutes(server).transfers(dwdm).size()));
        JsonArray answer = new JsonArray();
        answer.add(kind);
        answer.add(care);
        return answer;
    }

    /**
     * The unit's open outreach tasks (rwZt 1) of the tab: 1 those still running, 2 those past their end (shown as
     * rwZt 5); each with its days to the end or past it (jlts).
     */
    private List<JsonObject> outreachTasks(String dwdm, String tab) {
        String today = StubServer.now().substring(0, 10);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject task : server.store.records(OUTREACH_TASKS)) {
            String end = String.valueOf(Store.text(task, "rwJssj"));
            boolean overdue = end.compareTo(today) < 0;
            if (!String.valueOf(dwdm).equals(Store.text(task, "dwdm")) || !"1".equals(Store.text(task, "rwZt")) || overdue != "2".equals(tab)) {
                continue;
            }
            JsonObject shown = task.deepCopy();
            shown.addProperty("rwZt", overdue ? 5 : 1);
            shown.addProperty("jlts", Math.abs(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(today), java.time.LocalDate.parse(end))));
            list.add(shown);
        }
        return list;
    }

    /**
     * A task done by the unit (wcFs 0; with executors of its own, zfInfoList) or handed on to its lower units (wcFs 1,
     * dwDms): the task keeps how, and leaves the unit's open tasks; each lower unit gets the task as its own, with the
     * executors chosen there.
     */
    private void handOn(StubServer.Call c) throws IOException {
        JsonObject form = c.form();
        JsonObject task = server.store.find(OUTREACH_TASKS, Store.text(form, "rwBh"));
        if (task == null || !"1".equals(Store.text(task, "rwZt"))) {
            StubServer.fail(c, "任务已处理");
            return;
        }
        if ("1".equals(Store.text(form, "wcFs")) && Store.text(form, "dwDms") == null) {
            StubServer.fail(c, "请选择转办的下级单位");
            return;
        }
        for (String field : new String[]{"wcFs", "zxFs", "dwDms", "zfInfoList"}) {
            if (form.has(field)) {
                task.add(field, form.get(field));
            }
        }
        task.addProperty("rwZt", "1".equals(Store.text(form, "wcFs")) ? 3 : 4);
        task.addProperty("wcSj", StubServer.now());
        JsonArray below = subUnits(Store.text(task, "dwdm"));
        for (String dwdm : String.valueOf(Store.text(form, "dwDms")).split(",")) {
            for (JsonElement unit : below) {
                if (dwdm.equals(Store.text(unit.getAsJsonObject(), "dwdm"))) {
                    JsonObject handed = task.deepCopy();
                    for (String field : new String[]{"bh", "id", "wcFs", "zxFs", "dwDms", "wcSj"}) {
                        handed.remove(field);
                    }
                    handed.addProperty("dwdm", dwdm);
                    handed.add("dwmc", unit.getAsJsonObject().get("dwmc"));
                    handed.add("sjrwBh", task.get("bh"));
                    handed.addProperty("rwZt", 1);
                    server.store.save(OUTREACH_TASKS, handed);
                }
            }
        }
        StubServer.ok(c, null);
    }

    // ---- hair samples ----

    /** The person tasks of the user's area (and below) whose sample is not taken yet (zxzt 1). */
    private void hairTasks(StubServer.Call c) throws IOException {
        String area = String.valueOf(Store.text(c.args, "xzqhdm")).replaceAll("(00)+$", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject task : server.store.records(TASKS)) {
            if (String.valueOf(Store.text(task, "xzqhdm")).startsWith(area) && sampleOf(Store.text(task, "bh")) == null) {
                list.add(task);
            }
        }
        StubServer.ok(c, Store.page(list, c.args));
    }

    /** A page of the hair samples, by area (the sampling area and below) and keyword (sample number or name). */
    private void hairSamples(StubServer.Call c) throws IOException {
        String area = Store.text(c.args, "xzqhdm");
        String keyword = Store.text(c.args, "keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store.records(SAMPLES)) {
            if ((area == null || String.valueOf(Store.text(r, "cyXzqhdm")).startsWith(area.replaceAll("(00)+$", "")))
                    && (keyword == null || String.valueOf(Store.text(r, "ybbh")).contains(keyword) || String.valueOf(Store.text(r, "xm")).contains(keyword))) {
                list.add(r);
            }
        }
        StubServer.ok(c, Store.page(list, c.args));
    }

    /** A campaign (bh = a task's rwBh): where and to whom its samples go (syRxm, syRdh, syXzqhMc, syDz). */
    private void hairCampaign(StubServer.Call c) throws IOException {
        JsonObject campaign = server.store.find(CAMPAIGNS, Store.text(c.args, "bh"));
        if (campaign == null) {
            StubServer.fail(c, "任务不存在");
        } else {
            StubServer.ok(c, campaign);
        }
    }

    /** The sample taken for a person task (ryRwBh), with its campaign's receiver, or null. */
    private JsonObject sampleOf(String ryRwBh) {
        for (JsonObject sample : server.store.records(SAMPLES)) {
            if (ryRwBh != null && ryRwBh.equals(Store.text(sample, "ryRwBh"))) {
                JsonObject shown = sample.deepCopy();
                JsonObject campaign = server.store.find(CAMPAIGNS, Store.text(sample, "rwBh"));
                if (campaign != null) {
                    shown.add("syRxm", campaign.get("syRxm"));
                    shown.add("syRdh", campaign.get("syRdh"));
                    shown.addProperty("syDz", Store.text(campaign, "syXzqhMc") + Store.text(campaign, "syDz"));
                }
                return shown;
            }
        }
        return null;
    }

    /** The receipt of a task's sample: its state, who received it and when, its photo and the samples received. */
    private void receipt(StubServer.Call c) throws IOException {
        JsonObject sample = sampleOf(Store.text(c.args, "ryRwBh"));
        if (sample == null || !sample.has("shsj")) {
            StubServer.fail(c, "样本未收样");
            return;
        }
        JsonObject receipt = new JsonObject();
        receipt.add("shyzt", sample.getAsJsonObject("ybzt").get("name"));
        receipt.add("syrmc", sample.get("shrmc"));
        receipt.add("sysj", sample.get("shsj"));
        receipt.add("syybzp", sample.get("syybzp"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"ybbh", "xm", "zjhm"}) {
            row.add(key, sample.get(key));
        }
        receipt.add("ybList", new JsonArray());
        receipt.getAsJsonArray("ybList").add(row);
        StubServer.ok(c, receipt);
    }

    /**
     * A step of the samples of ybBhList (sent, received): each must be in the state "from"; the step's fields are
     * kept on the sample and its state (ybzt) moves on. Nothing is kept if one of them is not in that state.
     */
    private void moveSamples(StubServer.Call c, String from, String to, String name, String... fields) throws IOException {
        JsonObject form = c.form();
        List<JsonObject> samples = new ArrayList<>();
        for (JsonElement bh : form.has("ybBhList") ? form.getAsJsonArray("ybBhList") : new JsonArray()) {
            JsonObject sample = server.store.find(SAMPLES, bh.getAsString());
            if (sample == null || !from.equals(Store.text(sample.getAsJsonObject("ybzt"), "code"))) {
                StubServer.fail(c, "样本状态已变更");
                return;
            }
            samples.add(sample);
        }
        for (JsonObject sample : samples) {
            for (String field : fields) {
                String key = field.equals("sybz") ? "bz" : field;
                if (form.has(key)) {
                    sample.add(field, form.get(key));
                }
            }
            if (from.equals("2")) {
                sample.addProperty("shsj", StubServer.now());
                sample.addProperty("shrmc", c.user("userName"));
            }
            sample.add("ybzt", state(to, name));
            server.store.save(SAMPLES, sample);
        }
        StubServer.ok(c, null);
    }

    /** The check results of a received sample (ybBh, jcXmList): kept, with their names, and the sample's results are in (ybzt 4). */
    private void hairResults(StubServer.Call c) throws IOException {
        JsonObject form = c.form();
        JsonObject sample = server.store.find(SAMPLES, Store.text(form, "ybBh"));
        String state = sample == null ? null : Store.text(sample.getAsJsonObject("ybzt"), "code");
        if (!"3".equals(state) && !"4".equals(state)) {
            StubServer.fail(c, "样本未收样");
            return;
        }
        JsonArray items = form.has("jcXmList") ? form.getAsJsonArray("jcXmList").deepCopy() : new JsonArray();
        String[] names = {"阴性", "阳性", "检出相关物质未达到预值"};
        for (JsonElement item : items) {
            int code = item.getAsJsonObject().get("jcjg").getAsInt();
            item.getAsJsonObject().addProperty("jcjgMc", names[code]);
        }
        sample.add("jcXmList", items);
        sample.add("ybzt", state("4", "已出结果"));
        server.store.save(SAMPLES, sample);
        StubServer.ok(c, null);
    }

    private static JsonObject state(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        return o;
    }
}
