/*
 * Binds the chat_page_activity_left layout, a LinearLayout root containing two ImageViews and a
 * TextView with IDs activity_btn, activity_img and activity_text. inflate creates the tree and
 * forwards it to bind. bind resolves those three in that order and also exposes the root as
 * chatPageItemParent. A missing child aborts with a NullPointerException naming it, so no partial
 * binding is ever returned.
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

public final class ChatPageActivityLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityBtn;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final TextView activityText;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  private ChatPageActivityLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityBtn, @NonNull ImageView activityImg,
      @NonNull TextView activityText, @NonNull LinearLayout chatPageItemParent) {
    this.rootView = rootView;
    this.activityBtn = activityBtn;
    this.activityImg = activityImg;
    this.activityText = activityText;
    this.chatPageItemParent = chatPageItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageActivityLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageActivityLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_activity_left, parent, false);
    // A true attachToParent requires a non-null parent; the root is appended after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageActivityLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource IDs here are in snake_case and fields in camelCase, so activity_btn is stored as
      // activityBtn.
      id = R.id.activity_btn;
      ImageView activityBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityBtn == null) {
        break missingId;
      }

      id = R.id.activity_img;
      ImageView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activity_text;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      // Taken by cast because the lookup helper skips the root itself. Because the cast comes
      // after the three lookups, a missing child is reported before a wrong root type can raise
      // ClassCastException.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      return new ChatPageActivityLeftBinding((LinearLayout) rootView, activityBtn, activityImg,
          activityText, chatPageItemParent);
    }
    // id holds the ID of the lookup that failed, so the message names exactly one view, the first
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
