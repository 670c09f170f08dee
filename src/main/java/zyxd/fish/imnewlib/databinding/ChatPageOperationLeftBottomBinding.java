/*
 * Wraps the chat_page_operation_left_bottom layout: a LinearLayout holding one
 * BannerCustomChatLeftUp and one BannerCustomChatLeftDown. Both inflate overloads end in bind.
 * bind finds the two banners by id beneath the root and reuses the root itself as the parent
 * field. The binding keeps no state beyond these three views and the root.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.BannerCustomChatLeftDown;
import com.callenia.baselibrary.view.BannerCustomChatLeftUp;

import zyxd.fish.imnewlib.R;

public final class ChatPageOperationLeftBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two banners have different classes. The layout must declare exactly these classes at these
   * ids, or the assignments in bind fail with a ClassCastException.
   */
  @NonNull
  public final BannerCustomChatLeftUp chatPageLeftBottomOperation1;

  @NonNull
  public final BannerCustomChatLeftDown chatPageLeftBottomOperation2;

  /**
   * Same object as rootView; bind fills it from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout chatPageLeftBottomOperationParent;

  private ChatPageOperationLeftBottomBinding(@NonNull LinearLayout rootView,
      @NonNull BannerCustomChatLeftUp chatPageLeftBottomOperation1,
      @NonNull BannerCustomChatLeftDown chatPageLeftBottomOperation2,
      @NonNull LinearLayout chatPageLeftBottomOperationParent) {
    this.rootView = rootView;
    this.chatPageLeftBottomOperation1 = chatPageLeftBottomOperation1;
    this.chatPageLeftBottomOperation2 = chatPageLeftBottomOperation2;
    this.chatPageLeftBottomOperationParent = chatPageLeftBottomOperationParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageOperationLeftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageOperationLeftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching waits for the next
    // step.
    View root = inflater.inflate(R.layout.chat_page_operation_left_bottom, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageOperationLeftBottomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Operation1 is checked before operation2, so if both are missing the message names
      // operation1.
      id = R.id.chatPageLeftBottomOperation1;
      BannerCustomChatLeftUp chatPageLeftBottomOperation1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageLeftBottomOperation1 == null) {
        break missingId;
      }

      id = R.id.chatPageLeftBottomOperation2;
      BannerCustomChatLeftDown chatPageLeftBottomOperation2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageLeftBottomOperation2 == null) {
        break missingId;
      }

      // No lookup is needed for the parent because it is the root. A root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout chatPageLeftBottomOperationParent = (LinearLayout) rootView;

      return new ChatPageOperationLeftBottomBinding((LinearLayout) rootView,
          chatPageLeftBottomOperation1, chatPageLeftBottomOperation2, chatPageLeftBottomOperationParent);
    }
    // The id is turned into its resource name so the thrown message identifies which banner is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
