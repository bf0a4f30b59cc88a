/*
 * Exposes the views of the layout_people_type_update_wzx_xds layout as typed final fields, with
 * four EditText inputs alongside containers, labels and one ImageView. Inflation goes through
 * bind, which checks the thirteen child IDs in field order, stops at the first one that is absent
 * and throws a NullPointerException carrying its resource name. Otherwise it passes every view to
 * the private constructor. Callers hold the returned binding and reach the tree through getRoot
 * and the public fields.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeopleTypeUpdateWzxXdsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from the cast in bind, so the layout's root must be a
   * LinearLayout for any binding to exist.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWzxJdcs;

  @NonNull
  public final EditText etWzxJdzzjgAddress;

  @NonNull
  public final EditText etWzxJdzzjgName;

  @NonNull
  public final EditText etWzxZyjdCount;

  /**
   * Uses the same R.id.iv_bz as the qiangjie update layout; because lookups are scoped to this
   * binding's root, the two do not interfere.
   */
  @NonNull
  public final ImageView ivBz;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linJdcs;

  @NonNull
  public final LinearLayout linYyxq;

  @NonNull
  public final TextView tvWzxEjgkd;

  @NonNull
  public final TextView tvWzxRemark;

  @NonNull
  public final TextView tvWzxTime;

  @NonNull
  public final TextView tvWzxTitle;

  @NonNull
  public final TextView tvWzxYyxq;

  private LayoutPeopleTypeUpdateWzxXdsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWzxJdcs, @NonNull EditText etWzxJdzzjgAddress,
      @NonNull EditText etWzxJdzzjgName, @NonNull EditText etWzxZyjdCount, @NonNull ImageView ivBz,
      @NonNull LinearLayout lin, @NonNull LinearLayout linJdcs, @NonNull LinearLayout linYyxq,
      @NonNull TextView tvWzxEjgkd, @NonNull TextView tvWzxRemark, @NonNull TextView tvWzxTime,
      @NonNull TextView tvWzxTitle, @NonNull TextView tvWzxYyxq) {
    this.rootView = rootView;
    this.etWzxJdcs = etWzxJdcs;
    this.etWzxJdzzjgAddress = etWzxJdzzjgAddress;
    this.etWzxJdzzjgName = etWzxJdzzjgName;
    this.etWzxZyjdCount = etWzxZyjdCount;
    this.ivBz = ivBz;
    this.lin = lin;
    this.linJdcs = linJdcs;
    this.linYyxq = linYyxq;
    this.tvWzxEjgkd = tvWzxEjgkd;
    this.tvWzxRemark = tvWzxRemark;
    this.tvWzxTime = tvWzxTime;
    this.tvWzxTitle = tvWzxTitle;
    this.tvWzxYyxq = tvWzxYyxq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleTypeUpdateWzxXdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root comes back detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleTypeUpdateWzxXdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent so the inflater returns this layout's root,
    // which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.layout_people_type_update_wzx_xds, parent, false);
    // parent must be non-null when this is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleTypeUpdateWzxXdsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can report it after a break.
    int id;
    // Every null check breaks to the throw below. For example, if only lin_yyxq is missing, the
    // first seven lookups succeed, id ends as R.id.lin_yyxq and the later text views are never
    // searched for.
    missingId: {
      id = R.id.et_wzx_jdcs;
      EditText etWzxJdcs = ViewBindings.findChildViewById(rootView, id);
      if (etWzxJdcs == null) {
        break missingId;
      }

      id = R.id.et_wzx_jdzzjg_address;
      EditText etWzxJdzzjgAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWzxJdzzjgAddress == null) {
        break missingId;
      }

      id = R.id.et_wzx_jdzzjg_name;
      EditText etWzxJdzzjgName = ViewBindings.findChildViewById(rootView, id);
      if (etWzxJdzzjgName == null) {
        break missingId;
      }

      id = R.id.et_wzx_zyjd_count;
      EditText etWzxZyjdCount = ViewBindings.findChildViewById(rootView, id);
      if (etWzxZyjdCount == null) {
        break missingId;
      }

      id = R.id.iv_bz;
      ImageView ivBz = ViewBindings.findChildViewById(rootView, id);
      if (ivBz == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_jdcs;
      LinearLayout linJdcs = ViewBindings.findChildViewById(rootView, id);
      if (linJdcs == null) {
        break missingId;
      }

      id = R.id.lin_yyxq;
      LinearLayout linYyxq = ViewBindings.findChildViewById(rootView, id);
      if (linYyxq == null) {
        break missingId;
      }

      id = R.id.tv_wzx_ejgkd;
      TextView tvWzxEjgkd = ViewBindings.findChildViewById(rootView, id);
      if (tvWzxEjgkd == null) {
        break missingId;
      }

      id = R.id.tv_wzx_remark;
      TextView tvWzxRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvWzxRemark == null) {
        break missingId;
      }

      id = R.id.tv_wzx_time;
      TextView tvWzxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWzxTime == null) {
        break missingId;
      }

      id = R.id.tv_wzx_title;
      TextView tvWzxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWzxTitle == null) {
        break missingId;
      }

      id = R.id.tv_wzx_yyxq;
      TextView tvWzxYyxq = ViewBindings.findChildViewById(rootView, id);
      if (tvWzxYyxq == null) {
        break missingId;
      }

      return new LayoutPeopleTypeUpdateWzxXdsBinding((LinearLayout) rootView, etWzxJdcs,
          etWzxJdzzjgAddress, etWzxJdzzjgName, etWzxZyjdCount, ivBz, lin, linJdcs, linYyxq,
          tvWzxEjgkd, tvWzxRemark, tvWzxTime, tvWzxTitle, tvWzxYyxq);
    }
    // Builds the message from the resource name of the failed ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
