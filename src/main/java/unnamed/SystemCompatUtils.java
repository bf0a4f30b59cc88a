/*
 * Each method is a one-line wrapper over a single platform call: a predefined click vibration,
 * per-technology cell signal readings, and turning off contrast enforcement for the status and
 * navigation bars.
 */
package unnamed;

import android.os.VibrationEffect;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.view.Window;

import java.util.List;

public final class SystemCompatUtils {

    public static VibrationEffect createClickVibration() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    public static List getLteSignalStrengths(SignalStrength signalStrength) {
        // Returns only the LTE entries from the reading; the list is empty when none are reported.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static List getCdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static List getWcdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static void disableStatusBarContrast(Window window) {
        // Passing false stops the system from adding a contrast scrim behind a transparent status
        // bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
