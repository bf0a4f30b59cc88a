package org.webrtc;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for WebRTC's PeerConnection (the WebRTC AAR ships native code only for Android's ABIs).
 * Offers and answers are SDP texts made from the connection's tracks (one media section a track;
 * an answer takes the offer's sections and the codecs of both sides) and are checked against the
 * signaling state the way the library does. Setting the far side's description reports its streams
 * to onAddStream. Once both descriptions are set, the connection opens a UDP port on the loopback
 * address, reports one host candidate a media section to onIceCandidate and goes to CONNECTED;
 * close ends it. Every callback comes on the connection's own signaling thread, as in the library.
 * No media is sent.
 */
public class PeerConnection {
    private static final String[] OPUS = {"opus/48000/2", "minptime=10;useinbandfec=1"};

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED
    }

    public static class IceServer {
        final String uri;
        final String username;
        final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public static class RTCConfiguration {
        final List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    /** One media section of an SDP text. */
    private static final class Section {
        String kind;
        String mid;
        String direction = "sendrecv";
        final Map<String, String> msids = new LinkedHashMap<>();
        final Map<String, String[]> codecs = new LinkedHashMap<>();
    }

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<String[]> videoCodecs;
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
    });
    private final String sessionId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    private final String iceUfrag = UUID.randomUUID().toString().substring(0, 4);
    private final String icePwd = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private volatile DatagramSocket socket;
    private volatile boolean closed;

    PeerConnection(RTCConfiguration configuration, Observer observer, List<String[]> videoCodecs) {
        this.configuration = configuration;
        this.observer = observer;
        this.videoCodecs = videoCodecs;
    }

    /**
     * No onRenegotiationNeeded follows an added track here, while WebRTC fires it once a track is
     * added.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (track == null || streamIds == null) {
            throw new NullPointerException("No MediaStreamTrack specified in addTrack.");
        }
        RtpSender sender = new RtpSender(track, new ArrayList<>(streamIds));
        synchronized (this) {
            senders.add(sender);
        }
        return sender;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe(null))));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("PeerConnection cannot create an answer in a state other than have-remote-offer or have-local-pranswer.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, describe(parse(remoteDescription.description))));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            boolean offer = sdp.type == SessionDescription.Type.OFFER;
            if (signalingState != (offer ? SignalingState.STABLE : SignalingState.HAVE_REMOTE_OFFER)) {
                sdpObserver.onSetFailure("Failed to set local " + sdp.type.name().toLowerCase() + " sdp: Called in wrong state: " + signalingState);
                return;
            }
            localDescription = sdp;
            signal(offer ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            connectOnceNegotiated();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            boolean offer = sdp.type == SessionDescription.Type.OFFER;
            // Only the leading "v=0" and at least one "m=" line are checked. WebRTC rejects any
            // remote text it cannot fully parse, such as one with no ice-ufrag or DTLS
            // fingerprint.
            List<Section> sections = sdp.description == null || !sdp.description.startsWith("v=0") ? null : parse(sdp.description);
            if (sections == null || sections.isEmpty()) {
                sdpObserver.onSetFailure("Failed to set remote " + sdp.type.name().toLowerCase() + " sdp: SessionDescription is NULL or invalid.");
                return;
            }
            if (signalingState != (offer ? SignalingState.STABLE : SignalingState.HAVE_LOCAL_OFFER)) {
                sdpObserver.onSetFailure("Failed to set remote " + sdp.type.name().toLowerCase() + " sdp: Called in wrong state: " + signalingState);
                return;
            }
            remoteDescription = sdp;
            signal(offer ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            Map<String, MediaStream> streams = new LinkedHashMap<>();
            for (Section section : sections) {
                if (section.direction.startsWith("send")) {
                    for (Map.Entry<String, String> msid : section.msids.entrySet()) {
                        MediaStream stream = streams.computeIfAbsent(msid.getKey(), MediaStream::new);
                        // Only video tracks are put in the reported stream, so an audio-only
                        // section gives a stream with no tracks; WebRTC's MediaStream also lists
                        // the far side's audio tracks.
                        if ("video".equals(section.kind)) {
                            stream.videoTracks.add(new VideoTrack(msid.getValue(), null));
                        }
                    }
                }
            }
            streams.values().forEach(observer::onAddStream);
            sdpObserver.onSetSuccess();
            connectOnceNegotiated();
        });
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
            if (closed || remoteDescription == null || candidate.sdp == null || !candidate.sdp.startsWith("candidate:")) {
                return false;
            }
            remoteCandidates.add(candidate);
            return true;
        }
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (socket != null) {
            socket.close();
        }
        signalingThread.execute(() -> {
            signalingState = SignalingState.CLOSED;
            observer.onSignalingChange(SignalingState.CLOSED);
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
        });
    }

    public void dispose() {
        close();
        signalingThread.shutdown();
    }

    private void post(Runnable task) {
        if (!closed) {
            signalingThread.execute(() -> {
                if (!closed) {
                    task.run();
                }
            });
        }
    }

    private void signal(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }

    /** Gathers this side's candidates and connects, once offer and answer are both applied. */
    private void connectOnceNegotiated() {
        if (signalingState != SignalingState.STABLE || localDescription == null || remoteDescription == null || socket != null) {
            return;
        }
        try {
            socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        } catch (SocketException e) {
            observer.onIceConnectionChange(IceConnectionState.DISCONNECTED);
            return;
        }
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        List<Section> sections = parse(localDescription.description);
        for (int i = 0; i < sections.size(); i++) {
            observer.onIceCandidate(new IceCandidate(sections.get(i).mid, i, "candidate:1 1 udp 2122260223 "
                    + socket.getLocalAddress().getHostAddress() + " " + socket.getLocalPort() + " typ host generation 0 ufrag " + iceUfrag));
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        // CONNECTED follows straight after gathering, with no check sent to the candidates given
        // to addIceCandidate. WebRTC sends connectivity checks and reports CONNECTED only when one
        // succeeds.
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
    }

    /** An offer (offer == null) of this side's tracks, or the answer to the given offer's sections. */
    private String describe(List<Section> offer) {
        List<Section> sections = new ArrayList<>();
        List<RtpSender> unsent;
        synchronized (this) {
            unsent = new ArrayList<>(senders);
        }
        if (offer == null) {
            for (RtpSender sender : unsent) {
                Section section = new Section();
                section.kind = sender.track.kind;
                section.mid = String.valueOf(sections.size());
                List<String[]> codecs = "audio".equals(section.kind) ? List.<String[]>of(OPUS) : videoCodecs;
                for (String[] codec : codecs) {
                    // Video payload types come out as 96, 98, 100 and, with H264 High on, 102.
                    // WebRTC pairs each video codec with an rtx type, which none of these sections
                    // offer.
                    section.codecs.put(String.valueOf(section.kind.equals("audio") ? 111 : 96 + 2 * section.codecs.size()), codec);
                }
                sender.streamIds.forEach(id -> section.msids.put(id, sender.track.id));
                sections.add(section);
            }
        } else {
            for (Section theirs : offer) {
                Section section = new Section();
                section.kind = theirs.kind;
                section.mid = theirs.mid;
                List<String[]> ours = "audio".equals(section.kind) ? List.<String[]>of(OPUS) : videoCodecs;
                theirs.codecs.forEach((pt, codec) -> {
                    if (ours.stream().anyMatch(c -> c[0].equalsIgnoreCase(codec[0]))) {
                        section.codecs.put(pt, codec);
                    }
                });
                RtpSender sender = unsent.stream().filter(s -> s.track.kind.equals(section.kind)).findFirst().orElse(null);
                if (sender != null) {
                    unsent.remove(sender);
                    sender.streamIds.forEach(id -> section.msids.put(id, sender.track.id));
                }
                boolean theySend = theirs.direction.startsWith("send");
                section.direction = sender != null ? (theySend ? "sendrecv" : "sendonly") : (theySend ? "recvonly" : "inactive");
                sections.add(section);
            }
        }
        // The text has no a=fingerprint or a=rtcp-mux line, and no candidate lines. WebRTC writes
        // a fingerprint and rtcp-mux into each media section it makes.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE");
        sections.forEach(s -> sdp.append(' ').append(s.mid));
        sdp.append("\r\n");
        for (Section s : sections) {
            sdp.append("m=").append(s.kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(String.join(" ", s.codecs.keySet())).append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\na=ice-ufrag:").append(iceUfrag).append("\r\na=ice-pwd:").append(icePwd).append("\r\n")
                    .append("a=setup:").append(offer == null ? "actpass" : "active").append("\r\na=mid:").append(s.mid).append("\r\n")
                    .append("a=").append(s.direction).append("\r\n");
            s.msids.forEach((stream, track) -> sdp.append("a=msid:").append(stream).append(' ').append(track).append("\r\n"));
            s.codecs.forEach((pt, codec) -> {
                sdp.append("a=rtpmap:").append(pt).append(' ').append(codec[0]).append("\r\n");
                if (codec[1] != null) {
                    sdp.append("a=fmtp:").append(pt).append(' ').append(codec[1]).append("\r\n");
                }
            });
        }
        return sdp.toString();
    }

    private static List<Section> parse(String sdp) {
        List<Section> sections = new ArrayList<>();
        Section section = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                section = new Section();
                section.kind = line.substring(2).split(" ")[0];
                section.mid = String.valueOf(sections.size());
                sections.add(section);
            } else if (section == null) {
                continue;
            } else if (line.startsWith("a=mid:")) {
                section.mid = line.substring(6);
            } else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                section.direction = line.substring(2);
            } else if (line.startsWith("a=msid:") && line.contains(" ")) {
                section.msids.put(line.substring(7, line.indexOf(' ')), line.substring(line.indexOf(' ') + 1));
            } else if (line.startsWith("a=rtpmap:") && line.contains(" ")) {
                section.codecs.put(line.substring(9, line.indexOf(' ')), new String[]{line.substring(line.indexOf(' ') + 1), null});
            } else if (line.startsWith("a=fmtp:") && line.contains(" ")) {
                String[] codec = section.codecs.get(line.substring(7, line.indexOf(' ')));
                if (codec != null) {
                    codec[1] = line.substring(line.indexOf(' ') + 1);
                }
            }
        }
        return sections;
    }
}
