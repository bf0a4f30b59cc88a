/*
 * Holds the four views of layout_peo_status_edit_ydfw_hjzm: one XGridViewForScrollView, an inner
 * LinearLayout and two TextViews under a LinearLayout root. Both inflate methods finish in bind,
 * which checks the ids in order and throws on the first one it cannot find, so a returned binding
 * has every field set.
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

public final class LayoutPeoStatusEditYdfwHjzmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridYdfwHjzmImg;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvHjdqyZmTitle;

  @NonNull
  public final TextView tvYdfwHjzmImgInfo;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private LayoutPeoStatusEditYdfwHjzmBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridYdfwHjzmImg, @NonNull LinearLayout lin,
      @NonNull TextView tvHjdqyZmTitle, @NonNull TextView tvYdfwHjzmImgInfo) {
    this.rootView = rootView;
    this.gridYdfwHjzmImg = gridYdfwHjzmImg;
    this.lin = lin;
    this.tvHjdqyZmTitle = tvHjdqyZmTitle;
    this.tvYdfwHjzmImgInfo = tvYdfwHjzmImgInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwHjzmBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwHjzmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_ydfw_hjzm, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwHjzmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that a break reports the right view; with only
    // tv_hjdqy_zm_title missing, the grid and lin are found and the message names
    // tv_hjdqy_zm_title.
    missingId: {
      id = R.id.grid_ydfw_hjzm_img;
      // Assigning the generic result casts it to XGridViewForScrollView, which throws
      // ClassCastException on a different view class.
      XGridViewForScrollView gridYdfwHjzmImg = ViewBindings.findChildViewById(rootView, id);
      if (gridYdfwHjzmImg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_hjdqy_zm_title;
      TextView tvHjdqyZmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdqyZmTitle == null) {
        break missingId;
      }

      id = R.id.tv_ydfw_hjzm_img_info;
      TextView tvYdfwHjzmImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdfwHjzmImgInfo == null) {
        break missingId;
      }

      return new LayoutPeoStatusEditYdfwHjzmBinding((LinearLayout) rootView, gridYdfwHjzmImg, lin,
          tvHjdqyZmTitle, tvYdfwHjzmImgInfo);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
