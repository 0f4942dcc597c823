/*
 * A lazy sequence that starts from a seed and builds each next element from the previous one,
 * ending at the first null; every new iterator calls seedProvider again.
 */
package app.util.sequence

class GeneratorSequence<T: Any>(
    private val seedProvider: () -> T?,
    private val nextFunction: (T) -> T?) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return GeneratorIterator()
    }

    inner class GeneratorIterator() : Iterator<T> {

        /**
         * -2 means the seed is not yet computed, -1 means the last value was handed out and the
         * next must be computed, 0 means ended, and 1 means nextValue is ready.
         */
        private var nextState: Int = -2
        private var nextValue: T? = null
        private fun calcNext() {
            nextValue = when (nextState) {
                -2 -> seedProvider()
                else -> nextFunction(nextValue!!)
            }
            nextState = if (nextValue == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextValue as T
            nextState = -1
            return result
        }
    }
}
