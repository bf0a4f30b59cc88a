/*
 * Binds the regulation detail screen. It inflates R.layout.activity_regulation_detail or takes an
 * existing tree, then collects the included header, a confirm TextView, a RelativeLayout
 * container, a PDFView and a FrameLayout into final fields. bind checks the five ids in a fixed
 * order and throws on the first one it does not find. The include under R.id.base is wrapped in
 * its own BaseTopGroundImgBinding before the remaining lookups run.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.norvotec.jd831.R;

public final class ActivityRegulationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View; the views inside the include are reached through its own
   * fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RelativeLayout container;

  /**
   * A view class from the barteksc pdfviewer library; bind accepts only a view of that class under
   * the pdfView id.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityRegulationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull TextView btnConfirm,
      @NonNull RelativeLayout container, @NonNull PDFView pdfView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.base = base;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.pdfView = pdfView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegulationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegulationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, since with true LayoutInflater would
    // return the parent. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_regulation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegulationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base;
      // Requested as a plain View because only the include's root is needed here; the typed views
      // inside it come from the nested bind call.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // Called as soon as the include is found, so whatever the nested bind does happens before
      // btn_confirm and the later ids are checked.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout. The container field is a
      // different RelativeLayout, found by id, not the root.
      return new ActivityRegulationDetailBinding((RelativeLayout) rootView, baseBinding, btnConfirm,
          container, pdfView, webViewContainer);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
