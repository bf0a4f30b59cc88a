package stubserver;

import java.io.IOException;

/** The calls of the map services (place search, reverse geocode) that the AMap stand-in asks. */
final class MapRoutes extends Routes {
    MapRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
