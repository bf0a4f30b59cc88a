/*
 * Runs one VideoWatermarkManager job per instance. taskIndex 0 refreshes the watermarks and any
 * other value polls the network IP, each through a static method that receives the stored manager.
 */
package unnamed;

import com.norvotec.jd831.utils.VideoWatermarkManager;

public final class WatermarkTaskRunnable implements Runnable {

    public final int taskIndex;

    public final VideoWatermarkManager manager;

    public WatermarkTaskRunnable(VideoWatermarkManager videoWatermarkManager, int taskIndex) {
        this.taskIndex = taskIndex;
        this.manager = videoWatermarkManager;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 0: {
                VideoWatermarkManager.invokeRefreshWatermarks(this.manager);
                return;
            }
        }
        VideoWatermarkManager.pollNetworkIp(this.manager);
    }
}
