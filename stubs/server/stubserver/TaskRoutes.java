package stubserver;

import java.io.IOException;

/** The calls of the task center and the approvals. */
final class TaskRoutes extends Routes {
    TaskRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
