package net.elrara

import android.os.Build
import android.system.Os
import android.system.OsConstants

import util.addressParserMethod

import java.net.InetAddress
import java.util.Objects

class IpPrefix(val address: InetAddress, val prefixLength: Int)
    : Comparable<IpPrefix> {

    init {
        require(prefixLength in 0..bitLength()) {
            "prefixSize $prefixLength not in 0..${bitLength()}"
        }
    }

    override fun compareTo(other: IpPrefix): Int {
        val thisBytes = address.address
        val otherBytes = other.address.address
        // IPv4 (4 bytes) sorts before IPv6 (16 bytes); masking with 255 makes a byte such as 0x80
        // compare as 128, not -128.
        var fi = thisBytes.size.compareTo(otherBytes.size)
        if (fi == 0) {
            // bytes are compared as unsigned values
            for (i in thisBytes.indices) {
                fi = thisBytes[i].toInt().and(255)
                    .compareTo(otherBytes[i].toInt().and(255))
                if (fi != 0) return fi
            }
            fi = prefixLength.compareTo(other.prefixLength)
        }
        return fi
    }

    private fun bitLength() = address.address.size.shl(3)

    override fun equals(other: Any?) = (other as? IpPrefix)
        .let { address == it?.address && prefixLength == it?.prefixLength }

    override fun hashCode() = Objects.hash(address, prefixLength)

    override fun toString() = when (prefixLength) {
        bitLength() -> address.hostAddress
        else -> "${address.hostAddress}/${prefixLength}"
    }

    companion object {

        fun parse(value: String, addressLength: Int = -1) = value.split('/', limit = 2).let { parts ->
            val address = Os.inet_pton(OsConstants.AF_INET, parts[0])
                ?: Os.inet_pton(OsConstants.AF_INET6, parts[0])?.let {
                    when {
                        Build.VERSION.SDK_INT < 29 -> addressParserMethod.invoke(null, parts[0]) as InetAddress
                        else -> it
                    }
                }
            if (address != null) {
                check(addressLength < 0 || address.address.size == addressLength)
                when (parts.size) {
                    2 -> try {
                        parts[1].toInt()
                    } catch (e: NumberFormatException) {
                        -1
                    }.run{if (this in 0..address.address.size.shl(3)) IpPrefix(address, this) else null}
                    else -> IpPrefix(address, address.address.size.shl(3))
                }
            } else null
        }
    }
}
