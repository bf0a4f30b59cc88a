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
        if (c.path.startsWith("/sewage/cyd/xq/")) {
            StubServer.ok(c, point(c.segments.get(c.segments.size() - 1)));
            return true;
        }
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
            case "/sewage/app/yb/getYb":
                StubServer.ok(c, sample(c));
                return true;
            case "/sewage/app/yb/canBatch":
                canBatch(c);
                return true;
            case "/sewage/app/yb/mustMbw":
                StubServer.ok(c, targets(true));
                return true;
            case "/sewage/mbw/lb/xl":
                StubServer.ok(c, targets(false));
                return true;
            case "/sewage/zsgs/sfpz":
                StubServer.ok(c, new JsonPrimitive(server.store.records("/sewage/zsgs").stream()
                        .anyMatch(f -> String.valueOf(Store.text(c.args, "dpmc")).equals(Store.text(f, "dpmc")))));
                return true;
            case "/sewage/zsgs/js":
                StubServer.ok(c, new JsonPrimitive(converted(c.form())));
                return true;
            case "/precursor/sf/yjrw/qs":
            case "/precursor/sf/yjrw/zf":
                warningTask(c);
                return true;
            case "/organize/dwxx/tree/v2":
                StubServer.ok(c, unitTree(c.user("yhDwdm"), Store.text(c.args, "dwlxs")));
                return true;
            case "/sewage/device/getVideoURL":
                deviceVideo(c);
                return true;
            case "/sewage/rwxf/listGrRw":
                StubServer.ok(c, Store.page(myTasks(c.user("account"), Store.text(c.args, "rwzt")), c.args));
                return true;
            case "/sewage/rwxf/getRwxq":
                StubServer.ok(c, server.store.find("/sewage/rwxf", Store.text(c.args, "bh")));
                return true;
            case "/sewage/app/yb/getNumberCode":
                // the next number of the point's samples
                StubServer.ok(c, new JsonPrimitive(String.format("WS%s%04d", String.valueOf(Store.text(c.args, "cydBh")),
                        of("/sewage/yb", "cydBh", Store.text(c.args, "cydBh")).size() + 1)));
                return true;
            case "/sewage/app/yb/updateYbTS":
                // the acid adjustment of the task's sample: its video (tsSpList) and why it could not be sent (wfsdyy)
                for (JsonObject r : of("/sewage/yb", "rwBh", Store.text(c.form(), "rwBh"))) {
                    r.add("tsSpList", c.form().get("tsSpList"));
                    r.addProperty("wfsdyy", Store.text(c.form(), "wfsdyy"));
                }
                StubServer.ok(c, null);
                return true;
            case "/sewage/cyd/xz/bh":
                StubServer.ok(c, new JsonPrimitive(String.format("CYD%04d", server.store.records("/sewage/cyd").size() + 1)));
                return true;
            case "/sewage/cyd/lb":
                // the sampling points within the area (xzqhdm), by name (keywords)
                List<JsonObject> points = new ArrayList<>();
                for (JsonObject r : server.store.records("/sewage/cyd")) {
                    if (String.valueOf(Store.text(r, "xzqhdm")).startsWith(String.valueOf(Store.text(c.form(), "xzqhdm")))
                            && String.valueOf(Store.text(r, "mc")).contains(String.valueOf(Store.text(c.form(), "keywords")).replace("null", ""))) {
                        points.add(r);
                    }
                }
                StubServer.ok(c, Store.page(points, c.form()));
                return true;
            case "/personinfo/xdryJbxx/zjsb":
                StubServer.ok(c, idCard(c));
                return true;
            case "/personinfo/web/ywwczl/fyjl/hybd":
                faceCheck(c);
                return true;
            case "/personinfo/web/ywwczl/fyjl/fysp":
                dosing(c);
                return true;
            case "/personinfo/jbxx/ywwczlry":
                StubServer.ok(c, Store.page(dosed(c.user("yhDwdm"), Store.text(c.args, "xm")), c.args));
                return true;
            case "/organize/dwxx/wsxx":
                StubServer.ok(c, new JsonPrimitive(saveInstitution(c.form())));
                return true;
            case "/organize/jgxq":
                StubServer.ok(c, institution(Store.text(c.args, "dwdm")));
                return true;
            case "/precursor/web/sfxx/sjldxx":
                // the superiors an employee may have: the enterprise's employees (EmployeeVO)
                JsonArray staff = new JsonArray();
                of("/precursor/sfxx", "qybh", Store.text(c.args, "qybh")).forEach(staff::add);
                StubServer.ok(c, staff);
                return true;
            case "/sewage/app/yb/listYb":
                labSamples(c);
                return true;
            case "/sewage/app/yb/syJy":
                JsonObject waiting = toReceive(c.user("yhDwdm"), Store.text(c.args, "ybCode"));
                if (waiting == null) {
                    StubServer.fail(c, "样本编号不存在或已收样");
                } else {
                    StubServer.ok(c, null);
                }
                return true;
            case "/sewage/app/yb/sy":
                receive(c);
                return true;
            case "/sewage/app/yb/syInfo":
                StubServer.ok(c, receipt(Store.text(c.args, "ybCode")));
                return true;
            case "/precursor/web/yzdqy/getQyxx":
                StubServer.ok(c, enterprise(Store.text(c.args, "qyBh")));
                return true;
            case "/precursor/web/sfxx/qyrltp":
                JsonObject chart = new JsonObject(); // QyrltpVO: the enterprise's people {xm, zw}
                JsonObject firm = enterprise(Store.text(c.args, "bh")); // the enterprise's number, sent as bh
                chart.add("qymc", firm == null ? null : firm.get("mc"));
                JsonArray people = new JsonArray();
                of("/precursor/sfxx", "qybh", Store.text(c.args, "bh")).forEach(people::add);
                chart.add("ygxx", people);
                StubServer.ok(c, chart);
                return true;
            case "/precursor/sf/hcx/tjcx":
                StubServer.ok(c, checkItems());
                return true;
            case "/precursor/sf/rqhc/tj":
                StubServer.ok(c, new JsonPrimitive(saveCheck(c)));
                return true;
            case "/precursor/sf/rqhc/lb":
                List<JsonObject> checks = new ArrayList<>();
                of(CHECKS, "qybh", Store.text(c.form(), "qybh")).forEach(r -> checks.add(checkRow(r)));
                StubServer.ok(c, Store.page(checks, c.form()));
                return true;
            case "/precursor/sf/rqhc/xq":
                StubServer.ok(c, checkDetail(server.store.find(CHECKS, Store.text(c.args, "hcbh"))));
                return true;
            case "/precursor/sf/xj/page":
                // the propaganda done at the enterprise: that of its checks (xjzt, xjcyrs, xjnr, xjzps)
                List<JsonObject> talks = new ArrayList<>();
                for (JsonObject r : of(CHECKS, "qybh", Store.text(c.form(), "qybh"))) {
                    if (!String.valueOf(Store.text(r, "xjzt")).replace("null", "").isEmpty()) {
                        JsonObject talk = new JsonObject();
                        talk.add("bh", r.get("bh"));
                        talk.add("zt", r.get("xjzt"));
                        talk.addProperty("cyrs", (int) Store.parseDouble(Store.text(r, "xjcyrs")));
                        talk.add("nr", r.get("xjnr"));
                        talk.add("sj", r.get("lrsj"));
                        talk.add("qymc", r.get("qymc"));
                        talk.add("fjList", r.get("xjzps"));
                        talks.add(talk);
                    }
                }
                StubServer.ok(c, Store.page(talks, c.form()));
                return true;
            case "/precursor/sf/yjrw/xq":
                StubServer.ok(c, taskDetail(server.store.find("/precursor/sf/yjrw", Store.text(c.args, "rwbh"))));
                return true;
            case "/sewage/cysb/lb":
                // the devices whose name or IMEI holds the keyword
                String keyword = Store.text(c.form(), "keyword");
                List<JsonObject> devices = new ArrayList<>();
                for (JsonObject r : server.store.records("/sewage/cysb")) {
                    if (keyword == null || String.valueOf(Store.text(r, "name")).contains(keyword)
                            || String.valueOf(Store.text(r, "imeiId")).contains(keyword)) {
                        devices.add(r);
                    }
                }
                StubServer.ok(c, Store.page(devices, c.form()));
                return true;
            case "/precursor/web/sfxx/mgwzggList":
                // the enterprise's job adverts (back office, /precursor/mgwzgg)
                StubServer.ok(c, Store.page(of("/precursor/mgwzgg", "qybh", Store.text(c.args, "qybh")), c.args));
                return true;
            default:
                return false;
        }
    }

    /** WsDwDetailEntity of the sampling point bh: its type's name (lxs), its area's names (qxXzSq), its photos (picList). */
    private JsonObject point(String bh) {
        JsonObject r = server.store.find("/sewage/cyd", bh);
        if (r == null) {
            return null;
        }
        JsonObject answer = r.deepCopy();
        String type = server.dictionaryName("ws_cyd_lx", Store.text(r, "lx"));
        if (type != null) {
            answer.addProperty("lxs", type);
        }
        JsonArray areas = StubServer.areaPath(server.areas, String.valueOf(Store.text(r, "xzqhdm")));
        List<String> names = new ArrayList<>();
        areas.forEach(a -> names.add(Store.text(a.getAsJsonObject(), "xzqhmc")));
        answer.addProperty("qxXzSq", String.join("", names));
        answer.add("sjxzqhs", areas);
        answer.add("picList", r.get("zpList"));
        return answer;
    }

    private static final String CHECKS = "/precursor/sf/rqhc";

    /** The check items of the back office (/precursor/sf/hcx) as SichaQuestion {hcxbh, hcxms, fzbh, fzmc, yczd: the abnormal answer, cxdz}. */
    private JsonArray checkItems() {
        JsonArray items = new JsonArray();
        List<JsonObject> kept = server.store.records("/precursor/sf/hcx");
        java.util.Collections.reverse(kept); // in the back office's order, not newest first
        for (JsonObject r : kept) {
            JsonObject item = r.deepCopy();
            item.add("hcxbh", r.get("bh"));
            items.add(item);
        }
        return items;
    }

    /** A check of an enterprise (qybh, its answers fzhcdas, result hcjg, …) kept with the enterprise's name, the checking unit and when. */
    private String saveCheck(StubServer.Call c) {
        JsonObject check = c.form().deepCopy();
        JsonObject firm = enterprise(Store.text(check, "qybh"));
        check.add("qymc", firm == null ? null : firm.get("mc"));
        check.addProperty("hcdwdm", c.user("yhDwdm"));
        check.addProperty("hcdwmc", c.user("yhssdw"));
        check.addProperty("hcrxm", c.user("userName"));
        check.addProperty("lrsj", StubServer.now());
        return server.store.save(CHECKS, check);
    }

    /** SfRqhcListEntity of a check: its result as {code, name} (dictionary sf_hcjg). */
    private JsonObject checkRow(JsonObject r) {
        JsonObject row = r.deepCopy();
        JsonObject result = new JsonObject();
        result.add("code", r.get("hcjg"));
        String name = server.dictionaryName("sf_hcjg", Store.text(r, "hcjg"));
        if (name != null) {
            result.addProperty("name", name);
        }
        row.add("hcjg", result);
        return row;
    }

    /** SfRqhcDetailEntity of a check: the enterprise, and the check as sent (hcxx). */
    private JsonObject checkDetail(JsonObject r) {
        if (r == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add("qybh", r.get("qybh"));
        answer.add("qymc", r.get("qymc"));
        answer.add("glajs", r.get("glajs"));
        answer.add("hcxx", r.deepCopy());
        return answer;
    }

    /**
     * SfRqhcDetailEntity of a warning task: its enterprise, the task as yjxx, and its flow (lzxx
     * {lrsj, bt, ms}): sent out (to the checking unit, if any), signed for.
     */
    private JsonObject taskDetail(JsonObject task) {
        if (task == null) {
            return null;
        }
        JsonArray flow = new JsonArray();
        flow.add(step(task.get("lrsj"), "下发", Store.text(task, "hcdwmc")));
        if (task.has("qssj")) {
            flow.add(step(task.get("qssj"), "签收", Store.text(task, "qsrxm")));
        }
        JsonObject answer = new JsonObject();
        answer.add("qybh", task.get("qybh"));
        answer.add("qymc", task.get("qymc"));
        answer.add("yjxx", task.deepCopy());
        answer.add("lzxx", flow);
        return answer;
    }

    private static JsonObject step(com.google.gson.JsonElement time, String title, String text) {
        JsonObject step = new JsonObject();
        step.add("lrsj", time);
        step.addProperty("bt", title);
        step.addProperty("ms", text);
        return step;
    }

    /** YzdQyListVO of the precursor enterprise bh: the unit of the enterprise accounts. */
    private JsonObject enterprise(String bh) {
        for (com.google.gson.JsonElement e : server.users) {
            JsonObject user = e.getAsJsonObject();
            if (String.valueOf(Store.text(user, "rysflxdm")).startsWith("yzd") && String.valueOf(bh).equals(Store.text(user, "yhDwdm"))) {
                JsonObject firm = new JsonObject();
                firm.add("bh", user.get("yhDwdm"));
                firm.add("mc", user.get("yhssdw"));
                firm.add("xzqh", user.get("yhXzqhdm"));
                firm.add("xzqhdz", user.get("xzqhmc"));
                return firm;
            }
        }
        return null;
    }

    /**
     * A page of the samples the institution tests (jcjg), by area and sample number, as
     * WsYbListEntity: shouyZt 1 to receive or 3 received, scJg 1 results to upload or 2 uploaded.
     */
    private void labSamples(StubServer.Call c) throws IOException {
        String area = Store.text(c.args, "xzqhdm");
        String keywords = Store.text(c.args, "keywords");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : of("/sewage/yb", "jcjg", c.user("yhDwdm"))) {
            if ((area == null || String.valueOf(Store.text(r, "xzqhdm")).startsWith(area) || !r.has("xzqhdm"))
                    && (keywords == null || String.valueOf(Store.text(r, "ybBh")).contains(keywords))) {
                JsonObject sample = r.deepCopy();
                sample.addProperty("shouyZt", r.has("syBh") ? 3 : 1);
                sample.addProperty("scJg", r.has("xqList") ? 2 : 1);
                list.add(sample);
            }
        }
        StubServer.ok(c, Store.page(list, c.args));
    }

    /** The institution's sample with the number, not yet received; null if none. */
    private JsonObject toReceive(String unit, String code) {
        for (JsonObject r : of("/sewage/yb", "jcjg", unit)) {
            if (String.valueOf(code).equals(Store.text(r, "ybBh")) && !r.has("syBh")) {
                return r;
            }
        }
        return null;
    }

    /** A receipt (…/yb/sy {ybCodeList, fjList photos}) kept as /sewage/yb/sy; each sample named is received (syBh). */
    private void receive(StubServer.Call c) throws IOException {
        JsonObject receipt = c.form().deepCopy();
        List<JsonObject> samples = new ArrayList<>();
        for (com.google.gson.JsonElement code : receipt.has("ybCodeList") ? receipt.getAsJsonArray("ybCodeList") : new JsonArray()) {
            JsonObject sample = toReceive(c.user("yhDwdm"), code.getAsString());
            if (sample == null) {
                StubServer.fail(c, "样本" + code.getAsString() + "不存在或已收样");
                return;
            }
            samples.add(sample);
        }
        receipt.addProperty("syrXm", c.user("userName"));
        receipt.addProperty("lrsj", StubServer.now());
        String bh = server.store.save("/sewage/yb/sy", receipt);
        samples.forEach(sample -> sample.addProperty("syBh", bh));
        StubServer.ok(c, new JsonPrimitive(bh));
    }

    /** ShouYInfoEntity of the receipt that took the sample ybCode: its numbers joined, when, by whom, its photos. */
    private JsonObject receipt(String code) {
        for (JsonObject r : server.store.records("/sewage/yb/sy")) {
            List<String> codes = new ArrayList<>();
            r.getAsJsonArray("ybCodeList").forEach(e -> codes.add(e.getAsString()));
            if (codes.contains(code)) {
                JsonObject answer = new JsonObject();
                answer.add("syBh", r.get("bh"));
                answer.addProperty("ybCodeJoint", String.join(",", codes));
                answer.add("lrsj", r.get("lrsj"));
                answer.add("syrXm", r.get("syrXm"));
                answer.add("fjList", r.get("fjList"));
                return answer;
            }
        }
        return null;
    }

    /** The name of a unit type (dictionary dwlx). */
    private String typeName(String type) {
        String name = null;
        for (com.google.gson.JsonElement d : server.dictionary.has("dwlx") ? server.dictionary.getAsJsonArray("dwlx") : new JsonArray()) {
            name = String.valueOf(type).equals(Store.text(d.getAsJsonObject(), "dm")) ? Store.text(d.getAsJsonObject(), "mc") : name;
        }
        return name;
    }

    /** The clinic's details (…/dwxx/wsxx: licence yljgxkz, seal card yjk, address dz, dwjwd) kept once per unit (dwdm). */
    private String saveInstitution(JsonObject form) {
        JsonObject record = form.deepCopy();
        for (JsonObject old : of("/organize/dwxx", "dwdm", Store.text(form, "dwdm"))) {
            record.add("bh", old.get("bh"));
        }
        return server.store.save("/organize/dwxx", record);
    }

    /** JigouInfoBean of the unit dwdm: the unit (units.json) with its saved details, as the detail names them. */
    private JsonObject institution(String dwdm) {
        JsonObject answer = new JsonObject();
        for (com.google.gson.JsonElement u : server.units) {
            if (String.valueOf(dwdm).equals(Store.text(u.getAsJsonObject(), "dwdm"))) {
                u.getAsJsonObject().entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
                JsonObject type = new JsonObject(); // the unit's type as {code, name}
                type.add("code", u.getAsJsonObject().get("dwlx"));
                type.addProperty("name", typeName(Store.text(u.getAsJsonObject(), "dwlx")));
                answer.add("dwlx", type);
            }
        }
        for (JsonObject r : of("/organize/dwxx", "dwdm", dwdm)) {
            answer.add("yljgzyxkz", r.get("yljgxkz"));
            answer.add("yjk", r.get("yjk"));
            answer.add("dwdz", r.get("dz"));
            answer.add("dwjwd", r.get("dwjwd"));
        }
        return answer.size() == 0 ? null : answer;
    }

    /** The live stream of the sampling device with the imei: the camera's stream at this server, /live/<imei>.m3u8. */
    private void deviceVideo(StubServer.Call c) throws IOException {
        String imei = Store.text(c.args, "imei");
        for (JsonObject device : server.store.records("/sewage/cysb")) {
            if (imei != null && imei.equals(Store.text(device, "imeiId"))) {
                StubServer.ok(c, new JsonPrimitive(server.baseUrl() + "/live/" + imei + ".m3u8"));
                return;
            }
        }
        StubServer.fail(c, "设备不存在");
    }

    /**
     * A warning task (back office, /precursor/sf/yjrw) still to sign for (hczt 1): signed for by
     * the user (qs: hczt 2, 核查中) or forwarded to the checking unit dwdm/dwmc (zf).
     */
    private void warningTask(StubServer.Call c) throws IOException {
        JsonObject task = server.store.find("/precursor/sf/yjrw", Store.text(c.args, "rwbh"));
        if (task == null || !"1".equals(Store.text(task.getAsJsonObject("hczt"), "code"))) {
            StubServer.fail(c, task == null ? "任务不存在" : "任务已签收");
            return;
        }
        if (c.path.endsWith("/qs")) {
            JsonObject state = new JsonObject();
            state.addProperty("code", "2");
            state.addProperty("name", "核查中");
            task.add("hczt", state);
            task.addProperty("qsrxm", c.user("userName"));
            task.addProperty("qssj", StubServer.now());
        } else {
            task.add("hcdwdm", c.args.get("dwdm"));
            task.add("hcdwmc", c.args.get("dwmc"));
        }
        StubServer.ok(c, null);
    }

    /** The units of the types asked (dwlxs "21,97") by type: {dwdm, dwlxs [{dwlx {code, name}, dws [{dwdm, dwmc}]}]}. */
    private JsonObject unitTree(String unit, String types) {
        JsonArray byType = new JsonArray();
        for (String type : String.valueOf(types).split(",")) {
            JsonArray dws = new JsonArray();
            for (com.google.gson.JsonElement e : server.units) {
                if (type.equals(Store.text(e.getAsJsonObject(), "dwlx"))) {
                    JsonObject dw = new JsonObject();
                    dw.add("dwdm", e.getAsJsonObject().get("dwdm"));
                    dw.add("dwmc", e.getAsJsonObject().get("dwmc"));
                    dws.add(dw);
                }
            }
            if (!dws.isEmpty()) {
                JsonObject dwlx = new JsonObject();
                dwlx.addProperty("code", type);
                dwlx.addProperty("name", typeName(type));
                JsonObject item = new JsonObject();
                item.add("dwlx", dwlx);
                item.add("dws", dws);
                byType.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("dwdm", unit);
        answer.add("dwlxs", byType);
        return answer;
    }

    /**
     * WsYbInfoEntity (and SampleDetailEntity) of the sample bh: its key (ybZj), its point's name (mc),
     * the testing institution (jcjgBh); for a sample of a sampling task (rwBh), what it does not
     * carry itself: when and by whom it was taken (cySj, cyr), its point's address (dz), its photos
     * (cyZpList), and from the task its description (rwms) and receiver (syXm, syDh, syDz).
     */
    private JsonObject sample(StubServer.Call c) {
        JsonObject r = server.store.find("/sewage/yb", Store.text(c.args, "bh"));
        if (r == null) {
            return null;
        }
        JsonObject answer = r.deepCopy();
        answer.add("ybZj", r.get("bh"));
        answer.add("mc", r.get("cydMc"));
        answer.addProperty("jcjgBh", r.has("jcjg") ? Store.text(r, "jcjg") : c.user("yhDwdm"));
        JsonObject task = server.store.find("/sewage/rwxf", Store.text(r, "rwBh"));
        JsonObject taken = new JsonObject();
        taken.add("cySj", r.get("lrsj"));
        taken.add("cyr", r.get("lrrXm"));
        taken.add("dz", task != null ? task.get("cydDz") : r.get("cydz"));
        taken.add("cyZpList", r.get("zpList"));
        if (task != null) {
            for (String[] field : new String[][]{{"rwms", "ms"}, {"syXm", "syXm"}, {"syDh", "syDh"}, {"syDz", "syDz"}}) {
                taken.add(field[0], task.get(field[1]));
            }
        }
        taken.entrySet().stream().filter(e -> !answer.has(e.getKey()) && !e.getValue().isJsonNull()).forEach(e -> answer.add(e.getKey(), e.getValue()));
        // the results' numbers (ndz, qrjxfl; SampleDetailEntity reads doubles): one left empty is none
        for (com.google.gson.JsonElement e : answer.has("xqList") ? answer.getAsJsonArray("xqList") : new JsonArray()) {
            for (String number : new String[]{"ndz", "qrjxfl"}) {
                if (Store.text(e.getAsJsonObject(), number) == null) {
                    e.getAsJsonObject().remove(number);
                }
            }
        }
        return answer;
    }

    /** Samples go together (bhList) when each is stored and still to be sent (zt 5). */
    private void canBatch(StubServer.Call c) throws IOException {
        JsonObject form = c.form();
        for (com.google.gson.JsonElement bh : form.has("bhList") ? form.getAsJsonArray("bhList") : new JsonArray()) {
            JsonObject r = server.store.find("/sewage/yb", bh.getAsString());
            if (r == null || !"5".equals(Store.text(r, "zt"))) {
                StubServer.fail(c, "样本" + bh.getAsString() + "不可送样");
                return;
            }
        }
        StubServer.ok(c, null);
    }

    /**
     * The target substances (back office, /sewage/mbw) as {bh, mbwMc}: those every sample is tested
     * for (mustMbw, read as WsJcProBean), or all (the detection screen's picker, read as ZiDianEntity).
     */
    private JsonArray targets(boolean required) {
        JsonArray answer = new JsonArray();
        for (JsonObject m : server.store.records("/sewage/mbw")) {
            if (!required || "1".equals(Store.text(m, "sfbx"))) {
                JsonObject item = new JsonObject();
                item.add("bh", m.get("bh"));
                item.add("mbwMc", m.get("mbwMc"));
                answer.add(item);
            }
        }
        return answer;
    }

    /**
     * The converted total (mg per thousand people a day) of the concentrations sent (cssms
     * [{k: "目标物" + name, v}]): each times its substance's factor in the back office's formulas
     * (/sewage/zsgs {mbwMc, xs}).
     */
    private String converted(JsonObject form) {
        double total = 0;
        for (com.google.gson.JsonElement e : form.has("cssms") ? form.getAsJsonArray("cssms") : new JsonArray()) {
            String k = String.valueOf(Store.text(e.getAsJsonObject(), "k"));
            for (JsonObject f : server.store.records("/sewage/zsgs")) {
                if (k.equals("目标物" + Store.text(f, "mbwMc"))) {
                    total += Store.parseDouble(Store.text(e.getAsJsonObject(), "v")) * Store.parseDouble(Store.text(f, "xs"));
                }
            }
        }
        return String.format("%.2f", total);
    }

    /** The sampling tasks given to a sampler (cyrZh): to do (rwzt 1) within their days, else overdue (2). */
    private List<JsonObject> myTasks(String account, String state) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : of("/sewage/rwxf", "cyrZh", account)) {
            List<JsonObject> samples = of("/sewage/yb", "rwBh", Store.text(r, "bh"));
            boolean overdue = String.valueOf(Store.text(r, "cyRqJssj")).compareTo(today) < 0;
            // a sample not yet sent waits for its acid adjustment (sfTs 1); adjusted or sent, the task is done
            boolean waiting = !samples.isEmpty() && "1".equals(Store.text(samples.get(0), "syZt")) && !samples.get(0).has("tsSpList");
            if ((samples.isEmpty() || waiting) && (overdue ? "2" : "1").equals(state)) {
                JsonObject task = r.deepCopy();
                task.addProperty("sfTs", waiting ? 1 : 0);
                list.add(task);
            }
        }
        return list;
    }

    // ---- methadone enrolment ----

    private static final String PERSONS = "/personinfo/xdryJbxx";
    private static final String DOSINGS = "/personinfo/ywwczl/fyjl/fyjl";

    /** IdCardInfo of an ID card's picture: no reader of pictures here, so nothing is recognised; the card's holder is a new person (bh) with that picture. */
    private JsonObject idCard(StubServer.Call c) {
        JsonObject person = new JsonObject();
        person.addProperty("xp", url(c));
        JsonObject answer = new JsonObject();
        answer.addProperty("bh", server.store.save(PERSONS, person));
        return answer;
    }

    /** The face check of a person (xyrbh) at the user's institution opens a dosing record; HybdResultEntity {bh, ewmzt 2 (checked), hysj, xyrbh, xyrxm}. */
    private void faceCheck(StubServer.Call c) throws IOException {
        JsonObject person = server.store.find(PERSONS, Store.text(c.args, "xyrbh"));
        if (person == null) {
            StubServer.fail(c, "人员不存在");
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("xyrbh", Store.text(person, "bh"));
        record.addProperty("xyrxm", Store.text(person, "xm"));
        record.addProperty("zjhm", Store.text(person, "zjhm"));
        record.addProperty("hysj", StubServer.now());
        record.addProperty("fydwdm", c.user("yhDwdm"));
        record.addProperty("fydwmc", c.user("yhssdw"));
        record.addProperty("lrrxm", c.user("userName"));
        JsonObject checked = new JsonObject();
        checked.addProperty("code", "2");
        record.add("ewmzt", checked);
        record.add("hyzp", attachments(url(c)));
        JsonObject answer = new JsonObject();
        answer.addProperty("bh", server.store.save(DOSINGS, record));
        answer.addProperty("ewmzt", 2);
        answer.addProperty("hysj", Store.text(record, "hysj"));
        answer.addProperty("xyrbh", Store.text(record, "xyrbh"));
        answer.addProperty("xyrxm", Store.text(record, "xyrxm"));
        StubServer.ok(c, answer);
    }

    /** The dose taken (fyl) and its video, on the dosing record (jlbh). */
    private void dosing(StubServer.Call c) throws IOException {
        JsonObject record = server.store.find(DOSINGS, Store.text(c.args, "jlbh"));
        if (record == null) {
            StubServer.fail(c, "服药记录不存在");
            return;
        }
        record.addProperty("fyl", Store.text(c.args, "fyl"));
        record.add("fysp", attachments(url(c)));
        record.addProperty("scsj", StubServer.now());
        StubServer.ok(c, null);
    }

    /** The file's path, which these calls send URL-encoded within the encrypted query. */
    private static String url(StubServer.Call c) {
        return java.net.URLDecoder.decode(String.valueOf(Store.text(c.args, "url")), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static JsonArray attachments(String path) {
        JsonObject file = new JsonObject();
        file.addProperty("lj", path);
        JsonArray list = new JsonArray();
        list.add(file);
        return list;
    }

    /** YwwczlryBean: the persons dosed at the institution, by name if given. */
    private List<JsonObject> dosed(String unit, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : of(DOSINGS, "fydwdm", unit)) {
            JsonObject person = server.store.find(PERSONS, Store.text(r, "xyrbh"));
            if (person != null && !list.contains(person) && (name == null || String.valueOf(Store.text(person, "xm")).contains(name))) {
                list.add(person);
            }
        }
        return list;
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
