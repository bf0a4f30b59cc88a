/*
 * Wraps the CardView root of the item_info_verify_people_list layout and exposes fourteen child
 * views. These are a RoundedImageView, two LinearLayouts and eleven TextViews. Both inflate
 * overloads end in bind, which looks each child up by id in a fixed order and throws on the first
 * one absent. Only when all fourteen are found does it pass them to the private constructor, in
 * the same order, to fill the public fields.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemInfoVerifyPeopleListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Typed as LinearLayout, so callers get the container itself, for instance to change its
   * visibility, rather than only the text views inside it.
   */
  @NonNull
  public final LinearLayout llEnd;

  /**
   * Also a LinearLayout container, resolved from ll_person_type, separate from the tvPersonType
   * text view.
   */
  @NonNull
  public final LinearLayout llPersonType;

  @NonNull
  public final TextView tvEndDays;

  @NonNull
  public final TextView tvEndLabel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPersonType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTwo;

  /**
   * The parameter order matches both the field order and the lookup order in bind; the call at the
   * end of bind passes the arguments positionally. Many parameters share the TextView type, so
   * swapping two of them still compiles but fills the wrong fields.
   */
  private ItemInfoVerifyPeopleListBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llPersonType, @NonNull TextView tvEndDays, @NonNull TextView tvEndLabel,
      @NonNull TextView tvEndTime, @NonNull TextView tvIdCard, @NonNull TextView tvInfo,
      @NonNull TextView tvManager, @NonNull TextView tvName, @NonNull TextView tvOne,
      @NonNull TextView tvPersonType, @NonNull TextView tvStartTime, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llEnd = llEnd;
    this.llPersonType = llPersonType;
    this.tvEndDays = tvEndDays;
    this.tvEndLabel = tvEndLabel;
    this.tvEndTime = tvEndTime;
    this.tvIdCard = tvIdCard;
    this.tvInfo = tvInfo;
    this.tvManager = tvManager;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvPersonType = tvPersonType;
    this.tvStartTime = tvStartTime;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoVerifyPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoVerifyPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; adding happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_verify_people_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoVerifyPeopleListBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run from iv_head to tv_two, and the first null breaks out with id still set to
    // that view. For example, if iv_head, ll_end and ll_person_type are found but tv_end_days is
    // not, the remaining ten lookups are skipped and the error names tv_end_days.
    missingId: {
      id = R.id.iv_head;
      // The generic lookup casts on assignment, so a view under iv_head that is not a
      // RoundedImageView throws ClassCastException rather than breaking out.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_end;
      // A LinearLayout is expected here; a view of another type under ll_end fails the implicit
      // cast.
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_person_type;
      LinearLayout llPersonType = ViewBindings.findChildViewById(rootView, id);
      if (llPersonType == null) {
        break missingId;
      }

      id = R.id.tv_end_days;
      TextView tvEndDays = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDays == null) {
        break missingId;
      }

      id = R.id.tv_end_label;
      TextView tvEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_person_type;
      TextView tvPersonType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root must be a CardView for
      // this cast.
      return new ItemInfoVerifyPeopleListBinding((CardView) rootView, ivHead, llEnd, llPersonType,
          tvEndDays, tvEndLabel, tvEndTime, tvIdCard, tvInfo, tvManager, tvName, tvOne,
          tvPersonType, tvStartTime, tvTwo);
    }
    // id holds the first view that was not found, which getResourceName turns into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
