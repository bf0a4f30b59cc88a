/*
 * Shows the detail of one sample, picked from a list, and offers the next action for its state.
 * The activity opens with the list entry passed in the intent and fills the basic fields from it.
 * It then requests the full detail from the server and overwrites those fields once the reply is
 * parsed. The integer fragmentStatus decides the title, which cards are visible, which detail
 * fields are filled and where the bottom button leads: 5 pending send, 1 pending receive, 2
 * testing, 3 tested, 4 rejected.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SampleDetailEntity;
import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.databinding.ActivitySampleDetailBinding;
import com.norvotec.jd831.ui.works.newsewage.JianCeMsgNewActivity;
import com.norvotec.jd831.ui.works.newsewage.SingleSyNewActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.AttachmentAdapter;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.TestDetailAdapter;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.TestResultTableAdapter;
import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;
import com.norvotec.jd831.utils.OKHttpUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 样本详情界面
 * 根据fragmentStatus显示不同的view
 */
public class SampleDetailActivity extends XBaseActivity<ActivitySampleDetailBinding> implements View.OnClickListener {

    private static final String TAG = "SampleDetailActivity";

    // Fragment状态
    private int fragmentStatus = 5; // 默认为待送样

    // 数据对象
    private SampleListEntity sampleListEntity;
    /**
     * Stays null until the server reply has been parsed with status 0, so any code that reads it
     * before then sees null.
     */
    private SampleDetailEntity sampleDetailEntity;

    // 适配器
    private TestDetailAdapter testDetailAdapter;
    /**
     * Created in initAdapters and filled only by updateTestResults, which acts only when the
     * status is 3 and the detail has result rows.
     */
    private TestResultTableAdapter testResultTableAdapter;

    @Override
    public ActivitySampleDetailBinding getViewBinding() {
        return ActivitySampleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // 获取传递的数据
        sampleListEntity = (SampleListEntity) getIntent().getSerializableExtra("sampleData");
        // Falls back to 5, the pending-send state, when the caller passes no status, which matches
        // the field's initial value.
        fragmentStatus = getIntent().getIntExtra("fragmentStatus", 5);

        // Without the list entry there are no keys to query the detail with, so the screen shows a
        // toast and closes before any view is set up.
        if (sampleListEntity == null) {
            XToastUtil.showToast(this, "数据异常");
            finish();
            return;
        }

        // 设置标题
        setTitle(getStatusTitle(fragmentStatus));

        // 初始化适配器
        initAdapters();

        // 立即显示基本信息（从列表数据）
        displayBasicInfo();

        // 根据状态设置不同的view显示
        setupViewByStatus();
    }

    @Override
    public void initListener() {
        // The only click target. In practice it can only be tapped in status 4, because every
        // other status hides either the button or its container.
        binding.btnSendSample.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // 加载样本详情数据
        loadSampleDetail();
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        // 初始化检测结果表格适配器
        testResultTableAdapter = new TestResultTableAdapter();
        // Binds only the results table. Rows appear later, when updateTestResults hands the
        // adapter the parsed list.
        binding.rvTestResultsTable.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTestResultsTable.setAdapter(testResultTableAdapter);
    }

    /**
     * 立即显示基本信息（从列表数据）
     */
    private void displayBasicInfo() {
        // Fills the fields at once from the list entry, so the screen is not blank while the
        // request runs. The point name uses getCydMc here and getMc once the detail arrives.
        if (sampleListEntity == null) return;

        // 基本信息：点位名称、地址、样本编号、采样人员
        binding.tvPointName.setText(sampleListEntity.getCydMc() != null ? sampleListEntity.getCydMc() : "-");
        binding.tvPointAddress.setText(sampleListEntity.getDz() != null ? sampleListEntity.getDz() : "-");
        binding.tvSampleNumber.setText(sampleListEntity.getYbBh() != null ? sampleListEntity.getYbBh() : "-");
        binding.tvSampler.setText(sampleListEntity.getLrrXm() != null ? sampleListEntity.getLrrXm() : "-");

        // 隐藏样本视频和照片容器
        binding.llSampleVideos.setVisibility(View.GONE);
        // Both media containers start hidden. displaySampleMedia decides later whether to show
        // them, based on the lists in the detail.
        binding.llSamplePhotos.setVisibility(View.GONE);
    }

