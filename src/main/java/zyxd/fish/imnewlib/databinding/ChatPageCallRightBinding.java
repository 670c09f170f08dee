/*
 * Binds a layout with a LinearLayout root to three required child views plus the root itself.
 * inflate creates the view tree from the layout resource and hands its root to bind. bind finds
 * each child by id and throws on the first one that is absent, so a returned instance always has
 * every field set.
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

public final class ChatPageCallRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageContent;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking this
   * view up as a child.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageCallRightBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatPageBg,
      @NonNull TextView chatPageContent, @NonNull ImageView chatPageContentIcon,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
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
  public static ChatPageCallRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; a non-null parent only provides layout parameters. A parent must be
   * passed whenever attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ChatPageCallRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_call_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the background frame, then the text, then the icon. If both the text and the icon are
   * missing, only chatPageContent is named in the error.
   */
  @NonNull
  public static ChatPageCallRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageCallRightBinding((LinearLayout) rootView, chatPageBg, chatPageContent,
          chatPageContentIcon, chatPageItemParent);
    }
    // With a missing icon, id still holds R.id.chatPageContentIcon, and the message ends in
    // "<package>:id/chatPageContentIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
