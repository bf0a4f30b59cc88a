/*
 * Bottom-anchored dialog that lets the user pick an administrative area one level at a time, from
 * province down to community, and reports the chosen names and codes. Each level is requested by
 * parent code through getProvince, shown on one shared RecyclerView and given its own tab. A pick
 * writes slot k of areaNameList and areaIdsList and requests the next level. The flow calls
 * areaPickerViewCallback and dismisses when the level given by num is reached, when a community is
 * picked or when a level past the first comes back empty. Tab taps are handled by
 * AreaPickerTuJinTabListener, which works on the same package-private fields.
 */
package com.norvotec.jd831.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class AreaPickerViewTuJinDialog extends Dialog {

    Context context;
    private String areaId;
    /**
     * Items for each level, from 0 (province) to 4 (community). The tab listener reuses them when
     * a tab is revisited.
     */
    List<AreaEntity> addressBeans;
    List<AreaEntity> cityBeans;
    List<AreaEntity> areaBeans;
    List<AreaEntity> jieDaoBeans;
    List<AreaEntity> sheQuBeans;
    TabLayout tabLayout;

    /**
     * One adapter per level. Each is replaced whenever its level is reloaded, and it receives the
     * picked position through setLast.
     */
    ProvinceAdapter provinceAdapter;
    ProvinceAdapter cityAdapter;
    ProvinceAdapter areaAdapter;
    ProvinceAdapter jieAdapter;
    ProvinceAdapter sheAdapter;
    //选中的 area名称
    List<String> areaNameList = new ArrayList<>();
    //选中的areaid
    List<String> areaIdsList = new ArrayList<>();
    AreaPickerViewCallback areaPickerViewCallback;

    private TextView ivBtn;
    private TextView btSure;
    private String sure;
    //选到几级地址  1级 是省 2级是市  3 是三级 区 4 四级 街道  5 四级地址 社区
    int num;

    /**
     * areaId is the parent code whose children form the first list, and a non-empty sure makes the
     * confirm button visible. num starts at 3, so by default the flow ends after the third level.
     */
    public AreaPickerViewTuJinDialog(@NonNull Context context, String areaId, String sure) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.sure = sure;
        this.num = 3;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotec.jd831.R.layout.dialog_area_pickerview);
        Window window = getWindow();
        // Bottom gravity and a MATCH_PARENT width place the dialog as a full-width panel at the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = (TextView) findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = (TextView) findViewById(com.norvotec.jd831.R.id.tv_btn_sure);
        ivBtn.setOnClickListener(v -> {
            onCancelPressed(v);
        });
        btSure.setOnClickListener(v -> {
            onSurePressed(v);
        });
        RecyclerView provinceRecyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The confirm button keeps the visibility set in the layout unless sure is non-empty.
        if (!TextUtils.isEmpty(sure)) {
            btSure.setVisibility(View.VISIBLE);
        }
        // This is tab 0, for the first level. Each later list method adds one tab and then selects
        // index k, which presumes that tabs 0 to k-1 already exist.
        CommonHelper.addTextTab(tabLayout, "请选择");

        //请求省数据
        getProvince(areaId, new OnResult() {
            @Override
            public void onSuccess(List<AreaEntity> body) {
                // The first level is the children of areaId. Its list is shown even when empty.
                applyProvinceList(provinceRecyclerView, body);
            }
        });

        // The tab listener shares this dialog's fields and the list view, and takes over item
        // clicks whenever a tab is selected.
        tabLayout.addOnTabSelectedListener(new AreaPickerTuJinTabListener(this, provinceRecyclerView));
    }

    /**
     * Receives a level's items. getProvince passes an empty list, not null, when the status is
     * non-zero or the data is missing.
     */
    public interface OnResult {
        void onSuccess(List<AreaEntity> body);
    }

    /**
     * 按行政区划代码获取下级区划数据
     */
    final void getProvince(String id, OnResult onResult) {
        // randomKey is read on every call but used only in the branch where params_token is
        // reported empty.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String url;
        // Two URL forms. With params_token the query comes from CommonHelper.encryptConcatenated
        // over "xzqhdm=", the id and that token. Otherwise login_key is used instead, and
        // randomKey is appended as a second parameter.
        if (!StringHelpers.isCacheEmpty("params_token")) {
            String query = CommonHelper.encryptConcatenated("xzqhdm=", id, XShareCacheUtils.getInstance().getString("params_token"));
            url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", query);
        } else {
            String query = CommonHelper.encryptConcatenated("xzqhdm=", id, XShareCacheUtils.getInstance().getString("login_key"));
            url = ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", query, "&randomKey=", randomKey);
        }
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Gson needs the TypeToken to keep the List<AreaEntity> element type; with a raw
                // type, the items would be parsed as generic maps.
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {
                }.getType());
                // Status 0 with data counts as success. Anything else yields an empty list, which
                // the list methods treat as the end of the hierarchy, so they report the current
                // selection.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    onResult.onSuccess((List<AreaEntity>) resultData.getData());
                } else {
                    onResult.onSuccess(new ArrayList<>());
                }
            }

            // A failure calls nothing on onResult, so the picker stays on the current level and no
            // new list appears.
            @Override
            public void onFailed(int assignedCode, String errorReason) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 取消
     */
    private void onCancelPressed(View v) {
        dismiss();
    }

    /**
     * 确定
     */
    private void onSurePressed(View v) {
        // Confirm reports only when at least one level has been picked, and it dismisses either
        // way.
        if(areaNameList!=null&& areaNameList.size()>0)
        {
            areaPickerViewCallback.callback(areaNameList,areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
        }
        dismiss();
    }


    /**
     * 设置省数据
     */
    private void applyProvinceList(RecyclerView provinceRecyclerView, List<AreaEntity> body) {
        // The first-level list has no empty check, so an empty response leaves an empty list
        // instead of ending the flow.
        addressBeans = body;
        provinceAdapter = new ProvinceAdapter(context, body);
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((item, pos) -> applyProvinceItem(provinceRecyclerView, item, pos));
    }


    /**
     * 设置市数据
     */
    private void applyCityList(RecyclerView provinceRecyclerView, List<AreaEntity> body) {

        // A non-empty child list adds tab 1 and moves to it. An empty one reports the province
        // alone as the result.
        if (body != null && body.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            // Selecting the tab fires the tab listener first, which installs its own adapter. The
            // assignments below replace it, so taps reach applyCityItem.
            tabLayout.getTabAt(1).select();
            cityBeans = body;
            cityAdapter = new ProvinceAdapter(context, body);
            provinceRecyclerView.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((item, pos) -> applyCityItem(provinceRecyclerView, item, pos));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }


    /**
     * 设置区数据
     */
    private void applyAreaList(RecyclerView provinceRecyclerView, List<AreaEntity> body) {
        if (body != null && body.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(2).select();
            areaBeans = body;
            areaAdapter = new ProvinceAdapter(context, body);
            provinceRecyclerView.setAdapter(areaAdapter);
            areaAdapter.setOnItemClickListener((item, pos) -> applyAreaItem(provinceRecyclerView, item, pos));
        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }
    }


    /**
     * 设置街道数据
     */
    private void applyJieDaoList(RecyclerView provinceRecyclerView, List<AreaEntity> body) {

        if (body != null && body.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(3).select();
            jieDaoBeans = body;
            jieAdapter = new ProvinceAdapter(context, body);
            provinceRecyclerView.setAdapter(jieAdapter);
            jieAdapter.setOnItemClickListener((item, pos) -> applyJieItem(provinceRecyclerView, item, pos));

        } else {
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
        }
    }

    /**
     * 设置社区数据
     */
    private void applySheQuList(RecyclerView provinceRecyclerView, List<AreaEntity> body) {
        // Community level: it adds tab 4, and a tap there ends the flow in applySheItem.
        if (body != null && body.size() > 0) {
            CommonHelper.addTextTab(tabLayout, "请选择");
            tabLayout.getTabAt(4).select();
            sheQuBeans = body;
            sheAdapter = new ProvinceAdapter(context, body);
            provinceRecyclerView.setAdapter(sheAdapter);
            sheAdapter.setOnItemClickListener((item, pos) -> applySheItem(item, pos));
        } else {
            areaNameList.toString();
            areaIdsList.toString();
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            dismiss();
        }
    }


    /**
     * 选择社区后续操作
     */
    private void applySheItem(AreaEntity item, int pos) {
        // Last level: after slot 4 is written, both lists are reported and the dialog closes.
        sheAdapter.setLast(pos);
        tabLayout.getTabAt(4).setText(item.getXzqhmc());
        if (areaNameList != null && areaNameList.size() > 4) {
            String s = areaNameList.get(4);
            if (TextUtils.isEmpty(s)) {
                areaNameList.add(item.getXzqhmc());
                areaIdsList.add(item.getXzqhdm());
            } else {
                areaNameList.set(4, item.getXzqhmc());
                areaIdsList.set(4, item.getXzqhdm());
            }
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }
        areaNameList.toString();
        areaIdsList.toString();
        //返回数据
        areaPickerViewCallback.callback(areaNameList, areaIdsList);
        dismiss();
    }


    private void applyJieItem(RecyclerView provinceRecyclerView, AreaEntity item, int pos) {
        tabLayout.getTabAt(3).setText(item.getXzqhmc());
        jieAdapter.setLast(pos);
        if (areaNameList != null && areaNameList.size() > 3) {
            String s = areaNameList.get(3);
            if (TextUtils.isEmpty(s)) {
                areaNameList.add(item.getXzqhmc());
                areaIdsList.add(item.getXzqhdm());
            } else {
                areaNameList.set(3, item.getXzqhmc());
                areaIdsList.set(3, item.getXzqhdm());
            }
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }

        // At num 4 the street is the final level.
        if (num == 4) {
            //返回数据
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
            return;
        }

        //请求 请求社区数据
        getProvince(item.getXzqhdm(), new OnResult() {
            @Override
            public void onSuccess(List<AreaEntity> body) {
                applySheQuList(provinceRecyclerView, body);
            }
        });

    }


    private void applyAreaItem(RecyclerView provinceRecyclerView, AreaEntity item, int pos) {
        tabLayout.getTabAt(2).setText(item.getXzqhmc());
        areaAdapter.setLast(pos);
        if (areaNameList != null && areaNameList.size() > 2) {
            String s = areaNameList.get(2);
            if (TextUtils.isEmpty(s)) {
                areaNameList.add(item.getXzqhmc());
                areaIdsList.add(item.getXzqhdm());
            } else {
                areaNameList.set(2, item.getXzqhmc());
                areaIdsList.set(2, item.getXzqhdm());
            }
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }
        // At num 3, the constructor's value, the district is final and no street request is made.
        if (num == 3) {
            //返回数据
            areaPickerViewCallback.callback(areaNameList, areaIdsList);
            areaNameList.toString();
            areaIdsList.toString();
            dismiss();
            return;
        }
        //请求 请求街道数据
        getProvince(item.getXzqhdm(), new OnResult() {
            @Override
            public void onSuccess(List<AreaEntity> body) {
                applyJieDaoList(provinceRecyclerView, body);
            }
        });

    }
    /**
     * A city pick writes slot 1 by the slot rule and requests the districts.
     */
    private void applyCityItem(RecyclerView provinceRecyclerView, AreaEntity item, int pos) {
        tabLayout.getTabAt(1).setText(item.getXzqhmc());
        cityAdapter.setLast(pos);
        if (areaNameList != null && areaNameList.size() > 1) {
            String s = areaNameList.get(1);
            if (TextUtils.isEmpty(s)) {
                areaNameList.add(item.getXzqhmc());
                areaIdsList.add(item.getXzqhdm());
            } else {
                areaNameList.set(1, item.getXzqhmc());
                areaIdsList.set(1, item.getXzqhdm());
            }
        } else {
            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }

        //请求 请求区数据
        getProvince(item.getXzqhdm(), new OnResult() {
            @Override
            public void onSuccess(List<AreaEntity> body) {
                applyAreaList(provinceRecyclerView, body);
            }
        });

    }
    /**
     * A province pick writes slot 0. Deeper slots from an earlier pass are not cleared here; the
     * tab listener's selectProvinceItem trims them when tab 0 is revisited.
     */
    private void applyProvinceItem(RecyclerView provinceRecyclerView, AreaEntity item, int pos) {
        tabLayout.getTabAt(0).setText(item.getXzqhmc());
        provinceAdapter.setLast(pos);
        if (areaNameList != null && areaNameList.size() > 0) {
            String s = areaNameList.get(0);
            if (TextUtils.isEmpty(s)) {
                areaNameList.add(item.getXzqhmc());
                areaIdsList.add(item.getXzqhdm());
            } else {
                areaNameList.set(0, item.getXzqhmc());
                areaIdsList.set(0, item.getXzqhdm());
            }
        } else {

            areaNameList.add(item.getXzqhmc());
            areaIdsList.add(item.getXzqhdm());
        }
        //请求 请求市数据
        getProvince(item.getXzqhdm(), new OnResult() {
            @Override
            public void onSuccess(List<AreaEntity> body) {
                applyCityList(provinceRecyclerView, body);
            }
        });
    }

    /**
     * Must be set before the first final pick or empty level, because every completion path calls
     * the callback directly.
     */
    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    public interface AreaPickerViewCallback {
        void callback(List<String> areaNames, List<String> areaIds);
    }

    /**
     * Static entry that runs the private community-pick handler on the given dialog, with the same
     * effects as tapping a community row.
     */
    public static void onSheItemPickedFromCreate(AreaPickerViewTuJinDialog dialog, AreaEntity item, int pos) {
        dialog.applySheItem(item, pos);
    }
}
