/*
 * Binds the activity_xys_info layout to typed fields. The inflate overloads create the tree and
 * pass its root to bind. bind looks up the grid, the included top view and three TextViews in
 * order, and throws NullPointerException naming the first id it cannot find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityXysInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's XGridViewForScrollView, so the view at grid_img must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * Holds LayoutPeopleInfoTopBinding.bind applied to the view with id top, not the raw view.
   */
  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvScr;

  @NonNull
  public final TextView tvSj;

  @NonNull
  public final TextView tvXymc;

  private ActivityXysInfoBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridImg, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvScr, @NonNull TextView tvSj, @NonNull TextView tvXymc) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.top = top;
    this.tvScr = tvScr;
    this.tvSj = tvSj;
    this.tvXymc = tvXymc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXysInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXysInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout root rather than the parent.
    // Attaching is done by hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xys_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXysInfoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id whose view came
    // back null.
    int id;
    missingId: {
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_scr;
      TextView tvScr = ViewBindings.findChildViewById(rootView, id);
      if (tvScr == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = ViewBindings.findChildViewById(rootView, id);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.tv_xymc;
      TextView tvXymc = ViewBindings.findChildViewById(rootView, id);
      if (tvXymc == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityXysInfoBinding((LinearLayout) rootView, gridImg, topBinding, tvScr, tvSj,
          tvXymc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
