package unnamed;

import com.norvotec.jd831.adapter.WsJcProAddListAdapter;

public final class WsJcProAddRunnable implements Runnable {
    public final int kind;
    public final WsJcProAddListAdapter adapter;

    public WsJcProAddRunnable(WsJcProAddListAdapter wsJcProAddListAdapter, int kind) {
        this.kind = kind;
        this.adapter = wsJcProAddListAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs the first task; any other value runs runSecondOperationTask.
        switch (this.kind) {
            case 0:
                WsJcProAddListAdapter.runFirstOperationTask(this.adapter);
                break;
            default:
                WsJcProAddListAdapter.runSecondOperationTask(this.adapter);
                break;
        }
    }
}
