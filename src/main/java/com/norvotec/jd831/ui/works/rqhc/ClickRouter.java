/*
 * One click listener serves many screens: the kind chosen at construction picks a static handler,
 * owner and payload are cast to the types that handler takes, and the clicked view is passed last.
 * Kinds 0 to 8 each have a case. Every other value, negative ones included, goes to
 * onQianShouConfirmed with an RqHcTaskDetailActivity and an AlertDialog. Nothing is checked when
 * the listener is built, so a mismatched kind, owner or payload only shows up as a
 * ClassCastException on the first click.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.bean.SfRqhcListEntity;
import com.norvotec.jd831.bean.SfXjListEntity;

public final class ClickRouter implements View.OnClickListener
{
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * The argument order here is kind, owner, payload, unlike ClickDispatcher and
     * RunnableDispatcher, which take owner first.
     */
    public ClickRouter(int kind, Object owner, Object payload)
    {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                EmployeeEditActivity.SuperiorAdapter.onItemClicked(
                        (EmployeeEditActivity.SuperiorAdapter) owner, (EmployeeVO) payload, view);
                break;
            case 1:
                RqHcCheckFragment.CheckAdapter.onItemClick(
                        (RqHcCheckFragment.CheckAdapter.ViewHolder) owner,
                        (SfRqhcListEntity) payload, view);
                break;
            case 2:
                RqHcPropagandaFragment.PropagandaAdapter.onItemClick(
                        (RqHcPropagandaFragment.PropagandaAdapter.ViewHolder) owner,
                        (SfXjListEntity) payload, view);
                break;
            case 3:
                CxdzHintCallback.onHintClick((CxdzHintCallback) owner,
                                                 (String) payload, view);
                break;
            case 4:
                EmployeeEditActivity.onCompanyOptionClicked((EmployeeEditActivity) owner,
                                                            (BottomSheetDialog) payload, view);
                break;
            case 5:
                RqHcBasicInfoFragment.openMapDialog((RqHcBasicInfoFragment) owner,
                                                    (String) payload, view);
                break;
            case 6:
                // Kind 6 carries a Runnable as the owner instead of a screen, with the Dialog as
                // payload.
                RqHcSichaActivity.runAndDismiss((Runnable) owner, (Dialog) payload, view);
                break;
            case 7:
                RqHcSichaActivity.onCheckResultClick((RqHcSichaActivity) owner,
                                                     (TextView) payload, view);
                break;
            case 8:
                RqHcSichaActivity.onAddTagClick((RqHcSichaActivity) owner, (ViewGroup) payload, view);
                break;
            default:
                RqHcTaskDetailActivity.onQianShouConfirmed((RqHcTaskDetailActivity) owner,
                                                           (AlertDialog) payload, view);
        }
    }
}
