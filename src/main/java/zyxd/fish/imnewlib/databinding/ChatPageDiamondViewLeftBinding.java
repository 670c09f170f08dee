/*
 * Binds the chat_page_diamond_view_left layout. inflate builds the tree, and bind finds three
 * children by id and passes them with the root to the private constructor. Unlike the other chat
 * page layouts here, no field aliases the root: the LinearLayout named chatPageDiamondParent is a
 * descendant found by id. A missing child aborts binding with a NullPointerException naming it.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageDiamondViewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageDiamond;

  @NonNull
  public final TextView chatPageDiamondCount;

  /**
   * Found by id beneath the root, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout chatPageDiamondParent;

  private ChatPageDiamondViewLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageDiamond, @NonNull TextView chatPageDiamondCount,
      @NonNull LinearLayout chatPageDiamondParent) {
    this.rootView = rootView;
    this.chatPageDiamond = chatPageDiamond;
    this.chatPageDiamondCount = chatPageDiamondCount;
    this.chatPageDiamondParent = chatPageDiamondParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageDiamondViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageDiamondViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; true would return the
    // parent. addView attaches the root afterwards, and needs a real parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chat_page_diamond_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageDiamondViewLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each id is set before its search, so a break out of the block leaves the first missing
    // child's id for the message below.
    missingId: {
      id = R.id.chatPageDiamond;
      ImageView chatPageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (chatPageDiamond == null) {
        break missingId;
      }

      id = R.id.chatPageDiamondCount;
      TextView chatPageDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (chatPageDiamondCount == null) {
        break missingId;
      }

      id = R.id.chatPageDiamondParent;
      LinearLayout chatPageDiamondParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageDiamondParent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups, so a missing child is
      // reported before a wrong root type would be.
      return new ChatPageDiamondViewLeftBinding((LinearLayout) rootView, chatPageDiamond,
          chatPageDiamondCount, chatPageDiamondParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
