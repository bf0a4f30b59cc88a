/*
 * Collects the views of the activity_pinggu_add layout into one object so callers reach each one
 * through a typed, final field. The layout contributes a button, an EditText, a custom grid, one
 * included layout kept as its own binding, four LinearLayout containers and twenty-five TextViews.
 * inflate builds the tree from the layout resource and passes the root to bind; bind also works
 * alone on a root inflated elsewhere. bind resolves every id in turn and builds the object only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPingguAddBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it by casting the view it was
   * given, so it is that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor. After a successful bind none
   * of them is null, so callers can use them without checks.
   */
  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etPgUnit;

  /**
   * Typed as the app's XGridViewForScrollView. If the view under grid_img were of another class,
   * the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * Holds the binding object built from the view found under id input, not that view itself.
   */
  @NonNull
  public final LayoutPingguAddInputBinding input;

  @NonNull
  public final LinearLayout linGz;

  @NonNull
  public final LinearLayout linGzJh;

  @NonNull
  public final LinearLayout linJdb;

  @NonNull
  public final LinearLayout linLow;

  @NonNull
  public final TextView tvChengSu;

  @NonNull
  public final TextView tvGzQm;

  @NonNull
  public final TextView tvGzTime;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJdNr;

  @NonNull
  public final TextView tvJdQm;

  @NonNull
  public final TextView tvJdTime;

  @NonNull
  public final TextView tvJdb;

  @NonNull
  public final TextView tvJsTime;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvLowLvl;

  @NonNull
  public final TextView tvLvl;

  @NonNull
  public final TextView tvLxrSu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPgDate;

  @NonNull
  public final TextView tvPgGroup;

  @NonNull
  public final TextView tvPgQk;

  @NonNull
  public final TextView tvPgTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTiShi;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final TextView tvXybJh;

  @NonNull
  public final TextView tvXybQm;

  @NonNull
  public final TextView tvXybTime;

  /**
   * Private, so instances come only from bind. The 34 parameters, root first, are passed by bind
   * in this exact order, and many share the type TextView. Reordering one list without the other
   * would still compile but would silently swap views.
   */
  private ActivityPingguAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull EditText etPgUnit, @NonNull XGridViewForScrollView gridImg,
      @NonNull LayoutPingguAddInputBinding input, @NonNull LinearLayout linGz,
      @NonNull LinearLayout linGzJh, @NonNull LinearLayout linJdb, @NonNull LinearLayout linLow,
      @NonNull TextView tvChengSu, @NonNull TextView tvGzQm, @NonNull TextView tvGzTime,
      @NonNull TextView tvImgInfo, @NonNull TextView tvJdNr, @NonNull TextView tvJdQm,
      @NonNull TextView tvJdTime, @NonNull TextView tvJdb, @NonNull TextView tvJsTime,
      @NonNull TextView tvKsTime, @NonNull TextView tvLowLvl, @NonNull TextView tvLvl,
      @NonNull TextView tvLxrSu, @NonNull TextView tvName, @NonNull TextView tvNext,
      @NonNull TextView tvPgDate, @NonNull TextView tvPgGroup, @NonNull TextView tvPgQk,
      @NonNull TextView tvPgTime, @NonNull TextView tvRemark, @NonNull TextView tvTiShi,
      @NonNull TextView tvWorkName, @NonNull TextView tvXybJh, @NonNull TextView tvXybQm,
      @NonNull TextView tvXybTime) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etPgUnit = etPgUnit;
    this.gridImg = gridImg;
    this.input = input;
    this.linGz = linGz;
    this.linGzJh = linGzJh;
    this.linJdb = linJdb;
    this.linLow = linLow;
    this.tvChengSu = tvChengSu;
    this.tvGzQm = tvGzQm;
    this.tvGzTime = tvGzTime;
    this.tvImgInfo = tvImgInfo;
    this.tvJdNr = tvJdNr;
    this.tvJdQm = tvJdQm;
    this.tvJdTime = tvJdTime;
    this.tvJdb = tvJdb;
    this.tvJsTime = tvJsTime;
    this.tvKsTime = tvKsTime;
    this.tvLowLvl = tvLowLvl;
    this.tvLvl = tvLvl;
    this.tvLxrSu = tvLxrSu;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPgDate = tvPgDate;
    this.tvPgGroup = tvPgGroup;
    this.tvPgQk = tvPgQk;
    this.tvPgTime = tvPgTime;
    this.tvRemark = tvRemark;
    this.tvTiShi = tvTiShi;
    this.tvWorkName = tvWorkName;
    this.tvXybJh = tvXybJh;
    this.tvXybQm = tvXybQm;
    this.tvXybTime = tvXybTime;
  }

  /**
   * Returns the layout's root LinearLayout, the view to hand to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityPingguAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingguAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the call returns the layout root itself.
    // With a non-null parent, the inflater still uses it to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_pinggu_add, parent, false);
    // Whenever attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingguAddBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once the block is left by a break, id still holds the id that
    // came back null.
    int id;
    // All 33 children are looked up in alphabetical order of id name. The first absent one ends
    // the search, and later ids are never checked.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_pg_unit;
      EditText etPgUnit = ViewBindings.findChildViewById(rootView, id);
      if (etPgUnit == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      // The include is first found as a plain View and only then handed to
      // LayoutPingguAddInputBinding.bind. A missing include is therefore reported under the id
      // input before anything inside it is touched.
      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      LayoutPingguAddInputBinding inputBinding = LayoutPingguAddInputBinding.bind(input);

      id = R.id.lin_gz;
      LinearLayout linGz = ViewBindings.findChildViewById(rootView, id);
      if (linGz == null) {
        break missingId;
      }

      id = R.id.lin_gz_jh;
      LinearLayout linGzJh = ViewBindings.findChildViewById(rootView, id);
      if (linGzJh == null) {
        break missingId;
      }

      id = R.id.lin_jdb;
      LinearLayout linJdb = ViewBindings.findChildViewById(rootView, id);
      if (linJdb == null) {
        break missingId;
      }

      id = R.id.lin_low;
      LinearLayout linLow = ViewBindings.findChildViewById(rootView, id);
      if (linLow == null) {
        break missingId;
      }

      // The 25 TextView lookups follow, each with the same check-and-break step. For example, a
      // layout lacking both tv_lvl and tv_name reports only tv_lvl.
      id = R.id.tv_cheng_su;
      TextView tvChengSu = ViewBindings.findChildViewById(rootView, id);
      if (tvChengSu == null) {
        break missingId;
      }

      id = R.id.tv_gz_qm;
      TextView tvGzQm = ViewBindings.findChildViewById(rootView, id);
      if (tvGzQm == null) {
        break missingId;
      }

      id = R.id.tv_gz_time;
      TextView tvGzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGzTime == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_jd_nr;
      TextView tvJdNr = ViewBindings.findChildViewById(rootView, id);
      if (tvJdNr == null) {
        break missingId;
      }

      id = R.id.tv_jd_qm;
      TextView tvJdQm = ViewBindings.findChildViewById(rootView, id);
      if (tvJdQm == null) {
        break missingId;
      }

      id = R.id.tv_jd_time;
      TextView tvJdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJdTime == null) {
        break missingId;
      }

      id = R.id.tv_jdb;
      TextView tvJdb = ViewBindings.findChildViewById(rootView, id);
      if (tvJdb == null) {
        break missingId;
      }

      id = R.id.tv_js_time;
      TextView tvJsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      id = R.id.tv_low_lvl;
      TextView tvLowLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLvl == null) {
        break missingId;
      }

      id = R.id.tv_lvl;
      TextView tvLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvLvl == null) {
        break missingId;
      }

      id = R.id.tv_lxr_su;
      TextView tvLxrSu = ViewBindings.findChildViewById(rootView, id);
      if (tvLxrSu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pg_date;
      TextView tvPgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPgDate == null) {
        break missingId;
      }

      id = R.id.tv_pg_group;
      TextView tvPgGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPgGroup == null) {
        break missingId;
      }

      id = R.id.tv_pg_qk;
      TextView tvPgQk = ViewBindings.findChildViewById(rootView, id);
      if (tvPgQk == null) {
        break missingId;
      }

      id = R.id.tv_pg_time;
      TextView tvPgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPgTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_ti_shi;
      TextView tvTiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvTiShi == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      id = R.id.tv_xyb_jh;
      TextView tvXybJh = ViewBindings.findChildViewById(rootView, id);
      if (tvXybJh == null) {
        break missingId;
      }

      id = R.id.tv_xyb_qm;
      TextView tvXybQm = ViewBindings.findChildViewById(rootView, id);
      if (tvXybQm == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required id was found.
      id = R.id.tv_xyb_time;
      TextView tvXybTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXybTime == null) {
        break missingId;
      }

      // The cast assumes activity_pinggu_add has a LinearLayout root. bind called with another
      // root throws ClassCastException here, after all lookups have already succeeded.
      return new ActivityPingguAddBinding((LinearLayout) rootView, btSure, etPgUnit, gridImg,
          inputBinding, linGz, linGzJh, linJdb, linLow, tvChengSu, tvGzQm, tvGzTime, tvImgInfo,
          tvJdNr, tvJdQm, tvJdTime, tvJdb, tvJsTime, tvKsTime, tvLowLvl, tvLvl, tvLxrSu, tvName,
          tvNext, tvPgDate, tvPgGroup, tvPgQk, tvPgTime, tvRemark, tvTiShi, tvWorkName, tvXybJh,
          tvXybQm, tvXybTime);
    }
    // Reached only through a break. The label and this String share the name missingId without
    // clashing, because Java keeps statement labels apart from variable names.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form of the name, so the message
    // identifies the view rather than showing a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
