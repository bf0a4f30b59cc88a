/*
 * Wraps the item_rqhc_propaganda layout: a CardView root with theme, submit-time and
 * participant-count text views, exposed as public final fields. Every route to an instance goes
 * through bind, which looks up the three ids in turn and then either builds the binding or throws
 * a NullPointerException naming the first missing id.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemRqhcPropagandaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTheme;

  /**
   * Private; bind has already checked the three views, so none of these fields is null.
   */
  private ItemRqhcPropagandaBinding(@NonNull CardView rootView,
      @NonNull TextView tvParticipantCount, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.tvParticipantCount = tvParticipantCount;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRqhcPropagandaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRqhcPropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done below so that bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.item_rqhc_propaganda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRqhcPropagandaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_participant_count;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      return new ItemRqhcPropagandaBinding((CardView) rootView, tvParticipantCount, tvSubmitTime,
          tvTheme);
    }
    // id still holds the last id tried, which is the one that failed. If tv_submit_time is absent,
    // for example, tv_theme is never looked up and tv_submit_time is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
