package com.norvotec.jd831.ui.user.edit;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityPeoStatusEditBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.MultiTypeCallback;
import unnamed.StringHelper;

/**
 * 人员状态新增
 */
public class PeopleStatusAddActivity extends XBaseActivity<ActivityPeoStatusEditBinding> implements View.OnClickListener {

    private String lxCode;//类型编号
    private String cwlxCode;//错误信息类型编号
    private String ydwfQkCode;//异地服务情况
    private String ydwfLxCode;//异地服务类型
    private String tzgaCode;//通知公安
    private String dxqrbh;//对象确认编号
    private String fzcRwBh;
    private String yjztbh;
    private String rjSheAnCode;
    private String csrq;
    String jsonCanShu;
    private String salx;
    private String fromPage;
    private String ksjySheAnCode;
    private String csZt;
    private String rwbh;
    private String rwbhnew;
    private String peoID;
    //异地执行地
    private String zhenId;
    private String shengId;
    private String quId;
    private String jieId;
    private String cityId;

    //居住地
    private String zhenJzdId;
    private String shengJzdId;
    private String quJzdId;
    private String jieJzdId;
    private String cityJzdId;

    //户籍地
    private String zhenHjdId;
    private String shengHjdId;
    private String quHjdId;
    private String jieHjdId;
    private String cityHjdId;

    //是否迁移户籍
    private String syqyHjdYdCode = "1";
    private String syqyHjdCode = "0";
    //变更条件
    private String bgtjCode;
    private String bgtjHJdCode;
    //是否报送公安机关
    private String sfPcs = "1";
    //异地，户籍地 图片集合
    private ImageAddUtil imageAddYdSqs;
    private ImageAddUtil imageAddYdZmcl;
    private ImageAddUtil imageAddYdGkHan;
    private ImageAddUtil imageExecutionApproval;
    private ImageAddUtil imageChangeExecutionNotify;
    private ImageAddUtil imageAddYdXxb;
    private ImageAddUtil imageAddYdWcbb;
    private ImageAddUtil imageAddYdNjMj;
    private ImageAddUtil imageAddYdSbzm;
    private ImageAddUtil imageAddYdFyj;
    private ImageAddUtil imageAddYdXyS;
    private ImageAddUtil imageAddHjdSPb;
    private ImageAddUtil imageAddHjdTzs;
    private ImageAddUtil imageAddHjdZxh;
    private ImageAddUtil imgAddHjdQyHjzmImg;
    private ImageAddUtil imgAddYdJzzm;
    private ImageAddUtil imgAddYdYgdwzm;
    private ImageAddUtil imageAddImg;

