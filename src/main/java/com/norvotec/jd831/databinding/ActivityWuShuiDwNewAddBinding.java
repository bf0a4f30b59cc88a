/*
 * Binds activity_wu_shui_dw_new_add, a LinearLayout root with twenty required children, among them
 * a MapView, an ImageView, an image grid and three LinearLayout sections. inflate builds the tree
 * and passes its root to bind. bind checks every id in alphabetical order and builds the instance
 * through the private constructor only if all are present; the first missing id ends with a
 * NullPointerException. The map view is exposed as a field like the others, and this class calls
 * none of its methods, so any handling it needs is left to the code holding the binding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWuShuiDwNewAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDwDz;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final EditText etCydName;

  @NonNull
  public final EditText etPoliceName;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout llMapPreview;

  @NonNull
  public final LinearLayout llPointInfo;

  @NonNull
  public final LinearLayout llVerifyConfirm;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvCyNum;

  @NonNull
  public final TextView tvCydType;

  @NonNull
  public final TextView tvDownstreamLabel;

  @NonNull
  public final EditText tvDwDz;

  @NonNull
  public final TextView tvDwJd;

  @NonNull
  public final TextView tvDwT;

  @NonNull
  public final TextView tvDwWd;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvSsxq;

  @NonNull
  public final TextView tvUpstreamLabel;

  /**
   * Parameter order follows the id order used in bind. With ten TextView parameters, a reordering
   * would still compile, so the call in bind and this list must change together.
   */
  private ActivityWuShuiDwNewAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btDwDz,
      @NonNull Button btSubmit, @NonNull ImageView btnLocation, @NonNull EditText etCydName,
      @NonNull EditText etPoliceName, @NonNull XGridViewForScrollView gridImg,
      @NonNull LinearLayout llMapPreview, @NonNull LinearLayout llPointInfo,
      @NonNull LinearLayout llVerifyConfirm, @NonNull MapView mapView, @NonNull TextView tvCyNum,
      @NonNull TextView tvCydType, @NonNull TextView tvDownstreamLabel, @NonNull EditText tvDwDz,
      @NonNull TextView tvDwJd, @NonNull TextView tvDwT, @NonNull TextView tvDwWd,
      @NonNull TextView tvImgInfo, @NonNull TextView tvSsxq, @NonNull TextView tvUpstreamLabel) {
    this.rootView = rootView;
    this.btDwDz = btDwDz;
    this.btSubmit = btSubmit;
    this.btnLocation = btnLocation;
    this.etCydName = etCydName;
    this.etPoliceName = etPoliceName;
    this.gridImg = gridImg;
    this.llMapPreview = llMapPreview;
    this.llPointInfo = llPointInfo;
    this.llVerifyConfirm = llVerifyConfirm;
    this.mapView = mapView;
    this.tvCyNum = tvCyNum;
    this.tvCydType = tvCydType;
    this.tvDownstreamLabel = tvDownstreamLabel;
    this.tvDwDz = tvDwDz;
    this.tvDwJd = tvDwJd;
    this.tvDwT = tvDwT;
    this.tvDwWd = tvDwWd;
    this.tvImgInfo = tvImgInfo;
    this.tvSsxq = tvSsxq;
    this.tvUpstreamLabel = tvUpstreamLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiDwNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiDwNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, never parent, and bind needs
    // that root for its LinearLayout cast and child lookups.
    View root = inflater.inflate(R.layout.activity_wu_shui_dw_new_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiDwNewAddBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups share this block. If a layout lacks both ll_map_preview and map_view, id is
    // R.id.ll_map_preview when the break happens, since ll sorts before map.
    missingId: {
      id = R.id.bt_dw_dz;
      TextView btDwDz = ViewBindings.findChildViewById(rootView, id);
      if (btDwDz == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.et_cyd_name;
      EditText etCydName = ViewBindings.findChildViewById(rootView, id);
      if (etCydName == null) {
        break missingId;
      }

      id = R.id.et_police_name;
      EditText etPoliceName = ViewBindings.findChildViewById(rootView, id);
      if (etPoliceName == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.ll_map_preview;
      LinearLayout llMapPreview = ViewBindings.findChildViewById(rootView, id);
      if (llMapPreview == null) {
        break missingId;
      }

      id = R.id.ll_point_info;
      LinearLayout llPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPointInfo == null) {
        break missingId;
      }

      id = R.id.ll_verify_confirm;
      LinearLayout llVerifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyConfirm == null) {
        break missingId;
      }

      id = R.id.map_view;
      // A map_view view of a different class fails here with ClassCastException rather than
      // returning null.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_cy_num;
      TextView tvCyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCyNum == null) {
        break missingId;
      }

      id = R.id.tv_cyd_type;
      TextView tvCydType = ViewBindings.findChildViewById(rootView, id);
      if (tvCydType == null) {
        break missingId;
      }

      id = R.id.tv_downstream_label;
      TextView tvDownstreamLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownstreamLabel == null) {
        break missingId;
      }

      id = R.id.tv_dw_dz;
      // The variable type makes this check stricter than a TextView lookup: a plain TextView with
      // the tv_dw_dz id fails the cast.
      EditText tvDwDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDwDz == null) {
        break missingId;
      }

      id = R.id.tv_dw_jd;
      TextView tvDwJd = ViewBindings.findChildViewById(rootView, id);
      if (tvDwJd == null) {
        break missingId;
      }

      id = R.id.tv_dw_t;
      TextView tvDwT = ViewBindings.findChildViewById(rootView, id);
      if (tvDwT == null) {
        break missingId;
      }

      id = R.id.tv_dw_wd;
      TextView tvDwWd = ViewBindings.findChildViewById(rootView, id);
      if (tvDwWd == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_ssxq;
      TextView tvSsxq = ViewBindings.findChildViewById(rootView, id);
      if (tvSsxq == null) {
        break missingId;
      }

      id = R.id.tv_upstream_label;
      TextView tvUpstreamLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpstreamLabel == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields.
      return new ActivityWuShuiDwNewAddBinding((LinearLayout) rootView, btDwDz, btSubmit,
          btnLocation, etCydName, etPoliceName, gridImg, llMapPreview, llPointInfo, llVerifyConfirm,
          mapView, tvCyNum, tvCydType, tvDownstreamLabel, tvDwDz, tvDwJd, tvDwT, tvDwWd, tvImgInfo,
          tvSsxq, tvUpstreamLabel);
    }
    // Resolves the failing id to its resource name; if every id was found, this line is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
