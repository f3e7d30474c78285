/*
 * Installs a crash handler when the process starts: the platform creates content providers before
 * Application.onCreate runs. onCreate wraps the current default handler in a
 * CustomExceptionHandler and passes the old one along as the previous handler. The provider serves
 * no data, and every query and write method returns null or 0.
 */
package ai.content.generator.writer.assistant.crash

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import unnamed.CustomExceptionHandler

class CustomExceptionHandlerContentProvider: ContentProvider() {
    override fun onCreate(): Boolean {
        // Without a context nothing is installed and false is returned.
        val context = context ?: return false
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler() as Thread.UncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler(CustomExceptionHandler(context, previousHandler))
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
