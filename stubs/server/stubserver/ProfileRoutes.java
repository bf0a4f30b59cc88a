package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The person-profile calls whose records the store's generic answers give without what the
 * screens read: violation reports and offences with their names, saves kept with when and by
 * whom, a secondary status with its type, the dosings of the user's institution, a vehicle with
 * its licence state, its checks and their drivers.
 */
final class ProfileRoutes extends Routes {
    private static final String REPORTS = "/violationreport/wgbg";
    private static final String OFFENCES = "/personinfo/wffz";
    private final PlaceRoutes places;

    ProfileRoutes(StubServer server) {
        super(server);
        places = new PlaceRoutes(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/violationreport/app/wgbg/appPageList.do" ->
                    StubServer.ok(c, Store.page(server.store.list(REPORTS, c.args).stream().map(this::report).toList(), c.args));
            case "/violationreport/app/wgbg/reportGet.do" -> StubServer.ok(c, report(server.store.find(REPORTS, Store.text(c.args, "bh"))));
            case "/personinfo/app/wffz/list" -> StubServer.ok(c, Store.page(server.store.list(OFFENCES, c.args).stream().map(this::offence).toList(), c.args));
            case "/personinfo/app/wffz/add" -> saveStamped(c, OFFENCES);
            case "/personinfo/web/gzjh/save", "/personinfo/web/gzjh/update" -> saveStamped(c, "/personinfo/gzjh");
            case "/personinfo/web/mdjf/addMdjf" -> {
                c.form().addProperty("sbrxm", c.user("userName")); // the dispute's reporter, as its row and info name it
                saveStamped(c, "/personinfo/mdjf");
            }
            case "/personinfo/web/ywwczl/fyjl/fyjl/page" -> StubServer.ok(c, Store.page(dosings(c), c.args));
            case "/personinfo/web/ywwczl/fyjl/bs/list" -> StubServer.ok(c, Store.page(losses(c), c.args));
            case "/personinfo/app/ryejzt/getByBh" -> StubServer.ok(c, status(server.store.find(Persons.STATUS_KIND, Store.text(c.args, "bh"))));
            case "/personinfo/app/djzl/cl/xq" -> StubServer.ok(c, vehicle(Store.text(c.args, "bh")));
            case "/personinfo/app/djjc/cljcLb" -> vehicleChecks(c);
            case "/personinfo/app/djzl/jsy/page" -> drivers(c);
            default -> {
                return false;
            }
        }
        return true;
    }

    /** WeiBaoGaoListEntity: a report with its violation's name (wgString) from the wgxw dictionary. */
    private JsonObject report(JsonObject r) {
        if (r == null || Store.text(r, "wgString") != null) {
            return r;
        }
        JsonObject out = r.deepCopy();
        out.addProperty("wgString", server.dictionaryName("wgxw", Store.text(r, "wgxw")));
        return out;
    }

    /** PerStatusSpInfoEntity: a secondary status with its type as dylxzt {code, name}, as the approval screen shows it. */
    private static JsonObject status(JsonObject r) {
        if (r == null || r.has("dylxzt") || !r.has("ejztlx") || !r.get("ejztlx").isJsonObject()) {
            return r;
        }
        JsonObject out = r.deepCopy();
        out.add("dylxzt", r.get("ejztlx"));
        return out;
    }

    /** WFFZDetailsEntity: an offence with its case type (ajLxEnum {code, name}) and its cause's path (fzayList). */
    private JsonObject offence(JsonObject r) {
        JsonObject out = r.deepCopy();
        out.add("fzayList", ReviewRoutes.causePath(server.config.getAsJsonArray("causes"), Store.text(r, "fzay")));
        out.add("ajLxEnum", EnterpriseRoutes.codeName(Store.text(r, "ajlx"), server.dictionaryName("ajlx", Store.text(r, "ajlx"))));
        return out;
    }

    /** CarInfoEntity: the vehicle with its licence state yyzZt {code, name} as the vehicles' list shows it; null if none. */
    private JsonObject vehicle(String bh) {
        return places.vehicles(null, null, null, null).stream().filter(v -> bh != null && bh.equals(Store.text(v, "bh"))).findFirst().orElse(null);
    }

