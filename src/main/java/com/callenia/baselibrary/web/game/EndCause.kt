/*
 * CANCELED when cancel() had run by the time download threw, otherwise ERROR.
 */
package com.callenia.baselibrary.web.game

/** 下载任务结束的原因 */
enum class EndCause {
    COMPLETED,
    ERROR,
    CANCELED
}
