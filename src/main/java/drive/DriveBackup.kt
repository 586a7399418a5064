/*
 * Finishes the backup screen's Drive transfer: it uploads the local database files to
 * appDataFolder or writes the stored copies over them, then reports on the main thread. The caller
 * must already have listed appDataFolder through drive and shown a LoadingDialog under the key
 * "loading", which this function closes.
 */
package drive

import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.ui.backup.BackupActivity
import common.utils.AppUtils
import dialog.LoadingDialog
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The database files, by name: the database and its shared-memory and write-ahead log files. */
private val DATABASE_NAMES = listOf("manager.db", "manager.db-shm", "manager.db-wal")

/**
 * The end of a Drive backup or restore of the backup screen, run off the main thread once
 * [fileList] (the files of the appDataFolder space, with id and name) has been listed through
 * [drive].
 *
 * Backup ([backupFiles] = the database files by name): the stored copies of those names are
 * deleted and each file that exists is stored again in appDataFolder; LAST_DATE_OF_GOOGLE_BACKUP
 * becomes now. Restore (no [backupFiles]): when a stored manager.db exists, the database is closed,
 * the local database files are deleted and the stored copies written in their place; the next
 * DatabaseManager.getInstance opens the restored data.
 * Then the "loading" dialog closes, a toast tells the outcome and the last-backup date is shown.
 */
suspend fun BackupActivity.transferDatabaseFiles(fileList: FileList, drive: Drive, backupFiles: Map<String, File>? = null) {
    // A FileList with no files gives an empty list, so a backup deletes nothing and a restore
    // reports backup_not_found.
    val stored = fileList.files.orEmpty()
    val message: Int
    if (backupFiles != null) {
        // Opening the database creates its file if the app never did.
        DatabaseManager.getInstance(this).openHelper.writableDatabase
        // Every stored copy with a backed-up name goes, duplicates included, so each name has at
        // most one stored copy afterwards.
        stored.filter { it.name in backupFiles }.forEach { drive.files().delete(it.id).execute() }
        // Missing files are skipped: with no local -shm file, its old stored copy is still deleted
        // and nothing replaces it.
        backupFiles.filterValues { it.exists() }.forEach { (name, file) ->
            val metadata = com.google.api.services.drive.model.File().setName(name).setParents(listOf("appDataFolder"))
            // Each execute() is a blocking network call, which is why this runs off the main
            // thread.
            drive.files().create(metadata, FileContent("application/octet-stream", file)).setFields("id").execute()
        }
        AppUtils.saveLong(this, "LAST_DATE_OF_GOOGLE_BACKUP", System.currentTimeMillis())
        message = R.string.backup_success
    } else if (stored.none { it.name == DATABASE_NAMES[0] }) {
        message = R.string.backup_not_found
    } else {
        // Closed before deletion so no open connection keeps using the files being replaced.
        DatabaseManager.closeInstance()
        // All three are deleted even when only manager.db was stored, so a local -wal file is not
        // applied to the restored database.
        DATABASE_NAMES.forEach { getDatabasePath(it).delete() }
        stored.filter { it.name in DATABASE_NAMES }.forEach { file ->
            val target = getDatabasePath(file.name)
            // Creates the databases directory when the app has never opened its database.
            target.parentFile?.mkdirs()
            FileOutputStream(target).use { drive.files().get(file.id).executeMediaAndDownloadTo(it) }
        }
        message = R.string.restore_success
    }
    withContext(Dispatchers.Main) {
        LoadingDialog.dismiss("loading")
        AppUtils.showToast(this@transferDatabaseFiles, messageResId = message)
        refreshBackupDateUI()
    }
}
