/*
 * Builds and launches Android intents for picking documents, opening URLs or files, and viewing or
 * sharing URIs. The view and share intents carry read and write URI grant flags. When no MIME type
 * is given, MimeTypes derives one from the URI or URL. openWithChooser and startChooser wrap
 * createViewIntent in a chooser and hand it to ActivityLauncher. openInBrowser reports its outcome
 * through an optional callback, and openFile only logs failures.
 */
package app.intent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.Logger

object IntentHelper {
    // region UI / Chooser

    fun createOpenDocumentIntent(
        mimeType: String?,
        extraMimeTypes: Array<String>?,
        allowMultiple: Boolean
    ): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // The persistable grant is requested together with read access for the URIs the picker
            // returns.
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
            // 关键点：允许多选
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

            // 类型与限制
            setTypeAndNormalize(if (mimeType.isNullOrBlank()) "*/*" else mimeType)
            // Null and empty arrays both skip the extra, leaving only the type set above as the
            // filter.
            if (!extraMimeTypes.isNullOrEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
            }
            // Restricts results to URIs that can be opened as streams.
            addCategory(Intent.CATEGORY_OPENABLE)
        }

    @SuppressLint("QueryPermissionsNeeded")
    fun openInBrowser(
        context: Context,
        url: String,
        title: String = "请选择浏览器",
        addFlag: Boolean = false,
        callback: ((Boolean, String?) -> Unit)? = null
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            if (addFlag) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null result means no app handles the URL, so nothing starts and the callback gets
            // false.
            val browserList = intent.resolveActivity(context.packageManager)
            if (browserList != null) {
                val chooserIntent = Intent.createChooser(intent, title)
                // The chooser is a separate intent, so it needs its own NEW_TASK flag for
                // non-Activity contexts.
                if (addFlag) chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooserIntent)
                callback?.invoke(true, null)
            } else {
                callback?.invoke(false, "没有可用的浏览器")
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            callback?.invoke(false, e.toString())
        }
    }

    fun openFile(activity: Activity, fileUrl: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            intent.setDataAndType(Uri.parse(fileUrl), MimeTypes.getMimeTypeFromUrl(fileUrl))
            // Any exception here, including one from parsing the URL or finding no app for the
            // type, is only logged, so callers get no signal.
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.log("OpenUrl Error : ${e.message}")
        }
    }
    // endregion

    // region 分享
    fun createViewIntent(uri: Uri, mimeType: String?): Intent =
        Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // An explicit type wins; for example, "" becomes null via takeUnless, so the type is
            // derived from the URI.
            setDataAndType(uri, mimeType.takeUnless { it.isNullOrBlank() } ?: MimeTypes.getMimeTypeFromUri(uri))
        }

    fun openWithChooser(context: Any, uri: Uri?, title: String? = "选择程序"): Unit? =
        startChooser(context, uri, MimeTypes.getMimeTypeFromUri(uri), title)

    fun shareFile(context: Context, uri: Uri, title: String = "分享文件") {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            setDataAndType(uri, MimeTypes.getMimeTypeFromUri(uri))
        }
        Intent.createChooser(shareIntent, title)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .also(context::startActivity)
    }

    /**
     * Returns null when uri is null or no chooser is built, and Unit once ActivityLauncher has
     * been given the chooser.
     */
    fun startChooser(context: Any, uri: Uri?, mimeType: String? = null, title: String? = "选择程序"): Unit? {
        if (uri == null) return null

        // 1. 创建基础Intent
        val viewIntent = createViewIntent(uri, mimeType)
        // 2. 创建选择器
        val chooser = Intent.createChooser(viewIntent, title)
            ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            ?: return null
        // 3. 启动
        ActivityLauncher.launch(context, chooser)
        return Unit
    }
}
