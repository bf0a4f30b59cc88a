/*
 * Wraps the activity_kakou_add layout, whose CoordinatorLayout root holds the button bt_sure, the
 * EditText et_kkmc and the TextView tv_area. inflate builds the tree and hands it to bind, which
 * looks up the three views in that order. bind either returns a binding holding all three or
 * throws, naming the first id it could not find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityKakouAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etKkmc;

  @NonNull
  public final TextView tvArea;

  private ActivityKakouAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etKkmc, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etKkmc = etKkmc;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKakouAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKakouAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only supplies layout params; the view is added by
    // hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kakou_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKakouAddBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and falls through to the error with id
    // still holding the id just searched; for example, if et_kkmc is absent, btSure was already
    // found and the message names et_kkmc.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_kkmc;
      EditText etKkmc = ViewBindings.findChildViewById(rootView, id);
      if (etKkmc == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      return new ActivityKakouAddBinding((CoordinatorLayout) rootView, btSure, etKkmc, tvArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
