/*
 * Binds the activity_qi_ye_zhu_xiao layout, a CoordinatorLayout holding a RelativeLayout, a
 * Button, two EditTexts, a grid, an ImageView and two TextViews, to final typed fields. inflate
 * builds the tree and delegates to bind. bind looks up all eight children in a fixed order and
 * throws a NullPointerException naming the first one not found; otherwise it builds one instance
 * tied to that tree. None of these children is an included layout, so every field holds a view
 * directly.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityQiYeZhuXiaoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field is typed as a RelativeLayout, not a Button, so callers get only layout methods on
   * it.
   */
  @NonNull
  public final RelativeLayout btCgyQz;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etCase;

  @NonNull
  public final EditText etXhUnit;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivCgyQz;

  @NonNull
  public final TextView tvCgy;

  @NonNull
  public final TextView tvXhTime;

  private ActivityQiYeZhuXiaoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btCgyQz, @NonNull Button btSure, @NonNull EditText etCase,
      @NonNull EditText etXhUnit, @NonNull XGridViewForScrollView gridImg,
      @NonNull ImageView ivCgyQz, @NonNull TextView tvCgy, @NonNull TextView tvXhTime) {
    this.rootView = rootView;
    this.btCgyQz = btCgyQz;
    this.btSure = btSure;
    this.etCase = etCase;
    this.etXhUnit = etXhUnit;
    this.gridImg = gridImg;
    this.ivCgyQz = ivCgyQz;
    this.tvCgy = tvCgy;
    this.tvXhTime = tvXhTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiYeZhuXiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiYeZhuXiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qi_ye_zhu_xiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiYeZhuXiaoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // bt_cgy_qz is looked up first, so when several views are absent the exception names this
      // one.
      id = R.id.bt_cgy_qz;
      RelativeLayout btCgyQz = ViewBindings.findChildViewById(rootView, id);
      if (btCgyQz == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_case;
      EditText etCase = ViewBindings.findChildViewById(rootView, id);
      if (etCase == null) {
        break missingId;
      }

      id = R.id.et_xh_unit;
      EditText etXhUnit = ViewBindings.findChildViewById(rootView, id);
      if (etXhUnit == null) {
        break missingId;
      }

      id = R.id.grid_img;
      // The generic result of findChildViewById is cast by this assignment; a view with this id
      // but another class throws ClassCastException instead of yielding null.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv_cgy_qz;
      ImageView ivCgyQz = ViewBindings.findChildViewById(rootView, id);
      if (ivCgyQz == null) {
        break missingId;
      }

      id = R.id.tv_cgy;
      TextView tvCgy = ViewBindings.findChildViewById(rootView, id);
      if (tvCgy == null) {
        break missingId;
      }

      id = R.id.tv_xh_time;
      TextView tvXhTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXhTime == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which throws ClassCastException for any other root
      // class.
      return new ActivityQiYeZhuXiaoBinding((CoordinatorLayout) rootView, btCgyQz, btSure, etCase,
          etXhUnit, gridImg, ivCgyQz, tvCgy, tvXhTime);
    }
    // The numeric id is turned into its full resource name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
