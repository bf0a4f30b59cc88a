/*
 * Binds a layout with a LinearLayout root holding a container, a RadioGroup with two RadioButtons
 * and a title TextView. bind resolves all five by id and fails with a NullPointerException naming
 * the first id that is absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutCarJiaZhaoYjDclBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbNo and rbYes are looked up from the root independently of radioGroup, so bind does not check
   * that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvClTitle;

  private LayoutCarJiaZhaoYjDclBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvClTitle) {
    this.rootView = rootView;
    this.lin = lin;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvClTitle = tvClTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarJiaZhaoYjDclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarJiaZhaoYjDclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. The view joins the parent through addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_car_jia_zhao_yj_dcl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarJiaZhaoYjDclBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The search covers the whole subtree below the root, so these views may sit at any depth.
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

      id = R.id.tv_cl_title;
      TextView tvClTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null; the cast requires the root itself to be
      // a LinearLayout.
      return new LayoutCarJiaZhaoYjDclBinding((LinearLayout) rootView, lin, radioGroup, rbNo, rbYes,
          tvClTitle);
    }
    // Example: a layout without rb_yes breaks out after the rb_no check, so the message names
    // rb_yes and tv_cl_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
