/*
 * Binds the activity_chahuo_info layout, a LinearLayout root with nine TextViews and one included
 * sub-layout. Both inflate overloads end in bind, which looks up bt_uodate, then the included peo
 * view, then the remaining text views, and throws at the first id that has no view. The peo
 * include is found as a View and wrapped in LayoutPeopleInfoBaseBinding, so its children are
 * reached through the peo field.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityChahuoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView even with the bt prefix. The field name mirrors the bt_uodate id exactly,
   * so renaming one means renaming the other.
   */
  @NonNull
  public final TextView btUodate;

  /**
   * Nested binding for the included peo view; its children are reached as fields of this object.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  @NonNull
  public final TextView tvAjName;

  @NonNull
  public final TextView tvChDd;

  @NonNull
  public final TextView tvChDw;

  @NonNull
  public final TextView tvChTime;

  @NonNull
  public final TextView tvGaiSu;

  @NonNull
  public final TextView tvWfSs;

  @NonNull
  public final TextView tvWfzj;

  @NonNull
  public final TextView tvZhr;

  private ActivityChahuoInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btUodate,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull TextView tvAjName,
      @NonNull TextView tvChDd, @NonNull TextView tvChDw, @NonNull TextView tvChTime,
      @NonNull TextView tvGaiSu, @NonNull TextView tvWfSs, @NonNull TextView tvWfzj,
      @NonNull TextView tvZhr) {
    this.rootView = rootView;
    this.btUodate = btUodate;
    this.peo = peo;
    this.tvAjName = tvAjName;
    this.tvChDd = tvChDd;
    this.tvChDw = tvChDw;
    this.tvChTime = tvChTime;
    this.tvGaiSu = tvGaiSu;
    this.tvWfSs = tvWfSs;
    this.tvWfzj = tvWfzj;
    this.tvZhr = tvZhr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChahuoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChahuoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root. parent, if given, shapes
    // the root's layout params and must be non-null for the manual attach.
    View root = inflater.inflate(R.layout.activity_chahuo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChahuoInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_uodate;
      TextView btUodate = ViewBindings.findChildViewById(rootView, id);
      if (btUodate == null) {
        break missingId;
      }

      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      // Created right after peo is found and before tv_aj_name is checked, so anything the nested
      // bind throws surfaces ahead of a later missing-id error.
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.tv_aj_name;
      TextView tvAjName = ViewBindings.findChildViewById(rootView, id);
      if (tvAjName == null) {
        break missingId;
      }

      id = R.id.tv_ch_dd;
      TextView tvChDd = ViewBindings.findChildViewById(rootView, id);
      if (tvChDd == null) {
        break missingId;
      }

      id = R.id.tv_ch_dw;
      TextView tvChDw = ViewBindings.findChildViewById(rootView, id);
      if (tvChDw == null) {
        break missingId;
      }

      id = R.id.tv_ch_time;
      TextView tvChTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChTime == null) {
        break missingId;
      }

      id = R.id.tv_gai_su;
      TextView tvGaiSu = ViewBindings.findChildViewById(rootView, id);
      if (tvGaiSu == null) {
        break missingId;
      }

      id = R.id.tv_wf_ss;
      TextView tvWfSs = ViewBindings.findChildViewById(rootView, id);
      if (tvWfSs == null) {
        break missingId;
      }

      id = R.id.tv_wfzj;
      TextView tvWfzj = ViewBindings.findChildViewById(rootView, id);
      if (tvWfzj == null) {
        break missingId;
      }

      id = R.id.tv_zhr;
      TextView tvZhr = ViewBindings.findChildViewById(rootView, id);
      if (tvZhr == null) {
        break missingId;
      }

      // All ten lookups succeeded. The constructor only stores references, so the fields name the
      // same views that sit in the tree under rootView.
      return new ActivityChahuoInfoBinding((LinearLayout) rootView, btUodate, peoBinding, tvAjName,
          tvChDd, tvChDw, tvChTime, tvGaiSu, tvWfSs, tvWfzj, tvZhr);
    }
    // Only a break reaches here, with id set to the failed lookup. The message includes that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
