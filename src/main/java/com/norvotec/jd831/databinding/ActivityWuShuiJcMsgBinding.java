/*
 * Binds the views of the activity_wu_shui_jc_msg layout, rooted in a LinearLayout, to typed
 * fields, including a nested binding for the included view with id top. Both inflate overloads
 * inflate the layout, optionally attach it, and hand the root to bind. bind resolves every child
 * by id in a fixed order and throws with the resource name of the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityWuShuiJcMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding rather than a plain View; the included layout's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutWushuiCyInfoBinding top;

  @NonNull
  public final TextView tvJcw;

  @NonNull
  public final View view1;

  /**
   * Private, so only bind builds instances, after all six lookups have returned non-null views.
   */
  private ActivityWuShuiJcMsgBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etWeight, @NonNull RecyclerView recycler,
      @NonNull LayoutWushuiCyInfoBinding top, @NonNull TextView tvJcw, @NonNull View view1) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etWeight = etWeight;
    this.recycler = recycler;
    this.top = top;
    this.tvJcw = tvJcw;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiJcMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is left without a parent and without parent-made
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiJcMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wu_shui_jc_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiJcMsgBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so after any break it names the first missing view.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is found as a plain View and only then wrapped, so a missing top breaks out
      // before LayoutWushuiCyInfoBinding.bind is ever called.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutWushuiCyInfoBinding topBinding = LayoutWushuiCyInfoBinding.bind(top);

      id = R.id.tv_jcw;
      TextView tvJcw = ViewBindings.findChildViewById(rootView, id);
      if (tvJcw == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityWuShuiJcMsgBinding((LinearLayout) rootView, btSubmit, etWeight, recycler,
          topBinding, tvJcw, view1);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
