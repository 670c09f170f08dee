/*
 * Holds typed references to the child views of one inflated layout whose root is a LinearLayout.
 * The inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind can also be called on a view inflated elsewhere. It looks up every required child by id,
 * stops at the first absent one, and otherwise returns an instance whose final fields are set once
 * in the private constructor. Callers read the public fields and getRoot; nothing in the class
 * changes them after construction.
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

public final class ChatPageCallOnlineRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageCallOnlineActionBtn;

  @NonNull
  public final FrameLayout chatPageCallOnlineClickView;

  @NonNull
  public final TextView chatPageCallOnlineContent;

  @NonNull
  public final ImageView chatPageCallOnlineStatusIcon;

  @NonNull
  public final TextView chatPageCallOnlineTitle;

  @NonNull
  public final ImageView chatPageCallOnlineTitleIcon;

  /**
   * Refers to the same object as rootView. bind casts the root itself here instead of searching
   * for a child with this id.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageCallOnlineRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageCallOnlineActionBtn,
      @NonNull FrameLayout chatPageCallOnlineClickView,
      @NonNull TextView chatPageCallOnlineContent, @NonNull ImageView chatPageCallOnlineStatusIcon,
      @NonNull TextView chatPageCallOnlineTitle, @NonNull ImageView chatPageCallOnlineTitleIcon,
      @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.chatPageCallOnlineActionBtn = chatPageCallOnlineActionBtn;
    this.chatPageCallOnlineClickView = chatPageCallOnlineClickView;
    this.chatPageCallOnlineContent = chatPageCallOnlineContent;
    this.chatPageCallOnlineStatusIcon = chatPageCallOnlineStatusIcon;
    this.chatPageCallOnlineTitle = chatPageCallOnlineTitle;
    this.chatPageCallOnlineTitleIcon = chatPageCallOnlineTitleIcon;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent layout parameters; the caller adds it to a container
   * later.
   */
  @NonNull
  public static ChatPageCallOnlineRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent set to false, so a non-null parent only supplies layout
   * parameters to the root. Attaching is done separately through addView. A parent is required
   * whenever attachToParent is true; a null parent then throws a NullPointerException at addView.
   */
  @NonNull
  public static ChatPageCallOnlineRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_call_online_right, parent, false);
    // The root is added to parent before bind runs, so if a child turns out to be missing, the
    // exception is thrown after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six children in a fixed order, so when several are absent only the earliest in that
   * order is reported. The root cast runs only after every lookup has succeeded, and a root that
   * is not a LinearLayout then fails with a ClassCastException.
   */
  @NonNull
  public static ChatPageCallOnlineRightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chatPageCallOnlineActionBtn;
      TextView chatPageCallOnlineActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineActionBtn == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineClickView;
      FrameLayout chatPageCallOnlineClickView = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineClickView == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineContent;
      TextView chatPageCallOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineContent == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineStatusIcon;
      ImageView chatPageCallOnlineStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineStatusIcon == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineTitle;
      TextView chatPageCallOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineTitle == null) {
        break missingId;
      }

      id = R.id.chatPageCallOnlineTitleIcon;
      ImageView chatPageCallOnlineTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageCallOnlineTitleIcon == null) {
        break missingId;
      }

      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageCallOnlineRightBinding((LinearLayout) rootView,
          chatPageCallOnlineActionBtn, chatPageCallOnlineClickView, chatPageCallOnlineContent,
          chatPageCallOnlineStatusIcon, chatPageCallOnlineTitle, chatPageCallOnlineTitleIcon,
          chatPageItemParent);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing click view
    // gives "Missing required view with ID: <package>:id/chatPageCallOnlineClickView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
