package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** The calls of reviews, assessments, care, control, places, vehicles and warnings. */
final class ReviewRoutes extends Routes {
    /** The control rates of GuanKongListActivity: code, name, the list path of its persons, the kind that completes a person. */
    private static final String[][] CONTROL_RATES = {
            {"1", "社会面吸毒人员核查率", "/personinfo/web/ryhc/list", "/homevisiting/hc"},
            {"2", "社会面吸毒人员评估率", "/personinfo/xsy/shmxdry/gk/pglb", "/assess/jdPg"},
            {"3", "社会面吸毒人员检测率", "/personinfo/web/ryjc/list", "/check/jc"},
            {"4", "信息完整率", "/personinfo/xsy/gk/xxwzlb", null},
            {"5", "救助申请办理率", "/care/xsy/gk/jzsqbllb", "/care/yryc"},
            {"6", "社戒社康检测率", "/personinfo/xsy/sjsk/sjskJcl/page", "/check/jc"},
            {"7", "社戒社康管控率", "/personinfo/xsy/sjsk/sjskGkl/page", "/homevisiting/jf"}};
    /** The persons' hair tasks (OutreachRoutes), each done once a sample is taken for it (ryRwBh). */
    private static final String HAIR = "/check/dy_mfjc/rw";
    /** The target tasks (records-task.json), done once completed (wcsj); each goes to the drug-control office (dwlx 1) of its area. */
    private static final String TARGETS = "/organize/mbwcrw";
    /** The outreach tasks the back office sends a unit (OutreachRoutes), dealt with once done or handed on (wcSj). */
    private static final String OUTREACH = "/propaganda/rwzx";
    /** The place-check tasks (PlaceRoutes), done once their place is checked in their time. */
    private static final String CHECKS = "/sdpc/rwxf";
    /** The logins of the persons' own app (records-review.json), by the person's name and ID number. */
    private static final String LOGINS = "/personinfo/xdry/dlrz";
    /**
     * The assessment items of a person's control (KaoHeChildInfoActivity): name, khllx, the kind that completes a
     * person (none: the person's information is complete; HAIR: the hair tasks of the area, done once sampled; the
     * status kind: the person holds a status now, with #code that status; LOGINS: the person has used the app; the
     * place-check or outreach tasks with #rwlx: those tasks of the area of that kind, zqrw periodic, lsrw temporary),
     * the rates by area, the rate of an area, the persons (tasks) of an area (done with sfwc true or 1, type 1 or
     * wcqk 1, not done with another value, all without one). A path asked with rwlx ends in ?rwlx=.
     */
    private static final String[][] ASSESSMENTS = {
            {"尿检率", "6", "/check/jc", "/rule/web/rwzq/listKhlByXzqh/nj", "/rule/web/rwzq/getKhlByXzqh/nj", "/rule/web/rwzq/pageNjRwKhlXq"},
            {"谈话率", "5", "/talk/th", "/rule/app/kh/th", "/rule/app/kh/th/dq", "/rule/app/kh/th/xq"},
            {"家访率", "4", "/homevisiting/jf", "/rule/app/kh/jf", "/rule/app/kh/jf/dq", "/rule/app/kh/jf/xq"},
            {"签到率", "11", "/sign/qd", "/rule/web/rwzq/listKhlByXzqh/qd", "/rule/web/rwzq/getKhlByXzqh/qd", "/rule/web/rwzq/pageQdRwKhlXq"},
            {"评估率", "20", "/assess/jdPg", "/rule/web/rwzq/listKhlByXzqh/pg", "/rule/web/rwzq/getKhlByXzqh/pg", "/rule/web/rwzq/pagePgRwKhlXq"},
            {"季度思想汇报率", "25", "/personinfo/jdhb", "/rule/app/kh/jdsxhblb", "/rule/app/kh/jdsxhbxq", "/rule/app/kh/jdsxList"},
            {"季度小结率", "26", "/personinfo/jdxj", "/rule/app/kh/jdxjlb", "/rule/app/kh/jdxjxq", "/rule/app/kh/jdxjList"},
            {"信息完整度", "8", null, "/personinfo/app/xxwzd/xxwzdList", "/personinfo/app/xxwzd/dqjXzqh", "/personinfo/app/xxwzd/xxwzdMd"},
            {"发检率", "7", HAIR, "/rule/web/rwzq/listKhlByXzqh/mj", "/rule/web/rwzq/getKhlByXzqh/mj", "/rule/web/rwzq/pageMjRwKhlXq"},
            {"脱失率", "29", Persons.STATUS_KIND + "#9", "/personinfo/xdry/kh/listAppTs", "/personinfo/xdry/kh/getAppTs", "/personinfo/xdry/kh/appTs/xq"},
            {"复吸率", "28", Persons.STATUS_KIND + "#21", "/personinfo/xdry/kh/listAppFx", "/personinfo/xdry/kh/getAppFx", "/personinfo/xdry/kh/appFx/xq"},
            {"APP使用率", "10", LOGINS, "/personinfo/xdry/kh/listAppRateDown", "/personinfo/xdry/kh/getAppRateDown", "/personinfo/xdry/kh/listAppRateDownDetails"},
            {"执行率", "9", Persons.STATUS_KIND, "/personinfo/app/kh/zx", "/personinfo/app/kh/zx/dq", "/personinfo/app/kh/zx/xq"},
            {"周期排查完成率", "12", CHECKS + "#zqrw", "/sdpc/rwxf/getKhlByXzqh/zqrw", "/sdpc/rwxf/getKhlByXzqh/zqrwOne", "/sdpc/rwxf/wcqkLbApp?rwlx=zqrw"},
            {"临时排查完成率", "13", CHECKS + "#lsrw", "/sdpc/rwxf/getKhlByXzqh/lsrw", "/sdpc/rwxf/getKhlByXzqh/lsrwOne", "/sdpc/rwxf/wcqkLbApp?rwlx=lsrw"},
            {"周期任务完成率", "17", OUTREACH + "#zqrw", "/propaganda/app/rwzx/listZqlsXjRwRateApp?rwlx=zqrw", "/propaganda/app/rwzx/zqlsXjRwRateApp?rwlx=zqrw",
                    "/propaganda/app/rwzx/zqlsXjRwListApp?rwlx=zqrw"},
            {"临时任务完成率", "18", OUTREACH + "#lsrw", "/propaganda/app/rwzx/listZqlsXjRwRateApp?rwlx=lsrw", "/propaganda/app/rwzx/zqlsXjRwRateApp?rwlx=lsrw",
                    "/propaganda/app/rwzx/zqlsXjRwListApp?rwlx=lsrw"}};

