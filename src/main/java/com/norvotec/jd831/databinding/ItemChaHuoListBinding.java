/*
 * Gives typed access to the item_cha_huo_list layout, whose LinearLayout root holds four
 * TextViews. inflate creates the tree and passes its root to bind. bind resolves tv_ch_time,
 * tv_id_card, tv_info and tv_name in that order and builds the binding only when all four exist;
 * otherwise it throws.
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

public final class ItemChaHuoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChTime;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemChaHuoListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChTime,
      @NonNull TextView tvIdCard, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvChTime = tvChTime;
    this.tvIdCard = tvIdCard;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChaHuoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChaHuoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the optional addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cha_huo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChaHuoListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any break skips the return, and id then identifies
    // the view that was not found.
    missingId: {
      id = R.id.tv_ch_time;
      TextView tvChTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChTime == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemChaHuoListBinding((LinearLayout) rootView, tvChTime, tvIdCard, tvInfo, tvName);
    }
    // If, say, tv_info is missing, lookup stops there, id equals R.id.tv_info, and tv_name is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
