/*
 * Holds references to the eleven child views of the activity_drug_qx_info layout, among them a
 * RoundedImageView from the makeramen library. Callers get an instance from inflate, which
 * inflates the layout and calls bind, or from bind on an existing root. bind searches the ids in a
 * fixed order and stops at the first one not found, throwing a NullPointerException that names it.
 * When all ids are found, the root is cast to LinearLayout and stored with the views.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;

/**
 * The private constructor is used only by bind, so all fields are checked non-null before
 * assignment.
 */
public final class ActivityDrugQxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bt_help, bt_info, bt_line and bt_zq are all bound as TextView, so only TextView methods are
   * available on them.
   */
  @NonNull
  public final TextView btHelp;

  @NonNull
  public final TextView btInfo;

  @NonNull
  public final TextView btLine;

  @NonNull
  public final TextView btZq;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RoundedImageView, so the layout must declare that class for this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ActivityDrugQxInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btHelp,
      @NonNull TextView btInfo, @NonNull TextView btLine, @NonNull TextView btZq,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivHead, @NonNull LinearLayout linBg,
      @NonNull TextView tvHelp, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btHelp = btHelp;
    this.btInfo = btInfo;
    this.btLine = btLine;
    this.btZq = btZq;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.linBg = linBg;
    this.tvHelp = tvHelp;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugQxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugQxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the parent only supplies layout params, and
    // attaching happens below if asked.
    View root = inflater.inflate(R.layout.activity_drug_qx_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugQxInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.bt_help;
      TextView btHelp = ViewBindings.findChildViewById(rootView, id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.bt_info;
      TextView btInfo = ViewBindings.findChildViewById(rootView, id);
      if (btInfo == null) {
        break missingId;
      }

      id = R.id.bt_line;
      TextView btLine = ViewBindings.findChildViewById(rootView, id);
      if (btLine == null) {
        break missingId;
      }

      id = R.id.bt_zq;
      TextView btZq = ViewBindings.findChildViewById(rootView, id);
      if (btZq == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin_bg;
      LinearLayout linBg = ViewBindings.findChildViewById(rootView, id);
      if (linBg == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // tv_id_card is also used by other layouts, but the search is limited to views under
      // rootView, so only this layout's view can match.
      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached after all eleven lookups; the LinearLayout cast is the last step that can fail.
      return new ActivityDrugQxInfoBinding((LinearLayout) rootView, btHelp, btInfo, btLine, btZq,
          ivBack, ivHead, linBg, tvHelp, tvIdCard, tvName, tvPhone);
    }
    // For example, a missing iv_head gives a message ending in the resource name for that id, such
    // as package:id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
