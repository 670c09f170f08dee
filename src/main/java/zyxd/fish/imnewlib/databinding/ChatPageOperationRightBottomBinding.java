/*
 * Exposes the views of chat_page_operation_right_bottom, a FrameLayout root holding several
 * children. These are a linear section, a banner frame, a BannerCustomChatRight banner, a close
 * image, a second linear parent and a move container. Both inflate overloads create the layout and
 * call bind. bind resolves the six children by id, reuses the root as
 * chatPageRightBottomOperationParent, and throws with the first absent id's name. The binding
 * keeps no state beyond these references.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.BannerCustomChatRight;

import zyxd.fish.imnewlib.R;

/**
 * 聊天页输入框上方的广告位
 */
public final class ChatPageOperationRightBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as chatPageRightBottomOperationParent, so both fields
   * refer to the same view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capitalised name matches the R.id constant bind looks up, so the field and that id change
   * together.
   */
  @NonNull
  public final LinearLayout OperationRightStableView;

  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * This parent is the root itself, while chatPageRightBottomOperationParent2 is a separate child
   * found by id; the two are distinct views.
   */
  @NonNull
  public final FrameLayout chatPageRightBottomOperationParent;

  @NonNull
  public final LinearLayout chatPageRightBottomOperationParent2;

  @NonNull
  public final ImageView closeBannerIv;

  /**
   * The banner is typed as the base library's BannerCustomChatRight. The layout must declare that
   * class at this id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final BannerCustomChatRight operationRightBanner;

  @NonNull
  public final FrameLayout operationRightMoveContainer;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private ChatPageOperationRightBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout OperationRightStableView, @NonNull FrameLayout bannerLayout,
      @NonNull FrameLayout chatPageRightBottomOperationParent,
      @NonNull LinearLayout chatPageRightBottomOperationParent2,
      @NonNull ImageView closeBannerIv, @NonNull BannerCustomChatRight operationRightBanner,
      @NonNull FrameLayout operationRightMoveContainer) {
    this.rootView = rootView;
    this.OperationRightStableView = OperationRightStableView;
    this.bannerLayout = bannerLayout;
    this.chatPageRightBottomOperationParent = chatPageRightBottomOperationParent;
    this.chatPageRightBottomOperationParent2 = chatPageRightBottomOperationParent2;
    this.closeBannerIv = closeBannerIv;
    this.operationRightBanner = operationRightBanner;
    this.operationRightMoveContainer = operationRightMoveContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageOperationRightBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageOperationRightBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout parameters; attaching happens in the next step.
    View root = inflater.inflate(R.layout.chat_page_operation_right_bottom, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageOperationRightBottomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the order written, starting with OperationRightStableView. If several ids are
    // absent, only the first in that order appears in the message.
    missingId: {
      id = R.id.OperationRightStableView;
      LinearLayout OperationRightStableView = ViewBindings.findChildViewById(rootView, id);
      if (OperationRightStableView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // No lookup here: the root is cast to FrameLayout, and a root of another type throws a
      // ClassCastException at this point.
      FrameLayout chatPageRightBottomOperationParent = (FrameLayout) rootView;

      id = R.id.chatPageRightBottomOperationParent2;
      LinearLayout chatPageRightBottomOperationParent2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRightBottomOperationParent2 == null) {
        break missingId;
      }

      id = R.id.closeBannerIv;
      ImageView closeBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBannerIv == null) {
        break missingId;
      }

      id = R.id.operationRightBanner;
      BannerCustomChatRight operationRightBanner = ViewBindings.findChildViewById(rootView, id);
      if (operationRightBanner == null) {
        break missingId;
      }

      id = R.id.operationRightMoveContainer;
      FrameLayout operationRightMoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationRightMoveContainer == null) {
        break missingId;
      }

      return new ChatPageOperationRightBottomBinding((FrameLayout) rootView,
          OperationRightStableView, bannerLayout, chatPageRightBottomOperationParent,
          chatPageRightBottomOperationParent2, closeBannerIv, operationRightBanner,
          operationRightMoveContainer);
    }
    // Converts the failing id into its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent child by name, and no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
