/*
 * Collects and submits a person record, either new or edited, through a single form. When an
 * "info" extra is present, getData fills every label and its matching code field from it;
 * otherwise initView sets defaults from the logged-in user. Each picker or dialog in onClick
 * writes a visible label plus a hidden code field. Photo and attachment uploads go through
 * uploadFile, and the `from` flag decides whether the result becomes headUrl or a grid entry.
 * loadData reads those labels and code fields back, validates them in a fixed order, sends
 * SM2-encrypted JSON to the save or update endpoint, and on success posts a PeoTypeListEntity
 * event and closes.
 */
package com.norvotec.jd831.ui.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.databinding.ActivityPeopleAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.IdCardCheckUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.AreaPickerView4Dialog;
import com.norvotec.jd831.widget.AreaPickerView5Dialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * Every picked value is stored twice: the name goes into a view's text and the code into a field.
 * Validation reads the views, but the request body mostly reads the fields, so any new picker has
 * to update both.
 */
public class PeopleAddActivity extends XBaseActivity<ActivityPeopleAddBinding> implements View.OnClickListener {
    /**
     * edit empty means add mode, which selects the save endpoint and the stricter photo rule. type
     * holds comma-joined values split into ryyjzt on submit. shengId through jieId are residence
     * area codes for levels 0 to 4. workId is sent as fzrbh. yhXzqhdm is assigned only in add
     * mode.
     */
    private String type, jieId, cityId, zhenId, shengId, quId, name, edit, headUrl, workId, sexCode, yhXzqhdm, xyrBh;
    private PeopleInfoEntity peopleInfoEntity;
    private ImageAddUtil imageAddImg;
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * from is 0 until a photo dialog choice is made, 1 for the head photo and 2 for the attachment
     * grid; uploadFile and onPermissionOpenAll both depend on it. swAndKsjyCode set to 1 lifts the
     * contact-number requirement in loadData.
     */
    private int from = 0, swAndKsjyCode = 0;
    /**
     * Household-area counterparts of the residence codes, levels 0 to 4. They are filled by the
     * locked-area lookup, the household picker or the edit prefill.
     */
    private String shengIdh, cityIdh, quIdh, zhenIdh, jieIdh;

    /**
     * idCardTypeCode, sheAnCode and typeCode are the codes behind their labels. A non-empty other
     * shows linSdskTime, and that makes tvSdskTime required.
     */
    private String idCardTypeCode, typeCode, other, sheAnCode;

