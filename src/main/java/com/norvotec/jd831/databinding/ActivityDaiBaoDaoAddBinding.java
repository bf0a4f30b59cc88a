/*
 * Holds references to the eight child views of the activity_dai_bao_dao_add layout. The two
 * inflate methods inflate that layout and then delegate to bind, which may also be called directly
 * on an existing root. bind checks each id in turn and throws a NullPointerException that names
 * the first missing one. On success, the root is cast to LinearLayout and stored with the views.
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

/**
 * Only bind creates instances, so no field can hold null after construction.
 */
public final class ActivityDaiBaoDaoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as TextView despite the bt prefix, so only TextView methods are available on it, as with
   * btUpdate.
   */
  @NonNull
  public final TextView btLook;

  @NonNull
  public final TextView btUpdate;

  @NonNull
  public final TextView tvAjName;

  @NonNull
  public final TextView tvHjd;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvJdTime;

  @NonNull
  public final TextView tvPeoType;

  @NonNull
  public final TextView tvZwBdTime;

  private ActivityDaiBaoDaoAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btLook,
      @NonNull TextView btUpdate, @NonNull TextView tvAjName, @NonNull TextView tvHjd,
      @NonNull TextView tvIdCard, @NonNull TextView tvJdTime, @NonNull TextView tvPeoType,
      @NonNull TextView tvZwBdTime) {
    this.rootView = rootView;
    this.btLook = btLook;
    this.btUpdate = btUpdate;
    this.tvAjName = tvAjName;
    this.tvHjd = tvHjd;
    this.tvIdCard = tvIdCard;
    this.tvJdTime = tvJdTime;
    this.tvPeoType = tvPeoType;
    this.tvZwBdTime = tvZwBdTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaiBaoDaoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller places getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaiBaoDaoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the check below rather than to the inflater, which keeps one
    // path for both cases while still using the parent for layout params.
    View root = inflater.inflate(R.layout.activity_dai_bao_dao_add, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaiBaoDaoAddBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null one breaks out with id still set to that
    // id, so only the first missing view is reported.
    missingId: {
      id = R.id.bt_look;
      TextView btLook = ViewBindings.findChildViewById(rootView, id);
      if (btLook == null) {
        break missingId;
      }

      id = R.id.bt_update;
      TextView btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.tv_aj_name;
      TextView tvAjName = ViewBindings.findChildViewById(rootView, id);
      if (tvAjName == null) {
        break missingId;
      }

      id = R.id.tv_hjd;
      TextView tvHjd = ViewBindings.findChildViewById(rootView, id);
      if (tvHjd == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_jd_time;
      TextView tvJdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJdTime == null) {
        break missingId;
      }

      id = R.id.tv_peo_type;
      TextView tvPeoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeoType == null) {
        break missingId;
      }

      id = R.id.tv_zw_bd_time;
      TextView tvZwBdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZwBdTime == null) {
        break missingId;
      }

      // All eight lookups succeeded, so the cast of rootView to LinearLayout is the only remaining
      // failure point.
      return new ActivityDaiBaoDaoAddBinding((LinearLayout) rootView, btLook, btUpdate, tvAjName,
          tvHjd, tvIdCard, tvJdTime, tvPeoType, tvZwBdTime);
    }
    // Converts the id of the missing view into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
