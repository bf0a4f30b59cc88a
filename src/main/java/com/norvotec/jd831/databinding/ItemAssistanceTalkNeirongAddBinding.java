/*
 * Binds the item_assistance_talk_neirong_add layout, a LinearLayout holding four EditTexts and one
 * ImageView, into final fields. bind resolves et_name, et_position, et_relative, et_remark and
 * iv_cha in that order and constructs the binding only after all five are found, so every public
 * field is non-null. The first missing ID is reported through a NullPointerException, and the
 * inflate overloads produce the view tree and delegate to bind.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemAssistanceTalkNeirongAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etRelative;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivCha;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private ItemAssistanceTalkNeirongAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull EditText etPosition, @NonNull EditText etRelative,
      @NonNull EditText etRemark, @NonNull ImageView ivCha) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPosition = etPosition;
    this.etRelative = etRelative;
    this.etRemark = etRemark;
    this.ivCha = ivCha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistanceTalkNeirongAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistanceTalkNeirongAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes the inflater return the new root, not the parent, while still
    // letting it derive layout parameters from parent.
    View root = inflater.inflate(R.layout.item_assistance_talk_neirong_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistanceTalkNeirongAddBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Example: if et_remark is absent, the first three lookups succeed, id becomes et_remark, the
    // break skips iv_cha, and the exception names et_remark.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.et_relative;
      EditText etRelative = ViewBindings.findChildViewById(rootView, id);
      if (etRelative == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_cha;
      ImageView ivCha = ViewBindings.findChildViewById(rootView, id);
      if (ivCha == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root class fails this cast.
      return new ItemAssistanceTalkNeirongAddBinding((LinearLayout) rootView, etName, etPosition,
          etRelative, etRemark, ivCha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
