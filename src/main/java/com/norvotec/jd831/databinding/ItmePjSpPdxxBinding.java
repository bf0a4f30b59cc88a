/*
 * Holds typed references to the views of the itme_pj_sp_pdxx layout: an XGridViewForScrollView and
 * three TextViews under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind, which finds each child by id before calling the private constructor. Every public field is
 * therefore non-null on any instance, and a layout lacking one of these ids throws instead of
 * returning.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ItmePjSpPdxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's XGridViewForScrollView, so the view in the layout with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final XGridViewForScrollView gridFj;

  @NonNull
  public final TextView tvPsdf;

  @NonNull
  public final TextView tvPsdw;

  @NonNull
  public final TextView tvPssm;

  private ItmePjSpPdxxBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridFj, @NonNull TextView tvPsdf, @NonNull TextView tvPsdw,
      @NonNull TextView tvPssm) {
    this.rootView = rootView;
    this.gridFj = gridFj;
    this.tvPsdf = tvPsdf;
    this.tvPsdw = tvPsdw;
    this.tvPssm = tvPssm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmePjSpPdxxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout_ attributes produce no LayoutParams until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmePjSpPdxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.itme_pj_sp_pdxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmePjSpPdxxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it at the first missing view. For example, a
    // missing tv_psdw means grid_fj and tv_psdf were found and tv_pssm is never looked up.
    missingId: {
      id = R.id.grid_fj;
      // If the view with this id is another class, the assignment throws ClassCastException
      // instead of reaching the missing-view error.
      XGridViewForScrollView gridFj = ViewBindings.findChildViewById(rootView, id);
      if (gridFj == null) {
        break missingId;
      }

      id = R.id.tv_psdf;
      TextView tvPsdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdf == null) {
        break missingId;
      }

      id = R.id.tv_psdw;
      TextView tvPsdw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdw == null) {
        break missingId;
      }

      id = R.id.tv_pssm;
      TextView tvPssm = ViewBindings.findChildViewById(rootView, id);
      if (tvPssm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ItmePjSpPdxxBinding((LinearLayout) rootView, gridFj, tvPsdf, tvPsdw, tvPssm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
