/*
 * Binds the find_pass layout: three EditText inputs, a TextView held as btCode, a Button btNext
 * and an ImageView ivBack, all inside a LinearLayout root. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up the six ids in a fixed order and returns an
 * instance only when all are found; otherwise it throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityFindPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type must match the view in the layout: findChildViewById returns the view as
   * this type, and a different class at that id throws ClassCastException in bind.
   */
  @NonNull
  public final TextView btCode;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivBack;

  private ActivityFindPassBinding(@NonNull LinearLayout rootView, @NonNull TextView btCode,
      @NonNull Button btNext, @NonNull EditText etCode, @NonNull EditText etIdCard,
      @NonNull EditText etMobile, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btNext = btNext;
    this.etCode = etCode;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, so the caller places getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run bt_code, bt_next, et_code, et_id_card, et_mobile, iv_back; with et_code and
    // iv_back both absent, the message names et_code.
    missingId: {
      id = R.id.bt_code;
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Every lookup above has passed, so none of the six fields is null; the root cast still
      // needs a LinearLayout.
      return new ActivityFindPassBinding((LinearLayout) rootView, btCode, btNext, etCode, etIdCard,
          etMobile, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException marks the missing view, with a message such as "Missing required
    // view with ID: com.norvotec.jd831:id/iv_back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
