/*
 * Binds the activity_transport_guide layout, rooted at a CoordinatorLayout, to four FrameLayouts,
 * four ImageViews and one nested binding for the top bar. inflate creates the layout and passes it
 * to bind, which looks up each ID in order and throws an exception naming the first one missing.
 * The top bar is handled differently from the rest: its view is found the same way, then wrapped
 * by BaseTopGroundImgBinding.bind. That nested binding, not the raw view, is what gets stored and
 * passed to the constructor.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityTransportGuideBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout playDelivery1;

  @NonNull
  public final FrameLayout playDelivery2;

  @NonNull
  public final FrameLayout playReceive;

  @NonNull
  public final FrameLayout playTransport;

  @NonNull
  public final ImageView thumbDelivery1;

  @NonNull
  public final ImageView thumbDelivery2;

  @NonNull
  public final ImageView thumbReceive;

  @NonNull
  public final ImageView thumbTransport;

  /**
   * Holds the object BaseTopGroundImgBinding.bind returned for the top_bar view, not the view
   * itself.
   */
  @NonNull
  public final BaseTopGroundImgBinding topBar;

  private ActivityTransportGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout playDelivery1, @NonNull FrameLayout playDelivery2,
      @NonNull FrameLayout playReceive, @NonNull FrameLayout playTransport,
      @NonNull ImageView thumbDelivery1, @NonNull ImageView thumbDelivery2,
      @NonNull ImageView thumbReceive, @NonNull ImageView thumbTransport,
      @NonNull BaseTopGroundImgBinding topBar) {
    this.rootView = rootView;
    this.playDelivery1 = playDelivery1;
    this.playDelivery2 = playDelivery2;
    this.playReceive = playReceive;
    this.playTransport = playTransport;
    this.thumbDelivery1 = thumbDelivery1;
    this.thumbDelivery2 = thumbDelivery2;
    this.thumbReceive = thumbReceive;
    this.thumbTransport = thumbTransport;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; when attachToParent is true the root is added
   * with addView afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ActivityTransportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transport_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The eight play and thumb lookups run before top_bar, so if one of them is missing it is
      // reported even when top_bar is absent as well.
      id = R.id.play_delivery_1;
      FrameLayout playDelivery1 = ViewBindings.findChildViewById(rootView, id);
      if (playDelivery1 == null) {
        break missingId;
      }

      id = R.id.play_delivery_2;
      FrameLayout playDelivery2 = ViewBindings.findChildViewById(rootView, id);
      if (playDelivery2 == null) {
        break missingId;
      }

      id = R.id.play_receive;
      FrameLayout playReceive = ViewBindings.findChildViewById(rootView, id);
      if (playReceive == null) {
        break missingId;
      }

      id = R.id.play_transport;
      FrameLayout playTransport = ViewBindings.findChildViewById(rootView, id);
      if (playTransport == null) {
        break missingId;
      }

      id = R.id.thumb_delivery_1;
      ImageView thumbDelivery1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbDelivery1 == null) {
        break missingId;
      }

      id = R.id.thumb_delivery_2;
      ImageView thumbDelivery2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbDelivery2 == null) {
        break missingId;
      }

      id = R.id.thumb_receive;
      ImageView thumbReceive = ViewBindings.findChildViewById(rootView, id);
      if (thumbReceive == null) {
        break missingId;
      }

      id = R.id.thumb_transport;
      ImageView thumbTransport = ViewBindings.findChildViewById(rootView, id);
      if (thumbTransport == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Fetched as a plain View, so any view class passes this step; only its presence is checked
      // here.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind runs only once top_bar is known to be non-null, and any exception it
      // throws leaves this method unchanged, since nothing here catches it.
      BaseTopGroundImgBinding binding_topBar = BaseTopGroundImgBinding.bind(topBar);

      // Only now is the root cast to CoordinatorLayout; a root of another type throws
      // ClassCastException after all nine lookups succeeded.
      return new ActivityTransportGuideBinding((CoordinatorLayout) rootView, playDelivery1,
          playDelivery2, playReceive, playTransport, thumbDelivery1, thumbDelivery2, thumbReceive,
          thumbTransport, binding_topBar);
    }
    // Example: if thumb_receive is missing, the four play views and the two thumb views before it
    // are found, id equals R.id.thumb_receive, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
