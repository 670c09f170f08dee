/*
 * Wraps the chat_page_text_right layout in one object that holds typed references to its views. It
 * covers the same background, content and tips views as the left-side text layout, plus three
 * send-state views and an unread text. Callers get an instance from either inflate overload or
 * from bind on an existing view. Both inflate overloads finish in bind, which resolves ten child
 * IDs in order, casts the root partway through, and throws on the first missing ID. The root
 * LinearLayout is exposed both through getRoot and as chatPageItemParent.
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

public final class ChatPageTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageContent;

  /**
   * Same object as rootView. bind casts the root for it because the root is outside the search
   * made by findChildViewById.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  /**
   * The send-state ImageView, FrameLayout and ProgressBar are each looked up on their own from the
   * root. findChildViewById searches every level below the root, so where they sit in the layout
   * tree does not matter to bind.
   */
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
   * The lowercase p in chatpage comes from the resource ID chatpage_unread_text.
   */
  @NonNull
  public final TextView chatpageUnreadText;

  /**
   * The constructor's parameter order matches the single call in bind. Several parameters share
   * the FrameLayout or TextView type, so a reordering would still compile.
   */
  private ChatPageTextRightBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatPageBg,
      @NonNull TextView chatPageContent, @NonNull LinearLayout chatPageItemParent,
      @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress,
      @NonNull FrameLayout chatPageTipsThreeBg, @NonNull CardView chatPageTipsThreeBgCard,
      @NonNull TextView chatPageTipsThreeContent, @NonNull TextView chatpageUnreadText) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageContent = chatPageContent;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
    this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeBgCard = chatPageTipsThreeBgCard;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
    this.chatpageUnreadText = chatpageUnreadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.chat_page_text_right, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTextRightBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: chatPageBg, chatPageContent, the three send-state views, the three tips
    // views, then chatpage_unread_text. The first one missing is the only one reported. For
    // example, if chatPageMsgSendStateParent is absent, id holds that ID at the break, and none of
    // the tips or unread views are searched.
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      // The cast comes before the send-state lookups. A root that is not a LinearLayout throws
      // ClassCastException as soon as the first two children are found.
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

      id = R.id.chatPageTipsThreeBg_card;
      CardView chatPageTipsThreeBgCard = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBgCard == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeContent;
      TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent == null) {
        break missingId;
      }

      // This is the last required child; if it is found, every field has a view, so the
      // constructor call below receives no nulls.
      id = R.id.chatpage_unread_text;
      TextView chatpageUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (chatpageUnreadText == null) {
        break missingId;
      }

      // rootView is cast again here, so chatPageItemParent and the root argument are the same
      // LinearLayout.
      return new ChatPageTextRightBinding((LinearLayout) rootView, chatPageBg, chatPageContent,
          chatPageItemParent, chatPageMsgSendStateFail, chatPageMsgSendStateParent,
          chatPageMsgSendStateProgress, chatPageTipsThreeBg, chatPageTipsThreeBgCard,
          chatPageTipsThreeContent, chatpageUnreadText);
    }
    // getResourceName turns the failing ID held in id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
