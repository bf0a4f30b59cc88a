package stubserver;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The calls of the task center and the approvals. The back office's tasks (kind "/rule/rwzq",
 * TaskCenListEntity, state rwRwzt "0" to do / "1" done, due date jssj, area xzqhdm, the person by
 * its id number zjhm and name xm, a stored person of that number giving its own) and the workflow's approvals (kind "/work/processInstance", TaskSpListEntity,
 * approver assignedId, starter starterId, result "" waiting / "0" passed / "1" returned, steps the
 * progress so far, passResult the completeTask result that passes where it is not "1") come from data/records-task.json. Handling one changes the record: the next
 * list no longer shows it as pending and the history shows it. A task given to one account (fzrbh) is in that account's own
 * list only; the area's lists count it still.
 */
final class TaskRoutes extends Routes {
    static final String TASKS = "/rule/rwzq";
    static final String PROCESSES = "/work/processInstance";
    /** The release handovers (CsXjInfoEntity, data/records-taska.json) that the release-handover tasks name by ywbbh. */
    static final String HANDOVERS = "/personinfo/csmd";
    /** The sentences served (fxrwxq: type, ryrq, xq, xqMonth, fuxdwDwmc), by the person's id number zjhm. */
    static final String SENTENCES = "/personinfo/fxxx";
    /**
     * The verification requests (核查请求, HeChaInfoEntity): the person (xyrbh; the back office's name its id number zjhm),
     * the requester lrrbh, the result hcJg ("1" waiting); the back office's tasks of type 26 name them by ywbbh.
     */
    static final String VERIFICATIONS = "/personinfo/hcqq";

    TaskRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        // release handover, expiring status, detention, status approval
        switch (c.path) {
            case "/personinfo/app/csmd/csmdInfo":
                StubServer.ok(c, server.store.find(HANDOVERS, Store.text(c.args, "bh")));
                return true;
            case "/personinfo/app/csmd/csmdRwWc":
                handover(c);
                return true;
            case "/personinfo/xdryJbxx/fxrwxq":
                StubServer.ok(c, sentence(Store.text(c.args, "xyrbh")));
                return true;
            case "/rule/web/rwzq/fxyq":
                sentenceDelayed(c);
                return true;
            case "/personinfo/web/ryejzt/ejztInfoByLx": {
                // CsXjInfoEntity: the status of the task's business number, its type as the code
                JsonObject status = server.store.find(Persons.STATUS_KIND, Store.text(c.args, "ywbbh"));
                JsonObject shown = status == null ? null : status.deepCopy();
                if (shown != null && shown.has("ejztlx") && shown.get("ejztlx").isJsonObject()) {
                    shown.add("ejztlx", shown.getAsJsonObject("ejztlx").get("code"));
                }
                StubServer.ok(c, shown);
                return true;
            }
            case "/personinfo/app/ryejzt/jszt": {
                // the status ends (StubServer's answer); the release task of the status is done
                JsonObject status = server.store.find(Persons.STATUS_KIND, Store.text(c.form(), "bh") != null ? Store.text(c.form(), "bh") : Store.text(c.form(), "ejztbh"));
                JsonObject task = status == null ? null : taskOf(Store.text(status, "bh"), Store.text(status, "id"));
                if (task != null) {
                    close(task);
                }
                return false;
            }
            default:
                break;
        }
        switch (c.path) {
            // verification requests and their tasks (type 26)
            case "/personinfo/app/hcqq/addHcqq.do": {
                JsonObject request = c.form().deepCopy();
                request.addProperty("lrrbh", c.user("userId"));
                request.addProperty("lrsj", StubServer.now());
                request.addProperty("hcJg", "1");
                StubServer.ok(c, new JsonPrimitive(server.store.save(VERIFICATIONS, request)));
                return true;
            }
            case "/personinfo/app/hcqq/findHcqqList.do": {
                JsonObject person = server.store.find(Persons.KIND, Store.text(c.args, "xyrbh"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject r : server.store.records(VERIFICATIONS)) {
                    if (person != null && personOf(r) == person) {
                        found.add(verification(r));
                    }
                }
                StubServer.ok(c, Store.page(found, c.args));
                return true;
            }
            case "/personinfo/app/hcqq/findHcqqById.do":
                StubServer.ok(c, verification(server.store.find(VERIFICATIONS, Store.text(c.args, "bh"))));
                return true;
            case "/personinfo/app/hcqq/ryhcRw.do":
            case "/personinfo/web/hcqq/ryhcRw.do":
                verified(c);
                return true;
            default:
                break;
        }
        switch (c.path) {
            case "/certificat/app/function/rwzxSl":
                StubServer.ok(c, categories(c, "2".equals(Store.text(c.args, "type"))));
                return true;
            case "/rule/app/rwzq/findList":
                StubServer.ok(c, Store.page(tasks(c, "2".equals(Store.text(c.args, "type"))), c.args));
                return true;
            case "/rule/app/rwzq/findTotalNum": {
                JsonObject counts = new JsonObject();
                counts.addProperty("dwcrw", String.valueOf(tasks(c, false).size()));
                counts.addProperty("yqrw", String.valueOf(tasks(c, true).size()));
                StubServer.ok(c, counts);
                return true;
            }
            case "/rule/app/rwzq/findUndealByAreaAndLx":
                StubServer.ok(c, areaCounts(c));
                return true;
            case "/rule/app/rwzq/findRwList": {
                List<JsonObject> found = tasks(String.valueOf(Store.text(c.args, "xzqhdm")), "2".equals(Store.text(c.args, "type")));
                JsonArray types = c.form().has("rwlx") ? c.form().getAsJsonArray("rwlx") : new JsonArray();
                found.removeIf(t -> !types.isEmpty() && !types.contains(new JsonPrimitive(String.valueOf(code(t, "rwRwlx")))));
                StubServer.ok(c, Store.page(found, c.args));
                return true;
            }
            case "/personinfo/app/dtqr/sureTrendNew":
                handled(c, "/personinfo/dtqr", "zqbh");
                return true;
            case "/leave/app/qj/dxqr/save":
                handled(c, "/leave/qj/dxqr", "zqBh");
                return true;
            case "/sdpc/sdcs/zzspxq":
                // a place's suspension request (PlaceZzInfoEntity), kept apart from the places
                StubServer.ok(c, server.store.find("/sdpc/sdcs/zzsp", Store.text(c.args, "bh")));
                return true;
            case "/rule/app/djrw/findRwxq": {
                // CarJZEntity: the task's person and the licences and cars found for it
                JsonObject t = task(Store.text(c.args, "bh"));
                JsonObject check = new JsonObject();
                if (t != null) {
                    for (String key : new String[]{"xm", "zjhm", "jzxx", "clxx"}) {
                        check.add(key, t.get(key));
                    }
                }
                StubServer.ok(c, t == null ? null : check);
                return true;
            }
            case "/rule/app/djrw/dealDjrw":
                handled(c, "/rule/djrw", "rwbh");
                return true;
            case "/organize/app/mbwcrw/wcrw":
                targetDone(c);
                return true;
            case "/rule/app/rwzq/dealTask":
                done(c, Store.text(c.args, "bh"));
                return true;
            case "/organize/app/mbwcrw/listMbrw":
                StubServer.ok(c, Store.page(due(c, "/organize/mbwcrw", "jssj", "2".equals(Store.text(c.args, "type"))), c.args));
                return true;
            case "/sewage/rwxf/listXqRw": { // a sampler's own tasks (listGrRw) are SewageRoutes' answer
                List<JsonObject> sampling = due(c, "/sewage/rwxf", "cyRqJssj", "2".equals(Store.text(c.args, "rwzt")));
                sampling.forEach(r -> r.add("jlzxts", r.get("ts")));
                StubServer.ok(c, Store.page(sampling, c.args));
                return true;
            }
            case "/personinfo/app/yj/mytask": // the warning-disposal tasks (yjcz) given to the user
                StubServer.ok(c, Store.page(warningDisposals(c, "2".equals(Store.text(c.args, "type"))), c.args));
                return true;
            case "/personinfo/app/yj/wcrw":
                warningDisposed(c);
                return true;
            case "/precursor/sf/yjrw/lb":
                StubServer.ok(c, Store.page(warningTasks(c.args), c.args));
                return true;
            case "/personinfo/dbdxdryws": {
                // the decision documents (WenShuEntity) of the person to report, by id number
                JsonObject toReport = server.store.find("/personinfo/dbd", Store.text(c.args, "bh"));
                JsonArray documents = new JsonArray();
                for (JsonObject d : server.store.records("/personinfo/dbdxdryws")) {
                    if (toReport != null && String.valueOf(Store.text(toReport, "sfzhm")).equals(Store.text(d, "zhengjianhaoma"))) {
                        documents.add(d);
                    }
                }
                StubServer.ok(c, documents);
                return true;
            }
            case "/personinfo/app/lxzhyq/warningItem":
                StubServer.ok(c, task(Store.text(c.args, "bh")));
                return true;
            case "/personinfo/app/lxzhyq/findDelayCycle":
                StubServer.ok(c, delayCycle(c.args));
                return true;
            case "/personinfo/app/xdryJbxx/updateFxgk":
                riskLevel(c);
                return true;
            case "/work/processInstance/getMyTask":
                StubServer.ok(c, processes(p -> waiting(p) && mine(c, p, "assignedId")));
                return true;
            case "/work/processInstance/getStartByMe":
                StubServer.ok(c, processes(p -> waiting(p) && mine(c, p, "starterId")));
                return true;
            case "/work/processInstance/rejected":
                StubServer.ok(c, processes(p -> returned(p) && mine(c, p, "starterId")));
                return true;
            case "/work/processInstance/count": {
                JsonObject counts = new JsonObject();
                counts.addProperty("mytask", String.valueOf(processes(p -> waiting(p) && mine(c, p, "assignedId")).size()));
                counts.addProperty("startByMe", String.valueOf(processes(p -> waiting(p) && mine(c, p, "starterId")).size()));
                counts.addProperty("rejectedToMe", String.valueOf(processes(p -> returned(p) && mine(c, p, "starterId")).size()));
                StubServer.ok(c, counts);
                return true;
            }
            case "/work/processInstance/getProcessProgress":
                StubServer.ok(c, progress(process(Store.text(c.args, "processIncetance"))));
                return true;
            case "/work/processInstance/completeTask":
                complete(c);
                return true;
            case "/work/processInstance/processInstanceVariable": {
                JsonObject p = process(Store.text(c.args, "processInstanceId"));
                if (p == null) {
                    StubServer.fail(c, "流程不存在");
                } else {
                    p.add(Store.text(c.args, "variableName"), c.args.get("variableValue"));
                    StubServer.ok(c, null);
                }
                return true;
            }
            case "/work/processInstance/myHistoryTask": {
                String filter = Store.text(c.args, "filter");
                StubServer.ok(c, Store.page(list(processes(p -> !waiting(p) && mine(c, p, "starterId")
                        && (filter == null || filter.equals("1") == "0".equals(Store.text(p, "result"))))), c.args));
                return true;
            }
            case "/work/processInstance/spHistory": {
                String spzt = Store.text(c.args, "spzt");
                String starter = Store.text(c.args, "yhId");
                StubServer.ok(c, Store.page(list(processes(p -> !waiting(p) && mine(c, p, "approverId")
                        && (spzt == null || spzt.equals(Store.text(p, "result")))
                        && (starter == null || starter.equals(Store.text(p, "starterId"))))), c.args));
                return true;
            }
            case "/certificat/listUserByDw":
                StubServer.ok(c, unitUsers(c));
                return true;
            // pending report, place suspension, target task, violation report
            case "/rule/app/rwzq/dbdXq": {
                // DbdInfoEntity: the task's person, the type to report for (ryygxxx) and the household address
                JsonObject t = task(Store.text(c.args, "bh"));
                JsonObject person = t == null ? null : server.store.find(Persons.KIND, Store.text(t, "xyrbh"));
                if (person != null) {
                    t.add("hjdzDzmc", person.get("hjdzDzmc"));
                }
                StubServer.ok(c, t);
                return true;
            }
            case "/personinfo/app/xdryJbxx/rylxzh": {
                // a type change that names its task (rwzqBh, the pending report) closes the task too
                String reported = Store.text(c.args, "rwzqBh");
                if (reported == null || server.store.find(TASKS, reported) == null) {
                    return false;
                }
                if (server.persons.changeType(c.form()) == null) {
                    StubServer.fail(c, "人员类型变更失败");
                } else {
                    done(c, reported);
                }
                return true;
            }
            case "/sdpc/sdcs/djcs":
                resubmitSuspension(c);
                return true;
            default:
                return false;
        }
    }

