/*
 * Binds the layout_people_info_new_top layout to a RoundedImageView, a RecyclerView and three
 * TextViews under a LinearLayout root. inflate builds the tree from the layout resource and hands
 * its root to bind. bind resolves each ID within that root, returning a binding with all five
 * views or throwing for the first one absent. bind only locates the RecyclerView and configures
 * nothing on it.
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

public final class LayoutPeopleInfoNewTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so the layout's iv_head must be that class or a subclass for bind's
   * typed lookup to succeed.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView recyclerPeoStatus;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * Private; bind is the only caller and has verified each view is present.
   */
  private LayoutPeopleInfoNewTopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull RecyclerView recyclerPeoStatus,
      @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.recyclerPeoStatus = recyclerPeoStatus;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoNewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleInfoNewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is done by addView only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_people_info_new_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleInfoNewTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_head, recycler_peo_status, tv_id_card, tv_name, tv_sex, each first storing its
    // ID in id for the error path.
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recycler_peo_status;
      RecyclerView recyclerPeoStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPeoStatus == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new LayoutPeopleInfoNewTopBinding((LinearLayout) rootView, ivHead, recyclerPeoStatus,
          tvIdCard, tvName, tvSex);
    }
    // If tv_name is missing after the first three succeed, the block exits there, tv_sex is not
    // checked, and tv_name's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
