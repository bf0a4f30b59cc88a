/*
 * Wraps one inflated layout_people_info_top_two tree and exposes its six TextViews as final
 * fields, so callers do not repeat view lookups. A caller either calls inflate, which builds the
 * tree and then hands it to bind, or calls bind on a tree it already has. bind looks up every
 * child, and only when all six are found does it run the private constructor. The binding keeps no
 * other state; every view it holds lies under the root returned by getRoot.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeopleInfoTopTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBrith;

  @NonNull
  public final TextView tvHjdxz;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvXzxd;

  private LayoutPeopleInfoTopTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrith,
      @NonNull TextView tvHjdxz, @NonNull TextView tvIdCard, @NonNull TextView tvMobile,
      @NonNull TextView tvSex, @NonNull TextView tvXzxd) {
    this.rootView = rootView;
    this.tvBrith = tvBrith;
    this.tvHjdxz = tvHjdxz;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
    this.tvSex = tvSex;
    this.tvXzxd = tvXzxd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleInfoTopTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root element,
    // so the caller must add getRoot() somewhere and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleInfoTopTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real attachToParent value is not passed to the inflater: attaching there would make it
    // return the parent instead of the layout root, and bind needs the layout root. The parent
    // still lets the root's layout params be built.
    View root = inflater.inflate(R.layout.layout_people_info_top_two, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because nothing here checks it
      // before addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleInfoTopTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the first view not
    // found, and later views are never searched.
    missingId: {
      id = R.id.tv_brith;
      TextView tvBrith = ViewBindings.findChildViewById(rootView, id);
      if (tvBrith == null) {
        break missingId;
      }

      id = R.id.tv_hjdxz;
      TextView tvHjdxz = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdxz == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_xzxd;
      TextView tvXzxd = ViewBindings.findChildViewById(rootView, id);
      if (tvXzxd == null) {
        break missingId;
      }

      return new LayoutPeopleInfoTopTwoBinding((LinearLayout) rootView, tvBrith, tvHjdxz, tvIdCard,
          tvMobile, tvSex, tvXzxd);
    }
    // For example, if tv_hjdxz is absent, tv_brith is found first, then id becomes R.id.tv_hjdxz,
    // the block exits, and the message ends with that id's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
