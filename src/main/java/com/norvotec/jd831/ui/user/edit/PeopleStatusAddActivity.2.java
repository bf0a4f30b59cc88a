package com.norvotec.jd831.ui.user.edit;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusEditBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.PeopleStatusAddListener;
import unnamed.PeopleStatusCallbacks;
import unnamed.PeopleStatusDialogListener2;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * Screen for adding a person's status. It keeps the code and region IDs picked in each section as
 * fields and fills image groups for upload. Every photo picker here uses request code 188, and
 * each image group takes at most 4 pictures.
 */
public class PeopleStatusAddActivity extends XBaseActivity<ActivityPeoStatusEditBinding> implements View.OnClickListener {
    /**
     * Set to 11–16 just before each photo dialog opens. All six pickers share request code 188, so
     * this is the only value set here that tells which image group the dialog was opened for.
     */
    private int from = 0;


    /**
     * sfPcs starts as "1" before the user picks anything in the cqwbd section.
     */
    private String csrq, tzgaCode, sfPcs = "1";
    private String shengId, cityId, quId, zhenId, jieId, bgtjCode;
    private String shengHjdId, cityHjdId, quHjdId, zhenHjdId, jieHjdId, bgtjHJdCode;
    private String shengJzdId, cityJzdId, quJzdId, zhenJzdId, jieJzdId;
    private String ydwfQkCode, ydwfLxCode;
    private String salx;
    private String ksjySheAnCode;
    private String rjSheAnCode;
    private String cwlxCode;
    private String lxCode;
    private String yjztbh;
    private ImageAddUtil imageAddYdNjMj;
    private ImageAddUtil imageAddYdSbzm;
    private ImageAddUtil imageAddYdWcbb;
    private ImageAddUtil imgAddHjdQyHjzmImg;
    private ImageAddUtil imgAddYdJzzm;
    private ImageAddUtil imgAddYdYgdwzm;

