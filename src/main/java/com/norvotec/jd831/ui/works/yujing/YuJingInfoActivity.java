/*
 * Shows one warning record and lets the user dispose of it in one of two ways: assign a follow-up
 * task with a unit, an executor, a description and a deadline, or close the record with a reason
 * and up to four attachments. initView reads the launch extras. getData posts them encrypted and
 * fills the person or place card, a risk list chosen by type, and the disposal section. postData
 * checks the form and sends an encrypted JSON body. The czzt extra ("1", "2" or "3") decides which
 * views are editable, which listeners initListener wires and which endpoint postData calls, while
 * camera and gallery files pass through onActivityResult into uploadFile, which appends each
 * stored file to imageAddImg.
 */
package com.norvotec.jd831.ui.works.yujing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;
import com.norvotec.jd831.adapter.YjLeaveCodeListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.LeaveCodeBean;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.YuJingInfoEntity;
import com.norvotec.jd831.databinding.ActivityYuJingInfoBinding;
import com.norvotec.jd831.ui.common.RadioChoiceListActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.YuJingInfoCallbacks;
import unnamed.YuJingInfoResultListener;

/**
 * Screen state is kept in the String fields below. Most are filled from the intent in initView or
 * from the getData response, and postData or onClick read them back. The static methods near the
 * end forward to private methods, and callback objects built with this activity and an index call
 * them.
 */
