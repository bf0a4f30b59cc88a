package com.norvotec.jd831.ui.works.sewage;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.adapter.WuShuiTimeListAdapter;
import com.norvotec.jd831.bean.QysjdBean;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class CallbackDispatcher implements WuShuiTimeListAdapter.OnItemClickListener,
 OnTimeSelectListener, ImageAddUtil.OnImageAddListener, AMap.OnMarkerClickListener {

    /**
     * Read only by onAdd. The other callbacks cast target directly, so target must match the
     * callback being used or the cast fails.
     */
    public final int classId;
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // com.amap.api.maps.AMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        return WsMapMarkActivity.handleMarkerClick((WsMapMarkActivity) this.target, marker);
    }

    @Override // com.norvotec.jd831.adapter.WuShuiTimeListAdapter.OnItemClickListener
    public final void onItemClick(QysjdBean qysjdBean, int i) {
        TaskWsHhAddCallback.handleTimeItemClick((TaskWsHhAddCallback) this.target, qysjdBean, i);
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        int i = this.classId;
        Object obj = this.target;
        // 2 routes to ShouYangAddActivity. Every other id falls through to WsTiaoSuanActivity, so
        // an unknown id reaches that cast.
        switch (i) {
            case 2:
                ShouYangAddActivity.handleImageAdd((ShouYangAddActivity) obj);
                return;
            default:
                WsTiaoSuanActivity.handleImageAdd((WsTiaoSuanActivity) obj);
                return;
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        PiLiangSyActivity.handleTimeSelect((PiLiangSyActivity) this.target, date, view);
    }
}
