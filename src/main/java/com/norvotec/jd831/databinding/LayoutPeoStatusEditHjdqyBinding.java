/*
 * Binds the views of layout_peo_status_edit_hjdqy into final public fields: a LinearLayout root
 * with two EditText inputs, five TextView fields and an inner LinearLayout named lin. Either
 * inflate overload creates the tree and hands the root to bind. bind looks up each child by id and
 * calls the private constructor only when all are present; otherwise it throws, so callers never
 * see a binding with a missing view. Callers show getRoot and read or set the widgets through the
 * fields.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeoStatusEditHjdqyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHjdSjDz;

  @NonNull
  public final EditText etJdJg;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvHjdBgJzd;

  @NonNull
  public final TextView tvHjdBgZxd;

  @NonNull
  public final TextView tvHjdBgtj;

  @NonNull
  public final TextView tvHjdKsTime;

  @NonNull
  public final TextView tvHjdQyhj;

  /**
   * Private, so bind is the only way in; it stores the views it is given and never changes them.
   */
  private LayoutPeoStatusEditHjdqyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHjdSjDz, @NonNull EditText etJdJg, @NonNull LinearLayout lin,
      @NonNull TextView tvHjdBgJzd, @NonNull TextView tvHjdBgZxd, @NonNull TextView tvHjdBgtj,
      @NonNull TextView tvHjdKsTime, @NonNull TextView tvHjdQyhj) {
    this.rootView = rootView;
    this.etHjdSjDz = etHjdSjDz;
    this.etJdJg = etJdJg;
    this.lin = lin;
    this.tvHjdBgJzd = tvHjdBgJzd;
    this.tvHjdBgZxd = tvHjdBgZxd;
    this.tvHjdBgtj = tvHjdBgtj;
    this.tvHjdKsTime = tvHjdKsTime;
    this.tvHjdQyhj = tvHjdQyhj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditHjdqyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for adding getRoot to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditHjdqyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater in every case. Attachment, when requested,
    // goes through addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_hjdqy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditHjdqyBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so on a break it names the view that was not found. For
    // a layout lacking tv_hjd_bgtj, the block exits with id equal to R.id.tv_hjd_bgtj after five
    // successful lookups.
    missingId: {
      id = R.id.et_hjd_sj_dz;
      EditText etHjdSjDz = ViewBindings.findChildViewById(rootView, id);
      if (etHjdSjDz == null) {
        break missingId;
      }

      id = R.id.et_jd_jg;
      EditText etJdJg = ViewBindings.findChildViewById(rootView, id);
      if (etJdJg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_hjd_bg_jzd;
      TextView tvHjdBgJzd = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdBgJzd == null) {
        break missingId;
      }

      id = R.id.tv_hjd_bg_zxd;
      TextView tvHjdBgZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdBgZxd == null) {
        break missingId;
      }

      id = R.id.tv_hjd_bgtj;
      TextView tvHjdBgtj = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdBgtj == null) {
        break missingId;
      }

      id = R.id.tv_hjd_ks_time;
      TextView tvHjdKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdKsTime == null) {
        break missingId;
      }

      id = R.id.tv_hjd_qyhj;
      TextView tvHjdQyhj = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdQyhj == null) {
        break missingId;
      }

      return new LayoutPeoStatusEditHjdqyBinding((LinearLayout) rootView, etHjdSjDz, etJdJg, lin,
          tvHjdBgJzd, tvHjdBgZxd, tvHjdBgtj, tvHjdKsTime, tvHjdQyhj);
    }
    // getResourceName turns the numeric id into a readable name, and the NullPointerException
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
