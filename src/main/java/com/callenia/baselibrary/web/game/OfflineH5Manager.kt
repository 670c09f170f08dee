/*
 * Keeps a downloaded copy of an H5 game's offline package up to date. It fetches a JSON config
 * that lists a version and bundles, compares it with the version and bundle MD5s held in MMKV, and
 * downloads, unzips or copies bundles into a directory named after the main bundle's MD5. init
 * must run first, because mContext backs every cache-directory path, and it immediately starts a
 * background check. Control runs from checkForUpdates to getLatestVersionFromServer, then
 * processBundleUpdates, then updateMainBundleWithMigration, which drives downloadBundles,
 * downloadBundle and migrateOldBundlesToNewMain before writing the game URL and MMKV records.
 * Download callbacks are turned into coroutine results with suspendCancellableCoroutine, and unzip
 * callbacks with a CountDownLatch; isAllResourcesDownloaded later re-checks the stored records
 * against the config file and directories on disk.
 */
package com.callenia.baselibrary.web.game

import android.annotation.SuppressLint
import android.content.Context
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 游戏离线包管理器
 *
 * 负责管理游戏离线包的下载、更新、解压和版本管理
 * 使用协程实现异步操作
 */
@SuppressLint("StaticFieldLeak")
object OfflineH5Manager {
    /**
     * Shared by log for both console output and reportLog, so every message from this manager can
     * be filtered by it.
     */
    private const val TAG = "offline===>"

    /** 测试用的离线包配置URL，仅用于开发调试 */
    private val testUrl = "http://offline-config.example/COMMON/test/channelConfig.json"

    /** 应用上下文，用于获取缓存目录等系统资源 */
    private lateinit var mContext: Context

    /** 当前下载的配置文件任务 */
    @Volatile
    private var currentConfigDownloadTask: DownloadTask? = null

    /** 当前下载的分包任务集合，key为分包名称 */
    private val bundleDownloadTasks = mutableMapOf<String, DownloadTask>()

    /** 解压内置离线包的协程任务 */
    private var unZipAssetJob: Job? = null

    // region 回调接口
    /** 解压内置离线包完成回调 */
    var onUnZip: (() -> Unit)? = null

    /** 离线包下载任务完成回调，参数表示是否成功 */
    var onFinishTask: ((Boolean) -> Unit)? = null
    // endregion

    /** 配置文件名称 */
    private var configFileName: String? = null

    /**
     * 初始化离线包管理器
     *
     * @param context 应用上下文，用于访问系统资源和存储
     */
    fun init(context: Context) {
        // mContext is assigned before anything else because getLatestVersionFromServer,
        // downloadBundle and getLocalChannelJsonPath all read mContext.cacheDir; the check started
        // at the end of init would otherwise hit an uninitialized lateinit property.
        mContext = context
        // Initialised before the check because updateMainBundleWithMigration and
        // isAllResourcesDownloaded take the current main directory from
        // PackageInstallHelper.getLocalRes().
        PackageInstallHelper.init(context)
        checkOfflineH5Updates()
    }

    // region 更新检查相关方法

    /**
     * 检查游戏离线包更新（程序中直接调用方法）
     *
     * 在GlobalScope中异步执行检查操作，避免阻塞主线程。
     * 如果配置URL为空或检查失败，会记录日志但不会抛出异常。
     */
    @JvmStatic
    fun checkOfflineH5Updates() {
        // Runs checkForUpdates fire-and-forget on GlobalScope, so the call returns at once and no
        // job is kept for cancelling it. Any exception it throws, including a blank URL or a
        // failed or unparsable config download, is caught here and only logged, and onFinishTask
        // is not invoked for that failure.
        GlobalScope.launch {
            try {
                checkForUpdates()
            } catch (e: Exception) {
                log("离线包检查更新失败: ${e.message}", false)
            }
        }
    }