    /** The fields of a person's basic information that make it complete (信息完整度). */
    private static final String[] REQUIRED = {"zjhm", "lxdh", "hjdzDzmc"};
    /** The field of a record of the kind that says when it was made (the others: lrsj, when it was entered). */
    private static final java.util.Map<String, String> MADE = java.util.Map.of("/check/jc", "sj", "/talk/th", "thsj", "/homevisiting/jf", "jfsj",
            "/personinfo/jdhb", "hbrq", "/personinfo/jdxj", "gxrq", HAIR, "cysj", Persons.STATUS_KIND, "kssj");
    /** The task types (rwRwlx) of the back office's person tasks whose cycles the records of the kind are done in: urine tests 0 and 1, home visits 4. */
    private static final java.util.Map<String, List<String>> TASK_TYPES = java.util.Map.of("/check/jc", RecordRoutes.URINE, "/homevisiting/jf", RecordRoutes.VISIT);
    /** The kinds made once a quarter (of their year nian or nf and quarter jd). */
    private static final List<String> QUARTERLY = List.of("/assess/jdPg", "/personinfo/jdhb", "/personinfo/jdxj");

    /** The care transfer tasks of the back office (records-review.json), by gaBh. */
    private static final String TRANSFERS = "/care/pagaTj/xtbl";

    private final PlaceRoutes places;
    private final PeopleRoutes people;
    private final RecordRoutes records;

