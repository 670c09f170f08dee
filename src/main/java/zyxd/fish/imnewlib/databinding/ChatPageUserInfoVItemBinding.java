/*
 * Gives typed access to chat_page_user_info_v_item, whose root is a single TextView, so bind does
 * no child lookup. bind rejects a null root, then casts it. The same TextView is exposed as both
 * getRoot() and vItemTv.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ChatPageUserInfoVItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView vItemTv;

  private ChatPageUserInfoVItemBinding(@NonNull TextView rootView, @NonNull TextView vItemTv) {
    this.rootView = rootView;
    this.vItemTv = vItemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageUserInfoVItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the TextView is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageUserInfoVItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.chat_page_user_info_v_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageUserInfoVItemBinding bind(@NonNull View rootView) {
    // Needed because no lookup runs here: the casts below accept null, so without this check a
    // binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. vItemTv and rootView end up as the
    // same object.
    TextView vItemTv = (TextView) rootView;

    return new ChatPageUserInfoVItemBinding((TextView) rootView, vItemTv);
  }
}
