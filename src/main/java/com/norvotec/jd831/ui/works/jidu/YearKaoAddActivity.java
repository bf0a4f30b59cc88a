/*
 * Lets a user add or edit one yearly inspection record for the person whose id arrives in the
 * intent, then submits it encrypted to the server. initView reads the intent extras, fills
 * defaults and wires the attachment grid, and getData overwrites the form from a serialized record
 * when editing. Text and assessment fields are edited in separate screens whose results come back
 * as EventBus events, while photos from the camera or gallery are watermarked, uploaded and kept
 * in imageAddImg. postData validates the form, builds a JSON body from the views and the stored
 * assessment fields, and posts it to a save or update endpoint.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PingGuInputEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.YearInfoEntity;
import com.norvotec.jd831.bean.YearKaoListEntity;
import com.norvotec.jd831.databinding.ActivityYearKaoAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class YearKaoAddActivity extends XBaseLocaActivity<ActivityYearKaoAddBinding> implements View.OnClickListener {
    /**
     * Holds the uploaded attachments as OssFileEntity items; getData and uploadFile add to it, and
     * postData turns its paths into the fjList array.
     */
    private ImageAddUtil imageAddImg;
    private String peoId ="";
    private String yjBh="";
    private String yjMc="";
    String yearBh="";
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Set to 1 only when the camera option is picked; onPermissionOpenAll checks it to decide
     * whether to launch the camera.
     */
    private int from=0;
    /**
     * Content, signer and time of the work-group assessment, kept apart from the views because
     * postData sends all three and the input screen receives them joined with commas; the next two
     * lines hold the same three parts for the next-step plan and the street office assessment.
     */
    private String group="",groupName="",groupTime="";
    private String next="",nextName="",nextTime="";
    private String jdbXz="",jdbXzName="",jdbXzTime="";
    String pro;
    /**
     * Copied from the edited record in getData and sent back unchanged in the request body; it
     * stays null when adding.
     */
    private String approval;
    /**
     * The "tag" extra; the value "2" makes postData use the save endpoint even when editing and
     * makes a successful submit call TaskApprovalFactory.sendGiveUp with pro.
     */
    String renWu;
    @Override
    public ActivityYearKaoAddBinding getViewBinding() {
        return ActivityYearKaoAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        // The extras read here are only stored; postData later sends peoId as xyrbh and uses renWu
        // and pro to choose the endpoint and whether bh is sent.
        peoId=getIntent().getStringExtra("id");
        renWu= getIntent().getStringExtra("tag");
        pro= getIntent().getStringExtra("pro");
        yjBh=getIntent().getStringExtra("yjztbh");
        PeopleInfoEntity entity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        initFirstView();
        if(entity!=null){
            // The first yjztbh of the person is taken only when the intent gave none, so an
            // explicit "yjztbh" extra wins over the list.
            if(entity.getYjztbhList()!=null&&entity.getYjztbhList().size()>0&&entity.getYjztbhList().get(0)!=null
                    &&TextUtils.isEmpty(yjBh)){
                yjBh=entity.getYjztbhList().get(0).getYjztbh();
            }
            if(entity.getRyyjzt()!=null){
                yjMc=entity.getRyyjzt().getName();
            }
            binding.tvName.setText(entity.getXm());
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo,null);
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Tapping the add cell shows a choice dialog; the camera path only requests permissions
        // and relies on onPermissionOpenAll to continue, while the gallery path opens the picker
        // with request code 188, handled in onActivityResult.
        imageAddImg.setOnImageAddListener(() -> {
            DialogUtils.showPhotoDialog(this, (code, text) -> {
                //"1"为拍照，其它为从相册选择
                if(code.equals("1")){
                    from=1;
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE});
                }else {
                    AppUiHelpers.selectForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                            .setImageEngine(XGlideEngine.createGlideEngine()), 188);
                }
            });
        });
        // Registration is needed for both onEvent methods to receive results from the input
        // screens; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if(!TextUtils.isEmpty(renWu)) {
            // With a tag present the person is loaded again and the same name and yjzt fields are
            // filled from the result, again keeping any yjBh already set.
            FactoryUtils.getUserData(this, peoId, info -> {
                if(info.getYjztbhList()!=null&&info.getYjztbhList().size()>0&&info.getYjztbhList().get(0)!=null
                        &&TextUtils.isEmpty(yjBh)){
                    yjBh=info.getYjztbhList().get(0).getYjztbh();
                }
                if(info.getRyyjzt()!=null){
                    yjMc=info.getRyyjzt().getName();
                }
                binding.tvName.setText(info.getXm());
            });
        }
    }

    @Override
    public void getData() {
       // A "msg" extra switches the screen to edit mode; the fields set here replace the defaults
       // from initFirstView and the values read in initView.
       YearInfoEntity entity = (YearInfoEntity) getIntent().getSerializableExtra("msg");
       if(entity!=null){
           setTitle("年度考察编辑");
           // Concatenating with an empty string turns the value into the String kept in yearBh; a
           // non-empty yearBh is what postData and the success toast treat as editing.
           yearBh=entity.getBh()+"";
           yjBh=entity.getYjztbh()+"";
           yjMc=entity.getYjztmc();
           binding.tvName.setText(getIntent().getStringExtra("name"));
           if(!TextUtils.isEmpty(entity.getKcQsrq())){
               binding.tvKsTime.setText(XDateUtil.getStringByFormat(entity.getKcQsrq(),"yyyy-MM-dd"));
           }
           if(!TextUtils.isEmpty(entity.getKcZzrq())){
               binding.tvJsTime.setText(XDateUtil.getStringByFormat(entity.getKcZzrq(),"yyyy-MM-dd"));
           }
           binding.etPgUnit.setText(entity.getKcdw());
           if(!TextUtils.isEmpty(entity.getKcsj())){
               binding.tvPgTime.setText(entity.getKcsj());
           }
           binding.tvChengSu.setText(entity.getBrcs());
           binding.tvLxrSu.setText(entity.getZylxrcs());
           //界面布局，工作小组评估
           binding.tvPgGroup.setText(entity.getGzxzKc());
           group=entity.getGzxzKc();
           groupName=entity.getGzxzQm();
           groupTime=entity.getGzxzKcrq();
           binding.tvPgGroup.setVisibility(View.GONE);
           binding.linGz.setVisibility(View.VISIBLE);
           binding.tvPgQk.setText(entity.getGzxzKc());
           binding.tvGzQm.setText(entity.getGzxzQm());
           binding.tvGzTime.setText(entity.getGzxzKcrq());
           binding.tvNext.setText(entity.getXybgzjh());
           binding.tvNext.setVisibility(View.GONE);
           next=entity.getXybgzjh();
           nextName=entity.getXybgzjhQm();
           nextTime=entity.getXybgzjhRq();
           binding.linGzJh.setVisibility(View.VISIBLE);
           binding.tvXybJh.setText(entity.getXybgzjh());
           binding.tvXybQm.setText(entity.getXybgzjhQm());
           binding.tvXybTime.setText(entity.getXybgzjhRq());
           binding.tvJdb.setText(entity.getXzjdbKc());
           binding.tvJdb.setVisibility(View.GONE);
           jdbXz=entity.getXzjdbKc();
           jdbXzName=entity.getXzjdbQm();
           jdbXzTime=entity.getXzjdbKcrq();
           binding.linJdb.setVisibility(View.VISIBLE);
           binding.tvJdNr.setText(entity.getXzjdbKc());
           binding.tvJdQm.setText(entity.getXzjdbQm());
           binding.tvJdTime.setText(entity.getXzjdbKcrq());
           approval=entity.getApproval();
           // Each stored attachment is rebuilt as an OssFileEntity from lj, mc and dx, the same
           // keys postData writes back, so unchanged attachments are resubmitted. This relies on
           // initView having created imageAddImg.
           if(entity.getFjList()!=null&&entity.getFjList().size()>0){
               for (int i=0;i<entity.getFjList().size();i++){
                   OssFileEntity entityImg = new OssFileEntity();
                   entityImg.setSavePath(entity.getFjList().get(i).getLj());
                   entityImg.setOriginName(entity.getFjList().get(i).getMc());
                   entityImg.setFileSize(entity.getFjList().get(i).getDx());
                   imageAddImg.addImage(entityImg);
                   imageAddImg.notifyData();
               }
           }
           binding.tvRemark.setText(entity.getBz());
       }
    }

    @Override
    public void initListener() {
        binding.tvPgDate.setOnClickListener(this);
        binding.tvKsTime.setOnClickListener(this);
        binding.tvJsTime.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvPgTime.setOnClickListener(this);
        binding.tvLxrSu.setOnClickListener(this);
        binding.tvChengSu.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvPgGroup.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvJdb.setOnClickListener(this);
        // Both the plain text views and the detail layouts that replace them open the same input
        // screen, so a filled assessment stays editable after its text view is hidden.
        binding.linGzJh.setOnClickListener(this);
        binding.linGz.setOnClickListener(this);
        binding.linJdb.setOnClickListener(this);
    }
    /**
     * Defaults the inspection unit to the logged-in user's unit and the inspection date to today
     * as yyyy-MM-dd; any exception is only printed and leaves the remaining defaults unset.
     */
    private void initFirstView(){
        try {
            binding.etPgUnit.setText(UserInfoUtils.getUserInfo().getYhssdw());
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            binding.tvPgTime.setText(sd.format(calendar.getTime()));
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.tv_ks_time){
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
                setKsTimeText(date,v);
            });
            // The flags follow the picker's year, month, day, hour, minute, second order, so only
            // a date is picked; the start and end pickers have no range limit.
            AppUiHelpers.showPickerTypeCancelSubmit(builder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }else if(view.getId()==R.id.tv_js_time){
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
                setJsTimeText(date,v);
            });
            AppUiHelpers.showPickerTypeCancelSubmit(builder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }else if (view.getId()==R.id.bt_sure){
            if (ButtonUtils.isFastClick()){
              postData();
            }
        }else if (view.getId()==R.id.tv_pg_time){
            Calendar startDate = Calendar.getInstance();
            // Calendar months start at 0, so this limits the inspection date to the range from 1
            // January 1900 to the current moment; endDate is passed both as the upper bound and as
            // the last argument.
            startDate.set(1900,0,1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
                setPgTimeText(date,v);
            });
            builder=AppUiHelpers.configureTimePickerRange(builder, new boolean[]{true, true, true, false, false, false},
                            startDate,endDate,endDate);
            AppUiHelpers.showPickerCancelSubmit(builder, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }else if(view.getId()==R.id.tv_cheng_su){
            Bundle e = CommonHelper.makeBundle("title","本人陈述","hint","请输入本人陈述");
            // Tab 1 here and tab 2 for the contact statement come back in the InputEntity event,
            // and onEvent uses them to choose the view to fill; len is put as a String.
            AppUiHelpers.putBundleTextInt(binding.tvChengSu, e, "info", "tab", 1);
            e.putString("len","1000");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, e);
        }else if(view.getId()==R.id.tv_lxr_su){
            Bundle e = CommonHelper.makeBundle("title","主要联系人陈述","hint","请输入主要联系人陈述");
            AppUiHelpers.putBundleTextInt(binding.tvLxrSu, e, "info", "tab", 2);
            e.putString("len","1000");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class,e);
        }else if(view.getId()==R.id.tv_remark){
            Bundle e = CommonHelper.makeBundle("title","备注","hint","请输入备注");
            // No tab is put for the remark; onEvent(InputEntity) sends any tab other than 1 and 2
            // to the remark view.
            StringHelper.putTextIntoBundle(binding.tvRemark, e, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, e);
        }else if(view.getId()==R.id.tv_pg_group || view.getId()==R.id.lin_gz){
            Bundle bundle=new Bundle();
            bundle.putString("title","工作小组评估情况");
            bundle.putInt("tab",1);
            // The three parts travel as one comma-joined string, so for content "x", signer "y"
            // and time "z" the screen gets "x,y,z", and ",," before anything is filled; tab 1, 2
            // and 3 select which assessment onEvent(PingGuInputEntity) updates.
            bundle.putString("info",group+","+groupName+","+groupTime);
            bundle.putString("len","1000");
            XIntentUtil.redirectToNextActivity(this, PingGuInputActivity.class,bundle);
        }else if(view.getId()==R.id.tv_next || view.getId()==R.id.lin_gz_jh){
            Bundle bundle=new Bundle();
            bundle.putString("title","下一步工作计划");
            bundle.putInt("tab",2);
            bundle.putString("info",next+","+nextName+","+nextTime);
            bundle.putString("len","1000");
            XIntentUtil.redirectToNextActivity(this, PingGuInputActivity.class,bundle);
        }else if(view.getId()==R.id.tv_jdb || view.getId()==R.id.lin_jdb){
            Bundle e=StringHelper.createStringBundle("title","街道（乡镇）禁毒办评估情况");
            e.putString("info",jdbXz+","+jdbXzName+","+jdbXzTime);
            e.putInt("tab",3);
            e.putString("len","1000");
            XIntentUtil.redirectToNextActivity(this, PingGuInputActivity.class,e);
        }
    }


    /**
     * Static forwarders that apply a picked date to the owning activity's field; the view argument
     * is not used by the setters.
     */
    public static void onKsTimePicked(YearKaoAddActivity owner, Date date, View v) {
        owner.setKsTimeText(date, v);
    }

    private void setKsTimeText(Date date, View v) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvKsTime.setText(time);
    }

    public static void onJsTimePicked(YearKaoAddActivity owner, Date date, View v) {
        owner.setJsTimeText(date, v);
    }

    private void setJsTimeText(Date date,View v){
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvJsTime.setText(time);
    }
    public static void onPgTimePicked(YearKaoAddActivity owner, Date date, View v) {
        owner.setPgTimeText(date, v);
    }

    private void setPgTimeText(Date date,View v){
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvPgTime.setText(time);
    }

    /**
     * Each check shows its message and returns at the first empty required field, before the
     * button is touched, so the form can be fixed and resent; the start and end dates and the
     * contact statement are not required.
     */
    private void postData() {
        if(StringHelper.isEditTextEmpty(binding.etPgUnit)){
            XToastUtil.showToast(this,"请输入考察单位");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvPgTime)){
            XToastUtil.showToast(this,"请选择考察日期");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvChengSu)){
            XToastUtil.showToast(this,"请输入本人陈述");
            return;
        }
        //工作小组评估情况，下一步工作计划，街道禁毒办评估情况为必填
        if(StringHelper.isTextViewEmpty(binding.tvPgGroup)){
            XToastUtil.showToast(this,"请输入工作小组评估情况");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvNext)){
            XToastUtil.showToast(this,"请输入下一步工作计划");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvJdb)){
            XToastUtil.showToast(this,"请输入街道（乡镇）禁毒办评估情况");
            return;
        }
        String url;
        // For example, an empty yearBh saves a new record, a set yearBh with tag "2" still saves,
        // and a set yearBh with any other tag updates.
        if(!TextUtils.isEmpty(yearBh)){
            if(!TextUtils.isEmpty(renWu)&&renWu.equals("2")){
                url="/yearcheck/app/drugYearCheck/save";
            }else {
                url="/yearcheck/app/drugYearCheck/update";
            }
        }else {
            url="/yearcheck/app/drugYearCheck/save";
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        // The returned JSONObject becomes the request body that every following put fills.
        JSONObject jsonBean= StringHelper.addTwoHeaders(params,"Content-Type","application/json",
                "Origin-Content-Type","application/json");
        try {
            // The record id is sent only when editing without a "pro" extra, so a tag-"2" task
            // with pro is submitted as a new record even when yearBh is set.
            if (!TextUtils.isEmpty(yearBh)&&TextUtils.isEmpty(pro)){
                jsonBean.put("bh",yearBh);
            }
            jsonBean.put("xyrbh",peoId);//戒治人员编号
            jsonBean.put("xyrxm",binding.tvName.getText().toString());
            jsonBean.put("yjztbh",yjBh);
            jsonBean.put("yjztmc",yjMc);
            jsonBean.put("kcdw",binding.etPgUnit.getText().toString());
            jsonBean.put("kcQsrq", dealTime(binding.tvKsTime.getText().toString()));
            jsonBean.put("kcZzrq", dealTime(binding.tvJsTime.getText().toString()));
            // dealTime turns each date into the full timestamp form the body uses; empty dates
            // become empty strings rather than being left out.
            jsonBean.put("kcsj", dealTime(binding.tvPgTime.getText().toString()));//评估日期
            jsonBean.put("brcs",binding.tvChengSu.getText().toString());
            jsonBean.put("zylxrcs",binding.tvLxrSu.getText().toString());
            jsonBean.put("gzxzKc",group);
            jsonBean.put("gzxzQm",groupName);
            jsonBean.put("gzxzKcrq",dealTime(groupTime));
            jsonBean.put("xybgzjh",next);
            jsonBean.put("xybgzjhQm",nextName);
            jsonBean.put("xybgzjhRq",dealTime(nextTime));
            jsonBean.put("xzjdbKc",jdbXz);
            jsonBean.put("xzjdbQm",jdbXzName);
            jsonBean.put("xzjdbKcrq",dealTime(jdbXzTime));
            jsonBean.put("bz", binding.tvRemark.getText().toString());
            jsonBean.put("sjLy","3");
            jsonBean.put("approval",approval);
            jsonBean.put("lng",XShareCacheUtils.getInstance().getString("lon"));//经度
            jsonBean.put("lat",XShareCacheUtils.getInstance().getString("lat"));//纬度
            JSONArray jsonArray = new JSONArray();
           // Each attachment becomes an object with lj, mc, dx and an hz suffix derived from its
           // save path; the order follows imageAddImg.
           if(imageAddImg!=null) {
               if (imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                   for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                       JSONObject imgJson = new JSONObject();
                       imgJson.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                       imgJson.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                       imgJson.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                       imgJson.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                       jsonArray.put(imgJson);
                   }
               }
           }
            // At least one attachment is required, and this check runs only after the rest of the
            // body has been built.
            if(jsonArray.length()<=0){
                XToastUtil.showToast(this,"请上传年度综合评估表(或其它相关文件)");
                return;
            }
            jsonBean.put("fjList",jsonArray);
        } catch (JSONException e) {
        }
        // The string fetched under "params_token" is used as the SM2 key for the JSON text, and
        // the submit button is left disabled until an error status or a failure re-enables it.
        String encrypt = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonBean.toString());//SM2加密
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
        XHttpUtils.postJson(this, params, encrypt, dialog, true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData XResultData = gson.fromJson(result, new TypeToken<XResultData>() {}.getType());
                // Status 0 means success; any other status shows the server's error text and
                // re-enables the button so the user can retry.
                if (XResultData.getStatus() == 0) {
                    if(!TextUtils.isEmpty(renWu)&&renWu.equals("2")){
                        // For a tag-"2" task the record is only reported done after sendGiveUp
                        // with pro calls back, and the event posted is UrineListEntity rather than
                        // YearKaoListEntity.
                        TaskApprovalFactory.sendGiveUp(YearKaoAddActivity.this, pro, info -> {
                            XToastUtil.showToast(YearKaoAddActivity.this, getString(R.string.add_sucess));
                            EventBus.getDefault().post(new UrineListEntity());
                            finish();
                        });
                    }else {
                        showSuccessAndFinish(result);
                    }
                } else {
                    XToastUtil.showToast(YearKaoAddActivity.this, XResultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }
            @Override
            public void onFailed(int codeId, String errorMsg) {
               binding.btSure.setEnabled(true);
            }
            @Override
            public void onFinished() {
            }

            // The toast reads edit success when yearBh is set and add success otherwise; posting
            // YearKaoListEntity lets subscribers to that type react before the screen closes.
            private void showSuccessAndFinish(String result) {
                if(!TextUtils.isEmpty(yearBh)){
                    XToastUtil.showToast(YearKaoAddActivity.this, getString(R.string.edit_sucess));
                }else {
                    XToastUtil.showToast(YearKaoAddActivity.this, getString(R.string.add_sucess));
                }
                EventBus.getDefault().post(new YearKaoListEntity());
                finish();
            }
        });
    }
    /**
     * Returns "" for empty input, leaves a value ending in ":00" unchanged, and otherwise appends
     * midnight, so "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00".
     */
    private String dealTime(String time){
        if(TextUtils.isEmpty(time)){
            return "";
        }
        if(time.endsWith(":00")){
            return time;
        }
        return time+" 00:00:00";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Gallery results are handled item by item: compressed items are always processed,
            // others only when they have a real path, and each item is watermarked into private
            // storage and uploaded on its own when a non-empty path comes back.
            if (requestCode == 188) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if(result!=null){
                    for (LocalMedia localMedia : result){
                        if (localMedia.isCompressed()) {
                            String path1 = XFileUtil.saveAlbumWithWatermarkToPrivate(this,localMedia);
                            if(!TextUtils.isEmpty(path1)){
                                uploadFile(path1);
                            }
                        } else {
                            if(!TextUtils.isEmpty(localMedia.getRealPath())){
                                String path1 = XFileUtil.saveAlbumWithWatermarkToPrivate(this,localMedia);
                                if(!TextUtils.isEmpty(path1)){
                                    uploadFile(path1);
                                }
                            }
                        }
                    }
                }

            }else if(requestCode == 909){
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if(result!=null){
                    for (LocalMedia localMedia : result){
                        if (localMedia.isCompressed()) {
                            String path1 = XFileUtil.saveAlbumWithWatermarkToPrivate(this,localMedia);
                            if(!TextUtils.isEmpty(path1)){
                                uploadFile(path1);
                            }
                        } else {
                            if(!TextUtils.isEmpty(localMedia.getRealPath())){
                                String path1 = XFileUtil.saveAlbumWithWatermarkToPrivate(this,localMedia);
                                if(!TextUtils.isEmpty(path1)){
                                    uploadFile(path1);
                                }
                            }
                        }
                    }
                }
            }else if(requestCode==1){
                try{
                    // The camera wrote into cameraPhoto through EXTRA_OUTPUT. The bitmap is
                    // decoded and written back, and the file is uploaded only if that write
                    // reports success. Any exception drops the photo and shows a message.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    if(XFileUtil.bitmapToFilePath(this,bitmap,photoUri,cameraPhoto)){
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                }catch (Exception e){
                    XToastUtil.showToast(this, "图片处理失败");
                }
            }
        }
    }
    /**
     * Sends the file as the multipart part "file"; on status 0 only the first returned
     * OssFileEntity is added to the grid, and that entry is what postData later serializes. A
     * failed request adds nothing and shows no message.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        params.addBodyParameter("file", file);
        Dialog dialog = DialogUtils.showLoadDialog(this,getString(R.string.uploading));
        XHttpUtils.uploadFile(this, params,dialog,new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> XResultData = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {}.getType());
                if (XResultData.getStatus() == 0) {
                    if(XResultData.getData()!=null&&XResultData.getData().size()>0){
                        imageAddImg.addImage(XResultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(YearKaoAddActivity.this, XResultData.getErrorInfo());
                }
            }
            @Override
            public void onFailed(int codeId, String errorMsg) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity stops receiving input
        // events.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity en) {
        if (en!=null){
            if(en.getTab()==1){
                binding.tvChengSu.setText(en.getInfo());
            }else if(en.getTab()==2){
                binding.tvLxrSu.setText(en.getInfo());
            }else {
                binding.tvRemark.setText(en.getInfo());
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if(from==1){
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // photoUri is kept in a field because onActivityResult passes it to
                // bitmapToFilePath when the camera returns.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    private void createFileMuLu() {
        // If either storage permission is missing, it requests them again and creates no file, so
        // the camera is not launched on that pass.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //进行权限请求
            String[] permiss = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permiss);
        } else {
            // Any old file at the path is deleted and an empty one created so the camera writes
            // into a fresh file; an IOException is only printed and cameraPhoto stays set.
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

    //评估情况传回来数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuInputEntity en) {
        // Stores the returned content, signer and time for the assessment chosen by tab, which
        // postData sends; the plain text view keeps the content for the required check but is
        // hidden in favor of the detail layout, and a tab other than 1, 2 or 3 is ignored.
        if (en!=null){
            if(en.getTab()==1){
                binding.tvPgGroup.setText(en.getInfo());
                binding.tvPgGroup.setVisibility(View.GONE);
                group=en.getInfo();
                groupName=en.getName();
                groupTime=en.getTime();
                binding.linGz.setVisibility(View.VISIBLE);
                binding.tvPgQk.setText(en.getInfo());
                binding.tvGzQm.setText(en.getName());
                binding.tvGzTime.setText(en.getTime());
            }else if(en.getTab()==2){
                binding.tvNext.setText(en.getInfo());
                binding.tvNext.setVisibility(View.GONE);
                next=en.getInfo();
                nextName=en.getName();
                nextTime=en.getTime();
                binding.linGzJh.setVisibility(View.VISIBLE);
                binding.tvXybJh.setText(en.getInfo());
                binding.tvXybQm.setText(en.getName());
                binding.tvXybTime.setText(en.getTime());
            }else if(en.getTab()==3){
                binding.tvJdb.setText(en.getInfo());
                binding.tvJdb.setVisibility(View.GONE);
                jdbXz=en.getInfo();
                jdbXzName=en.getName();
                jdbXzTime=en.getTime();
                binding.linJdb.setVisibility(View.VISIBLE);
                binding.tvJdNr.setText(en.getInfo());
                binding.tvJdQm.setText(en.getName());
                binding.tvJdTime.setText(en.getTime());
            }
        }
    }

}
