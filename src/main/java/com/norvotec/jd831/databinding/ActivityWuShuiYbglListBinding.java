/*
 * Inflates or binds the activity_wu_shui_ybgl_list layout and returns a holder with typed, final
 * references to its six required views plus the LinearLayout root. Both inflate overloads end in
 * bind. bind looks up each id in turn, wraps the included top view in a BaseSearchTopBinding, and
 * builds the holder only when every lookup succeeds. Otherwise it throws, so no holder ever
 * carries a null field.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityWuShuiYbglListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final XRecyclerView recycler;

  /**
   * This is the binding created from the view found under the top id, not that view itself.
   */
  @NonNull
  public final BaseSearchTopBinding top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNum;

  private ActivityWuShuiYbglListBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ImageView ivNoData, @NonNull XRecyclerView recycler, @NonNull BaseSearchTopBinding top,
      @NonNull TextView tvArea, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivNoData = ivNoData;
    this.recycler = recycler;
    this.top = top;
    this.tvArea = tvArea;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiYbglListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent-derived layout params, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiYbglListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the returned
    // root is the inflated view rather than the parent. With attachToParent true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_wu_shui_ybgl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiYbglListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its id.
    int id;
    // id is set before each lookup, so a break leaves the first missing id in it. For example, if
    // bt_submit is found but iv_no_data is not, the exception names iv_no_data and the later ids
    // are never checked.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // layout makes that binding throw first.
      BaseSearchTopBinding binding_top = BaseSearchTopBinding.bind(top);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityWuShuiYbglListBinding((LinearLayout) rootView, btSubmit, ivNoData,
          recycler, binding_top, tvArea, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
