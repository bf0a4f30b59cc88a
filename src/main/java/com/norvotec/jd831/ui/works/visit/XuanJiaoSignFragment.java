/*
 * Shows one activity's title, QR code image and a count, taken from the fragment arguments or,
 * when no image address is known, fetched by bh from /propaganda/app/xjhd/getByBh. The ewm field
 * drives the flow. onCreate and pull refresh empty it, which forces lazyLoad to fetch; a
 * successful fetch fills it again. Tapping the image downloads that address into a local file and
 * adds it to the gallery. Pull refresh is enabled only while the scroll view is at its top.
 */
package com.norvotec.jd831.ui.works.visit;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.XuanJiaoInfoEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import unnamed.CommonHelper;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_xuan_jiao_sign)
public class XuanJiaoSignFragment extends XBaseFragment {
    
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_num)
    private TextView tvNum;
    @ViewInject(R.id.iv_erm)
    private ImageView ivErm;
    @ViewInject(R.id.swipe_refresh)
    private SwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.nested_scroll_view)
    private NestedScrollView nestedScrollView;
    /**
     * These values come from the arguments bundle. ewm is the QR image address and is emptied
     * whenever a fresh fetch is needed; bh identifies the record in the lookup request.
     */
    private String title;
    private String ewm;
    private String num;
    private String bh;

    private void updateRefreshEnabled() {
        // Pull refresh is allowed only while the scroll view is at its top, so scrolling up inside
        // the content is not taken as a refresh gesture.
        swipeRefreshLayout.setEnabled(nestedScrollView.getScrollY() == 0);
    }

    private void reloadFromStart() {
        // Clearing ewm is what lets lazyLoad pass its empty check and fetch again. The spinner is
        // stopped at once, and lazyLoad passes its own load dialog to the request.
        ewm = "";
        swipeRefreshLayout.setRefreshing(false);
        lazyLoad();
    }

    public static XuanJiaoSignFragment newInstance(String title, String ewm, String num, String bh) {
        // The four values go into the arguments under the same keys that onCreate reads back.
        XuanJiaoSignFragment sp = new XuanJiaoSignFragment();
        Bundle data=CommonHelper.makeBundle("title",title,"ewm",ewm);
        data.putString("num",num);
        data.putString("bh",bh);
        sp.setArguments(data);
        return sp;
    }

    @Event(value = {R.id.iv_erm}, type = View.OnClickListener.class)
    private void onClick(View v) {
        if (v.getId() == R.id.iv_erm) {
            // The download starts only when ButtonUtils.isFastClick returns true and an image
            // address is known.
            if (ButtonUtils.isFastClick() && !TextUtils.isEmpty(ewm)) {
                Dialog dialog = DialogUtils.showLoadDialog(getActivity(), getString(R.string.saveing));
                dialog.show();

                RequestParams params = new RequestParams(ewm);
                // With auto-rename off, the file lands at exactly the path that createPath
                // returned.
                params.setAutoRename(false);
                params.setSaveFilePath(createPath(StrUtils.getFileNme(ewm)));

                x.http().get(params, new Callback.ProgressCallback<File>() {
                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                    }

                    @Override
                    public void onSuccess(File result) {
                        // After the dialog closes and the toast shows, the saved file is handed to
                        // XFileUtil.insertMediaPic.
                        dialog.dismiss();
                        XToastUtil.showToast(getActivity(), "二维码已保存到相册");
                        XFileUtil.insertMediaPic(getActivity(), result, true);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed download only closes the dialog; no message is shown.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        }
    }



    private String createPath(String name) {
        String path = null;
        // The external cache directory is used when external storage is mounted, and the internal
        // files directory otherwise. Any existing file with the same name is deleted first, so the
        // download writes a fresh copy.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(getActivity().getExternalCacheDir().getPath() + File.separator + name);
            if (file.exists()) {
                file.delete();
            }
            path = getActivity().getExternalCacheDir().getPath() + File.separator + name;
        } else {
            File file = new File(getActivity().getFilesDir() + File.separator + name);
            if (file.exists()) {
                file.delete();
            }
            path = getActivity().getFilesDir() + File.separator + name;
        }
        return path;
    }

    @Override
    public void lazyLoad() {
        // The request is skipped whenever ewm is already known, for example when the arguments
        // carried it with a usable num.
        if (TextUtils.isEmpty(ewm)) {
            String params_token = XShareCacheUtils.getInstance().getString("params_token");
            // The query is bh= followed by bh encrypted with the cached params_token, sent as the
            // query URL parameter.
            String query = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, params_token);
            RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/propaganda/app/xjhd/getByBh?query=", query));
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), new XHttpResponseCallBack() {

                @Override
                public void onSuccess(String result) {
                    XResultData<XuanJiaoInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XuanJiaoInfoEntity>>() {
                    }.getType());
                    // Storing ewmlj makes later lazyLoad calls skip the fetch and enables saving
                    // on tap. The count falls back to 0 through StrUtils.getDev.
                    if (resultData.getStatus() == 0 && resultData.getData()!=null) {
                        ewm = resultData.getData().getEwmlj();
                        XImageUtils.loadFit(getActivity(), resultData.getData().getEwmlj(), ivErm);
                        tvNum.setText(StrUtils.getDev(resultData.getData().getCyrs(),"0"));
                    }

                }

                @Override
                public void onFinished() {

                }

                // Nothing is done on failure. ewm stays empty, so a pull refresh retries the
                // lookup.
                @Override
                public void onFailed(int errorCode, String errorInfo) {

                }


            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            ewm = getArguments().getString("ewm");
            num = getArguments().getString("num");
            bh = getArguments().getString("bh");
        }
        try {
            // A missing num or the literal string null empties ewm, so lazyLoad fetches the image
            // and count from the server instead of using the arguments.
            if(num==null || "null".equals(num)){
                ewm = "";
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(title);
        XImageUtils.loadFit(getActivity(), ewm, ivErm);
        tvNum.setText(StrUtils.getDev(num,"0"));
        // Refresh eligibility is checked again on every scroll change.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> updateRefreshEnabled());
        swipeRefreshLayout.setOnRefreshListener(this::reloadFromStart);
    }
}
