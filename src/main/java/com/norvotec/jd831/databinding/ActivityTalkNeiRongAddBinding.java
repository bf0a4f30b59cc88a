/*
 * Binds the activity_talk_nei_rong_add layout. inflate creates the view tree, and bind checks that
 * the bae child, three TextViews and a RecyclerView are all present under the LinearLayout root.
 * The private constructor then stores them in final fields. There is no setter, so the fields stay
 * fixed for the binding's life and getRoot returns the same root each time.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityTalkNeiRongAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityTalkNeiRongAddBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkNeiRongAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkNeiRongAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talk_nei_rong_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkNeiRongAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. If bt_add_mb and recycler are both absent, the steps stop at bt_add_mb first, and
    // that name reaches the message.
    missingId: {
      id = R.id.bae;
      View bae = ViewBindings.findChildViewById(rootView, id);
      if (bae == null) {
        break missingId;
      }
      BaseTopGroundImgBinding baeBinding = BaseTopGroundImgBinding.bind(bae);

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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a view of another
      // type, even when every child was found.
      return new ActivityTalkNeiRongAddBinding((LinearLayout) rootView, baeBinding, btAdd, btAddMb,
          btDrMb, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
