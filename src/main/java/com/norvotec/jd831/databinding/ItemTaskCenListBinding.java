/*
 * Wraps the CardView root of the item_task_cen_list layout and fifteen children under it: four
 * LinearLayouts, two ImageViews and nine TextViews. The inflate overloads produce the root and
 * pass it to bind; bind resolves every child in a fixed order and either constructs the binding or
 * throws for the first child it cannot find. Callers keep the instance and read the public fields,
 * and getRoot returns the card to place in a container.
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

public final class ItemTaskCenListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btnAiGuidance and btnFinishTask are typed LinearLayout; if the layout declares either as
   * another view class, the typed assignment in bind throws ClassCastException instead of yielding
   * null.
   */
  @NonNull
  public final LinearLayout btnAiGuidance;

  @NonNull
  public final LinearLayout btnFinishTask;

  @NonNull
  public final ImageView ivAiIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lins;

  @NonNull
  public final TextView tvAiGuidance;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGlry;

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
   * Only stores references; being private, instances come only from bind, which has already
   * checked all fifteen for null.
   */
  private ItemTaskCenListBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnAiGuidance, @NonNull LinearLayout btnFinishTask,
      @NonNull ImageView ivAiIcon, @NonNull ImageView ivTag, @NonNull LinearLayout lin,
      @NonNull LinearLayout lins, @NonNull TextView tvAiGuidance, @NonNull TextView tvDay,
      @NonNull TextView tvEndTime, @NonNull TextView tvGlry, @NonNull TextView tvKsTime,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAiGuidance = btnAiGuidance;
    this.btnFinishTask = btnFinishTask;
    this.ivAiIcon = ivAiIcon;
    this.ivTag = ivTag;
    this.lin = lin;
    this.lins = lins;
    this.tvAiGuidance = tvAiGuidance;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvGlry = tvGlry;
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
  public static ItemTaskCenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so add getRoot() to a container after binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from that parent
    // without adding the view, so the result is the card itself.
    View root = inflater.inflate(R.layout.item_task_cen_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // With fifteen lookups, a layout lacking several ids reports only the earliest in this order,
    // so restoring one can surface the next on the following run.
    missingId: {
      id = R.id.btn_ai_guidance;
      LinearLayout btnAiGuidance = ViewBindings.findChildViewById(rootView, id);
      if (btnAiGuidance == null) {
        break missingId;
      }

      id = R.id.btn_finish_task;
      LinearLayout btnFinishTask = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishTask == null) {
        break missingId;
      }

      id = R.id.iv_ai_icon;
      ImageView ivAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lins;
      LinearLayout lins = ViewBindings.findChildViewById(rootView, id);
      if (lins == null) {
        break missingId;
      }

      id = R.id.tv_ai_guidance;
      TextView tvAiGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvAiGuidance == null) {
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

      id = R.id.tv_glry;
      TextView tvGlry = ViewBindings.findChildViewById(rootView, id);
      if (tvGlry == null) {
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

      // Reached only when none of the fifteen lookups returned null; the cast requires the layout
      // root to be a CardView.
      return new ItemTaskCenListBinding((CardView) rootView, btnAiGuidance, btnFinishTask, ivAiIcon,
          ivTag, lin, lins, tvAiGuidance, tvDay, tvEndTime, tvGlry, tvKsTime, tvName, tvTag,
          tvTitle, tvType);
    }
    // Worked case: btn_ai_guidance is found and btn_finish_task is not, so id equals
    // R.id.btn_finish_task and getResourceName yields its package:id/entry name ending in
    // id/btn_finish_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
