/*
 * Wraps a LinearLayout layout that holds two text inputs, an image grid, two nested LinearLayouts
 * and ten TextViews, and exposes each of them as a final field so callers do not repeat lookups.
 * An instance comes either from inflate, which builds the layout and passes its root to bind, or
 * from bind called directly on a view that is already inflated. bind looks up every required child
 * by id. It either returns an instance whose fields are all filled or throws, so a returned
 * binding never holds a null field.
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

public final class LayoutCareOneRenCePlanAddBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is private and reached only through getRoot, which callers
   * use to place the layout on a screen or in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPlanDec;

  @NonNull
  public final EditText etPlanName;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linIs;

  @NonNull
  public final LinearLayout linOne;

  @NonNull
  public final TextView tvGaType;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvJhLb;

  @NonNull
  public final TextView tvJhRy;

  @NonNull
  public final TextView tvOnePfjh;

  @NonNull
  public final TextView tvOnePlanTime;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Each field is assigned once here and never changes.
   */
  private LayoutCareOneRenCePlanAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPlanDec, @NonNull EditText etPlanName,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linIs,
      @NonNull LinearLayout linOne, @NonNull TextView tvGaType, @NonNull TextView tvHelp,
      @NonNull TextView tvJhLb, @NonNull TextView tvJhRy, @NonNull TextView tvOnePfjh,
      @NonNull TextView tvOnePlanTime, @NonNull TextView tvPhotoInfo, @NonNull TextView tvSm,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etPlanDec = etPlanDec;
    this.etPlanName = etPlanName;
    this.gridImg = gridImg;
    this.linIs = linIs;
    this.linOne = linOne;
    this.tvGaType = tvGaType;
    this.tvHelp = tvHelp;
    this.tvJhLb = tvJhLb;
    this.tvJhRy = tvJhRy;
    this.tvOnePfjh = tvOnePfjh;
    this.tvOnePlanTime = tvOnePlanTime;
    this.tvPhotoInfo = tvPhotoInfo;
    this.tvSm = tvSm;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCareOneRenCePlanAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCareOneRenCePlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attachToRoot stays
    // false. With attachToRoot true, inflate would return the parent instead of this layout's
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_care_one_ren_ce_plan_add, parent, false);
    // The view is attached by hand after inflation. A true flag with a null parent throws a
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCareOneRenCePlanAddBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, so the
    // code after the block can name it. When every lookup succeeds, the return inside the block
    // runs and the throw is never reached.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one is
      // reported. A view that has the right id but a different class fails with a
      // ClassCastException when it is assigned, not with the missing-view message.
      id = R.id.et_plan_dec;
      EditText etPlanDec = ViewBindings.findChildViewById(rootView, id);
      if (etPlanDec == null) {
        break missingId;
      }

      id = R.id.et_plan_name;
      EditText etPlanName = ViewBindings.findChildViewById(rootView, id);
      if (etPlanName == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_is;
      LinearLayout linIs = ViewBindings.findChildViewById(rootView, id);
      if (linIs == null) {
        break missingId;
      }

      id = R.id.lin_one;
      LinearLayout linOne = ViewBindings.findChildViewById(rootView, id);
      if (linOne == null) {
        break missingId;
      }

      id = R.id.tv_ga_type;
      TextView tvGaType = ViewBindings.findChildViewById(rootView, id);
      if (tvGaType == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_jh_lb;
      TextView tvJhLb = ViewBindings.findChildViewById(rootView, id);
      if (tvJhLb == null) {
        break missingId;
      }

      id = R.id.tv_jh_ry;
      TextView tvJhRy = ViewBindings.findChildViewById(rootView, id);
      if (tvJhRy == null) {
        break missingId;
      }

      id = R.id.tv_one_pfjh;
      TextView tvOnePfjh = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePfjh == null) {
        break missingId;
      }

      id = R.id.tv_one_plan_time;
      TextView tvOnePlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePlanTime == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root element is not a LinearLayout.
      return new LayoutCareOneRenCePlanAddBinding((LinearLayout) rootView, etPlanDec, etPlanName,
          gridImg, linIs, linOne, tvGaType, tvHelp, tvJhLb, tvJhRy, tvOnePfjh, tvOnePlanTime,
          tvPhotoInfo, tvSm, tvTime);
    }
    // Turns the numeric id into its full resource name. For example, a missing tv_time gives a
    // message ending in "com.norvotec.jd831:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
