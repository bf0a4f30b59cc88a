/*
 * A screen that adds or edits one employee of an enterprise. startAdd or startEdit put the
 * enterprise and, for an edit, the employee's fields into the Intent, and initView reads them
 * back, where a non-empty "bh" extra means edit mode. selectedSuperiorType, selectedSuperiorBh and
 * selectedSuperiorName are shared: the Intent seeds them, restoreSelectedSuperior checks them
 * against the fetched list, the bottom-sheet choices change them and updateSuperiorView draws
 * them. submitForm checks the fields, posts an encrypted JSON body and closes the screen when the
 * status is zero.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.databinding.ActivityEmployeeEditBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 新增、编辑从业人员页面
 */
public class EmployeeEditActivity extends XBaseActivity<ActivityEmployeeEditBinding> {

    /**
     * Superior states: none shows the placeholder, company makes the enterprise itself the
     * superior, and employee means selectedSuperiorBh names an entry of superiorList.
     */
    private static final int SUPERIOR_NONE = 0;
    private static final int SUPERIOR_COMPANY = 1;
    private static final int SUPERIOR_EMPLOYEE = 2;

    /**
     * Only a successful load fills this list, and in edit mode it leaves out the employee being
     * edited, so nobody can pick themselves. Each SuperiorAdapter gets this same list object.
     */
    private final List<EmployeeVO> superiorList = new ArrayList<>();

    private String enterpriseId;
    private String enterpriseName;
    private String employeeBh;
    private boolean isEdit;
    private int selectedSuperiorType = SUPERIOR_NONE;
    private String selectedSuperiorBh;
    private String selectedSuperiorName;
    /**
     * Becomes true after a status-0 response, or at once when there is no enterpriseId to query.
     * While it is false, opening the picker runs a load first.
     */
    private boolean superiorLoaded;

    @Override
    public ActivityEmployeeEditBinding getViewBinding() {
        return ActivityEmployeeEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        enterpriseName = getIntent().getStringExtra("enterpriseName");
        employeeBh = getIntent().getStringExtra("bh");
        selectedSuperiorBh = getIntent().getStringExtra("sjldbh");
        isEdit = !TextUtils.isEmpty(employeeBh);
        // A non-empty "sjldbh" extra gives type employee; otherwise an edit starts as company and
        // an add as none. For example, an edit with an empty "sjldbh" shows the enterprise name as
        // superior right away.
        selectedSuperiorType = TextUtils.isEmpty(selectedSuperiorBh) ? (isEdit ? SUPERIOR_COMPANY : SUPERIOR_NONE) : SUPERIOR_EMPLOYEE;
        binding.base.toolbar.setTitle(isEdit ? "编辑" : "新增");

        if (isEdit) {
            binding.etName.setText(getIntent().getStringExtra("xm"));
            binding.etPosition.setText(getIntent().getStringExtra("zw"));
            binding.etIdCard.setText(getIntent().getStringExtra("zjhm"));
            binding.etPhone.setText(getIntent().getStringExtra("lxdh"));
        }

        // Name and position are capped at 50 characters and the ID card at 18; the phone field
        // gets no filter here.
        binding.etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        binding.etPosition.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        binding.etIdCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        binding.llSuperior.setOnClickListener(v -> showSuperiorDialog());
        binding.tvSave.setOnClickListener(v -> submitForm());
        binding.base.toolbar.setNavigationOnClickListener(v -> finish());
        // This runs before the list arrives. With type employee and no name yet,
        // updateSuperiorView shows the placeholder until restoreSelectedSuperior finds the name.
        updateSuperiorView();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        // The first load does not open the picker; a later tap on the field reuses the stored
        // list.
        loadSuperiorList(false);
    }