    /**
     * Validates the form for the status type in lxCode, builds the JSON body and submits it. Every
     * check shows a toast and returns before any request is made. The partly built jsonObject is
     * local, so a failed check leaves nothing sent and no state changed.
     */
    private void postData() {
        String domain = "";
        if (TextUtils.isEmpty(fromPage)) {
            domain = "/personinfo/app/ryejzt/ryztxz";
        } else if (fromPage.equals("csxj")) {
            domain = "/personinfo/app/csmd/csmdRwWc";
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), domain));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        try {
            JSONObject jsonObject = new JSONObject();

            // Android's JSONObject.put removes the key when the value is null. An unset code such
            // as yjztbh, or any region id, is therefore left out of the body rather than sent as
            // null.
            jsonObject.put("ejztlx", lxCode);
            jsonObject.put("xyrbh", peoID);
            jsonObject.put("yjztbh", yjztbh);

            // The task number and the confirmation number go together, and only when fzcRwBh is
            // non-empty. dxqrbh itself is not checked.
            if (!TextUtils.isEmpty(fzcRwBh)) {
                jsonObject.put("fzcRwBh", fzcRwBh);
                jsonObject.put("dxqrbh", dxqrbh);
            }
            //KSJY
            if (lxCode.equals("1")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.etUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位名称");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.etUnitDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位详细地址");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsRsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入所原因");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                jsonObject.put("zhxdwDwmc", ((ActivityPeoStatusEditBinding) binding).ksjyXs.etUnit.getText().toString());
                jsonObject.put("zhxdwDwdz", ((ActivityPeoStatusEditBinding) binding).ksjyXs.etUnitDz.getText().toString());
                jsonObject.put("jdjg", ((ActivityPeoStatusEditBinding) binding).ksjyXs.etJdJg.getText().toString());
                jsonObject.put("rsrq", ((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsRsTime.getText().toString());
                jsonObject.put("rsyy", ((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsRsCase.getText().toString());
                // The sent salx is the code in ksjySheAnCode; the tvXsSaLx text is only checked
                // for being filled. lxCode 10 uses rjSheAnCode and lxCode 22 uses salx in the same
                // way.
                jsonObject.put("salx", ksjySheAnCode);
                // The birth date csrq is optional and is added only when set.
                if (!TextUtils.isEmpty(csrq)) {
                    jsonObject.put("csrq", csrq);
                }
            }
            else if (lxCode.equals("2")) {
                // Custody reuses the ksjyXs views. etUnit holds the custody place and is sent as
                // "jydd", and no unit address is asked for.
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.etUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入羁押地点");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsRsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入所原因");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                jsonObject.put("jydd", ((ActivityPeoStatusEditBinding) binding).ksjyXs.etUnit.getText().toString());
                jsonObject.put("jdjg", ((ActivityPeoStatusEditBinding) binding).ksjyXs.etJdJg.getText().toString());
                jsonObject.put("rsrq", ((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsRsTime.getText().toString());
                jsonObject.put("rsyy", ((ActivityPeoStatusEditBinding) binding).ksjyXs.tvXsRsCase.getText().toString());
                jsonObject.put("salx", ksjySheAnCode);
                if (!TextUtils.isEmpty(csrq)) {
                    jsonObject.put("csrq", csrq);
                }
            }
            //精神异常
            else if (lxCode.equals("3")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).jsyc.etZlJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入治疗机构");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).jsyc.tvJsycTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择治疗时间");
                    return;
                }
                jsonObject.put("zljg", ((ActivityPeoStatusEditBinding) binding).jsyc.etZlJg.getText().toString());
                jsonObject.put("zlsj", ((ActivityPeoStatusEditBinding) binding).jsyc.tvJsycTime.getText().toString());
            }
            else if (lxCode.equals("4")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).cgcj.tvCgcjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择离开时间");
                    return;
                }
                jsonObject.put("cgsj", ((ActivityPeoStatusEditBinding) binding).cgcj.tvCgcjTime.getText().toString());
            }
            //手动输入死亡时间，死亡地点
            else if (lxCode.equals("5")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).siwang.tvSwTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择死亡时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).siwang.etSwDiDian.getText().toString())) {
                    XToastUtil.showToast(this, "请输入死亡地点");
                    return;
                }
                jsonObject.put("swsj", ((ActivityPeoStatusEditBinding) binding).siwang.tvSwTime.getText().toString());
                jsonObject.put("swdd", ((ActivityPeoStatusEditBinding) binding).siwang.etSwDiDian.getText().toString());
                // The cause of death is sent as typed, even when empty; only the time and place
                // are required.
                jsonObject.put("swyy", ((ActivityPeoStatusEditBinding) binding).siwang.tvSwCase.getText().toString());
            }
            else if (lxCode.equals("6")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).xzjl.tvXzTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).xzjl.etXzJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).xzjl.tvXzCase.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所原因");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).xzjl.etXzDiDian.getText().toString())) {
                    XToastUtil.showToast(this, "请输入拘留地点");
                    return;
                }
                jsonObject.put("rsrq", ((ActivityPeoStatusEditBinding) binding).xzjl.tvXzTime.getText().toString());
                jsonObject.put("jdjg", ((ActivityPeoStatusEditBinding) binding).xzjl.etXzJdJg.getText().toString());
                jsonObject.put("rsyy", ((ActivityPeoStatusEditBinding) binding).xzjl.tvXzCase.getText().toString());
                jsonObject.put("jldd", ((ActivityPeoStatusEditBinding) binding).xzjl.etXzDiDian.getText().toString());
            }
            //住院治疗
            else if (lxCode.equals("7")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).jsycZyzl.tvJsycRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入院时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).jsycZyzl.etJsby.getText().toString())) {
                    XToastUtil.showToast(this, "请输入精神病院");
                    return;
                }
                jsonObject.put("rysj", ((ActivityPeoStatusEditBinding) binding).jsycZyzl.tvJsycRyTime.getText().toString());
                jsonObject.put("jsbyMc", ((ActivityPeoStatusEditBinding) binding).jsycZyzl.etJsby.getText().toString());
            }
            else if (lxCode.equals("8")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).zdjuJs.tvZdjsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行时间");
                    return;
                }

                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).zdjuJs.etZdjsWsh.getText().toString())) {
                    XToastUtil.showToast(this, "请输入文书号");
                    return;
                }
                jsonObject.put("zxsj", ((ActivityPeoStatusEditBinding) binding).zdjuJs.tvZdjsTime.getText().toString());
                jsonObject.put("wsh", ((ActivityPeoStatusEditBinding) binding).zdjuJs.etZdjsWsh.getText().toString());
            }
            //通知公安
            else if (lxCode.equals("9")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).tstg.tvTstgTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择确认时间");
                    return;
                }

                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).tstg.tvTstgQk.getText().toString())) {
                    XToastUtil.showToast(this, "请输入情况说明");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).tstg.tvTstgTzga.getText().toString())) {
                    XToastUtil.showToast(this, "请选择通知情况");
                    return;
                }

                jsonObject.put("qrsj", ((ActivityPeoStatusEditBinding) binding).tstg.tvTstgTime.getText().toString());
                jsonObject.put("qksm", ((ActivityPeoStatusEditBinding) binding).tstg.tvTstgQk.getText().toString());
                // The code in tzgaCode is what is sent; the tvTstgTzga text is only checked for
                // being filled.
                jsonObject.put("sftzga", tzgaCode);
            }
            //入监
            else if (lxCode.equals("10")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).rj.tvRjUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请选择对接单位");
                    return;
                }

                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).rj.etRjYpxq.getText().toString())) {
                    XToastUtil.showToast(this, "请输入原判刑期");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).rj.tvRjLqTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择领取时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).rj.etRjLqName.getText().toString())) {
                    XToastUtil.showToast(this, "请输入领取人姓名");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).rj.tvRjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入监时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).rj.etRjCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入监原因");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).rj.tvRjSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                jsonObject.put("djdw", ((ActivityPeoStatusEditBinding) binding).rj.tvRjUnit.getText().toString());
                jsonObject.put("ypxq", ((ActivityPeoStatusEditBinding) binding).rj.etRjYpxq.getText().toString());
                jsonObject.put("lqsj", ((ActivityPeoStatusEditBinding) binding).rj.tvRjLqTime.getText().toString());
                jsonObject.put("rjsj", ((ActivityPeoStatusEditBinding) binding).rj.tvRjTime.getText().toString());
                jsonObject.put("rjyy", ((ActivityPeoStatusEditBinding) binding).rj.etRjCase.getText().toString());
                jsonObject.put("lqrxm", ((ActivityPeoStatusEditBinding) binding).rj.etRjLqName.getText().toString());
                jsonObject.put("salx", rjSheAnCode);
            }

            //异地服务
            else if (lxCode.equals("11")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.tvYdwfQk.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务情况");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.tvYdwfLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务类型");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.tvYdfwKsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务开始时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.tvYdfwBgZxd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择申请变更执行地");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.tvYdfwBgJzd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更后实际居住地");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.etSjDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入实际居住地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.tvYdfwQyhj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否迁移户籍");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ydfw.tvYdfwBgtj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更条件");
                    return;
                }
                // Every attachment of every category for this type goes into sbzmList, and that
                // list is what gets sent, as "hjdqyhj". The per-category arrays are only counted
                // for the required-file checks. The same JSONObject is put into both arrays, and
                // its "lx" value is the only thing telling the categories apart in the sent list.
                JSONArray sbzmList = new JSONArray();
                //申请书(必填)
                JSONArray sqsArr = new JSONArray();
                JSONObject sqsJ;
                // A missing picker or an empty path list counts as no files, so the required-file
                // check below fails unless the region is exempt.
                if (imageAddYdSqs != null && imageAddYdSqs.getPaths() != null && imageAddYdSqs.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdSqs.getPaths().size(); i++) {
                        sqsJ = new JSONObject();
                        sqsJ.put("lj", imageAddYdSqs.getPaths().get(i).getSavePath());
                        sqsJ.put("mc", imageAddYdSqs.getPaths().get(i).getOriginName());
                        sqsJ.put("hz", StrUtils.getFileType(imageAddYdSqs.getPaths().get(i).getSavePath()));
                        sqsJ.put("dx", imageAddYdSqs.getPaths().get(i).getFileSize());
                        sqsJ.put("lx", "ejzt_ydgk_grsqs_zp");//目前这个类型的为个人申请书
                        sbzmList.put(sqsJ);
                        sqsArr.put(sqsJ);
                    }
                }

                // Users whose region code starts with "500154" skip the checks for the
                // application, the change proof, the information table and the order/agreement
                // copies. They are not exempt from the "3"-type checks or the "510121" checks
                // further down. A null or empty region code counts as not matching.
                boolean isDaZhuXian = false;
                String nRegionCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
                //该行政区划不强制上传附件
                if (!TextUtils.isEmpty(nRegionCode) && nRegionCode.startsWith("500154")) {
                    isDaZhuXian = true;
                }
                //申请书校验
                if (!isDaZhuXian) {
                    if (sqsArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传个人申请书");
                        return;
                    }
                }


                //变更证明材料(必填)
                JSONArray bgzmZlArr = new JSONArray();
                JSONObject bgzmzlJ;
                if (imageAddYdZmcl != null && imageAddYdZmcl.getPaths() != null && imageAddYdZmcl.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdZmcl.getPaths().size(); i++) {
                        bgzmzlJ = new JSONObject();
                        bgzmzlJ.put("lj", imageAddYdZmcl.getPaths().get(i).getSavePath());
                        bgzmzlJ.put("mc", imageAddYdZmcl.getPaths().get(i).getOriginName());
                        bgzmzlJ.put("hz", StrUtils.getFileType(imageAddYdZmcl.getPaths().get(i).getSavePath()));
                        bgzmzlJ.put("dx", imageAddYdZmcl.getPaths().get(i).getFileSize());
                        bgzmzlJ.put("lx", "ejzt_ydgk_bgzmcl_zp");//目前这个类型的为变更证明材料
                        bgzmZlArr.put(bgzmzlJ);
                        sbzmList.put(bgzmzlJ);
                    }
                }
                //变更证明材料校验
                if (!isDaZhuXian) {
                    if (bgzmZlArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传变更证明材料");
                        return;
                    }
                }

                JSONArray gkHanArr = new JSONArray();
                JSONObject gkHanJson;
                if (imageAddYdGkHan != null && imageAddYdGkHan.getPaths() != null && imageAddYdGkHan.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdGkHan.getPaths().size(); i++) {
                        gkHanJson = new JSONObject();
                        gkHanJson.put("lj", imageAddYdGkHan.getPaths().get(i).getSavePath());
                        gkHanJson.put("mc", imageAddYdGkHan.getPaths().get(i).getOriginName());
                        gkHanJson.put("hz", StrUtils.getFileType(imageAddYdGkHan.getPaths().get(i).getSavePath()));
                        gkHanJson.put("dx", imageAddYdGkHan.getPaths().get(i).getFileSize());
                        gkHanJson.put("lx", "ejzt_ydgk_sjskydzxlsgk_zp");
                        gkHanArr.put(gkHanJson);
                        sbzmList.put(gkHanJson);
                    }
                }


                JSONArray spbArr = new JSONArray();
                JSONObject spbJson;
                if (imageExecutionApproval != null && imageExecutionApproval.getPaths() != null && !imageExecutionApproval.getPaths().isEmpty()) {
                    for (int i = 0; i < imageExecutionApproval.getPaths().size(); i++) {
                        spbJson = new JSONObject();
                        spbJson.put("lj", imageExecutionApproval.getPaths().get(i).getSavePath());
                        spbJson.put("mc", imageExecutionApproval.getPaths().get(i).getOriginName());
                        spbJson.put("hz", StrUtils.getFileType(imageExecutionApproval.getPaths().get(i).getOriginName()));
                        spbJson.put("dx", imageExecutionApproval.getPaths().get(i).getFileSize());
                        spbJson.put("lx", "ejzt_ydgk_spb_zp");
                        spbArr.put(spbJson);
                        sbzmList.put(spbJson);
                    }
                }

                JSONArray tzsArr = new JSONArray();
                JSONObject tzsJson;
                if (imageChangeExecutionNotify != null && imageChangeExecutionNotify.getPaths() != null && !imageChangeExecutionNotify.getPaths().isEmpty()) {
                    for (int i = 0; i < imageChangeExecutionNotify.getPaths().size(); i++) {
                        tzsJson = new JSONObject();
                        tzsJson.put("lj", imageChangeExecutionNotify.getPaths().get(i).getSavePath());
                        tzsJson.put("mc", imageChangeExecutionNotify.getPaths().get(i).getOriginName());
                        tzsJson.put("hz", StrUtils.getFileType(imageChangeExecutionNotify.getPaths().get(i).getOriginName()));
                        tzsJson.put("dx", imageChangeExecutionNotify.getPaths().get(i).getFileSize());
                        tzsJson.put("lx", "ejzt_ydgk_tzs_zp");
                        tzsArr.put(tzsJson);
                        sbzmList.put(tzsJson);
                    }
                }

                //异地管理服务人员信息表
                JSONArray xxbArr = new JSONArray();
                JSONObject xxbJson;
                if (imageAddYdXxb != null && imageAddYdXxb.getPaths() != null && imageAddYdXxb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdXxb.getPaths().size(); i++) {
                        xxbJson = new JSONObject();
                        xxbJson.put("lj", imageAddYdXxb.getPaths().get(i).getSavePath());
                        xxbJson.put("mc", imageAddYdXxb.getPaths().get(i).getOriginName());
                        xxbJson.put("hz", StrUtils.getFileType(imageAddYdXxb.getPaths().get(i).getSavePath()));
                        xxbJson.put("dx", imageAddYdXxb.getPaths().get(i).getFileSize());
                        xxbJson.put("lx", "ejzt_ydgk_sjskglryxx_zp");
                        xxbArr.put(xxbJson);
                        sbzmList.put(xxbJson);
                    }
                }
                //异地管理服务人员信息表校验
                if (!isDaZhuXian) {
                    // The information table is required only when ydwfLxCode is set and is not
                    // "3". An empty ydwfLxCode skips this check, the order/agreement check and all
                    // the checks tied to "3".
                    if (!TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3")) {
                        if (xxbArr.length() <= 0) {
                            XToastUtil.showToast(this, "请上传社区戒毒社区康复异地管理服务人员信息表");
                            return;
                        }
                    }
                }


                JSONArray fyjArr = new JSONArray();
                JSONObject fyjJson;
                if (imageAddYdFyj != null && imageAddYdFyj.getPaths() != null && imageAddYdFyj.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdFyj.getPaths().size(); i++) {
                        fyjJson = new JSONObject();
                        fyjJson.put("lj", imageAddYdFyj.getPaths().get(i).getSavePath());
                        fyjJson.put("mc", imageAddYdFyj.getPaths().get(i).getOriginName());
                        fyjJson.put("hz", StrUtils.getFileType(imageAddYdFyj.getPaths().get(i).getSavePath()));
                        fyjJson.put("dx", imageAddYdFyj.getPaths().get(i).getFileSize());
                        fyjJson.put("lx", "ejzt_ydgk_sjskzlsxy_zp");
                        fyjArr.put(fyjJson);
                        sbzmList.put(fyjJson);
                    }
                }
                //责令书及协议
                if (!isDaZhuXian) {
                    if (!TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3")) {
                        if (fyjArr.length() <= 0) {
                            XToastUtil.showToast(this, "请上传社区戒毒社区康复责令书及协议复印件");
                            return;
                        }
                    }
                }


                JSONArray xysArr = new JSONArray();
                JSONObject xysJson;
                if (imageAddYdXyS != null && imageAddYdXyS.getPaths() != null && imageAddYdXyS.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdXyS.getPaths().size(); i++) {
                        xysJson = new JSONObject();
                        xysJson.put("lj", imageAddYdXyS.getPaths().get(i).getSavePath());
                        xysJson.put("mc", imageAddYdXyS.getPaths().get(i).getOriginName());
                        xysJson.put("hz", StrUtils.getFileType(imageAddYdXyS.getPaths().get(i).getSavePath()));
                        xysJson.put("dx", imageAddYdXyS.getPaths().get(i).getFileSize());
                        xysJson.put("lx", "ejzt_ydgk_sjskjsxys_zp");
                        xysArr.put(xysJson);
                        sbzmList.put(xysJson);
                    }
                }

                JSONArray spbBgArr = new JSONArray();
                JSONObject spbBgJson;
                if (imageAddHjdSPb != null && imageAddHjdSPb.getPaths() != null && imageAddHjdSPb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdSPb.getPaths().size(); i++) {
                        spbBgJson = new JSONObject();
                        spbBgJson.put("lj", imageAddHjdSPb.getPaths().get(i).getSavePath());
                        spbBgJson.put("mc", imageAddHjdSPb.getPaths().get(i).getOriginName());
                        spbBgJson.put("hz", StrUtils.getFileType(imageAddHjdSPb.getPaths().get(i).getSavePath()));
                        spbBgJson.put("dx", imageAddHjdSPb.getPaths().get(i).getFileSize());
                        spbBgJson.put("lx", "ejzt_ydgk_bgsjskzxdspb_zp");
                        spbBgArr.put(spbBgJson);
                        sbzmList.put(spbBgJson);
                    }
                }
                //变更执行地审批表
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3")) {
                    if (spbBgArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传变更社区戒毒社区康复执行地审批表");
                        return;
                    }
                }


                JSONArray zxhArr = new JSONArray();
                JSONObject zxhJson;
                if (imageAddHjdZxh != null && imageAddHjdZxh.getPaths() != null && imageAddHjdZxh.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdZxh.getPaths().size(); i++) {
                        zxhJson = new JSONObject();
                        zxhJson.put("lj", imageAddHjdZxh.getPaths().get(i).getSavePath());
                        zxhJson.put("mc", imageAddHjdZxh.getPaths().get(i).getOriginName());
                        zxhJson.put("hz", StrUtils.getFileType(imageAddHjdZxh.getPaths().get(i).getSavePath()));
                        zxhJson.put("dx", imageAddHjdZxh.getPaths().get(i).getFileSize());
                        zxhJson.put("lx", "ejzt_ydgk_bgsjskzxdh_zp");
                        zxhArr.put(zxhJson);
                        sbzmList.put(zxhJson);
                    }
                }
                //变更执行地的函
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3")) {
                    if (zxhArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传关于变更社区戒毒社区康复执行地的函(双向管控函)");
                        return;
                    }
                }

                JSONArray tzsBgArr = new JSONArray();
                JSONObject tzsBgJson;
                if (imageAddHjdTzs != null && imageAddHjdTzs.getPaths() != null && imageAddHjdTzs.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdTzs.getPaths().size(); i++) {
                        tzsBgJson = new JSONObject();
                        tzsBgJson.put("lj", imageAddHjdTzs.getPaths().get(i).getSavePath());
                        tzsBgJson.put("mc", imageAddHjdTzs.getPaths().get(i).getOriginName());
                        tzsBgJson.put("hz", StrUtils.getFileType(imageAddHjdTzs.getPaths().get(i).getSavePath()));
                        tzsBgJson.put("dx", imageAddHjdTzs.getPaths().get(i).getFileSize());
                        tzsBgJson.put("lx", "ejzt_ydgk_bgsjskzxdtzs_zp");
                        tzsBgArr.put(tzsBgJson);
                        sbzmList.put(tzsBgJson);
                    }
                }
                //变更执行地通知书
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3")) {
                    if (tzsBgArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传变更社区戒毒社区康复执行地通知书");
                        return;
                    }
                }


                JSONArray baosongArr = new JSONArray();
                JSONObject baosongObject;
                if (imageAddYdWcbb != null && imageAddYdWcbb.getPaths() != null && imageAddYdWcbb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdWcbb.getPaths().size(); i++) {
                        baosongObject = new JSONObject();
                        baosongObject.put("lj", imageAddYdWcbb.getPaths().get(i).getSavePath());
                        baosongObject.put("mc", imageAddYdWcbb.getPaths().get(i).getOriginName());
                        baosongObject.put("hz", StrUtils.getFileType(imageAddYdWcbb.getPaths().get(i).getSavePath()));
                        baosongObject.put("dx", imageAddYdWcbb.getPaths().get(i).getFileSize());
                        baosongObject.put("lx", "ejzt_ydgk_wcbbdjb_zp");
                        baosongArr.put(baosongObject);
                        sbzmList.put(baosongObject);
                    }
                }
                //外出报备登记表
                String yhImgRegionCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
                // Region codes starting with "510121" must also supply the outing report form and
                // the urine or hair test report. The same code read here is reused for the
                // test-report check below.
                if (!TextUtils.isEmpty(yhImgRegionCode) && yhImgRegionCode.startsWith("510121")) {
                    if (baosongArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传外出报备登记表");
                        return;
                    }
                }

                JSONArray njmjArr = new JSONArray();
                JSONObject njmjObject;
                if (imageAddYdNjMj != null && imageAddYdNjMj.getPaths() != null && imageAddYdNjMj.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdNjMj.getPaths().size(); i++) {
                        njmjObject = new JSONObject();
                        njmjObject.put("lj", imageAddYdNjMj.getPaths().get(i).getSavePath());
                        njmjObject.put("mc", imageAddYdNjMj.getPaths().get(i).getOriginName());
                        njmjObject.put("hz", StrUtils.getFileType(imageAddYdNjMj.getPaths().get(i).getSavePath()));
                        njmjObject.put("dx", imageAddYdNjMj.getPaths().get(i).getFileSize());
                        njmjObject.put("lx", "ejzt_ydgk_nyjcmfjcbg_zp");
                        njmjArr.put(njmjObject);
                        sbzmList.put(njmjObject);
                    }
                }
                //尿液检测
                if (!TextUtils.isEmpty(yhImgRegionCode) && yhImgRegionCode.startsWith("510121")) {
                    if (njmjArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传尿液检测/毛发检测报告");
                        return;
                    }
                }

                JSONArray sbzmArr = new JSONArray();
                JSONObject sbzmObject;
                if (imageAddYdSbzm != null && imageAddYdSbzm.getPaths() != null && imageAddYdSbzm.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdSbzm.getPaths().size(); i++) {
                        sbzmObject = new JSONObject();
                        sbzmObject.put("lj", imageAddYdSbzm.getPaths().get(i).getSavePath());
                        sbzmObject.put("mc", imageAddYdSbzm.getPaths().get(i).getOriginName());
                        sbzmObject.put("hz", StrUtils.getFileType(imageAddYdSbzm.getPaths().get(i).getSavePath()));
                        sbzmObject.put("dx", imageAddYdSbzm.getPaths().get(i).getFileSize());
                        sbzmObject.put("lx", "ejzt_ydgk_sbzm_zp");
                        sbzmArr.put(sbzmObject);
                        sbzmList.put(sbzmObject);
                    }
                }


                JSONArray jzzmArr = new JSONArray();
                JSONObject jzzmJson;
                if (imgAddYdJzzm != null && imgAddYdJzzm.getPaths() != null && imgAddYdJzzm.getPaths().size() > 0) {
                    for (int i = 0; i < imgAddYdJzzm.getPaths().size(); i++) {
                        jzzmJson = new JSONObject();
                        jzzmJson.put("lj", imgAddYdJzzm.getPaths().get(i).getSavePath());
                        jzzmJson.put("mc", imgAddYdJzzm.getPaths().get(i).getOriginName());
                        jzzmJson.put("hz", StrUtils.getFileType(imgAddYdJzzm.getPaths().get(i).getSavePath()));
                        jzzmJson.put("dx", imgAddYdJzzm.getPaths().get(i).getFileSize());
                        jzzmJson.put("lx", "ejzt_ydgk_jzzm_zp");
                        jzzmArr.put(jzzmJson);
                        sbzmList.put(jzzmJson);
                    }
                }

                JSONArray ygdwzmArr = new JSONArray();
                JSONObject ygdwzmJson;
                if (imgAddYdYgdwzm != null && imgAddYdYgdwzm.getPaths() != null && imgAddYdYgdwzm.getPaths().size() > 0) {
                    for (int i = 0; i < imgAddYdYgdwzm.getPaths().size(); i++) {
                        ygdwzmJson = new JSONObject();
                        ygdwzmJson.put("lj", imgAddYdYgdwzm.getPaths().get(i).getSavePath());
                        ygdwzmJson.put("mc", imgAddYdYgdwzm.getPaths().get(i).getOriginName());
                        ygdwzmJson.put("hz", StrUtils.getFileType(imgAddYdYgdwzm.getPaths().get(i).getSavePath()));
                        ygdwzmJson.put("dx", imgAddYdYgdwzm.getPaths().get(i).getFileSize());
                        ygdwzmJson.put("lx", "ejzt_ydgk_ygdwzm_zp");
                        ygdwzmArr.put(ygdwzmJson);
                        sbzmList.put(ygdwzmJson);
                    }
                }

                // "hjdqyhj" carries the remote-service attachments here, the same key lxCode 12
                // uses for its migration proofs.
                jsonObject.put("hjdqyhj", sbzmList);
                jsonObject.put("ydgkqk", ydwfQkCode);
                jsonObject.put("ydgklx", ydwfLxCode);
                jsonObject.put("jdjg", ((ActivityPeoStatusEditBinding) binding).ydfw.etJdJg.getText().toString());
                // Only a date is picked, so a midnight time is appended. A field showing
                // yyyy-MM-dd is sent as "yyyy-MM-dd 00:00:00". An empty field cannot reach here
                // because of the check above.
                jsonObject.put("ydgkkssj", ((ActivityPeoStatusEditBinding) binding).ydfw.tvYdfwKsTime.getText().toString() + " 00:00:00");
                //异地执行地
                jsonObject.put("zxdShenQhdm", shengId);
                jsonObject.put("zxdShiQhdm", cityId);
                jsonObject.put("zxdQxQhdm", quId);
                jsonObject.put("zxdXzQhdm", zhenId);
                jsonObject.put("zxdSqQhdm", jieId);
                //是否迁移户籍
                jsonObject.put("sfQyhj", syqyHjdYdCode);
                //变更条件
                jsonObject.put("bgtj", bgtjCode);
                jsonObject.put("jzdXqDz", ((ActivityPeoStatusEditBinding) binding).ydfw.etSjDz.getText().toString());
                //居住地
                jsonObject.put("jzdShenQhdm", shengJzdId);
                jsonObject.put("jzdShiQhdm", cityJzdId);
                jsonObject.put("jzdQxQhdm", quJzdId);
                jsonObject.put("jzdXzQhdm", zhenJzdId);
                jsonObject.put("jzdSqQhdm", jieJzdId);
            }

            else if (lxCode.equals("12")) {
                String nRegionCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
                boolean isDaZhuXian = false;
                //该行政区划不强制上传附件
                if (!TextUtils.isEmpty(nRegionCode) && nRegionCode.startsWith("500154")) {
                    isDaZhuXian = true;
                }
                //户籍地迁入
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).hjdqy.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).hjdqy.tvHjdKsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务开始时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).hjdqy.tvHjdBgZxd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择申请变更执行地");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).hjdqy.tvHjdBgJzd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更后实际居住地");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).hjdqy.etHjdSjDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入实际居住地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).hjdqy.tvHjdQyhj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否迁移户籍");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).hjdqy.tvHjdBgtj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更条件");
                    return;
                }

                JSONArray sbzmList = new JSONArray();
                JSONArray sqsArr = new JSONArray();
                JSONObject sqsJ;
                if (imgAddHjdQyHjzmImg != null && imgAddHjdQyHjzmImg.getPaths() != null && imgAddHjdQyHjzmImg.getPaths().size() > 0) {
                    for (int i = 0; i < imgAddHjdQyHjzmImg.getPaths().size(); i++) {
                        sqsJ = new JSONObject();
                        sqsJ.put("lj", imgAddHjdQyHjzmImg.getPaths().get(i).getSavePath());
                        sqsJ.put("mc", imgAddHjdQyHjzmImg.getPaths().get(i).getOriginName());
                        sqsJ.put("hz", StrUtils.getFileType(imgAddHjdQyHjzmImg.getPaths().get(i).getSavePath()));
                        sqsJ.put("dx", imgAddHjdQyHjzmImg.getPaths().get(i).getFileSize());
                        sqsJ.put("lx", "ejzt_hjdqy_hjqyzm_zp");
                        sqsArr.put(sqsJ);
                        sbzmList.put(sqsJ);
                    }
                }


                //户籍地迁移证明校验
                if (!isDaZhuXian) {
                    if (sqsArr.length() <= 0) {
                        XToastUtil.showToast(this, "请上传户籍地迁移证明(派出所证明/户口本/加盖公章的情况说明等)");
                        return;
                    }
                }

                //申请变更户籍地迁移户籍
                jsonObject.put("hjdqyhj", sbzmList);
                //决定机关
                jsonObject.put("jdjg", ((ActivityPeoStatusEditBinding) binding).hjdqy.etJdJg.getText().toString());
                //迁移时间
                jsonObject.put("hjdqykssj", ((ActivityPeoStatusEditBinding) binding).hjdqy.tvHjdKsTime.getText().toString() + " 00:00:00");
                //执行地
                jsonObject.put("zxdShenQhdm", shengHjdId);
                jsonObject.put("zxdShiQhdm", cityHjdId);
                jsonObject.put("zxdQxQhdm", quHjdId);
                jsonObject.put("zxdXzQhdm", zhenHjdId);
                jsonObject.put("zxdSqQhdm", jieHjdId);
                //是否迁移户籍
                jsonObject.put("sfQyhj", syqyHjdCode);
                //变更条件
                jsonObject.put("bgtj", bgtjHJdCode);
                //实际居住地详细地址
                jsonObject.put("jzdXqDz", ((ActivityPeoStatusEditBinding) binding).hjdqy.etHjdSjDz.getText().toString());
                //居住地
                jsonObject.put("jzdShenQhdm", shengJzdId);
                jsonObject.put("jzdShiQhdm", cityJzdId);
                jsonObject.put("jzdQxQhdm", quJzdId);
                jsonObject.put("jzdXzQhdm", zhenJzdId);
                jsonObject.put("jzdSqQhdm", jieJzdId);
            }

            else if (lxCode.equals("13")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).qbhs.tvQbhsKssj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始执行时间");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).qbhs.etQbhsJdjg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行机关");
                    return;
                }
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).qbhs.etQbhsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行原因");
                    return;
                }
                jsonObject.put("zxsj", ((ActivityPeoStatusEditBinding) binding).qbhs.tvQbhsKssj.getText().toString());
                jsonObject.put("jdjg", ((ActivityPeoStatusEditBinding) binding).qbhs.etQbhsJdjg.getText().toString());
                jsonObject.put("zxyy", ((ActivityPeoStatusEditBinding) binding).qbhs.etQbhsCase.getText().toString());
            }

            //错误信息
            else if (lxCode.equals("14")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).cwxx.tvCwxxType.getText().toString())) {
                    XToastUtil.showToast(this, "请选择错误信息类型");
                    return;
                }
                // cwlxCode is compared directly, so it must be set whenever the error type field
                // has text. Types "1" and "8" also require a remark.
                if (cwlxCode.equals("1") || cwlxCode.equals("8")) {
                    if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).tvRemark.getText().toString())) {
                        XToastUtil.showToast(this, "请输入备注");
                        return;
                    }
                }

                jsonObject.put("cwLx", cwlxCode);
            }
            //超期未报到
            else if (lxCode.equals("15")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).cqwbd.tvCqwbdIsGajg.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否报送公安机关");
                    return;
                }
                // The agency name is required only when sfPcs is "0". gajgMc is still sent for
                // "1", possibly empty.
                if (!TextUtils.isEmpty(sfPcs) && sfPcs.equals("0")) {
                    if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).cqwbd.etCqwbdGajg.getText().toString())) {
                        XToastUtil.showToast(this, "请输入报送公安机关名称");
                        return;
                    }
                }

                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).cqwbd.tvCqwbdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择超期未报到时间");
                    return;
                }

                jsonObject.put("cqwbdsj", ((ActivityPeoStatusEditBinding) binding).cqwbd.tvCqwbdTime.getText().toString());
                //是否报送公安机关
                jsonObject.put("sfBsgajg", sfPcs);
                //公安机关名称
                jsonObject.put("gajgMc", ((ActivityPeoStatusEditBinding) binding).cqwbd.etCqwbdGajg.getText().toString());
            }
            //药物维持治疗
            else if (lxCode.equals("16")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ywzl.tvYwzlKssj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始治疗时间");
                    return;
                }

                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ywzl.etYwzlJgmc.getText().toString())) {
                    XToastUtil.showToast(this, "请输入提供药物维持治疗的机构名称");
                    return;
                }

                jsonObject.put("kszlsj", ((ActivityPeoStatusEditBinding) binding).ywzl.tvYwzlKssj.getText().toString());
                jsonObject.put("ywwczlZljg", ((ActivityPeoStatusEditBinding) binding).ywzl.etYwzlJgmc.getText().toString());
            }

            else if (lxCode.equals("17")) {
                //移送时间
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).yslsjy.tvYslsjyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择移送时间");
                    return;
                }
                jsonObject.put("yssj", ((ActivityPeoStatusEditBinding) binding).yslsjy.tvYslsjyTime.getText().toString());
            }

            else if (lxCode.equals("18")) {
                //开始服药时间
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ywwczl.tvYwzlFysj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始服药时间");
                    return;
                }
                //服药机构
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).ywwczl.etYwzlFyjg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服药机构");
                    return;
                }

                jsonObject.put("ksfysj", ((ActivityPeoStatusEditBinding) binding).ywwczl.tvYwzlFysj.getText().toString());
                jsonObject.put("fyjg", ((ActivityPeoStatusEditBinding) binding).ywwczl.etYwzlFyjg.getText().toString());
            }


            // General attachments shared by all types. Unlike the categorised lists they carry no
            // "lx" tag, and "ksws" is added to the body only when at least one file exists.
            JSONArray ksws = new JSONArray();
            JSONObject jsto;
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    jsto = new JSONObject();
                    jsto.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsto.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jsto.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jsto.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    ksws.put(jsto);
                }
            }


            // The prefix "500154" exemption covers the error-report attachment for lxCode 14, and
            // the copies below cover lxCode 15 with sfPcs "0", lxCode 9 with tzgaCode "1", and
            // lxCode 21. lxCode 17 and 20 need ksws in every region.
            String nRegionCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
            //该行政区划不强制上传附件
            boolean isDaZhuXian = false;
            if (!TextUtils.isEmpty(nRegionCode) && nRegionCode.startsWith("500154")) {
                isDaZhuXian = true;
            }
            //错误信息
            if (!isDaZhuXian) {
                if (lxCode.equals("14") && ksws.length() <= 0) {
                    XToastUtil.showToast(this, "请上传证明附件");
                    return;
                }
            }

            //超期未报到报送公安
            String nRegionCode2 = UserInfoUtils.getUserInfo().getYhXzqhdm();
            boolean isDaZhuXian2 = false;
            if (!TextUtils.isEmpty(nRegionCode2) && nRegionCode2.startsWith("500154")) {
                isDaZhuXian2 = true;
            }
            if (!isDaZhuXian2) {
                // With sfPcs "0" the report document is required unless the region is exempt. With
                // "1" a remark is required instead, checked further down.
                if (lxCode.equals("15") && sfPcs.equals("0")) {
                    if (ksws.length() <= 0) {
                        XToastUtil.showToast(this, "请上传报送公安文书");
                        return;
                    }
                }
            }

            //移送回执单
            if (lxCode.equals("17")) {
                if (ksws.length() <= 0) {
                    XToastUtil.showToast(this, "请上传移送回执单");
                    return;
                }
            }

            String nRegionCode3 = UserInfoUtils.getUserInfo().getYhXzqhdm();

            boolean isDaZhuXian3 = false;
            if (!TextUtils.isEmpty(nRegionCode3) && nRegionCode3.startsWith("500154")) {
                isDaZhuXian3 = true;
            }
            if (!isDaZhuXian3) {
                // For lxCode 9, tzgaCode must already be set because it is compared directly. "1"
                // requires an attachment unless the region is exempt, and "2" requires a remark
                // below.
                if (lxCode.equals("9") && tzgaCode.equals("1")) {
                    if (ksws.length() <= 0) {
                        XToastUtil.showToast(this, "请上传证明附件");
                        return;
                    }
                }
            }

            if (ksws.length() > 0) {
                jsonObject.put("ksws", ksws);
            }


            //超期未报到备注校验
            if (lxCode.equals("15") && sfPcs.equals("1")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).tvRemark.getText().toString())) {
                    XToastUtil.showToast(this, "请输入备注");
                    return;
                }
            }
            if (lxCode.equals("9") && tzgaCode.equals("2")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).tvRemark.getText().toString())) {
                    XToastUtil.showToast(this, "请输入备注");
                    return;
                }
            }


            //核查
            if (lxCode.equals("20")) {
                // lxCode 20 (check time) and lxCode 21 (relapse time) read the same cgcj time view
                // as lxCode 4; only the key differs: hcsj, fxsj, cgsj. These checks run after ksws
                // is already in jsonObject, but a failure still returns before anything is sent.
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).cgcj.tvCgcjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择核查时间");
                    return;
                }
                jsonObject.put("hcsj", ((ActivityPeoStatusEditBinding) binding).cgcj.tvCgcjTime.getText().toString());
            }
            // lxCode 20 requires the community proof in every region. lxCode 21 below is exempt
            // for "500154".
            if (lxCode.equals("20")) {
                if (ksws.length() <= 0) {
                    XToastUtil.showToast(this, "请上传村社区提供的证明材料");
                    return;
                }
            }

            //复吸
            if (lxCode.equals("21")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).cgcj.tvCgcjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择复吸时间");
                    return;
                }
                jsonObject.put("fxsj", ((ActivityPeoStatusEditBinding) binding).cgcj.tvCgcjTime.getText().toString());
            }
            String nRegionCode4 = UserInfoUtils.getUserInfo().getYhXzqhdm();
            //该行政区划不强制上传附件
            boolean isDaZhuXian4 = false;
            if (!TextUtils.isEmpty(nRegionCode4) && nRegionCode4.startsWith("500154")) {
                isDaZhuXian4 = true;
            }
            if (!isDaZhuXian4 && lxCode.equals("21")) {
                if (ksws.length() <= 0) {
                    XToastUtil.showToast(this, "请上传村社区提供的证明材料");
                    return;
                }
            }

            if (lxCode.equals("22")) {
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).fuxing.etFxLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }

                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).fuxing.tvFxRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return;
                }
                // Either years or months is enough; only both fields empty is rejected.
                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).fuxing.etFxTime.getText().toString()) && TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).fuxing.etFxTimeMonth.getText().toString())) {
                    XToastUtil.showToast(this, "请输入刑期");
                    return;
                }

                if (TextUtils.isEmpty(((ActivityPeoStatusEditBinding) binding).fuxing.etFxUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服刑单位名称");
                    return;
                }
                jsonObject.put("bz", ((ActivityPeoStatusEditBinding) binding).tvRemark.getText().toString());

                // Years at index 0 and months at index 1 are sent as the strings "xq" and
                // "xqMonth".
                int[] ints = getConvertedYearMonth();
                jsonObject.put("salx", salx);
                jsonObject.put("ryrq", ((ActivityPeoStatusEditBinding) binding).fuxing.tvFxRyTime.getText().toString());
                jsonObject.put("xq", String.valueOf(ints[0]));
                jsonObject.put("xqMonth", String.valueOf(ints[1]));
                jsonObject.put("fuxdwDwmc", ((ActivityPeoStatusEditBinding) binding).fuxing.etFxUnit.getText().toString());
                jsonObject.put("bz", ((ActivityPeoStatusEditBinding) binding).fuxing.tvFxRemark.getText().toString());
            }


            jsonObject.put("bz", ((ActivityPeoStatusEditBinding) binding).tvRemark.getText().toString());


            // The submitter name is taken from the logged-in user on every submission.
            jsonObject.put("tjrxm", UserInfoUtils.getUserInfo().getUserName());
            jsonObject.put("sjLy", "3");

            if (lxCode.equals("14")) {

                // Error reports (lxCode 14) are not posted from here. The built jsonObject and
                // params go to MultiTypeCallback behind a confirmation dialog, so the button
                // disabling, the encryption and the XHttpUtils call below apply only to the other
                // types. The dialog warns that an approved report deletes the person and cannot be
                // undone.
                DialogUtils.showSureOptions2(this, "警告", "信息错误上报一旦通过，对应人员就会被删除，不可恢复！", "确认提交", new MultiTypeCallback(this, jsonObject, params, 0));
            } else {

                String newJson;
                // From the "csxj" page the status object is nested under "lgEjztDTO" in a wrapper
                // carrying csZt and bh, e.g. {"csZt":..,"bh":..,"lgEjztDTO":{"ejztlx":..,...}}.
                // This pairs with the csmdRwWc endpoint chosen at the top. Any other fromPage
                // sends jsonObject at top level.
                if (!TextUtils.isEmpty(fromPage) && fromPage.equals("csxj")) {
                    JSONObject jj = new JSONObject();
                    jj.put("csZt", csZt);
                    jj.put("bh", rwbh);
                    // bh is always put, while "rwbh" taken from rwbhnew is added only when rwbh is
                    // null or empty.
                    if (TextUtils.isEmpty(rwbh)) {
                        jj.put("rwbh", rwbhnew);
                    }
                    jj.put("lgEjztDTO", jsonObject);
                    newJson = jj.toString();
                } else {
                    if (TextUtils.isEmpty(rwbh)) {
                        jsonObject.put("rwzqBh", rwbh);
                    }
                    newJson = jsonObject.toString();
                }

                ((ActivityPeoStatusEditBinding) binding).btSure.setEnabled(false);

                // The posted body is the text returned by SM2Utils.encrypt, never the plain JSON.
                // That call is given the "params_token" value from XShareCacheUtils and the JSON
                // string built above.
                String json = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), newJson);
                // Shown here and dismissed by onError, onSuccess or onOver; every use checks for
                // null.
                Dialog dialogShow = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
                if (dialogShow != null) dialogShow.show();
                // The loading dialog is handed to XHttpUtils only when jsonCanShu is empty;
                // otherwise null goes in and only the callbacks below dismiss it.
                XHttpUtils.postJson(this, params, json, TextUtils.isEmpty(jsonCanShu) ? dialogShow : null, true, true, new XHttpUtils.CallBack() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (dialogShow != null)
                            dialogShow.dismiss();
                        ((ActivityPeoStatusEditBinding) binding).btSure.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        ((ActivityPeoStatusEditBinding) binding).btSure.setEnabled(true);
                        // Enabled before parsing, so a body that is not JSON still leaves the
                        // button usable.
                        if (dialogShow != null)
                            dialogShow.dismiss();
                        try {
                            JSONObject response = new JSONObject(result);
                            XToastUtil.showToast(PeopleStatusAddActivity.this, response.optString("msg"));
                            // Only code 200 closes the screen. Any other code shows the server's
                            // msg and keeps the form open for another try. A body that is not JSON
                            // is ignored silently.
                            if (response.optInt("code") == 200) {
                                finish();
                            }
                        } catch (JSONException ignored) {
                        }
                    }

                    @Override
                    public void onHttpCanNext(String result) {

                    }

                    @Override
                    public void onOver() {
                        if (dialogShow != null)
                            dialogShow.dismiss();
                        ((ActivityPeoStatusEditBinding) binding).btSure.setEnabled(true);
                    }

                });
            }
        } catch (JSONException ignored) {

        }
    }

}
