package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in for the database behind the app's real server. What the app saves is kept in memory
 * under its kind, the endpoint path without its last word ("/check/app/jc/save" and
 * "/check/app/jc/page" are both kind "/check/jc"; "app" and "web" are left out). Lists, pages,
 * details and counts of a kind read these records back. data/kinds.json names the id field of a
 * kind where it is not "bh".
 */
public final class Store {
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final Map<String, String> idFields = new LinkedHashMap<>();
    /** Paths whose answer is the plain list of a page's records, without the page's totals (data/kinds.json "plainLists"). */
    private final List<String> plainLists = new ArrayList<>();
    /** Ids are numbers, as the app reads them (Long.parseLong of a person's or a record's id). */
    private long lastId = System.currentTimeMillis();
    private final JsonObject views;
    private final JsonObject dictionary;

    /**
     * config "views" gives per kind how the server shows its records: "codes" {field: dictionary code}
     * are shown as CodeNameEntity {code, name}, "listOmit" fields are left out of lists and pages.
     */
    Store(JsonObject config, JsonObject dictionary) {
        if (config != null && config.has("idFields")) {
            for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("idFields").entrySet()) {
                idFields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        if (config != null && config.has("plainLists")) {
            config.getAsJsonArray("plainLists").forEach(e -> plainLists.add(e.getAsString()));
        }
        views = config != null && config.has("views") ? config.getAsJsonObject("views") : new JsonObject();
        this.dictionary = dictionary;
    }

    /** A record as the server shows it (see views); the stored record is left as saved. */
    private JsonObject shown(String kind, JsonObject record, boolean inList) {
        JsonObject view = views.has(kind) ? views.getAsJsonObject(kind) : null;
        if (record == null || view == null) {
            return record;
        }
        JsonObject out = record.deepCopy();
        if (view.has("codes")) {
            for (Map.Entry<String, JsonElement> e : view.getAsJsonObject("codes").entrySet()) {
                String code = text(out, e.getKey());
                if (code == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("code", code);
                String dict = e.getValue().getAsString();
                for (JsonElement d : dictionary.has(dict) ? dictionary.getAsJsonArray(dict) : new JsonArray()) {
                    if (code.equals(text(d.getAsJsonObject(), "dm"))) {
                        item.add("name", d.getAsJsonObject().get("mc"));
                    }
                }
                out.add(e.getKey(), item);
            }
        }
        if (inList && view.has("listOmit")) {
            view.getAsJsonArray("listOmit").forEach(f -> out.remove(f.getAsString()));
        }
        return out;
    }

    private List<JsonObject> shown(String kind, List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        records.forEach(r -> out.add(shown(kind, r, true)));
        return out;
    }

    /** "/check/app/jc" gives "/check/jc". */
    static String kindOf(List<String> segments) {
        StringBuilder kind = new StringBuilder();
        for (String s : segments) {
            if (!s.equals("app") && !s.equals("web")) {
                kind.append('/').append(s);
            }
        }
        return kind.toString();
    }

    String idField(String kind) {
        return idFields.getOrDefault(kind, "bh");
    }

    /** The stored records of a kind, newest first. */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> list = new ArrayList<>(kinds.getOrDefault(kind, new ArrayList<>()));
        Collections.reverse(list);
        return list;
    }

    /** Stores a new record (new id under the kind's id field, "bh" and "id"), or merges into the stored one it names. */
    synchronized String save(String kind, JsonObject record) {
        String field = idField(kind);
        for (String key : new String[]{field, "bh", "id"}) {
            JsonObject old = find(kind, text(record, key));
            if (old != null) {
                record.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
                return text(old, field);
            }
        }
        String id = String.valueOf(++lastId);
        record.addProperty(field, id);
        for (String key : new String[]{"bh", "id"}) {
            if (text(record, key) == null) {
                record.addProperty(key, id);
            }
        }
        kinds.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
        return id;
    }

    /** Takes a stored record of the kind out. */
    synchronized void remove(String kind, JsonObject record) {
        kinds.getOrDefault(kind, new ArrayList<>()).remove(record);
    }

    /** The record of the kind whose id field, "bh" or "id" is the given id; null if none. */
    synchronized JsonObject find(String kind, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject r : kinds.getOrDefault(kind, new ArrayList<>())) {
            if (id.equals(text(r, idField(kind))) || id.equals(text(r, "bh")) || id.equals(text(r, "id"))) {
                return r;
            }
        }
        return null;
    }

