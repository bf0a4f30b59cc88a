/*
 * Binds the CardView root of the item_task_cen_mbrw_list layout to eleven children: one ImageView,
 * the three LinearLayouts lin, lin3 and lins, and seven TextViews. inflate parses the layout, bind
 * resolves the children under the resulting root in field order and passes them to the private
 * constructor, and callers then read the public final fields. Any child that cannot be found ends
 * binding with a NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemTaskCenMbrwListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lins;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes from bind after all eleven references were checked non-null.
   */
  private ItemTaskCenMbrwListBinding(@NonNull CardView rootView, @NonNull ImageView ivTag,
      @NonNull LinearLayout lin, @NonNull LinearLayout lin3, @NonNull LinearLayout lins,
      @NonNull TextView tvDay, @NonNull TextView tvEndTime, @NonNull TextView tvKsTime,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.lin = lin;
    this.lin3 = lin3;
    this.lins = lins;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvKsTime = tvKsTime;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenMbrwListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned card is detached and its layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenMbrwListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: when true, LayoutInflater returns parent instead of the inflated view,
    // and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.item_task_cen_mbrw_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenMbrwListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // lin, lin3 and lins are each typed LinearLayout; a layout that makes one of them another
      // view type throws ClassCastException on the assignment rather than returning null.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lins;
      LinearLayout lins = ViewBindings.findChildViewById(rootView, id);
      if (lins == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout root is a different type.
      return new ItemTaskCenMbrwListBinding((CardView) rootView, ivTag, lin, lin3, lins, tvDay,
          tvEndTime, tvKsTime, tvName, tvTag, tvTitle, tvType);
    }
    // id keeps the value from the last assignment before the break; with lin3 missing, iv_tag and
    // lin were found, the block exits, and lin3's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
