/*
 * Wraps layout_peo_status_edit_ydfw_hjdqy, binding two XGridViewForScrollView widgets, an inner
 * LinearLayout and four TextViews found under a LinearLayout root. The inflate overloads inflate
 * the layout and hand its root to bind; bind can also take an already inflated tree. Lookups run
 * in field order, and a binding is built only when all seven succeed, so each public field is
 * non-null on any instance.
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

public final class LayoutPeoStatusEditYdfwHjdqyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridYdfwSqs;

  @NonNull
  public final XGridViewForScrollView gridYdfwZmImg;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvBgzmclTitle;

  @NonNull
  public final TextView tvGrsqsTitle;

  @NonNull
  public final TextView tvImgYdfwSqsInfo;

  @NonNull
  public final TextView tvYdfwZmImgInfo;

  /**
   * Private so that every instance passes through the null checks in bind.
   */
  private LayoutPeoStatusEditYdfwHjdqyBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridYdfwSqs, @NonNull XGridViewForScrollView gridYdfwZmImg,
      @NonNull LinearLayout lin, @NonNull TextView tvBgzmclTitle, @NonNull TextView tvGrsqsTitle,
      @NonNull TextView tvImgYdfwSqsInfo, @NonNull TextView tvYdfwZmImgInfo) {
    this.rootView = rootView;
    this.gridYdfwSqs = gridYdfwSqs;
    this.gridYdfwZmImg = gridYdfwZmImg;
    this.lin = lin;
    this.tvBgzmclTitle = tvBgzmclTitle;
    this.tvGrsqsTitle = tvGrsqsTitle;
    this.tvImgYdfwSqsInfo = tvImgYdfwSqsInfo;
    this.tvYdfwZmImgInfo = tvYdfwZmImgInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwHjdqyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwHjdqyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent produce layout params, yet
    // makes inflate return this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_ydfw_hjdqy, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwHjdqyBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed; if tv_grsqs_title is missing, the four
    // earlier lookups pass and the error names tv_grsqs_title.
    missingId: {
      id = R.id.grid_ydfw_sqs;
      // findChildViewById is generic, so its result is cast to XGridViewForScrollView on
      // assignment; a view of another class under this id throws ClassCastException instead of
      // breaking out.
      XGridViewForScrollView gridYdfwSqs = ViewBindings.findChildViewById(rootView, id);
      if (gridYdfwSqs == null) {
        break missingId;
      }

      id = R.id.grid_ydfw_zm_img;
      XGridViewForScrollView gridYdfwZmImg = ViewBindings.findChildViewById(rootView, id);
      if (gridYdfwZmImg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_bgzmcl_title;
      TextView tvBgzmclTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBgzmclTitle == null) {
        break missingId;
      }

      id = R.id.tv_grsqs_title;
      TextView tvGrsqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrsqsTitle == null) {
        break missingId;
      }

      id = R.id.tv_img_ydfw_sqs_info;
      TextView tvImgYdfwSqsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgYdfwSqsInfo == null) {
        break missingId;
      }

      id = R.id.tv_ydfw_zm_img_info;
      TextView tvYdfwZmImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdfwZmImgInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPeoStatusEditYdfwHjdqyBinding((LinearLayout) rootView, gridYdfwSqs,
          gridYdfwZmImg, lin, tvBgzmclTitle, tvGrsqsTitle, tvImgYdfwSqsInfo, tvYdfwZmImgInfo);
    }
    // getResourceName gives the readable package:id/name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
