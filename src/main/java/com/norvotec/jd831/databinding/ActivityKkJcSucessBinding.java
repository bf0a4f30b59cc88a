/*
 * Inflates the activity_kk_jc_sucess layout and binds a Button, an ImageView and a TextView. bind
 * resolves the three ids in order and throws NullPointerException naming the first one not found,
 * and getRoot returns the LinearLayout root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityKkJcSucessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvInfo;

  private ActivityKkJcSucessBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull ImageView ivTag, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.ivTag = ivTag;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKkJcSucessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKkJcSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. addView attaches below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kk_jc_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKkJcSucessBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw. For example, if iv_tag and tv_info
    // are both absent, id still holds iv_tag.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityKkJcSucessBinding((LinearLayout) rootView, btSure, ivTag, tvInfo);
    }
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
