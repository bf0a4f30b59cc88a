package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

/**
 * The calls of the precursor enterprise: camera monitoring, snapshots, warehouses and labs, the precursor patrol. The
 * cameras, snapshots and patrols are answered by EnterpriseRoutes; here a warehouse or lab (/precursor/yzdqy) is
 * saved with its stored chemicals (kcs, each numbered), reported damaged by chemical, stopped, started again and deleted.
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
            default:
                return false;
        }
    }
}
