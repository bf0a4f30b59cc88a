/*
 * Binds the four required child views of activity_ws_sy_jg_add to typed final fields under a
 * CoordinatorLayout root. inflate builds the tree and calls bind. bind checks bt_add, bt_submit,
 * grid_img and mRecycle in that order and throws at the first one absent; the private constructor
 * only stores the references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWsSyJgAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final RecyclerView mRecycle;

  private ActivityWsSyJgAddBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btAdd,
      @NonNull Button btSubmit, @NonNull XGridViewForScrollView gridImg,
      @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btSubmit = btSubmit;
    this.gridImg = gridImg;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWsSyJgAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWsSyJgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that the return value is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_ws_sy_jg_add, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWsSyJgAddBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the lookup that failed. For example, with grid_img absent, id
    // is R.id.grid_img and mRecycle is never searched.
    missingId: {
      id = R.id.bt_add;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout, even though all
      // four children were found.
      return new ActivityWsSyJgAddBinding((CoordinatorLayout) rootView, btAdd, btSubmit, gridImg,
          mRecycle);
    }
    // Converts the failing ID into its resource name so that the message names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
