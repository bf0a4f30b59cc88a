/*
 * Holds typed references into the activity_choujian_add layout: one Button and three TextViews
 * under a CoordinatorLayout root. inflate creates the tree and always hands it to bind, which can
 * also wrap a tree inflated elsewhere. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

@SuppressWarnings("all")
public final class ActivityChoujianAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final TextView tvJssj;

  @NonNull
  public final TextView tvKssj;

  @NonNull
  public final TextView tvTwlx;

  private ActivityChoujianAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull TextView tvJssj, @NonNull TextView tvKssj, @NonNull TextView tvTwlx) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.tvJssj = tvJssj;
    this.tvKssj = tvKssj;
    this.tvTwlx = tvTwlx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoujianAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent, and the root
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoujianAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choujian_add, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoujianAddBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by the break, so it identifies the missing view.
    // Example: bt_sure and tv_jssj are found but tv_kssj is not; the message names tv_kssj, and
    // tv_twlx is never checked.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.tv_jssj;
      TextView tvJssj = ViewBindings.findChildViewById(rootView, id);
      if (tvJssj == null) {
        break missingId;
      }

      id = R.id.tv_kssj;
      TextView tvKssj = ViewBindings.findChildViewById(rootView, id);
      if (tvKssj == null) {
        break missingId;
      }

      id = R.id.tv_twlx;
      TextView tvTwlx = ViewBindings.findChildViewById(rootView, id);
      if (tvTwlx == null) {
        break missingId;
      }

      // The root is cast, so bind on a tree whose root is not a CoordinatorLayout throws
      // ClassCastException even when all four children exist.
      return new ActivityChoujianAddBinding((CoordinatorLayout) rootView, btSure, tvJssj, tvKssj,
          tvTwlx);
    }
    // Resolves the failed id through rootView's Resources to its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
