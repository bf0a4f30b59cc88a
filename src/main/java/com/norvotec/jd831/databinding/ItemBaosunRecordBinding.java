/*
 * Binds the item_baosun_record layout, a CardView root holding a RoundedImageView and eight
 * TextViews, into final fields. Both inflate overloads inflate the layout without attaching,
 * attach only on request, and hand the root to bind. bind checks iv_avatar first and then the
 * TextViews in a fixed order, building the binding only when all nine are present and otherwise
 * throwing a NullPointerException that names the first absent ID.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBaosunRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Because the field is typed RoundedImageView, a view of another class at iv_avatar fails with a
   * ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvIdAddressLabel;

  @NonNull
  public final TextView tvIdNumberLabel;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvStorageAmount;

  @NonNull
  public final TextView tvStorageAmountLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; reached only from bind with all nine children already checked for null.
   */
  private ItemBaosunRecordBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvIdAddressLabel, @NonNull TextView tvIdNumberLabel,
      @NonNull TextView tvPoster, @NonNull TextView tvStorageAmount,
      @NonNull TextView tvStorageAmountLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvIdAddressLabel = tvIdAddressLabel;
    this.tvIdNumberLabel = tvIdNumberLabel;
    this.tvPoster = tvPoster;
    this.tvStorageAmount = tvStorageAmount;
    this.tvStorageAmountLabel = tvStorageAmountLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no layout parameters taken from a parent.
   */
  @NonNull
  public static ItemBaosunRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaosunRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root rather than parent; the next step
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_baosun_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaosunRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Example: with iv_avatar and tv_amount found but tv_amount_label absent, id is
    // tv_amount_label when the break runs, so the remaining six lookups are skipped and that ID is
    // reported.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_id_address_label;
      TextView tvIdAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_id_number_label;
      TextView tvIdNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tv_storage_amount;
      TextView tvStorageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageAmount == null) {
        break missingId;
      }

      id = R.id.tv_storage_amount_label;
      TextView tvStorageAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView.
      return new ItemBaosunRecordBinding((CardView) rootView, ivAvatar, tvAmount, tvAmountLabel,
          tvIdAddressLabel, tvIdNumberLabel, tvPoster, tvStorageAmount, tvStorageAmountLabel,
          tvTime);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message;
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
