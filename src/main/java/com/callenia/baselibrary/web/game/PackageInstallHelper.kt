/*
 * Keeps the application context from init for the files directory, and reads SwitchHelper.gameUrl
 * fresh on every call, so isGameUrl and getJgChannelValue follow switch changes. getLocalRes needs
 * init to have run first, because mContext is lateinit.
 */
package com.callenia.baselibrary.web.game

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import java.io.File

/** 游戏离线包的安装位置与游戏地址判断 */
@SuppressLint("StaticFieldLeak")
object PackageInstallHelper {

    private lateinit var mContext: Context

    fun init(context: Context) {
        mContext = context.applicationContext ?: context
    }

    /** 是否为游戏地址：以开关下发的线上游戏地址（去掉参数）开头 */
    fun isGameUrl(url: String): Boolean {
        // The query is cut off first. Any url that begins with the switched url's part before '?'
        // counts as a game url, whatever parameters it has itself.
        val gameUrl = SwitchHelper.gameUrl?.substringBefore('?')
        return !gameUrl.isNullOrBlank() && url.startsWith(gameUrl)
    }

    /** 当前已安装主包的目录：<filesDir>/h5game/main_<主包md5>（未安装时目录不存在） */
    fun getLocalRes(): String {
        val md5 = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, "")
        return File(File(mContext.filesDir, "h5game"), "main_$md5").absolutePath
    }

    /** 线上游戏地址里的 channel 参数，本地离线包页面沿用它 */
    fun getJgChannelValue(): String =
        SwitchHelper.gameUrl?.let { Uri.parse(it).getQueryParameter("channel") } ?: ""
}
