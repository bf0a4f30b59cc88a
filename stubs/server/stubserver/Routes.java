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

    /** Saves the call's record; a new one is kept with who entered it (the user's name) and when (now). */
    void entered(StubServer.Call c, String kind, String nameField, String timeField) throws IOException {
        if (server.store.find(kind, Store.text(c.form(), "bh")) == null) {
            c.form().addProperty(nameField, c.user("userName"));
            c.form().addProperty(timeField, StubServer.now());
        }
        StubServer.ok(c, server.store.generic(c.method, c.segments, c.args, c.body));
    }

    /** The cycle of the given months, counted from January, that holds the day (yyyy-MM-dd): {its first day, its last day}. */
    static String[] months(String day, int months) {
        java.time.LocalDate date = java.time.LocalDate.parse(day);
        java.time.LocalDate start = java.time.LocalDate.of(date.getYear(), (date.getMonthValue() - 1) / months * months + 1, 1);
        return new String[]{start.toString(), start.plusMonths(months).minusDays(1).toString()};
    }

    /** Answers the call and returns true if it is one of this module's. */
    abstract boolean answer(StubServer.Call c) throws IOException;
}
