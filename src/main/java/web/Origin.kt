/*
 * A scheme and host pair, compared by value because it is a data class.
 */
package web

data class Origin(val scheme: String, val host: String)
