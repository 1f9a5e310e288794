package app.paging

/**
 * What a shared post carries, which decides how HomeFragment shares it.
 */
enum class ContentType {
    TEXT, IMAGE, DOCUMENT
}
