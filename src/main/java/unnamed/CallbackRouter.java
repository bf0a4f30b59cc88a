/*
 * Routes callbacks from several unrelated libraries through one class. These are location lookups,
 * dialog results, shape corners, easing curves, text length, map info windows, image compression
 * and a time picker. An integer kind picks which static handler runs. Every switching method reads
 * the same kind field and compares it with its own case values before a default, so a kind chosen
 * for one interface lands in the default branch of the others. The corner size, compression
 * filter, rename and length counter methods ignore kind and act the same for every instance.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.lannelix.base.base.XBase1Activity;
import com.lannelix.base.base.XBase3Activity;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XLocationMagSDKUtil;
import com.lannelix.base.utils.XNetworkUtil;
import com.norvotec.jd831.adapter.XuanJiaoHomeListHolder;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.chat.GptChatActivity;
import com.norvotec.jd831.ui.works.fragment.CarIndexFragment;
import com.norvotec.jd831.ui.works.fragment.WorkFragment;
import com.norvotec.jd831.ui.works.jidu.PingGuNewAddActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiTransportDetailActivity;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.Date;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnRenameListener;

public final class CallbackRouter implements XLocationMagSDKUtil.OnLocationIpEntityCallback, XDialogUtils.OnResult, DialogUtils.OnResult, ShapeAppearanceModel.CornerSizeUnaryOperator, Interpolator, TextInputLayout.LengthCounter, AMap.OnInfoWindowClickListener, OnRenameListener, CompressionPredicate, OnTimeSelectListener {
    /**
     * Set once in the constructor and never changed. Only the switch statements below read it.
     */
    public final int kind;

    public CallbackRouter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 28 goes to onInfoWindowClicked. Any other value, for example 27 or 0, goes to
     * onInfoWindowClickedAlt, so every kind runs one of the two marker handlers.
     */
    @Override // com.amap.api.maps.AMap.OnInfoWindowClickListener
    public final void onInfoWindowClick(Marker marker) {
        switch (this.kind) {
            case 28:
                RongQiTransportDetailActivity.onInfoWindowClicked(marker);
                return;
            default:
                RongQiTransportDetailActivity.onInfoWindowClickedAlt(marker);
                return;
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Kinds 0 to 5 pick an easing of Transition.getInterpolator; any other kind its bounce. The
        // result is returned to the caller unchanged.
        switch (this.kind) {
            case 0:
                // Easing.getInterpolator is called with the name on every invocation, and nothing
                // is cached here. The double it returns is narrowed to float.
                return (float) Easing.getInterpolator("standard").get(f);
            case 1:
                return (float) Easing.getInterpolator("accelerate").get(f);
            case 2:
                return (float) Easing.getInterpolator("decelerate").get(f);
            case 3:
                return (float) Easing.getInterpolator("linear").get(f);
            case 4:
                return (float) Easing.getInterpolator("anticipate").get(f);
            case 5:
                return (float) Easing.getInterpolator("overshoot").get(f);
            default:
                // Reached for every kind outside 0 to 5, such as 14 or 28, which other methods
                // here use. The curve comes from the spline string that Easing parses, not from a
                // named preset.
                return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f);
        }
    }

    /**
     * Kind 14 saves the city through saveCityFromRegeocode. Every other kind, including 0, goes to
     * saveCityFromIp. The entity is passed on as received.
     */
    @Override // com.lannelix.base.utils.XLocationMagSDKUtil.OnLocationIpEntityCallback
    public final void onResult(LocationIpEntity locationIpEntity) {
        switch (this.kind) {
            case 14:
                XBaseLocaActivity.saveCityFromRegeocode(locationIpEntity);
                return;
            default:
                PaiChaPlaceCodeAddActivity.saveCityFromIp(locationIpEntity);
                return;
        }
    }

    /**
     * Kind 25 calls ignoreDatePickedAlt and every other kind calls ignoreDatePicked, each with the
     * picked date and view unchanged.
     */
    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        switch (this.kind) {
            case 25:
                PingGuNewAddActivity.ignoreDatePickedAlt(date, view);
                return;
            default:
                PingGuNewAddActivity.ignoreDatePicked(date, view);
                return;
        }
    }

    /**
     * Absolute corner sizes are wrapped in a ClampedCornerSize built from them. Any other
     * CornerSize is returned as it came, and so is null, which fails instanceof.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    /**
     * Decides for each path whether the compressor handles the file, by delegating to
     * shouldCompress.
     */
    @Override // top.zibin.luban.CompressionPredicate
    public final boolean apply(String str) {
        return XImageFileCompressEngine.shouldCompress(str);
    }

    /**
     * A null Editable counts as length 0 instead of throwing, so an unset field reports zero
     * characters.
     */
    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        return editable != null ? editable.length() : 0;
    }

    @Override // top.zibin.luban.OnRenameListener
    public final String rename(String str) {
        return XImageFileCompressEngine.createCompressFileName(str);
    }

    /**
     * One body serves both dialog result interfaces, because they share this signature. Kinds 9 to
     * 13 and 17 to 23 each pick one handler. Anything else, such as 14 or 28, ends in
     * WorkFragment.noOpGpsCallback. Both strings are forwarded untouched.
     */
    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult, com.lannelix.base.utils.XDialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        switch (this.kind) {
            case 9:
                XBase1Activity.dispatchGpsLambda(str, str2);
                return;
            case 10:
                XBase3Activity.ignoreGpsResult(str, str2);
                return;
            case 11:
                XBaseActivity.ignoreGpsResult(str, str2);
                return;
            case 12:
                XBaseChatActivity.doNothing(str, str2);
                return;
            case 13:
                XBaseLocaActivity.onGpsDialogResult(str, str2);
                return;
            case 17:
                XNetworkUtil.onDialogResult(str, str2);
                return;
            case 18:
                XuanJiaoHomeListHolder.ViewHolder.discardPairAlt(str, str2);
                return;
            case 19:
                XuanJiaoHomeListHolder.ViewHolder.discardPair(str, str2);
                return;
            case 20:
                LoginActivity.onDialogResult(str, str2);
                return;
            case 21:
                GptChatActivity.onDestroyHook(str, str2);
                return;
            case 22:
                GptChatActivity.onClickHook(str, str2);
                return;
            case 23:
                CarIndexFragment.ignoreGpsPrompt(str, str2);
                return;
            default:
                WorkFragment.noOpGpsCallback(str, str2);
                return;
        }
    }
}
