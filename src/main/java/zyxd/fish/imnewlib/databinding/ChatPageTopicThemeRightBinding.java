/*
 * Gives typed access to the chat_page_topic_theme_right layout: a LinearLayout root with a nested
 * LinearLayout, two title TextViews, an icon ImageView and a TextView named as a button. Both
 * inflate overloads hand the new root to bind. bind casts the root, looks up the five children in
 * a fixed order and throws NullPointerException at the first absent one, so a returned binding has
 * every field filled. chatPageItemParent is not looked up as a child; it is the root itself, so it
 * and getRoot() return the same LinearLayout.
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

public final class ChatPageTopicThemeRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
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

  private ChatPageTopicThemeRightBinding(@NonNull LinearLayout rootView,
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
  public static ChatPageTopicThemeRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTopicThemeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the layout root instead of parent,
    // while parent still shapes the layout params. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.chat_page_topic_theme_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTopicThemeRightBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root here throws ClassCastException before any lookup if the root is not a
      // LinearLayout.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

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

      return new ChatPageTopicThemeRightBinding((LinearLayout) rootView, chatPageItemParent,
          questAnswerButton, questAnswerParent, questAnswerTitle, questAnswerTitleIcon,
          questAnswerTitleSub);
    }
    // id names the lookup that failed. With questAnswerTitle and questAnswerTitleSub both absent,
    // for example, questAnswerTitle is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
