/*
 * Gives typed access to the LinearLayout root and three children of the item_talk_neirong_add
 * layout: the text views et_name and et_relative and the image iv_cha. Either inflate overload
 * parses the layout and passes its root to bind, which resolves each child and builds the instance
 * or throws when one is absent.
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

public final class ItemTalkNeirongAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etRelative;

  @NonNull
  public final ImageView ivCha;

  private ItemTalkNeirongAddBinding(@NonNull LinearLayout rootView, @NonNull TextView etName,
      @NonNull TextView etRelative, @NonNull ImageView ivCha) {
    this.rootView = rootView;
    this.etName = etName;
    this.etRelative = etRelative;
    this.ivCha = ivCha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkNeirongAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to produce LayoutParams
    // from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkNeirongAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here is what makes inflate return the layout root rather than parent; attachToParent
    // is honoured by the addView below instead.
    View root = inflater.inflate(R.layout.item_talk_neirong_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkNeirongAddBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_relative;
      TextView etRelative = ViewBindings.findChildViewById(rootView, id);
      if (etRelative == null) {
        break missingId;
      }

      id = R.id.iv_cha;
      ImageView ivCha = ViewBindings.findChildViewById(rootView, id);
      if (ivCha == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, else ClassCastException.
      return new ItemTalkNeirongAddBinding((LinearLayout) rootView, etName, etRelative, ivCha);
    }
    // id still names the failed lookup, for example R.id.et_relative when et_name was found but
    // et_relative was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
