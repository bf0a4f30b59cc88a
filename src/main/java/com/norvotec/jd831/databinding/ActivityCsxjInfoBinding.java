/*
 * Holds ready-made references to the views of the activity_csxj_info layout, so callers never look
 * those views up themselves. A caller either inflates the layout with one of the inflate methods
 * or passes an already inflated root to bind, and both paths end in bind. bind looks up eleven
 * child views by id and builds the single instance from them. If any required view is absent, bind
 * throws instead of returning a partly filled object.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

/**
 * The constructor is private and is called only from bind, so each field below has passed a null
 * check before it is stored.
 */
public final class ActivityCsxjInfoBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout only after every lookup has succeeded, so a root of
   * another type raises ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final XGridViewForScrollView gridSmwj;

  @NonNull
  public final LinearLayout linYq;

  @NonNull
  public final LinearLayout linZc;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final TextView tvCshGkfs;

  @NonNull
  public final TextView tvGridInfo;

  @NonNull
  public final TextView tvQjycTime;

  @NonNull
  public final TextView tvWjTitle;

  @NonNull
  public final TextView tvXjQk;

  @NonNull
  public final TextView tvXjTime;

  private ActivityCsxjInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull XGridViewForScrollView gridSmwj, @NonNull LinearLayout linYq,
      @NonNull LinearLayout linZc, @NonNull RecyclerView mRecycle, @NonNull TextView tvCshGkfs,
      @NonNull TextView tvGridInfo, @NonNull TextView tvQjycTime, @NonNull TextView tvWjTitle,
      @NonNull TextView tvXjQk, @NonNull TextView tvXjTime) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.gridSmwj = gridSmwj;
    this.linYq = linYq;
    this.linZc = linZc;
    this.mRecycle = mRecycle;
    this.tvCshGkfs = tvCshGkfs;
    this.tvGridInfo = tvGridInfo;
    this.tvQjycTime = tvQjycTime;
    this.tvWjTitle = tvWjTitle;
    this.tvXjQk = tvXjQk;
    this.tvXjTime = tvXjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsxjInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes have no parent to resolve
    // against, and the caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsxjInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is forced
    // off here and done separately below.
    View root = inflater.inflate(R.layout.activity_csxj_info, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsxjInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found, in this listed order.
    missingId: {
      // For example, if bt_submit is found but grid_smwj is not, the block exits with id equal to
      // R.id.grid_smwj and the later lookups never run.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.grid_smwj;
      XGridViewForScrollView gridSmwj = ViewBindings.findChildViewById(rootView, id);
      if (gridSmwj == null) {
        break missingId;
      }

      id = R.id.linYq;
      LinearLayout linYq = ViewBindings.findChildViewById(rootView, id);
      if (linYq == null) {
        break missingId;
      }

      id = R.id.lin_zc;
      LinearLayout linZc = ViewBindings.findChildViewById(rootView, id);
      if (linZc == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.tv_csh_gkfs;
      TextView tvCshGkfs = ViewBindings.findChildViewById(rootView, id);
      if (tvCshGkfs == null) {
        break missingId;
      }

      id = R.id.tv_grid_info;
      TextView tvGridInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGridInfo == null) {
        break missingId;
      }

      id = R.id.tv_qjyc_time;
      TextView tvQjycTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQjycTime == null) {
        break missingId;
      }

      id = R.id.tv_wj_title;
      TextView tvWjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWjTitle == null) {
        break missingId;
      }

      id = R.id.tv_xj_qk;
      TextView tvXjQk = ViewBindings.findChildViewById(rootView, id);
      if (tvXjQk == null) {
        break missingId;
      }

      id = R.id.tv_xj_time;
      TextView tvXjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXjTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityCsxjInfoBinding((LinearLayout) rootView, btSubmit, gridSmwj, linYq, linZc,
          mRecycle, tvCshGkfs, tvGridInfo, tvQjycTime, tvWjTitle, tvXjQk, tvXjTime);
    }
    // getResourceName turns the numeric id into a readable form such as package:id/grid_smwj for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
