/*
 * Holds typed references to the views of the activity_people_qx_info layout, which include a grid,
 * a RecyclerView, a RoundedImageView and many TextViews. inflate inflates the layout without
 * attaching it, attaches it by hand if asked, and then hands the root to bind. bind tries the ids
 * one by one in the order they are written. At the first one it cannot find, it jumps out of the
 * labeled block and throws with that id's resource name. The private constructor runs only when
 * every lookup has succeeded, so every public field holds a view from the same inflated tree.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPeopleQxInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout, so this binding can only
   * wrap a layout whose top element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btFxEdit;

  @NonNull
  public final TextView btPhone;

  /**
   * Typed as the project's XGridViewForScrollView. If the layout declares a different view class
   * at grid_img, the assignment in bind throws ClassCastException rather than the missing-id
   * exception.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFxTag;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Named exactly like its id, R.id.mRecyclePeoType, which is written in camel case, unlike the
   * other ids here, which use underscores.
   */
  @NonNull
  public final RecyclerView mRecyclePeoType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFxLvl;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHjAddress;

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
  public final TextView tvTwo;

  /**
   * Only bind calls this, after confirming each view is non-null. Since the fields are final, each
   * one stays non-null for the lifetime of the binding.
   */
  private ActivityPeopleQxInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btFxEdit,
      @NonNull TextView btPhone, @NonNull XGridViewForScrollView gridImg, @NonNull ImageView ivBack,
      @NonNull ImageView ivFxTag, @NonNull RoundedImageView ivHead,
      @NonNull RecyclerView mRecyclePeoType, @NonNull TextView tvAddress, @NonNull TextView tvFxLvl,
      @NonNull TextView tvHelp, @NonNull TextView tvHjAddress, @NonNull TextView tvIdCard,
      @NonNull TextView tvJsd, @NonNull TextView tvManager, @NonNull TextView tvManagerPhone,
      @NonNull TextView tvName, @NonNull TextView tvOne, @NonNull TextView tvPhone,
      @NonNull TextView tvRyztWu, @NonNull TextView tvSdTag, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.btFxEdit = btFxEdit;
    this.btPhone = btPhone;
    this.gridImg = gridImg;
    this.ivBack = ivBack;
    this.ivFxTag = ivFxTag;
    this.ivHead = ivHead;
    this.mRecyclePeoType = mRecyclePeoType;
    this.tvAddress = tvAddress;
    this.tvFxLvl = tvFxLvl;
    this.tvHelp = tvHelp;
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
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleQxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleQxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, instead of
    // the parent. Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_people_qx_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleQxInfoBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so the error path can name the missing view.
    int id;
    // Lookups run in the order written, and a null result breaks straight to the throw below. If
    // both iv_back and tv_name are absent, only iv_back is reported, because it is checked first.
    missingId: {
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

      // The lookup uses the camel-case id as it stands; renaming it in the layout means changing
      // both this line and the field.
      id = R.id.mRecyclePeoType;
      RecyclerView mRecyclePeoType = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclePeoType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_fx_lvl;
      TextView tvFxLvl = ViewBindings.findChildViewById(rootView, id);
      if (tvFxLvl == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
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

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityPeopleQxInfoBinding((LinearLayout) rootView, btFxEdit, btPhone, gridImg,
          ivBack, ivFxTag, ivHead, mRecyclePeoType, tvAddress, tvFxLvl, tvHelp, tvHjAddress,
          tvIdCard, tvJsd, tvManager, tvManagerPhone, tvName, tvOne, tvPhone, tvRyztWu, tvSdTag,
          tvTwo);
    }
    // For example, a missing tv_jsd leaves id at R.id.tv_jsd, and the message ends with a resource
    // name of the form <package>:id/tv_jsd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
