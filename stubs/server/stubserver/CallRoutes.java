package stubserver;

import java.io.IOException;

/** The calls of voice and video calls, relayed to the other user over the IM socket. */
final class CallRoutes extends Routes {
    CallRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
