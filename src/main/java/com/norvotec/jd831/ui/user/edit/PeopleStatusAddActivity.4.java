package com.norvotec.jd831.ui.user.edit;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusEditBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.EventHelper;
import unnamed.HttpParamsHelper;

/**
 * 人员状态添加
 */
public class PeopleStatusAddActivity extends XBaseActivity<ActivityPeoStatusEditBinding> implements View.OnClickListener {
    private String peoID;
    /**
     * These codes are sent as they are. An empty or null code is sent even though the matching
     * display text passed its check.
     */
    private String ydwfQkCode, ydwfLxCode, ksjySheAnCode, rjSheAnCode, yjztbh, lxCode;
    private String salx;
    /**
     * Execution-place region ids for the remote-service status, from province down to community.
     */
    private String shengId, cityId, quId, zhenId, jieId;
    private String shengJzdId, cityJzdId, quJzdId, zhenJzdId, jieJzdId;
    /**
     * Execution-place region ids for the household-move status, kept apart from the remote-service
     * ones.
     */
    private String shengHjdId, cityHjdId, quHjdId, zhenHjdId, jieHjdId;
    /**
     * Default for the remote-service choice. It is sent unchanged if the user never picks another
     * value.
     */
    private String syqyHjdYdCode = "1";//是否迁移户籍-异地服务参数
    /**
     * Default for the household-move choice. It differs from the remote-service default above.
     */
    private String syqyHjdCode = "0";//是否迁移户籍-户籍地迁移参数
    private String bgtjCode, bgtjHJdCode;//变更条件
    private String cwlxCode;//错误信息类型
    /**
     * Default "1" means the agency name check for the overdue status is skipped until "0" is
     * chosen.
     */
    private String sfPcs = "1";//是否报送公安机关
    //图片
    private ImageAddUtil imageAddImg, imageAddYdSqs, imageAddYdZmcl, imageAddYdGkHan, imageAddYdXxb, imageAddYdFyj, imageAddYdXyS,
            imageAddHjdSPb, imgAddHjdQyHjzmImg, imageAddHjdZxh, imageAddHjdTzs;

