/*
 * Binds the detail layout R.layout.activity_mdjf_info to fifteen required children found under its
 * root. Two of those children are included sections, and each is wrapped in its own holder.
 * inflate creates the tree, and bind resolves the children in a fixed order. bind either returns a
 * fully set holder or throws a NullPointerException naming the first missing id. The root must be
 * a CoordinatorLayout.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityMdjfInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holder for the included section at R.id.base; views inside it are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout baseCard;

  /**
   * Holder for the included section at R.id.lin_popup, reached the same way as base.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LinearLayout llMediationHistoryContainer;

  @NonNull
  public final RecyclerView recyclerTimeline;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvReasonValue;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Only stores the references and nested holders; all checking happens in bind beforehand.
   */
  private ActivityMdjfInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout baseCard,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LinearLayout llMediationHistoryContainer,
      @NonNull RecyclerView recyclerTimeline, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvLevelValue, @NonNull TextView tvNameTitle, @NonNull TextView tvNameValue,
      @NonNull TextView tvReasonTitle, @NonNull TextView tvReasonValue,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvStatusValue,
      @NonNull TextView tvTypeTitle, @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.base = base;
    this.baseCard = baseCard;
    this.linPopup = linPopup;
    this.llMediationHistoryContainer = llMediationHistoryContainer;
    this.recyclerTimeline = recyclerTimeline;
    this.tvLevelTitle = tvLevelTitle;
    this.tvLevelValue = tvLevelValue;
    this.tvNameTitle = tvNameTitle;
    this.tvNameValue = tvNameValue;
    this.tvReasonTitle = tvReasonTitle;
    this.tvReasonValue = tvReasonValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
    this.tvTypeTitle = tvTypeTitle;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdjfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built for the root and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdjfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attachment happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mdjf_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdjfInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.base;
      // The included section's root is found as a plain View, since only its presence is checked
      // before it is wrapped.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs at this point, before base_card and the later ids are looked up.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.base_card;
      LinearLayout baseCard = ViewBindings.findChildViewById(rootView, id);
      if (baseCard == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      // Same pattern as base: look the section up as a View, then wrap it with
      // LayoutPopupSpBinding before continuing.
      LayoutPopupSpBinding binding_linPopup = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.ll_mediation_history_container;
      LinearLayout llMediationHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMediationHistoryContainer == null) {
        break missingId;
      }

      id = R.id.recycler_timeline;
      RecyclerView recyclerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimeline == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_value;
      TextView tvLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason_value;
      TextView tvReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonValue == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // The nested holders, not the raw included views, go into base and linPopup, and rootView is
      // cast only here.
      return new ActivityMdjfInfoBinding((CoordinatorLayout) rootView, binding_base, baseCard,
          binding_linPopup, llMediationHistoryContainer, recyclerTimeline, tvLevelTitle,
          tvLevelValue, tvNameTitle, tvNameValue, tvReasonTitle, tvReasonValue, tvStatusTitle,
          tvStatusValue, tvTypeTitle, tvTypeValue);
    }
    // id still holds the value assigned just before the failed lookup, e.g. R.id.tv_status_value
    // when that is the first view absent, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
