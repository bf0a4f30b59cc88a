/*
 * Passes focus changes of a tag row's remark field to TagListAdapter.onFocusChanged, together with
 * the entity, holder and adapter captured when the row was bound. The adapter can then record the
 * focused row or store the typed remark.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.view.View;

import com.norvotec.jd831.bean.SfBqEntity;
import com.norvotec.jd831.ui.works.rqhc.RqHcTagSelectActivity.TagListAdapter;

public final class RemarkFocusListener implements View.OnFocusChangeListener
{
    public final TagListAdapter adapter;
    public final TagListAdapter.ViewHolder holder;
    public final SfBqEntity entity;

    /**
     * A new instance is set in each onBindViewHolder call, so the captured entity follows the
     * row's current binding.
     */
    public RemarkFocusListener(SfBqEntity entity, TagListAdapter.ViewHolder holder,
                               TagListAdapter adapter)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        TagListAdapter.onFocusChanged(adapter, holder, entity, view, hasFocus);
    }
}
