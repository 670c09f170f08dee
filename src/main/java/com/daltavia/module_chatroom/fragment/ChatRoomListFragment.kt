/*
 * Builds a bare RecyclerView in code. Once the view exists, it fetches the rooms for the label
 * passed in the arguments on the view lifecycle's coroutine scope, then installs an adapter that
 * shows one padded TextView per room name. The request runs each time a view is created, so coming
 * back from the back stack fetches again. A failed request is logged and leaves the list without
 * an adapter.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.ChatRoomLabelMain
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.daltavia.pins_chatroom.api.ChatRoomApiService
import com.daltavia.pins_chatroom.bean.ChatRoomInfo
import com.daltavia.pins_chatroom.bean.ChatRoomListReq
import kotlinx.coroutines.launch

/** One tab of the chat-room list: the names of the rooms under its label. */
class ChatRoomListFragment : Fragment() {
    companion object {
        fun newInstance(label: ChatRoomLabelMain): Fragment =
            ChatRoomListFragment().apply { arguments = Bundle().apply { putSerializable("label", label) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val label = requireArguments().getSerializable("label") as ChatRoomLabelMain
        // Destroying the view cancels this scope. The resulting CancellationException is an
        // Exception, so the catch below logs it like a failed request and stops.
        viewLifecycleOwner.lifecycleScope.launch {
            val answer = try {
                RetrofitHelper.getApiService(ChatRoomApiService::class.java).getRoomList(ChatRoomListReq(label.labelId))
            } catch (e: Exception) {
                LogUtil.e("ChatRoomListFragment", "room list failed: $e")
                return@launch
            }
            (view as RecyclerView).adapter = RoomAdapter(answer.data.orEmpty())
        }
    }

    private class RoomAdapter(val rooms: List<ChatRoomInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rooms.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(40, 30, 40, 30) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rooms[position].roomName
        }
    }
}
