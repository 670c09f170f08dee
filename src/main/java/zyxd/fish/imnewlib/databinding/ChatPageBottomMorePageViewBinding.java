/*
 * Wraps chat_page_bottom_more_page_view, a layout whose root LinearLayout is the one view it
 * binds. Inflation goes through bind, which casts the root and stores it both as the root and as
 * bottomMorePageParent. The two fields therefore name one object, and getRoot() returns that same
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

public final class ChatPageBottomMorePageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMorePageParent;

  private ChatPageBottomMorePageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMorePageParent) {
    this.rootView = rootView;
    this.bottomMorePageParent = bottomMorePageParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageBottomMorePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageBottomMorePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_bottom_more_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageBottomMorePageViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here, so the null check above is the only validation. A root that is
    // not a LinearLayout fails on this cast.
    LinearLayout bottomMorePageParent = (LinearLayout) rootView;

    return new ChatPageBottomMorePageViewBinding((LinearLayout) rootView,
        bottomMorePageParent);
  }
}
