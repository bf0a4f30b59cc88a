/*
 * Binds a LinearLayout layout that holds four EditTexts, a RoundedImageView, a nested LinearLayout
 * and three TextViews. inflate creates the layout and passes its root to bind. bind resolves the
 * nine children by id in declaration order and constructs the binding only when all are found;
 * otherwise it throws a NullPointerException carrying the first missing id's resource name. The
 * binding keeps references only and changes nothing in the views.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;

public final class LayoutMsgerRegOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDwMc;

  @NonNull
  public final EditText etShtyDm;

  @NonNull
  public final EditText etTyshDn;

  @NonNull
  public final EditText etUnit;

  /**
   * Rounded image view from the makeramen library. bind requires the view found under iv_head to
   * be of this class.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linOne;

  @NonNull
  public final TextView tvCangKu;

  @NonNull
  public final TextView tvJyDz;

  @NonNull
  public final TextView tvSsXzQy;

  /**
   * Private constructor used solely by bind. Every argument has passed a null check, and fields
   * never change after assignment.
   */
  private LayoutMsgerRegOneBinding(@NonNull LinearLayout rootView, @NonNull EditText etDwMc,
      @NonNull EditText etShtyDm, @NonNull EditText etTyshDn, @NonNull EditText etUnit,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout linOne, @NonNull TextView tvCangKu,
      @NonNull TextView tvJyDz, @NonNull TextView tvSsXzQy) {
    this.rootView = rootView;
    this.etDwMc = etDwMc;
    this.etShtyDm = etShtyDm;
    this.etTyshDn = etTyshDn;
    this.etUnit = etUnit;
    this.ivHead = ivHead;
    this.linOne = linOne;
    this.tvCangKu = tvCangKu;
    this.tvJyDz = tvJyDz;
    this.tvSsXzQy = tvSsXzQy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgerRegOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgerRegOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. Passing attachToRoot as false keeps the
    // return value as this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_msger_reg_one, parent, false);
    // Attaching is a separate step. attachToParent set to true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgerRegOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing id out of the block to the error
    // message.
    missingId: {
      // The order here decides which id is reported. For example, if et_unit and tv_jy_dz are both
      // missing, only et_unit appears in the message because it is checked first.
      id = R.id.et_dw_mc;
      EditText etDwMc = ViewBindings.findChildViewById(rootView, id);
      if (etDwMc == null) {
        break missingId;
      }

      id = R.id.et_shty_dm;
      EditText etShtyDm = ViewBindings.findChildViewById(rootView, id);
      if (etShtyDm == null) {
        break missingId;
      }

      id = R.id.et_tysh_dn;
      EditText etTyshDn = ViewBindings.findChildViewById(rootView, id);
      if (etTyshDn == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The assignment casts the found view to RoundedImageView. A plain ImageView under iv_head
      // throws a ClassCastException rather than the missing-view message.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin_one;
      LinearLayout linOne = ViewBindings.findChildViewById(rootView, id);
      if (linOne == null) {
        break missingId;
      }

      id = R.id.tv_cang_ku;
      TextView tvCangKu = ViewBindings.findChildViewById(rootView, id);
      if (tvCangKu == null) {
        break missingId;
      }

      id = R.id.tv_jy_dz;
      TextView tvJyDz = ViewBindings.findChildViewById(rootView, id);
      if (tvJyDz == null) {
        break missingId;
      }

      id = R.id.tv_ss_xz_qy;
      TextView tvSsXzQy = ViewBindings.findChildViewById(rootView, id);
      if (tvSsXzQy == null) {
        break missingId;
      }

      // All nine children were found. The cast still requires the root element to be a
      // LinearLayout.
      return new LayoutMsgerRegOneBinding((LinearLayout) rootView, etDwMc, etShtyDm, etTyshDn,
          etUnit, ivHead, linOne, tvCangKu, tvJyDz, tvSsXzQy);
    }
    // Converts the numeric id to its resource name, such as "com.norvotec.jd831:id/tv_ss_xz_qy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
