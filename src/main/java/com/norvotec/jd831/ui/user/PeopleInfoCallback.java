/*
 * Handles the person-detail response and parses it into XResultData<PeopleInfoEntity>. On status 0
 * with data, it stores the entity and contact values on the activity, starts the work-menu
 * request, and fills the header, type list, risk level, phones, addresses, status, image grid and
 * tag views. Address text is resolved asynchronously through FactoryUtils.getCodeAreaName, whose
 * list result is put in front of the stored address name. Any other status shows the server's
 * error as a toast. A network failure only starts the menu request.
 */
package com.norvotec.jd831.ui.user;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoTypeInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds the activity so the response writes straight into its fields and binding.
 */
class PeopleInfoCallback implements XHttpResponseCallBack {
    public PeopleInfoCallback(PeopleInfoActivity activity) {
        this.activity = activity;
    }

    final PeopleInfoActivity activity;

    @Override
    public void onSuccess(String response) {
        Gson gs = new Gson();
        Type type = new PeopleInfoResultType().getType();
        XResultData<PeopleInfoEntity> data = gs.fromJson(response, type);
        // On any other status, or with no data, nothing on the page changes apart from the toast.
        if (data.getStatus() == 0 && data.getData() != null) {

            // Set before getMenuAll so the menu filter sees the new entity.
            activity.peopleListEntity = data.getData();
            //获取按钮列表
            activity.getMenuAll();

            XImageUtils.load(activity.mContext, data.getData().getXp(), activity.binding.ivHead, R.mipmap.ic_def_head);
            activity.binding.tvName.setText(data.getData().getXm());
            if (data.getData().getYjztbhList() != null && data.getData().getYjztbhList().size() > 0) {
                // yyjzbhOne is always the first entry and is used for work-menu jumps. The loop
                // picks yyjzbh as the first entry whose sjCode is "1". Example: codes ["0","1"]
                // take yyjzbhOne from entry 0 and yyjzbh from entry 1. With no "1" entry, yyjzbh
                // keeps its earlier value.
                activity.yyjzbhOne = data.getData().getYjztbhList().get(0).getYjztbh();

                for (int i = 0; i < data.getData().getYjztbhList().size(); i++) {
                    YjztbhListBean yjztbhListBean = data.getData().getYjztbhList().get(i);
                    if (yjztbhListBean != null && yjztbhListBean.getRyyjzt() != null && yjztbhListBean.getRyyjzt().getSjCode().equals("1")) {
                        activity.yyjzbh = data.getData().getYjztbhList().get(i).getYjztbh();
                        break;
                    }
                }

            }

            // The type edit button is shown only when the entity has a ryyjzt.
            if (data.getData().getRyyjzt() != null) {
                activity.binding.btTypeEdit.setVisibility(View.VISIBLE);
            } else {
                activity.binding.btTypeEdit.setVisibility(View.GONE);
            }
            activity.binding.mRecyclePeoType.setAdapter(new PeoTypeInfoListAdapter(activity, data.getData().getYjztbhList()));

            if (data.getData().getFxdj() != null) {
                // showPeoFxLvlTag sets the tag icon. Without a risk level, the tag is hidden and
                // the text reads "无".
                StrUtils.showPeoFxLvlTag(data.getData().getFxdj().getCode(), activity.binding.ivFxTag);
                activity.binding.tvFxLvl.setText(data.getData().getFxdj().getName());
            } else {
                activity.binding.ivFxTag.setVisibility(View.GONE);
                activity.binding.tvFxLvl.setText("无");
            }

            // Masked with hideIdCard and falls back to "无". This masked value is what the status
            // editor later receives.
            activity.idCard = StrUtils.getDev(StrUtils.hideIdCard(data.getData().getZjhm()), "无");
            activity.binding.tvIdCard.setText("证件号：" + StrUtils.getDev(StrUtils.hideIdCard(data.getData().getZjhm()), "无"));
            activity.binding.tvPhone.setText(StrUtils.getDev(StrUtils.hidePhoneNum(data.getData().getLxdh()), "无"));
            // The raw number is kept for dialling, while the view shows the masked one.
            activity.lxdh = data.getData().getLxdh();

            activity.binding.tvFmqk.setText(StrUtils.getFmqkText(data.getData().getFmXq(), activity.binding.ivFmTag));
            // getFmqkText also sets the ivFmTag icon, and the raw value is kept for
            // FuMaEditActivity.
            activity.fmxq = data.getData().getFmXq();

            // The SqQhdm code takes priority over the XzQhdm code; with neither, only the plain
            // address name is shown. The lookup is asynchronous, so tvAddress fills in when its
            // callback runs.
            if (!TextUtils.isEmpty(data.getData().getJzdSqQhdm())) {
                FactoryUtils.getCodeAreaName(activity, data.getData().getJzdSqQhdm(), list -> setLiveAddressText(data, list));
            } else if (!TextUtils.isEmpty(data.getData().getJzdXzQhdm())) {
                FactoryUtils.getCodeAreaName(activity, data.getData().getJzdXzQhdm(), list -> setCurrentAddressText(data, list));
            } else {
                activity.binding.tvAddress.setText(data.getData().getSjjzdDzmc());
            }

            // Household address text is set only when its code is present; otherwise tvHjAddress
            // keeps its earlier text.
            if (!TextUtils.isEmpty(data.getData().getHjdSqQhdm())) {
                FactoryUtils.getCodeAreaName(activity, data.getData().getHjdSqQhdm(), list -> setHouseholdAddressText(data, list));
            }

            activity.binding.tvManager.setText(StrUtils.getDev(data.getData().getFzrxm(), "无"));
            activity.binding.tvManagerPhone.setText(StrUtils.getDev(StrUtils.hidePhoneNum(data.getData().getFzrdh()), "无"));
            // Raw manager number, used by the manager call dialog.
            activity.glyDh = data.getData().getFzrdh();

            // With status entries, showPeoTYpe fills tvOne and tvTwo and the placeholder is
            // hidden. With none, both are hidden and "无" is shown.
            if (data.getData().getRyejzt() != null && data.getData().getRyejzt().size() > 0) {
                activity.binding.tvOne.setVisibility(View.VISIBLE);
                activity.binding.tvTwo.setVisibility(View.VISIBLE);
                StrUtils.showPeoTYpe(data.getData().getRyejzt(), activity.binding.tvOne, activity.binding.tvTwo);
                activity.binding.tvRyztWu.setVisibility(View.GONE);
            } else {
                activity.binding.tvRyztWu.setVisibility(View.VISIBLE);
                activity.binding.tvRyztWu.setText("无");
                activity.binding.tvOne.setVisibility(View.GONE);
                activity.binding.tvTwo.setVisibility(View.GONE);
            }

            if (data.getData().getJds() != null && data.getData().getJds().size() > 0) {
                // The image grid replaces the "无" placeholder only when getJds has items.
                activity.binding.gridImg.setAdapter(new ImaVideoShowAdapter(data.getData().getJds()));
                activity.binding.gridImg.setVisibility(View.VISIBLE);
                activity.binding.tvJsd.setVisibility(View.GONE);
            } else {
                activity.binding.gridImg.setVisibility(View.GONE);
                activity.binding.tvJsd.setVisibility(View.VISIBLE);
                activity.binding.tvJsd.setText("无");
            }

            if (data.getData().getSdbq() != null && data.getData().getSdbq().size() > 0) {
                StringBuilder sdbqText = new StringBuilder();
                if (data.getData().getSdbq() != null && data.getData().getSdbq().size() > 0) {
                    for (int i = 0; i < data.getData().getSdbq().size(); i++) {
                        if (i < (data.getData().getSdbq().size() - 1)) {
                            sdbqText.append("#" + data.getData().getSdbq().get(i).getName() + "　");
                        } else {
                            sdbqText.append("#" + data.getData().getSdbq().get(i).getName());
                        }

                    }
                }

                activity.binding.tvSdTag.setText(sdbqText);
            } else {
                activity.binding.tvSdTag.setText("无");
            }


        } else {

            XToastUtil.showToast(activity, data.getErrorInfo());
        }
    }

