package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The persons (kind "/personinfo/xdryJbxx", id xyrbh) as the app saves and reads them. The form
 * sends codes (xbdm "1", cyzjdm "111", ryyjzt ["1"]); the detail (PeopleInfoEntity) reads them as
 * {code, name}, the types as yjztbhList [{yjztbh, ryyjzt {code, name, sjCode, sjName}}] with the
 * first of group "1" as ryyjzt; the list row (PeoListEntity) reads ryyjzt as the type names.
 * Names come from the dictionary: xbdm, zjlx, ryyjzt (its "sj" is the group, rydjzt the groups).
 */
final class Persons {
    static final String KIND = "/personinfo/xdryJbxx";
    static final String RISK_KIND = "/personinfo/fxdj/xg";
    static final String STATUS_KIND = "/personinfo/ryejzt";
    static final String CONTROL_KIND = "/personinfo/gkxx";
    static final String FEEDBACK_KIND = "/personinfo/ryejzt/tstgFk";
    static final String VERIFY_KIND = "/personinfo/ryhs";
    private static final String[] AREA_FIELDS = {"jzdShenQhdm", "jzdShiQhdm", "jzdQxQhdm", "jzdXzQhdm", "jzdSqQhdm",
            "hjdShenQhdm", "hjdShiQhdm", "hjdQxQhdm", "hjdXzQhdm", "hjdSqQhdm"};

    private final Store store;
    private final JsonObject dictionary;
    private final JsonArray users;

    Persons(Store store, JsonObject dictionary, JsonArray users) {
        this.store = store;
        this.dictionary = dictionary;
        this.users = users;
    }

    /** {code, name} of a dictionary code; null for no code. */
    private JsonObject codeName(String zddm, String code) {
        if (code == null) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        for (JsonElement e : dictionary.has(zddm) ? dictionary.getAsJsonArray(zddm) : new JsonArray()) {
            JsonObject d = e.getAsJsonObject();
            if (code.equals(Store.text(d, "dm"))) {
                item.addProperty("name", Store.text(d, "mc"));
                if (Store.text(d, "sj") != null) {
                    JsonObject group = codeName("rydjzt", Store.text(d, "sj"));
                    item.add("sjCode", group.get("code"));
                    item.add("sjName", group.get("name"));
                }
            }
        }
        return item;
    }

    /** saveJbxx (new person) and updateJbxx (xyrbh names the stored one): the xyrbh. */
    String save(JsonObject form) {
        JsonObject old = store.find(KIND, Store.text(form, "xyrbh"));
        JsonObject person = form.deepCopy();
        for (String[] field : new String[][]{{"xbdm", "xbdm"}, {"cyzjdm", "zjlx"}}) {
            if (form.has(field[0]) && form.get(field[0]).isJsonPrimitive()) {
                person.add(field[0], codeName(field[1], Store.text(form, field[0])));
            }
        }
        person.remove("ryyjzt");
        if (form.has("ryyjzt") && form.get("ryyjzt").isJsonArray()) {
            JsonArray types = new JsonArray();
            JsonObject primary = null;
            for (JsonElement code : form.getAsJsonArray("ryyjzt")) {
                JsonObject kept = old == null ? null : typeEntry(old, code.getAsString());
                JsonObject type = kept != null ? kept : new JsonObject();
                if (kept == null) {
                    type.addProperty("yjztbh", java.util.UUID.randomUUID().toString().replace("-", ""));
                    type.add("ryyjzt", codeName("ryyjzt", code.getAsString()));
                    type.addProperty("kssj", Store.text(form, "jdsj"));
                    type.add("fzrbh", form.get("fzrbh"));
                    type.add("fzrxm", form.get("fzrxm"));
                }
                types.add(type);
                JsonObject status = type.getAsJsonObject("ryyjzt");
                if (primary == null || !"1".equals(Store.text(primary, "sjCode")) && "1".equals(Store.text(status, "sjCode"))) {
                    primary = status;
                }
            }
            person.add("yjztbhList", types);
            person.add("ryyjzt", primary);
            if (old == null && primary != null) {
                person.addProperty("gkxxbh", control(form, types, primary));
            }
        }
        JsonObject manager = user(Store.text(person, "fzrbh"));
        if (manager != null) {
            person.add("fzrdh", manager.get("phone"));
        }
        if (old == null && !person.has("zxzt")) {
            person.add("zxzt", codeName("ryzxzt", "1"));
        }
        if (old == null && !person.has("sfxdry")) {
            person.addProperty("sfxdry", "1");
        }
        JsonObject entered = old == null ? enteredCheck(person) : null;
        if (old == null) {
            // to check (1), or in the state of the check the back office entered for the person
            person.add("ryhszt", verification(entered == null ? "1" : Store.text(entered.getAsJsonObject("approval"), "code")));
        }
        if (entered != null) {
            person.add("hsbh", entered.get("bh"));
        }
        String xyrbh = store.save(KIND, person);
        if (entered != null) {
            entered.addProperty("xyrbh", xyrbh);
        }
        return xyrbh;
    }

