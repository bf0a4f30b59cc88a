/*
 * Gives typed, non-null access to the LinearLayout root and three children of the
 * activity_quarter_pre_add layout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up every required child, wraps the included year selector in its own binding and
 * creates the instance, or throws when a child is absent.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityQuarterPreAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout quarterTitle;

  @NonNull
  public final LinearLayout quartersContainer;

  @NonNull
  public final ItemYearSelectorBinding yearInclude;

  /**
   * Private, so bind is the only way to get an instance, and each field is set exactly once.
   */
  private ActivityQuarterPreAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quarterTitle, @NonNull LinearLayout quartersContainer,
      @NonNull ItemYearSelectorBinding yearInclude) {
    this.rootView = rootView;
    this.quarterTitle = quarterTitle;
    this.quartersContainer = quartersContainer;
    this.yearInclude = yearInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuarterPreAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuarterPreAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce fitting layout params. Attaching is
    // left to the check below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_quarter_pre_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuarterPreAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before searching, so a break leaves in id the first missing view in
    // this order, and the message below names it.
    missingId: {
      id = R.id.quarter_title;
      LinearLayout quarterTitle = ViewBindings.findChildViewById(rootView, id);
      if (quarterTitle == null) {
        break missingId;
      }

      id = R.id.quarters_container;
      LinearLayout quartersContainer = ViewBindings.findChildViewById(rootView, id);
      if (quartersContainer == null) {
        break missingId;
      }

      id = R.id.year_include;
      View yearInclude = ViewBindings.findChildViewById(rootView, id);
      if (yearInclude == null) {
        break missingId;
      }
      ItemYearSelectorBinding binding_yearInclude = ItemYearSelectorBinding.bind(yearInclude);

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityQuarterPreAddBinding((LinearLayout) rootView, quarterTitle,
          quartersContainer, binding_yearInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
