package unnamed

/**
 * The actions of an EditRailView, one card each: the rails of the write screen, a saved write item
 * and the chat answers show, hide and listen to their cards by these values.
 */
enum class RailAction {
    SHARE,
    PASTE,
    COPY,
    TRANSLATE,
    TEXT_TO_SPEECH,
    TEXT_SCAN,
    EXAMPLES,
    EDIT,
    DELETE,
    FAVORITE,
}
