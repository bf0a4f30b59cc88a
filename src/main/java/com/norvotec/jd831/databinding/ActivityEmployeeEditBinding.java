/*
 * Holds typed references to the views of the employee edit layout, so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which builds the view tree
 * from the layout resource, or from bind, which takes a tree that already exists; both paths end
 * in bind. bind finds the nested header block, four text inputs, a row layout and two text views
 * by id. If any of those ids is absent, bind throws instead of returning a partial object, so
 * every public field of a returned instance is set.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityEmployeeEditBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its type matches the cast in bind, so the layout's
   * outermost element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding object rather than a view: it wraps the included header block found under R.id.base
   * and is built through that class's own bind.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final LinearLayout llSuperior;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSuperior;

  private ActivityEmployeeEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etPosition,
      @NonNull LinearLayout llSuperior, @NonNull TextView tvSave, @NonNull TextView tvSuperior) {
    this.rootView = rootView;
    this.base = base;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.llSuperior = llSuperior;
    this.tvSave = tvSave;
    this.tvSuperior = tvSuperior;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters during inflation, and attaching
    // happens by hand on the next lines; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_employee_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If base, et_id_card and et_name are found but et_phone is not, the block exits with id
    // holding R.id.et_phone and the later lookups are skipped, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The header's binding is built as soon as its view is found, before the remaining lookups
      // run.
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.ll_superior;
      LinearLayout llSuperior = ViewBindings.findChildViewById(rootView, id);
      if (llSuperior == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_superior;
      TextView tvSuperior = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperior == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CoordinatorLayout, even
      // when every id was found.
      return new ActivityEmployeeEditBinding((CoordinatorLayout) rootView, binding_base, etIdCard,
          etName, etPhone, etPosition, llSuperior, tvSave, tvSuperior);
    }
    // Gives the full name, for example "com.norvotec.jd831:id/et_name", so the message shows which
    // id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
