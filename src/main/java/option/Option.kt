package option

/** A value that may be absent. */
sealed class Option<out T> {
    data class Some<out T>(val value: T) : Option<T>()

    object None : Option<Nothing>()
}
