/*
 * Captures a handwritten signature, saves it as a PNG file, and uploads it. It then either links
 * the uploaded file to a record on the server or hands it back to the caller through EventBus.
 * initView reads the "from", "bh" and "name" extras and labels the pad. The confirm button needs a
 * drawn signature, writes the bitmap to a file, and starts uploadFile, which disables the button.
 * Depending on from, the upload result goes to signSubToBh with one of three endpoints or is
 * posted as a SignQzBean carrying the file entity. A non-zero status or a failed request
 * re-enables the confirm button.
 */
package com.norvotec.jd831.ui.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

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
import com.norvotec.jd831.databinding.ActivitySignZiBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 签字板
 */
public class SignatureActivity extends XBase1Activity<ActivitySignZiBinding> implements View.OnClickListener {
    /**
     * Decides where the signature goes. "talk", "home" and "edu" each link it to a server record,
     * and any other non-empty value hands the file to the caller. It is also copied into every
     * SignQzBean so receivers can tell which screen it came from.
     */
    private String from;

    private String name;
    /**
     * Sent as the "bh" field in the request that links the signature to a record.
     */
    private String bh;

    //设置样式
    private void rest() {
        // Restores the pen style after a clear: width 15, black ink on a white background.
        binding.signQz.setPaintWidth(15);
        binding.signQz.setPenColor(Color.BLACK);
        binding.signQz.setBackgroundColor(Color.WHITE);
    }

    //保存图片
    private File saveFile(Bitmap bitmap) {
        // The file is written to the path createPath returns for this activity.
        File appDir = new File(PhotoUtil.createPath(this));
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(appDir));
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A null return tells onClick to skip the upload, with no message to the user.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return appDir;
    }

    /**
     * 提交用户签名到后台
     */
    private void signSubToBh(String url, OssFileEntity entity) {

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        // Adds the two JSON headers to params and returns a new JSONObject that becomes the
        // request body.
        JSONObject headerAndNewObj = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            headerAndNewObj.put("bh", bh);
            // The nested "dzqm" object describes the uploaded file: its stored path, original
            // name, type taken from the name by StrUtils.getFileType, and size. "sjLy" is always
            // "3".
            JSONObject objJSONObject = new JSONObject();
            objJSONObject.put("lj",entity.getSavePath());
            objJSONObject.put("mc",entity.getOriginName());
            objJSONObject.put("hz",  StrUtils.getFileType(entity.getOriginName()));
            objJSONObject.put("dx",  entity.getFileSize());
            objJSONObject.put("sjLy", "3");
            headerAndNewObj.put("dzqm",objJSONObject);
        } catch (JSONException ignored) {
        }
        // 进行加密请求
        String token = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), headerAndNewObj.toString());
        XHttpUtils.postJsonNoCan(this, params, token, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // A raw XResultData type is used, so only the status and error info are read.
                XResultData<String> resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    SignQzBean bean = new SignQzBean();
                    bean.setFrom(from);
                    // A plain, non-sticky post reaches only subscribers registered at this moment.
                    // This bean carries no file entity, because the server already holds the link.
                    EventBus.getDefault().post(bean);
                    finish();
                } else {
                    XToastUtil.showToast(SignatureActivity.this, resultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int state, String message) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });


    }

    /**
     * 上传签字文件
     *
     * @param file
     */
    private void uploadFile(File file) {

        // The PNG file is sent as a multipart body field named "file".
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", file);

        // Disabled before the request starts to block a second submission. The error and failure
        // paths enable it again.
        binding.btSure.setEnabled(false);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // An empty file list or an empty from returns here with no event and no
                    // finish, and the confirm button stays disabled.
                    if (null == resultData.getData() || resultData.getData().size() <= 0) return;
                    if (TextUtils.isEmpty(from)) return;

                    if (from.equals("talk")){
                        // Only the first file in the response is used, in every branch.
                        signSubToBh("/talk/app/th/saveDzqm",resultData.getData().get(0));
                    }else if (from.equals("home")){
                        signSubToBh("/homevisiting/app/jf/saveDzqm",resultData.getData().get(0));
                    }else if (from.equals("edu")){
                        signSubToBh("/homevisiting/app/zfjy/saveDzqm",resultData.getData().get(0));
                    }else {
                        // Any other from value returns the uploaded file entity to the caller,
                        // which does its own saving.
                        SignQzBean bean = new SignQzBean();
                        bean.setFrom(from);
                        bean.setOssFileEntity(resultData.getData().get(0));
                        EventBus.getDefault().post(bean);
                        finish();
                    }

                } else {
                    XToastUtil.showToast(SignatureActivity.this, resultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int state, String message) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }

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
        from = getIntent().getStringExtra("from");
        bh = getIntent().getStringExtra("bh");
        name = getIntent().getStringExtra("name");

        // Gives the signature pad focus as soon as the screen opens.
        binding.signQz.requestFocus();
        if (!TextUtils.isEmpty(name)) {
            binding.signQz.setName(name);
            setTitle("签名-" + name);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_cancel) {
            // Clearing the pad is followed by rest so the pen style is applied again.
            binding.signQz.clear();
            rest();
        } else if (v.getId() == R.id.bt_sure) {

            // getTouched is false when nothing has been drawn. In that case a prompt is shown and
            // no file is written.
            boolean hasSign = binding.signQz.getTouched();
            if (!hasSign) {
                XToastUtil.showToast(this, "请签名");
                return;
            }
            Bitmap signBitmap = binding.signQz.getSignBitMap();
            if (signBitmap != null) {
                File saveFile = saveFile(signBitmap);
                // If saving fails, saveFile returns null and nothing is uploaded.
                if (saveFile != null) uploadFile(saveFile);

            }

        }
    }

    @Override
    public ActivitySignZiBinding getViewBinding() {
        return ActivitySignZiBinding.inflate(getLayoutInflater());
    }

}
