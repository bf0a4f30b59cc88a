package stubserver;

import java.io.IOException;

/** The calls of the start, the user's account and the home screen. */
final class UserRoutes extends Routes {
    UserRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
