/*
 * Wraps the chat_page_bottom_more_item_parent layout, whose root LinearLayout is the only view it
 * binds. The inflate methods inflate the layout and hand the root to bind. bind casts the root and
 * stores it twice, as the root and as bottomMoreItemParent, so both fields refer to the same
 * object.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ChatPageBottomMoreItemParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMoreItemParent;

  private ChatPageBottomMoreItemParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMoreItemParent) {
    this.rootView = rootView;
    this.bottomMoreItemParent = bottomMoreItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageBottomMoreItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageBottomMoreItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_bottom_more_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageBottomMoreItemParentBinding bind(@NonNull View rootView) {
    // There is no child to look up, so the only check is on the root itself. A null root fails
    // with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout bottomMoreItemParent = (LinearLayout) rootView;

    return new ChatPageBottomMoreItemParentBinding((LinearLayout) rootView,
        bottomMoreItemParent);
  }
}
