/*
 * Binds a LinearLayout layout holding an EditText, two nested LinearLayouts and two TextViews.
 * inflate creates the layout and hands the root to bind. bind resolves the five children by id in
 * a fixed order. It returns the binding only when every one is found, and otherwise throws a
 * NullPointerException naming the first id that failed. The binding holds references only;
 * showing, hiding or filling these views is up to the caller.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeoStatusEditCqwbdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCqwbdGajg;

  @NonNull
  public final LinearLayout lin;

  /**
   * LinearLayout found under the id lin_cqwvb_gajg, which is spelled differently from the cqwbd
   * ids of the other fields. A layout change must keep that exact id.
   */
  @NonNull
  public final LinearLayout linCqwvbGajg;

  @NonNull
  public final TextView tvCqwbdIsGajg;

  @NonNull
  public final TextView tvCqwbdTime;

  /**
   * Private constructor; bind is its only caller and passes only non-null views.
   */
  private LayoutPeoStatusEditCqwbdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCqwbdGajg, @NonNull LinearLayout lin, @NonNull LinearLayout linCqwvbGajg,
      @NonNull TextView tvCqwbdIsGajg, @NonNull TextView tvCqwbdTime) {
    this.rootView = rootView;
    this.etCqwbdGajg = etCqwbdGajg;
    this.lin = lin;
    this.linCqwvbGajg = linCqwvbGajg;
    this.tvCqwbdIsGajg = tvCqwbdIsGajg;
    this.tvCqwbdTime = tvCqwbdTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditCqwbdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditCqwbdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot is false so the return value stays
    // this layout's root for bind.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_cqwbd, parent, false);
    // Attaching happens here when requested. A null parent with attachToParent true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditCqwbdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: et_cqwbd_gajg, lin, lin_cqwvb_gajg, tv_cqwbd_is_gajg, tv_cqwbd_time. If
      // the last two are both missing, tv_cqwbd_is_gajg is the one reported.
      id = R.id.et_cqwbd_gajg;
      EditText etCqwbdGajg = ViewBindings.findChildViewById(rootView, id);
      if (etCqwbdGajg == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_cqwvb_gajg;
      LinearLayout linCqwvbGajg = ViewBindings.findChildViewById(rootView, id);
      if (linCqwvbGajg == null) {
        break missingId;
      }

      id = R.id.tv_cqwbd_is_gajg;
      TextView tvCqwbdIsGajg = ViewBindings.findChildViewById(rootView, id);
      if (tvCqwbdIsGajg == null) {
        break missingId;
      }

      id = R.id.tv_cqwbd_time;
      TextView tvCqwbdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCqwbdTime == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the root element to be a LinearLayout, or it
      // throws a ClassCastException.
      return new LayoutPeoStatusEditCqwbdBinding((LinearLayout) rootView, etCqwbdGajg, lin,
          linCqwvbGajg, tvCqwbdIsGajg, tvCqwbdTime);
    }
    // Turns the stored id into a name such as "com.norvotec.jd831:id/tv_cqwbd_time" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
