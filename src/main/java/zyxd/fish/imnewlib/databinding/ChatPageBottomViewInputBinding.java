/*
 * Binds the chat_page_bottom_view_input layout, which holds six child views of mixed types under a
 * LinearLayout root, among them an EditText and an SVGAImageView from the svgaplayer library.
 * inflate inflates the layout without attaching it, adds it to the parent only when attachToParent
 * is true, and hands the root to bind. bind looks up the six children in a fixed order and stops
 * at the first missing one, so the exception names only that id even if later ones are also
 * missing.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import zyxd.fish.imnewlib.R;

public final class ChatPageBottomViewInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatPageInoutLeftIcon;

  @NonNull
  public final EditText chatPageInput;

  @NonNull
  public final TextView chatPagePressVoice;

  @NonNull
  public final TextView chatPageSend;

  /**
   * This field is typed as SVGAImageView from com.opensource.svgaplayer, so the layout must
   * declare that class for this id. If it does not, the lookup in bind fails with a
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final SVGAImageView chatPageSmile2;

  @NonNull
  public final ImageView operationAiIceBreakerContainer;

  private ChatPageBottomViewInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatPageInoutLeftIcon, @NonNull EditText chatPageInput,
      @NonNull TextView chatPagePressVoice, @NonNull TextView chatPageSend,
      @NonNull SVGAImageView chatPageSmile2, @NonNull ImageView operationAiIceBreakerContainer) {
    this.rootView = rootView;
    this.chatPageInoutLeftIcon = chatPageInoutLeftIcon;
    this.chatPageInput = chatPageInput;
    this.chatPagePressVoice = chatPagePressVoice;
    this.chatPageSend = chatPageSend;
    this.chatPageSmile2 = chatPageSmile2;
    this.operationAiIceBreakerContainer = operationAiIceBreakerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageBottomViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageBottomViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_bottom_view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageBottomViewInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is assigned just before its lookup, so when a break happens id still holds the one
    // that failed. For example, if chatPageSend is absent, id is R.id.chatPageSend and the message
    // names that view.
    missingId: {
      id = R.id.chatPageInoutLeftIcon;
      ImageView chatPageInoutLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPageInoutLeftIcon == null) {
        break missingId;
      }

      id = R.id.chatPageInput;
      EditText chatPageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatPageInput == null) {
        break missingId;
      }

      id = R.id.chatPagePressVoice;
      TextView chatPagePressVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatPagePressVoice == null) {
        break missingId;
      }

      id = R.id.chatPageSend;
      TextView chatPageSend = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSend == null) {
        break missingId;
      }

      id = R.id.chatPageSmile2;
      SVGAImageView chatPageSmile2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPageSmile2 == null) {
        break missingId;
      }

      id = R.id.operationAiIceBreakerContainer;
      ImageView operationAiIceBreakerContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationAiIceBreakerContainer == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point, so every field of the new binding is
      // non-null. The root is cast to LinearLayout to match the declared return type of getRoot.
      return new ChatPageBottomViewInputBinding((LinearLayout) rootView, chatPageInoutLeftIcon,
          chatPageInput, chatPagePressVoice, chatPageSend, chatPageSmile2,
          operationAiIceBreakerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
