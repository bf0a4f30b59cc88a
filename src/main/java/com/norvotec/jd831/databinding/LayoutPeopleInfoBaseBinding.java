/*
 * Binds the layout_people_info_base layout, a LinearLayout tree of thirty named child views, to
 * typed final fields. The children are a grid, four LinearLayout sections, one EditText and
 * twenty-four TextViews. inflate builds the tree and passes its root to bind. bind looks up every
 * ID under that root in a fixed order and builds the binding only when all are present. Otherwise
 * it throws with the resource name of the first absent view. The instance holds nothing but these
 * references, so all reading and writing of the views goes through the fields.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class LayoutPeopleInfoBaseBinding implements ViewBinding {
  /**
   * Root view of the layout; bind casts whatever view it receives to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's XGridViewForScrollView, so the layout must declare grid_wfdw_fj with
   * that class or a subclass.
   */
  @NonNull
  public final XGridViewForScrollView gridWfdwFj;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linJcr;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final LinearLayout linZwBdSj;

  @NonNull
  public final TextView tvBrith;

  @NonNull
  public final TextView tvCaoZuo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvHcMs;

  @NonNull
  public final TextView tvHcTime;

  @NonNull
  public final TextView tvHjdArea;

  @NonNull
  public final TextView tvIdCard;

  /**
   * Held as an EditText, unlike the other tv-prefixed fields, which are TextViews, so callers get
   * the editable type without a cast.
   */
  @NonNull
  public final EditText tvJcNum;

  @NonNull
  public final TextView tvJcType;

  @NonNull
  public final TextView tvJcr;

  @NonNull
  public final TextView tvLeaveCase;

  @NonNull
  public final TextView tvLvl;

  @NonNull
  public final TextView tvLxMobile;

  @NonNull
  public final TextView tvMingZu;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutSpace;

  @NonNull
  public final TextView tvPeoType;

  @NonNull
  public final TextView tvRylx;

  @NonNull
  public final TextView tvSsdw;

  @NonNull
  public final TextView tvTjr;

  @NonNull
  public final TextView tvWcNum;

  @NonNull
  public final TextView tvZwTime;

  @NonNull
  public final TextView tvZzmm;

  /**
   * Private so the only way to get an instance is through bind, which guarantees none of the
   * thirty views is null.
   */
  private LayoutPeopleInfoBaseBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridWfdwFj, @NonNull LinearLayout linInfo,
      @NonNull LinearLayout linJcr, @NonNull LinearLayout linType, @NonNull LinearLayout linZwBdSj,
      @NonNull TextView tvBrith, @NonNull TextView tvCaoZuo, @NonNull TextView tvDate,
      @NonNull TextView tvEdu, @NonNull TextView tvHcMs, @NonNull TextView tvHcTime,
      @NonNull TextView tvHjdArea, @NonNull TextView tvIdCard, @NonNull EditText tvJcNum,
      @NonNull TextView tvJcType, @NonNull TextView tvJcr, @NonNull TextView tvLeaveCase,
      @NonNull TextView tvLvl, @NonNull TextView tvLxMobile, @NonNull TextView tvMingZu,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvOutSpace,
      @NonNull TextView tvPeoType, @NonNull TextView tvRylx, @NonNull TextView tvSsdw,
      @NonNull TextView tvTjr, @NonNull TextView tvWcNum, @NonNull TextView tvZwTime,
      @NonNull TextView tvZzmm) {
    this.rootView = rootView;
    this.gridWfdwFj = gridWfdwFj;
    this.linInfo = linInfo;
    this.linJcr = linJcr;
    this.linType = linType;
    this.linZwBdSj = linZwBdSj;
    this.tvBrith = tvBrith;
    this.tvCaoZuo = tvCaoZuo;
    this.tvDate = tvDate;
    this.tvEdu = tvEdu;
    this.tvHcMs = tvHcMs;
    this.tvHcTime = tvHcTime;
    this.tvHjdArea = tvHjdArea;
    this.tvIdCard = tvIdCard;
    this.tvJcNum = tvJcNum;
    this.tvJcType = tvJcType;
    this.tvJcr = tvJcr;
    this.tvLeaveCase = tvLeaveCase;
    this.tvLvl = tvLvl;
    this.tvLxMobile = tvLxMobile;
    this.tvMingZu = tvMingZu;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOutSpace = tvOutSpace;
    this.tvPeoType = tvPeoType;
    this.tvRylx = tvRylx;
    this.tvSsdw = tvSsdw;
    this.tvTjr = tvTjr;
    this.tvWcNum = tvWcNum;
    this.tvZwTime = tvZwTime;
    this.tvZzmm = tvZzmm;
  }

  /**
   * Returns the same root that was bound, so adding it to a container shows every view these
   * fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView below does the attaching,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_people_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleInfoBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so leaving this block by break keeps the ID of the first
    // view not found. The lookups that follow are never run, so a layout missing several views
    // reports only the earliest in this order.
    missingId: {
      id = R.id.grid_wfdw_fj;
      // findChildViewById searches only beneath rootView and returns the declared type by a
      // generic cast. A view with this ID but an incompatible class therefore throws
      // ClassCastException at this assignment rather than a missing-view error.
      XGridViewForScrollView gridWfdwFj = ViewBindings.findChildViewById(rootView, id);
      if (gridWfdwFj == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.lin_jcr;
      LinearLayout linJcr = ViewBindings.findChildViewById(rootView, id);
      if (linJcr == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.lin_zw_bd_sj;
      LinearLayout linZwBdSj = ViewBindings.findChildViewById(rootView, id);
      if (linZwBdSj == null) {
        break missingId;
      }

      id = R.id.tv_brith;
      TextView tvBrith = ViewBindings.findChildViewById(rootView, id);
      if (tvBrith == null) {
        break missingId;
      }

      id = R.id.tv_cao_zuo;
      TextView tvCaoZuo = ViewBindings.findChildViewById(rootView, id);
      if (tvCaoZuo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_hc_ms;
      TextView tvHcMs = ViewBindings.findChildViewById(rootView, id);
      if (tvHcMs == null) {
        break missingId;
      }

      id = R.id.tv_hc_time;
      TextView tvHcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHcTime == null) {
        break missingId;
      }

      id = R.id.tv_hjd_area;
      TextView tvHjdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdArea == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_jc_num;
      // Same typed lookup as the others; the layout's tv_jc_num must be an EditText or subclass
      // for this assignment to succeed.
      EditText tvJcNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJcNum == null) {
        break missingId;
      }

      id = R.id.tv_jc_type;
      TextView tvJcType = ViewBindings.findChildViewById(rootView, id);
      if (tvJcType == null) {
        break missingId;
      }

      id = R.id.tv_jcr;
      TextView tvJcr = ViewBindings.findChildViewById(rootView, id);
      if (tvJcr == null) {
        break missingId;
      }

      id = R.id.tv_leave_case;
      TextView tvLeaveCase = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCase == null) {
        break missingId;
      }

      id = R.id.tv_lvl;
      TextView tvLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvLvl == null) {
        break missingId;
      }

      id = R.id.tv_lx_mobile;
      TextView tvLxMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLxMobile == null) {
        break missingId;
      }

      id = R.id.tv_ming_zu;
      TextView tvMingZu = ViewBindings.findChildViewById(rootView, id);
      if (tvMingZu == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out_space;
      TextView tvOutSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvOutSpace == null) {
        break missingId;
      }

      id = R.id.tv_peo_type;
      TextView tvPeoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeoType == null) {
        break missingId;
      }

      id = R.id.tv_rylx;
      TextView tvRylx = ViewBindings.findChildViewById(rootView, id);
      if (tvRylx == null) {
        break missingId;
      }

      id = R.id.tv_ssdw;
      TextView tvSsdw = ViewBindings.findChildViewById(rootView, id);
      if (tvSsdw == null) {
        break missingId;
      }

      id = R.id.tv_tjr;
      TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
      if (tvTjr == null) {
        break missingId;
      }

      id = R.id.tv_wc_num;
      TextView tvWcNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWcNum == null) {
        break missingId;
      }

      id = R.id.tv_zw_time;
      TextView tvZwTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZwTime == null) {
        break missingId;
      }

      id = R.id.tv_zzmm;
      TextView tvZzmm = ViewBindings.findChildViewById(rootView, id);
      if (tvZzmm == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the cast of rootView requires the layout's
      // top element to be a LinearLayout.
      return new LayoutPeopleInfoBaseBinding((LinearLayout) rootView, gridWfdwFj, linInfo, linJcr,
          linType, linZwBdSj, tvBrith, tvCaoZuo, tvDate, tvEdu, tvHcMs, tvHcTime, tvHjdArea,
          tvIdCard, tvJcNum, tvJcType, tvJcr, tvLeaveCase, tvLvl, tvLxMobile, tvMingZu, tvMobile,
          tvName, tvOutSpace, tvPeoType, tvRylx, tvSsdw, tvTjr, tvWcNum, tvZwTime, tvZzmm);
    }
    // Converts the stored ID to its resource name. For example, with tv_ming_zu missing, the
    // nineteen lookups from grid_wfdw_fj through tv_lx_mobile succeed, the block exits at the
    // twentieth, and the message ends with tv_ming_zu's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