    /**
     * The check that the back office entered (sjly 1, data/records-people.json, with its 确认表 qrburl) for the
     * name and ID number of a person, and that no person holds yet; null if none.
     */
    private JsonObject enteredCheck(JsonObject person) {
        for (JsonObject check : store.records(VERIFY_KIND)) {
            if ("1".equals(Store.text(check, "sjly")) && Store.text(check, "xyrbh") == null
                    && String.valueOf(Store.text(person, "xm")).equals(Store.text(check, "xm"))
                    && String.valueOf(Store.text(person, "zjhm")).equals(Store.text(check, "zjhm"))) {
                return check;
            }
        }
        return null;
    }

    /**
     * The control record (PeopleTypeInfoEntity) of the primary type: the type code and the dates
     * the form gives for it; its id is the person's gkxxbh.
     */
    private String control(JsonObject form, JsonArray types, JsonObject primary) {
        JsonObject control = new JsonObject();
        for (JsonElement e : types) {
            if (e.getAsJsonObject().get("ryyjzt") == primary) {
                control.add("yjztbh", e.getAsJsonObject().get("yjztbh"));
            }
        }
        control.add("ryyjzt", primary.get("code"));
        for (String key : new String[]{"jdsj", "bdrq", "rsrq", "chrq", "zxsj", "ryrq", "ccxdsj", "fzrbh", "fzrxm"}) {
            if (form.has(key)) {
                control.add(key, form.get(key));
            }
        }
        return store.save(CONTROL_KIND, control);
    }

    /** xdryJbxx/dqlx: the control record gkxxbh of the person's current type. */
    JsonObject control(String gkxxbh) {
        return store.find(CONTROL_KIND, gkxxbh);
    }

