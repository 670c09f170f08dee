/*
 * Wraps one inflated chat_page_chat_gif_huhui_right layout and keeps direct references to its
 * named child views, so callers need no repeated findViewById calls. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up seven children by id, stops at the first
 * missing one, and passes everything to the private constructor. Every field is final and set
 * once, and chatPageItemParent is the very same LinearLayout object as the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;

import zyxd.fish.imnewlib.R;

public final class ChatPageChatGifHuhuiRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageGiftClickView;

  @NonNull
  public final ImageView chatPageGiftIcon;

  @NonNull
  public final TextView chatPageGiftName;

  @NonNull
  public final TextView chatPageGiftPrice;

  @NonNull
  public final TextView chatPageGiftReciprocalContent;

  @NonNull
  public final RoundFrameLayout chatPageGiftReciprocalParent;

  @NonNull
  public final ImageView chatPageGiftReciprocalTag;

  @NonNull
  public final LinearLayout chatPageItemParent;

  /**
   * Private, so instances only come from bind, which has already checked every child argument for
   * null.
   */
  private ChatPageChatGifHuhuiRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageGiftClickView, @NonNull ImageView chatPageGiftIcon,
      @NonNull TextView chatPageGiftName, @NonNull TextView chatPageGiftPrice,
      @NonNull TextView chatPageGiftReciprocalContent,
      @NonNull RoundFrameLayout chatPageGiftReciprocalParent,
      @NonNull ImageView chatPageGiftReciprocalTag, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageGiftClickView = chatPageGiftClickView;
    this.chatPageGiftIcon = chatPageGiftIcon;
    this.chatPageGiftName = chatPageGiftName;
    this.chatPageGiftPrice = chatPageGiftPrice;
    this.chatPageGiftReciprocalContent = chatPageGiftReciprocalContent;
    this.chatPageGiftReciprocalParent = chatPageGiftReciprocalParent;
    this.chatPageGiftReciprocalTag = chatPageGiftReciprocalTag;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageChatGifHuhuiRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, so
    // they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageChatGifHuhuiRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate with true would return the parent instead
    // of the layout root and bind would get the wrong view. The parent only supplies LayoutParams,
    // and the addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_chat_gif_huhui_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageChatGifHuhuiRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in lookup order. For example, if chatPageGiftIcon is absent, the search stops there and
    // the later ids are never checked.
    missingId: {
      id = R.id.chatPageGiftClickView;
      FrameLayout chatPageGiftClickView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftClickView == null) {
        break missingId;
      }

      id = R.id.chatPageGiftIcon;
      ImageView chatPageGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftIcon == null) {
        break missingId;
      }

      id = R.id.chatPageGiftName;
      TextView chatPageGiftName = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftName == null) {
        break missingId;
      }

      id = R.id.chatPageGiftPrice;
      TextView chatPageGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftPrice == null) {
        break missingId;
      }

      id = R.id.chatPageGiftReciprocalContent;
      TextView chatPageGiftReciprocalContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftReciprocalContent == null) {
        break missingId;
      }

      id = R.id.chatPageGiftReciprocalParent;
      RoundFrameLayout chatPageGiftReciprocalParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftReciprocalParent == null) {
        break missingId;
      }

      id = R.id.chatPageGiftReciprocalTag;
      ImageView chatPageGiftReciprocalTag = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftReciprocalTag == null) {
        break missingId;
      }

      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageChatGifHuhuiRightBinding((LinearLayout) rootView,
          chatPageGiftClickView, chatPageGiftIcon, chatPageGiftName, chatPageGiftPrice,
          chatPageGiftReciprocalContent, chatPageGiftReciprocalParent, chatPageGiftReciprocalTag,
          chatPageItemParent);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message carries a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
