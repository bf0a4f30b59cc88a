package stubserver;

import java.io.IOException;

/** The calls of the persons and their per-person records. */
final class PeopleRoutes extends Routes {
    PeopleRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
