/*
 * Binds the layout_pinggu_add_input layout, whose seven child views are all read as EditText, to
 * typed final fields. inflate builds the tree and hands it to bind, which looks up each ID in
 * turn. bind throws a NullPointerException naming the first one missing, and otherwise constructs
 * the binding with the LinearLayout root.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPingguAddInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCunSheGb;

  @NonNull
  public final EditText etPcsMj;

  @NonNull
  public final EditText etPcsZrld;

  @NonNull
  public final EditText etWangGe;

  @NonNull
  public final EditText etWangGeyuan;

  @NonNull
  public final EditText etZhenJieGb;

  @NonNull
  public final EditText etZrPcs;

  /**
   * Private; bind passes the seven EditText views in the same order they were looked up.
   */
  private LayoutPingguAddInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etCunSheGb,
      @NonNull EditText etPcsMj, @NonNull EditText etPcsZrld, @NonNull EditText etWangGe,
      @NonNull EditText etWangGeyuan, @NonNull EditText etZhenJieGb, @NonNull EditText etZrPcs) {
    this.rootView = rootView;
    this.etCunSheGb = etCunSheGb;
    this.etPcsMj = etPcsMj;
    this.etPcsZrld = etPcsZrld;
    this.etWangGe = etWangGe;
    this.etWangGeyuan = etWangGeyuan;
    this.etZhenJieGb = etZhenJieGb;
    this.etZrPcs = etZrPcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPingguAddInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPingguAddInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; parent, if
    // given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_pinggu_add_input, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPingguAddInputBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the error path. For example, a missing et_wang_ge skips
    // et_wang_geyuan, et_zhen_jie_gb and et_zr_pcs and leaves id as R.id.et_wang_ge.
    missingId: {
      id = R.id.et_cun_she_gb;
      EditText etCunSheGb = ViewBindings.findChildViewById(rootView, id);
      if (etCunSheGb == null) {
        break missingId;
      }

      id = R.id.et_pcs_mj;
      EditText etPcsMj = ViewBindings.findChildViewById(rootView, id);
      if (etPcsMj == null) {
        break missingId;
      }

      id = R.id.et_pcs_zrld;
      EditText etPcsZrld = ViewBindings.findChildViewById(rootView, id);
      if (etPcsZrld == null) {
        break missingId;
      }

      id = R.id.et_wang_ge;
      EditText etWangGe = ViewBindings.findChildViewById(rootView, id);
      if (etWangGe == null) {
        break missingId;
      }

      id = R.id.et_wang_geyuan;
      EditText etWangGeyuan = ViewBindings.findChildViewById(rootView, id);
      if (etWangGeyuan == null) {
        break missingId;
      }

      id = R.id.et_zhen_jie_gb;
      EditText etZhenJieGb = ViewBindings.findChildViewById(rootView, id);
      if (etZhenJieGb == null) {
        break missingId;
      }

      id = R.id.et_zr_pcs;
      EditText etZrPcs = ViewBindings.findChildViewById(rootView, id);
      if (etZrPcs == null) {
        break missingId;
      }

      // Reached only if all seven views were found; the root must also be a LinearLayout for the
      // cast to succeed.
      return new LayoutPingguAddInputBinding((LinearLayout) rootView, etCunSheGb, etPcsMj,
          etPcsZrld, etWangGe, etWangGeyuan, etZhenJieGb, etZrPcs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
