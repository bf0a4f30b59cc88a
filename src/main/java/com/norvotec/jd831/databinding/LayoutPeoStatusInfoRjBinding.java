/*
 * Binds the layout_peo_status_info_rj layout: a LinearLayout root, a card LinearLayout and seven
 * TextViews. The inflate overloads build the tree and delegate to bind. bind looks up the eight
 * children by id in a fixed order and constructs the binding only when all of them exist, so every
 * public field of an instance is non-null. A missing child ends the search and produces an
 * exception that names its id.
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

public final class LayoutPeoStatusInfoRjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvRjCase;

  @NonNull
  public final TextView tvRjLqName;

  @NonNull
  public final TextView tvRjLqTime;

  @NonNull
  public final TextView tvRjSalx;

  @NonNull
  public final TextView tvRjTime;

  @NonNull
  public final TextView tvRjUnit;

  @NonNull
  public final TextView tvRjYpxq;

  /**
   * This is reached only from bind, after every argument has been found, so it does no checking of
   * its own.
   */
  private LayoutPeoStatusInfoRjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView tvRjCase, @NonNull TextView tvRjLqName, @NonNull TextView tvRjLqTime,
      @NonNull TextView tvRjSalx, @NonNull TextView tvRjTime, @NonNull TextView tvRjUnit,
      @NonNull TextView tvRjYpxq) {
    this.rootView = rootView;
    this.card = card;
    this.tvRjCase = tvRjCase;
    this.tvRjLqName = tvRjLqName;
    this.tvRjLqTime = tvRjLqTime;
    this.tvRjSalx = tvRjSalx;
    this.tvRjTime = tvRjTime;
    this.tvRjUnit = tvRjUnit;
    this.tvRjYpxq = tvRjYpxq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoRjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoRjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is the layout root rather than the parent, and only
    // then is it added to parent, which bind's cast depends on.
    View root = inflater.inflate(R.layout.layout_peo_status_info_rj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoRjBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view just looked up. For example, with card, tv_rj_case and
    // tv_rj_lq_name found but tv_rj_lq_time missing, the block breaks with id equal to
    // R.id.tv_rj_lq_time, and the views after it are not searched.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_rj_case;
      TextView tvRjCase = ViewBindings.findChildViewById(rootView, id);
      if (tvRjCase == null) {
        break missingId;
      }

      id = R.id.tv_rj_lq_name;
      TextView tvRjLqName = ViewBindings.findChildViewById(rootView, id);
      if (tvRjLqName == null) {
        break missingId;
      }

      id = R.id.tv_rj_lq_time;
      TextView tvRjLqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRjLqTime == null) {
        break missingId;
      }

      id = R.id.tv_rj_salx;
      TextView tvRjSalx = ViewBindings.findChildViewById(rootView, id);
      if (tvRjSalx == null) {
        break missingId;
      }

      id = R.id.tv_rj_time;
      TextView tvRjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRjTime == null) {
        break missingId;
      }

      id = R.id.tv_rj_unit;
      TextView tvRjUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRjUnit == null) {
        break missingId;
      }

      id = R.id.tv_rj_ypxq;
      TextView tvRjYpxq = ViewBindings.findChildViewById(rootView, id);
      if (tvRjYpxq == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The eight children found above
      // are stored in the same order the constructor lists its parameters.
      return new LayoutPeoStatusInfoRjBinding((LinearLayout) rootView, card, tvRjCase, tvRjLqName,
          tvRjLqTime, tvRjSalx, tvRjTime, tvRjUnit, tvRjYpxq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
