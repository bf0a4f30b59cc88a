package stubserver;

import java.io.IOException;

/** The calls of sewage, sampling devices, precursor checks (rqhc) and methadone (ywjc). */
final class SewageRoutes extends Routes {
    SewageRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
