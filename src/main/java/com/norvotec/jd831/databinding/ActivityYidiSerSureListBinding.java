/*
 * Binds activity_yidi_ser_sure_list to typed view fields: inflate loads the layout and passes its
 * root to bind. bind looks up seven required children by id in a fixed order, wraps the one at
 * R.id.base in its own binding, and hands everything to the private constructor. A missing view
 * stops binding with a NullPointerException carrying that view's resource name.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityYidiSerSureListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the layout included at R.id.base; it is the first lookup in bind, so its own bind
   * runs before any sibling is checked.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final LinearLayout btXzqy;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final EditText listSearch;

  @NonNull
  public final XRecyclerView recycler;

  /**
   * tvNoData holds an ImageView; the generic findChildViewById call in bind infers this type, so a
   * view of another class at that id fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvXzQy;

  private ActivityYidiSerSureListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull LinearLayout btXzqy,
      @NonNull LinearLayout lin, @NonNull EditText listSearch, @NonNull XRecyclerView recycler,
      @NonNull ImageView tvNoData, @NonNull TextView tvXzQy) {
    this.rootView = rootView;
    this.base = base;
    this.btXzqy = btXzqy;
    this.lin = lin;
    this.listSearch = listSearch;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
    this.tvXzQy = tvXzQy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYidiSerSureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYidiSerSureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own top view; parent, if not null, only
    // lends layout params, and adding it happens below.
    View root = inflater.inflate(R.layout.activity_yidi_ser_sure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYidiSerSureListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // id is updated before every lookup, so on a break it names the child that was not found.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_xzqy;
      LinearLayout btXzqy = ViewBindings.findChildViewById(rootView, id);
      if (btXzqy == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.list_search;
      EditText listSearch = ViewBindings.findChildViewById(rootView, id);
      if (listSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_xz_qy;
      TextView tvXzQy = ViewBindings.findChildViewById(rootView, id);
      if (tvXzQy == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // CoordinatorLayout.
      return new ActivityYidiSerSureListBinding((CoordinatorLayout) rootView, binding_base, btXzqy,
          lin, listSearch, recycler, tvNoData, tvXzQy);
    }
    // getResourceName yields the full name, for example one ending in id/tv_xz_qy when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
