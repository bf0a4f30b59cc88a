/*
 * Gives typed access to the views of the item_care_tui_list layout, whose root is a CardView.
 * inflate builds the tree and passes the root to bind. bind finds six required children in a fixed
 * order and only then calls the private constructor, so every public field is set and non-null.
 * ivHead is a makeramen RoundedImageView, so the layout must declare that class for the view.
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

public final class ItemCareTuiListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRylx;

  private ItemCareTuiListBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivHead,
      @NonNull LinearLayout lin, @NonNull TextView tvIdCard, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvRylx) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lin = lin;
    this.tvIdCard = tvIdCard;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvRylx = tvRylx;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareTuiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for the caller to add to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareTuiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the card itself; when attachToParent is true the card is
    // added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_care_tui_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareTuiListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves id at the missing view's id and jumps past the return to the throw,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rylx;
      TextView tvRylx = ViewBindings.findChildViewById(rootView, id);
      if (tvRylx == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView; otherwise
      // ClassCastException is thrown.
      return new ItemCareTuiListBinding((CardView) rootView, ivHead, lin, tvIdCard, tvInfo, tvName,
          tvRylx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
