/*
 * Wraps the chat_page_gift_banner_item layout, a FrameLayout root holding two LinearLayouts and a
 * TextView. Both inflate overloads lead to bind, which looks up the three children once, in field
 * order. bind returns a binding only when all three exist and otherwise throws naming the first
 * absent id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageGiftBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout giftPageEmptyBgParent;

  @NonNull
  public final TextView giftPageEmptyDesc;

  @NonNull
  public final LinearLayout giftPageParent;

  private ChatPageGiftBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout giftPageEmptyBgParent, @NonNull TextView giftPageEmptyDesc,
      @NonNull LinearLayout giftPageParent) {
    this.rootView = rootView;
    this.giftPageEmptyBgParent = giftPageEmptyBgParent;
    this.giftPageEmptyDesc = giftPageEmptyDesc;
    this.giftPageParent = giftPageParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageGiftBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageGiftBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. addView below attaches the
    // view when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.chat_page_gift_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageGiftBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup leaves the block with id set to that view. A layout missing only
    // giftPageParent passes the first two checks and reports giftPageParent.
    missingId: {
      id = R.id.giftPageEmptyBgParent;
      LinearLayout giftPageEmptyBgParent = ViewBindings.findChildViewById(rootView, id);
      if (giftPageEmptyBgParent == null) {
        break missingId;
      }

      id = R.id.giftPageEmptyDesc;
      TextView giftPageEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftPageEmptyDesc == null) {
        break missingId;
      }

      id = R.id.giftPageParent;
      LinearLayout giftPageParent = ViewBindings.findChildViewById(rootView, id);
      if (giftPageParent == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws ClassCastException even
      // though every child was found.
      return new ChatPageGiftBannerItemBinding((FrameLayout) rootView, giftPageEmptyBgParent,
          giftPageEmptyDesc, giftPageParent);
    }
    // Reached only through a break, so the message always names an id that was actually looked up
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
