/*
 * Wraps the chat_page_friend_dynamic layout, a LinearLayout root holding two TextViews, an
 * ImageView and a nested LinearLayout. Inflation funnels into bind, which resolves the four
 * children in field order and stops at the first missing one. The root is stored both as rootView
 * and as chatPageItemParent, so both refer to one view.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageFriendDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageFriendDynamicContent;

  @NonNull
  public final TextView chatPageFriendDynamicDate;

  @NonNull
  public final ImageView chatPageFriendDynamicPicture;

  /**
   * Set from the root cast in bind, not from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final LinearLayout circleFriendsLin;

  private ChatPageFriendDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageFriendDynamicContent,
      @NonNull TextView chatPageFriendDynamicDate,
      @NonNull ImageView chatPageFriendDynamicPicture,
      @NonNull LinearLayout chatPageItemParent, @NonNull LinearLayout circleFriendsLin) {
    this.rootView = rootView;
    this.chatPageFriendDynamicContent = chatPageFriendDynamicContent;
    this.chatPageFriendDynamicDate = chatPageFriendDynamicDate;
    this.chatPageFriendDynamicPicture = chatPageFriendDynamicPicture;
    this.chatPageItemParent = chatPageItemParent;
    this.circleFriendsLin = circleFriendsLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageFriendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageFriendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_friend_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageFriendDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order, and the first null result breaks out with id naming that view.
    // For example, if the picture and circle_friends_lin are both absent, the error names
    // chatPageFriendDynamicPicture.
    missingId: {
      id = R.id.chatPageFriendDynamicContent;
      TextView chatPageFriendDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFriendDynamicContent == null) {
        break missingId;
      }

      id = R.id.chatPageFriendDynamicDate;
      TextView chatPageFriendDynamicDate = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFriendDynamicDate == null) {
        break missingId;
      }

      id = R.id.chatPageFriendDynamicPicture;
      ImageView chatPageFriendDynamicPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFriendDynamicPicture == null) {
        break missingId;
      }

      // The root cast does not change id and cannot break out of the block. A root of another type
      // throws ClassCastException here instead of the missing-view exception.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.circle_friends_lin;
      LinearLayout circleFriendsLin = ViewBindings.findChildViewById(rootView, id);
      if (circleFriendsLin == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every public field of the returned binding
      // is non-null.
      return new ChatPageFriendDynamicBinding((LinearLayout) rootView, chatPageFriendDynamicContent,
          chatPageFriendDynamicDate, chatPageFriendDynamicPicture, chatPageItemParent,
          circleFriendsLin);
    }
    // Uses the id of the failed lookup, giving a full package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
