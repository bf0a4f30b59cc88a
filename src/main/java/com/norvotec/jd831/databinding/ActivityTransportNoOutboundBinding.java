/*
 * Binds the four required views of the activity_transport_no_outbound layout, whose root is a
 * LinearLayout, to typed fields. inflate builds the layout and passes its root to bind. bind can
 * also be called on an existing view tree; it looks up each id in order and throws on the first
 * one it cannot find.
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

/**
 * Constructed only by bind, so any instance has all four views present.
 */
public final class ActivityTransportNoOutboundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvSystemRecord;

  private ActivityTransportNoOutboundBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etRemark,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvSystemRecord) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRemark = etRemark;
    this.gridImg = gridImg;
    this.tvSystemRecord = tvSystemRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportNoOutboundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportNoOutboundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached so that bind gets the layout root. It is added
    // to parent afterwards only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_transport_no_outbound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportNoOutboundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // If btn_confirm is absent, the block exits at once with id still set to it, and no later id
    // is checked.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_system_record;
      TextView tvSystemRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemRecord == null) {
        break missingId;
      }

      return new ActivityTransportNoOutboundBinding((LinearLayout) rootView, btnConfirm, etRemark,
          gridImg, tvSystemRecord);
    }
    // The resource name, such as "com.norvotec.jd831:id/et_remark", makes the failure point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
