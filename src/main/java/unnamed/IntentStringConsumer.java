/*
 * Consumer that casts each accepted object to String and passes it to IntentSanitizer.b for kind 0
 * or to IntentSanitizer.a for any other kind. A non-String argument throws ClassCastException
 * before either call.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentStringConsumer implements Consumer {
    public final int kind;

    public IntentStringConsumer(int kind) {
        this.kind = kind;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        String value = (String) obj;
        switch (this.kind) {
            case 0:
                IntentSanitizer.b(value);
                return;
            default:
                IntentSanitizer.a(value);
                return;
        }
    }
}
