/*
 * Binds the chat_page_chat_gif_right layout. inflate builds the tree, and bind checks for five
 * child ids and hands them with the root to the private constructor. Its lookups match the left
 * variant, plus a TextView found under the id chatpage_unread_text. The root must be a
 * LinearLayout and is also stored as chatPageItemParent. The first missing child in lookup order
 * ends binding with a NullPointerException that names its id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageChatGifRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * Holds the root itself, not a separate child: bind assigns the cast rootView here.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  /**
   * Comes from the layout id chatPageTipsThreeBg_card; the field drops the underscore.
   */
  @NonNull
  public final CardView chatPageTipsThreeBgCard;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  /**
   * Found under the id chatpage_unread_text, whose spelling differs from the field name; a lookup
   * in the layout must use the id form.
   */
  @NonNull
  public final TextView chatpageUnreadText;

  /**
   * Reached only through bind, so every argument is non-null on entry.
   */
  private ChatPageChatGifRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageContentIcon, @NonNull LinearLayout chatPageItemParent,
      @NonNull FrameLayout chatPageTipsThreeBg, @NonNull CardView chatPageTipsThreeBgCard,
      @NonNull TextView chatPageTipsThreeContent, @NonNull TextView chatpageUnreadText) {
    this.rootView = rootView;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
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
  public static ChatPageChatGifRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageChatGifRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind needs;
    // passing true would return the parent. A separate addView attaches the root, so
    // attachToParent true requires a real parent.
    View root = inflater.inflate(R.layout.chat_page_chat_gif_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageChatGifRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is reassigned before every search, so after a break it holds the id of the first child
    // that was not found. For example, if chatPageTipsThreeContent is missing, the unread text
    // lookup never runs.
    missingId: {
      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-LinearLayout root, after the first lookup but before
      // the rest.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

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

      id = R.id.chatpage_unread_text;
      TextView chatpageUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (chatpageUnreadText == null) {
        break missingId;
      }

      return new ChatPageChatGifRightBinding((LinearLayout) rootView, chatPageContentIcon,
          chatPageItemParent, chatPageTipsThreeBg, chatPageTipsThreeBgCard,
          chatPageTipsThreeContent, chatpageUnreadText);
    }
    // The full resource name, not the int, goes into the message, so a failure names the layout id
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
