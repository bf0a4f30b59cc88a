/*
 * Wraps one inflated item_task_cen_wsjc_list layout and gives typed references to its eighteen
 * named child views and its CardView root. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an existing root view straight to bind.
 * bind resolves every child ID in a fixed order and builds the object only once all of them are
 * found; otherwise it throws, so an instance never holds a null view. All fields are final, so the
 * references stay tied to the one view tree they were found in.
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

public final class ItemTaskCenWsjcListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as a CardView rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btDaoHang;

  @NonNull
  public final TextView btQts;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout linMs;

  @NonNull
  public final LinearLayout lins;

  @NonNull
  public final LinearLayout linss;

  @NonNull
  public final LinearLayout linz;

  @NonNull
  public final TextView tvCyDate;

  @NonNull
  public final TextView tvDaoHang;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvSfDd;

  @NonNull
  public final TextView tvSfjc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSx;

  /**
   * Private so that instances come only from bind, which passes views it has already checked
   * against null.
   */
  private ItemTaskCenWsjcListBinding(@NonNull CardView rootView, @NonNull LinearLayout btDaoHang,
      @NonNull TextView btQts, @NonNull ImageView ivTag, @NonNull LinearLayout linMs,
      @NonNull LinearLayout lins, @NonNull LinearLayout linss, @NonNull LinearLayout linz,
      @NonNull TextView tvCyDate, @NonNull TextView tvDaoHang, @NonNull TextView tvDay,
      @NonNull TextView tvInfo, @NonNull TextView tvKsTime, @NonNull TextView tvMs,
      @NonNull TextView tvSfDd, @NonNull TextView tvSfjc, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull View viewSx) {
    this.rootView = rootView;
    this.btDaoHang = btDaoHang;
    this.btQts = btQts;
    this.ivTag = ivTag;
    this.linMs = linMs;
    this.lins = lins;
    this.linss = linss;
    this.linz = linz;
    this.tvCyDate = tvCyDate;
    this.tvDaoHang = tvDaoHang;
    this.tvDay = tvDay;
    this.tvInfo = tvInfo;
    this.tvKsTime = tvKsTime;
    this.tvMs = tvMs;
    this.tvSfDd = tvSfDd;
    this.tvSfjc = tvSfjc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewSx = viewSx;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenWsjcListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to be resolved
    // against and are dropped; use the three-argument form when the item goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenWsjcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type while still returning the item's own root; with true, inflate would return the parent,
    // which bind could not cast to CardView.
    View root = inflater.inflate(R.layout.item_task_cen_wsjc_list, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the item itself; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenWsjcListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // error path with id still holding the ID that was not found.
    missingId: {
      id = R.id.bt_dao_hang;
      // findChildViewById searches only the descendants of rootView and returns null rather than
      // throwing when nothing matches; a match of another class than the declared one throws
      // ClassCastException at this assignment instead of reaching the error path.
      LinearLayout btDaoHang = ViewBindings.findChildViewById(rootView, id);
      if (btDaoHang == null) {
        break missingId;
      }

      id = R.id.bt_qts;
      TextView btQts = ViewBindings.findChildViewById(rootView, id);
      if (btQts == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.lin_ms;
      LinearLayout linMs = ViewBindings.findChildViewById(rootView, id);
      if (linMs == null) {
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

      id = R.id.tv_dao_hang;
      TextView tvDaoHang = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoHang == null) {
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

      id = R.id.tv_ms;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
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

      id = R.id.view_sx;
      View viewSx = ViewBindings.findChildViewById(rootView, id);
      if (viewSx == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ItemTaskCenWsjcListBinding((CardView) rootView, btDaoHang, btQts, ivTag, linMs,
          lins, linss, linz, tvCyDate, tvDaoHang, tvDay, tvInfo, tvKsTime, tvMs, tvSfDd, tvSfjc,
          tvTag, tvTitle, viewSx);
    }
    // The lookup order decides which ID is named when several are missing: if both tv_info and
    // tv_title are absent, the block stops at tv_info and the message reads like "Missing required
    // view with ID: com.norvotec.jd831:id/tv_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
