/*
 * Parses the person-detail JSON into XResultData<PeopleInfoEntity>. On status 0 with data, it
 * writes the result into the owning activity's views and fields; otherwise it toasts the error
 * info. Most missing values become the placeholder, and phone and id numbers are shown masked,
 * while the raw manager number is kept for dialling. The two addresses need an area lookup by
 * code: FactoryUtils is given an AreaNameCallback, which calls back into showResidenceAddress or
 * showHomeAddress with the resolved list.
 */
package com.norvotec.jd831.ui.user.quanxi;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoTypeInfoQxListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

class PeopleInfoResponseCallback
implements XHttpResponseCallBack {
    /**
     * The activity whose binding and package-visible fields this callback fills.
     */
    final PeopleInfoQxActivity activity;

    public PeopleInfoResponseCallback(PeopleInfoQxActivity activity) {
        this.activity = activity;
    }

    static void showResidenceAddress(PeopleInfoResponseCallback callback, XResultData xResultData, List list) {
        // The label is the joined area names followed by the entity's sjjzdDzmc.
        callback.activity.binding.tvAddress.setText(StrUtils.getShowAreaListText(list) + ((PeopleInfoEntity)xResultData.getData()).getSjjzdDzmc());
    }

    static void showHomeAddress(PeopleInfoResponseCallback callback, XResultData xResultData, List list) {
        // The label is the joined area names followed by the entity's hjdzDzmc.
        callback.activity.binding.tvHjAddress.setText(StrUtils.getShowAreaListText(list) + ((PeopleInfoEntity)xResultData.getData()).getHjdzDzmc());
    }

    @Override
    public void onSuccess(String result) {
        // The TypeToken keeps the generic PeopleInfoEntity type, so Gson builds the entity rather
        // than a generic map.
        XResultData<PeopleInfoEntity> temData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>(){}.getType());
        // Views are filled only when status is 0 and data is non-null. Any other status, or status
        // 0 with null data, goes to the toast branch.
        if (!(temData.getStatus() != 0 || temData.getData() == null)) {
            this.activity.peopleListEntity = temData.getData();
            this.activity.binding.tvName.setText(temData.getData().getXm());
            if (temData.getData().getYjztbhList() != null && temData.getData().getYjztbhList().size() > 0) {
                // yyjzbhOne is always the first entry's yjztbh, while yyjzbh is the first entry
                // whose ryyjzt sjCode is "1". With entries A (code 0) and B (code 1), yyjzbhOne
                // gets A's and yyjzbh gets B's. If nothing matches, yyjzbh keeps its earlier
                // value.
                this.activity.yyjzbhOne = temData.getData().getYjztbhList().get(0).getYjztbh();
                for (int i = 0; i < temData.getData().getYjztbhList().size(); ++i) {
                    // Null entries and entries without ryyjzt are skipped rather than
                    // dereferenced.
                    if (temData.getData().getYjztbhList().get(i) == null || temData.getData().getYjztbhList().get(i).getRyyjzt() == null || !temData.getData().getYjztbhList().get(i).getRyyjzt().getSjCode().equals("1")) continue;
                    this.activity.yyjzbh = temData.getData().getYjztbhList().get(i).getYjztbh();
                    break;
                }
            }
            // The adapter is replaced on every response, even when the list is null or empty.
            this.activity.binding.mRecyclePeoType.setAdapter(new PeoTypeInfoQxListAdapter(this.activity, temData.getData().getYjztbhList()));
            // Without a risk level, the tag icon is hidden and the placeholder text is
            // shown. The head image is then left unchanged.
            if (temData.getData().getFxdj() != null) {
                String fx = temData.getData().getFxdj().getCode();
                StrUtils.showPeoFxLvlTag(temData.getData().getFxdj().getCode(), this.activity.binding.ivFxTag);
                this.activity.binding.tvFxLvl.setText(temData.getData().getFxdj().getName());
                // Codes 3 and 4 share ic_hongma, and any code outside 1 to 4 gets ic_lvma, the
                // same as code 1.
                if (fx.equals("1")) {
                    this.activity.binding.ivHead.setImageResource(R.mipmap.ic_lvma);
                } else if (fx.equals("2")) {
                    this.activity.binding.ivHead.setImageResource(R.mipmap.ic_huangma);
                } else if (fx.equals("3")) {
                    this.activity.binding.ivHead.setImageResource(R.mipmap.ic_hongma);
                } else if (fx.equals("4")) {
                    this.activity.binding.ivHead.setImageResource(R.mipmap.ic_hongma);
                } else {
                    this.activity.binding.ivHead.setImageResource(R.mipmap.ic_lvma);
                }
            } else {
                this.activity.binding.ivFxTag.setVisibility(View.GONE);
                this.activity.binding.tvFxLvl.setText("\u65e0");
            }
            // idCard stores the masked form, unlike fzrDh, which keeps the raw number.
            this.activity.idCard = StrUtils.getDev(StrUtils.hideIdCard(temData.getData().getZjhm()), "\u65e0");
            this.activity.binding.tvIdCard.setText(StrUtils.getDev(StrUtils.hideIdCard(temData.getData().getZjhm()), "\u65e0"));
            this.activity.binding.tvPhone.setText(StrUtils.getDev(StrUtils.hidePhoneNum(temData.getData().getLxdh()), "\u65e0"));
            // Shows name(phone), and each part falls back to the placeholder on its own, so a
            // missing phone gives name(placeholder).
            this.activity.binding.tvHelp.setText(StrUtils.getDev(temData.getData().getFzrxm(), "\u65e0") + "(" + StrUtils.getDev(temData.getData().getFzrdh(), "\u65e0") + ")");
            if (!TextUtils.isEmpty(temData.getData().getJzdSqQhdm())) {
                // A lookup starts only for a non-empty code; otherwise the address label keeps its
                // previous text.
                FactoryUtils.getCodeAreaName(this.activity, temData.getData().getJzdSqQhdm(), new AreaNameCallback(this, temData, 0));
            }
            if (!TextUtils.isEmpty(temData.getData().getHjdSqQhdm())) {
                FactoryUtils.getCodeAreaName(this.activity, temData.getData().getHjdSqQhdm(), new AreaNameCallback(this, temData, 1));
            }
            this.activity.binding.tvManager.setText(StrUtils.getDev(temData.getData().getFzrxm(), "\u65e0"));
            this.activity.binding.tvManagerPhone.setText(StrUtils.getDev(StrUtils.hidePhoneNum(temData.getData().getFzrdh()), "\u65e0"));
            // The raw number used by the call dialog and by the permission-result retry in the
            // activity.
            this.activity.fzrDh = temData.getData().getFzrdh();
            // Either the two status labels or the placeholder label is shown, never both.
            if (temData.getData().getRyejzt() != null && temData.getData().getRyejzt().size() > 0) {
                this.activity.binding.tvOne.setVisibility(View.VISIBLE);
                this.activity.binding.tvTwo.setVisibility(View.VISIBLE);
                StrUtils.showPeoTYpe1(temData.getData().getRyejzt(), this.activity.binding.tvOne, this.activity.binding.tvTwo);
                this.activity.binding.tvRyztWu.setVisibility(View.GONE);
            } else {
                this.activity.binding.tvRyztWu.setVisibility(View.VISIBLE);
                this.activity.binding.tvRyztWu.setText("\u65e0");
                this.activity.binding.tvOne.setVisibility(View.GONE);
                this.activity.binding.tvTwo.setVisibility(View.GONE);
            }
            if (temData.getData().getJds() != null && temData.getData().getJds().size() > 0) {
                this.activity.binding.gridImg.setAdapter(new ImaVideoShowAdapter(temData.getData().getJds()));
                this.activity.binding.gridImg.setVisibility(View.VISIBLE);
                this.activity.binding.tvJsd.setVisibility(View.GONE);
            } else {
                this.activity.binding.gridImg.setVisibility(View.GONE);
                this.activity.binding.tvJsd.setVisibility(View.VISIBLE);
                this.activity.binding.tvJsd.setText("\u65e0");
            }
            // Tags are joined as #name, with an ideographic space between entries and none after
            // the last; names a and b give #a, space, #b.
            if (temData.getData().getSdbq() != null && temData.getData().getSdbq().size() > 0) {
                StringBuilder sdbqStr = new StringBuilder();
                if (temData.getData().getSdbq() != null && temData.getData().getSdbq().size() > 0) {
                    for (int i = 0; i < temData.getData().getSdbq().size(); ++i) {
                        if (i < temData.getData().getSdbq().size() - 1) {
                            sdbqStr.append("#" + temData.getData().getSdbq().get(i).getName() + "\u3000");
                            continue;
                        }
                        sdbqStr.append("#" + temData.getData().getSdbq().get(i).getName());
                    }
                }
                this.activity.binding.tvSdTag.setText(sdbqStr);
            } else {
                this.activity.binding.tvSdTag.setText("\u65e0");
            }
        } else {
            // Shows the server's errorInfo and leaves every view and field unchanged.
            XToastUtil.showToast(this.activity, temData.getErrorInfo());
        }
    }

    @Override
    public void onFailed(int errCode, String errMessage) {
    }

    @Override
    public void onFinished() {
    }
}
