/*
 * Binds item_ywry_detail_list to typed references for an avatar image, a LinearLayout and four
 * TextViews. The card root is exposed both through getRoot and as the public cardView field.
 * inflate builds the view tree and hands it to bind, which resolves the children by id in field
 * order. bind returns a complete instance or throws, naming the first view not found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemYwryDetailListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as RoundedImageView, so the view with id iv_avatar must be of that class. A view of
   * another class fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemYwryDetailListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout ll, @NonNull TextView tvInfo,
      @NonNull TextView tvPeople, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.ll = ll;
    this.tvInfo = tvInfo;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYwryDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYwryDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.item_ywry_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYwryDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is bound by a cast rather than a search, because findChildViewById looks only
      // below rootView. This cast runs before any lookup, so a root that is not a CardView fails
      // with ClassCastException before any missing id is checked.
      final CardView cardView = (CardView) rootView;

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so cardView and getRoot() return the
      // same instance.
      return new ItemYwryDetailListBinding((CardView) rootView, cardView, ivAvatar, ll, tvInfo,
          tvPeople, tvTime, tvType);
    }
    // Reached only through a break. For example, if tv_time is the first absent view, the message
    // names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
