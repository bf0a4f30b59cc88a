/*
 * Binds the layout_peo_status_info_ksjy_xs layout to typed references: its LinearLayout root,
 * three LinearLayouts (card, lin_csrq, lin_dizhi) and eight TextViews. inflate builds the view
 * tree and passes it to bind. bind looks up all eleven children by id in a fixed order and builds
 * the binding only when every one is present. Because the fields are final and set only in the
 * private constructor, an instance always refers to the same views it was bound to.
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

public final class LayoutPeoStatusInfoKsjyXsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  /**
   * linCsrq and linDizhi are containers rather than text views, but bind requires them just as
   * strictly as the TextViews.
   */
  @NonNull
  public final LinearLayout linCsrq;

  @NonNull
  public final LinearLayout linDizhi;

  @NonNull
  public final TextView tvUnitTitle;

  @NonNull
  public final TextView tvXsAddress;

  @NonNull
  public final TextView tvXsCase;

  @NonNull
  public final TextView tvXsCsrq;

  @NonNull
  public final TextView tvXsJg;

  @NonNull
  public final TextView tvXsSalx;

  @NonNull
  public final TextView tvXsTime;

  @NonNull
  public final TextView tvXsUnit;

  /**
   * The constructor is private, so bind is its only caller, and it receives only references that
   * bind has already checked to be non-null.
   */
  private LayoutPeoStatusInfoKsjyXsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card, @NonNull LinearLayout linCsrq, @NonNull LinearLayout linDizhi,
      @NonNull TextView tvUnitTitle, @NonNull TextView tvXsAddress, @NonNull TextView tvXsCase,
      @NonNull TextView tvXsCsrq, @NonNull TextView tvXsJg, @NonNull TextView tvXsSalx,
      @NonNull TextView tvXsTime, @NonNull TextView tvXsUnit) {
    this.rootView = rootView;
    this.card = card;
    this.linCsrq = linCsrq;
    this.linDizhi = linDizhi;
    this.tvUnitTitle = tvUnitTitle;
    this.tvXsAddress = tvXsAddress;
    this.tvXsCase = tvXsCase;
    this.tvXsCsrq = tvXsCsrq;
    this.tvXsJg = tvXsJg;
    this.tvXsSalx = tvXsSalx;
    this.tvXsTime = tvXsTime;
    this.tvXsUnit = tvXsUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoKsjyXsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoKsjyXsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so root here is always the inflated layout root, which
    // bind expects.
    View root = inflater.inflate(R.layout.layout_peo_status_info_ksjy_xs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoKsjyXsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: card, lin_csrq, lin_dizhi, tv_unit_title and then the tv_xs
    // views. If both tv_xs_case and tv_xs_jg are missing, the block exits at tv_xs_case, so that
    // is the id reported and tv_xs_jg is never searched.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.lin_csrq;
      LinearLayout linCsrq = ViewBindings.findChildViewById(rootView, id);
      if (linCsrq == null) {
        break missingId;
      }

      id = R.id.lin_dizhi;
      LinearLayout linDizhi = ViewBindings.findChildViewById(rootView, id);
      if (linDizhi == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_xs_address;
      TextView tvXsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvXsAddress == null) {
        break missingId;
      }

      id = R.id.tv_xs_case;
      TextView tvXsCase = ViewBindings.findChildViewById(rootView, id);
      if (tvXsCase == null) {
        break missingId;
      }

      id = R.id.tv_xs_csrq;
      TextView tvXsCsrq = ViewBindings.findChildViewById(rootView, id);
      if (tvXsCsrq == null) {
        break missingId;
      }

      id = R.id.tv_xs_jg;
      TextView tvXsJg = ViewBindings.findChildViewById(rootView, id);
      if (tvXsJg == null) {
        break missingId;
      }

      id = R.id.tv_xs_salx;
      TextView tvXsSalx = ViewBindings.findChildViewById(rootView, id);
      if (tvXsSalx == null) {
        break missingId;
      }

      id = R.id.tv_xs_time;
      TextView tvXsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXsTime == null) {
        break missingId;
      }

      id = R.id.tv_xs_unit;
      TextView tvXsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvXsUnit == null) {
        break missingId;
      }

      // The cast here requires the bound tree's root to be a LinearLayout.
      return new LayoutPeoStatusInfoKsjyXsBinding((LinearLayout) rootView, card, linCsrq, linDizhi,
          tvUnitTitle, tvXsAddress, tvXsCase, tvXsCsrq, tvXsJg, tvXsSalx, tvXsTime, tvXsUnit);
    }
    // getResourceName turns the int id held in id into its readable form package:id/name, so the
    // message names the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
