/*
 * Wraps the inflated chat_page_say_hello_boy_item layout in one object that holds typed references
 * to its background, text and icon views. Callers get an instance from either inflate overload or
 * from bind on a view that is already inflated. Both inflate overloads end in bind, which finds
 * each child by ID and passes the results to the private constructor. The root LinearLayout is
 * kept twice, as rootView and as chatPageHelloBoyParent, and both fields point to the same object.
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

public final class ChatPageSayHelloBoyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageHelloBoyBg;

  @NonNull
  public final TextView chatPageHelloBoyContent;

  @NonNull
  public final ImageView chatPageHelloBoyIcon;

  /**
   * Same object as rootView. bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout chatPageHelloBoyParent;

  private ChatPageSayHelloBoyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageHelloBoyBg, @NonNull TextView chatPageHelloBoyContent,
      @NonNull ImageView chatPageHelloBoyIcon, @NonNull LinearLayout chatPageHelloBoyParent) {
    this.rootView = rootView;
    this.chatPageHelloBoyBg = chatPageHelloBoyBg;
    this.chatPageHelloBoyContent = chatPageHelloBoyContent;
    this.chatPageHelloBoyIcon = chatPageHelloBoyIcon;
    this.chatPageHelloBoyParent = chatPageHelloBoyParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageSayHelloBoyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageSayHelloBoyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. Attachment stays false
    // here and is done by addView below, so inflate returns the layout's own root rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.chat_page_say_hello_boy_item, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageSayHelloBoyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so when a break leaves the block, id names
    // the first view that was not found. For example, if the icon is missing, id holds
    // R.id.chatPageHelloBoyIcon, the icon's lookup is the last one run, and the exception names
    // that ID.
    missingId: {
      id = R.id.chatPageHelloBoyBg;
      LinearLayout chatPageHelloBoyBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageHelloBoyBg == null) {
        break missingId;
      }

      id = R.id.chatPageHelloBoyContent;
      TextView chatPageHelloBoyContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageHelloBoyContent == null) {
        break missingId;
      }

      id = R.id.chatPageHelloBoyIcon;
      ImageView chatPageHelloBoyIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageHelloBoyIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // view it is given. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout chatPageHelloBoyParent = (LinearLayout) rootView;

      return new ChatPageSayHelloBoyItemBinding((LinearLayout) rootView, chatPageHelloBoyBg,
          chatPageHelloBoyContent, chatPageHelloBoyIcon, chatPageHelloBoyParent);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
