/*
 * Wraps the views of the chat_page_media_view layout in one object with a final field per view.
 * The layout is a LinearLayout root holding the emoji, gift, picture, video and more controls, a
 * banner and a split line. Both inflate overloads create the layout and end in bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up each child by id and builds the
 * binding only when every one is found. The binding adds no listeners and keeps no state beyond
 * these references.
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

import com.callenia.baselibrary.view.BannerCustomChatBottomMore;
import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ChatPageMediaViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as
   * chatPageMediaParent, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatMediaEmojis;

  /**
   * Declared as SVGAImageView rather than ImageView. The view at this id must be of that class, or
   * the assignment in bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SVGAImageView chatMediaGift;

  @NonNull
  public final ImageView chatMediaGiftBg;

  @NonNull
  public final ImageView chatMediaGiftTag;

  @NonNull
  public final ImageView chatMediaMore;

  @NonNull
  public final ImageView chatMediaMoreTag;

  @NonNull
  public final ImageView chatMediaPicture;

  @NonNull
  public final ImageView chatMediaVideo;

  @NonNull
  public final LinearLayout chatMediaVideoParent;

  @NonNull
  public final TextView chatMediaVideoTag;

  @NonNull
  public final LinearLayout chatPageMediaParent;

  @NonNull
  public final BannerCustomChatBottomMore chatPageMoreBanner;

  @NonNull
  public final View chatPageMoreBannerSplitLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the references.
   */
  private ChatPageMediaViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatMediaEmojis, @NonNull SVGAImageView chatMediaGift,
      @NonNull ImageView chatMediaGiftBg, @NonNull ImageView chatMediaGiftTag,
      @NonNull ImageView chatMediaMore, @NonNull ImageView chatMediaMoreTag,
      @NonNull ImageView chatMediaPicture, @NonNull ImageView chatMediaVideo,
      @NonNull LinearLayout chatMediaVideoParent, @NonNull TextView chatMediaVideoTag,
      @NonNull LinearLayout chatPageMediaParent,
      @NonNull BannerCustomChatBottomMore chatPageMoreBanner,
      @NonNull View chatPageMoreBannerSplitLine) {
    this.rootView = rootView;
    this.chatMediaEmojis = chatMediaEmojis;
    this.chatMediaGift = chatMediaGift;
    this.chatMediaGiftBg = chatMediaGiftBg;
    this.chatMediaGiftTag = chatMediaGiftTag;
    this.chatMediaMore = chatMediaMore;
    this.chatMediaMoreTag = chatMediaMoreTag;
    this.chatMediaPicture = chatMediaPicture;
    this.chatMediaVideo = chatMediaVideo;
    this.chatMediaVideoParent = chatMediaVideoParent;
    this.chatMediaVideoTag = chatMediaVideoTag;
    this.chatPageMediaParent = chatPageMediaParent;
    this.chatPageMoreBanner = chatPageMoreBanner;
    this.chatPageMoreBannerSplitLine = chatPageMoreBannerSplitLine;
  }

  /**
   * Returns the narrower LinearLayout type, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it, while attaching
    // is left to the next step. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.chat_page_media_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a layout lacking a required id fails here even though inflation
    // succeeded.
    return bind(root);
  }

  @NonNull
  public static ChatPageMediaViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, so when several ids are absent only the earliest one is
    // reported. A binding is returned only if control falls through every check.
    missingId: {
      id = R.id.chatMediaEmojis;
      ImageView chatMediaEmojis = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaEmojis == null) {
        break missingId;
      }

      id = R.id.chatMediaGift;
      SVGAImageView chatMediaGift = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaGift == null) {
        break missingId;
      }

      id = R.id.chatMediaGiftBg;
      ImageView chatMediaGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaGiftBg == null) {
        break missingId;
      }

      id = R.id.chatMediaGiftTag;
      ImageView chatMediaGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaGiftTag == null) {
        break missingId;
      }

      id = R.id.chatMediaMore;
      ImageView chatMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaMore == null) {
        break missingId;
      }

      id = R.id.chatMediaMoreTag;
      ImageView chatMediaMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaMoreTag == null) {
        break missingId;
      }

      id = R.id.chatMediaPicture;
      ImageView chatMediaPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaPicture == null) {
        break missingId;
      }

      id = R.id.chatMediaVideo;
      ImageView chatMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaVideo == null) {
        break missingId;
      }

      id = R.id.chatMediaVideoParent;
      LinearLayout chatMediaVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaVideoParent == null) {
        break missingId;
      }

      id = R.id.chatMediaVideoTag;
      TextView chatMediaVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaVideoTag == null) {
        break missingId;
      }

      // No lookup here, because the media parent is the root itself cast to LinearLayout. A root
      // of another type throws a ClassCastException at this line rather than the missing-view
      // message.
      LinearLayout chatPageMediaParent = (LinearLayout) rootView;

      id = R.id.chatPageMoreBanner;
      BannerCustomChatBottomMore chatPageMoreBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMoreBanner == null) {
        break missingId;
      }

      id = R.id.chatPageMoreBannerSplitLine;
      View chatPageMoreBannerSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMoreBannerSplitLine == null) {
        break missingId;
      }

      return new ChatPageMediaViewBinding((LinearLayout) rootView, chatMediaEmojis, chatMediaGift,
          chatMediaGiftBg, chatMediaGiftTag, chatMediaMore, chatMediaMoreTag, chatMediaPicture,
          chatMediaVideo, chatMediaVideoParent, chatMediaVideoTag, chatPageMediaParent,
          chatPageMoreBanner, chatPageMoreBannerSplitLine);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // gift view yields a name ending in id/chatMediaGift.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes. Callers see the absence as a NullPointerException that names the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
