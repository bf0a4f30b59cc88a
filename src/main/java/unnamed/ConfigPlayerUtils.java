/*
 * Static helpers that set a Configuration colorMode and seek a MediaPlayer.
 */
package unnamed;

import android.content.res.Configuration;
import android.media.MediaPlayer;

public final class ConfigPlayerUtils {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void seekPlayerTo(MediaPlayer player, long timeMs) {
        // SEEK_CLOSEST targets the nearest frame, not just a sync frame.
        player.seekTo(timeMs, MediaPlayer.SEEK_CLOSEST);
    }
}
