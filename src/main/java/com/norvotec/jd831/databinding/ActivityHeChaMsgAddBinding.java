/*
 * Maps the activity_he_cha_msg_add layout onto a binding whose fields reference thirteen of its
 * views, including a nested binding for the child with id info. Both inflate overloads inflate
 * that layout and end in bind. bind resolves the ids one after another and breaks out on the first
 * null result. The id of the failed lookup is then turned into a resource name for the exception,
 * so each returned instance is fully populated.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityHeChaMsgAddBinding implements ViewBinding {
  /**
   * Root of the layout, kept as the CoordinatorLayout that bind cast it to and returned by
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final XGridViewForScrollView gridSjskJds;

  @NonNull
  public final XGridViewForScrollView gridSjskXys;

  @NonNull
  public final XGridViewForScrollView gridXdryZp;

  /**
   * Holds the nested binding created from the child with id info, not the child view itself; that
   * child's views are reached through it.
   */
  @NonNull
  public final LayoutHeChaBaseInfoBinding info;

  @NonNull
  public final LinearLayout linSjsk;

  @NonNull
  public final LinearLayout linSjskXys;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout linXdryZp;

  @NonNull
  public final TextView tvCcxdTime;

  @NonNull
  public final TextView tvSjskInfo;

  @NonNull
  public final TextView tvSjskXysInfo;

  @NonNull
  public final TextView tvXdryInfo;

  /**
   * Private, so instances come only from bind, which calls it once every view has been found; this
   * keeps every NonNull field non-null.
   */
  private ActivityHeChaMsgAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSubmit, @NonNull XGridViewForScrollView gridSjskJds,
      @NonNull XGridViewForScrollView gridSjskXys, @NonNull XGridViewForScrollView gridXdryZp,
      @NonNull LayoutHeChaBaseInfoBinding info, @NonNull LinearLayout linSjsk,
      @NonNull LinearLayout linSjskXys, @NonNull LinearLayout linTime,
      @NonNull LinearLayout linXdryZp, @NonNull TextView tvCcxdTime,
      @NonNull TextView tvSjskInfo, @NonNull TextView tvSjskXysInfo,
      @NonNull TextView tvXdryInfo) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.gridSjskJds = gridSjskJds;
    this.gridSjskXys = gridSjskXys;
    this.gridXdryZp = gridXdryZp;
    this.info = info;
    this.linSjsk = linSjsk;
    this.linSjskXys = linSjskXys;
    this.linTime = linTime;
    this.linXdryZp = linXdryZp;
    this.tvCcxdTime = tvCcxdTime;
    this.tvSjskInfo = tvSjskInfo;
    this.tvSjskXysInfo = tvSjskXysInfo;
    this.tvXdryInfo = tvXdryInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeChaMsgAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeChaMsgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so the returned view is always the
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_he_cha_msg_add, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking for attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeChaMsgAddBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_jds;
      XGridViewForScrollView gridSjskJds = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskJds == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_xys;
      XGridViewForScrollView gridSjskXys = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskXys == null) {
        break missingId;
      }

      id = R.id.grid_xdry_zp;
      XGridViewForScrollView gridXdryZp = ViewBindings.findChildViewById(rootView, id);
      if (gridXdryZp == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // Built only after the info view is found, and before the later lookups run. If info itself
      // is missing, the break happens first, LayoutHeChaBaseInfoBinding.bind is never called, and
      // the exception names info.
      LayoutHeChaBaseInfoBinding binding_info = LayoutHeChaBaseInfoBinding.bind(info);

      id = R.id.lin_sjsk;
      LinearLayout linSjsk = ViewBindings.findChildViewById(rootView, id);
      if (linSjsk == null) {
        break missingId;
      }

      id = R.id.lin_sjsk_xys;
      LinearLayout linSjskXys = ViewBindings.findChildViewById(rootView, id);
      if (linSjskXys == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.lin_xdry_zp;
      LinearLayout linXdryZp = ViewBindings.findChildViewById(rootView, id);
      if (linXdryZp == null) {
        break missingId;
      }

      id = R.id.tv_ccxd_time;
      TextView tvCcxdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCcxdTime == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_info;
      TextView tvSjskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_xys_info;
      TextView tvSjskXysInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskXysInfo == null) {
        break missingId;
      }

      id = R.id.tv_xdry_info;
      TextView tvXdryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvXdryInfo == null) {
        break missingId;
      }

      return new ActivityHeChaMsgAddBinding((CoordinatorLayout) rootView, btSubmit, gridSjskJds,
          gridSjskXys, gridXdryZp, binding_info, linSjsk, linSjskXys, linTime, linXdryZp,
          tvCcxdTime, tvSjskInfo, tvSjskXysInfo, tvXdryInfo);
    }
    // For example, if the lookups succeed through lin_time but lin_xdry_zp returns null, id equals
    // R.id.lin_xdry_zp here, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported only by this exception; bind has no null return path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
