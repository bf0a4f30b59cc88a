package com.norvotec.jd831.ui.user.edit;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusEditBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.EditLengthFilter;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.util.List;
import org.xutils.http.RequestParams;
import unnamed.StringHelper;

/**
 * Form for adding a status record. Each photo grid gets its own ImageAddUtil, and every click
 * target routes to this activity's onClick.
 */
public class PeopleStatusAddActivity extends XBaseActivity<ActivityPeoStatusEditBinding> implements View.OnClickListener {
    private String lxCode;
    private ImageAddUtil imageAddImg;
    private ImageAddUtil imageAddYdSqs;
    private ImageAddUtil imageAddYdZmcl;
    private ImageAddUtil imageAddYdGkHan;
    private ImageAddUtil imageExecutionApproval;
    private ImageAddUtil imageChangeExecutionNotify;
    private ImageAddUtil imageAddYdXxb;
    private ImageAddUtil imageAddYdFyj;
    private ImageAddUtil imageAddYdXyS;
    private ImageAddUtil imageAddHjdSPb;
    private ImageAddUtil imageAddHjdZxh;
    private ImageAddUtil imageAddHjdTzs;
    private ImageAddUtil imgAddHjdQyHjzmImg;
    private ImageAddUtil imageAddYdWcbb;
    private ImageAddUtil imageAddYdNjMj;
    private ImageAddUtil imageAddYdSbzm;
    private ImageAddUtil imgAddYdJzzm;
    private ImageAddUtil imgAddYdYgdwzm;
    /**
     * Tells uploadFile which grid receives the next upload. It is set just before the photo dialog
     * opens. The values are 1–16, 20 and 21, and 17–19 are unused. The default 0 matches no branch
     * in uploadFile, so an upload made before any grid is tapped is dropped.
     */
    private int from = 0;

