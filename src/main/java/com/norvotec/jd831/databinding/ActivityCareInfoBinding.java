/*
 * Binds the activity_care_info layout: one RecyclerView and six TextViews under a LinearLayout
 * root. Either inflate overload ends in bind, which looks up recycle first and then the text
 * views. It throws as soon as one id is absent and otherwise returns the filled holder.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityCareInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvHelpType;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRylx;

  @NonNull
  public final TextView tvSsdq;

  private ActivityCareInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycle,
      @NonNull TextView tvHelpType, @NonNull TextView tvIdCard, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvRylx, @NonNull TextView tvSsdq) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvHelpType = tvHelpType;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRylx = tvRylx;
    this.tvSsdq = tvSsdq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form for callers with no parent: nothing is attached and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_care_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump. Every failed lookup breaks out with id set, skipping
    // the constructor call and landing on the throw below. The block never exits normally because
    // it ends in return.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_help_type;
      TextView tvHelpType = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpType == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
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

      id = R.id.tv_rylx;
      TextView tvRylx = ViewBindings.findChildViewById(rootView, id);
      if (tvRylx == null) {
        break missingId;
      }

      id = R.id.tv_ssdq;
      TextView tvSsdq = ViewBindings.findChildViewById(rootView, id);
      if (tvSsdq == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here matches the lookup order.
      // Adding a view means keeping the field, parameter and argument positions in step.
      return new ActivityCareInfoBinding((LinearLayout) rootView, recycle, tvHelpType, tvIdCard,
          tvMobile, tvName, tvRylx, tvSsdq);
    }
    // Runs only for a missing view. The message carries the full resource name of id, which says
    // more in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
