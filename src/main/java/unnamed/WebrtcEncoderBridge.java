/*
 * Exposes static helpers that native WebRTC code calls with a VideoEncoderFactory. One returns no
 * encoder selector and the other returns the factory's supported codecs.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public final class WebrtcEncoderBridge {

    @CalledByNative
    public static VideoEncoderFactory.VideoEncoderSelector createEncoderSelector(VideoEncoderFactory videoEncoderFactory) {
        // Always null; the factory argument is not read.
        return null;
    }

    @CalledByNative
    public static VideoCodecInfo[] listSupportedCodecs(VideoEncoderFactory videoEncoderFactory) {
        return videoEncoderFactory.getSupportedCodecs();
    }
}
