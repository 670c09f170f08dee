package zyxd.fish.live.function.speed_dating.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import kotlinx.coroutines.launch
import zyxd.fish.live.App
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.http.FunctionApiService
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.utils.ToastUtil

/** Speed-dating requests of the girl's side. */
class SpeedDatingViewModel : ViewModel() {

    /**
     * Asks the backend for a video call room with userId and places the speed-dating call
     * (extra type [type], 7 or 8). The room is kept for CallActivity, which opens when userId
     * accepts.
     */
    fun requestCallToUserByGirl(userId: Long, type: Int) {
        val request = VideoInfoRequest(CacheData.mUserId, userId, 2, "", 0, 0, "")
        viewModelScope.launch {
            try {
                val res = RetrofitHelper.getApiService(FunctionApiService::class.java).callToUser(request)
                val config = res.data
                if (res.code != 0 || config == null) {
                    ToastUtil.showToast(res.msg)
                    return@launch
                }
                SpeedDatingHelper.saveRoomInfo(config)
                App.sCall().call(listOf(userId.toString()), 2, config.cover, config.title, CacheData.mSex, type, config.roomId)
            } catch (e: Exception) {
                ToastUtil.showToast("网络异常，呼叫失败")
            }
        }
    }
}
