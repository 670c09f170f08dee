/*
 * Binds chat_page_say_hello_boy, a LinearLayout root with a RoundTextView, a nested LinearLayout,
 * an image and a FrameLayout. Both inflate overloads end in bind, which requires all four children
 * and casts the root only after they are found.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ChatPageSayHelloBoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView chatFreelyEntra;

  /**
   * Unlike rootView, this is a separate child found by id.
   */
  @NonNull
  public final LinearLayout chatPageHelloBoyContainer;

  @NonNull
  public final ImageView chatPageQuickHelloTip;

  @NonNull
  public final FrameLayout chatPageQuickHelloTipView;

  private ChatPageSayHelloBoyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView chatFreelyEntra, @NonNull LinearLayout chatPageHelloBoyContainer,
      @NonNull ImageView chatPageQuickHelloTip,
      @NonNull FrameLayout chatPageQuickHelloTipView) {
    this.rootView = rootView;
    this.chatFreelyEntra = chatFreelyEntra;
    this.chatPageHelloBoyContainer = chatPageHelloBoyContainer;
    this.chatPageQuickHelloTip = chatPageQuickHelloTip;
    this.chatPageQuickHelloTipView = chatPageQuickHelloTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageSayHelloBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageSayHelloBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_say_hello_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageSayHelloBoyBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in the order below. The first null breaks out, so later views are not searched
      // for.
      id = R.id.chatFreelyEntra;
      RoundTextView chatFreelyEntra = ViewBindings.findChildViewById(rootView, id);
      if (chatFreelyEntra == null) {
        break missingId;
      }

      id = R.id.chatPageHelloBoyContainer;
      LinearLayout chatPageHelloBoyContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageHelloBoyContainer == null) {
        break missingId;
      }

      id = R.id.chatPageQuickHelloTip;
      ImageView chatPageQuickHelloTip = ViewBindings.findChildViewById(rootView, id);
      if (chatPageQuickHelloTip == null) {
        break missingId;
      }

      // For example, if only chatPageQuickHelloTipView is absent, the three earlier lookups
      // succeed and id ends as its resource id. The throw then names that view.
      id = R.id.chatPageQuickHelloTipView;
      FrameLayout chatPageQuickHelloTipView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageQuickHelloTipView == null) {
        break missingId;
      }

      // The root cast happens here, so a root that is not a LinearLayout throws ClassCastException
      // only after all four children were found.
      return new ChatPageSayHelloBoyBinding((LinearLayout) rootView, chatFreelyEntra,
          chatPageHelloBoyContainer, chatPageQuickHelloTip, chatPageQuickHelloTipView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
