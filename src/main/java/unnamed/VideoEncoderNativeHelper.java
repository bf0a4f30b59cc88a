/*
 * Gives native code fixed answers about an org.webrtc VideoEncoder, ignoring the encoder passed
 * in.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoEncoder;

/**
 * 供 native 调用的 org.webrtc.VideoEncoder 静态方法。
 */
public final class VideoEncoderNativeHelper {

    @CalledByNative
    public static boolean isSupported(VideoEncoder encoder) {
        return true;
    }

    @CalledByNative
    public static VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(VideoEncoder encoder) {
        // Returns an empty array, never null, so native callers get zero limits without a null
        // case.
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    @CalledByNative
    public static long getEncoderBitrate(VideoEncoder encoder) {
        return 0L;
    }
}
