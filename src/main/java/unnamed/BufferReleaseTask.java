/*
 * Wraps one ByteBuffer and a kind as a Runnable, so that handing the buffer to one of two static
 * calls can be deferred until run is invoked.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.YuvConverter;

public final class BufferReleaseTask implements Runnable {

    public final int kind;
    public final ByteBuffer buffer;

    public BufferReleaseTask(ByteBuffer buffer, int kind) {
        this.kind = kind;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        // kind 0 goes to JavaI420Buffer.a; every other value, including negatives, goes to
        // YuvConverter.a.
        switch (kind) {
            case 0 -> {
                JavaI420Buffer.a(buffer);
            }
            default -> {
                YuvConverter.a(buffer);
            }
        }
    }
}
