/*
 * Binds the views of the activity_car_urine_add layout, whose root is a LinearLayout, to nine
 * public final fields. The inflate overloads create the tree and pass its root to bind, and bind
 * can also be given a root inflated elsewhere. Lookups run from bt_sure to tv_kk, and the first id
 * that finds nothing ends binding with an exception naming that id, so no partial object is
 * returned.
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

public final class ActivityCarUrineAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etCph;

  @NonNull
  public final LinearLayout linKk;

  @NonNull
  public final LinearLayout topLin;

  @NonNull
  public final TextView tvJcArea;

  @NonNull
  public final TextView tvJcType;

  @NonNull
  public final TextView tvJcxx;

  @NonNull
  public final TextView tvJss;

  @NonNull
  public final TextView tvKk;

  private ActivityCarUrineAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull EditText etCph, @NonNull LinearLayout linKk, @NonNull LinearLayout topLin,
      @NonNull TextView tvJcArea, @NonNull TextView tvJcType, @NonNull TextView tvJcxx,
      @NonNull TextView tvJss, @NonNull TextView tvKk) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etCph = etCph;
    this.linKk = linKk;
    this.topLin = topLin;
    this.tvJcArea = tvJcArea;
    this.tvJcType = tvJcType;
    this.tvJcxx = tvJcxx;
    this.tvJss = tvJss;
    this.tvKk = tvKk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarUrineAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarUrineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is left false so the returned View is the layout root, not parent. The attach,
    // when asked for, is done by hand on the next lines, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.activity_car_urine_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarUrineAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_sure;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // that id, which is what each null check here relies on.
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_cph;
      EditText etCph = ViewBindings.findChildViewById(rootView, id);
      if (etCph == null) {
        break missingId;
      }

      id = R.id.lin_kk;
      LinearLayout linKk = ViewBindings.findChildViewById(rootView, id);
      if (linKk == null) {
        break missingId;
      }

      id = R.id.topLin;
      LinearLayout topLin = ViewBindings.findChildViewById(rootView, id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.tv_jc_area;
      TextView tvJcArea = ViewBindings.findChildViewById(rootView, id);
      if (tvJcArea == null) {
        break missingId;
      }

      id = R.id.tv_jc_type;
      TextView tvJcType = ViewBindings.findChildViewById(rootView, id);
      if (tvJcType == null) {
        break missingId;
      }

      id = R.id.tv_jcxx;
      TextView tvJcxx = ViewBindings.findChildViewById(rootView, id);
      if (tvJcxx == null) {
        break missingId;
      }

      id = R.id.tv_jss;
      TextView tvJss = ViewBindings.findChildViewById(rootView, id);
      if (tvJss == null) {
        break missingId;
      }

      id = R.id.tv_kk;
      TextView tvKk = ViewBindings.findChildViewById(rootView, id);
      if (tvKk == null) {
        break missingId;
      }

      // The cast is unchecked at compile time. A root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityCarUrineAddBinding((LinearLayout) rootView, btSure, etCph, linKk, topLin,
          tvJcArea, tvJcType, tvJcxx, tvJss, tvKk);
    }
    // Reached only through a break, when id still holds the missing view's id. getResourceName
    // turns it into a readable package:type/entry string for the message, and the result is thrown
    // as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
