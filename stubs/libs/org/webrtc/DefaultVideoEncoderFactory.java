package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's DefaultVideoEncoderFactory (the WebRTC AAR ships native code only for
 * Android's ABIs): the video codecs a connection offers, VP8, VP9 and H264 Constrained Baseline,
 * and H264 High when enableH264HighProfile is set, as "rtpmap" names with their format lines.
 */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    final EglBase.Context sharedContext;
    final boolean enableIntelVp8Encoder;
    final boolean enableH264HighProfile;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        this.sharedContext = eglContext;
        this.enableIntelVp8Encoder = enableIntelVp8Encoder;
        this.enableH264HighProfile = enableH264HighProfile;
    }

    /** {name, fmtp or null} of each codec, in the order of preference. */
    List<String[]> codecs() {
        List<String[]> codecs = new ArrayList<>();
        codecs.add(new String[]{"VP8/90000", null});
        codecs.add(new String[]{"VP9/90000", "profile-id=0"});
        if (enableH264HighProfile) {
            codecs.add(new String[]{"H264/90000", "level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=640c1f"});
        }
        codecs.add(new String[]{"H264/90000", "level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f"});
        return codecs;
    }
}
