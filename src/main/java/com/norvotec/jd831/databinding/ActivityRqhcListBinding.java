/*
 * Holds typed references to the views of the activity_rqhc_list layout, whose root is a
 * DrawerLayout. Both inflate overloads inflate that layout and hand the root to bind. bind finds
 * each required child by ID, binds the included base view through BaseTopGroundImgBinding.bind,
 * and passes everything to the private constructor. Lookups run in a fixed order and stop at the
 * first failure, which ends in a NullPointerException naming that ID, so an instance is only built
 * with every field set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityRqhcListBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, and the value getRoot returns.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Binding of the included layout found under R.id.base, built from that existing child view
   * rather than inflated separately.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * Not found by a child lookup: bind fills it by casting the root, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HorizontalScrollView hsvFilter;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbDaiQianShou;

  @NonNull
  public final RadioButton rbHeChaZhong;

  @NonNull
  public final RadioButton rbLiAnZhenCha;

  @NonNull
  public final RadioButton rbTingYeZhengDun;

  @NonNull
  public final RadioButton rbZhengZaiChuZhi;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  private ActivityRqhcListBinding(@NonNull DrawerLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull DrawerLayout drawerLayout,
      @NonNull HorizontalScrollView hsvFilter, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbDaiQianShou, @NonNull RadioButton rbHeChaZhong,
      @NonNull RadioButton rbLiAnZhenCha, @NonNull RadioButton rbTingYeZhengDun,
      @NonNull RadioButton rbZhengZaiChuZhi, @NonNull XRecyclerView recycler,
      @NonNull RadioGroup rgFilter, @NonNull ImageView tvNoData, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.base = base;
    this.drawerLayout = drawerLayout;
    this.hsvFilter = hsvFilter;
    this.rbAll = rbAll;
    this.rbDaiQianShou = rbDaiQianShou;
    this.rbHeChaZhong = rbHeChaZhong;
    this.rbLiAnZhenCha = rbLiAnZhenCha;
    this.rbTingYeZhengDun = rbTingYeZhengDun;
    this.rbZhengZaiChuZhi = rbZhengZaiChuZhi;
    this.recycler = recycler;
    this.rgFilter = rgFilter;
    this.tvNoData = tvNoData;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRqhcListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes produce no LayoutParams, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRqhcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater and is done by hand below, while parent is still
    // passed so the root's layout attributes become LayoutParams for it; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rqhc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRqhcListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID being
    // sought; only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      // bind assumes the layout root is a DrawerLayout; any other root type fails here with a
      // ClassCastException before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.hsv_filter;
      HorizontalScrollView hsvFilter = ViewBindings.findChildViewById(rootView, id);
      if (hsvFilter == null) {
        break missingId;
      }

      // Order matters only for the error: if rb_all and recycler were both absent, the message
      // would name rb_all, since it is checked first.
      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_dai_qian_shou;
      RadioButton rbDaiQianShou = ViewBindings.findChildViewById(rootView, id);
      if (rbDaiQianShou == null) {
        break missingId;
      }

      id = R.id.rb_he_cha_zhong;
      RadioButton rbHeChaZhong = ViewBindings.findChildViewById(rootView, id);
      if (rbHeChaZhong == null) {
        break missingId;
      }

      id = R.id.rb_li_an_zhen_cha;
      RadioButton rbLiAnZhenCha = ViewBindings.findChildViewById(rootView, id);
      if (rbLiAnZhenCha == null) {
        break missingId;
      }

      id = R.id.rb_ting_ye_zheng_dun;
      RadioButton rbTingYeZhengDun = ViewBindings.findChildViewById(rootView, id);
      if (rbTingYeZhengDun == null) {
        break missingId;
      }

      id = R.id.rb_zheng_zai_chu_zhi;
      RadioButton rbZhengZaiChuZhi = ViewBindings.findChildViewById(rootView, id);
      if (rbZhengZaiChuZhi == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rg_filter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      return new ActivityRqhcListBinding((DrawerLayout) rootView, binding_base, drawerLayout,
          hsvFilter, rbAll, rbDaiQianShou, rbHeChaZhong, rbLiAnZhenCha, rbTingYeZhengDun,
          rbZhengZaiChuZhi, recycler, rgFilter, tvNoData, tvTab1, tvTab2);
    }
    // Turns the numeric ID into its full resource name, in the package:id/entry form, so the
    // message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
