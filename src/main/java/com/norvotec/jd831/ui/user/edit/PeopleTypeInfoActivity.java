/*
 * Shows the category-specific details of one person on a screen with several panels. The status
 * code ryyjzt picks the panel: showUI sets which panels are visible, and showData fills the
 * matching one. Startup data comes from the intent, either as a ready PeopleInfoEntity or as
 * separate extras plus a user-data fetch. applyInfoLoaded stores keys from a loaded entity and
 * then calls getData, which sends an encrypted query and hands a successful reply to showData.
 * Area names and dictionary labels arrive later through callbacks. The button passes the current
 * fields on to PeopleTypeTwoActivity, and an EventBus event closes the screen.
 */
package com.norvotec.jd831.ui.user.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPeopleTypeBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.BaseActivityClickListener;
import unnamed.CommonHelper;
import unnamed.ConstantUtils;
import unnamed.PeopleTypeInfoCallback;
import unnamed.StringHelpers;

/**
 * 人员类型信息
 */
public class PeopleTypeInfoActivity extends XBaseActivity<ActivityPeopleTypeBinding> {
    /**
     * Person id from the "id" extra. It is sent as xyrbh in the query, passed on as "bh", and
     * given to getUserData.
     */
    private String peoId;
    /**
     * Starts from the "yjztbh" extra. applyInfoLoaded may replace it with the first entry of the
     * loaded entity's yjztbh list, and it is passed on under the key "ybh".
     */
    private String yjztbh;
    private String rwbhnew;
    private String rwbh;
    /**
     * Status code that both showUI and showData switch on. It is set from the "info" entity, from
     * the "ryzt" extra, or in applyInfoLoaded; while it is null no panel is filled.
     */
    private String ryyjzt;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Set only from a PeopleInfoEntity. While it is empty, getData sends no request.
     */
    private String gkxxbh;
    /**
     * Value of the "from" extra. When it equals "csxj", applyInfoLoaded reads the status again
     * from the loaded entity.
     */
    private String fromPage;
    private String csZt;
    /**
     * Read only in the path without an "info" extra. goToNextPage forwards it only when it is
     * non-null.
     */
    private HeChaJumpBean heChaJumpBean;

    @Override
    public ActivityPeopleTypeBinding getViewBinding() {
        return ActivityPeopleTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        // The btLogin click is handed to BaseActivityClickListener, built with this activity and
        // the number 1.
        binding.btLogin.setOnClickListener(new BaseActivityClickListener(this, 1));
    }

    /**
     * Public static forwarder, so code outside the class can trigger the private goToNextPage.
     */
    public static void onPrimaryClick(PeopleTypeInfoActivity activity, View view) {
        activity.goToNextPage(view);
    }

