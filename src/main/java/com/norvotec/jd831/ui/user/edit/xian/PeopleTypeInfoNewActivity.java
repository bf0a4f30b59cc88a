/*
 * Shows one person's status details on a single screen. initView reads the Intent extras and
 * either takes a passed PeopleInfoEntity or requests the user data. showUI then picks which layout
 * section is visible for the status code ryyjzt. getData sends an encrypted GET query built from
 * yjztbh, gkxxbh, peoId and ryyjzt, and a successful reply is parsed and passed to showData, which
 * fills that section's views. The static methods forward to private members so code outside the
 * class can reach them, and an EventBus subscription held from initView to onDestroy closes the
 * screen when a PeopleTypeInfoEntity is posted.
 */
package com.norvotec.jd831.ui.user.edit.xian;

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
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPeopleXianTypeBinding;
import com.norvotec.jd831.ui.user.edit.PeopleTypeTwoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.SharedActivityClickListener;
import unnamed.CommonHelper;
import unnamed.PeopleTypeInfoNewCallback;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/*
 * 管控人员详情界面
 */
public class PeopleTypeInfoNewActivity extends XBaseActivity<ActivityPeopleXianTypeBinding> {
    /**
     * peoId comes from the "id" extra and is sent both as xyrbh in the query and as "bh" to the
     * next screen; fromPage comes from "from", and only the value "csxj" changes how
     * handlePeopleInfo behaves; gkxxbh must be non-empty or getData sends nothing; csZt is only
     * passed on.
     */
    private String peoId, gkxxbh, fromPage, csZt;
    private HeChaJumpBean heChaJumpBean;//下级携带的数据
    private PeopleInfoEntity peopleListEntity;//列表返回的数据
    private String ryyjzt;    //当前人员预警状态
    private String yjztbh;   //预警状态编号
    private String rwbh;//任务编号
    private String rwbhnew;//任务编号

    /**
     * Each static update method only forwards to the private setter of the same section, so code
     * outside this class can write the area names without access to private members.
     */
    public static void updateWzxAreaText(PeopleTypeInfoNewActivity instance, List dataList) {
        instance.setWzxAreaText(dataList);
    }

    public static void updateShejieAreaText(PeopleTypeInfoNewActivity instance, List dataList) {
        instance.setShejieAreaText(dataList);
    }

    public static void updateQiangjieAreaText(PeopleTypeInfoNewActivity instance, List dataList) {
        instance.setQiangjieAreaText(dataList);
    }

    public static void updateWzxAreaTextFromSix(PeopleTypeInfoNewActivity instance, List dataList) {
        instance.setWzxAreaTextSix(dataList);
    }

    public static void updateWzxAreaTextFromFour(PeopleTypeInfoNewActivity instance, List dataList) {
        instance.setWzxAreaTextFour(dataList);
    }

    /**
     * Forwards to handlePeopleInfo, which takes over gkxxbh and yjztbh from the entity and then
     * loads the detail through getData.
     */
    public static void applyPeopleInfo(PeopleTypeInfoNewActivity instance, PeopleInfoEntity info) {
        instance.handlePeopleInfo(info);
    }

    public static void handleClick(PeopleTypeInfoNewActivity instance, View v) {
        instance.openNextActivity(v);
    }

