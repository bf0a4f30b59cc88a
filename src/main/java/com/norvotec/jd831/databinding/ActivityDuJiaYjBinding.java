/*
 * Holds references to a submit button and two RecyclerViews in the activity_du_jia_yj layout.
 * inflate creates the layout and passes it to bind, which looks up the three ids in order. bind
 * either builds the instance or throws a NullPointerException naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * Fields are set only through bind and so are never null.
 */
public final class ActivityDuJiaYjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleJc;

  private ActivityDuJiaYjBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull RecyclerView recycle, @NonNull RecyclerView recycleJc) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.recycle = recycle;
    this.recycleJc = recycleJc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuJiaYjBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuJiaYjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided by the check below.
    View root = inflater.inflate(R.layout.activity_du_jia_yj, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuJiaYjBinding bind(@NonNull View rootView) {
    int id;
    // If recycle is missing, for example, the block exits with id equal to R.id.recycle, and
    // recycle_jc is never searched.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_jc;
      RecyclerView recycleJc = ViewBindings.findChildViewById(rootView, id);
      if (recycleJc == null) {
        break missingId;
      }

      return new ActivityDuJiaYjBinding((LinearLayout) rootView, btSubmit, recycle, recycleJc);
    }
    // Reports the missing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
