/*
 * Relays five kinds of callback to static handlers on specific screens: PDF page change, activity
 * result, dialog result, map touch and download start. One instance serves one screen, so only the
 * callback that matches that screen's type should fire. Each method casts the stored activity to
 * the screen it expects.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.norvotec.jd831.ui.works.chat.ChatActivity;
import com.norvotec.jd831.ui.works.chat.ZiLiaoInfoActivity;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;
import com.norvotec.jd831.ui.works.transport.TransportDetailActivity;
import com.norvotec.jd831.ui.works.transport.TransportMapActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.tencent.smtt.sdk.DownloadListener;

public final class ActivityEventRelay implements
        OnPageChangeListener,
        ActivityResultCallback,
        DialogUtils.OnResult,
        AMap.OnMapTouchListener,
        DownloadListener {
    /**
     * Held as a general activity type and narrowed by a cast in each callback, which throws
     * ClassCastException if the relay was built for a different screen.
     */
    public final AppCompatActivity activity;

    public ActivityEventRelay(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int i, int i1) {
        // The page index and page count from the PDF viewer pass through unchanged.
        RegulationDetailActivity.onPdfPageChange((RegulationDetailActivity) activity, i , i1);
    }

    @Override
    public void onActivityResult(Object activityResult) {
        // The raw result object is cast to ActivityResult, so a result of any other type throws
        // here.
        TransportMapActivity.onParkingResult((TransportMapActivity) activity, (ActivityResult) activityResult);
    }

    @Override
    public void onSuccess(String tag, String message) {
        ChatActivity.choosePhotoSource((ChatActivity) activity, tag, message);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        TransportDetailActivity.onMapTouched((TransportDetailActivity) activity, motionEvent);
    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        // The five download arguments pass through in order: URL, user agent, content disposition,
        // MIME type and content length.
        ZiLiaoInfoActivity.openFileDetail((ZiLiaoInfoActivity) activity, s, s1, s2, s3, l);
    }
}
