/*
 * Binds the activity_inventory_init_add layout, whose root is a LinearLayout, to six typed fields:
 * the included header bae, the LinearLayout btAdd, the buttons btPreview and btSure, a stock
 * RecyclerView and the tips text. inflate builds the tree and passes it to bind. bind looks the
 * ids up in declaration order and returns only when all six are found; otherwise it throws, naming
 * the first absent id. The fields are final and assigned once, so a binding keeps pointing at the
 * same views for as long as it is held.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityInventoryInitAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding bae;

  /**
   * btAdd is a LinearLayout rather than a Button, so only View and ViewGroup methods apply to it.
   */
  @NonNull
  public final LinearLayout btAdd;

  @NonNull
  public final Button btPreview;

  @NonNull
  public final Button btSure;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textTips;

  private ActivityInventoryInitAddBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopGroundImgBinding bae, @NonNull LinearLayout btAdd,
      @NonNull Button btPreview, @NonNull Button btSure, @NonNull RecyclerView recycler,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.bae = bae;
    this.btAdd = btAdd;
    this.btPreview = btPreview;
    this.btSure = btSure;
    this.recycler = recycler;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryInitAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryInitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view the layout root rather than the parent;
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_inventory_init_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryInitAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bae;
      View bae = ViewBindings.findChildViewById(rootView, id);
      if (bae == null) {
        break missingId;
      }
      // Binding the include runs its own required-view checks, which can throw before bt_add and
      // the later ids are looked up.
      BaseTopGroundImgBinding baeBinding = BaseTopGroundImgBinding.bind(bae);

      id = R.id.bt_add;
      LinearLayout btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_preview;
      Button btPreview = ViewBindings.findChildViewById(rootView, id);
      if (btPreview == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.recycler;
      // This is the androidx RecyclerView, unlike the XRecyclerView used by the list screens.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityInventoryInitAddBinding((LinearLayout) rootView, baeBinding, btAdd,
          btPreview, btSure, recycler, textTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
