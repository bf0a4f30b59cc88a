/*
 * One object serves two listener interfaces, and the method that fires decides how the adapter and
 * data fields are cast: onAdd needs an SjsjNrBean and onComplete needs an int array.
 */
package com.norvotec.jd831.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.SjsjNrBean;
import com.norvotec.jd831.utils.FileAddUtils;

import java.io.Serializable;

public final class AddImageCallback implements WsJcProAddListAdapter.OnCalculateCompleteListener, FileAddUtils.OnImageAddListener {
    public final RecyclerView.Adapter adapter;
    /**
     * Typed as Serializable so one field can hold either the array used by onComplete or the bean
     * used by onAdd.
     */
    public final Serializable data;
    public final int position;

    public AddImageCallback(RecyclerView.Adapter adapter, Serializable data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onAdd() {
        TaskMuBiaoAddImgListAdapter.dispatchItemClick((TaskMuBiaoAddImgListAdapter) this.adapter, (SjsjNrBean) this.data, this.position);
    }

    @Override
    public final void onComplete() {
        WsJcProAddListAdapter.onBeanRecalculated((WsJcProAddListAdapter) this.adapter, (int[]) this.data, this.position);
    }
}
