/*
 * Provides compile-time typed handles to the activity_car_add_jz_xx layout: a submit button, three
 * EditTexts, three LinearLayouts and a TextView below a LinearLayout root. Callers either inflate,
 * which creates the views and then calls bind, or call bind directly on an existing tree. bind
 * checks all eight ids in declaration order and throws a NullPointerException naming the first
 * absent one, so no instance is ever built with a missing view.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityCarAddJzXxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etCarNum;

  @NonNull
  public final EditText etCarPp;

  @NonNull
  public final EditText etJzLx;

  @NonNull
  public final LinearLayout linCar;

  @NonNull
  public final LinearLayout linJz;

  @NonNull
  public final LinearLayout topLin;

  @NonNull
  public final TextView tvJzTime;

  /**
   * Private, so instances come only from bind, which ensures every argument is a view that was
   * actually found.
   */
  private ActivityCarAddJzXxBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etCarNum, @NonNull EditText etCarPp, @NonNull EditText etJzLx,
      @NonNull LinearLayout linCar, @NonNull LinearLayout linJz, @NonNull LinearLayout topLin,
      @NonNull TextView tvJzTime) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etCarNum = etCarNum;
    this.etCarPp = etCarPp;
    this.etJzLx = etJzLx;
    this.linCar = linCar;
    this.linJz = linJz;
    this.topLin = topLin;
    this.tvJzTime = tvJzTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller must place getRoot() into a
   * window or container itself.
   */
  @NonNull
  public static ActivityCarAddJzXxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false; had it been true, inflate would return
   * parent rather than the layout's own root, and bind would search the wrong tree.
   */
  @NonNull
  public static ActivityCarAddJzXxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_add_jz_xx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarAddJzXxBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still set to the failing id, which skips the
    // constructor call.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_car_num;
      EditText etCarNum = ViewBindings.findChildViewById(rootView, id);
      if (etCarNum == null) {
        break missingId;
      }

      id = R.id.et_car_pp;
      EditText etCarPp = ViewBindings.findChildViewById(rootView, id);
      if (etCarPp == null) {
        break missingId;
      }

      id = R.id.et_jz_lx;
      EditText etJzLx = ViewBindings.findChildViewById(rootView, id);
      if (etJzLx == null) {
        break missingId;
      }

      id = R.id.lin_car;
      LinearLayout linCar = ViewBindings.findChildViewById(rootView, id);
      if (linCar == null) {
        break missingId;
      }

      id = R.id.lin_jz;
      LinearLayout linJz = ViewBindings.findChildViewById(rootView, id);
      if (linJz == null) {
        break missingId;
      }

      id = R.id.topLin;
      LinearLayout topLin = ViewBindings.findChildViewById(rootView, id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.tv_jz_time;
      TextView tvJzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJzTime == null) {
        break missingId;
      }

      // All eight views were found; the root cast succeeds only if the layout's top element is a
      // LinearLayout.
      return new ActivityCarAddJzXxBinding((LinearLayout) rootView, btSubmit, etCarNum, etCarPp,
          etJzLx, linCar, linJz, topLin, tvJzTime);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
