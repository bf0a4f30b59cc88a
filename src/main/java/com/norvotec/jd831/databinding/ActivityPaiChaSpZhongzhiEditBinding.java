/*
 * Binds the activity_pai_cha_sp_zhongzhi_edit layout, rooted at a LinearLayout, to typed fields:
 * an XGridViewForScrollView, a RecyclerView, six TextViews and a nested BaseTopGroundImgBinding
 * for the view under the top id. inflate inflates without attaching, adds the root to the given
 * parent only when asked, then calls bind. bind searches under the root for each id in ascending
 * name order and throws at the first one that is missing.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPaiChaSpZhongzhiEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Holds the binding object made from the view under the top id, not that View itself.
   */
  @NonNull
  public final BaseTopGroundImgBinding top;

  @NonNull
  public final TextView tvCsdz;

  @NonNull
  public final TextView tvCslx;

  @NonNull
  public final TextView tvCsmc;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvZrr;

  /**
   * Private; bind calls it only after all nine lookups have succeeded.
   */
  private ActivityPaiChaSpZhongzhiEditBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridFj, @NonNull RecyclerView recycle,
      @NonNull BaseTopGroundImgBinding top, @NonNull TextView tvCsdz, @NonNull TextView tvCslx,
      @NonNull TextView tvCsmc, @NonNull TextView tvImgInfo, @NonNull TextView tvRemark,
      @NonNull TextView tvZrr) {
    this.rootView = rootView;
    this.gridFj = gridFj;
    this.recycle = recycle;
    this.top = top;
    this.tvCsdz = tvCsdz;
    this.tvCslx = tvCslx;
    this.tvCsmc = tvCsmc;
    this.tvImgInfo = tvImgInfo;
    this.tvRemark = tvRemark;
    this.tvZrr = tvZrr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiChaSpZhongzhiEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller is responsible for placing
    // getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiChaSpZhongzhiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters here; attaching happens in the next step,
    // so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pai_cha_sp_zhongzhi_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiChaSpZhongzhiEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id currently being looked up, so the code after the labeled block can
      // name the one that was not found.
      id = R.id.grid_fj;
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because only the nested bind below uses it; the null check runs
      // first, so a missing include is reported under the top id.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before the remaining TextViews are
      // searched.
      BaseTopGroundImgBinding topBinding = BaseTopGroundImgBinding.bind(top);

      id = R.id.tv_csdz;
      TextView tvCsdz = ViewBindings.findChildViewById(rootView, id);
      if (tvCsdz == null) {
        break missingId;
      }

      id = R.id.tv_cslx;
      TextView tvCslx = ViewBindings.findChildViewById(rootView, id);
      if (tvCslx == null) {
        break missingId;
      }

      id = R.id.tv_csmc;
      TextView tvCsmc = ViewBindings.findChildViewById(rootView, id);
      if (tvCsmc == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_zrr;
      TextView tvZrr = ViewBindings.findChildViewById(rootView, id);
      if (tvZrr == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root
      // element is of another type.
      return new ActivityPaiChaSpZhongzhiEditBinding((LinearLayout) rootView, gridFj, recycle,
          topBinding, tvCsdz, tvCslx, tvCsmc, tvImgInfo, tvRemark, tvZrr);
    }
    // Example: if every view sorted before tv_cslx is present but tv_cslx is absent, id still
    // equals R.id.tv_cslx here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
