/*
 * Receives WebRTC peer-connection callbacks for VoiceChatActivity and turns them into actions on
 * it: each local ICE candidate goes to sendIceCandidate, ICE CONNECTED switches the screen into
 * the in-call state and DISCONNECTED hangs up, and a remote stream with video is drawn on the
 * remote renderer. Work that touches views is posted with runOnUiThread, and the observer reads
 * and writes the activity's package-private fields directly.
 */
package com.norvotec.jd831.ui.works.chat;

import android.text.TextUtils;
import android.view.View;

import com.norvotec.jd831.R;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.SurfaceViewRenderer;

class VoiceChatPeerObserver implements PeerConnection.Observer {
    final VoiceChatActivity activity;

    public VoiceChatPeerObserver(VoiceChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddStream(final MediaStream stream) {
        if (stream == null) {
            return;
        }
        // Streams without video tracks are ignored, since this path only attaches video to the
        // renderer.
        if (stream.videoTracks != null && !stream.videoTracks.isEmpty())
            activity.runOnUiThread(() -> addRemoteStream(stream));
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
    }

    @Override
    public void onDataChannel(DataChannel channel) {
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        // Forwarded straight from the callback without switching threads; each candidate becomes
        // its own request.
        activity.sendIceCandidate(candidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        // Only DISCONNECTED and CONNECTED are handled; other states such as FAILED or CLOSED
        // change nothing here.
        if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
            activity.runOnUiThread(() -> hangUpOnDisconnect());
        } else if (state == PeerConnection.IceConnectionState.CONNECTED) {
            activity.runOnUiThread(() -> updateConnectedUi());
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

    public static void handleIceConnectionChange(VoiceChatPeerObserver observer) {
        observer.hangUpOnDisconnect();
    }

    public static void handleIceConnected(VoiceChatPeerObserver observer) {
        observer.updateConnectedUi();
    }

    public static void showRemoteStream(VoiceChatPeerObserver observer, MediaStream stream) {
        observer.addRemoteStream(stream);
    }

    /**
     * Marks the call as active, which changes the hang-up endpoint and summary text, and starts
     * the call timer. For an incoming call it swaps accept and reject for hang-up and speaker and
     * stops the ringtone. It then stops the ringback, dot animation, vibration and the no-answer
     * countdown.
     */
    private void updateConnectedUi() {
        activity.isVideoZhong = true;
        activity.mTvPoint.setVisibility(View.GONE);
        activity.mTvJtWz.setVisibility(View.VISIBLE);
        activity.mTvJtWz1.setVisibility(View.GONE);
        activity.countTimeByTimer();

        if (!TextUtils.isEmpty(activity.pageFrom)) {
            activity.mBtnJieTing.setVisibility(View.GONE);
            activity.mBtnHangUps.setVisibility(View.VISIBLE);
            activity.mBtnFz.setVisibility(View.VISIBLE);
            activity.mBtnHangUps1.setVisibility(View.GONE);
            if (activity.mediaPlayerJS != null) {
                activity.mediaPlayerJS.stop();
                activity.mediaPlayerJS.release();
                activity.mediaPlayerJS = null;
            }
        }
        if (activity.mediaPlayerBd != null) {
            activity.mediaPlayerBd.stop();
            activity.mediaPlayerBd.release();
            activity.mediaPlayerBd = null;
        }

        if (activity.mDisposable1 != null) {
            activity.mDisposable1.dispose();
            activity.mDisposable1 = null;
        }
        if (activity.vibrator != null) {
            activity.vibrator.cancel();
        }
        if (activity.countdownDisposable != null) {
            activity.countdownDisposable.dispose();
            activity.countdownDisposable = null;
        }
    }

    private void hangUpOnDisconnect() {
        activity.hangUp();
    }

    private void addRemoteStream(MediaStream stream) {
        SurfaceViewRenderer svrRemote = activity.findViewById(R.id.svr_remote);
        // Only the first video track is shown, and the renderer must already have been initialised
        // in onCreate.
        stream.videoTracks.get(0).addSink(svrRemote);
    }
}
