/*
 * Binds the ten child views of layout_peo_status_edit_ydfw to public final fields: two EditText
 * inputs, an inner LinearLayout and seven TextViews under a LinearLayout root. Creation goes from
 * inflate to bind, or straight to bind; bind resolves the ids in field order and returns a binding
 * only when every one is present, otherwise it throws with the name of the first missing id. The
 * fields are final, so a binding always refers to the views found at bind time.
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

public final class LayoutPeoStatusEditYdfwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etJdJg;

  @NonNull
  public final EditText etSjDz;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvYdfwBgJzd;

  @NonNull
  public final TextView tvYdfwBgZxd;

  @NonNull
  public final TextView tvYdfwBgtj;

  @NonNull
  public final TextView tvYdfwKsTime;

  @NonNull
  public final TextView tvYdfwQyhj;

  @NonNull
  public final TextView tvYdwfLx;

  @NonNull
  public final TextView tvYdwfQk;

  /**
   * Reached only from bind, which has already verified that each argument is non-null.
   */
  private LayoutPeoStatusEditYdfwBinding(@NonNull LinearLayout rootView, @NonNull EditText etJdJg,
      @NonNull EditText etSjDz, @NonNull LinearLayout lin, @NonNull TextView tvYdfwBgJzd,
      @NonNull TextView tvYdfwBgZxd, @NonNull TextView tvYdfwBgtj, @NonNull TextView tvYdfwKsTime,
      @NonNull TextView tvYdfwQyhj, @NonNull TextView tvYdwfLx, @NonNull TextView tvYdwfQk) {
    this.rootView = rootView;
    this.etJdJg = etJdJg;
    this.etSjDz = etSjDz;
    this.lin = lin;
    this.tvYdfwBgJzd = tvYdfwBgJzd;
    this.tvYdfwBgZxd = tvYdfwBgZxd;
    this.tvYdfwBgtj = tvYdfwBgtj;
    this.tvYdfwKsTime = tvYdfwKsTime;
    this.tvYdfwQyhj = tvYdfwQyhj;
    this.tvYdwfLx = tvYdwfLx;
    this.tvYdwfQk = tvYdwfQk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which is the view a caller attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually below keeps the return value as the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_ydfw, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditYdfwBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id holds the missing view; for
    // example, with tv_ydfw_ks_time absent, six checks pass, the seventh breaks, and the message
    // names tv_ydfw_ks_time.
    missingId: {
      id = R.id.et_jd_jg;
      EditText etJdJg = ViewBindings.findChildViewById(rootView, id);
      if (etJdJg == null) {
        break missingId;
      }

      id = R.id.et_sj_dz;
      EditText etSjDz = ViewBindings.findChildViewById(rootView, id);
      if (etSjDz == null) {
        break missingId;
      }

      // R.id.lin is also looked up by the other bindings in this package; each search is confined
      // to its own rootView, so they do not clash.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_ydfw_bg_jzd;
      TextView tvYdfwBgJzd = ViewBindings.findChildViewById(rootView, id);
      if (tvYdfwBgJzd == null) {
        break missingId;
      }

      id = R.id.tv_ydfw_bg_zxd;
      TextView tvYdfwBgZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvYdfwBgZxd == null) {
        break missingId;
      }

      id = R.id.tv_ydfw_bgtj;
      TextView tvYdfwBgtj = ViewBindings.findChildViewById(rootView, id);
      if (tvYdfwBgtj == null) {
        break missingId;
      }

      id = R.id.tv_ydfw_ks_time;
      TextView tvYdfwKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYdfwKsTime == null) {
        break missingId;
      }

      id = R.id.tv_ydfw_qyhj;
      TextView tvYdfwQyhj = ViewBindings.findChildViewById(rootView, id);
      if (tvYdfwQyhj == null) {
        break missingId;
      }

      id = R.id.tv_ydwf_lx;
      TextView tvYdwfLx = ViewBindings.findChildViewById(rootView, id);
      if (tvYdwfLx == null) {
        break missingId;
      }

      id = R.id.tv_ydwf_qk;
      TextView tvYdwfQk = ViewBindings.findChildViewById(rootView, id);
      if (tvYdwfQk == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise it throws ClassCastException.
      return new LayoutPeoStatusEditYdfwBinding((LinearLayout) rootView, etJdJg, etSjDz, lin,
          tvYdfwBgJzd, tvYdfwBgZxd, tvYdfwBgtj, tvYdfwKsTime, tvYdfwQyhj, tvYdwfLx, tvYdwfQk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