    private void loadSuperiorList(boolean openDialogAfterLoad) {
        // With no enterprise id there is nothing to query, so the empty list counts as loaded, and
        // showSuperiorDialog does not loop back into loading.
        if (TextUtils.isEmpty(enterpriseId)) {
            superiorLoaded = true;
            restoreSelectedSuperior();
            if (openDialogAfterLoad) {
                showSuperiorDialog();
            }
            return;
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // StringHelper builds the query value from the enterprise id and the stored token, and it
        // is appended after "query=" in the superior-list URL.
        String paramsStr = StringHelper.encryptData(new StringBuilder("qybh="), enterpriseId, token);
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/sfxx/sjldxx?query=", paramsStr);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<EmployeeVO>> xResultData = gson.fromJson(result, new TypeToken<XResultData<List<EmployeeVO>>>() {
                }.getType());
                // Only status 0 counts as success. Any other status, or onFailed, leaves
                // superiorLoaded false, so the next tap on the field sends the request again.
                if (xResultData.getStatus() == 0) {
                    superiorLoaded = true;
                    // The list is cleared before refilling so a repeated load does not duplicate
                    // entries.
                    superiorList.clear();
                    if (xResultData.getData() != null) {
                        for (EmployeeVO item : xResultData.getData()) {
                            // Null entries and entries with an empty bh are skipped, and in edit
                            // mode the entry whose bh equals employeeBh is dropped.
                            if (item != null && !TextUtils.isEmpty(item.getBh())) {
                                if (!isEdit || !TextUtils.equals(employeeBh, item.getBh())) {
                                    superiorList.add(item);
                                }
                            }
                        }
                    }
                    // The restore runs after the list is rebuilt so the name of the preselected
                    // superior can be looked up in it.
                    restoreSelectedSuperior();
                    if (openDialogAfterLoad) {
                        showSuperiorDialog();
                    }
                } else {
                    XToastUtil.showToast(EmployeeEditActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(EmployeeEditActivity.this, msg);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void restoreSelectedSuperior() {
        // An employee superior keeps its bh even when no list entry matches; the name is then left
        // as it was, the field may show the placeholder, and submitForm still sends that bh.
        if (selectedSuperiorType == SUPERIOR_EMPLOYEE && !TextUtils.isEmpty(selectedSuperiorBh)) {
            for (EmployeeVO item : superiorList) {
                if (TextUtils.equals(selectedSuperiorBh, item.getBh())) {
                    selectedSuperiorName = TextUtils.isEmpty(item.getXm()) ? "-" : item.getXm();
                    updateSuperiorView();
                    return;
                }
            }
            updateSuperiorView();
            return;
        }
        // For company or none, any leftover bh and name are cleared; in edit mode none becomes
        // company, the same default initView picks.
        selectedSuperiorBh = "";
        selectedSuperiorName = "";
        if (isEdit && selectedSuperiorType == SUPERIOR_NONE) {
            selectedSuperiorType = SUPERIOR_COMPANY;
        }
        updateSuperiorView();
    }

    private void showSuperiorDialog() {
        // Lazy path: loadSuperiorList(true) calls this method again once a load succeeds or no
        // enterprise id is set.
        if (!superiorLoaded) {
            loadSuperiorList(true);
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Each call inflates a new dialog and adapter, so the check marks match the selection at
        // the moment it opens.
        View view = getLayoutInflater().inflate(R.layout.dialog_employee_superior, null);
        dialog.setContentView(view);

        View llCompany = view.findViewById(R.id.ll_company);
        TextView tvCompany = view.findViewById(R.id.tv_company);
        ImageView ivCompanyCheck = view.findViewById(R.id.iv_company_check);
        TextView tvNoData = view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerSuperior = view.findViewById(R.id.recycler_superior);

        tvCompany.setText(TextUtils.isEmpty(enterpriseName) ? "-" : enterpriseName);
        ivCompanyCheck.setVisibility(selectedSuperiorType == SUPERIOR_COMPANY ? View.VISIBLE : View.GONE);
        llCompany.setOnClickListener(v -> onCompanyOptionSelected(dialog));

        recyclerSuperior.setLayoutManager(new LinearLayoutManager(this));
        // After restoreSelectedSuperior, selectedSuperiorBh is empty unless an employee is chosen,
        // so with the company choice no row gets a check mark.
        recyclerSuperior.setAdapter(new SuperiorAdapter(superiorList, selectedSuperiorBh, employeeVO -> onEmployeeOptionSelected(dialog, employeeVO)));
        tvNoData.setText("暂无员工上级");
        // Only one of the empty-list hint and the list is visible at a time, depending on whether
        // superiorList is empty.
        tvNoData.setVisibility(superiorList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerSuperior.setVisibility(superiorList.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.show();
    }

    // ==================== 监听器回调入口（供监听器类调用） ====================

    public static void onBackClicked(EmployeeEditActivity activity, View view) {
        // This forwarder and the others below let code outside the class reach the private
        // handlers by passing the activity in; each one only delegates.
        activity.finish();
    }

    public static void onSuperiorFieldClicked(EmployeeEditActivity activity, View view) {
        activity.showSuperiorDialog();
    }

    public static void onSubmitClicked(EmployeeEditActivity activity, View view) {
        activity.submitForm();
    }

    public static void onCompanyOptionClicked(EmployeeEditActivity activity, BottomSheetDialog dialog, View view) {
        activity.onCompanyOptionSelected(dialog);
    }

    public static void onEmployeeOptionSelected(EmployeeEditActivity activity, BottomSheetDialog dialog, EmployeeVO employeeVO) {
        activity.onEmployeeOptionSelected(dialog, employeeVO);
    }

    private void onCompanyOptionSelected(BottomSheetDialog dialog) {
        // Choosing the company clears the employee bh and name, so submitForm leaves out sjldbh.
        selectedSuperiorType = SUPERIOR_COMPANY;
        selectedSuperiorBh = "";
        selectedSuperiorName = "";
        updateSuperiorView();
        dialog.dismiss();
    }

    private void onEmployeeOptionSelected(BottomSheetDialog dialog, EmployeeVO employeeVO) {
        selectedSuperiorType = SUPERIOR_EMPLOYEE;
        selectedSuperiorBh = employeeVO.getBh();
        // A missing name shows as "-", so an explicit choice never falls back to the placeholder
        // text.
        selectedSuperiorName = TextUtils.isEmpty(employeeVO.getXm()) ? "-" : employeeVO.getXm();
        updateSuperiorView();
        dialog.dismiss();
    }

    private void updateSuperiorView() {
        // Company shows the enterprise name, or "-" if it is empty. Employee with a name shows
        // "enterprise / name", or only the name when the enterprise name is empty. Every other
        // case, including employee with no name yet, shows the placeholder in color_bf instead of
        // color_26.
        if (selectedSuperiorType == SUPERIOR_COMPANY) {
            binding.tvSuperior.setText(TextUtils.isEmpty(enterpriseName) ? "-" : enterpriseName);
            binding.tvSuperior.setTextColor(getResources().getColor(R.color.color_26));
            return;
        }
        if (selectedSuperiorType == SUPERIOR_EMPLOYEE && !TextUtils.isEmpty(selectedSuperiorName)) {
            String text = TextUtils.isEmpty(enterpriseName) ? "" : (enterpriseName + " / ");
            binding.tvSuperior.setText(StringHelpers.newBuilderWith(text).append(selectedSuperiorName).toString());
            binding.tvSuperior.setTextColor(getResources().getColor(R.color.color_26));
            return;
        }
        binding.tvSuperior.setText("请选择上级");
        binding.tvSuperior.setTextColor(getResources().getColor(R.color.color_bf));
    }

    private void submitForm() {
        // Name, position and phone are required and checked in that order, and the method stops at
        // the first empty one; the ID card may stay empty and is sent as is.
        String name = ProviderHelpers.trimmedText(binding.etName);
        String position = ProviderHelpers.trimmedText(binding.etPosition);
        String idCard = ProviderHelpers.trimmedText(binding.etIdCard);
        String phone = ProviderHelpers.trimmedText(binding.etPhone);
        if (TextUtils.isEmpty(name)) {
            XToastUtil.showToast(this, "请输入员工姓名");
            return;
        }
        if (TextUtils.isEmpty(position)) {
            XToastUtil.showToast(this, "请输入职务");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            XToastUtil.showToast(this, "请输入联系电话");
            return;
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/sfxx/addOrUpdYg"));
        // The helper adds both headers to params and returns the map that is later encrypted into
        // the request body.
        HashMap paramsMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        if (isEdit) {
            // Only edit mode sends bh; an add sends the fields without it.
            paramsMap.put("bh", employeeBh);
        }
        paramsMap.put("xm", name);
        paramsMap.put("zw", position);
        paramsMap.put("zjhm", idCard);
        paramsMap.put("lxdh", phone);
        paramsMap.put("qybh", enterpriseId);
        // sjldbh is sent only for an employee superior; the company or none choice is sent by
        // leaving it out.
        if (selectedSuperiorType == SUPERIOR_EMPLOYEE && !TextUtils.isEmpty(selectedSuperiorBh)) {
            paramsMap.put("sjldbh", selectedSuperiorBh);
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The map is encrypted with the stored token, the same token the list query uses.
        String jsonData = CommonHelper.encryptMapAsJson(paramsMap, token);
        XHttpUtils.postJson(this, params, jsonData, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<Boolean> xResultData = gson.fromJson(result, new TypeToken<XResultData<Boolean>>() {
                }.getType());
                // On status 0 the screen shows a toast and closes. On any other status or a
                // failure it stays open with the typed values, so the user can submit again.
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(EmployeeEditActivity.this, isEdit ? "修改成功" : "新增成功");
                    finish();
                } else {
                    XToastUtil.showToast(EmployeeEditActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(EmployeeEditActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 跳转新增页面
     */
    public static void startAdd(Context context, String enterpriseId, String enterpriseName) {
        Intent intent = new Intent(context, EmployeeEditActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        context.startActivity(intent);
    }

    /**
     * 跳转编辑页面
     */
    public static void startEdit(Context context, String enterpriseId, String enterpriseName, EmployeeVO employeeVO) {
        // Besides the enterprise, the edit path passes the employee's fields and current superior
        // bh, which initView reads to fill the form and choose the first superior type.
        Intent intent = new Intent(context, EmployeeEditActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        intent.putExtra("bh", employeeVO.getBh());
        intent.putExtra("xm", employeeVO.getXm());
        intent.putExtra("zw", employeeVO.getZw());
        intent.putExtra("zjhm", employeeVO.getZjhm());
        intent.putExtra("lxdh", employeeVO.getLxdh());
        intent.putExtra("sjldbh", employeeVO.getSjldbh());
        context.startActivity(intent);
    }

    /**
     * Row adapter for the picker. The list and the selected bh are fixed when it is built, so a
     * changed selection shows only in the adapter made for the next dialog.
     */
    public static class SuperiorAdapter extends RecyclerView.Adapter<SuperiorAdapter.Holder> {

        private final List<EmployeeVO> list;
        private final String selectedBh;
        private final OnSuperiorSelectedListener listener;

        public SuperiorAdapter(List<EmployeeVO> list, String selectedBh, OnSuperiorSelectedListener listener) {
            this.list = list;
            this.selectedBh = selectedBh;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        @Override
        @NonNull
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee_superior, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            EmployeeVO employeeVO = list.get(position);
            holder.tvName.setText(TextUtils.isEmpty(employeeVO.getXm()) ? "-" : employeeVO.getXm());
            // A check mark shows only on the row whose bh equals selectedBh; with a null or empty
            // selectedBh no row with a non-empty bh is marked.
            holder.ivCheck.setVisibility(TextUtils.equals(selectedBh, employeeVO.getBh()) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> selectItem(employeeVO, v));
        }

        /**
         * 供 ClickRouter 调用
         */
        public static void onItemClicked(SuperiorAdapter adapter, EmployeeVO employeeVO, View view) {
            adapter.selectItem(employeeVO, view);
        }

        private void selectItem(EmployeeVO employeeVO, View view) {
            // With a null listener a tap on a row does nothing.
            if (listener != null) {
                listener.onSelected(employeeVO);
            }
        }

        public static class Holder extends RecyclerView.ViewHolder {
            private final TextView tvName;
            private final ImageView ivCheck;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                ivCheck = itemView.findViewById(R.id.iv_check);
            }
        }
    }

    /**
     * Callback from an adapter row to the activity, which records the choice as an employee
     * superior and dismisses the dialog.
     */
    public interface OnSuperiorSelectedListener {
        void onSelected(EmployeeVO employeeVO);
    }

}
