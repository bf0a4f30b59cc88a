/*
 * Lets a user create a place record, or load and edit an existing one when the "id" extra is
 * present, and submits it as SM2-encrypted JSON. initView and initListener wire up the form.
 * getData fills the form from the server in edit mode, and onClick opens pickers whose results
 * land in shared fields: the area ids and names, typeCode, ywlx, the coordinates, the people list
 * and the linked task id. Results from other screens arrive through three EventBus subscribers, so
 * the activity registers in initView and unregisters in onDestroy. postData checks those fields,
 * builds the JSON from them, and on success posts a summary entity and finishes. The public static
 * methods only forward to the private instance methods.
 */
package com.norvotec.jd831.ui.works.place;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PlaceUserAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.PlaceAreaInfoEntity;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPaiChaPlaceAddBinding;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.PlaceAreaTypeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 创建场所
 */
public class PaiChaPlaceAddActivity extends XBaseLocaActivity<ActivityPaiChaPlaceAddBinding> implements View.OnClickListener {
    /**
     * Id of the place being edited, read from the "id" extra. When it is empty, getData loads
     * nothing and postData sends no "id", so the server creates a new record.
     */
    private String csId;
    // 场所地址
    String shengId = "";
    /**
     * The name fields build the text of tvAddress, and the matching id fields are what postData
     * sends as csszsf through csczcs.
     */
    private String sheng = "";
    String cityId = "";
    private String city = "";
    String quId = "";
    private String qu = "";
    /**
     * Unlike the other area ids, zhenId and jieId start as null and are reset to null by a shallow
     * pick. When postData puts a null into the JSON, org.json drops the key.
     */
    String zhenId;
    private String zhen = "";
    String jieId;
    private String jie = "";

    /**
     * Kept as strings. They are set from the server's "longitude,latitude" jwd value or from a map
     * pick, and rejoined in that order when submitting.
     */
    String mLongitude;
    String mLatitude;
    // 场所类型
    String typeCode;
    // 业务类型
    String ywlx;
    // 场所人员
    XieYiShiEventEntity xieYiShiEvent;
    /**
     * Set only by the PlaceAreaTaskEntity subscriber and sent as pcrwId.
     */
    private String glTaskId;
    /**
     * Ids of removed people, taken from the XieYiShiEventEntity subscriber and sent as scrIds only
     * when non-empty.
     */
    private List<String> delFzrIdsList;

