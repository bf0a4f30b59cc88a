/*
 * Holds typed references to the views of the itme_car_xx_list layout under a LinearLayout root.
 * These are two RadioGroups, four RadioButtons, three LinearLayouts, an ImageView, three TextViews
 * and a plain View. inflate builds the tree and passes it to bind, and bind can also be called
 * directly on a tree that is already inflated. bind resolves all fourteen children by id before it
 * calls the private constructor, so no public field is ever null. The code here does not link the
 * radio buttons to their groups; that comes only from the layout.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItmeCarXxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so it has no Button-specific API, but click listeners can still be
   * set through View.
   */
  @NonNull
  public final LinearLayout btDel;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout linBr;

  @NonNull
  public final LinearLayout linZx;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupZx;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioButton rbZxNo;

  @NonNull
  public final RadioButton rbZxYes;

  @NonNull
  public final TextView tvJzTime;

  @NonNull
  public final TextView tvJzlx;

  @NonNull
  public final TextView tvPo;

  /**
   * Typed as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewLine;

  /**
   * Receives the fourteen views in the order bind looks them up and stores them unchecked. Only
   * bind calls it, so a new field must be added to both the lookups and this argument list.
   */
  private ItmeCarXxListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btDel,
      @NonNull ImageView ivDel, @NonNull LinearLayout linBr, @NonNull LinearLayout linZx,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroupZx, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull RadioButton rbZxNo, @NonNull RadioButton rbZxYes,
      @NonNull TextView tvJzTime, @NonNull TextView tvJzlx, @NonNull TextView tvPo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.ivDel = ivDel;
    this.linBr = linBr;
    this.linZx = linZx;
    this.radioGroup = radioGroup;
    this.radioGroupZx = radioGroupZx;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rbZxNo = rbZxNo;
    this.rbZxYes = rbZxYes;
    this.tvJzTime = tvJzTime;
    this.tvJzlx = tvJzlx;
    this.tvPo = tvPo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeCarXxListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML layout_ attributes until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeCarXxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching is left to the step below.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.itme_car_xx_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeCarXxListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is set before each one, so a break leaves id at the
    // first view not found. For example, if rb_no is missing, the six views before it were found
    // and the seven after it are never searched for. The message then reports the resource name
    // ending in id/rb_no.
    missingId: {
      id = R.id.bt_del;
      LinearLayout btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.iv_del;
      // The generic lookup is cast to the declared type at this assignment. A view with this id
      // that is not an ImageView throws ClassCastException here rather than a missing-view error.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.lin_br;
      LinearLayout linBr = ViewBindings.findChildViewById(rootView, id);
      if (linBr == null) {
        break missingId;
      }

      id = R.id.lin_zx;
      LinearLayout linZx = ViewBindings.findChildViewById(rootView, id);
      if (linZx == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_zx;
      RadioGroup radioGroupZx = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupZx == null) {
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

      id = R.id.rb_zx_no;
      RadioButton rbZxNo = ViewBindings.findChildViewById(rootView, id);
      if (rbZxNo == null) {
        break missingId;
      }

      id = R.id.rb_zx_yes;
      RadioButton rbZxYes = ViewBindings.findChildViewById(rootView, id);
      if (rbZxYes == null) {
        break missingId;
      }

      id = R.id.tv_jz_time;
      TextView tvJzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJzTime == null) {
        break missingId;
      }

      id = R.id.tv_jzlx;
      TextView tvJzlx = ViewBindings.findChildViewById(rootView, id);
      if (tvJzlx == null) {
        break missingId;
      }

      id = R.id.tv_po;
      TextView tvPo = ViewBindings.findChildViewById(rootView, id);
      if (tvPo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout, after every child
      // check has passed.
      return new ItmeCarXxListBinding((LinearLayout) rootView, btDel, ivDel, linBr, linZx,
          radioGroup, radioGroupZx, rbNo, rbYes, rbZxNo, rbZxYes, tvJzTime, tvJzlx, tvPo, viewLine);
    }
    // Reached only through a break. getResourceName converts the int id into package:type/entry
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
