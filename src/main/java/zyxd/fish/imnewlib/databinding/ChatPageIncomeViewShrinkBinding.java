/*
 * Builds the binding for chat_page_income_view_shrink. Both inflate overloads inflate the layout,
 * attach it to parent only when asked, and pass the result to bind. bind checks the root and wraps
 * it, so callers may also bind a view they inflated themselves.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

/**
 * Binding for R.layout.chat_page_income_view_shrink, which binds no child views; only the FrameLayout
 * root is kept.
 */
public final class ChatPageIncomeViewShrinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ChatPageIncomeViewShrinkBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageIncomeViewShrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageIncomeViewShrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, not parent. parent, when given, still
    // sizes it through its LayoutParams.
    View root = inflater.inflate(R.layout.chat_page_income_view_shrink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageIncomeViewShrinkBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatPageIncomeViewShrinkBinding((FrameLayout) rootView);
  }
}
