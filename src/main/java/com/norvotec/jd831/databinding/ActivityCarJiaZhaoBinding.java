/*
 * Binds activity_car_jia_zhao: a LinearLayout root with two TextViews, btAddCl and btAddJz, a
 * submit Button, two RecyclerViews, two title TextViews and an included section bound as
 * LayoutPeopleInfoBaseBinding. Creation goes through inflate and then bind, or through bind alone
 * on an existing view. bind checks the ids in declaration order and binds the include through its
 * own bind. On the first missing id it throws a NullPointerException carrying that id's name. The
 * nested peo binding refers to views inside this same tree, so both objects point at the same
 * widgets.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityCarJiaZhaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAddCl;

  @NonNull
  public final TextView btAddJz;

  @NonNull
  public final Button btSubmit;

  /**
   * Nested binding over the view with id peo; that include's children are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * recycle and recycleCar are separate ids. If the layout swapped them, each field would silently
   * hold the other list.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleCar;

  @NonNull
  public final TextView tvClTitle;

  @NonNull
  public final TextView tvJzTitle;

  private ActivityCarJiaZhaoBinding(@NonNull LinearLayout rootView, @NonNull TextView btAddCl,
      @NonNull TextView btAddJz, @NonNull Button btSubmit, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RecyclerView recycle, @NonNull RecyclerView recycleCar, @NonNull TextView tvClTitle,
      @NonNull TextView tvJzTitle) {
    this.rootView = rootView;
    this.btAddCl = btAddCl;
    this.btAddJz = btAddJz;
    this.btSubmit = btSubmit;
    this.peo = peo;
    this.recycle = recycle;
    this.recycleCar = recycleCar;
    this.tvClTitle = tvClTitle;
    this.tvJzTitle = tvJzTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarJiaZhaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but attached only by the explicit addView below, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ActivityCarJiaZhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_jia_zhao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarJiaZhaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_add_cl;
      TextView btAddCl = ViewBindings.findChildViewById(rootView, id);
      if (btAddCl == null) {
        break missingId;
      }

      id = R.id.bt_add_jz;
      TextView btAddJz = ViewBindings.findChildViewById(rootView, id);
      if (btAddJz == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding built from it is stored.
      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Can throw its own NullPointerException for a missing child inside the include, before
      // recycle is checked.
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_car;
      RecyclerView recycleCar = ViewBindings.findChildViewById(rootView, id);
      if (recycleCar == null) {
        break missingId;
      }

      id = R.id.tv_cl_title;
      TextView tvClTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClTitle == null) {
        break missingId;
      }

      id = R.id.tv_jz_title;
      TextView tvJzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJzTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityCarJiaZhaoBinding((LinearLayout) rootView, btAddCl, btAddJz, btSubmit,
          peoBinding, recycle, recycleCar, tvClTitle, tvJzTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
