/*
 * adaptFrame returns null when the parameters ask for a drop; otherwise it returns a new frame
 * wrapping the adapted buffer. deliverAdaptedFrame passes any such frame to the processor.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

// Crops and scales captured frames according to the adaptation parameters
public final class VideoFrameUtils {
    public static void deliverAdaptedFrame(VideoProcessor processor, VideoFrame frame,
                                           VideoProcessor.FrameAdaptationParameters parameters) {
        VideoFrame adaptedFrame = adaptFrame(frame, parameters);
        // A dropped frame yields null, so nothing is delivered or released.
        if (adaptedFrame != null) {
            processor.onFrameCaptured(adaptedFrame);
            // Releasing after the handoff gives up this code's reference to the new buffer from
            // cropAndScale, which the processor must retain if it keeps the frame.
            adaptedFrame.release();
        }
    }

    @Nullable
    public static VideoFrame adaptFrame(VideoFrame frame,
                                        VideoProcessor.FrameAdaptationParameters parameters) {
        if (parameters.drop) {
            return null;
        }

        VideoFrame.Buffer adaptedBuffer = frame.getBuffer().cropAndScale(
                parameters.cropX, parameters.cropY, parameters.cropWidth, parameters.cropHeight,
                parameters.scaleWidth, parameters.scaleHeight);
        // Rotation is copied from the source frame, but the timestamp comes from the adaptation
        // parameters.
        return new VideoFrame(adaptedBuffer, frame.getRotation(), parameters.timestampNs);
    }
}