    @Override
    public void onFailed(int error, String msg) {

        // The menu grid still loads when the detail request fails. The filter then sees whatever
        // peopleListEntity last held, which is null on a first load, so gzjh and jdpg items are
        // dropped.
        activity.getMenuAll();
    }

    @Override
    public void onFinished() {

    }



    /**
     * Static bridges that forward to the private address setters below.
     */
    public static void showLiveAddress(PeopleInfoCallback callback, XResultData data, List list) {
        callback.setLiveAddressText(data, list);
    }

    public static void showCurrentAddress(PeopleInfoCallback callback, XResultData data, List list) {
        callback.setCurrentAddressText(data, list);
    }

    public static void showHouseholdAddress(PeopleInfoCallback callback, XResultData data, List list) {
        callback.setHouseholdAddressText(data, list);
    }

    private void setLiveAddressText(XResultData<PeopleInfoEntity> data, List list) {
        // The joined area names from the lookup list come first, followed by the detailed address
        // name.
        activity.binding.tvAddress.setText(StrUtils.getShowAreaListText(list) + data.getData().getSjjzdDzmc());
    }

    private void setCurrentAddressText(XResultData<PeopleInfoEntity> data, List list) {
        activity.binding.tvAddress.setText(StrUtils.getShowAreaListText(list) + data.getData().getSjjzdDzmc());
    }

    private void setHouseholdAddressText(XResultData<PeopleInfoEntity> data, List list) {
        activity.binding.tvHjAddress.setText(StrUtils.getShowAreaListText(list) + data.getData().getHjdzDzmc());
    }
}
