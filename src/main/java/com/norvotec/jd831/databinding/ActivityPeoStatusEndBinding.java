/*
 * Collects the twenty-three views of the activity_peo_status_end layout into public final fields.
 * They are a TextView under bt_end, four EditTexts, an image grid, an ImageView, six
 * LinearLayouts, a RadioGroup with two RadioButtons, six more TextViews and one untyped View.
 * inflate produces the LinearLayout root and passes it to bind. bind resolves each id in ascending
 * name order and either returns a complete binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPeoStatusEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under bt_end only has to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btEnd;

  @NonNull
  public final EditText etBz;

  @NonNull
  public final EditText etFxBz;

  @NonNull
  public final EditText etFyjg;

  @NonNull
  public final EditText etJsyy;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout linCs;

  @NonNull
  public final LinearLayout linFxBz;

  @NonNull
  public final LinearLayout linFxQrr;

  @NonNull
  public final LinearLayout linFyShi;

  @NonNull
  public final LinearLayout linJsyy;

  @NonNull
  public final LinearLayout linTs;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbNo and rbYes are searched for from the root independently of radioGroup; the binding does
   * not record which group they belong to.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvFjTitle;

  @NonNull
  public final TextView tvFxQrr;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLjfyNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so any view type under the view1 id satisfies the lookup; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  /**
   * Twenty-four parameters in the same order as the fields; bind is the only caller.
   */
  private ActivityPeoStatusEndBinding(@NonNull LinearLayout rootView, @NonNull TextView btEnd,
      @NonNull EditText etBz, @NonNull EditText etFxBz, @NonNull EditText etFyjg,
      @NonNull EditText etJsyy, @NonNull XGridViewForScrollView gridImg, @NonNull ImageView ivTag,
      @NonNull LinearLayout linCs, @NonNull LinearLayout linFxBz, @NonNull LinearLayout linFxQrr,
      @NonNull LinearLayout linFyShi, @NonNull LinearLayout linJsyy, @NonNull LinearLayout linTs,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvFjTitle, @NonNull TextView tvFxQrr, @NonNull TextView tvImgInfo,
      @NonNull TextView tvInfo, @NonNull TextView tvLjfyNum, @NonNull TextView tvTitle,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btEnd = btEnd;
    this.etBz = etBz;
    this.etFxBz = etFxBz;
    this.etFyjg = etFyjg;
    this.etJsyy = etJsyy;
    this.gridImg = gridImg;
    this.ivTag = ivTag;
    this.linCs = linCs;
    this.linFxBz = linFxBz;
    this.linFxQrr = linFxQrr;
    this.linFyShi = linFyShi;
    this.linJsyy = linJsyy;
    this.linTs = linTs;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvFjTitle = tvFjTitle;
    this.tvFxQrr = tvFxQrr;
    this.tvImgInfo = tvImgInfo;
    this.tvInfo = tvInfo;
    this.tvLjfyNum = tvLjfyNum;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeoStatusEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeoStatusEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the layout's own LinearLayout, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_peo_status_end, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeoStatusEndBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the view id that was missing.
    int id;
    // Twenty-three lookups follow, and any one of them can break out to the error path below.
    missingId: {
      id = R.id.bt_end;
      TextView btEnd = ViewBindings.findChildViewById(rootView, id);
      if (btEnd == null) {
        break missingId;
      }

      id = R.id.et_bz;
      EditText etBz = ViewBindings.findChildViewById(rootView, id);
      if (etBz == null) {
        break missingId;
      }

      id = R.id.et_fx_bz;
      EditText etFxBz = ViewBindings.findChildViewById(rootView, id);
      if (etFxBz == null) {
        break missingId;
      }

      id = R.id.et_fyjg;
      EditText etFyjg = ViewBindings.findChildViewById(rootView, id);
      if (etFyjg == null) {
        break missingId;
      }

      id = R.id.et_jsyy;
      EditText etJsyy = ViewBindings.findChildViewById(rootView, id);
      if (etJsyy == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.lin_cs;
      LinearLayout linCs = ViewBindings.findChildViewById(rootView, id);
      if (linCs == null) {
        break missingId;
      }

      id = R.id.lin_fx_bz;
      LinearLayout linFxBz = ViewBindings.findChildViewById(rootView, id);
      if (linFxBz == null) {
        break missingId;
      }

      id = R.id.lin_fx_qrr;
      LinearLayout linFxQrr = ViewBindings.findChildViewById(rootView, id);
      if (linFxQrr == null) {
        break missingId;
      }

      id = R.id.lin_fy_shi;
      LinearLayout linFyShi = ViewBindings.findChildViewById(rootView, id);
      if (linFyShi == null) {
        break missingId;
      }

      id = R.id.lin_jsyy;
      LinearLayout linJsyy = ViewBindings.findChildViewById(rootView, id);
      if (linJsyy == null) {
        break missingId;
      }

      id = R.id.lin_ts;
      LinearLayout linTs = ViewBindings.findChildViewById(rootView, id);
      if (linTs == null) {
        break missingId;
      }

      // radio_group sorts before rb_no and rb_yes, so a layout missing the group reports
      // radio_group even if the buttons are missing as well.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tv_fj_title;
      TextView tvFjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFjTitle == null) {
        break missingId;
      }

      id = R.id.tv_fx_qrr;
      TextView tvFxQrr = ViewBindings.findChildViewById(rootView, id);
      if (tvFxQrr == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ljfy_num;
      TextView tvLjfyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLjfyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view1 is the last id in name order; reaching it means the other twenty-two views were
      // found.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // ClassCastException results here if the root element is not a LinearLayout.
      return new ActivityPeoStatusEndBinding((LinearLayout) rootView, btEnd, etBz, etFxBz, etFyjg,
          etJsyy, gridImg, ivTag, linCs, linFxBz, linFxQrr, linFyShi, linJsyy, linTs, radioGroup,
          rbNo, rbYes, tvFjTitle, tvFxQrr, tvImgInfo, tvInfo, tvLjfyNum, tvTitle, view1);
    }
    // Example: a layout without tv_ljfy_num but with every view sorted before it present leaves id
    // at R.id.tv_ljfy_num, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a binding with a null field; they get this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
