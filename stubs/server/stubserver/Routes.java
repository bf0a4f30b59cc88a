package stubserver;

import java.io.IOException;

/**
 * The calls of one module of the app that the store's generic answers can't give. StubServer asks
 * each module in turn before its own routes; a module answers its own paths and returns false for
 * the others. Its records live in the server's store, its data in data/ (a module may add its own
 * files beside the shared ones, e.g. records-task.json, which StubServer.read merges in).
 */
abstract class Routes {
    final StubServer server;

    Routes(StubServer server) {
        this.server = server;
    }

    /** Answers the call and returns true if it is one of this module's. */
    abstract boolean answer(StubServer.Call c) throws IOException;
}
