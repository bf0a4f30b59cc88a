/*
 * Binds the file display layout, which holds a FrameLayout, a WebView, a PDFView, a VideoView and
 * a header block under a LinearLayout root. Callers reach the views through the public final
 * fields after calling inflate or bind. bind requires all five ids to be present, so code using a
 * returned instance can touch any of the viewer fields without null checks.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lidong.pdf.PDFView;
import com.norvotec.jd831.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityFileShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final PDFView pdfViewNetNew;

  @NonNull
  public final VideoView player;

  /**
   * Unlike the other fields, this is a binding object and not a view; it wraps the view found
   * under R.id.top.
   */
  @NonNull
  public final BaseTopGroundImgBinding top;

  private ActivityFileShowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull WebView mWebView, @NonNull PDFView pdfViewNetNew, @NonNull VideoView player,
      @NonNull BaseTopGroundImgBinding top) {
    this.rootView = rootView;
    this.frame = frame;
    this.mWebView = mWebView;
    this.pdfViewNetNew = pdfViewNetNew;
    this.player = player;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.activity_file_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The header is looked up last here; if frame and top are both absent, the error names frame,
    // since it is checked first.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.pdfView_net_new;
      PDFView pdfViewNetNew = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewNetNew == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only once the four viewer lookups have succeeded.
      BaseTopGroundImgBinding binding_top = BaseTopGroundImgBinding.bind(top);

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFileShowBinding((LinearLayout) rootView, frame, mWebView, pdfViewNetNew,
          player, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
