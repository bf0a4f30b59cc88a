/*
 * Gives typed access to layout_peo_status_edit_jsyc_zyzl: an EditText, a TextView and an inner
 * LinearLayout named lin under a LinearLayout root. Both inflate forms route through bind, which
 * alone calls the private constructor and throws when a child id is not found, so every instance
 * is complete.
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

public final class LayoutPeoStatusEditJsycZyzlBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires the view it receives to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etJsby;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvJsycRyTime;

  private LayoutPeoStatusEditJsycZyzlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etJsby, @NonNull LinearLayout lin, @NonNull TextView tvJsycRyTime) {
    this.rootView = rootView;
    this.etJsby = etJsby;
    this.lin = lin;
    this.tvJsycRyTime = tvJsycRyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditJsycZyzlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditJsycZyzlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params here; it is attached below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_jsyc_zyzl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditJsycZyzlBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order et_jsby, lin, tv_jsyc_ry_time; the first null breaks out with
    // id still naming it.
    missingId: {
      id = R.id.et_jsby;
      EditText etJsby = ViewBindings.findChildViewById(rootView, id);
      if (etJsby == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_jsyc_ry_time;
      TextView tvJsycRyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJsycRyTime == null) {
        break missingId;
      }

      return new LayoutPeoStatusEditJsycZyzlBinding((LinearLayout) rootView, etJsby, lin,
          tvJsycRyTime);
    }
    // The message carries the resource name of that id, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
