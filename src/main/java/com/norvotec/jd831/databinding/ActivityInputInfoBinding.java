/*
 * Binds the activity_input_info layout, whose root must be a CoordinatorLayout, to five direct
 * view fields and one nested binding, baseTop. inflate inflates the layout and passes it to bind,
 * which looks up each id in order. bind throws with the resource name of the first missing id;
 * otherwise it builds the object, wrapping the view with id base_top through
 * BaseTopGroundImgBinding.bind before construction.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityInputInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * baseTop holds a BaseTopGroundImgBinding built from the base_top subtree, not the View itself;
   * the views inside that subtree are reached through it.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSave;

  @NonNull
  public final LinearLayout btYy;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivYy;

  @NonNull
  public final TextView tvTitle;

  private ActivityInputInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSave,
      @NonNull LinearLayout btYy, @NonNull EditText etInfo, @NonNull ImageView ivYy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSave = btSave;
    this.btYy = btYy;
    this.etInfo = etInfo;
    this.ivYy = ivYy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root, which bind needs; attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.base_top;
      // Typed as plain View because only the nested binding needs it; its presence is checked
      // before the nested bind is attempted.
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The nested bind runs before bt_save and the later ids are looked up, so any exception it
      // throws comes before theirs.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_yy;
      LinearLayout btYy = ViewBindings.findChildViewById(rootView, id);
      if (btYy == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.iv_yy;
      ImageView ivYy = ViewBindings.findChildViewById(rootView, id);
      if (ivYy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes binding_baseTop, not the base_top View, into the baseTop field.
      return new ActivityInputInfoBinding((CoordinatorLayout) rootView, binding_baseTop, btSave,
          btYy, etInfo, ivYy, tvTitle);
    }
    // After a break, id holds the failed lookup's id, so the message names it; for example, a
    // missing et_info gives a name ending in et_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
