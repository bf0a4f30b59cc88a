/*
 * Binds the activity_people_xian_type layout, whose required children are a login button, a type
 * label and five includes. The includes are chahuo, fuxing, qiangjie, shejie_shekang and wzx_xds,
 * each wrapped in a LayoutPeopleType* binding rather than the update variants. Callers obtain an
 * instance through inflate or bind. bind checks the seven ids in a fixed order and builds each
 * nested binding as soon as its include is found. The constructor runs only after all seven
 * succeed. If a view is absent, the first missing id in that order is the one named in the
 * NullPointerException.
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

public final class ActivityPeopleXianTypeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the supplied view to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  /**
   * Nested binding for the chahuo include; it is held by this object and reached through this
   * field.
   */
  @NonNull
  public final LayoutPeopleTypeChahuoBinding chahuo;

  @NonNull
  public final LayoutPeopleTypeFuxingBinding fuxing;

  @NonNull
  public final LayoutPeopleTypeQiangjieBinding qiangjie;

  @NonNull
  public final LayoutPeopleTypeShejieShekangBinding shejieShekang;

  @NonNull
  public final TextView tvPeoType;

  @NonNull
  public final LayoutPeopleTypeWzxXdsBinding wzxXds;

  /**
   * Private constructor that only stores its arguments; bind guarantees none of them is null.
   */
  private ActivityPeopleXianTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull LayoutPeopleTypeChahuoBinding chahuo, @NonNull LayoutPeopleTypeFuxingBinding fuxing,
      @NonNull LayoutPeopleTypeQiangjieBinding qiangjie,
      @NonNull LayoutPeopleTypeShejieShekangBinding shejieShekang, @NonNull TextView tvPeoType,
      @NonNull LayoutPeopleTypeWzxXdsBinding wzxXds) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.chahuo = chahuo;
    this.fuxing = fuxing;
    this.qiangjie = qiangjie;
    this.shejieShekang = shejieShekang;
    this.tvPeoType = tvPeoType;
    this.wzxXds = wzxXds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleXianTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleXianTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root; with a parent
    // given, that parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_people_xian_type, parent, false);
    if (attachToParent) {
      // Adds the root by hand when asked; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleXianTypeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path; success returns
    // before reaching its end.
    missingId: {
      // Updating id before each lookup is what lets the error path report the view that was not
      // found.
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.chahuo;
      View chahuo = ViewBindings.findChildViewById(rootView, id);
      if (chahuo == null) {
        break missingId;
      }
      // Bound right after its include is found, so a failure inside the chahuo layout surfaces
      // before the remaining ids are checked.
      LayoutPeopleTypeChahuoBinding chahuoBinding = LayoutPeopleTypeChahuoBinding.bind(chahuo);

      id = R.id.fuxing;
      View fuxing = ViewBindings.findChildViewById(rootView, id);
      if (fuxing == null) {
        break missingId;
      }
      LayoutPeopleTypeFuxingBinding fuxingBinding = LayoutPeopleTypeFuxingBinding.bind(fuxing);

      id = R.id.qiangjie;
      View qiangjie = ViewBindings.findChildViewById(rootView, id);
      if (qiangjie == null) {
        break missingId;
      }
      LayoutPeopleTypeQiangjieBinding qiangjieBinding =
          LayoutPeopleTypeQiangjieBinding.bind(qiangjie);

      id = R.id.shejie_shekang;
      View shejieShekang = ViewBindings.findChildViewById(rootView, id);
      if (shejieShekang == null) {
        break missingId;
      }
      LayoutPeopleTypeShejieShekangBinding shejieShekangBinding =
          LayoutPeopleTypeShejieShekangBinding.bind(shejieShekang);

      id = R.id.tv_peo_type;
      TextView tvPeoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeoType == null) {
        break missingId;
      }

      id = R.id.wzx_xds;
      View wzxXds = ViewBindings.findChildViewById(rootView, id);
      if (wzxXds == null) {
        break missingId;
      }
      // The last nested binding; its bind may still throw for a view missing inside wzx_xds.
      LayoutPeopleTypeWzxXdsBinding wzxXdsBinding = LayoutPeopleTypeWzxXdsBinding.bind(wzxXds);

      // All seven references are present, so the binding is built with every field non-null.
      return new ActivityPeopleXianTypeBinding((LinearLayout) rootView, btLogin, chahuoBinding,
          fuxingBinding, qiangjieBinding, shejieShekangBinding, tvPeoType, wzxXdsBinding);
    }
    // Resolves the failing id to its resource name; for example, a layout without tv_peo_type
    // gives a message ending in id/tv_peo_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
