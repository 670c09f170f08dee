/*
 * Wraps the chat_page_view_ad layout. Its root LinearLayout is the only bound view, exposed both
 * through getRoot and as chatPageBannerParent. bind does no child lookups, so it fails only on a
 * null root or one that is not a LinearLayout.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zyxd.fish.imnewlib.R;

public final class ChatPageViewAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatPageBannerParent;

  private ChatPageViewAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatPageBannerParent) {
    this.rootView = rootView;
    this.chatPageBannerParent = chatPageBannerParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_page_view_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageViewAdBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave both non-null fields null, so null is rejected
    // here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the banner container; any other root type throws ClassCastException.
    LinearLayout chatPageBannerParent = (LinearLayout) rootView;

    return new ChatPageViewAdBinding((LinearLayout) rootView, chatPageBannerParent);
  }
}
