/*
 * Runs a questionnaire one question per page and returns the collected answers over EventBus.
 * initView reads the ids from the intent. getData then fetches the person's items and splits them
 * into fxList and ffxList, whose bh values also go to ffxBhsList. getLhAllList fetches the
 * questions, keeping those whose first option has sfkxg 1 in listBeanList for paging and putting
 * the rest in listBnList. Option taps set liangHuaBean, xxListBeanData and isUpdateChoice; goNext
 * copies that pair into listChoiceBean and advances nextPos, and once nextPos equals the page
 * count the next tap posts a LiangHuaPostEntity and finishes.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PingGuLbAdapter;
import com.norvotec.jd831.bean.LiangHuaEntity;
import com.norvotec.jd831.bean.LiangHuaFenEntity;
import com.norvotec.jd831.bean.LiangHuaPostEntity;
import com.norvotec.jd831.databinding.ActivityPingGuLiangHuaAnswerBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class PingGuLiangBiaoActivity extends XBaseActivity<ActivityPingGuLiangHuaAnswerBinding> {

    /**
     * Filled from the intent extras qxdm, xyrbh and ryyjzt in initView; both requests build their
     * queries from them, so they are null until initView has run.
     */
    private String qxdm, peoId, yjBh;
    PingGuLbAdapter pingGuLbAdapter;
    /**
     * Questions answered page by page, in the order the server returned them; nextPos indexes into
     * this list.
     */
    List<LiangHuaEntity> listBeanList = new ArrayList<>();
    /**
     * Questions whose first option has an sfkxg other than 1; they are never shown and are handed
     * back unchanged in the post entity.
     */
    List<LiangHuaEntity> listBnList = new ArrayList<>();
    /**
     * Index of the page on screen, except that it is moved one past the last page as soon as that
     * page is shown, so nextPos equal to listBeanList.size() means the next tap submits.
     */
    private int nextPos = 0;

    /**
     * One stored answer per page in page order, each a one-option copy built by addChoiceData.
     */
    private List<LiangHuaEntity> listChoiceBean = new ArrayList<>();
    /**
     * Items from findZdjs with sffxllb 1 go here, all other non-null items go to ffxList; both
     * lists are only passed on to the post entity.
     */
    private List<LiangHuaFenEntity> fxList = new ArrayList<>();
    private List<LiangHuaFenEntity> ffxList = new ArrayList<>();
    /**
     * The bh of every ffxList item; each page's adapter receives it, and goNext uses it to pick an
     * option when the user has not tapped one.
     */
    private List<String> ffxBhsList = new ArrayList<>();

    /**
     * Question and option chosen for the current page, either by a tap or by the automatic match;
     * goNext clears both after storing them.
     */
    LiangHuaEntity liangHuaBean = null;
    LiangHuaEntity.LhpgXxListBean xxListBeanData = null;

    @Override
    public ActivityPingGuLiangHuaAnswerBinding getViewBinding() {
        return ActivityPingGuLiangHuaAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The dialog is handed on to getLhAllList, so this method dismisses it itself only on the
        // paths that stop before the second request.
        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        if (dialog != null)
            dialog.show();

        //公共请求体
        StringBuilder builder = new StringBuilder();
        builder.append("hjdQxQhdm=").append(qxdm).append("&");
        builder.append("xyrbh=").append(peoId).append("&");
        builder.append("ryyjzt=");
        String baseToken = XShareCacheUtils.getInstance().getString("params_token");
        String a1 = StringHelper.params(builder, yjBh, baseToken);
        // The query started above is completed by StringHelper.params with yjBh and the stored
        // token, then appended to the findZdjs endpoint.
        RequestParams rq = new RequestParams(StringHelper.buildApiEndpointWithQuery(new StringBuilder(), "/assess/app/lhpg/findZdjs?query=", a1));
        XHttpUtils.get(this, rq, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<LiangHuaFenEntity>> resBean = gson.fromJson(result, new TypeToken<XResultData<List<LiangHuaFenEntity>>>() {
                }.getType());
                // Status 0 means success; any other status shows the server's error text and
                // closes the dialog.
                if (resBean.getStatus() == 0) {
                    // With no items, the questions are never requested and only the dialog is
                    // closed. Otherwise getLhAllList runs even if every item was a risk item,
                    // which leaves ffxBhsList empty so that no option can be matched
                    // automatically.
                    if (resBean.getData() != null && resBean.getData().size() > 0){
                        for (int i = 0; i < resBean.getData().size(); i++) {
                            // Null entries are skipped; sffxllb 1 marks a risk item, and any other
                            // value a non-risk item.
                            if (resBean.getData().get(i)!=null){
                                if (resBean.getData().get(i).getSffxllb() == 1){
                                    //风险列表
                                    fxList.add(resBean.getData().get(i));
                                }else {
                                    //非风险列表
                                    ffxBhsList.add(resBean.getData().get(i).getBh());
                                    ffxList.add(resBean.getData().get(i));
                                }
                            }
                        }

                        //请求题目列表
                        getLhAllList(ffxBhsList,dialog);
                    } else if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    XToastUtil.showToast(PingGuLiangBiaoActivity.this, resBean.getErrorInfo());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Copies only the three type fields of the question and the bh, df, ms, sfkxg and fz of the
     * option into new objects and appends them to listChoiceBean, so each stored answer carries
     * one option. With a null option the copy has no option list; with a null question it carries
     * only the option. The local liangHuaBean shadows the field of the same name.
     */
    private void addChoiceData(LiangHuaEntity beans, LiangHuaEntity.LhpgXxListBean listBeans) {
        LiangHuaEntity liangHuaBean = new LiangHuaEntity();
        if (beans != null) {
            liangHuaBean.setYjLx(beans.getYjLx());
            liangHuaBean.setEjLx(beans.getEjLx());
            liangHuaBean.setSjLx(beans.getSjLx());
        }
        List<LiangHuaEntity.LhpgXxListBean> listBeanCur = new ArrayList<>();
        LiangHuaEntity.LhpgXxListBean lhpgXxListBean1 = new LiangHuaEntity.LhpgXxListBean();
        if (listBeans != null) {
            lhpgXxListBean1.setBh(listBeans.getBh());
            lhpgXxListBean1.setDf(listBeans.getDf());
            lhpgXxListBean1.setMs(listBeans.getMs());
            lhpgXxListBean1.setSfkxg(listBeans.getSfkxg());
            lhpgXxListBean1.setFz(listBeans.getFz());
            listBeanCur.add(lhpgXxListBean1);
            liangHuaBean.setLhpgXxList(listBeanCur);
        }
        listChoiceBean.add(liangHuaBean);
    }

    /**
     * 请求量化评估题目列表，可修改的题目用于答题，其余单独保存
     */
    private void getLhAllList(List<String> list, Dialog dialog) {
        String baseToken = XShareCacheUtils.getInstance().getString("params_token");
        StringBuilder builder1 = new StringBuilder();
        builder1.append("xzqhdm=");
        String a2 = StringHelper.params(builder1, qxdm, baseToken);
        // Only qxdm goes into this query; the list argument is passed to the first page's adapter.
        RequestParams ms = new RequestParams(StringHelper.buildApiEndpointWithQuery(new StringBuilder(), "/assess/app/lhpg/getLhpgTm?query=", a2));
        // The loading dialog from getData is passed to XHttpUtils.get here rather than being
        // dismissed in these callbacks.
        XHttpUtils.get(this, ms, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<LiangHuaEntity>> resBean = gson.fromJson(result, new TypeToken<XResultData<List<LiangHuaEntity>>>() {
                }.getType());
                if (resBean.getStatus() == 0) {
                    if (resBean.getData() != null && resBean.getData().size() > 0) {
                        for (int i = 0; i < resBean.getData().size(); i++) {
                            LiangHuaEntity liangHuaEntity = resBean.getData().get(i);
                            // A question's kind is decided by its first option alone; questions
                            // with a null or empty option list are dropped from both lists.
                            if (liangHuaEntity.getLhpgXxList() != null && liangHuaEntity.getLhpgXxList().size() > 0) {
                                if (liangHuaEntity.getLhpgXxList().get(0).getSfkxg() == 1) {
                                    listBeanList.add(liangHuaEntity);
                                } else {
                                    listBnList.add(liangHuaEntity);
                                }
                            }
                        }

                        // With no editable question nothing is shown and btNext is never made
                        // visible here, so no answer can be stored or submitted.
                        if (listBeanList.isEmpty()) {
                            return;
                        }
                        binding.btNext.setVisibility(View.VISIBLE);

                        binding.tvTotal.setText("/" + listBeanList.size());
                        binding.tvTitle.setText(listBeanList.get(0).getSjLx());
                        // Page 1 is built from the first question and its options, and taps on it
                        // are routed to onItemSelected.
                        pingGuLbAdapter = new PingGuLbAdapter(PingGuLiangBiaoActivity.this, listBeanList.get(0),
                                listBeanList.get(0).getLhpgXxList(), list);
                        binding.recycle.setAdapter(pingGuLbAdapter);
                        pingGuLbAdapter.setOnItemClickListener((entity, bean, position) -> onItemSelected(entity, bean, position));
                        // With a single question the first page is also the last: the button
                        // becomes submit and nextPos moves to 1, equal to the size, so the next
                        // tap takes the submit branch.
                        if (listBeanList.size() == 1) {
                            binding.btNext.setText(getString(R.string.submit));
                            nextPos++;
                        }

                    }
                } else {
                    XToastUtil.showToast(PingGuLiangBiaoActivity.this, resBean.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * True only after the user taps an option on the current page. It is reset whenever an
     * answer is stored.
     */
    private boolean isUpdateChoice = false;

    public static void onItemSelected(PingGuLiangBiaoActivity activity, LiangHuaEntity liangHuaBean, LiangHuaEntity.LhpgXxListBean xxListBeanData, int position) {
        activity.onItemSelected(liangHuaBean, xxListBeanData, position);
    }

    /**
     * Highlights the tapped row and records the question and option as the current page's answer;
     * a later tap on the same page simply replaces them.
     */
    private void onItemSelected(LiangHuaEntity liangHuaBean, LiangHuaEntity.LhpgXxListBean xxListBeanData, int position) {
        pingGuLbAdapter.setLast(position);
        this.liangHuaBean = liangHuaBean;
        this.xxListBeanData = xxListBeanData;
        isUpdateChoice = true;
    }

    @Override
    public void initListener() {
        binding.btNext.setOnClickListener(this::goNext);
    }

    @Override
    public void initView() {
        qxdm = getIntent().getStringExtra("qxdm");
        peoId = getIntent().getStringExtra("xyrbh");
        yjBh = getIntent().getStringExtra("ryyjzt");

        binding.recycle.setLayoutManager(new LinearLayoutManager(this));

    }

    public static void onViewClick(PingGuLiangBiaoActivity activity, View view) {
        activity.goNext(view);
    }

    /**
     * Each tap either stores the current page's answer and shows the next page, or submits once
     * nextPos has reached the page count. With three questions, the first two taps store pages 1
     * and 2. The second tap also shows page 3, labels the button submit and sets nextPos to 3, so
     * the third tap submits.
     */
    private void goNext(View view) {
        // 已答完全部题目，提交选择结果
        if (listBeanList != null && listBeanList.size() > 0 && nextPos == listBeanList.size()) {
            // The automatic match further down is never reached on the last page, so there a tap
            // is required before submitting.
            if (!isUpdateChoice && binding.btNext.getText().toString().equals(getString(R.string.submit))) {
                XToastUtil.showToast(this, "请选择内容");
                return;
            }

            // Stores the last page's answer before listChoiceBean is handed to the event.
            addChoiceData(liangHuaBean, xxListBeanData);

            LiangHuaPostEntity liangHuaPostEntity = new LiangHuaPostEntity();
            liangHuaPostEntity.setFrom(1);
            liangHuaPostEntity.setListChoiceBean(listChoiceBean);
            liangHuaPostEntity.setFxList(fxList);
            liangHuaPostEntity.setFfxList(ffxList);
            liangHuaPostEntity.setListNoBean(listBnList);
            // Subscribers receive every list collected by this activity, with from set to 1; the
            // activity closes right after posting.
            EventBus.getDefault().post(liangHuaPostEntity);

            this.finish();
            return;
        }

        // 如果不是最后一页
        if (!isUpdateChoice) {
            // 未手动选择时，按非风险编号自动匹配当前题目的选项
            if (ffxBhsList != null && ffxBhsList.size() > 0){
                // Without a tap, each option of the current question is compared with every
                // non-risk bh, and the last match in scan order becomes the answer. If nothing
                // matches, the fields stay null, because they were cleared after the previous
                // store, and the prompt below is shown.
                if (listBeanList.get(nextPos) != null
                        && listBeanList.get(nextPos).getLhpgXxList() != null
                        && listBeanList.get(nextPos).getLhpgXxList().size() > 0){
                    for (int i = 0; i < listBeanList.get(nextPos).getLhpgXxList().size(); i++) {
                        for (int j = 0; j < ffxBhsList.size(); j++) {
                            if (listBeanList.get(nextPos).getLhpgXxList().get(i).getBh().equals(ffxBhsList.get(j))){
                                liangHuaBean = listBeanList.get(nextPos);
                                xxListBeanData = listBeanList.get(nextPos).getLhpgXxList().get(i);
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(PingGuLiangBiaoActivity.this, "请选择内容");
                }
            }
        }
        // Needs a pair from a tap or from the automatic match; clearing the pair and
        // isUpdateChoice makes the next page start unanswered.
        if (liangHuaBean != null && xxListBeanData != null) {
            addChoiceData(liangHuaBean, xxListBeanData);
            liangHuaBean = null;
            xxListBeanData = null;
            nextPos++;
            isUpdateChoice = false;
            binding.tvTitle.setText(listBeanList.get(nextPos).getSjLx());
            // Shown page numbers are one-based, so nextPos 1 is displayed as 2.
            binding.tvNum.setText(nextPos + 1 + "");
            pingGuLbAdapter = new PingGuLbAdapter(PingGuLiangBiaoActivity.this, listBeanList.get(nextPos),
                    listBeanList.get(nextPos).getLhpgXxList(),ffxBhsList);
            binding.recycle.setAdapter(pingGuLbAdapter);
            pingGuLbAdapter.setOnItemClickListener((entity, bean, position) -> onItemSelected(entity, bean, position));
            // On reaching the last page the button is relabelled, the total is shown as the page
            // number and nextPos is moved one past the end, which the first check in goNext treats
            // as the submit state.
            if (nextPos == listBeanList.size()-1) {
                binding.btNext.setText(getString(R.string.submit));
                binding.tvNum.setText(listBeanList.size() + "");
                // 最后一题，下一次点击即提交
                nextPos++;
            }
        } else {
            XToastUtil.showToast(PingGuLiangBiaoActivity.this, "请选择内容");
        }
    }

}
