/*
 * Gives typed handles to the three views of layout_peo_status_edit_ywwczl: an EditText, an inner
 * LinearLayout and a TextView, under a LinearLayout root. Both inflate overloads pass their root
 * to bind, which checks the ids in order and builds the binding only when all of them are present.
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

public final class LayoutPeoStatusEditYwwczlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etYwzlFyjg;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvYwzlFysj;

  /**
   * Private, reached only after bind's null checks.
   */
  private LayoutPeoStatusEditYwwczlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etYwzlFyjg, @NonNull LinearLayout lin, @NonNull TextView tvYwzlFysj) {
    this.rootView = rootView;
    this.etYwzlFyjg = etYwzlFyjg;
    this.lin = lin;
    this.tvYwzlFysj = tvYwzlFysj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditYwwczlBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditYwwczlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's root because attachToRoot is false; addView below attaches it
    // and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_ywwczl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditYwwczlBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the view that failed; for example, if et_ywzl_fyjg is missing, the very
    // first check breaks and the message names it, even if others are also missing.
    missingId: {
      id = R.id.et_ywzl_fyjg;
      EditText etYwzlFyjg = ViewBindings.findChildViewById(rootView, id);
      if (etYwzlFyjg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_ywzl_fysj;
      TextView tvYwzlFysj = ViewBindings.findChildViewById(rootView, id);
      if (tvYwzlFysj == null) {
        break missingId;
      }

      return new LayoutPeoStatusEditYwwczlBinding((LinearLayout) rootView, etYwzlFyjg, lin,
          tvYwzlFysj);
    }
    // getResourceName gives the package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
