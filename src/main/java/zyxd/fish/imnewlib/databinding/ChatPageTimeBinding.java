/*
 * Wraps the chat_page_time layout, a LinearLayout root with a single required TextView,
 * chatPageTime. Both inflate overloads end in bind. Because only one view is required, bind checks
 * it directly without a labeled block and throws with its resource name when it is missing.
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

public final class ChatPageTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTime;

  private ChatPageTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView chatPageTime) {
    this.rootView = rootView;
    this.chatPageTime = chatPageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; the parent supplies layout
    // params only.
    View root = inflater.inflate(R.layout.chat_page_time, parent, false);
    // true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTimeBinding bind(@NonNull View rootView) {
    // With a single required view, the failing ID is always chatPageTime, so the throw can sit
    // inside the if.
    int id = R.id.chatPageTime;
      TextView chatPageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTime == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The root is cast after the lookup, so a non-LinearLayout root throws ClassCastException only
    // once chatPageTime is found.
    return new ChatPageTimeBinding((LinearLayout) rootView, chatPageTime);
  }
}