public class YuJingInfoActivity extends XBaseActivity<ActivityYuJingInfoBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * bh, yjdx, yjdxBh and yjlx come from the intent and form the detail request body in getData;
     * a yjlx of "changsuoFx" also hides the user card in initView.
     */
    private String bh;
    private String yjdx;
    private String yjdxBh;
    private String yjlx;
    /**
     * Compared against "1", "2" and "3" in getData, initListener and postData by calling equals on
     * it directly, so those paths expect the intent to carry this extra.
     */
    private String czzt;
    //撤销
    private String cxyjs;
    /**
     * Record number taken from the response's risk block. postData sends this, not the intent's
     * bh, as "bh".
     */
    private String yjBh;
    /**
     * Kept in step with the radio group by onCheckedChanged. With the default "0", postData checks
     * the task form unless rb_no has been checked.
     */
    private String cxyj = "0";//0 有对象 1 无对象
    /**
     * Executor id. It is set from the response, from the worker dialog or from a WorksEntity
     * event, and cleared to "" when a new unit arrives.
     */
    private String zrrbh;
    /**
     * Unit code, from the response or from a UnitEntity event. The executor picker refuses to open
     * while it is empty, and postData sends it only when czzt is not "2".
     */
    private String dwdm;
    /**
     * Code of the response's yjlx. It selects which risk rows getData builds and is passed on to
     * YjChuZhiInfoActivity.
     */
    private String yjlxCode;
    /**
     * Copied from the response and passed as "tscz" to YjChuZhiInfoActivity when the completion
     * row is tapped.
     */
    private String tscz;
    private String fxBh,fxYy,fxbgTime;
    private String xyrbh;
    /**
     * Set only when czzt is "3". It becomes the "bh" extra of the completion detail screen.
     */
    private String rwbh;


    /**
     * openPhotoDialog sets this to 2, and onPermissionOpenAll starts the camera only when it holds
     * that value.
     */
    private int from = 0;
    /**
     * Attachment helper bound to gridSmwj. uploadFile appends each uploaded file to it, and
     * postData reads their save paths.
     */
    private ImageAddUtil imageAddImg;

    /**
     * cameraPhoto and photoUri are the capture target: the Uri goes out as EXTRA_OUTPUT, and both
     * are handed to XFileUtil.bitmapToFilePath when the capture returns.
     */
    private File cameraPhoto;//相机拍照原图
    private Uri photoUri;

    /**
     * If either storage permission is missing, this only requests them and leaves cameraPhoto as
     * it was. On a first run it can therefore still be null, and onPermissionOpenAll then skips
     * the capture. Otherwise any file at the PhotoUtil.createPath location is deleted and a new
     * empty one is created; an IOException is only printed, and the File object stays assigned.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //加载离开码列表
    private void getLeaveCode(String bh){
        //拼接token
        String token=XShareCacheUtils.getInstance().getString("params_token");
        // The stored token and the "bh=" pair go through CommonHelper.encryptConcatenated, and the
        // result is appended after "query=" in the GET URL.
        String urlBody=CommonHelper.encryptConcatenated("bh=", bh, token);
        RequestParams params = new RequestParams(StringHelper.buildUrlWithParam(new StringBuilder(), "/personinfo/app/yj/wjwcxx?query=", urlBody));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Failure and finish callbacks do nothing. On status 0 with non-null data, the leave-code
        // adapter becomes the adapter of mRecycleFxxx. Only getData's "wjwc" branch calls this,
        // and that branch sets no other adapter on the list.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), false, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<LeaveCodeBean>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<LeaveCodeBean>>>() {
                }.getType());
                if (entity.getStatus()==0){
                    if (entity.getData()!=null){
                        binding.fxxx.mRecycleFxxx.setAdapter(new YjLeaveCodeListAdapter(YuJingInfoActivity.this,entity.getData()));
                    }
                }
            }

            @Override
            public void onFailed(int type, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * One POST fills the whole screen. The response must have status 0 and non-null data, and the
     * sections are then filled in order: place card, person card, risk rows and disposal section.
     * The empty onFailed leaves the screen as initView set it.
     */
    @Override
    public void getData() {
        // The request map holds bh, yjdx and yjdxBh plus the yjlx pair handled by
        // CommonHelper.putAndGetCached with the "params_token" key. CommonHelper.encryptMapAsJson
        // then turns the map into the encrypted body.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/yj/yjxqnew"));
        HashMap urlMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        urlMap.put("bh", bh);
        urlMap.put("yjdx", yjdx);
        urlMap.put("yjdxBh", yjdxBh);
        String jsonStr = CommonHelper.encryptMapAsJson(urlMap, CommonHelper.putAndGetCached(urlMap, "yjlx", yjlx, "params_token"));
        XHttpUtils.postJson(this, params, jsonStr, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<YuJingInfoEntity> entity = new Gson().fromJson(result, new TypeToken<XResultData<YuJingInfoEntity>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    //数据
                    if (entity.getData() != null) {
                        //场所
                        if (entity.getData().getCsxxVO() != null) {
                            // Place card: image with a place default icon, name and address, then
                            // eight label/value rows in mRecycleInfo.
                            XImageUtils.load(YuJingInfoActivity.this,entity.getData().getCsxxVO().getCsImg(), binding.info.ivHead, R.mipmap.ic_cs_def);
                            binding.info.tvName.setText(entity.getData().getCsxxVO().getCsmc());
                            binding.info.tvCsDz.setText(entity.getData().getCsxxVO().getDz());
                            List<CodeNameEntity> list = new ArrayList<>();
                            list.add(new CodeNameEntity("场所类型:　　", entity.getData().getCsxxVO().getCslx()));
                            list.add(new CodeNameEntity("场所来源:　　", entity.getData().getCsxxVO().getCsly()));
                            list.add(new CodeNameEntity("风险等级:　　", entity.getData().getCsxxVO().getFxdj()));
                            list.add(new CodeNameEntity("责任人:　　　", entity.getData().getCsxxVO().getCsZrrxm()));
                            list.add(new CodeNameEntity("联系电话:　　", entity.getData().getCsxxVO().getLxdh()));
                            list.add(new CodeNameEntity("所属地区:　　", entity.getData().getCsxxVO().getSsdq()));
                            list.add(new CodeNameEntity("使用人:　　　", entity.getData().getCsxxVO().getSyrs()));
                            list.add(new CodeNameEntity("创建时间:　　", entity.getData().getCsxxVO().getCjsj()));
                            binding.info.mRecycleInfo.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                        }
                        //人员
                        if (entity.getData().getRyjbxxVO() != null) {
                            // The person block runs after the place block and writes the same
                            // ivHead, tvName and mRecycleInfo, so when both blocks are present the
                            // person's values are what stay on screen.
                            xyrbh=entity.getData().getRyjbxxVO().getXyrbh();
                            XImageUtils.load(YuJingInfoActivity.this,entity.getData().getRyjbxxVO().getXp(), binding.info.ivHead, R.mipmap.ic_def_head);
                            binding.info.tvName.setText(entity.getData().getRyjbxxVO().getXm());
                            if (entity.getData().getRyjbxxVO().getRyyjzt() != null) {
                                binding.info.tvInfo.setText(entity.getData().getRyjbxxVO().getRyyjzt().getName());
                            }
                            List<CodeNameEntity> list = new ArrayList<>();
                            // The ID number goes through StrUtils.hideIdCard before display. Phone
                            // rows here and in the risk lists below carry the extra flag "1" as a
                            // third argument.
                            list.add(new CodeNameEntity("身份证:　　　", StrUtils.hideIdCard(entity.getData().getRyjbxxVO().getZjhm())));
                            list.add(new CodeNameEntity("电话:　　　　", entity.getData().getRyjbxxVO().getLxdh(), "1"));
                            list.add(new CodeNameEntity("户籍地址:　　", entity.getData().getRyjbxxVO().getHjdzDzmc()));
                            list.add(new CodeNameEntity("居住地址:　　", entity.getData().getRyjbxxVO().getSjjzdDzmc()));
                            list.add(new CodeNameEntity("责任人:　　　", entity.getData().getRyjbxxVO().getFzrxm()));
                            list.add(new CodeNameEntity("联系电话:　　", entity.getData().getRyjbxxVO().getFzrdh()));
                            binding.info.mRecycleInfo.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                        }
                        //预警信息
                        if (entity.getData().getFxczxxVO() != null) {
                            // tscz, yjBh and dwdm are kept in fields because onClick, postData and
                            // the executor picker read them later.
                            tscz=entity.getData().getFxczxxVO().getTscz();
                            yjBh=entity.getData().getFxczxxVO().getBh();
                            dwdm=entity.getData().getFxczxxVO().getDwdm();
                            binding.tvUnit.setText(entity.getData().getFxczxxVO().getDwmc());

                            // The risk list is built only when yjlx is present. Its name goes into
                            // the title, and its code chooses one of the branches below; the
                            // equals calls on yjlxCode expect getCode to be non-null.
                            if (entity.getData().getFxczxxVO().getYjlx() != null) {
                                binding.fxxx.fxxTitle.setText("风险信息（" + entity.getData().getFxczxxVO().getYjlx().getName() + ")");
                                yjlxCode = entity.getData().getFxczxxVO().getYjlx().getCode();
                                List<CodeNameEntity> list = new ArrayList<>();
                                // "appuse" rows: last use time, days since last login, and a login
                                // count whose row also carries the flag "3" and the record's
                                // yjdxBh.
                                if (yjlxCode.equals("appuse")) {
                                    list.add(new CodeNameEntity("最近使用时间：　", entity.getData().getFxczxxVO().getZjsysj()));
                                    list.add(new CodeNameEntity("距今未登录天数：", entity.getData().getFxczxxVO().getJjwdlts(), "2"));
                                    list.add(new CodeNameEntity("历史登录次数：　", StrUtils.getUnit(entity.getData().getFxczxxVO().getLsdlcs(), ""), "3", entity.getData().getFxczxxVO().getYjdxBh()));
                                    binding.fxxx.mRecycleFxxx.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                                } else if (yjlxCode.equals("tstg")) {
                                    binding.tvUnit.setText(entity.getData().getFxczxxVO().getDwmc());
                                    list.add(new CodeNameEntity("确认时间:　　", entity.getData().getFxczxxVO().getQrsj()));
                                    list.add(new CodeNameEntity("情况说明:　　", entity.getData().getFxczxxVO().getQksm()));
                                    list.add(new CodeNameEntity("上报人:　　　", entity.getData().getFxczxxVO().getSbr()));
                                    list.add(new CodeNameEntity("联系电话:　　", entity.getData().getFxczxxVO().getLxdh(), "1"));
                                    list.add(new CodeNameEntity("上报时间:　　", entity.getData().getFxczxxVO().getSbsj()));
                                    binding.fxxx.mRecycleFxxx.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                                    binding.etRwMs.setText(entity.getData().getFxczxxVO().getRwms());
                                } else if (yjlxCode.equals("cqwbd")) {
                                    list.add(new CodeNameEntity("入所时间:　　", entity.getData().getFxczxxVO().getRssj()));
                                    list.add(new CodeNameEntity("出所时间:　　", entity.getData().getFxczxxVO().getCssj()));
                                    list.add(new CodeNameEntity("超期天数:　　", StrUtils.getDev(entity.getData().getFxczxxVO().getCqts(), "0天")));
                                    binding.fxxx.mRecycleFxxx.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                                    binding.etRwMs.setText(entity.getData().getFxczxxVO().getRwms());
                                } else if (yjlxCode.equals("changsuoFx")) {
                                    if (entity.getData().getFxczxxVO().getBgqFxdj() != null) {
                                        list.add(new CodeNameEntity("变更前风险等级：", entity.getData().getFxczxxVO().getBgqFxdj().getName() + "（" + entity.getData().getFxczxxVO().getBgqFxdjDf() + "分）"));
                                    }
                                    if (entity.getData().getFxczxxVO().getBghFxdj() != null) {
                                        list.add(new CodeNameEntity("变更后风险等级：", entity.getData().getFxczxxVO().getBghFxdj().getName() + "（" + entity.getData().getFxczxxVO().getBghFxdjDf() + "分）"));
                                    }
                                    list.add(new CodeNameEntity("风险变更时间：", entity.getData().getFxczxxVO().getFxbgsj()));
                                    list.add(new CodeNameEntity("风险变更原因：", entity.getData().getFxczxxVO().getFxbgyy()));
                                    binding.fxxx.mRecycleFxxx.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                                } else {
                                    // "wushuiFx" adds no rows and sets no adapter, so mRecycleFxxx
                                    // keeps whatever adapter it already had.
                                    if (yjlxCode.equals("wushuiFx")) {
                                    } else {
                                        if (yjlxCode.equals("wjwc")) {
                                            // "wjwc" builds no rows here. It restyles the list,
                                            // shows linLeave and loads the leave-code list
                                            // asynchronously with the record's bh.
                                            binding.fxxx.mRecycleFxxx.setBackgroundResource(R.drawable.bg_gray_line);
                                            binding.fxxx.linLeave.setVisibility(View.VISIBLE);
                                            getLeaveCode(entity.getData().getFxczxxVO().getBh());
                                        }else if (yjlxCode.equals("ryjj")) {
                                            if (entity.getData().getCsxxVO() != null) {
                                                list.add(new CodeNameEntity("场所地址：　　", entity.getData().getCsxxVO().getDz()));
                                            }
                                            list.add(new CodeNameEntity("聚集人数：　　", entity.getData().getFxczxxVO().getJjrs()));
                                            list.add(new CodeNameEntity("聚集时间：　　", entity.getData().getFxczxxVO().getJjsj()));
                                            list.add(new CodeNameEntity("场所分类：　　", entity.getData().getFxczxxVO().getCsfl()));
                                            binding.fxxx.mRecycleFxxx.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                                        } else {
                                            if (yjlxCode.equals("ryfxss")) {
                                                // "ryfxss" keeps the level-change number, reason and
                                                // time in fields. Its level rows show names without
                                                // the score used by "changsuoFx".
                                                fxBh=entity.getData().getFxczxxVO().getFxdjbgBh();
                                                fxYy=entity.getData().getFxczxxVO().getFxdjbgYy();
                                                fxbgTime=entity.getData().getFxczxxVO().getFxbgsj();
                                                if (entity.getData().getFxczxxVO().getBgqFxdj() != null) {
                                                    list.add(new CodeNameEntity("变更前风险等级：", entity.getData().getFxczxxVO().getBgqFxdj().getName()));
                                                }
                                                if (entity.getData().getFxczxxVO().getBghFxdj() != null) {
                                                    list.add(new CodeNameEntity("变更后风险等级：", entity.getData().getFxczxxVO().getBghFxdj().getName()));
                                                }
                                                list.add(new CodeNameEntity("风险变更时间：　", entity.getData().getFxczxxVO().getFxbgsj()));
                                                binding.fxxx.mRecycleFxxx.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                                            } else {
                                                if (yjlxCode.equals("tsfyjl")) {
                                                    // "tsfyjl" passes each count to StrUtils.getDev1
                                                    // together with the same count plus its unit suffix.
                                                    list.add(new CodeNameEntity("最近服药时间：　", entity.getData().getFxczxxVO().getZjfysj()));
                                                    list.add(new CodeNameEntity("连续未服药天数：", StrUtils.getDev1(entity.getData().getFxczxxVO().getLxwfyts(),entity.getData().getFxczxxVO().getLxwfyts()+"天")));
                                                    list.add(new CodeNameEntity("历史服药次数：　", StrUtils.getDev1(entity.getData().getFxczxxVO().getLsfycs(),entity.getData().getFxczxxVO().getLsfycs()+"次")));
                                                    list.add(new CodeNameEntity("预警时间：　　　", entity.getData().getFxczxxVO().getYjsj()));
                                                    list.add(new CodeNameEntity("联系电话：　　　", entity.getData().getFxczxxVO().getFwjgLxdh(), "1"));
                                                    binding.fxxx.mRecycleFxxx.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                                                } else if (yjlxCode.equals("wcfyjl")) {
                                                    list.add(new CodeNameEntity("服药申请时间：　", entity.getData().getFxczxxVO().getFysqsj()));
                                                    list.add(new CodeNameEntity("服药服务机构：　", entity.getData().getFxczxxVO().getFwjg()));
                                                    list.add(new CodeNameEntity("服务机构所属地区：", entity.getData().getFxczxxVO().getFwjgDq()));
                                                    list.add(new CodeNameEntity("预警时间：　　　", entity.getData().getFxczxxVO().getYjsj()));
                                                    list.add(new CodeNameEntity("联系电话：　　　", entity.getData().getFxczxxVO().getFwjgLxdh(), "1"));
                                                    binding.fxxx.mRecycleFxxx.setAdapter(new CodeNameComListAdapter(YuJingInfoActivity.this, list));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            //判断状态
                            if (czzt.equals("2")) {
                                // czzt "2" shows the disposal block with time, person and phone,
                                // passing "暂无" as the default to StrUtils.getDev. The "3" branch
                                // below also shows linWcsj and the completion time, and keeps rwbh
                                // for the completion detail link.
                                binding.tvCzTitle.setText("处理信息-处置中");
                                binding.czxx.lin.setVisibility(View.VISIBLE);
                                binding.czxx.tvXfTime.setText(entity.getData().getFxczxxVO().getCzsj());
                                String czr = StrUtils.getDev(entity.getData().getFxczxxVO().getCzrXm(), "暂无");
                                binding.czxx.tvXfr.setText(czr);
                                String dh = StrUtils.getDev(entity.getData().getFxczxxVO().getCzrDh(), "暂无");
                                binding.czxx.tvLxdh.setText(dh);
                            } else if (czzt.equals("3")) {
                                binding.tvCzTitle.setText("处理信息-已处置");
                                binding.czxx.lin.setVisibility(View.VISIBLE);
                                binding.czxx.linWcsj.setVisibility(View.VISIBLE);
                                binding.czxx.tvXfTime.setText(entity.getData().getFxczxxVO().getCzsj());
                                String czr = StrUtils.getDev(entity.getData().getFxczxxVO().getCzrXm(), "暂无");
                                binding.czxx.tvXfr.setText(czr);
                                String dh = StrUtils.getDev(entity.getData().getFxczxxVO().getCzrDh(), "暂无");
                                binding.czxx.tvLxdh.setText(dh);
                                String finDay = StrUtils.getDev(entity.getData().getFxczxxVO().getWcsj(), "暂无");
                                binding.czxx.tvFinTime.setText(finDay);
                                rwbh=entity.getData().getFxczxxVO().getRwbh();
                            }

                            if (!czzt.equals("1")) {
                                // When czzt is not "1", the server's cxyj picks the radio button:
                                // 0 restores the task form and 1 restores the closing form. Any
                                // other value leaves the radio group untouched.
                                int cxyjInt = entity.getData().getFxczxxVO().getCxyj();
                                if (cxyjInt == 0) {
                                    // RadioGroup.check notifies a registered
                                    // OnCheckedChangeListener. If initListener has already run,
                                    // this call therefore also goes through onCheckedChanged and
                                    // sets the cxyj field and section visibility.
                                    binding.radioGroup.check(R.id.rb_yes);
                                    // A czzt of "3" locks both radio buttons and the description,
                                    // renames the label, and shows getZxrXm. Otherwise the name
                                    // comes from getZrrxm.
                                    if (czzt.equals("3")) {
                                        binding.radioGroup.getChildAt(1).setEnabled(false);
                                        binding.radioGroup.getChildAt(0).setEnabled(false);
                                        binding.etRwMs.setEnabled(false);
                                        binding.tvZrrTitle.setText("执行人");
                                        binding.tvZxr.setText(StrUtils.getDev(entity.getData().getFxczxxVO().getZxrXm(), "暂无"));
                                    } else {
                                        binding.tvZxr.setText(StrUtils.getDev(entity.getData().getFxczxxVO().getZrrxm(), "暂无"));
                                    }
                                    binding.etTaskName.setText(entity.getData().getFxczxxVO().getRwmc());
                                    // The task name stays editable only in state "2". Unit and
                                    // executor are disabled below in both "2" and "3", and
                                    // initListener wires their clicks only for "1".
                                    if ("2".equals(czzt)) {
                                        binding.etTaskName.setEnabled(true);
                                    } else {
                                        binding.etTaskName.setEnabled(false);
                                    }
                                    binding.etRwMs.setText(entity.getData().getFxczxxVO().getRwms());

                                    binding.tvUnit.setEnabled(false);
                                    zrrbh = entity.getData().getFxczxxVO().getZrrbh();

                                    binding.tvZxr.setEnabled(false);
                                    binding.tvJzTime.setText(entity.getData().getFxczxxVO().getRwjzsj());

                                } else if (cxyjInt == 1) {
                                    binding.radioGroup.check(R.id.rb_no);
                                    if (czzt.equals("3")) {
                                        binding.radioGroup.getChildAt(0).setEnabled(false);
                                        binding.radioGroup.getChildAt(1).setEnabled(false);
                                    }
                                    // The closing reason is always read-only here. The task block
                                    // is hidden, the closing block shown, the disposal labels
                                    // switched and linWcsj hidden.
                                    binding.etCxCase.setText(entity.getData().getFxczxxVO().getCxyy());
                                    binding.etCxCase.setEnabled(false);
                                    binding.linYd.setVisibility(View.GONE);
                                    binding.linNoDx.setVisibility(View.VISIBLE);
                                    binding.czxx.tvXfCxPeoTitle.setText("撤销人：　　　");
                                    binding.czxx.tvXfCxTimeTitle.setText("撤销时间：　　");
                                    binding.czxx.linWcsj.setVisibility(View.GONE);
                                    // cxfj is a comma-separated list: "a.jpg,b.jpg" becomes two
                                    // entries for the read-only attachment grid.
                                    if (!TextUtils.isEmpty(entity.getData().getFxczxxVO().getCxfj())) {
                                        String str[] = entity.getData().getFxczxxVO().getCxfj().split(",");
                                        List<String> listStr = Arrays.asList(str);
                                        binding.gridSmwj.setAdapter(new ImaVideoShowStringAdapter(listStr));
                                    }
                                }
                            } else {
                                // State "1" only prefills the task name and executor; the unit
                                // text was already set from getDwmc above. For "wcfyjl", rb_no is
                                // checked in advance.
                                if (entity.getData().getFxczxxVO() != null) {
                                    binding.etTaskName.setText(entity.getData().getFxczxxVO().getRwmc());
                                    zrrbh = entity.getData().getFxczxxVO().getZrrbh();
                                    binding.tvZxr.setText(entity.getData().getFxczxxVO().getZrrxm());
                                }
                                if ("wcfyjl".equals(yjlxCode)){
                                    binding.radioGroup.check(R.id.rb_no);
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailed(int type, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * czzt "3" wires none of the radio, submit, unit, executor or deadline listeners. "2" wires
     * radio, submit and deadline, and "1" adds unit and executor. The completion row, the
     * risk-info button and the phone text are always wired.
     */
    @Override
    public void initListener() {
        //可处置
        if (!czzt.equals("3")) {
            binding.radioGroup.setOnCheckedChangeListener(this);
            binding.btSubmit.setOnClickListener(this);
            if (czzt.equals("1")) {
                binding.tvUnit.setOnClickListener(this);
                binding.tvZxr.setOnClickListener(this);
            }
            binding.tvJzTime.setOnClickListener(this);
        }
        binding.czxx.linWcsj.setOnClickListener(this);
        binding.fxxx.btFxInfo.setOnClickListener(this);
        binding.czxx.tvLxdh.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // getData, initListener and postData read the fields filled from the intent here.
        bh = getIntent().getStringExtra("bh");
        yjdx = getIntent().getStringExtra("yjdx");
        yjdxBh = getIntent().getStringExtra("yjdxBh");
        yjlx = getIntent().getStringExtra("yjlx");
        czzt = getIntent().getStringExtra("czzt");
        cxyjs = getIntent().getStringExtra("cxyj");
        binding.info.mRecycleInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.fxxx.mRecycleFxxx.setLayoutManager(new LinearLayoutManager(this));
        imageAddImg = new ImageAddUtil(this, binding.gridSmwj);
        //可预处置上传处置相关附件
        if ((!TextUtils.isEmpty(czzt) && czzt.equals("1")) || (!TextUtils.isEmpty(cxyjs) && !cxyjs.equals("1"))) {
            imageAddImg.setMax(4);
            imageAddImg.setOnImageAddListener(new YuJingInfoCallbacks(this, 0));
        }
        // Registration is needed for both onEvent handlers below and is undone in onDestroy.
        EventBus.getDefault().register(this);
        //已处置
        if ((!TextUtils.isEmpty(czzt) && czzt.equals("3"))) {
            binding.btSubmit.setVisibility(View.GONE);
        }
        //场所类预警不显示用户信息
        if (!TextUtils.isEmpty(yjlx)&&yjlx.equals("changsuoFx")){
            binding.info.linUser.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the task block (rb_yes, cxyj "0") and the closing block (rb_no, cxyj "1").
     * Any other id changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_no:
                binding.linYd.setVisibility(View.GONE);
                binding.linNoDx.setVisibility(View.VISIBLE);
                cxyj = "1";
                break;
            case R.id.rb_yes:
                binding.linYd.setVisibility(View.VISIBLE);
                binding.linNoDx.setVisibility(View.GONE);
                cxyj = "0";
                break;
        }
    }

    private void postData() {
        // Builds the JSON from yjBh and cxyj plus the fields of the chosen branch. A failed check
        // shows a toast and returns before the button is disabled or anything is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("bh", yjBh);
            object.put("cxyj", cxyj);
            // Closing requires a reason, while attachments are optional. Each attachment's save
            // path is collected in grid order and joined by StrUtils.listToString under "cxfj".
            if (cxyj.equals("1")) {
                if (TextUtils.isEmpty(binding.etCxCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入结束原因");
                    return;
                }
                object.put("cxyy", binding.etCxCase.getText().toString());
                if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        list.add(imageAddImg.getPaths().get(i).getSavePath());
                    }
                    object.put("cxfj", StrUtils.listToString(list));
                }
            } else {
                // Task branch checks, in order: name, description, unit, executor and deadline.
                // The first empty one stops the submission.
                if (TextUtils.isEmpty(binding.etTaskName.getText().toString())) {
                    XToastUtil.showToast(this, "请输入任务名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.etRwMs.getText().toString())) {
                    XToastUtil.showToast(this, "请描述任务执行要求，注意事项");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行单位");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvZxr.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行人");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvJzTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择截止时间");
                    return;
                }
                object.put("rwmc", binding.etTaskName.getText().toString());
                object.put("rwms", binding.etRwMs.getText().toString());
                // In state "2" the unit fields are left out, so only name, description, deadline
                // and executor are sent with the record number.
                if (!czzt.equals("2")) {
                    object.put("dwdm", dwdm);
                    object.put("dwmc", binding.tvUnit.getText().toString());
                }
                object.put("rwjzsj", binding.tvJzTime.getText().toString());
                object.put("zrrxm", binding.tvZxr.getText().toString());
                object.put("zrrbh", zrrbh);
            }

        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, ending the submit call.
            throw new RuntimeException(e);
        }
        String url = "";
        // State "2" posts to the update endpoint, and every other state posts to the dispose
        // endpoint.
        if (czzt.equals("2")) {
            url = "/personinfo/web/yj/updatateFxczxx";
        } else {
            url = "/personinfo/app/yj/dealFxczxx";
        }
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The body is the JSON string passed with the stored token to SM2Utils.encrypt.
        String jsonStr = SM2Utils.encrypt(token, object.toString());
        // The button is re-enabled on a non-zero status or a failed request. On success it stays
        // disabled because the activity finishes.
        binding.btSubmit.setEnabled(false);
        XHttpUtils.postJson(this, params, jsonStr, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<String> entity = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    XToastUtil.showToast(YuJingInfoActivity.this, getString(R.string.sub_sucess));

                    // An event is posted on the default bus through AppUiHelpers.postTaskEntity
                    // before the screen closes.
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(YuJingInfoActivity.this, entity.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int type, String msg) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // Submission runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_unit) {
            //执行单位
            Bundle bundle = new Bundle();
            // The unit list screen gets from = 1, a title, the current code under "val" and the
            // current unit text under "dwmc".
            bundle.putInt("from", 1);
            bundle.putString("title", "执行单位");
            bundle.putString("val", dwdm);
            StringHelper.putTextIntoBundle(binding.tvUnit, bundle, "dwmc");
            XIntentUtil.redirectToNextActivity(this, RadioChoiceListActivity.class, bundle);
        } else if (v.getId() == R.id.tv_zxr) {
            //人员
            if (TextUtils.isEmpty(dwdm)) {
                // Without a unit code no executor list can be requested, because both paths below
                // pass dwdm.
                XToastUtil.showToast(this, "请选择执行单位");
                return;
            }
            String zzjgdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // A user region code starting with "43" loads the list through
            // FactoryUtils.getWorkList1 with callback index 2. Any other code opens
            // WorkChoiceListActivity with val = dwdm and from = "yjxq".
            if (!TextUtils.isEmpty(zzjgdm) && zzjgdm.startsWith("43")) {
                FactoryUtils.getWorkList1(YuJingInfoActivity.this, dwdm, new YuJingInfoCallbacks(this, 2));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("val", dwdm);
                bundle.putString("from", "yjxq");
                XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class, bundle);
            }
        } else if (v.getId() == R.id.tv_jz_time) {
            // The picker's callback is index 3. The flag array turns on the first three fields and
            // off the last three, matching the date-only format setDeadlineText writes.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new YuJingInfoCallbacks(this, 3));
            AppUiHelpers.showPickerTypeCancelSubmit(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.lin_wcsj) {
            //处置完成详情
            Bundle bundle = new Bundle();
            // The completion detail screen receives rwbh, the risk title text, yjlxCode and tscz.
            bundle.putString("bh", rwbh);
            StringHelper.putTextIntoBundle(binding.fxxx.fxxTitle, bundle, "title");
            bundle.putString("yjlx",yjlxCode);
            bundle.putString("tscz",tscz);
            XIntentUtil.redirectToNextActivity(this, YjChuZhiInfoActivity.class, bundle);
        } else if (v.getId() == R.id.bt_fx_info) {
        } else if (v.getId() == R.id.tv_lxdh) {
            // The call dialog opens only when the phone text is non-empty; otherwise a toast is
            // shown.
            if (!StringHelper.isTextViewEmpty(binding.czxx.tvLxdh)) {
                DialogUtils.showCallDialog(this, binding.czxx.tvLxdh.getText().toString(), new YuJingInfoCallbacks(this, 1));
            } else {
                XToastUtil.showToast(this, "暂无联系电话");
            }
        }
    }

    private void callContactPhone(String phoneNum, String title) {
        // Dials whatever number tvLxdh currently shows.
        XTelUtils.callPhone(this, binding.czxx.tvLxdh.getText().toString());
    }

    private void setDeadlineText(Date date, View v) {
        // The pattern yyyy-MM-dd gives four-digit year, two-digit month and two-digit day.
        // postData sends this text unchanged as "rwjzsj".
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvJzTime.setText(time);
    }

    private void setSelectedWorker(BaseWorkDialog dialog){
        // Name goes to tvZxr and id to zrrbh, the same two values the WorksEntity handler sets.
        binding.tvZxr.setText(dialog.getData().getZrrxm());
        zrrbh = dialog.getData().getZrrId();
    }

    private void showWorkList(List cunjiList) {
        // The cast requires the list to be an ArrayList instance. The dialog's click listener is a
        // DialogActionRouter with index 2.
        BaseWorkDialog dialog = new BaseWorkDialog(YuJingInfoActivity.this, (ArrayList) cunjiList);
        dialog.setOnClickDataListener(new DialogActionRouter(2,this, dialog));
        dialog.show();
    }

    private void openPhotoDialog() {
        // from must be 2 before the permission request that the photo dialog may trigger, because
        // onPermissionOpenAll checks it to start the camera.
        from = 2;
        DialogUtils.showPhotoDialog(this, new YuJingInfoCallbacks(this, 4));
    }

    //上传文件
    private void uploadFile(String path) {
        // Sends the file as a multipart "file" field. On status 0 only the first returned entry is
        // appended to the grid and the grid refreshed; a non-zero status shows the error text, and
        // a failed request is silent.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        imageAddImg.addImage(entity.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(YuJingInfoActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int type, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled. 211 carries a "path" extra, 188 is the gallery selector
        // started in chooseMediaSource, and 1 is the camera started in onPermissionOpenAll.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 211) {
                // The 211 branch reads data without a null check, so that result must come with an
                // Intent.
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    uploadFile(path);
                }
            }else if (requestCode==188){
                // For each picked item the compressed path wins and skips the size check.
                // Otherwise the real path, then the plain path, is size-checked before upload.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        //回显文件
                        //从图库选择
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            uploadFile(media.getCompressPath());
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            long length = XFileUtil.getFileSize(media.getRealPath());
                            // Integer division by 1,000,000: 19,999,999 bytes gives 19 and is
                            // uploaded, while 20,000,000 gives 20 and shows the size dialog.
                            long mb = length / 1000000;
                            //文件达到20M
                            if (mb >= 20) {
                                // This item waits for the dialog, and the loop goes on with the
                                // rest of the selection.
                                DialogUtils.showVideoError(YuJingInfoActivity.this, getString(R.string.tishi), getString(R.string.video_big_info), new YuJingInfoResultListener(YuJingInfoActivity.this, media, 0));
                                continue;
                            } else {
                                uploadFile(media.getRealPath());
                            }
                        } else if (!TextUtils.isEmpty(media.getPath())) {
                            long length = XFileUtil.getFileSize(media.getPath());
                            long mb = length / 1000000;
                            if (mb >= 20) {
                                DialogUtils.showVideoError(YuJingInfoActivity.this, getString(R.string.tishi), getString(R.string.video_big_info), new YuJingInfoResultListener(YuJingInfoActivity.this, media, 1));
                                continue;
                            } else {
                                uploadFile(media.getPath());
                            }
                        }
                    }
                }
            }else if (requestCode==1){
                //拍照
                try {
                    // The capture is decoded and rewritten through XFileUtil.bitmapToFilePath, and
                    // it is uploaded only when that returns true. Any exception drops the capture
                    // with a message.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean b = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                    if (b) {
                        uploadFile(cameraPhoto.getAbsolutePath());

                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception ex) {
                    XToastUtil.showToast(this, "照片处理失败，请重新拍照");
                }
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        // When from is 2, this prepares cameraPhoto and starts the capture with request code 1. If
        // cameraPhoto is still null, for example while storage permission is only just being
        // requested, nothing is launched.
        super.onPermissionOpenAll();
        if (from == 2) {
            //执行拍照
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takeIntent, 1);
            }
        }
    }

    private void chooseMediaSource(String sourceId, String typeId) {
        // Source "1" requests camera and storage permissions, and the capture itself continues in
        // onPermissionOpenAll. Any other source opens the gallery.
        if (sourceId.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        } else {
            PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine());
            // The selection count is tied to imageAddImg with a limit of 4. Results return under
            // request code 188.
            PictureSelectionModel modelThen=AppUiHelpers.maxSelectNum(imageAddImg, 4, model);
            AppUiHelpers.compressAndForResult(modelThen,188);
        }
    }

    private void uploadPathMedia(LocalMedia media, String sourceId, String typeId) {
        // Uploads the item's plain path.
        uploadFile(media.getPath());
    }

    private void uploadRealPathMedia(LocalMedia media, String sourceId, String typeId) {
        // Uploads the item's real path.
        uploadFile(media.getRealPath());
    }

    // 供回调类访问的入口
    public static void dialContactPhone(YuJingInfoActivity activity, String phoneNum, String title) {
        // The static methods below take the activity explicitly and each forwards to one private
        // method with the same arguments.
        activity.callContactPhone(phoneNum, title);
    }

    public static void onDeadlineSelected(YuJingInfoActivity activity, Date date, View v) {
        activity.setDeadlineText(date, v);
    }

    public static void onSecondMediaResult(YuJingInfoActivity activity, LocalMedia media, String sourceId, String typeId) {
        activity.uploadPathMedia(media, sourceId, typeId);
    }

    public static void showWorkListDialog(YuJingInfoActivity activity, List cunjiList) {
        activity.showWorkList(cunjiList);
    }

    public static void showPhotoDialog(YuJingInfoActivity activity) {
        activity.openPhotoDialog();
    }

    public static void onFirstMediaResult(YuJingInfoActivity activity, LocalMedia media, String sourceId, String typeId) {
        activity.uploadRealPathMedia(media, sourceId, typeId);
    }

    public static void applyWorkSelection(YuJingInfoActivity activity, BaseWorkDialog dialog) {
        activity.setSelectedWorker(dialog);
    }

    public static void onMediaSourceChosen(YuJingInfoActivity activity, String sourceId, String typeId) {
        activity.chooseMediaSource(sourceId, typeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnitEntity entity) {
        if (entity != null) {
            dwdm = entity.getDwdm();
            binding.tvUnit.setText(entity.getDwmc());
            binding.tvZxr.setText("");
            zrrbh = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity entity) {
        if (entity != null) {
            binding.tvZxr.setText(entity.getZrrxm());
            zrrbh = entity.getZrrId();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityYuJingInfoBinding getViewBinding() {
        return ActivityYuJingInfoBinding.inflate(getLayoutInflater());
    }
}
