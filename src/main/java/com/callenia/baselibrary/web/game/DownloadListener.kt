/*
 * DownloadTask calls taskStart before requesting, then taskEnd with its EndCause and any
 * exception.
 */
package com.callenia.baselibrary.web.game

/** 下载任务回调：taskStart 之后必有一次 taskEnd（在下载线程上） */
interface DownloadListener {
    fun taskStart(task: DownloadTask)

    fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?)
}
