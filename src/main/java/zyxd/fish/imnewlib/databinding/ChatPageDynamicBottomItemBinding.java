/*
 * Wraps the chat_page_dynamic_bottom_item layout, whose only bound view is its LinearLayout root.
 * Both inflate overloads pass the inflated view to bind, which only checks for null and casts, so
 * no child lookup can fail.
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

public final class ChatPageDynamicBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatPageDynamicBottomItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageDynamicBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageDynamicBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_dynamic_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageDynamicBottomItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here with the message rootView, despite the
    // NonNull annotation. A root that is not a LinearLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatPageDynamicBottomItemBinding((LinearLayout) rootView);
  }
}
