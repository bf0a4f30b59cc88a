package com.norvotec.jd831.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ApprovalNameListAdapter;
import com.norvotec.jd831.adapter.ApprovingListAdapter;
import com.norvotec.jd831.bean.TaskLiuListEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.DialogShenPiClickListener;
import unnamed.EditFocusListener;
import unnamed.IndexedClickListener;
import unnamed.InputAndApprovalClickListener;
import unnamed.MultiActionRunnable;
import unnamed.MultiCallbackListener;
import unnamed.StringHelper;
import unnamed.TaskApprovalClickListener;


public class TaskApprovalFactory {

    /**
     * Receives a short result tag: the shown code sends "pass" after a successful submission,
     * "edit" from the edit action and "fin" from notifyFinished.
     */
    public interface OnTaskShenPiCallback {
        void onSuccess(String msg);
    }

    // ====================== 提交任务 ======================

    public static void onApproveClick(Context context, String taskId, String processIncetance,
                                      String remark, EditText editText,String flag, OnTaskShenPiCallback callback,View v) {
        // This is the approve path: approveBody requires a non-empty remark before submitting with
        // result "1".
        approveBody(editText, context, taskId, processIncetance, remark,flag,callback,v);
    }



    public static void onRejectClick(Context context, String taskId, String processIncetance, String remark, EditText editText,String flag, OnTaskShenPiCallback callback,View v) {
        // This is the reject path: unlike approve, there is no remark check, so the remark text is
        // sent with result "0" even when empty.
        rejectBody(context, taskId, processIncetance, remark, editText,flag,callback,v);

    }



    /**
     * Switches the approver list between its horizontal name view and a vertical detailed view;
     * the state lives in isOPen.
     */
    public static void onToggleListClick(RecyclerView mRecycleSP, Context context, List<TaskLiuListEntity> list, ImageView imageView,View v) {
        toggleListBody(mRecycleSP,context,list,imageView,v);
    }

    // ====================== 撤销流程 ======================

    public static void onGiveUpClick(Context context, String id, OnTaskShenPiCallback callback, View v) {
        giveUpBody(context, id, callback, v);
    }

    public static void onNotifyFinished(OnTaskShenPiCallback callback, String key) {
        notifyFinishedBody(callback, key);
    }

    public static void onRemarkFocusChange(LinearLayout mLinSpth, View v, boolean hasFocus) {
        remarkFocusBody(mLinSpth,v,hasFocus);
    }

    public static void onEditClick(OnTaskShenPiCallback shenPiCallback,View v) {
        editBody(shenPiCallback,v);
    }



    public static void scrollToBottom(LinearLayout layout) {
        scrollToBottomBody(layout);
    }

    // ====================== 获取审批进度（带参数） ======================

    public static void getSpData(Context context,ImageView mTvOnDown, RecyclerView mRecycleSp,EditText mEtSpRemark,
                                 TextView btNo,TextView btTg,LinearLayout mLinDspShow,LinearLayout mLinSpth,
                                 TextView btFangQi,TextView btEDit,String processKey,String process,
                                 String assigned,String taskId,String tag,String xieYi,
                                 OnTaskShenPiCallback shenPiCallback) {
        // This overload passes an empty sjdf, so showSpPopupDialog never hides the give-up button
        // for these callers.
        getSpData(context,mTvOnDown,mRecycleSp,mEtSpRemark,btNo,btTg,mLinDspShow,mLinSpth,btFangQi,btEDit,processKey,process,
                assigned,taskId,tag,xieYi,"",shenPiCallback);
    }
    /**
     * When isOPen is true, a tap opens the vertical list with ApprovingListAdapter and the down
     * icon; when false, it returns to the horizontal ApprovalNameListAdapter and the up icon. The
     * flag flips after each tap. Because showSpPopupDialog draws the horizontal list and resets
     * the flag to true, the first tap after loading expands.
     */
    private static void toggleListBody(RecyclerView mRecycleSP, Context context, List<TaskLiuListEntity> list, ImageView imageView, View v) {
        if(isOPen){
            mRecycleSP.setLayoutManager(new LinearLayoutManager(context));
            mRecycleSP.setAdapter(new ApprovingListAdapter(context, list));
            imageView.setImageResource(R.mipmap.ic_top_down);
        }else {
            mRecycleSP.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            mRecycleSP.setAdapter(new ApprovalNameListAdapter(context, list));
            imageView.setImageResource(R.mipmap.ic_top_on);
        }
        isOPen=!isOPen;
    }
    /**
     * The field is static, so every panel using this class shares one toggle state;
     * showSpPopupDialog resets it whenever new data is bound.
     */
    private static boolean isOPen=true;
    private static void approveBody(EditText editText, Context context, String taskId, String processIncetance, String remark, String flag, OnTaskShenPiCallback callback, View v) {
        // An empty remark stops the approval with a toast asking for one, and no request is sent.
        if (StringHelper.isEditTextEmpty(editText)) {
            XToastUtil.showToast(context, "请先输入备注");
            return;
        }
        // The request is sent only when ButtonUtils.isFastClick returns true; otherwise the tap is
        // dropped without feedback.
        if (ButtonUtils.isFastClick()) {
            sendTiJiao(context, taskId, processIncetance, remark, "1",editText.getText().toString(),flag, callback);
        }
    }

