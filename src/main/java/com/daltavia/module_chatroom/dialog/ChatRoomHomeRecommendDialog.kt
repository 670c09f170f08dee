/*
 * newInstance stores the room and a source string in the arguments. initView reads the room back
 * and shows its name. Tapping the enter view launches the room through ChatRoomPinsRouter with a
 * fixed source label and then dismisses the dialog.
 */
package com.daltavia.module_chatroom.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.daltavia.module_chatroom.R
import com.daltavia.pins_chatroom.bean.ChatRoomInfo
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_common.base.BaseDialogFragment

/** Shows the room recommended on return to the room list; "进入房间" enters it. */
class ChatRoomHomeRecommendDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(roomInfo: ChatRoomInfo, source: String) = ChatRoomHomeRecommendDialog().apply {
            arguments = Bundle().apply {
                putSerializable("roomInfo", roomInfo)
                putString("intent_open_source", source)
            }
        }
    }

    override fun onCreateContentView(): Any = R.layout.chatroom_dialog_home_recommend

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val roomInfo = requireArguments().getSerializable("roomInfo") as ChatRoomInfo
        view.findViewById<TextView>(R.id.tvRecommendRoomName).text = roomInfo.roomName
        view.findViewById<View>(R.id.tvEnterRoom).setOnClickListener {
            ChatRoomPinsRouter.launchChatRoomActivity(requireActivity(), roomInfo.roomId, 0, "房间列表推荐弹窗")
            dismiss()
        }
    }

    /**
     * Both hooks are empty, because all content comes from the arguments read in initView.
     */
    override fun initData() {}

    override fun lazyLoad() {}
}
