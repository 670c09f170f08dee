/*
 * Wraps the chat_page_topic_theme_item layout, whose root is itself a TextView, so there are no
 * child lookups at all. inflate creates the view and passes it to bind, which casts it and stores
 * it twice: as the root and as questAnswerItemTv. Both fields therefore refer to the same object.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ChatPageTopicThemeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView questAnswerItemTv;

  private ChatPageTopicThemeItemBinding(@NonNull TextView rootView,
      @NonNull TextView questAnswerItemTv) {
    this.rootView = rootView;
    this.questAnswerItemTv = questAnswerItemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTopicThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTopicThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here. In that case the inflated TextView gets no layout params from a
    // parent.
    View root = inflater.inflate(R.layout.chat_page_topic_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTopicThemeItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null from Java callers, so this explicit check gives a
    // NullPointerException naming the parameter rather than a failure deeper down.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView, so bind accepts only the
    // root of this layout.
    TextView questAnswerItemTv = (TextView) rootView;

    return new ChatPageTopicThemeItemBinding((TextView) rootView, questAnswerItemTv);
  }
}
