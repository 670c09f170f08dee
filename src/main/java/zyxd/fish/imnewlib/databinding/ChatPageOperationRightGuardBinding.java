/*
 * Wraps the chat_page_operation_right_guard layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind casts the root to MoveView
 * and requires an operationGuardIcon ImageView beneath it, throwing if that view is absent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.view.MoveView;

import zyxd.fish.imnewlib.R;

public final class ChatPageOperationRightGuardBinding implements ViewBinding {
  @NonNull
  private final MoveView rootView;

  /**
   * Same object as rootView, because the layout root itself serves as the guard container.
   */
  @NonNull
  public final MoveView operationGuardContainer;

  @NonNull
  public final ImageView operationGuardIcon;

  private ChatPageOperationRightGuardBinding(@NonNull MoveView rootView,
      @NonNull MoveView operationGuardContainer, @NonNull ImageView operationGuardIcon) {
    this.rootView = rootView;
    this.operationGuardContainer = operationGuardContainer;
    this.operationGuardIcon = operationGuardIcon;
  }

  @Override
  @NonNull
  public MoveView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageOperationRightGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageOperationRightGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and
    // attaching stays a separate step. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_page_operation_right_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageOperationRightGuardBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout's root is not a MoveView.
      MoveView operationGuardContainer = (MoveView) rootView;

      id = R.id.operationGuardIcon;
      ImageView operationGuardIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationGuardIcon == null) {
        break missingId;
      }

      return new ChatPageOperationRightGuardBinding((MoveView) rootView, operationGuardContainer,
          operationGuardIcon);
    }
    // id still holds the resource of the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
