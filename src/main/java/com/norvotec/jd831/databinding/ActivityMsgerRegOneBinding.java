/*
 * Binds the views of R.layout.activity_msger_reg_one: a TextView, a Button, two more TextViews,
 * two plain Views, and three included sections exposed as their own binding objects one, two and
 * three. inflate creates the tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and wraps each included section by calling that section's own bind. It throws on the
 * first absent view. The private constructor only stores the results, so every field is set once
 * an instance exists.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityMsgerRegOneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btAddCk;

  @NonNull
  public final Button btNext;

  /**
   * Holds a binding object rather than a view; the section's views are reached through it, and its
   * root is the view with id R.id.one.
   */
  @NonNull
  public final LayoutMsgerRegOneBinding one;

  @NonNull
  public final LayoutMsgerRegThreeBinding three;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final LayoutMsgerRegTwoBinding two;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Parameter order matches the final constructor call in bind, so a new field has to be added in
   * the same position in both places.
   */
  private ActivityMsgerRegOneBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btAddCk,
      @NonNull Button btNext, @NonNull LayoutMsgerRegOneBinding one,
      @NonNull LayoutMsgerRegThreeBinding three, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull LayoutMsgerRegTwoBinding two, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.btAddCk = btAddCk;
    this.btNext = btNext;
    this.one = one;
    this.three = three;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.two = two;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgerRegOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgerRegOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here, so bind always gets
    // the layout's own root. Attaching, when asked, requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_msger_reg_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgerRegOneBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Setting id before each lookup means a break leaves id naming the missing view. For example,
    // if tv_two is missing, view_one and view_two are never checked.
    missingId: {
      id = R.id.bt_add_ck;
      TextView btAddCk = ViewBindings.findChildViewById(rootView, id);
      if (btAddCk == null) {
        break missingId;
      }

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
      // The included section is bound right after its own lookup, so if that bind throws, none of
      // the lookups after it run.
      LayoutMsgerRegOneBinding binding_one = LayoutMsgerRegOneBinding.bind(one);

      // Lookups follow alphabetical order of the id names, so three is found and bound before two,
      // and a failure in three hides any problem in two.
      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      LayoutMsgerRegThreeBinding binding_three = LayoutMsgerRegThreeBinding.bind(three);

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }
      LayoutMsgerRegTwoBinding binding_two = LayoutMsgerRegTwoBinding.bind(two);

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Each included section is passed as its binding object, not as the raw view found above.
      return new ActivityMsgerRegOneBinding((CoordinatorLayout) rootView, btAddCk, btNext,
          binding_one, binding_three, tvThree, tvTwo, binding_two, viewOne, viewTwo);
    }
    // Builds the message from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
