/*
 * Binds the chat_page_bottom_more_item_sub layout: an icon, a title and an unread TextView under a
 * root LinearLayout, with the root also exposed as bottomMoreItemSub. Both inflate methods inflate
 * the layout and pass its root to bind. bind finds each child by id in the order icon, title,
 * unread, and throws NullPointerException naming the first id it cannot find. Because the root is
 * reused rather than looked up, getRoot() and bottomMoreItemSub return the same view.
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

public final class ChatPageBottomMoreItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomMoreIcon;

  @NonNull
  public final LinearLayout bottomMoreItemSub;

  @NonNull
  public final TextView bottomMoreTitle;

  @NonNull
  public final TextView bottomMoreUnread;

  private ChatPageBottomMoreItemSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomMoreIcon, @NonNull LinearLayout bottomMoreItemSub,
      @NonNull TextView bottomMoreTitle, @NonNull TextView bottomMoreUnread) {
    this.rootView = rootView;
    this.bottomMoreIcon = bottomMoreIcon;
    this.bottomMoreItemSub = bottomMoreItemSub;
    this.bottomMoreTitle = bottomMoreTitle;
    this.bottomMoreUnread = bottomMoreUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageBottomMoreItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageBottomMoreItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a supplied parent provide layout params without
    // adding the view. The view is added only when the caller asks.
    View root = inflater.inflate(R.layout.chat_page_bottom_more_item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageBottomMoreItemSubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomMoreIcon;
      ImageView bottomMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreIcon == null) {
        break missingId;
      }

      // The root itself is the bottomMoreItemSub view, so it needs no lookup and cannot be
      // missing. Only the three children can trigger the exception below.
      LinearLayout bottomMoreItemSub = (LinearLayout) rootView;

      id = R.id.bottomMoreTitle;
      TextView bottomMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreTitle == null) {
        break missingId;
      }

      id = R.id.bottomMoreUnread;
      TextView bottomMoreUnread = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreUnread == null) {
        break missingId;
      }

      return new ChatPageBottomMoreItemSubBinding((LinearLayout) rootView, bottomMoreIcon,
          bottomMoreItemSub, bottomMoreTitle, bottomMoreUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
