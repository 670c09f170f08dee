/*
 * Wraps the chat_page_empty_view_small layout, exposing only its LinearLayout root. Each inflate
 * overload funnels into bind, which rejects a null view and casts the root, so the only failures
 * possible are a null root or a root of the wrong type.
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

public final class ChatPageEmptyViewSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatPageEmptyViewSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageEmptyViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageEmptyViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_empty_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageEmptyViewSmallBinding bind(@NonNull View rootView) {
    // The null check runs before the cast, so a null argument reports rootView. A view of another
    // type throws ClassCastException at the return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatPageEmptyViewSmallBinding((LinearLayout) rootView);
  }
}
