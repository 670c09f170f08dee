/*
 * Gives typed access to chat_page_true_words_answer_left: a LinearLayout root holding two
 * TextViews, for an answer and a question, and a tag ImageView. Callers either inflate through one
 * of the inflate overloads, both ending in bind, or pass an existing root to bind. bind checks the
 * children in the order answer, question, icon and throws NullPointerException at the first
 * missing one. The root is exposed twice, through getRoot() and through chatPageItemParent.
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

public final class ChatPageTrueWordsAnswerLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same cast root as rootView, not from a child lookup.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView tureWordAnswer;

  @NonNull
  public final TextView tureWordQuestion;

  @NonNull
  public final ImageView tureWordTagIcon;

  private ChatPageTrueWordsAnswerLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView tureWordAnswer,
      @NonNull TextView tureWordQuestion, @NonNull ImageView tureWordTagIcon) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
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
  public static ChatPageTrueWordsAnswerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTrueWordsAnswerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the inflater returns the layout root rather than parent.
    // Attaching happens by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_page_true_words_answer_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTrueWordsAnswerLeftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before any child is looked
      // up.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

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

      return new ChatPageTrueWordsAnswerLeftBinding((LinearLayout) rootView, chatPageItemParent,
          tureWordAnswer, tureWordQuestion, tureWordTagIcon);
    }
    // id holds the failing lookup. With tureWordQuestion and tureWordTagIcon both missing,
    // tureWordQuestion is named, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
