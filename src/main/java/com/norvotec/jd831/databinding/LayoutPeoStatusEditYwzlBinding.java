/*
 * Binds layout_peo_status_edit_ywzl, a LinearLayout root containing an EditText, an inner
 * LinearLayout and a TextView. Inflation goes through bind, which resolves the three ids in field
 * order and throws NullPointerException naming the first absent one; a returned binding therefore
 * has all fields set.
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

public final class LayoutPeoStatusEditYwzlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etYwzlJgmc;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvYwzlKssj;

  /**
   * Instances come only from bind, so no argument here is null.
   */
  private LayoutPeoStatusEditYwzlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etYwzlJgmc, @NonNull LinearLayout lin, @NonNull TextView tvYwzlKssj) {
    this.rootView = rootView;
    this.etYwzlJgmc = etYwzlJgmc;
    this.lin = lin;
    this.tvYwzlKssj = tvYwzlKssj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditYwzlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditYwzlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate hand back this layout's root for bind; the optional
    // attach happens next.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_ywzl, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditYwzlBinding bind(@NonNull View rootView) {
    int id;
    // The last value written to id is the one that failed; with et_ywzl_jgmc and lin present but
    // tv_ywzl_kssj absent, the third check breaks and the error names tv_ywzl_kssj.
    missingId: {
      id = R.id.et_ywzl_jgmc;
      EditText etYwzlJgmc = ViewBindings.findChildViewById(rootView, id);
      if (etYwzlJgmc == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_ywzl_kssj;
      TextView tvYwzlKssj = ViewBindings.findChildViewById(rootView, id);
      if (tvYwzlKssj == null) {
        break missingId;
      }

      return new LayoutPeoStatusEditYwzlBinding((LinearLayout) rootView, etYwzlJgmc, lin,
          tvYwzlKssj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
