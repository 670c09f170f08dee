/*
 * Binds the chat_card_info_album_item layout, which is inflated straight into a caller-supplied
 * parent and has no root of its own. bind locates an ImageView and then a CardView under the view
 * it is given, and the first one missing ends the search with a NullPointerException naming its
 * ID. getRoot returns whatever view bind received, which after inflate is the parent itself.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatCardInfoAlbumItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chatCardInfoAlbumIcon;

  @NonNull
  public final CardView chatCardInfoAlbumIconParent;

  private ChatCardInfoAlbumItemBinding(@NonNull View rootView,
      @NonNull ImageView chatCardInfoAlbumIcon, @NonNull CardView chatCardInfoAlbumIconParent) {
    this.rootView = rootView;
    this.chatCardInfoAlbumIcon = chatCardInfoAlbumIcon;
    this.chatCardInfoAlbumIconParent = chatCardInfoAlbumIconParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, so a parent is required. The explicit check turns a null parent
   * into a NullPointerException with message parent before any inflation happens.
   */
  @NonNull
  public static ChatCardInfoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent becomes the
    // binding root and the lookups search under it. Inflating twice into the same parent adds the
    // views twice.
    inflater.inflate(R.layout.chat_card_info_album_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatCardInfoAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatCardInfoAlbumIcon;
      ImageView chatCardInfoAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatCardInfoAlbumIcon == null) {
        break missingId;
      }

      id = R.id.chatCardInfoAlbumIconParent;
      CardView chatCardInfoAlbumIconParent = ViewBindings.findChildViewById(rootView, id);
      if (chatCardInfoAlbumIconParent == null) {
        break missingId;
      }

      // rootView is held as a plain View, so no cast can fail when the binding is built.
      return new ChatCardInfoAlbumItemBinding(rootView, chatCardInfoAlbumIcon,
          chatCardInfoAlbumIconParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
