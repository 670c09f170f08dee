/*
 * Wraps the chat_page_emo_icon_view layout, a LinearLayout root around one ImageView,
 * chatPageFaceIcon. Inflation goes through bind, which finds that image once and returns a binding
 * holding it and the root, or throws if the layout lacks it.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageEmoIconViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageFaceIcon;

  private ChatPageEmoIconViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageFaceIcon) {
    this.rootView = rootView;
    this.chatPageFaceIcon = chatPageFaceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageEmoIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageEmoIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_emo_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageEmoIconViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single required view, id is set only once, so any failure message names
      // chatPageFaceIcon.
      id = R.id.chatPageFaceIcon;
      ImageView chatPageFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws
      // ClassCastException, even after the image was found.
      return new ChatPageEmoIconViewBinding((LinearLayout) rootView, chatPageFaceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
