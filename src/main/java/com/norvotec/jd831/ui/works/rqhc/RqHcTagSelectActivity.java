/*
 * Lets the user tick any number of tags from a list loaded from the server and attach a remark of
 * up to 200 characters to each one. Callers start it through startForResult with parallel lists of
 * names, codes and remarks. After the list loads, the passed codes become entries of
 * selectedTagRemarks; the adapter reads that map when binding rows and updates it from checkbox
 * and focus events. On confirm, the map is read against the loaded list and returned as three new
 * parallel lists with RESULT_OK. Cancel and the toolbar back button finish without setting a
 * result.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SfBqEntity;
import com.norvotec.jd831.databinding.ActivityRqhcTagSelectBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

import unnamed.ActivityInputFilter;
import unnamed.RqHcTagClickListener;
import unnamed.StringHelper;

/**
 * 标签选择页面（多选）
 *
 * 布局结构：
 * 1. 标签列表：RecyclerView，带Checkbox多选 + 备注输入框
 * 2. 底部按钮：取消 / 确定
 */
public class RqHcTagSelectActivity extends XBaseActivity<ActivityRqhcTagSelectBinding> {

    /**
     * Passed to startActivityForResult; the caller's onActivityResult must match it to pick up the
     * three result lists.
     */
    public static final int REQUEST_CODE_TAG_SELECT = 1001;

    /** InputFilter: 按字符数限制输入（中文=1，英文=1，可精确到个数） */
    private CharSequence filterMaxLength(int maxLength, CharSequence source, int sourceStart, int sourceEnd,
                                         Spanned dest, int destStart, int destEnd) {
        // Computes how many characters may still be added: the limit minus the text that stays
        // after the replaced range is removed. For example, with maxLength 200, a 198-character
        // field and nothing selected, keep is 2, so pasting five characters returns only the first
        // two.
        int keep = maxLength - (dest.length() - (destEnd - destStart));
        // No room is left, so the whole insertion is rejected by returning an empty replacement.
        if (keep <= 0) {
            XToastUtil.showToast(RqHcTagSelectActivity.this, "最多输入" + maxLength + "个字符");
            return "";
        }
        // Returning null tells the framework to accept the source unchanged.
        if (keep >= sourceEnd - sourceStart) {
            return null; // 全部允许
        }
        // 截取
        int end = sourceStart + keep;
        // If the cut would end on the first half of a surrogate pair, step back one char so a
        // supplementary character such as an emoji is not split. If that leaves nothing, nothing
        // is inserted.
        if (Character.isHighSurrogate(source.charAt(end - 1))) {
            if (--end == sourceStart) {
                return "";
            }
        }
        // Only partial insertions and full rejections show the toast; input that fits is accepted
        // silently.
        XToastUtil.showToast(RqHcTagSelectActivity.this, "最多输入" + maxLength + "个字符");
        return source.subSequence(sourceStart, end);
    }

    /** 给EditText设置最大字符数限制 */
    private void applyMaxLength(EditText editText, int maxLength) {
        if (editText == null) return;
        // setFilters replaces any filters already on the field. Because this runs on every bind, a
        // recycled row gets a fresh filter each time.
        editText.setFilters(new InputFilter[]{new ActivityInputFilter(this, maxLength, 1)});
    }

    private TagListAdapter adapter;

    /** 从上个页面传入的已选标签名称列表 */
    private ArrayList<String> preSelectedTags = new ArrayList<>();

    /** 从上个页面传入的已选标签编号列表 */
    private ArrayList<String> preSelectedCodes = new ArrayList<>();

    /** 从上个页面传入的已选标签备注列表 */
    private ArrayList<String> preSelectedRemarks = new ArrayList<>();

    /** 当前标签选择列表数据 */
    private List<SfBqEntity> tagList = new ArrayList<>();

    /** 已选状态：key=标签编号, value=备注文字 */
    private Map<Long, String> selectedTagRemarks = new HashMap<>();

    @Override
    public ActivityRqhcTagSelectBinding getViewBinding() {
        return ActivityRqhcTagSelectBinding.inflate(getLayoutInflater());
    }

