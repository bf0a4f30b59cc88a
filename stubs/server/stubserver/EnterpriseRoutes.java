package stubserver;

import java.io.IOException;

/** The calls of enterprises, transport, chat, publicity and the AI assistant. */
final class EnterpriseRoutes extends Routes {
    EnterpriseRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
