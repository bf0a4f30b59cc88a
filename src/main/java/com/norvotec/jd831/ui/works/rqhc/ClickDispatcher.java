/*
 * Routes a click to one of four static handlers chosen by the kind fixed at construction, casting
 * owner to the type that handler needs. Kind 0 expects a String, 1 a tag-list ViewHolder and 2 an
 * OrgChartFullScreenActivity, while every other value goes to the enterprise-detail check-button
 * handler.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener
{
    public final int kind;
    public final Object owner;

    public ClickDispatcher(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // A kind paired with the wrong owner type fails here with ClassCastException on the first
        // click, not when the listener is built.
        switch (kind) {
            case 0:
                RqHcAdInfoFragment.AdInfoAdapter.copyLinkToClipboard((String) owner, view);
                break;
            case 1:
                RqHcTagSelectActivity.TagListAdapter.toggleCheck(
                        (RqHcTagSelectActivity.TagListAdapter.ViewHolder) owner, view);
                break;
            case 2:
                OrgChartFullScreenActivity.onRestoreClicked((OrgChartFullScreenActivity) owner, view);
                break;
            default:
                RqHcEnterpriseDetailActivity.onCheckButtonClick((RqHcEnterpriseDetailActivity) owner,
                                                                view);
        }
    }
}
