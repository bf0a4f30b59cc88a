/*
 * Holds typed references to the activity_punish_gk_shengji layout: a Button, a RecyclerView, a
 * TextView, and an included block wrapped in its own LayoutPeopleInfoBaseBinding. Inflating or
 * binding checks the four ids in order and throws naming the first one that is missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityPunishGkShengjiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final RecyclerView mRecycle;

  /**
   * A nested binding rather than a View: the view found under R.id.peo becomes the root passed to
   * LayoutPeopleInfoBaseBinding.bind.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final TextView tvSjLvl;

  private ActivityPunishGkShengjiBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull RecyclerView mRecycle, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull TextView tvSjLvl) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.mRecycle = mRecycle;
    this.peo = peo;
    this.tvSjLvl = tvSjLvl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunishGkShengjiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPunishGkShengjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the call returns this layout's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_punish_gk_shengji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunishGkShengjiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.peo;
      // Looked up as a plain View because only its presence is checked here; typing its contents
      // is left to the nested bind below.
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Runs before tv_sj_lvl is checked. Anything this call throws is not caught here, so it
      // never produces the missing-id message below.
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.tv_sj_lvl;
      TextView tvSjLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvSjLvl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityPunishGkShengjiBinding((LinearLayout) rootView, btSubmit, mRecycle,
          peoBinding, tvSjLvl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
