/*
 * Gives typed access to the views of the item_rongqi layout, whose root is a CardView holding
 * nineteen children found by ID: three TextViews under bt_ IDs, two ImageViews, three
 * LinearLayouts, two plain Views under space_ IDs and nine further TextViews. Either inflate
 * overload inflates the layout and hands the root to bind, which can also be called on a root
 * inflated elsewhere. bind resolves each child by ID in a fixed order. It either fails on the
 * first missing child or builds the binding through the private constructor, which sets each final
 * field once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemRongqiBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, while every other field is a
   * public final child view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so the layout must put a TextView or subclass under bt_damage;
   * findChildViewById returns an unchecked generic type, and a different view type fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TextView btDamage;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView btTrace;

  /**
   * Typed as ImageView, so image methods are available without a cast; the same rule on the
   * layout's view type applies as for the TextView fields.
   */
  @NonNull
  public final ImageView ivDamageMaskBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llDamageReason;

  @NonNull
  public final LinearLayout llDamageTime;

  @NonNull
  public final LinearLayout llTopSection;

  /**
   * Typed only as View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View spaceDamageEdit;

  @NonNull
  public final View spaceEditTrace;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDamageReason;

  @NonNull
  public final TextView tvDamageTag;

  @NonNull
  public final TextView tvDamageTime;

  @NonNull
  public final TextView tvHxpName;

  @NonNull
  public final TextView tvRongqiCode;

  @NonNull
  public final TextView tvRongqiName;

  @NonNull
  public final TextView tvRongqiStock;

  @NonNull
  public final TextView tvRongqiTag;

  /**
   * Many arguments share the TextView type, so swapping two of them still compiles and silently
   * binds a field to the wrong view; the order must match the call in bind.
   */
  private ItemRongqiBinding(@NonNull CardView rootView, @NonNull TextView btDamage,
      @NonNull TextView btEdit, @NonNull TextView btTrace, @NonNull ImageView ivDamageMaskBg,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llDamageReason,
      @NonNull LinearLayout llDamageTime, @NonNull LinearLayout llTopSection,
      @NonNull View spaceDamageEdit, @NonNull View spaceEditTrace, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDamageReason, @NonNull TextView tvDamageTag,
      @NonNull TextView tvDamageTime, @NonNull TextView tvHxpName, @NonNull TextView tvRongqiCode,
      @NonNull TextView tvRongqiName, @NonNull TextView tvRongqiStock,
      @NonNull TextView tvRongqiTag) {
    this.rootView = rootView;
    this.btDamage = btDamage;
    this.btEdit = btEdit;
    this.btTrace = btTrace;
    this.ivDamageMaskBg = ivDamageMaskBg;
    this.ivQrcode = ivQrcode;
    this.llDamageReason = llDamageReason;
    this.llDamageTime = llDamageTime;
    this.llTopSection = llTopSection;
    this.spaceDamageEdit = spaceDamageEdit;
    this.spaceEditTrace = spaceEditTrace;
    this.tvCreateTime = tvCreateTime;
    this.tvDamageReason = tvDamageReason;
    this.tvDamageTag = tvDamageTag;
    this.tvDamageTime = tvDamageTime;
    this.tvHxpName = tvHxpName;
    this.tvRongqiCode = tvRongqiCode;
    this.tvRongqiName = tvRongqiName;
    this.tvRongqiStock = tvRongqiStock;
    this.tvRongqiTag = tvRongqiTag;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower CardView return type, so callers need no
   * cast to use card methods.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRongqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRongqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the CardView root itself; the parent,
    // when given, is used to build layout parameters of its type.
    View root = inflater.inflate(R.layout.item_rongqi, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRongqiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in alphabetical order of field name, and each one assigns id before searching,
      // so a break leaves id pointing at the view that was not found.
      id = R.id.bt_damage;
      TextView btDamage = ViewBindings.findChildViewById(rootView, id);
      if (btDamage == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_trace;
      TextView btTrace = ViewBindings.findChildViewById(rootView, id);
      if (btTrace == null) {
        break missingId;
      }

      id = R.id.iv_damage_mask_bg;
      ImageView ivDamageMaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageMaskBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_damage_reason;
      LinearLayout llDamageReason = ViewBindings.findChildViewById(rootView, id);
      if (llDamageReason == null) {
        break missingId;
      }

      id = R.id.ll_damage_time;
      LinearLayout llDamageTime = ViewBindings.findChildViewById(rootView, id);
      if (llDamageTime == null) {
        break missingId;
      }

      id = R.id.ll_top_section;
      LinearLayout llTopSection = ViewBindings.findChildViewById(rootView, id);
      if (llTopSection == null) {
        break missingId;
      }

      id = R.id.space_damage_edit;
      View spaceDamageEdit = ViewBindings.findChildViewById(rootView, id);
      if (spaceDamageEdit == null) {
        break missingId;
      }

      id = R.id.space_edit_trace;
      View spaceEditTrace = ViewBindings.findChildViewById(rootView, id);
      if (spaceEditTrace == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_damage_reason;
      TextView tvDamageReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageReason == null) {
        break missingId;
      }

      id = R.id.tv_damage_tag;
      TextView tvDamageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageTag == null) {
        break missingId;
      }

      id = R.id.tv_damage_time;
      TextView tvDamageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageTime == null) {
        break missingId;
      }

      id = R.id.tv_hxp_name;
      TextView tvHxpName = ViewBindings.findChildViewById(rootView, id);
      if (tvHxpName == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_code;
      TextView tvRongqiCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiCode == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_name;
      TextView tvRongqiName = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiName == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_stock;
      TextView tvRongqiStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiStock == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_tag;
      TextView tvRongqiTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiTag == null) {
        break missingId;
      }

      // Casts the root rather than finding it by ID, so a root that is not a CardView throws
      // ClassCastException here after all nineteen lookups have succeeded.
      return new ItemRongqiBinding((CardView) rootView, btDamage, btEdit, btTrace, ivDamageMaskBg,
          ivQrcode, llDamageReason, llDamageTime, llTopSection, spaceDamageEdit, spaceEditTrace,
          tvCreateTime, tvDamageReason, tvDamageTag, tvDamageTime, tvHxpName, tvRongqiCode,
          tvRongqiName, tvRongqiStock, tvRongqiTag);
    }
    // Runs only after a break; getResourceName turns the failed id into package:type/entry form,
    // so a missing tv_rongqi_tag gives a name ending in id/tv_rongqi_tag.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
