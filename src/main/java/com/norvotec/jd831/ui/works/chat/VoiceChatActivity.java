/*
 * Runs one side of a one-to-one voice call over WebRTC, either placing the call when no "action"
 * extra is given or ringing for an incoming one when the extra is "900". Outgoing signalling goes
 * to the host's /chat/webrtc endpoints as HTTP requests whose bodies or queries are encrypted with
 * the stored token. Incoming signalling arrives as push messages in onMessageReceived, which
 * dispatches on the action code to call, receivedOffer, receivedAnswer or receivedCandidate, all
 * sharing the single mPeerConnection. VoiceChatPeerObserver sends local ICE candidates back
 * through sendIceCandidate and sets isVideoZhong when ICE connects. hangUp and hangUpGd end the
 * call and finish the screen, and onDestroy releases what those leave behind, such as the factory,
 * the EGL context and the ringtone players.
 */
package com.norvotec.jd831.ui.works.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MessageEntity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Capturer;
import org.webrtc.Camera2Enumerator;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.xutils.http.RequestParams;

import unnamed.NotificationChannelHelper;
import unnamed.StringHelper;

/**
 * Registers itself as a push message listener in onCreate and removes itself in onDestroy, so
 * signalling messages reach onMessageReceived only while the screen exists; it also handles the
 * four call buttons through onClick.
 */