    @Override
    public void getData() {
        // The grid accepts at most 4 images, and the gallery limit below is computed from the same
        // 4.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(4);
        // from is set to 2 before either branch, so that whichever upload follows lands in the
        // grid and not in the head photo.
        imageAddImg.setOnImageAddListener(() -> DialogUtils.showPhotoDialog(this, (choice, text) -> {
            from = 2;
            if (choice.equals("1")) {
                // Only requests permissions here; the camera itself is started from
                // onPermissionOpenAll, which checks that from is non-zero.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                // Allows only the remaining slots, e.g. with 1 image already present at most 4 - 1
                // = 3 can be picked; request code 188 is handled in onActivityResult.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(XGlideEngine.createGlideEngine()).setCompressEngine(new XImageFileCompressEngine())
                        .isDisplayCamera(false).setMinSelectNum(1).setMaxSelectNum(4 - imageAddImg.getPaths().size())
                        .forResult(188);
            }
        }));
        // The presence of this extra alone decides whether the form is prefilled; with no extra
        // every field stays blank apart from what initView sets.
        peopleInfoEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleInfoEntity != null) {
            setTitle("人员信息编辑");
            XImageUtils.load(this, peopleInfoEntity.getXp(), binding.ivHead, R.mipmap.ic_xiangji);
            // Existing attachments are rebuilt as OssFileEntity, the same type that uploads add,
            // so loadData can turn old and new grid entries into jds objects in one loop.
            if (peopleInfoEntity.getJds() != null && peopleInfoEntity.getJds().size() > 0) {
                for (int i = 0; i < peopleInfoEntity.getJds().size(); i++) {
                    OssFileEntity oss = new OssFileEntity();
                    oss.setSavePath(peopleInfoEntity.getJds().get(i).getLj());
                    oss.setOriginName(peopleInfoEntity.getJds().get(i).getMc());
                    oss.setFileSize(peopleInfoEntity.getJds().get(i).getDx());
                    imageAddImg.addImage(oss);
                    imageAddImg.notifyData();
                }
            }
            binding.etName.setText(peopleInfoEntity.getXm());
            // Keeping the existing photo path lets an untouched record pass the photo check and
            // resend the same xp.
            headUrl = peopleInfoEntity.getXp();
            // xyrBh is set only here, so a new record sends a null xyrbh.
            xyrBh = peopleInfoEntity.getXyrbh();
            // A record carries its type either as one ryyjzt with a code, which drives uiShow and
            // the type-specific checks, or as a yjztbhList whose yjztbh values are joined into
            // type and which makes the sdsk date row visible.
            if (peopleInfoEntity.getRyyjzt() != null) {
                StringHelpers.setRyyjztName(peopleInfoEntity, binding.tvPeoType);
                typeCode = peopleInfoEntity.getRyyjzt().getCode();
                uiShow(peopleInfoEntity.getRyyjzt().getCode());
            } else if (peopleInfoEntity.getYjztbhList() != null && peopleInfoEntity.getYjztbhList().size() > 0) {
                binding.linSdskTime.setVisibility(View.VISIBLE);
                if (peopleInfoEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    binding.tvPeoType.setText(peopleInfoEntity.getYjztbhList().get(0).getRyyjzt().getName());
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < peopleInfoEntity.getYjztbhList().size(); i++) {
                    list.add(peopleInfoEntity.getYjztbhList().get(i).getYjztbh());
                }
                type = StrUtils.listToString(list);
            }
            // In edit mode the type cannot be changed: its arrow is hidden and its button
            // disabled.
            binding.iv.setVisibility(View.GONE);//编辑页面箭头要隐藏
            binding.btPeoType.setEnabled(false);
            binding.tvIdCard.setText(peopleInfoEntity.getZjhm());
            binding.etMobile.setText(peopleInfoEntity.getLxdh());
            binding.etJzdz.setText(peopleInfoEntity.getSjjzdDzmc());
            binding.etHjdz.setText(peopleInfoEntity.getHjdzDzmc());
            if (peopleInfoEntity.getCyzjdm() != null) {
                binding.tvIdCardType.setText(peopleInfoEntity.getCyzjdm().getName());
                idCardTypeCode = peopleInfoEntity.getCyzjdm().getCode();
            }
            binding.tvWork.setText(peopleInfoEntity.getFzrxm());
            workId = peopleInfoEntity.getFzrbh();
            // All ten area codes are restored, so an unchanged residence or household area is
            // resent as-is without opening a picker.
            shengId = peopleInfoEntity.getJzdShenQhdm();
            cityId = peopleInfoEntity.getJzdShiQhdm();
            quId = peopleInfoEntity.getJzdQxQhdm();
            zhenId = peopleInfoEntity.getJzdXzQhdm();
            jieId = peopleInfoEntity.getJzdSqQhdm();
            shengIdh = peopleInfoEntity.getHjdShenQhdm();
            cityIdh = peopleInfoEntity.getHjdShiQhdm();
            quIdh = peopleInfoEntity.getHjdQxQhdm();
            zhenIdh = peopleInfoEntity.getHjdXzQhdm();
            jieIdh = peopleInfoEntity.getHjdSqQhdm();
            if (peopleInfoEntity.getXbdm() != null) {
                sexCode = peopleInfoEntity.getXbdm().getCode();
                binding.tvSex.setText(peopleInfoEntity.getXbdm().getName());
            }
            binding.tvJdTime.setText(peopleInfoEntity.getJdsj());
            binding.tvBdTime.setText(peopleInfoEntity.getBdrq());
            binding.tvRyTime.setText(peopleInfoEntity.getRyrq());
            binding.tvRusuoTime.setText(peopleInfoEntity.getRsrq());
            binding.tvChaHuoTime.setText(peopleInfoEntity.getChrq());
            binding.tvZhiXingTime.setText(peopleInfoEntity.getZxsj());
            binding.tvSdskTime.setText(peopleInfoEntity.getSdgksj());
            binding.tvScxdTime.setText(peopleInfoEntity.getCcxdsj());
            binding.tvBrith.setText(peopleInfoEntity.getCsrq());
            if (peopleInfoEntity.getSalx() != null) {
                binding.tvSheAnType.setText(peopleInfoEntity.getSalx().getName());
                sheAnCode = peopleInfoEntity.getSalx().getCode();
            }
            // The residence label is resolved asynchronously from the deepest code present: the
            // community-level code if set, else the town-level one; with neither the label stays
            // empty and validation will ask for it.
            if (!TextUtils.isEmpty(peopleInfoEntity.getJzdSqQhdm())) {
                FactoryUtils.getCodeAreaName(this, peopleInfoEntity.getJzdSqQhdm(),
                        list -> binding.tvArea.setText(StrUtils.getShowAreaListText(list)));
            } else if (!TextUtils.isEmpty(peopleInfoEntity.getJzdXzQhdm())) {
                FactoryUtils.getCodeAreaName(this, peopleInfoEntity.getJzdXzQhdm(),
                        list -> binding.tvArea.setText(StrUtils.getShowAreaListText(list)));
            }
            // The household label is resolved only from the community-level code, so a record
            // without one shows an empty household area until it is picked again.
            if (!TextUtils.isEmpty(peopleInfoEntity.getHjdSqQhdm())) {
                FactoryUtils.getCodeAreaName(this, peopleInfoEntity.getHjdSqQhdm(),
                        list -> binding.tvHjdArea.setText(StrUtils.getShowAreaListText(list)));
            }
            // If any secondary status has code "1" or "5", the contact marker is hidden and
            // swAndKsjyCode becomes 1, which loadData checks before requiring a phone number.
            if (peopleInfoEntity.getRyejzt() != null && peopleInfoEntity.getRyejzt().size() > 0) {
                for (int i = 0; i < peopleInfoEntity.getRyejzt().size(); i++) {
                    CodeNameEntity entity = peopleInfoEntity.getRyejzt().get(i);
                    if (entity != null) {
                        if (TextUtils.equals("1", entity.getCode()) || TextUtils.equals("5", entity.getCode())) {
                            binding.ivLxfsTag.setVisibility(View.INVISIBLE);
                            swAndKsjyCode = 1;//可以不用填联系方式
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Every clickable field shares this activity as its listener, and onClick tells them apart
        // by view id.
        binding.btSure.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);
        binding.tvHjdArea.setOnClickListener(this);
        binding.tvJdTime.setOnClickListener(this);
        binding.tvBdTime.setOnClickListener(this);
        binding.tvWork.setOnClickListener(this);
        binding.tvIdCardType.setOnClickListener(this);
        binding.btPeoType.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
        binding.tvChaHuoTime.setOnClickListener(this);
        binding.tvRyTime.setOnClickListener(this);
        binding.tvZhiXingTime.setOnClickListener(this);
        binding.tvRusuoTime.setOnClickListener(this);
        binding.tvSex.setOnClickListener(this);
        binding.tvSdskTime.setOnClickListener(this);
        binding.tvSheAnType.setOnClickListener(this);
        binding.tvScxdTime.setOnClickListener(this);
        binding.tvBrith.setOnClickListener(this);
        binding.tvIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only at exactly 18 characters, so partial input and numbers of other
                // lengths never touch a birthday picked by hand.
                if (!StringHelper.isEditTextEmpty(binding.tvIdCard) && binding.tvIdCard.getText().toString().length() == 18) {
                    // An invalid 18-character number clears the birthday and shows a toast, so no
                    // stale date derived from an earlier number remains.
                    if (!IdCardCheckUtils.check(binding.tvIdCard.getText().toString())) {
                        binding.tvBrith.setText("");
                        XToastUtil.showToast(PeopleAddActivity.this, "请输入正确的身份证号");
                        return;
                    }
                    // A valid number fills the birthday from IdCardCheckUtils.getBirthday,
                    // replacing any date chosen in the picker.
                    binding.tvBrith.setText(IdCardCheckUtils.getBirthday(binding.tvIdCard.getText().toString()));
                }
            }
        });
    }

