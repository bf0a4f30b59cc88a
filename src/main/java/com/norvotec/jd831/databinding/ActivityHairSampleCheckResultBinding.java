/*
 * Binds the views of the R.layout.activity_hair_sample_check_result layout to typed final fields
 * on a CoordinatorLayout root. The included top section is held as a nested
 * BaseTopGroundImgBinding. The other fields are a submit button, a LinearLayout for check items,
 * and four text views. Both inflate overloads inflate the layout unattached and pass the root to
 * bind. bind checks seven ids in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityHairSampleCheckResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Stores the result of BaseTopGroundImgBinding.bind for the view with id base_top, so that
   * section's views are reached through this object rather than directly.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout layoutCheckItems;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSampleNo;

  @NonNull
  public final TextView tvSamplePerson;

  @NonNull
  public final TextView tvSampleTime;

  private ActivityHairSampleCheckResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSubmit,
      @NonNull LinearLayout layoutCheckItems, @NonNull TextView tvAdd,
      @NonNull TextView tvSampleNo, @NonNull TextView tvSamplePerson,
      @NonNull TextView tvSampleTime) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSubmit = btSubmit;
    this.layoutCheckItems = layoutCheckItems;
    this.tvAdd = tvAdd;
    this.tvSampleNo = tvSampleNo;
    this.tvSamplePerson = tvSamplePerson;
    this.tvSampleTime = tvSampleTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairSampleCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairSampleCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a true attachToParent then adds it
    // to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_hair_sample_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairSampleCheckResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The nested bind runs before bt_submit is looked up, so anything it throws surfaces ahead
      // of the remaining checks.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.layout_check_items;
      LinearLayout layoutCheckItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckItems == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_sample_no;
      TextView tvSampleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleNo == null) {
        break missingId;
      }

      id = R.id.tv_sample_person;
      TextView tvSamplePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplePerson == null) {
        break missingId;
      }

      id = R.id.tv_sample_time;
      TextView tvSampleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the root itself to be a
      // CoordinatorLayout, otherwise a ClassCastException is thrown here.
      return new ActivityHairSampleCheckResultBinding((CoordinatorLayout) rootView,
          binding_baseTop, btSubmit, layoutCheckItems, tvAdd, tvSampleNo, tvSamplePerson,
          tvSampleTime);
    }
    // Only a break reaches this line, and id still holds the failing lookup's id, which
    // getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
