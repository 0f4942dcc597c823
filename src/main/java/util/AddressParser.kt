package util

import java.lang.reflect.Method
import java.net.InetAddress

/**
 * The platform's hidden InetAddress.parseNumericAddress(String), which IpPrefix calls before API 29.
 */
val addressParserMethod: Method by lazy {
    InetAddress::class.java.getDeclaredMethod("parseNumericAddress", String::class.java).apply { isAccessible = true }
}
