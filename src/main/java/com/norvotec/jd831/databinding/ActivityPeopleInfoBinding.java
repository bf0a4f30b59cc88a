/*
 * Binds the activity_people_info layout, whose LinearLayout root contains TextViews, ImageViews,
 * two RecyclerViews, a NestedScrollView, a RelativeLayout and a custom grid. Every field is a
 * direct view reference with no included sub-layout. inflate creates the tree and calls bind. bind
 * resolves each id in declaration order and throws a NullPointerException naming the first one not
 * found, so any returned instance has every field non-null.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPeopleInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the root to LinearLayout before storing
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bt fields are typed as TextView, so a Button declared under one of these ids would still
   * pass the assignment in bind, since Button extends TextView.
   */
  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView btFmqkEdit;

  @NonNull
  public final TextView btFxEdit;

  @NonNull
  public final TextView btPhone;

  @NonNull
  public final TextView btStatusEdit;

  @NonNull
  public final TextView btTypeEdit;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFmTag;

  @NonNull
  public final ImageView ivFxTag;

  /**
   * RoundedImageView from the makeramen library; the iv_head id is shared with
   * ActivityPeopleAddBinding, but each binding searches only its own tree.
   */
  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Typed as androidx RecyclerView; the view under mRecycle must be that class or a subclass.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView mRecyclePeoType;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFmqk;

  @NonNull
  public final TextView tvFxGg;

  @NonNull
  public final TextView tvFxLvl;

  @NonNull
  public final TextView tvHjAddress;

  /**
   * A TextView here, whereas ActivityPeopleAddBinding types its tv_id_card field as EditText;
   * since EditText extends TextView, either view class would pass this assignment.
   */
  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvJsd;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvManagerPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRyztWu;

  @NonNull
  public final TextView tvSdTag;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private; bind is the only caller and passes arguments in field order after every lookup
   * succeeded.
   */
  private ActivityPeopleInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btEdit,
      @NonNull TextView btFmqkEdit, @NonNull TextView btFxEdit, @NonNull TextView btPhone,
      @NonNull TextView btStatusEdit, @NonNull TextView btTypeEdit,
      @NonNull XGridViewForScrollView gridImg, @NonNull ImageView ivBack,
      @NonNull ImageView ivFmTag, @NonNull ImageView ivFxTag, @NonNull RoundedImageView ivHead,
      @NonNull RecyclerView mRecycle, @NonNull RecyclerView mRecyclePeoType,
      @NonNull NestedScrollView mScrollView, @NonNull RelativeLayout re,
      @NonNull TextView tvAddress, @NonNull TextView tvFmqk, @NonNull TextView tvFxGg,
      @NonNull TextView tvFxLvl, @NonNull TextView tvHjAddress, @NonNull TextView tvIdCard,
      @NonNull TextView tvJsd, @NonNull TextView tvManager, @NonNull TextView tvManagerPhone,
      @NonNull TextView tvName, @NonNull TextView tvOne, @NonNull TextView tvPhone,
      @NonNull TextView tvRyztWu, @NonNull TextView tvSdTag, @NonNull TextView tvTopTitle,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.btFmqkEdit = btFmqkEdit;
    this.btFxEdit = btFxEdit;
    this.btPhone = btPhone;
    this.btStatusEdit = btStatusEdit;
    this.btTypeEdit = btTypeEdit;
    this.gridImg = gridImg;
    this.ivBack = ivBack;
    this.ivFmTag = ivFmTag;
    this.ivFxTag = ivFxTag;
    this.ivHead = ivHead;
    this.mRecycle = mRecycle;
    this.mRecyclePeoType = mRecyclePeoType;
    this.mScrollView = mScrollView;
    this.re = re;
    this.tvAddress = tvAddress;
    this.tvFmqk = tvFmqk;
    this.tvFxGg = tvFxGg;
    this.tvFxLvl = tvFxLvl;
    this.tvHjAddress = tvHjAddress;
    this.tvIdCard = tvIdCard;
    this.tvJsd = tvJsd;
    this.tvManager = tvManager;
    this.tvManagerPhone = tvManagerPhone;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvPhone = tvPhone;
    this.tvRyztWu = tvRyztWu;
    this.tvSdTag = tvSdTag;
    this.tvTopTitle = tvTopTitle;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's XML layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout itself; parent only supplies layout
    // params, and the add happens below.
    View root = inflater.inflate(R.layout.activity_people_info, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after root may already be attached to parent.
    return bind(root);
  }

  /**
   * Works like the other bind methods here: ids are checked one by one and a binding is returned
   * only when all are found.
   */
  @NonNull
  public static ActivityPeopleInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id that failed.
    int id;
    // Any break exits the labeled block and skips the constructor call below.
    missingId: {
      id = R.id.bt_edit;
      // findChildViewById returns null when no view under rootView has bt_edit; the null check
      // turns that into the labeled break.
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_fmqk_edit;
      TextView btFmqkEdit = ViewBindings.findChildViewById(rootView, id);
      if (btFmqkEdit == null) {
        break missingId;
      }

      id = R.id.bt_fx_edit;
      TextView btFxEdit = ViewBindings.findChildViewById(rootView, id);
      if (btFxEdit == null) {
        break missingId;
      }

      id = R.id.bt_phone;
      TextView btPhone = ViewBindings.findChildViewById(rootView, id);
      if (btPhone == null) {
        break missingId;
      }

      id = R.id.bt_status_edit;
      TextView btStatusEdit = ViewBindings.findChildViewById(rootView, id);
      if (btStatusEdit == null) {
        break missingId;
      }

      id = R.id.bt_type_edit;
      TextView btTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (btTypeEdit == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fm_tag;
      ImageView ivFmTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFmTag == null) {
        break missingId;
      }

      id = R.id.iv_fx_tag;
      ImageView ivFxTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFxTag == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      // Both RecyclerView fields are only found here; this class sets no adapter or layout manager
      // on them.
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.mRecyclePeoType;
      RecyclerView mRecyclePeoType = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclePeoType == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      // The lookup searches descendants at any depth, so views inside this scroll container are
      // still found from rootView.
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_fmqk;
      TextView tvFmqk = ViewBindings.findChildViewById(rootView, id);
      if (tvFmqk == null) {
        break missingId;
      }

      id = R.id.tv_fx_gg;
      TextView tvFxGg = ViewBindings.findChildViewById(rootView, id);
      if (tvFxGg == null) {
        break missingId;
      }

      id = R.id.tv_fx_lvl;
      TextView tvFxLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvFxLvl == null) {
        break missingId;
      }

      id = R.id.tv_hj_address;
      TextView tvHjAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHjAddress == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_jsd;
      TextView tvJsd = ViewBindings.findChildViewById(rootView, id);
      if (tvJsd == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_manager_phone;
      TextView tvManagerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_ryzt_wu;
      TextView tvRyztWu = ViewBindings.findChildViewById(rootView, id);
      if (tvRyztWu == null) {
        break missingId;
      }

      id = R.id.tv_sd_tag;
      TextView tvSdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSdTag == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        // The final check; when only tv_two is absent, everything else has been found and the
        // exception names tv_two alone.
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityPeopleInfoBinding((LinearLayout) rootView, btEdit, btFmqkEdit, btFxEdit,
          btPhone, btStatusEdit, btTypeEdit, gridImg, ivBack, ivFmTag, ivFxTag, ivHead, mRecycle,
          mRecyclePeoType, mScrollView, re, tvAddress, tvFmqk, tvFxGg, tvFxLvl, tvHjAddress,
          tvIdCard, tvJsd, tvManager, tvManagerPhone, tvName, tvOne, tvPhone, tvRyztWu, tvSdTag,
          tvTopTitle, tvTwo);
    }
    // For example, if bt_edit and bt_fmqk_edit resolve but bt_fx_edit does not, id equals
    // R.id.bt_fx_edit here and getResourceName returns its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing id is reported; ids after it are never examined.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
