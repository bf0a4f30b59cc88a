/*
 * Returns the shared empty CreationExtras whatever owner is passed, so callers never receive
 * extras from it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasHelper {
    @NonNull
    public static CreationExtras getDefaultExtras(final HasDefaultViewModelProviderFactory owner) {
        return CreationExtras.Empty.INSTANCE;
    }
}
