/*
 * Routes four kinds of listener callbacks to static handler methods on the screen object it was
 * built with. The target is stored untyped and cast inside each callback, so an instance must only
 * be registered for the callback that matches its target's class; a mismatched pairing throws
 * ClassCastException when the callback fires. Only onAdd reads classId.
 */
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

    public final int classId;
    /**
     * Receives no type check at construction; each callback casts it to the screen class it
     * expects.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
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
        // A classId of 2 goes to ShouYangAddActivity; every other value, including unknown ones,
        // falls through to WsTiaoSuanActivity.
        switch (this.classId) {
            case 2:
                ShouYangAddActivity.handleImageAdd((ShouYangAddActivity) this.target);
                return;
            default:
                WsTiaoSuanActivity.handleImageAdd((WsTiaoSuanActivity) this.target);
                return;
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        PiLiangSyActivity.handleTimeSelect((PiLiangSyActivity) this.target, date, view);
    }
}
