/*
 * Binds the views of the activity_wu_shui_jc_bgsc layout, whose root is a LinearLayout, to typed
 * final fields. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id and throws, naming the first one it cannot find, so a binding that is returned holds
 * a non-null view in every field.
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

public final class ActivityWuShuiJcBgscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etBgMc;

  @NonNull
  public final EditText etBgNum;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final TextView tvGlRw;

  @NonNull
  public final TextView tvJcjg;

  @NonNull
  public final TextView tvScr;

  /**
   * Private, so an instance comes only from bind, and only after every lookup has succeeded.
   */
  private ActivityWuShuiJcBgscBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etBgMc, @NonNull EditText etBgNum, @NonNull XGridViewForScrollView gridImg,
      @NonNull TextView tvGlRw, @NonNull TextView tvJcjg, @NonNull TextView tvScr) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etBgMc = etBgMc;
    this.etBgNum = etBgNum;
    this.gridImg = gridImg;
    this.tvGlRw = tvGlRw;
    this.tvJcjg = tvJcjg;
    this.tvScr = tvScr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiJcBgscBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuShuiJcBgscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give root LayoutParams that fit it; false
    // stops inflate from attaching, and the addView below does that step when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.activity_wu_shui_jc_bgsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiJcBgscBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block id still holds
    // the first id that was not found. findChildViewById searches the views below rootView, not
    // rootView itself.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_bg_mc;
      EditText etBgMc = ViewBindings.findChildViewById(rootView, id);
      if (etBgMc == null) {
        break missingId;
      }

      id = R.id.et_bg_num;
      EditText etBgNum = ViewBindings.findChildViewById(rootView, id);
      if (etBgNum == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.tv_gl_rw;
      TextView tvGlRw = ViewBindings.findChildViewById(rootView, id);
      if (tvGlRw == null) {
        break missingId;
      }

      id = R.id.tv_jcjg;
      TextView tvJcjg = ViewBindings.findChildViewById(rootView, id);
      if (tvJcjg == null) {
        break missingId;
      }

      id = R.id.tv_scr;
      TextView tvScr = ViewBindings.findChildViewById(rootView, id);
      if (tvScr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityWuShuiJcBgscBinding((LinearLayout) rootView, btSubmit, etBgMc, etBgNum,
          gridImg, tvGlRw, tvJcjg, tvScr);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing button
    // gives a message ending in id/bt_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