    /**
     * 根据状态设置不同的view显示
     */
    private void setupViewByStatus() {
        // 首先隐藏所有可选的section
        hideAllOptionalSections();

        // A status outside 1 to 5 matches no case. All optional sections then stay hidden and the
        // bottom bar keeps its layout default.
        switch (fragmentStatus) {
            case 5: // 待送样
                setupPendingSendView();
                break;

            case 1: // 待收样
                setupPendingReceiveView();
                break;

            case 2: // 检测中
                setupTestingView();
                break;

            case 3: // 已检测
                setupCompletedView();
                break;

            case 4: // 已拒收
                setupRejectedView();
                break;
        }
    }

    /**
     * 隐藏所有可选的section
     */
    private void hideAllOptionalSections() {
        // Resets every optional section, so each status method only has to turn on what it needs
        // and nothing carries over from an earlier call.
        binding.cardSendInfo.setVisibility(View.GONE);
        binding.cardReceiveInfo.setVisibility(View.GONE);
        binding.cardTestResults.setVisibility(View.GONE);
        binding.llRejectReason.setVisibility(View.GONE);
    }

    /**
     * 待送样状态的view设置
     */
    private void setupPendingSendView() {
        // 待送样：只显示基本信息和样本信息，底部按钮隐藏，文字设为"送样"
        binding.llBottomActions.setVisibility(View.GONE);
        // The label is set even though the button is hidden, so the text is right if the
        // visibility line is changed later.
        binding.btnSendSample.setVisibility(View.GONE);
        binding.btnSendSample.setText("送样");
    }

    /**
     * 待收样状态的view设置
     */
    private void setupPendingReceiveView() {
        // 待收样：显示基本信息、样本信息、送样信息，底部按钮隐藏，文字设为"确认接收"
        binding.cardSendInfo.setVisibility(View.VISIBLE);
        // Only the send-info card is shown. Its fields are filled by updateSendInfo once the
        // detail is loaded.
        binding.llBottomActions.setVisibility(View.GONE);
        binding.btnSendSample.setVisibility(View.GONE);
        binding.btnSendSample.setText("确认接收");
    }

    /**
     * 检测中状态的view设置
     */
    private void setupTestingView() {
        // 检测中：显示基本信息、样本信息、送样信息，收样信息要显示，空的字段要显示"-"
        binding.cardSendInfo.setVisibility(View.VISIBLE);
        binding.cardReceiveInfo.setVisibility(View.VISIBLE);
        // The receive card's title and labels are set here because the rejected state reuses the
        // same card with different label text.
        binding.tvReceiveInfoTitle.setText("收样信息");
        binding.tvReceivePersonLabel.setText("收样人：");
        binding.tvReceiveTimeLabel.setText("收样时间：");
        binding.llBottomActions.setVisibility(View.GONE);
        binding.btnSendSample.setVisibility(View.GONE);
        binding.btnSendSample.setText("上传检测结果");
    }

    /**
     * 已检测状态的view设置
     */
    private void setupCompletedView() {
        // 已检测：显示送样信息、收样信息和检测结果
        binding.cardSendInfo.setVisibility(View.VISIBLE);
        binding.cardReceiveInfo.setVisibility(View.VISIBLE);
        binding.cardTestResults.setVisibility(View.VISIBLE);
        binding.tvReceiveInfoTitle.setText("收样信息");
        binding.tvReceivePersonLabel.setText("收样人：");
        binding.tvReceiveTimeLabel.setText("收样时间：");
        // Unlike the other states, the button's own visibility is left untouched here, but its
        // container is gone, so it still cannot be seen.
        binding.llBottomActions.setVisibility(View.GONE);
    }

