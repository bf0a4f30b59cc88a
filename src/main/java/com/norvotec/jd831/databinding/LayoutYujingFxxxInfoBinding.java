/*
 * Binds the layout_yujing_fxxx_info layout: a root LinearLayout holding two TextViews, a
 * LinearLayout and a RecyclerView. bind finds each of these by ID and keeps it in a final field.
 * inflate only creates the tree and delegates to bind, so every way of obtaining an instance runs
 * the same four presence checks.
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

import com.norvotec.jd831.R;

public final class LayoutYujingFxxxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btFxInfo;

  @NonNull
  public final TextView fxxTitle;

  @NonNull
  public final LinearLayout linLeave;

  @NonNull
  public final RecyclerView mRecycleFxxx;

  private LayoutYujingFxxxInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btFxInfo,
      @NonNull TextView fxxTitle, @NonNull LinearLayout linLeave,
      @NonNull RecyclerView mRecycleFxxx) {
    this.rootView = rootView;
    this.btFxInfo = btFxInfo;
    this.fxxTitle = fxxTitle;
    this.linLeave = linLeave;
    this.mRecycleFxxx = mRecycleFxxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYujingFxxxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYujingFxxxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root receive parent-based layout params without being
    // attached. With attachToParent true the root is added afterwards, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_yujing_fxxx_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYujingFxxxInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as a single failure exit. Each null result breaks out with id
    // still naming the missing view, and only a complete set of four reaches the constructor.
    missingId: {
      id = R.id.bt_fx_info;
      TextView btFxInfo = ViewBindings.findChildViewById(rootView, id);
      if (btFxInfo == null) {
        break missingId;
      }

      id = R.id.fxx_title;
      TextView fxxTitle = ViewBindings.findChildViewById(rootView, id);
      if (fxxTitle == null) {
        break missingId;
      }

      id = R.id.lin_leave;
      LinearLayout linLeave = ViewBindings.findChildViewById(rootView, id);
      if (linLeave == null) {
        break missingId;
      }

      id = R.id.mRecycleFxxx;
      RecyclerView mRecycleFxxx = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleFxxx == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout matches getRoot's return type. Calling bind on a tree
      // whose top view is another type throws a ClassCastException.
      return new LayoutYujingFxxxInfoBinding((LinearLayout) rootView, btFxInfo, fxxTitle, linLeave,
          mRecycleFxxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
