/*
 * Binds the views of the chat_page_next_un_read layout into final fields: a LinearLayout root with
 * a content row, an icon container and a text view. inflate creates the layout and delegates to
 * bind. bind checks that each of the three child ids exists under the root and throws with the
 * first missing id's name otherwise.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

/**
 * 新消息 消息未读
 */
public final class ChatPageNextUnReadBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as chatPageNextParent, so both fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageNextContent;

  @NonNull
  public final LinearLayout chatPageNextIcon;

  @NonNull
  public final LinearLayout chatPageNextParent;

  @NonNull
  public final TextView chatPageNextTv;

  private ChatPageNextUnReadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageNextContent, @NonNull LinearLayout chatPageNextIcon,
      @NonNull LinearLayout chatPageNextParent, @NonNull TextView chatPageNextTv) {
    this.rootView = rootView;
    this.chatPageNextContent = chatPageNextContent;
    this.chatPageNextIcon = chatPageNextIcon;
    this.chatPageNextParent = chatPageNextParent;
    this.chatPageNextTv = chatPageNextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageNextUnReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageNextUnReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.chat_page_next_un_read, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageNextUnReadBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The content row is checked first, then the icon, then the text. When several are absent, the
    // message names the earliest in that order.
    missingId: {
      id = R.id.chatPageNextContent;
      LinearLayout chatPageNextContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageNextContent == null) {
        break missingId;
      }

      id = R.id.chatPageNextIcon;
      LinearLayout chatPageNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageNextIcon == null) {
        break missingId;
      }

      // The root is reused instead of looked up, and the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout chatPageNextParent = (LinearLayout) rootView;

      id = R.id.chatPageNextTv;
      TextView chatPageNextTv = ViewBindings.findChildViewById(rootView, id);
      if (chatPageNextTv == null) {
        break missingId;
      }

      return new ChatPageNextUnReadBinding((LinearLayout) rootView, chatPageNextContent,
          chatPageNextIcon, chatPageNextParent, chatPageNextTv);
    }
    // The numeric id is resolved to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
