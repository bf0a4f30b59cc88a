/*
 * Binds the activity_ywjc_add layout, a form-style screen, to typed fields. inflate builds the
 * view tree from the resource, and bind finds each required child in a fixed order, failing fast
 * on the first id that is absent. Because the constructor is private and bind checks every lookup
 * before calling it, a returned binding never holds a null view. getRoot hands back the
 * CoordinatorLayout that bind received.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityYwjcAddBinding implements ViewBinding {
  /**
   * The same root object that bind searched, so it is exposed only through getRoot and never
   * reassigned.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etJzdz;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llIdcard;

  @NonNull
  public final LinearLayout llIdcardTips;

  @NonNull
  public final TextView tvBrith;

  /**
   * Held as an EditText, unlike the TextView field beside it, so its text can be edited by the
   * user.
   */
  @NonNull
  public final EditText tvIdCard;

  private ActivityYwjcAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etJzdz, @NonNull EditText etName, @NonNull RoundedImageView ivHead,
      @NonNull LinearLayout llIdcard, @NonNull LinearLayout llIdcardTips,
      @NonNull TextView tvBrith, @NonNull EditText tvIdCard) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etJzdz = etJzdz;
    this.etName = etName;
    this.ivHead = ivHead;
    this.llIdcard = llIdcard;
    this.llIdcardTips = llIdcardTips;
    this.tvBrith = tvBrith;
    this.tvIdCard = tvIdCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwjcAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the returned root is detached and lacks
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwjcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout's own root comes back for bind, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_ywjc_add, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwjcAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each failed lookup breaks out of this labeled block, and id then names the view that was
    // missing; the block's only normal exit is the return at its end.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_jzdz;
      EditText etJzdz = ViewBindings.findChildViewById(rootView, id);
      if (etJzdz == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_idcard;
      LinearLayout llIdcard = ViewBindings.findChildViewById(rootView, id);
      if (llIdcard == null) {
        break missingId;
      }

      id = R.id.ll_idcard_tips;
      LinearLayout llIdcardTips = ViewBindings.findChildViewById(rootView, id);
      if (llIdcardTips == null) {
        break missingId;
      }

      id = R.id.tv_brith;
      TextView tvBrith = ViewBindings.findChildViewById(rootView, id);
      if (tvBrith == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      EditText tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new ActivityYwjcAddBinding((CoordinatorLayout) rootView, btSure, etJzdz, etName,
          ivHead, llIdcard, llIdcardTips, tvBrith, tvIdCard);
    }
    // id still holds the id that failed; for example, a missing et_name yields its resource name
    // in package:id/et_name form in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
