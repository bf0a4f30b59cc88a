package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The calls of hair samples (collect, send, receive, results) and outreach activities and tasks (xuanjiao). */
final class OutreachRoutes extends Routes {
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
            default:
                return false;
        }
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
