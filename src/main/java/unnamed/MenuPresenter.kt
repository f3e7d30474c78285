package unnamed

/** Marks UiHelpers as the app's PowerMenu helper. */
interface MenuPresenter
