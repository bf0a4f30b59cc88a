/*
 * Binds the activity_leave_trend_tstg layout, a LinearLayout root with six required children, to
 * final fields. inflate creates the view tree and passes it to bind. bind finds each child by id
 * and either returns the filled binding or throws, naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityLeaveTrendTstgBinding implements ViewBinding {
  /**
   * Set once from bind's cast of the root view, so the layout's outer element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Typed EditText. Because EditText extends TextView, a plain TextView at et_dec would fail the
   * cast in bind, while an EditText subclass would pass.
   */
  @NonNull
  public final EditText etDec;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final TextView tvSureTime;

  @NonNull
  public final TextView tvTjr;

  private ActivityLeaveTrendTstgBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etDec, @NonNull XGridViewForScrollView gridImg,
      @NonNull TextView tvPhotoInfo, @NonNull TextView tvSureTime, @NonNull TextView tvTjr) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etDec = etDec;
    this.gridImg = gridImg;
    this.tvPhotoInfo = tvPhotoInfo;
    this.tvSureTime = tvSureTime;
    this.tvTjr = tvTjr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveTrendTstgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, since parent.addView is called
   * without a check.
   */
  @NonNull
  public static ActivityLeaveTrendTstgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root receives layout params matching the
    // parent, and attaching happens only in the line below.
    View root = inflater.inflate(R.layout.activity_leave_trend_tstg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveTrendTstgBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks to the code after it, and id keeps the value of
    // the failing lookup.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_dec;
      EditText etDec = ViewBindings.findChildViewById(rootView, id);
      if (etDec == null) {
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

      id = R.id.tv_sure_time;
      TextView tvSureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSureTime == null) {
        break missingId;
      }

      // tv_tjr is the last of six lookups; if only it is missing, five views are found first and
      // then discarded when the exception is thrown.
      id = R.id.tv_tjr;
      TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
      if (tvTjr == null) {
        break missingId;
      }

      return new ActivityLeaveTrendTstgBinding((LinearLayout) rootView, btSubmit, etDec, gridImg,
          tvPhotoInfo, tvSureTime, tvTjr);
    }
    // getResourceName gives the id a readable form such as package:id/tv_tjr, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
