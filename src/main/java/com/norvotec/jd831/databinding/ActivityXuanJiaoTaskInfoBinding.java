/*
 * Wraps the views of the activity_xuan_jiao_task_info layout in one object of typed, non-null
 * fields, so callers reach them without doing their own lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required id in a fixed order and wraps
 * the included base view in its own BaseTopGroundImgBinding before calling the private
 * constructor. The resulting instance holds nothing but final references, so it stays fixed for
 * the life of the view tree it was bound to.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor. A caller therefore never holds an instance with any of the seventeen child
 * references left unset.
 */
public final class ActivityXuanJiaoTaskInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout, so a layout whose
   * root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built by BaseTopGroundImgBinding.bind from the view with id base, rather than
   * the raw View.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * Typed TextView, not Button, because that is the type bind assigns the lookup result to. A view
   * at bt_add that is not a TextView fails the assignment with ClassCastException.
   */
  @NonNull
  public final TextView btAdd;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout linZbxj;

  @NonNull
  public final LinearLayout linZxr;

  /**
   * Bound as a separate field from rbNo and rbYes. Each is found by its own id, and bind does not
   * check that the two buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvGlHd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRwNr;

  @NonNull
  public final TextView tvRwZq;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWcts;

  @NonNull
  public final TextView tvZbxj;

  @NonNull
  public final TextView tvZxrName;

  private ActivityXuanJiaoTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btAdd, @NonNull Button btSubmit,
      @NonNull Button btSure, @NonNull LinearLayout linZbxj, @NonNull LinearLayout linZxr,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvGlHd, @NonNull TextView tvName, @NonNull TextView tvRwNr,
      @NonNull TextView tvRwZq, @NonNull TextView tvUnit, @NonNull TextView tvWcts,
      @NonNull TextView tvZbxj, @NonNull TextView tvZxrName) {
    this.rootView = rootView;
    this.base = base;
    this.btAdd = btAdd;
    this.btSubmit = btSubmit;
    this.btSure = btSure;
    this.linZbxj = linZbxj;
    this.linZxr = linZxr;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvGlHd = tvGlHd;
    this.tvName = tvName;
    this.tvRwNr = tvRwNr;
    this.tvRwZq = tvRwZq;
    this.tvUnit = tvUnit;
    this.tvWcts = tvWcts;
    this.tvZbxj = tvZbxj;
    this.tvZxrName = tvZxrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent, and
   * the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityXuanJiaoTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXuanJiaoTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout root rather
    // than the parent, and bind needs that root. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_xuan_jiao_task_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id first, so a break out of the missingId block leaves id naming
   * the first absent view in this order. For example, if every view before tv_name exists but
   * tv_name does not, the message ends with the name of R.id.tv_name in the form
   * package:id/tv_name, even if later views are also missing.
   */
  @NonNull
  public static ActivityXuanJiaoTaskInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, so any exception from
      // BaseTopGroundImgBinding.bind surfaces before the remaining ids are looked up.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_add;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.lin_zbxj;
      LinearLayout linZbxj = ViewBindings.findChildViewById(rootView, id);
      if (linZbxj == null) {
        break missingId;
      }

      id = R.id.lin_zxr;
      LinearLayout linZxr = ViewBindings.findChildViewById(rootView, id);
      if (linZxr == null) {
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

      id = R.id.tv_gl_hd;
      TextView tvGlHd = ViewBindings.findChildViewById(rootView, id);
      if (tvGlHd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rw_nr;
      TextView tvRwNr = ViewBindings.findChildViewById(rootView, id);
      if (tvRwNr == null) {
        break missingId;
      }

      id = R.id.tv_rw_zq;
      TextView tvRwZq = ViewBindings.findChildViewById(rootView, id);
      if (tvRwZq == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_wcts;
      TextView tvWcts = ViewBindings.findChildViewById(rootView, id);
      if (tvWcts == null) {
        break missingId;
      }

      id = R.id.tv_zbxj;
      TextView tvZbxj = ViewBindings.findChildViewById(rootView, id);
      if (tvZbxj == null) {
        break missingId;
      }

      id = R.id.tv_zxr_name;
      TextView tvZxrName = ViewBindings.findChildViewById(rootView, id);
      if (tvZxrName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivityXuanJiaoTaskInfoBinding((LinearLayout) rootView, baseBinding, btAdd,
          btSubmit, btSure, linZbxj, linZxr, radioGroup, rbNo, rbYes, tvGlHd, tvName, tvRwNr,
          tvRwZq, tvUnit, tvWcts, tvZbxj, tvZxrName);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
