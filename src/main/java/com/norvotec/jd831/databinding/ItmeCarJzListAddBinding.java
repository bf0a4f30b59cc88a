/*
 * Creates a typed holder for the itme_car_jz_list_add layout, whose LinearLayout root holds
 * fourteen views found by id: two RadioGroups, four RadioButtons, three LinearLayouts, an
 * ImageView, three TextViews and a plain View. inflate builds the tree and calls bind, which looks
 * the fourteen ids up in a fixed order and passes them to the private constructor, so a holder
 * exists only when every one was found. The first missing id ends the lookups and is reported
 * through a NullPointerException carrying its resource name.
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

public final class ItmeCarJzListAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is bind, which supplies all fourteen views
   * non-null; the fields are final and never reassigned.
   */
  private ItmeCarJzListAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btDel,
      @NonNull ImageView ivDel, @NonNull LinearLayout linBr, @NonNull LinearLayout linZx,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroupZx,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioButton rbZxNo,
      @NonNull RadioButton rbZxYes, @NonNull TextView tvJzTime, @NonNull TextView tvJzlx,
      @NonNull TextView tvPo, @NonNull View viewLine) {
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
  public static ItmeCarJzListAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeCarJzListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching is left to addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.itme_car_jz_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeCarJzListAddBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after the block with id still set to that view's id,
    // so the checks below stop at the first absent view. For example, if rb_yes and tv_po are both
    // missing, only rb_yes is named.
    missingId: {
      id = R.id.bt_del;
      LinearLayout btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.iv_del;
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
      // Typed as View, so any view class with this id is accepted; the typed lookups above throw
      // ClassCastException instead when the found view's class does not match.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups returned non-null; the root must be a LinearLayout
      // or this cast throws ClassCastException.
      return new ItmeCarJzListAddBinding((LinearLayout) rootView, btDel, ivDel, linBr, linZx,
          radioGroup, radioGroupZx, rbNo, rbYes, rbZxNo, rbZxYes, tvJzTime, tvJzlx, tvPo, viewLine);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
