package unnamed

/** Marks UiHelpers as the app's snackbar helper. */
interface SnackbarPresenter
