/*
 * Binds the chat_page_topic_theme_respond_left layout, which holds two SVGAImageView animation
 * views from the svgaplayer library, one for the receiver's result and one for the sender's, each
 * inside its own LinearLayout. inflate builds the tree and always delegates to bind. bind finds
 * the four views in a fixed order and constructs the binding only when all exist. Otherwise it
 * throws a NullPointerException that names the first missing ID. getRoot exposes the root
 * LinearLayout, and the public fields give direct access to the animation views.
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

public final class ChatPageTopicThemeRespondLeftBinding implements ViewBinding {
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

  /**
   * Private, so instances exist only through bind, which guarantees every field is non-null.
   */
  private ChatPageTopicThemeRespondLeftBinding(@NonNull LinearLayout rootView,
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
  public static ChatPageTopicThemeRespondLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTopicThemeRespondLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null, as in the one-argument inflate; the view then has no parent-derived
    // layout params until it is added somewhere.
    View root = inflater.inflate(R.layout.chat_page_topic_theme_respond_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTopicThemeRespondLeftBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is receiver view, receiver container, sender view, sender container. If a
    // layout lacks both sender views, only topicThemeResultSender is reported, because the search
    // stops at the first missing view.
    missingId: {
      id = R.id.topicThemeResultReceiver;
      // The lookup result takes its type from this variable, so a view of another type under this
      // ID would throw ClassCastException here rather than being reported as missing.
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

      // The cast means bind accepts only views whose root is a LinearLayout.
      return new ChatPageTopicThemeRespondLeftBinding((LinearLayout) rootView,
          topicThemeResultReceiver, topicThemeResultReceiverContainer, topicThemeResultSender,
          topicThemeResultSenderContainer);
    }
    // Example: with everything present except topicThemeResultSenderContainer, the first three
    // lookups pass, id ends as that ID, and the message gives its
    // package:id/topicThemeResultSenderContainer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
