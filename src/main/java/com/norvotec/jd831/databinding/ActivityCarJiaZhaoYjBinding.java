/*
 * Binds activity_car_jia_zhao_yj. Under a LinearLayout root it holds a submit Button, a
 * LinearLayout, two RecyclerViews, two title TextViews and two included sections bound as
 * LayoutCarJiaZhaoYjDclBinding and LayoutPeopleInfoBaseBinding. inflate produces the view tree and
 * passes it to bind. bind walks the ids in declaration order, wraps each include in its nested
 * binding, and builds the instance only when everything is present. The peo section uses the same
 * nested binding class as ActivityCarJiaZhaoBinding.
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

public final class ActivityCarJiaZhaoYjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Nested binding for the include with id dcl; its children are checked when bind creates it.
   */
  @NonNull
  public final LayoutCarJiaZhaoYjDclBinding dcl;

  @NonNull
  public final LinearLayout linBo;

  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleCar;

  @NonNull
  public final TextView tvClTitle;

  @NonNull
  public final TextView tvJzTitle;

  /**
   * Parameter order mirrors the field order and the single call in bind, and all three must change
   * together.
   */
  private ActivityCarJiaZhaoYjBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull LayoutCarJiaZhaoYjDclBinding dcl, @NonNull LinearLayout linBo,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycleCar, @NonNull TextView tvClTitle, @NonNull TextView tvJzTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.dcl = dcl;
    this.linBo = linBo;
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
  public static ActivityCarJiaZhaoYjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so bind always receives the layout's own root. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityCarJiaZhaoYjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_jia_zhao_yj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarJiaZhaoYjBinding bind(@NonNull View rootView) {
    // Each step stores the id before searching, so the code after the labeled block knows which
    // view broke out.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.dcl;
      // Kept as a plain View only until LayoutCarJiaZhaoYjDclBinding.bind wraps it.
      View dcl = ViewBindings.findChildViewById(rootView, id);
      if (dcl == null) {
        break missingId;
      }
      LayoutCarJiaZhaoYjDclBinding dclBinding = LayoutCarJiaZhaoYjDclBinding.bind(dcl);

      id = R.id.lin_bo;
      LinearLayout linBo = ViewBindings.findChildViewById(rootView, id);
      if (linBo == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Second nested bind; a view missing inside either include aborts bind with that include's
      // own exception instead of the one below.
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

      // Reached only after all seven lookups and both nested binds succeed; the cast assumes a
      // LinearLayout root.
      return new ActivityCarJiaZhaoYjBinding((LinearLayout) rootView, btSubmit, dclBinding, linBo,
          peoBinding, recycle, recycleCar, tvClTitle, tvJzTitle);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
