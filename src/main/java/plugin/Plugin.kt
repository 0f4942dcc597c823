package plugin

/**
 * Base class for plugins.
 */
abstract class Plugin {
    /**
     * Identity of this plugin.
     */
    abstract val id: String

    /**
     * Optional display name.
     */
    open val alias: String? get() = null

    /**
     * Command-line arguments of this plugin.
     */
    open val args: Array<String> get() = arrayOf()

    /**
     * The description of this plugin.
     */
    open val description: String get() = ""

    /**
     * Two plugins are equal only when they have the same runtime class and the same id. Alias,
     * args and description are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return id == (other as Plugin).id
    }

    override fun hashCode(): Int = id.hashCode()
}