    /**
     * 检查游戏离线包更新
     *
     * 该方法在IO线程中执行，主要流程：
     * 1. 从服务器获取最新的离线包配置
     * 2. 比较本地版本和服务器版本
     * 3. 如果版本不同，下载并安装新的离线包
     * 4. 更新MMKV存储中的版本信息
     *
     * @return true表示更新检查流程已执行（包括启动下载），false表示未执行
     * @throws Exception 当网络请求失败或文件操作异常时抛出
     */
    suspend fun checkForUpdates(): Boolean = withContext(Dispatchers.IO) {
        // With the H5 game switch off, the check returns false at once: no config is fetched and
        // no stored state changes.
        val isOpened = SwitchHelper.isH5GameOpen
        if (!isOpened) {
            log("checkForUpdates isOpen == false")
            return@withContext false
        }
        // In test mode the configured URL is overwritten before the fetch, and
        // getLatestVersionFromServer reads the replaced value back from
        // SwitchHelper.gameOfflineUrl.
        if (SwitchHelper.isTestUrl) {
            SwitchHelper.gameOfflineUrl = testUrl
        }
        // 获取服务器最新离线包版本信息
        val offlineInfo = getLatestVersionFromServer()
        // A missing server version is compared as an empty string; isReload records whether the
        // stored version differs and is passed down the update chain.
        val latestVersion = offlineInfo.version ?: ""
        val localVersion = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_VERSION, "")
        val isReload = localVersion != latestVersion
        // 比较版本是否一致（重置版本：强制全量更新，这里只有isResetOfflineH5时为0）
        if (localVersion == latestVersion && SwitchHelper.isResetOfflineH5 != 0) {
            // The update is skipped only when the versions match and isResetOfflineH5 is non-zero.
            // Example: stored version 1.2, server version 1.2, reset flag 0 gives the else branch,
            // so processBundleUpdates still runs.
            log("版本一致，无需更新")
        } else {
            log("发现新版本，开始更新离线包")
            processBundleUpdates(offlineInfo, isReload)
        }
        // true only means the check ran; the update reports its own outcome through onFinishTask,
        // and some of its early exits report nothing.
        return@withContext true
    }

    /**
     * 从服务器获取最新的离线包版本信息
     *
     * 使用协程挂起函数实现，先删除本地旧的配置文件，再下载并解析新的配置文件。
     *
     * @return OfflineInfoEntity 包含版本信息和分包配置
     * @throws Exception 当配置URL为空、下载失败或解析失败时抛出
     */
    suspend fun getLatestVersionFromServer(): OfflineInfoEntity =
        suspendCancellableCoroutine { continuation ->
            try {
                // A config download still in flight is cancelled first, so
                // currentConfigDownloadTask refers to at most the one task started below.
                currentConfigDownloadTask?.cancel()
                currentConfigDownloadTask = null
                // Runs before configFileName is updated further down, so it deletes the file named
                // by the previous call, or channelConfig.json on the first call.
                deleteConfigJsonRes()
                val configUrl = SwitchHelper.gameOfflineUrl
                // A blank URL fails the coroutine with an exception rather than a null result; it
                // propagates out of checkForUpdates to the catch in checkOfflineH5Updates.
                if (configUrl.isNullOrBlank()) {
                    val error = "离线包配置URL为空，无法下载配置文件"
                    log(error, false)
                    continuation.resumeWithException(Exception(error))
                    return@suspendCancellableCoroutine
                }
                val targetDir = mContext.cacheDir
                // The URL's last path segment names the local file when it has an extension,
                // otherwise channelConfig.json is used. Storing it in configFileName makes
                // getLocalChannelJsonPath, and so parseConfigJson and isAllResourcesDownloaded,
                // point at this same file.
                val fileName = extractFileNameFromUrl(configUrl) ?: "channelConfig.json"
                configFileName = fileName
                log("targetDir: ${targetDir.absolutePath}, fileName: $fileName")
                // enqueue starts the download asynchronously; the coroutine stays suspended until
                // taskEnd resumes it with the parsed entity or an exception.
                currentConfigDownloadTask = DownloadTask.Builder(configUrl, targetDir)
                    .setFilename(fileName)
                    .enqueue(object : DownloadListener {
                        override fun taskStart(task: DownloadTask) {
                            log("json下载: 任务开始")
                        }

                        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                            log("json下载: 任务结束, cause: ${cause.name}")
                            // Only a COMPLETED end cause leads to parsing; every other cause
                            // becomes an exception carrying the cause name and the underlying
                            // message.
                            if (cause == EndCause.COMPLETED) {
                                val entity = parseConfigJson()
                                if (entity != null) {
                                    log("entity name: ${entity.name}")
                                    continuation.resume(entity) {
                                        // 取消处理，这里不需要特殊处理
                                    }
                                } else {
                                    val error = "entity is null"
                                    log(error, false)
                                    continuation.resumeWithException(Exception(error))
                                }
                            } else {
                                val error = "json下载: 任务失败 ${cause.name}, ${realCause?.message}"
                                log(error, false)
                                continuation.resumeWithException(Exception(error))
                            }
                            // Cleared after the continuation is resumed, whatever the outcome, so
                            // a later cancelAllDownloads does not touch a finished task.
                            currentConfigDownloadTask = null
                        }
                    })
            } catch (e: Exception) {
                // Errors while building or enqueueing the task, or reading the cache directory,
                // also fail the coroutine and clear the task handle.
                log("getLatestVersionFromServer error: ${e.message}", false)
                currentConfigDownloadTask = null
                continuation.resumeWithException(e)
            }
        }

    /**
     * 处理分包更新
     *
     * 该方法在IO线程中执行，负责处理游戏分包的更新逻辑：
     * 1. 从服务器配置中分离主包和分包
     * 2. 交由主包更新流程处理旧分包迁移、分包下载和本地存储更新
     *
     * @param offlineInfo 服务器返回的离线包配置信息，包含所有分包的元数据
     * @param isReload 是否为重载操作（本地版本与服务器版本不一致）
     */
    internal suspend fun processBundleUpdates(offlineInfo: OfflineInfoEntity, isReload: Boolean) =
        withContext(Dispatchers.IO) {
            // A null bundle list counts as empty. In that case, and when no entry is named
            // mainBundle, the method returns without calling onFinishTask and without changing
            // stored state.
            val bundles = offlineInfo.bundles ?: emptyList()
            if (bundles.isEmpty()) {
                log("bundles配置为空，跳过分包更新")
                return@withContext
            }
            // 分离主包和分包为新列表，分包下载的时候需要使用到
            val mainBundle = bundles.find { it.name == "mainBundle" }
            // Every entry not named mainBundle is treated as a sub-bundle; if several entries
            // carry that name, find keeps only the first as the main bundle.
            val remoteSubs = bundles.filter { it.name != "mainBundle" }
            // 更新主包（封装了旧包迁移和下载新包逻辑）
            if (mainBundle != null) {
                updateMainBundleWithMigration(mainBundle, remoteSubs, offlineInfo, isReload)
            } else {
                log("主包配置不存在，跳过主包更新")
            }
        }

    /**
     * 更新主包并处理旧包迁移
     *
     * 该方法封装了完整的主包更新流程：
     * 1. 获取新旧主包路径
     * 2. 识别可迁移的旧分包（MD5未变更的分包）
     * 3. 下载需要下载的分包（包括未迁移的旧分包和新增分包）
     * 4. 验证所有分包下载完成
     * 5. 下载并解压新主包到新路径
     * 6. 迁移可重用的旧分包
     * 7. 根据主包入口文件设置游戏地址并保存版本信息
     *
     * @param mainBundle 新主包信息
     * @param newBundles 新分包列表
     * @param offlineInfo 服务端离线包配置信息
     * @param isReload 是否为重载操作
     */
    internal suspend fun updateMainBundleWithMigration(
        mainBundle: BundleInfo,
        newBundles: List<BundleInfo>,
        offlineInfo: OfflineInfoEntity,
        isReload: Boolean
    ) = withContext(Dispatchers.IO) {
        log("开始更新主包: ${mainBundle.name}, md5=${mainBundle.md5}")
        // 获取新旧主包路径
        val oldMainResPath = PackageInstallHelper.getLocalRes() // 当前已解压的主包路径
        // The new main directory sits beside the current one and is named after the main bundle's
        // MD5. Example: getLocalRes() gives .../offline/main_a1 and md5 is b2, so the result is
        // .../offline/main_b2; an unchanged MD5 yields the current path, which later disables
        // migration.
        val newMainResPath =
            File(PackageInstallHelper.getLocalRes()).parent + "/main_${mainBundle.md5}" // 新主包路径
        log("新旧主包路径: newMainResPath=${newMainResPath}, oldMainResPath=${oldMainResPath}")
        // 识别可迁移的旧分包（MD5 相同）
        val localBundlesInfo = getLocalBundlesInfo()
        // 需要下载的分包列表（包括未迁移的旧分包和新增分包）
        val needDownload = mutableListOf<BundleInfo>()
        // 可从旧目录迁移的分包（md5 相同）
        val movedBundles = mutableListOf<BundleInfo>()
        // 判定分包是否内存在和md5的改变
        for (sub in newBundles) {
            // A sub-bundle is reused only when its stored record has the same MD5 and its
            // directory still exists under the current main path; a missing record, a changed MD5,
            // an empty current path or a deleted directory sends it to needDownload. On a first
            // run getLocalBundlesInfo is empty, so every sub-bundle is downloaded.
            val oldInfo = localBundlesInfo[sub.name]
            if (oldInfo != null && oldInfo.md5 == sub.md5
                && oldMainResPath.isNotEmpty() && normalizePath(File(oldMainResPath, sub.path)).isDirectory
            ) {
                log("分包内容未更新且存在，不需要下载： ${sub.name}")
                movedBundles.add(sub)
            } else {
                needDownload.add(sub)
            }
        }
        log("需要下载的分包数量: ${needDownload.size}")
        // 下载 needDownload 列表中的所有分包（包括未迁移的旧分包和新增分包）
        downloadBundles(
            needDownload,
            newMainResPath,
            localBundlesInfo,
            newBundles,
            offlineInfo,
            isReload
        )
        // 验证所有分包都已下载完成
        for (bundle in needDownload) {
            // downloadBundles stops without a callback on its first failure, so completeness is
            // checked here by looking for each bundle's directory under the new path. The first
            // missing one reports false and ends the update before the main bundle is fetched,
            // leaving the stored version and game URL unchanged.
            val bundleDir = normalizePath(File(newMainResPath, bundle.path))
            if (!bundleDir.exists() || !bundleDir.isDirectory) {
                log("分包下载失败，更新流程中断: ${bundle.name}")
                OfflineH5Manager.onFinishTask?.invoke(false)
                return@withContext
            }
        }
        // 下载主包
        val mainBundleFilePath = downloadBundle(mainBundle, "${mainBundle.name}.zip")
        // Sub-bundles are fetched before the main bundle, so a failing sub-bundle costs no
        // main-bundle download; downloadBundle signals any failure with null rather than an
        // exception.
        if (mainBundleFilePath == null) {
            log("主包下载失败，更新流程中断: ${mainBundle.name}")
            OfflineH5Manager.onFinishTask?.invoke(false)
            return@withContext
        }
        // 解压主包到新路径，覆盖模式便于后续迁移分包
        val unzipLatch = CountDownLatch(1)
        val unzipSuccess = AtomicBoolean(false)

        // ZipUtil reports through a callback, so the latch turns it into a blocking call: await
        // holds this IO thread until the callback counts down, and the AtomicBoolean carries the
        // result across threads.
        ZipUtil.unZipCache(mainBundleFilePath, newMainResPath, true) { success, _ ->
            unzipSuccess.set(success)
            unzipLatch.countDown()
        }

        unzipLatch.await()

        // A failed unzip ends the update with onFinishTask(false); this method does not remove the
        // sub-bundle directories already unpacked into the new path, and nothing in MMKV changes.
        if (!unzipSuccess.get()) {
            log("主包解压失败，更新流程中断")
            OfflineH5Manager.onFinishTask?.invoke(false)
            return@withContext
        }

        // 迁移可重用的旧分包到新目录
        if (movedBundles.isNotEmpty() && oldMainResPath.isNotEmpty()
            && oldMainResPath != newMainResPath && File(oldMainResPath).exists()
        ) {
            log("从旧目录迁移旧分包，数量: ${movedBundles.size}")
            // Migration runs only after the new main bundle is unpacked and only when the paths
            // differ. If any reusable bundle cannot be copied, the old directory is kept and the
            // update fails. The old directory is deleted only after every copy succeeded, and it
            // is not removed here when movedBundles is empty.
            if (!migrateOldBundlesToNewMain(oldMainResPath, newMainResPath, movedBundles)) {
                log("分包迁移失败，更新流程中断，保留旧包路径")
                OfflineH5Manager.onFinishTask?.invoke(false)
                return@withContext
            }
            // 删除旧包路径
            File(oldMainResPath).deleteRecursively()
            log("已删除旧包路径: $oldMainResPath")
        }

        log("主包及分包准备完成，新包路径: $newMainResPath")
        val indexFile = File(newMainResPath, "index.html")
        if (indexFile.exists()) {
            SwitchHelper.gameCustomUrl = "file://${indexFile.absolutePath}"
            log("gameCustomUrl ===>${SwitchHelper.gameCustomUrl}")
        } else {
            SwitchHelper.gameCustomUrl = SwitchHelper.gameUrl
            log("gameUrl ===>${SwitchHelper.gameUrl}")
        }

        // 保存分包信息到存储
        val allLocalBundles = newBundles.filter { it.name != "mainBundle" }
        // Bundle records, version and main MD5 are written only at the end of a fully successful
        // run, so any failed run leaves the previous records in place; isAllResourcesDownloaded
        // compares against exactly these records.
        saveBundlesInfo(allLocalBundles)
        saveMMKVData(offlineInfo)
        OfflineH5Manager.onFinishTask?.invoke(true)
    }

    /**
     * 下载指定的分包
     *
     * 该方法在IO线程中执行，负责下载指定的分包文件到本地：
     * 1. 本地已有相同MD5且文件存在的分包跳过下载
     * 2. 下载新包或已更新的分包
     * 3. 解压下载的分包到主包路径
     *
     * 下载或解压失败时中断流程，由调用方校验分包是否完整。
     *
     * @param bundles 需要下载的分包列表
     * @param mainResPath 主包路径，分包将解压到此路径下
     * @param localBundlesInfo 本地已存储的分包信息，用于判断是否复用
     * @param allBundles 所有分包信息
     * @param offlineInfo 服务端离线包配置信息
     * @param isReload 是否为重载操作
     */
    internal suspend fun downloadBundles(
        bundles: List<BundleInfo>,
        mainResPath: String,
        localBundlesInfo: Map<String, BundleInfo>,
        allBundles: List<BundleInfo>,
        offlineInfo: OfflineInfoEntity,
        isReload: Boolean
    ) = withContext(Dispatchers.IO) {
        // bundles is the list to fetch; localBundlesInfo lets a bundle be skipped when its stored
        // MD5 matches and its directory already exists under mainResPath.
        if (bundles.isEmpty()) {
            log("分包列表为空，跳过下载")
            return@withContext
        }

        for (bundle in bundles) {
            // 本地分包MD5一致且文件存在时无需下载
            val localBundle = localBundlesInfo[bundle.name]
            // Unlike the caller's reuse check, this one looks under mainResPath, the new main
            // directory, so a bundle already unpacked there is not fetched again.
            if (localBundle != null && localBundle.md5 == bundle.md5
                && normalizePath(File(mainResPath, bundle.path)).isDirectory
            ) {
                log("分包无需下载：${bundle.name}")
                continue
            }
            // 需要下载则先去下载
            val downloadedPath = downloadBundle(bundle, "${bundle.name}.zip")
            // A failed download ends the loop with no callback, and the remaining bundles are not
            // attempted; updateMainBundleWithMigration finds the gap by checking each directory.
            if (downloadedPath == null) {
                log("分包下载失败，更新流程中断: ${bundle.name}")
                return@withContext
            }
            // 解压文件
            val unzipLatch = CountDownLatch(1)
            val unzipSuccess = AtomicBoolean(false)

            // Each archive is unpacked into mainResPath, where the caller later expects it at
            // bundle.path. The same latch pattern as the main bundle blocks until ZipUtil's
            // callback reports the result.
            ZipUtil.unZipCache(downloadedPath, mainResPath, false) { success, _ ->
                unzipSuccess.set(success)
                unzipLatch.countDown()
            }

            unzipLatch.await()

            if (!unzipSuccess.get()) {
                log("分包解压失败，更新流程中断: ${bundle.name}")
                return@withContext
            }
            log("分包准备完成：${bundle.name}, 路径: $downloadedPath")
        }
    }

    /**
     * 迁移旧分包到新主包
     *
     * 将旧位置的可重用分包复制到新的主包路径下，避免重复下载。
     *
     * @param oldMainPath 旧主包路径
     * @param newMainPath 新主包路径
     * @param newBundles 需要迁移的分包列表
     * @return true表示所有分包均已迁移，false表示有分包未迁移
     */
    private suspend fun migrateOldBundlesToNewMain(
        oldMainPath: String,
        newMainPath: String,
        newBundles: List<BundleInfo>
    ) = withContext(Dispatchers.IO) {
        // These guards repeat the caller's conditions. Empty input or identical paths count as
        // success, while a missing old directory counts as failure.
        if (newBundles.isEmpty()) {
            return@withContext true
        }

        if (oldMainPath == newMainPath) {
            log("旧主包路径与新主包路径相同，跳过迁移")
            return@withContext true
        }

        val oldDir = normalizePath(File(oldMainPath))
        if (!oldDir.exists()) {
            log("旧包路径不存在，无法迁移：$oldMainPath")
            return@withContext false
        }

        // allMigrated starts true and is only ever cleared, so the loop still tries and logs every
        // bundle before returning the combined result.
        var allMigrated = true

        for (old in newBundles) {
            // Both ends resolve bundle.path against the old and new main directories. Example:
            // path sub/a, old .../main_a1, new .../main_b2 copies .../main_a1/sub/a to
            // .../main_b2/sub/a.
            val src = normalizePath(File(File(oldDir, old.path).absolutePath))
            val dest = normalizePath(File(File(File(newMainPath), old.path).absolutePath))
            if (src.exists() && src.isDirectory) {
                val copied = copyDirectory(src, dest)
                if (copied) {
                    log("✅ 已迁移分包 ${old.name} -> $dest")
                } else {
                    log("❌ 复制分包失败 ${old.name}")
                    allMigrated = false
                }
            } else {
                // A source directory that vanished after the reuse check also fails migration, and
                // the caller then aborts instead of downloading that bundle.
                log("⚠️ 旧分包不存在，需重新下载: ${old.name}")
                allMigrated = false
            }
        }
        allMigrated
    }

    /**
     * 复制目录及其所有内容到目标位置
     *
     * 递归复制源目录下的所有文件和子目录到目标路径，目标目录已存在时先删除。
     *
     * @param source 源目录
     * @param target 目标目录
     * @return true表示复制成功，false表示失败
     */
    private fun copyDirectory(source: File, target: File): Boolean {
        // Copies depth first. The first failing subdirectory returns false at once and leaves the
        // target partly copied, and any exception, such as from copyTo, also becomes false.
        try {
            if (!source.exists() || !source.isDirectory) {
                return false
            }

            // An existing target is removed first, so files from an earlier copy do not mix with
            // the new content.
            if (target.exists()) {
                ZipUtil.deleteDir(target)
            }
            target.mkdirs()

            // A null result from listFiles copies nothing but still returns true.
            source.listFiles()?.forEach { file ->
                val targetFile = File(target, file.name)
                if (file.isDirectory) {
                    if (!copyDirectory(file, targetFile)) return false
                } else {
                    file.copyTo(targetFile, overwrite = true)
                }
            }

            return true
        } catch (e: Exception) {
            log("copyDirectory error: ${e.message}", false)
            return false
        }
    }

    /**
     * 更新分包
     *
     * 从分包列表中分离主包和分包，交由主包更新流程处理。
     *
     * @param bundles 需要更新的分包列表
     * @param offlineInfo 服务端离线包配置信息
     * @param isReload 是否为重载操作
     */
    internal suspend fun updateBundles(
        bundles: List<BundleInfo>,
        offlineInfo: OfflineInfoEntity,
        isReload: Boolean
    ) = withContext(Dispatchers.IO) {
        // Splits the list the same way as processBundleUpdates, but without its empty-list check;
        // a list with no mainBundle entry only logs and calls no callback.
        val mainBundle = bundles.find { it.name == "mainBundle" }
        val remoteSubs = bundles.filter { it.name != "mainBundle" }
        if (mainBundle != null) {
            updateMainBundleWithMigration(mainBundle, remoteSubs, offlineInfo, isReload)
        } else {
            log("主包配置不存在，跳过主包更新")
        }
    }

    /**
     * 将文件路径标准化为操作系统通用格式
     *
     * 处理路径中的相对路径符号，确保路径在不同操作系统
     * 下都能正常访问。
     *
     * @param file 需要标准化的文件对象
     * @return 标准化后的文件对象
     */
    private fun normalizePath(file: File): File {
        // Only rewrites the absolute path string. Example: /cache/main_b2/./sub/x becomes
        // /cache/main_b2/sub/x. It neither touches the file system nor resolves symlinks.
        return File(
            file.absolutePath
                .replace("""[/\\]\.\/""".toRegex(), File.separator)  // 移除 /./ 路径
                .replace("""[/\\]\.\./""".toRegex(), File.separator) // 移除 /../ 路径
        )
    }

    // endregion

    /**
     * 获取本地存储的分包信息
     *
     * 从MMKV存储中读取之前保存的分包信息，用于增量更新判断。
     * 该方法用于处理分包更新时，比较本地与服务器端的分包差异。
     *
     * @return 本地分包信息映射，key为分包名称，value为BundleInfo
     */
    internal fun getLocalBundlesInfo(): MutableMap<String, BundleInfo> {
        // A missing key defaults to {}, which Gson parses to an empty map. A null result or a
        // parse error also yields an empty map, so callers see no stored bundles and download
        // everything.
        val json = MMKVCommonUtils.getString(
            MMKVCommonKey.JG_GAME_BUNDLES_MD5,
            "{}"
        )
        return try {
            val type = object : TypeToken<Map<String, BundleInfo>>() {}.type
            Gson().fromJson<Map<String, BundleInfo>>(json, type)?.toMutableMap() ?: mutableMapOf()
        } catch (e: Exception) {
            log("getLocalBundlesInfo parse error: ${e.message}", false)
            mutableMapOf()
        }
    }

    /**
     * 获取本地分包MD5映射
     *
     * 从本地存储的分包信息中提取分包名与MD5值的映射关系，
     * 用于快速比较分包是否发生变化。
     *
     * @return 分包名与MD5值的映射表
     */
    internal fun getLocalBundlesMd5(): MutableMap<String, String?> {
        // Built on getLocalBundlesInfo, so it is empty in the same cases; a record without an MD5
        // maps to null.
        val localBundlesInfo = getLocalBundlesInfo()
        return localBundlesInfo.mapValues { it.value.md5 }.toMutableMap()
    }

    /**
     * 保存分包信息到本地存储
     *
     * 将所有分包的信息序列化为JSON并保存到MMKV中，
     * 用于后续版本比较和增量更新。
     *
     * @param bundles 需要保存的分包信息列表
     */
    internal fun saveBundlesInfo(bundles: List<BundleInfo>) {
        try {
            // Records are keyed by name, and with duplicate names the last one wins. The JSON
            // replaces the whole stored map, so bundles absent from the list drop out of storage.
            val allBundlesInfo = bundles.associateBy { it.name }
            val bundlesJson = Gson().toJson(allBundlesInfo)
            MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_BUNDLES_MD5, bundlesJson)
            log("保存分包信息成功，共 ${bundles.size} 个分包")
        } catch (e: Exception) {
            log("saveBundlesInfo error: ${e.message}", false)
        }
    }

    // region 下载相关方法

    /**
     * 下载单个分包
     *
     * 使用协程挂起函数实现，异步下载指定的分包文件到缓存目录。
     *
     * @param bundle 需要下载的分包信息
     * @param fileName 下载后的文件名
     * @return 下载成功后的文件路径，失败时返回null
     */
    internal suspend fun downloadBundle(bundle: BundleInfo, fileName: String): String? =
        suspendCancellableCoroutine { continuation ->
            try {
                // Every bundle is saved as the given file name directly in the cache directory;
                // any earlier file at that path is deleted before the download starts.
                val targetDir = mContext.cacheDir
                val targetPath = File(targetDir, fileName).absolutePath
                val file = File(targetPath)
                if (file.exists()) {
                    file.delete()
                }
                // Unlike the config download, failures here resume with null instead of an
                // exception, so callers branch on the returned path.
                val task = DownloadTask.Builder(bundle.url, targetDir)
                    .setFilename(fileName)
                    .enqueue(object : DownloadListener {
                        override fun taskStart(task: DownloadTask) {
                            log("分包下载开始: ${bundle.name}")
                        }

                        // The handle is removed on every end cause before resuming, so finished
                        // tasks are not left in bundleDownloadTasks for cancelAllDownloads.
                        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                            // 清除下载的任务句柄
                            bundleDownloadTasks.remove(bundle.name)
                            if (cause == EndCause.COMPLETED) {
                                log("分包下载完成: ${bundle.name}")
                                continuation.resume(targetPath) {
                                    // 取消处理，这里不需要特殊处理
                                }
                            } else {
                                log("分包下载失败: ${bundle.name}, ${realCause?.message}", false)
                                continuation.resume(null) {
                                     // 取消处理，这里不需要特殊处理
                                }
                            }
                        }
                    })
                // 缓存任务句柄
                bundleDownloadTasks[bundle.name] = task
            } catch (e: Exception) {
                // Setup errors are logged and reported as a null path, the same way as a failed
                // download.
                log("downloadBundle error: ${e.message}", false)
                // 清除下载的任务句柄
                bundleDownloadTasks.remove(bundle.name)
                continuation.resume(null) {
                     // 取消处理，这里不需要特殊处理
                }
            }
        }

    /**
     * 取消所有正在进行的下载任务
     *
     * 取消所有正在进行的下载操作，包括配置文件下载和分包下载。
     * 通常在管理器关闭或切换时调用。
     */
    fun cancelAllDownloads() {
        // Cancels the config task, every cached bundle task and the asset unzip job, then clears
        // their handles. The coroutine launched by checkOfflineH5Updates is not tracked, so it is
        // not cancelled here.
        currentConfigDownloadTask?.cancel()
        currentConfigDownloadTask = null
        bundleDownloadTasks.values.forEach { it.cancel() }
        bundleDownloadTasks.clear()
        unZipAssetJob?.cancel()
        unZipAssetJob = null
        log("所有下载任务已取消")
    }

    // endregion

    // region 文件操作相关方法

    /**
     * 解析本地存储的配置文件
     *
     * 从本地配置文件路径读取并解析JSON配置信息，
     * 包括版本号、分包信息等数据。
     *
     * @return 解析后的离线包配置信息实体对象，解析失败时返回null
     */
    fun parseConfigJson(): OfflineInfoEntity? {
        // Returns null for a missing path, a directory at that path, a parse failure or any
        // exception, so callers need only a null check; the file is the one named by
        // getLocalChannelJsonPath.
        try {
            val configFile = File(getLocalChannelJsonPath())
            log("解析配置文件路径: ${configFile.absolutePath}")
            return when {
                !configFile.exists() -> {
                    log("ChannelJson is not exists: ${configFile.absolutePath}", false)
                    null
                }

                !configFile.isFile -> {
                    log("ChannelJson is not file: ${configFile.absolutePath}", false)
                    null
                }

                else -> {
                    // 检查文件大小
                    val fileSize = configFile.length()
                    log("配置文件大小: $fileSize bytes")
                    
                    // use closes the stream whether fromJson succeeds or not.
                    FileInputStream(configFile).use { inputStream ->
                        val result = inputStream.fromJson(OfflineInfoEntity::class.java)
                        if (result != null) {
                            log("解析成功: name=${result.name}, version=${result.version}, bundles=${result.bundles?.size ?: 0}")
                        } else {
                            log("解析结果为空，请检查JSON格式是否匹配 OfflineInfoEntity", false)
                        }
                        result
                    }
                }
            }
        } catch (e: Exception) {
            log("parseConfigJson fail: ${e.message}", false)
            e.printStackTrace()
            return null
        }
    }

    /**
     * 使用Gson将文件输入流解析为离线包配置对象
     *
     * 从输入流中读取JSON内容，并使用Gson库解析为指定的Java对象。
     *
     * @param clz 目标Java类对象
     * @return 解析后的对象，解析失败时返回null
     */
    private fun FileInputStream.fromJson(clz: Class<OfflineInfoEntity>): OfflineInfoEntity? {
        // Reads the whole file into memory and logs the full JSON before parsing. Gson returns
        // null for empty input, which the caller logs as a format mismatch.
        return try {
            val jsonString = bufferedReader().use { reader ->
                reader.readText()
            }
            log("JSON内容: $jsonString")
            Gson().fromJson(jsonString, clz)
        } catch (e: Throwable) {
            log("fromJson fail: ${e.message}", false)
            e.printStackTrace()
            null
        }
    }

    /**
     * 删除配置文件资源
     *
     * 删除本地存储的配置文件，在重新获取最新配置前调用。
     */
    private fun deleteConfigJsonRes() {
        // A directory at the config path is removed with ZipUtil.deleteDir, so the download can
        // create a file there. Errors are only logged and never stop the fetch.
        try {
            val configFile = File(getLocalChannelJsonPath())
            if (configFile.exists()) {
                if (configFile.isFile) {
                    configFile.delete()
                    log("deleteConfigJsonRes success: ${configFile.absolutePath}")
                } else {
                    ZipUtil.deleteDir(configFile)
                }
            }
        } catch (e: Exception) {
            log("deleteConfigJsonRes error: ${e.message}", false)
        }
    }

    /**
     * 从URL中提取文件名
     *
     * 从离线包配置URL中提取文件名，用于本地保存配置文件。
     *
     * @param url 离线包配置URL
     * @return 提取的文件名，失败时返回null
     */
    private fun extractFileNameFromUrl(url: String): String? {
        // Example: .../a/channelConfig.json?v=2#top gives channelConfig.json. A URL ending in / or
        // a last segment without a dot, such as .../config, gives null, and the caller falls back
        // to the default name.
        return try {
            // 去掉query参数和锚点
            val cleanUrl = url.split("?")[0].split("#")[0]
            // 取最后一段作为文件名
            val fileName = cleanUrl.substringAfterLast("/")
            // 验证是否包含扩展名
            if (fileName.isNotEmpty() && fileName.contains(".")) {
                fileName
            } else {
                null
            }
        } catch (e: Exception) {
            log("extractFileNameFromUrl error: ${e.message}", false)
            null
        }
    }



    /**
     * 检查本地存储的新版本是否全部资源已下载完毕
     *
     * 根据服务器推送的配置信息，校验本地是否已存在对应版本的全部离线资源（包括主包和所有分包）。
     * 通过比对版本号、MD5等信息，判断是否可以安全加载离线包。
     * 
     * @return Boolean true 表示所有资源已下载且校验通过，false 表示有缺失或不完整
     */
    @JvmStatic
    fun isAllResourcesDownloaded(): Boolean {
        // Returns false at the first mismatch, checking in this order: config file, parse result,
        // stored version, bundle list, mainBundle entry, stored main MD5, index.html, then each
        // sub-bundle's record, MD5 and directory, and finally extra stored sub-bundles.
        try {
            // 检查配置文件是否存在
            val configFile = File(getLocalChannelJsonPath())
            if (!configFile.exists() || !configFile.isFile) {
                log("配置文件不存在，资源未下载完成", false)
                return false
            }

            // 解析服务器配置文件
            val offlineInfo = parseConfigJson()
            if (offlineInfo == null) {
                log("配置文件解析失败，资源未下载完成", false)
                return false
            }

            // 检查版本号是否匹配
            val latestVersion = offlineInfo.version ?: ""
            val localVersion = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_VERSION, "")
            if (localVersion != latestVersion) {
                log("版本不匹配: local=$localVersion, server=$latestVersion，资源未下载完成", false)
                return false
            }

            // 检查bundles配置是否存在
            val bundles = offlineInfo.bundles ?: emptyList()
            if (bundles.isEmpty()) {
                log("bundles配置为空，资源未下载完成", false)
                return false
            }

            // 查找主包配置
            val serverMainBundle = bundles.find { it.name == "mainBundle" }
            if (serverMainBundle == null) {
                log("主包配置不存在，资源未下载完成", false)
                return false
            }

            // 检查主包MD5是否匹配
            val localMainBundleMd5 = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, "")
            if (localMainBundleMd5 != serverMainBundle.md5) {
                log("主包MD5不匹配: local=$localMainBundleMd5, server=${serverMainBundle.md5}，资源未下载完成", false)
                return false
            }

            // 检查主包文件是否存在
            val mainResPath = PackageInstallHelper.getLocalRes()
            // The main bundle counts as present when index.html exists under getLocalRes(); its
            // sub-bundle directories are checked against the same path below.
            val mainAssetsFile = File(mainResPath, "index.html")
            if (!mainAssetsFile.exists()) {
                log("主包文件不存在，资源未下载完成", false)
                return false
            }

            // 获取本地已存储的分包信息
            val localBundlesInfo = getLocalBundlesInfo()
            
            // 检查所有分包是否完整
            val serverSubBundles = bundles.filter { it.name != "mainBundle" }
            val serverSubBundleNames = serverSubBundles.map { it.name }.toSet()
            // Stored sub-bundle names that the server no longer lists make the result false.
            // Example: stored a, b and c against server a and b gives the extra list [c].
            val localSubBundleNames = localBundlesInfo.keys.filter { it != "mainBundle" }.toSet()

            // 检查服务器配置的分包是否都已下载
            for (serverSubBundle in serverSubBundles) {
                val localSubBundle = localBundlesInfo[serverSubBundle.name]
                if (localSubBundle == null) {
                    log("分包不存在: ${serverSubBundle.name}，资源未下载完成", false)
                    return false
                }
                if (localSubBundle.md5 != serverSubBundle.md5) {
                    log("分包MD5不匹配: ${serverSubBundle.name}, local=${localSubBundle.md5}, server=${serverSubBundle.md5}，资源未下载完成", false)
                    return false
                }
                // 检查分包文件是否存在
                val subBundleFile = normalizePath(File(mainResPath, serverSubBundle.path))
                if (!subBundleFile.exists() || !subBundleFile.isDirectory) {
                    log("分包文件不存在: ${serverSubBundle.name}，资源未下载完成", false)
                    return false
                }
            }

            // 检查本地是否存在服务器配置中不存在的分包（可能是多余的）
            val extraLocalBundles = localSubBundleNames.filter { it !in serverSubBundleNames }
            if (extraLocalBundles.isNotEmpty()) {
                log("本地存在服务器配置中不存在的多余分包: $extraLocalBundles，资源未下载完成", false)
                return false
            }

            log("所有资源已下载完成，可以安全加载离线包")
            return true
        } catch (e: Exception) {
            // Any exception, such as a lateinit mContext that init never set, is reported as not
            // downloaded.
            log("检查资源下载状态时发生异常: ${e.message}", false)
            return false
        }
    }

    // endregion

    // region 工具方法

    /**
     * 获取本地离线包配置文件路径。
     *
     * 构建本地离线包配置文件的完整路径，包括缓存目录和文件名。
     * 该方法用于确定离线包配置文件在本地存储中的保存位置。
     *
     * @return 本地离线包配置文件的完整路径
     */
    fun getLocalChannelJsonPath(): String {
        // Falls back to channelConfig.json until getLatestVersionFromServer sets configFileName,
        // which is held only in memory.
        val fileName = configFileName ?: "channelConfig.json"
        return "${mContext.cacheDir.absolutePath}${File.separator}$fileName"
    }

    /**
     * 清除MMKV中的离线包相关数据。
     *
     * 该方法用于在需要时重置所有离线包相关的存储数据，
     * 包括本地版本号、主包MD5、分包配置等，强制重新下载和安装。
     */
    fun clearMMKVData() {
        // Writes the same defaults the readers use when a key is missing, so getLocalBundlesInfo
        // then returns an empty map and every sub-bundle is downloaded on the next update.
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_VERSION, "")
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, "")
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_BUNDLES_MD5, "{}")
    }

    /**
     * 保存离线包相关数据到MMKV存储。
     *
     * 将离线包的版本信息和主包MD5信息保存到本地存储中，
     * 用于后续的版本比较和更新判断。
     *
     * @param offlineInfo 离线包信息实体对象，为null时版本号保存为空字符串
     */
    fun saveMMKVData(offlineInfo: OfflineInfoEntity?) {
        // The version is always overwritten, but the main MD5 only when a mainBundle entry exists;
        // otherwise the previously stored MD5 stays.
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_VERSION, offlineInfo?.version ?: "")
        offlineInfo?.bundles?.find { it.name == "mainBundle" }?.let { mainBundle ->
            MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, mainBundle.md5)
        }
    }

    /**
     * 日志打印工具方法。
     *
     * 统一管理离线包相关的日志输出，支持调试日志和错误日志两种级别。
     * 使用统一的TAG便于日志过滤和问题排查。
     *
     * @param msg 日志消息内容
     * @param isDebug 是否为调试日志，true为Debug级别，false为Error级别，默认为true
     */
    fun log(msg: String, isDebug: Boolean = true) {
        // Console output depends on ConfigValue.isOpenLog, while reportLog runs for every message,
        // including the full config JSON logged by fromJson.
        if (ConfigValue.isOpenLog) {
            if (isDebug) {
                LogUtil.d(TAG, msg)
            } else {
                LogUtil.e(TAG, msg)
            }
        }
        LogUtil.reportLog(TAG, msg)
    }
    // endregion
}
