/*
 * Binds the chat_page_custom_tips layout, whose LinearLayout root holds one required TextView.
 * inflate creates the tree and bind checks that one child, then returns a holder where the root
 * appears both as getRoot and as chatPageItemParent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageCustomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final TextView chatPageTipsContent;

  private ChatPageCustomTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageItemParent, @NonNull TextView chatPageTipsContent) {
    this.rootView = rootView;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageTipsContent = chatPageTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageCustomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageCustomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent;
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_custom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageCustomTipsBinding bind(@NonNull View rootView) {
    // The cast runs first, so a non-LinearLayout root fails with ClassCastException before the
    // child lookup.
    LinearLayout chatPageItemParent = (LinearLayout) rootView;
    int id = R.id.chatPageTipsContent;
    // With only one required child, the check throws directly here; no labelled block is needed.
    TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
    if (chatPageTipsContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ChatPageCustomTipsBinding((LinearLayout) rootView, chatPageItemParent,
        chatPageTipsContent);
  }
}
