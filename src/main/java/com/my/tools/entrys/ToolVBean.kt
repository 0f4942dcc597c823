/*
 * Holds one entry's settings as a data class, deriving a display name and a mipmap id from
 * mytoolcon and comparing entries by five of its seven fields. The flag id is looked up through
 * MyApp.instance's application context on every read.
 */
package com.my.tools.entrys

import android.content.res.Resources
import com.my.tools.MyApp

data class ToolVBean(
    var mytoolcon: String = "Super Fast Server",
    var mytoolci: String = "Super Fast Server",
    var mytooldr: String = "",
    var mytoolpo: Int = 1048,
    var mytoolp: String = "",
    var mytoolw: String = "chacha20-ietf-poly1305",
    var mytools: Int = 0
) {

    /**
     * Computed on each read, not cached, so changing mytoolcon changes the resolved id.
     */
    val countryFlags: Int get() {
        val context = MyApp.instance.applicationContext
        return try {
            // Looks up "tool_vf" plus mytoolcon lowercased with spaces removed: "Super Fast
            // Server" gives "tool_vfsuperfastserver". A missing mipmap (getIdentifier gives 0)
            // falls back below.
            context.getResources().getIdentifier(
                "tool_vf" + mytoolcon.lowercase().replace(" ", ""),
                "mipmap",
                context.getPackageName()
            ).takeIf { it != 0 } ?: throw Resources.NotFoundException(mytoolcon)
        } catch (e: Exception) {
            // Any exception in the lookup lands here; if this default mipmap is also absent,
            // getIdentifier returns 0, so callers can get 0.
            context.getResources().getIdentifier(
                "tool_vfsuperfastserver",
                "mipmap",
                context.getPackageName()
            )
        }
    }

    val allName: String get() {
        if (mytoolcon == "Super Fast Server") {
            return mytoolcon
        }
        // mytoolcon "A" with mytoolci "B" gives "A - B".
        return "$mytoolcon - $mytoolci"
    }

    val toolConName: String get() {
        return mytoolcon
    }

    val toolVCiName: String get() {
        return mytoolci
    }

    // Equality ignores mytoolci and mytools
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals a ToolVBean.
        if (javaClass != other?.javaClass) return false

        other as ToolVBean

        if (mytoolcon != other.mytoolcon) return false
        if (mytooldr != other.mytooldr) return false
        if (mytoolpo != other.mytoolpo) return false
        if (mytoolp != other.mytoolp) return false
        if (mytoolw != other.mytoolw) return false

        return true
    }

    // Hashes the fields equals compares, so equal beans hash alike.
    override fun hashCode(): Int = listOf(mytoolcon, mytooldr, mytoolpo, mytoolp, mytoolw).hashCode()
}