    ReviewRoutes(StubServer server) {
        super(server);
        places = new PlaceRoutes(server);
        people = new PeopleRoutes(server);
        records = new RecordRoutes(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        for (String[] rate : CONTROL_RATES) {
            if (c.path.equals(rate[2])) {
                StubServer.ok(c, controlPersons(rate, c.args));
                return true;
            }
        }
        String area = Store.text(c.args, "xzqhdm") != null ? Store.text(c.args, "xzqhdm") : c.user("yhXzqhdm");
        String asked = c.path + (Store.text(c.args, "rwlx") != null ? "?rwlx=" + Store.text(c.args, "rwlx") : "");
        for (String[] item : ASSESSMENTS) {
            if (asked.equals(item[3])) {
                StubServer.ok(c, areaRates(item[2], area));
                return true;
            }
            if (asked.equals(item[4])) {
                StubServer.ok(c, rate(item[2], area, area));
                return true;
            }
            if (asked.equals(item[5])) {
                StubServer.ok(c, assessed(item[2], c.args));
                return true;
            }
        }
        switch (c.path) {
            case "/personinfo/xsy/shmxdry/gk/wcl":
                StubServer.ok(c, controlRates());
                return true;
            case "/personinfo/dashbord/lghqkhsjV2":
                StubServer.ok(c, assessment(Store.text(c.args, "xzqhdm")));
                return true;
            case "/care/app/yryc/getBfcx": {
                // the care categories (ZiDianEntity {bfCx, bfCxMc, bfLx, bfLxMc}) of a help type
                JsonArray categories = new JsonArray();
                for (JsonElement e : server.config.getAsJsonArray("careCategories")) {
                    if (e.getAsJsonObject().get("bfLx").getAsString().equals(Store.text(c.args, "bfLx"))) {
                        categories.add(e);
                    }
                }
                StubServer.ok(c, categories);
                return true;
            }
            case "/care/app/yryc/saveYryc": {
                JsonObject plan = c.form().deepCopy();
                plan.remove("randomKey");
                plan.addProperty("lrrxm", c.user("userName"));
                plan.addProperty("bfsj", StubServer.now().substring(0, 10));
                StubServer.ok(c, new JsonPrimitive(server.store.save("/care/yryc", plan)));
                return true;
            }
            case "/care/app/yryc/getYrycXq":
                StubServer.ok(c, plan(server.store.find("/care/yryc", Store.text(c.args, "bh"))));
                return true;
            case "/care/app/yryc/saveYzx": {
                // the worker has taken note of the plan (我已知晓): kept with its time
                JsonObject plan = server.store.find("/care/yryc", Store.text(c.args, "bh"));
                if (plan == null) {
                    StubServer.fail(c, "无此一人一策");
                    return true;
                }
                plan.addProperty("sfYzx", "1");
                plan.addProperty("yzxsj", StubServer.now());
                StubServer.ok(c, new JsonPrimitive(Store.text(plan, "bh")));
                return true;
            }
            case "/care/app/pagaTj/listXtblRwThirty":
                StubServer.ok(c, Store.page(transfers(Store.text(c.args, "dwdm")), c.args));
                return true;
            case "/care/app/pagaTj/getXtzbXq":
                StubServer.ok(c, transfer(Store.text(c.args, "gaBh")));
                return true;
            case "/care/app/pagaTj/clXtbl": {
                // the transfer done (isPass 0: cxsxsj, bfcgFj) or not to be done (wfblyy, wfblFj): it leaves the list
                JsonObject transfer = transfer(Store.text(c.form(), "gaBh"));
                if (transfer == null) {
                    StubServer.fail(c, "无此协同任务");
                    return true;
                }
                c.form().entrySet().forEach(e -> transfer.add(e.getKey(), e.getValue()));
                transfer.addProperty("blzt", c.form().has("wfblyy") ? "2" : "1");
                transfer.addProperty("blsj", StubServer.now());
                transfer.addProperty("blrxm", c.user("userName"));
                StubServer.ok(c, new JsonPrimitive(Store.text(transfer, "gaBh")));
                return true;
            }
            case "/care/kh/app/getGaXtRate":
                StubServer.ok(c, transferRate(null));
                return true;
            case "/care/kh/app/listGaXtForApp": {
                // the rate of the care transfers of each unit that has any
                JsonArray units = new JsonArray();
                List<String> seen = new ArrayList<>();
                for (JsonObject t : server.store.records(TRANSFERS)) {
                    if (!seen.contains(Store.text(t, "dwdm"))) {
                        seen.add(Store.text(t, "dwdm"));
                        units.add(transferRate(Store.text(t, "dwdm")));
                    }
                }
                StubServer.ok(c, units);
                return true;
            }
            case "/care/kh/app/listGaXtRw": {
                // the unit's care transfers, done (wcqk 1) or not (2), KhGAEntity rows
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : server.store.records(TRANSFERS)) {
                    boolean done = Store.text(t, "blzt") != null;
                    if (String.valueOf(Store.text(c.args, "dwdm")).equals(Store.text(t, "dwdm")) && done == "1".equals(Store.text(c.args, "wcqk"))) {
                        JsonObject row = new JsonObject();
                        for (String f : new String[]{"xm", "xyrbh", "dwmc"}) {
                            row.add(f, t.get(f));
                        }
                        row.add("bfCx", t.getAsJsonObject("bfCx").get("bfCx"));
                        row.add("rwzq", t.get("zbsj"));
                        row.addProperty("wcqk", done ? "1" : "2");
                        rows.add(row);
                    }
                }
                StubServer.ok(c, Store.page(rows, c.args));
                return true;
            }
            case "/organize/mb/kh/app/getMbRwRate":
            case "/propaganda/app/xjkh/rwwclApp":
                StubServer.ok(c, unitRate(c.path.startsWith("/organize") ? TARGETS : OUTREACH, Store.text(c.args, "xzqhdm"), null));
                return true;
            case "/organize/mb/kh/app/listMbRwForApp":
            case "/propaganda/app/xjkh/xjrwqkApp": {
                // the rate of the target (outreach) tasks of each unit of the area that has any
                JsonArray units = new JsonArray();
                for (JsonElement u : server.units) {
                    JsonObject rate = unitRate(c.path.startsWith("/organize") ? TARGETS : OUTREACH, Store.text(c.args, "xzqhdm"), Store.text(u.getAsJsonObject(), "dwdm"));
                    if (!"0".equals(Store.text(rate, "fm"))) {
                        units.add(rate);
                    }
                }
                StubServer.ok(c, units);
                return true;
            }
            case "/organize/mb/kh/app/listMbRw": {
                // the unit's target tasks, done (wcqk 1) or not (2), KhMbEntity rows
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : server.store.records(TARGETS)) {
                    JsonObject unit = unitOf(TARGETS, t);
                    boolean done = Store.text(t, "wcsj") != null;
                    if (unit != null && unit.get("dwdm").getAsString().equals(Store.text(c.args, "dwdm")) && done == "1".equals(Store.text(c.args, "wcqk"))) {
                        JsonObject row = new JsonObject();
                        row.add("rwmc", t.get("rwmc"));
                        row.add("dwmc", unit.get("dwmc"));
                        row.add("mbmc", t.getAsJsonObject("rwlx").get("name"));
                        row.addProperty("rwzq", Store.text(t, "kssj") + "~" + Store.text(t, "jssj"));
                        row.addProperty("wcqk", done ? "1" : "2");
                        rows.add(row);
                    }
                }
                StubServer.ok(c, Store.page(rows, c.args));
                return true;
            }
            case "/care/app/pagaTj/getPagaXq":
                StubServer.ok(c, byPerson("/care/pagaTj", Store.text(c.args, "xyrbh")));
                return true;
            case "/assess/app/drugAssess/lastRisk":
                // the level of the person's latest risk assessment, as a dictionary entry; none before the first
                JsonArray last = new JsonArray();
                JsonObject assessed = byPerson("/assess/drugAssess", Store.text(c.args, "xyrbh"));
                if (assessed != null && Store.text(assessed, "fxdj") != null) {
                    JsonObject level = new JsonObject();
                    level.add("dm", assessed.get("fxdj"));
                    last.add(level);
                }
                StubServer.ok(c, last);
                return true;
            case "/personinfo/web/mdjf/mdjfxq":
                StubServer.ok(c, dispute(server.store.find("/personinfo/mdjf", Store.text(c.args, "bh"))));
                return true;
            case "/personinfo/web/mdjf/jxtj":
                JsonObject disputed = server.store.find("/personinfo/mdjf", Store.text(c.args, "bh"));
                if (disputed == null) {
                    StubServer.fail(c, "无此矛盾纠纷");
                    return true;
                }
                JsonArray history = history(disputed);
                history.add(mediation(c.form(), c.user("userName")));
                c.form().entrySet().forEach(e -> disputed.add(e.getKey(), e.getValue()));
                disputed.add("tjlsxx", history);
                StubServer.ok(c, new JsonPrimitive(Store.text(disputed, "bh")));
                return true;
            case "/violationreport/app/wgbg/reportDel.do":
                JsonObject report = server.store.find("/violationreport/wgbg", Store.text(c.args, "bh"));
                if (report == null) {
                    StubServer.fail(c, "无此违规报告");
                    return true;
                }
                server.store.remove("/violationreport/wgbg", report);
                StubServer.ok(c, new JsonPrimitive(Store.text(report, "bh")));
                return true;
            case "/personinfo/app/xdryGkcs/getControlMeasure.do":
                StubServer.ok(c, server.store.find("/personinfo/xdryGkcs", Store.text(c.args, "bh")));
                return true;
            case "/personinfo/app/wffz/get":
                JsonObject offence = server.store.find("/personinfo/wffz", Store.text(c.args, "bh"));
                if (offence != null) {
                    offence = offence.deepCopy();
                    offence.add("fzayList", causePath(server.config.getAsJsonArray("causes"), Store.text(offence, "fzay")));
                    JsonObject caseType = new JsonObject(); // ajLxEnum: the case type {code, name} of the ajlx dictionary
                    caseType.add("code", offence.get("ajlx"));
                    for (JsonElement d : server.dictionary.has("ajlx") ? server.dictionary.getAsJsonArray("ajlx") : new JsonArray()) {
                        if (String.valueOf(Store.text(offence, "ajlx")).equals(Store.text(d.getAsJsonObject(), "dm"))) {
                            caseType.add("name", d.getAsJsonObject().get("mc"));
                        }
                    }
                    offence.add("ajLxEnum", caseType);
                }
                StubServer.ok(c, offence);
                return true;
            case "/personinfo/app/yj/yjList":
                List<JsonObject> warnings = new ArrayList<>();
                for (JsonObject w : server.store.records("/personinfo/yj")) {
                    if (String.valueOf(Store.text(c.args, "czzt")).equals(Store.text(w, "czzt"))) {
                        warnings.add(w);
                    }
                }
                StubServer.ok(c, Store.page(warnings, c.args));
                return true;
            case "/personinfo/app/yj/yjxqnew":
                JsonObject raised = server.store.find("/personinfo/yj", Store.text(c.args, "bh"));
                if (raised != null) {
                    raised = raised.deepCopy();
                    JsonObject handling = raised.has("fxczxxVO") ? raised.getAsJsonObject("fxczxxVO") : new JsonObject();
                    handling.add("bh", raised.get("bh")); // the disposal is the warning's own
                    if ("appuse".equals(Store.text(handling.getAsJsonObject("yjlx"), "code"))) {
                        // an app-use warning: the person's logins, the last and the days since it
                        List<JsonObject> used = logins(warnedPerson(Store.text(raised, "yjdxBh")));
                        handling.add("yjdxBh", raised.get("yjdxBh"));
                        handling.addProperty("lsdlcs", used.isEmpty() ? "从未登录" : String.valueOf(used.size()));
                        if (!used.isEmpty()) {
                            String lastUse = Store.text(used.get(0), "dlsj");
                            handling.addProperty("zjsysj", lastUse);
                            handling.addProperty("jjwdlts", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                                    java.time.LocalDate.parse(lastUse.substring(0, 10)), java.time.LocalDate.now())));
                        }
                    }
                    raised.add("fxczxxVO", handling);
                }
                StubServer.ok(c, raised);
                return true;
            case "/personinfo/app/yj/appLsdl":
                // the logins of the warned person's own app, newest first, ZiDianEntity {dlsj, sjLx: the phone's system}
                JsonArray loginRows = new JsonArray();
                for (JsonObject login : logins(warnedPerson(Store.text(c.args, "yjdxBh")))) {
                    JsonObject row = new JsonObject();
                    row.add("dlsj", login.get("dlsj"));
                    row.add("sjLx", login.get("sjLx"));
                    loginRows.add(row);
                }
                StubServer.ok(c, loginRows);
                return true;
            case "/personinfo/app/yj/sjdw":
                // the units of the area that a warning's task may be given to, UnitEntity {dwdm, dwmc}
                JsonArray units = new JsonArray();
                String unitArea = Store.text(c.args, "xzqhdm");
                String word = Store.text(c.args, "keyWord");
                for (JsonElement u : server.units) {
                    JsonObject unit = u.getAsJsonObject();
                    if (String.valueOf(Store.text(unit, "xzqhdm")).startsWith(String.valueOf(unitArea))
                            && (word == null || String.valueOf(Store.text(unit, "dwmc")).contains(word))) {
                        units.add(unit);
                    }
                }
                StubServer.ok(c, units);
                return true;
            case "/personinfo/app/yj/zrrxxNew":
                // the workers of the unit, WorksEntity {zrrId, zrrxm, ...}
                List<JsonObject> workers = new ArrayList<>();
                for (JsonElement u : server.users) {
                    JsonObject user = u.getAsJsonObject();
                    if (String.valueOf(Store.text(c.args, "dwdm")).equals(Store.text(user, "yhDwdm"))) {
                        JsonObject worker = new JsonObject();
                        worker.add("id", user.get("userId"));
                        worker.add("zrrId", user.get("userId"));
                        worker.add("zrrxm", user.get("userName"));
                        worker.add("yhXm", user.get("userName"));
                        worker.add("yhDwdm", user.get("yhDwdm"));
                        worker.add("yhBrdhhm", user.get("phone"));
                        workers.add(worker);
                    }
                }
                StubServer.ok(c, Store.page(workers, c.args));
                return true;
            case "/personinfo/app/yj/dealFxczxx":
            case "/personinfo/web/yj/updatateFxczxx":
                JsonObject warning = server.store.find("/personinfo/yj", Store.text(c.args, "bh"));
                if (warning == null) {
                    StubServer.fail(c, "无此预警");
                    return true;
                }
                // ended (cxyj 1): disposed; else a task is given and the warning is being disposed
                boolean ended = "1".equals(Store.text(c.args, "cxyj"));
                warning.addProperty("czzt", ended ? 3 : 2);
                warning.addProperty(ended ? "czsj" : "kssj", StubServer.now());
                if (!ended) {
                    warning.add("zrrXm", c.form().get("zrrxm"));
                    warning.add("jssj", c.form().get("rwjzsj"));
                }
                if (!warning.has("fxczxxVO")) {
                    warning.add("fxczxxVO", new JsonObject());
                }
                JsonObject disposal = warning.getAsJsonObject("fxczxxVO");
                c.form().entrySet().forEach(e -> disposal.add(e.getKey(), e.getValue()));
                if (!ended) {
                    // who gave the task, as its screen shows it (下发人, 联系电话)
                    disposal.addProperty("xfrxm", c.user("userName"));
                    disposal.addProperty("xfrdh", c.user("phone"));
                }
                StubServer.ok(c, new JsonPrimitive(Store.text(warning, "bh")));
                return true;
            default:
                return false;
        }
    }

    /** The care transfer tasks of the unit that are not yet dealt with. */
    List<JsonObject> transfers(String unit) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject t : server.store.records(TRANSFERS)) {
            if (Store.text(t, "blzt") == null && (unit == null || unit.equals(Store.text(t, "dwdm")))) {
                open.add(t);
            }
        }
        return open;
    }

    /** The rate of the care transfers done, of the unit (all units for none): KaoHeUrineEntity. */
    private JsonObject transferRate(String unit) {
        int all = 0;
        int done = 0;
        JsonObject r = new JsonObject();
        for (JsonObject t : server.store.records(TRANSFERS)) {
            if (unit == null || unit.equals(Store.text(t, "dwdm"))) {
                all++;
                done += Store.text(t, "blzt") != null ? 1 : 0;
                r.add("dwdm", t.get("dwdm"));
                r.add("dwmc", t.get("dwmc"));
            }
        }
        return counted(r, done, all);
    }

    /** The unit of a task: of an outreach task its dwdm; of a target task the drug-control office (dwlx 1) of its area. Null if none. */
    private JsonObject unitOf(String kind, JsonObject task) {
        for (JsonElement u : server.units) {
            JsonObject unit = u.getAsJsonObject();
            if (OUTREACH.equals(kind) ? String.valueOf(Store.text(unit, "dwdm")).equals(Store.text(task, "dwdm"))
                    : "1".equals(Store.text(unit, "dwlx")) && String.valueOf(Store.text(unit, "xzqhdm")).equals(Store.text(task, "xzqhdm"))) {
                return unit;
            }
        }
        return null;
    }

    /**
     * The rate of the target (outreach) tasks done (wcsj, wcSj), of the units of the area (all for none) and the
     * unit (all units for none): KaoHeUrineEntity.
     */
    private JsonObject unitRate(String kind, String area, String unit) {
        int all = 0;
        int done = 0;
        JsonObject r = new JsonObject();
        for (JsonObject t : server.store.records(kind)) {
            JsonObject to = unitOf(kind, t);
            if (to != null && (area == null || String.valueOf(Store.text(to, "xzqhdm")).startsWith(area)) && (unit == null || unit.equals(Store.text(to, "dwdm")))) {
                all++;
                done += Store.text(t, TARGETS.equals(kind) ? "wcsj" : "wcSj") != null ? 1 : 0;
                r.add("dwdm", to.get("dwdm"));
                r.add("dwmc", to.get("dwmc"));
            }
        }
        return counted(r, done, all);
    }

    /** The care transfer task of the number; null if none. */
    private JsonObject transfer(String gaBh) {
        for (JsonObject t : server.store.records(TRANSFERS)) {
            if (gaBh != null && gaBh.equals(Store.text(t, "gaBh"))) {
                return t;
            }
        }
        return null;
    }

    /** The care category {bfCx, bfCxMc, bfLx, bfLxMc} of the code; null if none. */
    private JsonObject careCategory(JsonElement code) {
        for (JsonElement e : server.config.getAsJsonArray("careCategories")) {
            if (code != null && code.isJsonPrimitive() && e.getAsJsonObject().get("bfCx").getAsString().equals(code.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** getYrycXq: the plan with its sections (bfjdXz) on top, its type and categories named (OnePeoCeInfoEntity). */
    private JsonObject plan(JsonObject record) {
        if (record == null) {
            return null;
        }
        JsonObject out = record.deepCopy();
        if (out.has("bfjdXz") && out.get("bfjdXz").isJsonObject()) {
            out.remove("bfjdXz").getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        out.add("jlBh", record.get("bh"));
        for (JsonElement d : server.dictionary.getAsJsonArray("bf_lx")) {
            if (d.getAsJsonObject().get("dm").getAsString().equals(Store.text(record, "bfLx"))) {
                JsonObject type = new JsonObject();
                type.add("code", d.getAsJsonObject().get("dm"));
                type.add("name", d.getAsJsonObject().get("mc"));
                out.add("bfLx", type);
            }
        }
        for (String f : new String[]{"jhBfCx", "zlBfCx"}) {
            out.add(f, careCategory(out.get(f)));
        }
        JsonArray effects = new JsonArray();
        for (JsonElement code : out.has("bfcxs") && out.get("bfcxs").isJsonArray() ? out.getAsJsonArray("bfcxs") : new JsonArray()) {
            JsonObject effect = careCategory(code);
            if (effect != null) {
                effects.add(effect);
            }
        }
        out.add("bfcxs", effects);
        return out;
    }

    /** The causes from the top one down to the given code, {code, text} each; empty if none. */
    static JsonArray causePath(JsonArray level, String code) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            JsonArray below = node.has("children") ? causePath(node.getAsJsonArray("children"), code) : new JsonArray();
            if (node.get("code").getAsString().equals(code) || !below.isEmpty()) {
                JsonObject item = new JsonObject();
                item.add("code", node.get("code"));
                item.add("text", node.get("text"));
                JsonArray path = new JsonArray();
                path.add(item);
                path.addAll(below);
                return path;
            }
        }
        return new JsonArray();
    }

    /** The state of a dispute, {code, name}: closed (sfJa 1) is 已调节, else 调节中. */
    static JsonObject mediationState(JsonObject dispute) {
        JsonObject state = new JsonObject();
        boolean closed = "1".equals(Store.text(dispute, "sfJa"));
        state.addProperty("code", closed ? 1 : 0);
        state.addProperty("name", closed ? "已调节" : "调节中");
        return state;
    }

    /** One mediation of a dispute as its history shows it (MdjflsxxVO). */
    private static JsonObject mediation(JsonObject form, String by) {
        JsonObject m = new JsonObject();
        for (String f : new String[]{"tjsj", "tjry", "tjjg", "sfJa"}) {
            m.add(f, form.get(f));
        }
        m.addProperty("lrrxm", by);
        return m;
    }

    /** The mediations of a dispute so far: those kept, or the first one its record holds. */
    private static JsonArray history(JsonObject dispute) {
        if (dispute.has("tjlsxx")) { // kept apart from tjls, which a list row reads as text
            return dispute.getAsJsonArray("tjlsxx").deepCopy();
        }
        JsonArray history = new JsonArray();
        if ("1".equals(Store.text(dispute, "sfTj"))) {
            history.add(mediation(dispute, Store.text(dispute, "sbrxm")));
        }
        return history;
    }

    /** mdjfxq: the dispute with its type {code, name}, its state and its mediations (MdjfSimpleVO). */
    private JsonObject dispute(JsonObject record) {
        if (record == null) {
            return null;
        }
        JsonObject out = record.deepCopy();
        for (JsonElement type : server.config.getAsJsonArray("mdjfTypes")) {
            if (type.getAsJsonObject().get("code").getAsString().equals(Store.text(record, "jflx"))) {
                out.add("jflx", type);
            }
        }
        out.add("mdzt", mediationState(record));
        out.add("tjls", history(record));
        return out;
    }

    /** The stored record of the kind that belongs to the person; null if none. */
    private JsonObject byPerson(String kind, String xyrbh) {
        for (JsonObject r : server.store.records(kind)) {
            if (xyrbh != null && xyrbh.equals(Store.text(r, "xyrbh"))) {
                return r;
            }
        }
        return null;
    }

    /**
     * The records an assessment of the kind counts in the area: the hair tasks for HAIR, the place-check tasks (of
     * their place's area) and the outreach tasks (of their unit's area) of the kind's rwlx, else the persons.
     */
    private List<JsonObject> due(String kind, String area) {
        String tasks = kind == null ? "" : kind.split("#")[0];
        if (!List.of(HAIR, CHECKS, OUTREACH).contains(tasks)) {
            return persons(area);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : server.store.records(tasks)) {
            JsonObject unit = OUTREACH.equals(tasks) ? unitOf(OUTREACH, t) : null;
            String at = HAIR.equals(tasks) ? Store.text(t, "xzqhdm") : CHECKS.equals(tasks) ? places.area(t) : unit == null ? null : Store.text(unit, "xzqhdm");
            if ((HAIR.equals(tasks) || kind.endsWith("#" + Store.text(t, "rwlx"))) && (area == null || String.valueOf(at).startsWith(area))) {
                out.add(t);
            }
        }
        return out;
    }

    /** The persons living or registered in the area (all of them for no area). */
    private List<JsonObject> persons(String area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : server.store.records(Persons.KIND)) {
            boolean in = area == null;
            for (java.util.Map.Entry<String, JsonElement> e : p.entrySet()) {
                in = in || e.getKey().endsWith("Qhdm") && e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith(area);
            }
            if (in) {
                out.add(p);
            }
        }
        return out;
    }

    /** Whether the person has a record of the kind, or (no kind) whether their basic information is complete. */
    private boolean done(JsonObject person, String kind) {
        if (HAIR.equals(kind)) {
            return recordOf(person, kind) != null;
        }
        if (kind != null && kind.startsWith(CHECKS)) {
            return places.done(person);
        }
        if (kind != null && kind.startsWith(OUTREACH)) {
            return Store.text(person, "wcSj") != null;
        }
        if (LOGINS.equals(kind)) {
            return lastLogin(person) != null;
        }
        if (kind != null && kind.startsWith(Persons.STATUS_KIND)) {
            return !statuses(person, kind).isEmpty();
        }
        if (kind == null) {
            return filled(person) == REQUIRED.length;
        }
        return byPerson(kind, Store.text(person, "xyrbh")) != null;
    }

    /** The names of the person's open statuses (ryejzt/ryztxz): any, or for a kind with #code that one. */
    private List<String> statuses(JsonObject person, String kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject status : openStatuses(person, kind)) {
            out.add(Store.text(status.getAsJsonObject("ejztlx"), "name"));
        }
        return out;
    }

    /** The person's open statuses (ryejzt/ryztxz), newest first: any, or for a kind with #code that one. */
    private List<JsonObject> openStatuses(JsonObject person, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject status : server.store.records(Persons.STATUS_KIND)) {
            if (String.valueOf(Store.text(person, "xyrbh")).equals(Store.text(status, "xyrbh")) && Store.text(status, "jssj") == null
                    && status.get("ejztlx").isJsonObject() && (!kind.contains("#") || kind.endsWith("#" + Store.text(status.getAsJsonObject("ejztlx"), "code")))) {
                out.add(status);
            }
        }
        return out;
    }

    /** The person of a warning's object (yjdxBh): as saved, or as the back office's warning of the person holds it; null if none. */
    private JsonObject warnedPerson(String xyrbh) {
        JsonObject person = server.store.find(Persons.KIND, xyrbh);
        for (JsonObject w : server.store.records("/personinfo/yj")) {
            if (person == null && xyrbh != null && xyrbh.equals(Store.text(w, "yjdxBh")) && w.has("ryjbxxVO")) {
                return w.getAsJsonObject("ryjbxxVO");
            }
        }
        return person;
    }

    /** The back office's logins of the person's name and ID number, newest first. */
    private List<JsonObject> logins(JsonObject person) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject login : server.store.records(LOGINS)) {
            if (person != null && String.valueOf(Store.text(person, "xm")).equals(Store.text(login, "xm"))
                    && String.valueOf(Store.text(person, "zjhm")).equals(Store.text(login, "zjhm"))) {
                out.add(login);
            }
        }
        out.sort((a, b) -> String.valueOf(Store.text(b, "dlsj")).compareTo(String.valueOf(Store.text(a, "dlsj"))));
        return out;
    }

    /** When the person last used the app (the back office's logins of the person's name and ID number); null if never. */
    private String lastLogin(JsonObject person) {
        String last = null;
        for (JsonObject login : server.store.records(LOGINS)) {
            if (String.valueOf(Store.text(person, "xm")).equals(Store.text(login, "xm")) && String.valueOf(Store.text(person, "zjhm")).equals(Store.text(login, "zjhm"))
                    && (last == null || last.compareTo(Store.text(login, "dlsj")) < 0)) {
                last = Store.text(login, "dlsj");
            }
        }
        return last;
    }

    private static String percent(int done, int all) {
        return all == 0 ? "0" : String.valueOf(Math.round(done * 1000.0 / all) / 10.0);
    }

    /** The rate's counts on the row: fz done of fm, and khlStr their percentage. */
    private static JsonObject counted(JsonObject r, int done, int all) {
        r.addProperty("fz", String.valueOf(done));
        r.addProperty("fm", String.valueOf(all));
        r.addProperty("khlStr", percent(done, all) + "%");
        return r;
    }

    /** gk/wcl: each control rate over the persons held. */
    private JsonArray controlRates() {
        JsonArray out = new JsonArray();
        List<JsonObject> all = persons(null);
        for (String[] rate : CONTROL_RATES) {
            int done = 0;
            for (JsonObject p : all) {
                done += done(p, rate[3]) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("code", Integer.parseInt(rate[0]));
            type.addProperty("name", rate[1]);
            row.add("wcllx", type);
            row.addProperty("zs", all.size());
            row.addProperty("wcs", done);
            row.addProperty("wwcs", all.size() - done);
            row.addProperty("wcl", percent(done, all.size()));
            out.add(row);
        }
        return out;
    }

    /** The persons of a control rate, done (wcqk 1) or not (0), filtered by wcqk and the name. */
    private JsonObject controlPersons(String[] rate, JsonObject args) {
        List<JsonObject> rows = new ArrayList<>();
        String name = Store.text(args, "xm") != null ? Store.text(args, "xm") : Store.text(args, "keywordsXm");
        String wanted = Store.text(args, "wcqk");
        for (JsonObject p : persons(null)) {
            int wcqk = done(p, rate[3]) ? 1 : 0;
            if ((name != null && !String.valueOf(Store.text(p, "xm")).contains(name)) || (wanted != null && !wanted.equals(String.valueOf(wcqk)))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"xm", "zjhm", "lxdh", "hjdSqQhdm"}) {
                row.add(f, p.get(f));
            }
            row.add("bh", p.get("xyrbh"));
            row.addProperty("wcqk", wcqk);
            row.addProperty("wcqkStr", wcqk == 1 ? "已完成" : "未完成");
            rows.add(row);
        }
        return Store.page(rows, args);
    }

    /**
     * The persons (tasks) of the area (all for none) that the kind counts, done (sfwc true or 1, type 1, wcqk 1) or
     * not (another value), all without one: AppUserListEntity rows (personRow), of the place checks KhlvPlaceEntity
     * (checkRow), of outreach KhXuanJiaoBean.
     */
    private JsonObject assessed(String kind, JsonObject args) {
        String wanted = Store.text(args, "sfwc") != null ? Store.text(args, "sfwc") : Store.text(args, "type") != null ? Store.text(args, "type") : Store.text(args, "wcqk");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : due(kind, Store.text(args, "xzqhdm"))) {
            if (wanted != null && done(p, kind) != ("true".equals(wanted) || "1".equals(wanted))) {
                continue;
            }
            if (kind != null && kind.startsWith(CHECKS)) {
                rows.add(checkRow(p));
            } else if (kind != null && kind.startsWith(OUTREACH)) {
                rows.add(outreachRow(p));
            } else {
                rows.add(personRow(p, kind, args));
            }
        }
        return Store.page(rows, args);
    }

    /**
     * A place-check task as the assessment lists it (KhlvPlaceEntity): the task with its place (withPlace), the address
     * as csDz, the place's person in charge (none on record: ""), and the check that did it (pcsj, pcrXm, pcjlId;
     * done otherwise: its wcsj).
     */
    private JsonObject checkRow(JsonObject t) {
        JsonObject row = places.withPlace(t);
        row.add("csDz", row.get("csdz"));
        if (!row.has("fzrmc") || row.get("fzrmc").isJsonNull()) {
            row.addProperty("fzrmc", "");
            row.addProperty("fzrdh", "");
        }
        JsonObject check = places.checkOf(t);
        row.addProperty("pcsj", check != null ? Store.text(check, "pcsj") : Store.text(t, "wcsj"));
        if (check != null) {
            row.add("pcrXm", check.get("pcrXm"));
            row.add("pcjlId", check.get(server.store.idField("/sdpc/pcjl")));
        }
        return row;
    }

    /**
     * A person (of the hair tasks: the task, with the stored person of its name and ID number) as the assessment lists
     * it (AppUserListEntity): the person's photo, sex, type {code, name} and their names, phone and manager
     * (manager), last login and open statuses; of the information's completeness the share of the fields filled
     * (xxwzdStr); the record that completes the person (ywbbh, ywsj: when it was made; of a status its start and end),
     * the cycle it is due in (kssj, jssj; cycle) and rwzt: 0 not done, 1 done in its cycle, 2 done after it; of
     * quarterly kinds the quarter jd.
     */
    private JsonObject personRow(JsonObject p, String kind, JsonObject args) {
        JsonObject person = HAIR.equals(kind) ? personOf(p) : p;
        JsonObject of = person != null ? person : p;
        JsonObject row = new JsonObject();
        row.add("xyrbh", of.get("xyrbh"));
        row.add("xm", p.get("xm"));
        row.add("xyrxm", p.get("xm"));
        JsonElement phone = p.has("lxdh") ? p.get("lxdh") : of.get("lxdh");
        row.add("xyrdh", phone);
        row.add("xdrydh", phone);
        row.add("img", of.get("xp"));
        row.add("xp", of.get("xp"));
        JsonObject sex = of.has("xbdm") && of.get("xbdm").isJsonObject() ? of.getAsJsonObject("xbdm") : null;
        row.add("xb", sex);
        row.add("sexEnum", sex);
        row.addProperty("sex", sex != null && Store.text(sex, "name") != null ? Store.text(sex, "name") : "");
        JsonObject type = of.has("ryyjzt") && of.get("ryyjzt").isJsonObject() ? of.getAsJsonObject("ryyjzt") : null;
        row.add("yjzt", type);
        row.add("ryyjztEnum", type);
        List<String> types = new ArrayList<>();
        for (JsonElement e : of.has("yjztbhList") && of.get("yjztbhList").isJsonArray() ? of.getAsJsonArray("yjztbhList") : new JsonArray()) {
            types.add(Store.text(e.getAsJsonObject().getAsJsonObject("ryyjzt"), "name"));
        }
        row.addProperty("rylx", String.join(",", types));
        String[] manager = manager(person);
        row.addProperty("fzrxm", manager[0]);
        row.addProperty("glryxm", manager[0]);
        row.addProperty("fzrdh", manager[1]);
        row.addProperty("glrydh", manager[1]);
        row.addProperty("gzrydh", manager[1]);
        row.addProperty("lastloginTime", lastLogin(of));
        row.addProperty("ryejzt", String.join("、", statuses(of, Persons.STATUS_KIND)));
        if (kind == null) {
            row.addProperty("xxwzdStr", percent(filled(of), REQUIRED.length) + "%");
        }
        JsonObject record = recordOf(p, kind);
        String when = record == null ? null : Store.text(record, MADE.getOrDefault(kind.split("#")[0], "lrsj"));
        String made = day(when);
        String[] cycle = cycle(p, kind, record, made, args);
        row.addProperty("kssj", cycle[0]);
        row.addProperty("jssj", cycle[1]);
        if (record != null) {
            row.addProperty("ywbbh", Store.text(record, "bh") != null ? Store.text(record, "bh") : Store.text(record, "id"));
            row.addProperty("ywsj", when);
        }
        row.addProperty("rwzt", record == null ? 0 : made != null && cycle[1] != null && made.compareTo(cycle[1]) > 0 ? 2 : 1);
        if (kind != null && QUARTERLY.contains(kind)) {
            row.addProperty("jd", String.valueOf((java.time.LocalDate.parse(cycle[0]).getMonthValue() + 2) / 3));
        }
        return row;
    }

    /** How many of the fields that make a person's information complete the person has. */
    private static int filled(JsonObject person) {
        int filled = 0;
        for (String f : REQUIRED) {
            filled += Store.text(person, f) != null ? 1 : 0;
        }
        return filled;
    }

    /** The person's manager {name, phone}: the account of fzrbh, else the name and phone kept on the person; "" for none. */
    private String[] manager(JsonObject person) {
        JsonObject account = person == null ? null : server.userBy("userId", Store.text(person, "fzrbh"));
        String name = account != null ? Store.text(account, "userName") : person == null ? null : Store.text(person, "fzrxm");
        String phone = account != null ? Store.text(account, "phone") : person == null ? null : Store.text(person, "fzrdh");
        return new String[]{name == null ? "" : name, phone == null ? "" : phone};
    }

    /** The stored person of a hair task (of its name and ID number); null if none. */
    private JsonObject personOf(JsonObject task) {
        for (JsonObject q : server.store.records(Persons.KIND)) {
            if (String.valueOf(Store.text(task, "zjhm")).equals(Store.text(q, "zjhm")) && String.valueOf(Store.text(task, "xm")).equals(Store.text(q, "xm"))) {
                return q;
            }
        }
        return null;
    }

    /**
     * The record that completes the person (task) for the kind, the newest; null if none: of a hair task its sample,
     * of a status kind the open status, of the records' kinds the person's record (none for the information and the
     * logins).
     */
    private JsonObject recordOf(JsonObject p, String kind) {
        if (HAIR.equals(kind)) {
            for (JsonObject sample : server.store.records("/check/dy_mfjc/yb")) {
                if (String.valueOf(Store.text(p, "bh")).equals(Store.text(sample, "ryRwBh"))) {
                    return sample;
                }
            }
            return null;
        }
        if (kind != null && kind.startsWith(Persons.STATUS_KIND)) {
            List<JsonObject> open = openStatuses(p, kind);
            return open.isEmpty() ? null : open.get(0);
        }
        return kind == null || LOGINS.equals(kind) ? null : byPerson(kind, Store.text(p, "xyrbh"));
    }

    /**
     * The cycle {kssj, jssj} (yyyy-MM-dd) of a person's (task's) row, for the day the record was made (none made: the
     * end of the period asked, else today): of a status its start and end; the cycle a record keeps (a talk's zqKssj,
     * zqJssj); of talks the talk cycle (config talkCycleMonths months from January); of quarterly kinds the quarter
     * (of the record's year and jd); of a hair task its own (zqKssj, zqJssj); else the person's back-office task
     * (/rule/rwzq) of the kind whose cycle holds the day; the period asked (none asked: the day's month) where none of
     * these gives one.
     */
    private String[] cycle(JsonObject p, String kind, JsonObject record, String made, JsonObject args) {
        String[] asked = {day(Store.text(args, "startDate")), day(Store.text(args, "endDate"))};
        String on = made != null ? made : asked[1] != null ? asked[1] : StubServer.now().substring(0, 10);
        String[] period = asked[0] != null && asked[1] != null ? asked : months(on, 1);
        if (kind == null) { // the information's completeness
            return period;
        }
        if (kind.startsWith(Persons.STATUS_KIND) && record != null) {
            return new String[]{day(Store.text(record, "kssj")), day(Store.text(record, "jssj"))};
        }
        if (record != null && day(Store.text(record, "zqKssj")) != null && day(Store.text(record, "zqJssj")) != null) {
            return new String[]{day(Store.text(record, "zqKssj")), day(Store.text(record, "zqJssj"))};
        }
        if ("/talk/th".equals(kind)) {
            JsonObject talkCycle = people.talkCycle(on);
            return new String[]{Store.text(talkCycle, "startTime"), Store.text(talkCycle, "endTime")};
        }
        if (QUARTERLY.contains(kind)) {
            String year = record == null ? null : Store.text(record, record.has("nian") ? "nian" : "nf");
            String quarter = record == null ? null : Store.text(record, "jd");
            if (year != null && year.matches("\\d{4}") && quarter != null && quarter.matches("[1-4]")) {
                on = java.time.LocalDate.of(Integer.parseInt(year), Integer.parseInt(quarter) * 3, 1).toString();
            }
            return months(on, 3);
        }
        if (HAIR.equals(kind)) {
            String start = day(Store.text(p, "zqKssj"));
            String end = day(Store.text(p, "zqJssj"));
            return new String[]{start != null ? start : period[0], end != null ? end : period[1]};
        }
        JsonObject task = records.cycle(p, TASK_TYPES.getOrDefault(kind, List.of()), on);
        return task != null ? new String[]{day(Store.text(task, "kssj")), day(Store.text(task, "jssj"))} : period;
    }

    /** The day (yyyy-MM-dd) a time begins with; null if it begins with none. */
    private static String day(String time) {
        return time != null && time.length() >= 10 && time.substring(0, 10).matches("\\d{4}-\\d{2}-\\d{2}") ? time.substring(0, 10) : null;
    }

    /** An outreach task as the assessment lists it (KhXuanJiaoBean): its unit, executors, period and days to its end. */
    private JsonObject outreachRow(JsonObject t) {
        JsonObject row = new JsonObject();
        row.add("rwbh", t.get("bh"));
        row.add("rwmc", t.get("rwmc"));
        row.add("rwnr", t.get("rwnr"));
        row.add("dwdm", t.get("dwdm"));
        row.add("zxdw", t.get("dwmc"));
        List<String> executors = new ArrayList<>();
        for (JsonElement e : t.has("zfInfoList") && t.get("zfInfoList").isJsonArray() ? t.getAsJsonArray("zfInfoList") : new JsonArray()) {
            JsonObject executor = server.userBy("userId", Store.text(e.getAsJsonObject(), "ryBh")); // each executor (ryBh) a user
            if (executor != null) {
                executors.add(Store.text(executor, "userName"));
            }
        }
        row.addProperty("zxr", String.join("、", executors));
        row.addProperty("zqStr", Store.text(t, "rwKssj") + "~" + Store.text(t, "rwJssj"));
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(StubServer.now().substring(0, 10)), java.time.LocalDate.parse(Store.text(t, "rwJssj")));
        row.addProperty("rwZt", Store.text(t, "wcSj") != null ? 4 : days < 0 ? 5 : 1);
        row.addProperty("days", String.valueOf(Math.abs(days)));
        return row;
    }

    /** A rate of the kind over the persons of the area: {xzqhdm, xzqhmc, fz, fm, khlStr}. */
    private JsonObject rate(String kind, String area, String name) {
        int done = 0;
        List<JsonObject> of = due(kind, area);
        for (JsonObject p : of) {
            done += done(p, kind) ? 1 : 0;
        }
        JsonObject r = new JsonObject();
        r.addProperty("xzqhdm", area);
        r.addProperty("xzqhmc", name);
        return counted(r, done, of.size());
    }

    /** The rate of the kind in each area under the given one. */
    private JsonArray areaRates(String kind, String area) {
        JsonArray out = new JsonArray();
        JsonObject node = areaNode(server.areas, area);
        for (JsonElement e : node != null && node.has("children") ? node.getAsJsonArray("children") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            out.add(rate(kind, Store.text(a, "xzqhdm"), Store.text(a, "xzqhmc")));
        }
        return out;
    }

    private static JsonObject areaNode(JsonArray level, String code) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            JsonObject found = node.get("xzqhdm").getAsString().equals(code) ? node
                    : node.has("children") ? areaNode(node.getAsJsonArray("children"), code) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the kind's rate makes the index: the persons' completion rates do, the rates of a status or of tasks by kind (a kind with #) do not. */
    private static boolean counts(String kind) {
        return kind == null || !kind.contains("#");
    }

    /** An item of the control assessment: its name, kind and weight (zwm), and its rate as khv "percent%done/of". */
    private static JsonObject assessed(String name, String kind, Number weight, JsonObject rate) {
        JsonObject zx = new JsonObject();
        zx.addProperty("sfzh", 0);
        zx.addProperty("khx", name);
        zx.addProperty("khllx", kind);
        zx.addProperty("zwm", weight);
        zx.addProperty("khv", rate.get("khlStr").getAsString() + rate.get("fz").getAsString() + "/" + rate.get("fm").getAsString());
        return zx;
    }

    /** lghqkhsjV2: the overall index and the control assessment with its items, from the persons held. */
    private JsonObject assessment(String area) {
        JsonArray items = new JsonArray();
        double sum = 0;
        int counted = 0; // the completion rates make the index; the rates of a status (loss, relapse) do not
        for (String[] item : ASSESSMENTS) {
            counted += counts(item[2]) ? 1 : 0;
        }
        for (String[] item : ASSESSMENTS) {
            JsonObject r = rate(item[2], area, null);
            sum += counts(item[2]) ? Double.parseDouble(r.get("khlStr").getAsString().replace("%", "")) : 0;
            items.add(assessed(item[0], item[1], counts(item[2]) ? 1.0 / counted : 0, r));
        }
        items.add(assessed("平安关爱协同完成率", "23", 0, transferRate(null))); // the care transfers, by unit
        String[][] byUnit = {{"禁毒宣传任务完成率", "21", OUTREACH}, {"目标任务完成率", "22", TARGETS}};
        for (String[] kind : byUnit) { // the outreach and target tasks, by unit
            items.add(assessed(kind[0], kind[1], 0, unitRate(kind[2], area, null)));
        }
        String index = String.valueOf(Math.round(sum / counted));
        JsonObject control = new JsonObject();
        control.addProperty("sfzh", 0);
        control.addProperty("khx", "人员管控考核率");
        control.addProperty("khllx", "1");
        control.addProperty("zwm", 1.0);
        control.addProperty("khv", index);
        control.add("zx", items);
        JsonObject overall = new JsonObject();
        overall.addProperty("sfzh", 1);
        overall.addProperty("khx", "综合考核指数");
        overall.addProperty("khllx", "0");
        overall.addProperty("zwm", 1.0);
        overall.addProperty("khv", index);
        JsonArray list = new JsonArray();
        list.add(overall);
        list.add(control);
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }
}
