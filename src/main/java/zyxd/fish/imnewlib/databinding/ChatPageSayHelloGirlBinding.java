/*
 * Wraps the inflated chat_page_say_hello_girl layout in one object that holds typed references to
 * its add icon, text view and root LinearLayout. The two inflate overloads inflate the layout and
 * pass its root to bind. bind can also be called on its own on a view that is already inflated.
 * bind resolves the two children in a fixed order and stops with an exception at the first ID it
 * cannot find. The root goes into both rootView and chatPageSayHelloGirlParent, so the two fields
 * hold the same view.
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

public final class ChatPageSayHelloGirlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageSayHelloGirlAddIcon;

  @NonNull
  public final TextView chatPageSayHelloGirlContent;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout chatPageSayHelloGirlParent;

  private ChatPageSayHelloGirlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageSayHelloGirlAddIcon,
      @NonNull TextView chatPageSayHelloGirlContent,
      @NonNull LinearLayout chatPageSayHelloGirlParent) {
    this.rootView = rootView;
    this.chatPageSayHelloGirlAddIcon = chatPageSayHelloGirlAddIcon;
    this.chatPageSayHelloGirlContent = chatPageSayHelloGirlContent;
    this.chatPageSayHelloGirlParent = chatPageSayHelloGirlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageSayHelloGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageSayHelloGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which is the
    // view bind expects. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.chat_page_say_hello_girl, parent, false);
    // A null parent combined with true throws at addView, so a null parent is only valid with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageSayHelloGirlBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code below while id still holds
    // the ID that failed. If both children are missing, the message names
    // chatPageSayHelloGirlAddIcon, because it is checked first.
    missingId: {
      id = R.id.chatPageSayHelloGirlAddIcon;
      ImageView chatPageSayHelloGirlAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSayHelloGirlAddIcon == null) {
        break missingId;
      }

      id = R.id.chatPageSayHelloGirlContent;
      TextView chatPageSayHelloGirlContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSayHelloGirlContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout chatPageSayHelloGirlParent = (LinearLayout) rootView;

      return new ChatPageSayHelloGirlBinding((LinearLayout) rootView, chatPageSayHelloGirlAddIcon,
          chatPageSayHelloGirlContent, chatPageSayHelloGirlParent);
    }
    // getResourceName makes the exception message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
