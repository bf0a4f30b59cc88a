/*
 * Passes checkbox changes of one tag row to TagListAdapter.handleCheckChanged, together with the
 * entity, holder and adapter captured at bind time. The adapter then adds or removes the tag in
 * the selection map and shows or hides its remark field.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.widget.CompoundButton;

import com.norvotec.jd831.bean.SfBqEntity;
import com.norvotec.jd831.ui.works.rqhc.RqHcTagSelectActivity.TagListAdapter;

public final class TagCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final TagListAdapter adapter;
    public final SfBqEntity entity;
    public final TagListAdapter.ViewHolder holder;

    public TagCheckListener(SfBqEntity entity, TagListAdapter.ViewHolder holder,
                            TagListAdapter adapter)
    {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        TagListAdapter.handleCheckChanged(adapter, entity, holder, button, checked);
    }
}