    /**
     * The bundle is filled whether or not the click goes through; navigation happens only when
     * ButtonUtils.isFastClick() returns true. Keys differ from field names: "ybh" carries yjztbh
     * and "bh" carries peoId, and "zhhzt" is copied unchanged from the incoming Intent.
     */
    private void openNextActivity(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("ybh", yjztbh);
        bundle.putString("bh", peoId);
        bundle.putString("ryyjzt", ryyjzt);
        bundle.putString("rwbh", rwbh);
        bundle.putString("rwbhnew", rwbhnew);
        bundle.putString("from", fromPage);
        bundle.putString("csZt", csZt);
        bundle.putString("zhhzt", getIntent().getStringExtra("zhhzt"));
        // heChaJumpBean is set only on the initView path without an "info" extra, so on the other
        // path the "param" key is left out.
        if(heChaJumpBean != null){
            bundle.putSerializable("param", heChaJumpBean);
        }
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(this, PeopleTypeTwoActivity.class, bundle);
        }
    }

    /**
     * Both branches end in getData, so the detail request goes out whichever page opened the
     * screen.
     */
    private void handlePeopleInfo(PeopleInfoEntity peopleListEntity) {
        // 获取管控信息编号和预警状态编号
        gkxxbh = peopleListEntity.getGkxxbh();
        // When the list has entries, its first yjztbh replaces the value read from the Intent; an
        // empty or null list keeps the Intent value.
        if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0)
            yjztbh = peopleListEntity.getYjztbhList().get(0).getYjztbh();

        // 根据fromPage和ryyjzt判断显示的UI和数据获取方式
        if (TextUtils.isEmpty(fromPage) || !fromPage.equals("csxj")) {
            getData(); // 无论ryyjzt是什么，都调用getData
        } else {
            if (peopleListEntity.getRyyjzt() != null) {
                ryyjzt = peopleListEntity.getRyyjzt().getCode();
                StringHelpers.setRyyjztName(peopleListEntity, binding.tvPeoType);
                showUI(ryyjzt); // 根据ryyjzt显示UI
            }
            getData(); // 无论ryyjzt是什么，都调用getData
        }
    }

    /**
     * Joins the area names with no separator, so entries named "A" and "B" give "AB"; an empty
     * list leaves the existing text as it is.
     */
    private void setShejieAreaText(List dataList) {
        if (dataList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < dataList.size(); i++) {
                AreaEntity areaEntity = (AreaEntity) dataList.get(i);
                stringBuffer.append(areaEntity.getXzqhmc());
            }
            binding.shejieShekang.tvEjgkd.setText(stringBuffer);
        }
    }

    private void setQiangjieAreaText(List dataList) {
        if (dataList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < dataList.size(); i++) {
                AreaEntity areaEntity = (AreaEntity) dataList.get(i);
                stringBuffer.append(areaEntity.getXzqhmc());
            }
            binding.qiangjie.tvEjgkd.setText(stringBuffer);
        }
    }

    private void setWzxAreaTextFour(List dataList) {
        if (dataList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < dataList.size(); i++) {
                AreaEntity areaEntity = (AreaEntity) dataList.get(i);
                stringBuffer.append(areaEntity.getXzqhmc());
            }
            binding.wzxXds.tvEjgkd.setText(stringBuffer);
        }
    }

    /**
     * setWzxAreaText, setWzxAreaTextFour and setWzxAreaTextSix all write the same wzxXds.tvEjgkd
     * view, so whichever runs last sets the text.
     */
    private void setWzxAreaText(List dataList) {
        if (dataList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < dataList.size(); i++) {
                AreaEntity areaEntity = (AreaEntity) dataList.get(i);
                stringBuffer.append(areaEntity.getXzqhmc());
            }
            binding.wzxXds.tvEjgkd.setText(stringBuffer);
        }
    }

    private void setWzxAreaTextSix(List dataList) {
        if (dataList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < dataList.size(); i++) {
                AreaEntity areaEntity = (AreaEntity) dataList.get(i);
                stringBuffer.append(areaEntity.getXzqhmc());
            }
            binding.wzxXds.tvEjgkd.setText(stringBuffer);
        }
    }

    /**
     * Fills the views of the section that showUI made visible for the same ryyjzt code, so both
     * switches must keep the same case grouping.
     */
    private void showData(PeopleTypeInfoEntity data) {
        // A null ryyjzt or a code outside "1" to "11" fills nothing.
        if (ryyjzt == null) return;
        switch (ryyjzt) {
            case "1"://设街    社区戒毒决定书
            case "2"://设跨   社区康复决定书
                binding.shejieShekang.tvJdTime.setText(data.getJdsj());
                binding.shejieShekang.tvJdJg.setText(data.getJdjg());
                binding.shejieShekang.tvUnit.setText(data.getZhxdwDwmc());//执行单位
                binding.shejieShekang.tvBdTime.setText(data.getBdrq());
                binding.shejieShekang.tvUnitZxd.setText(data.getZxdmc());
                if (data.getGkxxGrcrjb() != null) {
                    try {
                        // The lambda receives the gkxx_grcrjb dictionary and shows the mc of the
                        // first entry whose dm equals the person's code; the return only leaves
                        // the lambda, not showData.
                        FactoryUtils.getBaseDataType(this, "gkxx_grcrjb", dataList -> {
                            for (ZiDianEntity item : dataList) {
                                if (item.getDm().equals(data.getGkxxGrcrjb())) {
                                    binding.shejieShekang.tvCrb.setText(item.getMc());
                                    return; // 找到匹配项后直接退出循环
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                binding.shejieShekang.tvQjTime.setText(data.getQjcsrq());
                binding.shejieShekang.tvGlcs.setText(data.getSqkfqGlcs());
                binding.shejieShekang.tvMzzl.setText(data.getYwwczlmz());
                binding.shejieShekang.tvKfcs.setText(StrUtils.getIsTongZHuText(data.getSfJrkfcs()));
                binding.shejieShekang.tvZyjd.setText(StrUtils.getIsTongZHuText(data.getSfZyjd()));
                // 查询区划名称
                if (!TextUtils.isEmpty(data.getEjgkdQhdm())) {
                    // The area name is looked up only when a region code exists; the integer
                    // passed to the callback differs for each section (1, 2, 3, 4, 5) and is the
                    // only thing that separates these lookups.
                    FactoryUtils.getCodeAreaName(this, data.getEjgkdQhdm(), new PeopleTypeInfoNewCallback(this,1));
                }
                //处理照片
                binding.shejieShekang.gridImg.setAdapter(new ImaVideoShowAdapter(data.getXys()));
                binding.shejieShekang.gridZrsImg.setAdapter(new ImaVideoShowAdapter(data.getZrs()));
                binding.shejieShekang.gridJdsImg.setAdapter(new ImaVideoShowAdapter(data.getJds()));
                binding.shejieShekang.tvBdTime.setText(data.getBdrq());
                try {
                    binding.shejieShekang.tvTjrxm.setText(data.getTjrxm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "3"://强戒
            case "4":
                binding.qiangjie.tvJdJg.setText(data.getJdjg());
                binding.qiangjie.tvRsTime.setText(data.getRsrq());
                binding.qiangjie.tvUnit.setText(data.getZhxdwDwdz());//执行单位
                binding.qiangjie.tvUnitZxd.setText(data.getZhxdwDwmc());
                binding.qiangjie.tvQjCase.setText(data.getQjyy());
                // 查询区划名称
                if (!TextUtils.isEmpty(data.getEjgkdQhdm())) {
                    FactoryUtils.getCodeAreaName(this, data.getEjgkdQhdm(), new PeopleTypeInfoNewCallback(this,2));
                }
                binding.qiangjie.tvRemark.setText(data.getBz());
                binding.qiangjie.tvUnitZxd.setText(data.getJdsmc());
                binding.qiangjie.tvYjcsTime.setText(data.getCsrq());
                // Only code "4" fills the execution time, which matches showUI making linZxsj
                // visible only for "4".
                if (ryyjzt.equals("4")){
                    binding.qiangjie.tvZxsj.setText(data.getRsrq());
                }
                try {
                    binding.qiangjie.tvTjrxm.setText(data.getTjrxm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "5":
            case "7":
            case "9":
                binding.wzxXds.tvTime.setText(data.getZxsj());
                binding.wzxXds.tvRemark.setText(data.getBz());
                // 查询区划名称
                if (!TextUtils.isEmpty(data.getEjgkdQhdm())) {
                    FactoryUtils.getCodeAreaName(this, data.getEjgkdQhdm(), new PeopleTypeInfoNewCallback(this,3));
                }
                try {
                    binding.wzxXds.tvTjrxm.setText(data.getTjrxm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "6"://开始自愿戒毒
                binding.wzxXds.tvTime.setText(data.getZxsj());
                binding.wzxXds.tvJdCs.setText(data.getJdzljgmc());
                binding.wzxXds.tvJdDz.setText(data.getJdzljgdz());
                binding.wzxXds.tvJdZycs.setText(data.getZyjdcs());
                binding.wzxXds.tvRemark.setText(data.getBz());
                // 查询区划名称
                if (!TextUtils.isEmpty(data.getEjgkdQhdm())) {
                    FactoryUtils.getCodeAreaName(this, data.getEjgkdQhdm(), new PeopleTypeInfoNewCallback(this,4));
                }
                try {
                    binding.wzxXds.tvTjrxm.setText(data.getTjrxm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "8":
                binding.wzxXds.tvTime.setText(data.getZxsj());
                binding.wzxXds.tvRemark.setText(data.getBz());
                binding.wzxXds.tvYyxq.setText(data.getYyxq());
                // 查询区划名称
                if (!TextUtils.isEmpty(data.getEjgkdQhdm())) {
                    FactoryUtils.getCodeAreaName(this, data.getEjgkdQhdm(), new PeopleTypeInfoNewCallback(this,5));
                }
                try {
                    binding.wzxXds.tvTjrxm.setText(data.getTjrxm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "10"://查获
                binding.chahuo.tvChaHuoTime.setText(data.getChrq());
                // Names are joined with a comma after each one, so names "A" and "B" show as
                // "A,B,"; a null or empty list leaves the view unchanged.
                if (data.getGkxxDply() != null && data.getGkxxDply().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < data.getGkxxDply().size(); i++) {
                        CodeNameEntity codeNameEntity = data.getGkxxDply().get(i);
                        stringBuffer.append(codeNameEntity.getName());
                        stringBuffer.append(",");
                    }
                    binding.chahuo.tvLaiYuan.setText(stringBuffer);
                }
                binding.chahuo.tvUnit.setText(data.getChdwDwmc());
                binding.chahuo.tvAddress.setText(data.getQhnxxdz());
                binding.chahuo.tvWfss.setText(data.getWfssJyaq());
                // njjgdm is an object, so its name is read only when it exists, to avoid a null
                // dereference.
                if (data.getNjjgdm() != null)
                    binding.chahuo.tvUrie.setText(data.getNjjgdm().getName());
                binding.chahuo.tvChaHuoType.setText(data.getXdrychlxdm());//查获类型
                binding.chahuo.tvChLy.setText(data.getXdrychlydm());//查获来源
                binding.chahuo.tvRemark.setText(data.getBz());
                try {
                    binding.chahuo.tvTjrxm.setText(data.getTjrxm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "11":
                binding.fuxing.tvDidian.setText(data.getPxdd());
                binding.fuxing.tvTime.setText(data.getRyrq());
                binding.fuxing.tvUnit.setText(data.getFuxdwDwmc());

                String xq = data.getXq(); // 年
                String xqMonth = data.getXqMonth(); // 月

                // 使用StringBuilder构建便管理内容
                StringBuilder sb = new StringBuilder();

                // 检查xq是否有效
                boolean isValidXq = xq != null && !xq.isEmpty() && !xq.equals("0");
                // 检查xqMonth是否有效
                boolean isValidXqMonth = xqMonth != null && !xqMonth.isEmpty() && !xqMonth.equals("0");

                // 添加xq信息
                if (isValidXq) {
                    sb.append(xq);
                    sb.append("年"); // 使用单位
                }

                // 添加xqMonth信息
                if (isValidXqMonth) {
                    sb.append(xqMonth);
                    sb.append("个月"); // 使用单位
                }

                // 两项都无效时显示默认文本
                if (sb.length() == 0) {
                    sb.append("-");
                }

                // 设置tvPrisonTerm的文本为sb的内容
                binding.fuxing.tvPrisonTerm.setText(sb.toString());
                // Same guard as njjgdm: salx is an object, and its name is shown only when it is
                // present.
                if (data.getSalx() != null)
                    binding.fuxing.tvSalx.setText(data.getSalx().getName());
                binding.fuxing.tvRemark.setText(data.getBz());
                try {
                    binding.fuxing.tvTjrxm.setText(data.getTjrxm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only sets visibility and titles; it never fills data, and sections not named in a case keep
     * their current visibility.
     */
    private void showUI(String ryyjzt) {
        // Hidden first so that only code "4" turns the execution-time row back on.
        binding.qiangjie.linZxsj.setVisibility(View.GONE);
        //判断人员状态
        switch (ryyjzt) {
            case "1"://设街    社区戒毒决定书
                binding.shejieShekang.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.linBdsj.setVisibility(View.VISIBLE);

                binding.shejieShekang.linKfcs.setVisibility(View.GONE);
                binding.shejieShekang.linCrb.setVisibility(View.GONE);
                binding.shejieShekang.linQjcrTime.setVisibility(View.GONE);
                binding.shejieShekang.linSkGlcs.setVisibility(View.GONE);
                binding.shejieShekang.linMzzl.setVisibility(View.GONE);
                binding.shejieShekang.linKfcs.setVisibility(View.GONE);
                binding.shejieShekang.linZyjd.setVisibility(View.GONE);
                binding.shejieShekang.linEjgkd.setVisibility(View.GONE);

                binding.shejieShekang.tvJds.setText("社区戒毒决定书");
                break;
            case "2"://设跨   社区康复决定书
                binding.shejieShekang.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.linBdsj.setVisibility(View.VISIBLE);

                binding.shejieShekang.linKfcs.setVisibility(View.GONE);
                binding.shejieShekang.linCrb.setVisibility(View.GONE);
                binding.shejieShekang.linQjcrTime.setVisibility(View.GONE);
                binding.shejieShekang.linSkGlcs.setVisibility(View.GONE);
                binding.shejieShekang.linMzzl.setVisibility(View.GONE);
                binding.shejieShekang.linKfcs.setVisibility(View.GONE);
                binding.shejieShekang.linZyjd.setVisibility(View.GONE);
                binding.shejieShekang.linEjgkd.setVisibility(View.GONE);

                binding.shejieShekang.tvJds.setText("社区康复决定书");
                break;
            case "3"://强戒
                binding.qiangjie.lin.setVisibility(View.VISIBLE);
                binding.qiangjie.linJds.setVisibility(View.VISIBLE);

                // Each non-community case hides the shejieShekang section, which cases "1" and "2"
                // show.
                binding.shejieShekang.lin.setVisibility(View.GONE);
                break;
            case "4":
                binding.qiangjie.lin.setVisibility(View.VISIBLE);
                binding.qiangjie.linZxsj.setVisibility(View.VISIBLE);
                binding.qiangjie.linJds.setVisibility(View.GONE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                break;
            case "5":
                binding.wzxXds.tvTimeTitle.setText("执行时间");
                binding.wzxXds.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                binding.wzxXds.linJdcs.setVisibility(View.GONE);
                binding.wzxXds.linJddz.setVisibility(View.GONE);
                binding.wzxXds.linJdzycs.setVisibility(View.GONE);
                break;
            case "6"://开始自愿戒毒
                binding.wzxXds.tvTimeTitle.setText("开始自愿戒毒日期");
                binding.wzxXds.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                binding.wzxXds.linJdcs.setVisibility(View.VISIBLE);
                binding.wzxXds.linJddz.setVisibility(View.VISIBLE);
                binding.wzxXds.linJdzycs.setVisibility(View.VISIBLE);
                break;
            case "7":
                binding.wzxXds.tvTimeTitle.setText("戒断满3年日期");
                binding.wzxXds.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                binding.wzxXds.linJdcs.setVisibility(View.GONE);
                binding.wzxXds.linJddz.setVisibility(View.GONE);
                binding.wzxXds.linJdzycs.setVisibility(View.GONE);
                break;
            case "8":
                // Unlike "5", "6", "7" and "9", this case sets no tvTimeTitle, so the title keeps
                // whatever the layout or an earlier call set.
                binding.wzxXds.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                binding.wzxXds.linJdcs.setVisibility(View.GONE);
                binding.wzxXds.linJddz.setVisibility(View.GONE);
                binding.wzxXds.linJdzycs.setVisibility(View.GONE);
                binding.wzxXds.linYyxq.setVisibility(View.VISIBLE);
                break;
            case "9":
                binding.wzxXds.tvTimeTitle.setText("出所日期");
                binding.wzxXds.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                binding.wzxXds.linJdcs.setVisibility(View.GONE);
                binding.wzxXds.linJddz.setVisibility(View.GONE);
                binding.wzxXds.linJdzycs.setVisibility(View.GONE);
                break;
            case "10"://查获
                binding.chahuo.lin.setVisibility(View.VISIBLE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                break;
            case "11":

                binding.fuxing.lin.setVisibility(View.VISIBLE);
                binding.wzxXds.lin.setVisibility(View.GONE);
                binding.shejieShekang.lin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getData() {
        if (!TextUtils.isEmpty(gkxxbh)) {
            // Built by string concatenation, so a null field appears as the text "null", for
            // example "yjztbh=null&gkxxbh=..." when no status number was found.
            String params = "yjztbh=" + yjztbh + "&gkxxbh=" + gkxxbh + "&xyrbh=" + peoId + "&ryyjzt=" + ryyjzt;
            String encryptData = CommonHelper.encryptCachedString("params_token", params);//加密
            // The encrypted query follows "query=" directly in the request path; the URL is then
            // completed with the host by StringHelper.appendHostUrlAndTwo.
            RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/dqlx?query=", encryptData));
            requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
            requestParams.addHeader("Origin-Content-Type", "application/json");
            // The loading dialog from DialogUtils is handed to XHttpUtils with the request;
            // onFailed and onFinished do nothing here.
            XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                @Override
                public void onFailed(int errorcode, String msg) {
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic type, so Gson builds a PeopleTypeInfoEntity
                    // as the data and not a plain map.
                    XResultData<PeopleTypeInfoEntity> resultData = gson.fromJson(result, new TypeToken<XResultData<PeopleTypeInfoEntity>>() {
                    }.getType());
                    // Only status 0 with non-null data reaches showData; any other reply leaves
                    // the views as they were.
                    if (resultData.getStatus() == 0) {
                        PeopleTypeInfoEntity data = resultData.getData();
                        if (data != null) {
                            showData(data);
                        }
                    }
                }
            });
        }
    }

    @Override
    public ActivityPeopleXianTypeBinding getViewBinding() {
        return ActivityPeopleXianTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // All IDs are read before the branch below, so both paths have peoId, rwbh, rwbhnew,
        // yjztbh, fromPage and csZt for later requests and navigation.
        peoId = getIntent().getStringExtra("id");
        rwbh = getIntent().getStringExtra("rwbh");
        rwbhnew = getIntent().getStringExtra("rwbhnew");
        yjztbh = getIntent().getStringExtra("yjztbh");
        fromPage = getIntent().getStringExtra("from");
        csZt = getIntent().getStringExtra("csZt");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // With an "info" entity, the status and its name come from that entity and no user-data
        // request is sent from here.
        if (peopleListEntity != null) {
            gkxxbh = peopleListEntity.getGkxxbh();
            if (peopleListEntity.getRyyjzt() != null) {
                ryyjzt = peopleListEntity.getRyyjzt().getCode();
                StringHelpers.setRyyjztName(peopleListEntity, binding.tvPeoType);
                showUI(ryyjzt);
            }
        } else {
            // Without an entity, the status code and its display name come from the "ryzt" and
            // "ryztmc" extras. showUI runs only for a non-empty code because switching on a null
            // String throws.
            ryyjzt = getIntent().getStringExtra("ryzt");
            String ryztmc = getIntent().getStringExtra("ryztmc");
            binding.tvPeoType.setText(ryztmc);
            if (!TextUtils.isEmpty(ryyjzt))
                showUI(ryyjzt);
            // Callback index 0 is the one used for the user-data lookup, as against the area-name
            // lookups in showData.
            FactoryUtils.getUserData(this, peoId, new PeopleTypeInfoNewCallback(this,0));
            heChaJumpBean = (HeChaJumpBean) getIntent().getSerializableExtra("param");
        }
        // Registered here and unregistered in onDestroy, so the subscription lasts exactly as long
        // as this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread; any non-null
     * PeopleTypeInfoEntity posted on the default bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity peopleTypeInfoEntity) {
        if (peopleTypeInfoEntity != null) {
            finish();
        }
    }

    @Override
    public void initListener() {
        // The integer 9 is passed to SharedActivityClickListener along with this activity;
        // handleClick is the public static path into openNextActivity.
        binding.btLogin.setOnClickListener(new SharedActivityClickListener( this, 9));
    }
}