    /** A page of KkJcListEntity: the checks (…/djjc/jcScXyb) of the vehicle clBh, by its plate. */
    private void vehicleChecks(StubServer.Call c) throws IOException {
        JsonObject vehicle = server.store.find("/personinfo/djzl/cl", Store.text(c.args, "clBh"));
        String plate = vehicle == null ? null : Store.text(vehicle, "cph");
        List<JsonObject> checks = server.store.records("/personinfo/djjc/kkjc").stream().filter(r -> plate != null && plate.equals(Store.text(r, "cph"))).toList();
        StubServer.ok(c, Store.page(checks, c.args));
    }

    /**
     * A page of JsyListEntity: the drivers of the checks of the vehicle (cph), each once (by ID number), with its
     * latest check's way, time and result (zjJcfs, zjJcsj, zjJcjg); rows -1 is all.
     */
    private void drivers(StubServer.Call c) throws IOException {
        String plate = Store.text(c.args, "cph");
        Map<String, JsonObject> drivers = new LinkedHashMap<>();
        for (JsonObject check : server.store.records("/personinfo/djjc/kkjc")) { // the newest first
            if (plate == null || !plate.equals(Store.text(check, "cph")) || !check.has("jsyxx") || !check.get("jsyxx").isJsonArray()) {
                continue;
            }
            for (JsonElement e : check.getAsJsonArray("jsyxx")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject driver = new JsonObject();
                for (String[] f : new String[][]{{"bh", "bh"}, {"xm", "xm"}, {"sfz", "sfz"}, {"sjh", "sjhm"}}) {
                    driver.add(f[0], sent.get(f[1]));
                }
                driver.add("zjJcfs", check.get("fs"));
                driver.add("zjJcsj", check.get("sj"));
                driver.add("zjJcjg", check.get("jg"));
                drivers.putIfAbsent(String.valueOf(Store.text(sent, "sfz")), driver);
            }
        }
        JsonObject args = c.args.deepCopy();
        if (Store.parseInt(Store.text(args, "rows"), 0) < 0) {
            args.remove("rows");
        }
        StubServer.ok(c, Store.page(new ArrayList<>(drivers.values()), args));
    }

    /**
     * The generic save of the record sent, kept as the server keeps its records: a new one with when and by whom
     * it was entered (lrsj, lrrxm), each save with who edited it last and when (bjrxm, bjsj).
     */
    private void saveStamped(StubServer.Call c, String kind) throws IOException {
        c.form().addProperty("bjsj", StubServer.now());
        c.form().addProperty("bjrxm", c.user("userName"));
        entered(c, kind, "lrrxm", "lrsj");
    }

    /** FuYaoListEntity: the dosings at the user's institution, by the person's name and the time of the face check. */
    private List<JsonObject> dosings(StubServer.Call c) {
        String unit = c.user("yhDwdm");
        String name = Store.text(c.args, "name");
        String from = Store.text(c.args, "startTime");
        String to = Store.text(c.args, "endTime");
        return server.store.records("/personinfo/ywwczl/fyjl/fyjl").stream()
                .filter(r -> String.valueOf(unit).equals(Store.text(r, "fydwdm")))
                .filter(r -> name == null || String.valueOf(Store.text(r, "xyrxm")).contains(name))
                .filter(r -> from == null || String.valueOf(Store.text(r, "hysj")).compareTo(from) >= 0)
                .filter(r -> to == null || String.valueOf(Store.text(r, "hysj")).compareTo(to) <= 0).toList();
    }

    /** BaosunRecordBean: the losses, newest first, by the name of who reported them (jdbXm). */
    private List<JsonObject> losses(StubServer.Call c) {
        String name = Store.text(c.args, "name");
        return server.store.records("/personinfo/ywwczl/fyjl/bs").stream()
                .filter(r -> name == null || String.valueOf(Store.text(r, "jdbXm")).contains(name)).toList();
    }
}
