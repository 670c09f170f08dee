/*
 * Binds chat_page_call_left: a LinearLayout root holding a FrameLayout, a TextView and an
 * ImageView, with the root itself exposed again as chatPageItemParent. Both inflate overloads
 * inflate the layout detached, optionally add it to the parent, and call bind. bind checks the
 * three children in order and throws NullPointerException naming the first missing id; the root
 * needs no lookup.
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

public final class ChatPageCallLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageContent;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * This is the same object as the root returned by getRoot(), so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageCallLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageContent,
      @NonNull ImageView chatPageContentIcon, @NonNull LinearLayout chatPageItemParent) {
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
  public static ChatPageCallLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageCallLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate the parent is null, so the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.chat_page_call_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageCallLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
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

      // The item parent is the root itself, taken after the child lookups. It cannot be missing,
      // so only the three ids above can reach the exception.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageCallLeftBinding((LinearLayout) rootView, chatPageBg, chatPageContent,
          chatPageContentIcon, chatPageItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
