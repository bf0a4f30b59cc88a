/*
 * Binds the views of the R.layout.activity_hair_sample_collect layout to typed final fields on a
 * CoordinatorLayout root. The fields are a nested BaseTopGroundImgBinding for the top section, a
 * submit button, two grids, one EditText and nine TextViews. Both inflate overloads inflate the
 * layout unattached and hand the root to bind. bind looks up fourteen ids in a fixed order and
 * builds the instance only when every one is present. The first absent id stops the lookup and is
 * named in a NullPointerException, and getRoot returns the root the fields were found under.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityHairSampleCollectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the result of BaseTopGroundImgBinding.bind for the view with id base_top rather than the
   * raw view.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final Button btSubmit;

  /**
   * This grid and gridVideo share the XGridViewForScrollView type but come from separate ids,
   * grid_face_img and grid_video; each must be present for bind to succeed.
   */
  @NonNull
  public final XGridViewForScrollView gridFaceImg;

  @NonNull
  public final XGridViewForScrollView gridVideo;

  /**
   * Typed as EditText even though its name starts with tv, because the lookup for tv_address
   * assigns into an EditText; the layout must declare that id on an EditText or a subclass.
   */
  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCheckWay;

  @NonNull
  public final TextView tvFaceTip;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvVideoTip;

  private ActivityHairSampleCollectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull Button btSubmit,
      @NonNull XGridViewForScrollView gridFaceImg, @NonNull XGridViewForScrollView gridVideo,
      @NonNull EditText tvAddress, @NonNull TextView tvArea, @NonNull TextView tvCheckWay,
      @NonNull TextView tvFaceTip, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull TextView tvSendAddress, @NonNull TextView tvVideoTip) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.btSubmit = btSubmit;
    this.gridFaceImg = gridFaceImg;
    this.gridVideo = gridVideo;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCheckWay = tvCheckWay;
    this.tvFaceTip = tvFaceTip;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSendAddress = tvSendAddress;
    this.tvVideoTip = tvVideoTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairSampleCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairSampleCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root so bind can search it; when attachToParent
    // is true the root is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_hair_sample_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairSampleCollectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // The nested bind runs before the thirteen remaining lookups, so anything it throws surfaces
      // before they are checked.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.grid_face_img;
      XGridViewForScrollView gridFaceImg = ViewBindings.findChildViewById(rootView, id);
      if (gridFaceImg == null) {
        break missingId;
      }

      id = R.id.grid_video;
      XGridViewForScrollView gridVideo = ViewBindings.findChildViewById(rootView, id);
      if (gridVideo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_check_way;
      TextView tvCheckWay = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckWay == null) {
        break missingId;
      }

      id = R.id.tv_face_tip;
      TextView tvFaceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceTip == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_video_tip;
      TextView tvVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTip == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the root to be a
      // CoordinatorLayout and throws ClassCastException for any other root type.
      return new ActivityHairSampleCollectBinding((CoordinatorLayout) rootView, binding_baseTop,
          btSubmit, gridFaceImg, gridVideo, tvAddress, tvArea, tvCheckWay, tvFaceTip, tvIdCard,
          tvName, tvReceiverName, tvReceiverPhone, tvSendAddress, tvVideoTip);
    }
    // Only a break reaches this line; id holds the id of the failed lookup, e.g.
    // R.id.tv_receiver_phone if that text view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
