/*
 * Gives typed access to the views of the activity_transport_signal_lost layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind, which finds
 * each required view by ID and throws a NullPointerException naming the first one absent. The view
 * under the ID base is not stored directly but wrapped in its own BaseTopGroundImgBinding, so its
 * children are reached through the base field.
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

public final class ActivityTransportSignalLostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view found under R.id.base; callers reach that part's views as
   * binding.base rather than through fields of this class.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView fjTitle;

  @NonNull
  public final XGridViewForScrollView gridImgFj;

  @NonNull
  public final XGridViewForScrollView gridImgLspz;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llFj;

  @NonNull
  public final LinearLayout llLspz;

  @NonNull
  public final LinearLayout llLstc;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded; parameter
   * order must match the constructor call in bind.
   */
  private ActivityTransportSignalLostBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btnConfirm,
      @NonNull TextView firstTitle, @NonNull TextView firstValue, @NonNull TextView fjTitle,
      @NonNull XGridViewForScrollView gridImgFj, @NonNull XGridViewForScrollView gridImgLspz,
      @NonNull LinearLayout llDescriptionContainer, @NonNull LinearLayout llFj,
      @NonNull LinearLayout llLspz, @NonNull LinearLayout llLstc, @NonNull LinearLayout llRemark,
      @NonNull TextView secondTitle, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle) {
    this.rootView = rootView;
    this.base = base;
    this.btnConfirm = btnConfirm;
    this.firstTitle = firstTitle;
    this.firstValue = firstValue;
    this.fjTitle = fjTitle;
    this.gridImgFj = gridImgFj;
    this.gridImgLspz = gridImgLspz;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llFj = llFj;
    this.llLspz = llLspz;
    this.llLstc = llLstc;
    this.llRemark = llRemark;
    this.secondTitle = secondTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportSignalLostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportSignalLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never lets the inflater attach;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_transport_signal_lost, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportSignalLostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding the ID that was not found
    // and the code after the block reports it.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested binding is built right away from the found view, so its own lookups run before
      // btn_confirm is searched here.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.fj_title;
      TextView fjTitle = ViewBindings.findChildViewById(rootView, id);
      if (fjTitle == null) {
        break missingId;
      }

      id = R.id.grid_img_fj;
      XGridViewForScrollView gridImgFj = ViewBindings.findChildViewById(rootView, id);
      if (gridImgFj == null) {
        break missingId;
      }

      id = R.id.grid_img_lspz;
      XGridViewForScrollView gridImgLspz = ViewBindings.findChildViewById(rootView, id);
      if (gridImgLspz == null) {
        break missingId;
      }

      id = R.id.ll_description_container;
      LinearLayout llDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.ll_fj;
      LinearLayout llFj = ViewBindings.findChildViewById(rootView, id);
      if (llFj == null) {
        break missingId;
      }

      id = R.id.ll_lspz;
      LinearLayout llLspz = ViewBindings.findChildViewById(rootView, id);
      if (llLspz == null) {
        break missingId;
      }

      id = R.id.ll_lstc;
      LinearLayout llLstc = ViewBindings.findChildViewById(rootView, id);
      if (llLstc == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a LinearLayout or this
      // cast throws a ClassCastException.
      return new ActivityTransportSignalLostBinding((LinearLayout) rootView, binding_base,
          btnConfirm, firstTitle, firstValue, fjTitle, gridImgFj, gridImgLspz, llDescriptionContainer,
          llFj, llLspz, llLstc, llRemark, secondTitle, tvRemark, tvRemarkTitle);
    }
    // For example, if every view through fj_title is found but grid_img_fj is absent, id is
    // R.id.grid_img_fj and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
