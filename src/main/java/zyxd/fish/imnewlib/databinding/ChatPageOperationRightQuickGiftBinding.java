/*
 * Binds the chat_page_operation_right_quick_gift layout, a FrameLayout root holding one ViewStub.
 * inflate builds the view tree and hands it to bind, which fails fast if the stub is not found.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageOperationRightQuickGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub as found at bind time. Inflating the stub later returns a separate view, and
   * this field does not point to it.
   */
  @NonNull
  public final ViewStub viewStubQuicklyGift;

  private ChatPageOperationRightQuickGiftBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub viewStubQuicklyGift) {
    this.rootView = rootView;
    this.viewStubQuicklyGift = viewStubQuicklyGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageOperationRightQuickGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageOperationRightQuickGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params. Passing attachToParent as
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.chat_page_operation_right_quick_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageOperationRightQuickGiftBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.viewStubQuicklyGift;
      ViewStub viewStubQuicklyGift = ViewBindings.findChildViewById(rootView, id);
      if (viewStubQuicklyGift == null) {
        break missingId;
      }

      // The root cast happens only after the stub is found, so a missing stub is reported before
      // any mismatch in the root's type.
      return new ChatPageOperationRightQuickGiftBinding((FrameLayout) rootView,
          viewStubQuicklyGift);
    }
    // For example, if the stub is absent, id is R.id.viewStubQuicklyGift here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
