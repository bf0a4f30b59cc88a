/*
 * Gives typed access to the five required child views of the item_mfa_code layout under its
 * LinearLayout root. inflate builds the tree and hands it to bind, which checks each id in turn
 * and then either returns a filled instance or throws naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemMfaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFill;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every view has been found, so none of the final fields
   * can hold null.
   */
  private ItemMfaCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFill,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAccount, @NonNull TextView tvCode,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnFill = btnFill;
    this.progressBar = progressBar;
    this.tvAccount = tvAccount;
    this.tvCode = tvCode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMfaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMfaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mfa_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMfaCodeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // Order decides the error: with both btn_fill and tv_code absent, the block is left at
    // btn_fill and only that id is reported.
    missingId: {
      id = R.id.btn_fill;
      TextView btnFill = ViewBindings.findChildViewById(rootView, id);
      if (btnFill == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // R.id.tv_time is also used by the other item bindings' layouts; each lookup searches only
      // beneath rootView, so an id reused across layouts does not clash.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ItemMfaCodeBinding((LinearLayout) rootView, btnFill, progressBar, tvAccount,
          tvCode, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
