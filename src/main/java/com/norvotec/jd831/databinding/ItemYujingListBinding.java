/*
 * Binds the item_yujing_list layout, whose root is a CardView, to typed references for seventeen
 * child views, so adapter code can fill them without repeated lookups. Callers get an instance in
 * one of two ways: through an inflate overload, which ends in bind, or by passing an already
 * inflated view straight to bind. bind resolves each child by id in field order. It either returns
 * a fully populated instance or throws, so a returned binding never holds a null view. Every field
 * is final and is set once in the private constructor.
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

public final class ItemYujingListBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind. It is kept private and exposed only through
   * getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheXiao;

  @NonNull
  public final LinearLayout linCzsj;

  @NonNull
  public final LinearLayout linSsdq;

  @NonNull
  public final LinearLayout linYjTell;

  @NonNull
  public final LinearLayout linYjTime;

  @NonNull
  public final LinearLayout linZrr;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvCzTime;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWcYqTime;

  @NonNull
  public final TextView tvYjTime;

  @NonNull
  public final TextView tvZzrTitle;

  /**
   * The constructor is private so that instances come only from bind, after every reference has
   * been checked to be non-null.
   */
  private ItemYujingListBinding(@NonNull CardView rootView, @NonNull ImageView ivCheXiao,
      @NonNull LinearLayout linCzsj, @NonNull LinearLayout linSsdq, @NonNull LinearLayout linYjTell,
      @NonNull LinearLayout linYjTime, @NonNull LinearLayout linZrr, @NonNull LinearLayout ll,
      @NonNull TextView tvArea, @NonNull TextView tvAreaTitle, @NonNull TextView tvCzTime,
      @NonNull TextView tvMobile, @NonNull TextView tvPeople, @NonNull TextView tvTitle,
      @NonNull TextView tvUser, @NonNull TextView tvWcYqTime, @NonNull TextView tvYjTime,
      @NonNull TextView tvZzrTitle) {
    this.rootView = rootView;
    this.ivCheXiao = ivCheXiao;
    this.linCzsj = linCzsj;
    this.linSsdq = linSsdq;
    this.linYjTell = linYjTell;
    this.linYjTime = linYjTime;
    this.linZrr = linZrr;
    this.ll = ll;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvCzTime = tvCzTime;
    this.tvMobile = tvMobile;
    this.tvPeople = tvPeople;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvWcYqTime = tvWcYqTime;
    this.tvYjTime = tvYjTime;
    this.tvZzrTitle = tvZzrTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYujingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYujingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's
    // LayoutParams from that parent, while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.item_yujing_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYujingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // of the first view not found. For example, a layout that has iv_che_xiao but lacks lin_czsj
    // exits with id equal to R.id.lin_czsj.
    missingId: {
      id = R.id.iv_che_xiao;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // no view has the id.
      ImageView ivCheXiao = ViewBindings.findChildViewById(rootView, id);
      if (ivCheXiao == null) {
        break missingId;
      }

      id = R.id.lin_czsj;
      LinearLayout linCzsj = ViewBindings.findChildViewById(rootView, id);
      if (linCzsj == null) {
        break missingId;
      }

      id = R.id.lin_ssdq;
      LinearLayout linSsdq = ViewBindings.findChildViewById(rootView, id);
      if (linSsdq == null) {
        break missingId;
      }

      id = R.id.lin_yj_tell;
      LinearLayout linYjTell = ViewBindings.findChildViewById(rootView, id);
      if (linYjTell == null) {
        break missingId;
      }

      id = R.id.lin_yj_time;
      LinearLayout linYjTime = ViewBindings.findChildViewById(rootView, id);
      if (linYjTime == null) {
        break missingId;
      }

      id = R.id.lin_zrr;
      LinearLayout linZrr = ViewBindings.findChildViewById(rootView, id);
      if (linZrr == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_cz_time;
      TextView tvCzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCzTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_wc_yq_time;
      TextView tvWcYqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWcYqTime == null) {
        break missingId;
      }

      id = R.id.tv_yj_time;
      TextView tvYjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYjTime == null) {
        break missingId;
      }

      id = R.id.tv_zzr_title;
      TextView tvZzrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZzrTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView. It runs only after all
      // seventeen lookups succeed, so a missing child is reported before a wrong root type.
      return new ItemYujingListBinding((CardView) rootView, ivCheXiao, linCzsj, linSsdq, linYjTell,
          linYjTime, linZrr, ll, tvArea, tvAreaTitle, tvCzTime, tvMobile, tvPeople, tvTitle, tvUser,
          tvWcYqTime, tvYjTime, tvZzrTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
