/*
 * Binds the CardView root of the item_task_cen_jdxj_list layout to eight typed children: one
 * ImageView, the LinearLayout lins and six TextViews. Inflation and binding run one way only:
 * inflate parses the layout, bind looks up every child under the returned root in a fixed order,
 * and the constructor stores them in public final fields that callers read afterwards. A missing
 * child stops the lookups at that point and becomes a NullPointerException.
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

public final class ItemTaskCenJdxjListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout lins;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskCenJdxjListBinding(@NonNull CardView rootView, @NonNull ImageView ivTag,
      @NonNull LinearLayout lins, @NonNull TextView tvDay, @NonNull TextView tvEndTime,
      @NonNull TextView tvInfo, @NonNull TextView tvKsTime, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.lins = lins;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvInfo = tvInfo;
    this.tvKsTime = tvKsTime;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenJdxjListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenJdxjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the card itself; if attachToParent is true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_task_cen_jdxj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenJdxjListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves the labelled block and skips the constructor, so only a complete set of
    // eight views reaches the return.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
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

      // Casting requires the root to be a CardView; a different root type throws
      // ClassCastException after all eight lookups succeed.
      return new ItemTaskCenJdxjListBinding((CardView) rootView, ivTag, lins, tvDay, tvEndTime,
          tvInfo, tvKsTime, tvTag, tvTitle);
    }
    // id is the last value assigned before the break, so the message names the first absent child
    // in lookup order, such as tv_end_time when iv_tag, lins and tv_day exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
