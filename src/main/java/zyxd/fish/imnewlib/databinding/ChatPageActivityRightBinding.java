/*
 * Binds the chat_page_activity_right layout, a LinearLayout root with ten required descendants:
 * three ImageViews, two TextViews, three FrameLayouts, a ProgressBar and a CardView. inflate
 * builds the tree and calls bind. bind resolves the descendants in a fixed order, takes the root
 * itself as chatPageItemParent, and throws a NullPointerException naming the first missing ID. The
 * finished binding holds final references only and does no further lookups, so a view later
 * removed from the tree stays referenced by its field.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageActivityRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityBtn;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final TextView activityText;

  @NonNull
  public final FrameLayout chatPageBg;

  /**
   * Same instance as rootView; set by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final ImageView chatPageMsgSendStateFail;

  @NonNull
  public final FrameLayout chatPageMsgSendStateParent;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  @NonNull
  public final CardView chatPageTipsThreeBgCard;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  /**
   * Private, so bind is the only caller. All twelve arguments are non-null, with the root first,
   * in the order bind supplies them.
   */
  private ChatPageActivityRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityBtn, @NonNull ImageView activityImg,
      @NonNull TextView activityText, @NonNull FrameLayout chatPageBg,
      @NonNull LinearLayout chatPageItemParent, @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress,
      @NonNull FrameLayout chatPageTipsThreeBg, @NonNull CardView chatPageTipsThreeBgCard,
      @NonNull TextView chatPageTipsThreeContent) {
    this.rootView = rootView;
    this.activityBtn = activityBtn;
    this.activityImg = activityImg;
    this.activityText = activityText;
    this.chatPageBg = chatPageBg;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
    this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeBgCard = chatPageTipsThreeBgCard;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageActivityRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageActivityRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_activity_right, parent, false);
    // attachToParent true requires a non-null parent; the root is appended to parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageActivityRightBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared throw after the block, and only a run where all ten
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.activity_btn;
      ImageView activityBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityBtn == null) {
        break missingId;
      }

      id = R.id.activity_img;
      ImageView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activity_text;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      // From here the lookups move past the three activity views; each later view is checked only
      // if every earlier one was found.
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      // The cast does not touch id, so its place among the lookups does not change which ID a
      // failure reports. A root that is not a LinearLayout throws ClassCastException here rather
      // than a NullPointerException.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPageMsgSendStateFail;
      ImageView chatPageMsgSendStateFail = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateFail == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateParent;
      FrameLayout chatPageMsgSendStateParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateParent == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateProgress;
      ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateProgress == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeBg;
      FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBg == null) {
        break missingId;
      }

      // The resource ID chatPageTipsThreeBg_card is stored in the field chatPageTipsThreeBgCard.
      // Renaming the ID in the layout removes this R.id constant, and this line stops compiling.
      id = R.id.chatPageTipsThreeBg_card;
      CardView chatPageTipsThreeBgCard = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBgCard == null) {
        break missingId;
      }

      // Final lookup; reaching the return means all ten descendants were found.
      id = R.id.chatPageTipsThreeContent;
      TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent == null) {
        break missingId;
      }

      return new ChatPageActivityRightBinding((LinearLayout) rootView, activityBtn, activityImg,
          activityText, chatPageBg, chatPageItemParent, chatPageMsgSendStateFail,
          chatPageMsgSendStateParent, chatPageMsgSendStateProgress, chatPageTipsThreeBg,
          chatPageTipsThreeBgCard, chatPageTipsThreeContent);
    }
    // Example: if chatPageMsgSendStateProgress is absent while the six lookups before it succeed,
    // id last held its ID and the message names it. The three lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
