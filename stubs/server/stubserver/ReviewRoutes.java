package stubserver;

import java.io.IOException;

/** The calls of reviews, assessments, care, control, places, vehicles and warnings. */
final class ReviewRoutes extends Routes {
    ReviewRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        return false;
    }
}
