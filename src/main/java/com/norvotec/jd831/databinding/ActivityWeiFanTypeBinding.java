/*
 * Binds activity_wei_fan_type: the baseTop child, an EditText, an XGridViewForScrollView, two
 * LinearLayouts and four TextViews under a LinearLayout root. bind resolves them in alphabetical
 * order of their ids and wraps base_top in BaseTopGroundImgBinding. It calls the private
 * constructor only after all nine lookups succeed; otherwise it throws, naming the first id it
 * could not find.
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

public final class ActivityWeiFanTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linOther;

  @NonNull
  public final LinearLayout linUrine;

  @NonNull
  public final TextView tvHuiTime;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOutTime;

  private ActivityWeiFanTypeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull EditText etOther,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linOther,
      @NonNull LinearLayout linUrine, @NonNull TextView tvHuiTime, @NonNull TextView tvImgInfo,
      @NonNull TextView tvInfo, @NonNull TextView tvOutTime) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.etOther = etOther;
    this.gridImg = gridImg;
    this.linOther = linOther;
    this.linUrine = linUrine;
    this.tvHuiTime = tvHuiTime;
    this.tvImgInfo = tvImgInfo;
    this.tvInfo = tvInfo;
    this.tvOutTime = tvOutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiFanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiFanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the inflater is told not to attach. The
    // addView below is therefore the one place attachment occurs, and it cannot happen twice.
    View root = inflater.inflate(R.layout.activity_wei_fan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiFanTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_top;
      // Typed as View, since the view is only handed to BaseTopGroundImgBinding.bind; a missing
      // base_top breaks out before any other id is checked.
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // Any exception from BaseTopGroundImgBinding.bind propagates unchanged, and the remaining
      // lookups do not run.
      BaseTopGroundImgBinding baseTopBinding = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_other;
      LinearLayout linOther = ViewBindings.findChildViewById(rootView, id);
      if (linOther == null) {
        break missingId;
      }

      id = R.id.lin_urine;
      LinearLayout linUrine = ViewBindings.findChildViewById(rootView, id);
      if (linUrine == null) {
        break missingId;
      }

      id = R.id.tv_hui_time;
      TextView tvHuiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHuiTime == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      return new ActivityWeiFanTypeBinding((LinearLayout) rootView, baseTopBinding, etOther,
          gridImg, linOther, linUrine, tvHuiTime, tvImgInfo, tvInfo, tvOutTime);
    }
    // For a missing tv_out_time, the last id checked, the message is the fixed prefix followed by
    // that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
