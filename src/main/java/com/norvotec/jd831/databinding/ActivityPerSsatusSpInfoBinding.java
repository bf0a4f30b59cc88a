/*
 * Binds the activity_per_ssatus_sp_info layout. Its required views are an image grid, three
 * included blocks (lin_popup, peo and top), and three text views for two times and an end state.
 * bind looks up the seven ids in order and wraps each include in its own nested binding as soon as
 * the include is found. The private constructor runs only after all seven succeed. Missing views
 * end in a NullPointerException carrying the resource name of the first id not found.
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

public final class ActivityPerSsatusSpInfoBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * Nested binding for the lin_popup include, built by LayoutPopupSpBinding.bind.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * Nested binding for the top include; its inner views are checked when
   * LayoutPeopleInfoTopBinding.bind runs.
   */
  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvEndZt;

  @NonNull
  public final TextView tvJsTime;

  @NonNull
  public final TextView tvKsTime;

  /**
   * Stores the references bind resolved; private, so no instance can be made with a null view.
   */
  private ActivityPerSsatusSpInfoBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridImg, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvEndZt, @NonNull TextView tvJsTime, @NonNull TextView tvKsTime) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.linPopup = linPopup;
    this.peo = peo;
    this.top = top;
    this.tvEndZt = tvEndZt;
    this.tvJsTime = tvJsTime;
    this.tvKsTime = tvKsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerSsatusSpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerSsatusSpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_per_ssatus_sp_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerSsatusSpInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup exits this block and reaches the error path; success returns inside
    // it.
    missingId: {
      // Setting id before each lookup keeps the failing id for the message.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // Each nested bind does its own checks, so a view missing inside an include throws from that
      // binding, before this method checks the remaining ids.
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_end_zt;
      TextView tvEndZt = ViewBindings.findChildViewById(rootView, id);
      if (tvEndZt == null) {
        break missingId;
      }

      id = R.id.tv_js_time;
      TextView tvJsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      // Every lookup has succeeded, so all seven fields are non-null.
      return new ActivityPerSsatusSpInfoBinding((LinearLayout) rootView, gridImg, linPopupBinding,
          peoBinding, topBinding, tvEndZt, tvJsTime, tvKsTime);
    }
    // Converts the id to its resource name; a layout lacking tv_ks_time, the last id checked,
    // yields a message ending in id/tv_ks_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
