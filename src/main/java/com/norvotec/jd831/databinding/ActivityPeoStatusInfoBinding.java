/*
 * Gives typed, non-null references to the views of the activity_peo_status_info layout, whose root
 * is a LinearLayout. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up each required id under the root in a fixed
 * order. It wraps each included sub-layout in its own binding class by calling that class's bind
 * on the child it found. The first lookup that fails stops the process and throws a
 * NullPointerException naming that id's resource, so any instance that is returned has every field
 * set.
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

/**
 * Holds only final references, so one instance stays tied to the single view tree it was bound to;
 * binding a new tree means calling bind or inflate again.
 */
public final class ActivityPeoStatusInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btEnd;

  /**
   * Holds the binding of an included sub-layout rather than a plain view, so the views inside it
   * are reached through this object's own fields; every Layout...Binding field in this class works
   * the same way.
   */
  @NonNull
  public final LayoutPeoStatusInfoCgcjBinding cgcj;

  @NonNull
  public final LayoutPeoStatusInfoCqwbdBinding cqwbd;

  @NonNull
  public final LayoutPeoStatusInfoCwxxBinding cwxx;

  @NonNull
  public final LayoutPeoStatusInfoFuxingBinding fuxing;

  /**
   * The view found for grid_img must be an XGridViewForScrollView or a subclass; otherwise the
   * assignment in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LayoutPeoStatusInfoJsycBinding jsyc;

  @NonNull
  public final LayoutPeoStatusInfoJsycZyzlBinding jsycZyzl;

  @NonNull
  public final LayoutPeoStatusInfoKsjyXsBinding ksjyXs;

  /**
   * Wraps an included layout bound by LayoutPopupSpBinding, while linRemark below is a bare
   * LinearLayout found directly.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  @NonNull
  public final LinearLayout linRemark;

  @NonNull
  public final LayoutPeoStatusInfoLsjyBinding lsjy;

  @NonNull
  public final LayoutPeoStatusInfoQbhsBinding qbhs;

  @NonNull
  public final LayoutPeoStatusInfoRjBinding rj;

  @NonNull
  public final LayoutPeoStatusInfoSiwangBinding siwang;

  @NonNull
  public final LayoutPeoStatusInfoTstgBinding tstg;

  @NonNull
  public final TextView tvFjTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final LayoutPeoStatusInfoWczlBinding wczl;

  @NonNull
  public final LayoutPeoStatusInfoXzjlBinding xzjl;

  @NonNull
  public final LayoutPeoStatusInfoYdfwBinding ydfw;

  @NonNull
  public final LayoutPeoStatusInfoYwzlBinding ywzl;

  @NonNull
  public final LayoutPeoStatusInfoZdjuJsBinding zdjuJs;

  /**
   * Private, so instances come only from bind, which supplies each argument only after its lookup
   * succeeded; the constructor itself stores references and checks nothing.
   */
  private ActivityPeoStatusInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btEnd,
      @NonNull LayoutPeoStatusInfoCgcjBinding cgcj, @NonNull LayoutPeoStatusInfoCqwbdBinding cqwbd,
      @NonNull LayoutPeoStatusInfoCwxxBinding cwxx,
      @NonNull LayoutPeoStatusInfoFuxingBinding fuxing, @NonNull XGridViewForScrollView gridImg,
      @NonNull LayoutPeoStatusInfoJsycBinding jsyc,
      @NonNull LayoutPeoStatusInfoJsycZyzlBinding jsycZyzl,
      @NonNull LayoutPeoStatusInfoKsjyXsBinding ksjyXs, @NonNull LayoutPopupSpBinding linPopup,
      @NonNull LinearLayout linRemark, @NonNull LayoutPeoStatusInfoLsjyBinding lsjy,
      @NonNull LayoutPeoStatusInfoQbhsBinding qbhs, @NonNull LayoutPeoStatusInfoRjBinding rj,
      @NonNull LayoutPeoStatusInfoSiwangBinding siwang,
      @NonNull LayoutPeoStatusInfoTstgBinding tstg, @NonNull TextView tvFjTitle,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle, @NonNull TextView tvWork,
      @NonNull LayoutPeoStatusInfoWczlBinding wczl, @NonNull LayoutPeoStatusInfoXzjlBinding xzjl,
      @NonNull LayoutPeoStatusInfoYdfwBinding ydfw, @NonNull LayoutPeoStatusInfoYwzlBinding ywzl,
      @NonNull LayoutPeoStatusInfoZdjuJsBinding zdjuJs) {
    this.rootView = rootView;
    this.btEnd = btEnd;
    this.cgcj = cgcj;
    this.cqwbd = cqwbd;
    this.cwxx = cwxx;
    this.fuxing = fuxing;
    this.gridImg = gridImg;
    this.jsyc = jsyc;
    this.jsycZyzl = jsycZyzl;
    this.ksjyXs = ksjyXs;
    this.linPopup = linPopup;
    this.linRemark = linRemark;
    this.lsjy = lsjy;
    this.qbhs = qbhs;
    this.rj = rj;
    this.siwang = siwang;
    this.tstg = tstg;
    this.tvFjTitle = tvFjTitle;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvWork = tvWork;
    this.wczl = wczl;
    this.xzjl = xzjl;
    this.ydfw = ydfw;
    this.ywzl = ywzl;
    this.zdjuJs = zdjuJs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, the top of the tree that the caller
    // displays or attaches.
    return rootView;
  }

  @NonNull
  public static ActivityPeoStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeoStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: parent only supplies matching layout params, and
    // the add happens explicitly below, so root is the layout itself rather than parent.
    View root = inflater.inflate(R.layout.activity_peo_status_info, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every field from an existing tree in declaration order and returns a binding only
   * when all are present; included sub-layouts are bound as they are found, so their own checks
   * run interleaved with these.
   */
  @NonNull
  public static ActivityPeoStatusInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found,
    // which the error path turns into a name.
    int id;
    // A break anywhere in this labeled block skips the return and lands on the error path after
    // it; the block can only be left by a break or by the return.
    missingId: {
      id = R.id.bt_end;
      // findChildViewById returns null when no view under rootView has this id; the result is
      // assigned to the declared type through the method's generic return.
      TextView btEnd = ViewBindings.findChildViewById(rootView, id);
      if (btEnd == null) {
        break missingId;
      }

      id = R.id.cgcj;
      View cgcj = ViewBindings.findChildViewById(rootView, id);
      if (cgcj == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, which checks its children the same
      // way and can throw its own missing-view exception before this method reaches the next id.
      LayoutPeoStatusInfoCgcjBinding cgcjBinding = LayoutPeoStatusInfoCgcjBinding.bind(cgcj);

      id = R.id.cqwbd;
      View cqwbd = ViewBindings.findChildViewById(rootView, id);
      if (cqwbd == null) {
        break missingId;
      }
      LayoutPeoStatusInfoCqwbdBinding cqwbdBinding = LayoutPeoStatusInfoCqwbdBinding.bind(cqwbd);

      id = R.id.cwxx;
      View cwxx = ViewBindings.findChildViewById(rootView, id);
      if (cwxx == null) {
        break missingId;
      }
      LayoutPeoStatusInfoCwxxBinding cwxxBinding = LayoutPeoStatusInfoCwxxBinding.bind(cwxx);

      id = R.id.fuxing;
      View fuxing = ViewBindings.findChildViewById(rootView, id);
      if (fuxing == null) {
        break missingId;
      }
      LayoutPeoStatusInfoFuxingBinding fuxingBinding =
          LayoutPeoStatusInfoFuxingBinding.bind(fuxing);

      id = R.id.grid_img;
      // Looked up as a plain view with no nested binding, as are linRemark and the four TextViews
      // further down.
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.jsyc;
      View jsyc = ViewBindings.findChildViewById(rootView, id);
      if (jsyc == null) {
        break missingId;
      }
      LayoutPeoStatusInfoJsycBinding jsycBinding = LayoutPeoStatusInfoJsycBinding.bind(jsyc);

      id = R.id.jsyc_zyzl;
      View jsycZyzl = ViewBindings.findChildViewById(rootView, id);
      if (jsycZyzl == null) {
        break missingId;
      }
      LayoutPeoStatusInfoJsycZyzlBinding jsycZyzlBinding =
          LayoutPeoStatusInfoJsycZyzlBinding.bind(jsycZyzl);

      id = R.id.ksjy_xs;
      View ksjyXs = ViewBindings.findChildViewById(rootView, id);
      if (ksjyXs == null) {
        break missingId;
      }
      LayoutPeoStatusInfoKsjyXsBinding ksjyXsBinding =
          LayoutPeoStatusInfoKsjyXsBinding.bind(ksjyXs);

      id = R.id.lin_popup;
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      id = R.id.lin_remark;
      LinearLayout linRemark = ViewBindings.findChildViewById(rootView, id);
      if (linRemark == null) {
        break missingId;
      }

      id = R.id.lsjy;
      View lsjy = ViewBindings.findChildViewById(rootView, id);
      if (lsjy == null) {
        break missingId;
      }
      LayoutPeoStatusInfoLsjyBinding lsjyBinding = LayoutPeoStatusInfoLsjyBinding.bind(lsjy);

      id = R.id.qbhs;
      View qbhs = ViewBindings.findChildViewById(rootView, id);
      if (qbhs == null) {
        break missingId;
      }
      LayoutPeoStatusInfoQbhsBinding qbhsBinding = LayoutPeoStatusInfoQbhsBinding.bind(qbhs);

      id = R.id.rj;
      View rj = ViewBindings.findChildViewById(rootView, id);
      if (rj == null) {
        break missingId;
      }
      LayoutPeoStatusInfoRjBinding rjBinding = LayoutPeoStatusInfoRjBinding.bind(rj);

      id = R.id.siwang;
      View siwang = ViewBindings.findChildViewById(rootView, id);
      if (siwang == null) {
        break missingId;
      }
      LayoutPeoStatusInfoSiwangBinding siwangBinding =
          LayoutPeoStatusInfoSiwangBinding.bind(siwang);

      id = R.id.tstg;
      View tstg = ViewBindings.findChildViewById(rootView, id);
      if (tstg == null) {
        break missingId;
      }
      LayoutPeoStatusInfoTstgBinding tstgBinding = LayoutPeoStatusInfoTstgBinding.bind(tstg);

      id = R.id.tv_fj_title;
      TextView tvFjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFjTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.wczl;
      View wczl = ViewBindings.findChildViewById(rootView, id);
      if (wczl == null) {
        break missingId;
      }
      LayoutPeoStatusInfoWczlBinding wczlBinding = LayoutPeoStatusInfoWczlBinding.bind(wczl);

      id = R.id.xzjl;
      View xzjl = ViewBindings.findChildViewById(rootView, id);
      if (xzjl == null) {
        break missingId;
      }
      LayoutPeoStatusInfoXzjlBinding xzjlBinding = LayoutPeoStatusInfoXzjlBinding.bind(xzjl);

      id = R.id.ydfw;
      View ydfw = ViewBindings.findChildViewById(rootView, id);
      if (ydfw == null) {
        break missingId;
      }
      LayoutPeoStatusInfoYdfwBinding ydfwBinding = LayoutPeoStatusInfoYdfwBinding.bind(ydfw);

      id = R.id.ywzl;
      View ywzl = ViewBindings.findChildViewById(rootView, id);
      if (ywzl == null) {
        break missingId;
      }
      LayoutPeoStatusInfoYwzlBinding ywzlBinding = LayoutPeoStatusInfoYwzlBinding.bind(ywzl);

      id = R.id.zdju_js;
      View zdjuJs = ViewBindings.findChildViewById(rootView, id);
      if (zdjuJs == null) {
        break missingId;
      }
      LayoutPeoStatusInfoZdjuJsBinding zdjuJsBinding =
          LayoutPeoStatusInfoZdjuJsBinding.bind(zdjuJs);

      // Reached only when every lookup above succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPeoStatusInfoBinding((LinearLayout) rootView, btEnd, cgcjBinding,
          cqwbdBinding, cwxxBinding, fuxingBinding, gridImg, jsycBinding, jsycZyzlBinding,
          ksjyXsBinding, linPopupBinding, linRemark, lsjyBinding, qbhsBinding, rjBinding,
          siwangBinding, tstgBinding, tvFjTitle, tvRemark, tvTitle, tvWork, wczlBinding,
          xzjlBinding, ydfwBinding, ywzlBinding, zdjuJsBinding);
    }
    // For example, if cgcj and cqwbd resolve but cwxx does not, id still equals R.id.cwxx here,
    // and getResourceName yields its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; ids after it were never checked, so
    // fixing one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
