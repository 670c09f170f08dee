/*
 * Gives typed access to the chat_page_operation_right_video_cover_show layout: a MoveView root
 * holding a video view, its parent frame, an icon, a close image and a bottom icon. bind checks
 * the five children in a fixed order and stops at the first one that is absent. A layout missing
 * several of them therefore reports only the earliest in that order. Instances come only from
 * bind, reached directly or through either inflate overload.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.callenia.baselibrary.view.MoveView;

import zyxd.fish.imnewlib.R;

public final class ChatPageOperationRightVideoCoverShowBinding implements ViewBinding {
  @NonNull
  private final MoveView rootView;

  /**
   * Same object as rootView, produced by casting the root rather than by a lookup.
   */
  @NonNull
  public final MoveView chatPageCoverVideoContainer;

  @NonNull
  public final FixedTextureVideoView2 chatPageUserVideoView;

  @NonNull
  public final ImageView chatPageUserVideoViewIcon;

  @NonNull
  public final FrameLayout chatPageUserVideoViewParent;

  @NonNull
  public final ImageView closeVideoIv;

  @NonNull
  public final ImageView operationVideoShowBottomIcon;

  /**
   * Private, so every instance has passed bind's checks and no field is null.
   */
  private ChatPageOperationRightVideoCoverShowBinding(@NonNull MoveView rootView,
      @NonNull MoveView chatPageCoverVideoContainer,
      @NonNull FixedTextureVideoView2 chatPageUserVideoView,
      @NonNull ImageView chatPageUserVideoViewIcon,
      @NonNull FrameLayout chatPageUserVideoViewParent, @NonNull ImageView closeVideoIv,
      @NonNull ImageView operationVideoShowBottomIcon) {
    this.rootView = rootView;
    this.chatPageCoverVideoContainer = chatPageCoverVideoContainer;
    this.chatPageUserVideoView = chatPageUserVideoView;
    this.chatPageUserVideoViewIcon = chatPageUserVideoViewIcon;
    this.chatPageUserVideoViewParent = chatPageUserVideoViewParent;
    this.closeVideoIv = closeVideoIv;
    this.operationVideoShowBottomIcon = operationVideoShowBottomIcon;
  }

  @Override
  @NonNull
  public MoveView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageOperationRightVideoCoverShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageOperationRightVideoCoverShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and attaches it afterwards with addView, so one code path serves
    // both attach modes.
    View root = inflater.inflate(R.layout.chat_page_operation_right_video_cover_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageOperationRightVideoCoverShowBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a MoveView throws ClassCastException before
      // any child lookup.
      MoveView chatPageCoverVideoContainer = (MoveView) rootView;

      // Each lookup sets id before searching, so id always matches the view that may turn out to
      // be missing.
      id = R.id.chatPageUserVideoView;
      FixedTextureVideoView2 chatPageUserVideoView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageUserVideoView == null) {
        break missingId;
      }

      id = R.id.chatPageUserVideoViewIcon;
      ImageView chatPageUserVideoViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageUserVideoViewIcon == null) {
        break missingId;
      }

      id = R.id.chatPageUserVideoViewParent;
      FrameLayout chatPageUserVideoViewParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageUserVideoViewParent == null) {
        break missingId;
      }

      // For example, if the layout lacks closeVideoIv, the three earlier lookups succeed and id
      // becomes R.id.closeVideoIv. The break then skips the operationVideoShowBottomIcon lookup.
      id = R.id.closeVideoIv;
      ImageView closeVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoIv == null) {
        break missingId;
      }

      id = R.id.operationVideoShowBottomIcon;
      ImageView operationVideoShowBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationVideoShowBottomIcon == null) {
        break missingId;
      }

      return new ChatPageOperationRightVideoCoverShowBinding((MoveView) rootView,
          chatPageCoverVideoContainer, chatPageUserVideoView, chatPageUserVideoViewIcon,
          chatPageUserVideoViewParent, closeVideoIv, operationVideoShowBottomIcon);
    }
    // Only reached through a break, so id is always assigned here. The resource name turns the
    // numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
