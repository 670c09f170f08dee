/*
 * Binds the views of the chat_question_msg_right layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each required child by ID and either returns a fully populated instance or throws,
 * naming the first ID it could not find. The root must be a LinearLayout. chatPageItemParent is
 * that root itself rather than a separate child, so it and getRoot return one object.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatQuestionMsgRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatPageBg2;

  @NonNull
  public final TextView chatPageContent;

  /**
   * Holds the root view, not a looked-up child: bind assigns the cast root here, so any change
   * made through this field also shows through getRoot.
   */
  @NonNull
  public final LinearLayout chatPageItemParent;

  @NonNull
  public final ImageView chatPageQuestionIcon;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemQuestion;

  @NonNull
  public final LinearLayout itemQuestionLin;

  @NonNull
  public final RecyclerView itemQuestionList;

  @NonNull
  public final RelativeLayout itemQuestionRe;

  @NonNull
  public final TextView itemQuestionTip;

  @NonNull
  public final ImageView itemQuestionTipIcon;

  @NonNull
  public final LinearLayout itemQuestionTipLin;

  @NonNull
  public final TextView itemQuestionTitle;

  /**
   * Private, so bind is the only way to get an instance; bind calls it only after every lookup
   * succeeded, which keeps each field non-null.
   */
  private ChatQuestionMsgRightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatPageBg2, @NonNull TextView chatPageContent,
      @NonNull LinearLayout chatPageItemParent, @NonNull ImageView chatPageQuestionIcon,
      @NonNull ImageView itemIcon, @NonNull TextView itemQuestion,
      @NonNull LinearLayout itemQuestionLin, @NonNull RecyclerView itemQuestionList,
      @NonNull RelativeLayout itemQuestionRe, @NonNull TextView itemQuestionTip,
      @NonNull ImageView itemQuestionTipIcon, @NonNull LinearLayout itemQuestionTipLin,
      @NonNull TextView itemQuestionTitle) {
    this.rootView = rootView;
    this.chatPageBg2 = chatPageBg2;
    this.chatPageContent = chatPageContent;
    this.chatPageItemParent = chatPageItemParent;
    this.chatPageQuestionIcon = chatPageQuestionIcon;
    this.itemIcon = itemIcon;
    this.itemQuestion = itemQuestion;
    this.itemQuestionLin = itemQuestionLin;
    this.itemQuestionList = itemQuestionList;
    this.itemQuestionRe = itemQuestionRe;
    this.itemQuestionTip = itemQuestionTip;
    this.itemQuestionTipIcon = itemQuestionTipIcon;
    this.itemQuestionTipLin = itemQuestionTipLin;
    this.itemQuestionTitle = itemQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuestionMsgRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuestionMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent still supplies layout params for the root
    // while the attach itself happens through the explicit addView below.
    View root = inflater.inflate(R.layout.chat_question_msg_right, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuestionMsgRightBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id holding the
    // first absent view's ID. The lookups run in this fixed order, which decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.chatPageBg2;
      // Searches the views beneath rootView for this ID; a null result means the layout lacks it
      // and ends binding.
      FrameLayout chatPageBg2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg2 == null) {
        break missingId;
      }

      id = R.id.chatPageContent;
      TextView chatPageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContent == null) {
        break missingId;
      }

      // Uses the root itself, cast to LinearLayout, instead of a lookup, so no absent-ID check
      // applies; a root of another type throws ClassCastException here.
      LinearLayout chatPageItemParent = (LinearLayout) rootView;

      id = R.id.chatPage_QuestionIcon;
      ImageView chatPageQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageQuestionIcon == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_question;
      TextView itemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestion == null) {
        break missingId;
      }

      id = R.id.item_question_lin;
      LinearLayout itemQuestionLin = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionLin == null) {
        break missingId;
      }

      id = R.id.item_question_list;
      RecyclerView itemQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionList == null) {
        break missingId;
      }

      id = R.id.item_question_re;
      RelativeLayout itemQuestionRe = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRe == null) {
        break missingId;
      }

      id = R.id.item_question_tip;
      TextView itemQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTip == null) {
        break missingId;
      }

      id = R.id.item_question_tip_icon;
      ImageView itemQuestionTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTipIcon == null) {
        break missingId;
      }

      id = R.id.item_question_tip_lin;
      LinearLayout itemQuestionTipLin = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTipLin == null) {
        break missingId;
      }

      id = R.id.item_question_title;
      TextView itemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionTitle == null) {
        break missingId;
      }

      return new ChatQuestionMsgRightBinding((LinearLayout) rootView, chatPageBg2, chatPageContent,
          chatPageItemParent, chatPageQuestionIcon, itemIcon, itemQuestion, itemQuestionLin,
          itemQuestionList, itemQuestionRe, itemQuestionTip, itemQuestionTipIcon, itemQuestionTipLin,
          itemQuestionTitle);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
