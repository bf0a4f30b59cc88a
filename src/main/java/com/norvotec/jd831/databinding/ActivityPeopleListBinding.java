/*
 * Holds typed references to the views of the activity_people_list layout, so callers need no
 * lookups of their own. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind
 * resolves every required id in a fixed order. The first one it cannot find stops the process with
 * an exception that names that id. The private constructor runs only when all of them are found,
 * and the included search header is wrapped in its own BaseSearchTopBinding.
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

public final class ActivityPeopleListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to LinearLayout, so a layout whose top
   * element is some other view type fails there with ClassCastException.
   */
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
   * Wraps the included header rather than exposing a bare view, so the header's children are
   * reached through this binding's own fields.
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

  private ActivityPeopleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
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
  public static ActivityPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params and the inflater returns the
    // layout's own root, not the parent. Attaching is done by hand below so that bind receives the
    // right view.
    View root = inflater.inflate(R.layout.activity_people_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleListBinding bind(@NonNull View rootView) {
    // Keeps the id tried last, so after a break it names exactly the view that was missing.
    int id;
    // Each lookup that returns null breaks out to the error path after this block and skips the
    // constructor. The lookup order decides which id is reported when several are absent.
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
      // Looked up as a plain View, and checked for null before BaseSearchTopBinding.bind runs its
      // own lookups inside the include.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      BaseSearchTopBinding topBinding = BaseSearchTopBinding.bind(top);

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

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityPeopleListBinding((LinearLayout) rootView, ivNoData, linLvl, linStatus,
          linType, linTypeTop, linZrsj, recycler, topBinding, tvArea, tvLvl, tvNum, tvStatus,
          tvType, tvZrsj);
    }
    // Example: if lin_type is absent, id still holds R.id.lin_type, so getResourceName yields a
    // name of the form <package>:id/lin_type, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
