/*
 * Gives typed access to the views of the activity_hecha_sure layout, including three EditText
 * inputs, a RadioGroup with two RadioButtons, and the nested peo binding. inflate creates the
 * layout and passes its root to bind, and bind also works on a view that already exists. bind
 * looks up seventeen ids in alphabetical field order and throws NullPointerException naming the
 * first one it cannot find, so a returned binding has no null field. getRoot returns the
 * LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityHechaSureBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etShmDz;

  @NonNull
  public final EditText etShmLxfs;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linDw;

  @NonNull
  public final LinearLayout linNoDx;

  @NonNull
  public final LinearLayout linShm;

  @NonNull
  public final LinearLayout linYgy;

  /**
   * The only nested binding in this class. It wraps the child with id peo through
   * LayoutPeopleInfoBaseBinding.bind, and its inner views are reached through its fields.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbNo and rbYes are found from the root, not through radioGroup, so bind does not check that
   * they sit inside it.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvDwCase;

  @NonNull
  public final TextView tvGyQk;

  @NonNull
  public final TextView tvImgInfo;

  /**
   * Declared EditText although its name starts with tv. bind looks up tv_no_dx_remark as an
   * EditText, so that view must be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvNoDxRemark;

  @NonNull
  public final TextView tvShmXq;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private ActivityHechaSureBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etShmDz, @NonNull EditText etShmLxfs,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linDw,
      @NonNull LinearLayout linNoDx, @NonNull LinearLayout linShm, @NonNull LinearLayout linYgy,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView tvDwCase,
      @NonNull TextView tvGyQk, @NonNull TextView tvImgInfo, @NonNull EditText tvNoDxRemark,
      @NonNull TextView tvShmXq) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etShmDz = etShmDz;
    this.etShmLxfs = etShmLxfs;
    this.gridImg = gridImg;
    this.linDw = linDw;
    this.linNoDx = linNoDx;
    this.linShm = linShm;
    this.linYgy = linYgy;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvDwCase = tvDwCase;
    this.tvGyQk = tvGyQk;
    this.tvImgInfo = tvImgInfo;
    this.tvNoDxRemark = tvNoDxRemark;
    this.tvShmXq = tvShmXq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHechaSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHechaSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params but is not attached here. The explicit addView
    // below keeps the inflated root as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_hecha_sure, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind, so it stays in
    // the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHechaSureBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the missing view's id.
    int id;
    // Labeled block: a null from any lookup breaks to the error path. The return inside runs only
    // after all seventeen ids are found.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById searches below rootView and casts to the variable's type, so a view of
      // the wrong class throws ClassCastException rather than counting as missing.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_shm_dz;
      EditText etShmDz = ViewBindings.findChildViewById(rootView, id);
      if (etShmDz == null) {
        break missingId;
      }

      id = R.id.et_shm_lxfs;
      EditText etShmLxfs = ViewBindings.findChildViewById(rootView, id);
      if (etShmLxfs == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_dw;
      LinearLayout linDw = ViewBindings.findChildViewById(rootView, id);
      if (linDw == null) {
        break missingId;
      }

      id = R.id.lin_no_dx;
      LinearLayout linNoDx = ViewBindings.findChildViewById(rootView, id);
      if (linNoDx == null) {
        break missingId;
      }

      id = R.id.lin_shm;
      LinearLayout linShm = ViewBindings.findChildViewById(rootView, id);
      if (linShm == null) {
        break missingId;
      }

      id = R.id.lin_ygy;
      LinearLayout linYgy = ViewBindings.findChildViewById(rootView, id);
      if (linYgy == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // The nested binding is built as soon as peo is found. An exception from it leaves this
      // method before radio_group and the later ids are checked.
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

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

      id = R.id.tv_dw_case;
      TextView tvDwCase = ViewBindings.findChildViewById(rootView, id);
      if (tvDwCase == null) {
        break missingId;
      }

      id = R.id.tv_gy_qk;
      TextView tvGyQk = ViewBindings.findChildViewById(rootView, id);
      if (tvGyQk == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      // If several views are missing, for example both tv_gy_qk and tv_no_dx_remark, only the
      // first in this order, tv_gy_qk, is named.
      id = R.id.tv_no_dx_remark;
      EditText tvNoDxRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDxRemark == null) {
        break missingId;
      }

      id = R.id.tv_shm_xq;
      TextView tvShmXq = ViewBindings.findChildViewById(rootView, id);
      if (tvShmXq == null) {
        break missingId;
      }

      return new ActivityHechaSureBinding((LinearLayout) rootView, btSubmit, etShmDz, etShmLxfs,
          gridImg, linDw, linNoDx, linShm, linYgy, peoBinding, radioGroup, rbNo, rbYes, tvDwCase,
          tvGyQk, tvImgInfo, tvNoDxRemark, tvShmXq);
    }
    // Turns the failing id into its package:type/entry name for the message. A missing rb_yes, for
    // example, gives a message ending in id/rb_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
