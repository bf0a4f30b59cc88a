package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemWjdtXmListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText mEdit;

  /**
   * bind only finds this RecyclerView; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mRecycleChoice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes the root cast to CardView.
   */
  private ItemWjdtXmListBinding(@NonNull CardView rootView, @NonNull EditText mEdit,
      @NonNull RecyclerView mRecycleChoice, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mEdit = mEdit;
    this.mRecycleChoice = mRecycleChoice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWjdtXmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWjdtXmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.item_wjdt_xm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWjdtXmListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mEdit;
      EditText mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      // The resource id keeps the underscore form mRecycle_choice, while the field is
      // mRecycleChoice.
      id = R.id.mRecycle_choice;
      RecyclerView mRecycleChoice = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleChoice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups succeed; a different root type throws
      // ClassCastException here.
      return new ItemWjdtXmListBinding((CardView) rootView, mEdit, mRecycleChoice, tvTag, tvTitle);
    }
    // If tv_tag and tv_title were both absent, the break comes at tv_tag, so only that name
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
