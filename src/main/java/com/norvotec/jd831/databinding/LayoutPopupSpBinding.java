/*
 * Gives typed access to ten child views of a popup layout whose root is a LinearLayout. Both
 * inflate overloads create the view tree and pass its root to bind, and bind can also be called
 * directly on a tree that already exists. bind finds each child by id under that root and passes
 * them to the private constructor, so an instance exists only when all ten views were found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPopupSpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btFangQi;

  @NonNull
  public final TextView btNo;

  @NonNull
  public final TextView btTg;

  @NonNull
  public final TextView btTgEdit;

  @NonNull
  public final EditText etSpRemark;

  @NonNull
  public final ImageView ivOnDown;

  @NonNull
  public final LinearLayout linDspShow;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linSpth;

  @NonNull
  public final RecyclerView recycleSp;

  private LayoutPopupSpBinding(@NonNull LinearLayout rootView, @NonNull TextView btFangQi,
      @NonNull TextView btNo, @NonNull TextView btTg, @NonNull TextView btTgEdit,
      @NonNull EditText etSpRemark, @NonNull ImageView ivOnDown, @NonNull LinearLayout linDspShow,
      @NonNull LinearLayout linInfo, @NonNull LinearLayout linSpth,
      @NonNull RecyclerView recycleSp) {
    this.rootView = rootView;
    this.btFangQi = btFangQi;
    this.btNo = btNo;
    this.btTg = btTg;
    this.btTgEdit = btTgEdit;
    this.etSpRemark = etSpRemark;
    this.ivOnDown = ivOnDown;
    this.linDspShow = linDspShow;
    this.linInfo = linInfo;
    this.linSpth = linSpth;
    this.recycleSp = recycleSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupSpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit it, while false keeps it
    // from attaching; the root is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupSpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names and stop at the first null, while id still
    // holds that lookup's value. For example, if bt_fang_qi exists but bt_no does not, the throw
    // below reports bt_no and nothing after it is checked.
    missingId: {
      id = R.id.bt_fang_qi;
      TextView btFangQi = ViewBindings.findChildViewById(rootView, id);
      if (btFangQi == null) {
        break missingId;
      }

      id = R.id.bt_no;
      TextView btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_tg;
      TextView btTg = ViewBindings.findChildViewById(rootView, id);
      if (btTg == null) {
        break missingId;
      }

      id = R.id.bt_tg_edit;
      TextView btTgEdit = ViewBindings.findChildViewById(rootView, id);
      if (btTgEdit == null) {
        break missingId;
      }

      id = R.id.et_sp_remark;
      EditText etSpRemark = ViewBindings.findChildViewById(rootView, id);
      if (etSpRemark == null) {
        break missingId;
      }

      id = R.id.iv_on_down;
      ImageView ivOnDown = ViewBindings.findChildViewById(rootView, id);
      if (ivOnDown == null) {
        break missingId;
      }

      id = R.id.lin_dsp_show;
      LinearLayout linDspShow = ViewBindings.findChildViewById(rootView, id);
      if (linDspShow == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.lin_spth;
      LinearLayout linSpth = ViewBindings.findChildViewById(rootView, id);
      if (linSpth == null) {
        break missingId;
      }

      id = R.id.recycle_sp;
      RecyclerView recycleSp = ViewBindings.findChildViewById(rootView, id);
      if (recycleSp == null) {
        break missingId;
      }

      // Constructor arguments are positional and mostly share a type, so they must stay in field
      // order; swapped TextViews would compile and bind the wrong widgets.
      return new LayoutPopupSpBinding((LinearLayout) rootView, btFangQi, btNo, btTg, btTgEdit,
          etSpRemark, ivOnDown, linDspShow, linInfo, linSpth, recycleSp);
    }
    // Converts the numeric id into its resource name, for example one ending in id/bt_no, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
