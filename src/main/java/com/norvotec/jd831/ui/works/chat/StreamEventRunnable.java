package com.norvotec.jd831.ui.works.chat;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

public final class StreamEventRunnable implements Runnable {
    public final int kind;
    public final PeerConnection.Observer observer;
    public final MediaStream stream;

    public StreamEventRunnable(PeerConnection.Observer observer, MediaStream stream, int kind) {
        this.kind = kind;
        this.observer = observer;
        this.stream = stream;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 hands the stream to VideoChatActivity$6 and every other kind to
        // VoiceChatPeerObserver. The observer must be of the matching class, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                VideoChatActivity$6.showRemoteStream((VideoChatActivity$6) this.observer, this.stream);
                break;
            default:
                VoiceChatPeerObserver.showRemoteStream((VoiceChatPeerObserver) this.observer, this.stream);
                break;
        }
    }
}
