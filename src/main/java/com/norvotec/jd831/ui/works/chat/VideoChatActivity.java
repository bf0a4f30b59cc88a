/*
 * Runs one two-party WebRTC video call in one of two roles: the calling side (empty action extra)
 * or the answering side (action "901"). Signalling is split between encrypted HTTP posts to the
 * chat server and CIM push messages dispatched in onMessageReceived. onCreate builds the factory,
 * the microphone and camera tracks and the local preview. The caller then invites, and on the
 * accept message creates and posts an offer; the callee accepts, receives the offer and posts an
 * answer, and ICE candidates flow both ways. The ICE CONNECTED callback switches the screen to the
 * in-call view and starts the timer. hangUp, hangUpFromDf and onDestroy share the teardown of
 * sounds, timers, vibration, media and the static isOpenPage flag.
 */
package com.norvotec.jd831.ui.works.chat;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.utils.XViewUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ImPortBean;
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
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.xutils.http.RequestParams;

import unnamed.NotificationChannelHelper;
import unnamed.StringHelper;

/**
 * Registers itself as a CIM message listener in onCreate and removes itself on hang-up and
 * destroy; it is also the click listener for every call button wired in initViews.
 */
public class VideoChatActivity extends AppCompatActivity implements CIMEventListener, View.OnClickListener {

    private static final String SURFACE_TEXTURE_HELPER_THREAD_NAME = "SurfaceTextureHelperThread";
    /**
     * Both local tracks are added under this one stream id, in call and in receivedOffer alike.
     */
    private static final List<String> STREAM_IDS = new ArrayList<String>() {{
        add("ARDAMS");
    }};
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";

    // 视频参数
    private static final int WIDTH = 1280;
    /**
     * Requested capture size and frame rate passed to startCapture in onCreate: 1280 by 720 at 30
     * frames per second.
     */
    private static final int HEIGHT = 720;
    private static final int FPS = 30;
    private EglBase mEglBase;
    private VideoTrack mVideoTrack;
    private AudioTrack mAudioTrack;
    private PeerConnectionFactory mPeerConnectionFactory;
    private PeerConnection mPeerConnection;
    private VideoCapturer mVideoCapturer;
    private VideoSource mVideoSource;
    private AudioSource mAudioSource;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    private SurfaceViewRenderer svrLocal;
    private SurfaceViewRenderer svrRemote;
    /**
     * Public static flag, so it can be read from other classes; it turns true at the end of
     * onCreate and false in hangUp, hangUpFromDf and onDestroy.
     */
    public static boolean isOpenPage = false;
    private RoundedImageView mIvHead;
    private TextView mTvUserName;
    private TextView mTvPicName;

    /**
     * Shows elapsed call time once connected; sendContent also reads its text to report the call
     * length.
     */
    TextView mTvJtWz;
    /**
     * Pre-connection status line: the invitation text on the answering side, then the connecting
     * text after a successful invite or accept.
     */
    TextView mTvJtWz1;
    TextView mTvPoint;
    private TextView mBtnFz;
    private TextView mBtnHangUps;
    private TextView mBtnYsq;
    private TextView mBtnFz1;
    private TextView mBtnYsq1;
    private TextView mBtnHangUp1;
    private TextView mBtnJieTing;
    /**
     * Incoming-call panel, shown only for action "901" and hidden again once ICE connects.
     */
    RelativeLayout mReJieVideo;
    /**
     * In-call panel; on the answering side it is hidden while ringing and shown once ICE connects.
     */
    LinearLayout linFa;
    private LinearLayout mLinHead;
    LinearLayout mLinHeads;

    /**
     * Other party's id from the "bh" extra; every request sends it as targetId, and the chat and
     * invite bodies also send it as receiver.
     */
    private String targetId;
    private String receiverName;
    /**
     * When non-empty, onCreate opens the push connection itself and onConnectFinished may bind the
     * user.
     */
    private String push;
    private String receiverImg = "";
    /**
     * Call-duration timer subscription, set in countTimeByTimer's onSubscribe and disposed in
     * every teardown path.
     */
    private Disposable mDisposable;
    /**
     * Dot-animation subscription from loadPointAnim; it is disposed as soon as ICE connects as
     * well as on teardown.
     */
    Disposable mDisposable1;