    /**
     * 已拒收状态的view设置
     */
    private void setupRejectedView() {
        // 已拒收：显示送样信息、收样信息和拒收原因，右下角"编辑"按钮
        binding.cardSendInfo.setVisibility(View.VISIBLE);
        binding.cardReceiveInfo.setVisibility(View.VISIBLE);
        binding.llRejectReason.setVisibility(View.VISIBLE);
        binding.tvReceiveInfoTitle.setText("收样信息");
        // The receive card is reused for the rejection. updateReceiveInfo fills it from the list
        // entry, not from the detail.
        binding.tvReceivePersonLabel.setText("拒收人：");
        binding.tvReceiveTimeLabel.setText("拒收时间：");
        binding.btnSendSample.setText("编辑");
        binding.llBottomActions.setVisibility(View.VISIBLE);
    }

    /**
     * 获取状态对应的标题
     */
    private String getStatusTitle(int status) {
        // Any status outside 1 to 5 gets the generic title.
        switch (status) {
            case 1:
                return "待收样详情";
            case 2:
                return "检测中详情";
            case 3:
                return "已检测详情";
            case 4:
                return "已拒收详情";
            case 5:
                return "待送样详情";
            default:
                return "样本详情";
        }
    }

    /**
     * 加载样本详情数据（调用getYb接口）
     */
    private void loadSampleDetail() {
        // Guards against a call after initView has already called finish because the list entry
        // was missing.
        if (sampleListEntity == null) {
            return;
        }

        showLoading();

        try {
            // 构建查询参数
            String queryParams = "bh=" + sampleListEntity.getBh() + "&cydBh=" + sampleListEntity.getCydBh() + "&rwzBh=" + sampleListEntity.getRwzBh();

            // SM2加密
            String token = XShareCacheUtils.getInstance().getString("params_token");
            // The plain query built from the three keys is passed to SM2Utils.encrypt together
            // with the cached params_token. Only the returned string goes into the URL.
            String encryptedQuery = SM2Utils.encrypt(token, queryParams);

            // The encrypted text is appended to the query parameter as it is, with no further
            // encoding in this code.
            String url = ApiHostUtils.getHostUrl() + "/sewage/app/yb/getYb?query=" + encryptedQuery;

            // The callbacks run through handleDetailResponse on success. On failure they only show
            // a toast, so the fields keep the values taken from the list entry.
            OKHttpUtils.get(this, new RequestParams(url), null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String data) {
                    hideLoading();
                    handleDetailResponse(data);
                }

                @Override
                public void onFailed(int errorCode, String exception) {
                    // The exception text from the network layer is added to the toast as it is.
                    hideLoading();
                    XToastUtil.showToast(SampleDetailActivity.this, "加载详情失败: " + exception);
                }

                @Override
                public void onFinished() {
                    hideLoading();
                }
            });

        } catch (Exception e) {
            // Catches failures while reading the token, encrypting or building the request, before
            // anything is sent.
            hideLoading();
            XToastUtil.showToast(this, "请求参数错误");
        }
    }

    /**
     * 处理详情响应数据
     */
    private void handleDetailResponse(String data) {
        try {
            Gson gson = new Gson();
            // If the body is empty, Gson can return null. The getStatus call below then throws,
            // and the catch shows the parse-failure toast.
            XResultData<SampleDetailEntity> resultData = gson.fromJson(data, new TypeToken<XResultData<SampleDetailEntity>>() {
            }.getType());

            // Success needs both status 0 and a non-null data object. For example, status 0 with
            // data missing takes the error branch and shows "服务错误" when errorInfo is empty.
            if (resultData.getStatus() == 0 && resultData.getData() != null) {
                sampleDetailEntity = resultData.getData();

                // 显示详情数据
                displayDetailInfo();
            } else {
                // The server's errorInfo is preferred. The fixed text is used only when it is null
                // or empty.
                String errorMessage = TextUtils.isEmpty(resultData.getErrorInfo()) ? "服务错误" : resultData.getErrorInfo();
                resultData.getStatus();
                XToastUtil.showToast(this, "获取详情失败: " + errorMessage);
            }
        } catch (Exception e) {
            XToastUtil.showToast(this, "数据解析失败");
        }
    }

    /**
     * 显示详情数据
     */
    private void displayDetailInfo() {
        if (sampleDetailEntity == null) {
            return;
        }

        // 更新基本信息（从详情数据更新）
        updateBasicInfo();

        // 更新样本信息
        updateSampleInfo();

        // 根据状态更新不同的section
        updateSendInfo();
        // Every update method runs regardless of status. Each one checks fragmentStatus itself to
        // decide whether to write anything.
        updateReceiveInfo();
        updateAttachments();
        updateTestResults();
    }

    /**
     * 更新基本信息
     * 时间字段拆分逻辑：
     * - rqList且sfmList的length=1：直接显示内容
     * - 其他情况：日期显示起始日期至截至日期，时段显示每组起始时间至截至时间
     */
    private void updateBasicInfo() {
        // Date and time period come from the two lists, not from a single timestamp. Index 0 is
        // the date text and index 1 the period text.
        String[] timeParts = extractDateAndTimePeriodFromLists(sampleDetailEntity.getRqList(), sampleDetailEntity.getSfmList());

        binding.tvSampleDate.setText(timeParts[0]);
        binding.tvSampleTimePeriod.setText(timeParts[1]);

        // 更新其他基本信息
        binding.tvPointName.setText(sampleDetailEntity.getMc() != null ? sampleDetailEntity.getMc() : "-");
        binding.tvPointAddress.setText(sampleDetailEntity.getDz() != null ? sampleDetailEntity.getDz() : "-");
        // StrUtils.getDev is given "-" as the fallback, in the same way as the null checks used
        // for the other fields.
        binding.tvTaskDescription.setText(StrUtils.getDev(sampleDetailEntity.getRwms(), "-"));
    }

    /**
     * 更新样本信息
     */
    private void updateSampleInfo() {
        binding.tvSampleNumber.setText(sampleDetailEntity.getYbBh() != null ? sampleDetailEntity.getYbBh() : "-");
        binding.tvSampleTime.setText(sampleDetailEntity.getCySj() != null ? sampleDetailEntity.getCySj() : "-");
        binding.tvSampler.setText(sampleDetailEntity.getCyr() != null ? sampleDetailEntity.getCyr() : "-");

        // 显示样本视频和照片
        displaySampleMedia();
    }

    /**
     * 显示样本视频和照片
     * 直接复用AttachmentAdapter，只显示有数据的容器
     */
    private void displaySampleMedia() {
        // The media helper receives the container and grid for both videos and photos, along with
        // the two lists. It decides itself what to show.
        if (sampleDetailEntity == null) {
            binding.llSampleVideos.setVisibility(View.GONE);
            binding.llSamplePhotos.setVisibility(View.GONE);
            return;
        }

        // 直接使用AttachmentAdapter处理视频和照片显示
        AttachmentAdapter.setSampleMediaToViews(
                binding.llSampleVideos,
                binding.gridSampleVideos,
                binding.llSamplePhotos,
                binding.gridSamplePhotos,
                sampleDetailEntity.getCySpList(),
                sampleDetailEntity.getCyZpList()
        );

        if (sampleDetailEntity.getCySpList() != null) {
            sampleDetailEntity.getCySpList().size();
        }

        if (sampleDetailEntity.getCyZpList() != null) {
            sampleDetailEntity.getCyZpList().size();
        }
    }

    /**
     * 更新送样信息
     * 收样人、收样人电话：syXm、syDh
     * 收样地点：syDz
     * 送样时间：jySj
     * 送样方式：jyFs
     * 送样人：jyrXm
     */
    private void updateSendInfo() {
        // This is true for every status from 1 to 5, so the send fields are filled even in status
        // 5, where their card stays hidden.
        if (fragmentStatus >= 1) {
            binding.tvSendReceiverName.setText(sampleDetailEntity.getSyXm() != null ? sampleDetailEntity.getSyXm() : "-");
            binding.tvSendReceiverPhone.setText(sampleDetailEntity.getSyDh() != null ? sampleDetailEntity.getSyDh() : "-");
            binding.tvSendAddress.setText(sampleDetailEntity.getSyDz() != null ? sampleDetailEntity.getSyDz() : "-");
            binding.tvSendTime.setText(sampleDetailEntity.getJySj() != null ? sampleDetailEntity.getJySj() : "-");
            // This is the one field here without a "-" fallback. Whatever getJyFsName returns is
            // shown directly.
            binding.tvSendMethod.setText(sampleDetailEntity.getJyFsName());
            binding.tvSender.setText(sampleDetailEntity.getJyrXm() != null ? sampleDetailEntity.getJyrXm() : "-");
        }
    }

    /**
     * 更新附件信息
     */
    private void updateAttachments() {
        // 隐藏送样凭证照片容器
        binding.llSendProofPhotos.setVisibility(View.GONE);
    }

    /**
     * 更新收样信息
     * 收样人：syXm
     * 收样时间：sySj
     * 拒绝原因：jsyy（拒收时才显示）
     */
    private void updateReceiveInfo() {
        // Rejected samples take the person, time and reason from the list entry. Statuses 2, 3 and
        // 5 take the receive person and time from the detail. Status 1 leaves these fields
        // untouched.
        if (fragmentStatus == 4) { // 已拒收状态
            // 已拒收：从列表数据显示收样信息
            binding.tvReceivePerson.setText(StrUtils.getDev(sampleListEntity.getJsrxm(), "-")); // 拒收人
            binding.tvReceiveTime.setText(StrUtils.getDev(sampleListEntity.getJssj(), "-")); // 拒收时间
            binding.tvRejectReason.setText(StrUtils.getDev(sampleListEntity.getJsyy(), "-")); // 拒绝原因
        } else if (fragmentStatus >= 2) {
            // 其他状态：从详情数据显示收样信息
            binding.tvReceivePerson.setText(StrUtils.getDev(sampleDetailEntity.getSyXm(), "-")); // 收样人
            // The receive person comes from getSyXm, the same value updateSendInfo puts into the
            // send card's receiver field.
            binding.tvReceiveTime.setText(StrUtils.getDev(sampleDetailEntity.getSySj(), "-")); // 收样时间
        }
    }

    /**
     * 更新检测结果表格
     * 只有已检测状态下才显示检测结果
     */
    private void updateTestResults() {
        // For example, status 2 shows no results table even if the detail carries result rows.
        if (fragmentStatus != 3) {
            return; // 只有已检测状态才显示检测结果
        }

        // With no rows, both the total and the table keep whatever they showed before, and nothing
        // is replaced with "-".
        if (sampleDetailEntity.getXqList() == null || sampleDetailEntity.getXqList().isEmpty()) {
            return;
        }

        // 检测结果合计
        binding.tvTotalAmountResult.setText(sampleDetailEntity.getZsZl() > 0 ? String.valueOf(sampleDetailEntity.getZsZl()) : "-");

        // 更新检测结果表格
        testResultTableAdapter.setData(sampleDetailEntity.getXqList());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Statuses 4 and 2 have their own targets. Every other status, including unknown values,
        // goes to the send-sample screen.
        if (id == R.id.btn_send_sample) {
            // 根据状态处理按钮点击
            if (fragmentStatus == 4) { // 已拒收状态，编辑按钮
                goToEditSample();
            } else if (fragmentStatus == 2) { // 检测中状态，上传检测结果按钮
                goToUploadTestResult();
            } else { // 其他状态，跳转送样
                goToSendSample();
            }
        }
    }

    /**
     * 跳转到编辑样本界面
     */
    private void goToEditSample() {
        // This reads sampleDetailEntity, so if the detail has not loaded yet, the call throws. The
        // catch then shows the jump-failure toast instead of opening the editor.
        try {
            Intent intent = new Intent(this, TaskWsAddActivity.class);
            Bundle bundle = new Bundle();

            bundle.putString("fromReject", "1");
            bundle.putString("ybBh", sampleDetailEntity.getYbBh());
            bundle.putString("postbh", String.valueOf(sampleListEntity.getBh()));
            bundle.putString("cydBh", String.valueOf(sampleListEntity.getCydBh()));
            bundle.putString("rwzBh", String.valueOf(sampleListEntity.getRwzBh()));
            // A task number of 0 makes the editor run in tag "1" mode with the point's name,
            // address, key and area code. Otherwise only the task number is passed, under the key
            // bh.
            if (sampleListEntity.getRwBh() == 0) {
                bundle.putString("tag", "1");
                bundle.putString("mc", sampleListEntity.getCydMc());
                bundle.putString("dz", sampleListEntity.getDz());
                bundle.putString("xzbh", String.valueOf(sampleListEntity.getCydBh()));
                bundle.putString("xzqhdm", sampleListEntity.getCydQhdm());
            } else {
                bundle.putString("bh", String.valueOf(sampleListEntity.getRwBh()));
            }
            // The list entry's own key is sent as postbh, which keeps it apart from the bh key
            // used for the task number above.
            intent.putExtras(bundle);

            // 使用startActivityForResult以便编辑完成后关闭界面
            startActivityForResult(intent, 1001);

        } catch (Exception e) {
            XToastUtil.showToast(this, "跳转失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the edit flow uses 1001. A successful edit passes RESULT_OK back to this screen's
        // caller and closes this screen.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // 编辑页面返回成功后关闭界面
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 跳转到上传检测结果界面
     */
    private void goToUploadTestResult() {
        try {
            Bundle bundle = new Bundle();
            // Every value is passed as a string, and the numeric keys are converted with
            // String.valueOf before they go into the bundle.
            bundle.putString("bh", String.valueOf(sampleListEntity.getBh()));
            bundle.putString("cydBh", String.valueOf(sampleListEntity.getCydBh()));
            bundle.putString("rwzBh", String.valueOf(sampleListEntity.getRwzBh()));
            bundle.putString("rwBh", String.valueOf(sampleListEntity.getRwBh()));
            bundle.putString("scJg", String.valueOf(sampleListEntity.getScJg()));
            bundle.putString("ybBh", sampleListEntity.getYbBh());

            // Unlike the edit flow, this opens the next screen through XIntentUtil with no request
            // code, so this screen does not react to its result.
            XIntentUtil.redirectToNextActivity(SampleDetailActivity.this, JianCeMsgNewActivity.class, bundle);
        } catch (Exception e) {
            XToastUtil.showToast(this, "跳转失败");
        }
    }

    /**
     * 跳转到单点补录页面
     */
    private void goToSendSample() {
        try {
            Intent intent = new Intent(this, SingleSyNewActivity.class);
            Bundle bundle = new Bundle();
            // 只传递sampleListEntity对象，供SingleSyNewActivity使用
            bundle.putSerializable("sampleData", sampleListEntity);
            // The whole list entry is handed over as a Serializable under the same "sampleData"
            // key this activity reads in initView.
            intent.putExtras(bundle);

            // 普通跳转
            startActivity(intent);
        } catch (Exception e) {
            XToastUtil.showToast(this, "跳转失败");
        }
    }

    /**
     * 拆分时间字段
     */
    private String[] extractDateAndTimePeriod(String fullTimeStr) {
        // Splits one timestamp at its spaces: the first piece becomes the date and the second the
        // time. For example, "D T" gives "D" and "T".
        String[] result = new String[2];

        // A null or empty input gives "-" for both parts.
        if (TextUtils.isEmpty(fullTimeStr)) {
            result[0] = "-";
            result[1] = "-";
            return result;
        }

        try {
            // 假设格式为 "yyyy-MM-dd HH:mm:ss" 或类似
            if (fullTimeStr.contains(" ")) {
                // With several spaces, any piece after the second is dropped. A string that is
                // only spaces splits into nothing, so parts[0] throws and the catch returns the
                // original string.
                String[] parts = fullTimeStr.split(" ");
                result[0] = parts[0]; // 日期部分

                if (parts.length > 1) {
                    result[1] = parts[1]; // 时间部分作为时段
                } else {
                    result[1] = "-";
                }
            } else {
                // 如果格式不标准，直接显示原字符串
                result[0] = fullTimeStr;
                result[1] = "-";
            }
        } catch (Exception e) {
            result[0] = fullTimeStr; // 异常时显示原始字符串
            result[1] = "-";
        }

        return result;
    }

    /**
     * 从rqList和sfmList数组中拆分日期和时间段
     * 
     * @param rqList  日期数组，如["2024-01-01","2024-01-02","2024-01-03","2024-01-04"]
     * @param sfmList 时间数组，如["08:00:00","10:00:00","14:00:00","16:00:00"]
     *                规则：
     *                - 日期：rqList的第一天至最后一天
     *                - 时段：两个两个组合成"起始时间至截至时间"，多组用换行连接
     *                - 如果sfmList的length为1，直接显示原数组内容
     * @return String[]数组，[0]为日期，[1]为时间段
     */
    private String[] extractDateAndTimePeriodFromLists(List<String> rqList, List<String> sfmList) {
        // Both entries are always filled, with "-" for any missing part, so callers can call
        // setText on each one without a null check.
        String[] result = new String[2];

        try {
            // 处理日期部分
            if (rqList != null && !rqList.isEmpty()) {
                // For example, dates A, B, C give "A至C", and a list whose first and last entries
                // are equal shows just that one value.
                if (rqList.size() == 1) {
                    // 只有一个日期，直接显示
                    result[0] = rqList.get(0);
                } else {
                    // 多个日期，显示起始日期至截至日期
                    String firstDate = rqList.get(0);
                    // Only the first and last entries are read. Dates in between are ignored,
                    // whatever order they are in.
                    String lastDate = rqList.get(rqList.size() - 1);
                    if (firstDate.equals(lastDate)) {
                        result[0] = firstDate;
                    } else {
                        result[0] = firstDate + "至" + lastDate;
                    }
                }
            } else {
                result[0] = "-";
            }

            // 处理时间段部分
            if (sfmList == null || sfmList.isEmpty()) {
                // A single time is shown as it is, without being treated as the start of a range.
                result[1] = "-";
            } else if (sfmList.size() == 1) {
                // 只有一个时间，直接显示
                result[1] = sfmList.get(0);
            } else {
                // 多个时间，两个两个组合成时间段
                StringBuilder timePeriods = new StringBuilder();
                // Steps through the times two at a time. For example,
                // ["08:00","10:00","14:00","14:00","16:00"] gives "08:00至10:00", then "14:00",
                // then "16:00" on three lines.
                for (int i = 0; i < sfmList.size(); i += 2) {
                    // Pairs start only at even indices, so an odd count leaves the last time alone
                    // on its own line.
                    if (i + 1 < sfmList.size()) {
                        // 有成对的时间
                        if (timePeriods.length() > 0) {
                            timePeriods.append("\n"); // 换行分隔多组时间段
                        }
                        String startTime = sfmList.get(i);
                        String endTime = sfmList.get(i + 1);
                        // Matching start and end times collapse to one value, so no zero-length
                        // range is shown.
                        if (startTime.equals(endTime)) {
                            // 起始时间和截至时间相同，只显示一个
                            timePeriods.append(startTime);
                        } else {
                            timePeriods.append(startTime).append("至").append(endTime);
                        }
                    } else {
                        // 单独的一个时间，作为起始时间
                        if (timePeriods.length() > 0) {
                            timePeriods.append("\n");
                        }
                        timePeriods.append(sfmList.get(i));
                    }
                }
                // The "\n" separators are added only between groups, so the text never starts or
                // ends with an empty line.
                result[1] = timePeriods.toString();
            }

        } catch (Exception e) {
            // A null element in either list makes equals throw, and then both parts fall back to
            // "-", including a date that was already worked out.
            result[0] = "-";
            result[1] = "-";
        }

        return result;
    }

    private void showLoading() {
    }

    private void hideLoading() {
    }
}
