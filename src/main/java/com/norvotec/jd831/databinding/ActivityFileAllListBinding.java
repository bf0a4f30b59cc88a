/*
 * Binds the file list layout: a header block under base_top, a RecyclerView and a TabLayout inside
 * a CoordinatorLayout root. inflate builds the tree from the layout resource and passes it to
 * bind. bind finds the views by id, binds the header through its own bind, and returns a new
 * instance or throws naming the missing id. The instance keeps no state beyond these final view
 * references.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norvotec.jd831.R;

public final class ActivityFileAllListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A header binding taken from the view with id base_top; its inner views are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final BaseTopGroundImgBinding baseTop;

  @NonNull
  public final RecyclerView fileSelectContent;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityFileAllListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding baseTop, @NonNull RecyclerView fileSelectContent,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.baseTop = baseTop;
    this.fileSelectContent = fileSelectContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileAllListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is base_top, file_select_content, tabLayout; a tree that holds only the header and
    // the TabLayout fails at file_select_content, and the TabLayout lookup never runs.
    missingId: {
      id = R.id.base_top;
      View baseTop = ViewBindings.findChildViewById(rootView, id);
      if (baseTop == null) {
        break missingId;
      }
      // Built before the other two lookups, so it is created even when a later lookup then makes
      // bind throw.
      BaseTopGroundImgBinding binding_baseTop = BaseTopGroundImgBinding.bind(baseTop);

      id = R.id.file_select_content;
      RecyclerView fileSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (fileSelectContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityFileAllListBinding((CoordinatorLayout) rootView, binding_baseTop,
          fileSelectContent, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
