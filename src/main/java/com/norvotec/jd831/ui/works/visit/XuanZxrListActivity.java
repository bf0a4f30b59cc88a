/*
 * Lists the staff of one or more units for the executor picker and returns the checked rows as an
 * EventBus ZiDianEventEntity. initView reads the intent extras (from, title, param1, val) and
 * binds XuanZxrListHolder. getData posts the unit codes, marks the rows that match the earlier
 * selection in val, and fills section 0 of the adapter. The save button collects the rows whose
 * isChoice is true, tags them with the incoming from value and finishes, so the caller's onEvent
 * can tell which picker answered.
 */
package com.norvotec.jd831.ui.works.visit;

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
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.XuanZxrListHolder;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityXjZxrListBinding;
import com.norvotec.jd831.utils.DialogUtils;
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

public class XuanZxrListActivity extends XBaseActivity<ActivityXjZxrListBinding> {
    @Override
    public ActivityXjZxrListBinding getViewBinding() {
        return ActivityXjZxrListBinding.inflate(getLayoutInflater());
    }
    private ZiDianEventEntity ziDianEvent;
    private String title;
    /**
     * Echoed back in the result so the caller can route it; it is 0 when the extra is absent.
     */
    private int fromPage;
    /**
     * Comma-separated unit codes; when empty or null, the query falls back to the signed-in user's
     * unit.
     */
    private String param1;
    @Override
    public void getData() {
        RequestParams map = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/user/list/gzry"));
        JSONObject jsonObject = StringHelper.addJsonHeaders(map, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        JSONArray jsonArray = new JSONArray();
        try {
            // For example, param1 "A,B" sends dwdm ["A","B"], and with no param1 the array holds
            // only getYhDwdm().
            if (TextUtils.isEmpty(param1)) {
                jsonArray.put(UserInfoUtils.getUserInfo().getYhDwdm());
            } else {
                String[] strings = param1.split(",");
                if (strings != null && strings.length > 0) {
                    for (int i = 0; i < strings.length; i++) {
                        jsonArray.put(strings[i]);
                    }
                }
            }

            jsonObject.put("dwdm", jsonArray);
        } catch (JSONException e) {

        }

        String dstr = XShareCacheUtils.getInstance().getString("params_token");
        // The JSON body is SM2-encrypted with the cached params_token before posting.
        dstr = SM2Utils.encrypt(dstr, jsonObject.toString());
        XHttpUtils.postJson(this, map, dstr, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>(){}.getType());
                if (xResultData.getStatus() == 0) {
                        if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                            // Rows are pre-checked by matching getId against the earlier
                            // selection, and the earlier zfSl is copied over. For example, a
                            // previous pick of id 7 with zfSl 3 and a reply with ids 5 and 7
                            // checks 7 with zfSl 3, while 5 stays as returned.
                            if (ziDianEvent != null && ziDianEvent.getZiDianEntityList() != null && ziDianEvent.getZiDianEntityList().size() > 0) {
                                List<ZiDianEntity> list = xResultData.getData();
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < ziDianEvent.getZiDianEntityList().size(); j++) {
                                        if (list.get(i).getId().equals(ziDianEvent.getZiDianEntityList().get(j).getId())) {
                                            list.get(i).setZfSl(ziDianEvent.getZiDianEntityList().get(j).getZfSl());
                                            list.get(i).setChoice(true);
                                        }
                                    }
                                }
                                binding.recycler.getAdapter().setData(0, list);
                            } else {
                                binding.recycler.getAdapter().setData(0, xResultData.getData());
                            }
                        } else {
                            // An empty list, like a non-zero status below, shows tvNoData instead
                            // of rows.
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }

                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int status, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(v -> {
            onSaveClick(v);
        });
    }

    @Override
    public void initView() {
        binding.base.tvRight.setText(getString(R.string.save));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        fromPage = getIntent().getIntExtra("from", 0);
        title = getIntent().getStringExtra("title");
        param1 = getIntent().getStringExtra("param1");
        // Previous selection passed as "val", or null when the caller had none.
        ziDianEvent = (ZiDianEventEntity) getIntent().getSerializableExtra("val");
        binding.recycler.getAdapter().bindHolder(new XuanZxrListHolder());
        setTitle(title);
    }

    private void onSaveClick(View v) {
        XRecyclerViewAdapter adapter = binding.recycler.getAdapter();
        // Only rows with isChoice set are returned; if nothing is checked the screen stays open
        // with a toast, and an empty list gives a different toast.
        if (adapter.getData(0) != null) {
            List<ZiDianEntity> list = binding.recycler.getAdapter().getData(0);
            if (list != null && list.size() > 0) {
                List<ZiDianEntity> xz = new ArrayList<>();
                for (int i = 0; i< list.size(); i++) {
                    if (list.get(i).isChoice()) {
                        xz.add(list.get(i));
                    }
                }

                if (xz.size() > 0) {
                    ZiDianEventEntity ziDianEventEntity = new ZiDianEventEntity();
                    ziDianEventEntity.setZiDianEntityList(xz);
                    // The from value is copied unchanged, so XuanJiaoTaskInfoActivity.onEvent
                    // stores the result as executors when it is 1.
                    ziDianEventEntity.setFrom(fromPage);
                    EventBus.getDefault().post(ziDianEventEntity);
                    finish();
                } else {
                    XToastUtil.showToast(this, "请选择内容");
                }
            } else {
                XToastUtil.showToast(this, "暂无可选内容");
            }
        }
    }
}
