/*
 * Binds the chat_page_connect_view_left layout. Inflating and binding run in that order, and bind
 * fills four child references plus the root. The layout has two LinearLayout fields with different
 * sources: chatPageConnectParent is a child found by id, while chatPageItemParent is the root cast
 * in place. Any missing child aborts binding with a NullPointerException naming the first absent
 * id.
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

import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ChatPageConnectViewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg;

  /**
   * RoundTextView comes from the com.callenia baselibrary, so the view in the layout under this id
   * must be that class for the typed lookup to yield it.
   */
  @NonNull
  public final RoundTextView chatPageConnectButton;

  @NonNull
  public final TextView chatPageConnectContent;

  /**
   * Looked up by id beneath the root, so it is a different view from chatPageItemParent even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout chatPageConnectParent;

  /**
   * The root itself, not a descendant; it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageConnectViewLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg, @NonNull RoundTextView chatPageConnectButton,
      @NonNull TextView chatPageConnectContent, @NonNull LinearLayout chatPageConnectParent,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageBg = chatPageBg;
    this.chatPageConnectButton = chatPageConnectButton;
    this.chatPageConnectContent = chatPageConnectContent;
    this.chatPageConnectParent = chatPageConnectParent;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageConnectViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageConnectViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because that would return the parent instead of the root that bind
    // needs. addView does the attaching, so attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_connect_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageConnectViewLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is updated before each search, so a break out of the block reports the first missing
    // child in the order chatPageBg, chatPageConnectButton, chatPageConnectContent,
    // chatPageConnectParent.
    missingId: {
      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageConnectButton;
      RoundTextView chatPageConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (chatPageConnectButton == null) {
        break missingId;
      }

      id = R.id.chatPageConnectContent;
      TextView chatPageConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageConnectContent == null) {
        break missingId;
      }

      id = R.id.chatPageConnectParent;
      LinearLayout chatPageConnectParent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageConnectParent == null) {
        break missingId;
      }

      // The cast comes only after all four lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageConnectViewLeftBinding((LinearLayout) rootView, chatPageBg,
          chatPageConnectButton, chatPageConnectContent, chatPageConnectParent,
          chatPageItemParent);
    }
    // getResourceName maps the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
