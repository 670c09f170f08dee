/*
 * Wraps the chat_page_tasks_center_top_view layout in one object whose fields are typed references
 * to its views. The layout has a FrameLayout root holding two ImageViews, a HorizontalScrollView
 * and two numbered groups of six TextViews each, chatNum1 to chatNum6 and chatText1 to chatText6.
 * Callers use either inflate overload or call bind directly on an inflated view. Each path ends in
 * bind, which makes fifteen lookups in a fixed order and throws on the first missing ID. If all of
 * them succeed, bind passes the views to the private constructor. The root FrameLayout is stored
 * as both rootView and tasksCenterTopView.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageTasksCenterTopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatActive;

  /**
   * Despite sharing a name stem with chatActive, this is a HorizontalScrollView, not an ImageView;
   * the typed lookup in bind relies on the view in the layout being that class.
   */
  @NonNull
  public final HorizontalScrollView chatActive2;

  @NonNull
  public final ImageView chatActiveImg;

  @NonNull
  public final TextView chatNum1;

  @NonNull
  public final TextView chatNum2;

  @NonNull
  public final TextView chatNum3;

  @NonNull
  public final TextView chatNum4;

  @NonNull
  public final TextView chatNum5;

  @NonNull
  public final TextView chatNum6;

  @NonNull
  public final TextView chatText1;

  @NonNull
  public final TextView chatText2;

  @NonNull
  public final TextView chatText3;

  @NonNull
  public final TextView chatText4;

  @NonNull
  public final TextView chatText5;

  @NonNull
  public final TextView chatText6;

  /**
   * Same object as rootView. bind casts the root for it, because the child lookup does not look at
   * the root itself.
   */
  @NonNull
  public final FrameLayout tasksCenterTopView;

  /**
   * Parameter order is the contract with the single call in bind. Twelve of these are TextViews,
   * so two swapped arguments would still compile and only show up as views wired to the wrong
   * fields.
   */
  private ChatPageTasksCenterTopViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chatActive, @NonNull HorizontalScrollView chatActive2,
      @NonNull ImageView chatActiveImg, @NonNull TextView chatNum1, @NonNull TextView chatNum2,
      @NonNull TextView chatNum3, @NonNull TextView chatNum4, @NonNull TextView chatNum5,
      @NonNull TextView chatNum6, @NonNull TextView chatText1, @NonNull TextView chatText2,
      @NonNull TextView chatText3, @NonNull TextView chatText4, @NonNull TextView chatText5,
      @NonNull TextView chatText6, @NonNull FrameLayout tasksCenterTopView) {
    this.rootView = rootView;
    this.chatActive = chatActive;
    this.chatActive2 = chatActive2;
    this.chatActiveImg = chatActiveImg;
    this.chatNum1 = chatNum1;
    this.chatNum2 = chatNum2;
    this.chatNum3 = chatNum3;
    this.chatNum4 = chatNum4;
    this.chatNum5 = chatNum5;
    this.chatNum6 = chatNum6;
    this.chatText1 = chatText1;
    this.chatText2 = chatText2;
    this.chatText3 = chatText3;
    this.chatText4 = chatText4;
    this.chatText5 = chatText5;
    this.chatText6 = chatText6;
    this.tasksCenterTopView = tasksCenterTopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageTasksCenterTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageTasksCenterTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root, which bind casts.
    // Passing the parent still gives the root layout params.
    View root = inflater.inflate(R.layout.chat_page_tasks_center_top_view, parent, false);
    // true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageTasksCenterTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: chat_active, chat_active2, chat_active_img, chat_num1 to
    // chat_num6, then chat_text1 to chat_text6. The first null breaks out with id still set to
    // that ID. For example, if chat_num3 and chat_text1 are both missing, the loop stops at
    // chat_num3, which is the only ID the exception reports.
    missingId: {
      // Layout IDs are in snake case, and each field carries the camel-case form of its ID, for
      // example chat_active_img becomes chatActiveImg.
      id = R.id.chat_active;
      ImageView chatActive = ViewBindings.findChildViewById(rootView, id);
      if (chatActive == null) {
        break missingId;
      }

      id = R.id.chat_active2;
      HorizontalScrollView chatActive2 = ViewBindings.findChildViewById(rootView, id);
      if (chatActive2 == null) {
        break missingId;
      }

      id = R.id.chat_active_img;
      ImageView chatActiveImg = ViewBindings.findChildViewById(rootView, id);
      if (chatActiveImg == null) {
        break missingId;
      }

      id = R.id.chat_num1;
      TextView chatNum1 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum1 == null) {
        break missingId;
      }

      id = R.id.chat_num2;
      TextView chatNum2 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum2 == null) {
        break missingId;
      }

      id = R.id.chat_num3;
      TextView chatNum3 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum3 == null) {
        break missingId;
      }

      id = R.id.chat_num4;
      TextView chatNum4 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum4 == null) {
        break missingId;
      }

      id = R.id.chat_num5;
      TextView chatNum5 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum5 == null) {
        break missingId;
      }

      id = R.id.chat_num6;
      TextView chatNum6 = ViewBindings.findChildViewById(rootView, id);
      if (chatNum6 == null) {
        break missingId;
      }

      id = R.id.chat_text1;
      TextView chatText1 = ViewBindings.findChildViewById(rootView, id);
      if (chatText1 == null) {
        break missingId;
      }

      id = R.id.chat_text2;
      TextView chatText2 = ViewBindings.findChildViewById(rootView, id);
      if (chatText2 == null) {
        break missingId;
      }

      id = R.id.chat_text3;
      TextView chatText3 = ViewBindings.findChildViewById(rootView, id);
      if (chatText3 == null) {
        break missingId;
      }

      id = R.id.chat_text4;
      TextView chatText4 = ViewBindings.findChildViewById(rootView, id);
      if (chatText4 == null) {
        break missingId;
      }

      id = R.id.chat_text5;
      TextView chatText5 = ViewBindings.findChildViewById(rootView, id);
      if (chatText5 == null) {
        break missingId;
      }

      id = R.id.chat_text6;
      TextView chatText6 = ViewBindings.findChildViewById(rootView, id);
      if (chatText6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout. It runs only
      // after all fifteen children are found.
      FrameLayout tasksCenterTopView = (FrameLayout) rootView;

      // The arguments must follow the constructor's parameter order one for one, because many of
      // them share the TextView type.
      return new ChatPageTasksCenterTopViewBinding((FrameLayout) rootView, chatActive, chatActive2,
          chatActiveImg, chatNum1, chatNum2, chatNum3, chatNum4, chatNum5, chatNum6, chatText1,
          chatText2, chatText3, chatText4, chatText5, chatText6, tasksCenterTopView);
    }
    // getResourceName turns the failing numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
