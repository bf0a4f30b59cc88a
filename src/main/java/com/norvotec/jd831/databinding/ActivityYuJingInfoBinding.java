/*
 * Wraps the activity_yu_jing_info layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind finds all eighteen required children by id and wraps the three
 * included sub-layouts in their own binding types. It calls the private constructor only when
 * every lookup succeeds, and a missing view stops binding with a NullPointerException that names
 * the id. Once built, the object only holds references, so getRoot always returns the root that
 * bind received.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this layout's concrete fields.
 */
public final class ActivityYuJingInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very view passed to bind, narrowed by the
   * cast there to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Holds the binding of an included sub-layout rather than a raw view, as fxxx and info also do,
   * so views inside that sub-layout are reached through this object's own fields.
   */
  @NonNull
  public final LayoutYujingCzxxBinding czxx;

  @NonNull
  public final EditText etCxCase;

  @NonNull
  public final EditText etRwMs;

  @NonNull
  public final EditText etTaskName;

  @NonNull
  public final LayoutYujingFxxxInfoBinding fxxx;

  @NonNull
  public final XGridViewForScrollView gridSmwj;

  @NonNull
  public final LayoutYujingBaseInfoBinding info;

  @NonNull
  public final LinearLayout linNoDx;

  @NonNull
  public final LinearLayout linYd;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvCzTitle;

  @NonNull
  public final TextView tvJzTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvZrrTitle;

  @NonNull
  public final TextView tvZxr;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the body just stores references and does no further work.
   */
  private ActivityYuJingInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSubmit,
      @NonNull LayoutYujingCzxxBinding czxx, @NonNull EditText etCxCase, @NonNull EditText etRwMs,
      @NonNull EditText etTaskName, @NonNull LayoutYujingFxxxInfoBinding fxxx,
      @NonNull XGridViewForScrollView gridSmwj, @NonNull LayoutYujingBaseInfoBinding info,
      @NonNull LinearLayout linNoDx, @NonNull LinearLayout linYd, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView tvCzTitle,
      @NonNull TextView tvJzTime, @NonNull TextView tvUnit, @NonNull TextView tvZrrTitle,
      @NonNull TextView tvZxr) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.czxx = czxx;
    this.etCxCase = etCxCase;
    this.etRwMs = etRwMs;
    this.etTaskName = etTaskName;
    this.fxxx = fxxx;
    this.gridSmwj = gridSmwj;
    this.info = info;
    this.linNoDx = linNoDx;
    this.linYd = linYd;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvCzTitle = tvCzTitle;
    this.tvJzTime = tvJzTime;
    this.tvUnit = tvUnit;
    this.tvZrrTitle = tvZrrTitle;
    this.tvZxr = tvZxr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuJingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuJingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params from the
    // parent but still return the layout's own root instead of the parent, and bind needs that
    // root to search.
    View root = inflater.inflate(R.layout.activity_yu_jing_info, parent, false);
    // When attachToParent is true, parent must be non-null, because with null the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      // The root is added only after inflating, so bind always works on the layout root whether or
      // not it has been attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuJingInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Leaving this labeled block normally is impossible because it ends in a return, so the code
    // after it runs only after a break. The label and the later local variable share the name
    // missingId without clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.czxx;
      View czxx = ViewBindings.findChildViewById(rootView, id);
      if (czxx == null) {
        break missingId;
      }
      // The included layout is bound as soon as its container view is found; if a later lookup
      // fails, this sub-binding is simply discarded along with the others.
      LayoutYujingCzxxBinding binding_czxx = LayoutYujingCzxxBinding.bind(czxx);

      id = R.id.et_cx_case;
      EditText etCxCase = ViewBindings.findChildViewById(rootView, id);
      if (etCxCase == null) {
        break missingId;
      }

      id = R.id.et_rw_ms;
      EditText etRwMs = ViewBindings.findChildViewById(rootView, id);
      if (etRwMs == null) {
        break missingId;
      }

      id = R.id.et_task_name;
      EditText etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.fxxx;
      View fxxx = ViewBindings.findChildViewById(rootView, id);
      if (fxxx == null) {
        break missingId;
      }
      LayoutYujingFxxxInfoBinding binding_fxxx = LayoutYujingFxxxInfoBinding.bind(fxxx);

      id = R.id.grid_smwj;
      XGridViewForScrollView gridSmwj = ViewBindings.findChildViewById(rootView, id);
      if (gridSmwj == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      LayoutYujingBaseInfoBinding binding_info = LayoutYujingBaseInfoBinding.bind(info);

      id = R.id.lin_no_dx;
      LinearLayout linNoDx = ViewBindings.findChildViewById(rootView, id);
      if (linNoDx == null) {
        break missingId;
      }

      id = R.id.lin_yd;
      LinearLayout linYd = ViewBindings.findChildViewById(rootView, id);
      if (linYd == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tv_cz_title;
      TextView tvCzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCzTitle == null) {
        break missingId;
      }

      id = R.id.tv_jz_time;
      TextView tvJzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJzTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_zrr_title;
      TextView tvZrrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZrrTitle == null) {
        break missingId;
      }

      id = R.id.tv_zxr;
      TextView tvZxr = ViewBindings.findChildViewById(rootView, id);
      if (tvZxr == null) {
        break missingId;
      }

      // bind expects the root to be a CoordinatorLayout; any other root type makes this cast throw
      // ClassCastException after all the lookups have succeeded.
      return new ActivityYuJingInfoBinding((CoordinatorLayout) rootView, btSubmit, binding_czxx,
          etCxCase, etRwMs, etTaskName, binding_fxxx, gridSmwj, binding_info, linNoDx, linYd,
          radioGroup, rbNo, rbYes, tvCzTitle, tvJzTime, tvUnit, tvZrrTitle, tvZxr);
    }
    // Reached only through a break, when id still holds the last id tried. For example, if
    // bt_submit is missing, id stays R.id.bt_submit and getResourceName turns it into a name of
    // the form package:id/bt_submit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and both inflate
    // overloads true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
