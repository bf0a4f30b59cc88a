/*
 * Gives typed access to the five child views of the layout_peo_status_edit_xzjl layout, whose root
 * is a LinearLayout holding two EditText fields, an inner LinearLayout and two TextViews. Both
 * inflate overloads end in bind, and bind can also be called on a tree that was inflated
 * elsewhere. bind looks up every required id in a fixed order and constructs the binding only when
 * all of them resolve, so no public field is ever null on a built instance.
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

public final class LayoutPeoStatusEditXzjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etXzDiDian;

  @NonNull
  public final EditText etXzJdJg;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvXzCase;

  @NonNull
  public final TextView tvXzTime;

  /**
   * Private: only bind creates instances, after it has checked every view against null.
   */
  private LayoutPeoStatusEditXzjlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etXzDiDian, @NonNull EditText etXzJdJg, @NonNull LinearLayout lin,
      @NonNull TextView tvXzCase, @NonNull TextView tvXzTime) {
    this.rootView = rootView;
    this.etXzDiDian = etXzDiDian;
    this.etXzJdJg = etXzJdJg;
    this.lin = lin;
    this.tvXzCase = tvXzCase;
    this.tvXzTime = tvXzTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditXzjlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived layout params and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditXzjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // itself rather than the parent; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_xzjl, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditXzjlBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still naming the view that was
    // not found; if only et_xz_jd_jg is absent, the first lookup succeeds, the second breaks, and
    // the message names et_xz_jd_jg.
    missingId: {
      id = R.id.et_xz_di_dian;
      EditText etXzDiDian = ViewBindings.findChildViewById(rootView, id);
      if (etXzDiDian == null) {
        break missingId;
      }

      id = R.id.et_xz_jd_jg;
      EditText etXzJdJg = ViewBindings.findChildViewById(rootView, id);
      if (etXzJdJg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_xz_case;
      TextView tvXzCase = ViewBindings.findChildViewById(rootView, id);
      if (tvXzCase == null) {
        break missingId;
      }

      id = R.id.tv_xz_time;
      TextView tvXzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXzTime == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new LayoutPeoStatusEditXzjlBinding((LinearLayout) rootView, etXzDiDian, etXzJdJg, lin,
          tvXzCase, tvXzTime);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
