/*
 * Disposes the held RxJava Disposable when run, so a subscription can be released from any code
 * that accepts a Runnable.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/** 在 Runnable 中释放 Disposable */
public final class DisposeRunnable implements Runnable {
    public final int mode;
    public final Disposable disposable;
    public DisposeRunnable(Disposable disposable, int mode) { this.mode = mode; this.disposable = disposable; }
    @Override public final void run() {
        switch (mode) {
            case 0: disposable.dispose(); break;
            default: disposable.dispose(); break;
        }
    }
}
