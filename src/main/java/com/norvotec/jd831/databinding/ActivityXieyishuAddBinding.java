/*
 * Inflates or binds the activity_xieyishu_add layout into a holder of four required views under a
 * CoordinatorLayout root. Both inflate overloads end in bind. bind resolves bt_sure, et_xys_mc,
 * grid_img and tv_photo_info in that order, then builds the holder. If one is missing, it throws
 * naming that id instead.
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

public final class ActivityXieyishuAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etXysMc;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvPhotoInfo;

  private ActivityXieyishuAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etXysMc, @NonNull XGridViewForScrollView gridImg,
      @NonNull TextView tvPhotoInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etXysMc = etXysMc;
    this.gridImg = gridImg;
    this.tvPhotoInfo = tvPhotoInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXieyishuAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXieyishuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies only its layout params. The conditional
    // addView then attaches, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_xieyishu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXieyishuAddBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its id.
    int id;
    // Because id is assigned before each lookup, the first absent view stops the sequence. For
    // example, a layout with bt_sure but no et_xys_mc reports et_xys_mc, and grid_img is never
    // looked up.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_xys_mc;
      EditText etXysMc = ViewBindings.findChildViewById(rootView, id);
      if (etXysMc == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new ActivityXieyishuAddBinding((CoordinatorLayout) rootView, btSure, etXysMc, gridImg,
          tvPhotoInfo);
    }
    // getResourceName converts the stored id to its resource name. It throws
    // Resources.NotFoundException if no name exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
