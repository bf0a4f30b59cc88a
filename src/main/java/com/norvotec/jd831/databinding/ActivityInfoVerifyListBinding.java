/*
 * Wraps the inflated activity_info_verify_list layout in an object whose final fields point at its
 * 28 child views, so callers reach each view without repeated id lookups. Either inflate overload
 * inflates the layout and hands its root to bind. bind finds every child by id beneath that root
 * and stops at the first one it cannot find, throwing with that id's resource name. Otherwise it
 * calls the private constructor with all views in field order. A CoordinatorLayout root is
 * required, and getRoot returns it afterwards.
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

public final class ActivityInfoVerifyListBinding implements ViewBinding {
  /**
   * The root is held as a CoordinatorLayout because bind casts to that type; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The seven LinearLayout fields from btOne to btYuqi are bound to ids bt_one through bt_yuqi.
   * Like every field here, each is assigned once in the constructor and is non-null, because bind
   * constructs the object only after all lookups succeed.
   */
  @NonNull
  public final LinearLayout btOne;

  @NonNull
  public final LinearLayout btShbtg;

  @NonNull
  public final LinearLayout btSp;

  @NonNull
  public final LinearLayout btTuihui;

  @NonNull
  public final LinearLayout btWfhc;

  @NonNull
  public final LinearLayout btWxhs;

  @NonNull
  public final LinearLayout btYuqi;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivNoData;

  /**
   * XRecyclerView comes from the com.lannelix.base library rather than the Android SDK, so the
   * view with id recycler in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tvArea;

  /**
   * Each tvX/tvXT pair, such as tvDwc and tvDwcT, maps to two distinct ids (here tv_dwc and
   * tv_dwc_t); they are separate views, not two names for one.
   */
  @NonNull
  public final TextView tvDwc;

  @NonNull
  public final TextView tvDwcT;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShbtg;

  @NonNull
  public final TextView tvShbtgT;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpT;

  @NonNull
  public final TextView tvTh;

  @NonNull
  public final TextView tvThT;

  @NonNull
  public final TextView tvWfhc;

  @NonNull
  public final TextView tvWfhcT;

  @NonNull
  public final TextView tvWxhs;

  @NonNull
  public final TextView tvWxhsT;

  @NonNull
  public final TextView tvYq;

  @NonNull
  public final TextView tvYqT;

  /**
   * Arguments are positional and many share the TextView type, so the order here must match the
   * call in bind exactly. Swapping two TextView arguments still compiles but points each field at
   * the other's view.
   */
  private ActivityInfoVerifyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btOne, @NonNull LinearLayout btShbtg, @NonNull LinearLayout btSp,
      @NonNull LinearLayout btTuihui, @NonNull LinearLayout btWfhc, @NonNull LinearLayout btWxhs,
      @NonNull LinearLayout btYuqi, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivNoData, @NonNull XRecyclerView recycler, @NonNull TextView tvArea,
      @NonNull TextView tvDwc, @NonNull TextView tvDwcT, @NonNull TextView tvNum,
      @NonNull TextView tvSearch, @NonNull TextView tvShbtg, @NonNull TextView tvShbtgT,
      @NonNull TextView tvSp, @NonNull TextView tvSpT, @NonNull TextView tvTh,
      @NonNull TextView tvThT, @NonNull TextView tvWfhc, @NonNull TextView tvWfhcT,
      @NonNull TextView tvWxhs, @NonNull TextView tvWxhsT, @NonNull TextView tvYq,
      @NonNull TextView tvYqT) {
    this.rootView = rootView;
    this.btOne = btOne;
    this.btShbtg = btShbtg;
    this.btSp = btSp;
    this.btTuihui = btTuihui;
    this.btWfhc = btWfhc;
    this.btWxhs = btWxhs;
    this.btYuqi = btYuqi;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivNoData = ivNoData;
    this.recycler = recycler;
    this.tvArea = tvArea;
    this.tvDwc = tvDwc;
    this.tvDwcT = tvDwcT;
    this.tvNum = tvNum;
    this.tvSearch = tvSearch;
    this.tvShbtg = tvShbtg;
    this.tvShbtgT = tvShbtgT;
    this.tvSp = tvSp;
    this.tvSpT = tvSpT;
    this.tvTh = tvTh;
    this.tvThT = tvThT;
    this.tvWfhc = tvWfhc;
    this.tvWfhcT = tvWfhcT;
    this.tvWxhs = tvWxhs;
    this.tvWxhsT = tvWxhsT;
    this.tvYq = tvYq;
    this.tvYqT = tvYqT;
  }

  /**
   * Returns the same view that was passed to bind, already cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the inflated root stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityInfoVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly to add the
   * inflated view.
   */
  @NonNull
  public static ActivityInfoVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so inflate returns the layout's own root rather
    // than parent. When parent is not null, it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_info_verify_list, parent, false);
    // Attachment happens after inflating and before binding, so bind sees the root already inside
    // parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere, as long as that root is a CoordinatorLayout and holds
   * all 28 ids.
   */
  @NonNull
  public static ActivityInfoVerifyListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup break out to the single throw below while id
    // still holds the id that failed. A successful run leaves only by the return at the block's
    // end.
    missingId: {
      // id is reassigned before every lookup, so after a break it names exactly the missing view.
      // For example, if bt_one is found but bt_shbtg is not, the break leaves id equal to
      // R.id.bt_shbtg.
      id = R.id.bt_one;
      // findChildViewById returns null for an absent id. Its generic result is cast to the
      // declared type, so a view with the right id but the wrong class fails with a
      // ClassCastException instead of a null.
      LinearLayout btOne = ViewBindings.findChildViewById(rootView, id);
      if (btOne == null) {
        break missingId;
      }

      id = R.id.bt_shbtg;
      LinearLayout btShbtg = ViewBindings.findChildViewById(rootView, id);
      if (btShbtg == null) {
        break missingId;
      }

      id = R.id.bt_sp;
      LinearLayout btSp = ViewBindings.findChildViewById(rootView, id);
      if (btSp == null) {
        break missingId;
      }

      id = R.id.bt_tuihui;
      LinearLayout btTuihui = ViewBindings.findChildViewById(rootView, id);
      if (btTuihui == null) {
        break missingId;
      }

      id = R.id.bt_wfhc;
      LinearLayout btWfhc = ViewBindings.findChildViewById(rootView, id);
      if (btWfhc == null) {
        break missingId;
      }

      id = R.id.bt_wxhs;
      LinearLayout btWxhs = ViewBindings.findChildViewById(rootView, id);
      if (btWxhs == null) {
        break missingId;
      }

      id = R.id.bt_yuqi;
      LinearLayout btYuqi = ViewBindings.findChildViewById(rootView, id);
      if (btYuqi == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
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

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_dwc;
      TextView tvDwc = ViewBindings.findChildViewById(rootView, id);
      if (tvDwc == null) {
        break missingId;
      }

      id = R.id.tv_dwc_t;
      TextView tvDwcT = ViewBindings.findChildViewById(rootView, id);
      if (tvDwcT == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_shbtg;
      TextView tvShbtg = ViewBindings.findChildViewById(rootView, id);
      if (tvShbtg == null) {
        break missingId;
      }

      id = R.id.tv_shbtg_t;
      TextView tvShbtgT = ViewBindings.findChildViewById(rootView, id);
      if (tvShbtgT == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_sp_t;
      TextView tvSpT = ViewBindings.findChildViewById(rootView, id);
      if (tvSpT == null) {
        break missingId;
      }

      id = R.id.tv_th;
      TextView tvTh = ViewBindings.findChildViewById(rootView, id);
      if (tvTh == null) {
        break missingId;
      }

      id = R.id.tv_th_t;
      TextView tvThT = ViewBindings.findChildViewById(rootView, id);
      if (tvThT == null) {
        break missingId;
      }

      id = R.id.tv_wfhc;
      TextView tvWfhc = ViewBindings.findChildViewById(rootView, id);
      if (tvWfhc == null) {
        break missingId;
      }

      id = R.id.tv_wfhc_t;
      TextView tvWfhcT = ViewBindings.findChildViewById(rootView, id);
      if (tvWfhcT == null) {
        break missingId;
      }

      id = R.id.tv_wxhs;
      TextView tvWxhs = ViewBindings.findChildViewById(rootView, id);
      if (tvWxhs == null) {
        break missingId;
      }

      id = R.id.tv_wxhs_t;
      TextView tvWxhsT = ViewBindings.findChildViewById(rootView, id);
      if (tvWxhsT == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      TextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      id = R.id.tv_yq_t;
      TextView tvYqT = ViewBindings.findChildViewById(rootView, id);
      if (tvYqT == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned views; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityInfoVerifyListBinding((CoordinatorLayout) rootView, btOne, btShbtg, btSp,
          btTuihui, btWfhc, btWxhs, btYuqi, etSearch, ivClear, ivNoData, recycler, tvArea, tvDwc,
          tvDwcT, tvNum, tvSearch, tvShbtg, tvShbtgT, tvSp, tvSpT, tvTh, tvThT, tvWfhc, tvWfhcT,
          tvWxhs, tvWxhsT, tvYq, tvYqT);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with that name, thrown
    // before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
