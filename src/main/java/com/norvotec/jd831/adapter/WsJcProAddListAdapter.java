/*
 * Provides an editable RecyclerView list of monitoring rows, where each WsJcProBean holds a chosen
 * target name (mbwMc), a concentration (ndz) and, for rows the server flags, a consumption value
 * (qrjxfl) that the server computes. Text watchers write each edit straight back into the bound
 * bean. A concentration edit schedules a debounced recalculation, which posts every eligible row's
 * data to the server, stores each result in its bean, refreshes that row and notifies the listener
 * once all rows have answered. Picking a target from the dialog first asks the server whether the
 * name is flagged, then shows or hides the consumption field and computes that single row. Error
 * state lives in hasErrorHint and currentErrorMsg and is reported through onErrorStateChange. Full
 * recalculations and notify-only requests share one debounce slot, and isRecalculationPending
 * decides which one survives.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsJcProBean;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringListDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 污水监测项目添加列表适配器
 */
public class WsJcProAddListAdapter extends RecyclerView.Adapter<WsJcProAddListAdapter.Holder> {

    /**
     * Used for inflating rows, reading colors, building the picker dialog and passing to the HTTP
     * helpers.
     */
    private Context context;
    /**
     * The caller's list reference is held as given. removeItemAt removes from it, and watchers and
     * callbacks change beans in place, so the caller sees every edit without any copy-back step.
     */
    private List<WsJcProBean> list;
    
    // 目标物下拉数据
    private List<ZiDianEntity> mbwList;
    // 毒品下拉数据
    private List<ZiDianEntity> dpZdList;
    
    // 数据变更监听器接口
    public interface OnDataChangeListener {
        /**
         * Fired when a debounced recalculation finishes, whether all eligible rows have answered
         * or none were eligible, and when a notify-only debounce task runs.
         */
        void onDataChange();

        /**
         * Fired on every setErrorState call, including clears, so the listener can receive the
         * same false/null state several times in a row.
         */
        void onErrorStateChange(boolean hasError, String errorMsg);
    }
    
    /**
     * May stay null; every call site checks it before use.
     */
    private OnDataChangeListener onDataChangeListener;
    
    // zszl 的值
    private String zszlValue = "0.0";
    
    // 防抖动机制：用于计算的防抖动
    private Handler debounceHandler = new Handler(Looper.getMainLooper());
    /**
     * Single pending-task slot that recalculateAllQrjxfl and triggerZszlCalculationWithDebounce
     * both overwrite, so at most one of their tasks is queued at a time.
     */
    private Runnable debounceRunnable;
    /**
     * Each new request cancels the queued task and restarts the wait. Example: typing "1", "12",
     * "123" less than 800 ms apart produces a single recalculation 800 ms after the last
     * keystroke.
     */
    private static final long DEBOUNCE_DELAY = 800; // 800毫秒延迟
    
    // 标记是否正在计算中
    private boolean isCalculating = false;

    // 标记是否有待执行的重新计算任务
    private boolean isRecalculationPending = false;

    // 是否有错误提示
    private boolean hasErrorHint = false;

    // 缓存最后一个错误信息
    private String currentErrorMsg = null;

    /**
     * Stores the references without copying them. A null or empty mbwList makes the target picker
     * do nothing.
     */
    public WsJcProAddListAdapter(Context context, List<WsJcProBean> list, List<ZiDianEntity> mbwList, List<ZiDianEntity> dpZdList) {
        this.context = context;
        this.list = list;
        this.mbwList = mbwList;
        this.dpZdList = dpZdList;
    }
    
