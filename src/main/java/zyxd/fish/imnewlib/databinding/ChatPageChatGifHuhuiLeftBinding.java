/*
 * Binds a layout with a LinearLayout root to eight required child views, including a
 * RoundFrameLayout from the base library, and exposes the root a second time as
 * chatPageItemParent. Both inflate overloads create the tree from the layout resource and hand its
 * root to bind. bind can also be applied to a view inflated elsewhere. It looks up the children by
 * id in a fixed order, throws on the first one that is absent, and otherwise builds one instance
 * whose final fields do not change afterwards.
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

public final class ChatPageChatGifHuhuiLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id chat_gift_return, whose name differs from the field name; that underscore
   * form is what a missing-view error shows.
   */
  @NonNull
  public final ImageView chatGiftReturn;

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

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageChatGifHuhuiLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatGiftReturn, @NonNull FrameLayout chatPageGiftClickView,
      @NonNull ImageView chatPageGiftIcon, @NonNull TextView chatPageGiftName,
      @NonNull TextView chatPageGiftPrice, @NonNull TextView chatPageGiftReciprocalContent,
      @NonNull RoundFrameLayout chatPageGiftReciprocalParent,
      @NonNull ImageView chatPageGiftReciprocalTag, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatGiftReturn = chatGiftReturn;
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
  public static ChatPageChatGifHuhuiLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so a non-null parent only supplies layout parameters.
   * A parent must be passed whenever attachToParent is true, since addView is called on it
   * unchecked.
   */
  @NonNull
  public static ChatPageChatGifHuhuiLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_chat_gif_huhui_left, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a missing child still throws after the root has
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Starts with chat_gift_return and ends with chatPageGiftReciprocalTag. If the gift name and the
   * reciprocal tag are both missing, the break at chatPageGiftName ends the search, and only that
   * id is reported.
   */
  @NonNull
  public static ChatPageChatGifHuhuiLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_gift_return;
      ImageView chatGiftReturn = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftReturn == null) {
        break missingId;
      }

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
      // Declared as RoundFrameLayout, so the view with this id must be of that type or a subtype.
      RoundFrameLayout chatPageGiftReciprocalParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftReciprocalParent == null) {
        break missingId;
      }

      id = R.id.chatPageGiftReciprocalTag;
      ImageView chatPageGiftReciprocalTag = ViewBindings.findChildViewById(rootView, id);
      if (chatPageGiftReciprocalTag == null) {
        break missingId;
      }

      // Reached only when all eight children exist. A root that is not a LinearLayout throws a
      // ClassCastException here, before the constructor runs.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageChatGifHuhuiLeftBinding((LinearLayout) rootView, chatGiftReturn,
          chatPageGiftClickView, chatPageGiftIcon, chatPageGiftName, chatPageGiftPrice,
          chatPageGiftReciprocalContent, chatPageGiftReciprocalParent, chatPageGiftReciprocalTag,
          chatPageItemParent);
    }
    // id keeps the value from the failed check. For example, a missing price view produces
    // "Missing required view with ID: <package>:id/chatPageGiftPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
