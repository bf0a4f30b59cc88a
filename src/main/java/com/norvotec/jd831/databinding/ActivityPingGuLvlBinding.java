/*
 * Gives typed access to the activity_ping_gu_lvl layout: an included header bound through
 * BaseTopGroundImgBinding, an EditText and an XRecyclerView. inflate creates the view tree and
 * delegates to bind. bind resolves each child by id and either builds the binding or throws with
 * the resource name of the missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;

public final class ActivityPingGuLvlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final EditText etCase;

  @NonNull
  public final XRecyclerView recycler;

  private ActivityPingGuLvlBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull EditText etCase,
      @NonNull XRecyclerView recycler) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.etCase = etCase;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingGuLvlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingGuLvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ping_gu_lvl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingGuLvlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The header is found as a plain View and wrapped by its own binding class before the
      // remaining ids are checked.
      BaseTopGroundImgBinding baseTopBinding = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.et_case;
      EditText etCase = ViewBindings.findChildViewById(rootView, id);
      if (etCase == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityPingGuLvlBinding((LinearLayout) rootView, baseTopBinding, etCase,
          recycler);
    }
    // Reached only through a break, so id holds the last value assigned. For example, if et_case
    // is absent, the message names et_case and recycler is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
