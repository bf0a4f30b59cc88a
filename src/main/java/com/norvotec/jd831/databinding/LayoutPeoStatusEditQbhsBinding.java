/*
 * Binds the layout_peo_status_edit_qbhs views into final fields: two EditText inputs, a TextView
 * and an inner LinearLayout named lin under a LinearLayout root. inflate builds the tree and bind
 * assembles the instance, so a binding comes into being only when all four children are found.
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

public final class LayoutPeoStatusEditQbhsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQbhsCase;

  @NonNull
  public final EditText etQbhsJdjg;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvQbhsKssj;

  private LayoutPeoStatusEditQbhsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etQbhsCase, @NonNull EditText etQbhsJdjg, @NonNull LinearLayout lin,
      @NonNull TextView tvQbhsKssj) {
    this.rootView = rootView;
    this.etQbhsCase = etQbhsCase;
    this.etQbhsJdjg = etQbhsJdjg;
    this.lin = lin;
    this.tvQbhsKssj = tvQbhsKssj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditQbhsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditQbhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false, since the addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_qbhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditQbhsBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the searched id. With et_qbhs_case present and et_qbhs_jdjg
    // absent, the block exits after two lookups with id as R.id.et_qbhs_jdjg.
    missingId: {
      id = R.id.et_qbhs_case;
      EditText etQbhsCase = ViewBindings.findChildViewById(rootView, id);
      if (etQbhsCase == null) {
        break missingId;
      }

      id = R.id.et_qbhs_jdjg;
      EditText etQbhsJdjg = ViewBindings.findChildViewById(rootView, id);
      if (etQbhsJdjg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_qbhs_kssj;
      TextView tvQbhsKssj = ViewBindings.findChildViewById(rootView, id);
      if (tvQbhsKssj == null) {
        break missingId;
      }

      return new LayoutPeoStatusEditQbhsBinding((LinearLayout) rootView, etQbhsCase, etQbhsJdjg,
          lin, tvQbhsKssj);
    }
    // Builds the message from the resource name of the id that failed, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
