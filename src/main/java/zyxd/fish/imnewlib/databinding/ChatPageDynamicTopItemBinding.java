/*
 * Wraps the chat_page_dynamic_top_item layout and exposes only its LinearLayout root. inflate
 * creates the view, optionally adds it to a parent, and passes it to bind, which checks it and
 * casts it, with no children to find.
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

public final class ChatPageDynamicTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatPageDynamicTopItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageDynamicTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageDynamicTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_dynamic_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageDynamicTopItemBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView instead of reaching the cast. Any
    // non-LinearLayout root still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatPageDynamicTopItemBinding((LinearLayout) rootView);
  }
}
