/*
 * Binds the views of the item_area_container_card layout, a CardView holding seven other
 * TextViews, three bt TextViews, two ImageViews, one LinearLayout and two plain Views, into final
 * fields so callers reach each child without repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves every child by ID in a fixed order and only then
 * calls the private constructor, so an instance exists only when all fifteen children were found.
 * A missing child aborts with a NullPointerException naming its resource, and a root that is not a
 * CardView fails the cast in bind.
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

public final class ItemAreaContainerCardBinding implements ViewBinding {
  /**
   * The CardView that bind received; getRoot returns it, and every public field refers to a view
   * found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btDamage;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView btTrace;

  @NonNull
  public final ImageView ivDamageMaskBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llTopSection;

  /**
   * Typed as plain View because bind asks only for a View at space_damage_edit, so any widget
   * class with that ID satisfies the lookup.
   */
  @NonNull
  public final View spaceDamageEdit;

  @NonNull
  public final View spaceEditTrace;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDamageTag;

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
   * Private so that instances come only from bind, after every argument has been checked for null;
   * it stores the references as given and does no lookups itself.
   */
  private ItemAreaContainerCardBinding(@NonNull CardView rootView, @NonNull TextView btDamage,
      @NonNull TextView btEdit, @NonNull TextView btTrace, @NonNull ImageView ivDamageMaskBg,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llTopSection,
      @NonNull View spaceDamageEdit, @NonNull View spaceEditTrace, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDamageTag, @NonNull TextView tvHxpName, @NonNull TextView tvRongqiCode,
      @NonNull TextView tvRongqiName, @NonNull TextView tvRongqiStock,
      @NonNull TextView tvRongqiTag) {
    this.rootView = rootView;
    this.btDamage = btDamage;
    this.btEdit = btEdit;
    this.btTrace = btTrace;
    this.ivDamageMaskBg = ivDamageMaskBg;
    this.ivQrcode = ivQrcode;
    this.llTopSection = llTopSection;
    this.spaceDamageEdit = spaceDamageEdit;
    this.spaceEditTrace = spaceEditTrace;
    this.tvCreateTime = tvCreateTime;
    this.tvDamageTag = tvDamageTag;
    this.tvHxpName = tvHxpName;
    this.tvRongqiCode = tvRongqiCode;
    this.tvRongqiName = tvRongqiName;
    this.tvRongqiStock = tvRongqiStock;
    this.tvRongqiTag = tvRongqiTag;
  }

  /**
   * Narrowed from the View declared by ViewBinding to CardView, so callers need no cast, and
   * returns the same root on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the root gets no layout
   * parameters from a parent and stays detached.
   */
  @NonNull
  public static ItemAreaContainerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is then added to it.
   */
  @NonNull
  public static ItemAreaContainerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the new root rather than the parent, while
    // passing parent still lets it build layout parameters from it; the adding is done just below.
    View root = inflater.inflate(R.layout.item_area_container_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaContainerCardBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID that was being searched for.
    missingId: {
      // The order of these lookups decides which ID is reported: if bt_edit and tv_create_time are
      // both absent, bt_edit is checked first, so the message names bt_edit and the later lookups
      // never run.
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

      id = R.id.tv_damage_tag;
      TextView tvDamageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageTag == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws a ClassCastException if
      // the bound root is not a CardView.
      return new ItemAreaContainerCardBinding((CardView) rootView, btDamage, btEdit, btTrace,
          ivDamageMaskBg, ivQrcode, llTopSection, spaceDamageEdit, spaceEditTrace, tvCreateTime,
          tvDamageTag, tvHxpName, tvRongqiCode, tvRongqiName, tvRongqiStock, tvRongqiTag);
    }
    // getResourceName turns the integer ID into its package, type and entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
