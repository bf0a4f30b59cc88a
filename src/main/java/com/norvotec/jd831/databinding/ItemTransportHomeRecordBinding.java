/*
 * Binds the item_transport_home_record layout, whose root is a CardView, to twenty-one typed
 * views: sixteen text views, one image view and four LinearLayouts for the rows and the action
 * container. The inflate methods inflate the layout with attachToRoot off, add the root to a
 * parent when asked, and pass it to bind. bind searches for each view by id in field order and
 * builds an instance only once all are found; otherwise it throws with the first missing id. The
 * fields are final, so an instance refers to the same views for its whole life.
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

public final class ItemTransportHomeRecordBinding implements ViewBinding {
  /**
   * Root typed as CardView. Because bind casts to CardView, a layout with any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor and is never null,
   * since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnCancelAction;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout rowTimeEnd;

  @NonNull
  public final LinearLayout rowTimeSdsj;

  @NonNull
  public final LinearLayout rowTimeStart;

  @NonNull
  public final TextView tvFhdw;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShdw;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagPendingFill;

  /**
   * The three time label and value pairs are separate fields, and each is looked up and required
   * on its own, so removing any single one from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvTimeLabel1;

  @NonNull
  public final TextView tvTimeLabel2;

  @NonNull
  public final TextView tvTimeLabel3;

  @NonNull
  public final TextView tvTimeValue1;

  @NonNull
  public final TextView tvTimeValue2;

  @NonNull
  public final TextView tvTimeValue3;

  @NonNull
  public final TextView tvYdNo;

  @NonNull
  public final TextView tvYsdw;

  /**
   * Private: instances come only from bind, after all twenty-one lookups have succeeded.
   */
  private ItemTransportHomeRecordBinding(@NonNull CardView rootView, @NonNull TextView btnAction,
      @NonNull TextView btnCancelAction, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout rowTimeEnd,
      @NonNull LinearLayout rowTimeSdsj, @NonNull LinearLayout rowTimeStart,
      @NonNull TextView tvFhdw, @NonNull TextView tvGoods, @NonNull TextView tvPhone,
      @NonNull TextView tvShdw, @NonNull TextView tvStatus, @NonNull TextView tvTagPendingFill,
      @NonNull TextView tvTimeLabel1, @NonNull TextView tvTimeLabel2,
      @NonNull TextView tvTimeLabel3, @NonNull TextView tvTimeValue1,
      @NonNull TextView tvTimeValue2, @NonNull TextView tvTimeValue3, @NonNull TextView tvYdNo,
      @NonNull TextView tvYsdw) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancelAction = btnCancelAction;
    this.ivQrCode = ivQrCode;
    this.layoutActions = layoutActions;
    this.rowTimeEnd = rowTimeEnd;
    this.rowTimeSdsj = rowTimeSdsj;
    this.rowTimeStart = rowTimeStart;
    this.tvFhdw = tvFhdw;
    this.tvGoods = tvGoods;
    this.tvPhone = tvPhone;
    this.tvShdw = tvShdw;
    this.tvStatus = tvStatus;
    this.tvTagPendingFill = tvTagPendingFill;
    this.tvTimeLabel1 = tvTimeLabel1;
    this.tvTimeLabel2 = tvTimeLabel2;
    this.tvTimeLabel3 = tvTimeLabel3;
    this.tvTimeValue1 = tvTimeValue1;
    this.tvTimeValue2 = tvTimeValue2;
    this.tvTimeValue3 = tvTimeValue3;
    this.tvYdNo = tvYdNo;
    this.tvYsdw = tvYsdw;
  }

  /**
   * Returns the root as CardView rather than plain View, so callers can use CardView setters
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater creates no LayoutParams for the card root. The root's layout_
   * attributes in the layout file take effect only when the caller inflates with a parent.
   */
  @NonNull
  public static ItemTransportHomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportHomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the root's
    // layout_ attributes while still returning the card itself, which is what bind needs. With
    // attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_transport_home_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportHomeRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    // Example: if row_time_sdsj is absent, the first five lookups succeed, id holds
    // R.id.row_time_sdsj when the break runs, and the message names it. The remaining fifteen
    // lookups never run.
    missingId: {
      id = R.id.btn_action;
      // findChildViewById searches the views below rootView, so a matching id on the root itself
      // is not found.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_cancel_action;
      TextView btnCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAction == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.row_time_end;
      LinearLayout rowTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (rowTimeEnd == null) {
        break missingId;
      }

      id = R.id.row_time_sdsj;
      LinearLayout rowTimeSdsj = ViewBindings.findChildViewById(rootView, id);
      if (rowTimeSdsj == null) {
        break missingId;
      }

      id = R.id.row_time_start;
      LinearLayout rowTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (rowTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_fhdw;
      TextView tvFhdw = ViewBindings.findChildViewById(rootView, id);
      if (tvFhdw == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_shdw;
      TextView tvShdw = ViewBindings.findChildViewById(rootView, id);
      if (tvShdw == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag_pending_fill;
      TextView tvTagPendingFill = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPendingFill == null) {
        break missingId;
      }

      id = R.id.tv_time_label_1;
      TextView tvTimeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_time_label_2;
      TextView tvTimeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_time_label_3;
      TextView tvTimeLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_time_value_1;
      TextView tvTimeValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue1 == null) {
        break missingId;
      }

      id = R.id.tv_time_value_2;
      TextView tvTimeValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue2 == null) {
        break missingId;
      }

      id = R.id.tv_time_value_3;
      TextView tvTimeValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue3 == null) {
        break missingId;
      }

      id = R.id.tv_yd_no;
      TextView tvYdNo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdNo == null) {
        break missingId;
      }

      id = R.id.tv_ysdw;
      TextView tvYsdw = ViewBindings.findChildViewById(rootView, id);
      if (tvYsdw == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly: sixteen of the arguments are
      // TextViews, so swapping two would still compile but would bind fields to the wrong views.
      return new ItemTransportHomeRecordBinding((CardView) rootView, btnAction, btnCancelAction,
          ivQrCode, layoutActions, rowTimeEnd, rowTimeSdsj, rowTimeStart, tvFhdw, tvGoods, tvPhone,
          tvShdw, tvStatus, tvTagPendingFill, tvTimeLabel1, tvTimeLabel2, tvTimeLabel3,
          tvTimeValue1, tvTimeValue2, tvTimeValue3, tvYdNo, tvYsdw);
    }
    // Turns the numeric id into its resource name for the message. Only the first missing id is
    // reported, and the exception type is NullPointerException even though the cause is a layout
    // mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
