package plugin

import java.util.Objects
import java.util.StringTokenizer

/**
 * Plugin options stored as key-value pairs, with an optional plugin id.
 */
class PluginOptions : HashMap<String, String?> {
    /**
     * Prefixes '\\', '=' and ';' with a backslash so the parsing constructor reads them back as
     * literal characters.
     */
    fun StringBuilder.appendEscaped(str: String) = str.indices.map { str[it] }.forEach {
        if (it == '\\' || it == '=' || it == ';') append('\\')
        append(it)
    }

    var id: String = ""

    constructor() : super()

    /**
     * Parse plugin options from string.
     *
     * @param options String representation of plugin options.
     * @param idExpected Whether or not the string contains a plugin id at the beginning.
     */
    constructor(options: String?, idExpected: Boolean) : super() {
        // Null or empty input leaves the map empty and id as the empty string.
        if (options.isNullOrEmpty()) return
        if (options.any { it.isISOControl() }) throw IllegalStateException("No control characters allowed.")
        var idExpected = idExpected
        var key: String? = null
        val value = StringBuilder()
        // a trailing ';' makes the last pair get stored
        val pending = StringTokenizer("$options;", "\\=;", true)
        while (pending.hasMoreTokens()) {
            val token = pending.nextToken()
            when (token) {
                "\\" -> value.append(pending.nextToken())
                "=" -> if (key == null) {
                    key = value.toString()
                    value.setLength(0)
                } else {
                    value.append(token)
                }
                ";" -> {
                    if (key != null) put(key, value.toString())
                    else if (value.isNotEmpty()) if (idExpected) id = value.toString() else put(value.toString(), null)
                    key = null
                    // Only the first segment can be the id, even when it held a key=value pair.
                    idExpected = false
                    value.setLength(0)
                }
                else -> value.append(token)
            }
        }
    }

    /**
     * Build a new string of plugin options.
     *
     * @param trimId Whether the plugin id should be left out.
     */
    fun build(trimId: Boolean): String = StringBuilder().apply {
        if (!trimId) {
            // When the id is required but empty, the result is "" and no pairs are written.
            if (id.isEmpty()) return ""
            appendEscaped(id)
        }
        for ((key, value) in this@PluginOptions) {
            // The builder is empty only before the first item, so an id "p" with {k=v} gives
            // "p;k=v".
            if (isNotEmpty()) append(';')
            appendEscaped(key)
            if (value != null) {
                append('=')
                appendEscaped(value)
            }
        }
    }.toString()

    /**
     * String form of the options without the plugin id.
     */
    override fun toString() = build(true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false
        return id == (other as PluginOptions).id
    }

    override fun hashCode(): Int = Objects.hash(super.hashCode(), id)
}
