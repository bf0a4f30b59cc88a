package stubserver;

import java.io.IOException;

/** The calls of hair samples (collect, send, receive, results) and outreach activities and tasks (xuanjiao). */
final class OutreachRoutes extends Routes {
    OutreachRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
