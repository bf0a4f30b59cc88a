/*
 * Gives typed access to the views of the activity_transport_temp_stop layout, rooted in a
 * LinearLayout. The inflate methods inflate the layout and pass its root to bind, which looks up
 * each required view in a fixed order, wraps the view under base in a nested binding, and throws a
 * NullPointerException naming the first missing ID.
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

public final class ActivityTransportTempStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view under R.id.base; that part's views are reached through it.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSystemRecord;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private ActivityTransportTempStopBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btnConfirm, @NonNull EditText etReason,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvDuration,
      @NonNull TextView tvSystemRecord) {
    this.rootView = rootView;
    this.base = base;
    this.btnConfirm = btnConfirm;
    this.etReason = etReason;
    this.gridImg = gridImg;
    this.tvDuration = tvDuration;
    this.tvSystemRecord = tvSystemRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportTempStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root is detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportTempStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the next step
    // adds the view, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_transport_temp_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportTempStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so after a break it names the view that was absent;
    // the return inside the block skips the throw.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Created as soon as base is found, so its lookups happen before btn_confirm is checked.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_system_record;
      TextView tvSystemRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemRecord == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw after all
      // lookups passed.
      return new ActivityTransportTempStopBinding((LinearLayout) rootView, binding_base, btnConfirm,
          etReason, gridImg, tvDuration, tvSystemRecord);
    }
    // If, say, et_reason is absent, id holds R.id.et_reason and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
