/*
 * Binds the four children of the activity_wu_shui_ts layout (a submit button, an edit field, a
 * grid and a text view) to final fields under a LinearLayout root. inflate builds the view tree
 * and passes it to bind. bind checks each id in turn and builds the instance only when all four
 * are present. Otherwise it throws a NullPointerException that names the first id not found.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityWuShuiTsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etYy;

  @NonNull
  public final XGridViewForScrollView gridVideoTs;

  @NonNull
  public final TextView tvVideoTsInfo;

  /**
   * Private so that instances come only from bind, which has already confirmed all four views
   * exist.
   */
  private ActivityWuShuiTsBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etYy, @NonNull XGridViewForScrollView gridVideoTs,
      @NonNull TextView tvVideoTsInfo) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etYy = etYy;
    this.gridVideoTs = gridVideoTs;
    this.tvVideoTsInfo = tvVideoTsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWuShuiTsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; when attachToParent is true the root is added to parent
   * explicitly, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityWuShuiTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wu_shui_ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuShuiTsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it still holds the failing id
    // for the message below.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_yy;
      EditText etYy = ViewBindings.findChildViewById(rootView, id);
      if (etYy == null) {
        break missingId;
      }

      // gridVideoTs is located by grid_video_ts, the same id name used in the two_add layout, but
      // it is looked up under this layout's own root.
      id = R.id.grid_video_ts;
      XGridViewForScrollView gridVideoTs = ViewBindings.findChildViewById(rootView, id);
      if (gridVideoTs == null) {
        break missingId;
      }

      id = R.id.tv_video_ts_info;
      TextView tvVideoTsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTsInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new ActivityWuShuiTsBinding((LinearLayout) rootView, btSubmit, etYy, gridVideoTs,
          tvVideoTsInfo);
    }
    // Reached only by a break. For example, if et_yy is absent, id still equals R.id.et_yy and the
    // message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
