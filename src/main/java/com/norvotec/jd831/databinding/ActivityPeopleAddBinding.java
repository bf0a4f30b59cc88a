/*
 * Binds the activity_people_add layout: a LinearLayout root whose descendants include EditText
 * inputs, a Button, image views, LinearLayout containers and many TextViews. Every field is a
 * direct view reference and no included sub-layouts are bound, so no lookup in bind involves a
 * nested binding that could throw. inflate produces the tree and calls bind. bind resolves each id
 * in declaration order and stops with a NullPointerException naming the first id not found, so a
 * returned instance has all fields non-null.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPeopleAddBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot, and set from the rootView passed to bind after the
   * LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btPeoType;

  /**
   * A Button, while btPeoType above is a plain TextView; bind requires the view found for each id
   * to match its field's type.
   */
  @NonNull
  public final Button btSure;

  /**
   * The et fields are EditText, so they accept typed text; like every field here they are final
   * and refer to views of one inflated tree.
   */
  @NonNull
  public final EditText etHjdz;

  @NonNull
  public final EditText etJzdz;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView iv;

  /**
   * Typed as RoundedImageView from the makeramen library, so the iv_head view in this layout must
   * be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivLxfsTag;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivScxdsjTime;

  /**
   * The lin fields are LinearLayout containers found directly by id, so the caller can act on a
   * whole container through one reference, for example by changing its visibility.
   */
  @NonNull
  public final LinearLayout linChaHuo;

  @NonNull
  public final LinearLayout linJd;

  @NonNull
  public final LinearLayout linRuSuo;

  @NonNull
  public final LinearLayout linRy;

  @NonNull
  public final LinearLayout linScxdTime;

  @NonNull
  public final LinearLayout linSdskTime;

  @NonNull
  public final LinearLayout linSheAn;

  @NonNull
  public final LinearLayout linZhiXing;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBdTime;

  @NonNull
  public final TextView tvBrith;

  @NonNull
  public final TextView tvChaHuoTime;

  @NonNull
  public final TextView tvHjdArea;

  /**
   * Declared as an EditText despite its tv prefix, so this field accepts typed input; the
   * ActivityPeopleInfoBinding field of the same name is a TextView.
   */
  @NonNull
  public final EditText tvIdCard;

  @NonNull
  public final TextView tvIdCardType;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvJdTime;

  @NonNull
  public final TextView tvJdsLabel;

  @NonNull
  public final TextView tvPeoType;

  @NonNull
  public final TextView tvRusuoTime;

  @NonNull
  public final TextView tvRyTime;

  @NonNull
  public final TextView tvScxdTime;

  @NonNull
  public final TextView tvSdskTime;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSheAnType;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvZhiXingTime;

  /**
   * Private; bind is the only caller and passes each reference after its lookup succeeded, in the
   * same order as the fields.
   */
  private ActivityPeopleAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btPeoType,
      @NonNull Button btSure, @NonNull EditText etHjdz, @NonNull EditText etJzdz,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull XGridViewForScrollView gridImg,
      @NonNull ImageView iv, @NonNull RoundedImageView ivHead, @NonNull ImageView ivLxfsTag,
      @NonNull ImageView ivPic, @NonNull ImageView ivScxdsjTime, @NonNull LinearLayout linChaHuo,
      @NonNull LinearLayout linJd, @NonNull LinearLayout linRuSuo, @NonNull LinearLayout linRy,
      @NonNull LinearLayout linScxdTime, @NonNull LinearLayout linSdskTime,
      @NonNull LinearLayout linSheAn, @NonNull LinearLayout linZhiXing, @NonNull TextView tvArea,
      @NonNull TextView tvBdTime, @NonNull TextView tvBrith, @NonNull TextView tvChaHuoTime,
      @NonNull TextView tvHjdArea, @NonNull EditText tvIdCard, @NonNull TextView tvIdCardType,
      @NonNull TextView tvImgInfo, @NonNull TextView tvJdTime, @NonNull TextView tvJdsLabel,
      @NonNull TextView tvPeoType, @NonNull TextView tvRusuoTime, @NonNull TextView tvRyTime,
      @NonNull TextView tvScxdTime, @NonNull TextView tvSdskTime, @NonNull TextView tvSex,
      @NonNull TextView tvSheAnType, @NonNull TextView tvWork, @NonNull TextView tvZhiXingTime) {
    // Stores references only; no view is modified or checked.
    this.rootView = rootView;
    this.btPeoType = btPeoType;
    this.btSure = btSure;
    this.etHjdz = etHjdz;
    this.etJzdz = etJzdz;
    this.etMobile = etMobile;
    this.etName = etName;
    this.gridImg = gridImg;
    this.iv = iv;
    this.ivHead = ivHead;
    this.ivLxfsTag = ivLxfsTag;
    this.ivPic = ivPic;
    this.ivScxdsjTime = ivScxdsjTime;
    this.linChaHuo = linChaHuo;
    this.linJd = linJd;
    this.linRuSuo = linRuSuo;
    this.linRy = linRy;
    this.linScxdTime = linScxdTime;
    this.linSdskTime = linSdskTime;
    this.linSheAn = linSheAn;
    this.linZhiXing = linZhiXing;
    this.tvArea = tvArea;
    this.tvBdTime = tvBdTime;
    this.tvBrith = tvBrith;
    this.tvChaHuoTime = tvChaHuoTime;
    this.tvHjdArea = tvHjdArea;
    this.tvIdCard = tvIdCard;
    this.tvIdCardType = tvIdCardType;
    this.tvImgInfo = tvImgInfo;
    this.tvJdTime = tvJdTime;
    this.tvJdsLabel = tvJdsLabel;
    this.tvPeoType = tvPeoType;
    this.tvRusuoTime = tvRusuoTime;
    this.tvRyTime = tvRyTime;
    this.tvScxdTime = tvScxdTime;
    this.tvSdskTime = tvSdskTime;
    this.tvSex = tvSex;
    this.tvSheAnType = tvSheAnType;
    this.tvWork = tvWork;
    this.tvZhiXingTime = tvZhiXingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so root-level layout attributes in the XML are
    // not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and attachment
    // happens explicitly below so the returned value is the layout's own root.
    View root = inflater.inflate(R.layout.activity_people_add, parent, false);
    // Requires a non-null parent when true; otherwise addView is invoked on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks ids one at a time and returns only when all are found; a partial binding is never
   * produced.
   */
  @NonNull
  public static ActivityPeopleAddBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name exactly the id that failed.
    int id;
    // Each break leaves this labeled block and skips the constructor call, falling to the
    // exception below.
    missingId: {
      id = R.id.bt_peo_type;
      // findChildViewById returns null when no view under rootView carries this id; a view of the
      // wrong type instead fails the assignment with a ClassCastException.
      TextView btPeoType = ViewBindings.findChildViewById(rootView, id);
      if (btPeoType == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_hjdz;
      EditText etHjdz = ViewBindings.findChildViewById(rootView, id);
      if (etHjdz == null) {
        break missingId;
      }

      id = R.id.et_jzdz;
      EditText etJzdz = ViewBindings.findChildViewById(rootView, id);
      if (etJzdz == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.grid_img;
      // grid_img, iv_head and tv_work also appear in other bindings, but each lookup searches only
      // beneath this rootView, so matching names in other layouts do not interfere.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_lxfs_tag;
      ImageView ivLxfsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLxfsTag == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_scxdsj_time;
      ImageView ivScxdsjTime = ViewBindings.findChildViewById(rootView, id);
      if (ivScxdsjTime == null) {
        break missingId;
      }

      id = R.id.lin_cha_huo;
      // LinearLayout lookups work like the others: a null result breaks out, and a view of another
      // class throws ClassCastException at this assignment.
      LinearLayout linChaHuo = ViewBindings.findChildViewById(rootView, id);
      if (linChaHuo == null) {
        break missingId;
      }

      id = R.id.lin_jd;
      LinearLayout linJd = ViewBindings.findChildViewById(rootView, id);
      if (linJd == null) {
        break missingId;
      }

      id = R.id.lin_ru_suo;
      LinearLayout linRuSuo = ViewBindings.findChildViewById(rootView, id);
      if (linRuSuo == null) {
        break missingId;
      }

      id = R.id.lin_ry;
      LinearLayout linRy = ViewBindings.findChildViewById(rootView, id);
      if (linRy == null) {
        break missingId;
      }

      id = R.id.lin_scxd_time;
      LinearLayout linScxdTime = ViewBindings.findChildViewById(rootView, id);
      if (linScxdTime == null) {
        break missingId;
      }

      id = R.id.lin_sdsk_time;
      LinearLayout linSdskTime = ViewBindings.findChildViewById(rootView, id);
      if (linSdskTime == null) {
        break missingId;
      }

      id = R.id.lin_she_an;
      LinearLayout linSheAn = ViewBindings.findChildViewById(rootView, id);
      if (linSheAn == null) {
        break missingId;
      }

      id = R.id.lin_zhi_xing;
      LinearLayout linZhiXing = ViewBindings.findChildViewById(rootView, id);
      if (linZhiXing == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_bd_time;
      TextView tvBdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBdTime == null) {
        break missingId;
      }

      id = R.id.tv_brith;
      TextView tvBrith = ViewBindings.findChildViewById(rootView, id);
      if (tvBrith == null) {
        break missingId;
      }

      id = R.id.tv_cha_huo_time;
      TextView tvChaHuoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChaHuoTime == null) {
        break missingId;
      }

      id = R.id.tv_hjd_area;
      TextView tvHjdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvHjdArea == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      // Assigned to an EditText; if the layout declared a plain TextView under tv_id_card, this
      // line would throw ClassCastException, not the missing-view NullPointerException.
      EditText tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_type;
      TextView tvIdCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardType == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_jd_time;
      TextView tvJdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJdTime == null) {
        break missingId;
      }

      id = R.id.tv_jds_label;
      TextView tvJdsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJdsLabel == null) {
        break missingId;
      }

      id = R.id.tv_peo_type;
      TextView tvPeoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeoType == null) {
        break missingId;
      }

      id = R.id.tv_rusuo_time;
      TextView tvRusuoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRusuoTime == null) {
        break missingId;
      }

      id = R.id.tv_ry_time;
      TextView tvRyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRyTime == null) {
        break missingId;
      }

      id = R.id.tv_scxd_time;
      TextView tvScxdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScxdTime == null) {
        break missingId;
      }

      id = R.id.tv_sdsk_time;
      TextView tvSdskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSdskTime == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_she_an_type;
      TextView tvSheAnType = ViewBindings.findChildViewById(rootView, id);
      if (tvSheAnType == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tv_zhi_xing_time;
      TextView tvZhiXingTime = ViewBindings.findChildViewById(rootView, id);
      // The last check; when only tv_zhi_xing_time is absent, every earlier lookup has succeeded
      // and the exception names only this id.
      if (tvZhiXingTime == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityPeopleAddBinding((LinearLayout) rootView, btPeoType, btSure, etHjdz,
          etJzdz, etMobile, etName, gridImg, iv, ivHead, ivLxfsTag, ivPic, ivScxdsjTime, linChaHuo,
          linJd, linRuSuo, linRy, linScxdTime, linSdskTime, linSheAn, linZhiXing, tvArea, tvBdTime,
          tvBrith, tvChaHuoTime, tvHjdArea, tvIdCard, tvIdCardType, tvImgInfo, tvJdTime, tvJdsLabel,
          tvPeoType, tvRusuoTime, tvRyTime, tvScxdTime, tvSdskTime, tvSex, tvSheAnType, tvWork,
          tvZhiXingTime);
    }
    // For example, if et_mobile is missing, id equals R.id.et_mobile here and getResourceName
    // gives its package:type/entry name, so et_name and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
