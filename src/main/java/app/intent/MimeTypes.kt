package app.intent

import android.net.Uri
import android.webkit.MimeTypeMap

/** The MIME type of a file from the extension of its url or uri, any type when it has none. */
object MimeTypes {
    private const val ANY = "*/*"

    fun getMimeTypeFromUrl(url: String?): String {
        if (url.isNullOrBlank()) return ANY
        // Falls back to the text after the last dot when MimeTypeMap finds no extension;
        // lowercasing makes "a.PDF" map the same way as "a.pdf".
        val extension = MimeTypeMap.getFileExtensionFromUrl(url).ifEmpty { url.substringAfterLast('.', "") }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: ANY
    }

    fun getMimeTypeFromUri(uri: Uri?): String = getMimeTypeFromUrl(uri?.toString())
}
