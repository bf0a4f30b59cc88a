/*
 * Gives typed access to layout_peo_status_edit_tstg, whose LinearLayout root holds three TextView
 * fields and an inner LinearLayout named lin, with no EditText. inflate creates the views and bind
 * collects them, throwing when any of the four children is missing, so a returned binding is
 * always complete.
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

public final class LayoutPeoStatusEditTstgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvTstgQk;

  @NonNull
  public final TextView tvTstgTime;

  @NonNull
  public final TextView tvTstgTzga;

  private LayoutPeoStatusEditTstgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView tvTstgQk, @NonNull TextView tvTstgTime, @NonNull TextView tvTstgTzga) {
    this.rootView = rootView;
    this.lin = lin;
    this.tvTstgQk = tvTstgQk;
    this.tvTstgTime = tvTstgTime;
    this.tvTstgTzga = tvTstgTzga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditTstgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditTstgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the addView below dereferences parent, so it must not be null
    // then.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_tstg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditTstgBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup here is lin. A break on any step leaves id naming that step's view, for
    // example R.id.tv_tstg_time when tv_tstg_qk is found but tv_tstg_time is not.
    missingId: {
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_tstg_qk;
      TextView tvTstgQk = ViewBindings.findChildViewById(rootView, id);
      if (tvTstgQk == null) {
        break missingId;
      }

      id = R.id.tv_tstg_time;
      TextView tvTstgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTstgTime == null) {
        break missingId;
      }

      id = R.id.tv_tstg_tzga;
      TextView tvTstgTzga = ViewBindings.findChildViewById(rootView, id);
      if (tvTstgTzga == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast to LinearLayout throws if the root has
      // another type.
      return new LayoutPeoStatusEditTstgBinding((LinearLayout) rootView, lin, tvTstgQk, tvTstgTime,
          tvTstgTzga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