    private static void rejectBody(Context context, String taskId, String processIncetance, String remark, EditText editText, String flag, OnTaskShenPiCallback callback, View v) {
        if (ButtonUtils.isFastClick()) {
            // flag is passed on as flag2 and decides whether score and assessor fields go into the
            // request.
            sendTiJiao(context, taskId, processIncetance, remark, "0",editText.getText().toString(),flag, callback);
        }
    }

    private static void notifyFinishedBody(OnTaskShenPiCallback callback, String key) {
        // Reports the fixed tag "fin" to the callback.
        callback.onSuccess("fin");
    }

    private static void giveUpBody(Context context, String id, OnTaskShenPiCallback callback, View v) {
        // The callback reaches sendGiveUp wrapped in a MultiCallbackListener built with index 13;
        // sendGiveUp calls that wrapper on success.
        sendGiveUp(context, id, new MultiCallbackListener(callback, 13));
    }

    private static void editBody(OnTaskShenPiCallback shenPiCallback,  View v) {
        shenPiCallback.onSuccess("edit");
    }
    private static void scrollToBottomBody(LinearLayout layout) {
        // Scrolls the content by the layout's bottom coordinate within its parent, not by the
        // height of its content.
        layout.scrollTo(0, layout.getBottom());
    }
    private static void remarkFocusBody(LinearLayout mLinSpth, View v, boolean hasFocus) {
        // Only losing focus triggers work: a MultiActionRunnable is posted to the panel's queue,
        // so it runs after the focus change has been handled.
        if(!hasFocus){
            mLinSpth.post(new MultiActionRunnable(mLinSpth,10));
        }

    }

