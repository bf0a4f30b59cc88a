package unnamed;

import androidx.appcompat.widget.Toolbar;

// Runs a toolbar action; type 0 invalidates the menu, any other collapses the action view
public final class ToolbarRunnable implements Runnable {
    public final Toolbar toolbar;
    public final int type;

    public ToolbarRunnable(Toolbar toolbar, int type) {
        this.toolbar = toolbar;
        this.type = type;
    }

    @Override
    public void run() {
        // Zero invalidates the menu. Any other value, including negatives, collapses the action
        // view.
        switch (type) {
            case 0:
                toolbar.invalidateMenu();
                break;
            default:
                toolbar.collapseActionView();
                break;
        }
    }
}
