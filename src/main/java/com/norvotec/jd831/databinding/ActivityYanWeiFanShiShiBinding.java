/*
 * Binds the activity_yan_wei_fan_shi_shi layout to four fields: the included base_top view wrapped
 * in its own BaseTopGroundImgBinding, a RecyclerView, a TextView and an ImageView. inflate creates
 * the tree and hands its root to bind, which checks the four ids in order and throws
 * NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityYanWeiFanShiShiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvInfo;

  /**
   * An ImageView rather than a TextView, so the view at tv_no_data must be an ImageView or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvNoData;

  private ActivityYanWeiFanShiShiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull RecyclerView recycler,
      @NonNull TextView tvInfo, @NonNull ImageView tvNoData) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.recycler = recycler;
    this.tvInfo = tvInfo;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYanWeiFanShiShiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYanWeiFanShiShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yan_wei_fan_shi_shi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYanWeiFanShiShiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // Built right after the null check, so any exception from the nested bind surfaces before
      // recycler is looked up.
      BaseTopGroundImgBinding baseTopBinding = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityYanWeiFanShiShiBinding((LinearLayout) rootView, baseTopBinding, recycler,
          tvInfo, tvNoData);
    }
    // Resolves the last stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
