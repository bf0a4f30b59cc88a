/*
 * Registers the given shortcuts as dynamic shortcuts on the supplied ShortcutManager.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

/**
 * 添加动态捷径
 */
public final class ShortcutHelper {

    /**
     * The raw List must hold ShortcutInfo objects.
     */
    public static void addShortcuts(ShortcutManager shortcutManager, List list) {
        shortcutManager.addDynamicShortcuts(list);
    }
}
