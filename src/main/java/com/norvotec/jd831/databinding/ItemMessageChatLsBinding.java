/*
 * Wraps one inflated item_message_chat_ls layout and exposes each of its required child views as a
 * final field, so callers reach them without repeated id lookups. Control runs from either inflate
 * overload through bind, which finds every child by id under the root and then hands all of them
 * to the private constructor. If any id is absent, bind stops at the first one it fails to find
 * and throws a NullPointerException naming that id, so no half-filled binding is ever returned.
 * The root view must be a LinearLayout because bind casts it to one. After construction the fields
 * never change, so a binding can be kept beside its view for as long as that view is reused.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.EllipsizeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Only bind constructs instances, so every object of this class has all of its fields set to views
 * that were found in one layout tree.
 */
public final class ItemMessageChatLsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view object that bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and marked non-null, and bind checks each one before
   * construction, so callers may use any of them without null checks.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSure;

  /**
   * A matching pair of FrameLayouts; like every field they hold whatever the layout declares at
   * that id, and bind's typed lookup fails with ClassCastException if the declared class differs.
   */
  @NonNull
  public final FrameLayout feImgVideoLeft;

  @NonNull
  public final FrameLayout feImgVideoRight;

  @NonNull
  public final ImageView ivDbZt;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivFileTypeLeft;

  @NonNull
  public final ImageView ivLeftContent;

  @NonNull
  public final ImageView ivPlayLeft;

  @NonNull
  public final ImageView ivPlayRight;

  @NonNull
  public final ImageView ivRightContent;

  @NonNull
  public final LinearLayout leftBubble;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final TextView leftContentDw;

  /**
   * Typed as RoundedImageView from the makeramen library rather than a plain ImageView, so the
   * layout must declare that class at left_image.
   */
  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final ImageView leftImageCon;

  @NonNull
  public final ImageView leftImageDw;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final LinearLayout linDb;

  @NonNull
  public final LinearLayout linDbWc;

  @NonNull
  public final LinearLayout linDi;

  @NonNull
  public final LinearLayout linFile;

  @NonNull
  public final LinearLayout linFileLeft;

  @NonNull
  public final LinearLayout linHeadLeft;

  @NonNull
  public final LinearLayout linHeadRight;

  @NonNull
  public final LinearLayout linLeftDw;

  @NonNull
  public final LinearLayout linRightDw;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final LinearLayout linTextRight;

  /**
   * RecyclerView displays no rows until a caller gives it a LayoutManager and an adapter, and
   * nothing in this class does either for recycle or recycleWc.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleWc;

  @NonNull
  public final LinearLayout rightBubble;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final TextView rightContent1;

  @NonNull
  public final TextView rightContentDw;

  @NonNull
  public final RoundedImageView rightImage;

  @NonNull
  public final ImageView rightImageCon;

  @NonNull
  public final ImageView rightImageDw;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView tvDbBt;

  @NonNull
  public final TextView tvDbBtWc;

  @NonNull
  public final TextView tvDbWcDb;

  @NonNull
  public final TextView tvDbWcDbNr;

  /**
   * Both file-name fields use the app's own EllipsizeTextView type, so the layout must declare
   * that exact class, or a subclass of it, at these ids.
   */
  @NonNull
  public final EllipsizeTextView tvFileName;

  @NonNull
  public final EllipsizeTextView tvFileNameLeft;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileSizeLeft;

  @NonNull
  public final TextView tvLxkf;

  @NonNull
  public final TextView tvMessageStatus;

  @NonNull
  public final TextView tvPicNameLeft;

  @NonNull
  public final TextView tvPicNameRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWc;

  /**
   * Declared as a plain View, so any view class placed at the views id satisfies the lookup and no
   * cast can fail for it.
   */
  @NonNull
  public final View views;

  /**
   * The parameter order here must match the argument order in bind's constructor call exactly;
   * because many parameters share a type, a swap would still compile but would wire fields to the
   * wrong views.
   */
  private ItemMessageChatLsBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btSure, @NonNull FrameLayout feImgVideoLeft,
      @NonNull FrameLayout feImgVideoRight, @NonNull ImageView ivDbZt,
      @NonNull ImageView ivFileType, @NonNull ImageView ivFileTypeLeft,
      @NonNull ImageView ivLeftContent, @NonNull ImageView ivPlayLeft, @NonNull ImageView ivPlayRight,
      @NonNull ImageView ivRightContent, @NonNull LinearLayout leftBubble,
      @NonNull TextView leftContent, @NonNull TextView leftContentDw,
      @NonNull RoundedImageView leftImage, @NonNull ImageView leftImageCon,
      @NonNull ImageView leftImageDw, @NonNull TextView leftName, @NonNull LinearLayout linDb,
      @NonNull LinearLayout linDbWc, @NonNull LinearLayout linDi, @NonNull LinearLayout linFile,
      @NonNull LinearLayout linFileLeft, @NonNull LinearLayout linHeadLeft,
      @NonNull LinearLayout linHeadRight, @NonNull LinearLayout linLeftDw,
      @NonNull LinearLayout linRightDw, @NonNull LinearLayout linText,
      @NonNull LinearLayout linTextRight, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycleWc, @NonNull LinearLayout rightBubble,
      @NonNull TextView rightContent, @NonNull TextView rightContent1,
      @NonNull TextView rightContentDw, @NonNull RoundedImageView rightImage,
      @NonNull ImageView rightImageCon, @NonNull ImageView rightImageDw,
      @NonNull TextView rightName, @NonNull TextView tvDbBt, @NonNull TextView tvDbBtWc,
      @NonNull TextView tvDbWcDb, @NonNull TextView tvDbWcDbNr,
      @NonNull EllipsizeTextView tvFileName, @NonNull EllipsizeTextView tvFileNameLeft,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileSizeLeft, @NonNull TextView tvLxkf,
      @NonNull TextView tvMessageStatus, @NonNull TextView tvPicNameLeft,
      @NonNull TextView tvPicNameRight, @NonNull TextView tvTime, @NonNull TextView tvWc,
      @NonNull View views) {
    // Each assignment stores a reference that bind has already checked is not null, which is what
    // backs the NonNull marks on the fields.
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.feImgVideoLeft = feImgVideoLeft;
    this.feImgVideoRight = feImgVideoRight;
    this.ivDbZt = ivDbZt;
    this.ivFileType = ivFileType;
    this.ivFileTypeLeft = ivFileTypeLeft;
    this.ivLeftContent = ivLeftContent;
    this.ivPlayLeft = ivPlayLeft;
    this.ivPlayRight = ivPlayRight;
    this.ivRightContent = ivRightContent;
    this.leftBubble = leftBubble;
    this.leftContent = leftContent;
    this.leftContentDw = leftContentDw;
    this.leftImage = leftImage;
    this.leftImageCon = leftImageCon;
    this.leftImageDw = leftImageDw;
    this.leftName = leftName;
    this.linDb = linDb;
    this.linDbWc = linDbWc;
    this.linDi = linDi;
    this.linFile = linFile;
    this.linFileLeft = linFileLeft;
    this.linHeadLeft = linHeadLeft;
    this.linHeadRight = linHeadRight;
    this.linLeftDw = linLeftDw;
    this.linRightDw = linRightDw;
    this.linText = linText;
    this.linTextRight = linTextRight;
    this.recycle = recycle;
    this.recycleWc = recycleWc;
    this.rightBubble = rightBubble;
    this.rightContent = rightContent;
    this.rightContent1 = rightContent1;
    this.rightContentDw = rightContentDw;
    this.rightImage = rightImage;
    this.rightImageCon = rightImageCon;
    this.rightImageDw = rightImageDw;
    this.rightName = rightName;
    this.tvDbBt = tvDbBt;
    this.tvDbBtWc = tvDbBtWc;
    this.tvDbWcDb = tvDbWcDb;
    this.tvDbWcDbNr = tvDbWcDbNr;
    this.tvFileName = tvFileName;
    this.tvFileNameLeft = tvFileNameLeft;
    this.tvFileSize = tvFileSize;
    this.tvFileSizeLeft = tvFileSizeLeft;
    this.tvLxkf = tvLxkf;
    this.tvMessageStatus = tvMessageStatus;
    this.tvPicNameLeft = tvPicNameLeft;
    this.tvPicNameRight = tvPicNameRight;
    this.tvTime = tvTime;
    this.tvWc = tvWc;
    this.views = views;
  }

  /**
   * Satisfies the ViewBinding contract; callers pass this view to setContentView or return it as
   * an item's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root unchanged, so repeated calls give the same object.
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams, so the root
   * element's layout_width and layout_height attributes are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static ItemMessageChatLsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the three-argument overload never reaches addView
    // on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced for
   * addView; when false the parent only supplies LayoutParams for the new root.
   */
  @NonNull
  public static ItemMessageChatLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because LayoutInflater returns the parent instead of the new
    // view when attaching, and bind needs the inflated root itself to cast and search.
    View root = inflater.inflate(R.layout.item_message_chat_ls, parent, false);
    // Attaching is done by hand after inflation, so the same root ends up in the parent as if the
    // inflater had attached it, while root still points at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the inflated layout lacks a required id; when attachToParent was true the
    // view has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one that inflate just made, which lets a caller bind a view
   * that was inflated earlier or recycled.
   */
  @NonNull
  public static ItemMessageChatLsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, skipping
    // the constructor call, while id keeps the value that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it holds the one that was missing; the
      // lookups run in a fixed order, so only the first missing id is ever reported.
      id = R.id.bt_cancel;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // this id; the result is cast to the declared type on assignment.
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // Example: if bt_cancel is found but bt_sure is not, id holds R.id.bt_sure when the block is
      // left, and the exception message names bt_sure even if later ids are also absent.
      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.fe_img_video_left;
      FrameLayout feImgVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (feImgVideoLeft == null) {
        break missingId;
      }

      id = R.id.fe_img_video_right;
      FrameLayout feImgVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (feImgVideoRight == null) {
        break missingId;
      }

      id = R.id.iv_db_zt;
      ImageView ivDbZt = ViewBindings.findChildViewById(rootView, id);
      if (ivDbZt == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.iv_file_type_left;
      ImageView ivFileTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFileTypeLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_content;
      ImageView ivLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftContent == null) {
        break missingId;
      }

      id = R.id.iv_play_left;
      ImageView ivPlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLeft == null) {
        break missingId;
      }

      id = R.id.iv_play_right;
      ImageView ivPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRight == null) {
        break missingId;
      }

      id = R.id.iv_right_content;
      ImageView ivRightContent = ViewBindings.findChildViewById(rootView, id);
      if (ivRightContent == null) {
        break missingId;
      }

      // The bubble containers are looked up like every leaf view, so a layout that nests a view
      // inside them still resolves, because the search goes deeper than rootView's direct
      // children.
      id = R.id.left_bubble;
      LinearLayout leftBubble = ViewBindings.findChildViewById(rootView, id);
      if (leftBubble == null) {
        break missingId;
      }

      id = R.id.left_content;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.left_content_dw;
      TextView leftContentDw = ViewBindings.findChildViewById(rootView, id);
      if (leftContentDw == null) {
        break missingId;
      }

      id = R.id.left_image;
      RoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_image_con;
      ImageView leftImageCon = ViewBindings.findChildViewById(rootView, id);
      if (leftImageCon == null) {
        break missingId;
      }

      id = R.id.left_image_dw;
      ImageView leftImageDw = ViewBindings.findChildViewById(rootView, id);
      if (leftImageDw == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.lin_db;
      LinearLayout linDb = ViewBindings.findChildViewById(rootView, id);
      if (linDb == null) {
        break missingId;
      }

      id = R.id.lin_db_wc;
      LinearLayout linDbWc = ViewBindings.findChildViewById(rootView, id);
      if (linDbWc == null) {
        break missingId;
      }

      id = R.id.lin_di;
      LinearLayout linDi = ViewBindings.findChildViewById(rootView, id);
      if (linDi == null) {
        break missingId;
      }

      id = R.id.lin_file;
      LinearLayout linFile = ViewBindings.findChildViewById(rootView, id);
      if (linFile == null) {
        break missingId;
      }

      id = R.id.lin_file_left;
      LinearLayout linFileLeft = ViewBindings.findChildViewById(rootView, id);
      if (linFileLeft == null) {
        break missingId;
      }

      id = R.id.lin_head_left;
      LinearLayout linHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (linHeadLeft == null) {
        break missingId;
      }

      id = R.id.lin_head_right;
      LinearLayout linHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (linHeadRight == null) {
        break missingId;
      }

      id = R.id.lin_left_dw;
      LinearLayout linLeftDw = ViewBindings.findChildViewById(rootView, id);
      if (linLeftDw == null) {
        break missingId;
      }

      id = R.id.lin_right_dw;
      LinearLayout linRightDw = ViewBindings.findChildViewById(rootView, id);
      if (linRightDw == null) {
        break missingId;
      }

      id = R.id.lin_text;
      LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
      if (linText == null) {
        break missingId;
      }

      id = R.id.lin_text_right;
      LinearLayout linTextRight = ViewBindings.findChildViewById(rootView, id);
      if (linTextRight == null) {
        break missingId;
      }

      // Both RecyclerViews must exist in the layout even if a given row leaves one of them empty,
      // since a missing one aborts the whole bind.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_wc;
      RecyclerView recycleWc = ViewBindings.findChildViewById(rootView, id);
      if (recycleWc == null) {
        break missingId;
      }

      id = R.id.right_bubble;
      LinearLayout rightBubble = ViewBindings.findChildViewById(rootView, id);
      if (rightBubble == null) {
        break missingId;
      }

      id = R.id.right_content;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_content1;
      TextView rightContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rightContent1 == null) {
        break missingId;
      }

      id = R.id.right_content_dw;
      TextView rightContentDw = ViewBindings.findChildViewById(rootView, id);
      if (rightContentDw == null) {
        break missingId;
      }

      id = R.id.right_image;
      RoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image_con;
      ImageView rightImageCon = ViewBindings.findChildViewById(rootView, id);
      if (rightImageCon == null) {
        break missingId;
      }

      id = R.id.right_image_dw;
      ImageView rightImageDw = ViewBindings.findChildViewById(rootView, id);
      if (rightImageDw == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.tv_db_bt;
      TextView tvDbBt = ViewBindings.findChildViewById(rootView, id);
      if (tvDbBt == null) {
        break missingId;
      }

      id = R.id.tv_db_bt_wc;
      TextView tvDbBtWc = ViewBindings.findChildViewById(rootView, id);
      if (tvDbBtWc == null) {
        break missingId;
      }

      id = R.id.tv_db_wc_db;
      TextView tvDbWcDb = ViewBindings.findChildViewById(rootView, id);
      if (tvDbWcDb == null) {
        break missingId;
      }

      id = R.id.tv_db_wc_db_nr;
      TextView tvDbWcDbNr = ViewBindings.findChildViewById(rootView, id);
      if (tvDbWcDbNr == null) {
        break missingId;
      }

      // A lookup that finds a view of the wrong class fails with ClassCastException here rather
      // than with the missing-id exception, because that path only handles null results.
      id = R.id.tv_file_name;
      EllipsizeTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_name_left;
      EllipsizeTextView tvFileNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_size_left;
      TextView tvFileSizeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeLeft == null) {
        break missingId;
      }

      id = R.id.tv_lxkf;
      TextView tvLxkf = ViewBindings.findChildViewById(rootView, id);
      if (tvLxkf == null) {
        break missingId;
      }

      id = R.id.tv_message_status;
      TextView tvMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_left;
      TextView tvPicNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_right;
      TextView tvPicNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wc;
      TextView tvWc = ViewBindings.findChildViewById(rootView, id);
      if (tvWc == null) {
        break missingId;
      }

      // The last check; reaching the return below means every one of the required ids was present.
      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, so a root of another class passes all
      // the lookups and then fails with ClassCastException instead of the missing-view message.
      return new ItemMessageChatLsBinding((LinearLayout) rootView, btCancel, btSure,
          feImgVideoLeft, feImgVideoRight, ivDbZt, ivFileType, ivFileTypeLeft, ivLeftContent,
          ivPlayLeft, ivPlayRight, ivRightContent, leftBubble, leftContent, leftContentDw,
          leftImage, leftImageCon, leftImageDw, leftName, linDb, linDbWc, linDi, linFile,
          linFileLeft, linHeadLeft, linHeadRight, linLeftDw, linRightDw, linText, linTextRight,
          recycle, recycleWc, rightBubble, rightContent, rightContent1, rightContentDw, rightImage,
          rightImageCon, rightImageDw, rightName, tvDbBt, tvDbBtWc, tvDbWcDb, tvDbWcDbNr, tvFileName,
          tvFileNameLeft, tvFileSize, tvFileSizeLeft, tvLxkf, tvMessageStatus, tvPicNameLeft,
          tvPicNameRight, tvTime, tvWc, views);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its
    // package:type/entry name, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers who want to handle an incomplete layout must catch NullPointerException, since that
    // is the type thrown here for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