    /**
     * 启动标签选择页面
     * @param activity 调用页面
     * @param preSelectedTags 已选标签名称列表
     * @param preSelectedCodes 已选标签编号列表
     * @param preSelectedRemarks 已选标签备注列表
     */
    public static void startForResult(Activity activity, ArrayList<String> preSelectedTags,
                                       ArrayList<String> preSelectedCodes, ArrayList<String> preSelectedRemarks) {
        // The three lists go out under the same keys the result uses, so a caller can pass a
        // previous result straight back in to reopen the page with those tags ticked.
        Intent intent = new Intent(activity, RqHcTagSelectActivity.class);
        intent.putStringArrayListExtra(EXTRA_SELECTED_TAGS, preSelectedTags);
        intent.putStringArrayListExtra(EXTRA_SELECTED_TAG_CODES, preSelectedCodes);
        intent.putStringArrayListExtra(EXTRA_SELECTED_TAG_REMARKS, preSelectedRemarks);
        activity.startActivityForResult(intent, REQUEST_CODE_TAG_SELECT);
    }

    @Override
    public void initView() {

        // 接收传入参数
        preSelectedTags = getIntent().getStringArrayListExtra(EXTRA_SELECTED_TAGS);
        preSelectedCodes = getIntent().getStringArrayListExtra(EXTRA_SELECTED_TAG_CODES);
        preSelectedRemarks = getIntent().getStringArrayListExtra(EXTRA_SELECTED_TAG_REMARKS);
        // A missing extra yields null, so each list falls back to empty before any later code
        // reads it.
        if (preSelectedTags == null) preSelectedTags = new ArrayList<>();
        if (preSelectedCodes == null) preSelectedCodes = new ArrayList<>();
        if (preSelectedRemarks == null) preSelectedRemarks = new ArrayList<>();

        // Toolbar 返回按钮
        binding.base.toolbar.setNavigationOnClickListener(new RqHcTagClickListener(this, 2));

        // RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts over an empty tagList and shows nothing until loadTagData fills the
        // list and calls notifyDataSetChanged.
        adapter = new TagListAdapter();
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(new RqHcTagClickListener(this, 0));
        binding.tvConfirm.setOnClickListener(new RqHcTagClickListener(this, 1));
    }



    /**
     * This only starts the request; the list and the restored selection appear in the success
     * callback.
     */
    @Override
    public void getData() {
        // 加载标签列表
        loadTagData();
    }

//    ===========================自定义方法==========================

    // ==================== 点击事件 ====================

    /** Intent 参数：已选标签名称列表 */
    public static final String EXTRA_SELECTED_TAGS = "selected_tags";

    /** Intent 参数：已选标签编号列表 */
    public static final String EXTRA_SELECTED_TAG_CODES = "selected_tag_codes";

    /** Intent 参数：已选标签备注列表 */
    public static final String EXTRA_SELECTED_TAG_REMARKS = "selected_tag_remarks";

    /** 取消 → 返回 */
    private void onCancelClick(View view) {
        // Finishing without setResult hands the caller no data.
        finish();
    }

