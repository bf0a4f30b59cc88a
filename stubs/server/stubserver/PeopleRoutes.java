package stubserver;

import java.io.IOException;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The calls of the persons and their per-person records. */
final class PeopleRoutes extends Routes {
    PeopleRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/propaganda/app/xcl/saveOrUpdate":
                // The board is kept with the names of its area's chain, as its info and edit screens show them.
                JsonArray chain = StubServer.areaPath(server.areas, Store.text(c.form(), "sqQhdm"));
                String[] levels = {"shen", "shi", "qx", "xz", "sq"};
                for (int i = 0; i < chain.size() && i < levels.length; i++) {
                    c.form().add(levels[i] + "Qhdm", chain.get(i).getAsJsonObject().get("xzqhdm"));
                    c.form().add(levels[i] + "Qhmc", chain.get(i).getAsJsonObject().get("xzqhmc"));
                }
                StubServer.ok(c, server.store.generic(c.method, c.segments, c.args, c.body));
                return true;
            case "/rule/app/rwzq/getNextQdzq":
                // The person's sign-in cycle (ZHouQiEntity) that has not ended yet, the earliest first; none when the
                // back office set no cycle for the person.
                String today = StubServer.now().substring(0, 10);
                StubServer.ok(c, server.store.list("/rule/rwzq", c.args).stream()
                        .filter(r -> String.valueOf(Store.text(r, "zqJssj")).compareTo(today) >= 0)
                        .min(java.util.Comparator.comparing(r -> String.valueOf(Store.text(r, "zqKssj")))).orElse(null));
                return true;
            case "/personinfo/app/ryhs/ryxxhsXq":
                // A check (RyxxhsVO): what the check screen sent, with the checked person's name, ID number and phone.
                JsonObject check = server.store.find("/personinfo/ryhs", Store.text(c.args, "bh"));
                JsonObject shown = check == null ? null : check.deepCopy();
                JsonObject person = check == null ? null : server.store.find(Persons.KIND, Store.text(check, "xyrbh"));
                for (String field : new String[]{"xm", "zjhm", "lxdh", "fzrxm"}) {
                    if (person != null && !shown.has(field)) {
                        shown.add(field, person.get(field));
                    }
                }
                if (shown != null && Store.text(shown, "cyzjdm") != null) {
                    // The ID type as the detail reads it, {code, name}.
                    JsonObject type = new JsonObject();
                    type.add("code", shown.get("cyzjdm"));
                    server.dictionary.getAsJsonArray("zjlx").forEach(d -> {
                        if (Store.text(shown, "cyzjdm").equals(Store.text(d.getAsJsonObject(), "dm"))) {
                            type.add("name", d.getAsJsonObject().get("mc"));
                        }
                    });
                    shown.add("cyzjdm", type);
                }
                StubServer.ok(c, shown);
                return true;
            case "/talk/app/th/mb/save":
                saveTemplate(c);
                return true;
            case "/talk/app/th/mb/list":
                StubServer.ok(c, templates());
                return true;
            default:
                if (c.path.startsWith("/talk/app/th/mb/listByMbBh/")) {
                    JsonArray rows = new JsonArray();
                    server.store.records(TEMPLATES).stream().filter(r -> c.segments.get(c.segments.size() - 1).equals(Store.text(r, "mbbh")))
                            .sorted(java.util.Comparator.comparingInt(r -> Store.parseInt(Store.text(r, "sort"), 0))).forEach(rows::add);
                    StubServer.ok(c, rows);
                    return true;
                }
                return false;
        }
    }

    /** The rows of the talk templates, each with its template's number mbbh. */
    private static final String TEMPLATES = "/talk/th/mb";

    /** A template: the rows sent (mbmc, thrnr, sort) stored under one new mbbh. */
    private void saveTemplate(StubServer.Call c) throws IOException {
        if (c.body == null || !c.body.isJsonArray() || c.body.getAsJsonArray().isEmpty()) {
            StubServer.fail(c, "请新增一组谈话");
            return;
        }
        String mbbh = null;
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("mbbh", mbbh);
            String id = server.store.save(TEMPLATES, row);
            if (mbbh == null) {
                mbbh = id;
                row.addProperty("mbbh", id);
            }
        }
        StubServer.ok(c, new com.google.gson.JsonPrimitive(mbbh));
    }

    /** The templates (TalkMuBanListEntity {mbbh, mbmc}), one for each mbbh. */
    private JsonArray templates() {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject row : server.store.records(TEMPLATES)) {
            if (seen.add(Store.text(row, "mbbh"))) {
                JsonObject template = new JsonObject();
                template.add("bh", row.get("mbbh"));
                template.add("mbbh", row.get("mbbh"));
                template.add("mbmc", row.get("mbmc"));
                out.add(template);
            }
        }
        return out;
    }
}
