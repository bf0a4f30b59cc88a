/*
 * Forwards a view click to one of seven static handlers spread across adapters, holders and a text
 * listener. Kind selects the handler: 0 to 5 each have a branch, and every other value takes the
 * last one. The three stored objects have no types of their own, and each branch casts them to
 * what its handler expects. The constructor caller must therefore pair each kind with matching
 * objects, or the click throws ClassCastException.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvotec.jd831.bean.HxpAllBean;
import com.norvotec.jd831.bean.JieTuBean;
import com.norvotec.jd831.bean.KaoHeLvEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.WxDyListEntity;

/**
 * Click listener shared by several adapters; kind selects the handler.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * What these hold depends on kind. Usually target is the owning adapter, holder or listener.
     * Kind 5 instead puts an OssFileEntity in target and a Context in arg2. Kind 4 carries two
     * Strings in arg1 and arg2.
     */
    public final Object target, arg1, arg2;
    public MultiClickListener(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                CangKuCshTwoListAdapter.showHxpDialog((CangKuCshTwoListAdapter) target, (HxpAllBean) arg1, (CangKuCshTwoListAdapter.Holder) arg2, v);
                break;
            }
            case 1: {
                KaoHelvChildListAdapter.handleItemClick((KaoHelvChildListAdapter) target, (KaoHeLvEntity.ListBean.ZxBean) arg1, (KaoHelvChildListAdapter.Holder) arg2, v);
                break;
            }
            case 2: {
                RqHcFollowedTextListener.dispatchToggleClick((RqHcFollowedTextListener) target, (RqHcFollowedAdapter.Holder) arg1, (TextView) arg2, v);
                break;
            }
            case 3: {
                BaoJieTuListAdapter.onItemClick((BaoJieTuListAdapter) target, (JieTuBean) arg1, (BaoJieTuListAdapter.Holder) arg2, v);
                break;
            }
            case 4: {
                GptFileListHolder.onFileItemClickDispatch((GptFileListHolder) target, (String) arg1, (String) arg2, v);
                break;
            }
            case 5: {
                MessageListAdapter.onFileClick((OssFileEntity) target, (String) arg1, (Context) arg2, v);
                break;
            }
            // Kinds above 5 and negatives land here. Target must be the video grid ViewHolder and
            // arg2 an int array.
            default: {
                XuanJiaoVideoGridHolder.ViewHolder.onZanClick((XuanJiaoVideoGridHolder.ViewHolder) target, (WxDyListEntity) arg1, (int[]) arg2, v);
                break;
            }
        }
    }
}
