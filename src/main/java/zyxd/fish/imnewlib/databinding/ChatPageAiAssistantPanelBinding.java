/*
 * Binds the chat_page_ai_assistant_panel layout, whose root is a RoundLinearLayout, with seven
 * required descendants: a RoundTextView, two ImageViews, a LinearLayout, a RecyclerView and two
 * TextViews. inflate builds the tree and passes it to bind. bind resolves the descendants in order
 * and exposes the root a second time as chatPageAiAssistantPanel. It throws a NullPointerException
 * naming the first ID it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ChatPageAiAssistantPanelBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView aiTryAgainBtn;

  /**
   * Same instance as rootView; set by cast in bind.
   */
  @NonNull
  public final RoundLinearLayout chatPageAiAssistantPanel;

  @NonNull
  public final ImageView ivAiAssistantRefresh;

  @NonNull
  public final ImageView ivAiAssistantTip;

  @NonNull
  public final LinearLayout llAiAssistantTip;

  /**
   * Only located by this binding; nothing here gives it an adapter or items.
   */
  @NonNull
  public final RecyclerView rvAiAssistantList;

  @NonNull
  public final TextView tvAiAssistantFooter;

  @NonNull
  public final TextView tvAiAssistantTip;

  /**
   * Private, so bind is the only caller. All nine arguments are non-null, with the root first.
   */
  private ChatPageAiAssistantPanelBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView aiTryAgainBtn, @NonNull RoundLinearLayout chatPageAiAssistantPanel,
      @NonNull ImageView ivAiAssistantRefresh, @NonNull ImageView ivAiAssistantTip,
      @NonNull LinearLayout llAiAssistantTip, @NonNull RecyclerView rvAiAssistantList,
      @NonNull TextView tvAiAssistantFooter, @NonNull TextView tvAiAssistantTip) {
    this.rootView = rootView;
    this.aiTryAgainBtn = aiTryAgainBtn;
    this.chatPageAiAssistantPanel = chatPageAiAssistantPanel;
    this.ivAiAssistantRefresh = ivAiAssistantRefresh;
    this.ivAiAssistantTip = ivAiAssistantTip;
    this.llAiAssistantTip = llAiAssistantTip;
    this.rvAiAssistantList = rvAiAssistantList;
    this.tvAiAssistantFooter = tvAiAssistantFooter;
    this.tvAiAssistantTip = tvAiAssistantTip;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageAiAssistantPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageAiAssistantPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params but returns
    // the root itself. attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_ai_assistant_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageAiAssistantPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so if the view with this ID is not a RoundTextView, the
      // assignment throws ClassCastException rather than taking the null branch.
      id = R.id.ai_try_again_btn;
      RoundTextView aiTryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiTryAgainBtn == null) {
        break missingId;
      }

      // Cast rather than looked up, since the helper searches only the root's descendants. A root
      // of another type throws ClassCastException here.
      RoundLinearLayout chatPageAiAssistantPanel = (RoundLinearLayout) rootView;

      id = R.id.iv_ai_assistant_refresh;
      ImageView ivAiAssistantRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAssistantRefresh == null) {
        break missingId;
      }

      id = R.id.iv_ai_assistant_tip;
      ImageView ivAiAssistantTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAssistantTip == null) {
        break missingId;
      }

      id = R.id.ll_ai_assistant_tip;
      LinearLayout llAiAssistantTip = ViewBindings.findChildViewById(rootView, id);
      if (llAiAssistantTip == null) {
        break missingId;
      }

      // The RecyclerView is checked only after the refresh icon, tip icon and tip row have been
      // found.
      id = R.id.rv_ai_assistant_list;
      RecyclerView rvAiAssistantList = ViewBindings.findChildViewById(rootView, id);
      if (rvAiAssistantList == null) {
        break missingId;
      }

      id = R.id.tv_ai_assistant_footer;
      TextView tvAiAssistantFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAssistantFooter == null) {
        break missingId;
      }

      // Last lookup; success here means all seven descendants were found.
      id = R.id.tv_ai_assistant_tip;
      TextView tvAiAssistantTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAssistantTip == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so chatPageAiAssistantPanel and
      // getRoot() return the same object.
      return new ChatPageAiAssistantPanelBinding((RoundLinearLayout) rootView, aiTryAgainBtn,
          chatPageAiAssistantPanel, ivAiAssistantRefresh, ivAiAssistantTip, llAiAssistantTip,
          rvAiAssistantList, tvAiAssistantFooter, tvAiAssistantTip);
    }
    // Example: if only tv_ai_assistant_footer is missing, the first five lookups pass and id is
    // set to its ID. The break then skips tv_ai_assistant_tip entirely, and the message names
    // tv_ai_assistant_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
