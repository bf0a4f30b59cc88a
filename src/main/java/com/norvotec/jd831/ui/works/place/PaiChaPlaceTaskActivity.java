/*
 * Lets the user search place-inspection tasks by keyword, pick one from the list and confirm it.
 * getData sends the encrypted keyword query to /sdpc/rwxf/cxdwrw and builds a new adapter for each
 * non-empty result; both the search key and pull-to-refresh call it. Tapping an item stores it in
 * placeAreaTaskEntity. The right-hand button then posts that entity on EventBus and closes the
 * screen.
 */
package com.norvotec.jd831.ui.works.place;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PcCsTaskChoiceLIstAdapter;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;
import com.norvotec.jd831.databinding.ActivityListSearchBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import java.util.List;

import unnamed.StringHelper;

public class PaiChaPlaceTaskActivity extends XBaseActivity<ActivityListSearchBinding> {
    /**
     * String extra "info" from the intent, handed unchanged to each new adapter.
     */
    String infoHui;
    /**
     * The item last tapped in the list. It is null until a tap and is not cleared when a new
     * search replaces the adapter.
     */
    PlaceAreaTaskEntity placeAreaTaskEntity;
    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(v -> confirmSelection(v));
        //点击搜索的时候会触发
        binding.listSearch.setOnEditorActionListener((v, actionId, event) -> {
            getData();
            //收起键盘
            XAppUtil.closeSoftInput(this);

            return false;
        });

        // 刷新监听。
        binding.refresh.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            // Load-more fetches nothing, so only pull-to-refresh and search call getData, and each
            // reloads the whole list.
            @Override
            public boolean onLoadMore() {
                return false;
            }
        });
    }

    @Override
    public void initView() {
        binding.base.tvRight.setText(getString(R.string.sure));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        //设置字体
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        infoHui = getIntent().getStringExtra("info");
    }

    @Override
    public void getData() {

        //获取keys
        String token = "params_token";
        token = XShareCacheUtils.getInstance().getString(token);
        // The whole string, for example "keywords=abc", is encrypted with the cached token and
        // sent as the query value. An empty box sends "keywords=".
        String stringBuilder = "keywords=" + binding.listSearch.getText().toString();
        stringBuilder = SM2Utils.encrypt(token, stringBuilder);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sdpc/rwxf/cxdwrw?query=", stringBuilder));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                //响应失败

            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh state once the request finishes.
                binding.refresh.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<List<PlaceAreaTaskEntity>> XResultDataVO = gson.fromJson(response, new TypeToken<XResultData<List<PlaceAreaTaskEntity>>>() {
                }.getType());
                // An error status, null data or an empty list shows tvNoData but keeps the
                // previous adapter. A non-empty list replaces the adapter along with its
                // highlighted selection.
                if (XResultDataVO.getStatus() == 0 && XResultDataVO.getData() != null && XResultDataVO.getData().size() > 0) {
                    binding.tvNoData.setVisibility(View.GONE);
                    PcCsTaskChoiceLIstAdapter choiceAdapter = new PcCsTaskChoiceLIstAdapter(PaiChaPlaceTaskActivity.this, XResultDataVO.getData(),infoHui);
                    binding.recycler.setAdapter(choiceAdapter);
                    // setLast marks the tapped position in the adapter, and the entity itself is
                    // kept for confirmSelection.
                    choiceAdapter.setOnItemClickListener((t, pos) -> {
                        placeAreaTaskEntity = t;
                        choiceAdapter.setLast(pos);

                    });
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    public static void onViewClicked(PaiChaPlaceTaskActivity owner, View view) {
        owner.confirmSelection(view);
    }

    /*
     * 点击确定键
     * */
    private void confirmSelection(View view) {
        // With no item tapped, a toast asks for a choice and the screen stays open.
        if (placeAreaTaskEntity == null) {
            XToastUtil.showToast(this, getString(R.string.choice_gl_task));
            return;
        }
        // The selected entity is the event payload for any subscriber to PlaceAreaTaskEntity.
        EventBus.getDefault().post(placeAreaTaskEntity);
        finish();
    }

    // 实现ViewBinding的初始化
    @Override
    public ActivityListSearchBinding getViewBinding() {
        return ActivityListSearchBinding.inflate(getLayoutInflater());
    }
}
