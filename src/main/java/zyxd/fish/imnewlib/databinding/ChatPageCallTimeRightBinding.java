/*
 * Binds a layout rooted in a LinearLayout to four required children: a background frame, a title
 * text, a content text and an icon. Either inflate overload creates the view tree from the layout
 * resource and hands the root to bind. bind finds every child by id, fails on the first one
 * missing, and otherwise builds one instance with final fields that getRoot and the public
 * references expose.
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

public final class ChatPageCallTimeRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageCallTitle;

  @NonNull
  public final TextView chatPageContent;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than finding a child
   * with this id.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageCallTimeRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageCallTitle,
      @NonNull TextView chatPageContent, @NonNull ImageView chatPageContentIcon,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageCallTitle = chatPageCallTitle;
    this.chatPageContent = chatPageContent;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageCallTimeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that a non-null parent only supplies layout parameters, then attaches by
   * hand. A null parent combined with attachToParent set to true throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ChatPageCallTimeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_call_time_right, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a missing child throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order frame, title, content, icon. If the content and the icon are
   * both absent, only chatPageContent is reported.
   */
  @NonNull
  public static ChatPageCallTimeRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageCallTitle;
      TextView chatPageCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallTitle == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root of another type throws a
      // ClassCastException here.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageCallTimeRightBinding((LinearLayout) rootView, chatPageBg, chatPageCallTitle,
          chatPageContent, chatPageContentIcon, chatPageItemParent);
    }
    // For a missing frame, id is still R.id.chatPageBg, giving "Missing required view with ID:
    // <package>:id/chatPageBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
