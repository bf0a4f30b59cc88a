/*
 * Serves these paths from the records in server.store: answer picks a case by path and returns
 * false for any path it does not serve. Lists are filtered from store.records by the request's
 * args, or by the user's own fields such as userId and yhDwdm, and are paged by Store.page. Many
 * views are deep copies, with their codes turned into {code, name} objects by codeName and the
 * dictionary. Handlers that change state edit the objects store.find returns, so later reads see
 * the change: a report leaves only the waiting state 1, a transport departs only from state 0 or
 * 2, and a disposal stamps every open alert of its unit.
 */
package stubserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The calls of enterprises, transport, chat, publicity and the AI assistant. The back office's
 * records (data/records-enterprise.json, which refer to each other by "id"): the enterprise's warehouses (/precursor/yzdqy), cameras
 * (/precursor/sxt), the standing entry/exit reports of its staff (/precursor/crkbb), the rating
 * periods (/precursor/pdzx/zq) and rated items (/precursor/pdzx).
 */
final class EnterpriseRoutes extends Routes {
    private static final String REPORTS = "/precursor/crkbb";
    /** The enterprise's staff of its warehouses and labs (ListSysRyEntity), kept by the back office. */
    private static final String STAFF = "/precursor/sys/ry";
    /** The transports of chemicals (TransportRecordItem); their guides and regulations under /fj. */
    static final String TRANSPORTS = "/precursor/ysgl";
    /** The precursor patrols (易制毒要素巡查) the workers record. */
    private static final String PATROLS = "/precursor/yzd/xc";
    /** The recordings played (hqLxbfdz), by stream; a stopped one has tzsj. */
    private static final String PLAYS = "/precursor/sxt/bf";
    /** The alerts of the enterprise's cameras (ListSysYcEntity), raised by the back office; their disposals under /cz. */
    private static final String ALERTS = "/precursor/sys/yj";
    /** The faces of the enterprise accounts (saveTp {ryzp}, by user yhbh); the back office holds those registered before. */
    private static final String FACES = "/precursor/yzdqy/tp";
    /** The library of the chat's knowledge helper (ZlkEntity), kept by the back office; its reads under /see. */
    private static final String LIBRARY = "/chat/mindHelper/zlk";

    EnterpriseRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        Store store = server.store;
        switch (c.path) {
            case "/precursor/crkbb/xz":
                StubServer.ok(c, new JsonPrimitive(saveReport(c)));
                return true;
            case "/precursor/crkbb/lb":
                StubServer.ok(c, Store.page(reports(c, "bbrbh", c.user("userId")), c.args));
                return true;
            case "/precursor/crkbb/qrlb":
                StubServer.ok(c, Store.page(reports(c, "qybh", c.user("yhDwdm")), c.args));
                return true;
            case "/precursor/crkbb/xq":
                StubServer.ok(c, store.find(REPORTS, Store.text(c.args, "bbbh")));
                return true;
            case "/precursor/crkbb/cx":
                moveReport(c, "5", "已撤销");
                return true;
            case "/precursor/crkbb/qr":
                moveReport(c, "2", "已确认");
                return true;
            case "/precursor/crkbb/bh":
                moveReport(c, "3", "已驳回");
                return true;
            case "/precursor/crkbb/zp":
                JsonObject report = store.find(REPORTS, Store.text(c.args, "bh"));
                StubServer.ok(c, report != null && report.has("jts") ? report.get("jts") : new JsonArray());
                return true;
            case "/precursor/crkbb/qy/zxbb":
                List<JsonObject> latest = reports(c, "qybh", c.user("yhDwdm"));
                StubServer.ok(c, latest.isEmpty() ? null : latest.get(0));
                return true;
            case "/precursor/crkbb/dqsjbb":
                StubServer.ok(c, prompts(c));
                return true;
            case "/precursor/yzd/ck/xbbck":
                // the enterprise's warehouses watched by cameras, where entering and leaving is reported
                JsonArray watched = new JsonArray();
                for (JsonElement ck : cameras(Store.text(c.args, "qybh")).getAsJsonArray("cks")) {
                    if (!ck.getAsJsonObject().getAsJsonArray("sxts").isEmpty()) {
                        watched.add(ck.getAsJsonObject().get("ckmc"));
                    }
                }
                StubServer.ok(c, watched);
                return true;
            case "/precursor/crkbb/qy/ck/sxt/lb":
                StubServer.ok(c, cameras(c.user("yhDwdm")));
                return true;
            case "/precursor/app/pdzx/findQysy": {
                // the user's enterprise (QiYeInfoEntity) with its latest rating: the grade (qyzxdj) and score (pszb) of its rated period that ended last
                JsonObject info = new JsonObject();
                info.addProperty("qyBh", c.user("yhDwdm"));
                info.addProperty("qymc", c.user("yhssdw"));
                JsonObject latestRating = null;
                for (JsonObject p : store.records("/precursor/pdzx/zq")) {
                    if (String.valueOf(c.user("yhDwdm")).equals(Store.text(p, "qyBh")) && Store.text(p, "zzdj") != null
                            && (latestRating == null || String.valueOf(Store.text(p, "jssj")).compareTo(String.valueOf(Store.text(latestRating, "jssj"))) > 0)) {
                        latestRating = p;
                    }
                }
                info.addProperty("qyzxdj", Store.text(latestRating, "zzdj"));
                info.addProperty("pszb", Store.text(latestRating, "zzpf"));
                StubServer.ok(c, info);
                return true;
            }
            case "/precursor/app/pdzx/findLastPdxx":
                List<JsonObject> rated = ratings(Store.text(c.args, "qyBh"), null);
                StubServer.ok(c, rated.isEmpty() ? null : rated.get(0));
                return true;
            case "/precursor/app/pdzx/zqsj":
                JsonArray periods = new JsonArray();
                store.records("/precursor/pdzx/zq").stream().filter(p -> String.valueOf(Store.text(c.args, "qyBh")).equals(Store.text(p, "qyBh")))
                        .forEach(periods::add);
                StubServer.ok(c, periods);
                return true;
            case "/precursor/app/pdzx/pdzxlb":
                List<JsonObject> items = ratings(Store.text(c.args, "qyBh"), Store.text(c.args, "zqBh"));
                items.removeIf(r -> Store.text(c.args, "status") != null && !Store.text(c.args, "status").equals(Store.text(r, "status")));
                StubServer.ok(c, Store.page(items, c.args));
                return true;
            case "/precursor/app/pdzx/pdxq":
                StubServer.ok(c, store.find("/precursor/pdzx", Store.text(c.args, "bh")));
                return true;
            case "/precursor/web/ckrq/rqlb":
                StubServer.ok(c, Store.page(containers(c), c.args));
                return true;
            case "/precursor/web/ckrq/rqxxtj":
                JsonObject counts = new JsonObject();
                List<JsonObject> all = containers(c);
                counts.addProperty("zcrq", all.stream().filter(r -> !"1".equals(Store.text(r, "bjps"))).count());
                counts.addProperty("psrq", all.stream().filter(r -> "1".equals(Store.text(r, "bjps"))).count());
                StubServer.ok(c, counts);
                return true;
            case "/precursor/web/ckrq/addOrUpdRq":
                JsonObject container = c.form().deepCopy();
                if (!container.has("lrsj")) {
                    container.addProperty("lrsj", StubServer.now());
                }
                StubServer.ok(c, new JsonPrimitive(store.save("/precursor/ckrq", container)));
                return true;
            case "/precursor/web/ckrq/rqbs":
                damage(c);
                return true;
            case "/precursor/web/ckrq/syjlcx":
                StubServer.ok(c, Store.page(moves(Store.text(c.args, "bh")), c.args));
                return true;
            case "/precursor/web/ckrq/ysjlcx": {
                // the transport a container's stock-in came by (ysxxbh), as its fill-in reads
                JsonObject carried = store.find(TRANSPORTS, Store.text(c.args, "ysxxbh"));
                if (carried == null) {
                    StubServer.fail(c, "运输记录不存在");
                } else {
                    StubServer.ok(c, filling(carried));
                }
                return true;
            }
            case "/precursor/web/ckrq/yzdhxpCx":
                List<JsonObject> chemicals = new ArrayList<>();
                String keywords = Store.text(c.args, "keywords");
                server.config.getAsJsonArray("chemicals").forEach(e -> {
                    if (keywords == null || Store.text(e.getAsJsonObject(), "hxpMc").contains(keywords)) {
                        chemicals.add(e.getAsJsonObject());
                    }
                });
                StubServer.ok(c, Store.page(chemicals, c.args));
                return true;
            case "/precursor/web/ckrq/hxpDw":
                JsonElement units = new JsonArray();
                for (JsonElement e : server.config.getAsJsonArray("chemicals")) {
                    units = String.valueOf(Store.text(c.args, "hxpbh")).equals(Store.text(e.getAsJsonObject(), "bh")) ? e.getAsJsonObject().get("dw") : units;
                }
                StubServer.ok(c, units);
                return true;
            case "/precursor/app/sys/listSysRy":
                List<JsonObject> staff = new ArrayList<>();
                for (JsonObject r : store.records(STAFF)) {
                    if (String.valueOf(Store.text(c.args, "sysBh")).equals(Store.text(r, "sysBh"))
                            && (Store.text(c.args, "xm") == null || String.valueOf(Store.text(r, "xm")).contains(Store.text(c.args, "xm")))) {
                        staff.add(r);
                    }
                }
                StubServer.ok(c, Store.page(staff, c.args));
                return true;
            case "/precursor/web/yzdqy/listCkxl":
                JsonArray areas = new JsonArray();
                for (JsonObject r : store.records("/precursor/yzdqy")) {
                    if (String.valueOf(Store.text(c.args, "qybh")).equals(Store.text(r, "qyBh"))) {
                        JsonObject area = new JsonObject();
                        area.add("bh", r.get("bh"));
                        area.add("mc", r.get("mc"));
                        areas.add(area);
                    }
                }
                StubServer.ok(c, areas);
                return true;
            case "/precursor/web/sys/delSysRy":
                JsonObject gone = store.find(STAFF, Store.text(c.args, "bh"));
                if (gone != null) {
                    store.remove(STAFF, gone);
                }
                StubServer.ok(c, null);
                return true;
            case "/precursor/app/sys/updateSfdj":
                JsonObject member = store.find(STAFF, Store.text(c.args, "rybh"));
                if (member == null) {
                    StubServer.fail(c, "人员不存在");
                } else {
                    member.add("sfdj", c.args.get("sfdj"));
                    StubServer.ok(c, null);
                }
                return true;
            case "/wsdatas/app/article/articleListApp.do":
                StubServer.ok(c, Store.page(articles(c, "/wsdatas/article/wx"), c.args));
                return true;
            case "/wsdatas/app/article/wxDyListApp.do":
                StubServer.ok(c, Store.page(articles(c, "/wsdatas/article/dy"), c.args));
                return true;
            case "/chat/app/contacts/listWork":
                workContacts(c);
                return true;
            case "/chat/app/contacts/listDrug":
                StubServer.ok(c, drugContacts(c));
                return true;
            case "/organize/dwxx/listByXzqh2":
                JsonArray inAreas = new JsonArray();
                List<String> codes = new ArrayList<>();
                if (c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().has("xzqhdmList")) {
                    c.body.getAsJsonObject().getAsJsonArray("xzqhdmList").forEach(e -> codes.add(e.getAsString().replaceAll("(00)+$", "")));
                }
                for (JsonElement e : server.units) {
                    if (codes.stream().anyMatch(a -> String.valueOf(Store.text(e.getAsJsonObject(), "xzqhdm")).startsWith(a))) {
                        inAreas.add(e);
                    }
                }
                StubServer.ok(c, inAreas);
                return true;
            case "/chat/app/mindHelper/listHotV2":
                List<JsonObject> library = new ArrayList<>();
                for (JsonObject r : store.records(LIBRARY)) {
                    if (Store.text(c.args, "keywords") == null || String.valueOf(Store.text(r, "title")).contains(Store.text(c.args, "keywords"))) {
                        JsonObject view = r.deepCopy();
                        view.addProperty("ckCs", String.valueOf(store.records(LIBRARY + "/see").stream().filter(x -> String.valueOf(Store.text(r, "bh")).equals(Store.text(x, "zlkBh"))).count()));
                        library.add(view);
                    }
                }
                StubServer.ok(c, Store.page(library, c.args));
                return true;
            case "/chat/app/wisdomChat/getZlkXq":
                StubServer.ok(c, store.find(LIBRARY, Store.text(c.args, "bh")));
                return true;
            case "/chat/app/mindHelper/seeAdd":
                JsonObject read = new JsonObject();
                read.add("zlkBh", c.args.get("bh"));
                read.addProperty("yhbh", c.user("userId"));
                read.addProperty("cksj", StubServer.now());
                store.save(LIBRARY + "/see", read);
                StubServer.ok(c, null);
                return true;
            case "/precursor/app/yzdqy/faceCheck":
                StubServer.ok(c, new JsonPrimitive(store.records(FACES).stream().anyMatch(r -> String.valueOf(c.user("userId")).equals(Store.text(r, "yhbh")))));
                return true;
            case "/face/library/qdzc":
                // the face library takes a picture that holds data
                StubServer.ok(c, new JsonPrimitive(Store.text(c.args, "image") != null));
                return true;
            case "/precursor/app/yzdqy/saveTp":
                JsonObject face = c.form().deepCopy();
                face.addProperty("yhbh", c.user("userId"));
                face.addProperty("lrsj", StubServer.now());
                StubServer.ok(c, new JsonPrimitive(store.save(FACES, face)));
                return true;
            case "/precursor/app/sys/listSysYj":
                // the enterprise's alerts waiting to be disposed of (the lab home's reminder shows while there are any): a disposal takes them off
                String unit = Store.text(c.args, "sysBh");
                List<JsonObject> alerts = new ArrayList<>();
                store.records(ALERTS).stream().filter(r -> String.valueOf(unit).equals(Store.text(r, "sysBh")) && r.get("czsj") == null).forEach(alerts::add);
                JsonObject page = Store.page(alerts, c.args);
                // extra: the time span of these alerts, which the disposal covers
                List<String> open = alerts.stream().map(r -> Store.text(r, "yjSj")).sorted().toList();
                page.addProperty("extra", open.isEmpty() ? null : open.get(0) + " 至 " + open.get(open.size() - 1));
                StubServer.ok(c, page);
                return true;
            case "/precursor/app/sys/czSysYj":
                disposal(c);
                return true;
            case "/precursor/yzd/xc/xz":
                JsonObject patrol = c.form().deepCopy();
                patrol.addProperty("lrrmc", c.user("userName"));
                patrol.addProperty("lrsj", StubServer.now());
                StubServer.ok(c, new JsonPrimitive(store.save(PATROLS, patrol)));
                return true;
            case "/precursor/sxt/lxxx":
                recordings(c);
                return true;
            case "/precursor/sxt/hqLxbfdz":
                JsonObject play = new JsonObject();
                play.add("gbxlh", c.args.get("gbxlh"));
                play.add("startTime", c.args.get("startTime"));
                play.add("endTime", c.args.get("endTime"));
                String stream = store.save(PLAYS, play);
                JsonObject address = new JsonObject();
                address.addProperty("stream", stream);
                address.addProperty("bfdz", server.baseUrl() + "/sxt/" + Store.text(c.args, "gbxlh") + "/" + Store.text(c.args, "gbtdh")
                        + "/playback.flv?start=" + String.valueOf(Store.text(c.args, "startTime")).replaceAll("\\D", "")
                        + "&end=" + String.valueOf(Store.text(c.args, "endTime")).replaceAll("\\D", ""));
                StubServer.ok(c, address);
                return true;
            case "/precursor/sxt/tzbf":
                JsonObject playing = store.find(PLAYS, Store.text(c.args, "stream"));
                if (playing != null) {
                    playing.addProperty("tzsj", StubServer.now());
                }
                StubServer.ok(c, null);
                return true;
            case "/precursor/crkbb/bb/sxt/lb":
                // CksBean of the report's warehouse with its cameras
                JsonObject reported = store.find(REPORTS, Store.text(c.args, "bbbh"));
                JsonObject room = reported == null ? null : store.find("/precursor/yzdqy", Store.text(reported, "ckbh"));
                JsonObject ckOf = null;
                for (JsonElement ck : cameras(c.user("yhDwdm")).getAsJsonArray("cks")) {
                    ckOf = room != null && String.valueOf(Store.text(room, "bh")).equals(Store.text(ck.getAsJsonObject(), "ckbh")) ? ck.getAsJsonObject() : ckOf;
                }
                StubServer.ok(c, ckOf);
                return true;
            case "/precursor/crkbb/sczp":
                // the screenshots a user took of the warehouse's cameras for the report (zps, bbbh): its jts
                for (JsonElement zp : c.form().has("zps") ? c.form().getAsJsonArray("zps") : new JsonArray()) {
                    JsonObject shot = zp.getAsJsonObject();
                    JsonObject of = store.find(REPORTS, Store.text(shot, "bbbh"));
                    if (of != null) {
                        JsonObject jt = new JsonObject();
                        jt.add("sxtBh", shot.get("sxtbh"));
                        jt.add("zpRlUrl", shot.get("zpRlUrl"));
                        jt.add("zpSj", shot.get("zpsj"));
                        if (!of.has("jts") || !of.get("jts").isJsonArray()) {
                            of.add("jts", new JsonArray());
                        }
                        of.getAsJsonArray("jts").add(jt);
                    }
                }
                StubServer.ok(c, null);
                return true;
            case "/precursor/yzd/xc/lb":
                List<JsonObject> patrols = new ArrayList<>();
                for (JsonObject r : store.records(PATROLS)) {
                    if (Store.text(c.args, "xcdxmc") == null || String.valueOf(Store.text(r, "xcdxmc")).contains(Store.text(c.args, "xcdxmc"))) {
                        JsonObject row = patrol(r);
                        row.addProperty("fjs", String.valueOf(row.getAsJsonArray("fjList").size()));
                        row.remove("fjList");
                        patrols.add(row);
                    }
                }
                StubServer.ok(c, Store.page(patrols, c.args));
                return true;
            case "/precursor/yzd/xc/xq":
                JsonObject one = store.find(PATROLS, Store.text(c.args, "bh"));
                StubServer.ok(c, one == null ? null : patrol(one));
                return true;
            case "/precursor/ysgl/bc":
                // a transport as the fill-in screen saves it: waiting to depart, its shipping info filled in once it has fhxx
                JsonObject transport = c.form().deepCopy();
                JsonObject old = store.find(TRANSPORTS, Store.text(transport, "bh"));
                if (old == null || !old.has("yszt")) {
                    transport.add("yszt", codeName("0", "待发车"));
                }
                if (transport.has("fczt") && transport.get("fczt").isJsonPrimitive()) {
                    // the departure state the form asks for, answered as {code, name} like yszt
                    int fczt = Store.parseInt(Store.text(transport, "fczt"), 0);
                    transport.add("fczt", codeName(String.valueOf(fczt), new String[]{"待发车", "运输中", "临停中"}[Math.min(2, Math.max(0, fczt))]));
                }
                boolean filled = transport.has("fhxx") || old != null && old.has("fhxx");
                transport.add("tbzt", codeName(filled ? "1" : "0", filled ? "已填报" : "待填报"));
                // the consignee chosen (qybh) with its name
                server.enterprises(null).stream().filter(e -> String.valueOf(Store.text(e, "bh")).equals(Store.text(transport, "qybh")))
                        .forEach(e -> transport.add("qymc", e.get("mc")));
                String saved = store.save(TRANSPORTS, transport);
                // each of its goods new to it gets its number (a number, as the stock-in reads it: hwxxbh)
                JsonObject kept = store.find(TRANSPORTS, saved);
                JsonArray goods = kept.has("hwxx") && kept.get("hwxx").isJsonArray() ? kept.getAsJsonArray("hwxx") : new JsonArray();
                for (int i = 0; i < goods.size(); i++) {
                    if (Store.parseDouble(Store.text(goods.get(i).getAsJsonObject(), "bh")) == 0) {
                        goods.get(i).getAsJsonObject().addProperty("bh", Long.parseLong(saved) * 100 + i + 1);
                    }
                }
                StubServer.ok(c, new JsonPrimitive(saved));
                return true;
            case "/precursor/ysgl/tbxx":
                JsonObject filling = store.find(TRANSPORTS, Store.text(c.args, "ysbh"));
                StubServer.ok(c, filling == null ? null : filling(filling));
                return true;
            case "/precursor/ysgl/fc":
                JsonObject leaving = store.find(TRANSPORTS, Store.text(c.args, "ysbh"));
                // a departure, or the driver going on after a stop (TransportMapActivity.resumeTransport)
                if (leaving == null || !"02".contains(String.valueOf(Store.text(leaving.getAsJsonObject("yszt"), "code")))) {
                    StubServer.fail(c, "运输不是待发车或临停状态");
                    return true;
                }
                leaving.add("yszt", codeName("1", "运输中"));
                leaving.add("fczt", codeName("1", "运输中"));
                leaving.addProperty("fcsj", StubServer.now());
                StubServer.ok(c, null);
                return true;
            case "/precursor/ysgl/sjzys/xq":
                // the transport the driver is on now: waiting to depart, on its way or stopped
                JsonObject onTheWay = null;
                for (JsonObject r : store.records(TRANSPORTS)) {
                    onTheWay = onTheWay == null && "012".contains(String.valueOf(Store.text(r.getAsJsonObject("yszt"), "code"))) && String.valueOf(r.get("ysr")).contains(String.valueOf(c.user("phone"))) ? r : onTheWay;
                }
                // with the number of its permit and the permit's consignor and consignee (TransportDetail's zsbh, fhdw, shdw)
                JsonObject current = onTheWay == null ? null : onTheWay.deepCopy();
                JsonObject under = current == null ? null : permit(store, current);
                for (String key : under == null ? new String[0] : new String[]{"zsbh", "fhdw", "shdw"}) {
                    current.add(key, under.get(key));
                }
                StubServer.ok(c, current);
                return true;
            case "/precursor/ysgl/fj/lb":
                StubServer.ok(c, Store.page(attachments(c), c.args));
                return true;
            case "/precursor/ysgl/gj":
                // the transport's track: the positions uploaded for it, oldest first
                JsonArray track = new JsonArray();
                List<JsonObject> points = new ArrayList<>(store.records("/log/ysqy/dw"));
                java.util.Collections.reverse(points);
                points.stream().filter(r -> String.valueOf(Store.text(c.args, "ysglbh")).equals(Store.text(r, "ysglbh"))).forEach(track::add);
                StubServer.ok(c, track);
                return true;
            case "/log/ysqy/dwxx":
                // a position of the driver on a transport (ysglbh, jwd "lon,lat", sfzhdw 1 for the last)
                JsonObject position = c.form().deepCopy();
                position.addProperty("sj", StubServer.now());
                position.addProperty("yhbh", c.user("userId"));
                StubServer.ok(c, new JsonPrimitive(store.save("/log/ysqy/dw", position)));
                return true;
            case "/precursor/web/yzdqy/listCkgl":
                List<JsonObject> rooms = new ArrayList<>();
                for (JsonObject r : store.records("/precursor/yzdqy")) {
                    if (String.valueOf(Store.text(c.args, "qyBh")).equals(Store.text(r, "qyBh"))) {
                        JsonObject row = r.deepCopy();
                        row.remove("kcs");
                        row.add("qylxStr", area(r).get("qylx"));
                        rooms.add(row);
                    }
                }
                StubServer.ok(c, Store.page(rooms, c.args));
                return true;
            case "/precursor/yzd/ck/xq":
                JsonObject area = store.find("/precursor/yzdqy", Store.text(c.args, "ckbh"));
                StubServer.ok(c, area == null ? null : area(area));
                return true;
            case "/precursor/yzd/ck/kc/lb":
                // the chemicals stored in the warehouse (saveCk's kcs), their unit (kcdw 1-6) as {code, name}
                JsonArray stock = new JsonArray();
                JsonObject room2 = store.find("/precursor/yzdqy", Store.text(c.args, "ckbh"));
                String[] unitNames = {"", "毫升", "升", "立方米", "克", "千克", "吨"};
                for (JsonElement e : room2 != null && room2.has("kcs") ? room2.getAsJsonArray("kcs") : new JsonArray()) {
                    JsonObject kc = e.getAsJsonObject().deepCopy();
                    int kcdw = Store.parseInt(Store.text(kc, "kcdw"), 0);
                    kc.add("kcdw", codeName(String.valueOf(kcdw), kcdw > 0 && kcdw < unitNames.length ? unitNames[kcdw] : Store.text(kc, "kcdw")));
                    kc.add("ckbh", room2.get("bh"));
                    stock.add(kc);
                }
                StubServer.ok(c, stock);
                return true;
            default:
                return false;
        }
    }

    /**
     * A transport's fill-in as the screens read it (tbxx): its state of filling in (tbzt) and transport (yszt), the consignor's
     * shipping (fhxx) and the receiver's receipt (shxx, its receiving unit shdw the consignee chosen on the form), the carrier
     * (cyxx: plate, drivers, carrier unit, phone), the permit it goes under (baxx, with the consignor's and consignee's units),
     * its goods and the consignee enterprise.
     */
    private JsonObject filling(JsonObject t) {
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"bh", "ydh", "tbzt", "yszt", "fhxx", "hwxx", "qybh", "qymc"}) {
            answer.add(key, t.get(key));
        }
        JsonObject permit = permit(server.store, t);
        answer.add("baxx", permit);
        JsonArray drivers = t.has("ysr") && t.get("ysr").isJsonArray() ? t.getAsJsonArray("ysr") : new JsonArray();
        List<String> names = new ArrayList<>();
        drivers.forEach(d -> names.add(String.valueOf(Store.text(d.getAsJsonObject(), "ysrXm"))));
        JsonObject cyxx = new JsonObject();
        cyxx.add("cph", t.get("cph"));
        cyxx.addProperty("cysj", names.isEmpty() ? null : String.join("、", names));
        cyxx.add("yslxdh", drivers.isEmpty() ? null : drivers.get(0).getAsJsonObject().get("ysrLxdh"));
        cyxx.add("ysdw", permit == null ? null : permit.get("ysdw"));
        answer.add("cyxx", cyxx);
        for (JsonObject receipt : server.store.records("/precursor/ysgl/shxx")) {
            if (!answer.has("shxx") && Store.parseDouble(Store.text(receipt, "ysbh")) == Store.parseDouble(Store.text(t, "bh"))) {
                JsonObject shxx = receipt.deepCopy();
                shxx.add("shdw", t.get("qymc"));
                answer.add("shxx", shxx);
            }
        }
        return answer;
    }

    /** The transport permit (baxxbh) a transport goes under; null if none. */
    static JsonObject permit(Store store, JsonObject transport) {
        JsonObject permit = null;
        for (JsonObject p : store.records(PrecursorRoutes.PERMITS)) {
            permit = Store.text(transport, "baxxbh") != null && Store.parseDouble(Store.text(p, "bh")) == Store.parseDouble(Store.text(transport, "baxxbh")) ? p : permit;
        }
        return permit;
    }

    /**
     * The transport guides (lx 1) and regulations (lx 2) the back office publishes, with the user's
     * read time (ydsj) and the address the file is served at (lj); the file itself is the back
     * office's document, here a plain three-page PDF.
     */
    private List<JsonObject> attachments(StubServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store.records(TRANSPORTS + "/fj")) {
            if (!String.valueOf(Store.text(c.args, "lx")).equals(Store.text(r, "lx"))) {
                continue;
            }
            String path = "/files/ysgl/" + Store.text(r, "bh") + ".pdf";
            server.files.computeIfAbsent(path, k -> pdf());
            JsonObject view = r.deepCopy();
            view.addProperty("lj", server.baseUrl() + path);
            view.add("lx", codeName(Store.text(r, "lx"), "1".equals(Store.text(r, "lx")) ? "运输教程" : "管理规定"));
            for (JsonObject read : server.store.records(TRANSPORTS + "/fj/yd")) {
                if (String.valueOf(Store.text(r, "bh")).equals(Store.text(read, "fjbh")) && String.valueOf(c.user("userId")).equals(Store.text(read, "yhbh"))) {
                    view.add("ydsj", read.get("ydsj"));
                }
            }
            list.add(view);
        }
        return list;
    }

    /** A plain three-page PDF, the placeholder of a back-office document. */
    private static byte[] pdf() {
        String text = "BT /F1 18 Tf 72 720 Td (document) Tj ET";
        String page = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 6 0 R /Resources << /Font << /F1 7 0 R >> >> >>";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 >>", page, page, page,
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** A warehouse or lab as YzdQyInfoEntity reads it: its type qylx as {code, name} of yzd_qylx. */
    private JsonObject area(JsonObject r) {
        JsonObject view = r.deepCopy();
        view.remove("kcs");
        for (JsonElement type : server.dictionary.has("yzd_qylx") ? server.dictionary.getAsJsonArray("yzd_qylx") : new JsonArray()) {
            if (String.valueOf(Store.text(r, "qylx")).equals(Store.text(type.getAsJsonObject(), "dm"))) {
                view.add("qylx", codeName(Store.text(r, "qylx"), Store.text(type.getAsJsonObject(), "mc")));
            }
        }
        if (view.has("qylx") && view.get("qylx").isJsonPrimitive()) {
            view.remove("qylx");
        }
        return view;
    }

    /** A patrol as YzdYsxcItemEntity reads it: its object type {code, name} of yzd_xcdx, its photos (fjs) as fjList. */
    private JsonObject patrol(JsonObject r) {
        JsonObject view = r.deepCopy();
        for (JsonElement type : server.dictionary.has("yzd_xcdx") ? server.dictionary.getAsJsonArray("yzd_xcdx") : new JsonArray()) {
            if (String.valueOf(Store.text(r, "xcdx")).equals(Store.text(type.getAsJsonObject(), "dm"))) {
                view.add("xcdx", codeName(Store.text(r, "xcdx"), Store.text(type.getAsJsonObject(), "mc")));
            }
        }
        view.remove("fjs");
        view.add("fjList", r.has("fjs") && r.get("fjs").isJsonArray() ? r.get("fjs") : new JsonArray());
        return view;
    }

    /** JkVideoTimeEntity of the camera's recording (gbxlh) between startTime and endTime, in hours up to now. */
    private void recordings(StubServer.Call c) throws IOException {
        if (server.store.records("/precursor/sxt").stream().noneMatch(s -> String.valueOf(Store.text(c.args, "gbxlh")).equals(Store.text(s, "gbXlh")))) {
            StubServer.fail(c, "摄像头不存在");
            return;
        }
        JsonArray hours = new JsonArray();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long end = Math.min(f.parse(Store.text(c.args, "endTime")).getTime(), System.currentTimeMillis());
            for (long t = f.parse(Store.text(c.args, "startTime")).getTime(); t < end; t += 3_600_000) {
                JsonObject hour = new JsonObject();
                hour.addProperty("startTime", f.format(new Date(t)));
                hour.addProperty("endTime", f.format(new Date(Math.min(t + 3_599_000, end))));
                hours.add(hour);
            }
        } catch (java.text.ParseException | NullPointerException e) {
            StubServer.fail(c, "时间格式错误");
            return;
        }
        StubServer.ok(c, hours);
    }

    /**
     * A disposal of the enterprise's open alerts (czBz, fjList; sysBh or else the user's
     * enterprise): kept, and each alert it covers marked disposed.
     */
    private void disposal(StubServer.Call c) throws IOException {
        JsonObject record = c.form().deepCopy();
        String unit = Store.text(record, "sysBh") != null ? Store.text(record, "sysBh") : c.user("yhDwdm");
        record.addProperty("sysBh", unit);
        record.addProperty("czrxm", c.user("userName"));
        record.addProperty("czsj", StubServer.now());
        String id = server.store.save(ALERTS + "/cz", record);
        for (JsonObject alert : server.store.records(ALERTS)) {
            if (unit.equals(Store.text(alert, "sysBh")) && alert.get("czsj") == null) {
                alert.add("czsj", record.get("czsj"));
                alert.add("czBz", record.get("czBz"));
                alert.addProperty("czbh", id);
            }
        }
        StubServer.ok(c, new JsonPrimitive(id));
    }

    /** ContactListEntity of the drug persons of the area (xzqhdm and below), by their county; keywords filter the name. */
    private JsonArray drugContacts(StubServer.Call c) {
        String area = String.valueOf(Store.text(c.args, "xzqhdm")).replaceAll("(00)+$", "");
        String keywords = Store.text(c.args, "keywords");
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject p : server.store.records("/personinfo/xdryJbxx")) {
            String county = Store.text(p, "hjdQxQhdm");
            if (county == null || !county.startsWith(area) || keywords != null && !String.valueOf(Store.text(p, "xm")).contains(keywords)) {
                continue;
            }
            JsonObject group = groups.computeIfAbsent(county, k -> {
                JsonObject g = new JsonObject();
                g.addProperty("xzqhmc", areaName(server.areas, k));
                g.addProperty("dwmc", areaName(server.areas, k));
                g.add("ryList", new JsonArray());
                return g;
            });
            JsonObject person = new JsonObject();
            for (String key : new String[]{"xm", "zjhm", "lxdh", "xp"}) {
                person.add(key, p.get(key));
            }
            person.add("id", p.get("xyrbh"));
            person.add("bh", p.get("xyrbh"));
            group.getAsJsonArray("ryList").add(person);
        }
        JsonArray answer = new JsonArray();
        groups.values().forEach(answer::add);
        return answer;
    }

    private static String areaName(JsonArray level, String code) {
        for (JsonElement e : level) {
            JsonObject node = e.getAsJsonObject();
            if (code.equals(Store.text(node, "xzqhdm"))) {
                return Store.text(node, "xzqhmc");
            }
            String below = node.has("children") ? areaName(node.getAsJsonArray("children"), code) : null;
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    /** ContactListEntity: the other accounts by unit {dwmc, xzqhmc, ryList}; keywords filter the name, dwmc the unit. */
    private void workContacts(StubServer.Call c) throws IOException {
        String keywords = Store.text(c.args, "keywords");
        java.util.Map<String, JsonObject> units = new java.util.LinkedHashMap<>();
        for (JsonElement e : server.users) {
            JsonObject user = e.getAsJsonObject();
            String name = Store.text(user, "userName");
            if (user.get("userId").getAsString().equals(c.user("userId")) || keywords != null && !name.contains(keywords)
                    || Store.text(c.args, "dwmc") != null && !Store.text(c.args, "dwmc").equals(Store.text(user, "yhssdw"))) {
                continue;
            }
            JsonObject unit = units.computeIfAbsent(Store.text(user, "yhssdw"), k -> {
                JsonObject u = new JsonObject();
                u.add("dwmc", user.get("yhssdw"));
                u.add("xzqhmc", user.get("xzqhmc"));
                u.add("ryList", new JsonArray());
                return u;
            });
            JsonObject person = new JsonObject();
            person.add("id", user.get("userId"));
            person.add("userId", user.get("userId"));
            person.add("xm", user.get("userName"));
            person.add("yhXm", user.get("userName"));
            person.add("rysflxmc", user.get("rysflxmc"));
            person.add("lxdh", user.get("phone"));
            unit.getAsJsonArray("ryList").add(person);
        }
        JsonArray answer = new JsonArray();
        units.values().forEach(answer::add);
        StubServer.ok(c, answer);
    }


    /**
     * WxDyListEntity of the publicity office's WeChat articles or short videos (kind), with the
     * reads (…/xcnr/cy/save) and likes (…/xcnr/dz/save) of each (nrbh = linkId) counted.
     */
    private List<JsonObject> articles(StubServer.Call c, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store.records(kind)) {
            JsonObject view = r.deepCopy();
            String id = Store.text(r, "linkId");
            JsonObject counts = new JsonObject();
            counts.addProperty("cysl", server.store.records("/propaganda/xcnr/cy").stream().filter(x -> String.valueOf(id).equals(Store.text(x, "nrbh"))).count());
            counts.addProperty("dzsl", server.store.records("/propaganda/xcnr/dz").stream().filter(x -> String.valueOf(id).equals(Store.text(x, "nrbh"))).count());
            view.add("cydzsl", counts);
            view.addProperty("sfdz", server.store.records("/propaganda/xcnr/dz").stream()
                    .anyMatch(x -> String.valueOf(id).equals(Store.text(x, "nrbh")) && String.valueOf(c.user("userId")).equals(Store.text(x, "yhbh"))));
            list.add(view);
        }
        return list;
    }

    /** The enterprise's containers (qybh), with their warehouse's name; bjps 0 the sound ones, 1 the damaged. */
    private List<JsonObject> containers(StubServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store.records("/precursor/ckrq")) {
            String bjps = Store.text(r, "bjps") == null ? "0" : Store.text(r, "bjps");
            if (String.valueOf(Store.text(c.args, "qybh")).equals(Store.text(r, "qybh"))
                    && (Store.text(c.args, "bjps") == null || Store.text(c.args, "bjps").equals(bjps))) {
                JsonObject view = r.deepCopy();
                JsonObject warehouse = server.store.find("/precursor/yzdqy", Store.text(r, "ckbh"));
                view.add("ckmc", warehouse == null ? null : warehouse.get("mc"));
                list.add(view);
            }
        }
        return list;
    }

    /** A container reported damaged (bh, bsyy): marked bjps 1 with the time and reason, a move of type 4 in its trace. */
    private void damage(StubServer.Call c) throws IOException {
        JsonObject container = server.store.find("/precursor/ckrq", Store.text(c.args, "bh"));
        if (container == null) {
            StubServer.fail(c, "容器不存在");
            return;
        }
        container.addProperty("bjps", 1);
        container.addProperty("bssj", StubServer.now());
        container.add("bsyy", c.args.get("bsyy"));
        JsonObject move = new JsonObject();
        move.add("rqbh", container.get("bh"));
        move.addProperty("type", 4);
        move.addProperty("crksj", StubServer.now());
        move.add("bz", c.args.get("bsyy"));
        move.add("dqcl", container.get("dqcl"));
        server.store.save("/precursor/ckrq/bs", move);
        StubServer.ok(c, null);
    }

    /** TraceRecordItem of the container's stock-ins (type 2), stock-outs (1) and damage (4), newest first. */
    private List<JsonObject> moves(String bh) {
        List<JsonObject> list = new ArrayList<>();
        for (String kind : new String[]{"/precursor/ckrq/rk", "/precursor/ckrq/ck", "/precursor/ckrq/bs"}) {
            server.store.records(kind).stream().filter(r -> String.valueOf(bh).equals(Store.text(r, "rqbh"))).forEach(list::add);
        }
        list.sort((a, b) -> String.valueOf(Store.text(b, "crksj")).compareTo(String.valueOf(Store.text(a, "crksj"))));
        return list;
    }

    /** A report (BaoBeiCrkAddActivity): the reporter, the enterprise, the time, waiting to be confirmed (zt 1). */
    private String saveReport(StubServer.Call c) {
        JsonObject report = c.form().deepCopy();
        report.addProperty("qybh", c.user("yhDwdm"));
        report.addProperty("bbrbh", c.user("userId"));
        report.addProperty("bbrmc", c.user("userName"));
        report.addProperty("bbsj", StubServer.now());
        for (JsonElement reason : server.dictionary.has("crkbb_yy") ? server.dictionary.getAsJsonArray("crkbb_yy") : new JsonArray()) {
            if (String.valueOf(Store.text(report, "bbyy")).equals(Store.text(reason.getAsJsonObject(), "dm"))) {
                report.add("bbyys", reason.getAsJsonObject().get("mc"));
            }
        }
        report.add("zt", codeName("1", "待确认"));
        return server.store.save(REPORTS, report);
    }

    /** The reports whose field is the value, newest first; zt, startTime and endTime filter them. */
    private List<JsonObject> reports(StubServer.Call c, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store.records(REPORTS)) {
            String zt = Store.text(c.args, "zt");
            String from = Store.text(c.args, "startTime");
            String to = Store.text(c.args, "endTime");
            String bbsj = String.valueOf(Store.text(r, "bbsj"));
            if (String.valueOf(value).equals(Store.text(r, field)) && (zt == null || zt.equals(Store.text(r.getAsJsonObject("zt"), "code")))
                    && (from == null || bbsj.compareTo(from) >= 0) && (to == null || bbsj.substring(0, Math.min(10, bbsj.length())).compareTo(to) <= 0)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Revoked (5), confirmed (2) or sent back (3, with bhbz) by the user; only a report waiting to be confirmed moves. */
    private void moveReport(StubServer.Call c, String code, String name) throws IOException {
        JsonObject report = server.store.find(REPORTS, Store.text(c.args, "bh"));
        if (report == null || !"1".equals(Store.text(report.getAsJsonObject("zt"), "code"))) {
            StubServer.fail(c, "报备不是待确认状态");
            return;
        }
        report.add("zt", codeName(code, name));
        report.addProperty("qrrmc", c.user("userName"));
        report.addProperty("qrsj", StubServer.now());
        if (c.args.has("bhbz")) {
            report.add("bhbz", c.args.get("bhbz"));
        }
        StubServer.ok(c, null);
    }

    /** BaoBeiTsBean of the user's confirmed reports whose time is now: the warehouse asks the user to show their face. */
    private JsonArray prompts(StubServer.Call c) {
        String now = StubServer.now();
        JsonArray answer = new JsonArray();
        for (JsonObject r : server.store.records(REPORTS)) {
            if (String.valueOf(c.user("userId")).equals(Store.text(r, "bbrbh")) && "2".equals(Store.text(r.getAsJsonObject("zt"), "code"))
                    && now.compareTo(String.valueOf(Store.text(r, "jrsj"))) >= 0 && now.compareTo(String.valueOf(Store.text(r, "lksj"))) <= 0) {
                answer.add(r);
            }
        }
        return answer;
    }

    /** SxtBean {cks: [{ckbh, ckmc, sxts}]}: the enterprise's warehouses with their cameras. */
    private JsonObject cameras(String qyBh) {
        JsonArray cks = new JsonArray();
        for (JsonObject warehouse : server.store.records("/precursor/yzdqy")) {
            if (!String.valueOf(qyBh).equals(Store.text(warehouse, "qyBh"))) {
                continue;
            }
            JsonObject ck = new JsonObject();
            ck.add("ckbh", warehouse.get("bh"));
            ck.add("ckmc", warehouse.get("mc"));
            JsonArray sxts = new JsonArray();
            for (JsonObject camera : server.store.records("/precursor/sxt")) {
                if (server.store.find("/precursor/yzdqy", Store.text(camera, "ckbh")) == warehouse) {
                    JsonObject view = camera.deepCopy();
                    // the camera's live stream, served where the cameras' platform serves it
                    view.addProperty("bfdz", server.baseUrl() + "/sxt/" + Store.text(camera, "gbXlh") + "/" + Store.text(camera, "gbTdh") + "/live.flv");
                    sxts.add(view);
                }
            }
            ck.add("sxts", sxts);
            cks.add(ck);
        }
        JsonObject answer = new JsonObject();
        answer.add("cks", cks);
        return answer;
    }

    /** The rated items of the enterprise (of a period zqBh if given), newest first. */
    private List<JsonObject> ratings(String qyBh, String zqBh) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.store.records("/precursor/pdzx")) {
            if (String.valueOf(qyBh).equals(Store.text(r, "qyBh")) && (zqBh == null || zqBh.equals(Store.text(r, "zqBh")))) {
                list.add(r);
            }
        }
        return list;
    }

    static JsonObject codeName(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        return o;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
