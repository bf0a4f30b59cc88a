/*
 * Shows one target task for approval and lets the approver enter a score. initView reads the task
 * number, approval state and related ids from the intent, hides the score row for tag "2" or "3",
 * clears the cached score and registers for EventBus. initListener sets up the approval panel
 * through TaskApprovalFactory and adds a watcher that caps the score at rwfz and caches accepted
 * input under "mbrwdf". getData loads the task with a GET carrying an encrypted query, fills the
 * info block and one of three layouts chosen by type code, and sets rwfz, so the cap applies only
 * after loading.
 */
package com.norvotec.jd831.ui.works.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.TaskMuBiaoInfoImgListAdapter;
import com.norvotec.jd831.adapter.TaskMuBiaoInfoMsgListAdapter;
import com.norvotec.jd831.bean.MbrwInfoEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.SjsjNrBean;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityTaskMuBiaoSpInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 审批 目标详情
 */

public class TaskMuBiaoSpInfoActivity extends XBaseActivity<ActivityTaskMuBiaoSpInfoBinding> {
    /**
     * key, pro, aid, spls and taskId are only handed on to the approval panel; pro also goes to
     * the edit screen.
     */
    private String key;
    private String bh; //编号
    /**
     * Beyond the approval panel and edit screen, tag "2" or "3" hides the score row, and "3" also
     * scrolls to the end once details load.
     */
    private String tag;//审批状态
    private String spls;//审批流水
    private String pro;
    private String aid;//是审批流水id
    private String taskId;//任务id
    /**
     * Set by getData as the maximum score; it is null until then, and exceedsMax treats null as no
     * limit.
     */
    private String rwfz;//任务分数


