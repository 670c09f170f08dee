package zyxd.fish.live.manager

import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.SpUtils

/** App-wide configuration read at start. */
object InitConfig {
    private const val UI_TYPE_KEY = "ui_type"
    private const val PRIVACY_AGREED_KEY = "privacy_agreed"
    private const val REMOVE_EXCHANGE_CONTACT_KEY = "remove_exchange_contact_on_vip"

    /** The skin in use. */
    var UI_TYPE = AppUiType.UI5

    /** Loads the saved configuration (the skin). */
    fun initBaseInfo() {
        UI_TYPE = runCatching { AppUiType.valueOf(SpUtils.getString(UI_TYPE_KEY, UI_TYPE.name)) }
            .getOrDefault(AppUiType.UI5)
    }

    /** True while the user has not yet agreed to the privacy terms, so the SDKs must wait. */
    fun showAgreeDialog(): Boolean = !SpUtils.getBoolean(PRIVACY_AGREED_KEY, false)

    /** Whether the exchange-contact price is hidden (the server's switch). */
    fun isRemoveExchangeContactOnVip(): Boolean = SpUtils.getBoolean(REMOVE_EXCHANGE_CONTACT_KEY, false)
}
