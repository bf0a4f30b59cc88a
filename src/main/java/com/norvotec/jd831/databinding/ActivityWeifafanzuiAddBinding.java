/*
 * Binds the views of the activity_weifafanzui_add layout, a button, an image grid and five text
 * views, to final fields. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each child in a fixed order and builds the instance only if all are present, and
 * otherwise it throws, naming the first view that was missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWeifafanzuiAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvCaseType;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvPgTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRiskLevel;

  /**
   * Reached only from bind after all seven views were found, so none of the stored references is
   * null.
   */
  private ActivityWeifafanzuiAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvCaseType,
      @NonNull TextView tvImgInfo, @NonNull TextView tvPgTime, @NonNull TextView tvRemark,
      @NonNull TextView tvRiskLevel) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.tvCaseType = tvCaseType;
    this.tvImgInfo = tvImgInfo;
    this.tvPgTime = tvPgTime;
    this.tvRemark = tvRemark;
    this.tvRiskLevel = tvRiskLevel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeifafanzuiAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeifafanzuiAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; the
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_weifafanzui_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeifafanzuiAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the exception only
    // when a lookup came back null.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_case_type;
      TextView tvCaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseType == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_pg_time;
      TextView tvPgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPgTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_risk_level;
      TextView tvRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskLevel == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityWeifafanzuiAddBinding((CoordinatorLayout) rootView, btSure, gridImg,
          tvCaseType, tvImgInfo, tvPgTime, tvRemark, tvRiskLevel);
    }
    // Resolves the last ID tried into its resource name; if bt_sure is absent, the message ends
    // with id/bt_sure and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
