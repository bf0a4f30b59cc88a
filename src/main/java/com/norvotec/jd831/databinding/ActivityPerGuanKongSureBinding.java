/*
 * Binds the activity_per_guan_kong_sure layout: a form with a submit button, three editable text
 * fields, a yes/no radio pair, a video grid, two linear sections, and several text views. A single
 * included people-info block becomes a nested LayoutPeopleInfoBaseBinding. inflate creates the
 * root and bind resolves all fourteen ids in order. Each lookup is checked for null before the
 * next one starts. A missing id stops binding with a NullPointerException naming that id. A view
 * of the wrong class fails with ClassCastException at its assignment. The private constructor then
 * stores every reference once.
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

public final class ActivityPerGuanKongSureBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; the cast in bind requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etJyqk;

  @NonNull
  public final EditText etRemark;

  /**
   * Custom grid widget found by id under grid_video; the binding only locates it and sets nothing
   * on it.
   */
  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final LinearLayout linNoDx;

  @NonNull
  public final LinearLayout linYd;

  /**
   * Nested binding for the peo include, whose inner views are checked by
   * LayoutPeopleInfoBaseBinding.bind.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * The group and the two radio buttons are separate fields, each looked up from the root rather
   * than through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvDqJzd;

  /**
   * Typed as EditText despite its tv prefix; bind assigns the view found under tv_no_dx_case to an
   * EditText variable, so the layout must declare an EditText or a subclass there.
   */
  @NonNull
  public final EditText tvNoDxCase;

  @NonNull
  public final TextView tvVideoInfo;

  /**
   * Private; reached only from bind after each of the fourteen lookups has returned non-null.
   */
  private ActivityPerGuanKongSureBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etAddress, @NonNull EditText etJyqk, @NonNull EditText etRemark,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LinearLayout linNoDx,
      @NonNull LinearLayout linYd, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvDqJzd, @NonNull EditText tvNoDxCase, @NonNull TextView tvVideoInfo) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etAddress = etAddress;
    this.etJyqk = etJyqk;
    this.etRemark = etRemark;
    this.gridVideo = gridVideo;
    this.linNoDx = linNoDx;
    this.linYd = linYd;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvDqJzd = tvDqJzd;
    this.tvNoDxCase = tvNoDxCase;
    this.tvVideoInfo = tvVideoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerGuanKongSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerGuanKongSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_per_guan_kong_sure, parent, false);
    if (attachToParent) {
      // Manual attach; requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerGuanKongSureBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the error path; the normal path
    // returns inside it.
    missingId: {
      // id is written before each lookup, so after a break it names the view that was not found.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_jyqk;
      EditText etJyqk = ViewBindings.findChildViewById(rootView, id);
      if (etJyqk == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_video;
      // findChildViewById returns whatever type the variable asks for; if the view under
      // grid_video is not this custom grid, the assignment throws ClassCastException.
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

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

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // The only nested binding here; its bind may throw for a view missing inside the peo
      // include.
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

      id = R.id.tv_dq_jzd;
      TextView tvDqJzd = ViewBindings.findChildViewById(rootView, id);
      if (tvDqJzd == null) {
        break missingId;
      }

      id = R.id.tv_no_dx_case;
      // Cast to EditText at this assignment, matching the field's type.
      EditText tvNoDxCase = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDxCase == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded.
      return new ActivityPerGuanKongSureBinding((LinearLayout) rootView, btSubmit, etAddress,
          etJyqk, etRemark, gridVideo, linNoDx, linYd, peoBinding, radioGroup, rbNo, rbYes, tvDqJzd,
          tvNoDxCase, tvVideoInfo);
    }
    // Resolves the failing id to its resource name; for example, if rb_yes is absent, id still
    // equals R.id.rb_yes and the message ends with id/rb_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
