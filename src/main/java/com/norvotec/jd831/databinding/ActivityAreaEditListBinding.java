/*
 * Gives typed access to the views of the activity_area_edit_list layout, so callers do not repeat
 * findViewById lookups. Callers either inflate the layout through one of the two inflate methods,
 * which pass the new root to bind, or hand an already inflated root straight to bind. bind looks
 * up every required child by resource ID in ascending ID-name order. It builds the immutable
 * holder only when all of them are found, and the first missing one aborts with an exception
 * naming that ID. The included header is wrapped in its own BaseTopGroundImgBinding, and getRoot
 * returns the CoordinatorLayout root for use as the content view.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

/**
 * All view fields are final and set once by the private constructor, so a binding always reflects
 * the views found at bind time; a freshly inflated tree needs a new binding.
 */
public final class ActivityAreaEditListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is what the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding for the included header rather than a plain View, so the header's
   * children are reached through that binding's fields.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btStatus;

  @NonNull
  public final Button btSure;

  @NonNull
  public final LinearLayout layoutChemicalHeader;

  @NonNull
  public final RelativeLayout layoutContainerContent;

  @NonNull
  public final View layoutPersonnelDivider;

  @NonNull
  public final LinearLayout layoutPersonnelHeader;

  @NonNull
  public final LinearLayout llChemicalList;

  @NonNull
  public final LinearLayout llPersonnelList;

  @NonNull
  public final LinearLayout llWhitelistMembers;

  @NonNull
  public final RecyclerView rvContainerList;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAddContainer;

  @NonNull
  public final TextView tvAreaAddress;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvAreaStatus;

  @NonNull
  public final TextView tvAreaType;

  @NonNull
  public final TextView tvCameraCount;

  /**
   * Declared as an ImageView despite its prefix, so image setters apply to it, not text setters.
   */
  @NonNull
  public final ImageView tvNoData;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvViewCamera;

  @NonNull
  public final TextView tvWhitelistCount;

  @NonNull
  public final TextView tvWhitelistCountLabel;

  @NonNull
  public final TextView tvWhitelistMembersLabel;

  /**
   * Private, so instances come only from bind, which passes a value only after its lookup returned
   * non-null.
   */
  private ActivityAreaEditListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btStatus, @NonNull Button btSure,
      @NonNull LinearLayout layoutChemicalHeader, @NonNull RelativeLayout layoutContainerContent,
      @NonNull View layoutPersonnelDivider, @NonNull LinearLayout layoutPersonnelHeader,
      @NonNull LinearLayout llChemicalList, @NonNull LinearLayout llPersonnelList,
      @NonNull LinearLayout llWhitelistMembers, @NonNull RecyclerView rvContainerList,
      @NonNull ScrollView svContent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAddContainer, @NonNull TextView tvAreaAddress,
      @NonNull TextView tvAreaName, @NonNull TextView tvAreaStatus, @NonNull TextView tvAreaType,
      @NonNull TextView tvCameraCount, @NonNull ImageView tvNoData, @NonNull TextView tvOpenTime,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvViewCamera,
      @NonNull TextView tvWhitelistCount, @NonNull TextView tvWhitelistCountLabel,
      @NonNull TextView tvWhitelistMembersLabel) {
    this.rootView = rootView;
    this.base = base;
    this.btStatus = btStatus;
    this.btSure = btSure;
    this.layoutChemicalHeader = layoutChemicalHeader;
    this.layoutContainerContent = layoutContainerContent;
    this.layoutPersonnelDivider = layoutPersonnelDivider;
    this.layoutPersonnelHeader = layoutPersonnelHeader;
    this.llChemicalList = llChemicalList;
    this.llPersonnelList = llPersonnelList;
    this.llWhitelistMembers = llWhitelistMembers;
    this.rvContainerList = rvContainerList;
    this.svContent = svContent;
    this.swipeRefresh = swipeRefresh;
    this.tvAddContainer = tvAddContainer;
    this.tvAreaAddress = tvAreaAddress;
    this.tvAreaName = tvAreaName;
    this.tvAreaStatus = tvAreaStatus;
    this.tvAreaType = tvAreaType;
    this.tvCameraCount = tvCameraCount;
    this.tvNoData = tvNoData;
    this.tvOpenTime = tvOpenTime;
    this.tvSectionTitle = tvSectionTitle;
    this.tvViewCamera = tvViewCamera;
    this.tvWhitelistCount = tvWhitelistCount;
    this.tvWhitelistCountLabel = tvWhitelistCountLabel;
    this.tvWhitelistMembersLabel = tvWhitelistMembersLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.activity_area_edit_list, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaEditListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the ID that was
    // missing.
    int id;
    // Labeled block: every break skips the return and falls straight through to the error path
    // after the block.
    missingId: {
      id = R.id.base;
      // findChildViewById searches the views below rootView by ID; a null result means this
      // inflated tree has no view with that ID.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header binding is created before the remaining lookups, so any failure inside that
      // binding surfaces before later IDs are checked.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.bt_status;
      // The generic lookup result is cast on assignment, so a view of another class under this ID
      // fails here with ClassCastException rather than returning null.
      Button btStatus = ViewBindings.findChildViewById(rootView, id);
      if (btStatus == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.layout_chemical_header;
      LinearLayout layoutChemicalHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutChemicalHeader == null) {
        break missingId;
      }

      id = R.id.layout_container_content;
      RelativeLayout layoutContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerContent == null) {
        break missingId;
      }

      id = R.id.layout_personnel_divider;
      View layoutPersonnelDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonnelDivider == null) {
        break missingId;
      }

      id = R.id.layout_personnel_header;
      LinearLayout layoutPersonnelHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonnelHeader == null) {
        break missingId;
      }

      id = R.id.ll_chemical_list;
      LinearLayout llChemicalList = ViewBindings.findChildViewById(rootView, id);
      if (llChemicalList == null) {
        break missingId;
      }

      id = R.id.ll_personnel_list;
      LinearLayout llPersonnelList = ViewBindings.findChildViewById(rootView, id);
      if (llPersonnelList == null) {
        break missingId;
      }

      id = R.id.ll_whitelist_members;
      LinearLayout llWhitelistMembers = ViewBindings.findChildViewById(rootView, id);
      if (llWhitelistMembers == null) {
        break missingId;
      }

      id = R.id.rv_container_list;
      RecyclerView rvContainerList = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerList == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_container;
      TextView tvAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContainer == null) {
        break missingId;
      }

      id = R.id.tv_area_address;
      TextView tvAreaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAddress == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_area_status;
      TextView tvAreaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaStatus == null) {
        break missingId;
      }

      id = R.id.tv_area_type;
      TextView tvAreaType = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaType == null) {
        break missingId;
      }

      id = R.id.tv_camera_count;
      TextView tvCameraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      // The lookup for this ID must yield an ImageView to pass the assignment.
      ImageView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_camera;
      TextView tvViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCamera == null) {
        break missingId;
      }

      id = R.id.tv_whitelist_count;
      TextView tvWhitelistCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelistCount == null) {
        break missingId;
      }

      id = R.id.tv_whitelist_count_label;
      TextView tvWhitelistCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelistCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_whitelist_members_label;
      TextView tvWhitelistMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelistMembersLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivityAreaEditListBinding((CoordinatorLayout) rootView, binding_base, btStatus,
          btSure, layoutChemicalHeader, layoutContainerContent, layoutPersonnelDivider,
          layoutPersonnelHeader, llChemicalList, llPersonnelList, llWhitelistMembers,
          rvContainerList, svContent, swipeRefresh, tvAddContainer, tvAreaAddress, tvAreaName,
          tvAreaStatus, tvAreaType, tvCameraCount, tvNoData, tvOpenTime, tvSectionTitle,
          tvViewCamera, tvWhitelistCount, tvWhitelistCountLabel, tvWhitelistMembersLabel);
    }
    // getResourceName turns the numeric ID into its full package:type/name form; for example, if
    // tv_open_time is absent, the message ends in id/tv_open_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one are never attempted, so only the first absent ID in the order
    // above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
