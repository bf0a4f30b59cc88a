/*
 * Binds the activity_pai_cha_place_code_info layout to a LinearLayout root and twenty-one required
 * children. These are two grids, one nested LinearLayout, two RecyclerViews and sixteen TextViews.
 * inflate creates the view tree and calls bind. bind looks up each id in turn, stops at the first
 * one it cannot find and throws, or else passes all views to the private constructor. Because the
 * fields are final and set only there, every binding holds a complete set of views.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPaiChaPlaceCodeInfoBinding implements ViewBinding {
  /**
   * Set from bind's cast of the root view, so the layout's outermost element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * gridImg and gridVideo share the XGridViewForScrollView type, so an id swap in the layout would
   * bind them the wrong way round without any error.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  @NonNull
  public final LinearLayout linPcTask;

  /**
   * mRecycle and recycle are both RecyclerViews told apart only by id; the id for mRecycle is
   * written in camel case in R.id, unlike the underscore names of the other ids.
   */
  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Sixteen TextView fields follow. Their shared type means bind cannot tell whether a given id
   * sits on the intended text; only the id names link them to the layout.
   */
  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvCsdz;

  @NonNull
  public final TextView tvCsmc;

  @NonNull
  public final TextView tvJsTime;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvMjName;

  @NonNull
  public final TextView tvMjNr;

  @NonNull
  public final TextView tvMjRemark;

  @NonNull
  public final TextView tvMjResult;

  @NonNull
  public final TextView tvMjTime;

  @NonNull
  public final TextView tvNoUserMsg;

  @NonNull
  public final TextView tvPcTime;

  @NonNull
  public final TextView tvPcr;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvPlaceType;

  @NonNull
  public final TextView tvResult;

  /**
   * Of the twenty-two parameters, sixteen are TextViews and two pairs share other types, so a
   * misordered argument still compiles; the call in bind must follow this order exactly.
   */
  private ActivityPaiChaPlaceCodeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridVideo,
      @NonNull LinearLayout linPcTask, @NonNull RecyclerView mRecycle,
      @NonNull RecyclerView recycle, @NonNull TextView tvBz, @NonNull TextView tvCsdz,
      @NonNull TextView tvCsmc, @NonNull TextView tvJsTime, @NonNull TextView tvKsTime,
      @NonNull TextView tvMjName, @NonNull TextView tvMjNr, @NonNull TextView tvMjRemark,
      @NonNull TextView tvMjResult, @NonNull TextView tvMjTime, @NonNull TextView tvNoUserMsg,
      @NonNull TextView tvPcTime, @NonNull TextView tvPcr, @NonNull TextView tvPlaceName,
      @NonNull TextView tvPlaceType, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.gridVideo = gridVideo;
    this.linPcTask = linPcTask;
    this.mRecycle = mRecycle;
    this.recycle = recycle;
    this.tvBz = tvBz;
    this.tvCsdz = tvCsdz;
    this.tvCsmc = tvCsmc;
    this.tvJsTime = tvJsTime;
    this.tvKsTime = tvKsTime;
    this.tvMjName = tvMjName;
    this.tvMjNr = tvMjNr;
    this.tvMjRemark = tvMjRemark;
    this.tvMjResult = tvMjResult;
    this.tvMjTime = tvMjTime;
    this.tvNoUserMsg = tvNoUserMsg;
    this.tvPcTime = tvPcTime;
    this.tvPcr = tvPcr;
    this.tvPlaceName = tvPlaceName;
    this.tvPlaceType = tvPlaceType;
    this.tvResult = tvResult;
  }

  /**
   * Declared to return LinearLayout, matching the cast in bind, so callers get the concrete class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the tree is created detached and the caller
   * attaches getRoot().
   */
  @NonNull
  public static ActivityPaiChaPlaceCodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPaiChaPlaceCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater give the root matching layout params, while the false
    // flag leaves attaching to the addView step below.
    View root = inflater.inflate(R.layout.activity_pai_cha_place_code_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiChaPlaceCodeInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // A break from any of the twenty-one checks skips the remaining lookups and the constructor
    // call, landing on the throw.
    missingId: {
      id = R.id.grid_img;
      // The cast to XGridViewForScrollView happens on assignment from the generic lookup; a view
      // with this id but another class throws ClassCastException rather than the missing-view
      // error.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.lin_pc_task;
      LinearLayout linPcTask = ViewBindings.findChildViewById(rootView, id);
      if (linPcTask == null) {
        break missingId;
      }

      id = R.id.mRecycle;
      RecyclerView mRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mRecycle == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_csdz;
      TextView tvCsdz = ViewBindings.findChildViewById(rootView, id);
      if (tvCsdz == null) {
        break missingId;
      }

      id = R.id.tv_csmc;
      TextView tvCsmc = ViewBindings.findChildViewById(rootView, id);
      if (tvCsmc == null) {
        break missingId;
      }

      id = R.id.tv_js_time;
      TextView tvJsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJsTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      id = R.id.tv_mj_name;
      TextView tvMjName = ViewBindings.findChildViewById(rootView, id);
      if (tvMjName == null) {
        break missingId;
      }

      id = R.id.tv_mj_nr;
      TextView tvMjNr = ViewBindings.findChildViewById(rootView, id);
      if (tvMjNr == null) {
        break missingId;
      }

      id = R.id.tv_mj_remark;
      TextView tvMjRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvMjRemark == null) {
        break missingId;
      }

      id = R.id.tv_mj_result;
      TextView tvMjResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMjResult == null) {
        break missingId;
      }

      id = R.id.tv_mj_time;
      TextView tvMjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMjTime == null) {
        break missingId;
      }

      // Like every lookup here, this one is required: if tv_no_user_msg is absent, the whole bind
      // fails rather than leaving the field null.
      id = R.id.tv_no_user_msg;
      TextView tvNoUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUserMsg == null) {
        break missingId;
      }

      id = R.id.tv_pc_time;
      TextView tvPcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPcTime == null) {
        break missingId;
      }

      id = R.id.tv_pcr;
      TextView tvPcr = ViewBindings.findChildViewById(rootView, id);
      if (tvPcr == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_place_type;
      TextView tvPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceType == null) {
        break missingId;
      }

      // tv_result is the twenty-first and last lookup; if only it is missing, twenty views are
      // found and then discarded when the exception is thrown.
      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityPaiChaPlaceCodeInfoBinding((LinearLayout) rootView, gridImg, gridVideo,
          linPcTask, mRecycle, recycle, tvBz, tvCsdz, tvCsmc, tvJsTime, tvKsTime, tvMjName, tvMjNr,
          tvMjRemark, tvMjResult, tvMjTime, tvNoUserMsg, tvPcTime, tvPcr, tvPlaceName, tvPlaceType,
          tvResult);
    }
    // Example: with grid_video absent, the first lookup passes, id equals R.id.grid_video, and the
    // message ends with a name of the form package:id/grid_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
