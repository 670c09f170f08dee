/*
 * Binds a layout with a LinearLayout root to four required child views: a frame, two text views
 * and an image. inflate turns the layout resource into a view tree and passes its root to bind,
 * which can also be used on an already inflated view. bind resolves each child by id in a fixed
 * order and throws on the first one that is absent. The returned instance keeps final references
 * and exposes the root through getRoot.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageCallTimeLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageCallTitle;

  @NonNull
  public final TextView chatPageContent;

  @NonNull
  public final ImageView chatPageContentIcon;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageCallTimeLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageCallTitle,
      @NonNull TextView chatPageContent, @NonNull ImageView chatPageContentIcon,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageCallTitle = chatPageCallTitle;
    this.chatPageContent = chatPageContent;
    this.chatPageContentIcon = chatPageContentIcon;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageCallTimeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so a non-null parent only contributes layout
   * parameters. When attachToParent is true the parent must be non-null, since addView is called
   * on it directly.
   */
  @NonNull
  public static ChatPageCallTimeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_call_time_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is background, call title, content, then icon. For example, with the title and
   * the icon both missing, the exception names only chatPageCallTitle.
   */
  @NonNull
  public static ChatPageCallTimeLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageCallTitle;
      TextView chatPageCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallTitle == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      id = R.id.chatPageContentIcon;
      ImageView chatPageContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentIcon == null) {
        break missingId;
      }

      // Runs only after all four children are found. A root that is not a LinearLayout throws a
      // ClassCastException here, not the missing-view exception below.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageCallTimeLeftBinding((LinearLayout) rootView, chatPageBg, chatPageCallTitle,
          chatPageContent, chatPageContentIcon, chatPageItemParent);
    }
    // Reached only by a break, so id holds the first missing child, and the message reads "Missing
    // required view with ID: <package>:id/<that entry>".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
