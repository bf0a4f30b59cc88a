/*
 * Binds R.layout.activity_mdjf_nei_rong to a holder with an included header section, four TextView
 * fields and a RecyclerView. bind resolves them in the order bae, bt_add, bt_add_mb, bt_dr_mb,
 * bt_msg_mb, recycler. The first absent id stops that sequence and is reported in a
 * NullPointerException. Otherwise the holder is built with the root cast to CoordinatorLayout.
 * inflate creates the tree, attaches it to a parent if asked, then calls bind.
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

public final class ActivityMdjfNeiRongBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included section found at R.id.bae; the field name matches that id as it stands.
   */
  @NonNull
  public final BaseTopGroundImgBinding bae;

  /**
   * Typed as TextView, so the lookup also accepts a Button at this id, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btAdd;

  @NonNull
  public final TextView btAddMb;

  @NonNull
  public final TextView btDrMb;

  @NonNull
  public final TextView btMsgMb;

  @NonNull
  public final RecyclerView recycler;

  private ActivityMdjfNeiRongBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding bae, @NonNull TextView btAdd, @NonNull TextView btAddMb,
      @NonNull TextView btDrMb, @NonNull TextView btMsgMb, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.bae = bae;
    this.btAdd = btAdd;
    this.btAddMb = btAddMb;
    this.btDrMb = btDrMb;
    this.btMsgMb = btMsgMb;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdjfNeiRongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdjfNeiRongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the single attach below is the only one; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mdjf_nei_rong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdjfNeiRongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bae;
      View bae = ViewBindings.findChildViewById(rootView, id);
      if (bae == null) {
        break missingId;
      }
      // The included root is wrapped right after it is found, before bt_add is looked up.
      BaseTopGroundImgBinding binding_bae = BaseTopGroundImgBinding.bind(bae);

      id = R.id.bt_add;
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

      id = R.id.bt_msg_mb;
      TextView btMsgMb = ViewBindings.findChildViewById(rootView, id);
      if (btMsgMb == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Cast to RecyclerView on assignment, so a view of another class at R.id.recycler throws
      // ClassCastException rather than breaking out.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityMdjfNeiRongBinding((CoordinatorLayout) rootView, binding_bae, btAdd,
          btAddMb, btDrMb, btMsgMb, recycler);
    }
    // Only a break reaches here, so id names the first missing view, e.g. R.id.bt_dr_mb when
    // bt_add_mb was found but bt_dr_mb was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