    @Override
    public ActivityTaskMuBiaoSpInfoBinding getViewBinding() {
        return ActivityTaskMuBiaoSpInfoBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        binding.recycleLv.setLayoutManager(new LinearLayoutManager(this));
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");

        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");

        spls = getIntent().getStringExtra("spls");

        if (!TextUtils.isEmpty(tag) && (tag.equals("2") || tag.equals("3"))) {
            binding.linPgdf.setVisibility(View.GONE);
        }
        // Clears any score cached for an earlier task before the user types a new one.
        XShareCacheUtils.getInstance().remove("mbrwdf");
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    public void initListener() {
        binding.linPopup.linInfo.setVisibility(View.VISIBLE);
        // The panel receives its views, the intent ids, the type "mbrw" and a CallbackRouter built
        // with this activity.
        TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo,
                binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, spls, "mbrw", new CallbackRouter(this, 11));

        binding.etPgdf.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before the current edit; afterTextChanged reads it.
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = binding.etPgdf.getSelectionStart();
                editEnd = binding.etPgdf.getSelectionEnd();
                // temp holds the text from before this edit, so the first character typed into an
                // empty field is never rejected. Otherwise, when the new text is numerically
                // greater than rwfz, the input is undone and a toast shows the maximum. Accepted
                // text is cached as the score.
                if (temp.length() > 0 && exceedsMax(s.toString(), rwfz)) {
                    // Removes from the character before the cursor up to the selection end, then
                    // writes the text back. Example: with rwfz "10", typing "5" after "1" gives
                    // "15" with the cursor at 2, and delete(1, 2) removes the "5".
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    binding.etPgdf.setText(s);
                    binding.etPgdf.setSelection(tempSelection);
                    XToastUtil.showToast(TaskMuBiaoSpInfoActivity.this, "此任务最大分值为" + rwfz + "分");
                } else {
                    //保存早数据
                    XShareCacheUtils.getInstance().putString("mbrwdf", binding.etPgdf.getText().toString());
                }

            }
        });

    }

    /**
     * "edit" opens the edit screen with bh, tag and pro, "pass" and "fin" close this screen, and
     * any other value does nothing.
     */
    private void handleAction(String a) {
        switch (a) {
            case "edit":
                Bundle bundle = new Bundle();
                bundle.putString("bh", bh);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                XIntentUtil.redirectToNextActivity(TaskMuBiaoSpInfoActivity.this, TaskMuBiaoEditActivity.class, bundle);
                break;
            case "pass":
            case "fin":
                finish();
                break;
        }
    }

    /**
     * Compares both strings as doubles, so "9.5" against "10" passes and "10.5" does not. A null
     * max, or text that does not parse such as "." or "-", counts as within the limit.
     */
    private static boolean exceedsMax(String text, String max) {
        if (max == null) {
            return false;
        }
        try {
            return Double.parseDouble(text) > Double.parseDouble(max);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 审批处理跳转方法
     */
    public static void handleResult(TaskMuBiaoSpInfoActivity activity, String action) {
        // Static entry point that lets code holding the activity reach the private handleAction.
        activity.handleAction(action);
    }


    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The task number is encrypted with the cached params_token and appended after "bh=" to
        // form the query value.
        String query = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, token);
        String urls = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/app/mbwcrw/getRwxq?query=", query);
        RequestParams params = new RequestParams(urls);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<MbrwInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<MbrwInfoEntity>>() {
                    }.getType());
                    // Nothing is rendered unless status is 0 and data is present; the empty
                    // onFailed also leaves the screen as it was laid out.
                    if (0 == resultData.getStatus() && resultData.getData() != null) {
                        if (resultData.getData().getRwlx() != null) {
                            //渲染类型截入不同模块
                            binding.info.tvRwlx.setText(resultData.getData().getRwlx().getName());
                            // Type code "1" lists attachments grouped by name and "2" lists the
                            // getSjsjnr entries. "3" hides the list and shows photo and video
                            // grids. Any other code shows only the type name.
                            if (resultData.getData().getRwlx().getCode().equals("1")) {
                                binding.recycleLv.setVisibility(View.VISIBLE);
                                binding.linHd.setVisibility(View.GONE);
                                // Each getZlmcs name becomes one bean holding every getXgzl file
                                // whose mc equals it, with bh taken from the last match. Example:
                                // names [A, B] with files A, A, B give two rows, A holding two
                                // files. A name with no matching file gives a bean with no bh or
                                // urls, and nothing is shown when getZlmcs is empty.
                                if (resultData.getData().getXgzl() != null && resultData.getData().getXgzl().size() > 0) {
                                    ArrayList<SjsjNrBean> sjsjNrBeans = new ArrayList<>();
                                    if (resultData.getData().getZlmcs() != null && resultData.getData().getZlmcs().size() > 0) {
                                        for (int i = 0; i < resultData.getData().getZlmcs().size(); i++) {
                                            String zlmc = resultData.getData().getZlmcs().get(i);
                                            SjsjNrBean sjsjNrBean = new SjsjNrBean();
                                            ArrayList<OssFileEntity> ossFileEntities = new ArrayList<>();
                                            for (int j = 0; j < resultData.getData().getXgzl().size(); j++) {
                                                if (zlmc.equals(resultData.getData().getXgzl().get(j).getMc())) {
                                                    sjsjNrBean.setBh(resultData.getData().getXgzl().get(j).getBh() + "");
                                                    sjsjNrBean.setZlmc(resultData.getData().getXgzl().get(j).getMc());
                                                    OssFileEntity ossFileUrl = new OssFileEntity();
                                                    ossFileUrl.setMc(resultData.getData().getXgzl().get(j).getMc());
                                                    ossFileUrl.setFileSize(resultData.getData().getXgzl().get(j).getDx() + "");
                                                    ossFileUrl.setSavePath(resultData.getData().getXgzl().get(j).getLj());
                                                    ossFileEntities.add(ossFileUrl);
                                                    // setUrls runs on every match with the same list, so
                                                    // the bean ends up holding all matched files.
                                                    sjsjNrBean.setUrls(ossFileEntities);
                                                }
                                            }

                                            sjsjNrBeans.add(sjsjNrBean);
                                        }

                                        TaskMuBiaoInfoImgListAdapter taskMuBiaoInfoImgListAdapter = new TaskMuBiaoInfoImgListAdapter(TaskMuBiaoSpInfoActivity.this, sjsjNrBeans);
                                        binding.recycleLv.setAdapter(taskMuBiaoInfoImgListAdapter);
                                    }

                                }
                            } else if (resultData.getData().getRwlx().getCode().equals("2")) {
                                binding.recycleLv.setVisibility(View.VISIBLE);
                                binding.linHd.setVisibility(View.GONE);
                                TaskMuBiaoInfoMsgListAdapter taskMuBiaoInfoMsgListAdapter = new TaskMuBiaoInfoMsgListAdapter(TaskMuBiaoSpInfoActivity.this, resultData.getData().getSjsjnr());
                                binding.recycleLv.setAdapter(taskMuBiaoInfoMsgListAdapter);
                            } else if (resultData.getData().getRwlx().getCode().equals("3")) {
                                binding.linHd.setVisibility(View.VISIBLE);
                                binding.linHdsp.setVisibility(View.VISIBLE);
                                binding.recycleLv.setVisibility(View.GONE);
                                ImaVideoShowAdapter adapter = new ImaVideoShowAdapter(resultData.getData().getHdzp());
                                binding.gridHdImg.setAdapter(adapter);
                                ImaVideoShowAdapter adapterSh = new ImaVideoShowAdapter(resultData.getData().getHdsp());
                                binding.gridHdVideo.setAdapter(adapterSh);

                            }
                        }

                        binding.info.tvRwmc.setText(resultData.getData().getRwmc());
                        binding.info.tvRwyq.setText(resultData.getData().getRwyq());
                        binding.info.tvZrdw.setText(resultData.getData().getZrdwmc());
                        // Mode "1" appends the getZqpl name after a colon when it is present, and
                        // mode "0" shows the mode name alone. Any other code leaves the field
                        // unset.
                        if (resultData.getData().getRwms() != null && !TextUtils.isEmpty(resultData.getData().getRwms().getCode())) {
                            if (resultData.getData().getRwms().getCode().equals("1")) {
                                if (resultData.getData().getZqpl() != null) {
                                    binding.info.tvRwms.setText(resultData.getData().getRwms().getName() + ":" + resultData.getData().getZqpl().getName());
                                } else {
                                    binding.info.tvRwms.setText(resultData.getData().getRwms().getName());
                                }
                            } else if (resultData.getData().getRwms().getCode().equals("0")) {
                                binding.info.tvRwms.setText(resultData.getData().getRwms().getName());
                            }
                        }

                        binding.info.tvRwzq.setText(resultData.getData().getKssj() + " 至 " + resultData.getData().getJssj());
                        FileAllTypeAdapter fileAdapter = new FileAllTypeAdapter(TaskMuBiaoSpInfoActivity.this, resultData.getData().getXgwj());
                        binding.info.gridImg.setAdapter(fileAdapter);
                        if (resultData.getData().getPfms() != null) {
                            binding.info.tvPfms.setText(resultData.getData().getPfms().getName());
                        }
                        binding.info.tvRwfz.setText(resultData.getData().getRwfz());
                        // rwfz becomes the cap used by the score watcher, while the field above
                        // shows the raw value from the response.
                        rwfz = StrUtils.getDev(resultData.getData().getRwfz(), "0");
                        // Completion modes 1 and 2 get fixed labels; any other value leaves the
                        // text untouched.
                        if (resultData.getData().getWcfs() == 1) {
                            binding.tvWcfs.setText("直接完成");
                        } else if (resultData.getData().getWcfs() == 2) {
                            binding.tvWcfs.setText("转发完成");
                        }
                        binding.tvRemark.setText(resultData.getData().getBz());
                        if (!TextUtils.isEmpty(tag) && tag.equals("3")) {
                            // Posted so the scroll runs after the new content is laid out,
                            // bringing the bottom of the page into view for tag "3".
                            binding.mScrollView.post(() -> binding.mScrollView.fullScroll(View.FOCUS_DOWN));

                        }
                    }

                } catch (Exception e) {
                    // A parse or null error stops rendering where it occurs, leaving fields set
                    // before it filled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 取消事件注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity tc) {
        if (tc != null) {
            // Any posted TaskSpListEntity closes this detail screen.
            finish();
        }
    }

}
