/*
 * Wraps the chat_page_free_msg_tip layout, a LinearLayout root holding one TextView,
 * chatPageFreeMsg. Both inflate overloads hand the new view to bind, which finds that TextView
 * once and returns a binding, or throws naming the id when the layout lacks it.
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

public final class ChatPageFreeMsgTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageFreeMsg;

  private ChatPageFreeMsgTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageFreeMsg) {
    this.rootView = rootView;
    this.chatPageFreeMsg = chatPageFreeMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageFreeMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageFreeMsgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is added with addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_page_free_msg_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageFreeMsgTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.chatPageFreeMsg;
      // The only required lookup, so any exception from this method names chatPageFreeMsg unless
      // the root cast below fails instead.
      TextView chatPageFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFreeMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type throws ClassCastException after the
      // TextView was already found.
      return new ChatPageFreeMsgTipBinding((LinearLayout) rootView, chatPageFreeMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