    @Override
    public void getData() {
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // && binds tighter than ||, so each clause checks one code on its own. TextUtils.isEmpty
        // also returns true for null, so a null lxCode skips all three. Only codes "14", "15" and
        // "16" cap this grid at 4; any other code leaves the ImageAddUtil default.
        if (!TextUtils.isEmpty(lxCode) && lxCode.equals("14")
                || !TextUtils.isEmpty(lxCode) && lxCode.equals("15")
                || !TextUtils.isEmpty(lxCode) && lxCode.equals("16")) {
            imageAddImg.setMax(4);
        }
        // Every grid follows the same pattern: on REFRESH, record the grid's own "from" value,
        // then open the picker. A new grid needs an unused value here and a matching branch in
        // uploadFile, or its uploads go nowhere.
        imageAddImg.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 1;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddYdSqs = new ImageAddUtil(this, binding.ydfwHjdqy.gridYdfwSqs);
        imageAddYdSqs.setMax(4);
        imageAddYdSqs.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 2;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddYdZmcl = new ImageAddUtil(this, binding.ydfwHjdqy.gridYdfwZmImg);
        imageAddYdZmcl.setMax(4);
        imageAddYdZmcl.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 3;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddYdGkHan = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskYdLsHanImg);
        imageAddYdGkHan.setMax(4);
        imageAddYdGkHan.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 4;
                showSelectPhotoBottomDialog();
            }
        });

        // Values 20 and 21 are separate from the 1–16 run. uploadFile checks them in its last two
        // branches.
        imageExecutionApproval = new ImageAddUtil(this, binding.ydHjSqBg.gridChangeExecutionApprovalImg);
        imageExecutionApproval.setMax(4);
        imageExecutionApproval.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 20;
                showSelectPhotoBottomDialog();
            }
        });

        imageChangeExecutionNotify = new ImageAddUtil(this, binding.ydHjSqBg.gridChangeExecutionNotifyImg);
        imageChangeExecutionNotify.setMax(4);
        imageChangeExecutionNotify.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 21;
                showSelectPhotoBottomDialog();
            }
        });
        imageAddYdXxb = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskYdfwryBiaoImg);
        imageAddYdXxb.setMax(4);
        imageAddYdXxb.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 5;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddYdFyj = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskZlsXyfyImg);
        imageAddYdFyj.setMax(4);
        imageAddYdFyj.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 6;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddYdXyS = new ImageAddUtil(this, binding.ydHjSqBg.gridSjskJsxyImg);
        imageAddYdXyS.setMax(4);
        imageAddYdXyS.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 7;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddHjdSPb = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskSqbImg);
        imageAddHjdSPb.setMax(4);
        imageAddHjdSPb.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 8;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddHjdZxh = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskHanImg);
        imageAddHjdZxh.setMax(4);
        imageAddHjdZxh.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 9;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddHjdTzs = new ImageAddUtil(this, binding.ydHjZxTz.gridSjskTzsImg);
        imageAddHjdTzs.setMax(4);
        imageAddHjdTzs.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 10;
                showSelectPhotoBottomDialog();
            }
        });

        imgAddHjdQyHjzmImg = new ImageAddUtil(this, binding.ydfwHjzm.gridYdfwHjzmImg);
        imgAddHjdQyHjzmImg.setMax(4);
        imgAddHjdQyHjzmImg.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 11;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddYdWcbb = new ImageAddUtil(this, binding.ydZjCl.gridYdWcbbDjbImg);
        imageAddYdWcbb.setMax(4);
        imageAddYdWcbb.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 12;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddYdNjMj = new ImageAddUtil(this, binding.ydZjCl.gridYdNjMjBgImg);
        imageAddYdNjMj.setMax(4);
        imageAddYdNjMj.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 13;
                showSelectPhotoBottomDialog();
            }
        });

        imageAddYdSbzm = new ImageAddUtil(this, binding.ydZjCl.gridYdSbzmImg);
        imageAddYdSbzm.setMax(4);
        imageAddYdSbzm.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 14;
                showSelectPhotoBottomDialog();
            }
        });

        imgAddYdJzzm = new ImageAddUtil(this, binding.ydZjCl.gridYdJzzmImg);
        imgAddYdJzzm.setMax(4);
        imgAddYdJzzm.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 15;
                showSelectPhotoBottomDialog();
            }
        });

        imgAddYdYgdwzm = new ImageAddUtil(this, binding.ydZjCl.gridYdYgdwzmImg);
        imgAddYdYgdwzm.setMax(4);
        imgAddYdYgdwzm.setOnImageAddListener((type, position) -> {
            if (type == ImageAddUtil.REFRESH) {
                from = 16;
                showSelectPhotoBottomDialog();
            }
        });
    }


    /**
     * Every view registered here is handled by this activity's onClick. A new clickable field must
     * be added here as well.
     */
    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);

        binding.ksjyXs.tvXsRsTime.setOnClickListener(this);
        binding.ksjyXs.tvXsRsCase.setOnClickListener(this);
        binding.ksjyXs.tvXsSaLx.setOnClickListener(this);
        binding.ksjyXs.tvXsCsrq.setOnClickListener(this);

        binding.jsyc.tvJsycTime.setOnClickListener(this);
        binding.siwang.tvSwTime.setOnClickListener(this);
        binding.siwang.tvSwCase.setOnClickListener(this);
        binding.xzjl.tvXzTime.setOnClickListener(this);
        binding.xzjl.tvXzCase.setOnClickListener(this);
        binding.jsycZyzl.tvJsycRyTime.setOnClickListener(this);
        binding.zdjuJs.tvZdjsTime.setOnClickListener(this);
        binding.cgcj.tvCgcjTime.setOnClickListener(this);
        binding.tstg.tvTstgTime.setOnClickListener(this);
        binding.tstg.tvTstgQk.setOnClickListener(this);
        binding.tstg.tvTstgTzga.setOnClickListener(this);

        binding.rj.tvRjLqTime.setOnClickListener(this);
        binding.rj.tvRjTime.setOnClickListener(this);
        binding.rj.tvRjSaLx.setOnClickListener(this);

        binding.ydfw.tvYdwfQk.setOnClickListener(this);
        binding.ydfw.tvYdwfLx.setOnClickListener(this);
        binding.ydfw.tvYdfwKsTime.setOnClickListener(this);
        binding.ydfw.tvYdfwBgZxd.setOnClickListener(this);
        binding.ydfw.tvYdfwQyhj.setOnClickListener(this);
        binding.ydfw.tvYdfwBgtj.setOnClickListener(this);
        binding.ydfw.tvYdfwBgJzd.setOnClickListener(this);

        binding.hjdqy.tvHjdKsTime.setOnClickListener(this);
        binding.hjdqy.tvHjdBgZxd.setOnClickListener(this);
        binding.hjdqy.tvHjdQyhj.setOnClickListener(this);
        binding.hjdqy.tvHjdBgtj.setOnClickListener(this);
        binding.hjdqy.tvHjdBgJzd.setOnClickListener(this);

        binding.qbhs.tvQbhsKssj.setOnClickListener(this);
        binding.cwxx.tvCwxxType.setOnClickListener(this);
        binding.cqwbd.tvCqwbdIsGajg.setOnClickListener(this);
        binding.cqwbd.tvCqwbdTime.setOnClickListener(this);
        binding.ywzl.tvYwzlKssj.setOnClickListener(this);

        binding.tvImgInfo.setOnClickListener(this);
        // setFilters replaces any filters the field already has. This leaves only an
        // EditLengthFilter with a limit of 50 on the institution-name field.
        binding.ywzl.etYwzlJgmc.setFilters(new InputFilter[]{new EditLengthFilter(50, this)});
        binding.ydZjCl.tvYdWcbbDjbImgInfo.setOnClickListener(this);
        binding.ydZjCl.tvYdNjMjBgImgInfo.setOnClickListener(this);

        binding.yslsjy.tvYslsjyTime.setOnClickListener(this);

        binding.ywwczl.tvYwzlFysj.setOnClickListener(this);
        binding.fuxing.etFxLx.setOnClickListener(this);
        binding.fuxing.tvFxRyTime.setOnClickListener(this);
        binding.fuxing.tvFxCase.setOnClickListener(this);
        binding.fuxing.tvFxRemark.setOnClickListener(this);
        // Installed after the click listeners. It makes typing in either the year or the month
        // field recompute the combined value.
        setupXingQiTextWatchers();
    }

    /**
     * Both watchers do their work in afterTextChanged only. Any edit to either field, including
     * clearing it, calls convertYearMonth, so that method must handle an empty or partial value.
     */
    private void setupXingQiTextWatchers() {
        binding.fuxing.etFxTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every keystroke, not only when focus leaves the field.
                convertYearMonth();
            }
        });

