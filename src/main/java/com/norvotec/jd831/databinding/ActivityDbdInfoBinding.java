/*
 * Holds references to the seven child views of the activity_dbd_info layout. inflate creates the
 * layout and forwards the root to bind, and bind can also wrap a root inflated elsewhere. bind
 * looks up each id in order and either builds the instance or throws a NullPointerException that
 * names the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Instances exist only through bind, so each field is non-null.
 */
public final class ActivityDbdInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextView tvHjAddress;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvJdsj;

  /**
   * Bound as EditText, unlike the other tv fields, so its text can be edited and read back through
   * getText().
   */
  @NonNull
  public final EditText tvXm;

  @NonNull
  public final TextView tvYylx;

  @NonNull
  public final TextView tvZwbdTime;

  private ActivityDbdInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull TextView tvHjAddress, @NonNull TextView tvIdCard, @NonNull TextView tvJdsj,
      @NonNull EditText tvXm, @NonNull TextView tvYylx, @NonNull TextView tvZwbdTime) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.tvHjAddress = tvHjAddress;
    this.tvIdCard = tvIdCard;
    this.tvJdsj = tvJdsj;
    this.tvXm = tvXm;
    this.tvYylx = tvYylx;
    this.tvZwbdTime = tvZwbdTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDbdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the attach decision below is the only one; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_dbd_info, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDbdInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id left on the failed lookup.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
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

      id = R.id.tv_jdsj;
      TextView tvJdsj = ViewBindings.findChildViewById(rootView, id);
      if (tvJdsj == null) {
        break missingId;
      }

      id = R.id.tv_xm;
      // The declared type must match the view in the layout; a mismatch throws ClassCastException
      // here instead of the missing-view error.
      EditText tvXm = ViewBindings.findChildViewById(rootView, id);
      if (tvXm == null) {
        break missingId;
      }

      id = R.id.tv_yylx;
      TextView tvYylx = ViewBindings.findChildViewById(rootView, id);
      if (tvYylx == null) {
        break missingId;
      }

      id = R.id.tv_zwbd_time;
      TextView tvZwbdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZwbdTime == null) {
        break missingId;
      }

      // Only reached when all seven views were found.
      return new ActivityDbdInfoBinding((LinearLayout) rootView, btSubmit, tvHjAddress, tvIdCard,
          tvJdsj, tvXm, tvYylx, tvZwbdTime);
    }
    // Builds the message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
