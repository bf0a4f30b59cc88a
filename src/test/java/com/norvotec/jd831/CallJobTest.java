/*
 * Drives voice and video calls between the app, logged in as xtgly, and a second user, gzry, whom
 * the test plays itself through a socket to the test server's IM port and through requests sent
 * with gzry's tokens. setUp logs in as gzry only to keep that login's two tokens, then logs in
 * again as xtgly and waits until the server reports the app's account 1009 bound. Each test
 * repeats one pattern: it acts on a screen, waits in Phone.receive for the IM action that step
 * causes, and answers through Phone.request. A test ends on a finished screen, a toast, or the
 * call record the server stored under /chat.
 */
package com.norvotec.jd831;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.View;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.chat.ChatActivity;
import com.norvotec.jd831.ui.works.chat.VideoChatActivity;
import com.norvotec.jd831.ui.works.chat.VoiceChatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * Voice and video calls between 冯管理 (xtgly, this phone) and 王工作 (gzry). The test plays 王工作's
 * phone: his requests to the server, made with the app's request code, and his IM connection.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobTest {
    /**
     * A session description with one audio and one video section, both sendrecv. gzry sends it as
     * his offer once the app answers a video call, so the app's answer must then hold both m=audio
     * and m=video.
     */
    private static final String OFFER = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=sendrecv\r\na=msid:ARDAMS ARDAMSa0\r\na=rtpmap:111 opus/48000/2\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:1\r\na=sendrecv\r\na=msid:ARDAMS ARDAMSv0\r\na=rtpmap:96 VP8/90000\r\n";
    /**
     * An audio-only answer, fitting the voice call's offer: it keeps the same mid 0 and payload
     * 111 for its one audio section.
     */
    private static final String AUDIO_ANSWER = "v=0\r\no=- 2 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=sendrecv\r\na=msid:ARDAMS ARDAMSa0\r\na=rtpmap:111 opus/48000/2\r\n";

    /**
     * The screen returned by the xtgly login; the Phone also sends its requests with it as the
     * context.
     */
    private MainActivity main;
    private Phone other;
    /**
     * The call screens a test opened, kept so that tearDown can remove each one from the IM
     * listeners.
     */
    private final List<CIMEventListener> screens = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        AppRun.freshStart();
        // This login only yields gzry's tokens. They are read from the cache now, before the xtgly
        // login below goes through the same cache.
        StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        String[] tokens = {cache.getString("auto_token"), cache.getString("params_token")};
        // 王工作's phone is another device: its IM connection is the test's own.
        CIMPushManager.destroy(null);
        main = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "xtgly", "Xtgly@831");
        // The Phone binds IM account 1001, while the tests address 1009 as the app's account, both
        // as targetId and as the expected sender.
        other = new Phone(main, "1001", tokens);
        // Messages addressed to 1009 need the app's connection in place, so nothing is sent before
        // the server lists that account as bound.
        AppRun.await("the app's IM connection", () -> AppRun.SERVER.imBound("1009"));
        // the phone's front camera, and the user's yes to camera and microphone
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera id 0 as front-facing and grants both permissions in advance, so the
        // call screens can open camera and microphone without a permission prompt.
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws IOException {
        // Closing the socket ends the Phone's reader loop, either through readLine returning null
        // or through the caught IOException.
        other.socket.close();
        // a finished screen's onDestroy, which the system runs later, takes it off the IM listeners
        screens.forEach(CIMListenerManager::removeMessageListener);
    }

    @Test
    public void aVoiceCallFromAChatConnectsAndHangsUp() throws Exception {
        ChatActivity chat = openChat();
        AppRun.click(chat.getWindow().getDecorView(), R.id.bt_voice);
        VoiceChatActivity voice = AppRun.next(chat, VoiceChatActivity.class);
        screens.add(voice);
        // The voice button reaches gzry as action 900. Its extra is itself a JSON string, so it is
        // parsed a second time to read senderName.
        JsonObject invite = other.receive("900");
        assertEquals("1009", invite.get("sender").getAsString());
        assertEquals("冯管理", JsonParser.parseString(invite.get("extra").getAsString()).getAsJsonObject().get("senderName").getAsString());

        // Accepting with the session id the server handed the Phone at bind time makes the app
        // send its offer, which arrives as action 908 carrying that same sessionId.
        other.request("/chat/webrtc/accept", "targetId=1009&sessionId=" + other.session, null);
        JsonObject offer = other.receive("908");
        assertEquals(other.session, JsonParser.parseString(offer.get("extra").getAsString()).getAsJsonObject().get("sessionId").getAsString());
        assertTrue(offer.get("content").getAsString().contains("m=audio"));
        // The answer goes as a JSON body rather than a query, since the SDP text contains line
        // breaks.
        other.request("/chat/webrtc/transmit/answer", null, new JSONObject().put("targetId", "1009").put("sessionId", other.session).put("content", AUDIO_ANSWER));
        assertTrue(new JSONObject(other.receive("907").get("content").getAsString()).getString("candidate").startsWith("candidate:"));
        // The timer reading 00:01 shows that the screen has counted the call as connected.
        AppRun.await("the call's timer", () -> "00:01".equals(((android.widget.TextView) voice.findViewById(R.id.tv_jt_wz)).getText().toString()));

        AppRun.click(voice.getWindow().getDecorView(), R.id.btn_hang_ups);
        other.receive("905");
        assertTrue(voice.isFinishing());
        // Action 5 is the hang-up record, and the prefix 00:0 accepts any duration from 00:00 to
        // 00:09, so the check does not depend on how long the test took.
        AppRun.await("the call's record", () -> AppRun.SERVER.store().records("/chat").stream()
                .anyMatch(m -> "5".equals(m.get("action").getAsString()) && m.get("content").getAsString().startsWith("通话时长00:0")));
    }

    @Test
    public void anIncomingVideoCallIsAccepted() throws Exception {
        // Here gzry starts the call: the post goes to the server, which pushes the invite to 1009,
        // and the incoming screen is then expected to open from main.
        other.request("/chat/webrtc/video", null, new JSONObject().put("targetId", "1009").put("sessionId", other.session)
                .put("sender", "1001").put("senderName", "王工作").put("senderImg", "").put("receiver", "1009").put("receiverName", "冯管理"));
        VideoChatActivity video = AppRun.next(main, VideoChatActivity.class);
        screens.add(video);
        View screen = video.getWindow().getDecorView();
        assertTrue(AppRun.texts(screen).containsAll(List.of("王工作", "邀请你视频通话")));

        AppRun.click(screen, R.id.btn_jie_ting);
        // Answering sends action 902, and its extra carries the session id for this call. The
        // offer that follows must use this id, not other.session.
        String session = JsonParser.parseString(other.receive("902").get("extra").getAsString()).getAsJsonObject().get("sessionId").getAsString();
        other.request("/chat/webrtc/transmit/offer", null, new JSONObject().put("targetId", "1009").put("sessionId", session).put("content", OFFER));
        String answer = other.receive("909").get("content").getAsString();
        assertTrue(answer.contains("m=audio") && answer.contains("m=video"));
        other.receive("907");
        AppRun.await("the call's timer", () -> screen.findViewById(R.id.tv_jt_wz).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.lin_fa).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.re_jie_video).getVisibility() == View.GONE);

        // gzry hangs up with only a targetId; the app is expected to close the screen and toast
        // 已挂断.
        other.request("/chat/webrtc/hangup", "targetId=1009", null);
        AppRun.await("the hang-up", video::isFinishing);
        assertEquals("已挂断", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedVideoCallEnds() throws Exception {
        ChatActivity chat = openChat();
        AppRun.click(chat.getWindow().getDecorView(), R.id.bt_video);
        VideoChatActivity video = AppRun.next(chat, VideoChatActivity.class);
        screens.add(video);
        // A video invite from the chat reaches gzry as 901, whereas the voice invite arrived as
        // 900.
        other.receive("901");

        other.request("/chat/webrtc/reject", "targetId=1009", null);
        AppRun.await("the refusal", video::isFinishing);
        assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());
        // Action 6 is the record a refused call leaves, with the refusal text as its content.
        AppRun.await("the call's record", () -> AppRun.SERVER.store().records("/chat").stream()
                .anyMatch(m -> "6".equals(m.get("action").getAsString()) && "对方已拒绝".equals(m.get("content").getAsString())));
    }

    /** The chat with 王工作 from the work contacts, its panel of more opened. */
    private ChatActivity openChat() {
        View contacts = ChatJobTest.openTab(main, "ContactsFragment");
        AppRun.click(contacts, R.id.bt_work1);
        ChatActivity chat = ChatJobTest.chatWith(main, contacts, "王工作");
        // Without this tap the call buttons bt_voice and bt_video are not reachable in the chat.
        AppRun.click(chat.getWindow().getDecorView(), R.id.iv_send);
        return chat;
    }

    /** The other user's phone: his login's tokens and his IM connection, bound to his account. */
    private static final class Phone {
        final MainActivity context;
        final String[] tokens;
        final Socket socket;
        /**
         * A copy-on-write list, because the reader thread adds to it while the test thread
         * iterates over it and removes from it in receive.
         */
        final List<JsonObject> received = new CopyOnWriteArrayList<>();
        /**
         * Written by the reader thread and read by the test thread, hence volatile. It holds the
         * id from the latest frame whose message is not an object.
         */
        volatile String session;

        Phone(MainActivity context, String account, String[] tokens) throws IOException {
            this.context = context;
            this.tokens = tokens;
            socket = new Socket("127.0.0.1", AppRun.SERVER.imPort());
            // One JSON line, ended by a newline, binds the socket to the account; the server
            // answers with frames that are also one JSON object per line.
            socket.getOutputStream().write(("{\"type\":\"bind\",\"account\":\"" + account + "\"}\n").getBytes(UTF_8));
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        JsonObject frame = JsonParser.parseString(line).getAsJsonObject();
                        // A frame whose message is an object is an IM message and joins the queue.
                        // Any other message is read as a string and becomes the session id, so a
                        // later frame of that kind would replace it.
                        if (frame.has("message") && frame.get("message").isJsonObject()) {
                            received.add(frame.getAsJsonObject("message"));
                        } else {
                            session = frame.get("message").getAsString();
                        }
                    }
                } catch (IOException e) {
                    // closed at the test's end
                }
            });
            // A daemon thread, so that a reader still blocked in readLine cannot keep the test JVM
            // alive.
            reader.setDaemon(true);
            reader.start();
            // The constructor returns only once the server has given a session id, and requests
            // and receive calls depend on that id.
            AppRun.await("the phone's IM connection", () -> session != null);
        }

        /** Waits for the IM message of this action and takes it. */
        JsonObject receive(String action) {
            // A one-element array, because the lambda cannot assign to a local variable.
            JsonObject[] found = new JsonObject[1];
            AppRun.await("the IM message " + action, () -> {
                for (JsonObject m : received) {
                    if (action.equals(m.get("action").getAsString())) {
                        // Removing the match means a later receive of the same action waits for a
                        // new message instead of returning this one. Messages of other actions
                        // stay queued in their order.
                        received.remove(m);
                        found[0] = m;
                        return true;
                    }
                }
                return false;
            });
            return found[0];
        }

        /** A request of this phone's user: a GET with the encrypted query, or a JSON post. */
        void request(String path, String query, JSONObject body) throws Exception {
            // Passing gzry's tokens makes the server see the request as his, while the app itself
            // stays logged in as xtgly.
            AppRun.request(context, tokens, path, query, body);
        }
    }
}