    // ---- tasks ----

    /** The role's task categories (MenuEntity of menus.json's rwzxs) with the count (lbSl) of the ones here counted, due or overdue. */
    private JsonArray categories(StubServer.Call c, boolean overdue) {
        JsonObject roles = server.menus.getAsJsonObject("roles");
        String role = roles.has(String.valueOf(c.user("rysflxdm"))) ? c.user("rysflxdm") : "";
        JsonArray out = new JsonArray();
        for (JsonElement code : roles.getAsJsonObject(role).getAsJsonArray("rwzxs")) {
            JsonObject item = new JsonObject();
            item.add("id", code);
            item.add("gnbsf", code);
            item.add("gnmc", server.menus.getAsJsonObject("names").get(code.getAsString()));
            Integer count = switch (code.getAsString()) {
                case "rygk" -> tasks(c, overdue).size();
                case "sdpc" -> new PlaceRoutes(server).pending(c, overdue).size(); // the list PlaceRoutes answers
                case "mbrw" -> due(c, "/organize/mbwcrw", "jssj", overdue).size();
                case "wsjc" -> due(c, "/sewage/rwxf", "cyRqJssj", overdue).size();
                case "jdxj" -> new OutreachRoutes(server).taskKinds(c.user("yhDwdm"), overdue ? "2" : "1").asList().stream()
                        .mapToInt(k -> k.getAsJsonObject().get("ywSl").getAsInt()).sum();
                case "rybd" -> server.store.records("/personinfo/dbd").size(); // the list (dbd/list) asks for all of them
                case "yjcz" -> warningDisposals(c, overdue).size();
                case "rqhc" -> warningTasks(rqhcTab(c, overdue)).size();
                default -> null;
            };
            if (count != null) {
                item.addProperty("lbSl", String.valueOf(count));
            }
            out.add(item);
        }
        return out;
    }

    /** The user's tasks to do (of the user's area, but not those given to another account), those past their due date (overdue) or not. */
    private List<JsonObject> tasks(StubServer.Call c, boolean overdue) {
        List<JsonObject> out = tasks(String.valueOf(c.user("yhXzqhdm")), overdue);
        out.removeIf(t -> Store.text(t, "fzrbh") != null && !Store.text(t, "fzrbh").equals(c.user("userId")));
        return out;
    }

