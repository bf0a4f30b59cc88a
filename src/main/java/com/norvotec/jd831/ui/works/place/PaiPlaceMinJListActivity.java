/*
 * Fetches a list of ZiDianEntity records from /certificat/user/hqmj, filtered by a typed name
 * keyword (xm) and the district id from the launching Intent (csszqx), and shows them in a single
 * list with no paging. initView reads the id and wires the list. The search box's editor action
 * stores the keyword and calls getData, and so does pull-to-refresh. icCheck is cleared when a
 * search starts and set again in onFinished, so repeated editor actions during one request start
 * no second request.
 */
package com.norvotec.jd831.ui.works.place;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.PlaceMinJingHolder;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivitySearchListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 描述：选择民警
 **/
public class PaiPlaceMinJListActivity extends XBaseActivity<ActivitySearchListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {


    /**
     * Set once in initView from the "qxId" extra, and null if that extra is absent. getData hands
     * it to StringHelper.appendEncrypted along with the token.
     */
    private String quXianId;
    /**
     * Starts empty, so a refresh before any search sends an empty xm value.
     */
    private String keyWord = "";
    private boolean icCheck = true;


    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Only the keyword is appended directly after xm=. The district id and the saved
        // params_token both go through StringHelper.appendEncrypted.
        String params = StringHelper.appendEncrypted(new StringBuilder("xm=").append(keyWord).append("&csszqx="), quXianId, token);

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/certificat/user/hqmj?query=", params));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // The whole response goes to setData. onLoadMore returns false, so there
                        // is never a second page to append.
                        binding.recycler.getAdapter().setData(0, resultData.getData());
                    } else {
                        // On an empty result only the no-data text is shown, and the adapter is
                        // not touched here.
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                }else{
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String failedMsg) {
            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
                // Re-enables the search guard that onEditorAction cleared when it started this
                // request.
                icCheck = true;
            }
        });
    }

    @Override
    public void initListener() {
        binding.listSearch.setOnEditorActionListener(this);
    }

    @Override
    public void initView() {
        quXianId = getIntent().getStringExtra("qxId");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new PlaceMinJingHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public ActivitySearchListBinding getViewBinding() {
        return ActivitySearchListBinding.inflate(getLayoutInflater());
    }


    @Override
    public boolean onLoadMore() {
        // Returning false turns load-more off, so this list only ever reloads through refresh or
        // search.
        return false;
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (!StringHelper.isEditTextEmpty(binding.listSearch)) {
            keyWord = binding.listSearch.getText().toString();
        } else {
            keyWord = "";
        }
        // Example: two quick Enter presses give one request, because the second press finds
        // icCheck false until onFinished runs. That second press still updates keyWord for the
        // next request.
        if (icCheck) {
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);

        // Returning false leaves the editor action unconsumed after the keyboard is closed.
        return false;
    }
}
