/*
 * Binds chat_page_risk_remind_view, whose views are inflated straight into a parent supplied by
 * the caller rather than under a root of their own. The class offers only a two-argument inflate,
 * and the binding it returns uses that parent as its root.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageRiskRemindViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the caller supplies.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout chatNoticeLin;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeContentExtra;

  private ChatPageRiskRemindViewBinding(@NonNull View rootView,
      @NonNull LinearLayout chatNoticeLin, @NonNull TextView noticeContent,
      @NonNull TextView noticeContentExtra) {
    this.rootView = rootView;
    this.chatNoticeLin = chatNoticeLin;
    this.noticeContent = noticeContent;
    this.noticeContentExtra = noticeContentExtra;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageRiskRemindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check turns a null parent into a NullPointerException with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent for
    // the three ids.
    inflater.inflate(R.layout.chat_page_risk_remind_view, parent);
    // Binding the parent means getRoot returns the caller's container, not a view created here.
    return bind(parent);
  }

  @NonNull
  public static ChatPageRiskRemindViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.chat_notice_lin;
      LinearLayout chatNoticeLin = ViewBindings.findChildViewById(rootView, id);
      if (chatNoticeLin == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_content_extra;
      TextView noticeContentExtra = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentExtra == null) {
        break missingId;
      }

      // rootView is never cast, so any container type is accepted.
      return new ChatPageRiskRemindViewBinding(rootView, chatNoticeLin, noticeContent,
          noticeContentExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
