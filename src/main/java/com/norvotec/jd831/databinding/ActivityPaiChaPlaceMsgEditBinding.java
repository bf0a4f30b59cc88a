/*
 * Holds typed references to the views of the activity_pai_cha_place_msg_edit layout, whose root
 * must be a LinearLayout. A caller gets an instance from inflate, which inflates the layout and
 * hands the root to bind, or from bind directly on a root it already has. bind looks up thirteen
 * required ids under the root in ascending order of their names and builds the object only when
 * every one is present. All fields are final, so a binding stays tied to the same views for as
 * long as it is kept.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityPaiChaPlaceMsgEditBinding implements ViewBinding {
  /**
   * The same object bind received, kept as a LinearLayout so getRoot can return it without a cast;
   * every other field's view was found underneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under bt_edit only has to be a TextView or subclass; a view
   * of another type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView btEdit;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout linDec;

  @NonNull
  public final LinearLayout linJssj;

  @NonNull
  public final LinearLayout linKssj;

  @NonNull
  public final RecyclerView recycleUser;

  @NonNull
  public final TextView tvJssj;

  @NonNull
  public final TextView tvKssj;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvTaskDec;

  @NonNull
  public final TextView tvTopTitle;

  private ActivityPaiChaPlaceMsgEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btEdit, @NonNull Button btSure, @NonNull LinearLayout linDec,
      @NonNull LinearLayout linJssj, @NonNull LinearLayout linKssj,
      @NonNull RecyclerView recycleUser, @NonNull TextView tvJssj, @NonNull TextView tvKssj,
      @NonNull TextView tvNo, @NonNull TextView tvPlaceAddress, @NonNull TextView tvPlaceName,
      @NonNull TextView tvTaskDec, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.btSure = btSure;
    this.linDec = linDec;
    this.linJssj = linJssj;
    this.linKssj = linKssj;
    this.recycleUser = recycleUser;
    this.tvJssj = tvJssj;
    this.tvKssj = tvKssj;
    this.tvNo = tvNo;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
    this.tvTaskDec = tvTaskDec;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiChaPlaceMsgEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiChaPlaceMsgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root itself;
    // with attach true it would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pai_cha_place_msg_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiChaPlaceMsgEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error path can name it.
    int id;
    // Each lookup breaks out of this block at the first missing view; reaching the return at its
    // end means all thirteen were found.
    missingId: {
      // Lookups run in the order below, so when several views are absent the reported one is the
      // first in this order: with both bt_sure and tv_no missing, the message names bt_sure.
      id = R.id.bt_edit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.lin_dec;
      LinearLayout linDec = ViewBindings.findChildViewById(rootView, id);
      if (linDec == null) {
        break missingId;
      }

      id = R.id.lin_jssj;
      LinearLayout linJssj = ViewBindings.findChildViewById(rootView, id);
      if (linJssj == null) {
        break missingId;
      }

      id = R.id.lin_kssj;
      LinearLayout linKssj = ViewBindings.findChildViewById(rootView, id);
      if (linKssj == null) {
        break missingId;
      }

      id = R.id.recycle_user;
      RecyclerView recycleUser = ViewBindings.findChildViewById(rootView, id);
      if (recycleUser == null) {
        break missingId;
      }

      id = R.id.tv_jssj;
      TextView tvJssj = ViewBindings.findChildViewById(rootView, id);
      if (tvJssj == null) {
        break missingId;
      }

      id = R.id.tv_kssj;
      TextView tvKssj = ViewBindings.findChildViewById(rootView, id);
      if (tvKssj == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_place_address;
      TextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_task_dec;
      TextView tvTaskDec = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDec == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of any other type throws
      // ClassCastException here even though every child was found.
      return new ActivityPaiChaPlaceMsgEditBinding((LinearLayout) rootView, btEdit, btSure, linDec,
          linJssj, linKssj, recycleUser, tvJssj, tvKssj, tvNo, tvPlaceAddress, tvPlaceName,
          tvTaskDec, tvTopTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/entry form, for example ending in id/tv_kssj when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never hold
    // a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
