package stubserver;

import java.io.IOException;

/** The calls of the precursor enterprise: camera monitoring, snapshots, warehouses and labs, the precursor patrol. */
final class PrecursorRoutes extends Routes {
    PrecursorRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
