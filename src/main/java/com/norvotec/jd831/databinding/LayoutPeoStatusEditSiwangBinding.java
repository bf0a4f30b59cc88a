/*
 * Gives typed access to layout_peo_status_edit_siwang: one EditText, two TextView fields and an
 * inner LinearLayout named lin beneath a LinearLayout root. Both inflate forms finish in bind,
 * which looks up the four children and creates the binding only when none is missing, throwing
 * otherwise.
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

public final class LayoutPeoStatusEditSiwangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSwDiDian;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvSwCase;

  @NonNull
  public final TextView tvSwTime;

  private LayoutPeoStatusEditSiwangBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSwDiDian, @NonNull LinearLayout lin, @NonNull TextView tvSwCase,
      @NonNull TextView tvSwTime) {
    this.rootView = rootView;
    this.etSwDiDian = etSwDiDian;
    this.lin = lin;
    this.tvSwCase = tvSwCase;
    this.tvSwTime = tvSwTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditSiwangBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditSiwangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater. The explicit addView below runs only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_siwang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditSiwangBinding bind(@NonNull View rootView) {
    int id;
    // If et_sw_di_dian and lin are found but tv_sw_case is not, the break leaves id as
    // R.id.tv_sw_case and tv_sw_time is never searched.
    missingId: {
      id = R.id.et_sw_di_dian;
      EditText etSwDiDian = ViewBindings.findChildViewById(rootView, id);
      if (etSwDiDian == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_sw_case;
      TextView tvSwCase = ViewBindings.findChildViewById(rootView, id);
      if (tvSwCase == null) {
        break missingId;
      }

      id = R.id.tv_sw_time;
      TextView tvSwTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSwTime == null) {
        break missingId;
      }

      return new LayoutPeoStatusEditSiwangBinding((LinearLayout) rootView, etSwDiDian, lin,
          tvSwCase, tvSwTime);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
