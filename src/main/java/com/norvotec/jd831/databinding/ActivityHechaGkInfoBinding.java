/*
 * Binds the activity_hecha_gk_info layout. Plain views become fields directly, while the children
 * with ids base, lin_popup, peo and top are wrapped in their own binding classes, and their inner
 * views are reached through those. inflate creates the layout and passes its root to bind. bind
 * looks up each id in turn, binds each nested layout as soon as its child is found, and throws
 * NullPointerException naming the first id it cannot find. getRoot returns the LinearLayout root.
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

public final class ActivityHechaGkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * base, linPopup, peo and top hold bindings rather than views. Each one was built by its class's
   * bind from the child with the matching id. Reach the views inside through that binding's own
   * fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWork;

  /**
   * Private, so instances come only from bind, after every view and nested binding has been found.
   */
  private ActivityHechaGkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridImg,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull LayoutPeopleInfoTopBinding top,
      @NonNull TextView tvAddress, @NonNull TextView tvInfo, @NonNull TextView tvJfDate,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.base = base;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.linPopup = linPopup;
    this.peo = peo;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvInfo = tvInfo;
    this.tvJfDate = tvJfDate;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHechaGkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHechaGkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached. Attaching happens below, so bind
    // receives the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_hecha_gk_info, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHechaGkInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve lookups breaks to the error path below if its id is absent, and id keeps
    // the failing value.
    missingId: {
      id = R.id.base;
      // Kept as a plain View because it is only handed to BaseTopGroundImgBinding.bind, which
      // builds the nested binding from it.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are looked up. If it throws, that exception
      // leaves this method first, and later missing ids here are never checked.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Like base, this child is wrapped at once, here by LayoutPopupSpBinding.bind.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // The nested bindings are passed in, not the views found for them, and the order must match
      // the constructor's parameters.
      return new ActivityHechaGkInfoBinding((LinearLayout) rootView, baseBinding, gridImg,
          gridVideo, linPopupBinding, peoBinding, topBinding, tvAddress, tvInfo, tvJfDate, tvTime,
          tvType, tvWork);
    }
    // Builds the message from the full resource name of the last id tried. A missing tv_type, for
    // example, gives a message ending in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
