/*
 * Runs one of five static handlers chosen by the kind fixed at construction, casting owner to that
 * handler's type. Kinds 0 to 3 have their own cases, and every other value toggles expanded tags
 * on an RqHcTaskDetailActivity. RqHcTaskDetailEmployeeCallback posts kind 1 through runOnUiThread.
 */
package com.norvotec.jd831.ui.works.rqhc;

public final class RunnableDispatcher implements Runnable
{
    public final int kind;
    public final Object owner;

    public RunnableDispatcher(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (kind) {
            case 0:
                RqHcSichaEmployeeCallback.renderEmployees((RqHcSichaEmployeeCallback) owner);
                break;
            case 1:
                RqHcTaskDetailEmployeeCallback.postRenderEmployees((RqHcTaskDetailEmployeeCallback) owner);
                break;
            case 2:
                RqHcEnterpriseDetailActivity.stopSwipeRefresh((RqHcEnterpriseDetailActivity) owner);
                break;
            case 3:
                RqHcSichaActivity.toggleTagsExpanded((RqHcSichaActivity) owner);
                break;
            default:
                RqHcTaskDetailActivity.toggleTagsExpanded((RqHcTaskDetailActivity) owner);
        }
    }
}
