/*
 * Binds the chat_include_page_wish_content layout, a LinearLayout root with one ImageView and four
 * TextViews. inflate creates the tree and passes it to bind, which looks the five children up one
 * by one. Every child is required, so the result is either a fully populated binding or a
 * NullPointerException. The fields are final and set once in the private constructor, so a binding
 * keeps referring to the views it was built from.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatIncludePageWishContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWishIcon;

  @NonNull
  public final TextView tvToComplete;

  @NonNull
  public final TextView tvWishDesc;

  @NonNull
  public final TextView tvWishDistance;

  @NonNull
  public final TextView tvWishTitle;

  private ChatIncludePageWishContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWishIcon, @NonNull TextView tvToComplete, @NonNull TextView tvWishDesc,
      @NonNull TextView tvWishDistance, @NonNull TextView tvWishTitle) {
    this.rootView = rootView;
    this.ivWishIcon = ivWishIcon;
    this.tvToComplete = tvToComplete;
    this.tvWishDesc = tvWishDesc;
    this.tvWishDistance = tvWishDistance;
    this.tvWishTitle = tvWishTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIncludePageWishContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIncludePageWishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater build layout params from parent
    // but return the inflated root rather than parent. bind needs that root as its starting view.
    View root = inflater.inflate(R.layout.chat_include_page_wish_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIncludePageWishContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared throw below, while a full run returns from
    // inside the block, so the throw is reached only on failure.
    missingId: {
      id = R.id.ivWishIcon;
      ImageView ivWishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWishIcon == null) {
        break missingId;
      }

      id = R.id.tvToComplete;
      TextView tvToComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvToComplete == null) {
        break missingId;
      }

      id = R.id.tvWishDesc;
      TextView tvWishDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWishDesc == null) {
        break missingId;
      }

      id = R.id.tvWishDistance;
      TextView tvWishDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvWishDistance == null) {
        break missingId;
      }

      // Last lookup. If the four lookups before it succeed and this one fails, the exception names
      // tvWishTitle.
      id = R.id.tvWishTitle;
      TextView tvWishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWishTitle == null) {
        break missingId;
      }

      return new ChatIncludePageWishContentBinding((LinearLayout) rootView, ivWishIcon,
          tvToComplete, tvWishDesc, tvWishDistance, tvWishTitle);
    }
    // getResourceName gives the full package:type/entry name of the ID, which is more readable in
    // the message than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
