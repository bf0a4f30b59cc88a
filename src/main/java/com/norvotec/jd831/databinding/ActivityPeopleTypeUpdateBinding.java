/*
 * Gives typed, final references to the views of the activity_people_type_update layout, either by
 * inflating that layout or by wrapping a root that is already inflated. Both inflate overloads end
 * in bind. bind looks up each required child by id and turns each included sub-layout into its own
 * nested binding. Only then does it call the private constructor, so an instance never exists with
 * a view missing. A failed lookup leaves its id in a shared local, so the NullPointerException it
 * throws can name the missing resource.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityPeopleTypeUpdateBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; bind casts the view it receives to LinearLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * Nested binding for the included fuxing layout, built by that layout's own bind from the view
   * found under R.id.fuxing.
   */
  @NonNull
  public final LayoutPeopleTypeUpdateFuxingBinding fuxing;

  @NonNull
  public final LayoutPeopleTypeUpdateQiangjieBinding qiangjie;

  @NonNull
  public final LayoutPeopleTypeUpdateShejieShekangBinding shejieShekang;

  @NonNull
  public final TextView tvZhhType;

  @NonNull
  public final LayoutPeopleTypeUpdateWzxXdsBinding wzxXds;

  /**
   * Private, so bind is the only way in; every argument has already been found or bound by the
   * time it runs.
   */
  private ActivityPeopleTypeUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull LayoutPeopleTypeUpdateFuxingBinding fuxing,
      @NonNull LayoutPeopleTypeUpdateQiangjieBinding qiangjie,
      @NonNull LayoutPeopleTypeUpdateShejieShekangBinding shejieShekang,
      @NonNull TextView tvZhhType, @NonNull LayoutPeopleTypeUpdateWzxXdsBinding wzxXds) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.fuxing = fuxing;
    this.qiangjie = qiangjie;
    this.shejieShekang = shejieShekang;
    this.tvZhhType = tvZhhType;
    this.wzxXds = wzxXds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleTypeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleTypeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here (third argument false), so the inflater returns the layout's
    // own root rather than the parent; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_people_type_update, parent, false);
    if (attachToParent) {
      // Attaching is done by hand; parent must be non-null whenever attachToParent is true, or
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleTypeUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; the success path returns inside
    // it, so code after the block runs only after a break.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.fuxing;
      View fuxing = ViewBindings.findChildViewById(rootView, id);
      if (fuxing == null) {
        break missingId;
      }
      // The nested bind makes its own required-view checks and may throw for a view missing inside
      // the fuxing layout.
      LayoutPeopleTypeUpdateFuxingBinding fuxingBinding =
          LayoutPeopleTypeUpdateFuxingBinding.bind(fuxing);

      id = R.id.qiangjie;
      View qiangjie = ViewBindings.findChildViewById(rootView, id);
      if (qiangjie == null) {
        break missingId;
      }
      LayoutPeopleTypeUpdateQiangjieBinding qiangjieBinding =
          LayoutPeopleTypeUpdateQiangjieBinding.bind(qiangjie);

      id = R.id.shejie_shekang;
      View shejieShekang = ViewBindings.findChildViewById(rootView, id);
      if (shejieShekang == null) {
        break missingId;
      }
      LayoutPeopleTypeUpdateShejieShekangBinding shejieShekangBinding =
          LayoutPeopleTypeUpdateShejieShekangBinding.bind(shejieShekang);

      id = R.id.tv_zhh_type;
      TextView tvZhhType = ViewBindings.findChildViewById(rootView, id);
      if (tvZhhType == null) {
        break missingId;
      }

      id = R.id.wzx_xds;
      View wzxXds = ViewBindings.findChildViewById(rootView, id);
      if (wzxXds == null) {
        break missingId;
      }
      LayoutPeopleTypeUpdateWzxXdsBinding wzxXdsBinding =
          LayoutPeopleTypeUpdateWzxXdsBinding.bind(wzxXds);

      // Reached only when all six lookups succeeded.
      return new ActivityPeopleTypeUpdateBinding((LinearLayout) rootView, btSure, fuxingBinding,
          qiangjieBinding, shejieShekangBinding, tvZhhType, wzxXdsBinding);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // tv_zhh_type is absent, id still equals R.id.tv_zhh_type and the message ends with
    // id/tv_zhh_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
