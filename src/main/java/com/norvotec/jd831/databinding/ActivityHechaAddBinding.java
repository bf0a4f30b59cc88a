/*
 * Holds references to the thirteen child views of the activity_hecha_add layout. Both inflate
 * methods inflate that layout and forward the root to bind, which also accepts a root inflated
 * elsewhere. bind searches the ids one after another in a fixed order, and the first id with no
 * matching view ends the search with a NullPointerException that names it. Only when every lookup
 * succeeds is the root cast to LinearLayout and stored with the views, so a caller never gets a
 * partly bound object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * The private constructor, reached only from bind, means each field has passed its null check.
 */
public final class ActivityHechaAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  /**
   * linDxqr and linXxbc are bound as LinearLayout, so they are containers rather than text views.
   */
  @NonNull
  public final LinearLayout linDxqr;

  @NonNull
  public final LinearLayout linXxbc;

  @NonNull
  public final TextView tvHcMs;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvLxMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvXclxInfo;

  @NonNull
  public final TextView tvXclxType;

  @NonNull
  public final TextView tvXxbc;

  @NonNull
  public final TextView tvYrType;

  private ActivityHechaAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LinearLayout linDxqr,
      @NonNull LinearLayout linXxbc, @NonNull TextView tvHcMs, @NonNull TextView tvIdCard,
      @NonNull TextView tvLxMobile, @NonNull TextView tvName, @NonNull TextView tvVideoInfo,
      @NonNull TextView tvXclxInfo, @NonNull TextView tvXclxType, @NonNull TextView tvXxbc,
      @NonNull TextView tvYrType) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.gridVideo = gridVideo;
    this.linDxqr = linDxqr;
    this.linXxbc = linXxbc;
    this.tvHcMs = tvHcMs;
    this.tvIdCard = tvIdCard;
    this.tvLxMobile = tvLxMobile;
    this.tvName = tvName;
    this.tvVideoInfo = tvVideoInfo;
    this.tvXclxInfo = tvXclxInfo;
    this.tvXclxType = tvXclxType;
    this.tvXxbc = tvXxbc;
    this.tvYrType = tvYrType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHechaAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attaching off, the root is returned unattached and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHechaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off; the parent shapes the root's layout params, and attaching
    // is handled in the next step.
    View root = inflater.inflate(R.layout.activity_hecha_add, parent, false);
    // Requesting an attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHechaAddBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow this order, so when several views are missing, only the first one reached
    // is reported.
    missingId: {
      // For example, if bt_sure and grid_video are found but lin_dxqr is not, id equals
      // R.id.lin_dxqr when the block exits.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.lin_dxqr;
      LinearLayout linDxqr = ViewBindings.findChildViewById(rootView, id);
      if (linDxqr == null) {
        break missingId;
      }

      id = R.id.lin_xxbc;
      LinearLayout linXxbc = ViewBindings.findChildViewById(rootView, id);
      if (linXxbc == null) {
        break missingId;
      }

      id = R.id.tv_hc_ms;
      TextView tvHcMs = ViewBindings.findChildViewById(rootView, id);
      if (tvHcMs == null) {
        break missingId;
      }

      // tv_id_card is shared with other layouts, but the search only covers views under this
      // rootView.
      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_lx_mobile;
      TextView tvLxMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLxMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_xclx_info;
      TextView tvXclxInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvXclxInfo == null) {
        break missingId;
      }

      id = R.id.tv_xclx_type;
      TextView tvXclxType = ViewBindings.findChildViewById(rootView, id);
      if (tvXclxType == null) {
        break missingId;
      }

      // tv_xxbc is a TextView separate from the lin_xxbc container checked earlier, and each must
      // be present.
      id = R.id.tv_xxbc;
      TextView tvXxbc = ViewBindings.findChildViewById(rootView, id);
      if (tvXxbc == null) {
        break missingId;
      }

      id = R.id.tv_yr_type;
      TextView tvYrType = ViewBindings.findChildViewById(rootView, id);
      if (tvYrType == null) {
        break missingId;
      }

      // All thirteen views were found, so the only remaining failure is the cast of rootView to
      // LinearLayout.
      return new ActivityHechaAddBinding((LinearLayout) rootView, btSure, gridVideo, linDxqr,
          linXxbc, tvHcMs, tvIdCard, tvLxMobile, tvName, tvVideoInfo, tvXclxInfo, tvXclxType,
          tvXxbc, tvYrType);
    }
    // Converts the numeric id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
