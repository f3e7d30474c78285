package unnamed

/** Marks UiHelpers as the app's toast helper. */
interface ToastPresenter
