/*
 * Binds the item_task_wsjc_jg_list layout: a CardView root and thirteen child views held in final
 * public fields. inflate creates the tree and delegates to bind, and bind also works on a tree the
 * caller already has. bind resolves each child by ID in a fixed order and either returns a fully
 * populated instance or throws, so the fields are never null.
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

public final class ItemTaskWsjcJgListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btDaoHang;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout lins;

  @NonNull
  public final LinearLayout linss;

  @NonNull
  public final LinearLayout linz;

  @NonNull
  public final TextView tvCyDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvSfDd;

  @NonNull
  public final TextView tvSfjc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the single entry point and only calls this after every lookup has returned
   * a view.
   */
  private ItemTaskWsjcJgListBinding(@NonNull CardView rootView, @NonNull LinearLayout btDaoHang,
      @NonNull ImageView ivTag, @NonNull LinearLayout lins, @NonNull LinearLayout linss,
      @NonNull LinearLayout linz, @NonNull TextView tvCyDate, @NonNull TextView tvDay,
      @NonNull TextView tvInfo, @NonNull TextView tvKsTime, @NonNull TextView tvSfDd,
      @NonNull TextView tvSfjc, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDaoHang = btDaoHang;
    this.ivTag = ivTag;
    this.lins = lins;
    this.linss = linss;
    this.linz = linz;
    this.tvCyDate = tvCyDate;
    this.tvDay = tvDay;
    this.tvInfo = tvInfo;
    this.tvKsTime = tvKsTime;
    this.tvSfDd = tvSfDd;
    this.tvSfjc = tvSfjc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWsjcJgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without layout params from a
    // parent. The caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWsjcJgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for the root's layout params. false keeps the return
    // value as the card rather than parent. Attaching happens by hand on the next lines, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_wsjc_jg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWsjcJgListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking it up, so a break out of this block leaves id at the
    // first view that was not found. If tv_day is absent, id stays R.id.tv_day and the lookups
    // from tv_info onward are skipped.
    missingId: {
      id = R.id.bt_dao_hang;
      // The result is assigned to a LinearLayout, so a view with this ID of another type throws
      // ClassCastException here instead of taking the missing-view path.
      LinearLayout btDaoHang = ViewBindings.findChildViewById(rootView, id);
      if (btDaoHang == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.lins;
      LinearLayout lins = ViewBindings.findChildViewById(rootView, id);
      if (lins == null) {
        break missingId;
      }

      id = R.id.linss;
      LinearLayout linss = ViewBindings.findChildViewById(rootView, id);
      if (linss == null) {
        break missingId;
      }

      id = R.id.linz;
      LinearLayout linz = ViewBindings.findChildViewById(rootView, id);
      if (linz == null) {
        break missingId;
      }

      id = R.id.tv_cy_date;
      TextView tvCyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCyDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      id = R.id.tv_sf_dd;
      TextView tvSfDd = ViewBindings.findChildViewById(rootView, id);
      if (tvSfDd == null) {
        break missingId;
      }

      id = R.id.tv_sfjc;
      TextView tvSfjc = ViewBindings.findChildViewById(rootView, id);
      if (tvSfjc == null) {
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

      // Reached only when all thirteen lookups were non-null. The cast fails if the root is not a
      // CardView.
      return new ItemTaskWsjcJgListBinding((CardView) rootView, btDaoHang, ivTag, lins, linss,
          linz, tvCyDate, tvDay, tvInfo, tvKsTime, tvSfDd, tvSfjc, tvTag, tvTitle);
    }
    // getResourceName turns the numeric id kept from the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
