/*
 * Binds chat_page_bottom_view_emo_face3, a LinearLayout root around a single face_img ImageView;
 * it has the same shape as the emo_face2 binding but is tied to its own layout resource. Both
 * inflate overloads lead to bind, which does the one lookup. bind either returns a binding with a
 * non-null faceImg or throws NullPointerException naming the missing id.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageBottomViewEmoFace3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceImg;

  private ChatPageBottomViewEmoFace3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceImg) {
    this.rootView = rootView;
    this.faceImg = faceImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageBottomViewEmoFace3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageBottomViewEmoFace3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it,
    // while the add itself is left to the caller's attachToParent flag. With the single-argument
    // inflate, the parent is null and the view stays detached.
    View root = inflater.inflate(R.layout.chat_page_bottom_view_emo_face3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageBottomViewEmoFace3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.face_img;
      ImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      return new ChatPageBottomViewEmoFace3Binding((LinearLayout) rootView, faceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