    /**
     * 拍照选项为"1"时申请权限，否则打开相册
     */
    private void onHjdQyHjzmPhotoOption(String type, String name) {
        // Option "1" only requests camera and storage permissions; this branch captures no picture
        // itself. A null type throws here.
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imgAddHjdQyHjzmImg, 4, model), 188);
        }
    }

    private void showHjdQyHjzmPhotoDialog() {
        from = 11;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 18));
    }

    private void onYdWcbbPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imageAddYdWcbb, 4, model), 188);
        }
    }

    private void showYdWcbbPhotoDialog() {
        from = 12;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this, 4));
    }

    private void onYdNjMjPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imageAddYdNjMj, 4, model), 188);
        }
    }

    private void showYdNjMjPhotoDialog() {
        from = 13;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 22));
    }

    private void onYdSbzmPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imageAddYdSbzm, 4, model), 188);
        }
    }

    private void showYdSbzmPhotoDialog() {
        from = 14;
        DialogUtils.showPhotoDialog(this, new PeopleStatusAddListener(this, 5));
    }

    private void onYdJzzmPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            PictureSelectionModel model = AppUiHelpers.openImagePicker(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMinSelectNum(1);
            AppUiHelpers.launchForResult(AppUiHelpers.limitToRemaining(imgAddYdJzzm, 4, model), 188);
        }
    }

    private void showYdJzzmPhotoDialog() {
        from = 15;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 27));
    }

    private void onYdYgdwzmPhotoOption(String type, String name) {
        if (type.equals("1")) {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            // This is the only picker that also sets a compress engine. It sets the remaining
            // slots inline. For example, with 1 picture already in imgAddYdYgdwzm the user may
            // pick up to 3, and with 4 present the maximum is 0.
            AppUiHelpers.openImagePicker(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine()).setMinSelectNum(1)
                    .setMaxSelectNum(4 - imgAddYdYgdwzm.getSize()).forResult(188);
        }
    }

    private void showYdYgdwzmPhotoDialog() {
        from = 16;
        DialogUtils.showPhotoDialog(this, new PeopleStatusCallbacks(this, 21));
    }

    /**
     * 取出第一条 sjCode 为"1"的预警状态编号
     */
    private void onPeopleInfoLoaded(PeopleInfoEntity entity) {
        // Stops at the first entry whose status sjCode is "1". If no entry matches, or the list is
        // null or empty, yjztbh keeps its previous value, which is null the first time.
        if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0) {
            for (int i = 0; i < entity.getYjztbhList().size(); i++) {
                YjztbhListBean bean = (YjztbhListBean) entity.getYjztbhList().get(i);
                if (bean != null && bean.getRyyjzt() != null && bean.getRyyjzt().getSjCode().equals("1")) {
                    yjztbh = ((YjztbhListBean) entity.getYjztbhList().get(i)).getYjztbh();
                    return;
                }
            }
        }
    }

    private void onKsjyXsRsTimeSelected(Date date, View v) {
        // Every date picker here formats its value as zero-padded yyyy-MM-dd before displaying it.
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ksjyXs.tvXsRsTime.setText(xsRsTime);
    }

    private void onTstgTimeSelected(Date date, View v) {
        String tstgTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tstg.tvTstgTime.setText(tstgTime);
    }


    private void onTstgTzgaSelected(CodeNameDialog codeNameDialog) {
        tzgaCode = StringHelper.applyCodeSelection(codeNameDialog, binding.tstg.tvTstgTzga);
        // An empty code leaves both tags unchanged. Code "1" hides ivBzTag and shows ivFjTag,
        // except for users whose region code starts with "500154". Any other code shows ivBzTag
        // and hides ivFjTag. The cwxx and cqwbd handlers also set these tags, so the most recent
        // handler decides.
        if (!TextUtils.isEmpty(codeNameDialog.getCode().getCode())) {
            if (codeNameDialog.getCode().getCode().equals("1")) {
                binding.ivBzTag.setVisibility(View.GONE);
                String ssdwbm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                if (!TextUtils.isEmpty(ssdwbm) && ssdwbm.startsWith("500154")) {
                    binding.ivFjTag.setVisibility(View.GONE);
                } else {
                    binding.ivFjTag.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ivBzTag.setVisibility(View.VISIBLE);
                binding.ivFjTag.setVisibility(View.GONE);
            }
        }
    }

    private void onRjLqTimeSelected(Date date, View v) {
        String lqTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.rj.tvRjLqTime.setText(lqTime);
    }

    private void onRjTimeSelected(Date date, View v) {
        String chuzhuTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.rj.tvRjTime.setText(chuzhuTime);
    }

    private void onRjSaLxSelected(CodeNameDialog codeNameDialog) {
        rjSheAnCode = StringHelper.applyCodeSelection(codeNameDialog, binding.rj.tvRjSaLx);
    }

    private void onKsjyXsSaLxSelected(CodeNameDialog codeNameDialog) {
        ksjySheAnCode = StringHelper.applyCodeSelection(codeNameDialog, binding.ksjyXs.tvXsSaLx);
    }

    private void onXsCsrqSelected(Date date, View v) {
        // Birth date is the only picked date kept in a field as well as shown in its view. The
        // other dates exist only as view text.
        csrq = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ksjyXs.tvXsCsrq.setText(csrq);
    }

    private void onYdwfQkSelected(BaseZiDianDialog zidianDialog) {
        // applyDictSelection returns the picked code, which is stored in the field, and it also
        // writes the selection into the given view.
        ydwfQkCode = StringHelper.applyDictSelection(zidianDialog, binding.ydfw.tvYdwfQk);
    }

    private void showYdwfQkDialog(List<ZiDianEntity> list) {
        // The cast requires the caller to pass an ArrayList. Any other List type throws
        // ClassCastException.
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusDialogListener2(this, sjYdTypeDialog, 0));
        sjYdTypeDialog.show();
    }

    private void onYdwfLxSelected(BaseZiDianDialog zidianDialog) {
        ydwfLxCode = StringHelper.applyDictSelection(zidianDialog, binding.ydfw.tvYdwfLx);
        // Dm "1" or "2" shows the ydHjSqBg block and "3" shows ydHjZxTz. Any other value leaves
        // both visibilities as they were.
        if (zidianDialog.getData().getDm().equals("1") || zidianDialog.getData().getDm().equals("2")) {
            binding.ydHjSqBg.lin.setVisibility(View.VISIBLE);
            binding.ydHjZxTz.lin.setVisibility(View.GONE);
            //类型为"1"时变更途径固定为临时外出，且不可修改
            if (ydwfLxCode.equals("1")) {
                String bgtd = "临时外出";
                binding.ydfw.tvYdfwBgtj.setText(bgtd);
                bgtjCode = "3";
                binding.ydfw.tvYdfwBgtj.setEnabled(false);
            } else {
                // Clears and re-enables the field so that the fixed value and locked state set for
                // type "1" do not remain after the user switches to type "2".
                bgtjCode = "";
                binding.ydfw.tvYdfwBgtj.setText(bgtjCode);
                binding.ydfw.tvYdfwBgtj.setEnabled(true);
            }
        } else if (zidianDialog.getData().getDm().equals("3")) {
            binding.ydHjZxTz.lin.setVisibility(View.VISIBLE);
            binding.ydHjSqBg.lin.setVisibility(View.GONE);
        }
    }

    private void showYdwfBgtjDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusDialogListener2(this, sjYdTypeDialog, 2));
        sjYdTypeDialog.show();
    }

    private void onYdfwKsTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ydfw.tvYdfwKsTime.setText(xsRsTime);
    }

    private void onYdfwBgZxdSelected(List<String> strings, List<String> list) {
        // Fills only as many levels as the selection has, up to five. Deeper IDs are not cleared.
        // If an earlier pick had 5 levels and a new one has 3, zhenId and jieId keep their earlier
        // values.
        if (list.size() >= 1)
            shengId = list.get(0);
        if (list.size() >= 2)
            cityId = list.get(1);
        if (list.size() >= 3)
            quId = list.get(2);
        if (list.size() >= 4)
            zhenId = list.get(3);
        if (list.size() >= 5)
            jieId = list.get(4);
        binding.ydfw.tvYdfwBgZxd.setText(StrUtils.listToStringText(strings));

    }

    private void onYdfwBgtjSelected(BaseZiDianDialog zidianDialog) {
        bgtjCode = StringHelper.applyDictSelection(zidianDialog, binding.ydfw.tvYdfwBgtj);
    }

    private void showYdwfFilteredDialog(List<ZiDianEntity> list) {
        // ydwfLxCode must be set before this runs; otherwise the equals call throws. Only types
        // "2" and "3" keep entries with dm "1" or "2". Under type "1" the dialog opens empty; the
        // bgtj field is disabled for that type.
        ArrayList<ZiDianEntity> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (ydwfLxCode.equals("3") || ydwfLxCode.equals("2")) {
                if (list.get(i).getDm().equals("1") || list.get(i).getDm().equals("2")) {
                    list1.add(list.get(i));
                }
            }
        }
        BaseZiDianDialog bgtjDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list1);
        bgtjDialog.setOnClickDataListener(new PeopleStatusDialogListener2(this, bgtjDialog, 3));
        bgtjDialog.show();
    }

    private void onHjdKsTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.hjdqy.tvHjdKsTime.setText(xsRsTime);
    }

    private void onHjdBgZxdSelected(List<String> strings, List<String> list) {
        if (list.size() >= 1)
            shengHjdId = list.get(0);
        if (list.size() >= 2)
            cityHjdId = list.get(1);
        if (list.size() >= 3)
            quHjdId = list.get(2);
        if (list.size() >= 4)
            zhenHjdId = list.get(3);
        if (list.size() >= 5)
            jieHjdId = list.get(4);
        binding.hjdqy.tvHjdBgZxd.setText(StrUtils.listToStringText(strings));
    }

    private void onHjdBgtjSelected(BaseZiDianDialog dialog) {
        // Reads dm and mc directly rather than through applyDictSelection, unlike the other
        // dictionary handlers.
        bgtjHJdCode = dialog.getData().getDm();
        binding.hjdqy.tvHjdBgtj.setText(dialog.getData().getMc());
    }

    private void showHjdBgtjDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusDialogListener2(this, sjYdTypeDialog, 1));
        sjYdTypeDialog.show();
    }

    /**
     * Writes the same Jzd ID fields as onHjdBgJzdSelected, so whichever of the two region pickers
     * was used last supplies the IDs.
     */
    private void onYdfwBgJzdSelected(List<String> strings, List<String> list) {
        if (list.size() >= 1)
            shengJzdId = list.get(0);
        if (list.size() >= 2)
            cityJzdId = list.get(1);
        if (list.size() >= 3)
            quJzdId = list.get(2);
        if (list.size() >= 4)
            zhenJzdId = list.get(3);
        if (list.size() >= 5)
            jieJzdId = list.get(4);
        binding.ydfw.tvYdfwBgJzd.setText(StrUtils.listToStringText(strings));
    }


    /**
     * 人员类型
     */
    private void onPeoTypeSelected(BaseZiDianDialog zidianDialog) {
        lxCode = StringHelper.applyDictSelection(zidianDialog, binding.tvPeoType);
    }

    /**
     * The parameter naming is reversed from the other region handlers. The first list is shown as
     * text and the second supplies the level IDs. The same rule applies: levels beyond the list's
     * length keep their old values.
     */
    private void onHjdBgJzdSelected(List<String> Code, List<String> strings) {
        Gson gson = new Gson();
        String codeList = gson.toJson(strings);
        if (strings.size() >= 1)
            shengJzdId = strings.get(0);
        if (strings.size() >= 2)
            cityJzdId = strings.get(1);
        if (strings.size() >= 3)
            quJzdId = strings.get(2);
        if (strings.size() >= 4)
            zhenJzdId = strings.get(3);
        if (strings.size() >= 5)
            jieJzdId = strings.get(4);
        binding.hjdqy.tvHjdBgJzd.setText(StrUtils.listToStringText(Code));
    }

    private void onQbhsKssjSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.qbhs.tvQbhsKssj.setText(xsRsTime);

    }

    private void onCwxxTypeSelected(BaseZiDianDialog dialog) {
        cwlxCode = StringHelper.applyDictSelection(dialog, binding.cwxx.tvCwxxType);
        // The ivBzTag rule applies only to users whose region code starts with "43". For them,
        // type "1" or "8" shows the tag. For other users the tag's visibility is left as it was.
        String sspcs = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(sspcs) && sspcs.startsWith("43")) {
            if ((cwlxCode.equals("1") || cwlxCode.equals("8"))) {
                binding.ivBzTag.setVisibility(View.VISIBLE);
            } else {
                binding.ivBzTag.setVisibility(View.GONE);
            }
        }
    }

    private void showCwxxTypeDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusDialogListener2(this, sjYdTypeDialog, 5));
        sjYdTypeDialog.show();
    }

    private void onCqwbdIsGajgSelected(CodeNameDialog dialog) {
        sfPcs = StringHelper.applyCodeSelection(dialog, binding.cqwbd.tvCqwbdIsGajg);
        // Code "1" hides linCqwvbGajg and ivFjTag and shows ivBzTag, and any other code does the
        // reverse. Unlike onTstgTzgaSelected, there is no empty-code check before equals.
        if (dialog.getCode().getCode().equals("1")) {
            binding.cqwbd.linCqwvbGajg.setVisibility(View.GONE);
            binding.ivFjTag.setVisibility(View.GONE);
            binding.ivBzTag.setVisibility(View.VISIBLE);
        } else {
            binding.cqwbd.linCqwvbGajg.setVisibility(View.VISIBLE);
            binding.ivFjTag.setVisibility(View.VISIBLE);
            binding.ivBzTag.setVisibility(View.GONE);
        }
    }

    private void onCqwbdTimeSelected(Date date, View v) {
        String endTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.cqwbd.tvCqwbdTime.setText(endTime);
    }

    private void onYwzlKssjSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ywzl.tvYwzlKssj.setText(xsRsTime);
    }

    private void onYslsjyTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.yslsjy.tvYslsjyTime.setText(xsRsTime);
    }


    private void onYwwczlFysjSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.ywwczl.tvYwzlFysj.setText(xsRsTime);
    }

    private void onFxLxSelected(CodeNameDialog dialog) {
        salx = StringHelper.applyCodeSelection(dialog, binding.fuxing.etFxLx);
    }

    private void showSwZiDianDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog sjYdTypeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        sjYdTypeDialog.setOnClickDataListener(new PeopleStatusDialogListener2(this, sjYdTypeDialog, 4));
        sjYdTypeDialog.show();
    }

    private void onFxRyTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.fuxing.tvFxRyTime.setText(xsRsTime);
    }

    private void onCgcjTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.cgcj.tvCgcjTime.setText(xsRsTime);
    }

    private void onSwTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.siwang.tvSwTime.setText(xsRsTime);
    }

    private void onXzTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.xzjl.tvXzTime.setText(xsRsTime);
    }

    private void onJsycRyTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.jsycZyzl.tvJsycRyTime.setText(xsRsTime);
    }

    private void onZdjsTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.zdjuJs.tvZdjsTime.setText(xsRsTime);
    }

    private void onJsycTimeSelected(Date date, View v) {
        String xsRsTime = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.jsyc.tvJsycTime.setText(xsRsTime);
    }

    /**
     * Disables btSure and reads the stored "params_token" value before the request is built. A
     * second tap therefore cannot post the same body again while this request is running. The JSON
     * body is passed through SM2Utils.encrypt with that token, and the result is what gets posted.
     * A loading dialog is shown for the duration of the request.
     */
    private void submitPeopleStatus(JSONObject jsonObject, RequestParams params, String id, String zdbh) {
        String content = jsonObject.toString();
        String token = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        String signDataStr = SM2Utils.encrypt(token, content);
        XHttpUtils.postJson(this, params, signDataStr, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new PeopleStatusSubmitCallback(this));
    }

    /**
     * These public static bridges let listener classes in other packages reach the private
     * handlers without widening their access. Each one only forwards its arguments.
     */
    public static void callJsycRyTimeSelected(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onJsycRyTimeSelected(date, view);
    }

    public static void callPeopleInfoLoaded(PeopleStatusAddActivity activity, PeopleInfoEntity entity) {
        activity.onPeopleInfoLoaded(entity);
    }

    public static void callGetDataListener46(PeopleStatusAddActivity activity) {
        activity.onGetDataListener46();
    }

    public static void callShowSwZiDianDialog(PeopleStatusAddActivity activity, List list) {
        activity.showSwZiDianDialog(list);
    }

    public static void callFxLxSelected(PeopleStatusAddActivity activity, CodeNameDialog dialog) {
        activity.onFxLxSelected(dialog);
    }

    public static void callXzTimeSelected(PeopleStatusAddActivity activity, Date date, View view) {
        activity.onXzTimeSelected(date, view);
    }

    public static void callGetDataListener54(PeopleStatusAddActivity activity) {
        activity.onGetDataListener54();
    }

    public static void callShowYdwfFilteredDialog(PeopleStatusAddActivity activity, List list) {
        activity.showYdwfFilteredDialog(list);
    }

}