    /** The tasks to do in the area, those past their due date (overdue) or not, each with its days left. */
    private List<JsonObject> tasks(String area, boolean overdue) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : server.store.records(TASKS)) {
            long left = daysLeft(t);
            if ("0".equals(code(t, "rwRwzt")) && String.valueOf(Store.text(t, "xzqhdm")).startsWith(area) && (left < 0) == overdue) {
                JsonObject shown = task(Store.text(t, "bh"));
                shown.addProperty("surplusDay", left);
                out.add(shown);
            }
        }
        return out;
    }

    /**
     * The records of a kind not yet done (no wcsj) in the user's area (xzqhdm), past their due
     * date (endField) or not, each with its days left or overdue (ts).
     */
    private List<JsonObject> due(StubServer.Call c, String kind, String endField, boolean overdue) {
        String area = String.valueOf(c.user("yhXzqhdm"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : server.store.records(kind)) {
            String end = Store.text(r, endField);
            long left = end == null ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
            if (Store.text(r, "wcsj") == null && String.valueOf(Store.text(r, "xzqhdm")).startsWith(area) && (left < 0) == overdue) {
                JsonObject shown = r.deepCopy();
                shown.addProperty("ts", String.valueOf(Math.abs(left)));
                out.add(shown);
            }
        }
        return out;
    }

    /**
     * TaskDataNewEntity per area below the asked one (xzqhdm, or the user's) that has tasks to do
     * (type "1") or overdue ("2"): the count (sl) and the count of each task type (fldx).
     */
    private JsonArray areaCounts(StubServer.Call c) {
        String asked = Store.text(c.args, "xzqhdm") != null ? Store.text(c.args, "xzqhdm") : c.user("yhXzqhdm");
        JsonArray below = new JsonArray();
        collectBelow(server.areas, asked, below);
        JsonArray out = new JsonArray();
        for (JsonElement a : below) {
            JsonObject area = a.getAsJsonObject();
            List<JsonObject> found = tasks(Store.text(area, "xzqhdm"), "2".equals(Store.text(c.args, "type")));
            if (found.isEmpty()) {
                continue;
            }
            JsonArray byType = new JsonArray();
            for (JsonObject t : found) {
                JsonObject group = null;
                for (JsonElement g : byType) {
                    group = t.get("rwRwlx").equals(g.getAsJsonObject().get("rwlx")) ? g.getAsJsonObject() : group;
                }
                if (group == null) {
                    group = new JsonObject();
                    group.add("rwlx", t.get("rwRwlx"));
                    group.addProperty("num", "0");
                    byType.add(group);
                }
                group.addProperty("num", String.valueOf(Integer.parseInt(group.get("num").getAsString()) + 1));
            }
            JsonObject row = new JsonObject();
            row.add("xzqhdm", area.get("xzqhdm"));
            row.add("xzqhmc", area.get("xzqhmc"));
            row.addProperty("sl", String.valueOf(found.size()));
            row.add("fldx", byType);
            out.add(row);
        }
        return out;
    }

    /** The areas right below the code (the area itself when it has none). */
    private static boolean collectBelow(JsonArray level, String code, JsonArray out) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            JsonArray children = node.has("children") ? node.getAsJsonArray("children") : new JsonArray();
            if (node.get("xzqhdm").getAsString().equals(code)) {
                out.addAll(children.isEmpty() ? new JsonArray() : children);
                if (children.isEmpty()) {
                    out.add(node);
                }
                return true;
            }
            if (collectBelow(children, code, out)) {
                return true;
            }
        }
        return false;
    }

    /** A task with its person's id and name (the person of the store with the task's id number zjhm; else the task's own xm). */
    private JsonObject task(String bh) {
        JsonObject t = server.store.find(TASKS, bh);
        if (t == null) {
            return null;
        }
        JsonObject shown = t.deepCopy();
        for (JsonObject person : server.store.records(Persons.KIND)) {
            if (Store.text(t, "zjhm") != null && Store.text(t, "zjhm").equals(Store.text(person, "zjhm"))) {
                shown.add("xyrbh", person.get("xyrbh"));
                shown.add("xm", person.get("xm"));
                shown.add("yjztbh", person.get("yjztbh"));
                shown.add("gkxxbh", person.get("gkxxbh"));
            }
        }
        return shown;
    }

    private static long daysLeft(JsonObject task) {
        String end = Store.text(task, "jssj");
        return end == null ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
    }

    /**
     * The warning tasks of the precursor checks (kind "/precursor/sf/yjrw", SfYjrwListEntity) for
     * both lists that ask: the task center's (the checking unit dwdm, the task state rwzt, or
     * sfdwc "1" for those not done: rwzt 1 or 2) and the enterprise checks' (the check state
     * hczt, the result hcjg, the level yjdj, the entry date lrsj from kssj to jssj, keyword in the
     * enterprise's name or the task's number). A filter not sent takes all.
     */
    private List<JsonObject> warningTasks(JsonObject args) {
        List<JsonObject> out = new ArrayList<>();
        String keyword = Store.text(args, "keyword");
        for (JsonObject r : server.store.records("/precursor/sf/yjrw")) {
            boolean keep = Store.text(args, "dwdm") == null || Store.text(args, "dwdm").equals(Store.text(r, "hcdwdm"));
            for (String field : new String[]{"rwzt", "hczt", "hcjg", "yjdj"}) {
                keep &= Store.text(args, field) == null || Store.text(args, field).equals(code(r, field));
            }
            keep &= !"1".equals(Store.text(args, "sfdwc")) || "1".equals(code(r, "rwzt")) || "2".equals(code(r, "rwzt"));
            keep &= keyword == null || String.valueOf(Store.text(r, "qymc")).contains(keyword) || keyword.equals(Store.text(r, "bh"));
            String day = Store.text(r, "lrsj") == null ? "" : Store.text(r, "lrsj").substring(0, 10);
            keep &= (Store.text(args, "kssj") == null || day.compareTo(Store.text(args, "kssj")) >= 0)
                    && (Store.text(args, "jssj") == null || day.compareTo(Store.text(args, "jssj")) <= 0);
            if (keep) {
                out.add(r);
            }
        }
        return out;
    }

    /** What the task center's rqhc list sends for its tab: the user's unit, and rwzt 4 (tab 2) or sfdwc 1. */
    private static JsonObject rqhcTab(StubServer.Call c, boolean second) {
        JsonObject args = new JsonObject();
        args.addProperty("dwdm", String.valueOf(c.user("yhDwdm")));
        args.addProperty(second ? "rwzt" : "sfdwc", second ? "4" : "1");
        return args;
    }

    private static String code(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e != null && e.isJsonObject() ? Store.text(e.getAsJsonObject(), "code") : null;
    }

    /** What the task's screen sends is kept as a record of the kind, and the task it names (taskField) is done. */
    private void handled(StubServer.Call c, String kind, String taskField) throws IOException {
        if (server.store.find(TASKS, Store.text(c.args, taskField)) == null) {
            StubServer.fail(c, "任务不存在");
            return;
        }
        server.store.save(kind, c.form().deepCopy());
        done(c, Store.text(c.args, taskField));
    }

    /**
     * wcrw {bh, sjsjnr / xgzl / hdzp / hdsp, bz}: the target task keeps what was sent, is done,
     * and waits for the approval (type 32) of the nearest account above the user's area of the
     * same role or the administrator's.
     */
    private void targetDone(StubServer.Call c) throws IOException {
        JsonObject target = server.store.find("/organize/mbwcrw", Store.text(c.args, "bh"));
        if (target == null || Store.text(target, "wcsj") != null) {
            StubServer.fail(c, "任务不存在或已完成");
            return;
        }
        c.form().entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
        String now = StubServer.now();
        target.addProperty("wcsj", now);
        JsonObject approver = null;
        List<String> above = new ArrayList<>();
        ancestors(server.areas, String.valueOf(c.user("yhXzqhdm")), above);
        for (JsonElement e : server.users) {
            int level = above.indexOf(String.valueOf(Store.text(e.getAsJsonObject(), "yhXzqhdm")));
            String role = String.valueOf(e.getAsJsonObject().get("rysflxdm").getAsString());
            if (level >= 0 && (role.equals(String.valueOf(c.user("rysflxdm"))) || role.equals("xtgly")) && (approver == null || level > above.indexOf(Store.text(approver, "yhXzqhdm")))) {
                approver = e.getAsJsonObject();
            }
        }
        JsonObject p = new JsonObject();
        started(p, c);
        p.addProperty("processdefinitionKey", "mbrw_sp");
        p.addProperty("businessType", "32");
        p.addProperty("businessCNName", "目标任务审批");
        p.add("businessId", target.get("bh"));
        p.addProperty("date", now);
        p.add("assigned", approver == null ? null : approver.get("userName"));
        p.add("assignedId", approver == null ? null : approver.get("userId"));
        server.store.save(PROCESSES, p);
        StubServer.ok(c, target.get("bh"));
    }

    /** The codes of the areas above the code, from the top down. */
    private static boolean ancestors(JsonArray level, String code, List<String> out) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("xzqhdm").getAsString().equals(code)) {
                return true;
            }
            out.add(node.get("xzqhdm").getAsString());
            if (node.has("children") && ancestors(node.getAsJsonArray("children"), code, out)) {
                return true;
            }
            out.remove(out.size() - 1);
        }
        return false;
    }

    /** The task is done: state "1" 已完成 and the time it was done (wcsj). */
    private void done(StubServer.Call c, String bh) throws IOException {
        JsonObject t = server.store.find(TASKS, bh);
        if (t == null) {
            StubServer.fail(c, "任务不存在");
            return;
        }
        close(t);
        StubServer.ok(c, new JsonPrimitive(bh));
    }

    /**
     * The delay windows (TimeKsJsEntity) after the task's end jssj: ylNum missed tests, one in
     * each window of plNum months.
     */
    private static JsonArray delayCycle(JsonObject args) {
        JsonArray windows = new JsonArray();
        String end = Store.text(args, "jssj");
        int months = Math.max(1, Store.parseInt(Store.text(args, "plNum"), 1));
        LocalDate from = end == null ? LocalDate.now() : LocalDate.parse(end.substring(0, 10)).plusDays(1);
        for (int i = 0; i < Store.parseInt(Store.text(args, "ylNum"), 0); i++) {
            JsonObject w = new JsonObject();
            w.addProperty("beginDate", from.toString());
            from = from.plusMonths(months);
            w.addProperty("endDate", from.minusDays(1).toString());
            windows.add(w);
        }
        return windows;
    }

    /**
     * updateFxgk {xyrbh, rwbh, fxgk [xyr_fxdj codes], bz}: kept as a record; the person's risk
     * level fxdj becomes the highest chosen {code, name: its level bz}; the task is done.
     */
    private void riskLevel(StubServer.Call c) throws IOException {
        JsonObject person = server.store.find(Persons.KIND, Store.text(c.args, "xyrbh"));
        if (person == null || server.store.find(TASKS, Store.text(c.args, "rwbh")) == null) {
            StubServer.fail(c, "人员或任务不存在");
            return;
        }
        JsonObject level = null;
        for (JsonElement code : c.form().getAsJsonArray("fxgk")) {
            for (JsonElement e : server.dictionary.getAsJsonArray("xyr_fxdj")) {
                JsonObject item = e.getAsJsonObject();
                if (code.getAsString().equals(Store.text(item, "dm"))
                        && (level == null || Store.parseInt(Store.text(item, "dm"), 0) > Store.parseInt(Store.text(level, "code"), 0))) {
                    level = new JsonObject();
                    level.add("code", item.get("dm"));
                    level.add("name", item.get("bz"));
                }
            }
        }
        person.add("fxdj", level);
        server.store.save("/personinfo/xdryJbxx/fxgk", c.form().deepCopy());
        done(c, Store.text(c.args, "rwbh"));
    }

    // ---- verification requests ----

    /** The stored person a request is about: its xyrbh, or the newest person of its id number. */
    private JsonObject personOf(JsonObject request) {
        JsonObject person = server.store.find(Persons.KIND, Store.text(request, "xyrbh"));
        for (JsonObject p : server.store.records(Persons.KIND)) {
            if (person == null && Store.text(request, "zjhm") != null && Store.text(request, "zjhm").equals(Store.text(p, "zjhm"))) {
                person = p;
            }
        }
        return person;
    }

    /** HeChaInfoEntity: the request with its person (xyrbh, xm, zjhm, lxdh, the type as rylx and rylxString) and its requester (lrrxm, lrrDh, lrrDw). */
    private JsonObject verification(JsonObject request) {
        if (request == null) {
            return null;
        }
        JsonObject shown = request.deepCopy();
        JsonObject person = personOf(request);
        if (person != null) {
            for (String key : new String[]{"xyrbh", "xm", "zjhm", "lxdh"}) {
                shown.add(key, person.get(key));
            }
            if (person.has("ryyjzt") && person.get("ryyjzt").isJsonObject()) {
                shown.add("rylx", person.getAsJsonObject("ryyjzt").get("code"));
                shown.add("rylxString", person.getAsJsonObject("ryyjzt").get("name"));
            }
        }
        JsonObject requester = server.userBy("userId", Store.text(request, "lrrbh"));
        if (requester != null) {
            shown.add("lrrxm", requester.get("userName"));
            shown.add("lrrDh", requester.get("phone"));
            shown.add("lrrDw", requester.get("yhssdw"));
        }
        return shown;
    }

    /**
     * ryhcRw {bh of the request}: the request is answered by the user (hcXm, hcSj) and the task of type 26 that names it
     * (ywbbh) is done. The supplement (the web path: ccxdsj, xp, jds, xys) goes to the person's page too: its first
     * drug use ccxdsj and photo xp (hcJg 5). The whereabouts (nfDw, dwQk, gyQk, hcBz with its attachments fjList, kept
     * as wfdwFjList beside the request's own, the address shm...) give hcJg 4 not found (nfDw "1"), 2 held (dwQk "0",
     * sent with gyQk by the status or type screen that a held answer goes on to), else 3 found in society: that answer
     * (HeChaSureActivity) sends no dwQk, only the address (shm...).
     */
    private void verified(StubServer.Call c) throws IOException {
        JsonObject form = c.form().deepCopy();
        JsonObject request = server.store.find(VERIFICATIONS, Store.text(form, "bh"));
        JsonObject task = request == null ? null : taskOf(Store.text(request, "bh"), Store.text(request, "id"));
        if (task == null) {
            StubServer.fail(c, "任务不存在或已完成");
            return;
        }
        if (c.path.startsWith("/personinfo/web/")) {
            JsonObject person = personOf(request);
            for (String key : new String[]{"ccxdsj", "xp"}) {
                if (person != null && form.has(key)) {
                    person.add(key, form.get(key));
                }
            }
            form.addProperty("hcJg", "5");
        } else {
            if (form.has("fjList")) {
                form.add("wfdwFjList", form.remove("fjList"));
            }
            form.addProperty("hcJg", "1".equals(Store.text(form, "nfDw")) ? "4" : "0".equals(Store.text(form, "dwQk")) ? "2" : "3");
        }
        form.addProperty("hcRy", c.user("userId"));
        form.addProperty("hcXm", c.user("userName"));
        form.addProperty("hcSj", StubServer.now());
        form.add("rwbh", task.get("bh"));
        form.entrySet().forEach(e -> request.add(e.getKey(), e.getValue()));
        close(task);
        StubServer.ok(c, request.get("bh"));
    }

    // ---- release handover, expiring status, detention, status approval ----

    /** The task to do whose business number (ywbbh) or own number (bh) is one of the numbers; null if none. */
    private JsonObject taskOf(String... numbers) {
        for (JsonObject t : server.store.records(TASKS)) {
            for (String n : numbers) {
                if (n != null && "0".equals(code(t, "rwRwzt")) && (n.equals(Store.text(t, "ywbbh")) || n.equals(Store.text(t, "bh")))) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The task is done: state "1" 已完成 and the time it was done (wcsj). */
    static void close(JsonObject task) {
        task.add("rwRwzt", EnterpriseRoutes.codeName("1", "已完成"));
        task.addProperty("wcsj", StubServer.now());
    }

    /**
     * csmdRwWc {bh of the handover or rwbh of the task, csZt, csxjZp / qjYcWj, xjRq, csGkfs, qjRq}:
     * the handover keeps the outcome and its task is done. From the status screen (csZt "5") the
     * status sent as lgEjztDTO is added to the person too.
     */
    private void handover(StubServer.Call c) throws IOException {
        JsonObject form = c.form().deepCopy();
        JsonObject task = taskOf(Store.text(form, "bh"), Store.text(form, "rwbh"));
        if (task == null) {
            StubServer.fail(c, "任务不存在或已完成");
            return;
        }
        if (form.has("lgEjztDTO") && form.get("lgEjztDTO").isJsonObject()) {
            server.persons.addStatus(form.remove("lgEjztDTO").getAsJsonObject());
        }
        form.add("rwbh", task.get("bh"));
        String id = server.store.save(HANDOVERS, form);
        close(task);
        StubServer.ok(c, new JsonPrimitive(id));
    }

    /** The sentence of the person xyrbh (by its id number), null if none. */
    private JsonObject sentence(String xyrbh) {
        JsonObject person = server.store.find(Persons.KIND, xyrbh);
        for (JsonObject s : server.store.records(SENTENCES)) {
            if (person != null && Store.text(person, "zjhm") != null && Store.text(person, "zjhm").equals(Store.text(s, "zjhm"))) {
                return s;
            }
        }
        return null;
    }

    /**
     * fxyq {bh of the task, yqyy, yqsj}: the delay is kept, and the task's cycle moves to the 30
     * days before the expected release yqsj.
     */
    private void sentenceDelayed(StubServer.Call c) throws IOException {
        JsonObject task = taskOf(Store.text(c.form(), "bh"));
        String until = Store.text(c.form(), "yqsj");
        if (task == null || until == null) {
            StubServer.fail(c, "任务不存在或已完成");
            return;
        }
        server.store.save("/rule/rwzq/fxyq", c.form().deepCopy());
        LocalDate end = LocalDate.parse(until.substring(0, 10));
        task.addProperty("kssj", end.minusDays(30).toString());
        task.addProperty("jssj", end.toString());
        StubServer.ok(c, task.get("bh"));
    }

    /**
     * The hook of ryejzt/ryztxz (StubServer.addStatus): a status that a user adds to a person
     * whom another account is responsible for (fzrbh) waits for that account's approval (type 25).
     */
    void statusAdded(StubServer.Call c, String ejztbh) {
        JsonObject person = server.store.find(Persons.KIND, Store.text(c.form(), "xyrbh"));
        String manager = person == null ? null : Store.text(person, "fzrbh");
        for (JsonElement e : server.users) {
            JsonObject u = e.getAsJsonObject();
            if (manager != null && manager.equals(Store.text(u, "userId")) && !manager.equals(c.user("userId"))) {
                JsonObject p = new JsonObject();
                started(p, c);
                p.addProperty("processdefinitionKey", "ryejzt_sp");
                p.addProperty("businessType", "25");
                p.addProperty("businessCNName", "人员状态审批");
                p.addProperty("businessId", ejztbh);
                p.addProperty("date", StubServer.now());
                p.add("assigned", u.get("userName"));
                p.add("assignedId", u.get("userId"));
                server.store.save(PROCESSES, p);
            }
        }
    }

    // ---- approvals ----

    /** A new process started by the caller: its instance and task numbers, and who started it. */
    private static void started(JsonObject p, StubServer.Call c) {
        String id = String.valueOf(System.nanoTime());
        p.addProperty("processIncetance", "pi-" + id);
        p.addProperty("taskId", "tk-" + id);
        p.addProperty("starter", c.user("userName"));
        p.addProperty("starterId", c.user("userId"));
    }

    private static boolean waiting(JsonObject p) {
        return Store.text(p, "result") == null && !"1".equals(Store.text(p, "giveUp"));
    }

    /** An approval sent back to its starter (result 1) and not given up. */
    private static boolean returned(JsonObject p) {
        return "1".equals(Store.text(p, "result")) && !"1".equals(Store.text(p, "giveUp"));
    }

    private static boolean mine(StubServer.Call c, JsonObject p, String field) {
        return c.user("userId") != null && c.user("userId").equals(Store.text(p, field));
    }

    private JsonArray processes(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        server.store.records(PROCESSES).stream().filter(which).forEach(out::add);
        return out;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject process(String processIncetance) {
        for (JsonObject p : server.store.records(PROCESSES)) {
            if (processIncetance != null && processIncetance.equals(Store.text(p, "processIncetance"))) {
                return p;
            }
        }
        return null;
    }

    /** TaskLiuListEntity of each step: the start ("-1"), the steps done ("0" passed, "1" returned), the one waiting ("2"). */
    private static JsonArray progress(JsonObject p) {
        JsonArray steps = new JsonArray();
        if (p == null) {
            return steps;
        }
        steps.add(step(Store.text(p, "starter"), "发起人", Store.text(p, "date"), "-1", null));
        if (p.has("steps")) {
            steps.addAll(p.getAsJsonArray("steps"));
        }
        if (waiting(p)) {
            steps.add(step(Store.text(p, "assigned"), "审批人", null, "2", null));
        }
        return steps;
    }

    private static JsonObject step(String name, String personType, String date, String result, String remark) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("personType", personType);
        s.addProperty("date", date);
        s.addProperty("result", result);
        s.addProperty("remark", remark);
        return s;
    }

    /**
     * completeTask {processIncetance, taskId, result "1" approve / "0" reject, parameters {remark}}
     * by the approver: the approval leaves the waiting lists for the history, a returned one goes
     * back to its starter (rejectDate, remark, endPerson).
     */
    private void complete(StubServer.Call c) throws IOException {
        JsonObject p = process(Store.text(c.args, "processIncetance"));
        if (p == null || !waiting(p) || !mine(c, p, "assignedId")) {
            StubServer.fail(c, "该审批已处理");
            return;
        }
        JsonObject parameters = c.form().has("parameters") ? c.form().getAsJsonObject("parameters") : new JsonObject();
        String remark = Store.text(parameters, Store.text(parameters, "remark") != null ? "remark" : "shyj");
        // the result that passes: "1" for most processes, "0" where the process says so (passResult)
        boolean passed = String.valueOf(Store.text(c.args, "result")).equals(p.has("passResult") ? Store.text(p, "passResult") : "1");
        String now = StubServer.now();
        p.addProperty("result", passed ? "0" : "1");
        p.addProperty("spDate", now);
        p.addProperty("remark", remark);
        p.addProperty("approverId", c.user("userId"));
        parameters.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        if (!passed) {
            p.addProperty("rejectDate", now);
            p.addProperty("endPerson", c.user("userName"));
            p.addProperty("endPersonPhone", c.user("phone"));
        }
        JsonArray steps = p.has("steps") ? p.getAsJsonArray("steps") : new JsonArray();
        steps.add(step(c.user("userName"), "审批人", now, passed ? "0" : "1", remark));
        p.add("steps", steps);
        StubServer.ok(c, new JsonPrimitive(Store.text(p, "processIncetance")));
    }

    /** UserEntity {id, yhXm} of the accounts of the user's unit. */
    private JsonArray unitUsers(StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.users) {
            JsonObject u = e.getAsJsonObject();
            if (String.valueOf(c.user("yhDwdm")).equals(Store.text(u, "yhDwdm"))) {
                JsonObject item = new JsonObject();
                item.add("id", u.get("userId"));
                item.add("yhXm", u.get("userName"));
                out.add(item);
            }
        }
        return out;
    }

    // ---- warning-disposal tasks (yjcz) ----

    /**
     * YuJingTaskEntity of the warnings being disposed of (czzt 2) whose task (fxczxxVO) the user is to carry out
     * (zrrbh), due (rwjzsj) from today on or overdue, each with its days left (sysj) or past (yqsj).
     */
    private List<JsonObject> warningDisposals(StubServer.Call c, boolean overdue) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : server.store.records("/personinfo/yj")) {
            JsonObject task = w.has("fxczxxVO") ? w.getAsJsonObject("fxczxxVO") : new JsonObject();
            String end = Store.text(task, "rwjzsj");
            long left = end == null ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
            if ("2".equals(Store.text(w, "czzt")) && String.valueOf(c.user("userId")).equals(Store.text(task, "zrrbh")) && (left < 0) == overdue) {
                JsonObject shown = task.deepCopy();
                shown.add("bh", w.get("bh"));
                shown.add("yjlx", w.get("yjlx"));
                shown.add("kssj", w.get("kssj"));
                shown.addProperty("jssj", end);
                shown.addProperty("sysj", Math.max(left, 0));
                shown.addProperty("yqsj", String.valueOf(Math.max(-left, 0)));
                out.add(shown);
            }
        }
        return out;
    }

    /** The user's disposal of the warning's task (czjgms, czjgzp, czjgsp) is kept on its task; the task and the warning are done. */
    private void warningDisposed(StubServer.Call c) throws IOException {
        JsonObject w = server.store.find("/personinfo/yj", Store.text(c.form(), "bh"));
        if (w == null || !w.has("fxczxxVO") || !"2".equals(Store.text(w, "czzt"))) {
            StubServer.fail(c, "任务不存在");
            return;
        }
        JsonObject task = w.getAsJsonObject("fxczxxVO");
        c.form().entrySet().forEach(e -> task.add(e.getKey(), e.getValue()));
        task.addProperty("rwbh", Store.text(w, "bh"));
        task.addProperty("wcsj", StubServer.now());
        task.addProperty("wcrbh", c.user("userId"));
        task.addProperty("wcrxm", c.user("userName"));
        w.addProperty("czzt", 3);
        w.addProperty("czsj", StubServer.now());
        StubServer.ok(c, new JsonPrimitive(Store.text(w, "bh")));
    }

    /**
     * djcs {id, zzsm, jdzt, fj}: the returned place suspension keeps the new note and attachments,
     * and waits again for the approver of its last approval (a new type 43 process).
     */
    private void resubmitSuspension(StubServer.Call c) throws IOException {
        JsonObject suspension = server.store.find("/sdpc/sdcs/zzsp", Store.text(c.args, "id"));
        JsonObject last = null;
        for (JsonObject p : server.store.records(PROCESSES)) {
            if (last == null && suspension != null && "43".equals(Store.text(p, "businessType")) && Store.text(c.args, "id").equals(Store.text(p, "businessId"))) {
                last = p;
            }
        }
        if (last == null) {
            StubServer.fail(c, "中止申请不存在");
            return;
        }
        JsonObject note = new JsonObject();
        note.add("zzsm", c.args.get("zzsm"));
        note.add("fj", c.args.get("fj"));
        suspension.add("zzspVO", note);
        suspension.add("jdzt", c.args.get("jdzt"));
        JsonObject again = new JsonObject();
        for (String key : new String[]{"processdefinitionKey", "businessType", "businessCNName", "businessId", "assigned", "assignedId"}) {
            again.add(key, last.get(key));
        }
        started(again, c);
        again.addProperty("date", StubServer.now());
        server.store.save(PROCESSES, again);
        StubServer.ok(c, suspension.get("id"));
    }
}
