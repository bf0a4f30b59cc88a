/*
 * Inflates the activity_kh_zx_user_list layout and binds an ImageView, an XRecyclerView and two
 * TextViews. bind looks up the four ids in order and constructs the binding only when all are
 * present; otherwise it throws NullPointerException naming the first absent id. getRoot returns
 * the LinearLayout root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityKhZxUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvWcl;

  private ActivityKhZxUserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull XRecyclerView recycler, @NonNull TextView tvArea, @NonNull TextView tvWcl) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.recycler = recycler;
    this.tvArea = tvArea;
    this.tvWcl = tvWcl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKhZxUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKhZxUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_kh_zx_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKhZxUserListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path reports exactly the id that returned null.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The cast to XRecyclerView happens at this assignment, so a different class under id
      // recycler fails with ClassCastException.
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_wcl;
      TextView tvWcl = ViewBindings.findChildViewById(rootView, id);
      if (tvWcl == null) {
        break missingId;
      }

      return new ActivityKhZxUserListBinding((LinearLayout) rootView, ivNoData, recycler, tvArea,
          tvWcl);
    }
    // getResourceName gives the full resource name of that id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
