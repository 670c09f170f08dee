/*
 * Binds the chat_page_chat_gif_left layout. inflate creates the view tree, and bind checks for
 * four child ids and wraps them together with the root in a holder of final fields. The root must
 * be a LinearLayout and is exposed twice, as getRoot and as chatPageItemParent. A missing child
 * stops binding with a NullPointerException naming the first absent id.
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

public final class ChatPageChatGifLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  /**
   * The field is camel case, but the layout id it comes from is chatPageTipsThreeBg_card, as the
   * lookup in bind shows.
   */
  @NonNull
  public final CardView chatPageTipsThreeBgCard;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  /**
   * Private; bind is the only caller and has already found every argument.
   */
  private ChatPageChatGifLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageContentIcon, @NonNull LinearLayout chatPageItemParent,
      @NonNull FrameLayout chatPageTipsThreeBg, @NonNull CardView chatPageTipsThreeBgCard,
      @NonNull TextView chatPageTipsThreeContent) {
    this.rootView = rootView;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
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
  public static ChatPageChatGifLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its XML layout_ attributes until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageChatGifLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, because attaching would make it return the parent instead of
    // this layout's root. Attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_page_chat_gif_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageChatGifLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Setting id before each search means a break carries the id of the first missing child to the
    // error below.
    missingId: {
      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining ids are checked.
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

      return new ChatPageChatGifLeftBinding((LinearLayout) rootView, chatPageContentIcon,
          chatPageItemParent, chatPageTipsThreeBg, chatPageTipsThreeBgCard,
          chatPageTipsThreeContent);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
