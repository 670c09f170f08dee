/*
 * Binds the chat_page_view_content layout to typed fields for its containers, background image,
 * progress bar, message list and refresh wrapper. inflate builds and optionally attaches the tree,
 * then bind checks for seven required children by id and throws naming the first absent one. The
 * root LinearLayout is bound twice, through getRoot and as chatCenterContent. SmartRefreshLayout
 * comes from an external library, so the layout must declare that class under chatPageRefresh.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zyxd.fish.imnewlib.R;

public final class ChatPageViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatCenterContent;

  @NonNull
  public final FrameLayout chatPageBg;

  @NonNull
  public final LinearLayout chatPageContainer;

  @NonNull
  public final LinearLayout chatPageContentContainer;

  @NonNull
  public final ImageView chatPageContentImageBg;

  @NonNull
  public final ProgressBar chatPageMsgSendStateProgress;

  @NonNull
  public final RecyclerView chatPageRecycle;

  @NonNull
  public final SmartRefreshLayout chatPageRefresh;

  /**
   * Private; bind calls this only after the root cast and all seven lookups succeed. The
   * consecutive LinearLayout parameters must keep this order.
   */
  private ChatPageViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatCenterContent, @NonNull FrameLayout chatPageBg,
      @NonNull LinearLayout chatPageContainer, @NonNull LinearLayout chatPageContentContainer,
      @NonNull ImageView chatPageContentImageBg,
      @NonNull ProgressBar chatPageMsgSendStateProgress, @NonNull RecyclerView chatPageRecycle,
      @NonNull SmartRefreshLayout chatPageRefresh) {
    this.rootView = rootView;
    this.chatCenterContent = chatCenterContent;
    this.chatPageBg = chatPageBg;
    this.chatPageContainer = chatPageContainer;
    this.chatPageContentContainer = chatPageContentContainer;
    this.chatPageContentImageBg = chatPageContentImageBg;
    this.chatPageMsgSendStateProgress = chatPageMsgSendStateProgress;
    this.chatPageRecycle = chatPageRecycle;
    this.chatPageRefresh = chatPageRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPageViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPageViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sizes the root's layout params for that parent. The
    // parent is added only when asked, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_page_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPageViewContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view, and
    // the throw after the block reports it.
    missingId: {
      // Unlike the video item bindings, the root cast comes first, so a non-LinearLayout root
      // throws ClassCastException before any missing-child check runs.
      LinearLayout chatCenterContent = (LinearLayout) rootView;

      id = R.id.chatPageBg;
      FrameLayout chatPageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageBg == null) {
        break missingId;
      }

      id = R.id.chatPageContainer;
      LinearLayout chatPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContainer == null) {
        break missingId;
      }

      id = R.id.chatPageContentContainer;
      LinearLayout chatPageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentContainer == null) {
        break missingId;
      }

      id = R.id.chatPageContentImageBg;
      ImageView chatPageContentImageBg = ViewBindings.findChildViewById(rootView, id);
      if (chatPageContentImageBg == null) {
        break missingId;
      }

      id = R.id.chatPageMsgSendStateProgress;
      // This id name also appears in the right-side video binding; each bind searches only its own
      // root, so the two layouts do not collide.
      ProgressBar chatPageMsgSendStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatPageMsgSendStateProgress == null) {
        break missingId;
      }

      id = R.id.chatPageRecycle;
      RecyclerView chatPageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRecycle == null) {
        break missingId;
      }

      id = R.id.chatPageRefresh;
      // The lookup is by id only; a view of another class under this id throws ClassCastException
      // on assignment.
      SmartRefreshLayout chatPageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chatPageRefresh == null) {
        break missingId;
      }

      return new ChatPageViewContentBinding((LinearLayout) rootView, chatCenterContent, chatPageBg,
          chatPageContainer, chatPageContentContainer, chatPageContentImageBg,
          chatPageMsgSendStateProgress, chatPageRecycle, chatPageRefresh);
    }
    // Reached only via break; getResourceName converts the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
