/*
 * Lets the user watch a warehouse camera's live stream for one report, grab screenshots of it and
 * submit them. getData fetches the cameras for report number bh and plays the first, and the
 * camera button swaps streams through a name dialog. A screenshot is allowed only while isPlaying
 * is true and after the storage permission request. It is saved as a JPEG and put at the head of
 * bdFilePathList, which the grid adapter shares. Submitting uploads each chosen image not flagged
 * isNo, waits until every chosen one has a URL, then posts them as SM2-encrypted JSON and posts an
 * empty JieTuBean on EventBus.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase3Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.BaoJieTuListAdapter;
import com.norvotec.jd831.bean.CksBean;
import com.norvotec.jd831.bean.JieTuBean;
import com.norvotec.jd831.bean.JtsBean;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityZpJtScBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 功能：抓拍与截屏
 */
public class ZhuaPaiScActivity extends XBase3Activity<ActivityZpJtScBinding> implements View.OnClickListener {

    /**
     * Same list instance the adapter is built on in initView, so items are changed in place and
     * followed by notifyDataSetChanged. Reassigning the field would leave the grid showing the old
     * list. It holds images preloaded from the intent and new screenshots, newest screenshot
     * first.
     */
    private List<JieTuBean> bdFilePathList = new ArrayList<>();
    /**
     * Null until getData succeeds with at least one camera, and the camera button does nothing
     * while it is null. applyCameraSelection indexes into it with the dialog's position.
     */
    private List<CksBean.SxtsBean> listAll;//摄像头列表
    private BaoJieTuListAdapter baoJieTuListAdapter;
    /**
     * Id of the camera now playing. getData sets it to the first camera and applyCameraSelection
     * replaces it. Each screenshot is stamped with the value current when it is saved.
     */
    private String sxtbh;//摄像头编号
    /**
     * Report number read from the intent in initView. getData sends it in the query and postData
     * writes it as bbbh into every entry, so it must be set before either runs.
     */
    private String bh;
    /**
     * Written only by the play state listener in initView and read by the screenshot button.
     */
    private boolean isPlaying = false;//是否有监控画面正在播放中


