/*
 * Binds the activity_year_kao_info layout to typed fields. Fifteen TextViews and a grid are held
 * directly, while four included sub-layouts are each wrapped in their own binding type. bind finds
 * each include's root by ID and hands it to that type's bind before moving on. The returned object
 * therefore reaches this layout's views directly, and the views inside the includes through base,
 * linPopup, peo and top. inflate only inflates and then delegates to bind.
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

public final class ActivityYearKaoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next three hold nested binding objects, not views. Each is built in bind
   * from an include root found by ID.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * This is the only view here held as the project's own grid type. A view with ID grid_img of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvGzQm;

  @NonNull
  public final TextView tvGzTime;

  @NonNull
  public final TextView tvJdNr;

  @NonNull
  public final TextView tvJdQm;

  @NonNull
  public final TextView tvJdTime;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvLxrcs;

  @NonNull
  public final TextView tvPgQk;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvXybJh;

  @NonNull
  public final TextView tvXybQm;

  @NonNull
  public final TextView tvXybTime;

  /**
   * The constructor stores references that bind has already checked. The nested bindings are
   * passed instead of raw views, so the include roots themselves are not kept as separate fields.
   */
  private ActivityYearKaoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridImg,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull LayoutPeopleInfoTopBinding top, @NonNull TextView tvGzQm, @NonNull TextView tvGzTime,
      @NonNull TextView tvJdNr, @NonNull TextView tvJdQm, @NonNull TextView tvJdTime,
      @NonNull TextView tvJfDate, @NonNull TextView tvLxrcs, @NonNull TextView tvPgQk,
      @NonNull TextView tvRemark, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvWork, @NonNull TextView tvXybJh, @NonNull TextView tvXybQm,
      @NonNull TextView tvXybTime) {
    this.rootView = rootView;
    this.base = base;
    this.gridImg = gridImg;
    this.linPopup = linPopup;
    this.peo = peo;
    this.top = top;
    this.tvGzQm = tvGzQm;
    this.tvGzTime = tvGzTime;
    this.tvJdNr = tvJdNr;
    this.tvJdQm = tvJdQm;
    this.tvJdTime = tvJdTime;
    this.tvJfDate = tvJfDate;
    this.tvLxrcs = tvLxrcs;
    this.tvPgQk = tvPgQk;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvWork = tvWork;
    this.tvXybJh = tvXybJh;
    this.tvXybQm = tvXybQm;
    this.tvXybTime = tvXybTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearKaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearKaoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned root is this layout's own.
    // When attachToParent is true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_year_kao_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearKaoInfoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so breaking out of this block carries the missing
    // view's ID to the report after it.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The include's root is wrapped right after it is found, so the next lookup starts only once
      // this nested binding exists.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Include roots are fetched as plain View because their concrete type is needed only by the
      // nested binding's bind.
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
      // This is the last of the four includes. After it, the lookups switch to direct TextView
      // fields.
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_gz_qm;
      TextView tvGzQm = ViewBindings.findChildViewById(rootView, id);
      if (tvGzQm == null) {
        break missingId;
      }

      id = R.id.tv_gz_time;
      TextView tvGzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGzTime == null) {
        break missingId;
      }

      id = R.id.tv_jd_nr;
      TextView tvJdNr = ViewBindings.findChildViewById(rootView, id);
      if (tvJdNr == null) {
        break missingId;
      }

      id = R.id.tv_jd_qm;
      TextView tvJdQm = ViewBindings.findChildViewById(rootView, id);
      if (tvJdQm == null) {
        break missingId;
      }

      id = R.id.tv_jd_time;
      TextView tvJdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJdTime == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_lxrcs;
      TextView tvLxrcs = ViewBindings.findChildViewById(rootView, id);
      if (tvLxrcs == null) {
        break missingId;
      }

      id = R.id.tv_pg_qk;
      TextView tvPgQk = ViewBindings.findChildViewById(rootView, id);
      if (tvPgQk == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tv_xyb_jh;
      TextView tvXybJh = ViewBindings.findChildViewById(rootView, id);
      if (tvXybJh == null) {
        break missingId;
      }

      id = R.id.tv_xyb_qm;
      TextView tvXybQm = ViewBindings.findChildViewById(rootView, id);
      if (tvXybQm == null) {
        break missingId;
      }

      // This is the final check. Getting past it means all twenty constructor arguments after the
      // root are non-null.
      id = R.id.tv_xyb_time;
      TextView tvXybTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXybTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and the nested bindings are
      // passed in place of the include views.
      return new ActivityYearKaoInfoBinding((LinearLayout) rootView, baseBinding, gridImg,
          linPopupBinding, peoBinding, topBinding, tvGzQm, tvGzTime, tvJdNr, tvJdQm, tvJdTime,
          tvJfDate, tvLxrcs, tvPgQk, tvRemark, tvTime, tvUnit, tvWork, tvXybJh, tvXybQm, tvXybTime);
    }
    // Example: with peo absent, base, grid_img and lin_popup are bound first, and the block is
    // left with id equal to R.id.peo. The exception names that ID, and top and every later view
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
