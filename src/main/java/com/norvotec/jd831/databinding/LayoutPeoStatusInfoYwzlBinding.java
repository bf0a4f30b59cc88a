/*
 * Binds the layout_peo_status_info_ywzl layout to three typed fields: the card container and two
 * text views. inflate builds the tree and passes its root to bind, which finds each child by ID
 * under that root and throws as soon as one is absent. The root is kept only to be returned from
 * getRoot.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeoStatusInfoYwzlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView tvYwzlJgmc;

  @NonNull
  public final TextView tvYwzlTime;

  private LayoutPeoStatusInfoYwzlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView tvYwzlJgmc, @NonNull TextView tvYwzlTime) {
    this.rootView = rootView;
    this.card = card;
    this.tvYwzlJgmc = tvYwzlJgmc;
    this.tvYwzlTime = tvYwzlTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusInfoYwzlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusInfoYwzlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than inside the inflater call, so bind always receives the
    // layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_peo_status_info_ywzl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusInfoYwzlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the thrown message can name the view that was not found. The
    // check order is card, tv_ywzl_jgmc, tv_ywzl_time, and only the first gap is reported.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_ywzl_jgmc;
      TextView tvYwzlJgmc = ViewBindings.findChildViewById(rootView, id);
      if (tvYwzlJgmc == null) {
        break missingId;
      }

      id = R.id.tv_ywzl_time;
      TextView tvYwzlTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYwzlTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new LayoutPeoStatusInfoYwzlBinding((LinearLayout) rootView, card, tvYwzlJgmc,
          tvYwzlTime);
    }
    // If, say, tv_ywzl_time is absent while card and tv_ywzl_jgmc exist, id still holds
    // R.id.tv_ywzl_time here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
