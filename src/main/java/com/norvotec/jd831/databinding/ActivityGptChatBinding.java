/*
 * Binds the views of the activity_gpt_chat layout to typed fields. inflate produces the root and
 * passes it to bind, which looks up each required child in order. bind wraps the child under id
 * base in a BaseTopGroundImg1Binding and reuses the root itself as mCoordinatorLayout. Any failed
 * lookup makes bind throw, so a returned instance has all nine public fields set.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityGptChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a View. bind builds it from the child found under id base.
   */
  @NonNull
  public final BaseTopGroundImg1Binding base;

  @NonNull
  public final TextView btAzsh;

  @NonNull
  public final TextView btCxdh;

  @NonNull
  public final TextView btLxkf;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivYuyin;

  /**
   * The same object as rootView, exposed publicly; no separate lookup is made for it.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final RecyclerView mRecycle;

  private ActivityGptChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImg1Binding base, @NonNull TextView btAzsh, @NonNull TextView btCxdh,
      @NonNull TextView btLxkf, @NonNull TextView btSend, @NonNull EditText etInfo,
      @NonNull ImageView ivYuyin, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull RecyclerView mRecycle) {
    this.rootView = rootView;
    this.base = base;
    this.btAzsh = btAzsh;
    this.btCxdh = btCxdh;
    this.btLxkf = btLxkf;
    this.btSend = btSend;
    this.etInfo = etInfo;
    this.ivYuyin = ivYuyin;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mRecycle = mRecycle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGptChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGptChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, not parent.
    // Attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.activity_gpt_chat, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGptChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. If base and bt_send were both missing, only base would be
      // named.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Built only after the null check, so BaseTopGroundImg1Binding.bind never receives null from
      // here.
      BaseTopGroundImg1Binding baseBinding = BaseTopGroundImg1Binding.bind(base);

      id = R.id.bt_azsh;
      TextView btAzsh = ViewBindings.findChildViewById(rootView, id);
      if (btAzsh == null) {
        break missingId;
      }

      id = R.id.bt_cxdh;
      TextView btCxdh = ViewBindings.findChildViewById(rootView, id);
      if (btCxdh == null) {
        break missingId;
      }

      id = R.id.bt_lxkf;
      TextView btLxkf = ViewBindings.findChildViewById(rootView, id);
      if (btLxkf == null) {
        break missingId;
      }

      id = R.id.bt_send;
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.iv_yuyin;
      ImageView ivYuyin = ViewBindings.findChildViewById(rootView, id);
      if (ivYuyin == null) {
        break missingId;
      }

      // Both this cast and the one in the return require the layout root to be a
      // CoordinatorLayout. Otherwise ClassCastException is thrown before mRecycle is looked up.
      CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      return new ActivityGptChatBinding((CoordinatorLayout) rootView, baseBinding, btAzsh, btCxdh,
          btLxkf, btSend, etInfo, ivYuyin, mCoordinatorLayout, mRecycle);
    }
    // Converts the failing id to its resource name for the message, for example one ending in
    // id/mRecycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
