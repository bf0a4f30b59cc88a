/*
 * Holds typed references to the views of the popup_gpt layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which
 * checks for the one required child and then builds the instance. bind can also be called directly
 * on a tree inflated elsewhere. The root and linZz end up as the same LinearLayout.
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

/**
 * View binding for {@code R.layout.popup_gpt}.
 */
public final class PopupGptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLingQiQi1;

  /**
   * Always the same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final LinearLayout linZz;

  private PopupGptBinding(@NonNull LinearLayout rootView, @NonNull TextView btLingQiQi1,
      @NonNull LinearLayout linZz) {
    this.rootView = rootView;
    this.btLingQiQi1 = btLingQiQi1;
    this.linZz = linZz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.popup_gpt} without attaching it to a parent and binds it.
   */
  @NonNull
  public static PopupGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.popup_gpt}, optionally attaches it to {@code parent} and binds it.
   */
  @NonNull
  public static PopupGptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs, while parent still supplies the layout parameters. Attaching is then done
    // by hand, so attachToParent true requires a non-null parent.
    View rootView = inflater.inflate(R.layout.popup_gpt, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds to the given root view.
   */
  @NonNull
  public static PopupGptBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found, and the error path below can name it.
    missingId: {
      id = R.id.bt_ling_qi_qi1;
      TextView btLingQiQi1 = ViewBindings.findChildViewById(rootView, id);
      if (btLingQiQi1 == null) {
        break missingId;
      }

      // The child search only looks below rootView, so the root's own view is taken by cast
      // instead. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout linZz = (LinearLayout) rootView;

      return new PopupGptBinding((LinearLayout) rootView, btLingQiQi1, linZz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
