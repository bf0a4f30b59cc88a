/*
 * Binds the six views of the transport abnormal detail layout: a confirm button, a remark
 * EditText, an image grid and three TextViews. inflate builds the view tree and bind resolves each
 * child by id in declaration order, throwing NullPointerException that names the first id not
 * found. The resulting object only holds final references and never inflates or looks up views
 * again.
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

public final class ActivityTransportAbnormalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etRemark;

  /**
   * XGridViewForScrollView is the app's own widget from com.norvotec.jd831.widget; bind only
   * requires that the view under grid_img be assignable to it.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSystemRecord;

  private ActivityTransportAbnormalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etRemark,
      @NonNull XGridViewForScrollView gridImg, @NonNull TextView tvCity,
      @NonNull TextView tvDuration, @NonNull TextView tvSystemRecord) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRemark = etRemark;
    this.gridImg = gridImg;
    this.tvCity = tvCity;
    this.tvDuration = tvDuration;
    this.tvSystemRecord = tvSystemRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller must put getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityTransportAbnormalDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportAbnormalDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so inflate returns the layout root rather than
    // parent, which is what bind expects; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_transport_abnormal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportAbnormalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup the break skips the constructor and falls to the throw below with id
    // holding that lookup's id; for example, a layout that has btn_confirm, et_remark and grid_img
    // but lacks tv_city reports tv_city.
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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      // Reached only when all six lookups returned views; the root cast still requires a
      // LinearLayout root.
      return new ActivityTransportAbnormalDetailBinding((LinearLayout) rootView, btnConfirm,
          etRemark, gridImg, tvCity, tvDuration, tvSystemRecord);
    }
    // This String and the block label share the name missingId but are unrelated: the label ends
    // the block above, and this local holds the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
