/*
 * Binds the views of the activity_ku_ru_ku_reg layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each of the eleven required views by id and hands them, with the root, to the private
 * constructor. bind can also be called directly on a root inflated elsewhere. All fields are
 * final, so one binding always describes one view tree.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityKuRuKuRegBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind fills it by casting the root it receives to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btAdd;

  @NonNull
  public final RelativeLayout btCgyQz;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivCgyQz;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleJy;

  @NonNull
  public final TextView tvCgy;

  @NonNull
  public final TextView tvCk;

  @NonNull
  public final TextView tvHxpName;

  /**
   * Typed EditText, unlike the TextView fields before it, so callers can read and change its
   * input.
   */
  @NonNull
  public final EditText tvRemark;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityKuRuKuRegBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout btAdd,
      @NonNull RelativeLayout btCgyQz, @NonNull Button btSure, @NonNull XGridViewForScrollView gridImg,
      @NonNull ImageView ivCgyQz, @NonNull RecyclerView recycle, @NonNull RecyclerView recycleJy,
      @NonNull TextView tvCgy, @NonNull TextView tvCk, @NonNull TextView tvHxpName,
      @NonNull EditText tvRemark) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btCgyQz = btCgyQz;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.ivCgyQz = ivCgyQz;
    this.recycle = recycle;
    this.recycleJy = recycleJy;
    this.tvCgy = tvCgy;
    this.tvCk = tvCk;
    this.tvHxpName = tvHxpName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKuRuKuRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKuRuKuRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent; a
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_ku_ru_ku_reg, parent, false);
    // Attaching happens by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKuRuKuRegBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed, so
    // the error path knows which view to name.
    missingId: {
      id = R.id.bt_add;
      // findChildViewById searches the views below rootView; a view with this id but another class
      // makes this assignment throw ClassCastException instead of yielding null.
      LinearLayout btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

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

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv_cgy_qz;
      ImageView ivCgyQz = ViewBindings.findChildViewById(rootView, id);
      if (ivCgyQz == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_jy;
      RecyclerView recycleJy = ViewBindings.findChildViewById(rootView, id);
      if (recycleJy == null) {
        break missingId;
      }

      id = R.id.tv_cgy;
      TextView tvCgy = ViewBindings.findChildViewById(rootView, id);
      if (tvCgy == null) {
        break missingId;
      }

      id = R.id.tv_ck;
      TextView tvCk = ViewBindings.findChildViewById(rootView, id);
      if (tvCk == null) {
        break missingId;
      }

      id = R.id.tv_hxp_name;
      TextView tvHxpName = ViewBindings.findChildViewById(rootView, id);
      if (tvHxpName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      EditText tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityKuRuKuRegBinding((CoordinatorLayout) rootView, btAdd, btCgyQz, btSure,
          gridImg, ivCgyQz, recycle, recycleJy, tvCgy, tvCk, tvHxpName, tvRemark);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing bt_sure gives
    // a message ending in id/bt_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
