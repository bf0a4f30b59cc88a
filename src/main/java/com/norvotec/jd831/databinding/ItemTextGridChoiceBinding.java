/*
 * Binds the item_text_grid_choice layout, holding its FrameLayout root and one TextView. inflate
 * builds the tree and passes it to bind. bind finds the TextView by ID and either returns the
 * instance or throws NullPointerException with that ID's resource name.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemTextGridChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvZtw;

  /**
   * Private, so instances exist only after bind has found the TextView.
   */
  private ItemTextGridChoiceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvZtw) {
    this.rootView = rootView;
    this.tvZtw = tvZtw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextGridChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextGridChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. false keeps the return value as
    // the FrameLayout root, which bind needs. Attaching is done by hand, which fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_grid_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextGridChoiceBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup, so if the block is left early, id is always R.id.tv_ztw when it reaches
    // getResourceName.
    missingId: {
      id = R.id.tv_ztw;
      TextView tvZtw = ViewBindings.findChildViewById(rootView, id);
      if (tvZtw == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots in the other item bindings, this root must be a FrameLayout,
      // or the cast throws ClassCastException.
      return new ItemTextGridChoiceBinding((FrameLayout) rootView, tvZtw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
