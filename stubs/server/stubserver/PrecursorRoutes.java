package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.List;

import static stubserver.EnterpriseRoutes.TRANSPORTS;

/**
 * The calls of the precursor enterprise: camera monitoring, snapshots, warehouses and labs, the precursor patrol. The
 * cameras, snapshots and patrols are answered by EnterpriseRoutes; here a warehouse or lab (/precursor/yzdqy) is
 * saved with its stored chemicals (kcs, each numbered), reported damaged by chemical, stopped, started again and deleted.
 * For transport (the transports themselves are EnterpriseRoutes'): the carrier's permits, the consignees to choose, the checks of the fill-in
 * screen's photos (a plate in the picture, a face with a valid ID number), the shipping, a stop, the warnings explained and the delivery, and
 * the stock-in of a delivered transport's chemicals by its receipt.
 */
final class PrecursorRoutes extends Routes {
    private static final String AREAS = "/precursor/yzdqy";
    /** The damage reports of stored chemicals (kcbh, bssl, bsyy, bszm). */
    private static final String DAMAGES = "/precursor/yzd/ck/kc/bs";

    PrecursorRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/precursor/web/yzdqy/saveCk": {
                // the form's warehouse or lab; a chemical it stores for the first time gets its number (the damage report's kcbh)
                String bh = server.store.save(AREAS, c.form().deepCopy());
                JsonObject saved = server.store.find(AREAS, bh);
                JsonArray kcs = saved.has("kcs") && saved.get("kcs").isJsonArray() ? saved.getAsJsonArray("kcs") : new JsonArray();
                for (int i = 0; i < kcs.size(); i++) {
                    if (Store.text(kcs.get(i).getAsJsonObject(), "bh") == null) {
                        kcs.get(i).getAsJsonObject().addProperty("bh", bh + "-" + (i + 1));
                    }
                }
                StubServer.ok(c, new JsonPrimitive(bh));
                return true;
            }
            case "/precursor/yzd/ck/kc/bs": {
                // a stored chemical reported damaged: its stock goes down by the damaged quantity
                JsonObject damage = c.form().deepCopy();
                JsonObject kc = null;
                for (JsonObject area : server.store.records(AREAS)) {
                    for (JsonElement e : area.has("kcs") && area.get("kcs").isJsonArray() ? area.getAsJsonArray("kcs") : new JsonArray()) {
                        kc = String.valueOf(Store.text(damage, "kcbh")).equals(Store.text(e.getAsJsonObject(), "bh")) ? e.getAsJsonObject() : kc;
                    }
                }
                double left = kc == null ? -1 : Store.parseDouble(Store.text(kc, "kcsl")) - Store.parseDouble(Store.text(damage, "bssl"));
                if (left < 0) {
                    StubServer.fail(c, kc == null ? "库存不存在" : "报损数量不能大于库存数量");
                    return true;
                }
                kc.addProperty("kcsl", left);
                damage.addProperty("bssj", StubServer.now());
                StubServer.ok(c, new JsonPrimitive(server.store.save(DAMAGES, damage)));
                return true;
            }
            case "/precursor/web/yzdqy/updateSfty": {
                // sfTy 1 stops the warehouse or lab, 0 opens it again
                JsonObject area = server.store.find(AREAS, Store.text(c.args, "ckbh"));
                if (area == null) {
                    StubServer.fail(c, "仓库/实验室不存在");
                    return true;
                }
                area.addProperty("sfTy", Store.text(c.args, "sfTy"));
                StubServer.ok(c, null);
                return true;
            }
            case "/precursor/yzd/ck/sc": {
                JsonObject area = server.store.find(AREAS, Store.text(c.args, "ckbh"));
                if (area == null) {
                    StubServer.fail(c, "仓库/实验室不存在");
                    return true;
                }
                server.store.remove(AREAS, area);
                StubServer.ok(c, null);
                return true;
            }
            // ---- transport: permits, the photos' checks, parking, delivery, and the stock-in of what was delivered ----
            case "/precursor/ysgl/baxx/sj/lb": {
                // the transport permits the back office filed for the driver's carrier, with the transports made on each
                JsonArray answer = new JsonArray();
                for (JsonObject permit : server.store.records(PERMITS)) {
                    if (String.valueOf(c.user("yhssdw")).equals(Store.text(permit, "ysdw"))) {
                        JsonObject view = permit.deepCopy();
                        view.addProperty("ysycs", server.store.records(TRANSPORTS).stream().filter(t -> Store.parseDouble(Store.text(permit, "bh")) == Store.parseDouble(Store.text(t, "baxxbh"))).count());
                        answer.add(view);
                    }
                }
                StubServer.ok(c, answer);
                return true;
            }
            case "/precursor/web/yzdqy/ssxl":
                // the consignees a transport may go to: the precursor enterprises whose name holds the words typed (keyword), a page of {bh, mc}
                StubServer.ok(c, Store.page(server.enterprises(Store.text(c.args, "keyword")), c.args));
                return true;
            case "/precursor/ysgl/tptc":
                // whether the photo shows a number plate: a blue plate's pixels cover a part of the picture
                StubServer.ok(c, new JsonPrimitive(!c.uploads.isEmpty() && plateShare(c.uploads.get(0).getValue()) >= 0.005));
                return true;
            case "/precursor/ysgl/sbcph":
                // reading the plate's characters needs a recogniser this stand-in does not have
                StubServer.fail(c, "未识别到车牌号");
                return true;
            case "/efficient/idfaceIdentity": {
                // the person's name, an ID number that passes its check digit, and a photo that is a picture
                JsonObject face = c.form();
                boolean picture = Store.text(face, "image") != null && image(java.util.Base64.getMimeDecoder().decode(Store.text(face, "image"))) != null;
                if (Store.text(face, "name") == null || !idNumber(Store.text(face, "idCard")) || !picture) {
                    StubServer.fail(c, "人脸核验未通过，请确认是本人照片");
                } else {
                    StubServer.ok(c, new JsonPrimitive(true));
                }
                return true;
            }
            case "/precursor/ysgl/fhxx/tj": {
                // the consignor's shipping of a transport waiting to depart: kept on it, which is then filled in
                JsonObject shipping = c.form().deepCopy();
                JsonObject transport = server.store.find(TRANSPORTS, Store.text(shipping, "ysbh"));
                if (transport == null || !"0".equals(Store.text(transport.getAsJsonObject("yszt"), "code"))) {
                    StubServer.fail(c, "运输不是待发车状态");
                    return true;
                }
                shipping.addProperty("tbsj", StubServer.now());
                transport.add("fhxx", shipping);
                transport.add("tbzt", EnterpriseRoutes.codeName("1", "已填报"));
                StubServer.ok(c, null);
                return true;
            }
            case "/precursor/ysgl/lstc":
                // a temporary stop of a transport on its way: kept, and the transport is 临停中
                moveTransport(c, "ysglBh", "/precursor/ysgl/lstc", "1", EnterpriseRoutes.codeName("2", "临停中"));
                return true;
            case "/precursor/ysgl/qksm/lb": {
                // the back office's warnings on a transport (ysglbh) that the driver explains (WarningItem), in the state asked (zt: 0 to explain, 1 explained)
                JsonArray answer = new JsonArray();
                for (JsonObject w : server.store.records(SITUATIONS)) {
                    JsonObject zt = w.get("zt") != null && w.get("zt").isJsonObject() ? w.getAsJsonObject("zt") : null;
                    if (String.valueOf(Store.text(c.args, "ysglbh")).equals(Store.text(w, "ysglbh"))
                            && (Store.text(c.args, "zt") == null || Store.text(c.args, "zt").equals(Store.text(zt, "code")))) {
                        answer.add(w);
                    }
                }
                StubServer.ok(c, answer);
                return true;
            }
            case "/precursor/ysgl/qksm/tj": {
                // the driver's explanation of one of them (bh; lstcyy, qksmBz, fjs): kept on it, which is then explained
                JsonObject warning = server.store.find(SITUATIONS, Store.text(c.form(), "bh"));
                if (warning == null) {
                    StubServer.fail(c, "预警不存在");
                    return true;
                }
                c.form().entrySet().stream().filter(e -> !e.getKey().equals("bh")).forEach(e -> warning.add(e.getKey(), e.getValue()));
                warning.addProperty("qksmsj", StubServer.now());
                warning.add("zt", EnterpriseRoutes.codeName("1", "已说明"));
                StubServer.ok(c, null);
                return true;
            }
            case "/precursor/ysgl/shxx/tj":
                // the receiver's receipt of a transport on its way or stopped: kept, and the transport is 已送达
                moveTransport(c, "ysbh", "/precursor/ysgl/shxx", "12", EnterpriseRoutes.codeName("3", "已送达"));
                return true;
            case "/precursor/web/ckrq/xzshjl": {
                // the delivered transports to the enterprise that carried the chemical (ShjlItem), while some of it is still to be stocked in
                List<JsonObject> receipts = new java.util.ArrayList<>();
                for (JsonObject t : server.store.records(TRANSPORTS)) {
                    if ("3".equals(Store.text(t.getAsJsonObject("yszt"), "code")) && String.valueOf(Store.text(c.args, "qybh")).equals(Store.text(t, "qybh"))
                            && goods(t).stream().anyMatch(g -> String.valueOf(Store.text(g, "hwmc")).equals(Store.text(c.args, "hpmc")) && toStockIn(g) > 1e-9)) {
                        JsonObject row = new JsonObject();
                        row.add("bh", t.get("bh"));
                        row.add("cph", t.get("cph"));
                        row.add("ydh", t.get("ydh"));
                        row.add("sdsj", t.get("sdsj"));
                        JsonArray drivers = t.has("ysr") && t.get("ysr").isJsonArray() ? t.getAsJsonArray("ysr") : new JsonArray();
                        row.add("ysrxm", drivers.isEmpty() ? null : drivers.get(0).getAsJsonObject().get("ysrXm"));
                        row.addProperty("hwmcs", String.join("、", goods(t).stream().map(g -> String.valueOf(Store.text(g, "hwmc"))).toList()));
                        receipts.add(row);
                    }
                }
                StubServer.ok(c, Store.page(receipts, c.args));
                return true;
            }
            case "/precursor/web/ckrq/rkhpxx": {
                // the goods of the delivered transport: what is still to be stocked in, selectable when it is the chemical
                JsonObject t = server.store.find(TRANSPORTS, Store.text(c.args, "bh"));
                JsonArray items = new JsonArray();
                for (JsonObject g : t == null ? List.<JsonObject>of() : goods(t)) {
                    JsonObject item = new JsonObject();
                    item.add("bh", g.get("bh"));
                    item.add("hxpMc", g.get("hwmc"));
                    item.add("hwjz", g.get("hwjz"));
                    item.addProperty("drkl", toStockIn(g));
                    item.add("dw", g.get("dw"));
                    item.addProperty("sfkx", String.valueOf(Store.text(g, "hwmc")).equals(Store.text(c.args, "hpmc")) ? 1 : 0);
                    items.add(item);
                }
                StubServer.ok(c, items);
                return true;
            }
            default:
                return false;
        }
    }

    /** The transport permits (TransportPermitData) the back office files for a carrier (ysdw). */
    static final String PERMITS = "/precursor/ysgl/baxx";
    /** The warnings the back office raises on a transport (a lost signal, a stop), each explained by the driver (/precursor/ysgl/qksm/tj). */
    private static final String SITUATIONS = "/precursor/ysgl/qksm";

    /** Keeps the record of the transport's move (the form, with its time) if the transport is in one of the states, and moves it to the new one. */
    private void moveTransport(StubServer.Call c, String key, String kind, String from, JsonObject to) throws IOException {
        JsonObject record = c.form().deepCopy();
        JsonObject transport = server.store.find(TRANSPORTS, Store.text(record, key));
        if (transport == null || !from.contains(String.valueOf(Store.text(transport.getAsJsonObject("yszt"), "code")))) {
            StubServer.fail(c, "运输状态不允许此操作");
            return;
        }
        record.addProperty("lrsj", StubServer.now());
        String bh = server.store.save(kind, record);
        transport.add("yszt", to);
        transport.add("fczt", to);
        if ("3".equals(Store.text(to, "code"))) {
            transport.addProperty("sdsj", StubServer.now());
        }
        StubServer.ok(c, new JsonPrimitive(bh));
    }

    /** What is still to be stocked in of a transport's goods: its quantity less the stock-ins by it (hwxxbh). */
    private double toStockIn(JsonObject goods) {
        double in = server.store.records("/precursor/ckrq/rk").stream().filter(r -> String.valueOf(Store.text(goods, "bh")).equals(Store.text(r, "hwxxbh")))
                .mapToDouble(r -> Store.parseDouble(Store.text(r, "hpsl"))).sum();
        return Store.parseDouble(Store.text(goods, "hwjz")) - in;
    }

    private static List<JsonObject> goods(JsonObject transport) {
        List<JsonObject> list = new java.util.ArrayList<>();
        (transport.has("hwxx") && transport.get("hwxx").isJsonArray() ? transport.getAsJsonArray("hwxx") : new JsonArray()).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static java.awt.image.BufferedImage image(byte[] bytes) {
        try {
            return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The share of the picture's pixels in a number plate's blue. */
    private static double plateShare(byte[] bytes) {
        java.awt.image.BufferedImage picture = image(bytes);
        if (picture == null) {
            return 0;
        }
        long blue = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                blue += b > 140 && r < 60 && g < 110 ? 1 : 0;
            }
        }
        return (double) blue / ((long) picture.getWidth() * picture.getHeight());
    }

    /** A citizen ID number of 18 characters whose last one is its check digit (GB 11643). */
    private static boolean idNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
