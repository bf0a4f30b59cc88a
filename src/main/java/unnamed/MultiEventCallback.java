package unnamed;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.norvotec.jd831.adapter.FileSelectAdapter;
import com.norvotec.jd831.adapter.ThreeLevelChoiceAdapter;
import com.norvotec.jd831.adapter.ThreeLevelSingleChoiceAdapter;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.common.FileSelectActivity;
import com.norvotec.jd831.ui.common.ThreeLevelChoiceActivity;
import com.norvotec.jd831.ui.common.ThreeLevelSingleChoiceActivity;
import com.norvotec.jd831.ui.user.quanxi.PeopleInfoQxActivity;
import com.norvotec.jd831.ui.works.car.CarListActivity;
import com.norvotec.jd831.ui.works.car.KaKouAddActivity;
import com.norvotec.jd831.ui.works.car.KaKouListActivity;
import com.norvotec.jd831.ui.works.car.KaUrineSyAddActivity;
import com.norvotec.jd831.ui.works.car.YyzEditActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleCheckResultActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleReceiveActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeAreaActivity;
import com.norvotec.jd831.ui.works.lixian.ImageLocalAddUtil;
import com.norvotec.jd831.ui.works.lixian.adapter.ImageAddLocalAdapter;
import com.norvotec.jd831.ui.works.newsewage.WsMapMarkActivity;
import com.norvotec.jd831.ui.works.newsewage.WsTiaoSuanActivity;
import com.norvotec.jd831.ui.works.qiye.CangRegActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysQyEntity;
import com.norvotec.jd831.ui.works.qiye.v2.region.RegionListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.region.adapter.RegionManageListHolder;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.WareHouseAddActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceAddActivity;
import com.norvotec.jd831.ui.works.tuoshi.TstgFkDetailActivity;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailListActivity;
import com.norvotec.jd831.ui.works.xieyi.ResidenceChangeActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.AreaPickerViewQuDialog;

import java.util.Date;
import java.util.List;

public final class MultiEventCallback implements Interpolator, InputConnectionCompat.OnCommitContentListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, FileSelectAdapter.OnItemClickListener, ThreeLevelChoiceAdapter.OnSelectionChangedListener, ThreeLevelSingleChoiceAdapter.OnItemSelectedListener, DialogUtils.OnResult, AreaPickerViewQuDialog.AreaPickerViewCallback, AreaPickerView3Dialog.AreaPickerViewCallback, OnTimeSelectListener, FactoryUtils.OnZiDianDataCallback, ImageAddUtil.OnImageAddListener, AreaPickerViewDialog.AreaPickerViewCallback, ImageAddLocalAdapter.OnImageDeleteListener, AMap.OnMarkerClickListener, SwipeRefreshLayout.OnRefreshListener, RegionManageListHolder.OnItemDeleteListener, ActivityResultCallback, FactoryUtils.OnPeoInfoDataCallback, TaskApprovalFactory.OnTaskShenPiCallback {
    /**
     * Read only by the switching methods; any value not named in a switch falls to that switch's
     * default branch.
     */
    public final int kind;
    /**
     * Held as Object because its real type differs by method: a view, a string, an activity, an
     * adapter, a helper or a drag handle.
     */
    public final Object target;

