/*
 * Binds the item_test_detail layout, holding its LinearLayout root and three TextViews as fields.
 * inflate creates the view tree from the layout and passes it to bind, which looks up each
 * TextView by ID. bind returns an instance only when all three are present, and otherwise throws
 * NullPointerException naming the first one missing.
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

public final class ItemTestDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvTargetName;

  /**
   * Private, so every instance comes from bind with all three TextViews already found.
   */
  private ItemTestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConcentration, @NonNull TextView tvConsumption,
      @NonNull TextView tvTargetName) {
    this.rootView = rootView;
    this.tvConcentration = tvConcentration;
    this.tvConsumption = tvConsumption;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. false makes it return the inflated
    // root rather than parent. Attaching is then done by hand, so a null parent with
    // attachToParent true cannot be used.
    View root = inflater.inflate(R.layout.item_test_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it holds the failing ID. For example, if
    // tv_concentration exists but tv_consumption does not, the message names tv_consumption and
    // tv_target_name is never checked.
    missingId: {
      id = R.id.tv_concentration;
      TextView tvConcentration = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tv_consumption;
      TextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and throws ClassCastException otherwise
      // even though all children were found.
      return new ItemTestDetailBinding((LinearLayout) rootView, tvConcentration, tvConsumption,
          tvTargetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
