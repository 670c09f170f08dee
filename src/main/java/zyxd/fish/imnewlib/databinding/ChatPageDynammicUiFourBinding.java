/*
 * Wraps the chat_page_dynammic_ui_four layout, a FrameLayout root holding two ImageViews,
 * chatDynamicIcon and chatDynamicVideoIcon. The inflate overloads build the view tree and hand it
 * to bind, which looks up both images once and keeps them in final fields. The constructor is
 * private, so instances come only from bind, and each one carries both images.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageDynammicUiFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatDynamicIcon;

  @NonNull
  public final ImageView chatDynamicVideoIcon;

  private ChatPageDynammicUiFourBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chatDynamicIcon, @NonNull ImageView chatDynamicVideoIcon) {
    this.rootView = rootView;
    this.chatDynamicIcon = chatDynamicIcon;
    this.chatDynamicVideoIcon = chatDynamicVideoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageDynammicUiFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageDynammicUiFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_dynammic_ui_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageDynammicUiFourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and a null result jumps past the return to the throw with id
    // left at the absent view. For example, a layout with only the first image reports
    // chatDynamicVideoIcon.
    missingId: {
      id = R.id.chatDynamicIcon;
      ImageView chatDynamicIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatDynamicIcon == null) {
        break missingId;
      }

      id = R.id.chatDynamicVideoIcon;
      ImageView chatDynamicVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatDynamicVideoIcon == null) {
        break missingId;
      }

      return new ChatPageDynammicUiFourBinding((FrameLayout) rootView, chatDynamicIcon,
          chatDynamicVideoIcon);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
