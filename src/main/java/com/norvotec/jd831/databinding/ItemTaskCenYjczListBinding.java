/*
 * Gives typed access to the eleven named children of the item_task_cen_yjcz_list layout and to its
 * CardView root. Both inflate overloads end in bind, which looks every ID up in a fixed order and
 * constructs the object only when all are present, so every field of a returned instance is
 * non-null. A missing child ends in an exception naming the first ID that failed.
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

public final class ItemTaskCenYjczListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the CardView the layout's top element must be.
   */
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
   * Reachable only from bind, which supplies views already checked against null.
   */
  private ItemTaskCenYjczListBinding(@NonNull CardView rootView, @NonNull ImageView ivTag,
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
  public static ItemTaskCenYjczListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are dropped; use the three-argument
    // overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenYjczListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root rather than parent, which is what
    // bind needs for its CardView cast.
    View root = inflater.inflate(R.layout.item_task_cen_yjcz_list, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenYjczListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so id is left naming the view
    // that could not be found.
    missingId: {
      id = R.id.iv_tag;
      // Searches only below rootView and yields null when no descendant carries the ID; a view of
      // another class with this ID throws ClassCastException at the assignment.
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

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

      // Throws ClassCastException if rootView is not a CardView, even when every child was found.
      return new ItemTaskCenYjczListBinding((CardView) rootView, ivTag, lin, lin3, lins, tvDay,
          tvEndTime, tvKsTime, tvName, tvTag, tvTitle, tvType);
    }
    // getResourceName turns the numeric ID into its full name, for example
    // "com.norvotec.jd831:id/tv_end_time" when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