    /** 确定 → 保存选择结果并关闭 */
    private void saveSelectionAndFinish(View view) {
        // 保存当前正在编辑的焦点EditText的值
        adapter.saveCurrentInput();

        // 收集已选标签
        ArrayList<String> selectedNames = new ArrayList<>();
        ArrayList<String> selectedCodes = new ArrayList<>();
        ArrayList<String> selectedRemarks = new ArrayList<>();

        // The focused remark field has not lost focus yet, so saveCurrentInput runs first to store
        // its text. Iterating tagList rather than the map returns tags in list order and leaves
        // out any code in the map that is not in the loaded list. If the list never loaded, all
        // three lists come back empty.
        for (SfBqEntity entity : tagList) {
            if (selectedTagRemarks.containsKey(entity.getBh())) {
                String remark = selectedTagRemarks.get(entity.getBh());
                selectedNames.add(entity.getMc());
                selectedCodes.add(String.valueOf(entity.getBh()));
                selectedRemarks.add(remark != null ? remark : ""); // 空备注传空字符串
            }
        }

        // The three lists stay index-aligned: entry i of each describes the same tag.
        Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra(EXTRA_SELECTED_TAGS, selectedNames);
        resultIntent.putStringArrayListExtra(EXTRA_SELECTED_TAG_CODES, selectedCodes);
        resultIntent.putStringArrayListExtra(EXTRA_SELECTED_TAG_REMARKS, selectedRemarks);

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /** 导航栏返回按钮 → 关闭 */
    private void closeOnNavigate(View view) {
        finish();
    }

    /** 供外部监听器类调用的入口 */
    public static void dispatchConfirmClick(RqHcTagSelectActivity activity, View view) {
        activity.saveSelectionAndFinish(view);
    }

    /**
     * Does the same as onTertiaryClick; likewise dispatchConfirmClick matches onSecondaryClick,
     * dispatchCancelClick matches onPrimaryClick, and dispatchMaxLengthFilter matches filterInput.
     */
    public static void dispatchNavigateClick(RqHcTagSelectActivity activity, View view) {
        activity.closeOnNavigate(view);
    }

    /**
     * A static wrapper is needed because filterMaxLength is private. It returns exactly what
     * filterMaxLength returns, so null still means keep the input.
     */
    public static CharSequence dispatchMaxLengthFilter(RqHcTagSelectActivity activity, int maxLength,
                                                       CharSequence source, int sourceStart, int sourceEnd,
                                                       Spanned dest, int destStart, int destEnd) {
        return activity.filterMaxLength(maxLength, source, sourceStart, sourceEnd, dest, destStart, destEnd);
    }

    // 供 RqHcTagClickListener（0 取消、1 确定、其余 返回）与 ActivityInputFilter 调用

    public static void onPrimaryClick(RqHcTagSelectActivity activity, View view) {
        activity.onCancelClick(view);
    }

    public static void onSecondaryClick(RqHcTagSelectActivity activity, View view) {
        activity.saveSelectionAndFinish(view);
    }

    public static void onTertiaryClick(RqHcTagSelectActivity activity, View view) {
        activity.closeOnNavigate(view);
    }

    public static CharSequence filterInput(RqHcTagSelectActivity activity, int maxLength,
                                           CharSequence source, int sourceStart, int sourceEnd,
                                           Spanned dest, int destStart, int destEnd) {
        return activity.filterMaxLength(maxLength, source, sourceStart, sourceEnd, dest, destStart, destEnd);
    }

    public static void dispatchCancelClick(RqHcTagSelectActivity activity, View view) {
        activity.onCancelClick(view);
    }

    // ==================== 数据加载 ====================

    private void loadTagData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/sf/bq/lb"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
                // SfBqEntity objects instead of generic maps.
                XResultData<List<SfBqEntity>> resultData = new Gson()
                        .fromJson(result, new TypeToken<XResultData<List<SfBqEntity>>>(){}.getType());
                // Only status 0 with non-null data counts as success. Any other status, or null
                // data, shows the server's error text or a fallback message and leaves the current
                // list as it is.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // Clearing before adding makes a repeated load replace the list rather than
                    // append to it.
                    tagList.clear();
                    tagList.addAll(resultData.getData());
                    // 恢复已选状态
                    restoreSelectedState();
                    // Selection is restored before the refresh, so the first bind already shows
                    // ticked boxes and their remarks.
                    adapter.notifyDataSetChanged();
                } else {
                    XToastUtil.showToast(RqHcTagSelectActivity.this,
                            resultData.getErrorInfo() != null ? resultData.getErrorInfo() : "加载失败");
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // Only a toast is shown; the list is left as it was.
                XToastUtil.showToast(RqHcTagSelectActivity.this, "网络异常：" + error);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 根据传入的已选编号列表恢复选中状态
     */
    private void restoreSelectedState() {
        if (preSelectedCodes == null || preSelectedCodes.isEmpty()) return;
        // Codes and remarks are matched by index. For example, codes ["12","x","30"] with remarks
        // ["a"] give 12→"a" and 30→"", while "x" fails to parse and is skipped.
        for (int i = 0; i < preSelectedCodes.size(); i++) {
            try {
                long code = Long.parseLong(preSelectedCodes.get(i));
                String remark = (preSelectedRemarks != null && i < preSelectedRemarks.size())
                        ? preSelectedRemarks.get(i) : "";
                // put overwrites, so a code listed twice keeps the remark at its later index.
                selectedTagRemarks.put(code, remark);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    // ==================== Adapter ====================

    public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.ViewHolder> {

        /**
         * Holder of the remark field that most recently gained focus. It is only reassigned on
         * focus gain, so it may point at a row that has since been recycled; saveCurrentInput
         * therefore reads the holder's current adapter position.
         */
        private ViewHolder currentFocusHolder = null;

        /**
         * Private constructor: only the enclosing activity creates the adapter.
         */
        private TagListAdapter() {
        }

        /** 供外部监听器类调用的入口 */
        public static void onFocusChanged(TagListAdapter adapter, ViewHolder holder, SfBqEntity entity,
                                          View view, boolean hasFocus) {
            // These static forwarders let the separate top-level listener classes reach the
            // adapter's private handlers.
            adapter.onRemarkFocusChange(holder, entity, view, hasFocus);
        }

        public static void toggleCheck(ViewHolder holder, View view) {
            toggleItemCheck(holder, view);
        }

        public static void handleCheckChanged(TagListAdapter adapter, SfBqEntity entity, ViewHolder holder,
                                              CompoundButton button, boolean checked) {
            adapter.onTagCheckedChanged(entity, holder, button, checked);
        }

        /** 勾选时显示备注框并获取焦点，取消勾选时移除并清空备注 */
        private void onTagCheckedChanged(SfBqEntity entity, ViewHolder holder, CompoundButton button, boolean checked) {
            // Ticking a box always starts the tag with an empty remark, even if it had one before
            // it was unticked. Removal from the map on untick is what marks a tag unselected
            // everywhere else.
            if (checked) {
                selectedTagRemarks.put(entity.getBh(), "");
                holder.etRemark.setVisibility(View.VISIBLE);
                // Focus moves to the newly shown field so typing goes straight into the remark,
                // and the focus listener records this holder.
                holder.etRemark.requestFocus();
            } else {
                selectedTagRemarks.remove(entity.getBh());
                holder.etRemark.setVisibility(View.GONE);
                // Clearing the text keeps a later re-tick or re-bind from showing the old remark.
                holder.etRemark.setText("");
            }
        }

        /** 获得焦点时记录当前holder，失去焦点时保存备注 */
        private void onRemarkFocusChange(ViewHolder holder, SfBqEntity entity, View view, boolean hasFocus) {
            // The holder is recorded on focus gain so that saveCurrentInput can find the field
            // still being edited at confirm time.
            if (hasFocus) {
                currentFocusHolder = holder;
            } else if (selectedTagRemarks.containsKey(entity.getBh())) {
                // Remarks are stored trimmed; for example, "  late  " becomes "late".
                selectedTagRemarks.put(entity.getBh(), holder.etRemark.getText().toString().trim());
            }
        }

        private static void toggleItemCheck(ViewHolder holder, View view) {
            // Setting the checkbox fires the TagCheckListener attached in onBindViewHolder, so a
            // row click updates the map the same way a tap on the box does.
            holder.cbTag.setChecked(!holder.cbTag.isChecked());
        }

        /** 保存当前正在编辑的EditText焦点状态的内容（公开供外部调用） */
        public void saveCurrentInput() {
            // A visible remark field belongs to a ticked tag; a hidden one is ignored.
            if (currentFocusHolder != null && currentFocusHolder.etRemark.getVisibility() == View.VISIBLE) {
                // getAdapterPosition returns -1 for a holder that is not currently bound, and the
                // range check below rejects it.
                int position = currentFocusHolder.getAdapterPosition();
                if (position >= 0 && position < tagList.size()) {
                    SfBqEntity entity = tagList.get(position);
                    // Same guard as on focus loss: an unticked tag is not put back into the
                    // selection.
                    if (selectedTagRemarks.containsKey(entity.getBh())) {
                        selectedTagRemarks.put(entity.getBh(),
                                currentFocusHolder.etRemark.getText().toString().trim());
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return tagList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rqhc_tag_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SfBqEntity entity = tagList.get(position);

            // 标签名称
            holder.tvTagName.setText(entity.getMc());

            // 已选状态
            boolean isSelected = selectedTagRemarks.containsKey(entity.getBh());
            // The old listener is removed before setChecked so that restoring a recycled row's
            // state does not call onTagCheckedChanged for the previously bound entity and change
            // the map.
            holder.cbTag.setOnCheckedChangeListener(null);
            holder.cbTag.setChecked(isSelected);
            // 已选时显示备注输入框
            holder.etRemark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // A null stored remark is shown as empty text.
            if (isSelected) {
                String remark = selectedTagRemarks.get(entity.getBh());
                holder.etRemark.setText(remark != null ? remark : "");
            } else {
                // Unselected rows are cleared explicitly because a recycled holder may still show
                // another tag's remark.
                holder.etRemark.setText("");
            }

            // 备注输入长度限制
            applyMaxLength(holder.etRemark, 200);

            // 多选Checkbox监听
            holder.cbTag.setOnCheckedChangeListener(new TagCheckListener(entity, holder, this));

            // EditText焦点监听：保存备注
            holder.etRemark.setOnFocusChangeListener(new RemarkFocusListener(entity, holder, this));

            // 点击item也能切换选中
            holder.itemView.setOnClickListener(new ClickDispatcher(holder, 1));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox cbTag;
            TextView tvTagName;
            EditText etRemark;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                cbTag = itemView.findViewById(R.id.cb_tag);
                tvTagName = itemView.findViewById(R.id.tv_tag_name);
                etRemark = itemView.findViewById(R.id.et_remark);
            }
        }
    }

}
