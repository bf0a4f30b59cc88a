/*
 * Looks up the uid of a package with flags set to 0. An unknown package name passes
 * NameNotFoundException up to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageUidHelper {
    public static int getPackageUid(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageUid(packageName, 0);
    }
}
