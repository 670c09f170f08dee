/*
 * Binds the chat_include_page_wish layout, a RelativeLayout root with two TextViews,
 * btnViewContact and tvWishContent. inflate builds the tree and calls bind. bind resolves the two
 * children in that order, takes the root itself as chatWishBg, and throws a NullPointerException
 * naming the first absent ID.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatIncludePageWishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnViewContact;

  /**
   * Same instance as getRoot(), exposed under its own name.
   */
  @NonNull
  public final RelativeLayout chatWishBg;

  @NonNull
  public final TextView tvWishContent;

  private ChatIncludePageWishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnViewContact, @NonNull RelativeLayout chatWishBg,
      @NonNull TextView tvWishContent) {
    this.rootView = rootView;
    this.btnViewContact = btnViewContact;
    this.chatWishBg = chatWishBg;
    this.tvWishContent = tvWishContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIncludePageWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIncludePageWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_include_page_wish, parent, false);
    // Requires a non-null parent when attachToParent is true. addView(View) places the root after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIncludePageWishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnViewContact;
      TextView btnViewContact = ViewBindings.findChildViewById(rootView, id);
      if (btnViewContact == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only among
      // descendants. A root that is not a RelativeLayout throws ClassCastException here, before
      // tvWishContent is checked.
      RelativeLayout chatWishBg = (RelativeLayout) rootView;

      id = R.id.tvWishContent;
      TextView tvWishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWishContent == null) {
        break missingId;
      }

      return new ChatIncludePageWishBinding((RelativeLayout) rootView, btnViewContact, chatWishBg,
          tvWishContent);
    }
    // Example: if btnViewContact is found but tvWishContent is not, id was last set to
    // tvWishContent's ID, so the message names tvWishContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
