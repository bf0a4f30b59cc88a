/*
 * Static helpers that take a VideoDecoderFactory as their first argument and answer codec queries
 * for it.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

public final class DecoderFactoryHelper {
    /**
     * Always reports no supported codecs: the returned array is new and empty, and the factory
     * argument is not read.
     */
    @CalledByNative
    public static VideoCodecInfo[] getSupportedCodecs(VideoDecoderFactory caller) {
        return new VideoCodecInfo[0];
    }

    /**
     * Uses only the codec's name and delegates to the factory's String-based createDecoder, so any
     * result, null included, comes from there.
     */
    @Nullable
    @CalledByNative
    public static VideoDecoder createDecoderForCodec(VideoDecoderFactory caller, VideoCodecInfo codecType) {
        return caller.createDecoder(codecType.getName());
    }

    /**
     * Never returns; every call throws UnsupportedOperationException.
     */
    @Nullable
    @Deprecated
    public static VideoDecoder createDecoderDeprecated(VideoDecoderFactory caller, String codecType) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
