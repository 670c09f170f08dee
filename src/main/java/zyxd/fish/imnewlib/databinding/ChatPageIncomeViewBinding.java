/*
 * Turns the chat_page_income_view layout into a binding. The one-argument inflate passes a null
 * parent, the three-argument one inflates and may attach, and both end in bind, which wraps the
 * root it is given.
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
 * Binding for R.layout.chat_page_income_view, which binds no child views; only the FrameLayout
 * root is kept.
 */
public final class ChatPageIncomeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ChatPageIncomeViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageIncomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageIncomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply LayoutParams for root, and the attach is done by
    // hand, so bind gets the inflated root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.chat_page_income_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageIncomeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new ChatPageIncomeViewBinding((FrameLayout) rootView);
  }
}
