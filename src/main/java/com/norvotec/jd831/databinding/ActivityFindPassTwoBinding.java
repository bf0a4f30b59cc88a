/*
 * Binds the activity_find_pass_two layout, whose root is a LinearLayout, to six of its views: two
 * text inputs, a button, an image and two text views. inflate only creates the view tree and then
 * defers to bind, so both entry points share one set of lookups and one failure path. bind keeps
 * the last id it tried in a local so that the thrown message can name the view that was absent.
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

public final class ActivityFindPassTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPassWordSure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvPwdInfo;

  private ActivityFindPassTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull EditText etPassWord, @NonNull EditText etPassWordSure, @NonNull ImageView ivBack,
      @NonNull TextView tvIdCard, @NonNull TextView tvPwdInfo) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etPassWord = etPassWord;
    this.etPassWordSure = etPassWordSure;
    this.ivBack = ivBack;
    this.tvIdCard = tvIdCard;
    this.tvPwdInfo = tvPwdInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPassTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout parameters, so
    // whoever later adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPassTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_pass_two, parent, false);
    // Callers passing true must also pass a non-null parent, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPassTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_pass_word;
      EditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_pass_word_sure;
      EditText etPassWordSure = ViewBindings.findChildViewById(rootView, id);
      if (etPassWordSure == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_pwd_info;
      TextView tvPwdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdInfo == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root fails here, after all six
      // lookups have succeeded.
      return new ActivityFindPassTwoBinding((LinearLayout) rootView, btNext, etPassWord,
          etPassWordSure, ivBack, tvIdCard, tvPwdInfo);
    }
    // Checks run top to bottom. If both et_pass_word_sure and tv_id_card are absent, only
    // et_pass_word_sure is reported, by its full name of the form package:id/et_pass_word_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
