/*
 * Binds the transport route screen: a LinearLayout root with a save Button, TextViews bound from
 * et_start_city, tv_end_city and tv_add_via_city, and a LinearLayout bound from ll_via_cities.
 * inflate builds R.layout.activity_transport_route and passes it to bind. bind resolves the five
 * children by id and throws with the first missing id's resource name instead of returning a
 * partial binding.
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

public final class ActivityTransportRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as a TextView although its id uses the et prefix, so only TextView methods apply.
   */
  @NonNull
  public final TextView etStartCity;

  /**
   * Bound as a LinearLayout, so callers can add or remove child views in it through the ViewGroup
   * methods.
   */
  @NonNull
  public final LinearLayout llViaCities;

  @NonNull
  public final TextView tvAddViaCity;

  @NonNull
  public final TextView tvEndCity;

  private ActivityTransportRouteBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView etStartCity, @NonNull LinearLayout llViaCities,
      @NonNull TextView tvAddViaCity, @NonNull TextView tvEndCity) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etStartCity = etStartCity;
    this.llViaCities = llViaCities;
    this.tvAddViaCity = tvAddViaCity;
    this.tvEndCity = tvEndCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; attaching, when asked, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transport_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order; for example, if et_start_city were absent, the save button
      // would be found first and id would hold R.id.et_start_city at the break.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_start_city;
      TextView etStartCity = ViewBindings.findChildViewById(rootView, id);
      if (etStartCity == null) {
        break missingId;
      }

      id = R.id.ll_via_cities;
      LinearLayout llViaCities = ViewBindings.findChildViewById(rootView, id);
      if (llViaCities == null) {
        break missingId;
      }

      id = R.id.tv_add_via_city;
      TextView tvAddViaCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddViaCity == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTransportRouteBinding((LinearLayout) rootView, btnSave, etStartCity,
          llViaCities, tvAddViaCity, tvEndCity);
    }
    // Turns the failing id into its resource name for the exception message, so the error shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
