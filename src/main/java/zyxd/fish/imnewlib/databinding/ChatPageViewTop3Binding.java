/*
 * Wraps the chat_page_view_top3 layout, exposing only its root LinearLayout through getRoot.
 * inflate builds and optionally attaches the tree. bind checks for no child views, so it fails
 * only on a null root or a root of another type.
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

public final class ChatPageViewTop3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatPageViewTop3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageViewTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageViewTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is attached when requested, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_view_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageViewTop3Binding bind(@NonNull View rootView) {
    // A null cast would pass silently and store null in the non-null root field, so it is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ChatPageViewTop3Binding((LinearLayout) rootView);
  }
}
