/*
 * Binds the views of a LinearLayout layout: an input field, a TextView named etUnit, an image
 * grid, two nested LinearLayouts and nine further TextViews. inflate builds the layout from its
 * resource and hands the root to bind. bind resolves each child by id in a fixed sequence and
 * builds the instance only when all thirteen are present. Any missing child ends the call with a
 * NullPointerException that names the resource, so a constructed binding always has every field
 * set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class LayoutCareOneRenCeZiliaoAddBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot so the whole layout can be added to a container or set
   * as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, not an EditText, despite the et prefix. The lookup in bind therefore
   * accepts any TextView, and EditText-only methods need a cast.
   */
  @NonNull
  public final TextView etUnit;

  @NonNull
  public final EditText etZlDec;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linIs;

  @NonNull
  public final LinearLayout linTwo;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPagaType;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvSpzl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTjLb;

  @NonNull
  public final TextView tvZlscTime;

  /**
   * Reached only from bind, after every reference has passed its null check. The fields are final
   * and stay fixed for the life of the binding.
   */
  private LayoutCareOneRenCeZiliaoAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etUnit, @NonNull EditText etZlDec, @NonNull XGridViewForScrollView gridImg,
      @NonNull LinearLayout linIs, @NonNull LinearLayout linTwo, @NonNull TextView tvHelp,
      @NonNull TextView tvPagaType, @NonNull TextView tvPhotoInfo, @NonNull TextView tvSm,
      @NonNull TextView tvSpzl, @NonNull TextView tvTime, @NonNull TextView tvTjLb,
      @NonNull TextView tvZlscTime) {
    this.rootView = rootView;
    this.etUnit = etUnit;
    this.etZlDec = etZlDec;
    this.gridImg = gridImg;
    this.linIs = linIs;
    this.linTwo = linTwo;
    this.tvHelp = tvHelp;
    this.tvPagaType = tvPagaType;
    this.tvPhotoInfo = tvPhotoInfo;
    this.tvSm = tvSm;
    this.tvSpzl = tvSpzl;
    this.tvTime = tvTime;
    this.tvTjLb = tvTjLb;
    this.tvZlscTime = tvZlscTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCareOneRenCeZiliaoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so layout params from the root element are
    // dropped until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCareOneRenCeZiliaoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return the parent, not this layout's
    // root. The parent is still passed so that matching layout params are generated.
    View root = inflater.inflate(R.layout.layout_care_one_ren_ce_ziliao_add, parent, false);
    // The caller must supply a non-null parent when this flag is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCareOneRenCeZiliaoAddBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break leaves the block with id still pointing at the
    // view that was not found.
    missingId: {
      // et_unit is checked first, so it is the one reported when it and later views are all
      // absent.
      id = R.id.et_unit;
      TextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_zl_dec;
      EditText etZlDec = ViewBindings.findChildViewById(rootView, id);
      if (etZlDec == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.lin_is;
      LinearLayout linIs = ViewBindings.findChildViewById(rootView, id);
      if (linIs == null) {
        break missingId;
      }

      id = R.id.lin_two;
      LinearLayout linTwo = ViewBindings.findChildViewById(rootView, id);
      if (linTwo == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_paga_type;
      TextView tvPagaType = ViewBindings.findChildViewById(rootView, id);
      if (tvPagaType == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_spzl;
      TextView tvSpzl = ViewBindings.findChildViewById(rootView, id);
      if (tvSpzl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tj_lb;
      TextView tvTjLb = ViewBindings.findChildViewById(rootView, id);
      if (tvTjLb == null) {
        break missingId;
      }

      id = R.id.tv_zlsc_time;
      TextView tvZlscTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZlscTime == null) {
        break missingId;
      }

      // Cast to LinearLayout: a layout whose root is another type fails here with a
      // ClassCastException, after all child lookups have succeeded.
      return new LayoutCareOneRenCeZiliaoAddBinding((LinearLayout) rootView, etUnit, etZlDec,
          gridImg, linIs, linTwo, tvHelp, tvPagaType, tvPhotoInfo, tvSm, tvSpzl, tvTime, tvTjLb,
          tvZlscTime);
    }
    // Resolves the failing id to a name such as "com.norvotec.jd831:id/tv_sm" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
