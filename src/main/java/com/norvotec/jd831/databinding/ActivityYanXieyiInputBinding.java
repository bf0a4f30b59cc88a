/*
 * Binds the activity_yan_xieyi_input layout to three fields: the included base_top view as a
 * BaseTopGroundImgBinding, a TextView and an EditText. Both inflate overloads hand the new root to
 * bind, which checks the ids in that order and throws NullPointerException naming the first
 * missing one.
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

public final class ActivityYanXieyiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  /**
   * Typed TextView, so the view at bt_choice need only be a TextView or subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView btChoice;

  @NonNull
  public final EditText etInfo;

  private ActivityYanXieyiInputBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull TextView btChoice,
      @NonNull EditText etInfo) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btChoice = btChoice;
    this.etInfo = etInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYanXieyiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYanXieyiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not the parent. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_yan_xieyi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYanXieyiInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups, so an exception from the nested
      // bind surfaces first.
      BaseTopGroundImgBinding baseTopBinding = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_choice;
      TextView btChoice = ViewBindings.findChildViewById(rootView, id);
      if (btChoice == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityYanXieyiInputBinding((LinearLayout) rootView, baseTopBinding, btChoice,
          etInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
