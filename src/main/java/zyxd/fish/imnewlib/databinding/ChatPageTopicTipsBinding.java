/*
 * Gives typed access to chat_page_topic_tips, a FrameLayout root that holds a background
 * FrameLayout and a content TextView. inflate passes the new root to bind. bind uses the root
 * itself as chatPageTipsParentV3 and looks up only the two children, throwing NullPointerException
 * that names the first id it cannot find.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageTopicTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never looked up by id: bind assigns the root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout chatPageTipsParentV3;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  private ChatPageTopicTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatPageTipsParentV3, @NonNull FrameLayout chatPageTipsThreeBg,
      @NonNull TextView chatPageTipsThreeContent) {
    this.rootView = rootView;
    this.chatPageTipsParentV3 = chatPageTipsParentV3;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTopicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTopicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the layout root. A true attachToParent then adds
    // it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_topic_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTopicTipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the inflated root is not a FrameLayout, before either lookup
      // runs.
      FrameLayout chatPageTipsParentV3 = (FrameLayout) rootView;

      id = R.id.chatPageTipsThreeBg;
      FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBg == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeContent;
      TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent == null) {
        break missingId;
      }

      return new ChatPageTopicTipsBinding((FrameLayout) rootView, chatPageTipsParentV3,
          chatPageTipsThreeBg, chatPageTipsThreeContent);
    }
    // With only two lookups, the message names chatPageTipsThreeBg when it is missing, and
    // chatPageTipsThreeContent otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
