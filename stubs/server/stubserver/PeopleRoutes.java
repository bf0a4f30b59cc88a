package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The calls of the persons and their per-person records. */
final class PeopleRoutes extends Routes {
    PeopleRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/certificat/user/listNoPage":
                JsonArray list = new JsonArray();
                staff(c, Store.text(c.args, "xzqhdm")).forEach(list::add);
                StubServer.ok(c, list);
                return true;
            case "/certificat/user/listNoPageNew":
            case "/certificat/user/listForPage":
                String area = Store.text(c.args, "xzqhdm");
                StubServer.ok(c, Store.page(staff(c, area != null ? area : c.user("yhXzqhdm")), c.args));
                return true;
            default:
                return false;
        }
    }

    /** The accounts of the area (WorksEntity), whose name holds the keyword if one is given. */
    private List<JsonObject> staff(StubServer.Call c, String area) {
        String keyword = Store.text(c.args, "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.users) {
            JsonObject user = e.getAsJsonObject();
            String name = Store.text(user, "userName");
            if (area != null && !String.valueOf(Store.text(user, "yhXzqhdm")).startsWith(area)
                    || keyword != null && !String.valueOf(name).contains(keyword)) {
                continue;
            }
            JsonObject worker = new JsonObject();
            worker.add("id", user.get("userId"));
            worker.add("username", user.get("account"));
            worker.add("yhXm", user.get("userName"));
            worker.add("yhBrdhhm", user.get("phone"));
            worker.add("yhDwdm", user.get("yhDwdm"));
            worker.add("yhXzqhdm", user.get("yhXzqhdm"));
            out.add(worker);
        }
        return out;
    }
}
