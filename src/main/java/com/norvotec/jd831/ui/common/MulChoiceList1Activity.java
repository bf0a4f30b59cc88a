/*
 * Multi-select list screen that loads choices into adapter section 0 from a source picked by the
 * "param" extra, then posts the ticked items as a ZiDianEventEntity on EventBus. initView reads
 * the extras and binds either a holder seeded with an earlier selection from "val" or a blank
 * holder. getData relies on param and param1 already being set there. It uses a fixed local list
 * for "xyxc", an SM2-encrypted JSON POST for "xjzxr", or a FactoryUtils unit lookup for everything
 * else. saveSelection reads section 0 back, keeps the entries whose choice flag is set, and
 * finishes.
 */
package com.norvotec.jd831.ui.common;

import android.text.TextUtils;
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
import com.norvotec.jd831.adapter.MulCHoiceLIst1Holder;
import com.norvotec.jd831.adapter.MulCHoiceLIstHolder;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityChoiceListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 描述：多选下拉框
 */
public class MulChoiceList1Activity extends XBaseActivity<ActivityChoiceListBinding> {
    /**
     * Copied into the posted event's from field; defaults to 0.
     */
    private int fromPage;
    private String title;
    /**
     * Earlier selection passed in under "val"; decides which holder initView binds.
     */
    private ZiDianEventEntity ziDianEvent;
    /**
     * Chooses the data source in getData; a null or unmatched value falls through to getUnit1.
     */
    private String param;
    /**
     * Comma-separated unit codes for the "xjzxr" request; when empty, the user's own unit code is
     * sent instead.
     */
    private String param1;