public class VoiceChatActivity extends AppCompatActivity implements CIMEventListener, View.OnClickListener {
    private LinearLayout mLinHead, mLinHeads;
    private TextView mTvUserName, mTvPicName, tvDwxx;
    /**
     * These views are package-private because VoiceChatPeerObserver changes their visibility
     * directly once ICE connects.
     */
    TextView mTvJtWz, mTvJtWz1, mTvPoint, mBtnHangUps, mBtnHangUps1, mBtnFz, mBtnJieTing;
    private RoundedImageView mIvHead;
    private EglBase mEglBase;
    private PeerConnectionFactory mPeerConnectionFactory;
    private PeerConnection mPeerConnection;
    private VideoCapturer mVideoCapturer;
    private AudioTrack mAudioTrack;
    private AudioSource mAudioSource;
    private Disposable mDisposable;
    /**
     * mDisposable1 holds the dot animation started in initViews, and countdownDisposable holds the
     * 60-second no-answer countdown; the observer disposes both when the call connects.
     */
    Disposable mDisposable1, countdownDisposable;
    private SurfaceViewRenderer svrLocal, svrRemote;
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    /**
     * Single stream ID list passed with the audio track to addTrack in both call and
     * receivedOffer.
     */
    private static final List<String> STREAM_IDS = new ArrayList<String>() {
        {
            add("ARDAMS");
        }
    };
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;
    private static final int FPS = 30;
    private static final String SURFACE_TEXTURE_HELPER_THREAD_NAME = "SurfaceTextureHelperThread";
    /**
     * Toggled by tapping the remote renderer and decides which of the two renderers is mirrored.
     */
    private boolean isSwappedFeeds;
    /**
     * dfSessionId is taken from the extra of a "902" message and sent with offers and answers;
     * push being non-empty makes the screen connect and bind the push service itself.
     */
    private String dfSessionId, receiverName, receiverImg, push, targetId;
    /**
     * Empty means this device places the call; "900" means it is ringing for an incoming call. The
     * same test later decides which buttons show and whether hangUp sends a summary.
     */
    String pageFrom;
    MediaPlayer mediaPlayerJS, mediaPlayerBd;
    private MediaPlayer mediaPlayerGd;
    Vibrator vibrator;
    /**
     * Static so other code can see whether a call screen is showing; it turns true at the end of
     * onCreate and false in hangUp, hangUpGd and onDestroy.
     */
    public static boolean isOpenPage = false;
    /**
     * Set to true only by VoiceChatPeerObserver when ICE reaches CONNECTED. It chooses between the
     * hangup endpoint and the cancel or reject endpoints, and between the call-length text and the
     * cancelled or rejected text in sendContent.
     */
    boolean isVideoZhong = false;// 判断是否是通话中




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat_view);
        // The listener is registered before any request goes out, so a fast reply from the peer is
        // not missed.
        CIMListenerManager.registerMessageListener(this);
        targetId = getIntent().getStringExtra("bh");
        receiverName = getIntent().getStringExtra("name");
        receiverImg = getIntent().getStringExtra("img");
        push = getIntent().getStringExtra("push");
        pageFrom = getIntent().getStringExtra("action");
        if (!TextUtils.isEmpty(push)) {
            // When launched with a "push" extra, the push connection is opened right away using
            // the first configured IM host and port.
            CIMPushManager.connect(this, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
        }
        // initViews runs before the WebRTC setup; for an outgoing call it already posts the
        // invitation and starts the ringback tone.
        initViews();
        // PeerConnectionFactory.initialize has to run before the factory is built, so these two
        // calls keep this order.
        initPeerConnectionFactory(this);
        mEglBase = EglBase.create();
        // 创建PeerConnectionFactory对象
        mPeerConnectionFactory = createPeerConnectionFactory(mEglBase);
        // 创建音频轨道
        mAudioTrack = createAudioTrack(mPeerConnectionFactory);
        svrLocal = findViewById(R.id.svr_local);
        // Both renderers share the EGL context from mEglBase, which onDestroy releases.
        svrLocal.init(mEglBase.getEglBaseContext(), null);
        svrRemote = findViewById(R.id.svr_remote);
        svrRemote.init(mEglBase.getEglBaseContext(), null);
        svrRemote.setOnClickListener(v -> toggleSwapFeeds(v));

        // The speaker starts on, which matches isOpenSond starting as true.
        setSpeakerphoneOn(true);

        if (!TextUtils.isEmpty(push)) {
            // A second connect is attempted only if the push service reports it is not yet
            // connected.
            if (!CIMPushManager.isConnected(this)) {
                CIMPushManager.connect(this, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
            }
        }
        isOpenPage = true;
    }

    /**
     * Reports a call-state change to the server with a GET to the given path (cancel, reject or
     * hangup) carrying the encrypted target ID as the query. The response status is parsed but
     * nothing depends on it, and failures are ignored, so hang-up goes ahead whatever the server
     * answers.
     */
    private void delContent(final String url) {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // StringHelper builds the query value from the "targetId=" prefix, the target ID and the
        // stored token.
        String value = StringHelper.appendEncrypted(new StringBuilder("targetId="), targetId, token);
        String url_ = ApiHostUtils.getHostUrl() + url + "?query=" + value;
        RequestParams params = new RequestParams(url_);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData> token = new TypeToken<XResultData>() {
                };
                XResultData resultData = gson.fromJson(result, token.getType());
                resultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 创建PeerConnectionFactory对象
     */
    private PeerConnectionFactory createPeerConnectionFactory(EglBase eglBase) {
        // Both codec factories use the shared EGL context; the two true flags are the Intel VP8
        // encoder and H.264 high-profile options of DefaultVideoEncoderFactory.
        DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(
                eglBase.getEglBaseContext(), true, true);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(
                eglBase.getEglBaseContext());
        return PeerConnectionFactory.builder()
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .createPeerConnectionFactory();
    }

    // 初始化PeerConnectionFactory
    private void initPeerConnectionFactory(Context context) {
        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory
                .InitializationOptions.builder(context)
                .createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);
    }

    // 创建VideoCapturer对象
    private VideoCapturer createVideoCapturer() {
        VideoCapturer capturer = null;
        Camera2Enumerator camera2Enumerator = new Camera2Enumerator(this);
        String[] deviceNames = camera2Enumerator.getDeviceNames();
        for (String deviceName : deviceNames) {
            if (camera2Enumerator.isFrontFacing(deviceName)) {
                capturer = new Camera2Capturer(this, deviceName, null);
            }
        }
        return capturer;
    }

    // 创建VideoSource对象
    private VideoSource createVideoSource(PeerConnectionFactory peerConnectionFactory, VideoCapturer videoCapturer) {
        // The screencast flag from the capturer tells the source how to treat its frames; a null
        // capturer would throw here.
        return peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
    }

    // 创建VideoTrack对象
    private VideoTrack createVideoTrack(PeerConnectionFactory peerConnectionFactory, VideoSource videoSource) {
        VideoTrack videoTrack = peerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        videoTrack.setEnabled(true);
        return videoTrack;
    }

    // 创建AudioTrack对象
    private AudioTrack createAudioTrack(PeerConnectionFactory peerConnectionFactory) {
        AudioSource audioSource = peerConnectionFactory.createAudioSource(new MediaConstraints());
        // The source is kept in a field because disposing the track does not free it; onDestroy
        // disposes it separately.
        mAudioSource = audioSource;
        AudioTrack audioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        audioTrack.setEnabled(true);
        return audioTrack;
    }

    // 创建PeerConnection对象
    private PeerConnection createPeerConnection() {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        PeerConnection.IceServer iceServer = new PeerConnection.IceServer("turn:stun.relay.example:3478", "admin", "TURN_PASSWORD_PLACEHOLDER");
        iceServers.add(iceServer);

        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
        return mPeerConnectionFactory.createPeerConnection(configuration, new VoiceChatPeerObserver(this));
    }

    private void initViews() {
        mIvHead = findViewById(R.id.iv_head);
        mLinHead = findViewById(R.id.lin_head);
        mLinHeads = findViewById(R.id.lin_heads);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvJtWz = findViewById(R.id.tv_jt_wz);
        mTvJtWz1 = findViewById(R.id.tv_jt_wz1);
        mTvPoint = findViewById(R.id.tv_point);
        mBtnFz = findViewById(R.id.btn_fz);
        mBtnHangUps = findViewById(R.id.btn_hang_ups);
        mBtnHangUps1 = findViewById(R.id.btn_hang_ups1);
        mBtnJieTing = findViewById(R.id.btn_jie_ting);
        mTvPicName = findViewById(R.id.tv_pic_name);
        tvDwxx = findViewById(R.id.tv_dwxx);

        mBtnFz.setOnClickListener(this);
        mBtnHangUps.setOnClickListener(this);
        mBtnJieTing.setOnClickListener(this);
        mBtnHangUps1.setOnClickListener(this);

        // With an avatar URL the image is loaded; otherwise a text badge shows the start of the
        // name.
        if (!TextUtils.isEmpty(receiverImg)) {
            mIvHead.setVisibility(View.VISIBLE);
            mLinHead.setVisibility(View.GONE);
            XImageUtils.load(this, receiverImg, mIvHead);
        } else {
            mIvHead.setVisibility(View.GONE);
            mLinHead.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(receiverName)) {
                // The badge keeps at most two characters, so a four-character name such as "ABCD"
                // shows "AB".
                if (receiverName.length() > 2) {
                    mTvPicName.setText(receiverName.substring(0, 2));
                } else {
                    mTvPicName.setText(receiverName);
                }
            }
        }
        mTvUserName.setText(receiverName);

        // A non-empty value other than "900" matches neither branch, which leaves the buttons and
        // sounds as the layout defines them.
        if (!TextUtils.isEmpty(pageFrom)) {
            // 收到的
            if (pageFrom.equals("900")) {
                // Incoming call: only accept and reject are shown, the speaker toggle stays hidden
                // until the call connects, and the ringtone loops until the observer or onDestroy
                // stops it.
                mBtnJieTing.setVisibility(View.VISIBLE);
                mBtnHangUps.setVisibility(View.GONE);
                mBtnHangUps1.setVisibility(View.VISIBLE);
                mBtnFz.setVisibility(View.GONE);
                mTvJtWz1.setText("邀请你接听语音");
                mediaPlayerJS = MediaPlayer.create(this, R.raw.laidian);
                if (mediaPlayerJS != null) {
                    mediaPlayerJS.setLooping(true);
                    mediaPlayerJS.start();
                }
                //获取系统震动服务
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//震动
                openCloseVibrator();
            }
        } else {
            // 发出的
            sendVoice();
            mediaPlayerBd = MediaPlayer.create(this, R.raw.boda);
            if (mediaPlayerBd != null) {
                mediaPlayerBd.setLooping(true);
                mediaPlayerBd.start();
            }
        }
        // The animated dots run in both directions of the call until the observer or a hang-up
        // disposes mDisposable1.
        loadPointAnim();
    }

    /**
     * Tracks whether the speaker is on; onClick flips it after updating the button, so the icon
     * and text always match the new state.
     */
    private boolean isOpenSond = true;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_fz) {
            if (isOpenSond) {
                setSpeakerphoneOn(false);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_close_voice);
                mBtnFz.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                mBtnFz.setText("扬声器已关");
            } else {
                setSpeakerphoneOn(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_open_voice);
                mBtnFz.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                mBtnFz.setText("扬声器已开");
            }
            isOpenSond = !isOpenSond;
        } else if (v.getId() == R.id.btn_hang_ups) {// 挂断
            if (isVideoZhong) {
                delContent("/chat/webrtc/hangup");
            } else {
                delContent("/chat/webrtc/cancel");
                MessageEntity entity = new MessageEntity();
                entity.setContentType("5");
                entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                entity.setReceiver(targetId);
                entity.setSender(UserInfoUtils.getUserInfo().getUserId());
                entity.setContent("已取消");
                EventBus.getDefault().post(entity);
            }
            hangUp();
        } else if (v.getId() == R.id.btn_hang_ups1) {
            if (isVideoZhong) {
                delContent("/chat/webrtc/hangup");
            } else {
                delContent("/chat/webrtc/reject");
            }
            hangUp();
        }
        // 接听
        else if (v.getId() == R.id.btn_jie_ting) {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String value = "targetId=" + targetId + "&sessionId=" + XShareCacheUtils.getInstance().getString("SESSION");
            value = SM2Utils.encrypt(token, value);
            String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/accept?query=" + value;
            RequestParams params = new RequestParams(url);
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");

            XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    TypeToken<XResultData> token = new TypeToken<XResultData>() {
                    };
                    XResultData resultData = gson.fromJson(result, token.getType());
                    if (resultData.getStatus() == 0) {
                        mTvJtWz.setText("连接中");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    @Override
    public void onMessageReceived(Message message) {
        // Messages without an action carry nothing to dispatch on and are ignored.
        if (message == null || TextUtils.isEmpty(message.getAction())) {
            return;
        }
        // 对方已拒绝
        if (message.getAction().equals("903")) {
            XToastUtil.showToast(this, "对方已拒绝");
            // hangUpGd, unlike hangUp, always sends the summary and marks it as rejected.
            hangUpGd();
        }
        // 已挂断 905
        else if (message.getAction().equals("905")) {
            XToastUtil.showToast(this, "已挂断");
            hangUp();
        }
        // 902：记录会话ID并发起呼叫
        else if (message.getAction().equals("902")) {
            // If the extra cannot be parsed, dfSessionId keeps its earlier value and call still
            // runs.
            try {
                JSONObject object = new JSONObject(message.getExtra());
                dfSessionId = object.getString("sessionId");
            } catch (JSONException e) {

            }
            // call starts the caller's side of the handshake: create offer, set it locally, then
            // send it.
            call();
        }
        // 对方忙线
        else if (message.getAction().equals("904")) {
            XToastUtil.showToast(this, "对方正忙");
            hangUp();
        }
        // 已挂断 906
        else if (message.getAction().equals("906")) {
            XToastUtil.showToast(this, "已挂断");
            hangUp();
        }
        // 交换候选消息  907
        else if (message.getAction().equals("907")) {
            try {
                JSONObject jsonObject = new JSONObject(message.getContent());
                // The keys id, label and candidate are the same ones sendIceCandidate writes.
                // optString and optInt fall back to an empty string and 0 when a key is missing,
                // while unparsable content throws as a RuntimeException.
                receivedCandidate(new IceCandidate(jsonObject.optString("id"), jsonObject.optInt("label"), jsonObject.optString("candidate")));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
        // 交换邀约信息  908
        else if (message.getAction().equals("908")) {
            String content = message.getContent();
            try {
                JSONObject object = new JSONObject(message.getExtra());
                String sessionId = object.getString("sessionId");
                // The offer is applied only when its sessionId matches this device's SESSION; any
                // other value means another device took the call, so this screen hangs up.
                if (TextUtils.equals(sessionId, XShareCacheUtils.getInstance().getString("SESSION"))) {
                    receivedOffer(new SessionDescription(SessionDescription.Type.OFFER, content));
                } else {
                    XToastUtil.showToast(this, "其他设备已接听");
                    hangUp();
                }
            } catch (JSONException e) {

            }

        }
        // 交换应答信息  909
        else if (message.getAction().equals("909")) {
            String content = message.getContent();
            // receivedAnswer ignores the answer if no peer connection exists yet.
            receivedAnswer(new SessionDescription(SessionDescription.Type.ANSWER, content));
        }
        // 对方地址信息  10909
        else if (message.getAction().equals("10909")) {
            try {
                JSONObject jsonObject = new JSONObject(message.getContent());
                String address = jsonObject.getString("address");
                String network = jsonObject.getString("network");
                // Shows the peer's reported address and network type in the info line, which stays
                // hidden until this message arrives.
                tvDwxx.setText("对方地址：" + address + "\n使用网络：" + network);
                tvDwxx.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    public void onConnectFinished(boolean isOnline) {
        if (!isOnline) {
            if (!TextUtils.isEmpty(push)) {
                String userId = XShareCacheUtils.getInstance().getString("USER_ID");
                CIMPushManager.bind(this, userId);
            }
        }
    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onSendFinished(SentBody sentBody) {

    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {

    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    /**
     * Caller side of the handshake. The offer is sent only from the setLocalDescription success
     * callback, so the server never receives an offer this connection failed to apply. Candidates
     * gathered from then on are forwarded by the observer.
     */
    private void call() {
        mPeerConnection = createPeerConnection();
        mPeerConnection.addTrack(mAudioTrack, STREAM_IDS);
        MediaConstraints mediaConstraints = new MediaConstraints();
        mPeerConnection.createOffer(new MySdpObserver() {

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                mPeerConnection.setLocalDescription(new MySdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription description) {
                    }

                    @Override
                    public void onSetSuccess() {
                        sendOffer(sessionDescription);
                    }
                }, sessionDescription);
            }

            @Override
            public void onSetSuccess() {
            }

        }, mediaConstraints);
    }

    /**
     * Package-private so VoiceChatPeerObserver can forward each locally gathered candidate. The
     * body holds targetId, this device's own SESSION and a content object with id, label and
     * candidate, and is encrypted with the stored token before posting.
     */
    final void sendIceCandidate(IceCandidate iceCandidate) {
        String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/ice";
        RequestParams params = new RequestParams(url);
        // StringHelper sets the two headers on params and returns the JSON object that is filled
        // below and sent as the body.
        JSONObject object = StringHelper.addTwoHeaders(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        try {
            object.put("targetId", targetId);
            object.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
            JSONObject temObj = new JSONObject();
            temObj.put("id", iceCandidate.sdpMid);
            temObj.put("label", iceCandidate.sdpMLineIndex);
            temObj.put("candidate", iceCandidate.sdp);
            object.put("content", temObj);
        } catch (JSONException e) {
        }

        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData> token = new TypeToken<XResultData>() {
                };
                XResultData resultData = gson.fromJson(result, token.getType());
                resultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sends the local offer SDP. Unlike ICE candidates it carries dfSessionId, the session ID
     * received in the "902" message, and a JSON error here throws instead of being ignored.
     */
    private void sendOffer(SessionDescription sessionDescription) {
        String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/offer";
        RequestParams params = new RequestParams(url);
        JSONObject object = StringHelper.addTwoHeaders(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        try {
            object.put("targetId", targetId);
            object.put("sessionId", dfSessionId);
            object.put("content", sessionDescription.description);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData> token = new TypeToken<XResultData>() {
                };
                XResultData resultData = gson.fromJson(result, token.getType());
                resultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sends the callee's answer SDP once it has been applied locally. If no "902" message set
     * dfSessionId, it is null and org.json's put drops the sessionId key from the body.
     */
    private void sendAnswer(SessionDescription sessionDescription) {
        String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/transmit/answer";
        RequestParams params = new RequestParams(url);
        JSONObject object = StringHelper.addTwoHeaders(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        try {
            object.put("targetId", targetId);
            object.put("content", sessionDescription.description);
            object.put("sessionId", dfSessionId);
        } catch (JSONException e) {
        }
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData> token = new TypeToken<XResultData>() {
                };
                XResultData resultData = gson.fromJson(result, token.getType());
                resultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the call invitation with sender and receiver IDs, names and images (the sender image
     * is always empty) plus this device's SESSION. A zero status changes the outgoing label to
     * "连接中".
     */
    private void sendVoice() {
        String url = ApiHostUtils.getHostUrl() + "/chat/webrtc/voice";
        RequestParams params = new RequestParams(url);
        JSONObject object = StringHelper.addTwoHeaders(params, "Content-Type", "application/x-www-form-urlencoded",
                "Origin-Content-Type", "application/json");
        try {
            object.put("targetId", targetId);
            object.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
            object.put("sender", UserInfoUtils.getUserInfo().getUserId());
            object.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            object.put("senderImg", "");
            object.put("receiver", targetId);
            object.put("receiverName", receiverName);
            object.put("receiverImg", receiverImg);
        } catch (JSONException e) {
        }
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData> token = new TypeToken<XResultData>() {
                };
                XResultData resultData = gson.fromJson(result, token.getType());
                if (resultData.getStatus() == 0) {
                    mTvJtWz1.setText("连接中");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts a chat message describing how the call ended. For type "5" the content depends on
     * state: during a call it is "通话时长" (call length) followed by the current timer text;
     * otherwise an empty ishang gives "已取消" (cancelled) and a non-empty one gives "对方已拒绝"
     * (rejected). hangUp passes "" and hangUpGd passes "1". Other types get no content field.
     */
    private void sendContent(String type, String ishang) {
        String url = ApiHostUtils.getHostUrl() + "/chat/app/sendMsg";
        RequestParams params = new RequestParams(url);
        JSONObject object = StringHelper.addTwoHeaders(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        try {
            object.put("action", type);
            if (type.equals("5")) {
                if (isVideoZhong) {
                    object.put("content", "通话时长" + mTvJtWz.getText().toString());
                } else {
                    if (TextUtils.isEmpty(ishang)) {
                        object.put("content", "已取消");
                    } else {
                        object.put("content", "对方已拒绝");
                    }
                }
            }
            object.put("sender", UserInfoUtils.getUserInfo().getUserId());
            object.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            object.put("senderImg", "");
            object.put("receiver", targetId);
            object.put("receiverName", receiverName);
            object.put("receiverImg", receiverImg);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TypeToken<XResultData> token = new TypeToken<XResultData>() {
                };
                XResultData resultData = gson.fromJson(result, token.getType());
                resultData.getStatus();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Callee side of the handshake, used when a matching "908" offer arrives. Each step starts
     * inside the success callback of the previous one, remote description, create answer, local
     * description, then sendAnswer, because createAnswer needs the remote offer already applied.
     */
    private void receivedOffer(SessionDescription sessionDescription) {
        mPeerConnection = createPeerConnection();
        mPeerConnection.addTrack(mAudioTrack, STREAM_IDS);
        mPeerConnection.setRemoteDescription(new MySdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription description) {
            }

            @Override
            public void onSetSuccess() {
                MediaConstraints mediaConstraints = new MediaConstraints();
                mPeerConnection.createAnswer(new MySdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription sessionDescription) {
                        mPeerConnection.setLocalDescription(new MySdpObserver() {
                            @Override
                            public void onCreateSuccess(SessionDescription description) {
                            }

                            @Override
                            public void onSetSuccess() {
                                sendAnswer(sessionDescription);
                            }
                        }, sessionDescription);
                    }

                    @Override
                    public void onSetSuccess() {
                    }
                }, mediaConstraints);
            }
        }, sessionDescription);
    }

    private void receivedAnswer(SessionDescription sessionDescription) {
        // An answer that arrives with no peer connection, for example after a hang-up, is dropped.
        if (mPeerConnection == null) {
            return;
        }
        mPeerConnection.setRemoteDescription(new MySdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription description) {
            }

            @Override
            public void onSetSuccess() {

            }
        }, sessionDescription);
    }

    private void receivedCandidate(IceCandidate iceCandidate) {
        // Candidates that arrive before call or receivedOffer has created the connection are
        // dropped, not queued.
        if (mPeerConnection == null) {
            return;
        }
        mPeerConnection.addIceCandidate(iceCandidate);
    }


    // 60秒内未接通则自动取消通话
    private void djsTwoMinHungUp() {
        countdownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                })
                .doOnComplete(() -> hangUpIfNotVideo())
                .subscribe();
    }

    /**
     * Static entry point that runs the no-answer timeout action right away instead of waiting for
     * the countdown.
     */
    public static void runDjsTwoMinHungUp(VoiceChatActivity activity) {
        activity.hangUpIfNotVideo();
    }

    /**
     * Does nothing once the call is connected; otherwise it does what the cancel button does
     * before connection: call the cancel endpoint, post the local "已取消" entry, and hang up.
     */
    private void hangUpIfNotVideo() {
        if (!isVideoZhong) {
            delContent("/chat/webrtc/cancel");
            MessageEntity entity = new MessageEntity();
            entity.setContentType("5");
            entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            entity.setReceiver(targetId);
            entity.setSender(UserInfoUtils.getUserInfo().getUserId());
            entity.setContent("已取消");
            EventBus.getDefault().post(entity);
            hangUp();
        }
    }

    // 在用户关闭通话页面时，释放资源
    final void hangUp() {
        mediaPlayerGd = MediaPlayer.create(this, R.raw.guaduan);
        if (mediaPlayerGd != null) {
            mediaPlayerGd.start();
        }
        if (mediaPlayerBd != null) {
            mediaPlayerBd.stop();
            mediaPlayerBd.release();
            mediaPlayerBd = null;
        }

        if (mVideoCapturer != null) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }

        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }

        // 发起方发送挂断消息
        if (TextUtils.isEmpty(pageFrom)) {
            // This runs before isVideoZhong is reset, so sendContent still sees a connected call
            // and reports the call length.
            sendContent("5", "");
        }

        isVideoZhong = false;

        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }

        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }

        if (svrLocal != null) {
            svrLocal.release();
            svrLocal = null;
        }

        if (svrRemote != null) {
            svrRemote.release();
            svrRemote = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        isOpenPage = false;
        finish();
    }

    /**
     * Same teardown as hangUp, used when the peer rejects the call. It sends the summary whatever
     * pageFrom is, passing "1" so an unconnected call is reported as "对方已拒绝".
     */
    private void hangUpGd() {
        mediaPlayerGd = MediaPlayer.create(this, R.raw.guaduan);
        if (mediaPlayerGd != null) {
            mediaPlayerGd.start();
        }
        if (mediaPlayerBd != null) {
            mediaPlayerBd.stop();
            mediaPlayerBd.release();
            mediaPlayerBd = null;
        }

        if (mVideoCapturer != null) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }

        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }

        sendContent("5", "1");

        isVideoZhong = false;

        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }

        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }

        if (svrLocal != null) {
            svrLocal.release();
            svrLocal = null;
        }

        if (svrRemote != null) {
            svrRemote.release();
            svrRemote = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        isOpenPage = false;
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEglBase != null) {
            mEglBase.release();
            mEglBase = null;
        }
        isVideoZhong = false;
        if (mVideoCapturer != null) {
            try {
                mVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }

        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        if (mAudioSource != null) {
            mAudioSource.dispose();
            mAudioSource = null;
        }
        if (mPeerConnectionFactory != null) {
            mPeerConnectionFactory.dispose();
            mPeerConnectionFactory = null;
        }


        if (svrLocal != null) {
            svrLocal.release();
            svrLocal = null;
        }

        if (svrRemote != null) {
            svrRemote.release();
            svrRemote = null;
        }
        if (mediaPlayerGd != null) {
            mediaPlayerGd.stop();
            mediaPlayerGd.release();
            mediaPlayerGd = null;
        }
        if (mediaPlayerJS != null) {
            mediaPlayerJS.stop();
            mediaPlayerJS.release();
            mediaPlayerJS = null;
        }
        if (mediaPlayerBd != null) {
            mediaPlayerBd.stop();
            mediaPlayerBd.release();
            mediaPlayerBd = null;
        }

        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }

        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        isOpenPage = false;
        CIMListenerManager.removeMessageListener(this);
        EventBus.getDefault().post(new Message());
    }

    /**
     * Package-private so the observer can start the call timer on connect. Observable.interval
     * emits 0 after one second, then 1, 2 and so on, and each value is formatted as minutes and
     * seconds into mTvJtWz. The Disposable is caught in onSubscribe so hang-up and onDestroy can
     * stop it.
     */
    final void countTimeByTimer() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mTvJtWz.setText(XDateUtil.getMins(aLong) + ":" + XDateUtil.getSeconds(aLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Static entry point that toggles the feed mirroring as a tap on the remote renderer does.
     */
    public static void runSwapFeedsClick(VoiceChatActivity activity, View v) {
        activity.toggleSwapFeeds(v);
    }

    private void toggleSwapFeeds(View v) {
        setSwappedFeeds(!isSwappedFeeds);
    }

    /**
     * The two renderers are always mirrored opposite ways: true mirrors the local view and not the
     * remote one.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        svrLocal.setMirror(isSwappedFeeds);
        svrRemote.setMirror(!isSwappedFeeds);
    }

    /**
     * Cycles the dots once per second using the tick count modulo 3; for example, tick 4 gives 4 %
     * 3 = 1 and shows "..". It runs until mDisposable1 is disposed on connect or hang-up.
     */
    private void loadPointAnim() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable1 = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (aLong % 3 == 0) {
                            mTvPoint.setText(".");
                        } else if (aLong % 3 == 1) {
                            mTvPoint.setText("..");
                        } else if (aLong % 3 == 2) {
                            mTvPoint.setText("...");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 控制震动设备开启和关闭
     */
    private void openCloseVibrator() {
        // The pattern is in milliseconds and starts with an off period: wait 1000, vibrate 2000,
        // wait 1000, vibrate 2000. On older APIs the repeat index 0 loops it until hangUp,
        // onDestroy or the observer calls cancel.
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(NotificationChannelHelper.createWaveformEffect(new long[]{1000, 2000, 1000, 2000}));
            } else {
                vibrator.vibrate(new long[]{1000, 2000, 1000, 2000}, 0);
            }
        }
    }

    /**
     * Turning the speaker off also resets the audio mode to MODE_NORMAL; turning it on leaves the
     * mode as it is.
     */
    public void setSpeakerphoneOn(boolean on) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(on);
        if (!on) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }


    /**
     * Fixed dispatch-order value the push SDK reads for this listener.
     */
    @Override
    public int getEventDispatchOrder() {
        return 0;
    }
}
