/*
 * Thin static wrappers over Android and java.nio calls. They read device IMEI and MEID by slot,
 * set or clear color space and config fields on BitmapFactory.Options, clip a canvas outside a
 * rectangle, and walk a file tree. Each wrapper makes its platform call directly, with no version
 * check or null check of its argument.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class PlatformHelper {
    /**
     * Reads slot index 0; the matching second getter asks for slot 1, and the MEID pair does the
     * same.
     */
    public static String getImeiFirst(TelephonyManager tm) {
        return tm.getImei(0);
    }

    public static String getImeiSecond(TelephonyManager tm) {
        return tm.getImei(1);
    }

    public static String getMeidFirst(TelephonyManager tm) {
        return tm.getMeid(0);
    }

    public static String getMeidSecond(TelephonyManager tm) {
        return tm.getMeid(1);
    }

    public static void clearColorSpace(BitmapFactory.Options opts) {
        opts.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options opts) {
        opts.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options opts) {
        opts.outConfig = null;
    }

    public static void setColorSpace(BitmapFactory.Options opts, ColorSpace colorSpace) {
        opts.inPreferredColorSpace = colorSpace;
    }

    public static void clipCanvasOut(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * With a depth of 1, only the given path and its direct entries are visited. Subdirectories at
     * that depth reach the visitor through visitFile and are not entered.
     */
    public static void walkFiles(Path path, Set<FileVisitOption> options, FileVisitor<? super Path> visitor) {
        try {
            Files.walkFileTree(path, options, 1, visitor);
        } catch (IOException e) {
            // The IOException escapes unwrapped, even though walkFiles declares no checked
            // exception. The throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