    @Override
    public ActivityPaiChaPlaceAddBinding getViewBinding() {
        return ActivityPaiChaPlaceAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // A null or empty extra means create mode, which getData and postData both check with
        // TextUtils.isEmpty.
        csId = getIntent().getStringExtra("id");
        // Registering here lets the @Subscribe handlers receive events for as long as the activity
        // lives. onDestroy must keep the matching unregister.
        EventBus.getDefault().register(this);

        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        if (loginEntity != null) {
            if (!TextUtils.isEmpty(loginEntity.getXzqhdj())) {
                // Only users whose level string equals "5" get the address prefilled. Their own
                // region code is resolved to an area list and handed to onAreaListSelected, which
                // fills tvAddress and the area ids.
                if (loginEntity.getXzqhdj().equals("5")) {
                    FactoryUtils.getCodeAreaName(this, loginEntity.getYhXzqhdm(), list -> onAreaListSelected(list));
                }
            }
        }

        binding.recycleUser.setLayoutManager(new LinearLayoutManager(this));

        // The free-text field belongs to the sixth tag box. Unchecking that box hides the field
        // and empties it, so no stale text is sent as lszzbqQt.
        binding.cbLszzbq6.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.etLszzbqQt.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                binding.etLszzbqQt.setText("");
            }
        });

        binding.etLsfxsj.setOnClickListener(v -> showTimePick(v));

        // Loads the "lszzbq" dictionary to label and tag the six history checkboxes. Those tags
        // are what getData matches against and what postData joins.
        FactoryUtils.getBaseDataType(this, "lszzbq", list -> fillHistoryCheckBoxes(list));
    }

    @Override
    public void initListener() {
        binding.tvAddress.setOnClickListener(this);
        binding.tvAddressInfo.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvPlaceType.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.tvGlTask.setOnClickListener(this);

        // Maps the two radio buttons to ywlx "0" or "1". Any other id leaves ywlx as it was.
        binding.rgYwlx.setOnCheckedChangeListener((group, checkedId) -> {
            String oldYwlx = ywlx;
            if (checkedId == R.id.rb_ywlx_sdpc) {
                ywlx = "0";
            } else if (checkedId == R.id.rb_ywlx_jzcd) {
                ywlx = "1";
            }
            // The place-type choices are loaded per ywlx, so a changed business type clears the
            // chosen type, and the user has to pick again. Re-checking the same button keeps the
            // type.
            if (!TextUtils.equals(oldYwlx, ywlx)) {
                typeCode = null;
                binding.tvPlaceType.setText("");
            }
            // The history-planting section is shown only for ywlx "1", which is also the only case
            // in which postData checks and sends its fields.
            binding.layoutHistoryPlant.setVisibility("1".equals(ywlx) ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void getData() {
        // Runs only in edit mode. In create mode the form keeps its defaults and any prefill from
        // initView.
        if (!TextUtils.isEmpty(csId)) {
            setTitle("场所编辑");

            String token = XShareCacheUtils.getInstance().getString("params_token");
            // The query is built by StringHelper from the "id=" prefix, the place id and the
            // cached token.
            String params = StringHelper.buildQuery(new StringBuilder("id="), csId, token);

            //新建RequestParams请求参数
            RequestParams requestParams = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/sdpc/sdcs/csxq?query=", params));
            //添加头部
            requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
            requestParams.addHeader("Origin-Content-Type", "application/json");

            // The loading dialog is shown for the duration of this GET. Failures are ignored,
            // which leaves the form blank.
            XHttpUtils.get(this,requestParams, DialogUtils.showLoadDialog(this,"提交中..."), new XHttpResponseCallBack(){
                @Override
                public void onFailed(int errorCode, String errMsg) {

                }

                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    XResultData<PlaceAreaInfoEntity> xResultData = gson.fromJson(data, new TypeToken<XResultData<PlaceAreaInfoEntity>>() {}.getType());
                    // A status of 0 with a data body is treated as success. Anything else shows
                    // the server's error text.
                    if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                        binding.etPlaceName.setText(xResultData.getData().getCsmc());
                        // Joins the province, city, district and town names directly. The village
                        // name goes through StrUtils.getDev with an empty fallback.
                        binding.tvAddress.setText(xResultData.getData().getCsszsfSfmc() +
                                xResultData.getData().getCsszdsDsmc() +
                                xResultData.getData().getCsszqxQxmc() +
                                xResultData.getData().getCsszxzXzmc() +
                                StrUtils.getDev(xResultData.getData().getCsszsqSqmc(), ""));
                        binding.etXq.setText(xResultData.getData().getXxdz());

                        // ywlx is assigned before the radio button is checked, so the rgYwlx
                        // listener sees no change and clears nothing.
                        ywlx = xResultData.getData().getYwlx();
                        if ("0".equals(ywlx)) {
                            binding.rbYwlxSdpc.setChecked(true);
                        } else if ("1".equals(ywlx)) {
                            binding.rbYwlxJzcd.setChecked(true);
                        }
                        binding.layoutHistoryPlant.setVisibility("1".equals(ywlx) ? View.VISIBLE : View.GONE);

                        if (xResultData.getData().getLszzbq() != null) {
                            String lszzbq = xResultData.getData().getLszzbq();
                            // The stored tag string is tested with contains against each box's
                            // tag. The tags come from fillHistoryCheckBoxes, so the match uses
                            // whatever tags are set when this reply arrives.
                            CheckBox[] lszzbqCbs = {binding.cbLszzbq1, binding.cbLszzbq2, binding.cbLszzbq3, binding.cbLszzbq4, binding.cbLszzbq5, binding.cbLszzbq6};
                            for (CheckBox cb : lszzbqCbs) {
                                cb.setChecked(lszzbq.contains(String.valueOf(cb.getTag())));
                            }
                        }
                        binding.etLsfxsj.setText(xResultData.getData().getLsfxsj());
                        binding.etLszzbqQt.setText(xResultData.getData().getLszzbqQt());
                        // String concatenation turns the id into text. A null id becomes the
                        // string "null".
                        typeCode = "" + xResultData.getData().getCslxId();
                        binding.tvPlaceType.setText(xResultData.getData().getCslxLxmc());

                        if (!TextUtils.isEmpty(xResultData.getData().getJwd())) {
                            // jwd is read as "longitude,latitude". For example, "120.5,30.2" gives
                            // mLongitude "120.5" and mLatitude "30.2". A value with fewer than two
                            // parts leaves both fields unchanged.
                            String[] split = xResultData.getData().getJwd().split(",");
                            if (split.length >= 2) {
                                mLongitude = split[0];
                                mLatitude = split[1];
                            }
                        }
                        // Only the ids are restored here, not the per-level names. The name fields
                        // stay empty until the user picks an area again, which rebuilds tvAddress
                        // from them.
                        shengId = xResultData.getData().getCsszsf();
                        cityId = xResultData.getData().getCsszds();
                        quId = xResultData.getData().getCsszqx();
                        zhenId = xResultData.getData().getCsczxz();
                        jieId = xResultData.getData().getCsczcs();
                        // A non-empty people list replaces the "add person" label with a list, and
                        // is wrapped in an event object shaped like the one PlaceUserAddActivity
                        // receives.
                        if (xResultData.getData().getCssyrVOList() != null && !xResultData.getData().getCssyrVOList().isEmpty()) {
                            xieYiShiEvent = new XieYiShiEventEntity();
                            xieYiShiEvent.setPlaceUserEntityList(xResultData.getData().getCssyrVOList());

                            binding.recycleUser.setVisibility(View.VISIBLE);
                            binding.tvUserName.setVisibility(View.GONE);

                            PlaceUserAdapter placeUserAdapter = new PlaceUserAdapter(PaiChaPlaceAddActivity.this, xResultData.getData().getCssyrVOList());
                            binding.recycleUser.setAdapter(placeUserAdapter);

                            // Any row opens the people editor with the whole event, so it edits
                            // the full list rather than one person.
                            placeUserAdapter.setOnItemClickListener(position -> {
                                Bundle aotoBundle = new Bundle();
                                aotoBundle.putSerializable("info", xieYiShiEvent);
                                XIntentUtil.redirectToNextActivity(PaiChaPlaceAddActivity.this, PlaceUserAddActivity.class, aotoBundle);
                            });
                        }

                        String jwd = xResultData.getData().getJwd();
                        // The map address is shown only for usable coordinates. For "0,0",
                        // "0.0,0.0", "null" or an empty value, tvAddressInfo stays empty, and
                        // postData will refuse to submit until a location is picked on the map.
                        boolean jwdJg = !(jwd == null
                                || jwd.isEmpty()
                                || TextUtils.isEmpty(jwd)
                                || jwd.equals("0.0,0.0")
                                || jwd.equals("null")
                                || jwd.equals("0,0"));
                        if (jwdJg) {
                            binding.tvAddressInfo.setText(xResultData.getData().getCsdz());
                        }

                    } else {
                        XToastUtil.showToast(PaiChaPlaceAddActivity.this, xResultData.getErrorInfo());
                    }
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    public static void onViewClicked(PaiChaPlaceAddActivity owner, View v) {
        owner.onClick(v);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_address) {
            // The area picker's callback goes to onAreaPicked, which replaces both the names and
            // the ids.
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this,"999999");
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> onAreaPicked(names, codes));
        } else if (v.getId() == R.id.tv_address_info) {
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (v.getId() == R.id.tv_place_type) {
            // Place types are fetched per business type, so one must be chosen first.
            if (TextUtils.isEmpty(ywlx)) {
                XToastUtil.showToast(this, "请先选择业务类型");
                return;
            }

            LoginEntity loginEntity = UserInfoUtils.getUserInfo();
            String yhXzqhdm = loginEntity.getYhXzqhdm();
            // Users whose region code starts with "510121" pick in two steps: first a category
            // from the "sdcslx_yjfl" dictionary, then the types under it through
            // loadPlaceAreaTypes. Everyone else gets types for an empty parent code straight away.
            if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("510121")) {
                FactoryUtils.getBaseDataType(this, "sdcslx_yjfl", list -> showBaseDict(list));
            } else {
                FactoryUtils.getPlaceAreaType(this, "", ywlx, list -> showPlaceType(list));
            }
        } else if (v.getId() == R.id.tv_user_name) {
            Bundle aotoBundle = new Bundle();
            // Without an existing list the editor opens with an empty bundle.
            if (xieYiShiEvent != null) {
                aotoBundle.putSerializable("info", xieYiShiEvent);
            }
            XIntentUtil.redirectToNextActivity(PaiChaPlaceAddActivity.this, PlaceUserAddActivity.class, aotoBundle);
        } else if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_gl_task) {
            XIntentUtil.redirectToNextActivity(this, PaiChaPlaceTaskActivity.class);
        }
    }

    /**
     * Forwards to the private onAreaPicked. The two lists must be index-aligned.
     */
    public static void onAreaPicked(PaiChaPlaceAddActivity owner, List<String> pickerBeanList, List<String> codeList) {
        owner.onAreaPicked(pickerBeanList, codeList);
    }

    /**
     * 选择区域
     * @param pickerBeanList 区域名称
     * @param codeList 区域编码
     */
    private void onAreaPicked(List<String> pickerBeanList, List<String> codeList) {
        // codeList and pickerBeanList are read in parallel by index: 0 province, 1 city, 2
        // district, 3 town, 4 village. A shallower pick clears the town and village ids and names
        // it does not return.
        if (codeList.size() >= 1) {
            shengId = codeList.get(0);
            sheng = pickerBeanList.get(0);
        }
        if (codeList.size() >= 2) {
            cityId = codeList.get(1);
            city = pickerBeanList.get(1);
        }
        if (codeList.size() >= 3) {
            quId = codeList.get(2);
            qu = pickerBeanList.get(2);
        }
        if (codeList.size() >= 4) {
            zhenId = codeList.get(3);
            zhen = pickerBeanList.get(3);
        } else {
            zhenId = null;
            zhen = "";
        }
        if (codeList.size() >= 5) {
            jieId = codeList.get(4);
            jie = pickerBeanList.get(4);
        } else {
            jieId = null;
            jie = "";
        }

        // The village name is handed separately to CommonHelper.appendToView, together with the
        // builder holding the higher levels and the address view.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(sheng).append(city).append(qu).append(zhen);
        CommonHelper.appendToView(stringBuilder, jie, binding.tvAddress);
    }

    /**
     * Forwards to showPlaceType, as showPlaceTypeDialog does.
     */
    public static void showPlaceAreaTypeDialog(PaiChaPlaceAddActivity owner, List placeTypeList) {
        owner.showPlaceType(placeTypeList);
    }

    public static void showPlaceTypeDialog(PaiChaPlaceAddActivity owner, List placeTypeList) {
        owner.showPlaceType(placeTypeList);
    }

    /**
     * 选择场所类型
     */
    private void showPlaceType(List placeTypeList) {
        // The cast requires the list to be an ArrayList, otherwise a ClassCastException is thrown.
        // On confirm, the dialog's selection is copied into the form by onPlaceTypeConfirmed.
        PlaceAreaTypeDialog placeAreaTypeDialog = new PlaceAreaTypeDialog(this, (ArrayList) placeTypeList);
        placeAreaTypeDialog.setOnClickDataListener(() -> onPlaceTypeConfirmed(placeAreaTypeDialog));
        placeAreaTypeDialog.show();
    }

    public static void onAreaTypeConfirmed(PaiChaPlaceAddActivity activity, PlaceAreaTypeDialog placeAreaTypeDialog) {
        activity.onPlaceTypeConfirmed(placeAreaTypeDialog);
    }

    public static void onPlaceTypeConfirmed(PaiChaPlaceAddActivity activity, PlaceAreaTypeDialog placeAreaTypeDialog) {
        activity.onPlaceTypeConfirmed(placeAreaTypeDialog);
    }

    /**
     * 场所类型选择
     */
    private void onPlaceTypeConfirmed(PlaceAreaTypeDialog placeAreaTypeDialog) {
        // Shows the chosen type's name and stores its id in typeCode, which postData sends as
        // cslxLxId next to the displayed name.
        binding.tvPlaceType.setText(placeAreaTypeDialog.getData().getCslxLxmc());
        typeCode = placeAreaTypeDialog.getData().getCslxId();
    }

    public static void showBaseDictDialog(PaiChaPlaceAddActivity owner, List<ZiDianEntity> ziDianEntityList) {
        owner.showBaseDict(ziDianEntityList);
    }

    /**
     * 选择基础字典
     */
    private void showBaseDict(List<ZiDianEntity> ziDianEntityList) {
        // The button label is the "next" string because confirming here leads to a second pick,
        // the place types under the chosen category.
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(this, getString(R.string.next), (ArrayList) ziDianEntityList);
        baseZiDianDialog.setOnClickDataListener(() -> loadPlaceAreaTypes(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    public static void loadPlaceAreaTypes(PaiChaPlaceAddActivity activity, BaseZiDianDialog baseZiDianDialog) {
        activity.loadPlaceAreaTypes(baseZiDianDialog);
    }

    /**
     * 按所选分类加载场所类型
     */
    private void loadPlaceAreaTypes(BaseZiDianDialog baseZiDianDialog) {
        // The chosen category's dm becomes the parent code for the type query, filtered by the
        // current ywlx. The result reopens the type dialog through showPlaceType.
        FactoryUtils.getPlaceAreaType(this, baseZiDianDialog.getData().getDm(), ywlx, list -> showPlaceType(list));
    }

    public static void fillHistoryCheckBoxes(PaiChaPlaceAddActivity owner, List<ZiDianEntity> lszzbqList) {
        owner.fillHistoryCheckBoxes(lszzbqList);
    }

    /**
     * 设置历史种植标签
     */
    private void fillHistoryCheckBoxes(List<ZiDianEntity> lszzbqList) {
        // Needs at least six entries. With fewer, the boxes keep their layout text and no tags,
        // and the first six entries map to the boxes in order, with mc as the label and dm as the
        // tag.
        if (lszzbqList != null && lszzbqList.size() >= 6) {
            CheckBox[] lszzbqCbs = {binding.cbLszzbq1, binding.cbLszzbq2, binding.cbLszzbq3, binding.cbLszzbq4, binding.cbLszzbq5, binding.cbLszzbq6};
            for (int i = 0; i < lszzbqCbs.length; i++) {
                CheckBox cb = lszzbqCbs[i];
                ZiDianEntity one = lszzbqList.get(i);
                cb.setText(one.getMc());
                cb.setTag(one.getDm());
            }
        }
    }

    public static void onDatePicked(PaiChaPlaceAddActivity owner, Date date, View v) {
        owner.onDatePicked(date, v);
    }

    /**
     * 选择历史发现时间
     */
    private void onDatePicked(Date date, View v) {
        // Formats as year-month-day with zero-padded month and day, the form sent as lsfxsj.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        binding.etLsfxsj.setText(sdf.format(date));
    }

    /**
     * 发现时间选择
     */
    private void showTimePick(View v) {
        // The picker opens at the current date.
        Calendar selectDate = Calendar.getInstance();

        TimePickerBuilder pvTime = new TimePickerBuilder(PaiChaPlaceAddActivity.this, (date, view) -> onDatePicked(date, view));
        // The flags enable the year, month and day wheels only, with no hour, minute or second.
        pvTime.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setDate(selectDate);
        pvTime.build().show();
    }

    /**
     * Forwards to the private onAreaListSelected.
     */
    public static void onAreaListSelected(PaiChaPlaceAddActivity owner, final List<AreaEntity> result) {
        owner.onAreaListSelected(result);
    }

    /**
     * 用户所在区域
     */
    private void onAreaListSelected(final List<AreaEntity> result) {
        // Fills the ids by position from province (index 0) down to village (index 4). A shorter
        // list leaves the deeper ids as they were, and the name fields are not touched.
        binding.tvAddress.setText(StrUtils.getShowAreaListText(result));
        if (result.size() >= 1) {
            shengId = result.get(0).getXzqhdm();
        }
        if (result.size() >= 2) {
            cityId = result.get(1).getXzqhdm();
        }
        if (result.size() >= 3) {
            quId = result.get(2).getXzqhdm();
        }
        if (result.size() >= 4) {
            zhenId = result.get(3).getXzqhdm();
        }
        if (result.size() >= 5) {
            jieId = result.get(4).getXzqhdm();
        }
    }


    /**
     * 提交表单
     */
    private void postData() {
        //新建RequestParams请求参数
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sdpc/sdcs/xzcs"));

        //添加头部
        requestParams.addHeader("Content-Type", "application/json");
        // The checks run in the order of the form, and the first empty field stops submission with
        // its own message.
        requestParams.addHeader("Origin-Content-Type", "application/json");

        if (StringHelper.isEditTextEmpty(binding.etPlaceName)) {
            XToastUtil.showToast(this, "请输入场所名称");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvAddress)) {
            XToastUtil.showToast(this, "请选择场所所在地");
            return;
        }
        // tvAddressInfo is filled only from a map pick or from valid coordinates loaded in
        // getData.
        if (StringHelper.isTextViewEmpty(binding.tvAddressInfo)) {
            XToastUtil.showToast(this, "请选择场所地址");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etXq)) {
            XToastUtil.showToast(this, "请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(ywlx)) {
            XToastUtil.showToast(this, "请选择业务类型");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvPlaceType)) {
            XToastUtil.showToast(this, "请选择场所类型");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // An id present makes this an update of the loaded place. Without it a new place is
            // created.
            if (!TextUtils.isEmpty(csId)) {
                jsonObject.put("id", csId);
            }
            jsonObject.put("csmc", binding.etPlaceName.getText().toString());
            jsonObject.put("csdz", binding.tvAddressInfo.getText().toString());
            // If no location was ever set, concatenation sends "null,null".
            jsonObject.put("jwd", mLongitude + "," + mLatitude);
            jsonObject.put("xxdz", binding.etXq.getText().toString());
            jsonObject.put("ywlx", ywlx);
            if ("1".equals(ywlx)) {
                // Joins the tags of the checked boxes with commas and then drops the trailing
                // comma. For example, boxes tagged "01" and "03" give "01,03".
                StringBuilder lszzbqBuilder = new StringBuilder();
                CheckBox[] lszzbqCbs = {binding.cbLszzbq1, binding.cbLszzbq2, binding.cbLszzbq3, binding.cbLszzbq4, binding.cbLszzbq5, binding.cbLszzbq6};
                for (CheckBox cb : lszzbqCbs) {
                    if (cb.isChecked()) {
                        lszzbqBuilder.append(cb.getTag()).append(",");
                    }
                }
                if (lszzbqBuilder.length() > 0) {
                    lszzbqBuilder.deleteCharAt(lszzbqBuilder.length() - 1);
                }
                // At least one tag and a discovery date are required, but only for ywlx "1".
                if (lszzbqBuilder.length() == 0) {
                    XToastUtil.showToast(this, "请选择历史种植标签");
                    return;
                }
                if (TextUtils.isEmpty(binding.etLsfxsj.getText().toString().trim())) {
                    XToastUtil.showToast(this, "请选择发现时间");
                    return;
                }
                jsonObject.put("lszzbq", lszzbqBuilder.toString());
                // The free text is sent only while the sixth box is checked, otherwise an empty
                // string.
                jsonObject.put("lszzbqQt", binding.cbLszzbq6.isChecked() ? binding.etLszzbqQt.getText().toString() : "");
                jsonObject.put("lsfxsj", binding.etLsfxsj.getText().toString());
            }
            jsonObject.put("cslxLxId", typeCode);
            jsonObject.put("cslxLxmc", binding.tvPlaceType.getText().toString());
            // The source name and code are fixed for every place created here.
            jsonObject.put("cslyLymc", "基础场所");
            jsonObject.put("cslyLydm", "jccs");
            jsonObject.put("csszsf", shengId);
            jsonObject.put("csszds", cityId);
            jsonObject.put("csszqx", quId);
            jsonObject.put("csczxz", zhenId);
            jsonObject.put("csczcs", jieId);

            jsonObject.put("sjLy", "3");
            // The task picked under 关联任务; like the levels above, left out while none is picked.
            jsonObject.put("pcrwId", glTaskId);

            JSONArray jsonArray = new JSONArray();
            // Each person becomes an object with name, ID number and phone. The person's id is
            // added only when present, which lets the server tell existing people from new ones.
            if (xieYiShiEvent != null && xieYiShiEvent.getPlaceUserEntityList() != null && !xieYiShiEvent.getPlaceUserEntityList().isEmpty()) {
                for (int i = 0; i < xieYiShiEvent.getPlaceUserEntityList().size(); i++) {
                    JSONObject personJson = new JSONObject();

                    personJson.put("syrXm", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrXm());
                    personJson.put("syrSfhm", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrSfhm());
                    personJson.put("syrLxdh", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrLxdh());
                    if (!TextUtils.isEmpty(xieYiShiEvent.getPlaceUserEntityList().get(i).getId())) {
                        personJson.put("id", xieYiShiEvent.getPlaceUserEntityList().get(i).getId());
                    }
                    jsonArray.put(personJson);
                }
            }
            jsonObject.put("sdcsSyrDTOList", jsonArray);

            // The removed-person ids are sent only when the people editor reported some.
            if (delFzrIdsList != null && !delFzrIdsList.isEmpty()) {
                JSONArray jsonArray1 = new JSONArray();
                for (int i = 0; i < delFzrIdsList.size(); i++) {
                    jsonArray1.put(delFzrIdsList.get(i));
                }
                jsonObject.put("scrIds", jsonArray1);
            }
        } catch (JSONException ignore) {
        }


        // The JSON body is encrypted with SM2Utils.encrypt. The key argument is produced by
        // ProviderHelpers.setEnabledGetString, given the submit button, false and the
        // "params_token" key.
        String sm2EncryptData = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString());

        XHttpUtils.postJsonNoCan(this, requestParams, sm2EncryptData, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errMsg) {
                // Re-enables submit so the user can retry after a failed request.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData xResultData = gson.fromJson(data, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means saved. The toast text depends on whether this was an edit or a
                // create.
                if (xResultData.getStatus() == 0) {
                    if (!TextUtils.isEmpty(csId)) {
                        XToastUtil.showToast(PaiChaPlaceAddActivity.this, getString(R.string.update_sucess));

                    } else {
                        XToastUtil.showToast(PaiChaPlaceAddActivity.this, getString(R.string.add_sucess));

                    }

                    // The summary is built from the form as submitted, with coordinates in the
                    // same "longitude,latitude" order, and is posted on EventBus before the screen
                    // closes.
                    PlacceAreaListEntity e1 = new PlacceAreaListEntity();
                    e1.setJwd(mLongitude + "," + mLatitude);
                    e1.setCsmc(binding.etPlaceName.getText().toString());
                    e1.setCsdz(binding.tvAddressInfo.getText().toString());
                    e1.setCslxLxmc(binding.tvPlaceType.getText().toString());
                    e1.setYwlx(ywlx);
                    EventBus.getDefault().post(e1);

                    finish();
                } else {
                    XToastUtil.showToast(PaiChaPlaceAddActivity.this, xResultData.getErrorInfo());
                    // On a rejected save, the screen stays open with submit re-enabled.
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView, so the handlers stop receiving events once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 定位
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity mapInfoEvent) {
        // Takes the picked address and coordinates, stored as strings. This is one way postData's
        // address check can pass.
        if (mapInfoEvent != null) {
            //设置地址
            binding.tvAddressInfo.setText(mapInfoEvent.getAddress());
            mLatitude = mapInfoEvent.getLat() + "";
            mLongitude = mapInfoEvent.getLon() + "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity data) {
        if (data != null) {
            // Replaces the whole people list and the removed-id list with what the editor sent
            // back.
            xieYiShiEvent = data;
            delFzrIdsList = data.getDelFzrIdsList();

            // An empty list switches back to the "add person" label.
            if (data.getPlaceUserEntityList() != null && !data.getPlaceUserEntityList().isEmpty()) {
                binding.recycleUser.setVisibility(View.VISIBLE);
                binding.tvUserName.setVisibility(View.GONE);

                PlaceUserAdapter placeUserAdapter = new PlaceUserAdapter(PaiChaPlaceAddActivity.this, data.getPlaceUserEntityList());
                binding.recycleUser.setAdapter(placeUserAdapter);

                // Each row reopens the editor with this event.
                placeUserAdapter.setOnItemClickListener(position -> openPlaceUserAdd(data, position));
            } else {
                binding.recycleUser.setVisibility(View.GONE);
                binding.tvUserName.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void openPlaceUserAdd(PaiChaPlaceAddActivity activity, XieYiShiEventEntity data, int position) {
        activity.openPlaceUserAdd(data, position);
    }

    /**
     * The whole event is passed regardless of the row, so the editor receives the full list.
     */
    private void openPlaceUserAdd(XieYiShiEventEntity data, int position) {
        Bundle aotoBundle = new Bundle();
        aotoBundle.putSerializable("info", data);
        XIntentUtil.redirectToNextActivity(PaiChaPlaceAddActivity.this, PlaceUserAddActivity.class, aotoBundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceAreaTaskEntity data) {
        // Stores the linked task id for pcrwId and shows the task name on the button.
        if (data != null) {
            glTaskId = data.getId();
            binding.tvGlTask.setText(data.getRwmc());
        }
    }
}
