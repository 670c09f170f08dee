package com.daltavia.pins_common.helper

import com.daltavia.pins_common.bean.Source
import com.daltavia.pins_common.manager.GlobalAppConfigManager

object DrawableHelper {
    /** The H5 page at [path], served under the app's request domain, told where it was opened from. */
    fun getH5Url(path: String, source: Source): String =
        "${GlobalAppConfigManager.baseHttpUrl}h5/#/$path?source=${source.name.lowercase()}"
}
