/*
 * Drives the chat screens through Robolectric as logged-in users. Each test starts from AppRun's
 * fresh start, logs in, and opens a bottom tab by finding its fragment in MainActivity's tab list.
 * It reaches ChatActivity by tapping a contact row and then the send-message button of the dialog
 * that opens. What the app sends is checked in the records the server store keeps under /chat,
 * with the latest send expected at index 0. The other side's messages are posted by sendAs under a
 * second user's saved tokens. The nested provider answers the file picker's name and size queries.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.XBottomTabView;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.bean.ContactListEntity;
import com.norvotec.jd831.ui.works.chat.ChatActivity;
import com.norvotec.jd831.ui.works.chat.ZiLiaoInfoActivity;
import com.norvotec.jd831.ui.works.chat.ZiLiaoKuListActivity;
import com.norvotec.jd831.widget.Unit1Dialog;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The chat jobs of the service account (xtgly): contacts, a chat between two users over the IM socket, the recent chats, the library. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from AppRun's fresh start rather than from
        // what the previous test left behind.
        AppRun.freshStart();
    }

    @Test
    public void aContactOfTheWorkListOpensAChat() {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "xtgly", "Xtgly@831");
        View contacts = openTab(main, "ContactsFragment");
        // bt_work1 switches the contacts tab from the drug persons to the worker list, where the
        // chat partner is found.
        AppRun.touch(contacts.findViewById(R.id.bt_work1));
        ChatActivity chat = chatWith(main, contacts, "王工作");
        // The chat screen gets the partner's number as extra bh; the same 1001 comes back later as
        // the receiver of what is sent.
        assertEquals("1001", chat.getIntent().getStringExtra("bh"));
    }

    @Test
    public void aTextMessageGoesBothWays() throws Exception {
        // The other user's phone: 王工作 (gzry) logged in, with its own session.
        StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // Keeps the first user's two tokens, read from the shared cache right after its login, so
        // that sendAs can post as that user once the service account has logged in.
        String[] gzry = {XShareCacheUtils.getInstance().getString("auto_token"), XShareCacheUtils.getInstance().getString("params_token")};
        MainActivity main = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "xtgly", "Xtgly@831");
        View contacts = openTab(main, "ContactsFragment");
        AppRun.touch(contacts.findViewById(R.id.bt_work1));
        ChatActivity chat = chatWith(main, contacts, "王工作");

        // The send button stays hidden while the input field is empty and appears once text is
        // set.
        assertFalse(chat.findViewById(R.id.bt_send).isShown()); // nothing typed yet
        ((TextView) chat.findViewById(R.id.et_info)).setText("明天上午来社区报到");
        assertTrue(chat.findViewById(R.id.bt_send).isShown());
        AppRun.click(chat.getWindow().getDecorView(), R.id.bt_send);
        AppRun.await("the sent message", () -> AppRun.texts(chat.getWindow().getDecorView()).contains("明天上午来社区报到"));
        // The absence of 取消 shows that the bubble was drawn as plain text and not as a to-do
        // message.
        assertFalse(AppRun.texts(chat.getWindow().getDecorView()).contains("取消")); // a text bubble shows no to-do buttons
        AppRun.await("the stored message", () -> !AppRun.SERVER.store().records("/chat").isEmpty()); // shown before it is sent
        JsonObject sent = AppRun.SERVER.store().records("/chat").get(0);
        // The receiver is the partner's bh from the contact row, which shows that the chat screen
        // addresses what it sends by that extra.
        assertEquals("1001", sent.get("receiver").getAsString());

        // 王工作 answers from his phone; the answer reaches the open chat through the IM socket.
        sendAs(main, gzry, "1009", "好的，九点到");
        // No tap or reload happens after sendAs, so the answer can only reach the screen through
        // the chat's live connection.
        AppRun.await("the answer", () -> AppRun.texts(chat.getWindow().getDecorView()).contains("好的，九点到"));
    }

    @Test
    public void aMessageReceivedShowsInTheRecentChats() throws Exception {
        MainActivity gzry = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        // The other user sends first, so the service account already has a recent chat waiting
        // when it logs in.
        sendAs(gzry, new String[]{XShareCacheUtils.getInstance().getString("auto_token"),
                XShareCacheUtils.getInstance().getString("params_token")}, "1009", "请问尿检记录怎么补录？");
        MainActivity main = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "xtgly", "Xtgly@831");
        View recent = openTab(main, "KeFuFragment");
        XRecyclerView list = recent.findViewById(R.id.mRecycle);
        // Exactly one recent chat is expected, the one from the single message sent above.
        AppRun.await("the received chat", () -> QiyeJobTest.count(list) == 1);
        // Row 0 of the adapter's data is that chat, carrying the sender's name and the last
        // message text.
        List<MsgListEntity> rows = list.getAdapter().getData(0);
        assertEquals("王工作", rows.get(0).getName());
        assertEquals("请问尿检记录怎么补录？", rows.get(0).getContent());
        // Opening the row loads the chat's earlier messages, so the received text shows without
        // being sent again.
        AppRun.clickFirstRow(list.getRecyclerView());
        ChatActivity chat = AppRun.next(main, ChatActivity.class);
        AppRun.await("the chat's history", () -> AppRun.texts(chat.getWindow().getDecorView()).contains("请问尿检记录怎么补录？"));
    }

    @Test
    public void aLibraryItemIsSentInAServiceChatAndOpened() throws Exception {
        MainActivity gzry = StartTest.logIn(StartTest.toLogin(), "gzry", "Gzry@831");
        sendAs(gzry, new String[]{XShareCacheUtils.getInstance().getString("auto_token"),
                XShareCacheUtils.getInstance().getString("params_token")}, "1009", "有社区戒毒的工作指引吗？");
        MainActivity main = StartTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "xtgly", "Xtgly@831");
        XRecyclerView recent = openTab(main, "KeFuFragment").findViewById(R.id.mRecycle);
        AppRun.clickFirstRow(recent.getRecyclerView());
        ChatActivity chat = AppRun.next(main, ChatActivity.class);
        // bt_right on the chat screen opens the library list.
        AppRun.click(chat.getWindow().getDecorView(), R.id.bt_right);
        ZiLiaoKuListActivity library = AppRun.next(chat, ZiLiaoKuListActivity.class);
        XRecyclerView rows = library.findViewById(R.id.recycler);
        // The library holds two items; the first row is the one sent and checked below.
        AppRun.await("the library", () -> QiyeJobTest.count(rows) == 2);
        // in a service chat the chosen item is sent to the other user
        AppRun.clickFirstRow(rows.getRecyclerView());
        // The /chat records already hold the text sent by sendAs, so the wait lasts until the
        // latest one carries zlkBh, which marks the library item.
        AppRun.await("the item sent", () -> AppRun.SERVER.store().records("/chat").get(0).has("zlkBh"));
        JsonObject sent = AppRun.SERVER.store().records("/chat").get(0);
        assertEquals("1001", sent.get("receiver").getAsString());
        assertEquals("易制毒化学品管理条例", sent.get("zlkZsBt").getAsString());
        // A one-slot array lets the lambda hand out the view it finds, since a lambda can only
        // capture effectively final locals.
        View[] item = new View[1];
        AppRun.await("the item in the chat", () -> {
            View screen = chat.getWindow().getDecorView();
            AppRun.layOutScreen(screen);
            // The screen is laid out on each poll so that new message rows get views; the item
            // counts as shown only once the input field is also empty.
            return ((TextView) chat.findViewById(R.id.et_info)).length() == 0 && (item[0] = find(screen, "易制毒化学品管理条例")) != null;
        });
        // The matched TextView has no listener of its own, so the loop climbs its parents to the
        // view that handles the click.
        View row = item[0];
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The same real-time gap that openTab and chatWith leave before their clicks.
        pause();
        row.performClick();
        ZiLiaoInfoActivity info = AppRun.next(chat, ZiLiaoInfoActivity.class);
        // Opening the item passes its zlkBh on as extra bh.
        assertEquals(sent.get("zlkBh").getAsString(), info.getIntent().getStringExtra("bh"));
        AppRun.await("the read", () -> AppRun.SERVER.store().records("/chat/mindHelper/zlk/see").size() == 1);
        // The view of the item is recorded once, under 1009, the number the other user sent its
        // message to, which is the service account that opened it.
        assertEquals("1009", AppRun.SERVER.store().records("/chat/mindHelper/zlk/see").get(0).get("yhbh").getAsString());
    }

    @Test
    public void aPhotoAndAPlaceAreSentInAChat() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "xtgly", "Xtgly@831");
        View contacts = openTab(main, "ContactsFragment");
        AppRun.touch(contacts.findViewById(R.id.bt_work1));
        ChatActivity chat = chatWith(main, contacts, "王工作");
        // The permissions are granted before the photo button is tapped, so the button leads
        // straight to the source dialog.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.click(chat.getWindow().getDecorView(), R.id.bt_photo);
        // The photo button shows a source dialog; photograph_btn there chooses the camera.
        AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.photograph_btn);
        CameraActivity camera = AppRun.next(chat, CameraActivity.class);
        AppRun.shoot(camera);
        // Hands the camera's result back to the chat as if the camera screen had finished.
        shadowOf(chat).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // action 1 marks a photo message; the check accepts it at any index.
        AppRun.await("the photo sent", () -> AppRun.SERVER.store().records("/chat").stream().anyMatch(m -> "1".equals(m.get("action").getAsString())));
        JsonObject photo = AppRun.SERVER.store().records("/chat").get(0);
        assertEquals("1001", photo.get("receiver").getAsString());
        // The photo is uploaded first and the message content is its stored path under /files/.
        assertTrue(photo.get("content").getAsString().startsWith("/files/"));

        AppRun.pickPlace(chat, R.id.bt_load, "东门街", "东门街1号");
        // action 3 marks the place message, which is expected as the latest record, ahead of the
        // photo.
        AppRun.await("the place sent", () -> AppRun.SERVER.store().records("/chat").get(0).get("action").getAsString().equals("3"));
        assertTrue(AppRun.SERVER.store().records("/chat").get(0).toString().contains("东门街1号"));
        androidx.recyclerview.widget.RecyclerView messages = chat.findViewById(R.id.mRecycle);
        AppRun.await("the sent messages in the chat", () -> messages.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void aFileIsSentAndAPhotoOrAnUnknownKindIsRefused() throws Exception {
        // Registers Documents under documents.device, the authority of pickFile's URIs, so the
        // chat's name and size query reaches it.
        Robolectric.setupContentProvider(Documents.class, "documents.device");
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "xtgly", "Xtgly@831");
        View contacts = openTab(main, "ContactsFragment");
        AppRun.touch(contacts.findViewById(R.id.bt_work1));
        ChatActivity chat = chatWith(main, contacts, "王工作");
        pickFile(chat, "现场照片.jpg");
        // A .jpg name is refused with a hint to use the photo function; a .zip is refused as an
        // unsupported format.
        assertEquals("请选用图片功能上传，不要选择文件功能", ShadowToast.getTextOfLatestToast());
        pickFile(chat, "资料.zip");
        assertEquals("不支持的文件格式", ShadowToast.getTextOfLatestToast());
        // Neither refused pick reached the server.
        assertTrue(AppRun.SERVER.store().records("/chat").isEmpty());
        pickFile(chat, "仓库管理制度.pdf");
        AppRun.await("the file sent", () -> !AppRun.SERVER.store().records("/chat").isEmpty());
        JsonObject file = AppRun.SERVER.store().records("/chat").get(0);
        // action 950 marks a file message, whose content is itself a JSON string and is parsed a
        // second time here.
        assertEquals("950", file.get("action").getAsString());
        JsonObject sent = com.google.gson.JsonParser.parseString(file.get("content").getAsString()).getAsJsonObject();
        assertEquals("仓库管理制度.pdf", sent.get("originName").getAsString());
        assertTrue(sent.get("savePath").getAsString().startsWith("/files/"));
        androidx.recyclerview.widget.RecyclerView messages = chat.findViewById(R.id.mRecycle);
        // Exactly one row is expected, because the refused picks added none.
        AppRun.await("the file in the chat", () -> messages.getAdapter().getItemCount() == 1);
    }

    /** The user chooses the file of that name in the system's file picker, which the chat opened. */
    private static void pickFile(ChatActivity chat, String name) {
        // Every name gets the same bytes, so the refusals of the jpg and the zip depend on the
        // name alone.
        byte[] content = "%PDF-1.4".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        // FILES gives the provider's query the size of the named file.
        Documents.FILES.put(name, content);
        // Uri.encode keeps the name, with its Chinese characters and dot, as one path segment;
        // getLastPathSegment in query decodes it back.
        Uri document = Uri.parse("content://documents.device/" + Uri.encode(name));
        // Opening the document URI through the resolver yields these bytes.
        shadowOf(chat.getContentResolver()).registerInputStream(document, new java.io.ByteArrayInputStream(content));
        AppRun.click(chat.getWindow().getDecorView(), R.id.bt_file);
        // The file button must start an ACTION_GET_CONTENT picker for a result; if nothing was
        // started, reading .intent throws.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker's result carries the chosen document as its data URI.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        // Runs the work the result posted to the main looper before the caller checks toasts or
        // records.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stand-in for the device's documents provider behind the system file picker: the names and sizes of its files (their content the test registers). */
    public static class Documents extends ContentProvider {
        /**
         * Static, so pickFile can fill it and the provider instance that Robolectric creates can
         * read it; entries are keyed by the decoded file name.
         */
        static final java.util.Map<String, byte[]> FILES = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers any query with one row of the two OpenableColumns, name and size, whatever
            // the projection, selection or order.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // A name missing from FILES makes get return null, and the length read then throws.
            cursor.addRow(new Object[]{uri.getLastPathSegment(), FILES.get(uri.getLastPathSegment()).length});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theDrugPersonsOfTheAreaAndTheWorkersOfAUnitAreListed() throws Exception {
        MainActivity main = StartTest.logIn(StartTest.toLogin(), "xtgly", "Xtgly@831");
        // Saves one drug person, who must then appear under its area in the contacts.
        UrineJobTest.savePerson(main, "张戒毒");
        View contacts = openTab(main, "ContactsFragment");
        XRecyclerView drug = contacts.findViewById(R.id.mRecycle);
        AppRun.await("the drug persons", () -> QiyeJobTest.count(drug) == 1);
        // The rows are grouped by area, each group holding its persons in ryList.
        ContactListEntity county = (ContactListEntity) drug.getAdapter().getData(0).get(0);
        assertEquals("锦江区", county.getXzqhmc());
        assertEquals("张戒毒", county.getRyList().get(0).getXm());

        // The first touch of bt_work1 shows the worker list in mRecycle1.
        AppRun.touch(contacts.findViewById(R.id.bt_work1));
        XRecyclerView work = contacts.findViewById(R.id.mRecycle1);
        AppRun.await("the workers", () -> QiyeJobTest.count(work) > 1);
        // A second touch of the same button, once workers are shown, opens the Unit1Dialog unit
        // picker.
        AppRun.touch(contacts.findViewById(R.id.bt_work1));
        AppRun.await("the units", () -> ShadowDialog.getLatestDialog() instanceof Unit1Dialog);
        // Confirms the dialog's preselected unit, which filters the list down to that unit's
        // workers.
        AppRun.click(QiyeJobTest.drawn(ShadowDialog.getLatestDialog()), R.id.bt_sure);
        AppRun.await("the unit's workers", () -> QiyeJobTest.count(work) == 1);
        ContactListEntity unit = (ContactListEntity) work.getAdapter().getData(0).get(0);
        assertEquals("锦江区禁毒办", unit.getDwmc());
        assertEquals("王工作", unit.getRyList().get(0).getXm());
    }

    /** Sends a text as another logged-in user, with that user's session, the way ChatActivity sends it. */
    private static void sendAs(MainActivity context, String[] session, String receiver, String text) throws Exception {
        // Builds the message in the shape ChatActivity sends: action 0 is plain text, and the
        // sender's name and empty image travel with it.
        JSONObject message = new JSONObject();
        message.put("action", "0");
        message.put("content", text);
        message.put("senderName", "王工作");
        message.put("senderImg", "");
        message.put("receiver", receiver);
        // Posts to sendMsg with the given session tokens instead of the current user's.
        AppRun.request(context, session, "/chat/app/sendMsg", null, message);
    }

    static ChatActivity chatWith(MainActivity main, View contacts, String name) {
        AppRun.await(name + " in the contacts", () -> {
            // The list is laid out at 1080 by 1920 on every poll so that rows get views; find
            // skips anything not visible.
            contacts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            contacts.layout(0, 0, 1080, 1920);
            return find(contacts, name) != null;
        });
        View row = find(contacts, name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        pause();
        row.performClick();
        // Runs the row's click on the main looper so that the action dialog is showing before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog how = ShadowDialog.getLatestDialog();
        AppRun.click(how.getWindow().getDecorView(), R.id.select_photo_btn); // 发消息
        ChatActivity chat = AppRun.next(main, ChatActivity.class);
        // The chat screen receives the contact's name as extra name.
        assertEquals(name, chat.getIntent().getStringExtra("name"));
        return chat;
    }

    static View openTab(MainActivity main, String fragment) {
        // Reads MainActivity's private tab list; a tab's position there is taken as its position
        // in the bottom bar.
        List<Fragment> tabs = ReflectionHelpers.getField(main, "xFragment");
        // Waits until the list holds a fragment of that simple class name; if the name matches
        // none, the wait never succeeds.
        AppRun.await("the tabs", () -> tabs.stream().anyMatch(f -> f.getClass().getSimpleName().equals(fragment)));
        int index = 0;
        while (!tabs.get(index).getClass().getSimpleName().equals(fragment)) index++;
        XBottomTabView bottom = main.findViewById(R.id.mBottomTabView);
        pause();
        bottom.getTabItemList(index).performClick();
        Fragment tab = tabs.get(index);
        // The fragment's view exists only after the tab switch has created it, so it is awaited
        // before being returned.
        AppRun.await("the " + fragment, () -> tab.getView() != null);
        return tab.getView();
    }

    private static void pause() {
        try {
            // Sleeps 550 ms of real time; if interrupted it restores the interrupt flag and
            // returns early.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; a view
     * that is not VISIBLE is skipped together with all its children.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
