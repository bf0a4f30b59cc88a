/*
 * Binds the layout_people_info_top layout to fourteen typed views under a LinearLayout root: an
 * image, two LinearLayout sections, a RecyclerView and ten TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves every ID within that root in a fixed order and creates
 * the binding only when all are found, otherwise throwing with the first missing name. Several
 * IDs, such as iv_head, tv_name and tv_sex, also appear in other layouts, but each lookup is
 * limited to this root, so they do not collide.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;

public final class LayoutPeopleInfoTopBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so the layout's iv_head must be of that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout llQySdEdit;

  /**
   * bind only finds this RecyclerView and sets nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerPeoStatus;

  @NonNull
  public final TextView tvDwDz;

  @NonNull
  public final TextView tvDwMc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQyRq;

  @NonNull
  public final TextView tvQySd;

  @NonNull
  public final TextView tvQySdEnd;

  @NonNull
  public final TextView tvQySdLabel;

  @NonNull
  public final TextView tvQySdStart;

  @NonNull
  public final TextView tvQySk;

  @NonNull
  public final TextView tvSex;

  /**
   * Private; bind calls it only after all fourteen lookups returned a view.
   */
  private LayoutPeopleInfoTopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout linInfo,
      @NonNull LinearLayout llQySdEdit, @NonNull RecyclerView recyclerPeoStatus,
      @NonNull TextView tvDwDz, @NonNull TextView tvDwMc, @NonNull TextView tvName,
      @NonNull TextView tvQyRq, @NonNull TextView tvQySd, @NonNull TextView tvQySdEnd,
      @NonNull TextView tvQySdLabel, @NonNull TextView tvQySdStart, @NonNull TextView tvQySk,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.linInfo = linInfo;
    this.llQySdEdit = llQySdEdit;
    this.recyclerPeoStatus = recyclerPeoStatus;
    this.tvDwDz = tvDwDz;
    this.tvDwMc = tvDwMc;
    this.tvName = tvName;
    this.tvQyRq = tvQyRq;
    this.tvQySd = tvQySd;
    this.tvQySdEnd = tvQySdEnd;
    this.tvQySdLabel = tvQySdLabel;
    this.tvQySdStart = tvQySdStart;
    this.tvQySk = tvQySk;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, lets the inflater build layout params for the root; attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_people_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleInfoTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so breaking out of this block keeps the first
    // missing ID and skips the later checks.
    missingId: {
      id = R.id.iv_head;
      // The typed lookup casts the found view to the declared class, so an iv_head of an
      // incompatible class fails with ClassCastException here.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.ll_qy_sd_edit;
      LinearLayout llQySdEdit = ViewBindings.findChildViewById(rootView, id);
      if (llQySdEdit == null) {
        break missingId;
      }

      id = R.id.recycler_peo_status;
      RecyclerView recyclerPeoStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPeoStatus == null) {
        break missingId;
      }

      id = R.id.tv_dw_dz;
      TextView tvDwDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDwDz == null) {
        break missingId;
      }

      id = R.id.tv_dw_mc;
      TextView tvDwMc = ViewBindings.findChildViewById(rootView, id);
      if (tvDwMc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qy_rq;
      TextView tvQyRq = ViewBindings.findChildViewById(rootView, id);
      if (tvQyRq == null) {
        break missingId;
      }

      id = R.id.tv_qy_sd;
      TextView tvQySd = ViewBindings.findChildViewById(rootView, id);
      if (tvQySd == null) {
        break missingId;
      }

      id = R.id.tv_qy_sd_end;
      TextView tvQySdEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvQySdEnd == null) {
        break missingId;
      }

      id = R.id.tv_qy_sd_label;
      TextView tvQySdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQySdLabel == null) {
        break missingId;
      }

      id = R.id.tv_qy_sd_start;
      TextView tvQySdStart = ViewBindings.findChildViewById(rootView, id);
      if (tvQySdStart == null) {
        break missingId;
      }

      id = R.id.tv_qy_sk;
      TextView tvQySk = ViewBindings.findChildViewById(rootView, id);
      if (tvQySk == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found.
      return new LayoutPeopleInfoTopBinding((LinearLayout) rootView, ivHead, linInfo, llQySdEdit,
          recyclerPeoStatus, tvDwDz, tvDwMc, tvName, tvQyRq, tvQySd, tvQySdEnd, tvQySdLabel,
          tvQySdStart, tvQySk, tvSex);
    }
    // For example, if tv_qy_sd_end is absent while the nine lookups before it succeed, id holds
    // R.id.tv_qy_sd_end and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
