/*
 * Holds typed references to the views of the item_trace_record layout, so callers reach them
 * without repeated id lookups. A caller uses one of the inflate methods, which inflate the layout
 * and pass its root to bind, or calls bind directly on a root it already has. bind looks up
 * eighteen child views by id in a fixed order. It builds an instance only when all of them are
 * found; otherwise it throws, naming the first missing id. Every field is final and set once, so
 * an instance always refers to the same views.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemTraceRecordBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is final and never null once an instance exists,
   * because bind throws before calling the constructor if any lookup returns null.
   */
  @NonNull
  public final TextView btViewBaobei;

  @NonNull
  public final TextView btViewTransport;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDqcl;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTransport;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvDqcl;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTransport;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ItemTraceRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btViewBaobei,
      @NonNull TextView btViewTransport, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llDqcl, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llTransport, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvDqcl, @NonNull TextView tvOperator,
      @NonNull TextView tvReason, @NonNull TextView tvReasonLabel, @NonNull TextView tvRemark,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTransport,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btViewBaobei = btViewBaobei;
    this.btViewTransport = btViewTransport;
    this.llAmount = llAmount;
    this.llButtons = llButtons;
    this.llDqcl = llDqcl;
    this.llRemark = llRemark;
    this.llTransport = llTransport;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvDqcl = tvDqcl;
    this.tvOperator = tvOperator;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTransport = tvTransport;
    this.tvType = tvType;
  }

  /**
   * Returns the root as LinearLayout rather than the plain View type declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater creates no
   * LayoutParams for the root, so the root's layout_ attributes in the layout file are not
   * applied.
   */
  @NonNull
  public static ItemTraceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When a parent is given it only supplies LayoutParams for the
    // root, and the addView below does the attaching, so the view passed to bind is the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_trace_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemTraceRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, so the
    // code after the block knows which view was missing. Example: if the layout lacks tv_amount,
    // the seven earlier lookups succeed, id is R.id.tv_amount at the break, and the message names
    // that resource.
    missingId: {
      id = R.id.bt_view_baobei;
      // findChildViewById searches the views below rootView, so each of these ids must be on a
      // descendant and not on the root itself.
      TextView btViewBaobei = ViewBindings.findChildViewById(rootView, id);
      if (btViewBaobei == null) {
        break missingId;
      }

      id = R.id.bt_view_transport;
      TextView btViewTransport = ViewBindings.findChildViewById(rootView, id);
      if (btViewTransport == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_dqcl;
      LinearLayout llDqcl = ViewBindings.findChildViewById(rootView, id);
      if (llDqcl == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_transport;
      LinearLayout llTransport = ViewBindings.findChildViewById(rootView, id);
      if (llTransport == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_dqcl;
      TextView tvDqcl = ViewBindings.findChildViewById(rootView, id);
      if (tvDqcl == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_transport;
      TextView tvTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvTransport == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. Argument order must match the
      // constructor's parameter list exactly: many arguments share a type, so swapping two would
      // still compile but would bind fields to the wrong views.
      return new ItemTraceRecordBinding((LinearLayout) rootView, btViewBaobei, btViewTransport,
          llAmount, llButtons, llDqcl, llRemark, llTransport, tvAmount, tvAmountLabel, tvDqcl,
          tvOperator, tvReason, tvReasonLabel, tvRemark, tvTime, tvTimeLabel, tvTransport, tvType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a layout mismatch and surfaces as NullPointerException. Only
    // the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
