/*
 * Inflates or wraps the chat_page_tips_raise_intimacy_level layout and holds its one required
 * TextView next to the root. inflate builds the view tree and always hands it to bind. bind looks
 * the TextView up below the root and stores both views in final fields. The root is cast to
 * LinearLayout without a check. A missing child ends in a NullPointerException naming the absent
 * ID, so a returned binding never has a null field.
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

public final class ChatPageTipsRaiseIntimacyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTipsRaiseIntimacyLv;

  private ChatPageTipsRaiseIntimacyLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageTipsRaiseIntimacyLv) {
    this.rootView = rootView;
    this.chatPageTipsRaiseIntimacyLv = chatPageTipsRaiseIntimacyLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTipsRaiseIntimacyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTipsRaiseIntimacyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done by hand afterwards, so both inflate paths end in the same bind call. With
    // attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.chat_page_tips_raise_intimacy_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTipsRaiseIntimacyLevelBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw below, with id
    // still holding the resource that was not found.
    missingId: {
      id = R.id.chatPageTipsRaiseIntimacyLv;
      TextView chatPageTipsRaiseIntimacyLv = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsRaiseIntimacyLv == null) {
        break missingId;
      }

      return new ChatPageTipsRaiseIntimacyLevelBinding((LinearLayout) rootView,
          chatPageTipsRaiseIntimacyLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
