package acl

import android.content.Context
import core.AppContainer
import java.io.File

/**
 * Stand-in for the shadowsocks VPN core's access control lists, written from this app's calls: the
 * file of a named list, in the no-backup folder of the given storage (device-protected storage by
 * default, where MyApp also copies the bundled lists).
 */
object Acl {
    fun getFile(id: String, context: Context = AppContainer.deviceStorage) = File(context.noBackupFilesDir, "$id.acl")
}
