package stubserver;

import java.io.IOException;

/** The calls of places, offline records, vehicles and the confirmation of persons from elsewhere (yidi). */
final class PlaceRoutes extends Routes {
    PlaceRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