    private synchronized JsonObject findAnywhere(String kind, List<String> ids) {
        for (String id : ids) {
            JsonObject r = find(kind, id);
            if (r != null) {
                return r;
            }
        }
        for (String other : kinds.keySet()) {
            for (String id : ids) {
                JsonObject r = find(other, id);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Records of the kind that match every id-like argument they carry (person, task, record ids). */
    synchronized List<JsonObject> list(String kind, JsonObject args) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(kind)) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : args.entrySet()) {
                String value = text(args, e.getKey());
                if (isIdName(e.getKey()) && value != null && r.has(e.getKey()) && !value.equals(text(r, e.getKey()))) {
                    keep = false;
                }
            }
            if (keep) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Answers a call by what its last path word says it does: pages (any call with "page"),
     * lists, details (by the id after the word or an id argument), counts, deletes and saves.
     * Another POST that names a stored record acts on it, a GET acts on it or gets it as its
     * verb says; any other call is UNKNOWN.
     */
    synchronized JsonElement generic(String method, List<String> segments, JsonObject args, JsonElement body) {
        List<String> segs = new ArrayList<>(segments);
        List<String> ids = new ArrayList<>();
        String last = segs.get(segs.size() - 1);
        boolean pathId = segs.size() > 2 && (findAnywhere("", List.of(last)) != null || last.matches("[0-9a-fA-F-]{16,}|.*\\d.*\\d.*\\d.*"));
        if (pathId) {
            ids.add(last);
            segs.remove(segs.size() - 1);
        }
        String verb = segs.remove(segs.size() - 1);
        String v = verb.toLowerCase();
        String kind = kindOf(segs);
        for (String key : new String[]{idField(kind), "bh", "id"}) {
            if (text(args, key) != null) {
                ids.add(text(args, key));
            }
        }
        for (String key : args.keySet()) {
            if (isIdName(key) && text(args, key) != null) {
                ids.add(text(args, key));
            }
        }

        // "sc" deletes (删除) what a call names, but uploads (上传) the record a POST sends in its body.
        boolean sent = method.equals("POST") && body != null && body.isJsonObject();
        if (v.startsWith("del") || v.startsWith("remove") || v.contains("delete") || v.equals("sc") && !sent) {
            JsonObject r = findAnywhere(kind, ids);
            if (r != null) {
                kinds.values().forEach(l -> l.remove(r));
                return new JsonPrimitive(text(r, "bh"));
            }
            return null;
        }
        if (v.endsWith("count") || v.endsWith("num") || v.startsWith("count")) {
            JsonObject count = new JsonObject();
            count.addProperty("total", list(kind, args).size());
            return count;
        }
        if (args.has("page")) {
            JsonObject paged = page(shown(kind, list(kind, args)), args);
            return plainLists.contains("/" + String.join("/", segments)) ? paged.get("records") : paged;
        }
        if (pathId) {
            return shown(kind, findAnywhere(kind, ids), false);
        }
        if (v.contains("list") || v.contains("page") || v.equals("lb") || verb.endsWith("Lb")) {
            JsonArray array = new JsonArray();
            shown(kind, list(kind, args)).forEach(array::add);
            return array;
        }
        if (v.contains("xq") || v.contains("detail") || v.contains("info") || v.startsWith("getby")
                || v.equals("get") || v.equals("getone") || v.contains("simple")) {
            return shown(kind, findAnywhere(kind, ids), false);
        }
        if (method.equals("POST") && (isSaveWord(v) || v.equals("sc"))) {
            if (body != null && body.isJsonArray()) {
                JsonArray saved = new JsonArray();
                for (JsonElement e : body.getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        saved.add(save(kind, e.getAsJsonObject()));
                    }
                }
                return saved;
            }
            return new JsonPrimitive(save(kind, record(args, body)));
        }
        // Any other POST that names a record of the kind acts on it, and so does a GET whose verb
        // says an act (deal with, sign for, forward, confirm, ...): its fields go into the record,
        // and the record keeps the act under the verb's name with its time ("qs": "2026-12-16
        // 09:00:00"). Another GET that names one gets it.
        JsonObject r = null;
        for (String id : ids) {
            r = r != null ? r : find(kind, id);
        }
        if (r != null && (method.equals("POST") || isActWord(v))) {
            JsonObject target = r;
            record(args, body).entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
            r.addProperty(verb, StubServer.now());
            return method.equals("POST") ? new JsonPrimitive(text(r, "bh")) : new JsonPrimitive(true);
        }
        return r != null && method.equals("GET") ? r : UNKNOWN;
    }

