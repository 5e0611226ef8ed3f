package media

/** One photo of the gallery. */
class ImageItem(val name: String, val path: String, val dateAdded: Long, val dateModified: Long, val type: String)

/** The photos of one folder. */
class ImageFolder(val name: String, val path: String, items: List<ImageItem>) {
    /**
     * Copied, so later changes here do not reach the caller's list.
     */
    val items = items.toMutableList()
}