    /**
     * Calling side, run when the accept message arrives: builds a fresh connection, attaches both
     * local tracks and creates an offer. The offer is posted only from setLocalDescription's
     * success callback, so nothing is sent if applying it locally fails.
     */
    private void call() {
        // 创建 PeerConnection
        mPeerConnection = this.createPeerConnection();
        // 音轨
        mPeerConnection.addTrack(mAudioTrack, STREAM_IDS);
        // 视频轨
        mPeerConnection.addTrack(mVideoTrack, STREAM_IDS);

        // 发呼
        final MediaConstraints constraints = new MediaConstraints();
        // The outer observer's onCreateSuccess receives the generated offer; its onSetSuccess is
        // unused because createOffer sets nothing.
        mPeerConnection.createOffer(new MySdpObserver() {
            @Override
            public void onCreateSuccess(final SessionDescription sessionDescription) {
                // 设置本地描述
                mPeerConnection.setLocalDescription(new MySdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription description) {
                    }

                    @Override
                    public void onSetSuccess() {
                        // 把 SessionDescription 以信令形式发给服务器
                        sendOffer(sessionDescription);
                    }
                }, sessionDescription);
            }

            @Override
            public void onSetSuccess() {
            }
        }, constraints);
    }

    /**
     * Started from the ICE CONNECTED callback. Observable.interval emits 0 after the first second
     * and then 1, 2, 3 each second, and each value is shown as XDateUtil's minutes and seconds
     * joined by a colon.
     */
    void countTimeByTimer() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())               // IO线程中发送事件
                .observeOn(AndroidSchedulers.mainThread())  // 主线程获取事件
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // 保存订阅，退出的时候清理掉
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mTvJtWz.setText(XDateUtil.getMins(aLong) + ":" + XDateUtil.getSeconds(aLong));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // no-op
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                });
    }

    /**
     * The source is also kept in mAudioSource because the track does not dispose it; onDestroy
     * releases it separately.
     */
    private AudioTrack createAudioTrack(final PeerConnectionFactory factory) {
        final AudioSource audioSource = factory.createAudioSource(new MediaConstraints());
        mAudioSource = audioSource;
        AudioTrack audioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        audioTrack.setEnabled(true);
        return audioTrack;
    }

    /**
     * Builds a connection with a single TURN server entry. Its observer forwards local ICE
     * candidates to the server, renders the remote video and reacts to ICE state changes; the UI
     * work runs through runOnUiThread, because WebRTC calls these methods off the main thread.
     */
    @Nullable
    private PeerConnection createPeerConnection() {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        PeerConnection.IceServer iceServer = new PeerConnection.IceServer("turn:stun.chat.example:3478", "TURN_USERNAME", "TURN_PASSWORD");
        iceServers.add(iceServer);
        PeerConnection.RTCConfiguration conf = new PeerConnection.RTCConfiguration(iceServers);
        return mPeerConnectionFactory.createPeerConnection(conf, new PeerConnection.Observer() {

            // 接收到远端码流
            @Override
            public void onAddStream(MediaStream stream) {
                // Streams without video are ignored, and only the first video track of a stream is
                // rendered.
                if (stream == null || stream.videoTracks == null || stream.videoTracks.isEmpty()) {
                    return;
                }
                runOnUiThread(() -> {
                    // Looks the remote renderer up by id rather than using the svrRemote field,
                    // and skips rendering if the view is missing.
                    SurfaceViewRenderer svrRemote = findViewById(R.id.svr_remote);
                    if (svrRemote != null) {
                        stream.videoTracks.get(0).addSink(svrRemote);
                    }
                });
            }

            @Override
            public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
            }

            @Override
            public void onDataChannel(DataChannel channel) {
            }

            // Each local candidate is posted as soon as it is gathered, as id/label/candidate
            // JSON, the same shape the "907" branch of onMessageReceived parses.
            @Override
            public void onIceCandidate(IceCandidate candidate) {
                // 把 IceCandidate 以信令形式发给服务器
                sendIceCandidate(candidate);
            }

            @Override
            public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
                // A disconnect runs the full hangUp, which on the calling side also posts the
                // end-of-call chat message.
                if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
                    runOnUiThread(() -> {
                        // 断开了
                        hangUp();
                    });
                } else if (state == PeerConnection.IceConnectionState.CONNECTED) {
                    // 连接通话中
                    runOnUiThread(() -> {
                        // Set first because sendContent and the hang-up buttons branch on it: once
                        // true, hanging up reports the duration and calls the hangup endpoint
                        // instead of cancel or reject.
                        isVideoZhong = true;
                        mLinHeads.setVisibility(View.GONE);
                        mTvPoint.setVisibility(View.GONE);
                        mTvJtWz1.setVisibility(View.GONE);
                        mTvJtWz.setVisibility(View.VISIBLE);
                        // Starts the duration timer; mTvJtWz was just made visible to show it.
                        countTimeByTimer();
                        // Stops the caller's looping ringback tone; it is nulled so the teardown
                        // paths skip it later.
                        if (mediaPlayerBd != null) {
                            mediaPlayerBd.stop();
                            mediaPlayerBd.release();
                            mediaPlayerBd = null;
                        }
                        // Answering side only: swaps the incoming-call panel for the in-call panel
                        // and stops the looping ringtone.
                        if (!TextUtils.isEmpty(pageFrom)) {
                            linFa.setVisibility(View.VISIBLE);
                            mReJieVideo.setVisibility(View.GONE);


                            if (mediaPlayerJS != null) {
                                mediaPlayerJS.stop();
                                mediaPlayerJS.release();
                                mediaPlayerJS = null;
                            }
                        }

                        // The call is no longer ringing, so the dot animation, the vibration and
                        // any pending two-minute countdown stop here.
                        if (mDisposable1 != null) {
                            mDisposable1.dispose();
                            mDisposable1 = null;
                        }
                        if (vibrator != null) {
                            vibrator.cancel();
                        }

                        if (countdownDisposable != null) {
                            countdownDisposable.dispose();
                            countdownDisposable = null;
                        }
                    });
                }
            }

            @Override
            public void onIceConnectionReceivingChange(boolean receiving) {
            }

            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
            }

            @Override
            public void onRemoveStream(MediaStream stream) {
            }

            @Override
            public void onRenegotiationNeeded() {
            }

            @Override
            public void onSignalingChange(PeerConnection.SignalingState state) {
            }
        });
    }

    private PeerConnectionFactory createPeerConnectionFactory(EglBase eglBase) {
        // The two true flags of DefaultVideoEncoderFactory enable the Intel VP8 encoder and H.264
        // high profile; encoder and decoder share the EGL context that the renderers also use.
        final VideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true);
        final VideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
        return PeerConnectionFactory.builder()
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
    }

    /**
     * Returns null when there is no camera, and also when no camera is front-facing. The loop does
     * not stop at the first match, so if several cameras are front-facing the last one listed is
     * used.
     */
    private VideoCapturer createVideoCapturer() {
        Camera1Enumerator enumerator = new Camera1Enumerator();
        VideoCapturer capturer = null;

        // 枚举摄像头设备
        final String[] deviceNames = enumerator.getDeviceNames();
        if (deviceNames == null || deviceNames.length <= 0) {
            return null;
        }

        // 先找前置的
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                capturer = enumerator.createCapturer(deviceName, new MediaCapturer.MediaCapturerEventHandler());
            }
        }

        return capturer;
    }

    /**
     * Camera capturers and a null capturer both yield false here, so the source is set up as
     * ordinary camera video rather than screencast.
     */
    private VideoSource createVideoSource(PeerConnectionFactory factory, VideoCapturer capturer) {
        return factory.createVideoSource(capturer != null && capturer.isScreencast());
    }

    private VideoTrack createVideoTrack(PeerConnectionFactory factory, VideoSource source) {
        VideoTrack videoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, source);
        videoTrack.setEnabled(true);
        return videoTrack;
    }

    /**
     * Local end of a call, reached from the hang-up buttons, the remote hang-up, busy, cancel and
     * other-device messages, an ICE disconnect and the timeout. It plays the hang-up tone, closes
     * the connection, reports the end on the calling side, stops timers, camera, tracks, renderers
     * and vibration, then finishes. mEglBase, the sources, the texture helper and the factory are
     * left for onDestroy.
     */
    void hangUp() {
        // The hang-up tone keeps playing after finish; its player is released only in onDestroy.
        mediaPlayerGd = MediaPlayer.create(this, R.raw.guaduan);
        if (mediaPlayerGd != null) {
            mediaPlayerGd.start();
        }
        if (mediaPlayerBd != null) {
            mediaPlayerBd.stop();
            mediaPlayerBd.release();
            mediaPlayerBd = null;
        }
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        // Calling side only. This runs before isVideoZhong is cleared below, so a connected call
        // is reported with its duration and an unconnected one as cancelled.
        if (TextUtils.isEmpty(pageFrom)) {
            sendContent("6", "");
        }
        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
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
        if (mVideoTrack != null) {
            mVideoTrack.dispose();
            mVideoTrack = null;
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
        CIMListenerManager.removeMessageListener(this);
        isVideoZhong = false;
        finish();
    }

    /**
     * Used when the "903" message reports a rejection: the same teardown as hangUp, but it also
     * stops the incoming ringtone. It sends sendContent("6", "1") unconditionally, so an
     * unconnected call is recorded as rejected rather than cancelled, from either role.
     */
    private void hangUpFromDf() {
        mediaPlayerGd = MediaPlayer.create(this, R.raw.guaduan);
        if (mediaPlayerGd != null) {
            mediaPlayerGd.start();
        }
        if (mediaPlayerJS != null) {
            mediaPlayerJS.stop();
            mediaPlayerJS.release();
            mediaPlayerJS = null;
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
        if (mVideoTrack != null) {
            mVideoTrack.dispose();
            mVideoTrack = null;
        }
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        // Runs while isVideoZhong is still set, so the duration-versus-rejected choice in
        // sendContent sees the true call state.
        sendContent("6", "1");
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
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (svrLocal != null) {
            svrLocal.release();
            svrLocal = null;
        }
        if (svrRemote != null) {
            svrRemote.release();
            svrRemote = null;
        }
        isOpenPage = false;
        CIMListenerManager.removeMessageListener(this);
        isVideoZhong = false;
        finish();
    }

    /**
     * Must run once before PeerConnectionFactory.builder() creates a factory; onCreate calls it
     * first for that reason.
     */
    private void initPeerConnectionFactory(Context context) {
        // 初始化
        PeerConnectionFactory.InitializationOptions options = PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions();
        PeerConnectionFactory.initialize(options);
    }

    /**
     * Binds views and picks the starting mode from pageFrom. It must follow the reading of the
     * intent extras, because it uses receiverImg, receiverName and pageFrom, and on the calling
     * side it already sends the invite.
     */
    private void initViews() {
        mIvHead = findViewById(R.id.iv_head);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvJtWz = findViewById(R.id.tv_jt_wz);
        mTvJtWz1 = findViewById(R.id.tv_jt_wz1);
        tvDwxx = findViewById(R.id.tv_dwxx);
        mTvPoint = findViewById(R.id.tv_point);
        mBtnFz = findViewById(R.id.btn_fz);
        mBtnHangUps = findViewById(R.id.btn_hang_ups);
        mBtnYsq = findViewById(R.id.btn_ysq);
        mBtnFz1 = findViewById(R.id.btn_fz1);
        mBtnYsq1 = findViewById(R.id.btn_ysq1);
        mBtnHangUp1 = findViewById(R.id.btn_hang_up1);
        mBtnJieTing = findViewById(R.id.btn_jie_ting);
        mReJieVideo = findViewById(R.id.re_jie_video);
        linFa = findViewById(R.id.lin_fa);
        mBtnFz.setOnClickListener(this);
        mBtnHangUps.setOnClickListener(this);
        mBtnYsq.setOnClickListener(this);
        mBtnFz1.setOnClickListener(this);
        mBtnYsq1.setOnClickListener(this);
        mBtnHangUp1.setOnClickListener(this);
        mBtnJieTing.setOnClickListener(this);
        mTvPicName = findViewById(R.id.tv_pic_name);
        mLinHead = findViewById(R.id.lin_head);
        mLinHeads = findViewById(R.id.lin_heads);
        // A picture URL shows the round avatar; otherwise a text badge built from the name is
        // shown.
        if (!TextUtils.isEmpty(receiverImg)) {
            mIvHead.setVisibility(View.VISIBLE);
            mLinHead.setVisibility(View.GONE);
            XImageUtils.load(this, receiverImg, mIvHead);
        } else {
            mIvHead.setVisibility(View.GONE);
            mLinHead.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(receiverName)) {
                // Without a picture the badge holds the first two characters of the name:
                // "Alexander" gives "Al", while a one- or two-character name is shown whole.
                if (receiverName.length() > 2) {
                    mTvPicName.setText(receiverName.substring(0, 2));
                } else {
                    mTvPicName.setText(receiverName);
                }
            }
        }
        mTvUserName.setText(receiverName);
        // Action "901" gives the incoming-call layout with a looping ringtone and vibration. An
        // empty action means this side places the call: it sends the invite at once and loops the
        // ringback tone. Any other non-empty action gets neither.
        if (!TextUtils.isEmpty(pageFrom)) {
            if (pageFrom.equals("901")) {
                mReJieVideo.setVisibility(View.VISIBLE);
                linFa.setVisibility(View.GONE);
                mTvJtWz1.setText("邀请你视频通话");
                mediaPlayerJS = MediaPlayer.create(this, R.raw.laidian);
                if (mediaPlayerJS != null) {
                    mediaPlayerJS.setLooping(true);
                    mediaPlayerJS.start();
                }
                // The vibrator is stored in the field so that the connect and teardown paths can
                // cancel it.
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                openCloseVibrator();
            }
        } else {
            sendVideo();

            mediaPlayerBd = MediaPlayer.create(this, R.raw.boda);
            if (mediaPlayerBd != null) {
                mediaPlayerBd.setLooping(true); // 循环播放
                mediaPlayerBd.start();
            }
        }
        // The dot animation runs in both roles until ICE connects or the screen is torn down.
        loadPointAnim();
    }


    /**
     * Calling side: applies the peer's answer to the connection built in call(), which has to
     * exist first; that holds once the "902" message has run call().
     */
    private void receivedAnswer(SessionDescription description) {
        mPeerConnection.setRemoteDescription(new MySdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            @Override
            public void onSetSuccess() {
            }
        }, description);
    }

    /**
     * Candidates that arrive before a connection exists are dropped, not queued.
     */
    private void receivedCandidate(IceCandidate candidate) {
        if (mPeerConnection != null) {
            mPeerConnection.addIceCandidate(candidate);
        }
    }

    /**
     * Answering side: builds its own connection, attaches both local tracks and applies the remote
     * offer. Each later step starts only from the previous one's success callback, because an
     * answer cannot be created before the offer is applied, and it is posted only after it is set
     * locally.
     */
    private void receivedOffer(SessionDescription description) {
        mPeerConnection = this.createPeerConnection();
        // 音轨
        mPeerConnection.addTrack(mAudioTrack, STREAM_IDS);
        // 视频轨
        mPeerConnection.addTrack(mVideoTrack, STREAM_IDS);
        mPeerConnection.setRemoteDescription(new MySdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            @Override
            public void onSetSuccess() {
                // 远端 SDP 设置成功后，创建本地应答 SDP
                final MediaConstraints constraints = new MediaConstraints();
                mPeerConnection.createAnswer(new MySdpObserver() {
                    @Override
                    public void onCreateSuccess(final SessionDescription sessionDescription) {
                        // 设置本地描述
                        mPeerConnection.setLocalDescription(new MySdpObserver() {
                            @Override
                            public void onCreateSuccess(SessionDescription localDescription) {
                            }

                            @Override
                            public void onSetSuccess() {
                                // 把自己的 SDP 发给对方
                                sendAnswer(sessionDescription);
                            }
                        }, sessionDescription);

                    }

                    @Override
                    public void onSetSuccess() {
                    }
                }, constraints);

            }
        }, description);
    }

    private void sendAnswer(SessionDescription sessionDescription) {
        // 把自己的 SDP 发给对方
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/webrtc/transmit/answer"));
        JSONObject jsonObject = StringHelper.addTwoHeaders(params,"Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("targetId", targetId);
            jsonObject.put("content", sessionDescription.description);
            jsonObject.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
        } catch (JSONException ignored) {
        }
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // The reply is parsed, but a zero status leads to no action, and failures are
                // ignored.
                if (resultData.getStatus() == 0) {
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 发送文本
     */
    private void sendContent(String action, String type) {
        // Posts a chat message that summarises the call, with sender, receiver names and images
        // filled from the current user and the intent extras.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/app/sendMsg"));
        JSONObject jsonObject = StringHelper.addTwoHeaders(params,"Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("action", action);
            // Action "6" picks the text: the elapsed time when connected, otherwise "cancelled"
            // for an empty type and "rejected" for any other type. hangUp passes "" and
            // hangUpFromDf passes "1".
            if (action.equals("6")) {
                if (isVideoZhong) {
                    jsonObject.put("content", "通话时长" + mTvJtWz.getText().toString());
                } else {
                    if (TextUtils.isEmpty(type)) {
                        jsonObject.put("content", "已取消");
                    } else {
                        jsonObject.put("content", "对方已拒绝");
                    }
                }
            }
            jsonObject.put("sender", UserInfoUtils.getUserInfo().getUserId());
            jsonObject.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            jsonObject.put("senderImg", "");
            jsonObject.put("receiver", targetId);
            jsonObject.put("receiverName", receiverName);
            jsonObject.put("receiverImg", receiverImg);

        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked here, whereas sendAnswer and sendVideo ignore
            // it.
            throw new RuntimeException(e);
        }
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 两分钟倒计时，结束时仍未接通则取消呼叫
     */
    private void djsTwoMinHungUp() {
        // intervalRange(0, 120, 0, 1, SECONDS) emits 0 through 119, the first value at once and
        // then one each second, and completes right after the last, about 119 seconds in. Only
        // completion triggers onTwoMinHungUp, on the main thread, and disposing
        // countdownDisposable on connect or teardown stops that from happening.
        countdownDisposable = Flowable.intervalRange(0, 120, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                    }
                })
                .doOnComplete(this::onTwoMinHungUp)
                .subscribe();
    }

    /**
     * Static entry that runs the timeout path for a given activity instance from outside the
     * class.
     */
    public static void runTwoMinHungUp(VideoChatActivity activity) {
        activity.onTwoMinHungUp();
    }

    /**
     * Does nothing once connected. Otherwise it cancels the invite on the server, posts a locally
     * built cancelled message on EventBus and hangs up, and on the calling side hangUp also sends
     * the cancelled chat message.
     */
    private void onTwoMinHungUp() {
        if (!isVideoZhong) {
            delContent("/chat/webrtc/cancel");
            MessageEntity messageEntity = new MessageEntity();
            messageEntity.setContentType("6");
            messageEntity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            messageEntity.setReceiver(targetId);
            messageEntity.setSender(UserInfoUtils.getUserInfo().getUserId());
            messageEntity.setContent("已取消");
            EventBus.getDefault().post(messageEntity);
            hangUp();
        }
    }

    /**
     * Static entry to the private swapFeeds for a given activity instance.
     */
    public static void handleSwapFeedsClick(VideoChatActivity activity, View view) {
        activity.swapFeeds(view);
    }

    /**
     * Toggles which renderer fills the screen; the other one is pinned top-right at 90 by 250 dp.
     * isSwappedFeeds starts true, so the first tap sets it false and enlarges the local preview; a
     * second tap sets it true and enlarges the remote video.
     */
    private void swapFeeds(View view) {
        isSwappedFeeds = !isSwappedFeeds;
        if (isSwappedFeeds) {
            ViewGroup.LayoutParams params = svrRemote.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            svrRemote.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(XViewUtil.dip2px(this, 90), XViewUtil.dip2px(this, 250));
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            svrLocal.setLayoutParams(params1);

        } else {
            ViewGroup.LayoutParams params = svrLocal.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            svrLocal.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(XViewUtil.dip2px(this, 90), XViewUtil.dip2px(this, 250));
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            svrRemote.setLayoutParams(params1);
        }
    }

    /**
     * Stores the flag and mirrors exactly one renderer: the local one when the flag is true, the
     * remote one when it is false.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        this.isSwappedFeeds = isSwappedFeeds;
        svrLocal.setMirror(isSwappedFeeds);
        svrRemote.setMirror(!isSwappedFeeds);
    }

    /**
     * Animates the dots beside the status while the call rings; its subscription lands in
     * mDisposable1 so that connect and teardown can stop it.
     */
    private void loadPointAnim() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())               // IO线程中发送事件
                .observeOn(AndroidSchedulers.mainThread())  // 主线程获取事件
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // 保存订阅，退出的时候清理掉
                        mDisposable1 = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Cycles by tick: values 0, 1, 2 and 3 show ".", "..", "..." and then "."
                        // again, and the first value arrives one second after subscribing.
                        if (aLong % 3 == 0) {
                            mTvPoint.setText(".");
                        } else if (aLong % 3 == 1) {
                            mTvPoint.setText("..");
                        } else if (aLong % 3 == 2) {
                            mTvPoint.setText("...");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // no-op
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                });
    }

    /**
     * Vibrates only when a vibrator was obtained, which happens only for action "901", and only
     * when the device has hardware for it.
     */
    private void openCloseVibrator() {
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                // 默认配置，使用波形时间
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The waveform effect is built by NotificationChannelHelper from the same
                    // timing pattern as the older branch.
                    vibrator.vibrate(NotificationChannelHelper.createWaveformEffect(new long[]{1000, 2000, 1000, 2000}));
                } else {
                    // The pattern is off 1000 ms, on 2000 ms, off 1000 ms, on 2000 ms; repeat
                    // index 0 loops the whole 6-second cycle until vibrator.cancel() runs on
                    // connect, hang-up or destroy.
                    vibrator.vibrate(new long[]{1000, 2000, 1000, 2000}, 0);
                }
            }
        }


    }

    /**
     * Caller's looping ringback, created in initViews and stopped on connect or hang-up.
     */
    MediaPlayer mediaPlayerBd;
    /**
     * Callee's looping ringtone for action "901", stopped on connect, on rejection or in
     * onDestroy.
     */
    MediaPlayer mediaPlayerJS;
    /**
     * Hang-up tone started by both hang-up paths and released only in onDestroy.
     */
    private MediaPlayer mediaPlayerGd;

    Vibrator vibrator;
    /**
     * Session id taken from the accept message's extra and used only as the sessionId in
     * sendOffer; the other requests send this device's SESSION.
     */
    private String dfSessionId;
    private TextView tvDwxx;
    /**
     * The "action" extra: empty means this side calls, and "901" means an incoming call.
     */
    String pageFrom;
    private boolean isSwappedFeeds = true;
    /**
     * True from ICE CONNECTED until teardown; it decides which endpoint a hang-up calls and what
     * text sendContent posts.
     */
    boolean isVideoZhong = false;

    /**
     * onCreate() 方法
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat_view);
        XPermissionUtil.initPermission(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        });
        // Registering before anything else means push messages reach this screen from its first
        // moment.
        CIMListenerManager.registerMessageListener(this);
        targetId = getIntent().getStringExtra("bh");
        receiverName = getIntent().getStringExtra("name");
        receiverImg = getIntent().getStringExtra("img");
        push = getIntent().getStringExtra("push");
        pageFrom = getIntent().getStringExtra("action");
        if (!TextUtils.isEmpty(push)) {
            // Push-started screens connect the CIM client using the first configured IM host and
            // port.
            CIMPushManager.connect(this, ((ImPortBean) ApiHostUtils.getIM().get(0)).getIm(), ((ImPortBean) ApiHostUtils.getIM().get(0)).getImPort());
        }

        // On the calling side this already posts the invite, before the tracks below exist; they
        // are needed only once the accept message runs call().
        initViews();

        // 初始化工厂
        initPeerConnectionFactory(this);
        // 创建 EglBase
        mEglBase = EglBase.create();
        // 创建 PeerConnectionFactory
        mPeerConnectionFactory = this.createPeerConnectionFactory(mEglBase);
        //创建音频轨
        mAudioTrack = createAudioTrack(mPeerConnectionFactory);
        // 创建视频采集
        mVideoCapturer = createVideoCapturer();
        // 创建视频源
        VideoSource videoSource = createVideoSource(mPeerConnectionFactory, mVideoCapturer);
        // Kept in a field only so that onDestroy can dispose it.
        mVideoSource = videoSource;
        // 创建视频轨
        mVideoTrack = createVideoTrack(mPeerConnectionFactory, videoSource);

        // ================= 本地预览 ====================
        svrLocal = findViewById(R.id.svr_local);
        // Each renderer must be initialised with the shared EGL context before any track sinks
        // frames into it.
        svrLocal.init(mEglBase.getEglBaseContext(), null);
        mVideoTrack.addSink(svrLocal);
        // The local preview starts mirrored, and so does the remote renderer below;
        // setSwappedFeeds would leave only one of them mirrored.
        svrLocal.setMirror(true);

        // ================ 远程显示 ====================
        svrRemote = findViewById(R.id.svr_remote);
        svrRemote.init(mEglBase.getEglBaseContext(), null);
        svrRemote.setMirror(true); // 开启镜像
        // 点击切换大小画面
        svrRemote.setOnClickListener(view -> swapFeeds(view));

        // The capturer must be initialised with this helper and the source's observer before
        // startCapture. With a null capturer capture is skipped, but the video track without
        // frames is still added to calls.
        mSurfaceTextureHelper = SurfaceTextureHelper.create(SURFACE_TEXTURE_HELPER_THREAD_NAME, mEglBase.getEglBaseContext());
        if (mVideoCapturer != null) {
            mVideoCapturer.initialize(mSurfaceTextureHelper, this, videoSource.getCapturerObserver());
            //开始捕获
            mVideoCapturer.startCapture(WIDTH, HEIGHT, FPS);
        }
        // SpeakerPhone
        setSpeakerphoneOn(true);
        // Set last, after the media setup above has succeeded.
        isOpenPage = true;
    }

    @Override
    public void onDestroy() {
        // Final release, including the EGL base, sources, texture helper and factory that the
        // hang-up paths leave alive. Each field is null-checked and then nulled, so anything a
        // hang-up already released is skipped.
        super.onDestroy();
        CIMListenerManager.removeMessageListener(this);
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
        if (mVideoTrack != null) {
            mVideoTrack.dispose();
            mVideoTrack = null;
        }
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        if (mVideoSource != null) {
            mVideoSource.dispose();
            mVideoSource = null;
        }
        if (mAudioSource != null) {
            mAudioSource.dispose();
            mAudioSource = null;
        }
        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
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

        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mDisposable1 != null) {
            mDisposable1.dispose();
            mDisposable1 = null;
        }

        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }

        if (vibrator != null) {
            vibrator.cancel();
        }
        isOpenPage = false;//更新界面为非视频页面
        // Posts an empty CIM Message on EventBus as the screen closes.
        EventBus.getDefault().post(new Message());

    }

    Disposable countdownDisposable;

    /**
     * Routes call audio to the loudspeaker; turning it off also resets the audio mode to normal.
     */
    public void setSpeakerphoneOn(boolean on) {
        AudioManager atm = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        atm.setSpeakerphoneOn(on);
        if (!on) {
            atm.setMode(AudioManager.MODE_NORMAL);
        }
    }

    @Override
    public void onClick(View v) {
        // Switches between cameras with a null result handler; any exception, including a failed
        // cast of the capturer, is swallowed.
        if (v.getId() == R.id.btn_fz) {
            try {
                CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) mVideoCapturer;
                if (cameraVideoCapturer != null) {
                    cameraVideoCapturer.switchCamera(null);
                }
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.btn_hang_ups || v.getId() == R.id.btn_hang_up1) {
            // A live call ends through the hangup endpoint. Before connecting, btn_hang_ups
            // cancels and posts a local cancelled message, while btn_hang_up1 rejects.
            if (isVideoZhong) {
                delContent("/chat/webrtc/hangup");
            } else {
                if (v.getId() == R.id.btn_hang_ups) {
                    delContent("/chat/webrtc/cancel");
                    MessageEntity messageEntity = new MessageEntity();
                    messageEntity.setContentType("6");
                    messageEntity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                    messageEntity.setReceiver(targetId);
                    messageEntity.setSender(UserInfoUtils.getUserInfo().getUserId());
                    messageEntity.setContent("已取消");
                    EventBus.getDefault().post(messageEntity);
                } else {
                    delContent("/chat/webrtc/reject");
                }

            }
            // Teardown runs right after the request is queued, whatever its result.
            hangUp();
        } else if (v.getId() == R.id.btn_ysq || v.getId() == R.id.btn_ysq1) {

        } else if (v.getId() == R.id.btn_jie_ting) {
            // Accept is a GET whose whole query, targetId plus this device's SESSION, is encrypted
            // into one query parameter. Success only updates the status text; the call proceeds
            // when the "908" offer arrives.
            String query = "targetId=" + targetId + "&sessionId=" + XShareCacheUtils.getInstance().getString("SESSION");
            // 加密查询参数
            String queryEncrypted = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), query);
            String apiUrl = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/chat/webrtc/accept?query=", queryEncrypted);
            RequestParams params = new RequestParams(apiUrl);
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        mTvJtWz1.setText("连接中");
                    }
                }

                @Override
                public void onFailed(int status, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    @Override
    public int getEventDispatchOrder() {
        // Fixed dispatch order value returned to the CIM listener manager.
        return 0;
    }

    @Override
    public void onMessageReceived(Message message) {
        // Dispatches by action code; messages with a null or empty action are ignored.
        if (message != null) {
            message.toString();
            if (!TextUtils.isEmpty(message.getAction())) {
                if (message.getAction().equals("903")) {
                    //拒绝了
                    XToastUtil.showToast(this, "对方已拒绝");
                    // Goes through hangUpFromDf so that the end message is recorded as rejected.
                    hangUpFromDf();
                } else if (message.getAction().equals("905")) {
                    // 已挂断
                    XToastUtil.showToast(this, "已挂断");
                    hangUp();
                } else if (message.getAction().equals("902")) {
                    // Stores the callee's session id before call(), because sendOffer reads
                    // dfSessionId; a parse failure leaves the old value and still places the call.
                    try {
                        JSONObject data = new JSONObject(message.getExtra());
                        dfSessionId = data.getString("sessionId");
                    } catch (JSONException ignored) {
                    }
                    // 对方接听了
                    call();
                } else if (message.getAction().equals("904")) {
                    // 对方正忙
                    XToastUtil.showToast(this, "对方正忙");
                    hangUp();
                } else if (message.getAction().equals("906")) {
                    // 取消了
                    XToastUtil.showToast(this, "已挂断");
                    hangUp();
                } else if (message.getAction().equals("907")) {
                    // ice
                    try {
                        final JSONObject candidateJson = new JSONObject(message.getContent());
                        // Parses the same id/label/candidate shape that sendIceCandidate posts;
                        // with optString and optInt a missing id becomes "" and a missing label
                        // becomes 0.
                        receivedCandidate(new IceCandidate(candidateJson.optString("id"), candidateJson.optInt("label"), candidateJson.optString("candidate")));
                    } catch (JSONException ignored) {
                    }
                } else if (message.getAction().equals("908")) {
                    // 收到对方的发呼请求
                    //offer
                    try {
                        String content = message.getContent();
                        JSONObject bodyJson = new JSONObject(message.getExtra());
                        // Answers only when the offer's sessionId matches this device's own
                        // SESSION; otherwise it shows a notice and hangs up.
                        if (TextUtils.equals(bodyJson.getString("sessionId"), XShareCacheUtils.getInstance().getString("SESSION"))) {
                            final SessionDescription sdp = new SessionDescription(SessionDescription.Type.OFFER, content);
                            receivedOffer(sdp);
                        } else {
                            XToastUtil.showToast(this, "其他设备已接听");
                            hangUp();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (message.getAction().equals("909")) {
                    // answer
                    String content = message.getContent();
                    // The raw content is taken as the answer SDP with no session check, unlike the
                    // offer branch.
                    final SessionDescription sdp = new SessionDescription(SessionDescription.Type.ANSWER, content);
                    receivedAnswer(sdp);
                } else if (message.getAction().equals("10909")) {
                    try {
                        // Shows the peer's address and network; a missing key is rethrown as a
                        // RuntimeException.
                        JSONObject json = new JSONObject(message.getContent());
                        tvDwxx.setText("对方地址：" + json.getString("address") + "\n使用网络：" + json.getString("network"));
                        tvDwxx.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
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
    public void onConnectionClosed() {

    }

    @Override
    public void onConnectFinished(boolean isConnectSuccess) {
        // Binds USER_ID only on push-started screens, and only when the connect attempt reported
        // failure.
        if (!isConnectSuccess && !TextUtils.isEmpty(push)) {
            CIMPushManager.bind(this, XShareCacheUtils.getInstance().getString("USER_ID"));
        }
    }

    @Override
    public void onNetworkChanged(NetworkInfo activeNetwork) {

    }

    @Override
    public void onReplyReceived(ReplyBody body) {
        // Stores each reply's message as SESSION, the value later sent with the invite, accept,
        // answer and ICE requests and compared in the offer branch.
        if (body != null) {
            XShareCacheUtils.getInstance().putString("SESSION", body.getMessage());
        }
    }


    private void sendOffer(SessionDescription sessionDescription) {
        // Calling side: posts the offer SDP with the session id taken from the accept message,
        // encrypted like the other posts.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/webrtc/transmit/offer"));
        JSONObject jsonObject = StringHelper.addTwoHeaders(params,"Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("targetId", targetId);
            jsonObject.put("sessionId", dfSessionId);
            jsonObject.put("content", sessionDescription.description);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void sendVideo() {
        // Invite sent by the calling side from initViews; a zero status switches the status text
        // to connecting.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/webrtc/video"));
        // The headers passed here are form-encoded and JSON, while the body goes out through
        // postJson as encrypted JSON.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params,"Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("targetId", targetId);
            jsonObject.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
            jsonObject.put("sender", UserInfoUtils.getUserInfo().getUserId());
            jsonObject.put("senderName", UserInfoUtils.getUserInfo().getUserName());
            jsonObject.put("senderImg", "");
            jsonObject.put("receiver", targetId);
            jsonObject.put("receiverName", receiverName);
            jsonObject.put("receiverImg", receiverImg);
        } catch (JSONException ignored) {
        }
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    mTvJtWz1.setText("连接中");
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Shared GET for the cancel, reject and hangup endpoints. Only targetId goes into the query,
     * encrypted with params_token by StringHelper.appendEncrypted, and a zero status leads to no
     * action.
     */
    private void delContent(String url) {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.appendEncrypted(new StringBuilder("targetId="), targetId, token);
        String apiUrl = ApiHostUtils.getHostUrl() + url + "?query=" + query;
        RequestParams params = new RequestParams(apiUrl);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Called from the connection observer for each local candidate, sending this device's SESSION
     * with a nested JSON object built from sdpMid, sdpMLineIndex and sdp.
     */
    void sendIceCandidate(IceCandidate iceCandidate) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/webrtc/transmit/ice"));
        JSONObject jsonObject = StringHelper.addTwoHeaders(params,"Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("targetId", targetId);
            jsonObject.put("sessionId", XShareCacheUtils.getInstance().getString("SESSION"));
            JSONObject candidateJson = new JSONObject();
            candidateJson.put("id", iceCandidate.sdpMid);
            candidateJson.put("label", iceCandidate.sdpMLineIndex);
            candidateJson.put("candidate", iceCandidate.sdp);
            jsonObject.put("content", candidateJson);
        } catch (JSONException ignored) {
        }
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
