/*
 * Binds activity_wu_shui_dw_add: a TextView named btDwDz, a Button, an EditText and seven more
 * TextViews, all required children of a LinearLayout root. The inflate overloads create the tree,
 * and bind resolves each child by id in alphabetical order and fills the final fields through the
 * private constructor. getRoot returns the root. No nested binding is involved in this layout.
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

public final class ActivityWuShuiDwAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDwDz;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etCydName;

  @NonNull
  public final TextView tvCyNum;

  @NonNull
  public final TextView tvCydType;

  @NonNull
  public final TextView tvDwDz;

  @NonNull
  public final TextView tvDwJd;

  @NonNull
  public final TextView tvDwT;

  @NonNull
  public final TextView tvDwWd;

  @NonNull
  public final TextView tvSsxq;

  private ActivityWuShuiDwAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btDwDz,
      @NonNull Button btSubmit, @NonNull EditText etCydName, @NonNull TextView tvCyNum,
      @NonNull TextView tvCydType, @NonNull TextView tvDwDz, @NonNull TextView tvDwJd,
      @NonNull TextView tvDwT, @NonNull TextView tvDwWd, @NonNull TextView tvSsxq) {
    this.rootView = rootView;
    this.btDwDz = btDwDz;
    this.btSubmit = btSubmit;
    this.etCydName = etCydName;
    this.tvCyNum = tvCyNum;
    this.tvCydType = tvCydType;
    this.tvDwDz = tvDwDz;
    this.tvDwJd = tvDwJd;
    this.tvDwT = tvDwT;
    this.tvDwWd = tvDwWd;
    this.tvSsxq = tvSsxq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiDwAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to become layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiDwAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wu_shui_dw_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiDwAddBinding bind(@NonNull View rootView) {
    int id;
    // tv_cy_num sorts before tv_cyd_type because the underscore comes before d, so if both are
    // missing the error names tv_cy_num.
    missingId: {
      id = R.id.bt_dw_dz;
      TextView btDwDz = ViewBindings.findChildViewById(rootView, id);
      if (btDwDz == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_cyd_name;
      EditText etCydName = ViewBindings.findChildViewById(rootView, id);
      if (etCydName == null) {
        break missingId;
      }

      id = R.id.tv_cy_num;
      TextView tvCyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCyNum == null) {
        break missingId;
      }

      id = R.id.tv_cyd_type;
      TextView tvCydType = ViewBindings.findChildViewById(rootView, id);
      if (tvCydType == null) {
        break missingId;
      }

      id = R.id.tv_dw_dz;
      TextView tvDwDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDwDz == null) {
        break missingId;
      }

      id = R.id.tv_dw_jd;
      TextView tvDwJd = ViewBindings.findChildViewById(rootView, id);
      if (tvDwJd == null) {
        break missingId;
      }

      id = R.id.tv_dw_t;
      TextView tvDwT = ViewBindings.findChildViewById(rootView, id);
      if (tvDwT == null) {
        break missingId;
      }

      id = R.id.tv_dw_wd;
      TextView tvDwWd = ViewBindings.findChildViewById(rootView, id);
      if (tvDwWd == null) {
        break missingId;
      }

      id = R.id.tv_ssxq;
      TextView tvSsxq = ViewBindings.findChildViewById(rootView, id);
      if (tvSsxq == null) {
        break missingId;
      }

      // Only reached once all ten children are found; the LinearLayout cast throws
      // ClassCastException if rootView is of another type.
      return new ActivityWuShuiDwAddBinding((LinearLayout) rootView, btDwDz, btSubmit, etCydName,
          tvCyNum, tvCydType, tvDwDz, tvDwJd, tvDwT, tvDwWd, tvSsxq);
    }
    // getResourceName maps the int back to its resource name, so the exception shows the id as it
    // is written in resources rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
