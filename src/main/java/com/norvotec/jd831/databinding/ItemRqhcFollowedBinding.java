/*
 * Wraps the item_rqhc_followed layout. Its CardView root holds a details ConstraintLayout, a risk
 * image, a tag container of type XFlowLayout, the text views tvBtnEmployee and tvBtnEnter, a
 * company name text view, and a set of label/value text pairs. Both inflate overloads produce a
 * root and hand it to bind, which also accepts a root that is already inflated. bind checks all 27
 * child ids in alphabetical order and constructs the binding only when every one resolves. The
 * first absent id ends the search and is named in a NullPointerException. The fields are final, so
 * a binding stays tied to the views it was built from; a different root needs a new call to bind.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XFlowLayout;

/**
 * Once constructed, every public field refers to a view found under the root passed to bind, and
 * none is null.
 */
public final class ItemRqhcFollowedBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ImageView ivRiskLabel;

  /**
   * Typed as XFlowLayout, so the view with id ll_tags must be that class or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final XFlowLayout llTags;

  @NonNull
  public final TextView tvBtnEmployee;

  @NonNull
  public final TextView tvBtnEnter;

  @NonNull
  public final TextView tvBusinessLabel;

  @NonNull
  public final TextView tvBusinessValue;

  @NonNull
  public final TextView tvCameraLabel;

  @NonNull
  public final TextView tvCameraValue;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvCodeValue;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDistrictLabel;

  @NonNull
  public final TextView tvDistrictValue;

  @NonNull
  public final TextView tvLegalLabel;

  @NonNull
  public final TextView tvLegalValue;

  @NonNull
  public final TextView tvQylxLabel;

  @NonNull
  public final TextView tvQylxValue;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvStatusValue;

  /**
   * The only label field with no matching value field.
   */
  @NonNull
  public final TextView tvTagsLabel;

  @NonNull
  public final TextView tvZcrsLabel;

  @NonNull
  public final TextView tvZcrsValue;

  @NonNull
  public final TextView tvZxdjLabel;

  @NonNull
  public final TextView tvZxdjValue;

  @NonNull
  public final TextView tvZxpfLabel;

  @NonNull
  public final TextView tvZxpfValue;

  /**
   * Parameters follow the same alphabetical-by-id order as the lookups in bind. Most are
   * TextViews, so swapping two of them would still compile and silently cross the fields; keep
   * this list, the assignments and the call in bind aligned.
   */
  private ItemRqhcFollowedBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clDetails, @NonNull ImageView ivRiskLabel,
      @NonNull XFlowLayout llTags, @NonNull TextView tvBtnEmployee, @NonNull TextView tvBtnEnter,
      @NonNull TextView tvBusinessLabel, @NonNull TextView tvBusinessValue,
      @NonNull TextView tvCameraLabel, @NonNull TextView tvCameraValue,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvCodeValue,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDistrictLabel,
      @NonNull TextView tvDistrictValue, @NonNull TextView tvLegalLabel,
      @NonNull TextView tvLegalValue, @NonNull TextView tvQylxLabel, @NonNull TextView tvQylxValue,
      @NonNull TextView tvStatusLabel, @NonNull TextView tvStatusValue, @NonNull TextView tvTagsLabel,
      @NonNull TextView tvZcrsLabel, @NonNull TextView tvZcrsValue, @NonNull TextView tvZxdjLabel,
      @NonNull TextView tvZxdjValue, @NonNull TextView tvZxpfLabel, @NonNull TextView tvZxpfValue) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.ivRiskLabel = ivRiskLabel;
    this.llTags = llTags;
    this.tvBtnEmployee = tvBtnEmployee;
    this.tvBtnEnter = tvBtnEnter;
    this.tvBusinessLabel = tvBusinessLabel;
    this.tvBusinessValue = tvBusinessValue;
    this.tvCameraLabel = tvCameraLabel;
    this.tvCameraValue = tvCameraValue;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCodeValue = tvCodeValue;
    this.tvCompanyName = tvCompanyName;
    this.tvDistrictLabel = tvDistrictLabel;
    this.tvDistrictValue = tvDistrictValue;
    this.tvLegalLabel = tvLegalLabel;
    this.tvLegalValue = tvLegalValue;
    this.tvQylxLabel = tvQylxLabel;
    this.tvQylxValue = tvQylxValue;
    this.tvStatusLabel = tvStatusLabel;
    this.tvStatusValue = tvStatusValue;
    this.tvTagsLabel = tvTagsLabel;
    this.tvZcrsLabel = tvZcrsLabel;
    this.tvZcrsValue = tvZcrsValue;
    this.tvZxdjLabel = tvZxdjLabel;
    this.tvZxdjValue = tvZxdjValue;
    this.tvZxpfLabel = tvZxpfLabel;
    this.tvZxpfValue = tvZxpfValue;
  }

  /**
   * Returns the CardView type, so callers can use card methods on the root without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRqhcFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRqhcFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below so that the
    // value returned by inflate is the layout root, which bind must receive.
    View root = inflater.inflate(R.layout.item_rqhc_followed, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRqhcFollowedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block and skips the return. Control reaches the
    // exception code with id set to the id that failed.
    missingId: {
      // The lookup order is alphabetical, from cl_details to tv_zxpf_value. With cl_details
      // missing, none of the other 26 ids is checked.
      id = R.id.cl_details;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.iv_risk_label;
      ImageView ivRiskLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskLabel == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      // The type comes from the assignment, so a view with id ll_tags that is not an XFlowLayout
      // throws ClassCastException here rather than being reported as missing.
      XFlowLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_btn_employee;
      TextView tvBtnEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEmployee == null) {
        break missingId;
      }

      id = R.id.tv_btn_enter;
      TextView tvBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEnter == null) {
        break missingId;
      }

      id = R.id.tv_business_label;
      TextView tvBusinessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLabel == null) {
        break missingId;
      }

      id = R.id.tv_business_value;
      TextView tvBusinessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessValue == null) {
        break missingId;
      }

      id = R.id.tv_camera_label;
      TextView tvCameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraLabel == null) {
        break missingId;
      }

      id = R.id.tv_camera_value;
      TextView tvCameraValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraValue == null) {
        break missingId;
      }

      id = R.id.tv_code_label;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_code_value;
      TextView tvCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_district_label;
      TextView tvDistrictLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictLabel == null) {
        break missingId;
      }

      id = R.id.tv_district_value;
      TextView tvDistrictValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictValue == null) {
        break missingId;
      }

      id = R.id.tv_legal_label;
      TextView tvLegalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalLabel == null) {
        break missingId;
      }

      id = R.id.tv_legal_value;
      TextView tvLegalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalValue == null) {
        break missingId;
      }

      id = R.id.tv_qylx_label;
      TextView tvQylxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQylxLabel == null) {
        break missingId;
      }

      id = R.id.tv_qylx_value;
      TextView tvQylxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQylxValue == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_tags_label;
      TextView tvTagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsLabel == null) {
        break missingId;
      }

      id = R.id.tv_zcrs_label;
      TextView tvZcrsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZcrsLabel == null) {
        break missingId;
      }

      id = R.id.tv_zcrs_value;
      TextView tvZcrsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZcrsValue == null) {
        break missingId;
      }

      id = R.id.tv_zxdj_label;
      TextView tvZxdjLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZxdjLabel == null) {
        break missingId;
      }

      id = R.id.tv_zxdj_value;
      TextView tvZxdjValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZxdjValue == null) {
        break missingId;
      }

      id = R.id.tv_zxpf_label;
      TextView tvZxpfLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZxpfLabel == null) {
        break missingId;
      }

      id = R.id.tv_zxpf_value;
      TextView tvZxpfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZxpfValue == null) {
        break missingId;
      }

      // The argument order must match the constructor. The root must be a CardView, or this cast
      // throws after all the lookups have succeeded.
      return new ItemRqhcFollowedBinding((CardView) rootView, clDetails, ivRiskLabel, llTags,
          tvBtnEmployee, tvBtnEnter, tvBusinessLabel, tvBusinessValue, tvCameraLabel, tvCameraValue,
          tvCodeLabel, tvCodeValue, tvCompanyName, tvDistrictLabel, tvDistrictValue, tvLegalLabel,
          tvLegalValue, tvQylxLabel, tvQylxValue, tvStatusLabel, tvStatusValue, tvTagsLabel,
          tvZcrsLabel, tvZcrsValue, tvZxdjLabel, tvZxdjValue, tvZxpfLabel, tvZxpfValue);
    }
    // Reports the first missing id in lookup order, for example
    // "com.norvotec.jd831:id/tv_zxpf_value". Reordering the lookups changes which one is named when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
