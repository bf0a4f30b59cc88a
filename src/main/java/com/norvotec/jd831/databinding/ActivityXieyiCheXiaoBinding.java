/*
 * Inflates or binds the activity_xieyi_che_xiao layout into a holder under a CoordinatorLayout
 * root. The holder has a nested BaseTopGroundImgBinding for the included base_top view and four
 * direct views. inflate creates the tree and calls bind. bind returns the holder only after every
 * required id resolves, and otherwise throws with the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityXieyiCheXiaoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a binding object made from the base_top view, not the view itself.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etCase;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvImgInfo;

  private ActivityXieyiCheXiaoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSure, @NonNull EditText etCase,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvImgInfo) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSure = btSure;
    this.etCase = etCase;
    this.gridImg = gridImg;
    this.tvImgInfo = tvImgInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXieyiCheXiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXieyiCheXiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is what bind receives. Attaching
    // is done afterwards and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_xieyi_che_xiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXieyiCheXiaoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // base_top is resolved and bound before anything else. An error inside the included layout
      // therefore surfaces before bt_sure or the other ids are checked.
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // If et_case is missing, the break leaves id set to et_case, so the message names et_case
      // even when grid_img and tv_img_info are also absent.
      id = R.id.et_case;
      EditText etCase = ViewBindings.findChildViewById(rootView, id);
      if (etCase == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityXieyiCheXiaoBinding((CoordinatorLayout) rootView, binding_baseTop, btSure,
          etCase, gridImg, tvImgInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
