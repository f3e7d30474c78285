package unnamed

/** Marks UiHelpers as the app's dialog helper. */
interface DialogPresenter
