package bookmark

/** A saved page (Entry), or a folder of them. */
sealed class Bookmark(@JvmField val url: String, @JvmField val title: String) {
    class Entry(url: String, title: String) : Bookmark(url, title)

    sealed class Folder(url: String, title: String) : Bookmark(url, title) {
        object Root : Folder("", "")
        class Entry(url: String, title: String) : Folder(url, title)
    }
}
