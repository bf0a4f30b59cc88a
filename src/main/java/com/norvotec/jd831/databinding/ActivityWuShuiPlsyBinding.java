/*
 * Binds the views of the activity_wu_shui_plsy layout, rooted in a LinearLayout, to seven typed
 * final fields, with no nested bindings. Both inflate overloads inflate the layout, attach it only
 * when asked, and hand the root to bind. bind looks up each id in field order and returns only
 * when all seven views are found; otherwise it throws, naming the first id that was missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWuShuiPlsyBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etSysName;

  @NonNull
  public final TextView tvSyrDh;

  @NonNull
  public final TextView tvSyrDizhi;

  @NonNull
  public final TextView tvSyrName;

  @NonNull
  public final TextView tvSysFs;

  @NonNull
  public final TextView tvSysTime;

  /**
   * Private, so only bind creates instances, with all seven views already checked for null.
   */
  private ActivityWuShuiPlsyBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etSysName, @NonNull TextView tvSyrDh, @NonNull TextView tvSyrDizhi,
      @NonNull TextView tvSyrName, @NonNull TextView tvSysFs, @NonNull TextView tvSysTime) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etSysName = etSysName;
    this.tvSyrDh = tvSyrDh;
    this.tvSyrDizhi = tvSyrDizhi;
    this.tvSyrName = tvSyrName;
    this.tvSysFs = tvSysFs;
    this.tvSysTime = tvSysTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiPlsyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent-made LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiPlsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the LayoutParams; attaching happens in the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wu_shui_plsy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiPlsyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id holds the first missing one.
    // Lookups search the views below rootView, not rootView itself.
    missingId: {
      id = R.id.bt_submit;
      // The generic lookup casts the result to Button at this assignment, so a view of another
      // class under bt_submit throws ClassCastException instead of breaking out.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_sys_name;
      EditText etSysName = ViewBindings.findChildViewById(rootView, id);
      if (etSysName == null) {
        break missingId;
      }

      id = R.id.tv_syr_dh;
      TextView tvSyrDh = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrDh == null) {
        break missingId;
      }

      id = R.id.tv_syr_dizhi;
      TextView tvSyrDizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrDizhi == null) {
        break missingId;
      }

      id = R.id.tv_syr_name;
      TextView tvSyrName = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrName == null) {
        break missingId;
      }

      id = R.id.tv_sys_fs;
      TextView tvSysFs = ViewBindings.findChildViewById(rootView, id);
      if (tvSysFs == null) {
        break missingId;
      }

      id = R.id.tv_sys_time;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityWuShuiPlsyBinding((LinearLayout) rootView, btSubmit, etSysName, tvSyrDh,
          tvSyrDizhi, tvSyrName, tvSysFs, tvSysTime);
    }
    // The int id is turned into its full resource name, for example one ending in id/tv_sys_time,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
