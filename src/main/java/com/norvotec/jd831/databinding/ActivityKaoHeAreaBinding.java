/*
 * Wraps the activity_kao_he_area layout, whose root is a RelativeLayout. inflate builds the tree,
 * bind resolves sixteen child views by id, and the private constructor keeps each in a public
 * final field. bind is the only route to an instance, and it checks ids in the order the fields
 * are declared, stopping at the first one it cannot find. A caller that gets a binding back can
 * use every field without null checks, while a layout lacking any of these ids fails at once with
 * a message naming the id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityKaoHeAreaBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; unlike the sixteen children it is not looked
   * up, only cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btArea;

  @NonNull
  public final LinearLayout btSx;

  @NonNull
  public final RelativeLayout btTitle;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSx;

  @NonNull
  public final TextView numTitle;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final LinearLayout re;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final TextView tabNumTitle;

  @NonNull
  public final TextView tabRateTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWcl;

  /**
   * Takes the root first and then the children in the same order bind finds them. That order
   * matters because many arguments share a type, so swapped TextViews would still compile.
   */
  private ActivityKaoHeAreaBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btArea,
      @NonNull LinearLayout btSx, @NonNull RelativeLayout btTitle, @NonNull ImageView ivArea,
      @NonNull ImageView ivNoData, @NonNull ImageView ivSx, @NonNull TextView numTitle,
      @NonNull TextView rateTitle, @NonNull LinearLayout re, @NonNull XRecyclerView recycler,
      @NonNull TextView tabNumTitle, @NonNull TextView tabRateTitle, @NonNull TextView tvArea,
      @NonNull TextView tvSl, @NonNull TextView tvTitle, @NonNull TextView tvWcl) {
    this.rootView = rootView;
    this.btArea = btArea;
    this.btSx = btSx;
    this.btTitle = btTitle;
    this.ivArea = ivArea;
    this.ivNoData = ivNoData;
    this.ivSx = ivSx;
    this.numTitle = numTitle;
    this.rateTitle = rateTitle;
    this.re = re;
    this.recycler = recycler;
    this.tabNumTitle = tabNumTitle;
    this.tabRateTitle = tabRateTitle;
    this.tvArea = tvArea;
    this.tvSl = tvSl;
    this.tvTitle = tvTitle;
    this.tvWcl = tvWcl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: with no parent, nothing is attached and the root's layout params are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityKaoHeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaoHeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps parent for layout params while leaving
    // attachment to the flag; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_kao_he_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as it holds every id below and its root is a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityKaoHeAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id names the
    // view that failed; for example, a tree missing only tv_wcl passes fifteen checks and reports
    // tv_wcl.
    missingId: {
      id = R.id.bt_area;
      LinearLayout btArea = ViewBindings.findChildViewById(rootView, id);
      if (btArea == null) {
        break missingId;
      }

      id = R.id.bt_sx;
      LinearLayout btSx = ViewBindings.findChildViewById(rootView, id);
      if (btSx == null) {
        break missingId;
      }

      id = R.id.bt_title;
      RelativeLayout btTitle = ViewBindings.findChildViewById(rootView, id);
      if (btTitle == null) {
        break missingId;
      }

      id = R.id.iv_area;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_sx;
      ImageView ivSx = ViewBindings.findChildViewById(rootView, id);
      if (ivSx == null) {
        break missingId;
      }

      id = R.id.num_title;
      TextView numTitle = ViewBindings.findChildViewById(rootView, id);
      if (numTitle == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tab_num_title;
      TextView tabNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabNumTitle == null) {
        break missingId;
      }

      id = R.id.tab_rate_title;
      TextView tabRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wcl;
      TextView tvWcl = ViewBindings.findChildViewById(rootView, id);
      if (tvWcl == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new ActivityKaoHeAreaBinding((RelativeLayout) rootView, btArea, btSx, btTitle, ivArea,
          ivNoData, ivSx, numTitle, rateTitle, re, recycler, tabNumTitle, tabRateTitle, tvArea,
          tvSl, tvTitle, tvWcl);
    }
    // Reached only through a break. The resource name of the failed id is appended to the message,
    // and the exception is an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