    @Override
    public void getData() {
        //获取本次任务仓库所有摄像头信息
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The token read from the shared cache under params_token is the same one postData passes
        // to SM2Utils.encrypt.
        String query = StringHelper.appendEncrypted(new StringBuilder("bbbh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.buildHostQueryUrl(new StringBuilder(),
                "/precursor/crkbb/bb/sxt/lb?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData<CksBean> resultData = new Gson().fromJson(result, new TypeToken<XResultData<CksBean>>() {
                }.getType());
                // Status 0 with null data does nothing: no toast and no playback. A non-zero
                // status shows the server's errorInfo but keeps the page open.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        if (resultData.getData().getSxts() != null && resultData.getData().getSxts().size() > 0) {
                            listAll = new ArrayList<>();
                            // Null entries are skipped, but autoplay is tied to index 0 rather
                            // than to the first kept entry. For sxts of [null, camA], camA is
                            // listed, yet nothing plays and sxtbh stays null.
                            for (int i = 0; i < resultData.getData().getSxts().size(); i++) {
                                if (resultData.getData().getSxts().get(i) != null) {
                                    CksBean.SxtsBean bean = resultData.getData().getSxts().get(i);
                                    // Prefixes the warehouse name, so ckmc A and sxtMc Door show
                                    // as A-Door on the button and in the selection dialog.
                                    bean.setSxtMc(resultData.getData().getCkmc() + "-" + bean.getSxtMc());
                                    listAll.add(bean);
                                    if (i == 0) {//默认播放第一个
                                        sxtbh = bean.getId();
                                        binding.btSxtMc.setText(bean.getSxtMc());
                                        binding.mVideo.setUrl(bean.getBfdz());
                                        binding.mVideo.start();
                                    }
                                }
                            }
                        } else {
                            // An empty or missing camera list shows a toast and closes the page.
                            XToastUtil.showToast(ZhuaPaiScActivity.this, "当前仓库无摄像头");
                            finish();
                        }

                    }
                } else {
                    XToastUtil.showToast(ZhuaPaiScActivity.this, resultData.getErrorInfo());
                }
            }

            // A failed request leaves listAll null and nothing playing. The page stays open with
            // no message from here.
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initListener() {
        binding.btTj.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.btSxtMc.setOnClickListener(this);
        binding.btClose.setOnClickListener(this);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");

        StandardVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(new GestureView(this), new LiveControlView(this));
        binding.mVideo.setVideoController(controller);
        binding.mVideo.setPlayerFactory(IjkPlayerFactory.create());

        binding.mRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        // Receives the bdFilePathList field itself, which is why later add calls show up after
        // notifyDataSetChanged.
        baoJieTuListAdapter = new BaoJieTuListAdapter(this, bdFilePathList);
        binding.mRecycle.setAdapter(baoJieTuListAdapter);

        toolbar.setNavigationIcon(null);

        // Images already on the server for this report. Each is shown with url and path both set
        // to the remote address and flagged isNo, so uploadFile hands it back without uploading.
        // If chosen, it is resubmitted with its existing URL.
        List<JtsBean> lionList = (List<JtsBean>) getIntent().getSerializableExtra("info");
        if (lionList != null && lionList.size() > 0) {
            // Swaps the empty-state prompt for the grid and its title, the same as
            // saveBitmapToFile does after a capture.
            binding.linTs.setVisibility(View.GONE);
            binding.mRecycle.setVisibility(View.VISIBLE);
            binding.tvJpTitle.setVisibility(View.VISIBLE);
            for (int i = 0; i < lionList.size(); i++) {
                JieTuBean jieTuBean = new JieTuBean();
                jieTuBean.setUrl(lionList.get(i).getZpRlUrl());
                jieTuBean.setPath(lionList.get(i).getZpRlUrl());
                jieTuBean.setSxtbh(lionList.get(i).getSxtBh());
                jieTuBean.setZpsj(lionList.get(i).getZpSj());
                jieTuBean.setNo(true);//不需要上传直接展示的图片
                bdFilePathList.add(jieTuBean);
            }
            baoJieTuListAdapter.notifyDataSetChanged();
        }

        //播放状态监听
        binding.mVideo.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Only play state 3 sets isPlaying. Error, idle, preparing and completed set it
                // back to false.
                if (playState == 3) {
                    isPlaying = true;
                } else if (playState == BaseVideoView.STATE_ERROR || playState == BaseVideoView.STATE_IDLE
                        || playState == BaseVideoView.STATE_PREPARING || playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    // Any state not listed here keeps the last value, so isPlaying only changes on
                    // these transitions.
                    isPlaying = false;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sxt_mc) {
            // Dialog position i maps to listAll.get(i) because the names are added in listAll
            // order.
            if (listAll != null && listAll.size() > 0) {
                ArrayList<String> listSelectNames = new ArrayList<>();
                for (int i = 0; i < listAll.size(); i++) {
                    listSelectNames.add(listAll.get(i).getSxtMc());
                }
                BaseStringDialog dialog = new BaseStringDialog(this, listSelectNames);
                dialog.setOnClickDataListener(() -> applyCameraSelection(dialog));
                dialog.show();
            }
        } else if (v.getId() == R.id.bt_tj) {
            //提交
            if (bdFilePathList == null || bdFilePathList.size() == 0) {
                XToastUtil.showToast(this, "请至少上传一张截图");
                return;
            }
            // The upload only starts when ButtonUtils.isFastClick returns true; otherwise the
            // click is dropped with no message.
            if (ButtonUtils.isFastClick()) {
                List<JieTuBean> listSuccess = new ArrayList<>();
                // One-element arrays let the lambda below change the counts, since captured locals
                // must be effectively final.
                int[] successNum = {0};
                int[] filesNum = {0};
                // All chosen items are counted before any upload starts because isNo items call
                // back synchronously inside uploadFile. With two chosen preloaded items, filesNum
                // is 2: the first callback makes successNum 1, the second makes it 2, and postData
                // runs once with both. Counting inside the upload loop would post after the first.
                for (int i = 0; i < bdFilePathList.size(); i++) {
                    if (bdFilePathList.get(i).isChoice()) {
                        filesNum[0]++;
                    }
                }
                // An upload that fails or returns no data never calls back, so successNum stays
                // below filesNum and nothing is posted. A later click starts over with new
                // counters and a new listSuccess.
                for (int i = 0; i < bdFilePathList.size(); i++) {
                    if (bdFilePathList.get(i).isChoice()) {
                        uploadFile(bdFilePathList.get(i), jieTuBean -> collectUploadedBean(listSuccess, successNum, filesNum, jieTuBean));
                    }
                }
                // Reached when items exist but none is chosen.
                if (filesNum[0] == 0) {
                    XToastUtil.showToast(this, "请至少上传一张截图");
                }
            }
        } else if (v.getId() == R.id.bt_sure) {
            //截屏
            if (!isPlaying) {
                XToastUtil.showToast(this, "摄像头监控画面加载中，请在出现监控画面后再截屏");
            } else {
                String[] storage = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // Capture does not happen here; it continues in onPermissionOpenAll.
                requestPermission(storage);
            }
        }else if (v.getId() == R.id.bt_close) {
            // An empty JieTuBean is posted on close, just as after a successful submit, so
            // subscribers get the same signal either way.
            EventBus.getDefault().post(new JieTuBean());
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player so the stream stops with the page.
        if (binding.mVideo != null) {
            binding.mVideo.release();
        }
    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Every path to captureAndSaveView in this class goes through here.
        captureAndSaveView();
    }

    /**
     * 截屏并保存截图为图片
     */
    private void captureAndSaveView() {
        // 获取视图的宽度和高度
        int width = binding.mVideo.getWidth();
        int height = binding.mVideo.getHeight();

        // 确保视图可见且尺寸有效（避免获取到空白视图）
        if (width > 0 && height > 0) {
            // Skipped when either dimension is 0, and a null frame is dropped too, in both cases
            // without a toast.
            Bitmap screenShot = binding.mVideo.doScreenShot();
            if (screenShot != null) {
                // 保存文件
                saveBitmapToFile(screenShot);
            }
        }
    }

    /**
     * 将 Bitmap 保存到本地文件
     */
    private boolean saveBitmapToFile(Bitmap bitmap) {
        // Each capture gets its file from PhotoUtil.createPath. The path is kept on the bean and
        // later sent by uploadFile as the file part.
        String filePath = PhotoUtil.createPath(this);
        File photoFile = new File(filePath);
        try {
            FileOutputStream outputStream = new FileOutputStream(photoFile);
            // 压缩为 JPEG 格式（也可选PNG，PNG支持透明，但体积更大）
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();

            // Recycled only after compress has written the JPEG at quality 90; the bitmap is
            // unusable afterwards.
            bitmap.recycle();

            // url stays unset here and is filled from the upload response before postData reads
            // it.
            JieTuBean jieTuBean = new JieTuBean();
            jieTuBean.setPath(filePath);
            jieTuBean.setSxtbh(sxtbh);
            jieTuBean.setZpsj(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

            // Index 0 puts the newest screenshot first in the grid.
            bdFilePathList.add(0, jieTuBean);
            baoJieTuListAdapter.notifyDataSetChanged();
            binding.linTs.setVisibility(View.GONE);
            binding.mRecycle.setVisibility(View.VISIBLE);
            binding.tvJpTitle.setVisibility(View.VISIBLE);
            return true;
        } catch (IOException e) {
            // On failure nothing is added to the list and no toast is shown.
            e.printStackTrace();
            return false;
        }
    }


    //上传文件
    private void uploadFile(JieTuBean jieTuBean, OnResultData onResultData) {
        // Preloaded items come back synchronously with their existing url, before this method
        // returns.
        if (jieTuBean.isNo()) {
            onResultData.onSuccess(jieTuBean);
        } else {
            // Multipart upload with the saved JPEG as the file part.
            RequestParams params = new RequestParams(StringHelper.buildHostUrl(new StringBuilder(), "/certificat/upload"));
            params.addBodyParameter("file", new File(jieTuBean.getPath()));

            XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {

                @Override
                public void onSuccess(String result) {
                    XResultData<List<OssFileEntity>> resultData =
                            new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                            }.getType());
                    if (resultData.getStatus() == 0) {
                        if (resultData.getData() != null && resultData.getData().size() > 0) {
                            // Only the first returned entry's savePath is kept; postData sends it
                            // as zpRlUrl.
                            jieTuBean.setUrl(resultData.getData().get(0).getSavePath());
                            onResultData.onSuccess(jieTuBean);
                        } else {
                            // Empty data, a non-zero status or onFailed never call onResultData,
                            // which leaves the batch count in onClick short of its target.
                            XToastUtil.showToast(ZhuaPaiScActivity.this, "上传失败");
                        }
                    } else {
                        XToastUtil.showToast(ZhuaPaiScActivity.this, resultData.getErrorInfo());
                    }

                }

                @Override
                public void onFailed(int code, String msg) {
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * 提交数据
     */
    private void postData(List<JieTuBean> listSuccess) {
        RequestParams params = new RequestParams(StringHelper.buildHostUrl(new StringBuilder(), "/precursor/crkbb/sczp"));
        // The returned object becomes the body root that receives the zps array.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        try {
            JSONArray zps = new JSONArray();

            // One entry per uploaded image, in the order uploads completed rather than grid order.
            for (int i = 0; i < listSuccess.size(); i++) {
                JSONObject zp = new JSONObject();
                zp.put("bbbh", bh);
                zp.put("sxtbh", listSuccess.get(i).getSxtbh());
                zp.put("zpRlUrl", listSuccess.get(i).getUrl());
                zp.put("zpsj", listSuccess.get(i).getZpsj());
                zps.put(zp);
            }
            if (zps.length() <= 0) {
                XToastUtil.showToast(ZhuaPaiScActivity.this, "请至少上传一张截图");
                return;
            }

            jsonObject.put("zps", zps);

        } catch (JSONException e) {
            // A JSONException is rethrown unchecked and is not caught here.
            throw new RuntimeException(e);
        }
        // The whole body is encrypted with SM2Utils using the stored token before sending.
        String data = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                jsonObject.toString());

        // Disabled only once all uploads are done and the post begins. An error status or onFailed
        // turns it back on, while success closes the page.
        binding.btTj.setEnabled(false);
        XHttpUtils.postJsonNoCan(this, params, data, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(ZhuaPaiScActivity.this, getString(R.string.sub_sucess));
                    // Same empty JieTuBean signal as the close button.
                    EventBus.getDefault().post(new JieTuBean());
                    finish();
                } else {
                    XToastUtil.showToast(ZhuaPaiScActivity.this, resultData.getErrorInfo());
                    binding.btTj.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btTj.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * dialog.getIndex() is read three times and must be a valid listAll index.
     */
    private void applyCameraSelection(BaseStringDialog dialog) {
        sxtbh = listAll.get(dialog.getIndex()).getId();
        binding.btSxtMc.setText(listAll.get(dialog.getIndex()).getSxtMc());
        // The old stream is released before the new URL is set and started.
        binding.mVideo.release();
        binding.mVideo.setUrl(listAll.get(dialog.getIndex()).getBfdz());
        binding.mVideo.start();
    }

    /**
     * Called once per finished upload; listSuccess grows in completion order.
     */
    private void collectUploadedBean(List<JieTuBean> listSuccess, int[] successNum, int[] filesNum, JieTuBean jieTuBean) {
        listSuccess.add(jieTuBean);
        // 全部选中的截图上传完成后再提交
        if (++successNum[0] == filesNum[0]) {
            postData(listSuccess);
        }
    }

    /**
     * 供 DialogResultDispatcher 调用
     */
    public static void applyCameraSelection(ZhuaPaiScActivity activity, BaseStringDialog dialog) {
        activity.applyCameraSelection(dialog);
    }

    /**
     * 供 ZhuaPaiResultListener 调用
     */
    public static void collectUploadedBean(ZhuaPaiScActivity activity, List listSuccess, int[] successNum, int[] filesNum, JieTuBean jieTuBean) {
        activity.collectUploadedBean(listSuccess, successNum, filesNum, jieTuBean);
    }

    @Override
    public ActivityZpJtScBinding getViewBinding() {
        return ActivityZpJtScBinding.inflate(getLayoutInflater());
    }


    /**
     * Called once per image, only when it has a usable url.
     */
    public interface OnResultData {
        void onSuccess(JieTuBean jieTuBean);
    }

}
