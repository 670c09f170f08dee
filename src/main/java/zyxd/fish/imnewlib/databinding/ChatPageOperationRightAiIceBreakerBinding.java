/*
 * Gives typed access to the chat_page_operation_right_ai_ice_breaker layout. Its FrameLayout root
 * holds a rounded suggestion container, a text view, a send image and an SVGA loading animation.
 * inflate creates the layout and passes its root to bind. bind looks up the four children by id
 * and returns a binding only when all four are found; the root itself doubles as the
 * chatPageAiSuggestion field.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

/**
 * 聊天页输入框上方的广告位 (ai破冰)
 */
public final class ChatPageOperationRightAiIceBreakerBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the LinearLayout roots of the sibling bindings, so getRoot returns that
   * type. It is the same view as chatPageAiSuggestion.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The loading view must be an SVGAImageView in the layout. Otherwise the assignment in bind
   * throws a ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final SVGAImageView chatPageAiLoading;

  @NonNull
  public final ImageView chatPageAiSend;

  @NonNull
  public final FrameLayout chatPageAiSuggestion;

  /**
   * Typed as the base library's RoundLinearLayout, so the layout must use that class at this id.
   */
  @NonNull
  public final RoundLinearLayout chatPageAiSuggestionContent;

  @NonNull
  public final TextView chatPageAiText;

  private ChatPageOperationRightAiIceBreakerBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView chatPageAiLoading, @NonNull ImageView chatPageAiSend,
      @NonNull FrameLayout chatPageAiSuggestion,
      @NonNull RoundLinearLayout chatPageAiSuggestionContent, @NonNull TextView chatPageAiText) {
    this.rootView = rootView;
    this.chatPageAiLoading = chatPageAiLoading;
    this.chatPageAiSend = chatPageAiSend;
    this.chatPageAiSuggestion = chatPageAiSuggestion;
    this.chatPageAiSuggestionContent = chatPageAiSuggestionContent;
    this.chatPageAiText = chatPageAiText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageOperationRightAiIceBreakerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageOperationRightAiIceBreakerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.chat_page_operation_right_ai_ice_breaker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageOperationRightAiIceBreakerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The loading view is checked first, then send, content and text. Only the first absent id
      // in that order is reported.
      id = R.id.chatPageAiLoading;
      SVGAImageView chatPageAiLoading = ViewBindings.findChildViewById(rootView, id);
      if (chatPageAiLoading == null) {
        break missingId;
      }

      id = R.id.chatPageAiSend;
      ImageView chatPageAiSend = ViewBindings.findChildViewById(rootView, id);
      if (chatPageAiSend == null) {
        break missingId;
      }

      // The suggestion field is the root cast to FrameLayout rather than a looked-up child, so a
      // differently typed root fails with a ClassCastException here.
      FrameLayout chatPageAiSuggestion = (FrameLayout) rootView;

      id = R.id.chatPageAiSuggestionContent;
      RoundLinearLayout chatPageAiSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageAiSuggestionContent == null) {
        break missingId;
      }

      id = R.id.chatPageAiText;
      TextView chatPageAiText = ViewBindings.findChildViewById(rootView, id);
      if (chatPageAiText == null) {
        break missingId;
      }

      return new ChatPageOperationRightAiIceBreakerBinding((FrameLayout) rootView, chatPageAiLoading,
          chatPageAiSend, chatPageAiSuggestion, chatPageAiSuggestionContent, chatPageAiText);
    }
    // Resolves the numeric id to its resource name, so the exception names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