    @Override
    public long getItemId(int position) {
        // The id follows the row slot rather than the bean, so after a removal the rows below it
        // take on new ids.
        return position;
    }
    
    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }
    
    /**
     * Caches the row's views and the two watchers currently attached, so that the next bind can
     * detach the old watcher before it writes new text.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView mIvCha;
        TextView mTvXh;
        TextView mTvJcPro;
        TextView mTvXflTitle;
        View mViewXflDivider;
        EditText mEtNd;
        EditText mEtXfl;
        LinearLayout mLlZszlItem;
        TextView mTvZszlItem;

        /**
         * Concentration watcher for whichever bean this holder was last bound to; it is replaced
         * on every bind.
         */
        TextWatcher textWatcher;
        /**
         * Consumption watcher, replaced on every bind in the same way as textWatcher.
         */
        TextWatcher textWatcher1;
        // 布局中千人均消费量输入框的默认提示
        CharSequence defaultXflHint;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvCha = itemView.findViewById(R.id.iv_cha);
            mTvXh = itemView.findViewById(R.id.tv_xh);
            mTvJcPro = itemView.findViewById(R.id.tv_jc_pro);
            mTvXflTitle = itemView.findViewById(R.id.tv_xfl_title);
            mViewXflDivider = itemView.findViewById(R.id.view_xfl_divider);
            mEtNd = itemView.findViewById(R.id.et_nd);
            mEtXfl = itemView.findViewById(R.id.et_xfl);
            // Captured once at creation, before any error hint can overwrite it, so that binding a
            // row with no error can restore the layout's own hint.
            defaultXflHint = mEtXfl.getHint();
            mLlZszlItem = itemView.findViewById(R.id.ll_zszl_item);
            mTvZszlItem = itemView.findViewById(R.id.tv_zszl_item);
        }
    }
    
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ws_jc_pro_add, parent, false);
        return new Holder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // This bean is captured by the watchers and click lambdas created below, so they act on
        // this bean even if the holder is later rebound.
        WsJcProBean groupEntity = list.get(position);

        // 设置序号
        holder.mTvXh.setText((position + 1) + ".");

        // 设置目标物名称，检查 mbwMc 是否有实际内容
        if (!TextUtils.isEmpty(groupEntity.getMbwMc())) {
            holder.mTvJcPro.setText(groupEntity.getMbwMc());
        } else {
            // 如果 mbwMc 为空，则不显示任何文本
            holder.mTvJcPro.setText("");
        }

        // 设置数据
        TextWatcher customTextWatcher = new TextWatcher() {
            // Writes the raw text into ndz on every change, then normalizes leading zeros and
            // schedules a recalculation afterwards.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every keystroke; it does not run for the setText in this bind, because
                // the watcher is only attached after that call.
                groupEntity.setNdz(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Leading-zero cleanup examples: "007" becomes "7"; "05.3" becomes "5.3"; "00"
                // becomes "" and then "0"; "0.5" and a single "0" are left as they are.
                String temp = editable.toString();

                // 检查输入长度
                if (temp.length() > 1) { // 检查输入长度，防止索引越界
                    // 检查是否以零开头，但不是以0.开头
                    if (temp.startsWith("0") && !temp.startsWith("0.")) { // 检查首字符是否为零，但不是0.
                        // 移除前导零
                        temp = temp.replaceFirst("^0+", "");

                        // 如果移除后为空，则保留一个零
                        if (temp.isEmpty()) {
                            // Case where the input was only zeros, for example "000" stripped to
                            // an empty string.
                            temp = "0";
                        }

                        // 临时移除TextWatcher以避免触发多次回调
                        holder.mEtNd.removeTextChangedListener(holder.textWatcher);

                        // 更新EditText文本并将光标移动到文本的末尾
                        holder.mEtNd.setText(temp);
                        // Puts the cursor at the end after the replacement, for example after "7"
                        // when the user typed "07".
                        holder.mEtNd.setSelection(temp.length()); // 将光标移动到文本的末尾

                        // 重新添加TextWatcher
                        holder.mEtNd.addTextChangedListener(holder.textWatcher);

                        // 更新模型
                        groupEntity.setNdz(temp);
                    }
                }

                // 当数据发生变化时触发重新计算（带防抖动机制）
                recalculateAllQrjxfl();
            }
        };

        // The old watcher is detached before the text is set, so loading this bean's ndz cannot
        // write into the previously bound bean or schedule a recalculation.
        holder.mEtNd.removeTextChangedListener(holder.textWatcher);
        holder.textWatcher = customTextWatcher;
        holder.mEtNd.setText(groupEntity.getNdz());
        holder.mEtNd.addTextChangedListener(holder.textWatcher); // 设置监听
        // Rows whose mbwBh is "0" keep a fixed concentration, which matches the "0" branch in
        // onMbwSelected.
        holder.mEtNd.setEnabled(!"0".equals(groupEntity.getMbwBh()));


        // Flagged rows get their consumption value from the server, so the field is read-only for
        // them.
        holder.mEtXfl.setEnabled(!groupEntity.isShowDp());  // 禁用编辑/启用编辑
        // 记录当前绑定的条目，供异步回调判断视图是否仍属于该条目
        holder.mEtXfl.setTag(groupEntity);


        // 设置千人均消费量
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes the typed or server-set text into qrjxfl. Unlike the concentration
                // watcher, it schedules no recalculation.
                groupEntity.setQrjxfl(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        // 在设置文本之前，先移除现有的 TextWatcher
        holder.mEtXfl.removeTextChangedListener(holder.textWatcher1);

        holder.textWatcher1 = tw;
        // No watcher is attached at this point, so loading the stored value does not write it back
        // into any bean.
        holder.mEtXfl.setText(groupEntity.getQrjxfl());
        holder.mEtXfl.addTextChangedListener(holder.textWatcher1); // 设置监听

        // 设置千人均消费量的错误提示
        if (!TextUtils.isEmpty(groupEntity.getErrorHint())) {
            // The else branch restores the layout's hint text and the normal hint color.
            holder.mEtXfl.setHint(groupEntity.getErrorHint());
            // A bean-level error hint survives rebinding, because calculateQrjxfl and
            // calculateQrjxflForBean store the message in the bean as well as on the view.
            holder.mEtXfl.setHintTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.mEtXfl.setHint(holder.defaultXflHint);
            holder.mEtXfl.setHintTextColor(context.getResources().getColor(R.color.color_999));
        }


        // 删除点击事件
        holder.mIvCha.setOnClickListener(v -> removeItemAt(position));

        // 根据showDp和dpMc控制显示
        if (groupEntity.isShowDp()) {

            // Flagged rows show the divider, title and consumption field together.
            holder.mViewXflDivider.setVisibility(View.VISIBLE);
            // 确保mTvXflTitle可见
            holder.mTvXflTitle.setVisibility(View.VISIBLE);
            holder.mEtXfl.setVisibility(View.VISIBLE);
            // 如果dpMc有值，则使用它；否则使用默认文本
            if (!TextUtils.isEmpty(groupEntity.getDpMc())) {
                holder.mTvXflTitle.setText(groupEntity.getDpMc());
            } else {
                // Fallback title used when a flagged row has no dpMc.
                holder.mTvXflTitle.setText("千人均消费量(毫克/千人/天)");
            }
        } else {
            // Non-flagged rows hide all three consumption views.
            holder.mViewXflDivider.setVisibility(View.GONE);
            // 隐藏千人均消费量相关控件
            holder.mTvXflTitle.setVisibility(View.GONE);
            holder.mEtXfl.setVisibility(View.GONE);
        }


        // 对应目标物下拉框，选择目标物 - 添加点击事件
        holder.mTvJcPro.setOnClickListener(v -> openMbwPicker(groupEntity, holder, position, v));

        // 隐藏zszl项
        holder.mLlZszlItem.setVisibility(View.GONE);
    }
    
    /**
     * 计算千人均消费量，并直接更新输入框
     */
    private void calculateQrjxfl(WsJcProBean currentBean, EditText etXfl) {
        // 只有在显示毒品时才进行计算
        if (!currentBean.isShowDp() || TextUtils.isEmpty(currentBean.getNdz())) {
            // Without the flag or a concentration there is nothing to compute; no listener is
            // notified and the error state is left unchanged.
            return;
        }
        
        // Builds one request from every row's data, posts it, and stores the answer in
        // currentBean. The field etXfl is changed only while its tag is still currentBean. Every
        // response path ends with a notify-only debounce, and the error paths clear qrjxfl and
        // turn on the error state.
        try {
            // 构建请求参数
            JSONObject params = new JSONObject();
            // The body contains lx fixed at 1, an empty dpdm, dpmc set to the current row's
            // flagged name (or "" when null), and the cssms list built below.
            params.put("lx", 1);
            params.put("dpdm", "");  // 设置为空字符串
            params.put("dpmc", currentBean.getDpMc() != null ? currentBean.getDpMc() : "");
            
            // 收集cssms数据
            JSONArray cssmsArray = new JSONArray();
            
            // 遍历所有listbean，收集目标物和毒品数据
            for (int i = 0; i < list.size(); i++) {
                // Example: rows X (ndz "1.2", not flagged), Y (ndz "abc") and current row Z
                // (flagged, ndz "4", qrjxfl "9") give cssms = [target X 1.2, target Z 4.0]. Y is
                // skipped by NumberFormatException, and Z's consumption entry is left out because
                // Z is the current row.
                WsJcProBean bean = list.get(i);
                
                if (!TextUtils.isEmpty(bean.getNdz()) && !TextUtils.isEmpty(bean.getMbwMc())) {
                    try {
                        // 确保ndz是有效的数字字符串
                        double ndzValue = Double.parseDouble(bean.getNdz());
                        
                        // 添加目标物数据（包括当前项）
                        JSONObject mbwItem = new JSONObject();
                        mbwItem.put("k", "目标物" + bean.getMbwMc());
                        // Concentrations are sent as parsed doubles, while consumption values (see
                        // dpItem below) are sent as their raw strings.
                        mbwItem.put("v", ndzValue);
                        cssmsArray.put(mbwItem);
                        
                        // 添加毒品数据（排除当前项，只要有qrjxfl值）
                        if (bean.isShowDp() && !TextUtils.isEmpty(bean.getDpMc())) {
                            // The current row's own previous result is excluded, so an old value
                            // does not feed into its new calculation.
                            if (!TextUtils.isEmpty(bean.getQrjxfl()) && bean != currentBean) {
                                try {
                                    JSONObject dpItem = new JSONObject();
                                    dpItem.put("k", "毒品" + bean.getDpMc());
                                    dpItem.put("v", bean.getQrjxfl());
                                    cssmsArray.put(dpItem);
                                } catch (Exception e) {
                                    // 捕获可能的JSONObject异常
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        // ndz值无效时跳过该项
                    }
                }
            }

            
            params.put("cssms", cssmsArray);

            
            // 准备请求
            String baseUrl = ApiHostUtils.getHostUrl();
            // Same endpoint and body shape as calculateQrjxflForBean.
            String url = baseUrl + "/sewage/zsgs/js";


            RequestParams requestParams = new RequestParams(url);
            // The JSON body goes out as an encrypted string, and Origin-Content-Type carries the
            // plain body type alongside it.
            requestParams.addHeader("Content-Type", "application/json");
            requestParams.addHeader("Origin-Content-Type", "application/json");

            // SM2加密
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String paramsString = params.toString();
            // The token is read from the shared cache on every call, so a token refreshed
            // elsewhere is picked up on the next request.
            paramsString = SM2Utils.encrypt(token, paramsString);
            
            // 发送请求
            XHttpUtils.postJson(context, requestParams, paramsString, null, new XHttpResponseCallBack() {
                @Override
                public void onFinished() {
                }
                
                @Override
                public void onSuccess(String json) {
                    try {
                        Gson gson = new Gson();
                        // The response is parsed as an XResultData whose data is the computed
                        // value as a string.
                        XResultData<String> result = gson.fromJson(json, new TypeToken<XResultData<String>>() {
                        }.getType());
                        
                        // Only status 0 with non-null data counts as success; any other response
                        // takes the errorInfo branch.
                        if (result.getStatus() == 0 && result.getData() != null) {
                            String dataStr = result.getData();
                            try {
                                // 校验返回值是否为有效数字
                                Double.parseDouble(dataStr);
                                // Double.parseDouble is only a check. The server's text is stored
                                // unchanged, so "12.50" stays "12.50".
                                currentBean.setQrjxfl(dataStr);
                                currentBean.setErrorHint(null);
                                // The holder may have been rebound to another bean while the
                                // request was in flight. The bean is always updated, but the view
                                // only when it still shows this bean, which also makes the
                                // consumption watcher write the same value back.
                                if (etXfl.getTag() == currentBean) {
                                    etXfl.setText(dataStr);
                                }
                                // 当成功获取qrjxfl值后，清除错误标记并触发zszl计算
                                setErrorState(false, null);
                                // This notify-only request is skipped if a full recalculation is
                                // already queued, because that run notifies the listener itself.
                                triggerZszlCalculationWithDebounce();
                            } catch (NumberFormatException e) {
                                // 如果返回值不是有效数字，设置错误提示
                                currentBean.setQrjxfl("");
                                // Non-numeric data is treated as a message: it is stored as the
                                // bean's error hint and shown in red in place of a value.
                                currentBean.setErrorHint(dataStr);
                                if (etXfl.getTag() == currentBean) {
                                    etXfl.setText("");
                                    etXfl.setHint(dataStr);
                                    etXfl.setHintTextColor(context.getResources().getColor(R.color.red));
                                }

                                // 设置错误标记
                                setErrorState(true, dataStr);

                                // 触发zszl计算
                                triggerZszlCalculationWithDebounce();
                            }
                        } else {
                            // On a non-zero status or null data, the server's errorInfo text
                            // becomes the hint and the error message.
                            String errorInfo = result.getErrorInfo();

                            // 从errorInfo中提取错误提示
                            currentBean.setQrjxfl("");
                            currentBean.setErrorHint(errorInfo);
                            if (etXfl.getTag() == currentBean) {
                                etXfl.setText("");
                                etXfl.setHint(errorInfo);
                                etXfl.setHintTextColor(context.getResources().getColor(R.color.red));
                            }

                            // 设置错误标记
                            setErrorState(true, errorInfo);

                            // 触发zszl计算
                            triggerZszlCalculationWithDebounce();
                        }
                    } catch (Exception e) {
                        // Reached when parsing or the branches above throw, for example on a
                        // malformed body; the row then shows a fixed parse-failure hint.
                        currentBean.setQrjxfl("");
                        currentBean.setErrorHint("解析失败");
                        if (etXfl.getTag() == currentBean) {
                            etXfl.setText("");
                            etXfl.setHint("解析失败");
                            etXfl.setHintTextColor(context.getResources().getColor(R.color.red));
                        }

                        // 设置错误标记
                        setErrorState(true, "解析失败");

                        // 触发zszl计算
                        triggerZszlCalculationWithDebounce();
                    }
                }
                
                @Override
                public void onFailed(int status, String errorMsg) {
                    // A transport or HTTP failure is handled like a server error, using the
                    // library's errorMsg.
                    currentBean.setQrjxfl("");
                    currentBean.setErrorHint(errorMsg);
                    if (etXfl.getTag() == currentBean) {
                        etXfl.setText("");
                        etXfl.setHint(errorMsg);
                        etXfl.setHintTextColor(context.getResources().getColor(R.color.red));
                    }

                    // 设置错误标记
                    setErrorState(true, errorMsg);

                    // 触发zszl计算
                    triggerZszlCalculationWithDebounce();
                }
            });
            
        } catch (Exception e) {
            // 构建请求参数失败时不做处理
        }
    }

    /**
     * 计算单个bean的千人均消费量，结果写入bean并刷新对应条目，完成后回调
     */
    private void calculateQrjxflForBean(WsJcProBean currentBean, int position, OnCalculateCompleteListener listener) {
        // 只有在显示毒品时才进行计算
        if (!currentBean.isShowDp() || TextUtils.isEmpty(currentBean.getNdz())) {
            // The listener is still called, so a caller counting completions is never left waiting
            // on a row that was skipped.
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }

        // Same request as calculateQrjxfl, but it touches no views. It refreshes the row via
        // notifyItemChanged(position), schedules no notify-only task, and reports completion only
        // through the listener. Each path shown calls the listener exactly once.
        try {
            // 构建请求参数
            JSONObject params = new JSONObject();
            // The body is built exactly as in calculateQrjxfl, including leaving out the current
            // row's own consumption entry.
            params.put("lx", 1);
            params.put("dpdm", "");  // 设置为空字符串
            params.put("dpmc", currentBean.getDpMc() != null ? currentBean.getDpMc() : "");

            // 收集cssms数据
            JSONArray cssmsArray = new JSONArray();

            // 遍历所有listbean，收集目标物和毒品数据
            for (int i = 0; i < list.size(); i++) {
                WsJcProBean bean = list.get(i);

                if (!TextUtils.isEmpty(bean.getNdz()) && !TextUtils.isEmpty(bean.getMbwMc())) {
                    try {
                        // 确保ndz是有效的数字字符串
                        double ndzValue = Double.parseDouble(bean.getNdz());

                        // 添加目标物数据（包括当前项）
                        JSONObject mbwItem = new JSONObject();
                        mbwItem.put("k", "目标物" + bean.getMbwMc());
                        mbwItem.put("v", ndzValue);
                        cssmsArray.put(mbwItem);

                        // 添加毒品数据（排除当前项，只要有qrjxfl值）
                        if (bean.isShowDp() && !TextUtils.isEmpty(bean.getDpMc())) {
                            if (!TextUtils.isEmpty(bean.getQrjxfl()) && bean != currentBean) {
                                try {
                                    JSONObject dpItem = new JSONObject();
                                    dpItem.put("k", "毒品" + bean.getDpMc());
                                    dpItem.put("v", bean.getQrjxfl());
                                    cssmsArray.put(dpItem);
                                } catch (Exception e) {
                                    // 捕获可能的JSONObject异常
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        // ndz值无效时跳过该项
                    }
                }
            }

            params.put("cssms", cssmsArray);

            // 准备请求
            String baseUrl = ApiHostUtils.getHostUrl();
            String url = baseUrl + "/sewage/zsgs/js";

            RequestParams requestParams = new RequestParams(url);
            requestParams.addHeader("Content-Type", "application/json");
            requestParams.addHeader("Origin-Content-Type", "application/json");

            // SM2加密
            String token = XShareCacheUtils.getInstance().getString("params_token");
            // The token and encryption are the same as in calculateQrjxfl.
            String paramsString = SM2Utils.encrypt(token, params.toString());

            // 发送请求
            XHttpUtils.postJson(context, requestParams, paramsString, null, new XHttpResponseCallBack() {
                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String json) {
                    try {
                        Gson gson = new Gson();
                        XResultData<String> result = gson.fromJson(json, new TypeToken<XResultData<String>>() {
                        }.getType());

                        if (result.getStatus() == 0 && result.getData() != null) {
                            String dataStr = result.getData();
                            try {
                                // 校验返回值是否为有效数字
                                Double.parseDouble(dataStr);
                                // The server's text is stored as returned, for example "12.50".
                                currentBean.setQrjxfl(dataStr);
                                currentBean.setErrorHint(null);
                                // Every row's result overwrites the single shared error state, so
                                // in one run the last response to arrive decides it. Example: row
                                // 1 fails, then row 2 succeeds, so hasError() ends up false.
                                setErrorState(false, null);
                            } catch (NumberFormatException e) {
                                // 如果返回值不是有效数字，设置错误提示
                                currentBean.setQrjxfl("");
                                currentBean.setErrorHint(dataStr);
                                setErrorState(true, dataStr);
                            }
                        } else {
                            currentBean.setQrjxfl("");
                            currentBean.setErrorHint(result.getErrorInfo());
                            setErrorState(true, result.getErrorInfo());
                        }
                        // 刷新对应条目
                        notifyItemChanged(position);
                    } catch (Exception e) {
                        // 解析失败时不更新数据
                    }
                    // This sits after the try/catch, so a response that fails to parse still
                    // counts toward the run's completion total.
                    if (listener != null) {
                        listener.onComplete();
                    }
                }

                @Override
                public void onFailed(int status, String errorMsg) {
                    // On failure, qrjxfl is cleared and the message is stored, so the refreshed
                    // row shows it as a red hint.
                    currentBean.setQrjxfl("");
                    currentBean.setErrorHint(errorMsg);
                    setErrorState(true, errorMsg);
                    notifyItemChanged(position);
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });

        } catch (Exception e) {
            // Reached when building or sending the request throws; the row still counts as done.
            if (listener != null) {
                listener.onComplete();
            }
        }
    }
    
    /**
     * 检查目标物是否为毒品的逻辑
     */
    private void checkAndShowDpUI(String selectedMbwMc, WsJcProBean currentBean, Holder holder, int position) {
        // Asks the server whether the chosen name is flagged. If it is, the consumption views are
        // shown and made read-only and a single-row calculation starts. Otherwise, and on any
        // failure, the views are hidden and a notify-only debounce is scheduled.
        try {
            // The query is "dpmc=" plus the name; it is encrypted and the result is appended right
            // after "query=" in the URL.
            String params = "dpmc=" + selectedMbwMc;
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String paramsString = SM2Utils.encrypt(token, params);
            
            String baseUrl = ApiHostUtils.getHostUrl();
            String url = baseUrl + "/sewage/zsgs/sfpz?query=" + paramsString;
            
            RequestParams requestParams = new RequestParams(url);
            requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
            requestParams.addHeader("Origin-Content-Type", "application/json");
            
            // A GET request with no body, which is why the parameters travel in the URL.
            XHttpUtils.get(context, requestParams, null, new XHttpResponseCallBack() {
                @Override
                public void onFinished() {
                }
                
                @Override
                public void onSuccess(String json) {
                    try {
                        Gson gson = new Gson();
                        XResultData<Boolean> result = gson.fromJson(json, new TypeToken<XResultData<Boolean>>() {
                        }.getType());
                        
                        if (result.getStatus() == 0 && result.getData() != null) {
                            // Unboxing is safe here because the check above has ruled out null
                            // data.
                            boolean isDp = result.getData();

                            // 根据返回结果更新UI和属性
                            currentBean.setShowDp(isDp);
                            if (isDp) {  // 是毒品
                                // dpMc becomes both the row title and the dpmc field of the
                                // calculation request.
                                currentBean.setDpMc(selectedMbwMc);
                                // The views are changed only while the holder is still bound to
                                // this bean; otherwise the next bind applies the bean's new
                                // showDp.
                                if (holder.mEtXfl.getTag() == currentBean) {
                                    // 显示千人均消费量
                                    holder.mViewXflDivider.setVisibility(View.VISIBLE);
                                    holder.mTvXflTitle.setVisibility(View.VISIBLE);
                                    holder.mEtXfl.setVisibility(View.VISIBLE);
                                    // 设置标题
                                    holder.mTvXflTitle.setText(selectedMbwMc);
                                    // 禁用手动输入，设置为只读
                                    holder.mEtXfl.setEnabled(false);
                                }
                                // 计算千人均消费量
                                calculateQrjxfl(currentBean, holder.mEtXfl);
                            } else {  // 不是毒品
                                // Non-flagged rows get an empty dpMc, which also keeps them out of
                                // other rows' consumption entries.
                                currentBean.setDpMc("");
                                // 隐藏千人均消费量
                                if (holder.mEtXfl.getTag() == currentBean) {
                                    holder.mViewXflDivider.setVisibility(View.GONE);
                                    holder.mTvXflTitle.setVisibility(View.GONE);
                                    holder.mEtXfl.setVisibility(View.GONE);
                                }
                                // 触发zszl计算
                                triggerZszlCalculationWithDebounce();
                            }
                        } else {
                            // 如果API调用失败，默认隐藏千人均消费量
                            currentBean.setShowDp(false);
                            // Any non-zero status or null data is treated as "not flagged".
                            currentBean.setDpMc("");
                            if (holder.mEtXfl.getTag() == currentBean) {
                                holder.mViewXflDivider.setVisibility(View.GONE);
                                holder.mTvXflTitle.setVisibility(View.GONE);
                                holder.mEtXfl.setVisibility(View.GONE);
                            }
                            // 触发zszl计算
                            triggerZszlCalculationWithDebounce();
                        }
                    } catch (Exception e) {
                        // 解析异常，默认隐藏千人均消费量
                        currentBean.setShowDp(false);
                        // A parse failure falls back to "not flagged", the same as a server error.
                        currentBean.setDpMc("");
                        if (holder.mEtXfl.getTag() == currentBean) {
                            holder.mViewXflDivider.setVisibility(View.GONE);
                            holder.mTvXflTitle.setVisibility(View.GONE);
                            holder.mEtXfl.setVisibility(View.GONE);
                        }
                        // 触发zszl计算
                        triggerZszlCalculationWithDebounce();
                    }
                }
                
                @Override
                public void onFailed(int status, String errorMsg) {
                    // 请求失败，默认隐藏千人均消费量
                    currentBean.setShowDp(false);
                    // A request failure falls back to "not flagged" as well.
                    currentBean.setDpMc("");
                    if (holder.mEtXfl.getTag() == currentBean) {
                        holder.mViewXflDivider.setVisibility(View.GONE);
                        holder.mTvXflTitle.setVisibility(View.GONE);
                        holder.mEtXfl.setVisibility(View.GONE);
                    }
                    // 触发zszl计算
                    triggerZszlCalculationWithDebounce();
                }
            });
        } catch (Exception e) {
            // 发生异常，默认隐藏千人均消费量
            currentBean.setShowDp(false);
            // This runs synchronously during the selection, while the holder still shows this
            // bean, so the views are updated without a tag check.
            currentBean.setDpMc("");
            holder.mViewXflDivider.setVisibility(View.GONE);
            holder.mTvXflTitle.setVisibility(View.GONE);
            holder.mEtXfl.setVisibility(View.GONE);
            // 触发zszl计算
            triggerZszlCalculationWithDebounce();
        }
    }

    /**
     * 单个bean千人均消费量计算完成的回调接口
     */
    public interface OnCalculateCompleteListener {
        /**
         * Called once per row by calculateQrjxflForBean, whether the row succeeded, failed or was
         * skipped.
         */
        void onComplete();
    }

    /**
     * 设置数据变更监听器
     */
    public void setOnDataChangeListener(OnDataChangeListener listener) {
        // Passing null stops all notifications.
        this.onDataChangeListener = listener;
    }
    
    /**
     * 更新zszl值
     */
    public void updateZszl(String newZszlValue) {
        // Stores the value and refreshes the last row; binding that row still hides the zszl
        // views.
        this.zszlValue = newZszlValue;
        // 刷新最后一个item
        if (list != null && !list.isEmpty()) {
            // An empty or null list means there is no row to refresh.
            notifyItemChanged(list.size() - 1);
        }
    }

    /**
     * 打开目标物下拉选择对话框（需要 onBindViewHolder 中 groupEntity/holder/position 的引用）
     */
    private void openMbwPicker(WsJcProBean currentGroup, Holder holder, int position, View view) {
        // Without options the tap does nothing and no dialog is shown.
        if (mbwList == null || mbwList.isEmpty()) {
            return;
        }

        // 提取所有目标物名称
        ArrayList<String> mbwNames = new ArrayList<>();
        // Names are listed in mbwList order, so the index the dialog returns maps straight back to
        // mbwList in onMbwSelected.
        for (int i = 0; i < mbwList.size(); i++) {
            mbwNames.add(mbwList.get(i).getMbwMc());
        }
        // 已选过的目标物不可再选
        HashSet<String> selectedMbwMcSet = new HashSet<>();
        // Every name already used on any row is disabled, including this row's own current name.
        for (WsJcProBean item : list) {
            if (!TextUtils.isEmpty(item.getMbwMc())) {
                selectedMbwMcSet.add(item.getMbwMc());
            }
        }

        // The dialog shows the full list, with the used names passed as disabled items.
        BaseStringListDialog dialog = new BaseStringListDialog(context, mbwNames);
        dialog.setDisabledItems(selectedMbwMcSet);
        dialog.setOnItemClickListener((index, selectedMbwMc) -> {
            // The row, holder and position captured at bind are passed through to the selection
            // handler.
            onMbwSelected(currentGroup, holder, position, index, selectedMbwMc);
        });
        dialog.show();
    }

    /**
     * 目标物选择回调（需要 onBindViewHolder 中 groupEntity/holder/position 的引用）
     */
    private void onMbwSelected(WsJcProBean currentGroup, Holder holder, int position, int pos, String mbwMc) {
        // Relies on the dialog index matching mbwList order, as built in openMbwPicker.
        ZiDianEntity selectedMbwItem = mbwList.get(pos);

        // 清除错误标记（用户主动选择了新的目标物）
        setErrorState(false, null);

        // 清理旧的错误提示，确保UI能正确更新
        currentGroup.setErrorHint(null);

        // 更新当前组的目标物信息
        currentGroup.setMbwMc(mbwMc);
        // The row keeps the dictionary bh of the selected item; a bh of "0" gets the fixed-zero
        // treatment below.
        currentGroup.setMbwBh(selectedMbwItem.getBh());  // 这里使用选中的目标物的bh

        // 重置相关字段，等待新的计算结果
        // 注意：不重置ndz字段，保留用户输入的值
        currentGroup.setQrjxfl("");

        // The row starts out not flagged until checkAndShowDpUI gets its answer.
        currentGroup.setShowDp(false);  // 初始设为false，等待checkAndShowDpUI的结果
        currentGroup.setDpMc("");

        // 清理输入框的错误提示
        holder.mEtXfl.setHintTextColor(context.getResources().getColor(R.color.color_999));
        // Clearing the field fires the consumption watcher, which writes "" into the bean the
        // holder is bound to.
        holder.mEtXfl.setText("");
        // 即时更新UI - 设置目标物文本
        holder.mTvJcPro.setText(mbwMc);

        // 检查选中的目标物是否为"0"，如果是则特殊处理
        if (selectedMbwItem.getBh().equals("0")) {
            // 特殊处理：所有的都是0
            holder.mEtNd.setText("0");
            holder.mEtXfl.setText("0");
            // The setText above already fired the concentration watcher and scheduled a
            // recalculation. The debounced notify below leaves that pending task in place.
            currentGroup.setNdz("0");
            // These repeat what the two watchers already wrote when setText("0") ran above, so the
            // bean holds "0" for both fields.
            currentGroup.setQrjxfl("0");

            // 设置为不可修改
            holder.mEtNd.setEnabled(false);
            // Both fields are locked; binding restores the lock on the concentration field from
            // mbwBh "0".
            holder.mEtXfl.setEnabled(false);

            // 隐藏千人均消费量UI
            holder.mViewXflDivider.setVisibility(View.GONE);
            // A zero row never shows the consumption views, whatever the server would say about
            // the name.
            holder.mTvXflTitle.setVisibility(View.GONE);
            holder.mEtXfl.setVisibility(View.GONE);

            // 触发zszl计算
            triggerZszlCalculationWithDebounce();

        } else {
            // 正常处理：恢复浓度输入框为可编辑状态
            holder.mEtNd.setEnabled(true);
            // 确保ndz字段被正确设置（如果为空则设置为0）
            if (TextUtils.isEmpty(currentGroup.getNdz())) {
                // An empty concentration becomes "0". The setText below fires the concentration
                // watcher, which schedules a full recalculation.
                currentGroup.setNdz("0");
                // Example: a fresh row with no ndz shows "0" here before the flag check runs.
                holder.mEtNd.setText("0");
            }

            // 隐藏千人均消费量UI，将在checkAndShowDpUI中根据结果决定是否显示
            holder.mViewXflDivider.setVisibility(View.GONE);
            holder.mTvXflTitle.setVisibility(View.GONE);
            holder.mEtXfl.setVisibility(View.GONE);

            // The flag decision and any single-row calculation arrive later, in the request
            // callbacks.
            checkAndShowDpUI(mbwMc, currentGroup, holder, position);
        }
    }

    /**
     * 删除指定位置的目标物条目
     */
    private void removeItemAt(int position) {
        // 检查是否只有一个项目，如果是则不删除
        if (list.size() <= 1) {
            // At least one row always remains; a tap on the only row's delete icon is ignored.
            return;
        }

        // The position was captured at bind time. notifyDataSetChanged rebinds every row, so later
        // delete taps capture the new positions.
        list.remove(position);

        // 清除错误标记（删除操作后重置错误状态）
        setErrorState(false, null);

        // A full refresh is used because every row below the removed one needs a new serial
        // number.
        notifyDataSetChanged();
        // Removing a row changes the cssms data the remaining rows send, so all rows are
        // recomputed.
        recalculateAllQrjxfl();
    }

    /**
     * 重新计算所有千人均消费量
     */
    public void triggerRecalculate() {
        // Public entry point to the same debounced full recalculation used by edits and removals.
        recalculateAllQrjxfl();
    }

    /**
     * 设置错误状态
     * @param hasError 是否有错误
     * @param errorMsg 错误信息
     */
    private void setErrorState(boolean hasError, String errorMsg) {
        // Both fields are overwritten together, so getErrorMsg and hasError always describe the
        // same most recent call.
        this.hasErrorHint = hasError;
        this.currentErrorMsg = errorMsg;
        if (onDataChangeListener != null) {
            onDataChangeListener.onErrorStateChange(hasError, errorMsg);
        }
    }

    /**
     * 获取当前错误信息
     * @return 错误信息，如果没有错误则返回null
     */
    public String getErrorMsg() {
        // Returns the message from the most recent setErrorState call, which is null after any
        // clear.
        return currentErrorMsg;
    }

    /**
     * 检查是否有错误
     * @return true表示有错误，false表示没有错误
     */
    public boolean hasError() {
        // Reflects only the most recent setErrorState call, not whether any row currently holds an
        // error hint.
        return hasErrorHint;
    }

    /**
     * 重新计算所有千人均消费量
     * 增加防抖动机制，避免频繁调用API
     */
    private void recalculateAllQrjxfl() {
        // 标记正在计算
        isCalculating = true;
        
        // 防抖动：取消之前的延迟任务
        if (debounceRunnable != null) {
            // debounceRunnable is shared with triggerZszlCalculationWithDebounce. A pending
            // notify-only request is replaced by a later recalculation, while a pending
            // recalculation is kept by a later notify-only request.
            debounceHandler.removeCallbacks(debounceRunnable);
        }
        
        // 创建新的防抖动任务
        debounceRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared as soon as the run starts, so notify-only requests from other callbacks
                // may queue again while rows are still being computed.
                isRecalculationPending = false;
                // 统计需要计算的项目数
                int count = 0;
                // The first pass counts eligible rows using the same test that
                // calculateQrjxflForBean applies, so the total matches the number of completion
                // callbacks.
                for (int i = 0; i < list.size(); i++) {
                    WsJcProBean bean = list.get(i);
                    if (bean.isShowDp() && !TextUtils.isEmpty(bean.getNdz())) {
                        count++;
                    }
                }
                // With no flagged rows holding a concentration, the run finishes right away.
                if (count == 0) {
                    // 无需计算，直接标记完成并通知监听器
                    isCalculating = false;
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChange();
                    }
                    return;
                }
                // 全部计算完成后标记完成并通知监听器
                final int total = count;
                // A single-element array lets the lambdas share and increment one counter.
                // Example: three eligible rows give total 3, and the third completion clears
                // isCalculating and calls onDataChange once.
                int[] completed = {0};
                for (int i = 0; i < list.size(); i++) {
                    WsJcProBean bean = list.get(i);
                    if (bean.isShowDp() && !TextUtils.isEmpty(bean.getNdz())) {
                        // The list index i becomes the position that calculateQrjxflForBean
                        // refreshes.
                        calculateQrjxflForBean(bean, i, () -> onBeanRecalculated(completed, total));
                    }
                }
            }
        };
        
        // 延迟执行，实现防抖动
        isRecalculationPending = true;
        // The flag is set before posting, so a notify-only request arriving during the delay
        // leaves this task in place.
        debounceHandler.postDelayed(debounceRunnable, DEBOUNCE_DELAY);
    }
    
    /**
     * 检查是否正在计算中
     */
    public boolean isCalculating() {
        // True from the moment a recalculation is scheduled until its last row completes, or until
        // a run finds no eligible rows.
        return isCalculating;
    }
    
    /**
     * 触发zszl计算（带防抖动机制）
     */
    private void triggerZszlCalculationWithDebounce() {
        // 待执行的重新计算完成后会通知监听器，保留该任务
        if (isRecalculationPending) {
            // The queued recalculation notifies the listener when it finishes, so no separate
            // notify task is needed.
            return;
        }
        // 取消之前的防抖动任务
        if (debounceRunnable != null) {
            // This uses the same shared slot as recalculateAllQrjxfl. Only an earlier notify-only
            // task can be pending here, and it is replaced.
            debounceHandler.removeCallbacks(debounceRunnable);
        }
        
        // 创建新的防抖动任务
        debounceRunnable = new Runnable() {
            // Only notifies the listener, without contacting the server or changing isCalculating.
            @Override
            public void run() {
                // 通知数据变化
                if (onDataChangeListener != null) {
                    onDataChangeListener.onDataChange();
                }
            }
        };
        
        // 延迟执行，实现防抖动
        debounceHandler.postDelayed(debounceRunnable, DEBOUNCE_DELAY);
    }

    /**
     * Static forwarder to the private picker method, taking the adapter instance explicitly.
     */
    public static void openMbwPicker(WsJcProAddListAdapter adapter, WsJcProBean currentGroup, Holder holder, int position, View view) {
        adapter.openMbwPicker(currentGroup, holder, position, view);
    }

    /**
     * Static forwarder to removeItemAt; the view argument is not used.
     */
    public static void removeItemAt(WsJcProAddListAdapter adapter, int position, View view) {
        adapter.removeItemAt(position);
    }

    /**
     * One row's recalculation finished. Once all total rows are done the adapter stops
     * calculating and tells its listener.
     */
    private void onBeanRecalculated(int[] completed, int total) {
        // Each run creates its own counter array, so completions from different runs are never
        // added together.
        if (++completed[0] >= total) {
            isCalculating = false;
            if (onDataChangeListener != null) {
                onDataChangeListener.onDataChange();
            }
        }
    }

    /**
     * Static forwarder that takes the adapter instance explicitly.
     */
    public static void onBeanRecalculated(WsJcProAddListAdapter adapter, int[] completed, int total) {
        adapter.onBeanRecalculated(completed, total);
    }
}
