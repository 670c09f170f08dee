/*
 * Binds the chat_page_view_bottom layout to twelve typed child views, grouped by name into
 * face/emoji, GIF list and seek-bar controls. inflate builds and optionally attaches the tree,
 * then bind resolves every child by id and throws naming the first one absent. Unlike the chat
 * item bindings, no field aliases the root; the root LinearLayout is reachable only through
 * getRoot. The banner field uses a view class from the base library, so the layout must declare
 * that class under its id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.BannerCustomChatEmoji;

import zyxd.fish.imnewlib.R;

public final class ChatPageViewBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBottomBgViewLine;

  @NonNull
  public final LinearLayout chatPageBottomParentContainer;

  @NonNull
  public final BannerCustomChatEmoji chatPageFaceBanner;

  @NonNull
  public final LinearLayout chatPageFaceBottomLin;

  @NonNull
  public final ImageView chatPageFaceIcon1;

  @NonNull
  public final ImageView chatPageFaceIcon2;

  @NonNull
  public final TextView chatProgessText2;

  @NonNull
  public final TextView chatProgessText3;

  @NonNull
  public final SeekBar chatSeekbar;

  @NonNull
  public final LinearLayout chatSeekbarLin;

  @NonNull
  public final RecyclerView chatgifList;

  @NonNull
  public final ImageView faceDelete;

  /**
   * Private; bind is the sole caller. Several adjacent parameters share a type (three
   * LinearLayouts, two ImageViews, two TextViews), so the argument order in bind must match this
   * list exactly, or fields get swapped without a compile error.
   */
  private ChatPageViewBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBottomBgViewLine,
      @NonNull LinearLayout chatPageBottomParentContainer,
      @NonNull BannerCustomChatEmoji chatPageFaceBanner,
      @NonNull LinearLayout chatPageFaceBottomLin, @NonNull ImageView chatPageFaceIcon1,
      @NonNull ImageView chatPageFaceIcon2, @NonNull TextView chatProgessText2,
      @NonNull TextView chatProgessText3, @NonNull SeekBar chatSeekbar,
      @NonNull LinearLayout chatSeekbarLin, @NonNull RecyclerView chatgifList,
      @NonNull ImageView faceDelete) {
    this.rootView = rootView;
    this.chatBottomBgViewLine = chatBottomBgViewLine;
    this.chatPageBottomParentContainer = chatPageBottomParentContainer;
    this.chatPageFaceBanner = chatPageFaceBanner;
    this.chatPageFaceBottomLin = chatPageFaceBottomLin;
    this.chatPageFaceIcon1 = chatPageFaceIcon1;
    this.chatPageFaceIcon2 = chatPageFaceIcon2;
    this.chatProgessText2 = chatProgessText2;
    this.chatProgessText3 = chatProgessText3;
    this.chatSeekbar = chatSeekbar;
    this.chatSeekbarLin = chatSeekbarLin;
    this.chatgifList = chatgifList;
    this.faceDelete = faceDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the parent is added below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageViewBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Twelve lookups run top to bottom, and the first null breaks out with id still set to that
    // view's id. When every lookup succeeds, the block returns and the throw below is skipped.
    missingId: {
      id = R.id.chatBottomBgViewLine;
      LinearLayout chatBottomBgViewLine = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomBgViewLine == null) {
        break missingId;
      }

      id = R.id.chatPageBottomParentContainer;
      LinearLayout chatPageBottomParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBottomParentContainer == null) {
        break missingId;
      }

      id = R.id.chatPageFaceBanner;
      // The lookup matches by id only; if the layout puts a different view class under this id,
      // the assignment throws ClassCastException rather than the missing-view error.
      BannerCustomChatEmoji chatPageFaceBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceBanner == null) {
        break missingId;
      }

      id = R.id.chatPageFaceBottomLin;
      LinearLayout chatPageFaceBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceBottomLin == null) {
        break missingId;
      }

      id = R.id.chatPageFaceIcon1;
      ImageView chatPageFaceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceIcon1 == null) {
        break missingId;
      }

      id = R.id.chatPageFaceIcon2;
      ImageView chatPageFaceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageFaceIcon2 == null) {
        break missingId;
      }

      // Underscored layout ids map to camel-case fields, so chat_progess_text2 becomes
      // chatProgessText2, spelling kept as is.
      id = R.id.chat_progess_text2;
      TextView chatProgessText2 = ViewBindings.findChildViewById(rootView, id);
      if (chatProgessText2 == null) {
        break missingId;
      }

      id = R.id.chat_progess_text3;
      TextView chatProgessText3 = ViewBindings.findChildViewById(rootView, id);
      if (chatProgessText3 == null) {
        break missingId;
      }

      id = R.id.chat_seekbar;
      SeekBar chatSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (chatSeekbar == null) {
        break missingId;
      }

      id = R.id.chat_seekbar_lin;
      LinearLayout chatSeekbarLin = ViewBindings.findChildViewById(rootView, id);
      if (chatSeekbarLin == null) {
        break missingId;
      }

      id = R.id.chatgif_list;
      // RecyclerView is looked up like any other child; it comes back with no adapter or layout
      // manager attached by this code.
      RecyclerView chatgifList = ViewBindings.findChildViewById(rootView, id);
      if (chatgifList == null) {
        break missingId;
      }

      id = R.id.face_delete;
      ImageView faceDelete = ViewBindings.findChildViewById(rootView, id);
      if (faceDelete == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ChatPageViewBottomBinding((LinearLayout) rootView, chatBottomBgViewLine,
          chatPageBottomParentContainer, chatPageFaceBanner, chatPageFaceBottomLin,
          chatPageFaceIcon1, chatPageFaceIcon2, chatProgessText2, chatProgessText3, chatSeekbar,
          chatSeekbarLin, chatgifList, faceDelete);
    }
    // getResourceName gives the readable package:type/name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
