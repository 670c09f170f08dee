/*
 * Binds the two LinearLayout children of dialog_intimacy_raise_layout, which sit under a
 * LinearLayout root, to typed fields. inflate builds the tree and passes it to bind. bind finds
 * dialogIntimacyChat and then dialogIntimacyGift, and throws naming whichever one is absent first.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class DialogIntimacyRaiseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogIntimacyChat;

  @NonNull
  public final LinearLayout dialogIntimacyGift;

  private DialogIntimacyRaiseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogIntimacyChat, @NonNull LinearLayout dialogIntimacyGift) {
    this.rootView = rootView;
    this.dialogIntimacyChat = dialogIntimacyChat;
    this.dialogIntimacyGift = dialogIntimacyGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimacyRaiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimacyRaiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_intimacy_raise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimacyRaiseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, so control reaches the throw with id set to the lookup that
    // failed; if both children are absent, only dialogIntimacyChat is reported.
    missingId: {
      id = R.id.dialogIntimacyChat;
      LinearLayout dialogIntimacyChat = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntimacyChat == null) {
        break missingId;
      }

      id = R.id.dialogIntimacyGift;
      LinearLayout dialogIntimacyGift = ViewBindings.findChildViewById(rootView, id);
      if (dialogIntimacyGift == null) {
        break missingId;
      }

      return new DialogIntimacyRaiseLayoutBinding((LinearLayout) rootView, dialogIntimacyChat,
          dialogIntimacyGift);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
