/*
 * Binds chat_page_reward_tasks_top_view, whose RoundConstraintLayout root holds a button, the
 * button's layout, a close image, and name and description text. inflate creates the view tree,
 * then bind resolves the five children in order and casts the root last. The first missing child
 * ends binding with an exception that names it.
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

import com.callenia.baselibrary.widget.round.RoundConstraintLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;

import zyxd.fish.imnewlib.R;

public final class ChatPageRewardTasksTopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView rewardTasksBtn;

  @NonNull
  public final LinearLayout rewardTasksBtnLayout;

  @NonNull
  public final ImageView rewardTasksClose;

  @NonNull
  public final TextView rewardTasksDesc;

  @NonNull
  public final TextView rewardTasksName;

  /**
   * Same object as rootView; both fields point at the same RoundConstraintLayout.
   */
  @NonNull
  public final RoundConstraintLayout rewardTasksTopView;

  private ChatPageRewardTasksTopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView rewardTasksBtn, @NonNull LinearLayout rewardTasksBtnLayout,
      @NonNull ImageView rewardTasksClose, @NonNull TextView rewardTasksDesc,
      @NonNull TextView rewardTasksName, @NonNull RoundConstraintLayout rewardTasksTopView) {
    this.rootView = rootView;
    this.rewardTasksBtn = rewardTasksBtn;
    this.rewardTasksBtnLayout = rewardTasksBtnLayout;
    this.rewardTasksClose = rewardTasksClose;
    this.rewardTasksDesc = rewardTasksDesc;
    this.rewardTasksName = rewardTasksName;
    this.rewardTasksTopView = rewardTasksTopView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageRewardTasksTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageRewardTasksTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes bind receive the layout root itself, because
    // attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.chat_page_reward_tasks_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageRewardTasksTopViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      // No root cast comes before the lookups, so missing children are reported even when the root
      // has another type.
      id = R.id.rewardTasksBtn;
      RoundTextView rewardTasksBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksBtn == null) {
        break missingId;
      }

      id = R.id.rewardTasksBtnLayout;
      LinearLayout rewardTasksBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksBtnLayout == null) {
        break missingId;
      }

      id = R.id.rewardTasksClose;
      ImageView rewardTasksClose = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksClose == null) {
        break missingId;
      }

      id = R.id.rewardTasksDesc;
      TextView rewardTasksDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksDesc == null) {
        break missingId;
      }

      // For example, with rewardTasksName absent, the first four lookups succeed and id becomes
      // R.id.rewardTasksName. Control then jumps past the cast to the throw.
      id = R.id.rewardTasksName;
      TextView rewardTasksName = ViewBindings.findChildViewById(rootView, id);
      if (rewardTasksName == null) {
        break missingId;
      }

      // The cast runs only once all five children exist, and a root of another type throws
      // ClassCastException here.
      RoundConstraintLayout rewardTasksTopView = (RoundConstraintLayout) rootView;

      return new ChatPageRewardTasksTopViewBinding((RoundConstraintLayout) rootView,
          rewardTasksBtn, rewardTasksBtnLayout, rewardTasksClose, rewardTasksDesc, rewardTasksName,
          rewardTasksTopView);
    }
    // id is always set when this line runs, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
