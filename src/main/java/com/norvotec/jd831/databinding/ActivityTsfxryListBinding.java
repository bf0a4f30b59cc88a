/*
 * Binds the activity_tsfxry_list layout, whose LinearLayout root holds an image view, five
 * LinearLayouts, an XRecyclerView, an included search bar and six text views. Inflation always
 * ends in bind, which resolves fourteen ids in declaration order and fails fast on the first one
 * absent from the tree. The included bar is not kept as a raw view. It is handed to
 * BaseSearchTopBinding.bind, and the resulting nested binding is stored in top.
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

public final class ActivityTsfxryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout linLvl;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final LinearLayout linTypeTop;

  @NonNull
  public final LinearLayout linZrsj;

  @NonNull
  public final XRecyclerView recycler;

  /**
   * Holds a nested binding for the include with id top rather than a plain View.
   */
  @NonNull
  public final BaseSearchTopBinding top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLvl;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvZrsj;

  private ActivityTsfxryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout linLvl, @NonNull LinearLayout linStatus, @NonNull LinearLayout linType,
      @NonNull LinearLayout linTypeTop, @NonNull LinearLayout linZrsj,
      @NonNull XRecyclerView recycler, @NonNull BaseSearchTopBinding top, @NonNull TextView tvArea,
      @NonNull TextView tvLvl, @NonNull TextView tvNum, @NonNull TextView tvStatus,
      @NonNull TextView tvType, @NonNull TextView tvZrsj) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.linLvl = linLvl;
    this.linStatus = linStatus;
    this.linType = linType;
    this.linTypeTop = linTypeTop;
    this.linZrsj = linZrsj;
    this.recycler = recycler;
    this.top = top;
    this.tvArea = tvArea;
    this.tvLvl = tvLvl;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvZrsj = tvZrsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTsfxryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the result is unattached, and the XML root's
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTsfxryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params. Attaching is left
    // to the addView below, so attachToParent true with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_tsfxry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTsfxryListBinding bind(@NonNull View rootView) {
    // The id of each view is kept before its lookup, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one, counting
    // from iv_no_data, is reported.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.lin_lvl;
      LinearLayout linLvl = ViewBindings.findChildViewById(rootView, id);
      if (linLvl == null) {
        break missingId;
      }

      id = R.id.lin_status;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.lin_type_top;
      LinearLayout linTypeTop = ViewBindings.findChildViewById(rootView, id);
      if (linTypeTop == null) {
        break missingId;
      }

      id = R.id.lin_zrsj;
      LinearLayout linZrsj = ViewBindings.findChildViewById(rootView, id);
      if (linZrsj == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View and null-checked before binding, so BaseSearchTopBinding.bind is
      // never called with null.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include is bound before the remaining text views are looked up, so any exception this
      // call raises surfaces ahead of a missing tv_area or later id.
      BaseSearchTopBinding binding_top = BaseSearchTopBinding.bind(top);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_lvl;
      TextView tvLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvLvl == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_zrsj;
      TextView tvZrsj = ViewBindings.findChildViewById(rootView, id);
      if (tvZrsj == null) {
        break missingId;
      }

      // Every local here has passed its null check. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root element is of another type.
      return new ActivityTsfxryListBinding((LinearLayout) rootView, ivNoData, linLvl, linStatus,
          linType, linTypeTop, linZrsj, recycler, binding_top, tvArea, tvLvl, tvNum, tvStatus,
          tvType, tvZrsj);
    }
    // id still holds the lookup that failed, e.g. R.id.recycler when the first six views exist but
    // the recycler does not, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
