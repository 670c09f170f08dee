/*
 * Binds chat_page_bottom_view_emo_face, whose root LinearLayout holds a RecyclerView with id
 * face_list. Callers either inflate through one of the inflate overloads or bind an existing view,
 * and both paths meet in bind. bind requires face_list to exist under the root and otherwise
 * throws NullPointerException with its resource name. The binding only exposes the list; filling
 * it is left to code that reads faceList.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ChatPageBottomViewEmoFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faceList;

  private ChatPageBottomViewEmoFaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView faceList) {
    this.rootView = rootView;
    this.faceList = faceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageBottomViewEmoFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageBottomViewEmoFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_page_bottom_view_emo_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageBottomViewEmoFaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.face_list;
      // A null result means no view with this id was found, and that is the only case that reaches
      // the throw below. A view of the wrong type would instead fail on the cast in this
      // assignment.
      RecyclerView faceList = ViewBindings.findChildViewById(rootView, id);
      if (faceList == null) {
        break missingId;
      }

      return new ChatPageBottomViewEmoFaceBinding((LinearLayout) rootView, faceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
