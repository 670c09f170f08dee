/*
 * Wraps the chat_page_screen_view_scroll layout in one object that holds typed references to a
 * HorizontalScrollView and a LinearLayout. Both inflate overloads inflate the layout and hand its
 * root to bind. bind resolves the two views by ID and throws on the first one missing. Unlike some
 * sibling bindings, this layout's root has no field of its own; it is reachable only through
 * getRoot.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageScreenViewScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout screenContent;

  @NonNull
  public final HorizontalScrollView screenScroll;

  private ChatPageScreenViewScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout screenContent, @NonNull HorizontalScrollView screenScroll) {
    this.rootView = rootView;
    this.screenContent = screenContent;
    this.screenScroll = screenScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageScreenViewScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageScreenViewScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; attachment, when asked for, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.chat_page_screen_view_scroll, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageScreenViewScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // screenContent is looked up before screenScroll, so if both are absent the exception names
      // screenContent.
      id = R.id.screenContent;
      LinearLayout screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.screenScroll;
      HorizontalScrollView screenScroll = ViewBindings.findChildViewById(rootView, id);
      if (screenScroll == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException only once every child is found.
      return new ChatPageScreenViewScrollBinding((LinearLayout) rootView, screenContent,
          screenScroll);
    }
    // By this point id holds whichever of the two IDs failed, and getResourceName spells it out
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
