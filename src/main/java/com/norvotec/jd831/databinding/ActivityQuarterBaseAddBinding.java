/*
 * Binds the activity_quarter_base_add layout to final typed fields. Its CoordinatorLayout root
 * holds a scroll view, two LinearLayouts, an EditText, a Button, three TextViews and three
 * included sub-layouts. inflate produces the tree and passes it to bind, which resolves the eleven
 * children in a fixed order, wraps each include in its own binding, and throws a
 * NullPointerException naming the first child not found. No field changes after construction, so
 * an instance belongs to exactly one view tree.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityQuarterBaseAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addTips;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout baseCard;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout editCard;

  @NonNull
  public final EditText etInfo;

  /**
   * This field is bound under the id nestedScrollView; the detail screen's layout uses
   * nested_scroll_view instead.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final QuarterInfoItemBinding quarterInfoCard;

  @NonNull
  public final QuarterInfoItemBinding quarterInfoName;

  @NonNull
  public final TextView quarterSummary;

  @NonNull
  public final TextView quarterTime;

  private ActivityQuarterBaseAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addTips, @NonNull BaseTopGroundImgBinding base,
      @NonNull LinearLayout baseCard, @NonNull Button btSure, @NonNull LinearLayout editCard,
      @NonNull EditText etInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull QuarterInfoItemBinding quarterInfoCard,
      @NonNull QuarterInfoItemBinding quarterInfoName, @NonNull TextView quarterSummary,
      @NonNull TextView quarterTime) {
    this.rootView = rootView;
    this.addTips = addTips;
    this.base = base;
    this.baseCard = baseCard;
    this.btSure = btSure;
    this.editCard = editCard;
    this.etInfo = etInfo;
    this.nestedScrollView = nestedScrollView;
    this.quarterInfoCard = quarterInfoCard;
    this.quarterInfoName = quarterInfoName;
    this.quarterSummary = quarterSummary;
    this.quarterTime = quarterTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuarterBaseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so XML layout params on the root are not applied and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuarterBaseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only lends layout params.
    // attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_quarter_base_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuarterBaseAddBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // add_tips is looked up first, so with several views missing the message names add_tips.
      id = R.id.add_tips;
      TextView addTips = ViewBindings.findChildViewById(rootView, id);
      if (addTips == null) {
        break missingId;
      }

      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to its own binding, which throws in the
      // same way for a missing inner view.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.base_card;
      LinearLayout baseCard = ViewBindings.findChildViewById(rootView, id);
      if (baseCard == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.edit_card;
      LinearLayout editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.quarter_info_card;
      View quarterInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (quarterInfoCard == null) {
        break missingId;
      }
      // The same binding class serves quarter_info_card and quarter_info_name. Each call searches
      // only inside the view passed to it, so the two bindings keep their like-named inner views
      // apart.
      QuarterInfoItemBinding binding_quarterInfoCard = QuarterInfoItemBinding.bind(quarterInfoCard);

      id = R.id.quarter_info_name;
      View quarterInfoName = ViewBindings.findChildViewById(rootView, id);
      if (quarterInfoName == null) {
        break missingId;
      }
      QuarterInfoItemBinding binding_quarterInfoName = QuarterInfoItemBinding.bind(quarterInfoName);

      id = R.id.quarter_summary;
      TextView quarterSummary = ViewBindings.findChildViewById(rootView, id);
      if (quarterSummary == null) {
        break missingId;
      }

      id = R.id.quarter_time;
      TextView quarterTime = ViewBindings.findChildViewById(rootView, id);
      if (quarterTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a CoordinatorLayout.
      return new ActivityQuarterBaseAddBinding((CoordinatorLayout) rootView, addTips,
          binding_base, baseCard, btSure, editCard, etInfo, nestedScrollView, binding_quarterInfoCard,
          binding_quarterInfoName, quarterSummary, quarterTime);
    }
    // The message carries the full resource name of the first missing id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
