/*
 * Binds activity_wei_fan_add, whose LinearLayout root holds a Button, an XGridViewForScrollView
 * and seven TextViews. inflate builds the tree, and bind resolves all nine children by id before
 * any field is assigned. The object is constructed only once every view is found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWeiFanAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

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
  public final TextView tvWfShi;

  @NonNull
  public final TextView tvWfType;

  private ActivityWeiFanAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvDeal,
      @NonNull TextView tvImgInfo, @NonNull TextView tvName, @NonNull TextView tvPgDate,
      @NonNull TextView tvRemark, @NonNull TextView tvWfShi, @NonNull TextView tvWfType) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.tvDeal = tvDeal;
    this.tvImgInfo = tvImgInfo;
    this.tvName = tvName;
    this.tvPgDate = tvPgDate;
    this.tvRemark = tvRemark;
    this.tvWfShi = tvWfShi;
    this.tvWfType = tvWfType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers can use LinearLayout methods
    // without a cast; it is the same object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityWeiFanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiFanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wei_fan_add, parent, false);
    // Attaching only after inflation keeps inflation the same for both flag values; with
    // attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiFanAddBinding bind(@NonNull View rootView) {
    int id;
    // If tv_remark were absent, id would hold R.id.tv_remark at the break, the tv_wf_shi and
    // tv_wf_type lookups would be skipped, and the message would name tv_remark.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_img;
      // The variable type sets the class the found view must have, so a grid_img view of another
      // class fails with ClassCastException instead of giving a null result.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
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

      // All nine locals are non-null here; the root cast is the last check that can still fail.
      return new ActivityWeiFanAddBinding((LinearLayout) rootView, btSure, gridImg, tvDeal,
          tvImgInfo, tvName, tvPgDate, tvRemark, tvWfShi, tvWfType);
    }
    // Runs only after a break; a successful bind never reaches these two lines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
