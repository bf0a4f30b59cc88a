/*
 * Binds the activity_people_type_choice layout, a LinearLayout holding one Button and one
 * RecyclerView. inflate inflates the layout, attaches it to the parent only if asked, and passes
 * the root to bind. bind looks up both views and throws, naming the first one that is missing.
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

public final class ActivityPeopleTypeChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final RecyclerView mRecycle;

  private ActivityPeopleTypeChoiceBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleTypeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root for bind; when attachToParent
    // is true, a non-null parent is required below.
    View root = inflater.inflate(R.layout.activity_people_type_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleTypeChoiceBinding bind(@NonNull View rootView) {
    int id;
    // bt_sure is checked before mRecycle, so if both are absent the message names bt_sure.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityPeopleTypeChoiceBinding((LinearLayout) rootView, btSure, mRecycle);
    }
    // id still holds the lookup that failed, for example R.id.mRecycle, and getResourceName turns
    // it into a name of the form <package>:id/mRecycle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
