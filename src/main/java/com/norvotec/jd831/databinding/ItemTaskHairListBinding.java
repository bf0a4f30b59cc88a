/*
 * Wraps one inflated item_task_hair_list layout and gives typed references to its fourteen named
 * child views and its CardView root. Both inflate overloads inflate without attaching, optionally
 * add the result to the parent, and then hand the root to bind. bind checks each ID in a fixed
 * order and constructs the object only when every lookup succeeds, so no field of a returned
 * instance is null; the first missing ID is reported in the exception. Fields are final and stay
 * bound to the one view tree passed to bind.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemTaskHairListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so callers get the card type without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btAssign;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBatchSelect;

  @NonNull
  public final TextView tvCycleTag;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private ItemTaskHairListBinding(@NonNull CardView rootView, @NonNull TextView btAssign,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvAddress, @NonNull TextView tvArea,
      @NonNull TextView tvBatchSelect, @NonNull TextView tvCycleTag, @NonNull TextView tvEndDay,
      @NonNull TextView tvName, @NonNull TextView tvPeriod, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btAssign = btAssign;
    this.layoutTitle = layoutTitle;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvBatchSelect = tvBatchSelect;
    this.tvCycleTag = tvCycleTag;
    this.tvEndDay = tvEndDay;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHairListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are dropped; use the
    // three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root; with true it would return parent,
    // and bind's CardView cast would fail.
    View root = inflater.inflate(R.layout.item_task_hair_list, parent, false);
    if (attachToParent) {
      // Adding the view here keeps root pointing at the item; parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHairListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and leaving id set to the ID
    // that was not found.
    missingId: {
      id = R.id.bt_assign;
      // findChildViewById searches only the descendants of rootView and returns null on no match;
      // a view of another class than TextView with this ID throws ClassCastException at this
      // assignment instead.
      TextView btAssign = ViewBindings.findChildViewById(rootView, id);
      if (btAssign == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_batch_select;
      TextView tvBatchSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSelect == null) {
        break missingId;
      }

      id = R.id.tv_cycle_tag;
      TextView tvCycleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTag == null) {
        break missingId;
      }

      id = R.id.tv_end_day;
      TextView tvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.view_divider;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even after all fourteen lookups
      // passed.
      return new ItemTaskHairListBinding((CardView) rootView, btAssign, layoutTitle, tvAddress,
          tvArea, tvBatchSelect, tvCycleTag, tvEndDay, tvName, tvPeriod, tvPhone, tvStatus, tvTag,
          tvTitle, viewDivider);
    }
    // If tv_phone and tv_status were both missing, the block stops at tv_phone, so the message
    // names "com.norvotec.jd831:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
