/*
 * Holds two deprecated static methods for the WebRTC camera capturer's recorder hooks. Both ignore
 * their arguments and throw UnsupportedOperationException on every call, so any caller must expect
 * that exception.
 */
package unnamed;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public final class CameraRecorderStub {
    @Deprecated
    public static void setRecorderHandler(CameraVideoCapturer capturer, CameraVideoCapturer.MediaRecorderHandler handler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    public static void startRecording(CameraVideoCapturer capturer, MediaRecorder mediaRecorder, CameraVideoCapturer.MediaRecorderHandler resultHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
