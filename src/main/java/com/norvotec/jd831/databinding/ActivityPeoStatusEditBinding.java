/*
 * Gives typed access to every view the activity_peo_status_edit layout needs. There are eleven
 * directly found views: a Button, an image grid, two ImageViews, two LinearLayouts and five
 * TextViews. Twenty-three more sections are each located by id and then wrapped in their own
 * binding class. inflate creates the LinearLayout-rooted tree and hands it to bind, which checks
 * the ids in ascending name order and throws a NullPointerException at the first absent one. Only
 * a fully resolved binding is returned, so none of the thirty-four public fields is null
 * afterwards.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPeoStatusEditBinding implements ViewBinding {
  /**
   * The root that bind searched; every other field's view, including each section's root, lies
   * somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * Stores the binding made from the view under the cgcj id; as with every Layout…Binding field
   * here, the section's View itself is not kept as a separate field.
   */
  @NonNull
  public final LayoutPeoStatusEditCgcjBinding cgcj;

  @NonNull
  public final LayoutPeoStatusEditCqwbdBinding cqwbd;

  @NonNull
  public final LayoutPeoStatusEditCwxxBinding cwxx;

  @NonNull
  public final LayoutPeoStatusEditFuxingBinding fuxing;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LayoutPeoStatusEditHjdqyBinding hjdqy;

  @NonNull
  public final ImageView ivBzTag;

  @NonNull
  public final ImageView ivFjTag;

  @NonNull
  public final LayoutPeoStatusEditJsycBinding jsyc;

  @NonNull
  public final LayoutPeoStatusEditJsycZyzlBinding jsycZyzl;

  @NonNull
  public final LayoutPeoStatusEditKsjyXsBinding ksjyXs;

  @NonNull
  public final LinearLayout linDiFj;

  @NonNull
  public final LinearLayout linRemark;

  @NonNull
  public final LayoutPeoStatusEditQbhsBinding qbhs;

  @NonNull
  public final LayoutPeoStatusEditRjBinding rj;

  @NonNull
  public final LayoutPeoStatusEditSiwangBinding siwang;

  @NonNull
  public final LayoutPeoStatusEditTstgBinding tstg;

  @NonNull
  public final TextView tvCwxxInfo;

  @NonNull
  public final TextView tvFjTitle;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvPeoType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LayoutPeoStatusEditXzjlBinding xzjl;

  /**
   * ydHjSqBg and ydZjCl share the binding type LayoutYdSerSureGzhXxbFyjXysBinding but come from
   * two different ids, so each wraps a separate view.
   */
  @NonNull
  public final LayoutYdSerSureGzhXxbFyjXysBinding ydHjSqBg;

  @NonNull
  public final LayoutYdSerSureSpbZxhTzsBinding ydHjZxTz;

  @NonNull
  public final LayoutYdSerSureGzhXxbFyjXysBinding ydZjCl;

  @NonNull
  public final LayoutPeoStatusEditYdfwBinding ydfw;

  @NonNull
  public final LayoutPeoStatusEditYdfwHjdqyBinding ydfwHjdqy;

  @NonNull
  public final LayoutPeoStatusEditYdfwHjzmBinding ydfwHjzm;

  @NonNull
  public final LayoutPeoStatusEditYslsjyBinding yslsjy;

  @NonNull
  public final LayoutPeoStatusEditYwwczlBinding ywwczl;

  @NonNull
  public final LayoutPeoStatusEditYwzlBinding ywzl;

  @NonNull
  public final LayoutPeoStatusEditZdjuJsBinding zdjuJs;

  /**
   * Only bind calls this private constructor, and only after all thirty-four lookups succeeded.
   */
  private ActivityPeoStatusEditBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull LayoutPeoStatusEditCgcjBinding cgcj, @NonNull LayoutPeoStatusEditCqwbdBinding cqwbd,
      @NonNull LayoutPeoStatusEditCwxxBinding cwxx,
      @NonNull LayoutPeoStatusEditFuxingBinding fuxing, @NonNull XGridViewForScrollView gridImg,
      @NonNull LayoutPeoStatusEditHjdqyBinding hjdqy, @NonNull ImageView ivBzTag,
      @NonNull ImageView ivFjTag, @NonNull LayoutPeoStatusEditJsycBinding jsyc,
      @NonNull LayoutPeoStatusEditJsycZyzlBinding jsycZyzl,
      @NonNull LayoutPeoStatusEditKsjyXsBinding ksjyXs, @NonNull LinearLayout linDiFj,
      @NonNull LinearLayout linRemark, @NonNull LayoutPeoStatusEditQbhsBinding qbhs,
      @NonNull LayoutPeoStatusEditRjBinding rj, @NonNull LayoutPeoStatusEditSiwangBinding siwang,
      @NonNull LayoutPeoStatusEditTstgBinding tstg, @NonNull TextView tvCwxxInfo,
      @NonNull TextView tvFjTitle, @NonNull TextView tvImgInfo, @NonNull TextView tvPeoType,
      @NonNull TextView tvRemark, @NonNull LayoutPeoStatusEditXzjlBinding xzjl,
      @NonNull LayoutYdSerSureGzhXxbFyjXysBinding ydHjSqBg,
      @NonNull LayoutYdSerSureSpbZxhTzsBinding ydHjZxTz,
      @NonNull LayoutYdSerSureGzhXxbFyjXysBinding ydZjCl,
      @NonNull LayoutPeoStatusEditYdfwBinding ydfw,
      @NonNull LayoutPeoStatusEditYdfwHjdqyBinding ydfwHjdqy,
      @NonNull LayoutPeoStatusEditYdfwHjzmBinding ydfwHjzm,
      @NonNull LayoutPeoStatusEditYslsjyBinding yslsjy,
      @NonNull LayoutPeoStatusEditYwwczlBinding ywwczl,
      @NonNull LayoutPeoStatusEditYwzlBinding ywzl,
      @NonNull LayoutPeoStatusEditZdjuJsBinding zdjuJs) {
    // Each assignment mirrors one parameter; no argument is checked or transformed here.
    this.rootView = rootView;
    this.btSure = btSure;
    this.cgcj = cgcj;
    this.cqwbd = cqwbd;
    this.cwxx = cwxx;
    this.fuxing = fuxing;
    this.gridImg = gridImg;
    this.hjdqy = hjdqy;
    this.ivBzTag = ivBzTag;
    this.ivFjTag = ivFjTag;
    this.jsyc = jsyc;
    this.jsycZyzl = jsycZyzl;
    this.ksjyXs = ksjyXs;
    this.linDiFj = linDiFj;
    this.linRemark = linRemark;
    this.qbhs = qbhs;
    this.rj = rj;
    this.siwang = siwang;
    this.tstg = tstg;
    this.tvCwxxInfo = tvCwxxInfo;
    this.tvFjTitle = tvFjTitle;
    this.tvImgInfo = tvImgInfo;
    this.tvPeoType = tvPeoType;
    this.tvRemark = tvRemark;
    this.xzjl = xzjl;
    this.ydHjSqBg = ydHjSqBg;
    this.ydHjZxTz = ydHjZxTz;
    this.ydZjCl = ydZjCl;
    this.ydfw = ydfw;
    this.ydfwHjdqy = ydfwHjdqy;
    this.ydfwHjzm = ydfwHjzm;
    this.yslsjy = yslsjy;
    this.ywwczl = ywwczl;
    this.ywzl = ywzl;
    this.zdjuJs = zdjuJs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeoStatusEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not applied against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeoStatusEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated LinearLayout; with true the
    // inflater would return the parent, and bind would search the parent and try to cast it.
    View root = inflater.inflate(R.layout.activity_peo_status_edit, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation still yields the layout root, but this path needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeoStatusEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is the only state carried from inside the labeled
    // block to the error path after it.
    int id;
    // Every lookup below either continues or breaks out; with thirty-four required ids, the return
    // statement is reached only when all of them are present.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cgcj;
      // Fetched as a plain View because only the nested bind call on the next lines uses it, and
      // only after the null check.
      View cgcj = ViewBindings.findChildViewById(rootView, id);
      if (cgcj == null) {
        break missingId;
      }
      // The section binding is created right after its own lookup, so it is built before any later
      // id is checked.
      LayoutPeoStatusEditCgcjBinding cgcjBinding = LayoutPeoStatusEditCgcjBinding.bind(cgcj);

      id = R.id.cqwbd;
      View cqwbd = ViewBindings.findChildViewById(rootView, id);
      if (cqwbd == null) {
        break missingId;
      }
      LayoutPeoStatusEditCqwbdBinding cqwbdBinding = LayoutPeoStatusEditCqwbdBinding.bind(cqwbd);

      id = R.id.cwxx;
      View cwxx = ViewBindings.findChildViewById(rootView, id);
      if (cwxx == null) {
        break missingId;
      }
      LayoutPeoStatusEditCwxxBinding cwxxBinding = LayoutPeoStatusEditCwxxBinding.bind(cwxx);

      id = R.id.fuxing;
      View fuxing = ViewBindings.findChildViewById(rootView, id);
      if (fuxing == null) {
        break missingId;
      }
      LayoutPeoStatusEditFuxingBinding fuxingBinding =
          LayoutPeoStatusEditFuxingBinding.bind(fuxing);

      // The view under grid_img must be an XGridViewForScrollView or a subclass, otherwise the
      // assignment throws ClassCastException.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.hjdqy;
      View hjdqy = ViewBindings.findChildViewById(rootView, id);
      if (hjdqy == null) {
        break missingId;
      }
      LayoutPeoStatusEditHjdqyBinding hjdqyBinding = LayoutPeoStatusEditHjdqyBinding.bind(hjdqy);

      // Both tag ImageViews are required like every other view; deleting either one from the
      // layout makes every call to bind throw.
      id = R.id.iv_bz_tag;
      ImageView ivBzTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBzTag == null) {
        break missingId;
      }

      id = R.id.iv_fj_tag;
      ImageView ivFjTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFjTag == null) {
        break missingId;
      }

      id = R.id.jsyc;
      View jsyc = ViewBindings.findChildViewById(rootView, id);
      if (jsyc == null) {
        break missingId;
      }
      LayoutPeoStatusEditJsycBinding jsycBinding = LayoutPeoStatusEditJsycBinding.bind(jsyc);

      id = R.id.jsyc_zyzl;
      View jsycZyzl = ViewBindings.findChildViewById(rootView, id);
      if (jsycZyzl == null) {
        break missingId;
      }
      LayoutPeoStatusEditJsycZyzlBinding jsycZyzlBinding =
          LayoutPeoStatusEditJsycZyzlBinding.bind(jsycZyzl);

      id = R.id.ksjy_xs;
      View ksjyXs = ViewBindings.findChildViewById(rootView, id);
      if (ksjyXs == null) {
        break missingId;
      }
      LayoutPeoStatusEditKsjyXsBinding ksjyXsBinding =
          LayoutPeoStatusEditKsjyXsBinding.bind(ksjyXs);

      // Both are typed LinearLayout, so a different container type under lin_di_fj or lin_remark
      // fails the assignment.
      id = R.id.lin_di_fj;
      LinearLayout linDiFj = ViewBindings.findChildViewById(rootView, id);
      if (linDiFj == null) {
        break missingId;
      }

      id = R.id.lin_remark;
      LinearLayout linRemark = ViewBindings.findChildViewById(rootView, id);
      if (linRemark == null) {
        break missingId;
      }

      id = R.id.qbhs;
      View qbhs = ViewBindings.findChildViewById(rootView, id);
      if (qbhs == null) {
        break missingId;
      }
      LayoutPeoStatusEditQbhsBinding qbhsBinding = LayoutPeoStatusEditQbhsBinding.bind(qbhs);

      id = R.id.rj;
      View rj = ViewBindings.findChildViewById(rootView, id);
      if (rj == null) {
        break missingId;
      }
      LayoutPeoStatusEditRjBinding rjBinding = LayoutPeoStatusEditRjBinding.bind(rj);

      id = R.id.siwang;
      View siwang = ViewBindings.findChildViewById(rootView, id);
      if (siwang == null) {
        break missingId;
      }
      LayoutPeoStatusEditSiwangBinding siwangBinding =
          LayoutPeoStatusEditSiwangBinding.bind(siwang);

      id = R.id.tstg;
      View tstg = ViewBindings.findChildViewById(rootView, id);
      if (tstg == null) {
        break missingId;
      }
      LayoutPeoStatusEditTstgBinding tstgBinding = LayoutPeoStatusEditTstgBinding.bind(tstg);

      // The five TextViews, from tv_cwxx_info to tv_remark, are checked one after another because
      // their names sort together.
      id = R.id.tv_cwxx_info;
      TextView tvCwxxInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCwxxInfo == null) {
        break missingId;
      }

      id = R.id.tv_fj_title;
      TextView tvFjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFjTitle == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_peo_type;
      TextView tvPeoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPeoType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.xzjl;
      View xzjl = ViewBindings.findChildViewById(rootView, id);
      if (xzjl == null) {
        break missingId;
      }
      LayoutPeoStatusEditXzjlBinding xzjlBinding = LayoutPeoStatusEditXzjlBinding.bind(xzjl);

      // The three yd_ ids are bound through LayoutYdSerSure binding classes, while the other
      // twenty sections use LayoutPeoStatusEdit ones.
      id = R.id.yd_hj_sq_bg;
      View ydHjSqBg = ViewBindings.findChildViewById(rootView, id);
      if (ydHjSqBg == null) {
        break missingId;
      }
      // Same binding class as ydZjCl below; each call binds a different found view.
      LayoutYdSerSureGzhXxbFyjXysBinding ydHjSqBgBinding =
          LayoutYdSerSureGzhXxbFyjXysBinding.bind(ydHjSqBg);

      id = R.id.yd_hj_zx_tz;
      View ydHjZxTz = ViewBindings.findChildViewById(rootView, id);
      if (ydHjZxTz == null) {
        break missingId;
      }
      LayoutYdSerSureSpbZxhTzsBinding ydHjZxTzBinding =
          LayoutYdSerSureSpbZxhTzsBinding.bind(ydHjZxTz);

      id = R.id.yd_zj_cl;
      View ydZjCl = ViewBindings.findChildViewById(rootView, id);
      if (ydZjCl == null) {
        break missingId;
      }
      LayoutYdSerSureGzhXxbFyjXysBinding ydZjClBinding =
          LayoutYdSerSureGzhXxbFyjXysBinding.bind(ydZjCl);

      // Ordering example: yd_hj_sq_bg, yd_hj_zx_tz and yd_zj_cl are checked before ydfw because
      // '_' sorts before 'f', so if yd_zj_cl and ydfw were both missing the error would name
      // yd_zj_cl.
      id = R.id.ydfw;
      View ydfw = ViewBindings.findChildViewById(rootView, id);
      if (ydfw == null) {
        break missingId;
      }
      LayoutPeoStatusEditYdfwBinding ydfwBinding = LayoutPeoStatusEditYdfwBinding.bind(ydfw);

      id = R.id.ydfw_hjdqy;
      View ydfwHjdqy = ViewBindings.findChildViewById(rootView, id);
      if (ydfwHjdqy == null) {
        break missingId;
      }
      LayoutPeoStatusEditYdfwHjdqyBinding ydfwHjdqyBinding =
          LayoutPeoStatusEditYdfwHjdqyBinding.bind(ydfwHjdqy);

      id = R.id.ydfw_hjzm;
      View ydfwHjzm = ViewBindings.findChildViewById(rootView, id);
      if (ydfwHjzm == null) {
        break missingId;
      }
      LayoutPeoStatusEditYdfwHjzmBinding ydfwHjzmBinding =
          LayoutPeoStatusEditYdfwHjzmBinding.bind(ydfwHjzm);

      id = R.id.yslsjy;
      View yslsjy = ViewBindings.findChildViewById(rootView, id);
      if (yslsjy == null) {
        break missingId;
      }
      LayoutPeoStatusEditYslsjyBinding yslsjyBinding =
          LayoutPeoStatusEditYslsjyBinding.bind(yslsjy);

      id = R.id.ywwczl;
      View ywwczl = ViewBindings.findChildViewById(rootView, id);
      if (ywwczl == null) {
        break missingId;
      }
      LayoutPeoStatusEditYwwczlBinding ywwczlBinding =
          LayoutPeoStatusEditYwwczlBinding.bind(ywwczl);

      id = R.id.ywzl;
      View ywzl = ViewBindings.findChildViewById(rootView, id);
      if (ywzl == null) {
        break missingId;
      }
      LayoutPeoStatusEditYwzlBinding ywzlBinding = LayoutPeoStatusEditYwzlBinding.bind(ywzl);

      // zdju_js is last in name order; if it resolves, every earlier lookup has already succeeded.
      id = R.id.zdju_js;
      View zdjuJs = ViewBindings.findChildViewById(rootView, id);
      if (zdjuJs == null) {
        break missingId;
      }
      LayoutPeoStatusEditZdjuJsBinding zdjuJsBinding =
          LayoutPeoStatusEditZdjuJsBinding.bind(zdjuJs);

      // Arguments must follow the constructor's parameter order exactly; ydHjSqBgBinding and
      // ydZjClBinding have the same type, so swapping them would still compile but would store
      // each section's binding in the other's field.
      return new ActivityPeoStatusEditBinding((LinearLayout) rootView, btSure, cgcjBinding,
          cqwbdBinding, cwxxBinding, fuxingBinding, gridImg, hjdqyBinding, ivBzTag, ivFjTag,
          jsycBinding, jsycZyzlBinding, ksjyXsBinding, linDiFj, linRemark, qbhsBinding, rjBinding,
          siwangBinding, tstgBinding, tvCwxxInfo, tvFjTitle, tvImgInfo, tvPeoType, tvRemark,
          xzjlBinding, ydHjSqBgBinding, ydHjZxTzBinding, ydZjClBinding, ydfwBinding,
          ydfwHjdqyBinding, ydfwHjzmBinding, yslsjyBinding, ywwczlBinding, ywzlBinding,
          zdjuJsBinding);
    }
    // Reached only through a break; id then equals the first absent id in lookup order, for
    // example R.id.tstg if everything before it was found, and getResourceName maps it to the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a layout that lacks any one of the thirty-four views from producing a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
