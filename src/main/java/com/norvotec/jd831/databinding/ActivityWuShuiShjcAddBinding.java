/*
 * Binds the views of the activity_wu_shui_shjc_add layout to typed final fields, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by id and wraps the included top view in its own
 * LayoutPeopleInfoTopBinding. It then creates the instance through the private constructor. If any
 * child is missing, bind throws before an instance exists, so a returned binding never has an
 * empty field.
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

public final class ActivityWuShuiShjcAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btHyCj;

  @NonNull
  public final LinearLayout linSy;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * Holds the binding of the included layout, not its raw view, so the included children are
   * reached through this object.
   */
  @NonNull
  public final LayoutPeopleInfoTopBinding top;

  @NonNull
  public final TextView tvSyDzz;

  @NonNull
  public final TextView tvSyrDh;

  @NonNull
  public final TextView tvSyrName;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityWuShuiShjcAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btHyCj,
      @NonNull LinearLayout linSy, @NonNull RecyclerView mRecycle,
      @NonNull LayoutPeopleInfoTopBinding top, @NonNull TextView tvSyDzz, @NonNull TextView tvSyrDh,
      @NonNull TextView tvSyrName) {
    this.rootView = rootView;
    this.btHyCj = btHyCj;
    this.linSy = linSy;
    this.mRecycle = mRecycle;
    this.top = top;
    this.tvSyDzz = tvSyDzz;
    this.tvSyrDh = tvSyrDh;
    this.tvSyrName = tvSyrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiShjcAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so parent only supplies layout params; the root is then
   * added by hand. The parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityWuShuiShjcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wu_shui_shjc_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiShjcAddBinding bind(@NonNull View rootView) {
    // The shared id is set before each lookup. After a break it still holds the id that failed,
    // which the message after the block reports.
    int id;
    missingId: {
      id = R.id.bt_hy_cj;
      TextView btHyCj = ViewBindings.findChildViewById(rootView, id);
      if (btHyCj == null) {
        break missingId;
      }

      id = R.id.lin_sy;
      LinearLayout linSy = ViewBindings.findChildViewById(rootView, id);
      if (linSy == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is fetched as a plain View and handed to the nested binding's bind before the
      // next lookup runs.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoTopBinding topBinding = LayoutPeopleInfoTopBinding.bind(top);

      id = R.id.tv_sy_dzz;
      TextView tvSyDzz = ViewBindings.findChildViewById(rootView, id);
      if (tvSyDzz == null) {
        break missingId;
      }

      id = R.id.tv_syr_dh;
      TextView tvSyrDh = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrDh == null) {
        break missingId;
      }

      id = R.id.tv_syr_name;
      TextView tvSyrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new ActivityWuShuiShjcAddBinding((LinearLayout) rootView, btHyCj, linSy, mRecycle,
          topBinding, tvSyDzz, tvSyrDh, tvSyrName);
    }
    // Reached only through a break. getResourceName gives the full package:type/name form, so a
    // missing tv_sy_dzz produces a message ending in id/tv_sy_dzz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
