/*
 * Binds the item_task_wsjc_jdb_list layout: a CardView root plus sixteen child views, exposed as
 * final public fields. inflate creates the tree from the layout resource and passes it to bind,
 * and bind can also be called directly on an existing tree. bind resolves every child by ID in a
 * fixed order and either returns a complete instance or throws, so no field is ever left null.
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

public final class ItemTaskWsjcJdbListBinding implements ViewBinding {
  /**
   * The card returned by getRoot. It is the view handed to bind, cast to CardView, and is not
   * looked up by ID.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btFp;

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
  public final View view1;

  /**
   * Private, so instances come only from bind, once all sixteen lookups have succeeded.
   */
  private ItemTaskWsjcJdbListBinding(@NonNull CardView rootView, @NonNull TextView btFp,
      @NonNull ImageView ivTag, @NonNull LinearLayout linMs, @NonNull LinearLayout lins,
      @NonNull LinearLayout linss, @NonNull LinearLayout linz, @NonNull TextView tvCyDate,
      @NonNull TextView tvDay, @NonNull TextView tvInfo, @NonNull TextView tvKsTime,
      @NonNull TextView tvMs, @NonNull TextView tvSfDd, @NonNull TextView tvSfjc,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.btFp = btFp;
    this.ivTag = ivTag;
    this.linMs = linMs;
    this.lins = lins;
    this.linss = linss;
    this.linz = linz;
    this.tvCyDate = tvCyDate;
    this.tvDay = tvDay;
    this.tvInfo = tvInfo;
    this.tvKsTime = tvKsTime;
    this.tvMs = tvMs;
    this.tvSfDd = tvSfDd;
    this.tvSfjc = tvSfjc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWsjcJdbListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a parent, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWsjcJdbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for building the root's layout params. With false, inflate returns the
    // card itself, not parent, and bind needs that card. Attaching is done by hand, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_wsjc_jdb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWsjcJdbListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the break leaves this
    // block, id still names the view that failed. Example: bt_fp and iv_tag resolve but lin_ms
    // does not, so id is left as R.id.lin_ms and the remaining thirteen views are never looked up.
    missingId: {
      id = R.id.bt_fp;
      TextView btFp = ViewBindings.findChildViewById(rootView, id);
      if (btFp == null) {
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

      id = R.id.view1;
      // Declared as a plain View, so a view of any type with this ID passes the check.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CardView, even when
      // every child was found.
      return new ItemTaskWsjcJdbListBinding((CardView) rootView, btFp, ivTag, linMs, lins, linss,
          linz, tvCyDate, tvDay, tvInfo, tvKsTime, tvMs, tvSfDd, tvSfjc, tvTag, tvTitle, view1);
    }
    // Turns the saved numeric ID into its resource name, such as one ending in id/lin_ms for the
    // example above, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
