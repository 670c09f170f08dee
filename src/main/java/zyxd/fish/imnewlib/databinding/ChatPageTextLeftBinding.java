/*
 * Wraps the chat_page_text_left layout in one object that holds typed references to a content
 * block and a second block with tips content. Each block pairs a FrameLayout background with a
 * TextView, and the second block also has a CardView. Callers create the binding with either
 * inflate overload or with bind on an existing view; both inflate paths go through bind. bind
 * looks up the children by ID, casts the root into chatPageItemParent partway through, and builds
 * the instance only when every required view is present. Any missing view ends in an exception
 * that names its ID.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageTextLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageContent;

  /**
   * Same object as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final FrameLayout chatPageTipsThreeBg;

  /**
   * This is the AndroidX CardView, so the layout must declare that class for the typed lookup to
   * match.
   */
  @NonNull
  public final CardView chatPageTipsThreeBgCard;

  @NonNull
  public final TextView chatPageTipsThreeContent;

  private ChatPageTextLeftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatPageBg,
      @NonNull TextView chatPageContent, @NonNull LinearLayout chatPageItemParent,
      @NonNull FrameLayout chatPageTipsThreeBg, @NonNull CardView chatPageTipsThreeBgCard,
      @NonNull TextView chatPageTipsThreeContent) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageContent = chatPageContent;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageTipsThreeBg = chatPageTipsThreeBg;
    this.chatPageTipsThreeBgCard = chatPageTipsThreeBgCard;
    this.chatPageTipsThreeContent = chatPageTipsThreeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.chat_page_text_left, parent, false);
    // With true, the parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTextLeftBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break carries the failing ID to the error code.
    // If chatPageContent is missing, the lookups stop there and the tips views are never searched.
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout throws ClassCastException
      // once chatPageBg and chatPageContent are found, before any tips view is checked.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPageTipsThreeBg;
      FrameLayout chatPageTipsThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBg == null) {
        break missingId;
      }

      // The _card suffix in the resource ID becomes Card in the field name
      // chatPageTipsThreeBgCard.
      id = R.id.chatPageTipsThreeBg_card;
      CardView chatPageTipsThreeBgCard = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeBgCard == null) {
        break missingId;
      }

      id = R.id.chatPageTipsThreeContent;
      TextView chatPageTipsThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsThreeContent == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and chatPageItemParent appears
      // both in its own slot and as the first argument through the second cast.
      return new ChatPageTextLeftBinding((LinearLayout) rootView, chatPageBg, chatPageContent,
          chatPageItemParent, chatPageTipsThreeBg, chatPageTipsThreeBgCard,
          chatPageTipsThreeContent);
    }
    // The message names the first ID that was not found, resolved to text through getResources().
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
