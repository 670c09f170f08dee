/*
 * Holds direct references to the views of one inflated room-list home layout, resolved once so
 * callers avoid repeated lookups. inflate always inflates without attaching and then adds the root
 * to the parent itself when asked. bind looks up seven required children by id in a fixed order.
 * The first child not found ends the lookup, and its resource name is reported in a
 * NullPointerException.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.module_chatroom.R;
import com.daltavia.module_chatroom.widget.ChatRoomGetRedEntranceView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for chatroom_fragment_chat_room_room_list_home: the label tabs with their edge masks,
 * the ranking and search entries, the room pager and the red-envelope entrance.
 */
public final class ChatroomFragmentChatRoomRoomListHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnServerRank;

  @NonNull
  public final ImageView ivChatRoomListSearch;

  @NonNull
  public final View leftGradientMask;

  @NonNull
  public final View rightGradientMask;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ChatRoomGetRedEntranceView viewGetRedEntrance;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, after every field has been found.
   */
  private ChatroomFragmentChatRoomRoomListHomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnServerRank, @NonNull ImageView ivChatRoomListSearch,
      @NonNull View leftGradientMask, @NonNull View rightGradientMask,
      @NonNull TabLayout tabLayout, @NonNull ChatRoomGetRedEntranceView viewGetRedEntrance,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnServerRank = btnServerRank;
    this.ivChatRoomListSearch = ivChatRoomListSearch;
    this.leftGradientMask = leftGradientMask;
    this.rightGradientMask = rightGradientMask;
    this.tabLayout = tabLayout;
    this.viewGetRedEntrance = viewGetRedEntrance;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatroomFragmentChatRoomRoomListHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the root's XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatroomFragmentChatRoomRoomListHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately hands bind the same root either way.
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.chatroom_fragment_chat_room_room_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatroomFragmentChatRoomRoomListHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each missing view break out while id still holds that view's id,
    // which the code after the block turns into a name.
    missingId: {
      id = R.id.btnServerRank;
      // findChildViewById searches below rootView. A view with this id but another class fails the
      // assignment cast with ClassCastException.
      TextView btnServerRank = ViewBindings.findChildViewById(rootView, id);
      if (btnServerRank == null) {
        break missingId;
      }

      id = R.id.ivChatRoomListSearch;
      ImageView ivChatRoomListSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRoomListSearch == null) {
        break missingId;
      }

      id = R.id.leftGradientMask;
      View leftGradientMask = ViewBindings.findChildViewById(rootView, id);
      if (leftGradientMask == null) {
        break missingId;
      }

      id = R.id.rightGradientMask;
      View rightGradientMask = ViewBindings.findChildViewById(rootView, id);
      if (rightGradientMask == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewGetRedEntrance;
      ChatRoomGetRedEntranceView viewGetRedEntrance = ViewBindings.findChildViewById(rootView, id);
      if (viewGetRedEntrance == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ChatroomFragmentChatRoomRoomListHomeBinding((FrameLayout) rootView, btnServerRank,
          ivChatRoomListSearch, leftGradientMask, rightGradientMask, tabLayout, viewGetRedEntrance,
          viewPager2);
    }
    // Example: if tabLayout is absent, id is still R.id.tabLayout here, and the message names that
    // resource in the form package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
