/*
 * Extracts a zip with java.util.zip and reports through the callback instead of throwing: any
 * exception becomes a false result carrying its message. Each entry's canonical target must lie
 * under destDir, otherwise extraction stops with an error and the files already written stay.
 */
package com.callenia.baselibrary.web.game

import java.io.File
import java.util.zip.ZipFile

/** 离线包的解压与目录删除 */
object ZipUtil {

    /**
     * 把 zipPath 解压到 destDir，在调用线程上完成后回调一次 callback(是否成功, 失败原因)。
     * isCover 为 true 时是覆盖模式：合并进已有目录，只覆盖同名文件（主包解压时已有的分包目录保留）；
     * 为 false 时压缩包的根目录（所有条目共同的目录，即分包目录）先整体删除再解压，分包被整包替换。
     */
    fun unZipCache(zipPath: String, destDir: String, isCover: Boolean, callback: (Boolean, String?) -> Unit) {
        val result = try {
            val dest = File(destDir).canonicalFile
            ZipFile(zipPath).use { zip ->
                val entries = zip.entries().toList()
                if (!isCover) {
                    val dirs = entries.map { it.name.trimEnd('/').split('/').let { s -> if (it.isDirectory) s else s.dropLast(1) } }
                    // Example: entries sub/a.js and sub/img/b.png give [sub] and [sub, img]. Their
                    // common prefix is [sub], so dest/sub is deleted first. A top-level file or an
                    // empty zip gives no prefix, and nothing is deleted.
                    val root = dirs.reduceOrNull { a, b -> a.zip(b).takeWhile { (x, y) -> x == y }.map { it.first } }
                    if (!root.isNullOrEmpty()) deleteDir(File(dest, root.joinToString("/")))
                }
                for (entry in entries) {
                    val out = File(dest, entry.name).canonicalFile
                    if (!out.path.startsWith(dest.path + File.separator)) throw IllegalStateException("bad entry ${entry.name}")
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        zip.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                    }
                }
            }
            null
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        callback(result == null, result)
    }

    /** 递归删除目录（或文件） */
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}
