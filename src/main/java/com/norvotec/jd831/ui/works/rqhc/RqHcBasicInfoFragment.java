/*
 * Shows an enterprise's basic details and a staff chart inside a fragment. One of three serialized
 * records arrives through a newInstance factory and is read back in onViewCreated. initView then
 * binds the views, fills the text fields from whichever record is present and stores the
 * enterprise number in faceMapQybh. loadFaceMapData sends that number, encrypted, in a GET request
 * and hands the reply to renderFaceMap or showFaceMapEmpty, which share the chart, placeholder and
 * button views. Public update methods and static bridge methods let other code refill the fields
 * or trigger the same actions once the view exists.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.QyrltpVO;
import com.norvotec.jd831.bean.SfRqhcDetailEntity;
import com.norvotec.jd831.bean.SfRqhcListEntity;
import com.norvotec.jd831.bean.SfqyxxVO;
import com.norvotec.jd831.bean.YzdQyListVO;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.OrgChartView;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class RqHcBasicInfoFragment extends Fragment {

    /**
     * A factory fills at most one of entity, qyxxEntity and yzdQyEntity. initView uses the first
     * non-null one in the order qyxxEntity, yzdQyEntity, entity. detailEntity is set only through
     * updateData.
     */
    private SfRqhcListEntity entity;
    private SfRqhcDetailEntity detailEntity;
    private SfqyxxVO qyxxEntity;
    private YzdQyListVO yzdQyEntity;
    private View rootView;
    private TextView tvStatus, tvBizType, tvDistrict, tvRegScope;
    private TextView tvLegalPerson, tvRegDate, tvCreditNo;
    private TextView tvRegAddress, tvBizAddress, tvTel;
    private TextView tvXxyName, tvXxyPhone;
    private LinearLayout llXxyInfo;
    private OrgChartView orgChartView;
    private TextView tvFaceMapPlaceholder, tvFaceMapFullScreen, tvFaceMapRestore;
    private ProgressBar progressBarFaceMap;
    /**
     * Enterprise number as text for the staff chart. It is shared by onResume, refreshFaceMap, the
     * full-screen button and every load, and stays null until initView or an update method sets
     * it.
     */
    private String faceMapQybh;

    /**
     * Each factory stores its record under its own bundle key, so onViewCreated can tell which
     * kind was passed by which key comes back non-null.
     */
    public static RqHcBasicInfoFragment newInstance(SfRqhcListEntity entity) {
        RqHcBasicInfoFragment fragment = new RqHcBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RqHcBasicInfoFragment newInstance(SfqyxxVO qyxxEntity) {
        RqHcBasicInfoFragment fragment = new RqHcBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qyxxEntity", qyxxEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RqHcBasicInfoFragment newInstance(YzdQyListVO yzdQyEntity) {
        RqHcBasicInfoFragment fragment = new RqHcBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("yzdQyEntity", yzdQyEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rqhc_basic_info, container, false);
    }

    /**
     * Does nothing while faceMapQybh is null or empty, so a resume before any record was applied
     * sends no request. Otherwise the chart is fetched again each time the page becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 页面重新可见时刷新人员图谱
        if (faceMapQybh != null && !faceMapQybh.isEmpty()) {
            loadFaceMapData(faceMapQybh);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        // All three keys are read. The ones the factory did not set come back null, and initView
        // relies on that to choose a fill path.
        if (getArguments() != null) {
            entity = (SfRqhcListEntity) getArguments().getSerializable("entity");
            qyxxEntity = (SfqyxxVO) getArguments().getSerializable("qyxxEntity");
            yzdQyEntity = (YzdQyListVO) getArguments().getSerializable("yzdQyEntity");
        }

        // Must run after the fields above are read, because initView both binds the views and
        // fills them from those fields.
        initView(view);
    }

    /**
     * 初始化视图并填充数据
     */
    private void initView(View view) {
        // 基本信息字段
        tvStatus = view.findViewById(R.id.tv_status);
        tvBizType = view.findViewById(R.id.tv_biz_type);
        tvDistrict = view.findViewById(R.id.tv_district);
        tvRegScope = view.findViewById(R.id.tv_reg_scope);
        tvLegalPerson = view.findViewById(R.id.tv_legal_person);
        tvRegDate = view.findViewById(R.id.tv_reg_date);
        tvCreditNo = view.findViewById(R.id.tv_credit_no);
        tvRegAddress = view.findViewById(R.id.tv_reg_address);
        tvBizAddress = view.findViewById(R.id.tv_biz_address);
        tvTel = view.findViewById(R.id.tv_tel);

        // xxy 信息
        llXxyInfo = view.findViewById(R.id.ll_xxy_info);
        tvXxyName = view.findViewById(R.id.tv_xxy_name);
        tvXxyPhone = view.findViewById(R.id.tv_xxy_phone);

        // 组织结构图
        orgChartView = view.findViewById(R.id.org_chart_view);
        tvFaceMapPlaceholder = view.findViewById(R.id.tv_face_map_placeholder);
        tvFaceMapFullScreen = view.findViewById(R.id.tv_face_map_full_screen);
        tvFaceMapRestore = view.findViewById(R.id.tv_face_map_restore);
        progressBarFaceMap = view.findViewById(R.id.progress_bar_face_map);

        // 图谱页按钮事件
        tvFaceMapRestore.setOnClickListener(v -> restoreOrgChart(v));

        tvFaceMapFullScreen.setOnClickListener(v -> openFaceMapFullScreen(v));

        // 人员管理按钮事件
        view.findViewById(R.id.tv_employee_manage).setOnClickListener(v -> openEmployeeList(v));

        // 根据传入的数据类型填充数据
        // 优先级：qyxxEntity > yzdQyEntity > entity
        if (qyxxEntity != null) {
            // Each record type supplies the enterprise number through a different getter. For
            // entity, getQybh is used when above zero and getBh otherwise.
            fillQyxxData();
            // 加载人脸图谱数据
            faceMapQybh = String.valueOf(qyxxEntity.getBh());
            loadFaceMapData(faceMapQybh);
        } else if (yzdQyEntity != null) {
            fillYzdQyData();
            // 加载人脸图谱数据
            faceMapQybh = yzdQyEntity.getBh();
            loadFaceMapData(faceMapQybh);
        } else if (entity != null) {
            fillEntityData();
            // 加载人脸图谱数据
            long qybh = entity.getQybh() > 0 ? entity.getQybh() : entity.getBh();
            faceMapQybh = String.valueOf(qybh);
            loadFaceMapData(faceMapQybh);
        }
    }

    /**
     * 从 SfRqhcListEntity 填充数据
     */
    private void fillEntityData() {
        // Only status, business type, district and scope are set from this record. Legal person,
        // date, credit number, addresses and phone keep whatever the layout shows, and each null
        // value here shows "-".
        if (tvStatus != null && entity.getLx() != null) {
            tvStatus.setText(entity.getLx().getName());
        } else if (tvStatus != null) {
            tvStatus.setText("-");
        }

        if (tvBizType != null && entity.getHcjg() != null) {
            tvBizType.setText(entity.getHcjg().getName());
        } else if (tvBizType != null) {
            tvBizType.setText("-");
        }

        if (tvDistrict != null && entity.getHcdwmc() != null) {
            tvDistrict.setText(entity.getHcdwmc());
        } else if (tvDistrict != null) {
            tvDistrict.setText("-");
        }

        if (tvRegScope != null) {
            String scope = entity.getHcjgsm();
            tvRegScope.setText(scope != null ? scope : "-");
        }
    }

    /**
     * 从 SfqyxxVO 填充数据
     */
    private void fillQyxxData() {
        // Every field falls back to "-" when its getter returns null, except the phone, which
        // shows 暂无 on null or empty. An empty string from the other getters is shown as is.
        if (tvStatus != null && qyxxEntity.getJyzt() != null) {
            tvStatus.setText(qyxxEntity.getJyzt().getName());
        } else if (tvStatus != null) {
            tvStatus.setText("-");
        }

        if (tvBizType != null && qyxxEntity.getYwlx() != null) {
            tvBizType.setText(qyxxEntity.getYwlx().getName());
        } else if (tvBizType != null) {
            tvBizType.setText("-");
        }

        if (tvDistrict != null && qyxxEntity.getSsqy() != null) {
            tvDistrict.setText(qyxxEntity.getSsqy());
        } else if (tvDistrict != null) {
            tvDistrict.setText("-");
        }

        if (tvRegScope != null && qyxxEntity.getScope() != null) {
            tvRegScope.setText(qyxxEntity.getScope());
        } else if (tvRegScope != null) {
            tvRegScope.setText("-");
        }

        if (tvLegalPerson != null && qyxxEntity.getLegalperson() != null) {
            tvLegalPerson.setText(qyxxEntity.getLegalperson());
        } else if (tvLegalPerson != null) {
            tvLegalPerson.setText("-");
        }

        if (tvRegDate != null && qyxxEntity.getRegdate() != null) {
            tvRegDate.setText(qyxxEntity.getRegdate());
        } else if (tvRegDate != null) {
            tvRegDate.setText("-");
        }

        if (tvCreditNo != null && qyxxEntity.getCreditno() != null) {
            tvCreditNo.setText(qyxxEntity.getCreditno());
        } else if (tvCreditNo != null) {
            tvCreditNo.setText("-");
        }

        // The registered address becomes tappable only in this branch. The else branch resets the
        // colour and listener, so a refill without an address does not keep the handler from an
        // earlier record.
        if (tvRegAddress != null && qyxxEntity.getRegaddress() != null) {
            tvRegAddress.setText(qyxxEntity.getRegaddress());
            // 设置登记地址可点击跳转
            setupAddressClickable(tvRegAddress, qyxxEntity.getRegaddress());
        } else if (tvRegAddress != null) {
            tvRegAddress.setText("-");
            // 清除点击事件
            clearAddressClickable(tvRegAddress);
        }

        // 经营地址置空
        if (tvBizAddress != null) {
            // This record type supplies no business address, so the field is always reset to "-"
            // and made non-tappable.
            tvBizAddress.setText("-");
            // 清除点击事件
            clearAddressClickable(tvBizAddress);
        }

        if (tvTel != null && qyxxEntity.getTel() != null && !qyxxEntity.getTel().isEmpty()) {
            tvTel.setText(qyxxEntity.getTel());
        } else if (tvTel != null) {
            tvTel.setText("暂无");
        }
    }

    /**
     * 从 YzdQyListVO 填充数据
     */
    private void fillYzdQyData() {
        // Unlike fillQyxxData, empty strings count as missing here for district, scope, addresses,
        // phone and date. Status uses yjzt only when both it and its name are non-null, otherwise
        // jyzt's name, and shows "-" only when jyzt is null too.
        if (tvStatus != null) {
            // 优先使用 yjzt，如果没有则使用 jyzt
            if (yzdQyEntity.getYjzt() != null && yzdQyEntity.getYjzt().getName() != null) {
                tvStatus.setText(yzdQyEntity.getYjzt().getName());
            } else if (yzdQyEntity.getJyzt() != null) {
                tvStatus.setText(yzdQyEntity.getJyzt().getName());
            } else {
                tvStatus.setText("-");
            }
        }

        if (tvBizType != null && yzdQyEntity.getYwlx() != null) {
            tvBizType.setText(yzdQyEntity.getYwlx().getName());
        } else if (tvBizType != null) {
            tvBizType.setText("-");
        }

        if (tvDistrict != null) {
            // 优先使用 xzqh，如果没有则使用 xzqhdz
            String xzqh = yzdQyEntity.getXzqh();
            // Example: xzqh "" and xzqhdz "X" show "X"; both null or empty show "-".
            if (xzqh == null || xzqh.isEmpty()) {
                xzqh = yzdQyEntity.getXzqhdz();
            }
            tvDistrict.setText(xzqh != null && !xzqh.isEmpty() ? xzqh : "-");
        }

        if (tvRegScope != null) {
            String scope = yzdQyEntity.getScope();
            tvRegScope.setText(scope != null && !scope.isEmpty() ? scope : "-");
        }

        if (tvLegalPerson != null && yzdQyEntity.getLegalperson() != null) {
            tvLegalPerson.setText(yzdQyEntity.getLegalperson());
        } else if (tvLegalPerson != null) {
            tvLegalPerson.setText("-");
        }

        if (tvCreditNo != null && yzdQyEntity.getTyshxydm() != null) {
            tvCreditNo.setText(yzdQyEntity.getTyshxydm());
        } else if (tvCreditNo != null) {
            tvCreditNo.setText("-");
        }

        if (tvRegAddress != null && yzdQyEntity.getRegaddress() != null && !yzdQyEntity.getRegaddress().isEmpty()) {
            tvRegAddress.setText(yzdQyEntity.getRegaddress());
            // 设置登记地址可点击跳转
            setupAddressClickable(tvRegAddress, yzdQyEntity.getRegaddress());
        } else if (tvRegAddress != null) {
            tvRegAddress.setText("-");
            // 清除点击事件
            clearAddressClickable(tvRegAddress);
        }

        if (tvBizAddress != null && yzdQyEntity.getJydz() != null && !yzdQyEntity.getJydz().isEmpty()) {
            tvBizAddress.setText(yzdQyEntity.getJydz());
            // 设置经营地址可点击跳转
            setupAddressClickable(tvBizAddress, yzdQyEntity.getJydz());
        } else if (tvBizAddress != null) {
            tvBizAddress.setText("-");
            // 清除点击事件
            clearAddressClickable(tvBizAddress);
        }

        // The phone field shows getXxySj, the same value fillXxyInfo puts in tvXxyPhone.
        if (tvTel != null && yzdQyEntity.getXxySj() != null && !yzdQyEntity.getXxySj().isEmpty()) {
            tvTel.setText(yzdQyEntity.getXxySj());
        } else if (tvTel != null) {
            tvTel.setText("暂无");
        }

        if (tvRegDate != null) {
            String regdate = yzdQyEntity.getRegdate();
            tvRegDate.setText(regdate != null && !regdate.isEmpty() ? regdate : "-");
        }

        // 处理 xxy 信息
        fillXxyInfo();
    }

    /**
     * 填充 xxy 信息
     */
    private void fillXxyInfo() {
        // Needs both yzdQyEntity and the section layout. It is called last in fillYzdQyData, so
        // the section's visibility is decided after the other fields are filled.
        if (yzdQyEntity == null || llXxyInfo == null) {
            return;
        }

        // 检查 qylx 是否为 1
        String qylx = yzdQyEntity.getQylx();
        boolean isQylxOne = false;
        if (qylx != null) {
            try {
                // The value is parsed as a double and truncated, so "1", "1.0" and "1.7" all count
                // as one, while "0.9" becomes 0 and does not. Text that does not parse falls back
                // to an exact match with "1".
                double qylxValue = Double.parseDouble(qylx);
                isQylxOne = ((int) qylxValue == 1);
            } catch (Exception e) {
                // 如果转换失败，尝试字符串比较
                isQylxOne = "1".equals(qylx);
            }
        }

        // Any other value, or a null qylx, hides the whole section and leaves its text views as
        // they were.
        if (!isQylxOne) {
            // qylx 不为 1，隐藏 xxy 信息
            llXxyInfo.setVisibility(View.GONE);
            return;
        }

        // 获取 xxy 信息
        String xxyXm = yzdQyEntity.getXxyXm();
        String xxySj = yzdQyEntity.getXxySj();

        // 显示 xxy 信息
        llXxyInfo.setVisibility(View.VISIBLE);

        // Name and phone each show "-" when null or empty.
        if (tvXxyName != null) {
            tvXxyName.setText((xxyXm != null && !xxyXm.isEmpty()) ? xxyXm : "-");
        }

        if (tvXxyPhone != null) {
            tvXxyPhone.setText((xxySj != null && !xxySj.isEmpty()) ? xxySj : "-");
        }
    }

    /**
     * 刷新人脸图谱数据
     * 供外部调用，在人员信息更新后刷新人脸图谱
     */
    public void refreshFaceMap() {
        // Public hook for callers whose staff data changed. It does nothing until a record has set
        // faceMapQybh.
        if (faceMapQybh != null && !faceMapQybh.isEmpty()) {
            loadFaceMapData(faceMapQybh);
        }
    }

    /**
     * 外部数据更新接口
     */
    public void updateData(SfRqhcDetailEntity detailEntity) {
        // The record is stored even before the view exists, but text only changes when rootView is
        // set, and initView does not read detailEntity.
        this.detailEntity = detailEntity;
        // When getYjxx is null, status, district and scope keep their current text, while business
        // type is still rewritten from getQyfxdj.
        if (rootView != null && detailEntity != null) {
            // 根据 detailEntity 更新 UI
            if (detailEntity.getYjxx() != null) {
                SfRqhcDetailEntity.YjxxBean yjxx = detailEntity.getYjxx();
                if (tvStatus != null && yjxx.getRwlx() != null) {
                    tvStatus.setText(yjxx.getRwlx().getName());
                } else if (tvStatus != null) {
                    tvStatus.setText("-");
                }

                if (tvDistrict != null && yjxx.getSsdq() != null) {
                    tvDistrict.setText(yjxx.getSsdq());
                } else if (tvDistrict != null) {
                    tvDistrict.setText("-");
                }

                if (tvRegScope != null && yjxx.getYjms() != null) {
                    tvRegScope.setText(yjxx.getYjms());
                } else if (tvRegScope != null) {
                    tvRegScope.setText("-");
                }
            }

            if (tvBizType != null && detailEntity.getQyfxdj() != null) {
                tvBizType.setText(detailEntity.getQyfxdj().getName());
            } else if (tvBizType != null) {
                tvBizType.setText("-");
            }
        }
    }

    /**
     * 更新企业信息数据
     */
    public void updateQyxxData(SfqyxxVO qyxxEntity) {
        // Replaces qyxxEntity but leaves yzdQyEntity and entity as they are. Because
        // openEmployeeList checks qyxxEntity first, it will use this record from now on.
        this.qyxxEntity = qyxxEntity;
        if (rootView != null && qyxxEntity != null) {
            fillQyxxData();
            // 加载人脸图谱数据
            faceMapQybh = String.valueOf(qyxxEntity.getBh());
            loadFaceMapData(faceMapQybh);
        }
    }

    /**
     * 更新 YzdQyListVO 企业信息数据
     */
    public void updateYzdQyData(YzdQyListVO yzdQyEntity) {
        // faceMapQybh is taken straight from getBh. A null or non-numeric value ends in the empty
        // chart state inside loadFaceMapData. openEmployeeList still prefers a non-null qyxxEntity
        // over this record.
        this.yzdQyEntity = yzdQyEntity;
        if (rootView != null && yzdQyEntity != null) {
            fillYzdQyData();
            // 加载人脸图谱数据
            faceMapQybh = yzdQyEntity.getBh();
            loadFaceMapData(faceMapQybh);
        }
    }

    /**
     * 设置地址点击事件
     * @param addressTextView 地址 TextView
     * @param addressText 地址文本
     */
    private void setupAddressClickable(TextView addressTextView, String addressText) {
        // Null views, empty text and the "-" placeholder get no listener, so only real addresses
        // open the map dialog. The lambda captures addressText as passed.
        if (addressTextView == null || TextUtils.isEmpty(addressText) || "-".equals(addressText)) {
            return;
        }
        // 设置文字颜色为蓝色
        addressTextView.setTextColor(Color.parseColor("#1663FE"));
        // 设置点击事件
        addressTextView.setOnClickListener(v -> showMapDialog(addressText, v));
    }

    /**
     * 清除地址点击事件
     * @param addressTextView 地址 TextView
     */
    private void clearAddressClickable(TextView addressTextView) {
        if (addressTextView == null) {
            return;
        }
        // 恢复原始颜色（深灰色 #333333）
        addressTextView.setTextColor(Color.parseColor("#333333"));
        // Order matters: setOnClickListener makes a view clickable again even for a null listener,
        // so setClickable(false) has to come after it.
        addressTextView.setOnClickListener(null);
        addressTextView.setClickable(false);
    }

    /**
     * orgChartView is bound in initView, so this works only after the view exists.
     */
    private void restoreOrgChart(View v) {
        // 还原到窗口最适合的大小
        orgChartView.restoreToFit();
    }

    /**
     * With no enterprise number yet, the tap does nothing. Otherwise the full-screen page gets the
     * same number the inline chart used.
     */
    private void openFaceMapFullScreen(View v) {
        // 全屏页面，传递企业编号
        if (faceMapQybh != null && !faceMapQybh.isEmpty()) {
            OrgChartFullScreenActivity.start(requireContext(), faceMapQybh);
        }
    }

    /**
     * Uses the same priority as initView. When no record is present, both values stay empty
     * strings and the list page is still opened with them. For entity, getQybh 0 and getBh 57 give
     * qybh "57".
     */
    private void openEmployeeList(View v) {
        // 跳转到人员列表页面
        String qybh = "";
        String qymc = "";
        if (qyxxEntity != null) {
            // 优先使用从 qyxxEntity 获取的信息
            qybh = String.valueOf(qyxxEntity.getBh());
            qymc = qyxxEntity.getQymc() != null ? qyxxEntity.getQymc() : "";
        } else if (yzdQyEntity != null) {
            // 使用从 yzdQyEntity 获取的信息
            qybh = yzdQyEntity.getBh() != null ? yzdQyEntity.getBh() : "";
            qymc = yzdQyEntity.getMc() != null ? yzdQyEntity.getMc() : "";
        } else if (entity != null) {
            // 使用从 entity 获取的信息
            qybh = String.valueOf(entity.getQybh() > 0 ? entity.getQybh() : entity.getBh());
            qymc = entity.getQymc() != null ? entity.getQymc() : "";
        }
        EmployeeListActivity.start(requireContext(), qybh, qymc);
    }

    // ==================== 监听器回调入口（供监听器类调用） ====================

    public static void restoreOrgChart(RqHcBasicInfoFragment fragment, View view) {
        // These static bridges forward to the private instance methods so code outside this class
        // can trigger the same actions.
        fragment.restoreOrgChart(view);
    }

    public static void openFaceMapFullScreen(RqHcBasicInfoFragment fragment, View view) {
        fragment.openFaceMapFullScreen(view);
    }

    public static void openEmployeeList(RqHcBasicInfoFragment fragment, View view) {
        fragment.openEmployeeList(view);
    }

    public static void openMapDialog(RqHcBasicInfoFragment fragment, String address, View view) {
        fragment.showMapDialog(address, view);
    }

    public static void openMapApp(RqHcBasicInfoFragment fragment, String address, String mapType, String mapName) {
        fragment.openMapApp(address, mapType, mapName);
    }

    /**
     * 显示地图选择对话框
     * @param address 地址
     * @param view 触发事件的视图
     */
    private void showMapDialog(String address, View view) {
        // requireContext throws when the fragment is not attached, so a tap that arrives after
        // detach is ignored here.
        if (!isAdded()) return;

        // The dialog passes the chosen mapType and mapName back, and openMapApp receives them
        // together with the address captured from the tap.
        DialogUtils.mapDialog(requireContext(), (mapType, mapName) -> openMapApp(address, mapType, mapName));
    }

    private void openMapApp(String address, String mapType, String mapName) {
        // Only mapType "1" selects openGaoDe. Any other value, including null, goes to
        // goToBaiduMap, and mapName plays no part in the choice.
        if ("1".equals(mapType)) {
            // 使用高德地图
            MapUtils.openGaoDe(requireContext(), address);
        } else {
            // 使用百度地图
            MapUtils.goToBaiduMap(requireContext(), address);
        }
    }

    /**
     * 加载人脸图谱数据
     * @param qybh 企业编号
     */
    private void loadFaceMapData(String qybh) {
        // Numbers that are empty or not numeric never reach the network and show the empty state
        // at once.
        if (qybh == null || qybh.isEmpty()) {
            showFaceMapEmpty();
            return;
        }

        long qybhLong;
        try {
            // Example: "12a" throws NumberFormatException, while "007" parses to 7 and is sent as
            // bh=7.
            qybhLong = Long.parseLong(qybh);
        } catch (NumberFormatException e) {
            showFaceMapEmpty();
            return;
        }

        // 显示加载状态
        progressBarFaceMap.setVisibility(View.VISIBLE);
        // The progress bar is shown and the placeholder hidden before the request; onFinished
        // hides the progress bar again.
        tvFaceMapPlaceholder.setVisibility(View.GONE);

        // 构建请求参数
        String params = "bh=" + qybhLong;
        // The bh query is encrypted by SM2Utils with the cached params_token and appended to the
        // path as the query parameter. The two headers are sent with the GET request.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String encryptedParams = SM2Utils.encrypt(token, params);
        String url = StringHelper.concat(new StringBuilder(), "/precursor/web/sfxx/qyrltp?query=", encryptedParams);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // Each callback checks isAdded first, because the reply can arrive after the fragment is
        // detached and its views are no longer on a shown page.
        XHttpUtils.get(getActivity(), requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                if (isAdded()) {
                    Gson gson = new Gson();
                    XResultData<QyrltpVO> resultData = gson.fromJson(result,
                            new TypeToken<XResultData<QyrltpVO>>() {}.getType());
                    // A chart is drawn only when status is 0 and data is non-null. Any other
                    // status, like a failed request, shows the empty state.
                    if (resultData.getStatus() == 0 && resultData.getData() != null) {
                        renderFaceMap(resultData.getData());
                    } else {
                        showFaceMapEmpty();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (isAdded()) {
                    showFaceMapEmpty();
                }
            }

            @Override
            public void onFinished() {
                // The progress bar is hidden here for both outcomes, since neither renderFaceMap
                // nor showFaceMapEmpty touches it.
                if (isAdded()) {
                    progressBarFaceMap.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 渲染人脸图谱
     * @param qyrltpVO 企业人脸图谱数据
     */
    private void renderFaceMap(QyrltpVO qyrltpVO) {
        // Each ygxx entry becomes one EmployeeData in list order, with a null name or position
        // replaced by an empty string. A null enterprise name becomes empty as well.
        String corpName = qyrltpVO.getQymc() != null ? qyrltpVO.getQymc() : "";
        ArrayList<OrgChartView.EmployeeData> employees = new ArrayList<>();

        if (qyrltpVO.getYgxx() != null) {
            for (QyrltpVO.QyygxxVO ygxxVO : qyrltpVO.getYgxx()) {
                String name = ygxxVO.getXm() != null ? ygxxVO.getXm() : "";
                String position = ygxxVO.getZw() != null ? ygxxVO.getZw() : "";
                employees.add(new OrgChartView.EmployeeData(name, position));
            }
        }

        // A null or empty ygxx list shows the empty state. Otherwise the chart and both buttons
        // are made visible before setData is called.
        if (employees.isEmpty()) {
            showFaceMapEmpty();
        } else {
            tvFaceMapPlaceholder.setVisibility(View.GONE);
            orgChartView.setVisibility(View.VISIBLE);
            tvFaceMapFullScreen.setVisibility(View.VISIBLE);
            tvFaceMapRestore.setVisibility(View.VISIBLE);
            orgChartView.setData(corpName, employees);
        }
    }

    /**
     * 显示人脸图谱空白状态
     */
    private void showFaceMapEmpty() {
        // Hides the chart and its full-screen and restore buttons and shows the placeholder text.
        // The progress bar is left to the caller.
        tvFaceMapPlaceholder.setText("暂无企业人员图谱");
        tvFaceMapPlaceholder.setVisibility(View.VISIBLE);
        orgChartView.setVisibility(View.GONE);
        tvFaceMapFullScreen.setVisibility(View.GONE);
        tvFaceMapRestore.setVisibility(View.GONE);
    }
}
