/*
 * Binds the activity_yan_wei_fan_add layout into final fields for one Button, one EditText, one
 * XGridViewForScrollView, one LinearLayout and eight TextViews. Both inflate overloads build the
 * tree and defer to bind. bind looks up each id in a fixed order and either constructs the binding
 * or throws NullPointerException with the resource name of the first id it cannot find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Fields are assigned only by the private constructor, which only bind calls, so every field of a
 * returned instance refers to a found view.
 */
public final class ActivityYanWeiFanAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * An EditText bound alongside the TextView tvSfYjPcs. The two have distinct ids, et_sf_yj_pcs
   * and tv_sf_yj_pcs, and bind requires both to exist.
   */
  @NonNull
  public final EditText etSfYjPcs;

  /**
   * Must be the app's XGridViewForScrollView class at grid_img, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linPcs;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPgDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSfYjPcs;

  @NonNull
  public final TextView tvWfShi;

  @NonNull
  public final TextView tvWfType;

  /**
   * Argument order in bind must match these parameters. Ten of them are TextView or its EditText
   * subclass, so a swap would compile and silently bind the wrong views.
   */
  private ActivityYanWeiFanAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull EditText etSfYjPcs, @NonNull XGridViewForScrollView gridImg,
      @NonNull LinearLayout linPcs, @NonNull TextView tvDeal, @NonNull TextView tvImgInfo,
      @NonNull TextView tvName, @NonNull TextView tvPgDate, @NonNull TextView tvRemark,
      @NonNull TextView tvSfYjPcs, @NonNull TextView tvWfShi, @NonNull TextView tvWfType) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etSfYjPcs = etSfYjPcs;
    this.gridImg = gridImg;
    this.linPcs = linPcs;
    this.tvDeal = tvDeal;
    this.tvImgInfo = tvImgInfo;
    this.tvName = tvName;
    this.tvPgDate = tvPgDate;
    this.tvRemark = tvRemark;
    this.tvSfYjPcs = tvSfYjPcs;
    this.tvWfShi = tvWfShi;
    this.tvWfType = tvWfType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYanWeiFanAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot itself, and the root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYanWeiFanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_yan_wei_fan_add, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYanWeiFanAddBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it names the first missing view in this
    // order. For example, a missing tv_pg_date with all earlier views present yields a message
    // naming R.id.tv_pg_date.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_sf_yj_pcs;
      // The view at et_sf_yj_pcs must be an EditText; a plain TextView there passes nothing on to
      // the null check and fails the assignment with ClassCastException.
      EditText etSfYjPcs = ViewBindings.findChildViewById(rootView, id);
      if (etSfYjPcs == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_pcs;
      LinearLayout linPcs = ViewBindings.findChildViewById(rootView, id);
      if (linPcs == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pg_date;
      TextView tvPgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPgDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sf_yj_pcs;
      TextView tvSfYjPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvSfYjPcs == null) {
        break missingId;
      }

      id = R.id.tv_wf_shi;
      TextView tvWfShi = ViewBindings.findChildViewById(rootView, id);
      if (tvWfShi == null) {
        break missingId;
      }

      id = R.id.tv_wf_type;
      TextView tvWfType = ViewBindings.findChildViewById(rootView, id);
      if (tvWfType == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityYanWeiFanAddBinding((LinearLayout) rootView, btSure, etSfYjPcs, gridImg,
          linPcs, tvDeal, tvImgInfo, tvName, tvPgDate, tvRemark, tvSfYjPcs, tvWfShi, tvWfType);
    }
    // Looks up the resource name for the failing id so the exception text names the view, not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
