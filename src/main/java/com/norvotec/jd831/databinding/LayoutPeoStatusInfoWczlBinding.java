/*
 * Binds the layout_peo_status_info_wczl layout: its LinearLayout root, three LinearLayouts (card,
 * lin_ts_ts, lin_zhfy_sj) and four TextViews. inflate builds the tree and hands it to bind. bind
 * resolves all seven children in a fixed order and builds the binding only when none is missing,
 * so every public field is non-null. The first absent view stops the search and is named in the
 * thrown exception.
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

public final class LayoutPeoStatusInfoWczlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  /**
   * linTsTs and linZhfySj are container views. bind requires them just like the TextViews, so the
   * layout must keep both ids.
   */
  @NonNull
  public final LinearLayout linTsTs;

  @NonNull
  public final LinearLayout linZhfySj;

  @NonNull
  public final TextView tvFyJgmc;

  @NonNull
  public final TextView tvKsfyTime;

  @NonNull
  public final TextView tvTsts;

  @NonNull
  public final TextView tvZhfySj;

  private LayoutPeoStatusInfoWczlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull LinearLayout linTsTs, @NonNull LinearLayout linZhfySj, @NonNull TextView tvFyJgmc,
      @NonNull TextView tvKsfyTime, @NonNull TextView tvTsts, @NonNull TextView tvZhfySj) {
    this.rootView = rootView;
    this.card = card;
    this.linTsTs = linTsTs;
    this.linZhfySj = linZhfySj;
    this.tvFyJgmc = tvFyJgmc;
    this.tvKsfyTime = tvKsfyTime;
    this.tvTsts = tvTsts;
    this.tvZhfySj = tvZhfySj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoWczlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoWczlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater here, so root is the layout's own root view, as
    // bind's cast needs.
    View root = inflater.inflate(R.layout.layout_peo_status_info_wczl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoWczlBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id. If lin_zhfy_sj is missing, the block breaks
    // with id equal to R.id.lin_zhfy_sj, even when later views such as tv_tsts are also missing.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.lin_ts_ts;
      LinearLayout linTsTs = ViewBindings.findChildViewById(rootView, id);
      if (linTsTs == null) {
        break missingId;
      }

      id = R.id.lin_zhfy_sj;
      LinearLayout linZhfySj = ViewBindings.findChildViewById(rootView, id);
      if (linZhfySj == null) {
        break missingId;
      }

      id = R.id.tv_fy_jgmc;
      TextView tvFyJgmc = ViewBindings.findChildViewById(rootView, id);
      if (tvFyJgmc == null) {
        break missingId;
      }

      id = R.id.tv_ksfy_time;
      TextView tvKsfyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsfyTime == null) {
        break missingId;
      }

      id = R.id.tv_tsts;
      TextView tvTsts = ViewBindings.findChildViewById(rootView, id);
      if (tvTsts == null) {
        break missingId;
      }

      id = R.id.tv_zhfy_sj;
      TextView tvZhfySj = ViewBindings.findChildViewById(rootView, id);
      if (tvZhfySj == null) {
        break missingId;
      }

      return new LayoutPeoStatusInfoWczlBinding((LinearLayout) rootView, card, linTsTs, linZhfySj,
          tvFyJgmc, tvKsfyTime, tvTsts, tvZhfySj);
    }
    // getResourceName turns the failing int id into the form package:id/name, for example
    // package:id/lin_zhfy_sj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
