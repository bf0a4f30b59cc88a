/*
 * Binds the twelve children of the activity_xuan_jiao_add layout (a button, two edit fields, two
 * LinearLayouts and seven text views) to final fields under a LinearLayout root. inflate builds
 * the view tree and hands it to bind. bind looks the children up one at a time in field order. The
 * first id that returns null ends the search, and that id is reported in a NullPointerException.
 * Only when all twelve are found does bind call the private constructor, so every field of a
 * returned binding is non-null.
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

public final class ActivityXuanJiaoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etCyrs;

  @NonNull
  public final EditText etZhuTi;

  /**
   * linHdlb and linZxr are typed as LinearLayout, so callers can use them as containers or as
   * clickable rows; the shown code does not say which.
   */
  @NonNull
  public final LinearLayout linHdlb;

  @NonNull
  public final LinearLayout linZxr;

  @NonNull
  public final TextView tvHdFang;

  @NonNull
  public final TextView tvHdLb;

  @NonNull
  public final TextView tvHdType;

  @NonNull
  public final TextView tvInfo;

  /**
   * tvJsTime and tvKsTime are distinct TextView fields found by tv_js_time and tv_ks_time. Nothing
   * here relates their contents; any ordering between them is up to the caller.
   */
  @NonNull
  public final TextView tvJsTime;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvZxrName;

  /**
   * Private; the only caller is bind, after all twelve views have been found.
   */
  private ActivityXuanJiaoAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull EditText etCyrs, @NonNull EditText etZhuTi, @NonNull LinearLayout linHdlb,
      @NonNull LinearLayout linZxr, @NonNull TextView tvHdFang, @NonNull TextView tvHdLb,
      @NonNull TextView tvHdType, @NonNull TextView tvInfo, @NonNull TextView tvJsTime,
      @NonNull TextView tvKsTime, @NonNull TextView tvZxrName) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etCyrs = etCyrs;
    this.etZhuTi = etZhuTi;
    this.linHdlb = linHdlb;
    this.linZxr = linZxr;
    this.tvHdFang = tvHdFang;
    this.tvHdLb = tvHdLb;
    this.tvHdType = tvHdType;
    this.tvInfo = tvInfo;
    this.tvJsTime = tvJsTime;
    this.tvKsTime = tvKsTime;
    this.tvZxrName = tvZxrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXuanJiaoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then attaches by hand when asked. A null parent together with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityXuanJiaoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xuan_jiao_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXuanJiaoAddBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the single error path after the block can name
    // it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if et_zhu_ti is
      // absent, bt_sure and et_cyrs are found, the break happens on the third lookup, and the last
      // nine are never searched.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_cyrs;
      EditText etCyrs = ViewBindings.findChildViewById(rootView, id);
      if (etCyrs == null) {
        break missingId;
      }

      id = R.id.et_zhu_ti;
      EditText etZhuTi = ViewBindings.findChildViewById(rootView, id);
      if (etZhuTi == null) {
        break missingId;
      }

      id = R.id.lin_hdlb;
      LinearLayout linHdlb = ViewBindings.findChildViewById(rootView, id);
      if (linHdlb == null) {
        break missingId;
      }

      id = R.id.lin_zxr;
      LinearLayout linZxr = ViewBindings.findChildViewById(rootView, id);
      if (linZxr == null) {
        break missingId;
      }

      id = R.id.tv_hd_fang;
      TextView tvHdFang = ViewBindings.findChildViewById(rootView, id);
      if (tvHdFang == null) {
        break missingId;
      }

      id = R.id.tv_hd_lb;
      TextView tvHdLb = ViewBindings.findChildViewById(rootView, id);
      if (tvHdLb == null) {
        break missingId;
      }

      id = R.id.tv_hd_type;
      TextView tvHdType = ViewBindings.findChildViewById(rootView, id);
      if (tvHdType == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      id = R.id.tv_zxr_name;
      TextView tvZxrName = ViewBindings.findChildViewById(rootView, id);
      if (tvZxrName == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new ActivityXuanJiaoAddBinding((LinearLayout) rootView, btSure, etCyrs, etZhuTi,
          linHdlb, linZxr, tvHdFang, tvHdLb, tvHdType, tvInfo, tvJsTime, tvKsTime, tvZxrName);
    }
    // Only a break arrives here. getResourceName expands the saved id into package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
