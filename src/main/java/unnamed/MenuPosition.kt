package unnamed

/**
 * Where UiHelpers.showPowerMenu opens the menu against its anchor. The order is the one its
 * `when` on the ordinal implies (show codes 0, 3, 2, 4, 1 read as PowerMenu's show methods in
 * source order: drop-down, left-top, left-bottom, right-top, right-bottom).
 */
enum class MenuPosition {
    DROP_DOWN,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM,
    LEFT_TOP
}
