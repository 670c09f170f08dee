package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable; all fields here are primitives or
 * String. Only "o" through "s", roomId, avatar and nick may be null, and type is 2 unless given.
 */
data class RoomConfig(
    @Json(name = "a")
    val roomType: Int,
    @Json(name = "b")
    val title: String,
    @Json(name = "c")
    val maxUsers: Int,
    @Json(name = "d")
    val minLevel: Int,

    @Json(name = "e")
    val capacity: Int,
    @Json(name = "f")
    val priority: Int,
    @Json(name = "g")
    val enabled: Boolean,
    @Json(name = "h")
    val weight: Int,

    @Json(name = "i")
    val createTime: Long,
    @Json(name = "j")
    val cover: String,
    @Json(name = "k")
    val icon: String,
    @Json(name = "l")
    val startTime: Long,
    @Json(name = "m")
    val endTime: Long,
    @Json(name = "n")
    val expireTime: Long,

    @Json(name = "o")
    val notice: String?,
    @Json(name = "p")
    val password: String?,
    @Json(name = "q")
    val category: String?,
    @Json(name = "r")
    val language: String?,
    @Json(name = "s")
    val region: String?,

    @Json(name = "roomId")
    val roomId: String?,

    @Json(name = "type")
    var type: Int = 2,

    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "nick")
    val nick: String? = null


) : Serializable
