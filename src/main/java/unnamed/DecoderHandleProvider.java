/*
 * Gives native WebRTC code a decoder handle, which is the constant 0 whatever decoder is passed.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoDecoder;

public final class DecoderHandleProvider {
    @CalledByNative
    public static long getDecoderHandle(VideoDecoder videoDecoder) {
        return 0L;
    }
}
