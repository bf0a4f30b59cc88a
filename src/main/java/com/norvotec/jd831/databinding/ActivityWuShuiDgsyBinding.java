/*
 * Binds the required views of activity_wu_shui_dgsy, including a nested layout reached through the
 * view with ID top. inflate builds the tree and calls bind, which finds each child by ID in a
 * fixed order and throws at the first one missing. The view found for top is passed on to
 * LayoutWushuiCyInfoBinding.bind, and the constructor stores that resulting binding rather than
 * the raw view. Every field is final and non-null in a constructed instance.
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

public final class ActivityWuShuiDgsyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etSysName;

  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * Holds a binding object for the included layout rather than a View, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutWushuiCyInfoBinding top;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvSyDizzhi;

  @NonNull
  public final TextView tvSyrDh;

  @NonNull
  public final TextView tvSyrName;

  @NonNull
  public final TextView tvSysFs;

  @NonNull
  public final TextView tvSysTime;

  /**
   * The argument order must match the call in bind; several TextView parameters sit side by side,
   * so a swap would compile silently.
   */
  private ActivityWuShuiDgsyBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etSysName, @NonNull XGridViewForScrollView gridImg,
      @NonNull LayoutWushuiCyInfoBinding top, @NonNull TextView tvImgInfo,
      @NonNull TextView tvSyDizzhi, @NonNull TextView tvSyrDh, @NonNull TextView tvSyrName,
      @NonNull TextView tvSysFs, @NonNull TextView tvSysTime) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etSysName = etSysName;
    this.gridImg = gridImg;
    this.top = top;
    this.tvImgInfo = tvImgInfo;
    this.tvSyDizzhi = tvSyDizzhi;
    this.tvSyrDh = tvSyrDh;
    this.tvSyrName = tvSyrName;
    this.tvSysFs = tvSysFs;
    this.tvSysTime = tvSysTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiDgsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiDgsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root, not parent;
    // attachment follows separately.
    View root = inflater.inflate(R.layout.activity_wu_shui_dgsy, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiDgsyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID. Example: if
    // et_sys_name is absent, id is R.id.et_sys_name after the break, and grid_img and every later
    // ID are never searched.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_sys_name;
      EditText etSysName = ViewBindings.findChildViewById(rootView, id);
      if (etSysName == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View, not a specific widget type. A null here breaks out before the
      // nested bind is attempted.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence, so any exception from the nested bind surfaces
      // before tv_img_info and the later IDs are searched.
      LayoutWushuiCyInfoBinding binding_top = LayoutWushuiCyInfoBinding.bind(top);

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sy_dizzhi;
      TextView tvSyDizzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvSyDizzhi == null) {
        break missingId;
      }

      id = R.id.tv_syr_dh;
      TextView tvSyrDh = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrDh == null) {
        break missingId;
      }

      id = R.id.tv_syr_name;
      TextView tvSyrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrName == null) {
        break missingId;
      }

      id = R.id.tv_sys_fs;
      TextView tvSysFs = ViewBindings.findChildViewById(rootView, id);
      if (tvSysFs == null) {
        break missingId;
      }

      id = R.id.tv_sys_time;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; it runs only after every
      // lookup and the nested bind have succeeded.
      return new ActivityWuShuiDgsyBinding((CoordinatorLayout) rootView, btSubmit, etSysName,
          gridImg, binding_top, tvImgInfo, tvSyDizzhi, tvSyrDh, tvSyrName, tvSysFs, tvSysTime);
    }
    // Turns the failing ID into its resource name so that the exception message identifies the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
