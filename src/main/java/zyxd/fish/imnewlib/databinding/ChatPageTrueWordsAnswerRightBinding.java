/*
 * Gives typed access to chat_page_true_words_answer_right. Its LinearLayout root holds the same
 * answer, question and tag views as a left-side item, plus a send-state group: a FrameLayout
 * parent containing a failure ImageView and a ProgressBar. Both inflate overloads end in bind.
 * bind uses the root itself as chatPageItemParent, then checks six children in a fixed order, the
 * three send-state views first, and throws NullPointerException naming the first one it cannot
 * find. A returned binding therefore has all seven fields set.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageTrueWordsAnswerRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final ImageView chatPageMsgSendStateFail;

  /**
   * Found by id anywhere below the root, so the fail icon and progress bar are looked up from the
   * root, not from inside this FrameLayout.
   */
  @NonNull
  public final FrameLayout chatPageMsgSendStateParent;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  @NonNull
  public final TextView tureWordAnswer;

  @NonNull
  public final TextView tureWordQuestion;

  @NonNull
  public final ImageView tureWordTagIcon;

  private ChatPageTrueWordsAnswerRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull ImageView chatPageMsgSendStateFail,
      @NonNull FrameLayout chatPageMsgSendStateParent,
      @NonNull ProgressBar chatPageMsgSendStateProgress, @NonNull TextView tureWordAnswer,
      @NonNull TextView tureWordQuestion, @NonNull ImageView tureWordTagIcon) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageMsgSendStateFail = chatPageMsgSendStateFail;
    this.chatPageMsgSendStateParent = chatPageMsgSendStateParent;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
    this.tureWordAnswer = tureWordAnswer;
    this.tureWordQuestion = tureWordQuestion;
    this.tureWordTagIcon = tureWordTagIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTrueWordsAnswerRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTrueWordsAnswerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A true attachToParent needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_page_true_words_answer_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTrueWordsAnswerRightBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException here if the inflated root is not a LinearLayout.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPageMsgSendStateFail;
      ImageView chatPageMsgSendStateFail = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateFail == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateParent;
      FrameLayout chatPageMsgSendStateParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateParent == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateProgress;
      ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateProgress == null) {
        break missingId;
      }

      // The send-state lookups above all run first, so a layout missing both a send-state view and
      // an answer view reports the send-state one.
      id = R.id.tureWordAnswer;
      TextView tureWordAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tureWordAnswer == null) {
        break missingId;
      }

      id = R.id.tureWordQuestion;
      TextView tureWordQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tureWordQuestion == null) {
        break missingId;
      }

      id = R.id.tureWordTagIcon;
      ImageView tureWordTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tureWordTagIcon == null) {
        break missingId;
      }

      return new ChatPageTrueWordsAnswerRightBinding((LinearLayout) rootView, chatPageItemParent,
          chatPageMsgSendStateFail, chatPageMsgSendStateParent, chatPageMsgSendStateProgress,
          tureWordAnswer, tureWordQuestion, tureWordTagIcon);
    }
    // id is the first failing lookup. If only chatPageMsgSendStateProgress and tureWordTagIcon are
    // absent, for example, chatPageMsgSendStateProgress is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
