/*
 * Gives callers typed, final references to the LinearLayout root of the activity_ruku layout and
 * 38 views inside it: one Button, one EditText, two FrameLayouts, two ImageViews, 11 LinearLayouts
 * and 21 TextViews. Both inflate overloads end in bind, which resolves the ids one by one in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Construction
 * happens only after every lookup succeeds, so no field of a returned instance is null, and no
 * field changes afterwards.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityRukuBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which the ViewBinding interface requires. The LinearLayout
   * type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * The only EditText here. This class never reads or writes view content, so handling its text is
   * left to callers.
   */
  @NonNull
  public final EditText etRukuWeight;

  /**
   * The two FrameLayouts and the two ImageViews after them are looked up independently. bind does
   * not check that an ImageView sits inside a particular FrameLayout.
   */
  @NonNull
  public final FrameLayout flReasonNormal;

  @NonNull
  public final FrameLayout flReasonOther;

  @NonNull
  public final ImageView ivReasonNormalCheck;

  @NonNull
  public final ImageView ivReasonOtherCheck;

  /**
   * Each LinearLayout field is distinct from rootView, because bind searches only below the root.
   * If one of these ids were placed on the root itself, it would be reported as missing.
   */
  @NonNull
  public final LinearLayout llGoodsList;

  @NonNull
  public final LinearLayout llGoodsSection;

  @NonNull
  public final LinearLayout llPickHxp;

  @NonNull
  public final LinearLayout llPickRukuTime;

  @NonNull
  public final LinearLayout llReasonSection;

  @NonNull
  public final LinearLayout llRongqiInfo;

  @NonNull
  public final LinearLayout llScanRongqi;

  @NonNull
  public final LinearLayout llSelectedGoodsInfo;

  @NonNull
  public final LinearLayout llShouhuoInfo;

  @NonNull
  public final LinearLayout llShouhuoSection;

  @NonNull
  public final LinearLayout llWeightSection;

  /**
   * The 21 TextView fields run to the end of the class in the same order in which bind checks
   * them.
   */
  @NonNull
  public final TextView tvGoodsNameVal;

  @NonNull
  public final TextView tvGoodsPendingVal;

  @NonNull
  public final TextView tvGoodsWeightVal;

  /**
   * tvPreviewAdded, tvPreviewCurrent and tvPreviewTotal are three separate TextViews. This class
   * only holds them and does not compute or link their contents.
   */
  @NonNull
  public final TextView tvPreviewAdded;

  @NonNull
  public final TextView tvPreviewCurrent;

  @NonNull
  public final TextView tvPreviewTotal;

  @NonNull
  public final TextView tvRongqiClVal;

  @NonNull
  public final TextView tvRongqiIdVal;

  @NonNull
  public final TextView tvRongqiName;

  @NonNull
  public final TextView tvRongqiTag;

  @NonNull
  public final TextView tvRongqiWarehouseVal;

  @NonNull
  public final TextView tvRukuTime;

  @NonNull
  public final TextView tvRukuUnit;

  @NonNull
  public final TextView tvSelectRongqi;

  @NonNull
  public final TextView tvSelectShouhuo;

  @NonNull
  public final TextView tvSelectedHxp;

  @NonNull
  public final TextView tvShouhuoCarVal;

  @NonNull
  public final TextView tvShouhuoDriverVal;

  @NonNull
  public final TextView tvShouhuoIdVal;

  /**
   * The binding sets no text on tvWeightStepNum or tvWeightWarning, so they show whatever the
   * layout declares until a caller changes it.
   */
  @NonNull
  public final TextView tvWeightStepNum;

  @NonNull
  public final TextView tvWeightWarning;

  /**
   * Private; only bind calls it, after every argument has been null-checked. With 39 parameters,
   * 21 of them TextViews in a row, the argument list in bind must line up with this one name for
   * name. A swapped pair of same-typed views would still compile and bind the wrong view.
   */
  private ActivityRukuBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etRukuWeight, @NonNull FrameLayout flReasonNormal,
      @NonNull FrameLayout flReasonOther, @NonNull ImageView ivReasonNormalCheck,
      @NonNull ImageView ivReasonOtherCheck, @NonNull LinearLayout llGoodsList,
      @NonNull LinearLayout llGoodsSection, @NonNull LinearLayout llPickHxp,
      @NonNull LinearLayout llPickRukuTime, @NonNull LinearLayout llReasonSection,
      @NonNull LinearLayout llRongqiInfo, @NonNull LinearLayout llScanRongqi,
      @NonNull LinearLayout llSelectedGoodsInfo, @NonNull LinearLayout llShouhuoInfo,
      @NonNull LinearLayout llShouhuoSection, @NonNull LinearLayout llWeightSection,
      @NonNull TextView tvGoodsNameVal, @NonNull TextView tvGoodsPendingVal,
      @NonNull TextView tvGoodsWeightVal, @NonNull TextView tvPreviewAdded,
      @NonNull TextView tvPreviewCurrent, @NonNull TextView tvPreviewTotal,
      @NonNull TextView tvRongqiClVal, @NonNull TextView tvRongqiIdVal,
      @NonNull TextView tvRongqiName, @NonNull TextView tvRongqiTag,
      @NonNull TextView tvRongqiWarehouseVal, @NonNull TextView tvRukuTime,
      @NonNull TextView tvRukuUnit, @NonNull TextView tvSelectRongqi,
      @NonNull TextView tvSelectShouhuo, @NonNull TextView tvSelectedHxp,
      @NonNull TextView tvShouhuoCarVal, @NonNull TextView tvShouhuoDriverVal,
      @NonNull TextView tvShouhuoIdVal, @NonNull TextView tvWeightStepNum,
      @NonNull TextView tvWeightWarning) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etRukuWeight = etRukuWeight;
    this.flReasonNormal = flReasonNormal;
    this.flReasonOther = flReasonOther;
    this.ivReasonNormalCheck = ivReasonNormalCheck;
    this.ivReasonOtherCheck = ivReasonOtherCheck;
    this.llGoodsList = llGoodsList;
    this.llGoodsSection = llGoodsSection;
    this.llPickHxp = llPickHxp;
    this.llPickRukuTime = llPickRukuTime;
    this.llReasonSection = llReasonSection;
    this.llRongqiInfo = llRongqiInfo;
    this.llScanRongqi = llScanRongqi;
    this.llSelectedGoodsInfo = llSelectedGoodsInfo;
    this.llShouhuoInfo = llShouhuoInfo;
    this.llShouhuoSection = llShouhuoSection;
    this.llWeightSection = llWeightSection;
    this.tvGoodsNameVal = tvGoodsNameVal;
    this.tvGoodsPendingVal = tvGoodsPendingVal;
    this.tvGoodsWeightVal = tvGoodsWeightVal;
    this.tvPreviewAdded = tvPreviewAdded;
    this.tvPreviewCurrent = tvPreviewCurrent;
    this.tvPreviewTotal = tvPreviewTotal;
    this.tvRongqiClVal = tvRongqiClVal;
    this.tvRongqiIdVal = tvRongqiIdVal;
    this.tvRongqiName = tvRongqiName;
    this.tvRongqiTag = tvRongqiTag;
    this.tvRongqiWarehouseVal = tvRongqiWarehouseVal;
    this.tvRukuTime = tvRukuTime;
    this.tvRukuUnit = tvRukuUnit;
    this.tvSelectRongqi = tvSelectRongqi;
    this.tvSelectShouhuo = tvSelectShouhuo;
    this.tvSelectedHxp = tvSelectedHxp;
    this.tvShouhuoCarVal = tvShouhuoCarVal;
    this.tvShouhuoDriverVal = tvShouhuoDriverVal;
    this.tvShouhuoIdVal = tvShouhuoIdVal;
    this.tvWeightStepNum = tvWeightStepNum;
    this.tvWeightWarning = tvWeightWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRukuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the returned root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRukuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, so the inflater returns
    // the layout root instead of parent. Parent still supplies the root's layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_ruku, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRukuBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path after it. id
    // is reassigned before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.bt_submit;
      // ViewBindings.findChildViewById checks each child subtree of rootView in turn and returns
      // the first match. It returns null if no child has the id or if rootView is not a ViewGroup.
      // The result is cast to the local's type on assignment, so a view of the wrong class throws
      // ClassCastException rather than breaking out.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_ruku_weight;
      // A plain TextView under et_ruku_weight would fail this cast, since a TextView is not an
      // EditText.
      EditText etRukuWeight = ViewBindings.findChildViewById(rootView, id);
      if (etRukuWeight == null) {
        break missingId;
      }

      id = R.id.fl_reason_normal;
      FrameLayout flReasonNormal = ViewBindings.findChildViewById(rootView, id);
      if (flReasonNormal == null) {
        break missingId;
      }

      id = R.id.fl_reason_other;
      FrameLayout flReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (flReasonOther == null) {
        break missingId;
      }

      id = R.id.iv_reason_normal_check;
      ImageView ivReasonNormalCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonNormalCheck == null) {
        break missingId;
      }

      id = R.id.iv_reason_other_check;
      ImageView ivReasonOtherCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonOtherCheck == null) {
        break missingId;
      }

      // Lookups continue in field order, so when several views are absent only the earliest one
      // checked is reported. For example, a tree missing both ll_goods_list and tv_weight_warning
      // fails on ll_goods_list.
      id = R.id.ll_goods_list;
      LinearLayout llGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsList == null) {
        break missingId;
      }

      id = R.id.ll_goods_section;
      LinearLayout llGoodsSection = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSection == null) {
        break missingId;
      }

      id = R.id.ll_pick_hxp;
      LinearLayout llPickHxp = ViewBindings.findChildViewById(rootView, id);
      if (llPickHxp == null) {
        break missingId;
      }

      id = R.id.ll_pick_ruku_time;
      LinearLayout llPickRukuTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickRukuTime == null) {
        break missingId;
      }

      id = R.id.ll_reason_section;
      LinearLayout llReasonSection = ViewBindings.findChildViewById(rootView, id);
      if (llReasonSection == null) {
        break missingId;
      }

      id = R.id.ll_rongqi_info;
      LinearLayout llRongqiInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRongqiInfo == null) {
        break missingId;
      }

      id = R.id.ll_scan_rongqi;
      LinearLayout llScanRongqi = ViewBindings.findChildViewById(rootView, id);
      if (llScanRongqi == null) {
        break missingId;
      }

      id = R.id.ll_selected_goods_info;
      LinearLayout llSelectedGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_shouhuo_info;
      LinearLayout llShouhuoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShouhuoInfo == null) {
        break missingId;
      }

      id = R.id.ll_shouhuo_section;
      LinearLayout llShouhuoSection = ViewBindings.findChildViewById(rootView, id);
      if (llShouhuoSection == null) {
        break missingId;
      }

      id = R.id.ll_weight_section;
      LinearLayout llWeightSection = ViewBindings.findChildViewById(rootView, id);
      if (llWeightSection == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_val;
      // All 21 remaining lookups from here on are TextViews. An EditText or Button under one of
      // these ids still passes the cast, since both extend TextView.
      TextView tvGoodsNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNameVal == null) {
        break missingId;
      }

      id = R.id.tv_goods_pending_val;
      TextView tvGoodsPendingVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPendingVal == null) {
        break missingId;
      }

      id = R.id.tv_goods_weight_val;
      TextView tvGoodsWeightVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeightVal == null) {
        break missingId;
      }

      id = R.id.tv_preview_added;
      TextView tvPreviewAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewAdded == null) {
        break missingId;
      }

      id = R.id.tv_preview_current;
      TextView tvPreviewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewCurrent == null) {
        break missingId;
      }

      id = R.id.tv_preview_total;
      TextView tvPreviewTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTotal == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_cl_val;
      TextView tvRongqiClVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiClVal == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_id_val;
      TextView tvRongqiIdVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiIdVal == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_name;
      TextView tvRongqiName = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiName == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_tag;
      TextView tvRongqiTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiTag == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_warehouse_val;
      TextView tvRongqiWarehouseVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiWarehouseVal == null) {
        break missingId;
      }

      id = R.id.tv_ruku_time;
      TextView tvRukuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRukuTime == null) {
        break missingId;
      }

      id = R.id.tv_ruku_unit;
      TextView tvRukuUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRukuUnit == null) {
        break missingId;
      }

      id = R.id.tv_select_rongqi;
      TextView tvSelectRongqi = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRongqi == null) {
        break missingId;
      }

      id = R.id.tv_select_shouhuo;
      TextView tvSelectShouhuo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShouhuo == null) {
        break missingId;
      }

      id = R.id.tv_selected_hxp;
      TextView tvSelectedHxp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedHxp == null) {
        break missingId;
      }

      id = R.id.tv_shouhuo_car_val;
      TextView tvShouhuoCarVal = ViewBindings.findChildViewById(rootView, id);
      if (tvShouhuoCarVal == null) {
        break missingId;
      }

      id = R.id.tv_shouhuo_driver_val;
      TextView tvShouhuoDriverVal = ViewBindings.findChildViewById(rootView, id);
      if (tvShouhuoDriverVal == null) {
        break missingId;
      }

      id = R.id.tv_shouhuo_id_val;
      TextView tvShouhuoIdVal = ViewBindings.findChildViewById(rootView, id);
      if (tvShouhuoIdVal == null) {
        break missingId;
      }

      id = R.id.tv_weight_step_num;
      TextView tvWeightStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightStepNum == null) {
        break missingId;
      }

      // This is the last of the 38 checks; passing it means every value for the constructor call
      // below is non-null.
      id = R.id.tv_weight_warning;
      TextView tvWeightWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightWarning == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // all 38 lookups succeeded.
      return new ActivityRukuBinding((LinearLayout) rootView, btSubmit, etRukuWeight,
          flReasonNormal, flReasonOther, ivReasonNormalCheck, ivReasonOtherCheck, llGoodsList,
          llGoodsSection, llPickHxp, llPickRukuTime, llReasonSection, llRongqiInfo, llScanRongqi,
          llSelectedGoodsInfo, llShouhuoInfo, llShouhuoSection, llWeightSection, tvGoodsNameVal,
          tvGoodsPendingVal, tvGoodsWeightVal, tvPreviewAdded, tvPreviewCurrent, tvPreviewTotal,
          tvRongqiClVal, tvRongqiIdVal, tvRongqiName, tvRongqiTag, tvRongqiWarehouseVal, tvRukuTime,
          tvRukuUnit, tvSelectRongqi, tvSelectShouhuo, tvSelectedHxp, tvShouhuoCarVal,
          tvShouhuoDriverVal, tvShouhuoIdVal, tvWeightStepNum, tvWeightWarning);
    }
    // getResourceName renders the id as package:type/entry, so a missing bt_submit produces a
    // message ending in id/bt_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of null returned, which keeps bind's @NonNull
    // contract. Both inflate overloads pass it on to their caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