    /**
     * No check ties kind to target here; a mismatch shows only when a method runs.
     */
    public MultiEventCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Requires a BottomSheetDragHandleView target. The boolean result goes back to the
        // accessibility framework unchanged.
        // Without a click listener the handle's DPAD_CENTER key expands or collapses its sheet.
        return ((BottomSheetDragHandleView) this.target).onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String result, String extra) {
        // Kind 7 forwards to PeopleInfoQxActivity; every other kind, without a check, is treated
        // as a CangRegActivity.
        switch (this.kind) {
            case 7:
                PeopleInfoQxActivity.onDialogResult((PeopleInfoQxActivity) this.target, result, extra);
                break;
            default:
                CangRegActivity.onDialogResult((CangRegActivity) this.target, result, extra);
                break;
        }
    }

    /**
     * As a canvas operation it draws the whole MaskableFrameLayout target into the supplied
     * canvas; kind is ignored.
     */
    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        ((MaskableFrameLayout) this.target).draw(canvas);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // A fresh EditorInfo is handed both to the wrapper and to commitContent, so one instance
        // describes the editor on both sides of the call.
        EditorInfo editorInfo = new EditorInfo();
        // A BaseInputConnection on the target view, created with fullEditor false, is wrapped so
        // the content goes through InputConnectionCompat's commit path; that call's boolean
        // becomes this listener's return value.
        return InputConnectionCompat.commitContent(InputConnectionCompat.createWrapper((View) this.target, new BaseInputConnection((View) this.target, false), editorInfo), editorInfo, inputContentInfoCompat, flags, bundle);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float value) {
        // The target must be a String describing an easing curve; Easing.getInterpolator is called
        // again on each call and the double it yields is narrowed to float.
        return (float) Easing.getInterpolator((String) this.target).get(value);
    }

    @Override // com.norvotec.jd831.adapter.FileSelectAdapter.OnItemClickListener
    public final void onClick(int position) {
        // Passes the adapter position unchanged; kind is ignored.
        FileSelectActivity.onFileItemClick((FileSelectActivity) this.target, position);
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewQuDialog.AreaPickerViewCallback
    public final void callback(List list, List extraList) {
        // Kinds 8, 9, 10, 11 and 15 each pick one screen's area handler; any other kind, such as
        // 12, is cast to YiDiSerSureListActivity. Both lists are forwarded as received.
        switch (this.kind) {
            case 8:
                CarListActivity.onAreaSelected((CarListActivity) this.target, list, extraList);
                break;
            case 9:
                KaKouAddActivity.onAreaSelected((KaKouAddActivity) this.target, list, extraList);
                break;
            case 10:
                KaKouListActivity.onAreaSelected((KaKouListActivity) this.target, list, extraList);
                break;
            case 11:
                KaUrineSyAddActivity.onAreaSelected((KaUrineSyAddActivity) this.target, list, extraList);
                break;
            case 15:
                KaoHeAreaActivity.onAreaSelected((KaoHeAreaActivity) this.target, list, extraList);
                break;
            default:
                YiDiSerSureListActivity.onAreaSelected((YiDiSerSureListActivity) this.target, list, extraList);
                break;
        }
    }

    @Override // com.norvotec.jd831.adapter.ThreeLevelChoiceAdapter.OnSelectionChangedListener
    public final void onSelectionChanged(int selected) {
        // The selected value is forwarded unchanged to the ThreeLevelChoiceActivity target.
        ThreeLevelChoiceActivity.onChoiceSelectionChanged((ThreeLevelChoiceActivity) this.target, selected);
    }

    @Override // com.norvotec.jd831.adapter.ThreeLevelSingleChoiceAdapter.OnItemSelectedListener
    public final void onItemSelected(DwEntity dwEntity) {
        // Forwards the chosen DwEntity; kind is ignored.
        ThreeLevelSingleChoiceActivity.onDwItemSelected((ThreeLevelSingleChoiceActivity) this.target, dwEntity);
    }

    /**
     * A one-String onSuccess overload, separate from the two-String dialog result above.
     */
    @Override
    public final void onSuccess(String result) {
        // Kind 27 selects ResidenceChangeActivity; any other kind assumes WeiFanXieYiInfoActivity.
        switch (this.kind) {
            case 27:
                ResidenceChangeActivity.onResultReceived((ResidenceChangeActivity) this.target, result);
                break;
            default:
                WeiFanXieYiInfoActivity.onResultReceived((WeiFanXieYiInfoActivity) this.target, result);
                break;
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // Kind 12 routes to YyzEditActivity and everything else to SampleDeviceAddActivity; the
        // picked Date and the view from the picker both go through.
        switch (this.kind) {
            case 12:
                YyzEditActivity.onDateSelected((YyzEditActivity) this.target, date, view);
                break;
            default:
                SampleDeviceAddActivity.onSampleTimeSelected((SampleDeviceAddActivity) this.target, date, view);
                break;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // Kind 13 means a HairSampleCheckResultActivity target and any other kind an
        // AreaAddActivity, each receiving the loaded dictionary list.
        switch (this.kind) {
            case 13:
                HairSampleCheckResultActivity.onDictDataLoaded((HairSampleCheckResultActivity) this.target, list);
                break;
            default:
                AreaAddActivity.onDictDataLoaded((AreaAddActivity) this.target, list);
                break;
        }
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Kind 14 asks HairSampleReceiveActivity for camera permission; every other kind goes to
        // WsTiaoSuanActivity.requestCaptureAccess.
        switch (this.kind) {
            case 14:
                HairSampleReceiveActivity.requestCameraPermission((HairSampleReceiveActivity) this.target);
                break;
            default:
                WsTiaoSuanActivity.requestCaptureAccess((WsTiaoSuanActivity) this.target);
                break;
        }
    }

    @Override // com.norvotec.jd831.ui.works.lixian.adapter.ImageAddLocalAdapter.OnImageDeleteListener
    public final void onDelete(int position) {
        // The target here is an ImageLocalAddUtil rather than an activity, and the deleted
        // position goes straight to removeFileAt.
        ImageLocalAddUtil.removeFileAt((ImageLocalAddUtil) this.target, position);
    }

    @Override // com.amap.api.maps.AMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        // The handler's boolean is returned as-is to AMap, which uses it to decide whether the
        // marker click was consumed.
        return WsMapMarkActivity.onMarkerClicked((WsMapMarkActivity) this.target, marker);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Pull-to-refresh is forwarded with no arguments; kind is ignored.
        AreaEditActivity.forwardSwipeRefresh((AreaEditActivity) this.target);
    }

    @Override // com.norvotec.jd831.ui.works.qiye.v2.region.adapter.RegionManageListHolder.OnItemDeleteListener
    public final void onDelete(int position, ListSysQyEntity listSysQyEntity) {
        // Two onDelete overloads exist: this one, with the entity, serves RegionManageListHolder,
        // and the int-only one serves ImageAddLocalAdapter.
        RegionListActivity.onRegionDelete((RegionListActivity) this.target, position, listSysQyEntity);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The raw result is cast to ActivityResult, so this callback fits only a launcher whose
        // results are ActivityResult.
        WareHouseAddActivity.handleActivityResult((WareHouseAddActivity) this.target, (ActivityResult) result);
    }

    /**
     * Four onSuccess overloads coexist, chosen by parameter type: two Strings, one String, a List,
     * and this PeopleInfoEntity form.
     */
    @Override // com.norvotec.jd831.utils.FactoryUtils.OnPeoInfoDataCallback
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        // Kind 25 passes people info to TstgFkDetailActivity; any other kind to
        // TuoShiDetailListActivity.
        switch (this.kind) {
            case 25:
                TstgFkDetailActivity.onPeopleInfoLoaded((TstgFkDetailActivity) this.target, peopleInfoEntity);
                break;
            default:
                TuoShiDetailListActivity.onPeopleInfoLoaded((TuoShiDetailListActivity) this.target, peopleInfoEntity);
                break;
        }
    }
}
