package org.webrtc;

/**
 * Stand-in for WebRTC's AudioTrack (the WebRTC AAR ships native code only for Android's ABIs): an
 * audio track over its AudioSource (the microphone), or one the far side sends.
 */
public class AudioTrack extends MediaStreamTrack {
    final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        super(id, "audio");
        this.source = source;
    }
}