    /** Verbs of the acts a GET does on a record: deal with, confirm, sign for (qs), forward (zf), finish (wc), assign (fp), handle (cl, cz), ... */
    private static boolean isActWord(String v) {
        for (String p : new String[]{"deal", "finish", "complete", "confirm", "reject", "accept", "ack", "cancel", "freeze",
                "batch", "qs", "zf", "wc", "fp", "cl", "cz", "qr"}) {
            if (v.startsWith(p)) {
                return true;
            }
        }
        return v.endsWith("fp") || v.endsWith("qs") || v.endsWith("zf");
    }

    /** generic's answer to a call that no route and no kind can answer: StubServer replies 404. */
    static final JsonElement UNKNOWN = new JsonPrimitive("unknown call");

    private static boolean isSaveWord(String v) {
        for (String p : new String[]{"save", "add", "insert", "upd", "edit", "submit", "create", "modify"}) {
            if (v.startsWith(p)) {
                return true;
            }
        }
        String word = v.endsWith(".do") ? v.substring(0, v.length() - 3) : v;
        return v.startsWith("xz") || v.endsWith("xz") || v.equals("tj") || v.equals("bc") || v.equals("xg") || v.equals("sb")
                || word.endsWith("add") || word.endsWith("save"); // reportAdd.do
    }

    /** The body object as sent, or the form fields of the call without randomKey. */
    private static JsonObject record(JsonObject args, JsonElement body) {
        if (body != null && body.isJsonObject()) {
            return body.getAsJsonObject().deepCopy();
        }
        JsonObject r = args.deepCopy();
        r.remove("randomKey");
        return r;
    }

    /** {records, total, totalPage}: "page" counts from 1, "rows" 0 or absent means all. */
    static JsonObject page(List<JsonObject> all, JsonObject args) {
        int rows = parseInt(text(args, "rows"), 0);
        int page = Math.max(1, parseInt(text(args, "page"), 1));
        JsonArray records = new JsonArray();
        int from = rows == 0 ? 0 : (page - 1) * rows;
        int to = rows == 0 ? all.size() : Math.min(all.size(), from + rows);
        for (int i = from; i < to; i++) {
            records.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", all.size());
        out.addProperty("totalPage", rows == 0 ? (all.isEmpty() ? 0 : 1) : (all.size() + rows - 1) / rows);
        return out;
    }

    private static boolean isIdName(String key) {
        String k = key.toLowerCase();
        return k.endsWith("id") || k.endsWith("bh");
    }

    static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A primitive member as text; null when absent, JSON null, not a primitive, or empty. */
    static String text(JsonObject o, String key) {
        JsonElement e = o == null || key == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive() || e.getAsString().isEmpty()) {
            return null;
        }
        return e.getAsString();
    }
}
