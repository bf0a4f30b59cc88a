/*
 * Screen for an offline inspection record: the user takes photos and videos, writes a remark,
 * picks an inspection result and saves them all as an OfflineRecord. Two ImageLocalAddUtil grids,
 * each capped at four, send add-cell taps to a permission request. The field from remembers which
 * kind was asked for, so onPermissionOpenAll starts either the system camera (request 119) or
 * VideoRecordActivity (request 211). onActivityResult copies each result into the
 * OfflineRecordManager media folder through MediaUtils, then adds the cached path to the grid and
 * to imagePaths or videoPaths, the lists saveRecord checks and stores. The remark comes back from
 * InputInfoActivity as an EventBus InputEntity, so the activity registers in initView and
 * unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.lixian;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.constants.InspectionResultEnum;
import com.norvotec.jd831.databinding.ActivityLxpcAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class OfflineAddActivity extends XBaseActivity<ActivityLxpcAddBinding> implements View.OnClickListener {

    /**
     * Photo grid; its add cell starts the camera flow.
     */
    private ImageLocalAddUtil imageAddImg;
    /**
     * Video grid; its add cell starts the recording flow.
     */
    private ImageLocalAddUtil imageAddVideos;
    /**
     * Created in initView; MediaUtils writes every cached photo and video into its media folder,
     * and saveRecord stores through it.
     */
    private OfflineRecordManager offlineManager;
    /**
     * Where the camera app writes the photo; onActivityResult reads it back and it is kept in the
     * saved state.
     */
    private Uri photoUri;
    /**
     * Empty temp file made by createFileMuLu, which the camera fills; it survives activity
     * recreation through the saved state.
     */
    private File cameraPhoto;
    private InspectionResultEnum selectedInspectionResult; // 当前选中的排查结果

    /**
     * saveRecord checks and stores these lists, not the grids' lists.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<String> videoPaths = new ArrayList<>();

    @Override
    public ActivityLxpcAddBinding getViewBinding() {
        return ActivityLxpcAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // Each grid gets a cap of four and an add listener that starts the matching capture flow.
        imageAddImg = new ImageLocalAddUtil(this, binding.gridImg);
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(() -> {
            openCameraWithPermission();
        });

        imageAddVideos = new ImageLocalAddUtil(this, binding.gridVideo);
        imageAddVideos.setMax(4);
        imageAddVideos.setOnImageAddListener(() -> {
            openVideoWithPermission();
        });
    }

    /**
     * Set just before each permission request and read in onPermissionOpenAll to choose what to
     * start.
     */
    private int from = 2; // 0:拍照 1:拍视频 2:初始化

    /**
     * Static forwarder to the private camera flow on the given activity.
     */
    public static void openCameraWithPermission(OfflineAddActivity owner) {
        owner.openCameraWithPermission();
    }

    private void openCameraWithPermission() {
        // Both callbacks do the same thing: mark photo mode and ask for camera and storage
        // permissions.
        PhotoUtil.openCameraAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onRefuse() {
                from = 0;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onSuccess() {
                from = 0;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
    }

    /**
     * Static forwarder to the private video flow on the given activity.
     */
    public static void openVideoWithPermission(OfflineAddActivity owner) {
        owner.openVideoWithPermission();
    }

    private void openVideoWithPermission() {
        PhotoUtil.openVideoAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onRefuse() {
                from = 1;
                // The video flow also asks for RECORD_AUDIO, since the recording has sound.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onSuccess() {
                from = 1;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The initial value 2 matches neither branch, so nothing starts until a capture flow has
        // set from.
        if (from == 0) {
            // Sets cameraPhoto when the storage permission is granted and a temp file can be made;
            // if it stays null the camera is not opened.
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // captureImage builds its own capture intent from cameraPhoto and starts it.
                captureImage();
            }
        } else if (from == 1) {
            Intent intent = new Intent(this, VideoRecordActivity.class);
            // Sends the tag and max extras; request code 211 sends the result to the video branch
            // of onActivityResult.
            intent.putExtra("tag", 10);
            intent.putExtra("max", 20);
            startActivityForResult(intent, 211);
        }
    }

    @Override
    public void initListener() {
        // Save and result picker go through the private handlers, while the remark field uses this
        // activity's onClick.
        binding.btSure.setOnClickListener(v -> onSaveClick(v));
        binding.tvRemark.setOnClickListener(this);
        binding.tvInvestigationType.setOnClickListener(v -> onInspectionResultClick(v));
    }

    @Override
    public void initView() {
        // Registered so the remark typed in InputInfoActivity comes back to onEvent.
        EventBus.getDefault().register(this);

        offlineManager = new OfflineRecordManager(this);
    }

    @Override
    public void onClick(View v) {
        // Only the remark field is handled here.
        if (v.getId() == R.id.tv_remark) {
            // tab 1 is what onEvent checks before it takes a reply, and len caps the input at
            // "200".
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请添加排查备注，包括场所名称、现场环境描述，可疑情况描述等情况。");
            bundle.putInt("tab", 1);
            bundle.putString("len", "200");
            // Passes the current remark under "info" so the input screen starts from it.
            StringHelper.putTextIntoBundle(binding.tvRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
            return;
        }
    }

    /**
     * Opens this app's details page in system settings; the catch shows a toast if no activity can
     * handle that intent.
     */
    private void openAppSettings() {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        settingsIntent.setData(uri);
        try {
            startActivityForResult(settingsIntent, 123);
        } catch (Exception e) {
            XToastUtil.showToast(this, "无法打开应用设置，请手动打开");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A File can't go into a Bundle, so its absolute path is stored; photoUri is a Parcelable
        // and goes in as it is.
        if (cameraPhoto != null) {
            outState.putString("cameraPhoto", cameraPhoto.getAbsolutePath());
        }
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key gives null, and cameraPhoto then keeps its current value.
        String path = savedInstanceState.getString("cameraPhoto");
        if (path != null) {
            cameraPhoto = new File(path);
        }
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        // Events from other input screens carry another tab value and are ignored.
        if (entity != null && entity.getTab() == 1) {
            binding.tvRemark.setText(entity.getInfo());
        }
    }

    /**
     * 初始化排查结果选择器
     */
    private void initInvestigationResult() {
        ArrayList<String> allMcList = InspectionResultEnum.getAllMcValues();
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", allMcList);

        // Selects the first item when nothing is chosen yet, otherwise the position of the current
        // result's label.
        if (selectedInspectionResult == null) {
            dialog.setDefaultSelectedIndex(0);
        } else {
            int index = allMcList.indexOf(selectedInspectionResult.getMc());
            dialog.setDefaultSelectedIndex(index);
        }

        // On confirm, the dialog's chosen label is read back in onInspectionResultSelected.
        dialog.setOnClickDataListener(() ->
                onInspectionResultSelected(dialog)
        );
        dialog.show();
    }

    /**
     * Static forwarder to the private selection handler.
     */
    public static void onInspectionResultSelected(OfflineAddActivity activity, BaseStringSelectDialog dialog) {
        activity.onInspectionResultSelected(dialog);
    }

    /**
     * 处理排查结果选择事件
     */
    private void onInspectionResultSelected(BaseStringSelectDialog dialog) {
        String selectedMc = dialog.getData();
        // Maps the shown label back to its enum, and shows the label in the field.
        selectedInspectionResult = InspectionResultEnum.getByMc(selectedMc);
        binding.tvInvestigationType.setText(selectedMc);
    }

    /**
     * Static forwarder to the private save handler.
     */
    public static void onSaveClick(OfflineAddActivity owner, View view) {
        owner.onSaveClick(view);
    }

    /**
     * 保存按钮被点击
     */
    private void onSaveClick(View view) {
        saveRecord();
    }

    /**
     * Static forwarder that opens the result picker.
     */
    public static void onInspectionResultClick(OfflineAddActivity owner, View view) {
        owner.onInspectionResultClick(view);
    }

    /**
     * 排查结果选择框被点击
     */
    private void onInspectionResultClick(View view) {
        initInvestigationResult();
    }

    // 保存记录
    private void saveRecord() {
        // 获取文本内容
        String text = binding.tvRemark.getText().toString().trim();

        // 验证至少两张图片
        if (imagePaths.isEmpty() || imagePaths.size() < 2) {
            // Fewer than two photos stops the save here, before any record is built.
            XToastUtil.showToast(this, "请至少拍摄两张照片，最多可上传四张照片");
            return;
        }

        // 验证至少一个视频
        if (videoPaths.isEmpty()) {
            // At least one video is needed.
            XToastUtil.showToast(this, "请拍摄现场视频");
            return;
        }

        // 验证排查结果是否已选择
        if (selectedInspectionResult == null) {
            // A result must be picked; onInspectionResultSelected sets it.
            XToastUtil.showToast(this, "请选择排查结果");
            return;
        }

        // 创建离线记录
        OfflineRecord record = new OfflineRecord();
        // id and timestamp come from two separate clock reads, so they can differ by a
        // millisecond.
        record.setId(String.valueOf(System.currentTimeMillis()));
        record.setTimestamp(System.currentTimeMillis());
        record.setTextContent(text);
        record.setImagePaths(imagePaths);
        record.setVideoPaths(videoPaths);
        record.setInspectionResult(selectedInspectionResult); // 设置排查结果

        // 保存记录
        offlineManager.saveRecord(record);
        // An empty OfflineRecord is posted as a change signal; it holds none of the saved data.
        EventBus.getDefault().post(new OfflineRecord());

        // 显示保存成功提示并关闭页面
        Toast.makeText(OfflineAddActivity.this, "记录保存成功", Toast.LENGTH_SHORT).show();
        // Closes the screen only after the record is saved and the toast is shown.
        finish();
    }

    public void captureImage() {
        // Checked first so devices without any camera get a clear message.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            XToastUtil.showToast(this, "此设备没有相机，无法拍照");
            return;
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // cameraPhoto must already have been made by createFileMuLu; the camera app writes the
        // full image to this Uri through EXTRA_OUTPUT.
        photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // resolveActivity is null when no app can take a photo; then the settings dialog is shown.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // Request code 119 sends the result to the photo branch of onActivityResult.
                startActivityForResult(cameraIntent, 119);
            } catch (Exception e) {
                XToastUtil.showToast(this, "启动相机失败，请检查相机权限");
                e.printStackTrace();
            }
        } else {
            XToastUtil.showToast(this, "没有找到可用的相机应用");
            showSettingsDialog();
        }
    }

    /**
     * Offers a jump to this app's settings page, or dismisses the dialog.
     */
    private void showSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要相机权限")
                .setMessage("看起来您没有授予相机权限。请在应用设置中开启相机权限。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Makes an empty JPEG temp file for the camera to fill, named JPEG_yyyyMMdd_HHmmss_ plus a
     * random part from createTempFile and .jpg. It prefers the app's external Pictures folder and
     * falls back to the cache folder.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try {
                File storageDir = null;
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_";

                // 首先尝试使用外部私有目录
                storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // getExternalFilesDir returns null when shared storage isn't available.
                if (storageDir == null) {
                    // 如果外部私有目录不可用，回退到内部缓存目录
                    storageDir = getCacheDir();
                }

                // 确保目录存在
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }

                cameraPhoto = File.createTempFile(imageFileName, ".jpg", storageDir);
            } catch (IOException e) {
                // Tries once more in the cache folder with a new timestamp; if that fails too, a
                // toast is shown and cameraPhoto is not changed.
                e.printStackTrace();
                // 捕获异常后尝试回退到内部缓存目录
                try {
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String imageFileName = "JPEG_" + timeStamp + "_";
                    File storageDir = getCacheDir();

                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }

                    cameraPhoto = File.createTempFile(imageFileName, ".jpg", storageDir);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // 再次失败时提示用户
                    Toast.makeText(this, "无法创建图片文件，请检查存储空间", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Without the write permission no file is made; the storage permissions are asked for
            // and cameraPhoto keeps its old value.
            requestPermission(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 119) {
                // A decode of the camera's file is handed to XFileUtil along with the Uri and
                // file.
                try {
                    // 处理照片
                    Bitmap selectedImage = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    // Only when XFileUtil reports success is the photo at photoUri copied into the
                    // manager's folder as a new JPEG.
                    if (XFileUtil.bitmapToFilePath(this, selectedImage, photoUri, cameraPhoto)) {
                        // 缓存图片并添加到列表
                        String cachedPath = MediaUtils.cacheImage(this, photoUri, offlineManager);
                        // addFile does not refresh the grid, hence notifyData next; the same path
                        // also goes into imagePaths for saving.
                        imageAddImg.addFile(cachedPath, false);
                        imageAddImg.notifyData();
                        imagePaths.add(cachedPath);
                        Toast.makeText(OfflineAddActivity.this, "图片已添加", Toast.LENGTH_SHORT).show();
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(OfflineAddActivity.this, "图片添加失败", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 211 && data != null) {
                // VideoRecordActivity returns the recorded file's path under "path".
                String videoPath = data.getStringExtra("path");
                if (videoPath != null && !videoPath.isEmpty()) {
                    // The recorded file is wrapped as a file Uri so that cacheVideo can read it
                    // through the ContentResolver and copy it.
                    try {
                        // 缓存视频到应用目录
                        String cachedPath = MediaUtils.cacheVideo(this,
                                Uri.fromFile(new File(videoPath)), // 转换为Uri
                                offlineManager);

                        if (cachedPath != null && !cachedPath.isEmpty()) {
                            // 添加到视频显示列表
                            imageAddVideos.addFile(cachedPath, true);
                            imageAddVideos.notifyData();
                            videoPaths.add(cachedPath);
                        } else {
                            Toast.makeText(OfflineAddActivity.this, "无法缓存视频", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Catches every Exception, not only IOException, and shows the message in
                        // a toast.
                        String errorMsg = "处理视频时出错: " + e.getMessage();
                        Toast.makeText(OfflineAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(OfflineAddActivity.this, "无法获取视频路径", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
