/*
 * Gives typed access to chat_page_true_words_question_right, which exposes the same five views as
 * the left-side question item. The root LinearLayout doubles as chatPageItemParent, and four
 * children are found by id. Both inflate overloads inflate the layout detached, attach it to
 * parent only on request, and then call bind. bind checks the children in order and throws
 * NullPointerException naming the first missing id. A returned instance holds only non-null views.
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

public final class ChatPageTrueWordsQuestionRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned the cast root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final LinearLayout trueWordsContainer;

  @NonNull
  public final TextView trueWordsQuestionTitle;

  @NonNull
  public final TextView trueWordsTitle;

  @NonNull
  public final ImageView trueWordsTitleIcon;

  private ChatPageTrueWordsQuestionRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull LinearLayout trueWordsContainer,
      @NonNull TextView trueWordsQuestionTitle, @NonNull TextView trueWordsTitle,
      @NonNull ImageView trueWordsTitleIcon) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.trueWordsContainer = trueWordsContainer;
    this.trueWordsQuestionTitle = trueWordsQuestionTitle;
    this.trueWordsTitle = trueWordsTitle;
    this.trueWordsTitleIcon = trueWordsTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTrueWordsQuestionRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTrueWordsQuestionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching is done by hand
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_page_true_words_question_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTrueWordsQuestionRightBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the inflated root is any type other than LinearLayout.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.trueWordsContainer;
      LinearLayout trueWordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (trueWordsContainer == null) {
        break missingId;
      }

      id = R.id.trueWordsQuestionTitle;
      TextView trueWordsQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (trueWordsQuestionTitle == null) {
        break missingId;
      }

      id = R.id.trueWordsTitle;
      TextView trueWordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (trueWordsTitle == null) {
        break missingId;
      }

      id = R.id.trueWordsTitleIcon;
      ImageView trueWordsTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (trueWordsTitleIcon == null) {
        break missingId;
      }

      return new ChatPageTrueWordsQuestionRightBinding((LinearLayout) rootView, chatPageItemParent,
          trueWordsContainer, trueWordsQuestionTitle, trueWordsTitle, trueWordsTitleIcon);
    }
    // Reached only after a break. If trueWordsQuestionTitle and trueWordsTitleIcon are both
    // absent, for example, the message names trueWordsQuestionTitle, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
