/*
 * Base fragment with xUtils view injection and lazy loading. lazyLoad runs once the view is ready
 * and setUserVisibleHint has marked the fragment visible, whichever of the two happens last.
 * Permissions are requested through XXPermissions with FragmentPermissionCallback. Results
 * delivered here are re-checked against the activity and lead either to onPermissionOpenAll or to
 * a single settings dialog, held in the dialog field shared with that callback.
 */
package com.lannelix.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;
import com.lannelix.base.utils.XDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public abstract class XBaseFragment extends Fragment {


    /**
     * Tells onActivityCreated whether this class's onCreateView already injected the views. A
     * subclass that creates its own view without calling super is injected there instead, once.
     */
    private boolean injected = false;
    /**
     * 标志位，标志已经初始化完成
     */
    protected boolean isViewInitiated;
    /**
     * 标志位，fragment是否可见
     */
    protected boolean isVisibleToUser;

    /**
     * 标志位，是否已被初始化过
     */
    protected boolean isDataInitiated;

    protected final int PERMISSION_REQUEST_CODE = 2097;


    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        injected = true;
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        if (!injected) {
            x.view().inject(this, getView());
        }
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(true);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // Example: setUserVisibleHint(true) before onActivityCreated returns false, and
        // onActivityCreated then loads. Both public callers pass forceUpdate true, so every later
        // visible hint reloads. isDataInitiated only matters to callers of
        // prepareFetchData(false).
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            lazyLoad();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * 视图加载完毕后调用,子类实现该方法进行Fragment可见时的逻辑操作
     */
    public abstract void lazyLoad();


    // 请求权限
    public void requestPermission(String[] permissions) {
        // 申请授权
        XXPermissions.with(this)
                .permission(permissions)
                .request(new FragmentPermissionCallback(this));

    }


    public void onPermissionOpenAll() {

    }

    // 权限对话框结果，由PermissionResultDispatcher转发
    public static void handlePermissionsResult(XBaseFragment fragment, String[] permissions, String result, String message) {
        if (TextUtils.isEmpty(result)) {
            XXPermissions.startPermissionActivity(fragment.getActivity(), permissions);
        }
        fragment.dialog = null;
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every request code. It checks the activity's current grant state rather than
        // grantResults.
        List missing = new ArrayList();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(getActivity(), permission) != PermissionChecker.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionOpenAll();
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The label is built from every permission in the result, granted ones included. For
        // example, [CAMERA, RECORD_AUDIO] with only audio denied still gives 相机录音.
        for (String permission : permissions) {
            if (permission.contains("LOCATION")) {
                stringBuffer.append("定位");
            }
            if (permission.contains("READ_PHONE_STATE")) {
                stringBuffer.append("手机状态");
            }
            if (permission.contains("RECORD_AUDIO")) {
                stringBuffer.append("录音");
            }
            if (permission.contains("WRITE_EXTERNAL_STORAGE") || permission.contains("READ_EXTERNAL_STORAGE")) {
                stringBuffer.append("存储");
            }
            if (permission.contains("CAMERA")) {
                stringBuffer.append("相机");
            }
        }
        if (dialog == null) {

            // An empty result opens the settings page for all permissions in this result. Any
            // result clears dialog, so the next result can open a new one.
            dialog = XDialogUtils.showPermissionsErrorDialog(getActivity(), stringBuffer.toString(), (result, message) -> {
                if (TextUtils.isEmpty(result)) {
                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                }
                dialog = null;
            });
            dialog.show();
        }
    }


}
