/*
 * Supplies a saved-state Bundle when the registry asks, handing the stored owner to one of two
 * static routines chosen by an action code.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class ActivityStateSaver implements SavedStateRegistry.SavedStateProvider {
    /**
     * Codes 0 and 1 both cast owner to SavedStateHandle and make the same call; any other code
     * treats owner as a ComponentActivity.
     */
    public final int action;
    public final Object owner;

    public ActivityStateSaver(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        switch (this.action) {
            case 0:
                return SavedStateHandle.a((SavedStateHandle) this.owner);
            case 1:
                return SavedStateHandle.a((SavedStateHandle) this.owner);
            default:
                return ComponentActivity.b((ComponentActivity) this.owner);
        }
    }
}
