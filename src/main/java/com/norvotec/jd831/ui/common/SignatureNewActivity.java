/*
 * Captures a handwritten signature, saves it as a PNG, uploads it, and then either submits the
 * uploaded file's record under a record number or hands it to other screens. initView reads the
 * intent extras from, bh, name and tips into fields that later steps share. A confirm tap runs
 * onClick, then saveFile, then uploadFile. After a successful upload, the from value picks one of
 * three save endpoints through signSubToBh, or posts a SignQzBean event directly. Each success
 * path posts a SignQzBean carrying from and finishes the activity, while server or network
 * failures re-enable the confirm button.
 */
package com.norvotec.jd831.ui.common;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase1Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.databinding.ActivitySignatureNewBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.SignatureView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * @brief 中文描述：后台系统的电子签名页面
 */
public class SignatureNewActivity extends XBase1Activity<ActivitySignatureNewBinding> implements View.OnClickListener {
    /**
     * Routing key from the intent; after upload it decides whether the file goes to one of three
     * save endpoints or is posted as an event, and a null or empty value does neither.
     */
    private String from;
    private String name;
    /**
     * Prompt text for the tips view; when empty, showTipsText leaves that view untouched.
     */
    private String tips;
    /**
     * Record number sent as the bh field by signSubToBh, so it only matters on the talk, home and
     * edu paths.
     */
    private String bh;


    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btCancel.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);


    }

    @Override
    public void initView() {
        // These fields must be filled here, before showTipsText and before any click, because
        // every later step reads them; a missing extra leaves its field null.
        from = getIntent().getStringExtra("from");
        bh = getIntent().getStringExtra("bh");
        name = getIntent().getStringExtra("name");
        tips = getIntent().getStringExtra("tips");
        SignatureView signatureView = findViewById(R.id.sign_qz);
        signatureView.setName("签名区");
        signatureView.setShowBackgroundText(true);
        binding.signQz.requestFocus(); // 获取焦点

        // An empty or missing name keeps the pad label set just above and uses the generic title
        // instead of one built from the name.
        if (!TextUtils.isEmpty(name)) {
            binding.signQz.setName(name);
            setTitle("签名-" + name);
        } else {
            setTitle("电子签名");
        }

        showTipsText();
        // Applies the default pen so the first stroke uses the same width and color that the
        // cancel button restores.
        rest();

    }


    @Override
    public ActivitySignatureNewBinding getViewBinding() {
        return ActivitySignatureNewBinding.inflate(getLayoutInflater());
    }

    private void rest() {
        // Shared by initView and the cancel button, so a fresh or cleared pad always starts with a
        // 15-width black pen.
        binding.signQz.setPaintWidth(15);
        binding.signQz.setPenColor(Color.BLACK);
    }

    /**
     * Writes the bitmap as PNG to a new path from PhotoUtil.createPath and returns that file, or
     * null if the file cannot be opened or written; onClick then skips the upload. PNG is
     * lossless, so the quality argument of 100 is ignored.
     */
    private File saveFile(Bitmap b) {
        File file = new File(PhotoUtil.createPath(this));
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            b.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * When the text contains the fixed confirmation phrase, only its first occurrence is colored
     * red. Otherwise setErrorInfoColor searches for the error markers. Nothing happens if the
     * layout has no tips view or tips is empty.
     */
    private void showTipsText() {
        TextView tvTips = findViewById(R.id.tips);
        if (tvTips != null && !TextUtils.isEmpty(tips)) {
            tvTips.setVisibility(View.VISIBLE);
            SpannableString spannableTips = new SpannableString(tips);

            if (tips.contains("准确无误")) {
                int index = tips.indexOf("准确无误");
                spannableTips.setSpan(new ForegroundColorSpan(Color.RED), index, index + "准确无误".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 这里可以复用之前的核验信息染色逻辑
                setErrorInfoColor(spannableTips);
            }
            tvTips.setText(spannableTips);

        }
    }

    /**
     * Each marker is looked up on its own in the full text, so any subset may be colored, and a
     * missing marker just skips its span. For the prefix markers, the span starts right after the
     * prefix, so the prefix itself stays uncolored, and it ends before the next delimiter; with no
     * delimiter after it, nothing is colored. Example: an 8-character prefix found at index 10
     * gives startIndex 18, and the span stops at the first full-width comma at or after 18.
     */
    private void setErrorInfoColor(SpannableString spannableString) {
        String fullText = spannableString.toString();
        // 染色 "存在错误"
        int errorIndex = fullText.indexOf("存在错误");
        if (errorIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), errorIndex, errorIndex + "存在错误".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 染色后台记录姓名 (匹配 "系统登记姓名为：" 开头的文本)
        String systemNamePrefix = "系统登记姓名为：";
        int systemNamePrefixIndex = fullText.indexOf(systemNamePrefix);
        if (systemNamePrefixIndex != -1) {
            int startIndex = systemNamePrefixIndex + systemNamePrefix.length();
            int endIndex = fullText.indexOf("，", startIndex);
            if (endIndex != -1) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 染色正确姓名
        String correctNamePrefix = "正确姓名为";
        int correctNamePrefixIndex = fullText.indexOf(correctNamePrefix);
        if (correctNamePrefixIndex != -1) {
            int startIndex = correctNamePrefixIndex + correctNamePrefix.length();
            // This value ends at a full-width semicolon, unlike the registered values above, which
            // end at a full-width comma.
            int endIndex = fullText.indexOf("；", startIndex);
            if (endIndex != -1) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 染色系统记录身份证号 (匹配 "系统登记身份号为" 开头的文本)
        String systemIdPrefix = "系统登记身份号为";
        int systemIdPrefixIndex = fullText.indexOf(systemIdPrefix);
        if (systemIdPrefixIndex != -1) {
            int startIndex = systemIdPrefixIndex + systemIdPrefix.length();
            int endIndex = fullText.indexOf("，", startIndex);
            if (endIndex != -1) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 染色正确身份证号
        String correctIdPrefix = "正确身份证号为";
        int correctIdPrefixIndex = fullText.indexOf(correctIdPrefix);
        if (correctIdPrefixIndex != -1) {
            int startIndex = correctIdPrefixIndex + correctIdPrefix.length();
            int endIndex = fullText.indexOf("；", startIndex);
            // The ID value may be the last clause, so a full-width period ends it when no
            // semicolon follows.
            if (endIndex == -1) {
                endIndex = fullText.indexOf("。", startIndex);
            }
            if (endIndex != -1) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 染色 "经核查，此人不是吸毒人员。"
        String haveDrugText = "经核查，此人不是吸毒人员。";
        // Unlike the prefix cases, this marks the whole sentence, including its closing period.
        int haveDrugIndex = fullText.indexOf(haveDrugText);
        if (haveDrugIndex != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), haveDrugIndex, haveDrugIndex + haveDrugText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel wipes the pad and then re-applies the default pen through rest.
        if (view.getId() == R.id.bt_cancel) {
            binding.signQz.clear();
            rest();
        } else if (view.getId() == R.id.bt_sure) {
            // getTouched blocks saving an untouched pad; the toast asks for a signature and
            // nothing is written.
            if (!binding.signQz.getTouched()) {
                XToastUtil.showToast(this, "请签名");
                return;
            }
            Bitmap bmp = binding.signQz.getSignBitMap();
            // A null bitmap or a failed save ends the click without a message, and the confirm
            // button stays enabled for another try.
            if (bmp != null) {
                File file = saveFile(bmp);
                if (file != null) {
                    uploadFile(file);
                }
            }
        }
    }

    /**
     * Sends the PNG as the multipart field file and parses the reply as a list of OssFileEntity,
     * using only the first entry. The confirm button is disabled first so a second tap cannot
     * start a parallel upload; it is re-enabled on a non-zero status or a failed request.
     */
    private void uploadFile(File file) {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        requestParams.addBodyParameter("file", file);
        binding.btSure.setEnabled(false);

        Dialog progressDialog = DialogUtils.showLoadDialog(this, getString(R.string.uploading));
        XHttpUtils.uploadFile(this, requestParams, progressDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(result, type);
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null && xResultData.getData().size() > 0 && !TextUtils.isEmpty(from)) {
                        // talk, home and edu each go to their own save endpoint with the same body
                        // shape. Any other non-empty from skips the second request and passes the
                        // file to subscribers through EventBus.
                        if (from.equals("talk")) {
                            signSubToBh("/talk/app/th/saveDzqm", xResultData.getData().get(0));
                        } else if (from.equals("home")) {
                            signSubToBh("/homevisiting/app/jf/saveDzqm", xResultData.getData().get(0));
                        }else if(from.equals("edu")){
                            signSubToBh("/homevisiting/app/zfjy/saveDzqm", xResultData.getData().get(0));
                        } else {
                            // This event carries both from and the file entity, whereas the event
                            // posted by signSubToBh carries only from.
                            SignQzBean signQzBean = new SignQzBean();
                            signQzBean.setFrom(from);
                            signQzBean.setOssFileEntity(xResultData.getData().get(0));
                            EventBus.getDefault().post(signQzBean);
                            finish();
                        }
                    }
                } else {
                    XToastUtil.showToast(SignatureNewActivity.this, xResultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btSure.setEnabled(true);
            }
        });
    }

    /**
     * Builds a JSON body with bh and a dzqm object taken from the upload result: lj gets the save
     * path, mc the original name, hz StrUtils.getFileType of that name, dx the file size, and sjLy
     * the constant 3.
     */
    private void signSubToBh(String url, OssFileEntity file) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
        // The returned JSONObject is the request body that is filled below, encrypted and sent;
        // params only carries the URL and headers.
        JSONObject sendParams = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        try {
            sendParams.put("bh", bh);
            JSONObject signQzJson = new JSONObject();
            signQzJson.put("lj", file.getSavePath());
            signQzJson.put("mc", file.getOriginName());
            signQzJson.put("hz", StrUtils.getFileType(file.getOriginName()));
            signQzJson.put("dx", file.getFileSize());
            signQzJson.put("sjLy", "3");
            sendParams.put("dzqm", signQzJson);
        } catch (JSONException ignored) {
        }
        // The plain JSON is not sent; SM2Utils.encrypt is given the value cached under
        // params_token together with the body text, and its result becomes the payload.
        String sendQm = XShareCacheUtils.getInstance().getString("params_token");
        String encodeParams = SM2Utils.encrypt(sendQm, sendParams.toString());
        Dialog progressDialog = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
        XHttpUtils.postJsonNoCan(this, params, encodeParams, progressDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData xResultData = new Gson().fromJson(result, type);
                // Status 0 posts an event holding only from and closes the screen; any other
                // status shows the server's message and re-enables confirm.
                if (xResultData.getStatus() == 0) {
                    SignQzBean signQzBean = new SignQzBean();
                    signQzBean.setFrom(from);
                    EventBus.getDefault().post(signQzBean);
                    finish();
                } else {
                    XToastUtil.showToast(SignatureNewActivity.this, xResultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btSure.setEnabled(true);
            }
        });
    }
}
