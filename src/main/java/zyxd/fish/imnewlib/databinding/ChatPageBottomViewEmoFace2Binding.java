/*
 * Binds the chat_page_bottom_view_emo_face2 layout, which has a root LinearLayout and one
 * ImageView child with id face_img. inflate inflates the layout without attaching it, adds it to
 * the parent only when asked, and then calls bind. bind finds face_img and throws if it is absent,
 * so faceImg is non-null on any returned instance.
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

public final class ChatPageBottomViewEmoFace2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceImg;

  private ChatPageBottomViewEmoFace2Binding(@NonNull LinearLayout rootView,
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
  public static ChatPageBottomViewEmoFace2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageBottomViewEmoFace2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_bottom_view_emo_face2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageBottomViewEmoFace2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // When the lookup fails, the message below is built from this id through getResourceName.
      // That call gives the full package:type/entry form, so the message ends in something like
      // id/face_img rather than a bare number.
      id = R.id.face_img;
      ImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      return new ChatPageBottomViewEmoFace2Binding((LinearLayout) rootView, faceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