// 监听 N个月 输入框
        binding.fuxing.etFxTimeMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same recompute as the year field, so the two fields stay in step whichever one
                // changes last.
                convertYearMonth();
            }
        });
    }

    // Uploads the file and adds the first returned entry to the image grid chosen by "from"
    private void uploadFile(String path) {
        // The upload URL comes from StringHelper.buildUrl with the "/certificat/upload" path.
        // Every grid on this screen posts to this one endpoint.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        // The file is sent as the multipart body part named "file".
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Gson needs the TypeToken subclass to keep the nested generic type. A plain class
                // literal would lose List<OssFileEntity> to erasure.
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Status 0 is treated as success. Any other status shows the server's errorInfo
                // and adds nothing.
                if (data.getStatus() == 0) {
                    // A null or empty list is ignored without a message. When the list has several
                    // entries, only the first one is added.
                    if (data.getData() != null && data.getData().size() > 0) {
                        // Routing reads "from" when the response arrives, not when the upload
                        // started. If a different grid is tapped in between, the image lands in
                        // that grid. Each branch adds the image and then calls notifyData so the
                        // grid redraws.
                        if (from == 1) {
                            imageAddImg.addImage(data.getData().get(0));
                            imageAddImg.notifyData();
                        } else if (from == 2) {
                            imageAddYdSqs.addImage(data.getData().get(0));
                            imageAddYdSqs.notifyData();
                        } else if (from == 3) {
                            imageAddYdZmcl.addImage(data.getData().get(0));
                            imageAddYdZmcl.notifyData();
                        } else if (from == 4) {
                            imageAddYdGkHan.addImage(data.getData().get(0));
                            imageAddYdGkHan.notifyData();
                        } else if (from == 5) {
                            imageAddYdXxb.addImage(data.getData().get(0));
                            imageAddYdXxb.notifyData();
                        } else if (from == 6) {
                            imageAddYdFyj.addImage(data.getData().get(0));
                            imageAddYdFyj.notifyData();
                        } else if (from == 7) {
                            imageAddYdXyS.addImage(data.getData().get(0));
                            imageAddYdXyS.notifyData();
                        } else if (from == 8) {
                            imageAddHjdSPb.addImage(data.getData().get(0));
                            imageAddHjdSPb.notifyData();
                        } else if (from == 9) {
                            imageAddHjdZxh.addImage(data.getData().get(0));
                            imageAddHjdZxh.notifyData();
                        } else if (from == 10) {
                            imageAddHjdTzs.addImage(data.getData().get(0));
                            imageAddHjdTzs.notifyData();
                        } else if (from == 11) {
                            imgAddHjdQyHjzmImg.addImage(data.getData().get(0));
                            imgAddHjdQyHjzmImg.notifyData();
                        } else if (from == 12) {
                            imageAddYdWcbb.addImage(data.getData().get(0));
                            imageAddYdWcbb.notifyData();
                        } else if (from == 13) {
                            imageAddYdNjMj.addImage(data.getData().get(0));
                            imageAddYdNjMj.notifyData();
                        } else if (from == 14) {
                            imageAddYdSbzm.addImage(data.getData().get(0));
                            imageAddYdSbzm.notifyData();
                        } else if (from == 15) {
                            imgAddYdJzzm.addImage(data.getData().get(0));
                            imgAddYdJzzm.notifyData();
                        } else if (from == 16) {
                            imgAddYdYgdwzm.addImage(data.getData().get(0));
                            imgAddYdYgdwzm.notifyData();
                        } else if (from == 20) {
                            imageExecutionApproval.addImage(data.getData().get(0));
                            imageExecutionApproval.notifyData();
                        } else if (from == 21) {
                            imageChangeExecutionNotify.addImage(data.getData().get(0));
                            imageChangeExecutionNotify.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(PeopleStatusAddActivity.this, data.getErrorInfo());
                }
            }

            // A failed request shows nothing here and leaves both "from" and the grids unchanged.
            @Override
            public void onFailed(int code, String failedMsg) {
            }

            // No cleanup here. The loading dialog was handed to XHttpUtils.uploadFile with the
            // request.
            @Override
            public void onFinished() {
            }
        });
    }


}
