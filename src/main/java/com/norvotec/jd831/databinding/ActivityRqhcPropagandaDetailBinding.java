/*
 * Holds typed references to the seven views of the activity_rqhc_propaganda_detail layout, whose
 * root is a CoordinatorLayout. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child by ID in a fixed order and builds the binding only when all of
 * them are found. The first missing ID ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityRqhcPropagandaDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; no public field holds the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTime;

  private ActivityRqhcPropagandaDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout llAttachment,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContent,
      @NonNull TextView tvParticipantCount, @NonNull TextView tvTheme, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.llAttachment = llAttachment;
    this.tvCompanyName = tvCompanyName;
    this.tvContent = tvContent;
    this.tvParticipantCount = tvParticipantCount;
    this.tvTheme = tvTheme;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRqhcPropagandaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes produce no LayoutParams, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRqhcPropagandaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching happens by hand below, so true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_rqhc_propaganda_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRqhcPropagandaDetailBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving id set to the view that was not
    // found; the return inside is reached only after all seven lookups succeed.
    missingId: {
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_participant_count;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a root that is not a
      // CoordinatorLayout fails with a ClassCastException even when all children exist.
      return new ActivityRqhcPropagandaDetailBinding((CoordinatorLayout) rootView, gridImg,
          llAttachment, tvCompanyName, tvContent, tvParticipantCount, tvTheme, tvTime);
    }
    // getResourceName yields the package:id/entry form of the ID, making the error point at the
    // layout element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