    /**
     * Builds the status body for person peoID, then encrypts it and posts it. Each status type
     * checks its own fields in the order shown. The first empty field shows a toast and returns
     * before anything is sent. lxCode must not be null, because equals is called on it directly. A
     * code that matches no branch sends only the common fields.
     */
    private void postHeChaData(HeChaJumpBean bean) {
        // Endpoint for the verification task. The status object is sent nested inside it, not
        // posted separately.
        String url = HttpParamsHelper.appendBaseUrl(new StringBuilder(), "/personinfo/app/hcqq/ryhcRw.do");
        RequestParams params = new RequestParams(url);
        JSONObject data = HttpParamsHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // Task identity and description are copied from the bean passed in. gyQk takes the
            // code getter getGyQkDm, not a display text.
            data.put("bh", bean.getBh());
            // peoID is sent twice, as "xyrbh" on the task and again inside the status object. Both
            // must refer to the same person.
            data.put("xyrbh", peoID);
            data.put("sjLy", "3");
            data.put("nfDw", bean.getNfDw());
            data.put("hcMs", bean.getHcMs());
            data.put("dwQk", bean.getDwQk());
            data.put("gyQk", bean.getGyQkDm());
            JSONObject lgInfo = new JSONObject();
            // lxCode picks which block of status fields below is validated and added.
            lgInfo.put("ejztlx", lxCode);
            lgInfo.put("xyrbh", peoID);
            lgInfo.put("yjztbh", yjztbh);
            // Fields are checked in screen order, so the user sees the prompt for the first
            // missing field only.
            if (lxCode.equals("1")) {//看守所羁押
                if (TextUtils.isEmpty(binding.ksjyXs.etUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etUnitDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行单位详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                lgInfo.put("zhxdwDwmc", binding.ksjyXs.etUnit.getText().toString());
                lgInfo.put("zhxdwDwdz", binding.ksjyXs.etUnitDz.getText().toString());
                lgInfo.put("jdjg", binding.ksjyXs.etJdJg.getText().toString());
                lgInfo.put("rsrq", binding.ksjyXs.tvXsRsTime.getText().toString());
                lgInfo.put("rsyy", binding.ksjyXs.tvXsRsCase.getText().toString());
                // The check above is on the displayed case-type text. The value sent is the code
                // stored in ksjySheAnCode when the type was picked, so the two must be kept in
                // step.
                lgInfo.put("salx", ksjySheAnCode);
            } else if (lxCode.equals("2")) {
                if (TextUtils.isEmpty(binding.ksjyXs.etUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入羁押地点");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsRsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.ksjyXs.tvXsSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                lgInfo.put("jydd", binding.ksjyXs.etUnit.getText().toString());
                lgInfo.put("jdjg", binding.ksjyXs.etJdJg.getText().toString());
                lgInfo.put("rsrq", binding.ksjyXs.tvXsRsTime.getText().toString());
                lgInfo.put("rsyy", binding.ksjyXs.tvXsRsCase.getText().toString());
                lgInfo.put("salx", ksjySheAnCode);
            } else if (lxCode.equals("3")) {
                // The institution and the treatment time are both required.
                if (TextUtils.isEmpty(binding.jsyc.etZlJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入治疗机构");
                    return;
                }
                if (TextUtils.isEmpty(binding.jsyc.tvJsycTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择治疗时间");
                    return;
                }
                lgInfo.put("zljg", binding.jsyc.etZlJg.getText().toString());
                lgInfo.put("zlsj", binding.jsyc.tvJsycTime.getText().toString());
            } else if (lxCode.equals("4")) {
                // Only the leave time is required and sent for this status.
                if (TextUtils.isEmpty(binding.cgcj.tvCgcjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择离开时间");
                    return;
                }
                lgInfo.put("cgsj", binding.cgcj.tvCgcjTime.getText().toString());
            } else if (lxCode.equals("5")) {//死亡
                if (TextUtils.isEmpty(binding.siwang.tvSwTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择死亡时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.siwang.etSwDiDian.getText().toString())) {
                    XToastUtil.showToast(this, "请输入死亡地点");
                    return;
                }
                lgInfo.put("swsj", binding.siwang.tvSwTime.getText().toString());
                lgInfo.put("swdd", binding.siwang.etSwDiDian.getText().toString());
                // The cause of death is sent as typed, with no check, so it may be empty.
                lgInfo.put("swyy", binding.siwang.tvSwCase.getText().toString());
            } else if (lxCode.equals("6")) {//拘留
                // All four detention fields are required, and they are sent in the same order as
                // they are checked.
                if (TextUtils.isEmpty(binding.xzjl.tvXzTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.etXzJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.tvXzCase.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入所原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.xzjl.etXzDiDian.getText().toString())) {
                    XToastUtil.showToast(this, "请输入拘留地点");
                    return;
                }
                lgInfo.put("rsrq", binding.xzjl.tvXzTime.getText().toString());
                lgInfo.put("jdjg", binding.xzjl.etXzJdJg.getText().toString());
                lgInfo.put("rsyy", binding.xzjl.tvXzCase.getText().toString());
                lgInfo.put("jldd", binding.xzjl.etXzDiDian.getText().toString());
            } else if (lxCode.equals("7")) {//精神病院住院
                // Both the admission time and the hospital name must be filled before sending.
                if (TextUtils.isEmpty(binding.jsycZyzl.tvJsycRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入院时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.jsycZyzl.etJsby.getText().toString())) {
                    XToastUtil.showToast(this, "请输入精神病院");
                    return;
                }
                lgInfo.put("rysj", binding.jsycZyzl.tvJsycRyTime.getText().toString());
                lgInfo.put("jsbyMc", binding.jsycZyzl.etJsby.getText().toString());
            } else if (lxCode.equals("8")) {
                // The execution time and the document number are both required and sent with no
                // further change.
                if (TextUtils.isEmpty(binding.zdjuJs.tvZdjsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.zdjuJs.etZdjsWsh.getText().toString())) {
                    XToastUtil.showToast(this, "请输入文书号");
                    return;
                }
                lgInfo.put("zxsj", binding.zdjuJs.tvZdjsTime.getText().toString());
                lgInfo.put("wsh", binding.zdjuJs.etZdjsWsh.getText().toString());
            } else if (lxCode.equals("9")) {
                // The confirmation time and the situation text are both required here.
                if (TextUtils.isEmpty(binding.tstg.tvTstgTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择确认时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.tstg.tvTstgQk.getText().toString())) {
                    XToastUtil.showToast(this, "请输入情况说明");
                    return;
                }
                lgInfo.put("qrsj", binding.tstg.tvTstgTime.getText().toString());
                lgInfo.put("qksm", binding.tstg.tvTstgQk.getText().toString());
            } else if (lxCode.equals("10")) {//入监
                // Every field of the prison-entry status is required, including the receiver's
                // name and the original sentence.
                if (TextUtils.isEmpty(binding.rj.tvRjUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请选择对接单位");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.etRjYpxq.getText().toString())) {
                    XToastUtil.showToast(this, "请输入原判刑期");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjLqTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择领取时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.etRjLqName.getText().toString())) {
                    XToastUtil.showToast(this, "请输入领取人姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入监时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.etRjCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入入监原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.rj.tvRjSaLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                lgInfo.put("djdw", binding.rj.tvRjUnit.getText().toString());
                lgInfo.put("ypxq", binding.rj.etRjYpxq.getText().toString());
                lgInfo.put("lqsj", binding.rj.tvRjLqTime.getText().toString());
                lgInfo.put("rjsj", binding.rj.tvRjTime.getText().toString());
                lgInfo.put("rjyy", binding.rj.etRjCase.getText().toString());
                lgInfo.put("lqrxm", binding.rj.etRjLqName.getText().toString());
                lgInfo.put("salx", rjSheAnCode);
            } else if (lxCode.equals("11")) {//异地服务
                // Only accounts whose region code starts with "500154" count here. A null or empty
                // region code leaves the flag false. The flag only lifts the upload checks for the
                // application and the proof material, and the three letters required when the type
                // is not "3". The three files required for type "3" stay mandatory for every
                // account.
                boolean cunziAccount = false;
                String hhq = UserInfoUtils.getUserInfo().getYhXzqhdm();
                if (TextUtils.isEmpty(hhq)) {
                    cunziAccount = false;
                } else if (hhq.startsWith("500154")) {//该区划下的账号免传部分材料
                    cunziAccount = true;
                } else {
                    cunziAccount = false;
                }
                // All of these text checks apply to every account. The region exemption covers
                // only the file uploads.
                if (TextUtils.isEmpty(binding.ydfw.tvYdwfQk.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务情况");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdwfLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwKsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务开始时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgZxd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择申请变更执行地");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgJzd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更后实际居住地");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.etSjDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入实际居住地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwQyhj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否迁移户籍");
                    return;
                }
                if (TextUtils.isEmpty(binding.ydfw.tvYdfwBgtj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更条件");
                    return;
                }
                // This array collects every attachment from all the upload groups of this status
                // and is the only one sent. Each numbered array exists only to count its own group
                // for the required-file checks. Every entry carries an "lx" tag, so the server can
                // tell the groups apart inside the one list.
                JSONArray hjdqyhj = new JSONArray();

                JSONArray hjdqyhj1 = new JSONArray();
                // A null helper or a null path list counts as no upload, the same as an empty
                // list. If a group is required, that leads to the prompt below.
                if (imageAddYdSqs != null && imageAddYdSqs.getPaths() != null && imageAddYdSqs.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdSqs.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdSqs.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdSqs.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdSqs.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdSqs.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_grsqs_zp");
                        hjdqyhj1.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // Required unless cunziAccount is true. An empty list is the only failing case.
                if (!cunziAccount && hjdqyhj1.length() <= 0) {
                    XToastUtil.showToast(this, "请上传个人申请书");
                    return;
                }
                JSONArray hjdqyhj2 = new JSONArray();
                if (imageAddYdZmcl != null && imageAddYdZmcl.getPaths() != null && imageAddYdZmcl.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdZmcl.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdZmcl.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdZmcl.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdZmcl.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdZmcl.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_bgzmcl_zp");
                        hjdqyhj2.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!cunziAccount && hjdqyhj2.length() <= 0) {
                    XToastUtil.showToast(this, "请上传变更证明材料");
                    return;
                }
                JSONArray hjdqyhj3 = new JSONArray();
                if (imageAddYdGkHan != null && imageAddYdGkHan.getPaths() != null && imageAddYdGkHan.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdGkHan.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdGkHan.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdGkHan.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdGkHan.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdGkHan.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_sjskydzxlsgk_zp");
                        hjdqyhj3.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // This and the next two upload checks apply only when a service type is chosen and
                // it is not "3". If ydwfLxCode is still empty, none of these checks, and none of
                // the type "3" checks further down, are enforced.
                if (!cunziAccount && !TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3") && hjdqyhj3.length() <= 0) {
                    XToastUtil.showToast(this, "请上传关于协助开展社区戒毒社区康复异地执行/临时管控工作的函");
                    return;
                }
                JSONArray hjdqyhj4 = new JSONArray();
                if (imageAddYdXxb != null && imageAddYdXxb.getPaths() != null && imageAddYdXxb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdXxb.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdXxb.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdXxb.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdXxb.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdXxb.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_sjskglryxx_zp");
                        hjdqyhj4.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!cunziAccount && !TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3") && hjdqyhj4.length() <= 0) {
                    XToastUtil.showToast(this, "请上传社区戒毒社区康复异地管理服务人员信息表");
                    return;
                }
                JSONArray hjdqyhj5 = new JSONArray();
                if (imageAddYdFyj != null && imageAddYdFyj.getPaths() != null && imageAddYdFyj.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdFyj.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdFyj.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdFyj.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdFyj.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdFyj.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_sjskzlsxy_zp");
                        hjdqyhj5.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!cunziAccount && !TextUtils.isEmpty(ydwfLxCode) && !ydwfLxCode.equals("3") && hjdqyhj5.length() <= 0) {
                    XToastUtil.showToast(this, "请上传社区戒毒社区康复责令书及协议复印件");
                    return;
                }
                // This group is collected and sent but has no required-file check in any case.
                JSONArray hjdqyhj6 = new JSONArray();
                if (imageAddYdXyS != null && imageAddYdXyS.getPaths() != null && imageAddYdXyS.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddYdXyS.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddYdXyS.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddYdXyS.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddYdXyS.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddYdXyS.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_sjskjsxys_zp");
                        hjdqyhj6.put(img);
                        hjdqyhj.put(img);
                    }
                }
                JSONArray hjdqyhj7 = new JSONArray();
                if (imageAddHjdSPb != null && imageAddHjdSPb.getPaths() != null && imageAddHjdSPb.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdSPb.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddHjdSPb.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddHjdSPb.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddHjdSPb.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddHjdSPb.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_bgsjskzxdspb_zp");
                        hjdqyhj7.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // When the type is "3", this file and the next two are required for every account,
                // whatever cunziAccount says. Types other than "3" never require them.
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3") && hjdqyhj7.length() <= 0) {
                    XToastUtil.showToast(this, "请上传变更社区戒毒社区康复执行地审批表");
                    return;
                }
                JSONArray hjdqyhj8 = new JSONArray();
                if (imageAddHjdZxh != null && imageAddHjdZxh.getPaths() != null && imageAddHjdZxh.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdZxh.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddHjdZxh.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddHjdZxh.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddHjdZxh.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddHjdZxh.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_bgsjskzxdh_zp");
                        hjdqyhj8.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3") && hjdqyhj8.length() <= 0) {
                    XToastUtil.showToast(this, "请上传关于变更社区戒毒社区康复执行地的函");
                    return;
                }
                JSONArray hjdqyhj9 = new JSONArray();
                if (imageAddHjdTzs != null && imageAddHjdTzs.getPaths() != null && imageAddHjdTzs.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddHjdTzs.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imageAddHjdTzs.getPaths().get(i).getSavePath());
                        img.put("mc", imageAddHjdTzs.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imageAddHjdTzs.getPaths().get(i).getSavePath()));
                        img.put("dx", imageAddHjdTzs.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_ydgk_bgsjskzxdtzs_zp");
                        hjdqyhj9.put(img);
                        hjdqyhj.put(img);
                    }
                }
                if (!TextUtils.isEmpty(ydwfLxCode) && ydwfLxCode.equals("3") && hjdqyhj9.length() <= 0) {
                    XToastUtil.showToast(this, "请上传变更社区戒毒社区康复执行地通知书");
                    return;
                }

                // The combined list is put on the status even when it is empty, for example when
                // cunziAccount skips the upload checks and nothing was added.
                lgInfo.put("hjdqyhj", hjdqyhj);
                lgInfo.put("ydgkqk", ydwfQkCode);
                lgInfo.put("ydgklx", ydwfLxCode);
                lgInfo.put("jdjg", binding.ydfw.etJdJg.getText().toString());
                // The picked start text gets a midnight time suffix " 00:00:00" appended before
                // sending. The start time of the household-move status below gets the same suffix.
                lgInfo.put("ydgkkssj", binding.ydfw.tvYdfwKsTime.getText().toString() + " 00:00:00");
                lgInfo.put("zxdShenQhdm", shengId);
                lgInfo.put("zxdShiQhdm", cityId);
                lgInfo.put("zxdQxQhdm", quId);
                lgInfo.put("zxdXzQhdm", zhenId);
                lgInfo.put("zxdSqQhdm", jieId);
                // syqyHjdYdCode starts at "1", so "1" is sent if the user never changes the
                // choice. The household-move branch uses syqyHjdCode instead, which starts at "0".
                lgInfo.put("sfQyhj", syqyHjdYdCode);
                lgInfo.put("bgtj", bgtjCode);
                lgInfo.put("jzdXqDz", binding.ydfw.etSjDz.getText().toString());
                // The changed-residence region ids are the same fields as those the household-move
                // branch reads. Whichever status was picked last on screen leaves them filled.
                lgInfo.put("jzdShenQhdm", shengJzdId);
                lgInfo.put("jzdShiQhdm", cityJzdId);
                lgInfo.put("jzdQxQhdm", quJzdId);
                lgInfo.put("jzdXzQhdm", zhenJzdId);
                lgInfo.put("jzdSqQhdm", jieJzdId);
            } else if (lxCode.equals("12")) {//户籍地迁移
                // Same region rule as in the remote-service branch. Here it lifts only the
                // household-move proof check.
                boolean cunziAccount = false;
                String hhq = UserInfoUtils.getUserInfo().getYhXzqhdm();
                if (TextUtils.isEmpty(hhq)) {
                    cunziAccount = false;
                } else if (hhq.startsWith("500154")) {//该区划下的账号免传迁移证明
                    cunziAccount = true;
                } else {
                    cunziAccount = false;
                }
                // All of the text fields for the household move are required for every account,
                // before any upload check.
                if (TextUtils.isEmpty(binding.hjdqy.etJdJg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入决定机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdKsTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择异地服务开始时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgZxd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择申请变更执行地");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgJzd.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更后实际居住地");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.etHjdSjDz.getText().toString())) {
                    XToastUtil.showToast(this, "请输入实际居住地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdQyhj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否迁移户籍");
                    return;
                }
                if (TextUtils.isEmpty(binding.hjdqy.tvHjdBgtj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择变更条件");
                    return;
                }
                JSONArray hjdqyhj = new JSONArray();

                JSONArray hjdqyhj1 = new JSONArray();
                if (imgAddHjdQyHjzmImg != null && imgAddHjdQyHjzmImg.getPaths() != null && imgAddHjdQyHjzmImg.getPaths().size() > 0) {
                    for (int i = 0; i < imgAddHjdQyHjzmImg.getPaths().size(); i++) {
                        JSONObject img = new JSONObject();
                        img.put("lj", imgAddHjdQyHjzmImg.getPaths().get(i).getSavePath());
                        img.put("mc", imgAddHjdQyHjzmImg.getPaths().get(i).getOriginName());
                        img.put("hz", StrUtils.getFileType(imgAddHjdQyHjzmImg.getPaths().get(i).getSavePath()));
                        img.put("dx", imgAddHjdQyHjzmImg.getPaths().get(i).getFileSize());
                        img.put("lx", "ejzt_hjdqy_hjqyzm_zp");
                        hjdqyhj1.put(img);
                        hjdqyhj.put(img);
                    }
                }
                // Required unless cunziAccount is true, the same rule as in the remote-service
                // branch.
                if (!cunziAccount && hjdqyhj1.length() <= 0) {
                    XToastUtil.showToast(this, "请上传户籍地迁移证明(派出所证明/户口本/加盖公章的情况说明等)");
                    return;
                }
                lgInfo.put("hjdqyhj", hjdqyhj);
                lgInfo.put("jdjg", binding.hjdqy.etJdJg.getText().toString());
                lgInfo.put("hjdqykssj", binding.hjdqy.tvHjdKsTime.getText().toString() + " 00:00:00");
                // The execution-place region ids for this status come from the separate *HjdId
                // fields, not from those used by the remote-service branch.
                lgInfo.put("zxdShenQhdm", shengHjdId);
                lgInfo.put("zxdShiQhdm", cityHjdId);
                lgInfo.put("zxdQxQhdm", quHjdId);
                lgInfo.put("zxdXzQhdm", zhenHjdId);
                lgInfo.put("zxdSqQhdm", jieHjdId);
                lgInfo.put("sfQyhj", syqyHjdCode);
                lgInfo.put("bgtj", bgtjHJdCode);
                lgInfo.put("jzdXqDz", binding.hjdqy.etHjdSjDz.getText().toString());
                lgInfo.put("jzdShenQhdm", shengJzdId);
                lgInfo.put("jxdShiQhdm", cityJzdId);
                lgInfo.put("jxdQxQhdm", quJzdId);
                lgInfo.put("jxdXzQhdm", zhenJzdId);
                lgInfo.put("jxdSqQhdm", jieJzdId);
            } else if (lxCode.equals("13")) {
                // For this status the start time, agency and reason are all required, and they are
                // sent under "zxsj", "jdjg" and "zxyy".
                if (TextUtils.isEmpty(binding.qbhs.tvQbhsKssj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始执行时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.qbhs.etQbhsJdjg.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行机关");
                    return;
                }
                if (TextUtils.isEmpty(binding.qbhs.etQbhsCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入执行原因");
                    return;
                }
                lgInfo.put("zxsj", binding.qbhs.tvQbhsKssj.getText().toString());
                lgInfo.put("jdjg", binding.qbhs.etQbhsJdjg.getText().toString());
                lgInfo.put("zxyy", binding.qbhs.etQbhsCase.getText().toString());
            } else if (lxCode.equals("14")) {//错误信息
                if (TextUtils.isEmpty(binding.cwxx.tvCwxxType.getText().toString())) {
                    XToastUtil.showToast(this, "请选择错误信息类型");
                    return;
                }

                // Only the stored error-type code is sent. The display text is used just for the
                // empty check above.
                lgInfo.put("cwLx", cwlxCode);
            } else if (lxCode.equals("15")) {//超期未报到
                // The display text is what gets checked. The value actually sent is the stored
                // sfPcs code.
                if (TextUtils.isEmpty(binding.cqwbd.tvCqwbdIsGajg.getText().toString())) {
                    XToastUtil.showToast(this, "请选择是否报送公安机关");
                    return;
                }
                // sfPcs starts at "1". The agency name is required only when "0" is chosen, yet
                // its text is sent in every case, empty or not.
                if (!TextUtils.isEmpty(sfPcs) && sfPcs.equals("0")) {
                    if (TextUtils.isEmpty(binding.cqwbd.etCqwbdGajg.getText().toString())) {
                        XToastUtil.showToast(this, "请输入报送公安机关名称");
                        return;
                    }
                }
                if (TextUtils.isEmpty(binding.cqwbd.tvCqwbdTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择超期未报到时间");
                    return;
                }

                lgInfo.put("cqwbdsj", binding.cqwbd.tvCqwbdTime.getText().toString());
                lgInfo.put("sfBsgajg", sfPcs);
                lgInfo.put("gajgMc", binding.cqwbd.etCqwbdGajg.getText().toString());
            } else if (lxCode.equals("16")) {//药物维持治疗
                // Both the start time and the institution name are required for this status.
                if (TextUtils.isEmpty(binding.ywzl.tvYwzlKssj.getText().toString())) {
                    XToastUtil.showToast(this, "请选择开始治疗时间");
                    return;
                }
                if (TextUtils.isEmpty(binding.ywzl.etYwzlJgmc.getText().toString())) {
                    XToastUtil.showToast(this, "请输入提供药物维持治疗的机构名称");
                    return;
                }
                lgInfo.put("kszlsj", binding.ywzl.tvYwzlKssj.getText().toString());
                lgInfo.put("ywwczlZljg", binding.ywzl.etYwzlJgmc.getText().toString());
            } else if (lxCode.equals("22")) {//服刑
                // The case-type text is checked, but the value sent is the stored salx code.
                if (TextUtils.isEmpty(binding.fuxing.etFxLx.getText().toString())) {
                    XToastUtil.showToast(this, "请选择涉案类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.tvFxRyTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return;
                }
                // The term passes when either the years or the months field is filled. Both may be
                // given.
                if (TextUtils.isEmpty(binding.fuxing.etFxTime.getText().toString())&&
                        TextUtils.isEmpty(binding.fuxing.etFxTimeMonth.getText().toString())) {
                    XToastUtil.showToast(this, "请输入刑期");
                    return;
                }
                if (TextUtils.isEmpty(binding.fuxing.etFxUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请输入服刑单位名称");
                    return;
                }
                // Index 0 of the converted pair is sent as "xq" and index 1 as "xqMonth". Both are
                // sent as strings.
                int[] convert = getConvertedYearMonth();
                lgInfo.put("salx", salx);
                lgInfo.put("ryrq", binding.fuxing.tvFxRyTime.getText().toString());
                lgInfo.put("xq", String.valueOf(convert[0]));
                lgInfo.put("xqMonth", String.valueOf(convert[1]));
                lgInfo.put("fuxdwDwmc", binding.fuxing.etFxUnit.getText().toString());
                // Remark field specific to the sentence-serving status.
                lgInfo.put("bz", binding.fuxing.tvFxRemark.getText().toString());
            }
            // General attachments carry no "lx" tag. The "ksws" key is added only when at least
            // one file exists, so the server gets no key at all rather than an empty array.
            JSONArray ksws = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                // Each file becomes one entry with path, original name, extension taken from the
                // saved path, and size.
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject img = new JSONObject();
                    img.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    img.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    img.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    img.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    ksws.put(img);
                }
            }
            // Leaving the key out when there are no files is deliberate. Compare the status
            // attachment list, which is always put.
            if (ksws.length() > 0) {
                lgInfo.put("ksws", ksws);
            }

            // Remark, submitter name and source are added for every status type, after the
            // type-specific fields.
            lgInfo.put("bz", binding.tvRemark.getText().toString());
            // The submitter name is taken from the logged-in user info at send time.
            lgInfo.put("tjrxm", UserInfoUtils.getUserInfo().getUserName());
            // The same source value "3" is sent both on the outer body and inside the status
            // object.
            lgInfo.put("sjLy", "3");
            // The status fields travel nested under "lgEjztDTO". The task fields stay at the top
            // level.
            data.put("lgEjztDTO", lgInfo);

        } catch (JSONException e) {
        }
        //加密参数
        String reqParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), data.toString());
        // The request body is the whole JSON text encrypted with SM2, using the "params_token"
        // value cached in shared preferences. The loading dialog is created here and handed to the
        // request.
        XHttpUtils.postJson(this, params, reqParams, DialogUtils.showLoadDialog(PeopleStatusAddActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The whole response is parsed into XResultData before its status is read.
                XResultData orData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Only status 0 counts as success. Any other status keeps the screen open with the
                // form intact, so the user can correct it and submit again.
                if (orData.getStatus() == 0) {
                    XToastUtil.showToast(PeopleStatusAddActivity.this, getString(R.string.sub_sucess));
                    // Two events are posted before finishing, so that subscribers to the status
                    // list and the task list can refresh.
                    EventBus.getDefault().post(new PeoStatusEntity());
                    EventHelper.postTaskEntity(EventBus.getDefault());
                    // Closing happens only after the events are posted. Any subscriber that
                    // refreshes on them gets the events before this screen goes away.
                    finish();
                } else {
                    // The server's error text is shown as is.
                    XToastUtil.showToast(PeopleStatusAddActivity.this, orData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
