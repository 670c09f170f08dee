/*
 * Binds the chat_page_topic_theme_left layout for a question card: a title, a subtitle, a title
 * icon, an answer area and an answer button inside a LinearLayout root. inflate creates the tree
 * and always hands it to bind. bind treats the root itself as chatPageItemParent, then finds five
 * descendants in order and throws on the first missing one. The binding therefore holds the root
 * twice, as rootView and as chatPageItemParent.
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

public final class ChatPageTopicThemeLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView questAnswerButton;

  @NonNull
  public final LinearLayout questAnswerParent;

  @NonNull
  public final TextView questAnswerTitle;

  @NonNull
  public final ImageView questAnswerTitleIcon;

  @NonNull
  public final TextView questAnswerTitleSub;

  private ChatPageTopicThemeLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView questAnswerButton,
      @NonNull LinearLayout questAnswerParent, @NonNull TextView questAnswerTitle,
      @NonNull ImageView questAnswerTitleIcon, @NonNull TextView questAnswerTitleSub) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.questAnswerButton = questAnswerButton;
    this.questAnswerParent = questAnswerParent;
    this.questAnswerTitle = questAnswerTitle;
    this.questAnswerTitleIcon = questAnswerTitleIcon;
    this.questAnswerTitleSub = questAnswerTitleSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTopicThemeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTopicThemeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the inflater returns this layout's root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.chat_page_topic_theme_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTopicThemeLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the view it is given, so a view whose
      // ID sits on the root could never be found that way; the root is cast and used directly
      // instead. It is the same object as rootView.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      // From here the lookups run in a fixed order, button first, and id always holds the ID that
      // was looked up last.
      id = R.id.questAnswerButton;
      TextView questAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerButton == null) {
        break missingId;
      }

      id = R.id.questAnswerParent;
      LinearLayout questAnswerParent = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerParent == null) {
        break missingId;
      }

      id = R.id.questAnswerTitle;
      TextView questAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerTitle == null) {
        break missingId;
      }

      // If this icon is missing, the button, the answer parent and the title were all found, but
      // the subtitle is never checked and the message names questAnswerTitleIcon.
      id = R.id.questAnswerTitleIcon;
      ImageView questAnswerTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerTitleIcon == null) {
        break missingId;
      }

      id = R.id.questAnswerTitleSub;
      TextView questAnswerTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (questAnswerTitleSub == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the binding's root and once as the already
      // cast chatPageItemParent.
      return new ChatPageTopicThemeLeftBinding((LinearLayout) rootView, chatPageItemParent,
          questAnswerButton, questAnswerParent, questAnswerTitle, questAnswerTitleIcon,
          questAnswerTitleSub);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
