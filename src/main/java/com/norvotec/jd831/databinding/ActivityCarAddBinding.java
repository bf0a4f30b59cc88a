/*
 * Maps the activity_car_add layout to twelve typed fields under a LinearLayout root: a button,
 * three EditTexts, an XGridViewForScrollView, two LinearLayouts and five TextViews. Inflation and
 * binding are separate steps, so a caller can also bind a view tree it already holds. bind looks
 * up each id in the order the fields are declared and builds the instance only when all twelve
 * were found. Any miss ends in a single NullPointerException naming the absent id, so code that
 * uses the binding needs no null checks on its fields.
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

public final class ActivityCarAddBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText edYyzbh;

  @NonNull
  public final EditText etCllx;

  @NonNull
  public final EditText etCph;

  /**
   * Typed as the app's own XGridViewForScrollView; the view at grid_img must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linFyy;

  @NonNull
  public final LinearLayout topLin;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvJgbm;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final TextView tvYyTime;

  @NonNull
  public final TextView tvYyzzt;

  private ActivityCarAddBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull EditText edYyzbh, @NonNull EditText etCllx, @NonNull EditText etCph,
      @NonNull XGridViewForScrollView gridImg, @NonNull LinearLayout linFyy,
      @NonNull LinearLayout topLin, @NonNull TextView tvAddress, @NonNull TextView tvJgbm,
      @NonNull TextView tvPhotoInfo, @NonNull TextView tvYyTime, @NonNull TextView tvYyzzt) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.edYyzbh = edYyzbh;
    this.etCllx = etCllx;
    this.etCph = etCph;
    this.gridImg = gridImg;
    this.linFyy = linFyy;
    this.topLin = topLin;
    this.tvAddress = tvAddress;
    this.tvJgbm = tvJgbm;
    this.tvPhotoInfo = tvPhotoInfo;
    this.tvYyTime = tvYyTime;
    this.tvYyzzt = tvYyzzt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attach set to false, so the root's layout params are built for
   * that parent. Attaching is then done explicitly, which needs a non-null parent.
   */
  @NonNull
  public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarAddBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup returns null, control leaves
    // the labeled block and the code after it reports that id.
    int id;
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.ed_yyzbh;
      EditText edYyzbh = ViewBindings.findChildViewById(rootView, id);
      if (edYyzbh == null) {
        break missingId;
      }

      id = R.id.et_cllx;
      EditText etCllx = ViewBindings.findChildViewById(rootView, id);
      if (etCllx == null) {
        break missingId;
      }

      id = R.id.et_cph;
      EditText etCph = ViewBindings.findChildViewById(rootView, id);
      if (etCph == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_fyy;
      LinearLayout linFyy = ViewBindings.findChildViewById(rootView, id);
      if (linFyy == null) {
        break missingId;
      }

      id = R.id.topLin;
      LinearLayout topLin = ViewBindings.findChildViewById(rootView, id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_jgbm;
      TextView tvJgbm = ViewBindings.findChildViewById(rootView, id);
      if (tvJgbm == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      id = R.id.tv_yy_time;
      TextView tvYyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYyTime == null) {
        break missingId;
      }

      id = R.id.tv_yyzzt;
      TextView tvYyzzt = ViewBindings.findChildViewById(rootView, id);
      if (tvYyzzt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout's root element
      // is a LinearLayout.
      return new ActivityCarAddBinding((LinearLayout) rootView, btSure, edYyzbh, etCllx, etCph,
          gridImg, linFyy, topLin, tvAddress, tvJgbm, tvPhotoInfo, tvYyTime, tvYyzzt);
    }
    // Example: if tv_address were absent, id would still hold R.id.tv_address here and the message
    // would end with its resource name, even though bt_sure through topLin were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
