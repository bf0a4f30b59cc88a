/*
 * Edits a list of assistance-team member rows (name, phone, position, remark) shown in a
 * RecyclerView, optionally seeded from the "info" intent extra. Rows are added blank with the add
 * button and filled through InputEntity events that name a row position. A server template can
 * replace all rows, and the current rows can be saved as a named template after the same
 * validation used on save. The right title button validates the rows, posts them in an
 * AssistanceXieYiShiEventEntity over EventBus and closes the screen. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.norvotec.jd831.ui.works.care;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.AssistanceTeamAddListAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.bean.assistance.AssistanceNrBean;
import com.norvotec.jd831.bean.assistance.AssistanceTalkMuBanListEntity;
import com.norvotec.jd831.bean.assistance.AssistanceXieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityAssistanceTeamAddBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class AssistanceTeamActivity extends XBaseChatActivity<ActivityAssistanceTeamAddBinding> {
    private AssistanceTeamAddListAdapter listAdapter;
    /**
     * Shared by the adapter, the validation, the template save and the posted result; every change
     * is made in place on this list and followed by notifyDataSetChanged.
     */
    private List<AssistanceNrBean> nrBeanList = new ArrayList<>();

    @Override
    public void getData() {
    }

    @Override
    public ActivityAssistanceTeamAddBinding getViewBinding() {
        return ActivityAssistanceTeamAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        // The right title button saves; the other three buttons add a blank row, open the template
        // list and save the rows as a template.
        binding.bae.btRight.setOnClickListener(view -> onRightClick(view));
        binding.btAdd.setOnClickListener(view -> addNrBean(view));
        binding.btDrMb.setOnClickListener(view -> openMuBanList(view));
        binding.btAddMb.setOnClickListener(view -> onAddMuBanClick(view));
    }

    @Override
    public void initView() {
        //列表
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        listAdapter = new AssistanceTeamAddListAdapter(this, nrBeanList);
        binding.recycler.setAdapter(listAdapter);
        // The "info" extra is optional; without it the list starts empty until rows are added or a
        // template is loaded.
        AssistanceXieYiShiEventEntity entity = (AssistanceXieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (entity != null) {
            nrBeanList.addAll(entity.getNrBeanList());
            listAdapter.notifyDataSetChanged();
        }
        // Registration lets InputEntity events fill rows; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void onRightClick(View view) {
        // An empty list is stopped here with a toast, because validateNrBeanList on its own would
        // accept it.
        if (this.nrBeanList == null || this.nrBeanList.size() <= 0) {
            XToastUtil.showToast(this, "新增一组信息");
        } else {
            if (validateNrBeanList()) {
                AssistanceXieYiShiEventEntity entity = new AssistanceXieYiShiEventEntity();
                entity.setNrBeanList(nrBeanList);
                // The posted entity carries this row list; nothing is posted and the screen stays
                // open when validation fails, leaving its toast on screen.
                EventBus.getDefault().post(entity);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            AssistanceNrBean bean = nrBeanList.get(entity.getPos());
            // When tab is 111, info holds the name and info1 the phone; for any other tab the two
            // values are swapped.
            if (entity.getTab() == 111) {
                bean.setXm(entity.getInfo());
                bean.setLxdh(entity.getInfo1());
            } else {
                bean.setLxdh(entity.getInfo());
                bean.setXm(entity.getInfo1());
            }
            // The existing row is updated in place, so its other fields are kept. pos must lie in
            // 0..size-1, or List.get throws.
            nrBeanList.set(entity.getPos(), bean);
            listAdapter.notifyDataSetChanged();
        }
    }

    private void addNrBean(View view) {
        // A new row has xm, lxdh, thbh and bh set to empty strings, while zw and bz stay unset,
        // which validation treats as empty.
        AssistanceNrBean bean = new AssistanceNrBean();
        bean.setXm("");
        bean.setLxdh("");
        bean.setThbh("");
        bean.setBh("");
        nrBeanList.add(bean);
        listAdapter.notifyDataSetChanged();
    }

    private void openMuBanList(View view) {
        muBanList();
    }

    /**
     * Copies each item's mbmc and bh (as mbbh) into a new TalkMuBanListEntity; a null source gives
     * an empty list.
     */
    private List<TalkMuBanListEntity> convertAssistanceToTalkMuBanList(
            List<AssistanceTalkMuBanListEntity> sources) {
        List<TalkMuBanListEntity> list = new ArrayList<>();
        if (sources != null) {
            for (AssistanceTalkMuBanListEntity bean : sources) {
                TalkMuBanListEntity target = new TalkMuBanListEntity();
                target.setMbmc(bean.getMbmc());
                target.setMbbh(bean.getBh());
                list.add(target);
            }
        }
        return list;
    }

    /**
     * 获取模板数据
     *
     * @param mbbh 模板编号
     */
    final void getMuBanData(String mbbh) {
        // The query text is "mbbh=" plus the template number, passed through
        // CommonHelper.encryptCachedString under the params_token key and sent as the query
        // parameter.
        String query = CommonHelper.encryptCachedString("params_token", StringHelper.concatTwo("mbbh=", mbbh));
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/care/app/yryc/getMb?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<List<AssistanceNrBean>> data = gson.fromJson(json, new TypeToken<XResultData<List<AssistanceNrBean>>>() {
                }.getType());
                // Only a status-0 result with at least one row replaces the form; a status-0
                // result with an empty list also goes to the toast branch.
                if (data.getStatus() == 0 && data.getData() != null && data.getData().size() > 0) {
                    nrBeanList.clear();
                    List<AssistanceNrBean> list = new ArrayList<>();
                    for (AssistanceNrBean datum : data.getData()) {
                        // bh is cleared on each loaded row, and the loaded rows then replace every
                        // current row.
                        datum.setBh(null);
                        list.add(datum);
                    }
                    nrBeanList.addAll(list);
                    listAdapter.notifyDataSetChanged();
                } else {
                    XToastUtil.showToast(AssistanceTeamActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //保存为模板
    private void onAddMuBanClick(View view) {
        // At least one row is needed; the dialog's name becomes the template's mbmc and its second
        // value is not read.
        if (nrBeanList == null || this.nrBeanList.size() == 0) {
            XToastUtil.showToast(this, "新增一组信息");
        } else {
            DialogUtils.saveMuBanDialog(AssistanceTeamActivity.this, (mbmc, extra) -> saveMuBan(mbmc));
        }
    }

    //模板列表
    private void muBanList() {
        // Fetches the saved templates with a plain GET that has no query.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/app/yryc/listMb"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<List<TalkMuBanListEntity>> data = gson.fromJson(json, new TypeToken<XResultData<List<TalkMuBanListEntity>>>() {
                }.getType());
                // On status 0 the templates go to a dialog that can delete one through delMb or
                // pick one, whose mbbh is loaded by getMuBanData; other statuses and failures show
                // nothing.
                if (data.getStatus() == 0) {
                    DialogUtils.showMuBanListDialog(AssistanceTeamActivity.this, data.getData(),
                            "/care/app/yryc/delMb", entity -> getMuBanData(entity.getMbbh()));
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static void onResultSelected(AssistanceTeamActivity activity, String mbmc, String extra) {
        // Same path as the save-as-template dialog callback: the given activity's rows are
        // validated and saved under mbmc.
        activity.saveMuBan(mbmc);
    }

    //模板保存
    private void saveMuBan(String text) {
        // Failed validation has already shown its toast, so no request is sent.
        if (!validateNrBeanList()) {
            return;
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/app/yryc/saveMb"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONArray jsonArr = new JSONArray();//创建json格式的数组
        JSONObject jsonObj;
        try {
            if (nrBeanList != null && nrBeanList.size() > 0) {
                // One object per row, each carrying the template name, sjLy "3" and a 1-based
                // sort, so three rows get sort 1, 2 and 3; thbh and bh are not sent.
                for (int i = 0; i < nrBeanList.size(); i++) {
                    jsonObj = new JSONObject();
                    jsonObj.put("mbmc", text);
                    jsonObj.put("xm", nrBeanList.get(i).getXm());
                    jsonObj.put("lxdh", nrBeanList.get(i).getLxdh());
                    jsonObj.put("zw", nrBeanList.get(i).getZw());
                    jsonObj.put("bz", nrBeanList.get(i).getBz());
                    jsonObj.put("sjLy", "3");
                    jsonObj.put("sort", i + 1);
                    jsonArr.put(jsonObj);
                }
            }
        } catch (Exception e) {
        }

        // The JSON array text is encrypted by SM2Utils with the cached params_token and posted as
        // the body while a loading dialog is shown.
        String szParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonArr.toString());
        XHttpUtils.postJson(this, params, szParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData data = gson.fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 shows a success toast; any other status shows the server's error text.
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(AssistanceTeamActivity.this, "保存成功");
                } else {
                    XToastUtil.showToast(AssistanceTeamActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //数据校验
    private boolean validateNrBeanList() {
        // An empty list counts as valid here, so callers that need rows check the size themselves.
        if (nrBeanList == null || nrBeanList.size() == 0) {
            return true;
        }
        for (int i = 0; i < nrBeanList.size(); i++) {
            String xm = nrBeanList.get(i).getXm();
            String lxdh = nrBeanList.get(i).getLxdh();
            String zw = nrBeanList.get(i).getZw();
            String bz = nrBeanList.get(i).getBz();
            String xmRegex = "^[\\u4e00-\\u9fa5]{1,10}$";
            String lxdhRegex = "^\\d{11}$";
            String zwRegex = "^[\\u4e00-\\u9fa5]{1,20}$";
            String bzRegex = "^[\\u4e00-\\u9fa5]{0,25}$";
            // A missing position becomes "" so it fails the required check, and a missing remark
            // becomes "" so it passes the 0-length remark rule.
            if (zw == null) {
                zw = "";
            }
            if (bz == null) {
                bz = "";
            }
            // Rows are checked in order and the first failure stops the loop with a 1-based row
            // number, for example a second row with a 10-digit phone gives a toast for row 2 and
            // returns false.
            if (TextUtils.isEmpty(xm)) {
                XToastUtil.showToast(this, "第" + (i + 1) + "行姓名不能为空");
                return false;
            } else if (!xm.matches(xmRegex)) {
                XToastUtil.showToast(this, "第" + (i + 1) + "行姓名必须为1-10个汉字");
                return false;
            } else if (TextUtils.isEmpty(lxdh)) {
                XToastUtil.showToast(this, "第" + (i + 1) + "行联系电话不能为空");
                return false;
            } else if (!lxdh.matches(lxdhRegex)) {
                XToastUtil.showToast(this, "第" + (i + 1) + "行联系电话必须为11位数字");
                return false;
            } else if (TextUtils.isEmpty(zw)) {
                XToastUtil.showToast(this, "第" + (i + 1) + "行职务不能为空");
                return false;
            } else if (!zw.matches(zwRegex)) {
                XToastUtil.showToast(this, "第" + (i + 1) + "行职务必须为1-20个汉字");
                return false;
            } else if (!bz.matches(bzRegex)) {
                XToastUtil.showToast(this, "第" + (i + 1) + "行备注必须为0-25个汉字");
                return false;
            }
        }
        return true;
    }
}