    @Override
    public ActivityChoiceListBinding getViewBinding() {
        return ActivityChoiceListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void getData() {
        if(!TextUtils.isEmpty(param)){
            // Builds four entries locally with no request. The short dwdm values act as item
            // codes, and tvNoData is left untouched.
            if(param.equals("xyxc")){
                List<ZiDianEntity> dataList = new ArrayList<>();
                ZiDianEntity ziDianEntity = new ZiDianEntity();
                ziDianEntity.setMc("吸毒人员照片");
                ziDianEntity.setDwdm("zp");
                dataList.add(ziDianEntity);

                ZiDianEntity ziDianEntity1 = new ZiDianEntity();
                ziDianEntity1.setMc("初次吸毒时间");
                ziDianEntity1.setDwdm("sj");
                dataList.add(ziDianEntity1);

                ZiDianEntity ziDianEntity2 = new ZiDianEntity();
                ziDianEntity2.setMc("社区戒毒/康复决定书");
                ziDianEntity2.setDwdm("jds");
                dataList.add(ziDianEntity2);

                ZiDianEntity ziDianEntity3 = new ZiDianEntity();
                ziDianEntity3.setMc("社区戒毒/康复协议书");
                ziDianEntity3.setDwdm("xys");
                dataList.add(ziDianEntity3);
                binding.recycler.getAdapter().setData(0, dataList);
            }else if(!TextUtils.isEmpty(param) && param.equals("xjzxr")){
                //戒毒单位戒毒工作人员
                RequestParams params = new RequestParams(StringHelper.
                        appendHostUrl(new StringBuilder(), "/certificat/user/list/gzry"));
                // The JSONObject returned here becomes the request body that dwdm is added to
                // below.
                JSONObject jsonObject = StringHelper.addTwoHeaders(params,"Content-Type", "application/json","Origin-Content-Type", "application/json");
                // A JSONException is swallowed, so whatever was put before the failure is still
                // sent.
                try {
                    JSONArray jsonArray = new JSONArray();
                    // Produces the dwdm array. For example, param1 "A,B," splits to ["A","B"],
                    // because String.split drops trailing empty parts, while "A,,B" keeps an empty
                    // middle element.
                    if(TextUtils.isEmpty(param1)){
                        jsonArray.put(UserInfoUtils.getUserInfo().getYhDwdm());
                    }else{
                        String[] split = param1.split(",");
                        if(split != null && split.length > 0){
                            for (int i = 0; i < split.length; i++) {
                                jsonArray.put(split[i]);
                            }
                        }
                    }
                    jsonObject.put("dwdm", jsonArray);

                } catch (JSONException e) {
                }
                // The body string is encrypted with the cached "params_token" before posting, and
                // a loading dialog is passed in for the duration of the request.
                XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                        jsonObject.toString()), DialogUtils.showLoadDialog(MulChoiceList1Activity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int resultCode, String resultError) {
                        // On failure only the empty-state text is shown; the adapter keeps
                        // whatever it held.
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        // Parsed with a TypeToken so Gson keeps the generic List<ZiDianEntity>
                        // type. A status of 0 with a non-empty list fills section 0; any other
                        // status or an empty list shows the empty view.
                        XResultData<List<ZiDianEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                        }.getType());
                        if (resultData.getStatus() == 0) {
                            if (resultData.getData() != null && resultData.getData().size() > 0) {
                                binding.recycler.getAdapter().setData(0, resultData.getData());
                            } else {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }else if(!TextUtils.isEmpty(param) && param.equals("zfxjdw_xj")){
                // "zfxjdw_xj" uses getUnit2 with the user's unit code and routes the result
                // through fillListOrEmpty.
                FactoryUtils.getUnit2(this, UserInfoUtils.getUserInfo().getYhDwdm(), this::fillListOrEmpty);
            }else {
                //市局下属各单位
                FactoryUtils.getUnit1(this, UserInfoUtils.getUserInfo().getYhDwdm(), this::fillListOrEmptyAlt);
            }
        }else {
            //市局下属各单位
            FactoryUtils.getUnit1(this, UserInfoUtils.getUserInfo().getYhDwdm(), this::fillListOrEmptyAlt);
        }

    }

    /**
     * Static entry point forwarding to fillListOrEmpty.
     */
    public static void showListOrEmpty(MulChoiceList1Activity activity, List list) {
        activity.fillListOrEmpty(list);
    }

    /**
     * A null or empty list only reveals the empty view without clearing section 0; otherwise the
     * view is hidden and section 0 is replaced.
     */
    private void fillListOrEmpty(List list) {
        if(list != null && list.size() > 0){
            binding.tvNoData.setVisibility(View.GONE);
            binding.recycler.getAdapter().setData(0, list);
        }else{
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry point forwarding to fillListOrEmptyAlt.
     */
    public static void showListOrEmptyAlt(MulChoiceList1Activity activity, List list) {
        activity.fillListOrEmptyAlt(list);
    }

    /**
     * Same logic as fillListOrEmpty; this is the callback passed to getUnit1.
     */
    private void fillListOrEmptyAlt(List list) {
        if(list != null && list.size() > 0){
            binding.tvNoData.setVisibility(View.GONE);
            binding.recycler.getAdapter().setData(0, list);
        }else{
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener((View.OnClickListener) (view) -> {
            saveSelection(view);
        });
    }

    /**
     * Static entry point forwarding to saveSelection.
     */
    public static void handleClick(MulChoiceList1Activity activity, View view) {
        activity.saveSelection(view);
    }

    private void saveSelection(View view) {
        // A null section 0 makes the button do nothing, with no toast.
        if(binding.recycler.getAdapter().getData(0) != null){
            List<ZiDianEntity> data = binding.recycler.getAdapter().getData(0);
            if (data != null && data.size() > 0) {
                List<ZiDianEntity> selectDataList = new ArrayList<>();
                // Keeps the order of the adapter list in selectDataList.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChoice()) {
                        selectDataList.add(data.get(i));
                    }
                }
                if (selectDataList.size() > 0) {
                    ZiDianEventEntity ziDianEventEntity = new ZiDianEventEntity();
                    // For "xyxc" the whole list, ticked and unticked, is posted, although at least
                    // one entry must still be ticked to get here.
                    if(!TextUtils.isEmpty(param) && param.equals("xyxc")){
                        ziDianEventEntity.setZiDianEntityList(data);
                    }else{
                        ziDianEventEntity.setZiDianEntityList(selectDataList);
                    }
                    ziDianEventEntity.setFrom(fromPage);
                    EventBus.getDefault().post(ziDianEventEntity);
                    finish();
                } else {
                    XToastUtil.showToast(MulChoiceList1Activity.this, "请选择内容");
                }
            }else{
                XToastUtil.showToast(MulChoiceList1Activity.this, "暂无可选内容");
            }
        }
    }


    @Override
    public void initView() {
        binding.base.tvRight.setText(getString(R.string.sure));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        fromPage = getIntent().getIntExtra("from", 0);
        title = getIntent().getStringExtra("title");
        param = getIntent().getStringExtra("param");
        param1 = getIntent().getStringExtra("param1");
        ziDianEvent = (ZiDianEventEntity) getIntent().getSerializableExtra("val");
        // A non-empty earlier list goes to MulCHoiceLIst1Holder; a null event or an empty list
        // falls back to MulCHoiceLIstHolder.
        if (null != ziDianEvent && ziDianEvent.getZiDianEntityList() != null && ziDianEvent.getZiDianEntityList().size() > 0) {
            binding.recycler.getAdapter().bindHolder(new MulCHoiceLIst1Holder(ziDianEvent.getZiDianEntityList()));
        } else {
            binding.recycler.getAdapter().bindHolder(new MulCHoiceLIstHolder());
        }
        setTitle(title);
    }

}