    private void goToNextPage(View view) {
        // The bundle is built from the field values at click time, so values updated after startup
        // (such as yjztbh from applyInfoLoaded) are the ones passed on. Note the key names: yjztbh
        // goes under "ybh" and peoId under "bh".
        Bundle bundle = new Bundle();
        bundle.putString("ybh", this.yjztbh);
        bundle.putString("bh", this.peoId);
        bundle.putString("ryyjzt", this.ryyjzt);
        bundle.putString("rwbh", this.rwbh);
        bundle.putString("rwbhnew", this.rwbhnew);
        bundle.putString("from", this.fromPage);
        bundle.putString("csZt", this.csZt);
        // zhhzt is not stored in a field; it is read from the intent again on each click.
        bundle.putString("zhhzt", getIntent().getStringExtra("zhhzt"));
        if (this.heChaJumpBean != null) {
            bundle.putSerializable("param", this.heChaJumpBean);
        }
        // The redirect happens only when ButtonUtils.isFastClick() returns true; otherwise the
        // prepared bundle is dropped.
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(this, PeopleTypeTwoActivity.class, bundle);
        }
    }

    @Override // com.lannelix.base.base.XBaseActivity
    public void initView() {
        // Extras are read by fixed keys, and any missing one leaves its field null.
        this.peoId = getIntent().getStringExtra("id");
        this.rwbh = getIntent().getStringExtra("rwbh");
        this.rwbhnew = getIntent().getStringExtra("rwbhnew");
        this.yjztbh = getIntent().getStringExtra("yjztbh");
        this.fromPage = getIntent().getStringExtra("from");
        this.csZt = getIntent().getStringExtra("csZt");
        PeopleInfoEntity peopleInfoEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        this.peopleListEntity = peopleInfoEntity;
        // There are two startup paths. With an "info" entity, the status comes from it and no user
        // data is fetched. Without it, the status comes from the "ryzt" and "ryztmc" extras and
        // the user data is requested.
        if (peopleInfoEntity != null) {
            this.gkxxbh = peopleInfoEntity.getGkxxbh();
            // If the entity's ryyjzt is null, the field stays null. No panel is revealed, and
            // showData later returns without filling anything.
            if (this.peopleListEntity.getRyyjzt() != null) {
                this.ryyjzt = this.peopleListEntity.getRyyjzt().getCode();
                StringHelpers.setRyyjztName(this.peopleListEntity, binding.tvPeoType);
                showUI(this.ryyjzt);
            }
        } else {
            this.ryyjzt = getIntent().getStringExtra("ryzt");
            String ryztmc = getIntent().getStringExtra("ryztmc");
            binding.tvPeoType.setText(ryztmc);
            // The emptiness check keeps a null code out of showUI's string switch, which would
            // throw NullPointerException. An empty string would match no case anyway.
            if (!TextUtils.isEmpty(this.ryyjzt)) {
                showUI(this.ryyjzt);
            }
            // Asynchronous fetch by person id, with a callback built from this activity and the
            // number 5. The param extra is read after the call is started.
            FactoryUtils.getUserData(this, this.peoId, new PeopleTypeInfoCallback(this, 5));
            this.heChaJumpBean = (HeChaJumpBean) getIntent().getSerializableExtra("param");
        }
        // Registered last in initView and unregistered in onDestroy, so the bus does not keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread lets finish() run on the UI thread. Any non-null
     * PeopleTypeInfoEntity posted to the bus closes this screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity peopleTypeInfoEntity) {
        if (peopleTypeInfoEntity != null) {
            finish();
        }
    }

    @Override // com.lannelix.base.base.XBaseActivity
    public void getData() {
        // In the "info" path gkxxbh comes from the entity. In the other path it is set only in
        // applyInfoLoaded, so until then this method does nothing.
        if (!TextUtils.isEmpty(this.gkxxbh)) {
            // The query string is encrypted before being sent
            String encryptCachedString = CommonHelper.encryptCachedString("params_token",
                    "yjztbh=" + this.yjztbh + "&gkxxbh=" + this.gkxxbh + "&xyrbh=" + this.peoId + "&ryyjzt=" + this.ryyjzt);
            // The encrypted text is appended after "/personinfo/app/xdryJbxx/dqlx?query=" to the
            // base URL. Before encryption the plain text has the form
            // yjztbh=A&gkxxbh=B&xyrbh=C&ryyjzt=1, and a null field becomes the text "null" through
            // string concatenation.
            RequestParams requestParams = new RequestParams(ConstantUtils.appendCachedBaseUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/dqlx?query=", encryptCachedString));
            requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
            requestParams.addHeader("Origin-Content-Type", "application/json");
            // A loading dialog is passed with the request. Failure and finish are both ignored
            // here, so after a failure the panel keeps whatever it showed before.
            XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                @Override // com.lannelix.base.net.XHttpResponseCallBack
                public void onFailed(int errCode, String errMessage) {
                }

                @Override // com.lannelix.base.net.XHttpResponseCallBack
                public void onFinished() {
                }

                @Override // com.lannelix.base.net.XHttpResponseCallBack
                public void onSuccess(String result) {
                    // The TypeToken keeps the generic type so Gson can build PeopleTypeInfoEntity
                    // as the data. Only status 0 with non-null data reaches showData.
                    XResultData<PeopleTypeInfoEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleTypeInfoEntity>>() {
                    }.getType());
                    if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                        PeopleTypeInfoActivity.this.showData(xResultData.getData());
                    }
                }
            });
        }
    }

    private void showData(final PeopleTypeInfoEntity peopleTypeInfoEntity) {
        // A null ryyjzt returns before the switch, because a switch on a null String throws
        // NullPointerException. The case labels must match those in showUI, so that the filled
        // fields belong to the panel that was made visible.
        if (this.ryyjzt == null) {
            return;
        }
        switch (this.ryyjzt) {
            case "1":
            case "2":
                // setText with a null getter result shows empty text. Case "2" fills the same
                // views as case "1", only under different visibility from showUI.
                binding.shejieShekang.tvJdTime.setText(peopleTypeInfoEntity.getJdsj());
                binding.shejieShekang.tvJdJg.setText(peopleTypeInfoEntity.getJdjg());
                binding.shejieShekang.tvUnit.setText(peopleTypeInfoEntity.getZhxdwDwdz());
                binding.shejieShekang.tvBdTime.setText(peopleTypeInfoEntity.getBdrq());
                binding.shejieShekang.tvUnitZxd.setText(peopleTypeInfoEntity.getZhxdwDwmc());
                // The "gkxx_grcrjb" dictionary is fetched asynchronously. The first entry whose dm
                // equals the person's value supplies tvCrb's text, and with no match tvCrb is left
                // unchanged.
                if (peopleTypeInfoEntity.getGkxxGrcrjb() != null) {
                    try {
                        FactoryUtils.getBaseDataType(this, "gkxx_grcrjb", new FactoryUtils.OnZiDianDataCallback() {
                            @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
                            public void onSuccess(List<ZiDianEntity> list) {
                                Iterator<ZiDianEntity> it = list.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    ZiDianEntity next = it.next();
                                    if (next.getDm().equals(peopleTypeInfoEntity.getGkxxGrcrjb())) {
                                        binding.shejieShekang.tvCrb.setText(next.getMc());
                                        break;
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                binding.shejieShekang.tvQjTime.setText(peopleTypeInfoEntity.getQjcsrq());
                binding.shejieShekang.tvGlcs.setText(peopleTypeInfoEntity.getSqkfqGlcs());
                binding.shejieShekang.tvMzzl.setText(peopleTypeInfoEntity.getYwwczlmz());
                binding.shejieShekang.tvKfcs.setText(StrUtils.getIsTongZHuText(peopleTypeInfoEntity.getSfJrkfcs()));
                binding.shejieShekang.tvZyjd.setText(StrUtils.getIsTongZHuText(peopleTypeInfoEntity.getSfZyjd()));
                if (!TextUtils.isEmpty(peopleTypeInfoEntity.getEjgkdQhdm())) {
                    // The area name for this code arrives later through a callback. Each branch
                    // builds its callback with this activity and a different number, from 0 to 4.
                    FactoryUtils.getCodeAreaName(this, peopleTypeInfoEntity.getEjgkdQhdm(), new PeopleTypeInfoCallback(this, 0));
                }
                // Two separate grids each get a new adapter, one over the xys list and one over
                // the zrs list.
                binding.shejieShekang.gridImg.setAdapter(new ImaVideoShowAdapter(peopleTypeInfoEntity.getXys()));
                binding.shejieShekang.gridZrsImg.setAdapter(new ImaVideoShowAdapter(peopleTypeInfoEntity.getZrs()));
                binding.shejieShekang.tvBdTime.setText(peopleTypeInfoEntity.getBdrq());
                return;
            case "3":
            case "4":
                // Codes "3" and "4" fill the qiangjie panel that showUI revealed for them.
                binding.qiangjie.tvJdJg.setText(peopleTypeInfoEntity.getJdjg());
                binding.qiangjie.tvRsTime.setText(peopleTypeInfoEntity.getRsrq());
                binding.qiangjie.tvUnit.setText(peopleTypeInfoEntity.getZhxdwDwdz());
                binding.qiangjie.tvUnitZxd.setText(peopleTypeInfoEntity.getZhxdwDwmc());
                binding.qiangjie.tvQjCase.setText(peopleTypeInfoEntity.getQjyy());
                if (!TextUtils.isEmpty(peopleTypeInfoEntity.getEjgkdQhdm())) {
                    FactoryUtils.getCodeAreaName(this, peopleTypeInfoEntity.getEjgkdQhdm(), new PeopleTypeInfoCallback(this, 1));
                }
                binding.qiangjie.tvRemark.setText(peopleTypeInfoEntity.getBz());
                return;
            case "5":
            case "7":
            case "9":
                // Codes "5", "7" and "9" fill only time, remark and area. Code "6" also fills
                // tvJdCs and code "8" also fills tvYyxq, which matches the rows showUI makes
                // visible for those codes.
                binding.wzxXds.tvTime.setText(peopleTypeInfoEntity.getZxsj());
                binding.wzxXds.tvRemark.setText(peopleTypeInfoEntity.getBz());
                if (!TextUtils.isEmpty(peopleTypeInfoEntity.getEjgkdQhdm())) {
                    FactoryUtils.getCodeAreaName(this, peopleTypeInfoEntity.getEjgkdQhdm(), new PeopleTypeInfoCallback(this, 2));
                    return;
                }
                return;
            case "6":
                binding.wzxXds.tvTime.setText(peopleTypeInfoEntity.getZxsj());
                binding.wzxXds.tvRemark.setText(peopleTypeInfoEntity.getBz());
                binding.wzxXds.tvJdCs.setText(peopleTypeInfoEntity.getJdcs());
                if (!TextUtils.isEmpty(peopleTypeInfoEntity.getEjgkdQhdm())) {
                    FactoryUtils.getCodeAreaName(this, peopleTypeInfoEntity.getEjgkdQhdm(), new PeopleTypeInfoCallback(this, 3));
                    return;
                }
                return;
            case "8":
                binding.wzxXds.tvTime.setText(peopleTypeInfoEntity.getZxsj());
                binding.wzxXds.tvRemark.setText(peopleTypeInfoEntity.getBz());
                binding.wzxXds.tvYyxq.setText(peopleTypeInfoEntity.getYyxq());
                if (!TextUtils.isEmpty(peopleTypeInfoEntity.getEjgkdQhdm())) {
                    FactoryUtils.getCodeAreaName(this, peopleTypeInfoEntity.getEjgkdQhdm(), new PeopleTypeInfoCallback(this, 4));
                    return;
                }
                return;
            case "10":
                binding.chahuo.tvChaHuoTime.setText(peopleTypeInfoEntity.getChrq());
                // Every name is followed by a comma, so names A and B give "A,B," with the
                // trailing comma kept. A null or empty list leaves tvLaiYuan unchanged.
                if (peopleTypeInfoEntity.getGkxxDply() != null && peopleTypeInfoEntity.getGkxxDply().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < peopleTypeInfoEntity.getGkxxDply().size(); i++) {
                        stringBuffer.append(peopleTypeInfoEntity.getGkxxDply().get(i).getName());
                        stringBuffer.append(",");
                    }
                    binding.chahuo.tvLaiYuan.setText(stringBuffer);
                }
                binding.chahuo.tvUnit.setText(peopleTypeInfoEntity.getChdwDwmc());
                binding.chahuo.tvAddress.setText(peopleTypeInfoEntity.getQhnxxdz());
                binding.chahuo.tvWfss.setText(peopleTypeInfoEntity.getWfssJyaq());
                // The null check guards the getName call, and a null njjgdm leaves tvUrie
                // unchanged.
                if (peopleTypeInfoEntity.getNjjgdm() != null) {
                    binding.chahuo.tvUrie.setText(peopleTypeInfoEntity.getNjjgdm().getName());
                }
                binding.chahuo.tvChaHuoType.setText(peopleTypeInfoEntity.getXdrychlxdm());
                binding.chahuo.tvChLy.setText(peopleTypeInfoEntity.getXdrychlydm());
                binding.chahuo.tvRemark.setText(peopleTypeInfoEntity.getBz());
                return;
            case "11":
                // Code "11" fills the fuxing panel. Its tvEjgkd comes from njjgdm's name, not from
                // an area lookup.
                binding.fuxing.tvDidian.setText(peopleTypeInfoEntity.getPxdd());
                binding.fuxing.tvTime.setText(peopleTypeInfoEntity.getRyrq());
                binding.fuxing.tvUnit.setText(peopleTypeInfoEntity.getFuxdwDwmc());
                binding.fuxing.tvZxdz.setText(peopleTypeInfoEntity.getZhxdwDwdz());
                binding.fuxing.tvCase.setText(peopleTypeInfoEntity.getRyyy());
                if (peopleTypeInfoEntity.getNjjgdm() != null) {
                    binding.fuxing.tvEjgkd.setText(peopleTypeInfoEntity.getNjjgdm().getName());
                }
                binding.fuxing.tvRemark.setText(peopleTypeInfoEntity.getBz());
                return;
            default:
                return;
        }
    }

    private void showUI(String statusCode) {
        // Each case changes only the views it lists, and every other view keeps its current
        // visibility. An unknown code, or one outside "1" to "11", changes nothing.
        switch (statusCode) {
            case "1":
                // Codes "1" and "2" share the shejieShekang panel but swap rows. Code "1" shows
                // linBdsj and hides linKfcs, linSkGlcs and linQjcrTime; code "2" does the reverse.
                binding.shejieShekang.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.linKfcs.setVisibility(View.GONE);
                binding.shejieShekang.linSkGlcs.setVisibility(View.GONE);
                binding.shejieShekang.linQjcrTime.setVisibility(View.GONE);
                binding.shejieShekang.linBdsj.setVisibility(View.VISIBLE);
                return;
            case "2":
                binding.shejieShekang.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.linKfcs.setVisibility(View.VISIBLE);
                binding.shejieShekang.linSkGlcs.setVisibility(View.VISIBLE);
                binding.shejieShekang.linQjcrTime.setVisibility(View.VISIBLE);
                binding.shejieShekang.linBdsj.setVisibility(View.GONE);
                return;
            case "3":
            case "4":
                // Reveals the qiangjie panel and hides the shejieShekang panel.
                binding.qiangjie.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                return;
            case "5":
            case "7":
            case "9":
                // The shared wzxXds panel is used by codes "5" to "9". Only linJdcs changes
                // between them here.
                binding.wzxXds.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                binding.wzxXds.linJdcs.setVisibility(View.GONE);
                return;
            case "6":
                binding.wzxXds.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                binding.wzxXds.linJdcs.setVisibility(View.VISIBLE);
                return;
            case "8":
                binding.wzxXds.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                binding.wzxXds.linJdcs.setVisibility(View.GONE);
                // Only code "8" touches linYyxq, setting it visible. The other wzxXds codes leave
                // it as it is.
                binding.wzxXds.linYyxq.setVisibility(View.VISIBLE);
                return;
            case "10":
                binding.chahuo.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                return;
            case "11":
                // Code "11" hides both the wzxXds and the shejieShekang panels while showing
                // fuxing.
                binding.fuxing.lin.setVisibility(View.VISIBLE);
                binding.wzxXds.lin.setVisibility(View.GONE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * The static bind methods each forward a raw List to a typed private method. The element type
     * is not checked until getXzqhmc is called on each item.
     */
    public static void bindWzxAreaNamesSecond(PeopleTypeInfoActivity activity, List list) {
        activity.showWzxAreaNamesSecond(list);
    }

    public static void bindWzxAreaNames(PeopleTypeInfoActivity activity, List list) {
        activity.showWzxAreaNames(list);
    }

    public static void bindQiangjieAreaNames(PeopleTypeInfoActivity activity, List list) {
        activity.showQiangjieAreaNames(list);
    }

    /**
     * Static forwarder to applyInfoLoaded, reachable from outside the class.
     */
    public static void handleInfoLoaded(PeopleTypeInfoActivity activity, PeopleInfoEntity peopleInfoEntity) {
        activity.applyInfoLoaded(peopleInfoEntity);
    }

    public static void bindWzxAreaNamesThird(PeopleTypeInfoActivity activity, List list) {
        activity.showWzxAreaNamesThird(list);
    }

    public static void bindShejieAreaNames(PeopleTypeInfoActivity activity, List list) {
        activity.showShejieAreaNames(list);
    }

    private void applyInfoLoaded(PeopleInfoEntity peopleInfoEntity) {
        this.gkxxbh = peopleInfoEntity.getGkxxbh();
        // Only the first entry of the list is used. A null or empty list keeps the value from the
        // intent.
        if (peopleInfoEntity.getYjztbhList() != null && peopleInfoEntity.getYjztbhList().size() > 0) {
            this.yjztbh = peopleInfoEntity.getYjztbhList().get(0).getYjztbh();
        }
        // Only when "from" is "csxj" is the status read again from the loaded entity, updating the
        // label and the panels. Otherwise the status from the intent stays. Both paths end in
        // getData, which now has gkxxbh.
        if (!TextUtils.isEmpty(this.fromPage) && this.fromPage.equals("csxj")) {
            if (peopleInfoEntity.getRyyjzt() != null) {
                this.ryyjzt = peopleInfoEntity.getRyyjzt().getCode();
                StringHelpers.setRyyjztName(peopleInfoEntity, binding.tvPeoType);
                showUI(this.ryyjzt);
            }
            getData();
            return;
        }
        getData();
    }

    /**
     * The names are joined with no separator, so X and Y give "XY". An empty list leaves the text
     * unchanged.
     */
    private void showShejieAreaNames(List<AreaEntity> list) {
        if (list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i).getXzqhmc());
            }
            binding.shejieShekang.tvEjgkd.setText(stringBuffer);
        }
    }

    /**
     * Same joining as the shejie version, but written to the qiangjie panel's tvEjgkd.
     */
    private void showQiangjieAreaNames(List<AreaEntity> list) {
        if (list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i).getXzqhmc());
            }
            binding.qiangjie.tvEjgkd.setText(stringBuffer);
        }
    }

    /**
     * Writes to the same wzxXds.tvEjgkd as the other two wzx variants, so the last reply to arrive
     * wins.
     */
    private void showWzxAreaNamesThird(List<AreaEntity> list) {
        if (list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i).getXzqhmc());
            }
            binding.wzxXds.tvEjgkd.setText(stringBuffer);
        }
    }

    /**
     * Fills wzxXds.tvEjgkd with the names joined and no separator.
     */
    private void showWzxAreaNames(List<AreaEntity> list) {
        if (list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i).getXzqhmc());
            }
            binding.wzxXds.tvEjgkd.setText(stringBuffer);
        }
    }

    /**
     * Same as the other wzx variants. An empty list keeps the current text.
     */
    private void showWzxAreaNamesSecond(List<AreaEntity> list) {
        if (list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i).getXzqhmc());
            }
            binding.wzxXds.tvEjgkd.setText(stringBuffer);
        }
    }
}
