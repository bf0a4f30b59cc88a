/*
 * Loads one secondary status record for a person and shows it in a type-specific card, with an
 * optional approval panel. initView stores the intent extras and registers on EventBus, then
 * getData posts an encrypted JSON request keyed on the record number and type. showData fills the
 * shared fields, picks a card by the returned type code and wires the end button. When a "tag"
 * extra is present, initListener attaches the approval panel, whose callbacks return through
 * handleActionEvent to close the screen, post a TaskSpListEntity event, or open a dictionary
 * dialog that launches PeopleStatusAddActivity with peoID and yjzt from the response.
 */
package com.norvotec.jd831.ui.user.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeoStatusInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.UrlHelper;

public class PeopleStatusInfoActivity extends XBaseActivity<ActivityPeoStatusInfoBinding> {

    /**
     * peoID and yjzt stay null until showData runs, so an "edit" choice made before the response
     * arrives forwards nulls. kssj starts as the intent extra, but type code "18" replaces it with
     * the response's ksfysj.
     */
    private String peoID,ejztbh,ejztlx,title,approval,kssj;
    private String yjzt;
    @Override
    public void initListener() {
        // Reads tag, which initView stores; if initView has not run yet, tag is null and the panel
        // stays hidden. A non-empty tag hides the end button and hands the panel views and the
        // task extras to TaskApprovalFactory, whose action ids come back through
        // handleActionEvent.
        if (!TextUtils.isEmpty(tag)){
            binding.btEnd.setVisibility(View.GONE);
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown,binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark,binding.linPopup.btNo, binding.linPopup.btTg,binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,binding.linPopup.btFangQi,binding.linPopup.btTgEdit,
                    key,pro,aid,taskId,tag,StrUtils.getDev(spls,"xieyi"),actionId -> handleActionEvent(actionId));
        }
    }
    /**
     * All of these are copied from intent extras in initView and are only used to drive the
     * approval panel and the end button's visibility.
     */
    private String aid,taskId, tag, key, pro,spls;
    @Override
    public void initView() {
        // ejztbh and ejztlx become the two body fields of the getData request.
        ejztbh = getIntent().getStringExtra("id");
        ejztlx = getIntent().getStringExtra("code");
        title = getIntent().getStringExtra("title");
        approval = getIntent().getStringExtra("approval");
        kssj = getIntent().getStringExtra("kssj");
        binding.tvTitle.setText(title);
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        // Paired with the unregister in onDestroy; without this call onEvent is never delivered,
        // and without the unregister the default bus would keep this activity as a subscriber
        // after it is destroyed.
        EventBus.getDefault().register(this);
        // Approval "2" hides the end button, and showData keeps it hidden once the response
        // arrives.
        if (!TextUtils.isEmpty(approval)&&approval.equals("2")){
            binding.btEnd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity xwscq) {
        // Any non-null PeoStatusEntity posted on the default bus closes this screen, whatever its
        // contents; delivery happens on the main thread.
        if (xwscq!=null)
          finish();
    }
    /**
     * Static entry point that only forwards to the private instance method, so callers holding an
     * activity reference can trigger an action.
     */
    public static void handleActionEvent(PeopleStatusInfoActivity activity, String actionId) {
        activity.handleActionEvent(actionId);
    }

    private void handleActionEvent(String actionId) {
        // A switch on a String throws NullPointerException for a null actionId; ids other than the
        // three cases are ignored.
        switch (actionId) {
            case "pass":
                // The TaskSpListEntity event is posted before finish, so subscribers receive it
                // even though this screen then closes.
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
            case "edit":
                // Loads the "ryejzt" dictionary and shows the picker; the chosen entry is handled
                // in onDialogItemSelected.
                FactoryUtils.getBaseDataType(PeopleStatusInfoActivity.this, "ryejzt", list -> showStatusTypeDialog(list));
                break;
            case "fin":
                finish();
                break;
        }
    }

    /**
     * Static forwarder to showStatusTypeDialog, mirroring the other static wrappers.
     */
    public static void showSelectDialog(PeopleStatusInfoActivity activity, List list) {
        activity.showStatusTypeDialog(list);
    }

    private void showStatusTypeDialog(List list) {
        // The raw list is cast to ArrayList, so a list of another List implementation throws
        // ClassCastException here.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
        // The listener reads the dialog's current selection at click time rather than capturing it
        // when the dialog is built.
        dialog.setOnClickDataListener(() -> onDialogItemSelected(dialog));
        dialog.show();
    }

    @Override
    public ActivityPeoStatusInfoBinding getViewBinding() {
        return ActivityPeoStatusInfoBinding.inflate(getLayoutInflater());
    }


    @Override
    public void getData() {
        // Endpoint path is appended to the configured host; the request is sent as JSON.
        RequestParams params = new RequestParams(UrlHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/ryejzt/lsztxq"));
        HashMap mapHead = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json","Origin-Content-Type","application/json");
        // The map returned with the headers doubles as the request body, so ejztlx and ejztbh end
        // up as its two fields.
        mapHead.put("ejztlx", ejztlx);
        // the request body is encrypted with the token cached under "params_token"
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(mapHead,
                CommonHelper.putAndGetToken(mapHead,"ejztbh", ejztbh,"params_token")),
                DialogUtils.showLoadDialog(PeopleStatusInfoActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gso = new Gson();
                // The anonymous TypeToken keeps the generic PeoStatusInfoEntity argument, which a
                // plain class literal would lose during parsing.
                XResultData<PeoStatusInfoEntity>  data = gso.fromJson(result, new TypeToken<XResultData<PeoStatusInfoEntity>>() {}.getType());
                // Only status 0 with a non-null payload renders; any other status shows the
                // server's error text. onFailed and onFinished do nothing, so a network failure
                // leaves only the intent title on screen.
                if (data.getStatus() == 0&&data.getData()!=null) {
                    showData(data.getData());
                } else {
                    XToastUtil.showToast(PeopleStatusInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errNo, String errMsg) {}

            @Override
            public void onFinished() {}
        });
    }
    /**
     * Fills the shared fields first, then shows exactly one detail card chosen by ejztlx.code,
     * then applies the final end-button visibility rules and its click handler.
     */
    private void showData(PeoStatusInfoEntity data){
        binding.tvRemark.setText(data.getBz());
        peoID = data.getXyrbh();
        binding.tvWork.setText(data.getTjrxm());
        // Images come from ksws when it is non-empty; otherwise hjdqyhj is used, but only when
        // ejztlx is present, and with neither the grid gets no adapter.
        if (data.getKsws()!=null&&data.getKsws().size()>0){
            ImaVideoShowAdapter adapter=new ImaVideoShowAdapter(data.getKsws());
            binding.gridImg.setAdapter(adapter);
        }else {
            if (data.getEjztlx()!=null){
                ImaVideoShowAdapter adapter=new ImaVideoShowAdapter(data.getHjdqyhj());
                binding.gridImg.setAdapter(adapter);
            }
        }
        yjzt = data.getYjztbh();
        if (data.getEjztlx()!=null){
            // The server's type name replaces the title taken from the intent.
            binding.tvTitle.setText(data.getEjztlx().getName());
        }
        // A missing type or empty code skips the card, the end-button rules and the click handler
        // entirely. An unlisted code shows no card but still reaches the visibility check and the
        // handler.
        if (data.getEjztlx()!=null&&!TextUtils.isEmpty(data.getEjztlx().getCode())){
            switch (data.getEjztlx().getCode()){
                // Each case makes its card visible and sets the end button, which stays hidden for
                // codes 5, 12, 14 and 21 and is shown for the rest; the check after the switch can
                // still hide it.
                case "1":binding.ksjyXs.card.setVisibility(View.VISIBLE);
                    binding.ksjyXs.tvXsUnit.setText(data.getZhxdwDwmc());
                    binding.ksjyXs.tvXsAddress.setText(data.getZhxdwDwdz());
                    binding.ksjyXs.tvXsJg.setText(data.getJdjg());
                    binding.ksjyXs.tvXsTime.setText(data.getRsrq());
                    binding.ksjyXs.tvXsCase.setText(data.getRsyy());
                    if (data.getSalx()!=null)
                       binding.ksjyXs.tvXsSalx.setText(data.getSalx().getName());
                    binding.ksjyXs.linCsrq.setVisibility(View.VISIBLE);
                    binding.ksjyXs.tvXsCsrq.setText(StrUtils.getDev(data.getYjcsrq(),"-"));
                    binding.btEnd.setVisibility(View.VISIBLE);
                    break;
                // Reuses the card from code 1 but hides the address row, relabels the unit title
                // and shows jydd where code 1 shows the unit name.
                case "2":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.ksjyXs.card.setVisibility(View.VISIBLE);
                    binding.ksjyXs.linDizhi.setVisibility(View.GONE);
                    binding.ksjyXs.tvUnitTitle.setText("羁押地点");
                    binding.ksjyXs.tvXsUnit.setText(data.getJydd());
                    binding.ksjyXs.tvXsAddress.setText(data.getZhxdwDwdz());
                    binding.ksjyXs.tvXsJg.setText(data.getJdjg());
                    binding.ksjyXs.tvXsTime.setText(data.getRsrq());
                    binding.ksjyXs.tvXsCase.setText(data.getRsyy());
                    if (data.getSalx()!=null)
                        binding.ksjyXs.tvXsSalx.setText(data.getSalx().getName());
                    binding.ksjyXs.linCsrq.setVisibility(View.VISIBLE);
                    binding.ksjyXs.tvXsCsrq.setText(StrUtils.getDev(data.getYjcsrq(),"-"));
                    break;
                case "3":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.jsyc.card.setVisibility(View.VISIBLE);
                    binding.jsyc.tvXsUnit.setText(data.getZljg());
                    binding.jsyc.tvXsTime.setText(data.getZlsj());
                    break;
                case "4":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.cgcj.card.setVisibility(View.VISIBLE);
                    binding.cgcj.tvTime.setText(data.getCgsj());
                    break;
                // Visibility is set twice; GONE is applied last, so the end button stays hidden
                // for this code.
                case "5":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.btEnd.setVisibility(View.GONE);
                    binding.siwang.card.setVisibility(View.VISIBLE);
                    binding.siwang.tvTime.setText(data.getSwsj());
                    binding.siwang.tvAddress.setText(data.getSwdd());
                    binding.siwang.tvCase.setText(data.getSwyy());
                    break;
                case "6":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.xzjl.card.setVisibility(View.VISIBLE);
                    binding.xzjl.tvTime.setText(data.getRsrq());
                    binding.xzjl.tvUnit.setText(data.getJdjg());
                    binding.xzjl.tvAddress.setText(data.getJldd());
                    binding.xzjl.tvCase.setText(data.getRsyy());
                    break;
                case "7":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.jsycZyzl.card.setVisibility(View.VISIBLE);
                    binding.jsycZyzl.tvTime.setText(data.getRysj());
                    binding.jsycZyzl.tvUnit.setText(data.getJsbyMc());
                    break;
                case "8":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.zdjuJs.card.setVisibility(View.VISIBLE);
                    binding.zdjuJs.tvTime.setText(data.getZxsj());
                    binding.zdjuJs.tvNum.setText(data.getWsh());
                    break;
                case "9":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.tstg.card.setVisibility(View.VISIBLE);
                    binding.tstg.tvTime.setText(data.getQrsj());
                    binding.tstg.tvNum.setText(data.getQksm());
                    binding.tstg.tvTzga.setText(StrUtils.getTzGaListText(data.getSftzga()));
                    break;
                case "10":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.rj.card.setVisibility(View.VISIBLE);
                    binding.rj.tvRjUnit.setText(data.getDjdw());
                    binding.rj.tvRjLqTime.setText(data.getLqsj());
                    binding.rj.tvRjTime.setText(data.getRjsj());
                    binding.rj.tvRjYpxq.setText(data.getYpxq());
                    binding.rj.tvRjCase.setText(data.getRjyy());
                    binding.rj.tvRjLqName.setText(data.getLqrxm());
                    if (data.getSalx()!=null)
                        binding.rj.tvRjSalx.setText(data.getSalx().getName());
                    break;
                case "11":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.ydfw.card.setVisibility(View.VISIBLE);
                    // Code 11 relabels the attachment section and hides the remark row.
                    binding.tvFjTitle.setText("\u5f02\u5730\u670d\u52a1\u76f8\u5173\u6750\u6599\uff1a\u3000");
                    binding.linRemark.setVisibility(View.GONE);
                    binding.ydfw.tvYdQk.setText(data.getYdgkqk());
                    binding.ydfw.tvYdLx.setText(data.getYdgklx());
                    binding.ydfw.tvYdJdjg.setText(data.getJdjg());
                    binding.ydfw.tvYdKssj.setText(data.getKssj());
                    binding.ydfw.tvYdZxd.setText(data.getZxdbgdz());
                    binding.ydfw.tvBghZxd.setText(data.getJzdxqdz());
                    // The + "" concatenation turns sfQyhj into a String before lookup; a null
                    // value becomes the text "null".
                    binding.ydfw.tvYdBgCase.setText(StrUtils.getIsTongZHuText(data.getSfQyhj()+""));
                    binding.ydfw.tvYdBgtj.setText(data.getBgtjStr());
                    break;
                // Shares the code 11 card but hides both type rows, relabels the start-time title
                // and shows hjdqydz instead of zxdbgdz.
                case "12":binding.ydfw.card.setVisibility(View.VISIBLE);
                    binding.ydfw.linYylx.setVisibility(View.GONE);
                    binding.ydfw.linYyqk.setVisibility(View.GONE);
                    binding.ydfw.tvYdFwkssjTitle.setText("\u5f00\u59cb\u65f6\u95f4\uff1a\u3000\u3000\u3000\u3000\u3000");
                    binding.linRemark.setVisibility(View.GONE);
                    binding.ydfw.tvYdQk.setText(data.getYdgkqk());
                    binding.ydfw.tvYdLx.setText(data.getYdgklx());
                    binding.ydfw.tvYdJdjg.setText(data.getJdjg());
                    binding.ydfw.tvYdKssj.setText(data.getKssj());
                    binding.ydfw.tvYdZxd.setText(data.getHjdqydz());
                    binding.ydfw.tvYdBgCase.setText(StrUtils.getIsTongZHuText(data.getSfQyhj()+""));
                    binding.ydfw.tvYdBgtj.setText(data.getBgtjStr());
                    binding.ydfw.tvBghZxd.setText(data.getJzdxqdz());
                    binding.btEnd.setVisibility(View.GONE);
                    break;
                case "13":binding.qbhs.card.setVisibility(View.VISIBLE);
                     binding.qbhs.tvQbhsJdjg.setText(data.getJdjg());
                     binding.qbhs.tvQbhsKssj.setText(data.getZxsj());
                     binding.qbhs.tvQbhsCase.setText(data.getZxyy());
                    binding.btEnd.setVisibility(View.VISIBLE);
                    break;
                case "14":binding.cwxx.card.setVisibility(View.VISIBLE);
                     if (data.getCwLx()!=null)
                       binding.cwxx.tvCwxxType.setText(data.getCwLx().getName());
                    binding.btEnd.setVisibility(View.GONE);
                    break;
                case "15":
                    binding.cqwbd.card.setVisibility(View.VISIBLE);
                    binding.btEnd.setVisibility(View.VISIBLE);
                    binding.cqwbd.tvCqwbdGajg.setText(StrUtils.getIsBsGAjgText(data.getSfBsgajg()));
                    binding.cqwbd.tvCqwbdTime.setText(data.getCqwbdsj());
                    binding.cqwbd.tvCqwbdGajgName.setText(StrUtils.getDev(data.getGajgMc(), "无"));
                    // Code 15 relabels the attachment section heading, as code 11 does.
                    binding.tvFjTitle.setText("\u62a5\u9001\u516c\u5b89\u6587\u4e66\uff1a\u3000\u3000\u3000");
                    break;
                case "16":
                    binding.ywzl.card.setVisibility(View.VISIBLE);
                     binding.btEnd.setVisibility(View.VISIBLE);
                    binding.ywzl.tvYwzlTime.setText(data.getKszlsj());
                    binding.ywzl.tvYwzlJgmc.setText(data.getYwwczlZljg());
                    break;
                case "17":
                    binding.lsjy.card.setVisibility(View.VISIBLE);
                    binding.btEnd.setVisibility(View.VISIBLE);
                    binding.lsjy.tvYssjTime.setText(data.getYssj());
                    break;
                case "18":
                    binding.wczl.card.setVisibility(View.VISIBLE);
                    binding.btEnd.setVisibility(View.VISIBLE);
                    binding.wczl.tvKsfyTime.setText(data.getKsfysj());
                    binding.wczl.tvFyJgmc.setText(data.getFyjg());
                    // Overwrites kssj so the end button passes ksfysj instead of the intent's
                    // start time; the click lambda reads the field when clicked, not when it is
                    // set.
                    kssj=data.getKsfysj();
                    break;
                case "19":
                    // Uses the same card as code 18 and reveals its two extra rows; unlike code 18
                    // it leaves kssj unchanged.
                    binding.wczl.card.setVisibility(View.VISIBLE);
                    binding.btEnd.setVisibility(View.VISIBLE);
                    binding.wczl.linTsTs.setVisibility(View.VISIBLE);
                    binding.wczl.linZhfySj.setVisibility(View.VISIBLE);
                    binding.wczl.tvKsfyTime.setText(data.getKsfysj());
                    binding.wczl.tvFyJgmc.setText(data.getFyjg());
                    binding.wczl.tvZhfySj.setText(data.getZhfysj());
                    // tsts is shown with "天" appended as its unit.
                    binding.wczl.tvTsts.setText(data.getTsts()+"天");
                    break;
                case "20":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.cgcj.card.setVisibility(View.VISIBLE);
                    // Codes 20 and 21 reuse the code 4 card and relabel only its time title.
                    binding.cgcj.timeTitle.setText("\u6838\u67e5\u65f6\u95f4\uff1a\u3000\u3000\u3000");
                    binding.cgcj.tvTime.setText(data.getHcsj());
                    break;
                case "21":binding.btEnd.setVisibility(View.GONE);
                    binding.cgcj.card.setVisibility(View.VISIBLE);
                    binding.cgcj.timeTitle.setText("\u590d\u5438\u65f6\u95f4\uff1a\u3000\u3000\u3000");
                    binding.cgcj.tvTime.setText(data.getFxsj());
                    break;
                case "22":binding.btEnd.setVisibility(View.VISIBLE);
                    binding.fuxing.card.setVisibility(View.VISIBLE);
                    if (data.getSalx()!=null)
                        binding.fuxing.tvFxSalx.setText(data.getSalx().getName());
                    if (data.getRyrq()!=null)
                        binding.fuxing.tvFxRyrq.setText(StrUtils.jieQuTime(data.getRyrq()));
                    // Builds the term from its year and month parts, skipping zero parts. For
                    // example, xq=2 and xqMonth=6 give "2年6个月", and xq=0 with xqMonth=3 gives
                    // "3个月". If both are 0 the builder stays empty and the field keeps its layout
                    // text.
                    StringBuilder sb = new StringBuilder();
                    boolean isYear = data.getXq()>0;
                    boolean isMonth = data.getXqMonth()>0;
                    if (isYear){
                        sb.append(data.getXq());
                        sb.append("年");
                    }
                    if (isMonth){
                        sb.append(data.getXqMonth());
                        sb.append("个月");
                    }
                    if (sb.length()>0){
                        binding.fuxing.tvFxXq.setText(sb.toString());
                    }
                    if (data.getFuxdwDwmc()!=null)
                        binding.fuxing.tvFxDwmc.setText(data.getFuxdwDwmc());
                    break;
            }
            // Runs after the switch, so approval "2" or any approval tag hides the end button
            // regardless of what the case chose.
            if ((!TextUtils.isEmpty(approval)&&approval.equals("2"))||!TextUtils.isEmpty(tag)){
                binding.btEnd.setVisibility(View.GONE);
            }
            // The bundle carries the whole response entity, which putSerializable requires to be
            // Serializable, plus kssj as it stands at click time and the person number from this
            // response.
            binding.btEnd.setOnClickListener((v)->{
                Bundle bundle = new Bundle();
                bundle.putSerializable("info",data);
                bundle.putString("kssj",kssj);
                bundle.putString("peoId",peoID);
                XIntentUtil.redirectToNextActivity(PeopleStatusInfoActivity.this, PeopleStatusEndActivity.class,bundle);
            });
        }


    }

    /**
     * Static forwarder to the private selection handler.
     */
    public static void onDialogItemSelected(PeopleStatusInfoActivity activity, BaseZiDianDialog dialog) {
        activity.onDialogItemSelected(dialog);
    }

    private void onDialogItemSelected(BaseZiDianDialog dialog) {
        Bundle bundle = new Bundle();
        // dm and mc of the picked dictionary entry become the new status code and name. bh and
        // yjzt come from the last response, so both are null if nothing has loaded yet.
        bundle.putString("code", dialog.getData().getDm());
        bundle.putString("name", dialog.getData().getMc());
        bundle.putString("bh",peoID);
        bundle.putString("yjzt",yjzt);
        XIntentUtil.redirectToNextActivity(PeopleStatusInfoActivity.this, PeopleStatusAddActivity.class, bundle);
    }

}
