/*
 * Binds a layout with a nested header binding, three TextViews and a RecyclerView into typed
 * fields resolved once in bind. Both inflate overloads feed the new view tree into bind, and bind
 * also works on a tree inflated elsewhere. Either way, an instance exists only if all five
 * children were found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityAssistanceTeamAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built from the child with ID bae by BaseTopGroundImgBinding.bind, so this field is a binding
   * object, not a View.
   */
  @NonNull
  public final BaseTopGroundImgBinding bae;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final TextView btAddMb;

  @NonNull
  public final TextView btDrMb;

  @NonNull
  public final RecyclerView recycler;

  private ActivityAssistanceTeamAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding bae, @NonNull TextView btAdd, @NonNull TextView btAddMb,
      @NonNull TextView btDrMb, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.bae = bae;
    this.btAdd = btAdd;
    this.btAddMb = btAddMb;
    this.btDrMb = btDrMb;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistanceTeamAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistanceTeamAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for layout parameters, and attaching is done separately
    // below. Calling with attachToParent true and a null parent therefore fails on addView.
    View root = inflater.inflate(R.layout.activity_assistance_team_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistanceTeamAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still set to the ID just searched.
    missingId: {
      id = R.id.bae;
      View bae = ViewBindings.findChildViewById(rootView, id);
      if (bae == null) {
        break missingId;
      }
      BaseTopGroundImgBinding baeBinding = BaseTopGroundImgBinding.bind(bae);
      id = R.id.bt_add;
      // The target type is inferred from the assignment, so a child under bt_add that is not a
      // TextView raises ClassCastException instead of the missing-view error.
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }
      id = R.id.bt_add_mb;
      TextView btAddMb = ViewBindings.findChildViewById(rootView, id);
      if (btAddMb == null) {
        break missingId;
      }
      id = R.id.bt_dr_mb;
      TextView btDrMb = ViewBindings.findChildViewById(rootView, id);
      if (btDrMb == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      return new ActivityAssistanceTeamAddBinding((CoordinatorLayout) rootView, baeBinding, btAdd,
          btAddMb, btDrMb, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
