/*
 * Maps short menu business codes to home-screen icons and to the screens they open. getIcon picks
 * a drawable for a code and falls back to a generic more icon, while workJumpActivity packs the
 * optional record id, person entity and yjztbh into one Bundle and then routes by code, adding
 * per-screen extras before launching through XIntentUtil. The two switches are separate lists: a
 * code present in one need not be in the other, so a code can have an icon yet only show the
 * in-development toast, or open a screen under the generic icon. Both methods are static and keep
 * no state.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.user.PeoClaimActivity;
import com.norvotec.jd831.ui.user.PeopleChoiceTypeActivity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.user.TsfxryListActivity;
import com.norvotec.jd831.ui.user.quanxi.DrugInfoQxActivity;
import com.norvotec.jd831.ui.works.car.CarListActivity;
import com.norvotec.jd831.ui.works.car.KaUrineSyAddActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyListActivity;
import com.norvotec.jd831.ui.works.guankong.GuanKongListActivity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleListActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkListActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaListActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuListActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterListActivity;
import com.norvotec.jd831.ui.works.jidu.RiskAssessmentListActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoListActivity;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuListActivity;
import com.norvotec.jd831.ui.works.leave.LeaveListActivity;
import com.norvotec.jd831.ui.works.lixian.OfflineListActivity;
import com.norvotec.jd831.ui.works.mdjf.MdjfListActivity;
import com.norvotec.jd831.ui.works.newsewage.WsDwMagListNewActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceListActivity;
import com.norvotec.jd831.ui.works.punish.PunishListActivity;
import com.norvotec.jd831.ui.works.punish.ViolationListActivity;
import com.norvotec.jd831.ui.works.qiye.YzdYsxcListActivity;
import com.norvotec.jd831.ui.works.report.ChaHuoListActivity;
import com.norvotec.jd831.ui.works.report.WeiReportListActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceListActivity;
import com.norvotec.jd831.ui.works.sign.SignListActivity;
import com.norvotec.jd831.ui.works.talk.TalkListActivity;
import com.norvotec.jd831.ui.works.task.InfoVerifyListActivity;
import com.norvotec.jd831.ui.works.task.TaskHistoryApprovalActivity;
import com.norvotec.jd831.ui.works.urine.UrineChouAddActivity;
import com.norvotec.jd831.ui.works.urine.UrineListActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitListActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduListActivity;
import com.norvotec.jd831.ui.works.visit.XuanChuanLanListActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoListActivity;
import com.norvotec.jd831.ui.works.weifa.WeiFaFanZuiActivity;
import com.norvotec.jd831.ui.works.wenjuan.WenJTzListActivity;
import com.norvotec.jd831.ui.works.workplan.WorkPlanListActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanListActivity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuListActivity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanListActivity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureListActivity;
import com.norvotec.jd831.ui.works.ywjc.YwJcActivity;

public class MenuUtil {


    /**
     * Returns the icon resource for a menu code. data must not be null, because a switch on a null
     * String throws NullPointerException. Several codes share one image: mfyb and wscygl both give
     * ic_wscj, jc and xdryjc give ic_jiance, xdryxqfk and yryc give ic_xuqiu_feed, and fxpg and
     * jdpg give ic_jdpg.
     */
    public static int getIcon(String data){
        // Any code without a case keeps this fallback, so an unknown or misspelled code still gets
        // an icon instead of failing.
        int icon = R.mipmap.ic_home_more;
        switch (data){
            case "mdjf":
                icon = R.drawable.ic_mdjf;
                break;
            case "mfyb":
                icon = R.mipmap.ic_wscj;
                break;
            case "ndkc":
                icon = R.mipmap.ic_ndkc;
                break;
            case "qxyx":
                icon = R.mipmap.ic_qxyx;
                break;
            case "ryrl":
                icon = R.mipmap.ic_renyrl;
                break;
            case "ryxz":
                icon = R.mipmap.ic_home_add_peo;
                break;
            case "rqhc":
                icon = R.drawable.ic_rqhc;
                break;
            case "lxpc":
                icon = R.mipmap.ic_lxpc;
                break;
            case "wscyd":
                icon = R.mipmap.ic_wsdwgl;
                break;
            case "lssp":
                icon = R.mipmap.ic_lishisp;
                break;
            case "xclgl":
                icon = R.drawable.ic_menu_xcl;
                break;
            case "sdpc":
                icon = R.mipmap.ic_place;
                break;
            case "wscygl":
                icon = R.mipmap.ic_wscj;
                break;
            case "wscysb":
                icon = R.mipmap.ic_wscysb;
                break;
            // xdryjc has an icon but no case in workJumpActivity, so tapping it reaches the
            // default branch and shows the in-development toast.
            case "xdryjc":
                icon = R.mipmap.ic_jiance;
                break;
            case "jc":
                icon = R.mipmap.ic_jiance;
                break;
            case "jcsc":
                icon = R.mipmap.ic_djjc;
                break;
            case "cj":
                icon = R.mipmap.ic_menu_cj;
                break;
            // xdryxqfk, like xdryjc, has an icon but no route and ends in the in-development
            // toast.
            case "xdryxqfk":
                icon = R.mipmap.ic_xuqiu_feed;
                break;
            case "yryc":
                icon = R.mipmap.ic_xuqiu_feed;
                break;
            case "wfxy":
                icon = R.mipmap.ic_wfxyi;
                break;
            case "tsfxry":
                icon = R.drawable.ic_tsfxry;
                break;
            // xddbsx shares ic_daiban with tzhwj, but only tzhwj is routed in workJumpActivity;
            // xddbsx shows the toast.
            case "xddbsx":
                icon = R.mipmap.ic_daiban;
                break;
            case "tzhwj":  // 通知文件
                icon = R.mipmap.ic_daiban;
                break;
            case "fxpg":
                icon = R.mipmap.ic_jdpg;
                break;
            case "jdpg":
                icon = R.mipmap.ic_jdpg;
                break;
            case "cllb":
                icon = R.mipmap.ic_djcl;
                break;
            // xdryqd and qd fall through to one icon, but only qd has a case in workJumpActivity;
            // xdryqd gets the toast.
            case "xdryqd":
            case "qd":
                icon = R.mipmap.ic_sign;
                break;
            // Likewise only qj is routed; xdryqj shares the leave icon but reaches the default
            // toast.
            case "xdryqj":
            case "qj":
                icon = R.mipmap.ic_leave;
                break;
            case "xys":
                icon = R.mipmap.ic_xyss;
                break;
            case "zfjy":
                icon = R.mipmap.ic_zfjy;
                break;
            case "jf":
                icon = R.mipmap.ic_jiafang;
                break;
            case "chxx":
                icon = R.mipmap.ic_chxxs;
                break;
            case "th":
                icon = R.mipmap.ic_tanhua;
                break;
            case "gkdt":
                icon = R.mipmap.ic_gkdt;
                break;
            case "xjhd":
                icon = R.mipmap.ic_xjhd;
                break;
            case "xjhdwd":
                icon = R.mipmap.ic_xhjd_wd;
                break;
            case "xjhdxq":
                icon = R.mipmap.ic_xhjd_xq;
                break;
            // hcqq and hc use different icons and, in workJumpActivity, open different screens:
            // HeChaListActivity and HeChaGkListActivity.
            case "hcqq":
                icon = R.mipmap.ic_hcqk;
                break;
            case "hc":
                icon = R.mipmap.ic_menu_hcs;
                break;
            case "cjjl":
                icon = R.mipmap.ic_chengjie;
                break;
            case "gkcs":
                icon = R.mipmap.ic_gkcs;
                break;
            case "xxhs":
                icon = R.drawable.ic_xxhs;
                break;
            case "wgbg":
                icon = R.drawable.ic_wei_gbg;
                break;
            case "wffz":
                icon = R.drawable.ic_wffz;
                break;
            case "yzwfxy":
                icon = R.mipmap.ic_yzwfxiyi;
                break;
            case "ydfwqr":
                icon = R.mipmap.ic_ydgkfw;
                break;
        }
        // Codes routed by workJumpActivity but missing from this switch, namely jdxj, jdsxhb,
        // gzjh, yzdysxc and ywjc, reach this return with ic_home_more.
        return icon;
    }


    /**
     * Opens the screen for busCode, passing the shared Bundle, or shows a toast when the code is
     * unknown. busCode must be non-null for the String switch. The shared keys are id from
     * exejdid, info from the person entity and yjztbh; each is written only when present, so a
     * target sees a missing key rather than an empty value.
     */
    public static void workJumpActivity(Context context, String busCode, PeopleInfoEntity info, String exejdid, String yjztbh){
        Bundle bundle = new Bundle();
        // TextUtils.isEmpty treats "" like null, so an empty exejdid leaves no "id" key in the
        // bundle.
        if(!TextUtils.isEmpty(exejdid)){
            bundle.putString("id", exejdid);
        }
        if(info != null){
            // info goes in as a Serializable under "info"; with null info the key is absent.
            bundle.putSerializable("info", info);
        }
        if(!TextUtils.isEmpty(yjztbh)){
            bundle.putString("yjztbh", yjztbh);
        }

        // The default label is written first, but Java takes it only when no case matches, so its
        // position does not change routing.
        switch (busCode){
            default:
                XToastUtil.showToast(context, "功能开发中，敬请期待...");
                break;
            case "jdxj":  // 季度巡检
            case "jdsxhb":
                // jdxj and jdsxhb share a target; passing busCode itself as reportType is the only
                // value that differs between the two launches.
                bundle.putString("reportType", busCode);
                XIntentUtil.redirectToNextActivity(context, QuarterListActivity.class, bundle);
                break;
            case "xclgl":   // 宣传栏 管理
                XIntentUtil.redirectToNextActivity(context, XuanChuanLanListActivity.class, bundle);
                break;
            case "mdjf": // 面对面回家走访
                XIntentUtil.redirectToNextActivity(context, MdjfListActivity.class, bundle);
                break;
            case "jf": // 上门走访记录
                XIntentUtil.redirectToNextActivity(context, HomeVisitListActivity.class, bundle);
                break;
            case "xxhs":
                // When the caller is a PeopleInfoActivity, xxhs shows the in-development toast
                // instead of opening InfoVerifyListActivity; from any other context it navigates.
                if (context instanceof PeopleInfoActivity) {
                    XToastUtil.showToast(context, "功能开发中，敬请期待...");
                } else {
                    XIntentUtil.redirectToNextActivity(context, InfoVerifyListActivity.class, bundle);
                }
                break;
            case "jdpg": // 季度评估
                // title is set before the region check, so both list screens receive it;
                // StrUtils.isHuNan() alone decides which one opens.
                bundle.putString("title", "季度评估");
                if(StrUtils.isHuNan()){   //  湖南使用 PingGuListActivity
                    XIntentUtil.redirectToNextActivity(context, PingGuListActivity.class, bundle);
                }else{
                    XIntentUtil.redirectToNextActivity(context, JiduPingGuListActivity.class, bundle);
                }
                break;
            case "fxpg": // 风险评估
                // fxpg sends a title too but has no region branch and always opens
                // RiskAssessmentListActivity.
                bundle.putString("title", "风险评估");
                XIntentUtil.redirectToNextActivity(context, RiskAssessmentListActivity.class, bundle);
                break;
            case "yryc":    // 用药管理
                XIntentUtil.redirectToNextActivity(context, CareOnePeoPolicyListActivity.class, bundle);
                break;
            case "hc": // 核查任务
                XIntentUtil.redirectToNextActivity(context, HeChaGkListActivity.class, bundle);
                break;
            case "hcqq": // 核查请求
                XIntentUtil.redirectToNextActivity(context, HeChaListActivity.class, bundle);
                break;
            case "chxx": // 查获信息
                XIntentUtil.redirectToNextActivity(context, ChaHuoListActivity.class, bundle);
                break;
            case "cjjl": // 惩戒记录
                XIntentUtil.redirectToNextActivity(context, PunishListActivity.class, bundle);
                break;
            case "wfxy":     // 违反协议

                XIntentUtil.redirectToNextActivity(context, WeiFanListActivity.class, bundle);
                break;
            case "gkcs": // 管控措施
                XIntentUtil.redirectToNextActivity(context, ViolationListActivity.class, bundle);
                break;
            case "gkdt":
                XIntentUtil.redirectToNextActivity(context, GuanKongListActivity.class, bundle);
                break;
            case "jc": // 尿检记录
                XIntentUtil.redirectToNextActivity(context, UrineListActivity.class, bundle);
                break;
            case "jcsc": // 上传抽检记录
                // jcsc opens KaUrineSyAddActivity and cj opens UrineChouAddActivity, both with the
                // shared bundle.
                XIntentUtil.redirectToNextActivity(context, KaUrineSyAddActivity.class, bundle);
                break;
            case "cj": // 录入摸底记录
                XIntentUtil.redirectToNextActivity(context, UrineChouAddActivity.class, bundle);
                break;
            case "mfyb": // 发放样本
                XIntentUtil.redirectToNextActivity(context, HairSampleListActivity.class, bundle);
                break;
            case "ryrl": // 认领
                XIntentUtil.redirectToNextActivity(context, PeoClaimActivity.class, bundle);
                break;
            case "ryxz": // 新增人员
                // ryxz launches without the bundle, so id, info and yjztbh built above do not
                // reach PeopleChoiceTypeActivity.
                XIntentUtil.redirectToNextActivity(context, PeopleChoiceTypeActivity.class);
                break;
            case "sdpc": // 上报排查地点
                XIntentUtil.redirectToNextActivity(context, PaiChaPlaceListActivity.class, bundle);
                break;
            case "zfjy": // 走访教育
                XIntentUtil.redirectToNextActivity(context, VisitEduListActivity.class, bundle);
                break;
            case "gzjh": // 今日工作计划
                XIntentUtil.redirectToNextActivity(context, WorkPlanListActivity.class, bundle);
                break;
            case "cllb": // 管控车辆
                // cllb adds sfxz with the fixed value "0" next to the shared extras.
                bundle.putString("sfxz", "0");
                XIntentUtil.redirectToNextActivity(context, CarListActivity.class, bundle);
                break;
            case "xys": //协议书新增
                XIntentUtil.redirectToNextActivity(context, XieYiShuListActivity.class, bundle);
                break;
            case "qd": // 签到
                XIntentUtil.redirectToNextActivity(context, SignListActivity.class, bundle);
                break;
            case "qj": // 请假
                XIntentUtil.redirectToNextActivity(context, LeaveListActivity.class, bundle);
                break;
            case "xjhdwd":
                // xjhdwd opens the same list as xjhd and xjhdxq; the only difference is zkcy set
                // to "1", while xjhd and xjhdxq launch identically.
                bundle.putString("zkcy", "1");
                XIntentUtil.redirectToNextActivity(context, XuanJiaoListActivity.class, bundle);
                break;
            case "xjhd": // 巡检互动
            case "xjhdxq":
                XIntentUtil.redirectToNextActivity(context, XuanJiaoListActivity.class, bundle);
                break;
            case "th":
                XIntentUtil.redirectToNextActivity(context, TalkListActivity.class, bundle);
                break;
            case "lxpc":
                XIntentUtil.redirectToNextActivity(context, OfflineListActivity.class, bundle);
                break;
            case "tzhwj":  // 通知文件
                XIntentUtil.redirectToNextActivity(context, WenJTzListActivity.class, bundle);
                break;
            case "tsfxry":
                // cxType carries the literal "tsfxry", the same string as the code that selects
                // this case.
                bundle.putString("cxType", "tsfxry");
                XIntentUtil.redirectToNextActivity(context, TsfxryListActivity.class, bundle);
                break;
            case "wscygl":
                XIntentUtil.redirectToNextActivity(context, SampleManagementActivity.class, bundle);
                break;
            case "wscyd":
                XIntentUtil.redirectToNextActivity(context, WsDwMagListNewActivity.class, bundle);
                break;
            case "wscysb":
                XIntentUtil.redirectToNextActivity(context, SampleDeviceListActivity.class, bundle);
                break;
            case "wffz":
                // wffz sends reportType "jdsxhb", the same value the jdsxhb menu code passes to
                // QuarterListActivity, but to WeiFaFanZuiActivity.
                bundle.putString("reportType", "jdsxhb"); // 违法犯罪
                XIntentUtil.redirectToNextActivity(context, WeiFaFanZuiActivity.class, bundle);
                break;
            case "wgbg":
                XIntentUtil.redirectToNextActivity(context, WeiReportListActivity.class, bundle);
                break;
            case "qxyx":
                XIntentUtil.redirectToNextActivity(context, DrugInfoQxActivity.class, bundle);
                break;
            case "rqhc":
                XIntentUtil.redirectToNextActivity(context, RqHcListActivity.class, bundle);
                break;
            case "yzdysxc":
                XIntentUtil.redirectToNextActivity(context, YzdYsxcListActivity.class, bundle);
                break;
            case "yzwfxy":
                XIntentUtil.redirectToNextActivity(context, YanWeiFanListActivity.class, bundle);
                break;
            case "ndkc":    // 年度考查
                XIntentUtil.redirectToNextActivity(context, YearKaoListActivity.class, bundle);
                break;
            case "lssp":    // 历史审批
                // lssp, like ryxz, starts without the bundle, so none of the shared extras are
                // passed.
                XIntentUtil.redirectToNextActivity(context, TaskHistoryApprovalActivity.class);
                break;
            case "ywjc":
                // ywjc also fixes reportType to "jdsxhb" instead of passing its own code.
                bundle.putString("reportType", "jdsxhb");
                XIntentUtil.redirectToNextActivity(context, YwJcActivity.class, bundle);
                break;
            case "ydfwqr":    // 异地服务确认
                XIntentUtil.redirectToNextActivity(context, YiDiSerSureListActivity.class, bundle);
                break;
        }
    }
}
