/*
 * Binds the item_weifafanzui_list layout. inflate creates the view tree and hands its root to
 * bind. bind looks up each required child by id, stops at the first one it cannot find, and
 * otherwise passes every view to the private constructor. The result holds final references, so
 * callers read fields such as tvCrimeReason or tvSubmitTime directly instead of calling
 * findViewById each time. The root is a CardView, and the cardView field is that same root rather
 * than a separate child.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemWeifafanzuiListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root itself rather than from an id lookup, so cardView and rootView refer to one
   * object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final ImageView ivSpTag;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView submitTimeTitle;

  @NonNull
  public final TextView submitterTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCrimeReason;

  @NonNull
  public final TextView tvCrimeTime;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, which has already checked that no argument is null.
   */
  private ItemWeifafanzuiListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView dateTitle, @NonNull ImageView ivSpTag, @NonNull LinearLayout lin,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout ll, @NonNull TextView submitTimeTitle, @NonNull TextView submitterTitle,
      @NonNull TextView title, @NonNull TextView tvCrimeReason, @NonNull TextView tvCrimeTime,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTitle = dateTitle;
    this.ivSpTag = ivSpTag;
    this.lin = lin;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.ll = ll;
    this.submitTimeTitle = submitTimeTitle;
    this.submitterTitle = submitterTitle;
    this.title = title;
    this.tvCrimeReason = tvCrimeReason;
    this.tvCrimeTime = tvCrimeTime;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitter = tvSubmitter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeifafanzuiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the new root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeifafanzuiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent while leaving it detached. Attachment, if asked for, happens in the next step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weifafanzui_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeifafanzuiListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Casting the root first means that a layout whose root is not a CardView fails with
      // ClassCastException before any child lookup.
      CardView cardView = (CardView) rootView;

      // Lookups run in a fixed order and the first miss wins: if both date_title and tv_title were
      // absent, the break happens here and the message names only date_title.
      id = R.id.date_title;
      // findChildViewById searches the views under rootView, so each id has to belong to a
      // descendant of the card.
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.iv_sp_tag;
      ImageView ivSpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpTag == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.submit_time_title;
      TextView submitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeTitle == null) {
        break missingId;
      }

      id = R.id.submitter_title;
      TextView submitterTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitterTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_crime_reason;
      TextView tvCrimeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCrimeReason == null) {
        break missingId;
      }

      id = R.id.tv_crime_time;
      TextView tvCrimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCrimeTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submitter;
      TextView tvSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups found a view. The root is passed twice, once
      // as rootView and once as cardView.
      return new ItemWeifafanzuiListBinding((CardView) rootView, cardView, dateTitle, ivSpTag, lin,
          lin1, lin2, lin3, ll, submitTimeTitle, submitterTitle, title, tvCrimeReason, tvCrimeTime,
          tvSubmitTime, tvSubmitter, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, so the message ends in id/date_title when that child is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
