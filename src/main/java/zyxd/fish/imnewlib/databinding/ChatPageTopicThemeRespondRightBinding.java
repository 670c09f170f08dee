/*
 * Gives typed access to the views of the chat_page_topic_theme_respond_right layout. Its root is a
 * LinearLayout holding two SVGAImageView views, each inside its own LinearLayout container. Both
 * inflate overloads end in bind, and callers that already have an inflated root can call bind
 * directly. bind looks up all four children by id before it calls the private constructor, so a
 * binding is only returned when every view was found. All fields are final and are set once.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ChatPageTopicThemeRespondRightBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout, so bind throws
   * ClassCastException if the layout root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView topicThemeResultReceiver;

  @NonNull
  public final LinearLayout topicThemeResultReceiverContainer;

  @NonNull
  public final SVGAImageView topicThemeResultSender;

  @NonNull
  public final LinearLayout topicThemeResultSenderContainer;

  private ChatPageTopicThemeRespondRightBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView topicThemeResultReceiver,
      @NonNull LinearLayout topicThemeResultReceiverContainer,
      @NonNull SVGAImageView topicThemeResultSender,
      @NonNull LinearLayout topicThemeResultSenderContainer) {
    this.rootView = rootView;
    this.topicThemeResultReceiver = topicThemeResultReceiver;
    this.topicThemeResultReceiverContainer = topicThemeResultReceiverContainer;
    this.topicThemeResultSender = topicThemeResultSender;
    this.topicThemeResultSenderContainer = topicThemeResultSenderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTopicThemeRespondRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and gets no layout params from a parent.
    // The caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTopicThemeRespondRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the call return the layout's own root rather than parent,
    // and a non-null parent still supplies layout params. Attaching is then done by hand below. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_page_topic_theme_respond_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTopicThemeRespondRightBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. The return at its
    // end is reached only when all four lookups succeed.
    missingId: {
      id = R.id.topicThemeResultReceiver;
      SVGAImageView topicThemeResultReceiver = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeResultReceiver == null) {
        break missingId;
      }

      id = R.id.topicThemeResultReceiverContainer;
      LinearLayout topicThemeResultReceiverContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeResultReceiverContainer == null) {
        break missingId;
      }

      id = R.id.topicThemeResultSender;
      SVGAImageView topicThemeResultSender = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeResultSender == null) {
        break missingId;
      }

      id = R.id.topicThemeResultSenderContainer;
      LinearLayout topicThemeResultSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeResultSenderContainer == null) {
        break missingId;
      }

      return new ChatPageTopicThemeRespondRightBinding((LinearLayout) rootView,
          topicThemeResultReceiver, topicThemeResultReceiverContainer, topicThemeResultSender,
          topicThemeResultSenderContainer);
    }
    // Reached only through a break, with id still holding the lookup that failed. If both sender
    // views are missing, for example, the message names topicThemeResultSender, because it is
    // checked before topicThemeResultSenderContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
