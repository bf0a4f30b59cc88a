package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The calls of the precursor enterprise: camera monitoring, snapshots, warehouses and labs, the precursor patrol. The
 * cameras, snapshots and patrols are answered by EnterpriseRoutes; here a warehouse or lab (/precursor/yzdqy) is
 * stopped, started again and deleted from its edit screen.
 */
final class PrecursorRoutes extends Routes {
    private static final String AREAS = "/precursor/yzdqy";

    PrecursorRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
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
