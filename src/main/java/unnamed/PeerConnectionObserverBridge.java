/*
 * Gives native code four static targets tagged Observer, one per peer-connection event: connection
 * state, ICE connection state, selected candidate pair and track. The observer passed in is never
 * called and the event arguments are not stored. Nothing on the Java side sees these events
 * through this class.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

// No-op observer hooks invoked from native code.
public final class PeerConnectionObserverBridge {
    @CalledByNative("Observer")
    public static void onConnectionStateChanged(PeerConnection.Observer observer, PeerConnection.PeerConnectionState peerConnectionState) {
    }

    @CalledByNative("Observer")
    public static void onIceConnectionChange(PeerConnection.Observer observer, PeerConnection.IceConnectionState iceConnectionState) {
    }

    @CalledByNative("Observer")
    public static void onSelectedCandidatePairChanged(PeerConnection.Observer observer, CandidatePairChangeEvent candidatePairChangeEvent) {
    }

    @CalledByNative("Observer")
    public static void onTrack(PeerConnection.Observer observer, RtpTransceiver rtpTransceiver) {
    }
}
