/*
 * View-binding holder for the activity_add_jsy layout, exposing a CoordinatorLayout root, the
 * btSure button and three EditText fields: etCall, tvSfz and tvXm. inflate builds the tree and
 * hands it to bind, which resolves each id in turn and throws NullPointerException naming the
 * first one not found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityAddJsyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etCall;

  @NonNull
  public final EditText tvSfz;

  @NonNull
  public final EditText tvXm;

  private ActivityAddJsyBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etCall, @NonNull EditText tvSfz, @NonNull EditText tvXm) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etCall = etCall;
    this.tvSfz = tvSfz;
    this.tvXm = tvXm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddJsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddJsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView call rather than by the inflater, so passing
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_add_jsy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddJsyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order bt_sure, et_call, tv_sfz, tv_xm. If both et_call and tv_xm are
    // missing, only et_call is reported, because the block exits at the first null.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_call;
      EditText etCall = ViewBindings.findChildViewById(rootView, id);
      if (etCall == null) {
        break missingId;
      }

      id = R.id.tv_sfz;
      EditText tvSfz = ViewBindings.findChildViewById(rootView, id);
      if (tvSfz == null) {
        break missingId;
      }

      id = R.id.tv_xm;
      EditText tvXm = ViewBindings.findChildViewById(rootView, id);
      if (tvXm == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout.
      return new ActivityAddJsyBinding((CoordinatorLayout) rootView, btSure, etCall, tvSfz, tvXm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
