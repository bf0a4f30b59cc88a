/*
 * Binds the activity_per_wei_gui_report layout. It has a submit button, two editable fields, a
 * video grid, two linear sections, a yes/no radio group, four text views, and one included
 * people-info block bound as LayoutPeopleInfoBaseBinding. Callers use inflate, which creates the
 * root, or bind, which wraps an existing one. bind resolves fourteen ids in order and stops at the
 * first one missing by throwing a NullPointerException that names it. Only a complete set of views
 * reaches the private constructor, so every public field of an instance is non-null.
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

public final class ActivityPerWeiGuiReportBinding implements ViewBinding {
  /**
   * Root view, handed out by getRoot; bind casts the supplied view to LinearLayout, so another
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etGajg;

  @NonNull
  public final EditText etRemark;

  /**
   * Custom grid widget found under grid_video; this class only locates it and configures nothing.
   */
  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final LinearLayout linData;

  /**
   * linData and linNo are plain LinearLayout references; showing or hiding them is left to the
   * code using this binding.
   */
  @NonNull
  public final LinearLayout linNo;

  /**
   * Nested binding for the peo include; its bind checks the views inside that block.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * The radio group and both buttons are looked up from the root independently, so each needs its
   * own id in the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvWgrq;

  @NonNull
  public final TextView tvWgxw;

  @NonNull
  public final TextView tvXmName;

  /**
   * Private; only bind calls it, once all fourteen views have been found.
   */
  private ActivityPerWeiGuiReportBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etGajg, @NonNull EditText etRemark,
      @NonNull XGridViewForScrollView gridVideo, @NonNull LinearLayout linData,
      @NonNull LinearLayout linNo, @NonNull LayoutPeopleInfoBaseBinding peo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvVideoInfo, @NonNull TextView tvWgrq, @NonNull TextView tvWgxw,
      @NonNull TextView tvXmName) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etGajg = etGajg;
    this.etRemark = etRemark;
    this.gridVideo = gridVideo;
    this.linData = linData;
    this.linNo = linNo;
    this.peo = peo;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvVideoInfo = tvVideoInfo;
    this.tvWgrq = tvWgrq;
    this.tvWgxw = tvWgxw;
    this.tvXmName = tvXmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerWeiGuiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerWeiGuiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root; a parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_per_wei_gui_report, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerWeiGuiReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path after this block; the success path
    // returns inside it.
    missingId: {
      // Assigning id before every lookup keeps the missing view's id available after a break.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_gajg;
      EditText etGajg = ViewBindings.findChildViewById(rootView, id);
      if (etGajg == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_video;
      // The assignment casts to the custom grid type, so a different view class under grid_video
      // throws ClassCastException.
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_no;
      LinearLayout linNo = ViewBindings.findChildViewById(rootView, id);
      if (linNo == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // The one nested binding; a view missing inside the peo include makes this call throw before
      // the later ids are checked.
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

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_wgrq;
      TextView tvWgrq = ViewBindings.findChildViewById(rootView, id);
      if (tvWgrq == null) {
        break missingId;
      }

      id = R.id.tv_wgxw;
      TextView tvWgxw = ViewBindings.findChildViewById(rootView, id);
      if (tvWgxw == null) {
        break missingId;
      }

      id = R.id.tv_xm_name;
      TextView tvXmName = ViewBindings.findChildViewById(rootView, id);
      if (tvXmName == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded, so every field is set to a non-null view or binding.
      return new ActivityPerWeiGuiReportBinding((LinearLayout) rootView, btSubmit, etGajg, etRemark,
          gridVideo, linData, linNo, peoBinding, radioGroup, rbNo, rbYes, tvVideoInfo, tvWgrq,
          tvWgxw, tvXmName);
    }
    // Resolves the failing id to its resource name; for example, a layout without tv_wgrq gives a
    // message ending in id/tv_wgrq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
