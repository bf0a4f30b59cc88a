package stubserver;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The calls of voice and video calls, relayed to the other user (targetId) over the IM socket with
 * the code's actions: 900 a voice and 901 a video invite (extra: the caller's id, name, image and
 * session), 902 accepted (extra: the session of the device that took the call), 903 refused, 905
 * hung up, 906 cancelled, 907 an ICE candidate, 908 the offer and 909 the answer (content: the
 * candidate or the SDP; extra: the session it is meant for). The server keeps who is in a call
 * with whom until the call is refused, cancelled or hung up; an invite to a user in another call
 * gets 904 (busy) back. An invite to a user with no IM connection fails.
 */
final class CallRoutes extends Routes {
    private static final Map<String, String> ACTIONS = Map.of("/chat/webrtc/voice", "900", "/chat/webrtc/video", "901",
            "/chat/webrtc/accept", "902", "/chat/webrtc/reject", "903", "/chat/webrtc/hangup", "905",
            "/chat/webrtc/cancel", "906", "/chat/webrtc/transmit/ice", "907", "/chat/webrtc/transmit/offer", "908",
            "/chat/webrtc/transmit/answer", "909");

    /** Who is in a call with whom, both ways. */
    private final Map<String, String> inCall = new ConcurrentHashMap<>();

    CallRoutes(StubServer server) {
        super(server);
    }

    @Override
    boolean answer(StubServer.Call c) throws IOException {
        String action = ACTIONS.get(c.path);
        if (action == null) {
            return false;
        }
        JsonObject form = c.form();
        String me = c.user("userId");
        String target = Store.text(form, "targetId");
        if (target == null) {
            StubServer.fail(c, "targetId不能为空");
            return true;
        }
        JsonObject extra = new JsonObject();
        extra.add("sessionId", form.get("sessionId"));
        boolean invite = action.equals("900") || action.equals("901");
        if (invite) {
            extra.addProperty("sender", me);
            extra.add("senderName", form.get("senderName"));
            extra.add("senderImg", form.get("senderImg"));
            String peer = inCall.get(target);
            if (peer != null && !peer.equals(me)) {
                push(target, me, "904", null, new JsonObject());
                StubServer.ok(c, null);
                return true;
            }
        }
        JsonElement content = form.get("content");
        String text = content == null || content.isJsonNull() ? null : content.isJsonPrimitive() ? content.getAsString() : content.toString();
        String id = push(me, target, action, text, extra);
        if (id == null) {
            StubServer.fail(c, "对方不在线");
            return true;
        }
        if (invite) {
            inCall.put(me, target);
            inCall.put(target, me);
        } else if (action.equals("903") || action.equals("905") || action.equals("906")) {
            inCall.remove(me, target);
            inCall.remove(target, me);
        }
        StubServer.ok(c, new JsonPrimitive(id));
        return true;
    }

    /** Pushes the action to the receiver's IM connections; the message's id, or null if none is bound. */
    private String push(String sender, String receiver, String action, String content, JsonObject extra) {
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("action", action);
        message.addProperty("content", content);
        message.addProperty("sender", sender);
        message.addProperty("receiver", receiver);
        message.addProperty("extra", extra.toString());
        message.addProperty("format", "0");
        message.addProperty("timestamp", System.currentTimeMillis());
        return server.im.push(receiver, message) ? id : null;
    }
}
