/*
 * Binds the views of the activity_wu_shui_new_dgsy layout, whose root is a CoordinatorLayout, to
 * typed final fields, including a nested LayoutWushuiCyInfoBinding for the included view with id
 * top. Both inflate overloads inflate the layout, attach it only when attachToParent is true, and
 * pass the root to bind. bind resolves the eight ids in order and either returns a binding in
 * which every field is non-null or throws, naming the first id that was missing.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWuShuiNewDgsyBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, which is also the type getRoot returns, unlike the LinearLayout
   * roots of the other bindings.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etSysName;

  /**
   * Resolved from R.id.scrollView, a camel-case id, unlike the snake_case ids used for the other
   * fields.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding built by wrapping the included view; the include's children are reached
   * through its fields.
   */
  @NonNull
  public final LayoutWushuiCyInfoBinding top;

  @NonNull
  public final TextView tvSyDizzhi;

  @NonNull
  public final TextView tvSyrDh;

  @NonNull
  public final TextView tvSyrName;

  @NonNull
  public final TextView tvSysFs;

  /**
   * Private, so an instance is only created by bind, after all eight lookups have succeeded.
   */
  private ActivityWuShuiNewDgsyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etSysName, @NonNull ScrollView scrollView,
      @NonNull LayoutWushuiCyInfoBinding top, @NonNull TextView tvSyDizzhi,
      @NonNull TextView tvSyrDh, @NonNull TextView tvSyrName, @NonNull TextView tvSysFs) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etSysName = etSysName;
    this.scrollView = scrollView;
    this.top = top;
    this.tvSyDizzhi = tvSyDizzhi;
    this.tvSyrDh = tvSyrDh;
    this.tvSyrName = tvSyrName;
    this.tvSysFs = tvSysFs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiNewDgsyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiNewDgsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to produce LayoutParams; the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_wu_shui_new_dgsy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiNewDgsyBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so when a break leaves this block it names the first
    // missing view for the message below.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_sys_name;
      EditText etSysName = ViewBindings.findChildViewById(rootView, id);
      if (etSysName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top;
      // A missing include breaks out here, before LayoutWushuiCyInfoBinding.bind is called on it.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutWushuiCyInfoBinding topBinding = LayoutWushuiCyInfoBinding.bind(top);

      id = R.id.tv_sy_dizzhi;
      TextView tvSyDizzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvSyDizzhi == null) {
        break missingId;
      }

      id = R.id.tv_syr_dh;
      TextView tvSyrDh = ViewBindings.findChildViewById(rootView, id);
      if (tvSyrDh == null) {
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

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityWuShuiNewDgsyBinding((CoordinatorLayout) rootView, btSubmit, etSysName,
          scrollView, topBinding, tvSyDizzhi, tvSyrDh, tvSyrName, tvSysFs);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/scrollView when the ScrollView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
