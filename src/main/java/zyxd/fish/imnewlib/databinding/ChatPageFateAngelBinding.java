/*
 * Wraps the chat_page_fate_angel layout, a LinearLayout root containing a FrameLayout background,
 * two TextViews, an ImageView and a nested LinearLayout. bind resolves the five children in a
 * fixed order and builds a holder whose fields are final. The root is exposed twice, through
 * getRoot and as chatPageItemParent. Both inflate overloads end in bind, so a missing child shows
 * up as an exception at inflation time rather than at first use.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageFateAngelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final TextView chatPageContent;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView chatPageTipsContent;

  @NonNull
  public final ImageView itemFateIcon;

  @NonNull
  public final LinearLayout itemFateLin;

  private ChatPageFateAngelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull TextView chatPageContent,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView chatPageTipsContent,
      @NonNull ImageView itemFateIcon, @NonNull LinearLayout itemFateLin) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageContent = chatPageContent;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageTipsContent = chatPageTipsContent;
    this.itemFateIcon = itemFateIcon;
    this.itemFateLin = itemFateLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageFateAngelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageFateAngelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_fate_angel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageFateAngelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which id is reported. With both chatPageTipsContent and
    // item_fate_lin absent, the message names chatPageTipsContent, because the break happens there
    // first.
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step cannot trigger the missing-view path.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      id = R.id.item_fate_icon;
      ImageView itemFateIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFateIcon == null) {
        break missingId;
      }

      id = R.id.item_fate_lin;
      LinearLayout itemFateLin = ViewBindings.findChildViewById(rootView, id);
      if (itemFateLin == null) {
        break missingId;
      }

      return new ChatPageFateAngelBinding((LinearLayout) rootView, chatPageBg, chatPageContent,
          chatPageItemParent, chatPageTipsContent, itemFateIcon, itemFateLin);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