    /**
     * Marks a process instance as given up by setting its process variable "giveUp" to "1"; the
     * processIncetance parameter is the instance id.
     */
    public static void sendGiveUp(Context context, String processIncetance, OnTaskShenPiCallback shenPiCallback) {
        StringBuilder sb=new StringBuilder();
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(sb,"/work/processInstance/processInstanceVariable"));
        // The JSONObject returned by addTwoHeaders becomes the request body, which is filled below
        // and encrypted before sending.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params,"Content-Type", "application/json","Origin-Content-Type", "application/json");
        try {
            jsonObject.put("processInstanceId", processIncetance);
            jsonObject.put("variableName", "giveUp");
            jsonObject.put("variableValue", "1");
        } catch (JSONException e) {

        }
        // The body is the hex SM2 ciphertext of the JSON; if encryption fails, encrypt returns
        // null and postJson receives null as the body. A loading dialog is shown for the request.
        XHttpUtils.postJson(context, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData baseData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success; any other status shows the server's errorInfo, and the
                // callback is not called.
                if (baseData.getStatus() == 0) {
                    XToastUtil.showToast(context, "提交成功");
                    shenPiCallback.onSuccess("pass");
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                } else {
                    XToastUtil.showToast(context, baseData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Completes a workflow task. flag is the result ("1" approve, "0" reject), remark is sent as
     * "assigned", and scanResult is the remark text. flag2 decides whether score and assessor
     * fields are added.
     */
    private static void sendTiJiao(Context context, String taskId, String processIncetance, String remark, String flag, String scanResult, String flag2, OnTaskShenPiCallback shenPiCallback) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/work/processInstance/completeTask"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("processIncetance", processIncetance);
            jsonObject.put("taskId", taskId);
            jsonObject.put("assigned", remark);
            jsonObject.put("result", flag);
            JSONObject jsonObjectTwo = new JSONObject();
            jsonObjectTwo.put("remark", scanResult);
            // With flag2 non-empty, a reject needs a cached "mbrwdf" score. For example, flag "0"
            // with an empty score shows a toast and returns before any request, while flag "1"
            // sends sjdf with whatever the cache holds, even if empty.
            if (!TextUtils.isEmpty(flag2)) {
                if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("mbrwdf")) || !flag.equals("0")) {
                    jsonObjectTwo.put("sjdf", XShareCacheUtils.getInstance().getString("mbrwdf"));
                    // Assessor id, name and phone are added only when user info is available;
                    // otherwise the parameters carry just remark and sjdf.
                    if (UserInfoUtils.getUserInfo() != null) {
                        jsonObjectTwo.put("pgrbh", UserInfoUtils.getUserInfo().getUserId());
                        jsonObjectTwo.put("pgrxm", UserInfoUtils.getUserInfo().getUserName());
                        jsonObjectTwo.put("pgrdh", UserInfoUtils.getUserInfo().getPhone());
                    }
                } else {
                    XToastUtil.showToast(context, "请输入评估得分");
                    return;
                }
            }
            // All extra fields travel inside the nested "parameters" object, not at the top level
            // of the body.
            jsonObject.put("parameters", jsonObjectTwo);
            XHttpUtils.postJson(context, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String resultData) {
                    XResultData baseData = new Gson().fromJson(resultData, new TypeToken<XResultData>() {
                    }.getType());
                    // Success is handled as in sendGiveUp: a toast, "pass" to the callback, then
                    // the EventBus task event.
                    if (baseData.getStatus() == 0) {
                        XToastUtil.showToast(context, "提交成功");
                        shenPiCallback.onSuccess("pass");
                        AppUiHelpers.postTaskEntity(EventBus.getDefault());


                    } else {
                        XToastUtil.showToast(context, baseData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorCode, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
        }
    }
    /**
     * Binds one set of progress data to the panel views. Visibility depends on flag: "1" shows
     * mLinDspShow unless key is "spls" and hides mLinSpth. "2" hides mLinDspShow, shows mLinSpth
     * unless key is "spls", hides edit when key is non-empty and hides give-up when sjdf is
     * non-empty. "3" hides both areas, and any other flag leaves visibility as it was.
     */
    private static void showSpPopupDialog(Context context,ImageView mTvOnDown, RecyclerView mRecycleSp,EditText mEtSpRemark,
                                   TextView btNo,TextView btTg,LinearLayout mLinDspShow,LinearLayout mLinSpth,
                                   TextView btFangQi,TextView btEDit,List<TaskLiuListEntity> list, String assigned,
                                          String taskId,String processIncetance,String flag,String key,String sjdf,
                                          OnTaskShenPiCallback shenPiCallback) {
        // The list starts in the compact horizontal name view, which matches the isOPen reset
        // below.
        mRecycleSp.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRecycleSp.setAdapter(new ApprovalNameListAdapter(context, list));
        isOPen = true;
        if (flag.equals("1")) {
            if (!TextUtils.isEmpty(key) && key.equals("spls")) {
                mLinDspShow.setVisibility(View.GONE);
            } else {
                mLinDspShow.setVisibility(View.VISIBLE);
            }
            mLinSpth.setVisibility(View.GONE);
        } else if (flag.equals("2")) {
            if (TextUtils.isEmpty(key)) {
                mLinSpth.setVisibility(View.VISIBLE);
            } else {
                mLinSpth.setVisibility(View.VISIBLE);
                // Example: flag "2", key "spls" and an empty sjdf leave mLinSpth gone, the edit
                // button invisible, the give-up button untouched and mLinDspShow gone.
                btEDit.setVisibility(View.INVISIBLE);
                if (key.equals("spls")) {
                    mLinSpth.setVisibility(View.GONE);
                }
            }
            if(!TextUtils.isEmpty(sjdf)){
                btFangQi.setVisibility(View.INVISIBLE);
            }
            mLinDspShow.setVisibility(View.GONE);
        } else if (flag.equals("3")) {
            mLinDspShow.setVisibility(View.GONE);
            mLinSpth.setVisibility(View.GONE);
        }

        // The down arrow's listener receives the list, RecyclerView and icon that toggleListBody
        // works on.
        mTvOnDown.setOnClickListener(new InputAndApprovalClickListener(mRecycleSp, context,list,mTvOnDown,1));

        // btNo and btTg use two TaskApprovalClickListener constructors told apart by argument
        // order; both carry the task, instance, assignee, remark field, sjdf and callback.
        btNo.setOnClickListener(new TaskApprovalClickListener(mEtSpRemark,context,taskId,processIncetance,assigned,sjdf,shenPiCallback));
        btTg.setOnClickListener(new TaskApprovalClickListener(context,taskId,processIncetance,assigned,mEtSpRemark,sjdf,shenPiCallback));
        //放弃
        btFangQi.setOnClickListener(new DialogShenPiClickListener(context,processIncetance,shenPiCallback));
        //编辑
        btEDit.setOnClickListener(new IndexedClickListener(shenPiCallback,28));
        // The focus listener is attached only when the remark field is visible at bind time; a
        // field made visible later gets none.
        if (mEtSpRemark.getVisibility() == View.VISIBLE) {
            mEtSpRemark.setOnFocusChangeListener(new EditFocusListener(mLinSpth,1));
        }
    }

    public static void getSpData(Context context,ImageView mTvOnDown, RecyclerView mRecycleSp,EditText mEtSpRemark,
                                 TextView btNo,TextView btTg,LinearLayout mLinDspShow,LinearLayout mLinSpth,
                                 TextView btFangQi,TextView btEDit,String processKey,String process,
                                 String assigned,String taskId,String tag,String xieYi,String sjdf,OnTaskShenPiCallback shenPiCallback) {

        // The query string holding the definition key and instance id is SM2-encrypted, and its
        // hex ciphertext is appended to the URL as the query value.
        String scanResult = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "processdefinitionKey=" + processKey + "&processIncetance=" + process);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(),"/work/processInstance/getProcessProgress?query=",scanResult));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Unlike the submissions, this request passes no loading dialog.
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<TaskLiuListEntity>> baseArrayData = new Gson().fromJson(result, new TypeToken<XResultData<List<TaskLiuListEntity>>>() {
                }.getType());
                // Only a non-empty list is bound. Status 0 with a null list falls through to the
                // error toast, while status 0 with an empty list does nothing and leaves the views
                // unchanged.
                if (baseArrayData.getStatus() == 0 && baseArrayData.getData() != null) {
                    if (baseArrayData.getData().size() > 0) {
                        // tag becomes the flag that picks visibility, and xieYi becomes the key
                        // compared with "spls".
                        showSpPopupDialog(context,mTvOnDown,mRecycleSp,mEtSpRemark,btNo,btTg,mLinDspShow,mLinSpth,btFangQi,
                                btEDit,baseArrayData.getData(),assigned,taskId,process,tag,xieYi,sjdf,shenPiCallback);
                    }
                } else {
                    XToastUtil.showToast(context, baseArrayData.getErrorInfo());
                }

            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The primary action maps to reject and the secondary to approve.
     */
    public static void onPrimaryClick(Context context, String taskId, String processIncetance, String remark, EditText editText, String flag, OnTaskShenPiCallback callback, View v) {
        onRejectClick(context, taskId, processIncetance, remark, editText, flag, callback, v);
    }

    public static void onSecondaryClick(Context context, String taskId, String processIncetance, String remark, EditText editText, String flag, OnTaskShenPiCallback callback, View v) {
        onApproveClick(context, taskId, processIncetance, remark, editText, flag, callback, v);
    }

    /**
     * These aliases forward give-up, edit, finished and focus-change events to the matching on*
     * methods.
     */
    public static void handleShenPiClick(Context context, String id, OnTaskShenPiCallback callback, View v) {
        onGiveUpClick(context, id, callback, v);
    }

    public static void notifyCallbackClick(OnTaskShenPiCallback shenPiCallback, View v) {
        onEditClick(shenPiCallback, v);
    }

    public static void notifyFinished(OnTaskShenPiCallback callback, String key) {
        onNotifyFinished(callback, key);
    }

    public static void onLayoutFocusChange(LinearLayout mLinSpth, View v, boolean hasFocus) {
        onRemarkFocusChange(mLinSpth, v, hasFocus);
    }
}
