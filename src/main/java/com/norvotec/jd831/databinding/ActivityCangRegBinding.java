/*
 * Binds the activity_cang_reg layout: a LinearLayout root holding a button and two included
 * sections, each wrapped in its own nested binding. inflate builds the view tree and hands it to
 * bind. bind finds each child and delegates the included ones to LayoutMsgerRegOneBinding.bind and
 * LayoutMsgerRegTwoBinding.bind. It throws a NullPointerException naming the first required id it
 * cannot find.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityCangRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  /**
   * Nested binding over the included view with id one; that section's children are reached through
   * its fields.
   */
  @NonNull
  public final LayoutMsgerRegOneBinding one;

  @NonNull
  public final LayoutMsgerRegTwoBinding two;

  private ActivityCangRegBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull LayoutMsgerRegOneBinding one, @NonNull LayoutMsgerRegTwoBinding two) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.one = one;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCangRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent may be null
   * only when the flag is false.
   */
  @NonNull
  public static ActivityCangRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cang_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCangRegBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      // This nested bind can throw on its own if a child inside the included layout is missing,
      // and it does so before the two section is looked up.
      LayoutMsgerRegOneBinding oneBinding = LayoutMsgerRegOneBinding.bind(one);

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }
      LayoutMsgerRegTwoBinding twoBinding = LayoutMsgerRegTwoBinding.bind(two);

      return new ActivityCangRegBinding((LinearLayout) rootView, btNext, oneBinding, twoBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