    @Override
    public void initView() {
        // All extras are optional; a missing one leaves its field null, which the
        // TextUtils.isEmpty checks below and in loadData treat as absent.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        edit = getIntent().getStringExtra("edit");
        typeCode = getIntent().getStringExtra("code");
        other = getIntent().getStringExtra("other");
        // Passing null gives the hint text under the attachment grid no extra argument.
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        if (TextUtils.isEmpty(edit)) {
            // Add mode defaults the manager to the logged-in user, so workId and the tvWork label
            // are valid without opening the manager picker.
            LoginEntity entity = UserInfoUtils.getUserInfo();
            if (entity != null) {
                yhXzqhdm = entity.getYhXzqhdm();
                binding.tvWork.setText(entity.getUserName());
                workId = entity.getUserId();
                binding.btPeoType.setEnabled(true);
                // When the user's xzqhdj is "5", the household area is locked to the user's own
                // area code: the picker is disabled and the codes are filled from the lookup
                // chain.
                if (!TextUtils.isEmpty(entity.getXzqhdj()) && entity.getXzqhdj().equals("5")) {//锁定户籍地
                    binding.tvHjdArea.setEnabled(false);
                    // List index i maps to area level i. For example, a 5-entry chain sets
                    // shengIdh through jieIdh, while a 3-entry chain sets only the first three.
                    FactoryUtils.getCodeAreaName(this, entity.getYhXzqhdm(), list -> {
                        if (list.size() >= 1) {
                            shengIdh = ((AreaEntity) list.get(0)).getXzqhdm();
                        }
                        if (list.size() >= 2) {
                            cityIdh = ((AreaEntity) list.get(1)).getXzqhdm();
                        }
                        if (list.size() >= 3) {
                            quIdh = ((AreaEntity) list.get(2)).getXzqhdm();
                        }
                        if (list.size() >= 4) {
                            zhenIdh = ((AreaEntity) list.get(3)).getXzqhdm();
                        }
                        if (list.size() >= 5) {
                            jieIdh = ((AreaEntity) list.get(4)).getXzqhdm();
                        }
                        // The label is built from entries 0 to 4, so this path expects the lookup
                        // to return a full five-level chain.
                        StringBuilder builder = new StringBuilder().append(((AreaEntity) list.get(0)).getXzqhmc())
                                .append(((AreaEntity) list.get(1)).getXzqhmc()).append(((AreaEntity) list.get(2)).getXzqhmc())
                                .append(((AreaEntity) list.get(3)).getXzqhmc());
                        StringHelper.appendAreaNameAndShow((AreaEntity) list.get(4), builder, binding.tvHjdArea);
                    });
                }
            }
        } else {
            setTitle("人员信息编辑");
        }
        binding.tvPeoType.setText(name);
        // Showing this row is all it takes to make the sdsk date required in loadData.
        if (!TextUtils.isEmpty(other)) {
            binding.linSdskTime.setVisibility(View.VISIBLE);
        }
        // Without a code, uiShow never runs and the optional rows keep their layout defaults.
        if (!TextUtils.isEmpty(typeCode))
            uiShow(typeCode);
        // Registration lets onEvent receive WorksEntity posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the state of the form stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
                // Request code 1 is the camera started in onPermissionOpenAll. The capture is
                // decoded from cameraPhoto and written back through XFileUtil before upload, and a
                // false return or any exception only shows a toast.
                case 1:
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        if (XFileUtil.bitmapToFilePathNo(this, bitmap, photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "照片读取失败，请重新拍照");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "照片读取失败，请重新拍照");
                    }
                    break;
                // Each selected item is uploaded on its own, using the compressed path when
                // compression ran, else the real path; an item with neither is skipped.
                case 188:
                case 909:
                    if (data != null) {
                        List<LocalMedia> resultList = PictureSelector.obtainSelectorList(data);
                        if (resultList != null) {
                            for (LocalMedia media : resultList) {
                                if (media.isCompressed()) {
                                    uploadFile(media.getCompressPath());
                                } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                    uploadFile(media.getRealPath());
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Static entry point that forwards the dialog's confirmed choice to the private handler, so
     * the manager field is updated in one place.
     */
    public static void onWorkDialogConfirmed(PeopleAddActivity activity, BaseWorkDialog dialog) {
        activity.onWorkPicked(dialog);
    }

    /**
     * Copies the chosen person's name to the label and their id to workId, which loadData sends as
     * fzrbh.
     */
    private void onWorkPicked(BaseWorkDialog dialog) {
        binding.tvWork.setText(dialog.getData().getYhXm());
        workId = dialog.getData().getId();
    }

    /**
     * Static entry point that forwards to onSheAnPicked, the same handler the local dialog
     * listener uses.
     */
    public static void onCodeNameDialogConfirmed(PeopleAddActivity activity, CodeNameDialog codeNameDialog) {
        activity.onSheAnPicked(codeNameDialog);
    }

    /**
     * StringHelper.applyCodeNameChoice gets the label view and returns the code stored as
     * sheAnCode, which is sent under the salx prefill's counterpart only through the label.
     */
    private void onSheAnPicked(CodeNameDialog codeNameDialog) {
        sheAnCode = StringHelper.applyCodeNameChoice(codeNameDialog, binding.tvSheAnType);
    }

    @Override
    public void onClick(View v) {
        // loadData runs only when ButtonUtils.isFastClick returns true, so rapid repeated taps do
        // not start parallel submissions.
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                loadData();
            }
        } else if (v.getId() == R.id.iv_head) {
            DialogUtils.showPhotoDialog(this, (choice, text) -> {
                // from = 1 routes the following upload, from camera or gallery, into headUrl and
                // not the attachment grid.
                from = 1;
                if (choice.equals("1")) {
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    // Exactly one image is picked, and its result arrives under the same 188
                    // request code as attachments; from decides where it goes.
                    AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                            .setCompressEngine(new XImageFileCompressEngine()).setMaxSelectNum(1).setMinSelectNum(1)
                            .forResult(188);
                }
            });
        } else if (v.getId() == R.id.tv_area) {//居住地
            if (ButtonUtils.isFastClick()) {
                // The five-level picker is opened with root "999999". Codes are assigned by index,
                // so picking only 3 levels sets sheng, city and qu while zhenId and jieId keep
                // their earlier values.
                AreaPickerView5Dialog areaPickerViewDialog = new AreaPickerView5Dialog(this, "999999");
                areaPickerViewDialog.show();
                areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                    new Gson().toJson(codes);
                    if (codes.size() >= 1) {
                        shengId = codes.get(0);
                    }
                    if (codes.size() >= 2) {
                        cityId = codes.get(1);
                    }
                    if (codes.size() >= 3) {
                        quId = codes.get(2);
                    }
                    if (codes.size() >= 4) {
                        zhenId = codes.get(3);
                    }
                    if (codes.size() >= 5) {
                        jieId = codes.get(4);
                    }
                    binding.tvArea.setText(StrUtils.listToStringText(names));
                });
            }
        } else if (v.getId() == R.id.tv_hjd_area) {//户籍地
            if (ButtonUtils.isFastClick()) {
                // A user code that is empty or starts with "43" opens the picker rooted at that
                // code with the "peo_add" tag; any other code opens it unrooted.
                String xzqh = UserInfoUtils.getUserInfo().getYhXzqhdm();
                if (TextUtils.isEmpty(xzqh) || xzqh.startsWith("43")) {
                    AreaPickerView4Dialog areaPickerViewDialog = new AreaPickerView4Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "peo_add");
                    areaPickerViewDialog.show();
                    areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                        if (codes != null) {
                            // Only the deepest chosen code is resolved: the last one, or index 0
                            // when one code was picked. For example, codes [a, b, c] resolve c,
                            // and the lookup chain then supplies the label and all five household
                            // codes.
                            FactoryUtils.getCodeAreaName(this, codes.get(codes.size() > 1 ? codes.size() - 1 : 0), list -> {
                                binding.tvHjdArea.setText(StrUtils.getShowAreaListText(list));
                                if (list.size() >= 1) {
                                    shengIdh = ((AreaEntity) list.get(0)).getXzqhdm();
                                }
                                if (list.size() >= 2) {
                                    cityIdh = ((AreaEntity) list.get(1)).getXzqhdm();
                                }
                                if (list.size() >= 3) {
                                    quIdh = ((AreaEntity) list.get(2)).getXzqhdm();
                                }
                                if (list.size() >= 4) {
                                    zhenIdh = ((AreaEntity) list.get(3)).getXzqhdm();
                                }
                                if (list.size() >= 5) {
                                    jieIdh = ((AreaEntity) list.get(4)).getXzqhdm();
                                }
                            });
                        }
                    });
                } else {
                    AreaPickerView4Dialog areaPickerViewDialog = new AreaPickerView4Dialog(this, "", "");
                    areaPickerViewDialog.show();
                    areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> {
                        if (codes != null) {
                            FactoryUtils.getCodeAreaName(this, codes.get(codes.size() > 1 ? codes.size() - 1 : 0), list -> {
                                binding.tvHjdArea.setText(StrUtils.getShowAreaListText(list));
                                if (list.size() >= 1) {
                                    shengIdh = ((AreaEntity) list.get(0)).getXzqhdm();
                                }
                                if (list.size() >= 2) {
                                    cityIdh = ((AreaEntity) list.get(1)).getXzqhdm();
                                }
                                if (list.size() >= 3) {
                                    quIdh = ((AreaEntity) list.get(2)).getXzqhdm();
                                }
                                if (list.size() >= 4) {
                                    zhenIdh = ((AreaEntity) list.get(3)).getXzqhdm();
                                }
                                if (list.size() >= 5) {
                                    jieIdh = ((AreaEntity) list.get(4)).getXzqhdm();
                                }
                            });
                        }
                    });
                }
            }
        } else if (v.getId() == R.id.tv_work) {//负责人
            // Users whose code is non-empty and starts with "43" pick from an in-place list
            // dialog; others go to WorkChoiceListActivity, and onEvent handles a WorksEntity post.
            String xzqh = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(xzqh) && xzqh.startsWith("43")) {
                FactoryUtils.getWorkList(this, list -> {
                    BaseWorkDialog dialog = new BaseWorkDialog(this, (ArrayList) list);
                    dialog.setOnClickDataListener(() -> onWorkPicked(dialog));
                    dialog.show();
                });
            } else {
                XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class);
            }
        } else if (v.getId() == R.id.tv_bd_time) {//报道时间
            // The report date picker shows year, month and day only and sets no date range.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this,
                            (date, view) -> binding.tvBdTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                    new boolean[]{true, true, true, false, false, false},
                    getResources().getColor(R.color.black), getResources().getColor(R.color.black));

        } else if (v.getId() == R.id.tv_jd_time) {//决定时间
            // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900; the picker is
            // limited to that date through today and writes the choice as yyyy-MM-dd.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();//系统当前时间
            AppUiHelpers.showPickerDate(
                    AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                                    (date, view) -> binding.tvJdTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                            new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate),
                    endDate,
                    getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.bt_peo_type) {//重点人员类型--用在新增页面

        } else if (v.getId() == R.id.tv_id_card_type) {//证件类型
            // Loads the "zjlx" dictionary; the confirmed entry's name fills the label and its
            // returned code becomes idCardTypeCode, sent as cyzjdm.
            FactoryUtils.getBaseDataType(this, "zjlx", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
                dialog.setOnClickDataListener(() -> idCardTypeCode = StringHelper.applyZiDianChoice(dialog, binding.tvIdCardType));
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_sex) {//性别
            // Same dictionary flow with "xbdm"; the returned code becomes sexCode.
            FactoryUtils.getBaseDataType(this, "xbdm", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
                dialog.setOnClickDataListener(() -> sexCode = StringHelper.applyZiDianChoice(dialog, binding.tvSex));
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_rusuo_time) {//入所日期
            // Each of the dated fields below reuses the same 1900-to-today, year-month-day picker
            // and differs only in the label it writes.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();//系统当前时间
            AppUiHelpers.showPickerDate(
                    AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                                    (date, view) -> binding.tvRusuoTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                            new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate),
                    endDate,
                    getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_ry_time) {//入狱日期
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();//系统当前时间
            AppUiHelpers.showPickerDate(
                    AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                                    (date, view) -> binding.tvRyTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                            new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate),
                    endDate,
                    getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_cha_huo_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();//系统当前时间
            AppUiHelpers.showPickerDate(
                    AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                                    (date, view) -> binding.tvChaHuoTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                            new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate),
                    endDate,
                    getResources().getColor(R.color.black));

        } else if (v.getId() == R.id.tv_zhi_xing_time) {//执行日期
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();//系统当前时间
            AppUiHelpers.showPickerDate(
                    AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                                    (date, view) -> binding.tvZhiXingTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                            new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate),
                    endDate,
                    getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_sdsk_time) {//涉毒管控时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();//系统当前时间
            AppUiHelpers.showPickerDate(
                    AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                                    (date, view) -> binding.tvSdskTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                            new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate),
                    endDate,
                    getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_she_an_type) {//涉案类型
            // Options come from StrUtils.getSheAnTypeList, not a server dictionary, and the
            // confirmed code goes through onSheAnPicked.
            CodeNameDialog codeNameDialog = new CodeNameDialog(this, StrUtils.getSheAnTypeList());
            codeNameDialog.setOnClickDataListener(() -> onSheAnPicked(codeNameDialog));
            codeNameDialog.show();
        } else if (v.getId() == R.id.tv_scxd_time) {//初次吸毒时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();//系统当前时间
            AppUiHelpers.showPickerDate(
                    AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                                    (date, view) -> binding.tvScxdTime.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                            new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate),
                    endDate,
                    getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_brith) {//出生日期
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();//系统当前时间
            AppUiHelpers.showPickerDate(
                    AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                                    (date, view) -> binding.tvBrith.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                            new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), startDate, endDate),
                    endDate,
                    getResources().getColor(R.color.black));
        }
    }

    private void loadData() {
        // Checks run in a fixed order and the first failure shows its toast and returns, so only
        // one message appears per tap.
        if (StringHelper.isTextViewEmpty(binding.tvPeoType)) {
            XToastUtil.showToast(this, "请选择评估周期");
            return;
        }
        // In add mode a photo is required for every type; in edit mode it is required only for
        // type codes "1" and "2".
        if (TextUtils.isEmpty(edit)) {//新增
            if (TextUtils.isEmpty(headUrl)) {
                XToastUtil.showToast(this, "请上传照片");
                return;
            }
        } else {
            if (!TextUtils.isEmpty(typeCode)
                    && (typeCode.equals("1") || typeCode.equals("2"))) {
                if (TextUtils.isEmpty(headUrl)) {
                    XToastUtil.showToast(this, "请上传照片");
                    return;
                }
            }
        }
        if (StringHelper.isEditTextEmpty(binding.etName)) {
            XToastUtil.showToast(this, "请输入姓名");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvSex)) {
            XToastUtil.showToast(this, "请选择性别");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvIdCardType)) {
            XToastUtil.showToast(this, "请选择证件类型");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.tvIdCard)) {
            XToastUtil.showToast(this, "请输入证件号码");
            return;
        }
        // A phone number is required only when a type code exists, is neither "11" nor "3", and no
        // secondary status has waived it. For example, type "4" with an empty phone is rejected,
        // while an empty type code never requires one.
        if (!TextUtils.isEmpty(typeCode)
                && !typeCode.equals("11") && !typeCode.equals("3")
                && swAndKsjyCode != 1
                && StringHelper.isEditTextEmpty(binding.etMobile)) {
            XToastUtil.showToast(this, "请输入联系方式");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvArea)) {//居住地
            XToastUtil.showToast(this, "请选择居住地");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etJzdz)) {
            XToastUtil.showToast(this, "请输入居住地址");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvHjdArea)) {//户籍地
            XToastUtil.showToast(this, "请选择户籍地");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etHjdz)) {
            XToastUtil.showToast(this, "请输入户籍地址");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvWork)) {
            XToastUtil.showToast(this, "请选择管理人员");
            return;
        }
        // The sdsk date is required only while its row is visible, which initView or the edit
        // prefill decide.
        if (binding.linSdskTime.getVisibility() == View.VISIBLE && StringHelper.isTextViewEmpty(binding.tvSdskTime)) {//涉毒管控时间
            XToastUtil.showToast(this, "请选择涉毒管控时间");
            return;
        }
        // showToastError returns true when a type-specific date is missing, and that stops the
        // submission here.
        if (!TextUtils.isEmpty(typeCode)) {//其他的额外必填项
            if (showToastError(typeCode)) return;
        }
        // An empty edit posts to saveJbxx; any edit value posts to updateJbxx with the same body.
        RequestParams params = TextUtils.isEmpty(edit) ? new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/saveJbxx"))
                : new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/updateJbxx"));
        // The helper adds both headers to params and returns the JSONObject that becomes the
        // request body.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params,
                "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("xm", binding.etName.getText().toString());
            jsonObject.put("xp", headUrl);
            // The ID number and contact fields are trimmed, but the name is sent as typed.
            jsonObject.put("zjhm", binding.tvIdCard.getText().toString().trim());
            jsonObject.put("lxdh", binding.etMobile.getText().toString().trim());
            jsonObject.put("sjjzdDzmc", binding.etJzdz.getText().toString().trim());
            jsonObject.put("hjdzDzmc", binding.etHjdz.getText().toString().trim());
            jsonObject.put("cyzjdm", idCardTypeCode);
            jsonObject.put("fzrxm", binding.tvWork.getText().toString());
            jsonObject.put("fzrbh", workId);
            jsonObject.put("xbdm", sexCode);
            // type is split on commas into the ryyjzt array, e.g. "3,5" becomes ["3", "5"]; an
            // empty type leaves ryyjzt out entirely.
            if (!TextUtils.isEmpty(type)) {
                List<String> strings = Arrays.asList(type.split(","));
                if (strings != null && strings.size() > 0) {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < strings.size(); i++) {
                        array.put(strings.get(i));
                    }
                    jsonObject.put("ryyjzt", array);
                }
            }
            jsonObject.put("sdgksj", binding.tvSdskTime.getText().toString());
            if (TextUtils.isEmpty(yhXzqhdm)) {
                jsonObject.put("hjdShenQhdm", shengIdh);
                jsonObject.put("hjdShiQhdm", cityIdh);
                jsonObject.put("hjdQxQhdm", quIdh);
                jsonObject.put("hjdXzQhdm", zhenIdh);
                jsonObject.put("hjdSqQhdm", jieIdh);
                jsonObject.put("jzdShenQhdm", shengId);
                jsonObject.put("jzdShiQhdm", cityId);
                jsonObject.put("jzdQxQhdm", quId);
                jsonObject.put("jzdXzQhdm", zhenId);
                jsonObject.put("jzdSqQhdm", jieId);
            } else {
                jsonObject.put("hjdShenQhdm", shengIdh);
                jsonObject.put("hjdShiQhdm", cityIdh);
                jsonObject.put("hjdQxQhdm", quIdh);
                jsonObject.put("hjdXzQhdm", zhenIdh);
                jsonObject.put("hjdSqQhdm", jieIdh);
                jsonObject.put("jzdShenQhdm", shengId);
                jsonObject.put("jzdShiQhdm", cityId);
                jsonObject.put("jzdQxQhdm", quId);
                jsonObject.put("jzdXzQhdm", zhenId);
                jsonObject.put("jzdSqQhdm", jieId);
            }
            jsonObject.put("jdsj", binding.tvJdTime.getText().toString());
            jsonObject.put("bdrq", binding.tvBdTime.getText().toString());
            jsonObject.put("xyrbh", xyrBh);
            jsonObject.put("ryrq", binding.tvRyTime.getText().toString());
            jsonObject.put("rsrq", binding.tvRusuoTime.getText().toString());
            jsonObject.put("chrq", binding.tvChaHuoTime.getText().toString());
            jsonObject.put("zxsj", binding.tvZhiXingTime.getText().toString());
            jsonObject.put("ccxdsj", binding.tvScxdTime.getText().toString());
            jsonObject.put("csrq", binding.tvBrith.getText().toString());
            // Each grid image becomes an object with its save path, original name, a type derived
            // from the save path, and its size.
            JSONArray array = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {//决定书
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    object.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    object.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    object.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    array.put(object);
                }
            }
            boolean isCj = false;
            // The user's area code is read again here; a code starting with "500154" waives the
            // attachment requirement, just as uiShow hides the attachment marker for it.
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("500154")) {
                isCj = true;
            }
            // For types "1" and "2", outside that area, an empty grid stops the submission before
            // any request is sent.
            if (!isCj && ((!TextUtils.isEmpty(typeCode) && typeCode.equals("1")) || (!TextUtils.isEmpty(typeCode) && typeCode.equals("2"))) && array.length() <= 0) {
                XToastUtil.showToast(this, "请上传决定书");
                return;
            }
            jsonObject.put("jds", array);
        } catch (JSONException jsonException) {

        }
        // The button is disabled as part of building the payload and stays disabled until a
        // failure or a non-zero status re-enables it. The string returned by
        // ProviderHelpers.setEnabledGetString is passed to SM2Utils.encrypt together with the JSON
        // text.
        XHttpUtils.postJson(this, params,
                SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"),
                        jsonObject.toString()), DialogUtils.showLoadDialog(this, ""), true, true, new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int failureCode, String message) {
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String body) {
                        XResultData resultDataEntity = new Gson().fromJson(body, new TypeToken<XResultData>() {
                        }.getType());
                        // Status 0 is success: a PeoTypeListEntity is posted so subscribers can
                        // refresh, and the activity finishes, so the button is never re-enabled on
                        // this path.
                        if (resultDataEntity.getStatus() == 0) {
                            XToastUtil.showToast(PeopleAddActivity.this, getString(R.string.save_sucess));
                            EventBus.getDefault().post(new PeoTypeListEntity());
                            finish();
                        } else {
                            // On a server-side rejection the error text is shown and the button
                            // re-enabled, so the user can correct the form and resend.
                            XToastUtil.showToast(PeopleAddActivity.this, resultDataEntity.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * @param code :
     * @return :  true不可以通过继续走，false可以通过继续走
     **/
    private boolean showToastError(String code) {
        // Each type first requires the initial-use date, but only while its star marker is visible
        // (set by uiShow), and then one type-specific date; codes outside "1" to "11" add no
        // checks.
        switch (code) {
            case "1":
            case "2":
                // Types "1" and "2" require both the decision date and the report date, checked in
                // that order after the initial-use date.
                if (binding.ivScxdsjTime.getVisibility() == View.VISIBLE && StringHelper.isTextViewEmpty(binding.tvScxdTime)) {//初次吸毒时间
                    XToastUtil.showToast(this, "请选择初次吸毒时间");
                    return true;
                } else if (StringHelper.isTextViewEmpty(binding.tvJdTime)) {//决定日期
                    XToastUtil.showToast(this, "请选择决定日期");
                    return true;
                } else if (StringHelper.isTextViewEmpty(binding.tvBdTime)) {//报道日期
                    XToastUtil.showToast(this, "请选择报到日期");
                    return true;
                }
                break;
            case "3":
                if (binding.ivScxdsjTime.getVisibility() == View.VISIBLE && StringHelper.isTextViewEmpty(binding.tvScxdTime)) {//初次吸毒时间
                    XToastUtil.showToast(this, "请选择初次吸毒时间");
                    return true;
                } else if (StringHelper.isTextViewEmpty(binding.tvRusuoTime)) {//入所日期
                    XToastUtil.showToast(this, "请选择入所日期");
                    return true;
                }
                break;
            // Type "4" requires tvRusuoTime as its type-specific date.
            case "4":
                if (binding.ivScxdsjTime.getVisibility() == View.VISIBLE && StringHelper.isTextViewEmpty(binding.tvScxdTime)) {//初次吸毒时间
                    XToastUtil.showToast(this, "请选择初次吸毒时间");
                    return true;
                } else if (StringHelper.isTextViewEmpty(binding.tvRusuoTime)) {//执行时间
                    XToastUtil.showToast(this, "请选择执行时间日期");
                    return true;
                }
                break;
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                if (binding.ivScxdsjTime.getVisibility() == View.VISIBLE && StringHelper.isTextViewEmpty(binding.tvScxdTime)) {//初次吸毒时间
                    XToastUtil.showToast(this, "请选择初次吸毒时间");
                    return true;
                } else if (StringHelper.isTextViewEmpty(binding.tvZhiXingTime)) {//执行时间
                    XToastUtil.showToast(this, "请选择执行时间");
                    return true;
                }
                break;
            // Type "10" requires the seizure date; for example, an empty tvChaHuoTime shows its
            // toast and returns true.
            case "10":
                if (binding.ivScxdsjTime.getVisibility() == View.VISIBLE && StringHelper.isTextViewEmpty(binding.tvScxdTime)) {//初次吸毒时间
                    XToastUtil.showToast(this, "请选择初次吸毒时间");
                    return true;
                } else if (StringHelper.isTextViewEmpty(binding.tvChaHuoTime)) {//查获时间
                    XToastUtil.showToast(this, "请选择查获时间");
                    return true;
                }
                break;
            case "11":
                if (binding.ivScxdsjTime.getVisibility() == View.VISIBLE && StringHelper.isTextViewEmpty(binding.tvScxdTime)) {//初次吸毒时间
                    XToastUtil.showToast(this, "请选择初次吸毒时间");
                    return true;
                } else if (StringHelper.isTextViewEmpty(binding.tvRyTime)) {//入狱时间
                    XToastUtil.showToast(this, "请选择入狱时间");
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void uiShow(String type) {
        // The user's area code decides the initial-use star: codes starting with "43" or "1402"
        // show it, and any other code, or none, hides it.
        String xzqh = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if ((!TextUtils.isEmpty(xzqh) && xzqh.startsWith("43"))
                || (!TextUtils.isEmpty(xzqh) && xzqh.startsWith("1402"))) {//初次吸毒时间必填，显示*号
            binding.ivScxdsjTime.setVisibility(View.VISIBLE);
        } else {
            binding.ivScxdsjTime.setVisibility(View.GONE);
        }
        // The attachment marker is hidden first, so only types "1" and "2" can show it again, and
        // not for "500154" users.
        binding.ivPic.setVisibility(View.GONE);//先隐藏，再去判断显示
        boolean isCj = false;
        if (!TextUtils.isEmpty(xzqh) && xzqh.startsWith("500154")) {
            isCj = true;
        }
        // Rows are only shown or hidden and never reset, so a later call with another type keeps
        // rows an earlier call made visible; unknown codes change nothing past this point.
        switch (type) {
            case "1":
            case "2":
                binding.ivPic.setVisibility(isCj ? View.GONE : View.VISIBLE);
                binding.linJd.setVisibility(View.VISIBLE);
                binding.linScxdTime.setVisibility(View.VISIBLE);
                if (isCj) {
                    // Setting all four drawables to 0 removes the marker icon from the attachment
                    // label.
                    binding.tvJdsLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);//决定书不必传
                }
                break;

            case "3":
                binding.linJd.setVisibility(View.GONE);
                binding.linRuSuo.setVisibility(View.VISIBLE);
                binding.linScxdTime.setVisibility(View.VISIBLE);
                //可以不填联系方式
                binding.ivLxfsTag.setVisibility(View.INVISIBLE);
                break;
            case "4":
                binding.linJd.setVisibility(View.GONE);
                binding.linRuSuo.setVisibility(View.VISIBLE);
                binding.linScxdTime.setVisibility(View.VISIBLE);
                break;
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                // Types "5" to "9" swap the imprisonment row for the execution row.
                binding.linRy.setVisibility(View.GONE);//隐藏入狱日期  状态时间换成执行时间
                binding.linZhiXing.setVisibility(View.VISIBLE);
                binding.linScxdTime.setVisibility(View.VISIBLE);
                break;
            case "10":
                binding.linJd.setVisibility(View.GONE);//只有初次吸毒时间和查获时间
                binding.linChaHuo.setVisibility(View.VISIBLE);
                binding.linScxdTime.setVisibility(View.VISIBLE);
                break;
            case "11":
                binding.linRy.setVisibility(View.VISIBLE);
                // Type "11" shows only the imprisonment date among the status dates, hides the
                // case-type row and, like type "3", drops the contact marker.
                binding.linJd.setVisibility(View.GONE);//隐藏决定时间   只有入狱时间
                binding.linSheAn.setVisibility(View.GONE);//隐藏涉案类型
                binding.linScxdTime.setVisibility(View.VISIBLE);
                //可以不填联系方式
                binding.ivLxfsTag.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void uploadFile(String savePath) {
        // The file is sent as the multipart field "file". Each call uploads a single path, so a
        // gallery selection of several images makes one request per image.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File post = new File(savePath);
        params.addBodyParameter("file", post);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int failureCode, String message) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String body) {
                        XResultData resultDataEntity = new Gson().fromJson(body, new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                        // Only the first returned OssFileEntity is used, and an empty data list
                        // changes nothing.
                        if (resultDataEntity.getStatus() == 0) {
                            if (resultDataEntity.getData() != null && ((List<OssFileEntity>) resultDataEntity.getData()).size() > 0) {
                                // from == 2 appends to the attachment grid. Any other value
                                // replaces headUrl and reloads the head image, so a later photo
                                // overwrites the earlier one.
                                if (from == 2) {
                                    imageAddImg.addImage(((List<OssFileEntity>) resultDataEntity.getData()).get(0));
                                    imageAddImg.notifyData();
                                } else {
                                    headUrl = ((List<OssFileEntity>) resultDataEntity.getData()).get(0).getSavePath();
                                    XImageUtils.load(PeopleAddActivity.this, headUrl, binding.ivHead);
                                    XToastUtil.showToast(PeopleAddActivity.this, getString(R.string.upload_sucess));
                                }
                            }

                        } else {
                            XToastUtil.showToast(PeopleAddActivity.this, resultDataEntity.getErrorInfo());
                        }
                    }
                });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from != 0) {
            //拍照前创建文件
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture is written straight to cameraPhoto through the content Uri, and
                // request code 1 reads it back in onActivityResult.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Prepares the camera output file, but only when both storage permissions are granted;
     * otherwise it requests them and leaves cameraPhoto as it was, which on first use is null, so
     * no camera launches.
     */
    private void createFileMuLu() {
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 验证是否许可权限
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any existing file at the path is deleted and recreated empty, so the capture
                // never mixes with an older image; an IOException is only logged.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            //没有获取过存储权限
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity entity) {
        if (entity != null) {
            binding.tvWork.setText(entity.getYhXm());
            workId = entity.getId();
        }
    }

    @Override
    public ActivityPeopleAddBinding getViewBinding() {
        return ActivityPeopleAddBinding.inflate(getLayoutInflater());
    }
}
