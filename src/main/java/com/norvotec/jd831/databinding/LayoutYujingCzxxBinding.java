/*
 * Holds typed references to the eight required views of layout_yujing_czxx, two LinearLayouts and
 * six TextViews, under its root LinearLayout. Both inflate overloads end in bind, which can also
 * be called directly on a tree that is already inflated. bind either returns a fully populated
 * instance or throws, so no field is ever null afterwards.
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

public final class LayoutYujingCzxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linWcsj;

  @NonNull
  public final TextView tvFinTime;

  @NonNull
  public final TextView tvLxdh;

  @NonNull
  public final TextView tvXfCxPeoTitle;

  @NonNull
  public final TextView tvXfCxTimeTitle;

  @NonNull
  public final TextView tvXfTime;

  @NonNull
  public final TextView tvXfr;

  private LayoutYujingCzxxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull LinearLayout linWcsj, @NonNull TextView tvFinTime, @NonNull TextView tvLxdh,
      @NonNull TextView tvXfCxPeoTitle, @NonNull TextView tvXfCxTimeTitle,
      @NonNull TextView tvXfTime, @NonNull TextView tvXfr) {
    this.rootView = rootView;
    this.lin = lin;
    this.linWcsj = linWcsj;
    this.tvFinTime = tvFinTime;
    this.tvLxdh = tvLxdh;
    this.tvXfCxPeoTitle = tvXfCxPeoTitle;
    this.tvXfCxTimeTitle = tvXfCxTimeTitle;
    this.tvXfTime = tvXfTime;
    this.tvXfr = tvXfr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYujingCzxxBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortcut for a detached tree. Nothing is attached, so the caller adds getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYujingCzxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so the root handed to bind is always this layout's top view.
    View root = inflater.inflate(R.layout.layout_yujing_czxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYujingCzxxBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if tv_lxdh is absent, lin, lin_wcsj and tv_fin_time are found first. The fourth
    // lookup then returns null with id = R.id.tv_lxdh, and control jumps past the block to build
    // the message for that ID.
    missingId: {
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_wcsj;
      LinearLayout linWcsj = ViewBindings.findChildViewById(rootView, id);
      if (linWcsj == null) {
        break missingId;
      }

      id = R.id.tv_fin_time;
      TextView tvFinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinTime == null) {
        break missingId;
      }

      id = R.id.tv_lxdh;
      TextView tvLxdh = ViewBindings.findChildViewById(rootView, id);
      if (tvLxdh == null) {
        break missingId;
      }

      id = R.id.tv_xf_cx_peo_title;
      TextView tvXfCxPeoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXfCxPeoTitle == null) {
        break missingId;
      }

      id = R.id.tv_xf_cx_time_title;
      TextView tvXfCxTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXfCxTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_xf_time;
      TextView tvXfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXfTime == null) {
        break missingId;
      }

      id = R.id.tv_xfr;
      TextView tvXfr = ViewBindings.findChildViewById(rootView, id);
      if (tvXfr == null) {
        break missingId;
      }

      return new LayoutYujingCzxxBinding((LinearLayout) rootView, lin, linWcsj, tvFinTime, tvLxdh,
          tvXfCxPeoTitle, tvXfCxTimeTitle, tvXfTime, tvXfr);
    }
    // getResourceName gives the full package:type/name form of the ID, so for the case above the
    // thrown message ends in :id/tv_lxdh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
