/*
 * Binds the chat_page_call_online_left layout: a LinearLayout root with six children (a
 * FrameLayout, three TextViews and two ImageViews), with the root also exposed as
 * chatPageItemParent. Callers reach bind either through the inflate overloads, which inflate the
 * layout detached and attach it only on request, or directly with an inflated view. bind resolves
 * the six children in a fixed order and throws NullPointerException with the resource name of the
 * first one missing. Any instance that is returned has every field non-null.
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

import zyxd.fish.imnewlib.R;

public final class ChatPageCallOnlineLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageCallOnlineClickView;

  @NonNull
  public final TextView chatPageCallOnlineContent;

  @NonNull
  public final TextView chatPageCallOnlineReplyBtn;

  @NonNull
  public final ImageView chatPageCallOnlineStatusIcon;

  @NonNull
  public final TextView chatPageCallOnlineTitle;

  @NonNull
  public final ImageView chatPageCallOnlineTitleIcon;

  /**
   * This is not a separate child: bind assigns the root view to it, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageCallOnlineLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageCallOnlineClickView,
      @NonNull TextView chatPageCallOnlineContent, @NonNull TextView chatPageCallOnlineReplyBtn,
      @NonNull ImageView chatPageCallOnlineStatusIcon, @NonNull TextView chatPageCallOnlineTitle,
      @NonNull ImageView chatPageCallOnlineTitleIcon,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageCallOnlineClickView = chatPageCallOnlineClickView;
    this.chatPageCallOnlineContent = chatPageCallOnlineContent;
    this.chatPageCallOnlineReplyBtn = chatPageCallOnlineReplyBtn;
    this.chatPageCallOnlineStatusIcon = chatPageCallOnlineStatusIcon;
    this.chatPageCallOnlineTitle = chatPageCallOnlineTitle;
    this.chatPageCallOnlineTitleIcon = chatPageCallOnlineTitleIcon;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageCallOnlineLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageCallOnlineLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent so that layout params can be generated from it. Attach is
    // passed as false, so the add below is controlled by the caller's flag alone.
    View root = inflater.inflate(R.layout.chat_page_call_online_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageCallOnlineLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared
    // throw. id is reassigned before each lookup, so a layout lacking only the title view leaves
    // id at R.id.chatPageCallOnlineTitle when control leaves the block.
    missingId: {
      id = R.id.chatPageCallOnlineClickView;
      FrameLayout chatPageCallOnlineClickView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineClickView == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineContent;
      TextView chatPageCallOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineContent == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineReplyBtn;
      TextView chatPageCallOnlineReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineReplyBtn == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineStatusIcon;
      ImageView chatPageCallOnlineStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineStatusIcon == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineTitle;
      TextView chatPageCallOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineTitle == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineTitleIcon;
      ImageView chatPageCallOnlineTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineTitleIcon == null) {
        break missingId;
      }

      // As in the other item layouts, the root doubles as the item parent. It is cast rather than
      // searched for, so it never triggers the exception.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageCallOnlineLeftBinding((LinearLayout) rootView,
          chatPageCallOnlineClickView, chatPageCallOnlineContent, chatPageCallOnlineReplyBtn,
          chatPageCallOnlineStatusIcon, chatPageCallOnlineTitle, chatPageCallOnlineTitleIcon,
          chatPageItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
