/*
 * One object that can stand in for six listener interfaces, forwarding each callback to a static
 * method on the stored target. Only onItemClick, onSuccess(String, String) and onTimeSelect look
 * at kind; the other three cast the target to one fixed class, so an instance must be built with a
 * target that matches the interface it is registered as. The same kind routes differently per
 * callback: with kind 0, onSuccess goes to JkCenPlayStateListener while onItemClick goes to
 * JkHfSegmentCallback.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.maps.AMap;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.adapter.VideoTimeListAdapter;
import com.norvotec.jd831.bean.JkVideoTimeEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.Date;
import java.util.List;

public final class CallbackDispatcher implements DialogUtils.OnResult, VideoTimeListAdapter.OnItemClickListener, OnTimeSelectListener, FactoryUtils.OnZiDianDataCallback, SwipeRefreshLayout.OnRefreshListener, AMap.OnMapTouchListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse order of ActionRunnable's constructor.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.norvotec.jd831.adapter.VideoTimeListAdapter.OnItemClickListener
    public final void onItemClick(JkVideoTimeEntity entity, String value, int position) {
        // Only kind 1 goes to JkCenSegmentCallback. Every other value, unknown ones included, falls
        // through to JkHfSegmentCallback.
        switch (this.kind) {
            case 1:
                JkCenSegmentCallback.playSegmentAfterStop((JkCenSegmentCallback) this.target, entity, value, position);
                return;
            default:
                JkHfSegmentCallback.stopAndPlaySegment((JkHfSegmentCallback) this.target, entity, value, position);
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        RongQiActivity.triggerRefresh((RongQiActivity) this.target);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String type, String desc) {
        switch (this.kind) {
            case 0:
                JkCenPlayStateListener.playNextSegment((JkCenPlayStateListener) this.target, type, desc);
                return;
            case 2:
                JkHfPlayStateListener.playNextSegment((JkHfPlayStateListener) this.target, type, desc);
                return;
            // Any kind besides 0 and 2, including 1 and 5, treats the target as a FaceRegActivity.
            default:
                FaceRegActivity.onPhotoSourceChosen((FaceRegActivity) this.target, type, desc);
                return;
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        switch (this.kind) {
            case 5:
                JkCenInfoActivity.onDateSelected((JkCenInfoActivity) this.target, date, view);
                return;
            // Only kind 5 picks JkCenInfoActivity; all others, such as 0 or 1, go to
            // JkHfVideoActivity.
            default:
                JkHfVideoActivity.onDatePicked((JkHfVideoActivity) this.target, date, view);
                return;
        }
    }

    @Override // com.amap.api.maps.AMap.OnMapTouchListener
    public final void onTouch(MotionEvent motionEvent) {
        // Ignores kind: the target is always cast to RongQiTransportDetailActivity.
        RongQiTransportDetailActivity.onMapTouch((RongQiTransportDetailActivity) this.target, motionEvent);
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        PingJiListActivity.showZiDianDialog((PingJiListActivity) this.target, list);
    }
}
