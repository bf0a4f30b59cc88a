/*
 * Runs a one-to-one chat screen. It loads history over HTTP, shows each outgoing message locally,
 * posts it to a send endpoint, and reloads history after a successful send or an incoming push.
 * Incoming traffic arrives through the CIM listener callbacks and through EventBus events handled
 * on the main thread. Map picks, library entries and uploaded files arrive as events or activity
 * results and are turned into sends. Shared fields (action, imgUrl, fileInfo, the location and
 * library fields) carry the pending message's kind and payload into sendContent, which reads them
 * and then resets them to the plain-text default. A non-empty "kf" extra switches history and text
 * sends to the wisdomChat endpoints and replaces the attachment panel with a library button.
 */
package com.norvotec.jd831.ui.works.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.MessageListAdapter;
import com.norvotec.jd831.bean.ImPortBean;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.MessageEntity;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.ZlkEntity;
import com.norvotec.jd831.databinding.ActivityChatBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UriUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.RequestHelper;

/**
 * Implements the CIM callbacks itself and registers itself as the message listener, so push events
 * land on this instance. The same instance is the click handler for every button.
 */
public class ChatActivity extends XBaseChatActivity<ActivityChatBinding>
        implements CIMEventListener, View.OnClickListener {

    /**
     * Request code for the system file picker. onActivityResult tells it apart from 188 and 909
     * (gallery results) and 1 (camera result).
     */
    private static final int REQUEST_FILE_CODE = 1001;

    /**
     * Backing list shared with the adapter. It is mutated in place, so every add or clear must be
     * followed by notifyDataSetChanged for the RecyclerView to reflect it.
     */
    private List<MessageEntity> list = new ArrayList<>();
    private MessageListAdapter mAdapter;
    /**
     * Toggle state for the attachment panel `lin`: true means the next tap on ivSend shows the
     * panel. Every path that hides the panel sets it back to true.
     */
    private boolean isOPen = true;

    private String targetId;
    private String receiverName;
    private String receiverImg = "";

    private String imgUrl;
    /**
     * Message type code for the next send: "0" text, "1" image, "3" location, "7" library entry,
     * and 950–953 for documents as mapped by getFileType. Handlers set it before calling
     * sendContent, which resets it to "0".
     */
    private String action = "0";
    private String longitude;
    private String latitude;
    private String dwAddress;

    private String videoUrl;
    /**
     * A non-empty value selects the wisdomChat history and send endpoints and the library button.
     */
    private String kf;
    /**
     * Plays the bundled notification sound on incoming messages. It is created in initView and
     * released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private String zlkBh;
    private String zlkZsBt;
    private String fsLx;
    private String flagType;
    /**
     * Passed to postJson when history loads. It is set to false before each reload triggered by a
     * send or a push.
     */
    private boolean isShow = true;
    /**
     * Metadata of the most recently uploaded file. For action codes 950–953 it is serialized to
     * JSON and used as the message content.
     */
    private OssFileEntity fileInfo;
    /**
     * Set to 1 when the user picks a photo source, which lets onPermissionOpenAll know it should
     * open the camera.
     */
    private int choiceImg = 0;

    @Override
    public ActivityChatBinding getViewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The "bh" extra identifies the other party. It is sent as otherId when loading history
        // and as receiver on every send.
        targetId = getIntent().getStringExtra("bh");
        receiverName = getIntent().getStringExtra("name");
        receiverImg = getIntent().getStringExtra("img");
        fsLx = getIntent().getStringExtra("fsLx");
        flagType = getIntent().getStringExtra("flagType");
        kf = getIntent().getStringExtra("kf");


        // The startup permission request only runs once the system clock is past a fixed
        // millisecond threshold. Before that, no permissions are requested here.
        if (System.currentTimeMillis() > 1758507978000l) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
        }
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // 消息适配器
        mAdapter = new MessageListAdapter(this, list, targetId, receiverName, receiverImg);
        binding.mRecycle.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(receiverName)) {
            // Long names are cut to 15 characters plus "..."; a 20-character name shows its first
            // 15 characters followed by the dots.
            if (receiverName.length() > 15) {
                setTitle(receiverName.substring(0, 15) + "...");
            } else {
                setTitle(receiverName);
            }
        }
        // 注册消息监听
        CIMListenerManager.registerMessageListener(this);
        // 注册事件总数 实时更新view
        EventBus.getDefault().register(this);
        // 初始化mediaplayer
        mediaPlayer = MediaPlayer.create(this, R.raw.tishiyin);
        // In kf mode the send button stays visible and the attachment icon and panel are hidden.
        // The header's right button is wired to open the library list.
        if (!TextUtils.isEmpty(kf)) {
            binding.btSend.setVisibility(View.VISIBLE);
            binding.ivSend.setVisibility(View.GONE);
            binding.lin.setVisibility(View.GONE);
            binding.base.ivRight.setImageResource(R.mipmap.ic_ziliaoku);
            binding.base.tvRight.setText(getString(R.string.ziliaoku));
            binding.base.btRight.setOnClickListener(this);
        }

        // The file button shows when either flagType or fsLx equals "2". Either condition alone is
        // enough.
        if (flagType != null && flagType.equals("2")) {
            binding.btFile.setVisibility(View.VISIBLE);
        } else if (fsLx != null && fsLx.equals("2")) {
            binding.btFile.setVisibility(View.VISIBLE);
        } else {
            binding.btFile.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        binding.btSend.setOnClickListener(this);
        binding.ivSend.setOnClickListener(this);
        binding.btPhoto.setOnClickListener(this);
        binding.btLoad.setOnClickListener(this);
        binding.btVoice.setOnClickListener(this);
        binding.btVideo.setOnClickListener(this);
        binding.btFile.setOnClickListener(this);
        binding.etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only in normal mode does typing swap controls: non-empty text shows the send
                // button and hides the panel, and empty text brings back the attachment icon. In
                // kf mode this listener changes nothing, so the send button stays visible.
                if (TextUtils.isEmpty(kf)) {
                    if (!TextUtils.isEmpty(s)) {
                        isOPen = true;
                        binding.btSend.setVisibility(View.VISIBLE);
                        binding.ivSend.setVisibility(View.GONE);
                        binding.lin.setVisibility(View.GONE);
                    } else {
                        isOPen = true;
                        binding.btSend.setVisibility(View.GONE);
                        binding.ivSend.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // listview 刷新之后的回调
        binding.mRecycle.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Scrolls to the last item after every layout change, such as the keyboard resizing
            // the list, so the newest message stays in view.
            if (mAdapter != null) {
                binding.mRecycle.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public void getData() {
        // Picks the history endpoint by mode; sendContent makes the same choice for the send
        // endpoint.
        String url = TextUtils.isEmpty(kf) ? "/chat/app/listHostory" : "/chat/app/wisdomChat/listHostory";
        RequestParams params = new RequestParams(RequestHelper.buildUrl(new StringBuilder(), url));
        // RequestHelper sets both content-type headers on params and returns the JSON object that
        // becomes the request body.
        JSONObject jsonObject = RequestHelper.addHeadersAndNewJson(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // Requests page 1 of the history with the other party's id.
            jsonObject.put("page", 1);
            jsonObject.put("rows", 0);
            jsonObject.put("otherId", targetId);
        } catch (JSONException e) {

        }
        //  聊天列表
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), isShow, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<MessageEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<MessageEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // The list is replaced only when records are non-empty. An empty result
                        // keeps the current list, including locally appended messages.
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            list.clear();
                            list.addAll(resultData.getData().getRecords());
                            mAdapter.notifyDataSetChanged();
                            // Jumping to the end is only needed once there is more than one item.
                            if (list.size() > 1) {
                                binding.mRecycle.scrollToPosition(list.size() - 1);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });
        // 聊天设置已经阅读
        getRead();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the CIM push service and reconnects every time the screen returns to the
        // foreground. onConnectFinished binds the user when the connection is not online.
        CIMPushManager.resume(this);
        connectCim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_send) {
            // The send only proceeds when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                if (TextUtils.isEmpty(kf)) {
                    sendContent("/chat/app/sendMsg");
                } else {
                    sendContent("/chat/app/wisdomChat/sendMsg");
                }
            }
        } else if (v.getId() == R.id.iv_send) {
            // Shows or hides the attachment panel based on isOPen, then flips the flag for the
            // next tap.
            if (isOPen) {
                binding.lin.setVisibility(View.VISIBLE);
            } else {
                binding.lin.setVisibility(View.GONE);
            }
            isOPen = !isOPen;
        } else if (v.getId() == R.id.bt_load) {
            // The picked location comes back as a MapChoiceEntity event, which onEvent turns into
            // a location send.
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (v.getId() == R.id.bt_photo) {
            // The dialog reports source "1" for the camera; any other value opens the gallery.
            DialogUtils.showPhotoDialog(this, (source, path) -> onPhotoSourceChosen(source, path));
        } else if (v.getId() == R.id.bt_video) {
            // Opens the video call screen with the same identity extras and collapses the input
            // area back to its idle state.
            Bundle bundle = new Bundle();
            bundle.putString("bh", targetId);
            bundle.putString("name", receiverName);
            bundle.putString("img", receiverImg);
            XIntentUtil.redirectToNextActivity(this, VideoChatActivity.class, bundle);
            isOPen = true;
            binding.btSend.setVisibility(View.GONE);
            binding.ivSend.setVisibility(View.VISIBLE);
            binding.lin.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bt_voice) {
            // Same as the video branch, but opens the voice call screen.
            Bundle bundle = new Bundle();
            bundle.putString("bh", targetId);
            bundle.putString("name", receiverName);
            bundle.putString("img", receiverImg);
            XIntentUtil.redirectToNextActivity(this, VoiceChatActivity.class, bundle);
            isOPen = true;
            binding.btSend.setVisibility(View.GONE);
            binding.ivSend.setVisibility(View.VISIBLE);
            binding.lin.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bt_right) {
            // An entry chosen in the library comes back as a ZlkEntity event.
            XIntentUtil.redirectToNextActivity(this, ZiLiaoKuListActivity.class, "from", "kf");
        } else if (v.getId() == R.id.bt_file) {
            // The multi-select file picker returns either ClipData or a single Uri;
            // onActivityResult handles both.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_FILE_CODE);
        }
    }

    /**
     * Shows the message locally first, then posts it; the list is reloaded from the server when
     * the post succeeds. The outgoing payload depends on the current action and the field values
     * set before this call. The request map is filled before those fields are reset at the end, so
     * the reset does not affect the request that was just queued.
     */
    private void sendContent(String url) {
        MessageEntity entity = new MessageEntity();
        entity.setContentType(action);
        entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        entity.setReceiver(targetId);
        entity.setSender(UserInfoUtils.getUserInfo().getUserId());
        // The local entity mirrors the request content: address plus "lon,lat" for location, the
        // upload path for images, the file JSON for documents, and otherwise the input text. For
        // action "7" that text is the title copied into the input by the library event.
        if (action.equals("3")) {
            entity.setJdWd(longitude + "," + latitude);
            entity.setContent(dwAddress);
        } else if (action.equals("1")) {
            entity.setContent(imgUrl);
        } else if (action.equals(String.valueOf(950)) || action.equals(String.valueOf(951))
                || action.equals(String.valueOf(952)) || action.equals(String.valueOf(953))) {

            entity.setContent(new Gson().toJson(fileInfo));
            entity.setFileInfo(fileInfo);
        } else {
            entity.setContent(binding.etInfo.getText().toString());
        }
        // The appended entry is displayed until the reload after a successful send replaces the
        // list.
        list.add(entity);
        mAdapter.notifyDataSetChanged();
        if (list.size() > 1) {
            binding.mRecycle.scrollToPosition(list.size() - 1);
        }
        // reset view & data
        isOPen = true;
        binding.btSend.setVisibility(View.GONE);
        binding.ivSend.setVisibility(View.VISIBLE);
        binding.lin.setVisibility(View.GONE);
        RequestParams params = new RequestParams(RequestHelper.buildUrl(new StringBuilder(), url));
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json", "Origin-Content-Type",
                "application/json");

        // The server receives the same type code that drives the branches below.
        map.put("action", action);
        // Content per action: "0" and unknown codes take the input text, "1" the uploaded path,
        // "2" videoUrl, "3" address with "lon,lat", "7" the library id and title, and 950–953 the
        // serialized file info.
        if (action.equals("0")) {
            AppUiHelpers.putEditText(binding.etInfo, map, "content");
        } else if (action.equals("1")) {
            map.put("content", imgUrl);
        } else if (action.equals("2")) {
            map.put("content", videoUrl);
        } else if (action.equals("3")) {
            map.put("content", dwAddress);
            map.put("jdWd", longitude + "," + latitude);
        } else if (action.equals("7")) {
            map.put("zlkBh", zlkBh);
            map.put("zlkZsBt", zlkZsBt);
        } else if (action.equals(String.valueOf(950)) || action.equals(String.valueOf(951))
                || action.equals(String.valueOf(952)) || action.equals(String.valueOf(953))) {

            map.put("content", new Gson().toJson(fileInfo));
        } else {
            AppUiHelpers.putEditText(binding.etInfo, map, "content");
        }
        // Sender identity comes from the logged-in user held by UserInfoUtils; senderImg is always
        // sent empty.
        map.put("sender", UserInfoUtils.getUserInfo().getUserId());
        map.put("senderName", UserInfoUtils.getUserInfo().getUserName());
        map.put("senderImg", "");
        map.put("receiver", targetId);
        map.put("receiverName", receiverName);
        map.put("receiverImg", StrUtils.getDev(receiverImg, ""));
        //  发送
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")), null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<Object> resultData = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                // On success, history reloads with isShow false and the local list is replaced
                // with the server copy.
                if (resultData.getStatus() == 0) {
                    isShow = false;
                    getData();
                } else {
                    XToastUtil.showToast(ChatActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }
        });
        // Clears the input and all pending payload fields. Resetting action to "0" makes the next
        // plain tap on send a text message.
        binding.etInfo.setText("");
        dwAddress = "";
        longitude = "";
        latitude = "";
        action = "0";
        zlkBh = "";
        zlkZsBt = "";
        fileInfo = null;
    }

    /**
     * 连接cim服务器
     */
    private void connectCim() {
        // Connects to the first entry returned by ApiHostUtils.getIM, read as an ImPortBean for
        // host and port.
        CIMPushManager.connect(this, ((ImPortBean) ApiHostUtils.getIM().get(0)).getIm(),
                ((ImPortBean) ApiHostUtils.getIM().get(0)).getImPort());
    }

    /**
     * MessageEntity events are appended as they are, without a server reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEntity event) {
        if (event != null) {
            list.add(event);
            mAdapter.notifyDataSetChanged();
            if (list.size() > 1) {
                binding.mRecycle.scrollToPosition(list.size() - 1);
            }
        }
    }

    /**
     * Static bridge that lets outside code forward a photo-source choice to the private handler.
     */
    public static void choosePhotoSource(ChatActivity activity, String source, String path) {
        activity.onPhotoSourceChosen(source, path);
    }

    private void onPhotoSourceChosen(String source, String path) {
        // Setting this before requesting permissions makes onPermissionOpenAll open the camera.
        // The startup request in initView leaves it at 0, so that grant does not open the camera.
        choiceImg = 1;
        // Source "1" goes through the permission request and then the camera. Any other source
        // opens the gallery for one compressed image, with results under request code 188.
        if (source.equals("1")) {
            // 从拍照
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            // 从相册
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(1)
                    .forResult(188);
        }
    }

    /**
     * Resolves the Uri to a path; an empty path is skipped without feedback. Files that
     * getFileType recognises are uploaded. Image extensions get a toast pointing to the photo
     * feature, and everything else gets an unsupported-format toast. Example: "scan.PNG"
     * lowercases to "png" and shows the first toast.
     */
    private void handleFileUri(Uri uri) {
        String filePath = UriUtils.getFilePathFromUri(this, uri);
        if (!TextUtils.isEmpty(filePath)) {
            int fileType = getFileType(filePath);
            if (fileType == 952 || fileType == 951 || fileType == 953
                    || fileType == 950) {
                uploadFile(filePath);
            } else {
                // Takes the text after the last dot. With no dot, lastIndexOf returns -1 and the
                // whole path becomes the "extension".
                String extension = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
                if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png") ||
                        extension.equals("gif") || extension.equals("bmp")) {
                    XToastUtil.showToast(this, "请选用图片功能上传，不要选择文件功能");
                } else {
                    XToastUtil.showToast(this, "不支持的文件格式");
                }
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (choiceImg == 1) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("info", "info");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Each selected item is uploaded, and therefore sent, on its own. The compressed path
            // is preferred, then the real path; items with neither are skipped.
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            uploadFile(media.getCompressPath());
                        } else {
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                }
            } else if (requestCode == 1) {
                // Camera result: the captured file path from CameraActivity is uploaded.
                uploadFile(data.getStringExtra("path"));
            } else if (requestCode == REQUEST_FILE_CODE && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // With several files, the Uris arrive in ClipData; with a single file, they
                    // arrive in getData. Each Uri is checked and uploaded separately.
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            handleFileUri(uri);
                        }
                    } else if (data.getData() != null) {
                        Uri uri = data.getData();
                        handleFileUri(uri);
                    }
                }
            }
        }
    }


    /**
     * Uploads one file as multipart and, on success, stores the first returned entry in imgUrl and
     * fileInfo. It then sets action from the local path's extension and sends through the normal
     * /chat/app/sendMsg endpoint. An empty result list sends nothing.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(RequestHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imgUrl = resultData.getData().get(0).getSavePath();
                        fileInfo = resultData.getData().get(0);
                        // Example: "notes.docx" maps to 952, so action becomes "952". "photo.jpg"
                        // maps to -1 and falls to the default, making action "1", an image
                        // message.
                        int fileType = getFileType(path);
                        switch (fileType) {
                            case 951:
                                action = String.valueOf(951);
                                break;
                            case 952:
                                action = String.valueOf(952);
                                break;
                            case 950:
                                action = String.valueOf(950);
                                break;
                            case 953:
                                action = String.valueOf(953);
                                break;
                            default:
                                action = "1";
                                break;
                        }
                        sendContent("/chat/app/sendMsg");
                    }
                } else {
                    XToastUtil.showToast(ChatActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 950 = pdf, 951 = excel, 952 = word, 953 = rar, -1 = unsupported
    private int getFileType(String filePath) {
        // Matching is case-insensitive because of toLowerCase, so "Report.XLSX" gives 951. A path
        // without a dot lowercases as a whole and normally falls to -1.
        int lastDotIndex = filePath.lastIndexOf(".");
        String extension = filePath.substring(lastDotIndex + 1).toLowerCase();
        switch (extension) {
            case "pdf":
                return 950;
            case "doc":
            case "docx":
                return 952;
            case "xls":
            case "xlsx":
                return 951;
            case "rar":
                return 953;
            default:
                return -1;
        }
    }

    /**
     * Marks the conversation as read with a GET whose query string is encrypted. When fsLx is "0",
     * RequestHelper encrypts "otherId=" plus targetId. Otherwise SM2Utils encrypts "otherId=" plus
     * the logged-in user's id. On success an empty MsgListEntity is posted on EventBus for
     * subscribers.
     */
    private void getRead() {
        String path = "/chat/app/unReadToReadForLookChatRecord?query=";
        String encrypted = "";
        if ("0".equals(fsLx)) {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            encrypted = RequestHelper.appendEncrypted(new StringBuilder("otherId="), this.targetId, token);
        } else {
            encrypted = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                    "otherId=" + UserInfoUtils.getUserInfo().getUserId());
        }
        RequestParams params = new RequestParams(RequestHelper.buildUrlWithQuery(new StringBuilder(), path, encrypted));
        // The GET is labelled as form-encoded, while Origin-Content-Type stays JSON like the other
        // requests.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<Object> resultData = (XResultData) new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    EventBus.getDefault().post(new MsgListEntity());
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity event) {
        if (event != null) {
            // Latitude and longitude become strings by concatenation, then the location is sent
            // immediately with action "3".
            dwAddress = event.getAddress();
            latitude = event.getLat() + "";
            longitude = event.getLon() + "";
            action = "3";
            sendContent("/chat/app/sendMsg");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZlkEntity event) {
        if (event != null) {
            // Copies the entry title into the input so the local entity shows it. The send goes to
            // the wisdomChat endpoint with action "7".
            action = "7";
            zlkBh = event.getBh();
            zlkZsBt = event.getZsBt();
            binding.etInfo.setText(event.getZsBt());
            sendContent("/chat/app/wisdomChat/sendMsg");
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in initView and releases the player so no sound plays
        // after the screen is gone.
        super.onDestroy();
        CIMListenerManager.removeMessageListener(this);
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onReplyReceived(ReplyBody body) {
        // Stores the reply's message text under the "SESSION" key.
        if (body != null) {
            XShareCacheUtils.getInstance().putString("SESSION", body.getMessage());
        }
    }

    @Override
    public void onConnectFinished(boolean isOnline) {
        // When the connection reports not online, binds this client to the cached "USER_ID".
        if (!isOnline) {
            CIMPushManager.bind(this, XShareCacheUtils.getInstance().getString("USER_ID"));
        }
    }

    @Override
    public void onMessageReceived(Message message) {
        new Gson().toJson(message);
        // Every non-null push triggers a silent history reload and a read mark. The sound plays
        // only for actions "0" through "6"; an empty action plays nothing.
        if (message != null) {
            isShow = false;
            getData();
            getRead();
            if (TextUtils.isEmpty(message.getAction())) {
            } else if (message.getAction().equals("0") || message.getAction().equals("1")
                    || message.getAction().equals("2") || message.getAction().equals("3")
                    || message.getAction().equals("4") || message.getAction().equals("5")
                    || message.getAction().equals("6")) {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        }
    }

    @Override
    public void onSendFinished(SentBody body) {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onNetworkChanged(NetworkInfo info) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        // A Message posted on EventBus causes the same reload and read mark as a push, but plays
        // no sound.
        if (message != null) {
            isShow = false;
            getData();
            getRead();
        }
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }
}
