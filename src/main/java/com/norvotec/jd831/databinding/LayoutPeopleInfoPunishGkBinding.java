/*
 * Binds the layout_people_info_punish_gk layout to four TextViews under a LinearLayout root.
 * inflate creates the tree and passes its root to bind. bind finds each view by ID only within
 * that root and builds the binding when all four exist, otherwise throwing with the first missing
 * view's resource name.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeopleInfoPunishGkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvLvl;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Private so every instance comes from bind, with all four views already checked for null.
   */
  private LayoutPeopleInfoPunishGkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdCard, @NonNull TextView tvLvl, @NonNull TextView tvMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvIdCard = tvIdCard;
    this.tvLvl = tvLvl;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static LayoutPeopleInfoPunishGkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleInfoPunishGkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here only shapes the root's layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_people_info_punish_gk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleInfoPunishGkBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, in the order tv_id_card, tv_lvl, tv_mobile, tv_name, so a
    // break leaves the first absent one.
    missingId: {
      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_lvl;
      TextView tvLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvLvl == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new LayoutPeopleInfoPunishGkBinding((LinearLayout) rootView, tvIdCard, tvLvl, tvMobile,
          tvName);
    }
    // For example, a layout lacking tv_lvl stops after tv_id_card is found and reports tv_lvl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
