/*
 * Binds the activity_quarter_base_detail layout to final typed fields. Its CoordinatorLayout root
 * holds a scroll view, two LinearLayouts, an EditText, a plain placeholder View, two TextViews and
 * four included sub-layouts. inflate builds the tree and passes it to bind, which resolves the
 * eleven children in a fixed order, wraps each include in its own binding, and throws a
 * NullPointerException naming the first child not found. Unlike the add screen, there is no Button
 * or tips TextView, and there is an extra include bound as LayoutPopupSpBinding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityQuarterBaseDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout baseCard;

  @NonNull
  public final LinearLayout editCard;

  @NonNull
  public final EditText etInfo;

  /**
   * This is a nested binding rather than a view; the included layout's root is reached through
   * linPopup.getRoot().
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The field is typed as a plain View, so the placeholder may be any view class without the
   * lookup's cast failing.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final QuarterInfoItemBinding quarterInfoCard;

  @NonNull
  public final QuarterInfoItemBinding quarterInfoName;

  @NonNull
  public final TextView quarterSummary;

  @NonNull
  public final TextView quarterTime;

  private ActivityQuarterBaseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout baseCard,
      @NonNull LinearLayout editCard, @NonNull EditText etInfo,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull NestedScrollView nestedScrollView,
      @NonNull View placeholder, @NonNull QuarterInfoItemBinding quarterInfoCard,
      @NonNull QuarterInfoItemBinding quarterInfoName, @NonNull TextView quarterSummary,
      @NonNull TextView quarterTime) {
    this.rootView = rootView;
    this.base = base;
    this.baseCard = baseCard;
    this.editCard = editCard;
    this.etInfo = etInfo;
    this.linPopup = linPopup;
    this.nestedScrollView = nestedScrollView;
    this.placeholder = placeholder;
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
  public static ActivityQuarterBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuarterBaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout params from parent and never attaches; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quarter_base_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuarterBaseDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // base is checked first, so if several children are missing the exception names base.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.base_card;
      LinearLayout baseCard = ViewBindings.findChildViewById(rootView, id);
      if (baseCard == null) {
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

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // The included root is passed to its own binding, whose bind throws in the same way if one
      // of its inner views is missing.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      // The scroll view is looked up under nested_scroll_view, which differs from the add screen's
      // nestedScrollView id.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.quarter_info_card;
      View quarterInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (quarterInfoCard == null) {
        break missingId;
      }
      // Both quarter info includes use one binding class. Each bind searches only within its own
      // included root, so identical inner ids do not collide.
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

      // The root is cast to CoordinatorLayout, and any other root class throws ClassCastException
      // here.
      return new ActivityQuarterBaseDetailBinding((CoordinatorLayout) rootView, binding_base,
          baseCard, editCard, etInfo, binding_linPopup, nestedScrollView, placeholder,
          binding_quarterInfoCard, binding_quarterInfoName, quarterSummary, quarterTime);
    }
    // The message carries the resolved resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
