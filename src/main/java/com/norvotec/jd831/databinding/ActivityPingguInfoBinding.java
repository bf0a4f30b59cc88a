/*
 * Collects every view of the activity_pinggu_info layout into one object so callers reach them
 * through typed fields instead of repeated lookups. The children are four included layouts held as
 * their own binding objects, a grid, an image, twenty LinearLayout containers and twenty-nine
 * TextViews. inflate builds the tree from the layout resource and hands the root to bind; bind can
 * also be used alone on a root inflated elsewhere. bind resolves each id in a fixed order and
 * constructs the object only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityPingguInfoBinding implements ViewBinding {
  /**
   * This is the root that bind was given, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the include found under id base, not the included view itself.
   * BaseTopGroundImgBinding is also the type the other activity bindings here use for their
   * base_top include.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  /**
   * Declared with the app's XGridViewForScrollView type, so the view under grid_img must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout linDfx;

  /**
   * This field holds a LayoutPopupSpBinding built from the included view, not a LinearLayout, even
   * though its id starts with lin_.
   */
  @NonNull
  public final LayoutPopupSpBinding linPopup;

  /**
   * This and the following ll fields are plain LinearLayout containers. bind checks only that each
   * one exists, not what it contains.
   */
  @NonNull
  public final LinearLayout llBz;

  @NonNull
  public final LinearLayout llContactStatement;

  @NonNull
  public final LinearLayout llEvaluationForm;

  @NonNull
  public final LinearLayout llNextPlan;

  @NonNull
  public final LinearLayout llOffice;

  @NonNull
  public final LinearLayout llOfficer;

  @NonNull
  public final LinearLayout llPersonalStatement;

  @NonNull
  public final LinearLayout llPoliceLeader;

  @NonNull
  public final LinearLayout llPoliceOfficer;

  @NonNull
  public final LinearLayout llPreliminaryResult;

  @NonNull
  public final LinearLayout llPrimaryEvaluation;

  @NonNull
  public final LinearLayout llQuantitativeScore;

  @NonNull
  public final LinearLayout llResponsiblePolice;

  @NonNull
  public final LinearLayout llRiskBehavior;

  @NonNull
  public final LinearLayout llScoffice;

  @NonNull
  public final LinearLayout llTownCadre;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final LinearLayout llVillageCadre;

  @NonNull
  public final LinearLayout llWorkGroup;

  /**
   * Holds the binding for the include under id peo, built by LayoutPeopleInfoBaseBinding.bind once
   * that view is found.
   */
  @NonNull
  public final LayoutPeopleInfoBaseBinding peo;

  /**
   * Holds the binding for the include under id top, built by LayoutPeopleInfoNewTopBinding.bind
   * right after its lookup.
   */
  @NonNull
  public final LayoutPeopleInfoNewTopBinding top;

  /**
   * This is the first of the 29 TextView fields. Each one is resolved by the same lookup step in
   * bind and is non-null once the binding exists.
   */
  @NonNull
  public final TextView tvCbjg;

  @NonNull
  public final TextView tvCsGb;

  @NonNull
  public final TextView tvDfxYz;

  @NonNull
  public final TextView tvFxDj;

  @NonNull
  public final TextView tvFxxwf;

  @NonNull
  public final TextView tvGlyr;

  @NonNull
  public final TextView tvGzQm;

  @NonNull
  public final TextView tvGzTime;

  @NonNull
  public final TextView tvJdNr;

  @NonNull
  public final TextView tvJdQm;

  @NonNull
  public final TextView tvJdTime;

  @NonNull
  public final TextView tvJfDate;

  @NonNull
  public final TextView tvLhdf;

  @NonNull
  public final TextView tvLxrcs;

  @NonNull
  public final TextView tvPcsZr;

  @NonNull
  public final TextView tvPcsZrld;

  @NonNull
  public final TextView tvPcsZrmj;

  @NonNull
  public final TextView tvPgQk;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWangGe;

  @NonNull
  public final TextView tvWangGeYuan;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvXybJh;

  @NonNull
  public final TextView tvXybQm;

  @NonNull
  public final TextView tvXybTime;

  @NonNull
  public final TextView tvZjGb;

  @NonNull
  public final TextView tvZzjg;

  /**
   * Private, so bind is the only way to build an instance. The 56 parameters, root first, must
   * stay in the same order as the arguments bind passes. Many share a type, so a swap would still
   * compile but would silently mix up views.
   */
  private ActivityPingguInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull XGridViewForScrollView gridImg,
      @NonNull ImageView ivTag, @NonNull LinearLayout linDfx,
      @NonNull LayoutPopupSpBinding linPopup, @NonNull LinearLayout llBz,
      @NonNull LinearLayout llContactStatement, @NonNull LinearLayout llEvaluationForm,
      @NonNull LinearLayout llNextPlan, @NonNull LinearLayout llOffice,
      @NonNull LinearLayout llOfficer, @NonNull LinearLayout llPersonalStatement,
      @NonNull LinearLayout llPoliceLeader, @NonNull LinearLayout llPoliceOfficer,
      @NonNull LinearLayout llPreliminaryResult, @NonNull LinearLayout llPrimaryEvaluation,
      @NonNull LinearLayout llQuantitativeScore, @NonNull LinearLayout llResponsiblePolice,
      @NonNull LinearLayout llRiskBehavior, @NonNull LinearLayout llScoffice,
      @NonNull LinearLayout llTownCadre, @NonNull LinearLayout llUnit,
      @NonNull LinearLayout llVillageCadre, @NonNull LinearLayout llWorkGroup,
      @NonNull LayoutPeopleInfoBaseBinding peo, @NonNull LayoutPeopleInfoNewTopBinding top,
      @NonNull TextView tvCbjg, @NonNull TextView tvCsGb, @NonNull TextView tvDfxYz,
      @NonNull TextView tvFxDj, @NonNull TextView tvFxxwf, @NonNull TextView tvGlyr,
      @NonNull TextView tvGzQm, @NonNull TextView tvGzTime, @NonNull TextView tvJdNr,
      @NonNull TextView tvJdQm, @NonNull TextView tvJdTime, @NonNull TextView tvJfDate,
      @NonNull TextView tvLhdf, @NonNull TextView tvLxrcs, @NonNull TextView tvPcsZr,
      @NonNull TextView tvPcsZrld, @NonNull TextView tvPcsZrmj, @NonNull TextView tvPgQk,
      @NonNull TextView tvRemark, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvWangGe, @NonNull TextView tvWangGeYuan, @NonNull TextView tvWork,
      @NonNull TextView tvXybJh, @NonNull TextView tvXybQm, @NonNull TextView tvXybTime,
      @NonNull TextView tvZjGb, @NonNull TextView tvZzjg) {
    // These are plain assignments with no checks; non-nullness rests on bind having already
    // rejected every null lookup.
    this.rootView = rootView;
    this.base = base;
    this.gridImg = gridImg;
    this.ivTag = ivTag;
    this.linDfx = linDfx;
    this.linPopup = linPopup;
    this.llBz = llBz;
    this.llContactStatement = llContactStatement;
    this.llEvaluationForm = llEvaluationForm;
    this.llNextPlan = llNextPlan;
    this.llOffice = llOffice;
    this.llOfficer = llOfficer;
    this.llPersonalStatement = llPersonalStatement;
    this.llPoliceLeader = llPoliceLeader;
    this.llPoliceOfficer = llPoliceOfficer;
    this.llPreliminaryResult = llPreliminaryResult;
    this.llPrimaryEvaluation = llPrimaryEvaluation;
    this.llQuantitativeScore = llQuantitativeScore;
    this.llResponsiblePolice = llResponsiblePolice;
    this.llRiskBehavior = llRiskBehavior;
    this.llScoffice = llScoffice;
    this.llTownCadre = llTownCadre;
    this.llUnit = llUnit;
    this.llVillageCadre = llVillageCadre;
    this.llWorkGroup = llWorkGroup;
    this.peo = peo;
    this.top = top;
    this.tvCbjg = tvCbjg;
    this.tvCsGb = tvCsGb;
    this.tvDfxYz = tvDfxYz;
    this.tvFxDj = tvFxDj;
    this.tvFxxwf = tvFxxwf;
    this.tvGlyr = tvGlyr;
    this.tvGzQm = tvGzQm;
    this.tvGzTime = tvGzTime;
    this.tvJdNr = tvJdNr;
    this.tvJdQm = tvJdQm;
    this.tvJdTime = tvJdTime;
    this.tvJfDate = tvJfDate;
    this.tvLhdf = tvLhdf;
    this.tvLxrcs = tvLxrcs;
    this.tvPcsZr = tvPcsZr;
    this.tvPcsZrld = tvPcsZrld;
    this.tvPcsZrmj = tvPcsZrmj;
    this.tvPgQk = tvPgQk;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvWangGe = tvWangGe;
    this.tvWangGeYuan = tvWangGeYuan;
    this.tvWork = tvWork;
    this.tvXybJh = tvXybJh;
    this.tvXybQm = tvXybQm;
    this.tvXybTime = tvXybTime;
    this.tvZjGb = tvZjGb;
    this.tvZzjg = tvZzjg;
  }

  /**
   * Satisfies ViewBinding. The returned view is the root of the whole inflated tree, the one to
   * attach or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form passes null and false, so the root gets no layout params from a parent and
   * is left detached.
   */
  @NonNull
  public static ActivityPingguInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingguInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.activity_pinggu_info, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so a layout missing a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityPingguInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it still holds the id that was not found, which
    // the code below turns into a name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Ids are tried in
    // alphabetical order of their names, so that order decides which missing id is reported.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The include is bound right after its lookup, before later ids are checked. A failure
      // inside BaseTopGroundImgBinding.bind therefore surfaces before a missing grid_img would.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.lin_dfx;
      LinearLayout linDfx = ViewBindings.findChildViewById(rootView, id);
      if (linDfx == null) {
        break missingId;
      }

      id = R.id.lin_popup;
      // Looked up as a plain View because only the LayoutPopupSpBinding built from it is kept; the
      // View itself is not stored.
      View linPopup = ViewBindings.findChildViewById(rootView, id);
      if (linPopup == null) {
        break missingId;
      }
      LayoutPopupSpBinding linPopupBinding = LayoutPopupSpBinding.bind(linPopup);

      // The nineteen ll_ containers are checked one after another. With ll_office and ll_unit both
      // absent, the search stops at ll_office and ll_unit is never looked up.
      id = R.id.ll_bz;
      LinearLayout llBz = ViewBindings.findChildViewById(rootView, id);
      if (llBz == null) {
        break missingId;
      }

      id = R.id.ll_contact_statement;
      LinearLayout llContactStatement = ViewBindings.findChildViewById(rootView, id);
      if (llContactStatement == null) {
        break missingId;
      }

      id = R.id.ll_evaluation_form;
      LinearLayout llEvaluationForm = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluationForm == null) {
        break missingId;
      }

      id = R.id.ll_next_plan;
      LinearLayout llNextPlan = ViewBindings.findChildViewById(rootView, id);
      if (llNextPlan == null) {
        break missingId;
      }

      id = R.id.ll_office;
      LinearLayout llOffice = ViewBindings.findChildViewById(rootView, id);
      if (llOffice == null) {
        break missingId;
      }

      // ll_officer is a separate id from ll_office and is looked up after it, because the shorter
      // name sorts first.
      id = R.id.ll_officer;
      LinearLayout llOfficer = ViewBindings.findChildViewById(rootView, id);
      if (llOfficer == null) {
        break missingId;
      }

      id = R.id.ll_personal_statement;
      LinearLayout llPersonalStatement = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalStatement == null) {
        break missingId;
      }

      id = R.id.ll_police_leader;
      LinearLayout llPoliceLeader = ViewBindings.findChildViewById(rootView, id);
      if (llPoliceLeader == null) {
        break missingId;
      }

      id = R.id.ll_police_officer;
      LinearLayout llPoliceOfficer = ViewBindings.findChildViewById(rootView, id);
      if (llPoliceOfficer == null) {
        break missingId;
      }

      id = R.id.ll_preliminary_result;
      LinearLayout llPreliminaryResult = ViewBindings.findChildViewById(rootView, id);
      if (llPreliminaryResult == null) {
        break missingId;
      }

      id = R.id.ll_primary_evaluation;
      LinearLayout llPrimaryEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryEvaluation == null) {
        break missingId;
      }

      id = R.id.ll_quantitative_score;
      LinearLayout llQuantitativeScore = ViewBindings.findChildViewById(rootView, id);
      if (llQuantitativeScore == null) {
        break missingId;
      }

      id = R.id.ll_responsible_police;
      LinearLayout llResponsiblePolice = ViewBindings.findChildViewById(rootView, id);
      if (llResponsiblePolice == null) {
        break missingId;
      }

      id = R.id.ll_risk_behavior;
      LinearLayout llRiskBehavior = ViewBindings.findChildViewById(rootView, id);
      if (llRiskBehavior == null) {
        break missingId;
      }

      id = R.id.ll_scoffice;
      LinearLayout llScoffice = ViewBindings.findChildViewById(rootView, id);
      if (llScoffice == null) {
        break missingId;
      }

      id = R.id.ll_town_cadre;
      LinearLayout llTownCadre = ViewBindings.findChildViewById(rootView, id);
      if (llTownCadre == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.ll_village_cadre;
      LinearLayout llVillageCadre = ViewBindings.findChildViewById(rootView, id);
      if (llVillageCadre == null) {
        break missingId;
      }

      id = R.id.ll_work_group;
      LinearLayout llWorkGroup = ViewBindings.findChildViewById(rootView, id);
      if (llWorkGroup == null) {
        break missingId;
      }

      // peo and top are the last two includes, and each is bound as soon as it is found.
      id = R.id.peo;
      View peo = ViewBindings.findChildViewById(rootView, id);
      if (peo == null) {
        break missingId;
      }
      LayoutPeopleInfoBaseBinding peoBinding = LayoutPeopleInfoBaseBinding.bind(peo);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutPeopleInfoNewTopBinding topBinding = LayoutPeopleInfoNewTopBinding.bind(top);

      // The TextView lookups begin here and run through tv_zzjg. Names such as tv_gz_qm and
      // tv_xyb_time are also looked up by ActivityPingguAddBinding, and since R.id holds one
      // constant per name, both bindings use the same value.
      id = R.id.tv_cbjg;
      TextView tvCbjg = ViewBindings.findChildViewById(rootView, id);
      if (tvCbjg == null) {
        break missingId;
      }

      id = R.id.tv_cs_gb;
      TextView tvCsGb = ViewBindings.findChildViewById(rootView, id);
      if (tvCsGb == null) {
        break missingId;
      }

      id = R.id.tv_dfx_yz;
      TextView tvDfxYz = ViewBindings.findChildViewById(rootView, id);
      if (tvDfxYz == null) {
        break missingId;
      }

      id = R.id.tv_fx_dj;
      TextView tvFxDj = ViewBindings.findChildViewById(rootView, id);
      if (tvFxDj == null) {
        break missingId;
      }

      // tv_fx_dj is checked before tv_fxxwf because the underscore sorts before x.
      id = R.id.tv_fxxwf;
      TextView tvFxxwf = ViewBindings.findChildViewById(rootView, id);
      if (tvFxxwf == null) {
        break missingId;
      }

      id = R.id.tv_glyr;
      TextView tvGlyr = ViewBindings.findChildViewById(rootView, id);
      if (tvGlyr == null) {
        break missingId;
      }

      id = R.id.tv_gz_qm;
      TextView tvGzQm = ViewBindings.findChildViewById(rootView, id);
      if (tvGzQm == null) {
        break missingId;
      }

      id = R.id.tv_gz_time;
      TextView tvGzTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGzTime == null) {
        break missingId;
      }

      id = R.id.tv_jd_nr;
      TextView tvJdNr = ViewBindings.findChildViewById(rootView, id);
      if (tvJdNr == null) {
        break missingId;
      }

      id = R.id.tv_jd_qm;
      TextView tvJdQm = ViewBindings.findChildViewById(rootView, id);
      if (tvJdQm == null) {
        break missingId;
      }

      id = R.id.tv_jd_time;
      TextView tvJdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJdTime == null) {
        break missingId;
      }

      id = R.id.tv_jf_date;
      TextView tvJfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJfDate == null) {
        break missingId;
      }

      id = R.id.tv_lhdf;
      TextView tvLhdf = ViewBindings.findChildViewById(rootView, id);
      if (tvLhdf == null) {
        break missingId;
      }

      id = R.id.tv_lxrcs;
      TextView tvLxrcs = ViewBindings.findChildViewById(rootView, id);
      if (tvLxrcs == null) {
        break missingId;
      }

      id = R.id.tv_pcs_zr;
      TextView tvPcsZr = ViewBindings.findChildViewById(rootView, id);
      if (tvPcsZr == null) {
        break missingId;
      }

      // tv_pcs_zr, tv_pcs_zrld and tv_pcs_zrmj are three distinct ids. The shortest is checked
      // first because it is a prefix of the other two.
      id = R.id.tv_pcs_zrld;
      TextView tvPcsZrld = ViewBindings.findChildViewById(rootView, id);
      if (tvPcsZrld == null) {
        break missingId;
      }

      id = R.id.tv_pcs_zrmj;
      TextView tvPcsZrmj = ViewBindings.findChildViewById(rootView, id);
      if (tvPcsZrmj == null) {
        break missingId;
      }

      id = R.id.tv_pg_qk;
      TextView tvPgQk = ViewBindings.findChildViewById(rootView, id);
      if (tvPgQk == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_wang_ge;
      TextView tvWangGe = ViewBindings.findChildViewById(rootView, id);
      if (tvWangGe == null) {
        break missingId;
      }

      // tv_wang_ge_yuan is its own id, separate from tv_wang_ge, and is checked after it.
      id = R.id.tv_wang_ge_yuan;
      TextView tvWangGeYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvWangGeYuan == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tv_xyb_jh;
      TextView tvXybJh = ViewBindings.findChildViewById(rootView, id);
      if (tvXybJh == null) {
        break missingId;
      }

      id = R.id.tv_xyb_qm;
      TextView tvXybQm = ViewBindings.findChildViewById(rootView, id);
      if (tvXybQm == null) {
        break missingId;
      }

      id = R.id.tv_xyb_time;
      TextView tvXybTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXybTime == null) {
        break missingId;
      }

      // If tv_zj_gb were the only missing id, every earlier lookup would succeed and the message
      // would name tv_zj_gb.
      id = R.id.tv_zj_gb;
      TextView tvZjGb = ViewBindings.findChildViewById(rootView, id);
      if (tvZjGb == null) {
        break missingId;
      }

      // This is the last lookup; passing this check means all 55 required children were found.
      id = R.id.tv_zzjg;
      TextView tvZzjg = ViewBindings.findChildViewById(rootView, id);
      if (tvZzjg == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. The cast assumes activity_pinggu_info has a
      // LinearLayout root and throws ClassCastException otherwise.
      return new ActivityPingguInfoBinding((LinearLayout) rootView, baseBinding, gridImg, ivTag,
          linDfx, linPopupBinding, llBz, llContactStatement, llEvaluationForm, llNextPlan, llOffice,
          llOfficer, llPersonalStatement, llPoliceLeader, llPoliceOfficer, llPreliminaryResult,
          llPrimaryEvaluation, llQuantitativeScore, llResponsiblePolice, llRiskBehavior, llScoffice,
          llTownCadre, llUnit, llVillageCadre, llWorkGroup, peoBinding, topBinding, tvCbjg, tvCsGb,
          tvDfxYz, tvFxDj, tvFxxwf, tvGlyr, tvGzQm, tvGzTime, tvJdNr, tvJdQm, tvJdTime, tvJfDate,
          tvLhdf, tvLxrcs, tvPcsZr, tvPcsZrld, tvPcsZrmj, tvPgQk, tvRemark, tvTime, tvUnit,
          tvWangGe, tvWangGeYuan, tvWork, tvXybJh, tvXybQm, tvXybTime, tvZjGb, tvZzjg);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