    /** The type of the stored person that the edit form sends back by its yjztbh. */
    private static JsonObject typeEntry(JsonObject person, String yjztbh) {
        for (JsonElement e : person.has("yjztbhList") ? person.getAsJsonArray("yjztbhList") : new JsonArray()) {
            if (yjztbh.equals(Store.text(e.getAsJsonObject(), "yjztbh"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject user(String userId) {
        for (JsonElement u : users) {
            if (userId != null && userId.equals(Store.text(u.getAsJsonObject(), "userId"))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** querySimple: the detail of xyrbh. */
    JsonObject detail(String xyrbh) {
        return store.find(KIND, xyrbh);
    }

    /**
     * queryJbxx: a page of list rows. keyWords finds the name or the ID number; qhdm an area of the
     * residence or household chain; zxzt, fxdj, sfxdry and fzrbh their values; cxType "1" the
     * persons the user is responsible for.
     */
    JsonObject page(JsonObject args, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        String keyWords = Store.text(args, "keyWords");
        String qhdm = Store.text(args, "qhdm");
        String fzrbh = "1".equals(Store.text(args, "cxType")) ? userId : Store.text(args, "fzrbh");
        for (JsonObject p : store.records(KIND)) {
            boolean keep = keyWords == null || String.valueOf(Store.text(p, "xm")).contains(keyWords)
                    || String.valueOf(Store.text(p, "zjhm")).contains(keyWords);
            boolean inArea = qhdm == null;
            for (String field : AREA_FIELDS) {
                inArea = inArea || qhdm.equals(Store.text(p, field));
            }
            keep = keep && inArea && (fzrbh == null || fzrbh.equals(Store.text(p, "fzrbh")));
            for (String key : new String[]{"zxzt", "fxdj", "sfxdry", "ryhszt"}) {
                String value = Store.text(args, key);
                JsonElement has = p.get(key);
                String code = has == null || has.isJsonNull() ? null
                        : has.isJsonObject() ? Store.text(has.getAsJsonObject(), "code") : has.getAsString();
                keep = keep && (value == null || value.equals(code));
            }
            if (keep) {
                rows.add(row(p));
            }
        }
        return Store.page(rows, args);
    }

    /** The list row: the detail with the type names in ryyjzt. */
    private static JsonObject row(JsonObject person) {
        JsonObject row = person.deepCopy();
        List<String> names = new ArrayList<>();
        for (JsonElement e : person.has("yjztbhList") ? person.getAsJsonArray("yjztbhList") : new JsonArray()) {
            names.add(Store.text(e.getAsJsonObject().getAsJsonObject("ryyjzt"), "name"));
        }
        row.addProperty("ryyjzt", String.join(",", names));
        return row;
    }

    /** findAllType: the groups (rydjzt) with their types (ryyjzt). */
    JsonArray types() {
        JsonArray answer = new JsonArray();
        for (JsonElement g : dictionary.getAsJsonArray("rydjzt")) {
            String group = Store.text(g.getAsJsonObject(), "dm");
            JsonObject item = new JsonObject();
            item.add("rydjzt", codeName("rydjzt", group));
            JsonArray types = new JsonArray();
            for (JsonElement t : dictionary.getAsJsonArray("ryyjzt")) {
                if (group.equals(Store.text(t.getAsJsonObject(), "sj"))) {
                    types.add(codeName("ryyjzt", Store.text(t.getAsJsonObject(), "dm")));
                }
            }
            item.add("ryyjzt", types);
            answer.add(item);
        }
        return answer;
    }

    /** listNoXzApp: a page of the persons nobody is responsible for yet; xm and hjdzDzmc find them. */
    JsonObject unclaimed(JsonObject args) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.records(KIND)) {
            boolean keep = Store.text(p, "fzrbh") == null;
            for (String key : new String[]{"xm", "hjdzDzmc"}) {
                keep = keep && (Store.text(args, key) == null || String.valueOf(Store.text(p, key)).contains(Store.text(args, key)));
            }
            if (keep) {
                rows.add(row(p));
            }
        }
        return Store.page(rows, args);
    }

    /** updateXzApp: the user takes the person bh with the given manager and household area. */
    JsonPrimitive claim(JsonObject form) {
        JsonObject person = store.find(KIND, Store.text(form, "bh"));
        if (person == null) {
            return null;
        }
        form.entrySet().forEach(e -> person.add(e.getKey(), e.getValue()));
        JsonObject manager = user(Store.text(person, "fzrbh"));
        if (manager != null) {
            person.add("fzrdh", manager.get("phone"));
        }
        return new JsonPrimitive(Store.text(person, "xyrbh"));
    }

    /** fxdj/xg/save: a change of the risk level asked for in the app waits for approval ("2"). */
    JsonPrimitive askRiskLevel(JsonObject form) {
        JsonObject change = form.deepCopy();
        change.addProperty("approval", "2");
        return new JsonPrimitive(store.save(RISK_KIND, change));
    }

    /** fxdj/xg/wsp: the change of the person's risk level that waits for approval; null if none. */
    JsonObject pendingRiskLevel(String xyrbh) {
        for (JsonObject change : store.records(RISK_KIND)) {
            if (xyrbh != null && xyrbh.equals(Store.text(change, "xyrbh")) && "2".equals(Store.text(change, "approval"))) {
                return change;
            }
        }
        return null;
    }

    /** fmqk/xgFmqk: the person's code-assignment state (fmXq) as chosen. */
    JsonPrimitive setFuMa(JsonObject form) {
        JsonObject person = store.find(KIND, Store.text(form, "xyrbh"));
        if (person == null) {
            return null;
        }
        person.add("fmXq", form.get("fmXq"));
        return new JsonPrimitive(Store.text(person, "xyrbh"));
    }

    /** The statuses the person holds now (none ended). */
    private List<JsonObject> currentStatuses(String xyrbh) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject status : store.records(STATUS_KIND)) {
            if (xyrbh != null && xyrbh.equals(Store.text(status, "xyrbh")) && Store.text(status, "jssj") == null) {
                out.add(status);
            }
        }
        return out;
    }

    /** ryejzt/findAllEjzt: {ryejzt: the secondary statuses (dictionary ryejzt) the person does not hold now}. */
    JsonObject statusTypes(String xyrbh) {
        List<String> held = new ArrayList<>();
        currentStatuses(xyrbh).forEach(s -> held.add(Store.text(s.getAsJsonObject("ejztlx"), "code")));
        JsonArray types = new JsonArray();
        for (JsonElement e : dictionary.getAsJsonArray("ryejzt")) {
            if (!held.contains(Store.text(e.getAsJsonObject(), "dm"))) {
                types.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("ryejzt", types);
        return answer;
    }

    /**
     * ryejzt/ryztxz: the person starts a secondary status today (PeoStatusEntity {ejztbh, ejztlx,
     * kssj}), entered now (lrsj); the person's ryejzt lists it. Null if the person is unknown.
     */
    String addStatus(JsonObject form) {
        JsonObject person = store.find(KIND, Store.text(form, "xyrbh"));
        if (person == null) {
            return null;
        }
        JsonObject status = form.deepCopy();
        JsonObject type = codeName("ryejzt", Store.text(form, "ejztlx"));
        status.add("ejztlx", type);
        status.addProperty("kssj", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        status.addProperty("lrsj", StubServer.now());
        String id = store.save(STATUS_KIND, status);
        status.addProperty("ejztbh", id);
        JsonArray held = person.has("ryejzt") && person.get("ryejzt").isJsonArray() ? person.getAsJsonArray("ryejzt") : new JsonArray();
        held.add(type);
        person.add("ryejzt", held);
        return id;
    }

    /** ryejzt/dqztlb: a page of the statuses the person holds now. */
    JsonObject statusPage(JsonObject args) {
        return Store.page(currentStatuses(Store.text(args, "xyrbh")), args);
    }

    /** The feedbacks on a lost-contact status (LgXdryTstgFkVO), oldest first. */
    private List<JsonObject> feedbacks(String ejztbh) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject fk : store.records(FEEDBACK_KIND)) {
            if (ejztbh != null && ejztbh.equals(Store.text(fk, "ejztbh"))) {
                out.add(0, fk);
            }
        }
        return out;
    }

    /**
     * benchRyxx/tstgList: a page of the persons who hold the status 脱失脱管 (ryejzt 9), as
     * BenchPersonVO: the person with the status (ejztbh, tstgsj, qksm, sftzga, tjrxm) and its last
     * feedback (tstgfk). Its check state czzt is "1" found (the feedback's czjg "2"), "2" not found
     * (czjg "1") or "3" unchecked while there is no feedback.
     * areaId, keywords, fxdj and czzt narrow them.
     */
    JsonObject lostContact(JsonObject args) {
        List<JsonObject> rows = new ArrayList<>();
        String areaId = Store.text(args, "areaId");
        String keywords = Store.text(args, "keywords");
        for (JsonObject status : store.records(STATUS_KIND)) {
            JsonObject person = store.find(KIND, Store.text(status, "xyrbh"));
            if (person == null || Store.text(status, "jssj") != null || !"9".equals(Store.text(status.getAsJsonObject("ejztlx"), "code"))) {
                continue;
            }
            List<JsonObject> fks = feedbacks(Store.text(status, "ejztbh"));
            JsonObject last = fks.isEmpty() ? null : fks.get(fks.size() - 1);
            String czzt = last == null ? "3" : "2".equals(Store.text(last, "czjg")) ? "1" : "2";
            boolean keep = keywords == null || String.valueOf(Store.text(person, "xm")).contains(keywords)
                    || String.valueOf(Store.text(person, "zjhm")).contains(keywords);
            boolean inArea = areaId == null;
            for (String field : AREA_FIELDS) {
                inArea = inArea || areaId.equals(Store.text(person, field));
            }
            String fxdj = Store.text(args, "fxdj");
            keep = keep && inArea && (Store.text(args, "czzt") == null || Store.text(args, "czzt").equals(czzt))
                    && (fxdj == null || person.has("fxdj") && person.get("fxdj").isJsonObject()
                    && fxdj.equals(Store.text(person.getAsJsonObject("fxdj"), "code")));
            if (keep) {
                JsonObject row = row(person);
                for (String key : new String[]{"ejztbh", "qksm", "sftzga", "tjrxm"}) {
                    row.add(key, status.get(key));
                }
                row.add("tstgsj", status.has("qrsj") ? status.get("qrsj") : status.get("kssj"));
                row.add("tstgfk", last);
                rows.add(row);
            }
        }
        return Store.page(rows, args);
    }

    /** benchRyxx/tstgfkdzs: the feedbacks on the status ejztbh. */
    JsonArray lostContactFeedbacks(String ejztbh) {
        JsonArray answer = new JsonArray();
        feedbacks(ejztbh).forEach(answer::add);
        return answer;
    }

    /** ryejzt/tstgFk: a feedback on a lost-contact status (czjg "1" found, "2" not found), by the user. */
    JsonPrimitive addFeedback(JsonObject form, String userName) {
        JsonObject fk = form.deepCopy();
        fk.addProperty("czrxm", userName);
        return new JsonPrimitive(store.save(FEEDBACK_KIND, fk));
    }

    /** The states of the information check (ryhszt) and the count names of ryhszb, by code. */
    private static final String[][] VERIFICATION = {{"1", "待核实", "dhs"}, {"2", "审核中", "shz"}, {"3", "信息有误", "shyw"},
            {"4", "信息无误", "shww"}, {"5", "审核不通过", "shbtg"}, {"6", "无法核查", "wfhc"}, {"7", "无需核实", "wxhs"}};

    private static JsonObject verification(String code) {
        JsonObject state = new JsonObject();
        for (String[] v : VERIFICATION) {
            if (v[0].equals(code)) {
                state.addProperty("code", v[0]);
                state.addProperty("name", v[1]);
            }
        }
        return state;
    }

    /** ryhs/ryhszb: how many persons of the area xzqhdm are in each state of the check (RyxxhsZbVO). */
    JsonObject verificationCounts(JsonObject args) {
        JsonObject counts = new JsonObject();
        for (String[] v : VERIFICATION) {
            JsonObject query = new JsonObject();
            query.add("qhdm", args.get("xzqhdm"));
            query.addProperty("ryhszt", v[0]);
            query.addProperty("sfxdry", "1");
            counts.addProperty(v[2], String.valueOf(page(query, null).get("total").getAsInt()));
        }
        return counts;
    }

    /** ryhs/addOrUpdRyhsxx: the check of a person is kept and goes to review (ryhszt "2"). */
    JsonPrimitive verify(JsonObject form) {
        JsonObject person = store.find(KIND, Store.text(form, "xyrbh"));
        if (person == null) {
            return null;
        }
        String hsbh = store.save(VERIFY_KIND, form.deepCopy());
        person.add("ryhszt", verification("2"));
        person.addProperty("hsbh", hsbh);
        return new JsonPrimitive(true); // the check screen takes the save for done on true
    }

    /** ryejzt/jszt: the status bh ends on jssj and leaves the person's ryejzt. */
    JsonPrimitive endStatus(JsonObject form) {
        JsonObject status = store.find(STATUS_KIND, Store.text(form, "bh") != null ? Store.text(form, "bh") : Store.text(form, "ejztbh"));
        if (status == null) {
            return null;
        }
        // The form names the type by its code; the status keeps it as {code, name}.
        form.entrySet().stream().filter(e -> !e.getKey().equals("ejztlx")).forEach(e -> status.add(e.getKey(), e.getValue()));
        JsonObject person = store.find(KIND, Store.text(status, "xyrbh"));
        if (person != null && person.has("ryejzt") && person.get("ryejzt").isJsonArray()) {
            String code = Store.text(status.getAsJsonObject("ejztlx"), "code");
            JsonArray held = new JsonArray();
            boolean dropped = false;
            for (JsonElement e : person.getAsJsonArray("ryejzt")) {
                if (!dropped && code != null && code.equals(Store.text(e.getAsJsonObject(), "code"))) {
                    dropped = true;
                } else {
                    held.add(e);
                }
            }
            person.add("ryejzt", held);
        }
        return new JsonPrimitive(Store.text(status, "bh"));
    }

    /** xdryJbxx/lxzh: the types a person of type ryyjzt may be changed to (the others of its group). */
    JsonArray typeChanges(String ryyjzt) {
        JsonObject from = codeName("ryyjzt", ryyjzt);
        JsonArray answer = new JsonArray();
        for (JsonElement t : dictionary.getAsJsonArray("ryyjzt")) {
            String code = Store.text(t.getAsJsonObject(), "dm");
            if (!code.equals(ryyjzt) && from != null && Store.text(from, "sjCode") != null
                    && Store.text(from, "sjCode").equals(Store.text(t.getAsJsonObject(), "sj"))) {
                answer.add(codeName("ryyjzt", code));
            }
        }
        return answer;
    }

    /**
     * xdryJbxx/rylxzh: the type bghlx takes the place of the person's type yjztbh from zxsj, with
     * a new control record of the form's dates. The new yjztbh.
     */
    JsonPrimitive changeType(JsonObject form) {
        JsonObject person = store.find(KIND, Store.text(form, "xyrbh"));
        JsonObject type = codeName("ryyjzt", Store.text(form, "bghlx"));
        if (person == null || type == null || !person.has("yjztbhList")) {
            return null;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("yjztbh", java.util.UUID.randomUUID().toString().replace("-", ""));
        entry.add("ryyjzt", type);
        entry.add("kssj", form.get("zxsj"));
        entry.add("fzrbh", person.get("fzrbh"));
        entry.add("fzrxm", person.get("fzrxm"));
        JsonArray types = new JsonArray();
        for (JsonElement e : person.getAsJsonArray("yjztbhList")) {
            if (Store.text(e.getAsJsonObject(), "yjztbh").equals(Store.text(form, "yjztbh"))) {
                types.add(entry);
            } else {
                types.add(e);
            }
        }
        if (!types.contains(entry)) {
            types.add(entry);
        }
        person.add("yjztbhList", types);
        person.add("ryyjzt", type);
        JsonObject control = form.deepCopy();
        control.add("yjztbh", entry.get("yjztbh"));
        control.add("ryyjzt", type.get("code"));
        control.remove("jssj");
        person.addProperty("gkxxbh", store.save(CONTROL_KIND, control));
        return new JsonPrimitive(Store.text(entry, "yjztbh"));
    }

    /** ryhs/zdlydp: the drugs a checked person may have used [{code, name}] (dictionary lydpzl_dpsczldm). */
    JsonArray drugTypes() {
        JsonArray answer = new JsonArray();
        for (JsonElement e : dictionary.getAsJsonArray("lydpzl_dpsczldm")) {
            answer.add(codeName("lydpzl_dpsczldm", Store.text(e.getAsJsonObject(), "dm")));
        }
        return answer;
    }
}
