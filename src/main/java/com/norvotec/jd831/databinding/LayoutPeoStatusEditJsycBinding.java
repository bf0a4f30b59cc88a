/*
 * Gives typed access to the layout_peo_status_edit_jsyc layout: an EditText, a TextView and an
 * inner LinearLayout named lin below a LinearLayout root. inflate creates the views and bind
 * collects them, throwing if any of the three is absent, so each binding holds all of them.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeoStatusEditJsycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etZlJg;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvJsycTime;

  private LayoutPeoStatusEditJsycBinding(@NonNull LinearLayout rootView, @NonNull EditText etZlJg,
      @NonNull LinearLayout lin, @NonNull TextView tvJsycTime) {
    this.rootView = rootView;
    this.etZlJg = etZlJg;
    this.lin = lin;
    this.tvJsycTime = tvJsycTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditJsycBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditJsycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_jsyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditJsycBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the missing view. If only tv_jsyc_time is missing, et_zl_jg and lin are
    // found first and id ends as R.id.tv_jsyc_time.
    missingId: {
      id = R.id.et_zl_jg;
      EditText etZlJg = ViewBindings.findChildViewById(rootView, id);
      if (etZlJg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_jsyc_time;
      TextView tvJsycTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJsycTime == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after all three lookups have succeeded.
      return new LayoutPeoStatusEditJsycBinding((LinearLayout) rootView, etZlJg, lin, tvJsycTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
