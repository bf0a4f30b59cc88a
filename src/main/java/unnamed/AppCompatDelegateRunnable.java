/*
 * When run, calls one of two static AppCompatDelegate methods on the captured context, chosen by
 * the kind given at construction.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/** Runs one of two AppCompatDelegate context tasks; {@code kind} selects which. */
public final class AppCompatDelegateRunnable implements Runnable {

    public final int kind;
    public final Context context;

    public AppCompatDelegateRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        // Kind 0 calls b; any other value calls a.
        switch (kind) {
            case 0: AppCompatDelegate.b(context); break;
            default: AppCompatDelegate.a(context); break;
        }
    }
}
