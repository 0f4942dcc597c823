// Stand-in for the shadowsocks VPN core's access control lists, written from this app's calls: the
// file of a named rules list, in the no-backup folder of the given storage (device-protected storage
// by default, where MyApp also copies the bundled lists).
package acl

import android.content.Context
import core.AppContainer
import java.io.File

object Acl {
    fun getFile(name: String, storage: Context = AppContainer.deviceStorage) = File(storage.noBackupFilesDir, name)
}
