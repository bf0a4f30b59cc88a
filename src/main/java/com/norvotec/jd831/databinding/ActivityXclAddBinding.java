/*
 * Inflates or binds the activity_xcl_add layout into a holder with seven required views under a
 * CoordinatorLayout root. The inflate overloads create the view tree and pass its root to bind.
 * bind checks the views in a fixed order and either returns the filled holder or throws, naming
 * the first view id it could not find.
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

public final class ActivityXclAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * Typed as a TextView, not an EditText, despite the et prefix, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final EditText etXclJc;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJfArea;

  @NonNull
  public final TextView tvXclType;

  private ActivityXclAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull TextView etAddress, @NonNull EditText etXclJc, @NonNull XGridViewForScrollView gridImg,
      @NonNull TextView tvImgInfo, @NonNull TextView tvJfArea, @NonNull TextView tvXclType) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etAddress = etAddress;
    this.etXclJc = etXclJc;
    this.gridImg = gridImg;
    this.tvImgInfo = tvImgInfo;
    this.tvJfArea = tvJfArea;
    this.tvXclType = tvXclType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXclAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXclAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so its layout params apply. Attaching
    // happens below, and only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_xcl_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXclAddBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its id.
    int id;
    // Lookups follow field order, from bt_sure to tv_xcl_type. Each assigns id first, so a layout
    // lacking both grid_img and tv_jf_area reports grid_img.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_xcl_jc;
      EditText etXclJc = ViewBindings.findChildViewById(rootView, id);
      if (etXclJc == null) {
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

      id = R.id.tv_jf_area;
      TextView tvJfArea = ViewBindings.findChildViewById(rootView, id);
      if (tvJfArea == null) {
        break missingId;
      }

      id = R.id.tv_xcl_type;
      TextView tvXclType = ViewBindings.findChildViewById(rootView, id);
      if (tvXclType == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a CoordinatorLayout; a different root type throws
      // ClassCastException.
      return new ActivityXclAddBinding((CoordinatorLayout) rootView, btSure, etAddress, etXclJc,
          gridImg, tvImgInfo, tvJfArea, tvXclType);
    }
    // getResourceName resolves the numeric id to its full resource name. It throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
