/*
 * Holds typed references into the layout_people_type_wzx_xds layout, read here only as five
 * LinearLayout containers and nine TextView fields. Either inflate overload feeds the inflated
 * root to bind. bind looks up the fourteen IDs in field order, gives up at the first null with a
 * NullPointerException naming that ID, and otherwise builds the binding through the private
 * constructor. After that the fields stay fixed to the same views, and getRoot returns the
 * LinearLayout root for the caller to display.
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

public final class LayoutPeopleTypeWzxXdsBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the incoming view to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linJdcs;

  @NonNull
  public final LinearLayout linJddz;

  @NonNull
  public final LinearLayout linJdzycs;

  @NonNull
  public final LinearLayout linYyxq;

  @NonNull
  public final TextView tvEjgkd;

  @NonNull
  public final TextView tvJdCs;

  @NonNull
  public final TextView tvJdDz;

  @NonNull
  public final TextView tvJdZycs;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTjrxm;

  @NonNull
  public final TextView tvYyxq;

  /**
   * Called from bind alone and only after all fourteen lookups succeeded, so none of these
   * arguments is null.
   */
  private LayoutPeopleTypeWzxXdsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull LinearLayout linJdcs, @NonNull LinearLayout linJddz, @NonNull LinearLayout linJdzycs,
      @NonNull LinearLayout linYyxq, @NonNull TextView tvEjgkd, @NonNull TextView tvJdCs,
      @NonNull TextView tvJdDz, @NonNull TextView tvJdZycs, @NonNull TextView tvRemark,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTjrxm,
      @NonNull TextView tvYyxq) {
    this.rootView = rootView;
    this.lin = lin;
    this.linJdcs = linJdcs;
    this.linJddz = linJddz;
    this.linJdzycs = linJdzycs;
    this.linYyxq = linYyxq;
    this.tvEjgkd = tvEjgkd;
    this.tvJdCs = tvJdCs;
    this.tvJdDz = tvJdDz;
    this.tvJdZycs = tvJdZycs;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTjrxm = tvTjrxm;
    this.tvYyxq = tvYyxq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleTypeWzxXdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is unattached and its root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleTypeWzxXdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; attaching, when
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.layout_people_type_wzx_xds, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleTypeWzxXdsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks skip the return; id, assigned just before each lookup, is what
    // the code after the block reports.
    missingId: {
      // R.id.lin is checked first here, so a layout missing both lin and tv_yyxq reports lin.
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

      id = R.id.lin_jddz;
      LinearLayout linJddz = ViewBindings.findChildViewById(rootView, id);
      if (linJddz == null) {
        break missingId;
      }

      id = R.id.lin_jdzycs;
      LinearLayout linJdzycs = ViewBindings.findChildViewById(rootView, id);
      if (linJdzycs == null) {
        break missingId;
      }

      id = R.id.lin_yyxq;
      LinearLayout linYyxq = ViewBindings.findChildViewById(rootView, id);
      if (linYyxq == null) {
        break missingId;
      }

      id = R.id.tv_ejgkd;
      TextView tvEjgkd = ViewBindings.findChildViewById(rootView, id);
      if (tvEjgkd == null) {
        break missingId;
      }

      id = R.id.tv_jd_cs;
      TextView tvJdCs = ViewBindings.findChildViewById(rootView, id);
      if (tvJdCs == null) {
        break missingId;
      }

      id = R.id.tv_jd_dz;
      TextView tvJdDz = ViewBindings.findChildViewById(rootView, id);
      if (tvJdDz == null) {
        break missingId;
      }

      id = R.id.tv_jd_zycs;
      TextView tvJdZycs = ViewBindings.findChildViewById(rootView, id);
      if (tvJdZycs == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_tjrxm;
      TextView tvTjrxm = ViewBindings.findChildViewById(rootView, id);
      if (tvTjrxm == null) {
        break missingId;
      }

      id = R.id.tv_yyxq;
      TextView tvYyxq = ViewBindings.findChildViewById(rootView, id);
      if (tvYyxq == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new LayoutPeopleTypeWzxXdsBinding((LinearLayout) rootView, lin, linJdcs, linJddz,
          linJdzycs, linYyxq, tvEjgkd, tvJdCs, tvJdDz, tvJdZycs, tvRemark, tvTime, tvTimeTitle,
          tvTjrxm, tvYyxq);
    }
    // getResourceName maps the ID back to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
