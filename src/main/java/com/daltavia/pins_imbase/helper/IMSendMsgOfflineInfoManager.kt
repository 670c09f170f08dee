package com.daltavia.pins_imbase.helper

import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo

/** Builds the offline push info that goes with an IM message. */
object IMSendMsgOfflineInfoManager {

    /** info with its extra set to who the message is from and for. */
    @JvmStatic
    fun createV2TIMOfflinePushInfo(info: V2TIMOfflinePushInfo, bean: IMSendMsgOfflineInfoBean): V2TIMOfflinePushInfo {
        info.setExt(Gson().toJson(bean).toByteArray())
        return info
    }
}
