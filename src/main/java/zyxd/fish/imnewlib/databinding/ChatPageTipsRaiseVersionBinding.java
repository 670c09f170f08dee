/*
 * Ties the chat_page_tips_raise_version layout to a holder exposing its root LinearLayout and one
 * TextView. Both inflate overloads end in bind, which finds the TextView among the root's
 * descendants, skipping the root itself. bind then builds the binding or throws if the view is
 * absent. The one-argument inflate neither attaches the view nor gives it a parent for layout
 * params.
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

public final class ChatPageTipsRaiseVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPageTipsContent;

  private ChatPageTipsRaiseVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPageTipsContent) {
    this.rootView = rootView;
    this.chatPageTipsContent = chatPageTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTipsRaiseVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTipsRaiseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so inflate returns the layout's own root instead of
    // the parent; bind depends on that root.
    View root = inflater.inflate(R.layout.chat_page_tips_raise_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTipsRaiseVersionBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup sits in this block, so a failure always reports R.id.chatPageTipsContent.
    missingId: {
      id = R.id.chatPageTipsContent;
      TextView chatPageTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageTipsContent == null) {
        break missingId;
      }

      return new ChatPageTipsRaiseVersionBinding((LinearLayout) rootView, chatPageTipsContent);
    }
    // getResourceName gives the full name, in package:type/entry form, so the message says which
    // ID the layout lacks rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
